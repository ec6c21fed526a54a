/*
 * Automator with stkId as its source field and stkIdMat and bomOrgId as targets. It looks up the
 * BOMMAT line for the record's stkId and matNo that belongs to the current org, or to no org, and
 * copies the line's material item and BOM org onto the record. Properties are read and written
 * through PropertyUtils, and each target is written only if the bean has it. Its query and copying
 * rules match CustomizeMatNoAutomator, so changing either key updates the same targets in the same
 * way.
 */
package com.solrolin.app.altbom;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String matNoFieldName = "matNo";
    private final String stkIdMatFieldName = "stkIdMat";
    private final String bomOrgIdFieldName = "bomOrgId";

    public CustomizeStkIdAutomator() {
    }
    
    public String getSourceFieldName() {
        return stkIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[]{stkIdMatFieldName, bomOrgIdFieldName};
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object applicant, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try {
            
            final String stkId = (String) PropertyUtils.getProperty(applicant, stkIdFieldName);
            final BigDecimal matNo = (BigDecimal) PropertyUtils.getProperty(applicant, matNoFieldName);
            final String curOrgId = EpbSharedObjects.getOrgId();
            
            // A blank stkId or a null matNo ends the action with no query; changing stkId before
            // any matNo is chosen does nothing.
            if (stkId == null || stkId.length() <= 0) {
                return;
            }
            
            if (matNo == null){
                return;
            }
            // The property map lets the code below skip a target the bean does not have, rather
            // than fail on it.
            final Map propMap = PropertyUtils.describe(applicant);
            conn = LocalPersistence.getSharedConnection();
            // Requires an exact stkId and matNo match, with a BOM org that is null, blank or the
            // current org. Without ORDER BY, the database decides which row comes first when
            // several match.
            stmt = conn.prepareStatement("SELECT STK_ID_MAT,BOM_ORG_ID FROM BOMMAT WHERE STK_ID = ? AND MAT_NO = ? AND (BOM_ORG_ID IS NULL OR BOM_ORG_ID = '' OR BOM_ORG_ID = ?)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, stkId);
            stmt.setObject(2, matNo);
            stmt.setObject(3, curOrgId);
            rs = stmt.executeQuery();
            
            // If no line matches, stkIdMat and bomOrgId are not changed.
            if(!rs.next())
                return;
                
            if (propMap.containsKey(stkIdMatFieldName)) {
                // Set from the row even when the value is null, so it always reflects the matched
                // line.
                PropertyUtils.setProperty(applicant, stkIdMatFieldName, rs.getString(1));
            }
            // bomOrgId changes only when the row has a non-blank BOM org. For example, a row
            // (ITEM9, ORG1) sets both fields, while (ITEM9, null) sets only stkIdMat.
            if (propMap.containsKey(bomOrgIdFieldName) && rs.getString(2) != null && rs.getString(2).length() > 0) {
                PropertyUtils.setProperty(applicant, bomOrgIdFieldName, rs.getString(2));
            }
        } catch (Throwable t) {
            // Errors are logged, not rethrown, so a failed lookup leaves the record as far as it
            // got.
            LOG.error("error in action", t);
        } finally {
            // Closes the result set, statement and connection on every exit from the try, in
            // reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
}
