/*
 * Works as a JTable cell editor that builds a new component on each edit, a NumberTextField for
 * model column 8 and a PopUpableMultipleLineTextField otherwise. getTableCellEditorComponent
 * stores the cell's position and starting value, stopCellEditing lets a self-validating component
 * veto ending the edit, and getCellEditorValue reads the result back by component type. Each
 * method catches any Throwable, logs it, shows it and returns a fallback.
 */
package com.solrolin.app.barcodeprn.internal;

import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.util.PopUpableMultipleLineTextField;
import com.solrolin.epbdtm.util.SelfValidatableComponent;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.EventObject;
import java.util.logging.Logger;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXDatePicker;

public class EpbCellEditor extends AbstractCellEditor implements TableCellEditor{
    
    /**
     * Rebuilt by every getTableCellEditorComponent call; stopCellEditing and getCellEditorValue
     * act on whichever component was built last.
     */
    private Component editingComponent;
    /**
     * Starting value of the cell, returned by getCellEditorValue when there is no component, the
     * component type is unhandled, or reading fails.
     */
    private Object originalValue;
    private String editingColumnName;
    private int editingRow;
    private int editingColumn;
    private JTable table;
    private Class tableClass;
    
    /**
     * For a mouse event the clicked cell's value decides: a Boolean cell starts editing at click
     * count 1 and any other cell at 2, so one click on a text cell returns false. Non-mouse
     * events, such as typing, start editing at once. Any exception while locating or reading the
     * cell refuses the edit.
     */
    public boolean isCellEditable(EventObject event){
        try{
            if(event instanceof MouseEvent){
                MouseEvent mEvt = (MouseEvent) event;
                Point point = mEvt.getPoint();
                int row=table.rowAtPoint(point);
                int col= table.columnAtPoint(point);
                Object value = table.getValueAt(row, col);
                // boolean cells start editing on a single click, others need a double click
                if (value instanceof Boolean) {
                    return mEvt.getClickCount() >= 1;
                } else {
                    return mEvt.getClickCount() >= 2;
                }
            }else{
                return true;
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return false;
        }
    }
    /**
     * A SelfValidatableComponent that fails its check makes this return false, keeping the editor
     * open for correction. Otherwise the superclass tells the table's listeners that editing
     * stopped, and the table then fetches getCellEditorValue. With no component built yet,
     * getLocation throws and false is returned.
     */
    public boolean stopCellEditing(){
        try{
            Point point= this.editingComponent.getLocation();
            int row= table.rowAtPoint(point);
            int col=table.columnAtPoint(point);
            if(this.editingComponent instanceof SelfValidatableComponent){
                SelfValidatableComponent validatableComponent = (SelfValidatableComponent)this.editingComponent;
                boolean valid=validatableComponent.selfValidate();
                if(!valid){
                    return false;
                }
                super.stopCellEditing();
                return true;
            }else{
                super.stopCellEditing();
                return true;
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return false;
        }
    }
    /**
     * The component is chosen by model column index, so moving columns does not change it: model
     * column 8 dragged to view position 2 gives col 2 but modelIdx 8, still a NumberTextField. Row
     * and column are stored as view indices.
     */
    public Component getTableCellEditorComponent(JTable table, Object o, boolean bln, int row, int col) {
        try{
            this.originalValue=o;
            int modelIdx = table.convertColumnIndexToModel(col);
            String columnName= table.getColumnName(col);
            this.editingRow=row;
            this.editingColumn=col;
            this.editingColumnName=columnName;
            // column 8 holds a numeric value, every other column is edited as text
            if (modelIdx == 8) {
                this.editingComponent = new NumberTextField();
            } else {
                this.editingComponent = new PopUpableMultipleLineTextField();
            }
            if(this.editingComponent instanceof JTextComponent){
                JTextComponent textComponent = (JTextComponent)this.editingComponent;
                // Null clears the text. Otherwise the value's string is shown fully selected so
                // that typing replaces it; for example, "123" is selected from 0 to 3.
                textComponent.setText((o==null)?null:o.toString());
                textComponent.setSelectionStart(0);
                textComponent.setSelectionEnd((textComponent.getText()==null)?0:textComponent.getText().length());
            }else if(this.editingComponent instanceof JXDatePicker){
                JXDatePicker datePicker = (JXDatePicker)this.editingComponent;
                if(o==null){
                    datePicker.setDate(null);
                }else if(o instanceof Date){
                    datePicker.setDate((Date)o);
                }else{
                    try{
                        Date date = EpbSharedObjects.getDateFormat().parse(o.toString());
                        datePicker.setDate(date);
                    }catch(Throwable th){
                        // A string the shared date format cannot parse falls back to the current
                        // date and time.
                        datePicker.setDate(new Date());
                    }
                }
            }
            return this.editingComponent;
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            // A plain empty JTextField keeps the table supplied with an editor after a failure.
            this.editingComponent = new JTextField();
            return this.editingComponent;
        }
    }
    /**
     * A check box yields the Character 'Y' or 'N', not a Boolean. A NumberTextField yields its
     * number, and other text components yield their raw text.
     */
    public Object getCellEditorValue(){
        try{
            if(this.editingComponent==null){
                return this.originalValue;
            }else if(this.editingComponent instanceof JComboBox){
                JComboBox comboBox = (JComboBox)this.editingComponent;
                return comboBox.getSelectedItem();
            }else if(this.editingComponent instanceof JCheckBox){
                JCheckBox editCheckBox = (JCheckBox)this.editingComponent;
                if(editCheckBox.isSelected()){
                    return 'Y';
                }else{
                    return 'N';
                }
            }else if(this.editingComponent instanceof JTextComponent){
                JTextComponent textComponent = (JTextComponent)this.editingComponent;
                String text=textComponent.getText();                
                if(this.editingComponent instanceof NumberTextField){
                    return ((NumberTextField)this.editingComponent).getNumber();
                }else{
                    return text;
                }
            }else if(this.editingComponent instanceof JXDatePicker){
                JXDatePicker datePicker = (JXDatePicker)this.editingComponent;
                return datePicker.getDate();
            }else{
                return this.originalValue;
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return this.originalValue;
        }
    }
    /**
     * The table is kept for isCellEditable and stopCellEditing, which map points to cells through
     * it.
     */
    public EpbCellEditor(JTable table, Class tableClass){
        this.table=table;
        this.tableClass= tableClass;
    }
    public Component getEditingComponent(){
        return this.editingComponent;
    }
    public String getEditingColumnName(){
        return this.editingColumnName;
    }
    public int getEditingRow(){
        return this.editingRow;
    }
    public int getEditingColumn(){
        return this.editingColumn;
    }
    public Object getOriginalValue(){
        return this.originalValue;
    }
    
}
