/*
 * An item that carries a kind plus two ints, value and limit, fixed by the constructor;
 * Bounds.createItem passes a left side as value and a top side as limit.
 */
package app.ui.widget;

public class Gauge
    extends Item
{

    public Gauge(int kind, int value, int limit)
    {
        setKind(kind);
        this.value = value;
        this.limit = limit;
    }

    public void setKind(int kind)
    {
        // only kinds 6..10 are accepted; others leave the kind unchanged
        if(kind >= 6 && kind <= 10)
            this.kind = kind;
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
