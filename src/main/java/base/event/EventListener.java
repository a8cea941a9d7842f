package base.event;

/**
 * Receives events.
 */
public interface EventListener extends java.util.EventListener {

	/**
	 * Called for each event raised.
	 *
	 * @param event the event
	 */
	public void onEvent(Event event);
}
