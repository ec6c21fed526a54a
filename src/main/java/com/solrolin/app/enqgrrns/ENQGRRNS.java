/*
 * Wires one enquiry over Enqgrrns rows. The field initializers build the block with its transforms
 * and LOV beans. The constructor then registers the application home and this object as value
 * contexts, builds the view, preloads default criteria and installs the row actions.
 * getContextValue exposes the access criteria under the id mandatoryCriteriaItems to code that
 * reads value contexts. close releases the view and the criteria component.
 */
package com.solrolin.app.enqgrrns;

import com.bririren.beans.Enqgrrns;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry of goods received and returned to suppliers (view ENQGRRNS): the lines of the goods
 * receipts (type GRN) and of the returns to suppliers (type RNSN) with their headers, the purchase
 * side of ENQINVCRN. A row opens its own document (by type) or its source document.
 */
public class ENQGRRNS extends AbstractApplication implements ValueContext {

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
        // Returns a new array on each call, holding the single block.
        return new Block[]{enqgrrnsBlock};
    }

    @Override
    public int close(int closeCondition) {
        // 0 means the cleanup worked. Any throwable is logged and reported as 1; if the view
        // cleanup throws, the criteria component's cleanup does not run.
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
        // The context name is the full class name, so it is the same for every instance of this
        // application.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only this id is answered, and the list is rebuilt on each call; any other id gives null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * The home organisation (unless setting DOCORGCONT is "Y"); for a user who is not an
     * administrator, the locations assigned to the user (DOCLOCCONT "Y") or the organisations of
     * those locations.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Example: DOCORGCONT "N", DOCLOCCONT "Y" and a user who is not an administrator give two
        // items, orgId equal to the home organisation and the LOC_ID sub-select bound to the user
        // id. An administrator with DOCORGCONT "Y" gets an empty list.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String userId = getApplicationHome().getUserId();
        String orgId = getApplicationHome().getOrgId();
        // Both settings are read on every call, so a change to them applies the next time the list
        // is built.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Any value other than exactly "Y", including null, keeps the home-organisation filter.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // A fragment item whose single ? placeholder is bound to the user id added below,
                // so rows are limited to the locations assigned to that user.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // The same single-placeholder form, limiting rows to the organisations that own
                // the user's assigned locations.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }

    private static final Log LOG = LogFactory.getLog(ENQGRRNS.class);
    /**
     * Supplies the label of the source-document action through the key ACTION_VIEW_SOURCE.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqgrrns", BundleControl.getAppBundleControl());
    /**
     * Takes the charset, location, organisation and user from the shared session objects once,
     * when the application is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQGRRNS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field order matters: fields initialise top to bottom, so the block must be built here before
     * enquiry uses it; moving enquiry above this line would pass null.
     */
    private final Block enqgrrnsBlock = createEnqgrrnsBlock();
    private final Enquiry enquiry = new Enquiry(enqgrrnsBlock);
    /**
     * Assigned in the constructor only after the value contexts are attached, because the view is
     * built from the enquiry.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    private Block createEnqgrrnsBlock() {
        // Rows are Enqgrrns beans loaded by EnqgrrnsDBT.
        Block block = new Block(Enqgrrns.class, EnqgrrnsDBT.class);

        // Registers the block's transforms: the PQMarks entries each pair a table with its Name
        // field, and the two SystemConstantMarks entries cover the Grmas status flag and the
        // Grline line type.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Grmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Grline_LineType());

        // Binds criteria fields to LOV beans. uom and uomId share STKUOM, while stkattr1 and
        // stkattr2 use different beans from stkattr1Id and stkattr2Id.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());

        block.addCalculator(CalculatorMarks.StkQty());

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * The first search shows today's documents of the home organisation.
     */
    public ENQGRRNS() {
        // Both value contexts are attached before buildEnquiryView runs, so the enquiry passed to
        // it already carries them.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Style 1 stays fixed, because the style switch is hidden further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // A HashSet, so the preloaded criteria have no defined order here.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // BETWEEN takes two values, a lower and an upper bound, and both are today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // Uses the same DOCORGCONT rule as getMandatoryCriteriaItems, so the preloaded orgId
        // criterion matches the mandatory one.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(getApplicationHome().getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // The supplier, name and model criteria are preloaded with a keyword but no value, so they
        // start empty.
        CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(suppIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The row's own document (GRN or RNSN by its type), then its source document.
        Action viewSourceDocumentAction = new ViewSourceDocumentAction(enquiryView, enqgrrnsBlock);
        // Opens the document named by the srcCode, srcRecKey and srcLocId fields of the selected
        // row, labelled from the bundle.
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqgrrnsBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqgrrnsBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqgrrnsBlock, viewSourceDocumentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqgrrnsBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqgrrnsBlock, stockQuantityAction);
        // The same three actions appear both as components and as menu items, in the same order.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqgrrnsBlock, new Action[]{viewSourceDocumentAction, viewSourceActionForSource, stockQuantityAction});
        // A double-click runs the action for the row's own document, not the source-document
        // action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqgrrnsBlock, viewSourceDocumentAction);
    }
}
