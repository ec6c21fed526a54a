/*
 * Configures a DefaultTransferAction with source code "RNSRN" and target code "PKLN" by supplying
 * preset search criteria, display transforms, field lookups and price-field privileges. Its
 * selection control forwards selection callbacks to private methods in this class. When a bean is
 * selected, those methods fill its trnQty, falling back to stkQty when trnQty is null or zero.
 * They also keep a running totalTrnQty in step with selections and deselections, and cleanup sets
 * that total back to zero. The constructor then sets the action's display name from the "pkln"
 * bundle.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromRnsr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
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
class TransferFromRnsrAction extends DefaultTransferAction{
    
    /**
     * Sets up the preloaded criteria items upon starting select source.
     *
     * @return the preloaded criteria items
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems(){
        // The application home supplies the current location id for the first criterion.
        ApplicationHome ah = super.getApplicationHome();
        // The first three criteria carry fixed values; each later one gets only the LIKE keyword
        // and no value.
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
        // With "<=" and today's date, documents dated after today are excluded from the preset
        // search.
        item.setValue(BusinessUtility.today());
        preloadedItems.add(item);
        
        item = new CriteriaItem("docId", String.class);
        // The keyword is padded with spaces on both sides, unlike "=" and "<=", which have none.
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("name", String.class);
        item.setKeyWord(" LIKE ");
        preloadedItems.add(item);
        
        item = new CriteriaItem("suppRef", String.class);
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
        // These two transforms are added straight to the block rather than to the returned list,
        // so the caller never receives them in the result.
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizedTransformSupport.add(PQMarks.EpLoc_Name());
        customizedTransformSupport.add(PQMarks.EpOrg_Name());
        customizedTransformSupport.add(PQMarks.EpUser_Name());
        customizedTransformSupport.add(PQMarks.EpEmp_Name());
        customizedTransformSupport.add(PQMarks.Projmas_Name());
        customizedTransformSupport.add(PQMarks.EpDept_Name());
        customizedTransformSupport.add(PQMarks.Storemas_Name());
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
        // Keys are bean field names; "uom" and "uomId" share the same STKUOM lookup, while
        // "stkattrNId" and "stkattrN" use different lookups.
        Map<String, LOVBean> customizedLOVBeans = new HashMap<String, LOVBean>();
        customizedLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizedLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizedLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizedLOVBeans.put("userId", LOVBeanMarks.USER());
        customizedLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizedLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizedLOVBeans.put("taxId", LOVBeanMarks.INPUTTAX());
        customizedLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizedLOVBeans.put("pluId", LOVBeanMarks.PLUMASPURSUPP());
        customizedLOVBeans.put("stkId", LOVBeanMarks.STKMASPURINPUT());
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
        // Any Throwable, including one from the superclass check, is logged and treated as
        // disabled rather than propagated.
        try{
            // No further condition is added, so the result always matches the superclass check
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
     * Sets up the selection control.
     *
     * @return the selection control
     */
    public SelectionControl setupSelectionControl(){
        // The anonymous subclass delegates four callbacks to the outer private methods, so they
        // can reach totalTrnQty and the property-name constants.
        return new DefaultSelectionControl(){
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate,
                    ValueContext[] valueContexts){
                return TransferFromRnsrAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate,
                        valueContexts);
            }
            
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate,
                    ValueContext[] valueContexts){
                return TransferFromRnsrAction.this.postUpdateDeselectedBean(
                        deselectedBeanToPostUpdate, valueContexts);
            }
            
            public boolean isSelectAllowed(Object bean,
                    ValueContext[] valueContexts){
                return TransferFromRnsrAction.this.isSelectAllowed(bean, valueContexts);
            }
            
            public boolean isDeselectAllowed(Object bean,
                    ValueContext[] valueContexts){
                return TransferFromRnsrAction.this.isDeselectAllowed(bean, valueContexts);
            }
            
            // Each cleanup call sets the running total back to zero, so later selections are
            // summed from scratch.
            public void cleanup(){
                totalTrnQty = BigDecimal.ZERO; // reset the total transfer quantity
            }
        };
    }
    
    /**
     * Set up the security control that controlled the transform support
     * @return Security Control, controlled field and privilege
     */
    public SecurityControl setupSecurityControl(){
        // Four price fields map to two privilege names; discNum, discChr and netPrice all share
        // SALEPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    
    /**
     * Runs from the constructor after super returns; by then field initializers have run, so
     * bundle is already loaded.
     */
    private void postInit(){
        putValue("Name",bundle.getString("ACTION_TRANSFER_FROM_RNSR"));
    }    
    
    /**
     * Assigns trnQty a quantity and adds it to totalTrnQty. For example, trnQty null with stkQty 5
     * assigns 5; trnQty 0.00 with stkQty null assigns 0; trnQty 3 keeps 3. Returns true on
     * success. Any failure returns false and leaves the total unchanged, such as a missing
     * property or a value that is not a BigDecimal.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts){
        try{
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal assigningQuanitty;
            // compareTo ignores scale, so a zero of another scale such as 0.00 also counts as
            // zero here.
            if(trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0){
                if(stkQty == null){
                    assigningQuanitty = BigDecimal.ZERO;
                }else{
                    assigningQuanitty = stkQty;
                }
            }else{
                assigningQuanitty = trnQty;
            }
            // The value is written back even when it equals the existing trnQty, so the bean
            // always holds exactly the amount added to the total.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // BigDecimal is immutable, so the sum must be reassigned to the field.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        }catch(Throwable t){
            LOG.error("error post updating selected bean", t);
            return false;
        }
    }
    
    /**
     * Removes the bean's trnQty from the running total; for example, a total of 8 and a deselected
     * trnQty of 3 leave 5. The bean's own trnQty is not cleared. Both the normal path and the
     * failure path return false.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts){
        try{
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // A null trnQty leaves the total as it is.
            if(trnQty != null){
                totalTrnQty = totalTrnQty.subtract(trnQty);
            }
            return false;
        }catch(Throwable t){
            LOG.error("error post updating deselected bean", t);
            return false;
        }
    }
    
    /**
     * Any bean may be selected; valueContexts is not consulted.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts){
        return true;
    }
    
    /**
     * Any bean may be deselected; valueContexts is not consulted.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts){
        return true;
    }
    
    
    
    private static final Log LOG = LogFactory.getLog(TransferFromRnsrAction.class);
    /**
     * Per-instance bundle "pkln", loaded with the application's bundle control and read by
     * postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    /**
     * Compared with the constructor's multrnSetting to pick the last superclass argument.
     */
    private static final String YES = "Y";
    /**
     * Running sum of the quantities assigned to selected beans. It is changed only by the two
     * post-update methods and the selection control's cleanup.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;    
    public TransferFromRnsrAction(View compoundView, Block block, Properties clientConfig, String multrnSetting){
        // YES.equals is null-safe, so a null or any value other than "Y" passes 0 and only "Y"
        // passes 1.
        super(compoundView, block, clientConfig, TrnPklFromRnsr.class, TrnPklFromRnsrDBT.class, "RNSRN", "PKLN", YES.equals(multrnSetting)?1:0);
        postInit();
    }
}
