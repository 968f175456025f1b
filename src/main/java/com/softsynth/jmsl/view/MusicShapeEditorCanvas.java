/*
 * Maps element indices to x and values to y through a zoom, a first shown index and a vertical
 * scale taken from the shape's limits and data. A press sets the editor's mode. A plain press
 * writes the value under the pointer into the element under it; a shift-drag sets the range and a
 * floor-to-ceiling band; a ctrl-drag changes the zoom. The range, floor, ceiling and invert value
 * are kept here and read through getters. Setting the shape or the dimension resets them to the
 * whole shape and the full scale.
 */
package com.softsynth.jmsl.view;

import com.softsynth.jmsl.MusicShape;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Draws one dimension of a MusicShape and edits it with the mouse: press or
 * drag to draw, shift-drag to select a range, ctrl-drag to zoom.
 */
public class MusicShapeEditorCanvas extends Canvas implements MouseListener, MouseMotionListener
{
	private MusicShapeEditor editor;
	private MusicShape shape;
	private int dimension;
	private boolean showGrid;
	private double zoom = 1;
	/**
	 * The requested left-most index; first() clamps it before use.
	 */
	private int firstShown;
	private double scaleMin = 0, scaleMax = 1;
	/**
	 * startIndex may exceed endIndex after a leftward drag; paint and setZoom take the min and
	 * max.
	 */
	private int startIndex, endIndex = -1;
	/** true while a selected range is shown */
	boolean rangeSelected;
	private double floor, ceiling, invertValue;
	/**
	 * -1 means no element is marked as playing.
	 */
	int playIndex = -1;
	private int pressX, pressY;

