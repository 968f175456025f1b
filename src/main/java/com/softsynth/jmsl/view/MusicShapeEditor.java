package com.softsynth.jmsl.view;

import com.didkovsky.portview.PVButton;
import com.didkovsky.portview.PVCheckbox;
import com.didkovsky.portview.PVChoice;
import com.didkovsky.portview.PVFrame;
import com.didkovsky.portview.PVLabel;
import com.didkovsky.portview.PVPanel;
import com.didkovsky.portview.PVTextField;
import com.didkovsky.portview.awt.ViewFactoryAWT;
import com.didkovsky.portview.swing.ViewFactorySwing;
import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicJob;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.PlayLurker;
import com.softsynth.jmsl.util.CopyMusicShapeEditorOperator;
import com.softsynth.jmsl.util.FilenameTool;
import com.softsynth.jmsl.util.FitToRangeMusicShapeEditorOperator;
import com.softsynth.jmsl.util.InvertMusicShapeEditorOperator;
import com.softsynth.jmsl.util.MusicShapeEditorOperator;
import com.softsynth.jmsl.util.PasteMusicShapeEditorOperator;
import com.softsynth.jmsl.util.RandomizeMusicShapeEditorOperator;
import com.softsynth.jmsl.util.RemoveMusicShapeEditorOperator;
import com.softsynth.jmsl.util.RetrogradeMusicShapeEditorOperator;
import com.softsynth.jmsl.util.ScaleMusicShapeEditorOperator;
import com.softsynth.jmsl.util.ScaleToTotalMusicShapeEditorOperator;
import com.softsynth.jmsl.util.ScrambleMusicShapeEditorOperator;
import com.softsynth.jmsl.util.SortMusicShapeEditorOperator;
import com.softsynth.jmsl.util.TransposeMusicShapeEditorOperator;
import com.softsynth.jmsl.util.UnZoomMusicShapeEditorOperator;
import com.softsynth.jmsl.util.ZoomMusicShapeEditorOperator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A view which uses a MusicShapeEditorCanvas to edit MusicShape(s).
 *
 * @see com.softsynth.jmsl.MusicShape
 * @see com.softsynth.jmsl.util.MusicShapeEditorOperator
 */
public class MusicShapeEditor extends PVPanelAdapter implements ItemListener, ActionListener, PlayLurker
{
	private MusicShapeEditorCanvas canvas;
	private Vector shapes = new Vector();
	private PVChoice dimensionChoice, shapeChoice;
	private PVLabel nameLabel;
	public final static int SAFE = 0;
	public final static int DRAW_EDIT = 2;
	public final static int RANGE_SELECT = 3;
	public final static int ZOOMING = 4;
	private int editMode = DRAW_EDIT;
	private PVLabel minLabel, maxLabel, valueLabel;
	private int dimension = 0;
	private PVCheckbox lockedToIntBox;
	private PVCheckbox gridBox;
	private PVButton saveButton;
	private Hashtable operatorButtons = new Hashtable();
	private PVPanel operatorPanel;
	private static String fontName = xorString(xorChars(""));
	private static int fontSize = 12;

	private Font font = new Font(fontName, Font.PLAIN, fontSize);
	private String name;
	private int width, height;
	private Color background;
	private String lastDirectory;
	private PVPanel userPanel;
	private PVTextField valueField1, valueField2, valueField3;

	private static Vector buffer = new Vector();

	/**
	 * Copy this shape to the internal buffer
	 * 
	 * @param shape
	 *            MusicShape to copy
	 */
	public static void toBuffer(MusicShape shape)
	{
		MusicShape newShape = (MusicShape) shape.clone();
		buffer.addElement(newShape);
	}

	/**
	 * Get a MusicShape from the internal buffer.
	 * 
	 * @param buffNum
	 *            number of buffer to use
	 * @return MusicShape for requested buffer
	 */
	public static MusicShape fromBuffer(int buffNum)
	{
		return (MusicShape) buffer.elementAt(buffNum);
	}

	/**
	 * Copy this shape to the internal buffer
	 * 
	 * @param shape
	 *            MusicShape to copy
	 * @param buffNum
	 *            number of buffer to use
	 */
	public static void toBuffer(MusicShape shape, int buffNum)
	{
		MusicShape newShape = (MusicShape) shape.clone();
		buffer.setElementAt(newShape, buffNum);
	}

