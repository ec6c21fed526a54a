/*
 * Fills one document line object from the stock id it holds, writing item details, units,
 * quantities, account, tax, prices, PLU and retail price through JavaBean reflection. initialize
 * stores header values in instance fields and action reads them, so initialize has to run before
 * action for header-based pricing to apply. action maps the application code to one of five groups
 * and loads the STKMAS row that the group's status rule allows. It then either blanks the
 * stock-derived fields or runs a fixed sequence: equivalent item code, item fields, default store,
 * units and quantities, account and tax, group pricing, purchase defaults, quotation remark, PLU,
 * retail price and source-reference reset. Later steps read values that earlier steps wrote to the
 * line, so the order of these steps matters.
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
 * Fills a document line from its stock id. It reads the stock record and sets the item details,
 * unit of measure, account, tax, price and PLU. It chooses the price source from the application
 * code and from the header values captured in initialize.
 */
class StkIdAutomatorForDocument implements Automator {

    /**
     * Used only in the catch block of action. Any failure there is recorded here and not rethrown,
     * so callers cannot tell from the call itself that a line was left partly filled.
     */
    private static final Log LOG = LogFactory.getLog(StkIdAutomatorForDocument.class);

    /**
     * Each constant is a JavaBean property name passed to PropertyUtils on the line object. Writes
     * guarded by containsKey skip a name the line class does not expose. Renaming a line property
     * therefore needs the matching constant changed here, or the guarded write is quietly skipped.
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
     * custId, suppId, purtypeId, storeId1, storeId2 and refLocId serve as keys for header values
     * in initialize. custId, suppId and purtypeId are also read from the line when the header
     * value is blank. suppId and suppName are written only by the PR and PRNN supplier pricing
     * path.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String purtypeIdFieldName = "purtypeId";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String b2bFlgFieldName = "b2bFlg";
    private static final String hsIdFieldName ="hsId" ;
    private static final String hsNameFieldName ="hsName" ;
    
    /**
     * currId and currRate are header keys, line fallbacks and, in the PR and PRNN supplier path,
     * target fields. Of the source-reference names below, only srcCode is ever read; srcCode and
     * the others are otherwise only set to null at the end of action.
     */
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
    
    /**
     * The ref1 to ref4 fields and lastPrice are touched only for SO and SON lines, where the refs
     * are copied from the stock record and lastPrice is reset.
     */
    private static final String ref1FieldName = "ref1";
    private static final String ref2FieldName = "ref2";
    private static final String ref3FieldName = "ref3";
    private static final String ref4FieldName = "ref4";
    private static final String lastPriceFieldName = "lastPrice";
    
    /**
     * EMPTY is also appended to the stock record's Character line type before each pricing call. A
     * null line type therefore reaches those calls as the text "null" rather than as null.
     */
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    /**
     * App settings count as enabled only when they equal "Y" exactly. A null setting, a lowercase
     * "y" or any other text counts as disabled.
     */
    private static final String YES = "Y";
    /**
     * NONSTOCK, TITLE and PACKAGE are compared with, or written to, lineType using equals. The
     * line's lineType property must therefore hold a Character for those checks to match. CHARGE
     * is passed to the currency-rate lookup in PR and PRNN pricing, and NONSTOCKWITHCODE is the
     * default b2bFlg.
     */
    private static final Character NONSTOCK = new Character('M');
    private static final Character CHARGE = new Character('P');
    private static final Character TITLE = new Character('T');
    private static final Character NONSTOCKWITHCODE = new Character('N');
    private static final Character PACKAGE = new Character('Z');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    private static final String RETAILSALES = "RETAILSALES";
    
