/*
 * Shows the lines of the running receipt as a window of twelve rows and turns row and function
 * requests into calls on a ReceiptPM, redrawing the rows afterwards. Each row is a ReceiptletPanel
 * whose model reports requests back through propertyChange, and the row number in such an event
 * plus currentReceiptIndex gives the position in the PM's line list. Apart from the drawer
 * request, every request the PM reports as done ends in reloadReceiptsFromProposedIndex, which
 * clamps the window start, enables the up and down actions and copies line beans into the rows.
 * The constructor must run initComponents before postInit, because postInit fills the grid and
 * translates the header fields that initComponents builds. Header and menu texts come from message
 * lookups keyed by this class's simple name.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.bean.ReceiptLineBean;
import com.bririren.app.posn.legacy.Legacy;
import com.bririren.app.posn.pm.ReceiptPM;
import com.bririren.bps.bean.PosTmpItemBean;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.PanelUI;

import org.jdesktop.swingx.util.PaintUtils;

/**
 * Receives property events, including those from the model of each of its twelve rows, which
 * postInit registers.
 */
public class ReceiptPanel extends javax.swing.JPanel implements PropertyChangeListener {

    /**
     * Each value equals the fallback text passed with the key of the same name in
     * customizeTranslate and in the static message lookups further down.
     */
    public static final String MSG_ID_1 = "Receipt";
    public static final String MSG_ID_2 = "Name";
    public static final String MSG_ID_3 = "Price";
    public static final String MSG_ID_4 = "Qty";
    public static final String MSG_ID_5 = "Total";
    public static final String MSG_ID_6 = "Takeaway";
    public static final String MSG_ID_7 = "Change Price";
    public static final String MSG_ID_8 = "Change Discount";
    public static final String MSG_ID_9 = "Reprint document";
    public static final String MSG_ID_10 = "Print Hold document";

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Dispatches on the property name, and events with any other name are ignored. Row
        // requests carry a row number within the visible window, while functional and customer
        // requests carry an action string.
        if ("selectedPosTmpItemBean".equals(evt.getPropertyName())) {
            PosTmpItemBean posTmpItemBean = (PosTmpItemBean) evt.getNewValue();
            // A null bean or one without a record key changes nothing and leaves the window where
            // it is.
            if (posTmpItemBean == null || posTmpItemBean.getRecKey() == null) {
                return;
            }

            receiptPM.manipulateLines(posTmpItemBean);
            // Passing the list size makes reload clamp to the last page. For example, 15 lines
            // give a window start of 3, so rows 3 to 14 are shown.
            reloadReceiptsFromProposedIndex(receiptPM.getReceiptLineBeanList().size());
        } else if ("requestedIndexForChangePriceAction".equals(evt.getPropertyName())) {
            int index = (Integer) evt.getNewValue();
            // The row number counts from the top of the visible window. With currentReceiptIndex
            // 8, row 3 maps to list position 11, and a negative row number ends the request.
            final int indexOfBeans = index + currentReceiptIndex;
            if (index < 0) {
                return;
            }
            JPopupMenu changePriceMenu = new JPopupMenu("Change Price");
            Font font = new Font("SanSerif", Font.BOLD, 14);
            
            // Builds two items, price first and then discount. Neither item is given an action
            // command, so the command falls back to the text set by setText, which is the
            // translated message.
            for(int i = 0; i < 2; i ++){
                JMenuItem menuPriceCalculation = new JMenuItem(i == 0 ? PRICE : DISCOUNT);
                menuPriceCalculation.setText(i == 0 ? epMsg7.getMsg() : epMsg8.getMsg());
                menuPriceCalculation.setName(i == 0 ? epMsg7.getMsg() : epMsg8.getMsg());
                menuPriceCalculation.setFont(font);
                menuPriceCalculation.setSize(300, 50);
                menuPriceCalculation.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        String id = e.getActionCommand();
                        // The second argument is true only for the item whose text equals the
                        // MSG_ID_8 message, so the listener tells the two items apart by their
                        // translated texts.
                        boolean priceChanged = receiptPM.changePrice(indexOfBeans, epMsg8.getMsg().equals(id));
                        if (!priceChanged) {
                            return;
                        }
                        // Reloading from the current start keeps the window in place and refreshes
                        // the changed row; indexOfBeans is final so this listener can capture it.
                        reloadReceiptsFromProposedIndex(currentReceiptIndex);
                    }
                });
                changePriceMenu.add(menuPriceCalculation);
            }
            
            // The popup opens at the mouse position within this panel, which getMousePosition
            // reports, counting the rows it holds, only while the pointer is over the panel;
            // otherwise it opens at the panel's top-left corner.
            Point mousePosition = getMousePosition(true);
            changePriceMenu.show(this, mousePosition == null ? 0 : mousePosition.x, mousePosition == null ? 0 : mousePosition.y);
        } else if ("requestedIndexForChangeQuantityAction".equals(evt.getPropertyName())) {
            int index = (Integer) evt.getNewValue();
            final int indexOfBeans = index + currentReceiptIndex;
            if (index < 0) {
                return;
            }

            // receiptPM decides what changes and reports whether anything did. On false the rows
            // are left as they were.
            boolean quantityChanged = receiptPM.changeQuantity(indexOfBeans);
            if (!quantityChanged) {
                return;
            }
            // Keeps the current window start, and reload clamps it if the list changed length.
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        } else if ("requestedIndexForDeleteAction".equals(evt.getPropertyName())) {
            int index = (Integer) evt.getNewValue();
            final int indexOfBeans = index + currentReceiptIndex;
            if (index < 0) {
                return;
            }
            // A delete can shorten the list, and reload then pulls the start back. With 20 lines
            // at start 8, deleting one leaves 19 lines and a start of min(8, 19 - 12) = 7.
            boolean deleted = receiptPM.delete(indexOfBeans);
            if (!deleted) {
                return;
            }
            
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        } else if ("requestedIndexForChangeTakeawayAction".equals(evt.getPropertyName())) {
            int index = (Integer) evt.getNewValue();
            final int indexOfBeans = index + currentReceiptIndex;
            if (index < 0) {
                return;
            }
            // Follows the same pattern as the other row requests: map the row to a list position,
            // ask the PM, and redraw in place only when it reports a change.
            boolean changed = receiptPM.changeTakeaway(indexOfBeans);
            if (!changed) {
                return;
            }
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        }else if ("requestedIndexForChangeLineRemarkAction".equals(evt.getPropertyName())) {
            int index = (Integer) evt.getNewValue();
            final int indexOfBeans = index + currentReceiptIndex;
            if (index < 0) {
                return;
            }
            boolean changed = receiptPM.changeLineRemark(indexOfBeans);
            if (!changed) {
                return;
            }
            reloadReceiptsFromProposedIndex(currentReceiptIndex);
        } else if ("requestedFunctionalAction".equals(evt.getPropertyName())) {
            // A null action string is ignored, and an action string matching none of the branches
            // below does nothing.
            String requestedAction = (String) evt.getNewValue();
            if (requestedAction == null) {
                return;
            }
            // Payment and the other document-level actions below reset the window to start 0 after
            // the PM reports success; on failure the rows keep their current contents.
            if ("PAY_ACTION".equals(requestedAction)) {
                boolean paid = receiptPM.pay();
                if (!paid) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("DAY_END_ACTION".equals(requestedAction)) {
                boolean dayEndSucceeded = receiptPM.dayEnd();
                if (!dayEndSucceeded) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("HOLD_ACTION".equals(requestedAction)) {
                boolean held = receiptPM.hold();
                if (!held) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("DRAWER_ACTION".equals(requestedAction)) {
                // The drawer request neither checks a result nor redraws the rows.
                receiptPM.drawer();
            } else if ("REPRINT_ACTION".equals(requestedAction)) {
                boolean enablePrintHoldDoc = false;
                if(enablePrintHoldDoc){
                    JPopupMenu changePriceMenu = new JPopupMenu("Reprint");
                    Font font = new Font("SanSerif", Font.BOLD, 16);
                    for(int i = 0; i < 2; i ++){
                        JMenuItem reprintMenu = new JMenuItem(i == 0 ? REPRINTDOCUMENT : REPRINTHOLDDOCUMENT);
                        reprintMenu.setText(i == 0 ? REPRINTDOCUMENT : REPRINTHOLDDOCUMENT);
                        reprintMenu.setName(i == 0 ? REPRINTDOCUMENT : REPRINTHOLDDOCUMENT);
                        reprintMenu.setFont(font);
                        reprintMenu.setSize(300, 80);
                        reprintMenu.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                String id = e.getActionCommand();
                                if(REPRINTHOLDDOCUMENT.equals(id)){
                                    Legacy.reprintHoldDocument();
                                    reloadReceiptsFromProposedIndex(0);
                                }else{
                                    boolean reprinted = receiptPM.reprint();
                                    if (!reprinted) {
                                        return;
                                    }
                                    reloadReceiptsFromProposedIndex(0);
                                }
                            }
                        });
                        changePriceMenu.add(reprintMenu);
                    }
                    changePriceMenu.show(super.getRootPane(), super.getRootPane().getMousePosition().x, super.getRootPane().getMousePosition().y);
                }else{
                    // The reprint goes straight to the PM, and on success the window returns to
                    // the top.
                    boolean reprinted = receiptPM.reprint();
                    if (!reprinted) {
                        return;
                    }
                    reloadReceiptsFromProposedIndex(0);
                }
            } else if ("TAX_REF_NO_ACTION".equals(requestedAction)) {
                boolean attached = receiptPM.attachTaxRefNo();
                if (!attached) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("REG_INV_ACTION".equals(requestedAction)) {
                boolean registered = receiptPM.registerInvoice();
                if (!registered) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            } else if ("RETURN_ACTION".equals(requestedAction)) {
                boolean returned = receiptPM.returnGoods();
                if (!returned) {
                    return;
                }
                reloadReceiptsFromProposedIndex(0);
            }
        } else if ("requestedCustomerScanAction".equals(evt.getPropertyName())) {
            String requestedAction = (String) evt.getNewValue();
            if (requestedAction == null) {
                return;
            }
            // Selecting a customer reloads the PM's lines and shows the top of the list, whereas
            // the public synchWithLegacy scrolls to the end.
            if ("SELECT_VIP_ACTION".equals(requestedAction)) {
                receiptPM.synchWithLegacy();
                reloadReceiptsFromProposedIndex(0);
            }
        }
    }

    /**
     * Fixes the grid at twelve rows and puts the up and down actions on the title panel's buttons,
     * which stay hidden until reload needs them. It then paints the header with a gradient, fills
     * the grid with twelve row panels wired to this listener, and translates the texts. Twelve
     * must match the page size used in reload, which casts each grid component to a
     * ReceiptletPanel by its position.
     */
    private void postInit() {
        ((GridLayout) gridLayoutPanel.getLayout()).setRows(12);

        // This title is replaced by the translated one when customizeTranslate runs at the end of
        // this method.
        titlePanel.setTitle("Receipt");
        titlePanel.getUpButton().setAction(upAction);
        titlePanel.getDownButton().setAction(downAction);
        titlePanel.setButtonsNeeded(false);

        // The delegate draws the header background as a gradient from DARK_TOP_COLOR to
        // DARK_BOTTOM_COLOR. The header's text fields are non-opaque, so the gradient shows
        // through them.
        headerPanel.setUI(new PanelUI() {
            @Override
            public void paint(Graphics g, final JComponent c) {
                PaintUtils.paintGradient(g, c, DARK_TOP_COLOR, DARK_BOTTOM_COLOR);
            }
        });

        // Each row panel is added in order, so grid component i is always row i of the window.
        for (int i = 0; i < 12; i++) {
            ReceiptletPanel receiptletPanel = new ReceiptletPanel();
            // Each row's model reports requests such as delete or change quantity to
            // propertyChange, which is how row actions reach receiptPM.
            receiptletPanel.getReceiptletPM().addPropertyChangeListener(this);
            gridLayoutPanel.add(receiptletPanel);
        }
        // Runs after the header fields exist and overwrites the English texts that initComponents
        // set.
        customizeTranslate();
    }

    /**
     * Shows the lines of the running document again, scrolled to the last one (after a line was
     * added outside this panel, e.g. by its code on the normal-layout screen).
     */
    public void synchWithLegacy() {
        // The PM reloads its lines first, so the size read on the next line is the new one.
        receiptPM.synchWithLegacy();
        reloadReceiptsFromProposedIndex(receiptPM.getReceiptLineBeanList().size());
    }

    /**
     * Clamps a proposed window start into the range 0 to max(0, size - 12) and redraws all twelve
     * rows. With 20 lines, -1 gives 0, 5 stays 5, 9 becomes 8, and 20 or more gives 8. With 7
     * lines, every proposal gives 0.
     */
    private void reloadReceiptsFromProposedIndex(int proposedReceiptIndex) {
        if (proposedReceiptIndex < 0) {
            currentReceiptIndex = 0;
        } else if (proposedReceiptIndex >= receiptPM.getReceiptLineBeanList().size()) {
            currentReceiptIndex = Math.max(0, receiptPM.getReceiptLineBeanList().size() - 12);
        } else {
            currentReceiptIndex = Math.min(proposedReceiptIndex, Math.max(0, receiptPM.getReceiptLineBeanList().size() - 12));
        }

        // Up is enabled whenever the window is not at the top, and down only when lines remain
        // below it. With 20 lines at start 8, 8 + 12 = 20 is not below 20, so down is disabled.
        upAction.setEnabled(currentReceiptIndex != 0);
        downAction.setEnabled(currentReceiptIndex + 12 < receiptPM.getReceiptLineBeanList().size());
        // The arrow buttons are shown only when the list does not fit on one page or the window is
        // scrolled. Twelve lines or fewer at start 0 hide them.
        titlePanel.setButtonsNeeded(currentReceiptIndex != 0 || 12 < receiptPM.getReceiptLineBeanList().size());

        for (int i = 0; i < 12; i++) {
            // index is the list position for row i. After the copy, the row's first component
            // turns red for line type N or S with a null or empty refNo, and black in every other
            // case, so a colour from a previous line never carries over.
            int index = currentReceiptIndex + i;
            ReceiptLineBean receiptLineBean = null;
            if (index < receiptPM.getReceiptLineBeanList().size()) {
                receiptLineBean = receiptPM.getReceiptLineBeanList().get(index);
            } else {
                // Rows past the end of the list get a new empty bean, so values shown in the
                // previous window are cleared.
                receiptLineBean = new ReceiptLineBean();
            }
            ((ReceiptletPanel) gridLayoutPanel.getComponent(i)).copyProperties(receiptLineBean);
            
            //高亮顯示抵用現金商品的颜色
            if(("N".equals(receiptLineBean.getLineType()) || "S".equals(receiptLineBean.getLineType())) && (receiptLineBean.getRefNo() == null || receiptLineBean.getRefNo().length() == 0)){
                ((ReceiptletPanel) gridLayoutPanel.getComponent(i)).getComponent(0).setForeground(Color.RED);
            }else{
                ((ReceiptletPanel) gridLayoutPanel.getComponent(i)).getComponent(0).setForeground(Color.BLACK);
            }
        }
    }

    /**
     * Looks up translated texts for the title and five header fields. Each lookup passes the
     * character set, module "POSN", this class's simple name, a message key, and the English text
     * the field already shows.
     */
    private void customizeTranslate() {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_1", "Receipt", null);
        titlePanel.setTitle(epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_2", "Name", null);
        nameTextField.setText(epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_3", "Price", null);
        netPriceTextField.setText(epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_4", "Qty", null);
        stkQtyTextField.setText(epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_5", "Total", null);
        lineTotalAftDiscTextField.setText(epMsg.getMsg());
        
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_6", "Takeaway", null);
        takeawayTextField.setText(epMsg.getMsg());
    }

    /**
     * These four fields are static, so their texts are looked up once when the class is
     * initialized, before any panel exists, and the menus keep using that first result.
     */
    private static final EpMsg epMsg7 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_7", "Change Price", null);
    private static final EpMsg epMsg8 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_8", "Change Discount", null);
    /**
     * The reprint texts are kept as strings because they serve both as menu labels and as the
     * action command compared when an item is chosen.
     */
    private static final String REPRINTDOCUMENT = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_9", "Reprint document", null).getMsg();
    private static final String REPRINTHOLDDOCUMENT = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", (ReceiptPanel.class).getSimpleName(), "MSG_ID_10", "Print Hold document", null).getMsg();
    /**
     * PRICE and DISCOUNT are only the initial labels of the change-price items, and setText
     * replaces them before the menu is shown.
     */
    private static final String PRICE = "Price";
    private static final String DISCOUNT = "Discount";
    private static final String YES = "Y";
    
    
    
    /**
     * Position in the PM's line list that is shown in the first row; reload keeps it between 0 and
     * max(0, size - 12).
     */
    private int currentReceiptIndex = 0;
    /**
     * Holds the lines and carries out every change. getReceiptPM hands out this same instance, so
     * other code works on the list shown here.
     */
    private final ReceiptPM receiptPM = new ReceiptPM();
    /**
     * Icon-only actions for the title panel's arrow buttons, with icons loaded from the classpath
     * when the panel is created. Each action moves the window by one line and lets reload clamp
     * the result and update the enabled state of both actions.
     */
    private final Action upAction = new AbstractAction("", new ImageIcon(super.getClass().getResource("/com/bririren/app/posn/resources/up.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            reloadReceiptsFromProposedIndex(currentReceiptIndex - 1);
        }
    };
    private final Action downAction = new AbstractAction("", new ImageIcon(super.getClass().getResource("/com/bririren/app/posn/resources/down.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            reloadReceiptsFromProposedIndex(currentReceiptIndex + 1);
        }
    };
    /**
     * Light grey ends of the header gradient drawn by the delegate set in postInit.
     */
    private static final Color DARK_TOP_COLOR = new Color(225, 225, 225);
    private static final Color DARK_BOTTOM_COLOR = new Color(210, 210, 210);

    /**
     * Creates new form ReceiptPanel
     */
    public ReceiptPanel() {
        // The order matters, because postInit uses the grid, header and fields that initComponents
        // creates.
        initComponents();
        postInit();
    }

    /**
     * Returns the model this panel draws from. Changes made through it appear in the rows only
     * after this panel reloads, for example through synchWithLegacy.
     */
    public ReceiptPM getReceiptPM() {
        return receiptPM;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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
        separator5 = new javax.swing.JSeparator();
        takeawayTextField = new javax.swing.JTextField();
        gridLayoutPanel = new javax.swing.JPanel();

        setBackground(java.awt.Color.lightGray);

        // titlePanel is created at its declaration and not in this method. Field initializers run
        // before the constructor body, so it already exists here.
        titlePanel.setName("titlePanel"); // NOI18N

        headerPanel.setName("headerPanel"); // NOI18N

        rowNoTextField.setEditable(false);
        rowNoTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        rowNoTextField.setForeground(new java.awt.Color(102, 102, 102));
        rowNoTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        rowNoTextField.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        rowNoTextField.setName("rowNoTextField"); // NOI18N
        rowNoTextField.setOpaque(false);

        separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator1.setName("separator1"); // NOI18N

        nameTextField.setEditable(false);
        nameTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        nameTextField.setForeground(new java.awt.Color(102, 102, 102));
        nameTextField.setText("Name");
        nameTextField.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        nameTextField.setName("nameTextField"); // NOI18N
        nameTextField.setOpaque(false);

        separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator2.setName("separator2"); // NOI18N

        netPriceTextField.setEditable(false);
        netPriceTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        netPriceTextField.setForeground(new java.awt.Color(102, 102, 102));
        netPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        netPriceTextField.setText("Price");
        netPriceTextField.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        netPriceTextField.setName("netPriceTextField"); // NOI18N
        netPriceTextField.setOpaque(false);

        separator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator3.setName("separator3"); // NOI18N

        stkQtyTextField.setEditable(false);
        stkQtyTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        stkQtyTextField.setForeground(new java.awt.Color(102, 102, 102));
        stkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        stkQtyTextField.setText("Qty");
        stkQtyTextField.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        stkQtyTextField.setName("stkQtyTextField"); // NOI18N
        stkQtyTextField.setOpaque(false);

        separator4.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator4.setName("separator4"); // NOI18N

        lineTotalAftDiscTextField.setEditable(false);
        lineTotalAftDiscTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        lineTotalAftDiscTextField.setForeground(new java.awt.Color(102, 102, 102));
        lineTotalAftDiscTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        lineTotalAftDiscTextField.setText("Total");
        lineTotalAftDiscTextField.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        lineTotalAftDiscTextField.setName("lineTotalAftDiscTextField"); // NOI18N
        lineTotalAftDiscTextField.setOpaque(false);

        separator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
        separator5.setName("separator5"); // NOI18N

        takeawayTextField.setEditable(false);
        takeawayTextField.setFont(new java.awt.Font("Microsoft YaHei", 1, 12)); // NOI18N
        takeawayTextField.setForeground(new java.awt.Color(102, 102, 102));
        takeawayTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        takeawayTextField.setText("Takeaway");
        takeawayTextField.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        takeawayTextField.setName("takeawayTextField"); // NOI18N
        takeawayTextField.setOpaque(false);

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addComponent(rowNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE)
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
                .addComponent(lineTotalAftDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(takeawayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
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
                    .addComponent(lineTotalAftDiscTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator5, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(takeawayTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        headerPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {lineTotalAftDiscTextField, nameTextField, netPriceTextField, rowNoTextField, separator1, separator2, separator3, separator4, stkQtyTextField});

        gridLayoutPanel.setName("gridLayoutPanel"); // NOI18N
        gridLayoutPanel.setOpaque(false);
        // Zero rows and one column; postInit later sets the row count to twelve, so each row panel
        // gets an equal share of the height.
        gridLayoutPanel.setLayout(new java.awt.GridLayout(0, 1, 1, 1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
            .addComponent(titlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
        );
        // The title, header and grid are stacked top to bottom with 1-pixel gaps, and only the
        // grid grows to take the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(titlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(gridLayoutPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Public and final so other classes can reach the title panel directly, and it is the only
     * component not built inside initComponents.
     */
    public final com.bririren.app.posn.view.TitlePanel titlePanel = new com.bririren.app.posn.view.TitlePanel();
    // Variables declaration - do not modify//GEN-BEGIN:variables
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
    private javax.swing.JSeparator separator5;
    private javax.swing.JTextField stkQtyTextField;
    private javax.swing.JTextField takeawayTextField;
    // End of variables declaration//GEN-END:variables

    public static void main(String[] args) throws Throwable {
        // Runs the panel on its own. The shared ids and the POS logic object are set before the
        // panel is built, so they are in place when construction runs the message lookups and
        // creates the ReceiptPM.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setSiteNum("99");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        EpbPosGlobal.epbPoslogic = new EpbPosLogic();
        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId = "01";
        // The static menu texts were already looked up when the class was initialized, using the
        // character set held in the shared objects at that moment.
        final ReceiptPanel receiptPanel = new ReceiptPanel();

        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(receiptPanel, BorderLayout.CENTER);
        // pack sizes the frame to the panel's preferred size, which comes from the layouts built
        // in initComponents.
        frame.pack();
        frame.setLocationRelativeTo(null);

        // Only the setVisible call is posted to the event dispatch thread; the panel and the frame
        // are built on the main thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                frame.setVisible(true);
            }
        });
    }
}
