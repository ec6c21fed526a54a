package com.solrolin.epbett.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbdeviceeth.Epbetageth;
import com.bririren.epbdeviceeth.bean.EtagInfo;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dpmas;
import com.bririren.pst.entity.EpActionLog;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.Etagline;
import com.bririren.pst.entity.Etagmas;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fyear;
import com.bririren.pst.entity.Invoutmas;
import com.bririren.pst.entity.Invoutrmas;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.Invtrnpmas;
import com.bririren.pst.entity.Invtrnrmas;
import com.bririren.pst.entity.Pickmas;
import com.bririren.pst.entity.Pklmas;
import com.bririren.pst.entity.Samplermas;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkcat1Org;
import com.bririren.pst.entity.Stkcat2Org;
import com.bririren.pst.entity.Stkcat3Org;
import com.bririren.pst.entity.Stkcat4Org;
import com.bririren.pst.entity.Stkcat5Org;
import com.bririren.pst.entity.Stkcat6Org;
import com.bririren.pst.entity.Stkcat7Org;
import com.bririren.pst.entity.Stkcat8Org;
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierNote;
import com.bririren.pst.entity.Trucknotemas;
import com.bririren.pst.entity.Weighingdevice;
import com.bririren.pst.entity.Weighingline;
import com.bririren.pst.entity.Weighingmas;
import com.bririren.pst.entity.Weighingscalemas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import epbtmscale.Epbtmscale;
import epbtmscale.Epbtmscaleeth;

import java.awt.Color;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static facade over a set of business helpers: each public static method builds a fresh instance
 * and delegates to a private do* method, so no state is shared between calls.
 */
public class EpbCommonSysUtility {

    /**
     * Commons-logging logger used only by the weighing and e-tag posting paths; the helpers that
     * log elsewhere use java.util.logging at the level EpbGlobalSetting gives, then show the
     * exception to the user.
     */
    private static final Log LOG = LogFactory.getLog(EpbCommonSysUtility.class);
    /**
     * Bean property names read through PropertyUtils. The note prompt tests custId before suppId,
     * so a bean that has both properties is handled as a customer document even when its custId is
     * blank, and in that case nothing is shown.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REMARK = "remark";
    private static final String EMPTY = "";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * The posting paths cast this property to BigDecimal, so a bean whose recKey has another type
     * fails the cast, and the method returns false through its catch.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Read as a String and passed to the e-tag integration as the shop id, together with the
     * record key.
     */
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_RETURN_MSG = "returnMsg";
    private static final Character STATUS_POSTED = 'E';
    /**
     * Status written to WEIGHINGMAS or ETAGMAS after the device or web side reports success; the
     * weighing post reports true only when it has set this value.
     */
    private static final Character STATUS_INACTIVE = 'F';
    /**
     * The returnId value that marks a successful e-tag integration; any other value, including
     * null, shows the returned message in a dialog instead.
     */
    private static final String OK = "OK";
    /**
     * accType "C" uses the customer's closing day and "S" the supplier's, falling back to the
     * org's; any other type, including null, uses no closing day, so month-based terms are never
     * shifted.
     */
    public static TermsInfoBean getTermsDueDate(String orgId, String accType, String accId, String termId, Date baselineDate) {
        return new EpbCommonSysUtility().doGetTermsDueDate(orgId, accType, accId, termId, baselineDate);
    }

    /**
     * locId only scopes the ARPARENT setting lookup; the customer rows themselves are matched on
     * org and customer id alone.
     */
    public static String getParentCust(String orgId, String locId, String custId) {
        return new EpbCommonSysUtility().doGetParentCust(orgId, locId, custId);
    }

    /**
     * A valid number gives a value from 0 to 99 and an invalid one gives -1, so a negative result
     * always means the number was rejected.
     */
    public static int getTwInvOddment(String invNo) {
        return new EpbCommonSysUtility().doGetTwInvOddment(invNo);
    }

    public static Color getAlterColor() {
        return new EpbCommonSysUtility().doGetAlterColor();
    }

    public static Color getWarningColor() {
        return new EpbCommonSysUtility().doGetWarningColor();
    }

    public static Color getSafeColor() {
        return new EpbCommonSysUtility().doGetSafeColor();
    }

    /**
     * The three item-status getters build the same kind of list from different STKMAS settings;
     * null means every status is turned off or reading failed, and any other result is a
     * ready-made list for an IN clause.
     */
    public static String getSaleItemStatus(ApplicationHomeVariable applicationHomeVariable) {
        return new EpbCommonSysUtility().doGetSaleItemStatus(applicationHomeVariable);
    }

    public static String getPurItemStatus(ApplicationHomeVariable applicationHomeVariable) {
        return new EpbCommonSysUtility().doGetPurItemStatus(applicationHomeVariable);
    }

    public static String getInvItemStatus(ApplicationHomeVariable applicationHomeVariable) {
        return new EpbCommonSysUtility().doGetInvItemStatus(applicationHomeVariable);
    }

    public static String getAppName(String charset, String appCode) {
        return new EpbCommonSysUtility().doGetAppName(charset, appCode);
    }

    public static String getConstantName(String tableName, String colName, String value) {
        return new EpbCommonSysUtility().doGetConstantName(tableName, colName, value);
    }

    /**
     * Each bound is a separate query, so the smallest period number is not tied to the year that
     * getMinYear returns.
     */
    public static Short getMinPeriod(String orgId) {
        return new EpbCommonSysUtility().doGetMinPeriod(orgId);
    }

    public static Short getMaxPeriod(String orgId) {
        return new EpbCommonSysUtility().doGetMaxPeriod(orgId);
    }

    public static Short getMinYear(String orgId) {
        return new EpbCommonSysUtility().doGetMinYear(orgId);
    }

    public static Short getMaxYear(String orgId) {
        return new EpbCommonSysUtility().doGetMaxYear(orgId);
    }

    /**
     * Reads the same DiscFormat setting as getDefDiscNum, so the two agree: "100%" goes with 100
     * and "0%" goes with 0, also when the read fails.
     */
    public static String getDefDiscChr() {
        return new EpbCommonSysUtility().doGetDefDiscChr();
    }

    public static BigDecimal getDefDiscNum() {
        return new EpbCommonSysUtility().doGetDefDiscNum();
    }

    public static String getDiscChr(BigDecimal discNum) {
        return new EpbCommonSysUtility().doGetDiscChr(discNum);
    }

    public static String getSetOrgId(String orgId) {
        return new EpbCommonSysUtility().doGetSetOrgId(orgId);
    }

    public static String getDocMasTabName(String docAppCode) {
        return new EpbCommonSysUtility().doGetDocMasTabName(docAppCode);
    }

        /**
         * Passes no credit-note type, so for SCRNN and SCRNRN the returned bean carries neither an
         * account nor a tax.
         */
        public static StkAccInfoBean getStkAccInfoBean(ApplicationHomeVariable applicationHomeVariable, String stkId, Date currDate) {
        return new EpbCommonSysUtility().doGetStkAccInfoBean(applicationHomeVariable, stkId, currDate, null);
    }

        public static StkAccInfoBean getStkAccInfoBean(ApplicationHomeVariable applicationHomeVariable, String stkId, Date currDate, String crnType) {
        return new EpbCommonSysUtility().doGetStkAccInfoBean(applicationHomeVariable, stkId, currDate, crnType);
    }

    public static String getAnaName(String orgId, String anaId, String anaType) {
        return new EpbCommonSysUtility().doGetAnaName(orgId, anaId, anaType);
    }

    public static void alert(JTextField scanningTextField, boolean matchFound) {
        new EpbCommonSysUtility().doAlert(scanningTextField, matchFound);
    }

    public static void setWizard(String text) {
        new EpbCommonSysUtility().doSetWizard(text);
    }

    public static BigDecimal getCurrRoundedValue(String orgId, String currId, BigDecimal valueToRound) {
        return new EpbCommonSysUtility().doGetCurrRoundedValue(orgId, currId, valueToRound);
    }

    public static Date forceConvert2Date(String dateString) {
        return new EpbCommonSysUtility().doForceConvert2Date(dateString);
    }

    /**
     * Masks are matched as exact strings: 0.0001, 0.01, 0.05, 0.10, 0.50, 1.00, 5.00, 10.00,
     * 50.00, 100.00 and 500.00. A mask written as "0.1" or "1" matches none of them, and the
     * number comes back unchanged.
     */
    public static BigDecimal getRoundValue(BigDecimal num, String mask) {
        return new EpbCommonSysUtility().doGetRoundValue(num, mask);
    }

    public static BigDecimal getStkRoundQty(String stkId, BigDecimal qty) {
        return new EpbCommonSysUtility().doGetStkRoundQty(stkId, qty);
    }

    public static List<String> getLovDisableValidate() {
        return new EpbCommonSysUtility().doGetLovDisableValidate();
    }

    public static boolean checkUndoPostReason() {
        return new EpbCommonSysUtility().doCheckUndoPostReason();
    }

    public static boolean checkCompleteReason() {
        return new EpbCommonSysUtility().doCheckCompleteReason();
    }

    /**
     * Fixes the currency-rate type to '%'. That character is only forwarded to
     * BusinessUtility.getCurrRate, which runs only when currRate is null and currId differs from
     * the home currency.
     */
    public static BigDecimal costPriceConvertToCurrPrice(String orgId, Date docDate, BigDecimal costPrice, String currId, BigDecimal currRate, BigDecimal uomRatio) {
        return new EpbCommonSysUtility().doCostPriceConvertToCurrPrice(orgId, docDate, costPrice, currId, currRate, uomRatio, new Character('%'));
    }

    public static BigDecimal costPriceConvertToCurrPrice(String orgId, Date docDate, BigDecimal costPrice, String currId, BigDecimal currRate, BigDecimal uomRatio, Character currType) {
        return new EpbCommonSysUtility().doCostPriceConvertToCurrPrice(orgId, docDate, costPrice, currId, currRate, uomRatio, currType);
    }

    /**
     * Both line-number getters read the same column of the table model. This one gives the next
     * whole parent line and the kit variant gives the next 0.01 step; either falls back to 1 after
     * showing an error.
     */
    public static BigDecimal getAppLineNo(JTable jTable, String lineNoLabel) {
        return new EpbCommonSysUtility().doGetAppLineNo(jTable, lineNoLabel);
    }

    public static BigDecimal getAppKitLineNo(JTable jTable, String lineNoLabel, BigDecimal recKey, BigDecimal lineNo) {
        return new EpbCommonSysUtility().doGetAppKitLineNo(jTable, lineNoLabel, recKey, lineNo);
    }

    public static String convertToHHmm(String time) {
        return new EpbCommonSysUtility().doConvertToHHmm(time);
    }

    /**
     * The indexes are model indexes; they are converted to view indexes before any selection or
     * scrolling.
     */
    public static void tableScrollToSelectedField(JTable jTable, int targetRowModelIndex, int targetColumnModelIndex) {
        new EpbCommonSysUtility().doTableScrollToSelectedField(jTable, targetRowModelIndex, targetColumnModelIndex);
    }

