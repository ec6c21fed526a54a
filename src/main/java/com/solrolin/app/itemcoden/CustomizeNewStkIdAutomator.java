/*
 * Fills a bean's new-stock attribute ids, name and model from the STKMAS row whose STK_ID equals
 * the bean's newStkId property. initialize picks up an application home from the value contexts.
 * action reads the source property and looks up one row. It then copies each column only into
 * properties the bean exposes, as listed by PropertyUtils.describe. getSourceFieldName and
 * getTargetFieldNames report the one property action reads and the seven it may write.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeNewStkIdAutomator implements Automator {

    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * These are the same property-name fields the setters in action use, so renaming a constant
     * changes both what is reported and what is written.
     */
    public String[] getTargetFieldNames() {
        return new String[]{stkattr1IdFieldName, stkattr2IdFieldName, stkattr3IdFieldName, stkattr4IdFieldName, stkattr5IdFieldName, nameFieldName, modelFieldName};
    }

    public void initialize(ValueContext[] anArray) {
        applicationHome = ValueContextUtility.findApplicationHome(anArray);
    }

    public void action(Object applicant, ValueContext[] anArray) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // describe returns the bean's readable properties keyed by name. Every containsKey
            // guard below tests this key set, so a target the bean lacks is skipped rather than
            // passed to setProperty.
            Map propertyMap = PropertyUtils.describe(applicant);
            // If the property is not a String, the cast fails and the Throwable handler below logs
            // it.
            String stkId = (String) PropertyUtils.getProperty(applicant, stkIdFieldName);
            // The attribute text values read here and below are worked out only when the matching
            // text property exists, and a null becomes "". They feed nothing else in this method.
            String stkattr1 = propertyMap.containsKey(stkattr1FieldName) ? (PropertyUtils.getProperty(applicant, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr1FieldName).toString()) : stringEMPTY;
            String stkattr2 = propertyMap.containsKey(stkattr2FieldName) ? (PropertyUtils.getProperty(applicant, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr2FieldName).toString()) : stringEMPTY;
            String stkattr3 = propertyMap.containsKey(stkattr3FieldName) ? (PropertyUtils.getProperty(applicant, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr3FieldName).toString()) : stringEMPTY;
            String stkattr4 = propertyMap.containsKey(stkattr4FieldName) ? (PropertyUtils.getProperty(applicant, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr4FieldName).toString()) : stringEMPTY;
            String stkattr5 = propertyMap.containsKey(stkattr5FieldName) ? (PropertyUtils.getProperty(applicant, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr5FieldName).toString()) : stringEMPTY;

            // With a null or empty id there is nothing to look up, so the method returns before
            // any query and leaves every target as it was.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // stkId is bound as the single query parameter. If no row matches, the result is null
            // and the method returns, so values left from an earlier id stay on the bean.
            Stkmas stkmas = ((Stkmas) (EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}))));

            if (stkmas == null) {
                return;
            } else {
                // Each value is copied from the entity as is, nulls included, so a matching row
                // with an empty column clears the bean property.
                if (propertyMap.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(applicant, stkattr1IdFieldName, stkmas.getStkattr1Id());
                }

                if (propertyMap.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(applicant, stkattr2IdFieldName, stkmas.getStkattr2Id());
                }

                if (propertyMap.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(applicant, stkattr3IdFieldName, stkmas.getStkattr3Id());
                }

                if (propertyMap.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(applicant, stkattr4IdFieldName, stkmas.getStkattr4Id());
                }

                if (propertyMap.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(applicant, stkattr5IdFieldName, stkmas.getStkattr5Id());
                }

                if (propertyMap.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(applicant, nameFieldName, stkmas.getName());
                }

                if (propertyMap.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(applicant, modelFieldName, stkmas.getModel());
                }
            }

        } catch (Throwable ex) {
            // Any failure, from reflection or the lookup, is logged and swallowed. Properties
            // already set before the failure keep their new values.
            LOG.error("error in action", ex);
            return;
        } finally {
            // The finally block runs on every exit, including the early returns above.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeNewStkIdAutomator.class);
    /**
     * Bean property holding the stock id to look up; the constants below it name the properties
     * action writes.
     */
    private final String stkIdFieldName = "newStkId";
    private final String stkattr1IdFieldName = "stkattr1IdNew";
    private final String stkattr2IdFieldName = "stkattr2IdNew";
    private final String stkattr3IdFieldName = "stkattr3IdNew";
    private final String stkattr4IdFieldName = "stkattr4IdNew";
    private final String stkattr5IdFieldName = "stkattr5IdNew";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";

    /**
     * Text-property names, used only for the existence checks and reads at the top of action.
     */
    private final String stkattr1FieldName = "stkattr1New";
    private final String stkattr2FieldName = "stkattr2New";
    private final String stkattr3FieldName = "stkattr3New";
    private final String stkattr4FieldName = "stkattr4New";
    private final String stkattr5FieldName = "stkattr5New";
    
    private static final String stringEMPTY = "";
    /**
     * Set by initialize from the value contexts.
     */
    private ApplicationHome applicationHome;
}
