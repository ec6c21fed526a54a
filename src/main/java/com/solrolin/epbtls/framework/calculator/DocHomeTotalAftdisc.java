/*
 * Computes a home after-discount document total: the home net total, plus the home tax total only
 * when taxFlg is Y. It passes totalAftdisc to the superclass as the first argument and
 * homeTotalNet as the third.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocHomeTotalAftdisc extends SimpleCalculator {

    public DocHomeTotalAftdisc(String suggestedDisplayName) {
        super(PROPERTY_TOTAL_AFTDISC, 0, PROPERTY_HOME_TOTAL_NET, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // String concatenation turns a null flag into the text "null", which, like any value
            // other than Y, leaves the tax out.
            String taxFlg = BeanUtils.getProperty(bean, PROPERTY_TAX_FLG) + "";
            Number homeTotalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_TAX);
            Number homeTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_NET);

            // The result is null only when both amounts are missing; otherwise a missing one
            // counts as zero. Example: net 500 and tax 35 give 535 with flag Y and 500 with any
            // other flag.
            return(homeTotalNet == null && homeTotalTax == null)
                    ? null : (YES.equals(taxFlg) ? (homeTotalNet == null ? 0.0 : homeTotalNet.doubleValue())
                    + (homeTotalTax == null ? 0.0 : homeTotalTax.doubleValue()) : (homeTotalNet == null ? 0.0 : homeTotalNet.doubleValue()));
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // taxFlg is read as text, so it is listed as involved but not as numeric.
        return new String[]{PROPERTY_TAX_FLG, PROPERTY_HOME_TOTAL_TAX, PROPERTY_HOME_TOTAL_NET};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_HOME_TOTAL_TAX, PROPERTY_HOME_TOTAL_NET};
    }
    private static final Log LOG = LogFactory.getLog(DocHomeTotalAftdisc.class);
    private static final String PROPERTY_HOME_TOTAL_TAX = "homeTotalTax";
    private static final String PROPERTY_HOME_TOTAL_NET = "homeTotalNet";
    private static final String PROPERTY_TOTAL_AFTDISC = "totalAftdisc";
    private static final String PROPERTY_TAX_FLG = "taxFlg";
    private static final String YES = "Y";
    private static final String EMPTY = "";
}
