/*
 * Performs the same name lookup against STKATTR1_DTL, but takes the attribute id from the contexts
 * rather than the bean. initialize reads the value named stkattr1Id from the contexts once and
 * keeps it for every later action. action reads the attribute value from a configurable bean
 * property, queries with both keys and writes NAME into a configurable target property. The
 * no-argument constructor uses the properties stkattr1 and name.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkattr1AutomatorMasstkattr1Id implements Automator {

    private final String STKATTR1 = "stkattr1";
    private final String NAME = "name";
    protected final String stkattr1FieldName;
    protected final String nameFieldName;
    private final String masStkattr1IdFieldName = "stkattr1Id";

    /**
     * Lets one class serve beans whose attribute and name properties have other names.
     * getSourceFieldName, getTargetFieldNames and action all use the names given here.
     */
    public CustomizeStkattr1AutomatorMasstkattr1Id(String stkattr1, String name) {
        this.stkattr1FieldName = stkattr1;
        this.nameFieldName = name;
    }

    public CustomizeStkattr1AutomatorMasstkattr1Id() {
        this.stkattr1FieldName = STKATTR1;
        this.nameFieldName = NAME;
    }

    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }
    /**
     * Only initialize fills this field. Until then it is null, and action returns without
     * querying.
     */
    private String masStkattr1Id;

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName};

    }

    @Override
    public void initialize(ValueContext[] vcs) {
        // The cast throws if the context value is not a String. No try block in this method
        // catches that exception.
        masStkattr1Id = (String) ValueContextUtility.findValue(vcs, masStkattr1IdFieldName);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            String stkattr1 = (String) PropertyUtils.getProperty(bean, stkattr1FieldName);
            String name = "";
            BigDecimal sortNum = null;
            // A missing context id or an empty attribute value returns and leaves the target
            // unchanged. A missing row instead writes an empty name.
            if (masStkattr1Id == null || masStkattr1Id.length() == 0 || stkattr1 == null || stkattr1.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT NAME FROM STKATTR1_DTL WHERE STKATTR1 = ? AND STKATTR1_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkattr1);
            // The cached context id fills the second placeholder, so this instance looks up every
            // bean under the same STKATTR1_ID.
            ps.setObject(2, masStkattr1Id);

            rs = ps.executeQuery();
            if (rs.next()) {
                name = rs.getString(1);


            }

            Map properties = PropertyUtils.describe(bean);
            // The target property is written only if the bean has it. When it does, a lookup with
            // no row still overwrites it with the empty string.
            if (properties.containsKey(nameFieldName)) {

                PropertyUtils.setProperty(bean, nameFieldName, name);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr1Automator.class);
}
