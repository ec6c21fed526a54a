/*
 * Builds a read-only balance enquiry screen over TempGlBal header rows, with up to four sub-blocks
 * (detail, department, cs and employee) that are attached only when their app settings allow it.
 * The constructor creates the blocks, wraps the header block in an Enquiry and builds the view
 * from it. It then preloads default criteria from the login org and the org's current fiscal
 * period, limits several criteria to the "=" keyword, and installs the search, report-preparation,
 * print and drill-down actions. The enquiry registers this object as a ValueContext, so
 * getContextValue can hand it the mandatory filters from getMandatoryCriteriaItems. close releases
 * the view and the criteria components.
 */
package com.solrolin.app.glbal;

import com.bririren.beans.TempGlBal;
import com.bririren.beans.TempGlBalCs;
import com.bririren.beans.TempGlBalDept;
import com.bririren.beans.TempGlBalDetail;
import com.bririren.beans.TempGlBalEmp;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the application and as a ValueContext of its own enquiry, which lets the framework
 * query it by value id.
 */
public class GLBAL extends AbstractApplication implements ValueContext {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        // Returns all five blocks in a fixed order, including sub-blocks the constructor left
        // unattached because their display setting is "N".
        return new Block[]{tempGlBalBlock, tempGlBalDetailBlock, tempGlBalDeptBlock, tempGlBalCsBlock, tempGlBalEmpBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // Cleans up the view first, then the prepare component, then the search component; if any
        // cleanup throws, the later ones are skipped, the Throwable is logged, and 1 is returned
        // instead of 0. The prepare component is null when AUTO_PREPARE_REPORT was "Y", which is
        // why it is checked.
        try {
            enquiryView.cleanup();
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
    
    @Override
    public String getConextName() {
        // The fully qualified class name serves as the context name, for example
        // "com.solrolin.app.glbal.GLBAL".
        return this.getClass().getName();
    }
    
    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" yields a value, and the list is rebuilt on every
        // call, so the privilege checks run again each time; any other id gives null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only a GotoEnquiryActionValueContext is acted on; any other context type returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds the filters that are always applied: site number equals the shared site number, and
     * userId equals the logged-in user. The org filter depends on the user. An admin gets no org
     * filter, so the list has two items. A non-admin without ALLORG gets orgId equal to the login
     * org, and a non-admin with ALLORG gets the EXISTS subquery, so in both cases the list has
     * three items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String appCode = applicationHome.getAppCode();
        String userId = applicationHome.getUserId();
        // The ALLORG privilege is checked for this user at the login location and under this
        // application's code.
        String viewAllorgPriId = "ALLORG";
        boolean allorgPrivilege = BusinessUtility.checkPrivilege(userId, locId, appCode, viewAllorgPriId);
        //admin可以看到所有的ORG
        if (!BusinessUtility.isAdmin(userId)) {
            if (!allorgPrivilege) {//如果沒有訪問所有ORG的權限，則只顯示當前登錄的所屬的ORG
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            } else {
                //如果有訪問所有ORG的權限，則只顯示用戶有權限訪問的ORG
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_USER_LOC A,EP_LOC B WHERE A.USER_ID = ? AND A.LOC_ID = B.LOC_ID AND B.ORG_ID = TEMP_GL_BAL.ORG_ID)");
                // The single "?" in the SQL fragment is bound to userId here. The subquery then
                // keeps only rows whose TEMP_GL_BAL.ORG_ID belongs to a location linked to the
                // user in EP_USER_LOC.
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(GLBAL.class);
    /**
     * Initialised as a field so it already exists when the constructor calls createTempGlBalBlock,
     * which reads the calculator labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("glbal", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values before the constructor body runs; the constructor reads
     * its loc and org ids for every app setting lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(GLBAL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block tempGlBalBlock;
    private final Block tempGlBalDetailBlock;
    private final Block tempGlBalDeptBlock;
    private final Block tempGlBalCsBlock;
    private final Block tempGlBalEmpBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is "Y"; otherwise it holds the installed prepare-report
     * component.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public GLBAL() {
        // A block is shown unless its setting is exactly "N"; a missing setting (null) counts as
        // shown. For example, DISPCS="N" leaves the cs block unattached and skips its two drill
        // actions further down, while "Y" or any other value attaches it.
        String dispDetailAppSetting = BusinessUtility.getAppSetting("GLBAL", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPGLDTL");
        String dispDeptAppSetting = BusinessUtility.getAppSetting("GLBAL", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPDEPT");
        String dispCsAppSetting = BusinessUtility.getAppSetting("GLBAL", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPCS");
        String dispEmpAppSetting = BusinessUtility.getAppSetting("GLBAL", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPEMP");
        
        // All five blocks are created whatever the settings say, so every final field is assigned
        // and getBlocks can return them.
        tempGlBalBlock = createTempGlBalBlock();
        tempGlBalDetailBlock = createTempGlBalDetailBlock();
        tempGlBalDeptBlock = createTempGlBalDeptBlock();
        tempGlBalCsBlock = createTempGlBalCsBlock();
        tempGlBalEmpBlock = createTempGlBalempBlock();
        if (dispDetailAppSetting == null || (dispDetailAppSetting != null && !"N".equals(dispDetailAppSetting))) {
            tempGlBalBlock.addSubBlock(tempGlBalDetailBlock);
        }
        if (dispDeptAppSetting == null || (dispDeptAppSetting != null && !"N".equals(dispDeptAppSetting))) {
            tempGlBalBlock.addSubBlock(tempGlBalDeptBlock);
        }
        if (dispCsAppSetting == null || (dispCsAppSetting != null && !"N".equals(dispCsAppSetting))) {
            tempGlBalBlock.addSubBlock(tempGlBalCsBlock);
        }
        if (dispEmpAppSetting == null || (dispEmpAppSetting != null && !"N".equals(dispEmpAppSetting))) {
            tempGlBalBlock.addSubBlock(tempGlBalEmpBlock);
        }
        // The header block is the enquiry root. Adding this object as a value context is how
        // getContextValue and the mandatory criteria are reached.
        enquiry = new Enquiry(tempGlBalBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The sub-blocks chosen above are attached before the view is built from the enquiry and
        // the loaded app config.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        //set preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The default org criterion is the login org, matched with "=".
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // Only the first character of MONCLOSE is used as the inclMthclose value; when the setting
        // is null, no such default is added.
        String moncloseSetting = BusinessUtility.getAppSetting(applicationHome, "MONCLOSE");
        if (moncloseSetting != null) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("inclMthclose", Character.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(moncloseSetting.charAt(0));
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // When a current fiscal period exists for the org, from and to are both set to its year
        // and period as strings, so the default range covers one period: year Y, period P gives
        // fromYear=toYear=Y and fromPeriod=toPeriod=P. When it is null, none of the four defaults
        // is added.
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
    
        // lowLevelFlg defaults to 'Y'.
        CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("lowLevelFlg", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        lowLevelFlgCriteriaItem.setValue(new Character('Y'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);

        // rptType is preloaded with only the "=" keyword and no value.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        //set criteria items limit
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "lowLevelFlg", new String[]{"="});
        // Together with lowLevelFlg above, these criteria accept only "=", which matches the
        // keyword each preloaded default uses.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromPeriod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toPeriod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "orgId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inclMthclose", new String[]{"="});

        //set criteria items enable status 
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true,
                new String[]{"fromYear", "fromPeriod",
                    "toYear", "toPeriod",
                    "lowLevelFlg", "accId",
                    "csId", "empId",
                    "projId", "deptId",
                    "rptType", "accLevel",
                    "orgId", "inclMthclose","anaId1","anaId2","anaId3",
                    "anaId4","anaId5","anaId6","anaId7","anaId8",
                    "anaId9","anaId10"});
        // Style switching is hidden and the style is fixed at 1, so the user stays on one search
        // layout.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //composite search component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // The compound criteria component is installed into the view; close later cleans it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        // Read through EpbCommonQueryUtility with the home wrapped in ApplicationHomeVariable,
        // rather than through BusinessUtility as the other settings are.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        
        // Only an exact "Y" skips the prepare component and passes true to QueryReportAction.
        // Null, "N" or any other value installs a prepare component for TempGlBal and passes
        // false.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempGlBal.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            QueryReportAction queryReportAction = new QueryReportAction(enquiry, false);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, queryReportAction);
        }
        // The BI shortcut panel is attached to the header block only.
        EnquiryViewBuilder.installComponent(enquiryView, tempGlBalBlock, new BIShortCutPanel(enquiryView, this, true));
        //Add print function
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tempGlBalBlock, true);
        // The same print action instance is installed both as a block component and as a menu item
        // on the header block.
        EnquiryViewBuilder.installComponent(enquiryView, tempGlBalBlock, printDynamicReportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlBalBlock, new Action[]{printDynamicReportAction});
        // This repeats the test used when attaching the blocks, so drill actions are installed
        // only on blocks that are shown. The department and cs blocks each get a GotoEnquiryAction
        // and a GotoTrbkEnquiryAction, each installed both as a component and as a menu item.
        if (dispDeptAppSetting == null || (dispDeptAppSetting != null && !"N".equals(dispDeptAppSetting))) {
            Action gotoEnquiryActionForDept = new GotoEnquiryAction(enquiryView, tempGlBalDeptBlock);
            EnquiryViewBuilder.installComponent(enquiryView, tempGlBalDeptBlock, gotoEnquiryActionForDept);
            EnquiryViewBuilder.installMenuItem(enquiryView, tempGlBalDeptBlock, new Action[]{gotoEnquiryActionForDept});
            
            Action gototrbkEnquiryActionForDept = new GotoTrbkEnquiryAction(enquiryView, tempGlBalDeptBlock);
            EnquiryViewBuilder.installComponent(enquiryView, tempGlBalDeptBlock, gototrbkEnquiryActionForDept);
            EnquiryViewBuilder.installMenuItem(enquiryView, tempGlBalDeptBlock, new Action[]{gototrbkEnquiryActionForDept});
        }
        if (dispCsAppSetting == null || (dispCsAppSetting != null && !"N".equals(dispCsAppSetting))) {
            Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, tempGlBalCsBlock);
            EnquiryViewBuilder.installComponent(enquiryView, tempGlBalCsBlock, gotoEnquiryAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, tempGlBalCsBlock, new Action[]{gotoEnquiryAction});
            
            Action gototrbkEnquiryActionForCs = new GotoTrbkEnquiryAction(enquiryView, tempGlBalCsBlock);
            EnquiryViewBuilder.installComponent(enquiryView, tempGlBalCsBlock, gototrbkEnquiryActionForCs);
            EnquiryViewBuilder.installMenuItem(enquiryView, tempGlBalCsBlock, new Action[]{gototrbkEnquiryActionForCs});
        }
        // The detail block gets a ViewSourceAction built with 1 and "VOUN". It is installed with
        // the false flag, unlike the other components, and is also added as a menu item.
        if (dispDetailAppSetting == null || (dispDetailAppSetting != null && !"N".equals(dispDetailAppSetting))) {
            ViewSourceAction viewVoucherAction = new ViewSourceAction(enquiryView, tempGlBalDetailBlock, 1, "VOUN");
            EnquiryViewBuilder.installComponent(enquiryView, tempGlBalDetailBlock, viewVoucherAction, false);
            EnquiryViewBuilder.installMenuItem(enquiryView, tempGlBalDetailBlock, new Action[]{viewVoucherAction});
        }
    }
    
    private Block createTempGlBalBlock() {
        // The header block gets the most setup: name transforms for the id fields, system constant
        // transforms, LOV beans for the criteria ids, and field calculators.
        Block block = new Block(TempGlBal.class, TempGlBalDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        

        // Analysis ids 1 to 10 each get a name transform here and a matching GLANAID LOV bean
        // below.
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
        // Constant transforms cover account type, account level, report type, the low level flag
        // and the month-close flag, which include the rptType and lowLevelFlg criteria preloaded
        // in the constructor.
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Glbal_AccLevel());
        block.addTransformSupport(SystemConstantMarks.Glbal_RptType());
        block.addTransformSupport(SystemConstantMarks._LowLevelFlg());
        block.addTransformSupport(SystemConstantMarks._InclMthclose());
        
        // Register lookup lists for id fields; orgId uses the ORGVIEW list and accId uses
        // ACCMASALL.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        
        block.registerLOVBean("anaId1" , LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2" , LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3" , LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4" , LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5" , LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6" , LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7" , LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8" , LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9" , LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10" , LOVBeanMarks.GLANAID10());
        
        //add field calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("openDrBal", bundle.getString("CALCULATOR_OPEN_DR_BAL")));
        // Together with openDrBal above, six amount fields get calculators whose labels come from
        // the glbal bundle. A missing key makes ResourceBundle.getString throw
        // MissingResourceException while the block is being built.
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeDrBal", bundle.getString("CALCULATOR_CLOSE_DR_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openCrBal", bundle.getString("CALCULATOR_OPEN_CR_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeCrBal", bundle.getString("CALCULATOR_CLOSE_CR_BAL")));
        return block;
    }
    
    private Block createTempGlBalDetailBlock() {
        // The detail block repeats the header's name and analysis transforms but has no org
        // transform, no LOV beans and no calculators.
        Block block = new Block(TempGlBalDetail.class, TempGlBalDetailDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpUser_Name());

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
        
        return block;
    }

    private Block createTempGlBalDeptBlock() {
        // The department, cs and employee blocks each carry the name transform for their own id
        // plus the org and user name transforms; the employee block also adds the account name.
        Block block = new Block(TempGlBalDept.class, TempGlBalDeptDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }

    private Block createTempGlBalCsBlock() {
        Block block = new Block(TempGlBalCs.class, TempGlBalCsDBT.class);
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }

    private Block createTempGlBalempBlock() {
        Block block = new Block(TempGlBalEmp.class, TempGlBalEmpDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
}
