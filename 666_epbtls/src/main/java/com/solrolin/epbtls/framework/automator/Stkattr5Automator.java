/*
 * Fills in a bean's pluId property from its stock id and its five stkattr values, with stkattr5
 * reported as the source field. action reads orgId, stkId and stkattr1 to stkattr5 by reflection
 * through PropertyUtils and passes them to BusinessUtility.getPluId. A blank stkId skips all work,
 * and a blank orgId falls back to EpbSharedObjects.getOrgId(). The bean is written only when its
 * described property map has a pluId key, and any Throwable is logged rather than rethrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Stkattr5Automator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(Stkattr5Automator.class);
    private final String orgIdFieldName = "orgId";
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    
    /**
     * Reports stkattr5 as the source field, and getTargetFieldNames reports pluId as the only
     * target; both names come from the constant fields above.
     */
    public String getSourceFieldName() {
        return stkattr5FieldName;
    }

    public String[] getTargetFieldNames() {
        String[] fieldNames = new String[1];
        fieldNames[0] = pluIdFieldName;
        return fieldNames;
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(object, orgIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            // A missing or empty stock id ends the call before any attribute is read, so pluId
            // keeps its previous value.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            if (orgId == null || orgId.length() == 0) {
                orgId = EpbSharedObjects.getOrgId();
            }
            // describe builds a map of the bean's readable properties; testing its keys first
            // keeps setProperty from being called on a bean that has no pluId property.
            Map<String, Object> map = PropertyUtils.describe(object);
            if (map.containsKey(pluIdFieldName)) {
                // Each attribute is read twice, once for the null test and once for the value; a
                // null attribute becomes an empty string, so getPluId always receives five
                // non-null strings, and its last argument is passed as null.
                String stkattr1 = PropertyUtils.getProperty(object, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(object, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(object, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(object, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(object, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(object, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(object, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(object, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(object, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(object, stkattr5FieldName).toString();
                PropertyUtils.setProperty(object, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
}
