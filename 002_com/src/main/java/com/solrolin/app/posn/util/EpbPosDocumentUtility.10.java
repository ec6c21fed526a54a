package com.solrolin.app.posn.util;
import com.bririren.epbposcustom.beans.BaozunOrderItem;
import com.bririren.epbposcustom.sa.BaozunApi;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PosInvoicePrint;
import com.solrolin.app.posn.printer.MacPrinter;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosDocumentUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);

    public static boolean payBaozunStudentCampaign() {
        try {
            LOG.info("******payBaozunStudentCampaign******");

            // Returns true whenever the campaign does not apply, so callers treat true as
            // "continue" and false as "stop". Only an exact "Y" turns the campaign on; null or any
            // other value skips it.
            if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)) {
                return true;
            }

            // Only transaction types "A" (PROMPTONLY), "B" and "G" take part in the campaign.
            if (!PROMPTONLY.equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return true;
            }

            LOG.info("Call S203");

            // Both the campaign id and the student id must be present before any lookup or remote
            // call is made.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
                LOG.info("baozunMcId is empty");
                return true;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
                LOG.info("baozunStudentId is empty");
                return true;
            }

            LOG.info("mcId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId + ",studentId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId);

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            List<BaozunOrderItem> mainItems = new ArrayList<>();
            List<BaozunOrderItem> items = new ArrayList<>();
            String mainThirdPartyOrderNo = EpbPosDocumentUtility.EMPTY;

            LOG.info("listSize:" + listSize);

            Set<String> removeMainItemList = new HashSet<>();

            // First pass: build the order items from the current document lines. A line with no
            // stock id, no stock master, or an empty model or first bar code is left out.
            for (int i = 0; i < listSize; i++) {
                BaozunOrderItem item = new BaozunOrderItem();
                // getPosLine loads line i into epbPosLine, so it must run before structEpbPosLine
                // is read.
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;

                LOG.info("stkId:" + stkId);

                if (stkId == null || stkId.length() == 0) {
                    continue;
                }

                List<Object> list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});

                if (!list.isEmpty()) {
                    String mpn = ((Stkmas) list.get(0)).getModel();
                    String upc = ((Stkmas) list.get(0)).getBarCode1();

                    LOG.info("mpn:" + mpn + ",upc:" + upc);

                    if (mpn == null || mpn.length() == 0 || upc == null || upc.length() == 0) {
                        continue;
                    }

                    item.setMpn(mpn);
                    item.setUpc(upc);

                    // When both flags are "Y", the line is added to items even if no STKMAS_RET
                    // rows or related document are found. When only RefFlg8 is "Y", it is added
                    // with no related-order lookup. A line with RefFlg8 not "Y" is never sent.
                    if (Character.valueOf('Y').equals(((Stkmas) list.get(0)).getRaeFlg()) && Character.valueOf('Y').equals(((Stkmas) list.get(0)).getRefFlg8())) {
                        List<Object> retList = LocalPersistence.getResultList(StkmasRet.class, "SELECT * FROM STKMAS_RET WHERE STK_ID_RET = ?", new Object[] {stkId});

                        if (!retList.isEmpty()) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunRelatedSrnIdId != null && EpbPosGlobal.epbPoslogic.epbPosMas.baozunRelatedSrnIdId.length() != 0) {
                                // Rows come newest REC_KEY first, and only the first row is used
                                // for the main order number and the main item.
                                List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE SHOP_ID = ? AND SRN_ID = ? AND TRANS_TYPE IN ('A', 'B', 'G') ORDER BY REC_KEY DESC", new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.baozunRelatedSrnIdId}, Posline.class);

                                // A missing related line cancels the whole payment, not just this
                                // item.
                                if (lineEntities.isEmpty()) {
                                    LOG.info("Failed to get related POS document line, early return!");
                                    EpbSimpleMessenger.showSimpleMessage("Failed to get related POS document line, early return!");
                                    return false;
                                } else {
                                    mainThirdPartyOrderNo = ((Posline) lineEntities.get(0)).getDocId();
                                    List<Object> posEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[] {mainThirdPartyOrderNo}, Posmas.class);

                                    // A related document with remark "BAOZUN" and a non-empty
                                    // REF_NO reports that REF_NO as the main order number instead
                                    // of its DOC_ID.
                                    if (!posEntities.isEmpty() && "BAOZUN".equals(((Posmas) posEntities.get(0)).getRemark()) && ((Posmas) posEntities.get(0)).getRefNo() != null && ((Posmas) posEntities.get(0)).getRefNo().length() != 0) {
                                        mainThirdPartyOrderNo = ((Posmas) posEntities.get(0)).getRefNo();
                                    }

                                    // This reuses list for the related line's stock. The current
                                    // item already holds its own model and bar code, so nothing
                                    // later in this branch reads the old stock row.
                                    list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[] {((Posline) lineEntities.get(0)).getStkId()});

                                    if (!list.isEmpty()) {
                                        String srnId = ((Posline) lineEntities.get(0)).getSrnId();
                                        mpn = ((Stkmas) list.get(0)).getModel();
                                        upc = ((Stkmas) list.get(0)).getBarCode1();

                                        LOG.info("mpn:" + mpn + ",upc:" + upc + ",srnId:" + srnId);

                                        BaozunOrderItem mainItem = new BaozunOrderItem();
                                        mainItem.setMpn(mpn);
                                        mainItem.setUpc(upc);
                                        mainItem.setSrnId(srnId);

                                        mainItems.add(mainItem);
                                    }
                                }
                            }

                            // Collects the stock ids listed against this return item, so the
                            // second pass can check them against the document lines.
                            for (Object entity : retList) {
                                removeMainItemList.add(((StkmasRet) entity).getStkId());
                            }
                        }

                        items.add(item);
                    } else if (Character.valueOf('Y').equals(((Stkmas) list.get(0)).getRefFlg8())) {
                        items.add(item);
                    }
                }
            }

            // Second pass: if any line on this document carries one of the collected stock ids,
            // every main item is dropped, not only the matching one.
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                if (stkId == null || stkId.length() == 0) {
                    continue;
                }

                if (removeMainItemList.contains(stkId)) {
                    mainItems.clear();
                }
            }

            // With no eligible items the remote order is never placed and the payment goes ahead.
            if (items.isEmpty()) {
                return true;
            }

            LOG.info("call placeOrder");

            // The document id is passed in two argument positions.
            Map<String, String> returnMap = BaozunApi.placeOrder(EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl
            , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey
            , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret
            , EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId
            , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId
            , EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId
            , EpbPosGlobal.epbPoslogic.epbPosMas.docId
            , EpbPosGlobal.epbPoslogic.epbPosMas.docId
            , mainThirdPartyOrderNo
            , mainItems
            , items);

            // A null map or a missing or null "msgId" counts as a failed call and blocks the
            // payment.
            if (returnMap == null || !returnMap.containsKey("msgId") || returnMap.get("msgId") == null) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call S203");
                return false;
            }

            if ("OK".equals(returnMap.get("msgId"))) {
                return true;
            }

            // Any msgId other than "OK" blocks the payment and shows the returned "msg" to the
            // user.
            LOG.info((String) returnMap.get("msg"));

            EpbSimpleMessenger.showSimpleMessage(returnMap.get("msg"));
            return false;
        } catch (Throwable ex) {
            LOG.error("Failed to payBaozunStudentCampaign, early return!", ex);
            EpbSimpleMessenger.showSimpleMessage("Failed to payBaozunStudentCampaign, early return!");
        }

        return false;
    }

    /**
     * Uses the same gating checks as payBaozunStudentCampaign. Failures are only logged here, with
     * no message shown to the user.
     */
    public static boolean cancelBaozunStudentCampaign() {
        try {
            if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)) {
                return true;
            }

            LOG.info("cancelBaozunStudentCampaign");

            if (!PROMPTONLY.equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return true;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
                LOG.info("baozunMcId is empty");
                return true;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
                LOG.info("baozunStudentId is empty");
                return true;
            }

            LOG.info("call cancelOrder");

            Map<String, String> returnMap = BaozunApi.cancelOrder(EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId, EpbPosGlobal.epbPoslogic.epbPosMas.docId);

            if (returnMap == null || !returnMap.containsKey("msgId") || returnMap.get("msgId") == null) {
                LOG.info("Failed to cancelOrder");
                return false;
            }

            if ("OK".equals(returnMap.get("msgId"))) {
                return true;
            }

            LOG.info((String) returnMap.get("msg"));

            return false;
        } catch (Throwable ex) {
            LOG.error("Failed to cancelBaozunStudentCampaign", ex);
        }

        return false;
    }

    /**
     * Deletes local POS data older than a configured number of days. Errors are logged and never
     * rethrown.
     */
    public static void clearPosData() {
        try {
            // Only an exact "N" turns the purge off. Null or any other value lets it run.
            if ("N".equals(BusinessUtility.getSetting("DELETEPOSDATA"))) {
                return;
            }

            // A null or non-numeric setting makes parseInt throw, and the catch below then skips
            // the whole purge.
            int noOfDays = Integer.parseInt(BusinessUtility.getSetting("DELETEPOSDATANDAYS"));

            // Keeps at least 7 days, so a setting of 3 still keeps 7 days.
            if (noOfDays < 7) {
                noOfDays = 7;
            }

            LOG.debug("clear Pos Data " + noOfDays + " days ago");

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The Calendar fields AM_PM, HOUR, MINUTE and SECOND are set to zero, which moves the
            // cutoff to the start of today. Field 5 (DATE) then goes back noOfDays. For example,
            // 10 days purges data dated before the start of the day ten days ago.
            calendar.set(9, 0);
            calendar.set(10, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);

            calendar.add(5, -noOfDays);

            Date noDaysAgo = calendar.getTime();

            // Masters go first, and any with STATUS_FLG 'B' are kept. Payments and lines are then
            // removed only when their master is gone, so a kept master keeps its lines and
            // payments. Changing this order would leave orphans or delete the children of kept
            // masters.
            EpbApplicationUtility.execute("DELETE FROM POSMAS WHERE DOC_DATE < ? AND STATUS_FLG != 'B'", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE DOC_DATE < ? AND NOT EXISTS (SELECT 1 FROM POSMAS WHERE DOC_ID = POSPAY.DOC_ID)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POSLINE WHERE DOC_DATE < ? AND NOT EXISTS (SELECT 1 FROM POSMAS WHERE DOC_ID = POSLINE.DOC_ID)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POSAUDIT WHERE DOC_DATE < ?", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POS_PRINT_LOG WHERE DOC_DATE < ?", Arrays.asList(new Object[] {noDaysAgo}));

            // Amounts and documents are selected through POS_DAY_CLOSE_MAS, so they must be
            // deleted before the masters they refer to.
            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?", Arrays.asList(new Object[] {noDaysAgo}));
        } catch (Throwable ex) {
            LOG.error("error clearPosData", ex);
        }
    }

    public static void setItemStatusListener(ItemStatusListener itemStatusListener) {
        _itemStatusListener = itemStatusListener;
    }

    /**
     * The current time in milliseconds is sent as the status text, so every call gives a different
     * value.
     */
    public static void setItemStatus() {
        if (_itemStatusListener != null) {
            _itemStatusListener.statusChanged(System.currentTimeMillis() + "");
        }
    }

    /**
     * Prints the tax invoice for the current document. It returns quietly when the VIP report type
     * is "A", the register is missing, its tax invoice flag is 'N' or null, or no report file name
     * is set.
     */
    private static void printInvoiceReport(boolean isReprint) {
        try {
            if ("A".equals((EpbPosGlobal.epbPoslogic.epbPosVip != null && EpbPosGlobal.epbPoslogic.epbPosVip.reportType != null) ? EpbPosGlobal.epbPoslogic.epbPosVip.reportType : "")) {
                return;
            }

            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ", Arrays.asList(new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
                return;
            }

            if ((posRegMas.getTwTaxinvFlg() == null ? new Character('N') : posRegMas.getTwTaxinvFlg())
                    .equals(new Character('N'))) {
                return;
            }

            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");

            String twtaxinvFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinv;
            if (twtaxinvFileName == null || "".equals(twtaxinvFileName)) {
                return;
            }

            // "N" fills the report from the database through the shared connection. Any other
            // value, including null, fills a compiled .jasper file in the report folder from an
            // XML data source.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null &&
                    "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvData)) {
                Map reportParameters = EpbPosLogicEx.buildReportParameters(EpbPosGlobal.epbPoslogic.epbPosMas.docId, isReprint);

                if (reportParameters == null) {
                    return;
                }

                JasperPrint jasperPrint;

                Connection connection = Engine.getSharedConnection();

                try {
                    String sourceFileName = EpbPosLogicEx.getReportSourceFileName(twtaxinvFileName);

                    jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }

                // A preview setting of "Y" takes priority over the lpr path.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null &&
                        "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
                    EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
                } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                    String pdfPath = MacPrinter.getMacReportFileName("POS.pdf");
                    File pdfFile = new File(pdfPath);
                    // The previous POS.pdf is removed before it is exported again under the same
                    // name.
                    if (pdfFile.exists()) {
                        pdfFile.delete();
                    }

                    JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
                    MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, pdfPath, true, false);
                } else {
                    EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
                }
            } else {
                JRXmlDataSource xmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource(EpbPosGlobal.epbPoslogic.epbPosMas.docId);

                if (xmlDataSource == null) {
                    return;
                }

                JasperPrint jasperPrint;

                String jasperPath = sourcePath + twtaxinvFileName + ".jasper";

                File jasperFile = new File(jasperPath);

                JasperReport jasperReport;
                // A missing .jasper file throws here and is handled by the outer catch, so no
                // print log is written.
                try (InputStream is = new FileInputStream(jasperFile)) {
                    jasperReport = (JasperReport) JRLoader.loadObject(is);
                }

                try {
                    Map reportParameters = new HashMap();
                    reportParameters.put("REPORT_LOCALE", Locale.getDefault());

                    jasperPrint = JasperFillManager.fillReport(jasperReport, reportParameters, xmlDataSource);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }

                EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
            }

            // Reached only when the report was filled and sent to print. Every early return above
            // skips this log.
            PosInvoicePrint.printLog(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
            EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
            EpbPosGlobal.epbPoslogic.epbPosMas.docId,
            EpbPosGlobal.epbPoslogic.epbPosMas.docDate,
            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
            EpbPosGlobal.epbPoslogic.epbPosSetting.shopName,
            EpbPosGlobal.epbPoslogic.epbPosMas.posNo,
            EpbPosGlobal.epbPoslogic.epbPosMas.masNo);
        } catch (Throwable throwable) {
            LOG.error("printInvoiceReport failed", throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String PROMPTANDOFFSET = "Y";
    private static final String PROMPTONLY = "A";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static ItemStatusListener _itemStatusListener;
}
