/*
 * Builds a read-only enquiry screen over Enqsapay payment rows. The field initializers create the
 * application home, the block and the enquiry. The instance initializer then wires value contexts,
 * security, the view, preloaded search criteria and actions. Java runs field initializers and
 * instance blocks in textual order, so applicationHome and enqsapayBlock exist before the block
 * that uses them. Because the enquiry registers this object as a value context, getContextValue
 * can hand out the restrictions built by getMandatoryCriteriaItems. action turns a goto-enquiry
 * request into a query by location and document id, and close releases the view and the criteria
 * component.
 */
package com.solrolin.app.enqsapay;

import com.bririren.beans.Enqsapay;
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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQSAPAY extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqsapayBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws. If enquiryView.cleanup throws,
     * the criteria component is not cleaned up at all.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; any other id, including null, yields null.
     * The list is rebuilt on each request, so settings are read again every time.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext requests are handled. The result is null in both
     * branches, because gotoEnquiry also returns null.
     */
    public ValueContext action(ValueContext actionCode) {
        if (actionCode instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCode);
        } else {
            return null;
        }
    }

    /**
     * Builds the restrictions added to every query. The org filter depends on DOCORGCONT, and the
     * location or org subquery depends on DOCLOCCONT for non-admin users. Customer category and
     * access-control clauses are added only when their SQL comes back non-empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> criteriOverriding = new ArrayList<CriteriaItem>();

        String str = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();

        // Check whole enquiry is only for current orgId not current loc
        String docOrgCont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String myOrgId = applicationHome.getOrgId();
        // Any DOCORGCONT value other than "Y", including null, limits the enquiry to the user's
        // own org. With "Y" no org filter is added here, so rows from other orgs can appear.
        if (!"Y".equals(docOrgCont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(myOrgId);
            criteriOverriding.add(orgIdCriteriaItem);
        }


        // Admin users get neither subquery and are limited only by the org, customer category and
        // access-control items.
        if (!BusinessUtility.isAdmin(userId)) {
            // GENERATE CRITERIA FOR LOC
            if ("Y".equals(str)) {
                // With DOCLOCCONT "Y", rows must belong to a location assigned to the user.
                // Otherwise they must belong to an org that owns any of the user's assigned
                // locations. The ? in each case is bound to userId through addValue.
                CriteriaItem custIdCriteriaItem = new CriteriaItem("ENQSAPAY.LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");                
                custIdCriteriaItem.addValue(userId);                
                criteriOverriding.add(custIdCriteriaItem);
            } else {               
                CriteriaItem custIdCriteriaItem = new CriteriaItem("ENQSAPAY.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");               
                custIdCriteriaItem.addValue(userId);              
                criteriOverriding.add(custIdCriteriaItem);
            }
        }

       // append CUSTOMERCATREF control
        String enquirySQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "ENQSAPAY");
        if (enquirySQL != null && enquirySQL.length() != 0) {
           // replaceFirst removes the first "AND " found anywhere in the clause, so a returned
           // fragment such as "AND X IN (...)" becomes "X IN (...)" and can stand alone as a
           // criteria item.
           CriteriaItem custItem = new CriteriaItem(enquirySQL.replaceFirst("AND ", ""));
           criteriOverriding.add(custItem);
        }

        // append ACCESSCONTROL control
        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        // The access-control clause is looked up under the source app code "SAN" rather than this
        // screen's own code. The same code is passed to the view source action.
        appHomeVar.setHomeAppCode(getSourceAppCode());
        enquirySQL = EpbCommonQueryUtility.getUserAccessControlClause(appHomeVar);
        if (enquirySQL != null && enquirySQL.length() != 0) {
           CriteriaItem ci = new CriteriaItem(enquirySQL);
           criteriOverriding.add(ci);
        }

        return criteriOverriding;
    }

    /**
     * Called from a field initializer, so it runs before the instance block registers hints and
     * builds the view. The transform supports attach display names and status texts to id and flag
     * columns. The list-of-values beans switch between own-org and cross-org lookups on
     * DOCORGCONT, and both branches cover the same twelve fields.
     */
    private Block createEnqsapayBlock() {
        Block b = new Block(Enqsapay.class, EnqsapayDBT.class);

        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());

        b.addTransformSupport(PQMarks.Customercat_Name());

        b.addTransformSupport(PQMarks.EpDept_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());

        b.addTransformSupport(PQMarks.EpEmp_Name2());

        b.addTransformSupport(PQMarks.EpUser_PayUserName());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.PosPayMethod_Name());
        b.addTransformSupport(PQMarks.Projmas_Name());
        b.addTransformSupport(PQMarks.EpTerm_Name());
        b.addTransformSupport(PQMarks.Customergroup_Name());
        b.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        b.addTransformSupport(SystemConstantMarks.Samas_DeliveryStatus());
        b.addTransformSupport(SystemConstantMarks.Samas_PaymentStatus());

        String docOrgCont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        if (!"Y".equals(docOrgCont)) {
            b.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            b.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            
            b.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT()); 
            b.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
            b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            b.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            b.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
            b.registerLOVBean("currId", LOVBeanMarks.CURR());
            b.registerLOVBean("termId", LOVBeanMarks.TERM());           
            b.registerLOVBean("empId", LOVBeanMarks.EMP());
            b.registerLOVBean("empId2", LOVBeanMarks.EMP());  
            
        } else {
            b.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            b.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            b.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            b.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            b.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            
            b.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCATCROSSORG());             
            b.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUPORG());               
            b.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG()); 
            b.registerLOVBean("payCurrId", LOVBeanMarks.CURRCROSSORG()); 
            b.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG()); 
              
            b.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            b.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());            
        }

        // These three lookups are the same in both org modes.
        b.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        b.registerLOVBean("userId", LOVBeanMarks.USER());
        b.registerLOVBean("payUserId", LOVBeanMarks.USER());

        return b;
    }

    /**
     * Preloads equality criteria on locId and docId from the request and runs the query at once. A
     * null source id is passed through unchanged as the criterion value.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionCode) {
        String srcLocId = actionCode.getSrcLocId();
        String srcDocId = actionCode.getSrcDocId();

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(srcLocId);
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord("=");
        docIdCriteriaItem.setValue(srcDocId);
        preloadedCriteriaItems.add(docIdCriteriaItem);

        EnquiryViewBuilder.queryWithPreloaded(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        return null;
    }

    private String getSourceAppCode() {
        return "SAN";
    }
    private static final Log LOG = LogFactory.getLog(ENQSAPAY.class);

    /**
     * The app code is the simple class name "ENQSAPAY". Charset, location, org and user are taken
     * from the shared session objects when the instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQSAPAY.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block enqsapayBlock = createEnqsapayBlock();
    /**
     * Must come after enqsapayBlock, because a field initializer sees only the fields declared
     * above it as already set.
     */
    private final Enquiry enquiry = new Enquiry(enqsapayBlock);
    /**
     * Both final fields are assigned in the instance block below; close relies on both being
     * non-null.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    {
        // Both the session home and this screen are added as value contexts before the view is
        // built, so they are in place by the time any query runs.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The default hints name the payment columns that EditAction reads and EditView displays.
        enqsapayBlock.registerDefaultHints(new String[]{"pmId", "payCurrId", "payCurrRate", "payCurrAmt", "payHomeAmt", "payRef", "payDate"});

        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry,
                ConfigUtility.loadAppConfig(this, true));

        // The search style is fixed to 1, and switching between styles is hidden further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // BETWEEN today and today starts the screen on the current day's documents. Two values are
        // added because BETWEEN needs a lower and an upper bound.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);


        // This setting is read through BusinessUtility, while the other org settings use
        // EpbCommonQueryUtility. Only "Y" preloads the user's own org as a default criterion.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }


        // These LIKE items carry no value, so they only add empty search fields for customer name,
        // customer reference and our reference.
        CriteriaItem nameCriteriaItem = new CriteriaItem("custName", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);

        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The final field is assigned inside the argument list. It must be set in this block
        // because close calls cleanup on it.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        EnquiryViewBuilder.installComponent(enquiryView, enqsapayBlock, new BIShortCutPanel(enquiryView, this));



        // install a view source action
        Action viewSourceAction = new ViewSourceAction(enquiryView, this.enqsapayBlock, 0, getSourceAppCode());
        // The same view source action serves as a button, a menu item and the double-click
        // handler, all tied to app code "SAN".
        EnquiryViewBuilder.installComponent(enquiryView, enqsapayBlock, viewSourceAction);
        // install edit button
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "ENQSAPAY", "UPDATE")) {
            // The edit button is installed only for users with the UPDATE privilege on ENQSAPAY at
            // their current location.
            EnquiryViewBuilder.installComponent(enquiryView, enqsapayBlock, new EditAction(enquiryView, enqsapayBlock));
        }
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsapayBlock, new Action[]{viewSourceAction});
        // set double click trigger to viewSourceAction
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqsapayBlock, viewSourceAction);
    }
}
