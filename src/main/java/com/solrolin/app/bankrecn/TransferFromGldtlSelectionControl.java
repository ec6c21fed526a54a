/*
 * Fills and clears the selected amount on GL rows as the user picks them for transfer into a
 * reconciliation. postUpdateSelectedBean copies the row's currOpenAmt, or currDr minus currCr when
 * that is null, into selectedCurrAmt; postUpdateDeselectedBean sets it back to null. Both return
 * false after logging any failure. The application home and reconciliation recKey are fixed at
 * construction and only exposed through getters.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.framework.DefaultSelectionControl;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Selecting a GL entry for the reconciliation takes its whole open amount (debit positive, credit
 * negative) as the selected amount; deselecting clears it. The reconciliation's recKey is kept for
 * the document being built.
 */
class TransferFromGldtlSelectionControl extends DefaultSelectionControl {

    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal currOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT);
            if (currOpenAmt == null) {
                BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_DR);
                BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_CR);
                // Missing sides count as zero: currDr 100 with currCr null gives 100, and currDr
                // null with currCr 40 gives -40.
                currOpenAmt = (currDr == null ? BigDecimal.ZERO : currDr).subtract(currCr == null ? BigDecimal.ZERO : currCr);
            }
            // A non-null currOpenAmt is used as it stands, zero included.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_SELECTED_CURR_AMT, currOpenAmt);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            // Any failure, such as a row lacking these properties or holding a value that is not a
            // BigDecimal, returns false.
            return false;
        }
    }

    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_SELECTED_CURR_AMT, null);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Package-private, so only code in this package creates it.
     */
    TransferFromGldtlSelectionControl(ApplicationHome applicationHome, BigDecimal recKey) {
        this.applicationHome = applicationHome;
        this.recKey = recKey;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromGldtlSelectionControl.class);
    private static final String PROPERTY_SELECTED_CURR_AMT = "selectedCurrAmt";
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_CURR_DR = "currDr";
    private static final String PROPERTY_CURR_CR = "currCr";
    private final ApplicationHome applicationHome;
    private final BigDecimal recKey;
}
