/*
 * Deletes every element of the inclusive range and then refreshes the editor. Paste also calls
 * removeRange when it replaces.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

/** Removes the range's elements. */
public class RemoveMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public RemoveMusicShapeEditorOperator()
	{
		super("Remove");
	}

	public void operate(MusicShapeEditor editor, MusicShape shape)
	{
		removeRange(editor, shape);
		editor.refresh();
	}

	static void removeRange(MusicShapeEditor editor, MusicShape shape)
	{
		// Walks from the end down, so each removal leaves the lower indices still to be removed in
		// place.
		for (int i = editor.getRangeEndIndex(); i >= editor.getRangeStartIndex(); i--)
			shape.remove(i);
	}
}
