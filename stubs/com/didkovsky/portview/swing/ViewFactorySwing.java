/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview.swing;

import com.didkovsky.portview.PVButton;
import com.didkovsky.portview.PVCheckbox;
import com.didkovsky.portview.PVChoice;
import com.didkovsky.portview.PVTextField;
import com.didkovsky.portview.ViewFactory;

import java.awt.Component;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/** Makes Swing components; each is its own PV object. */
public class ViewFactorySwing implements ViewFactory
{
	public PVButton createButton(String label)
	{
		return new ButtonSwing(label);
	}

	public PVCheckbox createCheckbox(String label, boolean state)
	{
		return new CheckboxSwing(label, state);
	}

	public PVChoice createChoice()
	{
		return new ChoiceSwing();
	}

	public PVTextField createTextField(String text)
	{
		return new TextFieldSwing(text);
	}

	static class ButtonSwing extends JButton implements PVButton
	{
		ButtonSwing(String label)
		{
			super(label);
		}

		public Component getComponent()
		{
			return this;
		}
	}

	static class CheckboxSwing extends JCheckBox implements PVCheckbox
	{
		CheckboxSwing(String label, boolean state)
		{
			super(label, state);
		}

		public boolean getState()
		{
			return isSelected();
		}

		public Component getComponent()
		{
			return this;
		}
	}

	static class ChoiceSwing extends JComboBox<String> implements PVChoice
	{
		public void addChoiceItem(String item)
		{
			addItem(item);
		}

		public void removeAllChoiceItems()
		{
			removeAllItems();
		}

		public void selectChoiceItem(int index)
		{
			setSelectedIndex(index);
		}

		public Object getSelectedChoiceItem()
		{
			return getSelectedItem();
		}

		public Component getComponent()
		{
			return this;
		}
	}

	static class TextFieldSwing extends JTextField implements PVTextField
	{
		TextFieldSwing(String text)
		{
			super(text, 6);
		}

		public Component getComponent()
		{
			return this;
		}
	}
}
