/*
 * Builds an accounts-payable enquiry screen over Enqappaybh rows. The constructor creates the
 * single block with its name lookups, LOVs and amount calculators, wraps it in an Enquiry, builds
 * the view, preloads a today-only date range and installs the attachment, source-view, report and
 * shortcut components. The class also registers itself as a value context, and EnqappaybhDBT looks
 * for an ENQAPPAYBH among its contexts to fetch the org, location and access restrictions from
 * getMandatoryCriteriaItems. The DOCORGCONT setting is read once per instance and decides both
 * those restrictions and which LOV set the block uses.
 */
package com.solrolin.app.enqappaybh;

import com.bririren.beans.Enqappaybh;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQAPPAYBH extends AbstractApplication implements ValueContext {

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
        // The screen has only one block, the same instance the Enquiry was built around.
        return new Block[]{
            enqappaybhBlock
        };
    }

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
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered, with a freshly built list that
        // re-reads the settings on each call; any other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext actionTag) {
        // This context handles no actions and always answers null.
        return null;
    }
    private static final Log LOG = LogFactory.getLog(ENQAPPAYBH.class);
    private final ApplicationHome applicationHome = new ApplicationHome(ENQAPPAYBH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqappaybhBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once at construction, so a change to DOCORGCONT applies only to screens opened
     * afterwards; "Y" drops the current-org restriction and switches the block to the cross-org
     * LOVs.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQAPPAYBH() {
        // Field initializers run before this body, so applicationHome and docOrgContSetting are
        // already set when the block is created; the block must exist before the Enquiry that
        // wraps it.
        enqappaybhBlock = this.createEnqappaybhBlock();
        enquiry = new Enquiry(enqappaybhBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this instance is what lets the enquiry, and the DBT's context scan, reach
        // getContextValue and the mandatory criteria.
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Two values with BETWEEN give a lower and an upper bound; both are today, so the first
        // search covers only documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // Only when DOCORGCONTDEFORG is "Y" is an orgId = current org preset added; otherwise the
        // date range is the only preset.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The assignment inside the call keeps the component so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqappaybhBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqappaybhBlock, new PrintDynamicReportAction(enquiryView, this, enqappaybhBlock), false);

        // One action instance is installed as a button, a menu item and the double-click action,
        // so all three behave identically.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqappaybhBlock, 0, "APPAYBHN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqappaybhBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqappaybhBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqappaybhBlock, viewSourceAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, enqappaybhBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqappaybhBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqappaybhBlock, viewSourceAction);
    }

    /**
     * Combines up to three independent restrictions into a new list. Example: a non-admin user,
     * DOCORGCONT not "Y", DOCLOCCONT "Y" and a non-empty access clause gives three items: orgId =
     * current org, the LOC_ID subquery bound to the user id and "APPAYBH", and the access clause.
     * An admin with DOCORGCONT "Y" and an empty access clause gets an empty list.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String orgId = applicationHome.getOrgId();
        // without cross-org document control, restrict to the current org
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);

        }

        String userId = applicationHome.getUserId();
        // Admin users skip the location and org restriction entirely.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Raw SQL criterion; its values are added in the order of its two placeholders,
                // user id first, then the app code.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQAPPAYBH.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("APPAYBH");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, non-admins see rows of any org that owns a location
                // the user is assigned to; this applies even when the equality org filter above
                // was skipped.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQAPPAYBH.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // The home app code is set on the wrapper before asking for the access clause.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("APPAYBHN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds no criterion, so the list may stay empty.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Reads docOrgContSetting, so it may only be called after field initialization, as the
     * constructor does.
     */
    private Block createEnqappaybhBlock() {
        Block block = new Block(Enqappaybh.class, EnqappaybhDBT.class);

        // Name lookups from PQMarks for the id fields of the row.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.BankmasSub_Name());

        // Lookups from SystemConstantMarks for coded status and type fields.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_Type());
        block.addTransformSupport(SystemConstantMarks._GiroFlg());
        block.addTransformSupport(SystemConstantMarks.Appaybh_GenerateType());

        // cross-org document control switches to the cross-org LOVs
        if (!"Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
        }

        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // drAccId uses its own LOV, while crAccId and drGlAccId share ACCMAS.
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());

        // chkBankId and bankId share the BANKMAS LOV.
        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());

        // Field calculators over the four amount columns.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankCurrAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankHomeAmt"));

        return block;
    }
}
