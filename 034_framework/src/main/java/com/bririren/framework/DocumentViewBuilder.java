/*
 * Static entry point that builds a document view from a document and its config and answers
 * questions about a View only when it is a document view. For any other View the menu call does
 * nothing and the checks return false. Every method locks on the class.
 */
package com.bririren.framework;

import java.util.Properties;

import javax.swing.Action;

public final class DocumentViewBuilder extends CommonViewBuilder {

    /**
     * Style codes passed to requestVisualStyle; the document view starts its top block in form
     * style.
     */
    public final static int VISUAL_STYLE_TABLE = 0;
    public final static int VISUAL_STYLE_FORM = 1;
    public final static int VISUAL_STYLE_CHART = 2;

    public synchronized static boolean isDocumentView(View compoundView) {
        return compoundView instanceof DocumentView;
    }

    public synchronized static View buildDocumentView(Document document, Properties config) {
        return new DocumentView(new DocumentPM(document, config));
    }

    public synchronized static void installMenu(View compoundView, String menuLabel, Action... actions) {
        if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installMenu(menuLabel, actions);
        }
    }

    public synchronized static boolean hasUncommittedChanges(View compoundView) {
        return (compoundView instanceof DocumentView) && ((DocumentView) compoundView).hasUncommittedChanges();
    }

    public synchronized static boolean isEditing(View compoundView) {
        return (compoundView instanceof DocumentView) && ((DocumentView) compoundView).isEditing();
    }
}
