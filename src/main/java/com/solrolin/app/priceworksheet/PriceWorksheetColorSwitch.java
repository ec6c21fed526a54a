/*
 * Gives a row colour from its statusFlg: green for 'B', yellow for 'C', and null for any other
 * value, for a null flag, or when reading the property fails. The property is read by name through
 * bean reflection, so any row object with a Character statusFlg works.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PriceWorksheetColorSwitch implements ColorSwitch {
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContext) {
        try {
            // A row without that property, or with a non-Character value, throws; the catch below
            // logs it and returns null.
            Character statusFlg = (Character)PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STATUS_FLG);
            if (statusFlg == null) {
                return null;
            }
            // The flag is compared with the constant, so 'B' gives green and 'C' gives yellow; for
            // example 'A' falls through to null.
            if (PRICE_READY.equals(statusFlg)) {
                return priceReadyWarningColor;
            }
            if (FEEDBACK.equals(statusFlg)) {
                return feedBackWarningColor;
            }
            return null;
        } catch (Throwable th) {
            LOG.error("error getting suggested color", th);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(PriceWorksheetColorSwitch.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final Character PRICE_READY = new Character('B');
    private static final Character FEEDBACK = new Character('C');
    private final Color priceReadyWarningColor = Color.GREEN;
    private final Color feedBackWarningColor = Color.YELLOW;
}
