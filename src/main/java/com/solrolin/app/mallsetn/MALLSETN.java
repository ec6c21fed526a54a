/*
 * Builds a document-entry application made of a header block, a line block and a tax block, and
 * wires it into a framework view with menus and actions. The constructor first settles identity
 * values and reads the settings. It then builds each block through its own factory method and
 * nests the line block, and the tax block when the setting allows, under the header. Last, it
 * wraps them in a Document and installs menus and actions on the resulting view. The factories
 * read the bundle, the application home and the two setting fields, so those must be assigned
 * before the factories run. Afterwards, action() routes open and add requests to the document, and
 * close() tears the view down.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.MallcamGrp;
import com.bririren.pst.entity.Mallexpmas;
import com.bririren.pst.entity.Mallsetline;
import com.bririren.pst.entity.Mallsetmas;
import com.bririren.pst.entity.Mallsettax;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Projmas;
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
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.internal.customize.CustomizePrintTWInvoiceAction;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * There are mainly three blocks in MALLSETN, namely MALLSETMAS, MALLSETLINE and MALLSETTAX.
 * The MALLSETTAX block is attached unless the MASTAX setting is "N".
 */
public class MALLSETN extends AbstractApplication {
    
    /**
     * Logger used only by close() to record a failure during view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(MALLSETN.class);
    
    /**
     * Captions for the form groups and calculator labels. It is loaded first in the constructor
     * because the block factories call getString on it.
     */
    private final ResourceBundle bundle;
    
    /**
     * Identity context (app code, charset, location, organisation, user). It is added to the
     * document as a value context and wrapped in an ApplicationHomeVariable for each block's
     * defaults applier.
     */
    private final ApplicationHome applicationHome;
    private final Block mallsetmasBlock;
    private final Block mallsetlineBlock;
    /**
     * Always built, even when the MASTAX setting keeps it out of the document tree, so getBlocks
     * can still return it.
     */
    private final Block mallsettaxBlock;
    
    private final Document document;
    private final View documentView;
    
    /**
     * REMARKLOV setting. Only the exact value "Y" registers the remark LOV on the header and tax
     * blocks.
     */
    private final String remarklovSetting;
    /**
     * MODIFYTAXRATE setting. Any value other than "Y", including null, makes taxRate read-only in
     * both the header and tax blocks.
     */
    private final String taxRateModifySetting;
    
    public MALLSETN() {
        // Passing null makes every identity value come from EpbSharedObjects rather than from a
        // calling application.
        this(null);
    }
    
