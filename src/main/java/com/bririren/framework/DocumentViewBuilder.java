/*
 * Static entry points that create document views and act on a View only when it is a DocumentView.
 * Each method tests its argument with instanceof and then delegates to the DocumentView; for any
 * other view or null, void methods do nothing, boolean methods return false and getDocument
 * returns null. Every method is static synchronized, so calls from different threads are
 * serialized on the DocumentViewBuilder class. The class also holds the visual style codes and the
 * interface through which an action marks itself for installMenu's quick-access area.
 */
package com.bririren.framework;

import java.util.Properties;

import javax.swing.Action;

public final class DocumentViewBuilder extends CommonViewBuilder {

    /**
     * Visual style codes passed to requestVisualStyle; DocumentView requests VISUAL_STYLE_FORM for
     * its top block.
     */
    public static final int VISUAL_STYLE_TABLE = 0;
    public static final int VISUAL_STYLE_FORM = 1;
    public static final int VISUAL_STYLE_CHART = 2;

    public static synchronized boolean isDocumentView(
            final View compoundView) {
        return compoundView instanceof DocumentView;
    }

    /**
     * Wraps the document and its configuration in a new DocumentPM, and the DocumentView
     * constructor builds the whole block view tree from it.
     */
    public static synchronized View buildDocumentView(Document document, 
            Properties pconfig) {
        return new DocumentView(new DocumentPM(document, pconfig));
    }

    public static synchronized void installMenu(final View compoundView,
            final String menuLabel, final Action... actions) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installMenu(menuLabel, actions);
        }
    }

    public static synchronized boolean hasUncommittedChanges(
            final View compoundView) {
        // The && short-circuits, so a view that is not a DocumentView yields false without any
        // delegated call.
        return (compoundView instanceof DocumentView)
                && ((DocumentView) compoundView).hasUncommittedChanges();
    }

    public static synchronized boolean isEditing(final View compoundView) {
        return (compoundView instanceof DocumentView)
                && ((DocumentView) compoundView).isEditing();
    }

    public static synchronized boolean commitChanges(
            final View compoundView) {
        // Returns false both for a view that is not a DocumentView and when the DocumentPM's
        // commit returns false, so the result alone does not tell these cases apart.
        return (compoundView instanceof DocumentView)
                && ((DocumentView) compoundView).commitChanges();
    }

    public static synchronized void modifyDocument(final View compoundView) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).modifyDocument();
        }
    }

    public static synchronized void setModifyAfterLockAllowed(
            final View compoundView, final boolean allow) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).setModifyAfterLockAllowed(allow);
        }
    }

    public static synchronized void setModifyWhileApprovingAllowed(
            final View compoundView, final boolean allow) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).setModifyWhileApprovingAllowed(allow);
        }
    }

    public static synchronized void setCreateDocumentActionAvailable(
            final View compoundView, boolean createDocumentActionAvailable) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView)
                    .setCreateDocumentActionAvailable(
                    createDocumentActionAvailable);
        }
    }

    public static synchronized void setModifyDocumentActionAvailable(
            final View compoundView, boolean modifyDocumentActionAvailable) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView)
                    .setModifyDocumentActionAvailable(
                    modifyDocumentActionAvailable);
        }
    }

    /**
     * lineBlock selects the line block whose duplicate action availability changes; the insert and
     * remove variants below pass their block to the DocumentPM the same way.
     */
    public static synchronized void setDuplicateLineActionAvailable(
            final View compoundView, final Block lineBlock,
            boolean duplicateLineActionAvailable) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView)
                    .setDuplicateLineActionAvailable(lineBlock,
                    duplicateLineActionAvailable);
        }
    }

    public static synchronized void setInsertLineActionAvailable(
            final View compoundView, final Block lineBlock,
            boolean insertLineActionAvailable) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView)
                    .setInsertLineActionAvailable(lineBlock,
                    insertLineActionAvailable);
        }
    }

    public static synchronized void setRemoveLineActionAvailable(
            final View compoundView, final Block lineBlock,
            boolean removeLineActionAvailable) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView)
                    .setRemoveLineActionAvailable(lineBlock,
                    removeLineActionAvailable);
        }
    }

    public static synchronized void setReadOnlyLineBlocks(
            final View compoundView, final Block... lineBlocks) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).setReadOnlyLineBlocks(lineBlocks);
        }
    }

    public static synchronized void addPostAppendEnabledLineBlocks(
            final View compoundView, final Block... lineBlocks) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView)
                    .addPostAppendEnabledLineBlocks(lineBlocks);
        }
    }

    /**
     * Reaches the document through the view's DocumentPM, and returns null for any other view.
     */
    public static synchronized Document getDocument(
            final View compoundView) {
        return compoundView instanceof DocumentView
                ? ((DocumentView) compoundView).getDocumentPM().getDocument()
                : null;
    }

    /**
     * The Block is passed as indexOrBlock, so it is resolved through the DocumentPM to its block
     * view and must have a view in this document.
     */
    public static synchronized void setStandardModificationEnabled(final View compoundView,
            final Block block, final boolean enabled) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).setStandardModificationEnabled(block, enabled);
        }
    }

    /**
     * When an action implements this interface and isQuickAccessAction returns true, installMenu
     * puts it on the installation bar as well as in the menu.
     */
    public interface QuickAccessActionIdentifier {

        boolean isQuickAccessAction();
    }
}
