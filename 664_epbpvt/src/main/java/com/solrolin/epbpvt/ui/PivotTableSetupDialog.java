package com.solrolin.epbpvt.ui;

import com.bririren.framework.UISetting;
import com.bririren.pst.entity.Biquery;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import org.jdesktop.swingx.JXTable;

// Dialog for setting up the column, row, page and data fields of a pivot table.
public class PivotTableSetupDialog extends javax.swing.JDialog implements Translatable {

    public String getAppCode() {
        return "EPBPVT";
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String biAppCode;
    private String biTableName;
    private List<ExtendedBisetup> availableAnalysisFields;
    private List<ExtendedBisetup> availableDataFields;
    private List<ExtendedBisetup> columnFields;
    private List<ExtendedBisetup> rowFields;
    private List<ExtendedBisetup> pageFields;
    private List<ExtendedBisetup> dataFields;
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    private final CustomItemListener customItemListener = new CustomItemListener();
    public JXTable availableAnalysisFieldsTable;
    public JXTable availableDataFieldsTable;
    public JCheckBox columnCheckBox;
    public JXTable columnFieldsTable;
    public JXTable dataFieldsTable;
    public JPanel mainPanel;
    public JXTable pageFieldsTable;
    public JCheckBox rowCheckBox;
    public JXTable rowFieldsTable;
    public JComboBox savedQueryComboBox;

    public void setPredefinedColumnFields(List<ExtendedBisetup> fields) {
        try {
            // A null original column name becomes "" so it can be compared with the available
            // fields below. This rewrites the caller's objects in place.
            for (ExtendedBisetup predefinedField : fields) {
                predefinedField.setOriColumnName(predefinedField.getOriColumnName() == null ? "" : predefinedField.getOriColumnName());
            }

            for (ExtendedBisetup predefinedField : fields) {
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup bisetup = availableAnalysisFields.get(i);
                    // A match needs both the BI column name and the original column name to be
                    // equal. Only the first matching available field is used, because of the
                    // break.
                    if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName()) && bisetup.getOriColumnName().equals(predefinedField.getOriColumnName())) {
                        bisetup.setAsColumnField(true);
                        bisetup.setAsRowField(false);
                        bisetup.setSubtotalRequired(predefinedField.isSubtotalRequired());
                        columnFields.add(bisetup);
                        // Making a field a column field removes it from the row list, so one field
                        // is never in both. Whichever setter runs last for a field wins.
                        rowFields.remove(bisetup);
                        availableAnalysisFields.set(i, bisetup);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void setPredefinedRowFields(List<ExtendedBisetup> fields) {
        try {
            // Same normalisation as for column fields: a null original column name is matched as
            // "".
            for (ExtendedBisetup predefinedField : fields) {
                predefinedField.setOriColumnName(predefinedField.getOriColumnName() == null ? "" : predefinedField.getOriColumnName());
            }
            for (ExtendedBisetup predefinedField : fields) {
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup bisetup = availableAnalysisFields.get(i);
                    if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName()) && bisetup.getOriColumnName().equals(predefinedField.getOriColumnName())) {
                        bisetup.setAsRowField(true);
                        bisetup.setAsColumnField(false);
                        bisetup.setSubtotalRequired(predefinedField.isSubtotalRequired());
                        rowFields.add(bisetup);
                        // Mirrors the column setter: a field moved to the rows leaves the column
                        // list.
                        columnFields.remove(bisetup);
                        availableAnalysisFields.set(i, bisetup);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void setPredefinedPageFields(List<ExtendedBisetup> fields) {
        try {
            for (ExtendedBisetup predefinedField : fields) {
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup bisetup = availableAnalysisFields.get(i);
                    // Page fields match on the BI column name alone, so the first available field
                    // with that name is taken, whatever its original column.
                    if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName())) {
                        bisetup.setAsPageField(true);
                        bisetup.setCondition(predefinedField.getCondition());
                        // A null or empty predefined value leaves the page field without a value
                        // instead of trying to convert it.
                        if (predefinedField.getValue() == null || predefinedField.getValue().toString().length() == 0) {
                            bisetup.setValue(null);
                        } else {
                            try {
                                // The stored value is converted to the type named by the available
                                // field's data type code. An unknown code leaves the value null.
                                if (new Character('D').equals(bisetup.getDataType())) {// input date
                                    // SimpleDateFormat with no pattern uses the default locale's
                                    // pattern, so the text must be in that format to parse.
                                    Date inputValue = (new SimpleDateFormat()).parse(predefinedField.getValue().toString());
                                    bisetup.setValue(inputValue);
                                } else if (new Character('N').equals(bisetup.getDataType()) || new Character('A').equals(bisetup.getDataType()) || new Character('Q').equals(bisetup.getDataType()) || new Character('P').equals(bisetup.getDataType())) {// input number
                                    BigDecimal inputValue = new BigDecimal(predefinedField.getValue().toString());
                                    bisetup.setValue(inputValue);
                                } else if (new Character('C').equals(bisetup.getDataType())) {// single char
                                    // Only the first character of the stored text is kept.
                                    Character inputValue = new Character(predefinedField.getValue().toString().charAt(0));
                                    bisetup.setValue(inputValue);
                                } else if (new Character('S').equals(bisetup.getDataType())) {// strings
                                    String inputValue = predefinedField.getValue().toString();
                                    bisetup.setValue(inputValue);
                                } else {
                                    bisetup.setValue(null);
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                                bisetup.setValue(null);
                            }
                        }
                        pageFields.add(bisetup);
                        availableAnalysisFields.set(i, bisetup);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public void setPredefinedDataFields(List<ExtendedBisetup> fields) {
        try {
            for (ExtendedBisetup predefinedField : fields) {
                // Custom designed data fields do not exist among the available data fields. Each
                // one is built as a new object from the predefined field and added directly.
                if (predefinedField.isCustomDesigned()) {
                    ExtendedBisetup bisetup = new ExtendedBisetup();
                    EpbBeansUtility.tryToCopyContent(predefinedField, bisetup, true);
                    bisetup.setBiTableName(biTableName);
                    bisetup.setDispName(bisetup.getCustomName());
                    bisetup.setAsDataField(true);
                    // Custom fields get "-" in place of an aggregate function.
                    bisetup.setFuncVal("-");
                    dataFields.add(bisetup);
                } else {
                    int i = 0;
                    for (; i < availableDataFields.size(); i++) {
                        ExtendedBisetup bisetup = availableDataFields.get(i);
                        if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName())) {
                            break;
                        }
                    }
                    // A predefined data field with no matching available field is skipped without
                    // notice.
                    if (i < availableDataFields.size()) {
                        ExtendedBisetup bisetup = availableDataFields.get(i);
                        bisetup.setAsDataField(true);
                        // A missing aggregate function defaults to "SUM".
                        bisetup.setFuncVal(predefinedField.getFuncVal() == null ? "SUM" : predefinedField.getFuncVal());
                        bisetup.setOccupiedRequired(predefinedField.isOccupiedRequired());
                        bisetup.setHavingCondition(predefinedField.getHavingCondition());
                        // keep only the occupied sources that match a current row field
                        if (predefinedField.getOccupiedSources() != null) {
                            List<ExtendedBisetup> occupiedSources = new ArrayList<ExtendedBisetup>();
                            for (ExtendedBisetup occupiedSource : predefinedField.getOccupiedSources()) {
                                // Appending "" turns a null name into the text "null". Two null
                                // names therefore compare equal instead of throwing.
                                String occupiedSourceBiColumnName = occupiedSource.getBiColumnName() + "";
                                String occupiedSourceOriColumnName = occupiedSource.getOriColumnName() + "";
                                String occupiedSourceOriTableName = occupiedSource.getOriTableName() + "";
                                ExtendedBisetup rowField = null;
                                for (ExtendedBisetup _rowField : rowFields) {
                                    String rowFieldBiColumnName = _rowField.getBiColumnName() + "";
                                    String rowFieldOriColumnName = _rowField.getOriColumnName() + "";
                                    String rowFieldOriTableName = _rowField.getOriTableName() + "";
                                    // A source counts as current only when its BI column, original
                                    // column and original table all match one row field.
                                    if (occupiedSourceBiColumnName.equals(rowFieldBiColumnName) && occupiedSourceOriColumnName.equals(rowFieldOriColumnName) && occupiedSourceOriTableName.equals(rowFieldOriTableName)) {
                                        rowField = _rowField;
                                        break;
                                    }
                                }
                                if (rowField != null) {
                                    // The display name is copied from the matching row field so it
                                    // follows the current row setup.
                                    occupiedSource.setDispName(rowField.getDispName());
                                    occupiedSources.add(occupiedSource);
                                }
                            }
                            // When the predefined field has no occupied sources at all, the
                            // available field keeps whatever list it already had.
                            bisetup.setOccupiedSources(occupiedSources);
                        }
                        dataFields.add(bisetup);
                        availableDataFields.set(i, bisetup);
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public boolean getShowRowGrandTotal() {
        return rowCheckBox.isSelected();
    }

    public void setShowRowGrandTotal(boolean showRowGrandTotal) {
        rowCheckBox.setSelected(showRowGrandTotal);
    }

    public boolean getShowColumnGrandTotal() {
        return columnCheckBox.isSelected();
    }

    public void setShowColumnGrandTotal(boolean showColumnGrandTotal) {
        columnCheckBox.setSelected(showColumnGrandTotal);
    }

    public PivotTableModel.LinkRelativeMode getLinkRelativeMode() {
        return linkRelativeMode;
    }

    public void setLinkRelativeMode(PivotTableModel.LinkRelativeMode linkRelativeMode) {
        this.linkRelativeMode = linkRelativeMode;
    }

    public PivotTableModel.LinkRelativeType getLinkRelativeType() {
        return linkRelativeType;
    }

    public void setLinkRelativeType(PivotTableModel.LinkRelativeType linkRelativeType) {
        this.linkRelativeType = linkRelativeType;
    }

    private void preInit(ApplicationHomeVariable callerApplicationHomeVariable) {
        try {
            if (callerApplicationHomeVariable != null) {
                // The caller's app code is kept in biAppCode before this dialog's own copy is
                // changed to its own code.
                biAppCode = callerApplicationHomeVariable.getHomeAppCode();
                // The caller's settings are copied so that setting the home app code below does
                // not change the caller's object.
                EpbBeansUtility.copyContent(callerApplicationHomeVariable, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(getAppCode());
            } else {
                // Without a caller, the settings come from the shared session values under this
                // dialog's own app code.
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postInit() {
        try {
            EpbApplicationUtility.setCustomizedColumnControl(availableAnalysisFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(availableDataFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(columnFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(rowFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(pageFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(dataFieldsTable);
            availableAnalysisFieldsTable.setColumnControlVisible(false);
            availableDataFieldsTable.setColumnControlVisible(false);
            columnFieldsTable.setColumnControlVisible(false);
            rowFieldsTable.setColumnControlVisible(false);
            pageFieldsTable.setColumnControlVisible(false);
            dataFieldsTable.setColumnControlVisible(false);
            availableAnalysisFieldsTable.getTableHeader().setReorderingAllowed(false);
            availableDataFieldsTable.getTableHeader().setReorderingAllowed(false);
            columnFieldsTable.getTableHeader().setReorderingAllowed(false);
            rowFieldsTable.getTableHeader().setReorderingAllowed(false);
            pageFieldsTable.getTableHeader().setReorderingAllowed(false);
            dataFieldsTable.getTableHeader().setReorderingAllowed(false);
            columnFieldsTable.setSortable(false);
            rowFieldsTable.setSortable(false);
            pageFieldsTable.setSortable(false);
            dataFieldsTable.setSortable(false);
            availableAnalysisFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            availableDataFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            columnFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            rowFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            pageFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            dataFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            availableAnalysisFieldsTable.setEditable(true);
            // The first column of the available-field tables stays read-only. Every other column
            // can be edited.
            for (int i = 0; i < availableAnalysisFieldsTable.getColumnCount(); i++) {
                availableAnalysisFieldsTable.getColumnExt(i).setEditable(i != 0);
            }
            availableDataFieldsTable.setEditable(true);
            for (int i = 0; i < availableDataFieldsTable.getColumnCount(); i++) {
                availableDataFieldsTable.getColumnExt(i).setEditable(i != 0);
            }
            rowFieldsTable.setEditable(true);
            // In the row, column, page and data tables, column 1 is the read-only one.
            for (int i = 0; i < rowFieldsTable.getColumnCount(); i++) {
                rowFieldsTable.getColumnExt(i).setEditable(i != 1);
            }
            columnFieldsTable.setEditable(true);
            for (int i = 0; i < columnFieldsTable.getColumnCount(); i++) {
                columnFieldsTable.getColumnExt(i).setEditable(i != 1);
            }
            pageFieldsTable.setEditable(true);
            for (int i = 0; i < pageFieldsTable.getColumnCount(); i++) {
                pageFieldsTable.getColumnExt(i).setEditable(i != 1);
            }
            dataFieldsTable.setEditable(true);
            for (int i = 0; i < dataFieldsTable.getColumnCount(); i++) {
                dataFieldsTable.getColumnExt(i).setEditable(i != 1);
            }
            pageFieldsTable.setRequestFocusEnabled(false);
            dataFieldsTable.setRequestFocusEnabled(false);

            // the title shows the calling application's code
            ApplicationHomeVariable callerApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, callerApplicationHomeVariable);
            callerApplicationHomeVariable.setHomeAppCode(biAppCode);
            EpbApplicationUtility.setApplicationTitle(this, callerApplicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            savedQueryComboBox.setRenderer(new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    try {
                        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        // A value that is not a Biquery, including the null entry, is shown as a
                        // single space rather than as text from toString.
                        if (value != null && value instanceof Biquery) {
                            label.setText(((Biquery) value).getName());
                        } else {
                            label.setText(" ");
                        }
                        return label;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    }
                }
            });
            customizeDynamicTitle();

            // Data is loaded before the triggers are set up.
            loadData();

            setupTriggers();

            // The combo box is filled before its item listener is added, so the initial fill does
            // not reach customItemListener.
            reloadComboBoxContent(null);

            savedQueryComboBox.addItemListener(customItemListener);
            // Escape anywhere inside the main panel acts like the cancel button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
