/*
 * Fills a project note bean's stock name, model, brand and eight category ids from the STKMAS row
 * of its stkId, writing each value by reflection through PropertyUtils. getSourceFieldName and
 * getTargetFieldNames declare that one input and the eleven outputs. set writes a property only
 * when describe reports it, and action logs every failure instead of throwing.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the project note's stock id changes, fills its stock name, model, brand and categories
 * from STKMAS; an empty stock id clears name and model. Fields the bean lacks are skipped.
 */
class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private static final String STK_ID = "stkId";
    private static final String STK_NAME = "stkName";
    private static final String STK_MODEL = "stkModel";
    private static final String BRAND_ID = "brandId";
    private static final String[] CAT_IDS = {"cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"};

    @Override
    public String getSourceFieldName() {
        return STK_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Targets are name, model and brand at indexes 0 to 2, then CAT_IDS copied from index 3,
        // so the array holds 3 + 8 = 11 names. A new array is built on each call.
        String[] targets = new String[3 + CAT_IDS.length];
        targets[0] = STK_NAME;
        targets[1] = STK_MODEL;
        targets[2] = BRAND_ID;
        System.arraycopy(CAT_IDS, 0, targets, 3, CAT_IDS.length);
        return targets;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map<String, Object> props = PropertyUtils.describe(bean);
            // The id is read from the bean itself, not from valueContexts, and the cast needs the
            // property to hold a String.
            String stkId = (String) PropertyUtils.getProperty(bean, STK_ID);
            // In this case brand and category properties keep whatever values they already had.
            if (stkId == null || stkId.length() == 0) {
                set(bean, props, STK_NAME, null);
                set(bean, props, STK_MODEL, null);
                return;
            }
            // When no row is found the method returns without touching any target, so the bean
            // keeps its previous values.
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            set(bean, props, STK_NAME, stkmas.getName());
            set(bean, props, STK_MODEL, stkmas.getModel());
            set(bean, props, BRAND_ID, stkmas.getBrandId());
            // catValues follows the order of CAT_IDS, so index i pairs cat(i+1)Id with the getter
            // of the same number.
            String[] catValues = {stkmas.getCat1Id(), stkmas.getCat2Id(), stkmas.getCat3Id(), stkmas.getCat4Id(),
                stkmas.getCat5Id(), stkmas.getCat6Id(), stkmas.getCat7Id(), stkmas.getCat8Id()};
            for (int i = 0; i < CAT_IDS.length; i++) {
                set(bean, props, CAT_IDS[i], catValues[i]);
            }
        } catch (Throwable throwable) {
            // Every failure, including a missing stkId property, is logged here, so action never
            // throws to its caller.
            LOG.error("error in action", throwable);
        }
    }

    private void set(Object bean, Map<String, Object> props, String name, Object value) throws Exception {
        // describe reports the bean's properties; checking it first skips names the bean lacks
        // instead of letting setProperty throw.
        if (props.containsKey(name)) {
            PropertyUtils.setProperty(bean, name, value);
        }
    }

    @Override
    public void cleanup() {
    }
}
