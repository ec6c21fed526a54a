/*
 * Builds a read-only enquiry screen over Enqgrdnpos rows and serves as the value context that
 * tells the enquiry which SQL restrictions every search must carry. The constructor first fixes
 * the cross-organisation flag, then builds the block, whose list-of-values lookups depend on that
 * flag. It then wraps the block in an Enquiry guarded by a price privilege, builds the view,
 * preloads the search criteria and installs the report, source, stock and shortcut actions. At
 * search time the enquiry can ask this object for "mandatoryCriteriaItems", which rebuilds
 * organisation, location and stock-category filters for the current user. close releases the view
 * and the criteria component.
 */
package com.solrolin.app.enqgrdn;

import com.bririren.beans.Enqgrdnpos;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.EpPdpa;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQGRDN extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to record a failure during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ENQGRDN.class);

    /*
     * Resource bundle
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqgrdn", BundleControl.getAppBundleControl());

    /*
     * Application home
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQGRDN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /*
     * Blocks
     */
    private final Block enqgrdnBlock;

    /*
     * Enquiry
     */
    private final Enquiry enquiry;

    /*
     * Enquiry view
     */
    private final View enquiryView;
    /**
     * Always "Y" or "N" once the constructor has run. It must be assigned before
     * createEnqgrdnBlock is called, because that method reads it; a read before assignment would
     * see null and silently take the "N" branch.
     */
    private final String docOrgContSetting;

    /*
     * Global component
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new ENQGRDN application.
     */
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public ENQGRDN() {
        // The global DOCORGCONT setting wins. Only when it is not "Y" is the CROSSORG setting of
        // the GRN application consulted for the current location and organisation. For example,
        // DOCORGCONT "N" with CROSSORG "Y" yields "Y".
        String docOrgContSettingForGRN = BusinessUtility.getSetting("DOCORGCONT");
        if(!"Y".equals(docOrgContSettingForGRN))
            docOrgContSettingForGRN = BusinessUtility.getAppSetting("GRN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG");
        // Any result other than exactly "Y", including null, becomes "N", so later checks need
        // only compare against "Y".
        if("Y".equals(docOrgContSettingForGRN)){
            docOrgContSetting = "Y";
        }else{
            docOrgContSetting = "N";
        }

        /*
         * Setup block
         */
        enqgrdnBlock = createEnqgrdnBlock();

        /*
         * Setup enquiry
         */
        enquiry = new Enquiry(enqgrdnBlock);
        // Registering this object as a context lets the enquiry reach getContextValue and action
        // below.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Ties the four price fields discChr, discNum, listPrice and netPrice to the single
        // PURPRICE privilege, so they share one access rule.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        enquiry.setSecurityControl(securityControl);

        /*
         * Setup enquiry view
         */
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry,
                ConfigUtility.loadAppConfig(this, true));
        // Selects search style 1. Switching styles is hidden further down, so users stay in this
        // style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        /*
         * Preloaded criteria items
         * (1) Document date between today and today
         * (2) Status flag in E or F, E by default
         */
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Adding today twice makes the BETWEEN range cover the current day only.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // E and F are the allowed values of the IN list. The setValue call that follows preselects
        // E alone as the initial choice.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // This setting is separate from docOrgContSetting. When it is "Y", the current
        // organisation is added as a default, editable equality criterion; otherwise no
        // organisation is preloaded.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // name and model are preloaded with the LIKE keyword but no value, so they appear as empty
        // pattern fields.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        /*
         * Hide search style switching
         */
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        /*
         * Install components
         */
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Adds the BI shortcut panel, which also receives this application.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqgrdnBlock,
                new BIShortCutPanel(enquiryView, this));
        // Adds printing of a dynamic report built from this block.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqgrdnBlock,
                new PrintDynamicReportAction(enquiryView, this, enqgrdnBlock),
                false);
        
        // The strings "type", "recKey" and "locId" name the row fields this action is given to
        // identify the source document of a selected row.
        Action viewSourceAction = new ViewSourceAction(
                enquiryView,
                enqgrdnBlock,
                3,
                "type",
                "recKey",
                "locId");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqgrdnBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, enqgrdnBlock);
        // Each of the three actions is installed both as a component here and as a menu item
        // below, so it can be reached both ways.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqgrdnBlock,
                viewSourceAction);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqgrdnBlock,
                stockQuantityAction);
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqgrdnBlock,
                displayStockInfoAction);
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                enqgrdnBlock,
                new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                enqgrdnBlock,
                new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                enqgrdnBlock,
                new Action[]{displayStockInfoAction});
        // Double-clicking a row runs the same view-source action as its button and menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqgrdnBlock, viewSourceAction);
    }

    /**
     * @see AbstractApplication#getApplicationHome()
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * @see AbstractApplication#getApplicationView()
     */
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * @see AbstractApplication#getBlocks()
     */
    @Override
    public Block[] getBlocks() {
        // Returns a new one-element array on each call, so callers cannot swap the stored block.
        return new Block[]{enqgrdnBlock};
    }

    /**
     * @see AbstractApplication#close(int)
     */
    @Override
    public int close(int closeCondition) {
        // Cleanup runs in order, view first and then the criteria component. If the view throws,
        // the component is not cleaned. Any throwable is logged and reported as 1; 0 means both
        // steps finished.
        try {
            /*
             * Clean up enquiry view
             */
            enquiryView.cleanup();

            /*
             * Clean up global components
             */
            searchCriteriaCompoundComponent.cleanup();

            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * @see ValueContext#getConextName()
     */
    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    /**
     * @see ValueContext#getContextValue(java.lang.String)
     */
    @Override
    public Object getContextValue(final String valueId) {
        // "mandatoryCriteriaItems" is the only id answered, and it is rebuilt on every request, so
        // setting and access changes apply to the next search. Any other id gives null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * @see ValueContext#action(ValueContext)
     */
    @Override
    public ValueContext action(final ValueContext valueContext) {
        // Only goto-enquiry requests are dispatched, to gotoEnquiry; every other context type
        // gives null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Retrieves mandatory criteria items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Each item is a raw SQL fragment against ENQGRDNPOS, and its addValue calls bind the ?
        // placeholders strictly left to right.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // DOCLOCCONT is read on each call, unlike docOrgContSetting, which was fixed at
        // construction.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        String orgId = applicationHome.getOrgId();
        // Without cross-organisation access, rows must belong to exactly the current organisation.
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQGRDNPOS.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // With cross-organisation access, a row passes if it has no store, or its store is
            // owned by the current organisation, or that store is flagged VIEW_BY_OTHERS = 'Y'.
            // For example, a store of another organisation flagged 'Y' is visible.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(ENQGRDNPOS.STORE_ID IS NULL OR ENQGRDNPOS.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        String userId = applicationHome.getUserId();
        //if user is not admin
        if (!BusinessUtility.isAdmin(userId)) {
            // Admins skip this block and get no location or organisation filter beyond the one
            // above. For others, with DOCLOCCONT "Y", a row is visible only at locations where the
            // user holds a role linked to an app code matching its type.
            if ("Y".equals(docloccont)) {
                // The nine placeholders are filled in triples of user, app code and row type, in
                // this order: app code DN with type DNN, GR with GRN, and POSN with POSN. Changing
                // a branch means keeping the values in step with the placeholders.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("((ENQGRDNPOS.LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?) AND ENQGRDNPOS.type = ?) OR (ENQGRDNPOS.LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?) AND ENQGRDNPOS.type = ?) OR (ENQGRDNPOS.LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?) AND ENQGRDNPOS.type = ?))");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("DN");
                locIdCriteriaItem.addValue("DNN");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("GR");
                locIdCriteriaItem.addValue("GRN");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("POSN");
                locIdCriteriaItem.addValue("POSN");

                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else{
                // Without location control, a non-admin sees rows of any organisation that owns a
                // location assigned to the user in EP_USER_LOC.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQGRDNPOS.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);                
            }
        }

        // The stock reference category clause is added only when it is non-null and non-empty. It
        // carries no bound values of its own.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQGRDNPOS");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }


        return mandatoryCriteriaItems;
    }
    /*
     * Create enqgrdn block
     */

    private Block createEnqgrdnBlock() {
        // The block reads Enqgrdnpos rows through EnqgrdnDBT.
        Block block = new Block(Enqgrdnpos.class, EnqgrdnDBT.class);

        // Setup transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Transform supports are registered the same way whatever the cross-organisation setting.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());

        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.Projmas_Name());

        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());

        // Setup LOV beans
        if (!"Y".equals(docOrgContSetting)) {
            // Both branches register LOV beans for the same fields. The cross-organisation branch
            // swaps in ORGVIEW and the CROSSORG variants, keeping EPUSER and MLVESSEL in both.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());

            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

            block.registerLOVBean("empId", LOVBeanMarks.EMP());


        } else {
            // Here the organisation lookup uses ORGVIEW and location uses LOCASSIGNCROSSORG,
            // matching the wider row filter built in getMandatoryCriteriaItems.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());

            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());

            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());

        }
        // These four lookups do not depend on the cross-organisation setting.
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());

        // Setup calculators
        block.addCalculator(CalculatorMarks.StkQty());

        // The stock image indication switch is installed whether or not masking applies.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        // When the PDPA flag is on, EP_PDPA is queried for this block's table, named by the
        // template class's simple name in database style. Only rows whose MASK_FORMAT is non-null
        // and non-empty are returned.
        if(UISetting.boolPdpa()){
            List<Object> cols = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for(Object colObj : cols){
                // Each column name is turned back into Java style so the mask renderer is keyed by
                // the block's field name, not the database column.
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) colObj).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) colObj).getMaskFormat()));
            }
        }
        return block;
    }

    /**
     * Receives the goto-enquiry context dispatched by action. Its null result is what action
     * passes back to its caller.
     */
    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
}
