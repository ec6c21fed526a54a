/*
 * Builds a data-entry document over three linked record blocks: a header block for Csrinmas with
 * two child blocks, one for Csrinline lines and one for Csrinmsg messages. The constructor first
 * fixes the ApplicationHome context, either from a given source or from the shared session
 * objects. It then creates each block with its defaults applier, lookup beans, read-only fields,
 * validators and automators, nests the children under the header and wraps them in a Document.
 * Finally it builds the view from the app config and installs menus, line actions and the
 * approving-edit setting. The action, getBlocks, getApplicationView and close methods expose and
 * drive that single document and view.
 */
package com.solrolin.app.csrinn;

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
import com.bririren.pst.entity.Csrinline;
import com.bririren.pst.entity.Csrinmas;
import com.bririren.pst.entity.Csrinmsg;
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

public class CSRINN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * The header block comes first, followed by the line and message blocks in the same order the
     * constructor adds them as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{csrinmasBlock, csrinlineBlock, csrinmsgBlock};
    }

    /**
     * Any Throwable from the view cleanup is logged and reported as 1, while a normal cleanup
     * returns 0. The condition argument is not read.
     */
    public int close(int condition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * An open request passes the source compound view when there is one and otherwise the sample
     * beans; if both are null, nothing is opened. An add request hands its source compound view to
     * addDocument. Other context types are ignored, and every path returns null.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block. Csrinmas has no loader class here (null), unlike the two child
     * blocks.
     */
    private Block createCsrinmasBlock() {
        Block block = new Block(Csrinmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled with org, location, charset, user and app code before it is
        // handed to the defaults applier, so header defaults can draw on the session context.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new CsrinmasDefaultsApplier(applicationHomeVariable));
        //TRANSFORM SUPPORT [BEGIN]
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
        //TRANSFORM SUPPORT [END]
        //LOV BEAN MAPPING [BEGIN]
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Each field name is bound to the lookup bean that supplies its pick list, for example
        // accId to the CSACCMAS2 bean.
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
        //LOV BEAN MAPPING [END]
        //READ-ONLY FIELD NAME [BEGIN]
        block.registerReadOnlyFieldName("locId");
        // Besides the session keys, the close fields and the source-document fields (srcCode,
        // srcDocId, srcLocId, srcRecKey, srcLineRecKey, oriRecKey) are registered read-only, so
        // users cannot edit them in the form.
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
        //READ-ONLY  FIELD NAME [END]
        //VALIDATORS [BEGIN]
        //[A]MANDATORY FIELDS
        block.addValidator(new NotNullValidator("locId", 2));
        // Header saves need location, org, document date and csrclaimId. Every NotNullValidator
        // and ForeignDatabaseValidator in this class passes the same trailing argument, 2.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("csrclaimId", 2));
        //[B]FOREIGN KEYS
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrtype.class, "csrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrrate.class, "csrrateId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclaim.class, "csrclaimId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclose.class, "csrcloseId", 2));
        // The employee is checked against EpEmp on empId and orgId together, not on empId alone.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // The first array names the Csaccmas columns and the second names the block fields in
        // matching order, so accId is checked against csId and orgId against orgId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        //VALIDATORS [END]
        //AUTOMATORS [BEGIN]
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        // Both account automators work on the same three fields (accId, accName, accType).
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());
        //AUTOMATORS [END]
        //CUSTOMIZED ELEMENT IDENTIFYER [BEGIN]
        block.registerFormGroup("csrinmasnGroup1", bundle.getString("CSRINN_GROUP_1"));
        block.registerFormGroup("csrinmasnGroup2", bundle.getString("CSRINN_GROUP_2"));
        block.registerFormGroup("csrinmasnGroup3", bundle.getString("CSRINN_GROUP_3"));

        // Ties each id field to the field holding its name, so the form shows them as a pair.
        block.registerFormPair("accId", "accName");
        block.registerFormPair("stkId", "stkName");
        //CUSTOMIZED ELEMENT IDENTIFYER [END]
        return block;
    }

    /**
     * Configures the line block. CsrinlineDBT is given as its loader, so the lines are read by the
     * masRecKey query built there.
     */
    private Block createCsrinlineBlock() {
        Block block = new Block(Csrinline.class, CsrinlineDBT.class);
        // This variable is built from applicationHome but is not passed through
        // EpbApplicationUtility.initializeApplicationHomeVariable, unlike the header's.
        block.setDefaultsApplier(new CsrinlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //TRANSFORM SUPPORT [BEGIN]
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // The TmpQtydtl pool is set up with the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        //TRANSFORM SUPPORT [END]
        //LOV BEAN MAPPING [BEGIN]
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
        //LOV BEAN MAPPING [END]
        //READ-ONLY FIELD NAME [BEGIN]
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
        //READ-ONLY  FIELD NAME [END]
        //DISABLE UOM FIELDS
        block.registerReadOnlyFieldName("uomId");
        // uomId is read-only unconditionally. If DISABLEUOMRATIO is set to anything other than "N"
        // (for example "Y"), uomRatio and stkQty become read-only as well. An unset (null) value
        // or "N" leaves both editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        //VALIDATORS [BEGIN]
        //[A]MANDATORY FIELDS
        block.addValidator(new NotNullValidator("name", 2));
        // stkQty stays mandatory even when the setting above makes it read-only, so a value must
        // then arrive without user input.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        //[B]FOREIGN KEYS
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Where two field names are given, the first is the Stkuom column and the second is the
        // line field. Here the line's uom is checked against Stkuom.uomId, and the next line
        // checks the line's own uomId.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // Attribute values are checked as pairs. Attributes 1 and 2 are checked per stock item
        // (stkId), and attributes 3 to 5 per attribute id.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // refStkId is checked against Stkmas.stkId, using the same column-then-field order as the
        // uom check.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));
        //VALIDATORS [END]
        //AUTOMATORS [BEGIN]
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
        //AUTOMATORS [END]
        return block;
    }

    /**
     * Configures the message block, whose rows are loaded through CsrinmsgDBT.
     */
    private Block createCsrinmsgBlock() {
        Block block = new Block(Csrinmsg.class, CsrinmsgDBT.class);
        block.setDefaultsApplier(new CsrinmsgDefaultsApplier());
        //TRANSFORM SUPPORT [BEGIN]
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        //TRANSFORM SUPPORT [END]
        //LOV BEAN MAPPING [BEGIN]
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        //LOV BEAN MAPPING [END]
        //READ-ONLY FIELD NAME [BEGIN]
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        //READ-ONLY  FIELD NAME [END]
        //VALIDATORS [BEGIN]
        //[A]MANDATORY FIELDS
        block.addValidator(new NotNullValidator("csractivityId", 2));
        //[B]FOREIGN KEYS
        block.addValidator(new ForeignDatabaseValidator(Csractivity.class, "csractivityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        //VALIDATORS [END]
        //LOV BEAN MAPPING [BEGIN]
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        //LOV BEAN MAPPING [END]
        //READ-ONLY FIELD NAME [BEGIN]
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        //READ-ONLY  FIELD NAME [END]
        return block;
    }

    private static final Log LOG = LogFactory.getLog(CSRINN.class);
    /**
     * Initialized before the constructor body runs, which createCsrinmasBlock relies on for its
     * group titles.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrinn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, because all three create methods read it.
     */
    private final ApplicationHome applicationHome;
    private final Block csrinmasBlock;
    private final Block csrinlineBlock;
    private final Block csrinmsgBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source, the charset, location, org and user come from EpbSharedObjects.
     */
    public CSRINN() {
        this(null);
    }

    /**
     * Construction order matters. The context must exist before the blocks are created, the blocks
     * before they are nested, and the document before its view, menus and actions.
     */
    public CSRINN(ApplicationHome sourceApplicationHome) {
        // The app code is the simple class name, "CSRINN". Each of the four context values comes
        // from the source home when one is given, and from EpbSharedObjects otherwise.
        applicationHome = new ApplicationHome(CSRINN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        csrinmasBlock = createCsrinmasBlock();
        csrinlineBlock = createCsrinlineBlock();
        csrinmsgBlock = createCsrinmsgBlock();
        // Both the line and the message blocks become direct children of the header block.
        csrinmasBlock.addSubBlock(csrinlineBlock);
        csrinmasBlock.addSubBlock(csrinmsgBlock);
        document = new Document(csrinmasBlock);
        // Registers the context with the document, so it is available as a value context while the
        // document is handled.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The loaded config is used both to build the view and, below, by the two import-line
        // actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each integer array chooses the functions its group exposes, and each group is installed
        // as its own named menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[]{0, 1, 2, 3, 12, 13, 4, 5, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[]{1, 11, 12, 14, 13, 15, 10, 16});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Each child block gets its own import-lines action on CSRINMAS with the header block as
        // source. Only the target block differs between the two actions.
        DocumentViewBuilder.installComponent(documentView, csrinlineBlock, new PushImportDocumentLineAction(documentView, csrinmasBlock, appConfig, "CSRINMAS", csrinmasBlock, csrinlineBlock));
        DocumentViewBuilder.installComponent(documentView, csrinmsgBlock, new PushImportDocumentLineAction(documentView, csrinmasBlock, appConfig, "CSRINMAS", csrinmasBlock, csrinmsgBlock));
        // The shortcut actions are attached to the header block rather than to a child block.
        DocumentViewBuilder.installComponents(documentView, csrinmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        //STOCK QUANTITY VIEW [BEGIN]
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, csrinlineBlock);
        DocumentViewBuilder.installComponent(documentView, csrinlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, csrinlineBlock, new Action[]{stockQuantityActionForLine});
        //STOCK QUANTITY VIEW [END]

        boolean approValEdit = "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT"));
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, approValEdit);

    }
}
