/*
 * Fills a bean's address from the EPB_SG_GEO table, keyed by the value in its postal code
 * property. action reads that property by bean reflection, takes a shared connection from
 * LocalPersistence and looks for one row. Input made only of digits is tried first as REC_KEY and,
 * if no row has that key, as POSTAL; any other input is tried only as POSTAL. From the first
 * matching row, the POSTAL column overwrites the postal code property, and ADDRESS is written only
 * if the address property is blank. Any failure is logged, and the finally block closes the result
 * set, statement and connection.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PostalcodeSgAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(PostalcodeSgAutomator.class);

    private final String postalcodeFieldName;
    private final String addressFieldName;

    /**
     * The postal code field is both the source and one of the targets, because a successful lookup
     * replaces its value with the stored POSTAL.
     */
    public PostalcodeSgAutomator(String postalcodeFieldName, String addressFieldName) {
        this.postalcodeFieldName = postalcodeFieldName;
        this.addressFieldName = addressFieldName;
    }
    
    @Override
    public String getSourceFieldName() {
        return postalcodeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{addressFieldName, postalcodeFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String postal = null;
            String address = null;
            String postalcode = (String) PropertyUtils.getProperty(target, postalcodeFieldName);
            if (postalcode == null || postalcode.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            
            // numeric input is tried as a record key first, then as a postal code
            if (isNumeric(postalcode)) {
                boolean isFind = true;
                preparedStatement = connection.prepareStatement("SELECT * FROM EPB_SG_GEO WHERE REC_KEY = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                // A digit string too large for a long makes parseLong throw; the catch below logs
                // it, and the POSTAL lookup is then never tried.
                preparedStatement.setObject(1, Long.parseLong(postalcode));
                resultSet = preparedStatement.executeQuery();
                if (!resultSet.next()) {
                    isFind = false;
                } else {
                    postal = resultSet.getString("POSTAL");
                    address = resultSet.getString("ADDRESS");
                }
                // These are closed here because the POSTAL query below reuses the same variables,
                // and the finally block only reaches whatever they hold last.
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                
                if(!isFind){
                    preparedStatement = connection.prepareStatement("SELECT * FROM EPB_SG_GEO WHERE POSTAL = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, postalcode);
                    resultSet = preparedStatement.executeQuery();
                    // When neither key finds a row, the target is left unchanged; the return still
                    // runs the finally block.
                    if (!resultSet.next()) {  
                         return;
                    }   
                    postal = resultSet.getString("POSTAL");
                    address = resultSet.getString("ADDRESS");
                }
            } else {
                preparedStatement = connection.prepareStatement("SELECT * FROM EPB_SG_GEO WHERE POSTAL = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, postalcode);
                resultSet = preparedStatement.executeQuery();
                if (!resultSet.next()) {   
                     return;
                }   
                postal = resultSet.getString("POSTAL");
                address = resultSet.getString("ADDRESS");
            }
            // describe maps the bean's readable properties, so each write below happens only when
            // the target actually has that property.
            Map meta = PropertyUtils.describe(target);
            if (meta.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(target, postalcodeFieldName, postal);
            }
            String oldAddress =(String) PropertyUtils.getProperty(target, addressFieldName);
            // An address that is already filled in is kept: the looked-up ADDRESS is written only
            // when the current value is null or "".
            if (meta.containsKey(addressFieldName) && (oldAddress == null || oldAddress.length() == 0)) {
                PropertyUtils.setProperty(target, addressFieldName, address);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
       
    }
    
    /**
     * Returns true for the empty string because the loop never runs, and throws on null; action
     * calls it only after ruling out both cases.
     */
    public static boolean isNumeric(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    
    
    
}
