/*
 * Runs one payment-code transaction on the POS terminal. The caller fills payCurrId and
 * payCurrMoney before showing the dialog, and setVisible writes them into the read-only amount
 * field. OK sends the scanned code, the absolute amount and the document id to
 * setting.epbEzPayment.alipay. A reply with msgId OK stores buyerId, buyerWallet and msg for the
 * getters and lets the dialog close. Any other reply, a missing terminal or a Throwable shows a
 * message and keeps the dialog open.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosSetting;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.Map;

import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Alipay through the POS's payment terminal (EZ payment, POS_REG_MAS.TERMINAL_ID): mode "B" pays,
 * the buyer's payment code being scanned into {@link #buyerIdTextField}; mode "C" refunds the
 * document in {@link #docIdTextField} to the buyer given. The caller sets {@link #payCurrId} and
 * {@link #payCurrMoney}. After a done payment the buyer, the buyer's wallet and the terminal's
 * message are given by the getters; otherwise the dialog ends cancelled.
 */
public class PosAlipayScanningDialog extends PosFormDialog {

    private static final Log LOG = LogFactory.getLog(PosAlipayScanningDialog.class);
    public static final String MODE_PAY = "B";
    public static final String MODE_REFUND = "C";

    public final JTextField docIdTextField = new JTextField(20);
    public final JTextField buyerIdTextField = new JTextField(20);
    public final JTextField amountTextField = new JTextField(12);
    public String payCurrId;
    public BigDecimal payCurrMoney;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String mode;
    private String buyerID;
    private String buyerWallet;
    private String message;

    public PosAlipayScanningDialog(ApplicationHomeVariable applicationHomeVariable, String mode) {
        super("Alipay");
        this.applicationHomeVariable = applicationHomeVariable;
        // Any mode other than "C", null included, becomes pay mode, so the refund flag passed to
        // alipay is true only for MODE_REFUND.
        this.mode = MODE_REFUND.equals(mode) ? MODE_REFUND : MODE_PAY;
        setTitle(MODE_REFUND.equals(this.mode) ? text("TITLE_REFUND", "Alipay Refund") : text("TITLE", "Alipay"));
        docIdTextField.setName("docIdTextField");
        buyerIdTextField.setName("buyerIdTextField");
        amountTextField.setName("amountTextField");
        amountTextField.setEditable(false);
        // Document id and amount are only displayed; the buyer field is the one input the cashier
        // types or scans into.
        docIdTextField.setEditable(false);
        addRow(text("LABEL_DOC_ID", "Document"), docIdTextField);
        addRow(text("LABEL_BUYER", MODE_REFUND.equals(this.mode) ? "Buyer" : "Payment code"), buyerIdTextField);
        addRow(text("LABEL_AMOUNT", "Amount"), amountTextField);
        finishForm();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // The amount is shown without its sign: payCurrId USD with payCurrMoney -12.5 shows
            // "USD " followed by 12.5 in the shared amount format. It is rebuilt on every showing,
            // so values set after construction appear.
            amountTextField.setText((payCurrId == null ? "" : payCurrId + " ")
                    + (payCurrMoney == null ? "" : EpbSharedObjects.getAmountFormat().format(payCurrMoney.abs())));
            buyerIdTextField.requestFocusInWindow();
        }
        super.setVisible(visible);
    }

    @Override
    public boolean doCheckForOK() {
        String buyerCode = buyerIdTextField.getText().trim();
        if (buyerCode.length() == 0) {
            showMessage(text("MSG_ID_1", "Please scan the payment code"));
            return false;
        }
        // Both the payment object and its ezp handle must exist before alipay is called.
        EpbPosSetting setting = EpbPosGlobal.epbPoslogic == null ? null : EpbPosGlobal.epbPoslogic.epbPosSetting;
        if (setting == null || setting.epbEzPayment == null || setting.ezp == null) {
            showMessage(text("MSG_ID_2", "The payment terminal is not available"));
            return false;
        }
        try {
            // The amount sent is never negative; refund or payment is told by the boolean, not by
            // the sign.
            Map<String, Object> answer = setting.epbEzPayment.alipay(setting.ezp, MODE_REFUND.equals(mode), buyerCode, payCurrId,
                    payCurrMoney == null ? null : payCurrMoney.abs(), docIdTextField.getText().trim());
            // msg is kept even when the call fails, so getMessage reports the terminal's last
            // answer.
            message = answer == null ? null : (String) answer.get("msg");
            if (answer == null || !"OK".equals(answer.get("msgId"))) {
                showMessage(message == null ? text("MSG_ID_3", "Not paid") : message);
                return false;
            }
            // When the reply has no buyerId, the scanned code is kept as the buyer.
            buyerID = answer.get("buyerId") == null ? buyerCode : answer.get("buyerId").toString();
            buyerWallet = answer.get("buyerWallet") == null ? "" : answer.get("buyerWallet").toString();
            LOG.info("alipay " + mode + " done for " + docIdTextField.getText() + " (" + applicationHomeVariable.getHomeAppCode() + ")");
            return true;
        } catch (Throwable t) {
            LOG.error("error paying with alipay", t);
            showMessage(t.getMessage());
            return false;
        }
    }

    public boolean isCancelled() {
        return !Boolean.TRUE.equals(success);
    }

    public String getBuyerID() {
        return buyerID;
    }

    public String getBuyerWallet() {
        return buyerWallet;
    }

    public String getMessage() {
        return message;
    }
}
