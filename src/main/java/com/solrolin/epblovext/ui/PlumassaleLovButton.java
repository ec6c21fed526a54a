/*
 * Opens a product lookup window (PlumassaleLov) from a button and copies the chosen record's
 * columns back into form components the caller has attached. Each target is a JComponent that the
 * code handles as either a JTextComponent or a JComboBox. orgId and the inherited blockingFrame,
 * modal and charset are handed to every lookup it builds. actionPerformed seeds the lookup's find
 * field from the PLU target with a trailing "%" wildcard, shows the window, writes each non-null
 * column of the selection into its matching target, and refocuses the PLU target. getLov builds
 * the same lookup for the inherited framework and returns null while a GUI builder is in design
 * mode.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.PlumassaleLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * The setters only store references and nothing is validated until a click, so targets may be
 * attached, swapped or cleared to null at any time before the button is pressed; a null target
 * simply drops that column.
 */
@Deprecated
public class PlumassaleLovButton extends AbstractLovButton {

    /**
     * Passed as the fourth constructor argument of each PlumassaleLov. It stays null unless
     * setOrgId is called, and it is read on every click, so a change takes effect on the next
     * press.
     */
    private String orgId = null;
    /**
     * Source of the search seed as well as a copy target: it is the only field read before the
     * lookup opens, and the one given focus afterwards.
     */
    private JComponent textFieldForPluId = null;
    /**
     * Targets for the remaining selected-record columns; each is written only when it is set and
     * its column value is non-null.
     */
    private JComponent textFieldForLineType = null;
    private JComponent textFieldForStkId = null;
    private JComponent textFieldForStkName = null;
    private JComponent textFieldForModel = null;
    private JComponent textFieldForUomId = null;
    private JComponent textFieldForStkattr1Id = null;
    private JComponent textFieldForStkattr2Id = null;
    private JComponent textFieldForStkattr3Id = null;
    private JComponent textFieldForStkattr4Id = null;
    private JComponent textFieldForStkattr5Id = null;
    /**
     * Value targets paired with the StkattrNId targets above; the two fields of a pair are filled
     * from separate getters on the same selected record.
     */
    private JComponent textFieldForStkattr1 = null;
    private JComponent textFieldForStkattr2 = null;
    private JComponent textFieldForStkattr3 = null;
    private JComponent textFieldForStkattr4 = null;
    private JComponent textFieldForStkattr5 = null;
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

