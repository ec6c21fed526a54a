/*
 * Reads a supplier id from a target bean and fills in dependent properties: supplier name,
 * currency, exchange rate, and, depending on the application code, tax fields, a home amount or
 * purchase-price fields. initialize caches the application home, the document date and an
 * auto-price setting, and action relies on all three, so initialize must run before any action
 * call. action picks one of four branches by application code: PR/PRNN, the PO/SP/GR/SS family,
 * the SO/QUOT family, or any other code. Each branch queries the SUPPLIER table by supplier id and
 * organisation and writes only the properties present in the bean's described property map. Any
 * error is logged and swallowed, and the JDBC objects are closed in a finally block.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements the framework's Automator contract: a source field, the target fields it may write,
 * and initialize/action/cleanup hooks. docDate and autoPriceSetting are overwritten by each
 * initialize call and read by later action calls.
 */
class SuppIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(SuppIdAutomator.class);
    /**
     * Default bean property names used by the no-arg constructor; the four-argument constructor
     * replaces them so the same logic can drive beans whose supplier, name, currency and rate
     * properties are named differently.
     */
    private final String SUPP_ID = "suppId";
    private final String SUPP_NAME = "suppName";
    private final String CURR_ID = "currId";
    private final String CURR_RATE = "currRate";
    /**
     * Read only in the SO/QUOT and fallback branches, where a non-empty organisation id on the
     * bean overrides the one from the application home.
     */
    private final String orgIdFieldName = "orgId";

    /**
     * Key looked up in the value contexts during initialize, not on the target bean.
     */
    private final String docDateFieldName = "docDate";

     /**
      * These four quantity and unit properties are read, never written, and feed only the purchase
      * price lookups in the PR and SO/QUOT branches.
      */
     protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    private ApplicationHome applicationHome;
    /**
     * Substituted for null stock id and stock attributes before the price lookup, and used as the
     * starting value of the supplier columns in the PO branch.
     */
    private static final String stringEMPTY = "";
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private static final String stringY = "Y";
    private final String suppIdFieldName;
    private final String suppNameFieldName;
    private final String currIdFieldName;
    private final String currRateFieldName;
    /**
     * May be null; currency-rate lookups then fall back to the current date, the tax rate lookup
     * is skipped, and price lookups receive null as it stands.
     */
    private Date docDate;
    /**
     * Only "Y" enables the purchase price step in the SO/QUOT branch; stays "N" until initialize
     * runs and is reset to "N" for app codes other than SON, SOCHGN, QUOTN and QUOTCHGN.
     */
    private String autoPriceSetting = "N";

    public SuppIdAutomator() {
        this.suppIdFieldName = SUPP_ID;
        this.suppNameFieldName = SUPP_NAME;
        this.currIdFieldName = CURR_ID;
        this.currRateFieldName = CURR_RATE;
    }

    /**
     * Arguments map by position: purAccId becomes the source field, purAccName the name field,
     * purCurrId the currency field and purCurrRate the rate field, so action reads purAccId and
     * writes the other three.
     */
    public SuppIdAutomator(String purAccId, String purAccName, String purCurrId, String purCurrRate) {
        this.suppIdFieldName = purAccId;
        this.suppNameFieldName = purAccName;
        this.currIdFieldName = purCurrId;
        this.currRateFieldName = purCurrRate;
    }

    /**
     * The framework learns which property triggers this automator from here; it is the same
     * property that action reads as the supplier id.
     */
    @Override
    public String getSourceFieldName() {
        return this.suppIdFieldName;
    }

    /**
     * Lists every property action may write across all branches; a single call writes only those
     * that exist on the bean and belong to the branch chosen by the app code. The price and tax
     * names are declared lower in the class, but instance initializers run before any method can
     * be called.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    this.suppNameFieldName,
                    this.currIdFieldName,
                    this.currRateFieldName,
                    listPriceFieldName,
                    discChrFieldName,
                    discNumFieldName,
                    netPriceFieldName,
                    pbCodeFieldName,
                    pbPriceFieldName,
                    taxIdFieldName,
                    taxRateFieldName,
                    taxFlgFieldName,
                    homeAmtFieldName,
                    purPriceFieldName,
                    purDiscChrFieldName,
                    purDiscNumFieldName,
                    purNetPriceFieldName
                };
    }

    /**
     * Must run before action, which dereferences applicationHome. SON and SOCHGN both read the SON
     * setting, and QUOTN and QUOTCHGN both read the QUOTN setting. SO, SOCHG, QUOT and QUOTCHG get
     * "N" here even though action's SO/QUOT branch accepts them, so its auto-price step never runs
     * for those four codes.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // The stored value must be a Date or null; any other type throws ClassCastException here,
        // outside any catch.
        this.docDate = (Date)ValueContextUtility.findValue(valueContexts, docDateFieldName);
        String tmpAppCode = applicationHome.getAppCode();
        if ("SON".equals(tmpAppCode)) {
            this.autoPriceSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");

        } else if ("SOCHGN".equals(tmpAppCode)) {
            this.autoPriceSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");

        } else if ("QUOTN".equals(tmpAppCode)) {
            this.autoPriceSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");

        } else if ("QUOTCHGN".equals(tmpAppCode)) {
            this.autoPriceSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");
        } else {
            this.autoPriceSetting = "N";
        }
    }

    /**
     * Order in every branch: resolve the organisation, query the supplier, write name and
     * currency, then derive rate, tax, home amount or prices from what was just written. Writes go
     * straight into the target, so a failure part-way leaves the earlier writes in place.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;

        try {
            // Snapshot of the bean's readable properties, taken once; every write below is guarded
            // by containsKey on it, so a bean lacking a property is skipped instead of making
            // setProperty throw.
            final Map targetObj = PropertyUtils.describe(target);        // properties of the target
            // Cast assumes the source property is a String; null and "" are both treated as no
            // supplier.
            String suppId = (String) PropertyUtils.getProperty(target, this.suppIdFieldName);

            String suppName = "";
            String currId = "";

            String appCode = applicationHome.getAppCode();
            String selectSql = "";
            String tmpOrgId = "";
            // Purchase requisition codes always use the application home's organisation, ignoring
            // any orgId on the bean.
            if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                tmpOrgId = applicationHome.getOrgId();
                // With no supplier the document falls back to home terms: name cleared, currency
                // set to the organisation's home currency, rate set to one.
                if (suppId == null || suppId.length() == 0) {

                    if (targetObj.containsKey(suppNameFieldName)) {
                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                    }
                    if (targetObj.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(target, currIdFieldName,EpbCommonQueryUtility.getHomeCurrId(tmpOrgId));
                    }
                    if (targetObj.containsKey(currRateFieldName)) {
                        PropertyUtils.setProperty(target, currRateFieldName,bigDecimalONE);
                    }
                } else {
                    conn = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(result);
                    LocalPersistence.closeStatement(stmt);
                    selectSql = "SELECT NAME, CURR_ID " +
                            "FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
                    stmt = conn.prepareStatement(selectSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    stmt.setObject(1, suppId);
                    stmt.setObject(2, tmpOrgId);
                    result = stmt.executeQuery();
                    // At most one row is read; if none matches, suppName and currId stay "" and
                    // are written as empty strings, and the empty currency then forces the rate to
                    // one.
                    if (result.next()) {
                        suppName = result.getString(1);
                        currId = result.getString(2);
                    }

                    if (targetObj.containsKey(suppNameFieldName)) {
                        PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                    }
                    if (targetObj.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(target, currIdFieldName, currId);
                        if (targetObj.containsKey(currRateFieldName)) {
                            BigDecimal currRateBigNum;
                            // Example: currency "" or no organisation gives a rate of 1; currency
                            // "USD" gives the 'P' rate for docDate, or for today when docDate is
                            // null.
                            if (tmpOrgId == null || tmpOrgId.length() == 0
                                    || currId == null || currId.length() == 0) {
                                currRateBigNum = BigDecimal.ONE;
                            } else {
                                currRateBigNum = BusinessUtility.getCurrRate(tmpOrgId, currId, (this.docDate == null) ? new Date() : this.docDate, new Character('P'));
                            }
                            PropertyUtils.setProperty(target, currRateFieldName, currRateBigNum);
                        }
                    }

                }

                // for auto price
                String tmpLocId = applicationHome.getLocId();
                // Re-reads the currency from the bean instead of the local value, so the
                // empty-supplier path prices in the home currency just written; a bean without
                // this property makes getProperty throw, which ends action through the catch.
                currId = (String) PropertyUtils.getProperty(target, currIdFieldName);

                // PLUPRICE "Y" selects the lookup overload that also takes the five stock
                // attributes; any other value, including null, uses the shorter one.
                String tmpPluPriceSetting = BusinessUtility.getAppSetting(applicationHome, "PLUPRICE");
                // A null stock id or attribute becomes "" rather than "null"; each property is
                // read twice, once for the null test and once for toString.
                String tmpStkId = PropertyUtils.getProperty(target, stkIdFieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkIdFieldName).toString();
                String tmpStkAttr1 = PropertyUtils.getProperty(target, stkattr1FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr1FieldName).toString();
                String tmpStkAttr2 = PropertyUtils.getProperty(target, stkattr2FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr2FieldName).toString();
                String tmpStkAttr3 = PropertyUtils.getProperty(target, stkattr3FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr3FieldName).toString();
                String tmpStkAttr4 = PropertyUtils.getProperty(target, stkattr4FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr4FieldName).toString();
                String tmpStkAttr5 = PropertyUtils.getProperty(target, stkattr5FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr5FieldName).toString();
                // Concatenating with "" below turns a null line type into the string "null".
                Character tmpLineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                BigDecimal tmpQty = (BigDecimal)PropertyUtils.getProperty(target,this.uomQtyFieldName);
                String tmpUom = (String)PropertyUtils.getProperty(target,this.uomFieldName);
                BigDecimal tmpUomRatio = (BigDecimal)PropertyUtils.getProperty(target,this.uomRatioFieldName);
                BigDecimal tmpStkQty = (BigDecimal)PropertyUtils.getProperty(target,this.stkQtyFieldName);
                PurchasePriceBean tmpPurchasePriceBean;
                if (stringY.equals(tmpPluPriceSetting)) {
                    tmpPurchasePriceBean = EpPurpbutl.getPurchasePrice(tmpOrgId, tmpLocId, suppId, this.docDate, currId, tmpLineType + "", tmpStkId, tmpStkAttr1, tmpStkAttr2, tmpStkAttr3, tmpStkAttr4, tmpStkAttr5, tmpQty, tmpUom, tmpUomRatio, tmpStkQty, true);
                } else {
                    tmpPurchasePriceBean = EpPurpbutl.getPurchasePrice(tmpOrgId, tmpLocId, suppId, this.docDate, currId, tmpLineType + "", tmpStkId, tmpQty, tmpUom, tmpUomRatio, tmpStkQty, true);
                }
                // PR maps the price bean into listPrice, discChr, discNum, netPrice, pbCode and
                // pbPrice, while the SO/QUOT branch maps the same getters into the pur*
                // properties.
                if (targetObj.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, tmpPurchasePriceBean.getListPrice());
                }
                if (targetObj.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, tmpPurchasePriceBean.getDiscChr());
                }
                if (targetObj.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, tmpPurchasePriceBean.getDiscNum());
                }
                if (targetObj.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, tmpPurchasePriceBean.getNetPrice());
                }
                if (targetObj.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, tmpPurchasePriceBean.getPbCode());
                }
                if (targetObj.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, tmpPurchasePriceBean.getPbPrice());
                }

            } else if ("PO".equals(appCode) || "PON".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode) || "GR".equals(appCode) || "GRN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode)) {
                // Purchase-side codes also take the organisation from the application home; with
                // no supplier only the name is cleared and currency, rate and tax keep their
                // current values.
                tmpOrgId = applicationHome.getOrgId();
                if (suppId == null || suppId.length() == 0) {
                    if (targetObj.containsKey(suppNameFieldName)) {
                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                    }
                } else {

                    // Start from "" so a supplier with no matching row writes empty strings
                    // instead of values left over from another branch.
                    suppName = stringEMPTY;
                    currId = stringEMPTY;
                    String taxId = stringEMPTY;
                    String taxFlg = stringEMPTY;

                    conn = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(result);
                    LocalPersistence.closeStatement(stmt);

                    selectSql = "SELECT NAME, CURR_ID, TAX_ID, TAX_FLG " +
                            "FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
                    stmt = conn.prepareStatement(selectSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    stmt.setObject(1, suppId);
                    stmt.setObject(2, tmpOrgId);
                    result = stmt.executeQuery();
                    if (result.next()) {
                        suppName = result.getString(1);
                        currId = result.getString(2);
                        taxId = result.getString(3);
                        taxFlg = result.getString(4);
                    }

                    if (targetObj.containsKey(suppNameFieldName)) {
                        PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                    }
                    if (targetObj.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(target, currIdFieldName, currId);
                        // The rate is refreshed only for a non-empty currency; unlike the PR
                        // branch there is no fallback to one, so an empty currency leaves the
                        // existing rate and home amount untouched.
                        if (targetObj.containsKey(currRateFieldName) && currId != null && currId.length() != 0) {
                            BigDecimal currRate = BusinessUtility.getCurrRate(tmpOrgId,
                                    currId,
                                    (docDate == null) ? new Date() : docDate,
                                    new Character('P'));
                            PropertyUtils.setProperty(target, currRateFieldName, currRate);
                            // homeAmt calulation
                            if (targetObj.containsKey(homeAmtFieldName)) {
                                // homeAmt is currAmt × rate rounded by Calculator for the home
                                // organisation; for example 100 at rate 7.8 gives 780 before
                                // rounding. A null amount or rate writes null, and the home amount
                                // is recomputed only together with the rate.
                                BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(target, currAmtFieldName);
                                BigDecimal converterdAmt;
                                if (currRate == null || currAmt == null) {
                                    converterdAmt = null;
                                } else {
                                    converterdAmt = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
                                }
                                PropertyUtils.setProperty(target, homeAmtFieldName, converterdAmt);
                            }
                        }
                    }

                    if (targetObj.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(target, taxIdFieldName, taxId);
                        if (targetObj.containsKey(taxRateFieldName)) {
                            // Looked up only when org, taxId and docDate are non-null; an empty
                            // taxId from an unmatched supplier is still passed through. A null
                            // result leaves the bean's existing tax rate as it was.
                            BigDecimal taxRate = null;
                            if(tmpOrgId!=null && taxId!=null && docDate!=null)
                                taxRate = EpbCommonQueryUtility.getTaxRate(tmpOrgId, taxId, docDate);

                            if (targetObj.containsKey(taxRateFieldName) && taxRate != null) {
                                PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                            }
                        }
                    }
                    if (targetObj.containsKey(taxFlgFieldName)) {
                        PropertyUtils.setProperty(target, taxFlgFieldName, taxFlg);
                    }
                    if (targetObj.containsKey(suppNameFieldName)) {
                        PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                    }
                }
            }
            else if ("SO".equals(appCode) || "SON".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode) || "QUOT".equals(appCode) || "QUOTN".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)) {
                // Sales-side codes prefer a non-empty orgId on the bean and otherwise use the
                // application home's organisation.
                tmpOrgId = (targetObj.containsKey(orgIdFieldName)) ? (String) PropertyUtils.getProperty(target, orgIdFieldName) : stringEMPTY;
                if (tmpOrgId == null || tmpOrgId.length() == 0) {
                    tmpOrgId = applicationHome.getOrgId();
                }


                // Nothing is written unless both organisation and supplier are non-empty, so
                // clearing the supplier leaves name, currency, rate and prices unchanged.
                if (tmpOrgId != null && tmpOrgId.length() != 0 && suppId != null && suppId.length() != 0) {
                        conn = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(result);
                        LocalPersistence.closeStatement(stmt);
                        selectSql = "SELECT NAME, CURR_ID " +
                                "FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
                        stmt = conn.prepareStatement(selectSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        stmt.setObject(1, suppId);
                        stmt.setObject(2, tmpOrgId);
                        result = stmt.executeQuery();
                        if (result.next()) {
                            suppName = result.getString(1);
                            currId = result.getString(2);
                        }

                        if (targetObj.containsKey(this.suppNameFieldName)) {
                            PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                        }
                        if (targetObj.containsKey(this.currIdFieldName)) {
                            // Captured before the overwrite so the rate decision below can compare
                            // the old currency with the new one.
                            String currIdBefore = (String) PropertyUtils.getProperty(target, this.currIdFieldName);
                            PropertyUtils.setProperty(target, this.currIdFieldName, currId);
                            // the rate is only refreshed when the currency changes
                            if (targetObj.containsKey(this.currRateFieldName)
                                    && !(currId == null ? stringEMPTY : currId).equals(currIdBefore)) {
                                    // Example: old "USD" and new "USD" keeps the stored rate; old
                                    // "USD" and new "" gives a rate of one; old null and new null
                                    // compares "" with null, which is unequal, so the rate is
                                    // still set to one.
                                    BigDecimal currRate;
                                    if (tmpOrgId == null || tmpOrgId.length() == 0
                                            || currId == null || currId.length() == 0) {
                                        currRate = BigDecimal.ONE;
                                    } else {
                                        // to get X rate
                                        currRate = BusinessUtility.getCurrRate(tmpOrgId, currId, (docDate == null) ? new Date() : docDate, new Character('P'));
                                    }
                                    PropertyUtils.setProperty(target, this.currRateFieldName, currRate);
                            }

                        }
                        // Uses the local currId from the query, "" when no row matched, unlike the
                        // PR branch, which re-reads the currency from the bean.
                        if (stringY.equals(autoPriceSetting)) {
                            String tmpLocId = applicationHome.getLocId();

                            String tmpPluPriceSetting = BusinessUtility.getAppSetting(applicationHome, "PLUPRICE");
                            String tmpStkId = PropertyUtils.getProperty(target, stkIdFieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkIdFieldName).toString();
                            String tmpStkAttr1 = PropertyUtils.getProperty(target, stkattr1FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr1FieldName).toString();
                            String tmpStkAttr2 = PropertyUtils.getProperty(target, stkattr2FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr2FieldName).toString();
                            String tmpStkAttr3 = PropertyUtils.getProperty(target, stkattr3FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr3FieldName).toString();
                            String tmpStkAttr4 = PropertyUtils.getProperty(target, stkattr4FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr4FieldName).toString();
                            String tmpStkAttr5 = PropertyUtils.getProperty(target, stkattr5FieldName)==null?stringEMPTY:PropertyUtils.getProperty(target, stkattr5FieldName).toString();
                            Character tmpLineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                            BigDecimal tmpQty = (BigDecimal)PropertyUtils.getProperty(target,this.uomQtyFieldName);
                            String tmpUom = (String)PropertyUtils.getProperty(target,this.uomFieldName);
                            BigDecimal tmpUomRatio = (BigDecimal)PropertyUtils.getProperty(target,this.uomRatioFieldName);
                            BigDecimal tmpStkQty = (BigDecimal)PropertyUtils.getProperty(target,this.stkQtyFieldName);
                            PurchasePriceBean tmpPurchasePriceBean;
                            if (stringY.equals(tmpPluPriceSetting)) {
                                tmpPurchasePriceBean = EpPurpbutl.getPurchasePrice(tmpOrgId, tmpLocId, suppId, this.docDate, currId, tmpLineType + "", tmpStkId, tmpStkAttr1, tmpStkAttr2, tmpStkAttr3, tmpStkAttr4, tmpStkAttr5, tmpQty, tmpUom, tmpUomRatio, tmpStkQty, true);
                            } else {
                                tmpPurchasePriceBean = EpPurpbutl.getPurchasePrice(tmpOrgId, tmpLocId, suppId, this.docDate, currId, tmpLineType + "", tmpStkId, tmpQty, tmpUom, tmpUomRatio, tmpStkQty, true);
                            }
                            // The list price goes into purPrice; the discount and net price follow
                            // in the matching pur* properties.
                            if (targetObj.containsKey(purPriceFieldName)) {
                                PropertyUtils.setProperty(target, purPriceFieldName, tmpPurchasePriceBean.getListPrice());
                            }
                            if (targetObj.containsKey(purDiscChrFieldName)) {
                                PropertyUtils.setProperty(target, purDiscChrFieldName, tmpPurchasePriceBean.getDiscChr());
                            }
                            if (targetObj.containsKey(purDiscNumFieldName)) {
                                PropertyUtils.setProperty(target, purDiscNumFieldName, tmpPurchasePriceBean.getDiscNum());
                            }
                            if (targetObj.containsKey(purNetPriceFieldName)) {
                                PropertyUtils.setProperty(target, purNetPriceFieldName, tmpPurchasePriceBean.getNetPrice());
                            }
                        }
                }
            } else {
                // Any other app code: same organisation resolution as the sales branch, but only
                // name, currency and rate are written, and the rate is refreshed on every call
                // rather than only when the currency changes.
                tmpOrgId = (targetObj.containsKey(orgIdFieldName)) ? (String) PropertyUtils.getProperty(target, orgIdFieldName) : stringEMPTY;
                if (tmpOrgId == null || tmpOrgId.length() == 0) {
                    tmpOrgId = applicationHome.getOrgId();
                }


                if (tmpOrgId != null && tmpOrgId.length() != 0 && suppId != null && suppId.length() != 0) {
                        // This branch also does nothing when the organisation or supplier is
                        // empty.
                        conn = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(result);
                        LocalPersistence.closeStatement(stmt);
                        selectSql = "SELECT NAME, CURR_ID " +
                                "FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
                        stmt = conn.prepareStatement(selectSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        stmt.setObject(1, suppId);
                        stmt.setObject(2, tmpOrgId);
                        result = stmt.executeQuery();
                        if (result.next()) {
                            suppName = result.getString(1);
                            currId = result.getString(2);
                        }


                        if (targetObj.containsKey(this.suppNameFieldName)) {
                            PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                        }
                        if (targetObj.containsKey(this.currIdFieldName)) {
                            PropertyUtils.setProperty(target, this.currIdFieldName, currId);
                            if (targetObj.containsKey(this.currRateFieldName)) {

                                BigDecimal rate;
                                if (tmpOrgId == null || tmpOrgId.length() == 0
                                        || currId == null || currId.length() == 0) {
                                    // Same fallback as the other branches: an empty currency gives
                                    // a rate of one instead of a lookup.
                                    rate = BigDecimal.ONE;
                                } else {
                                    // to get X rate
                                    rate = BusinessUtility.getCurrRate(tmpOrgId, currId, (docDate == null) ? new Date() : docDate, new Character('P'));
                                }
                                PropertyUtils.setProperty(target, this.currRateFieldName, rate);
                            }
                        }
                }
            }
        } catch (Throwable t) {
            // Catches any Throwable, including reflection and cast failures, so the caller never
            // sees an error; properties written before the failure keep their new values.
            LOG.error("error in action", t);
        } finally {
            // Runs on every path, including those that never queried, where result, stmt and conn
            // are still null.
            LocalPersistence.closeResultSet(result);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * No-op; nothing is held between calls, because action closes its JDBC objects before
     * returning.
     */
    @Override
    public void cleanup() {
    }
    /**
     * Price, tax and amount properties written by the branches of action; they are declared after
     * the methods but initialized before any constructor body runs.
     */
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String currAmtFieldName = (String) "currAmt";
    private final String homeAmtFieldName = (String) "homeAmt";
    private final String purPriceFieldName = "purPrice";
    private final String purDiscChrFieldName = "purDiscChr";
    private final String purNetPriceFieldName = "purNetPrice";
    private final String purDiscNumFieldName = "purDiscNum";
    
    /**
     * Stock and line properties are only read as inputs to the purchase price lookup, which is why
     * they are absent from getTargetFieldNames.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
}
