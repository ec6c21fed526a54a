/*
 * Opens a Stkcat4Lov pick list restricted by orgId and cat1Id through cat3Id, pre-filling its
 * search from the bound cat4 id field. When the list returns, it copies the picked id and name
 * into the bound fields. All filter values and targets are plain setter-driven fields that default
 * to null and are read again on each click.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat4Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat4LovButton extends AbstractLovButton {

    /**
     * Returns null under a GUI builder. Otherwise returns a new list from the inherited frame,
     * modal flag and charset plus orgId and the three parent ids.
     */
    @Override
    public AbstractLov getLov() {
        return Beans.isDesignTime() ? null : new Stkcat4Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Clicking in design mode opens nothing.
            if (Beans.isDesignTime()) {
                return;
            }
            Stkcat4Lov lov = new Stkcat4Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id);
            // Turns the current id into a prefix search: "" gives "%", "K7" gives "K7%", and an
            // unbound field gives "%".
            lov.getFindTextField().setText(textFieldForCat4Id == null ? "%" : (textFieldForCat4Id.getText() == null ? "%" : textFieldForCat4Id.getText() + "%"));
            // Sets the caret to length minus one, before the trailing %, so "K7%" puts it at 2.
            // The seed is never shorter than one character.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            // The lines below read the selection as soon as this returns; they reflect the user's
            // pick only if showing the list waits for it to close.
            lov.setVisible(true);
            // A null id or name from the list leaves that target's text as it was, and the two
            // targets are written independently.
            if (textFieldForCat4Id != null && lov.getCat4IdFromSelectedRecord() != null) {
                textFieldForCat4Id.setText(lov.getCat4IdFromSelectedRecord());
            }
            if (textFieldForName != null && lov.getNameFromSelectedRecord() != null) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }
            // Focus goes back to the id field even when nothing was picked.
            if (textFieldForCat4Id != null) {
                textFieldForCat4Id.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            // Any Throwable, Errors included, is logged at the global level and shown in a message
            // instead of leaving the handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * These values are handed to the list constructor unchanged, so null parents are passed
     * through as null.
     */
    private String orgId = null;
    private String cat1Id = null;
    private String cat2Id = null;
    private String cat3Id = null;
    private JTextField textFieldForCat4Id = null;
    private JTextField textFieldForName = null;

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat4Id() {
        return textFieldForCat4Id;
    }

    public void setTextFieldForCat4Id(JTextField textFieldForCat4Id) {
        this.textFieldForCat4Id = textFieldForCat4Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }
}
