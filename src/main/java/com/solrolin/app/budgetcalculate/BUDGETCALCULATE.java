/*
 * Builds a budget calculation enquiry screen over sales projection data: a master
 * SalesProjectionView block with three sub blocks (Bomlist, Opt and Costprice), each loaded by its
 * own database buffering thread class. Field initializers create the four blocks, then the
 * instance initializer attaches the sub blocks to the master, wraps the master in an Enquiry and
 * builds the view from the application config. It also installs the criteria and report
 * components, a report-style search action and the actions for each block. Search criteria are
 * preloaded with the current fiscal year and the user's org id, both fixed to equality, and close
 * releases the view and components.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.beans.SalesProjectionBomlist;
import com.bririren.beans.SalesProjectionCostprice;
import com.bririren.beans.SalesProjectionOpt;
import com.bririren.beans.SalesProjectionView;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as a ValueContext for its own enquiry, so the framework can ask it for values by id through
 * getContextValue.
 */
public class BUDGETCALCULATE extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists the master block first, then its three sub blocks in the same order they are attached
     * in the instance initializer.
     */
    public Block[] getBlocks() {
        return new Block[]{
            salesProjectionViewBlock,
            salesProjectionBomlistBlock,
            salesProjectionOptBlock,
            salesProjectionCostpriceBlock
        };
    }

    /**
     * Returns 0 after releasing the view and both criteria components, or 1 if any step throws;
     * the failure is logged and every cleanup after the throwing one is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // Uses the fully qualified class name as the context name.
        return this.getClass().getName();
    }

    /**
     * Answers only the id mandatoryCriteriaItems; every other id yields null, so callers must
     * treat null as no value from this context.
     */
    @Override
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new, empty list on each call, so this context reports no mandatory criteria items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        return mandatoryCriteriaItems;
    }

    /**
     * Master block over SalesProjectionView rows, loaded by SalesProjectionDBT.
     */
    private Block createSalesProjectionViewBlock() {
        final Block block = new Block(SalesProjectionView.class, SalesProjectionDBT.class);
        
        // Registers one transform support per looked-up name, model or description, covering org,
        // location, department, customer, employee, root and plain stock, route and stock
        // categories 1 to 8.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_RootStkName());
        block.addTransformSupport(PQMarks.Stkmas_RootStkModel());
        block.addTransformSupport(PQMarks.Stkmas_RootStkNameLang());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        
        // Attaches an LOV bean to each id field by field name; rootStkId uses the BOMMAS list
        // while stkId uses ITEMMAS.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("rootStkId", LOVBeanMarks.BOMMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        
        // Only the master block gets a stock image indication switch; none of the sub blocks is
        // given one.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    /**
     * Sub block whose rows are loaded by SalesProjectionBomlistDBT, which selects them by the
     * master row's key.
     */
    private Block createSalesProjectionBomlistBlock() {
        final Block block = new Block(SalesProjectionBomlist.class, SalesProjectionBomlistDBT.class);
        
        // The SystemConstantMarks entries cover coded types and flags, while the PQMarks entries
        // cover supplier, source code, org, stock, root stock, reference stock and route names.
        block.addTransformSupport(SystemConstantMarks.Bommas_BomType());
        block.addTransformSupport(SystemConstantMarks.Bommas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        block.addTransformSupport(SystemConstantMarks._FixFlg());
        block.addTransformSupport(SystemConstantMarks._LeafFlg());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_RootStkName());
        block.addTransformSupport(PQMarks.Stkmas_RootStkModel());
        block.addTransformSupport(PQMarks.Stkmas_RootStkNameLang());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());        
        block.addTransformSupport(PQMarks.Routemas_Description());
        
        return block;
    }
    
    /**
     * Sub block for SalesProjectionOpt rows; it adds the option type constant plus supplier,
     * source code, org, stock, route and department transforms.
     */
    private Block createSalesProjectionOptBlock() {
        final Block block = new Block(SalesProjectionOpt.class, SalesProjectionOptDBT.class);
        
        block.addTransformSupport(SystemConstantMarks.Optmas_OptType());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.EpDept_Name());        
        return block;
    }
    
    /**
     * Sub block for SalesProjectionCostprice rows; its DBT filters by the application's org id
     * rather than by the master row.
     */
    private Block createSalesProjectionCostpriceBlock() {        
        final Block block = new Block(SalesProjectionCostprice.class, SalesProjectionCostpriceDBT.class);        
        block.addTransformSupport(PQMarks.EpOrg_Name());        
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Name());        
        // This is the only block configured to always be activated as a sub block.
        block.setAlwaysBeActivateSub(true);
        return block;
    }
    
    
    
    
    /**
     * Messages and labels come from the budgetcalculate bundle, which DeleteAction also loads by
     * the same name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("budgetcalculate", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(BUDGETCALCULATE.class);
    /**
     * Captures charset, location, org and user from EpbSharedObjects once, at construction; its
     * org id later feeds the fiscal period lookup and the preloaded org criterion.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BUDGETCALCULATE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These field initializers run in declaration order before the instance initializer below, so
     * all four blocks exist when it links and wires them.
     */
    private final Block salesProjectionViewBlock = createSalesProjectionViewBlock();
    private final Block salesProjectionBomlistBlock = createSalesProjectionBomlistBlock();
    private final Block salesProjectionOptBlock = createSalesProjectionOptBlock();
    private final Block salesProjectionCostpriceBlock = createSalesProjectionCostpriceBlock();        
    /**
     * Blank finals, each assigned exactly once inside the instance initializer.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;    
    
    {
        // Setups sub block:
        salesProjectionViewBlock.addSubBlock(salesProjectionBomlistBlock);
        // The three sub blocks are attached before the Enquiry and its view are built around the
        // master block.
        salesProjectionViewBlock.addSubBlock(salesProjectionOptBlock);   
        salesProjectionViewBlock.addSubBlock(salesProjectionCostpriceBlock);        
       
        // Initializes `enquiry':
        enquiry = new Enquiry(salesProjectionViewBlock);
        // Both the application home and this object are registered as value contexts, so the
        // enquiry can reach getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // Initializes `enquiryView'
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(BUDGETCALCULATE.this, true));
        
        // Builds applications defined look 'n feel:
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // Looks up the current fiscal period for the org; when none is found no fiscal year
        // criterion is preloaded and only the org criterion remains.
        final Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if (fperiod != null) {
            final CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
        }
        
        // The org criterion is always preloaded, with equality and the application's org id.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);    
        
        
        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits both preloaded fields to the equality keyword, the same keyword they were
        // preloaded with.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "orgId", new String[]{"="});
       
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "orgId"});
        // Hides the control for switching search styles and fixes the style at 1.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The criteria component is installed before the report component; both are kept in fields
        // so close can release them.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);        
        // Report preparation is tied to the SalesProjectionView type and titled with the
        // STRING_BUDGET text from the bundle.
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, SalesProjectionView.class,bundle.getString("STRING_BUDGET"));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        // Replaces the view's search action with a QueryReportAction over the same enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        
        // Adds a BI shortcut panel to the master block, passing this application to it.
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionViewBlock, new BIShortCutPanel(enquiryView, BUDGETCALCULATE.this, true));
        
        // The same StockQuantityAction instance serves as both the master block's component and
        // its menu item.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, salesProjectionViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionViewBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionViewBlock, new Action[]{stockQuantityAction});
        

        // Source viewing for Bomlist rows is given the value 3 and the field names srcCode,
        // srcRecKey and srcLocId.
        final Action viewSourceActionForBomlist = new ViewSourceAction(enquiryView, salesProjectionBomlistBlock,3,"srcCode","srcRecKey","srcLocId");        
        // UpdateCostPriceAction is wired three ways below: as a component, as the double-click
        // action on Bomlist rows and as a menu item.
        final UpdateCostPriceAction updateCostPriceAction = new UpdateCostPriceAction(enquiryView, salesProjectionBomlistBlock);
        
        
        final Action stockQuantityActionForBomlist = new StockQuantityAction(enquiryView, salesProjectionBomlistBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionBomlistBlock, viewSourceActionForBomlist);
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionBomlistBlock, stockQuantityActionForBomlist);                
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionBomlistBlock, null, true);
      
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionBomlistBlock, updateCostPriceAction);        
        // Double-clicking a Bomlist row triggers the cost price update action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, salesProjectionBomlistBlock, updateCostPriceAction);
                
        // Menu items are installed one action per call, giving the order view source, stock
        // quantity, update cost price.
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionBomlistBlock, new Action[]{viewSourceActionForBomlist});
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionBomlistBlock, new Action[]{stockQuantityActionForBomlist});        
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionBomlistBlock, new Action[]{updateCostPriceAction});
        
        /** OPT */
                
        final Action stockQuantityActionForOpt = new StockQuantityAction(enquiryView, salesProjectionOptBlock);
        // The Opt block gets only a stock quantity action, as both component and menu item.
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionOptBlock, stockQuantityActionForOpt);
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionOptBlock, new Action[]{stockQuantityActionForOpt}); 
        
        /*
         * COSTPRICE
         */
         
        
        final Action stockQuantityActionForCostPrice = new StockQuantityAction(enquiryView, salesProjectionCostpriceBlock);
        
        // Deletion is offered only on the Costprice block.
        final DeleteAction deleteAction = new DeleteAction(enquiryView, salesProjectionCostpriceBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionCostpriceBlock, stockQuantityActionForCostPrice);
        
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionCostpriceBlock, null, true);  
        EnquiryViewBuilder.installComponent(enquiryView, salesProjectionCostpriceBlock, deleteAction);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionCostpriceBlock, new Action[]{stockQuantityActionForCostPrice});
        // The Costprice menu lists stock quantity first, then delete.
        EnquiryViewBuilder.installMenuItem(enquiryView, salesProjectionCostpriceBlock, new Action[]{deleteAction});                 
        
        
        
        
    }
}
