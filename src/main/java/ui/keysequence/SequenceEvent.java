/*
 * Event passed to SequenceListener, carrying an int kind chosen by its source.
 */
package ui.keysequence;

import java.util.EventObject;

public class SequenceEvent extends EventObject
{
	
	private int kind;

	private static String label = "".intern();

	public SequenceEvent(Object source, int kind)
	{
		super(source);		
		this.kind = kind;
	}

	/**
	 * Joins the label, the source's text and the kind into one string.
	 */
	public String toString()
	{
		return (new StringBuffer())
			.append(label)
			.append(this.getSource().toString())
			.append("")
			.append(this.kind)
			.toString();
	}

	public int getKind()
	{
		return this.kind;
	}
}
