/*
 * Reflects each value about the editor's invert value: with invert 5, a value of 3 becomes 7.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

/** Mirrors about the invert value. */
public class InvertMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public InvertMusicShapeEditorOperator()
	{
		super("Invert");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		for (int i = 0; i < values.length; i++)
			values[i] = 2 * editor.getInvert() - values[i];
		return values;
	}
}
