/*
 * Builds a modal Swing dialog for composing a calculated column expression out of data fields,
 * aggregate names, arithmetic operators, numbers, and DECODE/NVL fragments. In table mode each
 * token is one column of a single-row formulaTable. Every edit reads that row in displayed order,
 * changes it, and reloads it with setDataVector. The column model listener then rebuilds the
 * read-only preview from getDesignedColumn. In manual mode, or when an existing formula is passed
 * in, the preview text area itself holds the expression. testSql wraps the expression in a SELECT
 * that returns no rows and sends it through the web service consumer. After the modal call
 * returns, the caller reads isCancelled, getDispName, getDesignedColumn and isTotalApplicable.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.framework.UISetting;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Implements ClipboardOwner so that doCopyButtonActionPerformed can pass the dialog itself as the
 * owner of the text it puts on the system clipboard.
 */
public class FormulaDialog extends JDialog implements Translatable, ClipboardOwner {
    
    public final static String MSG_ID_1 = "Turn ON manual editing? ";
    public final static String MSG_ID_2 = "Turn OFF manual editing? ";

    /**
     * Application code passed to initializeApplicationHomeVariable when no home variable is
     * supplied, and to the message lookup in getMessage.
     */
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * Required by ClipboardOwner; losing clipboard ownership needs no action here, because the
     * copied text is not kept anywhere else.
     */
    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }

    /**
     * Returns the expression the dialog currently describes. In table mode it joins the single
     * row's cells with one space in displayed column order. For example, tokens SUM, (, a field
     * whose biColumnName is QTY, *, 2 and ) give "SUM ( QTY * 2 )". In manual or edit mode it
     * returns the preview text unchanged. It returns null when the formula table has no row or
     * more than one row, or when anything throws.
     */
    public String getDesignedColumn() {
        try {
            // The toggle is disabled only in edit mode (see the constructor), so a disabled toggle
            // always means the text area is the source even though the toggle is not selected.
            if (this.manualToggleButton.isEnabled() && !this.manualToggleButton.isSelected()) { // This is the only case that formulaTable makes sense
                if (this.formulaTable.getRowCount() != 1) { // No rows or more than one rows, return null
                    return null;
                } // End if
                StringBuilder stringBuilder = new StringBuilder();
                // Column index i is a view index, so the expression follows the order the user
                // dragged the columns into, not the order the tokens were added.
                for (int i = 0; i < this.formulaTable.getColumnCount(); i++) {
                    Object value = this.formulaTable.getValueAt(0, i);
                    if (value != null) {
                        // Field tokens contribute their biColumnName, while the renderer shows the
                        // dispName, so the preview can differ from what the table displays.
                        if (value instanceof ExtendedBisetup) {
                            ExtendedBisetup extendedBisetup = (ExtendedBisetup) value;
                            String biColumnName = extendedBisetup.getBiColumnName();
                            // A space is written before every token except the first, so the
                            // result never starts or ends with a separator.
                            stringBuilder.append(stringBuilder.length() == 0 ? "" : " ");
                            stringBuilder.append(biColumnName);
                        } else {
                            stringBuilder.append(stringBuilder.length() == 0 ? "" : " ");
                            // Any other token, such as an operator string or a BigDecimal from the
                            // number dialog, is trimmed and all inner spaces are removed. A token
                            // like "a b" becomes "ab".
                            String smoothedValue = value.toString().trim().replace(" ", "");
                            stringBuilder.append(smoothedValue);
                        } // End if
                    } // End if
                } // End for i
                String designedColumn = stringBuilder.toString();
                return designedColumn;
            } else {
                // Manual text is returned exactly as typed, including leading and trailing spaces
                // from the padded field names that doSelectButtonActionPerformed appends.
                return this.previewTextArea.getText();
            } // End if
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } // End try catch
    }

    /**
     * The checkbox starts selected (initComponents); in edit mode the constructor sets it from the
     * existing TotalFlg.
     */
    public boolean isTotalApplicable() {
        return this.totalApplicableCheckBox.isSelected();
    }

    /**
     * Every cell is read-only, so tokens change only through the buttons, the sub-dialogs, or
     * column dragging, which all go through setDataVector.
     */
    private final class FormulaTableModel extends DefaultTableModel { 
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }
    
    /**
     * Colours each token cell by kind: operators green, comma, DECODE and NVL cyan, parentheses
     * magenta, aggregate names yellow, and everything else (fields and numbers) orange.
     */
    private final class FormulaTableCellRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                // The default renderer runs first so that its foreground, focus border and font
                // for the current selection state can be copied onto the coloured label; the
                // background stays the category colour even when the cell is selected.
                JLabel defaultLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                JLabel label;
                // Categories are matched by exact string equality, so a BigDecimal or an
                // ExtendedBisetup never matches here and falls through to the field colour.
                if ("+".equals(value) || "-".equals(value) || "*".equals(value) || "/".equals(value)) {
                    label = this.symboLabel;
                } else if (",".equals(value) || "DECODE".equals(value) || "NVL".equals(value)) {
                    label = this.decodeLabel;
                } else if ("(".equals(value) || ")".equals(value)) {
                    label = this.parenthesesLabel;
                } else if ("SUM".equals(value) || "COUNT".equals(value) || "AVG".equals(value) || "MIN".equals(value) || "MAX".equals(value)) {
                    label = this.aggregatesLabel;
                } else {
                    label = this.fieldLabel;
                } // End if
                label.setForeground(defaultLabel.getForeground());
                label.setBorder(defaultLabel.getBorder());
                label.setFont(defaultLabel.getFont());
                String text;
                // Field tokens show their display name. Every other value keeps the text the
                // default renderer produced from toString.
                if (value instanceof ExtendedBisetup) {
                    ExtendedBisetup extendedBisetup = (ExtendedBisetup) value;
                    String dispName = extendedBisetup.getDispName();
                    text = dispName;
                } else {
                    text = defaultLabel.getText();
                } // End if
                label.setText(text);
                return label;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            } // End try catch
        }
        /**
         * These five labels are shared by every cell. Each call reconfigures one of them and
         * returns it, which works because the table paints one cell at a time with the returned
         * component.
         */
        private final JLabel symboLabel;
        private final JLabel decodeLabel;
        private final JLabel parenthesesLabel;
        private final JLabel aggregatesLabel;
        private final JLabel fieldLabel;

        /**
         * Each label is opaque so that its background colour is painted, and centred so that short
         * tokens such as operators sit in the middle of their packed column.
         */
        private FormulaTableCellRenderer() {
            this.symboLabel = new JLabel();
            this.symboLabel.setOpaque(true);
            this.symboLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.symboLabel.setBackground(Color.GREEN);
            this.decodeLabel = new JLabel();
            this.decodeLabel.setOpaque(true);
            this.decodeLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.decodeLabel.setBackground(Color.CYAN);
            this.parenthesesLabel = new JLabel();
            this.parenthesesLabel.setOpaque(true);
            this.parenthesesLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.parenthesesLabel.setBackground(Color.MAGENTA);
            this.aggregatesLabel = new JLabel();
            this.aggregatesLabel.setOpaque(true);
            this.aggregatesLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.aggregatesLabel.setBackground(Color.YELLOW);
            this.fieldLabel = new JLabel();
            this.fieldLabel.setOpaque(true);
            this.fieldLabel.setHorizontalAlignment(SwingConstants.CENTER);
            this.fieldLabel.setBackground(Color.ORANGE);
        }
    }
    /**
     * The dialog's own home variable instance, created in the constructor and filled by preInit.
     * It is passed on to the title and UI utilities and to every sub-dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable; 
    /**
     * Backing model of formulaTable. After the first edit it holds exactly one row, whose cells
     * are the formula tokens, with a blank header per column.
     */
    private final FormulaTableModel formulaTableModel; 
    private final FormulaTableCellRenderer formulaTableCellRenderer; 
    /**
     * False on construction and after OK, true after Cancel, Escape or closing the window. Callers
     * should read it only after the modal dialog returns.
     */
    private boolean cancelled;
    /**
     * Set only by a successful OK, to the trimmed name; otherwise it stays null.
     */
    private String dispName;

    /**
     * Runs before initComponents. When a home variable is supplied it is handed to copyContent
     * together with this dialog's own instance. Otherwise the own instance is initialised from the
     * shared organisation, location, charset and user values and this dialog's app code. Errors
     * are reported and construction continues.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } // End if
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * Must run after initComponents because it configures widgets created there. Several settings
     * here override the generated ones, such as the formula table's model and its column
     * reordering.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            // The data fields table gets the customised column control and then has it hidden, and
            // it uses the application's small row height.
            EpbApplicationUtility.setCustomizedColumnControl(this.dataFieldsTable);
            this.dataFieldsTable.setColumnControlVisible(false);
            this.dataFieldsTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // A double-click on a data field row acts like the Select button.
            this.dataFieldsTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The popup-trigger flag is recorded on both press and release because
                    // platforms differ on which event reports it; a click that opened a context
                    // menu is not treated as a selection.
                    if (!isPopupTrigger) {
                        if (e.getClickCount() >= 2) {
                            FormulaDialog.this.doSelectButtonActionPerformed();
                            return;
                        }
                    } // End if
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    this.isPopupTrigger = e.isPopupTrigger();
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    this.isPopupTrigger = e.isPopupTrigger();
                }
                boolean isPopupTrigger = false;
            });
            // Escape anywhere inside the main panel cancels the dialog, exactly like the Cancel
            // button.
            this.mainPanel.registerKeyboardAction(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        FormulaDialog.this.doCancelButtonActionPerformed();
                    }
                }, 
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Auto-resize is off so each token column keeps the width packAll gives it; long
            // formulas scroll horizontally instead of squeezing the columns.
            this.formulaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            this.formulaTable.setAutoResizeMode(JXTable.AUTO_RESIZE_OFF);
            // Cell and column selection let the user select whole token columns, which Decode, NVL
            // and Remove read through getSelectedColumns.
            this.formulaTable.setCellSelectionEnabled(true);
            this.formulaTable.setColumnSelectionAllowed(true);
            this.formulaTable.setRowHeight(23);
            this.formulaTable.setFont(new Font("SanSerif", Font.BOLD, 12));
            this.formulaTable.setSortable(false);
            // Dragging columns is how tokens are reordered, as the hint label says. This overrides
            // the false set in initComponents.
            this.formulaTable.getTableHeader().setReorderingAllowed(true);
            // Replaces the placeholder model from initComponents. The new model starts with no
            // rows and no columns.
            this.formulaTable.setModel(formulaTableModel);
            // Both Object and String cells need the renderer, since operator tokens are Strings
            // while fields and numbers are other types.
            this.formulaTable.setDefaultRenderer(Object.class, this.formulaTableCellRenderer);
            this.formulaTable.setDefaultRenderer(String.class, this.formulaTableCellRenderer);
            // The preview is rebuilt from column model events instead of from each edit method.
            // This one listener therefore covers both token changes and column drags.
            this.formulaTable.getColumnModel().addColumnModelListener(new TableColumnModelListener() {

                @Override
                public void columnAdded(TableColumnModelEvent e) {
                    // setDataVector makes the table recreate its columns, and each column added
                    // fires this event, so every edit ends with a refreshed preview.
                    FormulaDialog.this.refreshPreviewArea();
                }

                @Override
                public void columnRemoved(TableColumnModelEvent e) {
                }

                @Override
                public void columnMoved(TableColumnModelEvent e) {
                    // A column drag changes the view order without touching the model; refreshing
                    // here keeps the preview in step with what is displayed.
                    FormulaDialog.this.refreshPreviewArea();
                }

                @Override
                public void columnMarginChanged(ChangeEvent e) {
                }

                @Override
                public void columnSelectionChanged(ListSelectionEvent e) {
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

	/**
	 * Looks up a message by charset, app code, class name and mark, with defaultMessage as the
	 * fallback text, and returns the message text of the result.
	 */
	private String getMessage(String mark, String defaultMessage) {
		EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), mark, defaultMessage, null);
		return (epMsg.getMsg());
	}

    /**
     * Aggregate buttons append only the function name; the user adds parentheses and arguments
     * separately. For example, SUM, then ( ... ), then a field dragged between them gives "SUM (
     * QTY )".
     */
    private void doSumButtonActionPerformed() {
        this.addColumns(new String[]{"SUM"});
    }

    private void doCountButtonActionPerformed() {
        this.addColumns(new String[]{"COUNT"});
    }

    private void doAvgButtonActionPerformed() {
        this.addColumns(new String[]{"AVG"});
    }

    private void doMinButtonActionPerformed() {
        this.addColumns(new String[]{"MIN"});
    }

    private void doMaxButtonActionPerformed() {
        this.addColumns(new String[]{"MAX"});
    }

    /**
     * Adds the selected data field. In table mode it is appended as a new token column; in manual
     * mode its column name is appended to the preview text.
     */
    private void doSelectButtonActionPerformed() {
        try {
            int rowViewIndex = this.dataFieldsTable.getSelectedRow();
            if (rowViewIndex < 0) {
                return;
            } // End if
            // The selected row is converted to a model index because the view may be sorted, while
            // dataFields is in model order.
            int rowModelIndex = this.dataFieldsTable.convertRowIndexToModel(rowViewIndex);
            if (rowModelIndex < 0) {
                return;
            } // End if
            ExtendedBisetup dataField = this.dataFields.get(rowModelIndex);
            if (dataField == null) {
                return;
            } // End if
            // Uses the same mode test as getDesignedColumn, so a field goes wherever the
            // expression is currently being read from.
            if (this.manualToggleButton.isEnabled() && !this.manualToggleButton.isSelected()) {
                ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                // A new ExtendedBisetup is created and passed with the selected field to
                // tryToCopyContent, so the token added is a distinct object from the entry in
                // dataFields.
                EpbBeansUtility.tryToCopyContent(dataField, extendedBisetup, true);
                this.addColumns(new Object[]{extendedBisetup});
            } else {
                // The name is padded with spaces and appended at the end of the text, not at the
                // caret, so it is separated from whatever was typed before it.
                this.previewTextArea.append(" " + dataField.getBiColumnName() + " ");
            } // End if
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch 
    }

    private void doAddButtonActionPerformed() {
        this.addColumns(new String[]{"+"});
    }

    private void doSubtractButtonActionPerformed() {
        this.addColumns(new String[]{"-"});
    }

    private void doMultiplyButtonActionPerformed() {
        this.addColumns(new String[]{"*"});
    }

    private void doDivideButtonActionPerformed() {
        this.addColumns(new String[]{"/"});
    }

    /**
     * Both parentheses are appended together at the end; content is placed between them by
     * dragging columns.
     */
    private void doParenthesesButtonActionPerformed() {
        this.addColumns(new String[]{"(", ")"});
    }

    /**
     * The number dialog is modal, so setVisible blocks until it closes; a cancelled dialog adds
     * nothing.
     */
    private void doNumberButtonActionPerformed() {
        try {
            NumberDialog numberDialog = new NumberDialog(this, this.applicationHomeVariable);
            numberDialog.setLocationRelativeTo(null);
            numberDialog.setVisible(true);
            boolean isCancelled = numberDialog.isCancelled();
            if (isCancelled) {
                return;
            } // End if
            BigDecimal bigDecimal = numberDialog.getNumber();
            // The BigDecimal itself becomes the token. It renders through toString in the orange
            // field colour, and getDesignedColumn writes its toString with spaces removed.
            this.addColumns(new Object[]{bigDecimal});
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch 
    }

    /**
     * Replaces a contiguous run of selected tokens with whatever DecodeDialog returns, keeping the
     * tokens before and after the run in their displayed order.
     */
    private void doDecodeButtonActionPerformed() {
        try {
            int[] columnViewIndexes = this.formulaTable.getSelectedColumns();
            if (columnViewIndexes == null || columnViewIndexes.length <= 0) {
                EpbSimpleMessenger.showSimpleMessage("Please select the columns to decode");
                return;
            } // End if
            // Sorting makes the first and last entries the lowest and highest indexes, whatever
            // order getSelectedColumns reported.
            Arrays.sort(columnViewIndexes);
            int highest = columnViewIndexes[columnViewIndexes.length - 1];
            int lowest = columnViewIndexes[0];
            // A selection is contiguous exactly when its span equals its size. For example,
            // {2,3,4} gives 4-2+1=3, which equals 3, so it is accepted; {1,3} gives 3-1+1=3, which
            // is not 2, so it is rejected.
            if ((highest - lowest + 1) != columnViewIndexes.length) {
                EpbSimpleMessenger.showSimpleMessage("The selection is not continuous");
                return;
            } // End if
            Object[] decodingObjects = new Object[columnViewIndexes.length];
            for (int i = 0; i < columnViewIndexes.length; i++) {
                int columnViewIndex = columnViewIndexes[i];
                // Row 0 is the single token row; the values are read in view order so they match
                // what the user selected.
                decodingObjects[i] = this.formulaTable.getValueAt(0, columnViewIndex);
            } // End for i
            DecodeDialog decodeDialog = new DecodeDialog(this, this.applicationHomeVariable, decodingObjects);
            decodeDialog.setLocationRelativeTo(null);
            decodeDialog.setVisible(true);
            if (decodeDialog.isCancelled()) {
                return;
            } // End if
            // The returned array may be longer or shorter than the selection. The splice below
            // does not assume the same length.
            Object[] decodedObjects = decodeDialog.getDecodedObjects();
            // Head holds view columns 0 to lowest-1 and tail holds highest+1 to the end. For
            // example, with six tokens and {2,3,4} selected, head is columns 0 and 1 and tail is
            // column 5.
            Vector head = new Vector();
            for (int i = 0; i < lowest; i++) {
                Object value = this.formulaTable.getValueAt(0, i);
                head.add(value);
            } // End for i
            Vector tail = new Vector();
            for (int i = highest + 1; i < this.formulaTable.getColumnCount(); i++) {
                Object value = this.formulaTable.getValueAt(0, i);
                tail.add(value);
            } // End for i
            Vector row = new Vector();
            row.addAll(head);
            row.addAll(Arrays.asList(decodedObjects));
            row.addAll(tail);
            Vector dataVector = new Vector();
            dataVector.add(row);
            // One blank header per token keeps the header row empty while giving the model the
            // right column count.
            Vector columnIdentifier = new Vector();
            for (int i = 0; i < row.size(); i++) {
                columnIdentifier.add(" ");
            } // End for i
            // Reloading the single row recreates all columns in the new order. This fires the
            // preview refresh, and packAll then sizes each column to its token.
            this.formulaTableModel.setDataVector(dataVector, columnIdentifier);
            this.formulaTable.packAll();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch 
    }

	/**
	 * Same splice as doDecodeButtonActionPerformed, except that NVLDialog produces the replacement
	 * tokens for the contiguous selection.
	 */
	private void doNvlButtonActionPerformed() {
        try {
            int[] columnViewIndexes = this.formulaTable.getSelectedColumns();
            if (columnViewIndexes == null || columnViewIndexes.length <= 0) {
                EpbSimpleMessenger.showSimpleMessage("Please select the columns to make NVL");
                return;
            } // End if
            Arrays.sort(columnViewIndexes);
            int highest = columnViewIndexes[columnViewIndexes.length - 1];
            int lowest = columnViewIndexes[0];
            // The same span-versus-size test as in decode: {0,1} passes, {0,2} is rejected.
            if ((highest - lowest + 1) != columnViewIndexes.length) {
                EpbSimpleMessenger.showSimpleMessage("The selection is not continuous");
                return;
            } // End if
            Object[] targetObjects = new Object[columnViewIndexes.length];
            for (int i = 0; i < columnViewIndexes.length; i++) {
                int columnViewIndex = columnViewIndexes[i];
                targetObjects[i] = this.formulaTable.getValueAt(0, columnViewIndex);
            } // End for i
            NVLDialog dialog = new NVLDialog(this, this.applicationHomeVariable, targetObjects);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            } // End if
            // The processed tokens replace the selected run as one block, so their count may
            // differ from the number of columns selected.
            Object[] processedObjects = dialog.getProcessedObjects();
            Vector head = new Vector();
            for (int i = 0; i < lowest; i++) {
                Object value = this.formulaTable.getValueAt(0, i);
                head.add(value);
            } // End for i
            Vector tail = new Vector();
            for (int i = highest + 1; i < this.formulaTable.getColumnCount(); i++) {
                Object value = this.formulaTable.getValueAt(0, i);
                tail.add(value);
            } // End for i
            Vector row = new Vector();
            row.addAll(head);
            row.addAll(Arrays.asList(processedObjects));
            row.addAll(tail);
            Vector dataVector = new Vector();
            dataVector.add(row);
            Vector columnIdentifier = new Vector();
            for (int i = 0; i < row.size(); i++) {
                columnIdentifier.add(" ");
            } // End for i
            this.formulaTableModel.setDataVector(dataVector, columnIdentifier);
            this.formulaTable.packAll();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch 
	}
    
    /**
     * Deletes every selected token column, contiguous or not, and reloads the remaining tokens in
     * displayed order.
     */
    private void doRemoveButtonActionPerformed() {
        try {
            int[] columnViewIndexes = this.formulaTable.getSelectedColumns();
            if (columnViewIndexes == null || columnViewIndexes.length <= 0) {
                EpbSimpleMessenger.showSimpleMessage("Please select the columns to delete");
                return;
            } // End if
            // The row is snapshotted in view order, so the view indexes from getSelectedColumns
            // address the right entries.
            Vector row = new Vector();
            for (int i = 0; i < this.formulaTable.getColumnCount(); i++) {
                Object value = this.formulaTable.getValueAt(0, i);
                row.add(value);
            } // End for i
            Arrays.sort(columnViewIndexes); 
            // For example, with [A,B,C,D] and {1,3} selected, removing 3 then 1 leaves [A,C].
            // Removing 1 first would shift D down to index 2, and removing index 3 would then go
            // out of range.
            for (int i = columnViewIndexes.length - 1; i >= 0; i--) { // From the highest index to avoid possible confusion arising from the change of index
                int columnIndex = columnViewIndexes[i];
                row.remove(columnIndex);
            } // End for i
            Vector dataVector = new Vector();
            dataVector.add(row);
            Vector columnIdentifier = new Vector();
            for (int i = 0; i < row.size(); i++) {
                columnIdentifier.add(" ");
            } // End for i
            this.formulaTableModel.setDataVector(dataVector, columnIdentifier);
            this.formulaTable.packAll();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch 
    }

    /**
     * Runs the same validation as OK and only reports the outcome; nothing in the dialog changes.
     */
    private void doTestButtonActionPerformed() {
        try {
            boolean testResult = this.testSql();
            if (testResult) {
                EpbSimpleMessenger.showSimpleMessage("Test Succeeded");
            } else {
                EpbSimpleMessenger.showSimpleMessage("Test Failed");
            } // End if
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * Copies the preview text, the current expression in either mode, to the system clipboard.
     */
    private void doCopyButtonActionPerformed() {
        try {
            // A trailing newline is added to non-null text; null text is copied as an empty
            // string.
            StringSelection stringSelection = new StringSelection(this.previewTextArea.getText() == null ? "" : this.previewTextArea.getText() + "\n");
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, this);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * The toggle's item state drives the mode directly: selected means manual, deselected means
     * table mode.
     */
    private void doManualToggleButtonItemStateChanged(ItemEvent evt) {
        if (ItemEvent.SELECTED == evt.getStateChange()) {
            this.switchToManual(true);
        } else {
            this.switchToManual(false);
        } // End if
    }

    /**
     * Shared by the Cancel button, the Escape key and window closing. It only records the outcome
     * and disposes; nothing built in the dialog is kept.
     */
    private void doCancelButtonActionPerformed() {
        this.cancelled = true;
        this.dispose();
    }

    /**
     * A failed SQL test only warns; the dialog still closes as accepted if a name is given. A
     * blank name keeps the dialog open with focus on the name field.
     */
    private void doOkButtonActionPerformed() {
        try {
            boolean testResult = this.testSql();
            if (!testResult) {
                EpbSimpleMessenger.showSimpleMessage("Please note that this SQL does not pass the basic validation test");
            } // End if
            String name = this.nameTextField.getText();
            if (name == null || name.trim().length() == 0) {
                EpbSimpleMessenger.showSimpleMessage("Please specify a proper name");
                this.nameTextField.requestFocusInWindow();
                return;
            } // End if
            // The name is stored trimmed, so surrounding spaces never reach getDispName.
            this.dispName = name.trim();
            this.cancelled = false;
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * Appends tokens to the end of the single row and reloads it. Every button that adds tokens
     * goes through here.
     */
    private void addColumns(Object[] objects) {
        try {
            Vector row = new Vector();
            // On the empty initial model the column count is 0, so getValueAt is never called on
            // the missing row 0 and the first call starts a fresh one-row table.
            for (int i = 0; i < this.formulaTable.getColumnCount(); i++) {
                Object value = this.formulaTable.getValueAt(0, i);
                row.add(value);
            } // End for i
            for (Object object : objects) {
                row.add(object);
            } // End for object
            Vector dataVector = new Vector();
            dataVector.add(row);
            Vector columnIdentifier = new Vector();
            for (int i = 0; i < row.size(); i++) {
                columnIdentifier.add(" ");
            } // End for i
            // Reloading with one more header per appended token recreates the columns, which
            // triggers the preview refresh; packAll then fits the widths.
            this.formulaTableModel.setDataVector(dataVector, columnIdentifier);
            this.formulaTable.packAll();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * Returns true only when the expression is non-blank, a table name is found, and the remote
     * query returns a non-null row set. Any exception is reported and yields false.
     */
    private boolean testSql() {
        try {
            String designedColumn = this.getDesignedColumn();
            if (designedColumn == null || designedColumn.trim().length() == 0) {
                return false;
            } // End if
            String biTableName = null;
            // The table name comes from the first field whose sub-query flag is not 'Y'. A null
            // flag counts as not 'Y' because Character.equals(null) is false.
            for (ExtendedBisetup dataField : this.dataFields) {
                if (!Character.valueOf('Y').equals(dataField.getSubQueryFlg())) { // Take any value as long as you have the table name, that is, ignore dataField which is an embedded sub-select
                    biTableName = dataField.getBiTableName();
                    break;
                } // End if
            } // End for dataField
            if (biTableName == null) {
                return false;
            } // End if
            // For example, expression "SUM ( QTY )" and table T give "SELECT SUM ( QTY ) FROM T".
            String sql = "SELECT " + designedColumn + " FROM " + biTableName;
            String smoothedSql;
            // The _NOOFDAYS_ placeholder would not parse as SQL, so it is replaced with 1 before
            // testing; the expression returned to the caller keeps the placeholder.
            if (sql.contains("_NOOFDAYS_")) {
                smoothedSql = sql.replace("_NOOFDAYS_", "1");
            } else {
                smoothedSql = sql;
            } // End if
            // The always-false condition lets the query be parsed and run without returning any
            // rows.
            smoothedSql += " WHERE 1 <> 1";
            // The exact SQL tested is printed to standard output for diagnosis.
            System.out.println("sql(preview): " + smoothedSql);
            // A null row set is read as failure; exceptions from the call are caught below and
            // also give false.
            OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(smoothedSql, 1, 0);
            if (oracleCachedRowSet == null) {
                return false;
            } // End if
            return true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        } // End try catch
    }

    /**
     * Writes getDesignedColumn into the preview and moves the caret to 0, so the start of a long
     * expression is visible.
     */
    private void refreshPreviewArea() {
        try {
            String designedColumn = this.getDesignedColumn();
            this.previewTextArea.setText(designedColumn);
            this.previewTextArea.setCaretPosition(0);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * Manual mode hides the token panel and makes the preview editable with a white background;
     * table mode restores the read-only panel colour.
     */
    private void switchToManual(boolean manual) {
        try {
            this.formulaPanel.setVisible(!manual);
            this.previewTextArea.setEditable(manual);
            this.previewTextArea.setBackground(manual ? Color.WHITE : UIManager.getDefaults().getColor("Panel.background"));
            // Leaving manual mode overwrites any hand-typed text with the expression rebuilt from
            // the tokens.
            if (!manual) { // Leaving manual mode, rebuild the preview from the formula table
                this.refreshPreviewArea();
            } // End if
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } // End try catch
    }

    /**
     * Creates new form Formuladialog
     */
    public FormulaDialog(JDialog parentJDialog, ApplicationHomeVariable applicationHomeVariable, List<ExtendedBisetup> availableDataFields, ExtendedBisetup extendedBisetup) {
        // Modal on the parent dialog, so the caller's setVisible(true) blocks until OK, Cancel or
        // close.
        super(parentJDialog, true);
        // The final fields are created before preInit and postInit, because both use them.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.formulaTableModel = new FormulaTableModel();
        this.formulaTableCellRenderer = new FormulaTableCellRenderer();
        this.cancelled = false;
        // The order is required: preInit fills the home variable, initComponents creates the
        // widgets and dataFields, and postInit configures those widgets.
        this.preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
        // Edit mode: an existing custom formula is loaded as manual text, together with its name
        // and total flag.
        if (extendedBisetup != null) {
            this.switchToManual(true);
            // switchToManual is called directly, so the toggle stays unselected but disabled.
            // getDesignedColumn treats that combination as manual, and the user cannot switch to
            // the empty token table.
            this.manualToggleButton.setEnabled(false);
            this.previewTextArea.setText(extendedBisetup.getCustomFormula());
            this.nameTextField.setText(extendedBisetup.getCustomName());
            // Only a TotalFlg of 'Y' selects the checkbox; any other value, including null, clears
            // it.
            this.totalApplicableCheckBox.setSelected(Character.valueOf('Y').equals(extendedBisetup.getTotalFlg()));
        } // End if
        if (availableDataFields == null) { // No point going on
            return;
       } // End if
        // This must run after initComponents, which creates the bound dataFields list. Each add
        // appears in the data fields table through the binding.
        for (ExtendedBisetup availableDataField : availableDataFields) {
            if (!Character.valueOf('Y').equals(availableDataField.getSubQueryFlg())) { // Skip embedded sub-select fields
                this.dataFields.add(availableDataField);
            } // End if
        } // End for availableDataFields
    }

    /**
     * @return the cancelled
     */
    public boolean isCancelled() {
        // Read after the modal dialog returns; true means the user cancelled, pressed Escape or
        // closed the window.
        return cancelled;
    }

    /**
     * @return the dispName
     */
    public String getDispName() {
        // Non-null only after OK, and then holds the trimmed display name.
        return dispName;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Collects the beans bindings; bindingGroup.bind is called once at the end, after all
        // bindings are added.
        bindingGroup = new BindingGroup();

        functionButtonGroup = new ButtonGroup();
        // At design time an empty list is used; at run time an observable ArrayList, which lets
        // the table binding see elements added later.
        dataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());

        mainPanel = new JPanel();
        dataFieldPanel = new JPanel();
        dualLabel1 = new JLabel();
        dataFieldsLabel = new JLabel();
        selectButton = new JButton();
        dataFieldsScrollPane = new JScrollPane();
        dataFieldsTable = new JXTable();
        formulaPanel = new JPanel();
        dualLabel4 = new JLabel();
        formulaLabel = new JLabel();
        sumButton = new JButton();
        countButton = new JButton();
        avgButton = new JButton();
        minButton = new JButton();
        maxButton = new JButton();
        addButton = new JButton();
        subtractButton = new JButton();
        multiplyButton = new JButton();
        divideButton = new JButton();
        parenthesesButton = new JButton();
        numberButton = new JButton();
        decodeButton = new JButton();
        nvlButton = new JButton();
        removeButton = new JButton();
        hintLabel = new JLabel();
        formulaScrollPane = new JScrollPane();
        formulaTable = new JXTable();
        previewPanel = new JPanel();
        previewLabel = new JLabel();
        testButton = new JButton();
        copyButton = new JButton();
        manualToggleButton = new JToggleButton();
        previewScrollPane = new JScrollPane();
        previewTextArea = new JTextArea();
        namePanel = new JPanel();
        dualLabel2 = new JLabel();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        totalApplicableCheckBox = new JCheckBox();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel3 = new JLabel();

        // Closing the window disposes the dialog and also routes to formWindowClosing, which
        // records the close as a cancel.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        dataFieldPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        dataFieldPanel.setName("dataFieldPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        dataFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsLabel.setText("Data Fields");
        dataFieldsLabel.setName("dataFieldsLabel"); // NOI18N

        selectButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        selectButton.setText("Select");
        selectButton.setFocusable(false);
        selectButton.setMargin(new Insets(2, 4, 2, 4));
        selectButton.setName("selectButton"); // NOI18N
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectButtonActionPerformed(evt);
            }
        });

        dataFieldsScrollPane.setName("dataFieldsScrollPane"); // NOI18N

        dataFieldsTable.setName("dataFieldsTable"); // NOI18N
        // Data field columns cannot be reordered, unlike the formula table, where dragging is
        // meaningful.
        dataFieldsTable.getTableHeader().setReorderingAllowed(false);

        // The READ_WRITE binding shows each ExtendedBisetup in dataFields as a row with its
        // dispName and biColumnName columns.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, dataFields, dataFieldsTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${biColumnName}"));
        columnBinding.setColumnName("Bi Column Name");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        dataFieldsScrollPane.setViewportView(dataFieldsTable);

        GroupLayout dataFieldPanelLayout = new GroupLayout(dataFieldPanel);
        dataFieldPanel.setLayout(dataFieldPanelLayout);
        dataFieldPanelLayout.setHorizontalGroup(
            dataFieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
            .addGroup(dataFieldPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dataFieldsLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 511, Short.MAX_VALUE)
                .addComponent(selectButton)
                .addContainerGap())
            .addComponent(dataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
        );
        dataFieldPanelLayout.setVerticalGroup(
            dataFieldPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dataFieldPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(dataFieldPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(selectButton)
                    .addComponent(dataFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
        );

        formulaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        formulaPanel.setName("formulaPanel"); // NOI18N

        dualLabel4.setName("dualLabel4"); // NOI18N

        formulaLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        formulaLabel.setText("Formula");
        formulaLabel.setName("formulaLabel"); // NOI18N

        sumButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        sumButton.setText("SUM");
        sumButton.setFocusable(false);
        sumButton.setMargin(new Insets(2, 4, 2, 4));
        sumButton.setName("sumButton"); // NOI18N
        sumButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sumButtonActionPerformed(evt);
            }
        });

        countButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        countButton.setText("COUNT");
        countButton.setFocusable(false);
        countButton.setMargin(new Insets(2, 4, 2, 4));
        countButton.setName("countButton"); // NOI18N
        countButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                countButtonActionPerformed(evt);
            }
        });

        avgButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        avgButton.setText("AVG");
        avgButton.setFocusable(false);
        avgButton.setMargin(new Insets(2, 4, 2, 4));
        avgButton.setName("avgButton"); // NOI18N
        avgButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                avgButtonActionPerformed(evt);
            }
        });

        minButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        minButton.setText("MIN");
        minButton.setFocusable(false);
        minButton.setMargin(new Insets(2, 4, 2, 4));
        minButton.setName("minButton"); // NOI18N
        minButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                minButtonActionPerformed(evt);
            }
        });

        maxButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        maxButton.setText("MAX");
        maxButton.setFocusable(false);
        maxButton.setMargin(new Insets(2, 4, 2, 4));
        maxButton.setName("maxButton"); // NOI18N
        maxButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                maxButtonActionPerformed(evt);
            }
        });

        addButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        addButton.setText("+");
        addButton.setFocusable(false);
        addButton.setMargin(new Insets(2, 4, 2, 4));
        addButton.setName("addButton"); // NOI18N
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        subtractButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        subtractButton.setText("-");
        subtractButton.setFocusable(false);
        subtractButton.setMargin(new Insets(2, 4, 2, 4));
        subtractButton.setName("subtractButton"); // NOI18N
        subtractButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                subtractButtonActionPerformed(evt);
            }
        });

        multiplyButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        multiplyButton.setText("*");
        multiplyButton.setFocusable(false);
        multiplyButton.setMargin(new Insets(2, 4, 2, 4));
        multiplyButton.setName("multiplyButton"); // NOI18N
        multiplyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                multiplyButtonActionPerformed(evt);
            }
        });

        divideButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        divideButton.setText("/");
        divideButton.setFocusable(false);
        divideButton.setMargin(new Insets(2, 4, 2, 4));
        divideButton.setName("divideButton"); // NOI18N
        divideButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                divideButtonActionPerformed(evt);
            }
        });

        parenthesesButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        parenthesesButton.setText("( ... )");
        parenthesesButton.setFocusable(false);
        parenthesesButton.setMargin(new Insets(2, 4, 2, 4));
        parenthesesButton.setName("parenthesesButton"); // NOI18N
        parenthesesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                parenthesesButtonActionPerformed(evt);
            }
        });

        numberButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        numberButton.setText("Number");
        numberButton.setFocusable(false);
        numberButton.setMargin(new Insets(2, 4, 2, 4));
        numberButton.setName("numberButton"); // NOI18N
        numberButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                numberButtonActionPerformed(evt);
            }
        });

        decodeButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        decodeButton.setText("Decode");
        decodeButton.setFocusable(false);
        decodeButton.setMargin(new Insets(2, 4, 2, 4));
        decodeButton.setName("decodeButton"); // NOI18N
        decodeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                decodeButtonActionPerformed(evt);
            }
        });

        nvlButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        nvlButton.setText("NVL");
        nvlButton.setFocusable(false);
        nvlButton.setMargin(new Insets(2, 4, 2, 4));
        nvlButton.setName("nvlButton"); // NOI18N
        nvlButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nvlButtonActionPerformed(evt);
            }
        });

        removeButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        removeButton.setText("Remove");
        removeButton.setFocusable(false);
        removeButton.setMargin(new Insets(2, 4, 2, 4));
        removeButton.setName("removeButton"); // NOI18N
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });

        hintLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        hintLabel.setForeground(Color.blue);
        hintLabel.setText("(Drag the table columns around to adjust contents' sequence)");
        hintLabel.setName("hintLabel"); // NOI18N

        // postInit sets this policy again, so both places must agree if it is changed.
        formulaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        formulaScrollPane.setName("formulaScrollPane"); // NOI18N

        // Placeholder model only; postInit replaces it with formulaTableModel.
        formulaTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        formulaTable.setName("formulaTable"); // NOI18N
        // postInit overrides this with true, because column dragging is how tokens are reordered.
        formulaTable.getTableHeader().setReorderingAllowed(false);
        formulaScrollPane.setViewportView(formulaTable);

        GroupLayout formulaPanelLayout = new GroupLayout(formulaPanel);
        formulaPanel.setLayout(formulaPanelLayout);
        formulaPanelLayout.setHorizontalGroup(
            formulaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
            .addComponent(formulaScrollPane, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
            .addGroup(formulaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formulaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(hintLabel)
                    .addGroup(formulaPanelLayout.createSequentialGroup()
                        .addComponent(formulaLabel)
                        .addGap(18, 18, 18)
                        .addComponent(sumButton)
                        .addGap(2, 2, 2)
                        .addComponent(countButton)
                        .addGap(2, 2, 2)
                        .addComponent(avgButton)
                        .addGap(2, 2, 2)
                        .addComponent(minButton)
                        .addGap(2, 2, 2)
                        .addComponent(maxButton)
                        .addGap(2, 2, 2)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(subtractButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(multiplyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(divideButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(parenthesesButton)
                        .addGap(2, 2, 2)
                        .addComponent(numberButton)
                        .addGap(2, 2, 2)
                        .addComponent(decodeButton)
                        .addGap(2, 2, 2)
                        .addComponent(nvlButton)
                        .addGap(18, 18, Short.MAX_VALUE)
                        .addComponent(removeButton)))
                .addContainerGap())
        );
        formulaPanelLayout.setVerticalGroup(
            formulaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formulaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel4)
                .addGap(4, 4, 4)
                .addGroup(formulaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sumButton)
                    .addComponent(countButton)
                    .addComponent(avgButton)
                    .addComponent(minButton)
                    .addComponent(maxButton)
                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(subtractButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(multiplyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(divideButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(parenthesesButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(numberButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(decodeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(formulaLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(removeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nvlButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(hintLabel)
                .addGap(4, 4, 4)
                .addComponent(formulaScrollPane, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE))
        );

        previewPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        previewPanel.setName("previewPanel"); // NOI18N

        previewLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        previewLabel.setText("Preview");
        previewLabel.setName("previewLabel"); // NOI18N

        testButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        testButton.setText("Test");
        testButton.setFocusable(false);
        testButton.setName("testButton"); // NOI18N
        testButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                testButtonActionPerformed(evt);
            }
        });

        copyButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        copyButton.setText("Copy");
        copyButton.setFocusable(false);
        copyButton.setName("copyButton"); // NOI18N
        copyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyButtonActionPerformed(evt);
            }
        });

        manualToggleButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        manualToggleButton.setText("Manual");
        manualToggleButton.setFocusPainted(false);
        manualToggleButton.setName("manualToggleButton"); // NOI18N
        // An item listener rather than an action listener is used, so both selecting and
        // deselecting reach switchToManual.
        manualToggleButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                manualToggleButtonItemStateChanged(evt);
            }
        });

        previewScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        previewScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        previewScrollPane.setName("previewScrollPane"); // NOI18N

        // The panel background colour marks the preview as read-only in table mode; switchToManual
        // swaps it for white in manual mode.
        previewTextArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        previewTextArea.setColumns(20);
        previewTextArea.setEditable(false);
        previewTextArea.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        // Word wrapping lets long expressions wrap inside the three visible rows.
        previewTextArea.setLineWrap(true);
        previewTextArea.setRows(3);
        previewTextArea.setWrapStyleWord(true);
        previewTextArea.setName("previewTextArea"); // NOI18N
        previewScrollPane.setViewportView(previewTextArea);

        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(previewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(testButton)
                    .addComponent(copyButton)
                    .addComponent(manualToggleButton)
                    .addComponent(previewLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(previewScrollPane, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The four controls to the left of the preview share one width so they line up in a
        // column.
        previewPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{copyButton, manualToggleButton, previewLabel, testButton});

        previewPanelLayout.setVerticalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(previewPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(previewPanelLayout.createSequentialGroup()
                        .addComponent(previewLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(testButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(6, 6, 6)
                        .addComponent(manualToggleButton))
                    .addComponent(previewScrollPane))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        namePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        namePanel.setName("namePanel"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        nameLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        nameLabel.setText("Display Name");
        nameLabel.setName("nameLabel"); // NOI18N

        nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setName("nameTextField"); // NOI18N

        totalApplicableCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Selected by default; only edit mode or the user changes it.
        totalApplicableCheckBox.setSelected(true);
        totalApplicableCheckBox.setText("Total Applicable");
        totalApplicableCheckBox.setName("totalApplicableCheckBox"); // NOI18N

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusable(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel3.setName("dualLabel3"); // NOI18N

        GroupLayout namePanelLayout = new GroupLayout(namePanel);
        namePanel.setLayout(namePanelLayout);
        namePanelLayout.setHorizontalGroup(
            namePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(namePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(nameLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(nameTextField, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(totalApplicableCheckBox)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
        );
        namePanelLayout.setVerticalGroup(
            namePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(namePanelLayout.createSequentialGroup()
                .addComponent(dualLabel2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(namePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalApplicableCheckBox))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dualLabel3))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(namePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(previewPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(formulaPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dataFieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(dataFieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(formulaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(namePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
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

        // Binds the group after all its bindings have been added.
        bindingGroup.bind();

        // Sizes the dialog to its laid-out contents before postInit adjusts any widgets.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The generated handlers below only forward to the do… methods, which hold the logic, so
     * behaviour changes belong there.
     */
    private void addButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        doAddButtonActionPerformed();
    }//GEN-LAST:event_addButtonActionPerformed

    private void subtractButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_subtractButtonActionPerformed
        doSubtractButtonActionPerformed();
    }//GEN-LAST:event_subtractButtonActionPerformed

    private void multiplyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_multiplyButtonActionPerformed
        doMultiplyButtonActionPerformed();
    }//GEN-LAST:event_multiplyButtonActionPerformed

    private void divideButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_divideButtonActionPerformed
        doDivideButtonActionPerformed();
    }//GEN-LAST:event_divideButtonActionPerformed

    private void parenthesesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_parenthesesButtonActionPerformed
        doParenthesesButtonActionPerformed();
    }//GEN-LAST:event_parenthesesButtonActionPerformed

    private void decodeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_decodeButtonActionPerformed
        doDecodeButtonActionPerformed();
    }//GEN-LAST:event_decodeButtonActionPerformed

    private void removeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        doRemoveButtonActionPerformed();
    }//GEN-LAST:event_removeButtonActionPerformed

    private void selectButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectButtonActionPerformed
        doSelectButtonActionPerformed();
    }//GEN-LAST:event_selectButtonActionPerformed

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void testButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_testButtonActionPerformed
        doTestButtonActionPerformed();
    }//GEN-LAST:event_testButtonActionPerformed

    private void copyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_copyButtonActionPerformed
        doCopyButtonActionPerformed();
    }//GEN-LAST:event_copyButtonActionPerformed

    private void numberButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_numberButtonActionPerformed
        doNumberButtonActionPerformed();
    }//GEN-LAST:event_numberButtonActionPerformed

    /**
     * Closing the window is treated exactly like Cancel.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void sumButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sumButtonActionPerformed
        doSumButtonActionPerformed();
    }//GEN-LAST:event_sumButtonActionPerformed

    private void countButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_countButtonActionPerformed
        doCountButtonActionPerformed();
    }//GEN-LAST:event_countButtonActionPerformed

    private void avgButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_avgButtonActionPerformed
        doAvgButtonActionPerformed();
    }//GEN-LAST:event_avgButtonActionPerformed

    private void minButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_minButtonActionPerformed
        doMinButtonActionPerformed();
    }//GEN-LAST:event_minButtonActionPerformed

    private void maxButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_maxButtonActionPerformed
        doMaxButtonActionPerformed();
    }//GEN-LAST:event_maxButtonActionPerformed

    private void nvlButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nvlButtonActionPerformed
        doNvlButtonActionPerformed();
    }//GEN-LAST:event_nvlButtonActionPerformed

    /**
     * Passes the ItemEvent on so the handler can read whether the toggle became selected or
     * deselected.
     */
    private void manualToggleButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_manualToggleButtonItemStateChanged
        doManualToggleButtonItemStateChanged(evt);
    }//GEN-LAST:event_manualToggleButtonItemStateChanged

    /**
     * Standalone launcher: system look and feel, no parent, no home variable (so preInit uses the
     * shared-object path), and an empty field list.
     */
    public static void main(String args[]) throws Throwable {

        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormulaDialog dialog = new FormulaDialog(null, null, new ArrayList<ExtendedBisetup>(), null);
                dialog.setLocationRelativeTo(null);
                // This second window listener exits the JVM after the dialog's own close handling
                // has recorded the cancel.
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * The widgets are public fields, so other code may reach them directly; the dialog's logic
     * reads the toggle, tables, preview and name field through these references.
     */
    public JButton addButton;
    public JButton avgButton;
    public JButton cancelButton;
    public JButton copyButton;
    public JButton countButton;
    public JPanel dataFieldPanel;
    /**
     * The data fields offered for selection, with sub-query fields already filtered out by the
     * constructor. Bound to dataFieldsTable in model order, and scanned by testSql for a table
     * name.
     */
    private List<ExtendedBisetup> dataFields;
    public JLabel dataFieldsLabel;
    public JScrollPane dataFieldsScrollPane;
    public JXTable dataFieldsTable;
    public JButton decodeButton;
    public JButton divideButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel formulaLabel;
    public JPanel formulaPanel;
    public JScrollPane formulaScrollPane;
    /**
     * Shows the formula as one row of token columns; it is only meaningful while the toggle is
     * enabled and not selected.
     */
    public JXTable formulaTable;
    private ButtonGroup functionButtonGroup;
    public JLabel hintLabel;
    public JPanel mainPanel;
    /**
     * Enabled means the user may switch modes; it is disabled only in edit mode, which fixes the
     * dialog in manual mode.
     */
    public JToggleButton manualToggleButton;
    public JButton maxButton;
    public JButton minButton;
    public JButton multiplyButton;
    public JLabel nameLabel;
    public JPanel namePanel;
    public JTextField nameTextField;
    public JButton numberButton;
    public JButton nvlButton;
    public JButton okButton;
    public JButton parenthesesButton;
    public JLabel previewLabel;
    public JPanel previewPanel;
    public JScrollPane previewScrollPane;
    /**
     * The preview in table mode, and the expression itself in manual or edit mode.
     */
    public JTextArea previewTextArea;
    public JButton removeButton;
    public JButton selectButton;
    public JButton subtractButton;
    public JButton sumButton;
    public JButton testButton;
    public JCheckBox totalApplicableCheckBox;
    /**
     * Created at the start of initComponents and bound at its end; it owns the data fields table
     * binding.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
