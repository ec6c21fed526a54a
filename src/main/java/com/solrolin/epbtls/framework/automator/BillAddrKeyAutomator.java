/*
 * Fills a bean's bill-to address fields from the CUSTOMER_ADDR row selected by the bean's
 * billAddrKey, custId and orgId. The two getters tell the framework that billAddrKey is the source
 * field and the address properties are the targets. action does all the work: it opens a shared
 * connection for each call, copies the first matching row into whichever target properties the
 * bean exposes, and closes the result set, statement and connection in finally. initialize and
 * cleanup do nothing, so no state is kept between calls apart from the constant property names.
 * Any failure is logged and swallowed, which can leave the bean partly updated or not updated at
 * all.
 */
package com.solrolin.epbtls.framework.automator;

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

 class BillAddrKeyAutomator implements Automator {
    
    /**
     * Names the property whose change triggers this automator; action also uses its value as the
     * REC_KEY filter of the query.
     */
    @Override
    public String getSourceFieldName() {
        return billAddrKeyFieldName; //NOI18N
    }

    /**
     * A fresh array is built on each call, so a caller that edits the returned array does not
     * change what later calls return.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    addrNameFieldName,
                    address1FieldName,
                    address2FieldName,
                    address3FieldName,
                    address4FieldName,
                    cityIdFieldName,
                    stateIdFieldName,
                    countryIdFieldName,
                    zoneIdFieldName,
                    postalcodeFieldName,
                    phoneFieldName,
                    faxFieldName,
                    attnToFieldName,};
    }

    public void initialize(ValueContext[] argContexts) {
    }

    /**
     * Reads the three key properties from the bean, runs the query and writes each column to its
     * matching property only when the bean has that property. Example: a bean with billAddrKey 5,
     * custId C1 and orgId O1 binds 5, C1 and O1 in that order, and if no row matches, the bean is
     * left untouched.
     */
    public void action(Object argBean, ValueContext[] argContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        
        try {
            // Looked up first because the attention-to step at the end branches on its app code;
            // if that step throws, the address fields written before it stay set.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(argContexts);
            
            
            // If the bean declares these properties with other types, the casts throw
            // ClassCastException, the catch logs it and nothing is written.
            String orgId = (String) PropertyUtils.getProperty(argBean, this.orgIdFieldName);
            String custId = (String) PropertyUtils.getProperty(argBean, this.custIdFieldName);
            Long billAddrKey = (Long) PropertyUtils.getProperty(argBean, this.billAddrKeyFieldName);
            
            // The connection is handed back in finally, so every exit path releases it, including
            // the early return.
            connection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor is enough because only the first row is read; ORDER
            // BY NAME makes that row the alphabetically first name when several rows match.
            statement = connection.prepareStatement(
                    "SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, " +
                    "CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX, ATTN_TO " +
                    "FROM CUSTOMER_ADDR WHERE REC_KEY = ? AND CUST_ID = ? AND ORG_ID = ? ORDER BY NAME ASC",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            // Binding order must follow the placeholders: REC_KEY, then CUST_ID, then ORG_ID.
            statement.setObject(1, billAddrKey);
            statement.setObject(2, custId);
            statement.setObject(3, orgId);
            resultSet = statement.executeQuery();
            
            // No matching address: return without touching any property; finally still closes the
            // resources.
            if (!resultSet.next()){
                return;
            }
            // describe maps every readable property name of the bean, so the containsKey checks
            // below skip targets that this bean type lacks instead of letting setProperty throw.
            Map description = PropertyUtils.describe(argBean);
            // Each column is copied as it comes, so a NULL column overwrites the property with
            // null; a setProperty that throws stops the sequence and leaves the earlier fields
            // set.
            String addrName = resultSet.getString("NAME");
            if (description.containsKey(this.addrNameFieldName)) {
                PropertyUtils.setProperty(argBean, this.addrNameFieldName, addrName);
            }
            
            String address1 = resultSet.getString("ADDRESS1");
            if (description.containsKey(this.address1FieldName)) {
                PropertyUtils.setProperty(argBean, this.address1FieldName, address1);
            }
            
            String address2 = resultSet.getString("ADDRESS2");
            if (description.containsKey(this.address2FieldName)) {
                PropertyUtils.setProperty(argBean, this.address2FieldName, address2);
            }
            
            String address3 = resultSet.getString("ADDRESS3");
            if (description.containsKey(this.address3FieldName)) {
                PropertyUtils.setProperty(argBean, this.address3FieldName, address3);
            }
            
            String address4 = resultSet.getString("ADDRESS4");
            if (description.containsKey(this.address4FieldName)) {
                PropertyUtils.setProperty(argBean, this.address4FieldName, address4);
            }
            
            String cityId = resultSet.getString("CITY_ID");
            if (description.containsKey(this.cityIdFieldName)) {
                PropertyUtils.setProperty(argBean, this.cityIdFieldName, cityId);
            }
            
            String stateId = resultSet.getString("STATE_ID");
            if (description.containsKey(this.stateIdFieldName)) {
                PropertyUtils.setProperty(argBean, this.stateIdFieldName, stateId);
            }
            
            String countryId = resultSet.getString("COUNTRY_ID");
            if (description.containsKey(this.countryIdFieldName)) {
                PropertyUtils.setProperty(argBean, this.countryIdFieldName, countryId);
            }
            
            String zoneId = resultSet.getString("ZONE_ID");
            if (description.containsKey(this.zoneIdFieldName)) {
                PropertyUtils.setProperty(argBean, this.zoneIdFieldName, zoneId);
            }
            
            String postalcode = resultSet.getString("POSTALCODE");
            if (description.containsKey(this.postalcodeFieldName)) {
                PropertyUtils.setProperty(argBean, this.postalcodeFieldName, postalcode);
            }
            
            String phone = resultSet.getString("PHONE");
            if (description.containsKey(this.phoneFieldName)) {
                PropertyUtils.setProperty(argBean, this.phoneFieldName, phone);
            }
            
            String fax = resultSet.getString("FAX");
            if (description.containsKey(this.faxFieldName)) {
                PropertyUtils.setProperty(argBean, this.faxFieldName, fax);
            }
            
            // Attention-to is written only for these app codes and only when it is non-null and
            // non-empty, so a blank column keeps whatever value the bean already holds.
            String attnTo = resultSet.getString("ATTN_TO");
            if("SON".equals(applicationHome.getAppCode()) || "QUOTN".equals(applicationHome.getAppCode())){  
                if (description.containsKey(this.attnToFieldName) && (null!=attnTo)&&(0 != attnTo.length())) {
                    PropertyUtils.setProperty(argBean, this.attnToFieldName, attnTo);
                }
            } 
            // For CINVN the same value goes to battnTo instead of attnTo; an app code matching
            // none of the three leaves both properties untouched.
            if("CINVN".equals(applicationHome.getAppCode())){
                if (description.containsKey(this.battnToFieldName) &&(null!=attnTo)&&(0 != attnTo.length())) {
                    PropertyUtils.setProperty(argBean, this.battnToFieldName, attnTo);
                }
            }
        } catch (Throwable ex) {
            // Every Throwable ends here and is only logged, so the caller cannot tell a failed
            // lookup from an address that does not exist.
            LOG.error("error in action", ex); //NOI18N
        } finally {
            // Closed in reverse order of opening; this block also runs after the early return when
            // no row matched.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }

    }

    /**
     * Nothing to release, because action opens and closes its own resources on each call.
     */
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(BillAddrKeyAutomator.class);
    /**
     * Bean property names used with PropertyUtils; a bean must use exactly these names for the
     * keys and targets to be found.
     */
    private final String orgIdFieldName = "orgId"; //NOI18N
    private final String custIdFieldName = "custId"; //NOI18N
    private final String billAddrKeyFieldName = "billAddrKey"; //NOI18N
    private final String addrNameFieldName = "addrName"; //NOI18N
    private final String address1FieldName = "address1"; //NOI18N
    private final String address2FieldName = "address2"; //NOI18N
    private final String address3FieldName = "address3"; //NOI18N
    private final String address4FieldName = "address4"; //NOI18N
    private final String cityIdFieldName = "cityId"; //NOI18N
    private final String stateIdFieldName = "stateId"; //NOI18N
    private final String countryIdFieldName = "countryId"; //NOI18N
    private final String zoneIdFieldName = "zoneId"; //NOI18N
    private final String postalcodeFieldName = "postalcode"; //NOI18N
    private final String phoneFieldName = "phone"; //NOI18N
    private final String faxFieldName = "fax"; //NOI18N
    private final String attnToFieldName = "attnTo"; //NOI18N
    /**
     * Written instead of attnTo only when the app code is CINVN.
     */
    private final String battnToFieldName ="battnTo"; //NOI18N
}
