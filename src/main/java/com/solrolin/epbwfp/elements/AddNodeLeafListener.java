/*
 * Listener receiving each AddNodeLeafEvent through a single callback.
 */
package com.solrolin.epbwfp.elements;

import java.util.EventListener;

public interface AddNodeLeafListener extends EventListener {
	public void addNodeLeaf(AddNodeLeafEvent event);
}