	/**
	 * Set size of buffer to zero
	 */
	public static void clearBuffer()
	{
		buffer.removeAllElements();
	}

	/**
	 * Current number of elements in the buffer
	 * 
	 * @return current size of the buffer
	 */
	public static int bufferSize()
	{
		return buffer.size();
	}

	// ______________________________________
	/**
	 * Construct a new MusicShapeEditor
	 * 
	 * @param name
	 *            of the view
	 * @param width
	 *            width in pixels of the view
	 * @param height
	 *            height in pixels of the view
	 * @param background
	 *            background color of the view
	 * @param font
	 *            font to use for text in the view
	 * @param zoom
	 *            zoom to use when starting
	 * @param lockedToInt
	 *            whether the view is initially locked to integer values or not
	 * @param showGrid
	 *            whether to show a grid initially or not
	 * @see #MusicShapeEditor()
	 */
	public MusicShapeEditor(String name, int width, int height, Color background, Font font, double zoom, boolean lockedToInt, boolean showGrid)
	{
		this.name = name;
		this.width = width;
		this.height = height;
		this.background = background;
		this.font = font;
		init(zoom, lockedToInt, showGrid);
	}

	/** initialize the view */
	private void init(double zoom, boolean lockedToInt, boolean showGrid)
	{
		// prepare
		setBackground(background);
		canvas = new MusicShapeEditorCanvas(this, width, height);
		canvas.setShowGrid(showGrid);
		canvas.setZoom(zoom);
		nameLabel = new PVLabelAdapter(name, Label.CENTER);
		nameLabel.setFont(font);
		setLayout(new BorderLayout());

		// top panel
		PVPanel topPanel = new PVPanelAdapter();
		topPanel.setLayout(new GridLayout(0, 1));
		PVPanel titlePanel = new PVPanelAdapter();
		titlePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		titlePanel.add(nameLabel.getComponent());

		// checkboxes and value label
		PVPanel sePanel = new PVPanelAdapter();
		sePanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		lockedToIntBox = JMSL.getViewFactory().createCheckbox(strings[5], lockedToInt);
		sePanel.add(lockedToIntBox.getComponent());
		lockedToIntBox.setFont(font);
		gridBox = JMSL.getViewFactory().createCheckbox(strings[3], showGrid);
		sePanel.add(gridBox.getComponent());
		gridBox.setFont(font);
		gridBox.addItemListener(this);
		valueLabel = new PVLabelAdapter(strings[12]);
		sePanel.add(valueLabel.getComponent());
		valueLabel.setFont(font);
		topPanel.add(titlePanel.getComponent());
		topPanel.add(sePanel.getComponent());
		add(strings[17], topPanel.getComponent());

		// canvas
		PVPanel cPanel = new PVPanelAdapter();
		cPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		cPanel.add(canvas.getComponent());
		add(cPanel.getComponent());

		// side panel
		PVPanel sidePanel = new PVPanelAdapter();
		sidePanel.setLayout(new BorderLayout());
		maxLabel = new PVLabelAdapter(strings[8]);
		sidePanel.add(strings[17], maxLabel.getComponent());
		minLabel = new PVLabelAdapter(strings[11]);
		sidePanel.add(strings[14], minLabel.getComponent());
		maxLabel.setFont(font);
		minLabel.setFont(font);
		add(strings[16], sidePanel.getComponent());

		// the dimension and shape chooser
		PVPanel bPanel = new PVPanelAdapter();
		shapeChoice = JMSL.getViewFactory().createChoice();
		dimensionChoice = JMSL.getViewFactory().createChoice();
		shapeChoice.setFont(font);
		dimensionChoice.setFont(font);
		bPanel.add(shapeChoice.getComponent());
		bPanel.add(dimensionChoice.getComponent());

		// the operator buttons
		operatorPanel = new PVPanelAdapter();
		operatorPanel.setLayout(new GridLayout(0, 6));

		// create operators

		addMusicShapeEditorOperator(new ScrambleMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new RetrogradeMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new TransposeMusicShapeEditorOperator(1));
		addMusicShapeEditorOperator(new TransposeMusicShapeEditorOperator(-1));
		addMusicShapeEditorOperator(new ScaleMusicShapeEditorOperator(false));
		addMusicShapeEditorOperator(new ScaleMusicShapeEditorOperator(true));
		addMusicShapeEditorOperator(new RandomizeMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new SortMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new InvertMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new FitToRangeMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new ZoomMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new UnZoomMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new RemoveMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new ScaleToTotalMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new CopyMusicShapeEditorOperator());
		addMusicShapeEditorOperator(new PasteMusicShapeEditorOperator(false));
		addMusicShapeEditorOperator(new PasteMusicShapeEditorOperator(true));

		// add the value fields
		PVPanel valuePanel = new PVPanelAdapter();
		valuePanel.setLayout(new FlowLayout());
		valuePanel.add(new PVLabelAdapter(strings[15]).getComponent());
		valueField1 = JMSL.getViewFactory().createTextField(strings[10]);
		valuePanel.add(valueField1.getComponent());
		valuePanel.add(new PVLabelAdapter(strings[4]).getComponent());
		valueField2 = JMSL.getViewFactory().createTextField(strings[10]);
		valuePanel.add(valueField2.getComponent());
		valuePanel.add(new PVLabelAdapter(strings[9]).getComponent());
		valueField3 = JMSL.getViewFactory().createTextField(strings[7]);
		valuePanel.add(valueField3.getComponent());
		bPanel.add(valuePanel.getComponent());

		saveButton = JMSL.getViewFactory().createButton(strings[6]);
		bPanel.add(saveButton.getComponent());
		saveButton.setFont(font);
		saveButton.addActionListener(this);
		if (JMSL.getIsApplet())
		{
			saveButton.setEnabled(false);
		}

		PVPanel leftPanel = new PVPanelAdapter();
		leftPanel.setLayout(new BorderLayout());
		leftPanel.add(strings[17], bPanel.getComponent());

		leftPanel.add(strings[13], operatorPanel.getComponent());
		userPanel = new PVPanelAdapter();
		leftPanel.add(strings[14], userPanel.getComponent());
		add(strings[14], leftPanel.getComponent());
		shapeChoice.addItemListener(this);
		dimensionChoice.addItemListener(this);
		buildUserPanel();
	} // init

