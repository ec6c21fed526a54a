/*
 * Builds a document-editing application around one master record type (MrpprepareMas) and two
 * child line blocks (MrpmasPool and MrpmasExcept). The constructor first settles the
 * ApplicationHome, then builds the three blocks and nests both line blocks under the master. It
 * wraps them in a Document with a security control and builds the view from the loaded app config.
 * Menus, transfer actions and per-block actions are installed onto that finished view. Afterwards,
 * action routes incoming open or add requests to the document, and close releases the view.
 */
package com.solrolin.app.mrpcn;

import com.bririren.beans.TrnFromSo;
import com.bririren.beans.TrnFromWofgr;
import com.bririren.beans.TrnInvoutFromInvoutr;
import com.bririren.beans.TrnInvtrniFromInvtrnr;
import com.bririren.beans.TrnSampleiFromSampler;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.MrpmasExcept;
import com.bririren.pst.entity.MrpmasPool;
import com.bririren.pst.entity.MrpprepareMas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MRPCN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MRPCN.class);
    /**
     * Loaded during field initialization, before the constructor body runs, so it is ready when
     * createMrpprepareMasBlock reads the form group label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mrpcn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block mrpprepareMasBlock;
    private final Block mrpmasPoolBlock;
    private final Block mrpmasExceptBlock;
    private final Document document;
    private final View documentView;
    private final String remarklovSetting;

    /**
     * Passing null makes the other constructor take charset, location, organization and user all
     * from EpbSharedObjects.
     */
    public MRPCN() {
        this(null);
    }

    public MRPCN(ApplicationHome sourceApplicationHome) {
        // Each of the four context values is taken from the source home when one is given and from
        // EpbSharedObjects otherwise; the values are never mixed between the two sources.
        this.applicationHome = new ApplicationHome(MRPCN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read once here and kept, and it must be assigned before the block builders run: both the
        // master and the pool builder compare it to "Y" to decide whether the remark field gets a
        // lookup list.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // The blocks are built only after applicationHome is assigned, because
        // createMrpprepareMasBlock reads it for its defaults applier.
        this.mrpprepareMasBlock = createMrpprepareMasBlock();
        this.mrpmasPoolBlock = createMrpmasPoolBlock();
        this.mrpmasExceptBlock = createMrpmasExceptBlock();
        // Registering both line blocks under the master lets the single Document built from the
        // master cover all three blocks.
        this.mrpprepareMasBlock.addSubBlock(mrpmasPoolBlock);
        this.mrpprepareMasBlock.addSubBlock(mrpmasExceptBlock);

        this.document = new Document(mrpprepareMasBlock);
        document.addValueContext(applicationHome);
        MrpcnSecurityControl securityControl = new MrpcnSecurityControl();
        document.setSecurityControl(securityControl);
        // Loaded once and shared by the view builder, the push-import action and all five transfer
        // actions, so they all see the same configuration.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // transition function
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0,
                    2,
                    3,
                    19,
                    11,
                    10
                });
        // The group's name becomes the menu title and its actions become the menu entries; the
        // helper group below is installed the same way.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1,
                    11,
                    12,
                    14,
                    13,
                    10,
                    30
                });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The push-import action is installed on the pool block, and the master block is passed to
        // it twice, in both positions where the constructor expects it.
        DocumentViewBuilder.installComponent(documentView, mrpmasPoolBlock, new PushImportDocumentLineAction(documentView, mrpprepareMasBlock, appConfig, "MRPPREPARE_MAS", mrpprepareMasBlock, mrpmasPoolBlock));
        // The shortcut and chat actions are installed with false as the last argument, while the
        // five transfer actions use true.
        DocumentViewBuilder.installComponents(documentView, mrpprepareMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, mrpprepareMasBlock, new OpenChatRoomAction(documentView, mrpprepareMasBlock, applicationHome.getAppCode()), false);
        // Each transfer action gets the same view, master block and app config, and getBlocks
        // lists a plain Block for each of the five Trn bean classes.
        DocumentViewBuilder.installComponent(documentView, mrpprepareMasBlock, new TransferFromSoAction(documentView, mrpprepareMasBlock, appConfig), true );
        DocumentViewBuilder.installComponent(documentView, mrpprepareMasBlock, new TransferFromInvoutrAction(documentView, mrpprepareMasBlock, appConfig), true );
        DocumentViewBuilder.installComponent(documentView, mrpprepareMasBlock, new TransferFromWoAction(documentView, mrpprepareMasBlock, appConfig), true );
        DocumentViewBuilder.installComponent(documentView, mrpprepareMasBlock, new TransferFromSamplerAction(documentView, mrpprepareMasBlock, appConfig), true );
        DocumentViewBuilder.installComponent(documentView, mrpprepareMasBlock, new TransferFromInvtrnrAction(documentView, mrpprepareMasBlock, appConfig), true );
        // The same action instance is installed both as a component and as a menu item on its
        // block, so both entry points trigger one object; the view-source action is reused the
        // same way.
        Action stockQuantityActionForPoolBlock = new StockQuantityAction(documentView, mrpmasPoolBlock);
        // Reads srcCode, srcRecKey and srcLocId from the selected except row;
        // createMrpmasExceptBlock makes all three fields read-only.
        Action viewSourceAction = new ViewSourceAction(documentView, mrpmasExceptBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, mrpmasPoolBlock, stockQuantityActionForPoolBlock);
        DocumentViewBuilder.installComponent(documentView, mrpmasExceptBlock, viewSourceAction);
        DocumentViewBuilder.installMenuItem(documentView, mrpmasPoolBlock, new Action[]{stockQuantityActionForPoolBlock});
        DocumentViewBuilder.installMenuItem(documentView, mrpmasExceptBlock, new Action[]{viewSourceAction});
        // Only the exact string "Y" enables editing while approving; any other value, including a
        // missing (null) setting, disables it.
        boolean modifyWhileApproving = "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT"));
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, modifyWhileApproving);
        // Lines cannot be inserted into or duplicated in the except block from the view.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, mrpmasExceptBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, mrpmasExceptBlock, false);
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Builds a new array on every call. The three document blocks are the instances held in
        // fields, while the five Trn blocks are created afresh each time with null as the second
        // argument.
        return new Block[]{
                    mrpprepareMasBlock,
                    mrpmasPoolBlock,
                    mrpmasExceptBlock,
                    new Block(TrnInvoutFromInvoutr.class, null),
                    new Block(TrnInvtrniFromInvtrnr.class, null),
                    new Block(TrnSampleiFromSampler.class, null),
                    new Block(TrnFromSo.class, null),
                    new Block(TrnFromWofgr.class, null)
                };
    }

    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only the two context types below are handled; any other value, including null, falls
        // through, and the method returns null in every case.
        if(valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view takes precedence over sample beans. If both are null, nothing
            // is opened.
            if(openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(), 
                        openDocumentActionValueContext.isOpenForEdit(), 
                        todoType);
            } 
            else if(openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(), 
                        openDocumentActionValueContext.isOpenForEdit(), 
                        todoType);
            }
        }
        else if(valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createMrpprepareMasBlock() {
        // Unlike the two line blocks, the master block is built with null as the second argument
        // instead of a DBT class.
        Block block = new Block(MrpprepareMas.class, null);
        // Built from applicationHome and filled with its organization, location, charset, user and
        // app code, then handed to the defaults applier for new master rows.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new MrpprepareMasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.MrpprepareMas_MprType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // The remark lookup list is added only when the REMARKLOV setting is exactly "Y".
        if("Y".equals(remarklovSetting))
			block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        // These context and timing fields are read-only on the master.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("actionDate");
        block.registerReadOnlyFieldName("finishDate");
        // locId, orgId and docDate must be non-null, and docDate is also checked by
        // DocDateValidator.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new DocDateValidator());
        // The group label comes from the bundle key MRPCN_GROUP_1; ResourceBundle.getString throws
        // MissingResourceException if the key is absent.
        block.registerFormGroup("mrpcnGroup1", bundle.getString("MRPCN_GROUP_1"));
        // schHour and schMin are registered together as one form pair.
        block.registerFormPair("schHour", "schMin");
        return block;
    }

    private Block createMrpmasPoolBlock() {
        // Backed by MrpmasPoolDBT, in contrast to the master block.
        Block block = new Block(MrpmasPool.class, MrpmasPoolDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang()); 
        // Adds a TmpQtydtl transform-support pool covering the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // The same REMARKLOV check as on the master block, so the remark lookup appears on both
        // blocks or on neither.
        if("Y".equals(remarklovSetting))
	 		block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // Each validator checks the field against its entity class. The stkId, custId, projId and
        // deptId validators fetch the lookup bean registered above, so they must stay after those
        // registerLOVBean calls; the userId validator takes no bean.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId" }, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        return block;
    }

    private Block createMrpmasExceptBlock() {
        // Backed by MrpmasExceptDBT; unlike the pool block, it has no remark lookup and no
        // transform-support pool.
        Block block = new Block(MrpmasExcept.class, MrpmasExceptDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        // Adds a transform support for the source code name, which only this block uses.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang()); 
        
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // All source-reference fields are read-only, including the three that the view-source
        // action reads.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLineNo");
        block.registerReadOnlyFieldName("srcLineRecKey");
        // The lookup fields are also read-only, although lookups and foreign validators are still
        // registered for them below.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("remark");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("dueDate");
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId" }, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        return block;
    }
}
