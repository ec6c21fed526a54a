/*
 * Sets up an enquiry screen over Enqsip rows, with a Salesmas block attached as a sub-block unless
 * the DISPSALESMAS app setting is "N". The constructor works in a fixed order: it reads settings,
 * builds both blocks, orders the sub-blocks, wraps the Enqsip block in an Enquiry, builds the
 * view, and then installs the default criteria, the criteria component and the print and view
 * actions. The class is also a ValueContext for that Enquiry. It answers value lookups through
 * getContextValue and routes goto requests through action into gotoEnquiry. close releases the
 * view and the criteria component built here.
 */
package com.solrolin.app.enqsip;

import com.bririren.beans.Enqsip;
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
import com.bririren.pst.entity.Salesmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQSIP extends AbstractApplication implements ValueContext {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists the Enqsip block first and the Salesmas block second, even when DISPSALESMAS is "N"
     * and the Salesmas block was never added as a sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqsipBlock, salesmasBlock};
    }

    /**
     * Returns 0 once both cleanups finish, or 1 after logging if either throws. Because both calls
     * share one try, a failure in the view's cleanup skips the criteria component's cleanup.
     */
    public int close(int closeCondition) {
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
        return this.getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id, with the list from getMandatoryCriteriaItems;
     * any other id, null included, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext requests are handled, by querying through gotoEnquiry;
     * every other context gets null back, as does a handled one, since gotoEnquiry also returns
     * null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Returns a new, empty list on each call, so no criterion is reported as mandatory for this
     * enquiry.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Builds the master block over Enqsip rows read through EnqsipDBT. It adds transforms for
     * location, organisation, EPB, user and application names, plus the system-constant transforms
     * Sipmas_SipType, Sipmas_MoveType and Sbookingmas_StatusFlg.
     */
    private Block createEnqsipBlock() {
        final Block enqsipBlock = new Block(Enqsip.class, EnqsipDBT.class);

        enqsipBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqsipBlock.addTransformSupport(PQMarks.EpOrg_Name());
        enqsipBlock.addTransformSupport(PQMarks.Epbmas_FromEpbName());
        enqsipBlock.addTransformSupport(PQMarks.Epbmas_ToEpbName());
        enqsipBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqsipBlock.addTransformSupport(PQMarks.EpApp_SrcAppName());
        enqsipBlock.addTransformSupport(PQMarks.EpLoc_SalesmasLocName());
        enqsipBlock.addTransformSupport(SystemConstantMarks.Sipmas_SipType());
        enqsipBlock.addTransformSupport(SystemConstantMarks.Sipmas_MoveType());
        enqsipBlock.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());

        // LOV beans are keyed by bean field name; fromEpbId and toEpbId share the same EPB list.
        enqsipBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        enqsipBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        enqsipBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        enqsipBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        enqsipBlock.registerLOVBean("fromEpbId", LOVBeanMarks.EPB());
        enqsipBlock.registerLOVBean("toEpbId", LOVBeanMarks.EPB());
        return enqsipBlock;
    }

    /**
     * Builds the detail block over Salesmas rows loaded by SalesmasDBT. Each d-prefixed field
     * (dcityId, dcountryId, dstateId, dzoneId) gets the same LOV as its plain counterpart, and
     * both user fields share the USER list.
     */
    private Block createSalesmasBlock() {
        final Block salesmasBlock = new Block(Salesmas.class, SalesmasDBT.class);
        salesmasBlock.addTransformSupport(PQMarks.Epbmas_FromEpbName());
        salesmasBlock.addTransformSupport(PQMarks.Epbmas_ToEpbName());

        salesmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        salesmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        salesmasBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        salesmasBlock.addTransformSupport(PQMarks.Marking_Name());
        salesmasBlock.addTransformSupport(PQMarks.EpCity_Name());
        salesmasBlock.addTransformSupport(PQMarks.EpState_Name());
        salesmasBlock.addTransformSupport(PQMarks.EpCountry_Name());
        salesmasBlock.addTransformSupport(PQMarks.EpZone_Name());

        salesmasBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        salesmasBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());

        salesmasBlock.addTransformSupport(PQMarks.EpState_DstateName());
        salesmasBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        salesmasBlock.addTransformSupport(PQMarks.Trade_Name());
        salesmasBlock.addTransformSupport(PQMarks.Transport_Name());
        salesmasBlock.addTransformSupport(PQMarks.Epappcharset_AppName());
        salesmasBlock.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        salesmasBlock.addTransformSupport(PQMarks.EpLoc_SalesmasLocName());
        salesmasBlock.addTransformSupport(SystemConstantMarks.Salesmas_StatusFlg());
        salesmasBlock.addTransformSupport(SystemConstantMarks._VatFlg());

        salesmasBlock.registerLOVBean("fromEpbId", LOVBeanMarks.EPB());
        salesmasBlock.registerLOVBean("toEpbId", LOVBeanMarks.EPB());

        salesmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        salesmasBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        salesmasBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        salesmasBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        salesmasBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        salesmasBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        salesmasBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
        salesmasBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        salesmasBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        salesmasBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        salesmasBlock.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        salesmasBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        salesmasBlock.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        salesmasBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        salesmasBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        salesmasBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        salesmasBlock.registerLOVBean("appCode", LOVBeanMarks.EPAPPCHARSET());
        salesmasBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        salesmasBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        salesmasBlock.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        salesmasBlock.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        salesmasBlock.registerLOVBean("salesmasLocId", LOVBeanMarks.LOC());
        return salesmasBlock;

    }

    /**
     * Narrows the enquiry to one source document. It builds the equality criteria locId = srcLocId
     * and docId = srcDocId, runs the query with them, and then stores the same set as the view's
     * preloaded criteria.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    /**
     * Orders blocks by their numeric key with a selection sort. Each of the size() passes scans
     * every key, skips keys that do not parse as an Integer and blocks already picked, and appends
     * the block with the smallest number. For keys "3", "1" and "x", the passes pick "1", then
     * "3", and the third pass finds nothing and adds nothing, so a non-numeric key never appears
     * in the result.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                // Integer.valueOf throws NumberFormatException for text such as "Y" and for a null
                // key; catching it turns that key into a skip rather than a failure.
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                if (sortNo != null) {
                    // Skipping blocks already in the result stops one block from being added twice
                    // when two keys map to it, and lets each pass move on to the next-smallest
                    // key.
                    if (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                        if (minSortNo == null) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        } else if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    private static final Log LOG = LogFactory.getLog(ENQSIP.class);
    private final ResourceBundle bundle;
    /**
     * Sentinel meaning no sub-block index has been assigned; counting up from it gives the first
     * added sub-block index 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    private final ApplicationHome applicationHome;
    private final Block enqsipBlock;
    private final Block salesmasBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQSIP() {
        // The bundle and applicationHome are built first because the DISPSALESMAS lookup below and
        // the action labels later both depend on them.
        this.bundle = ResourceBundle.getBundle("enqsip", BundleControl.getAppBundleControl());
        this.applicationHome = new ApplicationHome(ENQSIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        String dispSalesmasSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSALESMAS");
        // Stays at BLOCK_VIEW_INDEX_START unless the Salesmas block is attached below; the
        // Salesmas view action at the end is installed only if this value changed.
        int BLOCK_VIEW_INDEX_SALESMAS = BLOCK_VIEW_INDEX_START;

        this.enqsipBlock = this.createEnqsipBlock();
        this.salesmasBlock = this.createSalesmasBlock();
        Set<Block> allSubBlocks = new HashSet<Block>();
        // Any value other than "N", null included, shows the Salesmas block.
        if (!"N".equals(dispSalesmasSetting)) {
            allSubBlocks.add(this.salesmasBlock);
        }

        //<editor-fold defaultstate="collapsed" desc=" Initialize allSubBlocks order! ">
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispSalesmasSetting)) {
            // The setting value doubles as the Salesmas block's sort number, so "2" sorts it by 2.
            // A non-numeric value such as "Y" is dropped by getSubBlockBySortSet, and the block is
            // then attached by the fallback loop below.
            sortNoSettingToBlockMapping.put(dispSalesmasSetting, this.salesmasBlock);
        }
        List<Block> subBlockBySortSet = this.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Numerically sorted blocks are attached first, each taking the next index; with
        // DISPSALESMAS set to "2", the Salesmas block gets index 0.
        for (Block block : subBlockBySortSet) {
            this.enqsipBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == Salesmas.class) {
                BLOCK_VIEW_INDEX_SALESMAS = currBlockIndex;
            }
        }
        // Attaches the shown blocks that had no usable sort number after the sorted ones, in
        // HashSet order, so they still get an index. With DISPSALESMAS set to "Y" or unset, the
        // Salesmas block reaches this loop and takes index 0.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                this.enqsipBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == Salesmas.class) {
                    BLOCK_VIEW_INDEX_SALESMAS = currBlockIndex;
                }
            }
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        //</editor-fold>

        this.enquiry = new Enquiry(this.enqsipBlock);
        // Registers applicationHome and this class as value contexts on the enquiry; this class
        // answers through getContextValue and action.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext((ValueContext) this);


        DefaultSecurityControl securityControl = (new DefaultSecurityControl());
        this.enquiry.setSecurityControl(securityControl);

        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);

        // Default criteria for the first search: docDate BETWEEN today and today, and statusFlg IN
        // 'E' and 'F', with 'E' also set as its value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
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

        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Unless DOCORGCONT is "Y" (null counts as not "Y"), the default search is limited to the
        // home organisation through an orgId equality criterion.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // The name and model criteria set only the LIKE keyword and carry no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The criteria component is assigned to its field inside this call, so close can clean it
        // up later.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqsipBlock, new PrintDynamicReportAction(this.enquiryView, this, this.enqsipBlock), false);
        Action viewSourceAction = new ViewSourceDocumentAction(this.enquiryView, this.enqsipBlock);

        //Add "View Source Document" action
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqsipBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqsipBlock, new Action[]{viewSourceAction});
        Action viewDocumentTemplateAction =
                new ViewSourceAction(this.enquiryView, this.enqsipBlock,
                        0, "SIPN", "recKey", "locId", this.bundle.getString("ACTION_VIEW_DOCUMENT"));

        //Add "View Document" action
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqsipBlock, viewDocumentTemplateAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqsipBlock, new Action[]{viewDocumentTemplateAction});

        // The Salesmas view action is installed only when the Salesmas block was attached as a
        // sub-block, which is when its index moved off BLOCK_VIEW_INDEX_START.
        if (BLOCK_VIEW_INDEX_SALESMAS != BLOCK_VIEW_INDEX_START) {

            Action viewSourceActionForSalesmasBlock =
                    new ViewSourceAction(this.enquiryView, this.salesmasBlock,
                            0, "LESCONNECTN", "recKey", "locId", this.bundle.getString("ACTION_VIEW_DOCUMENT_TEMPLATE"));
            //Add "View Document Template" action
            EnquiryViewBuilder.installComponent(this.enquiryView,
                    this.salesmasBlock, viewSourceActionForSalesmasBlock);
            EnquiryViewBuilder.installMenuItem(this.enquiryView,
                    this.salesmasBlock, new Action[]{viewSourceActionForSalesmasBlock});

        }
    }
}