    /**
     * parameterMap supplies DOC_ID, REC_KEY and APP_CODE of the source document; the home variable
     * supplies the app, org, location and user recorded on the log row.
     */
    public static boolean createTransferEventLog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameterMap) {
        return new EpbCommonSysUtility().doCreateTransferEventLog(applicationHomeVariable, parameterMap);
    }

    public static boolean createEpEventLog(ApplicationHomeVariable applicationHomeVariable, List<EpActionLog> epActionLogs) {
        return new EpbCommonSysUtility().doCreateEpEventLog(applicationHomeVariable, epActionLogs);
    }
    
    /**
     * A false result comes only from doCheckFperiodStatus, which shows a message in every case
     * except a null docDate.
     */
    public static boolean checkGenDoc(ApplicationHomeVariable applicationHomeVariable, Date docDate) {
        return new EpbCommonSysUtility().doCheckGenDoc(applicationHomeVariable, docDate);
    }

    /**
     * The recognised types are AR, AP, GL, STK, ADJ and MTHCLOSE; any other string passes as long
     * as a period covers the date.
     */
    public static boolean checkFperiodStatus(String orgId, String type, Date docDate) {
        return new EpbCommonSysUtility().doCheckFperiodStatus(orgId,type,docDate);
    }

    public static Map<String, String> getDocTableName(String appCode) {
        return new EpbCommonSysUtility().doGetDocTableName(appCode);
    }

    /**
     * The result maps the column names of the scanned document's master row to their values, plus
     * APP_CODE; a malformed id, an unscannable app code or a missing row gives null.
     */
    public static Map<String, Object> getScanDocInfoMapping(ApplicationHomeVariable applicationHomeVariable, String scanningDocId) {
        return new EpbCommonSysUtility().doGetScanDocInfoMapping(applicationHomeVariable, scanningDocId);
    }

    public static BigDecimal getDocRecKey(String scanningSrcAppCode, String scanningId) {
        return new EpbCommonSysUtility().doGetDocRecKey(scanningSrcAppCode, scanningId);
    }

    /**
     * The column name is spliced into the note query, so only notes whose PROMPT_ON_POST flag is Y
     * are collected.
     */
    public static void docMessagePromptOnPost(ApplicationHome applicationHome, Object bean) {
        new EpbCommonSysUtility().doDocMessagePrompt(applicationHome, bean, "PROMPT_ON_POST");
    }

    /**
     * As docMessagePromptOnPost, with the notes marked to prompt on printing.
     */
    public static void docMessagePromptOnReport(ApplicationHome applicationHome, Object bean) {
        new EpbCommonSysUtility().doDocMessagePrompt(applicationHome, bean, "PROMPT_ON_PRINT");
    }

    /**
     * The bean must expose recKey as a BigDecimal; its properties are also copied into the
     * WEIGHINGMAS row that is pushed back after the scales reply.
     */
    public static boolean postWeighing(ApplicationHome applicationHome, Object bean) {
        return new EpbCommonSysUtility().doPostWeighing(applicationHome, bean);
    }

    /**
     * The bean must expose recKey as a BigDecimal and shopId as a String; both go to the
     * integration call, and the bean is copied into the ETAGMAS row that is saved on success.
     */
    public static boolean postEtag(ApplicationHome applicationHome, Object bean) {
        return new EpbCommonSysUtility().doPostEtag(applicationHome, bean);
    }

    /**
     * Due date is baselineDate plus a day count derived from termId; on any failure (null termId,
     * null date, non-numeric day) the result is 0 terms and the baseline date unchanged.
     */
    private TermsInfoBean doGetTermsDueDate(String orgId, String accType, String accId, String termId, Date baselineDate) {
        try {
            // The bean is filled only at the end, so an exception part way through discards it,
            // and the catch builds a new one holding 0 terms.
            TermsInfoBean termsInfoBean = new TermsInfoBean();
            String onlyTermDay = termId;
            int spaceCst = 0;
            int startPst = 0;
            int dayF = 0;
            int accClose = 0;
            int terms = 0;
            Date dueDate = baselineDate;
            SimpleDateFormat ddSimpleDateFormat = new SimpleDateFormat("dd");
            // Two-digit day of the baseline, such as "07", used for the comparison with the
            // closing day below; a null baseline leaves it null, and a later step then throws into
            // the catch.
            String dateString = baselineDate == null ? null : ddSimpleDateFormat.format(baselineDate);
            // The first character selects the rule: M, N, X, Y, Z, U, V, W, T are month-end based,
            // anything else is read as a plain day count.
            Character head = termId.charAt(0);
            // For customers, only the customer's own closing day counts; a missing customer or
            // closing day leaves 0, which turns the month shift below off.
            if ("C".equals(accType)) {
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{accId, orgId}));
                if (customer != null) {
                    accClose = customer.getAccCloseDay() == null ? 0 : customer.getAccCloseDay().shortValue();
                }
            } else if ("S".equals(accType)) {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE supp_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{accId, orgId}));
                // The org row is read on every supplier call but used only when the supplier is
                // missing or has no closing day of its own.
                EpOrg ep_org = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG" + " WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
                if (supplier != null && supplier.getAccCloseDay() != null) {
                    accClose = supplier.getAccCloseDay().shortValue();
                } else if (ep_org != null) {
                    accClose = ep_org.getAccCloseDay() == null ? 0 : ep_org.getAccCloseDay().shortValue();
                }
            } else {
                accClose = 0;
            }
            // after the account closing day, month-based terms shift one month later
            if (((new Character('M').equals(head))
                    || (new Character('N').equals(head))
                    || (new Character('X').equals(head))
                    || (new Character('Y').equals(head))
                    || (new Character('Z').equals(head))
                    || (new Character('U').equals(head))
                    || (new Character('V').equals(head))
                    || (new Character('W').equals(head))) && (accClose >= 1)) {
                // dateString is the two-digit day of the baseline date, so a baseline on the 26th
                // with accClose 25 moves an M term to N, an N term to X, and so on up to T.
                if (new BigDecimal(dateString).compareTo(new BigDecimal(accClose)) > 0) {
                    // Each shift moves the rule one month later, and W becomes T in the final
                    // else. T itself is not in the list above, so it is never shifted further.
                    if (new Character('M').equals(head)) {
                        head = new Character('N');
                    } else if (new Character('N').equals(head)) {
                        head = new Character('X');
                    } else if (new Character('X').equals(head)) {
                        head = new Character('Y');
                    } else if (new Character('Y').equals(head)) {
                        head = new Character('Z');
                    } else if (new Character('Z').equals(head)) {
                        head = new Character('U');
                    } else if (new Character('U').equals(head)) {
                        head = new Character('V');
                    } else if (new Character('V').equals(head)) {
                        head = new Character('W');
                    } else {
                        head = new Character('T');
                    }
                }
            }
            dayF = 0;
            // A trailing space is appended so the day digits can always be cut off at the first
            // space.
            if (!onlyTermDay.substring(onlyTermDay.length() - 1, onlyTermDay.length()).equals(" ")) {
                onlyTermDay = onlyTermDay + " ";
            }
            // M: due on day dayF of the baseline month, or of the next month when that day has
            // already passed; 31 means the month's last day.
            if (new Character('M').equals(head)) {
                startPst = 1;
                // For "M10 " the search starts after the rule letter at index 1 and finds the
                // space at index 3, so substring(1, 3) gives "10". A term with no digits, such as
                // "M", becomes "M " and yields "", which BigDecimal rejects, so the catch returns
                // 0 terms.
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                // M31 gives the days left in the baseline month; on the month's last day that is
                // 0, so the due date equals the baseline.
                if (dayF == 31) {
                    Date monthLastDay = getMonthLastDay(baselineDate);
                    // getMonthLastDay keeps the baseline's time of day, so the difference is a
                    // whole number of days, except across a daylight-saving change, where the
                    // truncating division can lose one day.
                    terms = new BigDecimal(getDays(monthLastDay, baselineDate)).intValue();
                } else {
                    // Example: baseline on the 20th of a 30-day month with M10 gives 10 + (30 -
                    // 20) = 20 days; with M25 it gives 25 - 20 = 5 days.
                    int day = new BigDecimal(ddSimpleDateFormat.format(baselineDate)).intValue();
                    // A dayF equal to the baseline day gives 0 terms, due the same day; only a
                    // strictly smaller dayF rolls into the next month.
                    if (dayF < day) {
                        Date monthLastDay = getMonthLastDay(baselineDate);
                        terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                    } else {
                        terms = new BigDecimal(dayF).subtract(new BigDecimal(day)).intValue();
                    }
                }
            } else if (new Character('N').equals(head)) {
                // N lands on day dayF of the month after the baseline month: the days left in this
                // month plus dayF. From the 20th of a 30-day month, N10 gives 10 + 10 = 20 days.
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                Date monthLastDay = getMonthLastDay(baselineDate);
                if (dayF == 31) {
                    // With dayF 31 the target is the last day of the month after monthLastDay, not
                    // monthLastDay plus 31 days.
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    // dayF is added as a plain count, so it can run past a short month. From
                    // January 20 in a non-leap year, N30 gives 11 + 30 = 41 days and lands on
                    // March 2 rather than at the end of February.
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('X').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                // X reaches the end of the next month; Y, Z, U, V, W and T add 2 to 7 months in
                // the same way.
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 1));
                if (dayF == 31) {
                    // From January 20 in a non-leap year, X31 targets the end of March: the
                    // February end plus one month is March 28, whose month ends on March 31, 70
                    // days after the baseline.
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    // From January 20 in a non-leap year, X10 adds 10 to the 39 days up to
                    // February 28, 49 days in all, landing on March 10.
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('Y').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 2));
                if (dayF == 31) {
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('Z').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 3));
                if (dayF == 31) {
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('U').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 4));
                if (dayF == 31) {
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('V').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 5));
                if (dayF == 31) {
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('W').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 6));
                if (dayF == 31) {
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else if (new Character('T').equals(head)) {
                startPst = 1;
                spaceCst = instrFirst(onlyTermDay, " ", startPst);
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                // T is the farthest rule, seven months ahead, and it is also where a shifted W
                // ends up.
                Date monthLastDay = getMonthLastDay(getDateAddMonths(baselineDate, 7));
                if (dayF == 31) {
                    terms = new BigDecimal(getDays(getMonthLastDay(getDateAddMonths(monthLastDay, 1)), baselineDate)).intValue();
                } else {
                    terms = new BigDecimal(dayF).add(new BigDecimal(getDays(monthLastDay, baselineDate))).intValue();
                }
            } else {
                // Plain numeric terms such as "30" are the whole text up to the first space, taken
                // as days.
                startPst = 0;
                // Only the text before the first space is read, so "30 DAYS" gives 30; a leading
                // non-digit such as "D30" fails to parse, and the catch returns 0 terms.
                spaceCst = onlyTermDay.indexOf(" ");
                dayF = onlyTermDay.substring(startPst, spaceCst) == null ? 0 : new BigDecimal(onlyTermDay.substring(startPst, spaceCst)).intValue();
                terms = new BigDecimal(dayF).intValue();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(baselineDate);
            // The final term count is added by Calendar, so month lengths and leap years follow
            // the default time zone.
            calendar.add(Calendar.DATE, terms);
            dueDate = calendar.getTime();
            termsInfoBean.setTerms(terms);
            termsInfoBean.setDueDate(dueDate);
            return termsInfoBean;
        } catch (Throwable t) {
            TermsInfoBean termsInfoBean = new TermsInfoBean();
            termsInfoBean.setTerms(0);
            termsInfoBean.setDueDate(baselineDate);
            return termsInfoBean;
        }
    }

    /**
     * Follows parentCustId links upward when the CUSTOMER app setting ARPARENT is "Y"; a customer
     * that is its own parent, or has none, ends the walk.
     */
    private String doGetParentCust(String orgId, String locId, String custId) {
        try {
            // A temporary home variable for the CUSTOMER app is built so that ARPARENT is read for
            // that app, the given org and location, and the shared session user.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode("CUSTOMER");
            applicationHomeVariable.setHomeOrgId(orgId);
            applicationHomeVariable.setHomeLocId(locId);
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
            String arParentFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ARPARENT");
            // With ARPARENT off, the id comes back unchanged without reading the customer table.
            if (!"Y".equals(arParentFlg)) {
                return custId;
            }
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID =? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                return custId;
            }
            // A blank or self-referencing parent ends the walk at this customer; otherwise the
            // parent becomes the next custId, so a chain from A to B to C returns C.
            if (customer.getParentCustId() == null || "".equals(customer.getParentCustId()) || customer.getParentCustId().equals(customer.getCustId())) {
                return customer.getCustId();
            } else {
                // Recursion has no depth guard, so a parent cycle longer than one step never
                // returns.
                return doGetParentCust(orgId, locId, customer.getParentCustId());
            }
        } catch (Throwable t) {
            // The exception is logged and shown, and the id of the level that failed is returned;
            // within the walk that may be an intermediate parent rather than the customer first
            // asked for.
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return custId;
        }
    }

    private Date getMonthFirstDay(Date currDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * Only the day of month changes, so the time of day carries over; getActualMaximum follows the
     * month, giving 29 for February in a leap year.
     */
    private Date getMonthLastDay(Date currDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * Integer division truncates, so a span of 23 hours counts as 0 days.
     */
    private long getDays(Date endDate, Date startDate) {
        long margin = endDate.getTime() - startDate.getTime();
        return margin / (24 * 60 * 60 * 1000);
    }

    /**
     * Returns the first index at or after startPst where subStr starts, or -1; a match that would
     * run past the end throws and is reported as -1.
     */
    private int instrFirst(String str, String subStr, int startPst) {
        try {
            int position = -1;
            int lenght = subStr.length();
            // The loop starts at startPst, so with a start of 1 the leading rule letter of a term
            // is never examined.
            for (int i = startPst; i < str.length(); i++) {
                if (str.substring(i, i + lenght).equals(subStr)) {
                    position = i;
                    break;
                }
            }
            return position;
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }

    /**
     * Calendar clamps to the target month's length, so January 31 plus one month is February 28 or
     * 29. The term rules use the result only to find a month end, so the clamping does not change
     * their outcome.
     */
    private Date getDateAddMonths(Date currDate, int monNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.add(Calendar.MONTH, monNum);
        Date newDate = calendar.getTime();
        return newDate;
    }

    /**
     * Checks a 10-character number of two upper-case letters followed by eight digits and returns
     * -1 for anything else.
     */
    private int doGetTwInvOddment(String invNo) {
        if ((invNo == null) || ("".equals(invNo))) {
            return -1;
        } else {
            int length = invNo.length();
            // Length is checked before content, so an eleven-character number made of valid
            // characters still gives -1.
            if (length != 10) {
                return -1;
            }
            StringBuffer checkSum = new StringBuffer();
            int i = 0;
            int sum = 0;
            for (char c : invNo.toCharArray()) {
                int j = 0;
                i++;
                // Positions 1 and 2 must be A to Z; lower-case letters fall outside 65 to 90 and
                // are rejected rather than upper-cased.
                if (i <= 2) {
                    // Letters contribute their character code, so 'A' counts as 65.
                    j = c;
                    if (!((j >= 65) && (j <= 90))) {
                        return -1;
                    }
                } else {
                    if (!(new Character(c).equals(new Character('1')) || new Character(c).equals(new Character('2')) || new Character(c).equals(new Character('3')) || new Character(c).equals(new Character('4')) || new Character(c).equals(new Character('5')) || new Character(c).equals(new Character('6')) || new Character(c).equals(new Character('7')) || new Character(c).equals(new Character('8')) || new Character(c).equals(new Character('9')) || new Character(c).equals(new Character('0')))) {
                        return -1;
                    } else {
                        // A digit contributes its numeric value, so '7' counts as 7, while a
                        // letter counts as its character code.
                        j  = new BigDecimal(new Character(c).toString()).intValue() ;
                    }
                }

                // Each position i (1 to 10) adds ten times its value minus (11 - i); the result is
                // the sum mod 100.
                sum = sum + j * 10 - ((11 - i));
            }
            // For "AB00000000": A gives 650 - 10, B gives 660 - 9, and the eight zeros subtract 8
            // down to 1, 36 in all. That is 640 + 651 - 36 = 1255, so the result is 55.
            return sum % 100;
        }
    }

    /**
     * Reads INVLEGEND_ACK as "r,g,b"; empty, comma-free or unparsable values fall back to red, and
     * parse or range errors are also shown to the user.
     */
    private Color doGetAlterColor() {
        try {
            // The setting holds three comma-separated components such as "255,200,0".
            String alertColor = EpbCommonQueryUtility.getSetting("INVLEGEND_ACK");
            if (alertColor == null || "".equals(alertColor)) {
                return Color.RED;
            }
            String[] segments = new String[6];
            String x = "";
            String y = "";
            String z = "";
            // Components outside 0 to 255 make the Color constructor throw, which lands in the
            // catch and yields red.
            if (alertColor.indexOf(",") > -1) {
                // Only the first three parts are read, so "10,20,30,40" gives the color 10,20,30.
                // Components are truncated to whole numbers, so "1.9,2,3" starts with 1. "10,20"
                // leaves the third part empty, which BigDecimal rejects.
                String pluIdTemp = alertColor.replace(",", "^");
                segments = pluIdTemp.split("\\^", -1);
                x = segments.length > 0 ? (segments[0] == null ? "" : segments[0]) : "";
                y = segments.length > 1 ? (segments[1] == null ? "" : segments[1]) : "";
                z = segments.length > 2 ? (segments[2] == null ? "" : segments[2]) : "";
                Color color = new Color(new BigDecimal(x).intValue(), new BigDecimal(y).intValue(), new BigDecimal(z).intValue());
                return color;
            } else {
                return Color.RED;
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return Color.RED;
        }
    }

    /**
     * Same "r,g,b" parsing as the alert color, keyed on INVLEGEND_WAIT with yellow as the
     * fallback.
     */
    private Color doGetWarningColor() {
        try {
            // Same flow as the alert color: a value without a comma gives yellow silently, while a
            // malformed value is logged and shown before yellow is returned.
            String alertColor = EpbCommonQueryUtility.getSetting("INVLEGEND_WAIT");
            if (alertColor == null || "".equals(alertColor)) {
                return Color.YELLOW;
            }
            String[] segments = new String[6];
            String x = "";
            String y = "";
            String z = "";
            if (alertColor.indexOf(",") > -1) {
                String pluIdTemp = alertColor.replace(",", "^");
                segments = pluIdTemp.split("\\^", -1);
                x = segments.length > 0 ? (segments[0] == null ? "" : segments[0]) : "";
                y = segments.length > 1 ? (segments[1] == null ? "" : segments[1]) : "";
                z = segments.length > 2 ? (segments[2] == null ? "" : segments[2]) : "";
                Color color = new Color(new BigDecimal(x).intValue(), new BigDecimal(y).intValue(), new BigDecimal(z).intValue());
                return color;
            } else {
                return Color.YELLOW;
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return Color.YELLOW;
        }
    }

    /**
     * Same "r,g,b" parsing keyed on INVLEGEND_ACTIVE with green as the fallback.
     */
    private Color doGetSafeColor() {
        try {
            // Same flow again: a value such as "0,128,0" gives exactly that color, and any failure
            // gives Color.GREEN.
            String alertColor = EpbCommonQueryUtility.getSetting("INVLEGEND_ACTIVE");
            if (alertColor == null || "".equals(alertColor)) {
                return Color.GREEN;
            }
            String[] segments = new String[6];
            String x = "";
            String y = "";
            String z = "";
            if (alertColor.indexOf(",") > -1) {
                String pluIdTemp = alertColor.replace(",", "^");
                segments = pluIdTemp.split("\\^", -1);
                x = segments.length > 0 ? (segments[0] == null ? "" : segments[0]) : "";
                y = segments.length > 1 ? (segments[1] == null ? "" : segments[1]) : "";
                z = segments.length > 2 ? (segments[2] == null ? "" : segments[2]) : "";
                Color color = new Color(new BigDecimal(x).intValue(), new BigDecimal(y).intValue(), new BigDecimal(z).intValue());
                return color;
            } else {
                return Color.GREEN;
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return Color.GREEN;
        }
    }

    /**
     * Builds a quoted, comma-separated status list such as 'A','I','S' from the STKMAS settings
     * SALEA to SALES, for use in an IN clause.
     */
    private String doGetSaleItemStatus(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // The settings are read against a copy of the caller's home variable with the app code
            // switched to STKMAS, so the caller's object keeps its own app code.
            ApplicationHomeVariable saApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, saApplicationHomeVariable);
            saApplicationHomeVariable.setHomeAppCode("STKMAS");
            String saleaSetId = EpbCommonQueryUtility.getAppSetting(saApplicationHomeVariable, "SALEA");
            // A missing setting counts as enabled; only an explicit "N" drops a status.
            saleaSetId = (saleaSetId == null) ? "Y" : saleaSetId;
            String saleiSetId = EpbCommonQueryUtility.getAppSetting(saApplicationHomeVariable, "SALEI");
            saleiSetId = (saleiSetId == null) ? "Y" : saleiSetId;
            String salepSetId = EpbCommonQueryUtility.getAppSetting(saApplicationHomeVariable, "SALEP");
            salepSetId = (salepSetId == null) ? "Y" : salepSetId;
            String salerSetId = EpbCommonQueryUtility.getAppSetting(saApplicationHomeVariable, "SALER");
            salerSetId = (salerSetId == null) ? "Y" : salerSetId;
            String salenSetId = EpbCommonQueryUtility.getAppSetting(saApplicationHomeVariable, "SALEN");
            salenSetId = (salenSetId == null) ? "Y" : salenSetId;
            String salesSetId = EpbCommonQueryUtility.getAppSetting(saApplicationHomeVariable, "SALES");
            salesSetId = (salesSetId == null) ? "Y" : salesSetId;
            String SaleItemStatusString = "";
            // All six disabled returns null rather than an empty string, so callers can tell "no
            // filter possible" apart.
            if ((saleaSetId.equals("N")) && (saleiSetId.equals("N")) && (salepSetId.equals("N")) && (salerSetId.equals("N")) && (salenSetId.equals("N")) && (salesSetId.equals("N"))) {
                return null;
            }
            // The order is fixed as A, I, P, R, N, S; with only SALEI set to "N", the result is
            // 'A','P','R','N','S'.
            if (!saleaSetId.equals("N")) {
                SaleItemStatusString = "'A'";
            }
            if (!saleiSetId.equals("N")) {
                SaleItemStatusString = (SaleItemStatusString.equals("")) ? "'I'" : SaleItemStatusString + ",'I'";
            }
            if (!salepSetId.equals("N")) {
                SaleItemStatusString = (SaleItemStatusString.equals("")) ? "'P'" : SaleItemStatusString + ",'P'";
            }
            if (!salerSetId.equals("N")) {
                SaleItemStatusString = (SaleItemStatusString.equals("")) ? "'R'" : SaleItemStatusString + ",'R'";
            }
            if (!salenSetId.equals("N")) {
                SaleItemStatusString = (SaleItemStatusString.equals("")) ? "'N'" : SaleItemStatusString + ",'N'";
            }
            if (!salesSetId.equals("N")) {
                SaleItemStatusString = (SaleItemStatusString.equals("")) ? "'S'" : SaleItemStatusString + ",'S'";
            }
            return SaleItemStatusString;
        } catch (Throwable t) {
            // A failed settings read also returns null, the same result as all statuses turned
            // off.
            return null;
        }
    }

    /**
     * Same construction as the sale list, driven by the PURA to PURS settings.
     */
    private String doGetPurItemStatus(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Same copy and switch to STKMAS as the sale list; with only PURA and PURS set to "N",
            // the result is 'I','P','R','N'.
            ApplicationHomeVariable pruApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, pruApplicationHomeVariable);
            pruApplicationHomeVariable.setHomeAppCode("STKMAS");
            String puraSetId = EpbCommonQueryUtility.getAppSetting(pruApplicationHomeVariable, "PURA");
            puraSetId = (puraSetId == null) ? "Y" : puraSetId;
            String puriSetId = EpbCommonQueryUtility.getAppSetting(pruApplicationHomeVariable, "PURI");
            puriSetId = (puriSetId == null) ? "Y" : puriSetId;
            String purpSetId = EpbCommonQueryUtility.getAppSetting(pruApplicationHomeVariable, "PURP");
            purpSetId = (purpSetId == null) ? "Y" : purpSetId;
            String purrSetId = EpbCommonQueryUtility.getAppSetting(pruApplicationHomeVariable, "PURR");
            purrSetId = (purrSetId == null) ? "Y" : purrSetId;
            String purnSetId = EpbCommonQueryUtility.getAppSetting(pruApplicationHomeVariable, "PURN");
            purnSetId = (purnSetId == null) ? "Y" : purnSetId;
            String pursSetId = EpbCommonQueryUtility.getAppSetting(pruApplicationHomeVariable, "PURS");
            pursSetId = (pursSetId == null) ? "Y" : pursSetId;
            String PurItemStatusString = "";
            if ((puraSetId.equals("N")) && (puriSetId.equals("N")) && (purpSetId.equals("N")) && (purrSetId.equals("N")) && (purnSetId.equals("N")) && (pursSetId.equals("N"))) {
                return null;
            }
            if (!puraSetId.equals("N")) {
                PurItemStatusString = "'A'";
            }
            if (!puriSetId.equals("N")) {
                PurItemStatusString = (PurItemStatusString.equals("")) ? "'I'" : PurItemStatusString + ",'I'";
            }
            if (!purpSetId.equals("N")) {
                PurItemStatusString = (PurItemStatusString.equals("")) ? "'P'" : PurItemStatusString + ",'P'";
            }
            if (!purrSetId.equals("N")) {
                PurItemStatusString = (PurItemStatusString.equals("")) ? "'R'" : PurItemStatusString + ",'R'";
            }
            if (!purnSetId.equals("N")) {
                PurItemStatusString = (PurItemStatusString.equals("")) ? "'N'" : PurItemStatusString + ",'N'";
            }
            if (!pursSetId.equals("N")) {
                PurItemStatusString = (PurItemStatusString.equals("")) ? "'S'" : PurItemStatusString + ",'S'";
            }
            return PurItemStatusString;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Same construction as the sale list, driven by the INVA to INVS settings.
     */
    private String doGetInvItemStatus(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Same pattern for inventory; any value other than exactly "N", such as "n" or blank,
            // keeps the status in the list.
            ApplicationHomeVariable invApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, invApplicationHomeVariable);
            invApplicationHomeVariable.setHomeAppCode("STKMAS");
            String invaSetId = EpbCommonQueryUtility.getAppSetting(invApplicationHomeVariable, "INVA");
            invaSetId = (invaSetId == null) ? "Y" : invaSetId;
            String inviSetId = EpbCommonQueryUtility.getAppSetting(invApplicationHomeVariable, "INVI");
            inviSetId = (inviSetId == null) ? "Y" : inviSetId;
            String invpSetId = EpbCommonQueryUtility.getAppSetting(invApplicationHomeVariable, "INVP");
            invpSetId = (invpSetId == null) ? "Y" : invpSetId;
            String invrSetId = EpbCommonQueryUtility.getAppSetting(invApplicationHomeVariable, "INVR");
            invrSetId = (invrSetId == null) ? "Y" : invrSetId;
            String invnSetId = EpbCommonQueryUtility.getAppSetting(invApplicationHomeVariable, "INVN");
            invnSetId = (invnSetId == null) ? "Y" : invnSetId;
            String invsSetId = EpbCommonQueryUtility.getAppSetting(invApplicationHomeVariable, "INVS");
            invsSetId = (invsSetId == null) ? "Y" : invsSetId;
            String InvItemStatusString = "";
            if ((invaSetId.equals("N")) && (inviSetId.equals("N")) && (invpSetId.equals("N")) && (invrSetId.equals("N")) && (invnSetId.equals("N")) && (invsSetId.equals("N"))) {
                return null;
            }
            if (!invaSetId.equals("N")) {
                InvItemStatusString = "'A'";
            }
            if (!inviSetId.equals("N")) {
                InvItemStatusString = (InvItemStatusString.equals("")) ? "'I'" : InvItemStatusString + ",'I'";
            }
            if (!invpSetId.equals("N")) {
                InvItemStatusString = (InvItemStatusString.equals("")) ? "'P'" : InvItemStatusString + ",'P'";
            }
            if (!invrSetId.equals("N")) {
                InvItemStatusString = (InvItemStatusString.equals("")) ? "'R'" : InvItemStatusString + ",'R'";
            }
            if (!invnSetId.equals("N")) {
                InvItemStatusString = (InvItemStatusString.equals("")) ? "'N'" : InvItemStatusString + ",'N'";
            }
            if (!invsSetId.equals("N")) {
                InvItemStatusString = (InvItemStatusString.equals("")) ? "'S'" : InvItemStatusString + ",'S'";
            }
            return InvItemStatusString;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns the app name in the given charset, falling back to the session charset, then to the
     * base name, then to appCode itself.
     */
    private String doGetAppName(String charset, String appCode) {
        try {
            // A blank code returns "" rather than the code, while a code missing from EP_APP is
            // returned as it is.
            if (appCode == null || "".equals(appCode)) {
                return "";
            }
            EpApp epApp = (EpApp) EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ?", Arrays.asList(new Object[]{appCode}));
            if (epApp == null) {
                return appCode;
            }
            // An explicit charset wins; a null or empty one uses the session charset from
            // EpbSharedObjects.
            String newCharset = (charset != null && !"".equals(charset)) ? charset : EpbSharedObjects.getCharset();
            // The language row is keyed by the app id taken from EP_APP, not by the code, which is
            // why EP_APP is read first.
            EpAppLang epAppLang = (EpAppLang) EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class, "SELECT * FROM EP_APP_LANG WHERE CHARSET = ? AND APP_ID = ?", Arrays.asList(new Object[]{newCharset, epApp.getAppId()}));
            if (epAppLang != null) {
                return epAppLang.getAppName();
            } else {
                return epApp.getAppName();
            }
        } catch (Throwable t) {
            return appCode;
        }
    }

    /**
     * Looks up the display name of a coded column value: localized text for the session charset
     * first, then the base constant, and otherwise the raw value.
     */
    private String doGetConstantName(String tableName, String colName, String value) {
        try {
            // Any blank key part returns the value untouched without a query, including a null
            // value.
            if (tableName == null || "".equals(tableName) || colName == null || "".equals(colName) || value == null || "".equals(value)) {
                return value;
            }
            // The localized row is keyed by the session charset only; no parameter asks for
            // another language.
            EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ?", Arrays.asList(new Object[]{tableName, colName, value, EpbSharedObjects.getCharset()}));
            if (epSysConstantLang != null) {
                return epSysConstantLang.getValueName();
            }
            EpSysConstant epSysConstant = (EpSysConstant) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ?", Arrays.asList(new Object[]{tableName, colName, value}));
            if (epSysConstant == null) {
                return value;
            }
            return epSysConstant.getValueName();
        } catch (Throwable t) {
            return value;
        }
    }

    /**
     * Periods are ordered by FPERIOD itself, across all years; returns null when the org has none.
     */
    private Short doGetMinPeriod(String orgId) {
        // No catch here, so a query failure reaches the caller, unlike the catch-all helpers
        // around it.
        List<Fperiod> fperiods = EpbApplicationUtility.getEntityBeanResultList(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? ORDER BY FPERIOD ASC", Arrays.asList(new Object[]{orgId}));
        if (fperiods != null && !fperiods.isEmpty()) {
            return fperiods.get(0).getFperiod();
        }
        return null;
    }

    private Short doGetMaxPeriod(String orgId) {
        // Highest period number for the org; the max getters mirror the min getters with
        // descending order.
        List<Fperiod> fperiods = EpbApplicationUtility.getEntityBeanResultList(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? ORDER BY FPERIOD DESC", Arrays.asList(new Object[]{orgId}));
        if (fperiods != null && !fperiods.isEmpty()) {
            return fperiods.get(0).getFperiod();
        }
        return null;
    }

    private Short doGetMinYear(String orgId) {
        // Earliest fiscal year number on file for the org, or null when there is none; as with the
        // period bounds, errors are not caught.
        List<Fyear> fyears = EpbApplicationUtility.getEntityBeanResultList(Fyear.class, "SELECT * FROM FYEAR WHERE ORG_ID = ? ORDER BY FYEAR ASC", Arrays.asList(new Object[]{orgId}));
        if (fyears != null && !fyears.isEmpty()) {
            return fyears.get(0).getFyear();
        }
        return null;
    }

    private Short doGetMaxYear(String orgId) {
        List<Fyear> fyears = EpbApplicationUtility.getEntityBeanResultList(Fyear.class, "SELECT * FROM FYEAR WHERE ORG_ID = ? ORDER BY FYEAR DESC", Arrays.asList(new Object[]{orgId}));
        if (fyears != null && !fyears.isEmpty()) {
            return fyears.get(0).getFyear();
        }
        return null;
    }

    /**
     * Setting DiscFormat "B" means the default discount is written as 100%; every other value, and
     * any error, gives 0%.
     */
    private String doGetDefDiscChr() {
        try {
            String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
            if (discFormat == null || "".equals(discFormat)) {
                return "0%";
            } else {
                if ("B".equals(discFormat)) {
                    return "100%";
                } else {
                    return "0%";
                }
            }
        } catch (Throwable t) {
            return "0%";
        }
    }

    /**
     * Numeric form of the default discount, matching the text from doGetDefDiscChr: 100 for "B",
     * otherwise 0.
     */
    private BigDecimal doGetDefDiscNum() {
        try {
            String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
            if (discFormat == null || "".equals(discFormat)) {
                return BigDecimal.ZERO;
            } else {
                if ("B".equals(discFormat)) {
                    return new BigDecimal("100");
                } else {
                    return BigDecimal.ZERO;
                }
            }
        } catch (Throwable t) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Formats with the shared line-number format and smooths the text before adding "%", so for
     * example 10.00 can come out as "10%".
     */
    private String doGetDiscChr(BigDecimal discNum) {
        if (discNum == null) {
            return null;
        }
        // The session's shared line-number format decides the text before smoothing, so discounts
        // follow the same number style as line numbers.
        DecimalFormat decimalFormat = EpbSharedObjects.getLineNumberFormat();
        String fomattedDiscNumString = decimalFormat.format(discNum);
        String smoothedFormattedDiscNumString = BusinessUtility.getSmoothedFormattedString(fomattedDiscNumString);
        return smoothedFormattedDiscNumString + "%";
    }

    /**
     * Returns the org's SET_ORG_ID, or the given orgId when there is no row, the value is blank,
     * or the query fails.
     */
    private String doGetSetOrgId(String orgId) {
        try {
            // Only SET_ORG_ID is selected, and that is the only getter read from the row.
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
            String setOrgId;
            if (epOrg == null) {
                setOrgId = orgId;
            } else {
                setOrgId = (epOrg.getSetOrgId() == null || "".equals(epOrg.getSetOrgId())) ? orgId : epOrg.getSetOrgId();
            }
            return setOrgId;
        } catch (Throwable t) {
            return orgId;
        }
    }

    /**
     * Maps both the document code and its "N" variant to the same master table; unknown codes
     * return null, and a null code throws.
     */
    private String doGetDocMasTabName(String docAppCode) {
        // DN and DNN map to DOMAS, the only pair here whose table name does not start with the
        // code itself.
        if (docAppCode.equals("RFQN") || docAppCode.equals("RFQ")) {
            return "RFQMAS";
        } else if (docAppCode.equals("PON") || docAppCode.equals("PO")) {
            return "POMAS";
        } else if (docAppCode.equals("GRN") || docAppCode.equals("GR")) {
            return "GRMAS";
        } else if (docAppCode.equals("SPN") || docAppCode.equals("SP")) {
            return "SPMAS";
        } else if (docAppCode.equals("SINVN") || docAppCode.equals("SINV")) {
            return "SINVMAS";
        } else if (docAppCode.equals("RNSN") || docAppCode.equals("RNS")) {
            return "RNSMAS";
        } else if (docAppCode.equals("QUOTN") || docAppCode.equals("QUOT")) {
            return "QUOTMAS";
        } else if (docAppCode.equals("SON") || docAppCode.equals("SO")) {
            return "SOMAS";
        } else if (docAppCode.equals("DPN") || docAppCode.equals("DP")) {
            return "DPMAS";
        } else if (docAppCode.equals("DNN") || docAppCode.equals("DN")) {
            return "DOMAS";
        } else if (docAppCode.equals("INVN") || docAppCode.equals("INV")) {
            return "INVMAS";
        } else if (docAppCode.equals("RNCN") || docAppCode.equals("RNC")) {
            return "RNCMAS";
        } else {
            return null;
        }
    }

    /**
     * Resolves the GL account and tax for a stock item: location tax overrides org tax, and the GL
     * group falls back from the item to its brand, then category 1 to 8 in order.
     */
    private StkAccInfoBean doGetStkAccInfoBean(ApplicationHomeVariable applicationHomeVariable, String stkId, Date currDate, String crnType) {
        try {
            // The app code decides which account and tax side apply; a null app code makes the
            // first equals call below throw, and the method returns null.
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String accId = null;
            String stkglId = null;
            StkAccInfoBean stkAccInfoBean = new StkAccInfoBean();
            String inputTaxId = null;
            String outputTaxId = null;
            // The location row and the org row are both loaded as StkmasOrg. The location row
            // supplies only tax ids; the GL group comes from the org row and never from the
            // location.
            StkmasOrg stkmasLoc = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{stkId, locId, orgId}));
            StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{stkId, orgId}));
            if (stkmasLoc != null) {
                inputTaxId = stkmasLoc.getInputTaxId();
                outputTaxId = stkmasLoc.getOutputTaxId();
            }
            if (stkmasOrg != null) {
                stkglId = stkmasOrg.getStkglId();
                // Each tax id falls back separately, so a location can override the output tax and
                // still inherit the org's input tax.
                if (inputTaxId == null || inputTaxId.length() == 0) {
                    inputTaxId = stkmasOrg.getInputTaxId();
                }
                if (outputTaxId == null || outputTaxId.length() == 0) {
                    outputTaxId = stkmasOrg.getOutputTaxId();
                }
            }
            // Each later step tests stkglId again, so the first non-blank group wins and the
            // remaining brand or category rows are never queried.
            if (stkglId == null || "".equals(stkglId)) {
                // The STKMAS row may belong to no org, to this org, or to this org's master org.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                        Arrays.asList(new Object[]{stkId, orgId, orgId}));
                // Without a STKMAS row the group stays blank, no STKGL row is read and the account
                // comes out null, while the tax ids found above are still returned.
                if (stkmas != null) {
                    if (stkmas.getBrandId() != null && !"".equals(stkmas.getBrandId())) {
                        StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE BRAND_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getBrandId(), orgId}));
                        if (stkbrandOrg != null) {
                            stkglId = stkbrandOrg.getStkglId();
                        }
                    }
                    // A category id with no org row, or an org row with a blank group, moves on to
                    // the next category.
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat1Id() != null && !"".equals(stkmas.getCat1Id()))) {
                        Stkcat1Org stkcat1Org = (Stkcat1Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat1Org.class, "SELECT * FROM STKCAT1_ORG WHERE CAT1_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat1Id(), orgId}));
                        if (stkcat1Org != null) {
                            stkglId = stkcat1Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat2Id() != null && !"".equals(stkmas.getCat2Id()))) {
                        Stkcat2Org stkcat2Org = (Stkcat2Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat2Org.class, "SELECT * FROM STKCAT2_ORG WHERE CAT2_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat2Id(), orgId}));
                        if (stkcat2Org != null) {
                            stkglId = stkcat2Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat3Id() != null && !"".equals(stkmas.getCat3Id()))) {
                        Stkcat3Org stkcat3Org = (Stkcat3Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat3Org.class, "SELECT * FROM STKCAT3_ORG WHERE CAT3_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat3Id(), orgId}));
                        if (stkcat3Org != null) {
                            stkglId = stkcat3Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat4Id() != null && !"".equals(stkmas.getCat4Id()))) {
                        Stkcat4Org stkcat4Org = (Stkcat4Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat4Org.class, "SELECT * FROM STKCAT4_ORG WHERE CAT4_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat4Id(), orgId}));
                        if (stkcat4Org != null) {
                            stkglId = stkcat4Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat5Id() != null && !"".equals(stkmas.getCat5Id()))) {
                        Stkcat5Org stkcat5Org = (Stkcat5Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat5Org.class, "SELECT * FROM STKCAT5_ORG WHERE CAT5_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat5Id(), orgId}));
                        if (stkcat5Org != null) {
                            stkglId = stkcat5Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat6Id() != null && !"".equals(stkmas.getCat6Id()))) {
                        Stkcat6Org stkcat6Org = (Stkcat6Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat6Org.class, "SELECT * FROM STKCAT6_ORG WHERE CAT6_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat6Id(), orgId}));
                        if (stkcat6Org != null) {
                            stkglId = stkcat6Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat7Id() != null && !"".equals(stkmas.getCat7Id()))) {
                        Stkcat7Org stkcat7Org = (Stkcat7Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat7Org.class, "SELECT * FROM STKCAT7_ORG WHERE CAT7_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat7Id(), orgId}));
                        if (stkcat7Org != null) {
                            stkglId = stkcat7Org.getStkglId();
                        }
                    }
                    if ((stkglId == null || "".equals(stkglId)) && (stkmas.getCat8Id() != null && !"".equals(stkmas.getCat8Id()))) {
                        Stkcat8Org stkcat8Org = (Stkcat8Org) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat8Org.class, "SELECT * FROM STKCAT8_ORG WHERE CAT8_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{stkmas.getCat8Id(), orgId}));
                        if (stkcat8Org != null) {
                            stkglId = stkcat8Org.getStkglId();
                        }
                    }
                }
            }
            // A blank group skips the query; a group with no STKGL row in this org also leaves the
            // account null.
            Stkgl stkgl = (stkglId == null || "".equals(stkglId) ? null : (Stkgl) EpbApplicationUtility.getSingleEntityBeanResult(Stkgl.class, "SELECT * FROM STKGL WHERE STKGL_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{stkglId, orgId})));
                        // Sales-side documents take account 1 and output tax; the purchase side
                        // below takes account 5 and input tax.
                        if (appCode.equals("QUOTN") || appCode.equals("SON") || appCode.equals("DPN") || appCode.equals("DNN")
                || appCode.equals("INVN") || appCode.equals("CINVN") || appCode.equals("CRNRN")
                || appCode.equals("CRNN") || appCode.equals("DRNN") || appCode.equals("SAN")
                    || appCode.equals("SACHGN") || appCode.equals("SOCHGN")) {
                accId = stkgl == null ? null : stkgl.getAccId1();
                stkAccInfoBean.setAccId(accId);
                stkAccInfoBean.setTaxId(outputTaxId);
                // Without a date, the tax rate is looked up for today.
                BigDecimal taxRate = (outputTaxId == null || "".equals(outputTaxId)) ? null : EpbCommonQueryUtility.getTaxRate(orgId, outputTaxId, currDate == null ? new Date() : currDate);
                stkAccInfoBean.setTaxRate(taxRate);
            } else if (appCode.equals("RFQN") || appCode.equals("PON") || appCode.equals("SPN")
                    || appCode.equals("GRN") || appCode.equals("SINVN") || appCode.equals("SDRNN")
                    || appCode.equals("SDRNRN") || appCode.equals("CONSIGNN")) {
                // Purchase-side codes, consignment included, take account 5 with input tax,
                // whatever crnType is.
                accId = stkgl == null ? null : stkgl.getAccId5();
                stkAccInfoBean.setAccId(accId);
                stkAccInfoBean.setTaxId(inputTaxId);
                BigDecimal taxRate = (inputTaxId == null || "".equals(inputTaxId)) ? null : EpbCommonQueryUtility.getTaxRate(orgId, inputTaxId, currDate == null ? new Date() : currDate);
                stkAccInfoBean.setTaxRate(taxRate);
            } else if ((appCode.equals("SCRNN") || appCode.equals("SCRNRN")) && (crnType != null && "A".equals(crnType))) {
                accId = stkgl == null ? null : stkgl.getAccId6();
                stkAccInfoBean.setAccId(accId);
                stkAccInfoBean.setTaxId(inputTaxId);
                BigDecimal taxRate = (inputTaxId == null || "".equals(inputTaxId)) ? null : EpbCommonQueryUtility.getTaxRate(orgId, inputTaxId, currDate == null ? new Date() : currDate);
                stkAccInfoBean.setTaxRate(taxRate);
            } else if ((appCode.equals("SCRNN") || appCode.equals("SCRNRN")) && (crnType != null && "B".equals(crnType))) {
                accId = stkgl == null ? null : stkgl.getAccId7();
                stkAccInfoBean.setAccId(accId);
                stkAccInfoBean.setTaxId(inputTaxId);
                BigDecimal taxRate = (inputTaxId == null || "".equals(inputTaxId)) ? null : EpbCommonQueryUtility.getTaxRate(orgId, inputTaxId, currDate == null ? new Date() : currDate);
                stkAccInfoBean.setTaxRate(taxRate);
            } else if (appCode.equals("RNCN") || appCode.equals("RNCRN")) {
                accId = stkgl == null ? null : stkgl.getAccId2();
                stkAccInfoBean.setAccId(accId);
                stkAccInfoBean.setTaxId(outputTaxId);
                BigDecimal taxRate = (outputTaxId == null || "".equals(outputTaxId)) ? null : EpbCommonQueryUtility.getTaxRate(orgId, outputTaxId, currDate == null ? new Date() : currDate);
                stkAccInfoBean.setTaxRate(taxRate);
            } else if (appCode.equals("RNSN") || appCode.equals("RNSRN")) {
                accId = stkgl == null ? null : stkgl.getAccId6();
                stkAccInfoBean.setAccId(accId);
                stkAccInfoBean.setTaxId(inputTaxId);
                BigDecimal taxRate = (inputTaxId == null || "".equals(inputTaxId)) ? null : EpbCommonQueryUtility.getTaxRate(orgId, inputTaxId, currDate == null ? new Date() : currDate);
                stkAccInfoBean.setTaxRate(taxRate);
            }
            // The account id chosen above is returned along with the tax id and rate.
            stkAccInfoBean.setAccId(accId);
            return stkAccInfoBean;
        } catch (Throwable t) {
            // A failure prints the message and returns null, so callers get no bean at all rather
            // than an empty one.
            System.out.println("----doGetStkAccInfoBean throwable:" + t.getMessage());
            return null;
        }
    }

    /**
     * Returns column 1 of the analysis LOV row that matches anaId, or "" when there is no row or
     * an error occurs.
     */
    private String doGetAnaName(String orgId, String anaId, String anaType) {
        try {
            // The analysis LOV is set up for one analysis type and org, and the single row
            // matching anaId is fetched from its result list.
            AnalysisLovButton analysisLovButton = new AnalysisLovButton();
            analysisLovButton.setSpecifiedGlanaId(anaType);
            analysisLovButton.setSpecifiedOrgId(orgId);
            AbstractLov abstractLov = analysisLovButton.getLov();
            Object obj = abstractLov.getSingleRecordFromResultList(anaId);
            if (obj == null) {
                return "";
            } else if (obj instanceof Object[]) {
                // Column 1 of the row holds the returned name; a null there gives "".
                String value = ((Object[]) obj)[1] == null ? "" : ((Object[]) obj)[1].toString();
                return value;
            } else {
                // A non-array result is cast to String; any other type throws, and the catch
                // returns "".
                return obj == null ? "" : (String) obj;
            }
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Colors the scan field green on a match and red otherwise; a sound plays only when ERRSOUNDOK
     * is set and is not "N".
     */
    private void doAlert(JTextField scanningTextField, boolean matchFound) {
        try {
            String errSoundDok = EpbCommonQueryUtility.getSetting("ERRSOUNDOK");
            String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
            String norSound = EpbCommonQueryUtility.getSetting("NORSOUND");
            if (matchFound) {
                scanningTextField.setBackground(Color.GREEN);
                // ERRSOUNDOK gates both cases: NORSOUND plays on a match and ERRSOUND on a miss,
                // while the background color changes either way.
                if (!(errSoundDok == null || "N".equals(errSoundDok))) {
                    EpbApplicationUtility.playSound(norSound);
                }
            } else {
                scanningTextField.setBackground(Color.RED);
                if (!(errSoundDok == null || "N".equals(errSoundDok))) {
                    EpbApplicationUtility.playSound(errSound);
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doSetWizard(String text) {
        try {
            // Blank text sends nothing to the wizard.
            if (text == null || text.equals("")) {
                return;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            // The wizard receives a map with the text under TEXT, the same shape the note prompt
            // sends.
            map.put("TEXT", text);
            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Rounds half-up to the currency's round point, defaulting to 2 places; an unknown currency
     * returns the value untouched.
     */
    private BigDecimal doGetCurrRoundedValue(String orgId, String currId, BigDecimal valueToRound) {
        try {
            // Currency rows are per org, so the same currency id can round differently in another
            // org.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{currId, orgId}));
            if (epCurr == null) {
                return valueToRound;
            }
            // A currency with no round point uses 2 places; with a round point of 0, 12.5 becomes
            // 13 and 12.4 becomes 12.
            int roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            // A null value with a known currency throws here; the error is shown and null comes
            // back.
            return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return valueToRound;
        }
    }

    /**
     * Tries yyyy/MM/dd, then yyyy-MM-dd, then yyyyMMdd; the first format that parses wins, and
     * null means none matched.
     */
    private Date doForceConvert2Date(String dateString) {
        try {
            // Parsing is lenient, so a month of 13 in the slash form rolls over into January of
            // the next year. The formats are tried in order because the slash form rejects both
            // "2024-01-05" and "20240105", which leaves them to the later formats.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat yyyyMMdd2SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat yyyyMMdd3SimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            Date convert2date = null;
            // Each attempt uses its own format instance, and a parse failure inside the helper
            // becomes null, so the next format is tried.
            convert2date = doForceConvert2Date(dateString, yyyyMMddSimpleDateFormat);
            if (convert2date != null) {
                return convert2date;
            }
            convert2date = doForceConvert2Date(dateString, yyyyMMdd2SimpleDateFormat);
            if (convert2date != null) {
                return convert2date;
            }
            convert2date = doForceConvert2Date(dateString, yyyyMMdd3SimpleDateFormat);
            if (convert2date == null) {
                return null;
            } else {
                return convert2date;
            }
        } catch (Throwable t) {
            return null;
        }
    }

    private Date doForceConvert2Date(String dateString, SimpleDateFormat simpleDateFormat) {
        try {
            Date convert2date = null;
            // Lenient parsing with no full-length check, so trailing text after a valid prefix is
            // accepted.
            convert2date = simpleDateFormat.parse(dateString);
            if (convert2date == null) {
                return null;
            } else {
                return convert2date;
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Rounds upward to the given step by adding just under half a unit before a half-up round; for
     * example 1.21 with mask 0.10 becomes 1.259, which rounds to 1.3.
     */
    private BigDecimal doGetRoundValue(BigDecimal num, String mask) {
        try {
            BigDecimal newNum = BigDecimal.ZERO;
            // For 0.0001, adding 0.000049 before the half-up round turns 1.00001 into 1.0001,
            // while 1.0000 stays.
            if (mask.equals("0.0001")) {
                newNum = num.add(new BigDecimal("0.000049")).setScale(4, BigDecimal.ROUND_HALF_UP);
            } else if (mask.equals("0.01")) {
                // For 0.01, 1.231 + 0.0049 = 1.2359 rounds to 1.24, while 1.23 + 0.0049 = 1.2349
                // stays 1.23. The added amount covers one extra decimal place: 1.2301 gives 1.2350
                // and rounds to 1.24, but 1.23001 gives 1.23491 and stays 1.23.
                newNum = num.add(new BigDecimal("0.0049")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else if (mask.equals("0.05")) {
                // Half-steps: round to the coarser unit, then add half a unit when that rounded
                // down; for example 1.23 becomes 1.2, which is below 1.23, so the result is 1.25.
                BigDecimal tempNum = num.setScale(2, BigDecimal.ROUND_HALF_UP);
                newNum = num.setScale(1, BigDecimal.ROUND_HALF_UP);
                if (newNum.compareTo(tempNum) < 0) {
                    newNum = newNum.add(new BigDecimal("0.05"));
                }
            } else if (mask.equals("0.10")) {
                newNum = num.add(new BigDecimal("0.049")).setScale(1, BigDecimal.ROUND_HALF_UP);
            } else if (mask.equals("0.50")) {
                // For 0.50, 1.2 rounds to 1, which is below 1.2, so 0.5 is added to give 1.5. 1.7
                // rounds to 2 and stays, and 1.0 stays 1 because the two values compare equal.
                BigDecimal tempNum = num.setScale(1, BigDecimal.ROUND_HALF_UP);
                newNum = num.setScale(0, BigDecimal.ROUND_HALF_UP);
                if (newNum.compareTo(tempNum) < 0) {
                    newNum = newNum.add(new BigDecimal("0.5"));
                }
            } else if (mask.equals("1.00")) {
                // For 1.00, 2.3 + 0.49 = 2.79 rounds to 3, while 2.0 + 0.49 rounds back to 2.
                newNum = num.add(new BigDecimal("0.49")).setScale(0, BigDecimal.ROUND_HALF_UP);
            } else if (mask.equals("5.00")) {
                BigDecimal tempNum = num.setScale(0, BigDecimal.ROUND_HALF_UP);
                // 5.00 rounds to tens and adds 5 when that fell short; 12 becomes 10, plus 5,
                // which is 15.
                newNum = num.divide(new BigDecimal("10"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("10"));
                if (newNum.compareTo(tempNum) < 0) {
                    newNum = newNum.add(new BigDecimal("5"));
                }
            } else if (mask.equals("10.00")) {
                // For 10.00, 12 + 4.9 = 16.9, a tenth of which rounds to 2, giving 20; exactly 10
                // gives 14.9, which rounds back to 10.
                newNum = num.add(new BigDecimal("4.9")).divide(new BigDecimal("10"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("10"));
            } else if (mask.equals("50.00")) {
                // For 50.00 the same two-step check runs on tens and hundreds: 120 rounds to 100,
                // which is below 120, so 50 is added for 150, while 170 rounds straight up to 200.
                BigDecimal tempNum = num.divide(new BigDecimal("10"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("10"));
                newNum = num.divide(new BigDecimal("100"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
                if (newNum.compareTo(tempNum) < 0) {
                    newNum = newNum.add(new BigDecimal("50"));
                }
            } else if (mask.equals("100.00")) {
                // For 100.00, 149 + 49 = 198 rounds to 200, while 100 + 49 = 149 rounds back to
                // 100.
                newNum = num.add(new BigDecimal("49")).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
            } else if (mask.equals("500.00")) {
                // For 500.00, 1200 rounds to 1000 on the thousands, which is below 1200, so 500 is
                // added for 1500; 1700 rounds straight up to 2000.
                BigDecimal tempNum = num.divide(new BigDecimal("100"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
                newNum = num.divide(new BigDecimal("1000"), 0, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("1000"));
                if (newNum.compareTo(tempNum) < 0) {
                    newNum = newNum.add(new BigDecimal("500"));
                }
            } else {
                // Unknown masks return num unchanged; a null mask or num returns zero through the
                // catch.
                newNum = num;
            }
            return newNum;
        } catch (Throwable t) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Rounds the quantity upward to the item's ROUND_QTY step, from 0.00001 up to 1; other steps,
     * or no item, keep the quantity as it is.
     */
    private BigDecimal doGetStkRoundQty(String stkId, BigDecimal qty) {
        try {
            // The item is matched on STK_ID with no org condition.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null || stkmas.getRoundQty() == null) {
                return qty;
            }
            BigDecimal newQty = BigDecimal.ZERO;
            // compareTo ignores scale, so a stored step of 0.1 or 0.100 matches the 0.10 branch.
            if (stkmas.getRoundQty().compareTo(new BigDecimal("0.00001")) == 0) {
                newQty = qty.add(new BigDecimal("0.000004")).setScale(5, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.0001")) == 0) {
                newQty = qty.add(new BigDecimal("0.000049")).setScale(4, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.001")) == 0) {
                newQty = qty.add(new BigDecimal("0.000499")).setScale(3, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.01")) == 0) {
                // For step 0.01, 2.341 + 0.004999 = 2.345999 rounds to 2.35, while 2.34 + 0.004999
                // stays 2.34.
                newQty = qty.add(new BigDecimal("0.004999")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("0.10")) == 0) {
                newQty = qty.add(new BigDecimal("0.049999")).setScale(1, BigDecimal.ROUND_HALF_UP);
            } else if (stkmas.getRoundQty().compareTo(new BigDecimal("1.00")) == 0) {
                // For step 1, 2.1 + 0.499999 = 2.599999 rounds to 3; a null quantity throws on
                // add, and the catch returns it as null.
                newQty = qty.add(new BigDecimal("0.499999")).setScale(0, BigDecimal.ROUND_HALF_UP);
            } else {
                newQty = qty;
            }
            return newQty;
        } catch (Throwable t) {
            return qty;
        }
    }

    /**
     * Lists the set ids whose LOV_VALIDATE setting is "Y"; returns null on error, not an empty
     * list.
     */
    private List<String> doGetLovDisableValidate() {
        try {
            List<String> lovDisableValidateList = new ArrayList<String>();
            // Each EP_SYS_SETTING row with reference LOV_VALIDATE and value Y contributes its
            // SET_ID in query order; duplicates are kept.
            List<EpSysSetting> epSysSettings = EpbApplicationUtility.getEntityBeanResultList(EpSysSetting.class, "SELECT * FROM EP_SYS_SETTING WHERE REF_SET_ID = ? AND SET_STRING = ?", Arrays.asList(new Object[]{"LOV_VALIDATE", "Y"}));
            for (EpSysSetting epSysSetting : epSysSettings) {
                lovDisableValidateList.add(epSysSetting.getSetId());
            }
            return lovDisableValidateList;
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    private boolean doCheckUndoPostReason() {
        // Only the exact value "Y" counts; "y", blank or a missing setting gives false.
        String setId = EpbCommonQueryUtility.getSetting("UNDO");
        if (setId != null && "Y".equals(setId)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean doCheckCompleteReason() {
        // Same rule as the undo-post check, applied to the COMPLETE setting.
        String setId = EpbCommonQueryUtility.getSetting("COMPLETE");
        if (setId != null && "Y".equals(setId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts a home-currency cost to a unit price in currId, scaled by uomRatio and rounded to
     * UNITPRICEROUND places (2 when the setting is missing or not a number).
     */
    private BigDecimal doCostPriceConvertToCurrPrice(String orgId, Date docDate, BigDecimal costPrice, String currId, BigDecimal currRate, BigDecimal uomRatio, Character currType) {
        try {
            if (costPrice == null) {
                return costPrice;
            }
            // A null home currency makes the equals below throw, so the cost comes back
            // unconverted after the error is shown.
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try {
                // A missing or non-numeric UNITPRICEROUND falls back to 2 places without any
                // message; "3.7" would give 3.
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable t) {
                unitPriceRound = 2;
            }

            // A null uomRatio throws here and the original costPrice is returned from the catch.
            if (homeCurrId.equals(currId) && uomRatio.compareTo(BigDecimal.ONE) == 0) {
                return costPrice;
            }
            // Same currency with a ratio: cost 10 and ratio 12 give 120.00 at 2 places, with no
            // rate lookup.
            if (homeCurrId.equals(currId) && uomRatio.compareTo(BigDecimal.ONE) != 0) {
                BigDecimal price = costPrice.multiply(uomRatio).setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
                return price;
            }
            Date calculateDocDate = docDate == null ? new Date() : docDate;
            // The rate lookup passes the raw docDate; calculateDocDate is not used.
            BigDecimal calculateCurrRate = (currRate == null) ? BusinessUtility.getCurrRate(orgId, currId, docDate, currType) : currRate;
            // Example: cost 10, ratio 12, rate 7.8 gives 120 / 7.8 = 15.38 at 2 places.
            BigDecimal price = (costPrice == null ? BigDecimal.ZERO : costPrice).multiply(uomRatio == null ? BigDecimal.ONE : uomRatio).divide(calculateCurrRate == null ? BigDecimal.ONE : calculateCurrRate, unitPriceRound, BigDecimal.ROUND_HALF_UP);
            return price;
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return costPrice;
        }
    }

    /**
     * Next whole line number: the maximum found in the line column (LINE_NO by default),
     * truncated, plus 1; an empty table gives 1.
     */
    private BigDecimal doGetAppLineNo(JTable jTable, String lineNoLabel) {
        try {
            // The model must be an EpbTableModel; any other model throws, and the catch returns 1
            // after showing the error.
            EpbTableModel epbTableModel = ((EpbTableModel) jTable.getModel());
            String valLabel = lineNoLabel == null || "".equals(lineNoLabel.trim()) ? "LINE_NO" : lineNoLabel;
            BigDecimal maxLineNo = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Cell values are smoothed and parsed as BigDecimal; a non-numeric cell throws,
                // and the whole call falls back to 1.
                BigDecimal lineNo = columnToValueMapping.get(valLabel) == null ? BigDecimal.ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get(valLabel).toString()));
                if (maxLineNo.compareTo(lineNo) < 0) {
                    maxLineNo = lineNo;
                }
            }
            // The maximum is truncated before 1 is added, so kit lines do not push the next
            // parent: rows 1, 2 and 2.01 give 3.
            return new BigDecimal(maxLineNo.intValue()).add(BigDecimal.ONE);
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return BigDecimal.ONE;
        }
    }

    /**
     * Kit lines go 0.01 after the higher of the given line number and any value in the column; for
     * example parent 3 with kits 3.01 and 3.02 gives 3.03.
     */
    private BigDecimal doGetAppKitLineNo(JTable jTable, String lineNoLabel, BigDecimal recKey, BigDecimal lineNo) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) jTable.getModel());
            String valLabel = lineNoLabel == null || "".equals(lineNoLabel.trim()) ? "LINE_NO" : lineNoLabel;
            // The search starts from the given parent line, so a parent 3 in a table whose highest
            // value is 3 gives 3.01; a null parent starts from 0.
            BigDecimal maxLineNo = lineNo == null ? BigDecimal.ZERO : lineNo;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal kitLineNo = columnToValueMapping.get(valLabel) == null ? BigDecimal.ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get(valLabel).toString()));
                if (maxLineNo.compareTo(kitLineNo) < 0) {
                    maxLineNo = kitLineNo;
                }
            }
            return maxLineNo.add(new BigDecimal("0.01"));
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return BigDecimal.ONE;
        }
    }

        /**
         * Selects and scrolls to a cell given in model indexes; indexes that are filtered out or
         * lie out of range do nothing.
         */
        private void doTableScrollToSelectedField(JTable jTable, int targetRowModelIndex, int targetColumnModelIndex) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) jTable.getModel());
            // convertRowIndexToView gives -1 for a model row hidden by a filter, and the bounds
            // check turns that into a silent return.
            int targetRowViewIndex = jTable.convertRowIndexToView(targetRowModelIndex);
            int targetColumnViewIndex = jTable.convertColumnIndexToView(targetColumnModelIndex);
            if (targetRowViewIndex < 0 || targetRowViewIndex >= jTable.getRowCount() || targetColumnViewIndex < 0 || targetColumnViewIndex >= jTable.getColumnCount()) {
                return;
            }
            // The row and column selection models are each set to a single index, so the target
            // cell is the one selected.
            jTable.getSelectionModel().setSelectionInterval(targetRowViewIndex, targetRowViewIndex);
            jTable.getColumnModel().getSelectionModel().setSelectionInterval(targetColumnViewIndex, targetColumnViewIndex);
            // Scrolling is handed to the model with view indexes, after the selection has moved.
            epbTableModel.scrollTableViewToCell(targetRowViewIndex, targetColumnViewIndex);
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Normalizes "H", "HH", "H:MM" or "HH:MM" to "HH:MM"; blank gives "00:00", and anything
     * invalid or out of range gives null.
     */
    private String doConvertToHHmm(String time) {
        try {
            if (time == null || "".equals(time.trim())) {
                return "00:00";
            }
            String tempHHStr = "";
            String tempMMStr = "";
            int length = time.length();
            // One or two characters are read as hours only: "7" gives "07:00", "23" gives "23:00",
            // and "24" or "-1" gives null.
            if (length < 3) {
                try {
                    Integer tempTime = Integer.parseInt(time);
                    return (tempTime >= 0 && tempTime < 10) ? "0" + tempTime + ":00" : (tempTime >= 10 && tempTime < 24) ? tempTime + ":00" : null;
                } catch (Throwable t) {
                    return null;
                }
            } else if (length >= 3 && length <= 5) {
                // A colon at index 0, as in ":30", or no colon at all, as in "930", is rejected.
                if (time.indexOf(":") <= 0) {
                    return null;
                }
                // More than one colon is rejected.
                if ((length - time.replaceAll(":", "").length()) > 1) {
                    return null;
                }
            } else {
                return null;
            }

            String x = "";
            String y = "";
            String[] segments = new String[6];
            String pluIdTemp = time.replace(":", "^");
            segments = pluIdTemp.split("\\^", -1);
            // The part before the colon is the hours and the part after it the minutes; minutes
            // are padded on the left, so "9:5" becomes "09:05".
            x = segments.length > 0 ? (segments[0] == null ? "" : segments[0]) : "";
            y = segments.length > 1 ? (segments[1] == null ? "" : segments[1]) : "";
            Integer tempHH = null;
            Integer tempMM = null;

            try {
                tempHH = Integer.parseInt(x);
                tempHHStr = (tempHH >= 0 && tempHH < 10) ? "0" + tempHH : (tempHH >= 10 && tempHH < 24) ? tempHH + "" : null;
            } catch (Throwable t) {
                tempHHStr = null;
            }

            try {
                // "9:" is accepted as 09:00 because an empty minute counts as 0.
                tempMM = y != null && !"".equals(y) ? Integer.parseInt(y) : 0;
                tempMMStr = (tempMM >= 0 && tempMM < 10) ? "0" + tempMM : (tempMM >= 10 && tempMM < 60) ? tempMM + "" : null;
            } catch (Throwable t) {
                tempMMStr = null;
            }

            // Both parts must be in range, so "24:00" and "9:60" both give null.
            return tempHHStr == null || "".equals(tempHHStr) || tempMMStr == null || "".equals(tempMMStr) ? null : tempHHStr + ":" + tempMMStr;
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Pushes the logs remotely in one call; an empty list returns false, and a null list throws
     * because this method has no catch.
     */
    private boolean doCreateEpEventLog(ApplicationHomeVariable applicationHomeVariable, List<EpActionLog> epActionLogs) {
        if (epActionLogs.isEmpty()) {
            return false;
        }
        String[] skippingArrays = {"EP_ACTION_LOG.XXX"};
        List<Object> entitiesToPesist = new ArrayList<Object>();
        entitiesToPesist.addAll(epActionLogs);
        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entitiesToPesist, skippingArrays);
        // Success needs both a response and a positive answer; a reply that arrives but is
        // negative still returns false.
        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
        if (!isPushSuccess) {
            return false;
        }
        return true;
    }

    /**
     * Writes a single "Transfer" action log for the source document, with a new rec key taken from
     * the web service.
     */
    private boolean doCreateTransferEventLog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameterMap) {
        try {
            String srcAppCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();
            // DOC_ID and APP_CODE default to "" when absent; REC_KEY is smoothed before it is
            // parsed as an integer.
            String srcDocId = parameterMap.get("DOC_ID") == null ? "" : parameterMap.get("DOC_ID").toString();
            String srcRecKey = parameterMap.get("REC_KEY") == null ? "" : BusinessUtility.getSmoothedFormattedString(parameterMap.get("REC_KEY").toString());
            String appCode = parameterMap.get("APP_CODE") == null ? "" : parameterMap.get("APP_CODE").toString();
            // Codes containing ':' are not looked up for a name.
            String appName = (appCode == null || appCode.length() == 0 || appCode.contains(":")) ? "" : getAppName(applicationHomeVariable.getHomeCharset(), appCode);
            // One record key is requested from the web service; a missing or negative reply
            // returns false before any log row is built.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), "1");
            if (!(EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager))) {
                return false;
            }
            List<String> recKeyStrings = returnValueManager.getManyRecKey();
            BigDecimal recKey = new BigDecimal(recKeyStrings.get(0));
            List<EpActionLog> epActionLogs = new ArrayList<EpActionLog>();
            EpActionLog epActionLog = new EpActionLog();
            epActionLog.setRecKey(recKey);
            epActionLog.setSrcAppCode(srcAppCode);
            // A missing REC_KEY leaves srcRecKey as "", which makes BigInteger throw, so the
            // method returns false.
            epActionLog.setSrcRecKey(new BigInteger(srcRecKey));
            epActionLog.setSrcOrgId(applicationHomeVariable.getHomeOrgId());
            epActionLog.setSrcLocId(applicationHomeVariable.getHomeLocId());
            epActionLog.setSrcDocId(srcDocId);
            epActionLog.setActionUserId(userId);
            epActionLog.setActionDesc("Transfer");
            // The remark is the target code plus " :" and its name, so APP_CODE "PON" with name N
            // gives "PON :N"; no APP_CODE gives an empty remark.
            epActionLog.setRemark((appCode == null || appCode.length() == 0) ? "" : (appCode + (appName.length() == 0 ? "" : " :" + appName)));
            epActionLogs.add(epActionLog);
            // The single row is pushed through doCreateEpEventLog, so that push result becomes
            // this method's result.
            return doCreateEpEventLog(applicationHomeVariable, epActionLogs);
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

        /**
         * Maps a shop or scheduling app to the document it generates and, when DOCCREATE is "Y",
         * requires the matching ledger to be open for docDate.
         */
        private boolean doCheckGenDoc(ApplicationHomeVariable applicationHomeVariable, Date docDate) {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String appCode = applicationHomeVariable.getHomeAppCode();
        String genAppCode = "";
        // Each shop or procurement app maps to the document it generates; an app not listed leaves
        // genAppCode empty, which matches no ledger list and passes.
        if ("SHOPGRSP".equals(appCode) || "SHOPGR".equals(appCode)) {
            genAppCode = "GRN";
        } else if ("SHOPTRNI".equals(appCode) || "SHOPTRNP".equals(appCode)) {
            genAppCode = "INVTRNIN";
        } else if ("SHOPSODO".equals(appCode) || "SHOPDPDO".equals(appCode) || "PDLY".equals(appCode)) {
            genAppCode = "DNN";
        } else if ("SHOPTRNT".equals(appCode)) {
            genAppCode = "INVTRNTN";
        } else if ("SHOPSODP".equals(appCode)) {
            genAppCode = "DPN";
        } else if ("SHOPRNCR".equals(appCode)) {
            genAppCode = "RNCN";
        }else if ("SHOPRNSR".equals(appCode)) {
            genAppCode = "RNSN";
        }else if ("SHOPPOSP".equals(appCode)) {
            genAppCode = "SPN";
        } else if ("SHOPSRSI".equals(appCode)) {
            genAppCode = "SAMPLEIN";
        }else if ("SHOPSIST".equals(appCode)) {
            genAppCode = "SAMPLETN";
        } else if ("SHOPSIST".equals(appCode)) {
            genAppCode = "SAMPLETN";
        } else if ("SHOPIRIN".equals(appCode)) {
            genAppCode = "INVOUTN";
        } else if ("SHOPORON".equals(appCode)) {
            genAppCode = "INVINN";
        } else if ("PSTORE".equals(appCode)||"PROCUREPR".equals(appCode)||"PROCUREPRA".equals(appCode)||"PROCUREBO".equals(appCode)||"PROCUREIN".equals(appCode)||"PROCUREHQ".equals(appCode)||"PROCUREB2B".equals(appCode)) {
            genAppCode = "PON";
        } else if ("PINVSCHING".equals(appCode)||"PINVTSCHING".equals(appCode)||"PINVASCHING".equals(appCode)||"PINVBSCHING".equals(appCode)) {
            // For scheduling apps, GENTYPE decides which inventory document gets generated.
            String genType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GENTYPE");
            // The choice depends on the app: PINVSCHING accepts A to D, PINVTSCHING A and B,
            // PINVASCHING A to C, and PINVBSCHING A to D in a different order. An unknown GENTYPE
            // leaves the code empty.
            if ("PINVSCHING".equals(appCode)) {
                if ("A".equals(genType)) {
                    genAppCode = "INVTRNN";
                } else if ("B".equals(genType)) {
                    genAppCode = "INVTRNIN";
                } else if ("C".equals(genType)) {
                    genAppCode = "INVTRNPN";
                } else if ("D".equals(genType)) {
                    genAppCode = "INVTRNRN";
                }
            } else if ("PINVTSCHING".equals(appCode)) {
                if ("A".equals(genType)) {
                    genAppCode = "INVTRNIN";
                } else if ("B".equals(genType)) {
                    genAppCode = "INVTRNPN";
                }
            } else if ("PINVASCHING".equals(appCode)) {
                if ("A".equals(genType)) {
                    genAppCode = "INVTRNN";
                } else if ("B".equals(genType)) {
                    genAppCode = "INVTRNIN";
                } else if ("C".equals(genType)) {
                    genAppCode = "INVTRNRN";
                }
            }else if ("PINVBSCHING".equals(appCode)) {
                if ("A".equals(genType)) {
                    genAppCode = "INVTRNN";
                } else if ("B".equals(genType)) {
                    genAppCode = "INVTRNIN";
                } else if ("C".equals(genType)) {
                    genAppCode = "INVTRNRN";
                }else if ("D".equals(genType)) {
                    genAppCode = "INVTRNPN";
                }
            }
        } else if ("PSCHING".equals(appCode)) {
            // PSCHING reads a differently named setting, GENERATE, to choose between DPN, DNN and
            // SON.
            String genType = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GENERATE");
            if ("A".equals(genType)) {
                genAppCode = "DPN";
            } else if ("B".equals(genType)) {
                genAppCode = "DNN";
            } else if ("C".equals(genType)) {
                genAppCode = "SON";
            }
        }

        // DOCCREATE is read with getSetting rather than the app-scoped getAppSetting used for
        // GENTYPE and GENERATE.
        if ("Y".equals(EpbCommonQueryUtility.getSetting("DOCCREATE"))) {
            // Among the codes mapped above, GRN, DNN, RNCN, RNSN, INVINN, INVOUTN, SAMPLEIN,
            // SAMPLETN, INVTRNN, INVTRNIN and INVTRNTN are in the inventory list; DPN, SPN, PON,
            // SON, INVTRNPN and INVTRNRN are in no list and pass without a period check.
            if (genAppCode.equals("ARINVBHN") || genAppCode.equals("CRNN") || genAppCode.equals("DRNN") || genAppCode.equals("INVN")
                    || genAppCode.equals("NRINN") || genAppCode.equals("NRRECN") || genAppCode.equals("CUSTSTATN") || genAppCode.equals("MALLSETN")) {
                return doCheckFperiodStatus(orgId, "AR", docDate);
            } else if (genAppCode.equals("APINVBHN") || genAppCode.equals("SCRNN") || genAppCode.equals("SDRNN") || genAppCode.equals("SINVN") || genAppCode.equals("NPOUTN") || genAppCode.equals("APPAYBHN")) {
                return doCheckFperiodStatus(orgId, "AP", docDate);
            } else if (genAppCode.equals("DNN") || genAppCode.equals("GRN") || genAppCode.equals("RNCN") || genAppCode.equals("RNSN") || genAppCode.equals("INVINN") || genAppCode.equals("INVOUTN") || genAppCode.equals("SAMPLEIN") || genAppCode.equals("SAMPLETN") || genAppCode.equals("INVTRNN") || genAppCode.equals("INVTRNIN")
                    || genAppCode.equals("INVTRNTN") || genAppCode.equals("DOCVALUEADJN") || genAppCode.equals("INVTAKEN") || genAppCode.equals("VALUEADJN") || genAppCode.equals("JOBN") || genAppCode.equals("JOBATTRN") || genAppCode.equals("MPOSN") || genAppCode.equals("FGRN") || genAppCode.equals("MATIN") || genAppCode.equals("MATRN") || genAppCode.equals("MATIBN") || genAppCode.equals("SAN")||genAppCode.equals("WOCLRN")||genAppCode.equals("WORPTN")) {
                return doCheckFperiodStatus(orgId, "STK", docDate);
            } else if (genAppCode.equals("ASSETDELN") || genAppCode.equals("ASSETDEPN") || genAppCode.equals("ASSETREGN") || genAppCode.equals("ASSETVALN") || genAppCode.equals("BANKRECN")
                    || genAppCode.equals("BANKREVN") || genAppCode.equals("CLAIMN") || genAppCode.equals("CLRBHN") || genAppCode.equals("CONTRAN") || genAppCode.equals("DAYCLOSEN")
                    || genAppCode.equals("INVTAKEN") || genAppCode.equals("MULORGN") || genAppCode.equals("PPCHGN") || genAppCode.equals("PPNEWN") || genAppCode.equals("PPTOPUPN")) {
                return doCheckFperiodStatus(orgId, "GL", docDate);
            }
        }
        // Unmapped apps, or DOCCREATE not set to "Y", skip the period check.
        return true;
    }

    /**
     * True only when a fiscal period covers docDate and the statuses needed for the type are 'A';
     * otherwise it shows a message with the date and returns false.
     */
    private boolean doCheckFperiodStatus(String orgId, String type, Date docDate) {
        // A null date returns false without showing any message.
        if (docDate == null) {
            return false;
        }
        // The date is wrapped as java.sql.Date for binding, and the period must satisfy START_DATE
        // <= date <= END_DATE.
        java.sql.Date currDate = new java.sql.Date(docDate.getTime());
        Character characterA = new Character('A');
        Character characterB = new Character('B');
        SimpleDateFormat yyyyMMddSimpleDateFormat=new SimpleDateFormat("yyyyMMdd");
        Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?", Arrays.asList(new Object[]{orgId, currDate, currDate}));
        if (fperiod == null) {
            // The message text comes from getMessage by id, with the English text passed
            // alongside; the docDate follows the arrow as eight yyyyMMdd digits.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_11", "Fperiod not found", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        // AR needs both the AR and the GL status at 'A'; AP and STK pair their own ledger status
        // with GL in the same way, while GL checks only the GL status.
        if (type.equals("AR") && (!characterA.equals(fperiod.getArStatus()) || !characterA.equals(fperiod.getGlStatus()))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_12", "AR Closed for this fiscal period", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        if (type.equals("AP") && (!characterA.equals(fperiod.getApStatus()) || !characterA.equals(fperiod.getGlStatus()))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_13", "AP Closed for this fiscal period", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        if (type.equals("GL") && !characterA.equals(fperiod.getGlStatus())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_14", "GL Closed for this fiscal period", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        if (type.equals("STK") && (!characterA.equals(fperiod.getInventoryStatus()) || !characterA.equals(fperiod.getGlStatus()))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_15", "Inventory Closed for this fiscal period", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        // ADJ fails only when GL is not 'A' and inventory is not 'B' as well.
        if (type.equals("ADJ") && !characterA.equals(fperiod.getGlStatus()) && !characterB.equals(fperiod.getInventoryStatus())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_16", "GL Closed for this fiscal period", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        // MTHCLOSE also fails when GL is not 'A'.
        if (type.equals("MTHCLOSE") && !characterA.equals(fperiod.getGlStatus())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", EpPluallutl.class.getSimpleName(), "MSG_ID_17", "GL Open for this fiscal period", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"---->"+yyyyMMddSimpleDateFormat.format(docDate));
            return false;
        }
        // Types not listed above, and periods whose required statuses are all 'A', pass here.
        return true;
    }

    /**
     * The same texts that are passed to getMessage above, exposed as public constants.
     */
    public static final String MSG_ID_11 = "Fperiod not found";
    public static final String MSG_ID_12 = "AR Closed for this fiscal period";
    public static final String MSG_ID_13 = "AP Closed for this fiscal period";
    public static final String MSG_ID_14 = "GL Closed for this fiscal period";
    public static final String MSG_ID_15 = "Inventory Closed for this fiscal period";
    public static final String MSG_ID_16 = "GL Closed for this fiscal period";
    public static final String MSG_ID_17 = "GL Open for this fiscal period";

        /**
         * Always returns both keys, MAS and LINE; for an unknown code both values are null.
         */
        private Map<String, String> doGetDocTableName(String appCode) {
        Map<String, String> docTableNameMaps = new HashMap<String, String>();
        String masTableName;
        String lineTableName;
        // Each pair accepts the base code and the code with a trailing N; SON gives SOMAS and
        // SOLINE, and DN or DNN give DOMAS and DOLINE.
        if ("SA".equals(appCode) || "SAN".equals(appCode)) {
            masTableName = "SAMAS";
            lineTableName = "SALINE";
        } else if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)) {
            masTableName = "QUOTMAS";
            lineTableName = "QUOTLINE";
        } else if ("SO".equals(appCode) || "SON".equals(appCode)) {
            masTableName = "SOMAS";
            lineTableName = "SOLINE";
        } else if ("DP".equals(appCode) || "DPN".equals(appCode)) {
            masTableName = "DPMAS";
            lineTableName = "DPLINE";
        } else if ("DN".equals(appCode) || "DNN".equals(appCode)) {
            masTableName = "DOMAS";
            lineTableName = "DOLINE";
        } else if ("RNCR".equals(appCode) || "RNCRN".equals(appCode)) {
            masTableName = "RNCRMAS";
            lineTableName = "RNCRLINE";
        } else if ("RNC".equals(appCode) || "RNCN".equals(appCode)) {
            masTableName = "RNCMAS";
            lineTableName = "RNCLINE";
        } else if ("INV".equals(appCode) || "INVN".equals(appCode)) {
            masTableName = "INVMAS";
            lineTableName = "INVLINE";
        } else if ("CINV".equals(appCode) || "CINVN".equals(appCode)) {
            masTableName = "CINVMAS";
            lineTableName = "CINVLINE";
        } else if ("SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)) {
            masTableName = "SAMPLERMAS";
            lineTableName = "SAMPLERLINE";
        } else if ("SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)) {
            masTableName = "SAMPLEIMAS";
            lineTableName = "SAMPLEILINE";
        } else if ("SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)) {
            masTableName = "SAMPLETMAS";
            lineTableName = "SAMPLETLINE";
        } else if ("CRN".equals(appCode) || "CRNN".equals(appCode)) {
            masTableName = "CRNMAS";
            lineTableName = "CRNLINE";
        } else if ("DRN".equals(appCode) || "DRNN".equals(appCode)) {
            masTableName = "DRNMAS";
            lineTableName = "DRNLINE";
        } else if ("CRNR".equals(appCode) || "CRNRN".equals(appCode)) {
            masTableName = "CRNRMAS";
            lineTableName = "CRNRLINE";
        } else if ("PR".equals(appCode) || "PRRN".equals(appCode)) {
            masTableName = "PRMAS";
            lineTableName = "PRLINE";
        } else if ("PO".equals(appCode) || "PON".equals(appCode)) {
            masTableName = "POMAS";
            lineTableName = "POLINE";
        } else if ("SP".equals(appCode) || "SPN".equals(appCode)) {
            masTableName = "SPMAS";
            lineTableName = "SPLINE";
        } else if ("GR".equals(appCode) || "GRN".equals(appCode)) {
            masTableName = "GRMAS";
            lineTableName = "GRLINE";
        } else if ("RNSR".equals(appCode) || "RNSRN".equals(appCode)) {
            masTableName = "RNSRMAS";
            lineTableName = "RNSRLINE";
        } else if ("RNS".equals(appCode) || "RNSN".equals(appCode)) {
            masTableName = "RNSMAS";
            lineTableName = "RNSLINE";
        } else if ("SINV".equals(appCode) || "SINVN".equals(appCode)) {
            masTableName = "SINVMAS";
            lineTableName = "SINVLINE";
        } else if ("SCRN".equals(appCode) || "SCRNN".equals(appCode)) {
            masTableName = "SCRNMAS";
            lineTableName = "SCRNLINE";
        } else if ("SDRN".equals(appCode) || "SDRNN".equals(appCode)) {
            masTableName = "SDRNMAS";
            lineTableName = "SDRNLINE";
        } else if ("SCRNR".equals(appCode) || "SCRNRN".equals(appCode)) {
            masTableName = "SCRNRMAS";
            lineTableName = "SCRNRLINE";
        } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)) {
            masTableName = "INVINRMAS";
            lineTableName = "INVINRLINE";
        } else if ("INVIN".equals(appCode) || "INVINN".equals(appCode)) {
            masTableName = "INVINMAS";
            lineTableName = "INVINLINE";
        } else if ("INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)) {
            masTableName = "INVOUTRMAS";
            lineTableName = "INVOUTRLINE";
        } else if ("INVOUT".equals(appCode) || "INVOUTN".equals(appCode)) {
            masTableName = "INVOUTMAS";
            lineTableName = "INVOUTLINE";
        } else if ("INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
            masTableName = "INVTRNMAS";
            lineTableName = "INVTRNLINE";
        } else if ("INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)) {
            masTableName = "INVTRNRMAS";
            lineTableName = "INVTRNRLINE";
        } else if ("INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)) {
            masTableName = "INVTRNPMAS";
            lineTableName = "INVTRNPLINE";
        } else if ("INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)) {
            masTableName = "INVTRNIMAS";
            lineTableName = "INVTRNILINE";
        } else if ("INVTRNT".equals(appCode) || "INVTRNTN".equals(appCode)) {
            masTableName = "INVTRNTMAS";
            lineTableName = "INVTRNTLINE";
        } else {
            masTableName = null;
            lineTableName = null;
        }
        docTableNameMaps.put("MAS", masTableName);
        docTableNameMaps.put("LINE", lineTableName);
        return docTableNameMaps;
    }

    /**
     * Parses a scanned document id: setting A (the default) expects APP-LOC-DOC, any other setting
     * expects APP-RECKEY; blank or incomplete ids give null.
     */
    private Map<String, Object> doGetScanDocInfoMapping(ApplicationHomeVariable applicationHomeVariable, String scanningDocId) {
        // SCANDOC is read for the TRUCKNOTEN app on a copy of the caller's home variable,
        // whichever screen is scanning.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("TRUCKNOTEN");
        String setting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SCANDOC");
        setting = setting == null ? "A" : setting;
        String appCode = "";
        String locId = "";
        String docId = "";
        String recKey = "";
        if ((scanningDocId == null || scanningDocId.trim().length() == 0)) {
            return null;
        }

        if ("A".equals(setting)) {
            String x = "";
            String y = "";
            String z = "";
            String[] segments = new String[3];
            if ((scanningDocId.indexOf("-") <= -1)) {
                return null;
            } else {
                // In format A, "SON-03-X" gives app SON, location 03 and document X; parts after
                // the third are dropped, so a document id that itself contains a hyphen is cut
                // there.
                segments = scanningDocId.split("-", -1);
                x = segments.length > 0 ? (segments[0] == null ? "" : segments[0]) : "";
                appCode = x;
                y = segments.length > 1 ? (segments[1] == null ? "" : segments[1]) : "";
                locId = y;
                z = segments.length > 2 ? (segments[2] == null ? "" : segments[2]) : "";
                docId = z ;
                if (appCode == null || appCode.trim().length() == 0 || locId == null || locId.trim().length() == 0 || docId == null || docId.trim().length() == 0) {
                    return null;
                }
            }
        } else {
            String x = "";
            String y = "";
            String[] segments = new String[2];
            if ((scanningDocId.indexOf("-") <= -1)) {
                return null;
            } else {
                // Format B takes the second part as the record key, as in "SON-12345"; further
                // parts are ignored, and the key is bound as text.
                segments = scanningDocId.split("-", -1);
                x = segments.length > 0 ? (segments[0] == null ? "" : segments[0]) : "";
                appCode = x;
                y = segments.length > 1 ? (segments[1] == null ? "" : segments[1]) : "";
                recKey = y;
                if (appCode == null || appCode.trim().length() == 0 || recKey == null || recKey.trim().length() == 0) {
                    return null;
                }

            }
        }
        Class entityClass;
        // Only the codes listed here, each with or without a trailing N, can be scanned; any other
        // code returns null before a query.
        if (appCode.equals("SO") || appCode.equals("SON")) {
            entityClass = Somas.class;
        } else if (appCode.equals("DP") || appCode.equals("DPN")) {
            entityClass = Dpmas.class;
        } else if (appCode.equals("DN") || appCode.equals("DNN")) {
            entityClass = Domas.class;
        } else if (appCode.equals("PICKLIST") || appCode.equals("PICKLISTN")) {
            entityClass = Pickmas.class;
        } else if (appCode.equals("INVTRNR") || appCode.equals("INVTRNRN")) {
            entityClass = Invtrnrmas.class;
        } else if (appCode.equals("INVTRNP") || appCode.equals("INVTRNPN")) {
            entityClass = Invtrnpmas.class;
        } else if (appCode.equals("INVTRNI") || appCode.equals("INVTRNIN")) {
            entityClass = Invtrnimas.class;
        } else if (appCode.equals("INVOUTR") || appCode.equals("INVOUTRN")) {
            entityClass = Invoutrmas.class;
        } else if (appCode.equals("INVOUT") || appCode.equals("INVOUTN")) {
            entityClass = Invoutmas.class;
        } else if (appCode.equals("SAMPLER") || appCode.equals("SAMPLERN")) {
            entityClass = Samplermas.class;
        } else if (appCode.equals("TRUCKNOTE") || appCode.equals("TRUCKNOTEN")) {
            entityClass = Trucknotemas.class;
        } else if (appCode.equals("PKL") || appCode.equals("PKLN")) {
            entityClass = Pklmas.class;
        } else {
            return null;
        }
        if (entityClass == null) {
            return null;
        }
        // The table name comes from the entity's simple class name, so it must match the table
        // name.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM " + entityClass.getSimpleName() + " WHERE " + (("A".equals(setting)) ? "LOC_ID = ? AND DOC_ID = ?" : "REC_KEY = ?"), ("A".equals(setting)) ? new Object[]{locId, docId} : new Object[]{recKey}, entityClass);

        // The query matches on location and document id, or on record key, with no org condition;
        // no row gives null.
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        // Only the first match is used, with APP_CODE added to its columns.
        Map<String, Object> scanDocInfoMapping = EpbBeansUtility.toColumnToValueMapping(entities.get(0));
        scanDocInfoMapping.put("APP_CODE", appCode);
        entities.clear();
        return scanDocInfoMapping;
    }

    
    private BigDecimal doGetDocRecKey(String scanningSrcAppCode, String scanningId) {
        try {
            if (scanningId == null || scanningId.length() == 0) {
                return null;
            }            
            // Strips the app code prefix from the upper-cased id and parses the rest; a
            // non-numeric remainder returns null.
            String saKey=scanningId.toUpperCase().replaceFirst(scanningSrcAppCode+"-", "");
            // With app code "SON" and scan "son-00123", upper-casing gives "SON-00123", the prefix
            // is removed and 123 is returned; the app code must itself be upper case to match.
            return new BigDecimal(saKey);
        } catch (Throwable ex) {            
            return null;
        }
    }

        /**
         * Collects the notes for the bean's customer (or its supplier, when there is no custId
         * property) whose flag column (PROMPT_ON_POST, PROMPT_ON_PRINT) is Y and sends them to the
         * wizard as one newline-joined text.
         */
        private void doDocMessagePrompt(ApplicationHome applicationHome, Object bean, String promptFlagColumn) {
        try {
            // describe lists every readable property by name, so the containsKey tests check what
            // kind of bean this is, not whether the value is set.
            Map meta = PropertyUtils.describe(bean);
            String custId;
            String suppId;
            String remark;
            String orgId = applicationHome.getOrgId();
            String appCode = applicationHome.getAppCode();

            String promptMsg = EMPTY;
            if (meta.containsKey(PROPERTY_CUST_ID)) {
                // The property is cast to String, so a custId of another type throws, and the
                // error is shown.
                custId = (String) PropertyUtils.getProperty(bean, PROPERTY_CUST_ID);
                if (custId == null || custId.trim().length() == 0) {
                    return;
                }
                // A note with no document links applies to every app; a note with links applies
                // only to the apps it lists.
                List<Object> entities = LocalPersistence.getResultList(CustomerNote.class, "SELECT REMARK FROM CUSTOMER_NOTE WHERE CUST_ID = ? AND ORG_ID = ? AND " + promptFlagColumn + " = 'Y' AND REMARK IS NOT NULL AND (NOT EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY) OR EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY AND APP_CODE = ?))",
                        new Object[]{custId, orgId, appCode});
                if (entities == null || entities.isEmpty()) {
                    return;
                }
                for (Object entity : entities) {
                    remark = ((CustomerNote) entity).getRemark();
                    if (remark != null && remark.trim().length() != 0) {
                        // Remarks are joined with newlines in query order, so two notes become two
                        // lines of one message.
                        promptMsg = promptMsg != null && promptMsg.trim().length() != 0 ? promptMsg + "\n" + remark : remark;
                    }
                }
            } else if (meta.containsKey(PROPERTY_SUPP_ID)) {
                suppId = (String) PropertyUtils.getProperty(bean, PROPERTY_SUPP_ID);
                if (suppId == null || suppId.trim().length() == 0) {
                    return;
                }
                List<Object> entities = LocalPersistence.getResultList(SupplierNote.class, "SELECT REMARK FROM SUPPLIER_NOTE WHERE SUPP_ID = ? AND ORG_ID = ? AND " + promptFlagColumn + " = 'Y' AND REMARK IS NOT NULL AND (NOT EXISTS (SELECT 1 FROM SUPPLIER_NOTE_DOC WHERE MAS_REC_KEY = SUPPLIER_NOTE.REC_KEY) OR EXISTS (SELECT 1 FROM SUPPLIER_NOTE_DOC WHERE MAS_REC_KEY = SUPPLIER_NOTE.REC_KEY AND APP_CODE = ?))",
                        new Object[]{suppId, orgId, appCode});
                if (entities == null || entities.isEmpty()) {
                    return;
                }
                for (Object entity : entities) {
                    remark = ((SupplierNote) entity).getRemark();
                    if (remark != null && remark.trim().length() != 0) {
                        promptMsg = promptMsg != null && promptMsg.trim().length() != 0 ? promptMsg + "\n" + remark : remark;
                    }
                }
            }
            // A bean with neither property, or notes whose remarks are all blank, sends nothing.
            if (promptMsg == null || promptMsg.trim().length() == 0) {
                return;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("TEXT", promptMsg);
            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);
        } catch (Throwable t) {
            Logger.getLogger(EpbCommonSysUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

        /**
         * Sends the weighing lines to the listed scales, then saves the return message and, when
         * the task status is "Complete", the inactive status; true only when that status was set.
         */
        private boolean doPostWeighing(ApplicationHome applicationHome, Object beanCopyToUpdate) {
        try {
            // A null home returns false before any bean property is read.
            if (applicationHome == null) {
                return false;
            }

            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);

            List<Weighingline> weighinglineList = new ArrayList<Weighingline>();
            List<Weighingscalemas> weighingdeviceList = new ArrayList<Weighingscalemas>();

            // Lines are pulled remotely in line-number order and handed to the scale driver in
            // that order.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WEIGHINGLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKey}, Weighingline.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    weighinglineList.add((Weighingline) entity);
                }
            }
            // Each document device row is matched to the first scale master with the same device
            // id in this org, and its address and port are overwritten on the loaded object;
            // devices with no master are skipped.
            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WEIGHINGDEVICE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKey}, Weighingdevice.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    List<Object> beans = LocalPersistence.getResultList(Weighingscalemas.class, "SELECT * FROM WEIGHINGSCALEMAS WHERE DEVICE_ID = ? AND ORG_ID = ?", new Object[]{((Weighingdevice) entity).getDeviceId(), applicationHome.getOrgId()});
                    if (beans != null && !beans.isEmpty()) {
                        Weighingscalemas weighingscalemas = (Weighingscalemas) beans.get(0);
                        weighingscalemas.setIpAddress(((Weighingdevice) entity).getIpAddress());
                        weighingscalemas.setIpPort(((Weighingdevice) entity).getIpPort());
                        weighingdeviceList.add(weighingscalemas);
                    }
                }
            }
            // A null device pull throws here, and the method returns false through the catch.
            entities.clear();
            // Without at least one line and one resolved scale, nothing is sent and false is
            // returned.
            if (weighinglineList.isEmpty() || weighingdeviceList.isEmpty()) {
                return false;
            }
            Character weighDeviceType = weighingdeviceList.get(0).getDeviceType();
            Map<String, String> returnMapping;
            LOG.debug("----update PLU----");
            // Device type 'B' uses the Ethernet driver; every other type uses the default one. The
            // first device decides for all of them.
            returnMapping = Character.valueOf('B').equals(weighDeviceType) ? Epbtmscaleeth.updatePlu(weighingdeviceList, weighinglineList) : Epbtmscale.updatePlu(weighingdeviceList, weighinglineList);
            // A reply without TaskStatus, or with an empty XmlContext, returns false and saves
            // nothing.
            if (!returnMapping.containsKey("TaskStatus")) {
                return false;
            }
            String taskStatus = returnMapping.get("TaskStatus");
            String xmlContext = returnMapping.containsKey("XmlContext") ? returnMapping.get("XmlContext") : "";
            if (xmlContext == null || xmlContext.length() == 0) {
                return false;
            }
            // Every Weighingmas column is skipped on push except the key, the return message, the
            // status and the last-update fields, so only those fields are written.
            Set<String> skippingFieldNames = getSkippingFieldNames();
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("RETURN_MSG");
            skippingFieldNames.remove("STATUS_FLG");
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            String[] skippingArrays = new String[0];
            int i = 0;
            // Each remaining column becomes "WEIGHINGMAS.<column>", and the array grows by one
            // entry per column.
            for (String fieldName : skippingFieldNames) {
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "WEIGHINGMAS" + "." + fieldName;
                i++;
            }
            List<Object> mergeOrPersisteForentities = new ArrayList<Object>();
            Weighingmas weighingmas = new Weighingmas();
            // The bean's values are copied onto a new Weighingmas before the reply and the audit
            // fields are set on it.
            EpbBeansUtility.tryToCopyContent(beanCopyToUpdate, weighingmas);
            weighingmas.setReturnMsg(xmlContext);
            // A task status other than "Complete" still saves the XML reply but does not set the
            // inactive status.
            if ("Complete".equals(taskStatus)) {
                weighingmas.setStatusFlg(STATUS_INACTIVE);
            }
            weighingmas.setLastupdate(new Date());
            weighingmas.setLastupdateUserId(applicationHome.getUserId());
            mergeOrPersisteForentities.add(weighingmas);
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), mergeOrPersisteForentities, skippingArrays);
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                return false;
            }
            // After a successful push, true means the flag equals the inactive status, which is
            // certain after a "Complete" reply.
            return STATUS_INACTIVE.equals(weighingmas.getStatusFlg());
        } catch (Exception ex) {
            LOG.error("error acting", ex);
            return false;
        }
    }

        /**
         * Pushes the e-tag lines through vendor "A" only, using APISHOPWEBURL; on an "OK" reply,
         * the master is marked inactive.
         */
        private boolean doPostEtag(ApplicationHome applicationHome, Object beanCopyToUpdate) {
        try {
            if (applicationHome == null) {
                return false;
            }
            // All three settings are read for the calling app through BusinessUtility;
            // APIDATAFORMAT "B" switches on the extra promotion fields below.
            String apiVendor = BusinessUtility.getAppSetting(applicationHome, "APIVENDOR");
            String apiShopwebUrl = BusinessUtility.getAppSetting(applicationHome, "APISHOPWEBURL");
            String apiDataFormat = BusinessUtility.getAppSetting(applicationHome, "APIDATAFORMAT");
            // Month names in these formats follow the default locale.
            SimpleDateFormat ddMMMYYYYSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat ddMMSimpleDateFormat = new SimpleDateFormat("dd-MMM");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String shopId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_SHOP_ID);
            List<EtagInfo> lines = new ArrayList<EtagInfo>();
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM ETAGLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKey}, Etagline.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    Etagline line = (Etagline) entity;
                    // Lines whose stock item cannot be found are skipped rather than sent with
                    // empty fields.
                    Stkmas stkmas = EpbCommonQueryUtility.getStkmas(line.getStkId());
                    if (stkmas == null) {
                        continue;
                    }
                    Stkbrand stkbrand = EpbCommonQueryUtility.getStkbrand(stkmas.getBrandId());
                    Stkuom stkuom = EpbCommonQueryUtility.getStkuom(stkmas.getUomId());

                    EtagInfo etagInfo = new EtagInfo();
                    etagInfo.setStkId(line.getStkId());
                    etagInfo.setPluId(line.getPluId());
                    etagInfo.setName(line.getName());
                    etagInfo.setModel(line.getModel());
                    // Missing master values become "", so the integration receives empty strings
                    // instead of nulls for brand, unit names and the reference fields.
                    etagInfo.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId());
                    etagInfo.setBrandName(stkbrand == null ? "" : stkbrand.getName());
                    etagInfo.setUomId(line.getUomId());
                    etagInfo.setUomName(stkuom == null ? "" : stkuom.getName());
                    etagInfo.setRef6(stkmas.getRef6() == null ? "" : stkmas.getRef6());
                    etagInfo.setRef11(stkmas.getRef11() == null ? "" : stkmas.getRef11());
                    etagInfo.setCountryOfOrigin(stkmas.getCountryOfOrigin() == null ? "" : stkmas.getCountryOfOrigin());
                    // Character flags are concatenated into text, so a null flag is sent as the
                    // four letters "null".
                    etagInfo.setEtagFlg(line.getEtagFlg() + "");
                    etagInfo.setWeighingFlg(stkmas.getWeighingFlg() + "");
                    etagInfo.setOriPrice(line.getOriPrice());
                    etagInfo.setNetPrice(line.getNetPrice());
                    if ("B".equals(apiDataFormat)) {
                        etagInfo.setPromoStartDate(line.getPromoStartDate());
                        etagInfo.setPromoEndDate(line.getPromoEndDate());
                        etagInfo.setQrCode(line.getRef30() == null ? "" : line.getRef30());
                        // Format B writes the period text only when both promotion dates are
                        // present; the QR code comes from ref30 and the second reserved text from
                        // ref29.
                        if (line.getPromoStartDate() != null && line.getPromoEndDate() != null) {
                            // Format B adds a period text such as "01 Jan-31 Jan 2024" built from
                            // the promotion dates.
                            etagInfo.setRsrvTxt1(ddMMSimpleDateFormat.format(line.getPromoStartDate()).replaceAll("-", " ")
                                    + "-"
                                    + ddMMMYYYYSimpleDateFormat.format(line.getPromoEndDate()).replaceAll("-", " "));
                        }
                        etagInfo.setRsrvTxt2(line.getRef29());
                    } else {
                        etagInfo.setPromoStartDate(line.getPromoStartDate());
                        etagInfo.setPromoEndDate(line.getPromoEndDate());
                    }
                    lines.add(etagInfo);
                }
            }
            entities.clear();
            // With no sendable line, false is returned before the vendor settings are checked.
            if (lines.isEmpty()) {
                return false;
            }

            Map<String, String> returnMapping;
            // Only vendor "A" with a non-empty URL is handled; any other vendor, or a blank URL,
            // returns false without a message.
            if ("A".equals(apiVendor)) {
                if (!(apiShopwebUrl == null
                        || apiShopwebUrl.length() == 0)) {
                    // The record key is sent as the text of its whole-number part.
                    returnMapping = Epbetageth.integration(apiShopwebUrl, apiDataFormat, shopId, recKey.toBigInteger() + "", lines);
                } else {
                    return false;
                }
            } else {
                return false;
            }
            // A reply without returnId counts as a failure and shows no dialog.
            if (!returnMapping.containsKey("returnId")) {
                return false;
            }
            String returnId = returnMapping.get("returnId");
            String msg = returnMapping.get("returnMsg");
            if (OK.equals(returnId)) {
                // The skip set is built from Weighingmas columns, so only the columns that share a
                // name with those leave Etagmas fields skipped.
                Set<String> skippingFieldNames = getSkippingFieldNames();
                skippingFieldNames.remove("REC_KEY");
                skippingFieldNames.remove("STATUS_FLG");
                skippingFieldNames.remove("LASTUPDATE");
                skippingFieldNames.remove("LASTUPDATE_USER_ID");
                String[] skippingArrays = new String[0];
                int i = 0;
                for (String fieldName : skippingFieldNames) {
                    skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                    skippingArrays[skippingArrays.length - 1] = "ETAGMAS" + "." + fieldName;
                    i++;
                }
                List<Object> mergeOrPersisteForentities = new ArrayList<Object>();
                Etagmas etagmas = new Etagmas();
                // The bean is copied onto a new Etagmas, which is then marked inactive and stamped
                // with the update time and user before the push.
                EpbBeansUtility.tryToCopyContent(beanCopyToUpdate, etagmas);
                etagmas.setStatusFlg(STATUS_INACTIVE);
                etagmas.setLastupdate(new Date());
                etagmas.setLastupdateUserId(applicationHome.getUserId());
                mergeOrPersisteForentities.add(etagmas);
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), mergeOrPersisteForentities, skippingArrays);
                boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    return false;
                }
                return true;
            } else {
                // The returned message appears in an information-style dialog titled "Error", and
                // nothing is saved.
                JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
            return false;
        }
    }

        private Set<String> getSkippingFieldNames() {
        // A new set is built on every call, so each caller can remove entries without affecting
        // the other.
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        try {
            entityClassFields = Weighingmas.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            // Only fields carrying a @Column annotation contribute, under their upper-cased column
            // names; fields without one never appear in the skip list.
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
    }

            /**
             * Manual entry point that runs one sample scan lookup.
             */
            public static void main(String[] args) {
        System.out.println("x");
        // The home variable is filled with app TRUCKNOTEN, an org, a location and a user, as a
        // logged-in session would provide.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("TRUCKNOTEN");
        applicationHomeVariable.setHomeOrgId("04");
        applicationHomeVariable.setHomeLocId("03");
        applicationHomeVariable.setHomeUserId("Admin");
        // Under format A the id splits into app SON, location 03 and a document id; the returned
        // mapping is discarded.
        EpbCommonSysUtility.getScanDocInfoMapping(applicationHomeVariable, "SON-03-201309070001");
                
    }
}
