/*
 * Sets default values on a new Fgrexp expense row. initialize finds the Fgrmas header context, and
 * applyDefaults copies the header's supplier, project, department and work order onto the row when
 * present. applyDefaults also sets zero prices and amounts, a quantity of one in the home currency
 * at rate one, and a line number from the max line number calculator. cleanup drops the header
 * reference, so initialize must run before applyDefaults for header values to be carried over.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Fgrexp;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Default values of a new expense row of a finished goods receipt: the supplier, project,
 * department and work order of the receipt, the home currency at rate one, one unit, zero prices
 * and amounts, and the next line number.
 */
public class FgrexpDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes the framework passes an Fgrexp; any other bean throws
        // ClassCastException.
        Fgrexp fgrexp = (Fgrexp) applicant;
        fgrexp.setListPrice(bigDecimalZERO);
        fgrexp.setNetPrice(bigDecimalZERO);
        fgrexp.setDiscNum(bigDecimalZERO);
        fgrexp.setLineTotalNet(bigDecimalZERO);
        fgrexp.setLineTax(bigDecimalZERO);
        fgrexp.setLineTotalWithTax(bigDecimalZERO);
        fgrexp.setHomeLineTotalNet(bigDecimalZERO);
        fgrexp.setHomeLineTax(bigDecimalZERO);
        fgrexp.setHomeLineTotalWithTax(bigDecimalZERO);
        // The rate is one because the currency set below is the home currency of the home
        // organisation.
        fgrexp.setCurrRate(bigDecimalONE);
        fgrexp.setUomQty(bigDecimalONE);
        // Unit and stock quantity both start at one, with ratio one, so they agree before any
        // automator runs.
        fgrexp.setStkQty(bigDecimalONE);
        fgrexp.setUomRatio(bigDecimalONE);
        fgrexp.setOrgId(applicationHomeVariable.getHomeOrgId());
        fgrexp.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object suppIdValue = headerValueContext.getContextValue("suppId");
            if (suppIdValue != null) {
                fgrexp.setSuppId((String) suppIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                fgrexp.setProjId((String) projIdValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                fgrexp.setDeptId((String) deptIdValue);
            }
            Object woDocIdValue = headerValueContext.getContextValue("woDocId");
            if (woDocIdValue != null) {
                fgrexp.setWoDocId((String) woDocIdValue);
            }
            Object woRecKeyValue = headerValueContext.getContextValue("woRecKey");
            if (woRecKeyValue != null) {
                fgrexp.setWoRecKey((BigInteger) woRecKeyValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Any other value, or none, means the row was added by hand and gets a new line number.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            fgrexp.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The header context is looked up by the Fgrmas class name; when none is found it stays
        // null and applyDefaults skips the header values.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Fgrmas.class.getName());
    }

    @Override
    public void cleanup() {
        // Clearing the reference stops a later applyDefaults from using a header from an earlier
        // session.
        headerValueContext = null;
    }

    public FgrexpDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    /**
     * Both collaborators are fixed at construction and only read here.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
