/*
 * Sets up a DefaultTransferAction for the GCONTRACTN and GORDERN codes, using the
 * TrnGorderFromGcontract bean and its DBT class. Each setup method builds a fresh collection per
 * call: search criteria fixed to the application home's location and status E plus valueless LIKE
 * fields, eighteen transforms, LOV beans keyed by field name, an empty calculator list, and a
 * security control that maps price and cost fields to privilege names. The constructor lets the
 * base class finish first, then names the action from the gordern resource bundle.
 */
package com.solrolin.app.gordern;

import com.bririren.beans.TrnGorderFromGcontract;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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

/**
 * Package-private, so only classes in com.solrolin.app.gordern can create it.
 */
class TransferFromGcontractAction extends DefaultTransferAction {

    /**
     * Returns a new HashSet on each call, so the criteria come back in no fixed order. Only locId
     * and statusFlg are given values.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {

        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // Uses the location held by the application home at the time the criteria are built.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // statusFlg=E
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // The char literal is autoboxed to Character, which matches the type the criterion was
        // created with.
        statusFlgCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The LIKE key word carries a space on each side, unlike "=", and these criteria receive
        // no value in this method.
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

    /**
     * Builds a new list on each call, with fourteen PQMarks entries followed by four
     * SystemConstantMarks entries, in the order shown.
     */
    @Override
    public java.util.List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());

        return customizeTransformSupports;
    }

    /**
     * Maps field names to LOV beans in a new HashMap on each call.
     */
    @Override
    public Map<String,LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());
        customizeLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        customizeLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        customizeLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        
        // empId is already mapped above. This second put replaces the value under the same key, so
        // the map still holds a single empId entry.
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP()); 
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        return customizeLOVBeans;
    }

    /**
     * Returns a new, empty list, so this transfer registers no calculators.
     */
    @Override
    public List<Calculator> setupCalculators() {
        List<Calculator> calculators = new ArrayList<Calculator>();
        return calculators;
    }

    /**
     * Each registerPrivilege call links a field name to a privilege name, and several fields share
     * one privilege. For example, netPrice, lineTotal and lineTax all use SALEPRICE, while
     * costPrice, lineMatCost and totalCost use COSTPRICE.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("lineMatCost", "COSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");

        // The same field-to-privilege mapping continues for the total and home fields;
        // totalProfit, lineCost and grossMargin fall under COSTPRICE and the rest under SALEPRICE.
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grandTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        return securityControl;
    }

    /**
     * Reads the bundle field, so it must run after instance field initializers. The constructor
     * calls it only after super(...) returns, and by then bundle is set.
     */
    private void postInit() {
        // getString throws MissingResourceException if the key is absent from the gordern bundle.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GCONTRACTN"));
    }

    /**
     * Loaded once per instance through the application's bundle control. Java runs this
     * initializer after the superclass constructor and before the rest of this constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("gordern", BundleControl.getAppBundleControl());

    public TransferFromGcontractAction(View compoundView, Properties clientConfig) {
        // Passes the bean class and the DBT class, not instances, together with the two document
        // codes.
        super(compoundView, clientConfig, TrnGorderFromGcontract.class, TrnGorderFromGcontractDBT.class, "GCONTRACTN", "GORDERN");
        this.postInit();
    }

}
