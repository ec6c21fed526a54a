/*
 * Holds the customer, invoice and table values shown at the till, plus the two Swing actions that
 * pick or clear the customer. The synch methods copy fields from the global POS master record into
 * the beans. The select and clear actions go through Legacy and update the customer bean only when
 * that call returns true. They then announce the change by setting requestedCustomerScanAction to
 * null and back to SELECT_VIP_ACTION, which listeners added through addPropertyChangeListener
 * receive as property changes.
 */
package com.bririren.app.posn.pm;

import com.bririren.app.posn.bean.CustomerBean;
import com.bririren.app.posn.bean.InvoiceBean;
import com.bririren.app.posn.bean.TableBean;
import com.bririren.app.posn.legacy.Legacy;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.GeneralLov;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * <p>customer data presentation model.</p>
 */
public class CustomerPM {
    
    public static final String SELECT_VIP_ACTION = "SELECT_VIP_ACTION";
    public static final String PROP_REQUESTEDCUSTOMERSCANACTION = "requestedCustomerScanAction";
    
    /**
     * Adds a PropertyChangeListener to the listener list.
     * @param propertyChangeListener a PropertyChangeListener to add
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        this.propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
    }

    /**
     * Removes a PropertyChangeListener from the listener list.
     * @param propertyChangeListener a PropertyChangeListener to remove
     */
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        this.propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
    }

	/**
	 * Copies the VIP id and name from the global master record into the customer bean, overwriting
	 * whatever the actions last put there.
	 */
	public void synchCustomer() {
               customerBean.setCustomerId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
               customerBean.setCustomerName(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);
	}

	public void synchInvoice() {
               invoiceBean.setInvoiceNumber(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
               invoiceBean.setRegistrationNumber(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
	}

	public void synchTable() {
               tableBean.setTableId(EpbPosGlobal.epbPoslogic.epbPosMas.tableId);
               tableBean.setHeadCount(EpbPosGlobal.epbPoslogic.epbPosMas.headCount);
	}

    private void selectCustomerActionPerformed(ActionEvent ae) {
        // With O2O vendor setting "B" no list dialog is shown; Legacy.setMembersonVip does the
        // lookup, and the bean is refilled from the global record rather than from a selection.
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            if (Legacy.setMembersonVip()) {
               customerBean.setCustomerId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
               customerBean.setCustomerName(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);
                // Setting null first makes a change event certain: PropertyChangeSupport fires
                // nothing when old and new are equal and non-null, so a second selection would
                // otherwise reach no listener.
                setRequestedCustomerScanAction(null);
                setRequestedCustomerScanAction(SELECT_VIP_ACTION);
            }
        } else {
            GeneralLov generalLov;
            // Setting "Y" uses the VALIDLIMITVIPS list with accurate matching and the current id
            // as plain search text; any other value uses VALIDATEVIPS with inexact matching and a
            // trailing % wildcard.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcont)) {
                generalLov = new GeneralLov(
                  EpbSharedObjects.getShellFrame(),
                   true,
                   EpbSharedObjects.getCharset(),
                   EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                   EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                   "VALIDLIMITVIPS",
                  null);
                generalLov.setAccurate(true);
                if (customerBean.getCustomerId() != null && customerBean.getCustomerId().length() != 0) {
                   generalLov.getFindTextField().setText(customerBean.getCustomerId());
                   generalLov.getFindTextField().setCaretPosition(customerBean.getCustomerId().length());
                }
            } else {
                generalLov = new GeneralLov(
                  EpbSharedObjects.getShellFrame(),
                   true,
                   EpbSharedObjects.getCharset(),
                   EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                   EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                   "VALIDATEVIPS",
                  null);
                generalLov.setAccurate(false);
                if (customerBean.getCustomerId() != null && customerBean.getCustomerId().length() != 0) {
                   generalLov.getFindTextField().setText(customerBean.getCustomerId()+"%");
                } else {
                   generalLov.getFindTextField().setText("%");
                }
               // Puts the caret just before the trailing %: for id "C01" the text is "C01%" and
               // the caret goes to 3, so typed characters extend the prefix; with no id the text
               // is "%" and the caret goes to 0.
               generalLov.getFindTextField().setCaretPosition(generalLov.getFindTextField().getText().length()-1);
            }
            // Centres the dialog on the screen; the selection is read as soon as setVisible
            // returns.
            generalLov.setLocationRelativeTo(null);
            generalLov.setVisible(true);

            Vector vector = generalLov.getSelectedRecordVector();
            // A null vector or a null first column means nothing was chosen, and the customer is
            // left unchanged.
            if (vector == null || vector.get(0) == null) {
                return;
            }
            // Column 0 holds the id and column 1 the name; the bean changes only if Legacy.setVip
            // accepts the id.
            final String id = (String) vector.get(0);
            final String name = (String) vector.get(1);
            if (Legacy.setVip(id)) {
               customerBean.setCustomerId(id);
               customerBean.setCustomerName(name);
                setRequestedCustomerScanAction(null);
                setRequestedCustomerScanAction(SELECT_VIP_ACTION);
            }
        }
    }

    /**
     * Clearing fires the same SELECT_VIP_ACTION value as selecting, so a listener tells them apart
     * only by reading the now-null bean.
     */
    private void clearCustomerActionPerformed(ActionEvent ae) {
        if (Legacy.resetVip()) {
           customerBean.setCustomerId(null);
           customerBean.setCustomerName(null);
            setRequestedCustomerScanAction(null);
            setRequestedCustomerScanAction(SELECT_VIP_ACTION);
        }
    }

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Within this class it is set only to null or SELECT_VIP_ACTION.
     */
    private String requestedCustomerScanAction;
    private final CustomerBean customerBean = new CustomerBean();
    private final InvoiceBean invoiceBean = new InvoiceBean();
    private final TableBean tableBean = new TableBean();

    /**
     * Returns the bean itself, so the view and this model share one object.
     */
    public CustomerBean getCustomerBean() {
        return customerBean;
    }

    public InvoiceBean getInvoiceBean() {
        return invoiceBean;
    }

    public TableBean getTableBean() {
        return tableBean;
    }

    private final Action selectCustomerAction = new AbstractAction() {
        @Override
            public void actionPerformed(ActionEvent ae) {
            selectCustomerActionPerformed(ae);
        }
    };

    public Action getSelectCustomerAction() {
        return selectCustomerAction;
    }

    private final Action clearCustomerAction = new AbstractAction() {
        @Override
            public void actionPerformed(ActionEvent ae) {
            clearCustomerActionPerformed(ae);
        }
    };

    public Action getClearCustomerAction() {
        return clearCustomerAction;
    }

    public String getRequestedCustomerScanAction() {
        return requestedCustomerScanAction;
    }

    public void setRequestedCustomerScanAction(String requestedCustomerScanAction) {
        String oldRequestedCustomerScanAction = this.requestedCustomerScanAction;
        this.requestedCustomerScanAction = requestedCustomerScanAction;
        propertyChangeSupport.firePropertyChange(PROP_REQUESTEDCUSTOMERSCANACTION, oldRequestedCustomerScanAction, requestedCustomerScanAction);
    }

    /**
     * Although the fields are declared below the methods, their initializers run before this body,
     * so both actions already exist when their icons are set.
     */
    public CustomerPM() {
        this.selectCustomerAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/user.png")));
        this.clearCustomerAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/clear.png")));
    }

}
