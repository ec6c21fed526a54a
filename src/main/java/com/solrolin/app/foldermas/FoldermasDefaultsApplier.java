/*
 * Sets defaults on a new Foldermas record: the home organisation id, an 'A' status flag and, if
 * enabled at construction, a newly generated folder id. The id is not generated when the importer
 * context reports a system-clipboard load, so such records keep the folderId they were loaded
 * with. initialize and cleanup only delegate to the superclass.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Foldermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class FoldermasDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        final Foldermas foldermas = (Foldermas) applicant;
        foldermas.setOrgId(applicationHomeVariable.getHomeOrgId());
        foldermas.setStatusFlg(statusFlg);
        if (autoGenerateFolderId) {
            // The flag is read from the Importer value context and is then checked against 0, 1
            // and 2 below.
            final Object loadType = ValueContextUtility.findValueIn(
                    valueContexts,
                    "loadFromSystemClipboard",
                    Importer.CONTEXT_NAME_IMPORTER,
                    false);
            // Skip generation when the record is loaded from the system clipboard
            if (loadType == null
                    || Integer.valueOf(0) != loadType
                    && Integer.valueOf(1) != loadType
                    && Integer.valueOf(2) != loadType) {
                // Generation runs when the flag is null or is none of the Integer objects for 0, 1
                // and 2, compared with !=. For example, a null flag gets a new id, while a flag of
                // 1 leaves folderId untouched.
                foldermas.setFolderId(folderIdGenerator.generateFolderId());
            }
        }
    }
    
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    public void cleanup() {
        super.cleanup();
    }
    
    public FoldermasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable,
            boolean autoGenerateFolderId, FolderIdGenerator folderIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateFolderId = autoGenerateFolderId;
        this.folderIdGenerator = folderIdGenerator;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateFolderId;
    private final FolderIdGenerator folderIdGenerator;
    private final Character statusFlg = new Character('A');
}
