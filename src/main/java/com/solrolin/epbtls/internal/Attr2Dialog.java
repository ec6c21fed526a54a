/*
 * Runs a modal dialog where the user enters or pastes stock lines and turns them into cart
 * entries. Each line has a stock id, a stkattr1, a price, and one quantity column for each
 * stkattr2 value loaded for the given stkattr2Id. The constructor runs preInit, initComponents and
 * postInit in that order; postInit loads the stkattr2 list and shapes the table from an empty
 * query. Paste parses clipboard text on a separate thread, validates cells, and records per-cell
 * messages in errorComments keyed by Point(model row, table column); the custom renderer paints
 * those red. OK converts every positive quantity into an EpCartAdapterBean, which callers read
 * through getEpCartAdapterBeans after the dialog closes.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Stkattr2Dtl;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Implements CellEditorListener so that finishing an edit clears the error mark on the edited
 * cell.
 */
public class Attr2Dialog extends JDialog implements Translatable, CellEditorListener{
    
    /**
     * Each MSG_ID constant is the default text passed to getMessage together with its own name as
     * the key, so the message lookup may return different wording.
     */
    public static final String MSG_ID_1 = "Qty";
    public static final String MSG_ID_2 = "Stk Id";
    public static final String MSG_ID_3 = "Do you want to cancel the import?";
    public static final String MSG_ID_4 = "The table format is sent to system clipboard for your convenience";
    public static final String MSG_ID_5 = "The clipboard source format is not correct";
    public static final String MSG_ID_6 = "Uneditable value";
    public static final String MSG_ID_7 = "Undefined constant";
    public static final String MSG_ID_8 = "Please follow the date format";
    public static final String MSG_ID_9 = "Undefined value";
    public static final String MSG_ID_10 = "Invalid number format";
    public static final String MSG_ID_11 = "Clear the content?";
    public static final String MSG_ID_12 = "No records to import";
    public static final String MSG_ID_13 = "Please correct the errors first";
    public static final String MSG_ID_14 = "Stkattr1";
    public static final String MSG_ID_15 = "Do you want to delete the selected records?";
    public static final String MSG_ID_16 = "Please select the record to delete";
    public static final String MSG_ID_17 = "Invalid stkattr2";
    public static final String MSG_ID_18 = "Price";
    
