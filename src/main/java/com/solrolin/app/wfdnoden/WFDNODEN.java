/*
 * Sets up a workflow-node document screen: a top block of WfdNode records with a read-only
 * sub-block of WfStatus lines, wrapped in a Document and a view built from the application config.
 * The constructor does all the wiring in a fixed order: it resolves the application home, builds
 * both blocks, nests the sub-block before the Document is created, builds the view, then installs
 * the row actions. Acknowledge and complete are hidden when privilege control is on and the user
 * lacks the matching privilege. Callers drive the screen through action(), which opens or adds
 * documents, and close(), which tears down the view.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpActionLog;
import com.bririren.pst.entity.WfdNode;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.Wfnode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.wo.WfStatusDBT;

/**
 * Acts both as the application shell and as the listener registered on its own document; the
 * listener callback is empty, so top-block changes trigger nothing here.
 */
public class WFDNODEN extends AbstractApplication implements DocumentListener {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Top block first, then its sub-block; a new array is built on each call, so changing it does
     * not touch this object's fields.
     */
    public Block[] getBlocks() {
        return new Block[] {wfdNodeBlock, wfStatusBlock};
    }

    /**
     * Returns 0 once the view is cleaned up, or 1 if cleanup throws; the Throwable is logged
     * rather than rethrown, so the caller only sees the result code.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public void topBlockBeanChanged(Object topBlockBeanCopy) {
    }

    /**
     * Dispatches on the action's runtime type. For an open request, a source compound view takes
     * priority over sample beans, and if both are null nothing is opened. Any other action type is
     * ignored, and the return value is null in every case.
     */
    public ValueContext action(ValueContext action) {
        if (action instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentAction = (OpenDocumentActionValueContext) action;
            if (openDocumentAction.getSourceCompoundView() != null) {
                document.openDocument(openDocumentAction.getSourceCompoundView(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            } else if (openDocumentAction.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentAction.getSourceSampleBeans(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            }
        } else if (action instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentAction = (AddDocumentActionValueContext) action;
            document.addDocument(addDocumentAction.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the editable top block for WfdNode rows. Its defaults come from an
     * ApplicationHomeVariable filled with this home's org, location, charset, user and app code,
     * so applicationHome must already be set when this runs.
     */
    private Block createWfdNodeBlock() {
        Block block = new Block(WfdNode.class, null);
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WfdNodeDefaultsApplier(ahv));
        // Transform supports supply display names for the id columns and system-constant labels
        // for the flag columns.
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_AppointUserName());
        block.addTransformSupport(PQMarks.EpUser_AckUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Wfnode_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.WfdNode_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._AutoFlg());
        // Value lists are registered for the workflow, function, node, project and appointed-user
        // fields.
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());
        block.registerLOVBean("nodeId", LOVBeanMarks.WFNODE());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("appointUserId", LOVBeanMarks.USER());
        // Acknowledge, completion, source-document, store, total and master-key fields are
        // read-only in the form; projId has a value list yet is also read-only.
        block.registerReadOnlyFieldName("ackUserId");
        block.registerReadOnlyFieldName("completeUserId");
        block.registerReadOnlyFieldName("ackDate");
        block.registerReadOnlyFieldName("completeDate");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("closeDate");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("srctRecKey");
        block.registerReadOnlyFieldName("srcType");
        block.registerReadOnlyFieldName("srcTypeName");
        block.registerReadOnlyFieldName("storeId1");
        block.registerReadOnlyFieldName("storeId2");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("totalAmt");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("csId");
        block.registerReadOnlyFieldName("wfdMasRecKey");
        block.registerReadOnlyFieldName("wfmasNodeRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        // Name and lead type must be filled, and the function, workflow and node ids must exist in
        // their master tables.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("leadType", 2));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class, "funcId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfnode.class, "nodeId", 2));
        // Both form-group captions come from the wfdnoden bundle, which the field initializer has
        // already loaded when the constructor calls this method.
        block.registerFormGroup("wfdnodenGroup1", bundle.getString("WFDNODEN_GROUP_1"));
        block.registerFormGroup("wfdnodenGroup2", bundle.getString("WFDNODEN_GROUP_2"));
        return block;
    }

    /**
     * Builds a block of action-log rows backed by EpActionLogDBT, with the source, action and
     * reason fields all read-only.
     */
    private Block createEpActionLogBlock() {
        Block block = new Block(EpActionLog.class, EpActionLogDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_ActionUserName());
        block.registerReadOnlyFieldName("srcWfdRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcAppCode");        
        block.registerReadOnlyFieldName("srcDocId");        
        block.registerReadOnlyFieldName("actionDate");
        block.registerReadOnlyFieldName("actionUserId");
        block.registerReadOnlyFieldName("actionDesc");
        block.registerReadOnlyFieldName("remark");
        block.registerReadOnlyFieldName("reasonId"); 
        block.registerReadOnlyFieldName("reasonName"); 
        return block;
    }

    /**
     * Builds the status-line block backed by WfStatusDBT; the constructor later marks it a
     * read-only line block and turns off line insertion for it.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcAppCode");        
        block.registerReadOnlyFieldName("completeDate");        
        return block;
    }
    
    /** Creates a new instance of WFDNODEN */
    public WFDNODEN() {
        // Delegates with null, so every session value comes from EpbSharedObjects.
        this(null);
    }

    /**
     * Creates a new instance of WFDNODEN
     * @param sourceApplicationHome the application home to take settings from, or null to use the shared objects
     */
    public WFDNODEN(ApplicationHome sourceApplicationHome) {
        // Charset, location, org and user each come from the source home when one is given,
        // otherwise from the shared objects; the app code is this class's simple name in both
        // cases.
        this.applicationHome = new ApplicationHome(
            WFDNODEN.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        this.wfdNodeBlock = createWfdNodeBlock();
        this.wfStatusBlock = createWfStatusBlock();        
        // The status block has to be nested under the node block before the Document is created
        // from the top block.
        this.wfdNodeBlock.addSubBlock(wfStatusBlock);
        this.document = new Document(this.wfdNodeBlock);
        this.document.addDocumentListener(this);
        // Registering the home as a value context makes it available to the document's components.
        this.document.addValueContext(applicationHome);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);

        // Config is loaded for this application and passed to the view builder; the actions below
        // are installed only after the view exists.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);        
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Assigning a user is offered regardless of privileges.
        DocumentViewBuilder.installComponent(documentView, wfdNodeBlock, new WfdnodeAssignUserAction(documentView, wfdNodeBlock), true);

        boolean hideAcknowledge = false;
        boolean hideComplete = false;
        // Privilege checks run only when the WFDMAS setting PRICONT for this location and org
        // equals Y; any other value, including null, leaves both actions visible.
        String pricontSetting = BusinessUtility.getAppSetting("WFDMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PRICONT");
        if ("Y".equals(pricontSetting)) {
            boolean acknodePri = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "WFDMAS", "ACKNODE");
            if (!acknodePri) {
                hideAcknowledge = true;
            }
            boolean comnodePri = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "WFDMAS", "COMNODE");
            if (!comnodePri) {
                hideComplete = true;
            } 
        }
        
        // Example: with PRICONT set to Y and a user who holds ACKNODE but not COMNODE, acknowledge
        // is installed and complete is not.
        if (!hideAcknowledge) {
            DocumentViewBuilder.installComponent(documentView, wfdNodeBlock, new WfdnodeAcknowledgeAction(documentView, wfdNodeBlock), true);
        }
        
        if(!hideComplete){
            // The complete action receives this application so it can close it after a successful
            // completion when auto-close is on.
            DocumentViewBuilder.installComponent(documentView, wfdNodeBlock, new WfdnodeCompleteAction(documentView, wfdNodeBlock, this), true);
        }
        DocumentViewBuilder.installComponent(documentView, wfdNodeBlock, new WfdnodeViewDocumentAction(documentView, wfdNodeBlock), true);
        DocumentViewBuilder.installComponent(documentView, wfdNodeBlock, new WfdnodeViewWFAction(documentView, wfdNodeBlock), true);

        // Create and modify are switched off in the view, so records are acted on through the
        // installed row actions.
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        DocumentViewBuilder.setModifyDocumentActionAvailable(documentView, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, wfStatusBlock, false);        
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[] { wfStatusBlock });
    }
    
    private static final Log LOG = LogFactory.getLog(WFDNODEN.class);
    
    /**
     * Instance field initializers run before the constructor body, so this bundle is ready when
     * createWfdNodeBlock reads captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfdnoden", BundleControl.getAppBundleControl());
    
    private final ApplicationHome applicationHome;
    
    private final Block wfdNodeBlock;
    
    private final Block wfStatusBlock;
    
    private final Document document;
    
    private final View documentView;    
    
}
