/*
 * Builds a single-block enquiry screen over Enqiqc records and attaches search, report, attachment
 * and source-navigation features to one view. The constructor registers the application home and
 * this object as value contexts and builds the view from the app config. It then preloads default
 * criteria and installs the criteria component, shortcut panel and actions in order.
 * getContextValue answers "mandatoryCriteriaItems" with filters that depend on settings and on
 * admin status. action sends goto requests to gotoEnquiry, and close cleans up the view and the
 * criteria component.
 */
package com.solrolin.app.enqiqc;

import com.bririren.beans.Enqiqc;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQIQC extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQIQC.class);
    /**
     * Built from the shared session objects when the instance is created; its org and user ids
     * feed both the preloaded and the mandatory criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQIQC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so the block is created before the enquiry below is
     * built from it; swapping these two lines would hand the enquiry a null block.
     */
    private final Block enqiqcBlock = createEnqiqcBlock();
    private final Enquiry enquiry = new Enquiry(enqiqcBlock);
    private final View enquiryView;
    /**
     * Assigned once, inline in the installCriteriaComponent call in the constructor, and cleaned
     * up in close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQIQC() {
        this.enquiry.addValueContext(applicationHome);
        // Registering this object alongside the application home is what lets the enquiry reach
        // getContextValue and action.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // BETWEEN with two values that are both today, so the default search covers only the
        // current day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        // IN criterion with two allowed values; setValue marks the first of them as the value
        // selected initially.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The org filter is preloaded whenever DOCORGCONT is anything other than exactly "Y",
        // including a null setting; getMandatoryCriteriaItems applies the same rule.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Name and model carry a LIKE keyword but no value, so they appear as empty criteria
        // fields.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The assignment inside the argument is the only place the final field is set, and close
        // depends on it.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqiqcBlock, new BIShortCutPanel(this.enquiryView, this));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqiqcBlock, new PrintDynamicReportAction(this.enquiryView,
            this, this.enqiqcBlock), false);
        Action viewDocumentAction = new ViewSourceAction(this.enquiryView, this.enqiqcBlock, 0, "IQCN");
        // Uses the srcCode, srcRecKey and srcLocId fields of the selected row, while
        // viewDocumentAction uses the "IQCN" code.
        Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.enqiqcBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.enqiqcBlock);
        // Each action is installed both as a component and as its own single-entry menu item, in
        // the order attachment, document, source.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqiqcBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqiqcBlock, viewDocumentAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqiqcBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqiqcBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqiqcBlock, new Action[]{viewDocumentAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqiqcBlock, new Action[]{viewSourceAction});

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
        // Returns a new one-element array on each call.
        return new Block[]{this.enqiqcBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when either throws; if the view's cleanup throws,
     * the criteria component's cleanup is skipped. closeCondition is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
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

    @Override
    public Object getContextValue(String valueId) {
        // Any other id, including null, yields null; a fresh list is built on every matching call.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other context type, or null, gives a null result.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Reads both settings on every call. For example, a non-admin user with DOCORGCONT "N",
     * DOCLOCCONT "Y" and no access-control clauses gets two items: ORG_ID = orgId and the LOC_ID
     * subquery bound to userId and "IQC". An admin with DOCORGCONT "Y" gets only the user
     * access-control clause, if one exists.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docorgcont)) {
            // Raw SQL criterion; the org id is bound to its single placeholder.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        String userId = applicationHome.getUserId();
        // Admins skip both the location or org-membership restriction and the stock reference
        // category clause.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Values bind to the placeholders in order: userId to F.USER_ID, then "IQC" to
                // G.APP_CODE.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("IQC");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to orgs that own a location assigned
                // to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            
            //STK REF CAT ACCESS CONTROL CRITERIA
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQIQC");
            System.out.println("test: = "+stkRefCatAccessControlClause);
            // A null or empty clause adds no criterion.
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        // The home app code is overridden with "IQCN" before the clause is requested. This step
        // runs for admins too.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initializer, before the constructor body, so it must not depend on fields
     * the constructor assigns. uom and uomId share the STKUOM lookup.
     */
    private Block createEnqiqcBlock() {
        Block block = new Block(Enqiqc.class, EnqiqcDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Qcprocess_Name());
        block.addTransformSupport(PQMarks.Qcfault_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Qcline_ParaRenk1());
        block.addTransformSupport(SystemConstantMarks.Qcline_ParaRenk2());
        block.addTransformSupport(SystemConstantMarks._IntFlg());
        block.addTransformSupport(SystemConstantMarks._ExtFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("processId", LOVBeanMarks.QCPROCESS());
        block.registerLOVBean("faultId", LOVBeanMarks.QCFAULT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("qcId", LOVBeanMarks.QC());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        return block;
    }

    /**
     * Builds two equality criteria, locId and docId, from the source context and runs the query
     * with them immediately. Always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(this.enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    private String getSourceAppCode() {
        // Same literal as the one passed to viewDocumentAction; changing one leaves the other
        // unchanged.
        return "IQCN";
    }
}