    /**
     * The same code is stored as the home app code in preInit and is passed to every message
     * lookup in getMessage.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    
    /**
     * Drops the error mark for the cell just edited, on the assumption that the user's new value
     * replaces the flagged one, and then reselects that cell. Sorting and column reordering are
     * turned off in postInit, so the editor's row and column are the same numbers doRun uses as
     * errorComments keys.
     */
    @Override
    public void editingStopped(ChangeEvent changeEvent) {
        try {
            // postInit registers this listener on the table's default Object editor, and this cast
            // expects that editor to be an EpbCellEditor.
            EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
            int row = epbCellEditor.getEditingRow();
            int column = epbCellEditor.getEditingColumn();
            // Point compares equal by x and y, so a freshly built Point finds and removes the
            // stored key.
            errorComments.remove(new Point(row, column));
            this.dynamicTable.getSelectionModel().setSelectionInterval(row, row);
            this.dynamicTable.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }

    /**
     * A cancelled edit leaves the old value in place, so its error mark is kept.
     */
    @Override
    public void editingCanceled(ChangeEvent changeEvent) {
    }
    
    /**
     * Wraps EpbTableCellRenderer and, for flagged cells, returns a coloured label that copies the
     * default label's text, font, border, alignment and foreground. The flagged label carries the
     * message as its tooltip.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer {
        
        /**
         * errorLabel and warningLabel are single instances reused for every flagged cell. This
         * works because a renderer component is only painted and then handed back for the next
         * cell.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        private JLabel defaultLabel;
        
        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // A JLabel paints its background only when it is opaque, so without this call the red
            // and yellow colours would not show.
            this.errorLabel.setOpaque(true);
            this.errorLabel.setBackground(Color.RED);
            this.warningLabel.setOpaque(true);
            this.warningLabel.setBackground(Color.YELLOW);
        }
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            // Components that are not labels are returned unchanged, so those cells never show the
            // coloured marks.
            if (!(defaultComponent instanceof JLabel)) {
                return defaultComponent;
            }
            
            this.defaultLabel = (JLabel) defaultComponent;
            
            Point point = new Point(row, column);
            // The warning check runs first, so a cell present in both maps shows yellow with the
            // warning tooltip.
            if (warningComments.containsKey(point)) {
                this.warningLabel.setForeground(defaultLabel.getForeground());
                this.warningLabel.setBorder(defaultLabel.getBorder());
                this.warningLabel.setFont(defaultLabel.getFont());
                this.warningLabel.setText(defaultLabel.getText());
                this.warningLabel.setToolTipText(warningComments.get(point));
                this.warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return this.warningLabel;
            } else if (errorComments.containsKey(point)) {
                this.errorLabel.setForeground(defaultLabel.getForeground());
                this.errorLabel.setBorder(defaultLabel.getBorder());
                this.errorLabel.setFont(defaultLabel.getFont());
                this.errorLabel.setText(defaultLabel.getText());
                this.errorLabel.setToolTipText(errorComments.get(point));
                this.errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return this.errorLabel;
            } else {
                return defaultComponent;
            }
        }
    }
    
    /**
     * Filled from EpbSharedObjects in preInit. It is then passed to the LOV editors, the PLU
     * lookup and the UI property loading.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Group id used by reloadStkattr2 to select the STKATTR2_DTL rows.
     */
    private final String stkattr2Id;
    /**
     * Ordered stkattr2 values. The entry at index i belongs to column QTYi in postInit, doRun and
     * OK, so this order must stay fixed while the table exists.
     */
    private final List<String> stkattr2s = new ArrayList<String>();
    /**
     * Keyed by Point(x = model row, y = table column) and rendered in yellow; resetComments shifts
     * these keys when rows are deleted.
     */
    private final Map<Point, String> warningComments = new HashMap<Point, String>();
    /**
     * Synchronized because doRun writes to it on the paste thread while the renderer and
     * editingStopped read it on the event thread. OK refuses to import while this map is
     * non-empty.
     */
    private final Map<Point, String> errorComments = Collections.synchronizedMap(new HashMap<Point, String>());
    /**
     * Filled only by doOkButtonActionPerformed; it stays empty if the dialog is cancelled.
     */
    private final List<EpCartAdapterBean> epCartAdapterBeans = new ArrayList<EpCartAdapterBean>();
    /**
     * True while the initial query or a paste is running. Cancel and paste return early while it
     * is set, and switchWorking disables the buttons.
     */
    private boolean working = false;
    
    /**
     * Must run before postInit, which reads the home user id and hands this variable to the LOV
     * editors.
     */
    private void preInit() {
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
    }
    
    /**
     * Order matters here. The table must carry an EpbTableModel before renderers and columns are
     * registered, and stkattr2s must be loaded before the QTY columns and the dummy SQL are built
     * from it.
     */
    private void postInit() {
        try {
            // Swaps out the DefaultTableModel set in initComponents; every later cast of
            // getModel() to EpbTableModel depends on this call.
            EpbTableModel.intrudeTableWithOfflineDataModel(dynamicTable);
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            // Fixed column order and no sorting keep view indexes equal to model indexes. The
            // Point keys and the row numbers computed in doRun rely on that.
            dynamicTable.getTableHeader().setReorderingAllowed(false);
            dynamicTableModel.setSortable(false);
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(dynamicTableModel);
            // One renderer instance is registered for every common column class, so coloured marks
            // appear whatever type a column holds.
            dynamicTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            dynamicTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            
            this.reloadStkattr2();
            
            String stkIdMessage = this.getMessage("MSG_ID_2", MSG_ID_2);
            dynamicTableModel.registerColumnName("STK_ID", stkIdMessage);
            dynamicTableModel.setColumnEditable("STK_ID", true);
            String stkattr1Message = this.getMessage("MSG_ID_14", MSG_ID_14);
            dynamicTableModel.registerColumnName("STKATTR1", stkattr1Message);
            dynamicTableModel.setColumnEditable("STKATTR1", true);
            String priceMessage = this.getMessage("MSG_ID_18", MSG_ID_18);
            dynamicTableModel.registerColumnName("PRICE", priceMessage);
            dynamicTableModel.setColumnEditable("PRICE", true);
            String qtyMessage = this.getMessage("MSG_ID_1", MSG_ID_1);
            List<String> labels = new ArrayList<String>();
            // Example: if stkattr2s is [S, M], this registers QTY0 as "Qty (S)" and QTY1 as "Qty
            // (M)", both editable.
            for (int i = 0; i < this.stkattr2s.size(); i++) {
                String stkattr2 = this.stkattr2s.get(i);
                String label = this.getColumnLabel(i);
                String name = qtyMessage + " (" + stkattr2 + ")";
                dynamicTableModel.registerColumnName(label, name);
                dynamicTableModel.setColumnEditable(label, true);
                labels.add(label);
            }
            // Inserting at index 0 in reverse order gives the sequence STK_ID, STKATTR1, PRICE,
            // QTY0, QTY1 and so on. doRun maps pasted cells 0, 1, 2 and 3+ onto exactly these
            // positions.
            labels.add(0, "PRICE");
            labels.add(0, "STKATTR1");
            labels.add(0, "STK_ID");
            dynamicTableModel.registerColumnSequence(labels.toArray(new String[0]));
            
            // STK_ID is edited through an LOV over STKMAS. The STKATTR1 LOV reads the STK_ID of
            // the row set through setRow, so that row must be current before the STKATTR1 LOV
            // validates or lists values.
            dynamicTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", this.applicationHomeVariable));
            dynamicTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", this.applicationHomeVariable, "STK_ID"));
            
            // Keeps every row-parameter LOV pointed at the selected model row. When several rows
            // are selected, the LOVs keep the previously set row.
            this.dynamicTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Ignores the intermediate events fired while a selection is still being
                    // dragged.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (dynamicTable.getSelectedRowCount() == 1) {
                        for (JComponent editorComponent : dynamicTableModel.getRegisteredEditorComponents().values()) {
                            if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                ((TableModelRowParameterLovTextField) editorComponent).setRow(dynamicTable.convertRowIndexToModel(dynamicTable.getSelectedRow()));
                            }
                        }
                    }
                }
            });
            
            // Buttons are disabled before the query runs, and the listener is added first so that
            // the work-done event cannot be missed.
            this.switchWorking(true);
            dynamicTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    switchWorking(false);
                }
            });
            // The dummy query returns no rows; it only defines the columns and their value types.
            String sql = this.getDummySql();
            dynamicTableModel.query(sql);
            
            // Escape anywhere inside the panel behaves like Cancel, including its confirmation
            // prompt.
            this.mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            
            // Ctrl+V while the table has focus starts the same clipboard import as the Paste
            // button.
            this.dynamicTable.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
            
            this.dynamicTable.getDefaultEditor(Object.class).addCellEditorListener(this);
            // The progress bar stays hidden until doRun shows it.
            this.progressBar.setVisible(false);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Creates a modal dialog owned by the shared shell frame. The applicationHomeVariable
     * parameter is not read; preInit fills the dialog's own field from EpbSharedObjects instead.
     */
    public Attr2Dialog(ApplicationHomeVariable applicationHomeVariable, String stkattr2Id) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.stkattr2Id = stkattr2Id;
        this.preInit();
        this.initComponents();
        this.postInit();
    }
    
    /**
     * Returns the field itself. It holds beans only after a successful OK and is cleared at the
     * start of each OK.
     */
    public List<EpCartAdapterBean> getEpCartAdapterBeans() {
        return this.epCartAdapterBeans;
    }
    
    /**
     * Asks for confirmation only when rows exist. On confirmation it frees the table model and all
     * marks and closes the dialog without producing beans.
     */
    private void doCancelButtonActionPerformed() {
        try {
            if (this.working) {
                return;
            }
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            if (dynamicTableModel.getRowCount() != 0) {
                int decision = JOptionPane.showConfirmDialog(this, this.getMessage("MSG_ID_3", MSG_ID_3), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // JOptionPane.YES_OPTION and OK_OPTION are both 0, so a Yes answer passes this
                // check. No, or closing the prompt, keeps the dialog open.
                if (JOptionPane.OK_OPTION != decision) {
                    return;
                }
            }
            dynamicTableModel.cleanUp();
            this.stkattr2s.clear();
            this.warningComments.clear();
            this.errorComments.clear();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Refuses an empty grid or any remaining error mark. Otherwise it builds one bean for each
     * positive quantity cell in each row, then cleans up and closes.
     */
    private void doOkButtonActionPerformed() {
        try {
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            if (dynamicTableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_12", MSG_ID_12), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!this.errorComments.isEmpty()) {
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_13", MSG_ID_13), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // labels[j] is the column for stkattr2s.get(j), so j indexes both arrays below.
            String[] labels = new String[this.stkattr2s.size()];
            for (int i = 0; i < this.stkattr2s.size(); i++) {
                labels[i] = getColumnLabel(i);
            }
            
            // Starting from an empty list ensures the list holds only this run's beans.
            this.epCartAdapterBeans.clear();
            
            for (int i = 0; i < dynamicTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = dynamicTableModel.getColumnToValueMapping(i);
                
                for (int j = 0; j < labels.length; j++) {
                    String label = labels[j];
                    // Quantity cells hold BigDecimal values: doRun stores parsed numbers, and the
                    // dummy SQL declared these columns numeric.
                    BigDecimal qty = (BigDecimal) columnToValueMapping.get(label);
                    // Skips empty, zero and negative quantities. Example: a row with QTY0 = 2,
                    // QTY1 = 0 and QTY2 empty yields a single bean for stkattr2s[0] with uomQty
                    // "2".
                    if (qty == null || BigDecimal.ZERO.compareTo(qty) >= 0) {
                        continue;
                    }
                    
                    String stkattr2 = this.stkattr2s.get(j);
                    EpCartAdapterBean epCartAdapterBean = new EpCartAdapterBean();
                    epCartAdapterBean.setStkId((String) columnToValueMapping.get("STK_ID"));
                    epCartAdapterBean.setStkattr1((String) columnToValueMapping.get("STKATTR1"));
                    // Both list price and net price take the row's PRICE text, or null when the
                    // row has none; doRun stores PRICE as trimmed text.
                    epCartAdapterBean.setListPrice((columnToValueMapping.get("PRICE") == null) ? null : (String) columnToValueMapping.get("PRICE"));
                    epCartAdapterBean.setNetPrice((columnToValueMapping.get("PRICE") == null) ? null : (String) columnToValueMapping.get("PRICE"));
                    // Discount character and discount number come from the system defaults rather
                    // than from the grid.
                    epCartAdapterBean.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
                    epCartAdapterBean.setDiscNum(EpbCommonSysUtility.getDefDiscNum().toString());
                    epCartAdapterBean.setStkattr2(stkattr2);
                    epCartAdapterBean.setUomQty(qty.toString());
                    // Resolves the PLU id from stock id, stkattr1 and this column's stkattr2, with
                    // stkattr3 to stkattr5 passed as empty strings.
                    String pluId = EpPluallutl.getPluId(this.applicationHomeVariable,
                            (String) columnToValueMapping.get("STK_ID"),
                            (String) columnToValueMapping.get("STKATTR1"),
                            stkattr2,
                            "", // stkattr3
                            "", // stkattr4
                            ""); // stkattr5
                    epCartAdapterBean.setPluId(pluId);
                    this.epCartAdapterBeans.add(epCartAdapterBean);
                }
            }
            
            // The beans are already built by this point, so cleaning up the model and the marks
            // cannot affect the result.
            dynamicTableModel.cleanUp();
            this.stkattr2s.clear();
            this.warningComments.clear();
            this.errorComments.clear();
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * After confirmation, removes rows from index 0 until none remain, then drops all marks
     * because no row is left for them to point to.
     */
    private void doClearButtonActionPerformed() {
        try {
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            if (dynamicTableModel.getRowCount() == 0) {
                return;
            }
            
            int decision = JOptionPane.showConfirmDialog(this, this.getMessage("MSG_ID_11", MSG_ID_11), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            
            while (dynamicTableModel.getRowCount() != 0) {
                dynamicTableModel.removeRow(0);
            }
            this.warningComments.clear();
            this.errorComments.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Deletes the selected rows after confirmation and then renumbers the marks on the remaining
     * rows.
     */
    private void doDeleteButtonActionPerformed() {
        try {
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            if (dynamicTableModel.getRowCount() == 0 || dynamicTable.getSelectedRows() == null || dynamicTable.getSelectedRows().length == 0) {
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_16", MSG_ID_16), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(this, this.getMessage("MSG_ID_15", MSG_ID_15), null, JOptionPane.YES_NO_OPTION)) {
                return;
            }
                
            // Converts selected view rows to model rows. Sorting ascending and removing from the
            // highest index down keeps the remaining indexes valid. Example: for [2, 5], removing
            // 5 first leaves row 2 in place, whereas removing 2 first would move row 5 to 4.
            int[] modelIndexes = new int[dynamicTable.getSelectedRows().length];
            
            for (int i = 0; i < dynamicTable.getSelectedRows().length; i++) {
                int viewIndex = dynamicTable.getSelectedRows()[i];
                modelIndexes[i] = dynamicTable.convertRowIndexToModel(viewIndex);
            }
            Arrays.sort(modelIndexes);
            for (int i = modelIndexes.length - 1; i >= 0; i--) {
                dynamicTableModel.removeRow(modelIndexes[i]);
            }
            
            // Marks on deleted rows are dropped, and marks on later rows move up by the number of
            // deleted rows above them.
            resetComments(this.warningComments, modelIndexes);
            resetComments(this.errorComments, modelIndexes);
            
            // Repaints so the cell colours follow the shifted mark keys.
            dynamicTable.repaint();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Runs doRun on a new thread so the dialog stays responsive during LOV and database checks.
     * doRun then sets the working flag that blocks further pastes and Cancel.
     */
    private void doPasteButtonActionPerformed() {
        try {
            if (this.working) {
                return;
            }
            
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    doRun();
                }
            });
            thread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Copies a header template to the clipboard: one "Display (NAME)" title per column,
     * tab-separated and ending with a newline. Example: "Stk Id (STK_ID)\tStkattr1
     * (STKATTR1)\tPrice (PRICE)\tQty (S) (QTY0)\n".
     */
    private void doFormatButtonActionPerformed() {
        try {
            EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            TableColumnModel tableColumnModel = dynamicTable.getColumnModel();
            List<String> columnTitles = new ArrayList<String>();
            // Starts at table column 1 and reads registered sequence entry i - 1, because the
            // registered columns sit one position to the right of table column 0.
            for (int i = 1; i < dynamicTableModel.getColumnCount(); i++) {
                String columnDisplay = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = (dynamicTableModel.getRegisteredColumnSequence().isEmpty()) ? dynamicTableModel.getColumnName(i) : (String) dynamicTableModel.getRegisteredColumnSequence().get(i - 1);
                columnTitles.add(columnDisplay + " (" + columnName + ")");
            }
            
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);
                stringBuilder.append((i == columnTitles.size() - 1) ? "\n" : "\t");
            }
            
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The StringSelection acts as its own clipboard owner.
            clipboard.setContents(stringSelection, stringSelection);
            
            JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_4", MSG_ID_4));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Parses the clipboard into rows of tab-separated cells and builds a column-to-value map per
     * line. It validates cells, records error marks, and appends each row on the event thread. A
     * second check for STKATTR1 runs after the row exists, and the progress bar advances per line.
     */
    private void doRun() {
        try {
            // The finally block resets this flag and hides the bar, including on the early returns
            // below.
            this.switchWorking(true);
            
            this.progressBar.setStringPainted(true);
            this.progressBar.setValue(0);
            this.progressBar.setVisible(true);
            
            Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Reads the clipboard as plain text. Any failure, such as non-text content, shows
                // MSG_ID_5 and ends the run.
                String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String token;
                // CRLF is tested first because it also contains LF; CR alone is the fallback.
                // String.split drops trailing empty strings, so a final newline adds no blank row.
                // Example: "A\tB\r\nC\r\n" yields ["A\tB", "C"].
                if (transferData.contains("\r\n")) {
                    token = "\r\n";
                } else if (transferData.contains("\n")) {
                    token = "\n";
                } else {
                    token = "\r";
                }
                for (String row : transferData.split(token)) {
                    // Tab splitting also drops trailing empty cells, so a line with blank trailing
                    // quantities is simply shorter.
                    dataVector.add(new Vector<String>(Arrays.asList(row.split("\t"))));
                }                
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_5", MSG_ID_5), null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Text made only of separators splits into an empty array and imports nothing.
            if (dataVector.size() <= 0) {
                return;
            }
            
            final EpbTableModel dynamicTableModel = (EpbTableModel) dynamicTable.getModel();
            dynamicTableModel.getDataModel().getMetaData();
            
            String[] labels = new String[this.stkattr2s.size()];
            for (int i = 0; i < this.stkattr2s.size(); i++) {
                labels[i] = getColumnLabel(i);
            }
            // New lines are appended after the existing rows, so pasted line i becomes model row
            // start + i, and its marks use that row number.
            int start = dynamicTableModel.getRowCount();
            for (int i = 0; i < dataVector.size(); i++) {
                Vector<String> lineVector = dataVector.get(i);
                final Map<String, Object> columnToValueMapping = new LinkedHashMap<String, Object>();
                boolean delayedValidateNeeded = false;
                // Pasted cell j fills registered column j, which is table column j + 1. Cells
                // beyond the table's columns are ignored, and a shorter line leaves its later
                // columns unset.
                for (int j = 0; j < dynamicTableModel.getColumnCount() - 1 && j < lineVector.size(); j++) {
                    String string = lineVector.get(j);
                    
                    String columnName;
                    Object value;
                    if ((j == 0) || (j == 1)) {
                        columnName = (j == 0) ? "STK_ID" : "STKATTR1";
                        value = (string == null || string.trim().length() == 0) ? "" : string.trim();
                        // Only an empty STKATTR1 is skipped here. An empty STK_ID still reaches
                        // the LOV check below and is then left out of the map at the empty-value
                        // test.
                        if (j == 1 && value.toString().trim().length() == 0) {
                            continue;
                        }
                        JComponent editorComponent = dynamicTableModel.getRegisteredEditorComponents().get(columnName);
                        if (editorComponent instanceof AbstractLovTextField) {
                            // The STKATTR1 LOV depends on the row's STK_ID, so it cannot be
                            // checked until the row has been added.
                            if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                // validated after the row is added, since the lov depends on the row's STK_ID
                                delayedValidateNeeded = true;
                            } else {
                                AbstractLovTextField abstractLovTextField = (AbstractLovTextField) dynamicTableModel.getRegisteredEditorComponents().get(columnName);
                                // An STK_ID not found by the STKMAS LOV gets a MSG_ID_9 mark on
                                // table column j + 1; the value is still stored.
                                boolean validated = abstractLovTextField.getLov().validateFromResultList(string.trim());
                                if (!validated) {
                                    String comment = this.getMessage("MSG_ID_9", MSG_ID_9) + ": " + string.trim();
                                    this.errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                        }
                    } else if (j == 2) {
                        // PRICE keeps the trimmed text as its value. The BigDecimal parse below
                        // only checks the format and marks the cell with MSG_ID_10 when the parse
                        // fails.
                        columnName = "PRICE";
                        value = ((string == null || string.trim().length() == 0) ? "" : string.trim());
                        if (value.toString().trim().length() == 0) {
                            continue;
                        }
                        BigDecimal number;
                        try {
                            number = (string == null || string.trim().length() == 0) ? null : new BigDecimal(string.trim());
                        } catch (Throwable throwable) {
                            String comment = this.getMessage("MSG_ID_10", MSG_ID_10) + ": " + string;
                            this.errorComments.put(new Point(start + i, j + 1), comment);                            
                            number = null;
                        }
                        
                    } else {
                        // Quantity cells map to QTY(j - 3). Unparsable text is marked with
                        // MSG_ID_10 and becomes null, so that column is left out of the map.
                        columnName = labels[j - 3];
                        BigDecimal number;
                        try {
                            number = (string == null || string.trim().length() == 0) ? null : new BigDecimal(string.trim());
                        } catch (Throwable throwable) {
                            String comment = this.getMessage("MSG_ID_10", MSG_ID_10) + ": " + string;
                            this.errorComments.put(new Point(start + i, j + 1), comment);                            
                            number = null;
                        }
                        value = number;
                        if (value != null) {
                            String stkattr2 = (j - 3 <= this.stkattr2s.size()) && ((j - 3) >= 0) ? this.stkattr2s.get(j - 3) : null;
                            if (stkattr2 != null) {
                                String stkId = (dataVector.get(0) == null) ? null : (String) lineVector.get(0);
                                // Looks up the STKMAS_ATTR2 row for this line's stock id and this
                                // column's stkattr2. When none exists, MSG_ID_17 marks the cell,
                                // but the quantity is still stored.
                                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(
                                        StkmasAttr2.class,
                                        "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?",
                                        Arrays.asList(new Object[] {stkId, stkattr2})
                                );
                                if (stkmasAttr2 == null) {
                                    String comment = this.getMessage("MSG_ID_17", MSG_ID_17) + ": " + stkattr2;
                                    this.errorComments.put(new Point(start + i, j + 1), comment);
                                }
                            }
                        }
                    }
                    
                    // Empty and null values are not put into the map, so those columns get
                    // whatever addRow uses for missing keys.
                    if (value == null || value.toString().trim().length() == 0) {
                        continue;
                    }
                    columnToValueMapping.put(columnName, value);
                }
                // invokeAndWait adds the row on the event thread and waits for it, so the row
                // exists before the delayed check and the next line.
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        dynamicTableModel.addRow(columnToValueMapping);
                    }
                });
                
                // Walks the registered columns. For each row-parameter LOV column that has a
                // value, it points the LOV at the new row and validates, setting or clearing that
                // cell's mark.
                if (delayedValidateNeeded) {
                    for (int j = 0; j < dynamicTableModel.getColumnCount() - 1; j++) {
                        String columnName;
                        // Uses the registered sequence when present; otherwise it reads table
                        // column j + 1, matching the j + 1 offset used in the mark keys.
                        if ((dynamicTableModel.getRegisteredColumnSequence() == null)
                                ? false
                                : !dynamicTableModel.getRegisteredColumnSequence().isEmpty()) {
                            columnName = (String) dynamicTableModel.getRegisteredColumnSequence().get(j);
                        } else {
                            columnName = dynamicTableModel.getColumnName(j + 1);
                        }
                        // Trims and upper-cases the name to match the editable-column names and
                        // the map keys written above.
                        String smoothedColumnName = (columnName == null) ? "" : columnName.trim().toUpperCase();
                        if (dynamicTableModel.getEditableColumns().contains(smoothedColumnName)) {
                            Object value = columnToValueMapping.get(smoothedColumnName);
                            if (value == null || value.toString().trim().length() == 0) {
                                continue;
                            }
                            JComponent editorComponent = dynamicTableModel.getRegisteredEditorComponents().get(smoothedColumnName);
                            if (editorComponent instanceof TableModelRowParameterLovTextField) {
                                ((TableModelRowParameterLovTextField) editorComponent).setRow(start + i);
                                boolean validated = ((TableModelRowParameterLovTextField) editorComponent).getLov().validateFromResultList(value.toString());
                                if (!validated) {
                                    String comment = this.getMessage("MSG_ID_8", MSG_ID_8) + ": " + value.toString().trim();
                                    this.errorComments.put(new Point(start + i, j + 1), comment);
                                } else {
                                    this.errorComments.remove(new Point(start + i, j + 1));
                                }
                            }
                        }
                    }
                }
                
                // Integer percentage of lines finished before this one. Example: with 4 lines the
                // bar shows 0, 25, 50 and 75, and the finally block hides it before it would reach
                // 100.
                int percentage = 100 * i / dataVector.size();
                this.progressBar.setValue(percentage);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Runs for every outcome, so the buttons are re-enabled and the bar hidden even after
            // an error or an early return.
            this.switchWorking(false);
            this.progressBar.setVisible(false);
        }
    }
    
    /**
     * Looks up translated text by charset, app code, this class name and the MSG_ID key, with the
     * constant as the default.
     */
    private String getMessage(String mark, String defaultMessage) {
        String message = EpbCommonQueryUtility.getMessage(
                this.applicationHomeVariable.getHomeCharset(),
                this.getAppCode(),
                this.getClass().getName(),
                mark,
                defaultMessage
        );
        return message;
    }
    
    /**
     * Loads the stkattr2 values in SORT_NUM order, then by STKATTR2. A null or empty result leaves
     * the list empty, so the table gets only STK_ID, STKATTR1 and PRICE.
     */
    private void reloadStkattr2() {
        this.stkattr2s.clear();
        List<Stkattr2Dtl> stkattr2Dtls = EpbApplicationUtility.getEntityBeanResultList(
                Stkattr2Dtl.class,
                "SELECT * FROM STKATTR2_DTL WHERE STKATTR2_ID = ? ORDER BY SORT_NUM, STKATTR2",
                Arrays.asList(new Object[] {this.stkattr2Id})
        );
        if (stkattr2Dtls != null && (!stkattr2Dtls.isEmpty())) {
            for (Stkattr2Dtl stkattr2Dtl : stkattr2Dtls) {
                this.stkattr2s.add(stkattr2Dtl.getStkattr2());
            }
        }
    }
    
    /**
     * Example with two stkattr2 values: "SELECT '' AS STK_ID, '' AS STKATTR1, '' AS PRICE, 0 AS
     * QTY0, 0 AS QTY1 FROM STKMAS WHERE 1 = 2". The false condition returns no rows, so the query
     * only fixes the column names and types.
     */
    private String getDummySql() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.stkattr2s.size(); i++) {
            stringBuilder.append(", 0 AS ");
            stringBuilder.append(getColumnLabel(i));
        }
        stringBuilder.insert(0, "SELECT '' AS STK_ID, '' AS STKATTR1, '' AS PRICE");
        stringBuilder.append(" FROM STKMAS WHERE 1 = 2");
        return stringBuilder.toString();
    }
    
    /**
     * Single source of the QTYn names used by postInit, getDummySql, doRun and OK; these must all
     * agree for the quantities to be found.
     */
    private String getColumnLabel(int index) {
        String columnLabel = "QTY" + index;
        return columnLabel;
    }
    
    /**
     * Sets the working flag and disables all six buttons while work runs, or enables them again
     * when it ends.
     */
    private void switchWorking(boolean working) {
        this.working = working;
        this.formatButton.setEnabled(!working);
        this.pasteButton.setEnabled(!working);
        this.clearButton.setEnabled(!working);
        this.deleteButton.setEnabled(!working);
        this.okButton.setEnabled(!working);
        this.cancelButton.setEnabled(!working);
    }
    
    /**
     * Removes marks on deleted model rows and moves each remaining mark up by the number of
     * deleted rows above it. Example: deleting rows [1, 3] drops marks on rows 1 and 3, keeps row
     * 0, moves row 2 to 1 and row 4 to 2.
     */
    private void resetComments(Map<Point, String> comments, int[] modelIndexes) {
        // Sorting is required because the counting loop below stops at the first deleted index
        // that is not above the mark's row.
        Arrays.sort(modelIndexes);
        
        Set<Integer> indexSet = new HashSet<Integer>();
        for (int index : modelIndexes) {
            indexSet.add(index);
        }
        
        // Keys are gathered first and removed afterwards, so the key set is not modified while it
        // is being iterated.
        Set<Point> removingKeys = new HashSet<Point>();
        for (Point point : comments.keySet()) {
            if (indexSet.contains(point.x)) {
                removingKeys.add(point);
            }
        }
        for (Point point : removingKeys) {
            comments.remove(point);
        }
        
        // The shifted keys are built in a separate map, because changing keys inside the live map
        // while iterating it would mix old and new positions.
        Map<Point, String> tempComments = new HashMap<Point, String>();
        for (Point point : comments.keySet()) {
            int count = 0;
            for (int index : modelIndexes) {
                if (index >= point.x) {
                    break;
                }
                count += 1;
            }
            tempComments.put(new Point(point.x - count, point.y), comments.get(point));
        }
        comments.clear();
        comments.putAll(tempComments);
        
        tempComments.clear();
    }
    public JButton cancelButton;
    public JButton clearButton;
    public JButton deleteButton;
    public JLabel dualLabel1;
    public JTable dynamicTable;
    public JButton formatButton;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    private JProgressBar progressBar;
    public JScrollPane scrollPane;
    
    /**
     * Builds the buttons, progress bar and table inside a GroupLayout. The empty DefaultTableModel
     * set here is replaced by an EpbTableModel in postInit.
     */
    private void initComponents() {
        this.mainPanel = new JPanel();
        this.scrollPane = new JScrollPane();
        this.dynamicTable = new JTable();
        this.formatButton = new JButton();
        this.pasteButton = new JButton();
        this.clearButton = new JButton();
        this.deleteButton = new JButton();
        this.progressBar = new JProgressBar();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.dualLabel1 = new JLabel();

        // Closing the window does nothing by itself; formWindowClosing routes it to Cancel, so the
        // dialog closes only when Cancel allows.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setTitle("Attr2");
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        this.mainPanel.setName("mainPanel"); // NOI18N

        this.scrollPane.setName("scrollPane"); // NOI18N

        this.dynamicTable.setModel(new DefaultTableModel(
                new Object [][] {},
                new String [] {}
        ));
        this.dynamicTable.setName("dynamicTable"); // NOI18N
        this.dynamicTable.getTableHeader().setReorderingAllowed(false);
        this.scrollPane.setViewportView(this.dynamicTable);

        this.formatButton.setFont(new Font("SansSerif", 1, 12));
        this.formatButton.setText("Format");
        this.formatButton.setFocusPainted(false);
        this.formatButton.setName("formatButton"); // NOI18N
        this.formatButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        this.pasteButton.setFont(new Font("SansSerif", 1, 12));
        this.pasteButton.setText("Paste");
        this.pasteButton.setFocusPainted(false);
        this.pasteButton.setName("pasteButton"); // NOI18N
        this.pasteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        this.clearButton.setFont(new Font("SansSerif", 1, 12));
        this.clearButton.setText("Clear");
        this.clearButton.setFocusPainted(false);
        this.clearButton.setName("clearButton"); // NOI18N
        this.clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        this.deleteButton.setFont(new Font("SansSerif", 1, 12));
        this.deleteButton.setText("Delete");
        this.deleteButton.setFocusPainted(false);
        this.deleteButton.setName("deleteButton"); // NOI18N
        this.deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        this.progressBar.setFont(new Font("SansSerif", 1, 12));
        this.progressBar.setName("progressBar"); // NOI18N

        this.okButton.setFont(new Font("SansSerif", 1, 12));
        this.okButton.setText("OK");
        this.okButton.setFocusPainted(false);
        this.okButton.setName("okButton"); // NOI18N
        this.okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        this.cancelButton.setFont(new Font("SansSerif", 1, 12));
        this.cancelButton.setText("Cancel");
        this.cancelButton.setFocusPainted(false);
        this.cancelButton.setName("cancelButton"); // NOI18N
        this.cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        this.dualLabel1.setName("dualLabel1"); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(this.dualLabel1, GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.formatButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(this.pasteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(this.clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 212, Short.MAX_VALUE)
                .addComponent(this.progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(this.okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
                )
                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
                );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 668, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                .addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.pasteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.formatButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(this.dualLabel1))
                );
        // Gives the OK button and the progress bar the same height so they line up in the button
        // row.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.okButton, this.progressBar});

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(this.mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(this.mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );

        this.pack();
    }
    
    /**
     * Each button handler delegates to its do...ActionPerformed method, and the keyboard actions
     * call those methods too.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        this.doCancelButtonActionPerformed();
    }
    
    private void okButtonActionPerformed(ActionEvent evt) {
        this.doOkButtonActionPerformed();
    }
    
    private void clearButtonActionPerformed(ActionEvent evt) {
        this.doClearButtonActionPerformed();
    }
    
    private void pasteButtonActionPerformed(ActionEvent evt) {
        this.doPasteButtonActionPerformed();
    }
    
    private void formatButtonActionPerformed(ActionEvent evt) {
        this.doFormatButtonActionPerformed();
    }
    
    /**
     * Closing the window follows the same path as Cancel, including its confirmation prompt and
     * cleanup.
     */
    private void formWindowClosing(WindowEvent evt) {
        this.doCancelButtonActionPerformed();
    }
    
    private void deleteButtonActionPerformed(ActionEvent evt) {
        this.doDeleteButtonActionPerformed();
    }
    
    /**
     * Opens the dialog on the event thread with a fixed stkattr2 group id and ends the JVM when
     * its window closes.
     */
    public static void main(final String args[]) {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                Attr2Dialog dialog = new Attr2Dialog(applicationHomeVariable, "A2");
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
}
