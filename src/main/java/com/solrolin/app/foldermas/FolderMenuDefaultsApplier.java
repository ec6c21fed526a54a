/*
 * Sets up new FolderMenu rows: after the superclass defaults, it copies folderId and orgId from
 * the Foldermas value context found in initialize, and it drops that context in cleanup.
 * initialize must run before applyDefaults, or the copy is skipped.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.FolderMenu;
import com.bririren.pst.entity.Foldermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class FolderMenuDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_FOLDER_ID = "folderId";
    private static final String PROPERTY_ORG_ID = "orgId";

    private final String orgId;
    private ValueContext foldermasValueContext;
    public FolderMenuDefaultsApplier(final ApplicationHomeVariable ahv) {
        super();

        orgId = ahv.getHomeOrgId();
    }
    
    @Override
    public void applyDefaults(Object applicant, com.bririren.framework.ValueContext[] valueContexts) {
        // Superclass defaults run first, so the parent folder's values overwrite any folderId or
        // orgId they set.
        super.applyDefaults(applicant, valueContexts);
        
        FolderMenu folderMenu = (FolderMenu) applicant;
        // With no Foldermas context, the two keys are left as the superclass set them.
        if (foldermasValueContext!= null) {
            folderMenu.setFolderId((String) foldermasValueContext.getContextValue(PROPERTY_FOLDER_ID));
            folderMenu.setOrgId((String) foldermasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }
    
    @Override
    public void initialize(com.bririren.framework.ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the fully qualified Foldermas class name.
        foldermasValueContext = ValueContextUtility.findValueContext(valueContexts, Foldermas.class.getName());
    }
    @Override
    public void cleanup() {
        super.cleanup();
        foldermasValueContext = null;
    }
}
