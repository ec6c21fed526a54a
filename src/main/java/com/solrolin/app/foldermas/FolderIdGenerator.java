/*
 * Asks the common web service for a new folder id by sending a GENERATOR request for FOLDERMAS
 * with the shared session's charset, site, organisation, location and user, plus a fixed criteria
 * string. On success it returns the message text as the id. When there is no reply or the message
 * id is not OK, it shows a dialog and returns null, so callers must accept null.
 */
package com.solrolin.app.foldermas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import javax.swing.JOptionPane;

public class FolderIdGenerator {

    private final ApplicationHome applicationHome;

    private static final String OK = "OK";

    public String generateFolderId() {
        String sql = "CODE^=^FORDERID";
        EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = consumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                "commonWsAction",
                "GENERATOR", 
                "FOLDERMAS", 
                EpbSharedObjects.getSiteNum(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                sql,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null, null);
        // A null manager means no reply; the dialog has no parent window and blocks the caller
        // until it is dismissed.
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, "Error talking to web service");
            return null;
        } else if (!OK.equals(returnValueManager.getMsgID())) {
            // Any message id other than OK is a failure, and the formatter turns the whole manager
            // into the text shown.
            String formattedStr = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
            JOptionPane.showMessageDialog(null, formattedStr);
            return null;
        } else {
            return returnValueManager.getMsg();
        }
    }
    
    public FolderIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
