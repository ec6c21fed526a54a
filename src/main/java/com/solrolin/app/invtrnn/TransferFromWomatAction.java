/*
 * Narrows the source rows a transfer action may pick, sets up their display transforms and lookup
 * lists, and decides the transfer quantity written onto each row as it is selected or deselected.
 * setupPreloadedCriteriaItems fixes the query to the current location, status 'E', bulk flag 'N'
 * and a positive balance, and adds a store filter taken from the destination bean's storeId1 when
 * it has one. The selection control built in setupSelectionControl sends each select and deselect
 * callback back to private methods here, which find the destination bean in the value contexts and
 * set trnQty on the picked bean. A planned quantity stored through setTransPlanQty is the shared
 * state: while it is non-null, selection scales matQty proportionally instead of copying trnQty or
 * balQty.
 */
package com.solrolin.app.invtrnn;

import com.bririren.beans.TrnInvtrnFromWomat;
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWomatAction extends DefaultTransferAction {
    private static final Log LOG = LogFactory.getLog(TransferFromWomatAction.class);

    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when the
     * constructor calls postInit to read the action name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_BAL_QTY = "balQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PLAN_QTY = "planQty";
    private static final String PROPERTY_MAT_QTY = "matQty";
    private static final String PROPERTY_STORE_ID1 = "storeId1";
    /**
     * Mutable per-instance state despite the constant-style name; null means no plan, and
     * postUpdateSelectedBean then falls back to the row's own trnQty or balQty. The value stays in
     * force for every later selection until setTransPlanQty replaces it.
     */
    private BigDecimal TRN_PLAN_QTY = null;
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        // The next four items are fixed filters with values: location equal to the logged-in
        // location, statusFlg 'E', bulkFlg 'N' and balQty strictly above zero, so rows with
        // nothing left never show.
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem bulkFlgCriteriaItem = new CriteriaItem("bulkFlg", Character.class);
        bulkFlgCriteriaItem.setKeyWord("=");
        bulkFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(bulkFlgCriteriaItem);
        CriteriaItem balQtyCriteriaItem = new CriteriaItem("balQty", BigDecimal.class);
        balQtyCriteriaItem.setKeyWord(">");
        balQtyCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(balQtyCriteriaItem);
        // docId, name and remark get only a LIKE operator and no value here, unlike the fixed
        // filters above.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem planQtyCriteriaItem = new CriteriaItem("planQty", BigDecimal.class);
        planQtyCriteriaItem.setKeyWord("=");
        try {
            // Any failure reading the destination bean or its storeId1 (missing bean or property,
            // wrong type) is logged, and the set is still returned with every item added before
            // the failure.
            Object destinationBean = getContextValue("destinationBean");
            String storeId1 = (String) PropertyUtils.getProperty(destinationBean, "storeId1");
            // A null or empty storeId1 leaves the store unrestricted instead of filtering on an
            // empty value.
            if(storeId1 != null && storeId1.length() != 0) {
                CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
                storeIdCriteriaItem.setKeyWord("=");
                storeIdCriteriaItem.setValue(storeId1);
                preloadedCriteriaItems.add(storeIdCriteriaItem);
        }} catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Builds a new list on each call from system-constant and PQ marks, covering status, line
        // type, bulk flag, names of location, organisation, user, employee, store, department,
        // project, brand, eight categories, supplier and stock attributes.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatuslock_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypemat_LineType());
        customizeTransformSupports.add(SystemConstantMarks._BulkFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Optmas_Description());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_StkMatNameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_StkMatName());
        
        return customizeTransformSupports;
    }
    
    

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; each maps to the lookup list offered for that field, for
        // example storeId to the location-bound store list and stkattr1 to stkattr5 to the full
        // attribute detail lists.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());        
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("optId", LOVBeanMarks.OPTMAS());
        customizeLOVBeans.put("stkIdMat", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }
  
    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control delegates all four decisions to this action's private methods so
        // they can read TRN_PLAN_QTY; cleanup adds nothing beyond the superclass.
        return new DefaultSelectionControl() {

            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWomatAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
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
     * Passing null turns off proportional scaling for later selections.
     */
    public void setTransPlanQty(BigDecimal transPlanQty){
        this.TRN_PLAN_QTY = transPlanQty;
    }
    
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_WOMAT"));
    }

    /**
     * Returns false and leaves the bean unchanged when no destination bean is in the contexts;
     * returns true only after trnQty has been written.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            BigDecimal assigningTrnQty;
            BigDecimal planQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_PLAN_QTY);
            BigDecimal matQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_MAT_QTY);
            // Scaling needs a plan plus non-null, non-zero planQty and matQty; a zero planQty
            // would make the division fail, and a zero matQty drops to the fallback branch.
            // Example: matQty 4, planQty 10, plan 5 gives 4 × 5 / 10 = 2.000000, rounded half-up
            // to six decimals.
            if (TRN_PLAN_QTY != null && planQty != null && matQty != null && planQty.compareTo(BigDecimal.ZERO) != 0 && matQty.compareTo(BigDecimal.ZERO) != 0) {
                // scale the material quantity to the planned transfer quantity
                assigningTrnQty = matQty.multiply(TRN_PLAN_QTY).divide(planQty, 6, RoundingMode.HALF_UP);
            } else {
                // Fallback keeps an already positive trnQty, otherwise uses the full balance:
                // trnQty 3 stays 3, trnQty 0 with balQty 7 becomes 7. A null trnQty throws inside
                // the try, is logged, and the method returns false.
                BigDecimal balQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_BAL_QTY);
                BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
                if (trnQty.compareTo(BigDecimal.ZERO) > 0) {
                    assigningTrnQty = trnQty;
                } else {
                    assigningTrnQty = balQty;
                }
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningTrnQty);
            
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // Resetting to zero means a later reselection of the same row takes balQty again in
            // the fallback branch rather than the earlier amount.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Only the presence of a destination bean is checked; the row itself is not inspected, so with
     * a destination any row may be selected.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            
            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Deselection is never refused.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    protected boolean allowAutoQuery() {
        return false;
    }   

    public TransferFromWomatAction(View compoundView, Properties clientConfig, String transType) {
        // transType "T" gives 1; any other value, null included, gives 0. postInit runs after the
        // superclass constructor so the name is set on a fully built action.
        super(compoundView, clientConfig, TrnInvtrnFromWomat.class, TrnInvtrnFromWomatDBT.class, "WON", "INVTRNN","T".equals(transType)?1:0);
        postInit();
    }
}
