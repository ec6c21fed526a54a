package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintLog;
import com.bririren.pst.entity.PosPrintModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposIoUtility {

    public static final String SALES_REPORT = "SALE";
    public static final String DEPOSIT_REPORT = "DEPOSIT";
    public static final String COLLECTION_REPORT = "COLLECTION";
    public static final String REFUND_REPORT = "REFUND";
    public static final String RETURN_REPORT = "RETURN";
    public static final String HOLD_REPORT = "HOLD";

    private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String COMMAND_QR = "qr";
    private static final String COMMAND_QR115200 = "qr115200";
    private static final String COMMA = ",";
    private static final String COMMAND_IMAGE = "pi";
    private static final String COMMAND_IMAGE115200 = "pi115200";
    private static final String COMMAND_BARCODE128 = "b128";
    private static final String COMMAND_BARCODE128_115200 = "b128_115200";
    private static final String COMMAND_BARCODEF128 = "bf128";
    private static final String COMMAND_BARCODEF128_115200 = "bf128_115200";
    private static final String COMMAND_HIDE_IF_NUMBER_IS_ZERO = "hnz";
    private static final String COMMAND_HIDE_IF_STRING_IS_EMPTY = "hse";

    /**
     * Writes one print log row for a document, uploading it before saving it locally; errors are
     * logged, never thrown.
     */
    public static void printLog(String orgId, String locId, String userId, String docId, Date docDate, String shopId, String shopName, String posNo, int masNo) {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                // Without an ad hoc connection no log is written and the method returns silently.
                if (adHocConnection == null) {
                    return;
                }

                // Auto-commit is off so the upload and the merge form one transaction that the
                // rollback calls below can undo.
                adHocConnection.setAutoCommit(false);

                List<Object> entitiesToMerge = new ArrayList<>();

                List<BigDecimal> prepareUploadRecKeyList = new ArrayList<>();

                //// add entity beans

                //////// PosPrintLog
                PosPrintLog posPrintLog = new PosPrintLog();

                // The key is the negated current time in milliseconds, so it is always negative;
                // two logs created in the same millisecond get the same key.
                BigDecimal initKey = new BigDecimal(System.currentTimeMillis() * -1);

                posPrintLog.setRecKey(initKey);
                posPrintLog.setOrgId(orgId);
                posPrintLog.setLocId(locId);
                posPrintLog.setDocId(docId);
                posPrintLog.setDocDate(docDate);
                posPrintLog.setShopId(shopId);
                posPrintLog.setShopName(shopName);
                // A null or empty POS number falls back to the configured POS number of the
                // current setting.
                posPrintLog.setPosNo((posNo == null || "".equals(posNo)) ? XposGlobal.xposlogic.xposSetting.posNo : posNo);
                posPrintLog.setMasNo(new BigDecimal(masNo));
                posPrintLog.setCreateDate(new Date());
                posPrintLog.setCreateUserId(userId);

                entitiesToMerge.add(posPrintLog);
                prepareUploadRecKeyList.add(initKey);

                // Upload runs before the local merge; if it reports failure, nothing is written
                // locally and the transaction is rolled back.
                boolean done = PosUploadDataToServer.uploadPosPrintLog(adHocConnection, prepareUploadRecKeyList);
                if (done == false) {
                    adHocConnection.rollback();
                    return;
                }

                // The merge result decides commit or rollback, so the log row is kept only when
                // both the upload and the merge succeed.
                if (EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.commit();
                } else {
                    adHocConnection.rollback();
                }

            } catch (Throwable ex1) {
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }
                LOG.debug("Create Print log failed!", ex1);
            } finally {
                // The prepared statement is never assigned here, so release is always given null
                // for it.
                new XposIoUtility().release(preparedStatement);
                new XposIoUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            LOG.error("Create Print log failed!", ex);
        }
    }

    private static final byte[] CTL_LF = "\r\n".getBytes();
    private static final byte[] CUT_PAPER = {0x1b, 'i'};
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    private static final String UTF8 = "utf-8";

    /**
     * Each instance loads the xpos resource bundle, including the throwaway instances created just
     * to release resources.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());

    /**
     * Returns false when printing is disabled or the transaction type has no branch here. A
     * matching type with a blank print model id returns true without loading any model, leaving
     * earlier print parameters as they were.
     */
    public Boolean initPrintPara() {
        if (XposGlobal.xposlogic.xposSetting.isPrint == null || !YES.equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
            LOG.debug("You must enable print function first!");
            return false;
        }
        
        // Transaction types handled here are A, E, G, H and J; each uses its own print model id
        // from the setting.
        if (XposGlobal.xposlogic.xposmas.transType != null && "A".equals(XposGlobal.xposlogic.xposmas.transType)) {// Sales        
            if (XposGlobal.xposlogic.xposSetting.printmodelIdSale == null || XposGlobal.xposlogic.xposSetting.printmodelIdSale.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdSale);
            }
        } // Sales Return
        else if (XposGlobal.xposlogic.xposmas.transType != null && "E".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn == null || XposGlobal.xposlogic.xposSetting.printmodelIdReturn.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdReturn);
            }
        } // Deposit
        else if (XposGlobal.xposlogic.xposmas.transType != null && "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit == null || XposGlobal.xposlogic.xposSetting.printmodelIdDeposit.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit);
            }
        } // Collection
        else if (XposGlobal.xposlogic.xposmas.transType != null && "H".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection == null || XposGlobal.xposlogic.xposSetting.printmodelIdCollection.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdCollection);
            }
        } // Refund
        else if (XposGlobal.xposlogic.xposmas.transType != null && "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund == null || XposGlobal.xposlogic.xposSetting.printmodelIdRefund.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdRefund);
            }
        } else {
            return false;
        }

    }

    /**
     * Loads the first print model with the given id into the global print structure. Returns false
     * when no model is found or the query fails.
     */
    private static Boolean initPrintPara(String printModelId) {
        try {
            List<Object> list = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", new Object[]{printModelId});
            PosPrintModel posprintmodel = null;

            if (list != null && !list.isEmpty()) {
                posprintmodel = (PosPrintModel) list.get(0);
            }

            if (posprintmodel == null) {
                return false;
            }

            try {
                // Null values from the model are copied as null, except the page break command,
                // which becomes an empty string.
                XposGlobal.xposlogic.xposStructPrint.printTimes = posprintmodel.getPrintTimes() == null ? null : posprintmodel.getPrintTimes().intValue();
                XposGlobal.xposlogic.xposStructPrint.headHeadFlg = posprintmodel.getHeadHeadFlg() == null ? null : posprintmodel.getHeadHeadFlg().toString();
                XposGlobal.xposlogic.xposStructPrint.headMiddleFlg = posprintmodel.getHeadMiddleFlg() == null ? null : posprintmodel.getHeadMiddleFlg().toString();
                XposGlobal.xposlogic.xposStructPrint.headEndFlg = posprintmodel.getHeadEndFlg() == null ? null : posprintmodel.getHeadEndFlg().toString();
                XposGlobal.xposlogic.xposStructPrint.breakCmd = posprintmodel.getPageBreakCmd() == null ? "" : posprintmodel.getPageBreakCmd();
            } catch (Exception ex1) {
                XposGlobal.xposlogic.xposStructPrint.printTimes = 1;
                XposGlobal.xposlogic.xposStructPrint.headHeadFlg = "N";
                XposGlobal.xposlogic.xposStructPrint.headMiddleFlg = "N";
                XposGlobal.xposlogic.xposStructPrint.headEndFlg = "N";
                XposGlobal.xposlogic.xposStructPrint.breakCmd = "";
            }

        } catch (Throwable ex) {
            LOG.error("Intial print parameter failed!", ex);
            return false;
        }
        return true;
    }

    /**
     * Shop id and POS number are accepted but not used; only the organisation, location and
     * document id drive the reprint.
     */
    public static void outsideReprintReceiptType(String orgId, String locId, String shopId, String posNo, String docId) {
        XposBussinessUtility.initialize(orgId, locId);
        XposBussinessUtility.reprint(locId, docId);
    }
}
