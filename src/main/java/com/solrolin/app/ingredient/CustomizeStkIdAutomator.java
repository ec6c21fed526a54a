/*
 * When the applicant's stkId is set, looks up that stock in STKMAS and copies its UOM_ID into both
 * uomId and uom and the first character of its LINE_TYPE into lineType, touching only properties
 * the applicant actually has. getSourceFieldName and getTargetFieldNames report the triggering
 * field and the filled ones. initialize stores the application home found in the value contexts.
 */
package com.solrolin.app.ingredient;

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

class CustomizeStkIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String lineTypeFieldName = "lineType";
    private ApplicationHome applicationHome;
    
    public CustomizeStkIdAutomator() {
    }

    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {uomIdFieldName, uomFieldName, lineTypeFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement psmt = null;
        ResultSet rst = null;
        try {
            // A non-String property value fails this cast, and the exception ends in the catch
            // below with nothing changed.
            String stkId = (String) PropertyUtils.getProperty(applicant, stkIdFieldName);
            // A null or empty stock id leaves the targets as they are rather than clearing them.
            if (stkId==null || stkId.length()==0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            psmt = con.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            psmt.setObject(1, stkId);
            rst = psmt.executeQuery();
            // No matching stock record means the targets keep their current values.
            if (!rst.next()) {
                return;
            }
            // describe lists the readable properties, so beans lacking some target are skipped
            // instead of making setProperty throw.
            Map map = PropertyUtils.describe(applicant);
            String sourceUomId = rst.getString("UOM_ID");
            if (map.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(applicant, uomIdFieldName, sourceUomId);
            }
            if (map.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(applicant, uomFieldName, sourceUomId);
            }
            String sourceLineType = rst.getString("LINE_TYPE");
            if (map.containsKey(lineTypeFieldName)) {
                // Only the first character is stored, e.g. LINE_TYPE "S" gives 'S'. A null or
                // empty column throws after uomId and uom were already set.
                PropertyUtils.setProperty(applicant, lineTypeFieldName, sourceLineType.charAt(0));
            }

        } catch (Throwable ex) {
            // Reflection and SQL failures alike are logged and swallowed, so the caller never sees
            // them.
            LOG.error("error in action", ex);
        } finally {
            // Runs on every path, including both early returns, closing in reverse order of
            // opening.
            LocalPersistence.closeResultSet(rst); LocalPersistence.closeStatement(psmt); LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
}
