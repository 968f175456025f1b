/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Component;
import java.awt.Font;

public interface PVLabel
{
	void setText(String text);

	void setFont(Font font);

	Component getComponent();
}
