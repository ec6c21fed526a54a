/*
 * Assembles a three-level master-detail editing screen in which a SaexgMas master block owns a
 * SaexgLine block, which in turn owns a SaexgData block, with the master as the root of one
 * Document. The constructor first resolves the user context, then builds and nests the blocks. It
 * then builds the view from the application config and installs menus, buttons, import and
 * view-source actions on it. action routes open and add requests into that document, and close
 * releases the view.
 */
package com.solrolin.app.saexgn;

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
import com.bririren.pst.entity.SaexgData;
import com.bririren.pst.entity.SaexgLine;
import com.bririren.pst.entity.SaexgMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SAEXGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAEXGN.class);
    /**
     * Initialised as a field so it is ready before the constructor body runs, because
     * createSaexgMasBlock reads it for the extra form group title.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("saexgn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block saexgMasBlock;
    private final Block saexgLineBlock;
    private final Block saexgDataBlock;
    private final Document document;
    private final View documentView;

    public SAEXGN() {
        // Passing null makes every context value (charset, location, organisation, user) come from
        // EpbSharedObjects instead of from a calling application.
        this(null);
    }

    public SAEXGN(ApplicationHome sourceApplicationHome) {
        // Each of the four context values comes from the source home when one is given, otherwise
        // from EpbSharedObjects. This must be assigned before the create methods run, because
        // createSaexgMasBlock reads the home's org, location, charset, user and app code.
        this.applicationHome = new ApplicationHome(SAEXGN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        this.saexgMasBlock = createSaexgMasBlock();
        this.saexgLineBlock = createSaexgLineBlock();
        this.saexgDataBlock = createSarefBlock();
        // Nesting gives master, then line, then data; only the master is handed to the Document,
        // so the lower blocks are reached through these sub-block links.
        this.saexgMasBlock.addSubBlock(this.saexgLineBlock);
        this.saexgLineBlock.addSubBlock(this.saexgDataBlock);
        this.document = new Document(saexgMasBlock);
        this.document.addValueContext(this.applicationHome);
        this.document.setSecurityControl(new DefaultSecurityControl());

        // The same config is loaded once here and reused below by the view builder and by both
        // import actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the block tree, value context and security control are in
        // place on the document.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        //do not allow modify saexgMas after persisted
        DocumentViewBuilder.setModifyAfterLockAllowed(this.documentView, false);

        // The integer arrays passed to this group and to the helper group below choose which
        // functions each group offers; each group's menu is installed under that group's own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup
                = new DocumentTransitionFunctionGroup(
                        this.documentView,
                        new int[]{
                            0,
                            11,
                            12
                        });
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup
                = new DocumentHelperFunctionGroup(this.documentView,
                        new int[]{
                            10,
                            11,
                            12,
                            14
                        });
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        //document shortcut
        DocumentViewBuilder.installComponents(this.documentView, this.saexgMasBlock,
                new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        //master buttons
        DocumentViewBuilder.installComponent(this.documentView, this.saexgMasBlock,
                new ExportAction(this.documentView, this.saexgMasBlock));
        // The export, generate and batch-post buttons all attach to the master block and receive
        // the same view and master block.
        DocumentViewBuilder.installComponent(this.documentView, this.saexgMasBlock,
                new GenerateAction(this.documentView, this.saexgMasBlock));
        DocumentViewBuilder.installComponent(this.documentView, this.saexgMasBlock,
                new BatchpostAction(this.documentView, this.saexgMasBlock));

        //push import into line and data blocks
        DocumentViewBuilder.installComponent(this.documentView, this.saexgLineBlock,
                new PushImportDocumentLineAction(this.documentView, this.saexgMasBlock, appConfig, "SAEXG_MAS", this.saexgMasBlock, this.saexgLineBlock));
        DocumentViewBuilder.installComponent(this.documentView, this.saexgDataBlock,
                new PushImportDocumentLineAction(this.documentView, this.saexgLineBlock, appConfig, "SAEXG_MAS", this.saexgMasBlock, this.saexgDataBlock));

        //view source document of a line
        Action viewSourceActionForLine
                = new ViewSourceAction(documentView, saexgLineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // One Action instance serves as both the line-block component and its menu item, so both
        // are backed by the same object.
        DocumentViewBuilder.installComponent(this.documentView, this.saexgLineBlock, viewSourceActionForLine);
        DocumentViewBuilder.installMenuItem(this.documentView, this.saexgLineBlock, new Action[]{viewSourceActionForLine});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array on each call, ordered from master down to data.
        return new Block[]{this.saexgMasBlock, this.saexgLineBlock, this.saexgDataBlock};
    }

    /**
     * Unlike the line and data blocks, the master block gets no buffering-thread class. Its
     * defaults come from an ApplicationHomeVariable filled from this.applicationHome, which is why
     * the home must be set before this runs.
     */
    private Block createSaexgMasBlock() {
        Block block = new Block(SaexgMas.class, null);

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(),
                this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());

        block.setDefaultsApplier(new SaexgMasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Domas_StatusFlg());

        //read-only fields
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("type");
        block.registerReadOnlyFieldName("jobNo");
        block.registerReadOnlyFieldName("actionDate");
        block.registerReadOnlyFieldName("finishDate");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("siteNum");
        block.registerReadOnlyFieldName("totalData");
        block.registerReadOnlyFieldName("totalLine");

        // locId, orgId and docDate must all be non-null for a master record to pass validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));

        //extra form group
        block.registerFormGroup("saexgnGroup2", bundle.getString("SAEXGN_GROUP_2"));
        return block;
    }

    private Block createSaexgLineBlock() {
        // Line rows load through SaexgLineDBT, which turns a recKey criterion into a masRecKey
        // filter and, by default, orders by lineNo then recKey.
        Block block = new Block(SaexgLine.class, SaexgLineDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        //read-only fields
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("totalData");
        block.registerReadOnlyFieldName("statusFlg");
        // masRecKey is the column SaexgLineDBT filters on, so keeping it read-only stops a user
        // from moving a line under another master by editing it.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    /**
     * Builds the SaexgData block; its rows load through SaexgDataDBT, and tableName is given a
     * list-of-values bean.
     */
    private Block createSarefBlock() {
        Block block = new Block(SaexgData.class, SaexgDataDBT.class);
        block.registerLOVBean("tableName", LOVBeanMarks.EPTABLE());

        //read-only fields
        block.registerReadOnlyFieldName("mainRecKey");
        // masRecKey is the column SaexgDataDBT filters on, so it stays read-only here for the same
        // reason as in the line block.
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

    @Override
    public ValueContext action(ValueContext parameter) {

        // For an open request, a source compound view takes priority over sample beans, and
        // nothing is opened when both are null. Any other context type is ignored, and the method
        // always returns null.
        if (parameter instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) parameter;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (parameter instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) parameter;
            // An add request passes only the source compound view; no position or edit flag is
            // used.
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not consulted; any cleanup failure, including an Error, is logged and
        // reported as 1, and success is reported as 0.
        try {
            this.documentView.cleanup();
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
        return 0;
    }

}
