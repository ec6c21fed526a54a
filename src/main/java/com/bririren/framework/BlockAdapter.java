/*
 * Supplies an empty body for every BlockListener callback, so a subclass overrides only the block
 * events it reacts to. Events it does not override are received and dropped without effect.
 */
package com.bririren.framework;

/**
 * A block listener that ignores every event; subclasses override the ones they need.
 */
public abstract class BlockAdapter implements BlockListener {

    @Override
    public void blockInitiated(Block source) {
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }

    @Override
    public void blockDataExhausted(Block source) {
    }

    @Override
    public void blockDataTruncated(Block source) {
    }

    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
    }

    @Override
    public void blockCleared(Block source) {
    }
}
