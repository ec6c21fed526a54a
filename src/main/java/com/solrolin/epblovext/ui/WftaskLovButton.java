/*
 * Button that opens a WftaskLov search dialog seeded from the task id field. After the dialog is
 * shown, it copies the chosen record's task id, name, func id and lead time into the target text
 * fields and its lead time uom into a combo box. The dialog uses the inherited blocking frame,
 * modal flag and charset plus the org id set here. Each target is optional and is skipped while
 * null. At design time in a visual builder, neither getLov nor the click handler builds a dialog.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.WftaskLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class WftaskLovButton extends AbstractLovButton {

    @Override
    public AbstractLov getLov() {
        // Returns null in a visual builder so no dialog is created at design time.
        if (Beans.isDesignTime()) {
            return null;
        }
        return new WftaskLov(this.blockingFrame, this.modal, this.charset, this.orgId);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }
            WftaskLov wftaskLov = new WftaskLov(this.blockingFrame, this.modal, this.charset, this.orgId);
            // Builds a prefix search from the task id field: "T5" becomes "T5%", and a missing
            // field gives just "%".
            wftaskLov.getFindTextField().setText((this.textFieldForTaskId == null ? "%" : (this.textFieldForTaskId.getText() == null ? "%" :
                    this.textFieldForTaskId.getText() + "%")));
            // Leaves the caret in front of the trailing %: "T5%" has length 3, so the caret sits
            // at 2.
            wftaskLov.getFindTextField().setCaretPosition((wftaskLov.getFindTextField().getText().length()) - 1);
            wftaskLov.setLocationRelativeTo(null);
            // With modal set, this blocks until the dialog closes, so the getters below read the
            // final selection.
            wftaskLov.setVisible(true);
            
            // A target is updated only when it is set and the dialog returns a non-null value for
            // it; otherwise its current content stays.
            if (this.textFieldForTaskId != null
                    && wftaskLov.getTaskIdFromSelectedRecord() != null) {
                this.textFieldForTaskId.setText(wftaskLov.getTaskIdFromSelectedRecord());
            }
            if (this.textFieldForName != null && wftaskLov.getNameFromSelectedRecord() != null) {
                this.textFieldForName.setText(wftaskLov.getNameFromSelectedRecord());
            }
            if (this.textFieldForFuncId != null
                    && wftaskLov.getFuncIdFromSelectedRecord() != null) {
                this.textFieldForFuncId.setText(wftaskLov.getFuncIdFromSelectedRecord());
            }
            if (this.textFieldForLeadTime != null
                    && wftaskLov.getLeadTimeFromSelectedRecord() != null) {
                this.textFieldForLeadTime.setText(wftaskLov.getLeadTimeFromSelectedRecord());
            }
            // The uom is chosen by setSelectedItem rather than setText. On a non-editable combo
            // box, a value missing from its items leaves the selection as it was.
            if (this.comboBoxForLeadTimeUom != null
                    && wftaskLov.getLeadTimeUomFromSelectedRecord() != null) {
                this.comboBoxForLeadTimeUom.setSelectedItem(wftaskLov.getLeadTimeUomFromSelectedRecord());
            }
            // Focus goes back to the task id field after the copy.
            if (this.textFieldForTaskId != null) {
                this.textFieldForTaskId.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Org id passed to each dialog this button builds; it is null until setOrgId is called.
     */
    private String orgId = null;
    /**
     * Supplies the search prefix, receives the selected task id and gets focus afterwards.
     */
    private JTextField textFieldForTaskId = null;
    private JTextField textFieldForName = null;
    private JTextField textFieldForFuncId = null;
    private JTextField textFieldForLeadTime = null;
    private JComboBox comboBoxForLeadTimeUom = null;

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    
    public JTextField getTextFieldForFuncId() {
        return this.textFieldForFuncId;
    }

    public void setTextFieldForFuncId(JTextField textFieldForFuncId) {
        this.textFieldForFuncId = textFieldForFuncId;
    }

    public JTextField getTextFieldForLeadTime() {
        return this.textFieldForLeadTime;
    }

    public void setTextFieldForLeadTime(JTextField textFieldForLeadTime) {
        this.textFieldForLeadTime = textFieldForLeadTime;
    }

    public JTextField getTextFieldForName() {
        return this.textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }

    public JTextField getTextFieldForTaskId() {
        return this.textFieldForTaskId;
    }

    public JComboBox getComboBoxForLeadTimeUom() {
        return comboBoxForLeadTimeUom;
    }

    public void setComboBoxForLeadTimeUom(JComboBox comboBoxForLeadTimeUom) {
        this.comboBoxForLeadTimeUom = comboBoxForLeadTimeUom;
    }

    public void setTextFieldForTaskId(JTextField textFieldForTaskId) {
        this.textFieldForTaskId = textFieldForTaskId;
    }
}
