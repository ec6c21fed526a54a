/*
 * Lets a user pick which BI fields of an application become pivot row, column, page and data
 * fields, and hands the choice back as AnalysisField, PageField and DataField lists. The
 * constructor runs preInit, initComponents and postInit in that order: the first fixes the calling
 * app code, the second builds observable lists bound to six SwingX tables, and the third loads
 * BISETUP rows, localized names, dynamic titles and saved queries. Ticking check boxes moves the
 * same ExtendedBisetup beans between the available and selected lists through custom cell editors,
 * and picking a saved BIQUERY rebuilds those lists through the setPredefined methods. OK validates
 * and converts the lists, closing or Cancel leaves cancelled true, and Save and Delete store or
 * remove queries after privilege checks.
 */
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
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import javax.sql.RowSet;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.LinkRelativeCalcutorDataField;
import com.solrolin.epbpvt.control.OccupiedDataField;
import com.solrolin.epbpvt.control.PageField;
import java.util.Iterator;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.Color;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.DefaultCellEditor;
import org.jdesktop.swingx.JXDatePicker;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import org.jdesktop.beansbinding.BindingGroup;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.Collections;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.ObjectProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import java.io.File;

// Dialog for setting up the column, row, page and data fields of a pivot table.
public class PivotTableSetupDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Own application code. preInit writes it into this dialog's home variable in place of the
     * caller's code, while every BI table query uses biAppCode instead.
     */
    public String getAppCode() {
        return "EPBPVT";
    }
    /**
     * Session context of the dialog itself: filled from the caller's variable with the app code
     * swapped, or built from the shared session values when no caller variable is given. User,
     * location and charset for every query are read from here.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Application code whose BISETUP, BISETUP_LANG and BIQUERY rows are read. It is taken from the
     * caller's home variable in preInit and stays null when the caller passes none.
     */
    private String biAppCode;
    /**
     * Table name given to custom formula and calculator fields. loadData sets it from
     * altBiTableName or the first loaded field, and getBiTableName hands it to the caller.
     */
    private String biTableName;
    /**
     * Analysis fields (BISETUP type 'A') shown in the upper left table. While a filter is active
     * it holds only the matching subset; tempAvailableAnalysisFields keeps the full list.
     */
    private List<ExtendedBisetup> availableAnalysisFields;
    /**
     * Data fields (BISETUP type 'D') shown in the lower left table; like the analysis list it
     * shrinks while filtered, with tempAvailableDataFields holding the full set.
     */
    private List<ExtendedBisetup> availableDataFields;
    /**
     * Fields chosen as pivot columns, in display order. They are the same beans as in
     * availableAnalysisFields, so a flag changed in either table shows in both.
     */
    private List<ExtendedBisetup> columnFields;
    /**
     * Fields chosen as pivot rows, in display order; at least one is required by
     * checkAvailability, and occupied sources of data fields are matched against this list.
     */
    private List<ExtendedBisetup> rowFields;
    /**
     * Fields chosen as page filters, each carrying a condition and a typed value edited in the
     * page table.
     */
    private List<ExtendedBisetup> pageFields;
    /**
     * Data fields in output order. Holds beans shared with availableDataFields plus custom formula
     * and calculator beans that exist only here.
     */
    private List<ExtendedBisetup> dataFields;
    /**
     * Link relative type and mode passed to the link relative dialog and the save dialog;
     * CustomItemListener resets them to these starting values before loading a query.
     */
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    /**
     * A single listener instance, so doSaveButtonActionPerformed can remove it and add it back
     * around a programmatic reload of the combo.
     */
    private final CustomItemListener customItemListener = new CustomItemListener();
    /**
     * Components are public fields created in initComponents; each table is bound read-write to
     * one of the lists above.
     */
    public JXTable availableAnalysisFieldsTable;
    public JXTable availableDataFieldsTable;
    public JCheckBox columnCheckBox;
    public JXTable columnFieldsTable;
    public JXTable dataFieldsTable;
    public JPanel mainPanel;
    public JXTable pageFieldsTable;
    public JCheckBox rowCheckBox;
    public JXTable rowFieldsTable;
    /**
     * Holds a blank string first, then Biquery beans; a change of selection runs
     * CustomItemListener.
     */
    public JComboBox savedQueryComboBox;

    /**
     * Marks available analysis fields as column fields from saved specs, matching on bi column
     * name and original column name. A null original column name is first turned into "" because
     * loadData stored "" for every available field, so a null could never match. Each match clears
     * the row flag, takes the saved subtotal setting, joins columnFields and leaves rowFields.
     * Only the first match per spec is used and specs without a match are ignored.
     */
    public void setPredefinedColumnFields(List<ExtendedBisetup> fields) {
        try {
            for (ExtendedBisetup predefinedField : fields) {
                predefinedField.setOriColumnName(predefinedField.getOriColumnName() == null ? "" : predefinedField.getOriColumnName());
            }

            for (ExtendedBisetup predefinedField : fields) {
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup bisetup = availableAnalysisFields.get(i);
                    // The left side is never null for the original column name, since loadData
                    // replaced nulls with "" when building the available beans.
                    if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName()) && bisetup.getOriColumnName().equals(predefinedField.getOriColumnName())) {
                        bisetup.setAsColumnField(true);
                        bisetup.setAsRowField(false);
                        bisetup.setSubtotalRequired(predefinedField.isSubtotalRequired());
                        columnFields.add(bisetup);
                        rowFields.remove(bisetup);
                        // Putting the same bean back makes the observable list report a
                        // replacement, so the bound table repaints the row's check boxes.
                        availableAnalysisFields.set(i, bisetup);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure is logged at the global logging level and shown to the user; the method
            // returns normally and keeps whatever fields it had already marked.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Mirror of setPredefinedColumnFields for rows: a match gets the row flag, loses the column
     * flag and moves from columnFields to rowFields. It must run before setPredefinedDataFields,
     * which keeps occupied sources only when they match a current row field.
     */
    public void setPredefinedRowFields(List<ExtendedBisetup> fields) {
        try {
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

    /**
     * Marks matching available analysis fields as page fields and rebuilds their filter value from
     * the saved text. Unlike the column and row setters, matching uses only the bi column name;
     * the saved condition is copied as is.
     */
    public void setPredefinedPageFields(List<ExtendedBisetup> fields) {
        try {
            for (ExtendedBisetup predefinedField : fields) {
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup bisetup = availableAnalysisFields.get(i);
                    if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName())) {
                        bisetup.setAsPageField(true);
                        bisetup.setCondition(predefinedField.getCondition());
                        // A null or empty saved value means no value, which checkAvailability
                        // accepts only together with IS NULL or IS NOT NULL.
                        if (predefinedField.getValue() == null || predefinedField.getValue().toString().length() == 0) {
                            bisetup.setValue(null);
                        } else {
                            // The saved value is text, so it is turned into the type
                            // PageFieldEditor produces for this data type; any parse error prints
                            // the trace and leaves the value null rather than stopping the load.
                            try {
                                if (new Character('D').equals(bisetup.getDataType())) {// input date
                                    // new SimpleDateFormat() uses the default pattern and locale,
                                    // so only text in that form parses; anything else lands in the
                                    // catch below and the value becomes null.
                                    Date inputValue = (new SimpleDateFormat()).parse(predefinedField.getValue().toString());
                                    bisetup.setValue(inputValue);
                                } else if (new Character('N').equals(bisetup.getDataType()) || new Character('A').equals(bisetup.getDataType()) || new Character('Q').equals(bisetup.getDataType()) || new Character('P').equals(bisetup.getDataType())) {// input number
                                    // Example: saved text "12.50" on a field of type 'N' becomes
                                    // BigDecimal 12.50, while "abc" throws and leaves the value
                                    // null.
                                    BigDecimal inputValue = new BigDecimal(predefinedField.getValue().toString());
                                    bisetup.setValue(inputValue);
                                } else if (new Character('C').equals(bisetup.getDataType())) {// single char
                                    // Only the first character is kept, so "XY" becomes 'X'.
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
                        // Page fields are appended without a duplicate check, in the order of the
                        // saved conditions.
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

    /**
     * Rebuilds the data field list from saved specs. Custom formula specs become new beans that
     * exist only in dataFields; other specs select the first available data field with the same bi
     * column name and copy function, percentage flag, having condition and occupied sources onto
     * it. Specs without a matching available field are skipped.
     */
    public void setPredefinedDataFields(List<ExtendedBisetup> fields) {
        try {
            for (ExtendedBisetup predefinedField : fields) {
                if (predefinedField.isCustomDesigned()) {
                    ExtendedBisetup bisetup = new ExtendedBisetup();
                    // Copies the saved properties, then forces the dialog's table, the custom name
                    // as display name and the '-' function, the same values the add formula button
                    // gives a new formula.
                    EpbBeansUtility.tryToCopyContent(predefinedField, bisetup, true);
                    bisetup.setBiTableName(biTableName);
                    bisetup.setDispName(bisetup.getCustomName());
                    bisetup.setAsDataField(true);
                    bisetup.setFuncVal("-");
                    dataFields.add(bisetup);
                } else {
                    // The loop leaves i at the first match, or at size() when there is none, which
                    // the check below treats as not found.
                    int i = 0;
                    for (; i < availableDataFields.size(); i++) {
                        ExtendedBisetup bisetup = availableDataFields.get(i);
                        if (bisetup.getBiColumnName().equals(predefinedField.getBiColumnName())) {
                            break;
                        }
                    }
                    if (i < availableDataFields.size()) {
                        ExtendedBisetup bisetup = availableDataFields.get(i);
                        bisetup.setAsDataField(true);
                        // A saved null function falls back to SUM, the same default loadData
                        // gives.
                        bisetup.setFuncVal(predefinedField.getFuncVal() == null ? "SUM" : predefinedField.getFuncVal());
                        bisetup.setOccupiedRequired(predefinedField.isOccupiedRequired());
                        bisetup.setHavingCondition(predefinedField.getHavingCondition());
                        // keep only the occupied sources that match a current row field
                        if (predefinedField.getOccupiedSources() != null) {
                            // Sources are compared as text with "" appended, so nulls become the
                            // text "null" and two null parts match; for example null and null
                            // original table names both give "null".
                            List<ExtendedBisetup> occupiedSources = new ArrayList<ExtendedBisetup>();
                            for (ExtendedBisetup occupiedSource : predefinedField.getOccupiedSources()) {
                                String occupiedSourceBiColumnName = occupiedSource.getBiColumnName() + "";
                                String occupiedSourceOriColumnName = occupiedSource.getOriColumnName() + "";
                                String occupiedSourceOriTableName = occupiedSource.getOriTableName() + "";
                                ExtendedBisetup rowField = null;
                                for (ExtendedBisetup _rowField : rowFields) {
                                    String rowFieldBiColumnName = _rowField.getBiColumnName() + "";
                                    String rowFieldOriColumnName = _rowField.getOriColumnName() + "";
                                    String rowFieldOriTableName = _rowField.getOriTableName() + "";
                                    if (occupiedSourceBiColumnName.equals(rowFieldBiColumnName) && occupiedSourceOriColumnName.equals(rowFieldOriColumnName) && occupiedSourceOriTableName.equals(rowFieldOriTableName)) {
                                        rowField = _rowField;
                                        break;
                                    }
                                }
                                if (rowField != null) {
                                    // The display name is taken from the row field because saved
                                    // sources carry only the three names parsed from the saved
                                    // text.
                                    occupiedSource.setDispName(rowField.getDispName());
                                    occupiedSources.add(occupiedSource);
                                }
                            }
                            // The list is replaced even when nothing matched, so a spec whose
                            // sources all left the row fields ends with an empty list; on OK such
                            // a field gets one percentage field without a source.
                            bisetup.setOccupiedSources(occupiedSources);
                        }
                        dataFields.add(bisetup);
                        // Setting the same bean back refreshes its row in the available data
                        // table.
                        availableDataFields.set(i, bisetup);
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Grand total flags live only in the check boxes; initComponents ticks the row box and leaves
     * the column box unticked.
     */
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

    /**
     * Current link relative mode, changed by the link relative dialog and by loading a saved
     * query.
     */
    public PivotTableModel.LinkRelativeMode getLinkRelativeMode() {
        return linkRelativeMode;
    }

    public void setLinkRelativeMode(PivotTableModel.LinkRelativeMode linkRelativeMode) {
        this.linkRelativeMode = linkRelativeMode;
    }

    /**
     * Current link relative type, changed the same way as the mode.
     */
    public PivotTableModel.LinkRelativeType getLinkRelativeType() {
        return linkRelativeType;
    }

    public void setLinkRelativeType(PivotTableModel.LinkRelativeType linkRelativeType) {
        this.linkRelativeType = linkRelativeType;
    }

    /**
     * Sets biAppCode and the dialog's own home variable before any component exists; the
     * constructor needs biAppCode right after this call to look up altBiTableName. Without a
     * caller variable the home variable is built from the shared session values and biAppCode
     * stays null.
     */
    private void preInit(ApplicationHomeVariable callerApplicationHomeVariable) {
        try {
            if (callerApplicationHomeVariable != null) {
                biAppCode = callerApplicationHomeVariable.getHomeAppCode();
                EpbBeansUtility.copyContent(callerApplicationHomeVariable, applicationHomeVariable);
                // The app code is replaced after copying, so the dialog's home variable names this
                // dialog while biAppCode keeps the caller's code.
                applicationHomeVariable.setHomeAppCode(getAppCode());
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Finishes setup after initComponents: table behaviour, title, combo renderer, then data
     * loading. The order matters: dynamic titles must exist before loadData renames fields with
     * them, and the combo is filled before its item listener is attached so the first fill does
     * not run the reset. Escape is bound last.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setCustomizedColumnControl(availableAnalysisFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(availableDataFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(columnFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(rowFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(pageFieldsTable);
            EpbApplicationUtility.setCustomizedColumnControl(dataFieldsTable);
            // The column control button is hidden on all six tables after being configured.
            availableAnalysisFieldsTable.setColumnControlVisible(false);
            availableDataFieldsTable.setColumnControlVisible(false);
            columnFieldsTable.setColumnControlVisible(false);
            rowFieldsTable.setColumnControlVisible(false);
            pageFieldsTable.setColumnControlVisible(false);
            dataFieldsTable.setColumnControlVisible(false);
            // Columns cannot be dragged, which keeps view column numbers equal to the binding
            // order that BooleanRenderer, PageFieldEditor and DataFieldEditor compare against.
            availableAnalysisFieldsTable.getTableHeader().setReorderingAllowed(false);
            availableDataFieldsTable.getTableHeader().setReorderingAllowed(false);
            columnFieldsTable.getTableHeader().setReorderingAllowed(false);
            rowFieldsTable.getTableHeader().setReorderingAllowed(false);
            pageFieldsTable.getTableHeader().setReorderingAllowed(false);
            dataFieldsTable.getTableHeader().setReorderingAllowed(false);
            // The four selected tables cannot be sorted, so their view rows equal list indexes;
            // moveField and the selected-table editors index the lists with the view row directly.
            // The available tables stay sortable, and their editors and renderer convert rows to
            // model indexes.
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
            // In both available tables column 0, the field name, is read only and the check box
            // columns can be edited.
            availableAnalysisFieldsTable.setEditable(true);
            for (int i = 0; i < availableAnalysisFieldsTable.getColumnCount(); i++) {
                availableAnalysisFieldsTable.getColumnExt(i).setEditable(i != 0);
            }
            availableDataFieldsTable.setEditable(true);
            for (int i = 0; i < availableDataFieldsTable.getColumnCount(); i++) {
                availableDataFieldsTable.getColumnExt(i).setEditable(i != 0);
            }
            // In the four selected tables column 1, the display name, is read only; the other
            // columns, including Σ, function, % and the two button columns, can be edited.
            rowFieldsTable.setEditable(true);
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
            // A separate variable carries the caller's app code for the title, leaving the
            // dialog's own home variable unchanged.
            EpbBeansUtility.copyContent(applicationHomeVariable, callerApplicationHomeVariable);
            callerApplicationHomeVariable.setHomeAppCode(biAppCode);
            EpbApplicationUtility.setApplicationTitle(this, callerApplicationHomeVariable);
            // UI properties are applied for the dialog's user id.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Renders Biquery items by their name and anything else, such as the leading blank
            // string, as a single space.
            savedQueryComboBox.setRenderer(new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    try {
                        JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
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
            // Must run before loadData, which replaces display names with these titles.
            customizeDynamicTitle();

            loadData();

            setupTriggers();

            // Filled while no item listener is attached, so the initial selection does not run
            // CustomItemListener's reset and load.
            reloadComboBoxContent(null);

            savedQueryComboBox.addItemListener(customItemListener);
            // Escape anywhere inside the main panel acts like the Cancel button.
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

    /**
     * When not null, loadData checks field privileges against this app code instead of biAppCode.
     */
    private final String alternativePrivilegeControlAppCode;

    /**
     * Every BISETUP row loaded for the app, kept before masking and privilege filtering;
     * CustomItemListener looks up data types for custom formulas here. cleanUp empties it.
     */
    private final List<Bisetup> fullBisetups = new ArrayList<>();

    /**
     * Table name BusinessUtility.getBiTableName returns for biAppCode. When non-empty it overrides
     * field tables: loadData applies it to fields whose sub query flag is 'N',
     * doOkButtonActionPerformed to every data field whose flag is not 'Y'.
     */
    private final String altBiTableName;

    /**
     * Fields dropped by masking or privilege checks in loadData; saved custom formulas naming one
     * of them are skipped when a query loads. cleanUp empties it.
     */
    private final List<Bisetup> removingBisetups = new ArrayList<>();

    /**
     * Bi column name mapped to a title, filled by customizeDynamicTitle and applied as display
     * name in loadData.
     */
    private final Map<String, String> dynamicTitles = new HashMap<>();

    /**
     * Filter text for the available analysis fields; matching is a case-insensitive substring test
     * on the display name.
     */
    private JTextField analysisFilterField;

    /**
     * Filter text for the available data fields, matched the same way.
     */
    private JTextField dataFilterField;

    /**
     * Scratch list for reloadAnalysis: filled from the snapshot and cleared by every caller right
     * after, so it is empty between filter runs.
     */
    private List<ExtendedBisetup> reloadAvailableAnalysisFields;

    /**
     * Scratch list for reloadData, used and cleared the same way.
     */
    private List<ExtendedBisetup> reloadAvailableDataFields;

    /**
     * Full list of available analysis fields captured at the end of loadData; filtering never
     * changes it, so every filter run starts from it.
     */
    private List<ExtendedBisetup> tempAvailableAnalysisFields;

    /**
     * Full list of available data fields captured at the end of loadData, the starting point of
     * each data filter run.
     */
    private List<ExtendedBisetup> tempAvailableDataFields;


    /**
     * Wires the two filter fields. Editing refilters only when the text becomes empty, which
     * restores the full list; non-empty text is applied when Enter is pressed. Every reload is
     * followed by clearing the scratch list so the next run starts empty.
     */
    private void setupTriggers() {
        this.analysisFilterField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                // The same check in all three document callbacks, so deleting the last character,
                // inserting into an empty field or a style change can trigger the reset.
                if ("".equals(analysisFilterField.getText()) || analysisFilterField.getText() == null) {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if ("".equals(analysisFilterField.getText()) || analysisFilterField.getText() == null) {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }

            public void changedUpdate(DocumentEvent e) {
                if ("".equals(analysisFilterField.getText()) || analysisFilterField.getText() == null) {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }
        });
        this.dataFilterField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                if (dataFilterField.getText() == null || "".equals(dataFilterField.getText())) {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if (dataFilterField.getText() == null || "".equals(dataFilterField.getText())) {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }

            public void changedUpdate(DocumentEvent e) {
                if (dataFilterField.getText() == null || "".equals(dataFilterField.getText())) {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }
        });
        this.analysisFilterField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent event) {
            }

            public void keyPressed(KeyEvent event) {
                // The analysis field reacts to Enter in keyPressed, the data field below in
                // keyTyped; both compare the key character with '\n'.
                if (event.getKeyChar() == '\n') {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }

            public void keyReleased(KeyEvent event) {
            }
        });
        this.dataFilterField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent event) {
                if (event.getKeyChar() == '\n') {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }

            public void keyPressed(KeyEvent event) {
            }

            public void keyReleased(KeyEvent event) {
            }
        });
    }


    /**
     * Loads BISETUP rows for biAppCode with DISPLAY_FLG 'Y', ordered by TYPE and SORT_NUM, drops
     * masked or unprivileged ones, applies localized names and dynamic titles, and splits the rest
     * into available analysis and data fields. An empty result at either stage shows a message and
     * returns, leaving the lists empty.
     */
    private void loadData() {
        try {
            String orderByString = "ORDER BY TYPE, SORT_NUM";
            String biSetupQuery = "SELECT * FROM BISETUP " +
                    "WHERE APP_CODE = ? " +
                    " AND DISPLAY_FLG = 'Y' " +
                    orderByString;
            List biSetupList = Arrays.asList(new Object[]{biAppCode});
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, biSetupQuery, biSetupList);

            if (bisetups == null || bisetups.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("No bisetup data found");
                return;
            }
            // Stored before filtering, so data types of removed fields can still be found for
            // custom formulas.
            this.fullBisetups.addAll(bisetups);

            // Privilege columns are checked against the alternative app code when one was given to
            // the constructor.
            String privilegeControlAppCode = alternativePrivilegeControlAppCode == null ? biAppCode : alternativePrivilegeControlAppCode;
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            for (Bisetup bisetup : bisetups) {
                // With UISetting.boolPdpa() true, a field whose first EP_PDPA row for its table
                // and column has a mask format containing '*' is removed; continue skips the rest
                // because the field is already gone.
                if (UISetting.boolPdpa()) {
                    List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND COL_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{bisetup.getBiTableName(), bisetup.getBiColumnName()});
                    if (!entities.isEmpty() && ((EpPdpa) entities.get(0)).getMaskFormat().indexOf("*") >= 0) {
                        this.removingBisetups.add(bisetup);
                        continue;
                    }
                }
                // Only fields flagged 'N' take the alternative table here; fields flagged 'Y' or
                // without a flag keep their own.
                if (Character.valueOf('N').equals(bisetup.getSubQueryFlg())) {
                    bisetup.setBiTableName(this.altBiTableName == null || this.altBiTableName.length() == 0 ? bisetup.getBiTableName() : this.altBiTableName);
                }
                String privilegeCol = bisetup.getPrivilegeCol();
                // A blank privilege column leaves the field visible; otherwise
                // BusinessUtility.checkPrivilege must return true for the user and location.
                if (privilegeCol != null && privilegeCol.length() != 0) {
                    boolean result = BusinessUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }

            if (!removingBisetups.isEmpty()) {
                // removeAll drops every entry equal to a removed field; the second empty check
                // covers the case where nothing is left.
                bisetups.removeAll(removingBisetups);
            }

            if (bisetups == null || bisetups.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("No settings found (privilege control applied)");
                return;
            }

            String biSetupLangQuery = "SELECT * "
                    + "FROM BISETUP_LANG "
                    + "WHERE APP_CODE = ? "
                    + "AND CHARSET = ? "
                    + "ORDER BY SORT_NUM ";
            List biSetupLangList = Arrays.asList(new Object[]{biAppCode, applicationHomeVariable.getHomeCharset()});
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class, biSetupLangQuery, biSetupLangList);
            // Localized names are matched on SORT_NUM: the first BISETUP_LANG row with a non-empty
            // display name wins, and its tooltip is used only when not blank. Fields without a
            // match keep their BISETUP name.
            if (bisetupLangs != null && !bisetupLangs.isEmpty()) {
                for (Bisetup bisetup : bisetups) {
                    for (BisetupLang bisetupLang : bisetupLangs) {
                        if (bisetup.getSortNum() != null && bisetupLang.getSortNum() != null && bisetup.getSortNum().equals(bisetupLang.getSortNum())) {
                            if (bisetupLang.getDispName() != null && bisetupLang.getDispName().length() != 0) {
                                bisetup.setDispName(bisetupLang.getDispName());
                                if (bisetupLang.getTooltip() != null && bisetupLang.getTooltip().trim().length() != 0) {
                                    bisetup.setTooltip(bisetupLang.getTooltip());
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // As soon as any field lacks sub query flag 'Y', biTableName becomes altBiTableName
            // or, when that is empty, the table of the first field in the list. If every field is
            // flagged 'Y', biTableName stays null.
            for (Bisetup bisetup : bisetups) {
                if (!new Character('Y').equals(bisetup.getSubQueryFlg())) {
                    this.biTableName = altBiTableName == null || altBiTableName.length() == 0 ? bisetups.get(0).getBiTableName() : altBiTableName;
                    break;
                }
            }
            for (Bisetup bisetup : bisetups) {

                // Dynamic titles are applied after the localized names, so they win over both.
                if (this.dynamicTitles.containsKey(bisetup.getBiColumnName())) {
                    bisetup.setDispName(this.dynamicTitles.get(bisetup.getBiColumnName()));
                }

                ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                EpbBeansUtility.tryToCopyContent(bisetup, extendedBisetup, true);
                // Null original names, table, where clause and sort column become "" so later
                // equals calls and the matching in the setPredefined methods never meet a null.
                extendedBisetup.setOriColumnName(extendedBisetup.getOriColumnName() == null ? "" : extendedBisetup.getOriColumnName());
                extendedBisetup.setOriTableName(extendedBisetup.getOriTableName() == null ? "" : extendedBisetup.getOriTableName());
                extendedBisetup.setOriWhere(extendedBisetup.getOriWhere() == null ? "" : extendedBisetup.getOriWhere());
                extendedBisetup.setOriSortColumnName(extendedBisetup.getOriSortColumnName() == null ? "" : extendedBisetup.getOriSortColumnName());
                // Every field starts with SUM as its function unless BISETUP gives one.
                extendedBisetup.setFuncVal(extendedBisetup.getFuncVal() == null ? "SUM" : extendedBisetup.getFuncVal());
                // Type 'A' rows become analysis fields and 'D' rows data fields; rows of any other
                // type stay only in fullBisetups.
                if (new Character('A').equals(bisetup.getType())) {
                    this.availableAnalysisFields.add(extendedBisetup);
                } else if (new Character('D').equals(bisetup.getType())) {
                    this.availableDataFields.add(extendedBisetup);
                }
            }
            // Snapshots of the full lists, the source every later filter run copies from.
            this.tempAvailableAnalysisFields.addAll(availableAnalysisFields);
            this.tempAvailableDataFields.addAll(availableDataFields);
        } catch (Throwable throwable) {
            Logger.getLogger(
                    this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Fills dynamicTitles with segment names (SEG_NAME) read by remote call for five specific app
     * codes; other app codes leave the map empty. Any exception is swallowed, so the dialog still
     * opens with whatever titles were added before it.
     */
    private void customizeDynamicTitle() {
        try {
            this.dynamicTitles.clear();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String appCode = this.biAppCode;
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            List<RowSet> rowSets = null;
            // The app's resource bundle, named by the lower-cased app code, supplies the prefix
            // labels; a null biAppCode throws here and the method ends without titles.
            ResourceBundle oriBundle = ResourceBundle.getBundle(appCode.toLowerCase(), BundleControl.getAppBundleControl());
            // ARSTAT and ARAGE read CAGE_SEG, APAGE and APSTAT read SAGE_SEG, each for the site,
            // user and app; STOREAGEENQ reads INV_AGE_SUM_SEG for the site, user and organisation.
            // TO_NUMBER orders the segments numerically.
            if ("ARSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM CAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("ARAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM CAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM SAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM SAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("STOREAGEENQ".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM INV_AGE_SUM_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND ORG_ID = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, orgId});
            }
            if (rowSets == null || rowSets.isEmpty()) {
                return;
            }
            // Example: two rows named S1 and S2 give AGE_QTY1 and AGE_VAL1 for S1 and AGE_QTY2 and
            // AGE_VAL2 for S2, each title prefixed by the LABEL_QTY or LABEL_VAL text in brackets.
            if ("STOREAGEENQ".equals(appCode)) {
                String qtyPrefix = "(" + oriBundle.getString("LABEL_QTY") + ") ";
                String valPrefix = "(" + oriBundle.getString("LABEL_VAL") + ") ";
                // The counter runs across all returned row sets, so numbering continues instead of
                // restarting for each set.
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i++;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        this.dynamicTitles.put("AGE_QTY" + i, qtyPrefix + title);
                        this.dynamicTitles.put("AGE_VAL" + i, valPrefix + title);
                    }
                }
            } else {
                // Example: rows named S1 and S2 give AGE1 = S1 and CURR_AGE1 = S1 prefixed by the
                // LABEL_CURR text in brackets, then AGE2 and CURR_AGE2 the same way for S2.
                String currPrefix = "(" + oriBundle.getString("LABEL_CURR") + ") ";
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i++;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        this.dynamicTitles.put("AGE" + i, title);
                        this.dynamicTitles.put("CURR_AGE" + i, currPrefix + title);
                    }
                }
            }
            rowSets.clear();
        } catch (Throwable th) {
        }
    }


    /**
     * Rebuilds availableAnalysisFields from the full snapshot, keeping beans whose display name
     * contains the filter text, ignoring case. Example: filter "cust" keeps "Customer Code" and
     * "Sub Customer" but not "Region". The same beans are kept, so their check boxes survive
     * filtering. Callers must clear reloadAvailableAnalysisFields afterwards, otherwise the next
     * run adds the snapshot again and fields appear twice.
     */
    private void reloadAnalysis() {
        String filterString = this.analysisFilterField.getText();
        reloadAvailableAnalysisFields.addAll(tempAvailableAnalysisFields);
        availableAnalysisFields.clear();
        for (int i = 0; i < reloadAvailableAnalysisFields.size(); i++) {
            if (reloadAvailableAnalysisFields.get(i).getDispName().toLowerCase().indexOf(filterString.toLowerCase()) != -1) {
                availableAnalysisFields.add(reloadAvailableAnalysisFields.get(i));
            }
        }
    }


    /**
     * Same filter for the available data fields, driven by dataFilterField and starting from
     * tempAvailableDataFields; callers clear reloadAvailableDataFields afterwards.
     */
    private void reloadData() {
        String filterString = this.dataFilterField.getText();
        reloadAvailableDataFields.addAll(tempAvailableDataFields);
        availableDataFields.clear();
        for (int i = 0; i < reloadAvailableDataFields.size(); i++) {
            if (reloadAvailableDataFields.get(i).getDispName().toLowerCase().indexOf(filterString.toLowerCase()) != -1) {
                availableDataFields.add(reloadAvailableDataFields.get(i));
            }
        }
    }


    /**
     * Refills the saved query combo: a blank string first, then BIQUERY rows of type 'B' for
     * biAppCode ordered by SEQ_NO and NAME. Users for whom EpbCommonQueryUtility.isAdmin is true
     * see all of them; others see their own queries plus shared ones whose user and location
     * limits let them in. The given query, when found again, is selected.
     */
    private void reloadComboBoxContent(Biquery selectedBiquery) {
        try {
            savedQueryComboBox.removeAllItems();
            savedQueryComboBox.addItem("");
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            List<Biquery> biqueries;
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                String biQueryQuery = "SELECT * "
                        + "FROM BIQUERY "
                        + "WHERE APP_CODE = ? "
                        + "AND TYPE = ? "
                        + "ORDER BY SEQ_NO,NAME";
                List biQueryList = Arrays.asList(new Object[]{this.biAppCode, new Character('B')});
                biqueries = EpbApplicationUtility.getEntityBeanResultList(Biquery.class, biQueryQuery, biQueryList);
            } else {
                // A shared query is visible when USER_FLG is 'N' or BIQUERY_USER lists the user or
                // one of the user's groups, and also when LOC_FLG is 'N' or BIQUERY_LOC lists the
                // location.
                String biQueryQuery = "SELECT * "
                        + "FROM BIQUERY "
                        + "WHERE APP_CODE = ? "
                        + "AND TYPE = ? "
                        + "AND (CREATE_USER_ID = ? "
                        + "OR (SHARE_FLG = 'Y' "
                        + "AND (USER_FLG = 'N' "
                        + "OR (NAME IN (SELECT NAME FROM BIQUERY_USER WHERE APP_CODE = ? AND (USER_ID = ? OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = ?))))) "
                        + "AND (LOC_FLG = 'N' "
                        + "OR (NAME IN (SELECT NAME FROM BIQUERY_LOC WHERE APP_CODE = ? AND LOC_ID = ?))))) "
                        + "ORDER BY SEQ_NO,NAME ASC";
                // Parameters follow the placeholder order: app code, type, creator, then app code,
                // user and user for the BIQUERY_USER part, then app code and location for
                // BIQUERY_LOC.
                List biQueryList = Arrays.asList(new Object[]{this.biAppCode, new Character('B'), userId, this.biAppCode, userId, userId, this.biAppCode, locId});
                biqueries = EpbApplicationUtility.getEntityBeanResultList(Biquery.class, biQueryQuery, biQueryList);
            }
            // With no queries the combo keeps only the blank item and no explicit selection is
            // made.
            if (biqueries == null || biqueries.isEmpty()) {
                return;
            }
            for (Biquery biquery : biqueries) {
                this.savedQueryComboBox.addItem(biquery);
                // The passed query is swapped for the freshly loaded bean with the same app code
                // and name, so setSelectedItem gets an object that is really in the combo.
                if (selectedBiquery != null && biquery.getAppCode().equals(selectedBiquery.getAppCode()) && biquery.getName().equals(selectedBiquery.getName())) {
                    selectedBiquery = biquery;
                }
            }
            this.savedQueryComboBox.setSelectedItem(selectedBiquery);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Swaps the selected row of the column, row or data table with its neighbour and keeps it
     * selected; type picks list and table, and any other text does nothing. Example: with three
     * rows and row 2 selected, up swaps rows 2 and 1 and selects 1, while down gives toRow 3,
     * equal to rowCount, so nothing moves.
     */
    private void moveField(String type, boolean up) {

        try {
            List<ExtendedBisetup> extendedBisetups
                    = "COLUMN".equals(type) ? this.columnFields
                            : "ROW".equals(type) ? this.rowFields
                                    : "DATA".equals(type) ? this.dataFields : null;

            if (extendedBisetups == null) {
                return;
            }

            int currentRow
                    = "COLUMN".equals(type) ? this.columnFieldsTable.getSelectedRow()
                            : "ROW".equals(type) ? this.rowFieldsTable.getSelectedRow()
                                    : "DATA".equals(type) ? this.dataFieldsTable.getSelectedRow() : -1;
            // Without a selection a prompt naming the matching table is shown.
            if (currentRow == -1) {
                String message
                        = "COLUMN".equals(type) ? "Please select a column field"
                                : "ROW".equals(type) ? "Please select a row field"
                                        : "DATA".equals(type) ? "Please select a data field" : null;
                EpbSimpleMessenger.showSimpleMessage(message);
                return;
            }

            int toRow = up ? currentRow - 1 : currentRow + 1;
            int rowCount
                    = "COLUMN".equals(type) ? this.columnFieldsTable.getRowCount()
                            : "ROW".equals(type) ? this.rowFieldsTable.getRowCount()
                                    : "DATA".equals(type) ? this.dataFieldsTable.getRowCount() : -1;
            if (toRow < 0 || toRow >= rowCount) {
                return;
            }

            // The table row is used as a list index directly, which holds because postInit makes
            // these tables unsortable.
            ExtendedBisetup currentExtendedBisetup = extendedBisetups.get(currentRow);
            ExtendedBisetup toExtendedBisetup = extendedBisetups.get(toRow);

            // The observable list reports both replacements, so the bound table redraws the
            // swapped rows.
            extendedBisetups.set(toRow, currentExtendedBisetup);
            extendedBisetups.set(currentRow, toExtendedBisetup);

            JXTable table
                    = "COLUMN".equals(type) ? this.columnFieldsTable
                            : "ROW".equals(type) ? this.rowFieldsTable
                                    : "DATA".equals(type) ? this.dataFieldsTable : null;
            if (table == null) {
                return;
            }
            // Selection follows the moved field, so pressing the button again keeps moving it.
            table.getSelectionModel().setSelectionInterval(toRow, toRow);
        } catch (Throwable throwable) {
            Logger.getLogger(
                    this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Results of the last successful OK, cleared and rebuilt each time; callers read them through
     * the getters after the dialog closes.
     */
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();

    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();

    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();

    private final List<DataField> selectedDataFields = new ArrayList<DataField>();

    /**
     * Data fields chosen as link relative sources, set by the link relative dialog or a loaded
     * query and pruned on OK to those still among the selected data fields.
     */
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();

    /**
     * Editors and renderers are single instances shared by the columns assigned in initComponents;
     * checkAvailability stops every editor.
     */
    private final AvailableAnalysisFieldEditor availableAnalysisFieldEditor = new AvailableAnalysisFieldEditor();

    private final SelectedFieldEditor selectedFieldEditor = new SelectedFieldEditor();

    private final AvailableDataFieldEditor availableDataFieldEditor = new AvailableDataFieldEditor();

    private final PageFieldEditor pageFieldEditor = new PageFieldEditor();

    private final DataFieldEditor dataFieldEditor = new DataFieldEditor();

    /**
     * Starts true, so closing in any way other than a successful OK reports cancelled.
     */
    private boolean cancelled = true;

    /**
     * Having clause built on OK from the data fields' having conditions, joined with AND.
     */
    private String havingConditions = "";

    /**
     * Passed to the save dialog as the shared flag and set from a loaded query's SHARE_FLG.
     */
    public JCheckBox sharedCheckBox;


    /**
     * Validates the selection before OK and Save. Stopping every editor first commits any open
     * cell edit, and the editors' fireEditingStopped overrides update the field lists, so the
     * checks see the latest state. At least one row field and one data field are required; column
     * and page fields may be empty.
     */
    private boolean checkAvailability() {
        try {
            availableAnalysisFieldEditor.stopCellEditing();
            selectedFieldEditor.stopCellEditing();
            availableDataFieldEditor.stopCellEditing();
            pageFieldEditor.stopCellEditing();
            dataFieldEditor.stopCellEditing();

            if (rowFields.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("Please specify some row fields");
                return false;
            }
            // A page field needs a value unless its condition is IS NULL or IS NOT NULL, and those
            // two must not carry a non-empty value. Example: "=" with a null value fails, IS NULL
            // with null passes, IS NULL with value 5 fails.
            for (ExtendedBisetup pageField : pageFields) {
                if (pageField.getValue() == null && !"IS NOT NULL".equals(pageField.getCondition()) && !"IS NULL".equals(pageField.getCondition())) {
                    EpbSimpleMessenger.showSimpleMessage("Page field not valid");
                    return false;
                }
                if (pageField.getValue() != null && pageField.getValue().toString().length() != 0 && ("IS NOT NULL".equals(pageField.getCondition()) || "IS NULL".equals(pageField.getCondition()))) {
                    EpbSimpleMessenger.showSimpleMessage("Page field not valid");
                    return false;
                }
            }
            if (dataFields.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("Please specify a data field");
                return false;
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }


    /**
     * Empties the two BISETUP caches when the dialog closes; the selected output lists stay for
     * the caller.
     */
    private void cleanUp() {
        try {
            fullBisetups.clear();
            removingBisetups.clear();
        } catch (Throwable ex) {
            System.out.println("ex:" + ex.getMessage());
        }
    }


    /**
     * Turns the chosen fields into the objects the caller reads: AnalysisField for columns and
     * rows, PageField, and DataField with its percentage and calculator variants, each an
     * anonymous subclass returning a display name. Filters are cleared first so the available
     * lists are complete, then checkAvailability must pass. Having conditions are gathered on the
     * way, stale link relative sources are dropped, and only then is cancelled set false and the
     * dialog disposed.
     */
    private void doOkButtonActionPerformed() {
        try {
            // Setting null clears the text, which also fires the document listener; the explicit
            // reload below makes sure the full list is back before validation.
            dataFilterField.setText(null);
            reloadData();
            reloadAvailableDataFields.clear();
            analysisFilterField.setText(null);
            reloadAnalysis();
            reloadAvailableAnalysisFields.clear();
            if (checkAvailability() == false) {
                return;
            }
            // Outputs are rebuilt from scratch on every successful OK.
            selectedColumnFields.clear();
            selectedRowFields.clear();
            selectedPageFields.clear();
            selectedDataFields.clear();

            for (final ExtendedBisetup eb : columnFields) {
                // The display name is captured now, so later renaming of the bean does not change
                // the field's label.
                final String displayValue = eb.getDispName();
                AnalysisField af = new AnalysisField(
                        eb.getBiColumnName(),
                        eb.getOriColumnName(),
                        eb.getOriTableName(),
                        eb.getOriWhere(),
                        eb.getOriSortColumnName(),
                        eb.isSubtotalRequired(),
                        eb.getDataType() + "",
                        eb.getConstantFlg() + ""
                ) {

                    @Override
                    public String getDisplayValue() {
                        return displayValue;
                    }
                };
                selectedColumnFields.add(af);
            }
            // With no column fields a placeholder is added whose column expression is a quoted
            // single space and whose label is blank, so selectedColumnFields is never empty after
            // OK.
            if (selectedColumnFields.isEmpty()) {
                AnalysisField af = new AnalysisField("' '", "", "", "", "", false, "", "") {

                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(af);
            }
            for (final ExtendedBisetup eb : rowFields) {
                final String displayValue = eb.getDispName();
                AnalysisField af = new AnalysisField(
                        eb.getBiColumnName(),
                        eb.getOriColumnName(),
                        eb.getOriTableName(),
                        eb.getOriWhere(),
                        eb.getOriSortColumnName(),
                        eb.isSubtotalRequired(),
                        eb.getDataType() + "",
                        eb.getConstantFlg() + ""
                ) {

                    @Override
                    public String getDisplayValue() {
                        return displayValue;
                    }
                };
                selectedRowFields.add(af);
            }
            // Page fields carry their bi column name, condition and typed value as edited in the
            // page table.
            for (final ExtendedBisetup eb : pageFields) {
                final String displayValue = eb.getDispName();
                PageField pf = new PageField(
                        eb.getBiColumnName(),
                        eb.getCondition(),
                        eb.getValue()
                ) {

                    @Override
                    public String getDisplayValue() {
                        return displayValue;
                    }
                };
                selectedPageFields.add(pf);
            }
            List<BiqueryCondition> calculatorBiqueryConditions = new ArrayList<BiqueryCondition>();
            // Reset on each OK so conditions from an earlier run do not carry over.
            havingConditions = "";
            for (final ExtendedBisetup eb : dataFields) {
                // Sub query fields (flag 'Y') always keep their own table; other fields use
                // altBiTableName when it is set. Example: with altBiTableName X_TMP a plain field
                // reads from X_TMP, while a 'Y' field still reads its BISETUP table.
                final String actualTableName = (altBiTableName == null || altBiTableName.length() == 0 || new Character('Y').equals(eb.getSubQueryFlg())) ? eb.getBiTableName() : altBiTableName;
                final String dataType = eb.getDataType() == null ? "" : eb.getDataType().toString();
                final boolean subQueryFlg = new Character('Y').equals(eb.getSubQueryFlg());
                final String funcVal = eb.getFuncVal() == null ? "SUM" : eb.getFuncVal();
                final String columnName = eb.getBiColumnName();
                String condidion = eb.getHavingCondition();
                // Custom formulas are always used as is; other fields only when their AS_IS_FLG is
                // 'Y'.
                final boolean asIsFlag = eb.isCustomDesigned() || new Character('Y').equals(eb.getAsIsFlg());
                final boolean totalFlag = new Character('Y').equals(eb.getTotalFlg());
                String actualColumn;
                String actualName;

                if (eb.isCustomDesigned()) {
                    // A custom field with a link calculate type and sources is a calculator over
                    // two other data fields; it is queued and built after this loop, once every
                    // plain data field exists, and gets no DataField of its own.
                    if (eb.getLinkCalculateType() != null && eb.getLinkCalculateSources() != null && eb.getLinkCalculateSources().trim().length() != 0) {
                        BiqueryCondition lr = new BiqueryCondition();
                        lr.setCustomFlg(new Character('Y'));
                        lr.setCustomName(eb.getCustomName());
                        lr.setCustomFormula(eb.getCustomFormula());
                        lr.setLinkCalculateType(eb.getLinkCalculateType());
                        lr.setLinkCalculateSources(eb.getLinkCalculateSources());
                        calculatorBiqueryConditions.add(lr);
                        continue;
                    }
                } else {
                    // Only plain fields with a non-blank having condition and function reach here,
                    // and a function of '-' adds nothing.
                    if (condidion != null && condidion.trim().length() != 0 && funcVal != null && funcVal.trim().length() != 0) {
                        if (!"-".equals(funcVal)) {
                            // the having condition holds the operator and the value separated by '^'
                            int iloc = condidion.indexOf("^");
                            int len = condidion.length();
                            // Example: condition ">=^100" on column AMT with SUM gives
                            // SUM(AMT)>=100, and a second field adds " AND AVG(QTY)<5". A
                            // condition without '^', or starting with it, adds nothing.
                            if (iloc > 0) {
                                String substring1 = condidion.substring(0, iloc);
                                String substring2 = condidion.substring(iloc + 1, len);
                                if ("".equals(havingConditions)) {
                                    havingConditions = funcVal + "(" + columnName + ")" + substring1 + substring2;
                                } else {
                                    havingConditions += " AND " + funcVal + "(" + columnName + ")" + substring1 + substring2;
                                }
                            }
                        }
                    }
                }
                // Plain fields, as-is or not, use the bi column and display name; only custom
                // formulas switch to the formula text and custom name.
                if (!asIsFlag) {
                    actualColumn = eb.getBiColumnName();
                    actualName = eb.getDispName();
                } else if (eb.isCustomDesigned()) {
                    actualColumn = eb.getCustomFormula();
                    actualName = eb.getCustomName();
                } else {
                    actualColumn = eb.getBiColumnName();
                    actualName = eb.getDispName();
                }
                // The label returned is the name captured for this field, whichever branch chose
                // it.
                DataField df = new DataField(actualColumn, actualTableName, funcVal, dataType, subQueryFlg, asIsFlag, totalFlag) {

                    @Override
                    public String getDisplayValue() {
                        return actualName;
                    }
                };
                // Sub query fields load their BISETUP_SUB rows by app code and sort number,
                // ordered by REC_KEY, and keep them on the DataField; the percentage fields below
                // copy the same rows.
                if (subQueryFlg) {
                    List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(
                            BisetupSub.class,
                            "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY ", Arrays.asList(new Object[]{eb.getAppCode(), eb.getSortNum()}));
                    if (bisetupSubs != null) {
                        for (BisetupSub sub : bisetupSubs) {
                            df.addBisetupSub(sub);
                        }
                    }
                }
                selectedDataFields.add(df);
                // A percentage request adds OccupiedDataField entries right after the base
                // DataField: one with no source when no occupied sources are set, otherwise
                // entries built from the sources below.
                if (eb.isOccupiedRequired()) {
                    if (eb.getOccupiedSources() == null || eb.getOccupiedSources().isEmpty()) {
                        // Example: data field Sales with no sources adds a field labelled "Sales
                        // (%)".
                        OccupiedDataField odf = new OccupiedDataField(actualColumn, actualTableName, funcVal, dataType, subQueryFlg, asIsFlag, null) {

                            @Override
                            public String getDisplayValue() {
                                return actualName + " (%)";
                            }
                        };
                        if (subQueryFlg) {
                            for (BisetupSub sub : df.getBisetupSubs()) {
                                odf.addBisetupSub(sub);
                            }
                        }
                        selectedDataFields.add(odf);
                    } else {
                        // only occupied sources that are also used as row fields get a percentage field
                        for (final ExtendedBisetup eb2 : eb.getOccupiedSources()) {
                            final String biColumnName2 = eb2.getBiColumnName() + "";
                            final String oriColumnName2 = eb2.getOriColumnName() + "";
                            final String oriTableName2 = eb2.getOriTableName() + "";
                            // Example: sources Region and Product with only Region among the row
                            // fields add one field labelled "Sales (% Region)"; Product adds
                            // nothing.
                            boolean occured = false;
                            for (ExtendedBisetup eb3 : rowFields) {
                                String biColumnName3 = eb3.getBiColumnName() + "";
                                String oriColumnName3 = eb3.getOriColumnName() + "";
                                String oriTableName3 = eb3.getOriTableName() + "";
                                if (biColumnName2.equals(biColumnName3) && oriColumnName2.equals(oriColumnName3) && oriTableName2.equals(oriTableName3)) {
                                    occured = true;
                                    break;
                                }
                            }
                            if (occured) {
                                // The matching source becomes an AnalysisField without subtotal,
                                // attached to the percentage field and named after the source.
                                AnalysisField dualAnalysisField = new AnalysisField(eb2.getBiColumnName(), eb2.getOriColumnName(), eb2.getOriTableName(), eb2.getOriWhere(), eb2.getOriSortColumnName(), false, eb2.getDataType() + "", eb2.getConstantFlg() + "") {

                                    @Override
                                    public String getDisplayValue() {
                                        return eb2.getDispName();
                                    }
                                };
                                OccupiedDataField odf = new OccupiedDataField(actualColumn, actualTableName, funcVal, dataType, subQueryFlg, asIsFlag, dualAnalysisField) {

                                    @Override
                                    public String getDisplayValue() {
                                        return actualName + " (% " + eb2.getDispName() + ")";
                                    }
                                };
                                if (subQueryFlg) {
                                    for (BisetupSub sub : df.getBisetupSubs()) {
                                        odf.addBisetupSub(sub);
                                    }
                                }
                                selectedDataFields.add(odf);
                            }
                        }
                    }
                }
            }
            // Each queued calculator is resolved against the finished data field list. Its
            // sources, such as "AMT^COST", are split on '^' and every selected data field whose
            // column name equals a part is collected; exactly two matches are needed, otherwise it
            // is skipped. Percentage fields reuse their base column name, so a source with
            // percentages gives more than two matches.
            if (!calculatorBiqueryConditions.isEmpty()) {
                for (BiqueryCondition bc : calculatorBiqueryConditions) {
                    String[] ss = bc.getLinkCalculateSources().split("\\^");
                    String newBiTable = null;
                    List<DataField> mins = new ArrayList<DataField>();
                    for (String s : ss) {
                        for (DataField currDf1 : selectedDataFields) {
                            String currDfColumn1 = currDf1.getColumnName();
                            if (s.equals(currDfColumn1)) {
                                mins.add(currDf1);
                                // The table of the last match becomes the calculator's table.
                                newBiTable = currDf1.getTableName();
                            }
                        }
                    }
                    if (mins.size() != 2) {
                        continue;
                    }
                    final String name = bc.getCustomName();
                    // The custom formula text is passed twice along with the two matched fields
                    // and the link calculate type, and the custom name becomes the label.
                    LinkRelativeCalcutorDataField lrcdf = new LinkRelativeCalcutorDataField(bc.getCustomFormula(), newBiTable, bc.getCustomFormula(), "A", false, bc.getLinkCalculateType(), mins) {

                        @Override
                        public String getDisplayValue() {
                            return name;
                        }
                    };
                    selectedDataFields.add(lrcdf);
                }
            }
            // Link relative sources that no longer match a selected data field are removed from
            // the shared list. Names are compared trimmed and upper-cased; a source without a bi
            // column name uses its custom formula, and a data field without a column name uses its
            // function. Example: source " amt" matches a data field with column "AMT". A source
            // with neither name is kept unchecked.
            for (final Iterator<ExtendedBisetup> iterator = this.linkRelativeSources.iterator(); iterator.hasNext();) {
                ExtendedBisetup eb = iterator.next();
                final String biColumnName1 = eb.getBiColumnName();
                String smoothedBiColumnName = (biColumnName1 == null || biColumnName1.trim().length() == 0) ? (eb.getCustomFormula() == null ? "" : eb.getCustomFormula()) : biColumnName1.trim().toUpperCase();
                boolean foundFlag = false;
                if (smoothedBiColumnName != null && smoothedBiColumnName.trim().length() != 0) {
                    for (DataField df1 : this.selectedDataFields) {
                        String biColumnName2 = (df1.getColumnName() == null || df1.getColumnName().trim().length() == 0) ? df1.getFunction() : df1.getColumnName();
                        String smoothedBiColumnName2 = biColumnName2 == null ? "" : biColumnName2.trim().toUpperCase();
                        if (smoothedBiColumnName.equals(smoothedBiColumnName2)) {
                            foundFlag = true;
                            break;
                        }
                    }
                    if (!foundFlag) {
                        iterator.remove();
                    }
                }
            }
            // Caches are released only on success; a failed check returned earlier and left the
            // dialog open.
            cleanUp();
            this.cancelled = false;
            this.dispose();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }


    /**
     * Shared by the Cancel button, the window close box and Escape; cancelled is set true even if
     * an earlier OK had set it false.
     */
    private void doCancelButtonActionPerformed() {
        cleanUp();
        this.cancelled = true;
        this.dispose();
    }


    /**
     * Saves the current layout as a query through SaveQueryDialog. Filters are cleared and the
     * selection validated first, as for OK, and the user needs the SAVERPT privilege for
     * biAppCode. After a save the combo is refilled with the saved query selected while the item
     * listener is detached, so reselecting it does not reset and reload the field lists.
     */
    private void doSaveButtonActionPerformed() {
        try {
            dataFilterField.setText(null);
            reloadData();
            reloadAvailableDataFields.clear();
            analysisFilterField.setText(null);
            reloadAnalysis();
            reloadAvailableAnalysisFields.clear();
            if (checkAvailability() == false) {
                return;
            }
            final String userId = applicationHomeVariable.getHomeUserId();
            final String locId = applicationHomeVariable.getHomeLocId();
            final String appCode = biAppCode;
            String priId = "SAVERPT";
            boolean result = BusinessUtility.checkPrivilege(userId, locId, appCode, priId);
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("You don't have privilege to save report");
                return;
            }
            // Only a Biquery counts as an existing query; the blank entry gives null.
            Biquery existingBiquery = savedQueryComboBox.getSelectedItem() instanceof Biquery ? (Biquery) savedQueryComboBox.getSelectedItem() : null;
            boolean rowGrandTotal = rowCheckBox.isSelected();
            boolean colGrandTotal = columnCheckBox.isSelected();
            // The dialog receives the dialog's own list objects together with the grand total,
            // shared and link relative settings.
            SaveQueryDialog saveQueryDialog = new SaveQueryDialog(this, applicationHomeVariable, existingBiquery, biAppCode, rowGrandTotal, colGrandTotal, sharedCheckBox.isSelected(), columnFields, rowFields, pageFields, dataFields, linkRelativeType, linkRelativeMode, linkRelativeSources);
            saveQueryDialog.setLocationRelativeTo(null);
            saveQueryDialog.setVisible(true);
            // Nothing is reloaded when the save dialog returns no saved query.
            if (saveQueryDialog.getSavedBiquery() == null) {
                return;
            }
            savedQueryComboBox.removeItemListener(customItemListener);
            reloadComboBoxContent(saveQueryDialog.getSavedBiquery());
            savedQueryComboBox.addItemListener(customItemListener);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    
    /**
     * Commons Logging logger used for the delete audit line; other errors go through
     * java.util.logging.
     */
    private static final Log LOG = LogFactory.getLog(PivotTableSetupDialog.class);

    
    /**
     * Deletes the selected saved query after confirmation and a DELETERPT privilege check. Removal
     * is requested from the common web service first; only when it answers with message id "OK" is
     * the BIQUERY row deleted locally and the item taken out of the combo. A null reply or another
     * id shows a message and leaves everything in place.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            if (!(this.savedQueryComboBox.getSelectedItem() instanceof Biquery)) {
                return;
            }
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, "Do you want to delete this query?", "Delete", JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.biAppCode;
            String priId = "DELETERPT";
            boolean result = BusinessUtility.checkPrivilege(userId, locId, appCode, priId);
            if(!result){
                EpbSimpleMessenger.showSimpleMessage("You don't have privilege to delete report");
                return;
            }

            Biquery biquery = (Biquery) this.savedQueryComboBox.getSelectedItem();
            // A null condition list stops the delete; an empty list does not.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAS_REC_KEY = ? ", Arrays.asList(biquery.getRecKey()));
            if (biqueryConditions == null) {
                return;
            }
            // call wsc to delete report
            String parameter = "REC_KEY^=^" + biquery.getRecKey();
            // Audit line with rec key, name, app code and user, written before the service is
            // called.
            LOG.info("DELETE BI REPORT, recKey = " + biquery.getRecKey() + ", name=" + biquery.getName() + ", appCode=" + biquery.getAppCode() + ", deleted by userId = " + userId);

            // The parameter has the form REC_KEY^=^<rec key>, for example REC_KEY^=^1234; action
            // and app code are fixed and the session values come from EpbSharedObjects.
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "DELETERPT", "EPBPVT", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }
            // check if success or not
            if (!"OK".equals(rvm.getMsgID())) {
                // A reply other than OK is shown with its formatted details and stops the delete
                // before the local row is touched.
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            
            EpbApplicationUtility.execute("DELETE FROM BIQUERY WHERE REC_KEY = ?", Arrays.asList(biquery.getRecKey()));
            // Removing the selected item makes the default combo model select a neighbouring
            // entry, which CustomItemListener handles like a user choice.
            this.savedQueryComboBox.removeItem(biquery);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Opens the link relative dialog on the current data fields and sources; on OK its selections,
     * type and mode replace the stored ones, on cancel nothing changes.
     */
    private void doLinkRelativeButtonActionPerformed() {
        try {
            LinkRelativeSourceDialog linkRelativeSourceDialog = new LinkRelativeSourceDialog(this, this.applicationHomeVariable, this.dataFields, this.linkRelativeSources, this.linkRelativeType, this.linkRelativeMode);
            linkRelativeSourceDialog.setLocationRelativeTo(null);
            linkRelativeSourceDialog.setVisible(true);
            if (linkRelativeSourceDialog.isCancelled()) {
                return;
            }
            this.linkRelativeSources.clear();
            this.linkRelativeSources.addAll(linkRelativeSourceDialog.getSelections());
            this.linkRelativeType = linkRelativeSourceDialog.getLinkRelativeType();
            this.linkRelativeMode = linkRelativeSourceDialog.getLinkRelativeMode();
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Adds a free formula data field from FormulaDialog. The field is custom designed, uses '-' as
     * its function and biTableName as its table, and exists only in dataFields. The total flag is
     * 'Y' when the dialog marks totals applicable, else 'N'.
     */
    private void doDataFieldsAddFormulaButtonActionPerformed() {
        try {
            FormulaDialog formulaDialog = new FormulaDialog(this, this.applicationHomeVariable, this.availableDataFields, null);
            formulaDialog.setLocationRelativeTo(null);
            formulaDialog.setVisible(true);
            if (formulaDialog.isCancelled()) {
                return;
            }
            String designedColumn = formulaDialog.getDesignedColumn();
            String dispName = formulaDialog.getDispName();
            Character totalFlg = formulaDialog.isTotalApplicable() ? new Character('Y') : new Character('N');
            
            ExtendedBisetup extendedBisetup = new ExtendedBisetup();
            extendedBisetup.setCustomFormula(designedColumn);
            extendedBisetup.setCustomName(dispName);
            extendedBisetup.setDispName(dispName);
            extendedBisetup.setAsDataField(true);
            extendedBisetup.setFuncVal("-");
            extendedBisetup.setBiTableName(this.biTableName);
            extendedBisetup.setCustomDesigned(true);
            extendedBisetup.setTotalFlg(totalFlg);

            this.dataFields.add(extendedBisetup);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
   
    /**
     * Creates or edits a calculator field that combines two plain data fields. The selected data
     * row is edited when it is a custom field with a link calculate type and non-blank sources;
     * any other selection, or none, creates a new calculator.
     */
    private void doDataFieldsEditCalculateFormulaButtonActionPerformed() {
        try {         
            ExtendedBisetup currentExtendedBisetup = null;
            int rowViewIndex = this.dataFieldsTable.getSelectedRow();
            if (rowViewIndex >= 0) {
                // The data table is unsortable, so this conversion returns the same index.
                int rowModelIndex = this.dataFieldsTable.convertRowIndexToModel(rowViewIndex);
                if (rowModelIndex >= 0) {
                    currentExtendedBisetup = this.dataFields.get(rowModelIndex);
                    if (!currentExtendedBisetup.isCustomDesigned()) {
                        currentExtendedBisetup = null;
                    } else if (currentExtendedBisetup.getLinkCalculateType() == null || (currentExtendedBisetup.getLinkCalculateSources() == null || currentExtendedBisetup.getLinkCalculateSources().trim().length() == 0)) {
                        currentExtendedBisetup = null;
                    }
                }
            }
            
            boolean isCreate = false;
            List<ExtendedBisetup> linkCalculateSourceList = new ArrayList();
            if (currentExtendedBisetup == null) {
                isCreate = true;
            } else {
                // Existing sources are rebuilt by splitting on '^' and copying into new beans each
                // data field whose bi column name matches a part.
                String linkRelativeSources = (currentExtendedBisetup.getLinkCalculateSources() != null && currentExtendedBisetup.getLinkCalculateSources().length() != 0) ? currentExtendedBisetup.getLinkCalculateSources() : null;
                if (linkRelativeSources != null) {
                    String[] sources = linkRelativeSources.split("\\^");
                    for (String source : sources) {
                        ExtendedBisetup matchingExtendedBisetup = null;
                        for (ExtendedBisetup dataField : this.dataFields) {
                            String dataFieldBiColumnName = dataField.getBiColumnName();
                            if (source.equals(dataFieldBiColumnName)) {
                                matchingExtendedBisetup = dataField;
                                break;
                            }
                        }
                        if (matchingExtendedBisetup != null) {
                            ExtendedBisetup newExtendedBisetup = new ExtendedBisetup();
                            EpbBeansUtility.tryToCopyContent(matchingExtendedBisetup, newExtendedBisetup, true);
                            linkCalculateSourceList.add(newExtendedBisetup);
                        }
                    }
                }
            }
            
            // Only plain data fields are offered as sources, so a calculator cannot be built on a
            // formula or on another calculator.
            List<ExtendedBisetup> extendedBisetups = new ArrayList<>();
            for (ExtendedBisetup extendedBisetup : this.dataFields) {
                if (extendedBisetup.isCustomDesigned()) {
                    continue;
                } else {
                    extendedBisetups.add(extendedBisetup);
                }
            }
            
            LinkRelativeCalculatorSourceDialog linkRelativeCalculatorSourceDialog = new LinkRelativeCalculatorSourceDialog(this, this.applicationHomeVariable, extendedBisetups, linkCalculateSourceList, currentExtendedBisetup == null ? null : currentExtendedBisetup.getLinkCalculateType(), isCreate ? "" : currentExtendedBisetup.getCustomName());
            linkRelativeCalculatorSourceDialog.setLocationRelativeTo(null);
            linkRelativeCalculatorSourceDialog.setVisible(true);
            if (linkRelativeCalculatorSourceDialog.isCancelled()) {
                return;
            }
            String dispName = linkRelativeCalculatorSourceDialog.getDispName();
            // The checked radio button A to F becomes the calculate type; with none checked it is
            // 'F'.
            Character linkCalculateType = linkRelativeCalculatorSourceDialog.typeARadioButton.isSelected() ? new Character('A') 
                    : linkRelativeCalculatorSourceDialog.typeBRadioButton.isSelected() ? new Character('B')
                    : linkRelativeCalculatorSourceDialog.typeCRadioButton.isSelected() ? new Character('C')
                    : linkRelativeCalculatorSourceDialog.typeDRadioButton.isSelected() ? new Character('D') 
                    : linkRelativeCalculatorSourceDialog.typeERadioButton.isSelected() ? new Character('E')
                    : linkRelativeCalculatorSourceDialog.typeFRadioButton.isSelected() ? new Character('F')
                    : new Character('F');
            // Sources are stored as "<A bi column>^<B bi column>", for example "AMT^COST", the
            // form doOkButtonActionPerformed splits again.
            String linkCalculateSources = linkRelativeCalculatorSourceDialog.getAExtendedBisetup().getBiColumnName() + "^" + linkRelativeCalculatorSourceDialog.getBExtendedBisetup().getBiColumnName();
            
            if (isCreate) {
                ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                // The formula text is COUNT(<current time in milliseconds>), so each new
                // calculator gets its own text; on OK this text is what the calculator field is
                // built from.
                extendedBisetup.setCustomFormula("COUNT(" + System.currentTimeMillis() + ")");
                extendedBisetup.setCustomName(dispName);
                extendedBisetup.setDispName(dispName);
                extendedBisetup.setAsDataField(true);
                extendedBisetup.setFuncVal("-");
                extendedBisetup.setBiTableName(this.biTableName);
                extendedBisetup.setCustomDesigned(true);
                extendedBisetup.setTotalFlg(new Character('Y'));
                extendedBisetup.setLinkCalculateType(linkCalculateType);
                extendedBisetup.setLinkCalculateSources(linkCalculateSources);

                this.dataFields.add(extendedBisetup);
            } else {
                // Every data field whose bi column name and sources equal the edited one's is
                // updated, with nulls counted as ""; the edited bean itself always matches.
                for (ExtendedBisetup extendedBisetup : this.dataFields) {
                    if (
                        (extendedBisetup.getBiColumnName() == null ? "" : extendedBisetup.getBiColumnName()).equals(currentExtendedBisetup.getBiColumnName() == null ? "" : currentExtendedBisetup.getBiColumnName())

                        &&

                        (extendedBisetup.getLinkCalculateSources() == null ? "" : extendedBisetup.getLinkCalculateSources()).equals(currentExtendedBisetup.getLinkCalculateSources() == null ? "" : currentExtendedBisetup.getLinkCalculateSources())
                    ) {
                        extendedBisetup.setCustomName(dispName);
                        extendedBisetup.setDispName(dispName);
                        extendedBisetup.setLinkCalculateType(linkCalculateType);
                        extendedBisetup.setLinkCalculateSources(linkCalculateSources);
                    }
                }   
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Lets the user change a free formula field in FormulaDialog. Only custom fields without link
     * calculate sources qualify; calculators and plain fields get a "Not a formula" message.
     */
    private void doDataFieldsViewFormulaButtonActionPerformed() {
        try {
            int rowViewIndex = this.dataFieldsTable.getSelectedRow();
            if (rowViewIndex < 0) {
                EpbSimpleMessenger.showSimpleMessage("Please select the formula to view");
                return;
            }
            int rowModelIndex = this.dataFieldsTable.convertRowIndexToModel(rowViewIndex);
            if (rowModelIndex < 0) {
                return;
            }
            ExtendedBisetup extendedBisetup = this.dataFields.get(rowModelIndex);
            if (extendedBisetup == null) {
                return;
            }
            if (!extendedBisetup.isCustomDesigned() || (extendedBisetup.getLinkCalculateSources() != null && extendedBisetup.getLinkCalculateSources().trim().length() != 0)) {
                EpbSimpleMessenger.showSimpleMessage("Not a formula");
                return;
            }
            FormulaDialog formulaDialog = new FormulaDialog(this, this.applicationHomeVariable, this.availableDataFields, extendedBisetup);
            formulaDialog.setLocationRelativeTo(null);
            formulaDialog.setVisible(true);
            if (formulaDialog.isCancelled()) {
                return;
            }
            String designedColumn = formulaDialog.getDesignedColumn();
            String dispName = formulaDialog.getDispName();
            Character totalFlg = formulaDialog.isTotalApplicable() ? new Character('Y') : new Character('N');

            extendedBisetup.setCustomFormula(designedColumn);
            extendedBisetup.setCustomName(dispName);
            extendedBisetup.setDispName(dispName);
            extendedBisetup.setTotalFlg(totalFlg);
      
            // Setting the same bean back makes the table refresh the changed row.
            this.dataFields.set(rowModelIndex, extendedBisetup);

            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Colour legends above the selected tables; BooleanRenderer reads their backgrounds for the
     * matching check box columns.
     */
    public JLabel columnFieldsLegendLabel;

    public JLabel dataFieldsLegendLabel;

    public JLabel pageFieldsLegendLabel;

    public JLabel rowFieldsLegendLabel;


    
    
    /**
     * Draws Boolean cells as one shared check box coloured like the legend of the list the column
     * feeds. The default String renderer is called only to get the normal cell background for
     * columns without a legend colour. In the available analysis table columns 1, 2 and 3 take the
     * row, column and page colours; every cell of the available data table takes the data colour,
     * and the selected tables use the normal background.
     */
    private final class BooleanRenderer extends DefaultTableCellRenderer {
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                JLabel comp = (JLabel) table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column) ;
                final Color color;
                if (table == PivotTableSetupDialog.this.availableAnalysisFieldsTable) {
                    if (column == 1) {
                        color = PivotTableSetupDialog.this.rowFieldsLegendLabel.getBackground();
                    } else if (column == 2) {
                        color = PivotTableSetupDialog.this.columnFieldsLegendLabel.getBackground();
                    } else if (column == 3) {
                        color = PivotTableSetupDialog.this.pageFieldsLegendLabel.getBackground();
                    } else {
                        color = comp.getBackground();
                    }
                } else if (table == PivotTableSetupDialog.this.availableDataFieldsTable) {
                    color = PivotTableSetupDialog.this.dataFieldsLegendLabel.getBackground();
                } else {
                    color = comp.getBackground();
                }
                checkBox.setBackground(color);
                // A null value draws as unticked.
                checkBox.setSelected(value != null && (Boolean) value);
                return checkBox;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // On error the plain label rendering is returned so the table still paints.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
        private final JCheckBox checkBox;
        /**
         * The check box is opaque so the legend colour set on it is actually painted.
         */
        private BooleanRenderer() {
            checkBox = new JCheckBox();
            checkBox.setOpaque(true);
        }
    }

    
    /**
     * Draws the percentage icon button in every cell of its column, whatever the value;
     * DataFieldEditor shows a button with the same icon while the cell is edited.
     */
    private final class ButtonRenderer extends DefaultTableCellRenderer {
                
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return button;
        }
        
        private final JButton button = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/percentage16.png")));
    }

    
    /**
     * Draws the filter icon button for the having column, whatever the value; the editor's button
     * with the same icon opens the having dialog.
     */
    private final class HavingButtonRenderer extends DefaultTableCellRenderer {
                
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return havingButton;
        }
        
        private final JButton havingButton = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/filter16.png")));
    }


    /**
     * Shows each field's tooltip on the name column of the two available tables. Those tables can
     * be sorted, so the view row is converted to a model index before the list is read; a blank
     * tooltip clears the tip.
     */
    private final class ToolTipRenderer extends DefaultTableCellRenderer {
                
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                JLabel comp = (JLabel) table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                final String toolTip;
                if (table == PivotTableSetupDialog.this.availableAnalysisFieldsTable) {
                    int rowModelIndex = PivotTableSetupDialog.this.availableAnalysisFieldsTable.convertRowIndexToModel(row);
                    toolTip = PivotTableSetupDialog.this.availableAnalysisFields.get(rowModelIndex).getTooltip();
                } else if (table == PivotTableSetupDialog.this.availableDataFieldsTable) {
                    int rowModelIndex = PivotTableSetupDialog.this.availableDataFieldsTable.convertRowIndexToModel(row);
                    toolTip = PivotTableSetupDialog.this.availableDataFields.get(rowModelIndex).getTooltip();
                } else {
                    toolTip = null;
                }
                if (toolTip == null || toolTip.trim().length() == 0) {
                    comp.setToolTipText(null);
                } else {
                    comp.setToolTipText(toolTip);
                }
                return comp;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
    }


    /**
     * Check box editor for the R, C and P columns of the available analysis table. After the
     * binding has written the new value, it keeps row and column exclusive and syncs the three
     * selected lists. Example: a column field whose R box is ticked loses its column flag, leaves
     * columnFields and joins rowFields; P is independent of both.
     */
    private final class AvailableAnalysisFieldEditor extends DefaultCellEditor {

        private int editingRow, editingColumn;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // View row and column are remembered for fireEditingStopped, which gets no arguments.
            editingRow = row;
            editingColumn = column;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            // Calling super first lets the table store the edited value in the bean before the
            // lists are synced.
            super.fireEditingStopped();
            try {
                // The table may be sorted, so the remembered view row is converted before reading
                // the list.
                int rowModelIndex = availableAnalysisFieldsTable.convertRowIndexToModel(editingRow);
                ExtendedBisetup extendedBisetup = availableAnalysisFields.get(rowModelIndex);
                if (extendedBisetup.isAsRowField() && editingColumn == 1) {
                    extendedBisetup.setAsColumnField(false);
                }
                if (extendedBisetup.isAsColumnField() && editingColumn == 2) {
                    extendedBisetup.setAsRowField(false);
                }
                // Setting the bean back repaints the row, so a flag cleared above shows unticked
                // at once.
                availableAnalysisFields.set(rowModelIndex, extendedBisetup);

                if (extendedBisetup.isAsColumnField()) {
                    if (!columnFields.contains(extendedBisetup)) {
                        columnFields.add(extendedBisetup);
                    }
                    rowFields.remove(extendedBisetup);
                } else {
                    columnFields.remove(extendedBisetup);
                }

                if (extendedBisetup.isAsRowField()) {
                    if (!rowFields.contains(extendedBisetup)) {
                        rowFields.add(extendedBisetup);
                    }
                    columnFields.remove(extendedBisetup);
                } else {
                    rowFields.remove(extendedBisetup);
                }

                if (extendedBisetup.isAsPageField()) {
                    if (!pageFields.contains(extendedBisetup)) {
                        pageFields.add(extendedBisetup);
                    }
                } else {
                    pageFields.remove(extendedBisetup);
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private AvailableAnalysisFieldEditor() {
            super(new JCheckBox());
        }
    }


    /**
     * Check box editor for column D of the available data table. A newly ticked field gets its
     * function reset to SUM and is appended to dataFields; unticking removes it. A field already
     * in dataFields keeps its place and function.
     */
    private final class AvailableDataFieldEditor extends DefaultCellEditor {

        private int editingRow;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            editingRow = row;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            super.fireEditingStopped();
            try {
                int rowModelIndex = availableDataFieldsTable.convertRowIndexToModel(editingRow);
                ExtendedBisetup extendedBisetup = availableDataFields.get(rowModelIndex);
                if (extendedBisetup.isAsDataField()) {
                    if (!dataFields.contains(extendedBisetup)) {
                        extendedBisetup.setFuncVal("SUM");
                        dataFields.add(extendedBisetup);
                    }
                } else {
                    dataFields.remove(extendedBisetup);
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private AvailableDataFieldEditor() {
            super(new JCheckBox());
        }
    }


    /**
     * Check box editor for column 0 of the row, column, page and data tables, used to drop a
     * field. When the flag ends false the row is removed by position and, for non-custom fields,
     * set again in the matching available list so its box there repaints unticked. Custom formula
     * fields exist only in dataFields, so unticking one discards it.
     */
    private final class SelectedFieldEditor extends DefaultCellEditor {

        private int editingRow;
        private JTable editingTable;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            editingRow = row;
            editingTable = table;
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

        @Override
        protected void fireEditingStopped() {
            super.fireEditingStopped();
            try {
                // The table being edited picks both the selected list and the available list its
                // beans belong to.
                List<ExtendedBisetup> operatinglist = editingTable == rowFieldsTable ? rowFields : editingTable == columnFieldsTable ? columnFields : editingTable == pageFieldsTable ? pageFields : editingTable == dataFieldsTable ? dataFields : null;
                List<ExtendedBisetup> originList = editingTable == rowFieldsTable || editingTable == columnFieldsTable || editingTable == pageFieldsTable ? availableAnalysisFields : editingTable == dataFieldsTable ? availableDataFields : null;
                if (operatinglist == null || originList == null) {
                    return;
                }
                // editingRow is a view row used as a list index, which holds because these tables
                // are unsortable; rows out of range are ignored.
                if (editingRow < 0 || editingRow >= operatinglist.size()) {
                    return;
                }
                ExtendedBisetup extendedBisetup = operatinglist.get(editingRow);
                if ((editingTable == rowFieldsTable && !extendedBisetup.isAsRowField())
                        || (editingTable == columnFieldsTable && !extendedBisetup.isAsColumnField())
                        || (editingTable == pageFieldsTable && !extendedBisetup.isAsPageField())
                        || (editingTable == dataFieldsTable && !extendedBisetup.isAsDataField())) {
                    operatinglist.remove(editingRow);
                    if (!extendedBisetup.isCustomDesigned()) {
                        int position = originList.indexOf(extendedBisetup);
                        if (position >= 0) {
                            originList.set(position, extendedBisetup);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
            }
        }

        private SelectedFieldEditor() {
            super(new JCheckBox());
        }
    }


    /**
     * Editor for the condition and value columns of the page table. Column 2 offers the fixed
     * operator list; column 3 uses a date picker for type 'D', a text field for 'N', 'A', 'Q',
     * 'P', 'C' and 'S', and a label reading Error for any other type. getCellEditorValue turns the
     * text back into BigDecimal, Character or String, the same types setPredefinedPageFields
     * produces.
     */
    private final class PageFieldEditor extends DefaultCellEditor {

        private final JComboBox comboBox;
        
        private final JXDatePicker datePicker;
        
        private final JTextField textField;
        
        @Override
        public Object getCellEditorValue() {
            try {
                Object value;
                if (editingComponent == comboBox) {
                    value = comboBox.getSelectedItem();
                } else if (editingComponent == datePicker) {
                    value = datePicker.getDate();
                } else if (editingComponent == textField) {
                    // editingRow indexes pageFields directly, which holds because the page table
                    // is unsortable.
                    ExtendedBisetup extendedBisetup = pageFields.get(editingRow);
                    if (new Character('N').equals(extendedBisetup.getDataType()) || new Character('A').equals(extendedBisetup.getDataType()) || new Character('Q').equals(extendedBisetup.getDataType()) || new Character('P').equals(extendedBisetup.getDataType())) {
                        try {
                            // Text that is not a number, such as "1,000" or "", becomes null,
                            // which checkAvailability then rejects unless the condition is IS NULL
                            // or IS NOT NULL.
                            value = new BigDecimal(textField.getText());
                        } catch (Throwable e) {
                            System.err.println(e);
                            value = null;
                        }
                    } else if (new Character('C').equals(extendedBisetup.getDataType())) {
                        try {
                            // Empty text throws on charAt(0) and yields null; longer text keeps
                            // its first character.
                            value = new Character(textField.getText().charAt(0));
                        } catch (Throwable e) {
                            System.err.println(e);
                            value = null;
                        }
                    } else if (new Character('S').equals(extendedBisetup.getDataType())) {
                        value = textField.getText();
                    } else {
                        value = null;
                    }
                } else {
                    // Any other editor returns the value the cell had when editing started.
                    value = editingValue;
                }
                return value;
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getCellEditorValue();
            }
        }

        private int editingRow;
        private int editingColumn;
        private Object editingValue;
        private Component editingComponent;

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            try {
                editingRow = row;
                editingColumn = column;
                editingValue = value;
                ExtendedBisetup extendedBisetup = pageFields.get(editingRow);
                // Column 2: the operator combo starts at the field's current condition.
                if (column == 2) {
                    comboBox.setSelectedItem(extendedBisetup.getCondition());
                    editingComponent = comboBox;
                    return editingComponent;
                } else if (column == 3) {
                    if (new Character('D').equals(extendedBisetup.getDataType())) {
                        if (extendedBisetup.getValue() != null && extendedBisetup.getValue() instanceof Date) {
                            datePicker.setDate((Date) extendedBisetup.getValue());
                        } else {
                            // A missing or non-date value starts the picker at the current date.
                            datePicker.setDate(new Date());
                        }
                        editingComponent = datePicker;
                        return editingComponent;
                    } else if (new Character('N').equals(extendedBisetup.getDataType()) || new Character('A').equals(extendedBisetup.getDataType()) || new Character('Q').equals(extendedBisetup.getDataType()) || new Character('P').equals(extendedBisetup.getDataType()) || new Character('C').equals(extendedBisetup.getDataType()) || new Character('S').equals(extendedBisetup.getDataType())) {
                        textField.setText(extendedBisetup.getValue() == null ? null : extendedBisetup.getValue().toString());
                        editingComponent = textField;
                        return editingComponent;
                    }
                    {
                        editingComponent = new JLabel("Error");
                        return editingComponent;
                    }
                }
                {
                    editingComponent = super.getTableCellEditorComponent(table, value, isSelected, row, column);
                    return editingComponent;
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }

        /**
         * Editing starts on a single click. The operator list is fixed; IS NULL and IS NOT NULL
         * are the two that checkAvailability accepts without a value.
         */
        private PageFieldEditor() {
            super(new JTextField());
            this.comboBox = new JComboBox<>();
            this.datePicker = new JXDatePicker();
            this.textField = new JTextField();
            setClickCountToStart(1);
            comboBox.addItem("<");
            comboBox.addItem("<=");
            comboBox.addItem(">");
            comboBox.addItem(">=");
            comboBox.addItem("=");
            comboBox.addItem("!=");
            comboBox.addItem("LIKE");
            comboBox.addItem("NOT LIKE");
            comboBox.addItem("IN");
            comboBox.addItem("NOT IN");
            comboBox.addItem("IS NULL");
            comboBox.addItem("IS NOT NULL");
            comboBox.addItem("NOT IN OR IS NULL");
            comboBox.addItem("NOT LIKE OR IS NULL");
        }
    }


    /**
     * Editor for columns 2 to 5 of the selected data table: aggregate function, percentage flag,
     * occupied sources button and having button. The combo's item listener and the check box's
     * action listener stop editing at once, so a choice is stored without leaving the cell; the
     * two buttons open dialogs and write their results straight into the bean.
     */
    private final class DataFieldEditor extends DefaultCellEditor implements ActionListener, ItemListener {

        private final JButton button;
        private final JButton havingButton;
        private final JCheckBox checkBox;
        private final JComboBox comboBox;
        private final JComboBox emptyComboBox;
        private int editingRow;

        private Object editingValue;

        private Component editingComponent;

        private OccupySourceDialog occupySourceDialog;

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Fires on every selection change of the function combo, committing the new function.
            fireEditingStopped();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                if (e.getSource() == checkBox) {
                    fireEditingStopped();
                } else if (e.getSource() == button) {
                    // A row outside dataFields is ignored.
                    if (editingRow < 0 || editingRow >= dataFields.size()) {
                        return;
                    }
                    ExtendedBisetup extendedBisetup = dataFields.get(editingRow);
                    // The dialog offers the current row fields and starts from the field's current
                    // sources.
                    occupySourceDialog = new OccupySourceDialog(PivotTableSetupDialog.this, applicationHomeVariable, rowFields, extendedBisetup.getOccupiedSources());
                    occupySourceDialog.setLocationRelativeTo(null);
                    occupySourceDialog.setVisible(true);
                    if (occupySourceDialog.isCancelled()) {
                        fireEditingStopped();
                        return;
                    }
                    List<ExtendedBisetup> occupiedSources = occupySourceDialog.getSelections();
                    extendedBisetup.setOccupiedSources(occupiedSources);
                    // Picking at least one source switches the percentage flag on, but an empty
                    // pick never switches it off. Example: flag off with two sources picked ends
                    // on; flag on with none picked stays on.
                    boolean originallyRequired = extendedBisetup.isOccupiedRequired();
                    if (!originallyRequired) {
                        if (occupiedSources != null && occupiedSources.size() > 0) {
                            extendedBisetup.setOccupiedRequired(true);
                        }
                    }
                    dataFields.set(editingRow, extendedBisetup);
                    fireEditingStopped();
                } else if (e.getSource() == havingButton) {
                    if (editingRow < 0 || editingRow >= dataFields.size()) {
                        return;
                    }
                    ExtendedBisetup extendedBisetup = dataFields.get(editingRow);
                    // Formula fields and fields without a function get no having condition,
                    // matching doOkButtonActionPerformed, which builds having clauses only for
                    // plain fields.
                    if(extendedBisetup.isCustomDesigned()||extendedBisetup.getFuncVal()==null||extendedBisetup.getFuncVal().trim().length()==0)
                        return;
                    HavingConditionDialog dialog = new HavingConditionDialog(PivotTableSetupDialog.this, applicationHomeVariable, extendedBisetup);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        // Stored as "<operator>^<value>", for example ">=^100"; a blank operator
                        // stores "", which clears the condition.
                        extendedBisetup.setHavingCondition((dialog.getCondition() == null||dialog.getCondition().trim().length()==0) ? "":(dialog.getCondition()+"^"+dialog.getValue()));
                        dataFields.set(editingRow, extendedBisetup);
                        fireEditingStopped();
                    }
                }
            } catch (Throwable e2) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e2.getMessage(), e2);
                EpbExceptionMessenger.showExceptionMessage(e2);
            }
        }

        /**
         * Returns what the binding writes back: a Boolean for the % column, null for the two
         * button columns, and the chosen function for the combo, with SUM when nothing is chosen.
         * The one-item combo of a formula field falls through to the original value, so its
         * function does not change.
         */
        @Override
        public Object getCellEditorValue() {
            try {
                Object value;
                if (editingComponent == checkBox) {
                    value = checkBox.isSelected();
                } else if (editingComponent == button) {
                    value = null;
                } else if (editingComponent == havingButton) {
                    value = null;
                } else if (editingComponent == comboBox) {
                    value = comboBox.getSelectedItem() instanceof String ? comboBox.getSelectedItem().toString() : "SUM";
                } else {
                    value = editingValue;
                }
                return value;
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getCellEditorValue();
            }
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            try {
                editingRow = row;
                editingValue = value;
                ExtendedBisetup extendedBisetup = dataFields.get(editingRow);
                // Formula fields see only their current function in a separate one-item combo, so
                // no aggregate can be chosen for them.
                if (column == 2) {
                    String funcVal = extendedBisetup.getFuncVal() == null ? "SUM" : extendedBisetup.getFuncVal();
                    if (extendedBisetup.isCustomDesigned()) {
                        emptyComboBox.removeAllItems();
                        emptyComboBox.addItem(funcVal);
                        editingComponent = emptyComboBox;
                        return editingComponent;
                    } else {
                        comboBox.setSelectedItem(funcVal);
                        editingComponent = comboBox;
                        return editingComponent;
                    }
                } else if (column == 3) {
                    checkBox.setSelected(extendedBisetup.isOccupiedRequired());
                    editingComponent = checkBox;
                    return editingComponent;
                } else if (column == 4) {
                    editingComponent = button;
                    return editingComponent;
                } else if (column == 5) {
                    editingComponent = havingButton;
                    return editingComponent;
                } else {
                    editingComponent = super.getTableCellEditorComponent(table, value, isSelected, row, column);
                    return editingComponent;
                }
            } catch (Throwable e) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                EpbExceptionMessenger.showExceptionMessage(e);
                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        }

        /**
         * The buttons use the same icons as the renderers. The combo offers SUM, COUNT, AVG, MIN
         * and MAX, and its item listener is attached only after the items, so filling the combo
         * does not stop editing.
         */
        private DataFieldEditor() {
            super(new JTextField());
            this.button = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/percentage16.png")));
            this.havingButton = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/filter16.png")));
            this.checkBox = new JCheckBox();
            this.comboBox = new JComboBox<>();
            this.emptyComboBox = new JComboBox<>();
            setClickCountToStart(1);
            button.addActionListener(this);
            havingButton.addActionListener(this);
            checkBox.addActionListener(this);
            comboBox.addItem("SUM");
            comboBox.addItem("COUNT");
            comboBox.addItem("AVG");
            comboBox.addItem("MIN");
            comboBox.addItem("MAX");
            comboBox.addItemListener(this);
        }
    }

    /**
     * Renderer instances shared by the columns assigned in initComponents.
     */
    private final ToolTipRenderer toolTipRenderer = new ToolTipRenderer();

    private final BooleanRenderer booleanRenderer = new BooleanRenderer();

    private final ButtonRenderer buttonRenderer = new ButtonRenderer();

    private final HavingButtonRenderer havingButtonRenderer = new HavingButtonRenderer();

    //for save query
    private Biquery selectedQuery = null;


    /**
     * Uses biAppCode itself for privilege checks.
     */
    public PivotTableSetupDialog(final ApplicationHomeVariable applicationHomeVariable) {
        this(applicationHomeVariable, null);
    }


    /**
     * preInit runs first because altBiTableName is looked up from the biAppCode it sets;
     * initComponents then creates the lists and tables that postInit fills. The dialog is ready to
     * show when the constructor returns.
     */
    public PivotTableSetupDialog(final ApplicationHomeVariable applicationHomeVariable,
            final String alternativePrivilegeControlAppCode) {
        // modal dialog
        super(EpbSharedObjects.getShellFrame(), true);
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        preInit(applicationHomeVariable);
        // set up alternative bi table name
        this.altBiTableName = BusinessUtility.getBiTableName(biAppCode);
        initComponents();
        postInit();
    }


    /**
     * True unless the last close came from a successful OK.
     */
    public boolean isCancelled() {
        return cancelled;
    }


    /**
     * Filled by OK; after a successful OK it holds at least the placeholder column field.
     */
    public List<AnalysisField> getSelectedColumnFields() {
        return selectedColumnFields;
    }


    /**
     * Data fields in output order, with percentage fields right after their base field and
     * calculators at the end.
     */
    public List<DataField> getSelectedDataFields() {
        return selectedDataFields;
    }


    /**
     * Page fields built by the last OK, each with condition and typed value.
     */
    public List<PageField> getSelectedPageFields() {
        return selectedPageFields;
    }


    /**
     * Row fields built by the last OK, in table order.
     */
    public List<AnalysisField> getSelectedRowFields() {
        return selectedRowFields;
    }


    /**
     * The dialog's own list, pruned on OK to sources still among the selected data fields.
     */
    public List<ExtendedBisetup> getLinkRelativeSources() {
        return linkRelativeSources;
    }


    /**
     * Table name chosen in loadData; null when every loaded field is a sub query field.
     */
    public String getBiTableName() {
        return biTableName;
    }


    public ButtonGroup getAggregateFunctionsButtonGroup() {
        return aggregateFunctionsButtonGroup;
    }


    /**
     * @return the selectedQuery
     */
    public Biquery getSelectedQuery() {
        // The last Biquery picked in the combo; picking the blank entry does not reset it.
        return selectedQuery;
    }


    /**
     * @return havingConditions
     */
    public String getHavingCondition() {
        // Having clause built by the last OK, or "" when no data field has one.
        return havingConditions;
    }


    /**
     * Resets the dialog when a combo entry is picked and, for a Biquery, loads its
     * BIQUERY_CONDITION rows. Rows of type 'C', 'R', 'P' and 'D' become column, row, page and data
     * specs that the setPredefined methods apply, after which the query's shared flag, grand
     * totals, link relative type, mode and sources are restored. Picking the blank entry only
     * resets.
     */
    private final class CustomItemListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent e) {
            try {
                // Deselection events are ignored; a change also fires one for the old item.
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                // reset search fields
                analysisFilterField.setText(EMPTY);
                // Clearing the filter texts fires the document listeners, which restore the full
                // available lists before the flags are cleared.
                dataFilterField.setText(EMPTY);
                // Flags are cleared on the shared beans, so fields of the previous query no longer
                // show as chosen in any table.
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup extendedBisetup = availableAnalysisFields.get(i);
                    if ((extendedBisetup.isAsColumnField() || extendedBisetup.isAsRowField() || extendedBisetup.isAsPageField() || extendedBisetup.isAsDataField())) {
                        extendedBisetup.setAsColumnField(false);
                        extendedBisetup.setAsRowField(false);
                        extendedBisetup.setAsPageField(false);
                        extendedBisetup.setAsDataField(false);
                        availableAnalysisFields.set(i, extendedBisetup);
                    }
                }
                // reset the selections of the available data fields
                for (int i = 0; i < availableDataFields.size(); i++) {
                    ExtendedBisetup extendedBisetup = (ExtendedBisetup) availableDataFields.get(i);
                    if ((extendedBisetup.isAsColumnField() || extendedBisetup.isAsRowField() || extendedBisetup.isAsPageField() || extendedBisetup.isAsDataField())) {
                        extendedBisetup.setAsColumnField(false);
                        extendedBisetup.setAsRowField(false);
                        extendedBisetup.setAsPageField(false);
                        extendedBisetup.setAsDataField(false);
                        availableDataFields.set(i, extendedBisetup);
                    }
                }
                columnFields.clear();
                rowFields.clear();
                pageFields.clear();
                dataFields.clear();
                //add link relative fields
                linkRelativeSources.clear();
                // Shared flag and link settings go back to their starting values together with the
                // emptied lists.
                sharedCheckBox.setSelected(false);
                linkRelativeType = PivotTableModel.LinkRelativeType.A;
                linkRelativeMode = PivotTableModel.LinkRelativeMode.C;

                if (!(e.getItem() instanceof Biquery)) {
                    return;
                }
                Biquery biquery = (Biquery) e.getItem();
                // Conditions are read ordered by TYPE and LINE_NO, so each kind keeps its saved
                // order; the rec key is passed as a BigInteger.
                List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(
                        BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO ", Arrays.asList(
                                new Object[]{biquery.getRecKey().toBigInteger()}));
                selectedQuery = biquery;
                // These locals shadow the dialog's lists and hold only the saved specs; the
                // dialog's own lists are filled by the setPredefined calls below.
                List<ExtendedBisetup> columnFields = new ArrayList<ExtendedBisetup>();
                List<ExtendedBisetup> rowFields = new ArrayList<ExtendedBisetup>();
                List<ExtendedBisetup> pageFields = new ArrayList<ExtendedBisetup>();
                List<ExtendedBisetup> dataFields = new ArrayList<ExtendedBisetup>();
                for (BiqueryCondition biqueryCondition : biqueryConditions) {
                    if (new Character('C').equals(biqueryCondition.getType())) {
                        ExtendedBisetup columnField = new ExtendedBisetup();
                        columnField.setBiColumnName(biqueryCondition.getBiColName());
                        columnField.setOriColumnName(biqueryCondition.getOriColName());
                        columnField.setSubtotalRequired(new Character('Y').equals(biqueryCondition.getSubTotalFlg()));
                        columnFields.add(columnField);
                    } else if (new Character('R').equals(biqueryCondition.getType())) {
                        ExtendedBisetup rowField = new ExtendedBisetup();
                        rowField.setBiColumnName(biqueryCondition.getBiColName());
                        rowField.setOriColumnName(biqueryCondition.getOriColName());
                        rowField.setSubtotalRequired(new Character('Y').equals(biqueryCondition.getSubTotalFlg()));
                        rowFields.add(rowField);
                    } else if (new Character('P').equals(biqueryCondition.getType())) {
                        ExtendedBisetup pageField = new ExtendedBisetup();
                        pageField.setBiColumnName(biqueryCondition.getBiColName());
                        pageField.setOriColumnName(biqueryCondition.getOriColName());
                        pageField.setCondition(biqueryCondition.getColCon());
                        // The page value stays as saved text here; setPredefinedPageFields
                        // converts it by data type.
                        pageField.setValue(biqueryCondition.getColVal());
                        pageFields.add(pageField);
                    } else if (new Character('D').equals(biqueryCondition.getType())) {
                        // here ignore the line if it is custom formula, 
                        // and its columnField is not in any one of the selected original bi fields
                        if (new Character('Y').equals(biqueryCondition.getCustomFlg())) {
                            String biColName = biqueryCondition.getBiColName();
                            String customFormula = biqueryCondition.getCustomFormula();
                            final String SPACE = " ";
                            boolean isDisplay = true;
                            for (Bisetup bisetup : removingBisetups) {
                                final String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();

                                // Example: with COST removed by masking or privilege, a formula
                                // containing " COST " with spaces on both sides is skipped, while
                                // one containing "COST*2" is kept because the name is not space
                                // delimited. Only removed fields without an original column name
                                // count, and only when the condition's own bi column name is
                                // blank.
                                if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().trim().length() == 0) && (biColName == null || biColName.trim().length() == 0)) {
                                    if (customFormula != null && customFormula.trim().length() != 0 && customFormula.contains(SPACE + biColumnName + SPACE)) {
                                        isDisplay = false;
                                        break;//only if one condition disagree, exclude the formula 
                                    }
                                }
                            }
                            if (!isDisplay) //when condition does not agree then skip and go for next line
                            {
                                continue;
                            }
                        }
                        ExtendedBisetup dataField = new ExtendedBisetup();
                        dataField.setBiColumnName(biqueryCondition.getBiColName());
                        dataField.setOriColumnName(biqueryCondition.getOriColName());
                        dataField.setFuncVal(biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal());
                        dataField.setOccupiedRequired(new Character('Y').equals(biqueryCondition.getOccupiedFlg()));
                        dataField.setLinkCalculateType(biqueryCondition.getLinkCalculateType());
                        dataField.setLinkCalculateSources(biqueryCondition.getLinkCalculateSources());
                        dataField.setHavingCondition(biqueryCondition.getHavingCondition());
                        // Occupied sources are saved as '^'-separated biColumn:oriColumn:oriTable
                        // entries, with missing parts set to "". Example:
                        // "REGION:REG_CD:T1^PRODUCT" gives two sources, the second with empty
                        // original column and table.
                        String sourcesString = biqueryCondition.getOccupiedSources();
                        if (sourcesString != null && sourcesString.length() != 0) {
                            List<ExtendedBisetup> occupiedSources = new ArrayList<ExtendedBisetup>();
                            String[] sources = sourcesString.split(SPLIT_CARET);
                            for (String source : sources) {
                                String[] tokens = source.split(":");
                                String biColumnName = tokens.length > 0 ? tokens[0] : "";
                                String oriColumnName = tokens.length > 1 ? tokens[1] : "";
                                String oriTableName = tokens.length > 2 ? tokens[2] : "";
                                ExtendedBisetup occupiedSource = new ExtendedBisetup();
                                occupiedSource.setBiColumnName(biColumnName);
                                occupiedSource.setOriColumnName(oriColumnName);
                                occupiedSource.setOriTableName(oriTableName);
                                occupiedSources.add(occupiedSource);
                            }
                            dataField.setOccupiedSources(occupiedSources);

                        }
                        // custom defined formula
                        dataField.setCustomDesigned(new Character('Y').equals(biqueryCondition.getCustomFlg()));
                        dataField.setCustomFormula(biqueryCondition.getCustomFormula());
                        dataField.setCustomName(biqueryCondition.getCustomName());
                        dataField.setTotalFlg(biqueryCondition.getTotalFlg());
                        //Apply the data type of the original bi field to the custom formula
                        for (Bisetup bisetup : fullBisetups) {
                            // Example: a formula using QTY of type 'Q' and PRICE of type 'N', with
                            // QTY met first, gets 'Q' and then 'N' and stops at PRICE; if only 'Q'
                            // fields match, the type stays 'Q'. Matching is a plain substring
                            // test, so QTY also matches QTY_BOX.
                            final String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                            if (new Character('D').equals(biqueryCondition.getType()) && (biqueryCondition.getBiColName() == null || biqueryCondition.getBiColName().trim().length() == 0)
                                    && (biqueryCondition.getCustomFormula() != null && biqueryCondition.getCustomFormula().trim().length() != 0)
                                    && biqueryCondition.getCustomFormula().contains(biColumnName)) {
                                dataField.setDataType(bisetup.getDataType());
                                if (bisetup.getDataType() != null && !QUANTITY.equals(bisetup.getDataType())) {
                                    dataField.setDataType(bisetup.getDataType());
                                    break;
                                }
                            }
                        }
                        dataFields.add(dataField);
                    }
                }
                // Row fields must be set before data fields, since setPredefinedDataFields keeps
                // occupied sources only when they match a current row field.
                setPredefinedColumnFields(columnFields);
                setPredefinedRowFields(rowFields);
                setPredefinedPageFields(pageFields);
                setPredefinedDataFields(dataFields);

                sharedCheckBox.setSelected(new Character('Y').equals(biquery.getShareFlg()));
                // Grand totals come from the query's row and column flags; anything but 'Y'
                // unticks the box.
                final boolean rsFlg = new Character('Y').equals(biquery.getRowGrantTotal());
                final boolean csFlg = new Character('Y').equals(biquery.getColGrantTotal());
                rowCheckBox.setSelected(rsFlg);
                columnCheckBox.setSelected(csFlg);
                // Characters 'A' to 'F' map to the enum constant of the same letter; anything else
                // falls back to A.
                linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.A : (new Character('B').equals(
                        biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.B : (new Character('C').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.C : (new Character('D').equals(
                                biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.D : (new Character(
                                        'E').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.E : (new Character('F').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.F : PivotTableModel.LinkRelativeType.A)))));
                // 'C' and 'S' map to the constants of the same letter; anything else falls back to
                // C.
                linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.C : (new Character(
                        'S').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.S : PivotTableModel.LinkRelativeMode.C);
                // set link relative sources
                String linkRelativeSources = biquery.getLinkRelativeSources() != null && biquery.getLinkRelativeSources().length() != 0 ? biquery.getLinkRelativeSources() : null;
                // Saved sources are '^'-separated names; each is matched against the dialog's data
                // fields by bi column name or, for formula fields without one, by custom formula,
                // and a new bean copied from the match is added. Names without a match are
                // dropped.
                if (linkRelativeSources != null) {
                    String[] sources = linkRelativeSources.split(SPLIT_CARET);
                    for (String source : sources) {
                        // skip empty sources
                        if (source == null || source.trim().length() == 0) {
                            continue;
                        }
                        ExtendedBisetup matchingExtendedBisetup = null;
                        for (ExtendedBisetup dataField : PivotTableSetupDialog.this.dataFields) {
                            String dataFieldBiColumnName = dataField.getBiColumnName() != null && dataField.getBiColumnName().trim().length() != 0
                                    ? dataField.getBiColumnName() : dataField.getCustomFormula();
                            if (source.equals(dataFieldBiColumnName)) {
                                matchingExtendedBisetup = dataField;
                                break;
                            }
                        }
                        if (matchingExtendedBisetup != null) {
                            ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                            EpbBeansUtility.tryToCopyContent(matchingExtendedBisetup, extendedBisetup, true);
                            PivotTableSetupDialog.this.linkRelativeSources.add(extendedBisetup);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }


    /**
     * Data type that does not settle a custom formula's type in CustomItemListener; the search
     * keeps looking past it.
     */
    private static final Character QUANTITY = new Character('Q');

    private static final String KW_IS_NULL = "IS NULL", KW_IS_NOT_NULL = "IS NOT NULL",
            KW_NOT_IN_OR_IS_NULL = "NOT IN OR IS NULL", KW_NOT_LIKE_OR_IS_NULL = "NOT LIKE OR IS NULL";

    /**
     * SPLIT_CARET is the regular expression form of '^', needed because String.split takes a regex
     * in which a bare ^ anchors the start.
     */
    private static final String CARET = "^", SPLIT_CARET = "\\^", EMPTY = "", AND = " AND ";

    private static final String OK = "OK";

    private ButtonGroup aggregateFunctionsButtonGroup;

    public JLabel availableAnalysisFieldsLabel;

    public JScrollPane availableAnalysisFieldsScrollPane;

    public JLabel availableDataFieldsLabel;

    public JScrollPane availableDataFieldsScrollPane;

    public JPanel buttonPanel;

    public JButton cancelButton;

    public JButton columnFieldsDownButton;

    public JLabel columnFieldsLabel;

    public JScrollPane columnFieldsScrollPane;

    public JButton columnFieldsUpButton;

    public JButton dataFieldsAddFormulaButton;

    public JButton dataFieldsDownButton;

    public JButton dataFieldsEditCalculateFormulaButton;

    public JLabel dataFieldsLabel;

    public JScrollPane dataFieldsScrollPane;

    public JButton dataFieldsUpButton;

    public JButton dataFieldsViewFormulaButton;

    public JButton deleteButton;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JLabel dualLabel3;

    public JLabel dualLabel5;

    public JLabel dualLabel6;

    public JLabel dualLabel7;

    public JLabel grandTotalLabel;

    public JPanel leftPanel;

    public JButton linkRelativeButton;

    public JButton okButton;

    public JLabel pageFieldsLabel;

    public JScrollPane pageFieldsScrollPane;

    public JPanel rightPanel;

    public JButton rowFieldsDownButton;

    public JLabel rowFieldsLabel;

    public JScrollPane rowFieldsScrollPane;

    public JButton rowFieldsUpButton;

    public JButton saveButton;

    public JSeparator separator2;

    public JPanel totalsPanel;

    private BindingGroup bindingGroup;


    /**
     * Creates the lists, components, bindings and layout. Lists are observable so the read-write
     * table bindings see every add, remove and set; in a GUI builder (Beans.isDesignTime) they are
     * empty immutable lists instead. The column order set here is what the renderers, editors and
     * postInit refer to by number.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();
        aggregateFunctionsButtonGroup = new ButtonGroup();

        availableAnalysisFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        availableDataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        columnFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        rowFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        pageFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        dataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        reloadAvailableAnalysisFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        tempAvailableAnalysisFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        reloadAvailableDataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        tempAvailableDataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        dualLabel3 = new JLabel();
        availableAnalysisFieldsLabel = new JLabel();
        availableAnalysisFieldsScrollPane = new JScrollPane();
        availableAnalysisFieldsTable = new JXTable();
        availableDataFieldsLabel = new JLabel();
        availableDataFieldsScrollPane = new JScrollPane();
        availableDataFieldsTable = new JXTable();
        analysisFilterField = new JTextField();
        dataFilterField = new JTextField();
        rightPanel = new JPanel();
        dualLabel5 = new JLabel();
        rowFieldsLegendLabel = new JLabel();
        rowFieldsLabel = new JLabel();
        rowFieldsUpButton = new JButton();
        rowFieldsDownButton = new JButton();
        rowFieldsScrollPane = new JScrollPane();
        rowFieldsTable = new JXTable();
        columnFieldsLegendLabel = new JLabel();
        columnFieldsLabel = new JLabel();
        columnFieldsUpButton = new JButton();
        columnFieldsDownButton = new JButton();
        columnFieldsScrollPane = new JScrollPane();
        columnFieldsTable = new JXTable();
        dataFieldsLegendLabel = new JLabel();
        dataFieldsLabel = new JLabel();
        dataFieldsAddFormulaButton = new JButton();
        dataFieldsViewFormulaButton = new JButton();
        dataFieldsUpButton = new JButton();
        dataFieldsDownButton = new JButton();
        dataFieldsScrollPane = new JScrollPane();
        dataFieldsTable = new JXTable();
        pageFieldsLegendLabel = new JLabel();
        pageFieldsLabel = new JLabel();
        pageFieldsScrollPane = new JScrollPane();
        pageFieldsTable = new JXTable();
        dataFieldsEditCalculateFormulaButton = new JButton();
        totalsPanel = new JPanel();
        dualLabel6 = new JLabel();
        grandTotalLabel = new JLabel();
        rowCheckBox = new JCheckBox();
        columnCheckBox = new JCheckBox();
        separator2 = new JSeparator();
        linkRelativeButton = new JButton();
        dualLabel7 = new JLabel();
        buttonPanel = new JPanel();
        dualLabel1 = new JLabel();
        savedQueryComboBox = new JComboBox<>();
        sharedCheckBox = new JCheckBox();
        saveButton = new JButton();
        deleteButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // Closing the window does nothing by itself; the listener routes it to the cancel logic so
        // cancelled and cleanup are handled like the Cancel button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Setup");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        availableAnalysisFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        availableAnalysisFieldsLabel.setText("Available Analysis Fields");

        availableAnalysisFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Available analysis table: column 0 the name, 1 R bound to asRowField, 2 C bound to
        // asColumnField, 3 P bound to asPageField; AvailableAnalysisFieldEditor syncs the written
        // flags into the selected lists.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, availableAnalysisFields, availableAnalysisFieldsTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asRowField}"));
        columnBinding.setColumnName("R");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asColumnField}"));
        columnBinding.setColumnName("C");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asPageField}"));
        columnBinding.setColumnName("P");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        Binding binding_8 = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                reloadAvailableAnalysisFields, ObjectProperty.create(),
                availableAnalysisFieldsTable, BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding_8);
        availableAnalysisFieldsScrollPane.setViewportView(availableAnalysisFieldsTable);
        availableAnalysisFieldsTable.getColumnModel().getColumn(0).setCellRenderer(toolTipRenderer);
        // Check box columns are fixed at 23 pixels wide by equal minimum, preferred and maximum
        // widths.
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setMinWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setPreferredWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setMaxWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setCellEditor(availableAnalysisFieldEditor);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setCellRenderer(booleanRenderer);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setMinWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setMaxWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setCellEditor(availableAnalysisFieldEditor);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setCellRenderer(booleanRenderer);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setMinWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setPreferredWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setMaxWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setCellEditor(availableAnalysisFieldEditor);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setCellRenderer(booleanRenderer);

        availableDataFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        availableDataFieldsLabel.setText("Available Data Fields");

        availableDataFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Available data table: column 0 the name, 1 D bound to asDataField and edited by
        // AvailableDataFieldEditor.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, availableDataFields, availableDataFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asDataField}"));
        columnBinding.setColumnName("D");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        availableDataFieldsScrollPane.setViewportView(availableDataFieldsTable);
        availableDataFieldsTable.getColumnModel().getColumn(0).setCellRenderer(toolTipRenderer);
        availableDataFieldsTable.getColumnModel().getColumn(1).setMinWidth(23);
        availableDataFieldsTable.getColumnModel().getColumn(1).setPreferredWidth(23);
        availableDataFieldsTable.getColumnModel().getColumn(1).setMaxWidth(23);
        availableDataFieldsTable.getColumnModel().getColumn(1).setCellEditor(availableDataFieldEditor);
        availableDataFieldsTable.getColumnModel().getColumn(1).setCellRenderer(booleanRenderer);

        analysisFilterField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                analysisFilterFieldActionPerformed(evt);
            }
        });

        // Left panel stacks the analysis and data tables, each under its label and filter field.
        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
            .addComponent(availableAnalysisFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
            .addComponent(availableDataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(leftPanelLayout.createSequentialGroup()
                        .addComponent(availableDataFieldsLabel)
                        .addGap(43, 43, 43)
                        .addComponent(dataFilterField))
                    .addGroup(leftPanelLayout.createSequentialGroup()
                        .addComponent(availableAnalysisFieldsLabel)
                        .addGap(18, 18, 18)
                        .addComponent(analysisFilterField)))
                .addContainerGap())
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(analysisFilterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableAnalysisFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(availableAnalysisFieldsScrollPane, GroupLayout.PREFERRED_SIZE, 306, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dataFilterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableDataFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(availableDataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 261, Short.MAX_VALUE))
        );

        rightPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Its background is the colour BooleanRenderer gives column R of the available analysis
        // table.
        rowFieldsLegendLabel.setBackground(new Color(0, 162, 232));
        rowFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsLegendLabel.setOpaque(true);

        rowFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsLabel.setText("Row Fields");

        rowFieldsUpButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsUpButton.setText("↑");
        rowFieldsUpButton.setToolTipText("Upward");
        rowFieldsUpButton.setFocusable(false);
        rowFieldsUpButton.setMargin(new Insets(0, 1, 0, 0));
        rowFieldsUpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rowFieldsUpButtonActionPerformed(evt);
            }
        });

        rowFieldsDownButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsDownButton.setText("↓");
        rowFieldsDownButton.setToolTipText("Downward");
        rowFieldsDownButton.setFocusable(false);
        rowFieldsDownButton.setMargin(new Insets(1, 1, 0, 0));
        rowFieldsDownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rowFieldsDownButtonActionPerformed(evt);
            }
        });

        rowFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Row table: column 0 R, whose unticking removes the field, 1 the name, 2 Σ bound to
        // subtotalRequired and edited by the default Boolean editor.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, rowFields, rowFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asRowField}"));
        columnBinding.setColumnName("R");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subtotalRequired}"));
        columnBinding.setColumnName("Σ");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        rowFieldsScrollPane.setViewportView(rowFieldsTable);
        rowFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        rowFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        rowFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        rowFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        rowFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        rowFieldsTable.getColumnModel().getColumn(2).setMinWidth(23);
        rowFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(23);
        rowFieldsTable.getColumnModel().getColumn(2).setMaxWidth(23);
        rowFieldsTable.getColumnModel().getColumn(2).setCellRenderer(booleanRenderer);

        // Background used by BooleanRenderer for column C of the available analysis table.
        columnFieldsLegendLabel.setBackground(new Color(255, 201, 14));
        columnFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsLegendLabel.setOpaque(true);

        columnFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsLabel.setText("Column Fields");

        columnFieldsUpButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsUpButton.setText("↑");
        columnFieldsUpButton.setToolTipText("Upward");
        columnFieldsUpButton.setFocusable(false);
        columnFieldsUpButton.setMargin(new Insets(0, 1, 0, 0));
        columnFieldsUpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                columnFieldsUpButtonActionPerformed(evt);
            }
        });

        columnFieldsDownButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsDownButton.setText("↓");
        columnFieldsDownButton.setToolTipText("Downward");
        columnFieldsDownButton.setFocusable(false);
        columnFieldsDownButton.setMargin(new Insets(1, 1, 0, 0));
        columnFieldsDownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                columnFieldsDownButtonActionPerformed(evt);
            }
        });

        columnFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Column table with the same layout as the row table, column 0 bound to asColumnField.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, columnFields, columnFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asColumnField}"));
        columnBinding.setColumnName("C");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subtotalRequired}"));
        columnBinding.setColumnName("Σ");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        columnFieldsScrollPane.setViewportView(columnFieldsTable);
        columnFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        columnFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        columnFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        columnFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        columnFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        columnFieldsTable.getColumnModel().getColumn(2).setMinWidth(23);
        columnFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(23);
        columnFieldsTable.getColumnModel().getColumn(2).setMaxWidth(23);
        columnFieldsTable.getColumnModel().getColumn(2).setCellRenderer(booleanRenderer);

        // Background used by BooleanRenderer for column D of the available data table.
        dataFieldsLegendLabel.setBackground(new Color(163, 73, 164));
        dataFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsLegendLabel.setOpaque(true);

        dataFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsLabel.setText("Data Fields");

        dataFieldsAddFormulaButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsAddFormulaButton.setText("+");
        dataFieldsAddFormulaButton.setToolTipText("Add Formula");
        dataFieldsAddFormulaButton.setFocusable(false);
        dataFieldsAddFormulaButton.setMargin(new Insets(0, 0, 0, 0));
        dataFieldsAddFormulaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsAddFormulaButtonActionPerformed(evt);
            }
        });

        dataFieldsViewFormulaButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsViewFormulaButton.setText("?");
        dataFieldsViewFormulaButton.setToolTipText("View Formula");
        dataFieldsViewFormulaButton.setFocusable(false);
        dataFieldsViewFormulaButton.setMargin(new Insets(0, 0, 0, 0));
        dataFieldsViewFormulaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsViewFormulaButtonActionPerformed(evt);
            }
        });

        dataFieldsUpButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsUpButton.setText("↑");
        dataFieldsUpButton.setToolTipText("Upward");
        dataFieldsUpButton.setFocusable(false);
        dataFieldsUpButton.setMargin(new Insets(0, 1, 0, 0));
        dataFieldsUpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsUpButtonActionPerformed(evt);
            }
        });

        dataFieldsDownButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsDownButton.setText("↓");
        dataFieldsDownButton.setToolTipText("Downward");
        dataFieldsDownButton.setFocusable(false);
        dataFieldsDownButton.setMargin(new Insets(1, 1, 0, 0));
        dataFieldsDownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsDownButtonActionPerformed(evt);
            }
        });

        dataFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Data table: 0 D, 1 name, 2 Function, 3 %, then two unnamed columns bound to dualValue1
        // and dualValue2 that hold the percentage and having buttons; DataFieldEditor serves
        // columns 2 to 5.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, dataFields, dataFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asDataField}"));
        columnBinding.setColumnName("D");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${funcVal}"));
        columnBinding.setColumnName("Function");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${occupiedRequired}"));
        columnBinding.setColumnName("%");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dualValue1}"));
        columnBinding.setColumnName("");
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dualValue2}"));
        columnBinding.setColumnName("");
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        dataFieldsScrollPane.setViewportView(dataFieldsTable);
        dataFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        dataFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        dataFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        dataFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        dataFieldsTable.getColumnModel().getColumn(2).setMinWidth(80);
        dataFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(80);
        dataFieldsTable.getColumnModel().getColumn(2).setMaxWidth(80);
        dataFieldsTable.getColumnModel().getColumn(2).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(3).setMinWidth(23);
        dataFieldsTable.getColumnModel().getColumn(3).setPreferredWidth(23);
        dataFieldsTable.getColumnModel().getColumn(3).setMaxWidth(23);
        dataFieldsTable.getColumnModel().getColumn(3).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(3).setCellRenderer(booleanRenderer);
        dataFieldsTable.getColumnModel().getColumn(4).setMinWidth(20);
        dataFieldsTable.getColumnModel().getColumn(4).setPreferredWidth(20);
        dataFieldsTable.getColumnModel().getColumn(4).setMaxWidth(20);
        dataFieldsTable.getColumnModel().getColumn(4).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(4).setCellRenderer(buttonRenderer);
        dataFieldsTable.getColumnModel().getColumn(5).setMinWidth(20);
        dataFieldsTable.getColumnModel().getColumn(5).setPreferredWidth(20);
        dataFieldsTable.getColumnModel().getColumn(5).setMaxWidth(20);
        dataFieldsTable.getColumnModel().getColumn(5).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(5).setCellRenderer(havingButtonRenderer);

        // Background used by BooleanRenderer for column P of the available analysis table.
        pageFieldsLegendLabel.setBackground(new Color(237, 28, 36));
        pageFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pageFieldsLegendLabel.setOpaque(true);

        pageFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pageFieldsLabel.setText("Page Fields");

        pageFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Page table: 0 P, 1 name, 2 Condition, 3 Value; column 3 has no column class, so it holds
        // whatever type PageFieldEditor returns.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, pageFields, pageFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asPageField}"));
        columnBinding.setColumnName("P");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${condition}"));
        columnBinding.setColumnName("Condition");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${value}"));
        columnBinding.setColumnName("Value");
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        pageFieldsScrollPane.setViewportView(pageFieldsTable);
        pageFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        pageFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        pageFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        pageFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        pageFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        pageFieldsTable.getColumnModel().getColumn(2).setCellEditor(pageFieldEditor);
        pageFieldsTable.getColumnModel().getColumn(3).setCellEditor(pageFieldEditor);

        dataFieldsEditCalculateFormulaButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsEditCalculateFormulaButton.setText("f");
        dataFieldsEditCalculateFormulaButton.setToolTipText("Formula");
        dataFieldsEditCalculateFormulaButton.setFocusable(false);
        dataFieldsEditCalculateFormulaButton.setMargin(new Insets(0, 0, 0, 0));
        dataFieldsEditCalculateFormulaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsEditCalculateFormulaButtonActionPerformed(evt);
            }
        });

        // Right panel stacks the row, column, data and page tables, each under a legend label, a
        // title and its buttons.
        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(rowFieldsScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(columnFieldsScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(dataFieldsScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(pageFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rightPanelLayout.createSequentialGroup()
                        .addComponent(dataFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dataFieldsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 93, Short.MAX_VALUE)
                        .addComponent(dataFieldsAddFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dataFieldsViewFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dataFieldsEditCalculateFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dataFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dataFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                        .addComponent(columnFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(columnFieldsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                        .addComponent(columnFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(columnFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(rightPanelLayout.createSequentialGroup()
                        .addComponent(rowFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rowFieldsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 185, Short.MAX_VALUE)
                        .addComponent(rowFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(rowFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(rightPanelLayout.createSequentialGroup()
                        .addComponent(pageFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pageFieldsLabel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(211, Short.MAX_VALUE))))
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(rowFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rowFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rowFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rowFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(rowFieldsScrollPane, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(columnFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1)
                .addComponent(columnFieldsScrollPane, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dataFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsAddFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsViewFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsEditCalculateFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pageFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pageFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(pageFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
        );

        totalsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        grandTotalLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grandTotalLabel.setText("Grand Total:");

        rowCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Row grand total starts ticked, column grand total unticked.
        rowCheckBox.setSelected(true);
        rowCheckBox.setText("Row");
        rowCheckBox.setFocusable(false);

        columnCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnCheckBox.setText("Column");
        columnCheckBox.setFocusable(false);

        separator2.setOrientation(SwingConstants.VERTICAL);

        linkRelativeButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        linkRelativeButton.setText("Link Relative");
        linkRelativeButton.setFocusable(false);
        linkRelativeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                linkRelativeButtonActionPerformed(evt);
            }
        });

        GroupLayout totalsPanelLayout = new GroupLayout(totalsPanel);
        totalsPanel.setLayout(totalsPanelLayout);
        totalsPanelLayout.setHorizontalGroup(
            totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(grandTotalLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rowCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(columnCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(linkRelativeButton)
                .addContainerGap(333, Short.MAX_VALUE))
            .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
        );
        totalsPanelLayout.setVerticalGroup(
            totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(4, 4, 4)
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(rowCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(linkRelativeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grandTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel7))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        savedQueryComboBox.setFocusable(false);

        sharedCheckBox.setToolTipText("Shared");
        sharedCheckBox.setFocusable(false);

        saveButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        saveButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/savequery.png"))); // NOI18N
        saveButton.setFocusable(false);
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/deletequery.png"))); // NOI18N
        deleteButton.setFocusable(false);
        deleteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusable(false);
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Bottom bar: saved query combo, shared box, save and delete buttons, then OK and Cancel.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(savedQueryComboBox, 0, 375, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(sharedCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(savedQueryComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sharedCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(totalsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Bindings are bound as a group after every table binding was added; pack then sizes the
        // dialog to the layout.
        bindingGroup.bind();

        pack();
    }


    /**
     * The window close box is handled exactly like Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doCancelButtonActionPerformed();
    }


    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }


    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }


    /**
     * Each table's up and down buttons call moveField with the table's type text and direction.
     */
    private void columnFieldsUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("COLUMN", true);
    }


    private void columnFieldsDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("COLUMN", false);
    }


    private void rowFieldsUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("ROW", true);
    }


    private void rowFieldsDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("ROW", false);
    }


    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doSaveButtonActionPerformed();
    }


    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDeleteButtonActionPerformed();
    }


    private void dataFieldsUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("DATA", true);
    }


    private void dataFieldsDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("DATA", false);
    }


    private void linkRelativeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doLinkRelativeButtonActionPerformed();
    }


    private void dataFieldsAddFormulaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDataFieldsAddFormulaButtonActionPerformed();
    }


    private void dataFieldsViewFormulaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDataFieldsViewFormulaButtonActionPerformed();
    }


    private void dataFieldsEditCalculateFormulaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDataFieldsEditCalculateFormulaButtonActionPerformed();
    }


    private void analysisFilterFieldActionPerformed(java.awt.event.ActionEvent evt) {
        
    }


    /**
     * Opens the dialog on its own: sets a service address that a system property can override,
     * fixed session values and the system look and feel, then prints the chosen data fields.
     */
    public static void main(String args[]) throws Throwable {
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl"));
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setHomeName("EPB");
        
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("BISHOP");
        applicationHomeVariable.setHomeOrgId("01");
        applicationHomeVariable.setHomeLocId("01");
        applicationHomeVariable.setHomeUserId("Admin");
        applicationHomeVariable.setHomeCharset("eng");
        PivotTableSetupDialog pivotTableSetupDialog = new PivotTableSetupDialog(applicationHomeVariable);
        pivotTableSetupDialog.setLocationRelativeTo(null);
        pivotTableSetupDialog.setVisible(true);
        // setVisible blocks for the modal dialog, so this prints only after it is closed.
        System.out.println(pivotTableSetupDialog.getSelectedDataFields());
    }
}
