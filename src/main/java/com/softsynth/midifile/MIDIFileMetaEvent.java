/*
 * Meta event carrying a type and raw data bytes. The command is fixed to META_EVENT with zero data
 * fields, and writing goes through writeMetaEvent.
 */
package com.softsynth.midifile;

import java.io.IOException;

public class MIDIFileMetaEvent extends MIDIFileEvent
{
    public int	type;
    public byte	data[];

    public MIDIFileMetaEvent(int time, int type, byte data[])
    {
	super(time, MIDIStandard.META_EVENT, 0, 0);
	this.type = type;
	this.data = data;
    }

    public void write(MIDIFileOutput os) throws IOException
    {
	os.writeMetaEvent(time, type, data);
    }

    public String toString()
    {
	return prefix() + MIDIStandard.metaEventToString(type, data);
    }
}
