/*
 * Builds a search screen over truck note records. The screen has a master block with its lines,
 * plus detail blocks whose presence and order come from application settings read once in the
 * constructor. The constructor reads those settings and creates every block through the private
 * factory methods. It then wires the master-detail tree, wraps it in an Enquiry with amount-field
 * privileges and builds the view. Last, it installs search criteria, toolbar components, menu
 * items and double-click actions against specific blocks. Each factory pairs a bean class with its
 * DBT class and registers display transforms and lookup lists, while close releases the view and
 * the search component.
 */
package com.solrolin.app.trucknote;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.TrucknotemasView;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Pod;
import com.bririren.pst.entity.TrucknoteDiscrepancy;
import com.bririren.pst.entity.TrucknoteDriver;
import com.bririren.pst.entity.TrucknoteLog;
import com.bririren.pst.entity.Trucknotechg;
import com.bririren.pst.entity.Trucknoteline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.wo.DocumentTraceDBT;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.app.sinvn.DocCommentDBT;
import com.solrolin.app.trucknoten.TrucknotelineDBT;
import com.solrolin.app.trucknoten.TrucknotechgDBT;
import com.solrolin.app.trucknoten.TrucknoteDiscrepancyDBT;
import com.solrolin.app.trucknoten.TrucknoteLogDBT;
import com.solrolin.app.trucknoten.TrucknoteDriverDBT;

/**
 * Holds one Block per record type. All are final and set once in the constructor, so the getters
 * always hand out the same instances whether or not a block was attached to the master tree.
 */
public class TRUCKNOTE extends AbstractApplication{

