/*
 * Fills a bean's shopName from the POS_SHOP_MAS row whose SHOP_ID equals the bean's shopId,
 * reading and writing the properties by name through commons-beanutils. shopId is the source field
 * and shopName the only target. initialize and cleanup are empty, so each action call is
 * independent.
 */
package com.solrolin.app.xposreg;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomShopAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomShopAutomator.class);
    private final String shopIdFieldName = "shopId";
    private final String shopNameFieldName = "shopName";

    public String getSourceFieldName() {
        return shopIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{shopNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        try {
            String shopId = (String) PropertyUtils.getProperty(applicant, shopIdFieldName);
            // A missing or empty shopId returns at once, with no query and without clearing
            // shopName.
            if (shopId == null || shopId.length() == 0) {
                return;
            }

            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[]{shopId}));
            // If no shop matches, shopName keeps whatever value it had.
            if (posShopMas == null) {
                return;
            }

            Map objectBeanDescription = PropertyUtils.describe(applicant);
            if (objectBeanDescription.containsKey(shopNameFieldName)) {
                PropertyUtils.setProperty(applicant, shopNameFieldName, posShopMas.getShopName());
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller never sees an exception from
            // action. Examples are a shopId property that is not a String or is absent, or a
            // failed query.
            LOG.error("error in action", e);
        }

    }

    public void cleanup() {
    }
}
