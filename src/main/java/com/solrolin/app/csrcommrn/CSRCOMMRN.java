/*
 * Builds a service-request document application: one master block over Csrcommrmas rows, with two
 * detail sub-blocks over Csrcommrline and Csrcommrmsg rows. Each block gets its defaults, lookups,
 * read-only fields, validators and automators. The constructor first fixes the application home,
 * then builds the blocks, which read that home. Next it nests both detail blocks under the master
 * and wraps the tree in a Document. Last it builds a view from the app config and installs menus,
 * import actions and a stock-quantity action on it. Later, action() opens or adds documents from a
 * caller's context, and close() tears the view down.
 */
package com.solrolin.app.csrcommrn;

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
import com.bririren.pst.entity.Csrcommrline;
import com.bririren.pst.entity.Csrcommrmas;
import com.bririren.pst.entity.Csrcommrmsg;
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

/**
 * Framework entry point: the overrides below hand the framework this application's home, view and
 * blocks, and the framework calls back into action() and close().
 */
public class CSRCOMMRN extends AbstractApplication {

    /**
     * Used only by close() to record a cleanup failure.
     */
    private static final Log LOG = LogFactory.getLog(CSRCOMMRN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when
     * createCsrcommrmasBlock reads group titles from it; ResourceBundle.getString throws
     * MissingResourceException if a key is absent from "csrcommrn".
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrcommrn", BundleControl.getAppBundleControl());
    /**
     * Charset, location, org and user for this run, taken from the launching application when
     * there is one, otherwise from EpbSharedObjects.
     */
    private final ApplicationHome applicationHome;
    /**
     * Kept as fields so the constructor can wire actions to specific blocks and getBlocks can
     * return them later.
     */
    private final Block csrcommrmasBlock, csrcommrlineBlock, csrcommrmsgBlock;
    private final Document document;
    private final View documentView;

    /**
     * Passing null makes every home value come from EpbSharedObjects, as for a standalone launch.
     */
    public CSRCOMMRN() {
        this(null);
    }

    public CSRCOMMRN(ApplicationHome sourceApplicationHome) {
        // Each of the four values is chosen by the same null test, so a caller's home is either
        // copied whole or ignored whole; the app code is always the simple class name,
        // "CSRCOMMRN", whoever launches it.
        applicationHome = new ApplicationHome(CSRCOMMRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must run after applicationHome is assigned, because the master and line factories wrap
        // applicationHome in an ApplicationHomeVariable.
        csrcommrmasBlock = createCsrcommrmasBlock();
        csrcommrlineBlock = createCsrcommrlineBlock();
        csrcommrmsgBlock = createCsrcommrmsgBlock();
        // Both detail blocks are attached before the Document is created, so the document is built
        // on the full three-block tree.
        csrcommrmasBlock.addSubBlock(csrcommrlineBlock);
        csrcommrmasBlock.addSubBlock(csrcommrmsgBlock);
        document = new Document(csrcommrmasBlock);
        // The home is registered on the document before the view is built from it.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The same Properties object feeds the view builder and both import actions below, so one
        // config file drives all of them.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The index arrays here and for the helper group are read by the group classes themselves;
        // their order is passed through as written, so keep them in step with those classes when
        // editing.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
            0, 1, 2, 3, 12, 13, 4, 5, 11
        });
        // Each group's actions go into a menu named after the group.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
            1, 11, 12, 14, 13, 15, 10, 16
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The two import installs differ only in the target detail block; both use the master
        // block and the "CSRCOMMRMAS" code as the source side.
        DocumentViewBuilder.installComponent(documentView, csrcommrlineBlock, new PushImportDocumentLineAction(documentView, csrcommrmasBlock, appConfig, "CSRCOMMRMAS", csrcommrmasBlock, csrcommrlineBlock));
        DocumentViewBuilder.installComponent(documentView, csrcommrmsgBlock, new PushImportDocumentLineAction(documentView, csrcommrmasBlock, appConfig, "CSRCOMMRMAS", csrcommrmasBlock, csrcommrmsgBlock));
        // Shortcut actions are installed on the master block only, with the flag set to false.
        DocumentViewBuilder.installComponents(documentView, csrcommrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // One Action instance is bound to both the block component and the menu item, so they
        // share enabled state and trigger the same object.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, csrcommrlineBlock);
        DocumentViewBuilder.installComponent(documentView, csrcommrlineBlock, stockQuantityActionForLine);                            // Add stock quantity action to block
        DocumentViewBuilder.installMenuItem(documentView, csrcommrlineBlock, new Action[]{stockQuantityActionForLine});              // Add stock quantity action to menu item
        // Editing while approving is allowed only when the APPROVINGEDIT setting is exactly "Y";
        // null, "y" or any other value disables it, and "Y".equals avoids a NullPointerException
        // on an unset setting.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // The home built in the constructor, never replaced afterwards.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // A new array on every call, master first, then lines, then messages; callers may change
        // it without touching the fields.
        return new Block[]{
            csrcommrmasBlock,
            csrcommrlineBlock,
            csrcommrmsgBlock
        };
    }

    /**
     * closeCondition is not consulted; the result is 0 when cleanup succeeds and 1 when it throws
     * anything, Errors included, after logging.
     */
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
        // Only the two document contexts are handled; any other context type, or null, falls
        // through to the null return.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view wins over sample beans when both are set; when neither is set
            // nothing is opened.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Adding uses only the source compound view; no position or edit flag is passed.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // The result is null for every input, opened, added or ignored.
        return null;
    }

