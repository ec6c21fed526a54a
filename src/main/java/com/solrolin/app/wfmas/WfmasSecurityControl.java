package com.solrolin.app.wfmas;

import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeTask;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Arrays;

public class WfmasSecurityControl extends DefaultSecurityControl {

    /**
     * Controls the accessibility of the given field. 
     * <p>Fields of system nodes and system node tasks cannot be updated.
     * </p>
     * @param block the block which holds the row object
     * @param rowObject row object
     * @param fieldName the name of the field about to be accessed
     * @return true if the given field can be updated
     */
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // Only node and node task blocks are restricted; every field elsewhere stays editable.
        if (!WfmasNode.class.equals(block.getTemplateClass()) && 
            !WfmasNodeTask.class.equals(block.getTemplateClass())) {
            return true;
        }
        
        Character sysFlg = null;
        // A row of any other type leaves sysFlg null, which allows the update.
        if (rowObject instanceof WfmasNode) {
            WfmasNode wfmasNode = (WfmasNode)rowObject;
            sysFlg = wfmasNode.getSysFlg();
        }else if (rowObject instanceof WfmasNodeTask) {
            WfmasNodeTask wfmasNodeTask = (WfmasNodeTask)rowObject;
            sysFlg = wfmasNodeTask.getSysFlg();
        }

        // Only a Y flag locks the row; N, null or any other value allows the update.
        if (new Character('Y').equals(sysFlg)) {
            return false;
        }

        return true;
    }

    /**
     * Controls whether rows of the given block can be removed.
     * <p>System node tasks cannot be removed.
     * </p>
     * @param block the block which holds the row object
     * @return true if the row object can be removed
     */
    @Override
    public boolean isRemoveAllowed(Block block) {
        ValueContext[] contexts = block.getValueContexts();
        ValueContext taskValueContext = ValueContextUtility.findValueContext(contexts, WfmasNodeTask.class.getName());
        // The returned array is blanked after lookup, so the context has to be read before this
        // line.
        Arrays.fill(contexts, null);
        
        if (WfmasNodeTask.class.equals(block.getTemplateClass())) {
            // Without a task context the row state is unknown and removal is allowed.
            if (taskValueContext == null) {
                return true;
            }
            
            Object sysFlg = taskValueContext.getContextValue("sysFlg");
            // A task whose context sysFlg is Y cannot be removed; rows in other blocks are never
            // blocked here.
            if (new Character('Y').equals(sysFlg)) {
                return false;
            }

            return true;
        }

        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
