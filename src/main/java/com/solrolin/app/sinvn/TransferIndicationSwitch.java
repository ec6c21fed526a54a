/*
 * Colours and hints transfer rows from one derived value: the row's lineMsg property, read by
 * reflection. A present message gives both the warning colour and the hint, and a missing message
 * gives neither. The value contexts and transform supports are ignored.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Marks the transfer rows that carry a line message (for example a line already partly taken):
 * the row is shown in the warning colour with the message as its hint.
 */
public class TransferIndicationSwitch implements IndicationSwitch {

    private static final String LINE_MSG = "lineMsg";
    private static final Color WARNING_COLOR = new Color(0xFF, 0xC9, 0x0E);

    @Override
    public Color getIndicationColor(final Object rowData, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        // Example: lineMsg "" is treated as absent, so there is no colour; lineMsg "x" gives
        // WARNING_COLOR and the hint "x".
        return getLineMsg(rowData) == null ? null : WARNING_COLOR;
    }

    @Override
    public String getIndicationHint(final Object rowData, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        return getLineMsg(rowData);
    }

    /**
     * Holds only static constants, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    private static String getLineMsg(final Object rowData) {
        try {
            // The isReadable check lets beans without a lineMsg property yield null instead of an
            // exception.
            if (rowData == null || !PropertyUtils.isReadable(rowData, LINE_MSG)) {
                return null;
            }
            final Object lineMsg = PropertyUtils.getProperty(rowData, LINE_MSG);
            return lineMsg == null || lineMsg.toString().length() == 0 ? null : lineMsg.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
