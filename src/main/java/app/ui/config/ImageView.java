package app.ui.config;

import app.sync.tracker.Frame;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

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
    }

    public void paint(Graphics g)
    {
        g.drawImage(image, 0, 0, this);
    }

    private Image image;
}
