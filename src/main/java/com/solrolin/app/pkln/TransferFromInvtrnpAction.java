/*
 * Configures a transfer action that pulls TrnPklFromInvtrnp beans into the PKLN document through
 * the DefaultTransferAction base class, which receives the bean types, the source and target codes
 * and a multi-transfer flag from the constructor. The setup methods give the base class its fixed
 * query criteria, display transforms, list-of-values lookups, field privileges and a selection
 * control. The selection control forwards select and deselect events to private methods that fill
 * each picked bean's trnQty and keep a running totalTrnQty, which the control's cleanup resets to
 * zero. The constructor then sets the action's display name from the "pkln" resource bundle.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromInvtrnp;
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

class TransferFromInvtrnpAction extends DefaultTransferAction {

    /**
     * Builds the starting filter: rows at the current application location, with statusFlg 'E' and
     * a docDate on or before today. The docId, name and stkId items get a LIKE operator but no
     * value, so they are open fields the user can fill in.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord("<=");
        // BusinessUtility.today() is read when this method runs, so the date bound is fixed at
        // that call rather than at query time.
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Only the returned list carries the status, name and description transforms. The line-type
     * and unit-weight transforms are registered straight on the block instead, so they are not
     * part of the returned list.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypeinv_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_StoreName1());
        customizeTransformSupports.add(PQMarks.Storemas_StoreName2());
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
     * Maps each bean property to the lookup that supplies its choices. uom and uomId share the
     * STKUOM lookup, storeId1 and storeId2 share STOREMAS, and each stkattrNId and stkattrN pair
     * uses a header lookup and a detail lookup respectively.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("storeId1", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("storeId2", LOVBeanMarks.STOREMAS());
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
     * Gives the same answer as the superclass, but any exception or error thrown by that check is
     * logged and treated as not enabled instead of propagating.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            LOG.error("error checking", t);
            return false;
        }
    }

    /**
     * Each selection control returned here shares this action's totalTrnQty through the forwarding
     * methods, so select, deselect and cleanup calls all act on one running total.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvtrnpAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvtrnpAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvtrnpAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvtrnpAction.this.isDeselectAllowed(bean, valueContexts);
            }

            // Resets the running total so that a later selection starts counting from zero.
            @Override
            public void cleanup() {
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Ties price and discount fields to privilege codes: discNum, discChr and netPrice all require
     * SALEPRICE, while listPrice requires LISTPRICE.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    /**
     * Called from the constructor after super(...) returns, by which point the bundle field
     * initializer has run, so bundle is not null here.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_INVTRNP"));
    }

    /**
     * Chooses the quantity to transfer for a newly selected bean. A non-zero trnQty already on the
     * bean is kept. Otherwise the quantity is stkQty minus packlistQty, with a null packlistQty
     * counted as zero and the result floored at zero; a null stkQty gives zero. For example,
     * stkQty 10 and packlistQty 4 give 6, while stkQty 3 and packlistQty 5 give 0. The result is
     * written back to trnQty and added to totalTrnQty.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal packlistQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_PACKLIST_QTY);
            BigDecimal assigningQuanitty;
            if (trnQty != null && trnQty.compareTo(BigDecimal.ZERO) != 0) {
                assigningQuanitty = trnQty;
            } else if (stkQty == null) {
                assigningQuanitty = BigDecimal.ZERO;
            } else {
                BigDecimal packedQty = packlistQty == null ? BigDecimal.ZERO : packlistQty;
                assigningQuanitty = stkQty.compareTo(packedQty) <= 0 ? BigDecimal.ZERO : stkQty.subtract(packedQty);
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
            return false;
        }
    }

    /**
     * Takes the deselected bean's trnQty back off the running total and skips a null value. Every
     * path returns false, including the error path, which logs the failure and leaves the total
     * unchanged.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            try {
                BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
                if (trnQty != null) {
                    totalTrnQty = totalTrnQty.subtract(trnQty);
                }
                return false;
            } catch (Throwable t) {
                LOG.error("error post updating deselected bean", t);
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Any bean may be selected, and below, deselected; no condition is checked.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }
    private final static Log LOG = LogFactory.getLog(TransferFromInvtrnpAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    /**
     * Bean property names read and written through PropertyUtils in the select and deselect
     * handlers.
     */
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PACKLIST_QTY = "packlistQty";
    private final static String YES = "Y";
    /**
     * Running sum of trnQty over the selected beans. It is increased on select, decreased on
     * deselect and reset by the selection control's cleanup.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    /**
     * A multrnSetting of "Y" passes 1 as the last superclass argument. Any other value, including
     * null, passes 0, since YES.equals(null) is false.
     */
    public TransferFromInvtrnpAction(View compoundView, Block block, Properties clientConfig, String multrnSetting) {
        super(compoundView, block, clientConfig, TrnPklFromInvtrnp.class, TrnPklFromInvtrnpDBT.class, "INVTRNPN", "PKLN", YES.equals(multrnSetting) ? 1 : 0);
        postInit();
    }
}
