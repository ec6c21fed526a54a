/*
 * Fills contact details on a bean from its dattnTo value: when that value is made only of digits,
 * it is treated as a contact key, the matching CUSTOMER_CONTACT row is read through
 * EPBRemoteFunctionCall, and its FIRST_NAME, PHONE and FAX are written into dattnTo, dphone and
 * dfax. The framework calls initialize with the value contexts before action is run per bean. Any
 * failure is logged and the bean keeps whatever was already written.
 */
package com.solrolin.app.drnn;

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
 * 写入联系人的资料至对应字段
 */
class CustomizeDattnToAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDattnToAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String dattnToFieldName = "dattnTo";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";

    @Override
    public String getSourceFieldName() {
        // dattnTo is the field that triggers this automator; note that action also overwrites it,
        // although only dphone and dfax are reported as targets.
        return dattnToFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dphoneFieldName, dfaxFieldName};
    }
    private ApplicationHome applicationHome;

    @Override
    public void initialize(ValueContext[] vcs) {
        // Keeps the application home found among the value contexts; action does not read it.
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        try {
            String attnToStr = (String) PropertyUtils.getProperty(o, dattnToFieldName);
            if (attnToStr == null || attnToStr.length() == 0) {
                return;
            }
            // only a numeric contact key is looked up
            for (int i = 0; i < attnToStr.length(); i++) {
                if (!Character.isDigit(attnToStr.charAt(i))) {
                    return;
                }
            }
            // The property map is used only to test which properties the bean has, so beans
            // lacking dattnTo, dphone or dfax are skipped for that field instead of raising an
            // error.
            Map beanMap = PropertyUtils.describe(o);
            String script = "SELECT * FROM CUSTOMER_CONTACT WHERE CONTACT_KEY = '" + attnToStr + "'";
            List<RowSet> rst = EPBRemoteFunctionCall.pullRowSet(script);
            // Requires exactly one RowSet holding at least one row; only the first row is read.
            if (rst != null && rst.size() == 1 && rst.get(0).next()) {
                // The name is written even when null or empty, unlike phone and fax, which keep
                // their old values when the column is blank.
                String name = rst.get(0).getString("FIRST_NAME");
                if (beanMap.containsKey(dattnToFieldName)) {
                    PropertyUtils.setProperty(o, dattnToFieldName, name);
                }
                String phone = rst.get(0).getString("PHONE");
                if (phone != null && phone.length() != 0) {
                    if (beanMap.containsKey(dphoneFieldName)) {
                        PropertyUtils.setProperty(o, dphoneFieldName, phone);
                    }
                }
                String fax = rst.get(0).getString("FAX");
                if (fax != null && fax.length() != 0) {
                    if (beanMap.containsKey(dfaxFieldName)) {
                        PropertyUtils.setProperty(o, dfaxFieldName, fax);
                    }
                }
                rst.clear();
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
