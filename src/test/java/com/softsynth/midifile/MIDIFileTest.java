/*
 * Checks that MIDIFileImage writes the Standard MIDI File layout, that it converts ticks to
 * seconds across tempo changes, and what MIDIFileTrack.print lists. The shared track holds a tempo
 * meta event, a note on and off, a SysEx and a program change at ticks 0, 0, 200, 200 and 300.
 */
package com.softsynth.midifile;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class MIDIFileTest
{
	private static MIDIFileTrack track()
	{
		MIDIFileTrack track = new MIDIFileTrack();
		track.addEvent(new MIDIFileMetaEvent(0, MIDIStandard.META_SET_TEMPO, new byte[] { 0x07, (byte) 0xa1, 0x20 }));
		track.addEvent(new MIDIFileEvent(0, MIDIStandard.NOTE_ON, 60, 64));
		track.addEvent(new MIDIFileEvent(200, MIDIStandard.NOTE_OFF, 60, 0));
		track.addEvent(new MIDIFileSysExEvent(200, 0xf0, new byte[] { 0x7e, 0x7f }));
		track.addEvent(new MIDIFileEvent(300, MIDIStandard.PROGRAM_CHANGE, 5, 0));
		return track;
	}

	@Test
	public void writesAStandardMidiFile() throws Exception
	{
		MIDIFileImage image = new MIDIFileImage(96);
		image.addTrack(track());
		File file = File.createTempFile("test", ".mid");
		image.write(file);
		// A header of length 6 (format 0, one track, 96 ticks per quarter) and a 28-byte track
		// follow. Delta times are relative, so 200 is written as the variable-length 0x81 0x48 (1
		// x 128 + 72) and 300 as 100, and an end-of-track meta event is appended.
		int[] expected = { 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 28,
				0, 0xff, 0x51, 3, 0x07, 0xa1, 0x20, 0, 0x90, 60, 64, 0x81, 0x48, 0x80, 60, 0,
				0, 0xf0, 2, 0x7e, 0x7f, 100, 0xc0, 5, 0, 0xff, 0x2f, 0 };
		byte[] bytes = Files.readAllBytes(file.toPath());
		assertEquals(expected.length, bytes.length);
		for (int i = 0; i < expected.length; i++)
			assertEquals("byte " + i, expected[i], bytes[i] & 0xff);
	}

	@Test
	public void ticksToSecondsFollowsTempoChanges()
	{
		MIDIFileImage image = new MIDIFileImage(96);
		MIDIFileTrack tempoTrack = new MIDIFileTrack();
		tempoTrack.addEvent(new MIDIFileMetaEvent(192, MIDIStandard.META_SET_TEMPO, new byte[] { 0x03, (byte) 0xd0, (byte) 0x90 }));
		image.addTrack(new MIDIFileTrack());
		image.addTrack(tempoTrack);
		// Before tick 192 a quarter lasts 0.5 s, so 96 ticks take 0.5 s. The tempo event in the
		// second track still counts and makes a quarter 0.25 s from tick 192, so tick 288 is 1.0 +
		// 0.25 s.
		assertEquals(0.5, image.ticksToSeconds(96), 1e-9);
		assertEquals(1.0, image.ticksToSeconds(192), 1e-9);
		assertEquals(1.25, image.ticksToSeconds(288), 1e-9);
	}

	@Test
	public void printListsEveryEvent()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// print writes to System.out, so output goes to a buffer, and finally restores the real
		// stream even if print throws.
		System.setOut(new PrintStream(printed, true));
		try
		{
			track().print();
		} finally
		{
			System.setOut(out);
		}
		assertArrayEquals(new String[] { "0: 51307a120", "0: 143c40", "200: 143c00", "200: f02", "300: 105" },
				printed.toString().split(System.lineSeparator()));
	}
}
