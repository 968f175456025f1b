/*
 * Rescales the range's values linearly so that the lowest lands on the editor's floor and the
 * highest on its ceiling.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

/** Maps the lowest value to the floor and the highest to the ceiling. */
public class FitToRangeMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public FitToRangeMusicShapeEditorOperator()
	{
		super("Fit to range");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		double low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < values.length; i++)
		{
			low = Math.min(low, values[i]);
			high = Math.max(high, values[i]);
		}
		// With values 2, 4, 6, floor 0 and ceiling 10, the result is 0, 5, 10. If all values are
		// equal, high equals low and every value becomes the floor.
		for (int i = 0; i < values.length; i++)
			values[i] = editor.getFloor() + ((high > low) ? (values[i] - low) / (high - low) : 0)
					* (editor.getCeiling() - editor.getFloor());
		return values;
	}
}
