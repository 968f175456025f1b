/*
 * Sets the editor's zoom back to 1, which fits the whole shape; the shape and the range are not
 * touched.
 */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

/** Shows the whole shape again. */
public class UnZoomMusicShapeEditorOperator extends MusicShapeEditorOperator
{
	public UnZoomMusicShapeEditorOperator()
	{
		super("UnZoom");
	}

	public void operate(MusicShapeEditor editor, MusicShape shape)
	{
		editor.setZoom(1);
	}
}
