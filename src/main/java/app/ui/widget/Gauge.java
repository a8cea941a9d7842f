package app.ui.widget;

public class Gauge
    extends Item
{

    public Gauge(int i, int j, int k)
    {
        setKind(i);
        value = j;
        limit = k;
    }

    public void setKind(int i)
    {
        // only kinds 6..10 are accepted; others leave the kind unchanged
        if(i >= 6 && i <= 10)
            kind = i;
    }

    public int getValue()
    {
        return value;
    }

    public int getLimit()
    {
        return limit;
    }

    int value = 0;
    int limit = 0;
}
