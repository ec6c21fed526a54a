/*
 * Builds Automator instances: each public static method constructs a new object of the class it is
 * named after and returns it, with no caching, so every call yields a separate instance. Most
 * factories take no arguments and rely on the target class's own no-argument constructor. The
 * overloads that take field names pass them straight through in the order given. The retail and
 * d-prefixed variants do the same with the fixed name constants below, and the CurrIdAutomator
 * factories that take no currency type supply the shared '%' wildcard character. Every factory is
 * synchronized on the AutomatorMarks class, so concurrent calls construct their objects one at a
 * time.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;

public class AutomatorMarks {
    
    /**
     * Property names fed to the three Retail factories, each time in the order list price, disc
     * chr, disc num, net price, which is the order the generic four-argument overloads forward.
     */
    private static final String RETAIL_LIST_PRICE = "retailListPrice";
    private static final String RETAIL_DISC_CHR = "retailDiscChr";
    private static final String RETAIL_DISC_NUM = "retailDiscNum";
    private static final String RETAIL_NET_PRICE = "retailNetPrice";
    /**
     * Names handed to the d-prefixed factories; DcityIdAutomator passes all three,
     * DstateIdAutomator only the state and country names.
     */
    private static final String DCITY_ID = "dcityId";
    private static final String DSTATE_ID = "dstateId";
    private static final String DCOUNTRY_ID = "dcountryId";
    
    /**
     * The class monitor is held only while the constructor runs; the result is not stored anywhere
     * here, so each caller gets its own instance.
     */
    public static synchronized Automator DefDiscChrAutomator() {
        return new DefDiscChrAutomator();
    }
    
    /**
     * Both names are forwarded unchanged and in the same order, with no check here for null or
     * empty names.
     */
    public static synchronized Automator DefDiscChrAutomator(String defDiscChrFieldName, String defDiscNumFieldName) {
        return new DefDiscChrAutomator(defDiscChrFieldName, defDiscNumFieldName);
    }
    
    public static synchronized Automator DlyTimeAutomator() {
        return new DlyTimeAutomator();
    }
    
    public static synchronized Automator DiscChrAutomator() {
        return new DiscChrAutomator();
    }
    
    public static synchronized Automator ListPriceAutomator() {
        return new ListPriceAutomator();
    }
    
    public static synchronized Automator NetPriceAutomator() {
        return new NetPriceAutomator();
    }
    
    /**
     * Equivalent to DiscChrAutomator(String, String, String, String) called with retailListPrice,
     * retailDiscChr, retailDiscNum, retailNetPrice in that order; the ListPrice and NetPrice
     * retail variants below follow the same pattern.
     */
    public static synchronized Automator RetailDiscChrAutomator() {
        return new DiscChrAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }
    
    public static synchronized Automator RetailListPriceAutomator() {
        return new ListPriceAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }
    
    public static synchronized Automator RetailNetPriceAutomator() {
        return new NetPriceAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }
    
    /**
     * Generic form behind the retail variant; arguments must come in the order list price, disc
     * chr, disc num, net price, because two swapped names are passed on exactly as given.
     */
    public static synchronized Automator DiscChrAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        return new DiscChrAutomator(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }
    
    public static synchronized Automator ListPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        return new ListPriceAutomator(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }
    
    public static synchronized Automator NetPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        return new NetPriceAutomator(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }
    
    public static synchronized Automator StkFlgAutomator() {
        return new StkFlgAutomator();
    }
    
    public static synchronized Automator StkIdAutomator() {
        return new StkIdAutomator();
    }
    
    public static synchronized Automator StkId2Automator() {
        return new StkId2Automator();
    }
    
    public static synchronized Automator StdCostAutomator() {
        return new StdCostAutomator();
    }
    
    /**
     * With no explicit type, the shared wildcardCharacter '%' is passed as the currency type, so
     * this builds the same object as CurrIdAutomator(Character) called with '%'.
     */
    public static synchronized Automator CurrIdAutomator() {
        return new CurrIdAutomator(wildcardCharacter);
    }
    
    /**
     * Same as the three-argument overload below with '%' as the type.
     */
    public static synchronized Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, wildcardCharacter);
    }
    
    /**
     * Same as the five-argument overload below with '%' as the type.
     */
    public static synchronized Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String homeAmtFieldName) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, currAmtFieldName, homeAmtFieldName, wildcardCharacter);
    }
    
    /**
     * The given type is forwarded as is, with no check here for null.
     */
    public static synchronized Automator CurrIdAutomator(Character currType) {
        return new CurrIdAutomator(currType);
    }
    
    public static synchronized Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, Character currType) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, currType);
    }
    
    public static synchronized Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String homeAmtFieldName, Character currType) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, currAmtFieldName, homeAmtFieldName, currType);
    }
    
    public static synchronized Automator CurrIdAutomatorForPurDocument() {
        return new CurrIdAutomatorForPurDocument();
    }
    
    public static synchronized Automator CurrIdAutomatorForSalesDocument() {
        return new CurrIdAutomatorForSalesDocument();
    }
    
    /**
     * Names are taken in the order currency amount, rate, home amount; CurrRateAutomator below
     * uses the same order, so one set of names can configure both.
     */
    public static synchronized Automator CurrAmtAutomator(String currAmt, String currRate, String homeAmt) {
        return new CurrAmtAutomator(currAmt, currRate, homeAmt);
    }
    
    public static synchronized Automator CurrRateAutomator(String currAmt, String currRate, String homeAmt) {
        return new CurrRateAutomator(currAmt, currRate, homeAmt);
    }
    
    public static synchronized Automator AccIdAutomator() {
        return new AccIdAutomator();
    }
    
    public static synchronized Automator LocIdAutomator() {
        return new LocIdAutomator();
    }
    
    public static synchronized Automator CustIdAutomator() {
        return new CustIdAutomator();
    }
    
    public static synchronized Automator SuppIdAutomator() {
        return new SuppIdAutomator();
    }
    
    public static synchronized Automator SuppIdAutomatorForDocument() {
        return new SuppIdAutomatorForDocument();
    }
    
    /**
     * The four pur* names are forwarded unchanged, in the order account id, account name, currency
     * id, currency rate.
     */
    public static synchronized Automator SuppIdAutomator(String purAccId, String purAccName, String purCurrId, String purCurrRate) {
        return new SuppIdAutomator(purAccId, purAccName, purCurrId, purCurrRate);
    }
    
    public static synchronized Automator TaxIdAutomator() {
        return new TaxIdAutomator();
    }
    
    public static synchronized Automator PluIdAutomator() {
        return new PluIdAutomator();
    }
    
    public static synchronized Automator Stkattr1Automator() {
        return new Stkattr1Automator();
    }
    
    public static synchronized Automator Stkattr1AutomatorForDocument() {
        return new Stkattr1AutomatorForDocument();
    }
    
    public static synchronized Automator Stkattr2Automator() {
        return new Stkattr2Automator();
    }
    
    public static synchronized Automator Stkattr2AutomatorForDocument() {
        return new Stkattr2AutomatorForDocument();
    }
    
    public static synchronized Automator Stkattr3Automator() {
        return new Stkattr3Automator();
    }
    
    public static synchronized Automator Stkattr4Automator() {
        return new Stkattr4Automator();
    }
    
    public static synchronized Automator Stkattr5Automator() {
        return new Stkattr5Automator();
    }
    
    public static synchronized Automator Stkattr1NameAutomator() {
        return new Stkattr1NameAutomator();
    }
    
    public static synchronized Automator Stkattr2NameAutomator() {
        return new Stkattr2NameAutomator();
    }
    
    public static synchronized Automator DiscNumAutomator() {
        return new DiscNumAutomator();
    }
    
    public static synchronized Automator StkQtyAutomator() {
        return new StkQtyAutomator();
    }
    
    public static synchronized Automator UomQtyAutomator() {
        return new UomQtyAutomator();
    }
    
    public static synchronized Automator UomRatioAutomator() {
        return new UomRatioAutomator();
    }
    
    public static synchronized Automator UomAutomator() {
        return new UomAutomator();
    }
    
    /**
     * The StkQty, UomQty and UomRatio overloads share the parameter order uom qty, uom ratio, stk
     * qty, so one set of names can configure all three.
     */
    public static synchronized Automator StkQtyAutomator(String purUomQty, String purUomRatio, String purStkQty) {
        return new StkQtyAutomator(purUomQty, purUomRatio, purStkQty);
    }
    
    public static synchronized Automator UomQtyAutomator(String purUomQty, String purUomRatio, String purStkQty) {
        return new UomQtyAutomator(purUomQty, purUomRatio, purStkQty);
    }
    
    public static synchronized Automator UomRatioAutomator(String purUomQty, String purUomRatio, String purStkQty) {
        return new UomRatioAutomator(purUomQty, purUomRatio, purStkQty);
    }
    
    /**
     * Unlike the three-name overloads, this takes five names in the order purUom, purUomRatio,
     * purUomId, purUomQty, purStkQty.
     */
    public static synchronized Automator UomAutomator(String purUom, String purUomRatio, String purUomId, String purUomQty, String purStkQty) {
        return new UomAutomator(purUom, purUomRatio, purUomId, purUomQty, purStkQty);
    }
    
    /**
     * The source field name comes first, followed by the uom, ratio and id names.
     */
    public static synchronized Automator UomAutomatorForNostkcode(String sourceFieldName, String uomFieldName, String uomRatioFieldName, String uomIdFieldName) {
        return new UomAutomatorForNostkcode(sourceFieldName, uomFieldName, uomRatioFieldName, uomIdFieldName);
    }
    
    public static synchronized Automator DocDateAutomator() {
        return new DocDateAutomator();
    }
    
    public static synchronized Automator CustIdAutomatorForDocument() {
        return new CustIdAutomatorForDocument();
    }
    
    public static synchronized Automator EmpIdAutomator() {
        return new EmpIdAutomator();
    }
    
    public static synchronized Automator MarkingAutomator() {
        return new MarkingAutomator();
    }
    
    public static synchronized Automator NameAutomatorForDocumentLine() {
        return new NameAutomatorForDocumentLine();
    }
    
    public static synchronized Automator UomAutomatorForDocument() {
        return new UomAutomatorForDocument();
    }
    
    public static synchronized Automator UomQtyAutomatorForDocument() {
        return new UomQtyAutomatorForDocument();
    }
    
    public static synchronized Automator UomRatioAutomatorForDocument() {
        return new UomRatioAutomatorForDocument();
    }
    
    public static synchronized Automator StkQtyAutomatorForDocument() {
        return new StkQtyAutomatorForDocument();
    }
    
    public static synchronized Automator PluIdAutomatorForDocument() {
        return new PluIdAutomatorForDocument();
    }
    
    public static synchronized Automator StkIdAutomatorForDocument() {
        return new StkIdAutomatorForDocument();
    }
    
    public static synchronized Automator StkIdMatAutomatorForDocument() {
        return new StkIdMatAutomatorForDocument();
    }
    
    public static synchronized Automator RefStkIdAutomatorForDocument() {
        return new RefStkIdAutomatorForDocument();
    }
    
    public static synchronized Automator LineTypeAutomatorForDocument() {
        return new LineTypeAutomatorForDocument();
    }
    
    public static synchronized Automator DaddrNameAutomator() {
        return new DaddrNameAutomator();
    }
    
    public static synchronized Automator DlyAddrKeyAutomator() {
        return new DlyAddrKeyAutomator();
    }
    
    public static synchronized Automator DaddrNameAutomatorForPurDocument() {
        return new DaddrNameAutomatorForPurDocument();
    }
    
    public static synchronized Automator DlyAddrKeyAutomatorForPurDocument() {
        return new DlyAddrKeyAutomatorForPurDocument();
    }
    
    public static synchronized Automator AddrNameAutomatorForPurDocument() {
        return new AddrNameAutomatorForPurDocument();
    }
    
    public static synchronized Automator BillAddrKeyAutomator() {
        return new BillAddrKeyAutomator();
    }
    
    public static synchronized Automator BillAddrKeyAutomatorForPurDocument() {
        return new BillAddrKeyAutomatorForPurDocument();
    }
    
    public static synchronized Automator RefDateAutomator() {
        return new RefDateAutomator();
    }
    
    public static synchronized Automator TermIdAutomator() {
        return new TermIdAutomator();
    }
    
    public static synchronized Automator PmIdAutomator() {
        return new PmIdAutomator();
    }
    
    /**
     * AccIdAutomatorForDocument and AccTypeAutomatorForDocument receive the same three names in
     * the same order.
     */
    public static synchronized Automator AccIdAutomatorForDocument(String accId, String accName, String accType) {
        return new AccIdAutomatorForDocument(accId, accName, accType);
    }
    
    public static synchronized Automator AccTypeAutomatorForDocument(String accId, String accName, String accType) {
        return new AccTypeAutomatorForDocument(accId, accName, accType);
    }
    
    public static synchronized Automator CsIdAutomator(String csId, String csName) {
        return new CsIdAutomator(csId, csName);
    }
    
    public static synchronized Automator CurrCrAutomator() {
        return new CurrCrAutomator();
    }
    
    public static synchronized Automator CurrDrAutomator() {
        return new CurrDrAutomator();
    }
    
    public static synchronized Automator StoreIdAutomator() {
        return new StoreIdAutomator();
    }
    
    public static synchronized Automator DeptIdAutomator() {
        return new DeptIdAutomator();
    }
    
    /**
     * The time field name is the only setting, and it is forwarded unchanged.
     */
    public static synchronized Automator TimeAutomator(String timeFieldName) {
        return new TimeAutomator(timeFieldName);
    }
    
    public static synchronized Automator CityIdAutomator() {
        return new CityIdAutomator();
    }
    
    /**
     * Example: this builds CityIdAutomator with dcityId, dstateId, dcountryId, in the same city,
     * state, country order that DstateIdAutomator continues with dstateId, dcountryId.
     */
    public static synchronized Automator DcityIdAutomator() {
        return new CityIdAutomator(DCITY_ID, DSTATE_ID, DCOUNTRY_ID);
    }
    
    public static synchronized Automator StateIdAutomator() {
        return new StateIdAutomator();
    }
    
    public static synchronized Automator DstateIdAutomator() {
        return new StateIdAutomator(DSTATE_ID, DCOUNTRY_ID);
    }
    
    /**
     * The single field name is forwarded as given.
     */
    public static synchronized Automator TaxXAutomator(String xFieldName) {
        return new TaxXAutomator(xFieldName);
    }
    
    /**
     * Used by the CurrIdAutomator factories that take no type. Although it is declared last, it is
     * set during class initialization, which finishes before any static factory here can run, so
     * those factories never see it as null.
     */
    private static final Character wildcardCharacter = new Character('%');
}
