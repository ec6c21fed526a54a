/*
 * Provides a button that opens a StkmasLov pick list for an organisation and copies fields of the
 * chosen record into up to twelve linked components. Each linked component may be a text component
 * or a combo box. The search box is seeded from the id component, and after the list is shown each
 * non-null value is written to its target with setText or setSelectedItem depending on the
 * target's type. The host sets orgId and the targets through the setters before the click, a new
 * list is built from them on each click, and getLov builds the same list for base-class callers.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.StkmasLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class StkmasLovButton extends AbstractLovButton {

    /**
     * At design time null is returned so no list is built; otherwise the list needs only the
     * inherited frame, modality and charset plus orgId.
     */
    @Override
    public AbstractLov getLov() {
        if (Beans.isDesignTime()) {
            return null;
        }

        return new StkmasLov(blockingFrame, modal, charset, orgId);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }

            // A new list is made per click, so an orgId changed through its setter applies from
            // the next click.
            StkmasLov lov = new StkmasLov(blockingFrame, modal, charset, orgId);
            // With no id component linked, the search starts from the bare % wildcard.
            if (textFieldForStkId == null) {
                lov.getFindTextField().setText("%");
            } else {
                // A text component gives its text. Anything else is cast to JComboBox and its
                // selected item to String, so any other component type, or a non-String item,
                // throws ClassCastException and ends in the catch below.
                String textFieldText = textFieldForStkId instanceof JTextComponent ? ((JTextComponent) textFieldForStkId).getText() : ((String)((JComboBox) textFieldForStkId).getSelectedItem());
                // A null text or empty combo selection gives "%"; otherwise % is appended, so a
                // selected "A1" becomes "A1%".
                lov.getFindTextField().setText(textFieldText == null ? "%" : textFieldText + "%");
            }
            // Sets the caret one place before the end so it sits ahead of the %; for "A1%" of
            // length 3 the caret lands at 2.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            lov.setLocationRelativeTo(null);
            // The getters below are read right after setVisible returns, so they carry a pick only
            // if that call waited for the list to close.
            lov.setVisible(true);

            // Every write-back below follows one pattern: skip when the target is unset or the
            // record value is null, then use setText for a text component or setSelectedItem for a
            // combo box. A target of any other type is silently left untouched.
            if (textFieldForStkId != null && (lov.getStkIdFromSelectedRecord() != null)) {
                // For an uneditable combo box, setSelectedItem keeps the current selection when
                // the id is not among its items, so the chosen id may not appear there.
                if (textFieldForStkId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkId).setText(lov.getStkIdFromSelectedRecord());
                } else if (textFieldForStkId instanceof JComboBox) {
                    ((JComboBox) textFieldForStkId).setSelectedItem(lov.getStkIdFromSelectedRecord());
                }
            }

            // The name goes to the component registered through setTextFieldForStkName, in the
            // same text or combo form as the id.
            if (textFieldForStkName != null && (lov.getNameFromSelectedRecord() != null)) {
                   if(textFieldForStkName instanceof JTextComponent){
                    ((JTextComponent) textFieldForStkName).setText(lov.getNameFromSelectedRecord());
                } else if (textFieldForStkName instanceof JComboBox) {
                    ((JComboBox) textFieldForStkName).setSelectedItem(lov.getNameFromSelectedRecord());
                }
            }

            // The model, unit of measure and the five attribute ids below are each handled on
            // their own, so a null value for one does not stop the others from being written.
            if (textFieldForModel != null && (lov.getModelFromSelectedRecord() != null)) {
                if(textFieldForModel instanceof JTextComponent){
                    ((JTextComponent) textFieldForModel).setText(lov.getModelFromSelectedRecord());
                } else if (textFieldForModel instanceof JComboBox) {
                    ((JComboBox) textFieldForModel).setSelectedItem(lov.getModelFromSelectedRecord());
                }
            }

            if (textFieldForUomId != null && (lov.getUomIdFromSelectedRecord() != null)) {
                if(textFieldForUomId instanceof JTextComponent){
                    ((JTextComponent) textFieldForUomId).setText(lov.getUomIdFromSelectedRecord());
                } else if (textFieldForUomId instanceof JComboBox) {
                    ((JComboBox) textFieldForUomId).setSelectedItem(lov.getUomIdFromSelectedRecord());
                }
            }

            // Attribute targets are independent: linking only some of the five is allowed, and the
            // unlinked ones are skipped.
            if (textFieldForStkattr1Id != null && (lov.getStkattr1IdFromSelectedRecord() != null)) {
                if(textFieldForStkattr1Id instanceof JTextComponent){
                    ((JTextComponent) textFieldForStkattr1Id).setText(lov.getStkattr1IdFromSelectedRecord());
                } else if (textFieldForStkattr1Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr1Id).setSelectedItem(lov.getStkattr1IdFromSelectedRecord());
                }
            }

            if (textFieldForStkattr2Id != null && (lov.getStkattr2IdFromSelectedRecord() != null)) {
                if(textFieldForStkattr2Id instanceof JTextComponent){
                    ((JTextComponent) textFieldForStkattr2Id).setText(lov.getStkattr2IdFromSelectedRecord());
                } else if (textFieldForStkattr2Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr2Id).setSelectedItem(lov.getStkattr2IdFromSelectedRecord());
                }
            }

            if (textFieldForStkattr3Id != null && (lov.getStkattr3IdFromSelectedRecord() != null)) {
                if(textFieldForStkattr3Id instanceof JTextComponent){
                    ((JTextComponent) textFieldForStkattr3Id).setText(lov.getStkattr3IdFromSelectedRecord());
                } else if (textFieldForStkattr3Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr3Id).setSelectedItem(lov.getStkattr3IdFromSelectedRecord());
                }
            }

            if (textFieldForStkattr4Id != null && (lov.getStkattr4IdFromSelectedRecord() != null)) {
                if(textFieldForStkattr4Id instanceof JTextComponent){
                    ((JTextComponent) textFieldForStkattr4Id).setText(lov.getStkattr4IdFromSelectedRecord());
                } else if (textFieldForStkattr4Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr4Id).setSelectedItem(lov.getStkattr4IdFromSelectedRecord());
                }
            }

            if (textFieldForStkattr5Id != null && (lov.getStkattr5IdFromSelectedRecord() != null)) {
                if(textFieldForStkattr5Id instanceof JTextComponent){
                    ((JTextComponent) textFieldForStkattr5Id).setText(lov.getStkattr5IdFromSelectedRecord());
                } else if (textFieldForStkattr5Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr5Id).setSelectedItem(lov.getStkattr5IdFromSelectedRecord());
                }
            }

            // Unit weight and its unit are written separately, so one can be updated while the
            // other keeps its old content when its record value is null.
            if (textFieldForUnitWeight != null && (lov.getUnitWeightFromSelectedRecord() != null)) {
                if(textFieldForUnitWeight instanceof JTextComponent){
                    ((JTextComponent) textFieldForUnitWeight).setText(lov.getUnitWeightFromSelectedRecord());
                } else if (textFieldForUnitWeight instanceof JComboBox) {
                    ((JComboBox) textFieldForUnitWeight).setSelectedItem(lov.getUnitWeightFromSelectedRecord());
                }
            }

            if (textFieldForUnitWeightUom != null && (lov.getUnitWeightUomFromSelectedRecord() != null)) {
                if(textFieldForUnitWeightUom instanceof JTextComponent){
                    ((JTextComponent) textFieldForUnitWeightUom).setText(lov.getUnitWeightUomFromSelectedRecord());
                } else if (textFieldForUnitWeightUom instanceof JComboBox) {
                    ((JComboBox) textFieldForUnitWeightUom).setSelectedItem(lov.getUnitWeightUomFromSelectedRecord());
                }
            }

            // Volumn is the last value copied, following the same null and type rules.
            if (textFieldForVolumn != null && (lov.getVolumnFromSelectedRecord() != null)) {
                if(textFieldForVolumn instanceof JTextComponent){
                    ((JTextComponent) textFieldForVolumn).setText(lov.getVolumnFromSelectedRecord());
                } else if (textFieldForVolumn instanceof JComboBox) {
                    ((JComboBox) textFieldForVolumn).setSelectedItem(lov.getVolumnFromSelectedRecord());
                }
            }
            
            // Returns focus to the id component after the list closes, picked or not; the other
            // targets never receive focus here.
            if(textFieldForStkId != null){
                textFieldForStkId.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // Any error, including a failed cast above, is logged at the configured level and
            // shown to the user instead of escaping the event handler.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * The only filter passed to the list; stays null until the host sets it.
     */
    private String orgId = null;
    /**
     * The targets are typed as JComponent so that either a text component or a combo box can be
     * linked; each starts null, and a null target means that value is neither read nor written.
     */
    private JComponent textFieldForStkId = null;
    private JComponent textFieldForStkName = null;
    private JComponent textFieldForModel = null;
    private JComponent textFieldForUomId = null;
    private JComponent textFieldForStkattr1Id = null;
    private JComponent textFieldForStkattr2Id = null;
    private JComponent textFieldForStkattr3Id = null;
    private JComponent textFieldForStkattr4Id = null;
    private JComponent textFieldForStkattr5Id = null;
    private JComponent textFieldForUnitWeight = null;
    private JComponent textFieldForUnitWeightUom = null;
    private JComponent textFieldForVolumn = null;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JComponent getTextFieldForModel() {
        return textFieldForModel;
    }

    public void setTextFieldForModel(JComponent textFieldForModel) {
        this.textFieldForModel = textFieldForModel;
    }

    public JComponent getTextFieldForStkId() {
        return textFieldForStkId;
    }

    public void setTextFieldForStkId(JComponent textFieldForStkId) {
        this.textFieldForStkId = textFieldForStkId;
    }

    public JComponent getTextFieldForStkName() {
        return textFieldForStkName;
    }

    /**
     * Despite the parameter's name, this sets textFieldForStkName, the target that receives the
     * picked record's name.
     */
    public void setTextFieldForStkName(JComponent textFieldForName) {
        this.textFieldForStkName = textFieldForName;
    }

    public JComponent getTextFieldForStkattr1Id() {
        return textFieldForStkattr1Id;
    }

    public void setTextFieldForStkattr1Id(JComponent textFieldForStkattr1Id) {
        this.textFieldForStkattr1Id = textFieldForStkattr1Id;
    }

    public JComponent getTextFieldForStkattr2Id() {
        return textFieldForStkattr2Id;
    }

    public void setTextFieldForStkattr2Id(JComponent textFieldForStkattr2Id) {
        this.textFieldForStkattr2Id = textFieldForStkattr2Id;
    }

    public JComponent getTextFieldForStkattr3Id() {
        return textFieldForStkattr3Id;
    }

    public void setTextFieldForStkattr3Id(JComponent textFieldForStkattr3Id) {
        this.textFieldForStkattr3Id = textFieldForStkattr3Id;
    }

    public JComponent getTextFieldForStkattr4Id() {
        return textFieldForStkattr4Id;
    }

    public void setTextFieldForStkattr4Id(JComponent textFieldForStkattr4Id) {
        this.textFieldForStkattr4Id = textFieldForStkattr4Id;
    }

    public JComponent getTextFieldForStkattr5Id() {
        return textFieldForStkattr5Id;
    }

    public void setTextFieldForStkattr5Id(JComponent textFieldForStkattr5Id) {
        this.textFieldForStkattr5Id = textFieldForStkattr5Id;
    }

    public JComponent getTextFieldForUnitWeight() {
        return textFieldForUnitWeight;
    }

    public void setTextFieldForUnitWeight(JComponent textFieldForUnitWeight) {
        this.textFieldForUnitWeight = textFieldForUnitWeight;
    }

    public JComponent getTextFieldForUnitWeightUom() {
        return textFieldForUnitWeightUom;
    }

    public void setTextFieldForUnitWeightUom(JComponent textFieldForUnitWeightUom) {
        this.textFieldForUnitWeightUom = textFieldForUnitWeightUom;
    }

    public JComponent getTextFieldForUomId() {
        return textFieldForUomId;
    }

    public void setTextFieldForUomId(JComponent textFieldForUomId) {
        this.textFieldForUomId = textFieldForUomId;
    }

    public JComponent getTextFieldForVolumn() {
        return textFieldForVolumn;
    }

    public void setTextFieldForVolumn(JComponent textFieldForVolumn) {
        this.textFieldForVolumn = textFieldForVolumn;
    }
}
