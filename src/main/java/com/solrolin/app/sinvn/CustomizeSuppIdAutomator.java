/*
 * Copies defaults from a supplier into a document bean when its suppId changes, through the
 * framework's Automator contract. initialize must run first, because it captures the application
 * home from the value contexts, and action does nothing while that home is null. action reads one
 * SUPPLIER row for the bean's supplier and organisation and copies up to six of its columns into
 * bean properties of the same meaning. It then asks for the supplier's default manager as of the
 * bean's docDate and copies that employee and the employee's department. Every failure is caught
 * and logged, so nothing is thrown back to the caller, and cleanup holds nothing to release.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when the supplier of a purchase document changes: the document takes the supplier's own
 * trade term, transport, purchase type, purchase categories (of SUPPLIER), buyer (its default
 * manager, SUPPLIER_MGR) and department (the buyer's, EP_EMP), where the supplier has them and the
 * document has those fields.
 */
public class CustomizeSuppIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    private static final String SUPP_ID = "suppId";
    /**
     * Indexes 0 to 5 pair one-to-one with COLUMN_NAMES by position. The last two, empId and
     * deptId, have no SUPPLIER column: they are filled from the manager and employee lookups
     * instead, but they are still reported as targets.
     */
    private static final String[] FIELD_NAMES = new String[]{"tradeId", "transportId", "purtypeId", "purcat1Id", "purcat2Id", "purcat3Id", "empId", "deptId"};
    private static final String[] COLUMN_NAMES = new String[]{"TRADE_ID", "TRANSPORT_ID", "PURTYPE_ID", "PURCAT1_ID", "PURCAT2_ID", "PURCAT3_ID"};
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return SUPP_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A copy is returned, so a caller that edits the array cannot change the shared static
        // list.
        return FIELD_NAMES.clone();
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final String suppId = (String) PropertyUtils.getProperty(bean, SUPP_ID);
            // A null or empty supplier, or a home that initialize did not set, ends the call
            // before any connection is taken.
            if (suppId == null || suppId.length() == 0 || applicationHome == null) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, suppId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // If no SUPPLIER row matches this supplier and organisation, the bean is left
            // untouched.
            if (!resultSet.next()) {
                return;
            }
            // describe is used only to learn which readable properties the bean has. A bean
            // without, say, purcat3Id is then skipped for that field, instead of setProperty
            // failing on it.
            final Map<String, Object> propertyMap = PropertyUtils.describe(bean);
            for (int i = 0; i < COLUMN_NAMES.length; i++) {
                final String value = resultSet.getString(COLUMN_NAMES[i]);
                // Example: TRADE_ID "T1", TRANSPORT_ID null and PURTYPE_ID "" set tradeId to T1
                // and leave transportId and purtypeId as they were.
                if (value != null && value.length() != 0 && propertyMap.containsKey(FIELD_NAMES[i])) {
                    PropertyUtils.setProperty(bean, FIELD_NAMES[i], value);
                }
            }
            // If the bean has no docDate property, the map yields null and that null is passed as
            // the date.
            final SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(applicationHome.getOrgId(), suppId, (Date) propertyMap.get("docDate"));
            if (supplierMgr != null && supplierMgr.getEmpId() != null && propertyMap.containsKey("empId")) {
                PropertyUtils.setProperty(bean, "empId", supplierMgr.getEmpId());
                // The department is looked up only after empId was written, so deptId changes only
                // together with empId.
                final EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", Arrays.asList(applicationHome.getOrgId(), supplierMgr.getEmpId()));
                if (epEmp != null && epEmp.getDeptId() != null && propertyMap.containsKey("deptId")) {
                    PropertyUtils.setProperty(bean, "deptId", epEmp.getDeptId());
                }
            }
        } catch (Throwable throwable) {
            // Properties set before the failure stay set, so the bean can be left partly updated.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
