/*
 * Clears the identifying field of a record that was just duplicated, picked by its type: wfId for
 * Wfmas, nodeId for WfmasNode, taskId for WfmasNodeTask, checkId for WfmasNodeCheck. All four
 * blocks share this one instance class, and the copy keeps every other value.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeCheck;
import com.bririren.pst.entity.WfmasNodeTask;

public class WfmasDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContext) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContext) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContext);
        // Without an application home in the value contexts the copy keeps all its values.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Wfmas) {
            Wfmas wfmas = (Wfmas) applicant;
            wfmas.setWfId(null);
        } else if (applicant instanceof WfmasNode) {
            WfmasNode wfmasNode = (WfmasNode) applicant;
            wfmasNode.setNodeId(null);
            // A node copy is also marked with sysFlg N.
            wfmasNode.setSysFlg(new Character('N'));
        } else if (applicant instanceof WfmasNodeTask) {
            WfmasNodeTask wfmasNodeTask = (WfmasNodeTask) applicant;
            wfmasNodeTask.setTaskId(null);
        } else if (applicant instanceof WfmasNodeCheck) {
            WfmasNodeCheck wfmasNodeCheck = (WfmasNodeCheck) applicant;
            // Records of any other type pass through unchanged.
            wfmasNodeCheck.setCheckId(null);
        }
    }

    public void cleanup() {
    }
}
