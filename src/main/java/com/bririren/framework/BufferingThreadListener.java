/*
 * Callbacks through which a BufferingThread reports on its temporary file: when it starts, objects
 * it loaded, and when it finishes or is cancelled.
 */
package com.bririren.framework;

import java.io.File;

public interface BufferingThreadListener {

    public void bufferStarted(BufferingThread source, File tempFile);

    public void bufferLoaded(BufferingThread source, File tempFile, Object[] loadedObjects);

    public void bufferFinished(BufferingThread source, File tempFile);

    public void bufferCancelled(BufferingThread source, File tempFile);
}
