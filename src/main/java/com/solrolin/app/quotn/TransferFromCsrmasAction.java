/*
 * Sets up an action that transfers TrnFromCsrmas records into a quotation, handing its parent
 * class the bean class, the TrnFromCsrmasDBT class and the codes "CSRMASN" and "QUOTN". The four
 * setup methods each build and return a new collection on every call and keep no state. The first
 * gives fixed search filters, the second gives code-to-name display transforms, the third gives
 * pick-list beans keyed by field name, and the fourth gives a field-to-privilege map for price and
 * cost columns. The constructor calls the parent first and then sets the action's label from the
 * "quotn" bundle.
 */
package com.solrolin.app.quotn;

import com.bririren.beans.TrnFromCsrmas;
import com.bririren.framework.ApplicationHome;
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

class TransferFromCsrmasAction extends DefaultTransferAction {
    
    /**
     * Three filters are fixed with "=": locId takes the current location from the application
     * home, statusFlg is 'E' and accType is 'C'. The docId, remark and stkId filters get only a "
     * LIKE " keyword and no value here.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        
        // Items go into a HashSet, so the returned set keeps no insertion order.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        CriteriaItem accTypeCriteriaItem = new CriteriaItem("accType", Character.class);
        accTypeCriteriaItem.setKeyWord("=");
        accTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(accTypeCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        
        return preloadedCriteriaItems;
    }
    
    /**
     * The list is built in insertion order: first the SystemConstantMarks flag transforms, then
     * the PQMarks name lookups.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        
        customizeTransformSupports.add(SystemConstantMarks.Docstatuslock_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Csrmas_AccType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        
        customizeTransformSupports.add(PQMarks.PosShopMas_ShopName());
        customizeTransformSupports.add(PQMarks.Csrtype_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Csrclaim_Name());
        customizeTransformSupports.add(PQMarks.Csrrate_Name());
        customizeTransformSupports.add(PQMarks.Csrclose_Name());
        customizeTransformSupports.add(PQMarks.EpCity_Name());
        customizeTransformSupports.add(PQMarks.EpCountry_Name());
        customizeTransformSupports.add(PQMarks.EpState_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());

        customizeTransformSupports.add(PQMarks.EpUser_AssignUserName());
        customizeTransformSupports.add(PQMarks.EpUser_ReceiveUserName());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Csrcollection_Name());
        customizeTransformSupports.add(PQMarks.Csrreturn_Name());
        
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Csrchecklist_Name());
        
        return customizeTransformSupports;
    }
    
    /**
     * Keys are field names. createUserId, lastupdateUserId, closeUserId, assignUserId and
     * receiveUserId all share LOVBeanMarks.USER(), while userId alone uses EPUSER().
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("shopId", LOVBeanMarks.POSSHOP());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERMCSTYPE());
        customizeLOVBeans.put("userId", LOVBeanMarks.EPUSER());
        customizeLOVBeans.put("createUserId", LOVBeanMarks.USER());
        customizeLOVBeans.put("lastupdateUserId", LOVBeanMarks.USER());
        customizeLOVBeans.put("srcCode", LOVBeanMarks.EPAPPCHARSET());
        customizeLOVBeans.put("accId", LOVBeanMarks.CSACCMAS2());
        customizeLOVBeans.put("csrtypeId", LOVBeanMarks.CSRTYPE());
        customizeLOVBeans.put("csrclaimId", LOVBeanMarks.CSRCLAIM());
        customizeLOVBeans.put("csrrateId", LOVBeanMarks.CSRRATE());

        customizeLOVBeans.put("csrcloseId", LOVBeanMarks.CSRCLOSE());
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("closeUserId", LOVBeanMarks.USER());

        customizeLOVBeans.put("assignUserId", LOVBeanMarks.USER());
        customizeLOVBeans.put("receiveUserId", LOVBeanMarks.USER());
        customizeLOVBeans.put("csrcollectionId", LOVBeanMarks.CSRCOLLECTION());
        customizeLOVBeans.put("csrreturnId", LOVBeanMarks.CSRRETURN());
        
        customizeLOVBeans.put("csrchkId", LOVBeanMarks.CSRCHKLIST());
        // HashMap.put replaces the earlier entry for the same key, so the map holds one bean for
        // uomId.
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());

        return customizeLOVBeans;
    }
    
    /**
     * Several fields can share one privilege code. listPrice, netPrice, discNum and discChr all
     * depend on LISTPRICE, costPrice and totalCost both depend on COSTPRICE, and trnCostPrice and
     * totalTrnCost both depend on TRNCOSTPRICE. For example, removing the COSTPRICE entry for
     * totalCost would leave only costPrice tied to that code.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "LISTPRICE");
        securityControl.registerPrivilege("discChr", "LISTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        // grantTotal is the only field mapped to SALEPRICE.
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        return securityControl;
    }
    
    private void postInit() {
        // Sets the Swing Action.NAME property, which is the label shown for the action, using the
        // ACTION_TRANSFER_FROM_CSRMASN key.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_CSRMASN"));
    }
    
    /**
     * Java runs field initializers after super(...) returns and before the rest of the constructor
     * body. So bundle is ready when postInit runs, but it is still null during the parent
     * constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
    
    public TransferFromCsrmasAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromCsrmas.class, TrnFromCsrmasDBT.class, "CSRMASN", "QUOTN");
        // Must stay after the super call. Any code that reads bundle while the parent constructor
        // is still running would hit a null field.
        postInit();
    }
}
