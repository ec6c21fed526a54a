/*
 * Fills a bean's address property from its postal code property. action reads the postal code
 * through Commons BeanUtils reflection and passes it with the configured call URL to
 * GothereApi.getAddress. A non-empty result is written back into the address property. initialize
 * and cleanup do nothing, so action depends only on the three constructor values. Any failure is
 * logged rather than thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.internal.GothereApi;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PostalcodeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(PostalcodeAutomator.class);
    
    private final String callUrl;
    private final String postalcodeFieldName;
    private final String addressFieldName;

    public PostalcodeAutomator(
            final String callUrl, final String postalcodeFieldName, final String addressFieldName) {
        this.callUrl = callUrl;
        this.postalcodeFieldName = postalcodeFieldName;
        this.addressFieldName = addressFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return postalcodeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new one-element array is built on each call, so callers may change it freely.
        return new String[]{addressFieldName};
    }

    @Override
    public void initialize(final ValueContext[] vcs) {
    }

    @Override
    public void action(final Object fromObject, final ValueContext[] valueContexts) {
        try {
            Map meta = PropertyUtils.describe(fromObject);
            // describe lists readable properties, so a bean lacking either property is skipped
            // quietly instead of failing in getProperty.
            if (meta.containsKey(postalcodeFieldName) && meta.containsKey(addressFieldName)) {
                // A non-String value throws ClassCastException, which the catch below logs.
                String postalcode = (String) PropertyUtils.getProperty(fromObject, postalcodeFieldName);
                // A null or empty postal code skips the lookup call entirely.
                if (postalcode != null && postalcode.length() != 0) {
                    String address = GothereApi.getAddress(callUrl, postalcode);
                    // A null or empty lookup result leaves the existing address untouched, so a
                    // failed lookup never blanks it.
                    if (address != null && address.length() != 0) {
                        PropertyUtils.setProperty(fromObject, addressFieldName, address);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
