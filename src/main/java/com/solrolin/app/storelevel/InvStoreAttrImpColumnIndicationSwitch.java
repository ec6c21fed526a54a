/*
 * Checks one column of imported store-attribute rows and marks cells that fail. Each instance is
 * bound to one field name at construction. For that field, the tooltip and colour methods run the
 * same checks. For stkId and storeId, a value must be non-empty and must match a row in STKMAS, or
 * a row in STOREMAS within the session organisation. For orgId, a non-empty value must equal the
 * session organisation. Both methods return null when the value passes, when the bean is not an
 * InvStoreAttrImpBean, or when the bound field is none of these three.
 */
package com.solrolin.app.storelevel;

import com.bririren.epbtable.utl.EpbCtblColumnIndicationSwitch;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.solrolin.app.storelevel.beans.InvStoreAttrImpBean;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Color;
import java.util.List;
import java.util.ResourceBundle;

class InvStoreAttrImpColumnIndicationSwitch implements EpbCtblColumnIndicationSwitch {

    @Override
    public String getBoundFieldName() {
        return boundFieldName;
    }

    @Override
    public String getToolTip(Object bean) {
        // Only InvStoreAttrImpBean rows are checked; any other bean, or any other bound field
        // name, falls through to the null at the end.
        if (bean instanceof InvStoreAttrImpBean) {
            if ("stkId".equals(boundFieldName)) {
                InvStoreAttrImpBean stkBean = (InvStoreAttrImpBean) bean;
                String stkId = stkBean.getStkId();
                if (stkId == null || stkId.length() == 0) {
                    return bundle.getString("MESSAGE_EMPTY_STK_ID");
                } else {
                    // A non-empty stock id passes only if STKMAS has at least one row with that
                    // STK_ID. The query runs on every call, so each tooltip request costs one
                    // database round trip. For example, an id with no STKMAS row yields the
                    // MESSAGE_INVALID_STK_ID text.
                    List<Object> result = LocalPersistence.getResultList(Stkmas.class, "SELECT REC_KEY FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                    if (result.isEmpty()) {
                        return bundle.getString("MESSAGE_INVALID_STK_ID");
                    }
                }
            } else if ("storeId".equals(boundFieldName)) {
                InvStoreAttrImpBean storeBean = (InvStoreAttrImpBean) bean;
                String storeId = storeBean.getStoreId();
                if (storeId == null || storeId.length() == 0) {
                    return bundle.getString("MESSAGE_EMPTY_STORE_ID");
                } else {
                    // Store ids are looked up within the organisation held in EpbSharedObjects, so
                    // a store that exists only under another organisation is reported as invalid.
                    List<Object> result = LocalPersistence.getResultList(Storemas.class, "SELECT REC_KEY FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", new Object[]{storeId, EpbSharedObjects.getOrgId()});
                    if (result.isEmpty()) {
                        return bundle.getString("MESSAGE_INVALID_STORE_ID");
                    }
                }
            } else if ("orgId".equals(boundFieldName)) {
                InvStoreAttrImpBean orgBean = (InvStoreAttrImpBean) bean;
                String orgId = orgBean.getOrgId();
                // An empty organisation id gets no tooltip; only a non-empty id that differs from
                // the session organisation gets a message.
                if (orgId == null || orgId.length() == 0) {
                    return null;
                } else if (!orgId.equals(EpbSharedObjects.getOrgId())) {
                    return bundle.getString("MESSAGE_INVALID_ORG_ID");
                }
            }
        }
        return null;
    }

    @Override
    public Color getSuggestedColor(Object bean) {
        // Runs the same checks and queries as getToolTip and returns red for each failure; null
        // means the value passed or was not checked.
        if (bean instanceof InvStoreAttrImpBean) {
            if ("stkId".equals(boundFieldName)) {
                InvStoreAttrImpBean stkBean = (InvStoreAttrImpBean) bean;
                String stkId = stkBean.getStkId();
                if (stkId == null || stkId.length() == 0) {
                    return Color.RED;
                } else {
                    List<Object> result = LocalPersistence.getResultList(Stkmas.class, "SELECT REC_KEY FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                    if (result.isEmpty()) {
                        return Color.RED;
                    }
                }
            } else if ("storeId".equals(boundFieldName)) {
                InvStoreAttrImpBean storeBean = (InvStoreAttrImpBean) bean;
                String storeId = storeBean.getStoreId();
                if (storeId == null || storeId.length() == 0) {
                    return Color.RED;
                } else {
                    List<Object> result = LocalPersistence.getResultList(Storemas.class, "SELECT REC_KEY FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", new Object[]{storeId, EpbSharedObjects.getOrgId()});
                    if (result.isEmpty()) {
                        return Color.RED;
                    }
                }
            } else if ("orgId".equals(boundFieldName)) {
                InvStoreAttrImpBean orgBean = (InvStoreAttrImpBean) bean;
                String orgId = orgBean.getOrgId();
                // Here an empty organisation id is also marked red.
                if (orgId == null || orgId.length() == 0) {
                    return Color.RED;
                } else if (!orgId.equals(EpbSharedObjects.getOrgId())) {
                    return Color.RED;
                }
            }
        }
        return null;
    }

    @Override
    public void cleanup() {
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    /**
     * Names the bean property this switch checks; it is fixed at construction and matched by exact
     * string comparison against stkId, storeId and orgId.
     */
    private final String boundFieldName;

    public InvStoreAttrImpColumnIndicationSwitch(String boundFieldName) {
        this.boundFieldName = boundFieldName;
    }
}
