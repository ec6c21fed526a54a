/*
 * Builds a read-only enquiry screen over one block bound to Spenq and SpenqDBT, with name and
 * constant transforms, LOV lookups and a stock image indication. Field initializers run in
 * declaration order: the ApplicationHome comes first, then the block, then the Enquiry wrapping
 * it, and the constructor finishes by building the view. The class also serves as a value context
 * for its own enquiry, supplying an org filter plus, for non-admin users, a stock category access
 * clause. The constructor preloads a today's-date and enabled-status filter and installs
 * view-source and stock-quantity actions, adding a batch stock change action when an app setting
 * allows it. Goto-enquiry requests arriving through action() re-query the view by source location
 * and document id.
 */
package com.solrolin.app.spenq;

import com.bririren.beans.Spenq;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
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

/**
 * Implementing ValueContext lets the constructor register this instance on its own enquiry, so
 * getContextValue and action are reachable from the framework.
 */
public class SPENQ extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{spenqBlock};
    }

    /**
     * Always returns 0 after cleanup; any Throwable from cleanup is logged and turned into 1
     * instead of propagating to the caller.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The context is identified by the fully qualified class name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * The only recognized id is "mandatoryCriteriaItems"; every other id yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only goto-enquiry contexts are handled; any other context, and the goto path itself, returns
     * null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * A new list is built on each call, holding one item (the org filter) or two (plus the access
     * clause), depending on the user and the clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // get default criteria by orgId
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
        // The single ? placeholder is bound to the org id held by applicationHome, so rows with no
        // org id or the current one pass.
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        // stock category access control for non-admin users
        final String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            
            System.out.append("userId = " + userId);
            // The clause is looked up for the "SPENQ" screen; a null or empty clause adds nothing,
            // leaving only the org filter.
            final String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "SPENQ");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }
    
     /**
      * Called from a field initializer, so it runs before the constructor body and must not touch
      * enquiryView, which is still unset then.
      */
     private Block createSpenqBlock() {
        final Block block = new Block(Spenq.class, SpenqDBT.class);
        // name transforms
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Customer_PbCustName());
        block.addTransformSupport(PQMarks.Customercat_PbCustomercatName());
        block.addTransformSupport(PQMarks.Customergroup_PbCustomergroupName());
        block.addTransformSupport(PQMarks.EpEmp_PbEmpName());
        block.addTransformSupport(PQMarks.EpLoc_PbLocName());
        block.addTransformSupport(PQMarks.PosVipClass_PbClassName());
        // constants
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        // LOVs
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        // Both uom and uomId share the STKUOM lookup.
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("pbCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("pbLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("pbEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("pbClassId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("pbCustomergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("pbCustomercatId", LOVBeanMarks.CUSTOMERCAT());
        // image indication
        block.setIndicationSwitch(new StockImageIndicationSwitch());       
        return block;
    }
     
    /**
     * Builds two equality criteria from the source location and document id and runs the query
     * with them through queryWithPreloaded.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        final String srcLocId = context.getSrcLocId();
        final String srcDocId = context.getSrcDocId();
        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // add locId
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        // add docId
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    
    private static final Log LOG = LogFactory.getLog(SPENQ.class);
    private final ApplicationHome applicationHome = new ApplicationHome(SPENQ.class.getSimpleName(), 
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must be declared before enquiry, since the Enquiry constructor receives this block and would
     * otherwise get null.
     */
    private final Block spenqBlock = createSpenqBlock();
    private final Enquiry enquiry = new Enquiry(spenqBlock);
    /**
     * Assigned exactly once, in the constructor, after the value contexts and security control are
     * set on the enquiry.
     */
    private final View enquiryView;

    /** Creates new bean */
    public SPENQ() {
        // value context
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // control security
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field name is tied to a privilege code, so costPrice is governed by COSTPRICE,
        // trnCostPrice by TRNCOSTPRICE and stdCost by STDCOST.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        enquiry.setSecurityControl(securityControl);
        // view
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));
        // Style 1 is fixed here, and the toggle for switching it is hidden further down, so users
        // stay on this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Together with the endDate item this keeps records whose start is on or before today and
        // whose end is on or after today; both bounds are inclusive, so a record starting or
        // ending today still matches.
        CriteriaItem startDateCriteriaItem = new CriteriaItem("startDate", Date.class);
        startDateCriteriaItem.setKeyWord("<=");
        startDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(startDateCriteriaItem);
        CriteriaItem endDateCriteriaItem = new CriteriaItem("endDate", Date.class);
        endDateCriteriaItem.setKeyWord(">=");
        endDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(endDateCriteriaItem);
        // status E (enabled) only
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The action is given the view, the block, the value 3 and the field names appCode, recKey
        // and locId.
        final Action viewSourceActionForSpenq = new ViewSourceAction(enquiryView, spenqBlock,
                3, "appCode", "recKey", "locId");
        final Action stockQuantityActionForSpenq = new StockQuantityAction(enquiryView, spenqBlock);
        // Each action is installed twice, as a component and as its own one-item menu entry.
        EnquiryViewBuilder.installComponent(enquiryView, spenqBlock, viewSourceActionForSpenq);
        EnquiryViewBuilder.installComponent(enquiryView, spenqBlock, stockQuantityActionForSpenq);
        EnquiryViewBuilder.installMenuItem(enquiryView, spenqBlock, new Action[]{viewSourceActionForSpenq});
        EnquiryViewBuilder.installMenuItem(enquiryView, spenqBlock, new Action[]{stockQuantityActionForSpenq});
        // "Y".equals tolerates a null setting, so the batch change action is installed only when
        // BATCHCHGSTK is exactly "Y".
        String batchChangeStkSetting = BusinessUtility.getAppSetting(applicationHome, "BATCHCHGSTK");
        if("Y".equals(batchChangeStkSetting)) {
            final Action spenqBatchChangeStkAction = new SpenqBatchChangeStkAction(enquiryView, spenqBlock, applicationHome);
            EnquiryViewBuilder.installComponent(enquiryView, spenqBlock, spenqBatchChangeStkAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, spenqBlock, new Action[]{spenqBatchChangeStkAction});
        }
     }
}
