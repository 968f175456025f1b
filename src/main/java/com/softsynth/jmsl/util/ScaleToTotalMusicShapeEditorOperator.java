/*
 * Multiplies every value by V1 divided by their sum. For example, 1, 1, 2 with V1 8 becomes 2, 2,
 * 4, which adds up to 8.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

/** Scales so that the values add up to V1. */
public class ScaleToTotalMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public ScaleToTotalMusicShapeEditorOperator()
	{
		super("Scale to total");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		double total = editor.getV1(), sum = 0;
		for (int i = 0; i < values.length; i++)
			sum += values[i];
		for (int i = 0; i < values.length; i++)
			values[i] *= total / sum;
		return values;
	}
}
