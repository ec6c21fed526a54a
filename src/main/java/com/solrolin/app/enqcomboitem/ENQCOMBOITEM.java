/*
 * Builds an enquiry screen over RestmenuComboitemView rows, with one block whose rows are loaded
 * by RestmenuComboitemViewDBT. Field initializers create the application home, the block and the
 * enquiry first. The constructor then registers the home and this object as value contexts, builds
 * the view, preloads an orgId criterion and installs the criteria and shortcut components. The
 * instance also serves as a value context, so the loader can fetch the mandatory orgId criterion
 * from it; close releases the view and the criteria component.
 */
package com.solrolin.app.enqcomboitem;

import com.bririren.beans.RestmenuComboitemView;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQCOMBOITEM extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[] { restmenuComboitemViewBlock };
    }
    
    /**
     * Returns 1 after logging if either cleanup throws, and 0 otherwise; if the view cleanup
     * throws, the criteria component is never cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
        return 0;
    }
    
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the mandatoryCriteriaItems key yields a value, a freshly built list on each call; any
     * other key, including null, gives null.
     */
    public Object getContextValue(String key) {
        if ("mandatoryCriteriaItems".equals(key) || "mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Only goto-enquiry actions are dispatched; any other action code, including null, gets null
     * back.
     */
    public ValueContext action(ValueContext actionCode) {
        if (actionCode instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCode);
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list on each call holding one criterion, orgId equal to the home's organisation
     * id; because the list is new each time, a caller such as the loader can clear it without
     * affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem criteriaItem;
        
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(orgId);
        criteriaItems.add(criteriaItem);
        
        return criteriaItems;
    }
    
    /**
     * Pairs the view bean with its loader class, adds six transform supports and registers
     * value-list beans for four fields, looked up by field name.
     */
    private Block createRestmenuComboitemViewBlock() {
        Block block = new Block(RestmenuComboitemView.class, RestmenuComboitemViewDBT.class);
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Menucat_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(SystemConstantMarks.Restmenu_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Restmenu_MenuType());
        block.addTransformSupport(SystemConstantMarks._FixedItem());
        
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("refMenuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());        
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        
        return block;
    }
    
    // No enquiry target is opened; the source ids are read and nothing is returned
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext parameter) {
        parameter.getSrcLocId();
        parameter.getSrcDocId();
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(ENQCOMBOITEM.class);
    private final ApplicationHome applicationHome = new ApplicationHome(ENQCOMBOITEM.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Fields initialise in declaration order, so the block exists before the enquiry that wraps
     * it; placing enquiry above this line would hand null to the Enquiry constructor.
     */
    private final Block restmenuComboitemViewBlock = createRestmenuComboitemViewBlock();
    private final Enquiry enquiry = new Enquiry(restmenuComboitemViewBlock);
    /**
     * Assigned only in the constructor, because building it needs the enquiry already configured
     * with its contexts and security control.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ENQCOMBOITEM() {
        super();
        enquiry.addValueContext(applicationHome);
        // Registering this instance lets RestmenuComboitemViewDBT find it among the value contexts
        // and obtain the mandatory orgId criterion.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed at 1, and switching it is hidden further down, so the user
        // cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        CriteriaItem criteriaItem;
        
        // Same criterion as getMandatoryCriteriaItems, orgId = home org id, handed to the view as
        // a preloaded criterion.
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Kept in a field so close can clean it up along with the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        // The shortcut panel gets this instance as well as the view, tied to the single block.
        EnquiryViewBuilder.installComponent(enquiryView, restmenuComboitemViewBlock, new BIShortCutPanel(enquiryView, this));
    }
}
