package com.bririren.app.zpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import com.solrolin.epbdtm.engine.Engine;

import java.awt.print.PrinterJob;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import javax.persistence.Column;
import javax.print.PrintService;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    private static final Character YES = 'Y';
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String COMMA = ",";
    private static final String PROPERTIES_SHOP_ID = "shopId";
    private static final String PROPERTIES_DISC_TYPE = "discType";
    private static final String UTF8 = "UTF-8";

    /**
     * Prints the day-close report for the given record; all failures are logged and swallowed, so
     * the close itself never fails because of printing.
     */
    private void doPrintDayendReport(PosDayCloseMas posDayCloseMas) {
        try {
            String fileName = ZposGlobal.zposlogic.zposSetting.appSettingDcrptName;
            // No configured report name means day-end printing is switched off, so nothing is
            // filled or printed.
            if (fileName == null || "".equals(fileName)) {
                return;
            }

            Map reportParameters = buildReportParameters(posDayCloseMas);
            // A null map means building the parameters failed and was already logged; filling
            // without them would give an incomplete report.
            if(reportParameters == null) {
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

            // With the LPR setting on, the report goes to a PDF file handed to the LPR printer;
            // otherwise it goes straight to the default Java print service.
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRpt)){ //For Mac
                String pdfPath = MacPrinter.getMacReportFileName("POS.pdf"); 
                File pdfFile = new File(pdfPath);
                // The old file is removed first so the printer never receives a stale report if
                // the export writes nothing.
                if(pdfFile.exists()){
                    pdfFile.delete(); 
                }
                JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
                MacPrinter.callLprPrinter(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRptPrn, pdfPath, true, false);
            }else{
            // An empty printer name selects the default printer with no print dialog.
            printPdfReportBySpecifyPrinter(jasperPrint, "", "Y");
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Returns the report parameters, or null if any close-record field is missing; callers treat
     * null as "do not print".
     */
    private Map buildReportParameters(PosDayCloseMas posDayCloseMas) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_MAS_NO", posDayCloseMas.getMasNo().toString());
            reportParameters.put("P_REC_KEY", posDayCloseMas.getRecKey().toString());
            reportParameters.put("P_POS_NO", posDayCloseMas.getPosNo());
            // The close date is passed as text in yyyy-MM-dd form, e.g. 2024-03-05, so the report
            // must parse that pattern.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String closeDateString = dateFormat.format(posDayCloseMas.getCloseDate());
            reportParameters.put("P_CLOSE_DATE", closeDateString);

            String userId = ZposGlobal.zposlogic.zposSetting.userId;
            String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
            String locId = ZposGlobal.zposlogic.zposSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);

            String userName = ZposGlobal.zposlogic.zposSetting.userName;
            String orgName = ZposGlobal.zposlogic.zposSetting.orgName;
            String locName = ZposGlobal.zposlogic.zposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            
            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }
    /**
     * 指定打印機
     */
    private void printPdfReportBySpecifyPrinter(JasperPrint jp, String printerName, String preview) {
        // A blank or whitespace-only printer name prints on the system default printer without a
        // dialog.
        try {
            if (printerName == null || printerName.trim().length() == 0) {
                JasperPrintManager.printReport(jp, false);
            } else {
                PrintService[] pss = PrinterJob.lookupPrintServices();
                PrintService ps = null;
                String sps = "";
                for (int i = 0; i < pss.length; i++) {
                    // Names are matched by substring, so the first service whose name contains
                    // printerName wins.
                    if (pss[i].getName().indexOf(printerName) != -1) {
                        ps = pss[i];
                        break;
                    }

                    // Services scanned before a match are also checked against a fixed fallback
                    // name; a later substring match still takes priority because it breaks out of
                    // the loop.
                    sps = pss[i].toString();

                    if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                        ps = pss[i];
                    }
                }
                // When no service matches, nothing is printed and no error is raised.
                if (ps == null) {
                    return;
                }
                JRAbstractExporter je = new JRPrintServiceExporter();
                je.setParameter(JRExporterParameter.JASPER_PRINT, jp);
                je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                // Both dialogs are suppressed so printing runs unattended.
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, false);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, false);
                je.exportReport();
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Returns the multiplier for VIP reference day 1 or 2 ("1" selects day 1, any other value day
     * 2). The result is ONE for non-VIP sales, a missing reference date, transaction types other
     * than A or G, an unmatched period, or any exception.
     */
    private static BigDecimal getVipRefdayRatio(String refDayType) {
        Date refday;
        try {
            if (refDayType.equals("1")) {
                refday = ZposGlobal.zposlogic.zposVip.refDate1;
            } else {
                refday = ZposGlobal.zposlogic.zposVip.refDate2;
            }

            if (ZposGlobal.zposlogic.zposmas.vipID.equals("")) {
                //ie. not vip transaction
                return BigDecimal.ONE;
            } else if (refday == null) {
                //ie. not refday 1/2
                return BigDecimal.ONE;
            } else if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                //ie. not sales / normal sales
                return BigDecimal.ONE;
            } else {
                //ie. is vip transaction
                try {
                    String setId;
                    BigDecimal rulerefday;
                    if (refDayType.equals("1")) {
                        setId = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday1m;
                        rulerefday = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday1;
                    } else {
                        setId = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday2m;
                        rulerefday = ZposGlobal.zposlogic.zposSetting.appSettingRulerefday2;
                    }
                    Calendar calendarRef1 = Calendar.getInstance();
                    calendarRef1.setTime(refday);
                    int month = calendarRef1.get(Calendar.MONTH) + 1;
                    int day = calendarRef1.get(Calendar.DAY_OF_MONTH);

                    Calendar localTime = Calendar.getInstance();
                    int currentMonth = localTime.get(Calendar.MONTH) + 1;
                    int currentDay = localTime.get(Calendar.DAY_OF_MONTH);

                    // The rule period is "M" (same month as the reference date), "W" (same fiscal
                    // week) or anything else (same month and day). A null period throws and falls
                    // through to ONE.
                    if (setId.equals("M")) {
                        if (month == currentMonth) {
                            return rulerefday;
                        }
                    } else if (setId.equals("W")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int currYear = calendar.get(Calendar.YEAR);
                        int currMonth = calendar.get(Calendar.MONTH);
                        int currDate = calendar.get(Calendar.DAY_OF_MONTH);

                        int year = calendar.get(Calendar.YEAR);
                        //set the refday month to the current month
                        calendar.set(year, currentMonth - 1, day);
                        Date bod = calendar.getTime();

                        // must match the 'yyyyMMdd' pattern used in the query
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                        String bodString = dateFormat.format(bod);
                        // Looks up the FWEEK row for this organisation whose start and end dates
                        // cover that moved date.
                        List<Object> beans = LocalPersistence.getResultList(Fweek.class, "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? ", new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, bodString, bodString});
                        // Only the first row is used; an empty list throws here and the outer
                        // catch returns ONE.
                        Fweek fweek = beans == null ? null : (Fweek) beans.get(0);

                        if (fweek == null) {
                            return BigDecimal.ONE;
                        }

                        //get the start of week
                        calendar.setTime(fweek.getStartDate());
                        int minYear = calendar.get(Calendar.YEAR);
                        int minMonth = calendar.get(Calendar.MONTH);
                        int minDate = calendar.get(Calendar.DAY_OF_MONTH);

                        calendar.setTime(fweek.getEndDate());
                        int maxYear = calendar.get(Calendar.YEAR);
                        int maxMonth = calendar.get(Calendar.MONTH);
                        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);

                        //compare it to the week range of this year
                        if (((currYear * 10000) + (currMonth * 100) + currDate) >= ((minYear * 10000) + (minMonth * 100) + minDate)
                                && ((currYear * 10000) + (currMonth * 100) + currDate) <= ((maxYear * 10000) + (maxMonth * 100) + maxDate)) {
                            return rulerefday;
                        }
                    } else {
                        //for daily
                        if (month == currentMonth && day == currentDay) {
                            return rulerefday;
                        }
                    }

                } catch (Exception ex) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ONE;
            }
        } catch (Exception ex) {
            return BigDecimal.ONE;
        }
    }

    /**
     * Checks whether the line at index may take the new qty. It returns false, after logging the
     * reason, when VIP points, the redemption limits or the e-voucher balance do not allow it.
     */
    private static boolean checkChangeQty(BigDecimal qty, int index) {
        // getZposline loads the line into the shared zposline field; the checks below read that
        // field, not a local copy.
        ZposGlobal.zposlogic.getZposline(index);
        if(("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) 
            && "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3))
                || ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher))){// " - Redeem Cum Pts"
        BigDecimal cumPts = ZposGlobal.zposlogic.zposVip.cumPts;
        // The absolute qty is compared, so a negative quantity needs as many points as a positive
        // one.
        if (qty.abs().compareTo(cumPts) > 0) {
            LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_CUMPTS_LESSTHAN_QTY"));
            return false;
        }

        List<PosPtsRedemptionLimit> posPtsRedemptionLimits = getPosPtsRedemptionLimit(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId);
        if (posPtsRedemptionLimits != null && !posPtsRedemptionLimits.isEmpty()) {
            BigDecimal redeemRatio = getVipRedeemRatio(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.appSettingRedeemRatio, qty);
            // A null or zero redeem ratio skips the limit check entirely.
            if (redeemRatio != null && redeemRatio.compareTo(ZERO) != 0) {
                BigDecimal maxPosPtsRedemptionAmt = ZERO;

                int listSize = ZposGlobal.zposlogic.zposlineList.size();
                for (int i = 0; i < listSize; i++) {
                    // The line being changed is excluded; the cap is built from the other sale
                    // lines only.
                    if (i != index) {
                        ZposGlobal.zposlogic.getZposline(i);
                        // Only stock lines of type S or N with a non-empty stkId add to the
                        // redeemable cap.
                        if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && ZposGlobal.zposlogic.zposline.structZposline.stkId.length() != 0 && ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))) {
                            // With no matching limit row, the whole line total (100%) counts.
                            BigDecimal RedemptionPercent = new BigDecimal(100);
                            for (PosPtsRedemptionLimit posPtsRedemptionLimit : posPtsRedemptionLimits) {
                                // A blank brand or category in a limit row matches any value. Rows
                                // come in descending percent order, so the first match gives the
                                // highest applicable percent.
                                if (((posPtsRedemptionLimit.getBrandId() == null || posPtsRedemptionLimit.getBrandId().length() == 0) || posPtsRedemptionLimit.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId))
                                        && ((posPtsRedemptionLimit.getCat1Id() == null || posPtsRedemptionLimit.getCat1Id().length() == 0) || posPtsRedemptionLimit.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id))
                                        && ((posPtsRedemptionLimit.getCat2Id() == null || posPtsRedemptionLimit.getCat2Id().length() == 0) || posPtsRedemptionLimit.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id))
                                        && ((posPtsRedemptionLimit.getCat3Id() == null || posPtsRedemptionLimit.getCat3Id().length() == 0) || posPtsRedemptionLimit.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id))
                                        && ((posPtsRedemptionLimit.getCat4Id() == null || posPtsRedemptionLimit.getCat4Id().length() == 0) || posPtsRedemptionLimit.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id))
                                        && ((posPtsRedemptionLimit.getCat5Id() == null || posPtsRedemptionLimit.getCat5Id().length() == 0) || posPtsRedemptionLimit.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id))
                                        && ((posPtsRedemptionLimit.getCat6Id() == null || posPtsRedemptionLimit.getCat6Id().length() == 0) || posPtsRedemptionLimit.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id))
                                        && ((posPtsRedemptionLimit.getCat7Id() == null || posPtsRedemptionLimit.getCat7Id().length() == 0) || posPtsRedemptionLimit.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id))
                                        && ((posPtsRedemptionLimit.getCat8Id() == null || posPtsRedemptionLimit.getCat8Id().length() == 0) || posPtsRedemptionLimit.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                    RedemptionPercent = posPtsRedemptionLimit.getRedemptionPercent();
                                    break;
                                }
                            }
                            // Each line adds its rounded share, e.g. a total after discount of 80
                            // at 50% adds 40.
                            maxPosPtsRedemptionAmt = maxPosPtsRedemptionAmt.add(ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.multiply(RedemptionPercent).divide(new BigDecimal(100))));
                        }
                    }
                }

                // The value redeemed (ratio x qty) may not exceed the summed cap, e.g. ratio 0.5
                // and qty 100 give 50, which fails against a cap of 40.
                if (redeemRatio.multiply(qty).compareTo(maxPosPtsRedemptionAmt) > 0) {
                    LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_REDEEM_OVER"));
                    return false;
                }
            }
        }
        if (posPtsRedemptionLimits != null) {
            posPtsRedemptionLimits.clear();
        }
        }
        
        // With voucher control on, an e-voucher line that already has a pass code cannot have its
        // quantity changed.
        if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)
                && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemVoucherCont)
                && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) ){
            if(ZposGlobal.zposlogic.zposline.structZposline.passCode!=null
                    && ZposGlobal.zposlogic.zposline.structZposline.passCode.length()!=0){
                LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_NOT_CHANGE_EVOUCHER"));
                return false;
            }
        }
        
        if("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) 
                && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)){// " - Redeem Evoucher"
        BigDecimal evoucher = ZposGlobal.zposlogic.zposVip.totalEvoucher;
        // The absolute qty may not exceed the VIP's total e-voucher balance.
        if (qty.abs().compareTo(evoucher) > 0) {
            LOG.debug(new ZposCommonUtility().bundle.getString("MESSAGE_EVOUCHER_LESSTHAN_QTY"));
            return false;
        }
        }
        return true;
    }

    /**
     * Returns null when classId is null or empty. Otherwise it returns the class's limit rows that
     * have a percent and at least one brand or category set, highest percent first.
     */
    private static List<PosPtsRedemptionLimit> getPosPtsRedemptionLimit(String orgId, String classId) {
        if (classId != null && !classId.isEmpty()) {
            List<PosPtsRedemptionLimit> posPtsRedemptionLimits = new ArrayList<PosPtsRedemptionLimit>();
            List<Object> entities = LocalPersistence.getResultList(PosPtsRedemptionLimit.class,
                    "SELECT * FROM POS_PTS_REDEMPTION_LIMIT WHERE CLASS_ID = ? AND ORG_ID = ? "
                    + "AND REDEMPTION_PERCENT IS NOT NULL AND ("
                    + "(BRAND_ID IS NOT NULL AND LENGTH(BRAND_ID) > 0)"
                    + " OR (CAT1_ID IS NOT NULL AND LENGTH(CAT1_ID) > 0)"
                    + " OR (CAT2_ID IS NOT NULL AND LENGTH(CAT2_ID) > 0)"
                    + " OR (CAT3_ID IS NOT NULL AND LENGTH(CAT3_ID) > 0)"
                    + " OR (CAT4_ID IS NOT NULL AND LENGTH(CAT4_ID) > 0)"
                    + " OR (CAT5_ID IS NOT NULL AND LENGTH(CAT5_ID) > 0)"
                    + " OR (CAT6_ID IS NOT NULL AND LENGTH(CAT6_ID) > 0)"
                    + " OR (CAT7_ID IS NOT NULL AND LENGTH(CAT7_ID) > 0)"
                    + " OR (CAT8_ID IS NOT NULL AND LENGTH(CAT8_ID) > 0))"
                    + " ORDER BY REDEMPTION_PERCENT DESC"
                    , new Object[]{classId, orgId});
            for (Object entity : entities) {
                posPtsRedemptionLimits.add((PosPtsRedemptionLimit) entity);
            }
            return posPtsRedemptionLimits;
        } else {
            return null;
        }
    }

    private int getColumnLengh(Class templateClass, String fieldName) {
        try {
            Field field = templateClass.getDeclaredField(fieldName);
            if (field == null) {
                return -1;
            }
            if (String.class != field.getType()) {
                return -1;
            }
            Column columnAnnotation = field.getAnnotation(Column.class);
            if (columnAnnotation == null) {
                return -1;
            } else {
                int length = columnAnnotation.length();
                // 255 is the JPA default length, so it is treated as "no explicit limit" and gives
                // -1.
                if (length != 255) {
                    return length;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * True only for a non-empty String value longer than the field's explicit column length; null,
     * non-String values and fields with no explicit length always give false.
     */
    private boolean isOverColumnLength(Class templateClass, String fieldName, Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof String) {
            int length = getColumnLengh(templateClass, fieldName);
            if (length == -1) {
                return false;
            }
            String stringValue = (String) value;
            if (stringValue == null || stringValue.length() == 0) {
                return false;
            } else if (stringValue.length() > length) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

}
