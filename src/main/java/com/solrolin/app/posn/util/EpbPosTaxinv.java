/*
 * Assigns tax invoice numbers to a POS sale document and writes them through the POSMAS,
 * POS_TAXINV_LINE, POS_TAXINV_MAS and POSLINE tables, all on one JDBC connection passed in by the
 * caller. The single static method reads its switches, the current invoice roll and the print
 * layout from the shared EpbPosGlobal.epbPoslogic object. So getInvocie and, when printing,
 * initPrintPara must succeed before the roll and the page count are read. When invoice control is
 * on, it takes one number per printed page from the roll, links the matching invoice line rows to
 * the document, advances the roll's LAST_NO and passes the touched rows to the upload step. Every
 * failure after the document is found rolls the connection back and returns false, so callers see
 * only a boolean outcome.
 */
package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosTaxinvLine;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.util.EpbPosLogic.EpbStructPrint;
import com.solrolin.app.posn.util.EpbPosLogic.EpbStructInvoice;

/**
 * Holds no instance state; the method works only through its arguments and the shared EpbPosGlobal
 * settings.
 */
public class EpbPosTaxinv {

    private static final Log LOG = LogFactory.getLog(EpbPosTaxinv.class);
    private static final String STRING_YES = "Y";
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Returns true when the document was stamped, or when invoice control is off and no number is
     * written. Returns false on a missing document, a failed check, a failed update or any thrown
     * Throwable. Nothing is committed here, so the caller decides when the work becomes permanent.
     */
    public static boolean updatePosTaxInv(Connection connection, String docId) {
        try {

            // Stays empty unless a number is taken or reused; if it is still empty at the end, the
            // method returns true without touching POSLINE.
            String lastInvoice = EMPTY;

            List entityList = LocalPersistence.getResultList(Posmas.class,
                    "SELECT * FROM POSMAS WHERE DOC_ID = ?",
                    new Object[]{docId},
                    connection);
            // A missing document returns false before any update, so this path does not roll back.
            if (entityList == null || entityList.isEmpty()) {
                LOG.debug("Doc ID does not exists.-->" + docId);
                return false;
            }
            // Only the first returned row is used.
            Posmas posmas = (Posmas) entityList.get(0);

            // With invoice control off, no number is assigned: the method skips to the empty
            // lastInvoice check and returns true.
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {

                // For Taiwan e-invoice documents of trans type E or J, the number already stored
                // on POSMAS is reused. No roll number is consumed, and only POSLINE is then
                // updated with it.
                if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)
                        && ("E".equals(posmas.getTransType() + "") || "J".equals(posmas.getTransType() + ""))) {
                    lastInvoice = posmas.getTaxInvNo();
                } else {

                    // If the invoice roll cannot be loaded, the user is asked to register another
                    // roll and the connection is rolled back.
                    if (EpbPosLogicEx.getInvocie(connection) == false) {
                        connection.rollback();
                        EpbSimpleMessenger.showSimpleMessage("Get Invoice failure, Please change and register another roll of invoice!");
                        return false;
                    }

                    // The print layout is set up only when printing is on, which is why the page
                    // count below falls back to 1 otherwise.
                    if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)) {
                        if (EpbPosGlobal.epbPoslogic.initPrintPara() == false) {
                            connection.rollback();
                            EpbSimpleMessenger.showSimpleMessage("Intial print parameter failed!");
                            return false;
                        }
                    }
                    EpbStructPrint epbStructPrint = EpbPosGlobal.epbPoslogic.epbStructPrint;
                    int totalOccupiePages = (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint) ? epbStructPrint.totalPagesOccupied : 1);

                    EpbStructInvoice invoice = EpbPosGlobal.epbPoslogic.epbStructInvoice;
                    // The pages needed must fit in stopNo minus lastNo. For example, with lastNo
                    // 540 and stopNo 550, up to 10 pages pass, and an 11-page print is refused
                    // before any number is taken.
                    if (new Integer(totalOccupiePages).intValue() > invoice.stopNo.subtract(invoice.lastNo).intValue()) {
                        connection.rollback();
                        EpbSimpleMessenger.showSimpleMessage("Please change and register another roll of invoice!");
                        return false;
                    }

                    // lastNo is a local copy that is advanced page by page and written back to
                    // POS_TAXINV_MAS only after the loop ends.
                    BigInteger startNo = invoice.startNo;
                    BigInteger lastNo = invoice.lastNo;
                    // Gathers every invoice line row updated on any page so their keys can be
                    // handed to the upload step.
                    List<PosTaxinvLine> posTaxinvLinelist = new ArrayList<>();
                    // assign one invoice number per printed page; the last page carries the invoice
                    for (int i = 1; i <= ((EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint != null
                            && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)
							&& epbStructPrint.eachPagePrintRows > 0) ? epbStructPrint.totalPagesOccupied : 1); i++) {
                        // A lastNo of zero means the roll is unused, so the first number is
                        // startNo; otherwise each page takes the next number. With startNo 501,
                        // lastNo 0 and three pages, the pages get 501, 502 and 503, and 503 is
                        // later stored as LAST_NO.
                        if (lastNo.compareTo(BigInteger.ZERO) == 0) {
                            lastNo = startNo;
                        } else {
                            lastNo = lastNo.add(BigInteger.ONE);
                        }

                        // invNo has no roll prefix and is the key used to find POS_TAXINV_LINE
                        // rows. lastInvoice adds the prefix and is what POSMAS and POSLINE
                        // receive.
                        String invNo = EpbPosStringParser.setNoFormat(lastNo.intValue(), EpbPosGlobal.epbPoslogic.epbStructInvoice.length);
                        // Only the final page's number becomes the document's invoice number and
                        // goes through the duplicate check, the QR data and the totals. This test
                        // repeats the loop bound, so the two expressions must change together.
                        if (i == ((STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)
								&& epbStructPrint.eachPagePrintRows > 0) ? epbStructPrint.totalPagesOccupied : 1)) {
                            lastInvoice = invoice.prefix + EpbPosStringParser.setNoFormat(lastNo.intValue(), EpbPosGlobal.epbPoslogic.epbStructInvoice.length);
                            // A failed duplicate check stops before any write for this number;
                            // this method shows no message on that path.
                            if (EpbPosCheckUtility.chkDeplicateTaxinv(lastInvoice,
                                    invoice.recKey, lastNo.toString()) == false) {
                                connection.rollback();
                                return false;
                            }

                            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)
                                    && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)) {
                                // The break check on the roll runs only when both invoice control
                                // and the Taiwan e-invoice setting are on.
                                if (EpbPosCheckUtility.chkBreakTaxinv(invoice.recKey, lastNo.toString()) == false) {
                                    connection.rollback();
                                    return false;
                                }
                            }

                            // update posmas
                            Map<String, String> map = EpbPosLogicEx.getAESKey(posmas.getDocDate(), posmas.getMasNo().intValue() + "", posmas.getTotalNet(),
                                    posmas.getTotalNet().add(posmas.getTotalTax()),
                                    invoice.recKey, lastInvoice, posmas.getTaxRefNo());

                            // getAESKey returns QR and barcode values under the keys read below,
                            // computed from the document date, number, net, grand total, roll key
                            // and invoice number. When it returns null, only the invoice number
                            // and the audit columns are written.
                            if (map != null) {
                                boolean done =
                                        EpbApplicationUtility.execute(
                                        "UPDATE POSMAS SET TAX_INV_NO = ?, QR_CODE = ?, "
                                        + " QR_CODE1 = ?, "
                                        + " QR_CODE2 = ?, "
                                        + " QR_RANDOM = ?, "
                                        + " TAX_DOC_BARCODE = ?, "
                                        + " TAX_YEAR = ?, "
                                        + " MAS_NO_CHR = ?, "
                                        + " TAX_PERIOD = ?, "
                                        + " LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ? "
                                        + " WHERE DOC_ID = ?",
                                        Arrays.asList(new Object[]{
                                    lastInvoice, map.get("QR_CODE"), map.get("QR_CODE1"), map.get("QR_CODE2"), map.get("QR_RANDOM"),
                                    map.get("QR_TAX_DOC_BARCODE"), map.get("QR_TAX_YEAR"), map.get("QR_MAS_NO_CHR"), map.get("QR_TAX_PERIOD"),
                                    EpbPosGlobal.epbPoslogic.epbPosSetting.userId, docId
                                }), connection);
                                if (!done) {
                                    connection.rollback();
                                    LOG.debug("Failed to update posmas");
                                    return false;
                                }
                            } else {
                                boolean done =
                                        EpbApplicationUtility.execute(
                                        "UPDATE POSMAS SET TAX_INV_NO = ?, LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ?  WHERE DOC_ID = ?",
                                        Arrays.asList(new Object[]{
                                    lastInvoice,
                                    EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                                    docId
                                }), connection);
                                if (!done) {
                                    connection.rollback();
                                    LOG.debug("Failed to update posmas");
                                    return false;
                                }
                            }

                            // These totals come from POSMAS before any RAE deduction; grandTotal
                            // is net plus tax.
                            BigDecimal totalNet = posmas.getTotalNet();
                            BigDecimal totalTax = posmas.getTotalTax();
                            BigDecimal grandTotal = posmas.getTotalNet().add(posmas.getTotalTax());

                            // The RAE sums stay zero unless the RAE print setting is on and the
                            // trans type is A or B. In that case, the net and tax of every POSLINE
                            // row whose stock id checkRaeItem flags are added up so they can be
                            // taken out of the invoice line totals.
                            BigDecimal raeSalesTotalNet = ZERO;
                            BigDecimal raeSalesTotalTax = ZERO;
                            // exclude RAE items from the invoice totals
                            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaePrintsale)
                                    && ("A".equals(posmas.getTransType() + "") || "B".equals(posmas.getTransType() + ""))) {

                                List tempList = LocalPersistence.getResultList(Posline.class,
                                        "SELECT STK_ID, LINE_TOTAL_NET, LINE_TAX FROM POSLINE WHERE DOC_ID = ?",
                                        new Object[]{docId},
                                        connection);
                                if (!tempList.isEmpty()) {
                                    for (Object thisListObject : tempList) {
                                        if (EpbPosCommonUtility.checkRaeItem(((Posline) thisListObject).getStkId())) {
                                            raeSalesTotalNet = raeSalesTotalNet.add(((Posline) thisListObject).getLineTotalNet());
                                            raeSalesTotalTax = raeSalesTotalTax.add(((Posline) thisListObject).getLineTax());
                                        }
                                    }
                                }

                            }

                            // Finds the invoice line rows for this roll and the unprefixed number
                            // of the final page.
                            List posTaxinvLines = LocalPersistence.getResultList(PosTaxinvLine.class,
                                    "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? ",
                                    new Object[]{invoice.recKey, invNo});

                            //update PosTaxinvLine
                            boolean isFindPosTaxinvLine = false;
                            for (Object obj : posTaxinvLines) {
                                PosTaxinvLine posTaxinvLine = (PosTaxinvLine) obj;
                                isFindPosTaxinvLine = true;
                                posTaxinvLinelist.add(posTaxinvLine);
                                // Each matching row is tied to the document, marked with status A,
                                // and given totals reduced by the RAE sums, cut to 9 decimal
                                // places with ROUND_DOWN. Example: net 100 and tax 5 with one RAE
                                // line of 20 net and 1 tax store 80, 4 and a grand total of 105
                                // minus 21, which is 84.
                                boolean done =
                                        EpbApplicationUtility.execute(
                                        "UPDATE POS_TAXINV_LINE SET DOC_ID = ?, DOC_DATE = ?, "
                                        + "STATUS_FLG = ?,  "
                                        + "TAX_REF_NO = ?, "
                                        + "TOTAL_NET = ?, "
                                        + "TOTAL_TAX = ?, "
                                        + "GRANT_TOTAL = ?, "
                                        + "LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ? "
                                        + " WHERE REC_KEY = ?",
                                        Arrays.asList(new Object[]{
                                    posmas.getDocId(), posmas.getDocDate(),
                                    "A",
                                    posmas.getTaxRefNo(),
                                    totalNet == null? null: totalNet.subtract(raeSalesTotalNet).setScale(9, BigDecimal.ROUND_DOWN),
                                    totalTax == null? null: totalTax.subtract(raeSalesTotalTax).setScale(9, BigDecimal.ROUND_DOWN),
                                    grandTotal == null? null: grandTotal.subtract(raeSalesTotalNet.add(raeSalesTotalTax)).setScale(9, BigDecimal.ROUND_DOWN),
                                    EpbPosGlobal.epbPoslogic.epbPosSetting.userId, posTaxinvLine.getRecKey()
                                }), connection);
                                if (!done) {
                                    connection.rollback();
                                    LOG.debug("Failed to update posTaxinvLine");
                                    return false;
                                }
                            }
                            // The final page must find at least one invoice line row. Otherwise
                            // the work is rolled back and message MSG_ID_58 is shown with the
                            // unprefixed number.
                            if (!isFindPosTaxinvLine) {
                                connection.rollback();
                                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                        "POSN",
                                        EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_58",
                                        "Pls check Tax inv no:",
                                        null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + invNo, epMsg.getMsgTitle());
                                return false;
                            }
                            // Leaves the loop so the per-page updates below do not run again for
                            // the final page.
                            break;
                        }

                        //update PosTaxinvLine
                        List posTaxinvLines = LocalPersistence.getResultList(PosTaxinvLine.class,
                                "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? ",
                                new Object[]{invoice.recKey, invNo});
                        // On pages before the last, matching rows are linked to the document and
                        // marked A without totals, and finding no row is not an error.
                        for (Object obj : posTaxinvLines) {
                            PosTaxinvLine posTaxinvLine = (PosTaxinvLine) obj;
                            posTaxinvLinelist.add(posTaxinvLine);
                            boolean done = EpbApplicationUtility.execute(
                                    "UPDATE POS_TAXINV_LINE SET DOC_ID = ?, DOC_DATE = ?, "
                                    + "STATUS_FLG = ?,  TAX_REF_NO = ?, LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ? "
                                    + " WHERE REC_KEY = ?",
                                    Arrays.asList(new Object[]{
                                posmas.getDocId(), posmas.getDocDate(),
                                "A",
                                posmas.getTaxRefNo(),
                                EpbPosGlobal.epbPoslogic.epbPosSetting.userId, posTaxinvLine.getRecKey()
                            }), connection);
                            if (!done) {
                                connection.rollback();
                                LOG.debug("Failed to update posTaxinvLine");
                                return false;
                            }
                        }

                        // update posmas
                        boolean done =
                                EpbApplicationUtility.execute(
                                "UPDATE POSMAS SET TAX_INV_NO = ?, LASTUPDATE = CURRENT_TIMESTAMP, LASTUPDATE_USER_ID = ?  WHERE DOC_ID = ?",
                                Arrays.asList(new Object[]{
                            lastInvoice,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                            docId
                        }), connection);
                        // A failed POSMAS update on an earlier page rolls back everything this
                        // call has done so far.
                        if (!done) {
                            connection.rollback();
                            LOG.debug("Failed to update posmas");
                            return false;
                        }
                    }

                    //update invoice last_no
                    String sql = "UPDATE POS_TAXINV_MAS SET LAST_NO = " + lastNo
                            + "," + " LASTUPDATE = CURRENT_TIMESTAMP,"
                            + " LASTUPDATE_USER_ID = ?"
                            + " WHERE REC_KEY = ? ";

                    // LAST_NO becomes the last number taken, so the next call continues after it.
                    // The number is joined into the SQL text, while the user and the roll key are
                    // bound as parameters.
                    if (!EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{
                        EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                        invoice.recKey
                    }),
                            connection)) {
                        connection.rollback();
                        EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                "POSN",
                                EpbPosLogic.class.getSimpleName(),
                                "MSG_ID_46",
                                "Add document failed!",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }

                    // The upload receives the roll key and the keys of every invoice line row
                    // updated on any page.
                    BigDecimal prepareUploadUpdateMasRecKey = invoice.recKey;
                    List<BigDecimal> prepareUploadUpdateLineRecKeyList = new ArrayList<>();
                    if (posTaxinvLinelist.size() > 0) {
                        for (int i = 0; i < posTaxinvLinelist.size(); i++) {
                            PosTaxinvLine posTaxinvLine = (PosTaxinvLine) posTaxinvLinelist.get(i);
                            prepareUploadUpdateLineRecKeyList.add(posTaxinvLine.getRecKey());
                        }
                    }

                    // The upload gets the same connection, and its failure rolls back the
                    // numbering as well.
                    boolean done = PosUploadDataToServer.uploadUploadPosTaxinvDocument(connection, prepareUploadUpdateMasRecKey, prepareUploadUpdateLineRecKeyList);
                    if (!done) {
                        connection.rollback();
                        LOG.debug("uploadUploadPosTaxinvDocument failed");
                        return false;
                    }
                }
            }

            // Reached with an empty value when invoice control is off, or when the reused
            // e-invoice number is null or empty; POSLINE is then left unchanged.
            if (lastInvoice == null || "".equals(lastInvoice)) {
                return true;
            }

            // Every POSLINE row of the document gets the prefixed invoice number.
            boolean done = EpbApplicationUtility.execute("UPDATE POSLINE SET TAX_INV_NO = ? WHERE DOC_ID = ?",
                    Arrays.asList(new Object[]{
                lastInvoice,
                docId
            }),
                    connection);
            // Success returns without a commit, so the whole numbering stays in the caller's
            // transaction.
            if (done) {
                return true;
            }
            connection.rollback();
            LOG.debug("Failed to update posline");
            return false;
        } catch (Throwable t) {
            LOG.error("updatePosTaxInv failed", t);
            try {
                connection.rollback();
            } catch (Throwable rt) {
                LOG.error("updatePosTaxInv rollback failed", rt);
            }
            return false;
        }
    }
}
