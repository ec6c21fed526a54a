/*
 * Builds a Swing enquiry screen for tax-exemption records: a master block of Enqtaxexemption rows
 * with a sub-block of HsExemptionDtl rows, each loaded by its own DatabaseBufferingThread
 * subclass. The constructor creates both blocks, links the detail under the master and wraps them
 * in an Enquiry. It registers the ApplicationHome and this object as value contexts, which is how
 * EnqtaxexemptionDBT reaches getMandatoryCriteriaItems. The DOCORGCONT setting decides whether
 * queries are pinned to the login org and which LOV beans the master block offers. Preloaded
 * criteria, a search panel and the attachment, view-source, print and edit actions are then
 * installed, and close tears down the view and search panel.
 */
package com.solrolin.app.enqtaxexemption;

import com.bririren.beans.Enqtaxexemption;
import com.bririren.beans.HsExemptionDtl;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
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

/**
 * Enquiry of taxexemption information
 */
public class ENQTAXEXEMPTION extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * The master block comes first, followed by its detail sub-block; both are built once in the
     * constructor and never replaced.
     */
    public Block[] getBlocks() {
        return new Block[] {this.enqtaxexemptionBlock, this.hsExemptionDtlBlock};
    }

    /**
     * Cleans up the view and then the search component, and returns 0 only if both finish without
     * throwing. Any Throwable is logged against this instance and 1 is returned instead.
     */
    public int close(int closeCondition) {
        boolean cleaned = false;
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            cleaned = true;
        } catch (Throwable ex) {
            ENQTAXEXEMPTION.LOG.error(this, ex);
        } finally {
            return cleaned ? 0 : 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the key mandatoryCriteriaItems, building a fresh list on each call; every other
     * key yields null.
     */
    public Object getContextValue(String string) {
        if ("mandatoryCriteriaItems".equals(string)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }
    
    public ValueContext action(ValueContext parameter) {
        if (parameter instanceof GotoEnquiryActionValueContext) {
            return null;
        }
        return null;
    }    
    
    // restricts the query to the current org unless cross-org documents are allowed
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // The setting is reread on every call. With DOCORGCONT not "Y" and login org O1, the list
        // holds one item rendering ENQTAXEXEMPTION.ORG_ID = ? bound to O1; with "Y" the list is
        // empty and queries span all orgs.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT"); //can cross org
        String orgId = this.applicationHome.getOrgId();        
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQTAXEXEMPTION.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    /**
     * The master block is bound to the Enqtaxexemption bean and loaded by EnqtaxexemptionDBT. It
     * registers name transforms for org, customer, UOM, tax and supplier, plus two system-constant
     * transforms.
     */
    private Block createEnqtaxexemptionBlock() {
        Block block = new Block(Enqtaxexemption.class, EnqtaxexemptionDBT.class);
        // Transformation
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpTax_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.HsExemption_StatusFlg());  
        block.addTransformSupport(SystemConstantMarks._ImportFlg());
        // LOV
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT"); //can cross org
        // Without cross-org access, the org LOV is limited to the login org and customer and
        // supplier use their plain LOVs. With DOCORGCONT "Y", the cross-org variants are used and
        // an extra locId LOV is registered, which the single-org branch lacks.
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        }   
        // These three LOVs are registered in both modes.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());         
        return block;
    }
    
    /**
     * The detail block is bound to HsExemptionDtl and loaded by HsExemptionDtlDBT; it only adds
     * name transforms and registers no LOV at all.
     */
    private Block createHsExemptionDtlBlock() {
        Block block = new Block(HsExemptionDtl.class, HsExemptionDtlDBT.class);
        // Transformation
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        // LOV - NO LOV
        return block;
    }

    private static final Log LOG = LogFactory.getLog(ENQTAXEXEMPTION.class);
    /**
     * Charset, location, org and user are taken from EpbSharedObjects once, when the instance is
     * created. Both the mandatory org criterion and the org preload read the org from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQTAXEXEMPTION.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqtaxexemptionBlock;
    private final Block hsExemptionDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new instance of ENQTAXEXEMPTION
     */
    public ENQTAXEXEMPTION() {
        this.enqtaxexemptionBlock = this.createEnqtaxexemptionBlock();
        this.hsExemptionDtlBlock = this.createHsExemptionDtlBlock();
        // The detail is linked as a sub-block before the Enquiry is built on the master, so the
        // enquiry is created over the complete block tree.
        this.enqtaxexemptionBlock.addSubBlock(this.hsExemptionDtlBlock);
        this.enquiry = new Enquiry(this.enqtaxexemptionBlock);
        // putting reference to the main class for block setting up
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object lets EnqtaxexemptionDBT find it among the value contexts and
        // pull the mandatory org criterion each time it sets up a query.
        this.enquiry.addValueContext(this);
        
        DefaultSecurityControl na_securityControl = new DefaultSecurityControl(); 
        enquiry.setSecurityControl(na_securityControl);           
        // The view built here is the one returned by getApplicationView and cleaned up in close;
        // loadAppConfig receives this instance and true.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        
        // preloaded criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The document date defaults to BETWEEN today AND today, so only documents dated today
        // match at first; statusFlg defaults to = 'A'.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem statusFlg = new CriteriaItem("statusFlg", java.lang.Character.class);
        statusFlg.setKeyWord("=");
        statusFlg.setValue(new java.lang.Character('A'));
        preloadedCriteriaItems.add(statusFlg);    
        // A second setting, DOCORGCONTDEFORG, is read through BusinessUtility rather than
        // EpbCommonQueryUtility. When it is "Y", the orgId criterion is also prefilled with the
        // login org from the application home.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // The name criterion is preloaded with a LIKE keyword but no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The final searchCriteriaCompoundComponent field is assigned inside this call, so it is
        // set by the time close uses it.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        
        
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqtaxexemptionBlock, new BIShortCutPanel(this.enquiryView, this)); // hook
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqtaxexemptionBlock, new PrintDynamicReportAction(this.enquiryView, this, enqtaxexemptionBlock), false);
        // Create actions
        Action viewSourceActionForSource = new ViewSourceAction(this.enquiryView, this.hsExemptionDtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.enqtaxexemptionBlock);
        Action editAction = new EditAction(this.enquiryView, this.hsExemptionDtlBlock);
        // install to view
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqtaxexemptionBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.hsExemptionDtlBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.hsExemptionDtlBlock, editAction);
        // attach to menu item tree
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqtaxexemptionBlock, new Action[]{showAttachmentAction});
        // Each action gets its own menu entry under the block it acts on. A double click on a
        // detail row is then bound to the same view-source action.
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.hsExemptionDtlBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.hsExemptionDtlBlock, new Action[]{editAction});        
        // set to default
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.hsExemptionDtlBlock, viewSourceActionForSource);
    }    
}
