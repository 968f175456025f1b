/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

/** Makes the components of one toolkit. */
public interface ViewFactory
{
	PVButton createButton(String label);

	PVCheckbox createCheckbox(String label, boolean state);

	PVChoice createChoice();

	PVTextField createTextField(String text);
}
