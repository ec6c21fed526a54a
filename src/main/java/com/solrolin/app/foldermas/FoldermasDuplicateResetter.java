/*
 * Clears the key field of a record that is being duplicated, so the copy does not carry over the
 * original's id. It clears folderId for Foldermas, menuId for FolderMenu and shopId for
 * FolderShop. Objects of other types are left unchanged, and initialize and cleanup do nothing.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.FolderMenu;
import com.bririren.pst.entity.FolderShop;
import com.bririren.pst.entity.Foldermas;

public class FoldermasDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueContexts) {
        // Left empty.
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home in the contexts, nothing is reset and the copy keeps its id.
        if (applicationHome == null) return;
        
        if (applicant instanceof Foldermas) {
            final Foldermas foldermas = (Foldermas) applicant;
            // Prevent folderId from being copied.
            foldermas.setFolderId(null);
        } else if (applicant instanceof FolderMenu) {
            final FolderMenu folderMenu = (FolderMenu) applicant;
            folderMenu.setMenuId(null);
        } else if (applicant instanceof FolderShop) {
            final FolderShop folderShop = (FolderShop) applicant;
            folderShop.setShopId(null);
        }
    }
    
    public void cleanup() {
        // Left empty.
    }
}
