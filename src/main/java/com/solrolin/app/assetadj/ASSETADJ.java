/*
 * Builds a search screen over asset adjustment documents: a master block of Assetadjmas rows with
 * two sub-blocks, the document lines and the document trace rows. The constructor creates the
 * home, the blocks and the Enquiry in that order. It then builds the view and fills its criteria
 * from the ASSETADJN2 DEFDATE setting and the global DOCORGCONTDEFORG setting. Adding, editing and
 * viewing a document go to ASSETADJN2 through actions that carry its app code, while a trace row
 * opens its own source document.
 */
package com.solrolin.app.assetadj;

import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.Assetadjline;
import com.bririren.pst.entity.Assetadjmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.AddDocumentAction;
import com.solrolin.epbtls.framework.action.OpenDocumentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asset adjustment enquiry (ASSETADJ): finds the asset adjustment documents of ASSETADJN2 and shows their lines and the documents they trace to.
 */
public class ASSETADJ extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ASSETADJ.class);
    /**
     * Every add and open action and the DEFDATE lookup use this code, so the screen's date default
     * follows the document application's setting.
     */
    private static final String DOCUMENT_APP_CODE = "ASSETADJN2";
    private final ApplicationHome applicationHome;
    private final Block assetadjmasBlock;
    private final Block assetadjlineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public ASSETADJ() {
        // Set first, because createPreloadedCriteriaItems reads its location and organisation.
        this.applicationHome = new ApplicationHome(ASSETADJ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.assetadjmasBlock = createAssetadjmasBlock();
        this.assetadjlineBlock = createAssetadjlineBlock();
        // The trace block is built inline, with one transform support and no lookups.
        this.documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        this.documentTraceBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Both sub-blocks, lines and then trace, are attached before the Enquiry is built on the
        // master block.
        this.assetadjmasBlock.addSubBlock(this.assetadjlineBlock);
        this.assetadjmasBlock.addSubBlock(this.documentTraceBlock);

        this.enquiry = new Enquiry(this.assetadjmasBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Only the home is registered as a value context here.
        this.enquiry.setSecurityControl(new DefaultSecurityControl());

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Search style 1 with the switch hidden fixes the search layout.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        final Set<CriteriaItem> preloadedCriteriaItems = createPreloadedCriteriaItems();
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        // The set is built fresh by createPreloadedCriteriaItems and cleared once it has been
        // handed to the view.
        preloadedCriteriaItems.clear();
        // Several master rows can be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.assetadjmasBlock, true);

        // Duplicate and copy are not offered here. The documents are made and opened in ASSETADJN2,
        // which the panel's add, edit and view (this app's code + "N") do not name.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        // Functions 0 to 4 of the standard panel are turned off one by one before the panel is
        // installed.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(3, false);
        documentStandardFunctionPanel.setFunctionAvailable(4, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.assetadjmasBlock, documentStandardFunctionPanel);
        // This instance is installed as a component and also bound to double-click below, so a
        // double-click does exactly what this button does. The other open action differs only in
        // its flag, true instead of false.
        final Action viewDocumentAction = new OpenDocumentAction(this.enquiryView, this.assetadjmasBlock, false, DOCUMENT_APP_CODE);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.assetadjmasBlock, new AddDocumentAction(this.enquiryView, DOCUMENT_APP_CODE), false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.assetadjmasBlock, new OpenDocumentAction(this.enquiryView, this.assetadjmasBlock, true, DOCUMENT_APP_CODE), false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.assetadjmasBlock, viewDocumentAction, false);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.assetadjmasBlock, viewDocumentAction);
        // The transition menu offers functions 0 to 5 and 11 to 13 on the master block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.assetadjmasBlock, documentTransitionFunctionGroup.getActions());
        // The source of a trace row opens from its app code, record key and location.
        final Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // One instance serves as the button, the menu item and the double-click action on trace
        // rows.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.documentTraceBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.documentTraceBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(this.enquiryView, this.documentTraceBlock, viewSourceAction);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.assetadjmasBlock, this.assetadjlineBlock, this.documentTraceBlock};
    }

    /**
     * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
     */
    @Override
    public int close(int closeCondition) {
        try {
            // The close condition is not read; only the view is cleaned up.
            this.enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The home location, an empty document id search field, the DEFDATE date filter of
     * ASSETADJN2 and, with DOCORGCONTDEFORG, the home organisation.
     */
    private Set<CriteriaItem> createPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Location is preset to the home location with =.
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        // docId is preset to LIKE with no value, so it shows as an empty field.
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // Read for ASSETADJN2 at this location and organisation, not for ASSETADJ.
        final String defdate = BusinessUtility.getAppSetting(DOCUMENT_APP_CODE, this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "DEFDATE");
        // "A" from today on, "B" up to today, "C" today only; anything else gives no date filter.
        if ("A".equals(defdate) || "B".equals(defdate) || "C".equals(defdate)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            if ("C".equals(defdate)) {
                // For example, 'C' yields docDate BETWEEN today and today, with the same value
                // added twice.
                criteriaItem.setKeyWord(" BETWEEN ");
                criteriaItem.addValue(BusinessUtility.today());
                criteriaItem.addValue(BusinessUtility.today());
            } else {
                // 'A' gives docDate >= today, and 'B' gives docDate <= today.
                criteriaItem.setKeyWord("A".equals(defdate) ? ">=" : "<=");
                criteriaItem.setValue(BusinessUtility.today());
            }
            preloadedCriteriaItems.add(criteriaItem);
        }
        // A global setting rather than an app setting; only the exact value 'Y' adds the
        // organisation filter.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONTDEFORG"))) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    private Block createAssetadjmasBlock() {
        // Master rows load through AssetvalmasDBT.
        final Block block = new Block(Assetadjmas.class, AssetvalmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // Location and organisation lookups use LOCASSIGN and ORGSELF, while user, employee and
        // department use their own lists.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        return block;
    }

    private Block createAssetadjlineBlock() {
        final Block block = new Block(Assetadjline.class, AssetadjlineDBT.class);
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        // The line block's only automator.
        block.addAutomator(new AssetIdAutomator());
        return block;
    }
}
