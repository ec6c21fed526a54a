/*
 * Sets up a bill enquiry screen over Enqreceipt records and answers requests from the enquiry
 * framework. Field initialisers build the application home, the data block and the Enquiry before
 * the constructor body runs. The constructor then registers value contexts and price privileges,
 * builds the view, seeds default criteria and installs extra components. At runtime the framework
 * asks this object for mandatory criteria through getContextValue and sends navigation requests
 * through action. Those requests re-query the view by location and document id.
 */
package com.solrolin.app.enqbill;

import com.bririren.beans.Enqreceipt;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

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
 * Acts both as the application and as a ValueContext that the enquiry itself queries, because the
 * constructor registers this object on the enquiry.
 */
public class ENQBILL extends AbstractApplication implements ValueContext {

    public ENQBILL() {
        super();
        // Both contexts are added before the view is built, with the application home ahead of
        // this object.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Both price fields map to the same LISTPRICE privilege, so one grant controls whether
        // listPrice and netPrice can be seen.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "LISTPRICE");
        this.enquiry.setSecurityControl(securityControl);
        // Needs enquiry to be non-null, which holds because field initialisers run before this
        // body.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Opens the screen on today's bills: docDate BETWEEN today AND today, so a first search
        // covers only the current day.
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        // Also limits the default search to the signed-in organisation taken from the application
        // home.
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(this.applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // Keeps the criteria component in a field so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqbillBlock, new BIShortCutPanel(this.enquiryView, this));
        // One action instance is shared by the block component and the menu item, so both run the
        // same stock-quantity behaviour.
        Action stockQuantityAction = new StockQuantityAction(this.enquiryView, this.enqbillBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.enqbillBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.enqbillBlock, new Action[]{stockQuantityAction});
    }
    private static final Log LOG = LogFactory.getLog(ENQBILL.class);
    /**
     * Loads the enqecorder bundle through the application bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqecorder", BundleControl.getAppBundleControl());
    /**
     * Built from the shared charset, location, organisation and user values, so it reflects the
     * current session when the screen is constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQBILL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must be declared before enquiry, because the Enquiry initialiser below reads this field and
     * field initialisers run in declaration order.
     */
    private final Block enqbillBlock = createEnqreceiptBlock();
    private final Enquiry enquiry = new Enquiry(this.enqbillBlock);
    /**
     * Assigned once in the constructor; it is null while field initialisers run.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.enqbillBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new one-item list on each call, so callers can change it freely. For organisation
     * 01 it holds the single criterion orgId = 01.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialisation, so it must not read applicationHome, enquiry or
     * enquiryView.
     */
    private Block createEnqreceiptBlock() {
        Block block = new Block(Enqreceipt.class, EnqreceiptDBT.class);
        // These transform supports come from PQMarks and SystemConstantMarks; each is added to the
        // block for Enqreceipt data.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Sectionmas_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.Tablemas_Name());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Menucat_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(SystemConstantMarks.Restmenu_MenuType());
        block.addTransformSupport(SystemConstantMarks.Receiptitem_OrderType());


        // Each call links a criteria or field id to the list-of-values lookup used to pick its
        // value.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("sectionId", LOVBeanMarks.SECTIONMASEDIT());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("tableId", LOVBeanMarks.TABLEMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        block.registerLOVBean("catId", LOVBeanMarks.MENUCAT());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        // Sets the block's indication switch to a StockImageIndicationSwitch.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Narrows the view to one source document by matching both its location and its document id.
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
        // Runs the query with these criteria first, then stores the same set as the view's
        // preloaded criteria. The shared set is cleared afterwards.
        EnquiryViewBuilder.queryWithPreloaded(this.enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
