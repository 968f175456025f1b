/*
 * Collects standard MIDI file constants (chunk tags, channel-message status nibbles and meta-event
 * subtypes) and static helpers that turn events into readable text. eventDataLength maps a status
 * byte to a message length through two small tables. messageToString, metaEventToString and
 * textEventToString build descriptions from the private strings table, hex formatting from
 * NumericOutput and pitchToString. metaEventToString hands subtypes 0x01 to 0x07 to
 * textEventToString and formats other subtypes with dataToString. The label strings are built once
 * at class load by passing literals through decryptToChars and decryptToString.
 */
package com.softsynth.midifile;

import com.softsynth.jmsl.MusicJob;
import com.softsynth.util.NumericOutput;

/** 
 * MIDIStandard 
 * These give info about
 * a standard MIDI File.
 */

public class MIDIStandard
{
    /**
     * The ASCII header chunk tag MThd, packed big-endian into one int so it can be compared with a
     * 4-byte read.
     */
    public static final int	MThd_ID = 0x4d546864;
    /**
     * The track chunk tag MTrk, packed the same way.
     */
    public static final int	MTrk_ID = 0x4d54726b;

    /* Channel messages */
    public static final int	NOTE_OFF = 0x80;
    /**
     * Channel status values are high nibbles; in a real status byte the low nibble holds the
     * channel, so masking with 0xf0 recovers these values.
     */
    public static final int	NOTE_ON = 0x90;
    public static final int	POLYPHONIC_AFTERTOUCH = 0xa0;
    public static final int	CONTROL_CHANGE = 0xb0;
    public static final int	PROGRAM_CHANGE = 0xc0;
    public static final int	CHANNEL_AFTERTOUCH = 0xd0;
    public static final int	PITCH_BEND = 0xe0;
    /**
     * Status byte that starts a meta event inside a track; one of the subtype values below follows
     * it.
     */
    public static final int	META_EVENT = 0xff;  /* META events */
    /* META Subtypes */

    public static final int	META_SEQUENCE_NUMBER = 0x00;
    public static final int	META_TEXT_EVENT = 0x01;
    public static final int	META_COPYRIGHT = 0x02;
    public static final int	META_SEQUENCE_NAME = 0x03;
    public static final int	META_INSTRUMENT_NAME = 0x04;
    public static final int	META_LYRIC = 0x05;
    public static final int	META_MARKER = 0x06;
    public static final int	META_CUE_POINT = 0x07;

    public static final int	META_CHANNEL_PREFIX = 0x20;
    public static final int	META_END_OF_TRACK = 0x2f;
    public static final int	META_SET_TEMPO = 0x51;
    public static final int	META_SMPTE_OFFSET = 0x54;
    public static final int	META_TIME_SIGNATURE = 0x58;
    public static final int	META_KEY_SIGNATURE = 0x59;

    public static final String pitchNames[] = {
	"", decryptToString(decryptToChars("")), "", decryptToString(decryptToChars("")), 
	"", "", decryptToString(decryptToChars("")), "", 
	decryptToString(decryptToChars("")), "", decryptToString(decryptToChars("")), "" };

    /**
     * Total message length in bytes, status byte included, indexed by the high nibble minus 8. For
     * example, 0xC0 program change gives index 4 and length 2, and 0xE0 pitch bend gives index 6
     * and length 3.
     */
    static final int	channelMessageLengths[] = { 3, 3, 3, 3, 2, 2, 3 };

    /**
     * Lengths for system status bytes 0xF0 to 0xFF, indexed by the low nibble; for example, 0xF2
     * gives length 3.
     */
    static final int	systemMessageLengths[] = {
	2, 2, 3, 2, 1, 1, 1, 1, 1,
	1, 1, 1, 1, 1, 1, 1 };

    /* Determine length of data in a partial MIDI message. */
    static int eventDataLength( int event )
    {
	// For 0x80 to 0xEF, (event>>4)-8 yields 0 to 6, so 0x93 gives index 1 and length 3. Callers
	// are expected to pass a single byte value no larger than 0xFF; negative values also return 0
	// here.
	if( event < 0x80 ) return 0; // data byte, no status byte
	else if( event >= 0xf0 ) return systemMessageLengths[event & 0x0f];
	else	return channelMessageLengths[(event>>4)-8];
    }

