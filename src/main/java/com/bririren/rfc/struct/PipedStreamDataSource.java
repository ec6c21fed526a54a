/*
 * Wraps one connected pipe pair as a DataSource. The constructor links the output end to the input
 * end with a 64 KiB buffer, and both getters return those same two objects on every call. The
 * writer and the reader must run on different threads, because a full buffer blocks the writer
 * until the reader drains it.
 */
package com.bririren.rfc.struct;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import javax.activation.DataSource;

/**
 * A data source whose content is written while it is being sent: one thread writes the output
 * stream, the web service call reads the input stream (the other end of the same pipe).
 */
public class PipedStreamDataSource implements DataSource {

    private final PipedInputStream pipedInputStream;
    private final PipedOutputStream pipedOutputStream;

    public PipedStreamDataSource() {
        // The buffer size limits how far the writer can get ahead of the reader before it blocks.
        pipedInputStream = new PipedInputStream(PIPE_SIZE);
        try {
            // Connecting in the constructor makes both ends usable as soon as the object exists.
            pipedOutputStream = new PipedOutputStream(pipedInputStream);
        } catch (IOException ex) {
            // a new pipe end cannot already be connected
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public InputStream getInputStream() {
        return pipedInputStream;
    }

    @Override
    public OutputStream getOutputStream() {
        return pipedOutputStream;
    }

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    /**
     * 64 * 1024 = 65536 bytes of pipe buffer.
     */
    private static final int PIPE_SIZE = 64 * 1024;
    private static final String CONTENT_TYPE = "application/octet-stream";
}
