/*
 * Sets up a three-level document: a master record (Whbintrnmas), its lines (Whbintrnline) and each
 * line's bin rows (Whbintrnlinebin). The constructor resolves the application home, builds the
 * three blocks with the create methods and nests them master, then line, then bin. It then wraps
 * the root in a Document, builds the view from the app config and installs menus and actions. Each
 * create method sets a block's defaults applier, name lookups, value lists, read-only fields,
 * validators and automators. action() passes open and add requests to the Document, and close()
 * cleans up the view.
 */
package com.solrolin.app.whbintrnn;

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
import com.bririren.pst.entity.Customer3pl;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier3pl;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whbintrnline;
import com.bririren.pst.entity.Whbintrnlinebin;
import com.bririren.pst.entity.Whbintrnmas;
import com.bririren.pst.entity.Whmas;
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

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WHBINTRNN extends AbstractApplication {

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
        // Listed in the same order as the nesting built in the constructor: master, line, bin.
        return new Block[]{whbintrnmasBlock, whbintrnlineBlock, whbintrnlinebinBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when cleanup succeeds and 1 when it throws anything, after logging it;
        // closeCondition is not read.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext actionContext) {
        // An open request uses the source compound view when one is present and falls back to
        // sample beans; if both are null nothing is opened. Other context types are ignored, and
        // every path returns null.
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentContext.getSourceCompoundView(), openDocumentContext.getSourcePosition(), openDocumentContext.isOpenForEdit());
            } else if (openDocumentContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentContext.getSourceSampleBeans(), openDocumentContext.getSourcePosition(), openDocumentContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentContext = (AddDocumentActionValueContext) actionContext;
            document.addDocument(addDocumentContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createWhbintrnmasBlock() {
        // The master block passes null where the line and bin blocks pass their buffering thread
        // classes.
        Block block = new Block(Whbintrnmas.class, null);
        // Only this home variable is filled with org, location, charset, user and app code before
        // it reaches the defaults applier; the line and bin blocks pass one built straight from
        // the home without this call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(),
                applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WhbintrnmasDefaultsApplier(applicationHomeVariable));
        // Adds name lookups for the id fields; each of the ten analysis ids gets one here and a
        // matching value list below.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(SystemConstantMarks.Whbintrnmas_StatusFlg());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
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
        // Org, location and user are fixed by the home, and the src fields describe the source
        // document, so users cannot edit them.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("whPostKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        // Department and employee are checked as compound keys with orgId, so an id that exists
        // only under another org fails validation.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The bundle is already loaded because field initializers run before the constructor body
        // calls this method; a missing key throws MissingResourceException while the application
        // is being built.
        block.registerFormGroup("whbintrnnGroup1", bundle.getString("WHBINTRNN_GROUP_1"));
        block.registerFormGroup("whbintrnnGroup2", bundle.getString("WHBINTRNN_GROUP_2"));
        block.registerFormGroup("whbintrnnGroup3", bundle.getString("WHBINTRNN_GROUP_3"));
        return block;
    }

    private Block createWhbintrnlineBlock() {
        // Rows for this block are loaded by WhbintrnlineDBT, which filters them by the master
        // record's key.
        Block block = new Block(Whbintrnline.class, WhbintrnlineDBT.class);
        block.setDefaultsApplier(new WhbintrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Whowner_Name());
        block.addTransformSupport(PQMarks.Customer3pl_Name());
        block.addTransformSupport(PQMarks.Supplier3pl_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The pool supplies the lineMsg and colorMap fields from TmpQtydtl beans.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());
        // Keys and the fields describing the chosen stock item are read-only, so a line only keeps
        // item data that comes from elsewhere, not from typing.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("supp3plId");
        block.registerReadOnlyFieldName("cust3plId");
        block.registerReadOnlyFieldName("whownerId");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("lineRef");
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("model");
        block.registerReadOnlyFieldName("unitWeight");
        block.registerReadOnlyFieldName("unitWeightUom");
        block.registerReadOnlyFieldName("volumn");
        block.registerReadOnlyFieldName("stkattr1");
        block.registerReadOnlyFieldName("stkattr2");
        block.registerReadOnlyFieldName("stkattr3");
        block.registerReadOnlyFieldName("stkattr4");
        block.registerReadOnlyFieldName("stkattr5");
        block.registerReadOnlyFieldName("batchId1");
        block.registerReadOnlyFieldName("batchId2");
        block.registerReadOnlyFieldName("batchId3");
        block.registerReadOnlyFieldName("batchId4");
        block.registerReadOnlyFieldName("srnId");
        block.registerReadOnlyFieldName("ref1");
        block.registerReadOnlyFieldName("ref2");
        block.registerReadOnlyFieldName("ref3");
        block.registerReadOnlyFieldName("pluId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");

        // The setting is read again each time a block is built, so the line and bin blocks each
        // make their own lookup.
        String disUom = BusinessUtility.getSetting("DISABLEUOMRATIO");

        // A null setting or "N" leaves uomRatio and stkQty editable; any other value, for example
        // "Y", makes both read-only.
        if (disUom != null) {
            if (!"N".equals(disUom)) {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
        }

        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("supp3plId", LOVBeanMarks.SUPPLIER3PL());
        block.registerLOVBean("cust3plId", LOVBeanMarks.CUSTOMER3PL());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5());
        block.addValidator(new NotNullValidator("whbinId", 2));
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // Stkuom is checked twice: once matching uomId with the uom entry, and once on uomId
        // alone.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier3pl.class, "supp3plId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer3pl.class, "cust3plId", 2));
        // Attributes 1 and 2 are checked against the chosen stock id, while attributes 3 to 5 are
        // checked against their own stkattrNId fields.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Registered in the order quantity, unit, ratio, stock quantity; the bin block registers
        // the unit automator before the quantity one.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    private Block createWhbintrnlinebinBlock() {
        // The bin block repeats the unit and quantity rules of the line block but adds no stock or
        // attribute checks.
        Block block = new Block(Whbintrnlinebin.class, WhbintrnlinebinDBT.class);
        block.setDefaultsApplier(new WhbintrnlinebinDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");

        // Same rule as in the line block: only a value other than null or "N" locks uomRatio and
        // stkQty.
        String disUom = BusinessUtility.getSetting("DISABLEUOMRATIO");

        if (disUom != null) {
            if (!"N".equals(disUom)) {
                block.registerReadOnlyFieldName("uomRatio");
                block.registerReadOnlyFieldName("stkQty");
            }
        }

        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        block.addValidator(new NotNullValidator("whbinId", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", 2));
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }
    private final static Log LOG = LogFactory.getLog(WHBINTRNN.class);
    /**
     * Initialized with the other field initializers, before the constructor body, so
     * createWhbintrnmasBlock can read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block whbintrnmasBlock;
    private final Block whbintrnlineBlock;
    private final Block whbintrnlinebinBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source home, every home value comes from EpbSharedObjects.
     */
    public WHBINTRNN() {
        this(null);
    }

    public WHBINTRNN(ApplicationHome sourceApplicationHome) {
        // Charset, location, org and user are each taken from the source home when it is given and
        // from EpbSharedObjects when it is null; the arguments follow the order name, charset,
        // location, org, user.
        applicationHome = new ApplicationHome(WHBINTRNN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // All three blocks must exist before they are nested, and nesting must finish before the
        // Document is built on the master block as its root.
        whbintrnmasBlock = createWhbintrnmasBlock();
        whbintrnlineBlock = createWhbintrnlineBlock();
        whbintrnlinebinBlock = createWhbintrnlinebinBlock();
        whbintrnmasBlock.addSubBlock(whbintrnlineBlock);
        whbintrnlineBlock.addSubBlock(whbintrnlinebinBlock);
        this.document = new Document(whbintrnmasBlock);
        // Registers the home as a value context so that its values are available to the document.
        this.document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.document.setSecurityControl(securityControl);
        // The same config is passed to the view builder, the transfer actions and the push-import
        // action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 5, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, whbintrnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The four transfer actions are attached to the master block.
        DocumentViewBuilder.installComponent(documentView, whbintrnmasBlock, new TransferFromWhAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, whbintrnmasBlock, new TransferFromPicklistAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, whbintrnmasBlock, new TransferFromGrAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, whbintrnmasBlock, new TransferFromSqcAction(documentView, appConfig), true);
        // One action instance serves as both the line block's component and its menu item.
        Action spView = new StockQuantityAction(documentView, whbintrnlineBlock);
        DocumentViewBuilder.installComponent(documentView, whbintrnlineBlock, spView);
        DocumentViewBuilder.installMenuItem(documentView, whbintrnlineBlock, new Action[]{spView});
        // The push-import action is placed on the bin block, but it also receives the line block,
        // the master block and the code "WHBINTRNMAS".
        DocumentViewBuilder.installComponent(documentView, whbintrnlinebinBlock,
                new PushImportDocumentLineAction(documentView, whbintrnlineBlock, appConfig, "WHBINTRNMAS", whbintrnmasBlock, whbintrnlinebinBlock));
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
