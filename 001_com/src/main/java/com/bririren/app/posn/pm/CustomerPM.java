/*
 * Presents customer (VIP) and invoice data to the view through two beans and two Swing actions.
 * The synch methods copy the current VIP and invoice fields from the shared POS master record into
 * the beans. The select action opens a lookup dialog and the clear action resets the VIP. Each one
 * changes the beans only when the matching Legacy call returns true, so the beans follow whatever
 * the POS logic accepted.
 */
package com.bririren.app.posn.pm;

import com.bririren.app.posn.bean.CustomerBean;
import com.bririren.app.posn.bean.InvoiceBean;
import com.bririren.app.posn.legacy.Legacy;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.GeneralLov;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

public class CustomerPM {

    public void synchCustomer() {
        customerBean.setCustomerId(EpbPosGloabl.epbPoslogic.epbPosMas.vipID);
        customerBean.setCustomerName(EpbPosGloabl.epbPoslogic.epbPosMas.vipName);
    }

    public void synchInvoice() {
        invoiceBean.setInvoiceNumber(EpbPosGloabl.epbPoslogic.epbPosMas.refNo);
        invoiceBean.setRegistrationNumber(EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo);
    }

    /**
     * When the VIP-control setting is "Y", the lookup uses the VALIDLIMITVIPS query with exact
     * matching and prefills the current id. Otherwise it uses VALIDATEVIPS with pattern matching
     * and a trailing "%".
     */
    private void selectCustomerActionPerformed(ActionEvent e) {
        GeneralLov generalLov;
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipcont.equals("Y")) {
            generalLov = new GeneralLov(EpbSharedObjects.getShellFrame(), true, EpbSharedObjects.getCharset(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                    "VALIDLIMITVIPS", null);
            generalLov.setAccurate(true);
            if (customerBean.getCustomerId() != null && customerBean.getCustomerId().length() != 0) {
                generalLov.getFindTextField().setText(customerBean.getCustomerId());
                generalLov.getFindTextField().setCaretPosition(customerBean.getCustomerId().length());
            }
        } else {
            generalLov = new GeneralLov(EpbSharedObjects.getShellFrame(), true, EpbSharedObjects.getCharset(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                    "VALIDATEVIPS", null);
            generalLov.setAccurate(false);
            if (customerBean.getCustomerId() != null && customerBean.getCustomerId().length() != 0) {
                // With id "C01" the field becomes "C01%", so the search matches ids starting with
                // C01; with no id it is just "%".
                generalLov.getFindTextField().setText(customerBean.getCustomerId() + "%");
            } else {
                generalLov.getFindTextField().setText("%");
            }
            // Places the caret just before the trailing "%": for "C01%" (length 4) the caret goes
            // to index 3, and for "%" alone it goes to 0.
            generalLov.getFindTextField().setCaretPosition(generalLov.getFindTextField().getText().length() - 1);
        }
        generalLov.setLocationRelativeTo(null);
        generalLov.setVisible(true);
        // The selection is read right after setVisible returns; a null vector or empty first
        // column means nothing was chosen, and the beans stay unchanged.
        Vector vc = generalLov.getSelectedRecordVector();
        if (vc == null || vc.get(0) == null) {
            return;
        }
        // Column 0 of the selected row is taken as the VIP id and column 1 as the name.
        String id = (String) vc.get(0);
        String name = (String) vc.get(1);
        if (Legacy.setVip(id)) {
            customerBean.setCustomerId(id);
            customerBean.setCustomerName(name);
        }
    }

    private void clearCustomerActionPerformed(ActionEvent e) {
        if (Legacy.resetVip()) {
            customerBean.setCustomerId(null);
            customerBean.setCustomerName(null);
        }
    }
    private final CustomerBean customerBean = new CustomerBean();
    private final InvoiceBean invoiceBean = new InvoiceBean();
    private final Action selectCustomerAction = new AbstractAction() {

        public void actionPerformed(ActionEvent e) {
            selectCustomerActionPerformed(e);
        }
    };
    private final Action clearCustomerAction = new AbstractAction() {

        public void actionPerformed(ActionEvent e) {
            clearCustomerActionPerformed(e);
        }
    };

    public CustomerPM() {
        // "SwingLargeIconKey" is the value of Action.LARGE_ICON_KEY, so these icons act as the
        // actions' large icons.
        selectCustomerAction.putValue("SwingLargeIconKey", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/user.png")));
        clearCustomerAction.putValue("SwingLargeIconKey", new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/clear.png")));
    }

    public Action getSelectCustomerAction() {
        return selectCustomerAction;
    }

    public Action getClearCustomerAction() {
        return clearCustomerAction;
    }

    public CustomerBean getCustomerBean() {
        return customerBean;
    }

    public InvoiceBean getInvoiceBean() {
        return invoiceBean;
    }
}
