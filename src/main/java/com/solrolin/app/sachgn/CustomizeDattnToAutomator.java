/*
 * Looks up a contact by the all-digit key held in a bean's dattnTo property and copies that
 * contact's first name, phone and fax onto the same bean. The action method reads the key, queries
 * CUSTOMER_CONTACT through the remote row-set call, and writes columns from the first returned row
 * back through bean-property reflection. Each property is written only when the bean exposes it.
 * Any failure is logged and not rethrown, so writes made before it stay on the bean.
 */
package com.solrolin.app.sachgn;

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
        // A new array is built on each call, so a caller that changes it affects no later call.
        return new String[]{dphoneFieldName,dfaxFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object parameterIn, ValueContext[] valueContexts) {
        try {

            // A dattnTo property that is not a String throws ClassCastException here, which the
            // catch at the end logs.
            final String dattnTo = (String) PropertyUtils.getProperty(parameterIn, dattnToFieldName);

            if (dattnTo != null && dattnTo.length() != 0) {
               // only numeric contact keys are looked up
               for(int i = 0; i < dattnTo.length(); i++){
                    // For example, "1024" passes and "10A4" returns with the bean unchanged.
                    // Character.isDigit also accepts non-ASCII digits.
                    if(!Character.isDigit(dattnTo.charAt(i))) return;
                }

                // The map is used only to test whether a property exists before setting it,
                // because setting a missing property throws.
                Map<String, Object> destProp = PropertyUtils.describe(parameterIn);

                String sqlStr = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '" + dattnTo + "'";
                List<RowSet> resultRowsets = EPBRemoteFunctionCall.pullRowSet(sqlStr);
                // Only exactly one returned row set is used. Zero or several leave the bean
                // unchanged.
                if (resultRowsets != null && resultRowsets.size() == 1){
                    // Only the first row is read. An empty result changes nothing.
                    if(resultRowsets.get(0).next()){


                        // The first name overwrites the key in dattnTo itself, even when the
                        // column is null. Phone and fax, below, are not treated this way.
                        String attn = resultRowsets.get(0).getString("FIRST_NAME");
                        if (destProp.containsKey(dattnToFieldName)) {
                            PropertyUtils.setProperty(parameterIn, dattnToFieldName, attn);

                        }

                        String dphone = resultRowsets.get(0).getString("PHONE");
                        // A null or empty phone keeps the bean's existing value.
                        if (dphone != null && dphone.length() != 0) {
                            if(destProp.containsKey(dphoneFieldName)){
                                PropertyUtils.setProperty(parameterIn,dphoneFieldName,dphone);
                            }
                        }

                        String dfax = resultRowsets.get(0).getString("FAX");
                        if (dfax != null && dfax.length() != 0) {
                            if(destProp.containsKey(dfaxFieldName)){
                                PropertyUtils.setProperty(parameterIn,dfaxFieldName,dfax);
                            }
                        }


                        resultRowsets.clear();
                    }
                    
                    
                    
                }
            
                
            }

        } catch (Throwable e) {
            // Throwable is caught so that reflection, cast and row-set errors all end here.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
}
