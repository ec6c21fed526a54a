/*
 * Builds a customer enquiry screen as a tree of framework blocks: one master overview block over
 * customer rows, with up to nineteen child blocks for contacts, events, notes, sales charts,
 * dashboard gauges, addresses, managers, ledger and payment history, quotations, sales orders,
 * opportunities, payments, top items, samples, account notes, logs and letters. The constructor
 * does all the work in a fixed order. It reads the display settings, builds every block through
 * its private factory, and attaches the visible ones in an order taken from those settings. It
 * then wraps the tree in a Master, builds the view, preloads the default customer filter, and
 * installs toolbar and menu actions only for blocks that were attached. After construction the
 * class serves the framework: it returns the home, the view and a block list, answers goto-enquiry
 * requests by re-querying the master for one customer, and cleans up the view on close.
 */
package com.solrolin.app.mycrm;

import com.bririren.beans.ArdtlView;
import com.bririren.beans.Crmopp;
import com.bririren.beans.CustomerLog;
import com.bririren.beans.CustomerOverview;
import com.bririren.beans.CustomerTopAmt;
import com.bririren.beans.CustomerTopQty;
import com.bririren.beans.Enqletter;
import com.bririren.beans.EpbChartDtl;
import com.bririren.beans.Somaspayment;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.framework.chart.DashboardChart;
import com.bririren.framework.chart.MultiDashboardChart;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Arapdtl;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAccnote;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.EpAddrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.MyEvent;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Sampleimas;
import com.bririren.pst.entity.Somas;
import com.solrolin.app.mycrm.importer.CustomerAccnoteDefaultsApplier;
import com.solrolin.app.mycrm.importer.CustomerAddrDefaultsApplier;
import com.solrolin.app.mycrm.importer.CustomerContactDefaultsApplier;
import com.solrolin.app.mycrm.importer.CustomerMgrDefaultsApplier;
import com.solrolin.app.mycrm.importer.CustomerNoteDefaultsAppliere;
import com.solrolin.app.mycrm.importer.MyEventDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Customer-centred CRM enquiry: one read-only customer overview block with optional sub-blocks
 * (contacts, events, notes, charts, dashboard, addresses, managers, ledger, quotations, sales
 * orders and more). Each sub-block is shown or hidden, and ordered, by an app setting.
 */
