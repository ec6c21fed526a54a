/*
 * Copies an organisation name onto any bean that has an orgId, reading and writing its properties
 * by name through commons-beanutils. It reports orgId as its source field and orgName as its
 * single target. action looks up the EP_ORG row for that id and sets orgName from it, while
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.xposreg;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomOrgAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomOrgAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String orgNameFieldName = "orgName";

    public String getSourceFieldName() {
        return orgIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{orgNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        try {
            String orgId = (String) PropertyUtils.getProperty(applicant, orgIdFieldName);
            // A null or empty id ends the call with orgName untouched, so clearing orgId does not
            // clear a name that was filled earlier.
            if (orgId == null || orgId.length() == 0) {
                return;
            }

            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,
                    "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg == null) {
                return;
            }

            Map objectBeanDescription = PropertyUtils.describe(applicant);
            // describe maps the bean's readable properties, so a bean without orgName is skipped
            // instead of making setProperty throw.
            if (objectBeanDescription.containsKey(orgNameFieldName)) {
                PropertyUtils.setProperty(applicant, orgNameFieldName, epOrg.getName());
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so action never throws to its caller.
            LOG.error("error in action", e);
        }

    }

    public void cleanup() {
    }
}
