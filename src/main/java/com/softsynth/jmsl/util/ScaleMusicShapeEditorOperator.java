/*
 * Multiplies every value by the editor's V1, or by its reciprocal when divide is set. With V1 2,
 * the value 3 becomes 6 or 1.5.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

/** Multiplies by V1, or divides by it. */
public class ScaleMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	private boolean divide;

	public ScaleMusicShapeEditorOperator(boolean divide)
	{
		super(divide ? "Scale /V1" : "Scale *V1");
		this.divide = divide;
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		double factor = divide ? 1 / editor.getV1() : editor.getV1();
		for (int i = 0; i < values.length; i++)
			values[i] *= factor;
		return values;
	}
}
