package com.bririren.app.zpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.net.ssl.HttpsURLConnection;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {

    /**
     * Loaded for each instance, which is why static methods create an instance to read messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Posts reqData as a UTF-8 JSON body over HTTPS and returns the response lines joined without
     * line breaks. Any failure, including a non-HTTPS URL failing the cast, is logged and returns
     * "". There is a 20 second read timeout but no connect timeout.
     */
    public static String httpPost(String methodUrl, String reqData) {
        try {
            URL url = new URL(methodUrl);
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setReadTimeout(20000);
            con.connect();
            DataOutputStream out = new DataOutputStream(con.getOutputStream());
            byte[] outData = reqData.getBytes("UTF-8");
            out.write(outData);
            out.flush();
            out.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder("");
            String str;
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
            String jsonReturn = sb.toString();
            reader.close();
            con.disconnect();
            return jsonReturn;
        } catch (Exception ex) {
            LOG.error("Failed to execute httpPost", ex);
            return "";
        }
    }

    public static PosVipClass getPosVipClass(String classId) {
        // A null or empty id returns null without querying.
        if (null == classId || 0 == classId.length()) {
            return null;
        }
        PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
        return posVipClass;
    }

    public static boolean isCigaretteStock(String cigaretteOrgId, String stkId) {
        List<Object> entities = LocalPersistence.getResultList(StkmasOrg.class,
                "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?", new Object[]{stkId, cigaretteOrgId});
        return null != entities && !entities.isEmpty();
    }

    /**
     * Sets the WeChat, Alipay and combined QR payment settings on the shared setting object.
     * Values already set are kept, because each branch tests for null or empty before assigning.
     */
    public static void getQrPayment() {
        int size = ZposGlobal.zposlogic.posPayMethods.size();
        for (int i = 0; i < size; i++) {
            PosPayMethod posPayMethod = ZposGlobal.zposlogic.posPayMethods.get(i);
            // A method qualifies here only if its ref type is one of the combined types. Its
            // WeChat and Alipay sub-methods are looked up for the current org.
            if (ZposConstants.MIXED_ONLIEY_PAY.equals(posPayMethod.getRefType()) || ZposConstants.UPOWER_CLOUD_PAY.equals(posPayMethod.getRefType())) {
                String pmId = posPayMethod.getPmId();
                List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD WHERE PM_ID IN (SELECT SUB_PM_ID FROM POS_SUB_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?) AND REF_TYPE IN (?, ?)", new Object[]{
                            pmId,
                            ZposGlobal.zposlogic.zposSetting.orgId,
                            ZposConstants.WECHAT_PAY,
                            ZposConstants.ALIPAY
                        });
                if (!entities.isEmpty()) {
                    Iterator iterator = entities.iterator();
                    while (iterator.hasNext()) {
                        Object entity = iterator.next();
                        if (ZposConstants.WECHAT_PAY.equals(((PosPayMethod) entity).getRefType())) {
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat = ((PosPayMethod) entity).getPmId();
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc = ((PosPayMethod) entity).getName();
                        } else if (ZposConstants.ALIPAY.equals(((PosPayMethod) entity).getRefType())) {
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay = ((PosPayMethod) entity).getPmId();
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc = ((PosPayMethod) entity).getName();
                        }

                        // Checked after every sub-method row, so the combined-pay switch is turned
                        // on as soon as both the WeChat and the Alipay ids are known, including
                        // ids left over from earlier calls.
                        if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat != null
                                && ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.length() != 0
                                && ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay != null
                                && ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.length() != 0) {
                            ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay = pmId;
                            ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay = true;

                        }
                    }
                    // Only the first mixed or cloud pay method that has any WeChat or Alipay
                    // sub-method is used. Later ones are not queried even if this one supplied
                    // only one of the two.
                    break;
                }
            }
        }
        // Runs only when the sub-method pass left the WeChat or Alipay id unset. It fills just the
        // missing one from the first matching top-level pay method, so an id found through a
        // combined method is never overwritten.
        if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat == null
                || ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.length() == 0
                || ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay == null
                || ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.length() == 0) {

            for (int i = 0; i < size; i++) {
                PosPayMethod posPayMethod = ZposGlobal.zposlogic.posPayMethods.get(i);
                if (ZposConstants.WECHAT_PAY.equals(posPayMethod.getRefType())) {
                    if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat == null
                            || ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat.length() == 0) {
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat = posPayMethod.getPmId();
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc = posPayMethod.getName();
                    }
                } else if (ZposConstants.ALIPAY.equals(posPayMethod.getRefType())) {
                    if (ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay == null
                            || ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay.length() == 0) {
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay = posPayMethod.getPmId();
                        ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc = posPayMethod.getName();
                    }
                }
            }
        }
    }

    /**
     * Picks a payment method id from the first two characters of a scanned code. Prefixes 10 to 16
     * give the WeChat setting and 28 to 32 give the Alipay setting. Any other prefix, a null code
     * or an empty code returns defPmId. The returned value may be null or empty if getQrPayment
     * found no matching method.
     */
    public static String transferPaymentId(String defPmId, String qrCode) {
        if (qrCode == null || qrCode.isEmpty()) {
            return defPmId;
        }
        if (qrCode.startsWith("10")
                || qrCode.startsWith("11")
                || qrCode.startsWith("12")
                || qrCode.startsWith("13")
                || qrCode.startsWith("14")
                || qrCode.startsWith("15")
                || qrCode.startsWith("16")) {
            return ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat;
        } else if (qrCode.startsWith("28")
                || qrCode.startsWith("29")
                || qrCode.startsWith("30")
                || qrCode.startsWith("31")
                || qrCode.startsWith("32")) {
            return ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay;
        } else {
            return defPmId;
        }
    }

    /**
     * Returns "" for null or empty input. A negative length makes substring throw, so the input
     * comes back unmasked from the catch.
     */
    public static String getMaskInfo(String info, boolean leading, int length) {
        try {
            if (null == info || 0 == info.length()) {
                return "";
            }
            int infoLength = info.length();
            // A value no longer than length is returned unmasked.
            if (infoLength <= length) {
                return info;
            }
            // Keeps length characters and puts four asterisks in place of the rest. For
            // "6222001234" with length 4, leading gives "6222****" and trailing gives "****1234".
            // The masked string's length does not depend on how many characters were hidden.
            String smothInfo = leading ? info.substring(0, length) + "****" : "****" + info.substring(infoLength - length, infoLength);
            return smothInfo;
        } catch (Throwable ex) {
            return info;
        }
    }

    public static List<Pospay> getPospayList() {
        List<Pospay> list = new ArrayList<>();
        int size = ZposGlobal.zposlogic.zpospayList.size();
        for (int i = 0; i < size; i++) {
            // Leaves the shared zpospay field pointing at the last entry in the list. The same
            // happens in getPayRemark.
            ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
            Pospay pospay = new Pospay();
            pospay.setLineNo(new BigDecimal(ZposGlobal.zposlogic.zpospay.structZpospay.lineNo));
            pospay.setPmId(ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
            pospay.setName(ZposGlobal.zposlogic.zpospay.structZpospay.name);
            pospay.setPayMoney(ZposGlobal.zposlogic.zpospay.structZpospay.payMoney);
            list.add(pospay);
        }
        return list;
    }

    /**
     * Returns the first non-empty remark across the payment lines, or "" if none has one or if any
     * step fails.
     */
    public static String getPayRemark() {
        try {
            int size = ZposGlobal.zposlogic.zpospayList.size();
            for (int i = 0; i < size; i++) {
                ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
                if (null != ZposGlobal.zposlogic.zpospay.structZpospay.remark
                        && 0 != ZposGlobal.zposlogic.zpospay.structZpospay.remark.length()) {
                    return ZposGlobal.zposlogic.zpospay.structZpospay.remark;
                }
            }
            return "";
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * With checkPassword set, only supervisors of the current shop are listed. Otherwise every
     * employee of the shop is listed. Both lists are ordered by employee id. An empty list is
     * returned when there are no rows.
     */
    public static List<EpEmp> getShopEmpList(boolean checkPassword) {
        List<EpEmp> list = new ArrayList<>();
        List<Object> entities;
        if (checkPassword) {
            entities = LocalPersistence.getResultList(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE (ORG_ID, EMP_ID) IN (SELECT ORG_ID, EMP_ID FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND SUPPERVISOR_FLG = ?) order by emp_id asc", new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, "Y"});
        } else {
            entities = LocalPersistence.getResultList(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE (ORG_ID, EMP_ID) IN (SELECT ORG_ID, EMP_ID FROM POS_SHOP_EMP WHERE SHOP_ID = ?) order by emp_id asc", new Object[]{ZposGlobal.zposlogic.zposSetting.shopId});
        }

        if (null != entities && !entities.isEmpty()) {
            Iterator iterator = entities.iterator();
            while (iterator.hasNext()) {
                list.add((EpEmp) iterator.next());
            }
        }
        return list;
    }

    /**
     * A blank id or password, a missing supervisor row, or a mismatch all return false. The
     * password is compared exactly and untrimmed against the approve code of the first row,
     * although blank checks use the trimmed value.
     */
    public static boolean checkShopEmpPassword(String empId, String password) {
        if (null == empId
                || 0 == empId.trim().length()
                || null == password
                || 0 == password.trim().length()) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(PosShopEmp.class,
                "SELECT ORG_ID, EMP_ID, APPROVE_CODE FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = ? AND SUPPERVISOR_FLG = ?", new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, empId, "Y"});
        if (null != entities && !entities.isEmpty()) {
            return password.equals(((PosShopEmp) entities.get(0)).getApproveCode());
        } else {
            return false;
        }
    }

    /**
     * Returns the localized message for the first line flagged with refFlg4 "Y" whose ref4 is
     * empty, or "" when all such lines are filled. Each call moves the shared zposline to the line
     * being checked.
     */
    public static String checkBeforePay() {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg4)) {
                if (null == ZposGlobal.zposlogic.zposline.structZposline.ref4
                        || 0 == ZposGlobal.zposlogic.zposline.structZposline.ref4.length()) {
                    // The bundle is an instance field, so an instance is created here just to read
                    // the message.
                    return new ZposCommonUtility().bundle.getString("MESSAGE_SRN_ID_EMPTY");
                }
            }
        }
        return "";
    }

    public static String getPirntPort(String ioModel) {
        List<Object> entities = LocalPersistence.getResultList(PosIoModel.class,
                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ?", new Object[]{ioModel});
        if (entities.isEmpty()) {
            return "";
        }
        // An id matching more than one model is treated like a missing one and returns "".
        if (entities.size() > 1) {
            return "";
        }
        return ((PosIoModel) entities.get(0)).getPrintPort();
    }

    /**
     * A lookup failure returns false, the same result as a duplicate, so callers cannot treat a
     * failed check as a free id.
     */
    public static boolean checkNewDocIdUnique(String newDocId) {
        try {
            List<Object> list = LocalPersistence.getResultList(Posmas.class,
                    "SELECT DOC_ID FROM POSMAS WHERE DOC_ID = ?", new Object[]{newDocId});
            if (null == list || list.isEmpty()) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            LOG.error("duplicate doc ID->" + newDocId, ex);
            return false;
        }
    }

    private void printIReport(
            String docId,
            Date docDate,
            String fileName,
            boolean isReprint,
            boolean preview, boolean pay) {
        Map rptParameters = buildReportParameters(docId, docDate, isReprint);
        if (null == rptParameters) {
            return;
        }
        doPrintIReport(docId, docDate, fileName, rptParameters, preview, pay);
    }

    private void doPrintIReport(
            String docId,
            Date docDate,
            String fileName,
            Map rptParameters,
            boolean preview, boolean pay) {
        try {
            Map reportParameters = rptParameters;
            // A null or empty map is rebuilt here without the reprint flag, so an empty map passed
            // in always prints as a normal print.
            if (rptParameters == null || rptParameters.isEmpty()) {
                reportParameters = buildReportParameters(docId, docDate, false);
            }
            if (null == reportParameters) {
                return;
            }

            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;

            String s = "";
            try {
                String sourceFileName = getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                if (preview) {
                    // "Y" asks the printer helper to preview the report and "N" asks it to print
                    // directly. This flag is only set when the fill succeeds, because a fill
                    // failure returns before printing.
                    s = "Y";
                } else {
                    s = "N";
                }

            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            printPdfReportBySpecifyPrinter(jasperPrint, "", s);

            // The print log is written only if the document exists in POSMAS. intValueExact throws
            // when masNo has a fraction or does not fit in an int, and the outer catch then logs
            // the error and skips the entry.
            List<Object> entities = LocalPersistence.getResultList(Posmas.class,
                    "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (null != entities && !entities.isEmpty()) {
                Posmas posmas = (Posmas) entities.get(0);
                ZposIoUtility.printLog(
                        ZposGlobal.zposlogic.zposSetting.orgId,
                        ZposGlobal.zposlogic.zposSetting.locId,
                        ZposGlobal.zposlogic.zposSetting.userId,
                        posmas.getDocId(),
                        posmas.getDocDate(),
                        ZposGlobal.zposlogic.zposSetting.shopId,
                        ZposGlobal.zposlogic.zposSetting.shopName,
                        ZposGlobal.zposlogic.zposSetting.posNo,
                        posmas.getMasNo().intValueExact());
                entities.clear();
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Builds the path report/<rptCode>.jasper under the application launch path.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath()
                    + System.getProperty("file.separator")
                    + "report"
                    + System.getProperty("file.separator")
                    + rptCode
                    + ".jasper";
            LOG.debug("reportPath: " + sourceFileName);
            return sourceFileName;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }

    private Map buildReportParameters(String docId, Date docDate, boolean isReprint) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_DOC_ID", docId);
            String userId = ZposGlobal.zposlogic.zposSetting.userId;
            String orgId = ZposGlobal.zposlogic.zposSetting.orgId;
            String locId = ZposGlobal.zposlogic.zposSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            // The balance points are the total points plus the cumulative points. For example, 20
            // plus 150 is passed as "170".
            reportParameters.put("P_BALANCE_PTS", ZposGlobal.zposlogic.zposmas.totalPts.add(ZposGlobal.zposlogic.zposmas.cumPts).toString());
            String userName = ZposGlobal.zposlogic.zposSetting.userName;
            String orgName = ZposGlobal.zposlogic.zposSetting.orgName;
            String locName = ZposGlobal.zposlogic.zposSetting.locName;
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_DOC_ID", docId);
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // An empty string is passed when the VIP has no expire date.
            reportParameters.put("P_VIP_EXPIRE_DATE", ZposGlobal.zposlogic.zposVip.expireDate == null ? "" : yyyyMMddSimpleDateFormat.format(ZposGlobal.zposlogic.zposVip.expireDate));

            // vip price Discount
            BigDecimal vipPriceDiscount = ZposIoUtility.getVipPriceDiscount(ZposGlobal.zposlogic.zposVip.vipId, docId);
            reportParameters.put("P_VIP_PRICE_DOC_DISCOUNT", vipPriceDiscount == null ? ZERO : vipPriceDiscount);
            // The history discount includes this document's discount. A null on either side counts
            // as zero, so 5.00 history plus a null document discount gives 5.00.
            reportParameters.put("P_VIP_PRICE_HISTORY_DISCOUNT", (ZposGlobal.zposlogic.zposVip.vipPriceHistoryDiscount == null ? ZERO : ZposGlobal.zposlogic.zposVip.vipPriceHistoryDiscount).add(vipPriceDiscount == null ? ZERO : vipPriceDiscount));

            // print type: R for reprint, N for normal print
            reportParameters.put("P_PRINT_TYPE", isReprint ? "R" : "N");
            return reportParameters;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }

}
