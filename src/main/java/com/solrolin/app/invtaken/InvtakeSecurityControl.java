/*
 * Decides which rows of a stock take document may be removed and which fields may be edited, keyed
 * on the status flag read from the main block. Lines and stores are frozen while the document is
 * locked, except that a few line fields stay open. Header remarks and references are editable in
 * any status. The application home is looked up once and cached until cleanup.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.Invtakemas;
import com.bririren.pst.entity.InvtakemasStore;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * A security control which handles the amendment security for update, insertion or deletion in the view.
 */
public class InvtakeSecurityControl extends DefaultSecurityControl {
    
    @Override
    public boolean isRemoveRowAllowed(final Block block, final Object rowObject) {
        // Lines and stores can't be removed while the status is locked; rows of any other type are
        // always removable.
        if (rowObject instanceof Invtakeline) {
            return !LOCKED.equals(getDocStatusFlg());
        } else if (rowObject instanceof InvtakemasStore) {
            return !LOCKED.equals(getDocStatusFlg());
        }
        return true;
    }
    
    @Override
    public boolean isUpdateFieldAllowed(final Block block, final Object rowObject, final String fieldName) {
        // Looked up on the first call and cached; if none is found, every field is allowed.
        applicationHome = (applicationHome == null ? super.searchForApplicationHome(block) : applicationHome);

        if (applicationHome == null) {
            return true;
        } else if (Invtakeline.class.equals(block.getTemplateClass())) {
            // Counted quantity and remark stay editable in every status; under a locked status
            // only batchId1 to batchId4 and srnId are added, and every other line field is
            // refused.
            if ("actUomQty".equals(fieldName)){
                return true;
            } else if ("remark".equals(fieldName)) {
                return true;
            } else if (LOCKED.equals(getDocStatusFlg())) {
                if ("batchId1".equals(fieldName)) {
                    return true;
                } else if ("batchId2".equals(fieldName)) {
                    return true;
                }  else if ("batchId3".equals(fieldName)) {
                    return true;
                } else if ("batchId4".equals(fieldName)) {
                    return true;
                } else if ("srnId".equals(fieldName)) {
                    return true;
                }
                return false;
            }
            return true;
        } else if (InvtakemasStore.class.equals(block.getTemplateClass())) {
            if (LOCKED.equals(getDocStatusFlg())) {
                return false;
            }
            return true;
        } else if (Invtakemas.class.equals(block.getTemplateClass())) {
            // Header remark and ref1 to ref4 remain editable even when the document is locked.
            if ("remark".equals(fieldName) || "ref1".equals(fieldName) || "ref2".equals(fieldName) || "ref3".equals(fieldName) || "ref4".equals(fieldName)) {
                return true;
            }
            if (LOCKED.equals(getDocStatusFlg())) {
                return false;
            }
            
            // With the DOCDATE setting at "Y", the document date may be changed only while the
            // header's docId is still null or empty.
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                Invtakemas invtakemas = (Invtakemas)rowObject;
                String docId = invtakemas.getDocId();
                if (docId ==null || "".equals(docId)) {
                    return true;
                } else {
                    return false;
                }
            }

        }
        return true;
    }
    
    @Override
    public void cleanup() {
        super.cleanup();

        // Clearing the cache makes the next field check search for the application home again.
        applicationHome = null;
        recKeyToStatusFlgMapping.clear();
    }
    
    private Character getDocStatusFlg() {
        try {
            // A lookup failure or a value that is not a Character falls back to ACTIVE, so the
            // checks then behave as for an unlocked document.
            Object statusFlg = ValueContextUtility.findValue(mainBlock.getValueContexts(), PROPERTIES_STATUS_FLG);
            return (Character)statusFlg;
        } catch (Throwable throwable) {
            return ACTIVE;
        }
    }

    private ApplicationHome applicationHome = null;
    private static final Character LOCKED = new Character('L');
    private static final Character ACTIVE = new Character('A');
    private static final String PROPERTIES_STATUS_FLG = "statusFlg";
    private Map<BigInteger,Character> recKeyToStatusFlgMapping = new HashMap<BigInteger, Character>();
    private final Block mainBlock;
    
    /** 
     * Constructs an <code>InvtakeSecurityControl</code>.
     */
    public InvtakeSecurityControl(final Block mainBlock) {
        this.mainBlock = mainBlock;
    }
    
}
