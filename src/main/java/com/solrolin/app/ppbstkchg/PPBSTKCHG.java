/*
 * Builds an enquiry screen for documents that have a header and a list of item lines. Each of the
 * two blocks is tied to a buffering class, and PurpbchgMasDBT builds the header query. The
 * constructor does its steps in a fixed order: it links the blocks, creates the enquiry and its
 * security, loads the config and builds the view from it. It then preloads the search criteria,
 * which are the user, the location and an optional document date. Last, it installs the document
 * function panel, the transition menu and the import-line action. The framework reads the home,
 * the view and the blocks through the overridden getters, and close releases the view.
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Itemmas;
import com.bririren.pst.entity.PurpbchgItem;
import com.bririren.pst.entity.PurpbchgMas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPBSTKCHG extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(PPBSTKCHG.class);    
    /**
     * Holds the charset, location, organisation and user taken from the shared objects. The same
     * object is the enquiry's value context and supplies the user and location values for the
     * preloaded criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPBSTKCHG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order before the constructor body, so both blocks
     * already exist when the constructor links them.
     */
    private final Block purpbchgMasBlock = createPurpbchgMasBlock();
    private final Block purpbchgItemBlock = createPurpbchgItemBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    
    
    public PPBSTKCHG() {
        // The item block is attached to the header block before the Enquiry is built from the
        // header block, so the enquiry is created over both levels.
        purpbchgMasBlock.addSubBlock(purpbchgItemBlock);
        enquiry = new Enquiry(purpbchgMasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The loaded config is used twice: once to build the view here, and again by the import
        // action installed further down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, Boolean.TRUE);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //  UserId
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        // locId
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        //  Default Date
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKCHGN");
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE decides the preloaded date filter. A gives docDate >= today, B gives docDate <=
        // today, and C gives docDate BETWEEN today and today, which is a single day. Any other
        // value, including null, adds no date criterion, because the comparison is made on the
        // literal.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, -1, true);
        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        EnquiryViewBuilder.installComponent(enquiryView, -1, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView);
        EnquiryViewBuilder.installMenuItem(enquiryView, -1, documentTransitionFunctionGroup.getActions());
        // The import action is installed at position 0 and receives the config, the PURPBCHG_MAS
        // table name and both blocks, header first.
        EnquiryViewBuilder.installComponent(enquiryView, 0, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "PURPBCHG_MAS", purpbchgMasBlock, purpbchgItemBlock));
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
    }
    
    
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
        // Builds a new array on each call, with the header block first and the item block second.
        return new Block[] {
            purpbchgMasBlock, purpbchgItemBlock};
    }
    
    
    /**
     * closeCondition is not read. The method returns 0 after a successful cleanup, and if cleanup
     * throws anything it logs the error and returns 1.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }        
        return 0;
    }

    
    /**
     * Header block: it adds name transforms for location, organisation, user and application, and
     * system-constant transforms for priority, status and location limit. It registers
     * list-of-values lookups for the location, organisation, user, currency and audit-user fields.
     */
    private Block createPurpbchgMasBlock() {
        Block block = new Block(PurpbchgMas.class, PurpbchgMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    
    /**
     * Item block: it adds transforms for stock name and model, unit-of-measure names and source
     * app name. It adds three validators that check stkId against Itemmas, uomId against Stkuom,
     * and uomId together with uom against Stkuom.
     */
    private Block createPurpbchgItemBlock() {
        Block block = new Block(PurpbchgItem.class, PurpbchgItemDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.PurpbItem_StkFlg());
        block.addValidator(new ForeignDatabaseValidator(Itemmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        return block;
    }
}
