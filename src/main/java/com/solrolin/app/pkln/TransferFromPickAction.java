/*
 * Configures a transfer action that pulls rows from pick-list documents into the pack list by
 * filling the hooks DefaultTransferAction calls: preset query criteria, display transforms, lookup
 * beans and a selection control. The constructor hands the superclass the bean and DBT classes and
 * the codes "PICKLISTN" and "PKLN", then sets the action's display name from the "pkln" bundle.
 * The selection control forwards each select and deselect to private methods. Those methods
 * propose a transfer quantity on the row and keep totalTrnQty as a running sum of those
 * quantities. The control's cleanup resets that sum to zero.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromPick;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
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

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
class TransferFromPickAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Three items carry fixed values: location equal to the application's current location,
        // status flag equal to 'E', and document date on or before today's business date.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(Character.valueOf('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord("<=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // The docId, name and stkId items get only the LIKE operator and no value here, so they
        // add nothing to the preset filter by themselves.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Only the returned list becomes the action's customized transforms; the line type and
        // unit weight transforms are registered directly on the block and are not part of the
        // returned list.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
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

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names, each mapped to the lookup bean offered for that field; uom
        // and uomId share the STKUOM lookup, stkattr1Id to stkattr5Id use the STKATTRn lookups,
        // and stkattr1 to stkattr5 use the STKATTRnDTLALL ones.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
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

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Adds no check of its own: a true result from the superclass passes through, while a
        // false result or any Throwable it raises yields false, the latter after being logged
        // instead of propagating.
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            }

        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
        }
        return false;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control keeps no state of its own; every hook reaches back into the
        // enclosing action so that totalTrnQty lives on the action instance.
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
               return TransferFromPickAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate,valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromPickAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromPickAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromPickAction.this.isDeselectAllowed(bean, valueContexts);
            }

            @Override
            public void cleanup() {
                // Clearing the sum lets the next selection round start from zero; without it,
                // totals from an earlier round would carry over into the next.
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }



    private void postInit() {
        // Runs from the constructor after super(...) has returned, so the bundle field is already
        // initialized when the ACTION_TRANSFER_FROM_PICK text is read as the action name.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_PICK"));
    }

    // Decides the quantity to transfer for a newly selected row and writes it back to trnQty. A
    // nonzero trnQty, negative included, is kept as entered, e.g. 2 stays 2. A zero or null trnQty
    // with a null stkQty becomes 0; otherwise the unpacked remainder below is proposed.
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            final BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            final BigDecimal packlistQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_PACKLIST_QTY);
            final BigDecimal assigningQuanitty;

            if (trnQty != null && trnQty.compareTo(BigDecimal.ZERO) != 0){
                assigningQuanitty = trnQty;
            } else if (stkQty == null) {
                assigningQuanitty = BigDecimal.ZERO;
            } else {
                // Proposes whatever is not yet on a pack list, floored at zero, e.g. stkQty 10 and
                // packlistQty 4 give 6, while stkQty 3 and packlistQty 5 give 0. A null
                // packlistQty counts as nothing packed yet.
                BigDecimal packedQty = packlistQty == null ? BigDecimal.ZERO : packlistQty;
                assigningQuanitty = stkQty.compareTo(packedQty) <= 0 ? BigDecimal.ZERO : stkQty.subtract(packedQty);
            }

            // The total grows only after the write succeeds; any failure reading, casting or
            // setting a property is caught below, logged and reported as false with the total
            // untouched. Example: selecting rows that end with 6 and 3 moves the total from 0 to 6
            // to 9.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
        }

        return false;
    }

    // Takes the row's current trnQty back out of the running total, e.g. 9 drops to 6 when a row
    // holding 3 is deselected; a null trnQty leaves the total as it is. Returns false on every
    // path, including after a successful subtraction.
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            final BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty != null) {
                totalTrnQty = totalTrnQty.subtract(trnQty);
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
        }

        return false;
    }

    // Always true, so the control never blocks a row from being selected; the deselect check below
    // behaves the same way.
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromPickAction.class);
    // Uses the application's bundle control for lookup; postInit reads the action name from this
    // bundle.
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    //Constants
    private static final String PROPERTY_STK_QTY = "stkQty";
    // Property names read and written on row beans through PropertyUtils, so they must match the
    // getters and setters of the transferred bean class.
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PACKLIST_QTY = "packlistQty";
    private static final String YES = "Y";
    // internal use
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    // A multrnSetting of exactly "Y" passes 1 to the superclass, and any other value, null
    // included, passes 0.
    public TransferFromPickAction(final View compoundView, final Block block, final Properties clientConfig, final String multrnSetting) {
        super(compoundView, block, clientConfig, TrnPklFromPick.class, TrnPklFromPickDBT.class,
                "PICKLISTN", "PKLN", "Y".equals(multrnSetting) ? 1 : 0);
        postInit();
    }
}
