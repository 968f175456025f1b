/*
 * Writes the header straight to the stream but collects each track's events in memory, so the
 * chunk length is known before the chunk is written. Calls must go writeHeader, then for each
 * track startTrack, its events in non-decreasing tick order, and finishTrack. Event times are
 * absolute ticks; writeTime stores only the gap since the previous event.
 */
package com.softsynth.midifile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes the chunks of a Standard MIDI File to a stream. */
public class MIDIFileOutput
{
    public static boolean d;
    private DataOutputStream	stream;
    private ByteArrayOutputStream	track;
    private int		lastTime;

    public MIDIFileOutput(OutputStream stream)
    {
	this.stream = new DataOutputStream(stream);
    }

    public void writeHeader(int format, int numTracks, int ticksPerBeat) throws IOException
    {
	stream.writeInt(MIDIStandard.MThd_ID);
	// The header chunk body is 6 bytes: format, track count and ticks per beat, each a 16-bit
	// short.
	stream.writeInt(6);
	stream.writeShort(format);
	stream.writeShort(numTracks);
	stream.writeShort(ticksPerBeat);
    }

    public void startTrack()
    {
	track = new ByteArrayOutputStream();
	// Each track's deltas start again from tick 0.
	lastTime = 0;
    }

    /** Add an end-of-track event and write the track chunk. */
    public void finishTrack() throws IOException
    {
	// End of track gets the last event's tick, so its delta is 0.
	writeMetaEvent(lastTime, MIDIStandard.META_END_OF_TRACK, new byte[0]);
	stream.writeInt(MIDIStandard.MTrk_ID);
	stream.writeInt(track.size());
	track.writeTo(stream);
	stream.flush();
    }

    /** 7 bits a byte, the high bit set on all but the last. */
    private void writeVariableLength(int value)
    {
	// 200 is written as 0x81 then 0x48. The test is on the whole shifted value, so an inner group
	// of zero is still written: 16384 gives 0x81, 0x80, 0x00.
	for( int shift = 28; shift > 0; shift -= 7 )
	{
	    if( (value >> shift) != 0 ) track.write(0x80 | ((value >> shift) & 0x7f));
	}
	track.write(value & 0x7f);
    }

    private void writeTime(int time)
    {
	// Events at ticks 96 and 186 are written as deltas 96 and 90.
	writeVariableLength(time - lastTime);
	lastTime = time;
    }

    public void writeEvent(int time, int command, int data1, int data2)
    {
	writeTime(time);
	// The length counts the status byte: 1 writes the command alone, 2 adds data1, and 3 adds
	// data2.
	int length = MIDIStandard.eventDataLength(command);
	track.write(command);
	if( length > 1 ) track.write(data1);
	if( length > 2 ) track.write(data2);
    }

    public void writeSysExEvent(int time, byte bytes[])
    {
	writeTime(time);
	track.write(0xf0);
	// The length prefix counts the bytes that follow 0xf0.
	writeVariableLength(bytes.length);
	track.write(bytes, 0, bytes.length);
    }

    public void writeMetaEvent(int time, int type, byte data[])
    {
	writeTime(time);
	track.write(MIDIStandard.META_EVENT);
	track.write(type);
	writeVariableLength(data.length);
	track.write(data, 0, data.length);
    }
}
