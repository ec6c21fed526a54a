/*
 * Answers lookups against the database for the rest of the program: application, privilege, user,
 * organization and location names; system and per-app settings; currency, tax and UOM rates;
 * customer and supplier contacts, terms, addresses and managers; default stores, selling prices,
 * STD_COST values and stock suppliers; and SQL fragments that limit queries to what the current
 * user may see. Most public static methods create a throwaway instance and hand off to a private
 * do* method, and the class holds only constants, so nothing carries over between calls. Most do*
 * methods catch every Throwable, log it at the global logging level, usually show it to the user,
 * and return a fallback such as null, ONE, ZERO, an empty string or an empty bean. Several lookups
 * build on one another: getAppSetting feeds the address, price, cost and access-control methods,
 * getSetting feeds the line-total arithmetic, and doGetLineTotals is reused row by row by the
 * document-totals method.
 */
package com.solrolin.epbett.util;

import com.bririren.pst.entity.CustomerAddr;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.bean.TmpSpTotalsBean;
import com.bririren.pst.entity.SkumasWh;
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
import org.apache.commons.beanutils.PropertyUtils;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import com.bririren.beans.UomView;
import com.bririren.framework.Formatting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.CustomerTerm;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpAppPrivilegeLang;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpCurrDtl;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpTaxDtl;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.StkuomDtl;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import com.bririren.pst.entity.EpAppSettingLoc;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierContact;
import com.bririren.pst.entity.SupplierTerm;
import java.util.ResourceBundle;
import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasOrgPrice;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpUserGroupDtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Stkuom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Common query utility class.
 *
 */
public class EpbCommonQueryUtility {

    /**
     * Shorthand for the BigDecimal constants; ONE is the fallback for currency and UOM ratios when
     * no row is found or a query fails, and ZERO is the fallback for tax rates and prices.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * ADDR_ID values handed to doGetCustomerAddresses; that method compares addrId against the
     * same literal texts, so these constants and those literals must stay in step.
     */
    private static final String BILLING = "Billing";
    private static final String DELIVERY = "Delivery";

    private static final String YES = "Y";

    /**
     * Only the static wrappers in this class create instances, one per call, and no instance keeps
     * any state.
     */
    private EpbCommonQueryUtility() {
    }

    /**
     * Name of the app in the given charset; doGetAppName tries the package translation, then the
     * app translation, then the untranslated name, and gives null when the app code is unknown or
     * a query fails.
     */
    public static String getAppName(String appCode, String charset) {
        return new EpbCommonQueryUtility().doGetAppName(appCode, charset);
    }

    /**
     * Gives the EP_APP id for the code, the code itself when no EP_APP row matches, and null only
     * after a query error.
     */
    public static String getAppId(String appCode) {
        return new EpbCommonQueryUtility().doGetAppId(appCode);
    }
    
    /**
     * Translated privilege name for the charset, else the untranslated EP_APP_PRIVILEGE name, else
     * null.
     */
    public static String getPrivilegeName(String appCode, String priId, String charset) {
        return new EpbCommonQueryUtility().doGetPrivilegeName(appCode, priId, charset);
    }

    /**
     * Display name from EP_USER, or null for an unknown user or a failed query.
     */
    public static String getUserName(String userId) {
        return new EpbCommonQueryUtility().doGetUserName(userId);
    }

    /**
     * True only when the EP_USER row exists and its ADMIN_FLG is the character 'Y'; unknown users
     * and errors give false. The clause builders further down use this to skip their user-based
     * limits.
     */
    public static boolean isAdmin(String userId) {
        return new EpbCommonQueryUtility().doIsAdmin(userId);
    }

    /**
     * NAME of the EP_LOC row, or null when the location is unknown.
     */
    public static String getLocName(String locId) {
        return new EpbCommonQueryUtility().doGetLocName(locId);
    }

