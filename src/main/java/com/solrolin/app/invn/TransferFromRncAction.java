/*
 * Sets up a transfer action on DefaultTransferAction for TrnInvFromRnc rows with the
 * TrnInvFromRncDBT companion class and the codes "RNCN" and "INVN". Its setup overrides return new
 * objects on each call: search criteria fixed to the current location, status 'E', a positive
 * balQty and the destination bean's customer, plus several open LIKE fields. They also return an
 * ordered transform list, a field-to-lookup map, an indication switch and privilege bindings for
 * the price fields. Construction runs the base constructor first, then loads the "invn" bundle,
 * then sets the "Name" value in postInit, which fails if the bundle is not yet loaded.
 */
package com.solrolin.app.invn;

import com.bririren.beans.TrnInvFromRnc;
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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Visible only inside its package, where callers build it with a view and client properties.
 */
class TransferFromRncAction extends DefaultTransferAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Location comes from the application home at the moment the criteria are built, not from
        // the destination bean.
        ApplicationHome applicationHome = super.getApplicationHome();
        // Criteria go into an unordered HashSet, so nothing should rely on the order of the add
        // calls below.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // Uses the Character 'E' with "=", matching the Character type given to the criterion.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // ">" against BigDecimal.ZERO, so a row with balQty 0 fails and one with 2 passes.
        CriteriaItem outstandingCriteriaItem = new CriteriaItem("balQty", BigDecimal.class);
        outstandingCriteriaItem.setKeyWord(">");
        outstandingCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(outstandingCriteriaItem);
        // Any Throwable from reading the context or the custId property is logged, and only the
        // customer criterion is dropped; the location, status and balQty criteria already added,
        // and the LIKE items after this block, remain.
        try {
            Object destinationBean = super.getContextValue("destinationBean");
            // getProperty returns a String form of the value, e.g. custId "C01" becomes the
            // criterion custId = "C01".
            String custId = BeanUtils.getProperty(destinationBean, "custId");
            CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue(custId);
            preloadedCriteriaItems.add(custIdCriteriaItem);
        } catch (Throwable ex) {
            LOG.error("Failed to setupPreloadedCriteriaItems", ex);
        }
        // These five LIKE items carry a field name and the padded " LIKE " keyword but no value
        // when built here.
        CriteriaItem docIdLikeCriteriaItem = new CriteriaItem("docId", String.class);
        docIdLikeCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdLikeCriteriaItem);
        CriteriaItem nameLikeCriteriaItem = new CriteriaItem("name", String.class);
        nameLikeCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameLikeCriteriaItem);
        CriteriaItem custRefLikeCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefLikeCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefLikeCriteriaItem);
        CriteriaItem ourRefLikeCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefLikeCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefLikeCriteriaItem);        
        CriteriaItem remarkLikeCriteriaItem = new CriteriaItem("remark", String.class);
        remarkLikeCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkLikeCriteriaItem);
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The list keeps the add order below and mixes SystemConstantMarks entries, including a
        // consignment flag, with PQMarks name entries.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatusqc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._ConsignmentFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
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
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names; the same list kind can serve several fields, e.g. empId and empId2
        // both use EMP, stkId and refStkId both use STKMASSALESINPUT, and uom and uomId both use
        // STKUOM.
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
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        // The customer field gets its own lookup list here, separate from the custId criterion
        // taken from the destination bean.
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
        // A new TransferIndicationSwitch on every call; nothing is kept in a field.
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();
        return indicationSwitch;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // Three fields (lineDiscNum, lineDiscChr, netPrice) share the SALEPRICE code, and
        // listPrice uses LISTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    
    private void postInit() {
        // Depends on bundle being assigned; a missing ACTION_TRANSFER_FROM_RNC key throws
        // MissingResourceException out of the constructor.
        this.putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_RNC"));
    }
    
    /**
     * Set once in the constructor, after super returns and before postInit reads it.
     */
    private final ResourceBundle bundle;
    private static final Log LOG;
    
    static {
        // Logger shared by all instances, initialised when the class loads.
        LOG = LogFactory.getLog(TransferFromRncAction.class);
    }
    
    public TransferFromRncAction(View compoundView, Properties clientConfig) {
        // The base constructor gets the view, the client properties, the bean class, its DBT class
        // and the two codes; it completes before bundle is assigned.
        super(compoundView, clientConfig, TrnInvFromRnc.class, TrnInvFromRncDBT.class, "RNCN", "INVN");
        // Loads the "invn" bundle with the application's bundle control; postInit on the next line
        // depends on it.
        bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
        postInit();
    }
    
}
