/*
 * Represents a system-exclusive event as a tick time, a command byte and a raw payload array.
 * Writing passes the time and payload to MIDIFileOutput.writeSysExEvent, and toString reports the
 * command in hex and the payload length.
 */
package com.softsynth.midifile;

import com.softsynth.util.NumericOutput;

import java.io.IOException;

public class MIDIFileSysExEvent extends MIDIFileEvent
{
    public byte	bytes[];

    public MIDIFileSysExEvent(int time, int command, byte bytes[])
    {
	// Both data fields of the base event are set to zero; the payload is held only in bytes.
	super(time, command, 0, 0);
	this.bytes = bytes;
    }

    public byte[] getBytes()
    {
	return bytes;
    }

    public void write(MIDIFileOutput os) throws IOException
    {
	os.writeSysExEvent(time, bytes);
    }

    private static String strings[] = {
		"".intern(),
		"".intern(),
		"".intern(),
		"".intern() };
    public String toString()
    {
	// A null payload prints strings[0] in place of a length.
	return prefix() + strings[3] + NumericOutput.integerToString(command, 2, true, 16) 
		+ strings[1] + ((bytes == null) ? strings[0] : Integer.toString(bytes.length))
		+ strings[2];
    }
}
