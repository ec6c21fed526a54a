/*
 * The subclass supplies the home, the view and the blocks, and the shared behaviour is built from
 * them. close only cleans up the view. The uncommitted-changes check asks each top-level block,
 * and each block in turn consults its own sub-blocks.
 */
package com.bririren.framework;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the new-face applications. A subclass supplies its home, its view and its blocks; the
 * default close cleans the view up, and an application has uncommitted changes while any of its
 * blocks (or their sub-blocks) has.
 */
public abstract class AbstractApplication implements Application {

    private static final Log LOG = LogFactory.getLog(AbstractApplication.class);

    @Override
    public abstract ApplicationHome getApplicationHome();

    @Override
    public abstract View getApplicationView();

    @Override
    public abstract Block[] getBlocks();

    /**
     * By default an application answers no requests.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    @Override
    public int close(int closeCondition) {
        // Any failure while cleaning up is logged and reported as 1 instead of propagating, so the
        // caller always gets a status. closeCondition is not read.
        try {
            final View applicationView = getApplicationView();
            if (applicationView != null) {
                applicationView.cleanup();
            }
            return 0;
        } catch (Throwable throwable) {
            LOG.error("error closing application", throwable);
            return 1;
        }
    }

    @Override
    public boolean hasUncommittedChanges() {
        final Block[] blocks = getBlocks();
        // A subclass that returns a null array never reports changes, and null entries in the
        // array are skipped.
        if (blocks == null) {
            return false;
        }
        for (Block block : blocks) {
            if (block != null && block.hasUncommittedChanges()) {
                return true;
            }
        }
        return false;
    }
}
