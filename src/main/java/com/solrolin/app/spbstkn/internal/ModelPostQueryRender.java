/*
 * Cell renderer that shows a stock model in place of the stock id held in the cell, looking the id
 * up in STKMAS once and caching the result per renderer instance. Unselected cells are redrawn on
 * a new opaque label with alternate-row shading, while selected cells keep the default component.
 * Errors fall back to the default component.
 */
package com.solrolin.app.spbstkn.internal;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ModelPostQueryRender extends DefaultTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
        if (!(defaultComponent instanceof JLabel)) {
            return defaultComponent;
        }
        JLabel label = null;
        if (!isSelected) {
            Color defaultColor = defaultComponent.getBackground();
            // Even-numbered rows get a background darkened by 20 per channel, so white 255,255,255
            // becomes 235,235,235. If any channel is 20 or less it cannot be darkened, and a fixed
            // light grey is used instead. Odd rows keep the default.
            final Color newColor = (defaultColor.getRed() > 20) && (defaultColor.getGreen() > 20) && (defaultColor.getBlue() > 20)
                    ? new Color(defaultColor.getRed() - 20, defaultColor.getGreen() - 20, defaultColor.getBlue() - 20)
                    : new Color(0xd9d9d9);
            label = new JLabel(((JLabel) defaultComponent).getText());
            label.setBackground(row % 2 != 0 ? defaultColor : newColor);
            label.setForeground(defaultComponent.getForeground());
            label.setBorder(((JLabel) defaultComponent).getBorder());
            label.setFont(defaultComponent.getFont());
            // Opaque must be set for the label to paint its background at all.
            label.setOpaque(true);
        } else {
            label = (JLabel) defaultComponent;
        }
        if (value == null || value.toString().equals("")) {
            label.setText("");
            return label;
        }
        final String valueString = value.toString();

        if (cache.containsKey(valueString)) {
            final String convertedValue = cache.get(valueString);
            label.setText(convertedValue);
            return label;
        }
        final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{valueString}));
        // An unknown id is cached as "", so it is not queried again on later repaints.
        if (stkmas == null) {
            label.setText("");
            cache.put(valueString, "");
            return label;
        }

        final String convertedValue = stkmas.getModel();
        // The cache is never cleared, so a model changed in STKMAS shows only in a new renderer.
        cache.put(valueString, convertedValue);

        label.setText(convertedValue);

        return label;
    } catch (Throwable throwable) {
        Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return defaultComponent;
    }
}

    private final Map<String, String> cache = new HashMap();
}
