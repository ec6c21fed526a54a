/*
 * Configures the DefaultTransferAction that copies TrnDoFromDp rows, loaded through
 * TrnDoFromDpDBT, into the DNN document, with DPN as the source code. The criteria fix the
 * location, status 'E' and, when it can be read, the customer of the destination bean. The
 * transforms show names for stored ids, and the lookup lists are keyed by field name. The action
 * also supplies a new TransferIndicationSwitch and privileges for the price fields. Every setup
 * call builds a fresh collection, so the criteria follow the session location and destination bean
 * current at that call. The constructor runs super first and then postInit, which sets the label.
 */
package com.solrolin.app.dnn;

import com.bririren.beans.TrnDoFromDp;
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
 * The only instance state is the resource bundle and the logger. The setup methods read the
 * session and context afresh and share nothing between calls.
 */
public class TransferFromDpAction extends DefaultTransferAction{        
        
    /**
     * Builds the fixed and searchable criteria for picking delivery plans to transfer; the set is
     * rebuilt on every call, and a failed customer lookup leaves out only the customer filter.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home is read on every call rather than kept in a field, so the locId
        // filter uses the value returned at that moment.
        ApplicationHome applicationHome = super.getApplicationHome();
        // A HashSet gives the criteria no order, so the sequence in which they are added here
        // carries no meaning.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        // If getLocId returns null, the criterion is still added, carrying a null value, rather
        // than being left out.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // Restricts the source documents to the location of the current application session.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        // The location and status criteria are added before the customer lookup, so they stay in
        // the set even when that lookup throws.
        preloadedCriteriaItems.add(locIdCriteriaItem);          
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // Only source documents whose status flag is 'E' are offered for transfer.
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        
        // The try covers both the context lookup and getProperty, so a missing destinationBean and
        // a bean without custId end the same way.
        try {
            // The customer filter depends on the destination bean; if it is absent or has no
            // custId property, the failure is only logged and the other criteria still apply, so
            // every customer's plans at this location can be listed.
            Object destinationBean = super.getContextValue("destinationBean");
            // getProperty hands back the property as a String, so custId is compared as text. A
            // bean whose custId is C001 gives the criterion custId = C001.
            String custId = BeanUtils.getProperty(destinationBean, "custId");
        
            // The custId item is built only after getProperty returns, so a failed lookup adds no
            // customer criterion at all, not an empty one.
            CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue(custId);
            preloadedCriteriaItems.add(custIdCriteriaItem);
        } catch (Throwable ex) {
            // Catching Throwable keeps any failure, errors included, from reaching the caller. The
            // log entry is the only trace, and the method goes on to add the search fields.
            LOG.error("Failed to setupPreloadedCriteriaItems", ex);
        }
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // The LIKE keyword is padded with spaces; these items carry no value and act as
        // user-editable search fields rather than fixed filters.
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
        
        // The set holds eight items when the customer lookup succeeds (locId, statusFlg, custId,
        // docId, name, custRef, ourRef, remark) and seven when it fails.
        return preloadedCriteriaItems;
    }

    /**
     * Lists the display transforms that turn stored codes and ids into readable names; each
     * comment names the source table and column.
     */
    public List<TransformSupport> setupTransformSupports() {
        // The list keeps insertion order, so the system-constant transforms for status, line type,
        // completion and tax come before all the name transforms.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        //docstatus.status_flg
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());        
        //linetype.line_type
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType()); 
        //complete_flg
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg()); 
        //tax_flg
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg()); 
        //epLocation.name
        customizeTransformSupports.add(PQMarks.EpLoc_Name()); 
        //epUser.name
        customizeTransformSupports.add(PQMarks.EpUser_Name()); 
        //epEmployee.name
        customizeTransformSupports.add(PQMarks.EpEmp_Name()); 
        //epEmployee2.name
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());                                                  
        //projmas.name
        customizeTransformSupports.add(PQMarks.Projmas_Name());                                                  
        //department.name
        customizeTransformSupports.add(PQMarks.EpDept_Name());  
        //epTerm.name
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        //trade.name
        customizeTransformSupports.add(PQMarks.Trade_Name());
        //transport.name
        customizeTransformSupports.add(PQMarks.Transport_Name());
        //saletype.name
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        //salescat1.name
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        //salescat2.name
        customizeTransformSupports.add(PQMarks.Salescat2_Name());                        
        //salescat3.name
        customizeTransformSupports.add(PQMarks.Salescat3_Name());                        
        //sbookmas.name
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        //mlVessel.name
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());       
        //marking.name
        customizeTransformSupports.add(PQMarks.Marking_Name());
        //stkUom.uom_id.name
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());        
        //stkUom.name
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());        
        //storemas.name
        customizeTransformSupports.add(PQMarks.Storemas_Name());        
        //stkmasAttr1.name
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());        
        //stkmasAttr2.name
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        //stkattr3dtl.name
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());        
        //stkattr4dtl.name
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        //stkattr5dtl.name
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        //stkmas name by language
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());                
        //stkmas.name
        customizeTransformSupports.add(PQMarks.Stkmas_Name());                
        // Stock master transforms come last, the language-specific name before the plain name.
        return customizeTransformSupports;
    }
    
    /**
     * Maps field names to their lookup lists; a repeated key, such as empId, just replaces the
     * earlier entry with the same lookup.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names matched exactly, so a field absent from this map, such as custRef,
        // gets no lookup list from this method.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        //user id
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        //emp id
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        //dept id
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        //proj id
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());                                        
        //term id
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());                                        
        //vsl id
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());  
        //marking
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());  
        //transport id
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());          
        //emp id
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());          
        //country id
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY()); 
        // The "d"-prefixed keys reuse the same lookup lists as their plain counterparts, so both
        // field sets offer identical choices.
        customizeLOVBeans.put("dcountryId", LOVBeanMarks.COUNTRY()); 
        //city id
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("dcityId", LOVBeanMarks.CITY());        
        //state id
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("dstateId", LOVBeanMarks.STATE());        
        //zone id
        customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
        customizeLOVBeans.put("dzoneId", LOVBeanMarks.ZONE());
        //plu id
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());         
        //item id
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        //uom
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        // Both "uom" and "uomId" map to the same unit-of-measure lookup, so either field name gets
        // it.
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());                
        //stkattr1
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        //stkattr2
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        //stkattr3
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        //stkattr4
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        //stkattr5
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());                                                                       
        //loc id
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN()); 
        //store id
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        //sku id
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());                                
        // The 29 put calls leave 28 entries, because empId is put twice with the same lookup.
        return customizeLOVBeans;
    }
        
    /**
     * Supplies a new transfer indication switch on each call.
     */
    public IndicationSwitch setupIndicationSwitch() {
        // A new instance each time means no switch state carries over from one transfer setup to
        // the next.
        return new TransferIndicationSwitch();
    }
    
    /**
     * Registers which privilege a user needs to see or edit each price-related field in the
     * transfer view.
     */
    public SecurityControl setupSecurityControl() {         
        // A fresh control is built per call. Only the four price fields below are registered, so
        // every other field gets no privilege from this method.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Discount and net price fields are gated by the SALEPRICE privilege, while list price is
        // gated separately by LISTPRICE, so a user may see one without the other.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    
    /**
     * Only the label is set here. Unlike TransferFromBillingAction, no transfer security control
     * is installed, and field privileges come only from setupSecurityControl.
     */
    private void postInit() {
        // The action label comes from the "dnn" resource bundle under ACTION_TRANSFER_FROM_DP.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_DP"));
    }
    
    /**
     * Instance fields are initialised before the constructor body runs, so the bundle is ready
     * when postInit is called.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());
    /**
     * Used only to record a failed customer lookup in setupPreloadedCriteriaItems.
     */
    private static final Log LOG = LogFactory.getLog(TransferFromDpAction.class);
    
    /**
     * The view and client config go to the parent unchanged; this class keeps neither.
     */
    public TransferFromDpAction(View compoundView, Properties clientConfig) {
        // Binds this transfer to the TrnDoFromDp bean and its database transfer class; "SON" and
        // "INVN" are passed as given to the parent action.
        super(compoundView, clientConfig, TrnDoFromDp.class, TrnDoFromDpDBT.class, "DPN", "DNN");
        // Runs after super so the action name is set once the parent is constructed and the bundle
        // field is initialised.
        postInit();
    }
}
