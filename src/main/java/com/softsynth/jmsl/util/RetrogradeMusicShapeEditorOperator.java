/*
 * Reverses the order of the range's values in a new array: 1, 2, 3 becomes 3, 2, 1.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

public class RetrogradeMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public RetrogradeMusicShapeEditorOperator()
	{
		super("Retrograde");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		double[] result = new double[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = values[values.length - 1 - i];
		return result;
	}
}
