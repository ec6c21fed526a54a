/*
 * Builds an enquiry screen for Ppcard records, with each card's PpcardLog rows shown as a
 * sub-block beneath it. Field initializers run before the constructor body, so the settings,
 * bundle and application home are ready when createPpcardBlock and createPpcardLogBlock read them.
 * The constructor links the two blocks into an Enquiry and registers this object as a value
 * context, which lets the framework ask getContextValue for the mandatory row filters. It then
 * builds the view, preloads default search criteria and installs the import, lock and view-source
 * actions. close releases the view and the search criteria component.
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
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

public class PPCARD extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * PPCARD has only one view.
     */
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{ppcardBlock, ppcardLogBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 if either throws; if the view cleanup throws, the
     * criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * The enquiry calls this because the constructor adds this object as a value context. Only
     * "mandatoryCriteriaItems" is answered, with a list rebuilt on every call; any other id yields
     * null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Limits the document search criteria to specific org, specific shop and specific user.<br>
     * The ORG_ID part will be omitted if the DOCORGCONT setting is Y.<br>
     * The SHOP_ID part will be omitted if the user has the SHOPCONT privilege.<br>
     *
     * @return CriteriaItems as mentioned above.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Each item becomes one filter on the search, and rows with a null or empty ORG_ID or
        // SHOP_ID always pass. Example: with DOCORGCONT "N", no SHOPCONT privilege and an empty
        // access clause, the list holds two items: the org filter bound to orgId, and the shop
        // filter bound to locId and then userId.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        final String userId = applicationHome.getUserId();
        if (!STRING_Y.equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(
                "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        final boolean viewAllShop;
        // The privilege is checked against the literal app code "PPCARD".
        viewAllShop = BusinessUtility.checkPrivilege(userId, locId, "PPCARD", "SHOPCONT");
        if (!viewAllShop) {
            // A shop is allowed if it belongs to the user's location or is linked to the user in
            // EP_USER_SHOP.
            CriteriaItem shopIdCriteriaItem = new CriteriaItem(
                "SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?) OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?)");
            shopIdCriteriaItem.addValue(locId);
            shopIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(shopIdCriteriaItem);
        }
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("PPCARD");
        // The clause is added only when it is non-null and non-empty.
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the master block: name lookups for display, required and foreign-key checks,
     * value lists per field, an automator and a balance calculator. It reads vipcustSetting,
     * docOrgContSetting and bundle, so it must run after those fields are initialized.
     */
    private Block createPpcardBlock() {
        Block block = new Block(Ppcard.class, PpcardDBT.class);
        block.setDefaultsApplier(new PpcardDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Pptype_Name());
        // When VIPCUST is "B", vipId refers to a Customer instead of a PosVipMas, so the name
        // lookup, value list and foreign check all switch together.
        if ("B".equals(vipcustSetting)) {
            block.addTransformSupport(PQMarks.Customer_VipName());
        } else {
            block.addTransformSupport(PQMarks.PosVipMas_Name());
        }
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("ppId", 2));
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("balAmt", 2));
        block.addValidator(new NotNullValidator("balQty", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // Foreign checks confirm that the org, shop and currency exist. Currency is matched on
        // currId together with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // With DOCORGCONT set to Y, value lists span all orgs; otherwise they are limited to the
        // current org or its own records.
        if (STRING_Y.equals(docOrgContSetting)) {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
        } else {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        String vipContSetting = BusinessUtility.getAppSetting(this.applicationHome, "VIPCONT");
        // This privilege check uses the home's app code, not a literal.
        boolean vipcontPri = EpbApplicationUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(),
                this.applicationHome.getAppCode(), "VIPCONT");
        if ("B".equals(vipcustSetting)) {
            block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER());
            // Maps the card's vipId and orgId onto the Customer key columns custId and orgId.
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"vipId", "orgId"},
                2));
        } else {
            // The vipId list is narrowed to the current org and location only when the VIPCONT
            // setting is exactly "Y" and the user lacks the VIPCONT privilege. A null setting
            // falls through to the full list.
            if (vipContSetting != null && vipContSetting.equals("Y") && !vipcontPri) {
                block.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS(this.applicationHome.getOrgId(), this.applicationHome.getLocId()));
            } else {
                block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
            }
            block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        }
        block.addAutomator(new CustomizePptypeIdAutomator());
        block.addCalculator(CalculatorMarks.FieldCalculator("balAmt", bundle.getString("CALCULATOR_BAL_AMT")));
        return block;
    }

    /**
     * Adds only name and constant lookups for display, with no validators, value lists or
     * defaults. EpApp_SrcCodeName labels the source code that the view-source action uses.
     */
    private Block createPpcardLogBlock() {
        final Block block = new Block(PpcardLog.class, PpcardLogDBT.class);
        block.addTransformSupport(PQMarks.Pptype_Name());
        if ("B".equals(vipcustSetting)) {
            block.addTransformSupport(PQMarks.Customer_VipName());
        } else {
            block.addTransformSupport(PQMarks.PosVipMas_Name());
        }
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(PPCARD.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppcard", BundleControl.getAppBundleControl());
    private static final String STRING_Y = "Y";
    /**
     * Identity for every query and privilege check in this class, taken from the shared session
     * values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPCARD.class.getSimpleName(), EpbSharedObjects.getCharset(),
        EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block ppcardBlock;
    private final Block ppcardLogBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * DOCORGCONT is read once per instance; a change applies only to screens opened afterwards.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * This initializer reads this.applicationHome, so it must stay below that field's declaration.
     */
    private final String vipcustSetting = BusinessUtility.getAppSetting("POSN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "VIPCUST");
    /**
     * A compound component for search criteria.<br>
     *
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PPCARD() {
        // Both blocks must exist before the Enquiry is built on the master block.
        ppcardBlock = createPpcardBlock();
        ppcardLogBlock = createPpcardLogBlock();
        ppcardBlock.addSubBlock(ppcardLogBlock);
        enquiry = new Enquiry(ppcardBlock);
        // The application home and this object both serve as value contexts; this object supplies
        // the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties the vipId field to the VIPID privilege through the security control.
        securityControl.registerPrivilege("vipId", "VIPID");
        enquiry.setSecurityControl(securityControl);
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        // Create enquiry view.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem validDateCriteriaItem;
        // BETWEEN with both bounds set to today preloads a range that matches only cards whose
        // validDate is today.
        validDateCriteriaItem = new CriteriaItem("validDate", Date.class);
        validDateCriteriaItem.setKeyWord(" BETWEEN ");
        validDateCriteriaItem.addValue(BusinessUtility.today());
        validDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(validDateCriteriaItem);

        // Preselects the shop filter from the first row returned for the user's location. If the
        // location has no shop, no shop criterion is preloaded.
        List result = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", new Object[]{applicationHome.getLocId()});
        if (result != null && !result.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) result.get(0);
            CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
            shopIdCriteriaItem.setKeyWord("=");
            shopIdCriteriaItem.setValue(posShopMas.getShopId());
            preloadedCriteriaItems.add(shopIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is emptied right after it is handed to the view builder.
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call sets the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
            searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Action for import.
        Action importAction = new ImportAction(enquiryView, clientConfig, ppcardBlock);
        // Opens the source document of a log row, identified by its srcCode, srcRecKey and
        // srcLocId fields.
        Action viewSourceActionForLog = new ViewSourceAction(enquiryView, ppcardLogBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action lockAction = new PpcardLockAction(enquiryView, ppcardBlock);
        // Import and lock act on the master block, while the view-source action is attached to the
        // log block.
        EnquiryViewBuilder.installComponent(enquiryView, ppcardBlock, importAction);
        EnquiryViewBuilder.installComponent(enquiryView, ppcardBlock, lockAction);
        // Register source action.
        EnquiryViewBuilder.installComponent(enquiryView, ppcardLogBlock, viewSourceActionForLog);
        // Register assistive actions for enquiry view.
        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardBlock, new Action[]{importAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardBlock, new Action[]{lockAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ppcardLogBlock, new Action[]{viewSourceActionForLog});
    }
}
