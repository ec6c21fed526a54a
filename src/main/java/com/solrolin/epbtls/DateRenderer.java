/*
 * Renders table cells, formatting Date values with the shared date format and shading unselected
 * rows at even indexes. It starts from the default renderer's label. For rows 0, 2, 4 and so on,
 * it returns a new opaque JLabel that copies the text, foreground, border and font and uses a
 * darker background. Selected rows, odd rows and components that are not labels are returned as
 * the superclass produced them.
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

public class DateRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            // Only a JLabel can be retextured or copied below, so any other component is passed
            // through unchanged.
            if (component instanceof JLabel == false) {
                return component;
            }
            if (value instanceof Date) {
                // Values that are not Dates keep whatever text the superclass set.
                String text = EpbSharedObjects.getDateFormat().format(value);
                ((JLabel) component).setText(text);
            }

            if (isSelected) {
                return component;
            }
            // Row is the view index, so rows 1, 3 and 5 keep the default background.
            if (row % 2 != 0) {
                return component;
            }
            // even rows get a slightly darker background
            Color colDefaultBackground = component.getBackground();
            Color colAltBackground;
            // Subtracts 20 from each channel only when all three channels exceed 20, so no channel
            // goes negative; for example, white (255,255,255) becomes (235,235,235). Darker colors
            // fall back to a fixed packed-RGB color instead.
            if (colDefaultBackground.getRed() > 20 && colDefaultBackground.getGreen() > 20 && colDefaultBackground.getBlue() > 20) {
                colAltBackground = new Color(colDefaultBackground.getRed() - 20, colDefaultBackground.getGreen() - 20, colDefaultBackground.getBlue() - 20);
            } else {
                colAltBackground = new Color(14277081);
            }

            // Only the text, colors, border and font are copied, so other settings such as
            // alignment or an icon revert to JLabel defaults.
            JLabel labAlternative = new JLabel(((JLabel) component).getText());
            labAlternative.setBackground(colAltBackground);
            labAlternative.setForeground(component.getForeground());
            labAlternative.setBorder(((JLabel) component).getBorder());
            labAlternative.setFont(component.getFont());
            // A JLabel is not opaque by default, so without this call the new background would not
            // be painted.
            labAlternative.setOpaque(true);
            return labAlternative;

        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return component;
    }
}
