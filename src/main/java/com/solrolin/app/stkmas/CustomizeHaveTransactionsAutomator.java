/*
 * Fills transaction-related flags on a bean from the local STKMAS table when the configured source
 * field changes. action reads the target's stock id, queries STKMAS for it, and copies
 * HAVE_TRANSACTIONS onto the bean. When that flag is 'Y', it also copies the batch and SRN flags,
 * plus TYPE when chgtypeSetting is "Y". An unknown stock gets haveTransactions 'N'. Each property
 * is written only if the bean exposes it, and errors are logged rather than thrown. initialize
 * must run before action because it supplies applicationHome.
 */
package com.solrolin.app.stkmas;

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

class CustomizeHaveTransactionsAutomator implements Automator {

    public String getSourceFieldName() {
        return actionFieldName;
    }


    /**
     * These are all the fields action may write; the fields actually written depend on the query
     * result and the bean's properties.
     */
    public String[] getTargetFieldNames() {
        return new String[]{haveTransactionsFieldName, typeFieldName, batch1ContFlgFieldName, batch3ContFlgFieldName, batch2ContFlgFieldName, batch4ContFlgFieldName, srnContFlgFieldName};
    }

    /**
     * Stores the application home, which action dereferences first. If initialize has not run,
     * action fails and only logs the error.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            applicationHome.getOrgId();
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);

            // A null or empty stock id leaves the target unchanged.
            if ((stkId == null) || (stkId.length() == 0)) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();

            preparedStatement = connection.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stkId);
            resultSet = preparedStatement.executeQuery();
            
            // Maps the bean's readable property names, so fields the target lacks are skipped
            // instead of causing errors.
            Map meta = PropertyUtils.describe(target);
            if (resultSet.next())
            {
                // Only the first character of each column is used. A null or empty value makes
                // charAt throw, so the catch below logs it and the later fields stay as they were.
                Character havetrand = resultSet.getString("HAVE_TRANSACTIONS").charAt(0);
                if (meta.containsKey(haveTransactionsFieldName)){
                    PropertyUtils.setProperty(target, haveTransactionsFieldName,  havetrand);
                }
                
                // The batch, SRN and type fields are copied only when transactions exist;
                // otherwise the target keeps its current values.
                if (Character.valueOf('Y').equals(havetrand)) {
                    Character batch1FlgValue = resultSet.getString("BATCH1_CONT_FLG").charAt(0);
                    if (meta.containsKey(batch1ContFlgFieldName)){
                        PropertyUtils.setProperty(target, batch1ContFlgFieldName, batch1FlgValue);
                    }
                    
                    Character batch2FlgValue = resultSet.getString("BATCH2_CONT_FLG").charAt(0);
                    if (meta.containsKey(batch2ContFlgFieldName)){
                        PropertyUtils.setProperty(target, batch2ContFlgFieldName, batch2FlgValue);
                    }
                    
                    Character batch3FlgValue = resultSet.getString("BATCH3_CONT_FLG").charAt(0);
                    if (meta.containsKey(batch3ContFlgFieldName)){
                        PropertyUtils.setProperty(target, batch3ContFlgFieldName, batch3FlgValue);
                    }
                    
                    Character bath4FlgValue = resultSet.getString("BATCH4_CONT_FLG").charAt(0);
                    if (meta.containsKey(batch4ContFlgFieldName)){
                        PropertyUtils.setProperty(target, batch4ContFlgFieldName, bath4FlgValue);
                    }
                    
                    Character srnFlgValue = resultSet.getString("SRN_CONT_FLG").charAt(0);
                    if (meta.containsKey(srnContFlgFieldName)){
                        PropertyUtils.setProperty(target, srnContFlgFieldName, srnFlgValue);
                    }
                    
                    Character typeValue = resultSet.getString("TYPE").charAt(0);
                    // TYPE is copied only when chgtypeSetting is exactly "Y"; a null setting never
                    // matches.
                    if (meta.containsKey(typeFieldName) && STRING_YES.equals(chgtypeSetting)){
                        PropertyUtils.setProperty(target, typeFieldName, typeValue);
                    }
                }
            } else {
                // With no STKMAS row, haveTransactions becomes 'N' and the other targets are left
                // alone.
                if (meta.containsKey(haveTransactionsFieldName)){
                    PropertyUtils.setProperty(target, haveTransactionsFieldName,  'N');
                }
                

            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // Resources are closed in reverse order of opening, whether the query succeeded or
            // not.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }

    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeHaveTransactionsAutomator.class);
    protected final String haveTransactionsFieldName = "haveTransactions";
    protected final String stkIdFieldName = "stkId";
    protected final String typeFieldName = "type";
    protected final String batch1ContFlgFieldName = "batch1ContFlg";
    protected final String batch2ContFlgFieldName = "batch2ContFlg";
    protected final String batch3ContFlgFieldName = "batch3ContFlg";
    protected final String batch4ContFlgFieldName = "batch4ContFlg";
    protected final String srnContFlgFieldName = "srnContFlg";
    private static final String STRING_YES = "Y";
    private ApplicationHome applicationHome;

    protected final String actionFieldName;

    private final String chgtypeSetting;


    /**
     * actionFieldName is the field whose change triggers this automator. chgtypeSetting controls
     * whether TYPE is copied.
     */
    CustomizeHaveTransactionsAutomator(String actionFieldName, String chgtypeSetting) {
        this.actionFieldName = actionFieldName;
        this.chgtypeSetting = chgtypeSetting;
    }
}
