/*
 * Builds a read-only enquiry screen over Enqmatr records. A child block of MatrlineBatch rows is
 * attached only when the MASBATCH setting is not "N". The constructor works in a fixed order: it
 * creates the blocks, then the Enquiry that wraps the header block along with its value contexts
 * and cost-price privileges, then the view built from the app config, and finally installs
 * preloaded criteria, the search component, the shortcut panel and the actions into that view. The
 * class is itself a ValueContext, so the enquiry can ask it for "mandatoryCriteriaItems", which
 * are the organisation, location and access filters rebuilt from settings on every request.
 * Jump-in requests arrive through action and become a locId/docId query, and close releases the
 * view and the search component.
 */
package com.solrolin.app.enqmatr;

import com.bririren.beans.Enqmatr;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.MatrlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQMATR extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQMATR.class);
    private final ApplicationHome applicationHome;
    private final Block enqmatrBlock;
    private final Block matrlineBatchBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQMATR() {
        applicationHome = new ApplicationHome(ENQMATR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Read before the blocks are built, but only used to decide whether the batch block
        // becomes a sub-block of the header block.
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        enqmatrBlock = createEnqmatrBlock();
        matrlineBatchBlock = createMatrlineBatchBlock();
        // batch lines are shown unless batch handling is switched off
        if (batchSetting == null || !"N".equals(batchSetting)) {
            enqmatrBlock.addSubBlock(matrlineBatchBlock);
        }
        enquiry = new Enquiry(enqmatrBlock);
        // Both contexts are registered, and this one is how the enquiry reaches getContextValue
        // and so the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Pairs the two cost fields with the privilege codes held by the security control that the
        // enquiry is given.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view must exist before any EnquiryViewBuilder call below, since each of them takes
        // it as the first argument.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // BETWEEN takes two values, lower then upper; both are today, so the initial date range is
        // a single day.
        CriteriaItem ci = new CriteriaItem("docDate", Date.class);
        ci.setKeyWord(" BETWEEN ");
        ci.addValue(BusinessUtility.today());
        ci.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("statusFlg", Character.class);
        ci.setKeyWord("=");
        ci.setValue(new Character('E'));
        preloadedCriteriaItems.add(ci);
        // Only an exact "Y" adds a default orgId criterion set to the current organisation; null
        // or any other value adds nothing. This setting is separate from DOCORGCONT, which drives
        // the mandatory filters.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(ci);
        }
        // The name and model criteria carry only the LIKE operator and no value.
        ci = new CriteriaItem("name", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);

        ci = new CriteriaItem("model", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The style switch is hidden, and the style is fixed only after the compound criteria
        // component has been installed.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The shortcut panel receives this application as well as the view.
        EnquiryViewBuilder.installComponent(enquiryView, enqmatrBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqmatrBlock, new PrintDynamicReportAction(enquiryView, this, enqmatrBlock), false);
        // "MATRN" is the same app code that getMandatoryCriteriaItems sets as the home app code
        // for user access control.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqmatrBlock, 0, "MATRN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqmatrBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqmatrBlock);
        // Each action instance is installed once as a component and again as its own one-item menu
        // entry, so the button and the menu share one Action object.
        EnquiryViewBuilder.installComponent(enquiryView, enqmatrBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqmatrBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqmatrBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmatrBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmatrBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmatrBlock, new Action[]{stockQuantityAction});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns both blocks even when MASBATCH is "N" and the batch block was never attached as a
     * sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqmatrBlock, matrlineBatchBlock};
    }

    /**
     * Returns 0 when both cleanups finish. Any Throwable is logged and turns the result into 1. If
     * the view cleanup throws, the search component cleanup is never reached.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only "mandatoryCriteriaItems" yields a value, which is a new list built on every call; any
     * other id, including null, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is handled, and gotoEnquiry itself returns null, so this
     * method returns null in every case.
     */
    public ValueContext action(ValueContext vc) {
        if (vc instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) vc);
        } else {
            return null;
        }
    }

    /**
     * Builds the filters that are added to every query, rereading DOCORGCONT and DOCLOCCONT on
     * each call. For example, a non-admin user with DOCORGCONT unset and DOCLOCCONT "Y" gets an
     * ORG_ID = orgId item and a LOC_ID role item bound to userId and "MATR", plus up to two more
     * items when the stock-category and user-access clauses are non-empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // A null setting counts as not "Y", so the strict single-organisation filter is the
        // default.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQMATR.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // In cross-organisation mode, a row passes when it has no store, or when its store
            // belongs to the current organisation or is marked VIEW_BY_OTHERS = 'Y'; the row's own
            // ORG_ID is not checked here.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ENQMATR.STORE_ID IS NULL OR ENQMATR.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admins skip only the location and organisation restriction below; the organisation or
        // store clause above still applies to them.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {

                // The bind values are added in placeholder order, userId and then the app code
                // "MATR", which limits rows to locations where one of the user's roles grants that
                // app.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQMATR.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("MATR");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, a row passes when its organisation owns any location
                // assigned to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQMATR.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // This clause is added as raw SQL with no bind values, and is skipped when it is null or
        // empty.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQMATR");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }

        //User Access Control [start]
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The home app code is set before the clause is requested, so the access rules are looked
        // up for "MATRN".
        applicationHomeVariable.setHomeAppCode("MATRN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (!(userAccessControlSQL == null || userAccessControlSQL.length() == 0)) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        //User Access Control [end]  

        return mandatoryCriteriaItems;
    }

    private Block createEnqmatrBlock() {
        // The header block pairs the Enqmatr bean with EnqmatrDBT. The transform supports added
        // next give the block a display name or description for each code column.
        Block largeBlock = new Block(Enqmatr.class, EnqmatrDBT.class);
        largeBlock.addTransformSupport(PQMarks.EpUser_Name());
        largeBlock.addTransformSupport(PQMarks.EpEmp_Name());
        largeBlock.addTransformSupport(PQMarks.EpDept_Name());
        largeBlock.addTransformSupport(PQMarks.Storemas_Name());
        largeBlock.addTransformSupport(PQMarks.Projmas_Name());
        largeBlock.addTransformSupport(PQMarks.Optmas_Description());
        largeBlock.addTransformSupport(PQMarks.Matintype_Description());
        largeBlock.addTransformSupport(PQMarks.Stkmas_PlanStkName());
        largeBlock.addTransformSupport(PQMarks.EpApp_SrcAppName());
        largeBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        largeBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        largeBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        largeBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        largeBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        largeBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        largeBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        largeBlock.addTransformSupport(PQMarks.EpLoc_Name());
        largeBlock.addTransformSupport(PQMarks.EpOrg_Name());
        largeBlock.addTransformSupport(PQMarks.Customer_SrcCustName());
        largeBlock.addTransformSupport(PQMarks.Stkmas_Name());
        largeBlock.addTransformSupport(PQMarks.Materrmas_Description());
        largeBlock.addTransformSupport(PQMarks.Iqc_Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        largeBlock.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

        largeBlock.addTransformSupport(SystemConstantMarks.Womas_WoType());
        largeBlock.addTransformSupport(SystemConstantMarks.Docstatusqc_StatusFlg());
        largeBlock.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());

        // This is the same DOCORGCONT switch that getMandatoryCriteriaItems uses, so the pickers
        // follow the same organisation scope as the filters. Here it is read only once, when the
        // block is built, while the filters reread it on every query.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // The two branches register the same field names. Several fields, such as optId,
        // matintypeId, srcAppCode and the stkattr fields, keep the same LOV in both branches; the
        // others change to their CROSSORG or ORGVIEW variants.
        if (!"Y".equals(docorgcont)) {
            largeBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            largeBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
            largeBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            largeBlock.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            largeBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            largeBlock.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            largeBlock.registerLOVBean("matintypeId", LOVBeanMarks.MATINTYPE());
            largeBlock.registerLOVBean("planStkId", LOVBeanMarks.ITEMMAS());
            largeBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            largeBlock.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
            largeBlock.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            largeBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            largeBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            largeBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            largeBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            largeBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            largeBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            largeBlock.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
            largeBlock.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
            largeBlock.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
            largeBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            largeBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            largeBlock.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
        } else {
            largeBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            largeBlock.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            largeBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            largeBlock.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            largeBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            largeBlock.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            largeBlock.registerLOVBean("matintypeId", LOVBeanMarks.MATINTYPE());
            largeBlock.registerLOVBean("planStkId", LOVBeanMarks.ITEMMASCROSSORG());
            largeBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            largeBlock.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPP());
            largeBlock.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            largeBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            largeBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            largeBlock.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            largeBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            largeBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            largeBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            largeBlock.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
            largeBlock.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
            largeBlock.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
            largeBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            largeBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            largeBlock.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMASCROSSORG());
        }
        // These LOVs are registered whatever the DOCORGCONT setting is.
        largeBlock.registerLOVBean("matErrId", LOVBeanMarks.MATERRMAS());
        largeBlock.registerLOVBean("woDocId", LOVBeanMarks.WOMAS2_OL());
        largeBlock.registerLOVBean("iqcId", LOVBeanMarks.QC());
        largeBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        largeBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        largeBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        largeBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        largeBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        largeBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        largeBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        largeBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        largeBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        largeBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // The indication switch is attached last, after all transforms and LOVs are registered on
        // the block.
        largeBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        return largeBlock;
    }

    private Block createMatrlineBatchBlock() {
        // The batch child block pairs MatrlineBatch with MatrlineBatchDBT and only adds name
        // transforms for its two UOM columns.
        Block block = new Block(MatrlineBatch.class, MatrlineBatchDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        return block;
    }

    /**
     * Builds equality criteria on locId and docId from the source document, runs the query with
     * them, and then stores the same set as the preloaded criteria. A null source id is passed
     * through unchanged as the criterion value.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
