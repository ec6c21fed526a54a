/*
 * Sets up a SwingX JXTable for read-only, single-row browsing. It replaces the column control with
 * a "!" button that opens ColumnVisibilityControlDialog2 for the table, sets a bold header font,
 * and turns off editing, column selection and grid lines. It also installs one shared renderer for
 * common value types. The renderer formats Date values with the shared date format and paints
 * unselected even rows on a slightly darker background through a reused label. Errors during setup
 * or rendering are logged at the global logging level and shown to the user instead of
 * propagating.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.ColumnVisibilityControlDialog2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.swingx.JXTable;

class CustomizedColumnControlSetter {

    /**
     * A null table is ignored; each call installs a new button and a new renderer.
     */
    void setCustomizedColumnControl(JXTable customizingTable) {
        try {
            if (customizingTable == null) {
                return;
            }

            JButton button = new JButton("!");
            button.setFont(new Font("SanSerif", Font.BOLD, 12));
            button.setFocusable(false);
            button.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // A new dialog is built on every click, and setLocationRelativeTo(null)
                    // centres it on the screen.
                    ColumnVisibilityControlDialog2 columnVisibilityControlDialog2 = new ColumnVisibilityControlDialog2(customizingTable);
                    columnVisibilityControlDialog2.setLocationRelativeTo(null);
                    columnVisibilityControlDialog2.setVisible(true);
                }
            });
            customizingTable.setColumnControl(button);

            customizingTable.getTableHeader().setFont(new Font("SanSerif", Font.BOLD, 12));
            customizingTable.setEditable(false);
            customizingTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            customizingTable.setColumnSelectionAllowed(false);
            customizingTable.setShowGrid(false);
            customizingTable.setIntercellSpacing(new Dimension(1, 1));

            DefaultTableCellRenderer colorRenderer = new DefaultTableCellRenderer() {

                // One label serves every striped cell; this works because Swing paints a returned
                // renderer component before asking for the next cell.
                private final JLabel label = new JLabel();
                // the shared label's styling is applied only once
                private boolean rendered = false;

                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                    // Calling super first lets DefaultTableCellRenderer set the text, selection
                    // colors and focus border that the branches below read.
                    Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    try {
                        if (!(defaultComponent instanceof JLabel)) {
                            return defaultComponent;
                        }

                        if (value instanceof Date) {
                            // The formatted text replaces the default toString text, and the
                            // striped label later copies it.
                            String formattedDateString = EpbSharedObjects.getDateFormat().format(value);
                            ((JLabel) defaultComponent).setText(formattedDateString);
                        }

                        // Selected rows and odd rows keep the default look; only unselected rows
                        // 0, 2, 4 and so on get the stripe.
                        if (isSelected) {
                            return defaultComponent;
                        }

                        if (row % 2 != 0) {
                            return defaultComponent;
                        }

                        label.setText(((JLabel) defaultComponent).getText());
                        // Colors, border and font are copied once, from the first striped cell, so
                        // later differences in the default component, such as a focus border, do
                        // not reach the label. Example: a white 255,255,255 background becomes
                        // 235,235,235; if any channel is 20 or less, as in black, the fixed gray
                        // 0xD9D9D9 is used so no channel goes negative.
                        if (!rendered) {
                            Color defaultColor = defaultComponent.getBackground();
                            Color newColor;
                            if (defaultColor.getRed() > 20 && defaultColor.getGreen() > 20 && defaultColor.getBlue() > 20) {
                                newColor = new Color(defaultColor.getRed() - 20, defaultColor.getGreen() - 20, defaultColor.getBlue() - 20);
                            } else {
                                newColor = new Color(0xD9D9D9);
                            }

                            label.setBackground(newColor);
                            label.setForeground(defaultComponent.getForeground());
                            label.setBorder(((JLabel) defaultComponent).getBorder());
                            label.setFont(defaultComponent.getFont());
                            label.setOpaque(true);
                            rendered = true;
                        }

                        return label;
                    } catch (Throwable th) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                        return defaultComponent;
                    }
                }
            };
            // JTable resolves a renderer by walking up the column class, so Object.class catches
            // unlisted types. A Long or Double column, though, stops at the table's own Number
            // renderer and is not striped.
            customizingTable.setDefaultRenderer(String.class, colorRenderer);
            customizingTable.setDefaultRenderer(BigDecimal.class, colorRenderer);
            customizingTable.setDefaultRenderer(BigInteger.class, colorRenderer);
            customizingTable.setDefaultRenderer(Integer.class, colorRenderer);
            customizingTable.setDefaultRenderer(Short.class, colorRenderer);
            customizingTable.setDefaultRenderer(Character.class, colorRenderer);
            customizingTable.setDefaultRenderer(Date.class, colorRenderer);
            customizingTable.setDefaultRenderer(Object.class, colorRenderer);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
}
