/*
 * Assembles a document application around an Invtakemas header block and its child blocks for
 * lines, discrepancies, per-store rows, cards, bins and batches. The constructor reads
 * configuration settings first, then calls one builder per block that registers defaults appliers,
 * lookups, read-only fields, validators, automators and calculators, and finally links the blocks
 * into a tree according to those settings. That tree becomes a Document, which gets a security
 * control, a built view, menus and toolbar actions. After construction, action() opens or adds
 * documents in that view, getBlocks() exposes the block set, and close() tears the view down.
 */
package com.solrolin.app.invtaken;

import com.solrolin.app.invtaken2.InvtakelineBinDBT;
import com.solrolin.app.invtaken2.InvtakelineDBT;
import com.bririren.beans.InvtakelineDiscrepancy;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromInvStoreAttr;
import com.bririren.beans.TrnFromRfidCart;
import com.bririren.beans.TrnInvtakeFromInvqty;
import com.bririren.beans.TrnInvtakeFromInvtakeslip;
import com.bririren.beans.TrnSalesFromStkmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Invtakecard;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.InvtakelineBatch;
import com.bririren.pst.entity.InvtakelineBin;
import com.bririren.pst.entity.InvtakelineStore;
import com.bririren.pst.entity.Invtakemas;
import com.bririren.pst.entity.InvtakemasStore;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stktakeplan;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds one document, one view and eight prebuilt blocks per instance, all in final fields;
 * settings are read only in the constructor, so a changed setting takes effect only in a new
 * instance.
 */
public class INVTAKEN extends AbstractApplication {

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
        // Builds a fresh array on every call. All eight configured blocks are returned whether or
        // not the constructor attached them to the tree. They are followed by five new blocks for
        // the Trn* bean classes, created with a null second argument; those five are new instances
        // on each call and get none of the configuration the builders apply.
        return new Block[]{
                    invtakemasBlock,
                    invtakelineBlock,
                    invtakemasStoreBlock,
                    invtakelineStoreBlock,
                    invtakecardBlock,
                    invtakelineBinBlock,
                    invtakelineDiscrepancyBlock,
                    invtakelineBatchBlock,
                    new Block(TrnFromInvStoreAttr.class, null),
                    new Block(TrnInvtakeFromInvqty.class, null),
                    new Block(TrnInvtakeFromInvtakeslip.class, null),
                    new Block(TrnFromRfidCart.class, null),
                    new Block(TrnSalesFromStkmas.class, null)
                };
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view's cleanup succeeds. Any Throwable, including Errors, is logged
        // and turned into 1 rather than propagated, so callers learn of a failure only through the
        // return code.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext vc) {
        // Only two context types are handled; any other value, including null, fails both
        // instanceof tests and the method returns null without touching the document.
        if (vc instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext sourceVc = (OpenDocumentActionValueContext) vc;
            Character todoType = sourceVc.getTodoType();

            if (sourceVc.getSourceCompoundView() != null) {
                document.openDocument(sourceVc.getSourceCompoundView(), sourceVc.getSourcePosition(), sourceVc.isOpenForEdit(), todoType);
            } else if (sourceVc.getSourceSampleBeans() != null) {
                document.openDocument(sourceVc.getSourceSampleBeans(), sourceVc.getSourcePosition(), sourceVc.isOpenForEdit(), todoType);
            }
        } else if (vc instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext sourceVc = (AddDocumentActionValueContext) vc;
            document.addDocument(sourceVc.getSourceCompoundView());
        }

