/*
 * Fills in a document line from the stock master when its stkId is set. It finds the STKMAS row,
 * copies descriptive, unit, weight, account and tax fields, then prices the line through the
 * sales, retail, purchase or inventory price utilities, chosen from the home application code.
 * initialize must run first: it loads header values such as customer, supplier, currency, rate,
 * date, employee, sale type, stores, reference location and credit note type from the ValueContext
 * array into instance fields. action then fills blanks in those fields from the target and keeps
 * them for later calls. Most writes go through PropertyUtils and are skipped unless describe
 * reported the property, so one class serves many line types.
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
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
 * Automator keyed on stkId. The instance fields carry the document header between initialize and
 * action, so one instance carries state across every line it processes for that document, and
 * values filled in during one action call are seen by the next.
 */
class StkIdAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(StkIdAutomatorForDocument.class);
    /**
     * Bean property names used with PropertyUtils. Nearly every write is guarded by checking that
     * the target's describe map contains the name, so a line bean that lacks a property simply
     * skips that step instead of failing.
     */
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
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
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
    private static final String oriRecKeyFieldName = "oriRecKey";
    private static final String srcCodeFieldName = "srcCode";
    private static final String srcDocIdFieldName = "srcDocId";
    private static final String srcLocIdFieldName = "srcLocId";
    private static final String srcRecKeyFieldName = "srcRecKey";
    private static final String srcLineRecKeyFieldName = "srcLineRecKey";
    private static final String ref1FieldName = "ref1";
    private static final String ref2FieldName = "ref2";
    private static final String ref3FieldName = "ref3";
    private static final String ref4FieldName = "ref4";
    private static final String lastPriceFieldName = "lastPrice";
    private static final String skuIdFieldName = "skuId";
    /**
     * The gross weight and margin properties are used the same way as the other names; the margin
     * step also writes through the literal "margin" and reads a literal "stdCost" that has no
     * constant here.
     */
    private static final String PROPERTIES_GROSS_WEIGHT = "grossWeight";
    private static final String PROPERTIES_MARGIN = "margin";
    
    
     /**
      * EMPTY is appended to Character or Object values to turn them into Strings, is passed as
      * blank arguments to the PLU and SKU utilities, and is the default for values not read. YES
      * is compared against app settings, so any setting value other than exactly Y counts as off.
      */
     private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String YES = "Y";

    /**
     * Line type codes. STOCK_ITEM excludes S lines from margin formulas A, B and D. NONSTOCK is
     * written when no stock row matches, unless the line is TITLE or PACKAGE. NONSTOCKWITHCODE is
     * the b2bFlg written for a null stock value. CHARGE is only passed as the last argument to
     * BusinessUtility.getCurrRate.
     */
    private static final Character STOCK_ITEM = 'S';
    private static final Character NONSTOCK = new Character('M');
    private static final Character CHARGE = new Character('P');
    private static final Character TITLE = new Character('T');
    private static final Character NONSTOCKWITHCODE = new Character('N');
    private static final Character PACKAGE = new Character('Z');

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Business mode labels set once per action call from the app code. The mode picks the stock
     * status filter, the unit of measure, the cross-reference lookup and the price source used
     * later.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    private static final String RETAILSALES = "RETAILSALES";
    
    /**
     * App codes referred to by constant. The remaining codes appear as string literals in the mode
     * lists and in the per-code branches.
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
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private static final String JOBN = "JOBN";

    /**
     * Header values loaded by initialize. action replaces a blank value with the target's property
     * of the same name. The inventory branches may also replace currId and currRate with the home
     * currency and one. Because these are instance fields, any such change stays in place for
     * later action calls until initialize runs again.
     */
    private String custId;
    private String suppId;
    private String purtypeId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;
    private String crnType;

    @Override
    public String getSourceFieldName() {
        // stkId is the property whose value action reads to find the stock row; every other change
        // in action follows from it.
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists the properties reported as outputs. action also writes some that are not listed,
        // such as storeId, lastPrice and the source-tracing fields, each only when the target has
        // that property.
        return new String[]{pluIdFieldName, skuIdFieldName, nameFieldName, modelFieldName, lineTypeFieldName, listPriceFieldName, discChrFieldName, discNumFieldName,
            netPriceFieldName, minPriceFieldName, retailNetPriceFieldName, uomQtyFieldName, uomFieldName, uomRatioFieldName, stkQtyFieldName, uomIdFieldName,
            stkattr1FieldName, stkattr1IdFieldName, stkattr2FieldName, stkattr2IdFieldName, stkattr3FieldName, stkattr3IdFieldName, stkattr4FieldName, stkattr4IdFieldName,
            stkattr5FieldName, stkattr5IdFieldName, unitWeightFieldName, unitWeightUomFieldName, volumnFieldName, refStkIdFieldName, accIdFieldName, taxIdFieldName, taxRateFieldName,
            ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName,
            remarkFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
            purUomFieldName, purUomIdFieldName, purAccIdFieldName, purCurrIdFieldName, purCurrRateFieldName, purPriceFieldName, purNetPriceFieldName, purDiscChrFieldName, purDiscNumFieldName,
            hsIdFieldName, hsNameFieldName, suppIdFieldName, suppNameFieldName, currIdFieldName, currRateFieldName, b2bFlgFieldName,
            PROPERTIES_GROSS_WEIGHT, PROPERTIES_MARGIN
        };
    }

    /**
     * Populates target from the stock record named by its stkId property. params must hold the
     * ApplicationHome that supplies org, location and app code. Results are written straight into
     * target. Any exception is logged and ends processing, leaving the fields already set in
     * place.
     */
    public void action(Object target, ValueContext[] params) {

        // The JDBC handles are shared by each lookup. Before a new statement is prepared, the
        // previous result set and statement are closed. The finally block closes the last ones
        // together with the connection.
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ApplicationHome h = ValueContextUtility.findApplicationHome(params);
            // targetMap is the describe snapshot taken before any write. Later containsKey checks
            // therefore test which properties the bean type has, not their current values; the
            // values themselves are read with getProperty each time.
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            Map targetMap = PropertyUtils.describe(target);
            // The PLU already on the line is kept so that EpPluUtility.getPluId can receive it
            // when the new PLU is chosen near the end. A target without pluId passes EMPTY.
            String oriPluId = (targetMap.containsKey(pluIdFieldName))
                    ? (String) PropertyUtils.getProperty(target, pluIdFieldName) : EMPTY;

            String orgId = h.getOrgId();
            String locId = h.getLocId();
            String appCode = h.getAppCode();
            // v wraps the same home and is passed to the default store, account and retail price
            // queries, which take the variable form rather than the home.
            ApplicationHomeVariable v = new ApplicationHomeVariable(h);
            // Set only when a supplier description has replaced the name, so that the stock master
            // name does not overwrite it. The PLU-based name near the end can still override
            // either one.
            boolean boolName = false;

            LOG.info("StkIdAutomatorForDocument stkId:" + stkId);

            String businessMode;

            // The app code is sorted into one of five modes. Both the plain and the N-suffixed
            // form of a listed code go to the same mode. Any code not listed, JOBN for example,
            // falls to OTHERS.
            if (SA.equals(appCode)
                    || SAN.equals(appCode)
                    || SACHG.equals(appCode)
                    || SACHGN.equals(appCode)
                    || QUOT.equals(appCode)
                    || QUOTN.equals(appCode)
                    || QUOTCHG.equals(appCode)
                    || QUOTCHGN.equals(appCode)
                    || SO.equals(appCode)
                    || SON.equals(appCode)
                    || SOCHG.equals(appCode)
                    || SOCHGN.equals(appCode)
                    || "DP".equals(appCode)
                    || "DPN".equals(appCode)
                    || "DN".equals(appCode)
                    || "DNN".equals(appCode)
                    || "RNCR".equals(appCode)
                    || "RNCRN".equals(appCode)
                    || "RNC".equals(appCode)
                    || "RNCN".equals(appCode)
                    || "INV".equals(appCode)
                    || "INVN".equals(appCode)
                    || "SAMPLER".equals(appCode)
                    || "SAMPLERN".equals(appCode)
                    || "SAMPLEI".equals(appCode)
                    || "SAMPLEIN".equals(appCode)
                    || "SAMPLETR".equals(appCode)
                    || "SAMPLETRN".equals(appCode)
                    || "SAMPLET".equals(appCode)
                    || "SAMPLETN".equals(appCode)
                    || "CINV".equals(appCode)
                    || "CINVN".equals(appCode)
                    || "CRN".equals(appCode)
                    || "CRNN".equals(appCode)
                    || "CRNR".equals(appCode)
                    || "CRNRN".equals(appCode)
                    || "DRNR".equals(appCode)
                    || "DRNRN".equals(appCode)
                    || "DRN".equals(appCode)
                    || "DRNN".equals(appCode)
                    || "REPLACER".equals(appCode)
                    || "REPLACERN".equals(appCode)
                    || "REPLACEI".equals(appCode)
                    || "REPLACEIN".equals(appCode)
                    || "REPLACETR".equals(appCode)
                    || "REPLACETRN".equals(appCode)
                    || "REPLACET".equals(appCode)
                    || "REPLACETN".equals(appCode)
                    || "FO".equals(appCode)
                    || "FON".equals(appCode)
                    || "OJOB".equals(appCode)
                    || "OJOBN".equals(appCode)
                    || "RFPB".equals(appCode)
                    || "RFPN".equals(appCode)
                    || "SBOOKING".equals(appCode)
                    || "SBOOKINGN".equals(appCode)
                    ) {
                // SALES mode later uses the stock's sales unit, the customer stock code lookup,
                // EpSalespbutl pricing and, for some codes, the supplier and margin step.
                businessMode = SALES;
            } else if ("ECORDER".equals(appCode)
                    || "ECORDERN".equals(appCode)) {
                // Only the ECORDER pair is RETAILSALES. It shares the sales unit and customer
                // stock code handling with SALES but prices through EpPosSalespbutl.
                businessMode = RETAILSALES;

            } else if (PR.equals(appCode)
                    || PRNN.equals(appCode)
                    || "RFQ".equals(appCode)
                    || "RFQN".equals(appCode)
                    || "PO".equals(appCode)
                    || "PON".equals(appCode)
                    || "POCHG".equals(appCode)
                    || "POCHGN".equals(appCode)
                    || "SP".equals(appCode)
                    || "SPN".equals(appCode)
                    || "SS".equals(appCode)
                    || "SSN".equals(appCode)
                    || "GR".equals(appCode)
                    || "GRN".equals(appCode)
                    || "RNSR".equals(appCode)
                    || "RNSRN".equals(appCode)
                    || "RNS".equals(appCode)
                    || "RNSN".equals(appCode)
                    || "SINV".equals(appCode)
                    || "SINVN".equals(appCode)
                    || "SCRN".equals(appCode)
                    || "SCRNN".equals(appCode)
                    || "SCRNR".equals(appCode)
                    || "SCRNRN".equals(appCode)
                    || "SDRN".equals(appCode)
                    || "SDRNN".equals(appCode)
                    || "SDRNR".equals(appCode)
                    || "SDRNRN".equals(appCode)
                    || "POIMP".equals(appCode)
                    || "RNSIMP".equals(appCode)
                    ) {
                // PURCHASE mode uses the purchase unit, the supplier stock code and description,
                // and either supplier pricing for requisitions or the purchase price book.
                businessMode = PURCHASE;

            } else if ("INVINR".equals(appCode)
                    || "INVINRN".equals(appCode)
                    || "INVIN".equals(appCode)
                    || "INVINN".equals(appCode)
                    || "INVOUT".equals(appCode)
                    || "INVOUTN".equals(appCode)
                    || "INVOUTR".equals(appCode)
                    || "INVOUTRN".equals(appCode)
                    || "INVOUTP".equals(appCode)
                    || "INVOUTPN".equals(appCode)
                    || "INVTRNR".equals(appCode)
                    || "INVTRNRN".equals(appCode)
                    || "INVTRNI".equals(appCode)
                    || "INVTRNIN".equals(appCode)
                    || "INVTRNP".equals(appCode)
                    || "INVTRNPN".equals(appCode)
                    || "INVTRN".equals(appCode)
                    || "INVTRNN".equals(appCode)
                    ) {
                // INVENTORY mode keeps the base unit. Only the N-suffixed codes get a computed
                // price; the others get zeros.
                businessMode = INVENTORY;
            } else {
                // OTHERS gets the base unit, no status filter and zero prices.
                businessMode = OTHERS;
            }

            // stk stays null when stkId is blank or when no row passes the status filter. Either
            // case leads to the non-stock branch at the end, which clears stock-derived fields.
            Stkmas stk = null;

            if (stkId != null && stkId.length() != 0) {
                String filterAppCode = null;
                String sql;
                // Each mode has its own app-level list of allowed STATUS_FLG values, which is
                // inserted as text into an IN clause. A null or empty list means every status is
                // accepted. The stock id itself is always bound as a parameter.
                if (SALES.equals(businessMode) || RETAILSALES.equals(businessMode)) {

                    filterAppCode = BusinessUtility.getSaleItemStatus(h);
                    if (filterAppCode == null || filterAppCode.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + filterAppCode + ") ";
                    }
                } else if (PURCHASE.equals(businessMode)) {

                    filterAppCode = BusinessUtility.getPurItemStatus(h);
                    if (BusinessUtility.isByPassPurStockStatusControl(appCode)) { //all but I
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG != 'I' ";
                    } else if (filterAppCode == null || filterAppCode.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + filterAppCode + ") ";
                    }
                } else if (INVENTORY.equals(businessMode)) {

                    filterAppCode = BusinessUtility.getInvItemStatus(h);
                    if (filterAppCode == null || filterAppCode.isEmpty()) {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        sql = "SELECT * FROM STKMAS WHERE STK_ID = ?  AND STATUS_FLG IN (" + filterAppCode + ") ";
                    }

                } else {
                    // OTHERS mode reads the row whatever its status.
                    sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                }

                // getSingleEntityBeanResult maps the row onto a Stkmas bean. Its parameter list
                // holds only stkId, matching the single placeholder in every variant of the query.
                stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        sql,
                        Arrays.asList(new Object[]{stkId}));
            }

            // A row counts as found only if its STK_ID is non-empty. This same check decides
            // between the stock branch and the non-stock branch.
            if (stk != null && stk.getStkId() != null && stk.getStkId().length() != 0) {
                // The SKU is derived from the stock id alone, with blank attribute arguments, and
                // only when the target has skuId. Otherwise it stays empty, and that empty value
                // is still passed to the default store lookup.
                String skuId = (targetMap.containsKey(skuIdFieldName)) ? EpPluUtility.getSkuId(orgId, stkId, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY) : EMPTY;

                if (SALES.equals(businessMode) || RETAILSALES.equals(businessMode)) {
                    // The customer stock code uses custId as loaded by initialize, because blank
                    // header fields are only filled from the target later, at the
                    // transaction-field step.
                    if (targetMap.containsKey(refStkIdFieldName)
                            && custId != null && custId.length() != 0) {
                        conn = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        // Rows are ordered by REC_KEY so the earliest customer code wins when
                        // there are several. With no row, the existing refStkId is left as it was.
                        ps = conn.prepareStatement("SELECT STK_ID_CUST FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY ASC",
                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, stk.getStkId());
                        ps.setObject(2, orgId);
                        ps.setObject(3, custId);
                        rs = ps.executeQuery();

                        if (rs.next()) {
                            PropertyUtils.setProperty(target, refStkIdFieldName, rs.getString(1));
                        }
                    }

                } else if (businessMode.equals(PURCHASE)) {
                    // lineSuppId is taken from the line only when the header has no supplier, the
                    // target has suppId and the SUPPDESC org setting is Y. It serves only to fetch
                    // a supplier description.
                    String lineSuppId = null;
                    String suppdescSetting = BusinessUtility.getAppSetting("ORG", locId, orgId, "SUPPDESC");
                    if ((suppId == null || suppId.length() == 0) && targetMap.containsKey(suppIdFieldName)
                            && "Y".equals(suppdescSetting)) {
                        lineSuppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
                    }
                    // With a header supplier, the first active STKMAS_SUPP row by SORT_NUM
                    // supplies the supplier's stock code. When SUPPDESC is Y, a non-empty supplier
                    // description from that same row also becomes the name.
                    if (targetMap.containsKey(refStkIdFieldName)
                            && suppId != null && suppId.length() != 0) {
                        conn = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = conn.prepareStatement("SELECT STK_ID_SUPP, SUPP_DESCRIPTION FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM",
                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, stk.getStkId());
                        ps.setObject(2, orgId);
                        ps.setObject(3, suppId);
                        rs = ps.executeQuery();

                        if (rs.next()) {
                            PropertyUtils.setProperty(target, refStkIdFieldName, rs.getString(1));
                            if ("Y".equals(suppdescSetting) && targetMap.containsKey(nameFieldName)) {
                                String suppdesc = rs.getString(2);
                                if (suppdesc != null && suppdesc.length() != 0) {
                                    PropertyUtils.setProperty(target, nameFieldName, suppdesc);
                                    boolName = true;
                                }
                            }
                        }
                    } else if ("Y".equals(suppdescSetting) && targetMap.containsKey(nameFieldName)
                            && lineSuppId != null && lineSuppId.length() != 0) {
                        conn = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = conn.prepareStatement("SELECT SUPP_DESCRIPTION FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM",
                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, stk.getStkId());
                        ps.setObject(2, orgId);
                        ps.setObject(3, lineSuppId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            String suppdesc = rs.getString(1);
                            if (suppdesc != null && suppdesc.length() != 0) {
                                PropertyUtils.setProperty(target, nameFieldName, suppdesc);
                                boolName = true;
                            }
                        }
                    }

                }

                /*
                 * default below  fields to stock fields early
                 */
                if (targetMap.containsKey(lineTypeFieldName)) {
                    // The stock's line type is copied before pricing. The margin step reads
                    // lineType back from the target and the non-stock branch tests it.
                    PropertyUtils.setProperty(target, lineTypeFieldName, stk.getLineType());
                }

                if (targetMap.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(target, modelFieldName, stk.getModel());
                }

                // Attribute ids come from the stock master, while the matching attribute text
                // fields are cleared to empty strings.
                if (targetMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, stk.getStkattr1Id());
                }
                if (targetMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, stk.getStkattr2Id());
                }
                if (targetMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, stk.getStkattr3Id());
                }
                if (targetMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, stk.getStkattr4Id());
                }
                if (targetMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, stk.getStkattr5Id());
                }

                if (targetMap.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, "");
                }
                if (targetMap.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, "");
                }
                if (targetMap.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, "");
                }
                if (targetMap.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, "");
                }
                if (targetMap.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, "");
                }

                // The stock name is skipped only when a supplier description was applied earlier
                // in this call.
                if (!boolName && targetMap.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, stk.getName());
                }
                // uomId and uom both start at the base unit. The unit step may then switch uom to
                // the sales or purchase unit, while uomId stays the base unit.
                if (targetMap.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(target, uomIdFieldName, stk.getUomId());
                }
                if (targetMap.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(target, uomFieldName, stk.getUomId());
                }
                // skuId is the value computed right after the row was found, so a target without
                // this property never got a real SKU to begin with.
                if (targetMap.containsKey(skuIdFieldName)) {
                    PropertyUtils.setProperty(target, skuIdFieldName, skuId);
                }

                // Default store: sales lines look up by stock, customer and SKU. Other modes first
                // try a JOBN store setting and otherwise look up without a customer. An empty
                // result leaves the line's existing store unchanged.
                if (targetMap.containsKey(storeIdFieldName)) {
                    String defStoreId;
                    String jobInStoreIdStr = "";
                    if (SALES.equals(businessMode)) {
                        defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(v, stk.getStkId(), custId, skuId);
                    } else {
                        // Only bean classes named Jobinline or Joboutline get a JOBN store
                        // setting, DEFINSTORE or DEFOUTSTORE, read with v's home location and org.
                        // Any other class, or an empty setting, uses the SKU-based default.
                        if (JOBN.equals(appCode)) {
                            if ("Jobinline".equals(target.getClass().getSimpleName())) {
                                jobInStoreIdStr = BusinessUtility.getAppSetting(JOBN, v.getHomeLocId(), v.getHomeOrgId(), "DEFINSTORE");
                            } else if ("Joboutline".equals(target.getClass().getSimpleName())) {
                                jobInStoreIdStr = BusinessUtility.getAppSetting(JOBN, v.getHomeLocId(), v.getHomeOrgId(), "DEFOUTSTORE");
                            }
                        }
                        
                        if (jobInStoreIdStr != null && jobInStoreIdStr.length() != 0) {
                            defStoreId = jobInStoreIdStr;
                        } else {
                            defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(v, stk.getStkId(), null, skuId);
                        }
                    }
                    if (defStoreId != null && defStoreId.length() != 0) {
                        PropertyUtils.setProperty(target, storeIdFieldName, defStoreId);

                    }
                }

                // Null weight and volume are written as zero, so later arithmetic such as the
                // gross weight has a number to work with.
                if (targetMap.containsKey(unitWeightFieldName)) {
                    PropertyUtils.setProperty(target, unitWeightFieldName, stk.getUnitWeight() == null ? ZERO : stk.getUnitWeight());
                }
                if (targetMap.containsKey(unitWeightUomFieldName)) {
                    PropertyUtils.setProperty(target, unitWeightUomFieldName, stk.getUnitWeightUom());
                }
                if (targetMap.containsKey(volumnFieldName)) {
                    PropertyUtils.setProperty(target, volumnFieldName, stk.getVolumn() == null ? ZERO : stk.getVolumn());
                }

                if (targetMap.containsKey(b2bFlgFieldName)) {
                    // A null b2bFlg on the stock is written as N.
                    PropertyUtils.setProperty(target, b2bFlgFieldName, stk.getB2bFlg() == null ? NONSTOCKWITHCODE : stk.getB2bFlg());
                }
                if (targetMap.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(target, hsIdFieldName, stk.getHsId());
                }
                if (targetMap.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(target, hsNameFieldName, stk.getHsName());
                }
                
                /*
                 * Standardize and decide uom early
                 */
                if (targetMap.containsKey(uomFieldName)) {
                    // The target must also have uomRatio, uomQty and stkQty here, because they are
                    // read and written without their own checks.
                    BigDecimal uomRatio = ONE;

                    if (SALES.equals(businessMode) || RETAILSALES.equals(businessMode)) {

                        // When the stock has a sales unit, the ratio between base and sales unit
                        // comes from getUomRatio, and stkQty is recomputed from the line's uomQty
                        // through Calculator.getStkQty. The uomQty entered by the user is kept as
                        // it is.
                        if (stk.getSuomId() != null && !"".equals(stk.getSuomId())) {
                            PropertyUtils.setProperty(target, uomFieldName, stk.getSuomId());
                            uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stk.getStkId(), stk.getUomId(), stk.getSuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stk.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                        } else {
                            // With no sales unit, the base unit is used with ratio 1 and stkQty
                            // equal to uomQty, so 5 units stay 5 stock units.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, stk.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);

                        }

                    } else if (businessMode.equals(PURCHASE)) {

                        // The purchase side works the same way as sales, using the stock's
                        // purchase unit when it has one and the base unit at ratio 1 otherwise.
                        if (stk.getPuomId() != null && !"".equals(stk.getPuomId())) {
                            PropertyUtils.setProperty(target, uomFieldName, stk.getPuomId());
                            uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stk.getStkId(), stk.getUomId(), stk.getPuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stk.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                        } else {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, stk.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                        }
                    } else {

                        // Inventory and other modes keep the base uom already written, with ratio
                        // 1 and stkQty copied from uomQty.
                        PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);

                    }

                }
                // Gross weight is stkQty times unit weight, for example 12 stock units at 0.5 each
                // give 6.0. A null unit weight gives zero, and a null stkQty is treated as zero.
                if (targetMap.containsKey(PROPERTIES_GROSS_WEIGHT) && targetMap.containsKey(stkQtyFieldName)) {
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    PropertyUtils.setProperty(target, PROPERTIES_GROSS_WEIGHT, stk.getUnitWeight() == null ? ZERO : (stkQty == null ? ZERO : stkQty).multiply(stk.getUnitWeight()));
                }
                /*
                 * acc_id based on stock and doc / currency 
                 */
                if (targetMap.containsKey(accIdFieldName)) {

                    StkAccInfoBean stkAccInfoBean;

                    // The four credit-note codes pass the crnType header value to the account
                    // lookup; all other codes use only stock id and document date. docDate here is
                    // the value from initialize, since the backfill from the target comes later.
                    if ("SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)) {
                        stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(v, stk.getStkId(), docDate, crnType);

                    } else {
                        stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(v, stk.getStkId(), docDate);
                    }

                    // A null account bean clears accId, taxId and taxRate. The tax fields are only
                    // touched when the target also has accId.
                    PropertyUtils.setProperty(target, accIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    if (targetMap.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(target, taxIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    }
                    if (targetMap.containsKey(taxRateFieldName)) {
                        PropertyUtils.setProperty(target, taxRateFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    }

                }

                /*
                 * default transaction fields  when preset or line fields are used.
                 * This logic is used to trigger fill price as it will work with valuecontext or direct other table fields
                 */
                custId = (custId == null || custId.length() == 0)
                        ? targetMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null : custId;
                suppId = (suppId == null || suppId.length() == 0)
                        ? targetMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null : suppId;
                currId = (currId == null || currId.length() == 0)
                        ? targetMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null : currId;
                empId = (empId == null || empId.length() == 0)
                        ? targetMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null : empId;
                saletypeId = (saletypeId == null || saletypeId.length() == 0)
                        ? targetMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null : saletypeId;
                docDate = (docDate == null)
                        ? targetMap.containsKey(docDateFieldName) ? (java.util.Date) PropertyUtils.getProperty(target, docDateFieldName) : null : docDate;
                currRate = (currRate == null)
                        ? targetMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null : currRate;
                purtypeId = (purtypeId == null || purtypeId.length() == 0)
                        ? targetMap.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null : purtypeId;

                // Set when the SON, QUOTN or SAN price book has already supplied the purchase
                // fields. It skips the supplier lookup that would otherwise fill them.
                boolean isFindPbPurPrice = false;

                // For the SOCHG and QUOTCHG families, list, discount and net prices are refreshed
                // only when their REFRESHPRICE setting, read under the N-suffixed code, is exactly
                // Y. Other codes always refresh. The minimum price and price book fields are
                // written either way.
                boolean refreshPrice = true;
                if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                    String refreshSetId = BusinessUtility.getAppSetting(SOCHGN, locId, orgId, "REFRESHPRICE");
                    refreshPrice = YES.equals(refreshSetId);
                }
                if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                    String refreshSetId = BusinessUtility.getAppSetting(QUOTCHGN, locId, orgId, "REFRESHPRICE");
                    refreshPrice = YES.equals(refreshSetId);
                }
                /*
                 * default price fields
                 */
                if (SALES.equals(businessMode)) {

                    // Sales pricing reads the uom, quantity and ratio settled by the unit step, so
                    // that step must run first. These properties are read without checks.
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                    // refStkId is the customer stock code that may have been set earlier in this
                    // call; dlytypeId is only read, never written, here.
                    String refStkId = (targetMap.containsKey(refStkIdFieldName))
                            ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                    String dlytypeId = (targetMap.containsKey(dlytypeIdFieldName))
                            ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;

                    // The header values passed here are the backfilled ones. The Character line
                    // type becomes a String by appending EMPTY, and the final true is passed
                    // through as the utility takes it.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(h.getAppCode(),
                            h.getOrgId(),
                            h.getLocId(),
                            empId,
                            custId,
                            docDate,
                            saletypeId,
                            currId,
                            currRate,
                            stk.getLineType() + EMPTY,
                            stk.getStkId(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            refStkId,
                            dlytypeId,
                            uomQty,
                            uom,
                            uomRatio,
                            stkQty,
                            true);

                    if (refreshPrice) {
                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }

                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                    }
                    // minPrice and the price book fields are written even when REFRESHPRICE keeps
                    // the old list, discount and net prices.
                    if (targetMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }

                    if (targetMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (targetMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (targetMap.containsKey(pbRemarkFieldName)) {
                        // The item-level price book remark wins when it is non-empty; otherwise
                        // the header remark is used.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }

                    // Only for SON, QUOTN and SAN, and only when the target has purchase account,
                    // currency and price. The price book must also return a non-blank supplier
                    // account and currency and a non-null purchase price. When all of these hold,
                    // they become the line's purchase side.
                    if ((SON.equals(appCode) || QUOTN.equals(appCode) || SAN.equals(appCode))
                            && targetMap.containsKey(purAccIdFieldName) && targetMap.containsKey(purCurrIdFieldName) && targetMap.containsKey(purPriceFieldName)
                            && sellingPriceBean.getPurAccId() != null && sellingPriceBean.getPurAccId().trim().length() != 0
                            && sellingPriceBean.getPurCurrId() != null && sellingPriceBean.getPurCurrId().trim().length() != 0
                            && sellingPriceBean.getPurPrice() != null) {

                        PropertyUtils.setProperty(target, purAccIdFieldName, sellingPriceBean.getPurAccId());
                        PropertyUtils.setProperty(target, purCurrIdFieldName, sellingPriceBean.getPurCurrId());
                        if (targetMap.containsKey(purCurrRateFieldName)) {
                            // The purchase rate comes from getPurchaseCurrRate for the price book
                            // currency on the document date; the document's own rate is not used.
                            BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, sellingPriceBean.getPurCurrId(), docDate);
                            PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                        }
                        PropertyUtils.setProperty(target, purPriceFieldName, sellingPriceBean.getPurPrice());

                        // The purchase discount takes the system defaults and the net purchase
                        // price equals the purchase price, so the supplier price is applied
                        // without a discount.
                        PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        PropertyUtils.setProperty(target, purNetPriceFieldName, sellingPriceBean.getPurPrice());
                        isFindPbPurPrice = true;
                    }

                } else if (businessMode.equals(RETAILSALES)) {
                    // Retail pricing uses EpPosSalespbutl with blank customer-side arguments and
                    // ignores REFRESHPRICE, so every price field present on the target is
                    // overwritten.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(h.getOrgId(),
                            h.getLocId(), false,
                            EMPTY, docDate, EMPTY,
                            currId, currRate, stk.getLineType() + EMPTY,
                            stk.getStkId(), uomQty, uomRatio, stkQty);
                    if (targetMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (targetMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (targetMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (targetMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (targetMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }

                    if (targetMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (targetMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (targetMap.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }

                } else if (businessMode.equals(PURCHASE)) { //PURCHASE

                    // The purchase unit, quantity and ratio come from the unit step, which already
                    // switched uom to the purchase unit when the stock has one.
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                    // Requisitions take their supplier and price from GetSuppInfo when PBSUPPID or
                    // SUPPID is Y. With neither setting, the line's prices are left as they were.
                    // The customer header value, not a supplier, is passed to the lookup.
                    if (PR.equals(appCode) || PRNN.equals(appCode)) {
                        String pbSuppIdSetting = BusinessUtility.getAppSetting(h, "PBSUPPID");
                        String suppIdSetting = BusinessUtility.getAppSetting(h, "SUPPID");
                        if (YES.equals(pbSuppIdSetting) || YES.equals(suppIdSetting)) {
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode,
                                    orgId,
                                    locId,
                                    custId,
                                    docDate,
                                    stkId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);

                            // No supplier found: prices become zero, discounts the system
                            // defaults, supplier and supplier name null, and currency the org's
                            // home currency at rate 1.
                            if (suppInfoBean == null) {
                                if (targetMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                                }
                                if (targetMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (targetMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (targetMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                                }
                                if (targetMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                                }
                                if (targetMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                                }

                                if (targetMap.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, EMPTY);
                                }
                                if (targetMap.containsKey(suppIdFieldName)) {
                                    PropertyUtils.setProperty(target, suppIdFieldName, null);
                                }
                                if (targetMap.containsKey(suppNameFieldName)) {
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);
                                }
                                if (targetMap.containsKey(currIdFieldName)) {
                                    PropertyUtils.setProperty(target, currIdFieldName, BusinessUtility.getHomeCurrId(orgId));
                                    // currRate is written whenever currId is, without a
                                    // containsKey check of its own.
                                    PropertyUtils.setProperty(target, currRateFieldName, ONE);
                                }
                            } else {
                                if (targetMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                                }
                                if (targetMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if (targetMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if (targetMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if (targetMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                                }
                                if (targetMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                                }

                                if (targetMap.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, suppInfoBean.getPbRemark());
                                }
                                // The supplier chosen by GetSuppInfo goes onto the line and its
                                // name is read from SUPPLIER. A supplier id with no SUPPLIER row
                                // gives an empty name; a blank id gives null.
                                if (targetMap.containsKey(suppIdFieldName)) {

                                    String lineSuppId = suppInfoBean.getSuppId();

                                    PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                    if (targetMap.containsKey(suppNameFieldName)) {
                                        if (lineSuppId != null && lineSuppId.length() != 0) {

                                            conn = LocalPersistence.getSharedConnection();
                                            LocalPersistence.closeResultSet(rs);
                                            LocalPersistence.closeStatement(ps);
                                            ps = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                            ps.setObject(1, lineSuppId);
                                            ps.setObject(2, orgId);
                                            rs = ps.executeQuery();
                                            String lineSuppName = EMPTY;
                                            if (rs.next()) {
                                                lineSuppName = rs.getString(1);

                                            }

                                            PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                        } else {
                                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                                        }
                                    }
                                    // With SUPPDESC Y, that supplier's first active description by
                                    // SORT_NUM replaces the name. The stkId read from the target
                                    // is used here rather than the row's id.
                                    String suppdescSetting = BusinessUtility.getAppSetting("ORG", locId, orgId, "SUPPDESC");
                                    if ("Y".equals(suppdescSetting) && targetMap.containsKey(nameFieldName)
                                            && lineSuppId != null && lineSuppId.length() != 0) {
                                        conn = LocalPersistence.getSharedConnection();
                                        LocalPersistence.closeResultSet(rs);
                                        LocalPersistence.closeStatement(ps);
                                        ps = conn.prepareStatement("SELECT SUPP_DESCRIPTION FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM",
                                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        ps.setObject(1, stkId);
                                        ps.setObject(2, orgId);
                                        ps.setObject(3, lineSuppId);
                                        rs = ps.executeQuery();
                                        if (rs.next()) {
                                            String suppdesc = rs.getString(1);
                                            if (suppdesc != null && suppdesc.length() != 0) {
                                                PropertyUtils.setProperty(target, nameFieldName, suppdesc);
                                            }
                                        }
                                    }

                                }
                                // A supplier currency gets its rate from
                                // BusinessUtility.getCurrRate at the document date. A blank
                                // currency falls back to the home currency at rate 1.
                                if (targetMap.containsKey(currIdFieldName)) {
                                    String lineCurrId = suppInfoBean.getCurrId();
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                    if (lineCurrId != null && lineCurrId.length() != 0) {

                                        PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                        BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, lineCurrId, docDate, CHARGE);
                                        PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                    } else {
                                        PropertyUtils.setProperty(target, currIdFieldName, BusinessUtility.getHomeCurrId(orgId));
                                        PropertyUtils.setProperty(target, currRateFieldName, ONE);
                                    }

                                }
                            }
                        }
                    } else {
                        // Other purchase codes price from the supplier price book, using the
                        // backfilled supplier, purchase type and currency. pbRemark takes only the
                        // item remark, with no header fallback.
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId,
                                locId,
                                suppId,
                                purtypeId,
                                docDate,
                                currId,
                                stk.getLineType() + EMPTY,
                                stk.getStkId(),
                                uomQty,
                                uom,
                                uomRatio,
                                stkQty,
                                true);

                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (targetMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        if (targetMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (targetMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                        if (targetMap.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                        }

                    }

                } else if (businessMode.equals(INVENTORY)) {

                    // These five N-suffixed inventory codes work on a copy of the home variable
                    // with its app code set explicitly, so settings and price lookups are keyed to
                    // the current code.
                    if ("INVINN".equals(appCode)
                            || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode)
                            || "INVOUTRN".equals(appCode)
                            || "INVOUTPN".equals(appCode)) {

                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(h);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        boolean isGetSalePb = false;

                        // Customer pricing applies to the three outbound codes only when a
                        // customer is set and CHGCUSTPRICE is Y. A missing setting counts as N.
                        if (("INVOUTN".equals(appCode)
                                || "INVOUTRN".equals(appCode)
                                || "INVOUTPN".equals(appCode))
                                && custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting
                                    = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = (chgCustPriceAppSetting == null) ? "N" : chgCustPriceAppSetting;//by default set to N
                            if (YES.equals(chgCustPriceAppSetting)) {
                                // The customer must also exist in CUSTOMER for this org; an
                                // unknown id falls back to the inventory price.
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[]{custId, orgId}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // Inbound codes with a supplier are priced from the purchase price book
                        // with an empty purchase type. A blank currency is replaced in the
                        // instance field by the home currency, so it persists for the next line.
                        if (("INVINN".equals(appCode)
                                || "INVINRN".equals(appCode)) && suppId != null && suppId.length() != 0) {

                            currId = (currId == null || currId.length() == 0) ? BusinessUtility.getHomeCurrId(orgId) : currId;
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId,
                                    locId,
                                    suppId,
                                    EMPTY,
                                    docDate,
                                    currId,
                                    stk.getLineType() + EMPTY,
                                    stk.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);

                            if (targetMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (targetMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (targetMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (targetMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (targetMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (targetMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (targetMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                            if (targetMap.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                            }

                        } else {
                            // Customer selling price. A null currency or rate becomes the home
                            // currency or 1, and is stored back into the fields.
                            if (isGetSalePb) {

                                currId = (currId == null) ? BusinessUtility.getHomeCurrId(orgId) : currId;
                                currRate = (currRate == null) ? ONE : currRate;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId,
                                        locId,
                                        null,
                                        custId,
                                        docDate,
                                        null,
                                        currId,
                                        currRate,
                                        stk.getLineType() + EMPTY,
                                        stk.getStkId(),
                                        uomQty,
                                        uom,
                                        uomRatio,
                                        stkQty,
                                        true);

                                if (targetMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (targetMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }

                                if (targetMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (targetMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }

                                if (targetMap.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }

                                if (targetMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (targetMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                                if (targetMap.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                }

                            } else {
                                // Otherwise the inventory price source is used with no reference
                                // location. This also covers inbound codes without a supplier,
                                // because isGetSalePb is only ever set for outbound codes.
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                SellingPriceBean sellingPriceBean
                                        = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable,
                                                docDate,
                                                null,
                                                stk.getLineType() + EMPTY,
                                                stk.getStkId(),
                                                uomQty,
                                                uom,
                                                uomRatio,
                                                stkQty,
                                                true);

                                if (targetMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (targetMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }

                                if (targetMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (targetMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }

                                if (targetMap.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (targetMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (targetMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                                if (targetMap.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                }
                            }
                        }

                    } else if ("INVTRNRN".equals(appCode)
                            || "INVTRNIN".equals(appCode)
                            || "INVTRNPN".equals(appCode)
                            || "INVTRNN".equals(appCode)) {

                        // Transfer codes work on the same kind of app-code-specific home variable.
                        // A null currency and rate become the home currency and 1 before any
                        // lookup.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(h);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                        currRate = (currRate == null) ? ONE : currRate;
                        boolean isGetSalePb = false;

                        // A customer that exists for this org switches the transfer to the
                        // customer selling price; otherwise the inventory price is used.
                        if (custId != null && custId.length() != 0) {
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{custId, orgId}));
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                        }

                        SellingPriceBean sellingPriceBean;
                        if (isGetSalePb) {
                            sellingPriceBean = EpSalespbutl.getSellingPrice(orgId,
                                    locId,
                                    null,
                                    custId,
                                    docDate,
                                    null,
                                    currId,
                                    currRate,
                                    stk.getLineType() + EMPTY,
                                    stk.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    true);

                        } else {
                            // The inventory price receives refLocId, except for INVTRNN, which
                            // passes null, and both store ids from the header.
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable,
                                    docDate,
                                    "INVTRNN".equals(appCode) ? null : refLocId,
                                    stk.getLineType() + EMPTY,
                                    stk.getStkId(),
                                    uomQty,
                                    uom,
                                    uomRatio,
                                    stkQty,
                                    storeId1,
                                    storeId2,
                                    true);
                        }
                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }

                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (targetMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (targetMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (targetMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (targetMap.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                        }
                    } else {
                        // Inventory codes without the N suffix get zero prices, default discounts
                        // and cleared price book fields.
                        if (targetMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                        }
                        if (targetMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (targetMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (targetMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                        }
                        if (targetMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, ZERO);
                        }
                        if (targetMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (targetMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                        }
                        if (targetMap.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                        }
                    }

                } else {
                    // OTHERS mode gets the same zeroed prices as non-N inventory codes.
                    if (targetMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                    }
                    if (targetMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (targetMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (targetMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                    }
                    if (targetMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, ZERO);
                    }
                    if (targetMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (targetMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                    }
                    if (targetMap.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                    }
                }
                // Quotation, order and sales codes, including their change forms, look up a
                // purchase supplier here unless the price book already supplied one.
                if ((QUOT.equals(appCode) || QUOTN.equals(appCode)
                        || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)
                        || SO.equals(appCode) || SON.equals(appCode)
                        || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                        || SA.equals(appCode) || SAN.equals(appCode)
                        || SACHG.equals(appCode) || SACHGN.equals(appCode)) && !isFindPbPurPrice) {

                    String altAppCode;

                    // Change codes use their base N code for settings and lookup. For example,
                    // SACHG maps to SAN, while SO and other unchanged codes use themselves.
                    if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                        altAppCode = QUOTN;
                    } else if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                        altAppCode = SON;
                    } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                        altAppCode = SAN;
                    } else {
                        altAppCode = appCode;
                    }

                    String pbSuppIdSetting = BusinessUtility.getAppSetting(altAppCode, h.getLocId(), h.getOrgId(), "PBSUPPID");
                    String suppIdSetting = BusinessUtility.getAppSetting(altAppCode, h.getLocId(), h.getOrgId(), "SUPPID");
                    String autoPurPriceSetting = BusinessUtility.getAppSetting(altAppCode, h.getLocId(), h.getOrgId(), "AUTOPURPRICE");

                    // Only runs when PBSUPPID or SUPPID is Y. The purchase unit falls back to the
                    // base unit, in which case the ratio is whatever getUomRatio returns for the
                    // base unit paired with itself.
                    if (YES.equals(pbSuppIdSetting) || YES.equals(suppIdSetting)) {
                        String puomId = (stk.getPuomId() != null && stk.getPuomId().length() != 0) ? stk.getPuomId() : stk.getUomId();
                        BigDecimal puomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stk.getStkId(), stk.getUomId(), puomId);
                        // puomQty is zero when the target has no purUomQty, so pstkQty is then
                        // computed from zero.
                        BigDecimal puomQty = (!targetMap.containsKey(purUomQtyFieldName)) ? ZERO : (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName);
                        BigDecimal pstkQty = Calculator.getStkQty(puomQty, puomRatio, stk.getStkId());
                        if (targetMap.containsKey(purUomFieldName)) {
                            PropertyUtils.setProperty(target, purUomFieldName, puomId);
                        }
                        if (targetMap.containsKey(purUomIdFieldName)) {
                            // purUomId receives the base unit, while purUom receives the purchase
                            // unit.
                            PropertyUtils.setProperty(target, purUomIdFieldName, stk.getUomId());
                        }
                        // Everything that follows, the margin included, runs only when the target
                        // has purAccId.
                        if (targetMap.containsKey(purAccIdFieldName)) {
                            // The supplier is looked up for one purchase unit. puomRatio is passed
                            // as both the ratio and the stock quantity.
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(altAppCode, orgId, locId, custId, docDate, stk.getStkId(), null, null, null, null, null, ONE, puomId, puomRatio, puomRatio, true);
                            if (suppInfoBean != null) {
                                PropertyUtils.setProperty(target, purAccIdFieldName, suppInfoBean.getSuppId());
                                if (targetMap.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(target, purCurrIdFieldName, suppInfoBean.getCurrId());
                                }
                                if (targetMap.containsKey(purCurrRateFieldName)) {
                                    BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                                    PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                                }
                                if (targetMap.containsKey(purPriceFieldName)) {
                                    // purPrice takes the supplier's list price, and purNetPrice
                                    // its net price after the supplier discount.
                                    PropertyUtils.setProperty(target, purPriceFieldName, suppInfoBean.getListPrice());
                                }
                                if (targetMap.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if (targetMap.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if (targetMap.containsKey(purNetPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if (targetMap.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purUomQtyFieldName, puomQty);
                                }
                                if (targetMap.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(target, purUomRatioFieldName, puomRatio);
                                }
                                if (targetMap.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purStkQtyFieldName, pstkQty);
                                }
                            } else {
                                // No supplier: purAccId becomes empty and the currency becomes the
                                // home currency at rate 1.
                                PropertyUtils.setProperty(target, purAccIdFieldName, "");
                                if (targetMap.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(target, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                }
                                if (targetMap.containsKey(purCurrRateFieldName)) {
                                    PropertyUtils.setProperty(target, purCurrRateFieldName, ONE);
                                }
                                // Purchase prices become zero only when AUTOPURPRICE is exactly N.
                                // Any other or missing value takes the standard cost from
                                // getStdCostAsPurPrice.
                                if ("N".equals(autoPurPriceSetting)) {
                                    if (targetMap.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, ZERO);
                                    }
                                    if (targetMap.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, ZERO);
                                    }
                                } else {
                                    BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(orgId, locId, stk.getStkId());
                                    if (targetMap.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, stdCost);
                                    }
                                    if (targetMap.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, stdCost);
                                    }
                                }
                                if (targetMap.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (targetMap.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (targetMap.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purUomQtyFieldName, puomQty);
                                }
                                if (targetMap.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(target, purUomRatioFieldName, puomRatio);
                                }
                                if (targetMap.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purStkQtyFieldName, pstkQty);
                                }

                            }
                            //update  margin
                            if ((SON.equals(appCode) || QUOTN.equals(appCode)) && targetMap.containsKey("margin")
                                    && targetMap.containsKey(lineTypeFieldName)
                                    && targetMap.containsKey(purAccIdFieldName)
                                    && targetMap.containsKey(purNetPriceFieldName)
                                    && targetMap.containsKey(purCurrRateFieldName)) {
                                // Margin is computed only for SON and QUOTN when the target has
                                // margin, lineType, purAccId, purNetPrice and purCurrRate. The
                                // MARGIN setting read from h picks formula A to E; any other value
                                // leaves margin unchanged.
                                String marginFlg = BusinessUtility.getAppSetting(h, "MARGIN");
                                // Inputs are read from the target after the pricing steps, so they
                                // reflect the price book and supplier results. stdCost is zero
                                // when the target has no stdCost property, and docCurrRate is the
                                // backfilled currRate.
                                BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(target, netPriceFieldName);
                                BigDecimal purNetPrice = targetMap.containsKey(purNetPriceFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purNetPriceFieldName) : BigDecimal.ZERO;
                                BigDecimal purCurrRate = targetMap.containsKey(purCurrRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purCurrRateFieldName) : BigDecimal.ZERO;
                                BigDecimal stdCost = targetMap.containsKey("stdCost") ? (BigDecimal) PropertyUtils.getProperty(target, "stdCost") : BigDecimal.ZERO;
                                BigDecimal purUomQty = targetMap.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : BigDecimal.ZERO;

                                Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                String purAccId = targetMap.containsKey(purAccIdFieldName) ? (String) PropertyUtils.getProperty(target, purAccIdFieldName) : null;
                                BigDecimal docCurrRate = currRate;
                                BigDecimal purHeadDiscNum = BigDecimal.ZERO;

                                // The supplier's DEF_DISC is used as a header discount percentage.
                                // A value of 10 gives a factor of 1 - 10/100 = 0.9 on the purchase
                                // cost. A supplier with no row or a null DEF_DISC leaves 0.
                                if (purAccId != null && purAccId.length() != 0) {
                    
                                    conn = LocalPersistence.getSharedConnection();
                                    LocalPersistence.closeResultSet(rs);
                                    LocalPersistence.closeStatement(ps);
                                    ps = conn.prepareStatement("SELECT DEF_DISC FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                    ps.setObject(1, purAccId);
                                    ps.setObject(2, orgId);
                                    rs = ps.executeQuery();
                                    if (rs.next()) {
                                        BigDecimal defDisc = rs.getBigDecimal(1);
                                        purHeadDiscNum = (defDisc == null) ? BigDecimal.ZERO : defDisc;
                                    }
                                    LocalPersistence.closeResultSet(rs);
                                    LocalPersistence.closeStatement(ps);

                                }
                                // Formula A, markup on cost, for lines not of type S. netPrice 10,
                                // uomQty 2 and docCurrRate 1 give a sale of 20; purNetPrice 5,
                                // purUomQty 2 and purCurrRate 1 give a cost of 10. Margin = (20 -
                                // 10) / 10 * 100 = 100.00. A null purCurrRate uses docCurrRate,
                                // and a zero cost gives 0.
                                if ("A".equals(marginFlg)) {
                                    if (!STOCK_ITEM.equals(lineType)) {
                                        BigDecimal margin;                                        
                                        if (purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                            margin
                                                    = ((netPrice.multiply(uomQty).multiply(docCurrRate)
                                                            .subtract(ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, BigDecimal.ROUND_HALF_UP))
                                                                    .multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))))
                                                    .divide(ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100))).multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate)), 9, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100))
                                                    .setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else {
                                            margin = BigDecimal.ZERO;
                                        }
                                        PropertyUtils.setProperty(target, "margin", margin);
                                        
                                    }
                                } else if ("B".equals(marginFlg)) {
                                    // Formula B, margin on sale, for lines not of type S. A sale
                                    // of 20 and a cost of 10 give (20 - 10) / 20 * 100 = 50.00.
                                    // With a 10 percent header discount the cost is 9 and the
                                    // margin 55.00. A zero sale value gives 0.
                                    if (!STOCK_ITEM.equals(lineType)) {
                                        BigDecimal margin;
                                        if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                            margin = ((netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, BigDecimal.ROUND_HALF_UP))
                                                            .multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))))
                                                    .divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, BigDecimal.ROUND_HALF_UP))
                                                    .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else {
                                            margin = BigDecimal.ZERO;
                                        }
                                        PropertyUtils.setProperty(target, "margin", margin);
                                    }
                                } else if ("C".equals(marginFlg)) {
                                    // Formula C uses the same arithmetic as B for every line type.
                                    // Margin is written only when both the sale value and
                                    // purNetPrice are non-zero, and is set to 0 when the sale
                                    // value is zero. A zero purchase price with a non-zero sale
                                    // leaves margin as it was.
                                    if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                        BigDecimal margin;
                                        if (purNetPrice != null && purNetPrice.compareTo(BigDecimal.ZERO) != 0) {
                                            margin = ((netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, BigDecimal.ROUND_HALF_UP))
                                                            .multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))))
                                                    .divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, BigDecimal.ROUND_HALF_UP))
                                                    .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            PropertyUtils.setProperty(target, "margin", margin);
                                        }
                                    } else {
                                        BigDecimal margin = BigDecimal.ZERO;
                                        PropertyUtils.setProperty(target, "margin", margin);
                                    }
                                } else if ("D".equals(marginFlg)) {
                                    // Formula D, cost as a share of sale, for lines not of type S.
                                    // A cost of 10 against a sale of 20 gives 10 / 20 * 100 =
                                    // 50.00. S lines get 0, and a zero sale value leaves margin
                                    // unchanged.
                                    if (!STOCK_ITEM.equals(lineType)) {
                                        if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                            BigDecimal margin = ((ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, BigDecimal.ROUND_HALF_UP))
                                                    .multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate)))
                                                    .divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, BigDecimal.ROUND_HALF_UP))
                                                    .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            PropertyUtils.setProperty(target, "margin", margin);
                                        }

                                    } else {
                                        BigDecimal margin = BigDecimal.ZERO;
                                        PropertyUtils.setProperty(target, "margin", margin);
                                    }
                                } else if ("E".equals(marginFlg)) {
                                    // Formula E, for every line type. When the sale value is
                                    // non-zero, formula B is used if MARKUPSTD is Y and stdCost is
                                    // zero or null, or if purNetPrice exceeds stdCost.
                                    BigDecimal margin;
                                    if (uomQty.multiply(netPrice).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {

                                        String markupStdcostSetting = BusinessUtility.getSetting("MARKUPSTD");
                                        if ((("Y".equals(markupStdcostSetting)) && (stdCost == null || stdCost.compareTo(BigDecimal.ZERO) == 0))
                                                || purNetPrice.compareTo((stdCost == null ? BigDecimal.ZERO : stdCost)) > 0) {
                                            margin = ((netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, BigDecimal.ROUND_HALF_UP))
                                                            .multiply(purNetPrice).multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate)))
                                                    .divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, BigDecimal.ROUND_HALF_UP))
                                                    .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else { //netprice - stdcost
                                            // Otherwise the margin compares the unit price with
                                            // standard cost scaled by uomRatio. netPrice 10, rate
                                            // 1, stdCost 6 and uomRatio 1 give (10 - 6) / 10 * 100
                                            // = 40.00.
                                            margin = (netPrice.multiply(docCurrRate).subtract(stdCost.multiply(uomRatio)))
                                                    .divide(netPrice.multiply(docCurrRate), 9, BigDecimal.ROUND_HALF_UP)
                                                    .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        }
                                    } else {
                                        margin = BigDecimal.ZERO;
                                    }
                                    PropertyUtils.setProperty(target, "margin", margin);
                                }
                                
                            }

                        }
                    }

                }

                // Quotations take the remark of the first SBOMMAS row for this stock, in this org
                // or with no org. It is written only when non-empty, without a containsKey check,
                // and STKREMARK may later replace it.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode)) {
                    conn = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(ps);

                    ps = conn.prepareStatement("SELECT REMARK FROM SBOMMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    ps.setObject(1, stk.getStkId());
                    ps.setObject(2, orgId);

                    rs = ps.executeQuery();
                    String sbomRemark = EMPTY;
                    if (rs.next()) {
                        sbomRemark = rs.getString(1);
                    }

                    if (sbomRemark != null && sbomRemark.length() > 0) {
                        PropertyUtils.setProperty(target, remarkFieldName, sbomRemark);
                    }
                }

                if (targetMap.containsKey(pluIdFieldName)) {
                    // The PLU is recomputed from the stock id with blank attributes and the line's
                    // original PLU. A non-empty name derived from it then replaces whichever name
                    // was set earlier.
                    String newPluId = EpPluUtility.getPluId(orgId, stkId, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, oriPluId);
                    PropertyUtils.setProperty(target, pluIdFieldName, newPluId);
                    if (targetMap.containsKey(nameFieldName)) {
                        String name = EpPluUtility.getStkName(orgId, stkId, newPluId, skuId, false);
                        if (name != null && name.length() != 0) {
                            PropertyUtils.setProperty(target, nameFieldName, name);
                        }

                    }
                }
                if (targetMap.containsKey(retailNetPriceFieldName)) {
                    // The retail net price is looked up by the PLU just written, read back without
                    // a check, together with the stock id at quantity one. A null result gives
                    // zero.
                    String pluId = (String) PropertyUtils.getProperty(target, pluIdFieldName);

                    SellingPriceBean sellingPriceBean
                            = EpbCommonQueryUtility.getStkRetailSelliingPrice(v,
                                    null,
                                    null, pluId,
                                    stkId, EMPTY,
                                    EMPTY, EMPTY, EMPTY,
                                    EMPTY, ONE, docDate);

                    PropertyUtils.setProperty(target, retailNetPriceFieldName, sellingPriceBean == null ? ZERO
                            : sellingPriceBean.getNetPrice());
                }

                // Source-tracing fields are cleared by default. Each code-specific check that
                // follows may keep them, and because they run in order, the last matching check
                // decides.
                boolean clearSrcInfo = true;

                if (SO.equals(appCode) || SON.equals(appCode)) {
                    if (targetMap.containsKey(srcCodeFieldName)) {
                        String srcCode = (String) PropertyUtils.getProperty(target, srcCodeFieldName);

                        // A sales order line sourced from SAN keeps its source link only when
                        // SALINKCONT is Y under SON.
                        if (SAN.equals(srcCode)) {
                            clearSrcInfo = !YES.equals(BusinessUtility.getAppSetting(SON, locId, orgId, "SALINKCONT"));

                        }
                    }
                    // lastPrice is reset to zero for SO and SON lines, and in the same way for PO
                    // and PON.
                    if (targetMap.containsKey(lastPriceFieldName)) {
                        PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
                    }
                }

                if ("PO".equals(appCode) || "PON".equals(appCode)) {
                    if (targetMap.containsKey(srcCodeFieldName)) {
                        String srcCode = (String) PropertyUtils.getProperty(target, srcCodeFieldName);

                        // A purchase order line sourced from SON keeps its source link only when
                        // SOLINKCONT is Y under PON.
                        if (SON.equals(srcCode)) {
                            clearSrcInfo = !YES.equals(BusinessUtility.getAppSetting("PON", locId, orgId, "SOLINKCONT"));

                        }

                    }
                    if (targetMap.containsKey(lastPriceFieldName)) {
                        PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
                    }
                }

                // With STKREMARK Y under the current code, the four reference fields and the
                // remark are copied from the stock. For quotations this overrides the remark taken
                // from SBOMMAS.
                if ((SO.equals(appCode) || SON.equals(appCode) || QUOT.equals(appCode) || QUOTN.equals(appCode))
                        && YES.equals(BusinessUtility.getAppSetting(appCode, locId, orgId, "STKREMARK"))) {
                    if (targetMap.containsKey(ref1FieldName)) {
                        PropertyUtils.setProperty(target, ref1FieldName, stk.getRef1());
                    }
                    if (targetMap.containsKey(ref2FieldName)) {
                        PropertyUtils.setProperty(target, ref2FieldName, stk.getRef2());
                    }
                    if (targetMap.containsKey(ref3FieldName)) {
                        PropertyUtils.setProperty(target, ref3FieldName, stk.getRef3());
                    }
                    if (targetMap.containsKey(ref4FieldName)) {
                        PropertyUtils.setProperty(target, ref4FieldName, stk.getRef4());
                    }
                    if (targetMap.containsKey(remarkFieldName)) {
                        PropertyUtils.setProperty(target, remarkFieldName, stk.getRemark());
                    }
                }

                // For change documents, CHGSTKID Y under the N-suffixed code keeps the source link
                // and any other value clears it, overriding any earlier decision.
                if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting(SOCHGN, locId, orgId, "CHGSTKID");
                    clearSrcInfo = !YES.equals(setId);
                }

                if ("POCHG".equals(appCode) || "POCHGN".equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting("POCHGN", locId, orgId, "CHGSTKID");
                    clearSrcInfo = !YES.equals(setId);
                }

                // Quotations reverse the test: the source link is cleared only when SRCTRACE is Y.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting(QUOTN, locId, orgId, "SRCTRACE");
                    clearSrcInfo = YES.equals(setId);
                }

                if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting(QUOTCHGN, locId, orgId, "CHGSTKID");
                    clearSrcInfo = !YES.equals(setId);
                }

                if (targetMap.containsKey(srcCodeFieldName)) {
                    // srcCode is read before clearing so that the QUOTN exception can still see
                    // it. Nothing is cleared when the target has no srcCode property.
                    String srcCode = (String) PropertyUtils.getProperty(target, srcCodeFieldName);
                    if (clearSrcInfo) {
                        if (targetMap.containsKey(srcCodeFieldName)) {
                            PropertyUtils.setProperty(target, srcCodeFieldName, null);
                        }
                        if (targetMap.containsKey(srcDocIdFieldName)) {
                            PropertyUtils.setProperty(target, srcDocIdFieldName, null);
                        }
                        if (targetMap.containsKey(srcLocIdFieldName)) {
                            PropertyUtils.setProperty(target, srcLocIdFieldName, null);
                        }
                        if (targetMap.containsKey(srcRecKeyFieldName)) {
                            PropertyUtils.setProperty(target, srcRecKeyFieldName, null);
                        }
                        // For QUOTN lines whose source code was LESCONNECTN, the line rec key and
                        // the original rec key are kept; in every other case they are cleared as
                        // well.
                        if (!QUOTN.equals(appCode) || !"LESCONNECTN".equals(srcCode)) {
                            if (targetMap.containsKey(srcLineRecKeyFieldName)) {
                                PropertyUtils.setProperty(target, srcLineRecKeyFieldName, null);
                            }
                            if (targetMap.containsKey(oriRecKeyFieldName)) {
                                PropertyUtils.setProperty(target, oriRecKeyFieldName, null);
                            }
                        }

                    }
                }
            } else {

                // No stock row. lineType is read without a containsKey check and set to M unless
                // it is T or Z: a line typed S becomes M, while a Z line keeps Z.
                Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);

                if (!TITLE.equals(lineType) && !PACKAGE.equals(lineType)) {
                    PropertyUtils.setProperty(target, lineTypeFieldName, NONSTOCK);
                }

                // Stock-derived codes, attributes, accounts, tax, price book, HS and SKU fields
                // are cleared. Name, units, quantities and prices are left as they were on the
                // line.
                if (targetMap.containsKey(pluIdFieldName)) {
                    PropertyUtils.setProperty(target, pluIdFieldName, "");
                }
                if (targetMap.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, "");
                }
                if (targetMap.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, "");
                }
                if (targetMap.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, "");
                }
                if (targetMap.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, "");
                }
                if (targetMap.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, "");
                }

                if (targetMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, "");
                }
                if (targetMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, "");
                }
                if (targetMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, "");
                }
                if (targetMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, "");
                }
                if (targetMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, "");
                }
                if (targetMap.containsKey(refStkIdFieldName)) {
                    PropertyUtils.setProperty(target, refStkIdFieldName, "");
                }

                if (targetMap.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(target, accIdFieldName, "");
                }
                if (targetMap.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(target, taxIdFieldName, "");
                }
                if (targetMap.containsKey(taxRateFieldName)) {
                    // taxRate and pbPrice are set to null while the text codes become empty
                    // strings, and retailNetPrice becomes zero.
                    PropertyUtils.setProperty(target, taxRateFieldName, null);
                }
                if (targetMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, "");
                }
                if (targetMap.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(target, pbRemarkFieldName, "");
                }
                if (targetMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, null);
                }
                if (targetMap.containsKey(retailNetPriceFieldName)) {
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, ZERO);
                }
                if (targetMap.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(target, hsIdFieldName, null);
                }
                if (targetMap.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(target, hsNameFieldName, null);
                }
                if (targetMap.containsKey(skuIdFieldName)) {
                    PropertyUtils.setProperty(target, skuIdFieldName, null);
                }
            }

        } catch (Exception ex) {
            // Any failure, including a missing property or a SQL error, is logged here and not
            // rethrown, so the caller sees a normal return with partly updated fields.
            LOG.error("error in action", ex);

        } finally {
            // Runs on both success and failure. It closes the last result set and statement and
            // the connection taken from LocalPersistence.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Must run before action for each document. Every field is overwritten from the contexts, so a
     * header value absent from the contexts takes whatever findValue returns for it.
     */
    public void initialize(ValueContext[] contexts) {
        custId = (String) ValueContextUtility.findValue(contexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(contexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(contexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(contexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(contexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(contexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(contexts, currRateFieldName);
        docDate = (java.util.Date) ValueContextUtility.findValue(contexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(contexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(contexts, saletypeIdFieldName);
        // Appending EMPTY makes crnType a String in every case; a null value becomes the text
        // null.
        crnType = ValueContextUtility.findValue(contexts, crnTypeFieldName) + EMPTY;
        try {
            // Read last and on its own; any Throwable here is discarded, in which case purtypeId
            // keeps its value from the previous document.
            purtypeId = (String) ValueContextUtility.findValue(contexts, purtypeIdFieldName);
        } catch (Throwable t) {
        }
    }

    /**
     * Nothing to release, since the JDBC handles are local to action and closed there.
     */
    public void cleanup() {
    }

}
