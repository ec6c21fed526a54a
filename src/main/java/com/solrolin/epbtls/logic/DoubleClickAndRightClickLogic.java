package com.solrolin.epbtls.logic;

/**
 * Unimplemented business logic for a double click/ right click menu item.
 */
public class DoubleClickAndRightClickLogic {

    /**
     * Stub logic part to replace in the subclass.
     */
    public void doView() {
    }

    /**
     * Stub logic part to replace in the subclass.
     */
    public void doNew() {
    }

    /**
     * Stub logic part to replace in the subclass.
     */
    public void doEdit() {
    }

    /**
     * Stub logic part to replace in the subclass.
     */
    public void doDelete() {
    }

    /**
     * Stub logic part to replace in the subclass.
     */
    public void doExport() {
    }

}
