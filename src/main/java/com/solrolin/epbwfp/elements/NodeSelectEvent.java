/*
 * Carries the node chosen in the chart along with the event source, for NodeSelectListener
 * implementations.
 */
package com.solrolin.epbwfp.elements;

import java.util.EventObject;

/**
 * 节点选择事件
 *
 */
public class NodeSelectEvent extends EventObject{

    private AbstractNode node;

    public AbstractNode getNode() {
        return node;
    }

    public void setNode(AbstractNode node) {
        this.node = node;
    }

    public NodeSelectEvent(Object source, AbstractNode nodeSelected) {
        super(source);
        this.node = nodeSelected;
    }
}
