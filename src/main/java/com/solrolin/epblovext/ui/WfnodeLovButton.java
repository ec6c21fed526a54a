/*
 * Button that opens a WfnodeLov search dialog seeded from the node id field. After the dialog is
 * shown, it copies the chosen record's node id, name, func id, lead time and lead time uom into
 * whichever target text fields have been set. The dialog is built from the inherited blocking
 * frame, modal flag and charset plus the org id held here. Every target field is optional, and a
 * null one is skipped. At design time in a visual builder, neither getLov nor the click handler
 * creates a dialog.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.WfnodeLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class WfnodeLovButton extends AbstractLovButton {

    @Override
    public AbstractLov getLov() {
        // Returns null inside a visual builder so no dialog is created there.
        if (Beans.isDesignTime()) {
            return null;
        }
        return new WfnodeLov(this.blockingFrame, this.modal, this.charset, this.orgId);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }
            WfnodeLov wfnodeLov = new WfnodeLov(this.blockingFrame, this.modal, this.charset, this.orgId);
            // The search text is the node id field's text with % appended, or just % when no node
            // id field is set, so "N01" becomes "N01%".
            wfnodeLov.getFindTextField().setText((this.textFieldForNodeId == null ? "%" : (this.textFieldForNodeId.getText() == null ? "%" :
                    this.textFieldForNodeId.getText() + "%")));
            // Puts the caret just before the trailing %: "N01%" has length 4, so the caret goes to
            // 3 and typing extends the prefix.
            wfnodeLov.getFindTextField().setCaretPosition((wfnodeLov.getFindTextField().getText().length()) - 1);
            wfnodeLov.setLocationRelativeTo(null);
            // When modal is true this call blocks until the dialog closes, so the reads below see
            // the user's selection.
            wfnodeLov.setVisible(true);
            
            // Each target is written only when it is set and the dialog returns a non-null value
            // for it, so a null value leaves that field's text unchanged.
            if (this.textFieldForNodeId != null
                    && wfnodeLov.getNodeIdFromSelectedRecord() != null) {
                this.textFieldForNodeId.setText(wfnodeLov.getNodeIdFromSelectedRecord());
            }
            if (this.textFieldForName != null && wfnodeLov.getNameFromSelectedRecord() != null) {
                this.textFieldForName.setText(wfnodeLov.getNameFromSelectedRecord());
            }
            if (this.textFieldForFuncId != null
                    && wfnodeLov.getFuncIdFromSelectedRecord() != null) {
                this.textFieldForFuncId.setText(wfnodeLov.getFuncIdFromSelectedRecord());
            }
            if (this.textFieldForLeadTime != null
                    && wfnodeLov.getLeadTimeFromSelectedRecord() != null) {
                this.textFieldForLeadTime.setText(wfnodeLov.getLeadTimeFromSelectedRecord());
            }
            if (this.textFieldForLeadTimeUom != null
                    && wfnodeLov.getLeadTimeUomFromSelectedRecord() != null) {
                this.textFieldForLeadTimeUom.setText(wfnodeLov.getLeadTimeUomFromSelectedRecord());
            }
            // Returns focus to the node id field once the results have been copied.
            if (this.textFieldForNodeId != null) {
                this.textFieldForNodeId.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Org id handed to every dialog this button builds; it stays null until setOrgId is called.
     */
    private String orgId = null;
    /**
     * Supplies the search prefix and receives the selected node id; it also gets focus afterwards.
     */
    private JTextField textFieldForNodeId = null;
    private JTextField textFieldForName = null;
    private JTextField textFieldForFuncId = null;
    private JTextField textFieldForLeadTime = null;
    private JTextField textFieldForLeadTimeUom = null;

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

    public JTextField getTextFieldForLeadTimeUom() {
        return this.textFieldForLeadTimeUom;
    }

    public void setTextFieldForLeadTimeUom(JTextField textFieldForLeadTimeUom) {
        this.textFieldForLeadTimeUom = textFieldForLeadTimeUom;
    }

    public JTextField getTextFieldForName() {
        return this.textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }

    public JTextField getTextFieldForNodeId() {
        return this.textFieldForNodeId;
    }

    public void setTextFieldForNodeId(JTextField textFieldForNodeId) {
        this.textFieldForNodeId = textFieldForNodeId;
    }
}
