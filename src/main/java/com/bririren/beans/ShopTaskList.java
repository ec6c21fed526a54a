/*
 * Adds two single-character columns, TASK_MODE and TASK_TYPE, to the pst entity it extends, so an
 * instance is usable wherever that entity type is expected while also exposing these two values.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * The row of table SHOP_TASK_LIST as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.ShopTaskList}, whose columns it inherits. The fields declared here are the further
 * columns of that table that callers of this class reach by name.
 */
public class ShopTaskList extends com.bririren.pst.entity.ShopTaskList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both flags are boxed Character values that are null until set; unboxing a null one to char
     * throws NullPointerException.
     */
    @Column(name = "TASK_MODE")
    private Character taskMode;
    @Column(name = "TASK_TYPE")
    private Character taskType;

    public ShopTaskList() {
    }

    public Character getTaskMode() {
        return taskMode;
    }

    public void setTaskMode(Character taskMode) {
        this.taskMode = taskMode;
    }

    public Character getTaskType() {
        return taskType;
    }

    public void setTaskType(Character taskType) {
        this.taskType = taskType;
    }
}
