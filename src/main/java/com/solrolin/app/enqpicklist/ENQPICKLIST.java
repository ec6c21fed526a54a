/*
 * Builds a read-only search screen over pick-list rows, using one Block tied to the Enqpicklist
 * bean and EnqpicklistDBT. The constructor first decides a cross-organisation flag from two
 * settings. It then builds the block, whose lookup lists depend on that flag, and wraps it in an
 * Enquiry that queries both the ApplicationHome and this object for context values. Finally it
 * builds the view and installs the preloaded criteria, the search component and the row actions.
 * During searches the enquiry can ask getContextValue for the mandatory criteria, which again
 * depend on the flag and on the user's stock-category access. close tears down the view and the
 * search component.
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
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
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application shell and a ValueContext, so the Enquiry it builds can pull
 * mandatory criteria back out of it by id.
 */
public class ENQPICKLIST extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * The screen has exactly one block, and a new one-element array is returned on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{enqpicklistBlock};
    }

    /**
     * Returns YES_OPTION once the view and then the search component have cleaned up, and
     * closeCondition is not consulted. Any Throwable, including an Error, is logged and reported
     * to the caller as NO_OPTION. If the view's cleanup throws, the search component's cleanup is
     * never reached.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    /**
     * The context is named by the fully qualified class name, so each ENQPICKLIST instance reports
     * the same name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems is answered, with a freshly built list on each call.
     * Every other id gets null, and because equals is called on the literal, a null valueId also
     * gets null rather than throwing.
     */
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds zero, one or two items. For example, with docOrgContSetting "N" and a non-empty
     * access clause, the list is [orgId = home org id, clause]. With "Y" and an empty clause, the
     * list is empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        CriteriaItem orgIdCriteriaItem;
        // In cross-organisation mode the org filter is left out, so this list does not confine
        // results to the home organisation.
        if(!"Y".equals(docOrgContSetting)) {
            orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        
        
        applicationHome.getUserId();
        // The clause is looked up for the application id ENQPICKLIST. A null or zero-length result
        // adds nothing, so no stock-category restriction is applied.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQPICKLIST");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            // This item is built from the raw clause text rather than from a property name,
            // keyword and value as the org item is.
            final CriteriaItem      stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }
        
        return mandatoryCriteriaItems;
    }

    /**
     * Reads docOrgContSetting, so it must only run after the constructor has assigned that field.
     * Called before it is set, the final field would still be null and the else branch would be
     * chosen.
     */
    private Block createEnqpicklistBlock() {
        final Block block = new Block(Enqpicklist.class, EnqpicklistDBT.class);

        // One transform support is registered per PQMarks or SystemConstantMarks entry. The
        // PQMarks entries cover name-style columns, and the SystemConstantMarks entries cover line
        // type, status and flag columns.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        block.addTransformSupport(PQMarks.Saletype_SalepurName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpUser_PickUserName());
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
        block.addTransformSupport(PQMarks.Whpackage_Name());        
        block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        block.addTransformSupport(SystemConstantMarks._PackFlg());

        // Each field in this branch gets its CROSSORG variant of the lookup, for example ORGVIEW
        // for orgId. The else branch registers the same field names with the plain variants, for
        // example ORGSELF. A field added to one branch needs a matching line in the other, or it
        // gets a lookup in only one mode.
        if("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMASCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORGPICK());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            // uom and uomId share the same unit-of-measure lookup, just as empId and empId2 share
            // the employee lookup.
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPEPICK());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        }
        
        // These lookups are registered the same way whatever the cross-organisation flag is.
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());        
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("pickUserId", LOVBeanMarks.USER());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());        
        
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        

        return block;
    }
    private static final Log LOG = LogFactory.getLog(ENQPICKLIST.class);
    /**
     * Initialised at its declaration, so it already exists when the constructor body runs and
     * reads its loc and org ids for the CROSSORG setting. Its charset, loc, org and user values
     * are taken from EpbSharedObjects when the object is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQPICKLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqpicklistBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always "Y" or "N", fixed in the constructor and read later by both createEnqpicklistBlock
     * and getMandatoryCriteriaItems.
     */
    private final String docOrgContSetting;
    /**
     * Shared by the mandatory org item and the preloaded org item, so both filter on the same
     * property.
     */
    private final static String PROPERTY_ORG_ID = "orgId";
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Either setting alone turns on cross-organisation mode. For example, DOCORGCONT "N" with the
     * PICKLISTN CROSSORG setting "Y" still gives "Y". A null setting compares unequal to "Y" and
     * so counts as off.
     */
    public ENQPICKLIST() {
        // cross-organisation lookups when document org control or the app's CROSSORG setting is on
        if("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting("PICKLISTN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }
        
        // Must follow the flag assignment above, because the block's lookup registrations branch
        // on it.
        enqpicklistBlock = createEnqpicklistBlock();
        
        enquiry = new Enquiry(enqpicklistBlock);
        // Both contexts are attached before the view is built. This object is the one that
        // supplies mandatoryCriteriaItems.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view comes from the enquiry plus the configuration loaded for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        // The two added values form the BETWEEN bounds. Both are today, so the preset date range
        // covers a single day: today to today.
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // The name and model items carry only the LIKE keyword and no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // This check is separate from the cross-organisation flag. With both set to "Y", an orgId
        // = home org item is preloaded even though getMandatoryCriteriaItems adds no org filter in
        // that mode.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Fixes the search style and hides the control that would let the user switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The field is assigned inside this call. close depends on it, because it calls cleanup on
        // this component.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, new PrintDynamicReportAction(enquiryView, this, enqpicklistBlock), false);

        // Four row actions are created here. Each is installed both as a component and as a menu
        // item, in the same order: attachment, document, source, stock quantity.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqpicklistBlock);
        // One ViewSourceAction is given the application code PICKLISTN, the same code used for the
        // CROSSORG setting. The other is given the srcCode, srcRecKey and srcLocId field names.
        Action viewDocumentAction = new ViewSourceAction(enquiryView, enqpicklistBlock, 0, "PICKLISTN");
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqpicklistBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action        showAttachmentAction = new ShowAttachmentAction(enquiryView,enqpicklistBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, viewDocumentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpicklistBlock, stockQuantityAction);
        // Menu items are added with one action per call, in the same order as the components
        // above.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{viewDocumentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpicklistBlock, new Action[]{stockQuantityAction});
        // Double-clicking a row in the block triggers viewSourceAction, the one built from the src
        // field names.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqpicklistBlock, viewSourceAction);
    }
}
