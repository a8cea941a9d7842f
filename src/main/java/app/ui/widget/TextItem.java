package app.ui.widget;

public class TextItem
    extends Item
{

    public TextItem(String s)
    {
        text = s;
    }

    public String getText()
    {
        return text;
    }

    String text;
}
