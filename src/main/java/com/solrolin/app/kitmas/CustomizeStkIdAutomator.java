/*
 * Fills a kit item's header record key from its kit stock id. When triggered from stkId, it looks
 * up the KITMAS row for kitStkId, limited to the session organization or rows with a null or empty
 * organization, and copies that row's key into masRecKey. initialize and cleanup keep no state.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Kitmas;

import java.math.BigInteger;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return PROPERTY_STK_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{PROPERTY_MAS_REC_KEY};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String stkId = (String) PropertyUtils.getProperty(target, PROPERTY_STK_ID);
            String kitStkId = (String) PropertyUtils.getProperty(target, PROPERTY_KIT_STK_ID);
            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(target, PROPERTY_MAS_REC_KEY);
            // Acts only while masRecKey is still null and both stock ids are non-empty, so a key
            // that is already set is never overwritten.
            if (masRecKey == null && kitStkId != null && kitStkId.length() != 0 && stkId != null && stkId.length() != 0) {
                // The organization filter accepts a null organization, an empty one, or the
                // session organization.
                List<Object> foundKitmass = LocalPersistence.getResultList(Kitmas.class, "SELECT REC_KEY FROM KITMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STK_ID = ?", new Object[]{applicationHome.getOrgId(), kitStkId});
                // A key is assigned only on exactly one match. If "K1" has both a
                // null-organization row and a session-organization row, masRecKey stays null and
                // the item block's not-null check rejects the row.
                if (!foundKitmass.isEmpty() && foundKitmass.size() == 1) {
                    // The found row's recKey is converted with toBigInteger before it is written
                    // into masRecKey.
                    PropertyUtils.setProperty(target, PROPERTY_MAS_REC_KEY, ((Kitmas) foundKitmass.get(0)).getRecKey().toBigInteger());
                    foundKitmass.clear();
                }
            }
        } catch (Exception ex) {
            // Exceptions are logged and swallowed. The property write is the last step, so a
            // failure leaves the target unchanged.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_KIT_STK_ID = "kitStkId";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
}
