/*
 * A button that opens a GeneralLov and copies the chosen values back into up to four linked text
 * fields. On each click, actionPerformed builds a fresh dialog from the current ids and flags and
 * seeds its find text from the first linked field. After the dialog returns, any non-null value at
 * positions one to four overwrites the matching field. getLov instead builds and caches one dialog
 * lazily. A click replaces that cached instance, so later getLov calls return the dialog from the
 * last click. The accurate flag chooses between exact find text and find text with a trailing
 * percent sign.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.GeneralLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.ConcurrentModificationException;
import java.util.logging.Logger;

import javax.swing.JTextField;

public class GeneralLovButton extends AbstractLovButton {

    /**
     * Returns null at design time. Setter changes made after the first build are not seen until a
     * click rebuilds the dialog.
     */
    @Override
    public AbstractLov getLov() {
        if (Beans.isDesignTime()) {
            return null;
        }

        if (generalLov == null) {
            generalLov = new GeneralLov(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
            // The accurate flag is copied at build time, so changing it later does not reach this
            // instance.
            generalLov.setAccurate(accurate);
        }

        return generalLov;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }

            // A new dialog is built on every click, so the current setter values always apply.
            generalLov = new GeneralLov(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, online);
            generalLov.setAccurate(accurate);
            if (accurate == false) {
                // With accurate false, a null field or null text gives "%" and the caret lands at
                // 0. Otherwise the text gains a trailing "%": "AB" becomes "AB%". The caret then
                // goes to length - 1 = 2, just before the percent sign.
                generalLov.getFindTextField().setText(textFieldForValueAtPosition1 == null ? "%" : textFieldForValueAtPosition1.getText() == null ? "%" : textFieldForValueAtPosition1.getText() + "%");
                generalLov.getFindTextField().setCaretPosition(generalLov.getFindTextField().getText().length() - 1);
            } else {
                // With accurate true, the text is used as it is, or "" if the field or its text is
                // null, and the caret goes to the end.
                generalLov.getFindTextField().setText(textFieldForValueAtPosition1 == null || textFieldForValueAtPosition1.getText() == null ? "" : textFieldForValueAtPosition1.getText());
                generalLov.getFindTextField().setCaretPosition(generalLov.getFindTextField().getText().length());
            }
            generalLov.setLocationRelativeTo(null);
            generalLov.setVisible(true);
            // The returned values are read after setVisible returns. A null value, or an unlinked
            // field, leaves that field's text as it was.
            if (textFieldForValueAtPosition1 != null && generalLov.getValueAtPosition1() != null) {
            	textFieldForValueAtPosition1.setText(generalLov.getValueAtPosition1());
            }
            if (textFieldForValueAtPosition2 != null && generalLov.getValueAtPosition2() != null) {
            	textFieldForValueAtPosition2.setText(generalLov.getValueAtPosition2());
            }
            if (textFieldForValueAtPosition3 != null && generalLov.getValueAtPosition3() != null) {
            	textFieldForValueAtPosition3.setText(generalLov.getValueAtPosition3());
            }
            if (textFieldForValueAtPosition4 != null && generalLov.getValueAtPosition4() != null) {
            	textFieldForValueAtPosition4.setText(generalLov.getValueAtPosition4());
            }
            // Focus goes back to the first linked field when one is set.
            if (textFieldForValueAtPosition1 != null) {
            	textFieldForValueAtPosition1.requestFocusInWindow();
            }
        } catch (Throwable throwable) {
            // A ConcurrentModificationException only prints a line to standard error; every other
            // throwable is logged and shown to the user.
            if (throwable instanceof ConcurrentModificationException) {
                System.err.println("Exception swallowed by intention");
            } else {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);

            }
        }
    }
    private String specifiedOrgId = null;
    private String specifiedLocId = null;
    private String specifiedLovId = null;
    private String specifiedParaId = null;
    /**
     * Optional targets for the dialog's returned values; a null field is skipped both when seeding
     * the find text and when copying results.
     */
    private JTextField textFieldForValueAtPosition1 = null;
    private JTextField textFieldForValueAtPosition2 = null;
    private JTextField textFieldForValueAtPosition3 = null;
    private JTextField textFieldForValueAtPosition4 = null;
    private GeneralLov generalLov;
    private boolean online = false;
    /**
     * Defaults to false, so the find text gets a trailing wildcard unless setAccurate(true) is
     * called.
     */
    private boolean accurate = false;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isAccurate() {
        return accurate;
    }

    public void setAccurate(boolean accurate) {
        this.accurate = accurate;
    }

    public String getSpecifiedLocId() {
        return specifiedLocId;
    }

    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }

    public String getSpecifiedLovId() {
        return specifiedLovId;
    }

    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }

    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }

    public String getSpecifiedParaId() {
    	return specifiedParaId;
    }

    public void setSpecifiedParaId(String specifiedParaId) {
    	this.specifiedParaId = specifiedParaId;
    }

    public JTextField getTextFieldForValueAtPosition1() {
    	return textFieldForValueAtPosition1;
    }

    public void setTextFieldForValueAtPosition1(JTextField textFieldForValueAtPosition1) {
    	this.textFieldForValueAtPosition1 = textFieldForValueAtPosition1;
    }

    public JTextField getTextFieldForValueAtPosition2() {
    	return textFieldForValueAtPosition2;
    }

    public void setTextFieldForValueAtPosition2(JTextField textFieldForValueAtPosition2) {
    	this.textFieldForValueAtPosition2 = textFieldForValueAtPosition2;
    }

    public JTextField getTextFieldForValueAtPosition3() {
    	return textFieldForValueAtPosition3;
    }

    public void setTextFieldForValueAtPosition3(JTextField textFieldForValueAtPosition3) {
    	this.textFieldForValueAtPosition3 = textFieldForValueAtPosition3;
    }

    public JTextField getTextFieldForValueAtPosition4() {
    	return textFieldForValueAtPosition4;
    }

    public void setTextFieldForValueAtPosition4(JTextField textFieldForValueAtPosition4) {
    	this.textFieldForValueAtPosition4 = textFieldForValueAtPosition4;
    }

}
