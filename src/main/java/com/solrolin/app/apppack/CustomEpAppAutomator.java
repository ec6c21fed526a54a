/*
 * Fills a bean's appName, appEnable and appId from the EP_APP row whose APP_CODE equals the bean's
 * appCode. The framework is told that appCode is the source field and that the three names are the
 * targets; initialize and cleanup hold no state.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpApp;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomEpAppAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomEpAppAutomator.class);

    private final String appEnableFieldName = "appEnable";
    private final String appCodeFieldName = "appCode";
    private final String appNameFieldName = "appName";
    private final String appIdFieldName = "appId";
    
    @Override
    public String getSourceFieldName() {
        return appCodeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            appNameFieldName,
            appEnableFieldName,
            appIdFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // A null or empty code leaves the targets unchanged; the code is matched as given,
            // without trimming.
            final String appCode = (String) PropertyUtils.getProperty(target, appCodeFieldName);
            if (appCode == null || appCode.length() == 0) {
                return;
            }
            final EpApp epApp = (EpApp) EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(new Object[]
            {
                appCode
            }));
            // When no app has that code, the bean is also left as it is.
            if (epApp == null) {
                return;
            }
            // describe lists the bean's readable properties, so each target is written only if the
            // bean has that property, and a bean without one is skipped rather than failing.
            final Map meta = PropertyUtils.describe(target);
            if (meta.containsKey(appNameFieldName)) {
                PropertyUtils.setProperty(target, appNameFieldName, epApp.getAppName());
            }
            if (meta.containsKey(appEnableFieldName)) {
                PropertyUtils.setProperty(target, appEnableFieldName, epApp.getAppEnable());
            }
            if (meta.containsKey(appIdFieldName)) {
                PropertyUtils.setProperty(target, appIdFieldName, epApp.getAppId());
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
