/*
 * Builds a bill enquiry screen over Enqra records with its search criteria, lookups and actions.
 * The constructor first fixes the cross-organisation setting. It then creates the block, wraps it
 * in an Enquiry with two value contexts, builds the view, preloads default criteria, limits the
 * allowed keywords, and installs the action buttons and menu items. The setting chosen first
 * decides what getMandatoryCriteriaItems returns. That method is reachable through getContextValue
 * because the screen registers itself as a value context. close tears down the view and the
 * criteria component built in the constructor.
 */
package com.solrolin.app.rabill;

import com.bririren.beans.Enqra;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RABILL extends AbstractApplication implements ValueContext {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{enqraBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when either throws; the error is logged, not
     * rethrown. If enquiryView.cleanup throws, the criteria component's cleanup is skipped.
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
    
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Answers only the "mandatoryCriteriaItems" id and returns null for every other id, including
     * null. It is reachable by the enquiry because the constructor adds this object as a value
     * context.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    public ValueContext action(ValueContext valueContext) {
        return null;
    }
    
    /**
     * Builds a fresh list on each call. With crossOrgSetting "N" it holds one criterion, orgId
     * equal to the current organisation, so results stay inside the user's own organisation. With
     * "Y" the list is empty and other organisations' records are not filtered out.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        applicationHome.getOrgId();
        if ("N".equals(crossOrgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }          
        return mandatoryCriteriaItems;
    }    
    
    /**
     * Sets up the Enqra block backed by EnqraDBT. Transform supports turn stored ids and flags
     * into display names and flag texts. LOV beans are keyed by the bean property names that get
     * the lookup list. The indication switch is attached last, after the block is fully
     * configured.
     */
    private Block createEnqraBlock() {
        //<editor-fold defaultstate="collapsed" desc=" Create Masters">
        Block block = new Block(Enqra.class, EnqraDBT.class);
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc=" Register Transform-on-fly Mapping ">
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks. Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Propertymas_RefPropertyName());
        block.addTransformSupport(PQMarks.Foodtype_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ramas_RaType());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        block.addTransformSupport(SystemConstantMarks.Rabill_BillStatusFlg());
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc=" Register LOVBean ">
        block.registerLOVBean("locId" ,    LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId" ,    LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId" ,    LOVBeanMarks.USER());
        block.registerLOVBean("propertyId" ,    LOVBeanMarks.PROPERTYMAS());
        // refPropertyId uses the same PROPERTYMAS lookup as propertyId, so both fields pick from
        // the same property list.
        block.registerLOVBean("refPropertyId" ,    LOVBeanMarks.PROPERTYMAS());

        block.registerLOVBean("empId" ,    LOVBeanMarks.EMP());
        block.registerLOVBean("deptId" ,    LOVBeanMarks.DEPT());
        block.registerLOVBean("custId" ,    LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId" ,    LOVBeanMarks.TAXALL());
        block.registerLOVBean("currId" ,    LOVBeanMarks.CURR());
        block.registerLOVBean("chgId" ,    LOVBeanMarks.RENTALCHGMAS());
        block.registerLOVBean("foodtypeId" ,    LOVBeanMarks.FOODTYPE());
        
//</editor-fold>

        block.setIndicationSwitch(new EnqraIndicationSwitch());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(RABILL.class);
    /**
     * Field initialisers run before the constructor body, so applicationHome already exists when
     * the constructor reads the CROSSORG app setting. Its application code is the simple class
     * name, and charset, location, organisation and user come from the shared objects at
     * construction.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(RABILL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqraBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N" and is assigned before anything else in the constructor, because
     * getMandatoryCriteriaItems reads it once the enquiry can query this context.
     */
    private final String crossOrgSetting;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public RABILL() {
        // Either the global DOCORGCONT setting or this application's CROSSORG setting set to "Y"
        // allows cross-organisation results. Any other value, including null, leaves "N" and
        // forces the orgId filter.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
            crossOrgSetting = "Y";
        } else {
            crossOrgSetting = "N";
        }      
        //<editor-fold defaultstate="collapsed" desc=" Setup Enquiry View ">
        enqraBlock = createEnqraBlock();
        // The block must exist before the Enquiry is created around it. Both value contexts are
        // added before the view is built.
        enquiry = new Enquiry(enqraBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enqraBlock.registerDefaultHints(new String[]{"amount"});
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the value contexts and security control are set on the
        // enquiry, so it picks up that configuration when it is built.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc=" Setup Criteria Items ">
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // Default bill-to limit: last day of the current month
        Calendar calendar = Calendar.getInstance();
        // If today is day 17 of a 30-day month, the day is set to 1, the month steps forward, and
        // stepping back one day lands on day 30 of the original month. This finds the month end
        // without computing month lengths, and leap-year February works the same way.
        calendar.setTime(BusinessUtility.today());
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        Date lastDayOfCurrMonth = calendar.getTime();
        CriteriaItem billtoDateCriteriaItem = new CriteriaItem("billTo", java.util.Date.class);//preload Criteria
        billtoDateCriteriaItem.setKeyWord("<=");        
        billtoDateCriteriaItem.setValue(lastDayOfCurrMonth);
        preloadedCriteriaItems.add(billtoDateCriteriaItem);

        // The status criterion uses the IN keyword with candidate values E and F added, and E is
        // also set as its value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", java.lang.Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new java.lang.Character('E'));
        statusFlgCriteriaItem.addValue(new java.lang.Character('F'));
        statusFlgCriteriaItem.setValue(new java.lang.Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        CriteriaItem billstatusFlgCriteriaItem = new CriteriaItem("billStatusFlg", java.lang.Character.class);
        billstatusFlgCriteriaItem.setKeyWord("=");
        billstatusFlgCriteriaItem.setValue(new java.lang.Character('A'));
        preloadedCriteriaItems.add(billstatusFlgCriteriaItem);
        
        // Separate from the mandatory org filter: when DOCORGCONTDEFORG is "Y", the current
        // organisation is only preloaded as a default orgId criterion in the criteria panel.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());    
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }                
        
        // Description and customer name are preloaded with the LIKE keyword but no value, so they
        // appear as empty text criteria.
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        
         preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        
        CriteriaItem custNameCriteriaItem = new CriteriaItem("custName", String.class);
        custNameCriteriaItem.setKeyWord(" LIKE ");
        
        preloadedCriteriaItems.add(custNameCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc=" Setup Keyword Limit ">
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "billStatusFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "billTo", new String[]{"<="});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the call. Since close calls cleanup on it, it has to
        // be set here in the constructor.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc=" Setup Actions ">
        EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, new BIShortCutPanel(enquiryView, this));
        Action genInvoiceAction = new GenInvoiceAction(enquiryView, enqraBlock, applicationHome);
        // Two source views are installed. This one is built with index 0 and the fixed code "RAN";
        // the next is built with index 3 and the names of the source code, record key and location
        // fields.
        Action viewSourceActionForRa = new ViewSourceAction(enquiryView, enqraBlock, 0, "RAN");
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqraBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            Action changeStatusAction = new EnqraChangeStatusAction(enquiryView, enqraBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, genInvoiceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, null, true);
        EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, viewSourceActionForRa);
        EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, viewSourceAction);
                    EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, null, true);
            EnquiryViewBuilder.installComponent(enquiryView, enqraBlock, changeStatusAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqraBlock, new Action[]{genInvoiceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqraBlock, new Action[]{viewSourceActionForRa});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqraBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqraBlock, new Action[]{changeStatusAction});
        // Double-clicking a row runs the generic source view built from srcCode, srcRecKey and
        // srcLocId, not the one built with "RAN".
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqraBlock, viewSourceAction);
        //</editor-fold>
        }
    
}
