/*
 * Checks that Bounds.createItem builds a Meter for kinds 0 to 5 and a Gauge for kinds 6 to 10 from
 * three sets of bounds, and returns null outside 0 to 10.
 */
package app.ui.widget;

import static org.junit.Assert.*;

import org.junit.Test;

public class BoundsTest
{

    private static String describe(Item item)
    {
        if(item instanceof Meter)
        {
            Meter m = (Meter) item;
            return "M" + m.kind + ":" + m.getFirstValue() + "," + m.getSecondValue() + "," + m.getThirdValue() + "," + m.getFourthValue();
        }
        Gauge g = (Gauge) item;
        return "G" + g.kind + ":" + g.getValue() + "," + g.getLimit();
    }

    @Test
    public void eachKindBuildsItsItemFromTheRightBounds()
    {
        Bounds bounds = new Bounds();
        // top, left, bottom, right
        bounds.setFirstBounds(1, 2, 3, 4);
        bounds.setSecondBounds(10, 20, 30, 40);
        bounds.setThirdBounds(100, 200, 300, 400);
        // Each entry traces back to the bounds set above, given as right, bottom, left, top. Kind
        // 1 sums the second and third sets (40+400=440), kind 4 the first two, and kind 5 all
        // three (4+40+400=444). Gauges show left and top only.
        String[] expected = {
            "M0:4,3,2,1", "M1:440,330,220,110", "M2:40,30,20,10", "M3:400,300,200,100",
            // Meter takes only kinds 0 to 3
            "M0:44,33,22,11", "M0:444,333,222,111",
            "G6:2,1", "G7:220,110", "G8:222,111", "G9:20,10", "G10:200,100"
        };
        for(int kind = 0; kind < expected.length; kind++)
            assertEquals(expected[kind], describe(bounds.createItem(kind)));
        assertNull(bounds.createItem(11));
        assertNull(bounds.createItem(-1));
    }
}
