/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Component;
import java.awt.LayoutManager;

public interface PVPanel
{
	void setLayout(LayoutManager layout);

	Component add(Component component);

	Component add(String name, Component component);

	void remove(Component component);

	Component getComponent();
}
