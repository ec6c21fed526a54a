/*
 * Prepares a copied record to be saved as a new one by clearing or resetting fields chosen by the
 * record's entity type. Templates, parameters and buttons each get their own reset, and objects of
 * any other type pass through unchanged.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.pst.entity.SmsTemplateButton;
import com.bririren.pst.entity.SmsTemplateParam;

public class SmsTemplateDuplicateResetter implements DuplicateResetter {

    public SmsTemplateDuplicateResetter() {
    }

    public void initialize(ValueContext[] vcs) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] vcs) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vcs);
        // With no application home in the contexts, the copy is left exactly as duplicated.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof SmsTemplate) {
            SmsTemplate smsTemplate = (SmsTemplate)applicant;
            // Clearing smsId drops the copied key. The two 'A' values match what
            // SmsTemplateDefaultsApplier gives a new template.
            smsTemplate.setSmsId(null);
            smsTemplate.setStatusFlg(new Character('A'));
            smsTemplate.setTemplateType(new Character('A'));
        } else if (applicant instanceof SmsTemplateParam) {
            SmsTemplateParam smsTemplateParam = (SmsTemplateParam)applicant;
            // Only templateParam is cleared, so the copy keeps its other values, including any
            // smsId and line number.
            smsTemplateParam.setTemplateParam(null);
        } else if (applicant instanceof SmsTemplateButton) {
            SmsTemplateButton smsTemplateButton = (SmsTemplateButton)applicant;
            // Only buttonType is cleared, and all other copied button fields are kept.
            smsTemplateButton.setButtonType(null);
        }
    }

    public void cleanup() {
    }
}
