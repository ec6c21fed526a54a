/*
 * Sets up a quotation enquiry screen: a header block of Enqquot rows with an Enqquotchg sub-block
 * and, unless the KITITEM setting is "N", a QuotlineKit sub-block, each given transforms and pick
 * lists, plus totals calculators on the header. The constructor works out the cross-org mode into
 * docOrgContSetting first, because the header block and the mandatory filters both branch on it.
 * It then wraps the header in an Enquiry, ties price and cost fields to privileges, builds the
 * view and preloads default criteria. The framework calls back through ValueContext for mandatory
 * filters and goto requests, and close releases the view.
 */
package com.solrolin.app.enqquot;

import com.bririren.beans.Enqquot;
import com.bririren.beans.Enqquotchg;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.QuotlineKit;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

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
 * Serves both as the application and as a value context of its own enquiry, since the constructor
 * registers it with the enquiry next to the session home. Through that registration the enquiry
 * can reach getContextValue and action on this class.
 */
public class ENQQUOT extends AbstractApplication implements ValueContext{
    
    @Override
    public ApplicationHome getApplicationHome() {
        // Created by a field initializer from the shared session values, so it exists before any
        // constructor code or block factory reads it.
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        // Returns the view built in the constructor; it is never reassigned, so callers always get
        // the same instance.
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        // Always returns all three blocks, header first. The kit block is included even when the
        // KITITEM setting kept it from being attached under the header.
        return new Block[]{enqquotBlock, enqquotchgBlock, quotlineKitBlock};
    }
    
    /**
     * Cleans up the view first and then the search criteria component. If the view's cleanup
     * throws, the component's cleanup is skipped. Any Throwable is logged and turned into a return
     * code of 1; a clean run returns 0.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // Uses the fully qualified class name, for example com.solrolin.app.enqquot.ENQQUOT, as
        // this context's name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // The only key answered is mandatoryCriteriaItems. The list is rebuilt on each call, with
        // the settings and the user looked up again, so no result is cached here. Any other key
        // yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Handles only goto-enquiry requests by running a query in this view. Both that path and
        // any other context type return null, so callers never get a follow-up context back.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the filters attached to queries, in this order: an org or store scope, then a
     * location or org limit for non-admin users, then up to three optional clauses from the
     * access-control utilities. Each item is a raw SQL fragment on the ENQQUOT alias. Its ?
     * placeholders are bound by addValue in call order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // DOCLOCCONT only matters further down for non-admin users. There it picks a
        // location-level limit instead of an org-level one.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String orgId = applicationHome.getOrgId();

        // docOrgContSetting is fixed in the constructor. When it is not "Y", rows are limited to
        // the current org. When it is "Y", a row stays if it has no store, a store of the current
        // org, or a store with VIEW_BY_OTHERS = 'Y', so documents from other orgs can appear.
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQQUOT.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);

            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // The single placeholder in this clause is the current org id; the NULL test keeps
            // storeless rows visible in cross-org mode.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(ENQQUOT.STORE_ID IS NULL OR ENQQUOT.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);

            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
                
        String userId = applicationHome.getUserId();

        // Admin users skip this block entirely and see whatever the org or store scope above
        // allows.
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", a row's LOC_ID must be a location where the user holds a role
            // that is granted app code QUOT. The two placeholders are bound in order: user id
            // first, then "QUOT".
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQQUOT.LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("QUOT");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, a row's org must be the org of some location assigned
                // to the user, so a user assigned to several locations in different orgs sees all
                // of those orgs.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQQUOT.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }

        // The stock reference category clause is used as is, with no bound values. A null or empty
        // result adds no restriction.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQQUOT");

        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }
        // The first occurrence of "AND " in the customer clause is removed before it becomes its
        // own item. For example, "AND X IN (...)" becomes "X IN (...)". A null or empty clause is
        // skipped.
        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "ENQQUOT");
        if (userControlSQL != null && userControlSQL.length() !=0){               
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        // A separate ApplicationHomeVariable has its home app code set to QUOTN from
        // getSourceAppCode, so the general access clause is looked up for QUOTN. The variable
        // passed to the customer clause above is left unchanged.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() !=0){         
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }        
        
        // The list can never be empty, because the org or store scope is always added. The
        // remaining items depend on user rights and settings.
        return mandatoryCriteriaItems;
    }
    
    /**
     * Configures the header block: transform supports from PQMarks and SystemConstantMarks, pick
     * lists keyed by field name, calculators and the row indication switch. It reads
     * docOrgContSetting, bundle and applicationHome, so it must run after all three are set, which
     * the constructor ensures.
     */
    private Block createEnqquotBlock() {
        Block block = new Block(Enqquot.class, EnqquotDBT.class);

        // These transform supports are registered on the Enqquot bean class paired with EnqquotDBT
        // given to the Block constructor.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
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
        block.addTransformSupport(PQMarks.Stkhs_Name());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        
        //Customer Group.
        block.addTransformSupport(PQMarks.Customergroup_Name());

        //Default Stkmas.
        block.addTransformSupport(PQMarks.Stkmas_Name());

        //Customercat1-8.
        block.addTransformSupport(PQMarks.Customercat1_Customercat1Name());
        // The eight customer category marks follow one pattern, and each has a matching
        // customercatNId pick list registered further down.
        block.addTransformSupport(PQMarks.Customercat2_Customercat2Name());
        block.addTransformSupport(PQMarks.Customercat3_Customercat3Name());
        block.addTransformSupport(PQMarks.Customercat4_Customercat4Name());
        block.addTransformSupport(PQMarks.Customercat5_Customercat5Name());
        block.addTransformSupport(PQMarks.Customercat6_Customercat6Name());
        block.addTransformSupport(PQMarks.Customercat7_Customercat7Name());
        block.addTransformSupport(PQMarks.Customercat8_Customercat8Name());

        //Glana1-10.
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        // The ten analysis marks match the anaId1 to anaId10 pick lists registered below.
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        
        //Delivery timelot.
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        
        //Paytype.
        block.addTransformSupport(PQMarks.Paytype_Name());
        
        //SystemConstantMarks.        
        block.addTransformSupport(SystemConstantMarks.Enqquot_ConsignmentFlg());
        // System-constant transforms cover both header flags, such as consignment and outstanding,
        // and line-level ones, such as line type, unit weight unit and the kit price and quantity
        // flags.
        block.addTransformSupport(SystemConstantMarks.Enqquot_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());


        // Both branches register exactly the same field names. Only the pick list behind some of
        // them changes, so a field added to one branch needs a counterpart in the other.
        if (!"Y".equals(docOrgContSetting)) {
            // In the single-org branch the orgId picker is ORGSELF, and customer, location and
            // store use their plain lists.
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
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
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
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
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        } else {
            // In cross-org mode most fields switch to the CROSSORG variant and orgId uses ORGVIEW.
            // userId, vslId, reasonId, hsId and the country, city and state pickers stay the same
            // as in the other branch.
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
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
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMASCROSSORG());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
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
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONECROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
        }
        
        
        
