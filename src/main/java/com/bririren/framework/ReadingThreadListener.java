/*
 * Callback that receives objects read by a ReadingThread, with start and end indexes.
 */
package com.bririren.framework;

interface ReadingThreadListener {

    public void objectsRead(ReadingThread source, int sIndex, int eIndex, Object[] objectsRead);
}
