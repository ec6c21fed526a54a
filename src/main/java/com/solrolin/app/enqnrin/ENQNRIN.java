/*
 * Builds a read-only enquiry screen over Enqnrin records and acts as a value context for that
 * enquiry. The constructor makes one Block with name transforms and lookup lists, wraps it in an
 * Enquiry, builds the view from the app config, preloads search criteria and installs extra
 * actions. The DOCORGCONT setting is read once and drives two things: which lookup lists the block
 * uses, and whether getMandatoryCriteriaItems adds an organisation filter when the enquiry asks
 * this object for "mandatoryCriteriaItems". close releases the view and the search criteria
 * component.
 */
package com.solrolin.app.enqnrin;

import com.bririren.beans.Enqnrin;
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

public class ENQNRIN
    extends AbstractApplication
    implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new one-element array on each call; the enquiry has only the single Enqnrin block.
     */
    public Block[] getBlocks() {
        return new Block[]{
            enqnrinBlock
        };
    }

    @Override
    public int close(int closeCondition) {
        // Cleans up the view first, then the criteria component, and returns 0. If either step
        // throws, the error is logged and 1 is returned. A failure in the view cleanup skips the
        // criteria cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * The enquiry reaches this method because the constructor registers this object as a value
     * context. Only "mandatoryCriteriaItems" gets an answer; any other id gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is handed on, to gotoEnquiry, which returns null. Any
     * other context also gives null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, so callers can change it freely. It is empty when DOCORGCONT
     * is "Y". Otherwise it holds one item, "ENQNRIN.ORG_ID = ?", bound to the logged-in org id.
     * For org "01", searches are then limited to rows with ORG_ID "01".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQNRIN.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }

    private Block createEnqnrinBlock() {
        // The block pairs the Enqnrin bean with EnqnrinDBT. Each addTransformSupport call
        // registers a code-to-name or code-to-label transform that the block can use for its
        // columns.
        Block block = new Block(Enqnrin.class, EnqnrinDBT.class);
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
        block.addTransformSupport(PQMarks.Accmas_CrGlAccName());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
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

        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_Type());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_CrAccType());
        // With DOCORGCONT set to "Y", lookup fields use the cross-organisation lists. This matches
        // getMandatoryCriteriaItems dropping its org filter in the same case. Any other value,
        // null included, picks the own-organisation lists. Either branch must register the same
        // eight field names.
        if ("Y".equals(docOrgContSetting)) {            
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONTCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("bankCurrId", LOVBeanMarks.CURRCROSSORG());
        }else{
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        }
        
        // These lookups are registered the same way whatever DOCORGCONT holds.
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("drAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("crGlAccId", LOVBeanMarks.ACCMAS());       
        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("accId", LOVBeanMarks.CSMAS());        
        return block;
    }
    /**
     * The shared logger; close uses it to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(ENQNRIN.class);
    /**
     * The home is named after the class's simple name, "ENQNRIN". It takes charset, location, org
     * and user from EpbSharedObjects when the object is created. getMandatoryCriteriaItems and the
     * org preload read the org id from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQNRIN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block enqnrinBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Field initializers run before the constructor body. This setting is therefore already loaded
     * when the constructor calls createEnqnrinBlock, which reads it.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @SuppressWarnings("unchecked")
    public ENQNRIN() {
        //Initiates enquiry
        enqnrinBlock = createEnqnrinBlock();
        // The block must exist before the Enquiry, and the Enquiry before the view is built from
        // it.
        enquiry = new Enquiry(enqnrinBlock);
        //Adds application-specific value-contexts
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry call getContextValue and action on it.
        enquiry.addValueContext(this);
        //Registers security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each call ties a block field to a privilege code, so the security control can govern
        // that field by the user's privileges.
        securityControl.registerPrivilege("costAmt", "COSTPRICE");
        securityControl.registerPrivilege("trnCostAmt", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        //Builds enquiry view
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // create preloaded criteria item
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

        // BETWEEN takes two values, so today is added twice as both bounds. The preset date range
        // is therefore today only.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // Two status values, 'E' and 'F', are added to the IN item, and setValue is then called
        // with 'E'.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);        
        
        // LIKE items for description and itemRef are preloaded without values.
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);

        // DOCORGCONTDEFORG is a separate setting from DOCORGCONT. When it is "Y", the criteria
        // start with the user's own org preset as an equality match.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        
        
        // The set is handed to the view and then emptied here.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        //Installs non-standard components
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqnrinBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqnrinBlock, new PrintDynamicReportAction(enquiryView, this, enqnrinBlock), false);
        // The three actions are created once so the same instances can be installed both as
        // components and as menu items. Any Swing Action state, such as enabled, is then shared by
        // both.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqnrinBlock, 0, "NRINN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqnrinBlock);
        // This source-view action is built from the row's srcCode, srcRecKey and srcLocId fields.
        // The one above uses 0 and "NRINN".
        Action viewSourceActionForSrc=new ViewSourceAction(enquiryView, enqnrinBlock, 3, "srcCode", "srcRecKey", "srcLocId");

        EnquiryViewBuilder.installComponent(enquiryView, enqnrinBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqnrinBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqnrinBlock, viewSourceActionForSrc);
        // Each action is installed as a menu item in its own single-element array.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqnrinBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqnrinBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqnrinBlock, new Action[]{viewSourceActionForSrc});
    }
}
