/*
 * Renders table cells like DefaultTableCellRenderer, but shows Date values in the shared date-time
 * format and stripes unselected even rows with a darker background. It builds a fresh JLabel for
 * every striped cell and copies text, colors, border and font from the default component each
 * time. Errors are logged, shown to the user, and answered with the default component.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class AccurateTimeRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // super fills in text, colors and border for this cell before they are adjusted or copied.
        Component originalComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            if (!(originalComponent instanceof JLabel)) {
                return originalComponent;
            }

            if (value instanceof Date) {
                String formattedString = EpbSharedObjects.getDateTimeFormat().format(value);
                ((JLabel) originalComponent).setText(formattedString);
            }

            if (isSelected) {
                return originalComponent;
            }

            // even rows get a slightly darker background
            if (row % 2 == 0) {
                Color defaultColor = originalComponent.getBackground();
                Color newColor;
                // Example: 240,240,240 becomes 220,220,220; a channel of 20 or less falls back to
                // gray 0xD9D9D9, since a negative channel would make the Color constructor throw.
                if (defaultColor.getRed() > 20 && defaultColor.getGreen() > 20 && defaultColor.getBlue() > 20) {
                    newColor = new Color(defaultColor.getRed() - 20, defaultColor.getGreen() - 20, defaultColor.getBlue() - 20);
                } else {
                    newColor = new Color(0xD9D9D9);
                }

                // A new label per call carries each cell's own border, so a focused cell keeps its
                // focus border.
                JLabel label = new JLabel(((JLabel) originalComponent).getText());
                label.setBackground(newColor);
                label.setForeground(originalComponent.getForeground());
                label.setBorder(((JLabel) originalComponent).getBorder());
                label.setFont(originalComponent.getFont());
                label.setOpaque(true);
                return label;
            } else {
                return originalComponent;
            }

        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return originalComponent;
        }
    }
}
