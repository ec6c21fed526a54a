/*
 * Fills a document line from a customer or supplier item code. When refStkId changes, action maps
 * it to a STK_ID through STKMAS_CUST for sales apps or STKMAS_SUPP for purchase apps. It then
 * loads the STKMAS row under a status filter chosen by the app code and copies item data, units,
 * account and tax onto the line bean by reflection. Next it prices the line from a selling,
 * purchase or inventory price book, may fill purchase-side supplier fields for quotation, order
 * and sales apps, and sets remark, PLU and retail price. initialize must run before action,
 * because action reads the header values it stores, and action may replace them with line values
 * that later lines then see.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 根據客戶/供應商商品編號 REF_STK_ID 找到系統商品編號 STK_ID，
 * 並帶出商品初始資料、單位、帳戶、稅及價格。
 * 
 */
class RefStkIdAutomatorForDocument implements Automator {

    /**
     * Used only in action's catch block, where it records the exception that ended the call before
     * the line was fully updated.
     */
    private static final Log LOG = LogFactory.getLog(RefStkIdAutomatorForDocument.class);
    //field name
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String modelFieldName = "model";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    /**
     * pluId is written from the PLU lookup, and retailNetPrice reads it back from the target, so
     * these two names must stay on the same property.
     */
    private static final String pluIdFieldName = "pluId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String minPriceFieldName = "minPrice";
    private static final String retailNetPriceFieldName = "retailNetPrice";
    /**
     * Besides being the source field, refStkId is passed as an argument to the sales selling price
     * lookup.
     */
    private static final String refStkIdFieldName = "refStkId";
    private static final String accIdFieldName = "accId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String remarkFieldName = "remark";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    private static final String storeIdFieldName = "storeId";
    private static final String unitWeightFieldName = "unitWeight";
    private static final String unitWeightUomFieldName = "unitWeightUom";
    private static final String volumnFieldName = "volumn";
    private static final String purUomFieldName = "purUom";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomIdFieldName = "purUomId";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
    private static final String purPriceFieldName = "purPrice";
    private static final String purNetPriceFieldName = "purNetPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    /**
     * The names from here down to crnTypeFieldName are looked up in the value contexts by
     * initialize. Several of them are also read from the target line in action when the header
     * value is null or empty.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String purtypeIdFieldName = "purtypeId";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String b2bFlgFieldName = "b2bFlg";
    private static final String hsIdFieldName = "hsId";
    private static final String hsNameFieldName = "hsName";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private static final String crnTypeFieldName = "crnType";
    //string
    private static final String EMPTY = "";
    private static final String stringCOMMA = ",";
    /**
     * Settings are compared with stringY.equals(setting), so a null setting counts as anything
     * other than Y without a null check.
     */
    private static final String stringY = "Y";
    
    /**
     * Passed as the rate type when the line currency rate is fetched in the purchase requisition
     * branch.
     */
    private static final Character CHARGE = new Character('P');
    private static final Character NONSTOCKWITHCODE = new Character('N');
    /**
     * BigDecimal is immutable, so writing these shared instances onto many lines cannot let a
     * change on one line show up on another.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * The four docType values. action picks exactly one from the app code, and later branches
     * compare against it with equals.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    
    /**
     * These constants cover the quotation, order and sales codes that are tested again after the
     * docType choice: in the SON/QUOTN purchase-price shortcut, in the purchase-side block, in the
     * CHG-to-N setting mapping and in the remark block.
     */
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String SO = "SO";
    private static final String SON = "SON";
    private static final String SA = "SA";
    private static final String SAN = "SAN";
    private static final String QUOTCHG = "QUOTCHG";
    private static final String QUOTCHGN = "QUOTCHGN";
    private static final String SOCHG = "SOCHG";
    private static final String SOCHGN = "SOCHGN";
    private static final String SACHG = "SACHG";
    private static final String SACHGN = "SACHGN";
    /**
     * PR and PRNN are the only purchase codes that take supplier-based pricing instead of the
     * purchase price book.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";

    /**
     * Header values read by initialize. action also writes some of them (custId, suppId, currId,
     * currRate and others), so after the first line they can differ from what the value contexts
     * hold.
     */
    private String custId;
    private String suppId;
    /**
     * Used only as the purchase type argument of the purchase price book lookup for purchase apps
     * outside the PR pair.
     */
    private String purtypeId;
    /**
     * storeId1, storeId2 and refLocId are read by initialize and used only by the inventory
     * transfer price lookup.
     */
    private String storeId1;
    private String storeId2;
    /**
     * For INVTRNN the transfer price lookup gets null instead of this value.
     */
    private String refLocId;
    private String currId;
    /**
     * The document rate passed to the selling price lookups. The purchase price book call does not
     * take a rate.
     */
    private BigDecimal currRate;
    /**
     * The date is used for account, currency rate, price book and retail price lookups. It is null
     * when the header has none, until action falls back to the line's docDate.
     */
    private Date docDate;
    /**
     * empId and saletypeId are passed only to the sales selling price lookup.
     */
    private String empId;
    private String saletypeId;
    /**
     * Never null after initialize, and used only by the account lookup of the SCRN apps.
     */
    private String crnType;

    /**
     * A change to refStkId triggers this automator.
     */
    @Override
    public String getSourceFieldName() {

        return refStkIdFieldName;
    }

    /**
     * Lists the line fields this automator declares it may change when refStkId changes.
     */
    @Override
    public String[] getTargetFieldNames() {

        // A new array is built on each call, so a caller that changes the returned array does not
        // affect later calls.
        return new String[]{stkIdFieldName, pluIdFieldName, nameFieldName, modelFieldName, lineTypeFieldName,
                            listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName,
                            minPriceFieldName, retailNetPriceFieldName,
                            uomQtyFieldName, uomFieldName, uomRatioFieldName,
                            stkQtyFieldName, uomIdFieldName, stkattr1FieldName,
                            stkattr1IdFieldName, stkattr2FieldName, stkattr2IdFieldName,
                            stkattr3FieldName, stkattr3IdFieldName, stkattr4FieldName,
                            stkattr4IdFieldName, stkattr5FieldName, stkattr5IdFieldName, unitWeightFieldName,
                            unitWeightUomFieldName, volumnFieldName, accIdFieldName, taxIdFieldName, taxRateFieldName,
                            remarkFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
                            purUomFieldName, purUomIdFieldName, purAccIdFieldName, purCurrIdFieldName,
                            purCurrRateFieldName, purPriceFieldName, purNetPriceFieldName, purDiscChrFieldName,
                            purDiscNumFieldName, hsIdFieldName, hsNameFieldName, suppIdFieldName,
                            suppNameFieldName, currIdFieldName, currRateFieldName, b2bFlgFieldName};
    }

