/*
 * Provides static factory methods that each build and return a new Automator, usually of a type
 * with the same name as the method. Some overloads pass caller-supplied field names through.
 * Others fill in fixed field names (the retail price fields, the delivery city/state/country ids)
 * or a default currency type. The only shared state is a set of constants. Every method is static
 * synchronized and so locks AutomatorMarks.class, which makes concurrent calls run one at a time
 * even though no call reads or writes shared mutable state. Each call builds a fresh object, and
 * no call order is required.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;

/**
 * All factories lock the same class-level monitor, so a slow constructor in one factory delays
 * callers of every other factory in this class.
 */
public class AutomatorMarks {
    
    /**
     * These retail field names are always passed in the order list price, discount chr, discount
     * num, net price. That matches the parameter order of the four-argument price factories below.
     */
    private static final String RETAIL_LIST_PRICE = "retailListPrice";
    private static final String RETAIL_DISC_CHR = "retailDiscChr";
    private static final String RETAIL_DISC_NUM = "retailDiscNum";
    private static final String RETAIL_NET_PRICE = "retailNetPrice";

    /**
     * Delivery-address ids for city, state and country. They let the plain city/state automator
     * types serve the delivery fields by renaming the fields they work on.
     */
    private static final String DCITY_ID = "dcityId";
    private static final String DSTATE_ID = "dstateId";
    private static final String DCOUNTRY_ID = "dcountryId";
    
    /**
     * The no-argument form passes no field names to DefDiscChrAutomator. The overload below takes
     * the discount-chr and discount-num field names, in that order.
     */
    public synchronized static Automator DefDiscChrAutomator() {
        return new DefDiscChrAutomator();
    }    
        
    public synchronized  static Automator DefDiscChrAutomator(String defDiscChrFieldName, 
            String defDiscNumFieldName) {
        // Each method shares its name with the type it builds. Because the name follows new, it
        // resolves as a type, so this constructs an object rather than calling the factory again.
        return new DefDiscChrAutomator(defDiscChrFieldName, defDiscNumFieldName);
    }

    /**
     * The dateTime string is handed to the constructor unchanged; this class neither checks nor
     * parses it.
     */
    public synchronized static Automator DateTimeAutomator(String dateTime) {
        return new DateTimeAutomator(dateTime);
    }

    public synchronized static Automator DlyTimeAutomator(String dlyTime) {
        return new DlyTimeAutomator(dlyTime);
    }
    
    /**
     * The no-argument DlyTimeAutomator overload passes no dlyTime value, unlike the one-string
     * form above.
     */
    public synchronized static Automator DlyTimeAutomator() {
        return new DlyTimeAutomator();
    }    
    
    public synchronized static Automator DiscChrAutomator() {
        return new DiscChrAutomator();
    }    
    
    public synchronized static Automator ListPriceAutomator() {
        return new ListPriceAutomator();
    }   
    
    public synchronized static Automator NetPriceAutomator() {
        return new NetPriceAutomator();
    }   

    /**
     * Gives the same result as calling the four-argument DiscChrAutomator factory with the four
     * RETAIL_* names. Only the fields it targets differ from the no-argument DiscChrAutomator().
     */
    public synchronized static Automator RetailDiscChrAutomator() {
        return new DiscChrAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }    
    
    public synchronized static Automator RetailListPriceAutomator() {
        // Uses the same retail names in the same positions as RetailDiscChrAutomator, so the three
        // retail price automators all act on one consistent set of fields.
        return new ListPriceAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }   
    
    public synchronized static Automator RetailNetPriceAutomator() {
        // If any RETAIL_* constant is renamed, all three retail factories change together, since
        // they share these constants.
        return new NetPriceAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }  
    
    /**
     * The argument order (list, discount chr, discount num, net) is the order the constructor is
     * called with. Swapping two names would make the automator read or write the wrong field.
     */
    public synchronized static Automator DiscChrAutomator(String listPriceFieldName, 
                                                        String discChrFieldName,
                                                        String discNumFieldName, 
                                                        String netPriceFieldName) {
        return new DiscChrAutomator(listPriceFieldName,discChrFieldName,discNumFieldName,netPriceFieldName);
    }    
    
    /**
     * Takes the same four names, in the same order, as the DiscChr and NetPrice overloads, so one
     * set of names can be reused across all three.
     */
    public synchronized static Automator ListPriceAutomator(String listPriceFieldName, 
                                                        String discChrFieldName,
                                                        String discNumFieldName, 
                                                        String netPriceFieldName) {
        return new ListPriceAutomator(listPriceFieldName,discChrFieldName,discNumFieldName,netPriceFieldName);
    }   
    
