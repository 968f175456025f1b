/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;

public interface PVButton
{
	void setFont(Font font);

	void setEnabled(boolean enabled);

	void addActionListener(ActionListener listener);

	Component getComponent();
}
