/*
 * Channel message at an absolute tick; write hands all four fields to MIDIFileOutput, which turns
 * the tick into a delta.
 */
package com.softsynth.midifile;

import java.io.IOException;

/** A channel message at a time in ticks. */
public class MIDIFileEvent
{
    public int	time;
    public int	command;
    public int	data1;
    public int	data2;

    public MIDIFileEvent(int time, int command, int data1, int data2)
    {
	this.time = time;
	this.command = command;
	this.data1 = data1;
	this.data2 = data2;
    }

    public String prefix()
    {
	// Subclasses' toString also starts with this tick prefix.
	return time + ": ";
    }

    public void write(MIDIFileOutput os) throws IOException
    {
	os.writeEvent(time, command, data1, data2);
    }

    public String toString()
    {
	return prefix() + MIDIStandard.messageToString(command, data1, data2);
    }
}
