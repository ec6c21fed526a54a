/*
 * Builds a read-only enquiry screen over one data block whose rows are Enqinr3pl beans, paired
 * with Enqinr3plDBT when the block is created. The constructor adds applicationHome and this
 * object to the enquiry as value contexts, builds the view from the loaded app config, preloads
 * three search criteria and installs the criteria component and four actions. getContextValue
 * answers the "mandatoryCriteriaItems" id with an access-control clause for users who are not
 * admins. close cleans up the view and then the criteria component, and reports the outcome as 0
 * or 1.
 */
package com.solrolin.app.enqinr3pl;

import com.bririren.beans.Enqinr3pl;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQINR3PL extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to log a failure during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ENQINR3PL.class);
    /**
     * Built from the shared charset, location, organisation and user ids when the object is
     * created; getMandatoryCriteriaItems reads its user id and passes it to UserAccessControl.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINR3PL.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    /**
     * Java runs field initialisers in declaration order, so the block exists before the enquiry on
     * the next line is constructed with it.
     */
    private final Block enqinr3plBlock = createEnqinr3plBlock();
    private final Enquiry enquiry = new Enquiry(enqinr3plBlock);
    /**
     * Both this field and searchCriteriaCompoundComponent are final but are assigned in the
     * constructor, so they cannot be read safely from a field initialiser.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of ENQINR3PL */
    public ENQINR3PL() {
        // applicationHome is added before this object; the constructor keeps that order for the
        // two contexts.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));
        // The docDate item gets today as both BETWEEN bounds, so the preloaded date range covers
        // the current day only; the name and model LIKE items carry no values.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The compound component is kept in a field so that close can call its cleanup later.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent =
                new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The print action receives this object as well as the view and block; the trailing false
        // is passed through unchanged.
        EnquiryViewBuilder.installComponent(enquiryView, enqinr3plBlock, new PrintDynamicReportAction(enquiryView, this, enqinr3plBlock), false);

        //stockQuantityAction
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinr3plBlock);
        // The 0 and "INR3PLN" arguments are passed to ViewSourceAction as given.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinr3plBlock, 0, "INR3PLN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinr3plBlock);
        // The same three Action instances are installed as components here and as menu items
        // below; each menu item call gets a one-element array, so each action gets its own entry.
        EnquiryViewBuilder.installComponent(enquiryView, enqinr3plBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinr3plBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinr3plBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinr3plBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinr3plBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinr3plBlock, new Action[]{stockQuantityAction});

    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new one-element array is returned on each call, so a caller that changes it does not
        // affect this object.
        return new Block[]{enqinr3plBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not read; the result depends only on whether cleanup throws.
        try {
            // If view cleanup throws, the criteria component cleanup on the next line is skipped
            // and the catch returns 1.
            this.enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // Returns the fully qualified class name, "com.solrolin.app.enqinr3pl.ENQINR3PL".
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" produces a value; any other id, including null,
        // falls through to return null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else if ("mandatoryCriteriaItems".equals(valueId)) {
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Returns null for every input.
        return null;
    }

    /**
     * Never returns null: for an admin the list is empty, and otherwise it holds at most one item,
     * built from the access-control clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            CriteriaItem stkRefCatAccessControlCriteriaItem = null;
            System.out.append("userId = " + userId);
            // The clause is looked up with this application's name, "ENQINR3PL", and the
            // applicationHome that holds the user id.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINR3PL");
            // A null or empty clause adds no restriction, so the list stays empty even for a user
            // who is not an admin.
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                // This item is built from a single clause string, unlike the named and typed
                // criteria items in the constructor.
                stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }

    //<editor-fold defaultstate="collapsed" desc="createEnqinr3plBlock">
    private Block createEnqinr3plBlock() {
        // The block is given the bean class for its rows and Enqinr3plDBT; it is the only block
        // returned by getBlocks.
        Block block = new Block(Enqinr3pl.class, Enqinr3plDBT.class);
        // Each call below adds one mark from PQMarks to the block; the two calls after this group
        // add marks from SystemConstantMarks instead.
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.addTransformSupport(SystemConstantMarks.Inr3plmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Inr3plline_LineType());


        // Each key is a field name of the block mapped to one LOVBeanMarks entry; "uom" and
        // "uomId" both map to STKUOM.
        block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("supp3plId", LOVBeanMarks.SUPPLIER3PL());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("cust3plId", LOVBeanMarks.CUSTOMER3PL());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());


        // The indication switch is set last, after all transforms and LOV beans have been added,
        // and the block is then returned to the field initialiser.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    //</editor-fold>
}
