/*
 * Fills a new shape of the same dimension with the range's elements and makes it the buffer's only
 * content. The element arrays are shared with the source shape, not copied; Paste clones each one
 * when it inserts it.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

/** Puts a copy of the range's elements into the buffer. */
public class CopyMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public CopyMusicShapeEditorOperator()
	{
		super("Copy");
	}

	public void operate(MusicShapeEditor editor, MusicShape shape)
	{
		MusicShape range = new MusicShape(shape.dimension());
		for (int i = editor.getRangeStartIndex(); i <= editor.getRangeEndIndex(); i++)
			range.add(shape.get(i));
		MusicShapeEditor.clearBuffer();
		MusicShapeEditor.toBuffer(range);
	}
}
