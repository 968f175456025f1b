/*
 * Shuffles the range's values in place. Each step swaps position i with a random j from 0 to i, so
 * each order is equally likely.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

public class ScrambleMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public ScrambleMusicShapeEditorOperator()
	{
		super("Scramble");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		for (int i = values.length - 1; i > 0; i--)
		{
			int j = (int) (Math.random() * (i + 1));
			double v = values[i];
			values[i] = values[j];
			values[j] = v;
		}
		return values;
	}
}
