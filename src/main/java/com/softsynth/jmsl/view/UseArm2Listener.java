/*
 * The same handler with the buttons swapped, so arm 2's button disables itself and reports arm 2.
 */
package com.softsynth.jmsl.view;

import com.didkovsky.portview.PVButton;

/** Arm 2 button: disables itself, enables the other and tells the editor. */
class UseArm2Listener extends UseArm1Listener
{
	UseArm2Listener(MusicShapeEditor editor, PVButton arm1Button, PVButton arm2Button)
	{
		super(editor, arm2Button, arm1Button, 2);
	}
}
