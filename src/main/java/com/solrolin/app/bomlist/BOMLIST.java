/*
 * Builds a bill-of-materials listing enquiry with one block of Enqbom rows. Field initializers run
 * first and create the resource bundle, the application home, the block and the enquiry, in that
 * order. The constructor then adds value contexts and cost-price security to the enquiry, builds
 * the view, and sets up preloaded criteria, keyword limits, the search components and the row
 * actions. The AUTO_PREPARE_REPORT setting decides whether a prepare-report component is
 * installed. close() releases the view and components, and getContextValue feeds mandatory site
 * and user criteria back to the enquiry.
 */
package com.solrolin.app.bomlist;

import com.bririren.beans.Enqbom;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the application and as a value context that is added to its own enquiry, so the
 * enquiry can ask it for values by id.
 */
public class BOMLIST extends AbstractApplication implements ValueContext {

   public ApplicationHome getApplicationHome() {
       return applicationHome;
   }

   public View getApplicationView() {
       return enquiryView;
   }

   public Block[] getBlocks() {
       return new Block[] { enqbomBlock };
   }

   /**
    * Cleans up the view first, then the components installed into it. It returns 0 on success and
    * 1 if any cleanup throws; the throwable is logged and not rethrown.
    */
   public int close(int closeCondition) {
       try {
           enquiryView.cleanup();
          
           // This field stays null when AUTO_PREPARE_REPORT is "Y", so it is only cleaned up when
           // the constructor created it.
           if (prepareReportCompoundComponent != null) {
               prepareReportCompoundComponent.cleanup();
           }
          
           searchCriteriaCompoundComponent.cleanup();
           
           return 0;
       } catch (Throwable throwable) {
           LOG.error(this, throwable);
           return 1;
       }
   }

   public String getConextName() {
       return getClass().getName();
   }

   /**
    * Answers only the "mandatoryCriteriaItems" id, with a freshly built list; every other id gets
    * null.
    */
   public Object getContextValue(String valueId) {
       if ("mandatoryCriteriaItems".equals(valueId)
               || "mandatoryCriteriaItems".equals(valueId)) {
           return getMandatoryCriteriaItems();
       } else {
           return null;
       }
   }
  
   /**
    * Only GotoEnquiryActionValueContext requests are routed, to gotoEnquiry; any other context
    * gets null.
    */
   public ValueContext action(ValueContext valueContext) {
       if (valueContext instanceof GotoEnquiryActionValueContext) {
           return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
       } else {
           return null;
       }
   }

   /**
    * Builds a new list on each call with two equality criteria: siteNum from the shared objects
    * and userId from this application's home. The enquiry can therefore limit rows to the current
    * site and user.
    */
   public List<CriteriaItem> getMandatoryCriteriaItems() {
       List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

       CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
       siteNumCriteriaItem.setKeyWord("=");
       siteNumCriteriaItem.setValue(EpbSharedObjects.getSiteNum());
       mandatoryCriteriaItems.add(siteNumCriteriaItem);

       CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
       userIdCriteriaItem.setKeyWord("=");
       userIdCriteriaItem.setValue(applicationHome.getUserId());
       mandatoryCriteriaItems.add(userIdCriteriaItem);

       return mandatoryCriteriaItems;
   }

