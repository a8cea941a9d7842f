/*
 * Tests ConfigPanel, built from in-memory properties and a temporary PNG, for each layout value
 * and both settings of its boolean flag. Each check reads the grid column of every component,
 * walks the focus traversal policy from its default component, and confirms the panel is a focus
 * cycle root. Components are named by text, first choice item or "img", so one string of names
 * describes a whole panel. The ImageView size is read after laying the panel out at its preferred
 * size.
 */
package app.ui.config;

import static org.junit.Assert.*;

import common.base.resource.ResourceSource;
import java.awt.Choice;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagLayout;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Properties;
import javax.imageio.ImageIO;
import org.junit.Test;

public class ConfigPanelTest
{

    /**
     * Defines entries 0 to 5 as "e0".."e5" and comma-separated choices at 6, 9 and 10, whose first
     * items "c6", "c9" and "c10" are what name reports. Each resource name resolves to the same
     * temp image; if its URL cannot be formed the lookup yields null.
     */
    private static ConfigPanel panel(String layout, boolean reversed) throws Exception
    {
        final Properties properties = new Properties();
        properties.setProperty("layout", layout);
        for(int i = 0; i < 6; i++)
            properties.setProperty("entry." + i, "e" + i);
        properties.setProperty("choice.6", "c6,x");
        properties.setProperty("choice.9", "c9");
        properties.setProperty("choice.10", "c10,y,z");
        final File image = File.createTempFile("config", ".png");
        image.deleteOnExit();
        // The 6x3 size is what imageSize expects back for layout "4".
        ImageIO.write(new BufferedImage(6, 3, BufferedImage.TYPE_INT_RGB), "png", image);
        return new ConfigPanel(new ResourceSource() {
            public Properties getProperties()
            {
                return properties;
            }

            public URL getResource(String name)
            {
                try
                {
                    return image.toURI().toURL();
                }
                catch(Exception e)
                {
                    return null;
                }
            }
        }, reversed);
    }

    private static String name(Component c)
    {
        if(c instanceof TextField)
            return ((TextField) c).getText();
        if(c instanceof Choice)
            return ((Choice) c).getItem(0);
        return "img";
    }

    /** The components from the leftmost column to the rightmost. */
    private static String columns(ConfigPanel panel)
    {
        // Each name goes into the slot given by its gridx, so the columns must run 0 to n-1 with
        // no gaps or repeats: a gap leaves "null" in the joined string, and a gridx of n or more
        // throws.
        Component[] components = panel.getComponents();
        String[] names = new String[components.length];
        for(int i = 0; i < components.length; i++)
            names[((GridBagLayout) panel.getLayout()).getConstraints(components[i]).gridx] = name(components[i]);
        return String.join(" ", names);
    }

    /** The components in Tab order from where focus starts, and back with Shift+Tab. */
    private static String tabOrder(ConfigPanel panel)
    {
        // Steps count-1 times from the default component, so a panel of n components gives n
        // names. The two asserts then require that one more step wraps back to the start and that
        // stepping back from the start reaches the last one.
        FocusTraversalPolicy policy = panel.getFocusTraversalPolicy();
        Component c = policy.getDefaultComponent(panel);
        String order = name(c);
        for(int i = 1; i < panel.getComponentCount(); i++)
        {
            c = policy.getComponentAfter(panel, c);
            order += " " + name(c);
        }
        assertSame(policy.getDefaultComponent(panel), policy.getComponentAfter(panel, c));
        assertSame(c, policy.getComponentBefore(panel, policy.getDefaultComponent(panel)));
        return order;
    }

    /** The size of the image view once the panel is laid out at its preferred size. */
    private static Dimension imageSize(ConfigPanel panel)
    {
        // Nothing else lays the panel out, so without setSize and doLayout the view would still be
        // 0x0; null means the panel holds no ImageView.
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();
        for(Component c : panel.getComponents())
            if(c instanceof ImageView)
                return c.getSize();
        return null;
    }

    private static void check(String layout, String columns, String reversedColumns, String tabs) throws Exception
    {
        // With the flag true, columns must match the first string; with it false, the mirrored
        // one. The Tab order must be the same in both cases.
        ConfigPanel panel = panel(layout, true);
        assertEquals(columns, columns(panel));
        assertEquals(tabs, tabOrder(panel));
        assertTrue(panel.isFocusCycleRoot());
        panel = panel(layout, false);
        assertEquals(reversedColumns, columns(panel));
        assertEquals(tabs, tabOrder(panel));
    }

    @Test
    public void eachLayoutInBothOrientations() throws Exception
    {
        // Layout "1" places only e0, e2 and e3. In layout "2", Tab starts at e5 even though e5
        // sits in the last column; "none" is expected to look like layout "1".
        check("1", "e0 e2 e3", "e3 e2 e0", "e0 e2 e3");
        check("2", "c6 c9 c10 e5", "e5 c10 c9 c6", "e5 c6 c9 c10");
        check("3", "e0 e1", "e1 e0", "e0 e1");
        check("4", "img e0 e2 e3", "e3 e2 e0 img", "img e0 e2 e3");
        assertEquals(new Dimension(6, 3), imageSize(panel("4", true)));
        assertEquals(new Dimension(6, 3), imageSize(panel("4", false)));
        check("none", "e0 e2 e3", "e3 e2 e0", "e0 e2 e3");
    }

    @Test
    public void entriesFollowTheOrientationAndChoicesListTheirItems() throws Exception
    {
        ConfigEntry entry = (ConfigEntry) panel("3", true).getComponent(0);
        assertEquals(ComponentOrientation.LEFT_TO_RIGHT, entry.getComponentOrientation());
        entry = (ConfigEntry) panel("3", false).getComponent(0);
        assertEquals(ComponentOrientation.RIGHT_TO_LEFT, entry.getComponentOrientation());
        // Choice 10 is read from the panel's own properties, so "c10,y,z" splits into three items
        // with "z" last.
        Choice choice = new ConfigChoice(10, panel("2", true).source.getProperties());
        assertEquals(3, choice.getItemCount());
        assertEquals("z", choice.getItem(2));
    }
}
