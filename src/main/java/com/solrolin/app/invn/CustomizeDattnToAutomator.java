/*
 * Fills in contact details on an entity when its attention field holds a numeric contact key. A
 * digits-only value is looked up in CUSTOMER_CONTACT, and the attention field is replaced with the
 * contact's FIRST_NAME. Non-empty PHONE and FAX values are copied into the phone and fax fields.
 * getSourceFieldName names the attention field as input, getTargetFieldNames names phone and fax
 * as outputs, and initialize stores the application home from the value contexts.
 */
package com.solrolin.app.invn;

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

/**
 *
 * Automator for Retrieve attention name and phone from Customer Contact table using ATTN_TO
 */
class CustomizeDattnToAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDattnToAutomator.class);
    // field names
    private final String orgIdFieldName = "orgId";
    private final String dattnToFieldName = "dattnTo";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";

    // assigned fields
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return dattnToFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so callers can't alter the stored names through it.
        return new String[]{dphoneFieldName, dfaxFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object entity, ValueContext[] contexts) {
        try {
            String dattnValue = (String) PropertyUtils.getProperty(entity, dattnToFieldName);

            // A null or empty value is accepted as is, and the entity is left untouched.
            if (dattnValue == null || dattnValue.length() == 0) { // null or empty is allowed
                return;
            }
            
            // Any non-digit character means the value is not a contact key, so it stays as typed:
            // "1024" is looked up, while "12A" or "Mr Lee" returns at once.
            for (int i = 0; i < dattnValue.length(); i++) {
                if (!Character.isDigit(dattnValue.charAt(i))) { // entered value is not contact key
                    return; 
                }
            }
            
            // The map's keys are the entity's readable property names, so each setter below runs
            // only when the entity has that property.
            Map property = PropertyUtils.describe(entity);
            
            // The digit check above limits what reaches this string to a run of digits.
            String sql = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '" + dattnValue + "'";
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The result is applied only when there is exactly one row set and next() finds a
            // first row; any further rows are ignored.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    
                //      Set Attention Name
                    String dattnValue_AttnName = rowSets.get(0).getString("FIRST_NAME");
                    if (property.containsKey(dattnToFieldName)) {
                        // The key is replaced by FIRST_NAME with no blank check, so a null first
                        // name clears the field.
                        PropertyUtils.setProperty(entity, dattnToFieldName, dattnValue_AttnName);
                    }

                    //      Set Phone Number
                    String dphoneValue = rowSets.get(0).getString("PHONE");
                    // A null or empty phone or fax from the row never overwrites a value the
                    // entity already holds.
                    if (dphoneValue != null && dphoneValue.length() != 0) {
                        if (property.containsKey(dphoneFieldName)) {
                            PropertyUtils.setProperty(entity, dphoneFieldName, dphoneValue);
                        }
                    }

                    //      Set Fax Number
                    String dfaxValue = rowSets.get(0).getString("FAX");
                    if (dfaxValue != null && dfaxValue.length() != 0) {
                        if (property.containsKey(dfaxFieldName)) {
                            PropertyUtils.setProperty(entity, dfaxFieldName, dfaxValue);
                        }
                    }

                    rowSets.clear();
                }

        } catch (Throwable t) {
            // Any failure, such as a missing property or a failed lookup, is logged and swallowed,
            // so the entity may be left partly updated.
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }
}
