package com.bririren.app.xpos.utl;

import com.bririren.epbupower.EpbupowerHk718Rficm;
import com.bririren.epbupower.Epbupowervip;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Dimension;
import java.awt.print.PrinterJob;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import javax.print.PrintService;
import javax.swing.JDialog;
import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.swing.JRViewer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("UseSpecificCatch")
public class XposCommonUtility {

    private final ResourceBundle bundle = java.util.ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * The result map always holds "errCode". It is "Fail" unless the card was read and the VIP
     * check returned msgId "OK". On failure, "errMsg" carries the reason.
     */
    public static Map<String, Object> getCardInfo() {
        Map<String, Object> cardInfoMapping = new HashMap<>();
        cardInfoMapping.put("errCode", "Fail");

        // Check Card
        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.trim().length() != 0) {
            String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_INVALID_PREPAID_PAYMENT_CIGARETTE");
            cardInfoMapping.put("errMsg", errMsg);
        } else if (EpbupowerHk718Rficm.rfCardExists()) {
            Map<String, String> retMapping = EpbupowerHk718Rficm.readCard();
            if ("OK".equals(retMapping.get("errCode"))) {
                final String cardNum = retMapping.get("cardCode");
                Map<String, String> ret2Mapping = Epbupowervip.checkVip(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", "cardNum", cardNum, XposGlobal.xposlogic.xposSetting.shopId);
                if ("OK".equals(ret2Mapping.get("msgId"))) {
                    cardInfoMapping.put("errCode", "OK");
                    cardInfoMapping.put("cardCode", cardNum);
                    try {
                        // A balance that cannot be parsed is only logged. errCode stays "OK" and
                        // cardCode is still set, but cardBalance, and possibly cardDeposit, are
                        // missing.
                        cardInfoMapping.put("cardBalance", new BigDecimal(ret2Mapping.get("balance")));
                        cardInfoMapping.put("cardDeposit", new BigDecimal(10));
                    } catch (Throwable ex) {
                        LOG.error(ex);
                    }
                } else if ("10001".equals(ret2Mapping.get("cardStatus"))) {
                    String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_PREPAIDCARD_RECYCLED");
                    cardInfoMapping.put("errMsg", errMsg);
                } else {
                    cardInfoMapping.put("errMsg", ret2Mapping.get("msg"));
                }
            } else {
                String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_FAIL_PAY_PREPAID");
                cardInfoMapping.put("errMsg", errMsg);
            }
        } else {
            String errMsg = new XposCommonUtility().bundle.getString("MESSAGE_PREPAID_NOT_EXISTS");
            cardInfoMapping.put("errMsg", errMsg);
        }
        return cardInfoMapping;
    }