	/**
	 * Construct a MusicShapeEditor with a given name, width in pixels, height in
	 * pixels and background color.
	 * 
	 * @param name
	 *            of the view
	 * @param width
	 *            width in pixels of the view
	 * @param height
	 *            height in pixels of the view
	 * @param background
	 *            background color of the view
	 */
	public MusicShapeEditor(String name, int width, int height, Color background)
	{
		this(name, width, height, background, new Font(fontName, Font.PLAIN, fontSize), 1, false, false); // will
																											// be
																											// auto-converted
	}

	/**
	 * Construct a MusicShapeEditor with a given name, width in pixels and
	 * height in pixels and yellow as the background color.
	 * 
	 * @param name
	 *            of the view
	 * @param width
	 *            width in pixels of the view
	 * @param height
	 *            height in pixels of the view
	 */
	public MusicShapeEditor(String name, int width, int height)
	{
		this(name, width, height, Color.yellow);
	}

	/**
	 * Construct a MusicShapeEditor with a given name. Otherwise defaults are
	 * used.
	 * 
	 * @param name
	 *            of the view
	 */
	public MusicShapeEditor(String name)
	{
		this(name, 600, 200);
	}

	/**
	 * Construct a MusicShapeEditor with a default name.
	 * 
	 */
	public MusicShapeEditor()
	{
		this(strings[2]);
	}

	/**
	 * Find the closest parent which is a Window and pack it. This can be used
	 * to dynamically rebuild a user panel.
	 */
	public void repackParent()
	{
		Component parent = getParent();
		while (parent != null)
		{
			System.out.println(strings[1] + parent);
			if (parent instanceof Window)
			{
				((Window) parent).pack();
				break;
			}
			parent = parent.getParent();
		}
	}

	/** PlayLurker implementation */
	public void notifyPlayLurker(double note, MusicJob job, int index)
	{
		if (canvas.getShape() == job)
		{
			canvas.setPlayIndex(index);
			elementEditedOrYChanged(index, ((MusicShape) job).get(index, dimension));
		}
	}

	public int getEditMode()
	{
		return editMode;
	}

	/**
	 * Add an operator which will be available in the MusicShapeEditor view
	 * 
	 * @param mobs
	 *            MusicShapeEditorOperator to add to the list of operators
	 */
	public void addMusicShapeEditorOperator(MusicShapeEditorOperator mobs)
	{
		PVButton button = JMSL.getViewFactory().createButton(mobs.getName());
		button.setFont(font);
		operatorButtons.put(button, mobs);
		operatorPanel.add(button.getComponent());
		button.addActionListener(this);
	}

