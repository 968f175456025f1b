/*
 * Holds one view factory in a static field shared by every caller; it starts as the AWT factory
 * and can be swapped with setViewFactory. getIsApplet always reports false.
 */
package com.softsynth.jmsl;

import com.didkovsky.portview.ViewFactory;
import com.didkovsky.portview.awt.ViewFactoryAWT;

/** Settings shared by the whole program. */
public class JMSL
{
	private static ViewFactory viewFactory = new ViewFactoryAWT();

	public static ViewFactory getViewFactory()
	{
		return viewFactory;
	}

	public static void setViewFactory(ViewFactory factory)
	{
		viewFactory = factory;
	}

	/** false: this runs as an application */
	public static boolean getIsApplet()
	{
		return false;
	}
}
