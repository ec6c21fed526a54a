/*
 * Builds an enquiry over Protectmas rows, with an optional sub-block of workflow status rows. The
 * constructor reads the APPROVAL setting once. Unless that setting is "N", the status block is
 * attached under the master block and given a view-source action. The constructor then builds the
 * view from the app config, preloads the criteria, and installs the document transition actions
 * and a doc id criteria reformer. getBlocks always returns both blocks, and close cleans up the
 * view.
 */
package com.solrolin.app.protect;

import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Protectmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry of the supplier price protection documents (PROTECTN, table PROTECTMAS) of the
 * organisation, with the workflow status of each document's approval (shown when the APPROVAL
 * setting of PROTECTN is not "N"); a status row opens its task's source.
 */
public class PROTECT extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PROTECT.class);
    /**
     * Built once per instance from the shared session values, and added to the enquiry as a value
     * context in the constructor.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PROTECT.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block protectmasBlock;
    private final Block wfStatusBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public PROTECT() {
        // approval is set up under the document's own app code, PROTECTN
        String approvalAppSetting = BusinessUtility.getAppSetting("PROTECTN",
                applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        // Both blocks are created whatever the setting says, so the fields stay final and
        // getBlocks can return both; only the link between them depends on the setting.
        protectmasBlock = createProtectmasBlock();
        wfStatusBlock = createWfStatusBlock();
        // Any value other than exactly "N", including null, attaches the status rows.
        if (!"N".equals(approvalAppSetting)) {
            protectmasBlock.addSubBlock(wfStatusBlock);
        }

        enquiry = new Enquiry(protectmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the enquiry has its value context and security control, so
        // it is created from an enquiry that is already set up.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);

        // Preloads four criteria: locId with '=' and the home location as its value, and docId,
        // suppId and remark with ' LIKE ' and no value. The HashSet keeps no order, so the order
        // in which items are added carries no meaning.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The int array picks transitions by index within DocumentTransitionFunctionGroup; the
        // resulting actions go on the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, protectmasBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        // Must use the same test as addSubBlock above, so that the view-source action is installed
        // only on a status block that is actually attached.
        if (!"N".equals(approvalAppSetting)) {
            // Opens the source of the selected status row using its srcAppCode, srcRecKey and
            // srcLocId; the 3 is passed through as given.
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
    }

    private Block createProtectmasBlock() {
        // Master block loaded by ProtectmasDBT; it registers transform supports for names and the
        // status flag, and LOV pick lists for the id fields of Protectmas.
        Block block = new Block(Protectmas.class, ProtectmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }

    private Block createWfStatusBlock() {
        // Status block loaded by WfStatusDBT, with transforms for the source app name, the creator
        // and completer names, and the complete flag.
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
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
        // Returns both blocks even when the APPROVAL setting left wfStatusBlock unattached.
        return new Block[]{protectmasBlock, wfStatusBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleanup finishes and 1 when it throws; the error is logged with
        // this application as the message object.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
}
