/*
 * Keeps a bean's locId and refLocId consistent with its orgId whenever orgId changes. If both
 * location fields are empty, nothing happens. An empty orgId, or an org with no EP_LOC rows,
 * clears both fields. Otherwise each field is kept only if it matches a location id listed under
 * that org in EP_LOC. Errors are logged, not thrown, and no state is held between calls.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpLoc;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOrgIdAutomator implements Automator {

    public String getSourceFieldName() {
        return orgIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{locIdFieldName, refLocIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String locId = (String) PropertyUtils.getProperty(target, locIdFieldName);
            String refLocId = (String) PropertyUtils.getProperty(target, refLocIdFieldName);

            // Nothing to check when both locations are empty.
            if (((locId == null) || (locId.length() == 0)) && ((refLocId == null) || (refLocId.length() == 0))) {
                return;
            }

            // Without an organisation no location can be valid, so both fields are cleared.
            if ((orgId == null) || (orgId.length() == 0)) {
                PropertyUtils.setProperty(target, locIdFieldName, EMPTY);
                PropertyUtils.setProperty(target, refLocIdFieldName, EMPTY);
            } else {
                // Loads every location id that belongs to the organisation.
                final List<Object> entities = LocalPersistence.getResultList(EpLoc.class,
                        "SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = ?", new Object[]{orgId});
                if (entities.isEmpty()) {
                    PropertyUtils.setProperty(target, locIdFieldName, EMPTY);
                    PropertyUtils.setProperty(target, refLocIdFieldName, EMPTY);
                } else {
                    boolean findLoc = false;
                    boolean findRefLoc = false;
                    // Each field is matched against every row. For example, with org locations L1
                    // and L2, locId L2 and refLocId L9, locId is kept and refLocId is cleared.
                    for (Object entity : entities) {
                        if (locId != null && locId.length() != 0 && locId.equals(((EpLoc) entity).getLocId())) {
                            findLoc = true;
                        }
                        if (refLocId != null && refLocId.length() != 0 && refLocId.equals(((EpLoc) entity).getLocId())) {
                            findRefLoc = true;
                        }
                    }
                    // An empty or null field also leaves its flag false, so it is written as ""
                    // here. A null locId therefore becomes "".
                    if (!findLoc) {
                        PropertyUtils.setProperty(target, locIdFieldName, EMPTY);
                    }
                    if (!findRefLoc) {
                        PropertyUtils.setProperty(target, refLocIdFieldName, EMPTY);
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeOrgIdAutomator.class);
    private static final String orgIdFieldName = "orgId";
    private static final String locIdFieldName = "locId";
    private static final String refLocIdFieldName = "refLocId";
    /**
     * Cleared fields are set to an empty string, not null.
     */
    private static final String EMPTY = "";
}
