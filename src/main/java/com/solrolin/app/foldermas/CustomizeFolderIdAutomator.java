/*
 * Fills in a bean's empty folderId from the injected FolderIdGenerator when auto-generation is on,
 * and leaves any non-empty id alone. The framework calls initialize, action for each bean, then
 * cleanup, and only action does work. folderId is both the field it reads and the field it writes.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeFolderIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeFolderIdAutomator.class);
    
    private final String folderIdFieldName = "folderId";
    private final boolean autoGenerateFolderId;
    private final FolderIdGenerator folderIdGenerator;
    
    public CustomizeFolderIdAutomator(boolean autoGenerateFolderId, FolderIdGenerator folderIdGenerator) {
        this.autoGenerateFolderId = autoGenerateFolderId;
        this.folderIdGenerator = folderIdGenerator;
    }
    
    @Override
    public String getSourceFieldName() {
        return folderIdFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{folderIdFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    
    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String folderId = (String) PropertyUtils.getProperty(bean, folderIdFieldName);
            // Null and the empty string both count as missing; any other value, even spaces, is
            // kept.
            if(folderId != null && folderId.length() != 0) {
                return;
            }
            if(autoGenerateFolderId) {
                // generateFolderId returns null when the web service call fails, so folderId can
                // end up null here.
                PropertyUtils.setProperty(bean, folderIdFieldName, folderIdGenerator.generateFolderId());
            }
        } catch (Throwable t) {
            // Reflection errors, a non-String folderId and generator failures are all logged and
            // swallowed, so the bean keeps its current value.
            LOG.error("error in action", t);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
