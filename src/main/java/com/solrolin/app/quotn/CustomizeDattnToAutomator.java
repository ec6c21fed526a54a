/*
 * Turns a numeric contact key typed into the attention-to property into that contact's details.
 * initialize stores the application home from the value contexts. action reads the key, fetches
 * the matching CUSTOMER_CONTACT row through a remote row-set call, and writes the first name,
 * phone and fax back onto the bean. Any failure is logged and not rethrown.
 */
package com.solrolin.app.quotn;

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

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {dphoneFieldName,dfaxFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object object, ValueContext[] valueContexts) {
        try {
            String value = (String) PropertyUtils.getProperty(object, dattnToFieldName);
            // A null or empty value leaves the bean untouched.
            if (value == null || value.length() == 0) {
                return;
            }
            // only a numeric contact key is looked up
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isDigit(value.charAt(i))) {
                    return;
                }
            }
            // The property map is used only as a presence test, so only targets the bean actually
            // exposes are written.
            Map propMap = PropertyUtils.describe(object);
            String sql = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '"
                    + value + "'";
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            // The lookup goes ahead only when exactly one row set comes back and it has a first
            // row; only that first row is read.
            if (rowSetList != null && rowSetList.size() == 1 && rowSetList.get(0).next()) {
                String contactName = rowSetList.get(0).getString("FIRST_NAME");
                // The source property is overwritten with FIRST_NAME even when that column is
                // null, so after a match the key "1024" is replaced by the name and no longer
                // passes the digit check.
                if (propMap.containsKey(dattnToFieldName)) {
                    PropertyUtils.setProperty(object, dattnToFieldName,contactName);
                }
                String phone = rowSetList.get(0).getString("PHONE");
                // A null or empty phone keeps the bean's existing phone rather than blanking it.
                if (phone != null && phone.length() != 0 && propMap.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(object, dphoneFieldName, phone);
                }
                String fax = rowSetList.get(0).getString("FAX");
                if (fax != null && fax.length() != 0 && propMap.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(object, dfaxFieldName, fax);
                }
                rowSetList.clear();
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        
    }   
}
