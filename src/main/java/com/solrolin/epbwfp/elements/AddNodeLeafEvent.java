/*
 * Event carrying the NodeLeaf supplied at construction, plus a drag flag that stays false unless
 * set afterwards through setBDrag.
 */
package com.solrolin.epbwfp.elements;

import java.util.EventObject;

public class AddNodeLeafEvent extends EventObject {
	private NodeLeaf nodeLeaf = null;
	private boolean bDrag =false;
	public boolean isBDrag() {
		return bDrag;
	}

	public void setBDrag(boolean bDrag) {
		this.bDrag = bDrag;
	}

	public NodeLeaf getNodeLeaf() {
		return nodeLeaf;
	}

	public void setNodeLeaf(NodeLeaf nodeLeaf) {
		this.nodeLeaf = nodeLeaf;
	}

	public AddNodeLeafEvent(Object source,NodeLeaf nodeLeaf) {
		super(source);
		this.nodeLeaf = nodeLeaf;
	}

}
