package com.solrolin.epbett.util;

import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPackLang;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Common query utility class.
 *
 */
public class EpbCommonQueryUtility {

    /**
     * Shared constants are kept here so that every query helper uses the same values.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Passed to the customer address lookup to pick the billing address. The delivery getter
     * passes DELIVERY to the same lookup instead.
     */
    private static final String BILLING = "Billing";
    private static final String DELIVERY = "Delivery";

    private static final String YES = "Y";

    /**
     * Only the static entry points create instances. Each call builds a fresh object, so nothing
     * carries over between queries.
     */
    private EpbCommonQueryUtility() {
    }

    /**
     * Returns the display name of an application in the given charset, or null when nothing
     * matches or the lookup fails.
     */
    public static String getAppName(String appCode, String charset) {
        return new EpbCommonQueryUtility().doGetAppName(appCode, charset);
    }

    public static String getAppId(String appCode) {
        return new EpbCommonQueryUtility().doGetAppId(appCode);
    }
    
    public static String getPrivilegeName(String appCode, String priId, String charset) {
        return new EpbCommonQueryUtility().doGetPrivilegeName(appCode, priId, charset);
    }

    public static String getUserName(String userId) {
        return new EpbCommonQueryUtility().doGetUserName(userId);
    }

    public static boolean isAdmin(String userId) {
        return new EpbCommonQueryUtility().doIsAdmin(userId);
    }

    public static String getLocName(String locId) {
        return new EpbCommonQueryUtility().doGetLocName(locId);
    }

    public static String getOrgName(String orgId) {
        return new EpbCommonQueryUtility().doGetOrgName(orgId);
    }

    /**
     * Retrieve setting.
     *
     * @param setId setting id
     * @return setting value
     */
    public static String getSetting(String setId) {
        return new EpbCommonQueryUtility().doGetSetting(setId);
    }

    /**
     * Get currency rate with retrieval of date.
     *
     * @param orgId org id
     * @param currId curr id
     * @param docDate doc date
     * @return currency rate
     */
    public static BigDecimal getCurrRate(String orgId, String currId, Date docDate) {
        // '%' is passed as the rate-type flag for the general rate. The purchase, sales and retail
        // POS variants below differ only in this flag ('P', 'S', 'R'). A new rate type therefore
        // only needs a new flag value here.
        return new EpbCommonQueryUtility().doGetCurrRate(orgId, currId, docDate, new Character('%'));
    }

    /**
     * Get currency rate with retrieval of date for purchasing.
     *
     * @param orgId org id
     * @param currId curr id
     * @param docDate doc date
     * @return currency rate
     */
    public static BigDecimal getPurchaseCurrRate(String orgId, String currId, Date docDate) {
        return new EpbCommonQueryUtility().doGetCurrRate(orgId, currId, docDate, new Character('P'));
    }

    /**
     * Get currency rate with retrieval of date for sales.
     *
     * @param orgId org id
     * @param currId curr id
     * @param docDate doc date
     * @return currency rate
     */
    public static BigDecimal getSalesCurrRate(String orgId, String currId, Date docDate) {
        return new EpbCommonQueryUtility().doGetCurrRate(orgId, currId, docDate, new Character('S'));
    }

     /**
     * Get currency rate with retrieval of date for retail POS.
     *
     * @param orgId org id
     * @param currId curr id
     * @param docDate doc date
     * @return currency rate
     */
    public static BigDecimal getRetailPosCurrRate(String orgId, String currId, Date docDate) {
        return new EpbCommonQueryUtility().doGetCurrRate(orgId, currId, docDate, new Character('R'));
    }
    
    /**
     * Get currency rate.
     *
     * @param orgId org id
     * @param currId curr id
     * @return currency rate
     */
    public static BigDecimal getCurrRate(String orgId, String currId) {
        // This overload takes no document date and is handled by a separate two-argument lookup.
        // It does not go through the flagged version.
        return new EpbCommonQueryUtility().doGetCurrRate(orgId, currId);
    }


    public static BigDecimal getTaxRate(String orgId, String taxId, Date date){
    
        return new EpbCommonQueryUtility().doGetTaxRate(orgId,taxId,date);
    }
    
    /**
     * Get home currency id with organization id.
     *
     * @param orgId org id
     * @return home currency id
     */
    public static String getHomeCurrId(String orgId) {
        return new EpbCommonQueryUtility().doGetHomeCurrId(orgId);
    }

