/*
 * Builds the icon-and-tooltip buttons for document actions such as new, edit, save and print. The
 * action is chosen by an int indicator. Each indicator from 0 to 9 picks a bundled image and a
 * message looked up by the charset shared in EpbSharedObjects, and that message becomes the
 * tooltip. The MSG_ID_n strings hold the English text for indicator n - 1.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * General Document Function Button Getter
 *
 */
class DocumentFunctionButtonGetter {

    /**
     * These English texts go to the message lookup together with their constant names, such as
     * "MSG_ID_1". Renaming a constant changes the key that is looked up.
     */
    public static final String MSG_ID_1 = "New";
    public static final String MSG_ID_2 = "Edit";
    public static final String MSG_ID_3 = "View";
    public static final String MSG_ID_4 = "Duplicate";
    public static final String MSG_ID_5 = "Copy";
    public static final String MSG_ID_6 = "Print";
    public static final String MSG_ID_7 = "Save";
    public static final String MSG_ID_8 = "Delete";
    public static final String MSG_ID_9 = "Cancel Edit";
    public static final String MSG_ID_10 = "Import";

    /**
     * These indicator values are one less than the number in their matching MSG_ID constant. For
     * example, DUPLICATE = 3 pairs with MSG_ID_4 "Duplicate". Both the icon chain and the tooltip
     * chain in getButton rely on this pairing.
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
     * Returns a new button on every call, with no caching. If any step throws, the error is logged
     * and shown, and a bare JButton with no icon or tooltip is returned instead of null.
     */
    JButton getButton(int indicator) {
        try {
            JButton button = new JButton();
            // Four icons are GIFs and six are PNGs, so the extension must match the file bundled
            // under the resources folder. An indicator outside 0 to 9 yields null here.
            String path = indicator == NEW ? "/com/solrolin/epbtls/internal/resources/new.gif" :
                          indicator == EDIT ? "/com/solrolin/epbtls/internal/resources/edit.gif" :
                          indicator == VIEW ? "/com/solrolin/epbtls/internal/resources/view.gif" :
                          indicator == DUPLICATE ? "/com/solrolin/epbtls/internal/resources/duplicate.png" :
                          indicator == COPY ? "/com/solrolin/epbtls/internal/resources/copy.png" :
                          indicator == PRINT ? "/com/solrolin/epbtls/internal/resources/print.png" :
                          indicator == SAVE ? "/com/solrolin/epbtls/internal/resources/save.gif" :
                          indicator == DELETE ? "/com/solrolin/epbtls/internal/resources/delete.gif" :
                          indicator == CANCEL_EDIT ? "/com/solrolin/epbtls/internal/resources/cancel.png" :
                          indicator == IMPORT ? "/com/solrolin/epbtls/internal/resources/import.png" : null;
            // The image is loaded from the classpath relative to this class. With a null path, the
            // button simply gets no icon.
            Icon icon = path == null ? null : new ImageIcon(getClass().getResource(path));
            button.setIcon(icon);
            
            // The charset comes from the shared objects, not from an ApplicationHomeVariable, so
            // all buttons follow the session's current language setting.
            String charset = EpbSharedObjects.getCharset();
            String tooltip;
            if (indicator == NEW) {
                // The message is looked up under module "EPBTLS", this class's simple name and the
                // constant's name, with the English text passed alongside. The tooltip is the
                // getMsg value of the returned message.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);                
                tooltip = epMsg.getMsg();
            } else if (indicator == EDIT) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                tooltip = epMsg.getMsg();
            } else if (indicator == VIEW) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                tooltip = epMsg.getMsg();
            } else if (indicator == DUPLICATE) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);                
                tooltip = epMsg.getMsg();
            } else if (indicator == COPY) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);                
                tooltip = epMsg.getMsg();
            } else if (indicator == PRINT) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                tooltip = epMsg.getMsg();
            } else if (indicator == SAVE) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                tooltip = epMsg.getMsg();
            } else if (indicator == DELETE) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                tooltip = epMsg.getMsg();
            } else if (indicator == CANCEL_EDIT) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);                
                tooltip = epMsg.getMsg();
            } else if (indicator == IMPORT) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBTLS", DocumentFunctionButtonGetter.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);                
                tooltip = epMsg.getMsg();
            } else {
                // An unknown indicator gets a null tooltip, which matches its null icon. The
                // result is a plain, blank button rather than an error.
                tooltip = null;
            }

            button.setToolTipText(tooltip);
            return button;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new JButton();
        }
    }
}
