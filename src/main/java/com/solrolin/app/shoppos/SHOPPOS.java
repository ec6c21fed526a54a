/*
 * Builds a read-only enquiry screen over point-of-sale documents. It has a header block (Posmasv)
 * with five sub-blocks: lines, payments, tax invoice lines, print log and extension data. The
 * constructor reads the deposit tax, cross-org and Baiwan settings first, then creates the blocks,
 * links them, wraps the header in an Enquiry and builds the view. After that it preloads default
 * criteria and installs actions according to privileges and settings. Because this object is
 * registered as a value context, each search also pulls getMandatoryCriteriaItems, which adds
 * organisation and shop restrictions from crossOrgSetting, admin status and the VIPCONT setting.
 * close releases the view and then the criteria component.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.PosTaxinvLine;
import com.bririren.beans.Poslinev;
import com.bririren.beans.Posmasv;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.pst.entity.PosPrintLog;
import com.bririren.pst.entity.PosmasExt;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;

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
 * Implements ValueContext so the Enquiry built in the constructor can look up values on this
 * object by id. All six blocks and both setting flags are final and set once in the constructor,
 * so settings read there stay fixed for the life of the screen.
 */
public class SHOPPOS extends AbstractApplication implements ValueContext{

    private static final Log LOG = LogFactory.getLog(SHOPPOS.class);
    /**
     * Supplies the calculator labels used in createPosmasvBlock. A missing key makes getString
     * throw MissingResourceException while the header block is being built, which fails the
     * constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    private final static String STRING_Y = "Y";
    private final static String STRING_N = "N";
    private final static String EMPTY = "";
    /**
     * Field names matched against the user's current criteria in getMandatoryCriteriaItems to
     * decide whether the VIP shop restriction is lifted.
     */
    private final static String PROPERTY_VIP_ID = "vipId";
    private final static String PROPERTY_VIP_PHONE1 = "vipPhone1";
    /**
     * Compared with equals, so a criteria keyword counts as an exact match only when it is exactly
     * "=".
     */
    private final static String KEYWORK_EQUAL_TO = "=";
    /**
     * Bound into the shop-access subquery and used for the UPDATE and CHANGESTATUS privilege
     * checks. The VIPCONT checks use applicationHome.getAppCode() instead.
     */
    private final static String APPCODE_SHOPPOS = "SHOPPOS";
    /**
     * Field initialisers run before the constructor body, so containAppCode and the setting
     * lookups in the constructor can already use this object's user, location and org ids.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
        SHOPPOS.class.getSimpleName(),
        EpbSharedObjects.getCharset(),
        EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(),
        EpbSharedObjects.getUserId());
    /**
     * Header block. The constructor adds the other five as its sub-blocks, and getBlocks returns
     * all six with this one first.
     */
    private final Block posmasvBlock;
    private final Block poslinevBlock;
    private final Block pospayBlock;
    private final Block posTaxinvLineBlock;
    private final Block posPrintLogBlock;
    private final Block posmasExtBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always "Y" or "N", set in the constructor before createPosmasvBlock reads it to build the
     * custom calculators.
     */
    private final String applyDepositTax;
    /**
     * Always "Y" or "N". createPosmasvBlock reads it to choose LOV variants and
     * getMandatoryCriteriaItems reads it on every search, so it must be assigned before the blocks
     * are created.
     */
    private final String crossOrgSetting;

