/*
 * Holds four ints fixed at construction plus a kind code; setKind accepts only 0 to 3, so any
 * other kind leaves the inherited field at its default of 0.
 */
package app.ui.widget;

public class Meter
    extends Item
{

    /**
     * Bounds.createItem passes right, bottom, left and top into first through fourth, in that
     * order.
     */
    public Meter(int kind, int first, int second, int third, int fourth)
    {
        setKind(kind);
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        fourthValue = fourth;
    }

    public void setKind(int kind)
    {
        // only kinds 0..3 are accepted; others leave the kind unchanged
        if(kind >= 0 && kind <= 3)
            this.kind = kind;
    }

    public int getFirstValue()
    {
        return firstValue;
    }

    public int getSecondValue()
    {
        return secondValue;
    }

    public int getThirdValue()
    {
        return thirdValue;
    }

    public int getFourthValue()
    {
        return fourthValue;
    }

    int firstValue = 0;
    int secondValue = 0;
    int thirdValue = 0;
    int fourthValue = 0;
}