    public synchronized static Automator NetPriceAutomator(String listPriceFieldName, 
                                                        String discChrFieldName,
                                                        String discNumFieldName, 
                                                        String netPriceFieldName) {
        return new NetPriceAutomator(listPriceFieldName,discChrFieldName,discNumFieldName,netPriceFieldName);
    }      
    
    public synchronized static Automator StkFlgAutomator() {
        return new StkFlgAutomator();        
    }
    
    public synchronized static Automator SkuIdAutomator() {
        return new SkuIdAutomator();
    }    
    
    public synchronized static Automator StkIdAutomator() {
        return new StkIdAutomator();
    }

    public synchronized static Automator StkId2Automator() {
        return new StkId2Automator();
    }

    public synchronized static Automator StdCostAutomator() {
        return new StdCostAutomator();
    }    
    
    public synchronized static Automator CurrIdAutomator() {
        // Where no currency type is given, these overloads pass WILDCARD_CHARACTER. So
        // CurrIdAutomator() builds the same kind of object as CurrIdAutomator(WILDCARD_CHARACTER).
        return new CurrIdAutomator(WILDCARD_CHARACTER);
    }

    public synchronized static Automator XcurrIdAutomator() {
        // The Xcurr factories mirror the Curr ones one for one. They differ only in that the rate
        // and amount names refer to the xcurr rate and x amount fields.
        return new XcurrIdAutomator(WILDCARD_CHARACTER);
    }

