/*
 * Computes a signed open amount for each line handed in by SimpleCalculator. Each line bean is
 * read by property name through PropertyUtils. The sign comes from the line's cr minus dr balance,
 * and the stored clrCurrOpenAmt is returned either as is or negated.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ClrCurrOpenAmt extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(ClrCurrOpenAmt.class);
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_CR = "cr";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";

    public ClrCurrOpenAmt(String suggestivDisplayName) {
        super(null, 0, suggestivDisplayName);
    }

    // Negates the open amount when the line is a net debit
    protected Number calculateLine(Object lineObject) {
        try {
            Number dr = (Number) PropertyUtils.getProperty(lineObject, PROPERTY_DR);
            Number cr = (Number) PropertyUtils.getProperty(lineObject, PROPERTY_CR);
            Number clrOpenAmt = (Number) PropertyUtils.getProperty(lineObject, PROPERTY_CLR_CURR_OPEN_AMT);
            // A null dr or cr counts as zero. For example, dr 100 and cr 40 give diff -60, so an
            // amount of 25 comes back as -25.0.
            double diff = ((cr == null ? 0d : cr.doubleValue()) - (dr == null ? 0d : dr.doubleValue()));
            // A zero or positive diff returns the same Number object, while the negated branch
            // yields a Double. A null amount on that branch throws and ends in the catch.
            return diff >= 0 ? clrOpenAmt : clrOpenAmt.doubleValue() * -1d;
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    protected String[] getInvolvedFiledNames() {
        return new String[] {
            PROPERTY_DR,PROPERTY_CR
        };
    }

      protected String[] getInvolvedNumberFiledNames(){
       return new String[] {
            PROPERTY_DR,PROPERTY_CR
        };}
    
}
