/*
 * Provides a static prepare hook that takes a File; its body is empty, so calling it has no
 * effect.
 */
package com.softsynth.midifile;

import java.io.File;

class FileSupport
{
    static void prepare(File f)
    {
    }
}
