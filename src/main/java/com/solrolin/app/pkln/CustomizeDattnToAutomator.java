/*
 * Fills in contact details on a bean whose dattnTo property holds an all-digit customer contact
 * key. action reads the key through bean reflection and looks up the matching CUSTOMER_CONTACT row
 * remotely. It then replaces the key with the contact's first name and copies a non-blank phone
 * and fax into dphone and dfax. initialize keeps the application home found in the value contexts.
 * Any failure inside action is logged rather than thrown.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeDattnToAutomator implements Automator {
    
    
    private static final Log LOG = LogFactory.getLog(CustomizeDattnToAutomator.class);
    
    private final String orgIdFieldName = "orgId";
    private final String dattnToFieldName = "dattnTo";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return dattnToFieldName;
    }

    /**
     * Lists dphone and dfax as the written fields, though action also overwrites dattnTo itself.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dphoneFieldName, dfaxFieldName};
    }

    @Override
    public void initialize(ValueContext[] vc) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vc);
    }

    @Override
    public void action(Object o, ValueContext[] vc) {
        try {
            String dattnTo = (String) PropertyUtils.getProperty(o, dattnToFieldName);
            // A null or empty value leaves the bean unchanged.
            if (dattnTo == null || dattnTo.length() == 0) {
                return;
            }
             // Any non-digit character ends the action before a query is built, so "10452" is
             // looked up while "A-10" or "10 " is skipped.
             for (int i = 0; i < dattnTo.length(); i ++) {
                 if (!Character.isDigit(dattnTo.charAt(i))) {
                     return;
                 }
             }
             // describe returns the bean's readable properties, and each write below is guarded by
             // containsKey. A bean without, say, dfax keeps working for the other fields.
             Map descMap = PropertyUtils.describe(o);
             String sql = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '" + dattnTo + "'";
            
            List<RowSet> outList = EPBRemoteFunctionCall.pullRowSet(sql);
            // Only the case of exactly one RowSet is handled, and next() must find a row. Only
            // that first row is read; any further rows are ignored.
            if (outList != null && outList.size() == 1 && outList.get(0).next()) {
                String FirstName = outList.get(0).getString("FIRST_NAME");
                if (descMap.containsKey(dattnToFieldName)) {
                    // The contact key is replaced by the first name, even when FIRST_NAME is null.
                    PropertyUtils.setProperty(o, dattnToFieldName, FirstName);
                }
                String phone = outList.get(0).getString("PHONE");
                // A null or blank phone or fax keeps whatever value the bean already had.
                if (phone != null && phone.length() != 0) {
                    if (descMap.containsKey(dphoneFieldName)) {
                        PropertyUtils.setProperty(o, dphoneFieldName, phone);
                    }
                }
                String fax = outList.get(0).getString("FAX");
                if (fax != null && fax.length() != 0) {
                    if (descMap.containsKey(dfaxFieldName)) {
                        PropertyUtils.setProperty(o, dfaxFieldName, fax);
                    }
                }
                outList.clear();
            }

        } catch (Throwable t) {
            // Reflection, cast and lookup errors all end up here. Writes made before the failure
            // stay in place.
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }
}
