/*
 * Copies stock master details onto a bean whenever the bean's stock id changes. It looks up the
 * STKMAS row whose STK_ID equals that id and writes the name, model, unit, brand and four
 * reference values onto the bean. It writes only to properties the bean actually has.
 * getSourceFieldName names the trigger property and getTargetFieldNames lists every property
 * action may write. initialize and cleanup keep no state, so each call to action stands alone.
 * Errors are logged rather than thrown, so the caller never sees a failed lookup.
 */
package com.solrolin.app.mtcn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {

    public CustomizeStkIdAutomator() {
    }
    
    public String getSourceFieldName() {
        return this.stkIdFieldName;
    }
    
    /**
     * The array is rebuilt on each call and holds all eight property names that action can assign,
     * though not in the order action assigns them.
     */
    public String[] getTargetFieldNames() {
        return new String[] {
            this.stkNameFieldName, this.stkModelFieldName, this.uomIdFieldName
            , this.ref1FieldName, this.ref2FieldName, this.ref3FieldName
            , this.brandIdFieldName, this.ref4FieldName };
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    @SuppressWarnings("unchecked")
    public void action(Object targetBean, ValueContext[] valueContexts) {
        try {
            String stkId = (String) PropertyUtils.getProperty(targetBean, stkIdFieldName);
            // A null or empty id returns before any query, and the target properties keep whatever
            // values they already held, including ones filled for an earlier id.
            if( stkId == null || stkId.length() == 0 ) {
                return;
            }
            
            // This is a single-row lookup on the stock id; when no row matches, the bean is left
            // untouched.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if( stkmas == null ) {
                return;
            }
            
            // describe yields the bean's readable property names. Checking each key first lets a
            // bean without, say, ref4 still receive the other values, rather than setProperty
            // throwing and skipping the rest.
            Map<String, Object> beanProperties = PropertyUtils.describe(targetBean);
            
            if( beanProperties.containsKey(this.stkNameFieldName) ) {
                PropertyUtils.setProperty(targetBean, this.stkNameFieldName, stkmas.getName());
            }
            
            if( beanProperties.containsKey(this.stkModelFieldName) ) {
                PropertyUtils.setProperty(targetBean, this.stkModelFieldName, stkmas.getModel());
            }
            
            if( beanProperties.containsKey(this.uomIdFieldName) ) {
                PropertyUtils.setProperty(targetBean, this.uomIdFieldName, stkmas.getUomId());
            }
            
            if( beanProperties.containsKey(this.ref1FieldName) ) {
                PropertyUtils.setProperty(targetBean, this.ref1FieldName, stkmas.getRef1());
            }
            
            if( beanProperties.containsKey(this.ref2FieldName) ) {
                PropertyUtils.setProperty(targetBean, this.ref2FieldName, stkmas.getRef2());
            }
            
            if( beanProperties.containsKey(this.ref3FieldName) ) {
                PropertyUtils.setProperty(targetBean, this.ref3FieldName, stkmas.getRef3());
            }
            
            if( beanProperties.containsKey(this.ref4FieldName) ) {
                PropertyUtils.setProperty(targetBean, this.ref4FieldName, stkmas.getRef4());
            }
            
            if( beanProperties.containsKey(this.brandIdFieldName) ) {
                PropertyUtils.setProperty(targetBean, this.brandIdFieldName, stkmas.getBrandId());
            }
            
        } catch (Exception ex) {
            // A failure part way through leaves the properties already assigned in place, because
            // nothing is rolled back.
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    /**
     * These strings are bean property names resolved by PropertyUtils, not database column names.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkNameFieldName = "stkName";
    private final String stkModelFieldName = "stkModel";
    private final String uomIdFieldName = "uomId";
    private final String brandIdFieldName = "brandId";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
}
