/*
 * Sets up a search-and-report screen over Enqfgrmat records, whose rows are fetched by
 * EnqfgrmatRBT and shown in a single block. Field initializers build the session's
 * ApplicationHome, the block and the Enquiry, in that order, before the constructor body runs. The
 * constructor then registers price-guarded fields, builds the view and installs the criteria,
 * actions and menu items. At query time EnqfgrmatRBT finds this object among its value contexts
 * and calls getMandatoryCriteriaItems to limit every query by site, organisation and, for
 * non-admin users, stock category access.
 */
package com.solrolin.app.enqfgrmat;

import com.bririren.beans.Enqfgrmat;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"nls"})
public class ENQFGRMAT extends AbstractApplication implements ValueContext {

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
        return new Block[]{enqfgrmatBlock};
    }

    // Cleans up the view and then the criteria component; any Throwable from either is logged and
    // reported as 1 instead of 0, and if the view cleanup throws, the component is not cleaned up.
    @Override
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    // Only the "mandatoryCriteriaItems" id is answered, with a freshly built list; every other id
    // gives null.
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    // Only a GotoEnquiryActionValueContext is passed on, to gotoEnquiry; any other context gives
    // null.
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    // Builds a new list on each call, which matters because EnqfgrmatRBT clears the list it
    // receives once it has turned it into SQL.
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number comes from EpbSharedObjects, while the organisation below comes from
        // applicationHome.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        String userId = applicationHome.getUserId();
        // Admin users skip the stock category restriction entirely; for others it is added only
        // when the clause is neither null nor empty.
        if (!BusinessUtility.isAdmin(userId)) {
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQFGRMAT");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                // The access-control clause is passed as a raw condition, not a field and keyword
                // pair like the two items above.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }

    public ENQFGRMAT() {
        // All rows are loaded at once rather than page by page.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        // Adding this instance exposes getContextValue and getMandatoryCriteriaItems as a value
        // context; EnqfgrmatRBT looks for an ENQFGRMAT among its value contexts to get the
        // mandatory criteria.
        enquiry.addValueContext(this);

        // Every cost and standard cost field below is tied to the single privilege "PRICE", and
        // the control is attached to the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("fgStkCost", "PRICE");
        securityControl.registerPrivilege("actMatCost", "PRICE");
        securityControl.registerPrivilege("matStdCost", "PRICE");
        securityControl.registerPrivilege("matCost", "PRICE");
        securityControl.registerPrivilege("lbCost", "PRICE");
        securityControl.registerPrivilege("fohCost", "PRICE");
        securityControl.registerPrivilege("vohCost", "PRICE");
        securityControl.registerPrivilege("optCost", "PRICE");
        securityControl.registerPrivilege("osCost", "PRICE");
        securityControl.registerPrivilege("stdMatCost", "PRICE");
        securityControl.registerPrivilege("stdLbCost", "PRICE");
        securityControl.registerPrivilege("stdFohCost", "PRICE");
        securityControl.registerPrivilege("stdVohCost", "PRICE");
        securityControl.registerPrivilege("stdOptCost", "PRICE");
        securityControl.registerPrivilege("stdOsCost", "PRICE");
        securityControl.registerPrivilege("totalStdMatCost", "PRICE");
        securityControl.registerPrivilege("totalStdLbCost", "PRICE");
        securityControl.registerPrivilege("totalStdFohCost", "PRICE");
        securityControl.registerPrivilege("totalStdVohCost", "PRICE");
        securityControl.registerPrivilege("totalStdOptCost", "PRICE");
        securityControl.registerPrivilege("totalStdOsCost", "PRICE");
        enquiry.setSecurityControl(securityControl);

        // The view is built from the enquiry plus the loaded app config, so every
        // EnquiryViewBuilder call below needs it to exist first.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The date criterion starts as BETWEEN today and today, so the first search covers only
        // the current day unless the user widens it.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // The remaining preloaded items carry only the "=" keyword and no value, so they appear as
        // empty fields for the user to fill.
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        CriteriaItem woDocIdCriteriaItem = new CriteriaItem("woDocId", String.class);
        woDocIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(woDocIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem stkTypeCriteriaItem = new CriteriaItem("stkType", String.class);
        stkTypeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(stkTypeCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The date field is held to the BETWEEN keyword only, matching its two preloaded values.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        // Marks the same five fields that were preloaded above.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"docDate", "stkId", "woDocId", "docId", "stkType"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // searchCriteriaCompoundComponent is a final field without an initializer, so this inline
        // assignment is where it gets its value; close later relies on it being non-null.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Searching is replaced by PullReportAction on the enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, new BIShortCutPanel(enquiryView, this));

        // Both view-source actions read column 0 of the block and pass the locId field; they
        // differ in the source type code ("WON" or "FGRN"), the record key field and the label
        // from the bundle.
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, enqfgrmatBlock, 0, "WON", "woRecKey", "locId", bundle.getString("ACTION_VIEW_WO"));
        Action viewSourceActionForFgr = new ViewSourceAction(enquiryView, enqfgrmatBlock, 0, "FGRN", "fgrRecKey", "locId", bundle.getString("ACTION_VIEW_FGR"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqfgrmatBlock);
        // Each of the three actions is installed both as a component and, below, as its own
        // single-entry menu item.
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, viewSourceActionForWo);
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, viewSourceActionForFgr);
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqfgrmatBlock, new Action[]{viewSourceActionForWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqfgrmatBlock, new Action[]{viewSourceActionForFgr});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqfgrmatBlock, new Action[]{stockQuantityAction});
    }

    // Runs from a field initializer, before the constructor body, so it uses no other instance
    // field; EnqfgrmatRBT is named here as the class that fetches the block's rows.
    private Block createEnqfgrmasBlock() {
        Block block = new Block(Enqfgrmat.class, EnqfgrmatRBT.class);
        // Transform supports for name and description lookups from PQMarks and for coded flags
        // from SystemConstantMarks, such as status, work order type, line type and stock type.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks.Fgrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        // Lists of values for the block's code fields; stkId, matStkId and mpsStkId share the
        // ITEMMAS list, and storeId and fgStoreId share STOREVIEWDOC.
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("fgStoreId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("fgUomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("matStkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("mpsStkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(ENQFGRMAT.class);
    // Supplies the labels for the two view-source actions.
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqfgrmat", BundleControl.getAppBundleControl());
    // Built once per screen from the shared session's charset, location, organisation and user,
    // and named by this class's simple name.
    private final ApplicationHome applicationHome = new ApplicationHome(ENQFGRMAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    // The block must be initialized before enquiry, which is declared next and receives it;
    // swapping these two lines would pass null to the Enquiry.
    private final Block enqfgrmatBlock = createEnqfgrmasBlock();
    private final Enquiry enquiry = new Enquiry(enqfgrmatBlock);
    // Assigned in the constructor, after the enquiry's security control is set.
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
