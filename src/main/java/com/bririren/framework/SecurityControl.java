/*
 * Permission checks asked per block, some narrowed to a field name or a row object, plus a cleanup
 * hook. Each check answers yes or no for one kind of access.
 */
package com.bririren.framework;

/**
 * Decides what a user may do with a block and its rows and fields.
 */
public interface SecurityControl {

    public boolean isViewAllowed(Block block);

    public boolean isViewFieldAllowed(Block block, String fieldName);

    public boolean isInsertAllowed(Block block);

    public boolean isUpdateAllowed(Block block);

    /**
     * The field-level update check also receives the row, so permission can differ from row to
     * row.
     */
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName);

    public boolean isRemoveAllowed(Block block);

    public boolean isRemoveRowAllowed(Block block, Object rowObject);

    public boolean isExportAllowed(Block block);

    public boolean isConfigRequiredFieldAllowed(Block block);

    public boolean isPostAppendAllowed(Block block);

    public void cleanup();
}
