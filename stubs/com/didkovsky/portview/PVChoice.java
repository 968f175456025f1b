/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemListener;

public interface PVChoice
{
	void setFont(Font font);

	void addItemListener(ItemListener listener);

	void addChoiceItem(String item);

	void removeAllChoiceItems();

	void selectChoiceItem(int index);

	int getSelectedIndex();

	Object getSelectedChoiceItem();

	Component getComponent();
}
