/*
 * Fills a bean's phone and fax from the CUSTOMER_CONTACT row whose key equals the bean's dattnTo
 * value, and replaces dattnTo with that contact's first name. The framework calls initialize with
 * the value contexts, then action for a bean. Action reads the source field, rejects empty or
 * non-numeric keys, runs one query and writes only the properties the bean actually has. Errors
 * are logged, not thrown, so a failed step leaves the bean as it was at that point.
 */
package com.solrolin.app.kcn;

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
        // The field whose value drives the lookup; action also overwrites it with the contact's
        // first name.
        return dattnToFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Fields this automator may fill; dattnTo is written as well but is not listed here.
        return new String[]{dphoneFieldName,dfaxFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try{
            String vSourceValue = (String) PropertyUtils.getProperty(bean, dattnToFieldName);
            // A null or empty key means there is nothing to look up, so the bean is left
            // untouched.
            if ((vSourceValue == null) || (vSourceValue.length() == 0)) {
                return ;
            }else{
                // only numeric contact keys are looked up
                for(int i=0; i<vSourceValue.length(); i++){
                    // Any non-digit ends the action before a query is made, e.g. "12A" stops here,
                    // while "1024" goes on to the lookup.
                    if(!Character.isDigit(vSourceValue.charAt(i))){
                        return;
                    }
                }

                // Lists the bean's readable properties so setProperty below is only called for
                // properties the bean has.
                Map beanProperties = PropertyUtils.describe(bean);

                // The key is concatenated into the literal; the digit check above means it holds
                // only characters 0-9.
                final String vSql = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '"+vSourceValue+"'";
                List<RowSet> rsList = EPBRemoteFunctionCall.pullRowSet(vSql);
                // Only a single returned row set is used; null, an empty list or several sets skip
                // every update.
                if (rsList != null && rsList.size() == 1) {
                    // Only the first row is read; an empty row set changes nothing.
                    if (rsList.get(0).next()) {
                        String first_name = rsList.get(0).getString("FIRST_NAME");
                        if (beanProperties.containsKey(dattnToFieldName)) {
                            // Replaces the numeric key in dattnTo with the contact's first name,
                            // even if that name is null.
                            PropertyUtils.setProperty(bean, dattnToFieldName, first_name);
                        }
                        String phone = rsList.get(0).getString("PHONE");
                        // A null or empty phone keeps whatever dphone the bean already holds.
                        if (phone == null || phone.length() == 0) {
                        }else{
                            if (beanProperties.containsKey(dphoneFieldName)) {
                                PropertyUtils.setProperty(bean, dphoneFieldName, phone);
                            }
                        }

                        String fax = rsList.get(0).getString("FAX");
                        // A null or empty fax keeps the bean's existing dfax.
                        if (fax == null || fax.length() == 0) {
                        }else{
                            if (beanProperties.containsKey(dfaxFieldName)) {
                                PropertyUtils.setProperty(bean, dfaxFieldName, fax);
                            }
                        }

                        // Empties the list once the row's values have been copied to the bean.
                        rsList.clear(); 
                    }
                }
                return;
            }

        }catch(Throwable e){
            // Any failure, such as a missing property or a failed call, is logged and swallowed so
            // the caller carries on.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    } 
    
}
