/*
 * Configures the action that lets a user pick INVOUTN documents and transfer them into a PKLN
 * document, keeping a running total of the quantities being transferred. The setup methods build
 * fixed search criteria, display transforms, lookup lists and field privileges.
 * setupSelectionControl returns an anonymous DefaultSelectionControl whose callbacks delegate to
 * the private methods below. Selecting a row fills its trnQty and adds it to totalTrnQty,
 * deselecting subtracts it, and cleanup resets the total to zero.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromInvout;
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
 *
 * A transfer-from action creator supports Invout to Packlist transfer.
 */
class TransferFromInvoutAction extends DefaultTransferAction {

    /**
     * Restricts candidates to the current location, status flag 'E' and a document date up to
     * today. docId, name and stkId get a LIKE keyword with no preset value. Unlike the DPN action,
     * no customer filter is taken from the destination.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord("<=");
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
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
     * Returns the status flag and name lookups for source rows. The linetypeinv line-type and
     * unit-weight constants are added straight to the inherited block rather than to this list.
     */
    public List<TransformSupport> setupTransformSupports() {

        List<TransformSupport> customizeTransformSupports = new ArrayList();

        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg()); // $SystemConstant(enqdoc.statusFlg)
        block.addTransformSupport(SystemConstantMarks.Linetypeinv_LineType()); // $SystemConstant(linetypeinv.lineType)
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom()); // $SystemConstant(stkmas.unitWeightUom)
        customizeTransformSupports.add(PQMarks.EpLoc_Name()); // $PQ(epLoc.name)
        customizeTransformSupports.add(PQMarks.EpUser_Name()); // $PQ(epUser.name)
        customizeTransformSupports.add(PQMarks.EpEmp_Name()); // $PQ(epEmp.name)
        customizeTransformSupports.add(PQMarks.Projmas_Name()); // $PQ(projmas.name)
        customizeTransformSupports.add(PQMarks.EpDept_Name()); // $PQ(epDept.name)
        customizeTransformSupports.add(PQMarks.Storemas_Name()); // $PQ(storemas.name)
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name()); // $PQ(stkmas.attr1.name)
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name()); // $PQ(stkmas.attr2.name)
        customizeTransformSupports.add(PQMarks.EpOrg_Name()); // $PQ(epOrg.name)
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());      // $PQ(stkuom.uomId.name)
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());      // $PQ(stkuom.uom.name)
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());      // $PQ(stkattr3Dtl.name)
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());      // $PQ(stkattr4Dtl.name)
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());      // $PQ(stkattr5Dtl.name)

        return customizeTransformSupports;
    }

    /**
     * Same lookup lists as the DPN action, minus the custId, taxId and currId entries. uom and
     * uomId again share the stock-unit list.
     */
    public Map<String, LOVBean> setupLOVBeans() {

        Map<String, LOVBean> customizeLOVBeans = new HashMap();

        customizeLOVBeans.put("locId", LOVBeanMarks.LOC()); // $LOV(loc)
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP()); // $LOV(emp)
        customizeLOVBeans.put("userId", LOVBeanMarks.USER()); // $LOV(user)
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS()); // $LOV(projmas)
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT()); // $LOV(dept)
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST()); // $LOV(pluMasSaleCust)
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT()); // $LOV(stkMasSalesInput)
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM()); // $LOV(stkUom)
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM()); // $LOV(stkUom)
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS()); // $LOV(storemas)
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF()); // $LOV(orgSelf)
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1()); // $LOV(stkattr1)
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2()); // $LOV(stkattr2)
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3()); // $LOV(stkattr3)
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4()); // $LOV(stkattr4)
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5()); // $LOV(stkattr5)
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL()); // $LOV(stkattr1Dtl.all)
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL()); // $LOV(stkattr2Dtl.all)
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL()); // $LOV(stkattr3Dtl.all)
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL()); // $LOV(stkattr4Dtl.all)
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL()); // $LOV(stkattr5Dtl.all)
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS()); // $LOV(skuMas)

        return customizeLOVBeans;
    }

    /**
     * Any throwable from the inherited check is logged and turned into false.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            LOG.error("error checking", t);
        }
        return false;
    }

    /**
     * The anonymous control holds no state of its own. Each callback forwards to this action, so
     * the selection rules and totalTrnQty live in one object.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvoutAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvoutAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvoutAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvoutAction.this.isDeselectAllowed(bean, valueContexts);
            }

            // Resets the running total when the control is cleaned up, so the next selection round
            // starts counting from zero.
            public void cleanup() {
                TransferFromInvoutAction.this.totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Registers the same price privileges as the DPN action: discounts and net price under
     * SALEPRICE, list price under LISTPRICE.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromInvoutAction.class);
    /**
     * Initialised only after super() returns, so the action name can be read from it in postInit
     * but not during the superclass constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());

    /**
     * Property names read and written through PropertyUtils on each selected row. The row values
     * must be BigDecimal or the casts in postUpdateSelectedBean fail.
     */
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PACKLIST_QTY = "packlistQty";

    private static final String YES = "Y";

    /**
     * Sum of trnQty over the rows currently selected: selection adds, deselection subtracts,
     * cleanup resets.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    /**
     * Passes INVOUTN as source and PKLN as target. Unlike the DPN action, the setting is not
     * stored, since this selection control does not use it.
     */
    public TransferFromInvoutAction(View compoundView, Block block, Properties clientConfig, String multrnSetting) {
        // multiple transfer is enabled when the setting is Y
        super(compoundView, block,clientConfig,
                TrnPklFromInvout.class,
                TrnPklFromInvoutDBT.class,
                "INVOUTN",
                "PKLN",
                YES.equals(multrnSetting) ? 1 : 0);

        postInit();
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_INVOUT"));
    }

    /**
     * Chooses the quantity to transfer for a newly selected row and writes it back to trnQty. A
     * nonzero trnQty already on the row is kept, so stkQty 10 with trnQty 3 assigns 3; otherwise
     * the outstanding stock is used. Returns true once the bean is updated and the total
     * increased, or false after a logged failure.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal packlistQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_PACKLIST_QTY);
            BigDecimal assigningQuanitty;
            // compareTo ignores scale, so 0.00 also counts as zero here.
            if (trnQty != null && trnQty.compareTo(BigDecimal.ZERO) != 0) {
                assigningQuanitty = trnQty;
            } else if (stkQty == null) {
                assigningQuanitty = BigDecimal.ZERO;
            } else {
                // Outstanding quantity is stock minus packed, never negative. For example, stkQty
                // 10 and packlistQty 4 assign 6, while stkQty 3 and packlistQty 5 assign 0. A null
                // packlistQty counts as nothing packed yet.
                BigDecimal packedQty = packlistQty == null ? BigDecimal.ZERO : packlistQty;
                assigningQuanitty = (stkQty.compareTo(packedQty) <= 0) ? BigDecimal.ZERO : stkQty.subtract(packedQty);
            }
            // The value is written before the total is updated, so a failed write leaves
            // totalTrnQty untouched.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
        }
        return false;
    }

    /**
     * Takes the row's current trnQty back out of the running total, and a null trnQty leaves the
     * total as it is. If trnQty was edited after selection, the subtracted amount is the edited
     * value, not the one that was added.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty != null) {
                totalTrnQty = totalTrnQty.subtract(trnQty);
            }
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
        } finally {
            // Returning from finally makes the method report false on every path, whether the
            // subtraction worked or failed.
            return false;
        }
    }

    /**
     * Every row may be selected; the bean and contexts are not consulted.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;

    }

    /**
     * Every row may be deselected; the arguments are ignored.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }
}
