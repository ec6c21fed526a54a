/*
 * Decides what a user may do with VIP master rows, using application settings and privileges read
 * once in the constructor. Block-level insert, export, delete and update answers come straight
 * from the NEW, EXPORT, DELETE and UPDATE privileges. At field level, when UPDATECONT is "Y" and a
 * PosVipMas row has a recKey above zero, the vipId, name and phone fields each need their own
 * privilege, and vipId is also locked when AUTOCODE is "Y". Other fields of PosVipMas rows stay
 * editable. Rows of other types defer to the default control.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigDecimal;

class PosVipMasSecurityControl extends DefaultSecurityControl {

    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_PHONE = "phone";
    private static final String PROPERTY_VIP_PHONE1 = "vipPhone1";
    private static final String PROPERTY_VIP_PHONE2 = "vipPhone2";
    private static final String YES = "Y";

    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        return super.isRemoveRowAllowed(block, rowObject);
    }

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        if (!(rowObject instanceof PosVipMas)) {
            return super.isUpdateFieldAllowed(block, rowObject, fieldName);
        }
        // Example: with UPDATECONT "Y", AUTOCODE "N", the UPDATEVIPID privilege granted and recKey
        // 5, vipId is editable. Setting AUTOCODE to "Y" locks it. A recKey of zero skips every
        // check.
        if (YES.equals(updateContSetting) && ((PosVipMas) rowObject).getRecKey().compareTo(BigDecimal.ZERO) > 0) {
            if (PROPERTY_VIP_ID.equals(fieldName)) {
                return !YES.equals(autoCodeSetting) && updateVipPri;
            } else if (PROPERTY_NAME.equals(fieldName)) {
                return updateVipNamePri;
            } else if (PROPERTY_PHONE.equals(fieldName)) {
                return updatePhonePri;
            } else if (PROPERTY_VIP_PHONE1.equals(fieldName)) {
                return updateVipPhone1Pri;
            } else if (PROPERTY_VIP_PHONE2.equals(fieldName)) {
                return updateVipPhone2Pri;
            }
        }
        // Reached for fields not listed above, or when UPDATECONT is not "Y". It returns true, not
        // the default control's answer.
        return true;
    }

    public boolean isInsertAllowed(Block block) {
        return isNewAllowed;
    }

    public boolean isExportAllowed(Block block) {
        return isExportAllowed;
    }

    public boolean isRemoveAllowed(Block block) {
        return isDeleteAllowed;
    }

    public boolean isUpdateAllowed(Block block) {
        return isUpdateAllowed;
    }
    //allowed to update the field
    private String autoCodeSetting = "N";
    private String updateContSetting = "N";
    private boolean updateVipPri = false;
    private boolean updateVipNamePri = false;
    private boolean updatePhonePri = false;
    private boolean updateVipPhone1Pri = false;
    private boolean updateVipPhone2Pri = false;
    //security control for block action
    private boolean isDeleteAllowed = false;
    private boolean isExportAllowed = false;
    private boolean isNewAllowed = false;
    private boolean isUpdateAllowed = false;

    /**
     * Settings and privileges are read once here, so later changes to them are not seen by an
     * existing instance. The user, location and app code are taken from the application home.
     */
    public PosVipMasSecurityControl(ApplicationHome applicationHome) {
        updateContSetting = BusinessUtility.getAppSetting(applicationHome, "UPDATECONT");
        String userId = applicationHome.getUserId();
        String locId = applicationHome.getLocId();
        String appCode = applicationHome.getAppCode();
        updateVipPri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPID");
        updateVipNamePri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPNAME");
        updatePhonePri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPPHONE");
        updateVipPhone1Pri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPPHONE1");
        updateVipPhone2Pri = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATEVIPPHONE2");
        autoCodeSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        isExportAllowed = BusinessUtility.checkPrivilege(userId, locId, appCode, "EXPORT");
        isNewAllowed = BusinessUtility.checkPrivilege(userId, locId, appCode, "NEW");
        isDeleteAllowed = BusinessUtility.checkPrivilege(userId, locId, appCode, "DELETE");
        isUpdateAllowed = BusinessUtility.checkPrivilege(userId, locId, appCode, "UPDATE");
    }
}