    /**
     * Create a document block. Settings:
     *
     * <ol>
     * <li>defaults applier
     * <li>look-up values
     * <li>read-only fields
     * <li>validators
     * <li>automators
     * <li>forms layout
     * </ol>
     *
     * @return document block
     */
    private Block createCsrcommrmasBlock() {
        // The master block passes null where the detail blocks pass their DBT class.
        Block block = new Block(Csrcommrmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Unlike the line block, the master's variable is filled from the home's org, location,
        // charset, user and app code before the defaults applier gets it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new CsrcommrmasDefaultsApplier(applicationHomeVariable));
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
        // Lookups are keyed by field name within this block; the message block registers the same
        // EMP lookup for its own empId.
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
        // Location, org and user, the close date and close user, and the source-tracing fields
        // cannot be edited in this block.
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
        // The four not-null checks run alongside the foreign checks; csrclaimId has both, so an
        // empty claim fails here and an unknown one fails the Csrclaim check.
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
        // empId is checked together with orgId, so an employee id that exists only under another
        // org fails.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // The two arrays pair up by position: the document's accId is matched against csId and
        // orgId against orgId in Csaccmas.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        // Both account automators work on the same accId, accName and accType fields; renaming one
        // field means changing both registrations and the accId form pair below.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        // The header uses this package's own stock-id automator, while the line block uses the
        // shared StkIdAutomatorForDocument.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Group titles come from bundle keys CSRCOMMRN_GROUP_1 to CSRCOMMRN_GROUP_3, so each key
        // must exist in every locale of the bundle.
        block.registerFormGroup("csrcommrmasnGroup1", bundle.getString("CSRCOMMRN_GROUP_1"));
        block.registerFormGroup("csrcommrmasnGroup2", bundle.getString("CSRCOMMRN_GROUP_2"));
        block.registerFormGroup("csrcommrmasnGroup3", bundle.getString("CSRCOMMRN_GROUP_3"));
        block.registerFormPair("accId", "accName");                 // Form Pair  acc Id and name
        block.registerFormPair("stkId", "stkName");                 // Form Pair  stock Id and name
        return block;
    }

    /**
     * Create a detail block. Settings:
     *
     * <ol>
     * <li>defaults applier
     * <li>look-up values
     * <li>read-only fields
     * <li>validators
     * <li>automators
     * </ol>
     *
     * @return detail block
     */
    private Block createCsrcommrlineBlock() {
        Block block = new Block(Csrcommrline.class, CsrcommrlineDBT.class);
        // This variable is not run through initializeApplicationHomeVariable, unlike the master's,
        // so the line defaults applier sees only what the constructor of ApplicationHomeVariable
        // sets from the home.
        block.setDefaultsApplier(new CsrcommrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // The quantity-detail pool is set up with the lineMsg and colorMap names, between the PQ
        // supports and the system-constant supports.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        // The PLUMASSALECUST key is also passed to PluIdValidator below; change both together or
        // lookup and validation will disagree.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        // stkId uses the sales-input stock lookup, while refStkId uses the plain STKMAS one.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // Prices, discount, source tracing and the five attribute header ids are display-only on
        // lines.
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
        block.registerReadOnlyFieldName("uomId"); // register readonly to prevent user from directly changing the value
        block.registerReadOnlyFieldName("csrcommQty"); // register readonly to prevent user from directly changing the value
        // An unset DISABLEUOMRATIO or the value "N" leaves uomRatio and stkQty editable; any other
        // non-null value, for example "Y", locks both.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");      // DISABLEUOMRATIO <> N , disable Uom Ratio
            block.registerReadOnlyFieldName("stkQty");        // DISABLEUOMRATIO <> N , disable stock quantity also
        }
        // discNum is both read-only and required, so its value has to come from defaults or
        // automators rather than typing; the same holds for stkQty when the setting above locks
        // it.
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
        // The typed uom is checked against Stkuom.uomId, then the uomId field itself is checked by
        // the next validator.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // Attribute values 1 and 2 are checked together with stkId, so a value valid for another
        // item fails; values 3 to 5 are checked against their attribute header id instead.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Each attribute header id must itself exist in its own header table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is validated against the stkId column of Stkmas, the same table as the line's
        // own stkId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));
        // Automators cover item and PLU lookup, discount, line type, name, prices, quantities and
        // unit of measure; they are registered in this order.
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
        // Stock attribute automators
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        return block;
    }

    /**
     * Create a detail block. Settings:
     *
     * <ol>
     * <li>defaults applier
     * <li>look-up values
     * <li>read-only fields
     * <li>validators
     * </ol>
     *
     * @return detail block
     */
    private Block createCsrcommrmsgBlock() {
        // The message block's defaults applier is built without the application home, unlike the
        // other two.
        Block block = new Block(Csrcommrmsg.class, CsrcommrmsgDBT.class);
        block.setDefaultsApplier(new CsrcommrmsgDefaultsApplier());
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        // An activity is required and must exist in Csractivity; empId is checked with orgId as on
        // the master.
        block.addValidator(new NotNullValidator("csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csractivity.class, "csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
}