        // The pick lists from here on do not depend on the cross-org mode and are registered for
        // every user.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("customercat1Id", LOVBeanMarks.CUSTOMERCAT1());
        block.registerLOVBean("customercat2Id", LOVBeanMarks.CUSTOMERCAT2());
        block.registerLOVBean("customercat3Id", LOVBeanMarks.CUSTOMERCAT3());
        block.registerLOVBean("customercat4Id", LOVBeanMarks.CUSTOMERCAT4());
        block.registerLOVBean("customercat5Id", LOVBeanMarks.CUSTOMERCAT5());
        block.registerLOVBean("customercat6Id", LOVBeanMarks.CUSTOMERCAT6());
        block.registerLOVBean("customercat7Id", LOVBeanMarks.CUSTOMERCAT7());
        block.registerLOVBean("customercat8Id", LOVBeanMarks.CUSTOMERCAT8());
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
        // Sku and pay type pickers complete the fields that never vary by org.
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        
        // Weight and volume calculators are added for every user. The two privilege checks below
        // add quantity, money and cost totals on top of them.
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());


        // Quantity and money totals are added only if the user holds SUMMARY for this app at the
        // current location. The check runs once, when the block is built, so privilege changes
        // need a new instance.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.StkQty());
            // soQty gets a plain field total, next to the tax, net and amount totals converted by
            // currency rate.
            block.addCalculator(CalculatorMarks.FieldCalculator("soQty"));
            block.addCalculator(CalculatorMarks.CurrRate_LineTax());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());
        }

        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COSTPRICE")) {
            block.addCalculator(CalculatorMarks.FieldCalculator("lineCost", bundle.getString("CALCULATOR_TOTAL_COST")));
            // Cost totals need COSTPRICE. The profit calculator also needs the PAGE_ENQ setting to
            // be exactly "N", so a missing setting leaves it out. It takes recKey, a bundle label
            // and the id totalProfit.
            if ("N".equals(BusinessUtility.getSetting("PAGE_ENQ")))
                block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_PROFIT"),"totalProfit"));
        }


        // The indication switch specific to this enquiry is wrapped in StockImageIndicationSwitch
        // rather than set directly on the block.
        block.setIndicationSwitch(new StockImageIndicationSwitch(new EnqquotIndicationSwitch()));



        return block;
    }

    /**
     * Configures the Enqquotchg sub-block. Unlike the header, it decides cross-org mode from the
     * DOCORGCONT setting alone and does not consult the QUOTN CROSSORG app setting.
     */
    private Block createEnqquotchgBlock() {
        Block block = new Block(Enqquotchg.class, EnqquotchgDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
              
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        // Consignment store names are transformed here in addition to the plain store name added
        // further down.
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());

        block.addTransformSupport(PQMarks.EpEmp_Name2());
        
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Accmas_PurAccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Source code names and language-specific stock names are transformed for change rows,
        // alongside the account and purchase account names.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // The two branches differ only in zoneId and dzoneId, which switch to CROSSORG lists. The
        // country, city and state pickers are the same in both.
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
            
        } else {
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONECROSSORG());
        }
        
        //SystemConstantMarks.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // Change rows use the Docstatus status flag transform, whereas the header uses
        // Docstatuslock.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        return block;
    }
    
    /**
     * Configures the kit-line block. It is always built, but the constructor attaches it, and its
     * stock-quantity action, only when KITITEM is not "N".
     */
    private Block createQuotlineKitBlock() {
        Block block = new Block(QuotlineKit.class, QuotlineKitDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        // Only unit, supplier, store, stock attribute, address and stock-name transforms are added
        // here; no calculators or indication switch are set on this block.
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        //4. SystemConstant.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        // Cross-org mode here also comes from DOCORGCONT alone. In that mode store, department,
        // project, item, unit, supplier, currency, stock attribute and zone pickers switch to
        // CROSSORG lists.
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        if (!"Y".equals(docorgcont)) {
            // The purchase fields are registered as pur_acc_id, pur_curr_id, pur_uom and pur_uomId
            // here, while the header block registers purAccId, purCurrId, purUom and purUomId.
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("pur_acc_id", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("pur_curr_id", LOVBeanMarks.CURR());
            block.registerLOVBean("pur_uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("pur_uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUSTCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("pur_acc_id", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("pur_curr_id", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("pur_uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("pur_uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONECROSSORG());
        }
        
        return block;
    }
    /**
     * Turns a goto request into criteria, runs the query with them and leaves them as the view's
     * preloaded criteria. When the source object is an Enqquot row the search widens to related
     * quotations; otherwise it targets one source document.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        Object object = context.getSrcObject();

        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();

        String srcCustId = context.getSrcAccId();

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();

        // For an Enqquot source the criteria are: the current org (not the row's org), the row's
        // customer and currency when they are non-empty, its line type, status E or F, and name
        // LIKE "%".
        if (object instanceof Enqquot) {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());

            criteriaItems.add(criteriaItem);

            // Customer and currency are skipped when null or empty, so a blank id adds no equality
            // test.
            if (((Enqquot) object).getCustId() != null && ((Enqquot) object).getCustId().length() != 0) {
                criteriaItem = new CriteriaItem("custId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(((Enqquot) object).getCustId());

                criteriaItems.add(criteriaItem);
            }

            if (((Enqquot) object).getCurrId() != null && ((Enqquot) object).getCurrId().length() != 0) {
                criteriaItem = new CriteriaItem("currId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(((Enqquot) object).getCurrId());

                criteriaItems.add(criteriaItem);
            }

            // Unlike customer and currency, line type is added unconditionally with whatever the
            // row holds.
            criteriaItem = new CriteriaItem("lineType", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(((Enqquot) object).getLineType());

            criteriaItems.add(criteriaItem);

            // The status pair E and F matches the pair listed in the constructor's preloaded
            // status item.
            criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord(" IN ");
            criteriaItem.addValue(Character.valueOf('E'));
            criteriaItem.addValue(Character.valueOf('F'));

            criteriaItems.add(criteriaItem);


            //name.
            criteriaItem = new CriteriaItem("name", String.class);
            // Sets the name criterion to the pattern "%" with the LIKE keyword.
            criteriaItem.setKeyWord(" LIKE ");
            criteriaItem.setValue("%");

            criteriaItems.add(criteriaItem);



        } else {
            // For any other source the target is one document: location, document id and customer
            // from the context. Each is added whatever its value, with no empty check.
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
        }

        // The query runs first with these items, and then the same set becomes the view's
        // preloaded criteria. Clearing it afterwards does not affect the return value, which is
        // always null.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);

        criteriaItems.clear();

        return null;
    }
        
    /**
     * The quotation app code. It feeds the header's view-source action and the home app code used
     * for the user access clause.
     */
    private String getSourceAppCode() {
        return "QUOTN";
    }

    /**
     * Used only by close, to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(ENQQUOT.class);

    /**
     * Calculator labels come from the enqquot bundle. createEnqquotBlock reads
     * CALCULATOR_TOTAL_COST and CALCULATOR_TOTAL_PROFIT when the COSTPRICE privilege applies, and
     * ResourceBundle.getString throws MissingResourceException if a key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqquot", BundleControl.getAppBundleControl());

    /**
     * Field initializers run before the constructor body, so this object and the bundle are ready
     * when settings are read and blocks built. It combines the simple class name with the
     * session's charset, location, org and user.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQQUOT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Root of the enquiry and parent of the change block and, optionally, the kit block.
     */
    private final Block enqquotBlock;

    /**
     * Built in every case, but attached under the header only when KITITEM allows.
     */
    private final Block quotlineKitBlock;

    private final Block enqquotchgBlock;

    /**
     * Wraps the header block; the view is built from it after both value contexts and the security
     * control are set.
     */
    private final Enquiry enquiry;
    /**
     * "Y" or "N", fixed in the constructor before any block exists. It is read by
     * createEnqquotBlock and getMandatoryCriteriaItems, but not by the two sub-block factories.
     */
    private final String docOrgContSetting;
    
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and released in close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Order matters here. docOrgContSetting must be set before createEnqquotBlock reads it, blocks
     * must exist before the enquiry and view are built from them, and actions are installed only
     * once the view exists.
     */
    public ENQQUOT() {
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
       // Cross-org mode is "N" only when neither the global DOCORGCONT setting nor the QUOTN
       // CROSSORG app setting is "Y". Either one set to "Y" turns it on; for example DOCORGCONT
       // "N" with CROSSORG "Y" gives "Y".
       if(!"Y".equals(BusinessUtility.getSetting("DOCORGCONT")) && !"Y".equals(BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))){
            docOrgContSetting = "N";
        }else{
            docOrgContSetting = "Y";
        }
        
        
        //1. Create blocks.        
        enqquotBlock = createEnqquotBlock();
        // The change block is always created and always becomes a sub-block of the header.
        enqquotchgBlock = createEnqquotchgBlock();
        quotlineKitBlock = createQuotlineKitBlock();
        
        enqquotBlock.addSubBlock(enqquotchgBlock);
        // A null KITITEM counts as enabled; only an explicit "N" leaves the kit block out. The
        // same test guards the kit stock-quantity action at the end, so the two must change
        // together.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            enqquotBlock.addSubBlock(quotlineKitBlock);
        }
        
        //2. Build enquiry.        

        enquiry = new Enquiry(enqquotBlock);
        // Both the session home and this object become value contexts, which lets the enquiry ask
        // this class for mandatory criteria and hand it goto actions.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        //3. Add security control.        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        // Each call ties a field name to the privilege code that governs it. costPrice, totalCost,
        // stdCost, margin, trnMargin and lineCost all map to COSTPRICE, while the transaction cost
        // fields map to TRNCOSTPRICE.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        // Purchase prices and purchase discounts map to PURPRICE and minPrice to MINPRICE,
        // separately from sale prices.
        securityControl.registerPrivilege("purPrice", "PURPRICE");
       
        securityControl.registerPrivilege("stkListPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailListPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "SALEPRICE");

        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("oriDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("oriDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        // listPrice, oriListPrice and pbPrice map to LISTPRICE. Net prices, discounts, totals,
        // taxes and the home-currency line amounts map to SALEPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("oriListPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("oriNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("grandTotal", "SALEPRICE");

        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");

        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("soUnitPrice", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        
        // The security control is set before the view is built, so the view is created from an
        // enquiry that already carries the whole privilege mapping.
        enquiry.setSecurityControl(securityControl);

        //4. Apply default hint lines.
        enqquotBlock.registerDefaultHints(new String[]{"dlyDesc"});

        //5. Create enquiry view.   
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed right after the view is built; the style switcher is hidden
        // further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //6. Enquiry view settings.        
        //6.1 Preloaded criteria items setting.        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // DEFDATE for QUOTN picks the default date filter. A means docDate from today on, B means
        // docDate up to today, C means docDate within the current month, and D means dlyDate
        // within the current month. Any other value, including null, adds no date filter.
        String defdateAppSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "DEFDATE");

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
            Date firstDayOfCurrMOnth;
            Date lastDayOfCurrMonth;

            // The month range is derived from today: setting day 1 gives the first day, then
            // adding one month and subtracting one day gives the last. For today on day 17 of a
            // 30-day month, day 1 plus one month is day 1 of the next month, and minus one day is
            // day 30.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            firstDayOfCurrMOnth = calendar.getTime();

            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);

            lastDayOfCurrMonth = calendar.getTime();

            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN receives two values, the first and the last day, added in that order.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);

            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("D".equals(defdateAppSetting)) {
            Date firstDayOfCurrMOnth;
            Date lastDayOfCurrMonth;

            // Same month arithmetic as case C, applied to the delivery date instead of the
            // document date.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            firstDayOfCurrMOnth = calendar.getTime();

            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);

            lastDayOfCurrMonth = calendar.getTime();

            CriteriaItem dlyDateCriteriaItem = new CriteriaItem("dlyDate", Date.class);
            dlyDateCriteriaItem.setKeyWord(" BETWEEN ");
            dlyDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            dlyDateCriteriaItem.addValue(lastDayOfCurrMonth);

            preloadedCriteriaItems.add(dlyDateCriteriaItem);
        }

        // The status item lists E and F and also has E set through setValue, whereas the goto path
        // adds the same pair without setValue.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(Character.valueOf('E'));
        statusFlgCriteriaItem.addValue(Character.valueOf('F'));
        statusFlgCriteriaItem.setValue(Character.valueOf('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        
        // With DOCORGCONTDEFORG "Y" the search opens filtered to the current org, whatever
        // docOrgContSetting holds.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {            
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        //Name and model criteria item settings.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        // Name and model are preloaded with LIKE as their keyword and no value set.
        nameCriteriaItem.setKeyWord(" LIKE ");        
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");        
        preloadedCriteriaItems.add(modelCriteriaItem);
        
        // The preloaded set is built fresh here and is not kept in a field; it is cleared right
        // after being handed to the view.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();



        //6.2 Switching search style visible setting.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        //6.3 Criteria compound component.                
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        //6.4 Register shortcut panel.
        EnquiryViewBuilder.installComponent(enquiryView, enqquotBlock, new BIShortCutPanel(enquiryView, this));
        
        //6.5 Register dynamic printing action.        
        EnquiryViewBuilder.installComponent(enquiryView, enqquotBlock, new PrintDynamicReportAction(enquiryView, this, enqquotBlock), false);

        //6.6 Register view source action.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqquotBlock, 0, this.getSourceAppCode());
        // The change block gets its own view-source action, opening QUOTCHGN, while the header's
        // opens QUOTN from getSourceAppCode. Both pass 0 as the third argument.
        Action viewSourceActionForQuotchg = new ViewSourceAction(enquiryView, enqquotchgBlock, 0, "QUOTCHGN");
        
        //6.7   Register Stock Quantity Action.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqquotBlock);
        
        //6.8   Register Show Attachment Action
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqquotBlock);
        
        // Attachment, view-source and stock-quantity actions are each installed as a component on
        // their block and again as a menu item below.
        EnquiryViewBuilder.installComponent(enquiryView, enqquotBlock, showAttachmentAction);        
        EnquiryViewBuilder.installComponent(enquiryView, enqquotBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqquotchgBlock, viewSourceActionForQuotchg);
        
        EnquiryViewBuilder.installComponent(enquiryView, enqquotBlock, stockQuantityAction);


        // Each menu item is installed with its own single-action array, so each action is a
        // separate installMenuItem call.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqquotBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqquotBlock, new Action[]{viewSourceAction});

        //QuotchgBlock.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqquotchgBlock, new Action[]{viewSourceActionForQuotchg});

        EnquiryViewBuilder.installMenuItem(enquiryView, enqquotBlock, new Action[]{stockQuantityAction});

        // Double-clicking a header row or a change row runs the matching view-source action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqquotBlock, viewSourceAction);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqquotchgBlock, viewSourceActionForQuotchg);
        
        // The kit stock-quantity action is wired only when the kit block was attached, using the
        // same KITITEM test as the sub-block step.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(enquiryView, quotlineKitBlock);
            EnquiryViewBuilder.installComponent(enquiryView, quotlineKitBlock, stockQuantityActionForKit);
            EnquiryViewBuilder.installMenuItem(enquiryView, quotlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        
    }
}
