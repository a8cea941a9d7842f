/*
 * Builds an AWT panel in one of four layouts, picked by a numeric property from the resource
 * source: three entries, one entry with three choices, two entries, or three entries with an
 * image. Each layout puts its widgets in one GridBagLayout row and uses the reversed flag to
 * mirror the column order. It then loads the same widgets into a new PacketQueue in a fixed order
 * and hands that queue to the SessionTracker singleton before calling applyKeyboardOrder. The
 * constructor has to store source and reversed before buildLayout runs, because every layout reads
 * both.
 */
package app.ui.config;

import app.sync.tracker.Frame;
import app.sync.tracker.PacketQueue;
import app.sync.tracker.SessionTracker;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Properties;
import common.base.resource.ResourceSource;

public class ConfigPanel
    extends Panel
{

    /**
     * The field initializers (source null, reversed true) have already run by this point and are
     * overwritten here, before buildLayout reads either field.
     */
    public ConfigPanel(ResourceSource source, boolean reversed)
    {
        this.source = source;
        this.reversed = reversed;
        buildLayout();
    }

    private void buildLayout()
    {
        // The properties are fetched once and passed to whichever layout is chosen.
        Properties properties = source.getProperties();
        int code;
        // layout variant comes from a numeric property; anything unparsable counts as 0
        try
            {
                // When the key is absent, getProperty returns null and parseInt(null) throws
                // NumberFormatException, so a missing property also gives 0.
                code = Integer.parseInt(properties.getProperty(strings[0]));
            }
        catch(Exception exception) { code = 0; }
        // Code 1 and any value outside 1 to 4 (for example 0, 7 or -1) all lead to the three-entry
        // layout.
        switch(code)
            {
            case 1:
                layoutTriple(properties);
                break;

            case 2:
                layoutChoices(properties);
                break;

            case 3:
                layoutPair(properties);
                break;

            case 4:
                layoutImage(properties);
                break;

            default:
                layoutTriple(properties);
                break;
            }
    }

    private void layoutTriple(Properties properties)
    {
        // The index arguments 0, 2 and 3 go to ConfigEntry with the shared properties and flag.
        Frame entry = new ConfigEntry(0, properties, reversed);
        Frame entry1 = new ConfigEntry(2, properties, reversed);
        Frame entry2 = new ConfigEntry(3, properties, reversed);
        entry.setSize(200, 20);
        entry1.setSize(200, 20);
        entry2.setSize(200, 20);
        // All three cells share row 0, weightx 1.0 and 15-pixel insets, so extra width is split
        // evenly and only gridx differs between them.
        setLayout(new GridBagLayout());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.anchor = GridBagConstraints.CENTER;
        // the flag swaps the outer columns
        if(reversed)
            add((Component) entry, gridbagconstraints);
        else
            add((Component) entry2, gridbagconstraints);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints1.gridy = 0;
        gridbagconstraints1.gridx = 1;
        gridbagconstraints1.weightx = 1.0D;
        gridbagconstraints1.anchor = GridBagConstraints.CENTER;
        add((Component) entry1, gridbagconstraints1);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        gridbagconstraints2.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints2.gridy = 0;
        gridbagconstraints2.gridx = 2;
        gridbagconstraints2.weightx = 1.0D;
        gridbagconstraints2.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add((Component) entry2, gridbagconstraints2);
        else
            add((Component) entry, gridbagconstraints2);
        // The queue order is entry, entry1, entry2 whatever the flag says, so it can differ from
        // the column order on screen. setQueue comes first so the tracker holds this queue when
        // applyKeyboardOrder runs.
        PacketQueue packetqueue = new PacketQueue();
        packetqueue.enqueue(entry);
        packetqueue.enqueue(entry1);
        packetqueue.enqueue(entry2);
        SessionTracker.getInstance().setQueue(packetqueue);
        SessionTracker.getInstance().applyKeyboardOrder();
    }

    private void layoutChoices(Properties properties)
    {
        // One entry (index 5) and three choices (indices 6, 9, 10); the entry is set 200 wide and
        // each choice 120.
        ConfigEntry entry = new ConfigEntry(5, properties, reversed);
        ConfigChoice configchoice = new ConfigChoice(6, properties);
        ConfigChoice configchoice1 = new ConfigChoice(9, properties);
        ConfigChoice configchoice2 = new ConfigChoice(10, properties);
        entry.setSize(200, 20);
        configchoice.setSize(120, 20);
        configchoice1.setSize(120, 20);
        configchoice2.setSize(120, 20);
        setLayout(new GridBagLayout());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.insets = new Insets(15, 15, 15, 15);
        // Columns 0 to 2 stretch horizontally, but column 3 sets no fill, so whichever widget
        // lands there is not stretched.
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.anchor = GridBagConstraints.CENTER;
        // Unreversed, the columns hold entry, configchoice2, configchoice1, configchoice; reversed
        // is the exact mirror: configchoice, configchoice1, configchoice2, entry.
        if(reversed)
            add(configchoice, gridbagconstraints);
        else
            add(entry, gridbagconstraints);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints1.gridy = 0;
        gridbagconstraints1.gridx = 1;
        gridbagconstraints1.weightx = 1.0D;
        gridbagconstraints1.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(configchoice1, gridbagconstraints1);
        else
            add(configchoice2, gridbagconstraints1);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        gridbagconstraints2.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints2.gridy = 0;
        gridbagconstraints2.gridx = 2;
        gridbagconstraints2.weightx = 1.0D;
        gridbagconstraints2.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(configchoice2, gridbagconstraints2);
        else
            add(configchoice1, gridbagconstraints2);
        GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints3.gridy = 0;
        gridbagconstraints3.gridx = 3;
        gridbagconstraints3.weightx = 1.0D;
        gridbagconstraints3.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(entry, gridbagconstraints3);
        else
            add(configchoice, gridbagconstraints3);
        // The queue order is fixed: the entry first, then the choices by index 6, 9, 10.
        PacketQueue packetqueue = new PacketQueue();
        packetqueue.enqueue(entry);
        packetqueue.enqueue(configchoice);
        packetqueue.enqueue(configchoice1);
        packetqueue.enqueue(configchoice2);
        SessionTracker.getInstance().setQueue(packetqueue);
        SessionTracker.getInstance().applyKeyboardOrder();
    }

    private void layoutPair(Properties properties)
    {
        // Two entries with indices 0 and 1; unreversed shows entry1 then entry, reversed shows
        // entry then entry1.
        ConfigEntry entry = new ConfigEntry(0, properties, reversed);
        ConfigEntry entry1 = new ConfigEntry(1, properties, reversed);
        entry.setSize(200, 20);
        entry1.setSize(200, 20);
        setLayout(new GridBagLayout());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(entry, gridbagconstraints);
        else
            add(entry1, gridbagconstraints);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints1.gridy = 0;
        gridbagconstraints1.gridx = 1;
        gridbagconstraints1.weightx = 1.0D;
        gridbagconstraints1.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(entry1, gridbagconstraints1);
        else
            add(entry, gridbagconstraints1);
        // The entry is queued before entry1 whatever the flag says.
        PacketQueue packetqueue = new PacketQueue();
        packetqueue.enqueue(entry);
        packetqueue.enqueue(entry1);
        SessionTracker.getInstance().setQueue(packetqueue);
        SessionTracker.getInstance().applyKeyboardOrder();
    }

    private void layoutImage(Properties properties)
    {
        ConfigEntry entry = new ConfigEntry(0, properties, reversed);
        ConfigEntry entry1 = new ConfigEntry(2, properties, reversed);
        ConfigEntry entry2 = new ConfigEntry(3, properties, reversed);
        // The resource is looked up under imageName, which comes from strings[1].
        // Toolkit.createImage returns before the image data has loaded, so ImageView may receive
        // an image that is still loading.
        Image image = Toolkit.getDefaultToolkit().createImage(source.getResource(imageName));
        ImageView imageView = new ImageView(image);
        // Entries here are set 100 wide, against 200 in the other layouts.
        entry.setSize(100, 20);
        entry1.setSize(100, 20);
        entry2.setSize(100, 20);
        setLayout(new GridBagLayout());
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints.gridy = 0;
        // This cell is column 1. Column 0 is added last, below, because gridx sets the position,
        // not the order of the add calls.
        gridbagconstraints.gridx = 1;
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.anchor = GridBagConstraints.CENTER;
        // Unreversed, columns 0 to 3 hold entry2, entry1, entry, imageView; reversed, they hold
        // imageView, entry, entry1, entry2.
        if(reversed)
            add(entry, gridbagconstraints);
        else
            add(entry1, gridbagconstraints);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints1.gridy = 0;
        gridbagconstraints1.gridx = 2;
        gridbagconstraints1.weightx = 1.0D;
        gridbagconstraints1.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(entry1, gridbagconstraints1);
        else
            add(entry, gridbagconstraints1);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        gridbagconstraints2.insets = new Insets(15, 15, 15, 15);
        gridbagconstraints2.gridy = 0;
        gridbagconstraints2.gridx = 3;
        gridbagconstraints2.weightx = 1.0D;
        gridbagconstraints2.anchor = GridBagConstraints.CENTER;
        if(reversed)
            add(entry2, gridbagconstraints2);
        else
            add(imageView, gridbagconstraints2);
        GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        gridbagconstraints3.insets = new Insets(15, 15, 15, 15);
        // Column 0 anchors WEST rather than CENTER; its weighty of 0 is already the
        // GridBagConstraints default.
        gridbagconstraints3.gridx = 0;
        gridbagconstraints3.gridy = 0;
        gridbagconstraints3.weightx = 1.0D;
        gridbagconstraints3.weighty = 0.0D;
        gridbagconstraints3.anchor = GridBagConstraints.WEST;
        if(reversed)
            add(imageView, gridbagconstraints3);
        else
            add(entry2, gridbagconstraints3);
        // The image view is queued first, ahead of the three entries, in both orientations.
        PacketQueue packetqueue = new PacketQueue();
        packetqueue.enqueue(imageView);
        packetqueue.enqueue(entry);
        packetqueue.enqueue(entry1);
        packetqueue.enqueue(entry2);
        SessionTracker.getInstance().setQueue(packetqueue);
        SessionTracker.getInstance().applyKeyboardOrder();
    }

    /**
     * This initializer reads strings safely because the static block fills it during class
     * initialization, before any constructor runs.
     */
    private final String imageName = strings[1];
    /**
     * Package-private; the constructor sets it, and it supplies both the properties and the image
     * resource.
     */
    ResourceSource source = null;
    private boolean reversed = true;

    /**
     * Holds two entries: index 0 is the property key for the layout code, index 1 the name of the
     * image resource.
     */
    private static String[] strings;
    static
    {
        // the strings are stored XOR-masked with a five-character key
        String as[] = new String[2];
        char ac[] = "4[.\020),".toCharArray();
        // Each character is XORed with one of five values chosen by its position modulo 5, so
        // position 5 reuses the first value.
        for(int i = 0; ac.length > i; i++)
            ac[i] ^= (char)(i % 5 == 0 ? 88 : i % 5 == 1 ? 58 : i % 5 == 2 ? 87 : i % 5 == 3 ? 127 : 92);

        // The unmasked result is interned, and the same loop then runs on the second string.
        as[0] = (new String(ac)).intern();
        ac = "1W6\0309vJ9\030".toCharArray();
        for(int j = 0; ac.length > j; j++)
            ac[j] ^= (char)(j % 5 == 0 ? 88 : j % 5 == 1 ? 58 : j % 5 == 2 ? 87 : j % 5 == 3 ? 127 : 92);

        as[1] = (new String(ac)).intern();
        // The shared array is published only after both strings are built.
        strings = as;
    }
}
