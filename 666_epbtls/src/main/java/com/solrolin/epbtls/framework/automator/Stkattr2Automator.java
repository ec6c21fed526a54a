/*
 * Fills the bean's pluId property from BusinessUtility.getPluId, using orgId, stkId and all five
 * stkattr values read through Commons BeanUtils. getSourceFieldName names stkattr2 as the trigger
 * and getTargetFieldNames names pluId as the target, and action does the work on each call.
 * initialize and cleanup do nothing, and any failure in action is logged rather than thrown.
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

@SuppressWarnings("NonConstantLogger")
class Stkattr2Automator implements Automator {

    /**
     * The property names are fixed by the initializer block, so every instance reads and writes
     * the same bean properties.
     */
    private final String orgIdFieldName;
    private final String stkIdFieldName;
    private final String stkattr1FieldName;
    private final String stkattr2FieldName;
    private final String stkattr3FieldName;
    private final String stkattr4FieldName;
    private final String stkattr5FieldName;
    private final String pluIdFieldName;
    
    {
        orgIdFieldName = "orgId";
        stkIdFieldName = "stkId";
        stkattr1FieldName = "stkattr1";
        stkattr2FieldName = "stkattr2";
        stkattr3FieldName = "stkattr3";
        stkattr4FieldName = "stkattr4";
        stkattr5FieldName = "stkattr5";
        pluIdFieldName = "pluId";        
    }
    
    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        // pluId is the only property this automator writes.
        return new String[]{pluIdFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] vcs) {
    }
    
    @Override
    public void action(Object vo, ValueContext[] vcs) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The String casts throw ClassCastException for ids of another type, and the catch
            // below logs it.
            String orgId = (String) PropertyUtils.getProperty(vo, orgIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(vo, stkIdFieldName);
            // An empty stkId stops the action before orgId is looked at. An empty orgId with stkId
            // "S1" falls back to EpbSharedObjects.getOrgId().
            if (stkId == null || stkId.length() == 0) {
                return;
            } else if (orgId == null || orgId.length() == 0) {
                orgId = EpbSharedObjects.getOrgId();
            }
            // Checking describe first lets beans without a pluId property pass through unchanged
            // instead of failing in setProperty.
            Map props = PropertyUtils.describe(vo);
            if (props.containsKey(pluIdFieldName)) {
                // Each value is fetched twice and turned into text: null becomes "", and other
                // types go through toString. A missing attribute property makes getProperty throw,
                // which ends the action in the catch.
                String stkattr1 = PropertyUtils.getProperty(vo, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(vo, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(vo, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(vo, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(vo, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(vo, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(vo, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(vo, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(vo, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(vo, stkattr5FieldName).toString();
                
                PropertyUtils.setProperty(vo, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
            }
        } catch (Throwable t) {
            // Catching Throwable keeps every error away from the caller, and this log entry is the
            // only trace.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }
    
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(Stkattr2Automator.class);
}
