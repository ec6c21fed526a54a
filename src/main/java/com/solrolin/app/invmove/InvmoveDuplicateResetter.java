/*
 * Clears the key field of a record being duplicated, so the copy does not repeat the key the
 * unique validators check: the Invmove id itself, or the orgId, userId or deptId part of a detail
 * row's key.
 */
package com.solrolin.app.invmove;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.InvmoveOrg;
import com.bririren.pst.entity.InvmoveOverhead;
import com.bririren.pst.entity.InvmoveUser;

public class InvmoveDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home in the contexts nothing is reset, and the copy keeps all its
        // values.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Invmove) {
            Invmove invmove = (Invmove) applicant;
            invmove.setInvmoveId(null);
            // A duplicated Invmove always gets sysFlg N, whatever the source had.
            invmove.setSysFlg(new Character('N'));

        } else if (applicant instanceof InvmoveOrg) {
            InvmoveOrg invmoveOrg = (InvmoveOrg) applicant;
            invmoveOrg.setOrgId(null);

        } else if (applicant instanceof InvmoveUser) {
            InvmoveUser invmoveUser = (InvmoveUser) applicant;
            invmoveUser.setUserId(null);

        } else if (applicant instanceof InvmoveOverhead) {
            InvmoveOverhead invmoveOverhead = (InvmoveOverhead) applicant;
            invmoveOverhead.setDeptId(null);
        }
    }

    public void cleanup() {
    }
}
