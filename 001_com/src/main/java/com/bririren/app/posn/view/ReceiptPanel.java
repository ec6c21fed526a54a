/*
 * Shows the receipt's lines twelve at a time and turns property-change events raised by the row
 * panels into calls on one ReceiptPM. Each ReceiptletPanel row's PM has this panel registered as a
 * listener. When a row reports a selected item, an index to reprice, requantify or delete, or a
 * named function action, propertyChange asks receiptPM to apply it. Only when that call reports
 * success does it redraw from a chosen start line. reloadReceiptsFromProposedIndex clamps that
 * start into range, sets the up/down actions, and copies a real or blank ReceiptLineBean into each
 * fixed row panel. currentReceiptIndex is the scroll position that the redraw and the up/down
 * actions share.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.bean.ReceiptLineBean;
import com.bririren.app.posn.pm.ReceiptPM;
import com.bririren.bps.bean.PosTmpItemBean;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

import org.jdesktop.swingx.util.PaintUtils;

public class ReceiptPanel extends javax.swing.JPanel implements PropertyChangeListener {

    /**
     * Dispatches on the property name, and names not listed here are ignored. Every branch returns
     * early on a null or negative value, or when the PM call returns false, so the rows are
     * redrawn only after the PM reports a change.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        if ("selectedPosTmpItemBean".equals(evt.getPropertyName())) {
            PosTmpItemBean posTmpItemBean = (PosTmpItemBean) evt.getNewValue();
            if (posTmpItemBean == null || posTmpItemBean.getRecKey() == null) {
                return;
            }

            // A bean with no rec key is dropped by the check above, so manipulateLines only ever
            // receives a bean that has one.
            receiptPM.manipulateLines(posTmpItemBean);
            reloadReceiptsFromProposedIndex(receiptPM.getReceiptLineBeanList().size());
        } else if ("requestedIndexForChangePriceAction".equals(evt.getPropertyName())) {
            // The unboxing cast expects the event value to be a non-null Integer; a null value
            // would throw NullPointerException here.
            int index = ((Integer) evt.getNewValue());
            if (index < 0) {
                return;
            }
            boolean priceChanged = receiptPM.changePrice(index);
            if (!priceChanged) {
                return;
            }
            // The current scroll position is kept, and the reload still re-clamps it against the
            // list as it now stands.
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        } else if ("requestedIndexForChangeQuantityAction".equals(evt.getPropertyName())) {
            int index = ((Integer) evt.getNewValue());
            if (index < 0) {
                return;
            }
            boolean quantityChanged = receiptPM.changeQuantity(index);
            if (!quantityChanged) {
                return;
            }
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        } else if ("requestedIndexForDeleteAction".equals(evt.getPropertyName())) {
            int index = ((Integer) evt.getNewValue());
            if (index < 0) {
                return;
            }
            boolean deleted = receiptPM.delete(index);
            if (!deleted) {
                return;
            }
            // Deleting can shorten the list below the current window. With 13 lines viewed from
            // start 1, one deletion leaves 12 lines, the largest start becomes 0, and the reload
            // clamps 1 down to 0.
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        } else if ("requestedFunctionalAction".equals(evt.getPropertyName())) {
            String requestedAction = (String) evt.getNewValue();
            if (requestedAction == null) {
                return;
            }
            // Action names are compared by value; a string matching none of these branches does
            // nothing.
            if ("PAY_ACTION".equals(requestedAction)) {
                if (!receiptPM.pay()) {
                    return;
                }
                // After a successful pay the view returns to the first line. The hold, reprint,
                // tax-ref, invoice and return branches below do the same.
                reloadReceiptsFromProposedIndex(0);
            } else if ("DAY_END_ACTION".equals(requestedAction)) {
                if (!receiptPM.dayEnd()) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("HOLD_ACTION".equals(requestedAction)) {
                if (!receiptPM.hold()) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("DRAWER_ACTION".equals(requestedAction)) {
                // This result is not checked and no redraw follows, so the shown lines are left
                // exactly as they were.
                receiptPM.drawer();
            } else if ("REPRINT_ACTION".equals(requestedAction)) {
                if (!receiptPM.reprint()) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("TAX_REF_NO_ACTION".equals(requestedAction)) {
                if (!receiptPM.attachTaxRefNo()) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("REG_INV_ACTION".equals(requestedAction)) {
                if (!receiptPM.registerInvoice()) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("RETURN_ACTION".equals(requestedAction)) {
                if (!receiptPM.returnGoods()) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            }
        }
    }


    /**
     * Must run after initComponents, because it uses the GridLayout and headerPanel created there.
     * Setting the row count fixes the grid at twelve cells. The title buttons start hidden until a
     * reload decides whether scrolling is needed.
     */
    private void postInit() {
        ((GridLayout) gridLayoutPanel.getLayout()).setRows(rows);
        this.titlePanel.setTitle("Receipt");
        this.titlePanel.getUpButton().setAction(this.upAction);
        this.titlePanel.getDownButton().setAction(this.downAction);
        this.titlePanel.setButtonsNeeded(false);

        // gradient background for the column header
        headerPanel.setUI(new PanelUI() {

            @Override
            public void paint(Graphics g, JComponent c) {
                PaintUtils.paintGradient(g, c, DARK_TOP_COLOR, DARK_BOTTOM_COLOR);
            }
        });

        // The row panels are created once and reused by position. reloadReceiptsFromProposedIndex
        // casts getComponent(i), so the grid must hold exactly these panels, in this order.
        for (int i = 0; i < rows; i++) {
            ReceiptletPanel receiptletPanel = new ReceiptletPanel();
            // This subscription is the only route by which row gestures reach propertyChange.
            receiptletPanel.getReceiptletPM().addPropertyChangeListener(this);
            gridLayoutPanel.add(receiptletPanel);
        }
    }

    public ReceiptPanel() {
        initComponents();
        postInit();
    }
    /**
     * Number of visible rows. It sets the grid size, the scroll window and the clamp limits.
     */
    private static final int rows = 12;
    /**
     * Index in receiptPM's line list of the line shown in the top row.
     * reloadReceiptsFromProposedIndex keeps it within 0 to max(0, size - rows).
     */
    private int currentReceiptIndex = 0;
    private final ReceiptPM receiptPM = new ReceiptPM();

    public ReceiptPM getReceiptPM() {
        return receiptPM;
    }

    /**
     * Clamps the proposed start and redraws all rows. With 20 lines the largest start is 20 - 12 =
     * 8. Proposed -1 gives 0, 25 gives 8, 5 stays 5, and 10 becomes min(10, 8) = 8. With 5 lines
     * every proposal gives 0.
     */
    private void reloadReceiptsFromProposedIndex(final int proposedReceiptIndex) {
        if (proposedReceiptIndex < 0) {
            currentReceiptIndex = 0;
        } else if (proposedReceiptIndex >= receiptPM.getReceiptLineBeanList().size()) {
            // An index at or past the end, including the list size passed after manipulateLines,
            // lands on the last full page, or on 0 when all lines fit.
            currentReceiptIndex = Math.max(0, receiptPM.getReceiptLineBeanList().size() - rows);
        } else {
            currentReceiptIndex = Math.min(proposedReceiptIndex, Math.max(0, receiptPM.getReceiptLineBeanList().size() - rows));
        }


        // Up is enabled whenever the view is not at the top. Down stays enabled while lines lie
        // below the window: from start 8 with 20 lines, 8 + 12 = 20 reaches the end, so down is
        // disabled.
        upAction.setEnabled(!(currentReceiptIndex == 0));
        downAction.setEnabled(!(currentReceiptIndex + rows >= receiptPM.getReceiptLineBeanList().size()));
        // The scroll buttons are hidden only when the view is at the top and every line already
        // fits in the twelve rows.
        titlePanel.setButtonsNeeded(!(currentReceiptIndex == 0 && rows >= receiptPM.getReceiptLineBeanList().size()));


        // Every row is written on each reload. Rows past the end get a new empty bean, so text
        // left from a longer list is overwritten.
        for (int i = 0; i < rows; i++) {
            int index = currentReceiptIndex + i;
            ReceiptLineBean receiptLineBean;
            if (index < receiptPM.getReceiptLineBeanList().size()) {
                receiptLineBean = receiptPM.getReceiptLineBeanList().get(index);
            } else {
                receiptLineBean = new ReceiptLineBean();

            }
            ((ReceiptletPanel) gridLayoutPanel.getComponent(i)).copyProperties(receiptLineBean);
        }

    }
    /**
     * Scrolls by one line, not one page. At the top the proposal is -1, which the reload clamps
     * back to 0.
     */
    private final Action upAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/up.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {
            reloadReceiptsFromProposedIndex(currentReceiptIndex - 1);
        }
    };
    /**
     * Scrolls down one line. A proposal past the last full page is clamped back to it.
     */
    private final Action downAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/down.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {

            reloadReceiptsFromProposedIndex(currentReceiptIndex + 1);
        }
    };
    /**
     * Light grey end colours of the header gradient, top then bottom.
     */
    private static final Color DARK_TOP_COLOR = new Color(225, 225, 225);
    private static final Color DARK_BOTTOM_COLOR = new Color(210, 210, 210);

    /**
     * Builds the column captions as read-only, transparent text fields divided by vertical
     * separators, plus the empty row grid. It then stacks title, header and grid vertically with
     * 1-pixel gaps. titlePanel is created at its declaration, which runs before the constructor
     * body, so it is ready to be configured here.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        headerPanel = new javax.swing.JPanel();
        rowNoTextField = new javax.swing.JTextField();
        separator1 = new javax.swing.JSeparator();
        nameTextField = new javax.swing.JTextField();
        separator2 = new javax.swing.JSeparator();
        netPriceTextField = new javax.swing.JTextField();
        separator3 = new javax.swing.JSeparator();
        stkQtyTextField = new javax.swing.JTextField();
        separator4 = new javax.swing.JSeparator();
        lineTotalAftDiscTextField = new javax.swing.JTextField();
        gridLayoutPanel = new javax.swing.JPanel();

        setBackground(java.awt.Color.lightGray);

        titlePanel.setName("titlePanel"); // NOI18N

        headerPanel.setName("headerPanel"); // NOI18N

        rowNoTextField.setEditable(false);
        rowNoTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12));
        rowNoTextField.setForeground(new java.awt.Color(102, 102, 102));
        rowNoTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        rowNoTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        rowNoTextField.setName("rowNoTextField"); // NOI18N
        rowNoTextField.setOpaque(false);

        separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator1.setName("separator1"); // NOI18N

        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12));
        nameTextField.setForeground(new java.awt.Color(102, 102, 102));
        nameTextField.setText("Name");
        nameTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setOpaque(false);

        separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator2.setName("separator2"); // NOI18N

        netPriceTextField.setEditable(false);
        netPriceTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12));
        netPriceTextField.setForeground(new java.awt.Color(102, 102, 102));
        netPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        netPriceTextField.setText("Price");
        netPriceTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        netPriceTextField.setName("netPriceTextField"); // NOI18N
        netPriceTextField.setOpaque(false);

        separator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator3.setName("separator3"); // NOI18N

        stkQtyTextField.setEditable(false);
        stkQtyTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12));
        stkQtyTextField.setForeground(new java.awt.Color(102, 102, 102));
        stkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        stkQtyTextField.setText("Qty");
        stkQtyTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        stkQtyTextField.setName("stkQtyTextField"); // NOI18N
        stkQtyTextField.setOpaque(false);

        separator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator4.setName("separator4"); // NOI18N

        lineTotalAftDiscTextField.setEditable(false);
        lineTotalAftDiscTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12));
        lineTotalAftDiscTextField.setForeground(new java.awt.Color(102, 102, 102));
        lineTotalAftDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        lineTotalAftDiscTextField.setText("Total");
        lineTotalAftDiscTextField.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 3, 0, 3));
        lineTotalAftDiscTextField.setName("lineTotalAftDiscTextField"); // NOI18N
        lineTotalAftDiscTextField.setOpaque(false);

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // Only the name column stretches (minimum 0, maximum Short.MAX_VALUE); the number, price,
        // quantity and total columns keep fixed widths of 30, 60, 40 and 60 pixels.
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addComponent(rowNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(lineTotalAftDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addGap(1, 1, 1)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rowNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTotalAftDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Linking vertical sizes gives every header component the same height, including the price
        // caption, which was left at its default height in the group above.
        headerPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {lineTotalAftDiscTextField, nameTextField, netPriceTextField, rowNoTextField, separator1, separator2, separator3, separator4, stkQtyTextField});

        gridLayoutPanel.setName("gridLayoutPanel"); // NOI18N
        gridLayoutPanel.setOpaque(false);
        // Zero rows lets the grid size itself by component count, with one column and 1-pixel
        // gaps; postInit then fixes the row count at twelve.
        gridLayoutPanel.setLayout(new java.awt.GridLayout(0, 1, 1, 1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
            .addComponent(titlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(titlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
    /**
     * Created here rather than in initComponents, so it exists before initComponents sets its name
     * and adds it to the layout.
     */
    public final com.bririren.app.posn.view.TitlePanel titlePanel = new TitlePanel();
    private javax.swing.JPanel gridLayoutPanel;
    private javax.swing.JPanel headerPanel;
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
     * Runs the panel on its own in a frame. The system look and feel and the shared settings are
     * set before the panel is constructed, and the frame is shown on the event dispatch thread
     * through invokeLater.
     */
    public static void main(String[] args) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));

        // The global POS logic object and its org id are assigned before the panel is created.
        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId = "01";


        ReceiptPanel receiptPanel = new ReceiptPanel();


        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);


        frame.getContentPane().add(receiptPanel, java.awt.BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);

        SwingUtilities.invokeLater((new Runnable() {

            @Override
            public void run() {
                frame.setVisible(true);
            }
        }));
    }
}
