/*
 * Provides a button that opens a Stkcat8Lov pick list filtered by an organisation and seven parent
 * category ids, then copies the chosen cat8 id and name into linked text fields. The host sets the
 * filters and the target fields through the setters before the user clicks. Each click builds a
 * new list from those values, seeds its search box from the id field, shows it, and writes the
 * selection back. getLov returns an identical list for callers that use the base class.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.Stkcat8Lov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class Stkcat8LovButton extends AbstractLovButton {

    /**
     * At design time no list is built and null is returned; at run time the inherited frame,
     * modality and charset are combined with the organisation and the seven category filters.
     */
    @Override
    public AbstractLov getLov() {
        if (Beans.isDesignTime()) {
            return null;
        }

        return new Stkcat8Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }

            // The list is created anew per click, so it always uses the filter values current at
            // that moment.
            Stkcat8Lov lov = new Stkcat8Lov(blockingFrame, modal, charset, orgId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id);
            // The search text starts from the cat8 id field's text plus a trailing % wildcard;
            // with no field, or null text, it is % alone, and "C8" becomes "C8%".
            lov.getFindTextField().setText(textFieldForCat8Id == null ? "%" : (textFieldForCat8Id.getText() == null ? "%" : textFieldForCat8Id.getText() + "%"));
            // Places the caret just before the trailing %, at length minus one, so for "C8%" it
            // sits at 2 and new typing narrows the prefix.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            lov.setVisible(true);

            // The results are read right after setVisible returns and count as a pick only if that
            // call blocked until the list closed; a null id or name leaves that field unchanged.
            if (textFieldForCat8Id != null && (lov.getCat8IdFromSelectedRecord() != null)) {
                textFieldForCat8Id.setText(lov.getCat8IdFromSelectedRecord());
            }

            if (textFieldForName != null && (lov.getNameFromSelectedRecord() != null)) {
                textFieldForName.setText(lov.getNameFromSelectedRecord());
            }

            // Focus returns to the id field after every pick or cancel.
            if(textFieldForCat8Id != null){
                textFieldForCat8Id.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // Any failure is logged at the globally configured level and reported through the
            // exception messenger, so it stays inside this handler.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Filter values passed straight into each new list; null until the host assigns them, and
     * cat7Id is the extra parent filter this level adds.
     */
    private String orgId = null;
    
    private String cat1Id = null;

    private String cat2Id = null;

    private String cat3Id = null;
    
    private String cat4Id = null;
    
    private String cat5Id = null;
    
    private String cat6Id = null;
    
    private String cat7Id = null;
    
    /**
     * Optional targets for the chosen id and name; when the id field is null the search box starts
     * as % and nothing is written back to it.
     */
    private JTextField textFieldForCat8Id = null;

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
    
    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JTextField getTextFieldForCat8Id() {
        return textFieldForCat8Id;
    }

    public void setTextFieldForCat8Id(JTextField textFieldForCat8Id) {
        this.textFieldForCat8Id = textFieldForCat8Id;
    }

    public JTextField getTextFieldForName() {
        return textFieldForName;
    }

    public void setTextFieldForName(JTextField textFieldForName) {
        this.textFieldForName = textFieldForName;
    }

    

    
}
