/*
 * Builds a document editor for one Csrcompmas master record with two child row sets, Csrcompline
 * lines and Csrcompmsg messages. Each block is set up with name lookups, pick lists, read-only
 * fields, validators and automators. The constructor fixes the order of work: it resolves the
 * ApplicationHome first, from a passed home or else from EpbSharedObjects. It then builds the
 * three blocks, attaches the two children under the master, wraps a Document over the master in a
 * view, and installs menus and actions. The host then drives the instance through action, which
 * opens or adds a document, and close, which releases the view.
 */
package com.solrolin.app.csrcompn;

import com.bririren.beans.Csaccmas;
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
import com.bririren.pst.entity.Csractivity;
import com.bririren.pst.entity.Csrclaim;
import com.bririren.pst.entity.Csrclose;
import com.bririren.pst.entity.Csrcompline;
import com.bririren.pst.entity.Csrcompmas;
import com.bririren.pst.entity.Csrcompmsg;
import com.bririren.pst.entity.Csrrate;
import com.bririren.pst.entity.Csrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CSRCOMPN extends AbstractApplication {

    /**
     * Returns the home built in the constructor; the blocks' defaults appliers were created from
     * this same home.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Creates a new array on every call, with the master block first and then the two child blocks
     * in the order they were attached as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{
            csrcompmasBlock, csrcomplineBlock, csrcompmsgBlock
        };
    }

    /**
     * Returns 0 when the view cleanup completes and 1 when it throws anything, including an Error;
     * the failure is logged rather than passed to the caller.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    /**
     * Dispatches on the runtime type of the context: an open context loads an existing document,
     * an add context creates one from a source compound view, and any other context is ignored.
     * The result is null in every case.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans, and when both are null
            // the open request does nothing. The position and edit flag are passed through
            // unchanged in either branch.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }

        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the master block; unlike the two child blocks it is given no buffering-thread class.
     * It reads applicationHome and bundle, so it can only run once both are set. That holds
     * because the bundle initializer runs before the constructor body, and the constructor assigns
     * the home before calling this.
     */
    private Block createCsrcompmasBlock() {
        Block block = new Block(Csrcompmas.class, null);
        // The defaults applier gets a separate variable object, filled by
        // initializeApplicationHomeVariable from the same org, location, charset, user and app
        // code as the home.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new CsrcompmasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpUser_CloseUserName());
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        // Pick lists are bound by property-name string, so renaming a Csrcompmas property needs
        // the same change here, in the read-only list and in the validators.
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());

        // The organisation, location and user ids, the close date and user, and the source and
        // origin keys are excluded from editing in this block.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("closeDate");
        block.registerReadOnlyFieldName("closeUserId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");

        // Only these four master fields are required. The same level argument 2 is passed to every
        // NotNullValidator and ForeignDatabaseValidator in this file.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("csrclaimId", 2));

        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrtype.class, "csrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrrate.class, "csrrateId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclaim.class, "csrclaimId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclose.class, "csrcloseId", 2));
        // The employee is checked as the pair empId and orgId rather than by empId alone.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // The two name arrays pair up by position, so csId on Csaccmas is matched with the block's
        // accId, and orgId with orgId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));

        // The account-type and account-id automators are given the same three field names, accId,
        // accName and accType. A rename of any of them must be applied to both.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        // Stock id changes on the master are handled by this package's own automator instead of a
        // shared AutomatorMarks one.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());

        // Group captions come from the csrcompn bundle. A missing key makes getString throw
        // MissingResourceException while the block is being built, which aborts the constructor.
        block.registerFormGroup("csrcompmasnGroup1", bundle.getString("CSRCOMPN_GROUP_1"));
        block.registerFormGroup("csrcompmasnGroup2", bundle.getString("CSRCOMPN_GROUP_2"));
        block.registerFormGroup("csrcompmasnGroup3", bundle.getString("CSRCOMPN_GROUP_3"));

        block.registerFormPair("accId", "accName");
        block.registerFormPair("stkId", "stkName");
        return block;
    }

    /**
     * Builds the line block for Csrcompline rows, which CsrcomplineDBT loads by the master's
     * recKey.
     */
    private Block createCsrcomplineBlock() {
        Block block = new Block(Csrcompline.class, CsrcomplineDBT.class);

        // Unlike the master's, this variable is not passed through
        // initializeApplicationHomeVariable before reaching the defaults applier.
        block.setDefaultsApplier(new CsrcomplineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());

        // On lines, stkId uses the STKMASSALESINPUT list rather than the master's STKMAS list,
        // while refStkId uses STKMAS. pluId's list name, PLUMASSALECUST, is the same one the PLU
        // validator checks.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());

        // Keys, cost and minimum prices, discNum, the source and origin references and the five
        // attribute category ids are read-only on lines. uomId is also read-only, while uom stays
        // editable.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("trnCostPrice");
        
        block.registerReadOnlyFieldName("uomId");
        // UOM ratio and stock quantity are locked unless the setting is absent or "N"
        String uomRatioSetting = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(uomRatioSetting != null && !"N".equals(uomRatioSetting)){
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        // Every line needs a name, both quantities, list, discount and net prices, a unit weight
        // and a store. stkQty stays required even when the setting above makes it read-only, so in
        // that case it must be filled without user input.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));

        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // The two Stkuom checks differ: the first compares the entity's uomId with the line's uom
        // field, the second compares it with the line's uomId field.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // Attribute values 1 and 2 are checked together with stkId, so a value accepted for one
        // item can fail for another. Values 3 to 5 are checked against detail tables keyed by
        // their own attribute id instead.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Each attribute id field is also checked on its own against its attribute table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is checked against Stkmas.stkId; this three-argument form names the entity
        // field first and the block field second.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));

        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        return block;
    }

    /**
     * Builds the message block for Csrcompmsg rows. Only the activity is required, and the
     * employee is checked together with orgId.
     */
    private Block createCsrcompmsgBlock() {
        Block block = new Block(Csrcompmsg.class, CsrcompmsgDBT.class);
        block.setDefaultsApplier(new CsrcompmsgDefaultsApplier());
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        block.addValidator(new NotNullValidator("csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csractivity.class, "csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
    private static final Log LOG = LogFactory.getLog(CSRCOMPN.class);
    /**
     * Assigned with the field declarations, ahead of the constructor body, so the block builders
     * can read captions from it. The base name csrcompn and the app bundle control decide which
     * resource bundle is loaded.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrcompn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Each block is created once per instance, and getBlocks, the document and every installed
     * action all refer to these same objects.
     */
    private final Block csrcompmasBlock;
    private final Block csrcomplineBlock;
    private final Block csrcompmsgBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source home, charset, location, organisation and user are all taken from
     * EpbSharedObjects.
     */
    public CSRCOMPN() {
        this(null);
    }

    public CSRCOMPN(ApplicationHome sourceApplicationHome) {
        // All four values come from the same source, either the passed home or EpbSharedObjects.
        // The first argument is always this class's simple name, whatever home is passed.
        applicationHome = new ApplicationHome(
                CSRCOMPN.class.getSimpleName(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // The blocks must exist before they are linked. The line block is added before the message
        // block, which fixes their order as sub-blocks and in getBlocks.
        csrcompmasBlock = createCsrcompmasBlock();
        csrcomplineBlock = createCsrcomplineBlock();
        csrcompmsgBlock = createCsrcompmsgBlock();

        csrcompmasBlock.addSubBlock(csrcomplineBlock);
        csrcompmasBlock.addSubBlock(csrcompmsgBlock);

        // The document is rooted at the master block, so the child blocks are reached only through
        // it. The home is registered on the document as a value context.
        document = new Document(csrcompmasBlock);
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);

        // The same loaded config is used to build the view and is handed to both import actions
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The index arrays are passed to the function groups unchanged; those classes decide which
        // actions the indices select.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView, new int[]{0, 1, 2, 3, 12, 13, 4, 5, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[]{1, 11, 12, 14, 13, 15, 10, 16});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // Each child block gets its own import action tied to the master under the code
        // CSRCOMPMAS. The last argument names the child block the action serves.
        DocumentViewBuilder.installComponent(documentView, csrcomplineBlock, new PushImportDocumentLineAction(documentView, csrcompmasBlock, appConfig, "CSRCOMPMAS", csrcompmasBlock, csrcomplineBlock));
        DocumentViewBuilder.installComponent(documentView, csrcompmsgBlock, new PushImportDocumentLineAction(documentView, csrcompmasBlock, appConfig, "CSRCOMPMAS", csrcompmasBlock, csrcompmsgBlock));
        // Shortcut actions are installed on the master block only.
        DocumentViewBuilder.installComponents(documentView, csrcompmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // A single action instance is shared by the line block's component and its menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, csrcomplineBlock);
        DocumentViewBuilder.installComponent(documentView, csrcomplineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, csrcomplineBlock, new Action[]{stockQuantityActionForLine});
        // Editing during approval is enabled only when the APPROVINGEDIT setting is exactly "Y";
        // null, "N" or any other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
