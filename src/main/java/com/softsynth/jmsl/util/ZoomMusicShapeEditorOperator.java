/*
 * Sets the zoom to the shape size over the range length.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

/** Zooms so that the range fills the canvas. */
public class ZoomMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public ZoomMusicShapeEditorOperator()
	{
		super("Zoom");
	}

	public void operate(MusicShapeEditor editor, MusicShape shape)
	{
		// For example, 16 elements with range 4 to 7 gives zoom 4, so four elements fill the
		// canvas, starting from the range.
		editor.setZoom(shape.size() / (double) (editor.getRangeEndIndex() - editor.getRangeStartIndex() + 1));
	}
}
