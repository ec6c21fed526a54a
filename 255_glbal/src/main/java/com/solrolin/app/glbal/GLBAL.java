/*
 * Builds a general-ledger balance enquiry screen on the framework's Enquiry and View classes. Four
 * blocks are created during field initialization: the TempGlBal master and its detail, department
 * and customer sub-blocks, each backed by its own buffering-thread class. The constructor links
 * them, wraps the master in an Enquiry and builds the view from the loaded app config. It then
 * preloads default criteria, limits several criteria to the "=" keyword, installs the search and
 * report components and attaches the navigation actions. The object also registers itself as a
 * value context so the mandatory criteria can be asked of it, and close releases the view and
 * components it created.
 */
package com.solrolin.app.glbal;

import com.bririren.beans.TempGlBal;
import com.bririren.beans.TempGlBalCs;
import com.bririren.beans.TempGlBalDept;
import com.bririren.beans.TempGlBalDetail;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GLBAL extends AbstractApplication implements ValueContext{
    private static final Log LOG = LogFactory.getLog(GLBAL.class);
    
    /**
     * Supplies the calculator labels. It must stay declared before the block fields, because
     * createTempGlBalBlock reads it during field initialization; a missing key makes getString
     * throw MissingResourceException, which aborts construction of GLBAL.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("glbal",BundleControl.getAppBundleControl());
    /**
     * Session context built from the shared charset, location, organization and user. It is
     * declared ahead of the block fields because createTempGlBalBlock passes it to getAppSetting,
     * and Java runs field initializers in textual order, so moving it below would hand that call a
     * null reference.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            GLBAL.class.getSimpleName()
            ,EpbSharedObjects.getCharset()
            ,EpbSharedObjects.getLocId()
            ,EpbSharedObjects.getOrgId()
            ,EpbSharedObjects.getUserId()
            );
    /**
     * The master block; the three blocks after it become its sub-blocks in the constructor, and
     * getBlocks returns all four in this order.
     */
    private final Block tempGlBalBlock = createTempGlBalBlock();
    private final Block tempGlBalDetailBlock = createTempGlBalDetailBlock();
    private final Block tempGlBalDeptBlock = createTempGlBalDeptBlock();
    private final Block tempGlBalCsBlock = createTempGlBalCsBlock();
    /**
     * Assigned in the constructor only after the sub-blocks are linked, so the enquiry is built on
     * the full block tree.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is "Y", which is why close checks it;
     * searchCriteriaCompoundComponent is created on every path and needs no check.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{
            tempGlBalBlock
            ,tempGlBalDetailBlock
            ,tempGlBalDeptBlock
            ,tempGlBalCsBlock
        };
    }
    
    /**
     * Cleans up the view, then the prepare-report component if there is one, then the
     * search-criteria component. Returns 0 when all steps finish; any Throwable is logged and 1 is
     * returned, so a failure in the view cleanup skips both component cleanups.
     */
    public int close(int closeCondition) {
        try
        {
            enquiryView.cleanup();
            if(prepareReportCompoundComponent != null){
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }
        catch(Throwable throwable)
        {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Identifies this value context by the fully qualified class name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Answers only the id "mandatoryCriteriaItems", building a fresh list on each call; any other
     * id, including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }else{
            return null;
        }
    }
    
    /**
     * Forwards a GotoEnquiryActionValueContext to gotoEnquiry and returns null for any other
     * context; since gotoEnquiry returns null, every call yields null.
     */
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);            
        }else{
            return null;
        }
    }
    
    /**
     * Builds the criteria each query carries: siteNum and userId, both with "=", plus orgId unless
     * the CROSSORG setting is exactly "Y". For example, with CROSSORG "Y" the list holds two
     * items; with "N" or no setting (null) it holds three, restricting results to the session
     * organization.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
                
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);                
        
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        
        String docorgcont = BusinessUtility.getAppSetting(applicationHome,"CROSSORG");
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Configures the master block: transform supports from PQMarks and SystemConstantMarks,
     * value-list beans for the code fields, and a field calculator on each of the six debit and
     * credit balance columns, labelled from the bundle.
     */
    private Block createTempGlBalBlock() {
        Block block = new Block(TempGlBal.class, TempGlBalDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Glbal_AccLevel());
        block.addTransformSupport(SystemConstantMarks.Glbal_RptType());
        block.addTransformSupport(SystemConstantMarks._LowLevelFlg());
        block.addTransformSupport(SystemConstantMarks._InclMthclose());
        
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // Mirrors getMandatoryCriteriaItems: when CROSSORG is not "Y", including when it is null,
        // the orgId value list is ORGSELF, matching the orgId filter on the session organization;
        // with "Y" it is ORGVIEW.
        String docorgcont = BusinessUtility.getAppSetting(applicationHome,"CROSSORG");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        }
        // Opening, movement and closing columns for debit and credit each get a calculator; every
        // label key must exist in the glbal bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("openDrBal", bundle.getString("CALCULATOR_OPEN_DR_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeDrBal", bundle.getString("CALCULATOR_CLOSE_DR_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openCrBal", bundle.getString("CALCULATOR_OPEN_CR_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeCrBal", bundle.getString("CALCULATOR_CLOSE_CR_BAL")));
        
        return block;
    }
       
    /**
     * Detail sub-block with transform supports only; no value lists or calculators are registered
     * for it.
     */
    private Block createTempGlBalDetailBlock() {
        Block block = new Block(TempGlBalDetail.class, TempGlBalDetailDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }
    
    /**
     * Department sub-block; GLBAL attaches both goto actions to it.
     */
    private Block createTempGlBalDeptBlock() {
        Block block = new Block(TempGlBalDept.class, TempGlBalDeptDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }
    
    /**
     * Customer sub-block; its rows are loaded by TempGlBalCsDBT through their masRecKey.
     */
    private Block createTempGlBalCsBlock() {
        Block block = new Block(TempGlBalCs.class, TempGlBalCsDBT.class);
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }
    
    /**
     * Order matters here: the sub-blocks are linked before the Enquiry is built from the master,
     * and value contexts and security control are set before buildEnquiryView. The view must exist
     * before every preload, keyword limit and installation call that takes it as an argument.
     */
    public GLBAL() {
        tempGlBalBlock.addSubBlock(tempGlBalDetailBlock);
        tempGlBalBlock.addSubBlock(tempGlBalDeptBlock);
        tempGlBalBlock.addSubBlock(tempGlBalCsBlock);
        enquiry = new Enquiry(tempGlBalBlock);
        // Both the session context and this object are registered as value contexts, so
        // getContextValue and action are reachable through the enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        
        // Default criteria shown when the screen opens; a HashSet gives them no fixed order.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        
        // inclMthclose is preloaded only when MONCLOSE has a value, taking its first character; a
        // setting of "N" yields 'N'.
        String moncloseSetting = BusinessUtility.getAppSetting(applicationHome,"MONCLOSE");
        if(moncloseSetting != null){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("inclMthclose", Character.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(moncloseSetting.charAt(0));
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // When the organization has a current fiscal period, both ends of the year range and both
        // ends of the period range are set to it, so the default enquiry covers that single
        // period: year Y and period P give Y/P to Y/P. With no current period (null) none of the
        // four range items is preloaded.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if(fperiod != null){
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fromYear", String.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            
            CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", String.class);
            toYearCriteriaItem.setKeyWord("=");
            toYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(toYearCriteriaItem);
            
            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", String.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
            
            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", String.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        
        // lowLevelFlg defaults to 'Y'; rptType below is preloaded with the "=" keyword but no
        // value.
        CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("lowLevelFlg", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        lowLevelFlgCriteriaItem.setValue(new Character('Y'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);
        
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        
        preloadedCriteriaItems.clear();
        
        // Limits these eight criteria to the "=" keyword, the same keyword used for their
        // preloaded values.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "lowLevelFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromPeriod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toPeriod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "orgId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inclMthclose", new String[]{"="});
        
        
        // Sets accessibility to true for the 14 listed criteria, which include every field
        // preloaded above.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
                enquiryView
                ,true
                ,new String[]{
                    "fromYear"
                    ,"fromPeriod"
                    ,"toYear"
                    ,"toPeriod"
                    ,"lowLevelFlg"
                    ,"accId"
                    ,"csId"
                    ,"empId"
                    ,"projId"
                    ,"deptId"
                    ,"rptType"
                    ,"accLevel"
                    ,"orgId"
                    ,"inclMthclose"
                } );

        
        // Hides the search-style switch and fixes the style to 1.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // The search-criteria component is created inline and stored in its final field here,
        // which is what close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView
                , searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        
        // AUTO_PREPARE_REPORT "Y" replaces the search action with QueryReportAction(enquiry, true)
        // and installs no prepare component, leaving that field null. Any other value, including
        // null, installs a PrepareReportCompoundComponent for TempGlBal and uses
        // QueryReportAction(enquiry, false). This setting is read through EpbCommonQueryUtility
        // with an ApplicationHomeVariable wrapper, unlike the BusinessUtility lookups above.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome),"AUTO_PREPARE_REPORT");
        if("Y".equals(autoPrepareReport)
        ){
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, TempGlBal.class);
            EnquiryViewBuilder.installCriteriaComponent(
                    enquiryView
                    , prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        
        {
            /*
             * Install short cut panel.
             */
            EnquiryViewBuilder.installComponent(enquiryView, tempGlBalBlock, new BIShortCutPanel(enquiryView, this));
            
        }
        
            {
                // One action instance serves as both the master block's component and its menu
                // item.
                Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tempGlBalBlock);

                EnquiryViewBuilder.installComponent(
                        enquiryView
                        ,tempGlBalBlock
                        ,printDynamicReportAction);

                EnquiryViewBuilder.installMenuItem(
                        enquiryView
                        ,tempGlBalBlock
                        ,new Action[]{printDynamicReportAction});
            }

        {
            // Customer and department rows each get the same pair of navigations,
            // GotoEnquiryAction and GotoTrbkEnquiryAction; the detail block gets neither.
            Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, tempGlBalCsBlock);

            EnquiryViewBuilder.installComponent(
                    enquiryView
                    ,tempGlBalCsBlock
                    ,gotoEnquiryAction);

            EnquiryViewBuilder.installMenuItem(
                    enquiryView
                    ,tempGlBalCsBlock
                    ,new Action[]{gotoEnquiryAction});
        }
        
        {
            Action gotoEnquiryActionForDept = new GotoEnquiryAction(enquiryView, tempGlBalDeptBlock);

            EnquiryViewBuilder.installComponent(
                    enquiryView
                    ,tempGlBalDeptBlock
                    ,gotoEnquiryActionForDept);

            EnquiryViewBuilder.installMenuItem(
                    enquiryView
                    ,tempGlBalDeptBlock
                    ,new Action[]{gotoEnquiryActionForDept});
            
            // Trial-balance navigation for department rows; the action reads the master TempGlBal
            // through the row's masRecKey to fill in the period range.
            Action gototrbkEnquiryActionForDept = new GotoTrbkEnquiryAction(enquiryView, tempGlBalDeptBlock);
            EnquiryViewBuilder.installComponent(
                    enquiryView
                    ,tempGlBalDeptBlock
                    ,gototrbkEnquiryActionForDept);

            EnquiryViewBuilder.installMenuItem(
                    enquiryView
                    ,tempGlBalDeptBlock
                    ,new Action[]{gototrbkEnquiryActionForDept});
        }
        
        {
            
            Action gototrbkEnquiryActionForCs = new GotoTrbkEnquiryAction(enquiryView, tempGlBalCsBlock);
            EnquiryViewBuilder.installComponent(
                    enquiryView
                    ,tempGlBalCsBlock
                    ,gototrbkEnquiryActionForCs);

            EnquiryViewBuilder.installMenuItem(
                    enquiryView
                    ,tempGlBalCsBlock
                    ,new Action[]{gototrbkEnquiryActionForCs});
        }
        
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }
    
}
