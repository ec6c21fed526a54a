/*
 * Opens a Stkcat1Lov lookup on click, seeded from the cat1 id field's text plus a trailing %. It
 * then copies the chosen record's cat1 id and name into the two registered JTextFields. Both
 * targets are optional and set through setters, as is orgId, which is passed to a new dialog built
 * on each click. Failures are logged and shown rather than thrown.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat1Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat1LovButton extends AbstractLovButton {
    @Override
    public AbstractLov getLov() {
        // Returns null in a GUI builder, so no dialog is constructed at design time.
        if (Beans.isDesignTime()) {
            return null;
        } else {
            return new Stkcat1Lov(blockingFrame, modal, charset, orgId);
        }
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }
            Stkcat1Lov lov = new Stkcat1Lov(blockingFrame, modal, charset, orgId);
            // The nested ternary gives % when there is no target, % when the text is null, and
            // otherwise the text plus %, so "C1" becomes "C1%".
            lov.getFindTextField().setText(textFieldForCat1Id == null ? "%" : textFieldForCat1Id.getText() == null ? "%" : textFieldForCat1Id.getText() + "%");
            // The text always ends in %, so the caret sits just before it: for "C1%" it lands at
            // index 2.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            lov.setVisible(true);
            // A null value from the dialog leaves the field's current text in place.
            if (textFieldForCat1Id != null && lov.getCat1IdFromSelectedRecord() != null) {
                textFieldForCat1Id.setText(lov.getCat1IdFromSelectedRecord());
            }
            if (textFieldForName != null && lov.getNameFromSelectedRecord() != null) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }
            // Focus returns to the cat1 id field even when nothing was copied.
            if (textFieldForCat1Id != null) {
                textFieldForCat1Id.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // The error is logged at the global level and then shown to the user; nothing is
            // rethrown.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }    
    }
    
    private String orgId = null;
    private JTextField textFieldForCat1Id = null;
    private JTextField textFieldForName = null;

    public String getOrgId() {
        return orgId;
    }
    
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    public JTextField getTextFieldForCat1Id() {
        return textFieldForCat1Id;
    }

    public void setTextFieldForCat1Id(JTextField textFieldForCat1Id) {
        this.textFieldForCat1Id = textFieldForCat1Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }

}
