/*
 * Lists work-order material rows (TrnMatiFromWomat) for the user to pick and transfer into a
 * destination document, and sets a transfer quantity (trnQty) on each picked row.
 * setupPreloadedCriteriaItems limits the list to the user's location, status 'E', bulk flag 'N'
 * and a positive balance. setupTransformSupports and setupLOVBeans supply display-name lookups and
 * pick lists. The selection control from setupSelectionControl forwards its callbacks to the
 * private methods below. Selecting a row needs a destination bean in the transfer context and
 * fills trnQty; deselecting sets it back to zero. A value passed to setTransPlanQty before
 * selection switches trnQty from the row's own figures to a quantity scaled to that plan.
 */
package com.solrolin.app.matin;

import com.bririren.beans.TrnMatiFromWomat;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWomatAction extends DefaultTransferAction {
    /**
     * Builds the fixed query conditions. The location comes from the ApplicationHome, so each user
     * only sees rows for their own location. The docId, name and remark LIKE items are added
     * without a value.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> ret = new HashSet<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getLocId());
            ret.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character('E'));
            ret.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("bulkFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character('N'));
            ret.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_BAL_QTY, BigDecimal.class);
            criteriaItem.setKeyWord(">");
            criteriaItem.setValue(BigDecimal.ZERO);
            ret.add(criteriaItem);
        }
        // Only an exact "N" for the OVERCONTWOMAT app setting adds the trnQty > 0 condition. A
        // null setting or any other value keeps rows whose transfer quantity is zero.
        String overcontWomatSetting = BusinessUtility.getAppSetting(applicationHome, "OVERCONTWOMAT"); 
        if(overcontWomatSetting!=null&&overcontWomatSetting.equals("N")){
        {
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_TRN_QTY, BigDecimal.class);
            criteriaItem.setKeyWord(">");
            criteriaItem.setValue(BigDecimal.ZERO);
            ret.add(criteriaItem);
        }}
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            ret.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("name", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            ret.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("remark", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            ret.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_PLAN_QTY, BigDecimal.class);
            criteriaItem.setKeyWord("=");
        }
        
        return ret;
    }
    
    /**
     * Each TransformSupport supplies a status or type description, or a display name, for a code
     * column shown in the list.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> ret = new ArrayList<TransformSupport>();
        ret.add(SystemConstantMarks.Docstatuslock_StatusFlg());
        ret.add(SystemConstantMarks.Linetypemat_LineType());
        ret.add(SystemConstantMarks._BulkFlg());

        ret.add(PQMarks.EpLoc_Name());
        ret.add(PQMarks.EpOrg_Name());
        ret.add(PQMarks.EpUser_Name());
        ret.add(PQMarks.EpEmp_Name());
        ret.add(PQMarks.Storemas_Name());
        ret.add(PQMarks.EpDept_Name());
        ret.add(PQMarks.Projmas_Name());
        ret.add(PQMarks.Optmas_Description());
        ret.add(PQMarks.Stkbrand_Name());
        ret.add(PQMarks.Stkcat1_Name());
        ret.add(PQMarks.Stkcat2_Name());
        ret.add(PQMarks.Stkcat3_Name());
        ret.add(PQMarks.Stkcat4_Name());
        ret.add(PQMarks.Stkcat5_Name());
        ret.add(PQMarks.Stkcat6_Name());
        ret.add(PQMarks.Stkcat7_Name());
        ret.add(PQMarks.Stkcat8_Name());
        ret.add(PQMarks.Supplier_Name());
        ret.add(PQMarks.StkmasAttr1_Name());
        ret.add(PQMarks.StkmasAttr2_Name());
        ret.add(PQMarks.Stkattr3Dtl_Name());
        ret.add(PQMarks.Stkattr4Dtl_Name());
        ret.add(PQMarks.Stkattr5Dtl_Name());
        ret.add(PQMarks.Stkmas_StkMatNameLang());
        ret.add(PQMarks.Stkmas_StkMatName());
        return ret;
    }
    
    /**
     * Keys must match bean property names so that each field's pick list opens the matching LOV.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> ret = new HashMap<String, LOVBean>();
        ret.put("userId", LOVBeanMarks.USER());
        ret.put("empId", LOVBeanMarks.EMP());
        ret.put("deptId", LOVBeanMarks.DEPT());
        ret.put("projId", LOVBeanMarks.PROJMAS());
        ret.put("locId", LOVBeanMarks.LOCASSIGN());
        ret.put("storeId", LOVBeanMarks.STOREMASLOC());
        ret.put("suppId", LOVBeanMarks.SUPPLIER());
        ret.put("optId", LOVBeanMarks.OPTMAS());
        
        ret.put("stkIdMat", LOVBeanMarks.STKMAS());
        ret.put("brandId", LOVBeanMarks.STKBRAND());
        ret.put("cat1Id", LOVBeanMarks.STKCAT1());
        ret.put("cat2Id", LOVBeanMarks.STKCAT2());
        ret.put("cat3Id", LOVBeanMarks.STKCAT3());
        ret.put("cat4Id", LOVBeanMarks.STKCAT4());
        ret.put("cat5Id", LOVBeanMarks.STKCAT5());
        ret.put("cat6Id", LOVBeanMarks.STKCAT6());
        ret.put("cat7Id", LOVBeanMarks.STKCAT7());
        ret.put("cat8Id", LOVBeanMarks.STKCAT8());        

        ret.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        ret.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        ret.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        ret.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        ret.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());                                        
        return ret;
    }
    
    /**
     * The anonymous control only forwards the four selection callbacks. This keeps the rules in
     * this class, where they share TRN_PLAN_QTY and LOG. cleanup adds nothing to the default
     * behaviour.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }
            
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }
            
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.isSelectAllowed(bean, valueContexts);
            }
            
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.isDeselectAllowed(bean, valueContexts);
            }
            
            @Override
            public void cleanup() {
                super.cleanup();
            }
        };
    }

    /**
     * Stores the plan quantity that postUpdateSelectedBean scales against. Passing null makes
     * later selections use the row's own trnQty or balQty again.
     */
    public void setTransPlanQty(BigDecimal transPlanQty){
        TRN_PLAN_QTY = transPlanQty;
    }
    
    /**
     * The bundle is an instance field, so it is initialised only after the super constructor
     * returns. The action name is therefore set here, from the constructor body.
     */
    private void postInit() {
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_WOMAT"));
    }
    
    /**
     * Fills trnQty on a newly selected row. It returns false, and leaves the row unchanged, when
     * there is no destination or when any property access fails.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // This is the same destination check as isSelectAllowed, repeated so that the update
            // never runs without a target document.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            
            BigDecimal planQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_PLAN_QTY);
            BigDecimal matQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_MAT_QTY);
            BigDecimal shrinkQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_SHRINK_QTY);
            BigDecimal balQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_BAL_QTY);
            BigDecimal issueQty = (PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_ISSUE_QTY) == null)?BigDecimal.ZERO:(BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_ISSUE_QTY);
            BigDecimal returnQty = (PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_RETURN_QTY) == null)?BigDecimal.ZERO:(BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_RETURN_QTY);
            BigDecimal adjQty = (PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_ADJ_QTY) == null)?BigDecimal.ZERO:(BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_ADJ_QTY);
            String stkIdMat = (String)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_ID_MAT);
            String chkFlg = PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CHK_FLG)+"";
            BigDecimal assigningTrnQty;
            
            
            // The scaling branch needs TRN_PLAN_QTY, planQty and matQty all set, and planQty and
            // matQty non-zero, which also prevents a divide by zero. Example: matQty 10, planQty
            // 4, TRN_PLAN_QTY 2 gives 10×2/4 = 5.000000000 at nine decimals with HALF_UP. That
            // value then goes through getStkRoundQty for the material.
            if (TRN_PLAN_QTY != null && planQty != null && matQty != null && planQty .compareTo(BigDecimal.ZERO) != 0 && matQty .compareTo(BigDecimal.ZERO) != 0) {
                // scale the material quantity to the requested plan quantity, capped by the balance
                BigDecimal trnQty = EpbCommonSysUtility.getStkRoundQty(stkIdMat, matQty.multiply(TRN_PLAN_QTY).divide(planQty, 9, RoundingMode.HALF_UP)) ;
                // Caps the scaled quantity at the row balance. For example, if balQty is 3, a
                // scaled 5 becomes 3. A null balQty makes compareTo throw, which the catch turns
                // into false.
                if (trnQty.compareTo(balQty) > 0) {
                    assigningTrnQty = balQty;
                } else {
                    assigningTrnQty = trnQty;
                }
            } else {
                // Fallback when no scaling applies. A positive trnQty already on the row is kept.
                // Zero or a negative value is replaced by the full balQty.
                BigDecimal trnQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
                if(trnQty.compareTo(BigDecimal.ZERO) > 0){
                    assigningTrnQty = trnQty ;
                }else{
                    assigningTrnQty = balQty;
                }
            }
            // Writes back through the bean's trnQty setter. PropertyUtils does no type conversion,
            // so the property must accept a BigDecimal.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningTrnQty);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
            return false;
        }
    }
    /**
     * Clearing trnQty to zero on deselection keeps a deselected row from carrying a quantity.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
            return false;
        }
    }
    /**
     * Selection is allowed only while the transfer context holds a destinationBean. A lookup
     * failure is logged and treated as not allowed.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error checking select allowed", t);
            return false;
        }
    }
    /**
     * Deselection has no conditions, so a selected row can always be released.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }
    protected boolean allowAutoQuery() {
        return true;
    }
    
    
    
    private static final Log LOG = LogFactory.getLog(TransferFromWomatAction.class);
    /**
     * Holds the "matin" bundle loaded through the application's bundle control. It is used by
     * postInit for the ACTION_TRANSFER_FROM_WOMAT label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("matin", BundleControl.getAppBundleControl());
    /**
     * These property names are resolved by reflection through PropertyUtils, so each must match a
     * getter and setter on TrnMatiFromWomat.
     */
    private static final String PROPERTY_BAL_QTY = "balQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PLAN_QTY = "planQty";
    private static final String PROPERTY_MAT_QTY = "matQty";
    private static final String PROPERTY_SHRINK_QTY = "shrinkQty";
    private static final String PROPERTY_ISSUE_QTY = "issueQty";
    private static final String PROPERTY_RETURN_QTY = "returnQty";
    private static final String PROPERTY_ADJ_QTY = "adjQty";    
    private static final String PROPERTY_STK_ID_MAT = "stkIdMat";
    private static final String PROPERTY_CHK_FLG = "chkFlg";
    
    /**
     * Per-action state shared by every selection made through this instance. It stays null until
     * setTransPlanQty is called.
     */
    private BigDecimal TRN_PLAN_QTY = null ;
    
    /**
     * Passes the bean class and its TrnMatiFromWomatDBT query class to the base transfer action.
     * postInit then sets the localised action name.
     */
    public TransferFromWomatAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnMatiFromWomat.class, TrnMatiFromWomatDBT.class, "WON", "MATIN");
        this.postInit();
    }
}
