/*
 * Lets a user pick TrnMatibFromWomat rows and transfer them into a destination bean, and fills in
 * each picked row's trnQty. The framework calls the setup methods to get the preset query
 * criteria, the display transforms, the lookup lists keyed by property name, and a selection
 * control. That control forwards its hooks to the private methods below, which read the shared
 * TRN_PLAN_QTY field. When TRN_PLAN_QTY is set through setTransPlanQty before rows are selected,
 * each selected row's quantity is scaled from it. When it is not set, the row keeps its own
 * positive trnQty or falls back to its balance.
 */
package com.solrolin.app.matibn;

import com.bririren.beans.TrnMatibFromWomat;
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
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.math.BigInteger;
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

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home supplies the current location, so the listed rows are limited to
        // the user's location.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
            
            // The fixed filters keep only rows whose statusFlg equals 'E' and whose bulkFlg equals
            // 'N'.
            final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            statusFlgCriteriaItem.setKeyWord("=");
            statusFlgCriteriaItem.setValue(new Character('E'));
            preloadedCriteriaItems.add(statusFlgCriteriaItem);
            
            final CriteriaItem bulkFlgCriteriaItem = new CriteriaItem("bulkFlg", Character.class);
            bulkFlgCriteriaItem.setKeyWord("=");
            bulkFlgCriteriaItem.setValue(new Character('N'));
            preloadedCriteriaItems.add(bulkFlgCriteriaItem);

            // Rows with a balance of zero or less are never offered, so a selected row should
            // always have a positive balQty.
            final CriteriaItem balQtyCriteriaItem = new CriteriaItem("balQty", BigInteger.class);
            balQtyCriteriaItem.setKeyWord(">");
            balQtyCriteriaItem.setValue(BigInteger.ZERO);
            preloadedCriteriaItems.add(balQtyCriteriaItem);
            
            // docId, name and remark are added with a LIKE operator and no value, so they set only
            // the operator used when a value is supplied for them.
            final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);

            final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);
            
            final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
            
            final CriteriaItem planQtyCriteriaItem = new CriteriaItem("planQty", BigDecimal.class);
            planQtyCriteriaItem.setKeyWord("=");
            
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The list keeps insertion order: three system-constant transforms come first, then the
        // PQMarks name and description lookups.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatuslock_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypemat_LineType());
        customizeTransformSupports.add(SystemConstantMarks._BulkFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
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
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_StkMatNameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_StkMatName());
 
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcAppName());
        customizeTransformSupports.add(PQMarks.Customer_SrcCustName());
        
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names. custId and srcCustId both use the same CUSTOMER list, and
        // a later put with a key already present would replace the earlier entry.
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
        customizeLOVBeans.put("docId", LOVBeanMarks.WOMAS_OL());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("srcCustId", LOVBeanMarks.CUSTOMER());
        return customizeLOVBeans;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control forwards each select and deselect hook to the outer instance, so
        // every hook sees the same TRN_PLAN_QTY and LOG. cleanup adds nothing beyond the
        // superclass.
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object bean, ValueContext[] vcs) {
                return TransferFromWomatAction.this.postUpdateSelectedBean(bean, vcs);
            }

            public boolean postUpdateDeselectedBean(Object bean, ValueContext[] vcs) {
                return TransferFromWomatAction.this.postUpdateDeselectedBean(bean, vcs);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] vcs) {
                return TransferFromWomatAction.this.isSelectAllowed(bean, vcs);
            }
            
            public boolean isDeselectAllowed(Object bean, ValueContext[] vcs) {
               return TransferFromWomatAction.this.isDeselectAllowed(bean, vcs);
            }
           
            @Override
            public void cleanup(){
                super.cleanup();
            }
        };
    }

    /**
     * The value stays in place for every later selection on this instance until it is set again.
     * Passing null switches selection back to the row's own trnQty or balQty.
     */
    public void setTransPlanQty(BigDecimal transPlanQty){
        TRN_PLAN_QTY = transPlanQty;
    }
    
    /**
     * This runs from the constructor after super returns, by which point the bundle field
     * initializer has run and the bundle can be read.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_WOMAT"));
    }

    /**
     * Returns false, leaving trnQty unchanged, when no destination bean is in the context or when
     * any step throws. Otherwise it writes the computed trnQty and returns true.
     */
    private boolean postUpdateSelectedBean(final Object bean, final ValueContext[] vcs) {
        try {
            // This is the same lookup isSelectAllowed uses, so a row that could be selected
            // normally also passes this check.
            final Object destinationBean = ValueContextUtility.findValueIn(vcs, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            } else {  
                final BigDecimal planQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_PLAN_QTY);
                final BigDecimal matQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_MAT_QTY);
                final BigDecimal shrinkQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_SHRINK_QTY);
                final BigDecimal balQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_BAL_QTY);                
                final BigDecimal issueQty =  PropertyUtils.getProperty(bean, PROPERTY_ISSUE_QTY) == null? BigDecimal.ZERO: (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_ISSUE_QTY);
                final BigDecimal returnQty = PropertyUtils.getProperty(bean, PROPERTY_RETURN_QTY) == null? BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_RETURN_QTY);
                final BigDecimal adjQty = PropertyUtils.getProperty(bean, PROPERTY_ADJ_QTY) == null ? BigDecimal.ZERO: (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_ADJ_QTY) ;
                final String stkIdMat = (String) PropertyUtils.getProperty(bean, PROPERTY_STK_ID_MAT);
                final String chkFlg = PropertyUtils.getProperty(bean, PROPERTY_CHK_FLG)+"";
                final BigDecimal assigningTrnQty;

                // scale the material qty by the planned transfer qty, capped at the balance
                if (   TRN_PLAN_QTY != null 
                                && planQty != null 
                                && matQty != null 
                                && planQty.compareTo(BigDecimal.ZERO) != 0
                                && matQty.compareTo(BigDecimal.ZERO) != 0 ){

                    // The zero checks above keep the divide from failing. For example, with matQty
                    // 4, planQty 10 and TRN_PLAN_QTY 5, the product 20 divided by 10 gives
                    // 2.000000000 at scale 9 with HALF_UP. That value is then passed with stkIdMat
                    // to getStkRoundQty.
                    final BigDecimal trnQty  = EpbCommonSysUtility.getStkRoundQty(
                                                                    stkIdMat,
                                                                    (matQty.multiply(TRN_PLAN_QTY)).divide(planQty, 9, RoundingMode.HALF_UP));
                    // The result is capped at the balance. If the rounded value is 2 and balQty is
                    // 1.5, the row gets 1.5. A null balQty would throw here and end in the catch,
                    // which returns false.
                    if (trnQty.compareTo(balQty) > 0) {
                        assigningTrnQty = balQty;
                    } else {
                        assigningTrnQty = trnQty;
                    }                    
                }else{
                                       
                    // This branch runs when no plan quantity is set or when planQty or matQty is
                    // null or zero. A null trnQty throws on the compare and is handled by the
                    // catch.
                    final BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_TRN_QTY);
                    
                    // A positive existing trnQty is kept. Otherwise the full balance is used, so a
                    // trnQty of 0 with a balQty of 7 becomes 7.
                    if (trnQty.compareTo(BigDecimal.ZERO) > 0) {
                        assigningTrnQty = trnQty;
                    } else {
                        assigningTrnQty = balQty;
                    }                    
                }
                
                // Writes the quantity back onto the same source row. The transfer later reads it
                // from that row.
                PropertyUtils.setProperty(bean, PROPERTY_TRN_QTY, assigningTrnQty);
                return true;
            }
        } catch (Throwable throwable) {
            // Every exception or error from the property reads, the rounding or the write ends
            // here. It is logged and the hook reports failure.
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    private boolean postUpdateDeselectedBean(final Object bean, final ValueContext[] vcs) {
        try {
            // Zeroing the row means that selecting it again without a plan quantity takes the else
            // branch and starts from balQty.
            PropertyUtils.setProperty(bean, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    private boolean isSelectAllowed(final Object bean, final ValueContext[] vcs) {
        try {
            // Selection is allowed only while the transfer-action context holds a destination
            // bean. A failed lookup also returns false.
            final Object destinationBean = ValueContextUtility.findValueIn(vcs, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    private boolean isDeselectAllowed(final Object bean, final ValueContext[] vcs) {
        // Deselection is never blocked, so a row can always be released and its trnQty reset.
        return true;
    }
    
    /**
     * Log
     */
    private final static Log LOG = LogFactory.getLog(TransferFromWomatAction.class);
    /**
     * Resources
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("matibn", BundleControl.getAppBundleControl()); // NOI18N

    /**
     * Constants
     */
    private static final String PROPERTY_BAL_QTY = "balQty";
    /**
     * These names are passed to PropertyUtils and must match the bean's property names exactly. A
     * name that does not match makes the property read or write throw, and the caller's catch then
     * returns false.
     */
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PLAN_QTY = "planQty";
    private static final String PROPERTY_MAT_QTY = "matQty";
    private static final String PROPERTY_SHRINK_QTY = "shrinkQty";
    private static final String PROPERTY_ISSUE_QTY = "issueQty";
    private static final String PROPERTY_RETURN_QTY = "returnQty";
    private static final String PROPERTY_ADJ_QTY = "adjQty";
    private static final String PROPERTY_CHK_FLG = "chkFlg";
    private static final String PROPERTY_STK_ID_MAT = "stkIdMat";
    /**
     * This is a mutable instance field despite its upper-case name. It is null until
     * setTransPlanQty is called.
     */
    private BigDecimal TRN_PLAN_QTY = null;

    /**
     * Passes the source bean class, TrnMatibFromWomatDBT.class and the two codes to the
     * superclass, then sets the action's display name.
     */
    public TransferFromWomatAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnMatibFromWomat.class, TrnMatibFromWomatDBT.class, "WON", "MATIBN");
        postInit();
    }
}
