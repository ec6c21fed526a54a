/*
 * Configures a transfer action on top of DefaultTransferAction for TrnReplacetFromReplacei beans,
 * filling the hooks the base class exposes: preloaded query criteria, value transforms,
 * list-of-values lookups keyed by field name, an indication switch and field-level privilege
 * codes. Each setup method builds and returns a new collection or object on every call, so this
 * class keeps no state across calls. The constructor passes the bean class, its DBT class and two
 * module codes to the superclass, then sets the action's display name from the replacetn resource
 * bundle, which is the only state held here.
 */
package com.solrolin.app.replacetn;

import com.bririren.beans.TrnReplacetFromReplacei;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Package-private, so only code in this package can construct the action directly.
 */
class TransferFromReplaceiAction extends DefaultTransferAction {
    /**
     * Returns the criteria that exist before any user input. Two of them carry fixed values, and
     * the rest carry only a comparison operator. The result is a HashSet, so the items come back
     * in no guaranteed order.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Location is pinned to the current location from the application home with an exact "="
        // match. A user can therefore only reach records of the location they are working in.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The " IN " operator takes both added values, so a row matches when its statusFlg is
        // either 'E' or 'F'. Adding another status means adding another addValue call here.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // This item and the LIKE items after it get an operator but no value in this method,
        // unlike locId and statusFlg above.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);

        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);

        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Collects the transforms in insertion order: system-constant lookups first, then the
        // PQMarks name lookups. Several lookups appear for paired fields, for example EpCity_Name
        // and EpCity_DcityName, or EpEmp_Name and EpEmp_Name2.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        customizeTransformSupports.add(SystemConstantMarks.Samplermas_AccType());
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Crmcampaign_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Sampletype_SaletypeName());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.EpCity_Name());
        customizeTransformSupports.add(PQMarks.EpState_Name());
        customizeTransformSupports.add(PQMarks.EpCountry_Name());
        customizeTransformSupports.add(PQMarks.EpZone_Name());
        customizeTransformSupports.add(PQMarks.EpCity_DcityName());
        customizeTransformSupports.add(PQMarks.EpCountry_DcountryName());
        customizeTransformSupports.add(PQMarks.EpState_DstateName());
        customizeTransformSupports.add(PQMarks.EpZone_DzoneName());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId1Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId2Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId3Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId4Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId5Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId6Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId7Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId8Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId9Name());
        customizeTransformSupports.add(PQMarks.GlanaDtl_AnaId10Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Maps a field name to the LOV bean that supplies its choices. The same bean serves more
        // than one field: countryId and dcountryId both use COUNTRY, and empId and empId2 both use
        // EMP. Because this is a HashMap, putting an existing key again would replace the earlier
        // bean.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGVIEW());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        // saletypeId is served by the REPLACETYPE bean rather than a sale-type bean, matching the
        // Sampletype_SaletypeName transform above.
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.REPLACETYPE());
        customizeLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        customizeLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        customizeLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("dcountryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("dcityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("dstateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("anaId1", LOVBeanMarks.GLANAID01());
        customizeLOVBeans.put("anaId2", LOVBeanMarks.GLANAID02());
        customizeLOVBeans.put("anaId3", LOVBeanMarks.GLANAID03());
        customizeLOVBeans.put("anaId4", LOVBeanMarks.GLANAID04());
        customizeLOVBeans.put("anaId5", LOVBeanMarks.GLANAID05());
        customizeLOVBeans.put("anaId6", LOVBeanMarks.GLANAID06());
        customizeLOVBeans.put("anaId7", LOVBeanMarks.GLANAID07());
        customizeLOVBeans.put("anaId8", LOVBeanMarks.GLANAID08());
        customizeLOVBeans.put("anaId9", LOVBeanMarks.GLANAID09());
        customizeLOVBeans.put("anaId10", LOVBeanMarks.GLANAID10());
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("attnTo", LOVBeanMarks.CUSTCONTACT());

        return customizeLOVBeans;
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // Builds a new TransferIndicationSwitch on every call and returns it without further
        // setup.
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();
        return indicationSwitch;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // Ties each price, cost or total field to a privilege code through registerPrivilege. Many
        // fields share one code: listPrice, lastPrice and pbPrice all use LISTPRICE. trnCostPrice,
        // trnMargin, totalTrnCost, totalTrnProfit and grossTrnMargin use TRNCOSTPRICE, which is
        // kept apart from the COSTPRICE fields.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");

        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");

        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");

        // Retail values have their own code, RETAILPRICE, shared with totalRetail further down.
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        // The home-currency totals use the same SALEPRICE code as the document-currency totals
        // above.
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");

        return securityControl;
    }

    /**
     * Sets the action's display name by storing the localized label under the inherited NAME key.
     * ResourceBundle.getString throws MissingResourceException if ACTION_TRANSFER_FROM_REPLACEI is
     * absent from the bundle.
     */
    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_REPLACEI"));
    }
    /**
     * Loaded once per instance through the application's bundle control. ResourceBundle.getBundle
     * throws MissingResourceException when no replacetn bundle is found, so construction fails in
     * that case. Java runs this initializer only after the super constructor returns, so the field
     * is still null while the superclass constructor runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("replacetn", BundleControl.getAppBundleControl());

    public TransferFromReplaceiAction(View compoundView, Block block, Properties clientConfig) {
        // Passes the bean class, its DBT class and the two codes "REPLACEIN" and "REPLACETN" up to
        // the base action.
        super(compoundView, block, clientConfig, TrnReplacetFromReplacei.class, TrnReplacetFromReplaceiDBT.class, "REPLACEIN", "REPLACETN");
        // postInit must stay in the constructor body after super(...). Only at that point has the
        // bundle field been initialized, so calling it from anything the superclass constructor
        // runs would find bundle still null.
        postInit();
    }
}
