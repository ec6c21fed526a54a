/*
 * A Swing panel that lets the user run and explore a pivot table over BI data. Choosing a saved
 * query in the combo box loads its conditions from the database into pending column, row, page and
 * data field lists. The Query button copies those lists into the table's PivotTableModel and
 * starts the model's building thread, and the Design button does the same from the setup dialog's
 * choices. Right-clicking a numeric cell offers a drill, which turns the cell's headers into
 * filters and adds new fields, or opens the document behind the cell. Each layout is pushed onto
 * three parallel stacks that Previous and Next walk through, and initialize must run before any of
 * these actions.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.framework.UISetting;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.LinkRelativeCalcutorDataField;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.control.OccupiedDataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.ConstantsGetter;
import com.solrolin.epbpvt.model.FreeLanceConditionsGetter;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.model.ProgressThread;
import com.solrolin.epbpvt.model.ProgressThreadEvent;
import com.solrolin.epbpvt.model.ProgressThreadListener;
import com.solrolin.epbpvt.utl.ItemUtility;
import com.solrolin.epbpvt.utl.PivotTableExporter;
import com.solrolin.epbpvt.utl.PivotTableFreezer;
import com.solrolin.epbpvt.utl.PivotTablePresenter;
import com.solrolin.epbpvt.utl.PivotTableXlsxExporter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Integrated pivot table panel
 */
