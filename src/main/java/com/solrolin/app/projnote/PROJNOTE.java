/*
 * Builds a project-note maintenance screen: a header block over Projnote records, plus up to five
 * detail blocks for log, sales, transport, certificate and expenses lines, all wired into a Master
 * and a master view. The constructor reads the app settings first and creates every block through
 * the private create methods. It then attaches the detail blocks whose display setting is not "N",
 * in an order driven by those settings, and installs the preloaded search criteria and the custom
 * actions. Each create method sets the block's defaults applier, display transforms, validators,
 * LOV bindings and read-only fields; the header's read-only set also depends on the user's
 * privileges. The instance also acts as a value context, supplying an organisation filter for
 * queries unless cross-organisation access is on.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.ProjProgressMas;
import com.bririren.pst.entity.ProjTestingMas;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.ProjnoteCertificate;
import com.bririren.pst.entity.ProjnoteExpenses;
import com.bririren.pst.entity.ProjnoteLog;
import com.bririren.pst.entity.ProjnoteSales;
import com.bririren.pst.entity.ProjnoteTransport;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>The class is the simplest implementation of a customizable master module.</p>
 * 
 */
public class PROJNOTE extends AbstractApplication implements ValueContext {

    /**
     * Shared logger; close uses it to record a Throwable raised while cleaning up the view.
     */
    private static final Log LOG = LogFactory.getLog(PROJNOTE.class);
    /**
     * Bundle "projnote" supplies the form-group titles. As an instance field initializer it is
     * loaded before the constructor body runs, so the block factories can already read it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("projnote", BundleControl.getAppBundleControl());
    /**
     * Setting value that hides a detail block. In crossorg it is also the value that keeps queries
     * limited to the home organisation.
     */
    private static final String NO = "N";
    /**
     * Context keyed by the simple class name and by the session's charset, location, organisation
     * and user from EpbSharedObjects. It is built before the constructor body, so settings
     * lookups, privilege checks and validator clauses can all read it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PROJNOTE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Header block over Projnote. The detail blocks are attached to it as sub-blocks when their
     * display setting allows.
     */
    private final Block projnoteBlock;
    /**
     * All five detail blocks are created in every case, even when their display setting is "N" and
     * they are never attached. This is why getBlocks can return all six.
     */
    private final Block projnoteLogBlock;
    private final Block projnoteSalesBlock;
    private final Block projnoteTransportBlock;
    private final Block projnoteCertificateBlock;
    private final Block projnoteExpensesBlock;
    /**
     * Master built on the header block. It carries the two value contexts and the project-note
     * security control.
     */
    private final Master master;
    /**
     * View built from the master and the loaded app config. Every action and component is
     * installed on it, and close cleans it up.
     */
    private final View masterView;
    /**
     * Holds "Y" or "N" for the lifetime of the instance and decides whether
     * getMandatoryCriteriaItems adds an orgId filter.
     */
    private final String crossorg;