    /**
     * When another application opens this one, sourceApplicationHome supplies charset, location,
     * organisation and user. The app code is always this class's simple name, so a home with org
     * "A" becomes one with app code "MALLSETN" and org "A".
     */
    public MALLSETN(final ApplicationHome sourceApplicationHome) {
        
        bundle = ResourceBundle.getBundle("mallsetn", BundleControl.getAppBundleControl());
        
        applicationHome = new ApplicationHome(
                /*Application Code*/ MALLSETN.class.getSimpleName(),
                /*Charset*/ sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                /*LocId*/ sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                /*OrgId*/ sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                /*UserId*/ sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        // The settings are read before the blocks are built because the factory methods consult
        // remarklovSetting and taxRateModifySetting. taxSetting stays a local because only the
        // constructor uses it.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        
        // Each factory builds a standalone block. The parent/child links are added only
        // afterwards, below.
        mallsetmasBlock = createMallsetmasBlock();
        mallsetlineBlock = createMallsetlineBlock();
        mallsettaxBlock = createMallsettaxBlock();
        
        // The line block is nested unconditionally.
        mallsetmasBlock.addSubBlock(mallsetlineBlock);
        
        // A null setting or any value other than "N" attaches the tax block, so "Y", "X" or a
        // missing setting attach it and only "N" leaves it out.
        if (taxSetting == null || !("N").equals(taxSetting)) {            
            mallsetmasBlock.addSubBlock(mallsettaxBlock);
        }
        
        // The document is rooted at the header block, so the nested blocks open, save and close
        // together with it.
        document = new Document(mallsetmasBlock);
        document.addValueContext(applicationHome);
        
        // The security control is set on the document before the view is built from it.
        final MallsetnSecurityControl securityControl = new MallsetnSecurityControl();
        document.setSecurityControl(securityControl);
        // The app config is loaded once and shared by the view builder, both import actions and
        // the transfer action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // The integer arrays are handed to the function groups unchanged. Each group's name and
        // actions are then installed as a menu on the view.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(
                documentView, new int[]{0, 1, 2, 3, 12, 13, 4, 5, 19, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        final DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(
                documentView, new int[]{1, 4, 9, 11, 12, 14, 13, 10, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // Lets lines be pushed into the line block from another document, keyed by "MALLSETMAS"
        // with the header as parent.
        DocumentViewBuilder.installComponent(documentView, mallsetlineBlock,
                new PushImportDocumentLineAction(documentView, mallsetmasBlock, appConfig, "MALLSETMAS", mallsetmasBlock, mallsetlineBlock));
        
        // Same test as when attaching the tax block, so the tax import action only appears when
        // the tax block is part of the document.
        if (taxSetting == null || !("N").equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, mallsettaxBlock,
                    new PushImportDocumentLineAction(documentView, mallsetmasBlock, appConfig, "MALLSETMAS", mallsetmasBlock, mallsettaxBlock));
            
            // Needs the exact value "Y". A null setting attaches the tax block but installs no
            // print action.
            if ("Y".equals(taxSetting)) {
                EnquiryViewBuilder.installComponent(documentView, mallsettaxBlock, new CustomizePrintTWInvoiceAction(documentView, mallsettaxBlock));
            }
        }
        
        // Shortcut and chat actions are installed with the flag false, while the generate and
        // transfer actions below pass true.
        DocumentViewBuilder.installComponents(documentView, mallsetmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        
        DocumentViewBuilder.installComponent(documentView, mallsetmasBlock,
                new OpenChatRoomAction(documentView, mallsetmasBlock, applicationHome.getAppCode()), false);
        
        DocumentViewBuilder.installComponent(documentView, mallsetmasBlock,
                new MallsetGenerateAction(documentView, mallsetmasBlock), true);
        
        DocumentViewBuilder.installComponent(documentView, mallsetmasBlock,
                new TransferFromOinvmasAction(documentView, appConfig), true);

        // Only "Y" allows edits during approval. A null or any other value passes false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return documentView;
    }
    
    @Override
    public Block[] getBlocks() {
        // Returns all three blocks even when the tax block was not attached to the document.
        return new Block[]{mallsetmasBlock, mallsetlineBlock, mallsettaxBlock};
    }
    
    @Override
    public int close(final int closeCondition) {
        // Any Throwable from cleanup, errors included, is caught and logged. The method then
        // returns 1 instead of 0, and closeCondition is not consulted.
        try {
            this.documentView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }
    
    @Override
    public ValueContext action(final ValueContext valueContext) {
        // Only two context types are handled. Any other context is ignored, and every path returns
        // null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext vc = (OpenDocumentActionValueContext) valueContext;
            final Character todoType = vc.getTodoType();
            // A source compound view takes precedence over sample beans. If both are null, nothing
            // is opened.
            if (vc.getSourceCompoundView() != null) {
                document.openDocument(vc.getSourceCompoundView(), vc.getSourcePosition(), vc.isOpenForEdit(), todoType);
            } else if (vc.getSourceSampleBeans() != null) {
                document.openDocument(vc.getSourceSampleBeans(), vc.getSourcePosition(), vc.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Adding a document uses only the source compound view from the context.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Builds the header block. No DBT class is given, unlike the line and tax blocks.
     */
    private Block createMallsetmasBlock() {
        final Block block = new Block(Mallsetmas.class, null);
        
        // Unlike the line and tax blocks, this variable is filled from the home's org, location,
        // charset, user and app code before being handed to the defaults applier.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new MallsetmasDefaultsApplier(applicationHomeVariable));
        
        // Name lookups for the header's code fields, the ten analysis codes, the status flag and
        // the tax flag.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        // LOVs are keyed by field name. They must be registered before the validators below, which
        // fetch some of them back with getLOVBean.
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // The remark LOV is added only when REMARKLOV is exactly "Y". A null or other value leaves
        // remark as a plain field.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Identity, posting-key and total fields are never user-editable. taxRate is conditional
        // on MODIFYTAXRATE.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");
        if (!"Y".equals(taxRateModifySetting)) block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grandTotal");
        
        // Required header fields, each passed level 2. Both halves of each form pair (shop,
        // customer, currency, tax) are required.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("shopName", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("endDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        // Foreign-key checks. The ones passing a LOV bean rely on the registrations above, while
        // term and currency are checked on a composite key that includes orgId.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(
                EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(
                Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(
                Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        
        // Document-date and customer-related head checks follow the field-level validators.
        block.addValidator(new DocDateValidator());
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        
        // Standard automators for customer, employee, tax, currency, city and state, mixed with
        // custom shop-id and doc-date automators.
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(new CustomizeShopIdAutomator());
        block.addAutomator(new CustomizeDocDateAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // The postal-code LOV is registered just before the automator that takes the postalcode
        // and address1 field names.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        
        // Captions come from the bundle. A missing key makes getString throw
        // MissingResourceException and aborts construction.
        block.registerFormGroup("mallsetnGroup1", bundle.getString("MALLSETN_GROUP_1"));
        block.registerFormGroup("mallsetnGroup2", bundle.getString("MALLSETN_GROUP_2"));
        block.registerFormGroup("mallsetnGroup3", bundle.getString("MALLSETN_GROUP_3"));
        block.registerFormGroup("mallsetnGroup4", bundle.getString("MALLSETN_GROUP_4"));
        
        // Each code field is paired with its name or rate field on the form.
        block.registerFormPair("shopId", "shopName");
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");
        
        return block;
    }
    
    /**
     * Builds the line block with MallsetlineDBT as its second constructor argument.
     */
    private Block createMallsetlineBlock() {
        final Block block = new Block(Mallsetline.class, MallsetlineDBT.class);
        
        // One max calculator on lineNo is both added to the block and given to the defaults
        // applier. The applier therefore works with the same instance the block keeps up to date.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        
        block.setDefaultsApplier(
                new MallsetlineDefaultsApplier(
                new ApplicationHomeVariable(applicationHome),
                maxLineNoCalculator));
        
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        
        // The temporary quantity-detail pool is set up with the lineMsg and colorMap field names.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        // Display text for the line-type, line-sign and mall flag codes.
        block.addTransformSupport(SystemConstantMarks.Mallsetline_LineType());
        block.addTransformSupport(SystemConstantMarks.Mallsetline_LineSign());
        block.addTransformSupport(SystemConstantMarks._MallFlg());
        
        block.registerLOVBean("mallexpId", LOVBeanMarks.MALLEXPMAS());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("mallgrpId", LOVBeanMarks.MALLCAMSTK());
        
        // Rate, key, pay-type and looked-up name fields on each line cannot be edited directly.
        block.registerReadOnlyFieldName("mallRate");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("payType");
        block.registerReadOnlyFieldName("mallexpName");
        block.registerReadOnlyFieldName("mallgrpName");
        block.registerReadOnlyFieldName("mallFlg");
        
        // Each line needs a bill date and an amount. The expense, payment method and group codes
        // are validated together with orgId, while the account code is validated through its LOV.
        block.addValidator(new NotNullValidator("billDate", 2));
        block.addValidator(new NotNullValidator("amt", 2));
        block.addValidator(new ForeignDatabaseValidator(Mallexpmas.class, new String[]{"mallexpId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(MallcamGrp.class, new String[]{"mallgrpId", "orgId"}, 2));
        
        // Custom automators react to expense id, group id, revenue amount, revenue rate, amount
        // and line type.
        block.addAutomator(new CustomizeMallexpIdAutomator());
        block.addAutomator(new CustomizeMallgrpIdAutomator());
        block.addAutomator(new CustomizeRevAmtAutomator());
        block.addAutomator(new CustomizeRevRateAutomator());
        block.addAutomator(new CustomizeAmtAutomator());
        block.addAutomator(new CustomizeLineTypeAutomator());
        
        // Custom calculators for revAmt and amt. The field name is passed twice, with a bundle
        // caption in between.
        block.addCalculator(new CustomLineCalculator("revAmt", bundle.getString("CALCULATOR_REV_AMT"), "revAmt"));
        block.addCalculator(new CustomLineCalculator("amt", bundle.getString("CALCULATOR_LINE_AMT"), "amt"));
        
        return block;
    }
    
    /**
     * Builds the tax block with MallsettaxDBT. It is created even when it will not be attached.
     */
    private Block createMallsettaxBlock() {
        final Block block = new Block(Mallsettax.class, MallsettaxDBT.class);
        
        block.setDefaultsApplier(
                new MallsettaxDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        
        // Display text for tax sign and print flag.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        
        // accId here uses the customer LOV, and the validator below checks accId against
        // Customer's custId through that LOV.
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Key fields, the tw* fields, qrRandom and printFlg are read-only. taxRate follows the
        // same MODIFYTAXRATE rule as the header.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        if (!"Y".equals(taxRateModifySetting)) block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("twyear");
        block.registerReadOnlyFieldName("twmth");
        block.registerReadOnlyFieldName("twday");
        block.registerReadOnlyFieldName("twinvChksum");
        block.registerReadOnlyFieldName("twtaxyes");
        block.registerReadOnlyFieldName("twtaxno");
        block.registerReadOnlyFieldName("twamt1");
        block.registerReadOnlyFieldName("twamt2");
        block.registerReadOnlyFieldName("twamt3");
        block.registerReadOnlyFieldName("twamt4");
        block.registerReadOnlyFieldName("twamt5");
        block.registerReadOnlyFieldName("twamt6");
        block.registerReadOnlyFieldName("twamt7");
        block.registerReadOnlyFieldName("twamt8");
        block.registerReadOnlyFieldName("twamt9");
        block.registerReadOnlyFieldName("twtaxfree");
        block.registerReadOnlyFieldName("qrRandom");
        block.registerReadOnlyFieldName("printFlg");
        
        // Each tax line needs a tax id and a reference date, and its tax, currency and customer
        // codes must exist.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        
        // The custom accId automator comes first, followed by the standard tax-id automator.
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // The currency-id, currency-rate and currency-amount automators are each added twice, once
        // for the currAmt/amt pair and once for the srcCurrAmt/srcAmt pair, so both pairs follow
        // the same currency rate.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // One TaxXAutomator is registered per trigger field: currId, currRate, taxId, taxRate and
        // srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        
        
        // Four custom tax calculators, one each for currAmt, amt, srcCurrAmt and srcAmt, labelled
        // from the bundle.
        block.addCalculator(new CustomTaxCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT"), "currAmt"));
        block.addCalculator(new CustomTaxCalculator("amt", bundle.getString("CALCULATOR_AMT"), "amt"));
        block.addCalculator(new CustomTaxCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT"), "srcCurrAmt"));
        block.addCalculator(new CustomTaxCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT"), "srcAmt"));
        
        return block;
    }
}
