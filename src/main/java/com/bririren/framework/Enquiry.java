/*
 * Wraps the top block of a block tree for searching and is itself a value context that publishes
 * its generic mode under "genericMode". The constructor starts in generic mode and registers the
 * enquiry as a context on every block. It also applies the class-wide default pagination to blocks
 * that have no setting yet. Security control and added contexts are pushed to every block
 * recursively the same way; search loads the top block's data, and cleanup releases it.
 */
package com.bririren.framework;

import java.util.Arrays;

public final class Enquiry
        implements ValueContext {

    public static final String CONTEXT_NAME_ENQUIRY = Enquiry.class.getName();
    public static final String VALUE_ID_GENERIC_MODE = "genericMode";
    /**
     * defaultPaginationAllowed is read only when an enquiry is constructed, so changing it affects
     * enquiries built afterwards.
     */
    private static boolean defaultPaginationAllowed = false;
    private static boolean defaultHintsEnabled = false;

    private final Block topBlock;
    private boolean genericMode;

    public Enquiry(Block topBlock) {
        this.genericMode = true;
        this.topBlock = topBlock;
        postInit();
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_ENQUIRY;
    }

    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_GENERIC_MODE.equals(valueId)) {
            // Autoboxed to Boolean; any other id gives null.
            return genericMode;
        }
        return null;
    }

    public Block getTopBlock() {
        return topBlock;
    }

    public void setGenericMode(boolean genericMode) {
        this.genericMode = genericMode;
    }

    public void setSecurityControl(SecurityControl securityControl) {
        setSecurityControlRecursively(topBlock, securityControl);
    }

    public void addValueContext(ValueContext valueContext) {
        addValueContextRecursively(topBlock, valueContext);
    }

    public void cleanup() {
        topBlock.cleanup();
    }

    public void search() {
        topBlock.loadData();
    }

    /**
     * Whether enquiry blocks load page by page unless told otherwise (the PAGE_ENQ setting).
     */
    public static synchronized void setDefaultPaginationAllowed(boolean defaultPaginationAllowed) {
        Enquiry.defaultPaginationAllowed = defaultPaginationAllowed;
    }

    public static synchronized boolean isDefaultPaginationAllowed() {
        return defaultPaginationAllowed;
    }

    /**
     * Whether a single-entry search looks the text up only in the fields a block registered as
     * its default hints (the ENABLE_QUERY_HINTS setting).
     */
    public static synchronized void setDefaultHintsEnabled(boolean defaultHintsEnabled) {
        Enquiry.defaultHintsEnabled = defaultHintsEnabled;
    }

    public static synchronized boolean isDefaultHintsEnabled() {
        return defaultHintsEnabled;
    }

    /**
     * Allows or forbids loading page by page on every block of the enquiry.
     */
    public void setPaginationAllowed(boolean paginationAllowed) {
        setPaginationAllowedRecursively(topBlock, paginationAllowed, true);
    }

    private void postInit() {
        addValueContext(this);
        setPaginationAllowedRecursively(topBlock, isDefaultPaginationAllowed(), false);
    }

    /**
     * overriding true sets every block; false only fills blocks whose setting is still null. With
     * a default of false, a top block at null and a sub block at true end as false and true;
     * setPaginationAllowed(false) makes both false.
     */
    private void setPaginationAllowedRecursively(Block block, boolean paginationAllowed, boolean overriding) {
        if (overriding || block.getPaginationAllowed() == null) {
            block.setPaginationAllowed(paginationAllowed);
        }
        Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            setPaginationAllowedRecursively(subBlock, paginationAllowed, overriding);
        }
        java.util.Arrays.fill(subBlocks, null);
    }

    private void setSecurityControlRecursively(Block block, SecurityControl securityControl) {
        block.setSecurityControl(securityControl);

        Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock: subBlocks) {
            setSecurityControlRecursively(subBlock, securityControl);
        }
        java.util.Arrays.fill(subBlocks, null);
    }

    private void addValueContextRecursively(Block block, ValueContext valueContext) {
        block.addValueContext(valueContext);

        Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock: subBlocks) {
            addValueContextRecursively(subBlock, valueContext);
        }
        java.util.Arrays.fill(subBlocks, null);
    }
}
