/*
 * Callbacks a block sends to its registered listeners as its rows load, change or clear. Each
 * passes the sending block, so one listener can serve several blocks. BlockTablePM registers
 * itself this way to repaint its table.
 */
package com.bririren.framework;

/**
 * Receives the life cycle events of a block: loading (initiated, size increased, exhausted or
 * truncated), realizing rows read back from the buffer, modifications and clearing.
 */
public interface BlockListener {

    public void blockInitiated(Block source);

    public void blockSizeIncreased(Block source, Object[] increasedObjects);

    /**
     * BlockTablePM treats sIndex to eIndex as an inclusive range of row indexes and repaints those
     * rows.
     */
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects);

    public void blockDataExhausted(Block source);

    public void blockDataTruncated(Block source);

    /**
     * @param modifiedType one of the Block.MODIFIED_TYPE_ constants
     */
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject);

    public void blockCleared(Block source);
}
