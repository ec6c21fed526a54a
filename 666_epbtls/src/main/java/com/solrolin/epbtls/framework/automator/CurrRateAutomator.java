package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When currId changes, fills currRate with the organisation's rate for that currency as of the
 * current date and time.
 */
class CurrRateAutomator implements Automator {

    public String getSourceFieldName() {
        return currIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{currRateFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);

            // A blank org or currency id leaves currRate unchanged.
            if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0) {
                return;
            }
            
            // The '%' character is handed to BusinessUtility as a wildcard.
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, new Date(), wildcardCharacter);

            // Beans without currRate are skipped; a lookup failure is only logged.
            if (PropertyUtils.describe(target).containsKey(currRateFieldName)) {
                PropertyUtils.setProperty(target, currRateFieldName, currRate);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CurrRateAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private static final Character wildcardCharacter = new Character('%');
}
