/*
 * Builds and runs an enquiry screen over Enqgr rows. The root block can carry two sub-blocks, one
 * over GrlineKit and one over GrlineBatch, and each is attached only when its KITITEM or MASBATCH
 * setting is not "N". The constructor wires the pieces together in a fixed order: it reads the
 * settings, builds the blocks, and wraps them in an Enquiry with field privileges. It then builds
 * the view, preloads default criteria and installs the actions. The instance also registers itself
 * as a value context: getContextValue supplies SQL access filters, and action re-runs the query
 * from another screen's source row. The docOrgContSetting flag is the shared state: it selects
 * between org-limited and cross-org LOV beans and between org and store filtering.
 */
package com.solrolin.app.enqgr;

import com.bririren.beans.Enqgr;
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
import com.bririren.pst.entity.GrlineBatch;
import com.bririren.pst.entity.GrlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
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

/**
 * Enquiry Class
 */
public class ENQGR extends AbstractApplication implements ValueContext {

    /**
     * Shared logger, used by close for cleanup failures and by gotoEnquiry.
     */
    private final static Log LOG = LogFactory.getLog(ENQGR.class);
    /**
     * Loaded from the "enqgr" bundle; in the shown code it is read only for the label of the
     * second view-source action.
     */
    private final ResourceBundle bundle;
    /**
     * Holds the app code, charset and the location, org and user ids. The privilege checks and
     * access-filter queries read it, and it is also registered on the enquiry as a value context.
     */
    private final ApplicationHome applicationHome;
    private final Block enqgrBlock;
    private final Block grlineKitBlock;
    private final Block grlineBatchBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always exactly "Y" or "N", so later code only compares against "Y". It must be assigned
     * before createEnqgrBlock runs, because that method reads it to choose LOV beans.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and kept so that close
     * can clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new ENQGR object.
     */
    public ENQGR() {
        // Both settings are read once here and tested twice: once to attach the sub-block and, for
        // kit items, again to install line actions. A null value or anything except "N" enables
        // the feature. For example, null and "Y" attach the block, while "N" does not.
        String kititemSetting;
        String batchSetting;

        this.bundle = ResourceBundle.getBundle("enqgr", BundleControl.getAppBundleControl());
        // Built from the shared session objects before any setting lookup, because the CROSSORG
        // lookup below needs its location and org ids.
        this.applicationHome = new ApplicationHome(ENQGR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        kititemSetting = BusinessUtility.getSetting("KITITEM");
        batchSetting = BusinessUtility.getSetting("MASBATCH");
        // Cross-org mode turns on when the global DOCORGCONT setting is "Y" or when the GRN app's
        // CROSSORG setting is "Y" for this location and org. Any other value, including null,
        // leaves it at "N".
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting("GRN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            this.docOrgContSetting = "Y";
        } else {
            this.docOrgContSetting = "N";
        }

        // All three blocks are created whatever the settings are, so the block fields are never
        // null. Only the attaching below is conditional.
        this.enqgrBlock = this.createEnqgrBlock();
        this.grlineKitBlock = this.createGrlineKitBlock();
        this.grlineBatchBlock = this.createGrlineBatchBlock();
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            this.enqgrBlock.addSubBlock(this.grlineKitBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            this.enqgrBlock.addSubBlock(this.grlineBatchBlock);
        }
        // The root block goes into the enquiry together with any attached sub-blocks. This object
        // is added as a value context so that it can answer the "mandatoryCriteriaItems" key
        // through getContextValue.
        this.enquiry = new Enquiry(this.enqgrBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        {
            // Each call ties a field name to a privilege code, and several fields share one code.
            // List, net and retail prices map to PRICE or RETAILPRICE, and all discount, total and
            // tax fields map to PURPRICE. The control is set on the enquiry before the view is
            // built from it.
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("stkListPrice", "PRICE");
            securityControl.registerPrivilege("stkNetPrice", "PRICE");
            securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
            securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
            securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
            securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("lineTotal", "PURPRICE");
            securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
            securityControl.registerPrivilege("lineTax", "PURPRICE");
            securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
            securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
            securityControl.registerPrivilege("homeLineTax", "PURPRICE");
            securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
            securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");
            this.enquiry.setSecurityControl(securityControl);
        }
        // Builds the view from this application's loaded config and then fixes search style 1. A
        // later call hides the control for switching styles.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        {
            // set default criteria
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem placeholderCriteriaItem;

            // The two addValue calls supply the lower and upper bounds of BETWEEN. Both are today,
            // so only today's documents match at first.
            placeholderCriteriaItem = new CriteriaItem("docDate", Date.class);
            placeholderCriteriaItem.setKeyWord(" BETWEEN ");
            placeholderCriteriaItem.addValue(BusinessUtility.today());
            placeholderCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(placeholderCriteriaItem);
            // E and F are both added as values of the IN list, and E is also passed through
            // setValue.
            placeholderCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            placeholderCriteriaItem.setKeyWord(" IN ");
            placeholderCriteriaItem.addValue(Character.valueOf('E'));
            placeholderCriteriaItem.addValue(Character.valueOf('F'));
            placeholderCriteriaItem.setValue(Character.valueOf('E'));
            preloadedCriteriaItems.add(placeholderCriteriaItem);
            // Add org id criteria when param DOCORGCONTDEFORG is enabled
            String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
            // Only the exact value "Y" adds the org criterion. A null or any other value leaves
            // org unrestricted in the defaults.
            if ("Y".equals(deforgSetting) == true) {
                placeholderCriteriaItem = new CriteriaItem("orgId", String.class);
                placeholderCriteriaItem.setKeyWord("=");
                placeholderCriteriaItem.setValue(this.applicationHome.getOrgId());
                preloadedCriteriaItems.add(placeholderCriteriaItem);
            }
            // These LIKE items carry a keyword but no value, so they only place empty name and
            // model fields in the criteria panel.
            placeholderCriteriaItem = new CriteriaItem("name", String.class);
            placeholderCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(placeholderCriteriaItem);
            placeholderCriteriaItem = new CriteriaItem("model", String.class);
            placeholderCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(placeholderCriteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
            // The local set is cleared once it has been handed to the view builder.
            preloadedCriteriaItems.clear();
        }
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The assignment inside the argument stores the component in the final field while
        // installing it.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, (this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));
        // The shortcut panel receives this object as well as the view, so it can reach this
        // application's context.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, new BIShortCutPanel(enquiryView, this));
        {
            // The print action is installed with the extra false flag and, unlike the actions
            // below, gets no menu item.
            Action printDynamicReportAction = new PrintDynamicReportAction(this.enquiryView, this, this.enqgrBlock);
            EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, printDynamicReportAction, false);
        }
        {
            // The first view-source action is built with index 0 and the code "GRN". The second
            // reads the row's srcCode, srcRecKey and srcLocId fields and takes its label from the
            // bundle.
            Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.enqgrBlock, 0, "GRN");
            Action viewSourceActionForSource = new ViewSourceAction(this.enquiryView, this.enqgrBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
            Action stockQuantityAction = new StockQuantityAction(this.enquiryView, this.enqgrBlock);
            Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.enqgrBlock);
            Action displayStockInfoAction = new DisplayStockInfoAction(this.enquiryView, this.enqgrBlock);

            // Each action is installed twice: once as a component and once as a single-entry menu
            // item. Double-clicking a root row triggers the first view-source action.
            EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, showAttachmentAction);
            EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, viewSourceAction);
            EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, viewSourceActionForSource);
            EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, stockQuantityAction);
            EnquiryViewBuilder.installComponent(this.enquiryView, this.enqgrBlock, displayStockInfoAction);
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqgrBlock, new Action[]{showAttachmentAction});
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqgrBlock, new Action[]{viewSourceAction});
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqgrBlock, new Action[]{viewSourceActionForSource});
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqgrBlock, new Action[]{stockQuantityAction});
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqgrBlock, new Action[]{displayStockInfoAction});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.enqgrBlock, viewSourceAction);
        }
        // Same test as the sub-block attach, so kit-line actions exist only when the kit block is
        // part of the enquiry. The batch block gets no actions.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action StockQuantityActionForLine = new StockQuantityAction(this.enquiryView, this.grlineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(this.enquiryView, this.grlineKitBlock);
            EnquiryViewBuilder.installComponent(this.enquiryView, grlineKitBlock, StockQuantityActionForLine);
            EnquiryViewBuilder.installComponent(this.enquiryView, grlineKitBlock, displayStockInfoActionForKit);
            EnquiryViewBuilder.installMenuItem(this.enquiryView, grlineKitBlock, new Action[]{StockQuantityActionForLine});
            EnquiryViewBuilder.installMenuItem(this.enquiryView, grlineKitBlock, new Action[]{displayStockInfoActionForKit});
        }


    }

    /**
     * @return ApplicationHome
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * @return View
     */
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * @return Block[]
     */
    @Override
    public Block[] getBlocks() {
        // Returns all three blocks whatever the settings are. The kit or batch block may therefore
        // be one the constructor did not attach to the root block.
        return new Block[]{this.enqgrBlock, this.grlineKitBlock, grlineBatchBlock};
    }

    /**
     * @param closeCondition
     * @return int
     */
    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups succeed. Any Throwable is logged and returns 1 instead, and
        // in that case the criteria component is not cleaned if the view cleanup threw.
        // closeCondition is not read.
        int result;

        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            result = 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            result = 1;
        }
        return result;
    }

    /**
     * @return String
     */
    @Override
    public String getConextName() {
        // Uses the runtime class, so a subclass reports its own name.
        return this.getClass().getName();
    }

    /**
     * @param valueId
     * @return Object
     */
    @Override
    public Object getContextValue(final String valueId) {
        // Builds a fresh list on every request for the key "mandatoryCriteriaItems"; any other id
        // returns null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * @param valueContext
     * @return ValueContext
     */
    @Override
    public ValueContext action(final ValueContext valueContext) {
        // Only goto-enquiry contexts trigger a query. Since gotoEnquiry also returns null, this
        // method returns null in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds raw SQL fragments whose ? placeholders are bound in the order addValue is called.
     * Exactly one of the org or store items is always added, so the list is never empty. The other
     * items depend on admin status and on the access-control clauses.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems;
        {
            mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem orgIdCriteriaItem;
            CriteriaItem storeIdCriteriaItem;
            CriteriaItem locIdCriteriaItem;

            // DOCLOCCONT is looked up on every call rather than cached like the org setting.
            String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            String orgId = this.applicationHome.getOrgId();
            // Without cross-org, rows are limited to the current org. With cross-org, rows pass
            // when their store is null, belongs to the current org, or is marked VIEW_BY_OTHERS =
            // 'Y'. For example, in org B a store owned by org A passes only if it is shared that
            // way.
            if (!"Y".equals(this.docOrgContSetting)) {
                orgIdCriteriaItem = new CriteriaItem("ENQGR.ORG_ID = ?");
                orgIdCriteriaItem.addValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            } else {
                storeIdCriteriaItem = new CriteriaItem("(ENQGR.STORE_ID IS NULL OR ENQGR.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
                storeIdCriteriaItem.addValue(orgId);
                mandatoryCriteriaItems.add(storeIdCriteriaItem);
            }

            String userId = this.applicationHome.getUserId();
            // Administrators skip the location and org filters entirely. For other users, the
            // filter is chosen by DOCLOCCONT.
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(docloccont)) {
                    // Restricts rows to locations where one of the user's roles grants app code
                    // "GR". The two addValue calls bind the user id and then "GR", in placeholder
                    // order.
                    locIdCriteriaItem = new CriteriaItem("ENQGR.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                    locIdCriteriaItem.addValue(userId);
                    locIdCriteriaItem.addValue("GR");
                    mandatoryCriteriaItems.add(locIdCriteriaItem);
                } else {
                    // Restricts rows to orgs that own one of the user's locations. Outside
                    // cross-org mode this is added on top of the current-org item above.
                    orgIdCriteriaItem = new CriteriaItem("ENQGR.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                    orgIdCriteriaItem.addValue(userId);
                    mandatoryCriteriaItems.add(orgIdCriteriaItem);
                }
            }
        }
        // stock reference category access control
        {
            // An empty or null clause means no stock reference category restriction, so nothing is
            // added.
            final String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQGR");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        //add condition for user access control - supplier catgory reference
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(this.applicationHome), "ENQGR");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst removes the first "AND " in the text, so a clause such as "AND X = 1"
            // becomes "X = 1" and can stand as an item on its own.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        // user access control for GRN
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        applicationHomeVariable.setHomeAppCode("GRN");
        userControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userControlSQL != null && userControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL));
        }

        return mandatoryCriteriaItems;
    }

    /**
     * @return Block
     */
    private Block createEnqgrBlock() {
        // Builds the root block. The transform supports and calculators are fixed, while the LOV
        // beans depend on docOrgContSetting, so this must run after that field is set.
        Block block = new Block(Enqgr.class, EnqgrDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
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
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());

        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());

        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.Accmas_AccName());

        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

        // These are system-constant transforms on flag and type columns, in addition to the lookup
        // transforms above.
        block.addTransformSupport(SystemConstantMarks.Enqgr_ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Enqgr_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.BidistView_KitFlg());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // Both branches register the same field names. The first uses org-limited beans and the
        // second mostly CROSSORG variants. userId, vslId, reasonId and hsId use the same bean in
        // both, so a new field must be added to both branches.
        if (!"Y".equals(this.docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("accId", LOVBeanMarks.ACCMASORG());
        }
        // These LOV beans apply in both modes.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        // The weight and volume calculators are always added. The quantity, invoice quantity and
        // currency-rate tax and total calculators are added only when the user holds the SUMMARY
        // privilege for this app at the current location.
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.StkQty());
            block.addCalculator(CalculatorMarks.FieldCalculator("sinvQty"));
            block.addCalculator(CalculatorMarks.CurrRate_LineTax());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());
        }
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        //add renderer for PDPA
        if (UISetting.boolPdpa() == true) {
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (final Object entity : entities) {
                final String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }
        return block;
    }

    /**
     * The kit-line block carries store, UOM, attribute and localised stock-name transforms plus
     * the line-type and weight-UOM constants. It has no LOV beans and no calculators.
     */
    private Block createGrlineKitBlock() {
        Block block = new Block(GrlineKit.class, GrlineKitDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * The batch-line block only turns UOM ids into names.
     */
    private Block createGrlineBatchBlock() {
        Block block = new Block(GrlineBatch.class, GrlineBatchDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        return block;
    }

    /**
     * Builds criteria from the source screen, runs the query, then shows the same criteria in the
     * panel, and always returns null. An Enqgr source row gives a broad match on org, supplier,
     * currency and line type. Any other source gives an exact match on location, document id and
     * supplier.
     */
    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext context) {
        LOG.info("goto PO Enquiry");
        Object object;
        String srcLocId;
        String srcDocId;
        String srcAccId;

        {
            object = context.getSrcObject();
            srcLocId = context.getSrcLocId();
            srcDocId = context.getSrcDocId();
            srcAccId = context.getSrcAccId();
        }
        {
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem;
            if (object instanceof Enqgr) {
                criteriaItem = new CriteriaItem("orgId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(this.applicationHome.getOrgId());
                criteriaItems.add(criteriaItem);
                // An empty supplier id is treated like null, so no supplier criterion is added.
                if (((Enqgr) object).getSuppId() != null && ((Enqgr) object).getSuppId().length() != 0) {
                    criteriaItem = new CriteriaItem("suppId", String.class);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(((Enqgr) object).getSuppId());
                    criteriaItems.add(criteriaItem);
                }
                if (((Enqgr) object).getCurrId() != null && ((Enqgr) object).getCurrId().length() != 0) {
                    criteriaItem = new CriteriaItem("currId", String.class);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(((Enqgr) object).getCurrId());
                    criteriaItems.add(criteriaItem);
                }
                // lineType is copied from the row without a null check, unlike supplier and
                // currency.
                criteriaItem = new CriteriaItem("lineType", Character.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(((Enqgr) object).getLineType());
                criteriaItems.add(criteriaItem);
                criteriaItem = new CriteriaItem("statusFlg", Character.class);
                criteriaItem.setKeyWord(" IN ");
                criteriaItem.addValue(Character.valueOf('E'));
                criteriaItem.addValue(Character.valueOf('F'));
                criteriaItems.add(criteriaItem);
                criteriaItem = new CriteriaItem("name", String.class);
                criteriaItem.setKeyWord(" LIKE ");
                // The value "%" makes the name criterion match every name.
                criteriaItem.setValue("%");
                criteriaItems.add(criteriaItem);
            } else {
                criteriaItem = new CriteriaItem("locId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(srcLocId);
                criteriaItems.add(criteriaItem);
                criteriaItem = new CriteriaItem("docId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(srcDocId);
                criteriaItems.add(criteriaItem);
                criteriaItem = new CriteriaItem("suppId", String.class);
                criteriaItem.setKeyWord("=");
                // The context's account id is used as the supplier id.
                criteriaItem.setValue(srcAccId);
                criteriaItems.add(criteriaItem);
            }
            // The query runs with these criteria before they are stored as the panel's preloaded
            // items.
            EnquiryViewBuilder.queryWithPreloaded(this.enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }
}
