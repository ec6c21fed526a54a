/*
 * Builds a MasterView by wrapping a Master and its Properties in a MasterPM, then forwards
 * settings and insert requests to a View only when it is a MasterView. Every method is static and
 * synchronized, so calls from all threads are serialized on the class object.
 */
package com.bririren.framework;

import java.util.Properties;

/**
 * Static entry points that take a plain View and act only when it is a MasterView; other views are
 * quietly ignored.
 */
public final class MasterViewBuilder extends CommonViewBuilder {
    
    public static final int SEARCH_STYLE_GENERIC = 0;
    
    public static final int SEARCH_STYLE_ADVANCED = 1;
    
    /**
     * These values match the styles MasterView.performInsert checks: 0 table and 1 form.
     */
    public static final int VISUAL_STYLE_TABLE = 0;
    
    public static final int VISUAL_STYLE_FORM = 1;
    
    public static final int VISUAL_STYLE_CHART = 2;
    
    /**
     * A null argument returns false, because instanceof is false for null.
     */
    public static synchronized boolean isMasterView(final View compoundView) {
        return compoundView instanceof MasterView;
    }
    
    /**
     * The result is typed as View, so callers pass it back to the methods below rather than
     * casting it themselves.
     */
    public static synchronized View buildMasterView(final Master master, final Properties config) {
        return new MasterView(new MasterPM(master, config));
    }
    
    /**
     * The target is chosen by view index here and by Block in the overload below; a null or
     * non-MasterView first argument makes the call a silent no-op.
     */
    public static synchronized void setStandardModificationEnabled(final View masterView, final int viewIndex, final boolean enabled) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).setStandardModificationEnabled(viewIndex, enabled);
        }
    }

    /**
     * Like every forwarder here, this does nothing unless the view is a MasterView, so an insert
     * requested on another View type is dropped without error.
     */
    public static synchronized void performInsert(final View masterView, final int viewIndex) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).performInsert(viewIndex);
        }
    }

    public static synchronized void setStandardModificationEnabled(final View masterView, final Block block, final boolean enabled) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).setStandardModificationEnabled(block, enabled);
        }
    }

    public static synchronized void performInsert(final View masterView, final Block block) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).performInsert(block);
        }
    }

    /**
     * The Block overloads of these action-availability switches forward the block and the flag
     * unchanged.
     */
    public static synchronized void setDuplicateActionAvailable(final View masterView, final Block block, final boolean available) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).setDuplicateActionAvailable(block, available);
        }
    }

    public static synchronized void setInsertActionAvailable(final View masterView, final Block block, final boolean available) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).setInsertActionAvailable(block, available);
        }
    }

    public static synchronized void setRemoveActionAvailable(final View masterView, final Block block, final boolean available) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).setRemoveActionAvailable(block, available);
        }
    }

    public static synchronized void setLockActionAvailable(final View masterView, final Block block, final boolean available) {
        if(masterView instanceof MasterView) {
            ((MasterView) masterView).setLockActionAvailable(block, available);
        }
    }

}
