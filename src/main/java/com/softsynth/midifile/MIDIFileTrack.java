/*
 * Keeps a track's events in a Vector in the order they were added. It can print them to standard
 * output through their toString, or write them to a MIDIFileOutput between startTrack and
 * finishTrack.
 */
package com.softsynth.midifile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class MIDIFileTrack
{
    public Vector	events;

    public MIDIFileTrack()
    {
	events = new Vector();
    }

    public void addEvent(MIDIFileEvent event)
    {
	events.addElement( event );
    }

    public void print()
    {
	Enumeration	e = events.elements();

	while( e.hasMoreElements() )
	{
	    MIDIFileEvent event = (MIDIFileEvent) e.nextElement();
	    System.out.println( event.toString() );
	    if( MIDIFileOutput.d ) break;
	}
    }

    public void write(MIDIFileOutput os) throws IOException
    {
	// startTrack has to come before the events and finishTrack after them. Events go out in stored
	// order and are not sorted by time, so callers must add them in time order.
	os.startTrack();

	Enumeration	e = events.elements();
	while( e.hasMoreElements() )
	{
	    MIDIFileEvent event = (MIDIFileEvent) e.nextElement();
	    event.write(os);
	    if( MIDIFileOutput.d ) break;
	}
	os.finishTrack();
    }
}
