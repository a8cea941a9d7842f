/*
 * An item holding one string fixed at construction; it never sets kind, so kind stays 0.
 */
package app.ui.widget;

public class TextItem
    extends Item
{

    public TextItem(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    String text;
}
