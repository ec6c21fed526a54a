/*
 * Clears the fields that must be unique or must not be copied when a node or task record is
 * duplicated, so the copy does not collide with the unique validators. A node loses its nodeId and
 * gets sysFlg 'N'; a task loses its taskNo. Both blocks share this resetter.
 */
package com.solrolin.app.wfnode;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.WfnodeTask;

public class WfnodeDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home in the contexts, nothing is reset and the copy keeps every
        // value.
        if (applicationHome == null) {
            return;
        } else if (applicant instanceof Wfnode) {
            Wfnode wfnode = (Wfnode) applicant;
            wfnode.setNodeId(null);
            // sysFlg is read-only in the form, so it is reset here rather than left to the user.
            wfnode.setSysFlg(new Character('N'));
        } else if(applicant instanceof WfnodeTask){
            WfnodeTask wfnodeTask = (WfnodeTask) applicant;
            wfnodeTask.setTaskNo(null);                
        }
    }

    @Override
    public void cleanup() {
    }
}
