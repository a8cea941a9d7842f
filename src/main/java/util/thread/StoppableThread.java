package util.thread;

/**
 * Extends the Thread class with an interface for requesting thread stop and the
 * possibility to check whether a stop has been requested.
 * 
 * Although thread stop can be requested via this mechanism, it cannot be
 * enforced unless the running thread checks for a stop request and interrupts
 * its execution as soon as it is able to do so.
 * 
 */
public class StoppableThread extends Thread
{

	/**
	 * Mutable object to let threads having a shared reference to this one request and check a
	 * stop condition.
	 */
	private boolean[] stopRequested;
	
	/**
	 * Constructor
	 */
	public StoppableThread()
	{
		super();
		this.stopRequested = new boolean[1];
		this.stopRequested[0] = false;
	}
	
	/**
	 * Constructor with target Runnable object
	 */
	public StoppableThread(Runnable target)
	{
		super(target);
		this.stopRequested = new boolean[1];
		this.stopRequested[0] = false;
	}

	/**
	 * Constructor with target Runnable object 
	 */
	public StoppableThread(ThreadGroup group, Runnable target)
	{
		super(group, target);
		this.stopRequested = new boolean[1];
		this.stopRequested[0] = false;
	}
	
	/**
	 * Constructor with name for the thread
	 */
	public StoppableThread(ThreadGroup group, String name)
	{
		super(group, name);
		this.stopRequested = new boolean[1];
		this.stopRequested[0] = false;
	}
	
	/**
	 * Constructor with target Runnable object and name for the thread
	 */
	public StoppableThread(ThreadGroup group, Runnable target, String name)
	{
		super(group, target, name);
		this.stopRequested = new boolean[1];
		this.stopRequested[0] = false;
	}

	/**
	 * Requests stop when this object is finalized.
	 * 
	 * @see java.lang.Object#finalize()
	 */
	public void finalize() throws Throwable
	{
		super.finalize();
		this.requestStop();
	}
	
	/**
	 * Request stop
	 */
	public synchronized void requestStop()
	{
		this.stopRequested[0] = true;
		try
		{
			this.interrupt();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Whether stop has been requested
	 */
	public synchronized boolean isStopRequested()
	{
		return this.stopRequested[0];
	}

}