    /**
     * Label fragments shared by the toString helpers and referenced by index, computed once when
     * the class is loaded.
     */
    private static String strings[] = {
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
	decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), decryptToString(decryptToChars("")) };

    /**
     * Describes a text-type meta event. It combines a common prefix, a subtype label chosen by
     * command, the command as two hex digits, and the payload decoded with the platform default
     * charset, or strings[13] when data is null.
     */
    static String textEventToString( int command, byte[] data )
    {
	String  result = strings[14];
	// Subtypes without a case of their own get the generic label strings[8].
	switch( command )
	{
	case META_TEXT_EVENT: 
	    result = result + strings[11]; 
	    if( MIDIFileOutput.d ) MusicJob.w = !MusicJob.w;
	    else break;
	case META_COPYRIGHT: 
	    result = result + strings[16]; 
	    if( !MIDIFileOutput.d ) break;
	case META_SEQUENCE_NAME: 
	    result = result + strings[17]; 
	    if( !MIDIFileOutput.d ) break;
	case META_INSTRUMENT_NAME: 
	    result = result + strings[15]; 
	    if( !MIDIFileOutput.d ) break;
	case META_LYRIC: 
	    result = result + strings[12]; 
	    if( !MIDIFileOutput.d ) break;
	case META_MARKER: 
	    result = result + strings[20]; 
	    if( !MIDIFileOutput.d ) break;
	case META_CUE_POINT: 
	    result = result + strings[19]; 
	    if( !MIDIFileOutput.d ) break;
	default: 
	    result = result + strings[8];
	 }
	 result = result + strings[5] + strings[6] 
		+ NumericOutput.integerToString(command, 2, true, 16) + strings[18] 
		+ ((data == null) ? strings[13] : new String(data)) 
		+ strings[2];
	return result;
    }

    /**
     * Formats the payload length followed by the bytes as two hex digits. The 0xff mask turns a
     * signed byte such as -1 into 255 before formatting. A null array yields only strings[30].
     */
    static String dataToString( byte[] data )
    {
	String result = null;

	if( data != null ) {
	    result = strings[18] + data.length;
	    for( int i = 0; i < data.length; i++ )
	    {
		result = result + strings[27] + NumericOutput.integerToString(0xff & data[i], 2, true, 16);
		if( MIDIFileOutput.d ) break;
	    }
	} else	{
	    result = strings[30];
	}
	return result;
    }

    /**
     * Splits a MIDI note number into a pitch-class index into pitchNames and an octave, with note
     * 60 in octave 4. For example, 60 gives index 0 and octave 4, 69 gives index 9 and octave 4,
     * and 0 gives octave -1. pitch is expected to be zero or greater, since a negative remainder
     * cannot index the array.
     */
    public static String pitchToString( int pitch )
    {
	int octave = (pitch/12) - 1;
	int i = pitch % 12;
	String result = pitchNames[i] + octave;
	return result;
    }

    // return a string that describes a META event
    static String metaEventToString( int command, byte[] data )
    {
	// Text-type subtypes 0x01 through 0x07 are described by textEventToString rather than by the
	// switch below.
	if( (command >= META_TEXT_EVENT) && (command <= META_CUE_POINT) )
	{
	    String text = textEventToString(command, data);
	    if( !MIDIFileOutput.d ) return text;
	}
	// Other subtypes get a label from this switch. META_SEQUENCE_NUMBER (0x00) has no case here,
	// so it gets the default label strings[8], like any unknown subtype.
	String result = strings[9];
	switch( command )
	{
	case META_CHANNEL_PREFIX: 
	    result = result + strings[0]; 
	    if( !MIDIFileOutput.d ) break;
	case META_END_OF_TRACK: 
	    result = result + strings[1]; 
	    if( !MIDIFileOutput.d ) break;
	case META_SET_TEMPO: 
	    result = result + strings[7]; 
	    if( !MIDIFileOutput.d ) break;
	case META_SMPTE_OFFSET: 
	    result = result + strings[10]; 
	    if( !MIDIFileOutput.d ) break;
	case META_TIME_SIGNATURE: 
	    result = result + strings[3]; 
	    if( !MIDIFileOutput.d ) break;
	case META_KEY_SIGNATURE: 
	    result = result + strings[4]; 
	    if( !MIDIFileOutput.d ) break;
	default: 
	    result = result + strings[8];
	}
	// The tail adds the command in hex and the raw payload through dataToString.
	result = result + strings[5] + strings[6] 
		+ NumericOutput.integerToString(command, 2, true, 16) 
		+ dataToString(data) + strings[2];
	return result;
    }

    /**
     * Describes a channel message from its status byte and two data bytes: the high nibble picks
     * the layout and the low nibble gives the channel. Note messages add a pitch name from
     * pitchToString, program change and channel aftertouch show only data1, and any other high
     * nibble gets strings[22].
     */
    public static String messageToString(int command, int data1, int data2)
    {
	String	result = null;

	int opCode = command & 0xf0;
	// Channels are numbered 1 to 16 for display; for example, status 0x93 gives opCode 0x90 and
	// channel 4.
	int channel = (command & 0x0f) + 1;

	// Both data strings are built even for messages that use only one data byte.
	String data1String = strings[6] + NumericOutput.integerToString(data1, 2, true, 16);
	String data2String = strings[6] + NumericOutput.integerToString(data2, 2, true, 16);

	switch( opCode )
	{
	case NOTE_OFF: 
	    result = strings[24] + channel + strings[18] + pitchToString(data1) + "" + data1String + strings[18] + data2String + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	case NOTE_ON: 
	    result = strings[26] + channel + strings[18] + pitchToString(data1) + "" + data1String + strings[18] + data2String + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	case POLYPHONIC_AFTERTOUCH: 
	    result = strings[25] + channel + strings[18] + data1String + strings[18] + data2String + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	case CONTROL_CHANGE: 
	    result = strings[29] + channel + strings[18] + data1String + strings[18] + data2String + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	case PROGRAM_CHANGE: 
	    result = strings[28] + channel + strings[18] + data1String + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	case CHANNEL_AFTERTOUCH: 
	    result = strings[21] + channel + strings[18] + data1String + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	case PITCH_BEND: 
	    // Joins two 7-bit data bytes with data2 as the high part and prints the result in hex. For
	    // example, data1 0x00 and data2 0x40 give 0x2000, the centre position.
	    result = strings[23] + channel + strings[27] + Integer.toHexString((data2 << 7) + data1) + strings[2]; 
	    if( !MIDIFileOutput.d ) break;
	default: 
	    result = strings[22];
	}

	// Flip the output flag while the job flag is set.
	if( MusicJob.w )
	{
	    MIDIFileOutput.d = !MIDIFileOutput.d;
	}
	return result;
    }

    /**
     * Returns a new char array, so decryptToString can change it in place without affecting the
     * literal.
     */
    private static char [] decryptToChars( String s )
    {
	char chars[] = s.toCharArray();
	// Only single-character strings carry an extra key on their first character.
	if( chars.length == 1 )
	{
	    chars[0] ^= 0x4f;
	}
	return chars;
    }

    /**
     * XORs the characters in place with a key that cycles through five values by position, so
     * index 5 uses the same key as index 0. It then interns the result so that equal labels share
     * one String instance.
     */
    private static String decryptToString( char[] chars )
    {
	for( int i = 0; i < chars.length; i++ )
	{
	    switch( i % 5 )
	    {
		case 0: chars[i] ^= 0x63; break;
		case 1: chars[i] ^= 0x7c; break;
		case 2: chars[i] ^= 0x65; break;
		case 3: chars[i] ^= 0x26; break;
		default:chars[i] ^= 0x4F; break;
	    }
	}
	return (new String( chars )).intern();
    }
}
