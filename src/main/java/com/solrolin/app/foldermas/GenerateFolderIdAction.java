/*
 * Adds an action that, after a yes/no confirmation, replaces the folderId of the selected
 * Foldermas copy with a new id from the injected FolderIdGenerator. Its label and its confirmation
 * text come from the foldermas resource bundle.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Foldermas;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateFolderIdAction extends SingleSelectUpdateAction {
    
    @Override
    public void update(Object objectCopy) {
        // Passing null as the parent lets Swing use its default frame, and the dialog title reuses
        // the action name.
        final int decision = JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_CONFIRM_GENERATING_MAS_ID"),
                (String) super.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog or choosing No leaves the copy unchanged.
        if (!(JOptionPane.YES_OPTION == decision)) return;
        final Foldermas foldermas = (Foldermas) objectCopy;
        foldermas.setFolderId(folderIdGenerator.generateFolderId());
    }
    
    @SuppressWarnings("deprecation")
    public GenerateFolderIdAction(View compoundView, Block block, FolderIdGenerator folderIdGenerator) {
        super(compoundView, block);
        this.folderIdGenerator = folderIdGenerator;
        // Field initializers have already run at this point, so bundle is ready when postInit
        // reads the action label.
        postInit();
    }
    
    private void postInit() {
        super.putValue(Action.NAME, bundle.getString("ACTION_GENERATE_FOLDER_ID"));
    }
    
    private final FolderIdGenerator folderIdGenerator;
    private final ResourceBundle bundle = ResourceBundle.getBundle("foldermas", BundleControl.getAppBundleControl());
    
    private static final Log LOG = LogFactory.getLog(GenerateFolderIdAction.class);
}