	/**
	 * Remove (stop using) an operator which will be available in the
	 * MusicShapeEditor view
	 * 
	 * @param mobs
	 *            MusicShapeEditorOperator to remove from the list of operators
	 */
	public void removeMusicShapeRangeOperator(MusicShapeEditorOperator mobs)
	{
		// buttons are the keys, so look up the button that runs this operator
		Enumeration buttons = operatorButtons.keys();
		while (buttons.hasMoreElements())
		{
			PVButton button = (PVButton) buttons.nextElement();
			if (operatorButtons.get(button) == mobs)
			{
				operatorPanel.remove(button.getComponent());
				operatorButtons.remove(button);
				break;
			}
		}
	}

	/** add a new shape to the list and call calcStats */
	public void addMusicShape(MusicShape shape)
	{
		shape.addPlayLurker(this);
		shapes.addElement(shape);
		canvas.setShape((MusicShape) shapes.elementAt(shapes.size() - 1));
		shape.calcStats();
		updateDimensionChoice();
		updateShapeChoice();
		if ((canvas.getShape() != null) && (canvas.getShape().size() > 0) && (shapes.size() == 1))
		{
			elementEditedOrYChanged(0, canvas.getShape().get(0, 0));
		}
	}

	/**
	 * Get the Vector containing shapes. This is probably not what you want.
	 * Most like you want getMusicShape().
	 */
	public Vector getMusicShapes()
	{
		return shapes;
	}

	/** return the shape */
	public MusicShape getMusicShape()
	{
		return canvas.getShape();
	}

	/**
	 * change the bottom label to reflect the y value of the element under the
	 * mouse
	 */
	public void elementEditedOrYChanged(int index, double v)
	{
		String text = strings[21] + formatValue(v, 3);
		if (index != -1)
		{
			text = strings[22] + index + strings[23] + text;
		}
		valueLabel.setText(text);
	}

	/** remove all the shapes and reset */
	public void clear()
	{
		Enumeration e = shapes.elements();
		while (e.hasMoreElements())
			((MusicShape) e.nextElement()).removePlayLurker(this);
		shapes.removeAllElements();
		shapeChoice.removeAllChoiceItems();
		dimensionChoice.removeAllChoiceItems();
		canvas.setShape(null);
	}

	/** for convenience */
	public void repaint()
	{
		canvas.repaint();
	}

	/** update it */
	void updateShapeChoice()
	{
		shapeChoice.removeAllChoiceItems();
		Enumeration e = shapes.elements();
		while (e.hasMoreElements())
		{
			shapeChoice.addChoiceItem(((MusicShape) e.nextElement()).getName());
		}
		shapeChoice.selectChoiceItem(shapes.size() - 1);
	}

	/** update it */
	void updateDimensionChoice()
	{
		dimensionChoice.removeAllChoiceItems();
		for (int i = 0; i < canvas.getShape().dimension(); i++)
		{
			String name = canvas.getShape().getDimensionName(i);
			String text = i + strings[0] + name + "";
			dimensionChoice.addChoiceItem(text);
		}
	}

	/** returns a String with digits total length after decimal */
	private String formatValue(double v, int digits)
	{
		int decimalPlaceOffset = (int) Math.pow(10, digits);
		String text = ((((double) (int) (v * decimalPlaceOffset)) / decimalPlaceOffset) + "");
		int digRightOfDecimal = text.length() - text.indexOf("") - 1;
		for (int i = 0; i < (digits - digRightOfDecimal); i++)
		{
			text += "";
		}
		return text;
	}

	/** Draw labels for the min and max */
	public void updateMinMaxLabels()
	{
		double min = canvas.getScaleMin();
		double max = canvas.getScaleMax();
		maxLabel.setText(formatValue(max, 3));
		minLabel.setText(formatValue(min, 3));
	}

	/** select the dimension */
	void selectDimension(int dimension)
	{
		this.dimension = dimension;
		canvas.setDimension(dimension);
		updateMinMaxLabels();
		if (canvas.getShape().size() > 0)
			elementEditedOrYChanged(0, canvas.getShape().get(0, dimension));
		canvas.resetFloorAndCeiling();
	}

