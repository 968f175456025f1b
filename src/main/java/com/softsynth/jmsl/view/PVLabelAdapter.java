/*
 * AWT label that can be used through the PVLabel interface; getComponent returns the label itself,
 * so it can be added to AWT containers.
 */
package com.softsynth.jmsl.view;

import com.didkovsky.portview.PVLabel;

import java.awt.Component;
import java.awt.Label;

/** An AWT Label that is a PVLabel. */
public class PVLabelAdapter extends Label implements PVLabel
{
	public PVLabelAdapter(String text)
	{
		super(text);
	}

	public PVLabelAdapter(String text, int alignment)
	{
		super(text, alignment);
	}

	public Component getComponent()
	{
		return this;
	}
}
