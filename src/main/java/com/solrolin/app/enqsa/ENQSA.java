/*
 * Builds a sales-line enquiry screen over Enqsa rows and answers the enquiry framework's callbacks
 * for it. The constructor first fixes docOrgContSetting from two settings. It then builds the
 * single block (name transforms, pick-list beans, masking, calculators) and wraps it in an Enquiry
 * whose value contexts are applicationHome and this object. It builds the view, presets the search
 * criteria from application settings, and installs actions, some only for users holding a
 * privilege. Later, getContextValue supplies the per-user filter list built by
 * getMandatoryCriteriaItems, action turns a goto-enquiry request into a query, and close cleans up
 * the view and the criteria component.
 */
package com.solrolin.app.enqsa;

import com.bririren.beans.Enqsa;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.EpPdpa;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.SplitLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application shell for one enquiry view and a ValueContext that the enquiry
 * consults for values and actions by id or type.
 */
public class ENQSA extends AbstractApplication implements ValueContext {

    /**
     * Returns the home created in the field initializer; the same object is also registered as a
     * value context of the enquiry in the constructor.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * The view is built once in the constructor and reused for every query and action of this
     * screen.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Exactly one block is exposed, the one created by createEnqsaBlock during construction.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    enqsaBlock
                };
    }

    /**
     * Cleans up the view first and then the search criteria component, returning 0 on success. Any
     * Throwable is logged and turned into 1, so callers never see an exception from here. If the
     * view cleanup throws, the criteria component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }

    }

    /**
     * Uses the fully qualified class name as this context's name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems is answered, with a list rebuilt on every call; any other
     * id, including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only goto-enquiry requests are handled, and the result is null in both branches, so callers
     * receive no context back.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }else{
            return null;
        }
    }

    /**
     * Builds a new list of filters on every call, in this order. First comes an organisation or
     * store filter, chosen by docOrgContSetting. Non-admin users then get a location or
     * organisation access filter. Last come the stock reference category, customer and user access
     * clauses, each added only when non-empty. Example: a non-admin user, docOrgContSetting N and
     * DOCLOCCONT Y give orgId = home org plus the LOC_ID subquery bound to the user id and SA,
     * followed by any of the three clauses that apply.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // DOCLOCCONT is read on each call, unlike docOrgContSetting, which is fixed at
        // construction.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        String orgId = applicationHome.getOrgId();

        // In N mode rows must match the home organisation exactly. In Y mode a raw SQL item with
        // one placeholder, bound to the home org id, keeps rows that have no store or whose store
        // belongs to that org or is marked viewable by others.
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(ENQSA.STORE_ID IS NULL OR ENQSA.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        // Admin users skip both location and organisation access filters.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // The two bind values are added in placeholder order, user id first and then SA,
                // so reordering addValue calls would bind them wrongly.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQSA.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("SA");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to the organisations of the locations
                // assigned to the user; one placeholder bound to the user id.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQSA.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // A null or empty clause adds no item, so users without category restrictions see all
        // categories.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQSA");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }

        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "ENQSA");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst removes the first "AND " in the returned clause so it can stand alone
            // as its own criteria item.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }

        // A separate ApplicationHomeVariable carries getSourceAppCode as its home app code, so
        // this access clause is computed for that code, while the customer clause above uses an
        // unmodified copy.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Creates the block on Enqsa with EnqsaDBT and configures it. It reads docOrgContSetting and
     * applicationHome, so it must run only after both are set; the constructor calls it right
     * after choosing the setting.
     */
    private Block createEnqsaBlock() {
        Block block = new Block(Enqsa.class, EnqsaDBT.class);

        //  Entity Transformation
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // The PQMarks transforms are registered the same way whatever docOrgContSetting is; only
        // the pick-list beans below depend on it.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());

        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());

        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());

        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Lastupdate());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Customergroup_Name());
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
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        block.addTransformSupport(PQMarks.Crmactivity_Name());
        //System Constant Entry
        block.addTransformSupport(SystemConstantMarks.Enqsa_ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Enqsa_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Samas_DeliveryStatus());
        block.addTransformSupport(SystemConstantMarks.Samas_PaymentStatus());
        block.addTransformSupport(SystemConstantMarks._DaycloseFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Stkmas_B2bFlg());
        //  LOV Support
        if (!"Y".equals(docOrgContSetting)) {
            // Both branches register the same field names and differ only in the bean. In Y mode
            // most fields take the CROSSORG variant, userId and reasonId keep the same bean, and
            // customergroupId uses CUSTOMERGROUPORG. A field added to one branch should be added
            // to the other, or it will have a pick list in one mode only.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
            block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());

            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());

            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUomId", LOVBeanMarks.STKUOM());

            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());

            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCATCROSSORG());
            block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUPORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());

            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUSTCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());

            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("purCurrId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("purUomId", LOVBeanMarks.STKUOMCROSSORG());

            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());

            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());

            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONECROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
        }


        // These beans are registered after the branch and apply in both organisation modes.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());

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
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        block.registerLOVBean("activityId", LOVBeanMarks.CRMACTIVITY());

        // mask personal data columns configured in EP_PDPA
        if (UISetting.boolPdpa()) {
            // The EP_PDPA rows are looked up by the database-style form of the block's template
            // class name, and only rows with a non-empty mask format are read. Each column name is
            // converted back to Java style so the mask renderer is registered under the block's
            // own field name.
            List<Object> pdpaList = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0",
                    new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object pdpa : pdpaList) {
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) pdpa).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) pdpa).getMaskFormat()));
            }
        }
        // The weight and volume calculators are always installed.
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        // The quantity, completed quantity and currency-rated amount calculators are added only
        // when the user holds SUMMARY for the home location and app code.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.StkQty());
            block.addCalculator(CalculatorMarks.CompleteQty("doQty"));
            block.addCalculator(CalculatorMarks.CurrRate_LineTax());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());
        }
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Turns a goto-enquiry request into three equality filters, on locId, docId and custId. The
     * customer comes from the source account id.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context){
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        String srcCustId  = context.getSrcAccId();

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("custId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcCustId);
        criteriaItems.add(criteriaItem);

        // The query runs with these items before they are installed as the view's preloaded
        // criteria, which replace the constructor's defaults.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    /**
     * The fixed source application code is used for the access control clause and the view-source
     * action. The constructor reads its app settings with the same code written as a literal, so
     * changing it means changing those calls too.
     */
    private String getSourceAppCode() {
        return "SAN";
    }
    /**
     * Logger for failures caught in close.
     */
    private static final Log LOG = LogFactory.getLog(ENQSA.class);
    /**
     * ResourceBundle.getBundle throws MissingResourceException when no enqsa bundle is found,
     * which makes construction of this screen fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsa", BundleControl.getAppBundleControl());
    /**
     * Field initializers run before the constructor body, so the constructor and createEnqsaBlock
     * can read location, organisation and user ids from this home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQSA.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block enqsaBlock;
    private final Enquiry enquiry;
    /**
     * Holds only Y or N, set once in the constructor. It selects the cross-organisation filter and
     * pick lists in getMandatoryCriteriaItems and createEnqsaBlock.
     */
    private final String docOrgContSetting;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor; close relies on it
     * being non-null.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Passed to EnqsaChangeDateAction to choose which date the action edits: 0 for the expected
     * delivery date action and 1 for the other.
     */
    private static final int ACTION_EXP_DLY_DATE = 0;
    private static final int ACTION_COM_DLY_DATE = 1;

    /**
     * The order of steps matters. The setting must be fixed before the block is created, and value
     * contexts and security control must be attached before the view is built. Criteria presets
     * follow the view's creation, and actions are installed last as toolbar components and then as
     * menu items.
     */
    public ENQSA() {
        // The mode is N only when neither the global DOCORGCONT setting nor the CROSSORG app
        // setting for SAN equals Y. Null settings count as not Y. Example: DOCORGCONT N with
        // CROSSORG Y gives Y.
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT"))
                && !"Y".equals(BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            docOrgContSetting = "N";
        } else {
            docOrgContSetting = "Y";
        }
        // Must stay after the assignment above. If createEnqsaBlock ran first, it would read
        // docOrgContSetting as null, and "Y".equals(null) is false, so it would always take the
        // non-cross-organisation branch.
        this.enqsaBlock = this.createEnqsaBlock();
        enquiry = new com.bririren.framework.Enquiry(this.enqsaBlock);
        // Both contexts are added, so the enquiry can resolve home values from applicationHome and
        // mandatoryCriteriaItems from this object.
        this.enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Sets docId, docDate, statusFlg, uomQty and expDlyDate as the block's default hints.
        this.enqsaBlock.registerDefaultHints(new String[]{"docId", "docDate", "statusFlg", "uomQty", "expDlyDate"});

        // Each price, cost or discount field is tied to one of six privilege codes: SALEPRICE,
        // LISTPRICE, MINPRICE, PURPRICE, TRNCOSTPRICE or COSTPRICE. The control is set on the
        // enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailListPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry configured above together with the app configuration
        // loaded for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
				enquiry,
				ConfigUtility.loadAppConfig(this, true));

        // Search style 1 is fixed, and switching is hidden further down so users cannot leave it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //  Set preloadedCriteriaItems
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // DEFDATE picks the default date filter. A gives docDate on or after today, B gives
        // docDate on or before today, C gives docDate within the current month, and D gives
        // dlyDate within the current month. Any other value, including null, adds no date filter.
        String defdateAppSetting = BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            // Month bounds: setting day 1 gives the first day; adding one month and then
            // subtracting one day gives the last. For a 30-day month, day 1 becomes day 1 of the
            // next month and then day 30.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH,-1);
            Date lastDayOfCurrMonth = calendar.getTime();
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if ("D".equals(defdateAppSetting)) {
            // The same month bounds as case C, applied to the delivery date instead of the
            // document date.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH,-1);
            Date lastDayOfCurrMonth = calendar.getTime();
            CriteriaItem dlyDateCriteriaItem = new CriteriaItem("dlyDate", Date.class);
            dlyDateCriteriaItem.setKeyWord(" BETWEEN ");
            dlyDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            dlyDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(dlyDateCriteriaItem);
        }

        // The status filter lists E and F for the IN operator.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // With DOCORGCONTDEFORG set to Y, the search starts pre-filtered to the home organisation,
        // which the user can still change; the mandatory filters are separate.
        if ("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // The name and model items carry only a LIKE operator and no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // Unlike DEFDATE, these two app settings are read through the applicationHome overload
        // rather than the SAN code.
        String defcashcarrySetting = BusinessUtility.getAppSetting(applicationHome, "DEFCASHCARRY");

        if ("Y".equals(defcashcarrySetting)){
            CriteriaItem cashcarryCriteriaItem = new CriteriaItem("cashcarry", Character.class);
            cashcarryCriteriaItem.setKeyWord("=");
            cashcarryCriteriaItem.setValue(new Character('Y'));
            preloadedCriteriaItems.add(cashcarryCriteriaItem);
        }

        String defbalqtySetting = BusinessUtility.getAppSetting(applicationHome, "DEFBALQTY");

        // With DEFBALQTY Y, the preset keeps only lines whose balance quantity is not zero.
        if ("Y".equals(defbalqtySetting)){
            CriteriaItem balqtyCriteriaItem = new CriteriaItem("balQty", java.math.BigDecimal.class);
            balqtyCriteriaItem.setKeyWord("<>");
            balqtyCriteriaItem.setValue(java.math.BigDecimal.ZERO);
            preloadedCriteriaItems.add(balqtyCriteriaItem);
        }

        // All presets are handed to the view in one call, after every conditional item has been
        // added.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The criteria component is created and stored in its final field inside the same call, so
        // close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, new PrintDynamicReportAction(this.enquiryView, this, this.enqsaBlock), false);

        // The view-source action is given index 0 and the source application code.
        Action viewSourceAction = new ViewSourceAction(enquiryView, this.enqsaBlock, 0, getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, this.enqsaBlock);
        Action viewRefDocumentAction = new ViewRefDocumentAction(enquiryView, this.enqsaBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, this.enqsaBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, this.enqsaBlock);
        SplitLineAction action = new SplitLineAction(enquiryView, this.enqsaBlock);
        // Each privilege check uses the user, home location and app code, as the SUMMARY check in
        // createEnqsaBlock does.
        boolean splitLinePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SPLIT");

        // One action class serves both dates, told apart by the action code constant.
        Action expDateAction = new EnqsaChangeDateAction(enquiryView, this.enqsaBlock, ACTION_EXP_DLY_DATE);
        Action comDateAction = new EnqsaChangeDateAction(enquiryView, this.enqsaBlock, ACTION_COM_DLY_DATE);

        boolean editExpDlyDate = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "EDITEXPDATE");
        boolean editComDlyDate = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "EDITCOMDATE");


        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, viewRefDocumentAction);
        EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, displayStockInfoAction);

        // Each privileged button is preceded by a component installed as null with true; the same
        // pairing is used for all three privileged actions.
        if (editExpDlyDate) {
            EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, null, true);
            EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, expDateAction);
        }

        if (editComDlyDate) {
            EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, null, true);
            EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, comDateAction);
        }

        if (splitLinePri) {
            EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, null, true);
            EnquiryViewBuilder.installComponent(enquiryView, this.enqsaBlock, (Action) action);
        }

        // Menu items mirror the toolbar buttons in the same order, and the privileged ones are
        // gated by the same three checks.
        EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{viewRefDocumentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{displayStockInfoAction});

        if (editExpDlyDate) {
            EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{expDateAction});
        }

        if (editComDlyDate) {
            EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{comDateAction});
        }

        if (splitLinePri) {
            EnquiryViewBuilder.installMenuItem(enquiryView, this.enqsaBlock, new Action[]{action});
        }
    }
}
