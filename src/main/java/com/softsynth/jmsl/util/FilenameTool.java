/*
 * Adds a suffix once: ("song", ".mid") gives "song.mid", and "song.mid" comes back unchanged.
 */
package com.softsynth.jmsl.util;

public class FilenameTool
{
	/** the name with the suffix added, unless it ends with it already */
	public static String appendIfNeeded(String name, String suffix)
	{
		return name.endsWith(suffix) ? name : name + suffix;
	}
}
