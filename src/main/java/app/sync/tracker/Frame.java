package app.sync.tracker;

/**
 * A component of a panel whose keyboard order is tracked.
 */
public interface Frame
{

    public void setSize(int width, int height);
}