    private static final Log LOG = LogFactory.getLog(TRUCKNOTE.class);
    /**
     * Initialised before the constructor body runs, so the constructor can already read its
     * location and org ids. Its app code is the simple class name "TRUCKNOTE", while the setting
     * lookups below use "TRUCKNOTEN".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TRUCKNOTE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block trucknotemasViewBlock;
    private final Block trucknotelineBlock;
    private final Block trucknotechgBlock;
    private final Block trucknoteDriverBlock;
    private final Block trucknoteDiscrepancyBlock;
    private final Block trucknoteLogBlock;
    private final Block podBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Raw value of the DOCORGCONT setting. It is a field because createTrucknotemasViewBlock reads
     * it, so it must be assigned before that factory is called.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and cleaned up in
     * close; it must be set before close can run.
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
        // Lists every block, including those the settings kept out of the master tree, in an order
        // that differs from the sub-block order built in the constructor.
        return new Block[]{
            trucknotemasViewBlock, trucknotelineBlock, trucknotechgBlock, trucknoteDiscrepancyBlock,
            docCommentBlock, trucknoteLogBlock, podBlock, documentTraceBlock, wfStatusBlock, epAttachBlock, trucknoteDriverBlock
         };
    }

    public TRUCKNOTE() {
        // Each display setting is read for the TRUCKNOTEN app code at the current location and
        // org. "N" hides the matching block, and any other value, null included, both shows it and
        // serves as its sort key below.
        String dispTrucknotechgSetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPCHG");
        String dispTrucknoteDiscrepancySetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPDISCREPANCY");
        String dispTrucknoteLogSetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPLOG");
        String dispPODSetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPEPOD");
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        String approvalAppSetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");

        // Every block is created before any addSubBlock call, and docOrgContSetting is already set
        // when createTrucknotemasViewBlock reads it.
        trucknotemasViewBlock = createTrucknotemasViewBlock();
        trucknotelineBlock = createTrucknotelineBlock();
        trucknotechgBlock = createTrucknotechgBlock();
        trucknoteDiscrepancyBlock = createTrucknoteDiscrepancyBlock();
        trucknoteLogBlock = createTrucknoteLogBlock();
        trucknoteDriverBlock = createTrucknoteDriverBlock();
        podBlock = createPodBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        docCommentBlock = createDocCommentBlock();

        // Lines are attached first and unconditionally, so they always lead the master's
        // sub-blocks.
        trucknotemasViewBlock.addSubBlock(trucknotelineBlock);

        //ADD BLOCK CONDITIONALLY
        final Set<Block> allSubBlocks = new HashSet<Block>();
        // Collects every shown optional block; the later loop uses this set to attach any block
        // that the sorted list leaves out.
        if (!"N".equals(dispTrucknotechgSetting)) {
            allSubBlocks.add(trucknotechgBlock);
        }
        if (!"N".equals(dispTrucknoteDiscrepancySetting)) {
            allSubBlocks.add(trucknoteDiscrepancyBlock);
        }
        if (!"N".equals(dispTrucknoteLogSetting)) {
            allSubBlocks.add(trucknoteLogBlock);
        }
        if (!"N".equals(dispPODSetting)) {
            allSubBlocks.add(podBlock);
        }
        // Keys are the setting values themselves. If two settings share a value, e.g. DISPCHG and
        // DISPLOG are both "2", the log block replaces the charge block under key "2". The charge
        // block then reaches the tree only through the leftover loop below.
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispTrucknotechgSetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknotechgSetting, trucknotechgBlock);
        }
        if (!"N".equals(dispTrucknoteDiscrepancySetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknoteDiscrepancySetting, trucknoteDiscrepancyBlock);
        }
        if (!"N".equals(dispTrucknoteLogSetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknoteLogSetting, trucknoteLogBlock);
        }
        if (!"N".equals(dispPODSetting)) {
            sortNoSettingToBlockMapping.put(dispPODSetting, podBlock);
        }
        // The blocks are attached in whatever order getSubBlockBySortSet returns them.
        final List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (final Block block : subBlockBySortSet) {
            trucknotemasViewBlock.addSubBlock(block);
        }
        // Adds shown blocks missing from the sorted list after the sorted ones. Because
        // allSubBlocks is a HashSet, their relative order is not fixed; the contains check keeps a
        // block from being attached twice.
        for (final Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            trucknotemasViewBlock.addSubBlock(block);
        }
        // Empties the working collections once the tree is built, so the list returned by
        // getSubBlockBySortSet must accept clear.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // Approval status is attached unless APPROVAL is "N". The trace, attachment, comment and
        // driver blocks follow unconditionally, in this order.
        if (!"N".equals(approvalAppSetting)) {
            trucknotemasViewBlock.addSubBlock(wfStatusBlock);
        }
        trucknotemasViewBlock.addSubBlock(documentTraceBlock);
        trucknotemasViewBlock.addSubBlock(epAttachBlock);
        trucknotemasViewBlock.addSubBlock(docCommentBlock);
        trucknotemasViewBlock.addSubBlock(trucknoteDriverBlock);


        // The Enquiry is built only after the block tree is complete, and the application home is
        // added as its value context.
        enquiry = new Enquiry(trucknotemasViewBlock);
        enquiry.addValueContext(applicationHome);

        // Registers the three total-amount field names, which differ between blocks, under the
        // single privilege "AMT".
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("totalAmount", "AMT");
        securityControl.registerPrivilege("totalAmt", "AMT");
        securityControl.registerPrivilege("totalValue", "AMT");

        enquiry.setSecurityControl(securityControl);

        // The app configuration loaded for this class feeds the view builder. The search style is
        // then fixed at 1, and the control to switch it is hidden.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)
                );

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // DEFDATE is looked up through a variable built from applicationHome with its home app
        // code set to "TRUCKNOTEN". This matches the code used for the other app settings rather
        // than the class name.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("TRUCKNOTEN");
        //FIXED CRITERIA
        CriteriaItem criteriaItem;
        // Fixed criterion that limits results to the current location.
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        //OPEN CRITERIA
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("arriveNote", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        //DATE CRITERIA
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // "A" preloads dates from today onward, "B" dates up to today and "C" the current month.
        // Any other value, null included, adds no date criterion.
        if ("A".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            // Setting day 1, adding one month and stepping back one day yields the month's last
            // day whatever its length. In a 30-day month, day 1 plus one month lands on day 1 of
            // the next month, and minus one day gives day 30.
            Calendar calendar = Calendar.getInstance();
            //find first day of curr month
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            final Date firstDayOfCurrMOnth = calendar.getTime();
            //find last day of curr month
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            final Date lastDayOfCurrMonth = calendar.getTime();
            
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(firstDayOfCurrMOnth);
            criteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(criteriaItem);
        }
        //DEFAULT ORG
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Enables multi-row selection on the master block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, trucknotemasViewBlock, true);
        
        // The standard function panel, with its functions 0 and 1 disabled, and a chat room action
        // tied to this app code are installed on the master block.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);

        EnquiryViewBuilder.installComponent(enquiryView, trucknotemasViewBlock, documentStandardFunctionPanel);
        EnquiryViewBuilder.installComponent(
                enquiryView, trucknotemasViewBlock,
              new OpenChatRoomAction(enquiryView, trucknotemasViewBlock, applicationHome.getAppCode()),
              false
                );

        // The transition group is built from the listed function indices, and its actions go into
        // the master block's menu.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[] {0, 1, 2, 3, 4, 5, 11, 12, 13, 6, 7}
                );
        EnquiryViewBuilder.installMenuItem(enquiryView, trucknotemasViewBlock, documentTransitionFunctionGroup.getActions());
        
        // One attachment action instance is shared: it is a master component, a master menu item
        // and, further down, a component of the attachment block.
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, trucknotemasViewBlock);
        // Line and trace source actions take the names of the fields that hold the source
        // reference. The trace block uses "srcAppCode" where the line block uses "srcCode".
        final Action viewSourceActionForLine = new ViewSourceAction(enquiryView, trucknotelineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        
        EnquiryViewBuilder.installComponent(enquiryView, trucknotemasViewBlock, showAttachmentAction);
        // The generate action is installed on the master block with the flag true, unlike the
        // chat, comment and attachment-block components installed with false.
        EnquiryViewBuilder.installComponent(enquiryView, trucknotemasViewBlock, new TrucknotemasSfexpressGenerateAction(enquiryView, trucknotemasViewBlock), true);

        EnquiryViewBuilder.installComponent(enquiryView, trucknotelineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, trucknotemasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, trucknotelineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a line or trace row runs the same source action as its button and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, trucknotelineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Source actions for discrepancy, log and approval rows are built only when those blocks
        // are shown. They use the same settings that decided presence above, so no action is bound
        // to a block left outside the tree.
        if (!"N".equals(dispTrucknoteDiscrepancySetting)) {
            final Action viewSourceActionForDiscrepancy = new ViewSourceAction(enquiryView, trucknoteDiscrepancyBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(enquiryView, trucknoteDiscrepancyBlock, viewSourceActionForDiscrepancy);
            DocumentViewBuilder.installMenuItem(enquiryView, trucknoteDiscrepancyBlock, new Action[]{viewSourceActionForDiscrepancy});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, trucknoteDiscrepancyBlock, viewSourceActionForDiscrepancy);
        }

        if (!"N".equals(dispTrucknoteLogSetting)) {
            final Action viewSourceActionForLogSource = new ViewSourceAction(enquiryView, trucknoteLogBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(enquiryView, trucknoteLogBlock, viewSourceActionForLogSource);
            DocumentViewBuilder.installMenuItem(enquiryView, trucknoteLogBlock, new Action[]{viewSourceActionForLogSource});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, trucknoteLogBlock, viewSourceActionForLogSource);
        }
        if (!"N".equals(approvalAppSetting)) {
            final Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }
        
        
        // The comment action receives the master block while being installed as a component of the
        // comment block.
        EnquiryViewBuilder.installComponent(
                enquiryView, docCommentBlock,
                new DocumentCommentAction(enquiryView, trucknotemasViewBlock),
                false
                );
        EnquiryViewBuilder.installComponent(
                enquiryView, epAttachBlock,
                showAttachmentAction,
                false
                );
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Returns 0 once both cleanups finish and 1 if either throws, after logging the error. If the
     * view cleanup throws, the search component cleanup does not run, and closeCondition is not
     * consulted.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    /**
     * Master block: name transforms turn codes into names and system-constant transforms cover
     * flags and statuses. Lookups are chosen from docOrgContSetting, then the lookups that do not
     * depend on it are added.
     */
    private Block createTrucknotemasViewBlock() {
        final Block block = new Block(TrucknotemasView.class, TrucknotemasViewDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_TruckStatus());
        // Only "Y" selects the cross-org lists. Any other value, null included, uses the own-org
        // variants for the same seven fields.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        }

        //LOV
        block.registerLOVBean("truckId", LOVBeanMarks.TRUCKMAS());
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        
        //adrInfo
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        
        //body
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());

        
        
