/*
 * Builds and hosts a master-detail document editor. A header block over Ramas rows owns four child
 * blocks: Raline charge lines, Rabill bill lines, RalineDisc discount lines and DocComment
 * entries. The constructor first resolves the application home and reads the REMARKLOV and
 * MODIFYTAXRATE settings. It then creates each block with its lookups, validators, automators and
 * defaults, nests the child blocks under the header and wraps them in a Document. Finally it
 * builds the view from the loaded app config and installs menus and actions. Afterwards the
 * framework calls action to open or add documents, topBlockBeanChanged to re-check customer data
 * on the header, and close to release the view.
 */
package com.solrolin.app.ran;

import com.bririren.beans.Csmas;
import com.bririren.beans.DocComment;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Foodtype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Propertymas;
import com.bririren.pst.entity.Rabill;
import com.bririren.pst.entity.Raline;
import com.bririren.pst.entity.RalineDisc;
import com.bririren.pst.entity.Ramas;
import com.bririren.pst.entity.Rentalchgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The constructor registers this object as the document's listener, so changes to the header bean
 * come back through topBlockBeanChanged.
 */
public class RAN extends AbstractApplication implements DocumentListener {

    @Override
    public Block[] getBlocks() {
        // The header block comes first, then the child blocks. A new array is built on each call,
        // but it always holds the same five Block instances created in the constructor.
        return new Block[]{ramasBlock, ralineBlock, rabillBlock, docCommentBlock, ralineDiscBlock};
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @SuppressWarnings("CallToThreadDumpStack")
    @Override
    public int close(int closeCondition) {
        // View cleanup that completes returns 0. Any Throwable from it, including an Error, is
        // logged against this application and reported as 1 instead of being rethrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Only validators that are LegacyDocumentHeadRelatedInformationValidator and bound to
        // custId as their first field are re-run. createRamasBlock adds one such validator, so the
        // loop body runs for that validator only.
        for (Validator v : ramasBlock.getValidators()) {
            if (v instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_CUST_ID.equals(v.getAssociatedFieldNames()[0])) {
                // Each matching validator runs initialize, validate and cleanup in that order. It
                // uses the header's value contexts and the supplied bean copy, with null as the
                // second validate argument, and is cleaned up straight after this single check.
                v.initialize(ramasBlock.getValueContexts());
                v.validate(topBlockBeanCopy, null);
                v.cleanup();
            }
        }
    }

    @SuppressWarnings("CallToThreadDumpStack")
    @Override
    public ValueContext action(ValueContext actionValueContext) {
        if (actionValueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionValueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (actionValueContext instanceof AddDocumentActionValueContext) {
            // An add request seeds the new document from the source compound view alone.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionValueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }

        // No result context is returned for an open or add request. Any other context type is
        // ignored and also gets null.
        return null;
    }

    private static final Log LOG = LogFactory.getLog(RAN.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is already loaded
     * when createRamasBlock reads its form group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ran", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Shared by topBlockBeanChanged, to find the customer validator, and by createRamasBlock, as
     * the focus field name.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private final Block ramasBlock;
    private final Block ralineBlock;
    private final Block rabillBlock;
    private final Block ralineDiscBlock;
    private final Block docCommentBlock;
    private final Document document;
    private final View documentView;
    /**
     * These hold raw setting values. Only the exact string Y turns on the remark lookups or leaves
     * taxRate editable; null or any other value counts as off.
     */
    private final String remarklovSetting;
    private final String taxRateModifySetting;

    public RAN() {
        // With no source home, charset, location, organisation and user all come from
        // EpbSharedObjects.
        this(null);
    }

    public RAN(final ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user comes from the source home when one is
        // given, otherwise from EpbSharedObjects. The first argument is always the simple class
        // name, RAN.
        applicationHome = new ApplicationHome(
                RAN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Both settings must be read before the block factories below run, because those factories
        // check them when registering lookups and read-only fields.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        
        ramasBlock = this.createRamasBlock();
        ralineBlock = this.createRalineBlock();
        rabillBlock = this.createRabillBlock();
        ralineDiscBlock = this.createRabillDiscBlock();
        docCommentBlock = this.createDocCommentBlock();

        // Nesting can only happen after all five blocks exist. The header becomes the parent of
        // each child block.
        ramasBlock.addSubBlock(ralineBlock);
        ramasBlock.addSubBlock(rabillBlock);
        ramasBlock.addSubBlock(docCommentBlock);
        ramasBlock.addSubBlock(ralineDiscBlock);

        // The document is rooted at the header block and reports its events back to this object.
        // The application home is added as a value context.
        document = new Document(ramasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        final RanSecurityControl securityControl = new RanSecurityControl();
        document.setSecurityControl(securityControl);

        // This one config object feeds both the view builder and the two push-import actions
        // installed below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 6, 7, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        final DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(documentView, new int[]{1, 10, 11, 12, 14, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentViewBuilder.installComponents(documentView, ramasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, ramasBlock, new OpenChatRoomAction(documentView, ramasBlock, applicationHome.getAppCode()), false);
        // The line block and the bill block each get their own push-import action. Both are keyed
        // on RAMAS and use the header block as the source block.
        DocumentViewBuilder.installComponent(documentView, ralineBlock, new PushImportDocumentLineAction(documentView, ramasBlock, appConfig, "RAMAS", ramasBlock, ralineBlock));
        DocumentViewBuilder.installComponent(documentView, rabillBlock, new PushImportDocumentLineAction(documentView, ramasBlock, appConfig, "RAMAS", ramasBlock, rabillBlock));
        // One action instance backs both the bill block's component and its menu item. It works
        // from srcCode, srcRecKey and srcLocId, which createRabillBlock makes read-only.
        final Action viewSourceActionForBill = new ViewSourceAction(documentView, rabillBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, rabillBlock, viewSourceActionForBill);
        DocumentViewBuilder.installMenuItem(documentView, rabillBlock, new Action[]{
                    viewSourceActionForBill
                });
        // Comments are added only through DocumentCommentAction. Insert, remove and duplicate line
        // actions are switched off, and the block is set read-only.
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, ramasBlock), false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is exactly
        // Y. If the setting is null or any other value, it is not allowed.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    private Block createRamasBlock() {
        final Block block = new Block(Ramas.class, null);

        // The header's defaults applier gets its own home variable, initialised from the same
        // organisation, location, charset, user and app code as the application home.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());

        block.setDefaultsApplier(new RamasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Foodtype_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ramas_RaType());
        block.addTransformSupport(SystemConstantMarks.Miscmas_CsType());

        // The validators further down fetch the csId, deptId, empId, projId and taxId lookup beans
        // through getLOVBean, so these registrations must come before them.
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS2());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("propertyId", LOVBeanMarks.PROPERTYORG());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("foodtypeId", LOVBeanMarks.FOODTYPE());
        // A lookup for remark is registered only when REMARKLOV is Y; otherwise remark has none on
        // the header.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }


        // Identity, attachment and form key fields are never editable on the header.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("attachCounts");
        block.registerReadOnlyFieldName("formRecKey");
        // For example, if MODIFYTAXRATE is unset or N, taxRate is read-only; if it is Y, the rate
        // can be edited.
        if (!"Y".equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }

        // A header passes the not-null checks only when it has a document date, tax, currency,
        // property and a from/to date range.
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("propertyId", 2));
        block.addValidator(new NotNullValidator("fromDate", 2));
        block.addValidator(new NotNullValidator("toDate", 2));
        // Foreign-key checks work in three ways. projId, deptId, empId, taxId and csId are each
        // given their lookup bean. propertyId and foodtypeId are checked against their entity
        // alone. currId is checked together with orgId as a two-field key in EpCurr.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Propertymas.class, "propertyId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Foodtype.class, "foodtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId"}, block.getLOVBean("csId"), 2));
        block.addValidator(new DocDateValidator());
        // This is the custId validator that topBlockBeanChanged finds and re-runs when the header
        // bean changes.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizePropertyIdAutomator());
        // Both cs automators receive the same three fields: csId, csName and csType.
        block.addAutomator(new CustomizeCsIdAutomator("csId", "csName", "csType"));
        block.addAutomator(new CustomizeAccTypeAutomator("csId", "csName", "csType"));

        // Postal code gets its own lookup plus an automator that goes from postalcode to address1.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        block.registerFormGroup("ranGroup1", bundle.getString("RAN_GROUP_1"));
        block.registerFormGroup("ranGroup2", bundle.getString("RAN_GROUP_2"));
        block.registerFormGroup("ranGroup3", bundle.getString("RAN_GROUP_4"));
        block.registerFormPair("custId", "custName");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");

        // HEADCOLFOCUS is trimmed and ignored when null or blank. For example, " remark " becomes
        // remark.
        final String requestFocusFieldSetting = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (requestFocusFieldSetting != null && requestFocusFieldSetting.trim().length() != 0) {
            block.setRequestFocusFieldName(requestFocusFieldSetting.trim());
        }
        
        block.setRequestFocusFieldName(PROPERTY_CUST_ID);

        return block;
    }

    private Block createRalineBlock() {
        final Block block = new Block(Raline.class, RalineDBT.class);
        // One MaxCalculator over lineNo is registered on the block and also handed to the defaults
        // applier, so both hold the same calculator instance.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RalineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RalineDuplicateResetter());
        block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Rentalchgorg_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        block.registerLOVBean("chgId", LOVBeanMarks.RENTALCHGMAS());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // The header and origin link keys are read-only on this block, as they are on the bill and
        // discount blocks.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");

        // Each charge line needs a chgId and an amount, and the chgId must exist in Rentalchgmas.
        block.addValidator(new NotNullValidator("chgId", 2));
        block.addValidator(new NotNullValidator("amount", 2));

        block.addValidator(new ForeignDatabaseValidator(Rentalchgmas.class, "chgId", 2));

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        block.addAutomator(new CustomizeChgIdAutomator());
        return block;
    }

    private Block createRabillBlock() {
        // Uses the same line-number calculator and charge-code setup as the Raline block, but with
        // a bill status transform in place of the quantity pool.
        final Block block = new Block(Rabill.class, RabillDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RabillDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RabillDuplicateResetter());
        block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Rabill_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        block.addValidator(new NotNullValidator("chgId", 2));
        block.addValidator(new NotNullValidator("amount", 2));

        block.addValidator(new ForeignDatabaseValidator(Rentalchgmas.class, "chgId", 2));

        block.registerLOVBean("chgId", LOVBeanMarks.RENTALCHGMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.addAutomator(new CustomizeChgIdAutomator());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // The source fields are locked because they are the values ViewSourceAction reads to reach
        // the originating record.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");

        return block;
    }

    private Block createRabillDiscBlock() {
        // Besides chgId and amount, each discount line also needs a from/to date range and a
        // description.
        final Block block = new Block(RalineDisc.class, RalineDiscDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RalineDiscDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RalineDiscDuplicateResetter());
        block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        block.addValidator(new NotNullValidator("chgId", 2));
        block.addValidator(new NotNullValidator("amount", 2));
        block.addValidator(new NotNullValidator("fromDate", 2));
        block.addValidator(new NotNullValidator("toDate", 2));
        block.addValidator(new NotNullValidator("lineDesc", 2));
        block.addValidator(new ForeignDatabaseValidator(Rentalchgmas.class, "chgId", 2));

        block.registerLOVBean("chgId", LOVBeanMarks.RENTALCHGMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.addAutomator(new CustomizeChgIdAutomator());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");

        return block;
    }

    private Block createDocCommentBlock() {
        // Comment rows get only the source app name and creating user name transforms. No
        // validators, lookups or defaults are set here.
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());

        return block;
    }
}
