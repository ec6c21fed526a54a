/*
 * Assembles the enquiry screen for weighing documents. The constructor builds six data blocks and
 * hangs the others under the weighing master block; the approval status block is attached only
 * when the APPROVAL app setting is not "N". It wraps the master in an Enquiry and builds the view
 * from the app config. It then preloads default search criteria from app and system settings and
 * installs the document panel, transition menu, export, attachment, stock quantity, approval
 * view-source and comment actions. close later cleans up the view and the criteria component that
 * the constructor kept in fields.
 */
package com.solrolin.app.weighing;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.WeighingExport;
import com.bririren.pst.entity.Weighingdevice;
import com.bririren.pst.entity.Weighingline;
import com.bririren.pst.entity.Weighingmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WEIGHING extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(WEIGHING.class);
    /**
     * The application code passed here is the class's simple name, while the app-setting lookups
     * below use "WEIGHINGN".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WEIGHING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block weighingmasBlock;
    private final Block weighinglineBlock;
    private final Block weighingdeviceBlock;
    private final Block weighingExportBlock;
    private final Block wfStatusBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance as it is created; "Y" switches the master block's organisation,
     * location, department and employee pickers to their cross-organisation lists.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        // Lists all six blocks, including the approval status block even when the APPROVAL setting
        // kept it out of the master's sub-blocks.
        return new Block[]{weighingmasBlock, weighinglineBlock, weighingdeviceBlock, weighingExportBlock, wfStatusBlock, docCommentBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 after logging any Throwable; if the view cleanup
     * throws, the criteria component is not cleaned up.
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
     * Adds display transforms for the location, organisation, user, employee and department names
     * and the document status, then pickers chosen by docOrgContSetting; the user picker is the
     * same in both branches.
     */
    private Block createWeighingmasBlock() {
        Block block = new Block(Weighingmas.class, WeighingmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
        }
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        return block;
    }
    
    /**
     * Adds display transforms for the unit-of-measure name, stock name and line type to the line
     * block.
     */
    private Block createWeighinglineBlock() {
        Block block = new Block(Weighingline.class, WeighinglineDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        return block;
    }
    
    /**
     * Adds display transforms for the shop name and device type to the device block.
     */
    private Block createWeighingdeviceBlock() {
        Block block = new Block(Weighingdevice.class, WeighingdeviceDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks.Weighingscalemas_DeviceType());
        return block;
    }
    
    /**
     * Has no transforms; its rows are loaded by WeighingExportDBT, which keys them on the master's
     * recKey.
     */
    private Block createWeighingExportBlock() {
        Block block = new Block(WeighingExport.class, WeighingExportDBT.class);
        return block;
    }
    
    /**
     * Approval workflow rows show the source application name, the creator, completer and agent
     * user names, and the completion flag.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }
    
    /**
     * Comment rows are loaded by DocCommentDBT against the master's recKey and show the source
     * application and creator names.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
    
    public WEIGHING() {
        // Any value other than exactly "N", including null, counts as approval enabled. The same
        // test later decides whether the view-source action is installed, so both checks must
        // change together.
        String approvalAppSetting = BusinessUtility.getAppSetting("WEIGHINGN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        weighingmasBlock = createWeighingmasBlock();
        weighinglineBlock = createWeighinglineBlock();
        weighingdeviceBlock = createWeighingdeviceBlock();
        weighingExportBlock = createWeighingExportBlock();
        wfStatusBlock = createWfStatusBlock();
        docCommentBlock = createDocCommentBlock();
        weighingmasBlock.addSubBlock(weighinglineBlock);
        weighingmasBlock.addSubBlock(weighingdeviceBlock);
        weighingmasBlock.addSubBlock(weighingExportBlock);
        if (!"N".equals(approvalAppSetting)) {
            weighingmasBlock.addSubBlock(wfStatusBlock);
        }
        weighingmasBlock.addSubBlock(docCommentBlock);
        // The Enquiry gets the application home as its value context and a default security
        // control before the view is built from it.
        enquiry = new Enquiry(weighingmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        
        // Fixes the search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        //add the pre loaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate ApplicationHomeVariable built from the home, with its home app code set to
        // "WEIGHINGN"; it is used only for the DEFDATE lookup below.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("WEIGHINGN");
        String userContSetting = BusinessUtility.getAppSetting("WEIGHINGN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // When USERCONT is "Y", searches start restricted to the current user's records.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location filter is always preloaded; the docId and remark items are added with LIKE
        // and carry no value.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks the default document date filter: "A" means on or after today, "B" on or
        // before today, "C" the current month. Any other value adds no date filter.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            // Example: for 15 March, setting day 1 gives 1 March, adding a month gives 1 April,
            // and subtracting a day gives 31 March. In a leap-year February the range ends on 29
            // February. Both ends keep whatever time of day today() returned.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date lastDayOfCurrMonth = calendar.getTime();
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // When DOCORGCONTDEFORG is "Y", searches also start limited to the current organisation.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, weighingmasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Three of the panel's standard functions are switched off by index before the panel is
        // installed on the master block.
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);
        EnquiryViewBuilder.installComponent(enquiryView, weighingmasBlock, documentStandardFunctionPanel);
        EnquiryViewBuilder.installComponent(enquiryView, weighingmasBlock, new OpenChatRoomAction(enquiryView, weighingmasBlock, applicationHome.getAppCode()), false);
        
        // The transition group is built from a fixed list of function indexes, and its actions go
        // only into the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 2, 3, 12, 19, 11});
        EnquiryViewBuilder.installMenuItem(enquiryView, weighingmasBlock, documentTransitionFunctionGroup.getActions());
        
        // The export action is placed on the master block; it works on one selected master record.
        DocumentViewBuilder.installComponent(enquiryView, weighingmasBlock, new WeighingExportAction(enquiryView, weighingmasBlock), false);
        // The same action object is installed both as a component and as a menu item; the stock
        // quantity action on the line block follows the same pattern.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, weighingmasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, weighingmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, weighingmasBlock, new Action[]{showAttachmentAction});
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, weighinglineBlock);
        EnquiryViewBuilder.installComponent(enquiryView, weighinglineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, weighinglineBlock, new Action[]{stockQuantityActionForLine});
        if (!"N".equals(approvalAppSetting)) {
            // Opens the source document of the selected approval row using its srcAppCode,
            // srcRecKey and srcLocId fields, and also runs on double click. It is only installed
            // when the approval block was attached above.
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }
        // Placed on the comment block, but the action is bound to the master block.
        EnquiryViewBuilder.installComponent(enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, weighingmasBlock), false);
        
        // Installs the criteria reformer for docId.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
}
