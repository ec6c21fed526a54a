/*
 * Sets up the inventory valuation enquiry: one Block of Enqinvval rows fetched by EnqinvvalDBT,
 * with name transforms, list-of-values lookups and three summary calculators, wrapped in an
 * Enquiry and a built view. The instance adds itself as a value context so that EnqinvvalDBT can
 * find it and call getMandatoryCriteriaItems. That method limits every query to the user's org
 * and, for non-admin users, to the allowed stock categories. Field initializers run in declaration
 * order before the constructor body, so the bundle exists when the block is built and the block
 * exists when the Enquiry is made. close releases the view and the search component.
 */
package com.solrolin.app.enqinvval;

import com.bririren.beans.Enqinvval;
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
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQINVVAL extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqinvvalBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws; if the view's cleanup throws,
     * the search component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            // Clean up the Enquiry View Resources
            enquiryView.cleanup();
            // Clean up the Search Criteria Component Resources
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
     * Only the mandatoryCriteriaItems id is answered; any other id gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    public ValueContext action(ValueContext actionContext) {
        return null;
    }

    /**
     * Builds a new list on every call, which matters because EnqinvvalDBT clears the list it
     * receives once its clause is built.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Initialization
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        //OrgId
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        // Every query is limited to rows whose orgId equals the org held by the application home.
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        //userId 
        String userId = applicationHome.getUserId();
        // Admin users get no category restriction. For other users the clause from
        // UserAccessControl is added as a criteria item only when it is non-null and non-empty, so
        // an empty clause leaves only the org filter.
        if (BusinessUtility.isAdmin(userId) == false) {
            String appId = "ENQINVVAL";
            final String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, appId);
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        // Return
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer before the constructor body runs, so it can rely only on
     * fields initialized before enqinvvalBlock, such as bundle.
     */
    private Block createEnqinvvalBlock() {
        // Pairs the Enqinvval row bean with EnqinvvalDBT as the class that builds the query for
        // it.
        Block block = new Block(Enqinvval.class, EnqinvvalDBT.class);
        // Registers the PQMarks and SystemConstantMarks transforms for the area, unit, brand,
        // category, attribute, org, shop, stock name and stock flag columns.
        block.addTransformSupport(PQMarks.Valarea_Name());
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
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());

        //Register LOVBeans
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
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
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());

        //Calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("openStkQty", bundle.getString("CALCULATOR_OPEN_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openValue", bundle.getString("CALCULATOR_OPEN_VALUE")));
        //Add Custom Calculator -- amount
        block.addCalculator(new CustomCalculator("amount", bundle.getString("CALCULATOR_AMT")));

        //Set Stock Indication Image
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        // Return the block
        return block;
    }
    // <editor-fold defaultstate="collapsed" desc="static variable declarations">
    private static final Log LOG = LogFactory.getLog(ENQINVVAL.class);
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="variable declarations">
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvval", BundleControl.getAppBundleControl());
    /**
     * Takes charset, location, org and user from the shared objects at construction, so the org
     * and user filters in getMandatoryCriteriaItems follow whoever was current then.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVVAL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay below bundle, since createEnqinvvalBlock reads it, and above enquiry, which wraps
     * this block.
     */
    private final Block enqinvvalBlock = createEnqinvvalBlock();
    private final Enquiry enquiry = new Enquiry(enqinvvalBlock);
    // <editor-fold defaultstate="collapsed" desc="EPB Artifacts">
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    // </editor-fold>
    // </editor-fold>

    public ENQINVVAL() {
        // Add this application's Application Home and this application as value contexts
        enquiry.addValueContext(applicationHome);
        // Registering this instance is what lets EnqinvvalDBT reach getMandatoryCriteriaItems
        // among the enquiry's value contexts.
        enquiry.addValueContext(this);
        // Configure the Security Control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties the openValue and trnOpenValue fields to the STKVALUE and TRNSTKVALUE privileges
        // respectively.
        securityControl.registerPrivilege("openValue", "STKVALUE");
        securityControl.registerPrivilege("trnOpenValue", "TRNSTKVALUE");
        // Set before the view is built, so the builder receives an enquiry that already carries
        // its security control.
        enquiry.setSecurityControl(securityControl);
        // Create the Enquiry View
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Preloads name and model as criteria matched with the LIKE keyword.
        Set<CriteriaItem> preloadedCriteriaItem = new HashSet<CriteriaItem>();
        CriteriaItem name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        preloadedCriteriaItem.add(name);
        CriteriaItem model = new CriteriaItem("model", String.class);
        model.setKeyWord(" LIKE ");
        preloadedCriteriaItem.add(model);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItem);
        preloadedCriteriaItem.clear();
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // Built from the finished view and installed into it; close() cleans up this same
        // instance.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        // Install the BI ShortCut Panel
        EnquiryViewBuilder.installComponent(this.enquiryView, enqinvvalBlock, new BIShortCutPanel(enquiryView, this));
        //Install Open StkQty Action 
        Action stockQuantityAction = new StockQuantityAction(this.enquiryView, enqinvvalBlock);
        // The same action instance is installed both as a block component and as the block's menu
        // item.
        EnquiryViewBuilder.installComponent(this.enquiryView, enqinvvalBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvvalBlock,new Action[]{
                stockQuantityAction
        });
    }
}
