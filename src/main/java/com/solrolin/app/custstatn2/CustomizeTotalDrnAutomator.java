/*
 * Recomputes totalNet on a bean whose source field is totalDrn, reading totalInv, totalDrn and
 * totalCrn by property name. It keeps no state: initialize and cleanup are empty, and every call
 * rereads the bean. Its siblings keyed on totalInv and totalCrn write the same field with the same
 * sum.
 */
package com.solrolin.app.custstatn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTotalDrnAutomator implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeTotalDrnAutomator.class);
    private final String totalInvFieldName = "totalInv";
    private final String totalDrnFieldName = "totalDrn";
    private final String totalCrnFieldName = "totalCrn";
    private final String totalNetFieldName = "totalNet";

    public String getSourceFieldName() {
        return totalDrnFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{totalNetFieldName};
    }

    public void initialize(ValueContext[] os) {
    }

    // totalNet = totalInv + totalDrn - totalCrn, rounded to home currency
    public void action(Object bean, ValueContext[] ovas) {
        try{
            // The org id from the application home selects the home-currency rounding applied to
            // the sum.
            ApplicationHome ah = ValueContextUtility.findApplicationHome(ovas);
            BigDecimal totalInv = (BigDecimal) PropertyUtils.getProperty(bean, totalInvFieldName);
            BigDecimal totalDrn = (BigDecimal) PropertyUtils.getProperty(bean, totalDrnFieldName);
            BigDecimal totalCrn = (BigDecimal) PropertyUtils.getProperty(bean, totalCrnFieldName);
            // Nothing is written while totalDrn is unset. Example: totalInv 250.00, totalDrn 30.00
            // and totalCrn 80.00 give 200.00 before rounding.
            if(totalDrn==null){
                return;
            }
            BigDecimal tempTotalNet = totalInv.add(totalDrn);
            BigDecimal tempTotalNet2 = tempTotalNet.subtract(totalCrn);
            BigDecimal totalNet = Calculator.getHomeRoundedValue(ah.getOrgId(), tempTotalNet2);
            // describe lists the bean's readable properties, so totalNet is set only where such a
            // property exists. Any exception from the lookup, cast, arithmetic or set is logged
            // and not rethrown.
            Map bMap = PropertyUtils.describe(bean);
            if(bMap.containsKey(totalNetFieldName)){
                PropertyUtils.setProperty(bean, totalNetFieldName, totalNet);
            }  
        }catch(Exception ex){
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
