/*
 * Button that opens a PlumaspurLov lookup and copies fields of the chosen record into whichever
 * form components the caller has registered. Callers set the org id and any of nineteen target
 * components through the setters before a click. actionPerformed then builds a new lookup from the
 * inherited frame, modal flag and charset plus the org id, seeds its search box from the PLU id
 * component, shows it, and writes each non-null result back. Targets may be text components or
 * combo boxes, and unset targets are skipped. getLov builds a lookup the same way, and both
 * methods return early when running inside a GUI designer.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.PlumaspurLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Keeps no lookup between clicks: every click and every getLov call constructs a new PlumaspurLov,
 * so anything changed through the setters applies to the next one.
 */
@Deprecated
public class PlumaspurLovButton extends AbstractLovButton {

    /**
     * Organisation id handed to each new lookup; it is passed through as is, including null.
     */
    private String orgId = null;
    /**
     * Has three roles: it is read to prefill the lookup's search text, written with the chosen PLU
     * id, and given focus once the lookup closes. It must be a JTextComponent, or a JComboBox
     * whose selected item is a String; for anything else the read cast throws and the click ends
     * in the error handler.
     */
    private JComponent textFieldForPluId = null;
    /**
     * This field and every component field below it are only written, never read. Null skips the
     * field, and a component that is neither a JTextComponent nor a JComboBox is left untouched
     * without any error.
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

    /**
     * Takes effect on the next click or getLov call, because the value is only read when a lookup
     * is constructed.
     */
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

    /**
     * Replacing this also changes which component supplies the search prefix and which one
     * receives focus on the next click.
     */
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

    /**
     * Returns null at design time, so a GUI builder never constructs a lookup. Otherwise it
     * returns a new lookup with the same four settings actionPerformed uses, but without the
     * prefilled search text or any copy-back.
     */
    public AbstractLov getLov() {
        if(Beans.isDesignTime()) {
            return null;
        }
        return new PlumaspurLov(blockingFrame, modal, charset, orgId);
    }