	/** select the shape */
	void selectShape(String name)
	{
		int index = shapeChoice.getSelectedIndex();
		if (index < 0)
			return;
		MusicShape shape = (MusicShape) shapes.elementAt(index);
		if (dimension > (shape.dimension() - 1))
			dimension = shape.dimension() - 1;
		canvas.setShape(shape);
		canvas.clearRange();
		updateDimensionChoice();
		if (shape.size() > 0)
			elementEditedOrYChanged(0, shape.get(0, dimension));
		selectDimension(dimension);
		dimensionChoice.selectChoiceItem(dimension);
	}

	/**
	 * refresh the view recalcing stats, changing dimension if necassary, etc
	 */
	public void refresh()
	{
		canvas.setShape(canvas.getShape());
		updateDimensionChoice();
		if (canvas.getShape().size() > 0)
			elementEditedOrYChanged(0, canvas.getShape().get(0, dimension));
		selectDimension(dimension);
		dimensionChoice.selectChoiceItem(dimension);
	}

	/** ItemListener interface */
	public void itemStateChanged(ItemEvent e)
	{
		Object source = e.getSource();
		String text = (String) dimensionChoice.getSelectedChoiceItem();
		if ((source == dimensionChoice) && (text != null))
		{
			selectDimension(dimensionChoice.getSelectedIndex());
		}
		if ((source == shapeChoice) && (text != null))
		{
			selectShape(text);
		}
		if (source == gridBox)
		{
			canvas.setShowGrid(gridBox.getState());
		}
	} // itemStateChanged

	synchronized void zoomBy(double amount)
	{
		double newZoom = canvas.getZoom() + amount;
		newZoom = Math.max(0, newZoom);
		setZoom(newZoom);
		repaint();
	}

	public void setZoom(double zoom)
	{
		canvas.setZoom(zoom);
		repaint();
	}

	/** actionlistener support */
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		if (source == saveButton)
			saveShape();

