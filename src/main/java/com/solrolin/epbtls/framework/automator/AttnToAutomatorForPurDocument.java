/*
 * Turns an all-digit attnTo value on a purchase document bean into a supplier contact's first
 * name, and fills emailAddr from the same SUPPLIER_CONTACT row. getSourceFieldName and
 * getTargetFieldNames declare attnTo as the source and emailAddr and attnTo as targets. Any
 * failure in action is logged and swallowed, leaving the bean partly or wholly unchanged.
 */
package com.solrolin.epbtls.framework.automator;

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

class AttnToAutomatorForPurDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(AttnToAutomatorForPurDocument.class);
    private final String orgIdFieldName = "orgId";
    private final String attnToFieldName = "attnTo";
    private final String emailAddrFieldName = "emailAddr";
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return attnToFieldName;
    }

    public String[] getTargetFieldNames() {
        // emailAddr is listed first, then attnTo.
        return new String[]{emailAddrFieldName ,attnToFieldName };
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object object, ValueContext[] valueContexts) {
        try {
            String attnTo = (String)PropertyUtils.getProperty(object, attnToFieldName);
            // Null or empty attnTo means there is nothing to resolve.
            if (attnTo == null || attnTo.length() == 0) {
                return;
            }
            // only a numeric contact key is looked up
            for (int i = 0; i < attnTo.length(); i++) {
                if (!Character.isDigit(attnTo.charAt(i))) {
                    return;
                }
            }
            // The property map is used only to check that a target exists before setting it, so
            // beans lacking one of the fields are still handled.
            Map objectInfo = PropertyUtils.describe(object);
            String sql = "SELECT * FROM SUPPLIER_CONTACT WHERE CONTACT_KEY = '" + attnTo + "'";
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // A lookup is used only when exactly one row set comes back, and only its first row is
            // read.
            if (rowSets != null && rowSets.size() == 1) {
                if (rowSets.get(0).next()) {
                    String firstName = rowSets.get(0).getString("FIRST_NAME");
                    if (objectInfo.containsKey(attnToFieldName)) {
                        // Written even when FIRST_NAME is null. Once replaced, a non-numeric name
                        // makes later runs stop at the digit check, so "00123" is resolved once,
                        // while "12a" is never looked up.
                        PropertyUtils.setProperty(object, attnToFieldName, firstName);
                    }

                    String emailAddr = rowSets.get(0).getString("EMAIL_ADDR");
                    // A null or empty e-mail address leaves any existing emailAddr value in place.
                    if (emailAddr != null && emailAddr.length() != 0) {
                        if (objectInfo.containsKey(emailAddrFieldName)) {
                        PropertyUtils.setProperty(object, emailAddrFieldName, emailAddr);
                        }
                    }
                    rowSets.clear();
                }
            }

        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
    }
}
