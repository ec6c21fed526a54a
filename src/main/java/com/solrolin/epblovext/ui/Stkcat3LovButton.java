/*
 * Opens a Stkcat3Lov pick list narrowed by orgId, cat1Id and cat2Id, and seeds its search from the
 * bound cat3 id field. After the list returns, it writes the picked id and name into the bound
 * fields. Filters and targets come from setters and are read on every click, so a change applies
 * to the next list opened.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat3Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat3LovButton extends AbstractLovButton {

    /**
     * Design mode yields null. At runtime it returns a new list built from the inherited frame,
     * modal flag and charset plus the three filter ids.
     */
    @Override
    public AbstractLov getLov() {
        return Beans.isDesignTime() ? null : new Stkcat3Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }
            Stkcat3Lov lov = new Stkcat3Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id);
            // Builds a prefix pattern: a missing field or null text gives "%", and "X1" gives
            // "X1%".
            lov.getFindTextField().setText(textFieldForCat3Id == null ? "%" : (textFieldForCat3Id.getText() == null ? "%" : textFieldForCat3Id.getText() + "%"));
            // Puts the caret before the final %, at index 2 for "X1%". Every seed ends in %, so
            // the index is never negative.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            // The selection is read right after this call returns, which captures the choice only
            // if showing waits for the list to close.
            lov.setVisible(true);
            // Each target is written only when both it and the returned value are non-null, so an
            // empty pick keeps the old text.
            if (textFieldForCat3Id != null && lov.getCat3IdFromSelectedRecord() != null) {
                textFieldForCat3Id.setText(lov.getCat3IdFromSelectedRecord());
            }
            if (textFieldForName != null && lov.getNameFromSelectedRecord() != null) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }
            if (textFieldForCat3Id != null) {
                textFieldForCat3Id.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            // Any Throwable is logged and reported rather than propagated.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private String orgId = null;
    private String cat1Id = null;
    private String cat2Id = null;
    private JTextField textFieldForCat3Id = null;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat3Id() {
        return textFieldForCat3Id;
    }

    public void setTextFieldForCat3Id(JTextField textFieldForCat3Id) {
        this.textFieldForCat3Id = textFieldForCat3Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }
}
