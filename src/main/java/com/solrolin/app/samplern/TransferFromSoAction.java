/*
 * Configures a DefaultTransferAction subclass for TrnSamplerFromSo records paired with
 * TrnSamplerFromSoDBT, passing a Block and the codes "SON" and "SAMPLERN" to the superclass. Its
 * setup hooks follow the same pattern as the handhold transfer action, and each builds a new
 * collection on every call. The preloaded criteria pin the location to the application home's
 * current location, restrict statusFlg to two values, and leave six text fields open for LIKE
 * matching. It also supplies 30 TransformSupport entries, 31 LOV pickers keyed by field name, and
 * a security control mapping 60 price, cost and amount fields to privilege codes. The constructor
 * loads the bundle after the superclass constructor and then sets the display name.
 */
package com.solrolin.app.samplern;

import com.bririren.beans.TrnSamplerFromSo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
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
import javax.swing.Action;

class TransferFromSoAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome;
        
        Set<CriteriaItem> preloadedCriteriaItems;
        CriteriaItem locIdCriteriaItem;
        CriteriaItem statusFlgCriteriaItem;
        CriteriaItem docIdCriteriaItem;
        CriteriaItem nameCriteriaItem;
        CriteriaItem custRefCriteriaItem;
        CriteriaItem ourRefCriteriaItem;
        CriteriaItem remarkCriteriaItem;
        CriteriaItem stkIdCriteriaItem;
        
        // Fetched on every call, so the location criterion takes whatever location the application
        // home reports at that moment rather than one fixed at construction.
        applicationHome = super.getApplicationHome();
        preloadedCriteriaItems = new HashSet<>();
        
        // Location uses "=" with a single value given through setValue, unlike the list-based and
        // LIKE items; for a home location of L01 the item holds locId = L01.
        locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // The field here is statusFlg, not status as in the handhold action, and its two values E
        // and F form the list for the IN keyword.
        statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // This and the five text criteria after it (name, custRef, ourRef, remark, stkId) carry
        // only the LIKE keyword and no preset value.
        docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        
        ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
        remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports;
        
        // An ArrayList keeps the 30 entries in the order added; as in the handhold action,
        // Stkmas_NameLang is placed just ahead of Stkmas_Name at the end.
        customizeTransformSupports = new ArrayList<>();
        // The status entry here is Docstatus_StatusFlg, where the handhold action adds
        // HhSaleMas_Status instead.
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._ConsignmentFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        // EpEmp_Name and EpEmp_Name2 are added as two separate entries.
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.Plumassale_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_RefStkName());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        // stkmas_name
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans;
        
        // 31 entries keyed by field name, and no key repeats, so no put overwrites another.
        // Several keys share an LOV kind through separate calls: empId and empId2 both use EMP(),
        // stkId and refStkId both use STKMASSALESINPUT(), and uom and uomId both use STKUOM().
        customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());   
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        // locId also has a picker here, alongside the locId criterion preloaded with the current
        // location.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        customizeLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        customizeLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        return customizeLOVBeans;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl;
        
        // 60 field-to-privilege pairs follow. Discount, net, tax and total fields use SALEPRICE,
        // purchase fields use PURPRICE, cost, profit and margin figures use COSTPRICE or
        // TRNCOSTPRICE, and the four amounts dnAmt, invAmt, payAmt and balAmt use BALAMT.
        securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        // lastPrice, and pbPrice further down, share LISTPRICE with listPrice.
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        // retailNetPrice and totalRetail are the only fields mapped to RETAILPRICE, and minPrice
        // alone uses MINPRICE.
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        // Fields with trn in the name use TRNCOSTPRICE: trnCostPrice, totalTrnCost,
        // totalTrnProfit, lineTrnCost, trnMargin and grossTrnMargin. Their plain counterparts
        // costPrice, totalCost, totalProfit, lineCost, margin and grossMargin use COSTPRICE.
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("salesCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("otherCost1", "COSTPRICE");
        securityControl.registerPrivilege("otherCost2", "COSTPRICE");
        securityControl.registerPrivilege("otherCost3", "COSTPRICE");
        securityControl.registerPrivilege("otherCost4", "COSTPRICE");
        securityControl.registerPrivilege("otherCost5", "COSTPRICE");
        securityControl.registerPrivilege("otherCost6", "COSTPRICE");
        securityControl.registerPrivilege("otherCost7", "COSTPRICE");
        securityControl.registerPrivilege("otherCost8", "COSTPRICE");
        securityControl.registerPrivilege("markup", "COSTPRICE");
        // stdCost and refCost each have a code of their own, STDCOST and REFCOST, rather than
        // COSTPRICE.
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("refCost", "REFCOST");
        securityControl.registerPrivilege("dnAmt", "BALAMT");
        securityControl.registerPrivilege("invAmt", "BALAMT");
        securityControl.registerPrivilege("payAmt", "BALAMT");
        securityControl.registerPrivilege("balAmt", "BALAMT");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        // The home-prefixed totals use SALEPRICE, the same code as their plain versions totalNet,
        // totalTax and grantTotal.
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        // The home-prefixed line figures likewise share SALEPRICE with lineTax, lineTotalNet and
        // lineTotalWithTax.
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        return securityControl;
    }
    
    /**
     * Called only from the constructor after the bundle is assigned; run any earlier, the final
     * field would be null. getString throws MissingResourceException if the key is missing.
     */
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_SO"));
    }
    
    /**
     * Final, assigned once in the constructor before postInit reads it.
     */
    private final ResourceBundle bundle;

    /**
     * Unlike the handhold action, it takes a Block and passes it to the superclass. The bundle is
     * loaded from the "samplern" base name only after the superclass constructor returns, and
     * postInit runs last so the bundle is ready when the name is read.
     */
    public TransferFromSoAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnSamplerFromSo.class, TrnSamplerFromSoDBT.class, "SON", "SAMPLERN");
        this.bundle = ResourceBundle.getBundle("samplern", BundleControl.getAppBundleControl()); 
        this.postInit();
    }
}