    /**
     * <p>Creates an instance of the class.</p>
     *
     */
    public PROJNOTE() {
        // Each DISP setting does two jobs. The value "N" switches its detail block off. Any other
        // value, null included, serves as that block's sort key in the mapping built below.
        String dispProjnoteLogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPLOG");
        String dispProjnoteSalesSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSALES");
        String dispProjnoteTransportSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTRANSPORT");
        String dispProjnoteCertSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCERT");
        String dispProjnoteExpensesSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEXPENSES");
        // The global DOCORGCONT setting or this app's CROSSORG setting equal to "Y" turns
        // cross-organisation access on. Any other value, null included, leaves crossorg at "N".
        if("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))||"Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))){
            crossorg = "Y";
        }else{
            crossorg = "N";
        }
        //create blocks
        projnoteBlock = createProjnoteBlock();
        projnoteLogBlock = createProjnoteLogBlock();
        projnoteSalesBlock = createProjnoteSalesBlock();
        projnoteTransportBlock = createProjnoteTransportBlock();
        projnoteCertificateBlock = createProjnoteCertificateBlock();
        projnoteExpensesBlock = createProjnoteExpensesBlock();
        // connect blocks
        Set<Block> allSubBlocks = new HashSet<>();
        if (!NO.equals(dispProjnoteLogSetting)) {
            allSubBlocks.add(projnoteLogBlock);
        }
        if (!NO.equals(dispProjnoteSalesSetting)) {
            allSubBlocks.add(projnoteSalesBlock);
        }
        if (!NO.equals(dispProjnoteTransportSetting)) {
            allSubBlocks.add(projnoteTransportBlock);
        }
        if (!NO.equals(dispProjnoteCertSetting)) {
            allSubBlocks.add(projnoteCertificateBlock);
        }
        if (!NO.equals(dispProjnoteExpensesSetting)) {
            allSubBlocks.add(projnoteExpensesBlock);
        }
        // Keys are the raw setting values, so two blocks with the same value share one key and the
        // later put wins. With DISPSALES "1" and DISPCERT "1", only the certificate block stays
        // mapped to "1". A null setting becomes the HashMap's null key.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!NO.equals(dispProjnoteLogSetting)) {
            sortNoSettingToBlockMapping.put(dispProjnoteLogSetting, projnoteLogBlock);
        }
        if (!NO.equals(dispProjnoteSalesSetting)) {
            sortNoSettingToBlockMapping.put(dispProjnoteSalesSetting, projnoteSalesBlock);
        }
        if (!NO.equals(dispProjnoteTransportSetting)) {
            sortNoSettingToBlockMapping.put(dispProjnoteTransportSetting, projnoteTransportBlock);
        }
        if (!NO.equals(dispProjnoteCertSetting)) {
            sortNoSettingToBlockMapping.put(dispProjnoteCertSetting, projnoteCertificateBlock);
        }
        if (!NO.equals(dispProjnoteExpensesSetting)) {
            sortNoSettingToBlockMapping.put(dispProjnoteExpensesSetting, projnoteExpensesBlock);
        }
        // Blocks in the list returned here are attached first, in the list's order.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            projnoteBlock.addSubBlock(block);
        }
        // Displayed blocks that the sorted list lacks are appended after it, in HashSet iteration
        // order, which is not fixed. Example: DISPLOG "2", DISPSALES "1", DISPTRANSPORT "N",
        // DISPCERT "1". Transport is left out, the map holds log and certificate, and this loop
        // adds sales afterwards.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            projnoteBlock.addSubBlock(block);
        }
        // The three temporary collections are emptied once the sub-blocks are attached; no field
        // keeps a reference to them.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        //create master and view 
        master = new Master(projnoteBlock);
        // Both contexts are registered, so values can come from the application home and from
        // getContextValue on this instance, which answers mandatoryCriteriaItems.
        master.addValueContext(applicationHome);
        master.addValueContext(this);
        master.setSecurityControl(new ProjnoteSecurityControl());
        // The view is built from the master and this application's config, loaded with the second
        // argument true.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        MasterViewBuilder.setSearchStyle(masterView, 1);
        //define preloaded criteria items
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Preloaded search criteria: deptId equal to the home department and statusFlg equal to
        // 'A', both installed on the view together.
        CriteriaItem deptIdCriteriaItem = new CriteriaItem("deptId", String.class);
        deptIdCriteriaItem.setKeyWord("=");
        deptIdCriteriaItem.setValue(applicationHomeVariable.getHomeDeptId());
        preloadedCriteriaItems.add(deptIdCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        MasterViewBuilder.setPreloadedCriteriaItems(masterView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        //disable actions
        MasterViewBuilder.setInsertActionAvailable(masterView, projnoteBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, projnoteBlock, false);
        MasterViewBuilder.setRemoveActionAvailable(masterView, projnoteBlock, false);
        //add custom action
        Action viewSourceAction = new ViewSourceAction(masterView, projnoteBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(masterView, projnoteBlock);
        Action activeAction = new ProjnoteActiveAction(masterView, projnoteBlock);
        Action activatedAction = new ProjnoteActivatedAction(masterView, projnoteBlock);
        Action inactiveAction = new ProjnoteInactiveAction(masterView, projnoteBlock);
        Action cancelAction = new ProjnoteCancelAction(masterView, projnoteBlock);
        Action gotoMycrmAction = new GoToMycrmAction(masterView, projnoteBlock);
        Action attachmentActionForprojnote = new ShowAttachmentAction(masterView, projnoteBlock);
        // Each header action is installed once as a component; the calls after this group then add
        // each one as its own menu item.
        MasterViewBuilder.installComponent(masterView, projnoteBlock, activeAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, activatedAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, inactiveAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, cancelAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, viewSourceAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, stockQuantityAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, gotoMycrmAction);
        MasterViewBuilder.installComponent(masterView, projnoteBlock, attachmentActionForprojnote);
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { activeAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { activatedAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { inactiveAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { cancelAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { viewSourceAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { stockQuantityAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { gotoMycrmAction });
        MasterViewBuilder.installMenuItem(masterView, projnoteBlock, new Action[] { attachmentActionForprojnote });
        
        //Add Business Intelligence to masterView
        EnquiryViewBuilder.installComponent(masterView, projnoteBlock, new BIShortCutPanel(masterView, this));
        // Add Print to masterView
        Action customizePrintReportAction = new CustomizePrintReportAction(masterView, projnoteBlock);
        // The print action is installed with the extra false argument and, unlike the actions
        // above, gets no menu item.
        MasterViewBuilder.installComponent(masterView, projnoteBlock, customizePrintReportAction, false);
        
        //Detail Shortcut
        Action projnoteExpensesGenSdrnAction = new ProjnoteExpensesGenSdrnAction(masterView, projnoteExpensesBlock);
        Action viewSourceExpAction = new ViewSourceAction(masterView, projnoteExpensesBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        MasterViewBuilder.installComponent(masterView, projnoteExpensesBlock, projnoteExpensesGenSdrnAction);
        MasterViewBuilder.installComponent(masterView, projnoteExpensesBlock, viewSourceExpAction);
        MasterViewBuilder.installMenuItem(masterView, projnoteExpensesBlock, new Action[]{projnoteExpensesGenSdrnAction});
        MasterViewBuilder.installMenuItem(masterView, projnoteExpensesBlock, new Action[]{viewSourceExpAction});
        
        //add Component for certificate Attachment
        Action attachmentAction = new ShowAttachmentAction(masterView, projnoteCertificateBlock);
        MasterViewBuilder.installComponent(masterView, projnoteCertificateBlock, attachmentAction);
        MasterViewBuilder.installMenuItem(masterView, projnoteCertificateBlock, new Action[] { attachmentAction});
    }

    /**
     * <p>Returns the application home associated with the application.</p>
     *
     * @return the application home.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * <p>Returns the application view.</p>
     * <p>The view is the control which controls the user interface of an application.</p>
     *
     * @return the application view.
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * <p>Return the blocks used by the application.</p>
     *
     * @return the blocks used by the application.
     */
    @Override
    public Block[] getBlocks() {
        // Returns all six blocks in a new array, including detail blocks left unattached because
        // their display setting is "N".
        return new Block[]
                {projnoteBlock, projnoteLogBlock,
                    projnoteSalesBlock, projnoteTransportBlock,
                    projnoteCertificateBlock, projnoteExpensesBlock};
    }

    /**
     * <p>Closes the application and cleans up all resources used by the application.</p>
     *
     * @param closeCondition provides details of the circumstances when the application is closing.
     */
    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up. Any Throwable from cleanup is logged and reported
        // as 1 instead of propagating.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return getClass().getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getContextValue(String valueId) {
        // The id "mandatoryCriteriaItems" yields a fresh list from getMandatoryCriteriaItems; any
        // other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * <p>Return the criteria items which must have values for in any queries.</p>
     *
     * @return a list of criteria items which must have values for in any queries.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on each call; when crossorg is "Y" it is returned empty.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        // Example: with crossorg "N" and home organisation "01", the list holds one item, orgId =
        // "01", set to include records whose orgId is null.
        if(NO.equals(crossorg)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            orgIdCriteriaItem.setIncludingNull(true);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }



        return mandatoryCriteriaItems;
    }

    /**
     * Builds the header block. The privilege checks here run once, so its read-only fields reflect
     * the user and location at construction time.
     */
    private Block createProjnoteBlock() {
        //create block
        Block block = new Block(Projnote.class, ProjnoteDBT.class);
        // The defaults applier receives its own ApplicationHomeVariable built from the application
        // home.
        block.setDefaultsApplier(new ProjnoteDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ProjnoteDuplicateResetter());
        //setup transform support
        block.addTransformSupport(SystemConstantMarks.Projnote_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Projnote_WarmingFlg());
        block.addTransformSupport(SystemConstantMarks._InvoiceFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.ProjProgressMas_Name());
        block.addTransformSupport(PQMarks.ProjTestingMas_Name());
        block.addTransformSupport(PQMarks.EpEmp_ProjmgrEmpName());
        block.addTransformSupport(PQMarks.EpEmp_DeptheadEmpName());
        block.addTransformSupport(PQMarks.EpEmp_ProjasstEmpName());   
        block.addTransformSupport(PQMarks.EpEmp_TesterEmpName());  
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());

        //setup validator
        block.addValidator(new NotNullValidator("projId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("custName", 2));
        block.addValidator(new NotNullValidator("stkName", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new UniqueDatabaseValidator(Projnote.class, new String[]{"projId"}, 1)); 
        // Reference checks against lookup tables. The customer and department checks add a clause
        // built by BusinessUtility from the application home and the same LOV mark bound to that
        // field.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The customer is checked on custId together with orgId.
        block.addValidator(new ForeignDatabaseValidator(
                Customer.class,
                new String[] {"custId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,
                new String[] {"orgId", "deptId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()),
                2));
        // Five employee checks use EpEmp's orgId and empId keys. The first uses empId directly;
        // the others pair them with this record's orgId and deptheadEmpId, projmgrEmpId,
        // projasstEmpId and testerEmpId in turn.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[] {"orgId", "empId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[] {"orgId", "empId"},
                new String[] {"orgId", "deptheadEmpId"},
                2)); 
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[] {"orgId", "empId"},
                new String[] {"orgId", "projmgrEmpId"},
                2)); 
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[] {"orgId", "empId"},
                new String[] {"orgId", "projasstEmpId"},
                2)); 
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[] {"orgId", "empId"},
                new String[] {"orgId", "testerEmpId"},
                2));   
        block.addValidator(new ForeignDatabaseValidator(ProjProgressMas.class, "progressId", 2));  
        block.addValidator(new ForeignDatabaseValidator(ProjTestingMas.class, "testingId", 2));  

        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));  

        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));    
        // The zone check pairs EpZone's zoneId with this record's dlyzoneId.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));    
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));    

        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));  
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));   
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));   
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));   
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));   
        // The sales-category checks build their extra clause from the SALESCAT1EDIT to
        // SALESCAT3EDIT marks, the same marks bound as those fields' LOVs below.
        block.addValidator(new ForeignDatabaseValidator(
                Salescat1.class,
                "salescat1Id", "salescat1Id",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT1EDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Salescat2.class,
                "salescat2Id", "salescat2Id",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT2EDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(
                Salescat3.class,
                "salescat3Id", "salescat3Id",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT3EDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));   
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));   
        //define LOV bindings
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("projId", LOVBeanMarks.PROJNOTE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());

        block.registerLOVBean("progressId", LOVBeanMarks.PROJPROGMAS());
        block.registerLOVBean("testingId", LOVBeanMarks.PROJTESTMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // The four employee-role fields share the EMP list with empId, matching the EpEmp checks
        // above.
        block.registerLOVBean("deptheadEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("projmgrEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("testerEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("projasstEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());

        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());

        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());


        //define automators
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(new CustomizeEmpIdAutomator());
        //define protected field names 
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcQty");    
        block.registerReadOnlyFieldName("oriRecKey");  
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("activateDate");
        block.registerReadOnlyFieldName("completeDate");
        block.registerReadOnlyFieldName("attach");   
        // Each privilege below is checked for the current user and location under the PROJNOTE app
        // code. A false result adds that group of fields to the header's read-only set.
        boolean salesmasPricePri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "SALESMAN");
        // Without SALESMAN, the main project, customer, stock, category, delivery and reference
        // fields turn read-only, projId and orgId included.
        if (salesmasPricePri == false) {
            block.registerReadOnlyFieldName("projId");
            block.registerReadOnlyFieldName("name");
            block.registerReadOnlyFieldName("stkModel");
            block.registerReadOnlyFieldName("lineRemark");
            block.registerReadOnlyFieldName("ref1");
            block.registerReadOnlyFieldName("ref2");
            block.registerReadOnlyFieldName("lineRef1");
            block.registerReadOnlyFieldName("remark");
            block.registerReadOnlyFieldName("cat1Id");
            block.registerReadOnlyFieldName("cat2Id");
            block.registerReadOnlyFieldName("cat3Id");
            block.registerReadOnlyFieldName("cat4Id");
            block.registerReadOnlyFieldName("orgId"); 
            block.registerReadOnlyFieldName("stkId");                    
            block.registerReadOnlyFieldName("userId");                    
            block.registerReadOnlyFieldName("ref4");                    
            block.registerReadOnlyFieldName("brandId");                    
            block.registerReadOnlyFieldName("custId");                    
            block.registerReadOnlyFieldName("saletypeId");                    
            block.registerReadOnlyFieldName("empId");  
            block.registerReadOnlyFieldName("dlyzoneId");
            block.registerReadOnlyFieldName("dattnTo");
            block.registerReadOnlyFieldName("dlyDesc");
            block.registerReadOnlyFieldName("lineRef2");
            block.registerReadOnlyFieldName("deptheadEmpId");    
            block.registerReadOnlyFieldName("deptId");  
            block.registerReadOnlyFieldName("lineRef3");  
            block.registerReadOnlyFieldName("lineRef4");  
            block.registerReadOnlyFieldName("ref3");  
            block.registerReadOnlyFieldName("dlycodeId");  
            block.registerReadOnlyFieldName("cat5Id");  
            block.registerReadOnlyFieldName("cat6Id");  
            block.registerReadOnlyFieldName("cat7Id");  
            block.registerReadOnlyFieldName("cat8Id"); 
            block.registerReadOnlyFieldName("invoiceFlg");  
            block.registerReadOnlyFieldName("custprojlog");  

        }
        //Different user access level to have permission access EXPDLYDATE field
        boolean expDlyDatePri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "EXPDLYDATE");
        if (expDlyDatePri == false) {
            block.registerReadOnlyFieldName("expDlyDate");
        }
        //Different user access level to have permission access COMDLYDATE field
        boolean comDlyDatePri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "COMDLYDATE");
        if (comDlyDatePri == false) {
            block.registerReadOnlyFieldName("comDlyDate");
        }
        
        //Engineer can access Warming Flg edit
        boolean engineerPricePri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "ENGINEER");
        // Without ENGINEER, warming flag, progress, testing, certificate path, the sample, test
        // and issue dates, fees and several customer-facing fields turn read-only.
        if (engineerPricePri == false) {
            block.registerReadOnlyFieldName("warmingFlg");
            block.registerReadOnlyFieldName("progressId");
            block.registerReadOnlyFieldName("testingId");
            block.registerReadOnlyFieldName("certificateFilePath");
            block.registerReadOnlyFieldName("sampleDate");
            block.registerReadOnlyFieldName("submitDate");
            block.registerReadOnlyFieldName("estimateDate");
            block.registerReadOnlyFieldName("issueDate");
            block.registerReadOnlyFieldName("witnessDate");
            block.registerReadOnlyFieldName("testStartDate");
            block.registerReadOnlyFieldName("testEstimateDate");
            block.registerReadOnlyFieldName("testCompleteDate");
            block.registerReadOnlyFieldName("authenticate"); 
            block.registerReadOnlyFieldName("estimatedFees");    
            block.registerReadOnlyFieldName("docDate");    
            block.registerReadOnlyFieldName("custName");    
            block.registerReadOnlyFieldName("attnTo");    
            block.registerReadOnlyFieldName("ourRef");    
            block.registerReadOnlyFieldName("custRef");  
            block.registerReadOnlyFieldName("stkName");  
            block.registerReadOnlyFieldName("engremark"); 
        }
        
        //Only users with the MANAGER privilege can edit the project manager
        boolean managerPricePri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "MANAGER");
        if (managerPricePri == false) {
            block.registerReadOnlyFieldName("projmgrEmpId");
            // docDate, custName, attnTo, ourRef, custRef and stkName are also registered under
            // ENGINEER, so missing either privilege is enough to register them read-only.
            block.registerReadOnlyFieldName("docDate"); 
            block.registerReadOnlyFieldName("custName"); 
            block.registerReadOnlyFieldName("attnTo");
            block.registerReadOnlyFieldName("ourRef");
            block.registerReadOnlyFieldName("custRef");
            block.registerReadOnlyFieldName("stkName");
        }

        //only users with the ASSIGNPROJASST privilege can assign the assistant
        boolean assignProjAsstPri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "ASSIGNPROJASST");
        if (assignProjAsstPri == false) {
            block.registerReadOnlyFieldName("projasstEmpId");
        }
        //only users with the ASSIGNTESTER privilege can assign the tester
        boolean assignTersterPri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "ASSIGNTESTER");
        if (assignTersterPri == false) {
            block.registerReadOnlyFieldName("testerEmpId");
        }
        //Different user access level to have permission access Project Expense field
        boolean projexpensePri = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                "PROJNOTE",
                "PROJEXPENSE");
        if (projexpensePri == false) {
            block.registerReadOnlyFieldName("projexpense");
        }
        
        //set indication switch
        block.setIndicationSwitch(new ProjnoteIndicationSwitch());
        //define form groups
        block.registerFormGroup("projnoteGroup1", bundle.getString("PROJNOTE_GROUP_1"));
        block.registerFormGroup("projnoteGroup2", bundle.getString("PROJNOTE_GROUP_2"));
        block.registerFormGroup("projnoteGroup3", bundle.getString("PROJNOTE_GROUP_3"));
        

        return block;
    }

    /**
     * Log lines must name an existing project through projId, which users cannot edit. The created
     * and last-updated user ids are shown as names.
     */
    private Block createProjnoteLogBlock() {
        //create block
        Block block = new Block(ProjnoteLog.class, ProjnoteLogDBT.class);
        block.setDefaultsApplier(new ProjnoteLogDefaultsApplier());
        //setup transform support
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        //setup validators
        block.addValidator(new NotNullValidator("projId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projnote.class, new String[]{"projId"}, 2));
        //define protected fields
        block.registerReadOnlyFieldName("projId");
        //define form groups
        block.registerFormGroup("projnoteGroup1", bundle.getString("PROJNOTE_GROUP_1"));
        block.registerFormGroup("projnoteGroup3", bundle.getString("PROJNOTE_GROUP_3"));
        return block;
    }

    /**
     * Sales lines follow the same projId rules as log lines and add an employee LOV and an
     * employee-name transform.
     */
    private Block createProjnoteSalesBlock() {
        //create block
        Block block = new Block(ProjnoteSales.class, ProjnoteSalesDBT.class);
        block.setDefaultsApplier(new ProjnoteSalesDefaultsApplier());
        //setup transform support
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        //setup validators
        block.addValidator(new NotNullValidator("projId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projnote.class, new String[]{"projId"}, 2));
        // define LOV bindings
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        //define protected fields
        block.registerReadOnlyFieldName("projId");
        //define form groups
        block.registerFormGroup("projnoteGroup1", bundle.getString("PROJNOTE_GROUP_1"));
        block.registerFormGroup("projnoteGroup3", bundle.getString("PROJNOTE_GROUP_3"));
        return block;
    }

    /**
     * Transport lines also need a non-null transportId that exists in Transport, chosen from the
     * TRANSPORT list.
     */
    private Block createProjnoteTransportBlock() {
        //create block
        Block block = new Block(ProjnoteTransport.class, ProjnoteTransportDBT.class);
        block.setDefaultsApplier(new ProjnoteTransportDefaultsApplier());
        //setup transform support
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        //setup validators
        block.addValidator(new NotNullValidator("projId", 2));
        block.addValidator(new NotNullValidator("transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projnote.class, new String[]{"projId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, new String[]{"transportId"}, 2));
        // define LOV bindings
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        //define protected fields
        block.registerReadOnlyFieldName("projId");
        //define form groups
        block.registerFormGroup("projnoteGroup1", bundle.getString("PROJNOTE_GROUP_1"));
        block.registerFormGroup("projnoteGroup3", bundle.getString("PROJNOTE_GROUP_3"));
        return block;
    }

    /**
     * Certificate lines reuse the header's duplicate resetter and show the hardcopy and print
     * flags.
     */
    private Block createProjnoteCertificateBlock() {
        //create block
        Block block = new Block(ProjnoteCertificate.class, ProjnoteCertificateDBT.class);
        block.setDefaultsApplier(new ProjnoteCertificateDefaultsApplier());
        block.setDuplicateResetter(new ProjnoteDuplicateResetter());
        //setup transform support
        block.addTransformSupport(SystemConstantMarks._HardcopyFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        //setup validators
        block.addValidator(new NotNullValidator("projId", 2));
        block.addValidator(new NotNullValidator("certiificateNo", 2));
        // Certificate numbers must be unique per project: a number may appear under two projects,
        // but not twice under one.
        block.addValidator(new UniqueDatabaseValidator(ProjnoteCertificate.class, new String[]{"projId", "certiificateNo"}, 1)); 
        block.addValidator(new ForeignDatabaseValidator(Projnote.class, new String[]{"projId"}, 2));
        //define protected fields
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("attach");
        //define form groups
        block.registerFormGroup("projnoteGroup1", bundle.getString("PROJNOTE_GROUP_1"));
        block.registerFormGroup("projnoteGroup3", bundle.getString("PROJNOTE_GROUP_3"));
        return block;
    }

    /**
     * Expense lines need an existing project and a non-null supplier found in Supplier; the
     * supplier is picked from the STKCAT4SUPP list.
     */
    private Block createProjnoteExpensesBlock() {
        //create block
        Block block = new Block(ProjnoteExpenses.class, ProjnoteExpensesDBT.class);
        block.setDefaultsApplier(new ProjnoteExpensesDefaultsApplier());
        //setup transform support
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        //setup validators
        block.addValidator(new NotNullValidator("projId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projnote.class, new String[]{"projId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, 2));
        // define LOV bindings
        block.registerLOVBean("suppId", LOVBeanMarks.STKCAT4SUPP());
        //define protected fields
        block.registerReadOnlyFieldName("projId");
        // Source fields are read-only, the same fields the expenses source lookup in the
        // constructor reads.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        //define form groups
        block.registerFormGroup("projnoteGroup1", bundle.getString("PROJNOTE_GROUP_1"));
        block.registerFormGroup("projnoteGroup3", bundle.getString("PROJNOTE_GROUP_3"));
        return block;
    }
}
