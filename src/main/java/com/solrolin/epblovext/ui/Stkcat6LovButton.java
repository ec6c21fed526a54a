/*
 * Opens a Stkcat6Lov pick list constrained by orgId and cat1Id through cat5Id, pre-filling its
 * search from the bound cat6 id field. When the list returns, it copies the selected id and name
 * into the bound fields. The five parent ids, the org and both targets are setter-driven fields
 * read afresh on every click, so they must be set before the user presses the button.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat6Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat6LovButton extends AbstractLovButton {

    /**
     * Returns null under a GUI builder. Otherwise returns a new list from the inherited frame,
     * modal flag and charset with orgId and all five parent ids.
     */
    @Override
    public AbstractLov getLov() {
        return Beans.isDesignTime() ? null : new Stkcat6Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Clicking in design mode does nothing.
            if (Beans.isDesignTime()) {
                return;
            }
            Stkcat6Lov lov = new Stkcat6Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id);
            // Derives a prefix pattern: an unbound field or null text gives "%", "" gives "%", and
            // "Z9" gives "Z9%".
            lov.getFindTextField().setText(textFieldForCat6Id == null ? "%" : (textFieldForCat6Id.getText() == null ? "%" : textFieldForCat6Id.getText() + "%"));
            // Sets the caret to the last index, just before the %, so "Z9%" puts it at 2. Every
            // seed ends in %, so the length is at least one and the index is never negative.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            // The selection is read right after this returns, which reflects the user's pick only
            // if showing the list waits until it closes.
            lov.setVisible(true);
            // Each target is updated only when it is bound and the list returned a non-null value,
            // so an empty selection keeps the old text.
            if (textFieldForCat6Id != null && lov.getCat6IdFromSelectedRecord() != null) {
                textFieldForCat6Id.setText(lov.getCat6IdFromSelectedRecord());
            }
            if (textFieldForName != null && lov.getNameFromSelectedRecord() != null) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }
            // Returns focus to the id field after the list, with or without a selection.
            if (textFieldForCat6Id != null) {
                textFieldForCat6Id.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            // Any Throwable, including Errors, is logged at the global level and reported by
            // message instead of escaping the handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Handed unchanged to the list constructor; unset parents reach the list as null.
     */
    private String orgId = null;
    private String cat1Id = null;
    private String cat2Id = null;
    private String cat3Id = null;
    private String cat4Id = null;
    private String cat5Id = null;
    /**
     * Either target may stay null, and then that value is simply not written back.
     */
    private JTextField textFieldForCat6Id = null;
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

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat6Id() {
        return textFieldForCat6Id;
    }

    public void setTextFieldForCat6Id(JTextField textFieldForCat6Id) {
        this.textFieldForCat6Id = textFieldForCat6Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }
}
