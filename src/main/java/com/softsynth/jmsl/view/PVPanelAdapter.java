/*
 * AWT panel that can be used through the PVPanel interface. With a BorderLayout, a blank name
 * places the component in the first free region, in the order north, center, west, south, east.
 */
package com.softsynth.jmsl.view;

import com.didkovsky.portview.PVPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.Panel;

/** An AWT Panel that is a PVPanel. */
public class PVPanelAdapter extends Panel implements PVPanel
{
	private static final String[] PLACES = { BorderLayout.NORTH, BorderLayout.CENTER, BorderLayout.WEST, BorderLayout.SOUTH,
			BorderLayout.EAST };

	/** A blank name in a BorderLayout takes the first free place. */
	public Component add(String name, Component component)
	{
		LayoutManager layout = getLayout();
		// If north already holds a component, the next blank-named one goes to center. Named
		// components, other layouts and a full panel fall through to Panel.add.
		if ((name.length() == 0) && (layout instanceof BorderLayout))
		{
			for (int i = 0; i < PLACES.length; i++)
			{
				if (((BorderLayout) layout).getLayoutComponent(PLACES[i]) == null)
				{
					add(component, PLACES[i]);
					return component;
				}
			}
		}
		return super.add(name, component);
	}

	public Component getComponent()
	{
		return this;
	}
}
