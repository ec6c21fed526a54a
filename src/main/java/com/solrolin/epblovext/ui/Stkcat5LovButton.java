/*
 * Opens a Stkcat5Lov pick list limited by orgId and cat1Id through cat4Id, and seeds its search
 * box from the bound cat5 id field. After the list returns, it writes the chosen id and name into
 * the bound fields. Callers configure filters and targets through the setters, and because every
 * click constructs a new list, a changed value takes effect on the next click.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat5Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat5LovButton extends AbstractLovButton {

    /**
     * Returns null in design mode. At runtime it returns a new list from the inherited frame,
     * modal flag and charset plus orgId and the four parent ids.
     */
    @Override
    public AbstractLov getLov() {
        return Beans.isDesignTime() ? null : new Stkcat5Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Opens nothing while a GUI builder is in design mode.
            if (Beans.isDesignTime()) {
                return;
            }
            Stkcat5Lov lov = new Stkcat5Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id);
            // Makes a prefix search from the current id: no field or null text gives "%", and
            // "M03" gives "M03%".
            lov.getFindTextField().setText(textFieldForCat5Id == null ? "%" : (textFieldForCat5Id.getText() == null ? "%" : textFieldForCat5Id.getText() + "%"));
            // Places the caret before the trailing %, at 3 for "M03%", so further typing narrows
            // the prefix. A seed always has at least one character, so the index stays
            // non-negative.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            // The reads that follow run immediately after this returns, so they capture a choice
            // only if showing the list waits for it to close.
            lov.setVisible(true);
            // Writes each target only when both the field and the returned value are non-null;
            // otherwise the prior text stays.
            if (textFieldForCat5Id != null && lov.getCat5IdFromSelectedRecord() != null) {
                textFieldForCat5Id.setText(lov.getCat5IdFromSelectedRecord());
            }
            if (textFieldForName != null && lov.getNameFromSelectedRecord() != null) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }
            // Returns focus to the id field whether or not anything was chosen.
            if (textFieldForCat5Id != null) {
                textFieldForCat5Id.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            // Any Throwable is logged at the global level and shown to the user rather than
            // propagating from the event handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Passed straight into the list constructor on each click, and null until a setter runs.
     */
    private String orgId = null;
    private String cat1Id = null;
    private String cat2Id = null;
    private String cat3Id = null;
    private String cat4Id = null;
    private JTextField textFieldForCat5Id = null;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat5Id() {
        return textFieldForCat5Id;
    }

    public void setTextFieldForCat5Id(JTextField textFieldForCat5Id) {
        this.textFieldForCat5Id = textFieldForCat5Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }
}
