/*
 * Callback contract that receives a NodeSelectEvent carrying the selected node.
 */
package com.solrolin.epbwfp.elements;

import java.util.EventListener;

/**
 * 节点选择事件的监听接口
 *
 */
public interface NodeSelectListener extends EventListener{
    public void selectNode(NodeSelectEvent event);

}
