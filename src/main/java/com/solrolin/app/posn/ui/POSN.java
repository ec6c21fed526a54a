package com.solrolin.app.posn.ui;

import com.bririren.app.posn.legacy.Legacy;
import com.bririren.app.posn.view.CustomerPanel;
import com.bririren.app.posn.view.FunctionPanel;
import com.bririren.app.posn.view.ReceiptPanel;
import com.bririren.app.posn.view.SummaryPanel;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The POSN sale screen of the normal layout (app setting POSLAYOUT other than "B";
 * com.bririren.app.posn.POSN shows it): an item is added by its code, typed or scanned (a PLU, bar
 * code, item code or weighing code of the POS's item lookup, EpbPosPlu), into the running
 * document of the POS logic (EpbPosGlobal.epbPoslogic), which is shown and paid, held, reprinted
 * or closed for the day with the receipt, customer, summary and function panels of the
 * touch-screen layout. An unknown code is refused with its message and left selected for
 * retyping.
 */
public class POSN extends JPanel implements Translatable {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.getLogger(POSN.class.getName());
    private static final int MAX_LINES = 200;

    public static final String MSG_ID_1 = "Item Code";
    public static final String MSG_ID_2 = "No match found!";
    public static final String MSG_ID_3 = "Find plu id failed!";
    public static final String MSG_ID_8 = "You can not input plu!";
    public static final String MSG_ID_48 = "Exceed number of rows limit.";

    private final ReceiptPanel receiptPanel;
    private final CustomerPanel customerPanel;
    private final SummaryPanel summaryPanel;
    private final FunctionPanel functionPanel;
    private final JLabel pluIdLabel = new JLabel();
    private final JTextField pluIdTextField = new JTextField(24);
    private final JLabel messageLabel = new JLabel(" ");

    /**
     * Starts the POS logic of the terminal (Legacy.initialize: registration, settings, the
     * running document) before the panels that show it are built.
     */
    public POSN() {
        Legacy.initialize();
        receiptPanel = new ReceiptPanel();
        customerPanel = new CustomerPanel();
        summaryPanel = new SummaryPanel();
        functionPanel = new FunctionPanel();
        initComponents();
        // the same wiring as the touch-screen layout: lines feed the summary, function and
        // customer actions reach the receipt and the customer panels
        receiptPanel.getReceiptPM().getReceiptLineBeanList().addObservableListListener(summaryPanel.getSummaryPM());
        functionPanel.getFunctionPM().addPropertyChangeListener(receiptPanel);
        functionPanel.getFunctionPM().addPropertyChangeListener(customerPanel);
        customizeTranslate();
    }

    @Override
    public String getAppCode() {
        return "POSN";
    }

    private void initComponents() {
        setLayout(new BorderLayout(4, 4));
        setBackground(new Color(204, 204, 255));

        JPanel pluIdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
        pluIdPanel.setOpaque(false);
        pluIdLabel.setFont(pluIdLabel.getFont().deriveFont(Font.BOLD, 16f));
        pluIdTextField.setFont(pluIdTextField.getFont().deriveFont(Font.PLAIN, 18f));
        pluIdTextField.setName("pluIdTextField");
        pluIdTextField.setAction(new AbstractAction() {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                addItemByCode();
            }
        });
        messageLabel.setForeground(Color.RED);
        messageLabel.setFont(messageLabel.getFont().deriveFont(Font.BOLD, 14f));
        messageLabel.setName("messageLabel");
        pluIdPanel.add(pluIdLabel);
        pluIdPanel.add(pluIdTextField);
        pluIdPanel.add(messageLabel);
        add(pluIdPanel, BorderLayout.NORTH);

        receiptPanel.setBorder(BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        receiptPanel.setName("receiptPanel");
        add(receiptPanel, BorderLayout.CENTER);

        JPanel sidePanel = new JPanel(new BorderLayout(4, 4));
        sidePanel.setOpaque(false);
        customerPanel.setBorder(BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        customerPanel.setName("customerPanel");
        summaryPanel.setBorder(BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        summaryPanel.setName("summaryPanel");
        functionPanel.setBorder(BorderFactory.createSoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        functionPanel.setName("functionPanel");
        sidePanel.add(customerPanel, BorderLayout.NORTH);
        sidePanel.add(summaryPanel, BorderLayout.CENTER);
        sidePanel.add(functionPanel, BorderLayout.SOUTH);
        add(sidePanel, BorderLayout.EAST);
    }

    private void customizeTranslate() {
        pluIdLabel.setText(getMessage("MSG_ID_1", MSG_ID_1));
    }

    /**
     * Adds the item of the code typed or scanned as a line of the running document (an
     * additional-charge code adds its charge line). Refused: no transaction type, the line limit,
     * an unknown code (its message; the code stays selected).
     */
    private void addItemByCode() {
        String code = pluIdTextField.getText() == null ? "" : pluIdTextField.getText().trim();
        if (code.isEmpty()) {
            return;
        }
        try {
            if (!EpbPosCheckUtility.checkTransType()) {
                return;
            }
            String transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
            if (!("A".equals(transType) || "G".equals(transType) || "E".equals(transType))) {
                showMessage(getMessage("MSG_ID_8", MSG_ID_8), false);
                return;
            }
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() >= MAX_LINES) {
                showMessage(getMessage("MSG_ID_48", MSG_ID_48), false);
                return;
            }
            if (EpbPosLogicEx.isAdditionalChargeItem(code)) {
                EpbPosLogicEx.createAdditionalChargeItem(true);
            } else if (EpbPosGlobal.epbPoslogic.epbPosPlu.getPlu(code)) {
                EpbPosGlobal.epbPoslogic.addPlu();
            } else {
                showMessage(getMessage("MSG_ID_2", MSG_ID_2), false);
                pluIdTextField.selectAll();
                pluIdTextField.requestFocusInWindow();
                return;
            }
            receiptPanel.synchWithLegacy();
            customerPanel.getCustomerPM().synchCustomer();
            pluIdTextField.setText("");
            showMessage(" ", true);
        } catch (Throwable ex) {
            LOGGER.log(EpbGlobalSetting.getLoggingLevel() == null ? Level.SEVERE : EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            showMessage(getMessage("MSG_ID_3", MSG_ID_3), false);
        } finally {
            pluIdTextField.requestFocusInWindow();
        }
    }

    private void showMessage(String message, boolean matchFound) {
        messageLabel.setText(message);
        pluIdTextField.setBackground(matchFound ? Color.WHITE : new Color(255, 200, 200));
    }

    private String getMessage(String msgId, String defaultMessage) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), POSN.class.getSimpleName(), msgId, defaultMessage, null);
        return epMsg == null || epMsg.getMsg() == null ? defaultMessage : epMsg.getMsg();
    }
}
