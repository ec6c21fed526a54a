/*
 * Holds a cash amount for the cash register on a serial port. setMustPay stores and shows the
 * amount. Each showing opens the port named by appSettingCashRegisterApiComPort and enables OK
 * only when the open succeeds. OK drains and logs whatever bytes the machine has sent and then
 * accepts whenever a port is open; OK and Cancel both close the port.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.InputStream;
import java.math.BigDecimal;

import javax.comm.CommPort;
import javax.comm.CommPortIdentifier;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Cash taken (or, for a negative amount, paid out) by the cash register machine on the serial
 * port of the setting CASH_REGISTER_API_COM_PORT. The dialog shows the amount and opens the port;
 * the cashier confirms once the machine has settled the cash. Without the machine (no port) the
 * payment cannot be confirmed and the dialog can only be cancelled.
 */
public class PosPayWithCgcrDialog extends PosFormDialog {

    private static final Log LOG = LogFactory.getLog(PosPayWithCgcrDialog.class);

    public final JTextField mustPayTextField = new JTextField(14);
    public final JTextField statusTextField = new JTextField(24);
    private BigDecimal mustPay = BigDecimal.ZERO;
    private CommPort port;

    public PosPayWithCgcrDialog() {
        super("Cash Register");
        setTitle(text("TITLE", "Cash Register"));
        mustPayTextField.setName("mustPayTextField");
        mustPayTextField.setEditable(false);
        statusTextField.setName("statusTextField");
        statusTextField.setEditable(false);
        addRow(text("LABEL_MUST_PAY", "Amount"), mustPayTextField);
        addRow(text("LABEL_STATUS", "Status"), statusTextField);
        finishForm();
    }

    /** The amount to take; negative to pay out (refunds). */
    public void setMustPay(BigDecimal mustPay) {
        // A null amount becomes zero, so getMustPay and the shown text always hold a value.
        this.mustPay = mustPay == null ? BigDecimal.ZERO : mustPay;
        mustPayTextField.setText(EpbSharedObjects.getAmountFormat().format(this.mustPay));
    }

    public BigDecimal getMustPay() {
        return mustPay;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            openPort();
        }
        super.setVisible(visible);
    }

    private void openPort() {
        String comPort = EpbPosGlobal.epbPoslogic == null ? null : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCashRegisterApiComPort;
        try {
            CommPortIdentifier identifier = CommPortIdentifier.getPortIdentifier(comPort);
            // open waits at most 2000 milliseconds for the port under the owner name "POSN"; any
            // failure here lands in the catch.
            port = identifier.open("POSN", 2000);
            statusTextField.setText(text("MSG_ID_1", "Please insert the cash into the machine"));
            okButton.setEnabled(true);
        } catch (Throwable t) {
            LOG.info("cash register on " + comPort + " not available: " + t);
            statusTextField.setText(text("MSG_ID_2", "The cash register is not available") + " (" + comPort + ")");
            // With OK disabled the cashier can only cancel, which matches doCheckForOK refusing
            // while port is null.
            okButton.setEnabled(false);
        }
    }

    @Override
    public boolean doCheckForOK() {
        if (port == null) {
            return false;
        }
        try {
            InputStream in = port.getInputStream();
            // Bytes are read one by one while available reports more; they are only logged, and a
            // read error does not stop the close that follows.
            while (in != null && in.available() > 0) {
                LOG.debug("cash register: " + in.read());
            }
        } catch (Throwable t) {
            LOG.debug("cash register read", t);
        }
        closePort();
        return true;
    }

    @Override
    public boolean doCheckForExit() {
        // Cancel closes the port too, so the next showing can open it again.
        closePort();
        return true;
    }

    private void closePort() {
        if (port != null) {
            try {
                port.close();
            } catch (Throwable t) {
                LOG.debug("closing the cash register port", t);
            }
            // port is cleared even when close throws, so closePort may be called twice.
            port = null;
        }
    }

    public boolean isCancelled() {
        return !Boolean.TRUE.equals(success);
    }
}
