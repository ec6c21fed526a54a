/*
 * Opens a RedeempluLov lookup dialog when the button is clicked and copies columns of the row the
 * user picks into whichever target components have been registered. The PLU id target does double
 * duty: its current value plus a trailing % seeds the dialog's search field, and it gets focus
 * back after the copy. Each target is a plain JComponent, so either a text component or a combo
 * box can be wired in. The org id and the targets are set through the setters before a click, and
 * every click builds a fresh dialog from them.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.RedeempluLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Button that hands a lookup dialog to the base class through getLov. Its own actionPerformed
 * drives a fill-in of up to nineteen target components, each of which is optional.
 */
@Deprecated
public class RedeempluLovButton extends AbstractLovButton {

    /**
     * Returns null inside a GUI builder, where Beans.isDesignTime is true, so no dialog is
     * constructed while the form is being designed. At run time it builds a new lookup from the
     * inherited frame, modality and charset plus this button's orgId.
     */
    @Override
    public AbstractLov getLov() {
        if (Beans.isDesignTime()) {
            return null;
        } else {
            return new RedeempluLov(blockingFrame, modal, charset, orgId);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Same design-time guard as getLov: a click inside a builder does nothing.
            if (Beans.isDesignTime()) {
                return;
            }
            // A new dialog is built on every click, so a change made through setOrgId takes effect
            // on the next click.
            RedeempluLov lov = new RedeempluLov(blockingFrame, modal, charset, orgId);
            // With no PLU id target, the search starts from a bare % wildcard.
            if (textFieldForPluId == null) {
                lov.getFindTextField().setText("%");
            } else {
                // A JTextComponent supplies its text; any other component is cast to JComboBox and
                // supplies its selected item. A component of a third type makes that cast throw,
                // and the catch block below handles it.
                String text = textFieldForPluId instanceof JTextComponent
                        ? ((JTextComponent) textFieldForPluId).getText()
                        : (String) ((JComboBox) textFieldForPluId).getSelectedItem();
                // A null text or selection falls back to %. Otherwise % is appended, so "A12"
                // becomes "A12%" and an empty text becomes "%".
                lov.getFindTextField().setText(text == null ? "%" : text + "%");
            }
            // The search text always ends in %, so its length is at least 1 and length - 1 is a
            // valid caret index. For "A12%" the caret lands at index 3, just before the %, so
            // typing extends the prefix.
            lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
            // Passing null centres the dialog on the screen rather than over a parent component.
            lov.setLocationRelativeTo(null);
            // The copying below reads the selection as soon as this call returns, so it only sees
            // the user's pick if the dialog blocks until it is closed.
            lov.setVisible(true);

            // start set fields data
            
            if (textFieldForPluId != null && lov.getPluIdFromSelectedRecord() != null) {
                if (textFieldForPluId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForPluId).setText(lov.getPluIdFromSelectedRecord());
                } else if (textFieldForPluId instanceof JComboBox) {
                    ((JComboBox) textFieldForPluId).setSelectedItem(lov.getPluIdFromSelectedRecord());
                }
            }
            // The line type is copied like the PLU id but is not used for the search seed or for
            // focus.
            if (textFieldForLineType != null && lov.getLineTypeFromSelectedRecord() != null) {
                if (textFieldForLineType instanceof JTextComponent) {
                    ((JTextComponent) textFieldForLineType).setText(lov.getLineTypeFromSelectedRecord());
                } else if (textFieldForLineType instanceof JComboBox) {
                    ((JComboBox) textFieldForLineType).setSelectedItem(lov.getLineTypeFromSelectedRecord());
                }
            }
            // The stock id, name, model and UOM id columns go to separate targets, so a form can
            // wire any subset of them.
            if (textFieldForStkId != null && lov.getStkIdFromSelectedRecord() != null) {
                if (textFieldForStkId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkId).setText(lov.getStkIdFromSelectedRecord());
                } else if (textFieldForStkId instanceof JComboBox) {
                    ((JComboBox) textFieldForStkId).setSelectedItem(lov.getStkIdFromSelectedRecord());
                }
            }
            if (textFieldForStkName != null && lov.getNameFromSelectedRecord() != null) {
                if (textFieldForStkName instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkName).setText(lov.getNameFromSelectedRecord());
                } else if (textFieldForStkName instanceof JComboBox) {
                    ((JComboBox) textFieldForStkName).setSelectedItem(lov.getNameFromSelectedRecord());
                }
            }
            if (textFieldForModel != null && lov.getModelFromSelectedRecord() != null) {
                if (textFieldForModel instanceof JTextComponent) {
                    ((JTextComponent) textFieldForModel).setText(lov.getModelFromSelectedRecord());
                } else if (textFieldForModel instanceof JComboBox) {
                    ((JComboBox) textFieldForModel).setSelectedItem(lov.getModelFromSelectedRecord());
                }
            }
            if (textFieldForUomId != null && lov.getUomIdFromSelectedRecord() != null) {
                if (textFieldForUomId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForUomId).setText(lov.getUomIdFromSelectedRecord());
                } else if (textFieldForUomId instanceof JComboBox) {
                    ((JComboBox) textFieldForUomId).setSelectedItem(lov.getUomIdFromSelectedRecord());
                }
            }
            // Attribute ids and their companion attribute values are read from separate getters
            // and written to separate targets, so a form may show the id, the value, or both.
            if (textFieldForStkattr1Id != null && lov.getStkattr1IdFromSelectedRecord() != null) {
                if (textFieldForStkattr1Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr1Id).setText(lov.getStkattr1IdFromSelectedRecord());
                } else if (textFieldForStkattr1Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr1Id).setSelectedItem(lov.getStkattr1IdFromSelectedRecord());
                }
            }
            // This is the value counterpart of the attribute-1 id above, fed from
            // getStkattr1FromSelectedRecord.
            if (textFieldForStkattr1 != null && lov.getStkattr1FromSelectedRecord() != null) {
                if (textFieldForStkattr1 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr1).setText(lov.getStkattr1FromSelectedRecord());
                } else if (textFieldForStkattr1 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr1).setSelectedItem(lov.getStkattr1FromSelectedRecord());
                }
            }
            if (textFieldForStkattr2Id != null && lov.getStkattr2IdFromSelectedRecord() != null) {
                if (textFieldForStkattr2Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr2Id).setText(lov.getStkattr2IdFromSelectedRecord());
                } else if (textFieldForStkattr2Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr2Id).setSelectedItem(lov.getStkattr2IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr2 != null && lov.getStkattr2FromSelectedRecord() != null) {
                if (textFieldForStkattr2 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr2).setText(lov.getStkattr2FromSelectedRecord());
                } else if (textFieldForStkattr2 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr2).setSelectedItem(lov.getStkattr2FromSelectedRecord());
                }
            }
            if (textFieldForStkattr3Id != null && lov.getStkattr3IdFromSelectedRecord() != null) {
                if (textFieldForStkattr3Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr3Id).setText(lov.getStkattr3IdFromSelectedRecord());
                } else if (textFieldForStkattr3Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr3Id).setSelectedItem(lov.getStkattr3IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr3 != null && lov.getStkattr3FromSelectedRecord() != null) {
                if (textFieldForStkattr3 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr3).setText(lov.getStkattr3FromSelectedRecord());
                } else if (textFieldForStkattr3 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr3).setSelectedItem(lov.getStkattr3FromSelectedRecord());
                }
            }
            if (textFieldForStkattr4Id != null && lov.getStkattr4IdFromSelectedRecord() != null) {
                if (textFieldForStkattr4Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr4Id).setText(lov.getStkattr4IdFromSelectedRecord());
                } else if (textFieldForStkattr4Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr4Id).setSelectedItem(lov.getStkattr4IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr4 != null && lov.getStkattr4FromSelectedRecord() != null) {
                if (textFieldForStkattr4 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr4).setText(lov.getStkattr4FromSelectedRecord());
                } else if (textFieldForStkattr4 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr4).setSelectedItem(lov.getStkattr4FromSelectedRecord());
                }
            }
            if (textFieldForStkattr5Id != null && lov.getStkattr5IdFromSelectedRecord() != null) {
                if (textFieldForStkattr5Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr5Id).setText(lov.getStkattr5IdFromSelectedRecord());
                } else if (textFieldForStkattr5Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr5Id).setSelectedItem(lov.getStkattr5IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr5 != null && lov.getStkattr5FromSelectedRecord() != null) {
                if (textFieldForStkattr5 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr5).setText(lov.getStkattr5FromSelectedRecord());
                } else if (textFieldForStkattr5 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr5).setSelectedItem(lov.getStkattr5FromSelectedRecord());
                }
            }
            // Weight, weight unit and volume arrive as strings like every other column and are
            // written as-is, with no number formatting applied here.
            if (textFieldForUnitWeight != null && lov.getUnitWeightFromSelectedRecord() != null) {
                if (textFieldForUnitWeight instanceof JTextComponent) {
                    ((JTextComponent) textFieldForUnitWeight).setText(lov.getUnitWeightFromSelectedRecord());
                } else if (textFieldForUnitWeight instanceof JComboBox) {
                    ((JComboBox) textFieldForUnitWeight).setSelectedItem(lov.getUnitWeightFromSelectedRecord());
                }
            }
            if (textFieldForUnitWeightUom != null && lov.getUnitWeightUomFromSelectedRecord() != null) {
                if (textFieldForUnitWeightUom instanceof JTextComponent) {
                    ((JTextComponent) textFieldForUnitWeightUom).setText(lov.getUnitWeightUomFromSelectedRecord());
                } else if (textFieldForUnitWeightUom instanceof JComboBox) {
                    ((JComboBox) textFieldForUnitWeightUom).setSelectedItem(lov.getUnitWeightUomFromSelectedRecord());
                }
            }
            // This is the last copied column and follows the same skip-on-null rule.
            if (textFieldForVolumn != null && lov.getVolumnFromSelectedRecord() != null) {
                if (textFieldForVolumn instanceof JTextComponent) {
                    ((JTextComponent) textFieldForVolumn).setText(lov.getVolumnFromSelectedRecord());
                } else if (textFieldForVolumn instanceof JComboBox) {
                    ((JComboBox) textFieldForVolumn).setSelectedItem(lov.getVolumnFromSelectedRecord());
                }
            }
            
            // Focus goes back only to the PLU id target, even when other targets were filled. It
            // is requested whether or not a record was picked.
            if (textFieldForPluId != null) {
                textFieldForPluId.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // Any failure, including one from building or showing the dialog, is logged at the
            // globally configured level and then shown to the user. Nothing is rethrown, so the
            // click ends normally.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Passed to the lookup's constructor in both getLov and actionPerformed; null unless setOrgId
     * has been called.
     */
    private String orgId = null;
    
    /**
     * Each target is null until wired through its setter, and a null target is skipped during
     * copying. This one also provides the search seed and receives focus afterwards.
     */
    private JComponent textFieldForPluId = null;
    private JComponent textFieldForLineType = null;
    private JComponent textFieldForStkId = null;
    private JComponent textFieldForStkName = null;
    private JComponent textFieldForModel = null;
    private JComponent textFieldForUomId = null;
    /**
     * These are the id targets for attributes one to five; the matching value targets start at
     * textFieldForStkattr1.
     */
    private JComponent textFieldForStkattr1Id = null;
    private JComponent textFieldForStkattr2Id = null;
    private JComponent textFieldForStkattr3Id = null;
    private JComponent textFieldForStkattr4Id = null;
    private JComponent textFieldForStkattr5Id = null;
    private JComponent textFieldForStkattr1 = null;
    private JComponent textFieldForStkattr2 = null;
    private JComponent textFieldForStkattr3 = null;
    private JComponent textFieldForStkattr4 = null;
    private JComponent textFieldForStkattr5 = null;
    /**
     * Targets for the weight, weight-unit and volume columns.
     */
    private JComponent textFieldForUnitWeight = null;
    private JComponent textFieldForUnitWeightUom = null;
    private JComponent textFieldForVolumn = null;

    
    /**
     * Returns the value that the next click will pass to the dialog.
     */
    public String getOrgId() {
        return orgId;
    }

    
    /**
     * The value is read at click time rather than stored in any dialog, so it can change between
     * clicks.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public JComponent getTextFieldForModel() {
        return textFieldForModel;
    }

    /**
     * The model target may be a JTextComponent or a JComboBox; any other type is accepted here but
     * never written.
     */
    public void setTextFieldForModel(JComponent textFieldForModel) {
        this.textFieldForModel = textFieldForModel;
    }

    public JComponent getTextFieldForStkId() {
        return textFieldForStkId;
    }

    /**
     * The stock id target is filled from getStkIdFromSelectedRecord when that value is non-null.
     */
    public void setTextFieldForStkId(JComponent textFieldForStkId) {
        this.textFieldForStkId = textFieldForStkId;
    }

    public JComponent getTextFieldForStkName() {
        return textFieldForStkName;
    }

    /**
     * The name target receives getNameFromSelectedRecord.
     */
    public void setTextFieldForStkName(JComponent textFieldForStkName) {
        this.textFieldForStkName = textFieldForStkName;
    }

    public JComponent getTextFieldForStkattr1Id() {
        return textFieldForStkattr1Id;
    }

    /**
     * The attribute-1 id target is independent of the attribute-1 value target set by
     * setTextFieldForStkattr1.
     */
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

    /**
     * The unit weight target receives the record's unit weight as a string.
     */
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

    /**
     * The UOM id target is filled with the same skip-on-null rule as the other targets.
     */
    public void setTextFieldForUomId(JComponent textFieldForUomId) {
        this.textFieldForUomId = textFieldForUomId;
    }

    public JComponent getTextFieldForVolumn() {
        return textFieldForVolumn;
    }

    /**
     * The target for the getVolumnFromSelectedRecord column.
     */
    public void setTextFieldForVolumn(JComponent textFieldForVolumn) {
        this.textFieldForVolumn = textFieldForVolumn;
    }

    public JComponent getTextFieldForLineType() {
        return textFieldForLineType;
    }

    /**
     * The line type target may be a text component or a combo box.
     */
    public void setTextFieldForLineType(JComponent textFieldForLineType) {
        this.textFieldForLineType = textFieldForLineType;
    }

    public JComponent getTextFieldForPluId() {
        return textFieldForPluId;
    }

    /**
     * Wiring this target changes the search seed from a bare % to the target's current value plus
     * %. It also makes this component the focus owner after the dialog closes. A component that is
     * neither a JTextComponent nor a JComboBox makes the seeding cast fail on click.
     */
    public void setTextFieldForPluId(JComponent textFieldForPluId) {
        this.textFieldForPluId = textFieldForPluId;
    }

    public JComponent getTextFieldForStkattr1() {
        return textFieldForStkattr1;
    }

    /**
     * The attribute-1 value target receives getStkattr1FromSelectedRecord, not the id.
     */
    public void setTextFieldForStkattr1(JComponent textFieldForStkattr1) {
        this.textFieldForStkattr1 = textFieldForStkattr1;
    }

    public JComponent getTextFieldForStkattr2() {
        return textFieldForStkattr2;
    }

    public void setTextFieldForStkattr2(JComponent textFieldForStkattr2) {
        this.textFieldForStkattr2 = textFieldForStkattr2;
    }

    public JComponent getTextFieldForStkattr3() {
        return textFieldForStkattr3;
    }

    public void setTextFieldForStkattr3(JComponent textFieldForStkattr3) {
        this.textFieldForStkattr3 = textFieldForStkattr3;
    }

    public JComponent getTextFieldForStkattr4() {
        return textFieldForStkattr4;
    }

    public void setTextFieldForStkattr4(JComponent textFieldForStkattr4) {
        this.textFieldForStkattr4 = textFieldForStkattr4;
    }

    public JComponent getTextFieldForStkattr5() {
        return textFieldForStkattr5;
    }

    /**
     * The attribute-5 value target; it is independent of the attribute-5 id target.
     */
    public void setTextFieldForStkattr5(JComponent textFieldForStkattr5) {
        this.textFieldForStkattr5 = textFieldForStkattr5;
    }

    
    
}
