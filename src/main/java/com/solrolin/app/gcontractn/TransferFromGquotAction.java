/*
 * Configures a transfer action built on DefaultTransferAction. Its constructor gives the
 * superclass the TrnGcontractFromGquot bean type, the TrnGcontractFromGquotDBT query thread and
 * the codes GQUOTN and GCONTRACTN. It then loads the gcontractn bundle and sets the action's
 * label. The setup overrides each build and return a new object: default search criteria, name
 * transforms for code columns, list-of-value beans keyed by property, an empty calculator list,
 * and a security control that ties amount properties to privilege codes. No override keeps state
 * between calls.
 */
package com.solrolin.app.gcontractn;

import com.bririren.beans.TrnGcontractFromGquot;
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

class TransferFromGquotAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location criterion takes its value from the application home at the moment this
        // runs.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem aCriteriaItem;
        aCriteriaItem = new CriteriaItem("locId", String.class);
        aCriteriaItem.setKeyWord("=");
        aCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(aCriteriaItem);
        
        // statusFlg is typed Character, so its value is given as a char literal rather than a
        // string.
        aCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        aCriteriaItem.setKeyWord("=");
        aCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(aCriteriaItem);
        
        // From here on the items carry only the LIKE operator, with spaces around it, and no
        // value, unlike the two equality items above.
        aCriteriaItem = new CriteriaItem("docId", String.class);
        aCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(aCriteriaItem);
        
        aCriteriaItem = new CriteriaItem("name", String.class);
        aCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(aCriteriaItem);
        
        aCriteriaItem = new CriteriaItem("custRef", String.class);
        aCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(aCriteriaItem);
        
        aCriteriaItem = new CriteriaItem("ourRef", String.class);
        aCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(aCriteriaItem);
        
        aCriteriaItem = new CriteriaItem("remark", String.class);
        aCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(aCriteriaItem);
        
        aCriteriaItem = new CriteriaItem("stkId", String.class);
        aCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(aCriteriaItem);
        
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Entries come from PQMarks for name columns and from SystemConstantMarks for flag and
        // type columns, and the list keeps the order in which they are added.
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
        // These last four are system constants rather than PQMarks entries: the status flag, line
        // type, complete flag and tax flag columns.
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names, and the HashMap keeps one bean per key, the last one put.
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
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        // stkId and refStkId use two different stock beans, STKMAS and STKMASSALESINPUT.
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        return customizeLOVBeans;
    }
    
    @Override
    public List<Calculator> setupCalculators() {
        // Returns a new empty list rather than null, so this action supplies no calculators.
        List<Calculator> calculators = new ArrayList<Calculator>();
        return calculators;
    }
    
    @Override
    public SecurityControl setupSecurityControl() {
        // Maps each amount property to the privilege code that guards it. Sale-side figures go to
        // SALEPRICE, purchase figures to PURPRICE, and cost, profit and margin figures to
        // COSTPRICE; listPrice and minPrice have codes of their own.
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
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grandTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        // The home-prefixed totals share SALEPRICE with the matching totals that lack the prefix.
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
     * Stores the text from the bundle under the "Name" key. This reads bundle, so it must run only
     * after that field is assigned.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_GQUOTATION"));
    }
    
    /**
     * Loaded once in the constructor from the gcontractn bundle through the application's bundle
     * control, and final, so it cannot be replaced later.
     */
    private final ResourceBundle bundle;
    
    /**
     * The superclass constructor runs first, then the bundle is loaded, then postInit reads it. If
     * postInit ran before the bundle assignment, getString would be called on a null bundle and
     * throw NullPointerException.
     */
    public TransferFromGquotAction(View compoundView, Properties clientConfig) {
        // Passes the bean type, the query thread type from this package and the two document
        // codes.
        super(compoundView, clientConfig, TrnGcontractFromGquot.class, TrnGcontractFromGquotDBT.class, "GQUOTN", "GCONTRACTN");
        bundle = ResourceBundle.getBundle("gcontractn", BundleControl.getAppBundleControl());
        postInit();
    }
    
}
