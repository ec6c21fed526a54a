/*
 * Builds a stock enquiry screen over a single data block and sets up everything around it in the
 * constructor: lookup lists, display transforms, field privileges, default search criteria and row
 * actions. The constructor creates the block and wraps it in an Enquiry that has applicationHome
 * and this object as value contexts. It then builds the view from the loaded app config and
 * installs the criteria component and actions on it. As a value context, the class answers
 * "mandatoryCriteriaItems" with SQL filter fragments that limit rows by organisation and, for
 * non-admin users, by assigned location. action() turns a goto-enquiry request into a query for
 * one source document, and close() releases the view and criteria component.
 */
package com.solrolin.app.enqppbstk;

import com.bririren.beans.Enqppbstk;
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
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQPPBSTK extends AbstractApplication implements ValueContext {

    /**
     * Written to only by close, when cleanup fails.
     */
    private static final Log LOG = LogFactory.getLog(ENQPPBSTK.class);
    /**
     * Supplies the label for the fourth action built in the constructor, so the "enqppbstk" bundle
     * must define ACTION_VIEW_SOURCE or construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqppbstk",
            BundleControl.getAppBundleControl());
    /**
     * Built from the shared session objects when the instance is created; its org, location and
     * user ids feed both the mandatory filters and the default criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQPPBSTK.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block enqppbstkBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance; "Y" switches the lookups to their cross-org variants and drops the
     * organisation filter from getMandatoryCriteriaItems.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Assigned inline in the constructor's installCriteriaComponent call; close cleans it up after
     * the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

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
        return new Block[]{enqppbstkBlock};
    }

    /**
     * Cleans the view first, then the criteria component. Any Throwable is logged and reported as
     * 1 rather than rethrown, and 0 means both succeeded; if the view cleanup throws, the
     * component cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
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
     * Only the one id is recognised; any other id, including null, yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only goto-enquiry contexts are acted on, and since gotoEnquiry also returns null, the result
     * is null in every case.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on every call, which is empty when neither filter applies. DOCORGCONT
     * comes from the cached field, while DOCLOCCONT is looked up again on each call.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docOrgContSetting)) {
            // Both placeholders take the same org id. For org "A", a row passes if its ORG_ID is
            // null, empty, "A", or a MAS_ORG_ID listed for "A" in EP_ORG.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        // non-admin users only see locations assigned to them for this app
        String userId = applicationHome.getUserId();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Admins are never location-filtered, and non-admins are filtered only when DOCLOCCONT is
        // exactly "Y".
        if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQPPBSTK.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            // Values are bound in placeholder order: user id first, then the fixed app code.
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PPBSTK");
            mandatoryCriteriaItems.add(locIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Binds the Enqppbstk bean to EnqppbstkDBT and registers display transforms and lookup beans
     * for its fields.
     */
    private Block createEnqppbstkBlock() {
        Block block = new Block(Enqppbstk.class, EnqppbstkDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks.PurpbItem_StkFlg());
        // Both branches register the same fourteen field names and differ only in whether the
        // lookup bean is a cross-org variant, so a field added to one branch belongs in the other
        // too.
        if("Y".equals(docOrgContSetting)){
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
        block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG()); 
        }else{
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());                
        }        
        // These lookups are registered whatever the DOCORGCONT setting is.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());  
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        // Installs a stock image indication switch on the block.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    /**
     * Queries at once with exact-match criteria for the source location and document. It then
     * stores the same criteria as the preloaded set so that a re-query repeats this filter instead
     * of the constructor defaults. The local set is cleared only after both framework calls have
     * received it.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();        
        //put preloaded criteria items
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        //add it back for r-query
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    
    /**
     * The order matters: the block comes before the Enquiry, value contexts are added before the
     * view is built, and the view must exist before any EnquiryViewBuilder call or action that
     * takes it.
     */
    public ENQPPBSTK() {
        enqppbstkBlock = createEnqppbstkBlock();
        enquiry = new Enquiry(enqppbstkBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // The five price and discount fields are all gated by the single LISTPRICE privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "LISTPRICE");
        securityControl.registerPrivilege("minPrice", "LISTPRICE");
        securityControl.registerPrivilege("discChr", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "LISTPRICE");
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // Sets a fixed search style here; the style switch is hidden further down so users cannot
        // leave it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //put preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        // The default date range runs from today to today, so the first search covers a single
        // day.
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        // The IN criterion carries the values E and F, and E is also set as its single value.
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord(" IN "); 
        criteriaItem.addValue(new Character('E'));
        criteriaItem.addValue(new Character('F'));
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);
        
        // Defaults to the session's location with an exact match.
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
                
        // Unlike DOCORGCONT, this setting is read only here and only controls whether the session
        // org is added as a default criterion.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        // Added with a LIKE keyword but no value, so the description criterion starts out empty.
        criteriaItem = new CriteriaItem("description", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        // The preloaded set is handed over before it is cleared.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);        
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // This is the only assignment of the field that close cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqppbstkBlock);
        // Builds a view-source action from the index 0 and the code "PPBSTKN", with no bundle
        // label.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqppbstkBlock, 0, "PPBSTKN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqppbstkBlock);        
        // This second view-source action takes the srcAppCode, srcRecKey and srcLocId field names
        // with the index 3, and its label comes from the bundle.
        Action actionViewSourceAction = new ViewSourceAction(enquiryView, enqppbstkBlock, 3, "srcAppCode",  "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        // Each action is installed as a view component and then as its own menu item, both times
        // in the same order: attachment, the two view-source actions, then stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, enqppbstkBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqppbstkBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqppbstkBlock, actionViewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqppbstkBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqppbstkBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqppbstkBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqppbstkBlock, new Action[]{actionViewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqppbstkBlock, new Action[]{stockQuantityAction});
    }
}
