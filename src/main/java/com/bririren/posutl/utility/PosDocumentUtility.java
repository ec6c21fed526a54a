/*
 * Checks a POS document out on the server in two remote steps. First it looks up the document's
 * record key and time stamp by its id through EPBRemoteFunctionCall, then it passes them to the
 * check-out web service through EpbWebServiceConsumer. Every outcome is a string, empty on success
 * and a readable reason otherwise, so callers test for the empty string instead of catching
 * exceptions.
 */
package com.bririren.posutl.utility;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Posmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Server-side actions on POS documents.
 */
public final class PosDocumentUtility {

    private static final Log LOG = LogFactory.getLog(PosDocumentUtility.class);

    private PosDocumentUtility() {
    }

    /**
     * Checks a POS document out on the server (locks it for this user), found by its document
     * id in the table recTable (normally POSMAS). Returns "" when done, otherwise the reason.
     */
    public static String checkOutPosmas(String charset, String siteNum, String userId, String recTable, String docId) {
        try {
            // A null or empty table name falls back to POSMAS for both the look-up and the
            // check-out.
            String table = recTable == null || recTable.length() == 0 ? "POSMAS" : recTable;
            // Only the key and time-stamp columns are selected, and only those two Posmas fields
            // are used afterwards.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT REC_KEY, TIME_STAMP FROM " + table + " WHERE DOC_ID = ?",
                    new Object[]{docId}, Posmas.class);
            if (entities == null || entities.isEmpty()) {
                return "Document not found on the server: " + docId;
            }
            Posmas posmas = (Posmas) entities.get(0);
            // A row without a key cannot be checked out, so it is reported the same way as a
            // missing document.
            if (posmas.getRecKey() == null) {
                return "Document not found on the server: " + docId;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(charset, siteNum, userId, table,
                    posmas.getRecKey().toPlainString(), posmas.getTimeStamp(), false);
            if (returnValueManager == null) {
                return "Failed to call the web service";
            }
            // Any message id other than OK is a refusal; the formatted server details are
            // preferred over the generic text.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                String msg = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager);
                LOG.info("check out of " + docId + " refused: " + msg);
                return msg == null || msg.length() == 0 ? "Check out refused: " + docId : msg;
            }
            return "";
        } catch (Throwable t) {
            LOG.error("error checking out " + docId, t);
            // An exception without a message is reported through toString instead, so the text is
            // not null.
            return t.getMessage() == null ? t.toString() : t.getMessage();
        }
    }
}