    /**
     * These codes select which documents get purchase-side defaults. The change codes QUOTCHG(N),
     * SOCHG(N) and SACHG(N) read their app settings under QUOTN, SON and SAN. PR and PRNN select
     * supplier-info pricing, and JOBN selects the job in-store and out-store setting for the
     * default store.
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
     * initialize sets these fields and action reads them. action copies them into locals before it
     * applies line fallbacks, so a fallback taken for one line is not kept for the next. Steps
     * that run before those copies are made read the fields directly and see only header values:
     * the equivalent-item lookup, the sales default store and the account lookup.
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
    
    /**
     * The automator is triggered by changes to stkId.
     */
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * These are the fields this automator may write. Each one is written only if the line class
     * has it.
     */
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so a caller that changes the returned array does not
        // change what later calls return.
        return new String[]{
                pluIdFieldName,
                nameFieldName,
                modelFieldName,
                lineTypeFieldName,
                listPriceFieldName,
                discChrFieldName,
                discNumFieldName,
                netPriceFieldName,
                minPriceFieldName,
                retailNetPriceFieldName,
                uomQtyFieldName,
                uomFieldName,
                uomRatioFieldName,
                stkQtyFieldName,
                uomIdFieldName,
                stkattr1FieldName,
                stkattr1IdFieldName,
                stkattr2FieldName,
                stkattr2IdFieldName,
                stkattr3FieldName,
                stkattr3IdFieldName,
                stkattr4FieldName,
                stkattr4IdFieldName,
                stkattr5FieldName,
                stkattr5IdFieldName,
                unitWeightFieldName,
                unitWeightUomFieldName,
                volumnFieldName,
                refStkIdFieldName,
                accIdFieldName,
                taxIdFieldName,
                taxRateFieldName,
                remarkFieldName,
                pbCodeFieldName,
                pbPriceFieldName,
                pbRemarkFieldName,
                purUomFieldName,
                purUomIdFieldName,
                purAccIdFieldName,
                purCurrIdFieldName,
                purCurrRateFieldName,
                purPriceFieldName,
                purNetPriceFieldName,
                purDiscChrFieldName,
                purDiscNumFieldName,
                hsIdFieldName,
                hsNameFieldName,
                suppIdFieldName,
                suppNameFieldName,
                currIdFieldName,
                currRateFieldName,
                b2bFlgFieldName
        };
    }

    /**
     * Captures the header values used for pricing. They are kept as instance fields that later
     * fallback steps can overwrite.
     */
    public void initialize(ValueContext[] valueContexts) {
        // Each result is cast to its expected type with no check. A context value of another type
        // makes the cast throw out of initialize. Fields assigned before that point then hold the
        // new values, and later ones keep the values from the previous call.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        // currRate and docDate are the only non-string header values. action treats them as
        // missing only when they are null, while the string values are also treated as missing
        // when empty.
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
        // Concatenating with EMPTY turns a missing value into the string "null" rather than null.
        // It is only passed on to the account lookup for the SCRN family.
        crnType = (ValueContextUtility.findValue(valueContexts, crnTypeFieldName)) + EMPTY;

        // A lookup failure for purtypeId is swallowed, so it stays null. Later it can still be
        // filled from the line's own purtypeId field.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable t) {
        }
    }

    /**
     * Fills the target line in place. When no stock record matches, the stock fields are cleared
     * instead.
     */
    @SuppressWarnings("unchecked")
    public void action(Object target, ValueContext[] valueContexts) {
        // Declared outside the try so the finally block can reach them. conn stays null unless a
        // branch below runs one of the direct SQL queries: the customer or supplier equivalent
        // item, the supplier name, or the quotation remark.
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // The org id, location id and application code used below all come from this home
            // object. If it cannot be resolved, the failure is caught and logged with no line
            // field written.
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            // The stock id is read here under the literal "stkId", which is the same name returned
            // by getSourceFieldName.
            String stkId = (String) PropertyUtils.getProperty(target, "stkId");
            // This snapshot of property names decides which optional fields are written below.
            // Each write is guarded by containsKey, so line classes without a field are left
            // alone.
            Map targetMap = PropertyUtils.describe(target);
            // Read before any write so that the PLU rule at the end sees the line's previous PLU.
            // A line class without pluId contributes EMPTY instead.
            String oriPluId = (targetMap.containsKey(pluIdFieldName)) ? (String) PropertyUtils.getProperty(target, pluIdFieldName) : EMPTY;
            // orgId is the bind value for every direct query and the org for every pricing call.
            // userLocId is used for purchase, supplier, inventory-sales and standard-cost pricing
            // and for the SALINKCONT setting.
            String orgId = home.getOrgId();
            String userLocId = home.getLocId();
            // SA, SAN, SACHG, SACHGN, QUOT, QUOTN, QUOTCHG, QUOTCHGN, SO, SON, SOCHG, SOCHGN -> SALES
            // DP -> SALES, DPN -> SALES, DN -> SALES, DNN -> SALES
            // RNCR -> SALES, RNCN -> SALES
            // INV -> SALES, INVN -> SALES
            // SAMPLER, SAMPLEI, SAMPLET, SAMPLETR -> SALES
            // REPLACER, REPLACEI, REPLACET, REPLACETR -> SALES
            // FO -> SALES, FON -> SALES
            // OJOB, OJOBN -> SALES
            // PR, PRNN, RFQ, RFQN -> PURCHASE
            // PO, POCHG -> PURCHASE
            // SP, SS, GR, RNSR, RNS, SINV, SCRN, SCRNR, SDRN, SDRNR -> PURCHASE
            // POIMP, RNSIMP -> PURCHASE
            // INVIN, INVOUT, INVTRN and their variants -> INVENTORY
            // ECORDER, ECORDERN -> RETAILSALES
            // anything else -> OTHERS
            String appCode = home.getAppCode();
            // Built once from home and shared by the default-store, account, retail-price and JOBN
            // store-setting lookups. The inventory pricing branches build their own copies with
            // the app code set explicitly.
            ApplicationHomeVariable appHomeVariable = new ApplicationHomeVariable(home);
            // The app code selects one of five groups. The group decides which item statuses are
            // accepted, which unit of measure is used, and which price book applies. A code not
            // listed below falls into OTHERS.
            String dataListByAppCode = "OTHERS";
            // Matching is by exact string equality, so a code in another case, or with spaces,
            // falls through to OTHERS. For example, SAN gives SALES, PON gives PURCHASE, INVTRNN
            // gives INVENTORY, ECORDERN gives RETAILSALES and JOBN gives OTHERS.
            if ("SA".equals(appCode) || "SAN".equals(appCode) || "SACHG".equals(appCode) || "SACHGN".equals(appCode)
                    || "QUOT".equals(appCode) || "QUOTN".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)
                    || "SO".equals(appCode) || "SON".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode)
                    || "DP".equals(appCode) || "DPN".equals(appCode) || "DN".equals(appCode) || "DNN".equals(appCode)
                    || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode)
                    || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)
                    || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode)
                    || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                    || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode)
                    || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode)
                    || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode)
                    || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode)
                    || "FO".equals(appCode) || "FON".equals(appCode)
                    || "OJOB".equals(appCode) || "OJOBN".equals(appCode)) {
                dataListByAppCode = "SALES";
            } else if ("ECORDER".equals(appCode) || "ECORDERN".equals(appCode)) {
                dataListByAppCode = "RETAILSALES";
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode)
                    || "PO".equals(appCode) || "PON".equals(appCode) || "POCHG".equals(appCode) || "POCHGN".equals(appCode)
                    || "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode)
                    || "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                    || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode)
                    || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                    || "SDRN".equals(appCode) || "SDRNN".equals(appCode) || "SDRNR".equals(appCode) || "SDRNRN".equals(appCode)
                    || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                dataListByAppCode = "PURCHASE";
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                    || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                    || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                    || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                    || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                dataListByAppCode = "INVENTORY";
            } else {
                dataListByAppCode = "OTHERS";
            }
            // This variable first holds the comma-separated status list from BusinessUtility and
            // is then overwritten with the full SQL text. After this block it is a query, not a
            // status list.
            String stockStatusList;
            Stkmas stkmas = null;
            // A null or empty stock id skips the query. stkmas then stays null and the line is
            // treated as not found.
            if (stkId != null && stkId.length() != 0) {
                if ("SALES".equals(dataListByAppCode) || "RETAILSALES".equals(dataListByAppCode)) {
                    // A configured list is spliced into an IN clause. For example, a list holding
                    // two status codes yields a query that accepts only rows whose STATUS_FLG is
                    // one of those two codes.
                    stockStatusList = BusinessUtility.getSaleItemStatus(home);
                    // An empty status list means no status filter is applied, so any STKMAS row
                    // with this id is accepted.
                    if ((stockStatusList == null || stockStatusList.isEmpty())) {
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        // The status list is placed into the SQL text as-is. It is expected to be
                        // already quoted and comma separated.
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG IN (" + stockStatusList + ") ";
                    }
                } else if ("PURCHASE".equals(dataListByAppCode)) {
                    // The purchase status list is fetched before the bypass check. A bypassing app
                    // code discards it, so a change to the purchase status setting has no effect
                    // on those codes.
                    stockStatusList = BusinessUtility.getPurItemStatus(home);
                    // App codes that bypass purchase status control accept any status except 'I',
                    // and they ignore the configured purchase status list.
                    if (BusinessUtility.isByPassPurStockStatusControl(appCode)) {
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG != 'I' ";
                    } else if ((stockStatusList == null || stockStatusList.isEmpty())) {
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG IN (" + stockStatusList + ") ";
                    }
                } else if ("INVENTORY".equals(dataListByAppCode)) {
                    stockStatusList = BusinessUtility.getInvItemStatus(home);
                    if ((stockStatusList == null || stockStatusList.isEmpty())) {
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                    } else {
                        stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? "
                                + " AND STATUS_FLG IN (" + stockStatusList + ") ";
                    }
                } else {
                    // OTHERS never filters by status.
                    stockStatusList = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                }
                // The stock id is bound as the only parameter, so only the status list becomes
                // part of the SQL text. Each group builds its own query, but all of them select
                // from STKMAS by STK_ID.
                stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, stockStatusList, Arrays.asList(stkId));
            }
            // An item whose status falls outside the accepted list is handled the same way as an
            // item that does not exist.
            if (stkmas == null || stkmas.getStkId() == null || stkmas.getStkId().length() == 0) {
                // StkMas is not found
                Character currentLineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                // Title and package lines keep their type. Any other line without a stock record
                // becomes a non-stock line.
                if (!TITLE.equals(currentLineType) && !PACKAGE.equals(currentLineType)) {
                    // The not-found path reads and writes lineType without a containsKey check, so
                    // every line class that reaches it must expose lineType. Otherwise the error
                    // is caught and logged and none of the clearing below happens.
                    PropertyUtils.setProperty(target, lineTypeFieldName, NONSTOCK);
                }
                // Only stock-derived identifiers are cleared here: PLU, attribute descriptions and
                // ids, refStkId, account, tax, price book data, retail price and HS fields. Name,
                // model, units, quantities and the ordinary price fields keep whatever values the
                // line already had.
                if ((targetMap.containsKey(pluIdFieldName))) {
                    PropertyUtils.setProperty(target, pluIdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr1FieldName))) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr2FieldName))) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr3FieldName))) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr4FieldName))) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr5FieldName))) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr1IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr2IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr3IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr4IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr5IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(refStkIdFieldName))) {
                    PropertyUtils.setProperty(target, refStkIdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(accIdFieldName))) {
                    PropertyUtils.setProperty(target, accIdFieldName, EMPTY);
                }
                if ((targetMap.containsKey(taxIdFieldName))) {
                    PropertyUtils.setProperty(target, taxIdFieldName, EMPTY);
                }
                // taxRate, pbPrice, hsId and hsName are cleared to null, while retailNetPrice is
                // cleared to zero. Code that reads these fields should expect those values.
                if ((targetMap.containsKey(taxRateFieldName))) {
                    PropertyUtils.setProperty(target, taxRateFieldName, null);
                }
                if ((targetMap.containsKey(pbCodeFieldName))) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, EMPTY);
                }
                if ((targetMap.containsKey(pbRemarkFieldName))) {
                    PropertyUtils.setProperty(target, pbRemarkFieldName, EMPTY);
                }
                if ((targetMap.containsKey(pbPriceFieldName))) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, null);
                }
                if ((targetMap.containsKey(retailNetPriceFieldName))) {
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, ZERO);
                }
                if ((targetMap.containsKey(hsIdFieldName))) {
                    PropertyUtils.setProperty(target, hsIdFieldName, null);
                }
                if ((targetMap.containsKey(hsNameFieldName))) {
                    PropertyUtils.setProperty(target, hsNameFieldName, null);
                }
            } else {
                // The customer's equivalent item code is looked up only for sales groups with a
                // customer. If several rows match, the one with the lowest REC_KEY wins. If none
                // match, refStkId keeps its current value.
                if (("SALES".equals(dataListByAppCode) || "RETAILSALES".equals(dataListByAppCode))
                        && targetMap.containsKey(refStkIdFieldName) && custId != null && custId.length() != 0) {
                    //Get equivalent item with customer
                    conn = LocalPersistence.getSharedConnection();
                    // Any earlier result set and statement are closed first, so the single rs and
                    // pstmt variables never leak a previous query. The finally block closes
                    // whatever is left at the end.
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(pstmt);
                    // The bind values are the matched stock id, the home org and the header
                    // customer id. The header value is used because the line's own custId is
                    // consulted only later, in the pricing step.
                    pstmt = conn.prepareStatement("SELECT STK_ID_CUST FROM STKMAS_CUST "
                            + "WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    pstmt.setObject(1, stkmas.getStkId());
                    pstmt.setObject(2, orgId);
                    pstmt.setObject(3, custId);
                    rs = pstmt.executeQuery();
                    if (rs.next()) {
                        // Only the first row is read. A SQL NULL in STK_ID_CUST sets refStkId to
                        // null rather than leaving the old value.
                        PropertyUtils.setProperty(target, refStkIdFieldName, rs.getString(1));
                    }
                } else if (("PURCHASE".equals(dataListByAppCode))
                        && targetMap.containsKey(refStkIdFieldName) && suppId != null && suppId.length() != 0) {
                    //Get equivalent item with supplier
                    conn = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(pstmt);
                    // Unlike the customer lookup there is no ORDER BY here, so when several
                    // supplier rows match, the database chooses which STK_ID_SUPP is read.
                    pstmt = conn.prepareStatement("SELECT STK_ID_SUPP FROM STKMAS_SUPP "
                            + "WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    pstmt.setObject(1, stkmas.getStkId());
                    pstmt.setObject(2, orgId);
                    pstmt.setObject(3, suppId);
                    rs = pstmt.executeQuery();
                    if (rs.next()) {
                        PropertyUtils.setProperty(target, refStkIdFieldName, rs.getString(1));
                    }
                }
                if ((targetMap.containsKey(lineTypeFieldName))) {
                    // The line type comes straight from the stock record here. A title or package
                    // line whose id now matches an item therefore takes the item's line type.
                    PropertyUtils.setProperty(target, lineTypeFieldName, stkmas.getLineType());
                }
                if ((targetMap.containsKey(modelFieldName))) {
                    // Model is copied even when it is null, which replaces any model text already
                    // on the line.
                    PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
                }
                if ((targetMap.containsKey(stkattr1IdFieldName))) {
                    // Attribute ids are copied from the record, so a change of item replaces all
                    // five ids, including with null where the record has none.
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, stkmas.getStkattr1Id());
                }
                if ((targetMap.containsKey(stkattr2IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, stkmas.getStkattr2Id());
                }
                if ((targetMap.containsKey(stkattr3IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, stkmas.getStkattr3Id());
                }
                if ((targetMap.containsKey(stkattr4IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, stkmas.getStkattr4Id());
                }
                if ((targetMap.containsKey(stkattr5IdFieldName))) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, stkmas.getStkattr5Id());
                }
                // Attribute descriptions are blanked even when a stock record is found. Only the
                // attribute ids are copied from the record.
                if ((targetMap.containsKey(stkattr1FieldName))) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr2FieldName))) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr3FieldName))) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr4FieldName))) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, EMPTY);
                }
                if ((targetMap.containsKey(stkattr5FieldName))) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, EMPTY);
                }
                if ((targetMap.containsKey(nameFieldName))) {
                    // The item name overwrites any name typed on the line, even when the record's
                    // name is null.
                    PropertyUtils.setProperty(target, nameFieldName, stkmas.getName());
                }
                if ((targetMap.containsKey(uomIdFieldName))) {
                    // uomId always receives the base unit. Only uom may later switch to the sales
                    // or purchase unit.
                    PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
                }
                // uom is first set to the base unit. The block further down may replace it with
                // the sales or purchase unit.
                if ((targetMap.containsKey(uomFieldName))) {
                    PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                }
                if ((targetMap.containsKey(storeIdFieldName))) {
                    // Default Instore
                    String defInStore = EMPTY;
                    // In SALES the default store also depends on the customer. Every other group
                    // uses the item-only default, except JOBN, which first tries its in-store or
                    // out-store setting depending on the line class.
                    if ("SALES".equals(dataListByAppCode)) {
                        // custId here is the header field, because the local copy with the line
                        // fallback is declared later. A line that carries its own customer does
                        // not influence the default store.
                        defInStore = EpbCommonQueryUtility.getDefaultStoreId(appHomeVariable, stkmas.getStkId(), custId);
                    } else {
                        if (JOBN.equals(appCode)) {
                            // The setting is chosen by the line's simple class name. Any other
                            // class, including a subclass of either, gets neither setting and
                            // falls back to the item default.
                            if ("Jobinline".equals(target.getClass().getSimpleName())) {
                                defInStore = BusinessUtility.getAppSetting(JOBN, appHomeVariable.getHomeLocId(), appHomeVariable.getHomeOrgId(), "DEFINSTORE");
                            } else if ("Joboutline".equals(target.getClass().getSimpleName())) {
                                defInStore = BusinessUtility.getAppSetting(JOBN, appHomeVariable.getHomeLocId(), appHomeVariable.getHomeOrgId(), "DEFOUTSTORE");
                            }
                        }
                        if (defInStore == null || defInStore.length() == 0) {
                            // Reached for all non-SALES groups, and for JOBN when the chosen
                            // setting is null or empty.
                            defInStore = EpbCommonQueryUtility.getDefaultStoreId(appHomeVariable, stkmas.getStkId());
                        }
                    }
                    // If no default store is found, the store already on the line is left
                    // unchanged.
                    if (defInStore != null && defInStore.length() != 0) {
                        PropertyUtils.setProperty(target, storeIdFieldName, defInStore);
                    }
                }
                if ((targetMap.containsKey(unitWeightFieldName))) {
                    // A null unit weight is stored as zero, so weight totals built from the line
                    // do not meet null.
                    PropertyUtils.setProperty(target, unitWeightFieldName, (stkmas.getUnitWeight() == null ? ZERO : stkmas.getUnitWeight()));
                }
                if ((targetMap.containsKey(unitWeightUomFieldName))) {
                    // The weight unit is copied as stored, null included, even though the weight
                    // itself defaults to zero.
                    PropertyUtils.setProperty(target, unitWeightUomFieldName, stkmas.getUnitWeightUom());
                }
                if ((targetMap.containsKey(volumnFieldName))) {
                    // Volume follows the same rule as unit weight: a null on the stock record
                    // becomes zero on the line.
                    PropertyUtils.setProperty(target, volumnFieldName, (stkmas.getVolumn() == null ? ZERO : stkmas.getVolumn()));
                }
                //START : SET DEFAULT B2BFLAG BASED ON STOCK
                if ((targetMap.containsKey(b2bFlgFieldName))) {
                    // If the stock record has no B2B flag, the line defaults to the
                    // NONSTOCKWITHCODE character 'N'.
                    PropertyUtils.setProperty(target, b2bFlgFieldName, (stkmas.getB2bFlg() == null ? NONSTOCKWITHCODE : stkmas.getB2bFlg()));
                }
                //END
                if ((targetMap.containsKey(hsIdFieldName))) {
                    // hsId and hsName are copied as stored, so an item without them sets both to
                    // null, the same values the not-found path uses.
                    PropertyUtils.setProperty(target, hsIdFieldName, stkmas.getHsId());
                }
                if ((targetMap.containsKey(hsNameFieldName))) {
                    PropertyUtils.setProperty(target, hsNameFieldName, stkmas.getHsName());
                }
                // This flag becomes true only in the SALES branch, when the selling price book
                // supplies a purchase account, currency and price. It is later checked to skip the
                // supplier-based purchase defaults.
                boolean isFindPbPurPrice = false;
                // This block runs only when the line has a uom field, but it then reads and writes
                // uomQty, uomRatio and stkQty without checking for them.
                if ((targetMap.containsKey(uomFieldName))) { /*Set uom id, uom ratio, uom qty, stk qty*/
                    if ("SALES".equals(dataListByAppCode) || "RETAILSALES".equals(dataListByAppCode)) {
                        // With no sales unit defined, the base unit is used with a ratio of 1, so
                        // the stock quantity equals the entered quantity.
                        if (stkmas.getSuomId() == null || "".equals(stkmas.getSuomId())) {
                            // uomQty is read before the unit fields change, so the entered
                            // quantity carries over unchanged. For example, a uomQty of 5 gives
                            // stkQty 5 at ratio 1.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                        } else {
                            // When the item has a sales unit, the line's unit is replaced by it
                            // even if the user had chosen another unit.
                            PropertyUtils.setProperty(target, uomFieldName, stkmas.getSuomId());

                            // The ratio converts the chosen unit into the base unit.
                            // Calculator.getStkQty derives the stock quantity from it, for example
                            // 3 boxes at a ratio of 12 gives 36.
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);

                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                        }
                    } else if (dataListByAppCode.equals("PURCHASE")) {
                        // This mirrors the sales branch but uses the purchase unit, so one item
                        // can carry different units on sales and purchase documents. For example,
                        // with a purchase-unit ratio of 24 and a uomQty of 2, stkQty becomes 48.
                        if (stkmas.getPuomId() == null || "".equals(stkmas.getPuomId())) {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                        } else {
                            PropertyUtils.setProperty(target, uomFieldName, stkmas.getPuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getPuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);

                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                        }

                    } else {//INVENTORY, OTHERS
                        // INVENTORY and OTHERS keep whatever unit is already on the line and use a
                        // ratio of 1. For them, stkQty is always equal to uomQty.
                        PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                    }
                }
                // The account block requires accId. taxId and taxRate are written only inside it,
                // so a line class with tax fields but no accId keeps its old tax values.
                if ((targetMap.containsKey(accIdFieldName))) {
                    //Get account info.
                    StkAccInfoBean accInfoBean;
                    // Only the SCRN family passes crnType to the account lookup.
                    if ("SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                            || "SCRN".equals(appCode) || "SCRNN".equals(appCode)) {
                        accInfoBean = EpbCommonSysUtility.getStkAccInfoBean(appHomeVariable, stkmas.getStkId(), docDate, crnType);
                    } else {
                        // The header docDate is passed here, since the line's own date is
                        // consulted only later. A document without a header date sends null to the
                        // account lookup.
                        accInfoBean = EpbCommonSysUtility.getStkAccInfoBean(appHomeVariable, stkmas.getStkId(), docDate);
                    }
                    // A missing account record sets accId, taxId and taxRate to null instead of
                    // leaving their old values.
                    PropertyUtils.setProperty(target, accIdFieldName, (accInfoBean == null ? null : accInfoBean.getAccId()));
                    if ((targetMap.containsKey(taxIdFieldName))) {
                        PropertyUtils.setProperty(target, taxIdFieldName, (accInfoBean == null ? null : accInfoBean.getTaxId()));
                    }
                    if ((targetMap.containsKey(taxRateFieldName))) {
                        PropertyUtils.setProperty(target, taxRateFieldName, (accInfoBean == null ? null : accInfoBean.getTaxRate()));
                    }
                }

                // Load new target fields, into local copies so one line's values never reach another
                String custId = this.custId, suppId = this.suppId, currId = this.currId, empId = this.empId, saletypeId = this.saletypeId, purtypeId = this.purtypeId;
                Date docDate = this.docDate;
                BigDecimal currRate = this.currRate;
                // Each header value wins when it is non-blank. Otherwise the line's own property
                // is used if the class exposes it, and null if not. For example, with a blank
                // header customer and a line customer set, pricing uses the line's customer. The
                // instance field stays blank for the next line.
                custId = (custId != null && custId.length() != 0) ? custId : (targetMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
                suppId = (suppId != null && suppId.length() != 0) ? suppId : (targetMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
                currId = (currId != null && currId.length() != 0) ? currId : (targetMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);
                empId = (empId != null && empId.length() != 0) ? empId : (targetMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
                saletypeId = (saletypeId != null && saletypeId.length() != 0) ? saletypeId : (targetMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
                // Unlike the string values, docDate and currRate fall back only when they are
                // null.
                docDate = (docDate == null ? (targetMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate);
                currRate = (currRate == null ? (targetMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate);
                // A purtypeId that failed to load in initialize is null here, so it takes the
                // line's purtypeId when that exists.
                purtypeId = (purtypeId != null && purtypeId.length() != 0) ? purtypeId : (targetMap.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null);
                // Pricing reads the unit fields written above. The unit step must therefore run
                // before this one.
                if ("SALES".equals(dataListByAppCode)) {
                    // These four locals hold what the unit block just wrote: the chosen unit, its
                    // quantity, the ratio and the stock quantity. Sales pricing is therefore
                    // quoted per chosen unit.
                    String purUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal purUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal purStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    String refStkId = (targetMap.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY);
                    // Sales pricing passes the customer's equivalent item code as refStkId, so the
                    // customer lookup above must finish first.
                    SellingPriceBean priceBean = EpSalespbutl.getSellingPrice(
                            home.getOrgId(), home.getLocId(), empId, custId,
                            docDate, saletypeId,
                            currId, currRate,
                            stkmas.getLineType() + EMPTY, stkmas.getStkId(), null,
                            null, null, null, null,
                            refStkId, purUomQty, purUomId,
                            purUomRatio, purStkQty, true);

                    // Only price and price book fields are written from the bean. The quantities
                    // and unit set earlier stay as they are.
                    if ((targetMap.containsKey(listPriceFieldName))) {
                        PropertyUtils.setProperty(target, listPriceFieldName, priceBean.getListPrice());
                    }
                    if ((targetMap.containsKey(discChrFieldName))) {
                        PropertyUtils.setProperty(target, discChrFieldName, priceBean.getDiscChr());
                    }
                    if ((targetMap.containsKey(discNumFieldName))) {
                        PropertyUtils.setProperty(target, discNumFieldName, priceBean.getDiscNum());
                    }
                    if ((targetMap.containsKey(netPriceFieldName))) {
                        PropertyUtils.setProperty(target, netPriceFieldName, priceBean.getNetPrice());
                    }
                    if ((targetMap.containsKey(minPriceFieldName))) {
                        PropertyUtils.setProperty(target, minPriceFieldName, priceBean.getMinPrice());
                    }
                    if ((targetMap.containsKey(pbCodeFieldName))) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, priceBean.getPbCode());
                    }
                    if ((targetMap.containsKey(pbPriceFieldName))) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, priceBean.getPbPrice());
                    }
                    // The item-level price book remark is preferred, and the header remark is used
                    // only when the item remark is null or empty.
                    if ((targetMap.containsKey(pbRemarkFieldName))) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName,
                                (priceBean.getPbItemRemark() != null && priceBean.getPbItemRemark().length() != 0)
                                ? priceBean.getPbItemRemark() : priceBean.getPbHeaderRemark());
                    }

                    //set pur price based on pb
                    if ((QUOTN.equals(appCode) || SON.equals(appCode) || SAN.equals(appCode))
                            && targetMap.containsKey(purAccIdFieldName) && targetMap.containsKey(purCurrIdFieldName) && targetMap.containsKey(purPriceFieldName)
                            && priceBean.getPurAccId() != null && priceBean.getPurAccId().trim().length() != 0
                            && priceBean.getPurCurrId() != null && priceBean.getPurCurrId().trim().length() != 0
                            && priceBean.getPurPrice() != null) { //pb exists for pur
                        // Only QUOTN, SON and SAN can take the purchase side from the sales price
                        // book, and only when the line has purAccId, purCurrId and purPrice and
                        // the book gives a non-blank account and currency and a non-null price.
                        // QUOTCHG and the other change codes leave the flag false.
                        PropertyUtils.setProperty(target, purAccIdFieldName, priceBean.getPurAccId());
                        PropertyUtils.setProperty(target, purCurrIdFieldName, priceBean.getPurCurrId());
                        if (targetMap.containsKey(purCurrRateFieldName)) {
                            // The purchase rate is looked up for the book's purchase currency on
                            // the document date, which may have come from the line's own docDate.
                            BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, priceBean.getPurCurrId(), docDate);
                            PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                        }
                        PropertyUtils.setProperty(target, purPriceFieldName, priceBean.getPurPrice());
                        // The book gives no purchase discount, so the default discount is set and
                        // the net price equals the book price. For example, a book purchase price
                        // of 8.00 sets both purPrice and purNetPrice to 8.00.
                        PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        PropertyUtils.setProperty(target, purNetPriceFieldName, priceBean.getPurPrice());

                        isFindPbPurPrice = true;
                    }
                } else if ("RETAILSALES".equals(dataListByAppCode)) {
                    // Retail pricing passes no customer, employee, sale type or unit id, and a
                    // false flag. It uses only date, currency, line type, stock id and the three
                    // quantity values, and it does not touch minPrice-independent purchase fields.
                    BigDecimal purUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal purStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                    SellingPriceBean priceBean = EpPosSalespbutl.getMcSellingPrice(
                            home.getOrgId(), home.getLocId(), false, EMPTY,
                            docDate, EMPTY,
                            currId, currRate,
                            stkmas.getLineType() + EMPTY, stkmas.getStkId(), purUomQty,
                            purUomRatio, purStkQty);

                    if ((targetMap.containsKey(listPriceFieldName))) {
                        PropertyUtils.setProperty(target, listPriceFieldName, priceBean.getListPrice());
                    }
                    if ((targetMap.containsKey(discChrFieldName))) {
                        PropertyUtils.setProperty(target, discChrFieldName, priceBean.getDiscChr());
                    }
                    if ((targetMap.containsKey(discNumFieldName))) {
                        PropertyUtils.setProperty(target, discNumFieldName, priceBean.getDiscNum());
                    }
                    if ((targetMap.containsKey(netPriceFieldName))) {
                        PropertyUtils.setProperty(target, netPriceFieldName, priceBean.getNetPrice());
                    }
                    if ((targetMap.containsKey(minPriceFieldName))) {
                        PropertyUtils.setProperty(target, minPriceFieldName, priceBean.getMinPrice());
                    }
                    if ((targetMap.containsKey(pbCodeFieldName))) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, priceBean.getPbCode());
                    }
                    if ((targetMap.containsKey(pbPriceFieldName))) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, priceBean.getPbPrice());
                    }
                    if ((targetMap.containsKey(pbRemarkFieldName))) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName,
                                (priceBean.getPbItemRemark() != null && priceBean.getPbItemRemark().length() != 0)
                                ? priceBean.getPbItemRemark() : priceBean.getPbHeaderRemark());
                    }
                } else if (dataListByAppCode.equals("PURCHASE")) {
                    // As in sales, these locals hold the unit values the PURCHASE unit block just
                    // wrote, so prices are quoted per purchase unit.
                    String purUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal purUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal purStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                    //START: IF APPCODE IS PR OR PRNN then do apply pb supp id logic
                    if ((PR.equals(appCode) || PRNN.equals(appCode))) {
                        // Either setting equal to "Y" switches PR and PRNN to supplier-info
                        // pricing. If neither is "Y", no price field is written on a PR or PRNN
                        // line, because the general purchase pricing is in the other branch.
                        String isGetPbFromSuppSetting = BusinessUtility.getAppSetting(home, "PBSUPPID");
                        String isGetSuppFromStkLocTrn = BusinessUtility.getAppSetting(home, "SUPPID");
                        if (YES.equals(isGetPbFromSuppSetting) || YES.equals(isGetSuppFromStkLocTrn)) {
                            //GET THE SUPPLIER PRICE INFO
                            SuppInfoBean infoBean = GetSuppInfo.getSuppInfo(appCode, orgId, userLocId,
                                    custId,
                                    docDate, stkId, null, null,
                                    null, null, null, purUomQty,
                                    purUomId, purUomRatio, purStkQty, true);

                            //IF INFO BEAN IS NULL, RESET PRICE AND SUPPLIER
                            if (infoBean == null) {
                                //LIST PRICE
                                if ((targetMap.containsKey(listPriceFieldName))) {
                                    // With no supplier found, list and net prices drop to zero and
                                    // the discount returns to the default. pbCode and the supplier
                                    // are cleared, and the currency reverts to the home currency
                                    // at rate 1. minPrice is left as it was.
                                    PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                                }
                                //DISC CHR
                                if ((targetMap.containsKey(discChrFieldName))) {
                                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                //DISC NUM
                                if ((targetMap.containsKey(discNumFieldName))) {
                                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                //NET PRICE
                                if ((targetMap.containsKey(netPriceFieldName))) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                                }
                                //PB CODE
                                if ((targetMap.containsKey(pbCodeFieldName))) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                                }
                                //PB PRICE
                                if ((targetMap.containsKey(pbPriceFieldName))) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                                }
                                //SUPP ID
                                if ((targetMap.containsKey(suppIdFieldName))) {
                                    PropertyUtils.setProperty(target, suppIdFieldName, null);
                                }
                                //SUPP NAME
                                if ((targetMap.containsKey(suppNameFieldName))) {
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);
                                }

                                //CURR ID AND CURR RATE
                                if ((targetMap.containsKey(currIdFieldName))) {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                    PropertyUtils.setProperty(target, currRateFieldName, ONE);
                                }
                            } else //ELSE INFO BEAN IS NOT NULL, GET PRICE
                            {
                                //LIST PRICE
                                if ((targetMap.containsKey(listPriceFieldName))) {
                                    // A found supplier supplies list price, discount, net price
                                    // and price book data, and the supplier id below. minPrice is
                                    // not written on this path.
                                    PropertyUtils.setProperty(target, listPriceFieldName, infoBean.getListPrice());
                                }
                                //DISC CHR
                                if ((targetMap.containsKey(discChrFieldName))) {
                                    PropertyUtils.setProperty(target, discChrFieldName, infoBean.getDiscChr());
                                }
                                //DISC NUM
                                if ((targetMap.containsKey(discNumFieldName))) {
                                    PropertyUtils.setProperty(target, discNumFieldName, infoBean.getDiscNum());
                                }
                                //NET PRICE
                                if ((targetMap.containsKey(netPriceFieldName))) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, infoBean.getNetPrice());
                                }
                                //PB CODE
                                if ((targetMap.containsKey(pbCodeFieldName))) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, infoBean.getPbCode());
                                }
                                //PB PRICE
                                if ((targetMap.containsKey(pbPriceFieldName))) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, infoBean.getPbPrice());
                                }
                                //SUPPLIER
                                if ((targetMap.containsKey(suppIdFieldName))) {
                                    String supplierId = infoBean.getSuppId();
                                    // The supplier id is written even when it is null or blank.
                                    // The name then follows the rule described in the comment
                                    // below.
                                    PropertyUtils.setProperty(target, suppIdFieldName, supplierId);
                                    if ((targetMap.containsKey(suppNameFieldName))) {
                                        if (supplierId != null && supplierId.length() != 0) {
                                            conn = LocalPersistence.getSharedConnection();
                                            LocalPersistence.closeResultSet(rs);
                                            LocalPersistence.closeStatement(pstmt);
                                            // If the supplier id has no row for this org, the name
                                            // is set to an empty string. A blank supplier id sets
                                            // the name to null.
                                            pstmt = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                            pstmt.setObject(1, supplierId);
                                            pstmt.setObject(2, orgId);
                                            rs = pstmt.executeQuery();
                                            String name = EMPTY;
                                            if (rs.next()) {
                                                name = rs.getString(1);
                                            }
                                            PropertyUtils.setProperty(target, suppNameFieldName, name);
                                        } else {
                                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                                        }
                                    }
                                }
                                //CURR ID
                                if ((targetMap.containsKey(currIdFieldName))) {
                                    String currencyId = infoBean.getCurrId();
                                    PropertyUtils.setProperty(target, currIdFieldName, currencyId);
                                    // A supplier with no currency falls back to the home currency
                                    // at a rate of 1.
                                    if (currencyId != null && currencyId.length() != 0) {
                                        PropertyUtils.setProperty(target, currIdFieldName, currencyId);
                                        // The rate is read with the CHARGE character 'P', the same
                                        // one passed in the currency-rate call.
                                        BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, currencyId, docDate, CHARGE);
                                        PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                    } else {
                                        PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                        PropertyUtils.setProperty(target, currRateFieldName, ONE);
                                    }
                                }
                            }
                        }
                    } else {
                        // Other purchase codes price by supplier and purchase type. These values
                        // come from initialize or from the line's own fields.
                        PurchasePriceBean purPriceBean = EpPurpbutl.getPurchasePrice(
                                orgId, userLocId,
                                suppId, purtypeId,
                                docDate, currId,
                                stkmas.getLineType() + EMPTY, stkmas.getStkId(), purUomQty,
                                purUomId, purUomRatio, purStkQty, true);
                        //LIST PRICE
                        if ((targetMap.containsKey(listPriceFieldName))) {
                            // This path prices with the supplier and purchase type after line
                            // fallback and with the currency id, but not the currency rate.
                            // currRate is resolved above yet is not passed to getPurchasePrice.
                            PropertyUtils.setProperty(target, listPriceFieldName, purPriceBean.getListPrice());
                        }
                        //DISC CHR
                        if ((targetMap.containsKey(discChrFieldName))) {
                            PropertyUtils.setProperty(target, discChrFieldName, purPriceBean.getDiscChr());
                        }
                        //DISC NUM
                        if ((targetMap.containsKey(discNumFieldName))) {
                            PropertyUtils.setProperty(target, discNumFieldName, purPriceBean.getDiscNum());
                        }
                        //NET PRICE
                        if ((targetMap.containsKey(netPriceFieldName))) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purPriceBean.getNetPrice());
                        }
                        //MIN PRICE
                        if ((targetMap.containsKey(minPriceFieldName))) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purPriceBean.getMinPrice());
                        }
                        //PB CODE
                        if ((targetMap.containsKey(pbCodeFieldName))) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purPriceBean.getPbCode());
                        }
                        //PB PRICE
                        if ((targetMap.containsKey(pbPriceFieldName))) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purPriceBean.getPbPrice());
                        }
                    }
                    //END            
                } else if ("INVENTORY".equals(dataListByAppCode)) {
                    // Only the N variants of stock-in and stock-out are priced. The others reach
                    // the final else branch and get zero prices.
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        // homeVar is a separate copy with the current app code set. It is passed
                        // to the CHGCUSTPRICE lookup and to inventory pricing, while the shared
                        // appHomeVariable stays as built.
                        ApplicationHomeVariable homeVar = new ApplicationHomeVariable(home);
                        homeVar.setHomeAppCode(appCode);
                        // The flag stays false for INVINN and INVINRN, which never read
                        // CHGCUSTPRICE. For the three stock-out N codes it becomes true only with
                        // a customer id, CHGCUSTPRICE equal to "Y", and a CUSTOMER row in this
                        // org.
                        boolean isGetSalePb = false;

                        //if record type is OUTN, OUTRN, OUTPN use sale PB follow customer group
                        if ("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                            // get application setting
                            if ((custId != null && custId.length() != 0)) {
                                String isGetPriceByCustInOut = EpbCommonQueryUtility.getAppSetting(homeVar, "CHGCUSTPRICE");
                                // A missing setting is treated as "N", so customer pricing for
                                // stock-out must be switched on explicitly.
                                isGetPriceByCustInOut = (isGetPriceByCustInOut == null ? "N" : isGetPriceByCustInOut);
                                if (YES.equals(isGetPriceByCustInOut)) {
                                    // use sales pb only if the customer exists
                                    final String custSQL = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
                                    // Only the existence of the row matters. The loaded Customer
                                    // is not used further.
                                    Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, custSQL, Arrays.asList(custId, orgId));
                                    if (customer != null) {
                                        isGetSalePb = true;
                                    }
                                }
                            }
                        }
                        //if INVINN, INVINRN and supplier id exists, pb price based on supplier
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode))
                                && suppId != null && suppId.length() != 0) {
                            // Stock-in with a supplier prices from that supplier's purchase book
                            // with an empty purchase type. A null or empty currency becomes the
                            // org's home currency first.
                            currId = (currId != null && currId.length() != 0 ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId));
                            BigDecimal purUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String purUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal purStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                            PurchasePriceBean purPriceBean = EpPurpbutl.getPurchasePrice(
                                    orgId, userLocId,
                                    suppId, EMPTY,
                                    docDate, currId,
                                    stkmas.getLineType() + EMPTY, stkmas.getStkId(), purUomQty,
                                    purUomId, purUomRatio, purStkQty, true);

                            //LIST PRICE
                            if ((targetMap.containsKey(listPriceFieldName))) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purPriceBean.getListPrice());
                            }
                            //DISC CHR
                            if ((targetMap.containsKey(discChrFieldName))) {
                                PropertyUtils.setProperty(target, discChrFieldName, purPriceBean.getDiscChr());
                            }
                            //DISC NUM
                            if ((targetMap.containsKey(discNumFieldName))) {
                                PropertyUtils.setProperty(target, discNumFieldName, purPriceBean.getDiscNum());
                            }
                            //NET PRICE
                            if ((targetMap.containsKey(netPriceFieldName))) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purPriceBean.getNetPrice());
                            }
                            //MIN PRICE
                            if ((targetMap.containsKey(minPriceFieldName))) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purPriceBean.getMinPrice());
                            }
                            //PB CODE
                            if ((targetMap.containsKey(pbCodeFieldName))) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purPriceBean.getPbCode());
                            }
                            //PB PRICE
                            if ((targetMap.containsKey(pbPriceFieldName))) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purPriceBean.getPbPrice());
                            }
                        } else {
                            if (isGetSalePb) {
                                // Only null is replaced here. An empty currency id is passed on
                                // unchanged, unlike the supplier branch above, which also treats
                                // an empty id as missing.
                                currId = (currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId);
                                // A null rate becomes 1. The home-currency default is then paired
                                // with rate 1, and a header currency that has no rate is also
                                // priced at rate 1.
                                currRate = (currRate == null ? ONE : currRate);

                                BigDecimal salUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String salUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal salUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal salStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                                // This shorter overload passes null for employee and sale type and
                                // has no refStkId. The price depends on customer, date, currency,
                                // line type, stock id and the quantities.
                                SellingPriceBean priceBean = EpSalespbutl.getSellingPrice(
                                        orgId, userLocId, null, custId,
                                        docDate, null,
                                        currId, currRate,
                                        stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                        salUomQty, salUomId,
                                        salUomRatio, salStkQty, true);

                                if ((targetMap.containsKey(listPriceFieldName))) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, priceBean.getListPrice());
                                }
                                if ((targetMap.containsKey(discChrFieldName))) {
                                    PropertyUtils.setProperty(target, discChrFieldName, priceBean.getDiscChr());
                                }
                                if ((targetMap.containsKey(discNumFieldName))) {
                                    PropertyUtils.setProperty(target, discNumFieldName, priceBean.getDiscNum());
                                }
                                if ((targetMap.containsKey(netPriceFieldName))) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, priceBean.getNetPrice());
                                }
                                if ((targetMap.containsKey(minPriceFieldName))) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, priceBean.getMinPrice());
                                }
                                if ((targetMap.containsKey(pbCodeFieldName))) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, priceBean.getPbCode());
                                }
                                if ((targetMap.containsKey(pbPriceFieldName))) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, priceBean.getPbPrice());
                                }
                            } else {
                                /*Inventory Price*/
                                BigDecimal invUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String invUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal invUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal invStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                                // Without a customer price book, stock-out and stock-in without a
                                // supplier use the inventory selling price. Its location argument
                                // is null here, where the transfer branch passes refLocId.
                                SellingPriceBean priceBean = EpInvSalespbutl.getSellingPrice(
                                        homeVar,
                                        docDate, null,
                                        stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                        invUomQty, invUomId, invUomRatio,
                                        invStkQty, true);

                                if ((targetMap.containsKey(listPriceFieldName))) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, priceBean.getListPrice());
                                }
                                if ((targetMap.containsKey(discChrFieldName))) {
                                    PropertyUtils.setProperty(target, discChrFieldName, priceBean.getDiscChr());
                                }
                                if ((targetMap.containsKey(discNumFieldName))) {
                                    PropertyUtils.setProperty(target, discNumFieldName, priceBean.getDiscNum());
                                }
                                if ((targetMap.containsKey(netPriceFieldName))) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, priceBean.getNetPrice());
                                }
                                if ((targetMap.containsKey(minPriceFieldName))) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, priceBean.getMinPrice());
                                }
                                if ((targetMap.containsKey(pbCodeFieldName))) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, priceBean.getPbCode());
                                }
                                if ((targetMap.containsKey(pbPriceFieldName))) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, priceBean.getPbPrice());
                                }
                            }
                        }
                        //set sales price end                                                                  
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                            || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        /*Transfer Price*/
                        BigDecimal invUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String invUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal invUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal invStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        ApplicationHomeVariable homeVar = new ApplicationHomeVariable(home);
                        homeVar.setHomeAppCode(appCode);
                        // Currency and rate get their defaults before the customer check, so both
                        // calls below see them. Only the sales price book call takes them; the
                        // inventory call has no currency argument.
                        currId = (currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId);
                        currRate = (currRate == null ? ONE : currRate);
                        // For transfers, the sales price book is used whenever the customer row
                        // exists, with no app setting involved. Stock-out additionally needs
                        // CHGCUSTPRICE set to "Y".
                        boolean isGetSalePb = false;
                        // use sales pb only if the customer exists
                        if (custId != null && custId.length() != 0) {
                            final String custSQL = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, custSQL, Arrays.asList(custId, orgId));
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                        }
                        SellingPriceBean priceBean;
                        if (isGetSalePb) {
                            priceBean = EpSalespbutl.getSellingPrice(
                                    orgId, userLocId, null, custId,
                                    docDate, null,
                                    currId, currRate,
                                    stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                    invUomQty, invUomId,
                                    invUomRatio, invStkQty, true);
                        } else {
                            // INVTRNN passes null for the reference location, and the other
                            // transfer N codes pass the header refLocId. All of them pass the
                            // header storeId1 and storeId2 from initialize, not values from the
                            // line.
                            priceBean = EpInvSalespbutl.getSellingPrice(
                                    homeVar,
                                    docDate, "INVTRNN".equals(appCode) ? null : refLocId,
                                    stkmas.getLineType() + EMPTY, stkmas.getStkId(),
                                    invUomQty, invUomId, invUomRatio,
                                    invStkQty, storeId1, storeId2, true);
                        }

                        if ((targetMap.containsKey(listPriceFieldName))) {
                            PropertyUtils.setProperty(target, listPriceFieldName, priceBean.getListPrice());
                        }
                        if ((targetMap.containsKey(discChrFieldName))) {
                            PropertyUtils.setProperty(target, discChrFieldName, priceBean.getDiscChr());
                        }
                        if ((targetMap.containsKey(discNumFieldName))) {
                            PropertyUtils.setProperty(target, discNumFieldName, priceBean.getDiscNum());
                        }
                        if ((targetMap.containsKey(netPriceFieldName))) {
                            PropertyUtils.setProperty(target, netPriceFieldName, priceBean.getNetPrice());
                        }
                        if ((targetMap.containsKey(minPriceFieldName))) {
                            PropertyUtils.setProperty(target, minPriceFieldName, priceBean.getMinPrice());
                        }
                        if ((targetMap.containsKey(pbCodeFieldName))) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, priceBean.getPbCode());
                        }
                        if ((targetMap.containsKey(pbPriceFieldName))) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, priceBean.getPbPrice());
                        }
                    } else {
                        // The nine inventory codes without the N suffix reach this reset: INVIN,
                        // INVINR, INVOUT, INVOUTR, INVOUTP, INVTRN, INVTRNR, INVTRNI and INVTRNP.
                        // Prices become zero, the discount takes its default, pbCode becomes null
                        // and pbPrice becomes zero.
                        if ((targetMap.containsKey(listPriceFieldName))) {
                            PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                        }
                        if ((targetMap.containsKey(discChrFieldName))) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if ((targetMap.containsKey(discNumFieldName))) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if ((targetMap.containsKey(netPriceFieldName))) {
                            PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                        }
                        if ((targetMap.containsKey(minPriceFieldName))) {
                            PropertyUtils.setProperty(target, minPriceFieldName, ZERO);
                        }
                        if ((targetMap.containsKey(pbCodeFieldName))) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if ((targetMap.containsKey(pbPriceFieldName))) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                        }
                    }
                } else {
                    // OTHERS gets the same zero prices. pbCode becomes null and pbPrice zero here,
                    // whereas the not-found path sets pbCode to EMPTY and pbPrice to null.
                    if ((targetMap.containsKey(listPriceFieldName))) {
                        PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                    }
                    if ((targetMap.containsKey(discChrFieldName))) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if ((targetMap.containsKey(discNumFieldName))) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if ((targetMap.containsKey(netPriceFieldName))) {
                        PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                    }
                    if ((targetMap.containsKey(minPriceFieldName))) {
                        PropertyUtils.setProperty(target, minPriceFieldName, ZERO);
                    }
                    if ((targetMap.containsKey(pbCodeFieldName))) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if ((targetMap.containsKey(pbPriceFieldName))) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                    }
                }
                // Purchase-side defaults for quotation, sales order and sales lines run only when
                // no purchase price was already set from the selling price book. isFindPbPurPrice
                // is set only in the SALES branch, and only for QUOTN, SON and SAN.
                if ((QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode)
                        || QUOTCHGN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode) || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                        || SA.equals(appCode) || SAN.equals(appCode) || SACHG.equals(appCode) || SACHGN.equals(appCode)) && !isFindPbPurPrice) {
                    //set purchase unit price based on PBPURCHASE and SUPPLIER
                    //if price book is not defined for purchase, get by supplier

                    String controlAppCode = appCode;
                    // Change codes read their settings under the matching new-document code; for
                    // example, SOCHGN reads PBSUPPID, SUPPID and AUTOPURPRICE of SON. QUOT, QUOTN,
                    // SO, SON, SA and SAN use their own code.
                    if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                        controlAppCode = QUOTN;
                    } else if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                        controlAppCode = SON;
                    } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                        controlAppCode = SAN;
                    }
                    // All three settings are read for the home location and org, not for the
                    // document's location.
                    final String pbFromSuppSetting = BusinessUtility.getAppSetting(controlAppCode, home.getLocId(), home.getOrgId(), "PBSUPPID");
                    final String suppFromSOLineSetting = BusinessUtility.getAppSetting(controlAppCode, home.getLocId(), home.getOrgId(), "SUPPID");
                    final String autoPurPriceSetting = BusinessUtility.getAppSetting(controlAppCode, home.getLocId(), home.getOrgId(), "AUTOPURPRICE");
                    // If neither PBSUPPID nor SUPPID is "Y", no purchase field is written and
                    // AUTOPURPRICE is not consulted.
                    if (YES.equals(pbFromSuppSetting) || YES.equals(suppFromSOLineSetting)) {
                        // Purchase fields use the purchase unit, or the base unit when no purchase
                        // unit is set. purUomId always holds the base unit.
                        String uom = (stkmas.getPuomId() == null || stkmas.getPuomId().length() == 0 ? stkmas.getUomId() : stkmas.getPuomId());
                        // For example, with a purchase unit whose ratio is 6 and a purUomQty of 4,
                        // stkQty becomes 24. That is the value stored later in purStkQty.
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkmas.getStkId(), stkmas.getUomId(), uom);
                        // If the line has no purUomQty field, the purchase quantity is taken as
                        // zero. The derived purStkQty is then zero as well.
                        BigDecimal uomQty = !targetMap.containsKey(purUomQtyFieldName) ? ZERO : (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName);
                        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkmas.getStkId());

                        if ((targetMap.containsKey(purUomFieldName))) {
                            // purUom gets the chosen purchase unit and purUomId the base unit.
                            // Both are written before the supplier lookup, so they change even
                            // when no supplier is found.
                            PropertyUtils.setProperty(target, purUomFieldName, uom);
                        }
                        if ((targetMap.containsKey(purUomIdFieldName))) {
                            PropertyUtils.setProperty(target, purUomIdFieldName, stkmas.getUomId());
                        }
                        // Every supplier and price write below sits inside this check. A line
                        // class without purAccId gets only the two unit fields.
                        if ((targetMap.containsKey(purAccIdFieldName))) {
                            // The supplier lookup is priced for one purchase unit, and uomRatio is
                            // passed as both the ratio and the stock quantity. For example, with a
                            // ratio of 12, one purchase unit equals 12 stock units.
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(controlAppCode, orgId, userLocId,
                                    custId,
                                    docDate, stkmas.getStkId(), null, null,
                                    null, null, null, ONE,
                                    uom, uomRatio, uomRatio, true);

                            if (suppInfoBean != null) {
                                // The supplier id returned by the lookup is stored in purAccId.
                                // The supplier becomes the purchase account for the line.
                                PropertyUtils.setProperty(target, purAccIdFieldName, suppInfoBean.getSuppId());
                                if ((targetMap.containsKey(purCurrIdFieldName))) {
                                    PropertyUtils.setProperty(target, purCurrIdFieldName, suppInfoBean.getCurrId());
                                }
                                if ((targetMap.containsKey(purCurrRateFieldName))) {
                                    // The rate is looked up for the supplier's currency on the
                                    // document date after line fallback. It is written only when
                                    // the line exposes purCurrRate.
                                    BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, suppInfoBean.getCurrId(), docDate);
                                    PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                                }
                                if ((targetMap.containsKey(purPriceFieldName))) {
                                    // The supplier's list price goes to purPrice and its net price
                                    // to purNetPrice. The discount fields between them explain any
                                    // difference.
                                    PropertyUtils.setProperty(target, purPriceFieldName, suppInfoBean.getListPrice());
                                }
                                if ((targetMap.containsKey(purDiscChrFieldName))) {
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if ((targetMap.containsKey(purDiscNumFieldName))) {
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if ((targetMap.containsKey(purNetPriceFieldName))) {
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if ((targetMap.containsKey(purUomQtyFieldName))) {
                                    // The quantity that was read is written back unchanged. The
                                    // ratio and stock quantity are refreshed from the current
                                    // purchase unit.
                                    PropertyUtils.setProperty(target, purUomQtyFieldName, uomQty);
                                }
                                if ((targetMap.containsKey("purUomRatio"))) {
                                    PropertyUtils.setProperty(target, "purUomRatio", uomRatio);
                                }
                                if ((targetMap.containsKey("purStkQty"))) {
                                    PropertyUtils.setProperty(target, "purStkQty", stkQty);
                                }
                            } else {
                                // With no supplier, purAccId is set to empty and the purchase
                                // currency is set to the home currency at a rate of 1.
                                PropertyUtils.setProperty(target, purAccIdFieldName, EMPTY);
                                if ((targetMap.containsKey(purCurrIdFieldName))) {
                                    PropertyUtils.setProperty(target, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                }
                                if ((targetMap.containsKey(purCurrRateFieldName))) {
                                    PropertyUtils.setProperty(target, purCurrRateFieldName, ONE);
                                }
                                // Only an explicit "N" zeroes the purchase price. A null or any
                                // other value for AUTOPURPRICE falls through to the standard cost.
                                if ("N".equals(autoPurPriceSetting)) {
                                    if ((targetMap.containsKey(purPriceFieldName))) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, ZERO);
                                    }
                                    if ((targetMap.containsKey(purNetPriceFieldName))) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, ZERO);
                                    }
                                } else {
                                    //get stock cost as purchase cost
                                    BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(orgId, userLocId, stkmas.getStkId());
                                    if ((targetMap.containsKey(purPriceFieldName))) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, stdCost);
                                    }
                                    if ((targetMap.containsKey(purNetPriceFieldName))) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, stdCost);
                                    }
                                }

                                if ((targetMap.containsKey(purDiscChrFieldName))) {
                                    // Whether the price came from zero or from standard cost, the
                                    // supplier-less path resets the purchase discount to the
                                    // default.
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if ((targetMap.containsKey(purDiscNumFieldName))) {
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if ((targetMap.containsKey(purUomQtyFieldName))) {
                                    PropertyUtils.setProperty(target, purUomQtyFieldName, uomQty);
                                }
                                if ((targetMap.containsKey("purUomRatio"))) {
                                    PropertyUtils.setProperty(target, "purUomRatio", uomRatio);
                                }
                                if ((targetMap.containsKey("purStkQty"))) {
                                    PropertyUtils.setProperty(target, "purStkQty", stkQty);
                                }
                            }
                        }
                    }
                }
                //Get sbommas remark
                if ((QUOT.equals(appCode) || QUOTN.equals(appCode))) {
                    // Only QUOT and QUOTN copy the bill-of-material remark. The remark field is
                    // written without a containsKey check, and only when a non-empty remark is
                    // found.
                    conn = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(pstmt);
                    // There is no ORDER BY, so when several orgs match, the remark that is taken
                    // depends on the database.
                    pstmt = conn.prepareStatement("SELECT REMARK FROM SBOMMAS "
                            + "WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    // orgId is bound twice: once for a direct org match and once for the EP_ORG
                    // subquery, which also accepts a row owned by this org's master org.
                    pstmt.setObject(1, stkmas.getStkId());
                    pstmt.setObject(2, orgId);
                    pstmt.setObject(3, orgId);
                    rs = pstmt.executeQuery();
                    String remark = EMPTY;
                    if (rs.next()) {
                        remark = rs.getString(1);
                    }
                    if (remark != null && remark.length() > 0) {
                        // A null or empty remark leaves the line's current remark unchanged.
                        PropertyUtils.setProperty(target, remarkFieldName, remark);
                    }
                }

                //get plu by defined rule
                if ((targetMap.containsKey(pluIdFieldName))) {
                    // The PLU is computed from the stock id and the PLU the line held before this
                    // run. That earlier value was captured at the start of action, before any
                    // field was overwritten.
                    String calPluId = EpPluUtility.getPluId(orgId, stkId, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, oriPluId);
                    // The computed PLU is written as returned, so a null result clears the line's
                    // PLU rather than keeping the old one.
                    PropertyUtils.setProperty(target, pluIdFieldName, calPluId);
                }
                // Any line class with retailNetPrice must also expose pluId, because the PLU is
                // read back below without a containsKey check.
                if ((targetMap.containsKey(retailNetPriceFieldName))) {
                    // This reads the PLU that was just computed. Because of that, the PLU step
                    // must stay before this one.
                    String pluId = (String) PropertyUtils.getProperty(target, pluIdFieldName);
                    // The retail price is asked for a quantity of one. A null result stores zero
                    // rather than null.
                    SellingPriceBean collMinPlus = EpbCommonQueryUtility.getStkRetailSelliingPrice(appHomeVariable, null, null, pluId, stkId, "", "", "", "", "", ONE, docDate);
                    // The retail lookup gets the new PLU, the line's stock id, a quantity of one
                    // and the document date after line fallback. The customer and location
                    // arguments are null.
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, (collMinPlus == null ? ZERO : collMinPlus.getNetPrice()));
                }
                
                // reset source document reference, except for SO, SON copied from SAN when SALINKCONT is Y
                boolean isToResetSrcInfo = true;
                // On SO and SON lines copied from an SAN line, the source reference is kept only
                // when the SON setting SALINKCONT is "Y". Every other case clears it further down.
                if (SO.equals(appCode) || SON.equals(appCode)) {
                    // This reads srcCode directly without checking targetMap. The line class must
                    // therefore expose srcCode for SO and SON.
                    if(SAN.equals((String) PropertyUtils.getProperty(target, srcCodeFieldName))){
                        // For example, an SO line whose srcCode is SAN keeps its source reference
                        // only when SALINKCONT is "Y". The setting is read under SON even for SO
                        // documents, for the user's location and org.
                        isToResetSrcInfo = !YES.equals(BusinessUtility.getAppSetting(SON, userLocId, orgId, "SALINKCONT"));
                    }
                    // SO and SON lines also copy the ref1 to ref4 fields from the stock record and
                    // reset lastPrice to zero.
                    if ((targetMap.containsKey(ref1FieldName))) {
                        // The ref values are copied as stored on the item, so an item without them
                        // clears the line's refs.
                        PropertyUtils.setProperty(target, ref1FieldName, stkmas.getRef1());
                    }
                    if ((targetMap.containsKey(ref2FieldName))) {
                        PropertyUtils.setProperty(target, ref2FieldName, stkmas.getRef2());
                    }
                    if ((targetMap.containsKey(ref3FieldName))) {
                        PropertyUtils.setProperty(target, ref3FieldName, stkmas.getRef3());
                    }
                    if ((targetMap.containsKey(ref4FieldName))) {
                        PropertyUtils.setProperty(target, ref4FieldName, stkmas.getRef4());
                    }
                    if ((targetMap.containsKey(lastPriceFieldName))) {
                        // lastPrice is reset so that a value for the previous item is not shown
                        // against the new one.
                        PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
                    }
                }
                // Only the found-item path reaches this reset. When no stock record matches,
                // srcCode, the source ids and oriRecKey are kept.
                if (isToResetSrcInfo){
                    // Clearing these fields detaches the line from the document it was copied
                    // from.
                    if ((targetMap.containsKey(srcCodeFieldName))) {
                        PropertyUtils.setProperty(target, srcCodeFieldName, null);
                    }
                    if ((targetMap.containsKey(srcDocIdFieldName))) {
                        PropertyUtils.setProperty(target, srcDocIdFieldName, null);
                    }
                    if ((targetMap.containsKey(srcLocIdFieldName))) {
                        PropertyUtils.setProperty(target, srcLocIdFieldName, null);
                    }
                    if ((targetMap.containsKey(srcRecKeyFieldName))) {
                        PropertyUtils.setProperty(target, srcRecKeyFieldName, null);
                    }
                    if ((targetMap.containsKey(srcLineRecKeyFieldName))) {
                        PropertyUtils.setProperty(target, srcLineRecKeyFieldName, null);
                    }
                    if ((targetMap.containsKey(oriRecKeyFieldName))) {
                        PropertyUtils.setProperty(target, oriRecKeyFieldName, null);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing property, a failed cast or an SQL error, is
            // logged and swallowed. Fields written before the failure keep their new values, and
            // the rest keep their old ones.
            LOG.error("error in action", e);
        } finally {
            // This runs on every path. The statement and result set are closed before the
            // connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            // conn holds the connection fetched by the last direct query that ran, or null when
            // none ran.
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Nothing is released here. action closes its own JDBC resources, and the header fields from
     * initialize remain until initialize runs again.
     */
    public void cleanup() {
    }
}
