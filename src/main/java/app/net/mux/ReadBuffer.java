package app.net.mux;

import app.util.ByteUtils;

/**
 * A first-in first-out buffer of bytes.
 */
public class ReadBuffer
{
    private byte[] data = new byte[0];

    /** Add bytes at the end of the buffer. */
    public synchronized void append(byte[] bytes)
    {
        this.data = ByteUtils.concat(this.data, (byte[]) bytes.clone());
    }

    /** The number of bytes that can be read. */
    public synchronized int available()
    {
        return this.data.length;
    }

    /**
     * Take bytes from the front of the buffer.
     *
     * @param dst filled from its start with up to its length of bytes
     * @return the number of bytes read
     */
    public synchronized int read(byte[] dst)
    {
        int count = Math.min(dst.length, this.data.length);
        System.arraycopy(this.data, 0, dst, 0, count);
        this.data = ByteUtils.subArray(this.data, count, this.data.length - count);
        return count;
    }
}
