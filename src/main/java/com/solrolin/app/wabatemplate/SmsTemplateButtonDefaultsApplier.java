/*
 * Fills defaults into a new SMS template button: the owning template's smsId and, unless the
 * clipboard importer is loading rows, the next line number. initialize must run first to capture
 * the SmsTemplate value context, which applyDefaults reads and cleanup clears. The injected
 * calculator supplies the current highest line number.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.pst.entity.SmsTemplateButton;

public class SmsTemplateButtonDefaultsApplier extends DatabaseDefaultsApplier {

    public SmsTemplateButtonDefaultsApplier(Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] vcs) {
        super.applyDefaults(applicant, vcs);
        SmsTemplateButton template = (SmsTemplateButton)applicant;
        if (smsTemplateValueContext != null) {
            // Without a SmsTemplate context, smsId keeps whatever value the superclass defaults
            // gave it.
            template.setSmsId((String)smsTemplateValueContext.getContextValue(PROPERTY_SMS_ID));
        }
        
        // Line numbers are only assigned when not loading from the clipboard
        Object mode = ValueContextUtility.findValueIn(vcs, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Mode values 0, 1 and 2 skip numbering, while null or any other value assigns a number.
        if (mode == null || (Integer.valueOf(0) != mode && Integer.valueOf(1) != mode && Integer.valueOf(2) != mode)) {
            Object obj = this.maxLineNoCalculator.getCurrentValue();
            int maxLineNo = ((obj == null) ? ZERO : new Integer(((Number)obj).intValue())).intValue();
            template.setLineNo(maxLineNo + ONE.intValue());
        }
    }

    public void initialize(ValueContext[] vcs) {
        super.initialize(vcs);

        // The context is found by the SmsTemplate class name, so a parent smsId is available only
        // when such a context is passed in.
        this.smsTemplateValueContext = ValueContextUtility.findValueContext(vcs, SmsTemplate.class.getName());
    }

    public void cleanup() {
        super.cleanup();
        this.smsTemplateValueContext = null;
    }

    private final Calculator maxLineNoCalculator;
    private ValueContext smsTemplateValueContext;
    /*
     * CONSTANTS
     */
    private static final Integer ONE = new Integer("1");
    private final Integer ZERO = new Integer("0");
    private static final String PROPERTY_SMS_ID = "smsId";

}
