/*
 * Resolves a PLU ID to a stock item for one organisation, either as a yes/no check or as a filled
 * PluBean. The check and bean lookups try the PLU table picked by the criteria, then a
 * separator-joined stock ID with attribute values, then a 13-character code cut to 12. Last come
 * brand barcode patterns, tried only when the STKBRAND SCANCONT setting is Y. Every candidate must
 * pass the same attribute rules against STKMAS and its two attribute tables. Status and category
 * clauses are built once per call and appended to each query. getPluId works the other way,
 * turning a stock ID and attribute values back into a PLU ID.
 */
package com.bririren.persistence.utl;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LocaleAdapter;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Plumasall;
import com.bririren.pst.entity.Plumaspur;
import com.bririren.pst.entity.Stkmas;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Usage:<br/>
 * checkPlusaleutl(): Check if the Product in Sale Criteria<br/>
 * checkPlusalecustutl(): Check if the Product in Customer Specific Sale Price Criteria<br/>
 * checkPlupurutl(): Check if the Product in Purchase Criteria<br/>
 * checkPlupursupputl(): Check if the Product in Supplier Specific Purchase Price Criteria<br/>
 * checkPluinvutl(): Check if the Product is in Inv Stock Criteria<br/>
 * checkPluallutl(): Check if the Product is in All Criteria<br/>
 * getPlusaleutl(): Get the Product Details in accordance to Sale Criteria<br/>
 * getPlusalecustutl(): Get the Product Details in accordance to Customer Specific Sale Price Criteria<br/>
 * getPlupurutl(): Get the Product Details in accordance to Purchase Criteria<br/>
 * getPlupursupputl(): Get the Product Details in accordance to Supplier Specific Purchase Price Criteria<br/>
 * getPluinvutl(): Get the Product Details in accordance to Inv Stock Criteria<br/>
 * getPluallutl(): Get the Product Details in accordance to All Criteria<br/>
 * getPosPluBean(): Get the Pos Product Details in accordance to Sale Criteria<br/>
 * getPluId():  Get the Product ID in Plumas<br/>
 */
public class EpPluUtility {

    /**
     * Shared commons-logging logger. Every lookup method catches Throwable, logs it here and then
     * returns its own failure value (false, CHECK_FAIL, null or the bare stock ID) instead of
     * rethrowing.
     */
    private static final Log LOG = LogFactory.getLog(EpPluUtility.class);
    private static final Character YES = new Character('Y');
    /**
     * Default written into bean Character flags (attribute flags, RAE and B2B) whenever the STKMAS
     * column is null, so callers never see a null there.
     */
    private static final Character NO = new Character('N');
    /**
     * String forms compared against STKMAS attribute flags and the attrValidate setting; N also
     * stands in for null string flags such as VIP discount and reference flags.
     */
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String EMPTY = "";
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Space and AND are used to turn each non-empty category clause into " AND <clause>", so it
     * can be appended straight after an existing WHERE condition.
     */
    private static final String STRING_SPACE = " ";
    private static final String STRING_AND = "AND";
    /**
     * STKMAS serves both as the application code given to ApplicationHome and as the table name
     * handed to the category clause builders.
     */
    private static final String STKMAS = "STKMAS";
    /**
     * An attribute value of * means no value: the attribute checks and getPluId treat it exactly
     * like an empty string.
     */
    private static final String STRING_ASTERISK = "*";
    /**
     * PLU table names picked by criteria and customer/supplier flag; they go to the category
     * clause builder and into the FROM part of the PLU queries.
     */
    private static final String PLUMASSALECUST = "PLUMASSALECUST";
    private static final String PLUMASSALE = "PLUMASSALE";
    private static final String PLUMASPURSUPP = "PLUMASPURSUPP";
    private static final String PLUMASPUR = "PLUMASPUR";
    private static final String PLUMASALL = "PLUMASALL";
    /**
     * Criteria selectors. SALES, PURCHASE and INV each pick their own status list, while any other
     * value, including ALL, gets an empty status clause. INV and ALL both read PLUMASALL.
     */
    private static final String PLUTYPE_PURCHASE = "PURCHASE";
    private static final String PLUTYPE_SALES = "SALES";
    private static final String PLUTYPE_INV = "INV";
    private static final String PLUTYPE_ALL = "ALL";
    /**
     * Setting keys shared with callers. attrsepFormat is the separator between stock ID and
     * attribute values in a virtual PLU; attrValidate equal to N switches the virtual PLU step on.
     */
    public static final String SYSSETTING_ATTRSEPFORMAT = "attrsepFormat";
    public static final String SYSSETTING_ATTRVALIDATE = "attrValidate";
    /**
     * Three-way result of checkPlumas and checkVirtualPlu: PASS and FAIL end doCheckPlu at once,
     * CONTINUE lets it move on to its next fallback step.
     */
    private static final int CHECK_PASS = 1;
    private static final int CHECK_CONTINUE = 0;
    private static final int CHECK_FAIL = -1;

