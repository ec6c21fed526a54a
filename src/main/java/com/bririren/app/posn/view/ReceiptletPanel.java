/*
 * Shows one receipt line as a single row of read-only text fields, separated by vertical bars: row
 * number, name, net price, quantity and line total after discount. The fields are bound through a
 * binding group to a private bean that the panel owns. Callers push a line in with copyProperties,
 * which copies values into that bean rather than swapping it. Each row paints a gradient chosen by
 * its position among its parent's children, so stacked rows alternate shades. Clicks on the row
 * number, price and quantity fields send this row's index to the presentation model returned by
 * getReceiptletPM, one request property per field.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.bean.ReceiptLineBean;
import com.bririren.app.posn.pm.ReceiptletPM;
import com.bririren.app.xpos.utl.NumberToStringConverter;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

import org.apache.commons.beanutils.PropertyUtils;
import org.jdesktop.swingx.util.PaintUtils;

public class ReceiptletPanel extends JPanel {
    
    private static final Logger LOGGER = Logger.getLogger(ReceiptletPanel.class.getName());
    
    private static final Color BRIGHT_TOP_COLOR    = new Color(255, 255, 255);
    private static final Color BRIGHT_BOTTOM_COLOR = new Color(240, 240, 240);
    private static final Color DARK_TOP_COLOR      = new Color(225, 225, 225);
    private static final Color DARK_BOTTOM_COLOR   = new Color(210, 210, 210);
    
    /**
     * Stand-alone demo: sets the shared framework and POS globals to fixed test values, fills a
     * sample line, copies it into a new panel and shows the panel in a packed frame. The globals
     * are set before the panel is built, since its constructor already reads number formats from
     * the shared objects.
     */
    public static void main(String args[]) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        
        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId = "01";
        
        final ReceiptletPanel receiptletPanel = new ReceiptletPanel();
        
        final ReceiptLineBean receiptLineBean = new ReceiptLineBean();
        receiptLineBean.setRowNo(new Integer(1));
        receiptLineBean.setName("Name");
        receiptLineBean.setNetPrice(new BigDecimal("10"));
        receiptLineBean.setStkQty(new BigDecimal("1"));
        receiptLineBean.setLineTotalAftDisc(new BigDecimal("10"));
        receiptLineBean.setLineTotalTax(new BigDecimal("3"));
        // Only the sample's property values move across; the panel keeps its own bound bean
        // instance.
        receiptletPanel.copyProperties(receiptLineBean);
        
        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(receiptletPanel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);
        // The frame is made visible on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.setVisible(true);
            }
        });
    }
    
    /**
     * Model that receives this row's action requests; getReceiptletPM returns this same instance.
     */
    private final ReceiptletPM receiptletPM = new ReceiptletPM();
    
    public ReceiptletPanel() {
        // initComponents binds to the receiptLineBean field, which already exists here because
        // field initialisers run before the constructor body.
        initComponents();
        // A custom UI paints the row background as a gradient between a top and a bottom colour.
        setUI(new PanelUI() {
            @Override
            public void paint(Graphics g, JComponent c) {
                // alternate row shading by position in the parent
                int index = SwingUtilities.getAccessibleIndexInParent(ReceiptletPanel.this);
                // Even positions (0, 2, 4...) get the bright pair and odd positions the dark pair,
                // so the third row, index 2, is bright. A negative index such as -1 leaves
                // remainder -1 in Java and so falls to the dark pair.
                if (index % 2 == 0) {
                    PaintUtils.paintGradient(g, c, BRIGHT_TOP_COLOR, BRIGHT_BOTTOM_COLOR);
                } else {
                    PaintUtils.paintGradient(g, c, DARK_TOP_COLOR, DARK_BOTTOM_COLOR);
                }
            }
        });
        
        
        
        // Only the row number, price and quantity fields act as click targets; each shows a hand
        // cursor and is highlighted while the pointer is over it.
        this.rowNoTextField.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.rowNoTextField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                highLightTextField(rowNoTextField);
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                recoverTextField(rowNoTextField);
            }
            
            @Override
            public void mousePressed(MouseEvent e) {
                // The index is read from the row's position in its parent at the moment of the
                // click, so it follows any reordering or removal of sibling rows.
                final int index = SwingUtilities.getAccessibleIndexInParent(ReceiptletPanel.this);
                // Resetting to -1 first makes the second call a change from -1 even when the same
                // row is pressed twice in a row.
                receiptletPM.setRequestedIndexForDeleteAction(-1);
                receiptletPM.setRequestedIndexForDeleteAction(index);
            }
        });
        
        this.netPriceTextField.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.netPriceTextField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                highLightTextField(netPriceTextField);
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                recoverTextField(netPriceTextField);
            }
            
            @Override
            public void mousePressed(MouseEvent e) {
                int index = SwingUtilities.getAccessibleIndexInParent(ReceiptletPanel.this);
                // Same reset-then-set pattern as the row number field, here on the change-price
                // request.
                receiptletPM.setRequestedIndexForChangePriceAction(-1);
                receiptletPM.setRequestedIndexForChangePriceAction(index);
            }
        });
        
        
        
        this.stkQtyTextField.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.stkQtyTextField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                highLightTextField(stkQtyTextField);
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                recoverTextField(stkQtyTextField);
            }
            
            @Override
            public void mousePressed(MouseEvent e) {
                int index = SwingUtilities.getAccessibleIndexInParent(ReceiptletPanel.this);
                // Same reset-then-set pattern, on the change-quantity request.
                receiptletPM.setRequestedIndexForChangeQuantityAction(-1);
                receiptletPM.setRequestedIndexForChangeQuantityAction(index);
            }
        });
    }
    
    /**
     * Copies each readable property of the given bean into the panel's own bean via PropertyUtils.
     * The bindings were built against that one instance, so it is filled in place and never
     * replaced. Reflection failures are logged at SEVERE and not rethrown, so the caller gets no
     * sign that a copy failed.
     */
    public void copyProperties(ReceiptLineBean receiptLineBean) {
        try {
            PropertyUtils.copyProperties(this.receiptLineBean, receiptLineBean);
        } catch (IllegalAccessException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }
    
    public ReceiptletPM getReceiptletPM() {
        return this.receiptletPM;
    }
    
    /**
     * Turns opacity on so the blue background is actually filled, with white text on top.
     */
    private void highLightTextField(JTextField textField) {
        textField.setOpaque(true);
        textField.setBackground(Color.BLUE);
        textField.setForeground(Color.WHITE);
    }
    
    /**
     * Turns opacity back off instead of resetting the background colour, so the blue is no longer
     * filled and the row gradient shows through; the text goes back to black.
     */
    private void recoverTextField(JTextField textField) {
        textField.setOpaque(false);
        textField.setForeground(Color.BLACK);
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All five text bindings are collected in this group and activated together by bind() at
        // the end of the method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        rowNoTextField = new javax.swing.JTextField();
        separator1 = new javax.swing.JSeparator();
        nameTextField = new javax.swing.JTextField();
        separator2 = new javax.swing.JSeparator();
        netPriceTextField = new javax.swing.JTextField();
        separator3 = new javax.swing.JSeparator();
        stkQtyTextField = new javax.swing.JTextField();
        separator4 = new javax.swing.JSeparator();
        lineTotalAftDiscTextField = new javax.swing.JTextField();

        setBackground(new java.awt.Color(255, 255, 255));

        // Every field is read-only: values come only from the bound bean, and interaction goes
        // through the mouse listeners added in the constructor.
        rowNoTextField.setEditable(false);
        rowNoTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        rowNoTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        rowNoTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        rowNoTextField.setName("rowNoTextField"); // NOI18N
        rowNoTextField.setOpaque(false);

        // READ_WRITE binding from rowNo to the field text; the converter formats the number with
        // the shared line-number format.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, receiptLineBean, org.jdesktop.beansbinding.ELProperty.create("${rowNo}"), rowNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConverter(EpbSharedObjects.getLineNumberFormat()));
        bindingGroup.addBinding(binding);

        separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator1.setName("separator1"); // NOI18N

        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        nameTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setOpaque(false);

        // Name is bound as plain text, so it needs no converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, receiptLineBean, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator2.setName("separator2"); // NOI18N

        netPriceTextField.setEditable(false);
        netPriceTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        netPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        netPriceTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        netPriceTextField.setName("netPriceTextField"); // NOI18N
        netPriceTextField.setOpaque(false);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, receiptLineBean, org.jdesktop.beansbinding.ELProperty.create("${netPrice}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Price, quantity and line total each take their own format from the shared objects.
        binding.setConverter(new NumberToStringConverter(EpbSharedObjects.getUnitPriceFormat()));
        bindingGroup.addBinding(binding);

        separator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator3.setName("separator3"); // NOI18N

        stkQtyTextField.setEditable(false);
        stkQtyTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        stkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        stkQtyTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        stkQtyTextField.setName("stkQtyTextField"); // NOI18N
        stkQtyTextField.setOpaque(false);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, receiptLineBean, org.jdesktop.beansbinding.ELProperty.create("${stkQty}"), stkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConverter(EpbSharedObjects.getQuantityFormat()));
        bindingGroup.addBinding(binding);

        separator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator4.setName("separator4"); // NOI18N

        lineTotalAftDiscTextField.setEditable(false);
        lineTotalAftDiscTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        lineTotalAftDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        lineTotalAftDiscTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        lineTotalAftDiscTextField.setName("lineTotalAftDiscTextField"); // NOI18N
        lineTotalAftDiscTextField.setOpaque(false);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, receiptLineBean, org.jdesktop.beansbinding.ELProperty.create("${lineTotalAftDisc}"), lineTotalAftDiscTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConverter(EpbSharedObjects.getLineTotalFormat()));
        bindingGroup.addBinding(binding);

        // Horizontally the fields are 30, 60, 40 and 60 pixels wide with zero gaps. The name field
        // has minimum 0 and maximum Short.MAX_VALUE, so it absorbs all remaining width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(rowNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(lineTotalAftDiscTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically everything is centred in one parallel group. Separators prefer 17 pixels and
        // may stretch, while the text fields keep their default sizes.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rowNoTextField, GroupLayout.Alignment.CENTER)
            .addComponent(separator1, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
            .addComponent(nameTextField, GroupLayout.Alignment.CENTER)
            .addComponent(separator2, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
            .addComponent(netPriceTextField, GroupLayout.Alignment.CENTER)
            .addComponent(separator3, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
            .addComponent(stkQtyTextField, GroupLayout.Alignment.CENTER)
            .addComponent(separator4, GroupLayout.Alignment.CENTER, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
            .addComponent(lineTotalAftDiscTextField, GroupLayout.Alignment.CENTER)
        );

        // Bindings start only here, after every field exists, pushing the bean's current values
        // into the text fields.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private final ReceiptLineBean receiptLineBean = new ReceiptLineBean();
    private javax.swing.JTextField lineTotalAftDiscTextField;
    private javax.swing.JTextField nameTextField;
    private javax.swing.JTextField netPriceTextField;
    private javax.swing.JTextField rowNoTextField;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JSeparator separator3;
    private javax.swing.JSeparator separator4;
    private javax.swing.JTextField stkQtyTextField;
    /**
     * Holds the bindings created in initComponents; this class binds it once and never unbinds it.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    
}
