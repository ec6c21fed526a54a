/*
 * Sets up a searchable enquiry over form documents (Formmas), with an extension block and a
 * document trace block. The constructor wires the master block into an Enquiry and builds its view
 * from the application config. It then preloads default search criteria from the login context and
 * settings. Last, it installs the function panel, the transition menu, the view-source action and
 * the docId criteria reformer. getBlocks exposes all three blocks, and close releases the view and
 * the search component. Field initializers run before the constructor body, so applicationHome and
 * the DOCORGCONT setting are ready when the block factories read them.
 */
package com.solrolin.app.form;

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
import com.bririren.pst.entity.Formmas;
import com.bririren.pst.entity.FormmasExt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FORM extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(FORM.class);

    /**
     * Built from the shared session charset, location, organisation and user; it is added to the
     * enquiry as a value context and supplies the default locId and orgId criterion values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
        FORM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    private final Block formmasBlock;
    private final Block formmasExtBlock;
    private final Block documentTraceBlock;

    private final Enquiry enquiry;
    private final View enquiryView;

    /**
     * Read once per instance; "Y" switches the organisation, location, employee and department
     * pickers to their cross-organisation lists in createFormmasBlock.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public FORM() {
        formmasBlock = createFormmasBlock();
        formmasExtBlock = createFormmasExtBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // Only formmasExtBlock becomes a sub-block here; documentTraceBlock is otherwise
        // referenced in this class only by getBlocks.
        formmasBlock.addSubBlock(formmasExtBlock);
        enquiry = new Enquiry(formmasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // Carries home app code FORMN and is used here only to read the DEFDATE app setting under
        // that code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome); 
        modifiedApplicationHomeVariable.setHomeAppCode("FORMN");
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId is preloaded with the LIKE keyword but no value.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default docDate criterion relative to today: "A" gives docDate >=
        // today, "B" gives docDate <= today, "C" gives BETWEEN today and today, which matches
        // today only. Any other value, including null, adds no date criterion.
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
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // With DOCORGCONTDEFORG set to "Y" the preloaded criteria also hold orgId equal to the
        // user's organisation. This is a preloaded default, separate from the mandatory orgId
        // filter FormmasDBT adds when DOCORGCONT is not "Y".
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, formmasBlock, true);

        // turn off the standard panel functions by index
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);
        documentStandardFunctionPanel.setFunctionAvailable(3, false);
        documentStandardFunctionPanel.setFunctionAvailable(5, false);
        documentStandardFunctionPanel.setFunctionAvailable(4, false);
        EnquiryViewBuilder.installComponent(enquiryView, formmasBlock, documentStandardFunctionPanel);
        
        // The int array selects which document transition functions to offer; their actions are
        // installed as menu items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});

        EnquiryViewBuilder.installMenuItem(enquiryView, formmasBlock, documentTransitionFunctionGroup.getActions());
        // Built on the master block's formId, srcRecKey and locId fields, and installed both as a
        // component and as a menu item.
        Action viewSourceAction = new ViewSourceAction(enquiryView, formmasBlock, 3, "formId", "srcRecKey", "locId");
        EnquiryViewBuilder.installComponent(enquiryView, formmasBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, formmasBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new array on each call, in the order master, extension, trace.
        return new Block[]{formmasBlock, formmasExtBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleans up the view first, then the search component. Success returns 0; any Throwable,
        // Errors included, is logged and returns 1. closeCondition is not read.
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
     * Every master field named here gets its name or constant transform. Only the four
     * organisation-dependent pickers change with DOCORGCONT; the userId and formId pickers are the
     * same in both cases.
     */
    private Block createFormmasBlock() {
        Block formmasBlock = new Block(Formmas.class, FormmasDBT.class);
        formmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        formmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        formmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        formmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        formmasBlock.addTransformSupport(PQMarks.EpDept_Name());
        formmasBlock.addTransformSupport(PQMarks.FormMeta_FormName());
        formmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        formmasBlock.addTransformSupport(SystemConstantMarks.FormMeta_formType());
        if ("Y".equals(docOrgContSetting)) {
            formmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            formmasBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            formmasBlock.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            formmasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
        } else {
            formmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            formmasBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            formmasBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
            formmasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        }
        formmasBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        formmasBlock.registerLOVBean("formId", LOVBeanMarks.FORMSETUPALL());
        return formmasBlock;
    }

    /**
     * No transforms or pickers; FormmasExtDBT supplies this block's query.
     */
    private Block createFormmasExtBlock() {
        Block formmasExtBlock = new Block(FormmasExt.class, FormmasExtDBT.class);
        return formmasExtBlock;
    }

    /**
     * Trace rows get transforms for source app name, user name, action type and status flag;
     * DocumentTraceDBT supplies the query.
     */
    private Block createDocumentTraceBlock() {
        Block documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        documentTraceBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        documentTraceBlock.addTransformSupport(PQMarks.EpUser_Name());
        documentTraceBlock.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        documentTraceBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return documentTraceBlock;
    }

}
