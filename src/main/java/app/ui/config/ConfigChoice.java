package app.ui.config;

import app.sync.tracker.Frame;

import java.awt.Choice;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * A choice of the comma-separated items of the setting {@code choice.<index>}.
 */
public class ConfigChoice
    extends Choice
    implements Frame
{

    /**
     * @param index    the number of the setting
     * @param properties the settings
     */
    public ConfigChoice(int index, Properties properties)
    {
        StringTokenizer items = new StringTokenizer(properties.getProperty("choice." + index, ""), ",");
        while(items.hasMoreTokens())
            add(items.nextToken());
    }
}
