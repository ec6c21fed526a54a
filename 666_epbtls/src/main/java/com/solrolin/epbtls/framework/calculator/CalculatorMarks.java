package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;

import java.util.ResourceBundle;

/**
 * Factory for the calculators used on document views. Every factory method returns a new instance,
 * because each calculator holds its own running count and value.
 */
public class CalculatorMarks {
    /**
     * Get a simple calculator for specific field name. It calculates the sum of the given field.
     * @param fieldName field name. 
     * @return generated calculator.
     */
    public synchronized static Calculator FieldCalculator(String fieldName) {
        // A null display name makes getDisplayName fall back to the generated calculator name.
        return FieldCalculator(fieldName, null);
    }
    
    
    /**
     * Get a simple calculator for specific field name. It calculates the sum of the given field.
     * @param fieldName field name. 
     * @param suggestedDisplayName suggested display name.
     * @return generated calculator.
     */
    public synchronized static Calculator FieldCalculator(String fieldName, String suggestedDisplayName) {
        // Type 0 means accumulation, so this overload always sums the field.
        return new SimpleCalculator(fieldName, 0, suggestedDisplayName);
    }
    
    /**
     * Get a simple calculator for specific field name.
     * @param fieldName field name. 
     * @param type calculation type.
     * @return generated calculator.
     */
    public synchronized static Calculator FieldCalculator(String fieldName, int type) {
        // Type follows SimpleCalculator: 0 sum, 1 maximum, 2 minimum, 3 count. Any other value
        // leaves the result null.
        return FieldCalculator(fieldName, type, null);
    }
    
    
    /**
     * Get a simple calculator for specific field name.
     * @param fieldName field name. 
     * @param type calculation type.
     * @param suggestedDisplayName suggested display name.
     * @return generated calculator.
     */
    public synchronized static Calculator FieldCalculator(String fieldName, int type, String suggestedDisplayName) {
        return new SimpleCalculator(fieldName, type, suggestedDisplayName);
    }
    
    
    /**
     * Get a complete qty calculator for specific field name. They are all accumulation calculators.
     * @param fieldName field name.
     * @return generated calculator.
     */
    public synchronized static Calculator CompleteQty(String fieldName) {
        // The display name comes from the "epbtls" bundle through the library bundle control. A
        // missing key throws MissingResourceException here, at factory time, not during
        // calculation.
        return new CompleteQty(fieldName, ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_COMPLETE_QTY"));
    }
    
    /**
     * Get a calculator for line total of document detail. It is calculated by line total times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_LineTotal() {
        // Line-level currency calculators skip lines whose lineType is "T".
        return new CurrRate_X("lineTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL"));
    }
    
    /**
     * Get a calculator for line total after discount of document detail. It is calculated by line total after discount times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_LineTotalAftdisc() {
        return new CurrRate_X("lineTotalAftdisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL_AFTDISC"));
    }
    
    /**
     * Get a calculator for line total amount of document detail. It is calculated by (line total net + line tax) times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_LineTotalAmount() {
        // LineTotalAmount binds no single field, so its calculator name is built only from the
        // four involved property names.
        return new LineTotalAmount(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL_AMOUNT"));
    }
    
    /**
     * Get a calculator for line tax of document detail. It is calculated by line tax times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_LineTax() {
        return new CurrRate_X("lineTax", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TAX"));
    }
    
    /**
     * Get a calculator for line total net of document detail. It is calculated by line total net times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_LineTotalNet() {
        return new CurrRate_X("lineTotalNet", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL_NET"));
    }
    
    /**
     * Get a calculator for total net of document master. It is calculated by total net times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_DocTotalNet() {
        // Passing true includes all rows regardless of lineType. Document masters are not filtered
        // by line type, and lineType is then not required for the calculator to apply.
        return new CurrRate_X("totalNet", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_NET"), true);
    }
    
    /**
     * Get a calculator for grant total of document master. It is calculated by grant total times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_DocGrantTotal() {
        // The field is "grantTotal", not "grandTotal". The property name must match the bean
        // exactly, or the calculator is marked not applicable.
        return new CurrRate_X("grantTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_GRANT_TOTAL"), true);
    }
    
    /**
     * Get a calculator for total tax of document master. It is calculated by total tax times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_DocTotalTax() {
        return new CurrRate_X("totalTax", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_TAX"), true);
    }
    
    /**
     * Get a calculator for total after discount of document master. It is calculated by total after discount times the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_DocTotalAftdisc() {
        return new CurrRate_X("totalAftdisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_AFTDISC"), true);
    }
    
    /**
     * Get a calculator for total retail of document master. It is calculated by total retail times 
     * the currency rate.
     * @return generated calculator.
     */
    public synchronized static Calculator CurrRate_DocTotalRetail() {
        return new CurrRate_X("totalRetail", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_RETAIL"), true);
    }
        
    /**
     * Get a simple field calculator, by field grantTotal.
     * @return generated calculator.
     */
    public synchronized static Calculator InvDocGrandTotal() {
        // This sums grantTotal with no currency rate. CurrRate_DocGrantTotal multiplies by
        // currRate, and the two get different calculator names.
        return FieldCalculator("grantTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_GRAND_TOTAL"));
    }
    
    /**
     * Get a simple field calculator, by field totalQty.
     * @return generated calculator.
     */
    public synchronized static Calculator InvDocTotalQty() {
        return FieldCalculator("totalQty", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_QTY"));
    }
    
    /**
     * Get a simple field calculator, by field totalVolumn.
     * @return generated calculator.
     */
    public synchronized static Calculator InvDocTotalVolumn() {
        // The bean property is spelled "totalVolumn". The resource key uses the "VOLUME" spelling.
        return FieldCalculator("totalVolumn", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_VOLUME"));
    }
    
    
    /**
     * Get a simple field calculator, by field totalWeight.
     * @return generated calculator.
     */
    public synchronized static Calculator InvDocTotalWeight() {
        return FieldCalculator("totalWeight", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_WEIGHT"));
    }
    
    /**
     * Get a simple field calculator, by field totalRetail.
     * @return generated calculator.
     */
    public synchronized static Calculator InvDocTotalRetail() {
        return FieldCalculator("totalRetail", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_RETAIL"));
    }
    
    /**
     * Get a stock qty calculator. It will calculate all the stock qties of the document detail. 
     * @return generated calculator.
     */
    public synchronized static Calculator StkQty() {
        // Only lines of type S, M or N contribute stkQty. Other lines, including null types, are
        // skipped.
        return new StkQty(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_STKQTY"));
    }
    
    /**
     * Get a stock qty calculator. It will calculate all the volume of the document detail. 
     * @return generated calculator.
     */
    public synchronized static Calculator StkQty_Volumn() {
        // Sums stkQty times volumn for each line, for line types S, M and N only.
        return new StkQty_Volume(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_VOLUME"));
    }
    
    
    /**
     * Get a stock qty calculator. It will calculate all the weight of the document detail. 
     * @return generated calculator.
     */
    public synchronized static Calculator StkQty_UnitWeight_UnitWeightUom() {
        // Weight per line is converted by unitWeightUom. The conversion is described in
        // StkQty_UnitWeight_UnitWeightUom.
        return new StkQty_UnitWeight_UnitWeightUom(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_WEIGHT"));
    }
    
}
