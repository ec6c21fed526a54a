/*
 * Sets up a consignment enquiry screen made of a header block with one detail sub-block, each
 * backed by its own buffering-thread class that builds its query. The constructor creates and
 * links both blocks and wraps them in an Enquiry. It registers the application home and this
 * object as value contexts, then builds the view and installs the criteria component, the shortcut
 * panel and the row actions. Through ValueContext this object supplies a list of mandatory filter
 * criteria: organization, location and user-location access. The header's buffering thread fetches
 * that list each time it prepares its SQL. close releases the view and the criteria component.
 */
package com.solrolin.app.enqconsignment;

import com.bririren.beans.Enqconsignment;
import com.bririren.beans.Enqconsignmentdtl;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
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

public class ENQCONSIGNMENT extends AbstractApplication implements ValueContext {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Header block first, then its detail sub-block; both are assigned in the constructor, so
        // neither entry is null once construction has finished.
        return new Block[]{enqconsignmentBlock, enqconsignmentdtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once both cleanups finish; any Throwable is logged and reported as 1 instead
        // of propagating, and an exception from the first cleanup means the second one is not
        // reached.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(ENQCONSIGNMENT.class);
    /**
     * Supplies the label text for the SINVN view-source actions on both blocks.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqconsignment", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values; its org, location and user ids feed both the mandatory
     * criteria and the default-org preload, and it is itself registered as a value context of the
     * enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQCONSIGNMENT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqconsignmentBlock;
    private final Block enqconsignmentdtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance; field initializers run before the constructor body, so
     * createEnqconsignmentBlock already sees this value when it picks the LOV beans.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Assigned inside the installCriteriaComponent call in the constructor; close relies on it
     * being set.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @Override
    public String getConextName() {        
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the "mandatoryCriteriaItems" id is answered; any other id, including null, yields
        // null because equals is called on the literal.
        if ("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }else
        {
            return null;
        }
    }
    /**
     * Builds a new list on every call, so a caller may clear it without affecting later queries.
     * Example: with DOCORGCONT not "Y", a non-admin user and DOCLOCCONT "Y", the list holds three
     * items: orgId equal to the current org, SRC_LOC_ID equal to the current location, and
     * SRC_LOC_ID in the user's assigned locations. An admin gets only the first two.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String locId =  applicationHome.getLocId();
        String userId =  applicationHome.getUserId();
        CriteriaItem criteriaItem = null; 

        // When org control is off, results are pinned to the session's own organization.
        if(!"Y".equals(docOrgContSetting)){ // Y mean enable org
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(criteriaItem); 
        }        
        //restrict to the current location
        criteriaItem = new CriteriaItem("ENQCONSIGNMENT.SRC_LOC_ID = ?");
        // The location is bound as a parameter to the placeholder in the raw SQL fragment rather
        // than being concatenated into it.
        criteriaItem.addValue(locId);
        mandatoryCriteriaItems.add(criteriaItem); 
        //user auth
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId); //find whether the user is admin
        // Admins return here, so the DOCLOCCONT setting is not even read for them and no
        // user-location restriction is added.
        if (isAdmin) return mandatoryCriteriaItems;
        // Unlike DOCORGCONT, this setting is fetched on every call through a different utility.
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if("Y".equals(docloccontSetting)){
            // Limits rows to locations linked to the user in EP_USER_LOC; the header thread ANDs
            // this with the current-location item above, so a row must satisfy both.
            criteriaItem = new CriteriaItem("ENQCONSIGNMENT.SRC_LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            criteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(criteriaItem);                 
        }        
        
        return mandatoryCriteriaItems;
    }
    
    
    /**
     * The blocks are created and linked first, because the Enquiry is built on the header block as
     * its root and the view is built from the Enquiry.
     */
    public ENQCONSIGNMENT() {
        this.enqconsignmentBlock = createEnqconsignmentBlock();
        this.enqconsignmentdtlBlock = createEnqconsignmentdtlBlock();
        enqconsignmentBlock.addSubBlock(enqconsignmentdtlBlock);
        this.enquiry = new Enquiry(enqconsignmentBlock);        
        this.enquiry.addValueContext(applicationHome);
        // Registering this object lets EnqconsignmentDBT find it among the value contexts and call
        // getMandatoryCriteriaItems when it builds its SQL.
        this.enquiry.addValueContext(this);
        //authorization control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties the netPrice field to the PURPRICE privilege through the security control attached
        // to the enquiry.
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        this.enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry together with this application's configuration loaded
        // through ConfigUtility.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG"); //“DOCORGCONTDEFORG”, “Y” mean default org
        // The default org is only preloaded as a starting criterion here; it is separate from the
        // mandatory org restriction in getMandatoryCriteriaItems.
        if ("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The field is assigned inline here, which is the only place it is set before close uses
        // it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentBlock, new BIShortCutPanel(enquiryView, this));

        // Each header action is installed both as a component and as a menu item on the header
        // block.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqconsignmentBlock);
        // Opens the SINVN source of the selected header row, using its srcRecKey and srcLocId
        // fields.
        final Action viewSinvAction = new ViewSourceAction(enquiryView, enqconsignmentBlock, 0, "SINVN", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SINV_SOURCE"));
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentBlock, viewSinvAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentBlock, new Action[]{viewSinvAction});
        final Action stockForDtlQuantityAction = new StockQuantityAction(enquiryView, enqconsignmentdtlBlock);
        // Detail rows get two view-source actions: this one takes the source type from the row's
        // srcCode field, and the next is fixed to SINVN and reads sinvRecKey and sinvLocId instead
        // of the src fields.
        final Action viewSourceActionForArapdtl = new ViewSourceAction(enquiryView, enqconsignmentdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action viewSinvActionFordtl = new ViewSourceAction(enquiryView, enqconsignmentdtlBlock, 0, "SINVN", "sinvRecKey", "sinvLocId", bundle.getString("ACTION_VIEW_SINV_SOURCE"));
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, stockForDtlQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, viewSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, enqconsignmentdtlBlock, viewSinvActionFordtl);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentdtlBlock, new Action[]{stockForDtlQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentdtlBlock, new Action[]{viewSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqconsignmentdtlBlock, new Action[]{viewSinvActionFordtl});
    }
    
    /**
     * The header block is bound to the Enqconsignment bean and EnqconsignmentDBT; the transforms
     * add display names for codes, and the LOV set depends on docOrgContSetting.
     */
    private Block createEnqconsignmentBlock() {
        Block block = new Block(Enqconsignment.class, EnqconsignmentDBT.class);

        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        // With org control on, the same nine fields get cross-org LOVs; otherwise they get own-org
        // and assigned-location variants.
        if ("Y".equals(docOrgContSetting)){
            block.registerLOVBean("srcLocId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            block.registerLOVBean("refStkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        }else{
            block.registerLOVBean("srcLocId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            block.registerLOVBean("refStkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
        }          
        // These LOVs do not depend on the org setting.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // Only the header block gets the stock image indication switch.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }

    /**
     * The detail block is bound to Enqconsignmentdtl and EnqconsignmentdtlDBT, and its LOVs are
     * fixed with no org-setting branch; both uom and uomId use the STKUOM list.
     */
    private Block createEnqconsignmentdtlBlock() {
        Block block = new Block(Enqconsignmentdtl.class, EnqconsignmentdtlDBT.class);

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(SystemConstantMarks.Enqconsignmentdtl_StatusFlg());
     
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());        
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());        
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        
        return block;
    }

}
