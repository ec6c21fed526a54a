/*
 * Narrows the default insert, update and remove permissions for template blocks so that a template
 * and its button and parameter rows can be changed only while the template's status flag is 'A',
 * with some paths also accepting an unset flag. Block-level checks first ask the
 * DefaultSecurityControl base class, then read the status from the block's SmsTemplate value
 * context. Row-level checks read the flag from the row itself or look up the owning template by
 * SMS ID. A missing context or a template that cannot be found counts as allowed.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.pst.entity.SmsTemplateButton;
import com.bririren.pst.entity.SmsTemplateParam;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Arrays;
import java.util.List;

public class WabatemplateSecurityControl extends DefaultSecurityControl {

    /**
     * Boxed Character, so equals matches only a Character 'A'; a String "A" coming from a context
     * value would not match.
     */
    private static final Character ACTIVE = 'A';
    
    private static final String EMPTY = "";

    /**
     * Template blocks may always add new templates once the base check passes; other blocks need
     * the template in their context to be active.
     */
    @Override
    public boolean isInsertAllowed(final Block block) {
        if (!super.isInsertAllowed(block)) {
            return false;
        }
        if (block.getTemplateClass() == SmsTemplate.class) {
            return true;
        }
        return checkWhatsappTemplateStatusFlg(block);
    }

    @Override
    public boolean isRemoveAllowed(final Block block) {
        if (!super.isRemoveAllowed(block)) {
            return false;
        }
        return checkWhatsappTemplateStatusFlg(block);
    }

    /**
     * Only the three template classes get the per-row check, which requires the base update
     * permission and then the row's template status; rows of any other block are allowed.
     */
    public boolean isRemoveRowAllowed(final Block block, final Object rowObject) {
        if (block.getTemplateClass() == SmsTemplate.class 
                || block.getTemplateClass() == SmsTemplateButton.class 
                || block.getTemplateClass() == SmsTemplateParam.class) {
            if (!super.isUpdateAllowed(block)) {
                return false;
            }
            return checkStatusFlg(rowObject);
        }
        return true;
    }

    @Override
    public boolean isUpdateAllowed(final Block block) {
        if (!super.isUpdateAllowed(block)) {
            return false;
        }
        return checkWhatsappTemplateStatusFlg(block);
    }

    public boolean isUpdateRowAllowed(final Block block, final Object rowObject) {
        if (block.getTemplateClass() == SmsTemplate.class 
                || block.getTemplateClass() == SmsTemplateButton.class 
                || block.getTemplateClass() == SmsTemplateParam.class) {
            if (!super.isUpdateAllowed(block)) {
                return false;
            }
            return checkStatusFlg(rowObject);
        }
        return true;
    }

    /**
     * Finds the SmsTemplate value context by class name; with no such context, or a null flag, the
     * answer is true. Example: flag 'A' gives true, while any other Character such as 'X' gives
     * false.
     */
    private boolean checkWhatsappTemplateStatusFlg(final Block block) {
        final ValueContext[] valueContexts = block.getValueContexts();
        final ValueContext watatempValueContext = ValueContextUtility.findValueContext(valueContexts, SmsTemplate.class.getName());
        Arrays.fill(valueContexts, null);
        if (watatempValueContext == null) {
            return true;
        }
        final Object statusFlg = watatempValueContext.getContextValue("statusFlg");
        return statusFlg == null || ACTIVE.equals(statusFlg);
    }

    /**
     * A template row is judged by its own flag, with null counting as active. Button and parameter
     * rows are judged by the first template found for their SMS ID; there a null flag gives false
     * and no match gives true. Any other object is looked up with an empty ID.
     */
    private boolean checkStatusFlg(final Object rowObject) {
        if (rowObject instanceof SmsTemplate) {
            final SmsTemplate smsTemplate = (SmsTemplate) rowObject;
            final Character statusFlg = smsTemplate.getStatusFlg();
            return statusFlg == null || ACTIVE.equals(statusFlg);
        }
        String smsId;
        if (rowObject instanceof SmsTemplateButton) {
            SmsTemplateButton button = (SmsTemplateButton) rowObject;
            smsId = button.getSmsId();
        } else if(rowObject instanceof SmsTemplateParam) {
            SmsTemplateParam param = (SmsTemplateParam) rowObject;
            smsId = param.getSmsId();
        } else {
            smsId = EMPTY;
        }
        
        final List<Object> entities = LocalPersistence.getResultList(SmsTemplate.class, "SELECT STATUS_FLG FROM SMS_TEMPLATE WHERE SMS_ID = ?", new Object[]{smsId});
        if (entities == null || entities.isEmpty()) {
            return true;
        }
        return ACTIVE.equals(((SmsTemplate)entities.get(0)).getStatusFlg());
    }
    
}