public class IntegratedPivotTablePanel
        extends javax.swing.JPanel
        implements com.solrolin.epbfrw.Translatable, MouseListener {
    
    /**
     * Returns this panel's own fixed code. preInit and initialize put it on the panel's home
     * variable, while the caller's code is kept separately in callerAppCode.
     */
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * Press and release both go to showUpMenu because platforms differ on which of the two sets
     * the popup trigger. showUpMenu returns early on the event that is not the trigger.
     */
    public void mousePressed(MouseEvent e) {
        showUpMenu(e);
    }
    public void mouseReleased(MouseEvent e) {
        showUpMenu(e);
    }
    /**
     * Clicks, enters and exits are not used. These empty bodies only satisfy MouseListener.
     */
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
    /**
     * Initialize the panel.
     * 
     * @param biTableName target BI table name.
     * @param callerApplicationHomeVariable the caller's application home variable.
     * @param alternativePrivilegeControlAppCode alternative privilege control application code (if any).  pass <code>null</code> if not used.  
     * @param freeLanceConditionsGetter the free lance conditions getter (if any).  pass <code>null</code> if free lance conditions are not used. 
     */
    public void initialize(
            String biTableName, 
            ApplicationHomeVariable callerApplicationHomeVariable, 
            String alternativePrivilegeControlAppCode, 
            FreeLanceConditionsGetter freeLanceConditionsGetter) {
        // Delegates with a null constants getter, so the query and design actions never push
        // constants to the model.
        initialize(biTableName, callerApplicationHomeVariable, alternativePrivilegeControlAppCode, freeLanceConditionsGetter, null);
    }
    /**
     * Initialize the panel.
     * 
     * @param biTableName target BI table name.
     * @param callerApplicationHomeVariable the caller's application home variable.
     * @param alternativePrivilegeControlAppCode alternative privilege control application code (if any).  pass <code>null</code> if not used.  
     * @param freeLanceConditionsGetter the free lance conditions getter (if any).  pass <code>null</code> if free lance conditions are not used. 
     * @param constantsGetter the constants getter (if any).  pass <code>null</code> if constants are not used. 
     */
    public void initialize(
            String biTableName, 
            ApplicationHomeVariable callerApplicationHomeVariable, 
            String alternativePrivilegeControlAppCode, 
            FreeLanceConditionsGetter freeLanceConditionsGetter,
            ConstantsGetter constantsGetter) {
        // Order matters here: the caller's settings are copied in first, then the app code is
        // overwritten, so user, location and charset come from the caller while the code names
        // this panel.
        try {
            EpbBeansUtility.copyContent(callerApplicationHomeVariable, applicationHomeVariable);
            applicationHomeVariable.setHomeAppCode(getAppCode());
            // Read from the caller's variable, not from applicationHomeVariable, because the
            // latter's app code was just replaced. reloadConditions uses this value to select
            // BISETUP rows and, when no alternative is given, as the privilege app code.
            callerAppCode = callerApplicationHomeVariable.getHomeAppCode();
            this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
            this.freeLanceConditionsGetter = freeLanceConditionsGetter;
            this.constantsGetter = constantsGetter;
            // A selection change caused by loading reaches the listener registered in postInit,
            // which calls reloadConditions. The fields assigned just above are therefore set
            // before this call.
            biqueryComboBox.load(callerApplicationHomeVariable);
            // The setup dialog must exist before the next line, because a null biTableName is
            // resolved through it.
            pivotTableSetupDialog = new PivotTableSetupDialog(callerApplicationHomeVariable, alternativePrivilegeControlAppCode);
            // The button handlers cast the table's model to PivotTableModel without checking, so
            // this step must succeed first. showUpMenu is the only caller that checks the model
            // type before casting.
            PivotTableModel.intrudeTable((null==biTableName)?pivotTableSetupDialog.getBiTableName():biTableName, callerApplicationHomeVariable, pivotTableCandidate, false);
            // Registered after the model is set up, so right-clicks on the table reach showUpMenu.
            pivotTableCandidate.addMouseListener(this);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } 
    }
    /**
     * Change the BI table name.
     * 
     * @param biTableName the BI table name
     */
    public void changeBiTableName(
            String biTableName) {
        try {
            // The cast fails if initialize has not run. The resulting exception is caught and
            // shown. Only the model's table name changes; the pending field lists and the setup
            // dialog are untouched.
            PivotTableModel model = (PivotTableModel) pivotTableCandidate.getModel();
            model.setBiTableName(biTableName);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } 
    }
    /**
     * Runs before initComponents. It fills the panel's own home variable from the shared session
     * values so the constructor can look up altBiTableName by this panel's code. initialize later
     * overwrites these values with the caller's content.
     */
    private void preInit() {
        try {
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void postInit() {
        try {
            biqueryComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    try {
                        // A selection change fires DESELECTED for the old item and SELECTED for
                        // the new one. Ignoring DESELECTED stops the conditions from being
                        // reloaded twice.
                        if (e.getStateChange()==ItemEvent.DESELECTED) {return;}
                        // For any entry that is not a Biquery, the pending field lists are
                        // emptied. doQueryButtonActionPerformed then returns at its guard and
                        // builds nothing.
                        if (!(e.getItem() instanceof Biquery)) {
                            selectedColumnFields.clear();
                            selectedRowFields.clear();
                            selectedPageFields.clear();
                            selectedDataFields.clear();
                            return;
                        }
                        reloadConditions((Biquery)e.getItem());

                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            // Uses the application-wide small row height for the pivot table.
            pivotTableCandidate.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // No layout history exists yet (stackIndex is -1), so navigation stays off until a
            // finished build re-enables it.
            previousButton.setEnabled(false);
            nextButton.setEnabled(false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Shows a two-entry context menu for the cell under the mouse, but only on a popup trigger
     * over a numeric cell of an installed PivotTableModel.
     */
    private void showUpMenu(MouseEvent e) {
        try {
            if (!e.isPopupTrigger()) {return;}
            // Before initialize, the table still holds the placeholder model from initComponents.
            // Returning here avoids a failed cast.
            if (!(pivotTableCandidate.getModel() instanceof PivotTableModel)) {return;}
            final int row = pivotTableCandidate.rowAtPoint(e.getPoint());
            final int column = pivotTableCandidate.columnAtPoint(e.getPoint());
            // rowAtPoint and columnAtPoint return -1 when the point is outside any row or column,
            // for example below the last row.
            if (row < 0 || column < 0) {return;}
            // Selects the clicked cell so the user can see which cell the menu acts on.
            pivotTableCandidate.getSelectionModel().setSelectionInterval(row, row);
            pivotTableCandidate.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
            final PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            final Object value = pivotTableModel.getValueAt(row, column);
            // Only data cells, held as NumberWrapper, get the menu. Header Items and empty cells
            // are skipped.
            if (!(value instanceof NumberWrapper)) {return;}
            // The actions capture row, column and model as finals, so they act on the clicked cell
            // even if the selection changes before a menu item is chosen.
            final JPopupMenu popupMenu = new JPopupMenu();
            JMenuItem menuItem;
            menuItem = new JMenuItem("New Drill");
            menuItem.setFont(font);
            menuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    newDrill(row, column, pivotTableModel);
                }
            });
            popupMenu.add(menuItem);
            menuItem = new JMenuItem("Goto Source");
            menuItem.setFont(font);
            menuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    gotoSource(row, column, pivotTableModel);
                }
            });
            popupMenu.add(menuItem);
            // The menu opens at the click position, in the table's own coordinates.
            popupMenu.show(this.pivotTableCandidate, e.getX(), e.getY());
        } catch(Throwable t) {
            Logger.getLogger(ItemUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Finds where the row headers and column headers start for the clicked cell, then turns each
     * header into a drill candidate and an equality filter. Example: with row fields Region and
     * Product, a clicked row whose header cells hold "East" and "Pen" yields the filters Region =
     * East and Product = Pen, plus Region and Product as candidates in DrillDialog.
     */
    private void newDrill(int row, int column, PivotTableModel pivotTableModel) {
        try {
            Object value;
            int r;
            int c;
            int minColumn;
            int minRow;
            int startingRowFieldHeaderColumn;
            int startingColumnFieldHeaderRow;
            value = pivotTableModel.getValueAt(row, column);
            // showUpMenu offers this only for numeric cells, but the value is read again here
            // because the model may have changed since the menu was shown.
            if (null==value || value instanceof Item) {return;}
            minColumn = 0;
            minRow = 0;
            startingRowFieldHeaderColumn = -1;
            // Scans from column 0 toward the clicked column. The first Item found is taken as the
            // first row-header cell. If none is found, the clicked cell has no row headers and
            // nothing is drilled.
            for (c=minColumn;c<column;c++) {
                value = pivotTableModel.getValueAt(row, c);
                if (value instanceof Item) {
                    startingRowFieldHeaderColumn = c;
                    break;
                } 
            }
            if (-1==startingRowFieldHeaderColumn) {return;}
            startingColumnFieldHeaderRow = -1;
            // The same scan, run downward from row 0 in the clicked column, finds the first
            // column-header cell.
            for (r=minRow;r<row;r++) {
                value = pivotTableModel.getValueAt(r, column);
                if (value instanceof Item) {
                    startingColumnFieldHeaderRow = r;
                    break;
                } 
            }
            if (-1==startingColumnFieldHeaderRow) {return;}
            List<PageField> pageFields = new ArrayList<PageField>();
            final List<ExtendedBisetup> rowFields = new ArrayList<ExtendedBisetup>();
            // Reads one header cell per configured row field, starting at the first header column.
            // A SubTotal ends the loop, so only the levels before it become filters. Example: with
            // Region and Product, if the Product position holds a SubTotal, only the Region filter
            // is added.
            for (int i = 0; i < pivotTableModel.getRowFields().size(); i++) {
                // The cast assumes every cell in that span is an Item. Any other value throws, and
                // the exception is caught and shown at the end of the method.
                final Item item = (Item) pivotTableModel.getValueAt(row, startingRowFieldHeaderColumn +i);
                if (item instanceof SubTotal) {break;}
                ExtendedBisetup re = new ExtendedBisetup();
                re.setBiColumnName(item.getAnalysisField().getBiColumnName());
                re.setOriColumnName(item.getAnalysisField().getOriColumnName());
                re.setDispName(item.getAnalysisField().getDisplayValue());
                rowFields.add(re);
                final String biColumnName;
                // A date field ("D") with a non-null key is compared as text. The column is
                // wrapped in TO_CHAR with the pattern yyyy/MM/dd and the key is formatted with the
                // same pattern, so both sides carry identical year/month/day strings.
                if ("D".equals(item.getAnalysisField().getDataType()) && null!=item.getKey()) {
                    biColumnName = "TO_CHAR(" + item.getAnalysisField().getBiColumnName() + ",'yyyy/MM/dd')";
                } else {
                    biColumnName = item.getAnalysisField().getBiColumnName();
                }
                final Object columnValue;
                if ("D".equals(item.getAnalysisField().getDataType()) && null!=item.getKey()) {
                    columnValue = new SimpleDateFormat("yyyy/MM/dd").format(item.getKey());
                } else {
                    // Non-date fields, and date fields whose key is null, are filtered on the raw
                    // key and the plain column name.
                    columnValue = item.getKey();
                }
                // Each filter's display value is overridden to show the header field's display
                // name, read through the captured final item.
                PageField pageField = new PageField(biColumnName, "=", columnValue) {
                    @Override
                    public String getDisplayValue() {
                        return item.getAnalysisField().getDisplayValue();
                    }
                };
                pageFields.add(pageField);
            }
            final List<ExtendedBisetup> columnFields = new ArrayList<ExtendedBisetup>();
            for (int i = 0; i < pivotTableModel.getColumnFields().size(); i++) {
                // Column headers are read downward from the first column-header row, one cell per
                // configured column field. This mirrors the row loop above.
                final Item item = (Item) pivotTableModel.getValueAt(startingColumnFieldHeaderRow + i, column);
                if (item instanceof SubTotal) {break;}
                ExtendedBisetup bisetup = new ExtendedBisetup();
                bisetup.setBiColumnName(item.getAnalysisField().getBiColumnName());
                bisetup.setOriColumnName(item.getAnalysisField().getOriColumnName());
                bisetup.setDispName(item.getAnalysisField().getDisplayValue());
                // The placeholder column named ' ' is skipped here. It is never offered for
                // drilling and never becomes a filter.
                if (!"' '".equals(item.getAnalysisField().getBiColumnName())) {
                    columnFields.add(bisetup);
                    final String biColumnName;
                    if ("D".equals(item.getAnalysisField().getDataType()) && null!=item.getKey()) {
                        biColumnName = "TO_CHAR(" + item.getAnalysisField().getBiColumnName() + ",'yyyy/MM/dd')";
                    } else {
                        biColumnName = item.getAnalysisField().getBiColumnName();
                    }
                    final Object columnValue;
                    if ("D".equals(item.getAnalysisField().getDataType()) && null!=item.getKey()) {
                        columnValue = new SimpleDateFormat("yyyy/MM/dd").format(item.getKey());
                    } else {
                        columnValue = item.getKey();
                    }
                    PageField pageField = new PageField(biColumnName, "=", columnValue) {
                        @Override
                        public String getDisplayValue() {
                            return item.getAnalysisField().getDisplayValue();
                        }
                    };
                    pageFields.add(pageField);
                }
            }
            // If no real header was found in either direction, there is nothing to drill and no
            // dialog is shown.
            if (columnFields.isEmpty() && rowFields.isEmpty()) {return;}
            // Reading isCancelled right after setVisible relies on the dialog blocking until it is
            // closed.
            final DrillDialog dialog = new DrillDialog(pivotTableModel.getApplicationHomeVariable(), alternativePrivilegeControlAppCode, columnFields, rowFields);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {return;}
            // The chosen fields are appended to the model's current layout, and the cell's filters
            // are then added as page fields. Data fields, totals and link-relative settings stay
            // as they were.
            for (AnalysisField field:dialog.getSelectedColumnFields()) {
                pivotTableModel.addColumnField(field);
            }
            for (AnalysisField field:dialog.getSelectedRowFields()) {
                pivotTableModel.addRowField(field);
            }
            for (PageField field:pageFields) {
                pivotTableModel.addPageField(field);
            }
            // Once a real column field exists, a leading ' ' placeholder is dropped so it does not
            // form an empty outer column level.
            if (pivotTableModel.getColumnFields().size() > 1 && "' '".equals(pivotTableModel.getColumnFields().get(0).getBiColumnName())) {
                pivotTableModel.getColumnFields().remove(0);
            }
            // Drilling from a layout reached by Previous discards the later entries before pushing
            // the new one, as browser history does. Example: with a stack size of 3 and stackIndex
            // 0, entries 2 and 1 are removed and the new layout lands at index 1.
            for (int i = this.columnFieldsStack.size() - 1; i > stackIndex; i--) {
                this.columnFieldsStack.remove(i);
            }
            for (int i = this.rowFieldsStack.size() - 1; i > stackIndex; i--) {
                this.rowFieldsStack.remove(i);
            }
            for (int i = this.pageFieldsStack.size() - 1; i > stackIndex; i--) {
                this.pageFieldsStack.remove(i);
            }
            // Each snapshot is a new list, so later changes to the model's own lists do not alter
            // the saved history. The three stacks always grow together and keep the same size.
            columnFieldsStack.add(new ArrayList<AnalysisField>(pivotTableModel.getColumnFields()));
            rowFieldsStack.add(new ArrayList<AnalysisField>(pivotTableModel.getRowFields()));
            pageFieldsStack.add(new ArrayList<PageField>(pivotTableModel.getPageFields()));
            // stackIndex now points at the newly pushed layout, so Next is disabled and Previous
            // is enabled once the build finishes.
            stackIndex = columnFieldsStack.size() - 1;
            ProgressThread progressThread = pivotTableModel.getBuildingThread();
            this.build(progressThread);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Opens the document behind a numeric cell, using the row and column header items stored in
     * its NumberWrapper. Headers whose field BI column name, trimmed and upper-cased, is APP_CODE,
     * LOC_ID, DOC_ID or MAS_REC_KEY supply candidates. If a name repeats, the later header wins,
     * and column headers come after row headers.
     */
    private void gotoSource(int row, int column, PivotTableModel pivotTableModel) {
        try {
            Object value;
            value = pivotTableModel.getValueAt(row, column);
            if (!(value instanceof NumberWrapper)) {return;}
            NumberWrapper wrapper = (NumberWrapper) value;
            // A cell with no header vectors at all, such as a grand total cell, has nothing to
            // look up.
            if (null==wrapper.getRowFieldsHeadersVector() && null==wrapper.getColumnFieldsHeadersVector()) {
                return;
            }
            Vector<Item> headers = new Vector<Item>();
            if (null!=wrapper.getRowFieldsHeadersVector()) {headers.addAll(wrapper.getRowFieldsHeadersVector());}
            if (null!=wrapper.getColumnFieldsHeadersVector()) {headers.addAll(wrapper.getColumnFieldsHeadersVector());}
            String appCodeCandidate = null;
            String locIdCandidate = null;
            String docIdCandidate = null;
            String masRecKeyCandidate = null;
            for (Item header:headers) {
                // Tolerates a null header, a null field or a null column name by yielding null,
                // which matches none of the names below.
                String biColumnName = (null==header)?null:(null==header.getAnalysisField())?null:(null==header.getAnalysisField().getBiColumnName())?null:header.getAnalysisField().getBiColumnName().trim().toUpperCase();
                if ("APP_CODE".equals(biColumnName)) {
                    appCodeCandidate = header.toString();
                } else if ("LOC_ID".equals(biColumnName)) {
                    locIdCandidate = header.toString();
                } else if ("DOC_ID".equals(biColumnName)) {
                    docIdCandidate = header.toString();
                } else if ("MAS_REC_KEY".equals(biColumnName)) {
                    masRecKeyCandidate = header.toString();
                }
            }
            // The application opens only when app code, location and document id were all found.
            // MAS_REC_KEY may still be null.
            if (null==appCodeCandidate 
                    || null==locIdCandidate
                    || null==docIdCandidate) {return;}
            Map<String, Object> paramaters = new HashMap<String, Object>();

            // The record key comes from the MAS_REC_KEY header. It is also passed to
            // setupLegacyParameters on the same map.
            paramaters.put("REC_KEY", masRecKeyCandidate);
            OpenDocumentActionValueContext.setupLegacyParameters(paramaters, appCodeCandidate, masRecKeyCandidate, false);
            // Launches the application named by the APP_CODE header with the assembled parameters.
            EpbApplicationUtility.callEpbApplication(appCodeCandidate, paramaters, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Disables every toolbar control, registers a listener that restores them, then starts the
     * model's building thread. The listener updates the controls on each progress event and
     * re-enables everything once the thread reports done.
     */
    private void build(ProgressThread progressThread) {
        try {
            biqueryComboBox.setEnabled(false);
            queryButton.setEnabled(false);
            designButton.setEnabled(false);
            exportButton.setEnabled(false);
            switchButton.setEnabled(false);
            freezeButton.setEnabled(false);
            chartButton.setEnabled(false);
            previousButton.setEnabled(false);
            nextButton.setEnabled(false);
            progressThread.addProgressThreadEventListener(new ProgressThreadListener() {
                public void progressThreadEventReceived(ProgressThreadEvent evt) {
                    ProgressThread thread = (ProgressThread)evt.getSource();
                    biqueryComboBox.setEnabled(thread.isDone());
                    queryButton.setEnabled(thread.isDone());
                    designButton.setEnabled(thread.isDone());
                    exportButton.setEnabled(thread.isDone());
                    switchButton.setEnabled(thread.isDone());
                    freezeButton.setEnabled(thread.isDone());
                    chartButton.setEnabled(thread.isDone());
                    // Previous is enabled only when an earlier layout exists, and Next only when a
                    // later one does. Example: with a stack size of 3 and stackIndex 0, Previous
                    // stays off and Next turns on.
                    previousButton.setEnabled(thread.isDone() && stackIndex != 0);
                    nextButton.setEnabled(thread.isDone() && stackIndex != columnFieldsStack.size() - 1);
                    // Determinate progress shows stage text plus a percentage, for example a stage
                    // text followed by 40%. Indeterminate progress shows only the stage text with
                    // the animated bar. When the thread is done, the text is cleared and the
                    // animation stops.
                    progressBar.setStringPainted(!thread.isIndeterminate());
                    progressBar.setIndeterminate(thread.isDone()?false:thread.isIndeterminate());
                    progressBar.setString(thread.isDone()?"":thread.isIndeterminate()?thread.getStageText():thread.getStageText() + thread.getStageValue() + "%");
                }
            });
            // The listener is attached before start so that no progress event is missed.
            progressThread.start();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Rebuilds the pending field lists from a saved query. It loads display-flagged BISETUP rows
     * for the caller's code, applies language names and drops rows the user lacks privilege for,
     * then converts each BIQUERY_CONDITION into a column, row, page or data field. Link-calculator
     * fields, the ' ' placeholder, grand totals and link-relative settings follow. Nothing is
     * built here; the Query button uses the results.
     */
    private void reloadConditions(Biquery query) {
        try {
            selectedColumnFields.clear();
            selectedRowFields.clear();
            selectedPageFields.clear();
            selectedDataFields.clear();
            linkRelativeSources.clear();
            selectedQuery = query;
            // Only setup rows with DISPLAY_FLG = 'Y' for the caller's app code take part in
            // matching. Hidden setup rows are never matched to conditions.
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class,
                    "SELECT * FROM BISETUP WHERE APP_CODE = ?  AND DISPLAY_FLG = 'Y' ",
                    Arrays.asList(new Object[]{callerAppCode}));
            // Without any setup rows the method ends with the lists already cleared, so the Query
            // button does nothing for this query.
            if (null==bisetups || bisetups.isEmpty()) {return;}
            List<BisetupLang> langs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class,
                    "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ",
                    Arrays.asList(new Object[]{callerAppCode, applicationHomeVariable.getHomeCharset()}));
            // Language rows are matched to setup rows by SORT_NUM, and a null on either side never
            // matches. Each matched language row is removed from the iterator, so it cannot be
            // reused and later searches scan fewer rows.
            if (null!=langs && !langs.isEmpty()) {
                for (Bisetup bisetup : bisetups) {
                    Iterator<BisetupLang> iter = langs.iterator();
                    while (iter.hasNext()) {
                        BisetupLang lang = iter.next();
                        if (lang.getSortNum() != null
                                && bisetup.getSortNum() != null
                                && lang.getSortNum().equals(bisetup.getSortNum())) {
                            bisetup.setDispName(lang.getDispName());
                            iter.remove();
                            break;
                        }
                    }
                }
            }

            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            // Privilege checks use the alternative app code when one was given to initialize, and
            // the caller's code otherwise.
            String privilegeControlAppCode = (null==alternativePrivilegeControlAppCode)?callerAppCode:alternativePrivilegeControlAppCode;
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();

            for (Bisetup bisetup : bisetups) {
                // Non-subquery rows read from altBiTableName when it is set and non-empty. It was
                // looked up in the constructor by this panel's own code.
                if (bisetup.getSubQueryFlg().equals(new Character('N'))) {
                    bisetup.setBiTableName((null==altBiTableName || altBiTableName.length()==0)?bisetup.getBiTableName():altBiTableName);
                }
                String privilegeCol = bisetup.getPrivilegeCol();
                // Rows without a privilege column are always kept.
                if (null==privilegeCol || privilegeCol.length()==0) {continue;}
                boolean result = BusinessUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                if (!result) {
                    removingBisetups.add(bisetup);
                }
            }
            if (!removingBisetups.isEmpty()) {
                bisetups.removeAll(removingBisetups);
            }
            // Conditions are ordered by TYPE descending, so R rows come before P, D and C, and
            // each type follows LINE_NO. Row fields therefore exist before data conditions look
            // them up as share sources.
            List<BiqueryCondition> conditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, 
                    "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE DESC, LINE_NO",
                    Arrays.asList(new Object[]{query.getRecKey().toBigInteger()}));
            
            List<BiqueryCondition> calculatorBiqueryConditions = new ArrayList<BiqueryCondition>();
            for (BiqueryCondition condition : conditions) {
                Bisetup bisetupMatched = null;
                String biColName = (condition.getBiColName() == null) ? "" : condition.getBiColName();
                String oriColName = (condition.getOriColName() == null) ? "" : condition.getOriColName();
                String customFormula = (condition.getCustomFormula() == null) ? "" : condition.getCustomFormula();
                // A custom condition with a link calculate type and non-blank sources refers to
                // other data fields by column name. It is deferred to a second pass that runs
                // after every data field exists.
                if (new Character('Y').equals(condition.getCustomFlg())
                        && condition.getLinkCalculateType() != null 
                        && condition.getLinkCalculateSources() != null
                        && condition.getLinkCalculateSources().trim().length() != 0) {
                    calculatorBiqueryConditions.add(condition);
                    continue;
                }
                // A setup row matches when both its BI and original column names equal the
                // condition's, with nulls treated as "". For data conditions with a blank BI
                // column and a formula, a row whose BI column appears in the formula is also
                // taken.
                for (Bisetup bisetup : bisetups) {
                    String biColumnName = (bisetup.getBiColumnName() == null) ? "" : bisetup.getBiColumnName();
                    String oriColumnName = (bisetup.getOriColumnName() == null) ? "" : bisetup.getOriColumnName();
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        bisetupMatched = bisetup;
                        break;
                    }
                    if (!new Character('D').equals(condition.getType())) {
                        continue;
                    }
                    if ((biColName == null || biColName.trim().length() == 0)
                            && customFormula != null
                            && customFormula.trim().length() != 0
                            && customFormula.contains(biColumnName)) {
                        // The formula match keeps searching while the match is untyped or a
                        // quantity column, so a later non-quantity column in the formula wins.
                        // Example: for AMT/QTY with QTY listed first, QTY matches, the search
                        // continues, and AMT ends it. If no later match comes, the last match
                        // stands.
                        bisetupMatched = bisetup;
                        // keep searching while the match is untyped or a quantity column
                        if (bisetupMatched.getDataType() != null && !QUANTITY.equals(bisetupMatched.getDataType())) {
                            break;
                        }
                    }
                }
                // An unmatched condition keeps its own column names but gets "" for table, where,
                // sort, display name and data type, and 'N' as its constant flag.
                String biColumnName = condition.getBiColName();
                String biTableName = (null == bisetupMatched) ? "" : bisetupMatched.getBiTableName();
                String oriColumnName = condition.getOriColName();
                String condition_ = condition.getColCon();
                String columnValue = condition.getColVal();
                String oriTableName = (null == bisetupMatched) ? "" : bisetupMatched.getOriTableName();
                String oriWhere = (null == bisetupMatched) ? "" : bisetupMatched.getOriWhere();
                String orisortColumn = (null == bisetupMatched) ? "" : bisetupMatched.getOriSortColumnName();
                String displayValue = (null == bisetupMatched) ? "" : bisetupMatched.getDispName();
                String dataType = (null == bisetupMatched || bisetupMatched.getDataType() == null) ? "" : bisetupMatched.getDataType().toString();
                Character constantFlg = (null == bisetupMatched) ? new Character('N') : bisetupMatched.getConstantFlg();
                // The subtotal setting comes from the condition itself, not from the setup row.
                boolean subtotalRequired = new Character('Y').equals(condition.getSubTotalFlg());
                if (new Character('C').equals(condition.getType()) || new Character('R').equals(condition.getType())) {
                    // Column and row conditions become AnalysisFields whose display value is the
                    // setup row's name, already adjusted for language.
                    AnalysisField field = new AnalysisField(biColumnName, oriColumnName, oriTableName, oriWhere,
                            orisortColumn, subtotalRequired, dataType, constantFlg.toString()) {
                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    if (new Character('C').equals(condition.getType())) {
                        selectedColumnFields.add(field);
                    } else if (new Character('R').equals(condition.getType())) {
                        selectedRowFields.add(field);
                    }
                } else if (new Character('P').equals(condition.getType())) {
                    // Page conditions become filters with the condition's own operator and value.
                    PageField field = new PageField(
							biColumnName,
							condition_,
							columnValue){
						@Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
					};
                    selectedPageFields.add(field);
                } else if (new Character('D').equals(condition.getType())) {
                    boolean isCustomDesigned = new Character('Y').equals(condition.getCustomFlg());
                    // Total applicability comes from the matched setup row when there is one, and
                    // from the condition's TOTAL_FLG otherwise.
                    boolean isTotalApplicable = (null==bisetupMatched)?new Character('Y').equals(condition.getTotalFlg()):new Character('Y').equals(bisetupMatched.getTotalFlg());
                    final String customName = condition.getCustomName();
                    // A data condition without a function aggregates with SUM.
                    String function = (condition.getFuncVal() == null) ? "SUM" : condition.getFuncVal();
					final boolean isSubQuery = null!=bisetupMatched && new Character('Y').equals(bisetupMatched.getSubQueryFlg());
                    final DataField field;
                    // A custom-designed field passes its formula as the column and "-" as the
                    // function, and is never treated as a subquery.
                    if (isCustomDesigned) {
                        field = new DataField(
								customFormula,
								biTableName,
								"-",
								dataType,
								false,
								true,
								isTotalApplicable){
							@Override
							public String getDisplayValue() {
								return customName;
							}
						};
                    } else {
                        field = new DataField(
								biColumnName,
								biTableName,
								function,
								dataType, isSubQuery, false, isTotalApplicable){
							@Override
							public String getDisplayValue() {
								return displayValue;
							}
						};
						// Subquery fields receive the BISETUP_SUB rows that share the setup row's
						// app code and sort number, in REC_KEY order.
						if (isSubQuery) {
							List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(BisetupSub.class,
									"SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY",
									Arrays.asList(new Object[]{bisetupMatched.getAppCode(), bisetupMatched.getSortNum()}));
							if (null!=bisetupSubs && !bisetupSubs.isEmpty()) {
								for (BisetupSub bisetupSub : bisetupSubs) {
                                   field.addBisetupSub(bisetupSub);
								}
							}

						}

					}
					selectedDataFields.add(field);
					// Share-of fields are added after the base field. Blank sources give one
					// OccupiedDataField with no dimension, labelled "name (%)". Otherwise each
					// comma-separated source "bi:ori:table" must match a row field on all three
					// parts, with missing parts taken as "", and yields a field labelled "name (%
					// dimension)". Unmatched sources are skipped.
					if (new Character('Y').equals(condition.getOccupiedFlg())) {
						if (condition.getOccupiedSources() == null
								|| condition.getOccupiedSources().trim().length() == 0) {
							final OccupiedDataField occupiedField = new OccupiedDataField(
									isCustomDesigned ? customFormula : biColumnName,
									biTableName, function, dataType, isSubQuery, isCustomDesigned, null){
								@Override
								public String getDisplayValue() {
									return (isCustomDesigned?customName:displayValue) + " (%)";
								}
							};
							if (isSubQuery) {
								// Share fields reuse the base field's subquery rows instead of
								// querying BISETUP_SUB again.
								for (BisetupSub bisetupSub : field.getBisetupSubs()) {
									occupiedField.addBisetupSub(bisetupSub);
								}
							}
							selectedDataFields.add(occupiedField);
						} else {
							String[] sources = condition.getOccupiedSources().trim().split(",");
							for (String source : sources) {
								String[] sourceData = source.split(":");
								String occupiedSourceBiColumnName = (sourceData.length > 0) ? sourceData[0] : "";
								String occupiedSourceOriColumnName = (sourceData.length > 1) ? sourceData[1] : "";
								String occupiedSourceOriTableName = (sourceData.length > 2) ? sourceData[2] : "";
								AnalysisField matchedAnalysisField = null;
								for (AnalysisField rowField : selectedRowFields) {
									// Appending "" turns a null attribute into the text "null".
									// Such a row field matches only when the source part is
									// literally null.
									String rowFieldBiColumnName = rowField.getBiColumnName() + "";
									String rowFieldOriColumnName = rowField.getOriColumnName() + "";
									String rowFieldOriTableName = rowField.getOriTableName() + "";
									if (occupiedSourceBiColumnName.equals(rowFieldBiColumnName)
											&& occupiedSourceOriColumnName.equals(rowFieldOriColumnName)
											&& occupiedSourceOriTableName.equals(rowFieldOriTableName)) {
										matchedAnalysisField = rowField;
										break;
									}
								}
								if (matchedAnalysisField != null) {
									final String dispName = matchedAnalysisField.getDisplayValue();
									// A copy of the matched row field with subtotals off and its
									// display name fixed. The share field uses it as its
									// dimension.
									AnalysisField dualAnalysisField = new AnalysisField(matchedAnalysisField.getBiColumnName(), matchedAnalysisField.getOriColumnName(), 
											matchedAnalysisField.getOriTableName(), matchedAnalysisField.getOriWhere(), matchedAnalysisField.getOriSortColumnName(),
											false, matchedAnalysisField.getDataType() + "", matchedAnalysisField.getConstantFlg()){
										@Override
										public String getDisplayValue() {
											return dispName;
										}
									};
									final OccupiedDataField occupiedDataField = new OccupiedDataField(
											isCustomDesigned?customFormula:biColumnName, biTableName, function, dataType, isSubQuery, isCustomDesigned, dualAnalysisField) {
										@Override
										public String getDisplayValue() {
											return (isCustomDesigned?customName:displayValue) + " (% " + dispName + ")";
										}
									};
									if (isSubQuery) {
										for (BisetupSub bisetupSub : field.getBisetupSubs()) {
											occupiedDataField.addBisetupSub(bisetupSub);
										}
									}
									selectedDataFields.add(occupiedDataField);
								}
							}
						}
					}
                } 
            }
            // Each source is matched exactly against the column name of every data field gathered
            // so far, including calculator fields added earlier in this loop. Every match counts,
            // and a field is created only with exactly two references. Example: "SALES,COST" with
            // one match each gives two and is kept, while "SALES" alone is skipped. The table name
            // comes from the last match.
            if (!calculatorBiqueryConditions.isEmpty()) {
                for (BiqueryCondition calculatorBiqueryCondition : calculatorBiqueryConditions) {
                    String[] sources = calculatorBiqueryCondition.getLinkCalculateSources().split(",");
                    String biTableName = null;
                    List<DataField> referenceDataFields = new ArrayList<DataField>();
                    for (String source : sources) {
                        for (DataField currDataField : selectedDataFields) {
                            String dataFieldColumnName = currDataField.getColumnName();
                            if (source.equals(dataFieldColumnName)) {
                                referenceDataFields.add(currDataField);
                                biTableName = currDataField.getTableName();
                            }
                        }
                    }
                    if (referenceDataFields.size() != 2) {
                        continue;
                    }
                    final String name = calculatorBiqueryCondition.getCustomName();
                    LinkRelativeCalcutorDataField linkRelativeCalcutorDataField = new LinkRelativeCalcutorDataField(
							calculatorBiqueryCondition.getCustomFormula(),
							biTableName,
							calculatorBiqueryCondition.getCustomFormula(),
							"A",
							false,
							calculatorBiqueryCondition.getLinkCalculateType(), 
							referenceDataFields) {
						@Override
						public String getDisplayValue() {
							return name;
						}
					};
                    selectedDataFields.add(linkRelativeCalcutorDataField);
                }
            }
            // A query without column fields gets a ' ' placeholder with an empty label. After this
            // point the column list is never empty, so the Query button's guard depends only on
            // the data fields.
            if (selectedColumnFields.isEmpty()) {
                AnalysisField dummyField = new AnalysisField("' '", "", "", "", "", false, "", "") {
                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(dummyField);
            }
            // Grand totals are on only when the query's flags are 'Y'.
            rowGrandTotalRequired = new Character('Y').equals(query.getRowGrantTotal());
            columnGrandTotalRequired = new Character('Y').equals(query.getColGrantTotal());
            // Letters A to F map to the matching link-relative type, and anything else falls back
            // to A. The mode accepts C or S and falls back to C.
            linkRelativeType = new Character('A').equals(query.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.A :
                new Character('B').equals(query.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.B :
                new Character('C').equals(query.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.C :
                new Character('D').equals(query.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.D :
                new Character('E').equals(query.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.E :
                new Character('F').equals(query.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.F :
                PivotTableModel.LinkRelativeType.A;
            linkRelativeMode = new Character('C').equals(query.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.C :
                new Character('S').equals(query.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.S : PivotTableModel.LinkRelativeMode.C;
            // Each comma-separated source is matched to the first data field with the same column
            // name and stored with only its BI column set. Unmatched sources are dropped.
            String linkRelativeSourcesString = (null != query.getLinkRelativeSources() && query.getLinkRelativeSources().length() != 0) ? query.getLinkRelativeSources() : null;
            if (null != linkRelativeSourcesString) {
                String[] sources = linkRelativeSourcesString.split(",");
                for (String source : sources) {
                    DataField matchedField = null;
                    for (DataField field : selectedDataFields) {
                        String dataFieldColumnName = field.getColumnName();
                        if (source.equals(dataFieldColumnName)) {
                            matchedField = field;
                            break;
                        }
                    }
                    if (null != matchedField) {
                        ExtendedBisetup bisetup = new ExtendedBisetup();
                        bisetup.setBiColumnName(matchedField.getColumnName());
                        linkRelativeSources.add(bisetup);
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Replaces all history with one snapshot of the freshly configured model at index 0. Query and
     * Design call this before building, so a new query discards earlier drill history.
     */
    private void resetStack() {
        try {
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            columnFieldsStack.clear();
            rowFieldsStack.clear();
            pageFieldsStack.clear();
            columnFieldsStack.add(new ArrayList<AnalysisField>(pivotTableModel.getColumnFields()));
            rowFieldsStack.add(new ArrayList<AnalysisField>(pivotTableModel.getRowFields()));
            pageFieldsStack.add(new ArrayList<PageField>(pivotTableModel.getPageFields()));
            stackIndex = 0;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void doQueryButtonActionPerformed() {
        try {
            // Needs at least one column or row field and at least one data field. Otherwise
            // nothing is reset or built.
            if ((selectedColumnFields.isEmpty() && selectedRowFields.isEmpty()) || selectedDataFields.isEmpty()) {
                return;
            }
            // A frozen view is unfrozen before the model is changed. Every action here except
            // Freeze itself does the same.
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // The model is cleared and then refilled from the pending lists built by
            // reloadConditions.
            pivotTableModel.reset();
            for (AnalysisField field : selectedColumnFields) {
                pivotTableModel.addColumnField(field);
            }
            for (AnalysisField field : selectedRowFields) {
                pivotTableModel.addRowField(field);
            }
            for (PageField field : selectedPageFields) {
                pivotTableModel.addPageField(field);
            }
            for (DataField field : selectedDataFields) {
                pivotTableModel.addDataField(field);
            }
            pivotTableModel.setShowRowGrandTotal(rowGrandTotalRequired);
            pivotTableModel.setShowColumnGrandTotal(columnGrandTotalRequired);
            pivotTableModel.setLinkRelativeMode(linkRelativeMode);
            pivotTableModel.setLinkRelativeType(linkRelativeType);
            for (ExtendedBisetup bisetup : linkRelativeSources) {
                pivotTableModel.addLinkRelativeSource(bisetup);
            }
            pivotTableModel.setBasedOnQuery(selectedQuery);
            // Free-lance conditions and constants are fetched from their getters at each query, so
            // they reflect the caller's state at the moment the button is pressed.
            if (null != freeLanceConditionsGetter) {
                pivotTableModel.setFreeLanceConditions(freeLanceConditionsGetter.getFreeLanceConditions());
            }
            if (null != constantsGetter) {
                pivotTableModel.setConstants(constantsGetter.getConstants());
            }
            // Called after the model is fully configured, so the first snapshot holds the new
            // layout, and before build, so the listener sees stackIndex 0.
            resetStack();
            ProgressThread progressThread = pivotTableModel.getBuildingThread();
            build(progressThread);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void doDesignButtonActionPerformed() {
        try {
            // The dialog is null if initialize never ran or failed before creating it.
            if (null==pivotTableSetupDialog) {return;}
            pivotTableSetupDialog.setLocationRelativeTo(null);
            pivotTableSetupDialog.setVisible(true);
            // setVisible blocks until the dialog closes, and a cancelled dialog leaves the current
            // table untouched.
            if (pivotTableSetupDialog.isCancelled()) {return;}
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // The same reset-and-refill sequence as the Query button, using the dialog's
            // selections and settings.
            pivotTableModel.reset();
            for (AnalysisField field:pivotTableSetupDialog.getSelectedColumnFields()) {
                pivotTableModel.addColumnField(field);
            }
            for (AnalysisField field:pivotTableSetupDialog.getSelectedRowFields()) {
                pivotTableModel.addRowField(field);
            }
            for (PageField field:pivotTableSetupDialog.getSelectedPageFields()) {
                pivotTableModel.addPageField(field);
            }
            for (DataField field:pivotTableSetupDialog.getSelectedDataFields()) {
                pivotTableModel.addDataField(field);
            }
            pivotTableModel.setShowRowGrandTotal(pivotTableSetupDialog.getShowRowGrandTotal());
            pivotTableModel.setShowColumnGrandTotal(pivotTableSetupDialog.getShowColumnGrandTotal());
            pivotTableModel.setLinkRelativeType(pivotTableSetupDialog.getLinkRelativeType());
            pivotTableModel.setLinkRelativeMode(pivotTableSetupDialog.getLinkRelativeMode());
            for (ExtendedBisetup field:pivotTableSetupDialog.getLinkRelativeSources()) {
                pivotTableModel.addLinkRelativeSource(field);
            }
            pivotTableModel.setBasedOnQuery(pivotTableSetupDialog.getSelectedQuery());
            if (null!=freeLanceConditionsGetter) {
                pivotTableModel.setFreeLanceConditions(freeLanceConditionsGetter.getFreeLanceConditions());
            }
            if (null != constantsGetter) {
                pivotTableModel.setConstants(constantsGetter.getConstants());
            }
            resetStack();
            ProgressThread progressThread = pivotTableModel.getBuildingThread();
            build(progressThread);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } 
    }
    private void doExportButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            // The export works on a copy carrying the caller's app code, so the panel's own
            // variable keeps this panel's code.
            ApplicationHomeVariable callerApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, callerApplicationHomeVariable);
            callerApplicationHomeVariable.setHomeAppCode(callerAppCode);
            // The xlsx exporter is used only when the configured row limit exceeds 65536 and the
            // OS name starts with "windows". Example: a limit of 100000 on Windows uses xlsx,
            // while a limit of 50000 uses PivotTableExporter.
            if (ROWS_LIMIT > MAX_ROWS_XLS2003 && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                new PivotTableXlsxExporter().exportPivotTable(pivotTableCandidate, callerApplicationHomeVariable, null);
            } else {
                new PivotTableExporter().exportPivotTable(pivotTableCandidate, callerApplicationHomeVariable, null);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void doSwitchButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // Only the model's display mode changes. Fields and history are left as they are.
            pivotTableModel.switchMode();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void doFreezeButtonActionPerformed() {
        try {
            // Toggles freezing on the panel that holds the table.
            PivotTableFreezer.switchFreezing(pivotTablePanel);
		} catch (Throwable t) {
			Logger.getLogger(getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
			EpbExceptionMessenger.showExceptionMessage(t);
		}
	}
	private void doChartButtonActionPerformed() {
		try {
			if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
				PivotTableFreezer.switchFreezing(pivotTablePanel);
			}
			PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate
					.getModel();
			// Charts the model's current contents.
			PivotTablePresenter.present(pivotTableModel);
		} catch (Throwable t) {
			Logger.getLogger(getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
			EpbExceptionMessenger.showExceptionMessage(t);
		}
	}
	/**
	 * Moves one step through the layout history and rebuilds. At either end it returns without
	 * change. Example: with a stack size of 3 and stackIndex 2, Previous moves to 1. Only column,
	 * row and page fields are restored; data fields and totals stay as they are.
	 */
	private void doNatigateButtonActionPerformed(boolean next) {
		try {
			if (next) {
				if (stackIndex >= columnFieldsStack.size() - 1) {
					return;
				}
				stackIndex++;
			} else {
				if (stackIndex <= 0) {
					return;
				}
				stackIndex--;
			}
			
			List<AnalysisField> columnFields = columnFieldsStack.get(stackIndex);
			List<AnalysisField> rowFields = rowFieldsStack.get(stackIndex);
			List<PageField> pageFields = pageFieldsStack.get(stackIndex);
			PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate
					.getModel();
			// The model's own lists are cleared through their getters, then refilled from the
			// snapshot at the new index.
			pivotTableModel.getColumnFields().clear();
			pivotTableModel.getRowFields().clear();
			pivotTableModel.getPageFields().clear();
			for (AnalysisField field : columnFields) {
				pivotTableModel.addColumnField(field);
			}
			for (AnalysisField field : rowFields) {
				pivotTableModel.addRowField(field);
			}
			for (PageField field : pageFields) {
				pivotTableModel.addPageField(field);
			}
			ProgressThread progressThread = pivotTableModel.getBuildingThread();
			build(progressThread);
		} catch (Throwable t) {
			Logger.getLogger(getClass().getName()).log(
					EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
			EpbExceptionMessenger.showExceptionMessage(t);
		}
	}
    /**
     * Constructor.
     */
    public IntegratedPivotTablePanel() {
        // preInit must run first so the home variable is ready, and postInit needs the components
        // that initComponents creates. altBiTableName is looked up last, by this panel's own code.
        preInit();
        initComponents();
        postInit();
        altBiTableName = BusinessUtility.getBiTableName(applicationHomeVariable.getHomeAppCode());
    }
    /**
     * The panel's own home variable. It is filled in preInit, overwritten from the caller in
     * initialize, and supplies user, location and charset for the queries.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private FreeLanceConditionsGetter freeLanceConditionsGetter;
    private ConstantsGetter constantsGetter;
    private PivotTableSetupDialog pivotTableSetupDialog;
    private String callerAppCode;
    private String alternativePrivilegeControlAppCode;
    /**
     * The pending layout that reloadConditions fills and the Query button copies into the model.
     */
    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();
    private final List<DataField> selectedDataFields = new ArrayList<DataField>();
    /**
     * Defaults used until a query supplies its own flags.
     */
    private boolean rowGrandTotalRequired = true;
    private boolean columnGrandTotalRequired = false;
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    /**
     * Link-relative sources that reloadConditions collects and doQueryButtonActionPerformed adds
     * to the model.
     */
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
    private Biquery selectedQuery = null;
    /**
     * Table name that replaces the BI table of non-subquery setup rows when it is non-empty. It is
     * set once in the constructor.
     */
    private final String altBiTableName;
    /**
     * Data type of quantity columns. Formula matching in reloadConditions keeps searching past
     * them.
     */
    private static final Character QUANTITY = new Character('Q');
    /**
     * Read once when the class loads. It selects the exporter together with MAX_ROWS_XLS2003.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    /**
     * The xls row ceiling. The xlsx exporter is chosen only above it.
     */
    private static final int MAX_ROWS_XLS2003 = 65536;
    /**
     * Font for the context menu items.
     */
    private final Font font = new Font("SanSerif",Font.BOLD, 12);
	/**
	 * Three parallel history stacks that always have the same size. Entry i of each holds one
	 * layout.
	 */
	private final List<List<AnalysisField>> columnFieldsStack = new ArrayList<List<AnalysisField>>();
	private final List<List<AnalysisField>> rowFieldsStack = new ArrayList<List<AnalysisField>>();
	private final List<List<PageField>> pageFieldsStack = new ArrayList<List<PageField>>();
	/**
	 * Index of the displayed layout. It is -1 until the first query or design and 0 after
	 * resetStack.
	 */
	private int stackIndex = -1;


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Builds the toolbar with the query combo, the action buttons, a spacer and the progress
        // bar, and places it above the scrollable table.
        toolBar = new javax.swing.JToolBar();
        biqueryComboBox = new com.solrolin.epbrui.BiqueryComboBox();
        queryButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        designButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();
        exportButton = new javax.swing.JButton();
        switchButton = new javax.swing.JButton();
        freezeButton = new javax.swing.JButton();
        chartButton = new javax.swing.JButton();
        separator3 = new javax.swing.JToolBar.Separator();
        previousButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        // A non-editable, borderless, transparent text field that takes up spare toolbar width and
        // pushes the progress bar to the right end.
        glue = new javax.swing.JTextField();
        progressBar = new javax.swing.JProgressBar();
        pivotTablePanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        pivotTableCandidate = new javax.swing.JTable();

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setName("toolBar"); // NOI18N

        biqueryComboBox.setName("biqueryComboBox"); // NOI18N
        biqueryComboBox.setPreferredSize(new java.awt.Dimension(400, 20));
        toolBar.add(biqueryComboBox);

        queryButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Quick Query");
        queryButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });
        toolBar.add(queryButton);

        separator1.setName("separator1"); // NOI18N
        toolBar.add(separator1);

        designButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        designButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/enqsum.png"))); // NOI18N
        designButton.setToolTipText("Design");
        designButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        designButton.setName("designButton"); // NOI18N
        designButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        designButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                designButtonActionPerformed(evt);
            }
        });
        toolBar.add(designButton);

        separator2.setName("separator2"); // NOI18N
        toolBar.add(separator2);

        exportButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/export.png"))); // NOI18N
        exportButton.setToolTipText("Export");
        exportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        exportButton.setName("exportButton"); // NOI18N
        exportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        exportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        toolBar.add(exportButton);

        switchButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        switchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/switch.png"))); // NOI18N
        switchButton.setToolTipText("Switch");
        switchButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        switchButton.setName("switchButton"); // NOI18N
        switchButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        switchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                switchButtonActionPerformed(evt);
            }
        });
        toolBar.add(switchButton);

        freezeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        freezeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/freeze.png"))); // NOI18N
        freezeButton.setToolTipText("Freeze");
        freezeButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        freezeButton.setName("freezeButton"); // NOI18N
        freezeButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        freezeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                freezeButtonActionPerformed(evt);
            }
        });
        toolBar.add(freezeButton);

        chartButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        chartButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/chart.png"))); // NOI18N
        chartButton.setToolTipText("Chart");
        chartButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        chartButton.setName("chartButton"); // NOI18N
        chartButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        chartButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chartButtonActionPerformed(evt);
            }
        });
        toolBar.add(chartButton);

        separator3.setName("separator3"); // NOI18N
        toolBar.add(separator3);

        previousButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/go-previous.png"))); // NOI18N
        previousButton.setToolTipText("");
        previousButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        previousButton.setName("previousButton"); // NOI18N
        previousButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        previousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });
        toolBar.add(previousButton);

        nextButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/go-next.png"))); // NOI18N
        nextButton.setToolTipText("");
        nextButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        nextButton.setName("nextButton"); // NOI18N
        nextButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });
        toolBar.add(nextButton);

        glue.setEditable(false);
        glue.setBorder(null);
        glue.setFocusable(false);
        glue.setName("glue"); // NOI18N
        glue.setOpaque(false);
        toolBar.add(glue);

        progressBar.setFont(new java.awt.Font("SansSerif", 1, 12));
        progressBar.setForeground(new java.awt.Color(0, 0, 0));
        progressBar.setName("progressBar"); // NOI18N
        toolBar.add(progressBar);

        pivotTablePanel.setName("pivotTablePanel"); // NOI18N

        scrollPane.setName("scrollPane"); // NOI18N

        // The table starts with an empty placeholder model. The casts to PivotTableModel elsewhere
        // need it replaced before those actions run.
        pivotTableCandidate.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        pivotTableCandidate.setName("pivotTableCandidate"); // NOI18N
        // Column reordering is off, so view column indexes from columnAtPoint equal the model
        // indexes that showUpMenu and newDrill pass to getValueAt.
        pivotTableCandidate.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(pivotTableCandidate);

        javax.swing.GroupLayout pivotTablePanelLayout = new javax.swing.GroupLayout(pivotTablePanel);
        pivotTablePanel.setLayout(pivotTablePanelLayout);
        pivotTablePanelLayout.setHorizontalGroup(
            pivotTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane)
        );
        pivotTablePanelLayout.setVerticalGroup(
            pivotTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pivotTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The toolbar keeps a fixed height of 25, and the table panel takes the rest of the
        // height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pivotTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * Each toolbar handler delegates to its do-method, which catches and shows any error itself.
     */
    private void designButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_designButtonActionPerformed
        doDesignButtonActionPerformed();
    }//GEN-LAST:event_designButtonActionPerformed

    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed
        doExportButtonActionPerformed();
    }//GEN-LAST:event_exportButtonActionPerformed

    private void switchButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_switchButtonActionPerformed
        doSwitchButtonActionPerformed();
    }//GEN-LAST:event_switchButtonActionPerformed

    private void freezeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_freezeButtonActionPerformed
        doFreezeButtonActionPerformed();
    }//GEN-LAST:event_freezeButtonActionPerformed

    private void chartButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chartButtonActionPerformed
        doChartButtonActionPerformed();
    }//GEN-LAST:event_chartButtonActionPerformed

    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Previous and Next share one method, and the flag gives the direction.
     */
    private void previousButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousButtonActionPerformed
        doNatigateButtonActionPerformed(false);
    }//GEN-LAST:event_previousButtonActionPerformed

    private void nextButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextButtonActionPerformed
        doNatigateButtonActionPerformed(true);
    }//GEN-LAST:event_nextButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epbrui.BiqueryComboBox biqueryComboBox;
    public javax.swing.JButton chartButton;
    public javax.swing.JButton designButton;
    public javax.swing.JButton exportButton;
    public javax.swing.JButton freezeButton;
    public javax.swing.JTextField glue;
    public javax.swing.JButton nextButton;
    /**
     * Public, and the table whose model is replaced during initialize. Every action reads its
     * PivotTableModel from here.
     */
    public javax.swing.JTable pivotTableCandidate;
    /**
     * The container that PivotTableFreezer checks and toggles.
     */
    private javax.swing.JPanel pivotTablePanel;
    public javax.swing.JButton previousButton;
    public javax.swing.JProgressBar progressBar;
    public javax.swing.JButton queryButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JToolBar.Separator separator1;
    public javax.swing.JToolBar.Separator separator2;
    public javax.swing.JToolBar.Separator separator3;
    public javax.swing.JButton switchButton;
    public javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
}
