/*
 * Configures a DefaultTransferAction with source code "SAN" and target code "PKLN". It uses preset
 * search criteria, display transforms, customer-side lookups and price-field privileges. When the
 * destination bean has a non-empty custId, the criteria also restrict the search to that customer.
 * Its selection control is a TransferFromSelectionControl built from the "MULTRN" application
 * setting and the recKey of the destination line bean; if building it fails, null is returned. The
 * constructor then sets the action's display name from the "pkln" bundle.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromSa;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private, so only code in this package can create the action.
 */
class TransferFromSaAction extends DefaultTransferAction{
    
    /**
     * Sets up the preloaded criteria items upon starting select source.
     *
     * @return the preloaded criteria items
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems(){
        // The application home supplies the current location id for the first criterion.
        ApplicationHome ah = super.getApplicationHome();
        Set<CriteriaItem> preloadedItems = new HashSet<CriteriaItem>();
        CriteriaItem item;
        item = new CriteriaItem("locId", String.class);
        item.setKeyWord("=");
        item.setValue(ah.getLocId());
        preloadedItems.add(item);
        
        item = new CriteriaItem("statusFlg", Character.class);
        item.setKeyWord("=");
        // The status criterion always compares against the literal 'E'.
        item.setValue(Character.valueOf('E'));
        preloadedItems.add(item);
        
        item = new CriteriaItem("docDate", Date.class);
        item.setKeyWord("<=");
        // Documents dated after today are excluded by the "<=" comparison.
        item.setValue(BusinessUtility.today());
        preloadedItems.add(item);
        
        item = new CriteriaItem("docId", String.class);
        // The padded " LIKE " items below are added with a keyword but no value.
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("name", String.class);
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("custRef", String.class);
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("ourRef", String.class);
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("remark", String.class);
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("stkId", String.class);
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        // The customer filter comes from the destination bean held in the action's context under
        // "destinationBean".
        try{            
            Object destinationBean = super.getContextValue("destinationBean");
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            // Returning here gives the same set as falling through, just without a customer
            // criterion.
            if(custId==null || custId.length()==0){
                return preloadedItems;
            }else{
                // Added only for a non-empty custId, as an exact "=" match.
                item = new CriteriaItem("custId", String.class);
                item.setKeyWord("=");
                item.setValue(custId);
                preloadedItems.add(item);                
            }
        }catch (Throwable t){
            // A failure to read custId is only logged, so the criteria built so far are still
            // returned without a customer filter.
            LOG.error("error setting up", t);
        }
        
        return preloadedItems;
    }
    
    /**
     * Sets up the transform supports upon starting selection source.
     *
     * @return a list of involved transform supports
     */
    public List<TransformSupport> setupTransformSupports(){
        // An ArrayList keeps the order in which the transforms are added below.
        List<TransformSupport> customizedTransformSupport = new ArrayList<TransformSupport>();
        customizedTransformSupport.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizedTransformSupport.add(SystemConstantMarks._TaxFlg());
        // These two transforms go to the block directly and are not part of the returned list.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizedTransformSupport.add(PQMarks.EpLoc_Name());
        customizedTransformSupport.add(PQMarks.EpUser_Name());
        customizedTransformSupport.add(PQMarks.EpEmp_Name());
        customizedTransformSupport.add(PQMarks.Projmas_Name());
        customizedTransformSupport.add(PQMarks.EpDept_Name());
        customizedTransformSupport.add(PQMarks.Storemas_Name());
        customizedTransformSupport.add(PQMarks.EpOrg_Name());
        customizedTransformSupport.add(PQMarks.StkmasAttr1_Name());
        customizedTransformSupport.add(PQMarks.StkmasAttr2_Name());
        customizedTransformSupport.add(PQMarks.Stkattr3Dtl_Name());
        customizedTransformSupport.add(PQMarks.Stkattr4Dtl_Name());
        customizedTransformSupport.add(PQMarks.Stkattr5Dtl_Name());
        customizedTransformSupport.add(PQMarks.Stkuom_UomIdName());
        customizedTransformSupport.add(PQMarks.Stkuom_UomName());
        return customizedTransformSupport;
    }
    
    /**
     * Sets up the LOV Beans.
     *
     * @return the LOV beans
     */
    public Map<String, LOVBean> setupLOVBeans(){
        // Field names map to lookups; "uom" and "uomId" share STKUOM, and the tax, PLU and stock
        // lookups differ from those of the Rnsr action.
        Map<String, LOVBean> customizedLOVBeans = new HashMap<String, LOVBean>();
        customizedLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizedLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizedLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizedLOVBeans.put("userId", LOVBeanMarks.USER());
        customizedLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizedLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizedLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizedLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizedLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizedLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizedLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizedLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizedLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizedLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizedLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizedLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizedLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizedLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizedLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizedLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizedLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizedLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizedLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizedLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizedLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizedLOVBeans;
    }
    
    /**
      *Check the further condition to enable the action
      *@param bean       the selected master bean
      *@return           true if the enabling conditions are satisfied
      */
    public boolean furtherCheckEnabled(Object bean){
        // Any Throwable is logged and reported as disabled, so a failing check never propagates.
        try{
            // No extra condition is added, so the result always matches the superclass check
            // whenever that check returns normally.
            if (!super.furtherCheckEnabled(bean)){
                return false;
            }
            return true;
        }catch (Throwable t){
            LOG.error("error checking", t);
            return false;
        }
    }
    
    /**
     * Set up the security control that controlled the transform support
     * @return Security Control, controlled field and privilege
     */
    public SecurityControl setupSecurityControl(){
        // discNum, discChr and netPrice share SALEPRICE, while listPrice needs LISTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    
    /**
     * Called from the constructor after field initializers have run, so bundle is set.
     */
    private void postInit(){
        putValue("Name",bundle.getString("ACTION_TRANSFER_FROM_SA"));
    }
    
    /**
      *To specify the selection control
      *@return       the selection control
      */
    public SelectionControl setupSelectionControl(){
        // MULTRN is read from the application settings on each call, separately from the
        // multrnSetting passed to the constructor.
        try{            
            String mulTrnSetting = BusinessUtility.getAppSetting(super.getApplicationHome(), "MULTRN");
            Object destinationLineBean = super.getContextValue("destinationLineBean");
            // The destination line's recKey is read by property name, so the line bean must expose
            // a BigDecimal "recKey".
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromSelectionControl("SAN", recKey, mulTrnSetting);
        }catch (Throwable t){
            // Any failure reading the setting, the context value or recKey is logged, and control
            // falls through to return null.
            LOG.error("error setting up selection control", t);
        }
        return null;
    }
        
    
    
    private static final Log LOG = LogFactory.getLog(TransferFromSaAction.class);
    /**
     * Per-instance bundle "pkln", loaded with the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    /**
     * Property names read through PropertyUtils from the destination line bean and the destination
     * bean.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Compared with the constructor's multrnSetting; only "Y" selects 1.
     */
    private static final String YES = "Y";
    
    public TransferFromSaAction(View compoundView, Block block, Properties clientConfig, String multrnSetting){
        // YES.equals is null-safe, so a null multrnSetting gives 0 instead of throwing.
        super(compoundView, block, clientConfig, TrnPklFromSa.class, TrnPklFromSaDBT.class, "SAN", "PKLN", YES.equals(multrnSetting)?1:0);
        postInit();
    }
}
