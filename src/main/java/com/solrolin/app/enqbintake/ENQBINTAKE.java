/*
 * Builds the bin-taking enquiry screen: a single Block over Enqbintake records is wrapped in an
 * Enquiry and turned into a View by EnquiryViewBuilder. Field initializers run in declaration
 * order, so the bundle and applicationHome exist before createEnqbintakeBlock uses them, and the
 * block exists before the Enquiry is built. The constructor then registers the value contexts,
 * builds the view, seeds default search criteria and installs the attachment, view-source and
 * stock-quantity actions. Later, getContextValue supplies organisation and access filters, action
 * turns a GotoEnquiryActionValueContext into a preloaded query, and close releases the view and
 * criteria component.
 */
package com.solrolin.app.enqbintake;

import com.bririren.beans.Enqbintake;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides the enquiry functionality for bin taking records.
 * 
 */
public class ENQBINTAKE extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{enqbintakeBlock};
    }
    
    /**
     * Cleans up the view first and then the criteria component, returning 0 on success; any
     * Throwable is logged and turns the result into 1, and if the view cleanup throws, the
     * component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    
    /**
     * Returns the fully qualified class name, com.solrolin.app.enqbintake.ENQBINTAKE, as the
     * context name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; the comparison is made on the literal, so
     * a null id simply yields null like any other unknown id.
     */
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is handled; any other context, including null, for which
     * instanceof is false, produces null.
     */
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        }
        return null;
    }

    /**
     * Criteria items that always filter the enquiry output: the current organisation and, for
     * non-admin users, the stock reference category access clause.
     * 
     * @return the list of long-lived criteria items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on every call, so the organisation and access clause reflect the
        // applicationHome at the time of the call.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        String userId = applicationHome.getUserId();
        // Admin users get no access clause; for everyone else the clause is added only when it is
        // non-null and non-empty, so an empty clause adds no criterion at all.
        if (!BusinessUtility.isAdmin(userId)) {
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQBINTAKE");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                // This single-argument form carries the raw clause text rather than a field,
                // keyword and value.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        return mandatoryCriteriaItems;
    }
    
    
    /**
     * Called from a field initializer, so it runs before the constructor body; it reads bundle,
     * which must stay declared above enqbintakeBlock or it would still be null here and the
     * getString calls would throw.
     */
    private Block createEnqbintakeBlock() {
        Block block = new Block(Enqbintake.class, EnqbintakeDBT.class);
        
        // Meta data bindings for attributes and alike.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Invtakemas_StatusFlg());
        
        // Meta data bindings for foreign key/search enabled fields.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        
        // Field calculators.
        block.addCalculator(CalculatorMarks.FieldCalculator("binQty", bundle.getString("CALCULATOR_TOTAL_BIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("actBinQty", bundle.getString("CALCULATOR_TOTAL_ACT_BIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("pickQty", bundle.getString("CALCULATOR_TOTAL_PICK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("diffQty", bundle.getString("CALCULATOR_TOTAL_DIFF_QTY")));
        
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }
    
    
    /**
     * Builds equality criteria on locId and docId from the source document, runs the query with
     * them, and then sets the same criteria as preloaded so the search panel matches the displayed
     * result.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        
        Set<CriteriaItem> criteriaItems = new HashSet<>();
        
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);

        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        
        criteriaItems.clear();
        
        // Callers always receive null; the effect of this method is on the view only.
        return null;
    }

    
    private static final Log LOG = LogFactory.getLog(ENQBINTAKE.class);
    /**
     * Loaded once per instance with the application bundle control; createEnqbintakeBlock depends
     * on it being ready.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqbintake", BundleControl.getAppBundleControl());
    /**
     * Captures the shared charset, location, organisation and user once, at construction; later
     * changes to EpbSharedObjects are not seen by this instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQBINTAKE.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block enqbintakeBlock = createEnqbintakeBlock();
    private final Enquiry enquiry = new Enquiry(enqbintakeBlock);
    
    /**
     * Both fields are assigned in the constructor, and close relies on them being non-null.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    
    public ENQBINTAKE() {
        
        // Both contexts are registered before the view is built, so the enquiry can reach the
        // application home and this instance's mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Two identical values give a one-day BETWEEN range: if today is the 5th, the default
        // search covers the 5th to the 5th.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        
        // The organisation criterion is preloaded unless the DOCORGCONT setting is exactly "Y"; a
        // null or any other value adds it, and the mandatory criteria filter by organisation in
        // either case.
        if (!"Y".equals(docorgcont))
        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        // The name and model items carry no value and only provide LIKE fields for the user to
        // fill in.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Switching the search style is hidden, which keeps the style chosen above fixed for the
        // user.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqbintakeBlock);

        Action viewSourceAction = new ViewSourceAction(enquiryView, enqbintakeBlock, 0, "BINTAKEN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqbintakeBlock);

        // The same action instances are installed both as components and as menu items, so both
        // entry points run the same action and share its state; the installation order is
        // attachment, view source, then stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, enqbintakeBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqbintakeBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqbintakeBlock, stockQuantityAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, enqbintakeBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqbintakeBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqbintakeBlock, new Action[]{stockQuantityAction});
    }
}
