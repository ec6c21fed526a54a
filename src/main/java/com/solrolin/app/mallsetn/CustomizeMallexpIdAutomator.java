/*
 * Fills a target bean's mallexpName and accId from the MALLEXPMAS row whose MALLEXP_ID matches the
 * bean's mallexpId within the current organisation. initialize must run first to capture the
 * ApplicationHome that supplies the organisation id. An empty or null id clears both targets to an
 * empty string, while an id with no matching row leaves their earlier values in place. Any
 * exception or error is logged and swallowed, and the database resources are passed to their close
 * calls in the finally block on every path.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeMallexpIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeMallexpIdAutomator.class);
    private static final String EMPTY ="";
    private final String mallexpIdFieldName = "mallexpId";
    private final String mallexpNameFieldName = "mallexpName";
    private final String accIdFieldName = "accId";
    private ApplicationHome applicationHome;

    
    /**
     * Gets the source field name.
     */
    public String getSourceFieldName() {
        return mallexpIdFieldName;
    }

    /**
     * Gets the target field names.
     */
    public String[] getTargetFieldNames() {
        return new String[] {mallexpNameFieldName,accIdFieldName};
    }

    /**
     * Initializes the automator.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Performs the action.
     */
    public void action(
            Object target,
            ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement mallexpMasterStm = null;
        ResultSet mallexpMasterRs = null;
        try {
            final String orgId = applicationHome.getOrgId();

            String mallextId = (String) PropertyUtils.getProperty(target, mallexpIdFieldName);
            // Taken before the id check because both the clearing branch and the lookup branch
            // consult it.
            Map targetDescriptionMap = PropertyUtils.describe(target);

            if (mallextId == null || mallextId.length() == 0) {
                // Only the presence of mallexpName is checked, yet accId is written in the same
                // branch, so the two fields are set or cleared together.
                if (targetDescriptionMap.containsKey(mallexpNameFieldName)) {
                    PropertyUtils.setProperty(target, mallexpNameFieldName, EMPTY);
                    PropertyUtils.setProperty(target, accIdFieldName, EMPTY);
                }
                return;
                
            }
            
            conn = LocalPersistence.getSharedConnection();
            mallexpMasterStm = conn.prepareStatement("SELECT * FROM MALLEXPMAS "
                    + "WHERE MALLEXP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            mallexpMasterStm.setObject(1, mallextId);
            mallexpMasterStm.setObject(2, orgId);
            mallexpMasterRs = mallexpMasterStm.executeQuery();
            // No row means the fields keep whatever a previous id put there, unlike the empty-id
            // case above, which blanks them.
            if(!mallexpMasterRs.next()){
                return;
            } else {
                String mallexpName = mallexpMasterRs.getString("NAME");
                // NAME and ACC_ID are read from the single row reached by one next call; if
                // several rows matched, only the first returned is used.
                String accId = mallexpMasterRs.getString("ACC_ID");

                if (targetDescriptionMap.containsKey(mallexpNameFieldName)) {
                    PropertyUtils.setProperty(target, mallexpNameFieldName, mallexpName);
                    PropertyUtils.setProperty(target, accIdFieldName, accId);
                }

            }
            
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
            
        } finally {
            LocalPersistence.closeResultSet(mallexpMasterRs);
            LocalPersistence.closeStatement(mallexpMasterStm);
            LocalPersistence.closeConnection(conn);
            
        }
        
    }

    /**
     * Cleans up the automator.
     */
    public void cleanup() {
    }

}
