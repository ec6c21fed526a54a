/*
 * Looks up a bank's name in the BANKMAS table by the bean's bank id property and writes it into
 * the bean's bank name property. The source and target getters name those two properties to the
 * framework, and action does the lookup. Property names default to "bankId" and "bankName" unless
 * the two-argument constructor supplies others, and they are fixed once built. Each action call
 * opens a shared connection and closes the result set, statement and connection in its finally
 * block.
 */
package com.solrolin.app.ncustn;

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

/**
 * Fill up field "BankName" base on field "BankId".
 */
class CustomizeBankIdAutomator implements Automator{
    
    private static final Log LOG = LogFactory.getLog(CustomizeBankIdAutomator.class);
    private final String oriBankId = "bankId";
    private final String oriBankName = "bankName";
    private final String bankIdFieldName;
    private final String bankNameFieldName;
    
    public CustomizeBankIdAutomator(){
        bankIdFieldName = oriBankId;
        bankNameFieldName = oriBankName;
        
    }
    
    /**
     * Uses the given property names instead of the defaults, e.g. ("payBankId", "payBankName")
     * makes action read payBankId and fill payBankName.
     */
    public CustomizeBankIdAutomator(String bankId, String bankName){
        bankIdFieldName = bankId;
        bankNameFieldName = bankName;
    }
    
    @Override
    public String getSourceFieldName() {
        return bankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new one-element array is built on each call, so a caller changing it cannot alter this
        // automator's target.
        return new String[]{bankNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // The cast expects a String property; any other type throws ClassCastException, which
            // the catch below logs.
            String bankId = (String) PropertyUtils.getProperty(o, bankIdFieldName);
            // A null or empty id returns before any database work and leaves the bank name as it
            // was.
            if (bankId == null || bankId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            // The forward-only, read-only cursor is enough because only the first row is read.
            pstmt = con.prepareStatement("SELECT * FROM BANKMAS WHERE BANK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, bankId);
            rs = pstmt.executeQuery();
            // Only the first matching row is used; with no match the bean is left unchanged.
            if (rs.next()) {
                Map oMap = PropertyUtils.describe(o);
                String bankName = rs.getString("NAME");

                // Set target item
                if (oMap.containsKey(bankNameFieldName)) {
                    PropertyUtils.setProperty(o, bankNameFieldName, bankName);
                }
            }
        } catch (Throwable ex) {
            LOG.error("error in action",ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(con);
        }
        
    }

    @Override
    public void cleanup() {
    }
    
}
