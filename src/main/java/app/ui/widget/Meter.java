package app.ui.widget;

public class Meter
    extends Item
{

    public Meter(int i, int j, int k, int l, int i1)
    {
        setKind(i);
        firstValue = j;
        secondValue = k;
        thirdValue = l;
        fourthValue = i1;
    }

    public void setKind(int i)
    {
        // only kinds 0..3 are accepted; others leave the kind unchanged
        if(i >= 0 && i <= 3)
            kind = i;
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