    /**
     * Get UOM ratio.
     *
     * @param orgId org id
     * @param stkId stock id
     * @param uomId uom from
     * @param toUomId uom to
     * @return UOM ratio
     */
    public static BigDecimal getUomRatio(String orgId, String stkId, String uomId, String toUomId) {
        return new EpbCommonQueryUtility().doGetUomRatio(orgId, stkId, uomId, toUomId);
    }

    public static String getCustomerAttnTo(String custId, String orgId) {
        return new EpbCommonQueryUtility().doGetCustomerAttnTo(custId, orgId);
    }
    
    public static String getCustomerTermId(String custId, String orgId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetCustomerTermId(custId, orgId, eftDate);
    }
    
    public static CustomerAddr getCustomerBillingAddresses(String custId, String orgId) {
        // Billing and delivery addresses come from one shared lookup that is told apart only by
        // the BILLING or DELIVERY label.
        return new EpbCommonQueryUtility().doGetCustomerAddresses(custId, orgId, BILLING);
    }

    public static CustomerAddr getCustomerDeliveryAddresses(String custId, String orgId) {
        return new EpbCommonQueryUtility().doGetCustomerAddresses(custId, orgId, DELIVERY);
    }
    
    public static String getSupplierAttnTo(String suppId, String orgId) {
        return new EpbCommonQueryUtility().doGetSupplierAttnTo(suppId, orgId);
    }
    
    public static String getSupplierTermId(String suppId, String orgId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetSupplierTermId(suppId, orgId, eftDate);
    }
    
    public static SupplierAddr getSupplierBillingAddresses(String suppId, String orgId) {
        return new EpbCommonQueryUtility().doGetSupplierBillingAddresses(suppId, orgId);
    }

    /**
     * This overload is keyed by location id alone. The one below is keyed by supplier and org.
     */
    public static SupplierAddr getSupplierDeliveryAddresses(String locId) {
        return new EpbCommonQueryUtility().doGetSupplierDeliveryAddresses(locId);
    }
    
    public static SupplierAddr getSupplierDeliveryAddresses(String suppId, String orgId) {
        return new EpbCommonQueryUtility().doGetSupplierDeliveryAddresses(suppId, orgId);
    }

    public static String getDefaultStoreId(String locId) {
        return new EpbCommonQueryUtility().doGetDefaultStoreId(locId);
    }

