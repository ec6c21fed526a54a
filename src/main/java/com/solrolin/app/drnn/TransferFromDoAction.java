/*
 * Configures a transfer action that searches TrnInvFromDo records through TrnInvFromDoDBT and
 * offers them for transfer under the "DNN" and "DRNN" codes passed to DefaultTransferAction. The
 * superclass calls the setup methods to obtain the fixed search criteria, the code-to-name
 * transforms, the pick lists per field, the indication switch and the field privileges. The
 * constructor passes the bean and table classes upward and then sets the action's label from the
 * drnn bundle.
 */
package com.solrolin.app.drnn;

import com.bririren.beans.TrnInvFromDo;
import com.bririren.framework.ApplicationHome;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

class TransferFromDoAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Criteria are built when the superclass asks for them, so the location id comes from the
        // application home at that moment; a null home would fail on getLocId.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem item;
        String valueStr;
        //locId
        item = new CriteriaItem("locId", String.class);
        item.setKeyWord("=");
        valueStr = applicationHome.getLocId();
        item.setValue(valueStr);
        preloadedCriteriaItems.add(item);
        //statusFlg
        item = new CriteriaItem("statusFlg", Character.class);
        item.setKeyWord("=");
        item.setValue('E');
        preloadedCriteriaItems.add(item);
        //balQty
        item = new CriteriaItem("balQty", BigDecimal.class);
        item.setKeyWord(">");
        item.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(item);
        //docId
        item = new CriteriaItem("docId", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);
        //name
        item = new CriteriaItem("name", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);
        //custRef
        item = new CriteriaItem("custRef", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);
        //ourRef
        item = new CriteriaItem("ourRef", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);
        //remark
        item = new CriteriaItem("remark", String.class);
        item.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(item);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Transforms are returned in this list order; several target different name columns of the
        // same master, such as Stkuom_Name and Stkuom_UomIdName, and Stkmas_RefStkName,
        // Stkmas_NameLang and Stkmas_Name.
        List<TransformSupport> customizedTransformSupports = new ArrayList<TransformSupport>();
        customizedTransformSupports.add(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        customizedTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizedTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizedTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizedTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizedTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizedTransformSupports.add(PQMarks.EpUser_Name());
        customizedTransformSupports.add(PQMarks.EpDept_Name());
        customizedTransformSupports.add(PQMarks.Projmas_Name());
        customizedTransformSupports.add(PQMarks.Stkuom_Name());
        customizedTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizedTransformSupports.add(PQMarks.EpEmp_Name());
        customizedTransformSupports.add(PQMarks.EpEmp_Name2());
        customizedTransformSupports.add(PQMarks.Sbookmas_Name());
        customizedTransformSupports.add(PQMarks.EpOrg_Name());
        customizedTransformSupports.add(PQMarks.EpLoc_Name());
        customizedTransformSupports.add(PQMarks.Marking_Name());
        customizedTransformSupports.add(PQMarks.Plumassale_Name());
        customizedTransformSupports.add(PQMarks.Stkmas_RefStkName());
        customizedTransformSupports.add(PQMarks.Salescat1_Name());
        customizedTransformSupports.add(PQMarks.Salescat2_Name());
        customizedTransformSupports.add(PQMarks.Salescat3_Name());
        customizedTransformSupports.add(PQMarks.Saletype_Name());
        customizedTransformSupports.add(PQMarks.Storemas_Name());
        customizedTransformSupports.add(PQMarks.EpTerm_Name());
        customizedTransformSupports.add(PQMarks.Trade_Name());
        customizedTransformSupports.add(PQMarks.Transport_Name());
        customizedTransformSupports.add(PQMarks.Mlvessel_Name());
        customizedTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizedTransformSupports.add(PQMarks.Stkmas_Name());
        return customizedTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; some pick lists serve two fields, for example EMP for
        // empId and empId2, STKUOM for uom and uomId, and STKMASSALESINPUT for stkId and refStkId.
        Map<String, LOVBean> customizedLOVBeans = new HashMap<String, LOVBean>();
        // Each put replaces any earlier entry for the same key, so a field name should appear only
        // once in this map.
        customizedLOVBeans.put("userId", LOVBeanMarks.USER());
        customizedLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizedLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizedLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizedLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizedLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizedLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizedLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizedLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizedLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizedLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizedLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizedLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizedLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizedLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizedLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizedLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizedLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizedLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizedLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizedLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());
        customizedLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizedLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizedLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizedLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizedLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        customizedLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        customizedLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        customizedLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());
        customizedLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizedLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        return customizedLOVBeans;
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // A new switch instance is created on each call rather than shared.
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();
        return indicationSwitch;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // Ties price fields to privilege codes: lineDiscNum, lineDiscChr and netPrice all require
        // SALEPRICE, while listPrice requires LISTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    /**
     * As an instance initializer this runs after the superclass constructor returns and before
     * postInit, so the label lookup in postInit finds it ready.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("drnn", BundleControl.getAppBundleControl());

    private void postInit() {
        // Throws MissingResourceException if the drnn bundle lacks ACTION_TRANSFER_FROM_DO, which
        // would abort the constructor.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_DO"));
    }

    /**
     * Creates A new instance of TransferFromDoAction
     * @param compoundView 
     * @param clientConfig
     */
    public TransferFromDoAction(View compoundView, Properties clientConfig) {
        // Passes the source bean class, the table class used for the transfer and two program
        // codes to the superclass, which must finish before postInit sets the name.
        super(compoundView, clientConfig, TrnInvFromDo.class, TrnInvFromDoDBT.class, "DNN", "DRNN");
        postInit();
    }
}
