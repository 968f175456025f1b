/* Stand-in for the outside com.didkovsky.portview package, which no registry serves. */
package com.didkovsky.portview.awt;

import com.didkovsky.portview.PVButton;
import com.didkovsky.portview.PVCheckbox;
import com.didkovsky.portview.PVChoice;
import com.didkovsky.portview.PVTextField;
import com.didkovsky.portview.ViewFactory;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.TextField;

/** Makes AWT components; each is its own PV object. */
public class ViewFactoryAWT implements ViewFactory
{
	public PVButton createButton(String label)
	{
		return new ButtonAWT(label);
	}

	public PVCheckbox createCheckbox(String label, boolean state)
	{
		return new CheckboxAWT(label, state);
	}

	public PVChoice createChoice()
	{
		return new ChoiceAWT();
	}

	public PVTextField createTextField(String text)
	{
		return new TextFieldAWT(text);
	}

	static class ButtonAWT extends Button implements PVButton
	{
		ButtonAWT(String label)
		{
			super(label);
		}

		public Component getComponent()
		{
			return this;
		}
	}

	static class CheckboxAWT extends Checkbox implements PVCheckbox
	{
		CheckboxAWT(String label, boolean state)
		{
			super(label, state);
		}

		public Component getComponent()
		{
			return this;
		}
	}

	static class ChoiceAWT extends Choice implements PVChoice
	{
		public void addChoiceItem(String item)
		{
			add(item);
		}

		public void removeAllChoiceItems()
		{
			removeAll();
		}

		public void selectChoiceItem(int index)
		{
			select(index);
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

	static class TextFieldAWT extends TextField implements PVTextField
	{
		TextFieldAWT(String text)
		{
			super(text, 6);
		}

		public Component getComponent()
		{
			return this;
		}
	}
}