    /**
     * The two-name form is the Character overload below, with WILDCARD_CHARACTER filled in as the
     * last argument.
     */
    public synchronized static Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, WILDCARD_CHARACTER);
    }   
    
    public synchronized static Automator XcurrIdAutomator(String currIdFieldName, String xcurrRateFieldName) {
        return new XcurrIdAutomator(currIdFieldName, xcurrRateFieldName, WILDCARD_CHARACTER);
    }   
    
    /**
     * The order here is currency id, rate, currency amount, home amount. That differs from
     * CurrAmtAutomator and CurrRateAutomator, which start with the currency amount and have no id,
     * so names must not be copied positionally between them.
     */
    public synchronized static Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String homeAmtFieldName) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, currAmtFieldName, homeAmtFieldName, WILDCARD_CHARACTER);
    }      
    
    public synchronized static Automator XcurrIdAutomator(String currIdFieldName, String xcurrRateFieldName, String currAmtFieldName, String xAmtFieldName) {
        return new XcurrIdAutomator(currIdFieldName, xcurrRateFieldName, currAmtFieldName, xAmtFieldName, WILDCARD_CHARACTER);
    }      
    
    /**
     * The currType given is passed through as is; whatever a null value does is left to the
     * constructor.
     */
    public synchronized static Automator CurrIdAutomator(Character currType) {
        return new CurrIdAutomator(currType);
    }

    public synchronized static Automator XcurrIdAutomator(Character currType) {
        return new XcurrIdAutomator(currType);
    }

    public synchronized static Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, Character currType) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, currType);
    }   
    
    public synchronized static Automator XcurrIdAutomator(String currIdFieldName, String xcurrRateFieldName, Character currType) {
        return new XcurrIdAutomator(currIdFieldName, xcurrRateFieldName, currType);
    }   
    
    /**
     * This is the fullest CurrId overload: the four field names plus an explicit currency type.
     * The overloads above reduce to it or to a shorter constructor.
     */
    public synchronized static Automator CurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String homeAmtFieldName, Character currType) {
        return new CurrIdAutomator(currIdFieldName, currRateFieldName, currAmtFieldName, homeAmtFieldName, currType);
    }      
    
    public synchronized static Automator XcurrIdAutomator(String currIdFieldName, String xcurrRateFieldName, String currAmtFieldName, String xAmtFieldName, Character currType) {
        return new XcurrIdAutomator(currIdFieldName, xcurrRateFieldName, currAmtFieldName, xAmtFieldName, currType);
    }          
    
    /**
     * The purchase- and sales-document currency-id automators take no arguments, so any field
     * names they use come from their own types rather than from here.
     */
    public synchronized static Automator CurrIdAutomatorForPurDocument() {
        return new CurrIdAutomatorForPurDocument();
    }            
    
    public synchronized static Automator CurrIdAutomatorForSalesDocument() {
        return new CurrIdAutomatorForSalesDocument();
    }            
    
    /**
     * The order is currency amount, rate, home amount. CurrRateAutomator's three-argument overload
     * uses the same order, so one triple of names can feed both.
     */
    public synchronized static Automator CurrAmtAutomator(String currAmt, String currRate, String homeAmt) {
        return new CurrAmtAutomator(currAmt,currRate,homeAmt);
    }   
        
    /**
     * Same shape as CurrAmtAutomator, with the exchange rate and x amount names in the second and
     * third positions.
     */
    public synchronized static Automator XcurrAmtAutomator(String currAmt, String xcurrRate, String xAmt) {
        return new XcurrAmtAutomator(currAmt,xcurrRate,xAmt);
    }   

    /**
     * Fills currRate from currId with the organisation's current rate.
     */
    public synchronized static Automator CurrRateAutomator() {
        // Unlike the three-argument overload below, this form passes no field names.
        return new CurrRateAutomator();
    }

    public synchronized static Automator CurrRateAutomator(String currAmt, String currRate, String homeAmt) {
        return new CurrRateAutomator(currAmt,currRate,homeAmt);
    }           
    
    public synchronized static Automator XcurrRateAutomator(String currAmt, String xcurrRate, String xAmt) {
        return new XcurrRateAutomator(currAmt,xcurrRate,xAmt);
    }           
    
    /**
     * actionFiled comes first and is followed by the same currency amount, rate, home amount
     * triple used by CurrAmtAutomator and CurrRateAutomator.
     */
    public synchronized static Automator HomeAmtAutomator(String actionFiled, String currAmt, String currRate, String homeAmt) {
        return new HomeAmtAutomator(actionFiled,currAmt,currRate,homeAmt);
    }

    public synchronized static Automator AccIdAutomator() {
        return new AccIdAutomator();
    }   
    public synchronized static Automator LocIdAutomator() {
        return new LocIdAutomator();
    }
    public synchronized static Automator CustIdAutomator() {
        return new CustIdAutomator();
    }   

    public synchronized static Automator SuppIdAutomator() {
        return new SuppIdAutomator();
    }

    public synchronized static Automator SuppIdAutomatorForDocument() {
        return new SuppIdAutomatorForDocument();
    }


    /**
     * The four names go in the order purchase account id, account name, currency id, currency
     * rate. The no-argument SuppIdAutomator passes none of them.
     */
    public synchronized static Automator SuppIdAutomator(String purAccId, String purAccName, String purCurrId, String purCurrRate) {
        return new SuppIdAutomator(purAccId, purAccName, purCurrId, purCurrRate);
    }

    public synchronized static Automator TaxIdAutomator() {
        return new TaxIdAutomator();
    }
    
    public synchronized static Automator PluIdAutomator() {
        return new PluIdAutomator();
    }    
    
    public synchronized static Automator Stkattr1Automator() {
        return new Stkattr1Automator();
    }
    
    public synchronized static Automator Stkattr1AutomatorForDocument() {
        return new Stkattr1AutomatorForDocument();
    }
    
    public synchronized static Automator Stkattr2Automator() {
        return new Stkattr2Automator();
    }    
    
    public synchronized static Automator Stkattr2AutomatorForDocument() {
        return new Stkattr2AutomatorForDocument();
    }
    
    public synchronized static Automator Stkattr3Automator() {
        return new Stkattr3Automator();
    }  
    
    public synchronized static Automator Stkattr3AutomatorForDocument() {
        return new Stkattr3AutomatorForDocument();
    }  
    
    public synchronized static Automator Stkattr4Automator() {
        return new Stkattr4Automator();
    }   
    
    public synchronized static Automator Stkattr4AutomatorForDocument() {
        return new Stkattr4AutomatorForDocument();
    }
    
    public synchronized static Automator Stkattr5Automator() {
        return new Stkattr5Automator();
    }   
    
    public synchronized static Automator Stkattr5AutomatorForDocument() {
        return new Stkattr5AutomatorForDocument();
    }   
    
    public synchronized static Automator Stkattr1NameAutomator() {
        return new Stkattr1NameAutomator();
    }
    
    public synchronized static Automator Stkattr2NameAutomator() {
        return new Stkattr2NameAutomator();
    }

    public synchronized static Automator DiscNumAutomator() {
        return new DiscNumAutomator();
    }    
    
    public synchronized static Automator StkQtyAutomator() {
        return new StkQtyAutomator();
    }   
        
    public synchronized static Automator UomQtyAutomator() {
        return new UomQtyAutomator();
    }   
    
    public synchronized static Automator UomRatioAutomator() {
        return new UomRatioAutomator();
    }    
    
    public synchronized static Automator UomAutomator() {
        return new UomAutomator();
    }
    
    /**
     * StkQty, UomQty and UomRatio take the same three names in the same order (uom quantity, uom
     * ratio, stock quantity), so one triple can be shared across the three factories.
     */
    public synchronized static Automator StkQtyAutomator(String purUomQty,String purUomRatio,String purStkQty) {
        return new StkQtyAutomator(purUomQty,purUomRatio,purStkQty);
    }   
        
    public synchronized static Automator UomQtyAutomator(String purUomQty,String purUomRatio,String purStkQty) {
        return new UomQtyAutomator(purUomQty,purUomRatio,purStkQty);
    }   
    
    public synchronized static Automator UomRatioAutomator(String purUomQty,String purUomRatio,String purStkQty) {
        return new UomRatioAutomator(purUomQty,purUomRatio,purStkQty);
    }    
    
    /**
     * The order here differs from the three-field overloads. Uom and uom ratio come first, then
     * uom id, uom quantity and stock quantity, so arguments must follow this list rather than the
     * triple above.
     */
    public synchronized static Automator UomAutomator(String purUom,String purUomRatio,String purUomId,String purUomQty,String purStkQty) {
        return new UomAutomator(purUom,purUomRatio,purUomId,purUomQty,purStkQty);
    } 
    
    /**
     * Source field first, then uom, uom ratio and uom id. There are no quantity names in this
     * variant.
     */
    public synchronized static Automator UomAutomatorForNostkcode(String sourceFieldName, String uomFieldName, String uomRatioFieldName, String uomIdFieldName) {
        return new UomAutomatorForNostkcode(sourceFieldName, uomFieldName, uomRatioFieldName, uomIdFieldName);
    }
    
    public synchronized static Automator DocDateAutomator() {
        return new DocDateAutomator();
    }   
    
    public synchronized static Automator CustIdAutomatorForDocument() {
        return new CustIdAutomatorForDocument();
    }       
    
    public synchronized static Automator EmpIdAutomator() {
        return new EmpIdAutomator();
    }
    
    public synchronized static Automator MarkingAutomator() {
        return new MarkingAutomator();
    }
    
    public synchronized static Automator NameAutomatorForDocumentLine() {
        return new NameAutomatorForDocumentLine();
    }
    
    public synchronized static Automator UomAutomatorForDocument() {
        return new UomAutomatorForDocument();
    }
    
    public synchronized static Automator UomQtyAutomatorForDocument() {
        return new UomQtyAutomatorForDocument();
    }
    
    public synchronized static Automator UomRatioAutomatorForDocument() {
        return new UomRatioAutomatorForDocument();
    }
    
    public synchronized static Automator StkQtyAutomatorForDocument() {
        return new StkQtyAutomatorForDocument();
    }
    
    public synchronized static Automator PluIdAutomatorForDocument() {
        return new PluIdAutomatorForDocument();
    }
    
    public synchronized static Automator StkIdAutomatorForDocument() {
        return new StkIdAutomatorForDocument();
    }
    
    public synchronized static Automator StkIdMatAutomatorForDocument() {
        return new StkIdMatAutomatorForDocument();
    }
    
    public synchronized static Automator RefStkIdAutomatorForDocument() {
        return new RefStkIdAutomatorForDocument();
    }
    
    public synchronized static Automator LineTypeAutomatorForDocument() {
        return new LineTypeAutomatorForDocument();
    }
    
    public synchronized static Automator DaddrNameAutomator() {
        return new DaddrNameAutomator();
    }
    
    public synchronized static Automator DlyAddrKeyAutomator() {
        return new DlyAddrKeyAutomator();
    }
    
    public synchronized static Automator DaddrNameAutomatorForPurDocument() {
        return new DaddrNameAutomatorForPurDocument();
    }
    
    public synchronized static Automator DlyAddrKeyAutomatorForPurDocument() {
        return new DlyAddrKeyAutomatorForPurDocument();
    }
    
    public synchronized static Automator AddrNameAutomatorForPurDocument() {
        return new AddrNameAutomatorForPurDocument();
    }
    
    public synchronized static Automator BillAddrKeyAutomator() {
        return new BillAddrKeyAutomator();
    }
    
    public synchronized static Automator BillAddrKeyAutomatorForPurDocument() {
        return new BillAddrKeyAutomatorForPurDocument();
    }
    
    public synchronized static Automator BillAddrKeyAutomatorForCsrDocument() {
        return new BillAddrKeyAutomatorForCsrDocument();
    }
    
    public synchronized static Automator AttnToAutomatorForPurDocument() {
        return new AttnToAutomatorForPurDocument();
    }
    
    public synchronized static Automator RefDateAutomator() {
        return new RefDateAutomator();
    }
    
    public synchronized static Automator TermIdAutomator() {
        return new TermIdAutomator();
    }
    
    public synchronized static Automator PmIdAutomator() {
        return new PmIdAutomator();
    }
    
    /**
     * AccIdAutomatorForDocument and AccTypeAutomatorForDocument take the same id, name, type
     * triple in the same order, so one set of names can be used for both.
     */
    public synchronized static Automator AccIdAutomatorForDocument(String accId, String accName, String accType) {
        return new AccIdAutomatorForDocument(accId, accName, accType);
    }
    
    public synchronized static Automator AccTypeAutomatorForDocument(String accId, String accName, String accType) {
        return new AccTypeAutomatorForDocument(accId, accName, accType);
    }
    
    /**
     * The id field name comes first and the name field second.
     */
    public synchronized static Automator CsIdAutomator(String csId, String csName) {
        return new CsIdAutomator(csId, csName);
    }
    
    public synchronized static Automator CurrCrAutomator() {
        return new CurrCrAutomator();
    }
    
    public synchronized static Automator CrAutomator() {
        return new CrAutomator();
    }
    
    public synchronized static Automator XcurrCrAutomator() {
        return new XcurrCrAutomator();
    }
    
    public synchronized static Automator CurrDrAutomator() {
        return new CurrDrAutomator();
    }
    
    public synchronized static Automator DrAutomator() {
        return new DrAutomator();
    }
    
    public synchronized static Automator XcurrDrAutomator() {
        return new XcurrDrAutomator();
    }
    
    public synchronized static Automator StoreIdAutomator() {
        return new StoreIdAutomator();
    }
    
    public synchronized static Automator DeptIdAutomator() {
        return new DeptIdAutomator();
    }
    
    /**
     * The single argument is a field name and not a time value, unlike the dateTime string given
     * to DateTimeAutomator.
     */
    public synchronized static Automator TimeAutomator(String timeFieldName) {
        return new TimeAutomator(timeFieldName);
    }
    
    public synchronized static Automator BinIdAutomator() {
        return new BinIdAutomator();
    }
    
    public synchronized static Automator CityIdAutomator() {
        return new CityIdAutomator();
    }
    
    public synchronized static Automator DcityIdAutomator() {
        // Reuses the CityIdAutomator type with the delivery field names in city, state, country
        // order. CityIdAutomator() above passes no names.
        return new CityIdAutomator(DCITY_ID, DSTATE_ID, DCOUNTRY_ID);
    }
    
    public synchronized static Automator StateIdAutomator() {
        return new StateIdAutomator();
    }
    
    public synchronized static Automator DstateIdAutomator() {
        // StateIdAutomator takes only state and country, so DCITY_ID is not passed here.
        return new StateIdAutomator(DSTATE_ID, DCOUNTRY_ID);
    }

    /**
     * xFieldName is the one field name handed to the constructor; this class does no check on it.
     */
    public synchronized static Automator TaxXAutomator(String xFieldName) {
        return new TaxXAutomator(xFieldName);
    }
    
    /**
     * callUrl is passed through with the postal code and address field names. The Sg variant below
     * takes only the two field names.
     */
    public synchronized static Automator PostalcodeAutomator(String callUrl,String postalcodeFieldName, String addressFieldName) {
        return new PostalcodeAutomator(callUrl, postalcodeFieldName, addressFieldName);
    }
    
    public synchronized static Automator PostalcodeSgAutomator(String postalcodeFieldName, String addressFieldName) {
        return new PostalcodeSgAutomator(postalcodeFieldName, addressFieldName);
    }
    
    /**
     * The field name is passed through unchanged, in the same way as TaxXAutomator.
     */
    public synchronized static Automator SBCToDBCAutomator(String xFieldName){
        return new SBCToDBCAutomator(xFieldName);
    }
    
    /**
     * Like most factories here, this one passes no arguments, so whatever fields the line-total
     * automator uses are not set from this class.
     */
    public synchronized static Automator LineTotalAutomator() {
        return new LineTotalAutomator();
    }   
    
    public synchronized static Automator DlytypeIdAutomatorForDocument() {
        return new DlytypeIdAutomatorForDocument();
    }  

    public synchronized static Automator ExemptionNoAutomator() {
        return new ExemptionNoAutomator();
    }  

    /**
     * The last factory follows the same rule as the others: each call returns a new instance, and
     * nothing is cached or reused between calls.
     */
    public synchronized static Automator TimeslotIdAutomator() {
        return new TimeslotIdAutomator();
    }  
    
    // Currency type used by the currency-id automators when none is given
    private static final Character WILDCARD_CHARACTER = new Character('%');
}
