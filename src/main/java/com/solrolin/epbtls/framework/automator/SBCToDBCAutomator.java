/*
 * Rewrites one string property of a bean in place with the result of EpbStringUtil.SBCToDBC.
 * action first checks through describe that the property exists, and it does nothing when the
 * property is absent, null or empty. Any failure is logged, and the bean keeps whatever value it
 * had at that point.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SBCToDBCAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(SBCToDBCAutomator.class);

    private final String xFieldName;

    public SBCToDBCAutomator(String xFieldName) {
        this.xFieldName = xFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return xFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{xFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map meta = PropertyUtils.describe(target);
            if (!meta.containsKey(xFieldName)) {
                return;
            }
            String phone = (String) PropertyUtils.getProperty(target, xFieldName);
            if (phone == null || phone.length() == 0) {
                return;
            }
            String dbcPhone = EpbStringUtil.SBCToDBC(phone);
            // The same field is the source and the only target, so the converted text replaces the
            // original value.
            PropertyUtils.setProperty(target, xFieldName, dbcPhone);

        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {

    }

}
