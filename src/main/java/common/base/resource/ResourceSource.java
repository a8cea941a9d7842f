package common.base.resource;

import java.net.URL;
import java.util.Properties;

/**
 * Where a component reads its settings and resources; handed in by its caller.
 */
public interface ResourceSource
{

    /**
     * @return the settings
     */
    public Properties getProperties();

    /**
     * @param name the resource's name
     * @return where the resource is, or null if there is none
     */
    public URL getResource(String name);
}
