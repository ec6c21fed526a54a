/*
 * Decides, field by field, whether a user may edit a record. On Projnote rows, three fields are
 * editable by anyone holding the matching PROJNOTE privilege. Any other field is editable only
 * when the row's department equals the user's home department. Records of other types are always
 * editable, while insert and row removal defer to the base control.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Projnote;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class ProjnoteSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isInsertAllowed(Block block) {
        return super.isInsertAllowed(block);
    }

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object recordObj, String fieldName) {
        final ApplicationHome home = super.searchForApplicationHome(block);
        // The home variable is initialized from the home's org, location, charset, user and app
        // code so that getHomeDeptId can be read below.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(home);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, home.getOrgId(), home.getLocId(), home.getCharset(), home.getUserId(), home.getAppCode());
        if (recordObj instanceof Projnote) {
            // All three privileges are looked up on every call, whatever the field. The SALESMAN
            // privilege governs the custprojlog field.
            boolean salesmasPricePri = BusinessUtility.checkPrivilege(home.getUserId(), home.getLocId(), "PROJNOTE", "SALESMAN");
            boolean expDlyDatePri = BusinessUtility.checkPrivilege(home.getUserId(), home.getLocId(), "PROJNOTE", "EXPDLYDATE");
            boolean comDlyDatePri = BusinessUtility.checkPrivilege(home.getUserId(), home.getLocId(), "PROJNOTE", "COMDLYDATE");

            if (fieldName.equals("custprojlog") && salesmasPricePri) {
                return true;
            } else if (fieldName.equals("expDlyDate") && expDlyDatePri) {
                return true;
            } else if (fieldName.equals("comDlyDate") && comDlyDatePri) {
                return true;
            }
            // Execution reaches here for the three privileged fields when the user lacks the
            // privilege, and for all other fields. A null or empty deptId refuses the edit.
            String deptId = ((Projnote) recordObj).getDeptId();
            if (deptId == null) {
                return false;
            }
            if (deptId.length() == 0) {
                return false;
            }
            if (deptId.equals(applicationHomeVariable.getHomeDeptId())) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean isRemoveRowAllowed(Block block, Object recordObj) {
        // recordObj is not consulted, so removal follows the block-level rule alone.
        return super.isRemoveAllowed(block);
    }
}
