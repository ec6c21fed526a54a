/*
 * Sets up a read-only enquiry screen over Enqmallset records and supplies the fixed filters every
 * search must carry. Field initializers build one data block with display transforms and lookup
 * lists, then wrap it in an Enquiry. The constructor builds the view from the app config, presets
 * three search criteria and installs the criteria panel, shortcut panel, report printing,
 * attachment and source-viewing actions. The object also registers itself as a value context, so
 * getContextValue can hand back filters built from system settings and the user's rights. close
 * releases the view and the criteria component.
 */
package com.solrolin.app.enqmallset;

import com.bririren.beans.Enqmallset;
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

public class ENQMALLSET extends AbstractApplication implements ValueContext {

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
        // A new one-element array is built on each call, holding only the block the enquiry runs
        // on.
        return new Block[]{
            enqmallsetBlock,};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when any Throwable is caught. If the view cleanup
     * throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }

        return 0;
    }
    private final ApplicationHome applicationHome = new ApplicationHome(ENQMALLSET.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so this block exists before the enquiry field below
     * is built from it.
     */
    private final Block enqmallsetBlock = createEnqmallsetBlock();

    private Block createEnqmallsetBlock() {
        Block block = new Block(Enqmallset.class, EnqmallsetDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Mallsetline_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // Each call binds a bean property name to a lookup list, so that field gets value
        // selection in the view.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("mallexpId", LOVBeanMarks.MALLEXPMAS());
        block.registerLOVBean("mallgrpId", LOVBeanMarks.MALLCAMSTK());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return block;
    }
    /**
     * Must stay below the block field; if moved above it, the Enquiry would be given a null block.
     */
    private final Enquiry enquiry = new Enquiry(enqmallsetBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private static final Log LOG = LogFactory.getLog(ENQMALLSET.class);

    public ENQMALLSET() {
        // Registering this object lets the enquiry reach getContextValue, which answers the
        // "mandatoryCriteriaItems" key.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // The view is assigned first because every builder call below takes it as an argument.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // BETWEEN with two values, both today's date, presets the range from today to today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // LIKE is set with no value, so the name field starts blank.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        // The status criterion is preset to equal 'E'.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(Character.valueOf('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView,
                preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The search style is fixed and the control for switching it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The inline assignment fills the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqmallsetBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqmallsetBlock, new PrintDynamicReportAction(enquiryView, this, enqmallsetBlock), false);
        // Each action object is installed both as a component and as a menu item, so the two
        // entries share one instance.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqmallsetBlock, 0, "MALLSETN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqmallsetBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqmallsetBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqmallsetBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmallsetBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmallsetBlock, new Action[]{viewSourceAction});
    }

    @Override
    public String getConextName() {
        // Returns the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // This is the only key answered; any other id returns null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Builds the filters in order: organization, then location or organization by user, then the
     * access-control clause. For example, a non-admin user with DOCORGCONT "N" and DOCLOCCONT "Y"
     * gets the home-org item and the location item, plus the access clause if it is non-empty. An
     * admin with DOCORGCONT "Y" and an empty access clause gets an empty list.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        
        // unless DOCORGCONT is Y, restrict to the home organization
        if (!"Y".equals(docorgcont)) {
            // The "?" placeholder is filled by the value added next, the home organization id.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        
        // Admin users skip both the location and the organization restriction.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // The values are added in placeholder order: the user id first, then the
                // application code "MALLSET".
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("MALLSET");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to organizations that own at least
                // one location linked to the user.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control lookup uses the app code "MALLSETN", the same code the source action
        // is given.
        applicationHomeVariable.setHomeAppCode("MALLSETN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds no item.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }
}
