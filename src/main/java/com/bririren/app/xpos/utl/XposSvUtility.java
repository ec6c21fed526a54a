/*
 * Issues and validates stored-value coupons for the point of sale, keeping accepted coupons in the
 * shared XposGlobal.xposlogic.xposSvCouponList. After a sale, callSv asks EpbSvApi to issue
 * vouchers and prints each one, either as a Jasper report or through the configured receipt print
 * model. When a coupon code is scanned, getSvmd5Id and getSvmd5SVMapping both call checkSvmd5Id,
 * which queries a web service and parses its "type,amount" reply. The remaining static helpers
 * search or trim the shared coupon list, comparing entries by type id or by MD5 id.
 */
package com.bririren.app.xpos.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbupower.EpbSvApi;
import com.bririren.epbupower.beans.SvCoupon;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.Svtype;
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

    
    /**
     * Returns without reporting anything to the caller at every failure point, so a sale never
     * fails because of vouchers; synchronized on the class, so concurrent calls issue and print
     * one after another.
     */
    public static synchronized void callSv(String locId, String docId, String vipId, BigDecimal totalAmt) {
        LOG.debug("----callSv");
        
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSv)
                || XposGlobal.xposlogic.xposSetting.appSettingSvUrl == null
                || XposGlobal.xposlogic.xposSetting.appSettingSvUrl.length() <= 8) {
            return;
        }
        
        // EMPTY fills the argument between the VIP id and the total amount.
        Map<String, Object> retMapping = EpbSvApi.issueVoucherWithReceipt(
                XposGlobal.xposlogic.xposSetting.appSettingSvUrl,
                XposGlobal.xposlogic.xposSetting.orgId,
                locId,
                XposGlobal.xposlogic.xposSetting.shopId,
                docId,
                vipId, EMPTY,
                totalAmt,
                XposGlobal.xposlogic.xposSetting.userId);
        
        if (retMapping == null || retMapping.isEmpty()) {
            return;
        }
        
        // Any returnId other than "OK", including a missing one, stops here and nothing is
        // printed.
        if (!OK.equals(retMapping.get("returnId"))) {
            return;
        }
        
        //start of print voucher
        List<Map<String, Object>> keyToValueMappingList = (List<Map<String, Object>>) new ArrayList<Map<String, Object>>();
        // The issued coupons come back as a list stored under "COUPONLIST"; the cast is unchecked.
        List<SvCoupon> list = (List<SvCoupon>) retMapping.get("COUPONLIST");
        if (list == null || list.isEmpty()) {
            return;
        }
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

            LOG.debug(retSvId + "," + retName + "," + retSvIdMd5 + "," + retValidPeriod + "," + retSvtypeId  + "," + retDescription1 + "," + retDescription2 + "," + retDescription3 + "," + retDescription4);
            
            // Each coupon becomes a separate map of report parameters; the type id is logged but
            // not passed to the printout.
            Map<String, Object> svMapping = new HashMap<String, Object>();
            svMapping.put("P_ORG_ID", XposGlobal.xposlogic.xposSetting.orgId);
            svMapping.put("P_SV_ID", retSvId);
            svMapping.put("P_NAME", retName);
            svMapping.put("P_SV_ID_MD5", retSvIdMd5);
            svMapping.put("P_VALID_PERIOD", retValidPeriod);
            svMapping.put("P_DESCRIPTION1", retDescription1);
            svMapping.put("P_DESCRIPTION2", retDescription2);
            svMapping.put("P_DESCRIPTION3", retDescription3);
            svMapping.put("P_DESCRIPTION4", retDescription4);
            // With no print model set, each coupon is printed at once as its own Jasper report
            // using appSettingSvReport; otherwise the coupons are collected and printed together
            // after the loop.
            if (XposGlobal.xposlogic.xposSetting.printmodelIdSv == null || XposGlobal.xposlogic.xposSetting.printmodelIdSv.trim().length() == 0) {
                printIReport(XposGlobal.xposlogic.xposSetting.appSettingSvReport, svMapping, false);
            } else {
                keyToValueMappingList.add(svMapping);
            }
        }
        // Runs only on the print-model path, sending all collected coupons to printReceiptSv in a
        // single call on printPort.
        if (!keyToValueMappingList.isEmpty() && 
                XposGlobal.xposlogic.xposSetting.printmodelIdSv != null
                && XposGlobal.xposlogic.xposSetting.printmodelIdSv.trim().length() != 0) {
            XposIoUtility.printReceiptSv(XposGlobal.xposlogic.xposSetting.printPort, XposGlobal.xposlogic.xposSetting.printmodelIdSv, keyToValueMappingList);
        }
    }
    
    /**
     * Returns "OK" when the coupon is accepted and added to the shared list; otherwise it returns
     * a message to show. Duplicates are caught locally by MD5 id before any web service call.
     */
    public static String getSvmd5Id(String vipId, String svmd5Id) {
        String currDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        
        if (!XposGlobal.xposlogic.xposSvCouponList.isEmpty()) {
            for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
                if (svmd5Id.equals(svCoupon.getSvIdMd5())) {
                    // The bundle is an instance field, so a throwaway instance is created just to
                    // read the localized message.
                    String errMsg = new XposSvUtility().bundle.getString("MESSAGE_DUPLICATE_COUPON");
                    return errMsg;
                }
            }
        }
        
        Map<String, Object> mapping = checkSvmd5Id(vipId, svmd5Id);
        if (OK.equals(mapping.get("errCode"))) {
            SvCoupon svCoupon = new SvCoupon();
            String svtypeId = (String) mapping.get("SVTYPE_ID");
            // Return-type coupons are rejected here because getSvmd5SVMapping is the path that
            // accepts them.
            if (XposGlobal.xposlogic.xposSetting.appSettingReturnSvtypeId.equals(svtypeId)) {
                String errMsg = new XposSvUtility().bundle.getString("MESSAGE_INVALID_COUPON");
                return errMsg;
            }
            
            svCoupon.setSvIdMd5(svmd5Id);
            svCoupon.setSvtypeId(svtypeId);
            svCoupon.setSvtypeName(getSvtypeName(svtypeId));
            // Finds the app code of an enabled POS_MC_MAS row for this type whose date range
            // covers today; comparing yyyyMMdd strings works because that format sorts the same as
            // the dates. If several rows match, the first is used.
            List<Object> entities = LocalPersistence.
                    getResultList(PosMcMas.class, "SELECT APP_CODE FROM POS_MC_MAS "
                    + "WHERE STATUS_FLG = 'E' AND SVTYPE_ID = ? "
                    + "AND TO_CHAR(DATE_FROM, 'YYYYMMDD') <= ? "
                    + "AND TO_CHAR(DATE_TO, 'YYYYMMDD') >= ?", new Object[]{svtypeId, currDate, currDate});
            
            if (entities != null && !entities.isEmpty()) {
                svCoupon.setAppCode(((PosMcMas)entities.get(0)).getAppCode());
            }
            else
            {
                svCoupon.setAppCode(EMPTY);
            }
            
            // The coupon enters the shared list only after the remote check and the type check
            // have both passed.
            XposGlobal.xposlogic.xposSvCouponList.add(svCoupon);
            return OK;
        }
        
        // On failure this is the service message, or "failed to call webservice" when there was no
        // response.
        return (String) mapping.get("errMsg");
    }
    
    /**
     * The reverse of getSvmd5Id: only a coupon of the configured return type gets errCode "OK"
     * together with SVMD5_ID and SVAMT. Every other outcome gets errCode "!OK". For a valid coupon
     * of another type, errMsg keeps the raw "type,amount" reply.
     */
    public static Map<String, Object> getSvmd5SVMapping(String svmd5Id) {
        
        // A null vipId is concatenated as the text "null" in the VIP_ID parameter.
        Map<String, Object> mapping = checkSvmd5Id(null, svmd5Id);
        if (OK.equals(mapping.get("errCode"))) {
            String svtypeId = (String) mapping.get("SVTYPE_ID");
            
            if (XposGlobal.xposlogic.xposSetting.appSettingReturnSvtypeId.equals(svtypeId)) {
                mapping.put("errCode", OK);
                mapping.put("errMsg", EMPTY);
                mapping.put("SVMD5_ID", svmd5Id);
                mapping.put("SVTYPE_ID", (svtypeId));
                mapping.put("SVAMT", (BigDecimal) mapping.get("SVAMT"));
                return mapping;
            }
        }
        
        mapping.put("errCode", NOTOK);
        mapping.put("errMsg", (String) mapping.get("errMsg"));
        return mapping;
    }
    
    /**
     * Matches by type id; a null svtypeId throws NullPointerException.
     */
    public static boolean svcouponListContainsSvtypeId(String svtypeId) {
        for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
            if (svtypeId.equals(svCoupon.getSvtypeId())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Gives the MD5 id of the first listed coupon of this type that is not yet in usedSvCoupons,
     * or EMPTY when every such coupon is used or none exists.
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
     * The argument is compared with the MD5 id, not the SV id, and only the first match is
     * removed. The result is true whether or not anything was found.
     */
    public static boolean svcouponListRemove(String svId) {
        for (SvCoupon svCoupon : XposGlobal.xposlogic.xposSvCouponList) {
            if (svId.equals(svCoupon.getSvIdMd5())) {
                // Breaking right after remove matters, because continuing the for-each over a
                // modified list would throw ConcurrentModificationException.
                XposGlobal.xposlogic.xposSvCouponList.remove(svCoupon);
                break;
            }
        }
        return true;
    }
    
    /**
     * Falls back to the type id itself when SVTYPE has no matching row, so a caller always gets a
     * displayable value.
     */
    public static String getSvtypeName(String svtypeId) {
        List<Object> entities = LocalPersistence.getResultList(Svtype.class, "SELECT NAME FROM SVTYPE WHERE SVTYPE_ID = ?", new Object[]{svtypeId});
        if (entities != null && !entities.isEmpty()) {
            return ((Svtype)entities.get(0)).getName();
        }
        
        return svtypeId;
    }
    
    @SuppressWarnings("unchecked")
    private static Map<String, Object> checkSvmd5Id(String vipId, String svmd5Id) {
        
        Map<String, Object> returnMapping = new HashMap<String, Object>();

        
        // The service expects KEY^=^value pairs joined by "^", for example
        // "ORG_ID^=^O1^LOC_ID^=^L1^...^SVMD5_ID^=^abc".
        String params = 
                "ORG_ID^=^" + XposGlobal.xposlogic.xposSetting.orgId + "^" + 
                "LOC_ID^=^" + XposGlobal.xposlogic.xposSetting.locId + "^" + 
                "SHOP_ID^=^" + XposGlobal.xposlogic.xposSetting.shopId + "^" + 
                "VIP_ID^=^" + vipId + "^" + 
                "SVMD5_ID^=^" + svmd5Id;
                
        ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeDocumentLogic(
                EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), "0", "NULL", XposGlobal.xposlogic.xposSetting.userId, "XPOS",
                "ACTION", "CHKSVMD5ID", params, null,
                null, false);

        if (returnValueManager == null) {
            returnMapping.put("errCode", NOTOK);
            returnMapping.put("errMsg", "failed to call webservice");
        } else if (OK.equals(returnValueManager.getMsgID())) {
            String msg = returnValueManager.getMsg();
            String[] msgArray = msg.split(COMMA);
            String svtypeId = msgArray[0];
            BigDecimal amt = new BigDecimal(msgArray[1]);

            returnMapping.put("errCode", OK);
            returnMapping.put("errMsg", returnValueManager.getMsg());
            returnMapping.put("SVTYPE_ID", svtypeId);
            returnMapping.put("SVAMT", amt);

        } else {
            // Any other reply passes the service's own message id through as errCode, so callers
            // compare it only against "OK".
            returnMapping.put("errCode", returnValueManager.getMsgID());
            returnMapping.put("errMsg", returnValueManager.getMsg());
        }

        return returnMapping;
    }
    
    /**
     * Fills the report from the shared database connection and sends it to the default printer.
     * Every error is logged and swallowed, so one failed voucher does not stop callSv's loop.
     */
    private static void printIReport(String fileName, Map<String, Object> reportParameters, boolean preview) {
        try {
            //Start of checking
            if (reportParameters == null) {
                return;
            }
            //End of checking
            JasperPrint jasperPrint;
            Connection connection = Engine.getSharedConnection();
            try {
                String sourceFileName = XposCommonUtility.getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            // preview true is passed on as isDirectPrint "Y"; callSv always passes false, which
            // gives "N".
            String isDirectPrint = preview ? "Y" : "N";
            XposCommonUtility.printPdfReportBySpecifyPrinter(jasperPrint, "", isDirectPrint);
        } catch (Throwable t) {
            LOG.error(t);
        }
        
    }
    
    //<editor-fold defaultstate="collapsed" desc="Constants: Logger">
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    /**
     * Logger shared by all static methods; the resource bundle above is an instance field and
     * needs an instance to read.
     */
    private static final Log LOG = LogFactory.getLog(XposSvUtility.class);
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Constants: ">
    private static final Character YES = 'Y';
    private static final String EMPTY = "";
    private static final String OK = "OK";
    /**
     * Failure errCode used by checkSvmd5Id and getSvmd5SVMapping.
     */
    private static final String NOTOK = "!OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    /**
     * Separator between the type id and the amount in the CHKSVMD5ID reply.
     */
    private static final String COMMA = ",";
    //</editor-fold>
}