    public void setTextFieldForStkName(JComponent textFieldForStkName) {
        this.textFieldForStkName = textFieldForStkName;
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

    public JComponent getTextFieldForLineType() {
        return textFieldForLineType;
    }

    public void setTextFieldForLineType(JComponent textFieldForLineType) {
        this.textFieldForLineType = textFieldForLineType;
    }

    public JComponent getTextFieldForPluId() {
        return textFieldForPluId;
    }

    public void setTextFieldForPluId(JComponent textFieldForPluId) {
        this.textFieldForPluId = textFieldForPluId;
    }

    public JComponent getTextFieldForStkattr1() {
        return textFieldForStkattr1;
    }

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

    public void setTextFieldForStkattr5(JComponent textFieldForStkattr5) {
        this.textFieldForStkattr5 = textFieldForStkattr5;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Beans.isDesignTime is true when a GUI builder is hosting the bean. Returning here
            // stops a click in that mode from building and showing a lookup window, which matches
            // getLov returning null.
            if (Beans.isDesignTime()) {
                return;
            }

            // A new lookup is built on every click, so no earlier search or selection carries over
            // between presses.
            PlumassaleLov plumasx = new PlumassaleLov(blockingFrame, modal, charset, orgId);
            // With no PLU target, the search starts from the bare wildcard "%".
            if (this.textFieldForPluId == null) {
                plumasx.getFindTextField().setText("%");
            } else {
                String text;
                // If the target is neither a JTextComponent nor a JComboBox, or a combo's selected
                // item is not a String, a ClassCastException is raised here. The catch below logs
                // and reports it, and the lookup never opens.
                if (this.textFieldForPluId instanceof JTextComponent) {
                    text = ((JTextComponent) this.textFieldForPluId).getText();
                } else {
                    text = (String) ((JComboBox) this.textFieldForPluId).getSelectedItem();
                }
                // Typed text becomes a prefix pattern: "AB" gives "AB%", and the caret line then
                // puts the caret at index 2, just before the "%". A null combo selection gives
                // "%", and empty text also ends as "%". The text therefore always has at least one
                // character, so the caret index is never negative.
                plumasx.getFindTextField().setText(text == null ? "%" : text + "%");
            }
            // place the caret just before the trailing wildcard
            plumasx.getFindTextField().setCaretPosition(plumasx.getFindTextField().getText().length() - 1);

            // Passing null centres the window on the screen rather than over the button or its
            // frame.
            plumasx.setLocationRelativeTo(null);
            // The selected-record getters are read as soon as this call returns. The copies below
            // therefore reflect the user's choice only if this call waited for the window to
            // close.
            plumasx.setVisible(true);

            // Every copy block uses the same rule, and a null column leaves the target's current
            // content as it was. A text target gets setText and a combo gets setSelectedItem; on a
            // non-editable combo, setSelectedItem changes the selection only when the model holds
            // an equal item. Any other component type is skipped silently here, unlike the cast in
            // the seed step.
            if (textFieldForPluId != null && plumasx.getPluIdFromSelectedRecord() != null) {
                if (this.textFieldForPluId instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForPluId).setText(plumasx.getPluIdFromSelectedRecord());
                } else if (this.textFieldForPluId instanceof JComboBox) {
                    ((JComboBox) this.textFieldForPluId).setSelectedItem(plumasx.getPluIdFromSelectedRecord());
                }
            }

            if (textFieldForLineType != null && plumasx.getLineTypeFromSelectedRecord() != null) {
                if (this.textFieldForLineType instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForLineType).setText(plumasx.getLineTypeFromSelectedRecord());
                } else if (this.textFieldForLineType instanceof JComboBox) {
                    ((JComboBox) this.textFieldForLineType).setSelectedItem(plumasx.getLineTypeFromSelectedRecord());
                }
            }
            if (textFieldForStkId != null && plumasx.getStkIdFromSelectedRecord() != null) {
                if (this.textFieldForStkId instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkId).setText(plumasx.getStkIdFromSelectedRecord());
                } else if (this.textFieldForStkId instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkId).setSelectedItem(plumasx.getStkIdFromSelectedRecord());
                }
            }
            if (textFieldForStkName != null && plumasx.getNameFromSelectedRecord() != null) {
                if (this.textFieldForStkName instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkName).setText(plumasx.getNameFromSelectedRecord());
                } else if (this.textFieldForStkName instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkName).setSelectedItem(plumasx.getNameFromSelectedRecord());
                }
            }
            if (textFieldForModel != null && plumasx.getModelFromSelectedRecord() != null) {
                if (this.textFieldForModel instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForModel).setText(plumasx.getModelFromSelectedRecord());
                } else if (this.textFieldForModel instanceof JComboBox) {
                    ((JComboBox) this.textFieldForModel).setSelectedItem(plumasx.getModelFromSelectedRecord());
                }
            }
            if (textFieldForUomId != null && plumasx.getUomIdFromSelectedRecord() != null) {
                if (this.textFieldForUomId instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForUomId).setText(plumasx.getUomIdFromSelectedRecord());
                } else if (this.textFieldForUomId instanceof JComboBox) {
                    ((JComboBox) this.textFieldForUomId).setSelectedItem(plumasx.getUomIdFromSelectedRecord());
                }
            }
            // Attribute id and attribute value are separate columns, copied in the order id then
            // value for each of attributes 1 to 5.
            if (textFieldForStkattr1Id != null && plumasx.getStkattr1IdFromSelectedRecord() != null) {
                if (this.textFieldForStkattr1Id instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr1Id).setText(plumasx.getStkattr1IdFromSelectedRecord());
                } else if (this.textFieldForStkattr1Id instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr1Id).setSelectedItem(plumasx.getStkattr1IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr1 != null && plumasx.getStkattr1FromSelectedRecord() != null) {
                if (this.textFieldForStkattr1 instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr1).setText(plumasx.getStkattr1FromSelectedRecord());
                } else if (this.textFieldForStkattr1 instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr1).setSelectedItem(plumasx.getStkattr1FromSelectedRecord());
                }
            }
            if (textFieldForStkattr2Id != null && plumasx.getStkattr2IdFromSelectedRecord() != null) {
                if (this.textFieldForStkattr2Id instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr2Id).setText(plumasx.getStkattr2IdFromSelectedRecord());
                } else if (this.textFieldForStkattr2Id instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr2Id).setSelectedItem(plumasx.getStkattr2IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr2 != null && plumasx.getStkattr2FromSelectedRecord() != null) {
                if (this.textFieldForStkattr2 instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr2).setText(plumasx.getStkattr2FromSelectedRecord());
                } else if (this.textFieldForStkattr2 instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr2).setSelectedItem(plumasx.getStkattr2FromSelectedRecord());
                }
            }
            if (textFieldForStkattr3Id != null && plumasx.getStkattr3IdFromSelectedRecord() != null) {
                if (this.textFieldForStkattr3Id instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr3Id).setText(plumasx.getStkattr3IdFromSelectedRecord());
                } else if (this.textFieldForStkattr3Id instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr3Id).setSelectedItem(plumasx.getStkattr3IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr3 != null && plumasx.getStkattr3FromSelectedRecord() != null) {
                if (this.textFieldForStkattr3 instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr3).setText(plumasx.getStkattr3FromSelectedRecord());
                } else if (this.textFieldForStkattr3 instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr3).setSelectedItem(plumasx.getStkattr3FromSelectedRecord());
                }
            }
            if (textFieldForStkattr4Id != null && plumasx.getStkattr4IdFromSelectedRecord() != null) {
                if (this.textFieldForStkattr4Id instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr4Id).setText(plumasx.getStkattr4IdFromSelectedRecord());
                } else if (this.textFieldForStkattr4Id instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr4Id).setSelectedItem(plumasx.getStkattr4IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr4 != null && plumasx.getStkattr4FromSelectedRecord() != null) {
                if (this.textFieldForStkattr4 instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr4).setText(plumasx.getStkattr4FromSelectedRecord());
                } else if (this.textFieldForStkattr4 instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr4).setSelectedItem(plumasx.getStkattr4FromSelectedRecord());
                }
            }
            if (textFieldForStkattr5Id != null && plumasx.getStkattr5IdFromSelectedRecord() != null) {
                if (this.textFieldForStkattr5Id instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr5Id).setText(plumasx.getStkattr5IdFromSelectedRecord());
                } else if (this.textFieldForStkattr5Id instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr5Id).setSelectedItem(plumasx.getStkattr5IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr5 != null && plumasx.getStkattr5FromSelectedRecord() != null) {
                if (this.textFieldForStkattr5 instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForStkattr5).setText(plumasx.getStkattr5FromSelectedRecord());
                } else if (this.textFieldForStkattr5 instanceof JComboBox) {
                    ((JComboBox) this.textFieldForStkattr5).setSelectedItem(plumasx.getStkattr5FromSelectedRecord());
                }
            }
            // The getter's String goes in as given, so a numeric field receives the lookup's text
            // without any parsing or formatting here.
            if (textFieldForUnitWeight != null && plumasx.getUnitWeightFromSelectedRecord() != null) {
                if (this.textFieldForUnitWeight instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForUnitWeight).setText(plumasx.getUnitWeightFromSelectedRecord());
                } else if (this.textFieldForUnitWeight instanceof JComboBox) {
                    ((JComboBox) this.textFieldForUnitWeight).setSelectedItem(plumasx.getUnitWeightFromSelectedRecord());
                }
            }
            if (textFieldForUnitWeightUom != null && plumasx.getUnitWeightUomFromSelectedRecord() != null) {
                if (this.textFieldForUnitWeightUom instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForUnitWeightUom).setText(plumasx.getUnitWeightUomFromSelectedRecord());
                } else if (this.textFieldForUnitWeightUom instanceof JComboBox) {
                    ((JComboBox) this.textFieldForUnitWeightUom).setSelectedItem(plumasx.getUnitWeightUomFromSelectedRecord());
                }
            }
            if (textFieldForVolumn != null && plumasx.getVolumnFromSelectedRecord() != null) {
                if (this.textFieldForVolumn instanceof JTextComponent) {
                    ((JTextComponent) this.textFieldForVolumn).setText(plumasx.getVolumnFromSelectedRecord());
                } else if (this.textFieldForVolumn instanceof JComboBox) {
                    ((JComboBox) this.textFieldForVolumn).setSelectedItem(plumasx.getVolumnFromSelectedRecord());
                }
            }

            // Focus is requested even when nothing was selected. requestFocusInWindow only asks,
            // so focus may not move if the owning window is not focused.
            if (textFieldForPluId != null) {
                textFieldForPluId.requestFocusInWindow();
            }
        } catch (Throwable ex) {
            // Catching Throwable means Errors as well as exceptions from the lookup, the casts or
            // the copies all end here. Each one is logged with its stack trace at the level from
            // EpbGlobalSetting and then shown to the user. Targets already written before the
            // failure keep their new values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    @Override
    public AbstractLov getLov() {
        // In design mode no lookup is constructed, the same guard actionPerformed applies.
        if (Beans.isDesignTime()) {
            return null;
        } else {
            // Each call builds a new instance with the current orgId and the inherited frame,
            // modal flag and charset, the same arguments actionPerformed uses.
            return new PlumassaleLov(super.blockingFrame, super.modal, super.charset, orgId);
        }
    }
}