    public static String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId){
        // Same as the three-argument form with no customer, so custId reaches the lookup as null.
        return new EpbCommonQueryUtility().doGetDefaultStoreId(applicationHomeVariable, stkId, null);
    }
    
    public static String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId){
        return new EpbCommonQueryUtility().doGetDefaultStoreId(applicationHomeVariable, stkId, custId);
    }
    
    public static EpMsg getMessage(String charset, String appCode, String className, String msgId, String defaultMsg, String defaultMsgTitle) {
        return new EpbCommonQueryUtility().doGetMessage(charset, appCode, className, msgId, defaultMsg, defaultMsgTitle);
    }

    public static String getMessage(String charset, String appCode, String className, String msgId, String defaultMsg) {
        return new EpbCommonQueryUtility().doGetMessage(charset, appCode, className, msgId, defaultMsg);
    }
    
    public static String getAppSetting(ApplicationHomeVariable applicationHomeVariable, String setId) {
        return new EpbCommonQueryUtility().doGetAppSetting(applicationHomeVariable, setId);
    }

    public static CustomerMgr getDefaultCustomerMgr(String orgId, String custId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetDefaultCustomerMgr(orgId, custId, eftDate);
    }
    
    public static SupplierMgr getDefaultSupplierMgr(String orgId, String suppId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetDefaultSupplierMgr(orgId, suppId, eftDate);
    }

    public static EpTax getDefaultInTax(String orgId){
        // The flag true selects the default input tax, and getDefaultOutTax passes false for the
        // output tax.
        return new EpbCommonQueryUtility().doGetDefaultTax(orgId, true);
    }
    
    public static EpTax getDefaultOutTax(String orgId){
        return new EpbCommonQueryUtility().doGetDefaultTax(orgId, false);
    }
    
    /**
     * Returns nothing. Any results of the line total calculation can only come back through the
     * table model or the mapping passed in.
     */
    public static void getLineTotals(EpbTableModel epbTableModel, Map<String,Object> columnToValueMapping, BigDecimal lumpsumDisc, BigDecimal headDiscNum, BigDecimal headTaxRate, String taxFlg){
        new EpbCommonQueryUtility().doGetLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDiscNum, headTaxRate, taxFlg);
        
    }

    public static List<String> getManyRecKey(ApplicationHomeVariable applicationHomeVariable, int size){
        // This overload always shows error messages. Use the three-argument form to turn them off.
        return new EpbCommonQueryUtility().doGetManyRecKey(applicationHomeVariable, size, true);
    }
    
    public static List<String> getManyRecKey(ApplicationHomeVariable applicationHomeVariable, int size, boolean isShowErrMsg){
        return new EpbCommonQueryUtility().doGetManyRecKey(applicationHomeVariable, size, isShowErrMsg);
    }
    
    public static String getUserAccessControlClause(ApplicationHomeVariable applicationHomeVariable){
        return new EpbCommonQueryUtility().doGetUserAccessControlClause(applicationHomeVariable);
    }
    
    public static String specifyCodeConvertToAppCode(String specifyCode){
        return new EpbCommonQueryUtility().doSpecifyCodeConvertToAppCode(specifyCode);
    }
    
    public static String getSetOrgId(String orgId){
        return new EpbCommonQueryUtility().doGetSetOrgId(orgId);
    }
    
    public static SellingPriceBean getStkSelliingPrice(ApplicationHomeVariable applicationHomeVariable,
        String custId, String currId, String skuId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomRatio, Date docDate){
        // Selling price and retail selling price share one lookup that differs only in the final
        // flag: false here, true for retail.
        return new EpbCommonQueryUtility().doGetStkSellingPrice(applicationHomeVariable, custId, currId, skuId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, docDate, false);
    }
    
    public static SellingPriceBean getStkRetailSelliingPrice(ApplicationHomeVariable applicationHomeVariable,
        String custId, String currId, String skuId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomRatio, Date docDate) {
        return new EpbCommonQueryUtility().doGetStkSellingPrice(applicationHomeVariable, custId, currId, skuId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, docDate, true);
    }
    
    public static BigDecimal getCurrencyRound(String orgId, String currId, BigDecimal valueToRound){
        return new EpbCommonQueryUtility().doGetCurrencyRound(orgId, currId, valueToRound);
    }
    
    public static BigDecimal getFormattedDiscNum(BigDecimal discNum){
        return new EpbCommonQueryUtility().doGetFormattedDiscNum(discNum);
    }
    
    /**
     * The deprecated price getters pass a null document date. The overloads that take docDate
     * forward the caller's date.
     */
    @Deprecated
    public static BigDecimal getStkRetailListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkRetailListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }
    
    @Deprecated
    public static BigDecimal getStkRetailNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkRetailNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }

    @Deprecated
    public static BigDecimal getStkListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }
    
    @Deprecated
    public static BigDecimal getStkNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }

    public static BigDecimal getStkRetailListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkRetailListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }
    
    public static BigDecimal getStkRetailNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkRetailNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }

    public static BigDecimal getStkListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }
    
    public static BigDecimal getStkNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }
    
    public static boolean checkUserInGroup(String userId, String userGroupId){
        return new EpbCommonQueryUtility().doCheckUserInGroup(userId, userGroupId);
    }
    
    public static String getUserControlCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCatClause(applicationHomeVariable, asTableName);
    }
    
    public static String getUserControlCatRefStkClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCatRefStkClause(applicationHomeVariable, asTableName);
    }
    
    public static String getUserControlCustomerCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCustomerCatClause(applicationHomeVariable, asTableName);
    }
    
    public static String getUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        // By default blocked customers are not excluded, so false is passed.
        return new EpbCommonQueryUtility().doGetUserControlCustomerCatRefCustomerClause(applicationHomeVariable, asTableName, false);
    }
    
    public static String getUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable, String asTableName, boolean exceptBlockCustomer){
        return new EpbCommonQueryUtility().doGetUserControlCustomerCatRefCustomerClause(applicationHomeVariable, asTableName, exceptBlockCustomer);
    }
    
    public static String getUserControlSupplierCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlSupplierCatClause(applicationHomeVariable, asTableName);
    }

    public static String getUserControlSupplierCatRefSupplierClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlSupplierCatRefSupplierClause(applicationHomeVariable, asTableName);
    }

    public static String getDefVouType(ApplicationHomeVariable applicationHomeVariable){
        return new EpbCommonQueryUtility().doGetDefVouType(applicationHomeVariable);
    }

    public static BigDecimal getStdCost(String orgId, String locId, String stkId){
        return new EpbCommonQueryUtility().doGetStdCost(orgId, locId, stkId);
    }

    public static BigDecimal getStdCostAsPurPrice(String orgId, String locId, String stkId){
        return new EpbCommonQueryUtility().doGetStdCostAsPurPrice(orgId, locId, stkId);
    }

    public static List<StkmasSupp> getStkmasSupps(String orgId, String locId, String stkId){
        return new EpbCommonQueryUtility().doGetStkmasSupps(orgId, locId, stkId, null);
    }

    public static List<StkmasSupp> getStkmasSupps(String orgId, String locId, String stkId, String suppId){
        return new EpbCommonQueryUtility().doGetStkmasSupps(orgId, locId, stkId, suppId);
    }

    /**
     * Resolves the application name in several steps. If SYS_PACKAGE is set and exactly one
     * EP_APP_PACK row matches it for appCode, the package-language name for the charset wins.
     * Otherwise the EP_APP row for the package's app code is used, with its EP_APP_LANG name for
     * the charset if one exists and its base name if not. If no package is set, or the package
     * lookup does not yield exactly one row, the same EP_APP/EP_APP_LANG steps run on appCode
     * itself.
     */
    private String doGetAppName(String appCode, String charset) {
        try {
            // The setting is read through this instance rather than the static wrapper. A null or
            // empty value skips the package steps.
            String packId = doGetSetting("SYS_PACKAGE");
            if(packId != null && packId.length() != 0){
                List<EpAppPack> appPacks = EpbApplicationUtility.getEntityBeanResultList(EpAppPack.class, "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ? ", Arrays.asList(packId, appCode), 1);
                // Only a single matching row counts. An empty list or null result falls through to
                // the plain EP_APP lookup on appCode.
                if(appPacks != null && appPacks.size() == 1){
                    String appId = appPacks.get(0).getAppId();
                    String packAppCode = appPacks.get(0).getAppCode();
                    String appName = appPacks.get(0).getAppName();
                    
                    // This lookup is keyed by the package row's APP_ID, not by appCode, so the
                    // package's own id must exist in EP_APP_PACK_LANG.
                    EpAppPackLang appPackLang = (EpAppPackLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppPackLang.class, "SELECT * FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ? ", Arrays.asList(packId, appId, charset));
                    if(appPackLang != null){
                        return appPackLang.getAppName();
                    }else{
                        // The fallback uses the package row's APP_CODE, which may differ from the
                        // appCode the caller passed in.
                        List<EpApp> entityBeans = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(packAppCode), 1);
                        if (entityBeans != null && entityBeans.size() == 1) {
                            String langAppId = entityBeans.get(0).getAppId();
                            String langAppName = entityBeans.get(0).getAppName();
        
                            EpAppLang appLang = (EpAppLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class, "SELECT * FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ? ", Arrays.asList(langAppId, charset));
                            if (appLang != null) {
                                return appLang.getAppName();
                            } else {
                                return langAppName;
                            }
                        } else {
                            // With a package row but no matching EP_APP row, the result is null
                            // even if a package-level name was read.
                            return null;
                        }
                    }
                }else{
                    // Reached when a package is configured but has no single entry for appCode.
                    // The lookup falls back to the plain application table.
                    List<EpApp> entityBeans = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode), 1);
                    if(entityBeans != null && entityBeans.size() == 1){
                        String appId = entityBeans.get(0).getAppId();
                        String appName = entityBeans.get(0).getAppName();
                        
                        EpAppLang appLang = (EpAppLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class, "SELECT * FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ? ", Arrays.asList(appId, charset));
                        if(appLang != null){
                            return appLang.getAppName();
                        }else{
                            return appName;
                        }
                    }else{
                        return null;
                    }
                }
            }else{
                List<EpApp> entityBeans = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode), 1);
                if(entityBeans != null && entityBeans.size() == 1){
                    String appId = entityBeans.get(0).getAppId();
                    String appName = entityBeans.get(0).getAppName();
                    
                    EpAppLang appLang = (EpAppLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class, "SELECT * FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ? ", Arrays.asList(appId, charset));
                    // This branch is written in reverse order to the others, but the result is the
                    // same: the language name if it exists, otherwise the base name.
                    if(appLang == null){
                        return appName;
                    }else{
                        return appLang.getAppName();
                    }
                }else{
                    return null;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Maps an application code to its APP_ID.
     */
    private String doGetAppId(String appCode){
        try{
            EpApp epApp = (EpApp)EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode));
            // An unknown code is returned unchanged rather than as null. Callers therefore always
            // get a usable id unless the query itself fails.
            if(epApp == null){
                return appCode;
            }else{
                return epApp.getAppId();
            }
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
