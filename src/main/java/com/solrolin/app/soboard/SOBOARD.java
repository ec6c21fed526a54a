/*
 * Builds a read-only enquiry screen over a board of sales-order lines and their picking, machining
 * and staging state, and wires up the actions that operate on it. The constructor first picks
 * single-org or cross-org mode, then creates every data block and nests the child blocks under the
 * main board block. It then builds the view from app config, preloads the search criteria, and
 * installs toolbar buttons and menu items for each block. The framework later reads the view and
 * blocks through the overridden getters, asks this class for mandatory criteria through
 * getContextValue, and calls close to release the view.
 */
package com.solrolin.app.soboard;

import com.bririren.beans.BintrnBufView;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.SoboardActionlog;
import com.bririren.beans.SoboardDtl;
import com.bririren.beans.SoboardView;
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
import com.bririren.pst.entity.Invqty;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the application and as a value context registered on its own enquiry, so the
 * framework can ask it for values such as the mandatory criteria.
 */
public class SOBOARD extends AbstractApplication implements ValueContext {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns four blocks: the board block, then its action-log, bin-transfer-buffer and detail
     * children, in that order; the inventory-quantity and document-trace blocks are not in this
     * array.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{soboardBlock,
                            soboardActionlogBlock,
                            bintrnBufViewBlock,
                            soboardDtlBlock};
    }

    /**
     * Returns 0 once both the view and the criteria component are cleaned up, and 1 if any
     * Throwable escapes. If the view cleanup throws, the criteria component is never cleaned up.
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
     * Answers only the mandatory-criteria key with a freshly built list; any other key gives null,
     * which tells the caller this context has no such value.
     */
    @Override
    public Object getContextValue(String key) {
        if ("mandatoryCriteriaItems".equals(key)
                || "mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only goto-enquiry commands are routed on; any other command type gets a null response.
     */
    @Override
    public ValueContext action(ValueContext actionCommand) {
        ValueContext response = null;
        if (actionCommand instanceof GotoEnquiryActionValueContext) {
            response = gotoEnquiry( (GotoEnquiryActionValueContext) actionCommand);
        }
        return response;
    }

    /**
     * Builds a new list on every call. In single-org mode (docOrgContSetting not "Y") it holds one
     * orgId = current-org item, so searches stay inside the user's organisation; in cross-org mode
     * the list is empty and no org filter is forced.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String org = applicationHome.getOrgId();
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(org);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Reads docOrgContSetting, so the constructor must set that field before calling this method.
     */
    private Block createSoboardBlock() {
        final Block block = new Block(SoboardView.class, SoboardViewDBT.class);
        new SoboardView();
        // The PQMarks transforms let the block show names next to the stored ids for location,
        // org, store, project, user, address, term and similar columns.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpTerm_Name());

        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());

        // The SystemConstantMarks transforms cover the status, line-type and the various flag and
        // lock columns on the board.
        block.addTransformSupport(SystemConstantMarks.Soboard_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._PickingFlg());
        block.addTransformSupport(SystemConstantMarks._MachiningFlg());
        block.addTransformSupport(SystemConstantMarks._StagingFlg());
        block.addTransformSupport(SystemConstantMarks._MachiningLock());
        block.addTransformSupport(SystemConstantMarks._PickingLock());
        block.addTransformSupport(SystemConstantMarks._StkrefFlg1());
        block.addTransformSupport(SystemConstantMarks._DocReadyFlg());

        // Each of the twelve id fields gets exactly one lookup list; the two branches differ only
        // in using the cross-org variant (for org, the ORGVIEW list instead of ORGSELF). For
        // example, with docOrgContSetting "Y", custId uses CUSTOMERCROSSORG instead of CUSTOMER.
        if (!"Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        }

        // These lookups are registered the same way in both modes. The paired fields
        // (countryId/dcountryId and the like) share one list each.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());

        // Tooltips are added for the stock id and for the picking and machining quantity columns.
        block.addToolTipSwitch(new StkIdToolTipSwitch());
        block.addToolTipSwitch(new QtyToolTipSwitch("pickingQty"));
        block.addToolTipSwitch(new QtyToolTipSwitch("machiningQty"));

        return block;
    }

    /**
     * Child block for buffered bin-transfer rows; it has name transforms only, with no lookups or
     * security.
     */
    private Block createBintrnBufViewBlock() {
        final Block block = new Block(BintrnBufView.class, BintrnBufViewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }

    /**
     * The action-log and detail blocks each add only the source-code name transform.
     */
    private Block createSoboardActionlogBlock() {
        final Block block = new Block(SoboardActionlog.class, SoboardActionlogDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    private Block createSoboardDtlBlock() {
        final Block block = new Block(SoboardDtl.class, SoboardDtlDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    /**
     * Child block for inventory quantities. Unlike the other blocks, it reads the user's
     * privileges when it is built, so applicationHome must already be initialised.
     */
    private Block createInvqtyBlock() {
        final Block block = new Block(Invqty.class, InvqtyDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        // Both checks use the STKQTYX function at the user's current location, one for the SUPPID
        // privilege and one for CUSTID.
        boolean suppPrivilegeInvqty = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "STKQTYX", "SUPPID");
        boolean custPrivilegeInvqty = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "STKQTYX", "CUSTID");

        // Traced cases: cust true and supp true guard suppId with SUPPID; cust false guards it
        // with CUSTID whatever supp is; cust true and supp false guard it with SUPPID.
        if (custPrivilegeInvqty && suppPrivilegeInvqty) {
            securityControl.registerPrivilege("suppId", "SUPPID");
        } else if (!custPrivilegeInvqty) {
            securityControl.registerPrivilege("suppId", "CUSTID");
        } else {
            securityControl.registerPrivilege("suppId", "SUPPID");
        }

        block.setSecurityControl(securityControl);
        return block;
    }

    /**
     * Child block for the document history trail, with name transforms for source app, user and
     * source location, and constant transforms for action type and status.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionCommand) {
        ValueContext response = null;
        return response;
    }

    private static final Log LOG = LogFactory.getLog(SOBOARD.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard",
        BundleControl.getAppBundleControl());
    /**
     * Built in a field initializer, so it already exists when the constructor body starts reading
     * locId and orgId from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
                    SOBOARD.class.getSimpleName(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());
    private final Block soboardBlock;
    private final Block soboardActionlogBlock;
    private final Block bintrnBufViewBlock;
    private final Block documentTraceBlock;
    private final Block soboardDtlBlock;
    private final Block invqtyBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always "Y" or "N". It decides the lookup lists, the mandatory org criterion and nothing else
     * in this class.
     */
    private final String docOrgContSetting;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The steps must run in this order: mode flag, blocks, nesting, enquiry, view, criteria, then
     * actions. The actions and installs need the built view, and the view needs the fully nested
     * block tree.
     */
    public SOBOARD() {
        // Cross-org mode is on when either the global DOCORGCONT setting or the CROSSORG app
        // setting for SON at the current location and org is "Y"; any other value, including null,
        // gives "N".
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))
                || "Y".equals(BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            this.docOrgContSetting = "Y";
        } else {
            this.docOrgContSetting = "N";
        }

        String setBatch = BusinessUtility.getSetting("MASBATCH");

        this.soboardBlock = createSoboardBlock();
        this.soboardActionlogBlock = createSoboardActionlogBlock();
        this.bintrnBufViewBlock = createBintrnBufViewBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        this.soboardDtlBlock = createSoboardDtlBlock();
        this.invqtyBlock = createInvqtyBlock();

        // The bin-transfer-buffer child is attached unless MASBATCH is exactly "N". For example,
        // null or "Y" attaches it, while "N" leaves it out of the tree.
        if (setBatch == null || !"N".equals(setBatch)) {
            soboardBlock.addSubBlock(bintrnBufViewBlock);
        }

        // The remaining four children are always attached, after the optional buffer block, so
        // their order under the board block is fixed.
        soboardBlock.addSubBlock(soboardDtlBlock);
        soboardBlock.addSubBlock(soboardActionlogBlock);
        soboardBlock.addSubBlock(invqtyBlock);
        soboardBlock.addSubBlock(documentTraceBlock);

        // The enquiry is rooted at the board block, so everything else reaches the data through
        // that block's tree.
        enquiry = new Enquiry(soboardBlock);

        // Registering this object makes getContextValue, and therefore the mandatory org
        // criterion, visible to the enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Default hints name the board columns to highlight: stock, status, the three flags, the
        // quantities and the delivery type.
        soboardBlock.registerDefaultHints(new String[]{"stkQty", "statusFlg", "pickingFlg", "machiningFlg",
            "stagingFlg", "stkQty", "pickingQty", "machiningQty", "machiningQty", "stagingQty", "trucknoteQty","dlytypeId"});

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The config is loaded once here and handed both to the view builder and to the three
        // transfer actions below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // Seeds the search panel. The status criterion excludes rows whose statusFlg is 'I' by
        // using the "<>" keyword.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("<>");
        statusFlgCriteriaItem.setValue(new Character('I'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // When DOCORGCONTDEFORG is "Y", the search also starts pre-filled with orgId = current
        // org; unlike the mandatory item, the user sees it in the panel.
        String DOCORGCONTDEFORG = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(DOCORGCONTDEFORG)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // The name, stkName and model items carry only the LIKE keyword and no value, so they
        // appear as empty pattern fields for the user to fill in.
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");

        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem stkNameCriteriaItem = new CriteriaItem("stkName", String.class);
        stkNameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkNameCriteriaItem);
        final CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, new BIShortCutPanel(enquiryView, this));

         // Opens the source document of the selected board row, using its appCode, srcRecKey and
         // locId columns. The log-block variant uses srcCode and srcLocId instead.
         final Action viewSourceAction = new ViewSourceAction(enquiryView, soboardBlock, 
                                            3, "appCode", "srcRecKey", "locId");
         
         final Action viewSourceActionForSource = new ViewSourceAction(enquiryView, soboardActionlogBlock, 
                                            3, "srcCode", "srcRecKey", "srcLocId");
        // All of these actions act on rows of the board block. The five SoboardActionAction
        // instances differ only in their trailing integer.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, soboardBlock);
        final Action pickingAction = new SoboardActionAction(enquiryView, soboardBlock,
            applicationHome, 0);
        final Action machiningAction = new SoboardActionAction(enquiryView, soboardBlock,
            applicationHome, 1);
        final Action stagingAction = new SoboardActionAction(enquiryView, soboardBlock,
            applicationHome, 2);
        final Action machiningTostagingAction = new SoboardActionAction(enquiryView, soboardBlock,
            applicationHome, 3);
        final Action stagingToMachiningAction = new SoboardActionAction(enquiryView, soboardBlock,
            applicationHome, 4);
        // The three transfer actions also take the app config loaded above.
        final Action transferStagingAction = new TransferFromWhsumdtlStagingAction(enquiryView,
            soboardBlock, appConfig);
        final Action transferMachiningAction = new TransferFromWhsumdtlMachiningAction(enquiryView,
            soboardBlock, appConfig);
        final Action transferPickingAction = new TransferFromWhsumdtlPickingAction(enquiryView,
            soboardBlock, appConfig);
        // The delete action is the only one bound to the bin-transfer-buffer block rather than the
        // board.
        final Action deleteAction = new SoboardDeleteAction(enquiryView, bintrnBufViewBlock);

        // The install order sets the toolbar order: source and stock buttons first, then the
        // transfer group, then the board-action group. The null entries sit between the groups.
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, 
                                            viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView,
                soboardActionlogBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, null, true);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, transferPickingAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, transferMachiningAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, transferStagingAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, null, true);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, pickingAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, machiningAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, stagingAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, machiningTostagingAction);
        EnquiryViewBuilder.installComponent(enquiryView, soboardBlock, stagingToMachiningAction);
        EnquiryViewBuilder.installComponent(enquiryView, bintrnBufViewBlock, deleteAction);
        // Menu items repeat only part of the toolbar. The two cross-move board actions and the
        // delete action get no menu entry.
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, 
                soboardActionlogBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock,
            new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{transferPickingAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{transferMachiningAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{transferStagingAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{pickingAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{machiningAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, soboardBlock, new Action[]{stagingAction});

        // DocumentTrace
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // The document-trace block gets its own view-source action, keyed on srcAppCode, srcRecKey
        // and srcLocId, installed as a button and a menu item.
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action as the button.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
    }
}
