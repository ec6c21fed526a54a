/*
 * Reads discount text from one bean property, drops percent signs, parses the rest as a BigDecimal
 * and writes it to a second property through bean reflection. The property names are fixed when
 * the automator is built, and the getters report them as source and target so the framework knows
 * which change should run action.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parses the discount text defDiscChr into defDiscNum. "10%" and "10" both give 10, so the percent
 * sign is just stripped and the number is not scaled.
 */
class DefDiscChrAutomator implements Automator {
    
    public DefDiscChrAutomator() {
        this(DEF_DISC_CHR, DEF_DISC_NUM);
    }
    
    /**
     * Names the text field and the number field, for example "purHeadDiscChr" and
     * "purHeadDiscNum".
     */
    public DefDiscChrAutomator(String defDiscChrFieldName, String defDiscNumFieldName) {
        this.defDiscChrFieldName = defDiscChrFieldName;
        this.defDiscNumFieldName = defDiscNumFieldName;
    }
    
    public String getSourceFieldName() {
        return defDiscChrFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {defDiscNumFieldName};
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String defDiscChr = (String) PropertyUtils.getProperty(target, defDiscChrFieldName);
            // Null or blank text leaves defDiscNum as it was.
            if (defDiscChr == null) {
                return;
            }
            // Trimming makes whitespace-only text count as blank and lets " 10% " parse as 10.
            defDiscChr = defDiscChr.trim();
            if (defDiscChr.length() == 0) {
                return;
            }
            BigDecimal defDiscNum;
            try {
                if (defDiscChr.contains(PERCENTAGE)) {
                    // Every '%' is removed wherever it appears, so "5%%" also parses as 5.
                    defDiscChr = defDiscChr.replace(PERCENTAGE, EMPTY);
                    defDiscNum = new BigDecimal(defDiscChr);
                } else {
                    defDiscNum = new BigDecimal(defDiscChr);
                }
            } catch (Throwable th) {
                // Text that still fails to parse, such as "abc", stores null, so defDiscNum is
                // cleared rather than kept as in the blank case.
                defDiscNum = null;
            }
            // A bean lacking the target property throws here, and the outer catch only logs it.
            PropertyUtils.setProperty(target, defDiscNumFieldName, defDiscNum);
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(DefDiscChrAutomator.class);
    private static final String DEF_DISC_CHR = "defDiscChr";
    private static final String DEF_DISC_NUM = "defDiscNum";
    private static final String PERCENTAGE = "%";
    private static final String EMPTY = "";
    private final String defDiscChrFieldName;
    private final String defDiscNumFieldName;
}
