/*
 * Builds an enquiry screen over pick list headers (PickmasApp), with their lines (PicklineApp)
 * attached as a sub-block; each block is given its own DatabaseBufferingThread subclass to load
 * it. The constructor wires both blocks into an Enquiry and registers the ApplicationHome and this
 * instance as value contexts. It then builds the view from the app config, preloads default search
 * criteria and installs the report, attachment, view-document and stock-quantity actions.
 * PickmasAppDBT finds this instance among its value contexts and calls getMandatoryCriteriaItems
 * to get the org restriction. That restriction, like the choice of LOV beans, depends on the
 * DOCORGCONT setting read once per instance.
 */
package com.solrolin.app.enqwhpack;

import com.bririren.beans.PicklineApp;
import com.bririren.beans.PickmasApp;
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
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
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

public class ENQWHPACK extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(ENQWHPACK.class);
    /**
     * Built from the shared session values (charset, location, org, user); its getOrgId supplies
     * the org value for both the preloaded default org criterion and the mandatory org criterion.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQWHPACK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block pickmasAppBlock;
    private final Block picklineAppBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * "Y" switches the header LOVs to their cross-org variants and drops the mandatory org filter;
     * any other value, including null, keeps queries to the current org.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Assigned inside the installCriteriaComponent call in the constructor, so close can rely on
     * it once construction has finished.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    
    

    /** Creates a new instance of ENQWHPACK */
    public ENQWHPACK() {
        // Field initializers have already run at this point, so docOrgContSetting is set when
        // createPickmasAppBlock reads it.
        this.pickmasAppBlock = this.createPickmasAppBlock();
        this.picklineAppBlock = this.createPicklineAppBlock();

        this.enquiry = new Enquiry(this.pickmasAppBlock);
        // The line block is nested under the header block, and PicklineAppDBT turns a recKey
        // criterion it receives into a whpackageKey filter on the lines.
        this.pickmasAppBlock.addSubBlock(picklineAppBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this instance lets PickmasAppDBT find it with an instanceof check, and lets
        // getContextValue answer "mandatoryCriteriaItems".
        this.enquiry.addValueContext(this);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        // The initial search is docDate BETWEEN today and today, so only today's documents appear
        // at first. Name and model get LIKE operators but no values.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // When DOCORGCONTDEFORG is "Y", orgId = current org is added as a preloaded default; this
        // is separate from the mandatory org filter returned by getMandatoryCriteriaItems.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Fixes the search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.pickmasAppBlock, new PrintDynamicReportAction(this.enquiryView, this, this.pickmasAppBlock), false);        
        
        Action stockQuantityAction = new StockQuantityAction(this.enquiryView, this.pickmasAppBlock);
        Action viewDocumentAction = new ViewSourceAction(this.enquiryView, this.pickmasAppBlock, 0, "PICKLISTN");
        Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.pickmasAppBlock);
        
        // The attachment and view-document actions act on header rows and are offered both as
        // components and as menu items.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.pickmasAppBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.pickmasAppBlock, viewDocumentAction);        
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pickmasAppBlock, new Action[]{showAttachmentAction});          
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.pickmasAppBlock, new Action[]{viewDocumentAction});
        // Stock quantity is installed only on the line block, which is also the block carrying the
        // StockImageIndicationSwitch.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.picklineAppBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.picklineAppBlock, new Action[]{stockQuantityAction});
        // Double-clicking a header row fires the same view-document action as its button and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.pickmasAppBlock, viewDocumentAction);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.pickmasAppBlock, this.picklineAppBlock};
    }

    @Override
    public int close(final int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            ENQWHPACK.LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list on every call. When DOCORGCONT is not "Y" (including unset), the list
     * holds one criterion, orgId = current org; otherwise it is empty. PickmasAppDBT clears the
     * list after use, which touches nothing else because the list is new each time.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        if (!"Y".equals(this.docOrgContSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);

        }
        return mandatoryCriteriaItems;
    }

    /**
     * Adds name transforms for location, org, zone, package and users, plus the status and pick
     * flags. The four org-sensitive LOVs follow DOCORGCONT: for example, "Y" gives orgId ORGVIEW
     * and locId LOCASSIGNCROSSORG, while anything else gives ORGSELF and LOCASSIGN. The userId,
     * accId, whpackageId and pickUserId LOVs are the same in both cases, and userId and pickUserId
     * share EPUSER.
     */
    private Block createPickmasAppBlock() {
        Block block = new Block(PickmasApp.class, PickmasAppDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_PickUserName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PickFlg());        
        if ("Y".equals(this.docOrgContSetting)){
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONECROSSORG());
        }else{
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        }
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        block.registerLOVBean("pickUserId", LOVBeanMarks.EPUSER());

        return block;
    }

    /**
     * Adds name transforms for SKU, UOM, store, warehouse, bin and attributes, plus the batch,
     * serial and UOM control flags.
     */
    private Block createPicklineAppBlock() {
        Block block = new Block(PicklineApp.class, PicklineAppDBT.class);
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.Skumas_Model());
        block.addTransformSupport(PQMarks.Skumas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        
        block.addTransformSupport(SystemConstantMarks._PickFlg());   
        block.addTransformSupport(SystemConstantMarks._Batch1ContFlg());  
        block.addTransformSupport(SystemConstantMarks._Batch2ContFlg());  
        block.addTransformSupport(SystemConstantMarks._Batch3ContFlg());  
        block.addTransformSupport(SystemConstantMarks._Batch4ContFlg());  
        block.addTransformSupport(SystemConstantMarks._SrnContFlg());
        block.addTransformSupport(SystemConstantMarks._UomContFlg());
        
        

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    
}
