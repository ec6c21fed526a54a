/*
 * Opens a Stkcat2Lov pick list filtered by orgId and cat1Id, and seeds its search box from the
 * bound id field. Once the list returns, it copies the chosen id and name back into the bound
 * fields. The setters must run before a click, and each click builds a new list from the current
 * values.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat2Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat2LovButton extends AbstractLovButton {

    /**
     * Returns null in design mode. Otherwise returns a new list built from the inherited frame,
     * modal flag and charset plus the current ids.
     */
    @Override
    public AbstractLov getLov() {
        return Beans.isDesignTime() ? null : new Stkcat2Lov(blockingFrame, modal, charset, orgId, cat1Id);
    }

    @Override
    public void actionPerformed(ActionEvent e) {     
        try {
            if (Beans.isDesignTime()) return;
            Stkcat2Lov lov = new Stkcat2Lov(blockingFrame, modal, charset, orgId, cat1Id);
            // Seeds a prefix pattern: no field or null text gives "%", and text "AB" gives "AB%".
            lov.getFindTextField().setText(
                    textFieldForCat2Id == null ? "%" : (textFieldForCat2Id.getText()==null ? "%" : textFieldForCat2Id.getText() + "%" )
                    );
            // Places the caret before the trailing %, at index 2 in "AB%", so typing extends the
            // prefix.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length()-1);
            lov.setLocationRelativeTo(null);
            // The reads below run as soon as setVisible returns, so they see a choice only if
            // showing the list waits until it closes.
            lov.setVisible(true);
            // A null result leaves that field's existing text unchanged.
            if (textFieldForCat2Id != null && lov.getCat2IdFromSelectedRecord() != null) {
                textFieldForCat2Id.setText(lov.getCat2IdFromSelectedRecord());
            }
            if (textFieldForName != null && lov.getNameFromSelectedRecord() != null) {
                textFieldForName.setText(lov.getNameFromSelectedRecord()); 
            }
            if (textFieldForCat2Id != null) {
                textFieldForCat2Id.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            // Any Throwable is logged at the global level and shown to the user instead of
            // escaping the event handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }                
    }
    
    private String orgId = null;
    private String cat1Id = null;
    private JTextField textFieldForCat2Id = null;
    private JTextField textFieldForName = null;
    
    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat2Id() {
        return textFieldForCat2Id;
    }

    public void setTextFieldForCat2Id(JTextField textFieldForCat2Id) {
        this.textFieldForCat2Id = textFieldForCat2Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }

}
