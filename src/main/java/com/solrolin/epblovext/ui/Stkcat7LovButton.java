/*
 * Provides a button that opens a Stkcat7Lov pick list filtered by an organisation and six parent
 * category ids, then copies the chosen cat7 id and name back into linked text fields. The host
 * form sets the filter values and the target fields through the setters before the click. On each
 * click, actionPerformed builds a new list from those values, pre-fills its search box from the id
 * field, shows it, and writes back whatever was picked. getLov builds the same list from the same
 * values for callers that go through the base class.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat7Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat7LovButton extends AbstractLovButton {

    /**
     * Returns null at design time so a GUI builder can host the button without building a list;
     * otherwise passes the inherited frame, modality and charset plus this button's filter fields.
     */
    @Override
    public AbstractLov getLov() {
        if (Beans.isDesignTime()) {
            return null;
        }

        return new Stkcat7Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }

            // A fresh list is built on every click, so filter values changed through the setters
            // take effect from the next click on.
            Stkcat7Lov lov = new Stkcat7Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id);
            // The search text is the id field's text followed by a % wildcard, or just % when
            // there is no field or its text is null; for example "AB" becomes "AB%".
            lov.getFindTextField().setText(textFieldForCat7Id == null ? "%" : (textFieldForCat7Id.getText() == null ? "%" : textFieldForCat7Id.getText() + "%"));
            // Puts the caret one place before the end, just ahead of the %, so typing extends the
            // prefix: "AB%" has length 3 and the caret lands at 2.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            lov.setVisible(true);

            // The getters are read as soon as setVisible returns, so they hold a pick only if that
            // call waited for the list to close; a null result leaves the field's text as it was.
            if (textFieldForCat7Id != null && (lov.getCat7IdFromSelectedRecord() != null)) {
                textFieldForCat7Id.setText(lov.getCat7IdFromSelectedRecord());
            }

            if (textFieldForName != null && (lov.getNameFromSelectedRecord() != null)) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }

            // Gives focus back to the id field whether or not anything was picked.
            if(textFieldForCat7Id != null){
                textFieldForCat7Id.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // Any error, including one raised while building the list, is logged at the configured
            // level and shown to the user rather than escaping the event handler.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Organisation and parent category filters are passed unchanged to every list this button
     * builds; each stays null until the host sets it.
     */
    private String orgId = null;
    
    private String cat1Id = null;

    private String cat2Id = null;

    private String cat3Id = null;
    
    private String cat4Id = null;
    
    private String cat5Id = null;
    
    private String cat6Id = null;
    
    /**
     * Targets for the picked id and name, and either may stay null; a null id field also means the
     * search starts from % alone.
     */
    private JTextField textFieldForCat7Id = null;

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

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat7Id() {
        return textFieldForCat7Id;
    }

    public void setTextFieldForCat7Id(JTextField textFieldForCat7Id) {
        this.textFieldForCat7Id = textFieldForCat7Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }

    

    
}
