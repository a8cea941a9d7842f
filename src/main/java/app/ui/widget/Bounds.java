/*
 * Holds three sets of top, left, bottom and right ints and turns them into widget items on
 * request. The sets are filled through per-field setters or the three four-argument setters.
 * createItem picks one set, or the fieldwise sum of several, by kind: Meter items get all four
 * sides and Gauge items only left and top. Every field starts at 0, so any side never set adds 0.
 */
package app.ui.widget;

public class Bounds
{

    /**
     * Parameters arrive as top, left, bottom, right, the reverse of the right, bottom, left, top
     * order that createItem passes to Meter.
     */
    public void setFirstBounds(int top, int left, int bottom, int right)
    {
        setOneTop(top);
        setOneLeft(left);
        setOneBottom(bottom);
        setOneRight(right);
    }

    public void setSecondBounds(int top, int left, int bottom, int right)
    {
        setTwoTop(top);
        setTwoLeft(left);
        setTwoBottom(bottom);
        setTwoRight(right);
    }

    public void setThirdBounds(int top, int left, int bottom, int right)
    {
        setThreeTop(top);
        setThreeLeft(left);
        setThreeBottom(bottom);
        setThreeRight(right);
    }

    // kinds 0..5 build a Meter, 6..10 a Gauge, from single or summed bounds
    public Item createItem(int kind)
    {
        // Example: after setFirstBounds(10, 20, 30, 40), kind 0 gives a Meter with first 40,
        // second 30, third 20, fourth 10, and kind 6 gives a Gauge with value 20 and limit 10.
        Item item;
        switch(kind)
            {
            case 0:
                item = new Meter(kind, oneRight, oneBottom, oneLeft, oneTop);
                break;

            case 1:
                item = new Meter(kind, threeRight + twoRight, threeBottom + twoBottom, threeLeft + twoLeft, threeTop + twoTop);
                break;

            case 2:
                item = new Meter(kind, twoRight, twoBottom, twoLeft, twoTop);
                break;

            case 3:
                item = new Meter(kind, threeRight, threeBottom, threeLeft, threeTop);
                break;

            case 4:
                // Sums use plain int addition and wrap silently on overflow. Meter.setKind ignores
                // 4 and 5, so the items built for those kinds keep kind 0.
                item = new Meter(kind, oneRight + twoRight, oneBottom + twoBottom, oneLeft + twoLeft, oneTop + twoTop);
                break;

            case 5:
                // Adds all three sets; for example, tops of 1, 2 and 3 give a fourth value of 6.
                item = new Meter(kind, (oneRight + threeRight) + twoRight, (oneBottom + threeBottom) + twoBottom, (oneLeft + threeLeft) + twoLeft, (oneTop + threeTop) + twoTop);
                break;

            case 6:
                item = new Gauge(kind, oneLeft, oneTop);
                break;

            case 7:
                // Kinds 7 and 8 add up the left and top sides of two or three sets.
                item = new Gauge(kind, twoLeft + threeLeft, twoTop + threeTop);
                break;

            case 8:
                item = new Gauge(kind, (oneLeft + twoLeft) + threeLeft, (oneTop + twoTop) + threeTop);
                break;

            case 9:
                item = new Gauge(kind, twoLeft, twoTop);
                break;

            case 10:
                item = new Gauge(kind, threeLeft, threeTop);
                break;

            default:
                // Any kind below 0 or above 10 returns null, so callers have to check for it.
                item = null;
                break;
            }
        return item;
    }

    /**
     * Only top and left have getters; bottom and right can be read back only through createItem.
     */
    public int getOneTop()
    {
        return oneTop;
    }

    public int getTwoTop()
    {
        return twoTop;
    }

    public int getThreeTop()
    {
        return threeTop;
    }

    public int getOneLeft()
    {
        return oneLeft;
    }

    public int getTwoLeft()
    {
        return twoLeft;
    }

    public int getThreeLeft()
    {
        return threeLeft;
    }

    public void setOneBottom(int bottom)
    {
        oneBottom = bottom;
    }

    public void setTwoBottom(int bottom)
    {
        twoBottom = bottom;
    }

    public void setThreeBottom(int bottom)
    {
        threeBottom = bottom;
    }

    public void setOneRight(int right)
    {
        oneRight = right;
    }

    public void setTwoRight(int right)
    {
        twoRight = right;
    }

    public void setThreeRight(int right)
    {
        threeRight = right;
    }

    public void setOneLeft(int left)
    {
        oneLeft = left;
    }

    public void setTwoLeft(int left)
    {
        twoLeft = left;
    }

    public void setThreeLeft(int left)
    {
        threeLeft = left;
    }

    public void setOneTop(int top)
    {
        oneTop = top;
    }

    public void setTwoTop(int top)
    {
        twoTop = top;
    }

    public void setThreeTop(int top)
    {
        threeTop = top;
    }

    /**
     * Each field is named by its set (one, two, three) and its side; all start at 0.
     */
    private int oneBottom = 0;
    private int twoBottom = 0;
    private int threeBottom = 0;
    private int oneRight = 0;
    private int twoRight = 0;
    private int threeRight = 0;
    private int oneLeft = 0;
    private int twoLeft = 0;
    private int threeLeft = 0;
    private int oneTop = 0;
    private int twoTop = 0;
    private int threeTop = 0;
}
