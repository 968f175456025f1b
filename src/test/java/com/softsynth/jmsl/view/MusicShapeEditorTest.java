/*
 * Drives a MusicShapeEditor with synthesized AWT events and checks the shape values, selection
 * range, zoom, labels and painted pixels that result. Each test starts from the four-element shape
 * built in setUp. The helpers search the component tree by type, so an index such as the first
 * Checkbox or TextField depends on the order in which the editor adds its components. Events go
 * through dispatchEvent on the test thread, so assertions can follow straight after, and tearDown
 * disposes every frame so that later window searches find no leftovers.
 */
package com.softsynth.jmsl.view;

import static org.junit.Assert.*;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.util.MusicShapeEditorOperator;
import com.softsynth.jmsl.util.SortMusicShapeEditorOperator;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MusicShapeEditorTest
{
	private MusicShapeEditor editor;
	private MusicShape shape;
	private MusicShapeEditorCanvas canvas;

	/** a 100 x 300 canvas showing 4 elements whose dimension 0 holds 4, 1, 3, 2 between 0 and 100 */
	@Before
	public void setUp()
	{
		editor = new MusicShapeEditor("test", 100, 300);
		shape = new MusicShape(3);
		double[] values = { 4, 1, 3, 2 };
		for (int i = 0; i < values.length; i++)
			shape.add(new double[] { values[i], 0, 0 });
		// With limits 0 to 100 on a 300-pixel-high canvas, the tests expect value = 100 - y / 3,
		// so y 150 reads 50 and y 60 reads 80. The 100-pixel width gives each of the four elements
		// 25 pixels, so x 30 is element 1 and x 60 is element 2.
		shape.setLimits(0, 0, 100);
		editor.addMusicShape(shape);
		canvas = find(editor, MusicShapeEditorCanvas.class).get(0);
	}

	@After
	public void tearDown()
	{
		// Also disposes the frame that main opens in the first test, so no later test finds its
		// windows or components.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
	}

	/**
	 * Depth-first over the whole tree. A component that is both a match and a Container is added
	 * and then searched as well. Results follow getComponents order, which the tests rely on when
	 * they take index 0 or 1.
	 */
	static <T> List<T> find(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents())
		{
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	private void mouse(int id, int modifiers, int x, int y)
	{
		// dispatchEvent runs the canvas listeners on this thread before it returns, so the shape
		// can be checked at once. The event is sent with a click count of 1 and is not a popup
		// trigger.
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0, modifiers, x, y, 1, false));
	}

	private void press(String label)
	{
		// Only the first button with a matching label is pressed; a label that matches no button
		// fails the test rather than passing silently.
		for (Button button : find(editor, Button.class))
			if (button.getLabel().equals(label))
			{
				button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
				return;
			}
		fail("no button " + label);
	}

	private void choose(Choice choice, int index)
	{
		// Choice.select changes the selection without firing an ItemEvent, so the event the editor
		// listens for is sent by hand.
		choice.select(index);
		choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(index), ItemEvent.SELECTED));
	}

	private double[] values()
	{
		// Reads dimension 0 of each element, in element order.
		double[] values = new double[shape.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = shape.get(i, 0);
		return values;
	}

	private boolean hasLabel(String text)
	{
		for (Label label : find(editor, Label.class))
			if (label.getText().equals(text))
				return true;
		return false;
	}

	private BufferedImage paint()
	{
		// Paints the canvas into an image of its own 100 x 300 size, so single pixel colours can
		// be checked.
		BufferedImage image = new BufferedImage(100, 300, BufferedImage.TYPE_INT_RGB);
		canvas.paint(image.getGraphics());
		return image;
	}

	@Test
	public void mainOpensBothEditorsAndArmButtonsSwitch()
	{
		MusicShapeEditor.main(new String[0]);
		// The test takes the last entry of Frame.getFrames as the frame that main opened.
		Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
		assertTrue(frame.isShowing());
		List<MusicShapeEditor> editors = find(frame, MusicShapeEditor.class);
		assertEquals(2, editors.size());
		List shapes1 = editors.get(0).getMusicShapes();
		assertEquals(2, shapes1.size());
		assertEquals(4, ((MusicShape) shapes1.get(0)).dimension());
		assertEquals(4, ((MusicShape) shapes1.get(1)).dimension());
		assertEquals("duration", ((MusicShape) shapes1.get(0)).getDimensionName(0));
		assertEquals(7, editors.get(1).getMusicShape().dimension());
		// The arm buttons on the second editor's user panel take turns: pressing the enabled one
		// disables it and enables the other.
		List<Button> arms = find((Container) editors.get(1).getUserPanel(), Button.class);
		assertEquals(2, arms.size());
		assertTrue(arms.get(0).isEnabled());
		assertFalse(arms.get(1).isEnabled());
		arms.get(0).dispatchEvent(new ActionEvent(arms.get(0), ActionEvent.ACTION_PERFORMED, ""));
		assertFalse(arms.get(0).isEnabled());
		assertTrue(arms.get(1).isEnabled());
		arms.get(1).dispatchEvent(new ActionEvent(arms.get(1), ActionEvent.ACTION_PERFORMED, ""));
		assertTrue(arms.get(0).isEnabled());
		assertFalse(arms.get(1).isEnabled());
	}

	@Test
	public void pressAndDragDrawTheValueUnderTheMouse()
	{
		// x 10 is over element 0, and y 150 reads 50, which a label shows.
		mouse(MouseEvent.MOUSE_MOVED, 0, 10, 150);
		assertTrue(hasLabel("50.0"));
		// Pressing at y 100 sets element 1 to 100 - 100 / 3 = 66.67.
		mouse(MouseEvent.MOUSE_PRESSED, 0, 30, 100);
		assertEquals(200 / 3.0, shape.get(1, 0), 1e-9);
		// The state is set without an event, so the editor must read it during the drag. x 80 is
		// element 3, and with this box on 66.67 is stored as 67.
		find(editor, Checkbox.class).get(0).setState(true);
		mouse(MouseEvent.MOUSE_DRAGGED, 0, 80, 100);
		assertEquals(67, shape.get(3, 0), 0);
	}

	@Test
	public void shiftDragSelectsARangeAndFloorAndCeiling()
	{
		// Shift-drag selects without drawing. x 5 to 60 covers elements 0 to 2, y 150 and y 60
		// give floor 50 and ceiling 80, and invert is their midpoint, 65. Element 0 keeps its
		// value 4.
		mouse(MouseEvent.MOUSE_PRESSED, InputEvent.SHIFT_DOWN_MASK, 5, 150);
		mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.SHIFT_DOWN_MASK, 60, 60);
		mouse(MouseEvent.MOUSE_RELEASED, InputEvent.SHIFT_DOWN_MASK, 60, 60);
		assertEquals(0, editor.getRangeStartIndex());
		assertEquals(2, editor.getRangeEndIndex());
		assertEquals(50, editor.getFloor(), 1e-9);
		assertEquals(80, editor.getCeiling(), 1e-9);
		assertEquals(65, editor.getInvert(), 1e-9);
		assertEquals(4, shape.get(0, 0), 0);
		// setRange orders its ends, so (3, 1) becomes 1 to 3.
		editor.setRange(3, 1);
		assertEquals(1, editor.getRangeStartIndex());
		assertEquals(3, editor.getRangeEndIndex());
		editor.setRange(2, 2);
		// reset widens a one-element range back to the whole shape.
		editor.reset();
		assertEquals(0, editor.getRangeStartIndex());
		assertEquals(3, editor.getRangeEndIndex());
	}

	@Test
	public void choicesSwitchDimensionAndShape()
	{
		// Dimension 2 gets limits -5 to 50, so its axis labels differ from the 0 and 100 of
		// dimension 0.
		shape.setLimits(2, -5, 50);
		MusicShape other = new MusicShape(2);
		other.prefab();
		editor.addMusicShape(other);
		// Choice 0 lists the shapes and choice 1 lists the dimensions of the selected shape, three
		// here.
		List<Choice> choices = find(editor, Choice.class);
		choose(choices.get(0), 0);
		assertSame(shape, editor.getMusicShape());
		assertEquals(3, choices.get(1).getItemCount());
		choose(choices.get(1), 2);
		assertEquals(2, editor.getDimension());
		assertTrue(hasLabel("50.0"));
		assertTrue(hasLabel("-5.0"));
		editor.clear();
		assertEquals(0, choices.get(0).getItemCount());
		assertEquals(0, choices.get(1).getItemCount());
	}

	@Test
	public void gridAndPlayedElementAreDrawn()
	{
		// The second checkbox toggles the grid. setState fires no ItemEvent, so one is dispatched.
		Checkbox grid = find(editor, Checkbox.class).get(1);
		assertNotEquals(Color.lightGray.getRGB(), paint().getRGB(10, 15));
		grid.setState(true);
		grid.dispatchEvent(new ItemEvent(grid, ItemEvent.ITEM_STATE_CHANGED, grid, ItemEvent.SELECTED));
		assertEquals(Color.lightGray.getRGB(), paint().getRGB(10, 15));
		canvas.setPlayIndex(1);
		// element 1 (value 1) is drawn at x 25 to 49, y 297
		assertEquals(Color.red.getRGB(), paint().getRGB(30, 297));
		// Element 0 is not the played element and is drawn blue.
		assertEquals(Color.blue.getRGB(), paint().getRGB(5, 287));
	}

	@Test
	public void launchedShapeTellsTheEditorEachElementInOrder() throws Exception
	{
		// The test expects dimension 0 to set how long each element lasts, so 0.01 keeps both
		// passes short.
		for (int i = 0; i < shape.size(); i++)
			shape.set(0.01, i, 0);
		final List<Integer> played = new ArrayList<Integer>();
		shape.addPlayLurker((time, job, index) -> played.add(index));
		// Two repeats play the four elements twice, giving eight lurker calls.
		shape.setRepeats(2);
		shape.launch(0);
		// Polls every 10 ms, for up to 200 rounds (2 seconds), until eight indexes have arrived.
		for (int i = 0; (i < 200) && (played.size() < 8); i++)
			Thread.sleep(10);
		assertEquals(Arrays.asList(0, 1, 2, 3, 0, 1, 2, 3), played);
		// The canvas follows playback as well and ends on the last element, 3.
		assertEquals(3, canvas.playIndex);
	}

	@Test
	public void valueOperatorsWorkOnTheSelectedRange()
	{
		press("Sort");
		assertArrayEquals(new double[] { 1, 2, 3, 4 }, values(), 0);
		press("Retrograde");
		assertArrayEquals(new double[] { 4, 3, 2, 1 }, values(), 0);
		// Across range 1 to 2, two steps up and one down make a net +1, so 3 and 2 become 4 and 3.
		editor.setRange(1, 2);
		press("Transpose +1");
		press("Transpose +1");
		press("Transpose -1");
		assertArrayEquals(new double[] { 4, 4, 3, 1 }, values(), 0);
		// Invert turns 4 and 3 into 96 and 97, that is 100 - v with the limits 0 and 100.
		press("Invert");
		assertArrayEquals(new double[] { 4, 96, 97, 1 }, values(), 0);
		editor.reset();
		// Stretches min 1 and max 97 (span 96) over 0 to 100: 4 becomes 3 * 100 / 96, 96 becomes
		// 95 * 100 / 96, 97 becomes 100 and 1 becomes 0.
		press("Fit to range");
		assertArrayEquals(new double[] { 300 / 96.0, 9500 / 96.0, 100, 0 }, values(), 1e-9);
		// Scramble only reorders, so the sorted values match those before it.
		press("Scramble");
		double[] sorted = values();
		Arrays.sort(sorted);
		assertArrayEquals(new double[] { 0, 300 / 96.0, 9500 / 96.0, 100 }, sorted, 1e-9);
		// x 30 to 60 selects elements 1 and 2, and y 150 to 120 gives floor 50 and ceiling 60.
		// With the whole-number box on, Randomize must give integers within that band.
		mouse(MouseEvent.MOUSE_PRESSED, InputEvent.SHIFT_DOWN_MASK, 30, 150);
		mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.SHIFT_DOWN_MASK, 60, 120);
		find(editor, Checkbox.class).get(0).setState(true);
		press("Randomize");
		for (int i = 1; i <= 2; i++)
			assertTrue(shape.get(i, 0) >= 50 && shape.get(i, 0) <= 60 && shape.get(i, 0) == Math.rint(shape.get(i, 0)));
	}

	@Test
	public void scaleOperatorsUseV1()
	{
		// The first text field is V1. At its starting text, Scale *V1 leaves the values unchanged.
		press("Scale *V1");
		assertArrayEquals(new double[] { 4, 1, 3, 2 }, values(), 0);
		find(editor, TextField.class).get(0).setText("2");
		press("Scale *V1");
		assertArrayEquals(new double[] { 8, 2, 6, 4 }, values(), 0);
		// Dividing twice by 2 quarters 8, 2, 6 and 4.
		press("Scale /V1");
		press("Scale /V1");
		assertArrayEquals(new double[] { 2, 0.5, 1.5, 1 }, values(), 0);
		find(editor, TextField.class).get(0).setText("10");
		// Scales so the values sum to V1: they total 5, so each is doubled to reach 10.
		press("Scale to total");
		assertArrayEquals(new double[] { 4, 1, 3, 2 }, values(), 1e-9);
	}

	@Test
	public void zoomByCtrlDragAndOperators()
	{
		// The test expects a ctrl-drag across the full width to double the zoom.
		mouse(MouseEvent.MOUSE_PRESSED, InputEvent.CTRL_DOWN_MASK, 0, 0);
		mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.CTRL_DOWN_MASK, 100, 0);
		assertEquals(2, canvas.getZoom(), 1e-9);
		editor.setRange(2, 3);
		// Showing two of the four elements also gives zoom 2.
		press("Zoom");
		assertEquals(2, canvas.getZoom(), 1e-9);
		// elements 2 and 3 fill the canvas
		mouse(MouseEvent.MOUSE_PRESSED, 0, 10, 0);
		// x 10 now lands on element 2, and y 0 reads the ceiling, 100.
		assertEquals(100, shape.get(2, 0), 0);
		press("UnZoom");
		mouse(MouseEvent.MOUSE_PRESSED, 0, 10, 0);
		// After UnZoom, x 10 is over element 0 again.
		assertEquals(100, shape.get(0, 0), 0);
		editor.setZoom(0);
		// With zoom set to 0, x 99 still reaches element 3 and y 300 reads the floor, 0.
		mouse(MouseEvent.MOUSE_PRESSED, 0, 99, 300);
		assertEquals(0, shape.get(3, 0), 0);
	}

	@Test
	public void removeCopyAndPaste()
	{
		// Nothing has been copied yet, so the paste inserts nothing.
		press("Paste insert");
		assertEquals(4, shape.size());
		editor.setRange(1, 2);
		press("Copy");
		// Copy kept the values 1 and 3, so changing element 1 afterwards leaves the pasted values
		// unchanged.
		shape.set(9, 1, 0);
		editor.setRange(0, 0);
		// The copy is inserted before the range start, 0, and the range end moves to the last
		// index, 5.
		press("Paste insert");
		assertArrayEquals(new double[] { 1, 3, 4, 9, 3, 2 }, values(), 0);
		assertEquals(5, editor.getRangeEndIndex());
		editor.setRange(3, 5);
		// Replaces elements 3 to 5 (9, 3, 2) with the two copied values, so the shape shrinks by
		// one.
		press("Paste replace");
		assertArrayEquals(new double[] { 1, 3, 4, 1, 3 }, values(), 0);
		editor.setRange(0, 1);
		// Removes elements 0 and 1; the range end follows the shorter shape to 2.
		press("Remove");
		assertArrayEquals(new double[] { 4, 1, 3 }, values(), 0);
		assertEquals(2, editor.getRangeEndIndex());
		editor.reset();
		press("Remove");
		assertEquals(0, shape.size());
	}

	@Test
	public void operatorsAreAddedAndRemoved()
	{
		MusicShapeEditorOperator sort = new SortMusicShapeEditorOperator();
		int buttons = find(editor, Button.class).size();
		// Each added operator brings one button, and removing the operator takes the button away.
		editor.addMusicShapeEditorOperator(sort);
		assertEquals(buttons + 1, find(editor, Button.class).size());
		editor.removeMusicShapeRangeOperator(sort);
		assertEquals(buttons, find(editor, Button.class).size());
	}

	@Test
	public void saveWritesTheShapeAsSource() throws Exception
	{
		File dir = Files.createTempDirectory("save").toFile();
		// The save button has an empty label and opens a FileDialog, which is modal, so its show
		// blocks. The button is therefore pressed on another thread while this one waits for the
		// dialog.
		Thread saving = new Thread(() -> press(""));
		saving.start();
		FileDialog dialog = null;
		// Looks for a showing FileDialog every 10 ms, for up to 5 seconds.
		for (int i = 0; (i < 500) && (dialog == null); i++)
		{
			Thread.sleep(10);
			for (Window window : Window.getWindows())
				if ((window instanceof FileDialog) && window.isShowing())
					dialog = (FileDialog) window;
		}
		dialog.setDirectory(dir.getPath() + File.separator);
		dialog.setFile("shape.java");
		// Hiding the dialog returns from its show with the chosen directory and file. Hiding is
		// repeated until the saving thread ends or about 5 seconds pass.
		for (int i = 0; (i < 50) && saving.isAlive(); i++)
		{
			dialog.setVisible(false);
			saving.join(100);
		}
		// shape.java was chosen, but the test reads Shape.java, so it expects the editor to
		// capitalise the name.
		String source = new String(Files.readAllBytes(new File(dir, "Shape.java").toPath()));
		assertTrue(source.contains("new MusicShape(3)"));
		// Each element must appear as an array literal of its three values.
		for (int i = 0; i < shape.size(); i++)
			assertTrue(source.contains("{ " + shape.get(i, 0) + ", 0.0, 0.0 }"));
	}
}
