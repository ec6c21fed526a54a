/*
 * For one bound column, check reads the property by name from a BarcodeprnImpBean with
 * PropertyUtils, trims it and applies that column's rule. It returns a message from the barcodeprn
 * bundle, or null when the value is acceptable. getToolTip and getSuggestedColor each call check
 * separately, so a column that queries STKMAS runs the query once for the tooltip and once for the
 * colour. Rows of other types and properties that cannot be read always pass.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.epbtable.utl.EpbCtblColumnIndicationSwitch;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.barcodeprn.beans.BarcodeprnImpBean;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Marks pasted import rows whose value in the bound column is missing or wrong, in red with the
 * reason as tooltip: the stock id must be a stock item, the PLU and the unit must be given, the
 * label count must be a whole number above zero and the prices must be numbers. Attribute columns
 * are only checked for being given when the item uses that attribute. One instance checks one
 * column.
 */
class BarcodeprnImpColumnIndicationSwitch implements EpbCtblColumnIndicationSwitch {

    private final ResourceBundle bundle = ResourceBundle.getBundle("barcodeprn", BundleControl.getAppBundleControl());
    private final String boundFieldName;

    public BarcodeprnImpColumnIndicationSwitch(String boundFieldName) {
        this.boundFieldName = boundFieldName;
    }

    @Override
    public String getBoundFieldName() {
        return boundFieldName;
    }

    @Override
    public String getToolTip(Object bean) {
        return check(bean);
    }

    @Override
    public Color getSuggestedColor(Object bean) {
        // A null colour leaves the grid's normal colour in place.
        return check(bean) == null ? null : Color.RED;
    }

    @Override
    public void cleanup() {
    }

    /**
     * The reason the bound value is not acceptable, or null when it is.
     */
    private String check(Object bean) {
        if (!(bean instanceof BarcodeprnImpBean)) {
            return null;
        }
        final BarcodeprnImpBean impBean = (BarcodeprnImpBean) bean;
        final String value;
        try {
            final Object property = PropertyUtils.getProperty(impBean, boundFieldName);
            // Because of the trim, a value made only of spaces counts as empty.
            value = property == null ? null : property.toString().trim();
        } catch (Exception ex) {
            return null;
        }
        final boolean empty = value == null || value.length() == 0;
        if ("stkId".equals(boundFieldName)) {
            if (empty) {
                return bundle.getString("MESSAGE_EMPTY_STK_ID");
            }
            // Only whether a row exists matters; the fetched entity itself is not used.
            final List<Object> result = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{value});
            return result.isEmpty() ? bundle.getString("MESSAGE_INVALID_STK_ID") : null;
        } else if ("pluId".equals(boundFieldName)) {
            return empty ? bundle.getString("MESSAGE_EMPTY_PLU_ID") : null;
        } else if ("uomId".equals(boundFieldName)) {
            return empty ? bundle.getString("MESSAGE_EMPTY_UOM_ID") : null;
        } else if ("printTimes".equals(boundFieldName)) {
            if (empty) {
                return bundle.getString("MESSAGE_EMPTY_PRINT_TIMES");
            }
            try {
                // Whole numbers from 1 up to Integer.MAX_VALUE pass, so "3" is fine. "0" and "-2"
                // fail here, while "2.5", "1,000" or a number past the int range fail through the
                // catch below.
                return Integer.parseInt(value) > 0 ? null : bundle.getString("MESSAGE_INVALID_PRINT_TIMES");
            } catch (NumberFormatException ex) {
                return bundle.getString("MESSAGE_INVALID_PRINT_TIMES");
            }
        } else if ("netPrice".equals(boundFieldName) || "retailNetPrice".equals(boundFieldName)) {
            // Prices may be left out (the selling price is then looked up), but a given price must
            // be a number.
            if (empty) {
                return null;
            }
            try {
                // Grouping commas are removed first, so "1,234.50" passes while "12a" or "1.2.3"
                // fails.
                new BigDecimal(value.replace(",", ""));
                return null;
            } catch (NumberFormatException ex) {
                return bundle.getString("MESSAGE_INVALID_PRICE");
            }
        } else if (boundFieldName.startsWith("stkattr") && empty) {
            // An attribute is needed only when the item is set up with that attribute.
            final String stkId = impBean.getStkId();
            if (stkId == null || stkId.length() == 0) {
                return null;
            }
            final List<Object> result = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
            if (result.isEmpty()) {
                return null;
            }
            try {
                // The entity property is the bound name plus "Id", so stkattr2 reads stkattr2Id.
                // If the item has any id there, the empty attribute is flagged.
                final Object attrId = PropertyUtils.getProperty(result.get(0), boundFieldName + "Id");
                return attrId == null || attrId.toString().length() == 0 ? null : bundle.getString("MESSAGE_EMPTY_STKATTR");
            } catch (Exception ex) {
                return null;
            }
        }
        // Every other column, such as name or model, is never flagged.
        return null;
    }
}
