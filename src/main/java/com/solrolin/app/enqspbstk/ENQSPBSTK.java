/*
 * Runs a stock enquiry screen over the Enqspbstk bean. The constructor builds one Block whose rows
 * are loaded by EnqspbstkDBT, wraps it in an Enquiry with two cost-price privileges, builds the
 * view from the app config, preloads default search criteria and installs four row actions. The
 * instance also registers itself as a ValueContext on the enquiry, so that EnqspbstkDBT can find
 * it and call getMandatoryCriteriaItems to limit its query by organisation and, for some users, by
 * location. action handles goto-enquiry requests by querying one location and document, and close
 * releases the view and criteria component.
 */
package com.solrolin.app.enqspbstk;

import com.bririren.beans.Enqspbstk;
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

public class ENQSPBSTK extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(ENQSPBSTK.class);
    /**
     * Supplies the localized label for the second view-source action.
     */
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block enqspbstkBlock;
    private final Enquiry enquiry;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final View enquiryView;
    
    /** Creates a new instance of ENQSPBSTK */
    public ENQSPBSTK() {
        
        super();
        bundle = ResourceBundle.getBundle("enqspbstk", BundleControl.getAppBundleControl());
        // Built from the shared session values for charset, location, organisation and user; its
        // org id and user id feed the default and mandatory criteria below.
        applicationHome = new ApplicationHome(ENQSPBSTK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        
        // Prepare Enquiry Block.
        enqspbstkBlock = createEnqspbstkBlock();
        
        // Prepare Enquiry.
        enquiry = new Enquiry(enqspbstkBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this instance is what lets EnqspbstkDBT find it by instanceof; without it
        // getMandatoryCriteriaItems there returns null and no org or location restriction is added
        // to the SQL.
        enquiry.addValueContext(this);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties the costPrice and trnCostPrice fields to the privilege codes COSTPRICE and
        // TRNCOSTPRICE through the enquiry's security control.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        
        // Load View
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this,true));
        
        // Set the default search style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // Config default searching criteria.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        // BETWEEN with today added twice gives a default date range from today to today.
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        
        // E and F are added as the IN values, and E is also set as the current value.
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord(" IN ");
        criteriaItem.addValue(Character.valueOf('E'));
        criteriaItem.addValue(Character.valueOf('F'));
        criteriaItem.setValue(Character.valueOf('E'));
        preloadedCriteriaItems.add(criteriaItem);
        
        // Defaults the organisation criterion to the signed-in org id from applicationHome.
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        
        // Added with only the LIKE keyword and no value.
        criteriaItem = new CriteriaItem("description", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field because close must clean it up separately from the
        // view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Enquiry actions.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqspbstkBlock);
        final Action viewSourceAction = new ViewSourceAction(enquiryView, enqspbstkBlock, 0, "SPBSTKN");
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqspbstkBlock);
        // Unlike the first view-source action, this one takes 3 plus the names srcAppCode,
        // srcRecKey and srcLocId, and a label from the bundle.
        final Action actionViewSourceAction = new ViewSourceAction(enquiryView, enqspbstkBlock, 3, "srcAppCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        
        // Action installation.
        EnquiryViewBuilder.installComponent(enquiryView, enqspbstkBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqspbstkBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqspbstkBlock, actionViewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqspbstkBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqspbstkBlock, new Action[] {showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqspbstkBlock, new Action[] {viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqspbstkBlock, new Action[] {actionViewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqspbstkBlock, new Action[] {stockQuantityAction});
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
        // A new one-element array is returned on each call.
        return new Block[] {
            enqspbstkBlock
        };
    }
    
    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups succeed and 1 after logging any Throwable; if
        // enquiryView.cleanup throws, the criteria component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only this id is answered, with a freshly built list; any other id gives null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only GotoEnquiryActionValueContext is handled; both branches end in null, because
        // gotoEnquiry also returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    
    /**
     * Builds a new list on each call, so callers such as EnqspbstkDBT can clear it. The org clause
     * is always present; the location clause is added only for non-admin users when the DOCLOCCONT
     * setting is "Y".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        
        final String orgId = applicationHome.getOrgId();
        // Keeps rows whose ORG_ID is null, empty, the current org, or the MAS_ORG_ID of the
        // current org's EP_ORG row; both placeholders take the same org id, in this order.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        String userId = applicationHome.getUserId();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // "Y".equals also covers a missing setting: a null DOCLOCCONT adds no location filter. An
        // admin user is never filtered, whatever the setting.
        if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
            // Limits rows to locations where the user holds a role linked to app code SPBSTK; the
            // bind order is user id and then app code, matching the two placeholders.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("SPBSTK");
            mandatoryCriteriaItems.add(locIdCriteriaItem);
        }
        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Creates the single block with Enqspbstk as the row bean and EnqspbstkDBT as its loading
     * thread, then adds transform supports, LOV beans keyed by field name, and the indication
     * switch.
     */
    private Block createEnqspbstkBlock() {
        
        final Block block = new Block(Enqspbstk.class, EnqspbstkDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        
        block.addTransformSupport(PQMarks.PosMcCode_CampaignName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        block.addTransformSupport(SystemConstantMarks.SalepbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.SalepbItem_StkFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // uom and uomId share the same STKUOM LOV bean.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }
    
    /**
     * Builds equality criteria on locId and docId from the request's source values and queries
     * with them at once. It then stores the same set as the preloaded criteria, so the view keeps
     * that document's criteria after the jump.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        
        final String srcLocId = valueContext.getSrcLocId();
        final String srcDocId = valueContext.getSrcDocId();
        
        final Set<CriteriaItem> criteriaItems = new HashSet<>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        
        // Query the source document, then keep its criteria as the preloaded ones.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    
}
