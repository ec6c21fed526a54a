/*
 * Fills the old-side attribute id fields of an edited bean from the STKMAS row whose STK_ID equals
 * the bean's "oldStkId" property. The source and target methods report that property and the five
 * id properties the action writes; initialize stores the application home found in the value
 * contexts. The action reads the bean through PropertyUtils, returns early on a blank id or an
 * unmatched row, and otherwise sets each target only when the bean has that property. Apart from
 * the application home, no state is kept between calls.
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

/**
 * The "oldStkId" counterpart: fills only the five attribute id fields of the old side from STKMAS.
 * Name and model are not touched.
 */
class CustomizeOldStkIdAutomator implements Automator {

    /**
     * Returns "oldStkId", the one bean property the action reads as its lookup key.
     */
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * Lists the same five properties the action may set, so adding a copied field means changing
     * both this array and the action.
     */
    public String[] getTargetFieldNames() {
        return new String[]{stkattr1IdFieldName, stkattr2IdFieldName, stkattr3IdFieldName, stkattr4IdFieldName, stkattr5IdFieldName};
    }

    public void initialize(ValueContext[] anArray) {
        applicationHome = ValueContextUtility.findApplicationHome(anArray);
    }

    /**
     * Failures are logged and swallowed, so the bean keeps its previous values.
     */
    public void action(Object applicant, ValueContext[] anArray) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The property map only decides which target properties exist, which lets beans
            // without some attribute fields still work.
            Map propertyMap = PropertyUtils.describe(applicant);
            // The value is cast to String, so a bean whose "oldStkId" holds another type throws
            // here, and the catch below logs it with no fields changed.
            String stkId = (String) PropertyUtils.getProperty(applicant, stkIdFieldName);
            // These text values are computed but not used later. A missing property gives "" and a
            // null value also gives "".
            String stkattr1 = propertyMap.containsKey(stkattr1FieldName) ? (PropertyUtils.getProperty(applicant, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr1FieldName).toString()) : stringEMPTY;
            String stkattr2 = propertyMap.containsKey(stkattr2FieldName) ? (PropertyUtils.getProperty(applicant, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr2FieldName).toString()) : stringEMPTY;
            String stkattr3 = propertyMap.containsKey(stkattr3FieldName) ? (PropertyUtils.getProperty(applicant, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr3FieldName).toString()) : stringEMPTY;
            String stkattr4 = propertyMap.containsKey(stkattr4FieldName) ? (PropertyUtils.getProperty(applicant, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr4FieldName).toString()) : stringEMPTY;
            String stkattr5 = propertyMap.containsKey(stkattr5FieldName) ? (PropertyUtils.getProperty(applicant, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(applicant, stkattr5FieldName).toString()) : stringEMPTY;

            // An empty or null old stock id returns early without clearing earlier values.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // The id is bound as the single query parameter and matched exactly. A null result
            // means no row has that id, which leaves the targets as they were.
            Stkmas stkmas = ((Stkmas) (EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}))));

            if (stkmas == null) {
                return;
            } else {
                
                // Each id is copied straight from the row, so a null column sets the bean field to
                // null.
                if (propertyMap.containsKey(stkattr1IdFieldName)) {
                    // The five copies run in order, so if one setter throws, the ids already set
                    // stay set and the later ones are skipped.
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

            }

        } catch (Throwable ex) {
            LOG.error("error in action", ex);
            return;
        } finally {
            // The connection, statement and result set stay null, because the query runs through
            // the utility call above, so these calls receive null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeOldStkIdAutomator.class);
    /**
     * The "Old" suffix on these names keeps them apart from the "New" fields that a separate
     * automator fills on the same kind of bean.
     */
    private final String stkIdFieldName = "oldStkId";
    private final String stkattr1IdFieldName = "stkattr1IdOld";
    private final String stkattr2IdFieldName = "stkattr2IdOld";
    private final String stkattr3IdFieldName = "stkattr3IdOld";
    private final String stkattr4IdFieldName = "stkattr4IdOld";
    private final String stkattr5IdFieldName = "stkattr5IdOld";

    /**
     * These text properties are only read, never written, and only when the bean has them.
     */
    private final String stkattr1FieldName = "stkattr1Old";
    private final String stkattr2FieldName = "stkattr2Old";
    private final String stkattr3FieldName = "stkattr3Old";
    private final String stkattr4FieldName = "stkattr4Old";
    private final String stkattr5FieldName = "stkattr5Old";

    /**
     * Stands in for a text property that is missing or holds null.
     */
    private static final String stringEMPTY = "";
    private ApplicationHome applicationHome;
}
