/*
 * Builds a two-track image at 96 ticks a beat: a tempo track and a track of four notes, a program
 * change and a sysex. It writes the file, prints both tracks, then converts each beat from tick 0
 * to 384 into seconds through the tempo change.
 */
import com.softsynth.midifile.MIDIFileEvent;
import com.softsynth.midifile.MIDIFileImage;
import com.softsynth.midifile.MIDIFileMetaEvent;
import com.softsynth.midifile.MIDIFileSysExEvent;
import com.softsynth.midifile.MIDIFileTrack;
import com.softsynth.midifile.MIDIStandard;

import java.io.File;

/** Writes example.mid with a tempo change, notes, a program change and a sysex, prints the tracks and some times. */
public class WriteMidiFile
{
	public static void main(String[] args) throws Exception
	{
		MIDIFileImage image = new MIDIFileImage(96);
		// 250000 microseconds per beat from tick 192, in a track of its own
		MIDIFileTrack tempoTrack = new MIDIFileTrack();
		tempoTrack.addEvent(new MIDIFileMetaEvent(192, MIDIStandard.META_SET_TEMPO, new byte[] { 0x03, (byte) 0xd0, (byte) 0x90 }));
		image.addTrack(tempoTrack);
		MIDIFileTrack track = new MIDIFileTrack();
		track.addEvent(new MIDIFileEvent(0, MIDIStandard.PROGRAM_CHANGE, 12, 0));
		for (int i = 0; i < 4; i++)
		{
			track.addEvent(new MIDIFileEvent(i * 96, MIDIStandard.NOTE_ON, 60 + 2 * i, 100));
			// Each note ends 90 ticks after it starts, six ticks before the next one; pitches rise
			// by two from 60, so 60, 62, 64 and 66.
			track.addEvent(new MIDIFileEvent(i * 96 + 90, MIDIStandard.NOTE_OFF, 60 + 2 * i, 0));
		}
		// At tick 384, after the last note-off at tick 378.
		track.addEvent(new MIDIFileSysExEvent(384, 0xf0, new byte[] { 0x7e, 0x7f, 0x09, 0x01, (byte) 0xf7 }));
		image.addTrack(track);
		File file = new File("example.mid");
		// Two tracks, so the header declares format 1.
		image.write(file);
		System.out.println("wrote " + file.getAbsolutePath() + ", " + file.length() + " bytes");
		tempoTrack.print();
		track.print();
		for (int ticks = 0; ticks <= 384; ticks += 96)
			System.out.println(ticks + " ticks = " + image.ticksToSeconds(ticks) + " seconds");
	}
}
