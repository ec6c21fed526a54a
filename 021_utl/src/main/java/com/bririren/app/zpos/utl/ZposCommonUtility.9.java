package com.bririren.app.zpos.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.VipEducation;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    
    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    
    /**
     * Shows a modal list-of-values picker for discount reasons. The list is filtered by the
     * current shop and the given disc type and preselects discId when it is non-empty. Returns the
     * first selected key, or null if the user cancels or selects nothing.
     */
    public static synchronized String getSelectDiscReason(String discId, String discType) {
        ApplicationHome applicationHome = new ApplicationHome(ZposGlobal.zposlogic.zposSetting.appCode,EpbSharedObjects.getCharset(),ZposGlobal.zposlogic.zposSetting.locId,ZposGlobal.zposlogic.zposSetting.orgId,EpbSharedObjects.getUserId());
        List<String> discIds = new ArrayList<String>();
        // An empty or null discId leaves the recovery keys empty, so nothing is preselected. It is
        // still passed as the initial filter.
        if (discId!=null && discId.length() != 0) {
            discIds.add(discId);
        }
        String initialFilterString = discId;
        Object[] recoveringSelectionKeys = discIds.toArray();
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "shopId";
            }
            @Override
            public Object getContextValue(String string) {
                return ZposGlobal.zposlogic.zposSetting.shopId;
            }
        };
        ValueContext valueContext2 = new ValueContext() {
            @Override
            public String getConextName() {
                return "discType";
            }
            @Override
            public Object getContextValue(String string) {
                return discType;
            }
        };
        // The application home gives the picker the app, charset, location, org and user context.
        // The two anonymous contexts add shopId and discType.
        ValueContext[] valueContexts = new ValueContext[]{applicationHome,valueContext,valueContext2};
        Object[] selections = LOVViewBuilder.showLOVDialog("Discount Reason", LOVBeanMarks.POSDISCMAS(), valueContexts, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        } else {
            return selections.length > 0 ? selections[0].toString() : null;
        }
    }
    
    /**
     * Returns null, not "", for a blank id, an unknown user or any failure. Callers must handle
     * null here, unlike the other name lookups.
     */
    public static synchronized String getUserName(String userId) {
        try {
            if (userId == null || "".equals(userId)) {
                return null;
            }
            List<Object> beans = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ? ", new Object[] {userId});
            return (beans == null || beans.isEmpty()) ? null : ((EpUser)beans.get(0)).getName();
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * A blank id returns null, but an unknown employee or a failure returns "". The lookup is
     * scoped to the current org.
     */
    public static synchronized String getEmpName(String empId) {
        try {
            if (empId == null || "".equals(empId)) {
                return null;
            }
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[] {empId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp)beans.get(0)).getName();
        } catch (Throwable t) {
            return "";
        }
    }
    
    public static synchronized String getStkNameLang(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return "";
            }
            List<Object> beans = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME_LANG FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});
            return (beans == null || beans.isEmpty()) ? "" : ((Stkmas)beans.get(0)).getNameLang();
        } catch (Throwable t) {
            return "";
        }
    }
    
    public static synchronized String getEmpNameLang(String empId) {
        try {
            if (empId == null || "".equals(empId)) {
                return "";
            }
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME_LANG FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[] {empId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp)beans.get(0)).getNameLang();
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * Unlike the neighbouring lookups, there is no catch here, so persistence errors propagate to
     * the caller.
     */
    public static synchronized String getEducationName(String educationId) {
        if (educationId != null && !"".equals(educationId)) {
            List<Object> beans = LocalPersistence.getResultList(VipEducation.class, "SELECT NAME FROM VIP_EDUCATION WHERE EDUCATION_ID = ? AND ORG_ID = ?", new Object[]{educationId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((VipEducation)beans.get(0)).getName();
        } else {
            return "";
        }
    }
    
    public static synchronized String getReturnName(String returnId) {
        try {
            if(returnId == null || "".equals(returnId)){
                return "";
            }
            List<Object> beans = LocalPersistence.getResultList(PosReturnMas.class, "SELECT NAME FROM POS_RETURN_MAS WHERE RETURN_ID = ?", new Object[] {returnId});
            if(beans != null && !beans.isEmpty()){
                return ((PosReturnMas)beans.get(0)).getName();
            }else{
                return "";
            }
        } catch (Throwable ex) {
            return "";
        }
    }
    
    /**
     * A whitespace-only id counts as blank here. Rows with a null or empty ORG_ID are shared
     * across orgs and match alongside the current org's rows.
     */
    public static synchronized PosDiscMas getPosDiscMas(String discId) {
        try {
            if (discId == null || discId.trim().length() == 0) {
                return null;
            }
            List<Object> beans = LocalPersistence.getResultList(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[] {discId, ZposGlobal.zposlogic.zposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? null : (PosDiscMas)beans.get(0);
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Reads the first column of the single row. A missing row gives a null vector and returns "".
     * A failure is logged and also returns "".
     */
    public static synchronized String getSubMcId(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUB_MC_ID FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if(vector ==null){
                return "";
            }else{
                return vector.get(0) == null ? "" : (String)vector.get(0);
            }
        } catch (Throwable ex) {
            LOG.error("Get mc id failed!", ex);
            return "";
        }
    }
    
    public static synchronized String getSubMcRemark(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT REMARK FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if(vector ==null){
                return "";
            }else{
                return vector.get(0) == null ? "" : (String)vector.get(0);
            }
        } catch (Throwable ex) {
            LOG.error("Get mc id failed!", ex);
            return "";
        }
    }
    
    public static synchronized String getPosMcGrpItemMsg(String orgId, String mcgrpId) {
        try {
            String msg = "";
            int count = 0;
            int limit = 10;
            List<Object> entities = LocalPersistence.getResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ?", new Object[]{mcgrpId});
            if (entities == null || entities.isEmpty()) {
                // With no items in the group, or on any failure, the caller gets the bare group id
                // back instead of a bracketed list.
                return mcgrpId;
            } else {
                // Each lookup creates a new instance only to reach the instance bundle field. A
                // missing key throws, which falls into the catch and returns the group id.
                String epMsg28 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_28");
                String epMsg29 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_29");
                String epMsg30 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_30");
                String epMsg31 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_31");
                String epMsg32 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_32");
                String epMsg33 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_33");
                String epMsg34 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_34");
                String epMsg35 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_35");
                String epMsg36 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_36");
                String epMsg37 = new ZposCommonUtility().bundle.getString("STRING_WIZARD_MSG_37");
                // The result is wrapped in parentheses. Each item lists only its non-empty fields,
                // each as a label from the bundle, " = ", the value and a trailing space. An item
                // with every field empty contributes nothing but its separator.
                msg += "(";
                for (Object entity : entities) {
                    PosMcGrpItem posMcGrpItem = (PosMcGrpItem)entity;
                    msg += ((posMcGrpItem.getStkId()==null || posMcGrpItem.getStkId().equals("")) ? "" : epMsg28+" = "+posMcGrpItem.getStkId()+" ");
                    msg += ((posMcGrpItem.getCat1Id()==null || posMcGrpItem.getCat1Id().equals("")) ? "" : epMsg29+" = "+posMcGrpItem.getCat1Id()+" ");
                    msg += ((posMcGrpItem.getCat2Id()==null || posMcGrpItem.getCat2Id().equals("")) ? "" : epMsg30+" = "+posMcGrpItem.getCat2Id()+" ");
                    msg += ((posMcGrpItem.getCat3Id()==null || posMcGrpItem.getCat3Id().equals("")) ? "" : epMsg31+" = "+posMcGrpItem.getCat3Id()+" ");
                    msg += ((posMcGrpItem.getCat4Id()==null || posMcGrpItem.getCat4Id().equals("")) ? "" : epMsg32+" = "+posMcGrpItem.getCat4Id()+" ");
                    msg += ((posMcGrpItem.getCat5Id()==null || posMcGrpItem.getCat5Id().equals("")) ? "" : epMsg33+" = "+posMcGrpItem.getCat5Id()+" ");
                    msg += ((posMcGrpItem.getCat6Id()==null || posMcGrpItem.getCat6Id().equals("")) ? "" : epMsg34+" = "+posMcGrpItem.getCat6Id()+" ");
                    msg += ((posMcGrpItem.getCat7Id()==null || posMcGrpItem.getCat7Id().equals("")) ? "" : epMsg35+" = "+posMcGrpItem.getCat7Id()+" ");
                    msg += ((posMcGrpItem.getCat8Id()==null || posMcGrpItem.getCat8Id().equals("")) ? "" : epMsg36+" = "+posMcGrpItem.getCat8Id()+" ");
                    msg += ((posMcGrpItem.getBrandId()==null || posMcGrpItem.getBrandId().equals("")) ? "" : epMsg37+" = "+posMcGrpItem.getBrandId()+" ");
                    // Stops after the tenth item only when there are more than ten, and appends
                    // ",etc." with no trailing separator. With exactly ten items the loop ends
                    // normally, so there is no ",etc.". For example, 12 items give 10 entries
                    // followed by ",etc.)".
                    if(++count== limit && entities.size()> limit){
                        msg += ",etc.";
                        break;
                    }else{
                        // A separator goes between entries but not after the last one, so a group
                        // of three items renders as "(a,\nb,\nc)".
                        if(count < entities.size()){
                            msg += ",\n";
                        }
                    }
                }
                msg += ")";
                return msg;
            }
        } catch (Throwable t) {
            return mcgrpId;
        }
    }
    
    /**
     * Returns null for a blank id or no match. Errors are not caught.
     */
    public static synchronized Stkmas getStkmas(String stkId) {
        if(stkId == null || "".equals(stkId)){
            return null;
        }else{
            List<Object> beans = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});
            return (beans == null || beans.isEmpty()) ? null : (Stkmas)beans.get(0);
        }
    }
    
    public static synchronized String getStkName(String stkId) {
        if(stkId == null || "".equals(stkId)){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});
            return (beans == null || beans.isEmpty()) ? "" : ((Stkmas)beans.get(0)).getName();
        }
    }
    
    public static synchronized String getStkattr1Name(String stkId, String stkattr1) {
        // Both the stock id and the attribute code are required, and either one blank yields "".
        if((stkId == null || "".equals(stkId)) || (stkattr1 == null || "".equals(stkattr1))){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(StkmasAttr1.class, "SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", new Object[] {stkId,stkattr1});
            return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr1)beans.get(0)).getName();
        }
        
    }
    
    public static synchronized String getStkattr2Name(String stkId, String stkattr2) {
        if((stkId == null || "".equals(stkId)) || (stkattr2 == null || "".equals(stkattr2))){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(StkmasAttr2.class, "SELECT NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", new Object[] {stkId,stkattr2});
            return (beans == null || beans.isEmpty()) ? "" : ((StkmasAttr2)beans.get(0)).getName();
        }
        
    }
    
    public static synchronized String getBrandName(String brandId) {
        if(brandId == null || "".equals(brandId)){
            return "";
        }else{
            List<Object> beans = LocalPersistence.getResultList(Stkbrand.class, "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?", new Object[] {brandId});
            return (beans == null || beans.isEmpty()) ? "" : ((Stkbrand)beans.get(0)).getName();
        }
    }
    
    public static synchronized String getSubPmName(String subPmId) {
        try {
            if(subPmId == null || "".equals(subPmId)){
                return "";
            }else{
                List<Object> beans = LocalPersistence.getResultList(PosSubPayMethod.class, "SELECT NAME FROM POS_SUB_PAY_METHOD WHERE SUB_PM_ID = ? ", new Object[]{subPmId});
                if(beans == null || beans.isEmpty()){
                    return "";
                }else{
                    return ((PosSubPayMethod)beans.get(0)).getName();
                }
            }
        } catch (Throwable ex) {
            return "";
        }
    }
    
    public static synchronized PosDiscVoucher getPosDiscVoucher(BigDecimal receiptAmt) {
        // Voucher lookup is switched off unless the setting is exactly "Y". Null or any other
        // value returns null.
        if(!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher)){
            return null;
        }
        // truncate the document date to the day
        Date docDate = getDocDate();
        // Formatting to yyyyMMdd and parsing back drops the time of day, so a document timestamped
        // late in the day still matches a voucher whose end date is that day at midnight.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);
        // Parsing starts at position 0 of a string that this same formatter produced, so the round
        // trip always parses back to a date.
        Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
        // Matches vouchers in the caller's org that are effective on the day and whose RECEIPT_AMT
        // threshold is at or below the given amount. A voucher with no shop rows applies to every
        // shop; otherwise it must list the current shop. Sorting descending and taking the first
        // row picks the highest threshold reached. For example, with thresholds of 100 and 500 and
        // a receipt of 600, the 500 voucher is returned.
        List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class, ""
                + "SELECT * FROM POS_DISC_VOUCHER "
                + "WHERE ORG_ID = ? "
                + "AND EFT_START_DATE <= ? "
                + "AND EFT_END_DATE >= ? "
                + "AND RECEIPT_AMT <= ? "
                + "AND (NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
                + "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?))"
                + "ORDER BY RECEIPT_AMT DESC"
                + "", new Object[]{ZposGlobal.zposlogic.zposSetting.orgId,currDate,currDate,receiptAmt,ZposGlobal.zposlogic.zposSetting.shopId});
        if(entities == null || entities.isEmpty()){
            return null;
        }else{
            return (PosDiscVoucher)entities.get(0);
        }
    }
    
    public static synchronized PosDiscVoucher getPosDiscVoucher(String discVoucherId) {
        if(!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPosDiscVoucher)){
            return null;
        }
        // truncate the document date to the day
        Date docDate = getDocDate();
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);
        Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
        // This overload filters on DISC_START_DATE/DISC_END_DATE, not the EFT dates used by the
        // amount overload. It uses the same shop rule and returns null when the id is absent or
        // out of range.
        List<Object> entities = LocalPersistence.getResultList(PosDiscVoucher.class, ""
                + "SELECT * FROM POS_DISC_VOUCHER "
                + "WHERE ORG_ID = ? "
                + "AND DISC_START_DATE <= ? "
                + "AND DISC_END_DATE >= ? "
                + "AND DISC_VOUCHER_ID = ? "
                + "AND (NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
                + "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?))"
                + "", new Object[]{ZposGlobal.zposlogic.zposSetting.orgId,currDate,currDate,discVoucherId,ZposGlobal.zposlogic.zposSetting.shopId});
        if(entities == null || entities.isEmpty()){
            return null;
        }else{
            return (PosDiscVoucher)entities.get(0);
        }
    }
    
    /**
     * Printing is skipped silently when no report name is configured. Preview mode follows the "Y"
     * setting, and any failure is logged instead of thrown, so a print problem never interrupts
     * the sale flow.
     */
    public static void printInvoiceReport(String printDocId, Date docDate, boolean isReprint) {
        try {
            String rptName = ZposGlobal.zposlogic.zposSetting.appSettingRptName;
            if (rptName == null || "".equals(rptName)) {
                return;
            }
            ZposCommonUtility zposCommonUtility = new ZposCommonUtility();
            zposCommonUtility.printIReport(printDocId,docDate, rptName, isReprint,"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingPreviewRpt),true);
        } catch (Throwable ex) {
            LOG.error("error exec printInvoiceReport",ex);
        }
    }
    
    /**
     * No catch here, so day-end print errors reach the caller.
     */
    public static void printDayendIreport(PosDayCloseMas posDayCloseMas) {
        ZposCommonUtility zposCommonUtility = new ZposCommonUtility();
        zposCommonUtility.doPrintDayendReport(posDayCloseMas);
    }
    
}
