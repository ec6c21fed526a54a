/*
 * Clears the key field of a role, role-application or role-privilege record being duplicated, so
 * the copy starts without that key value.
 */
package com.solrolin.app.role;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpRoleAppPrivilege;

public class EpRoleDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    /**
     * Does nothing when no application home is found in the value contexts; objects of any other
     * type pass through unchanged.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {   
        ApplicationHome applicationHome = (ApplicationHome)ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof EpRole) {
            EpRole epRole = (EpRole) applicant;
            epRole.setRoleId(null);
        } else if (applicant instanceof EpRoleApp) {
            EpRoleApp epRoleApp = (EpRoleApp) applicant;
            epRoleApp.setAppCode(null);
        } else if (applicant instanceof EpRoleAppPrivilege) {
            EpRoleAppPrivilege epRoleAppPrivilege = (EpRoleAppPrivilege) applicant;
            epRoleAppPrivilege.setPriId(null);
        }
    }
    
    public void cleanup() {
    }    
}