    /**
     * NAME of the EP_ORG row, or null when the org is unknown.
     */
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
        // The SET_STRING of the matching EP_SYS_SETTING row, or null; matching ignores case
        // because both sides are upper-cased.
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
        // The '%' type asks for the generic rate: only CURR_TYPE '%' rows match, and when none is
        // effective on or before the date the EP_CURR rate is used, then ONE.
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
        // 'P' accepts purchase-specific rows as well as generic '%' rows; a null docDate means
        // today.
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
        // 'S' accepts sales-specific rows as well as generic '%' rows, with the same fallbacks to
        // EP_CURR and then ONE.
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
        // 'R' accepts retail POS rows as well as generic '%' rows, with the same fallbacks to
        // EP_CURR and then ONE.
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
        // Undated rate straight from EP_CURR, ignoring EP_CURR_DTL; ONE when the currency is not
        // set up for the org or the query fails.
        return new EpbCommonQueryUtility().doGetCurrRate(orgId, currId);
    }


    /**
     * Rate of the tax in force on the date (today when null), from the newest EP_TAX_DTL row, else
     * the EP_TAX header rate, else ZERO; the result is rounded through the registered taxRate
     * format.
     */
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
        // The home currency is the CURR_ID on the org's EP_ORG row; null when the org is unknown.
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
        // Factor converting uomId to toUomId for the stock, or the generic STKUOM_DTL factor when
        // stkId is blank; ONE whenever no conversion is defined or a query fails.
        return new EpbCommonQueryUtility().doGetUomRatio(orgId, stkId, uomId, toUomId);
    }

    /**
     * Contact first name first, then the customer's ATTN_TO; null when neither exists.
     */
    public static String getCustomerAttnTo(String custId, String orgId) {
        return new EpbCommonQueryUtility().doGetCustomerAttnTo(custId, orgId);
    }
    
    /**
     * Term effective on eftDate (the newest CUSTOMER_TERM row on or before that day), else the
     * customer's own TERM_ID; eftDate must not be null.
     */
    public static String getCustomerTermId(String custId, String orgId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetCustomerTermId(custId, orgId, eftDate);
    }
    
    /**
     * Never null: an empty CustomerAddr comes back for an unknown customer or after a failure.
     */
    public static CustomerAddr getCustomerBillingAddresses(String custId, String orgId) {
        return new EpbCommonQueryUtility().doGetCustomerAddresses(custId, orgId, BILLING);
    }

    /**
     * Same lookup as the billing address, steered by the DEFDELIADDR setting instead of
     * DEFBILLADDR.
     */
    public static CustomerAddr getCustomerDeliveryAddresses(String custId, String orgId) {
        return new EpbCommonQueryUtility().doGetCustomerAddresses(custId, orgId, DELIVERY);
    }
    
    /**
     * Supplier contact first name, else the supplier's ATTN_TO, else null.
     */
    public static String getSupplierAttnTo(String suppId, String orgId) {
        return new EpbCommonQueryUtility().doGetSupplierAttnTo(suppId, orgId);
    }
    
    /**
     * Newest SUPPLIER_TERM on or before the day of eftDate, else the supplier's TERM_ID.
     */
    public static String getSupplierTermId(String suppId, String orgId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetSupplierTermId(suppId, orgId, eftDate);
    }
    
    /**
     * SUPPLIER_ADDR row with ADDR_ID Billing, else an address built from the supplier record, else
     * an empty SupplierAddr.
     */
    public static SupplierAddr getSupplierBillingAddresses(String suppId, String orgId) {
        return new EpbCommonQueryUtility().doGetSupplierBillingAddresses(suppId, orgId);
    }

    /**
     * For a location the address is copied from its EP_LOC row; no supplier data is read.
     */
    public static SupplierAddr getSupplierDeliveryAddresses(String locId) {
        return new EpbCommonQueryUtility().doGetSupplierDeliveryAddresses(locId);
    }
    
    /**
     * SUPPLIER_ADDR row with ADDR_ID Delivery, else the supplier record's own address, else an
     * empty SupplierAddr.
     */
    public static SupplierAddr getSupplierDeliveryAddresses(String suppId, String orgId) {
        return new EpbCommonQueryUtility().doGetSupplierDeliveryAddresses(suppId, orgId);
    }

    /**
     * STORE_ID of the location's EP_LOC row, or null.
     */
    public static String getDefaultStoreId(String locId) {
        return new EpbCommonQueryUtility().doGetDefaultStoreId(locId);
    }

    /**
     * Store chosen without a customer: the customer step is skipped because custId is null.
     */
    public static String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId){
        return new EpbCommonQueryUtility().doGetDefaultStoreId(applicationHomeVariable, stkId, null);
    }
    
    /**
     * Resolution order: the customer's store, the stock's warehouse default, the brand's default
     * for the org, then the home location's store.
     */
    public static String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId){
        return new EpbCommonQueryUtility().doGetDefaultStoreId(applicationHomeVariable, stkId, custId);
    }
    
    /**
     * As getDefaultStoreId with a customer, the default store of the SKU (SKUMAS_WH) taking
     * precedence when one is set.
     */
    public static String getDefaultStoreIdBySku(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId, String skuId) {
        // A blank skuId goes straight to the stock and customer lookup.
        return new EpbCommonQueryUtility().doGetDefaultStoreIdBySku(applicationHomeVariable, stkId, custId, skuId);
    }

    /**
     * Totals of the lines (POLINE) of the purchase orders listed in the table model (its REC_KEY
     * column), of the currency given ("%" or empty for all currencies).
     */
    public static TmpSpTotalsBean getPurDocTotals(ApplicationHomeVariable applicationHomeVariable, String currId, EpbTableModel epbTableModel) {
        // Returns an empty bean when no row qualifies or no connection is available, and null
        // after an error.
        return new EpbCommonQueryUtility().doGetPurDocTotals(applicationHomeVariable, currId, epbTableModel);
    }

    /**
     * Totals of a purchase document being edited, computed from the lines in the table model
     * (LINE_TYPE, STK_QTY, UOM_QTY, NET_PRICE, TAX_ID, TAX_RATE, UNIT_WEIGHT, VOLUMN,
     * RETAIL_NET_PRICE) with the header values as typed (currency rate, tax rate, tax-inclusive
     * flag, discount, lump-sum discount; grouping separators allowed): each line is priced as
     * getLineTotals does, and the sums are formatted for display. recKey and statusFlg name the
     * document (empty for a new one). When parameters carry IS_MODIFIED true, the head bean in
     * MASTER_ENTITY_INSTANCE takes the totals it has a writable property for (totalQty, beforeDisc,
     * totalDisc, totalTax, totalNet, grantTotal).
     */
    public static SpdocTotalsBean getPurDocEditTotals(ApplicationHomeVariable applicationHomeVariable, String currId, String currRateString, String taxRateString, boolean taxFlg, String discNumString, String lumpsumDiscString, EpbTableModel epbTableModel, String recKey, String statusFlg, Map<String, Object> parameters) {
        // The purchase and sales entry points share one computation; nothing in it depends on
        // which side the document belongs to.
        return new EpbCommonQueryUtility().doGetDocEditTotals(applicationHomeVariable, currId, currRateString, taxRateString, taxFlg, discNumString, lumpsumDiscString, epbTableModel, recKey, statusFlg, parameters);
    }

    /**
     * As getPurDocEditTotals, for a sales document.
     */
    public static SpdocTotalsBean getSaleDocEditTotals(ApplicationHomeVariable applicationHomeVariable, String currId, String currRateString, String taxRateString, boolean taxFlg, String discNumString, String lumpsumDiscString, EpbTableModel epbTableModel, String recKey, String statusFlg, Map<String, Object> parameters) {
        // Same arithmetic as getPurDocEditTotals, through the same private method.
        return new EpbCommonQueryUtility().doGetDocEditTotals(applicationHomeVariable, currId, currRateString, taxRateString, taxFlg, discNumString, lumpsumDiscString, epbTableModel, recKey, statusFlg, parameters);
    }

    /**
     * Looks the text up in the app's UI properties bundle: charset names the language and
     * className with msgId form the key suffix; the given default text and title remain when no
     * key matches.
     */
    public static EpMsg getMessage(String charset, String appCode, String className, String msgId, String defaultMsg, String defaultMsgTitle) {
        return new EpbCommonQueryUtility().doGetMessage(charset, appCode, className, msgId, defaultMsg, defaultMsgTitle);
    }

    /**
     * Text only; the title is passed as null and dropped.
     */
    public static String getMessage(String charset, String appCode, String className, String msgId, String defaultMsg) {
        return new EpbCommonQueryUtility().doGetMessage(charset, appCode, className, msgId, defaultMsg);
    }
    
    /**
     * Location-level value first, then the value of the setting org; empty strings count as unset
     * and yield null.
     */
    public static String getAppSetting(ApplicationHomeVariable applicationHomeVariable, String setId) {
        return new EpbCommonQueryUtility().doGetAppSetting(applicationHomeVariable, setId);
    }

    /**
     * Newest CUSTOMER_MGR row effective on or before eftDate, time of day included, or null.
     */
    public static CustomerMgr getDefaultCustomerMgr(String orgId, String custId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetDefaultCustomerMgr(orgId, custId, eftDate);
    }
    
    /**
     * Newest SUPPLIER_MGR row effective on or before eftDate, or null.
     */
    public static SupplierMgr getDefaultSupplierMgr(String orgId, String suppId, Date eftDate) {
        return new EpbCommonQueryUtility().doGetDefaultSupplierMgr(orgId, suppId, eftDate);
    }

    /**
     * The org's IN_TAX_ID as an EP_TAX row, returned only if that row's TAX_TYPE is 'I'.
     */
    public static EpTax getDefaultInTax(String orgId){
        return new EpbCommonQueryUtility().doGetDefaultTax(orgId, true);
    }
    
    /**
     * The org's OUT_TAX_ID as an EP_TAX row, returned only if that row's TAX_TYPE is 'O'.
     */
    public static EpTax getDefaultOutTax(String orgId){
        return new EpbCommonQueryUtility().doGetDefaultTax(orgId, false);
    }
    
    /**
     * Writes LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TAX and LINE_TOTAL_NET into
     * columnToValueMapping; the table model is read only to spread a lump-sum discount over all
     * lines.
     */
    public static void getLineTotals(EpbTableModel epbTableModel, Map<String,Object> columnToValueMapping, BigDecimal lumpsumDisc, BigDecimal headDiscNum, BigDecimal headTaxRate, String taxFlg){
        new EpbCommonQueryUtility().doGetLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDiscNum, headTaxRate, taxFlg);
        
    }

    /**
     * Shows a message on failure and returns null then.
     */
    public static List<String> getManyRecKey(ApplicationHomeVariable applicationHomeVariable, int size){
        return new EpbCommonQueryUtility().doGetManyRecKey(applicationHomeVariable, size, true);
    }
    
    /**
     * With isShowErrMsg false failures are silent: nothing is shown, and thrown errors are not
     * logged either.
     */
    public static List<String> getManyRecKey(ApplicationHomeVariable applicationHomeVariable, int size, boolean isShowErrMsg){
        return new EpbCommonQueryUtility().doGetManyRecKey(applicationHomeVariable, size, isShowErrMsg);
    }
    
    /**
     * An empty string means no restriction; otherwise a parenthesized condition with no leading
     * AND, for the caller to join.
     */
    public static String getUserAccessControlClause(ApplicationHomeVariable applicationHomeVariable){
        return new EpbCommonQueryUtility().doGetUserAccessControlClause(applicationHomeVariable);
    }
    
    /**
     * Maps DISTFORMULA2 to DISTFORMULA; every other code, null included, passes through.
     */
    public static String specifyCodeConvertToAppCode(String specifyCode){
        return new EpbCommonQueryUtility().doSpecifyCodeConvertToAppCode(specifyCode);
    }
    
    /**
     * EP_ORG.SET_ORG_ID when filled in, else the org id itself, which is also the result on error.
     */
    public static String getSetOrgId(String orgId){
        return new EpbCommonQueryUtility().doGetSetOrgId(orgId);
    }
    
    /**
     * Regular price: reads the list, net, discount and minimum price columns of the first enabled
     * tier that has a matching row.
     */
    public static SellingPriceBean getStkSelliingPrice(ApplicationHomeVariable applicationHomeVariable,
        String custId, String currId, String skuId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomRatio, Date docDate){
        return new EpbCommonQueryUtility().doGetStkSellingPrice(applicationHomeVariable, custId, currId, skuId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, docDate, false);
    }
    
    /**
     * Retail price: the same tiers reading the RETAIL_* columns under the retail tier settings,
     * with a STKMAS_LOC tier added.
     */
    public static SellingPriceBean getStkRetailSelliingPrice(ApplicationHomeVariable applicationHomeVariable,
        String custId, String currId, String skuId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomRatio, Date docDate) {
        return new EpbCommonQueryUtility().doGetStkSellingPrice(applicationHomeVariable, custId, currId, skuId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, docDate, true);
    }
    
    /**
     * Rounds half-up to the currency's ROUND_POINT decimals (two when null); an unknown currency
     * returns the value unrounded and an error returns ZERO.
     */
    public static BigDecimal getCurrencyRound(String orgId, String currId, BigDecimal valueToRound){
        return new EpbCommonQueryUtility().doGetCurrencyRound(orgId, currId, valueToRound);
    }
    
    /**
     * Rounds to the precision of the registered discNum format; the input comes back unchanged if
     * formatting fails.
     */
    public static BigDecimal getFormattedDiscNum(BigDecimal discNum){
        return new EpbCommonQueryUtility().doGetFormattedDiscNum(discNum);
    }
    
    /**
     * Passes a null document date into the price lookup, so every date-bounded price condition
     * compares against a null bind value.
     */
    @Deprecated
    public static BigDecimal getStkRetailListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkRetailListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }
    
    /**
     * Like the dated retail net price, with a null document date.
     */
    @Deprecated
    public static BigDecimal getStkRetailNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkRetailNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }

    /**
     * Like the dated list price, with a null document date.
     */
    @Deprecated
    public static BigDecimal getStkListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }
    
    /**
     * Like the dated net price, with a null document date.
     */
    @Deprecated
    public static BigDecimal getStkNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5){
        return new EpbCommonQueryUtility().doGetStkNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
    }

    /**
     * Retail list price for the PLU or stock under the org on docDate; ZERO after any error.
     */
    public static BigDecimal getStkRetailListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkRetailListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }
    
    /**
     * Retail net price for the PLU or stock under the org on docDate; ZERO after any error.
     */
    public static BigDecimal getStkRetailNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkRetailNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }

    /**
     * Regular list price for the PLU or stock under the org on docDate; ZERO after any error.
     */
    public static BigDecimal getStkListPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }
    
    /**
     * Regular net price for the PLU or stock under the org on docDate; ZERO after any error.
     */
    public static BigDecimal getStkNetPrice(String orgId, String pluId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, Date docDate){
        return new EpbCommonQueryUtility().doGetStkNetPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, docDate);
    }
    
    /**
     * True when the user id equals the group id or belongs to the group directly or through nested
     * groups.
     */
    public static boolean checkUserInGroup(String userId, String userGroupId){
        return new EpbCommonQueryUtility().doCheckUserInGroup(userId, userGroupId);
    }
    
    /**
     * Filter for document-line queries whose stock columns sit on the table aliased asTableName.
     */
    public static String getUserControlCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCatClause(applicationHomeVariable, asTableName);
    }
    
    /**
     * Same filter, with the brand and category conditions taken from the STKMAS row matched by
     * STK_ID.
     */
    public static String getUserControlCatRefStkClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCatRefStkClause(applicationHomeVariable, asTableName);
    }
    
    /**
     * Raw customer category and group conditions on asTableName's columns, each beginning with
     * AND.
     */
    public static String getUserControlCustomerCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCustomerCatClause(applicationHomeVariable, asTableName);
    }
    
    /**
     * Customer filter wrapped in EXISTS over CUSTOMER, without the status filter.
     */
    public static String getUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlCustomerCatRefCustomerClause(applicationHomeVariable, asTableName, false);
    }
    
    /**
     * exceptBlockCustomer adds a status filter, which applies even to administrators.
     */
    public static String getUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable, String asTableName, boolean exceptBlockCustomer){
        return new EpbCommonQueryUtility().doGetUserControlCustomerCatRefCustomerClause(applicationHomeVariable, asTableName, exceptBlockCustomer);
    }
    
    /**
     * Raw supplier category and group conditions on asTableName's columns.
     */
    public static String getUserControlSupplierCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlSupplierCatClause(applicationHomeVariable, asTableName);
    }

    /**
     * Supplier filter wrapped in EXISTS over SUPPLIER in the session org.
     */
    public static String getUserControlSupplierCatRefSupplierClause(ApplicationHomeVariable applicationHomeVariable, String asTableName){
        return new EpbCommonQueryUtility().doGetUserControlSupplierCatRefSupplierClause(applicationHomeVariable, asTableName);
    }

    /**
     * First voucher type linked to the app or its N counterpart, else the org default, else A.
     */
    public static String getDefVouType(ApplicationHomeVariable applicationHomeVariable){
        return new EpbCommonQueryUtility().doGetDefVouType(applicationHomeVariable);
    }

    /**
     * Non-zero location STD_COST, then non-zero org STD_COST, then the stock master's STD_COST.
     */
    public static BigDecimal getStdCost(String orgId, String locId, String stkId){
        return new EpbCommonQueryUtility().doGetStdCost(orgId, locId, stkId);
    }

    /**
     * STD_COST used as a purchase price, steered by the ORG settings CSTKMASORG and DSTKMASSTD.
     */
    public static BigDecimal getStdCostAsPurPrice(String orgId, String locId, String stkId){
        return new EpbCommonQueryUtility().doGetStdCostAsPurPrice(orgId, locId, stkId);
    }

    /**
     * Active suppliers of the stock, rows for the location ahead of rows without a location.
     */
    public static List<StkmasSupp> getStkmasSupps(String orgId, String locId, String stkId){
        return new EpbCommonQueryUtility().doGetStkmasSupps(orgId, locId, stkId, null);
    }

    /**
     * Same list, limited to one supplier when suppId is non-blank.
     */
    public static List<StkmasSupp> getStkmasSupps(String orgId, String locId, String stkId, String suppId){
        return new EpbCommonQueryUtility().doGetStkmasSupps(orgId, locId, stkId, suppId);
    }

    /**
     * Order tried: package translation, then the app translation reached through the pack row's
     * app code, then the untranslated app name; without a package setting or a single pack row it
     * starts at the app translation for appCode.
     */
    private String doGetAppName(String appCode, String charset) {
        try {
            // SYS_PACKAGE names the installed package; blank or null skips the package tables
            // entirely.
            String packId = doGetSetting("SYS_PACKAGE");
            if(packId != null && packId.length() != 0){
                List<EpAppPack> appPacks = EpbApplicationUtility.getEntityBeanResultList(EpAppPack.class, "SELECT * FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ? ", Arrays.asList(packId, appCode), 1);
                // Exactly one pack row is required; zero or several rows fall through to the plain
                // app lookup.
                if(appPacks != null && appPacks.size() == 1){
                    String appId = appPacks.get(0).getAppId();
                    String packAppCode = appPacks.get(0).getAppCode();
                    String appName = appPacks.get(0).getAppName();
                    
                    // The package translation keyed by the pack's APP_ID and the charset wins over
                    // everything else.
                    EpAppPackLang appPackLang = (EpAppPackLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppPackLang.class, "SELECT * FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ? ", Arrays.asList(packId, appId, charset));
                    if(appPackLang != null){
                        return appPackLang.getAppName();
                    }else{
                        // No package translation: EP_APP is found through the pack row's APP_CODE,
                        // and its translation or its own name is returned rather than the pack
                        // row's APP_NAME.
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
                            // With no single EP_APP row for the pack's code the result is null
                            // even though the pack row exists.
                            return null;
                        }
                    }
                }else{
                    // SYS_PACKAGE is set but the app has no pack row: the same lookup as when no
                    // package is set.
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
                // No package: the EP_APP_LANG name for the charset, else EP_APP's own name, else
                // null.
                List<EpApp> entityBeans = EpbApplicationUtility.getEntityBeanResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode), 1);
                if(entityBeans != null && entityBeans.size() == 1){
                    String appId = entityBeans.get(0).getAppId();
                    String appName = entityBeans.get(0).getAppName();
                    
                    EpAppLang appLang = (EpAppLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class, "SELECT * FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ? ", Arrays.asList(appId, charset));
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
            // Every failure is logged, shown and reported as null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Falls back to the code itself, so callers get an id unless the query throws.
     */
    private String doGetAppId(String appCode){
        try{
            EpApp epApp = (EpApp)EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(appCode));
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


    /**
     * Translation for app code, privilege id and charset first; the untranslated EP_APP_PRIVILEGE
     * name second.
     */
    private String doGetPrivilegeName(String appCode, String priId, String charset) {
        try {
            EpAppPrivilegeLang epAppPrivilegeLang = (EpAppPrivilegeLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilegeLang.class, "SELECT * FROM EP_APP_PRIVILEGE_LANG WHERE APP_CODE = ? AND PRI_ID = ? AND CHARSET = ? ", Arrays.asList(new Object[]{appCode, priId, charset}));
            if (epAppPrivilegeLang != null) {
                return epAppPrivilegeLang.getPriName();
            } else {
                EpAppPrivilege epAppPrivilege = (EpAppPrivilege)EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class, "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", Arrays.asList(new Object[]{appCode, priId}));
                if (epAppPrivilege == null) {
                    return null;
                }

                return epAppPrivilege.getPriName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        // Reached when the user row, or a translation, is missing after an exception has been
        // logged and shown.
        return null;
    }


    private String doGetUserName(String userId) {
        try {
            EpUser epUser = (EpUser)EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
            if (epUser != null) {
                return epUser.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }


    private boolean doIsAdmin(String userId) {
        try {
            EpUser epUser = (EpUser)EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
            if (epUser != null) {
                // A null ADMIN_FLG compares unequal to 'Y', so the user counts as non-admin.
                return new Character('Y').equals(epUser.getAdminFlg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return false;
    }


    private String doGetOrgName(String orgId) {
        try {
            EpOrg epOrg = (EpOrg)EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg != null) {
                return epOrg.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }


    private String doGetLocName(String locId) {
        try {
            EpLoc epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{locId}));
            if (epLoc != null) {
                return epLoc.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }


    private String doGetSetting(String setId) {
        try {
            // A null setId binds null, which SQL never equals, so no row matches and null comes
            // back.
            EpSysSetting epSysSetting = (EpSysSetting)EpbApplicationUtility.getSingleEntityBeanResult(EpSysSetting.class, "SELECT * FROM EP_SYS_SETTING WHERE UPPER(SET_ID) = ? ", Arrays.asList(new Object[]{setId==null?null:setId.toUpperCase()}));
            if (epSysSetting != null) {
                return epSysSetting.getSetString();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
        
    }


    /**
     * Rate in force on docDate for the org and currency, limited to the rate types currType
     * accepts, falling back to the currency's undated rate and then to ONE.
     */
    private BigDecimal doGetCurrRate(String orgId, String currId, Date docDate, Character currType) {
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Only the calendar day is kept because the query compares dates as yyyy-MM-dd text.
            String dateString = yyyyMMddSimpleDateFormat.format(docDate==null?new Date():docDate);

            List<Object> parameters = new ArrayList<>();
            parameters.add(orgId);
            parameters.add(currId);
            parameters.add(dateString);

            boolean getFixedCurrencyRateOnly = false;
            List<EpCurrDtl> epCurrDtls = null;
            if (!getFixedCurrencyRateOnly) {
                // Keep only rows effective on or before the document date. Dates are compared as
                // yyyy-MM-dd strings, so the time of day is ignored. A 'P', 'S' or 'R' type also
                // accepts the '%' rows, and any other type accepts only '%'. Newest EFT_DATE comes
                // first, and on the same date CURR_TYPE DESC puts the type-specific row first.
                epCurrDtls = EpbApplicationUtility.getEntityBeanResultList(EpCurrDtl.class, "SELECT * FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? " + (currType.equals(new Character('P'))?" AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')":(currType.equals(new Character('S'))?" AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')":(currType.equals(new Character('R'))?" AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')":" AND CURR_TYPE = '%'"))) + "ORDER BY EFT_DATE DESC, CURR_TYPE DESC", parameters);
            }
            else {
                epCurrDtls = EpbApplicationUtility.getEntityBeanResultList(EpCurrDtl.class, "SELECT * FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') = ? " + (currType.equals(new Character('P'))?" AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')":(currType.equals(new Character('S'))?" AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')":(currType.equals(new Character('R'))?" AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')":" AND CURR_TYPE = '%'"))) + "ORDER BY EFT_DATE DESC, CURR_TYPE ASC", parameters);
            }

            BigDecimal currRate;
            // The first row is the newest rate effective on or before the day, with the
            // type-specific row ahead of the generic one on a tie.
            if (epCurrDtls != null && !epCurrDtls.isEmpty()) {
                currRate = epCurrDtls.get(0).getCurrRate();

            }
            else {
                // Dropping the date leaves [orgId, currId], exactly the two placeholders of the
                // EP_CURR query.
                parameters.remove(2);
                EpCurr epCurr = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ? ", parameters);
                if (epCurr == null) {
                    // A currency with no dated rate and no EP_CURR row counts as rate ONE.
                    return ONE;
                }
                currRate = epCurr.getCurrRate();
            }

            // Rounds through the registered currRate format: the rate is formatted to text and
            // parsed back, so it keeps only the decimals that format shows; if it shows four,
            // 7.851236 becomes 7.8512. The parsed number passes through a double before
            // BigDecimal.valueOf.
            NumberFormat currRateNumberFormat = Formatting.getRegisteredNumberFormat("currRate");
            String formattedCurrRateString = currRateNumberFormat.format(currRate);
            BigDecimal formattedCurrRate = BigDecimal.valueOf(currRateNumberFormat.parse(formattedCurrRateString).doubleValue());
            return formattedCurrRate;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        // Reached only after an exception has been logged and shown.
        return ONE;
    }


    /**
     * Ignores dates and rate types; only the EP_CURR header rate is read.
     */
    private BigDecimal doGetCurrRate(String orgId, String currId) {
        try {
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR " + "WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{currId, orgId}));
            if (epCurr == null) {
                return ONE;
            }
            BigDecimal currRate = epCurr.getCurrRate();
            NumberFormat currRateNumberFormat = Formatting.getRegisteredNumberFormat("currRate");
            String formattedCurrRateString = currRateNumberFormat.format(currRate);
            // Same format round trip as the dated lookup, so both rate methods return the same
            // precision.
            BigDecimal formattedCurrRate = BigDecimal.valueOf(currRateNumberFormat.parse(formattedCurrRateString).doubleValue());
            return formattedCurrRate;            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return ONE;
        }
    }

    
    /**
     * Tax rate in force on the date for the org and tax id: the newest EP_TAX_DTL row, else the
     * EP_TAX header, else ZERO.
     */
    private BigDecimal doGetTaxRate(String orgId, String taxId, Date date) {
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // A null date means today; formatting and parsing back sets the time to midnight, so
            // EFT_DATE is compared against the start of that day.
            date = (date==null?new Date():date);
            String dateString = yyyyMMddSimpleDateFormat.format(date);
            date = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

            List<Object> parameters = new ArrayList<>();
            parameters.add(orgId);
            parameters.add(taxId);
            parameters.add(date);

            List<EpTaxDtl> epTaxDtls = null;
            epTaxDtls = EpbApplicationUtility.getEntityBeanResultList(EpTaxDtl.class, "SELECT * FROM EP_TAX_DTL WHERE ORG_ID = ? AND TAX_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", parameters);

            // A null list, as opposed to an empty one, gives ZERO without trying the header table.
            if (epTaxDtls == null) {
                return ZERO;
            }

            BigDecimal taxRate;
            if (epTaxDtls.isEmpty()) {
                // Removing the date leaves orgId and taxId for the two EP_TAX placeholders.
                parameters.remove(2);
                EpTax epTax = (EpTax)EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ? ", parameters);
                if (epTax == null) {
                    return ZERO;
                }
                taxRate = epTax.getTaxRate();
            }
            else {
                taxRate = epTaxDtls.get(0).getTaxRate();
            }

            // Rounded through the registered taxRate format in the same text round trip used for
            // currency rates.
            NumberFormat taxRateNumberFormat = Formatting.getRegisteredNumberFormat("taxRate");
            String formattedTaxRateString = taxRateNumberFormat.format(taxRate);
            BigDecimal formattedTaxRate = BigDecimal.valueOf(taxRateNumberFormat.parse(formattedTaxRateString).doubleValue());

            return formattedTaxRate;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return ZERO;
    }


    private String doGetHomeCurrId(String orgId) {
        try {
            EpOrg epOrg = (EpOrg)EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg == null) {
                return null;
            }
            return epOrg.getCurrId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }


    /**
     * Conversion factor from uomId to toUomId, per stock when stkId is given, generic otherwise,
     * and ONE when none is defined.
     */
    private BigDecimal doGetUomRatio(String orgId, String stkId, String uomId, String toUomId) {
        try {
            BigDecimal uomRatio;
            if (stkId == null || stkId.trim().length() == 0) {
                // Blank stock: the generic STKUOM_DTL pair, independent of any stock.
                StkuomDtl stkuomDtl = (StkuomDtl)EpbApplicationUtility.getSingleEntityBeanResult(StkuomDtl.class, "SELECT * FROM STKUOM_DTL WHERE UOM_ID = ? AND TO_UOM_ID = ? ", Arrays.asList(new Object[]{uomId, toUomId}));
                if (stkuomDtl == null) {
                    return ONE;
                }
                uomRatio = stkuomDtl.getUomRatio();
            }
            else {
                // Stock given: UOM_VIEW rows for the stock and the unit pair, lowest SORT_NUM
                // first; only the first row is used.
                List<Object> uomViews = LocalPersistence.getResultList(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM_ID = ? AND UOM = ? ORDER BY SORT_NUM", new Object[]{stkId, uomId, toUomId});
                if (uomViews == null || uomViews.isEmpty()) {
                    return ONE;
                }
                UomView uomView = (UomView)uomViews.get(0);
                uomViews.clear();
                uomRatio = uomView.getUomRatio();
            }

            // The ratio goes through the currRate number format, so it keeps the same decimals as
            // a currency rate.
            NumberFormat currRateNumberFormat = Formatting.getRegisteredNumberFormat("currRate");
            String formattedCurrRateString = currRateNumberFormat.format(uomRatio);
            BigDecimal formattedUomRatio = BigDecimal.valueOf(currRateNumberFormat.parse(formattedCurrRateString).doubleValue());
            return formattedUomRatio;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        // Error result, equal to ONE.
        return new BigDecimal("1");
    }


    /**
     * A contact row counts only when its first name is non-null; otherwise the customer's ATTN_TO
     * is used, and null when the customer is missing.
     */
    private String doGetCustomerAttnTo(String custId, String orgId) {
        try {
            CustomerContact customerContact = (CustomerContact)EpbApplicationUtility.getSingleEntityBeanResult(CustomerContact.class, "SELECT * FROM CUSTOMER_CONTACT WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customerContact != null && customerContact.getFirstName() != null) {
                return customerContact.getFirstName();
            }
            else {
                Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
                if (customer == null) {
                    return null;
                }
                return customer.getAttnTo();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }


    private String doGetCustomerTermId(String custId, String orgId, Date eftDate) {
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // eftDate is cut to midnight; a null eftDate throws inside format, and the catch turns
            // that into null.
            String dateString = yyyyMMddSimpleDateFormat.format(eftDate);
            eftDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            
            // Newest term effective on or before the day; with none, the customer record's
            // TERM_ID.
            List<CustomerTerm> customerTerms = EpbApplicationUtility.getEntityBeanResultList(CustomerTerm.class, "SELECT * FROM CUSTOMER_TERM WHERE CUST_ID = ? AND ORG_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{custId, orgId, eftDate}));
            if (customerTerms != null && !customerTerms.isEmpty()) {
                return customerTerms.get(0).getTermId();
            }
            else {
                Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
                if (customer == null) {
                    return null;
                }
                return customer.getTermId();
            }            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }


    /**
     * Picks a customer address of the kind named by addrId: a stored active address unless the
     * CUSTOMER app setting for that kind is A; otherwise, or when none is stored, an address built
     * from the customer record.
     */
    private CustomerAddr doGetCustomerAddresses(String custId, String orgId, String addrId) {
        try {
            // A home variable for the CUSTOMER app at the given org with no location, so
            // getAppSetting reads only org-level values for these two settings.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMER");
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            String defbilladdrSetting = getAppSetting(modifiedApplicationHomeVariable, "DEFBILLADDR");
            String defdeliaddrSetting = getAppSetting(modifiedApplicationHomeVariable, "DEFDELIADDR");
            
            // Setting A skips CUSTOMER_ADDR; any other value, null included, tries it first. With
            // addrId Billing and DEFBILLADDR null the stored Billing rows are queried; with
            // DEFBILLADDR A they are not.
            if (("Billing".equals(addrId) && !"A".equals(defbilladdrSetting)) || ("Delivery".equals(addrId) && !"A".equals(defdeliaddrSetting))) {
                // Only active rows; the lowest SORT_NUM wins, and the most recently created row on
                // a tie.
                List<CustomerAddr> customerAddrs = EpbApplicationUtility.getEntityBeanResultList(CustomerAddr.class, "SELECT * FROM CUSTOMER_ADDR WHERE CUST_ID = ? AND ORG_ID = ? AND ADDR_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM ASC, CREATE_DATE DESC", Arrays.asList(new Object[]{custId, orgId, addrId}));
                if (customerAddrs != null && !customerAddrs.isEmpty()) {
                    return customerAddrs.get(0);
                }
            }

            // fall back to the address held on the customer itself
            Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                // Unknown customer: an empty address instead of null.
                return new CustomerAddr();
            }
            
            // The record's name, address lines, region ids, postal code, phone, fax, attention and
            // e-mail fill a new CustomerAddr that is not stored anywhere.
            CustomerAddr customerAddr = new CustomerAddr();
            customerAddr.setName(customer.getName());
            customerAddr.setAddress1(customer.getAddress1());
            customerAddr.setAddress2(customer.getAddress2());
            customerAddr.setAddress3(customer.getAddress3());
            customerAddr.setAddress4(customer.getAddress4());
            customerAddr.setCityId(customer.getCityId());
            customerAddr.setStateId(customer.getStateId());
            customerAddr.setCountryId(customer.getCountryId());
            customerAddr.setZoneId(customer.getZoneId());
            customerAddr.setPostalcode(customer.getPostalcode());
            customerAddr.setPhone(customer.getPhone());
            customerAddr.setFax(customer.getFax());
            customerAddr.setAttnTo(customer.getAttnTo());
            customerAddr.setEmailAddr(customer.getEmailAddr());

            return customerAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        return new CustomerAddr();
    }


    /**
     * Any contact row ends the search and its first name is returned, even when null; only without
     * a contact is the supplier's ATTN_TO used.
     */
    private String doGetSupplierAttnTo(String suppId, String orgId) {
        try {
            SupplierContact supplierContact = (SupplierContact) EpbApplicationUtility.getSingleEntityBeanResult(SupplierContact.class, "SELECT * FROM SUPPLIER_CONTACT WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplierContact != null) {
                return supplierContact.getFirstName();
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return null;
            } else {
                return supplier.getAttnTo();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    private String doGetSupplierTermId(String suppId, String orgId, Date eftDate) {
        try {
            // drop the time of day from the effective date
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(eftDate);
            eftDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            // Newest term effective on or before the day of eftDate, which has been cut to
            // midnight above.
            List<SupplierTerm> supplierTerms = EpbApplicationUtility.getEntityBeanResultList(SupplierTerm.class, "SELECT * FROM SUPPLIER_TERM WHERE SUPP_ID = ? AND ORG_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{suppId, orgId, eftDate}));
            if (supplierTerms != null && !supplierTerms.isEmpty()) {
                return supplierTerms.get(0).getTermId();
            }
            // No dated term: the supplier record's TERM_ID, or null for an unknown supplier.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return null;
            } else {
                return supplier.getTermId();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    /**
     * Billing address: the stored SUPPLIER_ADDR row with ADDR_ID Billing, else one assembled from
     * the supplier record.
     */
    private SupplierAddr doGetSupplierBillingAddresses(String suppId, String orgId) {
        try {
            SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.getSingleEntityBeanResult(SupplierAddr.class, "SELECT * FROM SUPPLIER_ADDR WHERE SUPP_ID = ? AND ORG_ID = ? AND ADDR_ID = ? ", Arrays.asList(new Object[]{suppId, orgId, "Billing"}));
            if (supplierAddr != null) {
                return supplierAddr;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return new SupplierAddr();
            }
            // Built from the supplier record; attention and e-mail are not copied here, unlike the
            // customer fallback.
            supplierAddr = new SupplierAddr();
            supplierAddr.setName(supplier.getName());
            supplierAddr.setAddress1(supplier.getAddress1());
            supplierAddr.setAddress2(supplier.getAddress2());
            supplierAddr.setAddress3(supplier.getAddress3());
            supplierAddr.setAddress4(supplier.getAddress4());
            supplierAddr.setCityId(supplier.getCityId());
            supplierAddr.setStateId(supplier.getStateId());
            supplierAddr.setCountryId(supplier.getCountryId());
            supplierAddr.setZoneId(supplier.getZoneId());
            supplierAddr.setPostalcode(supplier.getPostalcode());
            supplierAddr.setPhone(supplier.getPhone());
            supplierAddr.setFax(supplier.getFax());
            return supplierAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SupplierAddr();
        }
    }


    /**
     * Copies the location's name, address lines, region ids, postal code, phone and fax; an
     * unknown location gives an empty SupplierAddr.
     */
    private SupplierAddr doGetSupplierDeliveryAddresses(String locId) {
        try {
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{locId}));
            if (epLoc == null) {
                return new SupplierAddr();
            }
            SupplierAddr supplierAddr = new SupplierAddr();
            supplierAddr.setName(epLoc.getName());
            supplierAddr.setAddress1(epLoc.getAddress1());
            supplierAddr.setAddress2(epLoc.getAddress2());
            supplierAddr.setAddress3(epLoc.getAddress3());
            supplierAddr.setAddress4(epLoc.getAddress4());
            supplierAddr.setCityId(epLoc.getCityId());
            supplierAddr.setStateId(epLoc.getStateId());
            supplierAddr.setCountryId(epLoc.getCountryId());
            supplierAddr.setPostalcode(epLoc.getPostalcode());
            supplierAddr.setPhone(epLoc.getPhone());
            supplierAddr.setFax(epLoc.getFax());
            return supplierAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SupplierAddr();
        }
    }


    /**
     * Stored Delivery row first, else the supplier record's own address fields, else an empty
     * SupplierAddr.
     */
    private SupplierAddr doGetSupplierDeliveryAddresses(String suppId, String orgId) {
        try {
            SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.getSingleEntityBeanResult(SupplierAddr.class, "SELECT * FROM SUPPLIER_ADDR WHERE SUPP_ID = ? AND ORG_ID = ? AND ADDR_ID = ? ", Arrays.asList(new Object[]{suppId, orgId, "Delivery"}));
            if (supplierAddr != null) {
                return supplierAddr;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return new SupplierAddr();
            }
            supplierAddr = new SupplierAddr();
            supplierAddr.setName(supplier.getName());
            supplierAddr.setAddress1(supplier.getAddress1());
            supplierAddr.setAddress2(supplier.getAddress2());
            supplierAddr.setAddress3(supplier.getAddress3());
            supplierAddr.setAddress4(supplier.getAddress4());
            supplierAddr.setCityId(supplier.getCityId());
            supplierAddr.setStateId(supplier.getStateId());
            supplierAddr.setCountryId(supplier.getCountryId());
            supplierAddr.setZoneId(supplier.getZoneId());
            supplierAddr.setPostalcode(supplier.getPostalcode());
            supplierAddr.setPhone(supplier.getPhone());
            supplierAddr.setFax(supplier.getFax());
            return supplierAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SupplierAddr();
        }
    }


    /**
     * STORE_ID from EP_LOC, null when the location is unknown or a query fails.
     */
    private String doGetDefaultStoreId(String locId) {
        try {
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{locId}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    /**
     * Default store in order: customer store, STKMAS_WH default for the stock in the home org,
     * STKBRAND_ORG default for the stock's brand, then the home location's store. Each step needs
     * a non-empty value to win; for example a customer with no store, a stock with no warehouse
     * default and a brand with an org default yields the brand's store.
     */
    private String doGetDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Blank custId skips the customer step.
            if (custId != null && !custId.isEmpty()) {
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
                if (customer != null && customer.getStoreId() != null && !customer.getStoreId().isEmpty()) {
                    return customer.getStoreId();
                }
            }
            if (stkId != null && !stkId.isEmpty()) {
                StkmasWh stkmasWh = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, "SELECT * FROM STKMAS_WH WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{stkId, orgId}));
                if (stkmasWh != null && stkmasWh.getDefStoreId() != null && !stkmasWh.getDefStoreId().isEmpty()) {
                    return stkmasWh.getDefStoreId();
                }
                // The stock master may be global (ORG_ID null or empty), owned by the org, or
                // owned by the org's master org.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE  STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, orgId, orgId}));
                if (stkmas != null && stkmas.getBrandId() != null && !stkmas.getBrandId().isEmpty()) {
                    StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE BRAND_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{stkmas.getBrandId(), orgId}));
                    if (stkbrandOrg != null && stkbrandOrg.getDefStoreId() != null && !stkbrandOrg.getDefStoreId().isEmpty()) {
                        return stkbrandOrg.getDefStoreId();
                    }
                }
            }
            // Last resort, also reached directly when both custId and stkId are blank.
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    /**
     * Starts from the given default text and title and replaces only the text with the first
     * non-empty bundle entry whose key ends with .formName.itemName; the title is never taken from
     * the bundle.
     */
    private EpMsg doGetMessage(String language, String appCode, String formName, String itemName, String defaultMsg, String defaultMsgTitle) {
        try {
            EpMsg msg = new EpMsg();
            msg.setMsg(defaultMsg);
            msg.setMsgTitle(defaultMsgTitle);

            // The bundle is loaded for the app code and language; the other two arguments are
            // passed as empty strings.
            ResourceBundle uiProperties = EpbApplicationUtility.getUiProperties(appCode, "", language, "");
            if (uiProperties == null || uiProperties.keySet().isEmpty()) {
                msg.setMsg(defaultMsg);
                return msg;
            }
            // With formName Main and itemName MSG1 the suffix is .Main.MSG1, so any key ending
            // that way matches; the first match in the key set's iteration order wins.
            final String suffix = "." + formName + "." + itemName;
            for (String key : uiProperties.keySet()) {
                if (key == null || !key.endsWith(suffix)) {
                    continue;
                }
                String suffixMessage = uiProperties.getString(key);
                // Empty values are skipped so that another matching key can still supply the text.
                if (suffixMessage == null || suffixMessage.isEmpty()) {
                    continue;
                }
                msg.setMsg(suffixMessage);
                return msg;
            }
            return msg;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On error a fresh message holding the defaults is returned.
            EpMsg msg = new EpMsg();
            msg.setMsg(defaultMsg);
            msg.setMsgTitle(defaultMsgTitle);
            return msg;
        }
    }


    private String doGetMessage(String language, String appCode, String formName, String itemName, String defaultMsg) {
        return doGetMessage(language, appCode, formName, itemName, defaultMsg, null).getMsg();
    }


    /**
     * Value of setId for the home app: the location-level setting first, then the org-level one
     * under the setting org; rows under either the app code or its N variant match. Empty values
     * count as unset, and null means unset at both levels.
     */
    private String doGetAppSetting(ApplicationHomeVariable applicationHomeVariable, String setId) {
        try {
            if (applicationHomeVariable == null || setId == null) {
                return null;
            }
            String appCode = applicationHomeVariable.getHomeAppCode();
            // settings may also be stored under the app code with an "N" suffix ("PRNN" for "PR")
            String appCodeN = "PR".equals(applicationHomeVariable.getHomeAppCode())
                    ? "PRNN"
                    : applicationHomeVariable.getHomeAppCode() + "N";
            // A blank location skips the EP_APP_SETTING_LOC query entirely.
            String locId = applicationHomeVariable.getHomeLocId();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (locId != null && !"".equals(locId)) {
                EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpAppSettingLoc.class, ""
                        + "SELECT * "
                        + "FROM EP_APP_SETTING_LOC "
                        + "WHERE (APP_CODE = ? OR APP_CODE = ?) AND LOC_ID = ? AND UPPER(SET_ID) = ? ", Arrays.asList(new Object[]{appCode, appCodeN, locId, setId.toUpperCase()}));
                // An empty location value does not hide the org-level value.
                if (epAppSettingLoc != null) {
                    String setString = epAppSettingLoc.getSetString();
                    if (setString != null && !setString.isEmpty()) {
                        return setString;
                    }
                }
            }
            // Only SET_ORG_ID is selected, as the settings of one org may be kept under another
            // org.
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, ""
                    + "SELECT SET_ORG_ID "
                    + "FROM EP_ORG "
                    + "WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
            String setOrgId;
            if (epOrg == null) {
                setOrgId = orgId;
            } else {
                // The org itself when SET_ORG_ID is null or empty, otherwise the org named there,
                // the same rule as doGetSetOrgId; org B with SET_ORG_ID A reads A's settings.
                setOrgId = epOrg.getSetOrgId() == null || "".equals(epOrg.getSetOrgId()) ? orgId : epOrg.getSetOrgId();
            }
            EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpAppSettingOrg.class, ""
                    + "SELECT * "
                    + "FROM EP_APP_SETTING_ORG "
                    + "WHERE (APP_CODE = ? OR APP_CODE = ?) AND ORG_ID = ? AND UPPER(SET_ID) = ? ", Arrays.asList(new Object[]{appCode, appCodeN, setOrgId, setId.toUpperCase()}));
            // No org-level row and an empty value both give null.
            if (epAppSettingOrg == null) {
                return null;
            } else {
                String setString = epAppSettingOrg.getSetString();
                if (setString == null || setString.isEmpty()) {
                    return null;
                }
                return setString;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    /**
     * eftDate is bound with its time, unlike the term lookups, so a row effective later on the
     * same day is not yet in force.
     */
    private CustomerMgr doGetDefaultCustomerMgr(String orgId, String custId, Date eftDate) {
        try {
            List<CustomerMgr> customerMgrs = EpbApplicationUtility.getEntityBeanResultList(CustomerMgr.class, ""
                    + "SELECT * "
                    + "FROM CUSTOMER_MGR "
                    + "WHERE ORG_ID = ? AND CUST_ID = ? AND EFT_DATE <= ? "
                    + "ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{orgId, custId, eftDate}), 1);
            // No manager effective yet gives null.
            if (customerMgrs == null || customerMgrs.isEmpty()) {
                return null;
            }
            return customerMgrs.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    /**
     * Same rule as the customer manager lookup, over SUPPLIER_MGR.
     */
    private SupplierMgr doGetDefaultSupplierMgr(String orgId, String suppId, Date eftDate) {
        try {
            List<SupplierMgr> supplierMgrs = EpbApplicationUtility.getEntityBeanResultList(SupplierMgr.class, ""
                    + "SELECT * "
                    + "FROM SUPPLIER_MGR "
                    + "WHERE ORG_ID = ? AND SUPP_ID = ? AND EFT_DATE <= ? "
                    + "ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{orgId, suppId, eftDate}), 1);
            if (supplierMgrs == null || supplierMgrs.isEmpty()) {
                return null;
            }
            return supplierMgrs.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }


    /**
     * Default tax: the org's IN_TAX_ID or OUT_TAX_ID, then the EP_TAX row with that id and the
     * matching type 'I' or 'O'.
     */
    private EpTax doGetDefaultTax(String orgId, boolean in) {
        try {
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg == null) {
                return null;
            }
            String taxId = in ? epOrg.getInTaxId() : epOrg.getOutTaxId();
            // An org without a default tax id gives null without querying EP_TAX.
            if (taxId == null || taxId.length() == 0) {
                return null;
            }
            // A tax id whose TAX_TYPE differs from the side asked for gives null.
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ? AND TAX_TYPE = ? ", Arrays.asList(new Object[]{orgId, taxId, new Character(in ? 'I' : 'O')}));
            return epTax;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    
    /**
     * Prices one row: quantity times net price, then the head discount (a percentage, or a lump
     * sum turned into one), then tax inclusive or exclusive, each result rounded and written back
     * into the row map. Rows with LINE_TYPE T or with no LINE_TYPE are left untouched.
     */
    private void doGetLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping, BigDecimal lumpsumDisc, BigDecimal headDiscNum, BigDecimal headTaxRate, String taxFlg) {
        try {
            // LINETOTALROUND and LINETAXROUND give the decimal places for amounts and tax; both
            // must be numeric, otherwise the BigDecimal constructor throws, the catch reports it,
            // and the row keeps its old amounts.
            String lineTotalRoundStr = getSetting("LINETOTALROUND");
            String lineTaxRoundStr = getSetting("LINETAXROUND");
            // PriceFormat B, the default when unset, prices by STK_QTY; any other value prices by
            // UOM_QTY.
            String priceFormatSetting = getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting == null ? "B" : priceFormatSetting;
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
            int lineTaxRound = new BigDecimal(lineTaxRoundStr).intValue();
            int lineCount = 0;
            BigDecimal grantTotal = ZERO;
            BigDecimal lineTotal = ZERO;
            BigDecimal lineTax = ZERO;
            BigDecimal lineTotalAftDisc = ZERO;
            BigDecimal lineTotalNet = ZERO;
            // DiscFormat B means the discount figure is the percentage payable; any other value
            // means the percentage taken off.
            String discType = getSetting("DiscFormat");
            BigDecimal totalStkQty = ZERO;
            BigDecimal headDisc;
            // compareTo treats 0 and 0.00 alike; lumpsumDisc must not be null, as compareTo would
            // throw. Without a lump sum the head discount is used as given.
            if (ZERO.compareTo(lumpsumDisc) == 0) {
                headDisc = headDiscNum;
            } else {
                // convert the lump sum discount into a percentage of the grand total
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingForLoop = epbTableModel.getColumnToValueMapping(i);
                    // Every non-text row of the whole table adds quantity times net price to the
                    // total the lump sum is measured against.
                    String lineType = columnToValueMappingForLoop.get("LINE_TYPE") == null ? "T" : columnToValueMappingForLoop.get("LINE_TYPE").toString();
                    if ("T".equals(lineType)) {
                        //do nothing
                    } else {
                        // Only BigDecimal cells count; any other type, or null, counts as zero.
                        BigDecimal uomQty = columnToValueMappingForLoop.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMappingForLoop.get("B".equals(priceFormatSetting) ? "STK_QTY" : "UOM_QTY").toString())) : ZERO;
                        BigDecimal netPrice = columnToValueMappingForLoop.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMappingForLoop.get("NET_PRICE").toString())) : ZERO;
                        BigDecimal grant = uomQty.multiply(netPrice);
                        grantTotal = grantTotal.add(grant);
                        lineCount++;
                    }
                }
                // No priced rows or a zero total: the method returns before touching the row, as
                // the percentage would divide by zero.
                if (lineCount == 0 || grantTotal.compareTo(ZERO) == 0) {
                    return;
                }
                // Lump sum as a percentage of the total, cut to nine decimals: 50 off a total of
                // 1000 gives 5.000000000.
                headDisc = lumpsumDisc.multiply(new BigDecimal(100)).divide(grantTotal, 9, BigDecimal.ROUND_DOWN);
                // Under DiscFormat B the figure becomes the percentage payable, so the same 50 off
                // 1000 becomes 95.
                if ("B".equals(discType)) {
                    headDisc = new BigDecimal(100).subtract(headDisc);
                }
            }
            // From here on only the row passed in is priced and written.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "T" : columnToValueMapping.get("LINE_TYPE").toString();
            if ("T".equals(lineType)) {
                //do nothing
            } else {
                String taxId = columnToValueMapping.get("TAX_ID") == null ? "" : (String) columnToValueMapping.get("TAX_ID");
                BigDecimal lineTaxRate = columnToValueMapping.get("TAX_RATE") == null ? ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(columnToValueMapping.get("TAX_RATE").toString()));
                BigDecimal taxRate;
                // The line's own rate applies only when the line has a TAX_ID and a non-zero
                // TAX_RATE; otherwise the head tax rate is used.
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
                // Format B multiplies by the payable share: quantity 2 at 50 with headDisc 95
                // gives 100 times 0.95, so 95 after discount.
                if ("B".equals(discType)) {
                    lineTotalAftDisc = uomQty.multiply(netPrice).multiply(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN));
                    // Tax-inclusive: the tax is taken out of the discounted amount as
                    // rate/(100+rate). At 10 percent, 95 times 0.090909090 is about 8.636, leaving
                    // about 86.364; with two-place rounding, tax 8.64 and net 86.36.
                    if ("Y".equals(taxFlg)) {
                        lineTax = uomQty.multiply(netPrice).multiply(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN).multiply(taxRate.divide(new BigDecimal(100).add(taxRate), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc.subtract(lineTax);
                    } else {
                        // Tax-exclusive: the tax is rate/100 on top of the discounted amount,
                        // which is also the net; 95 at 10 percent gives tax 9.5 and net 95.
                        lineTax = uomQty.multiply(netPrice).multiply(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN).multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc;
                    }
                } else {
                    // Other formats multiply by one minus the discount share: quantity 2 at 50
                    // with headDisc 5 gives 100 times 0.95, so 95.
                    lineTotalAftDisc = uomQty.multiply(netPrice).multiply(ONE.subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                    if ("Y".equals(taxFlg)) {
                        lineTax = uomQty.multiply(netPrice).multiply((ONE.subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))).multiply(taxRate.divide(new BigDecimal(100).add(taxRate), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc.subtract(lineTax);
                    } else {
                        lineTax = uomQty.multiply(netPrice).multiply((ONE.subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))).multiply(taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                        lineTotalNet = lineTotalAftDisc;
                    }
                }
                // Each amount is rounded half-up to its setting's scale, then formatted with the
                // shared line-total or tax format and parsed back, so the stored number matches
                // what that format shows.
                columnToValueMapping.put("LINE_TOTAL", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)))));
                columnToValueMapping.put("LINE_TOTAL_AFTDISC", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalFormat().format(lineTotalAftDisc.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)))));
                columnToValueMapping.put("LINE_TAX", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalTaxFormat().format(lineTax.setScale(lineTaxRound, BigDecimal.ROUND_HALF_UP)))));
                columnToValueMapping.put("LINE_TOTAL_NET", new BigDecimal(BusinessUtility.getSmoothedFormattedString(EpbSharedObjects.getLineTotalFormat().format(lineTotalNet.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)))));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Collects size new record keys from the web service; null on any failure, an empty list when
     * size is zero or negative.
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
                // Example: size 600 makes three calls, for 250, 250 and 100 keys.
                if (maxSize > 250) {
                    countPerTime = 250;
                    maxSize -= 250;
                } else {
                    countPerTime = maxSize;
                    maxSize = 0;
                }
                // The count goes to the service as text, together with the home charset.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), new BigDecimal(countPerTime).toString());
                // A null response aborts the whole request; keys from earlier batches are
                // discarded.
                if (returnValueManager == null) {
                    if (isShowErrMsg) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    }
                    return null;
                }
                // Any message id other than OK is a failure; the formatted response is shown when
                // messages are on.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    if (isShowErrMsg) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    }
                    return null;
                }
                List<String> recKeys = returnValueManager == null ? null : returnValueManager.getManyRecKey();
                // Keys are appended in call order, so the list follows the order the service
                // returned them.
                manyRecKeyS.addAll(recKeys);
            }
            return manyRecKeyS;
        } catch (Throwable throwable) {
            // Silent mode suppresses logging too, not only the dialog.
            if (isShowErrMsg) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return null;
        }
    }

    
    /**
     * Row filter that limits document lists to the user's own and subordinates' records. No
     * restriction (empty string) for administrators, when the app's USERCONT setting is not Y, or
     * when the user holds the privilege checked below; otherwise a condition on USER_ID and EMP_ID
     * for the caller to append.
     */
    private String doGetUserAccessControlClause(ApplicationHomeVariable applicationHomeVariable) {
        try {
            String userId = applicationHomeVariable.getHomeUserId();
            boolean isAdmin = isAdmin(userId);
            System.out.println("isAdmin: " + isAdmin);
            if (isAdmin) {
                return "";
            }
            //gets the USERCONT and the USERCONTEMPDEPT settings
            String usercontSetting;
            String usercontempdeptSetting;
            usercontSetting = getAppSetting(applicationHomeVariable, "USERCONT");
            usercontempdeptSetting = getAppSetting(applicationHomeVariable, "USERCONTEMPDEPT");
            // USERCONTEMPDEPT defaults to A, the department tree; B selects the employee-group
            // tree.
            usercontempdeptSetting = (usercontempdeptSetting == null || usercontempdeptSetting.length() == 0) ? "A" : usercontempdeptSetting;
            
            System.out.println("usercontSetting: " + usercontSetting);

            if (!"Y".equals(usercontSetting)) {
                return "";
            }
            //checks for allow view others privilege
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String viewOtherPriId;
            // The apps CRMOPP, CRMOPPN, CRMLEAD and CRMLEADMSG check VIEWALL; every other app
            // checks VIEWOTHER.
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
            
            // The privilege is checked for the user at the home location and app.
            boolean privilegeCheckPassed = BusinessUtility.checkPrivilege(userId, locId, appCode, viewOtherPriId);
            if (privilegeCheckPassed) {
                return "";
            }
            //gets the orgId and empId of the current user
            String orgId = applicationHomeVariable.getHomeOrgId() == null ? "" : applicationHomeVariable.getHomeOrgId().replace("'", "''").replace("\\", "\\\\");
            String empId = applicationHomeVariable.getHomeEmpId() == null ? "" : applicationHomeVariable.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");
            // Without an employee id on the home variable, the EP_EMP row for the user in the org
            // supplies it; with none it stays empty.
            if (empId == null || empId.length() == 0) {
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{userId, orgId}));
                empId = epEmp == null ? "" : epEmp.getEmpId();
            }
            // Single quotes in the user id are doubled for the USER_ID literal.
            String escapedUserId = userId == null ? null : userId.replace("'", "''");
            String userAccessControlClause;
            // Mode B: records of the user, of the user's employee, and of every employee in the
            // employee's group or any group below it, walked down through REF_EMP_GROUP_ID with
            // START WITH and CONNECT BY PRIOR. Otherwise the walk runs over EP_DEPT, starting at
            // departments whose EMP_ID is the user's employee and descending through REF_DEPT_ID.
            // Both forms begin with a space, end with a space and carry no AND.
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
            // Errors yield no restriction, after being logged and shown.
            return "";
        }
    }

    
    private String doSpecifyCodeConvertToAppCode(String specifyCode) {
        if (specifyCode == null) {
            return specifyCode;
        }
        
        // DISTFORMULA2 shares the DISTFORMULA app code.
        if ("DISTFORMULA2".equals(specifyCode)){
            return "DISTFORMULA";
        }else if ("DISTFORMULA".equals(specifyCode)){
            return "DISTFORMULA";
        }else {
            return specifyCode;
        }
    }

    
    /**
     * Setting org: EP_ORG.SET_ORG_ID when non-empty, otherwise the org itself; also the org itself
     * for an unknown org or after an error, which is logged and printed but not shown.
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
     * A home variable carrying only the org id, so the location tier binds a null location; no
     * customer or currency is passed and the ratio is ONE. Any error gives ZERO.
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
     * Same setup as the list price, returning the net price of the chosen tier.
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
     * Same setup with the retail flag, returning the retail list price of the chosen tier.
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
     * Same setup with the retail flag, returning the retail net price of the chosen tier.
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

    
    /**
     * Walks the price tiers in a fixed order and returns the first that yields a row: PLU org
     * price, SKU org price, SKU master, dated stock price, location price (retail only), then the
     * stock master itself. Each tier is switched on by a Y setting, the retail variants by their
     * own settings. With no tier matching, or after an error, a bean with zero prices and the
     * default discount comes back.
     */
    private SellingPriceBean doGetStkSellingPrice(ApplicationHomeVariable applicationHomeVariable, String custId,String currId, String skuId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomRatio, Date docDate, boolean isRetail){
        try{
            // A copy of the home variable with app code ORG, so the tier switches are read as ORG
            // settings for the same org and location.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("ORG");
            SellingPriceBean sellingPriceBean = new SellingPriceBean();
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The caller's app code is kept to recognise BARCODEPRN.
            String oriAppCode = applicationHomeVariable.getHomeAppCode();

            String plumasorgprice = null;
            String cPlumaslocSetting = null;
            String cPlumasOrgSetting = null;
            String ePlumasSetting = null;
            String dStkmasOrgSetting = null;
            String fStkmasPriceSetting = null;
            
            String retail2PlumasorgpriceSetting = null;
            String retailPlumasOrgSetting = null;
            String retailPlumasSetting = null;
            String retailStkmasOrgSetting = null;
            String retailStkmaslocSetting = null;
            String retailStkmasPriceSetting = null;
                                    
            // BARCODEPRN reads most tier switches from its own app settings through
            // BusinessUtility and uses one switch for the regular and retail variants of each
            // tier; only the two PLU org price switches come from ORG.
            if("BARCODEPRN".equals(oriAppCode)){

                plumasorgprice = getAppSetting(modifiedApplicationHomeVariable, "PLUMASORGPRICE");
                cPlumaslocSetting = "N";
                cPlumasOrgSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "CPLUMASORG");
                ePlumasSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "EPLUMAS");
                dStkmasOrgSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "DSTKMASORG");
                fStkmasPriceSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "FSTKMASPRICE");

                retail2PlumasorgpriceSetting = getAppSetting(modifiedApplicationHomeVariable, "2PLUMASORGPRICE");
                retailPlumasOrgSetting = cPlumasOrgSetting;
                retailPlumasSetting = ePlumasSetting;
                retailStkmasOrgSetting = dStkmasOrgSetting;
                retailStkmaslocSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "FSTKMASLOC");
                retailStkmasPriceSetting = fStkmasPriceSetting;
            }else{
                // Every other app reads all switches from ORG.
                plumasorgprice = getAppSetting(modifiedApplicationHomeVariable, "PLUMASORGPRICE");
                cPlumaslocSetting = getAppSetting(modifiedApplicationHomeVariable, "CPLUMASLOC");
                cPlumasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "CPLUMASORG");
                ePlumasSetting = getAppSetting(modifiedApplicationHomeVariable, "EPLUMAS");
                dStkmasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "DSTKMASORG");
                fStkmasPriceSetting = getAppSetting(modifiedApplicationHomeVariable, "FSTKMASPRICE");

                retail2PlumasorgpriceSetting = getAppSetting(modifiedApplicationHomeVariable, "2PLUMASORGPRICE");
                retailPlumasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "3PLUMASORG");
                retailPlumasSetting = getAppSetting(modifiedApplicationHomeVariable, "4PLUMAS");
                retailStkmasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "BSTKMASORG");
                retailStkmaslocSetting = getAppSetting(modifiedApplicationHomeVariable, "CSTKMASLOC");
                retailStkmasPriceSetting = getAppSetting(modifiedApplicationHomeVariable, "CSTKMASPRICE");
            }

            // bound values for the stock attribute filters, in the order they appear in the queries
            List<Object> stkattrParams = new ArrayList<Object>();
            // An attribute counts only when it is non-blank and not *; the queries below use the
            // same test to decide whether to add a ? for it, so this list lines up with their
            // placeholders. Example: RED, *, L, blank and null bind [RED, L].
            for(String stkattr : new String[]{stkattr1, stkattr2, stkattr3, stkattr4, stkattr5}){
                if(stkattr != null && !"".equals(stkattr.trim()) && !"*".equals(stkattr)){
                    stkattrParams.add(stkattr);
                }
            }
            
                // A. PLU org price
                if((!isRetail && "Y".equals(plumasorgprice)) || (isRetail && "Y".equals(retail2PlumasorgpriceSetting))){
                    // Bind order: stock id, the counted attributes, org id, matching the query
                    // text.
                    List<Object> plumasParams = new ArrayList<Object>();
                    plumasParams.add(stkId);
                    plumasParams.addAll(stkattrParams);
                    plumasParams.add(orgId);
                    // PLU ids for the stock whose attributes equal a given attribute or are blank
                    // or *; an attribute not given demands a blank or * value. Global PLUs (no
                    // org) and the org's own both qualify.
                    List<Object> plumasIds = LocalPersistence.getResultList(Plumas.class, 
                            "SELECT A.PLU_ID FROM PLUMAS A WHERE (A.STK_ID = ? " +
                            ((stkattr1 != null && !"".equals(stkattr1.trim()) && !"*".equals(stkattr1)) ?  ("AND (A.STKATTR1 = ? OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") +
                            ((stkattr2 != null && !"".equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? ("AND (A.STKATTR2 = ? OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") +    
                            ((stkattr3 != null && !"".equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? ("AND (A.STKATTR3 = ? OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +       
                            ((stkattr4 != null && !"".equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? ("AND (A.STKATTR4 = ? OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +         
                            ((stkattr5 != null && !"".equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? ("AND (A.STKATTR5 = ? OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") +                          
                            "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))"
                            , plumasParams.toArray());
                    // The IN list holds one ? per PLU found; with none, only skuId itself is
                    // searched as a PLU id.
                    StringBuilder sb = new StringBuilder();
                    List<Object> plumasOrgPriceParams = new ArrayList<Object>();
                    plumasOrgPriceParams.add(skuId);
                    if(!plumasIds.isEmpty()){
                        sb.append(" OR PLU_ID IN (");
                        int index = 0;
                        for(Object o : plumasIds){
                            if(index > 0){
                                sb.append(",");
                            }
                            sb.append("?");
                            plumasOrgPriceParams.add(((Plumas) o).getPluId());
                            index ++;
                        }
                        sb.append(")");
                    }
                    // Org and date are appended after the PLU ids to follow the clause order.
                    plumasOrgPriceParams.add(orgId);
                    plumasOrgPriceParams.add(docDate);
                    // Prices for the org or global, effective by the document date or undated,
                    // newest first.
                    List<PlumasOrgPrice> plumasOrgPrices = EpbApplicationUtility.getEntityBeanResultList(PlumasOrgPrice.class,
                            "SELECT * FROM PLUMAS_ORG_PRICE WHERE (PLU_ID = ? " + sb.toString() +") AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?) " +
                                "ORDER BY EFFECTIVE_DATE DESC"
                            ,plumasOrgPriceParams);
                    
                    if(plumasOrgPrices != null && !plumasOrgPrices.isEmpty()){
                        PlumasOrgPrice plumasOrgPrice = new PlumasOrgPrice();
                        boolean isFindPluId = false;
                        // The labelled block lets an exact match on skuId stop the search;
                        // otherwise the first, newest row is used.
                        findPlumasPluId:
                        if(skuId != null && !"".equals(skuId)){
                            for(PlumasOrgPrice plumasOrgPriceLoop : plumasOrgPrices){
                                if(plumasOrgPriceLoop.getPluId().equals(skuId)){
                                    plumasOrgPrice = plumasOrgPriceLoop;
                                    isFindPluId = true;
                                    break findPlumasPluId;
                                }
                            }
                        }
                        if(!isFindPluId){
                            plumasOrgPrice = plumasOrgPrices.get(0);
                        }
                        // Retail calls read the RETAIL_* columns, regular calls the plain ones.
                        sellingPriceBean.setListPrice(isRetail ? plumasOrgPrice.getRetailListPrice() : plumasOrgPrice.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? plumasOrgPrice.getRetailNetPrice() : plumasOrgPrice.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? plumasOrgPrice.getRetailDiscNum() : plumasOrgPrice.getDiscNum());
                        String discChr = isRetail ? plumasOrgPrice.getRetailDiscChr() : plumasOrgPrice.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        // Text not ending in % is replaced by the numeric discount plus %; with
                        // discount 10, the text 10 becomes 10%.
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? plumasOrgPrice.getRetailMinPrice() : plumasOrgPrice.getMinPrice());
                        // The tier's table name is recorded as both the price book app code and
                        // the price book code.
                        sellingPriceBean.setPriceBookAppCode("PLUMAS_ORG_PRICE");
                        sellingPriceBean.setPbCode("PLUMAS_ORG_PRICE");
                        sellingPriceBean.setEffectiveDate(plumasOrgPrice.getEffectiveDate());
                        
                        // Null prices become zero and a null discount the system default.
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // B. SKU org price
                if((!isRetail && "Y".equals(cPlumasOrgSetting)) || (isRetail && "Y".equals(retailPlumasOrgSetting))){
                    List<Object> skumasParams = new ArrayList<Object>();
                    skumasParams.add(stkId);
                    skumasParams.addAll(stkattrParams);
                    skumasParams.add(orgId);
                    List<Object> skuIds = LocalPersistence.getResultList(Skumas.class, 
                            "SELECT A.SKU_ID FROM SKUMAS A WHERE (A.STK_ID = ? " +
                            ((stkattr1 != null && !"".equals(stkattr1.trim()) && !"*".equals(stkattr1)) ?  ("AND (A.STKATTR1 = ? OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") +
                            ((stkattr2 != null && !"".equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? ("AND (A.STKATTR2 = ? OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") +    
                            ((stkattr3 != null && !"".equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? ("AND (A.STKATTR3 = ? OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +       
                            ((stkattr4 != null && !"".equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? ("AND (A.STKATTR4 = ? OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +         
                            ((stkattr5 != null && !"".equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? ("AND (A.STKATTR5 = ? OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") +                          
                            "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))"
                            , skumasParams.toArray());
                    StringBuilder sb = new StringBuilder();
                    List<Object> skumasOrgPriceParams = new ArrayList<Object>();
                    // skuId first, then one ? per SKU found, then org and date.
                    skumasOrgPriceParams.add(skuId);
                    if(!skuIds.isEmpty()){
                        sb.append(" OR SKU_ID IN (");
                        int index = 0;
                        for(Object o : skuIds){
                            if(index > 0){
                                sb.append(",");
                            }
                            sb.append("?");
                            skumasOrgPriceParams.add(((Skumas) o).getSkuId());
                            index ++;
                        }
                        sb.append(")");
                    }
                    skumasOrgPriceParams.add(orgId);
                    skumasOrgPriceParams.add(docDate);
                    List<SkumasOrgPrice> skumasOrgPrices = EpbApplicationUtility.getEntityBeanResultList(SkumasOrgPrice.class,
                            "SELECT * FROM SKUMAS_ORG_PRICE WHERE (SKU_ID = ? " + sb.toString() +") AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?) " +
                                "ORDER BY EFFECTIVE_DATE DESC"
                            ,skumasOrgPriceParams);
                    
                    // An exact skuId match wins, else the newest price row.
                    if(skumasOrgPrices != null && !skumasOrgPrices.isEmpty()){
                        SkumasOrgPrice skumasOrgPrice = new SkumasOrgPrice();
                        boolean isFindPluId = false;
                        findSkumasSkuId:
                        if(skuId != null && !"".equals(skuId)){
                            for(SkumasOrgPrice plumasOrgPriceLoop : skumasOrgPrices){
                                if(plumasOrgPriceLoop.getSkuId().equals(skuId)){
                                    skumasOrgPrice = plumasOrgPriceLoop;
                                    isFindPluId = true;
                                    break findSkumasSkuId;
                                }
                            }
                        }
                        if(!isFindPluId){
                            skumasOrgPrice = skumasOrgPrices.get(0);
                        }
                        sellingPriceBean.setListPrice(isRetail ? skumasOrgPrice.getRetailListPrice() : skumasOrgPrice.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? skumasOrgPrice.getRetailNetPrice() : skumasOrgPrice.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? skumasOrgPrice.getRetailDiscNum() : skumasOrgPrice.getDiscNum());
                        String discChr = isRetail ? skumasOrgPrice.getRetailDiscChr() : skumasOrgPrice.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? skumasOrgPrice.getRetailMinPrice() : skumasOrgPrice.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("SKUMAS_ORG_PRICE");
                        sellingPriceBean.setPbCode("SKUMAS_ORG_PRICE");
                        sellingPriceBean.setEffectiveDate(skumasOrgPrice.getEffectiveDate());
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // C. Skumas
                if((!isRetail && "Y".equals(ePlumasSetting)) || (isRetail && "Y".equals(retailPlumasSetting))){
                    // SKU rows either by skuId or by stock and attributes, global or for the org,
                    // and only with a non-zero net price in the column the call reads.
                    String sql = "SELECT * FROM SKUMAS WHERE (SKU_ID = ? OR (STK_ID = ? " +
                            ((stkattr1 != null && !"".equals(stkattr1.trim()) && !"*".equals(stkattr1)) ?  ("AND (STKATTR1 = ? OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ") : "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ") +
                            ((stkattr2 != null && !"".equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? ("AND (STKATTR2 = ? OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") : "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") +    
                            ((stkattr3 != null && !"".equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? ("AND (STKATTR3 = ? OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") : "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") +       
                            ((stkattr4 != null && !"".equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? ("AND (STKATTR4 = ? OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") : "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") +         
                            ((stkattr5 != null && !"".equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? ("AND (STKATTR5 = ? OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") : "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") +                          
                            ")) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                            (isRetail ? "AND RETAIL_NET_PRICE != 0 " : "AND NET_PRICE != 0 ");
                    // Binds skuId, stkId, the counted attributes and org, in that order.
                    List<Object> skumasPriceParams = new ArrayList<Object>();
                    skumasPriceParams.add(skuId);
                    skumasPriceParams.add(stkId);
                    skumasPriceParams.addAll(stkattrParams);
                    skumasPriceParams.add(orgId);
                    List<Skumas> skumases = EpbApplicationUtility.getEntityBeanResultList(Skumas.class, sql, skumasPriceParams);
                    
                    if(skumases != null && !skumases.isEmpty()){
                        Skumas skumas = new Skumas();
                        boolean isFindPluId = false;
                        findSkumasLoop:
                        if(skuId != null && !"".equals(skuId)){
                            for(Skumas plumasLoop : skumases){
                                if(plumasLoop.getSkuId().equals(skuId)){
                                    skumas = plumasLoop;
                                    isFindPluId = true;
                                    break findSkumasLoop;
                                }
                            }
                        }
                        if(!isFindPluId){
                            skumas = skumases.get(0);
                        }
                        sellingPriceBean.setListPrice(isRetail ? skumas.getRetailListPrice() : skumas.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? skumas.getRetailNetPrice() : skumas.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? skumas.getRetailDiscNum() : skumas.getDiscNum());
                        String discChr = isRetail ? skumas.getRetailDiscChr() : skumas.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? skumas.getRetailMinPrice() : skumas.getMinPrice());
                        // This tier sets no effective date on the bean.
                        sellingPriceBean.setPriceBookAppCode("SKUMAS");
                        sellingPriceBean.setPbCode("SKUMAS");
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // D. Stkmas price
                if((!isRetail && "Y".equals(dStkmasOrgSetting)) || (isRetail && "Y".equals(retailStkmasOrgSetting))){
                    // Stock price for the org effective by the document date, newest first; no
                    // attribute or SKU filter here.
                    String sql = "SELECT * FROM STKMAS_PRICE WHERE ORG_ID = ? AND STK_ID = ? AND ? >= EFT_DATE ORDER BY EFT_DATE DESC ";
                    List<StkmasPrice> stkmasPrices = EpbApplicationUtility.getEntityBeanResultList(StkmasPrice.class, sql, Arrays.asList(new Object[]{orgId, stkId, docDate}));
                    
                    if(stkmasPrices != null && stkmasPrices.size() >= 1){
                        StkmasPrice stkmasPrice = stkmasPrices.get(0);
                        sellingPriceBean.setListPrice(isRetail ? stkmasPrice.getRetailListPrice() : stkmasPrice.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? stkmasPrice.getRetailNetPrice() : stkmasPrice.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? stkmasPrice.getRetailDiscNum() : stkmasPrice.getDiscNum());
                        String discChr = isRetail ? stkmasPrice.getRetailDiscChr() : stkmasPrice.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? stkmasPrice.getRetailMinPrice() : stkmasPrice.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("STKPRICE");
                        sellingPriceBean.setPbCode("STKPRICE");
                        sellingPriceBean.setEffectiveDate(stkmasPrice.getEftDate());
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // Stkmas loc: highest retail net price at the home location
                if(isRetail && "Y".equals(retailStkmaslocSetting)){
                    // The highest retail net price among the home location's rows for the stock is
                    // taken.
                    String sql = "SELECT * FROM STKMAS_LOC WHERE LOC_ID = ? AND STK_ID = ? ORDER BY RETAIL_NET_PRICE DESC ";
                    List<StkmasLoc> stkmasLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class, sql, Arrays.asList(new Object[]{locId, stkId}));
                    
                    if(stkmasLocs != null && stkmasLocs.size() >= 1){
                        StkmasLoc stkmasPrice = stkmasLocs.get(0);
                        BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                        // List and net price are both the retail net price; the discount is the
                        // system default, with the default number plus % as its text.
                        sellingPriceBean.setListPrice(stkmasPrice.getRetailNetPrice());
                        sellingPriceBean.setNetPrice(stkmasPrice.getRetailNetPrice());
                        sellingPriceBean.setDiscNum(defDiscNum);
                        sellingPriceBean.setDiscChr(defDiscNum + "%");
                        sellingPriceBean.setMinPrice(stkmasPrice.getRetailMinPrice());
                        sellingPriceBean.setPriceBookAppCode("STKMAS_LOC");
                        sellingPriceBean.setPbCode("STKMAS_LOC");
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                // Stkmas: the stock master's own prices
                if((!isRetail && "Y".equals(fStkmasPriceSetting)) || (isRetail && "Y".equals(retailStkmasPriceSetting))){
                    String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                    // The stock master visible to the home org: global, the org's own, or its
                    // master org's.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                    
                    if(stkmas != null){
                        sellingPriceBean.setListPrice(isRetail ? stkmas.getRetailListPrice() : stkmas.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? stkmas.getRetailNetPrice() : stkmas.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? stkmas.getRetailDiscNum() : stkmas.getDiscNum());
                        String discChr = isRetail ? stkmas.getRetailDiscChr() : stkmas.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? stkmas.getRetailMinPrice() : stkmas.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("STKMAS");
                        sellingPriceBean.setPbCode("STKMAS");
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
            // No tier produced a row: the empty bean gets zero prices and the default discount
            // number and text.
            sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
            sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
            sellingPriceBean.setDiscChr(sellingPriceBean.getDiscChr() == null ? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
            sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
            sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
            return sellingPriceBean;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            System.out.println("----" + t);
        }
        // After an error, which is logged and printed but not shown, the same default bean is
        // built afresh.
        SellingPriceBean sellingPriceBean = new SellingPriceBean();
        sellingPriceBean.setListPrice(ZERO);
        sellingPriceBean.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sellingPriceBean.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sellingPriceBean.setNetPrice(ZERO);
        sellingPriceBean.setMinPrice(ZERO);
        return sellingPriceBean;
    }


    /**
     * Rounds to the currency's own decimal places for the org.
     */
    private BigDecimal doGetCurrencyRound(String orgId, String currId, BigDecimal valueToRound) {
        try {
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{currId, orgId}));
            // Unknown currency: the value is returned unrounded.
            if (epCurr == null) {
                return valueToRound;
            }
            // Example: ROUND_POINT 2 turns 12.345 into 12.35 half-up; a null ROUND_POINT also
            // means two places.
            int roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println("----" + throwable);
            // An error returns ZERO, not the input.
            return ZERO;
        }
    }


    /**
     * Round trip through the registered discNum format: formatted to text and parsed back through
     * a double, so the result has that format's decimals.
     */
    private BigDecimal doGetFormattedDiscNum(BigDecimal discNum) {
        try {
            NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
            String formattedDiscNumString = discNumNumberFormat.format(discNum);
            BigDecimal formattedDiscNum = BigDecimal.valueOf(discNumNumberFormat.parse(formattedDiscNumString).doubleValue());
            return formattedDiscNum;
        } catch (Throwable throwable) {
            // Any failure returns the input unchanged.
            return discNum;
        }
    }


    /**
     * Reads the groups userId belongs to from EP_USER_GROUP_DTL and tests each for a direct match
     * before recursing into it, depth first.
     */
    private boolean doCheckUserInGroup(String userId, String userGroupId) {
        try {
            // Blank or null ids are never members.
            if (userId == null || userGroupId == null || userId.equals("") || userGroupId.equals("")) {
                return false;
            } else if (userId.equals(userGroupId)) {
                return true;
            }
            List<EpUserGroupDtl> epUserGroupDtls = EpbApplicationUtility.getEntityBeanResultList(
                    EpUserGroupDtl.class,
                    "SELECT * FROM EP_USER_GROUP_DTL WHERE USER_ID = ? ",
                    Arrays.asList(new Object[]{userId}));
            if (epUserGroupDtls == null || epUserGroupDtls.isEmpty()) {
                return false;
            }
            // Example: user U in group G1, and G1 in G2. Asking for G2, U's only group G1 differs,
            // so the call recurses with G1, whose row names G2 and returns true.
            for (EpUserGroupDtl epUserGroupDtl : epUserGroupDtls) {
                if (userGroupId.equals(epUserGroupDtl.getUserGroupId())) {
                    return true;
                } else {
                    // a group may itself be a member of other groups
                    if (doCheckUserInGroup(epUserGroupDtl.getUserGroupId(), userGroupId)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }


    /**
     * Stock filter for document-line queries: brand and category limits by user, category 8 and
     * stock limits by location. Each enabled limit adds an AND condition on asTableName's columns,
     * and the whole is wrapped so only lines of type S or N are filtered and others always pass.
     * No enabled limit gives an empty string.
     */
    private String doGetUserControlCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName) {
        String userCatContClause = "";
        // Home location, or the shared session location when it is blank.
        String locId = (applicationHomeVariable.getHomeLocId() != null && applicationHomeVariable.getHomeLocId().length() != 0) ? applicationHomeVariable.getHomeLocId() : EpbSharedObjects.getLocId();
        // The user comes from the shared session, not from the home variable.
        String userId = EpbSharedObjects.getUserId();
        // quote-escaped values for use inside SQL string literals
        String sqlUserId = userId == null ? null : userId.replace("'", "''");
        String sqlLocId = locId == null ? null : locId.replace("'", "''");
        boolean isAdmin = isAdmin(userId);
        // The stock master and charge apps skip the STKMAS_LOC condition.
        boolean boolStkmas = "STKMAS".equals(applicationHomeVariable.getHomeAppCode()) || "NONSTKMAS".equals(applicationHomeVariable.getHomeAppCode()) || "SALESCHARGE".equals(applicationHomeVariable.getHomeAppCode())
                || "PURCHARGE".equals(applicationHomeVariable.getHomeAppCode());
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        // Administrators skip every user limit; each limit switch is read from its own master's
        // app, STKBRAND and STKCAT1 to STKCAT8.
        if (!isAdmin) {
            modifiedApplicationHomeVariable.setHomeAppCode("STKBRAND");
            String userbrandcontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERBRANDCONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT1");
            String usercat1contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT1CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT2");
            String usercat2contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT2CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT3");
            String usercat3contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT3CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT4");
            String usercat4contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT4CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT5");
            String usercat5contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT5CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT6");
            String usercat6contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT6CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT7");
            String usercat7contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT7CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
            String usercat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT8CONT");

            if ("Y".equals(userbrandcontsetting)) {
                // A brand with no STKBRAND_USER rows is open to all; otherwise the user must be
                // listed, directly or through a group: the LEFT JOIN turns each listed group id
                // into its members' user ids and leaves plain user ids as they are. Brand X listed
                // for group G, with U in G, lets U see X.
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = " + asTableName + ".BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = " + asTableName + ".BRAND_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat1contsetting)) {
                // The eight category limits follow the same pattern over STKCAT1_USER to
                // STKCAT8_USER.
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = " + asTableName + ".CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = " + asTableName + ".CAT1_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat2contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = " + asTableName + ".CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = " + asTableName + ".CAT2_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat3contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = " + asTableName + ".CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = " + asTableName + ".CAT3_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat4contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = " + asTableName + ".CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = " + asTableName + ".CAT4_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat5contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = " + asTableName + ".CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = " + asTableName + ".CAT5_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat6contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = " + asTableName + ".CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = " + asTableName + ".CAT6_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat7contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = " + asTableName + ".CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = " + asTableName + ".CAT7_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat8contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = " + asTableName + ".CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = " + asTableName + ".CAT8_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
        }

        // Location limits apply to administrators too: USERLOCCONT is read under STKCAT8 and
        // STKLOCCONT under STKMAS.
        modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
        String loccat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERLOCCONT");

        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String settingStkloccont = getAppSetting(modifiedApplicationHomeVariable, "STKLOCCONT");

        if ("Y".equals(loccat8contsetting)) {
            // A category 8 with no STKCAT8_LOC rows is open everywhere; otherwise it must be
            // listed for the location.
            userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID) OR EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID AND LOC_ID = '" + sqlLocId + "')) ";
        }
        if (!boolStkmas && "Y".equals(settingStkloccont)) {
            // The stock must be set up at the location in STKMAS_LOC.
            userCatContClause += "AND EXISTS (SELECT 1 FROM STKMAS_LOC WHERE STK_ID = " + asTableName + ".STK_ID AND LOC_ID = '" + sqlLocId + "') ";
        }
        if (userCatContClause != null && !"".equals(userCatContClause)) {
            // With only the brand limit on, the result reads AND (LINE_TYPE NOT IN ('S', 'N') OR
            // (LINE_TYPE IN ('S', 'N') AND (NOT EXISTS ... OR EXISTS ...))).
            return "AND (LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') " + userCatContClause + "))";
        }
        return "";
    }


    /**
     * Get user stock cat/loc control related sql clause
     */
    private String doGetUserControlCatRefStkClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        // Same limits as doGetUserControlCatClause, but the brand and category conditions point at
        // the STKMAS row joined through asTableName's STK_ID; the location conditions still point
        // at asTableName.
        String userCatContClause = "";
        // Session location when the home location is blank.
        String locId = (applicationHomeVariable.getHomeLocId() == null
                || applicationHomeVariable.getHomeLocId().length() == 0) ? EpbSharedObjects.getLocId() : applicationHomeVariable.getHomeLocId();
        String userId = EpbSharedObjects.getUserId();
        boolean isAdmin = isAdmin(userId);
        boolean boolStkmas = ("STKMAS".equals(applicationHomeVariable.getHomeAppCode()) || "NONSTKMAS".equals(applicationHomeVariable.getHomeAppCode())
                || "SALESCHARGE".equals(applicationHomeVariable.getHomeAppCode()) || "PURCHARGE".equals(applicationHomeVariable.getHomeAppCode()));

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

        if (!isAdmin) {
            modifiedApplicationHomeVariable.setHomeAppCode("STKBRAND");
            String userbrandcontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERBRANDCONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT1");
            String usercat1contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT1CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT2");
            String usercat2contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT2CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT3");
            String usercat3contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT3CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT4");
            String usercat4contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT4CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT5");
            String usercat5contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT5CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT6");
            String usercat6contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT6CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT7");
            String usercat7contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT7CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
            String usercat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT8CONT");

            if ("Y".equals(userbrandcontsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKMAS.BRAND_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE BRAND_ID = STKMAS.BRAND_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat1contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKMAS.CAT1_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT1_ID = STKMAS.CAT1_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat2contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKMAS.CAT2_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT2_ID = STKMAS.CAT2_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat3contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKMAS.CAT3_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT3_ID = STKMAS.CAT3_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat4contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKMAS.CAT4_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT4_ID = STKMAS.CAT4_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat5contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKMAS.CAT5_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT5_ID = STKMAS.CAT5_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat6contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKMAS.CAT6_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT6_ID = STKMAS.CAT6_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat7contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKMAS.CAT7_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT7_ID = STKMAS.CAT7_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat8contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKMAS.CAT8_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT8_ID = STKMAS.CAT8_ID AND USER_ID = '" + userId + "')) ";

            }
        }

        modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
        String loccat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERLOCCONT");
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String settingStkloccont = getAppSetting(modifiedApplicationHomeVariable, "STKLOCCONT");

        if ("Y".equals(loccat8contsetting)) {

            userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID)"
                    + " OR EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID AND LOC_ID = '" + locId + "')) ";

        }
        if (!boolStkmas && "Y".equals(settingStkloccont)) {

            userCatContClause += "AND EXISTS (SELECT 1 FROM STKMAS_LOC WHERE STK_ID = " + asTableName + ".STK_ID AND LOC_ID = '" + locId + "') ";
        }

        if (userCatContClause != null && !"".equals(userCatContClause)) {
            // The limits sit inside EXISTS over STKMAS matched on STK_ID, together with the
            // LINE_TYPE test.
            return "AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = " + asTableName + ".STK_ID AND (LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') " + userCatContClause + "))) ";
        }
        return "";
    }


    /**
     * Get user customer cat control related sql clause
     */
    private String doGetUserControlCustomerCatClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        // Customer category and group limits for non-administrators, as AND EXISTS conditions on
        // asTableName's CUSTOMERCAT_ID and CUSTOMERGROUP_ID. Unlike the stock limits, an
        // unassigned category or group is not open: a row for the user must exist, and group
        // membership of the user is not consulted.
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        if (isAdmin) {
            return "";
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        // The two switches are read from the CUSTOMERCAT and CUSTOMERGROUP apps.
        modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERCAT");
        String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");

        modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERGROUP");
        String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
        if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
            userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = "
                    + asTableName + ".CUSTOMERCAT_ID AND USER_ID = '" + userId + "') ";
        }

        if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
            userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE "
                    + "CUSTOMERGROUP_ID = " + asTableName + ".CUSTOMERGROUP_ID "
                    + "AND USER_ID = '" + userId + "') ";
        }

        // Empty when both switches are off.
        return userCatContClause;
    }


    /**
     * Get user customer cat and cust control related sql clause
     *
     * @param exceptBlockCustomer - also exclude blocked and closed customers
     */
    private String doGetUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName, boolean exceptBlockCustomer) {
        // Customer limits expressed against the CUSTOMER row matched by asTableName's CUST_ID in
        // the session org, optionally with the status filter.
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        // Administrators get a clause only for the status filter.
        if (!isAdmin || exceptBlockCustomer) {
            if (!isAdmin) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERCAT");
                String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");

                modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERGROUP");
                String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
                if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
                    userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMER.CUSTOMERCAT_ID AND USER_ID = '" + userId + "') ";
                }

                if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
                    userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE CUSTOMERGROUP_ID = CUSTOMER.CUSTOMERGROUP_ID AND USER_ID = '" + userId + "') ";
                }

            }
            // Status B and C customers are left out when asked.
            String exceptBlockStatusClause = "AND STATUS_FLG NOT IN ('B', 'C') ";

            // The org comes from the shared session, not the home variable.
            String homeOrgId = EpbSharedObjects.getOrgId();
            if (userCatContClause != null && !"".equals(userCatContClause)) {

                return "AND EXISTS (SELECT 1 FROM CUSTOMER WHERE CUST_ID = " + asTableName + ".CUST_ID AND ORG_ID = '" + homeOrgId + "'"
                        + (exceptBlockCustomer ? exceptBlockStatusClause : "")
                        + userCatContClause + ") ";
            }
            // No category or group limit: a status-only EXISTS when asked, else empty.
            return exceptBlockCustomer
                    ? "AND EXISTS (SELECT 1 FROM CUSTOMER WHERE CUST_ID = " + asTableName + ".CUST_ID AND ORG_ID = '"
                    + homeOrgId + "'"
                    + exceptBlockStatusClause
                    + ") " : "";
        }
        return "";

    }


    /**
     * Get user supplier cat control related sql clause
     */
    private String doGetUserControlSupplierCatClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        // Supplier category and group limits for non-administrators on asTableName's own columns;
        // empty for administrators or when both switches are off.
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        if (!isAdmin) {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERCAT");
            String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");
            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERGROUP");
            String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
            if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = "
                        + asTableName + ".SUPPLIERCAT_ID AND USER_ID = '" + userId + "') ";
            }

            if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE "
                        + "SUPPLIERGROUP_ID = " + asTableName + ".SUPPLIERGROUP_ID "
                        + "AND USER_ID = '" + userId + "') ";
            }
            return userCatContClause;
        }
        return "";
    }


    /**
     * Get user supplier cat and supp control related sql clause
     */
    private String doGetUserControlSupplierCatRefSupplierClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        // Same limits against the SUPPLIER row matched by SUPP_ID in the session org, wrapped in
        // EXISTS; empty when no limit applies.
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        if (!isAdmin) {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERCAT");
            String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");

            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERGROUP");
            String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
            if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIER.SUPPLIERCAT_ID AND USER_ID = '" + userId + "') ";
            }

            if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIER.SUPPLIERGROUP_ID AND USER_ID = '" + userId + "') ";
            }

            String homeOrgId = EpbSharedObjects.getOrgId();
            if (userCatContClause != null && !"".equals(userCatContClause)) {
                return "AND EXISTS (SELECT 1 FROM SUPPLIER WHERE SUPP_ID = " + asTableName + ".SUPP_ID AND ORG_ID = '" + homeOrgId + "'" + userCatContClause + ") ";
            }
        }
        return "";
    }


    /**
     * Default voucher type for the home org and app, read with plain JDBC: the first VOU_TYPE in
     * alphabetical order linked to the app code or its counterpart, else the first with DEF_FLG Y,
     * else A. After an error it is printed and null returned.
     */
    private String doGetDefVouType(ApplicationHomeVariable applicationHomeVariable) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String out = null;
        try {
            String appCode1 = applicationHomeVariable.getHomeAppCode();
            // counterpart app code: with the trailing "N" removed, or with one appended
            String appCode2 = appCode1.endsWith("N")
                    ? appCode1.substring(0, appCode1.length() - 1) : appCode1 + "N";
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT VOU_TYPE FROM VOUTYPE "
                    + "WHERE ORG_ID = ? AND EXISTS (SELECT 1 FROM VOUTYPE_APP WHERE VOUTYPE_APP.VOU_TYPE = VOUTYPE.VOU_TYPE "
                    + "AND VOUTYPE_APP.ORG_ID = VOUTYPE.ORG_ID AND (APP_CODE = ? OR APP_CODE = ?)) "
                    + "ORDER BY VOU_TYPE ASC",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, applicationHomeVariable.getHomeOrgId());
            preparedStatement.setObject(2, appCode1);
            preparedStatement.setObject(3, appCode2);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                out = resultSet.getString(1);
            } else {
                // The first result set and statement are closed before the variables are reused;
                // finally closes the second pair.
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement("SELECT VOU_TYPE FROM VOUTYPE "
                        + "WHERE ORG_ID = ? AND DEF_FLG = 'Y' ORDER BY VOU_TYPE ASC",
                        ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, applicationHomeVariable.getHomeOrgId());
                resultSet = preparedStatement.executeQuery();
                out = resultSet.next() ? resultSet.getString(1) : "A";
            }
        } catch (Throwable t) {
            System.out.println(t);
        } finally {
            // Runs on every path, closing whatever objects were last assigned.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return out;
    }


    /**
     * Newest non-zero STKMAS_LOC cost for the location, else newest non-zero STKMAS_ORG cost, else
     * the STKMAS cost visible to the org, which may be zero or null. Only STD_COST is selected, so
     * the beans hold nothing else. Nothing is caught here: failures reach the caller.
     */
    private BigDecimal doGetStdCost(String orgId, String locId, String stkId) {
        BigDecimal out;
        List<StkmasLoc> stkmasLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class,
                "SELECT STD_COST FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? AND ORG_ID = ? "
                + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, locId, orgId));
        if (stkmasLocs.isEmpty()) {
            List<StkmasOrg> stkmasOrgs = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class,
                    "SELECT STD_COST FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? "
                    + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, orgId));
            if (stkmasOrgs.isEmpty()) {
                // Stock master global, owned by the org, or owned by its master org.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT STD_COST FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = ? OR ORG_ID IS "
                        + "NULL OR ORG_ID = '' OR ORG_ID IN "
                        + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                        Arrays.asList(stkId, orgId, orgId));
                out = stkmas == null ? null : stkmas.getStdCost();
            } else {
                out = stkmasOrgs.get(0).getStdCost();
            }
        } else {
            out = stkmasLocs.get(0).getStdCost();
        }
        return out;
    }


    /**
     * STD_COST as a purchase price under two ORG settings that default to Y when blank: CSTKMASORG
     * enables the location and org costs, DSTKMASSTD the stock master fallback. CSTKMASORG N with
     * DSTKMASSTD Y reads only STKMAS; both N give null.
     */
    private BigDecimal doGetStdCostAsPurPrice(String orgId, String locId, String stkId) {
        BigDecimal out = null;
        // ORG app settings for the given org and location.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable();
        ahv.setHomeAppCode("ORG");
        ahv.setHomeOrgId(orgId);
        ahv.setHomeLocId(locId);
        String cstkmasorgValue = EpbCommonQueryUtility.getAppSetting(ahv, "CSTKMASORG");
        cstkmasorgValue = cstkmasorgValue == null || cstkmasorgValue.length() == 0 ? "Y" : cstkmasorgValue;
        String dstkmasstdValue = EpbCommonQueryUtility.getAppSetting(ahv, "DSTKMASSTD");
        dstkmasstdValue = dstkmasstdValue == null || dstkmasstdValue.length() == 0 ? "Y" : dstkmasstdValue;
        if ("Y".equals(cstkmasorgValue)) {
            List<StkmasLoc> stkmasLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class,
                    "SELECT * FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? AND ORG_ID = ? "
                    + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, locId, orgId));
            if (stkmasLocs.isEmpty()) {
                List<StkmasOrg> stkmasOrgs = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class,
                        "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? "
                        + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, orgId));
                if (!stkmasOrgs.isEmpty()) {
                    out = stkmasOrgs.get(0).getStdCost();
                }
            } else {
                out = stkmasLocs.get(0).getStdCost();
            }
        }
        // The stock master is tried only when no cost was found above.
        if ("Y".equals(dstkmasstdValue) && out == null) {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = ? OR ORG_ID IS "
                    + "NULL OR ORG_ID = '' OR ORG_ID IN "
                    + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                    Arrays.asList(stkId, orgId, orgId));
            out = stkmas == null ? null : stkmas.getStdCost();
        }
        return out;
    }


    /**
     * Active STKMAS_SUPP rows of the stock in the org: those for the location first, then those
     * with no location, each by SORT_NUM and then latest update. The two queries exclude each
     * other by LOC_ID, so a row appears once.
     */
    private List<StkmasSupp> doGetStkmasSupps(String orgId, String locId, String stkId, String suppId) {
        List<StkmasSupp> out = new ArrayList<StkmasSupp>();
        // A non-blank suppId adds a SUPP_ID placeholder, and both parameter lists follow that.
        boolean hasSuppId = suppId != null && suppId.length() != 0;
        // Example: with supplier S the location query binds stkId, S, orgId, locId.
        List<Object> paramsInLoc = hasSuppId
                ? Arrays.<Object>asList(stkId, suppId, orgId, locId)
                : Arrays.<Object>asList(stkId, orgId, locId);
        List<Object> paramsWithoutLoc = hasSuppId
                ? Arrays.<Object>asList(stkId, suppId, orgId)
                : Arrays.<Object>asList(stkId, orgId);
        List<StkmasSupp> stkmasSuppsInLoc = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? "
                + (hasSuppId ? "AND SUPP_ID = ? " : "")
                + "AND ORG_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? "
                + " ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                paramsInLoc);
        List<StkmasSupp> stkmasSuppsWithoutLoc = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? "
                + (hasSuppId ? "AND SUPP_ID = ? " : "")
                + "AND ORG_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') "
                + " ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                paramsWithoutLoc);
        if (!stkmasSuppsInLoc.isEmpty()) {
            out.addAll(stkmasSuppsInLoc);
        }
        if (!stkmasSuppsWithoutLoc.isEmpty()) {
            out.addAll(stkmasSuppsWithoutLoc);
        }
        return out;
    }


    /**
     * Blank ids give null without a query.
     */
    public static Stkmas getStkmas(String stkId) {
        Stkmas out = null;
        if (stkId != null && stkId.length() != 0) {
            out = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?",
                    Arrays.asList(stkId));
        }
        return out;
    }


    /**
     * Blank ids give null without a query.
     */
    public static Stkbrand getStkbrand(String brandId) {
        Stkbrand out = null;
        if (brandId != null && brandId.length() != 0) {
            out = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ?",
                    Arrays.asList(brandId));
        }
        return out;
    }


    /**
     * Blank ids give null without a query.
     */
    public static Stkuom getStkuom(String uomId) {
        Stkuom out = null;
        if (uomId != null && uomId.length() != 0) {
            out = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ?",
                    Arrays.asList(uomId));
        }
        return out;
    }


    /**
     * Runs checkUserInGroup for two fixed ids and prints yes or no.
     */
    public static void main(String[] args) {
        if (checkUserInGroup("demo_user", "demo_group")) {
            System.out.println("----yes");
        } else {
            System.out.println("----no");
        }
    }

    /**
     * SKU warehouse default store for the home org when skuId is non-blank and the row carries a
     * store, else the stock and customer lookup.
     */
    private String doGetDefaultStoreIdBySku(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId, String skuId) {
        try {
            if (skuId != null && skuId.trim().length() != 0) {
                SkumasWh skumasWh = EpbApplicationUtility.getSingleEntityBeanResult(SkumasWh.class, "SELECT * FROM SKUMAS_WH WHERE SKU_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{skuId, applicationHomeVariable.getHomeOrgId()}));
                if (skumasWh != null && skumasWh.getDefStoreId() != null && !skumasWh.getDefStoreId().isEmpty()) {
                    return skumasWh.getDefStoreId();
                }
            }
            return doGetDefaultStoreId(applicationHomeVariable, stkId, custId);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Sums the POLINE lines of the purchase orders listed in the table model with one aggregate
     * query; rows without REC_KEY or of another currency are left out.
     */
    private TmpSpTotalsBean doGetPurDocTotals(ApplicationHomeVariable applicationHomeVariable, String currId, EpbTableModel epbTableModel) {
        try {
            TmpSpTotalsBean totals = new TmpSpTotalsBean();
            // No table model: an empty bean.
            if (epbTableModel == null) {
                return totals;
            }
            // Blank, null or % currency selects every row.
            boolean allCurrencies = currId == null || currId.trim().length() == 0 || "%".equals(currId.trim());
            List<Object> recKeys = new ArrayList<Object>();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                Object recKey = row.get("REC_KEY");
                Object rowCurrId = row.get("CURR_ID");
                // Currency ids are compared trimmed; rows with no CURR_ID are skipped unless all
                // currencies are asked for.
                if (recKey == null || (!allCurrencies && (rowCurrId == null || !currId.trim().equals(rowCurrId.toString().trim())))) {
                    continue;
                }
                // Keys are bound as numbers; a non-numeric key throws, and the catch returns null.
                recKeys.add(new BigDecimal(recKey.toString()));
            }
            if (recKeys.isEmpty()) {
                return totals;
            }
            // One placeholder per key: three keys give ?, ?, ?.
            StringBuilder inClause = new StringBuilder();
            for (int i = 0; i < recKeys.size(); i++) {
                inClause.append(i == 0 ? "?" : ", ?");
            }
            // No shared connection: the empty bean.
            java.sql.Connection connection = com.solrolin.epbdtm.engine.Engine.getSharedConnection();
            if (connection == null) {
                return totals;
            }
            // Weight, volume and retail value are per-unit columns times STK_QTY with nulls as
            // zero; the other sums are plain. Over no matching lines COUNT is 0 and the SUMs are
            // null.
            List<Object[]> rows = com.solrolin.epbdtm.engine.CommonQueryUtility.select(connection,
                    "SELECT COUNT(*), SUM(STK_QTY), SUM(COALESCE(UNIT_WEIGHT, 0) * COALESCE(STK_QTY, 0)), SUM(COALESCE(VOLUMN, 0) * COALESCE(STK_QTY, 0)),"
                    + " SUM(LINE_TOTAL), SUM(LINE_TOTAL_AFTDISC), SUM(LINE_TAX), SUM(LINE_TOTAL_NET), SUM(COMPLETE_QTY), SUM(COALESCE(RETAIL_NET_PRICE, 0) * COALESCE(STK_QTY, 0))"
                    + " FROM POLINE WHERE MAS_REC_KEY IN (" + inClause + ")", recKeys.toArray());
            // The values are stored in select-list order; null sums stay null.
            if (!rows.isEmpty()) {
                Object[] row = rows.get(0);
                totals.setLineCount(toBigDecimal(row[0]));
                totals.setTotalStkQty(toBigDecimal(row[1]));
                totals.setTotalWeight(toBigDecimal(row[2]));
                totals.setTotalVolumn(toBigDecimal(row[3]));
                totals.setTotalLineTotal(toBigDecimal(row[4]));
                totals.setTotalLineTotalAftdisc(toBigDecimal(row[5]));
                totals.setTotalLineTax(toBigDecimal(row[6]));
                totals.setTotalLineNet(toBigDecimal(row[7]));
                totals.setTotalCompleteQty(toBigDecimal(row[8]));
                totals.setTotalRetail(toBigDecimal(row[9]));
            }
            return totals;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Errors give null here, not the empty bean.
            return null;
        }
    }

    /**
     * Non-BigDecimal numbers go through their text, so a Long 3 becomes 3; null stays null.
     */
    private static BigDecimal toBigDecimal(Object value) {
        return value == null ? null : (value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString()));
    }

    /**
     * Totals of the document being edited, computed from the rows now in the table model rather
     * than from stored lines. Each non-text row is priced on a copy by doGetLineTotals with the
     * typed head values, its amounts summed, and the sums formatted; home-currency figures
     * multiply by the typed rate. On error the bean comes back as filled so far.
     */
    private SpdocTotalsBean doGetDocEditTotals(ApplicationHomeVariable applicationHomeVariable, String currId, String currRateString, String taxRateString, boolean taxFlg, String discNumString, String lumpsumDiscString, EpbTableModel epbTableModel, String recKey, String statusFlg, Map<String, Object> parameters) {
        SpdocTotalsBean totals = new SpdocTotalsBean();
        try {
            if (epbTableModel == null) {
                return totals;
            }
            // Blank fields fall back to rate 1, zero tax rate, zero discount and no lump sum.
            BigDecimal currRate = parseTypedNumber(currRateString, ONE);
            BigDecimal taxRate = parseTypedNumber(taxRateString, ZERO);
            BigDecimal discNum = parseTypedNumber(discNumString, ZERO);
            BigDecimal lumpsumDisc = parseTypedNumber(lumpsumDiscString, ZERO);
            // doGetLineTotals takes the tax-inclusive flag as Y or N text.
            String taxFlgString = taxFlg ? "Y" : "N";
            int lineCount = 0;
            BigDecimal totalStkQty = ZERO;
            BigDecimal beforeDisc = ZERO;
            BigDecimal totalAftDisc = ZERO;
            BigDecimal totalTax = ZERO;
            BigDecimal totalNet = ZERO;
            BigDecimal totalWeight = ZERO;
            BigDecimal totalVolumn = ZERO;
            BigDecimal totalRetail = ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // each line is priced on a copy, so the table's rows are left as they are
                Map<String, Object> row = new java.util.HashMap<String, Object>(epbTableModel.getColumnToValueMapping(i));
                Object lineType = row.get("LINE_TYPE");
                // Only rows with LINE_TYPE T are skipped here; a row with no LINE_TYPE is counted,
                // but doGetLineTotals treats it as text and leaves its amounts as they were.
                if (lineType != null && "T".equals(lineType.toString())) {
                    continue;
                }
                lineCount++;
                // The whole table is passed so a lump sum is measured against the full total,
                // which doGetLineTotals recomputes for every row.
                doGetLineTotals(epbTableModel, row, lumpsumDisc, discNum, taxRate, taxFlgString);
                // toNumber turns missing cells into zero.
                BigDecimal stkQty = toNumber(row.get("STK_QTY"));
                totalStkQty = totalStkQty.add(stkQty);
                beforeDisc = beforeDisc.add(toNumber(row.get("LINE_TOTAL")));
                totalAftDisc = totalAftDisc.add(toNumber(row.get("LINE_TOTAL_AFTDISC")));
                totalTax = totalTax.add(toNumber(row.get("LINE_TAX")));
                totalNet = totalNet.add(toNumber(row.get("LINE_TOTAL_NET")));
                // Weight, volume and retail value are per-unit figures times the stock quantity.
                totalWeight = totalWeight.add(toNumber(row.get("UNIT_WEIGHT")).multiply(stkQty));
                totalVolumn = totalVolumn.add(toNumber(row.get("VOLUMN")).multiply(stkQty));
                totalRetail = totalRetail.add(toNumber(row.get("RETAIL_NET_PRICE")).multiply(stkQty));
            }
            // Grand total is net plus tax: inclusive tax 8.64 on net 86.36 gives 95.00; exclusive
            // tax 9.5 on net 95 gives 104.5.
            BigDecimal grantTotal = totalNet.add(totalTax);
            // Discount is the amount before minus after discount, e.g. 100 - 95 = 5.
            BigDecimal totalDisc = beforeDisc.subtract(totalAftDisc);
            NumberFormat amountFormat = EpbSharedObjects.getLineTotalFormat();
            NumberFormat taxFormat = EpbSharedObjects.getLineTotalTaxFormat();
            NumberFormat quantityFormat = EpbSharedObjects.getQuantityFormat();
            totals.setLineCountString(String.valueOf(lineCount));
            totals.setTotalStkQtyString(quantityFormat.format(totalStkQty));
            totals.setTotalWeightString(quantityFormat.format(totalWeight));
            totals.setTotalVolumnString(quantityFormat.format(totalVolumn));
            totals.setBeforeDiscString(amountFormat.format(beforeDisc));
            totals.setTotalDiscString(amountFormat.format(totalDisc));
            totals.setTotalAftDiscString(amountFormat.format(totalAftDisc));
            totals.setTotalTaxString(taxFormat.format(totalTax));
            totals.setTotalNetString(amountFormat.format(totalNet));
            totals.setGrantTotalString(amountFormat.format(grantTotal));
            // The total line total repeats the before-discount sum.
            totals.setTotalLineTotalString(amountFormat.format(beforeDisc));
            totals.setTotalRetailString(amountFormat.format(totalRetail));
            // Home figures are the document figure times the typed rate: net 100 at rate 7.8 shows
            // 780.
            totals.setHomeTotalTaxString(taxFormat.format(totalTax.multiply(currRate)));
            totals.setHomeTotalNetString(amountFormat.format(totalNet.multiply(currRate)));
            totals.setHomeGrantTotalString(amountFormat.format(grantTotal.multiply(currRate)));
            // an edited document's head takes the totals (a viewed one is left unchanged)
            Object master = parameters == null ? null : parameters.get("MASTER_ENTITY_INSTANCE");
            if (master != null && Boolean.TRUE.equals(parameters.get("IS_MODIFIED"))) {
                Object[][] headTotals = {{"totalQty", totalStkQty}, {"beforeDisc", beforeDisc}, {"totalDisc", totalDisc}, {"totalTax", totalTax}, {"totalNet", totalNet}, {"grantTotal", grantTotal}};
                for (Object[] headTotal : headTotals) {
                    // Only properties the head bean can write are set; missing ones are skipped.
                    if (PropertyUtils.isWriteable(master, (String) headTotal[0])) {
                        PropertyUtils.setProperty(master, (String) headTotal[0], headTotal[1]);
                    }
                }
            }
            return totals;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Partial results remain in the bean returned after an error.
            return totals;
        }
    }

    /**
     * A number typed in a field (grouping separators allowed); the default when empty.
     */
    private static BigDecimal parseTypedNumber(String typed, BigDecimal defaultValue) {
        // Trimmed and smoothed before parsing, so 1,234.50 yields 1234.50; text that still is not
        // a number throws NumberFormatException to the caller.
        String smoothed = typed == null ? null : BusinessUtility.getSmoothedFormattedString(typed.trim());
        return smoothed == null || smoothed.length() == 0 ? defaultValue : new BigDecimal(smoothed);
    }

    /**
     * Null is zero, a BigDecimal passes through, and anything else is parsed from its smoothed
     * text.
     */
    private static BigDecimal toNumber(Object value) {
        if (value == null) {
            return ZERO;
        }
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(BusinessUtility.getSmoothedFormattedString(value.toString()));
    }
}
