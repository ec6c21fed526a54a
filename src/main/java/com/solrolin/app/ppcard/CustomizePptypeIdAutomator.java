/*
 * Fills a bean's ppType property from the PPTYPE table, keyed by the bean's pptypeId and the
 * organisation id taken from the application home in the value contexts. The single action method
 * reads and writes properties by name through Commons BeanUtils, so a bean without a ppType
 * property is left alone. Setup and cleanup hooks do nothing, and every failure is logged instead
 * of thrown.
 */
package com.solrolin.app.ppcard;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Pptype;

import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizePptypeIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizePptypeIdAutomator.class);
    
    /**
     * Read in action with a String cast, so the bean's pptypeId property must be a String or the
     * cast fails and is only logged.
     */
    private final String pppcardIdFieldName = "pptypeId";
    private final String ppTypeFieldName = "ppType";

    @Override
    public String getSourceFieldName() {
        return pppcardIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
                    ppTypeFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe maps every readable property name; testing for ppType first skips the query
            // for beans that could never take the result.
            Map describeDescription = PropertyUtils.describe(target);
            if (describeDescription.containsKey(ppTypeFieldName) == false) {
                return;
            }
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String ppCardId = (String) PropertyUtils.getProperty(target, pppcardIdFieldName);
            // A null or empty id ends the call with no query, and ppType keeps its current value.
            if (ppCardId == null || ppCardId.length() == 0) {
                return;
            }
            // Scoping by org id means the same type id in another organisation never matches; only
            // the first row returned is used.
            List resultList = LocalPersistence.getResultList(Pptype.class, "SELECT PP_TYPE FROM PPTYPE WHERE PPTYPE_ID = ? AND ORG_ID = ?", new Object[]{ppCardId, applicationHome.getOrgId()});
            if (resultList == null || resultList.isEmpty()) {
                return;
            }
            PropertyUtils.setProperty(target, ppTypeFieldName, ((Pptype) resultList.get(0)).getPpType());
        } catch (Throwable exception) {
            // Throwable is caught, so even cast or reflection errors stay inside this method and
            // the caller carries on.
            LOG.error("error in action", exception);
        }
    }

    @Override
    public void cleanup() {
    }
}
