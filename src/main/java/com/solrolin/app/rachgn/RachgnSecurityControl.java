/*
 * Adds restrictions on top of the default security rules. Inserts and removals in line and bill
 * blocks, and updates there or in the master block, are allowed only while the master's statusFlg
 * is not 'L'. Single master fields are also locked: docDate once a docId exists and the DOCDATE
 * setting is 'Y', and fromDate, toDate and rachgType when the status is 'L'. The application home
 * is looked up lazily and cached in a field shared by the checks, which cleanup clears; while none
 * is found, these extra checks allow everything.
 */
package com.solrolin.app.rachgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rachgbill;
import com.bririren.pst.entity.Rachgline;
import com.bririren.pst.entity.Rachgmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Arrays;

public class RachgnSecurityControl extends DefaultSecurityControl {


    public boolean isInsertAllowed(Block block) {
        if (super.isInsertAllowed(block)) {
            // Blocks of other template classes keep the base class's decision.
            return block.getTemplateClass() == Rachgline.class || block.getTemplateClass() == Rachgbill.class ? checkRachgmasStatusFlg(block) : true;
        }
        return false;
    }

    public boolean isRemoveAllowed(Block block) {
        if (super.isRemoveAllowed(block)) {
            return block.getTemplateClass() == Rachgline.class || block.getTemplateClass() == Rachgbill.class ? checkRachgmasStatusFlg(block) : true;
        }
        return false;
    }
    
    public boolean isUpdateAllowed(Block block) {
        if (super.isUpdateAllowed(block)) {
            // Updates also check the master block itself, unlike inserts and removals.
            return block.getTemplateClass() == Rachgline.class || block.getTemplateClass() == Rachgbill.class || block.getTemplateClass() == Rachgmas.class ? checkRachgmasStatusFlg(block) : true;
        }
        return false;
    }

    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The home is cached after the first successful lookup; a null result is searched for
        // again on the next call.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        if (Rachgmas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((Rachgmas) rowObject).getDocId();
                // A null or empty docId counts as not yet assigned, so docDate stays editable.
                if (docId != null && !"".equals(docId)) {
                    return false;
                }
            } else if ("fromDate".equals(fieldName) || "toDate".equals(fieldName) || "rachgType".equals(fieldName)) {
                Character statusFlg = ((Rachgmas) rowObject).getStatusFlg();
                if (new Character('L').equals(statusFlg)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void cleanup() {
        super.cleanup();
        applicationHome = null;
    }

    // denies changes when the master's status flag is 'L'
    private boolean checkRachgmasStatusFlg(Block block) {
        ValueContext[] valueContexts = block.getValueContexts();
        ValueContext rachgmasValueContext = ValueContextUtility.findValueContext(valueContexts, Rachgmas.class.getName());
        Arrays.fill(valueContexts, null);
        // With no master context in the block, the change is allowed.
        if (rachgmasValueContext == null) {
            return true;
        }
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        Object statusFlg = rachgmasValueContext.getContextValue("statusFlg");
        // A missing statusFlg allows the change; only 'L' denies it.
        return statusFlg == null || !new Character('L').equals(statusFlg);
    }

    private ApplicationHome applicationHome = null;
}
