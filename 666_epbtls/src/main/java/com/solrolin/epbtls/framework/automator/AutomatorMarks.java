/*
 * Static factory methods that build one automator per call, which lets code outside this package
 * get package-private classes such as AccIdAutomator, CustIdAutomator and DiscChrAutomator. Each
 * call returns a new object, so no two callers share one; per-instance state, such as the
 * application home CurrRateAutomator keeps from initialize, stays with one user. The price
 * automators come in three forms: without arguments using their class defaults, a retail form with
 * fixed retail field names, and an overload that takes all four field names.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;

/**
 * Factory for instances of common automator usages.
 */
public class AutomatorMarks {
    /**
     * The retail factories pass these names in the order listPrice, discChr, discNum, netPrice,
     * the same order the four-name constructors take.
     */
    private static final String RETAIL_LIST_PRICE = "retailListPrice";
    private static final String RETAIL_DISC_CHR = "retailDiscChr";
    private static final String RETAIL_DISC_NUM = "retailDiscNum";
    private static final String RETAIL_NET_PRICE = "retailNetPrice";

    /**
     * synchronized locks on the class object, though each body only constructs a new automator and
     * touches no static state.
     */
    public synchronized static Automator DefDiscChrAutomator() {
        return new DefDiscChrAutomator();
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
     * Same price automator as the plain factory, wired to the retail field set, so one bean can
     * carry both a standard and a retail price set, each with its own automators.
     */
    public synchronized static Automator RetailDiscChrAutomator() {
        return new DiscChrAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }

    public synchronized static Automator RetailListPriceAutomator() {
        return new ListPriceAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }

    public synchronized static Automator RetailNetPriceAutomator() {
        return new NetPriceAutomator(RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE);
    }

    /**
     * The names go straight to the constructor in the order listPrice, discChr, discNum, netPrice.
     * Swapping two arguments would wire the wrong fields without any error.
     */
    public synchronized static Automator DiscChrAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        return new DiscChrAutomator(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }

    public synchronized static Automator ListPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        return new ListPriceAutomator(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
    }

    public synchronized static Automator NetPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        return new NetPriceAutomator(listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName);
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

    public synchronized static Automator CurrRateAutomator() {
        return new CurrRateAutomator();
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

    public synchronized static Automator TaxRateAutomator() {
        return new TaxRateAutomator();
    }

    public synchronized static Automator PluIdAutomator() {
        return new PluIdAutomator();
    }

    public synchronized static Automator Stkattr1Automator() {
        return new Stkattr1Automator();
    }
    
    public synchronized static Automator Stkattr2Automator() {
        return new Stkattr2Automator();
    }
    
    public synchronized static Automator Stkattr3Automator() {
        return new Stkattr3Automator();
    }
    
    public synchronized static Automator Stkattr4Automator() {
        return new Stkattr4Automator();
    }
    
    public synchronized static Automator Stkattr5Automator() {
        return new Stkattr5Automator();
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
    
}
