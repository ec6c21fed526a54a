/*
 * Builds an enquiry screen over Enqclaim records. A Block pairs the Enqclaim bean with EnqclaimDBT
 * and adds name transforms and lookup lists. The Block is wrapped in an Enquiry, which gets a view
 * with preset search criteria and print, shortcut, attachment and source actions. The class also
 * registers itself as a value context: when the enquiry asks for "mandatoryCriteriaItems", it
 * returns a filter that keeps results to the application home's org id. close releases the view
 * and the criteria component.
 */
package com.solrolin.app.enqclaim;

import com.bririren.beans.Enqclaim;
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
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQCLAIM extends AbstractApplication implements ValueContext {
    private static final Log LOG = LogFactory.getLog(ENQCLAIM.class);
    /**
     * Built from the shared charset, location, org and user ids when the instance is created;
     * field initializers run before the constructor body, so the constructor can register it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQCLAIM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Called from a field initializer, so it runs before the constructor body; it only builds a
     * new Block and reads no other instance field.
     */
    private Block enqclaimBlock = createEnqclaimBlock();

    private final Enquiry enquiry;
    private final View enquiryView;

    public ENQCLAIM() {
        this.enquiry = new Enquiry(enqclaimBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Once registered, the enquiry can reach getContextValue, which hands back the orgId
        // filter.
        this.enquiry.addValueContext(this); //for getting MamdatoryCriteriaItems           
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The view is built only after both value contexts and the security control are attached
        // to the enquiry.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems;
        preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // Two values with BETWEEN give a lower and an upper bound; both are today, so the default
        // search covers only documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        // The name, line description and description items get LIKE but no values, so they are
        // preloaded as empty criteria for the user to fill.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem lineDescriptionCriteriaItem = new CriteriaItem("lineDescription", String.class);
        lineDescriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(lineDescriptionCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The search style is fixed at 1, and the switch control is hidden so the user cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        
        // The final field is assigned inline here, its only assignment; close depends on it being
        // set.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqclaimBlock, new PrintDynamicReportAction(this.enquiryView, this, this.enqclaimBlock), false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqclaimBlock, new BIShortCutPanel(this.enquiryView, this));
        
        /* Add View Attachment Component */
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqclaimBlock, 0,  "CLAIMN");
        Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.enqclaimBlock);
        
        // Each action is installed once as a component on the block and again below as its own
        // menu item, each in a one-element array.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqclaimBlock, showAttachmentAction);
        
        EnquiryViewBuilder.installComponent(enquiryView, enqclaimBlock, viewSourceAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, enqclaimBlock, new Action[]{showAttachmentAction});

        EnquiryViewBuilder.installMenuItem(enquiryView, enqclaimBlock, new Action[]{viewSourceAction});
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
        return new Block[]{enqclaimBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        // Uses the runtime class, so a subclass would report its own name.
        return this.getClass().getName();
    }
    private static final String PROPERTY_ORG_ID = "orgId";

    @Override
    public Object getContextValue(String name) { //for querying "mandatoryCriteriaItems"
        if ("mandatoryCriteriaItems".equals(name) || "mandatoryCriteriaItems".equals(name)) {
            return getMandatoryCriteriaItems();
        }
        return null;

    }

    public List<CriteriaItem> getMandatoryCriteriaItems() { //called by getContextValue() for set criteria "orgId" = ? as CriteriaItem
        // A new list is built on each call with a single item, orgId = the application home's org
        // id; for an org id of A, the enquiry gets the condition orgId = A.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }
    /**
     * Declared after the methods, but set once in the constructor before close can use it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    private Block createEnqclaimBlock() {
        // Adds transforms that look up names for location, org, voucher type, user, employee,
        // project, department, customer, supplier and account ids.
        Block tmpEnqclaimBlock = new Block(Enqclaim.class, EnqclaimDBT.class);
        tmpEnqclaimBlock.addTransformSupport(PQMarks.EpLoc_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.EpOrg_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.Voutype_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.EpUser_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.EpEmp_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.Projmas_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.EpDept_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.Customer_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.Supplier_Name());
        tmpEnqclaimBlock.addTransformSupport(PQMarks.Accmas_AccName());
        // System-constant transforms for the status flag and the tax-only flag.
        tmpEnqclaimBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        tmpEnqclaimBlock.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // Each lookup list is keyed by the bean property it serves, so a property name must match
        // an Enqclaim field.
        tmpEnqclaimBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        tmpEnqclaimBlock.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        tmpEnqclaimBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        tmpEnqclaimBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        tmpEnqclaimBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        tmpEnqclaimBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        tmpEnqclaimBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        tmpEnqclaimBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        tmpEnqclaimBlock.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        tmpEnqclaimBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        tmpEnqclaimBlock.registerLOVBean("taxId", LOVBeanMarks.TAX());
        tmpEnqclaimBlock.registerLOVBean("claimId", LOVBeanMarks.CLAIMMAS());
        tmpEnqclaimBlock.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        // Analysis fields anaId1 to anaId10 map in order to GLANAID01 to GLANAID10.
        tmpEnqclaimBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        tmpEnqclaimBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        tmpEnqclaimBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        tmpEnqclaimBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        tmpEnqclaimBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        tmpEnqclaimBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        tmpEnqclaimBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        tmpEnqclaimBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        tmpEnqclaimBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        tmpEnqclaimBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        return tmpEnqclaimBlock;
    }
}
