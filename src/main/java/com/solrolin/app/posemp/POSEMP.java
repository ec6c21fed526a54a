/*
 * Builds a POS transaction enquiry screen from a master block of POS documents with two
 * sub-blocks, one for lines and one for payments, wrapped in an Enquiry and rendered through
 * EnquiryViewBuilder. The constructor reads settings and privileges before it builds the blocks,
 * because the master block's vipId lookup depends on vipContSetting, vipcontPri and crossorg. The
 * class registers itself on the enquiry as a ValueContext, which supplies mandatory criteria that
 * limit rows by organisation and by the user's locations and shops. Split, view-source,
 * payment-edit and print actions are installed per block, and some appear only when the user holds
 * a matching privilege.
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

public class POSEMP extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(POSEMP.class);
    
    private static final String PRI_UPDATE = "UPDATE";
    private final static String PROPERTY_VIP_ID = "vipId";
    private final static String YES = "Y";
    private final static String EMPTY = "";
    private final static String PROPERTY_VIP_PHONE1 = "vipPhone1";
    private final static String KEYWORK_EQUAL_TO = "=";
    private final static String LIMIT_SEARCH_VIPPHONE1 = "P";
    
    private final static String SETTING_DOCORGCONT = "DOCORGCONT";
    private final static String SETTING_TAXDEPOSIT = "TAXDEPOSIT";
    private final static String APPCODE_DAYCLOSEN = "DAYCLOSEN";
    
    /**
     * Supplies the localised labels passed to the master block's calculators.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posemp", BundleControl.getAppBundleControl());
    
    /**
     * Read from the POSEMP app setting VIPCONT. When it is "Y" and vipcontPri is false, the vipId
     * lookup is limited and getMandatoryCriteriaItems checks for exact VIP searches.
     */
    private final String vipContSetting;
    private final boolean vipcontPri;
    
    /**
     * Built from the shared session ids. It is declared before taxDeposit, and field initialisers
     * run in declaration order, so its loc and org ids are ready when taxDeposit is read.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSEMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block posmasempViewBlock;
    private final Block poslineBlock;
    private final Block pospayBlock;
    
    /**
     * "Y" means cross-organisation mode: cross-org lookup lists are registered and no ORG_ID
     * condition is added to searches. Any other value, null included, keeps the user inside their
     * own organisation.
     */
    private final String crossorg = BusinessUtility.getSetting(SETTING_DOCORGCONT);
    /**
     * Taken from the DAYCLOSEN app's TAXDEPOSIT setting for this location and organisation;
     * createPosmasempBlock turns it into the flag passed to every calculator.
     */
    private final String taxDeposit = BusinessUtility.getAppSetting(APPCODE_DAYCLOSEN, applicationHome.getLocId(), applicationHome.getOrgId(), SETTING_TAXDEPOSIT);
    
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public POSEMP() {
        // These two finals are assigned before createPosmasempBlock runs, because that method
        // reads them to choose the vipId lookup list.
        vipContSetting = BusinessUtility.getAppSetting("POSEMP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
        vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");
        
        posmasempViewBlock = createPosmasempBlock();
        poslineBlock = createPoslineBlock();
        pospayBlock = createPospayBlock();
        
        // The lines and payments become children of the master block, so they follow the selected
        // master row.
        posmasempViewBlock.addSubBlock(poslineBlock);
        posmasempViewBlock.addSubBlock(pospayBlock);
        
        enquiry = new Enquiry(posmasempViewBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry ask getContextValue for
        // "mandatoryCriteriaItems" and apply the returned restrictions to each search.
        enquiry.addValueContext(this);
        
        posmasempViewBlock.registerDefaultHints(new String[]{"vipId", "masNo", "posNo", "shopId", "remark", "transType", "transFlg", "beforeDisc", "totalDisc", "totalTax", "totalNet", "totalDepositTax", "totalDepositNet", "grantTotal"});
        pospayBlock.registerDefaultHints(new String[]{"pmId", "name", "payCurrId", "payCurrRate", "payCurrMoney", "payMoney", "payReceive", "payChange", "shopId", "posNo", "lineNo", "payRef", "lastupdate", "lastupdateUserId", "daycloseFlg"});
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // The vipId field is tied to the VIPID privilege through the security control attached to
        // the enquiry.
        securityControl.registerPrivilege(PROPERTY_VIP_ID, "VIPID");
        enquiry.setSecurityControl(securityControl);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The default search covers documents dated between today and today, so the first query
        // shows only the current day. A "name LIKE" item with no value is also preloaded.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can release it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, posmasempViewBlock, new BIShortCutPanel(enquiryView, this));
        
        // Without the SPLIT privilege, neither the split button nor its menu entry is installed;
        // both use the same action instance.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SPLIT")) {
            Action splitAction = new PosempSplitAmountAction(enquiryView, posmasempViewBlock);
            EnquiryViewBuilder.installComponent(enquiryView, posmasempViewBlock, splitAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, posmasempViewBlock, new Action[]{
                splitAction
            });
        }
        
        // Lets a selected line open its source document, located through the line's srcCode,
        // srcRecKey and srcLocId fields.
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, poslineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, poslineBlock, viewSourceActionForSource);
        
        // Payment rows become editable only for users holding the UPDATE privilege.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "UPDATE")) {
            EnquiryViewBuilder.installComponent(enquiryView, pospayBlock, new EditAction(enquiryView, pospayBlock), false);
        }
        
        EnquiryViewBuilder.installMenuItem(enquiryView, poslineBlock, new Action[]{
            viewSourceActionForSource
        });
        
        // One print action instance serves both the master block's component and its menu item.
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, posmasempViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posmasempViewBlock, printDynamicReportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posmasempViewBlock, new Action[]{
            printDynamicReportAction
        });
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
        // Returns a new array on each call, master first, then lines, then payments.
        return new Block[]{posmasempViewBlock, poslineBlock, pospayBlock};
    }
    
    @Override
    public int close(final int closeCondition) {
        // closeCondition is not consulted. The method returns 0 after cleanup succeeds and 1 when
        // any Throwable is thrown, which is logged and not rethrown.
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
        return this.getClass().getName();
    }
    
    @Override
    public Object getContextValue(final String valueId) {
        // "mandatoryCriteriaItems" is the only value id served; every other id gets null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    @Override
    public ValueContext action(final ValueContext valueContext) {
        return null;
    }
    
    /**
     * Builds the SQL conditions that the enquiry must add to every search. With crossorg "N", org
     * "01" and a non-admin user without an exact VIP search, the list holds "ORG_ID = '01'" and
     * then the location/shop subquery ending in " AND ORG_ID = '01'".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        // Any crossorg value other than "Y" adds an organisation condition first, whatever the
        // user's role.
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = '" + orgId + "'");
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        
        String vipId = "", vipPhone1 = "";
        String idKeyWord = EMPTY, phone1KeyWord = EMPTY;
        boolean isFindVipCont = false;
        // The VIP check runs only when VIPCONT is "Y" and the user lacks the VIPCONT privilege. It
        // reads the criteria currently entered in the view.
        if (YES.equals(vipContSetting) && !vipcontPri) {
            Set<CriteriaItem> preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView);
            for (CriteriaItem criteriaItem : preloadedCriteriaItems) {
                // If several items share a field name, the last one read wins. The value is cast
                // to String, so these criteria must hold String values.
                if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                    idKeyWord = criteriaItem.getKeyWord();
                    vipId = (String) criteriaItem.getValue();
                } else if (PROPERTY_VIP_PHONE1.equals(criteriaItem.getFieldName())) {
                    phone1KeyWord = criteriaItem.getKeyWord();
                    vipPhone1 = (String) criteriaItem.getValue();
                }
            }
            
            // An exact search means the "=" keyword with a value that is not blank. For example,
            // vipId "=" "V100" sets isFindVipCont, but "LIKE" or "  " does not.
            if ((KEYWORK_EQUAL_TO.equals(idKeyWord) && vipId != null && vipId.trim().length() != 0) || (KEYWORK_EQUAL_TO.equals(phone1KeyWord) && vipPhone1 != null && vipPhone1.trim().length() != 0)) {
                isFindVipCont = true;
            }
        }
        // Administrators are never limited to particular locations or shops.
        if (BusinessUtility.isAdmin(userId)) {
            if (!"Y".equals(crossorg)) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = '" + orgId + "'");
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        } else {
            // A non-admin user without an exact VIP search sees only rows at locations where one
            // of their roles grants the POSEMP app, or at shops assigned to them.
            if (!isFindVipCont) {
                String viewShopSql = "(LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = '"+ userId +"' AND F.role_id = G.role_id and G.app_code = 'POSEMP') "
                        + "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = '" + userId + "'))";
                if (!"Y".equals(crossorg)) {
                    viewShopSql += " AND ORG_ID = '" + orgId + "'";
                }
                CriteriaItem orgIdCriteriaItem = new CriteriaItem(viewShopSql);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            } else if (!"Y".equals(crossorg)) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = '" + orgId + "'");
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        
        return mandatoryCriteriaItems;
    }
    
    private Block createPosmasempBlock() {
        // The master block reads PosmasempView rows through PosmasempDBT.
        Block block = new Block(PosmasempView.class, PosmasempDBT.class);
        
        // Transform supports turn stored codes and ids into display names for the listed system
        // constants and lookup tables.
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks._RepeatOrderFlg());
        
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
        
        // The lookup lists follow crossorg. In "Y" mode the cross-org variants are used, and
        // otherwise lists scoped to the user's own organisation are used.
        if ("Y".equals(crossorg)) {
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
        
        String vipCustSetting = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCUST");
        // A null POSN VIPCUST setting is treated as not "B". When it is
        // "B", vipId looks up customers instead of VIP master records.
        if ("B".equals(vipCustSetting)) {
            if ("Y".equals(crossorg)) {
                block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMERCROSSORG());
            } else {
                block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER());
            }
        } else {
            // Check VIP cont setting
            if (vipContSetting != null && vipContSetting.equals("Y") && !vipcontPri) {
                block.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS(applicationHome.getOrgId(), applicationHome.getLocId()));
            } else {
                block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
            }
        }
        
        // These lookup lists do not vary with crossorg.
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        
        // Only an exact "Y" turns the deposit-tax mode on; null or any other value leaves it off.
        boolean isTaxDeposit = YES.equals(taxDeposit);
        
        // Each calculator takes the deposit-tax flag, the block field it works on, a label from
        // the bundle and a key. Several of them, for the sales, return and net tax totals, share
        // the totalTax field and differ only in key and label.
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
        
        // The indication switch marks return and refund rows in the master list.
        block.setIndicationSwitch(new PosempIndicationSwitch());
        return block;
    }
    
    private Block createPoslineBlock() {
        // Line rows are Posline entities read through PoslineDBT. Their transform supports cover
        // line codes, stock attributes, shop, store, source app and employee names, plus
        // payment-method names.
        Block block = new Block(Posline.class, PoslineDBT.class);
        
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
        
        return block;
    }
    
    private Block createPospayBlock() {
        // Payment rows are Pospay entities read through PospayDBT, with organisation, location and
        // department names and two flag constants translated.
        Block block = new Block(Pospay.class, PospayDBT.class);
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks._RefFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        
        return block;
    }
}
