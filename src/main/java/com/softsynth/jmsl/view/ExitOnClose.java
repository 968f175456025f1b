/*
 * Window listener that ends the program when its window is asked to close.
 */
package com.softsynth.jmsl.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the window ends the program. */
class ExitOnClose extends WindowAdapter
{
	public void windowClosing(WindowEvent e)
	{
		System.exit(0);
	}
}
