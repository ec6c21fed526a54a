/*
 * Resets a bean's stock selection when its stkFlg source field triggers this automator. action
 * runs only on beans that expose both stkId and stkFlg. It blanks pluId, stkId, stkModel, uom and
 * uomId to empty strings wherever those properties exist and resets uomRatio to BigDecimal one. It
 * also forces stkFlg to 'M' unless it is 'T'. No state is held between calls, and an exception is
 * only logged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Automator to reset stock related fields when stkFlg changes
 */
class StkFlgAutomator implements Automator{
    
    /**
     * @return stkFlg field name
     */
    @Override
    public String getSourceFieldName() {
        return stkFlgFieldName;
    }
    
    /**
     * Target Field names.
     * @return stkIdFieldName, stkNameFieldName, stkModelFieldName, pluIdFieldName, uomFieldName, uomRatioFieldName, uomIdFieldName
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            stkIdFieldName, 
            stkNameFieldName, 
            stkModelFieldName,
            pluIdFieldName,
            uomFieldName,
            uomRatioFieldName,
            uomIdFieldName
        };
    }
    
    /**
     * Initialize.
     * No implementation is necessary, no initialization is required.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    
    /**
     * When the stkFlgFieldName is changed, 
     * if "pluIdFieldName", "stkIdFieldName", "stkModelFieldName", "uomFieldName" and "uomIdFieldName" exist, set them to "".
     * If stkFlg is not 'T', set it to 'M'.
     * if "uomRatioFieldName" exist, set it to 1
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map fieldMap = PropertyUtils.describe(target);
            
            // The bean must have both stkId and stkFlg properties; otherwise nothing is changed.
            if (fieldMap.containsKey(stkIdFieldName)) {
                //Reset stock fields
                if (fieldMap.containsKey(stkFlgFieldName)){
                    // The cast needs stkFlg to hold a Character; any other type throws before a
                    // single field is reset, so the bean stays as it was.
                    Character stkFlg = (Character)PropertyUtils.getProperty(target, stkFlgFieldName);
                    
                    if (fieldMap.containsKey(pluIdFieldName)){
                        PropertyUtils.setProperty(target, pluIdFieldName, emptyString);
                    }
                    
                    if (fieldMap.containsKey(stkIdFieldName)){
                        PropertyUtils.setProperty(target, stkIdFieldName, emptyString);
                    }
                    
                    if (fieldMap.containsKey(stkModelFieldName)){
                        PropertyUtils.setProperty(target, stkModelFieldName, emptyString);
                    }
                    // 'T' is kept, and every other value, including null, becomes 'M'. Example:
                    // 'S' becomes 'M', null becomes 'M' because equals(null) is false, and 'T'
                    // stays 'T'.
                    if (!flagT.equals(stkFlg)){
                        PropertyUtils.setProperty(target, stkFlgFieldName, flagM);
                    }
                    
                    if (fieldMap.containsKey(uomFieldName)){
                        PropertyUtils.setProperty(target, uomFieldName, emptyString);
                    }
                    
                    // A BigDecimal one is written rather than an empty value, so the ratio
                    // property has to accept a BigDecimal.
                    if (fieldMap.containsKey(uomRatioFieldName)){
                        PropertyUtils.setProperty(target, uomRatioFieldName, decimalOne);
                    }
                    
                    if (fieldMap.containsKey(uomIdFieldName)){
                        PropertyUtils.setProperty(target, uomIdFieldName, emptyString);
                    }
                    
                }
            }
            
        }
        catch (Exception ex) {
            // A failure partway through leaves the resets already made in place, and the caller
            // gets no signal.
            LOG.error("error in action", ex);
        }
    }
    
    /**
     * Clean up.
     * No implementation is necessary, no resources need to cleanup.
     */
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(StkFlgAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String stkNameFieldName = "stkName";
    private final String stkModelFieldName = "stkModel";
    private final String stkFlgFieldName = "stkFlg";
    private final String pluIdFieldName = "pluId";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String uomRatioFieldName = "uomRatio";
    /**
     * Values written by action. The Character flags are compared with equals, so the identity of
     * the boxed objects does not matter.
     */
    private final String emptyString = "";
    private final Character flagM = new Character('M');
    private final Character flagT = new Character('T');
    private final BigDecimal decimalOne = BigDecimal.ONE;
}
