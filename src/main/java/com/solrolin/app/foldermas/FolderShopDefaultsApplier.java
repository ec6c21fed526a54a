/*
 * Fills default values into a new FolderShop record: an 'A' status flag, a start time of 00:00 and
 * an end time of 23:59, and, when a Foldermas value context is present, the folder id and
 * organisation id of that parent record. initialize looks up the Foldermas context once,
 * applyDefaults reads from it for each record, and cleanup drops it. applyDefaults therefore
 * depends on initialize having run first.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.FolderShop;
import com.bririren.pst.entity.Foldermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class FolderShopDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        FolderShop folderShop = (FolderShop) applicant;
        folderShop.setStatusFlg(statusFlg);
        folderShop.setStartTime(time0000);
        folderShop.setEndTime(time2359);
        // Without a Foldermas context, folderId and orgId keep whatever the superclass defaults
        // set.
        if (foldermasValueContext != null) {
            folderShop.setFolderId((String) foldermasValueContext.getContextValue(PROPERTY_FOLDER_ID));
            folderShop.setOrgId((String) foldermasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }
    
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // This stays null when no context is registered under the Foldermas class name.
        foldermasValueContext = ValueContextUtility.findValueContext(valueContexts, Foldermas.class.getName());
    }
    
    public void cleanup() {
        super.cleanup();
        foldermasValueContext = null;
    }
    
    public FolderShopDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
    
    private final String orgId;
    private ValueContext foldermasValueContext;
    private final Character statusFlg = new Character('A');
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_FOLDER_ID = "folderId";
    private static final String time0000 = "00:00";
    private static final String time2359= "23:59";
}
