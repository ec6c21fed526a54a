/*
 * Builds the calculators used for document and line fields through static factory methods, each
 * returning a new Calculator bound to a bean field. Most take a display label read from the epbtls
 * resource bundle under a CALCULATOR_* key. Simple field totals go through FieldCalculator, which
 * wraps SimpleCalculator, while currency, debit/credit, stock and balance calculations use
 * dedicated classes. Every method is static synchronized, so calls serialize on the class lock,
 * and each call returns a fresh instance, so callers never share calculator state. A missing
 * bundle or key throws MissingResourceException from the factory call itself.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.SimpleCalculator;

import java.util.ResourceBundle;

public class CalculatorMarks {

    /**
     * Without a label, suggestedDisplayName is null and the type defaults to 0.
     */
    public synchronized static Calculator FieldCalculator(String fieldName) {
        return FieldCalculator(fieldName, null);
    }

    /**
     * The same fieldName is passed in both the first and the third constructor position.
     */
    public synchronized static Calculator FieldCalculator(String fieldName, String suggestedDisplayName) {
        return new SimpleCalculator(fieldName, 0, fieldName, suggestedDisplayName);
    }

    /**
     * Same as the two-argument form, with an explicit type and no label.
     */
    public synchronized static Calculator FieldCalculator(String fieldName, int type) {
        return FieldCalculator(fieldName, type, null);
    }

    public synchronized static Calculator FieldCalculator(String fieldName, int type, String suggestedDisplayName) {
        return new SimpleCalculator(fieldName, type, fieldName, suggestedDisplayName);
    }

    /**
     * The caller chooses the field; only the label is fixed.
     */
    public synchronized static Calculator CompleteQty(String fieldName) {
        return new CompleteQty(fieldName, ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_COMPLETE_QTY"));
    }

    /**
     * Line-level currency amounts: lineTotal and lineTotalAftdisc use CurrRate_X's two-argument
     * constructor, while homeLineTotalWithTax, homeLineTax and homeLineTotalNet below are plain
     * field calculators.
     */
    public synchronized static Calculator CurrRate_LineTotal() {
        return new CurrRate_X("lineTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL"));
    }

    public synchronized static Calculator CurrRate_LineTotalAftdisc() {
        return new CurrRate_X("lineTotalAftdisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL_AFTDISC"));
    }

    public synchronized static Calculator CurrRate_LineTotalAmount() {
        return FieldCalculator("homeLineTotalWithTax", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL_AMOUNT"));
    }

    public synchronized static Calculator CurrRate_LineTax() {
        return FieldCalculator("homeLineTax", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TAX"));
    }

    public synchronized static Calculator CurrRate_LineTotalNet() {
        return FieldCalculator("homeLineTotalNet", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_LINE_TOTAL_NET"));
    }

    /**
     * Document-level CurrRate_X calculators pass true as a third argument, unlike the line-level
     * ones above; what the flag changes is decided inside CurrRate_X.
     */
    public synchronized static Calculator CurrRate_DocTotalNet() {
        return new CurrRate_X("totalNet", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_NET"), true);
    }

    public synchronized static Calculator CurrRate_DocGrantTotal() {
        return new CurrRate_X("grantTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_GRANT_TOTAL"), true);
    }

    public synchronized static Calculator CurrRate_DocTotalTax() {
        return new CurrRate_X("totalTax", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_TAX"), true);
    }

    public synchronized static Calculator CurrRate_DocTotalAftdisc() {
        return new CurrRate_X("totalAftdisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_AFTDISC"), true);
    }

    public synchronized static Calculator CurrRate_DocTotalDisc() {
        return new CurrRate_X("totalDisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_DISC"), true);
    }

    public synchronized static Calculator CurrRate_DocBeforeDisc() {
        return new CurrRate_X("beforeDisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_BEFORE_DISC"), true);
    }

    /**
     * The home-currency document totals reuse the label keys of their CurrRate_ counterparts; for
     * example homeTotalNet and totalNet both take the CALCULATOR_DOC_TOTAL_NET label.
     */
    public synchronized static Calculator DocHomeTotalNet() {
        return FieldCalculator("homeTotalNet", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_NET"));
    }

    public synchronized static Calculator DocHomeGrandTotal() {
        return FieldCalculator("homeGrandTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_GRANT_TOTAL"));
    }

    public synchronized static Calculator DocHomeTotalTax() {
        return FieldCalculator("homeTotalTax", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_TAX"));
    }

    /**
     * DocHomeTotalAftdisc and DocHomeBeforeDisc take only the label; no field name is passed to
     * them.
     */
    public synchronized static Calculator DocHomeTotalAftdisc() {
        return new DocHomeTotalAftdisc(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_AFTDISC"));
    }

    /**
     * Uses CurrRate_X's five-argument form: totalDisc as the field, homeTotalDisc as an extra
     * field name, and both flags true.
     */
    public synchronized static Calculator DocHomeTotalDisc() {
        return new CurrRate_X("totalDisc", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_DISC"),
                "homeTotalDisc", true, true);
    }

    public synchronized static Calculator DocHomeBeforeDisc() {
        return new DocHomeBeforeDisc(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_BEFORE_DISC"));
    }

    /**
     * Deprecated; DocTotalRetail binds the same totalRetail field through a plain field calculator
     * labelled with CALCULATOR_TOTAL_RETAIL instead of CALCULATOR_DOC_TOTAL_RETAIL.
     */
    @Deprecated
    public synchronized static Calculator CurrRate_DocTotalRetail() {
        return new CurrRate_X("totalRetail", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DOC_TOTAL_RETAIL"), true);
    }

    public synchronized static Calculator DocTotalRetail() {
        return FieldCalculator("totalRetail", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_RETAIL"));
    }

    /**
     * Inventory document totals are plain field calculators over grantTotal, totalQty, totalVolumn
     * and totalWeight; the field is spelled totalVolumn while its label key is
     * CALCULATOR_TOTAL_VOLUME.
     */
    public synchronized static Calculator InvDocGrandTotal() {
        return FieldCalculator("grantTotal", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_GRAND_TOTAL"));
    }

    public synchronized static Calculator InvDocTotalQty() {
        return FieldCalculator("totalQty", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_QTY"));
    }

    public synchronized static Calculator InvDocTotalVolumn() {
        return FieldCalculator("totalVolumn", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_VOLUME"));
    }

    public synchronized static Calculator InvDocTotalWeight() {
        return FieldCalculator("totalWeight", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_WEIGHT"));
    }

    /**
     * Deprecated, with the same field and label key as DocTotalRetail.
     */
    @Deprecated
    public synchronized static Calculator InvDocTotalRetail() {
        return FieldCalculator("totalRetail", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_RETAIL"));
    }

    /**
     * Stock calculators take only a label; StkQty_Volumn builds the class StkQty_Volume, so
     * searches must allow for both spellings.
     */
    public synchronized static Calculator StkQty() {
        return new StkQty(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_STKQTY"));
    }
    
    public synchronized static Calculator StkQty_Volumn() {
        return new StkQty_Volume(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_VOLUME"));
    }
    
    public synchronized static Calculator StkQty_UnitWeight_UnitWeightUom() {
        return new StkQty_UnitWeight_UnitWeightUom(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_WEIGHT"));
    }

    public synchronized static Calculator StkQty(String fieldName) {
        return new StkQty(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TOTAL_QTY"));
    }

    /**
     * The four debit/credit calculators each have their own class and take only a label.
     */
    public synchronized static Calculator CurrCr_CurrDr() {
        return new CurrCr_CurrDr(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CURRCR_CURRDR"));
    }

    public synchronized static Calculator CurrDr_CurrCr() {
        return new CurrDr_CurrCr(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CURRDR_CURRCR"));
    }

    public synchronized static Calculator Cr_Dr() {
        return new Cr_Dr(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CR_DR"));
    }

    public synchronized static Calculator Dr_Cr() {
        return new Dr_Cr(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_DR_CR"));
    }

    /**
     * Each Cr_Dr_ method builds Cr_Dr_X with the same field and label as the Dr_Cr_ method of the
     * same suffix; only the last argument differs, true here and false there. For example,
     * Cr_Dr_ClrOpenAmt and Dr_Cr_ClrOpenAmt both bind clrOpenAmt.
     */
    public synchronized static Calculator Cr_Dr_ClrCurrOpenAmt() {
        return new Cr_Dr_X("clrCurrOpenAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_CURR_OPEN_AMOUNT"), true);
    }

    public synchronized static Calculator Cr_Dr_ClrOpenAmt() {
        return new Cr_Dr_X("clrOpenAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_OPEN_AMOUNT"), true);
    }

    public synchronized static Calculator Cr_Dr_ClrCurrSrcAmt() {
        return new Cr_Dr_X("clrCurrSrcAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_CURR_SRC_AMOUNT"), true);
    }

    public synchronized static Calculator Cr_Dr_ClrSrcAmt() {
        return new Cr_Dr_X("clrSrcAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_SRC_AMOUNT"), true);
    }

    public synchronized static Calculator Cr_Dr_SrcClrCurrAmt() {
        return new Cr_Dr_X("srcClrCurrAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_SRC_CLR_CURR_AMOUNT"), true);
    }

    public synchronized static Calculator Cr_Dr_SrcClrAmt() {
        return new Cr_Dr_X("srcClrAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_SRC_CLR_AMOUNT"), true);
    }

    /**
     * Dr_Cr_ variants pass false as the last argument and otherwise match the Cr_Dr_ methods
     * above.
     */
    public synchronized static Calculator Dr_Cr_ClrCurrOpenAmt() {
        return new Cr_Dr_X("clrCurrOpenAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_CURR_OPEN_AMOUNT"), false);
    }

    public synchronized static Calculator Dr_Cr_ClrOpenAmt() {
        return new Cr_Dr_X("clrOpenAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_OPEN_AMOUNT"), false);
    }

    public synchronized static Calculator Dr_Cr_ClrCurrSrcAmt() {
        return new Cr_Dr_X("clrCurrSrcAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_CURR_SRC_AMOUNT"), false);
    }

    public synchronized static Calculator Dr_Cr_ClrSrcAmt() {
        return new Cr_Dr_X("clrSrcAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_CLR_SRC_AMOUNT"), false);
    }

    public synchronized static Calculator Dr_Cr_SrcClrCurrAmt() {
        return new Cr_Dr_X("srcClrCurrAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_SRC_CLR_CURR_AMOUNT"), false);
    }

    public synchronized static Calculator Dr_Cr_SrcClrAmt() {
        return new Cr_Dr_X("srcClrAmt", ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_SRC_CLR_AMOUNT"), false);
    }

    /**
     * Takes only the CALCULATOR_TRN_QTY label.
     */
    public synchronized static Calculator TrnQty_UomRatio() {
        return new TrnQty_UomRatio(ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()).getString("CALCULATOR_TRN_QTY"));
    }


    /**
     * The remaining factories load no resource bundle; names, fields and labels come from the
     * caller, and MaxCalculator receives only the field name.
     */
    public synchronized static Calculator MaxCalculator(String fieldName) {
        return new MaxCalculator(fieldName);
    }

    /**
     * Passes the fixed number, calculator name, bound field name and label straight through in
     * that order.
     */
    public synchronized static Calculator FixedValueCalculator(Number fixedValue, String calculatorName, String boundFieldName, String suggestedDisplayName) {
        return new FixedValueCalculator(fixedValue, calculatorName, boundFieldName, suggestedDisplayName);
    }

    /**
     * Takes the same arguments as FixedValueCalculator plus embeddedCalculator, which is handed
     * over as given; build the embedded calculator first, for example with another factory here.
     */
    public synchronized static Calculator BalanceCalculator(Number fixedValue, String calculatorName, String boundFieldName, String suggestedDisplayName, Calculator embeddedCalculator) {
        return new BalanceCalculator(fixedValue, calculatorName, boundFieldName, suggestedDisplayName, embeddedCalculator);
    }
    
    
}
