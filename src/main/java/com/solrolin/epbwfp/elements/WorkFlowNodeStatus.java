/*
 * Five constants naming the states a workflow node can take.
 */
package com.solrolin.epbwfp.elements;

public enum WorkFlowNodeStatus {

    Active, 
    Waiting, 
    Acknowledge, 
    Completed, 
    InActive
}
