/*
 * Sets the link keys on a new info row from its enclosing worksheet. initialize finds the
 * PriceWorksheet value context by class name and keeps it. applyDefaults writes that context's
 * recKey into mainRecKey and masRecKey, and cleanup drops the context again. Between cleanup and
 * the next initialize, only the inherited defaults apply.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PriceWorksheet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Links a new information row to the price worksheet it is entered under: its mainRecKey and
 * masRecKey become the worksheet's recKey.
 */
public class PriceWorksheetInfoDefaultsApplier extends DatabaseDefaultsApplier {

    private static final Log LOG = LogFactory.getLog(PriceWorksheetInfoDefaultsApplier.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    /**
     * Set by initialize and reset by cleanup; applyDefaults reads it.
     */
    private ValueContext priceWorksheetValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // With no worksheet context, for example before initialize, only the inherited defaults
        // are applied.
        if (priceWorksheetValueContext == null) {
            return;
        }
        Object recKey = priceWorksheetValueContext.getContextValue(PROPERTY_REC_KEY);
        // Any failure, including a conversion error, is logged and ends the loop. A failure on
        // mainRecKey therefore leaves masRecKey unset.
        try {
            for (String name : new String[]{PROPERTY_MAIN_REC_KEY, PROPERTY_MAS_REC_KEY}) {
                // A property is skipped when the bean has no setter for it or the worksheet has no
                // recKey yet.
                if (recKey != null && PropertyUtils.isWriteable(applicant, name)) {
                    Class<?> type = PropertyUtils.getPropertyType(applicant, name);
                    // The key is converted through its string form to the property's type: a
                    // recKey of 1005 becomes BigInteger 1005 or BigDecimal 1005, and any other
                    // type receives the object as it is. A non-numeric string makes the BigDecimal
                    // constructor throw.
                    Object value = type == java.math.BigInteger.class ? new java.math.BigDecimal(recKey.toString()).toBigInteger()
                            : type == java.math.BigDecimal.class ? new java.math.BigDecimal(recKey.toString()) : recKey;
                    PropertyUtils.setProperty(applicant, name, value);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error applying defaults", throwable);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looked up by the fully qualified PriceWorksheet class name.
        priceWorksheetValueContext = ValueContextUtility.findValueContext(valueContexts, PriceWorksheet.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        priceWorksheetValueContext = null;
    }
}
