/*
 * AWT frame that can be used through the PVFrame interface; setFrameLayout passes the layout to
 * setLayout.
 */
package com.softsynth.jmsl.view;

import com.didkovsky.portview.PVFrame;

import java.awt.Frame;
import java.awt.LayoutManager;

/** An AWT Frame that is a PVFrame. */
public class PVFrameAdapter extends Frame implements PVFrame
{
	public PVFrameAdapter(String title)
	{
		super(title);
	}

	public void setFrameLayout(LayoutManager layout)
	{
		setLayout(layout);
	}
}
