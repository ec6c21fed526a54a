package com.solrolin.epbett.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class EpbCommonQueryUtility {
    
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    
    /**
     * Computes the line totals for the single row in columnToValueMapping and writes LINE_TOTAL,
     * LINE_TOTAL_AFTDISC, LINE_TAX and LINE_TOTAL_NET back into that map. Rows whose LINE_TYPE is
     * "T" or missing are left untouched.
     */
    private void doGetLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping, BigDecimal lumpsumDisc, BigDecimal headDiscNum, BigDecimal headTaxRate, String taxFlg) {
        try {
            String lineTotalRoundStr = getSetting("LINETOTALROUND");
            String lineTaxRoundStr = getSetting("LINETAXROUND");
            String priceFormatSetting = getSetting("PriceFormat");
            // With PriceFormat "B", the default, the stock quantity is priced. Otherwise the UOM
            // quantity is used.
            priceFormatSetting = priceFormatSetting == null ? "B" : priceFormatSetting;
            // A missing or non-numeric rounding setting makes this throw. The handler below
            // reports it and no totals are written.
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
            int lineTaxRound = new BigDecimal(lineTaxRoundStr).intValue();
            int lineCount = 0;
            BigDecimal grantTotal = ZERO;
            BigDecimal lineTotal = ZERO;
            BigDecimal lineTax = ZERO;
            BigDecimal lineTotalAftDisc = ZERO;
            BigDecimal lineTotalNet = ZERO;
            String discType = getSetting("DiscFormat");
            BigDecimal totalStkQty = ZERO;
            BigDecimal headDisc;
            if (ZERO.equals(lumpsumDisc)) {
                headDisc = headDiscNum;
            } else {
                // convert the lump sum discount into a percentage of the grand total
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingForLoop = epbTableModel.getColumnToValueMapping(i);
                    // A missing LINE_TYPE counts as "T", a row that carries no amount.
                    String lineType = columnToValueMappingForLoop.get("LINE_TYPE") == null ? "T" : columnToValueMappingForLoop.get("LINE_TYPE").toString();
                    if ("T".equals(lineType)) {
                        //do nothing
                    } else {
                        // A value that is not a BigDecimal counts as zero.
                        BigDecimal uomQty = columnToValueMappingForLoop.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMappingForLoop.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY").toString())) : ZERO;
                        BigDecimal netPrice = columnToValueMappingForLoop.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMappingForLoop.get("NET_PRICE").toString())) : ZERO;
                        BigDecimal grant = uomQty.multiply(netPrice);
                        grantTotal = grantTotal.add(grant);
                        lineCount++;
                    }
                }
                // This return leaves the row unchanged when there are no priced lines or the grand
                // total is zero, and it also avoids dividing by zero in the next step.
                if (lineCount == 0 || grantTotal.compareTo(ZERO) == 0) {
                    return;
                }
                // This turns the lump sum into a percentage of the grand total, kept to 9 decimals
                // and rounded down. For example, a lump sum of 50 on a grand total of 400 gives 50
                // * 100 / 400 = 12.5.
                headDisc = lumpsumDisc.multiply(new BigDecimal(100)).divide(grantTotal, 9, BigDecimal.ROUND_DOWN);
            }
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "T" : columnToValueMapping.get("LINE_TYPE").toString();
            if ("T".equals(lineType)) {
                //do nothing
            } else {
                String taxId = columnToValueMapping.get("TAX_ID") == null ? "" : (String) columnToValueMapping.get("TAX_ID");
                BigDecimal lineTaxRate = columnToValueMapping.get("TAX_RATE") == null ? ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get("TAX_RATE").toString()));
                BigDecimal taxRate;
                // The header tax rate applies when the line has no TAX_ID or its own rate is zero.
                if ("".equals(taxId) || ZERO.equals(lineTaxRate)) {
                    taxRate = headTaxRate;
                } else {
                    taxRate = lineTaxRate;
                }
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get("STK_QTY").toString())) : ZERO;
                BigDecimal uomQty = columnToValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY").toString())) : ZERO;
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get("NET_PRICE").toString())) : ZERO;
                lineTotal = uomQty.multiply(netPrice);
                totalStkQty = totalStkQty.add(stkQty);
                grantTotal = grantTotal.add(lineTotal);
                if ("B".equals(discType)) {
                    // With DiscFormat "B", headDisc is the percentage of the amount that is kept.
                    // For example, 2 * 100 at headDisc 90 gives 180.
                    lineTotalAftDisc = uomQty.multiply(netPrice).multiply(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN));
                    if ("Y".equals(taxFlg)) {
                        // When taxFlg is "Y", prices include tax, so the tax is amount * rate /
                        // (100 + rate). For example, 107 at 7% gives 7 tax and 100 net.
                        lineTax = uomQty.multiply(netPrice).multiply(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN).multiply(taxRate.divide(new BigDecimal(100).add(taxRate), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc.subtract(lineTax);
                    } else {
                        // When prices exclude tax, the tax is amount * rate / 100 and the net
                        // equals the discounted amount. For example, 100 at 7% gives 7 tax and 100
                        // net.
                        lineTax = uomQty.multiply(netPrice).multiply(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN).multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc;
                    }
                } else {
                    // With any other DiscFormat, headDisc is the percentage taken off. For
                    // example, 2 * 100 at headDisc 10 gives 200 * 0.9 = 180.
                    lineTotalAftDisc = uomQty.multiply(netPrice).multiply(ONE.subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                    if ("Y".equals(taxFlg)) {
                        // Same tax-inclusive formula as above, applied to the amount left after
                        // taking the discount off.
                        lineTax = uomQty.multiply(netPrice).multiply((ONE.subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))).multiply(taxRate.divide(new BigDecimal(100).add(taxRate), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc.subtract(lineTax);
                    } else {
                        lineTax = uomQty.multiply(netPrice).multiply((ONE.subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))).multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc;
                    }
                }
                // Each value is rounded HALF_UP to the configured scale, then formatted and parsed
                // back, so the stored BigDecimal matches what is displayed. LINE_TOTAL is the
                // amount before discount.
                columnToValueMapping.put("LINE_TOTAL", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)))));
                columnToValueMapping.put("LINE_TOTAL_AFTDISC", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalFormat().format(lineTotalAftDisc.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)))));
                // Tax uses its own rounding setting and format, separate from the line totals.
                columnToValueMapping.put("LINE_TAX", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalTaxFormat().format(lineTax.setScale(lineTaxRound, BigDecimal.ROUND_HALF_UP)))));
                columnToValueMapping.put("LINE_TOTAL_NET", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalFormat().format(lineTotalNet.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)))));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Fetches size record keys from the web service and returns them in one list. Any failed call
     * returns null and drops the keys gathered so far. Messages are shown only when isShowErrMsg
     * is true.
     */
    private List<String> doGetManyRecKey(ApplicationHomeVariable applicationHomeVariable, int size, boolean isShowErrMsg) {
        try {
            List<String> manyRecKeyS = new ArrayList<String>();
            int maxSize = size;
            String trnCountSetVal = getSetting("SYS_TASK_RECORD_SIZE");
            int trnCount = 250;
            try {
                trnCount = new BigDecimal(trnCountSetVal).intValue();
            } catch (Throwable throwable) {
                trnCount = 250;
            }
            if (trnCount <= 0) {
                trnCount = 250;
            }
            // fetch the keys in batches of at most 250
            while (maxSize > 0) {
                int countPerTime;
                if (maxSize > 250) {
                    countPerTime = 250;
                    maxSize -= 250;
                } else {
                    countPerTime = maxSize;
                    maxSize = 0;
                }
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), new BigDecimal(countPerTime).toString());
                if (returnValueManager == null) {
                    if (isShowErrMsg) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    }
                    return null;
                }
                // Any message ID other than "OK" counts as failure.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    if (isShowErrMsg) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    }
                    return null;
                }
                List<String> recKeys = returnValueManager == null ? null : returnValueManager.getManyRecKey();
                manyRecKeyS.addAll(recKeys);
            }
            return manyRecKeyS;
        } catch (Throwable throwable) {
            if (isShowErrMsg) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return null;
        }
    }
    
    /**
     * Returns an empty string when the user is not restricted. Otherwise it returns a
     * parenthesised SQL condition with spaces on both ends, ready to be appended to a WHERE
     * clause.
     */
    private String doGetUserAccessControlClause(ApplicationHomeVariable applicationHomeVariable) {
        try {
            String userId = applicationHomeVariable.getHomeUserId();
            boolean isAdmin = isAdmin(userId);
            System.out.println("isAdmin: " + isAdmin);
            // Admins are never restricted.
            if (isAdmin) {
                return "";
            }
            //gets the USERCONT and the USERCONTEMPDEPT settings
            String usercontSetting;
            String usercontempdeptSetting;
            usercontSetting = getAppSetting(applicationHomeVariable, "USERCONT");
            usercontempdeptSetting = getAppSetting(applicationHomeVariable, "USERCONTEMPDEPT");
            // An empty or missing setting defaults to "A". Every value other than "B" takes the
            // department branch below.
            usercontempdeptSetting = (usercontempdeptSetting == null || usercontempdeptSetting.length() == 0) ? "A" : usercontempdeptSetting;
            
            System.out.println("usercontSetting: " + usercontSetting);

            // Restriction applies only when USERCONT is "Y".
            if (!"Y".equals(usercontSetting)) {
                return "";
            }
            //checks for allow view others privilege
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String viewOtherPriId;
            // These CRM applications check the VIEWALL privilege instead of VIEWOTHER.
            if(appCode.equals("CRMOPP") 
               || appCode.equals("CRMOPPN") 
               || appCode.equals("CRMLEAD") 
               || appCode.equals("CRMLEAD")
               || appCode.equals("CRMLEADMSG")
               || appCode.equals("CRMLEADMSG")){
                viewOtherPriId = "VIEWALL";
            }else{
                viewOtherPriId = "VIEWOTHER";
            }
            
            boolean privilegeCheckPassed = BusinessUtility.checkPrivilege(userId, locId, appCode, viewOtherPriId);
            // Users with the view-others privilege see everything.
            if (privilegeCheckPassed) {
                return "";
            }
            //gets the orgId and empId of the current user
            String orgId = applicationHomeVariable.getHomeOrgId() == null ? "" : applicationHomeVariable.getHomeOrgId().replace("'", "''").replace("\\", "\\\\");
            String empId = applicationHomeVariable.getHomeEmpId() == null ? "" : applicationHomeVariable.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");
            // When the home variable has no employee id, it is looked up from EP_EMP by user and
            // organisation. If no row is found, the id stays empty.
            if (empId == null || empId.length() == 0) {
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{userId, orgId}));
                empId = epEmp == null ? "" : epEmp.getEmpId();
            }
            String escapedUserId = userId == null ? null : userId.replace("'", "''");
            String userAccessControlClause;
            // "B" widens access to employees in the user's employee group and all groups beneath
            // it. The other branch does the same over the department tree. Both use a START WITH
            // ... CONNECT BY hierarchical query.
            if ("B".equals(usercontempdeptSetting)) {
                //records that belongs to the user
                //records that belongs to employees under the same sub-group
                userAccessControlClause = new StringBuilder()
                        .append(" (USER_ID = '").append(escapedUserId).append("'")
                        .append(empId == null || "".equals(empId) ? "" : " OR EMP_ID = '" + empId +"'")
                        .append(" OR EMP_ID IN (")
                        .append("SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE ORG_ID = '").append(orgId).append("' AND EMP_GROUP_ID IN (")
                        .append("SELECT EMP_GROUP_ID FROM EP_EMP_GROUP ")
                        .append("WHERE ORG_ID = '").append(orgId).append("' ")
                        .append("START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '").append(empId).append("' AND ORG_ID = '").append(orgId).append("') ")
                        .append("CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID)))")
                        .append(" ")
                        .toString();
            } else {
                //records that belongs to the user
                //records that belongs to employees under the same sub-department
                userAccessControlClause = new StringBuilder()
                        .append(" (USER_ID = '").append(escapedUserId).append("'")
                        .append(empId == null || "".equals(empId) ? "" : " OR EMP_ID = '" + empId +"'")
                        .append(" OR EMP_ID IN (")
                        .append("SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '").append(orgId).append("' AND DEPT_ID IN (")
                        .append("SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '").append(orgId).append("' START WITH EMP_ID = '").append(empId).append("' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID)))")
                        .append(" ")
                        .toString();
            }
            return userAccessControlClause;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }
    
    /**
     * Maps a specify code to its application code. DISTFORMULA2 shares DISTFORMULA, and null or
     * any other code is returned as given.
     */
    private String doSpecifyCodeConvertToAppCode(String specifyCode) {
        if (specifyCode == null) {
            return specifyCode;
        }
        
        if ("DISTFORMULA2".equals(specifyCode)){
            return "DISTFORMULA";
        }else if ("DISTFORMULA".equals(specifyCode)){
            return "DISTFORMULA";
        }else {
            return specifyCode;
        }
    }
    
    /**
     * Returns the organisation's SET_ORG_ID. It falls back to orgId when there is no row, the
     * value is empty, or the query fails.
     */
    private String doGetSetOrgId(String orgId) {
        try {
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
            String setOrgId;
            if (epOrg == null) {
                setOrgId = orgId;
            } else {
                setOrgId = (epOrg.getSetOrgId() == null || "".equals(epOrg.getSetOrgId()))? orgId : epOrg.getSetOrgId();
            }
            return setOrgId;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println("----" + throwable);
            return orgId;
        }
    }
    
    /**
     * Looks up the non-retail list price for a quantity of one, using a home variable that carries
     * only the organisation id. Any failure returns zero.
     */
    private BigDecimal doGetStkListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate) {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            SellingPriceBean sellingPriceBean = doGetStkSellingPrice(modifiedApplicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, ONE, docDate, false);
            return sellingPriceBean.getListPrice();
        } catch (Throwable throwable) {
            return ZERO;
        }
    }
    
    /**
     * Same lookup as the list price, returning the net price instead.
     */
    private BigDecimal doGetStkNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate) {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            SellingPriceBean sellingPriceBean = doGetStkSellingPrice(modifiedApplicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, ONE, docDate, false);
            return sellingPriceBean.getNetPrice();
        } catch (Throwable throwable) {
            return ZERO;
        }
    }
    
    /**
     * The retail flag is true here, so the retail list price is returned. Any failure returns
     * zero.
     */
    private BigDecimal doGetStkRetailListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate) {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            SellingPriceBean sellingPriceBean = doGetStkSellingPrice(modifiedApplicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, ONE, docDate, true);
            return sellingPriceBean.getListPrice();
        } catch (Throwable throwable) {
            return ZERO;
        }
    }
    
    /**
     * Retail net price for a quantity of one. Any failure returns zero.
     */
    private BigDecimal doGetStkRetailNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate) {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            SellingPriceBean sellingPriceBean = doGetStkSellingPrice(modifiedApplicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, ONE, docDate, true);
            return sellingPriceBean.getNetPrice();
        } catch (Throwable throwable) {
            return ZERO;
        }
    }
}