    /**
     * Assigned inside the installCriteriaComponent call in the constructor. close cleans it up
     * after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call, listing the header block first and then the sub-blocks in
     * the order they are added to it.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    posmasvBlock, poslinevBlock, pospayBlock, posTaxinvLineBlock, posPrintLogBlock, posmasExtBlock
                };
    }

    /**
     * Returns 0 on a clean close and 1 if cleanup throws; the error is logged rather than passed
     * on.
     */
    public int close(int closeCondition) {
        // closeCondition is not consulted; the result depends only on whether cleanup throws.
        try {
            // The view is cleaned first. If that throws, the criteria component's cleanup is
            // skipped and 1 is returned.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch(Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Returns the fully qualified class name, for example "com.solrolin.app.shoppos.SHOPPOS", as
     * this context's name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only "mandatoryCriteriaItems" is answered; every other id returns null.
     */
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Ignores the incoming context and always returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds the criteria that are always added to every search, whatever the user enters; the
     * enquiry reads them through getContextValue under "mandatoryCriteriaItems".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on each call, so restrictions from an earlier search never carry
        // over. It ends up with zero, one or two items: an org item when crossOrgSetting is "N",
        // and a shop item for non-admins without an exact VIP search.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // VIPCONT is read again on every search, unlike crossOrgSetting, which is fixed when the
        // screen is built.
        String vipcontSetting = BusinessUtility.getAppSetting(applicationHome, "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");
        // Empty defaults mean that when no vipId or vipPhone1 criterion is present, neither
        // keyword equals "=" and the restriction stays.
        String vipId = EMPTY;
        String vipPhone1 = EMPTY;
        String idKeyWord = EMPTY;
        String phone1KeyWord = EMPTY;
        // Stays false unless VIPCONT is "Y" and the user lacks the VIPCONT privilege. So when the
        // setting is off, a non-admin always gets the shop filter.
        boolean isFindVipCont = false;

        //Check privilege
        if(STRING_Y.equals(vipcontSetting) && !vipcontPri) {
            // These are the criteria the view currently holds, so edits the user made to the
            // preloaded defaults are what is checked here.
            Set<CriteriaItem> preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView);

            // If more than one item carries the same field name, the last one iterated wins,
            // because each match overwrites the earlier keyword and value.
            for(CriteriaItem criteriaItem : preloadedCriteriaItems) {
                if(PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                    idKeyWord = criteriaItem.getKeyWord();
                    // The cast assumes vipId criteria hold String values; any other value type
                    // would throw ClassCastException here.
                    vipId = (String)criteriaItem.getValue();
                } else if(PROPERTY_VIP_PHONE1.equals(criteriaItem.getFieldName())) {
                    phone1KeyWord = criteriaItem.getKeyWord();
                    // Same String cast as for vipId; a non-String value throws ClassCastException.
                    vipPhone1 = (String)criteriaItem.getValue();
                }
            }

            // The VIP restriction lifts only when the user searches by an exact match ("=") on a
            // non-blank vipId or vipPhone1; a LIKE search or a blank value keeps the shop filter
            // in place.
            if((KEYWORK_EQUAL_TO.equals(idKeyWord) && vipId != null && vipId.trim().length() != 0) || (KEYWORK_EQUAL_TO.equals(phone1KeyWord) && vipPhone1 != null && vipPhone1.trim().length() != 0)){
                // Example: idKeyWord "=" with vipId "  " trims to length 0 and fails, but
                // phone1KeyWord "=" with vipPhone1 "91234567" passes, so the flag becomes true.
                isFindVipCont = true;
            }
        }

        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        // Admin status is checked on each search for the login user. Together with isFindVipCont
        // it decides whether the shop filter is added.
        final boolean isAdmin = BusinessUtility.isAdmin(userId);

        // Without cross-org access, results are always pinned to the login organisation, whatever
        // orgId the user types in the criteria panel.
        if(STRING_N.equals(crossOrgSetting)) {
            // A raw SQL fragment with a single placeholder, filled by the one addValue call below
            // with the login organisation.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        // Admins and users who searched by an exact VIP id or phone skip the shop filter; everyone
        // else sees only documents from locations whose roles grant SHOPPOS, or from shops
        // assigned to them.
        if(!isAdmin && !isFindVipCont) {
            // Example: a non-admin searching by vipId LIKE "V%" with crossOrgSetting "N" gets two
            // items, the ORG_ID pin and this shop filter. The same user searching vipId = "V001"
            // with VIPCONT "Y" and no privilege gets only the ORG_ID item.
            CriteriaItem viewShopIdCriteriaItem = new CriteriaItem(
                "(POSMASV.LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?) " +
                "OR POSMASV.SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))");

            // The bind order must follow the placeholders: user id, app code, then user id again
            // for the shop subquery.
            viewShopIdCriteriaItem.addValue(userId);
            viewShopIdCriteriaItem.addValue(APPCODE_SHOPPOS);
            viewShopIdCriteriaItem.addValue(userId);

            mandatoryCriteriaItems.add(viewShopIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Reads crossOrgSetting and applyDepositTax, so it must run after the constructor sets both.
     * It registers transform supports, per-field LOVs, optional PDPA mask renderers and
     * calculators, then returns the block without linking it to anything.
     */
    private Block createPosmasvBlock() {
        Block block = new Block(Posmasv.class, PosmasvDBT.class);

        //TRANSFORM SUPPORT CONFIGURATION
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.PosShopMas_CollectionShopName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        block.addTransformSupport(PQMarks.PosShopMas_VipShopName());
        block.addTransformSupport(PQMarks.EpEmp_VipEmpName());
        block.addTransformSupport(PQMarks.Segday_DaysegName());
        block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks._ZerotaxFlg());

        //LOV BEAN CONFIGURATION
        if(crossOrgSetting != null && crossOrgSetting.equals(STRING_Y)) {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
            block.registerLOVBean("empId1", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("vipEmpId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("collectionShopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTCROSSORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("vipShopId", LOVBeanMarks.POSSHOPCROSSORG());
        } else {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
            block.registerLOVBean("empId1", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("vipEmpId", LOVBeanMarks.EMP());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("collectionShopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("vipShopId", LOVBeanMarks.POSSHOP());
        }
        // daysegId uses the same LOV whatever the cross-org setting.
        block.registerLOVBean("daysegId", LOVBeanMarks.SEGDAY());

        // Read once here when the block is built. getMandatoryCriteriaItems reads the same setting
        // and privilege again on each search to decide the shop filter.
        String vipContSetting = BusinessUtility.getAppSetting(applicationHome, "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");
        // Read from the POSN app for the login location and org, not through applicationHome's own
        // app code as VIPCONT is.
        String vipCustSetting = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCUST");

        // A null POSN VIPCUST setting is treated as any value other than "B". "B" switches the
        // VIP lookup to the customer master, and it takes
        // precedence over the VIPCONT restriction below.
        if("B".equals(vipCustSetting)) {
            if(crossOrgSetting != null && crossOrgSetting.equals(STRING_Y)) {
                block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMERCROSSORG());
            } else {
                block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER());
            }
        } else if(vipContSetting != null && vipContSetting.equals("Y") && !vipcontPri) {
            block.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS(applicationHome.getOrgId(), applicationHome.getLocId()));
        } else {
            block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        }
        // These LOVs are the same in both cross-org modes.
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("posSourceId", LOVBeanMarks.SOURCE());

        //PDPA
        if (UISetting.boolPdpa()) {
            // Only rows with a non-empty mask format come back, so each returned column gets a
            // mask renderer. The table name is derived from the block's template class, not
            // written as a literal.
            List<?> entities = LocalPersistence.getResultList(EpPdpa.class,
                    "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0",
                    new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
                // Column names are turned back into Java style so the delegate is registered under
                // the block's property name.
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }

        // PAGE_ENQ is a global setting read with getSetting, not an app setting of this screen.
        String PAGE_ENQ = BusinessUtility.getSetting("PAGE_ENQ");
        // With PAGE_ENQ on, totals are plain field sums. Otherwise custom calculators are used,
        // each taking the deposit tax flag, a source field and a target name. Several targets
        // share a source field, for example totalTax feeding sales, return and net tax.
        if (STRING_Y.equals(PAGE_ENQ)) {
            // In this branch each calculator takes just a target field and its label, with no
            // deposit tax flag.
            block.addCalculator(CalculatorMarks.FieldCalculator("receipt", bundle.getString("CALCULATOR_RECEIPT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSales", bundle.getString("CALCULATOR_TOTAL_SALES")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesExTax", bundle.getString("CALCULATOR_SALES_EX_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesTax", bundle.getString("CALCULATOR_SALES_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturn", bundle.getString("CALCULATOR_TOTAL_RETURN")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnExTax", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnTax", bundle.getString("CALCULATOR_RETURN_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("lineCount", bundle.getString("CALCULATOR_LINE_COUNT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("netSales", bundle.getString("CALCULATOR_NET_SALES")));
            block.addCalculator(CalculatorMarks.FieldCalculator("netSalesExTax", bundle.getString("CALCULATOR_NET_SALES_EX_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalNetTax", bundle.getString("CALCULATOR_NET_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("receivable", bundle.getString("CALCULATOR_RECEIVABLE")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalDeposit", bundle.getString("CALCULATOR_TOTAL_DEPOSIT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalPts", bundle.getString("CALCULATOR_TOTAL_PTS")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalRefund", bundle.getString("CALCULATOR_TOTAL_REFUND")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalPrepayQty", bundle.getString("CALCULATOR_TOTAL_PREPAY_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalPrepayAmout", bundle.getString("CALCULATOR_TOTAL_PREPAY_AMOUNT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("roundAmt", bundle.getString("CALCULATOR_ROUND_AMT")));
        } else {
            // The same applyDepositTax flag goes to every calculator so that all totals follow one
            // deposit tax rule.
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "recKey", bundle.getString("CALCULATOR_RECEIPT"), "receipt"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "receive", bundle.getString("CALCULATOR_TOTAL_SALES"), "totalSales"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "payMoney", bundle.getString("CALCULATOR_SALES_EX_TAX"), "totalSalesExTax"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalTax", bundle.getString("CALCULATOR_SALES_TAX"), "totalSalesTax"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalQty", bundle.getString("CALCULATOR_TOTAL_QTY"), "totalQty"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "beforeDisc", bundle.getString("CALCULATOR_TOTAL_RETURN"), "totalReturn"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalDisc", bundle.getString("CALCULATOR_TOTAL_RETURN_EX_TAX"), "totalReturnExTax"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalTax", bundle.getString("CALCULATOR_RETURN_TAX"), "totalReturnTax"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "lineCount", bundle.getString("CALCULATOR_LINE_COUNT"), "lineCount"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalNet", bundle.getString("CALCULATOR_NET_SALES"), "netSales"));
            // The source field and the target name differ for many calculators, such as masNo
            // feeding netSalesExTax and grantTotal feeding totalRefund, so renaming either side
            // changes what is totalled.
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "masNo", bundle.getString("CALCULATOR_NET_SALES_EX_TAX"), "netSalesExTax"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalTax", bundle.getString("CALCULATOR_NET_TAX"), "totalNetTax"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "receivable", bundle.getString("CALCULATOR_RECEIVABLE"), "receivable"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "change", bundle.getString("CALCULATOR_TOTAL_DEPOSIT"), "totalDeposit"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalPts", bundle.getString("CALCULATOR_TOTAL_PTS"), "totalPts"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "grantTotal", bundle.getString("CALCULATOR_TOTAL_REFUND"), "totalRefund"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalPrepayQty", bundle.getString("CALCULATOR_TOTAL_PREPAY_QTY"), "totalPrepayQty"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "totalPrepayAmout", bundle.getString("CALCULATOR_TOTAL_PREPAY_AMOUNT"), "totalPrepayAmout"));
            block.addCalculator(new CustomCalculator(STRING_Y.equals(applyDepositTax), "roundAmt", bundle.getString("CALCULATOR_ROUND_AMT"), "roundAmt"));
        }

        return block;
    }

    /**
     * Configures display transforms for the sales lines and an indication switch, but registers no
     * LOVs.
     */
    private Block createPoslinevBlock() {
        Block block = new Block(Poslinev.class, PoslinevDBT.class);

        //TRANSFORM SUPPORT CONFIGURATION
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosMcCode_HeaddiscMcName());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.VipEducation_Name());
        block.addTransformSupport(PQMarks.VipIncome_Name());
        block.addTransformSupport(PQMarks.VipMarriage_Name());
        block.addTransformSupport(PQMarks.VipProfession_Name());
        block.addTransformSupport(PQMarks.VipOccupation_Name());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.VipSelfmas1_Name());
        block.addTransformSupport(PQMarks.VipSelfmas2_Name());
        block.addTransformSupport(PQMarks.VipSelfmas3_Name());
        block.addTransformSupport(PQMarks.VipSelfmas4_Name());
        block.addTransformSupport(PQMarks.VipSelfmas5_Name());
        block.addTransformSupport(PQMarks.VipSelfmas6_Name());
        block.addTransformSupport(PQMarks.VipSelfmas7_Name());
        block.addTransformSupport(PQMarks.VipSelfmas8_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpEmp_VipEmpName());
        block.addTransformSupport(PQMarks.PosShopMas_VipShopName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpEmp_ApproveEmpName());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        block.addTransformSupport(PQMarks.PosSubPayMethod_Name());
        block.addTransformSupport(PQMarks.Segday_DaysegName());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._SalesFlg());
        block.addTransformSupport(SystemConstantMarks._CashCarryFlg());

        //SET INDICATION SWITCH
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Payment LOVs are fixed and have no cross-org variants, unlike the header block's.
     */
    private Block createPospayBlock() {
        Block block = new Block(Pospay.class, PospayDBT.class);

        //TRANSFORM SUPPORT CONFIGURATION
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg());
        block.addTransformSupport(SystemConstantMarks._DaycloseFlg());

        //LOV BEAN CONFIGURATION
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());

        return block;
    }

    /**
     * Only shopId gets an LOV here, always POSSHOP2, whatever the cross-org setting.
     */
    private Block createPosTaxinvLineBlock() {
        Block block = new Block(PosTaxinvLine.class, PosTaxinvLineDBT.class);

        //LOV BEAN CONFIGURATION
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());

        return block;
    }

    /**
     * Only the organisation and location name transforms are added for the print log.
     */
    private Block createPosPrintLogBlock() {
        Block block = new Block(PosPrintLog.class, PosPrintLogDBT.class);

        //TRANSFORM SUPPORT CONFIGURATION
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        return block;
    }

    /**
     * Uses the block with no transforms, LOVs or calculators.
     */
    private Block createPosmasExtBlock() {
        Block block = new Block(PosmasExt.class, PosmasExtDBT.class);

        return block;
    }

    /**
     * Returns true only when appCode exists as an enabled, non-internal app of type 'J'. When a
     * package id is set, the app must also be enabled inside that package.
     */
    private boolean containAppCode(String appCode) {

        List<?> packageEpApps;
        // A null or empty package id falls through to the check against EP_APP alone.
        String packId = BusinessUtility.getPackId(applicationHome);
        if (packId != null && !packId.isEmpty()) {
            packageEpApps = LocalPersistence.getResultList(
                    EpApp.class,
                    "SELECT EP_APP_PACK.APP_CODE FROM EP_APP_PACK, EP_APP WHERE EP_APP_PACK.APP_CODE = EP_APP.APP_CODE AND PACK_ID = ? AND INTERNAL = 'N' AND EP_APP_PACK.APP_ENABLE = 'Y' AND APP_TYPE = 'J' AND EP_APP_PACK.APP_CODE = ? ",
                    new Object[]{packId, appCode});
        } else {
            packageEpApps = LocalPersistence.getResultList(
                    EpApp.class,
                    "SELECT APP_CODE FROM EP_APP WHERE INTERNAL = 'N' AND APP_ENABLE = 'Y' AND APP_TYPE = 'J' AND APP_CODE = ?",
                    new Object[]{appCode});
        }
        // Only whether any row came back matters; the row count and contents are ignored.
        return !packageEpApps.isEmpty();
    }

    /**
     * The order is fixed: settings first, then blocks, sub-block links, the enquiry, hints,
     * security, the view, preloaded criteria and finally the installed components. Each later step
     * uses objects created by an earlier one.
     */
    public SHOPPOS() {

        // The setting is read from the XPOS app when that app is enabled for this user's package
        // (or globally enabled when no package is set), otherwise from POSN.
        String setting = BusinessUtility.getAppSetting(containAppCode("XPOS") ? "XPOS" : "POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "DEPOSITTAX");
        // The flag is inverted: a DEPOSITTAX setting of "N" turns deposit tax handling on for the
        // custom calculators, and any other value, including null, turns it off.
        applyDepositTax = STRING_N.equals(setting) ? STRING_Y : STRING_N;

        //Cross Org
        if(STRING_Y.equals(BusinessUtility.getSetting("DOCORGCONT")) || STRING_Y.equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
            crossOrgSetting = STRING_Y;
        } else {
            crossOrgSetting = STRING_N;
        }

        //Baiwan setting
        String enableBaiwanInvsetting = BusinessUtility.getAppSetting(applicationHome, "ENABLEBAIWANINV");

        //BLOCK CONFIGURATION
        posmasvBlock = createPosmasvBlock();
        poslinevBlock = createPoslinevBlock();
        pospayBlock = createPospayBlock();
        posTaxinvLineBlock = createPosTaxinvLineBlock();
        posPrintLogBlock = createPosPrintLogBlock();
        posmasExtBlock =createPosmasExtBlock();
        // Sub-blocks are added in the same order getBlocks lists them.
        posmasvBlock.addSubBlock(poslinevBlock);
        posmasvBlock.addSubBlock(pospayBlock);
        posmasvBlock.addSubBlock(posTaxinvLineBlock);
        posmasvBlock.addSubBlock(posPrintLogBlock);
        posmasvBlock.addSubBlock(posmasExtBlock);

        //ENQUIRY CONFIGURATION
        enquiry = new Enquiry(posmasvBlock);
        // The session context is registered before this object.
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry pull the mandatory criteria on every search.
        enquiry.addValueContext(this);

        //REGISTER POSSIBLE CRITERIA DEFAULT VALUES
        posmasvBlock.registerDefaultHints(new String[]{"vipId", "masNo", "posNo", "refNo", "remark", "einvType", "einvCode1", "einvCode2", "einvCode3", "lastupdate", "lastupdateUserId", "transType", "transFlg",
            "receive", "payMoney", "totalTax", "totalQty", "beforeDisc", "totalDisc", "totalTax", "lineCount", "totalNet", "masNo", "totalTax", "receivable", "change",
            "totalPts", "grantTotal", "totalPrepayQty", "totalPrepayAmout", "roundAmt", "classId"
        });

        //SECURITY CONFIGURATION
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field name is paired with the privilege code that governs it. vipId is the same
        // field that getMandatoryCriteriaItems inspects.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("vipId", "VIPID");
        // The security control is set on the enquiry before the view is built from it.
        enquiry.setSecurityControl(securityControl);

        //VIEW CONFIGURATION
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed, and the search style switch is hidden a few lines below.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        //PRELOADEDCRITERIAITEMS CONFIGURATION
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both BETWEEN bounds are the same today value, so the default search covers only the
        // current day's documents.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // This default org criterion can be changed by the user. The ORG_ID item added in
        // getMandatoryCriteriaItems still pins results when crossOrgSetting is "N".
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        // By default, documents whose statusFlg is 'A' are excluded.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("<>");
        statusFlgCriteriaItem.setValue('A');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is cleared right after being handed over. This assumes the view stores its own
        // copy of the items rather than this set.
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        //COMPONENTS INSTALLATION
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Allows several header documents to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posmasvBlock, true);

        // Declared here but assigned only inside the admin branch at the end.
        String posO2oCont, posO2oVendor;
        // The shortcut panel receives this object as well as the view.
        EnquiryViewBuilder.installComponent(
        enquiryView,
        posmasvBlock,
        new BIShortCutPanel(enquiryView, this));

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 to 4 and 6 are turned off; function 5 keeps its default availability.
        documentStandardFunctionPanel.setFunctionAvailable(
            0,
            false);
        documentStandardFunctionPanel.setFunctionAvailable(
            1,
            false);
        documentStandardFunctionPanel.setFunctionAvailable(
            2,
            false);
        documentStandardFunctionPanel.setFunctionAvailable(
            3,
            false);
        documentStandardFunctionPanel.setFunctionAvailable(
            4,
            false);
        documentStandardFunctionPanel.setFunctionAvailable(
            6,
            false);
        // Installed only after the availability flags are set.
        EnquiryViewBuilder.installComponent(
            enquiryView,
            posmasvBlock,
            documentStandardFunctionPanel);
        //Edit
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), APPCODE_SHOPPOS, "UPDATE")) {
            // Editing is offered only to users who hold the UPDATE privilege for SHOPPOS at the
            // login location.
            EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, new EditAction(enquiryView, posmasvBlock), false);
        }

        // Each action is one Swing Action shared by its button and its menu item, so both show the
        // same enabled state.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, posmasvBlock);
        Action reportAction = new ReportAction(enquiryView, posmasvBlock);
        Action queryingBaiWanInvoiceAction = new QueryingBaiWanInvoiceAction(enquiryView, posmasvBlock);

        // The report action gets a button but no menu item.
        EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, reportAction);
        EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, showAttachmentAction);
        // The Baiwan invoice action is always created, but it is installed as a button and menu
        // item only when ENABLEBAIWANINV is "Y".
        if(STRING_Y.equals(enableBaiwanInvsetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, queryingBaiWanInvoiceAction);
        }

        EnquiryViewBuilder.installMenuItem(enquiryView, posmasvBlock, new Action[] {showAttachmentAction});
        if(STRING_Y.equals(enableBaiwanInvsetting)) {
            EnquiryViewBuilder.installMenuItem(enquiryView, posmasvBlock, new Action[] {queryingBaiWanInvoiceAction});
        }

        //View Stock Line Information
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, poslinevBlock);
        EnquiryViewBuilder.installComponent(enquiryView, poslinevBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, poslinevBlock, new Action[]{stockQuantityActionForLine});

        // The check and uncheck buttons sit on the header block, but their menu items are placed
        // on the line block.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), APPCODE_SHOPPOS, "CHANGESTATUS")) {
            // The boolean selects the direction: true checks and false unchecks the selected
            // documents.
            Action checkAction = new ShopposCheckStatusAction(enquiryView, posmasvBlock, true);
            Action unCheckAction = new ShopposCheckStatusAction(enquiryView, posmasvBlock, false);
            EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, checkAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, poslinevBlock, new Action[]{checkAction});
            EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, unCheckAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, poslinevBlock, new Action[]{unCheckAction});

        }
        
        // Issuing coupons is only offered to admins when POSO2OCONT is "Y" and a non-empty
        // POSO2OVENDOR is set.
        if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
            // Both settings are read only for admins, and POSO2OVENDOR only after POSO2OCONT is
            // "Y".
            posO2oCont = BusinessUtility.getSetting("POSO2OCONT");
            posO2oVendor = "";
            if ("Y".equals(posO2oCont)) {
                posO2oVendor = BusinessUtility.getSetting("POSO2OVENDOR");
                if (posO2oVendor != null && !posO2oVendor.isEmpty()) {
                    Action issueCouponAction = new IssueCouponAction(enquiryView, posmasvBlock);
                    EnquiryViewBuilder.installComponent(enquiryView, posmasvBlock, issueCouponAction);
                }
            }
        }
    }
}
