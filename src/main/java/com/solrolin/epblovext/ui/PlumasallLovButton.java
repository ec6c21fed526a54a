/*
 * Turns a button press into a record lookup whose choice is copied back into up to nineteen linked
 * Swing components. actionPerformed builds a PlumasallLov from the inherited frame, modal flag and
 * charset plus this class's orgId. It pre-fills the search text from the pluId component, shows
 * the window, then pushes each non-null column of the selected record into its linked target. The
 * targets and orgId are plain fields set through the setters, so they must be wired before the
 * first click; each click reads their current values. Any failure is logged and shown, never
 * thrown to the caller.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.PlumasallLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

@Deprecated
public class PlumasallLovButton extends AbstractLovButton{
    /**
     * At design time this returns null, so a builder tool never constructs the lookup. At run time
     * each call gives a fresh PlumasallLov. actionPerformed does not use this method and builds
     * its own instance.
     */
    @Override
    public AbstractLov getLov() {
        if (Beans.isDesignTime()) {
            return null;
        } else {
            return new PlumasallLov(blockingFrame,modal,charset,orgId);
        }
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {

            // Return before creating anything when running in a builder tool, the same guard
            // getLov applies.
            if (Beans.isDesignTime()) {
                return;
            }

            // A new lookup is built on every click, so no search text or selection carries over
            // from an earlier press. orgId is read here, so a later setOrgId takes effect on the
            // next click.
            PlumasallLov plumasLov = new PlumasallLov(blockingFrame,modal,charset,orgId);
            
            // With no pluId component, the search starts from the bare wildcard "%".
            if (textFieldForPluId == null) {
                plumasLov.getFindTextField().setText("%");
            } else {
                String findField = null;
                // Text components give their current text. Anything else is cast to JComboBox and
                // its selected item to String, so a component of another type or a non-String item
                // throws ClassCastException and ends in the catch below before the window opens.
                if (textFieldForPluId instanceof JTextComponent) {
                    findField = ((JTextComponent)textFieldForPluId).getText();
                } else {
                    findField = (String)((JComboBox)textFieldForPluId).getSelectedItem();
                }                
                
                // A null source becomes just "%"; otherwise the wildcard is appended. Text "AB"
                // gives "AB%", and empty text gives "%".
                plumasLov.getFindTextField().setText(findField == null ? "%" : findField + "%");
            }

            // Every branch above leaves the text ending in "%", so its length is at least 1 and
            // the caret sits just before that wildcard: "AB%" puts it at position 2, "%" at 0. A
            // length of 0 would make the position -1 and throw.
            plumasLov.getFindTextField().setCaretPosition(plumasLov.getFindTextField().getText().length() - 1);
            // A null reference centres the window on the screen.
            plumasLov.setLocationRelativeTo(null);
            // The reads below run as soon as setVisible returns, so they see a selection only if
            // the window has been closed by then. Each getter that returns null leaves its target
            // untouched.
            plumasLov.setVisible(true);
                      
            // Each block like this writes one column only when both the target and the value are
            // non-null. Unlike the pre-fill above, it checks the component type first, so a target
            // that is neither a text component nor a combo box is skipped without error. For an
            // uneditable JComboBox, setSelectedItem leaves the selection unchanged if the value is
            // not in its list.
            if (textFieldForPluId != null && plumasLov.getPluIdFromSelectedRecord() != null) {
                if (textFieldForPluId instanceof JTextComponent) {
                    ((JTextComponent)textFieldForPluId).setText(plumasLov.getPluIdFromSelectedRecord());
                } else if (textFieldForPluId instanceof JComboBox) {
                    ((JComboBox)textFieldForPluId).setSelectedItem(plumasLov.getPluIdFromSelectedRecord());
                }
            }
            
            // The blocks are independent of one another, so any subset of targets can be linked. A
            // column whose target is unset is simply not copied.
            if (textFieldForLineType != null && plumasLov.getLineTypeFromSelectedRecord() != null) {
                if (textFieldForLineType instanceof JTextComponent) {
                    ((JTextComponent)textFieldForLineType).setText(plumasLov.getLineTypeFromSelectedRecord());
                } else if (textFieldForLineType instanceof JComboBox) {
                    ((JComboBox)textFieldForLineType).setSelectedItem(plumasLov.getLineTypeFromSelectedRecord());
                }
            }            

            if (textFieldForStkId != null && plumasLov.getStkIdFromSelectedRecord() != null) {
                if (textFieldForStkId instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkId).setText(plumasLov.getStkIdFromSelectedRecord());
                } else if (textFieldForStkId instanceof JComboBox) {
                    ((JComboBox)textFieldForStkId).setSelectedItem(plumasLov.getStkIdFromSelectedRecord());
                }
            }

            if (textFieldForStkName != null && plumasLov.getNameFromSelectedRecord() != null) {
                if (textFieldForStkName instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkName).setText(plumasLov.getNameFromSelectedRecord());
                } else if (textFieldForStkName instanceof JComboBox) {
                    ((JComboBox)textFieldForStkName).setSelectedItem(plumasLov.getNameFromSelectedRecord());
                }
            }

            if (textFieldForModel != null && plumasLov.getModelFromSelectedRecord() != null) {
                if (textFieldForModel instanceof JTextComponent) {
                    ((JTextComponent)textFieldForModel).setText(plumasLov.getModelFromSelectedRecord());
                } else if (textFieldForModel instanceof JComboBox) {
                    ((JComboBox)textFieldForModel).setSelectedItem(plumasLov.getModelFromSelectedRecord());
                }
            }            

            if (textFieldForUomId != null && plumasLov.getUomIdFromSelectedRecord() != null) {
                if (textFieldForUomId instanceof JTextComponent) {
                    ((JTextComponent)textFieldForUomId).setText(plumasLov.getUomIdFromSelectedRecord());
                } else if (textFieldForUomId instanceof JComboBox) {
                    ((JComboBox)textFieldForUomId).setSelectedItem(plumasLov.getUomIdFromSelectedRecord());
                }
            }            

            // The Id and plain variant of each attribute are separate targets fed by separate
            // getters, so either can be linked without the other.
            if (textFieldForStkattr1Id != null && plumasLov.getStkattr1IdFromSelectedRecord() != null) {
                if (textFieldForStkattr1Id instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr1Id).setText(plumasLov.getStkattr1IdFromSelectedRecord());
                } else if (textFieldForStkattr1Id instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr1Id).setSelectedItem(plumasLov.getStkattr1IdFromSelectedRecord());
                }
            }             

            if (textFieldForStkattr1 != null && plumasLov.getStkattr1FromSelectedRecord() != null) {
                if (textFieldForStkattr1 instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr1).setText(plumasLov.getStkattr1FromSelectedRecord());
                } else if (textFieldForStkattr1 instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr1).setSelectedItem(plumasLov.getStkattr1FromSelectedRecord());
                }
            }              
            
            if (textFieldForStkattr2Id != null && plumasLov.getStkattr2IdFromSelectedRecord() != null) {
                if (textFieldForStkattr2Id instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr2Id).setText(plumasLov.getStkattr2IdFromSelectedRecord());
                } else if (textFieldForStkattr2Id instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr2Id).setSelectedItem(plumasLov.getStkattr2IdFromSelectedRecord());
                }
            }            

            if (textFieldForStkattr2 != null && plumasLov.getStkattr2FromSelectedRecord() != null) {
                if (textFieldForStkattr2 instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr2).setText(plumasLov.getStkattr2FromSelectedRecord());
                } else if (textFieldForStkattr2 instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr2).setSelectedItem(plumasLov.getStkattr2FromSelectedRecord());
                }
            }             

            if (textFieldForStkattr3Id != null && plumasLov.getStkattr3IdFromSelectedRecord() != null) {
                if (textFieldForStkattr3Id instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr3Id).setText(plumasLov.getStkattr3IdFromSelectedRecord());
                } else if (textFieldForStkattr3Id instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr3Id).setSelectedItem(plumasLov.getStkattr3IdFromSelectedRecord());
                }
            }             

            if (textFieldForStkattr3 != null && plumasLov.getStkattr3FromSelectedRecord() != null) {
                if (textFieldForStkattr3 instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr3).setText(plumasLov.getStkattr3FromSelectedRecord());
                } else if (textFieldForStkattr3 instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr3).setSelectedItem(plumasLov.getStkattr3FromSelectedRecord());
                }
            }                  

            if (textFieldForStkattr4Id != null && plumasLov.getStkattr4IdFromSelectedRecord() != null) {
                if (textFieldForStkattr4Id instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr4Id).setText(plumasLov.getStkattr4IdFromSelectedRecord());
                } else if (textFieldForStkattr4Id instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr4Id).setSelectedItem(plumasLov.getStkattr4IdFromSelectedRecord());
                }
            }             

            if (textFieldForStkattr4 != null && plumasLov.getStkattr4FromSelectedRecord() != null) {
                if (textFieldForStkattr4 instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr4).setText(plumasLov.getStkattr4FromSelectedRecord());
                } else if (textFieldForStkattr4 instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr4).setSelectedItem(plumasLov.getStkattr4FromSelectedRecord());
                }
            }                     

            if (textFieldForStkattr5Id != null && plumasLov.getStkattr5IdFromSelectedRecord() != null) {
                if (textFieldForStkattr5Id instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr5Id).setText(plumasLov.getStkattr5IdFromSelectedRecord());
                } else if (textFieldForStkattr5Id instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr5Id).setSelectedItem(plumasLov.getStkattr5IdFromSelectedRecord());
                }
            }             

            if (textFieldForStkattr5 != null && plumasLov.getStkattr5FromSelectedRecord() != null) {
                if (textFieldForStkattr5 instanceof JTextComponent) {
                    ((JTextComponent)textFieldForStkattr5).setText(plumasLov.getStkattr5FromSelectedRecord());
                } else if (textFieldForStkattr5 instanceof JComboBox) {
                    ((JComboBox)textFieldForStkattr5).setSelectedItem(plumasLov.getStkattr5FromSelectedRecord());
                }
            }                               
            
            // Weight, weight unit and volume are written as the Strings the lookup returns, with
            // no numeric parsing or formatting here.
            if (textFieldForUnitWeight != null && plumasLov.getUnitWeightFromSelectedRecord() != null) {
                if (textFieldForUnitWeight instanceof JTextComponent) {
                    ((JTextComponent)textFieldForUnitWeight).setText(plumasLov.getUnitWeightFromSelectedRecord());
                } else if (textFieldForUnitWeight instanceof JComboBox) {
                    ((JComboBox)textFieldForUnitWeight).setSelectedItem(plumasLov.getUnitWeightFromSelectedRecord());
                }
            }               

            if (textFieldForUnitWeightUom != null && plumasLov.getUnitWeightUomFromSelectedRecord() != null) {
                if (textFieldForUnitWeightUom instanceof JTextComponent) {
                    ((JTextComponent)textFieldForUnitWeightUom).setText(plumasLov.getUnitWeightUomFromSelectedRecord());
                } else if (textFieldForUnitWeightUom instanceof JComboBox) {
                    ((JComboBox)textFieldForUnitWeightUom).setSelectedItem(plumasLov.getUnitWeightUomFromSelectedRecord());
                }
            }                  

            if (textFieldForVolumn != null && plumasLov.getVolumnFromSelectedRecord() != null) {
                if (textFieldForVolumn instanceof JTextComponent) {
                    ((JTextComponent)textFieldForVolumn).setText(plumasLov.getVolumnFromSelectedRecord());
                } else if (textFieldForVolumn instanceof JComboBox) {
                    ((JComboBox)textFieldForVolumn).setSelectedItem(plumasLov.getVolumnFromSelectedRecord());
                }
            }             
            
            // Focus returns to the pluId component whether or not a record was chosen.
            if (textFieldForPluId != null) {
                textFieldForPluId.requestFocusInWindow();
            }
            
        } catch (Throwable t) {
            // Catching Throwable means errors as well as exceptions are logged at the level from
            // EpbGlobalSetting and then shown to the user. Blocks that ran before a failure keep
            // the values they already wrote.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Passed into every lookup this button creates; it stays null until setOrgId is called.
     */
    private String orgId = null;
    /**
     * This component seeds the initial search text, is the first target written back, and receives
     * focus afterwards. It is read as a JTextComponent or JComboBox.
     */
    private JComponent textFieldForPluId = null;
    /**
     * Each of these targets receives one column of the selected record, and a null target means
     * that column is not copied.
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
     * Takes effect on the next click, because actionPerformed reads orgId only when it builds the
     * lookup.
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
     * Changing this also changes how the search is seeded: while it is null, the lookup always
     * opens on "%".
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

}
