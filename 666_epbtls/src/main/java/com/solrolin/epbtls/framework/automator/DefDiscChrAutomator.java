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
    
    public String getSourceFieldName() {
        return DEF_DISC_CHR;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {DEF_DISC_NUM};
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String defDiscChr = (String) PropertyUtils.getProperty(target, DEF_DISC_CHR);
            // Null or blank text leaves defDiscNum as it was.
            if (defDiscChr == null) {
                return;
            }
            defDiscChr = defDiscChr.trim();
            if (defDiscChr.length() == 0) {
                return;
            }
            BigDecimal defDiscNum;
            try {
                if (defDiscChr.contains(PERCENTAGE)) {
                    defDiscChr = defDiscChr.replace(PERCENTAGE, EMPTY);
                    defDiscNum = new BigDecimal(defDiscChr);
                } else {
                    defDiscNum = new BigDecimal(defDiscChr);
                }
            } catch (Throwable th) {
                defDiscNum = null;
            }
            PropertyUtils.setProperty(target, DEF_DISC_NUM, defDiscNum);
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
}
