/*
 * Implements the framework's Automator contract. getSourceFieldName names the field that triggers
 * the automator, and getTargetFieldNames names the fields it may change. action works on the row
 * bean: it reads dattnTo through PropertyUtils, requires the value to be all digits, pulls one
 * contact row remotely, and writes the results back through PropertyUtils. initialize and cleanup
 * are empty, so no state is kept between calls.
 */
package com.solrolin.app.rfpn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when the delivery attention field changes: a number typed there is taken as the key of a
 * customer contact, whose first name then stands in the field and whose phone and fax fill the
 * delivery phone and fax.
 */
public class CustomizeDattnToAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDattnToAutomator.class);
    private static final String DATTN_TO = "dattnTo";
    private static final String DPHONE = "dphone";
    private static final String DFAX = "dfax";

    @Override
    public String getSourceFieldName() {
        return DATTN_TO;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{DPHONE, DFAX};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            final String value = (String) PropertyUtils.getProperty(bean, DATTN_TO);
            if (value == null || value.length() == 0) {
                return;
            }
            // Any non-digit character leaves the bean unchanged, including a sign, a space or a
            // decimal point. So "12a" or "-5" triggers no lookup.
            for (int i = 0; i < value.length(); i++) {
                if (!Character.isDigit(value.charAt(i))) {
                    return;
                }
            }
            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = ?", new Object[]{value});
            // Only a single row set holding at least one row is used; a null, empty or multi-set
            // result leaves the bean untouched. next() also moves the cursor onto the first row,
            // which the getString calls below read.
            if (rowSets == null || rowSets.size() != 1 || !rowSets.get(0).next()) {
                return;
            }
            final RowSet rowSet = rowSets.get(0);
            // The property map is taken before any write. It is used only to check that dphone and
            // dfax exist on this bean, so a bean without them receives just the name.
            final Map<String, Object> propertyMap = PropertyUtils.describe(bean);
            // The first name is written without a null check, so a contact with no first name sets
            // the field to null.
            PropertyUtils.setProperty(bean, DATTN_TO, rowSet.getString("FIRST_NAME"));
            final String phone = rowSet.getString("PHONE");
            if (phone != null && phone.length() != 0 && propertyMap.containsKey(DPHONE)) {
                PropertyUtils.setProperty(bean, DPHONE, phone);
            }
            final String fax = rowSet.getString("FAX");
            if (fax != null && fax.length() != 0 && propertyMap.containsKey(DFAX)) {
                PropertyUtils.setProperty(bean, DFAX, fax);
            }
            rowSets.clear();
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
