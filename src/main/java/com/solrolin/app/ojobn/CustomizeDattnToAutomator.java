/*
 * Fills contact details on a bean from its dattnTo value. When that value is a non-empty string of
 * digits, it is used as a CUSTOMER_CONTACT key and the matching row is pulled through a remote
 * row-set call. The bean's dattnTo, dphone and dfax properties are then overwritten with the row's
 * first name, phone and fax. The framework is expected to call initialize before action, and
 * action logs rather than throws any failure.
 */
package com.solrolin.app.ojobn;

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
    private final String dfaxFieldName ="dfax";
    /**
     * Set by initialize from the value contexts; action does not read it.
     */
    private ApplicationHome applicationHome;

    
    @Override
    
    public String getSourceFieldName() {
        return dattnToFieldName;
    }

    @Override
    
    public String[] getTargetFieldNames() {
        // Only phone and fax are reported as targets, although action also rewrites the source
        // field dattnTo with the contact's first name.
        return new String[]{dphoneFieldName, dfaxFieldName};
    }

    @Override
    public void initialize(final ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void action(final Object bean, final ValueContext[] contexts) {
        try {
            final String dattnToStr = (String) PropertyUtils.getProperty(bean, dattnToFieldName);
            // A null or empty key leaves the bean untouched.
            if (dattnToStr == null || dattnToStr.length() == 0) {
                return;
            }
            // only a numeric contact key is looked up
            for (int i=0; i< dattnToStr.length(); i++){
               // Any non-digit ends the call with no lookup, so "12A" is skipped while "1024"
               // reaches the query.
               if (!Character.isDigit(dattnToStr.charAt(i))){
                   return;
               }
            }
            
            // The property map is used only to check that each field exists before it is set, so a
            // bean without dphone or dfax is skipped for that field instead of failing.
            final Map dstMap = PropertyUtils.describe(bean);
            final String sql = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '" + 
                    dattnToStr + "'";
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            
        
            // Fields are filled only when exactly one row set comes back and it holds at least one
            // row, and only that first row is read.
            if (rowSetList != null && rowSetList.size() == 1 && rowSetList.get(0).next()){

                String firstName = rowSetList.get(0).getString("FIRST_NAME");
                if (dstMap.containsKey(dattnToFieldName)) {
                    // The numeric key is replaced by the contact's first name, so a later call on
                    // the same bean stops at the digit check unless that name is all digits.
                    PropertyUtils.setProperty(bean, dattnToFieldName, firstName);
                }

                String phoneStr = rowSetList.get(0).getString("PHONE");
                // A null or empty phone keeps the bean's existing dphone value; the fax below
                // follows the same rule.
                if (phoneStr == null || phoneStr.length() == 0){
                    
                }
                else{
                if (dstMap.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(bean, dphoneFieldName, phoneStr);
                }
                
                }          
            
                String faxStr = rowSetList.get(0).getString("FAX");
                if (faxStr == null || faxStr.length() == 0){
                    
                }
                else{
                if (dstMap.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(bean, dfaxFieldName, faxStr);
                }
                
                }          
                                
                rowSetList.clear();
            }
            
            

        } catch (Throwable t) {
            // Any Throwable, including a failed cast of dattnTo or a failing remote call, is
            // logged here and the bean keeps whatever was already set.
            LOG.error("error in action", t);
        }
    }
}