    /**
     * Runs the whole lookup cycle for one click: build the lookup, seed the search, show it, then
     * copy results into the registered components and refocus. Any throwable is caught at the end.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            if (Beans.isDesignTime()) {
                return;
            }
            // A new lookup per click, so no selection from an earlier click can leak into this
            // one.
            PlumaspurLov pluLov = new PlumaspurLov(blockingFrame, modal, charset, orgId);
            // With no PLU id component there is nothing to prefix, so the search holds a lone "%".
            if (textFieldForPluId == null) {
                pluLov.getFindTextField().setText("%");
            } else {
                String text;
                if (textFieldForPluId instanceof JTextComponent) {
                    text = ((JTextComponent) textFieldForPluId).getText();
                } else {
                    text = (String) ((JComboBox) textFieldForPluId).getSelectedItem();
                }
                // Appends a trailing "%" to the current value: "AB" becomes "AB%", an empty string
                // becomes "%", and a null combo selection also becomes "%".
                pluLov.getFindTextField().setText(text == null ? "%" : text + "%");
            }
            // Puts the caret just before the trailing "%": for "AB%" the length is 3, so the caret
            // goes to 2, right after "B". For a lone "%" it goes to 0. Typing then extends the
            // text before the wildcard.
            pluLov.getFindTextField().setCaretPosition(pluLov.getFindTextField().getText().length() - 1);
            // Passing null centres the lookup on the screen rather than over this button.
            pluLov.setLocationRelativeTo(null);
            // The copy-back below runs as soon as this call returns. With a non-modal lookup it
            // would read the selection before the user has chosen anything.
            pluLov.setVisible(true);
            // Each block writes one result. Text components get setText and combo boxes get
            // setSelectedItem. A null result leaves the component's current value as it is, so
            // fields are never blanked.
            if (textFieldForPluId != null && pluLov.getPluIdFromSelectedRecord() != null) {
                if (textFieldForPluId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForPluId).setText(pluLov.getPluIdFromSelectedRecord());
                } else if (textFieldForPluId instanceof JComboBox) {
                    ((JComboBox) textFieldForPluId).setSelectedItem(pluLov.getPluIdFromSelectedRecord());
                }
            }
            if (textFieldForLineType != null && pluLov.getLineTypeFromSelectedRecord() != null) {
                if (textFieldForLineType instanceof JTextComponent) {
                    ((JTextComponent) textFieldForLineType).setText(pluLov.getLineTypeFromSelectedRecord());
                } else if (textFieldForLineType instanceof JComboBox) {
                    ((JComboBox) textFieldForLineType).setSelectedItem(pluLov.getLineTypeFromSelectedRecord());
                }
            }
            // Writes happen in this fixed order, so a listener on one target may still see later
            // targets holding their old values.
            if (textFieldForStkId != null && pluLov.getStkIdFromSelectedRecord() != null) {
                if (textFieldForStkId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkId).setText(pluLov.getStkIdFromSelectedRecord());
                } else if (textFieldForStkId instanceof JComboBox) {
                    ((JComboBox) textFieldForStkId).setSelectedItem(pluLov.getStkIdFromSelectedRecord());
                }
            }
            if (textFieldForStkName != null && pluLov.getNameFromSelectedRecord() != null) {
                if (textFieldForStkName instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkName).setText(pluLov.getNameFromSelectedRecord());
                } else if (textFieldForStkName instanceof JComboBox) {
                    ((JComboBox) textFieldForStkName).setSelectedItem(pluLov.getNameFromSelectedRecord());
                }
            }
            if (textFieldForModel != null && pluLov.getModelFromSelectedRecord() != null) {
                if (textFieldForModel instanceof JTextComponent) {
                    ((JTextComponent) textFieldForModel).setText(pluLov.getModelFromSelectedRecord());
                } else if (textFieldForModel instanceof JComboBox) {
                    ((JComboBox) textFieldForModel).setSelectedItem(pluLov.getModelFromSelectedRecord());
                }
            }
            if (textFieldForUomId != null && pluLov.getUomIdFromSelectedRecord() != null) {
                if (textFieldForUomId instanceof JTextComponent) {
                    ((JTextComponent) textFieldForUomId).setText(pluLov.getUomIdFromSelectedRecord());
                } else if (textFieldForUomId instanceof JComboBox) {
                    ((JComboBox) textFieldForUomId).setSelectedItem(pluLov.getUomIdFromSelectedRecord());
                }
            }
            // For each of the five attributes, the id and the value are written as a pair, with
            // the id first.
            if (textFieldForStkattr1Id != null && pluLov.getStkattr1IdFromSelectedRecord() != null) {
                if (textFieldForStkattr1Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr1Id).setText(pluLov.getStkattr1IdFromSelectedRecord());
                } else if (textFieldForStkattr1Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr1Id).setSelectedItem(pluLov.getStkattr1IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr1 != null && pluLov.getStkattr1FromSelectedRecord() != null) {
                if (textFieldForStkattr1 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr1).setText(pluLov.getStkattr1FromSelectedRecord());
                } else if (textFieldForStkattr1 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr1).setSelectedItem(pluLov.getStkattr1FromSelectedRecord());
                }
            }
            if (textFieldForStkattr2Id != null && pluLov.getStkattr2IdFromSelectedRecord() != null) {
                if (textFieldForStkattr2Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr2Id).setText(pluLov.getStkattr2IdFromSelectedRecord());
                } else if (textFieldForStkattr2Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr2Id).setSelectedItem(pluLov.getStkattr2IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr2 != null && pluLov.getStkattr2FromSelectedRecord() != null) {
                if (textFieldForStkattr2 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr2).setText(pluLov.getStkattr2FromSelectedRecord());
                } else if (textFieldForStkattr2 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr2).setSelectedItem(pluLov.getStkattr2FromSelectedRecord());
                }
            }
            if (textFieldForStkattr3Id != null && pluLov.getStkattr3IdFromSelectedRecord() != null) {
                if (textFieldForStkattr3Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr3Id).setText(pluLov.getStkattr3IdFromSelectedRecord());
                } else if (textFieldForStkattr3Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr3Id).setSelectedItem(pluLov.getStkattr3IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr3 != null && pluLov.getStkattr3FromSelectedRecord() != null) {
                if (textFieldForStkattr3 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr3).setText(pluLov.getStkattr3FromSelectedRecord());
                } else if (textFieldForStkattr3 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr3).setSelectedItem(pluLov.getStkattr3FromSelectedRecord());
                }
            }
            if (textFieldForStkattr4Id != null && pluLov.getStkattr4IdFromSelectedRecord() != null) {
                if (textFieldForStkattr4Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr4Id).setText(pluLov.getStkattr4IdFromSelectedRecord());
                } else if (textFieldForStkattr4Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr4Id).setSelectedItem(pluLov.getStkattr4IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr4 != null && pluLov.getStkattr4FromSelectedRecord() != null) {
                if (textFieldForStkattr4 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr4).setText(pluLov.getStkattr4FromSelectedRecord());
                } else if (textFieldForStkattr4 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr4).setSelectedItem(pluLov.getStkattr4FromSelectedRecord());
                }
            }
            if (textFieldForStkattr5Id != null && pluLov.getStkattr5IdFromSelectedRecord() != null) {
                if (textFieldForStkattr5Id instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr5Id).setText(pluLov.getStkattr5IdFromSelectedRecord());
                } else if (textFieldForStkattr5Id instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr5Id).setSelectedItem(pluLov.getStkattr5IdFromSelectedRecord());
                }
            }
            if (textFieldForStkattr5 != null && pluLov.getStkattr5FromSelectedRecord() != null) {
                if (textFieldForStkattr5 instanceof JTextComponent) {
                    ((JTextComponent) textFieldForStkattr5).setText(pluLov.getStkattr5FromSelectedRecord());
                } else if (textFieldForStkattr5 instanceof JComboBox) {
                    ((JComboBox) textFieldForStkattr5).setSelectedItem(pluLov.getStkattr5FromSelectedRecord());
                }
            }
            // Weight, weight unit and volume are written as the strings the lookup returns, not
            // parsed numbers, so their formatting comes from the lookup.
            if (textFieldForUnitWeight != null && pluLov.getUnitWeightFromSelectedRecord() != null) {
                if (textFieldForUnitWeight instanceof JTextComponent) {
                    ((JTextComponent) textFieldForUnitWeight).setText(pluLov.getUnitWeightFromSelectedRecord());
                } else if (textFieldForUnitWeight instanceof JComboBox) {
                    ((JComboBox) textFieldForUnitWeight).setSelectedItem(pluLov.getUnitWeightFromSelectedRecord());
                }
            }
            if (textFieldForUnitWeightUom != null && pluLov.getUnitWeightUomFromSelectedRecord() != null) {
                if (textFieldForUnitWeightUom instanceof JTextComponent) {
                    ((JTextComponent) textFieldForUnitWeightUom).setText(pluLov.getUnitWeightUomFromSelectedRecord());
                } else if (textFieldForUnitWeightUom instanceof JComboBox) {
                    ((JComboBox) textFieldForUnitWeightUom).setSelectedItem(pluLov.getUnitWeightUomFromSelectedRecord());
                }
            }
            if (textFieldForVolumn != null && pluLov.getVolumnFromSelectedRecord() != null) {
                if (textFieldForVolumn instanceof JTextComponent) {
                    ((JTextComponent) textFieldForVolumn).setText(pluLov.getVolumnFromSelectedRecord());
                } else if (textFieldForVolumn instanceof JComboBox) {
                    ((JComboBox) textFieldForVolumn).setSelectedItem(pluLov.getVolumnFromSelectedRecord());
                }
            }
            // Focus goes back to the PLU id component even when nothing was chosen.
            if (textFieldForPluId != null) {
                textFieldForPluId.requestFocusInWindow();
            }
        } catch (Throwable t) {
            // Any failure, including a cast error from an unsupported PLU id component, is logged
            // at the globally configured level and shown to the user. The exception is not passed
            // on to the event dispatch code.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
