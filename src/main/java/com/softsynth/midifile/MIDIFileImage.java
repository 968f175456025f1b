/*
 * Collects tracks and writes them as one file: the header, then each track in the order it was
 * added. ticksToSeconds gathers every track's set-tempo events and sorts them by tick, then chains
 * TempoSegments. Each new segment starts at the seconds the previous one reached at its tick, so
 * the result adds up the time spent under each tempo before the asked tick.
 */
package com.softsynth.midifile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Vector;

/** The tracks of a Standard MIDI File. */
public class MIDIFileImage
{
    private int		ticksPerBeat;
    private Vector	tracks = new Vector();

    public MIDIFileImage(int ticksPerBeat)
    {
	this.ticksPerBeat = ticksPerBeat;
    }

    public void addTrack(MIDIFileTrack track)
    {
	tracks.addElement(track);
    }

    public void write(File file) throws IOException
    {
	FileSupport.prepare(file);
	OutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
	try
	{
	    MIDIFileOutput os = new MIDIFileOutput(stream);
	    // Format 0 for a single track and 1 otherwise; the header also carries the track count and
	    // ticks per beat.
	    os.writeHeader((tracks.size() > 1) ? 1 : 0, tracks.size(), ticksPerBeat);
	    for( int i = 0; i < tracks.size(); i++ ) ((MIDIFileTrack) tracks.elementAt(i)).write(os);
	} finally
	{
	    // The stream closes even when a track write throws.
	    stream.close();
	}
    }

    /** Through the tempo changes of all tracks, 500000 microseconds per beat before the first. */
    public double ticksToSeconds(int ticks)
    {
	ArrayList<MIDIFileMetaEvent> tempos = new ArrayList<MIDIFileMetaEvent>();
	for( int i = 0; i < tracks.size(); i++ )
	{
	    Vector events = ((MIDIFileTrack) tracks.elementAt(i)).events;
	    for( int j = 0; j < events.size(); j++ )
	    {
		Object event = events.elementAt(j);
		if( (event instanceof MIDIFileMetaEvent) && (((MIDIFileMetaEvent) event).type == MIDIStandard.META_SET_TEMPO) )
		    tempos.add((MIDIFileMetaEvent) event);
	    }
	}
	// Tempo events may come from several tracks in any order, so they are put in tick order before
	// chaining.
	tempos.sort(Comparator.comparingInt(event -> event.time));
	TempoSegment segment = new TempoSegment(this, 0, 0.0, 500000, ticksPerBeat);
	for( MIDIFileMetaEvent tempo : tempos )
	{
	    // Changes after the asked tick cannot affect it; one at exactly that tick still starts a
	    // segment there.
	    if( tempo.time > ticks ) break;
	    byte[] d = tempo.data;
	    // Three bytes, most significant first, form a 24-bit count of microseconds per beat; the &
	    // 0xff turns Java's signed bytes into 0 to 255.
	    int micros = ((d[0] & 0xff) << 16) | ((d[1] & 0xff) << 8) | (d[2] & 0xff);
	    segment = new TempoSegment(this, tempo.time, segment.ticksToSeconds(tempo.time), micros, ticksPerBeat);
	}
	return segment.ticksToSeconds(ticks);
    }
}
