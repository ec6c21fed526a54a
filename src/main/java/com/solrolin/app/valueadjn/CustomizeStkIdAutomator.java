/*
 * Fills a bean's stock fields when its stkId changes, by reading the STKMAS row for that id. The
 * row supplies name, model, uom and the five attribute ids. pluId and skuId are derived through
 * EpPluUtility from the stock id plus the attribute values already on the bean. The name may then
 * be replaced by EpPluUtility.getStkName. initialize keeps no state, so every call stands alone.
 * Each call takes the shared connection from LocalPersistence and releases the result set,
 * statement and connection in the finally block.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 *
 * <p>Title: CustomizeStkIdAutomator</p>
 * <p>Description: Application Component </p>
 */
class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String pluIdFieldName = "pluId";
    private final String modelFieldName = "model";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String newValueFieldName = "newValue";

    /**
     * Default for attribute values and derived ids when the bean has no such property or value.
     */
    private static final String stringEMPTY = "";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String skuIdFieldName = "skuId";
    /**
     * An optional bean property; when it is absent or empty, the shared org id from
     * EpbSharedObjects is used instead.
     */
    private final String orgIdFieldName = "orgId";

    CustomizeStkIdAutomator() {
    }

    /**
     * Obtain the name of the source field of this automator.
     *
     * @return the name of the source field of this automator.
     */
    public String getSourceFieldName() {
        return this.stkIdFieldName;
    }

    /**
     * Obtain the names of the fields to be modified by this automator
     *
     * @return the names of the target fields.
     */
    public String[] getTargetFieldNames() {
        String[] targetFieldNames = new String[17];
        targetFieldNames[0] = this.nameFieldName;
        targetFieldNames[1] = this.pluIdFieldName;
        targetFieldNames[2] = this.modelFieldName;
        targetFieldNames[3] = this.uomFieldName;
        targetFieldNames[4] = this.uomIdFieldName;

        targetFieldNames[5] = this.skuIdFieldName;
        targetFieldNames[6] = this.stkattr1FieldName;
        targetFieldNames[7] = this.stkattr1IdFieldName;
        targetFieldNames[8] = this.stkattr2FieldName;
        targetFieldNames[9] = this.stkattr2IdFieldName;
        targetFieldNames[10] = this.stkattr3FieldName;
        targetFieldNames[11] = this.stkattr3IdFieldName;
        targetFieldNames[12] = this.stkattr4FieldName;
        targetFieldNames[13] = this.stkattr4IdFieldName;
        targetFieldNames[14] = this.stkattr5FieldName;
        targetFieldNames[15] = this.stkattr5IdFieldName;
        targetFieldNames[16] = this.newValueFieldName;


        return targetFieldNames;
    }

    /**
     * No setup is needed, because action gets its connection and org id on each call.
     */
    public void initialize(ValueContext[] contexts) {
    }

    public void action(Object applicant, ValueContext[] contexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String stkId = (String) PropertyUtils.getProperty(applicant,
                    this.stkIdFieldName);

            // A null or empty stkId returns before any database access, leaving the bean
            // untouched.
            if (null == stkId || stkId.length() == 0) {
                return;
            }
            Map propertyMap = PropertyUtils.describe(applicant);
            // The attribute values are captured here, before the STKMAS row is read, so the pluId
            // and skuId lookups use the values the user entered rather than anything from the row.
            String stkattr1 = stringEMPTY;
            // A value is read only when the bean has the matching Id property, and a null value
            // stays the empty string. For example, a null stkattr1 gives "" to getPluId.
            if (propertyMap.containsKey(this.stkattr1IdFieldName)){
                if(PropertyUtils.getProperty(applicant, this.stkattr1FieldName)!=null) stkattr1=PropertyUtils.getProperty(applicant, this.stkattr1FieldName).toString();
            }
            String stkattr2 = stringEMPTY;
            if (propertyMap.containsKey(this.stkattr2IdFieldName)){
                if(PropertyUtils.getProperty(applicant, this.stkattr2FieldName)!=null) stkattr2=PropertyUtils.getProperty(applicant, this.stkattr2FieldName).toString();
            }
            String stkattr3 = stringEMPTY;
            if (propertyMap.containsKey(this.stkattr3IdFieldName)){
                if(PropertyUtils.getProperty(applicant, this.stkattr3FieldName)!=null) stkattr3=PropertyUtils.getProperty(applicant, this.stkattr3FieldName).toString();
            }
            String stkattr4 = stringEMPTY;
            if (propertyMap.containsKey(this.stkattr4IdFieldName)){
                if(PropertyUtils.getProperty(applicant, this.stkattr4FieldName)!=null) stkattr4=PropertyUtils.getProperty(applicant, this.stkattr4FieldName).toString();
            }
            String stkattr5 = stringEMPTY;
            if (propertyMap.containsKey(this.stkattr5IdFieldName)) {
                if(PropertyUtils.getProperty(applicant, this.stkattr5FieldName)!=null) stkattr5=PropertyUtils.getProperty(applicant, this.stkattr5FieldName).toString();
            }
            connection = LocalPersistence.getSharedConnection();
            // stkId is bound as a parameter rather than joined into the SQL text.
            String query = "SELECT * FROM STKMAS WHERE STK_ID = ?";
            ps = connection.prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            rs = ps.executeQuery();
            // When no STKMAS row exists, nothing has been written yet, so the bean is unchanged;
            // the finally block still runs.
            if(!rs.next())return;

            // This NAME is a first value only; the getStkName step at the end may overwrite it.
            String fieldValue = rs.getString("NAME");
            if(propertyMap.containsKey(this.nameFieldName)) PropertyUtils.setProperty(applicant, this.nameFieldName, fieldValue);

            // pluId stays empty when the bean has no pluId property, and it is passed in that
            // state to getStkName.
            String pluId=stringEMPTY;
            if(propertyMap.containsKey(this.pluIdFieldName)){
                String orgId=stringEMPTY;
                if(propertyMap.containsKey(this.orgIdFieldName))orgId=(String)PropertyUtils.getProperty(applicant, this.orgIdFieldName);
                // Org id choice: the bean's orgId when it is present and non-empty, otherwise the
                // shared org id. An orgId of "" therefore falls back to
                // EpbSharedObjects.getOrgId().
                if(null==orgId||orgId.length() == 0)orgId=EpbSharedObjects.getOrgId();
                pluId=EpPluUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,null);
                PropertyUtils.setProperty(applicant, this.pluIdFieldName, pluId);
            }

            fieldValue = rs.getString("MODEL");
            if(propertyMap.containsKey(this.modelFieldName)) PropertyUtils.setProperty(applicant, this.modelFieldName, fieldValue);
            fieldValue = rs.getString("UOM_ID");
            if(propertyMap.containsKey(this.uomIdFieldName)) PropertyUtils.setProperty(applicant, this.uomIdFieldName, fieldValue);
            // uom and uomId both receive UOM_ID.
            if(propertyMap.containsKey(this.uomFieldName))   PropertyUtils.setProperty(applicant, this.uomFieldName, fieldValue);
            // newValue is read only when the applicant has it.
            final BigDecimal newValue = propertyMap.containsKey(this.newValueFieldName) ? (BigDecimal) PropertyUtils.getProperty(applicant, this.newValueFieldName) : null;
            // A non-null newValue is kept as it is.
            if (newValue == null) {
                if (propertyMap.containsKey(this.newValueFieldName)) {
                    PropertyUtils.setProperty(applicant, this.newValueFieldName, BigDecimal.ZERO);
                }
            }
            

            // Attribute ids come from the STKMAS row, while the attribute values captured earlier
            // remain as they were on the bean.
            if (propertyMap.containsKey(this.stkattr1IdFieldName)) PropertyUtils.setProperty(applicant, this.stkattr1IdFieldName, rs.getString("STKATTR1_ID"));
            if (propertyMap.containsKey(this.stkattr2IdFieldName)) PropertyUtils.setProperty(applicant, this.stkattr2IdFieldName, rs.getString("STKATTR2_ID"));
            if (propertyMap.containsKey(this.stkattr3IdFieldName)) PropertyUtils.setProperty(applicant, this.stkattr3IdFieldName, rs.getString("STKATTR3_ID"));
            if (propertyMap.containsKey(this.stkattr4IdFieldName)) PropertyUtils.setProperty(applicant, this.stkattr4IdFieldName, rs.getString("STKATTR4_ID"));
            if (propertyMap.containsKey(this.stkattr5IdFieldName)) PropertyUtils.setProperty(applicant, this.stkattr5IdFieldName, rs.getString("STKATTR5_ID"));

            String skuId=stringEMPTY;
            if (propertyMap.containsKey(this.skuIdFieldName)) {
                String orgId = stringEMPTY;
                if(propertyMap.containsKey(this.orgIdFieldName))orgId=(String)PropertyUtils.getProperty(applicant, this.orgIdFieldName);
                if(null==orgId||orgId.length() == 0)orgId=EpbSharedObjects.getOrgId();
                // skuId is derived from the same org, stock and attribute values as pluId, but
                // without the final argument that getPluId takes.
                skuId=EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                PropertyUtils.setProperty(applicant, this.skuIdFieldName, skuId);
            }

            // Runs only when the bean has both pluId and name, and only a non-empty result
            // replaces the NAME taken from STKMAS.
            if(propertyMap.containsKey(this.pluIdFieldName)&&propertyMap.containsKey(this.nameFieldName)){
                String orgId = stringEMPTY;
                if(propertyMap.containsKey(this.orgIdFieldName))orgId=(String)PropertyUtils.getProperty(applicant, this.orgIdFieldName);
                if(null==orgId||orgId.length() == 0)orgId=EpbSharedObjects.getOrgId();
                String stkName=EpPluUtility.getStkName(orgId, stkId, pluId, skuId, false);
                if(null!=stkName&&stkName.length() != 0){
                    PropertyUtils.setProperty(applicant, this.nameFieldName, stkName);
                }
            }

          
        } catch (Throwable ex) {
            // Any failure, including a missing property or a SQL error, is logged and not
            // rethrown, and values already written stay on the bean.
            LOG.error("error in action", ex);
        } finally {
            // Runs on every exit, including the early returns, so rs, ps and connection may still
            // be null when they reach these close calls.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }//end of action()

    /**************************************************************************
     * Cleanup all resources used by this automator
     **************************************************************************/
    public void cleanup() {
    }//end of cleanup
}//end of class
