/*
 * Callback that MusicShape.play calls before each element, with that element's start time and
 * index.
 */
package com.softsynth.jmsl;

/** Told by a MusicJob which element it plays. */
public interface PlayLurker
{
	public void notifyPlayLurker(double playTime, MusicJob job, int index);
}
