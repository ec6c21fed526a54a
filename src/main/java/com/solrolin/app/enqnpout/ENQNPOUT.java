/*
 * An application that sets up an enquiry over one block of Enqnpout beans. The field initializers
 * run first, in order: the application home, then the block with its name transforms and lookup
 * lists, then the Enquiry that wraps the block. The constructor then builds the view from the app
 * config and installs the preloaded criteria, the search component and the source and attachment
 * actions. The class also adds itself as a value context, so the enquiry can ask it for
 * "mandatoryCriteriaItems". These limit rows to the user's organisation unless the DOCORGCONT
 * setting is "Y".
 */
package com.solrolin.app.enqnpout;

import com.bririren.beans.Enqnpout;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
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

/**
 * Works as both the application and one of the enquiry's value contexts, so the framework can call
 * getContextValue and action on it.
 */
public class ENQNPOUT extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqnpoutBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws. If the view cleanup throws,
     * the search component is not cleaned up, because the second call is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            // Any Throwable is logged and turned into the failure code, so close never throws to
            // its caller.
            ENQNPOUT.LOG.error(this, t);
            return 1;

        }
    }

    /**
     * The name is spelled as it is declared. It returns the fully qualified class name, not the
     * simple name that the application home gets.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" is recognised. Any other key, null included, yields
     * null.
     */
    public Object getContextValue(String key) {
        if ("mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only goto-enquiry contexts are passed on to gotoEnquiry. Every other context type yields
     * null.
     */
    public ValueContext action(ValueContext ctx) {
        if (ctx instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) ctx);
        }
        return null;

    }

    /**
     * A new list is built on each call, and the setting is read at call time. For example, if
     * DOCORGCONT is "N" or missing, the list holds one item, "ENQNPOUT.ORG_ID = ?", bound to the
     * home's org id. If it is "Y", the list is empty and no organisation filter applies. The match
     * is case sensitive, so "y" still filters.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();

        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQNPOUT.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    /**
     * This is called from a field initializer, before the constructor body runs. It reads the same
     * DOCORGCONT setting as getMandatoryCriteriaItems, so the lookups and the row filter follow
     * one rule.
     */
    private Block createEnqnpoutBlock() {
        Block block = new Block(Enqnpout.class, EnqnpoutDBT.class);
        // These transforms let code columns such as org, location, account, bank and the ten
        // analysis ids be shown with their looked-up names.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Bankmas_NamePay());
        block.addTransformSupport(PQMarks.BankmasSub_NamePay());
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
        

        // These are transforms for system-constant columns (status, block flag, type, pay mode and
        // debit account type), as opposed to the name lookups above.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_Type());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());

        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // When the setting is not "Y", the lookups stay in the user's own organisation: ORGSELF,
        // LOCASSIGN, and the DEPT, EMP and CURR lists.
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());

            block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());

            block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
            // crAccId and drGlAccId share the same ACCMAS lookup.
            block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());
            
            
            block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());

            block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
            block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());

            block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
            block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());
            
            block.registerLOVBean("bankCurrId", LOVBeanMarks.CURRCROSSORG());

            block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
            block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        }

        // These two lookups are registered whatever the setting holds.
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("payBankId", LOVBeanMarks.SUPPLIERBANK());


        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext ctx) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(ENQNPOUT.class);
    /**
     * This must be initialised before enqnpoutBlock, because the block is created after it and
     * getMandatoryCriteriaItems reads its org id.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQNPOUT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field order matters here: enquiry is built from this block on the next line. If the two
     * fields swapped places, enquiry would receive null.
     */
    private final Block enqnpoutBlock = createEnqnpoutBlock();
    private final Enquiry enquiry = new Enquiry(enqnpoutBlock);
    /**
     * This is final but is assigned only in the constructor, after the enquiry has been
     * configured.
     */
    private final View enquiryView;
    /**
     * This is assigned inside the installCriteriaComponent call in the constructor, and close
     * cleans it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQNPOUT() {
        // The home is added before this object, so both are registered as value contexts before
        // the view is built from the enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the value contexts and the security control are set on the
        // enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // A BETWEEN condition with today as both bounds opens the screen limited to documents
        // dated on the current day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        // This reads a different setting, through BusinessUtility rather than
        // EpbCommonQueryUtility. Only an exact "Y" preloads an orgId equals criterion set to the
        // home's org id.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        // The status criterion lists 'E' and 'F' as its IN values, and also sets 'E' as its
        // current value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The LIKE criteria for description and itemRef are preloaded with no value, so they are
        // offered empty.
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);


        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The search style was fixed to 1 above, and hiding the switch keeps the user on that
        // style.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqnpoutBlock, new BIShortCutPanel(enquiryView, this));
        // The trailing false is passed only for the print report action, unlike the other
        // installComponent calls.
        EnquiryViewBuilder.installComponent(enquiryView, enqnpoutBlock, new PrintDynamicReportAction(enquiryView, this, enqnpoutBlock), false);

        // This source viewer is set up with 0 and "NPOUTN". The one below is set up with 3 and the
        // source fields srcCode, srcRecKey and srcLocId.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqnpoutBlock, 0, "NPOUTN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqnpoutBlock);
        Action viewSourceActionForSrc = new ViewSourceAction(enquiryView, enqnpoutBlock, 3,
                "srcCode", "srcRecKey", "srcLocId");
        // Each action is installed both as a view component and, below, as its own single-entry
        // menu item, in the order attachment, source, then source record.
        EnquiryViewBuilder.installComponent(enquiryView, enqnpoutBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqnpoutBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqnpoutBlock, viewSourceActionForSrc);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqnpoutBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqnpoutBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqnpoutBlock, new Action[]{viewSourceActionForSrc});
    }
}
