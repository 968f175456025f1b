/*
 * Sorts the range's values into ascending order in place and returns the same array.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.view.MusicShapeEditor;

import java.util.Arrays;

public class SortMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public SortMusicShapeEditorOperator()
	{
		super("Sort");
	}

	protected double[] operate(MusicShapeEditor editor, double[] values)
	{
		Arrays.sort(values);
		return values;
	}
}
