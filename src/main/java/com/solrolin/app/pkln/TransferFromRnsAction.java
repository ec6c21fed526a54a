/*
 * Configures a transfer action that pulls rows into the pack list through the
 * DefaultTransferAction hooks, with "RNSN" as the source code and "PKLN" as the target. Besides
 * preset criteria, transforms and lookup beans, it registers field privileges through a security
 * control. The selection control forwards each select and deselect to private methods. Those
 * methods propose the row's full stock quantity as its transfer quantity and keep totalTrnQty as a
 * running sum. The control's cleanup resets that sum to zero between rounds.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromRns;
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

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
class TransferFromRnsAction extends DefaultTransferAction {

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
        // The docId, name, suppRef, ourRef, remark and stkId items get only the LIKE operator and
        // no value here, so by themselves they add nothing to the preset filter.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        final CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The status flag and tax flag transforms go into the returned list, while the Linetypepur
        // line type and Stkmas unit weight transforms are registered directly on the block and are
        // not part of the returned list.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names mapped to the lookup bean offered for each field; suppId,
        // taxId and currId get lookups of their own here, uom and uomId share STKUOM, and the
        // stkattr entries split between the STKATTRn and STKATTRnDTLALL lookups.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("taxId", LOVBeanMarks.INPUTTAX());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASPURSUPP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASPURINPUT());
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
        // rather than propagated.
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
        // The anonymous control keeps no state; every hook calls back into the enclosing action,
        // so the running total stays on the action instance.
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
               return TransferFromRnsAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate,valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromRnsAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromRnsAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromRnsAction.this.isDeselectAllowed(bean, valueContexts);
            }

            @Override
            public void cleanup() {
                // Resetting here lets the next selection round start from zero instead of adding
                // onto an earlier round's total.
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    @Override
    public SecurityControl setupSecurityControl() {
        /*
         *Discount%, Discount and ListPrice are required to register Privilege by this Transferred Action
         */
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each call ties a bean field to a privilege code; netPrice falls under SALEPRICE together
        // with the two discount fields, while listPrice alone uses LISTPRICE.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    private void postInit() {
        // Called after super(...) returns, so the bundle field is initialized before the
        // ACTION_TRANSFER_FROM_RNS text is read as the action name.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_RNS"));
    }

    // Chooses the quantity for a newly selected row. A nonzero trnQty, negative included, is kept;
    // a zero or null trnQty falls back to stkQty, or to 0 when stkQty is null. No pack-list
    // deduction is made, e.g. stkQty 10 with trnQty 0 proposes 10.
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            final BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            final BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            final BigDecimal assigningQuanitty;

            if (trnQty != null && trnQty.compareTo(BigDecimal.ZERO) != 0) {
                assigningQuanitty = trnQty;
            } else if (stkQty == null) {
                assigningQuanitty = BigDecimal.ZERO;
            } else {
                assigningQuanitty = stkQty;
            }

            // The total is updated only after the write succeeds; any failure reading, casting or
            // setting a property is caught, logged and returned as false with the total unchanged.
            // Example: rows ending with 10 and 4 take the total from 0 to 14.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
        }

        return false;
    }

    // Subtracts the row's current trnQty from the running total, e.g. 14 becomes 10 when a row
    // holding 4 is deselected; a null trnQty leaves the total alone. Every path returns false,
    // including after a successful subtraction.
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

    // Always true, so no row is ever refused selection; the deselect check below also always
    // allows.
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromRnsAction.class);
    // Uses the application's bundle control for lookup; postInit takes the action's display name
    // from it.
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    //Constants
    private static final String PROPERTY_STK_QTY = "stkQty";
    // Property names used with PropertyUtils on row beans; they must match the accessors of the
    // transferred bean class or the selection hooks fail and return false.
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String YES = "Y";
    // internal use
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    // A multrnSetting of exactly "Y" passes 1 to the superclass, and anything else, null included,
    // passes 0; the bean and DBT classes are handed over alongside the two codes.
    public TransferFromRnsAction(final View compoundView, final Block block, final Properties clientConfig, final String multrnSetting) {
        super(compoundView, block, clientConfig, TrnPklFromRns.class, TrnPklFromRnsDBT.class,
                "RNSN", "PKLN", "Y".equals(multrnSetting) ? 1 : 0);
        postInit();
    }
}
