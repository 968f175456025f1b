/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.WindowListener;

public interface PVFrame
{
	void setFrameLayout(LayoutManager layout);

	void setBackground(Color color);

	Component add(Component component);

	void pack();

	void setVisible(boolean visible);

	void addWindowListener(WindowListener listener);
}
