package app.ui.config;

import app.sync.tracker.Frame;

import java.awt.ComponentOrientation;
import java.awt.TextField;
import java.util.Properties;

/**
 * A text field showing the setting {@code entry.<index>}.
 */
public class ConfigEntry
    extends TextField
    implements Frame
{

    /**
     * @param index    the number of the setting
     * @param properties the settings
     * @param reversed left to right when true, as the panel's columns; right to left when false
     */
    public ConfigEntry(int index, Properties properties, boolean reversed)
    {
        super(properties.getProperty("entry." + index, ""));
        setComponentOrientation(reversed ? ComponentOrientation.LEFT_TO_RIGHT : ComponentOrientation.RIGHT_TO_LEFT);
    }
}