   /**
    * The block and enquiry already exist here because field initializers run before this body.
    * Every view customization below needs enquiryView, so the view is built only after the enquiry
    * has its value contexts and security control.
    */
   public BOMLIST() {
       /*
        * build enquiry
        */
       enquiry.addValueContext(applicationHome);
       // Registering this instance lets the enquiry reach getContextValue and so the mandatory
       // site and user criteria.
       enquiry.addValueContext(this);
       // All 25 cost and price columns, including per-line, standard and total costs, are tied to
       // the single COSTPRICE privilege.
       final DefaultSecurityControl securityControl = new DefaultSecurityControl();
       securityControl.registerPrivilege("lastPoPrice", "COSTPRICE");
       securityControl.registerPrivilege("stdCost", "COSTPRICE");
       securityControl.registerPrivilege("lineStdcostTotal", "COSTPRICE");
       securityControl.registerPrivilege("avgCost", "COSTPRICE");
       securityControl.registerPrivilege("pbPrice", "COSTPRICE");
       securityControl.registerPrivilege("matPrice", "COSTPRICE");
       securityControl.registerPrivilege("lbPrice", "COSTPRICE");
       securityControl.registerPrivilege("fohPrice", "COSTPRICE");
       securityControl.registerPrivilege("vohPrice", "COSTPRICE");
       securityControl.registerPrivilege("optPrice", "COSTPRICE");
       securityControl.registerPrivilege("osPrice", "COSTPRICE");
       securityControl.registerPrivilege("unitPrice", "COSTPRICE");
       securityControl.registerPrivilege("totalMatPrice", "COSTPRICE");
       securityControl.registerPrivilege("totalLbPrice", "COSTPRICE");
       securityControl.registerPrivilege("totalFohPrice", "COSTPRICE");
       securityControl.registerPrivilege("totalVohPrice", "COSTPRICE");
       securityControl.registerPrivilege("totalOptPrice", "COSTPRICE");
       securityControl.registerPrivilege("totalOsPrice", "COSTPRICE");
       securityControl.registerPrivilege("lineTotal", "COSTPRICE");
       securityControl.registerPrivilege("stdMatCost", "COSTPRICE");
       securityControl.registerPrivilege("stdLbCost", "COSTPRICE");
       securityControl.registerPrivilege("stdFohCost", "COSTPRICE");
       securityControl.registerPrivilege("stdVohCost", "COSTPRICE");
       securityControl.registerPrivilege("stdOptCost", "COSTPRICE");
       securityControl.registerPrivilege("stdOsCost", "COSTPRICE");
       enquiry.setSecurityControl(securityControl);
      
       // The view is built from the enquiry together with the application configuration loaded for
       // this class.
       enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

       /*
        * customizes preloaded criteriaItem
        */
       final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
       // Quantity is preloaded as "= 1".
       CriteriaItem qtyCriteriaItem = new CriteriaItem("qty", java.math.BigDecimal.class);
       qtyCriteriaItem.setKeyWord("=");
       qtyCriteriaItem.setValue(BigDecimal.ONE);
       preloadedCriteriaItems.add(qtyCriteriaItem);
       CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
       rptTypeCriteriaItem.setKeyWord("=");
       // Report type is preloaded as "= 'A'".
       rptTypeCriteriaItem.setValue(new Character('A'));
       preloadedCriteriaItems.add(rptTypeCriteriaItem);
       CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
       storeIdCriteriaItem.setKeyWord("=");
       // The store criterion defaults to the default store of the home's location.
       storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
       preloadedCriteriaItems.add(storeIdCriteriaItem);
       // Root stock id is preloaded with the "=" keyword and no value.
       CriteriaItem rootStkIdCriteriaItem = new CriteriaItem("rootStkId", String.class);
       rootStkIdCriteriaItem.setKeyWord("=");
      
       preloadedCriteriaItems.add(rootStkIdCriteriaItem);
       EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
       preloadedCriteriaItems.clear();
       // rptType and qty accept only "="; rootStkId also allows IN and BETWEEN, so a range or list
       // of root items can be queried.
       EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
       EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rootStkId", new String[]{"=", " IN ", " BETWEEN "});
       EnquiryViewBuilder.addKeyWordLimit(enquiryView, "qty", new String[]{"="});
       // Marks the four preloaded criteria (rptType, rootStkId, qty, storeId) as accessible in the
       // criteria panel.
       EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"rptType","rootStkId","qty","storeId"});
       EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
       
       /*
        * installs the search criteria compound component
        */
       EnquiryViewBuilder.installCriteriaComponent(
               enquiryView,
               searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

       /*
        * customizes the search action
        */
       EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));

       // The setting is read through an ApplicationHomeVariable built from this application's
       // home.
       final String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
       // Only the exact value "Y" selects automatic preparation; null or any other value takes the
       // else branch.
       if ("Y".equals(autoPrepareReport)) {
           // The final field must be assigned on both branches; null here is what close() checks
           // for.
           prepareReportCompoundComponent = null;
           // The search action is customized again, now with the flag set to true to match the
           // automatic mode.
           EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
       } else {
           /*
            * installs the prepare dynamic report compound component
            */
           prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Enqbom.class);
           // In manual mode the prepare-report component is installed for Enqbom rows, and the
           // search action gets the flag false.
           EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
           EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
       }
         
       // Search style 1 is set last, after both criteria components are installed.
       EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

       /*
        * customizes actions
        */
       final Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, enqbomBlock);
       final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqbomBlock);
       /*
        * register actions
        */
       EnquiryViewBuilder.installComponent(enquiryView, enqbomBlock, new BIShortCutPanel(enquiryView, this, true));
       EnquiryViewBuilder.installComponent(enquiryView, enqbomBlock, printDynamicReportAction);
       EnquiryViewBuilder.installComponent(enquiryView, enqbomBlock, stockQuantityAction);
       EnquiryViewBuilder.installMenuItem(enquiryView, enqbomBlock, new Action[] {printDynamicReportAction});
       EnquiryViewBuilder.installMenuItem(enquiryView, enqbomBlock, new Action[] {stockQuantityAction});

   }

   /**
    * Runs during field initialization, before the constructor body. It depends on bundle being
    * declared above enqbomBlock, because the calculator labels read from it.
    */
   private Block createEnqbomBlock() {
       final Block block = new Block(Enqbom.class, EnqbomDBT.class);
       // The PQ marks add name or description lookups for store, root stock, brand, the eight
       // categories, user, route and option. The system-constant marks add decoding of coded
       // fields such as line type, source, report type, status, stock type and leaf flag.
       block.addTransformSupport(PQMarks.Storemas_Name());
       block.addTransformSupport(PQMarks.Stkmas_RootStkName());
       block.addTransformSupport(PQMarks.Stkbrand_Name());
       block.addTransformSupport(PQMarks.Stkcat1_Name());
       block.addTransformSupport(PQMarks.Stkcat2_Name());
       block.addTransformSupport(PQMarks.Stkcat3_Name());
       block.addTransformSupport(PQMarks.Stkcat4_Name());
       block.addTransformSupport(PQMarks.Stkcat5_Name());
       block.addTransformSupport(PQMarks.Stkcat6_Name());
       block.addTransformSupport(PQMarks.Stkcat7_Name());
       block.addTransformSupport(PQMarks.Stkcat8_Name());
       block.addTransformSupport(PQMarks.EpUser_Name());
       block.addTransformSupport(PQMarks.Routemas_Description());
       block.addTransformSupport(PQMarks.Optmas_Description());
       block.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
       block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
       block.addTransformSupport(SystemConstantMarks.Enqbom_RptType());
       block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
       block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
       block.addTransformSupport(SystemConstantMarks._LeafFlg());

       // Each id column gets a list-of-values bean; rootStkId draws on the BOM master rather than
       // the stock master.
       block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
       block.registerLOVBean("rootStkId", LOVBeanMarks.BOMMAS());
       block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
       block.registerLOVBean("orgId", LOVBeanMarks.ORG());
       block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
       block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
       block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
       block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
       block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
       block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
       block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
       block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
       block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
       block.registerLOVBean("userId", LOVBeanMarks.USER());
       block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
       // Adds totalling calculators for stock quantity and the cost columns, each labelled from
       // the bundle. Apart from stkQty, these columns are the same ones guarded by COSTPRICE.
       block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
       block.addCalculator(CalculatorMarks.FieldCalculator("lineStdcostTotal", bundle.getString("CALCULATOR_TOTAL_STD_COST")));
       block.addCalculator(CalculatorMarks.FieldCalculator("lineTotal", bundle.getString("CALCULATOR_TOTAL_COST")));
       block.addCalculator(CalculatorMarks.FieldCalculator("totalMatPrice", bundle.getString("CALCULATOR_TOTAL_MAT")));
       block.addCalculator(CalculatorMarks.FieldCalculator("totalLbPrice", bundle.getString("CALCULATOR_TOTAL_LB")));
       block.addCalculator(CalculatorMarks.FieldCalculator("totalFohPrice", bundle.getString("CALCULATOR_TOTAL_FOH")));
       block.addCalculator(CalculatorMarks.FieldCalculator("totalVohPrice", bundle.getString("CALCULATOR_TOTAL_VOH")));
       block.addCalculator(CalculatorMarks.FieldCalculator("totalOptPrice", bundle.getString("CALCULATOR_TOTAL_OPT")));
       block.addCalculator(CalculatorMarks.FieldCalculator("totalOsPrice", bundle.getString("CALCULATOR_TOTAL_OS")));
       // Row highlighting comes from EnqbomIndicationSwitch, wrapped by the stock-image switch.
       block.setIndicationSwitch(new StockImageIndicationSwitch(new EnqbomIndicationSwitch()));
       return block;
   }

   private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
       return null;
   }

   private static final Log LOG = LogFactory.getLog(BOMLIST.class);
   /**
    * Must stay above enqbomBlock, because initializers run in declaration order and
    * createEnqbomBlock reads this bundle.
    */
   private final ResourceBundle bundle = ResourceBundle.getBundle("bomlist", BundleControl.getAppBundleControl());
   private final ApplicationHome applicationHome = new ApplicationHome(BOMLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
   /**
    * Declared before enquiry, which takes this block in its constructor.
    */
   private final Block enqbomBlock = createEnqbomBlock();
   private final Enquiry enquiry = new Enquiry(enqbomBlock);
   private final View enquiryView;
   /**
    * Null when AUTO_PREPARE_REPORT is "Y".
    */
   private final PrepareReportCompoundComponent prepareReportCompoundComponent;
   private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
  
}
