/*
 * Background thread that builds the rows from sIndex to eIndex of a block by merging records read
 * from a serialized object file with rows held in a BlockModificationBuffer, then hands the array
 * to its listeners. Inserted rows exist only in the buffer, so view indexes are first shifted to
 * file indexes. positions supplies the byte offset used to seek to the first wanted record, and
 * the rest are read in sequence. Updated and locked rows replace their file record in the result.
 * scheduleExit asks a running read to stop early and can request that the file be deleted when run
 * ends.
 */
package com.bririren.framework;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ReadingThread extends Thread {
    
    private static final Log LOG = LogFactory.getLog(ReadingThread.class);
    
    /**
     * Iterated on the reading thread in fireObjectsRead, so a listener is only called if it was
     * added before that point.
     */
    private final List<ReadingThreadListener> listeners = new ArrayList<>();
    
    private final File file;
    private final int sIndex;
    private final int eIndex;
    private final BlockModificationBuffer blockModificationBuffer;
    /**
     * Byte offset of each record in the file, indexed by file record index; an empty list means
     * nothing is read from the file and unmodified rows come back null.
     */
    private final List<Long> positions;
    
    /**
     * Checked before reading and inside the read and merge loops; once it is set, no listener is
     * called.
     */
    private boolean scheduledExit = false;    
    /**
     * When true, run deletes the file in its finally block, whether it finished, failed or stopped
     * early.
     */
    private boolean helpDeleting = false;
    
    public ReadingThread(File file, int sIndex, int eIndex, BlockModificationBuffer blockModificationBuffer, List<Long> positions) {
        this.file = file;
        this.sIndex = sIndex;
        this.eIndex = eIndex;
        this.blockModificationBuffer = blockModificationBuffer;
        this.positions = positions;                
    }
    
    @Override
    public void run() {        
        ObjectInputStream objectInputStream = null;
        try {
            if (file == null || !file.exists()) {
                return;
            }                        
            // inserted records live only in the buffer, so shift the indexes into file positions
            int insertHits = 0;
            // Every inserted row before an index moves later file rows down by one. With
            // rows 1 and 3 inserted and sIndex=2, the file index is 2-1=1.
            for (int i = 0; i < sIndex; i++) {
                if (blockModificationBuffer.isInserted(i)) {
                    insertHits++;
                }
            }
            int adjustedStartIndex = sIndex - insertHits;
            // Keeps counting across the range, so insertHits ends up holding all inserts up to
            // eIndex: with rows 1 and 3 inserted and eIndex=4, it reaches 2 and the file end index
            // is 4-2=2.
            for (int i = sIndex; i <= eIndex; i++) {
                if (blockModificationBuffer.isInserted(i)) {
                    insertHits++;
                }
            }            
            int adjustedEndIndex = eIndex - insertHits;
            if (scheduledExit) {
                return;
            }            
            Object[] fileRecords;
            if (positions.isEmpty()) { 
                fileRecords = null;
            } else {                
                fileRecords = new Object[adjustedEndIndex - adjustedStartIndex + 1];
                final FileInputStream fileInputStream = new FileInputStream(file);
                // Building the ObjectInputStream reads the stream header from the start of the
                // file, and only then is the channel moved to the first wanted record. The records
                // that follow are read one after another, so they must lie consecutively in the
                // file.
                objectInputStream = new ObjectInputStream(fileInputStream);
                fileInputStream.getChannel().position(positions.get(adjustedStartIndex));
                int fileRecordsIndex = 0;
                for (int i = adjustedStartIndex; i <= adjustedEndIndex && !scheduledExit; i++) {
                    fileRecords[fileRecordsIndex++] = objectInputStream.readObject();
                }
            }
            // Sized for the view range; a plain row's slot stays null when no file records were
            // read or the loop stops early.
            final Object[] allRecords = new Object[eIndex - sIndex + 1];
            int allRecordsIndex = 0;
            int fileRecordsIndex = 0;
            for (int i = sIndex; i <= eIndex && !scheduledExit; i++) {
                // Updated and locked rows take the place of a file record, so the file cursor
                // still advances; an inserted row has no file record, so it does not.
                if (blockModificationBuffer.isUpdated(i)) {
                    allRecords[allRecordsIndex++] = blockModificationBuffer.getUpdated(i);
                    fileRecordsIndex++;
                } else if (blockModificationBuffer.isInserted(i)) {
                    allRecords[allRecordsIndex++] = blockModificationBuffer.getInserted(i);
                } else if (blockModificationBuffer.isLocked(i)) {
                    allRecords[allRecordsIndex++] = blockModificationBuffer.getLocked(i);
                    fileRecordsIndex++;
                } else if (fileRecords == null) {                    
                    allRecordsIndex++;
                } else {
                    allRecords[allRecordsIndex++] = fileRecords[fileRecordsIndex++];
                }
            }            
            if (fileRecords != null) {
                Arrays.fill(fileRecords, null);
            }
            if (!scheduledExit) {
                fireObjectsRead(allRecords);
            }
        } catch (Throwable ex) {
            // Any Throwable is logged with the thread and file details rather than rethrown, and
            // the listeners are not notified.
            LOG.error("error reading data to memory - thread id: " + getId() + 
                    " - file name: " + file.getName() + 
                    " - file size: " + file.length() + 
                    " - scheduled exit: " + scheduledExit, ex);
        } finally {
            closeIO(objectInputStream);            
            if (helpDeleting) {
                deleteFile();
            }
        }        
    }
    
    public boolean isScheduledExit() {
        return scheduledExit;
    }
    
    /**
     * Sets the flag that the loops in run poll; helpDeleting decides whether run deletes the file
     * when it ends.
     */
    public void scheduleExit(boolean helpDeleting) {
        scheduledExit = true;
        this.helpDeleting = helpDeleting;
    }
    
    public void addReadingThreadListener(ReadingThreadListener listener) {
        listeners.add(listener);
    }    
    
    private void fireObjectsRead(Object[] objectsRead) {
        for (ReadingThreadListener listener : listeners) {
            // Passes the view indexes, not the shifted file indexes.
            listener.objectsRead(this, sIndex, eIndex, objectsRead);
        }
    }
    
    /**
     * A close failure is logged, not thrown, so the finally block in run still reaches the delete
     * step.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    
    private void deleteFile() {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
