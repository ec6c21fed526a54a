/*
 * Issues and prints stored-value vouchers for a finished sale, reprints them for a document, and
 * checks scanned coupon codes against a remote service. callSv checks the settings and the
 * eligible voucher types, asks the voucher service to issue coupons, writes a PRINT_VOUCHER audit
 * row, then prints each coupon as its own Jasper report or prints them all as one batch on the
 * receipt printer. reprintSvReceipt needs that audit row before it rebuilds the same print
 * parameters from the voucher master tables. getSvmd5Id and getSvmd5SVMapping both validate
 * through checkSvmd5Id. getSvmd5Id and the coupon-list helpers read or change the scanned-coupon
 * list on XposGlobal.xposlogic.
 */
package com.bririren.app.xpos.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.beans.XposlineV;
import com.bririren.epbupower.EpbSvApi;
import com.bririren.epbupower.beans.SvCoupon;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.Posaudit;
import com.bririren.pst.entity.Svmas;
import com.bririren.pst.entity.Svtype;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposSvUtility {
    
    public XposSvUtility() {
    }
    
    /**
     * Runs only when the voucher setting is "Y" and its service URL is longer than eight
     * characters. A rejected setting, no eligible type, a non-OK answer or an empty coupon list
     * ends it quietly with nothing printed. The method is static synchronized, so concurrent calls
     * run one after another.
     */
    public static synchronized void callSv(
            String locId,//本店LOCATION
            String docId,//DOCUMENT ID
            String vipId,//VIP ID
            BigDecimal totalAmt,
            List<XposlineV> xposlineVList) {
        
        LOG.debug("----callSv:" + locId + "," + docId + "," + vipId + "," + totalAmt);
        
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSv)
                || XposGlobal.xposlogic.xposSetting.appSettingSvUrl == null
                || XposGlobal.xposlogic.xposSetting.appSettingSvUrl.length() <= 8) {
            return;
        }
        
        // The svTypeIdList that contains valid svTypes.
        List<String> svtypeIdlist = XposCampaignUtility.existsValidSvtype(vipId, totalAmt, xposlineVList);
        
        if (svtypeIdlist == null || svtypeIdlist.isEmpty()) {
            return;
        } else {
            for (String key : svtypeIdlist) {
                LOG.debug("svtype:" + key);
            }
        }
        
        Map<String, Object> retMapping = com.bririren.epbupower.EpbSvApi.issueVoucherWithReceipt(
                XposGlobal.xposlogic.xposSetting.appSettingSvUrl,
                XposGlobal.xposlogic.xposSetting.orgId,
                locId,
                XposGlobal.xposlogic.xposSetting.shopId,
                docId,
                vipId,
                svtypeIdlist,
                totalAmt,
                XposGlobal.xposlogic.xposSetting.userId);
        
        // Success is a "returnId" of "OK". The issued coupons are then read from "COUPONLIST" as
        // SvCoupon objects.
        if (retMapping == null || retMapping.isEmpty() || !OK.equals(retMapping.get("returnId"))) {
            return;
        }
        List<Map<String, Object>> keyToValueMappingList = new ArrayList<>();
        
        List<SvCoupon> list = (List<SvCoupon>) retMapping.get("COUPONLIST");
        
        if (list == null || list.isEmpty()) {
            return;
        }
        
        // One audit row is written per document, before any printing, with type PRINT_VOUCHER.
        // reprintSvReceipt looks for this row and does nothing without it.
        XposAuditTrack.recordAuditTrackForOperation(
                XposAuditTrack.PRINT_VOUCHER,
                XposGlobal.xposlogic.xposSetting.empId,
                docId);
        
        for (SvCoupon svCoupon : list) {
            String retSvId = svCoupon.getSvId();
            String retName = svCoupon.getName();
            String retSvIdMd5 = svCoupon.getSvIdMd5();
            String retValidPeriod = svCoupon.getValidPeriod();
            String retSvtypeId = svCoupon.getSvtypeId();
            String retDescription1 = svCoupon.getDescription1();
            String retDescription2 = svCoupon.getDescription2();
            String retDescription3 = svCoupon.getDescription3();
            String retDescription4 = svCoupon.getDescription4();
            
            LOG.debug(retSvId + COMMA + retName + COMMA + retSvIdMd5 + COMMA + retValidPeriod + COMMA + retSvtypeId + COMMA + retDescription1 + COMMA + retDescription2 + COMMA + retDescription3 + COMMA + retDescription4);
            // The P_ keys become report parameters or receipt fields, so they must match the names
            // that the report or the print model expects. The service values are put in as
            // returned, nulls included.
            Map<String, Object> svMapping = new HashMap<>();
            svMapping.put("P_ORG_ID", XposGlobal.xposlogic.xposSetting.orgId);
            svMapping.put("P_SV_ID", retSvId);
            svMapping.put("P_NAME", retName);
            svMapping.put("P_SV_ID_MD5", retSvIdMd5);
            svMapping.put("P_VALID_PERIOD", retValidPeriod);
            svMapping.put("P_DESCRIPTION1", retDescription1);
            svMapping.put("P_DESCRIPTION2", retDescription2);
            svMapping.put("P_DESCRIPTION3", retDescription3);
            svMapping.put("P_DESCRIPTION4", retDescription4);
            
            // With no print model configured, each coupon is printed at once as its own report.
            // Otherwise its map is collected and all of them are printed together after the loop.
            if (XposGlobal.xposlogic.xposSetting.printmodelIdSv == null
                    || XposGlobal.xposlogic.xposSetting.printmodelIdSv.trim().length() == 0) {
                printIReport(XposGlobal.xposlogic.xposSetting.appSettingSvReport, svMapping, false);
            } else {
                keyToValueMappingList.add(svMapping);
            }
        }
        // The print-model test is repeated, so the batch print runs only on the path that filled
        // the list.
        if (!keyToValueMappingList.isEmpty()
                && XposGlobal.xposlogic.xposSetting.printmodelIdSv != null
                && XposGlobal.xposlogic.xposSetting.printmodelIdSv.trim().length() != 0) {
            XposIoUtility.printReceiptSv(
                    XposGlobal.xposlogic.xposSetting.printPort,
                    XposGlobal.xposlogic.xposSetting.printmodelIdSv,
                    keyToValueMappingList);
        }
    }
    
    public static void reprintSvReceipt(String docId) {
        // This POSAUDIT lookup only checks that vouchers were printed for the document. Its rows
        // are thrown away straight after.
        List<Object> auditEntities = LocalPersistence.getResultList(Posaudit.class,
                "SELECT REC_KEY FROM POSAUDIT WHERE DOC_ID = ? AND TYPE = ?",
                new Object[]{docId, XposAuditTrack.PRINT_VOUCHER});
        
        if (auditEntities == null || auditEntities.isEmpty()) {
            return;
        } else {
            auditEntities.clear();
        }
        
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // Coupons are pulled remotely from SVMAS where REMARK holds the document id.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                "SELECT SV_ID, SVTYPE_ID, START_DATE, EXPIRY_DATE, MD5_CODE FROM SVMAS WHERE REMARK = ?",
                new Object[]{docId},
                Svmas.class);
        if (entities == null || entities.isEmpty()) {
            return;
        }
        List<Map<String, Object>> keyToValueMappingList = new ArrayList<>();
        
        for (Object entity : entities) {
            Svmas svmas = (Svmas) entity;
            // The type name and descriptions come from the local SVTYPE table. A coupon whose type
            // has no local row is skipped, not printed with blanks.
            List<Object> svtypeEntities = LocalPersistence.getResultList(Svtype.class,
                    "SELECT NAME, DESCRIPTION1, DESCRIPTION2, DESCRIPTION3, DESCRIPTION4 FROM SVTYPE WHERE SVTYPE_ID = ?",
                    new Object[]{svmas.getSvtypeId()});
            if (svtypeEntities == null || svtypeEntities.isEmpty()) {
                continue;
            }
            Svtype svtype = (Svtype) svtypeEntities.get(0);
            // Nulls are turned into empty strings, so the log line and the print parameters carry
            // "" instead of null.
            String retSvId = svmas.getSvId() == null ? EMPTY : svmas.getSvId();
            String retSvIdMd5 = svmas.getMd5Code() == null ? EMPTY : svmas.getMd5Code();
            String retName = svtype.getName() == null ? EMPTY : svtype.getName();
            // The valid period is the start date and the expiry date, each in yyyy.MM.dd form,
            // joined by a hyphen.
            String retValidPeriod = yyyyMMddSimpleDateFormat.format(svmas.getStartDate()) + "-" + yyyyMMddSimpleDateFormat.format(svmas.getExpiryDate());
            String retSvtypeId = svmas.getSvtypeId() == null ? EMPTY : svmas.getSvtypeId();
            String retDescription1 = svtype.getDescription1() == null ? EMPTY : svtype.getDescription1();
            String retDescription2 = svtype.getDescription2() == null ? EMPTY : svtype.getDescription2();
            String retDescription3 = svtype.getDescription3() == null ? EMPTY : svtype.getDescription3();
            String retDescription4 = svtype.getDescription4() == null ? EMPTY : svtype.getDescription4();
            
            LOG.debug(retSvId + COMMA + retName + COMMA + retSvIdMd5 + COMMA + retValidPeriod + COMMA + retSvtypeId + COMMA + retDescription1 + COMMA + retDescription2 + COMMA + retDescription3 + COMMA + retDescription4);
            Map<String, Object> svMapping = new HashMap<>();
            svMapping.put("P_ORG_ID", XposGlobal.xposlogic.xposSetting.orgId);
            svMapping.put("P_SV_ID", retSvId);
            svMapping.put("P_NAME", retName);
            svMapping.put("P_SV_ID_MD5", retSvIdMd5);
            svMapping.put("P_VALID_PERIOD", retValidPeriod);
            svMapping.put("P_DESCRIPTION1", retDescription1);
            svMapping.put("P_DESCRIPTION2", retDescription2);
            svMapping.put("P_DESCRIPTION3", retDescription3);
            svMapping.put("P_DESCRIPTION4", retDescription4);
            
            if (XposGlobal.xposlogic.xposSetting.printmodelIdSv == null
                    || XposGlobal.xposlogic.xposSetting.printmodelIdSv.trim().length() == 0) {
                printIReport(XposGlobal.xposlogic.xposSetting.appSettingSvReport, svMapping, false);
            } else {
                keyToValueMappingList.add(svMapping);
            }
        }
        entities.clear();
        if (!keyToValueMappingList.isEmpty()
                && XposGlobal.xposlogic.xposSetting.printmodelIdSv != null
                && XposGlobal.xposlogic.xposSetting.printmodelIdSv.trim().length() != 0) {
            XposIoUtility.printReceiptSv(
                    XposGlobal.xposlogic.xposSetting.printPort,
                    XposGlobal.xposlogic.xposSetting.printmodelIdSv,
                    keyToValueMappingList);
        }
    }
    
    /**
     * Returns "OK" after adding the scanned code to the shared coupon list as a new SvCoupon. On
     * any other path it returns a message to show instead: a duplicate scan, a coupon of the
     * return voucher type, or the error text from the service, and nothing is added.
     */
    public static String getSvmd5Id(String vipId, String svmd5Id) {
        String currDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        
        //check if this discount code has been scanned before
        if (!XposGlobal.xposlogic.xposSvCouponList.isEmpty()) {
            for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
                if (svmd5Id.equals(svCoupon.getSvIdMd5())) {
                    // bundle is an instance field, so a throwaway instance is built just to read
                    // the message text.
                    String errMsg = new XposSvUtility().bundle.getString("MESSAGE_DUPLICATE_COUPON");
                    return errMsg;
                }
            }
        }
        
        Map<String, Object> mapping = checkSvmd5Id(vipId, svmd5Id);
        if (OK.equals(mapping.get("errCode"))) {
            SvCoupon svCoupon = new SvCoupon();
            String svtypeId = (String) mapping.get("SVTYPE_ID");
            // A coupon of the configured return voucher type is refused here, which is the reverse
            // of getSvmd5SVMapping.
            if (XposGlobal.xposlogic.xposSetting.appSettingReturnSvtypeId.equals(svtypeId)) {
                String errMsg = new XposSvUtility().bundle.getString("MESSAGE_INVALID_COUPON");
                return errMsg;
            } else {
                svCoupon.setSvIdMd5(svmd5Id);
                svCoupon.setSvtypeId(svtypeId);
                svCoupon.setSvtypeName(getSvtypeName(svtypeId));
                // The app code comes from the first enabled POS_MC_MAS row for this type whose
                // date range covers today. The dates are compared as yyyyMMdd strings, which sort
                // the same way as the dates because the width is fixed. With no match the app code
                // is left empty.
                List<Object> entities = LocalPersistence.getResultList(PosMcMas.class,
                        "SELECT APP_CODE FROM POS_MC_MAS WHERE STATUS_FLG = 'E' AND SVTYPE_ID = ? AND TO_CHAR(DATE_FROM, 'YYYYMMDD') <= ? AND TO_CHAR(DATE_TO, 'YYYYMMDD') >= ?",
                        new Object[]{svtypeId, currDate, currDate});
                if (entities != null && !entities.isEmpty()) {
                    svCoupon.setAppCode(((PosMcMas) entities.get(0)).getAppCode());
                } else {
                    svCoupon.setAppCode(EMPTY);
                }
                XposGlobal.xposlogic.xposSvCouponList.add(svCoupon);
                return OK;
            }
        } else {
            return (String) mapping.get("errMsg");
        }
    }
    
    /**
     * Succeeds only for the configured return voucher type, and then the map carries SVMD5_ID,
     * SVTYPE_ID and SVAMT. Any other type, or a failed check, gets errCode "!OK", and errMsg keeps
     * whatever checkSvmd5Id stored. No VIP id is sent, and the coupon list is not touched.
     */
    public static Map<String, Object> getSvmd5SVMapping(String svmd5Id) {
        Map<String, Object> mapping = checkSvmd5Id(null, svmd5Id);
        if (OK.equals(mapping.get("errCode"))) {
            String svtypeId = (String) mapping.get("SVTYPE_ID");
            if (XposGlobal.xposlogic.xposSetting.appSettingReturnSvtypeId.equals(svtypeId)) {
                mapping.put("errCode", OK);
                mapping.put("errMsg", EMPTY);
                mapping.put("SVMD5_ID", svmd5Id);
                mapping.put("SVTYPE_ID", svtypeId);
                mapping.put("SVAMT", (BigDecimal) mapping.get("SVAMT"));
            } else {
                mapping.put("errCode", NOTOK);
                mapping.put("errMsg", (String) mapping.get("errMsg"));
            }
        } else {
            mapping.put("errCode", NOTOK);
            mapping.put("errMsg", (String) mapping.get("errMsg"));
        }
        return mapping;
    }
    
    public static boolean svcouponListContainsSvtypeId(String svtypeId) {
        for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
            if (svtypeId.equals(svCoupon.getSvtypeId())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the MD5 code of the first scanned coupon of this type that is not yet in
     * usedSvCoupons. Returns "" when there is no such coupon or every one is already used.
     */
    public static String getNotUsdeSvmd5Id(String svtypeId) {
        for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
            if (svtypeId.equals(svCoupon.getSvtypeId())
                    && !XposGlobal.xposlogic.usedSvCoupons.contains(svCoupon.getSvIdMd5())) {
                return svCoupon.getSvIdMd5();
            }
        }
        return EMPTY;
    }
    
    /**
     * Matches on the MD5 code and removes at most one coupon. The break right after remove stops
     * the for-each before the changed list can throw ConcurrentModificationException. Returns true
     * whether or not a coupon matched.
     */
    public static boolean svcouponListRemove(String svId) {
        for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
            if (svId.equals(svCoupon.getSvIdMd5())) {
                XposGlobal.xposlogic.xposSvCouponList.remove(svCoupon);
                break;
            }
        }
        return true;
    }
    
    /**
     * Falls back to the type id itself when SVTYPE has no row for it, so callers always get some
     * text to display.
     */
    public static String getSvtypeName(String svtypeId) {
        List<Object> entities = LocalPersistence.getResultList(Svtype.class,
                "SELECT NAME FROM SVTYPE WHERE SVTYPE_ID = ?",
                new Object[]{svtypeId});
        if (entities != null && !entities.isEmpty()) {
            return ((Svtype) entities.get(0)).getName();
        } else {
            return svtypeId;
        }
    }
    
    /**
     * Calls the CHKSVMD5ID document action, with its parameters packed as KEY^=^value pairs joined
     * by ^. A null vipId is concatenated as the text "null". The returned map always has errCode
     * and errMsg: "!OK" when the call gives back null, and the service's own message id otherwise.
     */
    private static Map<String, Object> checkSvmd5Id(String vipId, String svmd5Id) {
        Map<String, Object> returnMapping = new HashMap<>();
        //check again against service-server
        String params = "ORG_ID^=^" + XposGlobal.xposlogic.xposSetting.orgId
                + "^LOC_ID^=^" + XposGlobal.xposlogic.xposSetting.locId
                + "^SHOP_ID^=^" + XposGlobal.xposlogic.xposSetting.shopId
                + "^VIP_ID^=^" + vipId
                + "^SVMD5_ID^=^" + svmd5Id;
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getSiteNum(),
                "0",
                "NULL",
                XposGlobal.xposlogic.xposSetting.userId,
                "XPOS",
                "ACTION",
                "CHKSVMD5ID",
                params,
                null,
                null,
                false);
        if (returnValueManager == null) {
            returnMapping.put("errCode", NOTOK);
            returnMapping.put("errMsg", "failed to call webservice");
        } else if (OK.equals(returnValueManager.getMsgID())) {
            // On OK the message must hold the type id and the amount separated by a comma. For
            // example, "A01,50.00" gives SVTYPE_ID "A01" and SVAMT 50.00, and the whole message is
            // also kept as errMsg.
            String msg = returnValueManager.getMsg();
            String[] msgArray = msg.split(",");
            String svtypeId = msgArray[0];
            BigDecimal amt = new BigDecimal(msgArray[1]);
            returnMapping.put("errCode", OK);
            returnMapping.put("errMsg", returnValueManager.getMsg());
            returnMapping.put("SVTYPE_ID", svtypeId);
            returnMapping.put("SVAMT", amt);
        } else {
            returnMapping.put("errCode", returnValueManager.getMsgID());
            returnMapping.put("errMsg", returnValueManager.getMsg());
        }
        return returnMapping;
    }
    
    /**
     * Fills the named report against the shared database connection and passes it on to be printed
     * with an empty printer name. A null parameter map prints nothing. Any error is logged and
     * swallowed, so a print failure never stops the caller.
     */
    private static void printIReport(String fileName, Map<String, Object> reportParameters, boolean preview) {
        try {
            if (reportParameters == null) {
                return;
            }
            Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint;
            String previewFlag;
            try {
                String sourceFileName = XposCommonUtility.getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                // The preview flag goes on as "Y" or "N". Both paths in this file pass false.
                previewFlag = preview ? STRING_YES : STRING_NO;
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            XposCommonUtility.printPdfReportBySpecifyPrinter(jasperPrint, "", previewFlag);
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }
    /**
     * The bundle is loaded once per instance, which is why the static methods create an instance
     * to read messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposSvUtility.class);
    private static final Character YES = 'Y';
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String NOTOK = "!OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String COMMA = ",";
}
