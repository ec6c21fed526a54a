/*
 * Fills in item details when a PLU id is entered on a bean. It looks the id up through EpPluallutl
 * for the application's current organisation and location, then copies the record's name, stock
 * id, model and unit-of-measure id onto the bean. A still-null new value is set to zero.
 * initialize must run before action, because action reads the application home that initialize
 * stores.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizePluIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePluIdAutomator.class);
    private final String pluIdFieldName = "pluId";
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";    
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String newValueFieldName = "newValue";
    /**
     * Set only by initialize; while it is null, action throws NullPointerException, which the
     * Throwable catch logs.
     */
    private ApplicationHome applicationHome;

    public CustomizePluIdAutomator() {
    }

    public String getSourceFieldName() {
        return this.pluIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.nameFieldName, this.stkIdFieldName, this.modelFieldName, this.uomFieldName, this.uomIdFieldName, this.newValueFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String orgId = this.applicationHome.getOrgId();
            // Location is taken from the current location id of the application.
            String locId = this.applicationHome.getLocId();
            String pluId = (String) PropertyUtils.getProperty(bean, this.pluIdFieldName);
            // A null or empty id ends the action with no field changed.
            if (pluId == null || pluId.length() == 0) {
                return;
            }

            PluBean pluBean = EpPluallutl.getPluInvutl(orgId, locId, pluId, "Y");
            // The bean is changed only when a record is found and it carries a non-empty stock id;
            // otherwise it returns with no writes.
            if (pluBean == null) {
                return;
            }
            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return;
            }
            
            Map props = PropertyUtils.describe(bean);
            // describe is taken only after the lookup succeeds, and each target is written only if
            // the bean exposes it.
            if (props.containsKey(this.nameFieldName)) {
                PropertyUtils.setProperty(bean, this.nameFieldName, pluBean.getName());
            }
            if (props.containsKey(this.stkIdFieldName)) {
                PropertyUtils.setProperty(bean, this.stkIdFieldName, pluBean.getStkId());
            }
            if (props.containsKey(this.modelFieldName)) {
                PropertyUtils.setProperty(bean, this.modelFieldName, pluBean.getModel());
            }
            if (props.containsKey(this.uomIdFieldName)) {
                PropertyUtils.setProperty(bean, this.uomIdFieldName, pluBean.getUomId());
            }
            // uom and uomId both receive the same unit-of-measure id.
            if (props.containsKey(this.uomFieldName)) {
                PropertyUtils.setProperty(bean, this.uomFieldName, pluBean.getUomId());
            }
            
            // This read happens before the containsKey test, so a bean without a newValue property
            // throws here after the fields above are already copied; the exception is logged.
            BigDecimal newValue = (BigDecimal) PropertyUtils.getProperty(bean, this.newValueFieldName);
            if (newValue == null) {
                // Only a null new value is replaced; an existing value survives re-entering the
                // PLU id.
                if (props.containsKey(this.newValueFieldName)) {
                    PropertyUtils.setProperty(bean, this.newValueFieldName, BigDecimal.ZERO);
                }
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
