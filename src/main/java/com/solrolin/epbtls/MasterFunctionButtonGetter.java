/*
 * Creates a button for one of five actions, chosen by an indicator from NEW to IMPORT. The
 * indicator picks an icon bundled with the classes and a tooltip fetched through
 * EpbCommonQueryUtility.getMessage in the shared charset. Any failure while building is logged and
 * shown, and a bare JButton is returned in its place, so a caller gets a button either way.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

class MasterFunctionButtonGetter {

    public static final String MSG_ID_1 = "New";
    public static final String MSG_ID_2 = "Edit";
    public static final String MSG_ID_3 = "View";
    public static final String MSG_ID_4 = "Delete";
    public static final String MSG_ID_5 = "Import";
    /**
     * Indicator values accepted by getButton. Each one selects one icon path and one message id,
     * and both choices rely on these exact numbers.
     */
    static final int NEW = 0;
    static final int EDIT = 1;
    static final int VIEW = 2;
    static final int DELETE = 3;
    static final int IMPORT = 4;

    JButton getButton(final int indicator) {
        try {
            JButton button = new JButton();
            String path = null;
            // Any indicator outside 0..4 gives a null path, so the button has no icon and, below,
            // no tooltip.
            path = indicator == NEW ? "/com/solrolin/epbtls/internal/resources/new.gif" : indicator == EDIT ? "/com/solrolin/epbtls/internal/resources/edit.gif" : indicator == VIEW ? "/com/solrolin/epbtls/internal/resources/view.gif" : indicator == DELETE ? "/com/solrolin/epbtls/internal/resources/delete.gif" : indicator == IMPORT ? "/com/solrolin/epbtls/internal/resources/import.png" : null;
            // getResource gives null when the resource cannot be found, and building an ImageIcon
            // from null fails. That failure reaches the catch below, which hands back a plain
            // button.
            Icon icon = path == null ? null : new ImageIcon(this.getClass().getResource(path));
            button.setIcon(icon);
            String tooltip = null;
            String charset = EpbSharedObjects.getCharset();
            if (indicator == NEW) {
                // "New" is passed as the fallback text for message id MSG_ID_1; the other branches
                // pair each id with its own constant text the same way.
                final EpMsg message = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", MasterFunctionButtonGetter.class.getSimpleName(), "MSG_ID_1", "New", null);
                tooltip = message.getMsg();
            } else if (indicator == EDIT) {
                final EpMsg message = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", MasterFunctionButtonGetter.class.getSimpleName(), "MSG_ID_2", "Edit", null);
                tooltip = message.getMsg();
            } else if (indicator == VIEW) {
                final EpMsg message = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", MasterFunctionButtonGetter.class.getSimpleName(), "MSG_ID_3", "View", null);
                tooltip = message.getMsg();
            } else if (indicator == DELETE) {
                final EpMsg message = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", MasterFunctionButtonGetter.class.getSimpleName(), "MSG_ID_4", "Delete", null);
                tooltip = message.getMsg();
            } else if (indicator == IMPORT) {
                final EpMsg message = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", MasterFunctionButtonGetter.class.getSimpleName(), "MSG_ID_5", "Import", null);
                tooltip = message.getMsg();
            }
            // With no matching indicator, tooltip is still null here, and passing null leaves the
            // button without any tooltip.
            button.setToolTipText(tooltip);
            return button;
        } catch (Throwable ex) {
            // The failure is logged at the shared global logging level and shown to the user. The
            // returned replacement has neither an icon nor a tooltip.
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new JButton();
        }
    }
}