	public MusicShapeEditorCanvas(MusicShapeEditor editor, int width, int height)
	{
		this.editor = editor;
		setPreferredSize(new Dimension(width, height));
		setSize(width, height);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public Component getComponent()
	{
		return this;
	}

	public void setShape(MusicShape shape)
	{
		this.shape = shape;
		rescale();
		editor.updateMinMaxLabels();
	}

	public MusicShape getShape()
	{
		return shape;
	}

	public void setDimension(int dimension)
	{
		this.dimension = dimension;
		rescale();
	}

	public int getDimension()
	{
		return dimension;
	}

	/** scale to the dimension's limits, widened to the shape's min and max */
	private void rescale()
	{
		// Limits widened to the data: pitch limits 0 to 127 with a stored 130 give a scale of 0 to
		// 130.
		if (shape != null)
		{
			shape.calcStats();
			scaleMin = Math.min(shape.getLowLimit(dimension), shape.getMin(dimension));
			scaleMax = Math.max(shape.getHighLimit(dimension), shape.getMax(dimension));
		}
		clearRange();
	}

	public double getScaleMin()
	{
		return scaleMin;
	}

	public double getScaleMax()
	{
		return scaleMax;
	}

	public void setShowGrid(boolean showGrid)
	{
		this.showGrid = showGrid;
		repaint();
	}

	/** 1 fits the whole shape, z shows size / z elements from the start of the range */
	public void setZoom(double zoom)
	{
		this.zoom = zoom;
		// The range start after a backward drag is the smaller index.
		firstShown = Math.min(startIndex, endIndex);
		repaint();
	}

	public double getZoom()
	{
		return zoom;
	}

	/** select the whole shape */
	public void clearRange()
	{
		rangeSelected = false;
		startIndex = 0;
		endIndex = (shape == null) ? -1 : shape.size() - 1;
		resetFloorAndCeiling();
	}

	/** reset floor, ceiling and invert value to the scale */
	void resetFloorAndCeiling()
	{
		floor = scaleMin;
		ceiling = scaleMax;
		invertValue = (floor + ceiling) / 2;
		repaint();
	}

	/** mark the element being played */
	void setPlayIndex(int index)
	{
		playIndex = index;
		repaint();
	}

	public void setStartIndex(int index)
	{
		startIndex = index;
		repaint();
	}

	public void setEndIndex(int index)
	{
		endIndex = index;
		repaint();
	}

	public int getRangeStartIndex()
	{
		return startIndex;
	}

	public int getRangeEndIndex()
	{
		return endIndex;
	}

	public double getFloor()
	{
		return floor;
	}

	public double getCeiling()
	{
		return ceiling;
	}

	public double getInvertValue()
	{
		return invertValue;
	}

	private int shown()
	{
		int size = (shape == null) ? 0 : shape.size();
		// For example, 16 elements at zoom 4 shows 4, and at zoom 3 shows ceil(5.33) = 6. A zoom
		// of 0 or less shows everything. The result is at least 1, so the divisions below never
		// divide by zero.
		return Math.max(1, (zoom > 0) ? (int) Math.ceil(size / zoom) : size);
	}

	private int first()
	{
		// Keeps the last screen full: with 16 elements and 4 shown, a firstShown of 14 becomes 12.
		return Math.max(0, Math.min(firstShown, shape.size() - shown()));
	}

	private int xOf(int index)
	{
		// Width 400, 4 shown and first 12 put index 13 at x = 100.
		return (index - first()) * getWidth() / shown();
	}

	private int indexAt(int x)
	{
		// The inverse of xOf: x = 150 gives 12 + 150 * 4 / 400 = 13, clamped to a valid index.
		int index = first() + x * shown() / Math.max(1, getWidth());
		return Math.max(0, Math.min(shape.size() - 1, index));
	}

	private int yOf(double value)
	{
		// Height 200 and scale 0 to 130 put value 65 at y = 100; y grows downward, so larger
		// values sit higher.
		return getHeight() - (int) ((value - scaleMin) * getHeight() / (scaleMax - scaleMin));
	}

	private double valueAt(int y)
	{
		// Exact inverse of yOf, without the rounding; y = 100 gives 65 back on that scale.
		return scaleMin + (getHeight() - y) * (scaleMax - scaleMin) / getHeight();
	}

	public void paint(Graphics g)
	{
		int width = getWidth(), height = getHeight();
		if (showGrid)
		{
			g.setColor(Color.lightGray);
			for (int i = 1; i < 10; i++)
			{
				g.drawLine(0, i * height / 10, width, i * height / 10);
				g.drawLine(i * width / 10, 0, i * width / 10, height);
			}
		}
		if (shape == null)
			return;
		if (rangeSelected)
		{
			int low = Math.min(startIndex, endIndex), high = Math.max(startIndex, endIndex);
			g.setColor(Color.orange);
			// yOf(ceiling) is above yOf(floor), so the band runs from the ceiling down to the
			// floor, across columns low through high.
			g.fillRect(xOf(low), yOf(ceiling), xOf(high + 1) - xOf(low), yOf(floor) - yOf(ceiling));
		}
		// Width 400 with 4 shown gives 99-pixel bars and a one-pixel gap.
		int cell = Math.max(1, width / shown() - 1);
		for (int i = first(); i < Math.min(shape.size(), first() + shown()); i++)
		{
			g.setColor((i == playIndex) ? Color.red : Color.blue);
			g.fillRect(xOf(i), yOf(shape.get(i, dimension)) - 2, cell, 4);
		}
	}

	private void draw(MouseEvent e)
	{
		// The index is clamped to the shape but the value is not, so a drag past the canvas edge
		// stores a value outside the scale.
		int index = indexAt(e.getX());
		double value = valueAt(e.getY());
		if (editor.getLockedToInt())
			value = Math.round(value);
		shape.set(value, index, dimension);
		editor.elementEditedOrYChanged(index, value);
		repaint();
	}

	private void select(MouseEvent e)
	{
		endIndex = indexAt(e.getX());
		// The band spans from the press height to the current height. With height 200 and scale 0
		// to 1, a press at y 150 and a drag to y 50 give floor 0.25, ceiling 0.75 and invert value
		// 0.5.
		floor = Math.min(valueAt(pressY), valueAt(e.getY()));
		ceiling = Math.max(valueAt(pressY), valueAt(e.getY()));
		invertValue = (floor + ceiling) / 2;
		repaint();
	}

	public void mousePressed(MouseEvent e)
	{
		// On an empty shape indexAt would return 0, which get cannot read, so all presses are
		// ignored.
		if ((shape == null) || (shape.size() == 0))
			return;
		pressX = e.getX();
		pressY = e.getY();
		if (e.isShiftDown())
		{
			editor.setEditMode(MusicShapeEditor.RANGE_SELECT);
			rangeSelected = true;
			startIndex = indexAt(pressX);
			select(e);
		} else if (e.isControlDown())
			editor.setEditMode(MusicShapeEditor.ZOOMING);
		else
		{
			editor.setEditMode(MusicShapeEditor.DRAW_EDIT);
			draw(e);
		}
	}

	public void mouseDragged(MouseEvent e)
	{
		if ((shape == null) || (shape.size() == 0))
			return;
		switch (editor.getEditMode())
		{
		case MusicShapeEditor.RANGE_SELECT:
			select(e);
			break;
		case MusicShapeEditor.ZOOMING:
			// The zoom changes by 1 for every 100 pixels dragged, so a 50-pixel drag to the right
			// adds 0.5. pressX is reset, so each event adds only its new movement.
			editor.zoomBy((e.getX() - pressX) / 100.0);
			pressX = e.getX();
			break;
		default:
			draw(e);
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		editor.setEditMode(MusicShapeEditor.DRAW_EDIT);
	}

	public void mouseMoved(MouseEvent e)
	{
		// Index -1 reports a pointer height without an edit.
		editor.elementEditedOrYChanged(-1, valueAt(e.getY()));
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}
}
