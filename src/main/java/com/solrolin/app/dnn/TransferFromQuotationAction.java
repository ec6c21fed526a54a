/*
 * Configures the delivery-note transfer from quotation rows, passing TrnDoFromQuot,
 * TrnDoFromQuotDBT and the codes "QUOTN" and "DNN" to the superclass. Unlike the other transfers,
 * it presets real filters alongside the LIKE fields: the application's location, status 'E', a
 * positive balance and, when the destination bean yields one, its customer id. It also supplies
 * its own indication switch and a security control that ties price fields to privileges. The
 * constructor assigns bundle explicitly after super(...) and only then calls postInit to set the
 * caption.
 */
package com.solrolin.app.dnn;

import com.bririren.beans.TrnDoFromQuot;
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
 * Transfer action that builds delivery note lines from quotation documents, passing "QUOTN" as the
 * source and "INVN" as the destination to the superclass.
 */
public class TransferFromQuotationAction extends DefaultTransferAction {
    
    /**
     * Builds the set afresh on each call. The location and the destinationBean context value are
     * read at that moment, so the filters follow whatever those hold when the superclass asks.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // An application home must be available, because getLocId() is called on it below without
        // a check.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // Restricts the search to the location of the running application, so documents from other
        // locations never show up.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // Typed as Character to match the Character value set below; only rows whose statusFlg
        // equals 'E' pass.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // For example, a quotation line with balQty 5 passes, while one with 0 or -2 is filtered
        // out.
        CriteriaItem outstandingCriteriaItem = new CriteriaItem("balQty", BigDecimal.class);
        // Strict greater-than, so fully consumed quotations with balQty 0 and any negative
        // balances are left out.
        outstandingCriteriaItem.setKeyWord(">");
        outstandingCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(outstandingCriteriaItem);
        // The customer filter is best effort: a missing destination bean or a missing custId
        // property is only logged, and the search then runs without a customer restriction.
        try {
            // Everything after this call in the try block depends on it. If either this lookup or
            // getProperty throws, no custId item is added at all.
            Object destinationBean = super.getContextValue("destinationBean");
            // BeanUtils returns the property converted to a String, so the criterion compares text
            // against custId.
            String custId = BeanUtils.getProperty(destinationBean, "custId");
            CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue(custId);
            preloadedCriteriaItems.add(custIdCriteriaItem);
        } catch (Throwable ex) {
            // Throwable also covers Errors, so anything raised in the block is logged here and not
            // rethrown, and the method goes on to add the LIKE items.
            LOG.error("Failed to setupPreloadedCriteriaItems", ex);
        }
        // The LIKE items have no value, so they act as search fields the user fills in rather than
        // active filters. The spaces around LIKE are part of the keyword string as given.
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
        // Four system-constant entries come first and the stock-name lookups last, and the List
        // keeps that order.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        // UomIdName comes before UomName here, the reverse of their order in the picklist
        // transfer.
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // The address fields come in plain and d-prefixed pairs, such as countryId and dcountryId
        // or cityId and dcityId, and each pair shares one list.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("dcountryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("dcityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("dstateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
        customizeLOVBeans.put("dzoneId", LOVBeanMarks.ZONE());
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
        // skuId has a pick list here that no other transfer action in this package sets.
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }
    
    /**
     * Returns a new TransferIndicationSwitch on each call; how rows are marked is decided by that
     * class.
     */
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        return new TransferIndicationSwitch();
    }

    /**
     * Registers four price fields against two privilege codes: lineDiscNum, lineDiscChr and
     * netPrice under SALEPRICE, and listPrice under LISTPRICE. Any other field gets no privilege
     * mapping from this control.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    
    /**
     * This sets the action's display name and must run after bundle is assigned, which is why the
     * constructor calls it last.
     */
    private void postInit() {
        // The literal "Name" is the value of Action.NAME, so the caption goes to the same key the
        // other transfer actions use.
        this.putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_QUOT"));
    }
    
    /**
     * Final with no initializer, so the constructor must assign it exactly once, which it does
     * right after super(...).
     */
    private final ResourceBundle bundle;
    /**
     * Shared by all instances and set once, in the static block, when the class is initialised.
     */
    private static final Log LOG;
    
    static {
        LOG = LogFactory.getLog(TransferFromQuotationAction.class);
    }
    
    public TransferFromQuotationAction(View compoundView, Properties clientConfig) {
        // The bean and DBT classes define the source rows, and the two codes name the source and
        // destination document types.
        super(compoundView, clientConfig, TrnDoFromQuot.class, TrnDoFromQuotDBT.class, "QUOTN", "DNN");
        // Must come before postInit, which reads it; swapping the two lines would make getString
        // run on a null bundle and throw NullPointerException.
        bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());
        postInit();
    }
    
}
