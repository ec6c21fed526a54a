/*
 * Sets up a transfer action over TrnInvtrnrFromSo records by extending DefaultTransferAction and
 * overriding its setup hooks. The hooks return search criteria, flag and name transforms,
 * per-field lookup lists and a security control that ties price fields to privilege codes. Two
 * criteria are fixed, the current location and a status flag; the rest are open LIKE filters. The
 * constructor passes the bean class, TrnInvtrnFromSoDBT and the codes "SON" and "INVTRNN" to the
 * superclass. Only after that is the bundle field ready, so postInit can label the action from it.
 */
package com.solrolin.app.invtrnn;

import com.bririren.beans.TrnInvtrnrFromSo;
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

class TransferFromSoAction extends DefaultTransferAction {
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {

        // ApplicationHome is used here only for the location id; unlike the RFID action, no user
        // filter is added.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location is read when this method runs, giving a fixed equality filter on the
        // current location.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // statusFlg is the only Character-typed item; the others are String. It is fixed to 'E'
        // with "=", so the search is always limited to that flag value.
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue((Character) Character.valueOf('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // The six LIKE items from here on (docId, name, custRef, ourRef, custName, remark) carry
        // no preset value.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId",String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name",String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef",String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        final CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef",String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        final CriteriaItem custNameCriteriaItem = new CriteriaItem("custName",String.class);
        custNameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custNameCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark",String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The SystemConstantMarks entries for status, line type and the complete, consignment and
        // tax flags come first, followed by PQMarks name lookups. Both Stkuom_UomName and
        // Stkuom_UomIdName are added, and both Stkmas_NameLang and Stkmas_Name.
        final List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._ConsignmentFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_RefStkName());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean field names, and several keys share one lookup: empId and empId2 both use
        // EMP, and uom and uomId both use STKUOM. HashMap.put keeps the last value for a key, so
        // adding an existing key again would replace its earlier entry.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        // For each N from 1 to 5, the stkattrN keys use the STKATTRNDTLALL lists, while the
        // stkattrNId keys further down use the plain STKATTRN lists.
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL()); 
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL()); 
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL()); 
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL()); 
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL()); 
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1()); 
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2()); 
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3()); 
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4()); 
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5()); 
        // locId maps to LOCASSIGN here, not to LOC as in TransferFromRfidAction. orgId and storeId
        // likewise use ORGSELF and STOREMASLOC.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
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
        // Each call ties a field name to a privilege code. lineDiscNum, lineDiscChr and netPrice
        // all share NETPRICE, while listPrice alone uses LISTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "NETPRICE");
        securityControl.registerPrivilege("lineDiscChr", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        return securityControl;
    }
    
    /**
     * Uses bundle, which is set only after the superclass constructor returns, so this must stay
     * after super(...) in the constructor.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SO"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnn", BundleControl.getAppBundleControl());
    
    public TransferFromSoAction(View compoundView, Properties clientConfig) {
        // The bean class, its DBT class and the codes "SON" and "INVTRNN" are passed unchanged.
        // postInit then sets the action name from the "invtrnn" bundle.
        super(compoundView, clientConfig, TrnInvtrnrFromSo.class, TrnInvtrnFromSoDBT.class, "SON", "INVTRNN");
        postInit();
    }
    
}
