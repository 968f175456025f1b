/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemListener;

public interface PVCheckbox
{
	void setFont(Font font);

	void addItemListener(ItemListener listener);

	boolean getState();

	Component getComponent();
}
