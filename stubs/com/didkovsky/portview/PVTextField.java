/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Component;

public interface PVTextField
{
	String getText();

	Component getComponent();
}
