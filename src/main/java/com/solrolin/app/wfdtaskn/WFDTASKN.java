/*
 * Builds and hosts the workflow task document. The constructor creates an ApplicationHome, a
 * WfdTask header block with a WfStatus line block beneath it, and a Document that this class
 * listens to. It then builds the view from the app config and narrows it to a viewer carrying a
 * complete action. The hosting framework then calls action to open or add documents,
 * getApplicationView to show the view, and close to clean up. All fields are final and set once in
 * the constructor.
 */
package com.solrolin.app.wfdtaskn;

import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.WfdTask;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Workflow task document (WFD_TASK). Tasks are opened from the workflow, never created or edited
 * here; the only change made from this view is completing the selected task through
 * {@link WfdtaskCompleteAction}. Built like WFDNODEN: a task block with a read-only workflow
 * status line block below it.
 */
public class WFDTASKN extends AbstractApplication implements DocumentListener {

    private static final Log LOG = LogFactory.getLog(WFDTASKN.class);

    private final ApplicationHome applicationHome;
    private final Block wfdTaskBlock;
    private final Block wfStatusBlock;
    private final Document document;
    private final View documentView;

    public WFDTASKN() {
        // With no source home, every setting comes from the shared objects.
        this(null);
    }

    /**
     * @param sourceApplicationHome the application home to take settings from, or null to use
     * the shared objects
     */
    public WFDTASKN(ApplicationHome sourceApplicationHome) {
        // The app code is always this class's simple name. Charset, location, org and user are
        // each taken from the source home when one is given, else from the shared objects.
        this.applicationHome = new ApplicationHome(
                WFDTASKN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        this.wfdTaskBlock = createWfdTaskBlock();
        this.wfStatusBlock = createWfStatusBlock();
        // The status block is linked under the task block before the Document is created from the
        // task block, so the document is built with both in place.
        this.wfdTaskBlock.addSubBlock(wfStatusBlock);
        this.document = new Document(this.wfdTaskBlock);
        this.document.addDocumentListener(this);
        this.document.addValueContext(applicationHome);
        // Only the shared default rules apply; no task-specific field lock is added.
        this.document.setSecurityControl(new DefaultSecurityControl());

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // WfdtaskCompleteAction is attached to the task block; it is the one way this view changes
        // a task.
        DocumentViewBuilder.installComponent(documentView, wfdTaskBlock, new WfdtaskCompleteAction(documentView, wfdTaskBlock), true);

        // Create, modify and line insert are switched off and the status lines are made read-only.
        // These calls act on the view just built, so they must follow buildDocumentView.
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        DocumentViewBuilder.setModifyDocumentActionAvailable(documentView, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, wfStatusBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{wfStatusBlock});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    public Block[] getBlocks() {
        // Returns a new array on each call, header block first, then the line block.
        return new Block[]{wfdTaskBlock, wfStatusBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when it throws; the error is logged, not rethrown.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            // Catching Throwable means even errors raised during cleanup become return code 1
            // rather than escaping. closeCondition is not used.
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Header changes need no reaction in this document.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
    }

    /**
     * Opens from the source compound view when one is set, else from sample beans; adds a
     * document for an add request. Always returns null.
     */
    public ValueContext action(ValueContext action) {
        if (action instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentAction = (OpenDocumentActionValueContext) action;
            // A compound view takes precedence over sample beans. If neither is set, the request
            // is dropped silently.
            if (openDocumentAction.getSourceCompoundView() != null) {
                document.openDocument(openDocumentAction.getSourceCompoundView(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            } else if (openDocumentAction.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentAction.getSourceSampleBeans(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            }
        } else if (action instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentAction = (AddDocumentActionValueContext) action;
            // An add request goes straight to the document, regardless of the create action being
            // disabled in the view.
            document.addDocument(addDocumentAction.getSourceCompoundView());
        }
        return null;
    }

    private Block createWfdTaskBlock() {
        // No loader class is given for the header, unlike the status block, which loads through
        // WfStatusDBT.
        Block block = new Block(WfdTask.class, null);
        // Registers the transform supports for the three workflow names and the complete flag
        // shown on the task.
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.Wfnode_Name());
        block.addTransformSupport(PQMarks.Wftask_Name());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        // every field is display only; completion goes through the complete action
        block.registerReadOnlyFieldName("funcId");
        block.registerReadOnlyFieldName("nodeId");
        block.registerReadOnlyFieldName("taskId");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("remark");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("wfdMasRecKey");
        return block;
    }

    private Block createWfStatusBlock() {
        // Status lines are loaded through WfStatusDBT from the wo package.
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        // These fields are locked one by one, on top of the whole block being set read-only in the
        // view.
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("completeDate");
        return block;
    }
}
