/*
 * Base for editor buttons. A subclass overrides operate(editor, shape) for actions on whole
 * elements, or operate(editor, values) to map the range's values in the editor's current
 * dimension. The base operate copies those values out, calls the array form and writes the result
 * back in place.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

/**
 * An operation on the range selected in a MusicShapeEditor, run by a button
 * labelled getName().
 */
public abstract class MusicShapeEditorOperator
{
	private String name;

	public MusicShapeEditorOperator(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** Replace the range's values in the editor's dimension by operate(editor, values). */
	public void operate(MusicShapeEditor editor, MusicShape shape)
	{
		int start = editor.getRangeStartIndex();
		int dim = editor.getDimension();
		// The range is inclusive: start 2 and end 4 gives three values.
		double[] values = new double[editor.getRangeEndIndex() - start + 1];
		for (int i = 0; i < values.length; i++)
			values[i] = shape.get(start + i, dim);
		try
		{
			// Values are written back only after this returns, so a NumberFormatException leaves
			// the shape unchanged and only shows a message.
			values = operate(editor, values);
		} catch (NumberFormatException e)
		{
			editor.showMessage(getName() + ": " + e.getMessage());
			return;
		}
		for (int i = 0; i < values.length; i++)
			shape.set(values[i], start + i, dim);
	}

	/** The new values of the range */
	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		// The default returns the values unchanged.
		return values;
	}
}
