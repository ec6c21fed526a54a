/*
 * Builds a stock-quantity enquiry screen over Enqinvqty rows. Field initializers create the
 * resource bundle, the ApplicationHome from shared session values, the single Block and the
 * Enquiry, in that order. The constructor then registers value contexts, builds the view and
 * installs the criteria, shortcut and stock-quantity components. As a ValueContext, the instance
 * supplies the mandatory search criteria when asked for them by id. close releases the view and
 * the criteria component.
 */
package com.solrolin.app.enqinvqty;

import com.bririren.beans.Enqinvqty;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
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

public class ENQINVQTY extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqinvqtyBlock,};
    }

    /**
     * Returns 0 on success and 1 if either cleanup throws; the error is logged, not rethrown.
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
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id; every other id yields null. The constructor
     * adds this object as a value context of the enquiry, which is how the lookup reaches it.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * A fresh list is built on every call, and every search is restricted to the organisation held
     * by applicationHome.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admins skip the category restriction. Other users get the stock category clause for this
        // application id as a raw criteria item, and only when it is non-empty, so a null or empty
        // clause leaves them unrestricted by category.
        if (!BusinessUtility.isAdmin(userId)) {
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVQTY");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initializer, so it relies on bundle already being set. bundle is declared
     * before enqinvqtyBlock; reordering those fields would make the bundle lookups below fail with
     * a NullPointerException.
     */
    private Block createEnqinvqtyBlock() {
        Block block = new Block(Enqinvqty.class, EnqinvqtyDBT.class);
        // Registers name transforms for the store, project, unit, brand, category, attribute,
        // assortment, organisation, shop and customer codes. It also adds system-constant
        // transforms for the stock status, type, source and cost type.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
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
        block.addTransformSupport(PQMarks.Assortment_Name());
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
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());

        // Binds each code field to a value list; storeId and toStoreId share one list, as do uom
        // and uomId.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("toStoreId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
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
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());

        // Labels come from the enqinvqty bundle; a missing key makes getString throw and stops
        // construction of the application.
        block.addCalculator(CalculatorMarks.FieldCalculator("openUomQty", bundle.getString("CALCULATOR_OPEN_UOM_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openQty", bundle.getString("CALCULATOR_OPEN_QTY")));

        // The amount total is not a plain field sum: CustomCalculator multiplies openQty by
        // stkRetailNetPrice per row and sums the products.
        block.addCalculator(new CustomCalculator("amount", bundle.getString("CALCULATOR_AMT")));

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(ENQINVQTY.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvqty", BundleControl.getAppBundleControl());
    /**
     * Session values from EpbSharedObjects are captured once here, so the location, organisation
     * and user used later all come from this snapshot.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVQTY.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqinvqtyBlock = createEnqinvqtyBlock();
    /**
     * Depends on enqinvqtyBlock, declared just above, being initialised first.
     */
    private final Enquiry enquiry = new Enquiry(enqinvqtyBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of ENQINVQTY */
    public ENQINVQTY() {
        // Both contexts are added before the view is built, so the enquiry can resolve values from
        // the session home and from getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        {
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                // Name and model are offered with LIKE but no value, leaving the user to fill them
                // in. storeId is preset to the default store of the session location.
                CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
                nameCriteriaItem.setKeyWord(" LIKE ");
                preloadedCriteriaItems.add(nameCriteriaItem);
            }
            {
                CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
                modelCriteriaItem.setKeyWord(" LIKE ");
                preloadedCriteriaItems.add(modelCriteriaItem);
            }
            {
                CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
                storeIdCriteriaItem.setKeyWord("=");
                storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(this.applicationHome.getLocId()));
                preloadedCriteriaItems.add(storeIdCriteriaItem);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call sets the field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvqtyBlock,
                new BIShortCutPanel(enquiryView, this));
        // One action instance serves as both the block component and the menu item, so both
        // trigger the same behaviour.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvqtyBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvqtyBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvqtyBlock, new Action[]{stockQuantityAction});
    }
}
