/*
 * Builds a single-block enquiry screen over Enqpicklist records and supplies the filters every
 * search must carry. Field initializers create the application home, the block with its transforms
 * and lookup lists, and the Enquiry that wraps the block. The constructor then registers value
 * contexts, builds the view from the loaded app config, and sets the preloaded criteria and search
 * style. It also installs the criteria component and the row actions. getContextValue hands out
 * the mandatory org and stock-category criteria under the "mandatoryCriteriaItems" id. close tears
 * down the view and the criteria component.
 */
package com.solrolin.app.enqpicklist;

import com.bririren.beans.Enqpicklist;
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

/**
 * Implements ValueContext so this object can be added to the enquiry as a source of named values,
 * next to the application home.
 */
public class ENQPICKLIST extends AbstractApplication implements ValueContext {

    // <editor-fold defaultstate="collapsed" desc="get">
    public ApplicationHome getApplicationHome() {
        // The same home whose org id and user id drive getMandatoryCriteriaItems.
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // A new one-element array each call, holding the only block this screen has.
        return new Block[]{enqpicklistBlock};
    }
    // </editor-fold>

    public int close(int closeCondition) {
        // Cleans up the view first, then the criteria component; a throw from the view cleanup
        // means the component cleanup is not reached.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            // 0 signals a normal close; any Throwable is logged and turned into 1 instead of being
            // rethrown.
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        // The fully qualified class name, com.solrolin.app.enqpicklist.ENQPICKLIST, identifies
        // this context.
        return this.getClass().getName();
    }

    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" gives a value; any other id, null included, falls
        // through to null, since "...".equals(null) is false.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="for Mandatory Value Context Use">
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A fresh list is built on each call, so callers never share or alter an earlier result.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgIdCriteriaItem;
        // Equality filter on the orgId property using the home's org id, so every search is
        // limited to the current organisation.
        orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        String userId = applicationHome.getUserId();
        // Admin users get only the org filter; every other user may also get a stock reference
        // category restriction.
        if (!BusinessUtility.isAdmin(userId)) {
            System.out.append("userId = " + userId);
            // The clause is looked up for this application's code; a null or empty result adds
            // nothing, so that user has only the org filter.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQPICKLIST");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                // The single-argument constructor wraps the whole clause string as one criterion
                // rather than a property and a value.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }
    // </editor-fold >

    // <editor-fold defaultstate="collapsed" desc="createEnqpicklistBlock">
    private Block createEnqpicklistBlock() {
        // The block pairs the Enqpicklist bean with EnqpicklistDBT as its table definition.
        Block block = new Block(Enqpicklist.class, EnqpicklistDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());

        // Transforms for the five stock attributes, followed by the two unit-of-measure
        // transforms.
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());

        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpUser_PickUserName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // System-constant transforms cover line type, status flag, print flag and pick flag.
        block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._PickFlg());

        // Lookup lists are keyed by bean property name; a property with no entry here gets no list
        // from this block.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());

        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());

        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // uom and uomId share the STKUOM list, just as empId and empId2 below share EMP.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        // pickUserId uses the USER list while userId above uses EPUSER.
        block.registerLOVBean("pickUserId", LOVBeanMarks.USER());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    // </editor-fold >

    private static final Log LOG = LogFactory.getLog(ENQPICKLIST.class);
    /**
     * Built from the shared session values, with the simple class name "ENQPICKLIST" as the
     * application code.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQPICKLIST.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order, so this block exists before the Enquiry on the
     * next line wraps it; swapping the two lines would hand the Enquiry a null block.
     */
    private final Block enqpicklistBlock = createEnqpicklistBlock();
    private final Enquiry enquiry = new Enquiry(enqpicklistBlock);
    /**
     * Left unassigned here because it depends on the config and value contexts set up in the
     * constructor.
     */
    private final View enquiryView;
    private static final String PROPERTY_ORG_ID = "orgId";
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQPICKLIST() {
        // The home is registered before this object, then the view is built from the enquiry
        // together with the loaded config.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // config
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // preloaded value

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // preloaded doc date
        CriteriaItem docDateCriteriaItem;
        // Both bounds of the BETWEEN are today, so the default range covers one day: a run on the
        // 5th starts at the 5th to the 5th.
        docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        //Stock Name
        CriteriaItem nameCriteriaItem;
        // Name and model criteria carry a LIKE keyword but no value, so they start out empty.
        nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        //Model
        CriteriaItem modelCriteriaItem;
        modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // criteria component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // ACTION
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock,new PrintDynamicReportAction(enquiryView, this, enqpicklistBlock), false);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqpicklistBlock);
        // Document view action built with 0 and "PICKLISTN"; the source action below uses 3 and
        // the row's srcCode, srcRecKey and srcLocId fields.
        Action viewDocumentAction = new ViewSourceAction(enquiryView, enqpicklistBlock, 0, "PICKLISTN");
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqpicklistBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqpicklistBlock);
        // Each of the four actions is installed as a component and then again as a menu item, one
        // single-action array per call.
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, viewDocumentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{viewDocumentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{stockQuantityAction});
    }
}
