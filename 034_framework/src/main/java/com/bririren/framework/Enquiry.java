package com.bririren.framework;

import java.util.Arrays;

/**
 * Root of a block tree for searching; it also registers itself as a value context, so blocks can
 * read genericMode.
 */
public final class Enquiry
        implements ValueContext {

    public static final String CONTEXT_NAME_ENQUIRY = Enquiry.class.getName();
    public static final String VALUE_ID_GENERIC_MODE = "genericMode";
    private final Block topBlock;
    private boolean genericMode;

    public Enquiry(Block topBlock) {
        // Starts in generic mode until the criteria PM reports otherwise.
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

    private void postInit() {
        addValueContext(this);
    }

    private void setSecurityControlRecursively(Block block, SecurityControl securityControl) {
        block.setSecurityControl(securityControl);

        Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock: subBlocks) {
            setSecurityControlRecursively(subBlock, securityControl);
        }
        // Blanks only the array that getSubBlocks returned here, after the recursion; the blocks
        // themselves are left as they are.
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
