/*
 * Copies one VIP master record onto a bean whenever its vipId property changes. The action method
 * reads vipId, looks up the matching POS_VIP_MAS row through the shared connection, and writes
 * name, class, phones, valid and expire dates and gender into whichever of those properties the
 * bean actually has. The instance keeps no state between calls apart from its constant property
 * names, and initialize and cleanup do nothing. Failures are logged rather than thrown.
 */
package com.solrolin.app.pointadjn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills in VIP details from POS_VIP_MAS whenever vipId changes.
 */
public class VipIdAutomator implements Automator {

    public String getSourceFieldName() {
        return this.vipIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // These are the fields the framework treats as outputs; validDate is written by action
        // without being listed here.
        return new String[] {this.nameFieldName, this.classIdFieldName, this.vipPhone1FieldName, this.vipPhone2FieldName, this.genderFieldName, this.expireDateFieldName};
    }

    public void initialize(final ValueContext[] contexts) {
    }

    public void action(final Object targetBean, final ValueContext[] contexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The cast assumes vipId is a String property, and a bean without it fails here and is
            // only logged.
            final String vipId = (String)PropertyUtils.getProperty(targetBean, this.vipIdFieldName);
            // An empty or null id clears only the name. The other target fields keep their
            // previous values.
            if (vipId == null || vipId.length() == 0) {
                // describe is used only to test which property names exist before writing.
                final Map meta = PropertyUtils.describe(targetBean);
                if (meta.containsKey(this.nameFieldName)) {
                    PropertyUtils.setProperty(targetBean, this.nameFieldName, null);
                } 
               
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // The query is bound as a parameter, and only the first returned row is read if
            // several share the id.
            preparedStatement = connection.prepareStatement("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, vipId);
            resultSet = preparedStatement.executeQuery();
            // If no row matches, every target field is left unchanged.
            if (resultSet.next()) {
				/* nameFieldName */
                String val = resultSet.getString("NAME");
                // The bean is described once. Each set call is guarded so that beans without a
                // given property are skipped rather than throwing.
                final Map meta = PropertyUtils.describe(targetBean);
                if (meta.containsKey(this.nameFieldName)) {
                    PropertyUtils.setProperty(targetBean, this.nameFieldName, val);
                }
				/* classIdFieldName */
                val = resultSet.getString("CLASS_ID");
                if (meta.containsKey(this.classIdFieldName)) {
                    PropertyUtils.setProperty(targetBean, this.classIdFieldName, val);
                }
				/* vipPhone1FieldName */
                val = resultSet.getString("VIP_PHONE1");
                if (meta.containsKey(this.vipPhone1FieldName)) {
                    PropertyUtils.setProperty(targetBean, this.vipPhone1FieldName, val);
                }
				/* vipPhone2FieldName */
                val = resultSet.getString("VIP_PHONE2");
                if (meta.containsKey(this.vipPhone2FieldName)) {
                    PropertyUtils.setProperty(targetBean, this.vipPhone2FieldName, val);
                }
                // validDate is also copied here, even though it is not among the declared target
                // fields.
                final Date validDate = resultSet.getDate("VALID_DATE");
                // These println calls write to standard output only and do not affect the bean.
                System.out.println("validDate= " + validDate);
                if (meta.containsKey(this.validDateFieldName)) {
                    PropertyUtils.setProperty(targetBean, this.validDateFieldName, validDate);
                }
                  // A NULL column yields null, which is then written into the bean, clearing any
                  // earlier expireDate.
                  final Date expireDate = resultSet.getDate("EXPIRE_DATE");
                  System.out.println("expireDate= " + expireDate);
                if (meta.containsKey(this.expireDateFieldName)) {
                    PropertyUtils.setProperty(targetBean, this.expireDateFieldName, expireDate);
                }
				/* genderFieldName */
                val = resultSet.getString("GENDER");
                 System.out.println("gender= " + val);
                // Gender is written last, so if GENDER is NULL the equals call throws after every
                // other field has already been set, and the catch below logs it.
                if (meta.containsKey(this.genderFieldName)) {
                     // Any gender value other than "M" is stored as 'F'.
                     PropertyUtils.setProperty(targetBean, this.genderFieldName, val.equals("M")?new Character('M'):new Character('F'));
                }
            }
        } catch (Throwable t) {
            // Catching Throwable means a failure partway through leaves any fields already set in
            // place, and the caller is never told.
            LOG.error("error in action", t);
        } finally {
            // This runs on every path, including the early return before a connection was opened,
            // when all three are still null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(VipIdAutomator.class);
    /**
     * Each of these names must match a bean property readable and writable through PropertyUtils.
     */
    private final String vipIdFieldName = "vipId";
    private final String nameFieldName = "name";
    private final String classIdFieldName = "classId";
    private final String vipPhone1FieldName = "vipPhone1";
    private final String vipPhone2FieldName = "vipPhone2";
    private final String validDateFieldName = "validDate";
    private final String expireDateFieldName = "expireDate";
    private final String genderFieldName = "gender";
}
