package app.ui.config;

import app.sync.tracker.Frame;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * A canvas that paints an image at its own size.
 */
public class ImageView
    extends Canvas
    implements Frame
{

    public ImageView(Image image)
    {
        this.image = image;
        // wait for the image so that its size is known; an image made from
        // a missing resource never reports, so the wait is bounded
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(image, 0);
        try
        {
            tracker.waitForID(0, 2000);
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public Dimension getPreferredSize()
    {
        // a missing or broken image has no size
        return new Dimension(Math.max(image.getWidth(this), 0), Math.max(image.getHeight(this), 0));
    }

    public void paint(Graphics g)
    {
        g.drawImage(image, 0, 0, this);
    }

    private Image image;
}
