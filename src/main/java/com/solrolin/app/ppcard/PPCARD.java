/*
 * Builds a prepaid card enquiry application: a block for card records and a sub-block for their
 * log entries, wired into an enquiry and a view with preset search criteria and three extra
 * actions. Field initializers and the three initializer blocks run in source order. The settings,
 * bundle and application home declared above the first block are therefore ready when the blocks
 * are created, and the blocks exist before the enquiry and view are built. Settings decide which
 * lookup lists are used and whether VIP names come from customers or POS VIP records. The object
 * is also a value context that supplies the mandatory SQL filters for queries.
 */
package com.solrolin.app.ppcard;

import com.bririren.beans.PpcardLog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Ppcard;
import com.bririren.pst.entity.TmpPpcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext because the second initializer block adds this object to the enquiry as
 * a value context, next to the application home.
 */
public class PPCARD extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * The third block wraps TmpPpcard with a null second argument and is created anew on each
     * call, unlike the two stored blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    ppcardBlock,
                    ppcardLogBlock,
                    new Block(TmpPpcard.class, null)
                };
    }

    /**
     * Cleans up the view first and then the search criteria component; any Throwable from either
     * is logged and makes the result 1, otherwise the result is 0.
     */
    @Override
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

    @Override
    public String getConextName() {
        // Returns the fully qualified class name, for example com.solrolin.app.ppcard.PPCARD.
        return PPCARD.this.getClass().getName();
    }

    /**
     * Answers only the key mandatoryCriteriaItems, building a new list on each call; every other
     * key, null included, yields null.
     */
    @Override
    public Object getContextValue(String string) {
        if ("mandatoryCriteriaItems".equals(string)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Collects up to three SQL filters that narrow what the current user may see: organisation,
     * shop and the user access control clause. Each criterion string has ? placeholders, filled in
     * order by the values added to it. With no DOCORGCONT setting, no SHOPCONT privilege and an
     * empty access clause, the list holds two items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result;
        String orgId;
        String locId;
        String userId;

        boolean viewAllShop;

        result = new ArrayList<CriteriaItem>();
        orgId = this.applicationHome.getOrgId();
        locId = this.applicationHome.getLocId();
        userId = this.applicationHome.getUserId();

        // The org filter applies unless DOCORGCONT is exactly "Y"; a null setting also fails the
        // test, so rows are then limited to a blank organisation or the user's own.
        if (!STRING_Y.equals(this.docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem;

            orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            result.add(orgIdCriteriaItem);
        }
        //Shop control
        viewAllShop = BusinessUtility.checkPrivilege(userId, locId, "PPCARD", "SHOPCONT");
        // Users holding the SHOPCONT privilege on PPCARD get no shop filter; others see only cards
        // with no shop, a shop of their location or a shop assigned to them.
        if (!viewAllShop) {
            CriteriaItem shopIdCriteriaItem;
            shopIdCriteriaItem = new CriteriaItem("SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?)");
            // Values follow the placeholder order: location first, then user.
            shopIdCriteriaItem.addValue(locId);
            shopIdCriteriaItem.addValue(userId);
            result.add(shopIdCriteriaItem);
        }

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("PPCARD");
        // The clause is looked up under the PPCARD app code and added only when non-empty; null or
        // empty adds nothing.
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);


        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            result.add(new CriteriaItem(userAccessControlSQL));
        }

        return result;
    }

    /**
     * Builds the card block: defaults for new rows, name lookups for code fields, validators,
     * lookup lists and a balance amount calculator. The VIP display, lookup list and validator are
     * all chosen from the same settings, so they stay consistent with each other.
     */
    private Block createPpcardBlock() {
        Block result;
        result = new Block(Ppcard.class, PpcardDBT.class);

        result.setDefaultsApplier(new PpcardDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));

        result.addTransformSupport(PQMarks.Pptype_Name());
        // When VIPCUST is "B", VIP names come from customers instead of POS VIP records; the same
        // test picks the vipId lookup list and validator further down.
        if ("B".equals(this.vipcustSetting)) {
            result.addTransformSupport(PQMarks.Customer_VipName());
        } else {
            result.addTransformSupport(PQMarks.PosVipMas_Name());
        }
        result.addTransformSupport(PQMarks.PosShopMas_ShopName());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.PosPayMethod_Name());
        result.addTransformSupport(PQMarks.Stkuom_Name());
        result.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        result.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());

        result.addValidator(new NotNullValidator("orgId",
                2));
        result.addValidator(new NotNullValidator("ppId",
                2));
        result.addValidator(new NotNullValidator("validDate",
                2));
        result.addValidator(new NotNullValidator("expireDate",
                2));
        result.addValidator(new NotNullValidator("currId",
                2));
        result.addValidator(new NotNullValidator("balAmt",
                2));
        result.addValidator(new NotNullValidator("balQty",
                2));
        result.addValidator(new NotNullValidator("statusFlg",
                2));
        result.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId",
                2));
        result.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId",
                2));
        result.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"},
                2));

        // DOCORGCONT "Y" selects the CROSSORG lists for shop, employee, currency, item and unit,
        // and ORGVIEW for organisation; any other value, null included, selects the plain lists
        // and ORGSELF.
        if (STRING_Y.equals(docOrgContSetting)) {
            result.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            result.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            result.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            result.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
        } else {
            result.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            result.registerLOVBean("empId", LOVBeanMarks.EMP());
            result.registerLOVBean("currId", LOVBeanMarks.CURR());
            result.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }

        result.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        result.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        // VIPCONT is read both as an app setting and as a user privilege; both are only consulted
        // when VIPCUST is not "B".
        String vipContSetting = BusinessUtility.getAppSetting(applicationHome, "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");


        // Branch order matters: VIPCUST "B" wins over VIPCONT, so VIPCUST "B" with VIPCONT "Y"
        // still gives the customer list and validator. The limited list is used only when VIPCONT
        // is "Y" and the user lacks that privilege; every other case gets the full POS VIP list.
        if ("B".equals(this.vipcustSetting)) {
            result.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER());
            // Maps the card's vipId and orgId onto the customer's custId and orgId.
            result.addValidator(new ForeignDatabaseValidator(
                    Customer.class,
                    new String[]{"custId", "orgId"},
                    new String[]{"vipId", "orgId"},
                    2));
        } else if (vipContSetting != null && vipContSetting.equals("Y") && !vipcontPri) {
            result.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS(applicationHome.getOrgId(), applicationHome.getLocId()));
            result.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId",
                    2));
        } else {
            result.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
            result.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId",
                    2));
        }
        result.addAutomator(new CustomizePptypeIdAutomator());
        // The calculator label comes from the ppcard bundle, which must define CALCULATOR_BAL_AMT.
        result.addCalculator(CalculatorMarks.FieldCalculator("balAmt", bundle.getString("CALCULATOR_BAL_AMT")));
        return result;
    }

    /**
     * Builds the log block: it picks the VIP name source with the same VIPCUST test as the card
     * block and adds a source-document name lookup and calculators for amount and value. It has no
     * defaults, validators or lookup lists.
     */
    private Block createPpcardLogBlock() {
        Block result;
        result = new Block(PpcardLog.class, PpcardLogDBT.class);

        result.addTransformSupport(PQMarks.Pptype_Name());
        if ("B".equals(this.vipcustSetting)) {
            result.addTransformSupport(PQMarks.Customer_VipName());
        } else {
            result.addTransformSupport(PQMarks.PosVipMas_Name());
        }
        result.addTransformSupport(PQMarks.PosShopMas_ShopName());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        result.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        
        result.addCalculator(CalculatorMarks.FieldCalculator("ppAmt", bundle.getString("CALCULATOR_PP_AMT")));
        result.addCalculator(CalculatorMarks.FieldCalculator("ppVal", bundle.getString("CALCULATOR_PP_VAL")));

        return result;
    }
    private static final Log LOG = LogFactory.getLog(PPCARD.class);
    /**
     * Loaded before the blocks are created, because both block builders read their calculator
     * labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppcard", BundleControl.getAppBundleControl());
    private static final String STRING_Y = "Y";
    /**
     * Built from shared session objects; supplies the org, location and user ids used by every
     * filter, setting lookup and privilege check in this class.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PPCARD.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block ppcardBlock;
    private final Block ppcardLogBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Both settings are read once at construction; they must stay declared above the initializer
     * blocks, because the block builders read them while those blocks run.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");

    private final String vipcustSetting = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCUST");

    /**
     * Assigned inside the third initializer block when the component is installed; close calls
     * cleanup on it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    {
        // The log block becomes a sub-block of the card block, which is the block the enquiry
        // below is built on.
        ppcardBlock = createPpcardBlock();
        ppcardLogBlock = createPpcardLogBlock();
        ppcardBlock.addSubBlock(ppcardLogBlock);
    }

    {
        // The enquiry gets the application home and this object as value contexts, and this object
        // answers the mandatoryCriteriaItems key.
        enquiry = new Enquiry(ppcardBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // The VIPID privilege is registered against the vipId field in the enquiry's security
        // control.
        securityControl.registerPrivilege("vipId", "VIPID");
        enquiry.setSecurityControl(securityControl);
    }

    {
        Properties clientConfig;
        // The same client config feeds the view builder and the import action below.
        clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Preset date criterion: validDate BETWEEN today and today, both bounds taken from
        // BusinessUtility.today().
        CriteriaItem validDateCriteriaItem = new CriteriaItem("validDate",Date.class);
        validDateCriteriaItem.setKeyWord(" BETWEEN ");
        validDateCriteriaItem.addValue(BusinessUtility.today());
        validDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(validDateCriteriaItem);
        // The preset shop is the first row returned for the user's location. The query has no
        // ORDER BY, so when the location has several shops the database picks which one comes
        // first. When it has none, no shop criterion is preset.
        List<Object> posShopMass = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", new Object[]{applicationHome.getLocId()});
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) posShopMass.get(0);
            CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId",String.class);
            shopIdCriteriaItem.setKeyWord("=");
            shopIdCriteriaItem.setValue(posShopMas.getShopId());
            preloadedCriteriaItems.add(shopIdCriteriaItem);
        }

        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is created and stored in one step so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Import and lock act on the card block. View-source acts on the log block and is given
        // the srcCode, srcRecKey and srcLocId fields of a log row.
        Action importAction = new ImportAction(
                enquiryView,
                clientConfig,
                ppcardBlock,
                this.applicationHome);
        Action viewSourceActionForLog = new ViewSourceAction(
                enquiryView,
                ppcardLogBlock,
                3,
                "srcCode", "srcRecKey", "srcLocId");
        Action lockAction = new PpcardLockAction(enquiryView, ppcardBlock);

        // Each action is installed both as a component and as a menu item of its block.
        EnquiryViewBuilder.installComponent(enquiryView, ppcardBlock, importAction);
        EnquiryViewBuilder.installComponent(enquiryView, ppcardBlock, lockAction);
        EnquiryViewBuilder.installComponent(enquiryView, ppcardLogBlock, viewSourceActionForLog);

        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardBlock, new Action[]{importAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardBlock, new Action[]{lockAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardLogBlock, new Action[]{viewSourceActionForLog});

        // Double-clicking a log row triggers the same view-source action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, ppcardLogBlock, viewSourceActionForLog);
    }
}
