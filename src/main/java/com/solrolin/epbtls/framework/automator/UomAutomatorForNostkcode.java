/*
 * Sets a unit-of-measure ratio for lines that carry no stock id. action looks up one STKUOM_DTL
 * row converting the bean's uom into its uomId and writes that row's ratio. The ratio defaults to
 * one when either value is empty or no row matches. Unlike UomAutomator it writes no stock
 * quantity, and its source field can differ from the uom field.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkuomDtl;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class UomAutomatorForNostkcode implements Automator {
    private static final Log LOG = LogFactory.getLog(UomAutomatorForNostkcode.class);
    private final String UOM = "uom";
    private final String UOM_ID = "uomId";
    private final String UOM_RATIO = "uomRatio";
    
    private final String uomFieldName;
    private final String uomIdFieldName;
    private final String uomRatioFieldName;
    /**
     * Field reported as the source. The no-argument constructor makes it the uom field itself; the
     * four-argument one lets a caller name another field.
     */
    private final String sourceFieldName;
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{uomRatioFieldName};
    }

    @Override
    public void initialize(ValueContext[] parmValueContexts) {
        
    }

    @Override
    public void action(Object parmBean, ValueContext[] parmValueContexts) {
        try 
        {
            Map describe = PropertyUtils.describe(parmBean);
            // Both are read without a describe check, so a bean missing either property ends in
            // the log with nothing written.
            String uom = (String) PropertyUtils.getProperty(parmBean, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(parmBean, uomIdFieldName);
            
            if(uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0)
            {
                if(describe.containsKey(uomRatioFieldName))
                {
                    PropertyUtils.setProperty(parmBean, uomRatioFieldName, bigDecimalONE);
                }  

                return;
            }
            
            // The bean's uom binds to UOM_ID and its uomId to TO_UOM_ID, so the row sought
            // converts from uom to uomId.
            String qryUomView = "SELECT * FROM STKUOM_DTL WHERE UOM_ID = ? AND TO_UOM_ID = ?";
            StkuomDtl stkuomDtl = (StkuomDtl) EpbApplicationUtility.getSingleEntityBeanResult(StkuomDtl.class, qryUomView, Arrays.asList(new Object[]{uom, uomId}));
            
            // No matching row is handled like an empty key: the ratio becomes one.
            if(stkuomDtl == null)
            {                
                if(describe.containsKey(uomRatioFieldName))
                {
                    PropertyUtils.setProperty(parmBean, uomRatioFieldName, bigDecimalONE);
                } 

                return;
            }

            if(describe.containsKey(uomRatioFieldName))
            {
                // The row's ratio is written as returned, with no type conversion; a null ratio in
                // the row is written as null.
                PropertyUtils.setProperty(parmBean, uomRatioFieldName, stkuomDtl.getUomRatio());
            }
        } 
        catch (Exception ex) 
        {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        
    }
    
    /**
     * Parameter order is source, uom, uomRatio, uomId.
     */
    public UomAutomatorForNostkcode(String parmSourceFieldName, String parmUomFieldName, String parmUomRatioFieldName, String parmUomIdFieldName) 
    {
        this.sourceFieldName = parmSourceFieldName;
        this.uomFieldName = parmUomFieldName;
        this.uomRatioFieldName = parmUomRatioFieldName;
        this.uomIdFieldName = parmUomIdFieldName;
    }
    
    public UomAutomatorForNostkcode() 
    {
        this.sourceFieldName = UOM;
        this.uomFieldName = UOM;
        this.uomIdFieldName = UOM_ID;
        this.uomRatioFieldName = UOM_RATIO;
    }
}
