/*
 * Callback receiving a SequenceEvent each time a key sequence is completed.
 */
package ui.keysequence;

import java.util.EventListener;

public interface SequenceListener extends EventListener
{
	public void onSequence(SequenceEvent event);
}
