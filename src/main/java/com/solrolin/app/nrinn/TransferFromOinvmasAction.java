/*
 * Configures a transfer of records from OINVMAS into an NRINN document, with at most one source
 * record selected at a time. The framework calls the setup methods for the query criteria, the
 * display transforms, the lookup lists and the selection control. The anonymous selection control
 * passes every decision back to private methods of the action, which share the selectedCount
 * counter. furtherCheckEnabled restricts the rows that can be chosen by document id and status.
 */
package com.solrolin.app.nrinn;

import com.bririren.beans.TrnFromOinvmas;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromOinvmasAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromOinvmasAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("nrinn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_TRN_VALUE = "trnValue";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKING = "L";
    private static final String STATUS_APPROVING = "C";
    /**
     * Number of source records currently selected; isSelectAllowed refuses another selection once
     * it is above zero.
     */
    private Integer selectedCount = 0;

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        // The remark criterion is matched with LIKE rather than equality.
        remarkCriteriaItem.setKeyWord(" LIKE ");

        preloadedCriteriaItems.add(remarkCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        // These transforms turn the status flag, the location control flag and location and
        // organisation ids into display values.
        customizeTransformSupports.add(SystemConstantMarks.Oinvmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._LocContFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // The keys are bean property names, and each one is bound to the lookup list offered for
        // that field.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        return customizeLOVBeans;

    }

    @Override
    public SelectionControl setupSelectionControl() {
        // Delegating to the outer action keeps selectedCount on the action, so the counter is
        // shared by every call the framework makes.
        return new DefaultSelectionControl() {
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromOinvmasAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromOinvmasAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromOinvmasAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromOinvmasAction.this.isDeselectAllowed(bean, valueContexts);
            }

            // Both reset and cleanup zero the counter, so a fresh selection round starts with
            // nothing selected.
            public void reset(ValueContext[] valueContexts) {
                TransferFromOinvmasAction.this.selectedCount = 0;
            }

            public void cleanup() {
                TransferFromOinvmasAction.this.selectedCount = 0;
            }

        };
    }

    private void postInit() {
        // The action's display name comes from the "nrinn" resource bundle.
        putValue(TransferFromOinvmasAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_OINVMAS"));
    }

    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null || selectedBeanToPostUpdate == null) {
                return false;
            }

            // A selection is counted only after both the destination and the selected bean are
            // present.
            selectedCount++;
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            if (deselectedBeanToPostUpdate == null) {
                return false;
            }
            // Deselection lowers the counter, which allows another record to be selected.
            selectedCount--;
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            } else if (selectedCount > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_MORE_THAN_ONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // Deselection is never blocked.
        return true;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // BeanUtils returns the property as a string, so both null and an empty document id
            // disable the row.
            String docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
            if (docId == null || docId.isEmpty()) {
                return false;
            }
            String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            // Only statuses A, L and C enable a row; any other status, including null, disables
            // it.
            if (STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg) || STATUS_APPROVING.equals(statusFlg)) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
            return false;
        }
    }

    @Override
    protected boolean allowAutoQuery() {
        // The transfer runs its query automatically instead of waiting for the user.
        return true;
    }

    public TransferFromOinvmasAction(View compoundView, Properties clientConfig) {
        // Passes the source bean class, its database table class, the transfer value property and
        // the source and destination codes. postInit then sets the display name from the bundle.
        super(compoundView, clientConfig, TrnFromOinvmas.class, TrnFromOinvmasDBT.class, PROPERTY_TRN_VALUE, "OINVMAS", "NRINN");
        postInit();
    }

}
