/*
 * Computes a home before-discount document amount. It adds the home net total, the home tax total
 * only when taxFlg is Y, and the discount converted by currRate. When the bean has a non-empty
 * orgId and a rate other than 1.0, the converted discount is rounded by
 * Calculator.getHomeRoundedValue; otherwise it is the plain product. Example without an orgId: net
 * 1000, tax 70, taxFlg Y, discount 20 and rate 2 give 1000 + 70 + 40 = 1110.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocHomeBeforeDisc extends SimpleCalculator {

    public DocHomeBeforeDisc(String suggestedDisplayName) {
        // beforeDisc is passed as the first superclass argument and homeBeforeDisc as the third.
        super(PROPERTY_BEFORE_DISC, 0, PROPERTY_HOME_BEFORE_DISC, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // The property map is used only to test whether orgId exists, so beans without it take
            // the unrounded path.
            Map meta = PropertyUtils.describe(bean);

            // String concatenation turns a null result into the text "null", which, like any value
            // other than Y, leaves the tax out.
            String taxFlg = BeanUtils.getProperty(bean, PROPERTY_TAX_FLG) + "";
            Number homeTotalTax = (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_TAX);
            Number homeTotalNet = (Number) PropertyUtils.getProperty(bean, PROPERTY_HOME_TOTAL_NET);

            Number totalDisc = (Number) PropertyUtils.getProperty(bean, PROPERTY_TOTAL_DISC);
            // A missing discount and a missing rate default to 0 and 1, so a bean with neither
            // adds nothing for the discount.
            totalDisc = totalDisc == null ? 0 : totalDisc;
            Number currRate = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_RATE);
            currRate = currRate == null ? 1 : currRate;
            Number homtTotalDisc;
            String orgId = EMPTY;
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                orgId = BeanUtils.getProperty(bean, PROPERTY_ORG_ID);
            }
            if (null == orgId || EMPTY.equals(orgId)) {
                homtTotalDisc = currRate.doubleValue() * totalDisc.doubleValue();
            } else {
                // do home round
                if (currRate != null && currRate.doubleValue() != 1.0) {
                    // A zero discount skips rounding. Otherwise, for example, a discount of 15 at
                    // rate 0.5 passes 7.5 to the rounding helper together with the orgId.
                    homtTotalDisc = totalDisc == null || totalDisc.doubleValue() == 0.0 ? totalDisc.doubleValue()
                            : Calculator.getHomeRoundedValue(orgId, new BigDecimal(currRate.doubleValue() * totalDisc.doubleValue()));
                } else {
                    homtTotalDisc = totalDisc.doubleValue();
                }
            }

            // This sum never returns null for absent amounts: missing net and tax count as zero,
            // so a bean with no values yields just the converted discount, or 0.0.
            return (YES.equals(taxFlg) ? (homeTotalNet == null ? 0.0 : homeTotalNet.doubleValue())
                    + (homeTotalTax == null ? 0.0 : homeTotalTax.doubleValue()) : (homeTotalNet == null ? 0.0 : homeTotalNet.doubleValue()))
                    + homtTotalDisc.doubleValue();
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{PROPERTY_TAX_FLG, PROPERTY_HOME_TOTAL_TAX, PROPERTY_HOME_TOTAL_NET, PROPERTY_TOTAL_DISC, PROPERTY_CURR_RATE};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_HOME_TOTAL_TAX, PROPERTY_HOME_TOTAL_NET, PROPERTY_TOTAL_DISC, PROPERTY_CURR_RATE};
    }

    private static final Log LOG = LogFactory.getLog(DocHomeBeforeDisc.class);
    private static final String PROPERTY_HOME_TOTAL_TAX = "homeTotalTax";
    private static final String PROPERTY_HOME_TOTAL_NET = "homeTotalNet";
    private static final String PROPERTY_HOME_BEFORE_DISC = "homeBeforeDisc";
    private static final String PROPERTY_BEFORE_DISC = "beforeDisc";
    private static final String PROPERTY_TOTAL_DISC = "totalDisc";
    private static final String PROPERTY_TAX_FLG = "taxFlg";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String YES = "Y";
    private static final String EMPTY = "";
}
