/*
 * Builds a point-of-sale document enquiry screen from three linked blocks: a header block with
 * line and payment sub-blocks, wrapped in an Enquiry whose view is built from the application
 * config. The constructor must run in its written order. Settings are read into fields first, then
 * the blocks are created from those settings, linked, handed to the Enquiry, and only then is the
 * view built and actions attached. The class is also a value context of its own enquiry, answering
 * the mandatory-criteria request through getMandatoryCriteriaItems, which reads the built view's
 * current criteria. close releases the view and the criteria component.
 */
package com.solrolin.app.posemp;

import com.bririren.beans.PosmasempView;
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
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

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
 * Registered as a value context on its own Enquiry, so the enquiry can ask this object for values
 * by ID through getContextValue.
 */
public class POSEMP extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(POSEMP.class);
    private static final String PRI_UPDATE = "UPDATE";
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String YES = "Y";
    private static final String LIMIT_SEARCH_VIPPHONE1 = "P";
    private static final String SETTING_DOCORGCONT = "DOCORGCONT";
    private static final String SETTING_TAXDEPOSIT = "TAXDEPOSIT";
    private static final String APPCODE_DAYCLOSEN = "DAYCLOSEN";
    /**
     * Supplies the calculator captions in createPosmasempBlock; each CALCULATOR_* key it asks for
     * must be present, or getString throws during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posemp", BundleControl.getAppBundleControl());
    /**
     * A value of "Y" or "P" lets a non-admin user searching by an exact VIP ID skip the shop
     * restriction in getMandatoryCriteriaItems.
     */
    private final String appSettingVipcont;
    /**
     * Declared before crossorg and taxDeposit because field initializers run in textual order, and
     * the taxDeposit initializer reads this object's loc and org IDs.
     */
    private final ApplicationHome applicationHome
            = new ApplicationHome(POSEMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block posmasempViewBlock;
    private final Block poslineBlock;
    private final Block pospayBlock;
    /**
     * When "Y", the header block gets cross-organisation LOV beans and searches get no ORG_ID
     * restriction; any other value, including null, keeps the user's organisation only.
     */
    private final String crossorg = BusinessUtility.getSetting(SETTING_DOCORGCONT);
    /**
     * Compared against "Y" once in createPosmasempBlock and passed to every calculator as a flag.
     */
    private final String taxDeposit = BusinessUtility.getAppSetting(APPCODE_DAYCLOSEN, applicationHome.getLocId(), applicationHome.getOrgId(), SETTING_TAXDEPOSIT);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSEMP() {
        // Read in the constructor body, which runs after all field initializers, so
        // applicationHome is already set here.
        appSettingVipcont = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
        // createPosmasempBlock reads crossorg, taxDeposit, bundle and applicationHome, all of
        // which field initializers have set before this point.
        posmasempViewBlock = createPosmasempBlock();
        poslineBlock = createPoslineBlock();
        pospayBlock = createPospayBlock();
        // The Enquiry below is given only the header block, so the line and payment blocks reach
        // it through these sub-block links.
        posmasempViewBlock.addSubBlock(poslineBlock);
        posmasempViewBlock.addSubBlock(pospayBlock);
        enquiry = new Enquiry(posmasempViewBlock);
        // Both contexts must be added before the view is built, so that later lookups such as
        // "mandatoryCriteriaItems" can be answered by this object.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        posmasempViewBlock.registerDefaultHints(
                "vipId",
                "masNo",
                "posNo",
                "shopId",
                "remark",
                "transType",
                "transFlg",
                "beforeDisc",
                "totalDisc",
                "totalTax",
                "totalNet",
                "totalDepositTax",
                "totalDepositNet",
                "grantTotal");
        pospayBlock.registerDefaultHints(
                "pmId",
                "name",
                "payCurrId",
                "payCurrRate",
                "payCurrMoney",
                "payMoney",
                "payReceive",
                "payChange",
                "shopId",
                "posNo",
                "lineNo",
                "payRef",
                "lastupdate",
                "lastupdateUserId",
                "daycloseFlg");
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Set before buildEnquiryView so the view is built with the security control already in
        // place.
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        {
            // The date criterion is preset to BETWEEN today AND today, so the first search covers
            // only the current day; the name criterion gets the LIKE keyword but no value.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
            CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        // Search style 1 is fixed above, and hiding the switch keeps the user from changing it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field because close must call cleanup on it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, posmasempViewBlock, new BIShortCutPanel(enquiryView, this));
        // The split action is installed only for users holding the SPLIT privilege, both as a
        // component and as a menu item on the header block.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SPLIT")) {
            Action splitAction = new PosempSplitAmountAction(enquiryView, posmasempViewBlock);
            EnquiryViewBuilder.installComponent(enquiryView, posmasempViewBlock, splitAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, posmasempViewBlock, splitAction);
        }
        // Attached to the line block and reads each line's srcCode, srcRecKey and srcLocId fields.
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, poslineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, poslineBlock, viewSourceActionForSource);
        // Only users with the UPDATE privilege get the edit action on the payment block.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_UPDATE)) {
            EnquiryViewBuilder.installComponent(enquiryView, pospayBlock, new EditAction(enquiryView, pospayBlock), false);
        }
        EnquiryViewBuilder.installMenuItem(enquiryView, poslineBlock, viewSourceActionForSource);
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, posmasempViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posmasempViewBlock, printDynamicReportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posmasempViewBlock, printDynamicReportAction);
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
        return new Block[]{posmasempViewBlock, poslineBlock, pospayBlock};
    }

    /**
     * Returns 0 when both cleanups succeed. If either throws, the error is logged and 1 is
     * returned; a throw from the view's cleanup skips the criteria component's cleanup.
     * closeCondition is not read.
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

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the ID "mandatoryCriteriaItems" is answered, with a freshly built list; every other ID
     * yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)
                || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds the restrictions added to a search from the shared settings and the criteria
     * currently in the view. Example: crossorg "N", a non-admin user, VIPCONT "Y" and a criterion
     * vipId = "V001" give [ORG_ID clause, vipId = V001]. The same user with no vipId criterion
     * gets [ORG_ID clause, shop clause].
     */
    @SuppressWarnings("unchecked")
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        {
            // Without cross-organisation access every search is limited to the current
            // organisation; admins get only this clause.
            if (!YES.equals(crossorg)) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = '" + orgId + "'");
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        if (!BusinessUtility.isAdmin(userId)) {
            // Only the first vipId criterion whose keyword is exactly "=" is taken; LIKE or range
            // criteria on vipId leave vipId null.
            Set<CriteriaItem> criteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView);
            String vipId = null;
            for (CriteriaItem criteriaItem : criteriaItems) {
                if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName()) && "=".equals(criteriaItem.getKeyWord())) {
                    vipId = (String) criteriaItem.getValue();
                    break;
                }
            }
            // A null, empty or all-blank VIP ID, or a VIPCONT value other than "Y" or "P", falls
            // through to the shop restriction below. A match returns at once, so the shop clause
            // is not added.
            if ((YES.equals(appSettingVipcont) || LIMIT_SEARCH_VIPPHONE1.equals(appSettingVipcont)) && vipId != null && vipId.trim().length() != 0) {
                // the VIP ID comes from user input, so it is passed as a bound value of the criteria item
                CriteriaItem locIdCriteriaItem = new CriteriaItem(PROPERTY_VIP_ID, String.class);
                locIdCriteriaItem.setKeyWord("=");
                locIdCriteriaItem.addValue(vipId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
                return mandatoryCriteriaItems;
            }
            // Restricts rows to shops at locations where the user has LOGIN_FLG 'Y', or to shops
            // assigned to the user directly; the two sets are joined with OR.
            String viewShopSql = "(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.LOGIN_FLG = 'Y' AND B.USER_ID = '" + userId + "') "
                    + "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = '" + userId + "'))";
            mandatoryCriteriaItems.add(new CriteriaItem(viewShopSql));
        }
        return mandatoryCriteriaItems;
    }

    @SuppressWarnings("unchecked")
    private Block createPosmasempBlock() {
        // The header block pairs the PosmasempView bean with PosmasempDBT. It is the only block of
        // the three that gets LOV beans, calculators and an indication switch.
        Block block = new Block(PosmasempView.class, PosmasempDBT.class);
        //register transform
        {
            block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
            block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
            block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
            block.addTransformSupport(PQMarks.EpLoc_Name());
            block.addTransformSupport(PQMarks.EpOrg_Name());
            block.addTransformSupport(PQMarks.EpEmp_Name());
            block.addTransformSupport(PQMarks.EpEmp_NameLang());
            block.addTransformSupport(PQMarks.PosVipClass_ClassName());
            block.addTransformSupport(PQMarks.PosReturnMas_Name());
            block.addTransformSupport(PQMarks.Shopcat1_Name());
            block.addTransformSupport(PQMarks.Shopcat2_Name());
            block.addTransformSupport(PQMarks.Shopcat3_Name());
            block.addTransformSupport(PQMarks.Shopcat4_Name());
            block.addTransformSupport(PQMarks.Shopcat5_Name());
            block.addTransformSupport(PQMarks.Shopcat6_Name());
            block.addTransformSupport(PQMarks.Shopcat7_Name());
            block.addTransformSupport(PQMarks.Shopcat8_Name());
            block.addTransformSupport(PQMarks.EpZone_Name());
            block.addTransformSupport(PQMarks.PosShoptypeMas_Name());


        }
        //register LOV bean
        {
            // The two branches cover the same fields (orgId, locId, shopId, empId, currId and
            // cat1Id to cat8Id) and differ only in the cross-organisation or own-organisation LOV
            // variant.
            if (YES.equals(crossorg)) {
                block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
                block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
                block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
                block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
                block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
                block.registerLOVBean("cat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
                block.registerLOVBean("cat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
                block.registerLOVBean("cat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
                block.registerLOVBean("cat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
                block.registerLOVBean("cat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
                block.registerLOVBean("cat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
                block.registerLOVBean("cat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
                block.registerLOVBean("cat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            } else {
                block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
                block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
                block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
                block.registerLOVBean("empId", LOVBeanMarks.EMP());
                block.registerLOVBean("currId", LOVBeanMarks.CURR());
                block.registerLOVBean("cat1Id", LOVBeanMarks.SHOPCAT1());
                block.registerLOVBean("cat2Id", LOVBeanMarks.SHOPCAT2());
                block.registerLOVBean("cat3Id", LOVBeanMarks.SHOPCAT3());
                block.registerLOVBean("cat4Id", LOVBeanMarks.SHOPCAT4());
                block.registerLOVBean("cat5Id", LOVBeanMarks.SHOPCAT5());
                block.registerLOVBean("cat6Id", LOVBeanMarks.SHOPCAT6());
                block.registerLOVBean("cat7Id", LOVBeanMarks.SHOPCAT7());
                block.registerLOVBean("cat8Id", LOVBeanMarks.SHOPCAT8());

            }
            // A VIPCUST of "B" makes the vipId lookup a customer list, in its cross-org form when
            // crossorg is "Y". Any other value, including null, uses the VIP list limited to the
            // current org and location.
            String vipCustSetting = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(),
                    applicationHome.getOrgId(),
                    "VIPCUST");
            if ("B".equals(vipCustSetting)) {
                if (YES.equals(crossorg)) {
                    block.registerLOVBean(PROPERTY_VIP_ID, LOVBeanMarks.CUSTOMERCROSSORG());
                } else {
                    block.registerLOVBean(PROPERTY_VIP_ID, LOVBeanMarks.CUSTOMER());
                }
            } else {
                block.registerLOVBean(PROPERTY_VIP_ID, LOVBeanMarks.LIMITPOSVIPMAS(applicationHome.getOrgId(), applicationHome.getLocId()));
            }
            // These four LOV beans are registered the same way whatever crossorg holds.
            block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
            block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
            block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        }
        //register calculator
        {
            // Computed once and passed to each of the twelve calculators. "totalTax" is the source
            // field for four of them, each with its own caption and name.
            final boolean isTaxDeposit = YES.equals(taxDeposit);
            block.addCalculator(new CustomCalculator(isTaxDeposit, "recKey", bundle.getString("CALCULATOR_RECEIPT"), "receipt"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "masNo", bundle.getString("CALCULATOR_TOTAL_SALES"), "totalSales"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "lumpsumDisc", bundle.getString("CALCULATOR_SALES_EX_TAX"), "totalSalesExTax"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "totalTax", bundle.getString("CALCULATOR_SALES_TAX"), "totalSalesTax"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "grantTotal", bundle.getString("CALCULATOR_TOTAL_REFUND"), "totalRefund"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "beforeDisc", bundle.getString("CALCULATOR_TOTAL_RETURN"), "totalReturn"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "totalDisc", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX"), "totalReturnExTax"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "totalTax", bundle.getString("CALCULATOR_RETURN_TAX"), "totalReturnTax"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "totalDeposit", bundle.getString("CALCULATOR_TOTAL_DEPOSIT"), "totalDeposit"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "totalNet", bundle.getString("CALCULATOR_NET_SALES"), "netSales"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "vipPointCoef", bundle.getString("CALCULATOR_NET_SALES_EX_TAX"), "netSalesExTax"));
            block.addCalculator(new CustomCalculator(isTaxDeposit, "totalTax", bundle.getString("CALCULATOR_NET_TAX"), "totalNetTax"));
        }
        //set indication switch
        {
            block.setIndicationSwitch(new PosempIndicationSwitch());
        }
        return block;
    }

    @SuppressWarnings("unchecked")
    private Block createPoslineBlock() {
        // The line block registers only display transforms; it has no LOV beans or calculators.
        Block block = new Block(Posline.class, PoslineDBT.class);
        //register transform
        {
            block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
            block.addTransformSupport(SystemConstantMarks.Posline_LineType());
            block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
            block.addTransformSupport(SystemConstantMarks.Posline_TransType());
            block.addTransformSupport(SystemConstantMarks._CashCarryFlg());
            block.addTransformSupport(SystemConstantMarks._HeadFlg());
            block.addTransformSupport(PQMarks.PosShopMas_ShopName());
            block.addTransformSupport(PQMarks.Stkuom_UomIdName());
            block.addTransformSupport(PQMarks.Storemas_Name());
            block.addTransformSupport(PQMarks.StkmasAttr1_Name());
            block.addTransformSupport(PQMarks.StkmasAttr2_Name());
            block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
            block.addTransformSupport(PQMarks.PosMcCode_McName());
            block.addTransformSupport(PQMarks.PosReturnMas_Name());
            block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
            block.addTransformSupport(PQMarks.Invmove_Name());
            block.addTransformSupport(PQMarks.EpOrg_Name());
            block.addTransformSupport(PQMarks.EpLoc_Name());
            block.addTransformSupport(PQMarks.EpEmp_Name1());
            block.addTransformSupport(PQMarks.EpEmp_Name2());
            block.addTransformSupport(PQMarks.PosPayMethod_Name());
            block.addTransformSupport(PQMarks.PosSubPayMethod_Name());
        }
        return block;
    }

    @SuppressWarnings("unchecked")
    private Block createPospayBlock() {
        // The payment block likewise registers only transforms. Its edit action is attached in the
        // constructor, for UPDATE holders only.
        Block block = new Block(Pospay.class, PospayDBT.class);
        //register transform
        {
            block.addTransformSupport(PQMarks.EpOrg_Name());
            block.addTransformSupport(PQMarks.EpLoc_Name());
            block.addTransformSupport(PQMarks.EpDept_Name());
            block.addTransformSupport(SystemConstantMarks._RefFlg());
            block.addTransformSupport(SystemConstantMarks._PtsFlg());
        }
        return block;
    }
}