        // The copy count indication switch is attached to master rows after all lookups are
        // registered.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        
        return block;
    }

    /**
     * Line block: the destination city, country, state and zone transforms sit beside the source
     * code name transform. Only the line status flag comes from system constants.
     */
    private Block createTrucknotelineBlock() {
        final Block block = new Block(Trucknoteline.class, TrucknotelineDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(SystemConstantMarks.Trucknoteline_StatusFlg());
        
        return block;
    }

    /**
     * Charge block, attached only when DISPCHG is not "N": unit, project and department name
     * transforms.
     */
    private Block createTrucknotechgBlock() {
        final Block block = new Block(Trucknotechg.class, TrucknotechgDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        
        return block;
    }

    /**
     * Discrepancy block, attached only when DISPDISCREPANCY is not "N": unit, stock item and pod
     * transforms.
     */
    private Block createTrucknoteDiscrepancyBlock() {
        final Block block = new Block(TrucknoteDiscrepancy.class, TrucknoteDiscrepancyDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        return block;
    }

    /**
     * Log block, attached only when DISPLOG is not "N"; its action type comes from system
     * constants.
     */
    private Block createTrucknoteLogBlock() {
        final Block block = new Block(TrucknoteLog.class, TrucknoteLogDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(SystemConstantMarks.TrucknoteLog_ActionType());
        
        return block;
    }

    /**
     * Driver block with only a driver name transform; it is attached last, after the comment
     * block.
     */
    private Block createTrucknoteDriverBlock() {
        final Block block = new Block(TrucknoteDriver.class, TrucknoteDriverDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Drivermas_Name());
        
        return block;
    }

    /**
     * Pod block, attached unless DISPEPOD is "N"; stage and sub-stage come from system constants.
     */
    private Block createPodBlock() {
        final Block block = new Block(Pod.class, PodDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Pod_Stage());
        block.addTransformSupport(SystemConstantMarks.Pod_SubStage());
        
        return block;
    }

    /**
     * Trace block, always attached, with source app, user and source location names plus action
     * type and status constants.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
    }

    /**
     * Workflow status block, always created but attached only when APPROVAL is not "N". It carries
     * create, complete and agent user names.
     */
    private Block createWfStatusBlock() {
        final Block block = new Block(WfStatus.class, WfStatusDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        
        return block;
    }

    /**
     * Attachment block, always attached, with document type, stock, project and source app names.
     */
    private Block createEpAttachBlock() {
        final Block block = new Block(EpAttach.class, EpAttachDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        
        return block;
    }

    /**
     * Comment block, always attached, with source app and creating user names.
     */
    private Block createDocCommentBlock() {
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        //TRANSFORM SUPPORTS
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        
        return block;
    }

}
