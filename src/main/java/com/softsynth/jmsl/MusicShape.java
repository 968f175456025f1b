/*
 * Stores elements as double arrays of one fixed length. Each dimension has a name, limits and a
 * default, but nothing here checks an element's length or clamps a value to those limits.
 * calcStats fills the min and max arrays, which read zero until it first runs. play walks the
 * elements in order and tells every PlayLurker which index starts and at what time. It then sleeps
 * for the element's dimension 0 value and returns the total time, so MusicJob.launch can chain
 * repeats.
 */
package com.softsynth.jmsl;

import java.io.PrintWriter;
import java.util.Vector;

/** An ordered list of elements, each of dimension() doubles, played one after another. */
public class MusicShape extends MusicJob implements Cloneable
{
	private int dimension;
	private Vector elements = new Vector();
	private Vector lurkers = new Vector();
	private String[] dimNames;
	/**
	 * mins and maxs hold only what the last calcStats call found and are not updated by add,
	 * insert, remove or set.
	 */
	private double[] lowLimits, highLimits, defaults, mins, maxs;

	public MusicShape(int dimension)
	{
		this.dimension = dimension;
		dimNames = new String[dimension];
		lowLimits = new double[dimension];
		highLimits = new double[dimension];
		defaults = new double[dimension];
		mins = new double[dimension];
		maxs = new double[dimension];
		for (int i = 0; i < dimension; i++)
		{
			dimNames[i] = "dim" + i;
			setLimits(i, 0, 1);
			setDefault(i, 0.5);
		}
	}

	/** A copy whose elements are its own. */
	public Object clone()
	{
		try
		{
			// super.clone shares every array and vector with this shape, so each one is replaced
			// below.
			MusicShape shape = (MusicShape) super.clone();
			shape.elements = new Vector();
			for (int i = 0; i < size(); i++)
				shape.add(get(i).clone());
			shape.lurkers = (Vector) lurkers.clone();
			shape.dimNames = dimNames.clone();
			shape.lowLimits = lowLimits.clone();
			shape.highLimits = highLimits.clone();
			shape.defaults = defaults.clone();
			shape.mins = mins.clone();
			shape.maxs = maxs.clone();
			return shape;
		} catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}

	public int size()
	{
		return elements.size();
	}

	public int dimension()
	{
		return dimension;
	}

	public void add(double[] element)
	{
		elements.addElement(element);
	}

	public void insert(int index, double[] element)
	{
		elements.insertElementAt(element, index);
	}

	public void remove(int index)
	{
		elements.removeElementAt(index);
	}

	public double[] get(int index)
	{
		return (double[]) elements.elementAt(index);
	}

	public double get(int index, int dim)
	{
		return get(index)[dim];
	}

	public void set(double value, int index, int dim)
	{
		get(index)[dim] = value;
	}

	public String getDimensionName(int dim)
	{
		return dimNames[dim];
	}

	public void setDimName(int dim, String name)
	{
		dimNames[dim] = name;
	}

	/** Dimensions 0 to 3 are duration, pitch, amplitude and hold. */
	public void useStandardDimensionNameSpace()
	{
		String[] names = { "duration", "pitch", "amplitude", "hold" };
		// Each row is low limit, high limit, default; pitch, for example, runs 0 to 127 with
		// default 60.
		double[][] limits = { { 0, 4, 1 }, { 0, 127, 60 }, { 0, 1, 0.5 }, { 0, 4, 0.8 } };
		// Shapes with fewer than four dimensions take only as many names as they have; any
		// dimensions past 3 keep their dimN names.
		for (int i = 0; i < Math.min(dimension, names.length); i++)
		{
			setDimName(i, names[i]);
			setLimits(i, limits[i][0], limits[i][1]);
			setDefault(i, limits[i][2]);
		}
	}

	public void setLimits(int dim, double low, double high)
	{
		lowLimits[dim] = low;
		highLimits[dim] = high;
	}

	public double getLowLimit(int dim)
	{
		return lowLimits[dim];
	}

	public double getHighLimit(int dim)
	{
		return highLimits[dim];
	}

	public void setDefault(int dim, double value)
	{
		defaults[dim] = value;
	}

	public double getDefault(int dim)
	{
		return defaults[dim];
	}

	/** Append a few elements with random values within each dimension's limits. */
	public void prefab()
	{
		for (int i = 0; i < 8; i++)
		{
			double[] element = new double[dimension];
			for (int dim = 0; dim < dimension; dim++)
				element[dim] = lowLimits[dim] + Math.random() * (highLimits[dim] - lowLimits[dim]);
			add(element);
		}
	}

	/** Compute each dimension's min and max over the elements. */
	public void calcStats()
	{
		for (int dim = 0; dim < dimension; dim++)
		{
			// On an empty shape the min stays positive infinity and the max negative infinity.
			mins[dim] = Double.POSITIVE_INFINITY;
			maxs[dim] = Double.NEGATIVE_INFINITY;
			for (int i = 0; i < size(); i++)
			{
				mins[dim] = Math.min(mins[dim], get(i, dim));
				maxs[dim] = Math.max(maxs[dim], get(i, dim));
			}
		}
	}

	public double getMin(int dim)
	{
		return mins[dim];
	}

	public double getMax(int dim)
	{
		return maxs[dim];
	}

	public void addPlayLurker(PlayLurker lurker)
	{
		lurkers.addElement(lurker);
	}

	public void removePlayLurker(PlayLurker lurker)
	{
		lurkers.removeElement(lurker);
	}

	/** Write Java statements that rebuild this shape. */
	public void dumpSource(PrintWriter pw)
	{
		// Only the elements are written, as lines like "shape.add(new double[] { 1.0, 60.0 });";
		// names, limits and defaults are not.
		pw.println("MusicShape shape = new MusicShape(" + dimension + ");");
		for (int i = 0; i < size(); i++)
		{
			StringBuffer values = new StringBuffer();
			for (int dim = 0; dim < dimension; dim++)
				values.append((dim == 0 ? " " : ", ") + get(i, dim));
			pw.println("shape.add(new double[] {" + values + " });");
		}
	}

	/** Each element lasts its dimension 0 value in seconds. */
	protected double play(double playTime) throws InterruptedException
	{
		for (int i = 0; i < size(); i++)
		{
			// Lurkers are told before the sleep, with the time the element starts.
			for (int j = 0; j < lurkers.size(); j++)
				((PlayLurker) lurkers.elementAt(j)).notifyPlayLurker(playTime, this, i);
			double duration = get(i, 0);
			// The cast truncates to whole milliseconds, while playTime keeps the exact sum. For
			// example, durations 0.5 and 1 starting at 0 notify at 0 and 0.5 and return 1.5.
			Thread.sleep((long) (duration * 1000));
			playTime += duration;
		}
		return playTime;
	}
}