    /**
     * Previews or prints a filled report. Every error is logged and swallowed, so callers never
     * see a print failure.
     */
    public static void printPdfReportBySpecifyPrinter(JasperPrint jasperPrint, String printerName, String preview) {
        try {
            // "Y" opens a modal preview dialog instead of printing. Any other value, including
            // null, goes on to print.
            if ("Y".equals(preview)) {
                JRViewer viewer = new JRViewer(jasperPrint);
                JDialog jDialog = new JDialog(new JFrame(), true);
                jDialog.setTitle("XPOS");
                jDialog.getContentPane().add(viewer);
                jDialog.setPreferredSize(new Dimension(800, 650));
                jDialog.pack();
                jDialog.setLocationRelativeTo(null);
                jDialog.setVisible(true);
            } else if (printerName == null || printerName.trim().length() == 0) {
                JasperPrintManager.printReport(jasperPrint, false);
            } else {
                PrintService ps = null;
                PrintService[] pss = PrinterJob.lookupPrintServices();
                for (int i = 0; i < pss.length; i++) {
                    // The first service whose name contains printerName is chosen, and the search
                    // stops. Until then, a service whose toString equals the pdfFactory string is
                    // kept as a fallback, and later non-matching services do not replace it.
                    if (pss[i].getName().indexOf(printerName) != -1) {
                        ps = pss[i];
                        break;
                    } else {
                        String sps = pss[i].toString();
                        if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                            ps = pss[i];
                        }
                    }
                }
                // If neither a name match nor the fallback service was found, nothing is printed
                // and the method returns silently.
                if (ps == null) {
                    return;
                }

                JRAbstractExporter je = new JRPrintServiceExporter();
                je.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, Boolean.FALSE);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, Boolean.FALSE);
                je.exportReport();
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Builds <launch path>/report/<rptCode>.jasper. Returns null if the launch path cannot be
     * read.
     */
    public static String getReportSourceFileName(String rptCode) {
        try {
            final java.io.File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            final String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            LOG.debug("reportPath: " + sourceFileName);
            return sourceFileName;

        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    /**
     * Returns false when key appears exactly in the comma-separated distribution list, and true
     * otherwise.
     */
    public static boolean isSaleVoucherDistributeStkId(String key) {
         // The setting is split on commas with no trimming, so an entry with spaces around it
         // never matches. A null setting throws.
         String[] sArray=XposGlobal.xposlogic.xposSetting.appSettingSaleChargeDist.split(",");         //將設定字符串以逗號分割
         for(int i=0;i<sArray.length;i++) {          //遍歷分割後的數據
            if (sArray[i] != null) {
                    if (key.equals(sArray[i])) {
                        return false;
                    }
                }
        }
        return true;
    }

    private void printIReport(String docId, Date docDate, String fileName, boolean isReprint, boolean preview, boolean pay) {
        Map rptParameters;
        rptParameters = buildReportParameters(docId, docDate, isReprint);
        if (rptParameters == null) {
            return;
        }
        doPrintIReport(docId, docDate, fileName, rptParameters, preview, pay);
    }

    private void doPrintIReport(String docId, Date docDate, String fileName, Map rptParameters, boolean preview, boolean pay) {
        try {

            // Null or empty parameters are rebuilt as a non-reprint.
            Map reportParameters = (rptParameters == null || rptParameters.isEmpty()) ?
                    buildReportParameters(docId, docDate, false) : rptParameters;
            if (reportParameters == null) {
                return;
            }
            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;
            try {
                String sourceFileName = getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            // An empty printer name and "N" route printing to the default printer with no dialog.
            printPdfReportBySpecifyPrinter(jasperPrint, "", "N");

            // Print Log
            List<Object> entities = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (entities != null && !entities.isEmpty()) {
                Posmas posmas = (Posmas) entities.get(0);
                boolean isCigarette = false;
                // A posmas with a null orgId throws here, and the outer catch skips the print log.
                if (posmas.getOrgId().equals(XposGlobal.xposlogic.xposmas.cigaretteOrgId)) {
                    isCigarette = true;
                }
                XposIoUtility.printLog(
                        isCigarette ? XposGlobal.xposlogic.xposmas.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId,
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId,
                        XposGlobal.xposlogic.xposSetting.userId,
                        posmas.getDocId(),
                        posmas.getDocDate(),
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId,
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopName : XposGlobal.xposlogic.xposSetting.shopName,
                        isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo,
                        posmas.getMasNo().intValueExact());

                entities.clear();
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    private Map buildReportParameters(String docId, Date docDate, boolean isReprint) {
        try {
            final Map<String, Object> reportParameters = new HashMap<String, Object>();

            // docId
            reportParameters.put("P_DOC_ID", docId);

            String userId;
            String orgId;
            String locId;

            userId = XposGlobal.xposlogic.xposSetting.userId;
            orgId = XposGlobal.xposlogic.xposSetting.orgId;
            locId = XposGlobal.xposlogic.xposSetting.locId;

            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            reportParameters.put("P_SJ_EINVOICE_NO", XposIoUtility.getSjEInvoiceNo(docId, docDate));

            // balancePts
            reportParameters.put("P_BALANCE_PTS", XposGlobal.xposlogic.xposmas.totalPts.add(XposGlobal.xposlogic.xposmas.cumPts).toString());

            String userName = XposGlobal.xposlogic.xposSetting.userName;
            String orgName = XposGlobal.xposlogic.xposSetting.orgName;
            String locName = XposGlobal.xposlogic.xposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);

            reportParameters.put("P_DOC_ID", docId);
            // VipExpireDate
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            reportParameters.put("P_VIP_EXPIRE_DATE", XposGlobal.xposlogic.xposVip.expireDate == null ? "" : yyyyMMddSimpleDateFormat.format(XposGlobal.xposlogic.xposVip.expireDate));
            // VipDocDiscount
            BigDecimal vipPriceDiscount = XposIoUtility.getVipPriceDiscount(XposGlobal.xposlogic.xposVip.vipId, docId);
            reportParameters.put("P_VIP_PRICE_DOC_DISCOUNT", vipPriceDiscount == null ? ZERO : vipPriceDiscount);
            // VipHistoryDiscount

            reportParameters.put("P_VIP_PRICE_HISTORY_DISCOUNT",
                    (XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount == null ? ZERO : XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount).
                    add(vipPriceDiscount == null ? ZERO : vipPriceDiscount));

            // printType
            reportParameters.put("P_PRINT_TYPE", isReprint ? "R" : "N");

            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    private void doPrintDayendReport(PosDayCloseMas posDayCloseMas) {
        try {
            String fileName = XposGlobal.xposlogic.xposSetting.appSettingDcrptName;
            // No day-close report name is configured, so nothing is printed.
            if (fileName == null || "".equals(fileName)) {
                return;
            }
            Map reportParameters = buildReportParameters(posDayCloseMas);
            if (reportParameters == null) {
                return;
            }
            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;
            try {
                String sourceFileName = getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                String pdfPath = MacPrinter.getMacReportFileName("POS.pdf");
                File pdfFile = new File(pdfPath);
                // An existing PDF is removed first so lpr never picks up a report from an earlier
                // run.
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
                MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, pdfPath, true, false);
            } else {
                printPdfReportBySpecifyPrinter(jasperPrint, "", "N");
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Builds the day-close report parameters. A null masNo, recKey or closeDate throws, is logged,
     * and yields null.
     */
    private Map buildReportParameters(PosDayCloseMas posDayCloseMas) {
        try {
            final Map reportParameters = new HashMap();
            reportParameters.put("P_MAS_NO", posDayCloseMas.getMasNo().toString());
            reportParameters.put("P_REC_KEY", posDayCloseMas.getRecKey().toString());
            reportParameters.put("P_POS_NO", posDayCloseMas.getPosNo());
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String closeDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());
            reportParameters.put("P_CLOSE_DATE", closeDateString);

            String userId = XposGlobal.xposlogic.xposSetting.userId;
            String orgId = XposGlobal.xposlogic.xposSetting.orgId;
            String locId = XposGlobal.xposlogic.xposSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);

            String userName = XposGlobal.xposlogic.xposSetting.userName;
            String orgName = XposGlobal.xposlogic.xposSetting.orgName;
            String locName = XposGlobal.xposlogic.xposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);

            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    /**
     * Returns the reference-day multiplier for refDayType "1", or for any other value the second
     * reference date. ONE means no adjustment. The multiplier applies only when a VIP is set, its
     * reference date is present, the transaction type is "A" or "G", and the current date matches
     * the rule. Setting "M" matches the same month, "W" matches the fiscal week of the mapped
     * date, and anything else matches the same month and day. Every exception also yields ONE.
     */
    private static BigDecimal getVipRefdayRatio(String refDayType) {
        try {
            Date refday;
            if (refDayType.equals("1")) {
                refday = XposGlobal.xposlogic.xposVip.refDate1;
            } else {
                refday = XposGlobal.xposlogic.xposVip.refDate2;
            }
            // An empty VIP id means no member, so there is no reference-day ratio. A null VIP id
            // does not take this branch.
            if ("".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                return BigDecimal.ONE;
            }
            if (refday == null) {
                return BigDecimal.ONE;
            }
            // Only transaction types "A" and "G" can receive the ratio.
            if (!"A".equals(XposGlobal.xposlogic.xposmas.transType) && !"G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                return BigDecimal.ONE;
            }
            try {
                String setId;
                BigDecimal rulerefday;
                if (refDayType.equals("1")) {
                    setId = XposGlobal.xposlogic.xposSetting.appSettingRulerefday1m;
                    rulerefday = XposGlobal.xposlogic.xposSetting.appSettingRulerefday1;
                } else {
                    setId = XposGlobal.xposlogic.xposSetting.appSettingRulerefday2m;
                    rulerefday = XposGlobal.xposlogic.xposSetting.appSettingRulerefday2;
                }
                Calendar calendarRef1 = Calendar.getInstance();
                calendarRef1.setTime(refday);
                // Calendar.MONTH is zero-based, so 1 is added here to compare against the current
                // month below, which is shifted the same way.
                int month = calendarRef1.get(Calendar.MONTH) + 1;
                int day = calendarRef1.get(Calendar.DATE);
                Calendar localTime = Calendar.getInstance();
                int y = localTime.get(Calendar.MONTH) + 1;
                int z = localTime.get(Calendar.DATE);
                if (setId.equals("M")) {
                    if (month == y) {
                        return rulerefday;
                    }
                } else if (setId.equals("W")) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    int currYear = calendar.get(Calendar.YEAR);
                    int currMonth = calendar.get(Calendar.MONTH);
                    int currDate = calendar.get(Calendar.DATE);
                    int year = calendar.get(Calendar.YEAR);
                    // The probe date takes the current year and month with the reference date's
                    // day. If that day does not exist in the current month, lenient Calendar rolls
                    // it into the next month. Example: day 31 in April gives 1 May.
                    calendar.set(year, y - 1, day);
                    Date bod = calendar.getTime();
                    // The probe is formatted as yyyy/MM/dd, but the query compares it as text
                    // against TO_CHAR(..., 'yyyyMMdd'). Keep the two formats in mind together when
                    // changing either one.
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    List<Object> beans = LocalPersistence.getResultList(Fweek.class,
                            "SELECT * FROM FWEEK WHERE ORG_ID = ? "
                            + "AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? "
                            + "AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ",
                            new Object[]{XposGlobal.xposlogic.xposSetting.orgId,
                                bodString, bodString});
                    // Only the first matching week row is used. A list that is empty but not null
                    // makes get(0) throw, and the catch below then returns ONE.
                    Fweek fweek = beans == null ? null : (Fweek) beans.get(0);
                    if (fweek == null) {
                        return BigDecimal.ONE;
                    }

                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DATE);

                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DATE);

                    // Dates are packed as year*10000 + month*100 + day, using the zero-based
                    // Calendar month, so the ordering stays correct. Example: 15 March 2024
                    // becomes 2024*10000 + 2*100 + 15 = 20240215. Both bounds are packed the same
                    // way, so the comparison is inclusive at both ends.
                    if (currYear * 10000 + currMonth * 100 + currDate >= minYear * 10000 + minMonth * 100 + minDate
                            && currYear * 10000 + currMonth * 100 + currDate <= maxYear * 10000 + maxMonth * 100 + maxDate) {
                        return rulerefday;
                    }
                } else {
                    // The default rule needs an exact month-and-day match, ignoring the year.
                    if ((month == y) && (day == z)) {
                        return rulerefday;
                    }
                }
                return BigDecimal.ONE;
            } catch (Exception ex2) {
                return BigDecimal.ONE;
            }
        } catch (Exception ex) {
            return BigDecimal.ONE;
        }
    }
}