public class MYCRM 
	extends AbstractApplication {
    
    /**
     * All instance field initializers (applicationHome, bundle) run before this body, so the
     * settings reads and the block factories below can rely on them even though the fields are
     * declared at the end of the class.
     */
    public MYCRM() {
    
        // Each DISP* setting does two jobs. "N" hides the block. Any other value, including null,
        // shows it. A value that parses as an integer also gives the block's position in the tab
        // order.
        String dispContactSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCONTACT");
        // DISPEVENT is read twice in effect: once here for visibility and order, and again near
        // the end of the constructor to decide whether the event block gets its attachment action,
        // because that block has no index variable.
        String dispEventSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEVENT");
        String dispNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        // The key names do not all follow the block names. The chart block reads DISPHISTORY, the
        // ArdtlView ledger block reads DISPARDTL, and the Arapdtl block reads DISPPAYHISTORY.
        // Check these pairings in the visibility tests below before renaming a key.
        String dispHistorySetting = BusinessUtility.getAppSetting(applicationHome, "DISPHISTORY");
        // DISPDASHBOARD only shows, hides and orders the dashboard block. The gauge ranges come
        // from the separate DASHBOARDnMIN and DASHBOARDnMAX settings read inside the dashboard
        // factory.
        String dispDashboardSetting = BusinessUtility.getAppSetting(applicationHome, "DISPDASHBOARD");
        String dispArdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPARDTL");
        String dispTopQtySetting = BusinessUtility.getAppSetting(applicationHome, "DISPTOPQTY");
        String dispTopValSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTOPVAL");
        String dispQuotSetting = BusinessUtility.getAppSetting(applicationHome, "DISPQUOT");
        String dispSoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSO");
        String dispOpporturitySetting = BusinessUtility.getAppSetting(applicationHome, "DISPOPPORTUNITY");
        String dispAddrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPADDRESS");
        String dispManagerSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMANAGER");
        String dispSomaspaySetting = BusinessUtility.getAppSetting(applicationHome, "DISPSOMASPAY");
        String dispSampleiSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSAMPLEI");
        // Like DISPEVENT, DISPACCNOTE is tested again by its raw text at the end of the
        // constructor to decide whether the account-note block gets its attachment action.
        String dispAccnoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPACCNOTE");

        // This key drives the Arapdtl payment-history block, not the ArdtlView block, which has
        // its own DISPARDTL key above.
        String dispArapdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPAYHISTORY");
        String dispCustomerlogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCUSTLOG");
        // This is the nineteenth and last display key. There is one key per sub-block and none for
        // the master overview block, which is always shown.
        String dispEnqletterSetting = BusinessUtility.getAppSetting(applicationHome, "DISPLETTER");

        // Every index starts at -1, which equals BLOCK_VIEW_INDEX_START and means "not added".
        // When the block is attached it gets its 0-based position, and the post-build steps below
        // test "!= BLOCK_VIEW_INDEX_START" to tell whether the block is present.
        int BLOCK_VIEW_INDEX_EPB_CHART_DTL = -1;
        // Each of these locals is only ever compared with BLOCK_VIEW_INDEX_START. The actual
        // position stored is never read, so only "attached or not" matters. Contact, event, note,
        // address, manager and account-note blocks have no variable here because they need no
        // post-build wiring by index.
        int BLOCK_VIEW_INDEX_DASHBOARD = -1;        
        int BLOCK_VIEW_INDEX_ARDTLVIEW = -1;
        int BLOCK_VIEW_INDEX_TOP_QTY = -1;
        int BLOCK_VIEW_INDEX_TOP_VALUE = -1;
        int BLOCK_VIEW_INDEX_QUOTMAS = -1;
        int BLOCK_VIEW_INDEX_SOMAS = -1;
        int BLOCK_VIEW_INDEX_OPPORTUNITY = -1;
        int BLOCK_VIEW_INDEX_SOMASPAYMENT = -1;
        int BLOCK_VIEW_INDEX_SAMPLEIMAS = -1;
        int BLOCK_VIEW_INDEX_ARAPDTL = -1;
        int BLOCK_VIEW_INDEX_CUSTOMERLOG = -1;
        int BLOCK_VIEW_INDEX_ENQLETTER = -1;

        // All blocks are built even when their setting hides them, so every final field is
        // assigned and getBlocks never returns a null entry.
        customerOverviewBlock = createCustomerOverviewBlock();
        
        // The factories run in this fixed order whatever the settings say. Each one calls
        // bundle.getString, so a missing MYCRM_GROUP key throws MissingResourceException here and
        // stops construction even for a block that will be hidden.
        customerContactBlock = createCustomerContactBlock();
        
        // The event factory runs its own initializeApplicationHomeVariable call. That call is
        // separate from the one made later for the preloaded employee filter, so the home variable
        // is initialized twice per construction.
        myEventBlock = createMyEventBlock();
        
        customerNoteBlock = createCustomerNoteBlock();
        
        // The chart factory reads the MYCRM/CHART_TYPE constants through BusinessUtility. The
        // dashboard factory on the next call reads six more app settings.
        epbChartDtlBlock = createEpbChartDtlBlock();
        
        customerOverviewDashboardBlock = createCustomerOverviewDashboardBlock();

        customerAddrBlock = createCustomerAddrBlock();
        
        customerMgrBlock = createCustomerMgrBlock();
        
        ardtlViewBlock = createArdtlViewBlock();

        // The field names and factory names differ here: quotmasBlock comes from
        // createEnqquotBlock and somasBlock from createEnqsoBlock. The template classes Quotmas
        // and Somas are what the index chains below match on.
        quotmasBlock = createEnqquotBlock();
        
        somasBlock = createEnqsoBlock();
        
        crmoppBlock = createCrmoppBlock();
        
        somaspaymentBlock = createSomaspaymentBlock();
        
        customerTopQtyBlock = createCustomerTopQtyBlock();
        
        customerTopAmtBlock = createCustomerTopAmtBlock();
        
        // The sample factory, like the quotation and sales-order factories, only registers lookups
        // and transforms. Its source action with the SAMPLEIN code is added later, and only if the
        // block is attached.
        sampleimasBlock = createSampleimasBlock();
        
        // The account-note factory is the only child factory whose defaults applier is built
        // without an ApplicationHomeVariable.
        customerAccnoteBlock = createCustomerAccnoteBlock();
        
        arapdtlBlock = createArapdtlBlock();
        
        // The log block gets no validators or defaults applier from its factory. Its only wiring
        // is the read-only switch and the srcCode-based source action added after the view is
        // built.
        customerLogBlock = createCustomerLogBlock();
        
        // All twenty block fields are now assigned. This is needed because every one of them is
        // final and must be set exactly once before the constructor ends.
        enqletterBlock = createEnqletterBlock();        
        
        // Every visible sub-block. The sorted list below covers only those with numeric settings;
        // the rest are appended afterwards from this set.
        Set<Block> allSubBlocks = new HashSet<Block>();
        // The test is case-sensitive and null-safe. A missing setting (null) makes
        // !"N".equals(null) true, so the block is shown, and "n" or " N" also show it. Only the
        // exact one-letter string "N" hides a block.
        if (!"N".equals(dispContactSetting)) {allSubBlocks.add(customerContactBlock);}
        if (!"N".equals(dispEventSetting)) {allSubBlocks.add(myEventBlock);}
        if (!"N".equals(dispNoteSetting)) {allSubBlocks.add(customerNoteBlock);}
        if (!"N".equals(dispHistorySetting)) {allSubBlocks.add(epbChartDtlBlock);}
        if (!"N".equals(dispDashboardSetting)) {allSubBlocks.add(customerOverviewDashboardBlock);}        
        if (!"N".equals(dispAddrSetting)) {allSubBlocks.add(customerAddrBlock);}
        if (!"N".equals(dispManagerSetting)) {allSubBlocks.add(customerMgrBlock);}
        
        // Adding each block object once means the set size equals the number of visible
        // sub-blocks. Which of them end up sorted is decided by the map and the numeric parse
        // below, not here.
        if (!"N".equals(dispArdtlSetting)) {allSubBlocks.add(ardtlViewBlock);}
        if (!"N".equals(dispQuotSetting)) {allSubBlocks.add(quotmasBlock);}
        if (!"N".equals(dispSoSetting)) {allSubBlocks.add(somasBlock);}
        if (!"N".equals(dispOpporturitySetting)) {allSubBlocks.add(crmoppBlock);}
        if (!"N".equals(dispSomaspaySetting)) {allSubBlocks.add(somaspaymentBlock);}
        if (!"N".equals(dispTopQtySetting)) {allSubBlocks.add(customerTopQtyBlock);}
        if (!"N".equals(dispTopValSetting)) {allSubBlocks.add(customerTopAmtBlock);}
        if (!"N".equals(dispSampleiSetting)) {allSubBlocks.add(sampleimasBlock);}
        if (!"N".equals(dispAccnoteSetting)) {allSubBlocks.add(customerAccnoteBlock);}
        if (!"N".equals(dispArapdtlSetting)) {allSubBlocks.add(arapdtlBlock);}
        if (!"N".equals(dispCustomerlogSetting)) {allSubBlocks.add(customerLogBlock);}
        if (!"N".equals(dispEnqletterSetting)) {allSubBlocks.add(enqletterBlock);}
        
        // Keyed by the raw setting text. Two blocks with the same text (for example both "Y", or
        // both "2") collide, and only the later put survives here. The overwritten block is still
        // in allSubBlocks, so it is appended in the second pass rather than lost.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // The puts run in this line order, so on a key collision the block lower in this list wins
        // the sorted slot. Example: contact "2" and address "2". The address put comes later and
        // replaces contact under key "2", so address is sorted and contact drops to the second
        // pass. Blocks with a null setting also collide, on HashMap's single null key.
        if (!"N".equals(dispContactSetting)) {sortNoSettingToBlockMapping.put(dispContactSetting, customerContactBlock);}
        if (!"N".equals(dispEventSetting)) {sortNoSettingToBlockMapping.put(dispEventSetting, myEventBlock);}
        if (!"N".equals(dispNoteSetting)) {sortNoSettingToBlockMapping.put(dispNoteSetting, customerNoteBlock);}
        if (!"N".equals(dispHistorySetting)) {sortNoSettingToBlockMapping.put(dispHistorySetting, epbChartDtlBlock);}
        if (!"N".equals(dispDashboardSetting)) {sortNoSettingToBlockMapping.put(dispDashboardSetting, customerOverviewDashboardBlock);}
        if (!"N".equals(dispAddrSetting)) {sortNoSettingToBlockMapping.put(dispAddrSetting, customerAddrBlock);}
        if (!"N".equals(dispManagerSetting)) {sortNoSettingToBlockMapping.put(dispManagerSetting, customerMgrBlock);}

        // The second group of puts, from here down, keeps the same visibility test as the set
        // above, so every map value is also in allSubBlocks. The second pass relies on that to
        // find blocks dropped by a key collision.
        if (!"N".equals(dispArdtlSetting)) {sortNoSettingToBlockMapping.put(dispArdtlSetting, ardtlViewBlock);}
        if (!"N".equals(dispQuotSetting)) {sortNoSettingToBlockMapping.put(dispQuotSetting, quotmasBlock);}
        if (!"N".equals(dispSoSetting)) {sortNoSettingToBlockMapping.put(dispSoSetting, somasBlock);}
        if (!"N".equals(dispOpporturitySetting)) {sortNoSettingToBlockMapping.put(dispOpporturitySetting, crmoppBlock);}
        if (!"N".equals(dispSomaspaySetting)) {sortNoSettingToBlockMapping.put(dispSomaspaySetting, somaspaymentBlock);}
        if (!"N".equals(dispTopQtySetting)) {sortNoSettingToBlockMapping.put(dispTopQtySetting, customerTopQtyBlock);}
        if (!"N".equals(dispTopValSetting)) {sortNoSettingToBlockMapping.put(dispTopValSetting, customerTopAmtBlock);}
        if (!"N".equals(dispSampleiSetting)) {sortNoSettingToBlockMapping.put(dispSampleiSetting, sampleimasBlock);}
        if (!"N".equals(dispAccnoteSetting)) {sortNoSettingToBlockMapping.put(dispAccnoteSetting, customerAccnoteBlock);}
        if (!"N".equals(dispArapdtlSetting)) {sortNoSettingToBlockMapping.put(dispArapdtlSetting, arapdtlBlock);}
        if (!"N".equals(dispCustomerlogSetting)) {sortNoSettingToBlockMapping.put(dispCustomerlogSetting, customerLogBlock);}
        if (!"N".equals(dispEnqletterSetting)) {sortNoSettingToBlockMapping.put(dispEnqletterSetting, enqletterBlock);}

        // Example: settings "3" for notes, "1" for contacts and "Y" for events give [contacts,
        // notes]. Events is added afterwards by the unsorted pass.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // One variable is reused by both attach loops. Between them it still holds the last sorted
        // block, but the second loop reassigns it before any use.
        Block block;
        
        // Starts at -1 and is incremented before use, so the first sub-block attached gets index
        // 0.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;

        // First pass: attach the numerically ordered blocks and record the position of each block
        // that needs post-build wiring. Blocks with no entry in this chain (contact, event, note,
        // address, manager, accnote) only have their position counted.
        for (Iterator<Block> iterator = subBlockBySortSet.iterator(); iterator.hasNext();) {
            // The list comes back already in ascending numeric order, so attaching in iteration
            // order is what gives the sorted blocks their display order.
            block = iterator.next();
            // The order of addSubBlock calls on the master block is the display order. The index
            // increment that follows keeps currBlockIndex equal to the position just used.
            customerOverviewBlock.addSubBlock(block);
            currBlockIndex++;
            // The chain keys on getTemplateClass. Each factory passes a different class as the
            // first Block argument, so at most one branch applies to a block. A new sub-block that
            // needs wiring needs an index variable, a branch here and the same branch in the
            // second loop, which must stay identical to this one.
            if (block.getTemplateClass() == EpbChartDtl.class) {
                BLOCK_VIEW_INDEX_EPB_CHART_DTL = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerOverviewDashboard.class) {
                BLOCK_VIEW_INDEX_DASHBOARD = currBlockIndex;
            } else if (block.getTemplateClass() == ArdtlView.class) {
                // The ArdtlView branch is separate from the Arapdtl branch further down. The two
                // ledger-style blocks have different template classes and separate index
                // variables, even though both later get the srcCode-based source action.
                BLOCK_VIEW_INDEX_ARDTLVIEW = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerTopQty.class) {
                BLOCK_VIEW_INDEX_TOP_QTY = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerTopAmt.class) {
                BLOCK_VIEW_INDEX_TOP_VALUE = currBlockIndex;
            } else if (block.getTemplateClass() == Quotmas.class) {
                // Quotmas and Somas match the classes passed by createEnqquotBlock and
                // createEnqsoBlock. The fields holding those blocks are quotmasBlock and
                // somasBlock.
                BLOCK_VIEW_INDEX_QUOTMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Somas.class) {
                BLOCK_VIEW_INDEX_SOMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Crmopp.class) {
                BLOCK_VIEW_INDEX_OPPORTUNITY = currBlockIndex;
            } else if (block.getTemplateClass() == Somaspayment.class) {
                // Somaspayment gets its own index even though its source action uses the same SON
                // code as the sales-order block.
                BLOCK_VIEW_INDEX_SOMASPAYMENT = currBlockIndex;
            } else if (block.getTemplateClass() == Sampleimas.class) {
                BLOCK_VIEW_INDEX_SAMPLEIMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Arapdtl.class) {
                BLOCK_VIEW_INDEX_ARAPDTL = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerLog.class) {
                BLOCK_VIEW_INDEX_CUSTOMERLOG = currBlockIndex;
            } else if (block.getTemplateClass() == Enqletter.class) {
                // If no branch matches, as for contact, event, note, address, manager and
                // account-note blocks, only currBlockIndex advances. That keeps later positions
                // correct.
                BLOCK_VIEW_INDEX_ENQLETTER = currBlockIndex;
            }
        }

        // Second pass: attach the visible blocks with non-numeric or overwritten settings. The
        // order comes from HashSet iteration, so it is not fixed, and these blocks always come
        // after the sorted ones.
        for (Iterator<Block> iterator = allSubBlocks.iterator(); iterator.hasNext();) {
            // Example: contact "Y", notes "Y" and events "1". Key "Y" ends up holding notes (the
            // later put), so the sorted list is [events]. This pass then appends contact and
            // notes, in HashSet iteration order.
            block = iterator.next();
            // Both collections hold the same block objects, created once by the factories. This
            // skip therefore removes exactly the blocks already attached in the first pass, and
            // each visible block is attached once.
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            customerOverviewBlock.addSubBlock(block);
            // currBlockIndex carries on from where the first loop stopped. With two sorted blocks,
            // the first unsorted block gets position 2.
            currBlockIndex++;
            if (block.getTemplateClass() == EpbChartDtl.class) {
                BLOCK_VIEW_INDEX_EPB_CHART_DTL = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerOverviewDashboard.class) {
                BLOCK_VIEW_INDEX_DASHBOARD = currBlockIndex;
            } else if (block.getTemplateClass() == ArdtlView.class) {
                BLOCK_VIEW_INDEX_ARDTLVIEW = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerTopQty.class) {
                BLOCK_VIEW_INDEX_TOP_QTY = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerTopAmt.class) {
                BLOCK_VIEW_INDEX_TOP_VALUE = currBlockIndex;
            } else if (block.getTemplateClass() == Quotmas.class) {
                BLOCK_VIEW_INDEX_QUOTMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Somas.class) {
                BLOCK_VIEW_INDEX_SOMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Crmopp.class) {
                BLOCK_VIEW_INDEX_OPPORTUNITY = currBlockIndex;
            } else if (block.getTemplateClass() == Somaspayment.class) {
                BLOCK_VIEW_INDEX_SOMASPAYMENT = currBlockIndex;
            } else if (block.getTemplateClass() == Sampleimas.class) {
                BLOCK_VIEW_INDEX_SAMPLEIMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Arapdtl.class) {
                BLOCK_VIEW_INDEX_ARAPDTL = currBlockIndex;
            } else if (block.getTemplateClass() == CustomerLog.class) {
                BLOCK_VIEW_INDEX_CUSTOMERLOG = currBlockIndex;
            } else if (block.getTemplateClass() == Enqletter.class) {
                BLOCK_VIEW_INDEX_ENQLETTER = currBlockIndex;
            }
        }
        
        // The collections are only needed for assembly; the blocks stay referenced by
        // customerOverviewBlock and by the fields.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        
        // The master is built only after all sub-blocks are attached, so the view builder sees the
        // final block tree.
        master = new Master(customerOverviewBlock);
        // The same ApplicationHome that supplied the display settings is registered as a value
        // context of the master.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // masterView is created once here. Every later builder call in the constructor, and each
        // query from gotoEnquiry, targets this one view.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        
        // Initial enquiry filter: customers of the logged-in user's employee, with status A or B,
        // that have no parent customer.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // The home employee id is only available once the variable is initialized from the org,
        // location, charset, user and app code.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // This home variable is local and is used only to read the home employee id for the filter
        // below. The event block built earlier holds its own, separately initialized instance.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());        
        
        // The empId criterion is typed String and matched with "=", so the default enquiry shows
        // only customers whose empId equals the logged-in user's home employee id.
        CriteriaItem empIdCriteriaItem = new CriteriaItem("empId", String.class);
        empIdCriteriaItem.setKeyWord("=");
        empIdCriteriaItem.setValue(applicationHomeVariable.getHomeEmpId());
        preloadedCriteriaItems.add(empIdCriteriaItem);
        
        // statusFlg is typed Character, so its values are added as Character objects, not
        // one-letter Strings. A value of the wrong type here would not match the declared
        // criterion class.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // " IN " with two added values makes a multi-value criterion. The spaces around the
        // keyword are kept as the framework receives them.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        // addValue, not setValue, is used for the IN list. Each call adds one more allowed flag,
        // so A and B both pass.
        statusFlgCriteriaItem.addValue(new Character('A'));
        statusFlgCriteriaItem.addValue(new Character('B'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        // Together, the three criteria combine an employee match, a status in A or B, and a null
        // parent. Child customers, those with a parentCustId, are left out of the default list.
        CriteriaItem parentCustIdCriteriaItem = new CriteriaItem("parentCustId", String.class);
        // A null-test criterion carries no value.
        parentCustIdCriteriaItem.setKeyWord(" IS NULL ");
        preloadedCriteriaItems.add(parentCustIdCriteriaItem);

        // These criteria become the enquiry's defaults. gotoEnquiry later replaces them through
        // the same builder call, using orgId and custId criteria for a single customer.
        EnquiryViewBuilder.setPreloadedCriteriaItems(masterView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // The overview is an enquiry only: standard add, edit and delete are turned off.
        MasterViewBuilder.setStandardModificationEnabled(masterView, customerOverviewBlock, false);        
        
        // The change-status action is installed, as both a button and a menu item, only for users
        // holding the STATUS privilege.
        boolean statusPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "STATUS");

        // All three overview actions are created unconditionally. The privilege flag only decides
        // whether the change-status action is installed. An uninstalled instance is simply left
        // unused.
        Action attachmentAction = new ShowAttachmentAction(masterView, customerOverviewBlock);
        Action goToArageAction = new GoToArageAction(masterView, customerOverviewBlock);
        Action changeStatusAction = new ChangeStatusAction(masterView, customerOverviewBlock);
        
        // Toolbar components are installed in this order: attachment, goto, then change status.
        // The same Action instance backs each button and its menu item.
        MasterViewBuilder.installComponent(masterView, customerOverviewBlock, attachmentAction);
        MasterViewBuilder.installComponent(masterView, customerOverviewBlock, goToArageAction);
        // The privilege is checked once at construction. A privilege granted or revoked later
        // takes effect only when the application is built again.
        if(statusPri){
            MasterViewBuilder.installComponent(masterView, customerOverviewBlock, changeStatusAction);
        }
        
        // Each installMenuItem call passes a one-element array, so every action is added through
        // its own call. Within each group the menu order matches the toolbar order.
        MasterViewBuilder.installMenuItem(masterView, customerOverviewBlock, new Action[]{attachmentAction});
        MasterViewBuilder.installMenuItem(masterView, customerOverviewBlock, new Action[]{goToArageAction});
        if(statusPri){
            MasterViewBuilder.installMenuItem(masterView, customerOverviewBlock, new Action[]{changeStatusAction});
        }
        
        // Each block below gets its post-build wiring only if it was attached. Hidden blocks keep
        // index -1 and are skipped.
        if (BLOCK_VIEW_INDEX_EPB_CHART_DTL != BLOCK_VIEW_INDEX_START) {
            // The chart and dashboard blocks both receive visual style 2. No other block in this
            // constructor has its visual style set.
            MasterViewBuilder.setStandardModificationEnabled(masterView, epbChartDtlBlock, false);
            MasterViewBuilder.setVisualStyle(masterView, epbChartDtlBlock, 2);
        }
        if (BLOCK_VIEW_INDEX_DASHBOARD != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, customerOverviewDashboardBlock, false);
            MasterViewBuilder.setVisualStyle(masterView, customerOverviewDashboardBlock, 2);
        }        
        // The ledger view's source action is built with mode 3 and the field names srcCode,
        // srcRecKey and srcLocId. That matches the srcCode LOV registered in its factory.
        if (BLOCK_VIEW_INDEX_ARDTLVIEW != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, ardtlViewBlock, false);
            // Two ViewSourceAction instances are created here, one for the toolbar and one for the
            // menu, rather than one being shared.
            MasterViewBuilder.installComponent(
                    masterView, 
                    ardtlViewBlock, 
                    new ViewSourceAction(masterView, ardtlViewBlock, 3, "srcCode", "srcRecKey", "srcLocId"));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    ardtlViewBlock, 
                    new Action[]{new ViewSourceAction(masterView, ardtlViewBlock, 3, "srcCode", "srcRecKey", "srcLocId")});
        }
       
        // The top-quantity and top-amount blocks get only the read-only switch. They have no
        // source action, so their rows cannot be opened from here.
        if (BLOCK_VIEW_INDEX_TOP_QTY != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, customerTopQtyBlock, false);
        }    
        
        if (BLOCK_VIEW_INDEX_TOP_VALUE != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, customerTopAmtBlock, false);
        }    
        
        // The quotation, sales order, opportunity, payment, sample and letter blocks open their
        // source document through ViewSourceAction with a fixed code. The ledger and log blocks
        // instead pass the srcCode, srcRecKey and srcLocId field names.
        if (BLOCK_VIEW_INDEX_QUOTMAS != BLOCK_VIEW_INDEX_START) {
            // The quotation block uses mode 0 with a single fixed code, QUOTN. The same pattern is
            // repeated below for sales orders, opportunities, payments, samples and letters, each
            // with its own code.
            MasterViewBuilder.setStandardModificationEnabled(masterView, quotmasBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    quotmasBlock, 
                    new ViewSourceAction(masterView, quotmasBlock, 0, new String[]{"QUOTN"}));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    quotmasBlock, 
                    new Action[]{new ViewSourceAction(masterView, quotmasBlock, 0, new String[]{"QUOTN"})});
               
        }
        
        // Sales orders open with SON.
        if (BLOCK_VIEW_INDEX_SOMAS != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, somasBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    somasBlock, 
                    new ViewSourceAction(masterView, somasBlock, 0, new String[]{"SON"}));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    somasBlock, 
                    new Action[]{new ViewSourceAction(masterView, somasBlock, 0, new String[]{"SON"})});            
            
        }
        
        // Opportunities open with CRMOPPN.
        if (BLOCK_VIEW_INDEX_OPPORTUNITY != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, crmoppBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    crmoppBlock, 
                    new ViewSourceAction(masterView, crmoppBlock, 0, new String[]{"CRMOPPN"}));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    crmoppBlock, 
                    new Action[]{new ViewSourceAction(masterView, crmoppBlock, 0, new String[]{"CRMOPPN"})});                         
            
        }
        
        // Payment rows use the same SON code as sales orders, so the source action treats a
        // payment row as a sales order.
        if (BLOCK_VIEW_INDEX_SOMASPAYMENT != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, somaspaymentBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    somaspaymentBlock, 
                    new ViewSourceAction(masterView, somaspaymentBlock, 0, new String[]{"SON"}));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    somaspaymentBlock, 
                    new Action[]{new ViewSourceAction(masterView, somaspaymentBlock, 0, new String[]{"SON"})});     
            
        }
        
        // Sample issues open with SAMPLEIN.
        if (BLOCK_VIEW_INDEX_SAMPLEIMAS != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, sampleimasBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    sampleimasBlock, 
                    new ViewSourceAction(masterView, sampleimasBlock, 0, new String[]{"SAMPLEIN"}));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    sampleimasBlock, 
                    new Action[]{new ViewSourceAction(masterView, sampleimasBlock, 0, new String[]{"SAMPLEIN"})});  
            
        }
        
        // The payment-history block, like the ledger view, uses mode 3 and takes the document code
        // from each row's srcCode field, not from a fixed code.
        if (BLOCK_VIEW_INDEX_ARAPDTL != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, arapdtlBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    arapdtlBlock, 
                    new ViewSourceAction(masterView, arapdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId"));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    arapdtlBlock, 
                    new Action[]{new ViewSourceAction(masterView, arapdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId")});
               
        }
        
        // The log block shares the row-driven source action with the ledger and payment-history
        // blocks.
        if (BLOCK_VIEW_INDEX_CUSTOMERLOG != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, customerLogBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    customerLogBlock, 
                    new ViewSourceAction(masterView, customerLogBlock, 3, "srcCode", "srcRecKey", "srcLocId"));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    customerLogBlock, 
                    new Action[]{new ViewSourceAction(masterView, customerLogBlock, 3, "srcCode", "srcRecKey", "srcLocId")});
               
        }
        
        // These two are tested by their setting rather than by an index, because the event and
        // accnote blocks have no index variable. The test is the same visibility rule: any value
        // but "N".
        if (!"N".equals(dispEventSetting)) {
            // Unlike the overview block, which uses ShowAttachmentAction, the event and
            // account-note blocks use CustomizeShowAttachmentAction. One instance is shared
            // between the button and the menu item. These blocks are not made read-only here.
            Action showAttachmentAction = new CustomizeShowAttachmentAction(masterView, myEventBlock);
            MasterViewBuilder.installComponent(masterView, myEventBlock, showAttachmentAction);
            
            MasterViewBuilder.installMenuItem(masterView, myEventBlock, new Action[]{showAttachmentAction});
            
        }
        
        // The account-note branch mirrors the event branch.
        if (!"N".equals(dispAccnoteSetting)) {
            Action showAttachmentAction = new CustomizeShowAttachmentAction(masterView, customerAccnoteBlock);
            MasterViewBuilder.installComponent(masterView, customerAccnoteBlock, showAttachmentAction);
            
            MasterViewBuilder.installMenuItem(masterView, customerAccnoteBlock, new Action[]{showAttachmentAction});
            
        }

        // The letter block's wiring comes after the two attachment branches, but because it
        // depends only on its own index, this position in the sequence has no effect on its
        // result.
        if (BLOCK_VIEW_INDEX_ENQLETTER != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, enqletterBlock, false);            
            MasterViewBuilder.installComponent(
                    masterView, 
                    enqletterBlock, 
                    new ViewSourceAction(masterView, enqletterBlock, 0, new String[]{"LETTERN"}));
        
            MasterViewBuilder.installMenuItem(
                    masterView, 
                    enqletterBlock, 
                    new Action[]{new ViewSourceAction(masterView, enqletterBlock, 0, new String[]{"LETTERN"})});
        }
        
    }

    /**
     * The framework reads the home built by the field initializer. It is the same instance passed
     * to every settings, privilege and defaults call in this class.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // masterView is final and assigned in the constructor, so once construction completes this
        // returns the same view every time.
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Each call builds a new eighteen-entry array with the master first. The list includes
        // hidden blocks and does not follow display order. The chart and dashboard blocks are not
        // in it, though they are still attached when visible.
        return new Block[]{
                customerOverviewBlock, 
                customerContactBlock, 
                customerAddrBlock, 
                customerMgrBlock, 
                customerNoteBlock, 
                ardtlViewBlock, 
                quotmasBlock, 
                somasBlock,
                crmoppBlock,
                myEventBlock,
                customerTopQtyBlock,
                customerTopAmtBlock, 
                somaspaymentBlock, 
                sampleimasBlock,
                customerAccnoteBlock,
                arapdtlBlock,
                customerLogBlock,
                enqletterBlock};
    }
    
    /**
     * Returns 0 when the view cleanup succeeds and 1 when it throws. The failure is logged and
     * never propagated.
     */
    public int close(int closeCondition) {
        
        try {
            // cleanup runs on the single view built in the constructor. The closeCondition
            // argument does not affect the result.
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The Log call passes this instance as the message and the throwable as the cause.
            // Catching Throwable means even an Error from cleanup turns into the return value 1.
            LOG.error((Object)this, throwable);
            return 1;
        }
        
    }

    /**
     * Only goto-enquiry requests are handled. Every other action context yields null.
     */
    @Override
    public ValueContext action(ValueContext actionContext) {
        
        // instanceof is false for null, so a null context falls through to the null return without
        // any cast.
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)actionContext);
        } else {
            return null;
        }
        
    }
    
    /**
     * Master block. It has LOV lookups and name transforms only, with no validators or defaults
     * applier, since standard modification is disabled for it.
     */
    private Block createCustomerOverviewBlock() {
        
        Block retValue;
        
        // Every factory builds its Block from a bean class and a second class. The master block is
        // the only one attached directly to the Master. All others hang under it.
        retValue = new Block(CustomerOverview.class, CustomerOverviewDBT.class);
        // Seventeen transforms are registered here: sixteen from PQMarks and one status-flag mark.
        // Several of them, such as city, state, country and zone, recur in most child factories
        // below.
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.Customer_ParentCustName());
        retValue.addTransformSupport(PQMarks.Customergroup_Name());
        retValue.addTransformSupport(PQMarks.Customercat_Name());
        retValue.addTransformSupport(PQMarks.Trade_Name());
        retValue.addTransformSupport(PQMarks.Transport_Name());
        retValue.addTransformSupport(PQMarks.EpTerm_Name());
        retValue.addTransformSupport(PQMarks.Saletype_Name());
        retValue.addTransformSupport(PQMarks.Salescat1_Name());
        retValue.addTransformSupport(PQMarks.Salescat2_Name());
        retValue.addTransformSupport(PQMarks.Salescat3_Name());
        retValue.addTransformSupport(PQMarks.EpCity_Name());
        retValue.addTransformSupport(PQMarks.EpState_Name());
        retValue.addTransformSupport(PQMarks.EpCountry_Name());
        retValue.addTransformSupport(PQMarks.EpZone_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        // The status-flag transform lines up with the preloaded statusFlg criterion, so the A and
        // B values used in the default filter are the ones this transform applies to.
        retValue.addTransformSupport(SystemConstantMarks.Customer_StatusFlg());
        // Fifteen LOVs cover the id fields, including custId and empId. Those are the same fields
        // used by the preloaded filter and by gotoEnquiry.
        retValue.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        retValue.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        retValue.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        retValue.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        retValue.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        retValue.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        retValue.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        retValue.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        retValue.registerLOVBean("cityId", LOVBeanMarks.CITY());
        retValue.registerLOVBean("stateId", LOVBeanMarks.STATE());
        retValue.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        retValue.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        // Every factory in this class registers mycrmGroup1 with the MYCRM_GROUP_1 text. Some also
        // add groups 2 through 6.
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }

    /**
     * Contact rows must carry orgId and custId, and the pair must exist as a Customer. Both fields
     * are registered read-only, so users cannot retarget a row to another customer.
     */
    private Block createCustomerContactBlock() {
        
        Block retValue;
        
        retValue = new Block(CustomerContact.class, CustomerContactDBT.class);
        // The contact defaults applier gets a fresh ApplicationHomeVariable that is not passed
        // through initializeApplicationHomeVariable, unlike the one given to the event applier.
        retValue.setDefaultsApplier(new CustomerContactDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        retValue.addTransformSupport(SystemConstantMarks.CustomerContact_StatusFlg());
        retValue.addTransformSupport(PQMarks.Crmtitle_Name());
        retValue.addTransformSupport(PQMarks.EpCity_Name());
        retValue.addTransformSupport(PQMarks.EpState_Name());
        retValue.addTransformSupport(PQMarks.EpCountry_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        
        // Every validator in this class passes 2 as its last argument, except the unique check on
        // manager rows, which passes 1.
        retValue.addValidator(new NotNullValidator("orgId", 2));
        retValue.addValidator(new NotNullValidator("custId", 2));
        // custId and orgId are checked together as one key against Customer. A custId that exists
        // only under another org does not pass.
        retValue.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // City, state and country are each checked on their own against their table. Nothing here
        // checks that a city belongs to the chosen state or country.
        retValue.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        
        // Making custId and orgId read-only ties edited rows to the values the defaults applier
        // fills in.
        retValue.registerReadOnlyFieldName("custId");
        retValue.registerReadOnlyFieldName("orgId");
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }

    /**
     * Unlike the contact block, the event defaults applier gets an initialized home variable, so
     * the org, location and user values are filled in before defaults are applied.
     */
    private Block createMyEventBlock() {
        
        Block retValue;
        ApplicationHomeVariable applicationHomeVariable;
        
        retValue = new Block(MyEvent.class, MyEventDBT.class);
        // The variable is created and then initialized before it is handed to
        // MyEventDefaultsApplier, so the applier sees the org, location and user values already
        // filled in.
        applicationHomeVariable = new ApplicationHomeVariable(applicationHome);        
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        
        retValue.setDefaultsApplier(new MyEventDefaultsApplier(applicationHomeVariable));
        retValue.addTransformSupport(PQMarks.Customer_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.Crmactivity_Name());
        retValue.addTransformSupport(PQMarks.Claimmas_Claim1Name());
        retValue.addTransformSupport(PQMarks.Claimmas_Claim2Name());
        retValue.addTransformSupport(PQMarks.Claimmas_Claim3Name());
        
        // Event rows need orgId and custId, like the other child blocks. empId is checked for
        // existence further down, but not for presence.
        retValue.addValidator(new NotNullValidator("orgId", 2));
        retValue.addValidator(new NotNullValidator("custId", 2));
        
        // The system-constant transforms are added after the not-null validators. Transforms and
        // validators are separate registrations, so this interleaving does not link them.
        retValue.addTransformSupport(SystemConstantMarks.MyEvent_AertType());
        retValue.addTransformSupport(SystemConstantMarks.MyEvent_AlterBefore());
        retValue.addTransformSupport(SystemConstantMarks.MyEvent_EventEnd());
        retValue.addTransformSupport(SystemConstantMarks.MyEvent_EventStart());
        retValue.addTransformSupport(SystemConstantMarks.MyEvent_Type());
        retValue.addTransformSupport(SystemConstantMarks._FullDay());
        retValue.addTransformSupport(SystemConstantMarks._ClaimFlg());
        
        // The event block validates customer, org and employee, but not city, state or country,
        // unlike the contact and address blocks.
        retValue.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
        
        retValue.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        retValue.registerLOVBean("currId", LOVBeanMarks.CURR());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        retValue.registerLOVBean("activityId", LOVBeanMarks.CRMACTIVITY()); 
        retValue.registerLOVBean("subject", LOVBeanMarks.CRMSUBJECT());
        // The three claim fields share the same CLAIMMAS list, matching the three Claimmas name
        // transforms above.
        retValue.registerLOVBean("claim1Id", LOVBeanMarks.CLAIMMAS());
        retValue.registerLOVBean("claim2Id", LOVBeanMarks.CLAIMMAS());
        retValue.registerLOVBean("claim3Id", LOVBeanMarks.CLAIMMAS());
        
        // As in contacts, custId and orgId are read-only even though custId also has a CUSTOMER
        // LOV registered above.
        retValue.registerReadOnlyFieldName("custId");
        retValue.registerReadOnlyFieldName("orgId");
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;

    }
    
    /**
     * Note rows follow the same orgId and custId rules as contacts.
     */
    private Block createCustomerNoteBlock() {
        
        Block retValue;
        
        retValue = new Block(CustomerNote.class, CustomerNoteDBT.class);
        // Note rows get a fresh, uninitialized home variable, as contacts and addresses do.
        retValue.setDefaultsApplier(new CustomerNoteDefaultsAppliere(new ApplicationHomeVariable(applicationHome)));
        // EpOrg_Name is the only transform here. The note block has no LOVs.
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        
        retValue.addValidator(new NotNullValidator("orgId", 2));
        retValue.addValidator(new NotNullValidator("custId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
       
        retValue.registerReadOnlyFieldName("custId");
        retValue.registerReadOnlyFieldName("orgId");
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }    
    
    /**
     * Sales history charts share the date, qty and amt fields and are split by the third argument
     * (0, 1, 2). The compare chart plots thisYear against lastYear. Chart type text comes from
     * MYCRM/CHART_TYPE constants; a missing key passes null.
     */
    private Block createEpbChartDtlBlock() {        
        
        Block retValue;
        
        retValue = new Block(EpbChartDtl.class, EpbChartDtlDBT.class);
        
        // The map is looked up by chart name. A key absent from the constants yields null, which
        // is passed straight into the chart constructor.
        Map<String, String> chartTypeBean = BusinessUtility.getConstants("MYCRM", "CHART_TYPE");
        
        // The first three charts share the chart name argument SALES_HISTORY_CUST and differ only
        // in their own key, type text and the 0, 1, 2 argument.
        retValue.addChart(new HistoryChart(
                "SALES_HISTORY_CUST_MONTH",
                chartTypeBean.get("SALES_HISTORY_CUST_MONTH"),
                0,
                "chartDate",
                "qty",
                "amt",
                "chartId",
                "SALES_HISTORY_CUST"));
        retValue.addChart(new HistoryChart(
                "SALES_HISTORY_CUST_WEEK",
                chartTypeBean.get("SALES_HISTORY_CUST_WEEK"),
                1,
                "chartDate",
                "qty",
                "amt",
                "chartId",
                "SALES_HISTORY_CUST"));
        retValue.addChart(new HistoryChart(
                "SALES_HISTORY_CUST_DAY",
                chartTypeBean.get("SALES_HISTORY_CUST_DAY"),
                2,
                "chartDate",
                "qty",
                "amt",
                "chartId",
                "SALES_HISTORY_CUST"));
        // The compare chart reuses 0 as its third argument, like the month chart, but takes
        // thisYear and lastYear as its two value fields and its own SALES_HISTORY_COMPARE as the
        // last argument.
        retValue.addChart(new HistoryChart(
                "SALES_HISTORY_COMPARE",
                chartTypeBean.get("SALES_HISTORY_COMPARE"),
                0,
                "chartDate",
                "thisYear",
                "lastYear",
                "chartId",
                "SALES_HISTORY_COMPARE"));
        
        // The constants map is used only to build the charts above.
        chartTypeBean.clear();

        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }

    /**
     * Three gauges share one multi-dashboard chart. Each gauge's range comes from the
     * DASHBOARDnMIN and DASHBOARDnMAX settings.
     */
    private Block createCustomerOverviewDashboardBlock() {
        
        Block retValue;
        
        // This block is the only one built with a class named as a buffering thread in place of a
        // DBT class.
        retValue = new Block(CustomerOverviewDashboard.class, CustomerOverviewDashboardBufferingThread.class);
        
        // The fallback range is the int limits, widened to double: -2147483648.0 to 2147483647.0.
        double dashboardMin = Integer.MIN_VALUE;
        double dashboardMax = Integer.MAX_VALUE;        
                
        // A missing (null) or non-numeric setting makes parseDouble throw, and the default stays.
        // If MIN parses but MAX fails, the parsed min is kept with the default max.
        try {
            // If the MIN setting fails to parse, the MAX line is never reached. Both defaults then
            // stay, even when the MAX setting alone holds a valid number.
            dashboardMin = Double.parseDouble(BusinessUtility.getAppSetting(applicationHome, "DASHBOARD1MIN"));
            dashboardMax = Double.parseDouble(BusinessUtility.getAppSetting(applicationHome, "DASHBOARD1MAX"));
        } catch (Throwable ignored) {
            LOG.debug("error getting app settings");
        }        
        // The first gauge, DASHBOARD1, reads ytdQuota and ytdSales. Its range comes from
        // DASHBOARD1MIN and DASHBOARD1MAX, or the int-limit defaults.
        DashboardChart dashboardSalesAchievedChart = new CustomerOverviewDashboardChart(
                "DASHBOARD1",
                "Sales Achieved",
                dashboardMin,
                dashboardMax,
                "ytdQuota",
                "ytdSales");
        
        // The bounds are reset before each gauge so one gauge's settings never carry over to the
        // next.
        dashboardMin = Integer.MIN_VALUE;
        dashboardMax = Integer.MAX_VALUE;        
                
        try {
            // Example: DASHBOARD2MIN is "0" and DASHBOARD2MAX is "abc". The min becomes 0.0, the
            // max parse throws, and the gauge gets 0.0 to 2147483647.0.
            dashboardMin = Double.parseDouble(BusinessUtility.getAppSetting(applicationHome, "DASHBOARD2MIN"));
            dashboardMax = Double.parseDouble(BusinessUtility.getAppSetting(applicationHome, "DASHBOARD2MAX"));
        } catch (Throwable ignored) {
            LOG.debug("error getting app settings");
        }        
        // The second gauge reads ytdQuotNum and ytdSoNum.
        DashboardChart dashboardQoutatitonCountGoalChart = new CustomerOverviewDashboardChart(
                "DASHBOARD2",
                "Quotation Success Rate (by Number)",
                dashboardMin,
                dashboardMax,
                "ytdQuotNum",
                "ytdSoNum");
        
        dashboardMin = Integer.MIN_VALUE;
        dashboardMax = Integer.MAX_VALUE;        
        
        try {
            dashboardMin = Double.parseDouble(BusinessUtility.getAppSetting(applicationHome, "DASHBOARD3MIN"));
            dashboardMax = Double.parseDouble(BusinessUtility.getAppSetting(applicationHome, "DASHBOARD3MAX"));
        } catch (Throwable ignored) {
            LOG.debug("error getting app settings");
        }        
        // The third gauge reads ytdQuotAmt and ytdSoAmt, with range settings DASHBOARD3MIN and
        // DASHBOARD3MAX.
        DashboardChart dashboardQoutatitonAmountChart = new CustomerOverviewDashboardChart(
                "DASHBOARD3",
                "Quotation Success Rate (by Amount)",
                dashboardMin,
                dashboardMax,
                "ytdQuotAmt",
                "ytdSoAmt");
        
        // All three gauges go into one MultiDashboardChart, and that one chart is the only chart
        // added to the block.
        MultiDashboardChart customerOverviewDashboard = new MultiDashboardChart(
                "CustomerOverviewDashboard",
                "CustomerOverviewDashboard");
        // The gauges are added in order 1, 2, 3, which is the order they are held in the multi
        // chart.
        customerOverviewDashboard.addDashboardChart(dashboardSalesAchievedChart);
        customerOverviewDashboard.addDashboardChart(dashboardQoutatitonCountGoalChart);
        customerOverviewDashboard.addDashboardChart(dashboardQoutatitonAmountChart);        
        
        retValue.addChart(customerOverviewDashboard);

        // This block registers form groups 1, 2 and 5, a combination no other factory uses.
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        retValue.registerFormGroup("mycrmGroup2", bundle.getString("MYCRM_GROUP_2"));
        retValue.registerFormGroup("mycrmGroup5", bundle.getString("MYCRM_GROUP_5"));
                
        return retValue;
        
    }
    
    /**
     * Address rows additionally need addrId and name. addrId must exist as an EpAddrtype, and any
     * city, state, country or zone given must exist.
     */
    private Block createCustomerAddrBlock(){
        
        Block retValue;        
        
        retValue = new Block(CustomerAddr.class, CustomerAddrDBT.class);
        
        // The address defaults applier also gets an uninitialized home variable.
        retValue.setDefaultsApplier(new CustomerAddrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        retValue.addTransformSupport(PQMarks.EpAddrtype_Name());
        retValue.addTransformSupport(PQMarks.EpCity_Name());
        retValue.addTransformSupport(PQMarks.EpState_Name());
        retValue.addTransformSupport(PQMarks.EpCountry_Name());
        retValue.addTransformSupport(PQMarks.EpZone_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        
        retValue.addValidator(new NotNullValidator("orgId", 2));
        retValue.addValidator(new NotNullValidator("custId", 2));
        // addrId and name are required only on address rows. addrId is also checked against
        // EpAddrtype below.
        retValue.addValidator(new NotNullValidator("addrId", 2));
        retValue.addValidator(new NotNullValidator("name", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // Address rows are the only ones validated against EpZone and EpAddrtype.
        retValue.addValidator(new ForeignDatabaseValidator(EpAddrtype.class, "addrId", 2));
        
        // zoneId is the only LOV here. City, state and country are validated and transformed but
        // have no lookup list in this block.
        retValue.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        
        retValue.registerReadOnlyFieldName("custId");
        retValue.registerReadOnlyFieldName("orgId");
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }
    
    /**
     * Manager assignments need an effective date. The same custId, orgId, empId and eftDate
     * combination must not already exist in the database.
     */
    private Block createCustomerMgrBlock(){
        
        Block retValue;        
        
        retValue = new Block(CustomerMgr.class, CustomerMgrDBT.class);
        
        // Manager rows get an uninitialized home variable, like contacts.
        retValue.setDefaultsApplier(new CustomerMgrDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        retValue.addTransformSupport(PQMarks.EpUser_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());        
        
        retValue.addValidator(new NotNullValidator("orgId", 2));
        retValue.addValidator(new NotNullValidator("custId", 2));
        // eftDate is required because it is part of the uniqueness key checked next.
        retValue.addValidator(new NotNullValidator("eftDate", 2));
        // Example: an existing row with customer C, org O, employee E and date D blocks a second
        // row with the same four values. Changing only the date makes the new row distinct.
        retValue.addValidator(new UniqueDatabaseValidator(CustomerMgr.class, new String[]{"custId", "orgId", "empId", "eftDate"}, 1));
        retValue.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
        // userId and empId are checked for existence but are not required. A row with neither
        // value still passes these two validators.
        retValue.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        
        retValue.registerLOVBean("userId", LOVBeanMarks.USER());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        retValue.registerReadOnlyFieldName("custId");
        retValue.registerReadOnlyFieldName("orgId");
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }
    
    /**
     * Receivable ledger view. Read-only; its rows link back to their source document by srcCode,
     * srcRecKey and srcLocId.
     */
    private Block createArdtlViewBlock() {
        
        Block retValue;
        
        // The ledger view has transforms and LOVs only, with no validators or defaults applier.
        // The constructor turns off standard modification when it is attached.
        retValue = new Block(ArdtlView.class, ArdtlViewDBT.class);
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.EpDept_Name());
        retValue.addTransformSupport(PQMarks.Projmas_Name());
        retValue.addTransformSupport(PQMarks.EpLoc_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.Stkuom_Name());
        retValue.addTransformSupport(PQMarks.Accmas_ContAccName());
        retValue.addTransformSupport(PQMarks.Paytype_Name());
        retValue.addTransformSupport(PQMarks.EpTerm_Name());
        // The source-code name here comes from EpApp_SrcCodeName. The Arapdtl and log blocks use
        // Epappcharset_SrcCodeName instead.
        retValue.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        retValue.addTransformSupport(PQMarks.Costmas_Description());
        retValue.addTransformSupport(PQMarks.Voutype_Name());
        retValue.addTransformSupport(SystemConstantMarks._TaxFlg());
        retValue.addTransformSupport(SystemConstantMarks._SysFlg());
        retValue.addTransformSupport(SystemConstantMarks._srcFlg());
        retValue.addTransformSupport(SystemConstantMarks._OpenFlg());
        retValue.addTransformSupport(SystemConstantMarks._BlockFlg());
        // Sampleimas_AccType and Arinvmas_StatusFlg are reused on this ledger block and again on
        // the Arapdtl block.
        retValue.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        retValue.addTransformSupport(SystemConstantMarks.Arinvmas_StatusFlg());
        
        retValue.registerLOVBean("conAcc", LOVBeanMarks.ACCMAS());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        retValue.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        retValue.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        retValue.registerLOVBean("locId", LOVBeanMarks.LOC());
        retValue.registerLOVBean("stkId", LOVBeanMarks.STKMASSALE());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        // srcCode has an EPAPPALL lookup. srcCode is also the field the row-driven source action
        // reads.
        retValue.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        
        // Groups 1, 3, 4 and 6 are registered here, the same set as the Arapdtl block.
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        retValue.registerFormGroup("mycrmGroup3", bundle.getString("MYCRM_GROUP_3"));
        retValue.registerFormGroup("mycrmGroup4", bundle.getString("MYCRM_GROUP_4"));
        retValue.registerFormGroup("mycrmGroup6", bundle.getString("MYCRM_GROUP_6"));
        
        return retValue;
        
    }

    /**
     * Quotation enquiry for the customer. It is never edited here; the LOVs serve lookups and
     * display.
     */
    private Block createEnqquotBlock() {
        // The bean class is Quotmas, which is what the constructor's index chain matches to give
        // this block its QUOTN source action.
        Block enqquotBlock = new Block(Quotmas.class, EnqquotDBT .class);
        
        enqquotBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpOrg_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpDept_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpEmp_Name());
        enqquotBlock.addTransformSupport(PQMarks.Projmas_Name());
        enqquotBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        enqquotBlock.addTransformSupport(PQMarks.Marking_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpCity_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpState_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpCountry_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpZone_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        enqquotBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        enqquotBlock.addTransformSupport(PQMarks.EpState_DstateName());
        enqquotBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        enqquotBlock.addTransformSupport(PQMarks.Sbookmas_Name());
        enqquotBlock.addTransformSupport(PQMarks.Saletype_Name());
        enqquotBlock.addTransformSupport(PQMarks.Salescat1_Name());
        enqquotBlock.addTransformSupport(PQMarks.Salescat2_Name());
        enqquotBlock.addTransformSupport(PQMarks.Salescat3_Name());
        enqquotBlock.addTransformSupport(PQMarks.Crmcampaign_Name());
        enqquotBlock.addTransformSupport(PQMarks.Trade_Name());
        enqquotBlock.addTransformSupport(PQMarks.Transport_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpTerm_Name());
        enqquotBlock.addTransformSupport(PQMarks.EpEmp_Name2());
        enqquotBlock.addTransformSupport(SystemConstantMarks.Quotmas_StatusFlg());
        enqquotBlock.addTransformSupport(SystemConstantMarks._PrintFlg());
        enqquotBlock.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        enqquotBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        // orgId and locId use ORGVIEW and LOCASSIGN here. The overview and top-item blocks use ORG
        // for orgId.
        enqquotBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        enqquotBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        enqquotBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
     
        enqquotBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        enqquotBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        enqquotBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        enqquotBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        enqquotBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        enqquotBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        enqquotBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        enqquotBlock.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        enqquotBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        enqquotBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        enqquotBlock.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        enqquotBlock.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        enqquotBlock.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        enqquotBlock.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        enqquotBlock.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        enqquotBlock.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        enqquotBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        enqquotBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
        enqquotBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        // Ten analysis fields, anaId1 to anaId10, each get their own GLANAID list. The same ten
        // are registered in the sales-order and sample blocks.
        enqquotBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        enqquotBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        enqquotBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        enqquotBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        enqquotBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        enqquotBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        enqquotBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        enqquotBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        enqquotBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        enqquotBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        
        // Each d-prefixed field shares the lookup of its plain counterpart, matching the paired
        // name transforms registered above.
        enqquotBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        enqquotBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        enqquotBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        enqquotBlock.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        enqquotBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        enqquotBlock.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        enqquotBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        enqquotBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // empId2 uses the same EMP list as empId, matching the EpEmp_Name2 transform.
        enqquotBlock.registerLOVBean("empId2", LOVBeanMarks.EMP());
        
        enqquotBlock.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return enqquotBlock;
    }

    
    /**
     * Sales order enquiry for the customer, with the same kind of lookup set as quotations plus
     * the consignment store.
     */
    private Block createEnqsoBlock() {
        // The bean class is Somas, which the constructor matches to give this block the SON source
        // action.
        Block enqsoBlock = new Block(Somas.class, EnqsoDBT .class);
        
        enqsoBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpOrg_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpDept_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpEmp_Name());
        enqsoBlock.addTransformSupport(PQMarks.Projmas_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpTerm_Name());
        enqsoBlock.addTransformSupport(PQMarks.Crmcampaign_Name());
        enqsoBlock.addTransformSupport(PQMarks.Trade_Name());
        enqsoBlock.addTransformSupport(PQMarks.Transport_Name());
        enqsoBlock.addTransformSupport(PQMarks.Saletype_Name());
        enqsoBlock.addTransformSupport(PQMarks.Salescat1_Name());
        enqsoBlock.addTransformSupport(PQMarks.Salescat2_Name());
        enqsoBlock.addTransformSupport(PQMarks.Salescat3_Name());
        enqsoBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        enqsoBlock.addTransformSupport(PQMarks.Marking_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpCity_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpState_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpCountry_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpZone_Name());
        enqsoBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        enqsoBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        enqsoBlock.addTransformSupport(PQMarks.EpState_DstateName());
        enqsoBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        enqsoBlock.addTransformSupport(PQMarks.Sbookmas_Name());
        // The consignment-store name transform pairs with the consignmentStoreId LOV below.
        // Neither appears on the quotation block.
        enqsoBlock.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());        
        enqsoBlock.addTransformSupport(PQMarks.EpEmp_Name2());
        enqsoBlock.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        enqsoBlock.addTransformSupport(SystemConstantMarks._PrintFlg());
        enqsoBlock.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        // TtCompletFlg is registered only on this block.
        enqsoBlock.addTransformSupport(SystemConstantMarks._TtCompletFlg());       
        enqsoBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        
        enqsoBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        enqsoBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        enqsoBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // consignmentStoreId uses STOREMASALL, while the payment block's storeId uses STOREMAS.
        enqsoBlock.registerLOVBean("consignmentStoreId", LOVBeanMarks.STOREMASALL());
        enqsoBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        enqsoBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        enqsoBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        enqsoBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        enqsoBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        enqsoBlock.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        enqsoBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        enqsoBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        enqsoBlock.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        enqsoBlock.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        enqsoBlock.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        enqsoBlock.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        enqsoBlock.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        enqsoBlock.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        enqsoBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        enqsoBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
        enqsoBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        enqsoBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        enqsoBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        enqsoBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        enqsoBlock.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        enqsoBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        enqsoBlock.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        enqsoBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        enqsoBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        
        enqsoBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        enqsoBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        enqsoBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        enqsoBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        enqsoBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        enqsoBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        enqsoBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        enqsoBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        enqsoBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        enqsoBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        
        enqsoBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        enqsoBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        enqsoBlock.registerLOVBean("empId2", LOVBeanMarks.EMP());
        
        enqsoBlock.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return enqsoBlock;
    }   
    
    
    /**
     * Opportunity enquiry. Opened through ViewSourceAction with the CRMOPPN code.
     */
    private Block createCrmoppBlock(){
        
        Block retValue;
        
        // The opportunity block registers twenty-four transforms and thirty LOVs but no
        // validators.
        retValue = new Block(Crmopp.class, CrmoppDBT.class);
        
        retValue.addTransformSupport(PQMarks.Customergroup_Name());
        retValue.addTransformSupport(PQMarks.Crmsalesteam_Name());
        retValue.addTransformSupport(PQMarks.Crmopptype_Name());
        retValue.addTransformSupport(PQMarks.Crmleadsource_Name());
        retValue.addTransformSupport(PQMarks.Crmcompetitor_Name());
        retValue.addTransformSupport(PQMarks.Crmoppstage_Name());
        retValue.addTransformSupport(PQMarks.Crmoppclose_Name());
        retValue.addTransformSupport(PQMarks.Crmcampaign_Name());
        retValue.addTransformSupport(PQMarks.Wfmas_Name());
        retValue.addTransformSupport(PQMarks.EpUser_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.Saletype_Name());
        retValue.addTransformSupport(PQMarks.Salescat1_Name());
        retValue.addTransformSupport(PQMarks.Salescat2_Name());
        retValue.addTransformSupport(PQMarks.Salescat3_Name());
        retValue.addTransformSupport(PQMarks.EpTerm_Name());
        retValue.addTransformSupport(PQMarks.Trade_Name());
        retValue.addTransformSupport(PQMarks.Transport_Name());
        retValue.addTransformSupport(PQMarks.Stkuom_Name());
        retValue.addTransformSupport(PQMarks.Crmindustry_Name());
        retValue.addTransformSupport(PQMarks.Crmownership_Name());
        retValue.addTransformSupport(PQMarks.Crmtitle_Name());
        retValue.addTransformSupport(SystemConstantMarks.Crmopp_StatusFlg());
        
        
        retValue.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        retValue.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        retValue.registerLOVBean("salesteamId", LOVBeanMarks.CRMSALESTEAM());
        retValue.registerLOVBean("opptypeId", LOVBeanMarks.CRMOPPTYPE());
        // Both leadsource and leadsourceId are registered against CRMLEADSOURCE, so either field
        // gets the same list.
        retValue.registerLOVBean("leadsource", LOVBeanMarks.CRMLEADSOURCE());
        retValue.registerLOVBean("competitorId", LOVBeanMarks.CRMCOMPETITOR());
        retValue.registerLOVBean("oppstageId", LOVBeanMarks.CRMOPPSTAGE());
        retValue.registerLOVBean("currId", LOVBeanMarks.CURR());
        retValue.registerLOVBean("oppcloseId", LOVBeanMarks.CRMOPPCLOSE());
        retValue.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        retValue.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        retValue.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        retValue.registerLOVBean("userId", LOVBeanMarks.USER());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        // orgId uses ORG here, not the ORGVIEW list used by the quotation, sales-order and payment
        // blocks.
        retValue.registerLOVBean("orgId", LOVBeanMarks.ORG());
        
        retValue.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        retValue.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        retValue.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        retValue.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        retValue.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        retValue.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        retValue.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        retValue.registerLOVBean("ownershipId", LOVBeanMarks.USER());
        retValue.registerLOVBean("createUserId", LOVBeanMarks.USER());
        retValue.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        retValue.registerLOVBean("prodId", LOVBeanMarks.PRODMAS());
        retValue.registerLOVBean("subject", LOVBeanMarks.CRMSUBJECT());
        retValue.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        retValue.registerLOVBean("titleId", LOVBeanMarks.USER());
        
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }
    
    /**
     * Top items by quantity. StockViewImageSwitch supplies the row indication image.
     */
    private Block createCustomerTopQtyBlock() {
        Block retValue;
        
        // The top-quantity block registers eleven PQMarks transforms plus the stock status flag,
        // and thirteen LOVs.
        retValue = new Block(CustomerTopQty.class, CustomerTopQtyDBT.class);
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.Stkuom_UomIdName());
        retValue.addTransformSupport(PQMarks.Stkbrand_Name());
        retValue.addTransformSupport(PQMarks.Stkcat1_Name());
        retValue.addTransformSupport(PQMarks.Stkcat2_Name());
        retValue.addTransformSupport(PQMarks.Stkcat3_Name());
        retValue.addTransformSupport(PQMarks.Stkcat4_Name());
        retValue.addTransformSupport(PQMarks.Stkcat5_Name());
        retValue.addTransformSupport(PQMarks.Stkcat6_Name());
        retValue.addTransformSupport(PQMarks.Stkcat7_Name());
        retValue.addTransformSupport(PQMarks.Stkcat8_Name());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        
        retValue.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        retValue.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // stkId uses ITEMMAS here, while the ledger blocks use STKMASSALE for their stkId.
        retValue.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        retValue.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        retValue.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        retValue.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        retValue.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        retValue.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        retValue.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        retValue.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        retValue.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        retValue.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        retValue.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        
        // Each top-item block gets its own StockViewImageSwitch instance.
        retValue.setIndicationSwitch(new StockViewImageSwitch());
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }

    /**
     * Top items by amount. It mirrors the quantity block field for field.
     */
    private Block createCustomerTopAmtBlock() {
        Block retValue;
        
        // Any change to the top-quantity registrations should be made here too, since the two
        // factories are meant to register the same fields.
        retValue = new Block(CustomerTopAmt.class, CustomerTopAmtDBT.class);
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.Stkuom_UomIdName());
        retValue.addTransformSupport(PQMarks.Stkbrand_Name());
        retValue.addTransformSupport(PQMarks.Stkcat1_Name());
        retValue.addTransformSupport(PQMarks.Stkcat2_Name());
        retValue.addTransformSupport(PQMarks.Stkcat3_Name());
        retValue.addTransformSupport(PQMarks.Stkcat4_Name());
        retValue.addTransformSupport(PQMarks.Stkcat5_Name());
        retValue.addTransformSupport(PQMarks.Stkcat6_Name());
        retValue.addTransformSupport(PQMarks.Stkcat7_Name());
        retValue.addTransformSupport(PQMarks.Stkcat8_Name());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        
        retValue.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        retValue.registerLOVBean("orgId", LOVBeanMarks.ORG());
        retValue.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        retValue.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        retValue.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        retValue.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        retValue.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        retValue.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        retValue.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        retValue.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        retValue.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        retValue.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        retValue.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());  
        

        
        // A separate switch instance is created here, not shared with the quantity block.
        retValue.setIndicationSwitch(new StockViewImageSwitch());
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }

    /**
     * Sales order payment lines, opened via the SON code like sales orders. Registering termId and
     * currId twice keeps a single effective LOV each.
     */
    private Block createSomaspaymentBlock(){
        
        Block retValue;
        
        // The payment block registers seventeen transforms and twenty-four LOV calls but no
        // validators.
        retValue = new Block(Somaspayment.class, SomaspaymentDBT.class);
        
        retValue.addTransformSupport(PQMarks.EpLoc_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.EpUser_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.Projmas_Name());
        retValue.addTransformSupport(PQMarks.EpDept_Name());
        retValue.addTransformSupport(PQMarks.Crmcampaign_Name());
        retValue.addTransformSupport(PQMarks.Trade_Name());
        retValue.addTransformSupport(PQMarks.Transport_Name());
        retValue.addTransformSupport(PQMarks.Saletype_Name());
        retValue.addTransformSupport(PQMarks.Salescat1_Name());
        retValue.addTransformSupport(PQMarks.Salescat2_Name());
        retValue.addTransformSupport(PQMarks.Salescat3_Name());
        retValue.addTransformSupport(PQMarks.EpTerm_Name());
        // Like the ledger view, the payment block takes its source-code name from
        // EpApp_SrcCodeName.
        retValue.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        retValue.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        retValue.addTransformSupport(SystemConstantMarks.Somaspayment_LineStatusFlg());
        
        
        retValue.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        retValue.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        retValue.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        retValue.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        retValue.registerLOVBean("userId", LOVBeanMarks.USER());
        retValue.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        retValue.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        retValue.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        retValue.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        retValue.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        retValue.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        retValue.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        retValue.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        retValue.registerLOVBean("currId", LOVBeanMarks.CURR());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        retValue.registerLOVBean("currId", LOVBeanMarks.CURR());
        retValue.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        // soLocId gets the plain LOC list, while locId above uses LOCASSIGN.
        retValue.registerLOVBean("soLocId", LOVBeanMarks.LOC());
        retValue.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        retValue.registerLOVBean("createUserId", LOVBeanMarks.USER());
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        // Groups 3 and 4 are registered here as on the ledger blocks.
        retValue.registerFormGroup("mycrmGroup3", bundle.getString("MYCRM_GROUP_3"));
        retValue.registerFormGroup("mycrmGroup4", bundle.getString("MYCRM_GROUP_4"));
        retValue.registerFormGroup("mycrmGroup5", bundle.getString("MYCRM_GROUP_6"));
        
        return retValue;
        
    }
    
    /**
     * Sample issue enquiry. custId is looked up through CSACCMAS2 rather than CUSTOMER.
     */
    private Block createSampleimasBlock() {
        // The bean class is Sampleimas, which the constructor matches to give this block the
        // SAMPLEIN source action.
        Block enqquotacsaBlock = new Block(Sampleimas.class, EnqsampleiDBT.class);
        
        enqquotacsaBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpOrg_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpDept_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpEmp_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Projmas_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpTerm_Name()); 
        enqquotacsaBlock.addTransformSupport(PQMarks.Crmcampaign_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Trade_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Transport_Name());
        // The sale-type name comes from the Sampletype transform, and saletypeId below uses the
        // SAMPLETYPE list, not SALETYPE as in quotations and sales orders.
        enqquotacsaBlock.addTransformSupport(PQMarks.Sampletype_SaletypeName());
        enqquotacsaBlock.addTransformSupport(PQMarks.Salescat1_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Salescat2_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Salescat3_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.Marking_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpCity_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpState_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpCountry_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpZone_Name());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpState_DstateName());
        enqquotacsaBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        enqquotacsaBlock.addTransformSupport(PQMarks.Sbookmas_Name());    
        enqquotacsaBlock.addTransformSupport(PQMarks.EpEmp_Name2());
        enqquotacsaBlock.addTransformSupport(SystemConstantMarks.Sampleimas_StatusFlg());
        enqquotacsaBlock.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        enqquotacsaBlock.addTransformSupport(SystemConstantMarks._PrintFlg());
        enqquotacsaBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        // ReturnFlg is registered only on the sample block.
        enqquotacsaBlock.addTransformSupport(SystemConstantMarks._ReturnFlg());        

        enqquotacsaBlock.registerLOVBean("custId", LOVBeanMarks.CSACCMAS2());
        enqquotacsaBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        enqquotacsaBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());        
        enqquotacsaBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        enqquotacsaBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        enqquotacsaBlock.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        enqquotacsaBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        enqquotacsaBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        enqquotacsaBlock.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        enqquotacsaBlock.registerLOVBean("saletypeId", LOVBeanMarks.SAMPLETYPE());
        enqquotacsaBlock.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        enqquotacsaBlock.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        enqquotacsaBlock.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        enqquotacsaBlock.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        enqquotacsaBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        enqquotacsaBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
        enqquotacsaBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        
        enqquotacsaBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        enqquotacsaBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        enqquotacsaBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        enqquotacsaBlock.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        enqquotacsaBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        enqquotacsaBlock.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        enqquotacsaBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        enqquotacsaBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        
        enqquotacsaBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        enqquotacsaBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        enqquotacsaBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        enqquotacsaBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        enqquotacsaBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        enqquotacsaBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        enqquotacsaBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        enqquotacsaBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        enqquotacsaBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        enqquotacsaBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());        
        
        enqquotacsaBlock.registerLOVBean("empId2", LOVBeanMarks.EMP());
        
        enqquotacsaBlock.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return enqquotacsaBlock;
    }
    
    /**
     * Account notes. Unlike the other child blocks, the defaults applier takes no home variable.
     */
    private Block createCustomerAccnoteBlock() {
        
        Block retValue;
        
        retValue = new Block(CustomerAccnote.class, CustomerAccnoteDBT.class);
        // The applier is built with no arguments, so whatever it fills in cannot come from the
        // home variable.
        retValue.setDefaultsApplier(new CustomerAccnoteDefaultsApplier());
        retValue.addValidator(new NotNullValidator("orgId", 2));
        retValue.addValidator(new NotNullValidator("custId", 2));
        // Account-note rows are checked against Customer only. There is no separate EpOrg check as
        // on contacts and notes.
        retValue.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        
        retValue.registerReadOnlyFieldName("custId");
        retValue.registerReadOnlyFieldName("orgId");
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        // Groups 1 and 6 are registered here, the same pair as the log block.
        retValue.registerFormGroup("mycrmGroup6", bundle.getString("MYCRM_GROUP_6"));
        
        return retValue;
        
    }
    
    /**
     * Payment history detail. It uses the same ledger transforms as the ArdtlView block, except
     * that the source code name comes from Epappcharset.
     */
    private Block createArapdtlBlock() {
        
        Block retValue;
        
        // No validators or defaults applier are set. The block is made read-only when attached.
        retValue = new Block(Arapdtl.class, ArapdtlDBT.class);
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.EpDept_Name());
        retValue.addTransformSupport(PQMarks.Projmas_Name());
        retValue.addTransformSupport(PQMarks.EpLoc_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.Stkuom_Name());
        retValue.addTransformSupport(PQMarks.Accmas_ContAccName());
        retValue.addTransformSupport(PQMarks.Paytype_Name());
        retValue.addTransformSupport(PQMarks.EpTerm_Name());
        // Unlike the ArdtlView block, this one takes the source-code name from Epappcharset and
        // registers no Costmas description transform.
        retValue.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        retValue.addTransformSupport(PQMarks.Voutype_Name());
        retValue.addTransformSupport(SystemConstantMarks._TaxFlg());
        retValue.addTransformSupport(SystemConstantMarks._SysFlg());
        retValue.addTransformSupport(SystemConstantMarks._srcFlg());
        retValue.addTransformSupport(SystemConstantMarks._OpenFlg());
        retValue.addTransformSupport(SystemConstantMarks._BlockFlg());
        retValue.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        retValue.addTransformSupport(SystemConstantMarks.Arinvmas_StatusFlg());
        
        retValue.registerLOVBean("conAcc", LOVBeanMarks.ACCMAS());
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        retValue.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        retValue.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        retValue.registerLOVBean("locId", LOVBeanMarks.LOC());
        retValue.registerLOVBean("stkId", LOVBeanMarks.STKMASSALE());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        // The srcCode lookup uses EPAPPALL, as on the ledger view and the log block.
        retValue.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        retValue.registerFormGroup("mycrmGroup3", bundle.getString("MYCRM_GROUP_3"));
        retValue.registerFormGroup("mycrmGroup4", bundle.getString("MYCRM_GROUP_4"));
        retValue.registerFormGroup("mycrmGroup6", bundle.getString("MYCRM_GROUP_6"));
        
        return retValue;
        
    }
    
    /**
     * Customer log rows: four transforms and four LOVs, with no validators or defaults applier.
     * When attached they are read-only and open their source through the srcCode, srcRecKey and
     * srcLocId fields.
     */
    private Block createCustomerLogBlock() {
        
        Block retValue;
        
        retValue = new Block(CustomerLog.class, CustomerLogDBT.class);
        
        retValue.addTransformSupport(PQMarks.EpUser_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.Crmactivity_Name());
        // The log block shares the Epappcharset source-code name transform with the
        // payment-history block.
        retValue.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        retValue.registerLOVBean("userId", LOVBeanMarks.USER());
        retValue.registerLOVBean("activityId", LOVBeanMarks.CRMACTIVITY());
        retValue.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        retValue.registerFormGroup("mycrmGroup6", bundle.getString("MYCRM_GROUP_6"));
        
        return retValue;
        
    }
    
    /**
     * Letter enquiry, opened via the LETTERN code.
     */
    private Block createEnqletterBlock() {
        
        Block retValue;
        
        // The letter block registers eight transforms and five LOVs, with no validators. It is
        // opened via LETTERN when attached.
        retValue = new Block(Enqletter.class, EnqletterDBT.class);
        retValue.addTransformSupport(PQMarks.EpDept_Name());
        retValue.addTransformSupport(PQMarks.EpLoc_Name());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.EpUser_Name());
        retValue.addTransformSupport(PQMarks.EpEmp_Name());
        retValue.addTransformSupport(PQMarks.EpTerm_Name());
        retValue.addTransformSupport(SystemConstantMarks.Mallsetmas_StatusFlg());
        retValue.addTransformSupport(SystemConstantMarks.Lettertype_LetterType());
        
        retValue.registerLOVBean("empId", LOVBeanMarks.EMP());
        // accId uses the CSMAS list. No other block here registers accId.
        retValue.registerLOVBean("accId", LOVBeanMarks.CSMAS());
        retValue.registerLOVBean("termId", LOVBeanMarks.TERM());
        retValue.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        retValue.registerLOVBean("userId", LOVBeanMarks.USER());
        
        retValue.registerFormGroup("mycrmGroup1", bundle.getString("MYCRM_GROUP_1"));
        
        return retValue;
        
    }
    
    
    /**
     * Re-queries the overview for the source bean's orgId and custId. The bean must expose both as
     * String properties. A missing property or a cast failure is logged and no query runs. The
     * method always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        
        try {
        
            // A null source object returns before any criteria are built, so the view keeps its
            // current preloaded criteria and no query runs.
            Object bean = valueContext.getSrcObject();
            if (bean == null) {
                return null;
            }
            
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            // A non-String orgId throws ClassCastException, which the catch below also handles. A
            // null property value passes the cast and is set as a null criterion value.
            orgIdCriteriaItem.setValue((String)PropertyUtils.getProperty(bean, "orgId"));
            criteriaItems.add(orgIdCriteriaItem);
            
            CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue((String)PropertyUtils.getProperty(bean, "custId"));
            criteriaItems.add(custIdCriteriaItem);
            
            // The criteria are set as preloaded and then also used for the immediate query.
            EnquiryViewBuilder.setPreloadedCriteriaItems(masterView, criteriaItems);
            // queryWithPreloaded runs after the preloaded set is replaced. If the query itself
            // throws, the new orgId and custId criteria stay preloaded even though no result was
            // shown.
            EnquiryViewBuilder.queryWithPreloaded(masterView, criteriaItems);
            
            criteriaItems.clear();
        
        } catch (Exception e) {
            // A failure while reading either property happens before any builder call, so the
            // previous preloaded criteria are left untouched.
            LOG.error("error getting properties", e);
        }
        
        return null;
    }
    
    // Orders the blocks by their numeric sort setting, ascending; non-numeric settings are left out
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> retValue = new ArrayList<Block>();        
        String key;
        Integer sortNo;
        // These two holders are reset at the start of every pass, so each pass picks a block on
        // its own.
        Integer tmpSortNo = null;
        Block tmpBlock = null;
        
        // Selection by repeated scans: each of the size() passes picks the smallest numeric key
        // whose block is not yet in the result. The cost is O(n²), which is fine for the nineteen
        // or fewer blocks here.
        for (int iPos = 0; iPos < sortNoSettingToBlockMapping.size(); iPos++) {
            tmpSortNo = null;
            tmpBlock = null;
            // The whole key set is scanned on every pass. Blocks already chosen are skipped by the
            // contains check, not removed from the map.
            for (Iterator<String> iterator = sortNoSettingToBlockMapping.keySet().iterator(); iterator.hasNext();) {
                key = iterator.next();
                try {
                    // Integer.valueOf accepts "-3" and "+3" but rejects "1.5", " 2", "Y" and null.
                    // Rejected keys are never selected, so their pass adds nothing.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable ignored) {
                    sortNo = null;
                }
                // "01" and "1" are distinct keys with the same number. The first seen in map order
                // wins the pass, and the other is taken in the next pass.
                if (sortNo != null && !retValue.contains(sortNoSettingToBlockMapping.get(key))) {
                    // The comparison is strictly greater than, so on equal numbers the key met
                    // first in iteration keeps the slot.
                    if (tmpSortNo == null) {
                        tmpSortNo = sortNo;
                        tmpBlock = sortNoSettingToBlockMapping.get(key);
                    } else if (tmpSortNo.compareTo(sortNo) > 0) {
                        // Negative numbers sort first. Example: keys "-1", "0" and "5" give the
                        // order -1, 0, 5.
                        tmpSortNo = sortNo;
                        tmpBlock = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // Once no numeric key remains unchosen, tmpBlock stays null and the pass adds nothing.
            // Example: a map of five keys with two numeric ones fills the list in two passes, and
            // the other three passes add nothing.
            if (tmpBlock != null) {
                retValue.add(tmpBlock);
            }
        }
        
        // An empty map, or one with no numeric keys, returns an empty list. Every block then goes
        // through the constructor's unsorted pass.
        return retValue;
    }
    
    
    /**
     * The static logger is shared by all instances. It records close failures at error level and
     * the dashboard fallbacks at debug level.
     */
    private static final Log LOG = LogFactory.getLog(MYCRM.class);
    /**
     * The bundle is loaded in a field initializer before the constructor body runs. Every factory
     * reads its MYCRM_GROUP texts from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mycrm", BundleControl.getAppBundleControl());    
    private static final String YES = "Y";
    /**
     * Marks an unassigned block index. It must equal the initial -1 of the local index variables
     * in the constructor.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    
    /**
     * Built from the shared session objects when the instance is created. The constructor reads
     * settings and privileges through it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MYCRM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The root of the block tree. Every visible sub-block is attached to it during construction,
     * and it is the only block passed to Master.
     */
    private final Block customerOverviewBlock;
    private final Block customerContactBlock;
    private final Block myEventBlock;
    private final Block customerNoteBlock;
    /**
     * This field and the dashboard block field are absent from the getBlocks array, although both
     * are attached when their settings show them.
     */
    private final Block epbChartDtlBlock;
    private final Block customerOverviewDashboardBlock;    
    private final Block customerAddrBlock;
    private final Block customerMgrBlock;    
    private final Block ardtlViewBlock;
    /**
     * Built by createEnqquotBlock; matched in the index chains through its Quotmas template class.
     */
    private final Block quotmasBlock;
    /**
     * Built by createEnqsoBlock; matched through its Somas template class.
     */
    private final Block somasBlock;    
    private final Block crmoppBlock;
    private final Block customerTopAmtBlock;
    private final Block customerTopQtyBlock;    
    private final Block somaspaymentBlock;
    private final Block sampleimasBlock;    
    /**
     * One of only two blocks, with events, whose post-build wiring is keyed on its setting text,
     * not on an index.
     */
    private final Block customerAccnoteBlock;    
    private final Block arapdtlBlock;
    private final Block customerLogBlock;    
    private final Block enqletterBlock;
    /**
     * The master is built once in the constructor and referenced only there. Later calls go
     * through masterView.
     */
    private final Master master;
    /**
     * The single view used by getApplicationView, close and gotoEnquiry.
     */
    private final View masterView;
    
}
