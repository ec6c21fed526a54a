/*
 * Configures a transfer action that pulls lines from INVOUTRN documents into a PKLN document,
 * handing the TrnPklFromInvoutr bean and TrnPklFromInvoutrDBT types to DefaultTransferAction. The
 * setup methods give the framework preloaded search criteria, display transforms, pick lists and
 * price privileges. The SelectionControl built here sends each selection event to a private method
 * of this class. Those methods fill a selected line's trnQty and keep a running totalTrnQty, which
 * deselection lowers and the control's cleanup resets to zero. The constructor ends by setting the
 * action's label from the pkln bundle.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromInvoutr;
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
 * Action for from TrnPklFromInvoutr transfer
 *
 */
class TransferFromInvoutrAction extends DefaultTransferAction {

    /**
     * Builds the fixed filter for the source-line search: lines at the current location, with
     * statusFlg 'E' and docDate on or before today. The docId, name and stkId items get LIKE with
     * no value. The items sit in a HashSet, so they carry no set order.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        // The location is read from the application home when this method runs, so the filter
        // follows whatever location is current at setup.
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue('E');
        preloadedCriteriaItems.add(criteriaItem);        
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord("<=");
        // The cut-off date is taken once, at the moment the criteria are built.
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        // The LIKE items carry spaces around the keyword and, unlike the three items above, no
        // preset value.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("stkId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Returns the transforms that turn ids on result rows into readable names, covering location,
     * user, employee, project, department, store, organisation, unit and stock attribute names.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        // These two supports go straight onto the block and are not part of the returned list.
        block.addTransformSupport(SystemConstantMarks.Linetypeinv_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        return customizeTransformSupports;
    }

    /**
     * Maps bean property names to the pick list offered for each one. uom and uomId share the
     * STKUOM list. The stkattrNId keys use the attribute lists, while the plain stkattrN keys use
     * the matching DTLALL lists.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * Defers entirely to the superclass check. Any Throwable it raises is logged and answered with
     * false, so a failing check never enables the action.
     */
    @Override
    public boolean furtherCheckEnabled(Object evt) {
        try {
            if (!super.furtherCheckEnabled(evt)) {
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("error checking", ex);
            return false;
        }
    }

    /**
     * The anonymous control forwards its four hooks to this action's private methods, so the
     * selection total lives in this instance.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContextArray) {
                return TransferFromInvoutrAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContextArray);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContextArray) {
                return TransferFromInvoutrAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContextArray);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContextArray) {
                return TransferFromInvoutrAction.this.isSelectAllowed(bean, valueContextArray);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContextArray) {
                return TransferFromInvoutrAction.this.isDeselectAllowed(bean, valueContextArray);
            }

            // Clears only the running total, so a new selection round starts from zero. trnQty
            // values already written to beans are left as they are.
            @Override
            public void cleanup() {
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * discNum, discChr and netPrice are tied to the SALEPRICE privilege and listPrice to
     * LISTPRICE.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    /**
     * Called from the constructor after super(...) has returned. By then the bundle field
     * initialiser has run, so bundle is ready for use here.
     */
    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_INVOUTR"));
    }

    /**
     * Fills trnQty on a newly selected line and adds it to totalTrnQty. A non-zero trnQty already
     * on the bean is kept. Otherwise the line gets stkQty minus packlistQty, floored at zero: a
     * null stkQty gives zero and a null packlistQty counts as zero. Example: stkQty 10,
     * packlistQty 4 and trnQty null give 6, while stkQty 3 with packlistQty 5 gives 0. Any failure
     * to read, cast or write a property is logged, returns false and leaves the total unchanged.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContextArray) {
        try {
            BigDecimal stkQty;
            BigDecimal trnQty;
            BigDecimal packlistQty;
            stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, "stkQty");
            trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, "trnQty");
            packlistQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, "packlistQty");
            
            // keep an entered quantity, otherwise take the quantity not yet packed
            BigDecimal assigningQuanitty;
            // compareTo is used instead of equals, so both 0 and 0.00 count as no entry.
            if (trnQty != null && trnQty.compareTo(BigDecimal.ZERO) != 0) {
                assigningQuanitty = trnQty;
            } else {
                if (stkQty == null) {
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    BigDecimal packedQty = packlistQty == null ? BigDecimal.ZERO : packlistQty;
                    // The guard gives zero rather than a negative amount when packlistQty meets or
                    // exceeds stkQty.
                    assigningQuanitty = stkQty.compareTo(packedQty) <= 0?BigDecimal.ZERO:stkQty.subtract(packedQty);
                }
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, "trnQty", assigningQuanitty);
            
            // The total grows by exactly the value written to the bean. A later deselect that
            // subtracts an unedited trnQty therefore cancels it.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable ex) {
            LOG.error("error post updating selected bean", ex);
            return false;
        }
    }

    /**
     * Takes the line's current trnQty off totalTrnQty, and a null trnQty leaves the total as it
     * is. The bean keeps its trnQty.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContextArray) {
        try {
            try {
                BigDecimal trnQty;
                trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, "trnQty");
                if (trnQty != null) {
                    totalTrnQty = totalTrnQty.subtract(trnQty);
                }
                return false;
            } catch (Throwable ex) {
                LOG.error("error post updating deselected bean", ex);
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * No condition is checked, so every line may be selected or deselected.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContextArray) {
        return true;
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContextArray) {
        return true;
    }
    private static final Log LOG = LogFactory.getLog(TransferFromInvoutrAction.class);
    /**
     * Loaded through the application's bundle control. postInit reads the action label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private final static String PROPERTY_STK_QTY = "stkQty";
    private final static String PROPERTY_TRN_QTY = "trnQty";
    private final static String PROPERTY_PACKLIST_QTY = "packlistQty";
    private final static String YES = "Y";
    /**
     * Sum of trnQty over the selected lines. Only the selection hooks change it, and the control's
     * cleanup resets it.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    /**
     * A multrnSetting of "Y" passes 1 to the superclass, and any other value passes 0. Because
     * "Y".equals is called on the literal, a null setting also passes 0 and does not throw.
     */
    public TransferFromInvoutrAction(View compoundView, Block block, Properties clientConfig, String multrnSetting) {
        super(compoundView, block, clientConfig, TrnPklFromInvoutr.class, TrnPklFromInvoutrDBT.class, "INVOUTRN", "PKLN", "Y".equals(multrnSetting) ? 1 : 0);
        postInit();
    }
}
