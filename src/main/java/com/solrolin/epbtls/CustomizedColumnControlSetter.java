/*
 * Turns a JXTable into a read-only grid that allows single-row selection, with a custom column
 * control and a striped cell renderer. The column control becomes a "!" button, and each press
 * opens a new ColumnVisibilityControlDialog2 for the same application and table. One renderer
 * instance is registered for eight column classes, so all of those columns share its label and its
 * cached styling. A null table is ignored, and any exception during setup is logged and shown in
 * an exception dialog.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbApplication;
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

/**
 * For setting up user-customized column control of a jxtable.
 */
class CustomizedColumnControlSetter {
    
    CustomizedColumnControlSetter(){}
    
    void setCustomizedColumnControl(final EpbApplication epbApplication, final JXTable customizingTable){
        try{
            if(customizingTable==null){
                return;
            }
            
            // This button replaces the table's default column control, so pressing it opens the
            // visibility dialog instead.
            final JButton button = new JButton("!");

            button.setFont(
                    new Font("SanSerif", Font.BOLD, 12)
                    );
            
            button.setFocusable(false);

            button.addActionListener(
                    new ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            ColumnVisibilityControlDialog2 columnVisibilityControlDialog2 = new ColumnVisibilityControlDialog2(epbApplication, customizingTable);
                            // Passing null centres the dialog on the screen rather than over the
                            // table.
                            columnVisibilityControlDialog2.setLocationRelativeTo(null);
                            columnVisibilityControlDialog2.setVisible(true);
                        }
                    }
                    );

            customizingTable.setColumnControl(button);  
            
            customizingTable.getTableHeader().setFont(new Font("SanSerif", Font.BOLD, 12));
            
            customizingTable.setEditable(false);
            customizingTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            customizingTable.setColumnSelectionAllowed(false);
            customizingTable.setShowGrid(false);
            // With the grid hidden, the one-pixel spacing leaves thin gaps between cells.
            customizingTable.setIntercellSpacing(new Dimension(1,1));
            
            // Shades every even row a little darker than the default background
            DefaultTableCellRenderer colorRenderer = new DefaultTableCellRenderer(){
                
                @Override
                public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
                    // The default rendering runs first, so that the text, colours, font and border
                    // can be copied from its result.
                    Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    
                    try{
                        if(!(defaultComponent instanceof JLabel)){
                            return defaultComponent;
                        }
                        
                        // Date values get their text from the shared EpbSharedObjects date format,
                        // and that text is later copied onto the shaded label.
                        if(value instanceof Date){
                            String formattedDateString = EpbSharedObjects.getDateFormat().format(value);
                            ((JLabel)defaultComponent).setText(formattedDateString);
                        }
                        
                        // Selected cells and cells in odd view rows keep the default component.
                        // Rows 0, 2 and 4, which are the first, third and fifth visible rows, get
                        // the shaded label.
                        if(isSelected){
                            return defaultComponent;
                        }
                        
                        if(row % 2 != 0){
                            return defaultComponent;
                        }
                        
                        // A single label is reused for every shaded cell, so only its text is set
                        // on each call.
                        label.setText(
                                ((JLabel)defaultComponent).getText()
                                );
                        
                        // Background, foreground, border and font are copied only once, from the
                        // first shaded cell rendered, and kept after that. Later changes to the
                        // table's colours or font do not reach the shaded rows.
                        if(!rendered){
                            Color defaultColor = defaultComponent.getBackground();
                            
                            // Each channel is darkened by 20 when all three exceed 20; a white
                            // background of (255,255,255) becomes (235,235,235). If any channel is
                            // 20 or less, the fixed colour 0xD9D9D9 is used instead.
                            Color newColor = defaultColor.getRed() > 20 && defaultColor.getGreen() > 20 && defaultColor.getBlue() > 20 ? 
                                new Color(
                                    defaultColor.getRed() - 20, 
                                    defaultColor.getGreen() - 20, 
                                    defaultColor.getBlue() - 20
                                    ) :
                                new Color(
                                    0xD9D9D9
                                    );
                            
                            label.setBackground(
                                    newColor
                                    );
                            
                            label.setForeground(
                                    defaultComponent.getForeground()
                                    );
                            
                            label.setBorder(
                                    ((JLabel)defaultComponent).getBorder()
                                    );
                            
                            label.setFont(
                                    defaultComponent.getFont()
                                    );
                            
                            // A JLabel paints its background only when opaque, so without this the
                            // shading would not show.
                            label.setOpaque(true);
                            
                            rendered = true;
                        }
                        
                        return label;
                    }catch(Throwable throwable){
                        // A failure while rendering a cell is logged and shown, and that cell
                        // falls back to the default component.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return defaultComponent;
                    }
                }
                
                private final JLabel label = new JLabel();
                private boolean rendered = false;
            };
            
            // Registering the same renderer for each class, with Object as the catch-all, gives
            // every column of these types the same shading.
            customizingTable.setDefaultRenderer(String.class, colorRenderer);
            customizingTable.setDefaultRenderer(BigDecimal.class, colorRenderer);
            customizingTable.setDefaultRenderer(BigInteger.class, colorRenderer);
            customizingTable.setDefaultRenderer(Integer.class, colorRenderer);
            customizingTable.setDefaultRenderer(Short.class, colorRenderer);
            customizingTable.setDefaultRenderer(Character.class, colorRenderer);
            customizingTable.setDefaultRenderer(Date.class, colorRenderer);
            customizingTable.setDefaultRenderer(Object.class, colorRenderer);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