    /**
     * Sales check against PLUMASSALE. All public lookups are static synchronized, so they share
     * the class lock and only one runs at a time across threads.
     */
    public static synchronized boolean checkPlusaleutl(String orgId, String locId, String userId,
            String pluId) {
        return doCheckPlu(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    /**
     * Sales check against the customer-specific table PLUMASSALECUST; the status clause is still
     * the sales one.
     */
    public static synchronized boolean checkPlusalecustutl(String orgId, String locId, String userId,
            String pluId) {
        return doCheckPlu(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, true);
    }

    public static synchronized boolean checkPlupurutl(String orgId, String locId, String userId,
            String pluId) {
        // Purchase check with no appCode, so checkPlumas puts no status filter on PLUMASPUR
        // itself. The purchase status clause still filters the STKMAS row inside checkStkmasAttr.
        return doCheckPlu(PLUTYPE_PURCHASE, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized boolean checkPlupursupputl(String orgId, String locId, String userId,
            String appCode, String pluId) {
        // With an appCode, checkPlumas either only excludes status I (when
        // isByPassPurStockStatusControl is true for it) or applies the purchase status list to
        // PLUMASPURSUPP.
        return doCheckPlu(PLUTYPE_PURCHASE, orgId, locId, userId, appCode, pluId, STRING_NO, true);
    }

    public static synchronized boolean checkPluinvutl(String orgId, String locId, String userId,
            String pluId) {
        // Inventory check: PLUMASALL filtered by the inventory status list.
        return doCheckPlu(PLUTYPE_INV, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized boolean checkPluallutl(String orgId, String locId, String userId,
            String pluId) {
        // All-criteria check: PLUMASALL with an empty status clause, so only PLU ID, organisation
        // and category filters apply.
        return doCheckPlu(PLUTYPE_ALL, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    /**
     * Returns the first bean found by doGetPluBean under sales criteria, or null. The sales path
     * goes through getPlumassale, which reads PLUMAS and STKMAS directly.
     */
    public static synchronized PluBean getPlusaleutl(String orgId, String locId, String userId, String pluId) {
        return doGetPluBean(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    /**
     * With the customer flag, PLUMASSALECUST is the table handed to the category clause builder.
     * The lookup itself still runs through getPlumassale with the STKMAS clause.
     */
    public static synchronized PluBean getPlusalecustutl(String orgId, String locId, String userId,
            String pluId) {
        return doGetPluBean(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, true);
    }

    public static synchronized PluBean getPlupurutl(String orgId, String locId, String userId, String pluId) {
        return doGetPluBean(PLUTYPE_PURCHASE, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized PluBean getPlupursupputl(String orgId, String locId, String userId,
            String appCode, String pluId) {
        // Supplier purchase bean: appCode governs the status filter on PLUMASPURSUPP in the same
        // way as in getPlumaspur.
        return doGetPluBean(PLUTYPE_PURCHASE, orgId, locId, userId, appCode, pluId, STRING_NO, true);
    }

    public static synchronized PluBean getPluinvutl(String orgId, String locId, String userId, String pluId) {
        // Inventory bean from PLUMASALL with the inventory status list.
        return doGetPluBean(PLUTYPE_INV, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized PluBean getPluallutl(String orgId, String locId, String userId, String pluId) {
        // All-criteria bean from PLUMASALL with no status filter.
        return doGetPluBean(PLUTYPE_ALL, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    /**
     * POS variant that lets setting values be passed in by key. It always uses sales criteria and
     * has no brand barcode step.
     */
    public static synchronized PluBean getPosPluBean(String orgId, String locId, String userId, String pluId, final Map<String, String> posPluSetIdToValueMapping) {
        return doGetPosPluBean(orgId, locId, userId, pluId, posPluSetIdToValueMapping);
    }

    /**
     * Reverse lookup that finds the PLU ID for a stock ID and up to five attribute values.
     * oriPluId is preferred when several PLU rows qualify; doGetPluId holds the full fallback
     * order.
     */
    public static synchronized String getPluId(String orgId, String stkId,
            String stkattr1, String stkattr2, String stkattr3,
            String stkattr4, String stkattr5, String oriPluId) {
        return doGetPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4,
                stkattr5, oriPluId);
    }

    /**
     * Decides whether pluId resolves under the given criteria by trying four sources in order and
     * stopping at the first definite answer. The order is the PLU table, the virtual
     * stock-and-attributes form, the first 12 characters of a 13-character code, and brand barcode
     * patterns. A PLU row that is found but whose attributes break the STKMAS rules returns false
     * at once, with no fallthrough to later steps.
     */
    private static boolean doCheckPlu(final String pluType,
            final String orgId, final String locId, final String userId,
            final String appCode, final String pluId, String chkFlg, boolean isAccPlu) {
        // Both settings are read on every call. The separator is only used when attrValidate is N.
        String sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
        String sysSettingAttrValidate = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);
        // ApplicationHome carries organisation, location and user into the status and category
        // clause builders. It uses STKMAS as the application code and the charset of the default
        // locale.
        ApplicationHome applicationHome = new ApplicationHome(STKMAS, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        // SALES, PURCHASE and INV each get their own status list from BusinessUtility. ALL gets an
        // empty string, which every query below treats as no STATUS_FLG filter at all.
        String statusClause = (PLUTYPE_SALES.equals(pluType)) ? BusinessUtility.getSaleItemStatus(applicationHome) : ((PLUTYPE_PURCHASE.equals(pluType)) ? BusinessUtility.getPurItemStatus(applicationHome) : ((PLUTYPE_INV.equals(pluType)) ? BusinessUtility.getInvItemStatus(applicationHome) : ""));
        // Table choice: SALES gives PLUMASSALECUST or PLUMASSALE, PURCHASE gives PLUMASPURSUPP or
        // PLUMASPUR depending on isAccPlu, and INV or ALL gives PLUMASALL. For example PURCHASE
        // with isAccPlu true reads PLUMASPURSUPP.
        String plumasTableName = (PLUTYPE_SALES.equals(pluType)) ? ((isAccPlu) ? PLUMASSALECUST : PLUMASSALE) : ((PLUTYPE_PURCHASE.equals(pluType)) ? ((isAccPlu) ? PLUMASPURSUPP : PLUMASPUR) : ((PLUTYPE_INV.equals(pluType)) ? PLUMASALL : PLUMASALL));
        String userControlCatClause = UserAccessControl.getStkRefCatClause(applicationHome, plumasTableName);
        // A non-empty clause becomes " AND <clause>" so it can be concatenated onto a WHERE; null
        // or empty becomes "" so the SQL stays valid. The PLU-table clause filters checkPlumas,
        // and the STKMAS clause filters checkStkmasAttr and checkVirtualPlu.
        userControlCatClause = (userControlCatClause != null && userControlCatClause.length() != 0) ? STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClause : EMPTY;
        String userControlCatClauseForStkmas = UserAccessControl.getStkRefCatClause(applicationHome, STKMAS);
        userControlCatClauseForStkmas = (userControlCatClauseForStkmas != null && userControlCatClauseForStkmas.length() != 0) ? STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClauseForStkmas : EMPTY;
        // Step 1 is an exact PLU ID match in the chosen table; CONTINUE there means no row
        // matched.
        int checkType = checkPlumas(orgId, appCode, pluType, pluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas);
        if (CHECK_PASS == checkType) {
            return true;
        } else if (CHECK_FAIL == checkType) {
            return false;
        }
        // Step 2 runs only when attrValidate is N. It parses the code as a stock ID plus attribute
        // values joined by the separator, and a code without the separator gives CONTINUE.
        if (STRING_NO.equals(sysSettingAttrValidate)) {
            checkType = checkVirtualPlu(orgId, pluId, sysSettingAttrsepFormatValue, statusClause, userControlCatClauseForStkmas);
            if (CHECK_PASS == checkType) {
                return true;
            } else if (CHECK_FAIL == checkType) {
                return false;
            }
        }
        // Step 3 retries a 13-character code without its last character, so 1234567890128 becomes
        // 123456789012. Codes of any other length skip this step.
        if (pluId.length() == 13) {
            String newPluId = pluId.substring(0, 12);
            checkType = checkPlumas(orgId, appCode, pluType, newPluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas);
            if (CHECK_PASS == checkType) {
                return true;
            } else if (CHECK_FAIL == checkType) {
                return false;
            }
        }
        // Step 4's answer is final. It is false unless the STKBRAND SCANCONT setting is Y and some
        // brand pattern decodes pluId into a stock item that passes the attribute rules.
        return checkBrandPlu(orgId, locId, pluId);
    }

    /**
     * POS sales lookup in three steps: PLUMAS/STKMAS, then the virtual PLU, then the 13-to-12
     * trim. Each result is accepted only if the bean has a non-empty stock ID.
     * posPluSetIdToValueMapping must not be null, because containsKey is called on it, and a key
     * it lacks falls back to BusinessUtility.getSetting. When every step fails, the method returns
     * whatever the last step it ran produced.
     */
    private static synchronized PluBean doGetPosPluBean(final String orgId,
            final String locId, final String userId,
            final String pluId, final Map<String, String> posPluSetIdToValueMapping) {
        String sysSettingAttrsepFormatValue;
        // containsKey rather than a null test decides, so a key mapped to null wins over the
        // system setting and yields a null value.
        if(posPluSetIdToValueMapping.containsKey(SYSSETTING_ATTRSEPFORMAT)) {
            sysSettingAttrsepFormatValue = posPluSetIdToValueMapping.get(SYSSETTING_ATTRSEPFORMAT);
        }else{
            sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
        }
        String sysSettingAttrValidate;
        if(posPluSetIdToValueMapping.containsKey(SYSSETTING_ATTRVALIDATE)) {
            sysSettingAttrValidate = posPluSetIdToValueMapping.get(SYSSETTING_ATTRVALIDATE);
        }else{
            sysSettingAttrValidate = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);
        }
        ApplicationHome applicationHome = new ApplicationHome(STKMAS, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        // The same map is passed to the status and category builders, so the whole lookup draws on
        // one set of supplied values.
        String statusClause = BusinessUtility.getSaleItemStatus(applicationHome,posPluSetIdToValueMapping);
        String userControlCatClauseForStkmas = UserAccessControl.getStkRefCatClause(applicationHome, STKMAS,posPluSetIdToValueMapping);
        userControlCatClauseForStkmas = (userControlCatClauseForStkmas != null && userControlCatClauseForStkmas.length() != 0) ? STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClauseForStkmas : EMPTY;
        // Two STKMAS clauses are built. The getCatClause version filters the PLUMAS/STKMAS lookup
        // in getPlumassale, and the getStkRefCatClause version filters the virtual PLU step.
        String userControlCatClause2 = UserAccessControl.getCatClause(applicationHome, STKMAS, null,posPluSetIdToValueMapping);
        userControlCatClause2 = (userControlCatClause2 != null && userControlCatClause2.length() != 0) ? STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClause2 : EMPTY;
        PluBean pluBean = getPlumassale(orgId, pluId, statusClause, userControlCatClause2);
        // A bean without a stock ID counts the same as no match, so the next step runs.
        if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
            return pluBean;
        }
        // The virtual PLU step follows the map's attrValidate value when the map supplies one.
        if (STRING_NO.equals(sysSettingAttrValidate)) {
            pluBean = getVirtualPlu(orgId, pluId, sysSettingAttrsepFormatValue, statusClause, userControlCatClauseForStkmas);
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                return pluBean;
            }
        }
        // As in doCheckPlu, a 13-character code is retried as its first 12 characters, here only
        // through getPlumassale.
        if (pluId.length() == 13) {
            String newPluId = pluId.substring(0, 12);
            pluBean = getPlumassale(orgId, newPluId, statusClause, userControlCatClause2);
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                return pluBean;
            }
        }
        return pluBean;
    }

    /**
     * Bean counterpart of doCheckPlu, with the same step order: PLU table, virtual PLU,
     * 13-character trim, brand pattern. A failed attribute check returns null here, so the search
     * moves on instead of ending. Sales criteria go to getPlumassale, purchase to getPlumaspur,
     * and INV or ALL to getPlumasall. The category clauses are built from application settings
     * gathered into a map first.
     */
    private static synchronized PluBean doGetPluBean(final String pluType,
            final String orgId, final String locId, final String userId,
            final String appCode, final String pluId, String chkFlg, boolean isAccPlu) {
        String sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
        String sysSettingAttrValidate = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);
        ApplicationHome applicationHome = new ApplicationHome(STKMAS, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        String statusClause = (PLUTYPE_SALES.equals(pluType)) ? BusinessUtility.getSaleItemStatus(applicationHome) : ((PLUTYPE_PURCHASE.equals(pluType)) ? BusinessUtility.getPurItemStatus(applicationHome) : ((PLUTYPE_INV.equals(pluType)) ? BusinessUtility.getInvItemStatus(applicationHome) : ""));
        String plumasTableName = (PLUTYPE_SALES.equals(pluType)) ? ((isAccPlu) ? PLUMASSALECUST : PLUMASSALE) : ((PLUTYPE_PURCHASE.equals(pluType)) ? ((isAccPlu) ? PLUMASPURSUPP : PLUMASPUR) : ((PLUTYPE_INV.equals(pluType)) ? PLUMASALL : PLUMASALL));
        // Ten application settings for this location and organisation go into this map, each
        // stored under its setting ID. The map is passed to both UserAccessControl clause builders
        // below.
        Map<String, String> setIdToValueMapping = new HashMap<String, String>();

        // The brand control, eight category controls and a location control are each read through
        // getAppSetting with the ApplicationHome's location and organisation.
        String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(),applicationHome.getOrgId(),"USERBRANDCONT");
        String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT1CONT");
        String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT2CONT");
        String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT3CONT");
        String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT4CONT");
        String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT5CONT");
        String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT6CONT");
        String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT7CONT");
        String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(),applicationHome.getOrgId(),"USERCAT8CONT");
        String loccat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(),applicationHome.getOrgId(),"USERLOCCONT");
        setIdToValueMapping.put("USERBRANDCONT",userbrandcontsetting);
        setIdToValueMapping.put("USERCAT1CONT",usercat1contsetting);
        setIdToValueMapping.put("USERCAT2CONT",usercat2contsetting);
        setIdToValueMapping.put("USERCAT3CONT",usercat3contsetting);
        setIdToValueMapping.put("USERCAT4CONT",usercat4contsetting);
        setIdToValueMapping.put("USERCAT5CONT",usercat5contsetting);
        setIdToValueMapping.put("USERCAT6CONT",usercat6contsetting);
        setIdToValueMapping.put("USERCAT7CONT",usercat7contsetting);
        setIdToValueMapping.put("USERCAT8CONT",usercat8contsetting);
        setIdToValueMapping.put("USERLOCCONT",loccat8contsetting);

        // The PLU-table clause is built for the criteria's table with the same settings map. Only
        // the purchase and PLUMASALL branches use it.
        String userControlCatClause = UserAccessControl.getStkRefCatClause(applicationHome, plumasTableName,setIdToValueMapping);
        userControlCatClause = (userControlCatClause != null && userControlCatClause.length() != 0) ? STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClause : EMPTY;
        // The STKMAS clause comes from getCatClause with no extra table argument and filters
        // STKMAS in every branch, including the virtual PLU step.
        String userControlCatClauseForStkmas = UserAccessControl.getCatClause(applicationHome, STKMAS, null,setIdToValueMapping);
        userControlCatClauseForStkmas = (userControlCatClauseForStkmas != null && userControlCatClauseForStkmas.length() != 0) ? STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClauseForStkmas : EMPTY;
        PluBean pluBean = null;
        // Dispatch by criteria: SALES reads PLUMAS and STKMAS, PURCHASE reads the purchase table
        // under the appCode rules, and anything else reads PLUMASALL. Each returns null when
        // nothing matches or the attribute rules fail.
        pluBean = (PLUTYPE_SALES.equals(pluType)) ? getPlumassale(orgId, pluId, statusClause, userControlCatClauseForStkmas) : ((PLUTYPE_PURCHASE.equals(pluType)) ? getPlumaspur(orgId, appCode, pluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas) : getPlumasall(orgId, pluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas));
        // Only a bean with a non-empty stock ID ends the search here.
        if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
            return pluBean;
        }
        // The virtual PLU step runs only when attrValidate is N, and it uses the criteria's status
        // clause on STKMAS.
        if (STRING_NO.equals(sysSettingAttrValidate)) {
            pluBean = getVirtualPlu(orgId, pluId, sysSettingAttrsepFormatValue, statusClause, userControlCatClauseForStkmas);
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                return pluBean;
            }
        }
        if (pluId.length() == 13) {
            String newPluId = pluId.substring(0, 12);
            // The same criteria dispatch is repeated for the first 12 characters of a 13-character
            // code.
            pluBean = (PLUTYPE_SALES.equals(pluType)) ? getPlumassale(orgId, newPluId, statusClause, userControlCatClauseForStkmas) : ((PLUTYPE_PURCHASE.equals(pluType)) ? getPlumaspur(orgId, appCode, newPluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas) : getPlumasall(orgId, newPluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas));
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                return pluBean;
            }
        }
        // Last resort, returned as is. It is null when SCANCONT is not Y or no brand pattern
        // decodes pluId.
        pluBean = getBrandPlu(orgId, locId, pluId);
        return pluBean;
    }

    /**
     * Reads the stock's attribute flags from STKMAS under the given status and category filters. A
     * missing row fails the check.
     */
    private static boolean checkStkmasAttr(final String stkId,
            final String stkattr1, final String stkattr2,
            final String stkattr3, final String stkattr4,
            final String stkattr5, final String statusClause,
            final String userControlCatClauseForStkmas) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // A null or empty stock ID fails without running any query.
            if (stkId == null || stkId.length() == 0) {
                return false;
            }
            // null and * both become "", meaning no value. For example stkattr1 "*" and stkattr2
            // "RED" become "" and "RED".
            String smoothStkattr1 = (stkattr1 != null && !STRING_ASTERISK.equals(stkattr1)) ? stkattr1 : "";
            String smoothStkattr2 = (stkattr2 != null && !STRING_ASTERISK.equals(stkattr2)) ? stkattr2 : "";
            String smoothStkattr3 = (stkattr3 != null && !STRING_ASTERISK.equals(stkattr3)) ? stkattr3 : "";
            String smoothStkattr4 = (stkattr4 != null && !STRING_ASTERISK.equals(stkattr4)) ? stkattr4 : "";
            String smoothStkattr5 = (stkattr5 != null && !STRING_ASTERISK.equals(stkattr5)) ? stkattr5 : "";
            connection = LocalPersistence.getSharedConnection();
            // Status and category filters are appended to the STKMAS query. A stock item outside
            // the status list or the category clause therefore returns no row and fails the check.
            preparedStatement = connection.prepareStatement(
                    "SELECT STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, "
                    + "STKATTR4_FLG, STKATTR5_FLG "
                    + "FROM STKMAS WHERE STK_ID = ?"
                    + ((statusClause != null && !"".equals(statusClause))
                            ? STRING_SPACE + STRING_AND + STRING_SPACE
                            + "STATUS_FLG IN (" + statusClause + ") " : "")
                    + userControlCatClauseForStkmas,
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            // Only the stock ID is bound; the status list and category clause are literal SQL text
            // built by the caller.
            preparedStatement.setObject(1, stkId);
            resultSet = preparedStatement.executeQuery();
            // The N defaults are replaced by the column values whenever a row exists, and those
            // values may be null. A null flag matches neither Y nor N, so it places no rule on its
            // attribute.
            String stkattr1Flg = STRING_NO;
            String stkattr2Flg = STRING_NO;
            String stkattr3Flg = STRING_NO;
            String stkattr4Flg = STRING_NO;
            String stkattr5Flg = STRING_NO;
            // With no visible STKMAS row, the check fails at once.
            if (resultSet.next()) {
                stkattr1Flg = resultSet.getString(1);
                stkattr2Flg = resultSet.getString(2);
                stkattr3Flg = resultSet.getString(3);
                stkattr4Flg = resultSet.getString(4);
                stkattr5Flg = resultSet.getString(5);
            } else {
                return false;
            }
            // The first statement is closed here before the attribute-table queries reuse the same
            // variables. The finally block closes whatever is assigned last.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // Presence rule for all five attributes: a Y flag needs a value and an N flag forbids
            // one. Flags Y,N,N,N,N with values RED,"","","","" pass, while flags Y,N with values
            // RED and XL fail because attribute 2 may not have a value.
            if ((STRING_YES.equals(stkattr1Flg) && (smoothStkattr1 == null || smoothStkattr1.length() == 0))
                    || (STRING_NO.equals(stkattr1Flg) && (smoothStkattr1 != null && smoothStkattr1.length() != 0))
                    || (STRING_YES.equals(stkattr2Flg) && (smoothStkattr2 == null || smoothStkattr2.length() == 0))
                    || (STRING_NO.equals(stkattr2Flg) && (smoothStkattr2 != null && smoothStkattr2.length() != 0))
                    || (STRING_YES.equals(stkattr3Flg) && (smoothStkattr3 == null || smoothStkattr3.length() == 0))
                    || (STRING_NO.equals(stkattr3Flg) && (smoothStkattr3 != null && smoothStkattr3.length() != 0))
                    || (STRING_YES.equals(stkattr4Flg) && (smoothStkattr4 == null || smoothStkattr4.length() == 0))
                    || (STRING_NO.equals(stkattr4Flg) && (smoothStkattr4 != null && smoothStkattr4.length() != 0))
                    || (STRING_YES.equals(stkattr5Flg) && (smoothStkattr5 == null || smoothStkattr5.length() == 0))
                    || (STRING_NO.equals(stkattr5Flg) && (smoothStkattr5 != null && smoothStkattr5.length() != 0))) {
                return false;
            } else if (STRING_NO.equals(stkattr1Flg) && STRING_NO.equals(stkattr2Flg)) {
                return true;
            } else if (STRING_YES.equals(stkattr1Flg)) {
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, stkId);
                preparedStatement.setObject(2, smoothStkattr1);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                } else {
                    return false;
                }
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
            }
            // Attribute 2 is tested on its own, not in the else-if chain. With flags Y,Y both
            // attribute tables must hold the values; with flags N,Y only STKMAS_ATTR2 is queried.
            if (STRING_YES.equals(stkattr2Flg)) {
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, stkId);
                preparedStatement.setObject(2, smoothStkattr2);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                } else {
                    return false;
                }
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
            }
            // Reaching here means every applicable presence rule and table lookup passed.
            return true;
        } catch (Throwable t) {
            // Any Throwable, including SQL errors, is logged and becomes a failed check.
            LOG.error("error checking stkmas attr", t);
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Same rules as the overload above, but the caller supplies the STKMAS flags directly. No
     * status or category filter is applied here, and the only queries are the STKMAS_ATTR1 and
     * STKMAS_ATTR2 lookups. Both callers pass flags they already read from STKMAS, with null
     * turned into N.
     */
    private static boolean checkStkmasAttr(final String stkId,
            final String stkattr1Flg, final String stkattr2Flg,
            final String stkattr3Flg, final String stkattr4Flg,
            final String stkattr5Flg, final String stkattr1,
            final String stkattr2, final String stkattr3,
            final String stkattr4, final String stkattr5) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            if (stkId == null || stkId.length() == 0) {
                return false;
            }
            // As in the other overload, null and * both become "" before the presence rule.
            String smoothStkattr1 = (stkattr1 != null && !STRING_ASTERISK.equals(stkattr1)) ? stkattr1 : "";
            String smoothStkattr2 = (stkattr2 != null && !STRING_ASTERISK.equals(stkattr2)) ? stkattr2 : "";
            String smoothStkattr3 = (stkattr3 != null && !STRING_ASTERISK.equals(stkattr3)) ? stkattr3 : "";
            String smoothStkattr4 = (stkattr4 != null && !STRING_ASTERISK.equals(stkattr4)) ? stkattr4 : "";
            String smoothStkattr5 = (stkattr5 != null && !STRING_ASTERISK.equals(stkattr5)) ? stkattr5 : "";
            // The presence rule matches the other overload: Y needs a value and N forbids one. For
            // example flags N,Y with values "" and XL pass this test and go on to the STKMAS_ATTR2
            // lookup.
            if ((STRING_YES.equals(stkattr1Flg) && (smoothStkattr1 == null || smoothStkattr1.length() == 0))
                    || (STRING_NO.equals(stkattr1Flg) && (smoothStkattr1 != null && smoothStkattr1.length() != 0))
                    || (STRING_YES.equals(stkattr2Flg) && (smoothStkattr2 == null || smoothStkattr2.length() == 0))
                    || (STRING_NO.equals(stkattr2Flg) && (smoothStkattr2 != null && smoothStkattr2.length() != 0))
                    || (STRING_YES.equals(stkattr3Flg) && (smoothStkattr3 == null || smoothStkattr3.length() == 0))
                    || (STRING_NO.equals(stkattr3Flg) && (smoothStkattr3 != null && smoothStkattr3.length() != 0))
                    || (STRING_YES.equals(stkattr4Flg) && (smoothStkattr4 == null || smoothStkattr4.length() == 0))
                    || (STRING_NO.equals(stkattr4Flg) && (smoothStkattr4 != null && smoothStkattr4.length() != 0))
                    || (STRING_YES.equals(stkattr5Flg) && (smoothStkattr5 == null || smoothStkattr5.length() == 0))
                    || (STRING_NO.equals(stkattr5Flg) && (smoothStkattr5 != null && smoothStkattr5.length() != 0))) {
                return false;
            } else if (STRING_NO.equals(stkattr1Flg) && STRING_NO.equals(stkattr2Flg)) {
                return true;
            } else if (STRING_YES.equals(stkattr1Flg)) {
                // The attribute 1 value must be a STKMAS_ATTR1 row for this stock ID.
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, stkId);
                preparedStatement.setObject(2, smoothStkattr1);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                } else {
                    return false;
                }
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
            }
            // The attribute 2 value must be a STKMAS_ATTR2 row for this stock ID, checked
            // regardless of the attribute 1 branch.
            if (STRING_YES.equals(stkattr2Flg)) {
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, stkId);
                preparedStatement.setObject(2, smoothStkattr2);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                } else {
                    return false;
                }
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error checking stkmas attr", t);
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Looks up pluId in the given PLU table for the organisation, then validates the first row's
     * stock ID and attribute values with the STKMAS-reading checkStkmasAttr. It returns CONTINUE
     * when there is no row, PASS or FAIL from the attribute check, and FAIL on any exception. Only
     * the first row is read, and the query has no ORDER BY.
     */
    private static int checkPlumas(final String orgId,
            final String appCode, final String pluType, final String pluId, final String pluTableName, final String statusClause,
            final String userControlCatClause,
            final String userControlCatClauseForStkmas) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String sql;
            if (PLUTYPE_PURCHASE.equals(pluType)) {
                sql = "SELECT STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 FROM " + pluTableName + " WHERE " + "PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))" + STRING_SPACE + ((appCode != null && appCode.length() != 0) ? (BusinessUtility.isByPassPurStockStatusControl(appCode)) ? "AND STATUS_FLG != 'I' " : ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ") " : "") : "") + "AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) " + userControlCatClause;
            } else {
                // Other criteria filter on PLU ID, organisation and an optional status list,
                // followed by the category clause, which already starts with AND when present.
                sql = "SELECT STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 FROM " + pluTableName + " WHERE " + "PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))" + STRING_SPACE + ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClause;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The org ID is bound twice: once for a direct match, and once to find its MAS_ORG_ID
            // in EP_ORG. Rows with a null or empty ORG_ID match any organisation.
            preparedStatement.setObject(1, pluId);
            preparedStatement.setObject(2, orgId);
            preparedStatement.setObject(3, orgId);
            resultSet = preparedStatement.executeQuery();
            String stkId = "";
            String stkattr1 = "";
            String stkattr2 = "";
            String stkattr3 = "";
            String stkattr4 = "";
            String stkattr5 = "";
            if (resultSet.next()) {
                stkId = resultSet.getString(1);
                stkattr1 = resultSet.getString(2);
                stkattr2 = resultSet.getString(3);
                stkattr3 = resultSet.getString(4);
                stkattr4 = resultSet.getString(5);
                stkattr5 = resultSet.getString(6);
            } else {
                // Only this no-row case lets doCheckPlu fall through to its next step.
                return CHECK_CONTINUE;
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // A found row always ends in PASS or FAIL, never CONTINUE. The status clause is
            // applied again to the stock item's own STKMAS row.
            return (checkStkmasAttr(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, statusClause, userControlCatClauseForStkmas)) ? CHECK_PASS : CHECK_FAIL;
        } catch (Throwable t) {
            LOG.error("error checking plu", t);
            return CHECK_FAIL;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Treats pluId as a stock ID followed by up to five attribute values joined by the
     * attrsepFormat separator, and checks them with the STKMAS-reading checkStkmasAttr. With
     * separator -, ABC123-RED-XL becomes stock ABC123 with attributes RED and XL, and attributes 3
     * to 5 empty. It returns CONTINUE when the separator does not occur, and FAIL when the code
     * parses but breaks the attribute rules.
     */
    private static int checkVirtualPlu(final String orgId,
            final String pluId,
            final String sysSettingAttrsepFormatValue,
            final String statusClause,
            final String userControlCatClauseForStkmas) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String aryStr[] = new String[6];
            if (pluId.indexOf(sysSettingAttrsepFormatValue) <= -1) {
                return CHECK_CONTINUE;
            }
            // The separator is replaced literally and the split runs on an escaped ^, so a
            // multi-character separator such as -- works. Regex characters in the separator need
            // no escaping.
            String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
            // Limit -1 keeps trailing empty fields, so ABC123-RED- yields stock ABC123, attribute
            // 1 RED and attribute 2 "". Fields beyond the sixth are ignored.
            aryStr = pluIdTemp.split("\\^", -1);
            String stkId = aryStr[0];
            String stkattrSeg1 = (aryStr.length > 1) ? ((aryStr[1] == null) ? "" : aryStr[1]) : "";
            String stkattrSeg2 = (aryStr.length > 2) ? ((aryStr[2] == null) ? "" : aryStr[2]) : "";
            String stkattrSeg3 = (aryStr.length > 3) ? ((aryStr[3] == null) ? "" : aryStr[3]) : "";
            String stkattrSeg4 = (aryStr.length > 4) ? ((aryStr[4] == null) ? "" : aryStr[4]) : "";
            String stkattrSeg5 = (aryStr.length > 5) ? ((aryStr[5] == null) ? "" : aryStr[5]) : "";
            // The STKMAS status and category filters apply here, so a stock item outside them
            // fails rather than continuing.
            return (checkStkmasAttr(stkId, stkattrSeg1, stkattrSeg2, stkattrSeg3, stkattrSeg4, stkattrSeg5, statusClause, userControlCatClauseForStkmas)) ? CHECK_PASS : CHECK_FAIL;
        } catch (Throwable t) {
            LOG.error("error checking virtual plu", t);
            return CHECK_FAIL;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Runs only when the STKBRAND SCANCONT setting is Y. It walks every barcode pattern visible to
     * the organisation, ordered by SORT_NUM then REC_KEY. It returns true for the first pattern
     * that splits pluId into a stock ID and two attribute values passing checkStkmasAttr. Any
     * other outcome, or an exception, gives false.
     */
    private static boolean checkBrandPlu(final String orgId,
            final String locId, final String pluId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String scanContSetting = BusinessUtility.getAppSetting("STKBRAND", locId, orgId, "SCANCONT");
            if ("Y".equals(scanContSetting)) {
                // Only brands with a positive BARCODE_LENGTH and a non-empty pattern are
                // considered. Their sort order decides which pattern is tried first.
                String sql = "SELECT BARCODE_LENGTH, BARCODE_PATTERN FROM STKBRAND WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BARCODE_LENGTH > 0 AND BARCODE_PATTERN IS NOT NULL AND LENGTH(BARCODE_PATTERN) > 0 ORDER BY SORT_NUM, REC_KEY ASC";
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, orgId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                int barcodeLength = 0;
                String barcodePattern = "";
                while (resultSet.next()) {
                    barcodeLength = resultSet.getInt(1);
                    barcodePattern = resultSet.getString(2);
                    String stkId = "";
                    // Each segment length starts at -1, meaning not given in the pattern. The -1
                    // values still take part in the sums compared below.
                    int stkLenth = -1;
                    int d1Lenth = -1;
                    String stkattr1 = "";
                    int stkattr1Lenth = -1;
                    int d2Lenth = -1;
                    String stkattr2 = "";
                    int stkattr2Lenth = -1;
                    int d3Lenth = -1;
                    String ref1 = "";
                    int ref1Lenth = -1;
                    String newPluId = "";
                    String ch;
                    Character flag = null;
                    String lengthString = "";
                    // pattern letters S, A, B, R, D (stock, attribute 1, attribute 2, reference, gap), each followed by its length
                    for (int position = 0; position < barcodePattern.length(); position++) {
                        ch = barcodePattern.substring(position, position + 1);
                        Character c = ch.charAt(0);
                        // A digit before any letter stops parsing the pattern. A letter starts a
                        // new segment and clears the collected digits. Each following digit is
                        // appended and the number so far is stored, so S12 stores 1 and then 12.
                        if (flag == null && (Character.isDigit(c))) {
                            break;
                        } else if (flag != null && (Character.isDigit(c))) {
                            if (Character.isDigit(c)) {
                                lengthString = lengthString + c.toString();
                            }
                        } else {
                            flag = c;
                            lengthString = "";
                        }
                        if (flag.equals(new Character('S')) && lengthString.length() > 0) {
                            stkLenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('A')) && lengthString.length() > 0) {
                            stkattr1Lenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('B')) && lengthString.length() > 0) {
                            stkattr2Lenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('R')) && lengthString.length() > 0) {
                            ref1Lenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('D')) && lengthString.length() > 0) {
                            // Each time a D length is read, it fills the next unset gap: after the
                            // stock ID, then after attribute 1, then after attribute 2. Once all
                            // three are set, further D values are ignored.
                            if (d1Lenth == -1) {
                                d1Lenth = Integer.valueOf(lengthString);
                            } else if (d2Lenth == -1) {
                                d2Lenth = Integer.valueOf(lengthString);
                            } else if (d3Lenth == -1) {
                                d3Lenth = Integer.valueOf(lengthString);
                            }
                        }
                    }
                    // Pattern S6D1A3D1B2D1R4 gives lengths 6,1,3,1,2,1,4 with total 18, so it
                    // applies only when BARCODE_LENGTH is 18. The code must then be 18 characters
                    // long, or 13, which is the total without the last gap and the reference.
                    if ((pluId.length() == barcodeLength || pluId.length() == stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth) && stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth + ref1Lenth == barcodeLength) {
                        // For ABC123-RED-XL-0001 this yields stock ABC123 from positions 0 to 6,
                        // attribute 1 RED from 7 to 10 and attribute 2 XL from 11 to 13.
                        stkId = pluId.substring(0, stkLenth);
                        stkattr1 = pluId.substring(stkLenth + d1Lenth, stkLenth + d1Lenth + stkattr1Lenth);
                        stkattr2 = pluId.substring(stkLenth + d1Lenth + stkattr1Lenth + d2Lenth, stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth);
                        // The reference runs from after the third gap to the pattern total, or to
                        // the end of the code when the code is not exactly that long; 0001 in the
                        // example above.
                        ref1 = pluId.substring(stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth, (pluId.length() == stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth + ref1Lenth) ? stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth + ref1Lenth : pluId.length());
                        newPluId = pluId.substring(0, stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth);
                        // The check gets empty status and category clauses and empty attributes 3
                        // to 5, so a stock item flagged Y on attribute 3, 4 or 5 cannot pass this
                        // way. A failing pattern moves on to the next brand.
                        if (stkId != null && stkId.length() != 0 && checkStkmasAttr(stkId, stkattr1, stkattr2, "", "", "", "", "")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            LOG.error("error checking brand plu", t);
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Sales bean lookup. A PLUMAS row with exactly this PLU_ID and ORG_ID supplies the stock ID,
     * attribute values, quantity and possibly retail prices. Without one, pluId is matched against
     * STKMAS STK_ID, BAR_CODE1 or BAR_CODE2. Either way the STKMAS row must have LINE_TYPE S, N or
     * C and pass the status and category clauses. The bean is returned only if the attribute rules
     * hold; any exception gives null.
     */
    private static PluBean getPlumassale(String orgId, String pluId, String statusClause, String userControlCatClause) {
        try {
            String newPluId = "";
            String stkId = "";
            // Quantity defaults to one for codes matched directly in STKMAS; a PLUMAS row replaces
            // it with its STK_QTY.
            BigDecimal stkQty = ONE;
            String sql = "SELECT STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, STK_QTY, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE FROM PLUMAS WHERE PLU_ID = ? AND ORG_ID = ?";
            // This PLUMAS lookup matches ORG_ID exactly, without the null, empty or
            // master-organisation alternatives used elsewhere, and only the first row is taken.
            List resultList = LocalPersistence.getResultList(Plumas.class, sql, new Object[]{pluId, orgId});
            Plumas plumas = (resultList != null && !resultList.isEmpty()) ? (Plumas) resultList.get(0) : null;
            resultList.clear();
            resultList = null;
            Stkmas stkmas;
            if (plumas == null) {
                // stkId is still empty at this point, so all three identifier parameters receive
                // pluId and the one code is tried as stock ID and as both barcodes. The
                // organisation filter here does accept null, empty and master-organisation rows.
                resultList = LocalPersistence.getResultList(Stkmas.class, "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, SRN_CONT_FLG, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME, BAR_CODE1, BAR_CODE2, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE, WEIGHING_FLG, UNICODE_FLG  FROM STKMAS  WHERE (STK_ID = ? OR BAR_CODE1 = ? OR BAR_CODE2 = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))  AND LINE_TYPE IN ('S', 'N', 'C') " + ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ")" : "") + userControlCatClause, new Object[]{stkId != null && !"".equals(stkId) ? stkId : pluId, stkId != null && !"".equals(stkId) ? stkId : pluId, stkId != null && !"".equals(stkId) ? stkId : pluId, orgId, orgId});
                stkmas = (resultList != null && !resultList.isEmpty()) ? (Stkmas) resultList.get(0) : null;
                // newPluId becomes pluId when it equals BAR_CODE1, BAR_CODE2 or STK_ID of the
                // matched row.
                if (stkmas != null && (newPluId == null || EMPTY.equals(newPluId))) {
                    if (pluId.equals(stkmas.getBarCode1())) {
                        newPluId = pluId;
                    } else if (pluId.equals(stkmas.getBarCode2())) {
                        newPluId = pluId;
                    } else if (pluId.equals(stkmas.getStkId())) {
                        newPluId = pluId;
                    }
                }
            } else {
                // On a PLUMAS hit, newPluId is pluId and STKMAS is read by the PLUMAS stock ID
                // alone.
                newPluId = pluId;
                stkQty = plumas.getStkQty();
                resultList = LocalPersistence.getResultList(Stkmas.class, "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, SRN_CONT_FLG, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME, BAR_CODE1, BAR_CODE2, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE, WEIGHING_FLG, UNICODE_FLG  FROM STKMAS  WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))  AND LINE_TYPE IN ('S', 'N', 'C') " + ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ")" : "") + userControlCatClause, new Object[]{plumas.getStkId(), orgId, orgId});
                stkmas = (resultList != null && !resultList.isEmpty()) ? (Stkmas) resultList.get(0) : null;
            }
            // No STKMAS row within line type, organisation, status and category means no bean.
            if (stkmas == null) {
                return null;
            }
            PluBean pluBean = new PluBean();
            // Attribute values exist only on the PLUMAS path. A code matched directly in STKMAS
            // has all five empty, so a stock item with any attribute flagged Y then fails the
            // final check and gives null.
            String stkattr1 = (((plumas != null) && (plumas.getStkattr1() != null)) ? (plumas.getStkattr1() + "") : "");
            String stkattr2 = (((plumas != null) && (plumas.getStkattr2() != null)) ? (plumas.getStkattr2() + "") : "");
            String stkattr3 = (((plumas != null) && (plumas.getStkattr3() != null)) ? (plumas.getStkattr3() + "") : "");
            String stkattr4 = (((plumas != null) && (plumas.getStkattr4() != null)) ? (plumas.getStkattr4() + "") : "");
            String stkattr5 = (((plumas != null) && (plumas.getStkattr5() != null)) ? (plumas.getStkattr5() + "") : "");
            // Missing STKMAS flags default to N, which the final check reads as forbidding a value
            // for that attribute.
            Character stkattr1Flg = (stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
            Character stkattr2Flg = (stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
            Character stkattr3Flg = (stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
            Character stkattr4Flg = (stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
            Character stkattr5Flg = (stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
            // pluId keeps the caller's code; newPluId holds the value chosen above.
            pluBean.setPluId(pluId);
            pluBean.setNewPluId(newPluId);
            pluBean.setStkId(stkmas.getStkId());
            pluBean.setLineType(stkmas.getLineType() + "");
            pluBean.setName(stkmas.getName() + "");
            pluBean.setModel(stkmas.getModel() == null ? "" : stkmas.getModel() + "");
            pluBean.setUomId(stkmas.getUomId() == null ? "" : stkmas.getUomId());
            pluBean.setCat1Id(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id() + "");
            pluBean.setCat2Id(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id() + "");
            pluBean.setCat3Id(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id() + "");
            pluBean.setCat4Id(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id() + "");
            pluBean.setCat5Id(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id() + "");
            pluBean.setCat6Id(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id() + "");
            pluBean.setCat7Id(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id() + "");
            pluBean.setCat8Id(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id() + "");
            pluBean.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId() + "");
            pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id() + "");
            pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id() + "");
            pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id() + "");
            pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id() + "");
            pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id() + "");
            pluBean.setStkattr1(stkattr1);
            pluBean.setStkattr2(stkattr2);
            pluBean.setStkattr3(stkattr3);
            pluBean.setStkattr4(stkattr4);
            pluBean.setStkattr5(stkattr5);
            pluBean.setStkattr1Flg(stkattr1Flg);
            pluBean.setStkattr2Flg(stkattr2Flg);
            pluBean.setStkattr3Flg(stkattr3Flg);
            pluBean.setStkattr4Flg(stkattr4Flg);
            pluBean.setStkattr5Flg(stkattr5Flg);
            pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? "" : stkmas.getUnitWeightUom() + "");
            // Null numeric fields become zero and null string flags become N, so callers receive
            // filled values for these fields.
            pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
            pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
            pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? STRING_NO : stkmas.getSrnContFlg() + "");
            pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? STRING_NO: stkmas.getRefFlg1() + "");
            pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? STRING_NO: stkmas.getRefFlg2() + "");
            pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? STRING_NO: stkmas.getRefFlg3() + "");
            pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? STRING_NO: stkmas.getRefFlg4() + "");
            pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
            pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
            pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
            pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
            pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
            pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
            pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
            pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
            pluBean.setHsId(stkmas.getHsId() == null ? "" : stkmas.getHsId());
            pluBean.setHsName(stkmas.getHsName() == null ? "" : stkmas.getHsName());
            pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
            pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? STRING_NO: stkmas.getVipDiscFlg() + "");
            pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? STRING_NO: stkmas.getHeadDiscFlg() + "");
            pluBean.setLeadTime(stkmas.getLeadTime());
            pluBean.setStkQty(stkQty);
            pluBean.setWeighingFlg(stkmas.getWeighingFlg());
            pluBean.setUnicodeFlg(stkmas.getUnicodeFlg());
            // Retail prices come from the PLUMAS row when its retail net price is positive, else
            // from STKMAS.
            if(plumas != null && plumas.getRetailNetPrice() != null && BigDecimal.ZERO.compareTo(plumas.getRetailNetPrice()) < 0){
                pluBean.setRetailListPrice(plumas.getRetailListPrice());
                pluBean.setRetailDiscChr(plumas.getRetailDiscChr());
                pluBean.setRetailDiscNum(plumas.getRetailDiscNum());
                pluBean.setRetailNetPrice(plumas.getRetailNetPrice());
                pluBean.setRetailMinPrice(plumas.getRetailMinPrice());
            } else {
                pluBean.setRetailListPrice(stkmas.getRetailListPrice());
                pluBean.setRetailDiscChr(stkmas.getRetailDiscChr());
                pluBean.setRetailDiscNum(stkmas.getRetailDiscNum());
                pluBean.setRetailNetPrice(stkmas.getRetailNetPrice());
                pluBean.setRetailMinPrice(stkmas.getRetailMinPrice());
            }
            pluBean.setRoundQty(stkmas.getRoundQty());
            // The flag-taking checkStkmasAttr overload uses the flags already read, so only the
            // attribute tables are queried. The built bean is discarded when a rule fails.
            if (checkStkmasAttr(stkmas.getStkId(), stkattr1Flg + "", stkattr2Flg + "", stkattr3Flg + "", stkattr4Flg + "", stkattr5Flg + "", stkattr1, stkattr2, stkattr3, stkattr4, stkattr5)) {
                return pluBean;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting plumassale", t);
            return null;
        }
    }

    /**
     * Purchase bean lookup in the given purchase table. The first matching row's stock ID and
     * attribute values must pass the STKMAS-reading attribute check. The bean then takes
     * descriptive fields from that row, and UOM, flags, VIP and lead-time values from STKMAS read
     * by stock ID. It returns null when either table has no row, the check fails or an exception
     * occurs.
     */
    private static PluBean getPlumaspur(String orgId, String appCode, String pluId, String pluTableName, String statusClause, String userControlCatClause, String userControlCatClauseForStkmas) {
        try {
            // Same filters as the purchase query in checkPlumas: appCode-driven status rule,
            // LINE_TYPE/BULK_FLG rule and category clause. All columns are selected for the
            // entity.
            String sql = "SELECT * FROM " + pluTableName + " WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " + ((appCode != null && appCode.length() != 0) ? (BusinessUtility.isByPassPurStockStatusControl(appCode)) ? "AND STATUS_FLG != 'I' " : ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ") " : "") : "") + "AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) " + userControlCatClause;
            List resultList = LocalPersistence.getResultList(Plumaspur.class, sql, new Object[]{pluId, orgId, orgId});
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            Plumaspur plumaspur = (Plumaspur) resultList.get(0);
            resultList.clear();
            resultList = null;
            String stkId = plumaspur.getStkId();
            String stkattr1 = plumaspur.getStkattr1();
            String stkattr2 = plumaspur.getStkattr2();
            String stkattr3 = plumaspur.getStkattr3();
            String stkattr4 = plumaspur.getStkattr4();
            String stkattr5 = plumaspur.getStkattr5();
            // This call reapplies the status list and the STKMAS category clause to the stock
            // item, so a row outside them gives null.
            if (!checkStkmasAttr(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, statusClause, userControlCatClauseForStkmas)) {
                return null;
            }
            PluBean pluBean = new PluBean();
            // Both PLU ID fields come from the stored row, not from the argument.
            pluBean.setPluId(plumaspur.getPluId() == null ? "" : plumaspur.getPluId() + "");
            pluBean.setNewPluId(plumaspur.getPluId() == null ? "" : plumaspur.getPluId() + "");
            pluBean.setStkId(stkId);
            pluBean.setLineType(plumaspur.getLineType() == null ? "" : plumaspur.getLineType());
            pluBean.setName(plumaspur.getName() == null ? "" : plumaspur.getName() + "");
            pluBean.setModel(plumaspur.getModel() == null ? "" : plumaspur.getModel() + "");
            pluBean.setUomId(plumaspur.getUomId() == null ? "" : plumaspur.getUomId());
            pluBean.setCat1Id(plumaspur.getCat1Id() == null ? "" : plumaspur.getCat1Id() + "");
            pluBean.setCat2Id(plumaspur.getCat2Id() == null ? "" : plumaspur.getCat2Id() + "");
            pluBean.setCat3Id(plumaspur.getCat3Id() == null ? "" : plumaspur.getCat3Id() + "");
            pluBean.setCat4Id(plumaspur.getCat4Id() == null ? "" : plumaspur.getCat4Id() + "");
            pluBean.setCat5Id(plumaspur.getCat5Id() == null ? "" : plumaspur.getCat5Id() + "");
            pluBean.setCat6Id(plumaspur.getCat6Id() == null ? "" : plumaspur.getCat6Id() + "");
            pluBean.setCat7Id(plumaspur.getCat7Id() == null ? "" : plumaspur.getCat7Id() + "");
            pluBean.setCat8Id(plumaspur.getCat8Id() == null ? "" : plumaspur.getCat8Id() + "");
            pluBean.setBrandId(plumaspur.getBrandId() == null ? "" : plumaspur.getBrandId() + "");
            pluBean.setStkattr1Id(plumaspur.getStkattr1Id() == null ? "" : plumaspur.getStkattr1Id() + "");
            pluBean.setStkattr1(stkattr1);
            pluBean.setStkattr2Id(plumaspur.getStkattr2Id() == null ? "" : plumaspur.getStkattr2Id() + "");
            pluBean.setStkattr2(stkattr2);
            pluBean.setStkattr3Id(plumaspur.getStkattr3Id() == null ? "" : plumaspur.getStkattr3Id() + "");
            pluBean.setStkattr3(stkattr3);
            pluBean.setStkattr4Id(plumaspur.getStkattr4Id() == null ? "" : plumaspur.getStkattr4Id() + "");
            pluBean.setStkattr4(stkattr4);
            pluBean.setStkattr5Id(plumaspur.getStkattr5Id() == null ? "" : plumaspur.getStkattr5Id() + "");
            pluBean.setStkattr5(stkattr5);
            pluBean.setUnitWeightUom(plumaspur.getUnitWeightUom() == null ? "" : plumaspur.getUnitWeightUom());
            pluBean.setUnitWeight(plumaspur.getUnitWeight() == null ? BigDecimal.ZERO : plumaspur.getUnitWeight());
            pluBean.setVolumn(plumaspur.getVolumn() == null ? BigDecimal.ZERO : plumaspur.getVolumn());
            // STKMAS is read here by stock ID only, with no status or category filter;
            // checkStkmasAttr has already applied those to the same stock ID.
            if (stkId != null && stkId.length() != 0) {
                sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                resultList = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId});
                if (resultList == null || resultList.isEmpty()) {
                    return null;
                }
                Stkmas stkmas = (Stkmas) resultList.get(0);
                resultList.clear();
                resultList = null;
                if (stkmas == null) {
                    pluBean.setStkattr1Flg(NO);
                    pluBean.setStkattr2Flg(NO);
                    pluBean.setStkattr3Flg(NO);
                    pluBean.setStkattr4Flg(NO);
                    pluBean.setStkattr5Flg(NO);
                    pluBean.setRaeFlg(NO);
                    pluBean.setB2bFlg(NO);
                    return null;
                }
                pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
                pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
                pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
                pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
                pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
                pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
                pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
                pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
                pluBean.setHsId(stkmas.getHsId());
                pluBean.setHsName(stkmas.getHsName());
                pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? STRING_NO: stkmas.getVipDiscFlg() + "");
                pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? STRING_NO: stkmas.getHeadDiscFlg() + "");
                pluBean.setLeadTime(stkmas.getLeadTime());
            } else {
                pluBean.setStkattr1Flg(NO);
                pluBean.setStkattr2Flg(NO);
                pluBean.setStkattr3Flg(NO);
                pluBean.setStkattr4Flg(NO);
                pluBean.setStkattr5Flg(NO);
                pluBean.setRaeFlg(NO);
                pluBean.setB2bFlg(NO);
            }
            return pluBean;
        } catch (Throwable t) {
            LOG.error("error getting plumaspur", t);
            return null;
        }
    }

    /**
     * Inventory and all-criteria bean lookup. It mirrors getPlumaspur on the given table, but
     * without the appCode and LINE_TYPE rules, so only PLU ID, organisation, status list and
     * category clause filter the row.
     */
    private static PluBean getPlumasall(String orgId, String pluId, String pluTableName, String statusClause, String userControlCatClause, String userControlCatClauseForStkmas) {
        try {
            // An empty status clause, as under ALL criteria, leaves out the STATUS_FLG condition
            // entirely.
            String sql = "SELECT * FROM " + pluTableName + " WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " + ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClause;
            List resultList = LocalPersistence.getResultList(Plumasall.class, sql, new Object[]{pluId, orgId, orgId});
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            Plumasall plumasall = (Plumasall) resultList.get(0);
            resultList.clear();
            resultList = null;
            String stkId = plumasall.getStkId();
            String stkattr1 = plumasall.getStkattr1();
            String stkattr2 = plumasall.getStkattr2();
            String stkattr3 = plumasall.getStkattr3();
            String stkattr4 = plumasall.getStkattr4();
            String stkattr5 = plumasall.getStkattr5();
            // The status and STKMAS category clauses are applied again to the stock item, so a PLU
            // row whose stock item falls outside them gives null.
            if (!checkStkmasAttr(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, statusClause, userControlCatClauseForStkmas)) {
                return null;
            }
            PluBean pluBean = new PluBean();
            pluBean.setPluId(plumasall.getPluId() == null ? "" : plumasall.getPluId() + "");
            pluBean.setNewPluId(plumasall.getPluId() == null ? "" : plumasall.getPluId() + "");
            pluBean.setStkId(stkId);
            pluBean.setLineType(plumasall.getLineType() == null ? "" : plumasall.getLineType() + "");
            pluBean.setName(plumasall.getName() == null ? "" : plumasall.getName() + "");
            pluBean.setModel(plumasall.getModel() == null ? "" : plumasall.getModel() + "");
            pluBean.setUomId(plumasall.getUomId() == null ? "" : plumasall.getUomId());
            pluBean.setCat1Id(plumasall.getCat1Id() == null ? "" : plumasall.getCat1Id() + "");
            pluBean.setCat2Id(plumasall.getCat2Id() == null ? "" : plumasall.getCat2Id() + "");
            pluBean.setCat3Id(plumasall.getCat3Id() == null ? "" : plumasall.getCat3Id() + "");
            pluBean.setCat4Id(plumasall.getCat4Id() == null ? "" : plumasall.getCat4Id() + "");
            pluBean.setCat5Id(plumasall.getCat5Id() == null ? "" : plumasall.getCat5Id() + "");
            pluBean.setCat6Id(plumasall.getCat6Id() == null ? "" : plumasall.getCat6Id() + "");
            pluBean.setCat7Id(plumasall.getCat7Id() == null ? "" : plumasall.getCat7Id() + "");
            pluBean.setCat8Id(plumasall.getCat8Id() == null ? "" : plumasall.getCat8Id() + "");
            pluBean.setBrandId(plumasall.getBrandId() == null ? "" : plumasall.getBrandId() + "");
            pluBean.setStkattr1Id(plumasall.getStkattr1Id() == null ? "" : plumasall.getStkattr1Id() + "");
            pluBean.setStkattr1(stkattr1);
            pluBean.setStkattr2Id(plumasall.getStkattr2Id() == null ? "" : plumasall.getStkattr2Id() + "");
            pluBean.setStkattr2(stkattr2);
            pluBean.setStkattr3Id(plumasall.getStkattr3Id() == null ? "" : plumasall.getStkattr3Id() + "");
            pluBean.setStkattr3(stkattr3);
            pluBean.setStkattr4Id(plumasall.getStkattr4Id() == null ? "" : plumasall.getStkattr4Id() + "");
            pluBean.setStkattr4(stkattr4);
            pluBean.setStkattr5Id(plumasall.getStkattr5Id() == null ? "" : plumasall.getStkattr5Id() + "");
            pluBean.setStkattr5(stkattr5);
            pluBean.setUnitWeightUom(plumasall.getUnitWeightUom() == null ? "" : plumasall.getUnitWeightUom());
            pluBean.setUnitWeight(plumasall.getUnitWeight() == null ? BigDecimal.ZERO : plumasall.getUnitWeight());
            pluBean.setVolumn(plumasall.getVolumn() == null ? BigDecimal.ZERO : plumasall.getVolumn());
            // UOM, flags, VIP and lead time come from STKMAS read by stock ID alone; descriptive
            // fields stay from the PLU row.
            if (stkId != null && stkId.length() != 0) {
                sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                resultList = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId});
                if (resultList == null || resultList.isEmpty()) {
                    return null;
                }
                Stkmas stkmas = (Stkmas) resultList.get(0);
                resultList.clear();
                resultList = null;
                if (stkmas == null) {
                    pluBean.setStkattr1Flg(NO);
                    pluBean.setStkattr2Flg(NO);
                    pluBean.setStkattr3Flg(NO);
                    pluBean.setStkattr4Flg(NO);
                    pluBean.setStkattr5Flg(NO);
                    pluBean.setRaeFlg(NO);
                    pluBean.setB2bFlg(NO);
                    return null;
                }
                pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
                pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
                pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
                pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
                pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
                pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
                pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
                pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
                pluBean.setHsId(stkmas.getHsId());
                pluBean.setHsName(stkmas.getHsName());
                pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? STRING_NO: stkmas.getVipDiscFlg() + "");
                pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? STRING_NO: stkmas.getHeadDiscFlg() + "");
                pluBean.setLeadTime(stkmas.getLeadTime());
            } else {
                pluBean.setStkattr1Flg(NO);
                pluBean.setStkattr2Flg(NO);
                pluBean.setStkattr3Flg(NO);
                pluBean.setStkattr4Flg(NO);
                pluBean.setStkattr5Flg(NO);
                pluBean.setRaeFlg(NO);
                pluBean.setB2bFlg(NO);
            }
            return pluBean;
        } catch (Throwable t) {
            LOG.error("error getting plumasall", t);
            return null;
        }
    }

    /**
     * Bean form of checkVirtualPlu. After the same split into stock ID and attribute segments,
     * STKMAS is queried with organisation, status and category filters. The row's flags are then
     * checked against the segments through the flag-taking overload. Attribute values in the bean
     * are the segments with * cleared; other fields, including retail prices, come from STKMAS.
     */
    private static PluBean getVirtualPlu(final String orgId,
            final String pluId,
            final String sysSettingAttrsepFormatValue,
            final String statusClause,
            final String userControlCatClauseForStkmas) {
        try {
            String aryStr[] = new String[6];
            // A code without the separator is not a virtual PLU; null lets the caller move to its
            // next step.
            if (pluId.indexOf(sysSettingAttrsepFormatValue) <= -1) {
                return null;
            }
            String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
            aryStr = pluIdTemp.split("\\^", -1);
            String stkId = aryStr[0];
            String stkattrSeg1 = (aryStr.length > 1) ? ((aryStr[1] == null) ? "" : aryStr[1]) : "";
            String stkattrSeg2 = (aryStr.length > 2) ? ((aryStr[2] == null) ? "" : aryStr[2]) : "";
            String stkattrSeg3 = (aryStr.length > 3) ? ((aryStr[3] == null) ? "" : aryStr[3]) : "";
            String stkattrSeg4 = (aryStr.length > 4) ? ((aryStr[4] == null) ? "" : aryStr[4]) : "";
            String stkattrSeg5 = (aryStr.length > 5) ? ((aryStr[5] == null) ? "" : aryStr[5]) : "";
            // The first segment must be a STK_ID visible to the organisation and inside the status
            // and category clauses.
            String sql = "SELECT * FROM STKMAS " + "WHERE STK_ID = ? " + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " + ((statusClause != null && !"".equals(statusClause)) ? STRING_AND + STRING_SPACE + "STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClauseForStkmas;
            List resultList = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId, orgId, orgId});
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            Stkmas stkmas = (Stkmas) resultList.get(0);
            resultList.clear();
            resultList = null;
            if (stkmas == null) {
                return null;
            }
            // Flags become strings, with null as N, for the overload's Y/N comparisons. Flags Y
            // and N with segments RED and XL fail because attribute 2 may not have a value.
            String stkattr1Flg = (stkmas.getStkattr1Flg() == null ? STRING_NO : stkmas.getStkattr1Flg() + "");
            String stkattr2Flg = (stkmas.getStkattr2Flg() == null ? STRING_NO : stkmas.getStkattr2Flg() + "");
            String stkattr3Flg = (stkmas.getStkattr3Flg() == null ? STRING_NO : stkmas.getStkattr3Flg() + "");
            String stkattr4Flg = (stkmas.getStkattr4Flg() == null ? STRING_NO : stkmas.getStkattr4Flg() + "");
            String stkattr5Flg = (stkmas.getStkattr5Flg() == null ? STRING_NO : stkmas.getStkattr5Flg() + "");
            if (!checkStkmasAttr(stkId, stkattr1Flg, stkattr2Flg, stkattr3Flg, stkattr4Flg, stkattr5Flg, stkattrSeg1, stkattrSeg2, stkattrSeg3, stkattrSeg4, stkattrSeg5)) {
                return null;
            }
            PluBean pluBean = new PluBean();
            pluBean.setPluId(pluId);
            pluBean.setStkId(stkmas.getStkId() == null ? "" : stkmas.getStkId());
            pluBean.setLineType(stkmas.getLineType() == null ? "" : stkmas.getLineType() + "");
            pluBean.setName(stkmas.getName() == null ? "" : stkmas.getName());
            pluBean.setModel(stkmas.getModel() == null ? "" : stkmas.getModel());
            pluBean.setUomId(stkmas.getUomId() == null ? "" : stkmas.getUomId());
            pluBean.setCat1Id(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id());
            pluBean.setCat2Id(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id());
            pluBean.setCat3Id(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id());
            pluBean.setCat4Id(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id());
            pluBean.setCat5Id(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id());
            pluBean.setCat6Id(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id());
            pluBean.setCat7Id(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id());
            pluBean.setCat8Id(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id());
            pluBean.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId());
            // The bean keeps * as empty, matching how the attribute check read the segments.
            pluBean.setStkattr1(!(stkattrSeg1 == null || STRING_ASTERISK.equals(stkattrSeg1)) ? stkattrSeg1 : EMPTY);
            pluBean.setStkattr2(!(stkattrSeg2 == null || STRING_ASTERISK.equals(stkattrSeg2)) ? stkattrSeg2 : EMPTY);
            pluBean.setStkattr3(!(stkattrSeg3 == null || STRING_ASTERISK.equals(stkattrSeg3)) ? stkattrSeg3 : EMPTY);
            pluBean.setStkattr4(!(stkattrSeg4 == null || STRING_ASTERISK.equals(stkattrSeg4)) ? stkattrSeg4 : EMPTY);
            pluBean.setStkattr5(!(stkattrSeg5 == null || STRING_ASTERISK.equals(stkattrSeg5)) ? stkattrSeg5 : EMPTY);
            pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id());
            pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id());
            pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id());
            pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id());
            pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id());
            pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? "" : stkmas.getUnitWeightUom());
            pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
            pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
            pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? STRING_NO : stkmas.getSrnContFlg() + "");
            pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? STRING_NO: stkmas.getRefFlg1() + "");
            pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? STRING_NO: stkmas.getRefFlg2() + "");
            pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? STRING_NO: stkmas.getRefFlg3() + "");
            pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? STRING_NO: stkmas.getRefFlg4() + "");
            pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
            pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
            pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
            pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
            pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
            pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
            pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
            pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
            pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
            pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
            pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
            pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
            pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
            pluBean.setHsId(stkmas.getHsId());
            pluBean.setHsName(stkmas.getHsName());
            pluBean.setRetailListPrice(stkmas.getRetailListPrice());
            pluBean.setRetailDiscChr(stkmas.getRetailDiscChr());
            pluBean.setRetailDiscNum(stkmas.getRetailDiscNum());
            pluBean.setRetailNetPrice(stkmas.getRetailNetPrice());
            pluBean.setRetailMinPrice(stkmas.getRetailMinPrice());
            pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
            pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? STRING_NO: stkmas.getVipDiscFlg() + "");
            pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? STRING_NO: stkmas.getHeadDiscFlg() + "");
            pluBean.setLeadTime(stkmas.getLeadTime());
            pluBean.setRoundQty(stkmas.getRoundQty());
            pluBean.setWeighingFlg(stkmas.getWeighingFlg());
            pluBean.setUnicodeFlg(stkmas.getUnicodeFlg());
            return pluBean;
        } catch (Throwable t) {
            LOG.error("error getting virtual plu", t);
            return null;
        }
    }

    /**
     * Bean form of checkBrandPlu, with the same pattern parsing and length rules. The first
     * pattern whose decoded stock ID and two attributes pass the check returns a bean filled from
     * STKMAS. It returns null when SCANCONT is not Y, no pattern fits, or an exception occurs.
     */
    private static PluBean getBrandPlu(final String orgId, final String locId, final String pluId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String scanContSetting = BusinessUtility.getAppSetting("STKBRAND", locId, orgId, "SCANCONT");
            if ("Y".equals(scanContSetting)) {
                // Same brand query and ordering as checkBrandPlu, so both agree on which pattern
                // wins.
                String sql = "SELECT BARCODE_LENGTH, BARCODE_PATTERN FROM STKBRAND WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BARCODE_LENGTH > 0 AND BARCODE_PATTERN IS NOT NULL AND LENGTH(BARCODE_PATTERN) > 0 ORDER BY SORT_NUM, REC_KEY ASC";
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, orgId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                int barcodeLength = 0;
                String barcodePattern = "";
                while (resultSet.next()) {
                    barcodeLength = resultSet.getInt(1);
                    barcodePattern = resultSet.getString(2);
                    String stkId = "";
                    int stkLenth = -1;
                    int d1Lenth = -1;
                    String stkattr1 = "";
                    int stkattr1Lenth = -1;
                    int d2Lenth = -1;
                    String stkattr2 = "";
                    int stkattr2Lenth = -1;
                    int d3Lenth = -1;
                    String ref1 = "";
                    int ref1Lenth = -1;
                    String newPluId = "";
                    String ch;
                    Character flag = null;
                    String lengthString = "";
                    // pattern letters S, A, B, R, D (stock, attribute 1, attribute 2, reference, gap), each followed by its length
                    for (int position = 0; position < barcodePattern.length(); position++) {
                        ch = barcodePattern.substring(position, position + 1);
                        Character c = ch.charAt(0);
                        if (flag == null && (Character.isDigit(c))) {
                            break;
                        } else if (flag != null && (Character.isDigit(c))) {
                            if (Character.isDigit(c)) {
                                lengthString = lengthString + c.toString();
                            }
                        } else {
                            flag = c;
                            lengthString = "";
                        }
                        if (flag.equals(new Character('S')) && lengthString.length() > 0) {
                            stkLenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('A')) && lengthString.length() > 0) {
                            stkattr1Lenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('B')) && lengthString.length() > 0) {
                            stkattr2Lenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('R')) && lengthString.length() > 0) {
                            ref1Lenth = Integer.valueOf(lengthString);
                        } else if (flag.equals(new Character('D')) && lengthString.length() > 0) {
                            if (d1Lenth == -1) {
                                d1Lenth = Integer.valueOf(lengthString);
                            } else if (d2Lenth == -1) {
                                d2Lenth = Integer.valueOf(lengthString);
                            } else if (d3Lenth == -1) {
                                d3Lenth = Integer.valueOf(lengthString);
                            }
                        }
                    }
                    // A pattern applies only when its segment lengths add up to BARCODE_LENGTH,
                    // and the code is either that long or as long as the part up to attribute 2.
                    if ((pluId.length() == barcodeLength || pluId.length() == stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth) && stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth + ref1Lenth == barcodeLength) {
                        stkId = pluId.substring(0, stkLenth);
                        stkattr1 = pluId.substring(stkLenth + d1Lenth, stkLenth + d1Lenth + stkattr1Lenth);
                        stkattr2 = pluId.substring(stkLenth + d1Lenth + stkattr1Lenth + d2Lenth, stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth);
                        ref1 = pluId.substring(stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth, (pluId.length() == stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth + ref1Lenth) ? stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth + d3Lenth + ref1Lenth : pluId.length());
                        newPluId = pluId.substring(0, stkLenth + d1Lenth + stkattr1Lenth + d2Lenth + stkattr2Lenth);
                        if (stkId != null && stkId.length() != 0 && checkStkmasAttr(stkId, stkattr1, stkattr2, "", "", "", "", "")) {
                            // STKMAS is read by stock ID only. An empty result ends the whole
                            // search with null instead of trying the next pattern, while a null
                            // first element skips to the next pattern.
                            sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                            List resultList = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId});
                            if (resultList == null || resultList.isEmpty()) {
                                return null;
                            }
                            Stkmas stkmas = (Stkmas) resultList.get(0);
                            resultList.clear();
                            resultList = null;
                            if (stkmas == null) {
                                continue;
                            }
                            PluBean pluBean = new PluBean();
                            pluBean.setPluId(pluId);
                            pluBean.setStkId(stkmas.getStkId() == null ? "" : stkmas.getStkId());
                            pluBean.setLineType(stkmas.getLineType() == null ? "" : stkmas.getLineType() + "");
                            pluBean.setName(stkmas.getName() == null ? "" : stkmas.getName());
                            pluBean.setModel(stkmas.getModel() == null ? "" : stkmas.getModel());
                            pluBean.setUomId(stkmas.getUomId() == null ? "" : stkmas.getUomId());
                            pluBean.setCat1Id(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id());
                            pluBean.setCat2Id(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id());
                            pluBean.setCat3Id(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id());
                            pluBean.setCat4Id(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id());
                            pluBean.setCat5Id(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id());
                            pluBean.setCat6Id(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id());
                            pluBean.setCat7Id(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id());
                            pluBean.setCat8Id(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id());
                            pluBean.setBrandId(stkmas.getBrandId() == null ? "" : stkmas.getBrandId());
                            // Decoded attributes are stored with * cleared; attributes 3 to 5 are
                            // not set from the barcode.
                            pluBean.setStkattr1(!(stkattr1 == null || STRING_ASTERISK.equals(stkattr1)) ? stkattr1 : EMPTY);
                            pluBean.setStkattr2(!(stkattr2 == null || STRING_ASTERISK.equals(stkattr2)) ? stkattr2 : EMPTY);
                            pluBean.setRef1(ref1);
                            pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? "" : stkmas.getStkattr1Id());
                            pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? "" : stkmas.getStkattr2Id());
                            pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? "" : stkmas.getStkattr3Id());
                            pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? "" : stkmas.getStkattr4Id());
                            pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? "" : stkmas.getStkattr5Id());
                            pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? "" : stkmas.getUnitWeightUom());
                            pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
                            pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
                            pluBean.setLeadTime(stkmas.getLeadTime());
                            pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? STRING_NO : stkmas.getSrnContFlg() + "");
                            pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? STRING_NO: stkmas.getRefFlg1() + "");
                            pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? STRING_NO: stkmas.getRefFlg2() + "");
                            pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? STRING_NO: stkmas.getRefFlg3() + "");
                            pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? STRING_NO: stkmas.getRefFlg4() + "");
                            pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
                            pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
                            pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
                            pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
                            pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                            pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
                            pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
                            pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
                            pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
                            pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
                            pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
                            pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
                            pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
                            pluBean.setHsId(stkmas.getHsId());
                            pluBean.setHsName(stkmas.getHsName());
                            pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                            pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? STRING_NO: stkmas.getVipDiscFlg() + "");
                            pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? STRING_NO: stkmas.getHeadDiscFlg() + "");
                            pluBean.setWeighingFlg(stkmas.getWeighingFlg());
                            pluBean.setUnicodeFlg(stkmas.getUnicodeFlg());
                            return pluBean;
                        }
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            LOG.error("error getting brand plu", t);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Finds PLUMAS rows whose stock ID and five attribute columns all match the arguments exactly;
     * an empty, null or * argument matches only empty or NULL columns. One match is returned
     * directly, several are narrowed through PLUMAS_ORG and oriPluId, and none falls back to
     * STKMAS barcodes and then to a code built from the stock ID. Any exception returns stkId.
     */
    private static String doGetPluId(final String orgId,
            final String stkId, final String stkattr1,
            final String stkattr2, final String stkattr3,
            final String stkattr4, final String stkattr5,
            final String oriPluId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Parameters are added in the same order as their placeholders are appended, so the
            // binding loop can number them from 1. Stock ABC123 with attribute 1 RED gives ABC123,
            // RED, org, org.
            List<Object> parameters = new ArrayList<Object>();
            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append("SELECT PLU_ID FROM PLUMAS WHERE ");
            if (stkId == null || stkId.length() == 0) {
                queryStringBuilder.append(" (STK_ID = '' OR STK_ID IS NULL) ");
            } else {
                parameters.add(stkId);
                queryStringBuilder.append(" STK_ID = ? ");
            }
            queryStringBuilder.append(" AND ");
            // An empty, null or * attribute adds no parameter and requires the column to be empty
            // or NULL, so it never matches a row that has a value there.
            if (stkattr1 == null || stkattr1.length() == 0 || STRING_ASTERISK.equals(stkattr1)) {
                queryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                parameters.add(stkattr1);
                queryStringBuilder.append(" STKATTR1 = ? ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr2 == null || stkattr2.length() == 0 || STRING_ASTERISK.equals(stkattr2)) {
                queryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                parameters.add(stkattr2);
                queryStringBuilder.append(" STKATTR2 = ? ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr3 == null || stkattr3.length() == 0 || STRING_ASTERISK.equals(stkattr3)) {
                queryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                parameters.add(stkattr3);
                queryStringBuilder.append(" STKATTR3 = ? ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr4 == null || stkattr4.length() == 0 || STRING_ASTERISK.equals(stkattr4)) {
                queryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                parameters.add(stkattr4);
                queryStringBuilder.append(" STKATTR4 = ? ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr5 == null || stkattr5.length() == 0 || STRING_ASTERISK.equals(stkattr5)) {
                queryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                parameters.add(stkattr5);
                queryStringBuilder.append(" STKATTR5 = ? ");
            }
            queryStringBuilder.append(" AND ");
            // The organisation clause accepts rows with no ORG_ID, the organisation itself, or its
            // MAS_ORG_ID from EP_ORG. It is reused for the STKMAS barcode query below.
            String orgIdClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? " + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            queryStringBuilder.append(orgIdClause);
            parameters.add(orgId);
            parameters.add(orgId);
            // Sorting by PLU_ID fixes the first row, which is the final choice when nothing else
            // decides.
            String queryString = queryStringBuilder.toString() + " ORDER BY PLU_ID ASC";
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(queryString, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            int i = 1;
            for (Object object : parameters) {
                preparedStatement.setObject(i, object);
                i += 1;
            }
            resultSet = preparedStatement.executeQuery();
            List<String> pluIds = new ArrayList<String>();
            while (resultSet.next()) {
                pluIds.add(resultSet.getString(1));
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            if (!pluIds.isEmpty()) {
                if (pluIds.size() == 1) {
                    return pluIds.get(0);
                } else {
                    // Each candidate is checked for a PLUMAS_ORG row for this organisation. The
                    // first such candidate wins when no oriPluId was given; when one was, a
                    // candidate wins only if it equals oriPluId.
                    for (String newPluId : pluIds) {
                        connection = LocalPersistence.getSharedConnection();
                        preparedStatement = connection.prepareStatement("SELECT PLU_ID FROM PLUMAS_ORG WHERE PLU_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, newPluId);
                        preparedStatement.setObject(2, orgId);
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) {
                            if (oriPluId == null || "".equals(oriPluId)) {
                                return newPluId;
                            } else if (oriPluId.equals(newPluId)) {
                                return newPluId;
                            }
                        }
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                    }
                    // With no PLUMAS_ORG decision, oriPluId is kept when it equals stkId and every
                    // attribute is empty or *. Otherwise the smallest PLU ID wins; for example
                    // candidates P1 and P2 with no PLUMAS_ORG rows give P1.
                    if (oriPluId != null && !"".equals(oriPluId) && (stkattr1 == null || stkattr1.length() == 0 || STRING_ASTERISK.equals(stkattr1)) && (stkattr2 == null || stkattr2.length() == 0 || STRING_ASTERISK.equals(stkattr2)) && (stkattr3 == null || stkattr3.length() == 0 || STRING_ASTERISK.equals(stkattr3)) && (stkattr4 == null || stkattr4.length() == 0 || STRING_ASTERISK.equals(stkattr4)) && (stkattr5 == null || stkattr5.length() == 0 || STRING_ASTERISK.equals(stkattr5)) && oriPluId.equals(stkId)) {
                        return oriPluId;
                    } else {
                        return pluIds.get(0);
                    }
                }
            }
            // With no PLUMAS match, BAR_CODE1 is preferred, then BAR_CODE2. The org placeholders
            // here are positions 2 and 3 because the organisation clause follows the single STK_ID
            // placeholder.
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT BAR_CODE1, BAR_CODE2 FROM STKMAS WHERE STK_ID = ? AND " + orgIdClause, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stkId);
            preparedStatement.setObject(2, orgId);
            preparedStatement.setObject(3, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                String barCode1 = resultSet.getString(1);
                String barCode2 = resultSet.getString(2);
                if (barCode1 != null && barCode1.length() != 0) {
                    return barCode1;
                } else if (barCode2 != null && barCode2.length() != 0) {
                    return barCode2;
                }
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            String sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
            String sysSettingAttrValidateValue = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);
            // When attrValidate is anything other than N, the stock ID itself is the PLU.
            if (!STRING_NO.equals(sysSettingAttrValidateValue)) {
                return stkId;
            }
            // i is the separator length, or 1 for an empty separator; it is the offset from the
            // end of tmpPluId.
            i = (sysSettingAttrsepFormatValue.length() == 0) ? 1 : sysSettingAttrsepFormatValue.length();
            Boolean goBool = true;
            // Joins the stock ID with each non-empty, non-* attribute value, each preceded by the
            // separator. With separator -, stock ABC123 and attributes RED and XL, this gives
            // ABC123-RED-XL.
            String tmpPluId = stkId + (stkattr1 != null && !"".equals(stkattr1) && !STRING_ASTERISK.equals(stkattr1) ? sysSettingAttrsepFormatValue + stkattr1 : EMPTY)
                                               + (stkattr2 != null && !"".equals(stkattr2) && !STRING_ASTERISK.equals(stkattr2) ? sysSettingAttrsepFormatValue + stkattr2 : EMPTY)
                                               + (stkattr3 != null && !"".equals(stkattr3) && !STRING_ASTERISK.equals(stkattr3) ? sysSettingAttrsepFormatValue + stkattr3 : EMPTY)
                                               + (stkattr4 != null && !"".equals(stkattr4) && !STRING_ASTERISK.equals(stkattr4) ? sysSettingAttrsepFormatValue + stkattr4 : EMPTY)
                                               + (stkattr5 != null && !"".equals(stkattr5) && !STRING_ASTERISK.equals(stkattr5) ? sysSettingAttrsepFormatValue + stkattr5 : EMPTY);
            // strip trailing separators
            while (goBool) {
                // The character at length minus i is compared with the whole separator. With
                // separator -, ABC123-RED- becomes ABC123-RED, and the loop then stops at D.
                String s = Character.toString(tmpPluId.charAt(tmpPluId.length() - i));
                if (s.equals(sysSettingAttrsepFormatValue)) {
                    tmpPluId = tmpPluId.subSequence(0, tmpPluId.length() - i).toString();
                } else {
                    goBool = false;
                }
            }
            return tmpPluId;
        } catch (Throwable t) {
            LOG.error("error getting plu ID", t);
            // On any error, the bare stock ID is returned as the PLU.
            return stkId;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Command-line entry that sets commons-logging to SimpleLog at debug level and puts
     * configuration paths and framework class names into system properties. It then runs one
     * getPluId lookup and discards the result.
     */
    public static void main(String args[]) {
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "debug");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils", "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block", "error");
        System.setProperty("persistenceConfigFilePath", "c:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
        System.setProperty("applicationBuilderClassName", "com.solrolin.epbtls.framework.DefaultApplicationPool");
        System.setProperty("appConfigFolderPath", "C:\\SANDBOX\\EPB\\Shell\\appcfg");
        // Organisation 04, stock LHL001, no attributes and no original PLU ID, so the result comes
        // from PLUMAS, the STKMAS barcodes or the stock ID fallback.
        getPluId("04", "LHL001", "", "", "", "", "", "");
    }
}