        // Null is returned in every branch, so callers get no result context back from opening or
        // adding.
        return null;
    }

    private Block createInvtakemasBlock() {
        // Unlike the child blocks, the header block gets no DBT class, no lineNo calculator and no
        // duplicate resetter.
        Block result = new Block(Invtakemas.class, null);
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        // The ApplicationHomeVariable is explicitly initialized from the home's org, location,
        // charset, user and app code before it reaches the defaults applier; the child-block
        // builders skip this initialization call and pass a plainly constructed one.
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());

        result.setDefaultsApplier(new InvtakemasDefaultsApplier(ahv));

        // Transform supports cover names of location, org, user, employee, store, department,
        // project, take plan and the ten analysis codes, matching the lookup fields registered
        // below.
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.Stktakeplan_Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

        result.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.Invtakemas_TakeMethod());

        // Each LOV is keyed by the bean field it serves. Validators further down fetch several of
        // these back with getLOVBean at creation time, so a registration has to stay above the
        // validator that reads it.
        result.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        result.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        result.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        result.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        result.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        result.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        result.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        result.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        result.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        result.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        result.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        result.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        result.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        result.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        result.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLAN());
        // The remark LOV is added only when REMARKLOV is exactly "Y"; null or any other value
        // leaves remark without a lookup. Every block builder below repeats this test against the
        // same field.
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Ownership and posting fields plus every total and difference total are locked in this
        // block; several totals are also tied to privileges registered in the constructor.
        result.registerReadOnlyFieldName("userId");
        result.registerReadOnlyFieldName("locId");
        result.registerReadOnlyFieldName("orgId");
        result.registerReadOnlyFieldName("invPostKey");
        result.registerReadOnlyFieldName("totalStkQty");
        result.registerReadOnlyFieldName("totalActStkQty");
        result.registerReadOnlyFieldName("totalValue");
        result.registerReadOnlyFieldName("totalTrnValue");
        result.registerReadOnlyFieldName("totalRetailValue");
        result.registerReadOnlyFieldName("totalDiffStkQty");
        result.registerReadOnlyFieldName("totalDiffStkValue");
        result.registerReadOnlyFieldName("totalDiffRetailValue");

        // Location, org, document date, store and take method must be non-null. The same second
        // argument, 2, is passed to every validator built in this class.
        result.addValidator(new NotNullValidator("locId", 2));
        result.addValidator(new NotNullValidator("orgId", 2));
        result.addValidator(new NotNullValidator("docDate", 2));
        result.addValidator(new NotNullValidator("storeId", 2));
        result.addValidator(new NotNullValidator("takeMethod", 2));

        result.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", result.getLOVBean("projId"), 2));
        result.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, result.getLOVBean("deptId"), 2));
        result.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, result.getLOVBean("empId"), 2));
        // The header store is checked against StoremasLocView, matching the STOREMASLOC lookup
        // above, while the per-store child blocks check against Storemas.
        result.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", result.getLOVBean("storeId"), 2));
        // The take plan is looked up by the pair takeId and orgId, with no LOV passed, unlike the
        // other foreign checks in this block.
        result.addValidator(new ForeignDatabaseValidator(Stktakeplan.class, new String[]{"takeId", "orgId"}, 2));
        // With VALIDATEANA exactly "Y", nine analysis validators are built for GLANAID01 to
        // GLANAID09 with the current org, while anaId10 is instead checked against CashflowCode,
        // whose code column is matched to the anaId10 field. Any other value adds none of the ten.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            result.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", result.getLOVBean("anaId10"), 2));
        }
        result.addValidator(new DocDateValidator());
        
        // The employee automator is the shared one from AutomatorMarks, while store id and take id
        // use the local Customize automators.
        result.addAutomator(AutomatorMarks.EmpIdAutomator());
        result.addAutomator(new CustomizeStoreIdAutomator());
        result.addAutomator(new CustomizeTakeIdAutomator());

        // Four form groups take their captions from the invtaken bundle; a missing key makes
        // getString throw MissingResourceException, which aborts construction.
        result.registerFormGroup("invtakenGroup1", bundle.getString("INVTAKEN_GROUP_1"));
        result.registerFormGroup("invtakenGroup2", bundle.getString("INVTAKEN_GROUP_2"));
        result.registerFormGroup("invtakenGroup3", bundle.getString("INVTAKEN_GROUP_3"));
        result.registerFormGroup("invtakenGroup4", bundle.getString("INVTAKEN_GROUP_4"));

        return result;
    }

    private Block createInvtakelineBlock() {
        // Line rows use InvtakelineDBT imported from the invtaken2 package, as the bin block does
        // with InvtakelineBinDBT.
        Block result = new Block(Invtakeline.class, InvtakelineDBT.class);

        // One MaxCalculator over lineNo is both registered on the block and handed to the defaults
        // applier, so the applier works with the same instance the block holds; creating a second
        // calculator for the applier would break that sharing. The store, bin and batch builders
        // repeat this pattern, and the card builder does it for cardNo.
        Calculator lineNoMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        result.addCalculator(lineNoMaxCalculator);
        result.setDefaultsApplier(new InvtakelineDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoMaxCalculator));
        result.setDuplicateResetter(new InvtakelineDuplicateResetter());

        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        result.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkbrand_Name());
        
        // The TmpQtydtl pool is set up with onhandQty, lineMsg and colorMap; the discrepancy block
        // sets up the same pool with the same three names.
        result.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"onhandQty", "lineMsg", "colorMap"}));

        result.registerLOVBean("stkId", LOVBeanMarks.STKMASINV());
        result.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVTPS());
        
        // UOMLOV equal to "N" switches the uom lookup to UOMREFSTK; null or any other value keeps
        // STKUOM. The same value later decides which uom validator is added when UOMREFSTK is also
        // "N".
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if ((uomlovSetting != null) && ("N".equals(uomlovSetting))) {
            result.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        result.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        result.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        result.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        result.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        result.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        result.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        result.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        result.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        result.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        result.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        result.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        result.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        result.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        result.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        result.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Unit fields, attribute ids, source-document references, record keys, prices, in-transit
        // quantity and the difference fields are locked on each line; the three difference fields
        // are set by the field calculators at the end of this method.
        result.registerReadOnlyFieldName("uomQty");
        result.registerReadOnlyFieldName("uomId");
        result.registerReadOnlyFieldName("actStkQty");
        result.registerReadOnlyFieldName("stkattr1Id");
        result.registerReadOnlyFieldName("stkattr2Id");
        result.registerReadOnlyFieldName("stkattr3Id");
        result.registerReadOnlyFieldName("stkattr4Id");
        result.registerReadOnlyFieldName("stkattr5Id");
        result.registerReadOnlyFieldName("srcCode");
        result.registerReadOnlyFieldName("srcLocId");
        result.registerReadOnlyFieldName("srcDocId");
        result.registerReadOnlyFieldName("srcRecKey");
        result.registerReadOnlyFieldName("srcLineRecKey");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("oriRecKey");
        result.registerReadOnlyFieldName("costPrice");
        result.registerReadOnlyFieldName("trnCostPrice");
        result.registerReadOnlyFieldName("retailNetPrice");
        result.registerReadOnlyFieldName("intransitQty");
        result.registerReadOnlyFieldName("diffStkQty");
        result.registerReadOnlyFieldName("diffStkValue");
        result.registerReadOnlyFieldName("diffRetailValue");
        result.registerReadOnlyFieldName("skuId");
        
        // With INVTAKECARD exactly "Y" the actual quantities become read-only on the line as well.
        // The constructor attaches the card block when that setting is null or anything but "N",
        // so a null setting attaches cards yet leaves actUomQty editable here.
        if ("Y".equals(dispTakecardSetting)) {
            result.registerReadOnlyFieldName("actUomQty");
            result.registerReadOnlyFieldName("actStkQty");
        }
        
        // DISABLEUOMRATIO locks uomRatio for any non-null value other than "N": "Y" locks it,
        // while null or "N" leave it editable. The card and batch builders apply the same rule.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            result.registerReadOnlyFieldName("uomRatio");
        }
        // DISABLESTKQTY is read once in the constructor; only "Y" locks stkQty here, whereas the
        // card builder locks actStkQty and the batch builder locks both.
        if ("Y".equals(disableStkQty)) {
            result.registerReadOnlyFieldName("stkQty");
        }
        
        // UOMREFSTK is read here but consulted only after the not-null, PLU and stock validators,
        // to decide whether the uom fields get database checks.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        result.addValidator(new NotNullValidator("uomQty", 2));
        result.addValidator(new NotNullValidator("stkQty", 2));
        result.addValidator(new NotNullValidator("uomId", 2));
        result.addValidator(new NotNullValidator("actUomQty", 2));
        result.addValidator(new NotNullValidator("actStkQty", 2));
        result.addValidator(new NotNullValidator("costPrice", 2));
        result.addValidator(new PluIdValidator("PLUMASINV"));
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", result.getLOVBean("stkId"), 2));
        result.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", result.getLOVBean("projId"), 2));
        result.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, result.getLOVBean("deptId"), 2));
        // Uom database checks apply only when UOMREFSTK is "N". Inside, UOMLOV "N" selects
        // CustomizeUomValidator, pairing with the UOMREFSTK lookup; otherwise uom is matched to
        // Stkuom uomId through the STKUOM lookup. The uomId check is added in both sub-cases.
        // Example: UOMREFSTK null skips all these validators whatever UOMLOV holds.
        if ((uomRefStkSetting != null) && ("N".equals(uomRefStkSetting))) {
            if ((uomlovSetting != null) && ("N".equals(uomlovSetting))) {
                result.addValidator(new CustomizeUomValidator());
            } else {
                result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", result.getLOVBean("uom"), 2));
            }
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", result.getLOVBean("uomId"), 2));
        }

        // Attributes 1 and 2 are checked per stock item against StkmasAttr1 and StkmasAttr2 keyed
        // on stkId plus value, while attributes 3 to 5 are checked against their detail tables
        // keyed on attribute id plus value; the id fields themselves are then checked against the
        // Stkattr masters.
        result.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        result.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));

        result.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            result.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            result.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", result.getLOVBean("anaId10"), 2));
        }

        // Automators go in the order stock and PLU resolution, name, units, attributes. The
        // UomQty, Uom and UomRatio automators each appear twice, once with their default fields
        // and once for the actUomQty, uomRatio, actStkQty trio, so both quantity pairs are
        // converted through the same uomRatio. Unlike the card and batch blocks, lines get no
        // StkQtyAutomator.
        result.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        result.addAutomator(new CustomizeStkIdAutomator());
        result.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        result.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        result.addAutomator(AutomatorMarks.UomAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomator("actUomQty", "uomRatio", "actStkQty"));
        result.addAutomator(AutomatorMarks.UomAutomator("uom", "uomRatio", "uomId", "actUomQty", "actStkQty"));
        result.addAutomator(AutomatorMarks.UomRatioAutomator());
        result.addAutomator(AutomatorMarks.UomRatioAutomator("actUomQty", "uomRatio", "actStkQty"));
        result.addAutomator(AutomatorMarks.Stkattr1Automator());
        result.addAutomator(AutomatorMarks.Stkattr2Automator());
        result.addAutomator(AutomatorMarks.Stkattr3Automator());
        result.addAutomator(AutomatorMarks.Stkattr4Automator());
        result.addAutomator(AutomatorMarks.Stkattr5Automator());
        
        // With STKNAMEUOM exactly "Y" the name tooltip comes from StkNameToolTipSwitch and a
        // second switch compares uom with uomId, using red; otherwise the name column value is
        // shown. The remark tooltip is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            result.addToolTipSwitch(new StkNameToolTipSwitch());
            result.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            result.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        result.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // The three difference fields get field calculators whose formulas come from the
        // CALCULATOR_DIFF bundle keys, matching their read-only registration above.
        result.addCalculator(CalculatorMarks.FieldCalculator("diffStkQty", bundle.getString("CALCULATOR_DIFF_STK_QTY")));
        result.addCalculator(CalculatorMarks.FieldCalculator("diffStkValue", bundle.getString("CALCULATOR_DIFF_STK_VALUE")));
        result.addCalculator(CalculatorMarks.FieldCalculator("diffRetailValue", bundle.getString("CALCULATOR_DIFF_RETAIL_VALUE")));

        return result;
    }

    private Block createInvtakemasStoreBlock() {
        // Header store rows require storeId and check it against Storemas with the STOREMAS
        // lookup, unlike the header's own StoremasLocView check.
        Block result = new Block(InvtakemasStore.class, InvtakemasStoreDBT.class);

        Calculator lineNoMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        result.addCalculator(lineNoMaxCalculator);
        result.setDefaultsApplier(new InvtakemasStoreDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoMaxCalculator));
        result.setDuplicateResetter(new InvtakemasStoreDuplicateResetter());

        result.addTransformSupport(PQMarks.Storemas_Name());
        
        result.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");

        result.addValidator(new NotNullValidator("storeId", 2));
        result.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", result.getLOVBean("storeId"), 2));

        return result;
    }

    private Block createInvtakecardBlock() {
        // Card rows are numbered by a MaxCalculator over cardNo shared with their defaults
        // applier. Nearly every identifying field is locked, and the constructor also removes the
        // insert and remove line actions for this block, leaving the quantity and unit fields as
        // the editable part.
        Block result = new Block(Invtakecard.class, InvtakecardDBT.class);

        Calculator cardNoMaxCalculator = CalculatorMarks.MaxCalculator("cardNo");
        result.addCalculator(cardNoMaxCalculator);
        result.setDefaultsApplier(new InvtakecardDefaultsApplier(new ApplicationHomeVariable(applicationHome), cardNoMaxCalculator));
        result.setDuplicateResetter(new InvtakecardDuplicateResetter());

        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        
        // Unlike the line block, cards use the plain STKMAS lookup, register both uomId and uom on
        // STKUOM, and validate both against Stkuom unconditionally rather than behind UOMREFSTK.
        result.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("cardNo");
        result.registerReadOnlyFieldName("stkId");
        result.registerReadOnlyFieldName("name");
        result.registerReadOnlyFieldName("model");
        result.registerReadOnlyFieldName("uomId");
        result.registerReadOnlyFieldName("oriRecKey");
        result.registerReadOnlyFieldName("stkattr1");
        result.registerReadOnlyFieldName("stkattr2");
        result.registerReadOnlyFieldName("stkattr3");
        result.registerReadOnlyFieldName("stkattr4");
        result.registerReadOnlyFieldName("stkattr5");
        result.registerReadOnlyFieldName("batchId1");
        result.registerReadOnlyFieldName("batchId2");
        result.registerReadOnlyFieldName("batchId3");
        result.registerReadOnlyFieldName("batchId4");
        result.registerReadOnlyFieldName("srnId");

        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            result.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            result.registerReadOnlyFieldName("actStkQty");
        }
        
        result.addValidator(new NotNullValidator("actStkQty", 2));
        result.addValidator(new NotNullValidator("uomId", 2));
        result.addValidator(new NotNullValidator("actUomQty", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", result.getLOVBean("stkId"), 2));
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", result.getLOVBean("uomId"), 2));
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", result.getLOVBean("uom"), 2));

        // Cards get the full unit set, including StkQtyAutomator, twice: once for the default
        // quantity fields and once for the actUomQty, uomRatio, actStkQty trio.
        result.addAutomator(AutomatorMarks.UomAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomator());
        result.addAutomator(AutomatorMarks.StkQtyAutomator());
        result.addAutomator(AutomatorMarks.UomRatioAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomator("actUomQty", "uomRatio", "actStkQty"));
        result.addAutomator(AutomatorMarks.UomAutomator("uom", "uomRatio", "uomId", "actUomQty", "actStkQty"));
        result.addAutomator(AutomatorMarks.UomRatioAutomator("actUomQty", "uomRatio", "actStkQty"));
        result.addAutomator(AutomatorMarks.StkQtyAutomator("actUomQty", "uomRatio", "actStkQty"));

        return result;
    }

    private Block createInvtakelineStoreBlock() {
        // Per-store line rows lock stock quantity, costs and in-transit quantity, leaving
        // actStkQty as the required counted value; storeId is required and must exist in Storemas.
        Block result = new Block(InvtakelineStore.class, InvtakelineStoreDBT.class);

        Calculator lineNoMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        result.addCalculator(lineNoMaxCalculator);
        result.setDefaultsApplier(new InvtakelineStoreDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoMaxCalculator));
        result.setDuplicateResetter(new InvtakelineStoreDuplicateResetter());

        result.addTransformSupport(PQMarks.Storemas_Name());
        
        result.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        result.registerReadOnlyFieldName("costPrice");
        result.registerReadOnlyFieldName("trnCostPrice");
        result.registerReadOnlyFieldName("intransitQty");
        result.registerReadOnlyFieldName("stkQty");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");

        result.addValidator(new NotNullValidator("stkQty", 2));
        result.addValidator(new NotNullValidator("storeId", 2));
        result.addValidator(new NotNullValidator("actStkQty", 2));
        result.addValidator(new NotNullValidator("costPrice", 2));
        result.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", result.getLOVBean("storeId"), 2));

        return result;
    }

    private Block createInvtakelineBinBlock() {
        // Bin rows under a line carry a warehouse and a bin; binQty is locked while actBinQty is
        // required.
        Block result = new Block(InvtakelineBin.class, InvtakelineBinDBT.class);

        Calculator lineNoMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        result.addCalculator(lineNoMaxCalculator);
        result.setDefaultsApplier(new InvtakelineBinDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoMaxCalculator));
        result.setDuplicateResetter(new InvtakelineBinDuplicateResetter());

        result.addTransformSupport(PQMarks.Whmas_Name());
        
        result.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        result.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        result.registerReadOnlyFieldName("binQty");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");

        result.addValidator(new NotNullValidator("whId", 2));
        result.addValidator(new NotNullValidator("binId", 2));
        result.addValidator(new NotNullValidator("binQty", 2));
        result.addValidator(new NotNullValidator("actBinQty", 2));
        // The warehouse is checked against Whmas alone, with no LOV passed.
        result.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        // The line's whId and binId are checked against the bin master's whId and whbinId.
        result.addValidator(new ForeignDatabaseValidator(Whbinmas.class, new String[]{"whId", "whbinId"}, new String[]{"whId", "binId"}, 2));

        return result;
    }

    private Block createInvtakelineDiscrepancyBlock() {
        // The discrepancy block has no defaults applier, duplicate resetter, validators or
        // automators; every quantity, uom, price and reference field is locked, and the
        // constructor also marks the whole block as a read-only line block.
        Block result = new Block(InvtakelineDiscrepancy.class, InvtakelineDiscrepancyDBT.class);

        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        
        result.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"onhandQty", "lineMsg", "colorMap"}));
        
        result.registerReadOnlyFieldName("uomQty");
        result.registerReadOnlyFieldName("uom");
        result.registerReadOnlyFieldName("uomRatio");
        result.registerReadOnlyFieldName("stkQty");
        result.registerReadOnlyFieldName("uomId");
        result.registerReadOnlyFieldName("actStkQty");
        result.registerReadOnlyFieldName("stkattr1Id");
        result.registerReadOnlyFieldName("stkattr2Id");
        result.registerReadOnlyFieldName("stkattr3Id");
        result.registerReadOnlyFieldName("stkattr4Id");
        result.registerReadOnlyFieldName("stkattr5Id");
        result.registerReadOnlyFieldName("srcCode");
        result.registerReadOnlyFieldName("srcLocId");
        result.registerReadOnlyFieldName("srcDocId");
        result.registerReadOnlyFieldName("srcRecKey");
        result.registerReadOnlyFieldName("srcLineRecKey");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("costPrice");
        result.registerReadOnlyFieldName("trnCostPrice");
        result.registerReadOnlyFieldName("retailNetPrice");
        result.registerReadOnlyFieldName("intransitQty");
        result.registerReadOnlyFieldName("diffStkQty");
        result.registerReadOnlyFieldName("diffStkValue");
        result.registerReadOnlyFieldName("diffRetailValue");

        return result;
    }

    private Block createInvtakelineBatchBlock() {
        // Batch rows reuse the UOMLOV choice for the uom lookup but register no uomId LOV, and
        // their uom validators, like the line block's, exist only when UOMREFSTK is "N".
        Block result = new Block(InvtakelineBatch.class, InvtakelineBatchDBT.class);

        Calculator lineNoMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        result.addCalculator(lineNoMaxCalculator);
        result.setDefaultsApplier(new InvtakelineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoMaxCalculator));
        result.setDuplicateResetter(new InvtakelineBatchDuplicateResetter());

        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if ((uomlovSetting != null) && ("N".equals(uomlovSetting))) {
            result.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if ("Y".equals(remarklovSetting)) {
            result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // recKey, the parent keys and the uom fields are locked; with DISABLESTKQTY "Y" both
        // stkQty and actStkQty are locked too.
        result.registerReadOnlyFieldName("recKey");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("uomId");
        result.registerReadOnlyFieldName("uomQty");
        result.registerReadOnlyFieldName("uom");
        
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            result.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            result.registerReadOnlyFieldName("stkQty");
            result.registerReadOnlyFieldName("actStkQty");
        }

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        
        result.addValidator(new NotNullValidator("uomQty", 2));
        result.addValidator(new NotNullValidator("stkQty", 2));
        if ((uomRefStkSetting != null) && ("N".equals(uomRefStkSetting))) {
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", result.getLOVBean("uom"), 2));
            result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", result.getLOVBean("uomId"), 2));
        }
        
        // The batch automators run UomQty, Uom, UomRatio and StkQty on the default fields, then
        // the same four on the actUomQty, uomRatio, actStkQty trio.
        result.addAutomator(AutomatorMarks.UomQtyAutomator());
        result.addAutomator(AutomatorMarks.UomAutomator());
        result.addAutomator(AutomatorMarks.UomRatioAutomator());
        result.addAutomator(AutomatorMarks.StkQtyAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomator("actUomQty", "uomRatio", "actStkQty"));
        result.addAutomator(AutomatorMarks.UomAutomator("uom", "uomRatio", "uomId", "actUomQty", "actStkQty"));
        result.addAutomator(AutomatorMarks.UomRatioAutomator("actUomQty", "uomRatio", "actStkQty"));
        result.addAutomator(AutomatorMarks.StkQtyAutomator("actUomQty", "uomRatio", "actStkQty"));

        return result;
    }

    public INVTAKEN() {
        // Passing null makes the other constructor take every identity value from
        // EpbSharedObjects.
        this(null);
    }

    public INVTAKEN(ApplicationHome sourceApplicationHome) {
        // The new home is named after this class's simple name and copies charset, location, org
        // and user from the source home when one is given, otherwise from EpbSharedObjects; the
        // arguments follow the order charset, locId, orgId, userId.
        applicationHome = new ApplicationHome(INVTAKEN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // MULTISTORE and INVTAKECARD are app-level settings looked up through this home, while
        // REMARKLOV, MASBATCH and DISABLESTKQTY are global settings. These reads must stay above
        // the create...Block calls, because the builders read remarklovSetting,
        // dispTakecardSetting and disableStkQty from their fields; the bundle field is already set
        // because field initializers run before this constructor body.
        String dispMutiStoreTakeSetting = BusinessUtility.getAppSetting(applicationHome, "MULTISTORE");
        dispTakecardSetting = BusinessUtility.getAppSetting(applicationHome, "INVTAKECARD");
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");

        // All eight blocks are built whatever the settings, even those kept off the tree below,
        // and getBlocks returns them all.
        invtakemasBlock = createInvtakemasBlock();
        invtakelineBlock = createInvtakelineBlock();
        invtakemasStoreBlock = createInvtakemasStoreBlock();
        invtakelineStoreBlock = createInvtakelineStoreBlock();
        invtakecardBlock = createInvtakecardBlock();
        invtakelineBinBlock = createInvtakelineBinBlock();
        invtakelineDiscrepancyBlock = createInvtakelineDiscrepancyBlock();
        invtakelineBatchBlock = createInvtakelineBatchBlock();
        
        // Lines and discrepancies always hang off the header. The other links default to on: a
        // null or non-"N" setting enables them, the opposite of the exact-"Y" checks used for
        // REMARKLOV and the transfers. Example: MULTISTORE unset attaches the header store block
        // plus the store and bin blocks under each line; MULTISTORE "N" leaves all three detached.
        invtakemasBlock.addSubBlock(invtakelineBlock);
        invtakemasBlock.addSubBlock(invtakelineDiscrepancyBlock);
        if (dispMutiStoreTakeSetting == null || !"N".equals(dispMutiStoreTakeSetting)) {
            invtakemasBlock.addSubBlock(invtakemasStoreBlock);
            invtakelineBlock.addSubBlock(invtakelineStoreBlock);
            invtakelineBlock.addSubBlock(invtakelineBinBlock);
        }
        if (dispTakecardSetting == null || !"N".equals(dispTakecardSetting)) {
            invtakemasBlock.addSubBlock(invtakecardBlock);
        }
        // Batches attach under discrepancy rows, not under lines, whenever MASBATCH is not "N".
        if (batchSetting == null || !"N".equals(batchSetting)) {
            invtakelineDiscrepancyBlock.addSubBlock(invtakelineBatchBlock);
        }

        // The header block is the document root, and the application home is added to the document
        // as a value context.
        document = new Document(invtakemasBlock);
        document.addValueContext(applicationHome);
        // Field privileges map totals, quantities, prices and values to the codes QTY, STKVALUE,
        // TRNSTKVALUE, COSTPRICE, RETAILPRICE and TRNCOSTPRICE; the control is built on the header
        // block and set on the document before the view is built from it.
        InvtakeSecurityControl invtakeSecurityControl = new InvtakeSecurityControl(invtakemasBlock);
        invtakeSecurityControl.registerPrivilege("totalStkQty", "QTY");
        invtakeSecurityControl.registerPrivilege("totalActStkQty", "QTY");
        invtakeSecurityControl.registerPrivilege("totalValue", "STKVALUE");
        invtakeSecurityControl.registerPrivilege("totalTrnValue", "TRNSTKVALUE");
        invtakeSecurityControl.registerPrivilege("totalRetailValue", "STKVALUE");
        invtakeSecurityControl.registerPrivilege("diffStkValue", "STKVALUE");
        invtakeSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        invtakeSecurityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        invtakeSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        invtakeSecurityControl.registerPrivilege("uomQty", "QTY");
        invtakeSecurityControl.registerPrivilege("stkQty", "QTY");
        invtakeSecurityControl.registerPrivilege("totalStkQty", "QTY");
        document.setSecurityControl(invtakeSecurityControl);
        // The app config loaded here is passed to the view builder and to every action below that
        // takes prop, so it is loaded before any of them.
        Properties prop = ConfigUtility.loadAppConfig(this, true);

        documentView = DocumentViewBuilder.buildDocumentView(document, prop);

        // Both function groups select their functions by integer codes passed as arrays, and each
        // group's menu is installed under the group's own name.
        DocumentTransitionFunctionGroup transitionFunctionGroup =
                new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 6, 7, 19, 11, 12, 13});

        DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup helperFunctionGroup =
                new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 14, 30});

        DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());

        // Shortcut actions go on the header block with false as the last flag, as does the
        // chat-room action, while the default-input, transfer, copy, merge and auto-batch actions
        // pass true.
        DocumentViewBuilder.installComponents(documentView, invtakemasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // DefaultInputAction is installed on the header but is given the line block, the config
        // properties and the string INVTAKEN.
        DocumentViewBuilder.installComponent(
                documentView,
                invtakemasBlock, new DefaultInputAction(documentView, invtakelineBlock, prop, "INVTAKEN"), true);
        
        DocumentViewBuilder.installComponent(documentView, invtakemasBlock, new OpenChatRoomAction(documentView, invtakemasBlock, applicationHome.getAppCode()), false);
        
        // TRANSFER indexes 1 to 5 are read for this app, location and org; only an exact "Y"
        // installs the matching transfer action, from slips, stock master, store attributes,
        // quantities and RFID respectively.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, invtakemasBlock, new TransferFromInvtakeslipAction(documentView, prop), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, invtakemasBlock, new TransferFromStkmasAction(documentView, prop), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, invtakemasBlock, new TransferFromInvStoreAttrAction(documentView, prop), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, invtakemasBlock, new TransferFromInvqtyAction(documentView, prop), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, invtakemasBlock, new TransferFromRfidAction(documentView, prop), true);
        }
        
        // Two installComponent calls pass a null action on the header block; the copy-quantity and
        // merge actions sit between them and the auto-batch action follows the second.
        DocumentViewBuilder.installComponent(
                documentView, invtakemasBlock, null, true);
        
        DocumentViewBuilder.installComponent(
                documentView, invtakemasBlock, new InvtakeCopyQtyAction(documentView, invtakemasBlock), true);

        DocumentViewBuilder.installComponent(
                this.documentView, invtakemasBlock, new InvtakeMergeAction(documentView, invtakemasBlock), true);
        
        DocumentViewBuilder.installComponent(
                documentView, invtakemasBlock, null, true);
        
        DocumentViewBuilder.installComponent(
                documentView, invtakemasBlock, new InvtakeAutoBatchAction(documentView, invtakemasBlock),
                true);

        // Import actions are installed per line-level block with that block's parent as the first
        // block argument: the header for lines and header stores, the line block for store and bin
        // rows, and the discrepancy block for batches; all of them also get the header block and
        // INVTAKEMAS.
        DocumentViewBuilder.installComponent(
                documentView, invtakelineBlock, new PushImportDocumentLineAction(documentView, invtakemasBlock, prop, "INVTAKEMAS", invtakemasBlock, invtakelineBlock));
        // This test repeats the MULTISTORE condition used to attach the blocks, so import and
        // assign actions are installed only on blocks that are in the tree; changing one condition
        // without the others would install actions on detached blocks.
        if (dispMutiStoreTakeSetting == null || !"N".equals(dispMutiStoreTakeSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView, invtakemasStoreBlock, new PushImportDocumentLineAction(documentView, invtakemasBlock, prop, "INVTAKEMAS", invtakemasBlock, invtakemasStoreBlock));
            DocumentViewBuilder.installComponent(
                    documentView, invtakelineStoreBlock, new PushImportDocumentLineAction(documentView, invtakelineBlock, prop, "INVTAKEMAS", invtakemasBlock, invtakelineStoreBlock));
            DocumentViewBuilder.installComponent(
                    documentView, invtakelineBinBlock, new PushImportDocumentLineAction(documentView, invtakelineBlock, prop, "INVTAKEMAS", invtakemasBlock, invtakelineBinBlock));
        }
        
        // Each stock quantity action is created once per block and reused for the component and
        // the menu item, so both entries share the same Action instance.
        Action stkQtyActionLine = new StockQuantityAction(documentView, this.invtakelineBlock);
        DocumentViewBuilder.installComponent(documentView, invtakelineBlock, stkQtyActionLine);
        
        // Force delete is offered only on the line block and is not added to its menu.
        Action forceDeleteActionLine = new InvtakelineForceDeleteAction(documentView, invtakelineBlock);
        DocumentViewBuilder.installComponent(documentView, invtakelineBlock, forceDeleteActionLine);
        
        DocumentViewBuilder.installMenuItem(this.documentView, this.invtakelineBlock,
                new Action[]{stkQtyActionLine});
        
        Action stkQtyActionDiscrepancy = new StockQuantityAction(documentView, this.invtakelineDiscrepancyBlock);
        DocumentViewBuilder.installComponent(documentView, invtakelineDiscrepancyBlock, stkQtyActionDiscrepancy);
        
        DocumentViewBuilder.installMenuItem(
                this.documentView, this.invtakelineDiscrepancyBlock,
                new Action[]{stkQtyActionDiscrepancy});
        
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        
        if (dispMutiStoreTakeSetting == null || !"N".equals(dispMutiStoreTakeSetting)) {
            // PbAssignAction is built for InvtakemasStore rows over the storeId field with the
            // STOREMAS lookup, and only when the header store block is attached.
            DocumentViewBuilder.installComponent(
                    documentView, invtakemasStoreBlock, new PbAssignAction(documentView, invtakemasBlock, prop, InvtakemasStore.class, new String[]{"storeId"}, LOVBeanMarks.STOREMAS(), true));
        }
        
        // The discrepancy block becomes a read-only line block here, on top of the field-level
        // locks set in its builder.
        DocumentViewBuilder.setReadOnlyLineBlocks(
                documentView, new Block[]{invtakelineDiscrepancyBlock});

        DocumentViewBuilder.setRemoveLineActionAvailable(
                documentView, invtakecardBlock, false);

        DocumentViewBuilder.setInsertLineActionAvailable(
                documentView, invtakecardBlock, false);
        
        // With MASBATCH not "N", batch rows get an import action under the discrepancy block and a
        // scan action given both the discrepancy and batch blocks.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView, invtakelineBatchBlock, new PushImportDocumentLineAction(documentView, invtakelineDiscrepancyBlock, prop, "INVTAKEMAS", invtakemasBlock, invtakelineBatchBlock));
            DocumentViewBuilder.installComponent(
                    documentView, invtakelineBatchBlock, new ScanInvtakelineBatchAction(documentView, invtakelineDiscrepancyBlock, invtakelineBatchBlock, prop), true);
        }
        
    }
    /**
     * Used by close() to record a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(INVTAKEN.class);
    /**
     * Initialized before the constructor body runs, so the block builders can read form-group
     * captions and calculator formulas from it during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block invtakemasBlock;
    private final Block invtakelineBlock;
    private final Block invtakemasStoreBlock;
    private final Block invtakelineStoreBlock;
    private final Block invtakecardBlock;
    private final Block invtakelineBinBlock;
    private final Block invtakelineDiscrepancyBlock;
    private final Block invtakelineBatchBlock;
    /**
     * Rooted at the header block; action() opens and adds documents on it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Raw setting strings kept for the builders, where only "Y" changes behaviour;
     * dispTakecardSetting is also tested in the constructor, where anything but "N" attaches the
     * card block.
     */
    private final String remarklovSetting;
    private final String dispTakecardSetting;
    private final String disableStkQty;
}
