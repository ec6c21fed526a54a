/*
 * An event fixed at construction: listeners get the source from EventObject and the Task through
 * getTask.
 */
package com.solrolin.epbwfp.elements;

import java.util.EventObject;

/**
 * A task added to or removed from a node.
 */
public class TaskEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final Task task;

    public TaskEvent(Object source, Task task) {
        super(source);
        this.task = task;
    }

    public Task getTask() {
        return task;
    }
}
