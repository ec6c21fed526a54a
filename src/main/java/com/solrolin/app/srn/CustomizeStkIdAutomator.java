package com.solrolin.app.srn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when the stock id of a row changes: a row that was copied from a source document no longer
 * matches its source, so the source links the row has (source code, document, location, record
 * keys, quantity and trace key) are cleared.
 */
public class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private static final String STK_ID = "stkId";
    private static final String[] SOURCE_LINK_FIELD_NAMES = new String[]{
        "oriRecKey", "srcCode", "srcDocId", "srcLineRecKey", "srcLocId", "srcRecKey", "srcQty", "traceRecKey"};

    @Override
    public String getSourceFieldName() {
        return STK_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        return SOURCE_LINK_FIELD_NAMES.clone();
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            final String stkId = (String) PropertyUtils.getProperty(bean, STK_ID);
            // An empty stock id leaves the links alone; only a real new value breaks them.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            final Map<String, Object> propertyMap = PropertyUtils.describe(bean);
            for (String fieldName : SOURCE_LINK_FIELD_NAMES) {
                if (propertyMap.containsKey(fieldName)) {
                    PropertyUtils.setProperty(bean, fieldName, null);
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
