/*
 * Configures a transfer action that builds credit-note lines from another document type, passing
 * the DefaultTransferAction superclass a bean class, a DBT class and the codes "INVN" and "CRNN".
 * It then supplies search criteria, display transforms, lookup lists, an indication switch and
 * field privileges through overridden setup methods. Each method builds a fresh collection per
 * call and keeps no shared state. The one field, a resource bundle, is read after the superclass
 * constructor returns to give the action its name.
 */
package com.solrolin.app.crnn;

import com.bririren.beans.TrnCrnFromInv;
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

/**
 * Package-private, so only classes in this package can create it; the setup matches
 * TransferFromDoAction apart from the constructor arguments and the bundle key.
 */
class TransferFromInvAction extends DefaultTransferAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home is needed only for the current location used as the first fixed
        // filter.
        ApplicationHome ah = super.getApplicationHome();
        Set<CriteriaItem> result = new HashSet<CriteriaItem>();
        CriteriaItem loc = new CriteriaItem("locId", String.class);
        loc.setKeyWord("=");
        // The location is taken when this method runs, not when the action is built.
        loc.setValue(ah.getLocId());
        result.add(loc);

        CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        // Sets the '=' operator with the literal 'E'; this class does not decide how the
        // comparison is applied.
        statusFlg.setValue(new Character('E'));
        result.add(statusFlg);
        
        // The strict '>' operator with zero means a balance of exactly zero does not pass this
        // item.
        CriteriaItem outstanding = new CriteriaItem("balQty", BigDecimal.class);
        outstanding.setKeyWord(">");
        outstanding.setValue(BigDecimal.ZERO);
        result.add(outstanding);

        // From here on, each item gets the padded " LIKE " operator but no value, in contrast to
        // the three fixed filters above.
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        result.add(docId);

        CriteriaItem name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        result.add(name);

        CriteriaItem custRef = new CriteriaItem("custRef", String.class);
        custRef.setKeyWord(" LIKE ");
        result.add(custRef);

        CriteriaItem ourRef = new CriteriaItem("ourRef", String.class);
        ourRef.setKeyWord(" LIKE ");
        result.add(ourRef);
        
        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        result.add(remark);
        
        // The criteria come back in a HashSet, whose iteration order is unspecified.
        return result;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Transforms are returned in insertion order, so reordering these lines changes the list
        // handed back.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._ConsignmentFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.Plumassale_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_RefStkName());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names; some fields share a list, as empId and empId2 do with EMP, uom and
        // uomId with STKUOM, and stkId and refStkId with STKMASSALESINPUT.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        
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
        // The attribute fields without an Id suffix get the DTLALL lists, and the ones with an Id
        // suffix get the plain STKATTR lists.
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
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // Each call returns a new TransferIndicationSwitch.
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();

        return indicationSwitch;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        // Links each field to a privilege code: listPrice needs LISTPRICE, while the two discount
        // fields and netPrice need SALEPRICE.
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    private void postInit() {
        // Uses the inherited NAME key; a missing ACTION_TRANSFER_FROM_INV entry makes getString
        // throw MissingResourceException.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_INV"));
    }
    /**
     * Assigned only after the superclass constructor finishes, so anything that ran during
     * super(...) would see this field as null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crnn", BundleControl.getAppBundleControl());

    public TransferFromInvAction(View compoundView, Properties clientConfig) {
        // Supplies the bean class, its DBT class, the source code "INVN" and the target code
        // "CRNN".
        super(compoundView, clientConfig, TrnCrnFromInv.class, TrnCrnFromInvDBT.class, "INVN", "CRNN");
        // Called after super(...) so that the bundle field is already assigned when postInit reads
        // it.
        postInit();
    }

}
