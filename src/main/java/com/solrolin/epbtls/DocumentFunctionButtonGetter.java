/*
 * Builds action buttons for documents: an int indicator from 0 to 9 selects both an icon from the
 * epbtls internal resources folder and a tooltip. The tooltip text is looked up with
 * EpbCommonQueryUtility.getMessage, using the session charset from EpbSharedObjects, the module
 * "EPBTLS", this class's simple name and a key "MSG_ID_n", and passing the matching MSG_ID_n
 * constant's text along with it. Indicator constant k always pairs with message n = k + 1. Any
 * failure is logged and shown, and a plain JButton is returned instead.
 */
package com.solrolin.epbtls;

import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

class DocumentFunctionButtonGetter {

    /**
     * Each MSG_ID_n constant holds the English wording of an action and is passed to the message
     * lookup together with a key of the same name, e.g. key "MSG_ID_4" with "Duplicate".
     */
    public final static String MSG_ID_1 = "New";
    public final static String MSG_ID_2 = "Edit";
    public final static String MSG_ID_3 = "View";
    public final static String MSG_ID_4 = "Duplicate";
    public final static String MSG_ID_5 = "Copy";
    public final static String MSG_ID_6 = "Print";
    public final static String MSG_ID_7 = "Save";
    public final static String MSG_ID_8 = "Delete";
    public final static String MSG_ID_9 = "Cancel Edit";
    public final static String MSG_ID_10 = "Import";
    /**
     * Indicator codes accepted by getButton. Each is one less than the number of its message
     * constant, e.g. PRINT is 5 and uses MSG_ID_6 "Print", and IMPORT is 9 and uses MSG_ID_10
     * "Import".
     */
    static final int NEW = 0;
    static final int EDIT = 1;
    static final int VIEW = 2;
    static final int DUPLICATE = 3;
    static final int COPY = 4;
    static final int PRINT = 5;
    static final int SAVE = 6;
    static final int DELETE = 7;
    static final int CANCEL_EDIT = 8;
    static final int IMPORT = 9;

    /**
     * Returns a new button on every call, comparing the indicator against the constants in order.
     * An unknown indicator such as 10 or -1 matches nothing, so both path and tooltip are null and
     * the button gets neither an icon nor a tooltip, without error.
     */
    JButton getButton(final int indicator) {
        try {

            final JButton button = new JButton();

            // Each resource path is absolute on the classpath; some icons are .gif and others
            // .png, so a renamed or re-encoded file must have its path changed here too.
            final String path = indicator == NEW ? "/com/solrolin/epbtls/internal/resources/new.gif"
                    : indicator == EDIT ? "/com/solrolin/epbtls/internal/resources/edit.gif"
                            : indicator == VIEW ? "/com/solrolin/epbtls/internal/resources/view.gif"
                                    : indicator == DUPLICATE ? "/com/solrolin/epbtls/internal/resources/duplicate.png"
                                            : indicator == COPY ? "/com/solrolin/epbtls/internal/resources/copy.png"
                                                    : indicator == PRINT ? "/com/solrolin/epbtls/internal/resources/print.png"
                                                            : indicator == SAVE ? "/com/solrolin/epbtls/internal/resources/save.gif"
                                                                    : indicator == DELETE ? "/com/solrolin/epbtls/internal/resources/delete.gif"
                                                                            : indicator == CANCEL_EDIT
                                                                                    ? "/com/solrolin/epbtls/internal/resources/cancel.png"
                                                                                    : indicator == IMPORT ? "/com/solrolin/epbtls/internal/resources/import.png"
                                                                                            : null;

            // When getResource finds nothing it returns null, and building the ImageIcon from that
            // fails, so the catch below hands back a bare button.
            final Icon icon = path == null ? null : new ImageIcon(getClass().getResource(path));

            button.setIcon(icon);

            // The session charset is read once and passed to every message lookup below along with
            // the key.
            final String charset = EpbSharedObjects.getCharset();

            // Every branch calls getMessage with the same charset, module and class simple name
            // "DocumentFunctionButtonGetter", changing only the key and the text, e.g. EDIT passes
            // "MSG_ID_2" and "Edit"; getMsg() of the result becomes the tooltip.
            final String tooltip = indicator == NEW ? (EpbCommonQueryUtility
                    .getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_1", MSG_ID_1,
                            null)
                    .getMsg())
                    : indicator == EDIT ? (EpbCommonQueryUtility
                            .getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_2",
                                    MSG_ID_2, null)
                            .getMsg())
                            : indicator == VIEW ? (EpbCommonQueryUtility
                                    .getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(),
                                            "MSG_ID_3", MSG_ID_3, null)
                                    .getMsg())
                                    : indicator == DUPLICATE ? (EpbCommonQueryUtility
                                            .getMessage(charset, "EPBTLS",
                                                    DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_4",
                                                    MSG_ID_4, null)
                                            .getMsg())
                                            : indicator == COPY ? (EpbCommonQueryUtility
                                                    .getMessage(charset, "EPBTLS",
                                                            DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_5",
                                                            MSG_ID_5, null)
                                                    .getMsg())
                                                    : indicator == PRINT ? (EpbCommonQueryUtility
                                                            .getMessage(charset, "EPBTLS",
                                                                    DocumentFunctionButtonGetter.class.getSimpleName(),
                                                                    "MSG_ID_6", MSG_ID_6, null)
                                                            .getMsg())
                                                            : indicator == SAVE ? (EpbCommonQueryUtility
                                                                    .getMessage(charset, "EPBTLS",
                                                                            DocumentFunctionButtonGetter.class
                                                                                    .getSimpleName(),
                                                                            "MSG_ID_7", MSG_ID_7, null)
                                                                    .getMsg())
                                                                    : indicator == DELETE ? (EpbCommonQueryUtility
                                                                            .getMessage(charset, "EPBTLS",
                                                                                    DocumentFunctionButtonGetter.class
                                                                                            .getSimpleName(),
                                                                                    "MSG_ID_8", MSG_ID_8, null)
                                                                            .getMsg())
                                                                            : indicator == CANCEL_EDIT
                                                                                    ? (EpbCommonQueryUtility
                                                                                            .getMessage(charset,
                                                                                                    "EPBTLS",
                                                                                                    DocumentFunctionButtonGetter.class
                                                                                                            .getSimpleName(),
                                                                                                    "MSG_ID_9", MSG_ID_9,
                                                                                                    null)
                                                                                            .getMsg())
                                                                                    : indicator == IMPORT
                                                                                            ? (EpbCommonQueryUtility
                                                                                                    .getMessage(charset,
                                                                                                            "EPBTLS",
                                                                                                            DocumentFunctionButtonGetter.class
                                                                                                                    .getSimpleName(),
                                                                                                            "MSG_ID_10",
                                                                                                            MSG_ID_10,
                                                                                                            null)
                                                                                                    .getMsg())
                                                                                            : null;

            // A null tooltip, which only an unknown indicator produces, leaves the button with no
            // tooltip in Swing.
            button.setToolTipText(tooltip);

            return button;
        } catch (final Throwable throwable) {
            // A failure anywhere above, including in the message lookup, is logged at the global
            // level and shown to the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // The fallback button has no icon and no tooltip, so callers always receive a non-null
        // JButton.
        return new JButton();
    }
}
