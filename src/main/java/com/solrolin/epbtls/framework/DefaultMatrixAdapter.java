/*
 * Maps stock-item beans onto a grid whose rows are a stock item's first attribute values and whose
 * columns are its second attribute values, with a quantity in each cell. Sections come from
 * STKMAS_ATTR1 and STKMAS_ATTR2 for the bean's stkId, and a bean's cell comes from its stkattr1,
 * stkattr2 and quantity properties. updateBean writes a cell's keys and quantity back, possibly
 * with a new PLU id. Beans are read and written by property name through commons-beanutils, and
 * the methods that touch beans log each failure and return false, null or an empty list instead of
 * throwing.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.Block;
import com.bririren.framework.MatrixAdapter;
import com.bririren.framework.MatrixSection;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultMatrixAdapter extends MatrixAdapter {

    private static final Log LOG = LogFactory.getLog(DefaultMatrixAdapter.class);
    private static final String PROPERTY_PLU_ID = "pluId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1_ID = "stkattr1Id";
    private static final String PROPERTY_STKATTR2_ID = "stkattr2Id";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_UOM_QTY = "uomQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String SETTING_GINPUTATTR = "GINPUTATTR";

    /**
     * The application whose GINPUTATTR app setting decides the display mode; null for the global
     * setting only.
     */
    private final String appCode;
    /**
     * The view the matrix opens in (0 matrix, 1 table); set by the caller.
     */
    private int defaultViewMode = 0;

    public DefaultMatrixAdapter() {
        this(null);
    }

    public DefaultMatrixAdapter(String appCode) {
        this.appCode = appCode;
    }

    public int getDefaultViewMode() {
        return defaultViewMode;
    }

    public void setDefaultViewMode(int defaultViewMode) {
        this.defaultViewMode = defaultViewMode;
    }

    /**
     * Maps GINPUTATTR to a mode: "A" gives 0, "B" gives 1, "C" gives 2, and anything else,
     * including no setting, gives 1. For example, an empty app setting with global "C" gives 2,
     * while app setting "A" with global "C" gives 0.
     */
    public int getSectionDisplayMode() {
        // The application's own GINPUTATTR setting wins over the global one when it is set.
        String attrSetting = appCode == null ? null : BusinessUtility.getAppSetting(appCode, EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), SETTING_GINPUTATTR);
        if (attrSetting == null || attrSetting.length() == 0) {
            attrSetting = BusinessUtility.getSetting(SETTING_GINPUTATTR);
        }
        if ("A".equals(attrSetting)) {
            return 0;
        } else if ("B".equals(attrSetting)) {
            return 1;
        } else if ("C".equals(attrSetting)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Takes both attribute ids from the bean when it has both properties, and otherwise from the
     * bean's STKMAS row. The matrix applies when either id is non-empty.
     */
    public boolean isMatrixApplicable(Object bean) {
        try {
            // BeanUtils.describe returns property values as strings, so the stkId passed to the
            // query is in its string form.
            Map describe = BeanUtils.describe(bean);
            String stkattr1Id;
            String stkattr2Id;
            if (describe.containsKey(PROPERTY_STKATTR1_ID) && describe.containsKey(PROPERTY_STKATTR2_ID)) {
                stkattr1Id = BeanUtils.getProperty(bean, PROPERTY_STKATTR1_ID);
                stkattr2Id = BeanUtils.getProperty(bean, PROPERTY_STKATTR2_ID);
            } else {
                List<Object> stkmasList = LocalPersistence.getResultList(Stkmas.class, "SELECT STKATTR1_ID, STKATTR2_ID FROM STKMAS WHERE STK_ID = ?", new Object[]{describe.get(PROPERTY_STK_ID)});
                // Zero or several STKMAS rows count as no attributes, which makes the matrix not
                // applicable.
                if (stkmasList == null || stkmasList.size() != 1) {
                    stkattr1Id = null;
                    stkattr2Id = null;
                } else {
                    Stkmas stkmas = (Stkmas) stkmasList.remove(0);
                    stkattr1Id = stkmas.getStkattr1Id();
                    stkattr2Id = stkmas.getStkattr2Id();
                }
            }
            return (stkattr1Id != null && !stkattr1Id.isEmpty()) || (stkattr2Id != null && !stkattr2Id.isEmpty());
        } catch (Throwable throwable) {
            LOG.error("error evaluating matrix applicability", throwable);
            return false;
        }
    }

    public List<MatrixSection> setupRowSections(Object bean) {
        try {
            List<MatrixSection> rowSections = new ArrayList<MatrixSection>();
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.isEmpty()) {
                return rowSections;
            }
            // Rows come in SORT_NUM order, with ties broken by the attribute value. Each row
            // becomes a section keyed by STKATTR1 and labelled with NAME.
            List<Object> stkmasAttr1List = LocalPersistence.getResultList(StkmasAttr1.class, "SELECT STKATTR1, NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? ORDER BY SORT_NUM, STKATTR1 ", new Object[]{stkId});
            if (stkmasAttr1List == null || stkmasAttr1List.isEmpty()) {
                // no row sections for this stock item
            } else {
                for (Object stkmasAttr1 : stkmasAttr1List) {
                    rowSections.add(new MatrixSection(((StkmasAttr1) stkmasAttr1).getStkattr1(), ((StkmasAttr1) stkmasAttr1).getName()));
                }
                // Clearing empties only the query's list; the sections already built keep their
                // keys and names.
                stkmasAttr1List.clear();
            }
            return rowSections;
        } catch (Throwable throwable) {
            LOG.error("error evaluating matrix applicability", throwable);
            // On error the result is an unmodifiable empty list, unlike the mutable list returned
            // normally.
            return Collections.emptyList();
        }
    }

    public List<MatrixSection> setupColumnSections(Object bean) {
        try {
            List<MatrixSection> columnSections = new ArrayList<MatrixSection>();
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.isEmpty()) {
                return columnSections;
            }
            // Same as the rows, but the columns come from STKMAS_ATTR2 ordered by SORT_NUM and
            // then STKATTR2.
            List<Object> stkmasAttr2List = LocalPersistence.getResultList(StkmasAttr2.class, "SELECT STKATTR2, NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? ORDER BY SORT_NUM, STKATTR2 ", new Object[]{stkId});
            if (stkmasAttr2List == null || stkmasAttr2List.isEmpty()) {
                // no column sections for this stock item
            } else {
                for (Object stkmasAttr2 : stkmasAttr2List) {
                    columnSections.add(new MatrixSection(((StkmasAttr2) stkmasAttr2).getStkattr2(), ((StkmasAttr2) stkmasAttr2).getName()));
                }
                stkmasAttr2List.clear();
            }
            return columnSections;
        } catch (Throwable throwable) {
            LOG.error("error evaluating matrix applicability", throwable);
            return Collections.emptyList();
        }
    }

    public String toRowSectionKey(Object bean) {
        try {
            // Returns the string form of stkattr1; a null property value gives null.
            return BeanUtils.getProperty(bean, PROPERTY_STKATTR1);
        } catch (Throwable throwable) {
            LOG.error("error converting to row section", throwable);
            return null;
        }
    }

    public String toColumnSectionKey(Object bean) {
        try {
            return BeanUtils.getProperty(bean, PROPERTY_STKATTR2);
        } catch (Throwable throwable) {
            LOG.error("error converting to column section", throwable);
            return null;
        }
    }

    /**
     * uomQty wins over stkQty when the bean has both, and a bean with neither, or with a null
     * quantity, gives null. Other Number types pass through double, so an Integer 5 becomes 5, but
     * a Long above 2^53 can lose its low digits.
     */
    public BigDecimal toMatrixValue(Object bean) {
        try {
            // PropertyUtils, unlike BeanUtils, keeps the native property types, which the Number
            // cast below relies on.
            Map describe = PropertyUtils.describe(bean);
            Number qty;
            if (describe.containsKey(PROPERTY_UOM_QTY)) {
                qty = (Number) PropertyUtils.getProperty(bean, PROPERTY_UOM_QTY);
            } else if (describe.containsKey(PROPERTY_STK_QTY)) {
                qty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            } else {
                qty = null;
            }
            if (qty == null) {
                return null;
            } else {
                if (qty instanceof BigDecimal) {
                    return (BigDecimal) qty;
                } else {
                    return new BigDecimal(qty.doubleValue());
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error converting to matrix value", throwable);
            return null;
        }
    }

    /**
     * Writes one cell back: first a new PLU id where needed, then stkattr1, stkattr2 and uomQty,
     * in that order.
     */
    public void updateBean(Object bean, String rowSectionKey, String columnSectionKey, BigDecimal matrixValue) {
        try {
            String orgId = EpbSharedObjects.getOrgId();
            Map meta = PropertyUtils.describe(bean);
            if (meta.containsKey(PROPERTY_PLU_ID)) {
                String pluId = (String) PropertyUtils.getProperty(bean, PROPERTY_PLU_ID);
                String stkId = meta.containsKey(PROPERTY_STK_ID) ? (String) PropertyUtils.getProperty(bean, PROPERTY_STK_ID) : null;
                // A new PLU is fetched when the bean has none, or when its PLU still equals the
                // stock id and a real row or column key is given; "*" and empty count as no key.
                // Example: with pluId "S1" and stkId "S1", row "RED" and column "*" ask getPluId,
                // while row "*" and column "" keep "S1".
                if (pluId == null || pluId.length() == 0 ||
                        (pluId.equals(stkId) && ((rowSectionKey != null && rowSectionKey.length() != 0 && !"*".equals(rowSectionKey)) ||
                        (columnSectionKey != null && columnSectionKey.length() != 0 && !"*".equals(columnSectionKey))))) {
                    String newPluId = BusinessUtility.getPluId(orgId, stkId, rowSectionKey, columnSectionKey, null, null, null, pluId);
                    PropertyUtils.setProperty(bean, PROPERTY_PLU_ID, newPluId);
                }
            }
            // These three setters run even when the bean has no PLU property. If one throws, the
            // properties set before it stay set and the error is only logged.
            PropertyUtils.setProperty(bean, PROPERTY_STKATTR1, rowSectionKey);
            PropertyUtils.setProperty(bean, PROPERTY_STKATTR2, columnSectionKey);
            PropertyUtils.setProperty(bean, PROPERTY_UOM_QTY, matrixValue);
        } catch (Throwable throwable) {
            LOG.error("error updating bean", throwable);
        }
    }

    /**
     * The template class is compared by identity, so a block built on a subclass of InvStoreAttr
     * does not count.
     */
    public boolean shouldRespondToMatrixSelection(Block infoBlock) {
        // respond only to selections in InvStoreAttr blocks
        return infoBlock.getTemplateClass() == InvStoreAttr.class;
    }
}
