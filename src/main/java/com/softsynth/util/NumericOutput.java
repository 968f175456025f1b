/*
 * Formats an int in any radix, left-padded to a minimum width, e.g. 255 with 4 digits, zeros and
 * radix 16 gives 00ff; longer text is never cut.
 */
package com.softsynth.util;

public class NumericOutput
{
    /** The value in that radix, padded to that many digits with zeros or spaces. */
    public static String integerToString( int value, int digits, boolean leadingZeros, int radix )
    {
	StringBuffer text = new StringBuffer( Integer.toString( value, radix ) );
	while( text.length() < digits ) text.insert( 0, leadingZeros ? '0' : ' ' );
	return text.toString();
    }
}
