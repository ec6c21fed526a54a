/*
 * Runs an enquiry over budget rows (Enqbudget) with a sub-block of approving documents
 * (BudgetApproving). The constructor nests the approving block under the budget block, builds the
 * enquiry view from the application config, preloads criteria with the current fiscal year and
 * period, and limits what the user may change. It also picks the search action from the
 * AUTO_PREPARE_REPORT setting. The class registers itself as a value context, and EnqbudgetDBT
 * asks it for "mandatoryCriteriaItems" when it builds its SQL. Those items limit the rows by site,
 * user and, for users who are not admins, organization. close releases the view and the installed
 * components.
 */
package com.solrolin.app.enqbudget;

import com.bririren.beans.BudgetApproving;
import com.bririren.beans.Enqbudget;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbpqr.util.PrivilegeChecker;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQBUDGET extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(ENQBUDGET.class);
    /**
     * The app code is the class's simple name; the org, location and user ids here feed the
     * mandatory criteria and the privilege check.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQBUDGET.class.getSimpleName(),
                                                                            EpbSharedObjects.getCharset(),
                                                                            EpbSharedObjects.getLocId(),
                                                                            EpbSharedObjects.getOrgId(),
                                                                            EpbSharedObjects.getUserId());
    /**
     * Field initializers run before the constructor body, so both blocks already exist when the
     * constructor links them.
     */
    private final Block tmpBudgetBlock = createEngudgetBlock();
    private final Block budgetApprovingBlock = createBudgetApprovingBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /** Creates a new instance of ENQBUDGET */
    public ENQBUDGET() {
        
        // The approving block becomes a sub-block of the budget block, so it is loaded as the
        // detail of the budget rows.
        tmpBudgetBlock.addSubBlock(budgetApprovingBlock);
        enquiry = new Enquiry(tmpBudgetBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets a query thread that goes through getValueContexts find it
        // and call getMandatoryCriteriaItems.
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // With no current fiscal period, the year and period criteria are not preloaded; the empty
        // accId criterion is added either way.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(this.applicationHome.getOrgId());
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            // For example, if the current period is 5, both fromFperiod and toFperiod are
            // preloaded as = 5, so the first search covers one period.
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            
            CriteriaItem fromPeriodCriteriaItem  = new CriteriaItem("fromFperiod", Short.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
            
            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toFperiod", Short.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        // No value is set, so the account field starts blank with "=" as its operator.
        CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
        accIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(accIdCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // 2.) crit limit
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{
                    "="    });
        // As with fyear, only "=" is offered for the period bounds.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromFperiod", new String[]{
                    "="    });
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toFperiod", new String[]{
                    "="    });
        // 3.) crit control
       EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "fromFperiod", "toFperiod", "accId", "deptId"});
        // 4.) search style
         EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The style switch is hidden, so search style 1 is fixed for this enquiry.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Only the exact value "Y" skips the prepare-report step; any other value, including null,
        // installs the prepare-report component.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome),  "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            // The field is final, so both branches assign it; null here is why close checks it
            // before cleanup.
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Enqbudget.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        
        // The BI shortcut panel is attached to the budget block.
        EnquiryViewBuilder.installComponent(enquiryView, tmpBudgetBlock, new BIShortCutPanel(enquiryView, this, true));
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * The master block comes first, then its sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{tmpBudgetBlock, budgetApprovingBlock};
    }
    
    /**
     * Returns 0 when all cleanups finish; if any throws, the rest are skipped, the error is
     * logged, and 1 is returned.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only "mandatoryCriteriaItems" gets an answer; every other id yields null, and each
        // request builds a new list.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Site number and user id are always required; non-admins also get an organization
     * restriction, which is an equality on their own orgId without ALLORG, or the EXISTS subquery
     * with it, while admins get none.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        // Location and app code are only needed for the ALLORG privilege lookup below.
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String appCode = applicationHome.getAppCode();
        String userId = applicationHome.getUserId();
        
        
        // site num checking must on
        
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        // site num checking end
        // user id checking
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        
        String viewAllorgPriId = "ALLORG";
        
        // The privilege is looked up even for admins, though only the non-admin branch reads it.
        boolean allorgPrivilege = new PrivilegeChecker().checkPrivilege(userId, locId, appCode, viewAllorgPriId);
        
        // user id checking by org
        if (!BusinessUtility.isAdmin(userId)) {
            if (!allorgPrivilege){   // if no ALLORG privilege inject the cri
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }else{
                // with ALLORG privilege, only show organizations reachable through the user's locations
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_USER_LOC A,EP_LOC B WHERE A.USER_ID = ? AND A.LOC_ID = B.LOC_ID AND B.ORG_ID = ENQBUDGET.ORG_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Budget rows are loaded through EnqbudgetDBT; the transform supports display names and codes
     * for ids on the row, and the LOV beans supply pick lists for the id fields.
     */
    private Block createEngudgetBlock() {
        final Block BLK_ENQUDGET = new Block(Enqbudget.class, EnqbudgetDBT.class);
        
        BLK_ENQUDGET.addTransformSupport(PQMarks.EpOrg_Name());
        BLK_ENQUDGET.addTransformSupport(PQMarks.EpUser_Name());
        BLK_ENQUDGET.addTransformSupport(PQMarks.EpDept_RefDeptName());
        BLK_ENQUDGET.addTransformSupport(PQMarks.Glaccgroup_Name());
        BLK_ENQUDGET.addTransformSupport(PQMarks.Acccat1_Name());
        BLK_ENQUDGET.addTransformSupport(PQMarks.Acccat2_Name());
        BLK_ENQUDGET.addTransformSupport(PQMarks.Acccat3_Name());
        BLK_ENQUDGET.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        BLK_ENQUDGET.addTransformSupport(SystemConstantMarks.Accmas_Accindex());
        BLK_ENQUDGET.addTransformSupport(SystemConstantMarks.Accmas_Acclevel());
        BLK_ENQUDGET.addTransformSupport(SystemConstantMarks.Accmas_DrcrFlg());
        
        BLK_ENQUDGET.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        BLK_ENQUDGET.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        BLK_ENQUDGET.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        BLK_ENQUDGET.registerLOVBean("refDeptId", LOVBeanMarks.DEPT());
        BLK_ENQUDGET.registerLOVBean("userId", LOVBeanMarks.USER());
        BLK_ENQUDGET.registerLOVBean("glaccgroupId", LOVBeanMarks.GLACCGROUP());
        BLK_ENQUDGET.registerLOVBean("cat1Id", LOVBeanMarks.ACCCAT1());
        BLK_ENQUDGET.registerLOVBean("cat2Id", LOVBeanMarks.ACCCAT2());
        BLK_ENQUDGET.registerLOVBean("cat3Id", LOVBeanMarks.ACCCAT3());
        return BLK_ENQUDGET;
    }
    
    /**
     * Approving rows are loaded through BudgetApprovingDBT, with names and document status shown
     * for their ids.
     */
    private Block createBudgetApprovingBlock() {
        final Block BLK_BUDGET_APPROVING = new Block(BudgetApproving.class, BudgetApprovingDBT.class);
        // transform support
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.EpUser_Name());
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.EpOrg_Name());
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.EpLoc_Name());
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.EpEmp_Name());
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.EpDept_Name());
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.EpDept_BudgetDeptName());
        BLK_BUDGET_APPROVING.addTransformSupport(PQMarks.Claimmas_Name());
        BLK_BUDGET_APPROVING.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        return BLK_BUDGET_APPROVING;
    }
    
}
