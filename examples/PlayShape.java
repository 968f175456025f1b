/*
 * Builds a four-dimension shape of eight random elements, shows it in an editor window and plays
 * it repeatedly on its own thread; closing the window stops that thread before the program exits.
 */
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.view.MusicShapeEditor;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Opens an editor on a prefab shape and plays it; the canvas marks each element as it plays. */
public class PlayShape
{
	public static void main(String[] args)
	{
		MusicShape shape = new MusicShape(4);
		shape.useStandardDimensionNameSpace();
		shape.prefab();
		MusicShapeEditor editor = new MusicShapeEditor("play", 600, 200);
		editor.addMusicShape(shape);
		Frame frame = new Frame();
		frame.add(editor);
		frame.pack();
		frame.setVisible(true);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				shape.finish();
				System.exit(0);
			}
		});
		// Integer.MAX_VALUE repeats keeps the loop in MusicJob.launch running until finish()
		// clears its thread.
		shape.setRepeats(Integer.MAX_VALUE);
		shape.launch(0);
	}
}
