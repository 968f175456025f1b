/*
 * Puts clones of the buffer's first shape's elements at the range start. If replace is set, the
 * range is removed first, so the pasted elements take its place.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

/** Inserts the buffer's first shape before the range, or replaces the range with it. */
public class PasteMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	private boolean replace;

	public PasteMusicShapeEditorOperator(boolean replace)
	{
		super(replace ? "Paste replace" : "Paste insert");
		this.replace = replace;
	}

	public void operate(MusicShapeEditor editor, MusicShape shape)
	{
		// Refuses an empty buffer or a buffered shape whose dimension differs, because its element
		// arrays would not match this shape.
		if ((MusicShapeEditor.bufferSize() == 0) || (MusicShapeEditor.fromBuffer(0).dimension() != shape.dimension()))
		{
			editor.showMessage(getName() + ": no shape of this dimension in the buffer");
			return;
		}
		MusicShape pasted = MusicShapeEditor.fromBuffer(0);
		// Start is read before the removal, which may change the range.
		int start = editor.getRangeStartIndex();
		if (replace)
			RemoveMusicShapeEditorOperator.removeRange(editor, shape);
		for (int i = 0; i < pasted.size(); i++)
			shape.insert(start + i, pasted.get(i).clone());
		editor.refresh();
	}
}
