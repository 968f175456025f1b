/*
 * Plays on a new thread that calls play repeats times, passing each returned end time into the
 * next call. finish clears the thread field and interrupts the thread. The loop then stops at its
 * thread check, or through the InterruptedException that a sleeping play throws.
 */
package com.softsynth.jmsl;

/** Something that plays in real time on a thread of its own. */
public class MusicJob
{
	public static boolean w;
	private static int count;
	/**
	 * count is shared by every subclass, so the first job of any kind is named like MusicShape_0
	 * and later ones count up from there.
	 */
	private String name = getClass().getSimpleName() + "_" + (count++);
	private int repeats = 1;
	private volatile Thread thread;

	public String getName()
	{
		return name;
	}

	public void setRepeats(int repeats)
	{
		this.repeats = repeats;
	}

	/** Play repeats times on a new thread, play times starting at time (seconds). */
	public void launch(final double time)
	{
		thread = new Thread()
		{
			public void run()
			{
				double playTime = time;
				try
				{
					// thread == this stops this loop once finish() has cleared the field or a
					// later launch has replaced it.
					for (int i = 0; (i < repeats) && (thread == this); i++)
					{
						playTime = play(playTime);
					}
				} catch (InterruptedException e)
				{
				}
			}
		};
		thread.start();
	}

	/** Stop playing. */
	public void finish()
	{
		Thread playing = thread;
		thread = null;
		if (playing != null)
			playing.interrupt();
	}

	/** Play once, starting at playTime; return the time at which it ends. */
	protected double play(double playTime) throws InterruptedException
	{
		return playTime;
	}
}
