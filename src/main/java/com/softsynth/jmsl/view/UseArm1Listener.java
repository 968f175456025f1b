/*
 * Handles a button of an arm1/arm2 pair. A press disables its own button, enables the other and
 * shows which arm is in use.
 */
package com.softsynth.jmsl.view;

import com.didkovsky.portview.PVButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Arm 1 button: disables itself, enables the other and tells the editor. */
class UseArm1Listener implements ActionListener
{
	private MusicShapeEditor editor;
	private PVButton own, other;
	private int arm;

	UseArm1Listener(MusicShapeEditor editor, PVButton arm1Button, PVButton arm2Button)
	{
		this(editor, arm1Button, arm2Button, 1);
	}

	/**
	 * The four-argument form lets UseArm2Listener pass the buttons swapped, along with its own arm
	 * number.
	 */
	UseArm1Listener(MusicShapeEditor editor, PVButton own, PVButton other, int arm)
	{
		this.editor = editor;
		this.own = own;
		this.other = other;
		this.arm = arm;
	}

	public void actionPerformed(ActionEvent e)
	{
		own.setEnabled(false);
		other.setEnabled(true);
		editor.showMessage("arm " + arm + " in use");
	}
}
