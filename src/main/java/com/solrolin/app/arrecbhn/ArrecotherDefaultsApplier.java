/*
 * Fills defaults into a new Arrecother entity as the Arrecbhother applier does, and also copies
 * the description from an Arrecdtl value context when one is present. initialize must run before
 * applyDefaults to find that context among the contexts given, and cleanup drops it again. Line
 * numbers come from the injected calculator's current maximum plus one. The cross-currency rate is
 * one when the home currency is the cross currency, and otherwise it is looked up for today.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Arrecdtl;
import com.bririren.pst.entity.Arrecother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class ArrecotherDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public void applyDefaults(Object entity, ValueContext[] contexts) {
        final Arrecother arrecotherBean = (Arrecother) entity;
        final java.lang.Character ACC_TYPE_G = this.accTypeG;
        final BigDecimal DEFAULT_CURR_RATE = this.defaultCurrRate;
        final String SYS_CURR_ID = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        arrecotherBean.setAccType(ACC_TYPE_G);
        arrecotherBean.setCurrRate(DEFAULT_CURR_RATE);
        arrecotherBean.setCurrId(SYS_CURR_ID);
        // The context is null when initialize found no Arrecdtl context or cleanup has already
        // run. The description then keeps whatever value the entity already had.
        if (this.arrrecdtlValueContext != null) {
            arrecotherBean.setDescription((String)this.arrrecdtlValueContext.getContextValue(PROPERTY_DESCRIPTION));
        }

        final Object LOAD_FROM_SYSTEM_CLIPBOARD = ValueContextUtility.findValueIn(contexts,
                "loadFromSystemClipboard",
                Importer.CONTEXT_NAME_IMPORTER,
                false);
        // the next line number is assigned unless the importer load mode is 0, 1 or 2
        if (LOAD_FROM_SYSTEM_CLIPBOARD == null
                || Integer.valueOf(0) != LOAD_FROM_SYSTEM_CLIPBOARD
                && Integer.valueOf(1) != LOAD_FROM_SYSTEM_CLIPBOARD
                && Integer.valueOf(2) != LOAD_FROM_SYSTEM_CLIPBOARD) {
            final Object MAX_LINE_NO = this.maxLineNoCalculator.getCurrentValue();
            final BigDecimal LINE_NO =
                    (MAX_LINE_NO == null ? this.zero : new BigDecimal(((Number) MAX_LINE_NO).longValue())).add(DEFAULT_CURR_RATE);
            arrecotherBean.setLineNo(LINE_NO); 
        }
                
        final String ORG_ID = this.applicationHomeVariable.getHomeOrgId();
        final String XCURR_ID = BusinessUtility.getXcurrId(ORG_ID);
        final Date DOC_DATE = BusinessUtility.today();
        // When both currency ids match, no lookup is made and the rate is one. Otherwise the rate
        // is requested from the home currency for the organisation and today's date.
        final BigDecimal XCURR_RATE =
            (SYS_CURR_ID.equals(XCURR_ID) ? BigDecimal.ONE : BusinessUtility.getXcurrRate(ORG_ID, SYS_CURR_ID, DOC_DATE, Character.valueOf('%')));
        arrecotherBean.setXcurrRate(XCURR_RATE);
    }

    public void initialize(ValueContext[] contexts) {
        // Finds the context registered under the Arrecdtl class name. applyDefaults reads the
        // description from it until cleanup clears it.
        this.arrrecdtlValueContext = ValueContextUtility.findValueContext(contexts, Arrecdtl.class.getName());
    }

    public void cleanup() {
        this.arrrecdtlValueContext = null;
    }

    public ArrecotherDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final java.lang.Character accTypeG = new Character('G');
    private final BigDecimal defaultCurrRate = BigDecimal.ONE;
    private final BigDecimal zero = BigDecimal.ZERO;
    private final String PROPERTY_DESCRIPTION = "description";
    /**
     * initialize sets this field and cleanup clears it; it may stay null when no Arrecdtl context
     * exists.
     */
    private ValueContext arrrecdtlValueContext;
    private final Calculator maxLineNoCalculator;
}
