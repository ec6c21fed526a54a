/*
 * Builds a document editor from four blocks: a master block for PosMcMas records, a child block
 * for PosMcItem lines, and two blocks under each item for PosMcItemBuy and PosMcItemCam rows. The
 * constructor fixes the application home first, because every block factory reads it. It then
 * links the blocks, wraps the root in a Document, builds the view from saved preferences and
 * installs menus and shortcut actions on that view. After construction, action() opens or adds
 * documents from incoming context objects, and close() releases the view.
 */
package com.solrolin.app.poscamn2;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSCAMN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSCAMN.class);
    /**
     * The poscamn bundle is loaded through the framework's application bundle control; the master
     * block takes its form group caption from it.
     */
    private final ResourceBundle bundle = ResourceBundle
            .getBundle("poscamn",
                    BundleControl.getAppBundleControl());

    /**
     * Holds the charset, location id, org id and user id for this instance. It is added to the
     * document as a value context, and the defaults appliers for the master, item and buy blocks
     * are built from it.
     */
    private final ApplicationHome applicationHome;
    private final Block posMcMasBlock;
    private final Block posMcItemBlock;
    private final Block posMcItemBuyBlock;
    private final Block posMcItemCamBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no home given, every value comes from EpbSharedObjects.
     */
    public POSCAMN() {
        this(null);
    }

    public POSCAMN(ApplicationHome home) {
        super();

        // Each ternary tests the same home, so all four values come either from the supplied home
        // or from EpbSharedObjects, never a mix. This must run before the create calls below
        // because they read applicationHome.
        applicationHome = new ApplicationHome(
                POSCAMN.class.getSimpleName(),
                home == null ? EpbSharedObjects.getCharset() : home.getCharset(),
                home == null ? EpbSharedObjects.getLocId() : home.getLocId(),
                home == null ? EpbSharedObjects.getOrgId() : home.getOrgId(),
                home == null ? EpbSharedObjects.getUserId() : home.getUserId());
        posMcMasBlock = createPosMcMasBlock();
        posMcItemBlock = createPosMcItemBlock();
        posMcItemBuyBlock = createPosMcItemBuyBlock();
        posMcItemCamBlock = createPosMcItemCamBlock();

        // Each item owns both the buy and the cam blocks as siblings. The Document receives only
        // the root block, so the lower blocks reach it through these links.
        posMcMasBlock.addSubBlock(posMcItemBlock);
        posMcItemBlock.addSubBlock(posMcItemBuyBlock);
        posMcItemBlock.addSubBlock(posMcItemCamBlock);


        document = new Document(posMcMasBlock);
        document.addValueContext(applicationHome);

        // The security control is set on the document before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The view below is built from these preferences, so they are loaded first.
        Properties preference = ConfigUtility.loadAppConfig(this, true);

        documentView = DocumentViewBuilder.buildDocumentView(document, preference);


        // The listed codes go to the transition group, which decides what getActions() returns and
        // so which entries the menu installed just below contains.
        DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0,
                    1,
                    2,
                    3,
                    11,
                    12,
                    13
                });
        DocumentViewBuilder.installMenu(
                documentView,
                transitionFunctionGroup.getName(),
                transitionFunctionGroup.getActions());

        // The helper group follows the same pattern with its own code list, and its menu is
        // installed under the group's own name.
        DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[]{
                    1,
                    9,
                    10,
                    11,
                    12,
                    13,
                    14
                });
        DocumentViewBuilder.installMenu(
                documentView,
                helperFunctionGroup.getName(),
                helperFunctionGroup.getActions());

        // Shortcut actions go through installComponents instead of installMenu, so they are not
        // placed under a named menu.
        DocumentViewBuilder.installComponents(
                documentView, -1,
                new DocumentShortcutFunctionGroup(documentView).
                getActions(), false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * The order is master, item, cam, buy, which differs from the order in which the sub-blocks
     * were attached; any caller indexing this array relies on it.
     */
    public Block[] getBlocks() {
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcItemCamBlock, posMcItemBuyBlock};
    }

    /**
     * Returns 0 after the view cleans up; any Throwable from cleanup is logged and yields 1.
     */
    public int close(int condition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
        }
        return 1;
    }

    /**
     * An open request prefers the source compound view and falls back to sample beans only when
     * the view is null; if both are null nothing is opened. An add request passes its compound
     * view to addDocument. Any other context is ignored, and every path returns null.
     */
    public ValueContext action(ValueContext vc) {
        if (vc instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext projectionVC =
                    (OpenDocumentActionValueContext) vc;

            if (projectionVC.getSourceCompoundView() != null) {
                document.openDocument(
                        projectionVC.getSourceCompoundView(),
                        projectionVC.getSourcePosition(),
                        projectionVC.isOpenForEdit());
            } else if (projectionVC.getSourceSampleBeans() != null) {
                document.openDocument(
                        projectionVC.getSourceSampleBeans(),
                        projectionVC.getSourcePosition(),
                        projectionVC.isOpenForEdit());
            }
        } else if (vc instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext projectionVC =
                    (AddDocumentActionValueContext) vc;
            document.addDocument(projectionVC.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the root block. Its defaults applier gets a home variable that is first initialised
     * with the same org, location, charset, user and app code as applicationHome.
     */
    private Block createPosMcMasBlock() {
        Block block = new Block(PosMcMas.class, null);

        ApplicationHomeVariable variable = new ApplicationHomeVariable(
                applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(variable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PosMcMasDefaultsApplier(variable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(SystemConstantMarks.PosMcMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._VipBirthdayFlg());
        block.addTransformSupport(SystemConstantMarks._MaxPromoFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());

        // mcgrpId and pmId get lists of values here yet are also registered read-only below.
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());

        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("mcgrpId");
        block.registerReadOnlyFieldName("pmId");
        block.registerReadOnlyFieldName("appCode");

        // All ten required fields report at level 2, the same level CustomizeDateToValidator uses
        // for a reversed range, so missing values and a bad range are reported alike.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("mcId", 2));
        block.addValidator(new NotNullValidator("dateFrom", 2));
        block.addValidator(new NotNullValidator("dateTo", 2));
        block.addValidator(new NotNullValidator("timeFrom", 2));
        block.addValidator(new NotNullValidator("appCode", 2));
        block.addValidator(new NotNullValidator("timeTo", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // Each of the four foreign checks pairs its code field with orgId, which this block holds
        // read-only.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, new String[]{"mcId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, new String[]{"mcgrpId", "orgId"}, 2));

        // The range check is registered after the not-null checks on dateFrom and dateTo; it
        // returns nothing when either date is null, leaving those checks to report.
        block.addValidator(new CustomizeDateToValidator());
        block.addAutomator(AutomatorMarks.TimeAutomator("timeFrom"));
        // The field is spelled "timeTo" here as in the not-null check and the form pair;
        // renaming either one changes which field the automator watches.
        block.addAutomator(AutomatorMarks.TimeAutomator("timeTo"));
        
        // getString throws MissingResourceException during construction if the poscamn bundle
        // lacks POSCAMN_GROUP_1.
        block.registerFormGroup("poscamnGroup1", bundle.getString("POSCAMN_GROUP_1"));
        block.registerFormPair("timeFrom","timeTo");

        return block;
    }

    private Block createPosMcItemBlock() {
        // Unlike the master block, this block names a PosMcItemDBT class alongside its entity, as
        // the buy and cam blocks do with their own classes.
        Block block = new Block(PosMcItem.class, PosMcItemDBT.class);

         block.setDefaultsApplier(new PosMcItemDefaultsApplier(
                 new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());
        // The pool is set up between individual transform supports and lists the lineMsg and
        // colorMap fields for the TmpQtydtl mark.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType1());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_TotalType());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());

        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());

        // mainRecKey and masRecKey are read-only here and in both lower blocks.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("totalType");


        block.addValidator(new NotNullValidator("subMcId", 2));
        block.addValidator(new NotNullValidator("priorityNo", 2));
        // This form passes the key names mcId, orgId and the field names subMcId, orgId. As a
        // result subMcId is checked against PosMcCode, the entity the master block uses for mcId.
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, new String[]{"mcId", "orgId"}, new String[]{"subMcId", "orgId"}, 2));

        return block;
    }

    private Block createPosMcItemBuyBlock() {
        // The buy block checks its category, stock and brand codes by single field without orgId,
        // while mcgrpId is checked together with orgId as in the master block.
        Block block = new Block(PosMcItemBuy.class, PosMcItemBuyDBT.class);

        block.setDefaultsApplier(new PosMcItemBuyDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(SystemConstantMarks.PosMcItemBuy_PdtFlg());
        block.addTransformSupport(SystemConstantMarks._PriceFlg());

        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());

        // pts and priceFlg are read-only here; the cam block keeps pts read-only but leaves
        // priceFlg out.
        block.registerReadOnlyFieldName("pts");
        block.registerReadOnlyFieldName("priceFlg");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // qty is the only required field here; the foreign checks below run on codes that may be
        // left empty.
        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, new String[]{"mcgrpId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));

        return block;
    }

    private Block createPosMcItemCamBlock() {
        // This defaults applier is built with no home variable, unlike those of the other three
        // blocks.
        Block block = new Block(PosMcItemCam.class, PosMcItemCamDBT.class);

        block.setDefaultsApplier(new PosMcItemCamDefaultsApplier());

        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Plumasall_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(SystemConstantMarks.PosMcItemCam_PdtFlg());

        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        // pluId uses the PLUMASINV list, the same name passed to PluIdValidator below.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        // stkattr3 to stkattr5 have lists of values and automators but no foreign check, unlike
        // stkattr1 and stkattr2.
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());

        block.registerReadOnlyFieldName("pts");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new PluIdValidator("PLUMASINV"));
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, new String[]{"mcgrpId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // Attributes 1 and 2 are each checked with stkId as part of the key, so a valid attribute
        // also depends on the chosen stock id.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));

        
        
        // Automators cover stock id, PLU id and all five attribute fields, each of which also has
        // a list of values registered above.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        return block;
    }
}