		// look for operator buttons
		Enumeration operators = operatorButtons.keys();
		while (operators.hasMoreElements())
		{
			PVButton btn = (PVButton) operators.nextElement();
			if (source == btn)
			{
				runOperator(btn);
				break;
			}
		}
	}

	/** run a MusicShapeEditorOperator */
	private void runOperator(PVButton btn)
	{
		MusicShapeEditorOperator mobs = (MusicShapeEditorOperator) operatorButtons.get(btn);
		if (canvas.getShape() != null)
		{
			mobs.operate(this, canvas.getShape());
			canvas.repaint();
		}
	}

	/** write out the source code */
	private void saveShape()
	{
		System.out.println(strings[19]);
		Frame owner = new Frame();
		FileDialog chooseFile = new FileDialog(owner, strings[18], FileDialog.SAVE);
		chooseFile.setDirectory(lastDirectory);
		chooseFile.setVisible(true);
		owner.dispose();
		String directory = chooseFile.getDirectory();
		String filename = chooseFile.getFile();
		if (directory != null && filename != null)
		{
			lastDirectory = directory;
			filename = filename.substring(0, 1).toUpperCase() + filename.substring(1, filename.length());
			filename = directory + filename;
			filename = FilenameTool.appendIfNeeded(filename, strings[20]);
			MusicShape shape = canvas.getShape();
			try
			{
				PrintWriter pw = new PrintWriter(new FileWriter(filename));
				shape.dumpSource(pw);
				pw.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public boolean getLockedToInt()
	{
		return lockedToIntBox.getState();
	}

	public Font getFont()
	{
		return font;
	}

	public void setFont(Font f)
	{
		font = f;
	}

	public PVPanel getUserPanel()
	{
		return userPanel;
	}

	public void buildUserPanel()
	{
	}

	public int getRangeStartIndex()
	{
		return Math.min(canvas.getRangeStartIndex(), canvas.getRangeEndIndex());
	}

	public int getRangeEndIndex()
	{
		return Math.max(canvas.getRangeStartIndex(), canvas.getRangeEndIndex());
	}

	public int getDimension()
	{
		return canvas.getDimension();
	}

	public double getFloor()
	{
		return canvas.getFloor();
	}

	public double getCeiling()
	{
		return canvas.getCeiling();
	}

	public double getInvert()
	{
		return canvas.getInvertValue();
	}

	public double getV1()
	{
		return new Double(valueField1.getText()).doubleValue();
	}

	public double getV2()
	{
		return new Double(valueField2.getText()).doubleValue();
	}

	public double getV3()
	{
		return new Double(valueField3.getText()).doubleValue();
	}

	/** reset to whole range of shape */
	public void reset()
	{
		canvas.rangeSelected = true;
		canvas.setStartIndex(0);
		canvas.setEndIndex(canvas.getShape().size() - 1);
	}

	/**
	 * Set the start and end index of the canvas which have been selected for an
	 * operation
	 * 
	 * @param startIndex:
	 *            start
	 * @param endIndex:
	 *            end
	 */
	public void setRange(int startIndex, int endIndex)
	{
		canvas.rangeSelected = true;
		canvas.setStartIndex(startIndex);
		canvas.setEndIndex(endIndex);
	}

	protected void setEditMode(int mode)
	{
		editMode = mode;
	}

	public static void main(String[] args)
	{
		if (false)
			JMSL.setViewFactory(new ViewFactorySwing());
		else
			JMSL.setViewFactory(new ViewFactoryAWT());

		PVFrame frame = new PVFrameAdapter(strings[28]);
		frame.setFrameLayout(new GridLayout(0, 1, 10, 10));
		frame.setBackground(Color.black);
		MusicShapeEditor editor1 = new MusicShapeEditor(strings[27], 800, 200);
		MusicShapeEditor editor2 = new MusicShapeEditor(strings[31], 600, 200, Color.cyan, new Font(strings[24],
				Font.ITALIC, 16), 1, false, true);

		PVButton useArm1Button = JMSL.getViewFactory().createButton(strings[32]);
		PVButton useArm2Button = JMSL.getViewFactory().createButton(strings[25]);
		useArm2Button.setEnabled(false);
		useArm1Button.addActionListener(new UseArm1Listener(editor2, useArm1Button, useArm2Button));
		useArm2Button.addActionListener(new UseArm2Listener(editor2, useArm1Button, useArm2Button));
		PVPanel upanel = editor2.getUserPanel();
		upanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		upanel.add(new PVLabelAdapter(strings[26]).getComponent());
		upanel.add(useArm1Button.getComponent());
		upanel.add(useArm2Button.getComponent());

		MusicShape s1 = new MusicShape(4);
		s1.useStandardDimensionNameSpace();
		MusicShape s2 = new MusicShape(4);
		MusicShape s3 = new MusicShape(7);
		s3.setDimName(4, strings[33]);
		s3.setDimName(5, strings[30]);
		s3.setDimName(6, strings[29]);
		s3.setLimits(4, 0, 3.0);
		s3.setLimits(5, 0, 1);
		s3.setLimits(6, -1, 1);
		s3.setDefault(4, 1.0);
		s3.setDefault(5, 0.6);
		s3.setDefault(6, 0.155);
		s1.prefab();
		s2.prefab();
		s3.prefab();
		s1.setRepeats(Integer.MAX_VALUE);
		s2.setRepeats(Integer.MAX_VALUE);
		s3.setRepeats(Integer.MAX_VALUE);
		double x = s3.getDefault(1);
		for (int i = 0; i < s3.size(); i++)
		{
			s3.set(x, i, 1);
		}

		editor1.addMusicShape(s1);
		editor1.addMusicShape(s2);
		editor2.addMusicShape(s3);
		frame.add(editor1.getComponent());
		frame.add(editor2.getComponent());
		frame.pack();
		frame.setVisible(true);
		frame.addWindowListener(new ExitOnClose());
	}

	public void showMessage(String message)
	{
		System.out.println(message); // TODO this doesn't actually show a
										// message :)
	}

	private static char[] xorChars(String string)
	{
		char[] chars = string.toCharArray();
		// single-character strings get an extra mask on their only char
		if (chars.length == 1)
		{
			chars[0] ^= 2;
		}
		return chars;
	}

	private static String xorString(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int xori = 0;
			switch (i % 5)
			{
			case 0:
				xori = 's';
				break;
			case 1:
				xori = 'Q';
				break;
			case 2:
				xori = 'i';
				break;
			case 3:
				xori = 'P';
				break;
			default:
				xori = 2;
			}
			chars[i] ^= xori;
		}
		return new String(chars).intern();
	}

	private static String[] strings = { xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")), xorString(xorChars("")) };

}
