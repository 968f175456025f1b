/*
 * Converts MIDI tick positions to seconds for one stretch of constant tempo, starting at a given
 * tick and elapsed time.
 */
package com.softsynth.midifile;

class TempoSegment
{
    public int		microsPerBeat;
    public int 		ticks;
    double		secondsPerTick;
    
    double		baseSeconds;
    private final MIDIFileImage image;
    
    public TempoSegment( MIDIFileImage image, int ticks, double baseSeconds, int microsPerBeat, int ticksPerBeat )
    {
    	this.image = image;
    	this.ticks = ticks;
    	this.microsPerBeat = microsPerBeat;
    	this.baseSeconds = baseSeconds;
    	// For example, 500000 microseconds per beat at 480 ticks per beat gives about 0.00104
    	// seconds per tick.
    	secondsPerTick = microsPerBeat / (1.0e6 * ticksPerBeat);
    }
    
    public double ticksToSeconds( int time )
    {
    	return baseSeconds + ((time - ticks) * secondsPerTick);
    }
}