    /**
     * Header values are read here before lines are processed. Any of them may be null when the
     * document does not carry it.
     */
    @Override
    public void initialize(ValueContext[] vcs) {

        // Each value is found by name across all the value contexts and then cast. A present value
        // of another type throws ClassCastException here, and unlike the purtypeId read, these
        // casts are not guarded.
        custId = (String) ValueContextUtility.findValue(vcs, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(vcs, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(vcs, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(vcs, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(vcs, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(vcs, currIdFieldName);
        // Kept as BigDecimal. A null header rate stays null until action falls back to the line
        // or, in inventory branches, to 1.
        currRate = (BigDecimal) ValueContextUtility.findValue(vcs, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(vcs, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(vcs, saletypeIdFieldName);
        // Concatenating with EMPTY turns a missing value into the four-letter text "null" instead
        // of null, so crnType is never null when passed to the account lookup.
        crnType = ValueContextUtility.findValue(vcs, crnTypeFieldName) + EMPTY;
        // Because of this guard, a ClassCastException or lookup failure for purtypeId does not
        // stop initialize, which the other reads above would.
        try {
            // Any failure while looking up purtypeId is swallowed. purtypeId then keeps whatever
            // it held before, which is null on a fresh instance.
            purtypeId = (String) ValueContextUtility.findValue(vcs, purtypeIdFieldName);
        } catch (Throwable t) {
        }
    }

    /**
     * Maps refStkId to a STK_ID through the customer or supplier mapping table, then fills item
     * data, units, account, tax, prices, PLU and remark on the target line.
     */
    @Override
    public void action(Object target, ValueContext[] vcs) {

        // These stay null unless the SUPPLIER or SBOMMAS query runs. The finally block passes all
        // three to the close helpers either way.
        Connection connection = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            // The application home supplies org, location and app code for this call. Every
            // mapping and item lookup below is scoped by orgId except the STKMAS query, which uses
            // STK_ID alone.
            ApplicationHome home = ValueContextUtility.findApplicationHome(vcs);
            // refStkId comes from the line being edited, not from the value contexts. A null or
            // blank value skips both mapping queries, so nothing below the mapping runs.
            String refStkId = (String) PropertyUtils.getProperty(target, refStkIdFieldName);
            // describe gives the target's readable properties. Only its keys are used, as a
            // presence test before each optional write, because setting a property the bean lacks
            // throws and would end the method through the catch below.
            Map meta = PropertyUtils.describe(target);
            // orgId and locId are read once here and passed to every lookup. Only the two
            // getSellingPrice calls in the sales branch call home.getOrgId() and home.getLocId()
            // again.
            String orgId = home.getOrgId();
            String locId = home.getLocId();
            String appCode = home.getAppCode();
            // Built once per call and shared by the default store, account and retail price
            // lookups. The inventory branches build their own copy with the app code set.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable(home);

            // The setting is fetched on every call, before docType is chosen, so it turns off the
            // whole automator regardless of app code.
            String confValue = BusinessUtility.getSetting("STKMASCUST");
            if (confValue != null && "Y".equals(confValue)) {
                // When the STKMASCUST setting is exactly "Y" the automator returns before any
                // lookup, so editing refStkId then changes no other field on the line.
                return;
            }

            String docType;
            // docType decides the status filter, the unit choice and the price source below. Codes
            // not listed become OTHERS.
            if (SA.equals(appCode) || SAN.equals(appCode) || SACHG.equals(appCode) || SACHGN.equals(appCode) 
                    || QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode) 
                    || SO.equals(appCode) || SON.equals(appCode) || SOCHG.equals(appCode) || SOCHGN.equals(appCode) 
                    || "DP".equals(appCode) || "DPN".equals(appCode) 
                    || "DN".equals(appCode) || "DNN".equals(appCode) 
                    || "RNCR".equals(appCode) || "RNCRN".equals(appCode) 
                    || "RNC".equals(appCode) || "RNCN".equals(appCode) 
                    || "INV".equals(appCode) || "INVN".equals(appCode)
                    || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) 
                    || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)
                    || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode)
                    || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                    || "CINV".equals(appCode) || "CINVN".equals(appCode)
                    || "CRN".equals(appCode) || "CRNN".equals(appCode) 
                    || "CRNR".equals(appCode) || "CRNRN".equals(appCode) 
                    || "DRN".equals(appCode) || "DRNN".equals(appCode)
                    || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) 
                    || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode)
                    || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode)
                    || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode)
                    || "OJOB".equals(appCode) || "OJOBN".equals(appCode)) {
                // Every comparison calls equals on the constant, so a null appCode matches nothing
                // and falls through to OTHERS without throwing.
                docType = SALES;
            } else if (PR.equals(appCode) || PRNN.equals(appCode) 
                    || "RFQ".equals(appCode) || "RFQN".equals(appCode) 
                    || "PO".equals(appCode) || "PON".equals(appCode) || "POCHG".equals(appCode) || "POCHGN".equals(appCode) 
                    || "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode) 
                    || "GR".equals(appCode) || "GRN".equals(appCode) 
                    || "RNSR".equals(appCode) || "RNSRN".equals(appCode) 
                    || "RNS".equals(appCode) || "RNSN".equals(appCode) 
                    || "SINV".equals(appCode) || "SINVN".equals(appCode) 
                    || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                    || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
                    || "SDRNR".equals(appCode) || "SDRNRN".equals(appCode)
                    || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                // POIMP and RNSIMP are listed without N forms, unlike the other purchase codes.
                docType = PURCHASE;
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) 
                    || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                    || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) 
                    || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) 
                    || "INVOUTP".equals(appCode)|| "INVOUTPN".equals(appCode)
                    || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                    || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                    || "INVTRNP".equals(appCode)|| "INVTRNPN".equals(appCode)
                    || "INVTRN".equals(appCode)|| "INVTRNN".equals(appCode)) {
                // Among inventory codes, only the N forms get a price lookup further down. The
                // plain forms reach the branch that resets prices to zero.
                docType = INVENTORY;
            } else {
                // Any app code not listed above, including null, is handled as OTHERS.
                docType = OTHERS;
            }

            // Only the sales and purchase branches below assign stkId, and each needs a non-blank
            // header partner id and a non-blank refStkId. The fallback of custId and suppId to the
            // line's own values runs later, so the mapping depends on the header alone.
            String stkId = null;
            //先根據客戶/供應商商品編號 REF_STK_ID 對照系統商品編號 STK_ID
            if (SALES.equals(docType) && custId != null && custId.trim().length() != 0
                    && refStkId != null && refStkId.trim().length() != 0) {
                // The trim is used only for the blank test. The untrimmed refStkId and custId are
                // bound into the query, so the match is on the stored text exactly as typed.
                String sql = "SELECT * FROM STKMAS_CUST WHERE STK_ID_CUST = ? AND ORG_ID = ? AND CUST_ID = ?";
                StkmasCust stkmasCust = (StkmasCust) EpbApplicationUtility.getSingleEntityBeanResult(StkmasCust.class, sql, Arrays.asList(refStkId, orgId, custId));
                // A refStkId with no row in the mapping table leaves stkId null. The typed value
                // is never tried as a STK_ID itself.
                stkId = (stkmasCust == null) ? null : stkmasCust.getStkId();
            } else if (PURCHASE.equals(docType) && suppId != null && suppId.trim().length() != 0
                    && refStkId != null && refStkId.trim().length() != 0) {
                // The supplier table is queried the same way, with the header suppId in place of
                // custId and STK_ID_SUPP in place of STK_ID_CUST.
                String sql = "SELECT * FROM STKMAS_SUPP WHERE STK_ID_SUPP = ? AND ORG_ID = ? AND SUPP_ID = ?";
                StkmasSupp stkmasSupp = (StkmasSupp) EpbApplicationUtility.getSingleEntityBeanResult(StkmasSupp.class, sql, Arrays.asList(refStkId, orgId, suppId));
                stkId = (stkmasSupp == null) ? null : stkmasSupp.getStkId();
            }

            // Item data is captured only when the mapping gave a non-empty STK_ID.
            if (stkId != null && stkId.length() != 0) {
                // sql is declared at this level because the CUSTOMER and SBOMMAS queries further
                // down reuse the same variable.
                String sql = "";
                if (SALES.equals(docType)) {
                    // Sales apps filter by the sale status setting, inventory apps by the
                    // inventory setting and purchase apps by the purchase setting. Each follows
                    // the rule that a null or empty setting adds no filter.
                    String str = BusinessUtility.getSaleItemStatus(home);
                    if (str == null || str.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        // The status list from the setting is placed inside IN ( ) as written, so
                        // it must already be a comma-separated list of SQL literals. A null or
                        // empty setting means no status filter.
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + str + ") ";
                    }
                } else if (PURCHASE.equals(docType)) {
                    String str = BusinessUtility.getPurItemStatus(home);
                    // Apps that bypass purchase status control accept every status except 'I' and
                    // ignore the purchase status setting.
                    if (BusinessUtility.isByPassPurStockStatusControl(appCode)) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG != 'I' ";
                    } else {
                        if (str == null || str.isEmpty()) {
                            sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                        } else {
                            sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + str + ") ";
                        }
                    }
                } else if (INVENTORY.equals(docType)) {
                    // The inventory status setting is read through the application home, like the
                    // sales and purchase settings.
                    String str = BusinessUtility.getInvItemStatus(home);
                    if (str == null || str.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + str + ") ";
                    }
                } else {
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                }
                // The item is fetched by STK_ID with no ORG_ID condition, unlike the mapping
                // queries, so the mapping's org scope is what ties the item to this org.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(stkId));
                // A null result leaves the target unchanged, for example when the item's status is
                // filtered out.
                if (stkmas!=null && stkmas.getStkId() != null && stkmas.getStkId().length()!=0) {
                    //STK_ID 找到商品資料会開始capture的欄位
                    if (meta.containsKey(stkIdFieldName)) {
                        // Every write below is guarded by presence in meta, so a target with fewer
                        // properties is only partly filled.
                        PropertyUtils.setProperty(target, stkIdFieldName, stkmas.getStkId());
                    }
                    // lineType is also passed, turned into text with EMPTY, to every price lookup
                    // below. A null line type therefore reaches those lookups as the four-letter
                    // text "null".
                    if (meta.containsKey(lineTypeFieldName)) {
                        PropertyUtils.setProperty(target, lineTypeFieldName, stkmas.getLineType());
                    }
                    if (meta.containsKey(modelFieldName)) {
                        PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
                    }
                    if (meta.containsKey(stkattr1IdFieldName)) {
                        // The five attribute ids are copied as stored, nulls included, so ids from
                        // the previously chosen item are always replaced.
                        PropertyUtils.setProperty(target, stkattr1IdFieldName, stkmas.getStkattr1Id());
                    }
                    if (meta.containsKey(stkattr2IdFieldName)) {
                        PropertyUtils.setProperty(target, stkattr2IdFieldName, stkmas.getStkattr2Id());
                    }
                    if (meta.containsKey(stkattr3IdFieldName)) {
                        PropertyUtils.setProperty(target, stkattr3IdFieldName, stkmas.getStkattr3Id());
                    }
                    if (meta.containsKey(stkattr4IdFieldName)) {
                        PropertyUtils.setProperty(target, stkattr4IdFieldName, stkmas.getStkattr4Id());
                    }
                    if (meta.containsKey(stkattr5IdFieldName)) {
                        PropertyUtils.setProperty(target, stkattr5IdFieldName, stkmas.getStkattr5Id());
                    }
                    if (meta.containsKey(stkattr1FieldName)) {
                        // The attribute names are cleared while the ids are copied, so names from
                        // the previous item do not stay next to the new ids.
                        PropertyUtils.setProperty(target, stkattr1FieldName, EMPTY);
                    }
                    if (meta.containsKey(stkattr2FieldName)) {
                        PropertyUtils.setProperty(target, stkattr2FieldName, EMPTY);
                    }
                    if (meta.containsKey(stkattr3FieldName)) {
                        PropertyUtils.setProperty(target, stkattr3FieldName, EMPTY);
                    }
                    if (meta.containsKey(stkattr4FieldName)) {
                        PropertyUtils.setProperty(target, stkattr4FieldName, EMPTY);
                    }
                    if (meta.containsKey(stkattr5FieldName)) {
                        PropertyUtils.setProperty(target, stkattr5FieldName, EMPTY);
                    }
                    if (meta.containsKey(nameFieldName)) {
                        // The item name is copied as stored, so a null name clears the line's
                        // name.
                        PropertyUtils.setProperty(target, nameFieldName, stkmas.getName());
                    }
                    if (meta.containsKey(uomIdFieldName)) {
                        // uomId always holds the item's stock unit, while uom may be switched to a
                        // sales or purchase unit below, and uomRatio relates the two.
                        PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
                    }
                    if (meta.containsKey(uomFieldName)) {
                        // uom first gets the stock unit. The unit block below replaces it with the
                        // sales or purchase unit when the item has one.
                        PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                    }
                    if (meta.containsKey(storeIdFieldName)) {
                        // The default store is fetched only when the target has a storeId
                        // property, which saves a query for lines without stores.
                        String defStore;
                        if (SALES.equals(docType)) {
                            // custId here is still the header value, because the fallback to the
                            // line's custId runs further down. A line whose header lacks a
                            // customer therefore gets the default store that the lookup returns
                            // for a null or empty customer.
                            defStore = EpbCommonQueryUtility.getDefaultStoreId(ahv, stkmas.getStkId(), custId);
                        } else {
                            defStore = EpbCommonQueryUtility.getDefaultStoreId(ahv, stkmas.getStkId());
                        }
                        // The store is changed only when a default exists; otherwise the line
                        // keeps its previous store. Sales lines look the default up with the
                        // customer.
                        if (defStore != null && defStore.length()!=0) {
                            PropertyUtils.setProperty(target, storeIdFieldName, defStore);
                        }
                    }
                    if (meta.containsKey(unitWeightFieldName)) {
                        // A null weight becomes zero, and the same applies to volumn below.
                        PropertyUtils.setProperty(target, unitWeightFieldName, stkmas.getUnitWeight() == null ? bigDecimalZERO : stkmas.getUnitWeight());
                    }
                    if (meta.containsKey(unitWeightUomFieldName)) {
                        PropertyUtils.setProperty(target, unitWeightUomFieldName, stkmas.getUnitWeightUom());
                    }
                    if (meta.containsKey(volumnFieldName)) {
                        PropertyUtils.setProperty(target, volumnFieldName, stkmas.getVolumn() == null ? bigDecimalZERO : stkmas.getVolumn());
                    }
                    if (meta.containsKey(b2bFlgFieldName)) {
                        // A null b2bFlg becomes NONSTOCKWITHCODE.
                        PropertyUtils.setProperty(target, b2bFlgFieldName, stkmas.getB2bFlg() == null ? NONSTOCKWITHCODE : stkmas.getB2bFlg());
                    }
                    if (meta.containsKey(hsIdFieldName)) {
                        PropertyUtils.setProperty(target, hsIdFieldName, stkmas.getHsId());
                    }
                    if (meta.containsKey(hsNameFieldName)) {
                        PropertyUtils.setProperty(target, hsNameFieldName, stkmas.getHsName());
                    }
                    //STK_ID 找到商品資料會capture uom、uomRatio，並重算stkQty
                    if (meta.containsKey(uomFieldName)) {//有此欄位才capture
                        // docType cannot be null here because every branch of the app-code test
                        // assigns it. That is why equals can be called on it directly.
                        if (docType.equals(SALES)) {
                            if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                                PropertyUtils.setProperty(target, uomFieldName, stkmas.getSuomId());
                                // This is the ratio between the stock unit and the sales unit for
                                // this item. stkQty below is recomputed from the current uomQty
                                // with it.
                                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                                // Inside this block uomRatio, uomQty and stkQty are read and
                                // written without a presence check, so a target with a uom
                                // property must also have these three.
                                PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio); // 抓去uom與sUom的ratio
                                // uomQty is whatever the line already holds, so changing refStkId
                                // keeps the entered quantity and only recomputes stkQty in stock
                                // units.
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                            } else {
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                                // With no sales unit the line stays in stock units, so the ratio
                                // is 1 and stkQty equals uomQty; for example, 5 in gives 5 out.
                                PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                                PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                            }
                        } else if (docType.equals(PURCHASE)) {
                            // Purchase lines use the item's purchase unit in the same way, falling
                            // back to the stock unit with ratio 1.
                            if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
                                PropertyUtils.setProperty(target, uomFieldName, stkmas.getPuomId());
                                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getPuomId());
                                PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio); // 抓去uom與pUom的ratio
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                            } else {
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                                PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                                PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                            }
                        } else {
                            // Inventory and other apps keep the stock unit already written to uom
                            // and reset the ratio to 1, so stkQty becomes a copy of uomQty; for
                            // example, 8 stays 8.
                            PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                        }
                    }
                    //acc_id & tax & tax rate的capture規則
                    if (meta.containsKey(accIdFieldName)) {
                        // The account lookup runs only when the target has accId. Tax fields
                        // depend on this lookup, so a target with taxId but no accId gets no tax
                        // values.
                        StkAccInfoBean stkAccInfoBean;
                        // The SCRN apps pass crnType into the account lookup. All other apps look
                        // up the account by stock and date only.
                        if ("SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)) {
                            stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(ahv, stkmas.getStkId(), docDate, crnType);
                        } else {
                            // docDate is the field value at this point, so it is still null when
                            // the header has none. The fallback to the line's docDate runs only
                            // after this block.
                            stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(ahv, stkmas.getStkId(), docDate);
                        }
                        // accId is written even when no account info is found, which clears any
                        // previous value. taxId and taxRate are filled only on targets that also
                        // have accId.
                        PropertyUtils.setProperty(target, accIdFieldName, (stkAccInfoBean == null) ? null : stkAccInfoBean.getAccId());
                        if (meta.containsKey(taxIdFieldName)) {
                            PropertyUtils.setProperty(target, taxIdFieldName, (stkAccInfoBean == null) ? null : stkAccInfoBean.getTaxId());
                        }
                        if (meta.containsKey(taxRateFieldName)) {
                            PropertyUtils.setProperty(target, taxRateFieldName, (stkAccInfoBean == null) ? null : stkAccInfoBean.getTaxRate());
                        }
                    }
                    //下面會根據docType去capture價格，但這之前要確保這些所需要的欄位都有値
                    custId = (custId != null && custId.length() != 0) ? custId : (meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
                    suppId = (suppId != null && suppId.length() != 0) ? suppId : (meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
                    currId = (currId != null && currId.length() != 0) ? currId : (meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);
                    empId = (empId != null && empId.length() != 0) ? empId : (meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
                    saletypeId = (saletypeId != null && saletypeId.length() != 0) ? saletypeId : (meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
                    purtypeId = (purtypeId != null && purtypeId.length() != 0) ? purtypeId : (meta.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null);
                    // docDate and currRate are tested only for null, since they are not text. An
                    // empty-but-present value cannot occur for them.
                    docDate = (docDate != null) ? docDate : (meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null);
                    currRate = (currRate != null) ? currRate : (meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null);
                    
                    //是否已從銷售價格表取得purPrice，若有則不再跑下面的purPrice規則
                    boolean isFindPbPurPrice = false;
                    // isFindPbPurPrice is set only inside this sales branch, so for every other
                    // docType the purchase-side block below decides on its own.
                    if (SALES.equals(docType)) {
                        // Prices are asked for with the unit, ratio and quantities just set on the
                        // line above.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        // These reads have no presence check. A target without uom, uomRatio,
                        // uomQty or stkQty throws here, and the call ends in the catch after the
                        // unit, account and tax fields were already written.
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        // The returned bean is used without a null check. If it were null, the
                        // exception would be logged by the catch below, and every field after this
                        // point, such as pluId and remark, would keep its old value.
                        SellingPriceBean bean = EpSalespbutl.getSellingPrice(home.getOrgId(), home.getLocId(),
                                empId, custId, docDate, saletypeId,
                                currId, currRate,
                                stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                null, null,null, null, null,refStkId, uomQty, uom, uomRatio, stkQty, true);
                        // Each price field is written only if present and takes the bean value as
                        // is, null included.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                        }
                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                        }
                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                        }
                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                        }
                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bean.getMinPrice());
                        }
                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                        }
                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                        }
                        if (meta.containsKey(pbRemarkFieldName)) {
                            // The item-level price book remark wins. The header remark is used
                            // when the item remark is null or empty.
                            PropertyUtils.setProperty(target, pbRemarkFieldName, (bean.getPbItemRemark() != null && bean.getPbItemRemark().length() != 0) ? bean.getPbItemRemark() : bean.getPbHeaderRemark());
                        }
                        // Purchase values from the selling price book are taken only for SON and
                        // QUOTN. The target must have purAccId, purCurrId and purPrice, and the
                        // bean must give a non-blank account, a non-blank currency and a price.
                        if ((SON.equals(appCode) || QUOTN.equals(appCode)) && meta.containsKey(purAccIdFieldName)
                                && meta.containsKey(purCurrIdFieldName) && meta.containsKey(purPriceFieldName)
                                && (bean.getPurAccId() != null && bean.getPurAccId().trim().length() != 0)
                                && (bean.getPurCurrId() != null && bean.getPurCurrId().trim().length() != 0)
                                && (bean.getPurPrice() != null)) {

                            // Here purAccId gets the purchase account from the selling price book.
                            // The later supplier block, when it runs, writes a supplier id into
                            // the same field.
                            PropertyUtils.setProperty(target, purAccIdFieldName, bean.getPurAccId());
                            PropertyUtils.setProperty(target, purCurrIdFieldName, bean.getPurCurrId());
                            if (meta.containsKey(purCurrRateFieldName)) {
                                // This local currRate shadows the field. It holds the purchase
                                // currency rate and leaves the document rate untouched.
                                BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, bean.getPurCurrId(), docDate);
                                PropertyUtils.setProperty(target, purCurrRateFieldName, currRate);
                            }
                            PropertyUtils.setProperty(target, purPriceFieldName, bean.getPurPrice());
                            // The discount character and number come from the system defaults,
                            // because the selling price book supplies only a purchase price.
                            PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            // No purchase discount lookup is done here, so the net purchase price
                            // is taken equal to purPrice.
                            PropertyUtils.setProperty(target, purNetPriceFieldName, bean.getPurPrice());
                            isFindPbPurPrice = true;
                        }
                    } else if (PURCHASE.equals(docType)) {
                        // Same unit and quantity reads as the sales branch. A target missing any
                        // of these four properties ends the call here, with the unit, account and
                        // tax fields already written.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                        // For PR apps the supplier and prices are filled only when PBSUPPID or
                        // SUPPID is "Y". Otherwise none of the price fields change.
                        if (PR.equals(appCode)|| PRNN.equals(appCode)) {
                            // Both settings are read for the current app through the home, and
                            // either one set to Y enables the supplier lookup.
                            String useExtSetting = BusinessUtility.getAppSetting(home, "PBSUPPID");
                            String useFrontEndSetting = BusinessUtility.getAppSetting(home, "SUPPID");
                            if(stringY.equals(useExtSetting) || stringY.equals(useFrontEndSetting)){
                                 // The supplier is found for the item and the line's own unit and
                                 // quantities, not for a given supplier: no header suppId is
                                 // passed. custId here is the value after the fallback.
                                 SuppInfoBean bean = GetSuppInfo.getSuppInfo(appCode, orgId, locId, custId,
                                         docDate, stkId,
                                         null, null, null, null,
                                         null, uomQty, uom,
                                         uomRatio, stkQty, true);
                                // When no supplier is found, prices reset to zero, discounts go to
                                // the defaults, the supplier is cleared and the currency is set to
                                // the home currency at rate 1.
                                if(bean==null){
                                    if (meta.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                                    }
                                    if (meta.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                    }
                                    if (meta.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                    }
                                    if (meta.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                                    }
                                    if (meta.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                                    }
                                    if (meta.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                                    }
                                    if (meta.containsKey(suppIdFieldName)) {
                                        PropertyUtils.setProperty(target, suppIdFieldName, null);
                                    }
                                    if (meta.containsKey(suppNameFieldName)) {
                                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                                    }
                                    if (meta.containsKey(currIdFieldName)) {
                                        PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                        // currRate is written whenever currId is present, so such
                                        // a target must also have currRate.
                                        PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                    }
                                } else {
                                    // On a found supplier the list, discount, net and price book
                                    // fields take the bean's values. minPrice is not written in
                                    // either PR case, so it keeps its previous value.
                                    if (meta.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                                    }
                                    if (meta.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                                    }
                                    if (meta.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                                    }
                                    if (meta.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                                    }
                                    if (meta.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                                    }
                                    if (meta.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                                    }
                                    if (meta.containsKey(suppIdFieldName)) {
                                        // The line's supplier comes from the lookup and can differ
                                        // from the header supplier.
                                        String lineSuppId = bean.getSuppId();
                                        PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                        if (meta.containsKey(suppNameFieldName)) {
                                            if(lineSuppId!=null && lineSuppId.length()!=0){
                                                // The supplier name is read with plain JDBC on the
                                                // shared connection, bound by the line's supplier
                                                // and the current org.
                                                String sqlSuppName = "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ";
                                                // This reuses the shared connection. Any earlier
                                                // result set and statement are closed first, so at
                                                // most one pair is open, and the finally block
                                                // closes the last one.
                                                connection = LocalPersistence.getSharedConnection();
                                                LocalPersistence.closeResultSet(rs);
                                                LocalPersistence.closeStatement(st);
                                                // Forward-only and read-only, because only the first
                                                // row is read.
                                                st = connection.prepareStatement(sqlSuppName, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                                st.setObject(1, lineSuppId);
                                                st.setObject(2, orgId);
                                                rs = st.executeQuery();
                                                // A supplier id with no SUPPLIER row gives an empty
                                                // name, while a missing supplier id gives null.
                                                String lineSuppName = EMPTY;
                                                if (rs.next()) {
                                                    // A row whose NAME is null gives a null name. Only a
                                                    // missing row gives the empty string.
                                                    lineSuppName = rs.getString(1);
                                                }
                                                PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                            } else {
                                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                                            }
                                        }
                                    }
                                    if (meta.containsKey(currIdFieldName)) {
                                        // The lookup's currency is written first. An empty one is
                                        // then replaced by the home currency in the else branch
                                        // below.
                                        String lineCurrId = bean.getCurrId();
                                        PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                        if(lineCurrId!=null && lineCurrId.length()!=0){
                                            PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                            // The rate for the looked-up currency is taken at
                                            // docDate with rate type CHARGE.
                                            BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, lineCurrId, docDate, CHARGE);
                                            // Only the target's currency and rate change here. The
                                            // instance fields currId and currRate keep their
                                            // values, so the next line is priced with the earlier
                                            // currency.
                                            PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                        } else {
                                            // A blank currency from the lookup falls back to the
                                            // home currency at rate 1.
                                            PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                            PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Other purchase apps price from the purchase price book by header
                            // supplier, purchase type and currency.
                            PurchasePriceBean bean =
                                EpPurpbutl.getPurchasePrice(orgId, locId,suppId, purtypeId,
                                        docDate, currId, 
                                        stkmas.getLineType() + EMPTY, stkmas.getStkId(), uomQty, uom,
                                        uomRatio, stkQty, true);
                        // suppId, purtypeId and currId passed to the purchase price book are the
                        // values after the fallbacks. The document rate is not passed, and
                        // minPrice is written for this lookup though not for the PR branch.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                        }
                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                        }
                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                        }
                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                        }
                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bean.getMinPrice());
                        }
                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                        }
                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                        }
                        }
                    } else if (INVENTORY.equals(docType)) { //庫存單據依appCode分類capture價格
                        // Only the N forms of the inbound and outbound inventory codes reach this
                        // branch, and transfers have their own branch below.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) ||
                                ("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))) {   
                            // A fresh home variable with the app code set explicitly is passed to
                            // the setting and inventory price lookups. The shared ahv is left as
                            // built.
                            ApplicationHomeVariable modifiedAhv = new ApplicationHomeVariable(home);

                            modifiedAhv.setHomeAppCode(appCode);
                            // getSalePb switches an outbound line from the inventory price book to
                            // the customer's selling price book. It is only ever set for the three
                            // outbound N codes.
                            boolean getSalePb = false;

                            if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))
                                    && custId != null && custId.length() != 0) {
                                // CHGCUSTPRICE is read for the current app. A missing setting
                                // becomes N, and only Y enables the customer price book.
                                String val = EpbCommonQueryUtility.getAppSetting(modifiedAhv, "CHGCUSTPRICE");
                                val = (val == null) ? "N" : val;
                                if (stringY.equals(val)) {
                                    // The customer must exist in this org. A custId with no
                                    // CUSTOMER row in the org keeps the line on the inventory
                                    // price book.
                                    sql = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
                                    Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, sql, Arrays.asList(custId, orgId));
                                    if (customer != null) {
                                        getSalePb = true;
                                    }
                                }
                            }

                            // Inbound N apps with a non-empty supplier are priced from the
                            // purchase price book with an empty purchase type.
                            if (("INVINN".equals(appCode) || "INVINRN".equals(appCode))
                                    && suppId != null && suppId.length() != 0) {   //進 庫
                                // A null or empty currency becomes the home currency. The new
                                // value stays in the instance field and is used for later lines
                                // too.
                                currId = (currId == null || currId.length() == 0)
                                        ? EpbCommonQueryUtility.getHomeCurrId(orgId)
                                        : currId;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                // The purchase type argument is the empty string rather than
                                // purtypeId, so the header purchase type plays no part in
                                // inventory inbound pricing.
                                PurchasePriceBean bean = EpPurpbutl.getPurchasePrice(
                                        orgId, locId, suppId, 
                                        "", docDate, currId, 
                                        stkmas.getLineType() + EMPTY, stkmas.getStkId(), uomQty, uom,
                                        uomRatio, stkQty, true);
                                if (meta.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                                }
                                if (meta.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                                }
                                if (meta.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                                }
                                if (meta.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                                }
                                if (meta.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, bean.getMinPrice());
                                }
                                if (meta.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                                }
                                if (meta.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                                }
                            } else {
                                // Reached by the outbound N apps and by inbound N apps without a
                                // supplier. Inbound lines always take the inventory price book
                                // here, since getSalePb stays false for them.
                                if (getSalePb) {
                                    //撈取SALESPB
                                    currId = (currId == null)
                                            ? EpbCommonQueryUtility.getHomeCurrId(orgId)
                                            : currId;
                                    currRate = (currRate == null) ? bigDecimalONE : currRate;
                                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                    // The customer selling price book is asked without employee,
                                    // sales type or refStkId, unlike the sales branch.
                                    SellingPriceBean bean = EpSalespbutl.getSellingPrice(orgId, locId, 
                                            null, custId, docDate,
                                            null, currId, currRate,
                                            stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                            uomQty, uom, uomRatio, stkQty, true);
                                    
                                    if (meta.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                                    }
                                    if (meta.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                                    }
                                    if (meta.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                                    }
                                    if (meta.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                                    }
                                    if (meta.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(target, minPriceFieldName, bean.getMinPrice());
                                    }
                                    if (meta.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                                    }
                                    if (meta.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                                    }
                                } else {
                                    //撈取invSalespb
                                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                    // The inventory price book gets the app-coded home variable
                                    // and a null location, with the line's unit and quantities.
                                    SellingPriceBean bean
                                            = EpInvSalespbutl.getSellingPrice(modifiedAhv,
                                                    docDate, null, stkmas.getLineType()+"", stkmas.getStkId(),
                                                    uomQty, uom, uomRatio, stkQty, true);
                                    if (meta.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                                    }
                                    if (meta.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                                    }
                                    if (meta.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                                    }
                                    if (meta.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                                    }
                                    if (meta.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(target, minPriceFieldName, bean.getMinPrice());
                                    }
                                    if (meta.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                                    }
                                    if (meta.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                                    }
                                }
                            }
                        } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                                || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                            // Transfer N apps read the unit and quantities before choosing the
                            // price source, so these reads run even when the default currency and
                            // customer lookups come next.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            ApplicationHomeVariable modifiedAhv = new ApplicationHomeVariable(home);

                            modifiedAhv.setHomeAppCode(appCode);
                            // As in the outbound branch, a null currId becomes the home currency
                            // and a null currRate becomes 1, and both stay in the instance fields.
                            currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            currRate = (currRate == null) ? bigDecimalONE : currRate;
                            boolean getSalePb = false;
                            // Transfers switch to the customer selling price book whenever the
                            // customer exists in the org, with no CHGCUSTPRICE check, unlike the
                            // outbound apps.
                            if(custId!=null && custId.length()!=0){
                                sql = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, sql, Arrays.asList(custId, orgId));
                                if (customer != null) {
                                    getSalePb = true;
                                }
                            }
                            // For the inventory price book, INVTRNN passes a null location while
                            // the other transfer N apps pass refLocId. All transfer apps pass both
                            // header store ids.
                            SellingPriceBean bean = null;
                            if (getSalePb) {
                                //撈取SALESPB
                                bean = EpSalespbutl.getSellingPrice(
                                        orgId, locId, 
                                        null, custId, docDate,
                                        null, currId, currRate,
                                        stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                        uomQty, uom, uomRatio, stkQty, true);
                                
                            } else {
                                //撈取invSalespb
                                bean = EpInvSalespbutl.getSellingPrice(modifiedAhv, docDate,
                                        "INVTRNN".equals(appCode)?null:refLocId, stkmas.getLineType()+"", stkmas.getStkId(),
                                        uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                            
                            }
                            // bean comes from one of the two lookups. Both return
                            // SellingPriceBean, so these writes are shared.
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bean.getListPrice());
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, bean.getDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, bean.getDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bean.getNetPrice());
                            }
                            if (meta.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, bean.getMinPrice());
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, bean.getPbCode());
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bean.getPbPrice());
                            }
                        } else {
                            // Inventory apps not handled above reset the prices and price book
                            // price to zero, set the default discounts and clear the price book
                            // code.
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                        }
                    } else {
                        // A docType other than sales, purchase and inventory gets the same reset
                        // as unpriced inventory apps.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                    }

                    // These are the purchase-side fields for quotation, order and sales apps. They
                    // are skipped when the selling price book already provided them.
                    if ((QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode) 
                            || QUOTCHGN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode) 
                            || SOCHG.equals(appCode) || SOCHGN.equals(appCode) || SA.equals(appCode)
                            || SAN.equals(appCode) || SACHG.equals(appCode) || SACHGN.equals(appCode))
                            && isFindPbPurPrice == false) {
                        //purAccId/purCurrId/purPrice 的 PB_CODE 的規則
                        String altAppCode;
                        // The CHG variants read their settings under the matching N code. For
                        // example, SOCHG and SOCHGN both use SON.
                        if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                            altAppCode = QUOTN;
                        } else if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                            altAppCode = SON;
                        } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                            altAppCode = SAN;
                        } else {
                            // Plain and N codes other than the CHG ones read settings under their
                            // own code.
                            altAppCode = appCode;
                        }
                        // Supplier-based purchase pricing runs only when PBSUPPID or SUPPID is "Y"
                        // for altAppCode. Otherwise the pur* fields keep their current values.
                        String partnerPricesetting = BusinessUtility.getAppSetting(altAppCode, home.getLocId(), home.getOrgId(), "PBSUPPID");
                        // These settings are read with explicit code, location and org, not
                        // through the home. This is what lets the CHG codes use their N code's
                        // settings.
                        String suppIdSetting = BusinessUtility.getAppSetting(altAppCode, home.getLocId(), home.getOrgId(), "SUPPID");
                        // if partnerPricesetting = Y or suppIdSetting = Y then go function

                        if (stringY.equals(partnerPricesetting) || stringY.equals(suppIdSetting)) {
                            // The purchase unit falls back to the stock unit when the item has
                            // none. The ratio lookup is then asked for the stock unit against
                            // itself.
                            String pUomId = (stkmas.getPuomId() != null && stkmas.getPuomId().length() != 0) ? stkmas.getPuomId() : stkmas.getUomId();
                            // pUomRatio is computed before the presence checks, so it is fetched
                            // even when the target lacks purAccId and nothing from this block is
                            // written.
                            BigDecimal pUomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), pUomId);
                            // A target without purUomQty is treated as a purchase quantity of
                            // zero.
                            BigDecimal purUomQty = !meta.containsKey(purUomQtyFieldName) ? bigDecimalZERO : (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName);
                            // purStkQty comes from the line's own purchase quantity. The supplier
                            // query below always uses one purchase unit, so the two do not depend
                            // on each other.
                            BigDecimal purStkQty = Calculator.getStkQty(purUomQty, pUomRatio, stkmas.getStkId());
                            // AUTOPURPRICE is read up front but only used when no supplier is
                            // found.
                            String useAutoPurPrice = BusinessUtility.getAppSetting(altAppCode, home.getLocId(), home.getOrgId(), "AUTOPURPRICE");
                            
                            if (meta.containsKey(purUomFieldName)) {
                                PropertyUtils.setProperty(target, purUomFieldName, pUomId);
                            }
                            if (meta.containsKey(purUomIdFieldName)) {
                                // purUomId gets the stock unit while purUom gets the purchase
                                // unit, the same split as uomId and uom on the line.
                                PropertyUtils.setProperty(target, purUomIdFieldName, stkmas.getUomId());
                            }
                            if (meta.containsKey(purAccIdFieldName)) {
                                // The supplier is priced for one purchase unit: uomQty 1 in
                                // pUomId, with stkQty equal to pUomRatio. For example, one carton
                                // at ratio 12 is queried as 12 stock units.
                                SuppInfoBean bean = GetSuppInfo.getSuppInfo(altAppCode, orgId, locId,
                                        custId, docDate, stkmas.getStkId(),
                                        null, null, null, null,
                                        null, bigDecimalONE , pUomId,
                                        pUomRatio, pUomRatio, true);
                                if (bean != null) {
                                    // purAccId receives the supplier id returned by the lookup.
                                    PropertyUtils.setProperty(target, purAccIdFieldName, bean.getSuppId());
                                    if (meta.containsKey(purCurrIdFieldName)) {
                                        // The purchase currency comes from the supplier bean, and
                                        // its rate is fetched with the purchase rate helper at
                                        // docDate, which may be null.
                                        PropertyUtils.setProperty(target, purCurrIdFieldName, bean.getCurrId());
                                    }
                                    if (meta.containsKey(purCurrRateFieldName)) {
                                        BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, bean.getCurrId(), docDate);
                                        PropertyUtils.setProperty(target, purCurrRateFieldName, currRate);
                                    }
                                    if (meta.containsKey(purPriceFieldName)) {
                                        // purPrice takes the supplier's list price and purNetPrice
                                        // its net price, with the bean's discount character and
                                        // number written between them.
                                        PropertyUtils.setProperty(target, purPriceFieldName, bean.getListPrice());
                                    }
                                    if (meta.containsKey(purDiscChrFieldName)) {
                                        PropertyUtils.setProperty(target, purDiscChrFieldName, bean.getDiscChr());
                                    }
                                    if (meta.containsKey(purDiscNumFieldName)) {
                                        PropertyUtils.setProperty(target, purDiscNumFieldName, bean.getDiscNum());
                                    }
                                    if (meta.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, bean.getNetPrice());
                                    }
                                    if (meta.containsKey(purUomQtyFieldName)) {
                                        // purUomQty is written back unchanged. On a target without
                                        // it, the zero used above is not written.
                                        PropertyUtils.setProperty(target, purUomQtyFieldName, purUomQty);
                                    }
                                    if (meta.containsKey(purUomRatioFieldName)) {
                                        PropertyUtils.setProperty(target, purUomRatioFieldName, pUomRatio);
                                    }
                                    if (meta.containsKey(purStkQtyFieldName)) {
                                        PropertyUtils.setProperty(target, purStkQtyFieldName, purStkQty);
                                    }
                                } else {
                                    // When no supplier is found, purAccId becomes empty, the
                                    // currency falls back to the home currency at rate 1, and the
                                    // discounts go to the defaults.
                                    PropertyUtils.setProperty(target, purAccIdFieldName, EMPTY);
                                    if (meta.containsKey(purCurrIdFieldName)) {
                                        PropertyUtils.setProperty(target, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                    }
                                    if (meta.containsKey(purCurrRateFieldName)) {
                                        PropertyUtils.setProperty(target, purCurrRateFieldName, bigDecimalONE);
                                    }
                                    if (meta.containsKey(purDiscChrFieldName)) {
                                        PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                    }
                                    if (meta.containsKey(purDiscNumFieldName)) {
                                        PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                    }
                                    // Only the exact setting "N" zeroes the purchase price. Any
                                    // other value, including null, uses the standard cost as both
                                    // price and net price.
                                    if(("N".equals(useAutoPurPrice))) {
                                        if (meta.containsKey(purPriceFieldName)) {
                                            PropertyUtils.setProperty(target, purPriceFieldName, bigDecimalZERO);
                                        }
                                        if (meta.containsKey(purNetPriceFieldName)) {
                                            PropertyUtils.setProperty(target, purNetPriceFieldName, bigDecimalZERO);
                                        }
                                    } else {
                                        // The standard cost becomes both purPrice and purNetPrice,
                                        // so no discount is applied to it.
                                        BigDecimal purPrice = EpbCommonQueryUtility.getStdCostAsPurPrice(orgId, locId, stkmas.getStkId());
                                        if (meta.containsKey(purPriceFieldName)) {
                                            PropertyUtils.setProperty(target, purPriceFieldName, purPrice);
                                        }
                                        if (meta.containsKey(purNetPriceFieldName)) {
                                            PropertyUtils.setProperty(target, purNetPriceFieldName, purPrice);
                                        }
                                    }
                                    if (meta.containsKey(purUomQtyFieldName)) {
                                        PropertyUtils.setProperty(target, purUomQtyFieldName, purUomQty);
                                    }
                                    if (meta.containsKey(purUomRatioFieldName)) {
                                        PropertyUtils.setProperty(target, purUomRatioFieldName, pUomRatio);
                                    }
                                    if (meta.containsKey(purStkQtyFieldName)) {
                                        PropertyUtils.setProperty(target, purStkQtyFieldName, purStkQty);
                                    }
                                }
                            }   
                        }
                    }

                    //remark capture
                    if (QUOT.equals(appCode) || QUOTN.equals(appCode)) {
                        // The remark comes from the first SBOMMAS row for the item whose org is
                        // null, empty, the current org, or the current org's master org. The query
                        // has no ordering, so when several rows match, which one comes first is
                        // not fixed.
                        sql = "SELECT REMARK FROM SBOMMAS WHERE STK_ID = ? AND "
                                + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN "
                                + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                        // The earlier result set and statement are closed first. For QUOT and
                        // QUOTN the SUPPLIER query never runs, because it belongs to the PR
                        // branch, so these closes find whatever action left open or nothing.
                        connection = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(st);
                        st = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        // orgId is bound twice, once for a direct org match and once for the
                        // master-org subquery on EP_ORG.
                        st.setObject(1, stkmas.getStkId());
                        st.setObject(2, orgId);
                        st.setObject(3, orgId);
                        rs = st.executeQuery();
                        String sbomRemark = EMPTY;
                        if (rs.next()) {
                            sbomRemark = rs.getString(1);
                        }
                        // An empty or missing remark leaves the existing remark untouched. The
                        // write itself has no presence check, so QUOT and QUOTN targets must have
                        // a remark property.
                        if (sbomRemark != null && sbomRemark.length() > 0) {
                            PropertyUtils.setProperty(target, remarkFieldName, sbomRemark);
                        }
                        // These are closed here as well as in finally, so the statement does not
                        // stay open during the PLU and retail price lookups.
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(st);
                    }
                    //plu_id & retail_net_price
                    if (meta.containsKey(pluIdFieldName)) {
                        // The PLU is looked up from stkId alone, with all attribute arguments
                        // blank.
                        String pluId = EpPluUtility.getPluId(orgId, stkId, EMPTY,EMPTY, EMPTY, EMPTY, EMPTY, EMPTY);
                        // Whatever getPluId returns, null included, replaces the previous item's
                        // PLU on the line.
                        PropertyUtils.setProperty(target, pluIdFieldName, pluId);
                    }
                    if (meta.containsKey(retailNetPriceFieldName)) {
                        // pluId is read back from the target, so the retail price uses the PLU
                        // just set. A target with retailNetPrice must therefore also have pluId.
                        String pluId = (String)  PropertyUtils.getProperty(target, pluIdFieldName);
                        // The retail price is asked for one unit at docDate, with blank attribute
                        // arguments and null values in the first two positions.
                        SellingPriceBean bean  = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                                ahv, null,null, 
                                pluId, stkId, EMPTY, 
                                EMPTY, EMPTY, EMPTY, EMPTY,
                                bigDecimalONE, docDate);
                    // A missing retail price bean gives zero rather than null.
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, (bean==null)? bigDecimalZERO: bean.getNetPrice() );
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed. Fields written before the failure keep their
            // new values, and fields after it keep their old ones.
            LOG.error("error in action", ex);
        } finally {
            // This runs on every exit, including the early return, and closes whatever the
            // SUPPLIER or SBOMMAS queries left open.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            // connection is non-null only if the SUPPLIER or SBOMMAS query ran in this call. The
            // helper is called either way.
            LocalPersistence.closeConnection(connection);
        }

    }

    /**
     * Nothing is held between calls that needs releasing. Per-call resources are closed in
     * action's finally block.
     */
    @Override
    public void cleanup() {

    }
}
