/*
 * Fills the range with values uniform in [floor, ceiling). When the editor is locked to integers,
 * each value is rounded, so 3.6 becomes 4.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

/** Random values between floor and ceiling. */
public class RandomizeMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public RandomizeMusicShapeEditorOperator()
	{
		super("Randomize");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			values[i] = editor.getFloor() + Math.random() * (editor.getCeiling() - editor.getFloor());
			if (editor.getLockedToInt())
				values[i] = Math.round(values[i]);
		}
		return values;
	}
}
