/*
 * Resets a bean's stock-related properties when its stkFlg property is edited, so the row no
 * longer refers to a stock item. action reads the bean's property map once. It then blanks the
 * stock id, PLU, model and unit fields, sets the unit ratio to one, and forces stkFlg to
 * NONSTOCKWITHCODE unless it already holds TITLE or PACKAGE. initialize and cleanup keep no state,
 * so one instance can serve any number of calls.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkFlgAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(StkFlgAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String stkNameFieldName = "stkName";
    private final String stkModelFieldName = "stkModel";
    private final String stkFlgFieldName = "stkFlg";
    private final String pluIdFieldName = "pluId";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String uomRatioFieldName = "uomRatio";
    private final String stringEMPTY = "";
    /**
     * These constants are compared by equals against the flag read from the bean, so a null flag
     * matches none of them and gets replaced.
     */
    private static final Character NONSTOCKWITHCODE = new Character('M');
    private static final Character TITLE = new Character('T');
    private static final Character PACKAGE = new Character('Z');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    StkFlgAutomator() {
    }

    public String getSourceFieldName() {
        return stkFlgFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{stkIdFieldName, stkNameFieldName, stkModelFieldName, pluIdFieldName, uomFieldName, uomRatioFieldName, uomIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe lists the bean's readable properties. Each containsKey check below uses
            // that map, so a bean without a property is skipped rather than making setProperty
            // throw.
            Map sourceBeanMap = PropertyUtils.describe(target);
            if (sourceBeanMap.containsKey(stkIdFieldName) && sourceBeanMap.containsKey(stkFlgFieldName)) {
                // The flag is read before any write, so the test below sees the value the bean
                // held on entry. A value of a type other than Character throws ClassCastException
                // here, before anything is changed.
                Character lineType = (Character) PropertyUtils.getProperty(target, stkFlgFieldName);
                if (sourceBeanMap.containsKey(pluIdFieldName)) {
                    PropertyUtils.setProperty(target, pluIdFieldName, stringEMPTY);
                }
                if (sourceBeanMap.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(target, stkIdFieldName, stringEMPTY);
                }
                if (sourceBeanMap.containsKey(stkModelFieldName)) {
                    PropertyUtils.setProperty(target, stkModelFieldName, stringEMPTY);
                }
                // For example, a flag of TITLE or PACKAGE is kept, and any other value, including
                // null, becomes NONSTOCKWITHCODE.
                if (!(TITLE.equals(lineType)
                        || PACKAGE.equals(lineType))) {
                    PropertyUtils.setProperty(target, stkFlgFieldName, NONSTOCKWITHCODE);
                }
                if (sourceBeanMap.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(target, uomFieldName, stringEMPTY);
                }
                if (sourceBeanMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }
                if (sourceBeanMap.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(target, uomIdFieldName, stringEMPTY);
                }
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed. Properties written before the failing call keep
            // their new values, and the remaining steps are skipped.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
