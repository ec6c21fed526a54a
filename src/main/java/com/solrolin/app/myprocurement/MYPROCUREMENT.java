/*
 * Builds a supplier-centred procurement enquiry screen. The root block lists suppliers, and six
 * per-app display settings decide which child blocks sit under it and in what order: per-item
 * procurement, AR/AP detail, top items by quantity and by amount, RFQ headers and PO headers. The
 * constructor first creates every block with the private create methods and links the enabled ones
 * into a tree. It then configures the Enquiry with hints, value contexts and field privileges,
 * builds the view, and finally installs actions and styles that need that view. The class also
 * acts as a value context for the enquiry, answering the mandatory criteria lookup.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.ArdtlView;
import com.bririren.beans.Enqpo;
import com.bririren.beans.Enqrfq;
import com.bririren.beans.EpbChartDtl;
import com.bririren.beans.EpbChartPurDtl;
import com.bririren.beans.EpbChartPursaleDtl;
import com.bririren.beans.Procurement;
import com.bririren.beans.SupplierOverview;
import com.bririren.beans.SupplierTopAmt;
import com.bririren.beans.SupplierTopQty;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Rfqmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MYPROCUREMENT extends AbstractApplication implements ValueContext {

    /**
     * Logger used only by close, to record a failure of view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(MYPROCUREMENT.class);
    /**
     * Texts for this app, loaded through the framework's app bundle control; the view-source
     * actions on the line and AR/AP blocks take their ACTION_VIEW_SOURCE label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());
    /**
     * Setting value that hides a block. Every check compares it with NO on the left, so a null
     * setting does not throw and counts as shown.
     */
    private static final String NO = "N";
    /**
     * Session context for this app. It is built first because the setting reads, the orgId
     * criterion and the purge action all depend on it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree and of the Enquiry; every enabled display block is attached directly
     * beneath it.
     */
    private final Block supplierOverviewBlock;
    /**
     * Parent of the three chart blocks and the RFQ/PO line blocks. It is attached to the root only
     * when DISPSKU is not N.
     */
    private final Block procurementBlock;
    private final Block arapdtlBlock;
    private final Block rfqmasBlock;
    private final Block pomasBlock;
    private final Block supplierTopAmtBlock;
    private final Block supplierTopQtyBlock;
    /**
     * The three history chart blocks get no pagination, no standard modification and visual style
     * 2.
     */
    private final Block epbChartPurDtlBlock;
    private final Block epbChartPursaleDtlBlock;
    private final Block epbChartDtlBlock;
    private final Block enqrfqBlock;
    private final Block enqpoBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always exactly "Y" or "N" once the constructor has run; createSuppliererOverviewBlock reads
     * it to choose the supplier LOV.
     */
    private final String docOrgContSetting;

    /**
     * Builds the whole screen in a fixed order: settings, blocks, block tree, Enquiry with hints,
     * contexts and security, view, criteria, then view-dependent actions and styles.
     */
    public MYPROCUREMENT() {
        // Built from the shared session charset, location, org and user under the simple class
        // name; the per-app settings below are looked up through it.
        applicationHome = new ApplicationHome(MYPROCUREMENT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Only exactly "Y" is kept; null or any other value becomes "N". This must run before
        // createSuppliererOverviewBlock, which reads the field. If the call came first, the field
        // would still be null and the plain supplier LOV would be chosen.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            this.docOrgContSetting = "Y";
        } else {
            this.docOrgContSetting = NO;
        }
        // All twelve blocks are created whatever the settings say; the settings below only decide
        // which are linked into the tree and which get actions.
        this.supplierOverviewBlock = createSuppliererOverviewBlock();
        this.procurementBlock = createProcurementBlock();
        this.arapdtlBlock = createArapdtlBlock();
        this.rfqmasBlock = createRfqmasBlock();
        this.pomasBlock = createPomasBlock();
        this.supplierTopQtyBlock = createSupplierTopQtyBlock();
        this.supplierTopAmtBlock = createSuppliererTopAmtBlock();
        this.epbChartPurDtlBlock = createEpbChartPurDtlBlock();
        this.epbChartPursaleDtlBlock = createEpbChartPursaleDtlBlock();
        this.epbChartDtlBlock = createEpbChartDtlBlock();
        this.enqrfqBlock = createEnqrfqBlock();
        this.enqpoBlock = createEnqpoBlock();

        // Each setting is either "N", which hides its block, or another value that also serves as
        // that block's sort key. An unset (null) value is not "N", so that block is shown, and it
        // is keyed under null, which HashMap accepts.
        final String skuSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSKU");
        final String apdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPAPDTL");
        final String qtySetting = BusinessUtility.getAppSetting(applicationHome, "DISPQTY");
        final String amtSetting = BusinessUtility.getAppSetting(applicationHome, "DISPAMT");
        final String rfqSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRFQ");
        final String poSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPO");

        // Collects every enabled sub-block regardless of its sort key, so blocks that drop out of
        // the keyed map below are still attached.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!NO.equals(skuSetting)) {
            allSubBlocks.add(procurementBlock);
        }
        if (!NO.equals(apdtlSetting)) {
            allSubBlocks.add(arapdtlBlock);
        }
        if (!NO.equals(qtySetting)) {
            allSubBlocks.add(supplierTopQtyBlock);
        }

        if (!NO.equals(amtSetting)) {
            allSubBlocks.add(supplierTopAmtBlock);
        }

        if (!NO.equals(rfqSetting)) {
            allSubBlocks.add(rfqmasBlock);
        }

        if (!NO.equals(poSetting))  {
            allSubBlocks.add(pomasBlock);
        }

        // Maps sort key to block. Keys are the raw setting values, so two settings with the same
        // value collide and the later put wins. With DISPSKU = "1" and DISPAPDTL = "1", key "1"
        // ends up holding arapdtlBlock and procurementBlock leaves the map.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();

        if (!NO.equals(skuSetting)) {
            sortNoSettingToBlockMapping.put(skuSetting, procurementBlock);
        }
        if (!NO.equals(apdtlSetting)) {
            sortNoSettingToBlockMapping.put(apdtlSetting, arapdtlBlock);
        }
        if (!NO.equals(qtySetting)) {
            sortNoSettingToBlockMapping.put(qtySetting, supplierTopQtyBlock);
        }

        if (!NO.equals(amtSetting)) {
            sortNoSettingToBlockMapping.put(amtSetting, supplierTopAmtBlock);
        }

        if (!NO.equals(rfqSetting)) {
            sortNoSettingToBlockMapping.put(rfqSetting, rfqmasBlock);
        }

        if (!NO.equals(poSetting))  {
            sortNoSettingToBlockMapping.put(poSetting, pomasBlock);
        }


        // How keys are ordered is left to BusinessUtility.getSubBlockBySortSet; the blocks it
        // returns are attached first, in list order.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);

        for (Block block : subBlockBySortSet) {
            supplierOverviewBlock.addSubBlock(block);
        }

        // Second pass adds enabled blocks missing from the sorted list, such as procurementBlock
        // in the collision example. They follow the sorted ones, and because they come from a
        // HashSet their relative order is not fixed. The contains check keeps blocks already in
        // the list from being added twice.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            supplierOverviewBlock.addSubBlock(block);
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The chart and RFQ/PO line blocks are linked only under procurementBlock, and only when
        // that block is enabled. Otherwise they stay built but detached, although getBlocks still
        // returns them.
        if (!NO.equals(skuSetting)) {
            procurementBlock.addSubBlock(epbChartPursaleDtlBlock);
            procurementBlock.addSubBlock(epbChartPurDtlBlock);
            procurementBlock.addSubBlock(epbChartDtlBlock);
            procurementBlock.addSubBlock(enqrfqBlock);
            procurementBlock.addSubBlock(enqpoBlock);
        }

        // The Enquiry is created only after the tree is complete, with the supplier overview as
        // its root.
        enquiry = new Enquiry(supplierOverviewBlock);
        // The same three chart blocks are also made read-only and given visual style 2 at the end
        // of the constructor, once the view exists.
        epbChartDtlBlock.setPaginationAllowed(false);
        epbChartPurDtlBlock.setPaginationAllowed(false);
        epbChartPursaleDtlBlock.setPaginationAllowed(false);
        // Two value contexts are added: the session home, and this object, whose getContextValue
        // answers only mandatoryCriteriaItems.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Default hints list field names per block. For the procurement block they cover reorder
        // and minimum-stock flags, the five stock attributes and the replenishment quantities.
        supplierOverviewBlock.registerDefaultHints(new String[]{"noOfReorder", "noOfMinlevel"});
        procurementBlock.registerDefaultHints(new String[]{"reorderFlg", "minStkFlg", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "confirmRepQty", "repQty"});
        // Each chart block's hints match the date, value and id fields passed to its HistoryChart
        // objects. For epbChartDtlBlock they match the compare chart (thisYear, lastYear), not the
        // qty and amt fields of its three customer sales charts.
        epbChartDtlBlock.registerDefaultHints(new String[]{"chartDate", "thisYear", "lastYear", "chartId"});
        epbChartPurDtlBlock.registerDefaultHints(new String[]{"chartDate", "qty", "price", "chartId"});
        epbChartPursaleDtlBlock.registerDefaultHints(new String[]{"chartDate", "purQty", "salesQty", "chartId"});

        // Ties field names to privilege codes. Price, discount, total and tax fields map to
        // PURPRICE, totalRetail and retailNetPrice map to RETAILPRICE, and the stock value fields
        // map to STKVALUE and TRNSTKVALUE. Each registration names only a field, never a block.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("price", "PURPRICE");
        securityControl.registerPrivilege("lastPrice", "PURPRICE");
        securityControl.registerPrivilege("unitPrice", "PURPRICE");
        securityControl.registerPrivilege("stkListPrice", "PURPRICE");
        securityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        securityControl.registerPrivilege("stkRetailListPrice", "PURPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");

        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");

        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("amtSpell", "PURPRICE");

        securityControl.registerPrivilege("stkValue", "STKVALUE");

        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        // Security, hints and value contexts are all set on the Enquiry before buildEnquiryView
        // creates the view from it and from the app config loaded for this application.
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is fixed at 1, and after the criteria are set up the control for
        // switching styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Preloaded criteria: supplier id and name use LIKE with no value given. orgId uses = and
        // is filled with the session org that applicationHome took from the shared objects.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Each action section below is guarded by the same setting that decided whether its block
        // was linked, so actions are only installed on blocks in the tree. Each action is
        // installed both as a component and as a menu item.
        if (!NO.equals(skuSetting)) {
            Action stockQuantityAction = new StockQuantityAction(enquiryView, procurementBlock);
            Action myprocurementrawQtyAction = new MyprocurementrawQtyAction(enquiryView, procurementBlock);
            // Unlike the other two procurement actions, the purge action is given the session home
            // instead of the procurement block.
            Action myprocurementrawPurgeAction = new MyprocurementrawPurgeAction(enquiryView, applicationHome);
            EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, stockQuantityAction);
            EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, myprocurementrawQtyAction);
            EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, myprocurementrawPurgeAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{stockQuantityAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{myprocurementrawQtyAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{myprocurementrawPurgeAction});
        }
        if (!NO.equals(rfqSetting)) {
            // The RFQ and PO header actions pass 0 and a fixed document code, and also become the
            // double-click action for their rows.
            Action viewRfqSourceAction = new ViewSourceAction(enquiryView, rfqmasBlock, 0, "RFQN");
            EnquiryViewBuilder.installComponent(enquiryView, rfqmasBlock, viewRfqSourceAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, rfqmasBlock, new Action[]{viewRfqSourceAction});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, rfqmasBlock, viewRfqSourceAction);
        }
        if (!NO.equals(poSetting)) {
            Action viewPoSourceAction = new ViewSourceAction(enquiryView, pomasBlock, 0, "PON");
            EnquiryViewBuilder.installComponent(enquiryView, pomasBlock, viewPoSourceAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, pomasBlock, new Action[]{viewPoSourceAction});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, pomasBlock, viewPoSourceAction);
        }
        if (!NO.equals(skuSetting)) {

            // The line blocks use the longer ViewSourceAction constructor, naming the recKey and
            // locId fields and a localised label from the bundle.
            Action viewSourceActionForEnqrfq = new ViewSourceAction(enquiryView, enqrfqBlock, 0, "RFQN", "recKey", "locId", bundle.getString("ACTION_VIEW_SOURCE"));
            EnquiryViewBuilder.installComponent(enquiryView, enqrfqBlock, viewSourceActionForEnqrfq);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqrfqBlock, new Action[]{viewSourceActionForEnqrfq});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqrfqBlock, viewSourceActionForEnqrfq);

            Action viewSourceActionForEnqpo = new ViewSourceAction(enquiryView, enqpoBlock, 0, "PON", "recKey", "locId", bundle.getString("ACTION_VIEW_SOURCE"));
            EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, viewSourceActionForEnqpo);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqpoBlock, new Action[]{viewSourceActionForEnqpo});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqpoBlock, viewSourceActionForEnqpo);
        }
        if (!NO.equals(apdtlSetting)) {
            sortNoSettingToBlockMapping.put(apdtlSetting, arapdtlBlock);
            // Instead of a fixed document code, this action passes 3 and the field names srcCode,
            // srcRecKey and srcLocId. The srcCode field has the all-apps LOV registered in
            // createArapdtlBlock.
            Action viewSourceActionForArdtl = new ViewSourceAction(enquiryView, arapdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
            EnquiryViewBuilder.installComponent(enquiryView, arapdtlBlock, viewSourceActionForArdtl);
            EnquiryViewBuilder.installMenuItem(enquiryView, arapdtlBlock, new Action[]{viewSourceActionForArdtl});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, arapdtlBlock, viewSourceActionForArdtl);
        }

        // These calls take the built view as an argument, which is why they come after
        // buildEnquiryView. Each of the three chart blocks has standard modification disabled and
        // visual style 2.
        if (!NO.equals(skuSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(enquiryView, epbChartPursaleDtlBlock, false);
            MasterViewBuilder.setVisualStyle(enquiryView, epbChartPursaleDtlBlock, 2);
            MasterViewBuilder.setStandardModificationEnabled(enquiryView, epbChartPurDtlBlock, false);
            MasterViewBuilder.setVisualStyle(enquiryView, epbChartPurDtlBlock, 2);
            MasterViewBuilder.setStandardModificationEnabled(enquiryView, epbChartDtlBlock, false);
            MasterViewBuilder.setVisualStyle(enquiryView, epbChartDtlBlock, 2);
        }
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array of all twelve blocks on each call, including blocks hidden by settings or
     * left detached from the tree.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{supplierOverviewBlock, procurementBlock, arapdtlBlock, rfqmasBlock, pomasBlock, supplierTopQtyBlock, supplierTopAmtBlock, enqrfqBlock, enqpoBlock, epbChartDtlBlock, epbChartPurDtlBlock, epbChartPursaleDtlBlock};
    }

    /**
     * Cleans up the view and returns 0. If cleanup throws anything, Errors included, it logs and
     * returns 1. closeCondition is not consulted.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    /**
     * Names this value context by the fully qualified class name.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id; every other id yields null.
     */
    @Override
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Performs nothing and returns null.
     */
    @Override
    public ValueContext action(final ValueContext valueContext) {
        return null;
    }

    /**
     * Returns a new empty list on each call, so no search criterion is mandatory.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Root supplier block. Name transforms cover org, parent supplier, group, category, trade,
     * transport, term, purchase type and categories, and city to zone, plus the supplier status
     * flag constant. An indication switch specific to supplier rows is set last.
     */
    private Block createSuppliererOverviewBlock() {
        Block block = new Block(SupplierOverview.class, SupplierOverviewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_ParentSuppName());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(SystemConstantMarks.Supplier_StatusFlg());
        // With DOCORGCONT = "Y", supplier lookup uses the cross-org LOV; otherwise it uses the
        // standard supplier LOV.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
        } else {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        }
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.setIndicationSwitch(new SupplierOverviewIndicationSwitch());
        return block;
    }

    /**
     * Purchase history block with month, week and day charts, passed as 0, 1 and 2. Each plots qty
     * and price against chartDate. Each chart's second argument is the MYPROCUREMENT CHART_TYPE
     * constant stored under the chart's own id.
     */
    private Block createEpbChartPurDtlBlock() {
        Block block = new Block(EpbChartPurDtl.class, EpbChartPurDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYPROCUREMENT", "CHART_TYPE");
        block.addChart(new HistoryChart("PURCHASE_HISTORY_MONTH", constants.get("PURCHASE_HISTORY_MONTH"), 0, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY"));
        block.addChart(new HistoryChart("PURCHASE_HISTORY_WEEK", constants.get("PURCHASE_HISTORY_WEEK"), 1, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY"));
        block.addChart(new HistoryChart("PURCHASE_HISTORY_DAY", constants.get("PURCHASE_HISTORY_DAY"), 2, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY"));
        constants.clear();
        return block;

    }

    /**
     * Customer sales chart block, reading its constants from the MYCRM group rather than
     * MYPROCUREMENT. Three charts plot qty and amt by month, week and day. A fourth compares
     * thisYear with lastYear and shares index 0 with the month chart.
     */
    private Block createEpbChartDtlBlock() {
        Block block = new Block(EpbChartDtl.class, EpbChartDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYCRM", "CHART_TYPE");
        block.addChart(new HistoryChart("SALES_HISTORY_CUST_MONTH", constants.get("SALES_HISTORY_CUST_MONTH"), 0, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST"));
        block.addChart(new HistoryChart("SALES_HISTORY_CUST_WEEK", constants.get("SALES_HISTORY_CUST_WEEK"), 1, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST"));
        block.addChart(new HistoryChart("SALES_HISTORY_CUST_DAY", constants.get("SALES_HISTORY_CUST_DAY"), 2, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST"));
        block.addChart(new HistoryChart("SALES_HISTORY_COMPARE", constants.get("SALES_HISTORY_COMPARE"), 0, "chartDate", "thisYear", "lastYear", "chartId", "SALES_HISTORY_COMPARE"));

        constants.clear();
        return block;
    }

    /**
     * Purchase-versus-sales block: month, week and day charts of purQty and salesQty against
     * chartDate, with constants from the MYPROCUREMENT group.
     */
    private Block createEpbChartPursaleDtlBlock() {
        Block block = new Block(EpbChartPursaleDtl.class, EpbChartPursaleDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYPROCUREMENT", "CHART_TYPE");
        block.addChart(new HistoryChart("PURSALE_HISTORY_MONTH", constants.get("PURSALE_HISTORY_MONTH"), 0, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY"));
        block.addChart(new HistoryChart("PURSALE_HISTORY_WEEK", constants.get("PURSALE_HISTORY_WEEK"), 1, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY"));
        block.addChart(new HistoryChart("PURSALE_HISTORY_DAY", constants.get("PURSALE_HISTORY_DAY"), 2, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY"));
        constants.clear();
        return block;
    }

    /**
     * Per-item procurement block. Its stock image indication switch wraps a
     * ProcurementIndicationSwitch rather than being used alone. The stock LOV is STKMASSUPP.
     */
    private Block createProcurementBlock() {
        Block block = new Block(Procurement.class, ProcurementDBT.class);
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkuom_PuomName());
        block.addTransformSupport(PQMarks.Segday_DaysegName());
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.setIndicationSwitch(new StockImageIndicationSwitch(new ProcurementIndicationSwitch()));
        return block;
    }

    /**
     * AR/AP detail block over ArdtlView rows. Besides name transforms it adds the tax, system,
     * source, open, block, account type and document status constants. Stock lookup uses
     * STKMASSALE here, not the supplier stock LOV.
     */
    private Block createArapdtlBlock() {
        Block block = new Block(ArdtlView.class, ArapdtlDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._SrcFlg());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("conAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALE());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        return block;
    }

    /**
     * RFQ header block. Its transforms and LOVs are the same as createPomasBlock's; only the bean
     * and DBT classes differ.
     */
    private Block createRfqmasBlock() {
        Block block = new Block(Rfqmas.class, RfqmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        return block;
    }

    /**
     * PO header block, configured like createRfqmasBlock apart from the bean and DBT classes.
     */
    private Block createPomasBlock() {
        Block block = new Block(Pomas.class, PomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        return block;
    }

    /**
     * RFQ line block, attached under procurementBlock. It matches createEnqpoBlock except for the
     * outstanding-flag transform, which here is Enqrfq_Outstanding. Both uom and uomId use the
     * STKUOM LOV, and the header-level deptId and projId LOVs are repeated for the item-level
     * fields.
     */
    private Block createEnqrfqBlock() {
        Block block = new Block(Enqrfq.class, EnqrfqDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Enqrfq_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * PO line block, attached under procurementBlock. It is identical to createEnqrfqBlock except
     * for the Enqpo_Outstanding transform.
     */
    private Block createEnqpoBlock() {
        Block block = new Block(Enqpo.class, EnqpoDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Enqpo_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Top items by quantity. It is set up exactly like createSuppliererTopAmtBlock. Unlike most
     * other blocks here, orgId uses the ORG LOV instead of ORGVIEW, and stkId uses ITEMMAS.
     */
    private Block createSupplierTopQtyBlock() {
        Block block = new Block(SupplierTopQty.class, SupplierTopQtyDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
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
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Top items by amount, with the same transforms, LOVs and stock image switch as the quantity
     * block.
     */
    private Block createSuppliererTopAmtBlock() {
        Block block = new Block(SupplierTopAmt.class, SupplierTopAmtDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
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
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
