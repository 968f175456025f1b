/*
 * Adds a fixed amount to every value. The label shows a plus sign for positive amounts only:
 * "Transpose +12", "Transpose -1", "Transpose 0".
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

public class TransposeMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	private int amount;

	public TransposeMusicShapeEditorOperator(int amount)
	{
		super("Transpose " + ((amount > 0) ? "+" : "") + amount);
		this.amount = amount;
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		for (int i = 0; i < values.length; i++)
			values[i] += amount;
		return values;
	}
}
