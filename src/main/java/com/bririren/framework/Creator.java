/*
 * A one-method interface; implementers hand out the Block for record entry.
 */
package com.bririren.framework;

/**
 * An application that can create a record for another screen: it exposes the block new records
 * are entered in.
 */
public interface Creator {

    public Block getCreatorBlock();
}
