/*
 * An enquiry screen over TempGlTrbk rows. Field initialisers build one Block with translation and
 * list-of-values support, wrap it in an Enquiry and bind the application home to the session's
 * org, location, charset and user. The constructor then builds the view from the app config and
 * preloads default criteria from the current financial period and the MONCLOSE setting. It limits
 * most criteria to "=", and picks an auto-prepared or a manually prepared report flow by the
 * AUTO_PREPARE_REPORT setting. This object is also registered as a value context, so the enquiry
 * can ask it for the mandatory orgId and siteNum criteria; close releases the view and the
 * compound components built in the constructor.
 */
package com.solrolin.app.trbk;

import com.bririren.beans.TempGlTrbk;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TRBK extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(TRBK.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("trbk", BundleControl.getAppBundleControl());
    
    private final ApplicationHome applicationHome =
            new ApplicationHome(
                            TRBK.class.getSimpleName(),
            /*charset:*/     EpbSharedObjects.getCharset(),
            /* locId:*/     EpbSharedObjects.getLocId(),
            /* orgId:*/     EpbSharedObjects.getOrgId(),
            /* user:*/        EpbSharedObjects.getUserId());
    
    /**
     * Field initialisers run in declaration order, so this block must be declared before the
     * enquiry on the next line; moving it below would hand the Enquiry a null block.
     */
    private final Block tempGlTrbkBlock = createTempGlTrbkBlock();
    private final Enquiry enquiry = new Enquiry(tempGlTrbkBlock);
    private final View enquiryView;
    /**
     * Stays null when AUTO_PREPARE_REPORT is "Y", which is why close checks it before cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public TRBK() {
        // Both contexts are added before the view is built, so the enquiry can resolve application
        // values and this object's "mandatoryCriteriaItems" from the start.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        String moncloseSetting = BusinessUtility.getAppSetting(applicationHome, "MONCLOSE");
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        // With no current period, no year or period defaults are preloaded and those four criteria
        // start empty.
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fromYear", String.class);
            fromYearCriteriaItem.setKeyWord("=");
            // From and to are both set to the current period's year and period, so the default
            // range covers exactly one period; for period 7 both fromPeriod and toPeriod become 7.
            fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(fromYearCriteriaItem);

            CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", String.class);
            toYearCriteriaItem.setKeyWord("=");
            toYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(toYearCriteriaItem);

            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", Integer.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            // The period is read through shortValue and boxed as an Integer to match the
            // Integer.class type declared for this criteria item.
            fromPeriodCriteriaItem.setValue(new Integer(fperiod.getFperiod().shortValue()));
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);

            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", Integer.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(new Integer(fperiod.getFperiod().shortValue()));
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        
        // lowLevelFlg defaults to 'Y' whether or not a current period exists.
        CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("lowLevelFlg", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        lowLevelFlgCriteriaItem.setValue(new Character('Y'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);
        
        CriteriaItem inclMthcloseCriteriaItem = new CriteriaItem("inclMthclose", Character.class);
        inclMthcloseCriteriaItem.setKeyWord("=");
        // Only an exact "Y" gives 'Y'; any other MONCLOSE value, including null, gives 'N',
        // because the comparison is called on the literal.
        inclMthcloseCriteriaItem.setValue("Y".equals(moncloseSetting) ? new Character('Y') : new Character('N'));
        preloadedCriteriaItems.add(inclMthcloseCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // These criteria accept only the "=" keyword; accId, csId, empId, projId, deptId and
        // acclevel get no such limit here.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "accindex", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "lineType", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toYear", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toPeriod", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "pagecontFlg", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromYear", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromPeriod", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "daytotalFlg", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "lowLevelFlg", new String[]{ "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inclMthclose", new String[]{ "="});
        
        
        
        // The flag true is applied to the listed criteria names, covering each preloaded item plus
        // the master-data and option fields.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
                enquiryView,
                true, 
            new String[]{
                "fromYear", 
                "fromPeriod", 
                "toYear", 
                "toPeriod", 
                "lowLevelFlg", 
                "accId", 
                "csId", 
                "empId", 
                "projId", 
                "deptId",
                "lineType",
                "acclevel", 
                "accindex", 
                "daytotalFlg", 
                "pagecontFlg", 
                "inclMthclose"});
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Search style 1 is fixed, and switching styles is hidden on the line above so the user
        // cannot leave it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, 
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // The setting is read through the shared query utility, which takes the application home
        // wrapped as an ApplicationHomeVariable.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // With "Y" no prepare component is installed and the search action gets true; otherwise
        // the prepare component for TempGlTrbk is installed and the search action gets false.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempGlTrbk.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTrbkBlock, new BIShortCutPanel(enquiryView, this));
        
        // Builds a view-source action on the block with index 0, source code "VOUN" and the row
        // fields vouRecKey and srcLocId; its label comes from the bundle key ACTION_VIEW_VON.
        Action viewSourceActionForVoun = new ViewSourceAction(
                enquiryView, 
                tempGlTrbkBlock, 
                0, 
                "VOUN", 
                "vouRecKey", 
                "srcLocId", 
                bundle.getString("ACTION_VIEW_VON"));
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tempGlTrbkBlock);
        
        // Each action instance is installed both as a block component and as a menu item, so both
        // entries share one Action object.
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTrbkBlock, viewSourceActionForVoun);
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTrbkBlock, printDynamicReportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlTrbkBlock, new Action[]{viewSourceActionForVoun});
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlTrbkBlock, new Action[]{printDynamicReportAction});
        
        
    }
    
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
        // A fresh one-element array is returned on each call, so callers cannot replace the stored
        // block through it.
        return new Block[]{tempGlTrbkBlock};
    }
    
    /**
     * The view is cleaned first, then the prepare component if one exists, then the criteria
     * component. Any Throwable is logged and turned into 1, and success returns 0. If an earlier
     * cleanup throws, the later ones are skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * "mandatoryCriteriaItems" is the only key answered; every other id yields null.
     */
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Only a GotoEnquiryActionValueContext is passed on, to gotoEnquiry; any other context type
     * returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }
    
    
    
    /**
     * Builds a new list on each call, so callers may change it freely. orgId is taken from the
     * application home and siteNum from the shared session objects, both with "=".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Pairs the TempGlTrbk bean with TempGlTrbkDBT. It registers translation marks for the
     * account, customer, department, project and employee names and for the system-constant flag
     * columns, then attaches list-of-values beans to the id fields.
     */
    private Block createTempGlTrbkBlock() {
        Block block = new Block(TempGlTrbk.class, TempGlTrbkDBT.class);
        
        // ----- translation support -----
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_RefAccName());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Accmas_Accindex());
        block.addTransformSupport(SystemConstantMarks.TempGlTrbk_DrcrFlg());
        block.addTransformSupport(SystemConstantMarks.TempGlTrbk_LineType());
        block.addTransformSupport(SystemConstantMarks._LowLevelFlg());
        block.addTransformSupport(SystemConstantMarks._DaytotalFlg());
        block.addTransformSupport(SystemConstantMarks._PagecontFlg());
        block.addTransformSupport(SystemConstantMarks._InclMthclose());
        
        // ----- lov support -----
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // storeId and fgStoreId share the same store list-of-values bean.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("fgStoreId", LOVBeanMarks.STOREMAS());
        
        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actCtx) {
        return null;
    }
}
