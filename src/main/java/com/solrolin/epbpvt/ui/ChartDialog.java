/*
 * Shows a modal chart dialog for a pivot table model, letting the user tick row-field item
 * combinations and data fields and see them as a 3D bar, 3D line or multiple-pie JFreeChart.
 * postInit copies the row-field item rows and data fields into two tables. Each table sits beside
 * a one-column checkbox table that is bound through Beans Binding to a list of Checker objects,
 * one Checker per table row. Ending a checkbox edit or pressing a chart-type button rebuilds the
 * chart: getCategoryDataset reads the Checker lists, scans the pivot model for matching value
 * cells and produces a CategoryDataset. The constructor must run preInit, initComponents and
 * postInit in that order, because postInit fills components that initComponents creates.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.framework.UISetting;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.Checker;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.MultiplePiePlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.util.TableOrder;

/**
 * Modal dialog that builds its chart from the PivotTableModel it is given. It reports the
 * application code through Translatable, and the chart can be fetched through
 * getCurrentChartPanel.
 */
public class ChartDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Chart type codes passed to updateCategoryChart; updateChart chooses one from whichever
     * toggle button is selected.
     */
    private static final int TYPE_BAR_CHART = 0;
    private static final int TYPE_LINE_CHART = 1;
    private static final int TYPE_MULTIPLE_PIE_CHART = 2;

    /**
     * Application code that preInit passes when initializing applicationHomeVariable.
     */
    @Override
    public String getAppCode() {
        return "EPBPVT";
    }
    
    /**
     * Returns the chart panel on display, or null when no chart is shown, for example when no row
     * item or no data field is ticked. Index 0 is enough because updateCategoryChart removes every
     * child before adding exactly one ChartPanel.
     */
    public JPanel getCurrentChartPanel() {
        if (chartContainerPanel.getComponentCount() == 0) {
            return null;
        } else {
            return (JPanel) chartContainerPanel.getComponent(0);
        }
    }
    
    /**
     * Runs before initComponents, while no Swing child exists yet. Field initializers have already
     * run after super(), so applicationHomeVariable is non-null here. Any failure is logged and
     * shown, and construction still continues.
     */
    private void preInit() {
        try {
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the field tables and checker lists, wires the checkbox editors to redraw the chart,
     * and draws the first chart. Every step sits in one try block, so a failure part way through
     * is logged and shown, and the steps after it are skipped.
     */
    private void postInit() {
        try {
            // Sets the title again because initComponents calls setTitle with a fixed text, which
            // replaces the title that preInit set.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // ROW FIELD ITEMS

            PivotTableModel.intrudeTable(pivotTableModel.getBiTableName(), applicationHomeVariable, rowFieldItemsTable);
            // The cast depends on intrudeTable having left a PivotTableModel on this table;
            // otherwise a ClassCastException is caught by the handler below.
            PivotTableModel rowFieldItemsTableModel = (PivotTableModel) rowFieldItemsTable.getModel();

            for (AnalysisField analysisField : pivotTableModel.getRowFields()) {
                rowFieldItemsTableModel.addRowField(analysisField);
            }

            // Row item cells show no icon but show placeholder text.
            rowFieldItemsTableModel.getPivotTableCellRenderer().setShowIcon(false);
            rowFieldItemsTableModel.getPivotTableCellRenderer().setShowPlaceHolderText(true);

            // DATA FIELDS

            PivotTableModel.intrudeTable(pivotTableModel.getBiTableName(), applicationHomeVariable, dataFieldsTable);
            // Same cast requirement as for the row field items table.
            PivotTableModel dataFieldsTableModel = (PivotTableModel) dataFieldsTable.getModel();

            for (DataField dataField : pivotTableModel.getDataFields()) {
                dataFieldsTableModel.addDataField(dataField);
            }

            dataFieldsTableModel.getPivotTableCellRenderer().setShowIcon(false);

            // ROW FIELD NAMES AS COLUMN NAMES OF THE ROW FIELD ITEMS TABLE

            String[] rowFieldItemsTableColumnNames = new String[pivotTableModel.getRowFields().size()];

            for (int i = 0; i < pivotTableModel.getRowFields().size(); i++) {
                // The pivot model is read as (row, column); row columnFields.size() + 1 holds the
                // header cell of each row field. With 2 column fields, row 3 is read and column i
                // gives the i-th row field. A null cell leaves that column name null.
                AnalysisField analysisField = (AnalysisField) pivotTableModel.getValueAt((pivotTableModel.getColumnFields().size() + 1), i);
                if (analysisField != null) {
                    rowFieldItemsTableColumnNames[i] = analysisField.getDisplayValue();
                }
            }

            rowFieldItemsTableModel.setPivotTableColumnNames(rowFieldItemsTableColumnNames);

            Vector<Vector> rowFieldItemsDataVector = new Vector<>();

            // Item rows start one row below the header row. With 2 column fields the scan runs
            // from row 4 to the last row, and only the first rowFields.size() cells of each row
            // are examined.
            for (int i = pivotTableModel.getColumnFields().size() + 2; i < pivotTableModel.getRowCount(); i++) {
                Vector lineVector = new Vector<>();
                boolean breaked = false;
                for (int j = 0; j < pivotTableModel.getRowFields().size(); j++) {
                    Object object = pivotTableModel.getValueAt(i, j);
                    // Rejects SubTotal objects and any non-Item cell, so subtotal rows and rows
                    // with a missing or non-Item row cell are skipped whole.
                    if ((object instanceof Item) && !(object instanceof SubTotal)) {
                        lineVector.add(object);
                    } else {
                        breaked = true;
                        break;
                    }
                }
                // The data row and its Checker are added together, so index k in
                // rowFieldItemsCheckersList always matches row k of rowFieldItemsTable.
                // getCategoryDataset relies on that pairing.
                if (!breaked) {
                    rowFieldItemsDataVector.add(lineVector);
                    if (selectAll) {
                        rowFieldItemsCheckersList.add(new Checker(true));
                    } else {
                        // Without selectAll, only the first candidate row (index
                        // columnFields.size() + 2) starts ticked, and only if that row was kept.
                        // If it was skipped, nothing is ticked and no chart appears until the user
                        // ticks a row.
                        rowFieldItemsCheckersList.add(new Checker(i == (pivotTableModel.getColumnFields().size() + 2)));
                    }
                }
            }

            // Converts the per-row vectors to the Object[][] shape that setDataArray takes; each
            // inner array holds one Item per row field.
            Object[][] rowFieldItemsDataArray = new Object[rowFieldItemsDataVector.size()][];

            for (int i = 0; i < rowFieldItemsDataArray.length; i++) {
                Vector lineVector = rowFieldItemsDataVector.get(i);
                Object[] lineArray = lineVector.toArray();
                rowFieldItemsDataArray[i] = lineArray;
            }

            rowFieldItemsTableModel.setDataArray(rowFieldItemsDataArray);

            // The checker pane shows no scroll bars of its own. It scrolls only through the
            // vertical model it shares with the items pane, so the user has a single scroll bar
            // for both tables.
            rowFieldItemCheckersScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            rowFieldItemCheckersScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

            // keep the checker column scrolling together with the items table
            rowFieldItemCheckersScrollPane.getVerticalScrollBar().setModel(rowFieldItemsScrollPane.getVerticalScrollBar().getModel());
            // Using the same header font gives both headers the same height, which keeps the first
            // checkbox row level with the first item row.
            rowFieldItemCheckersTable.getTableHeader().setFont(rowFieldItemsTable.getTableHeader().getFont());

            // DATA FIELDS CHECKERS

            Object[][] dataFieldsDataArray = new Object[pivotTableModel.getDataFields().size()][1];

            for (int i = 0; i < dataFieldsDataArray.length; i++) {
                // Each data field becomes a one-cell row holding the DataField object itself, in
                // the same order as pivotTableModel.getDataFields().
                dataFieldsDataArray[i] = new Object[]{pivotTableModel.getDataFields().get(i)};
                // Every data field starts ticked. The list index matches the data field index,
                // which getRowTitle and getCategoryDataset rely on.
                dataFieldCheckersList.add(new Checker(true));
            }

            dataFieldsTableModel.setDataArray(dataFieldsDataArray);

            // Same scroll arrangement as the row items: the data checker pane follows the data
            // fields pane through a shared vertical model.
            dataFieldCheckersScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            dataFieldCheckersScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

            dataFieldCheckersScrollPane.getVerticalScrollBar().setModel(dataFieldsScrollPane.getVerticalScrollBar().getModel());
            dataFieldCheckersTable.getTableHeader().setFont(dataFieldsTable.getTableHeader().getFont());
            
            // A single listener shared by both checkbox tables. Ending an edit either way redraws
            // the chart from the Checker values that the READ_WRITE bindings keep in step with the
            // checkboxes.
            CellEditorListener cellEditorListener = new CellEditorListener() {
                @Override
                public void editingStopped(ChangeEvent e) {
                    updateChart();
                }

                @Override
                public void editingCanceled(ChangeEvent e) {
                    updateChart();
                }
            };
            
            // The Boolean column class set on the binding in initComponents makes this default
            // Boolean editor the one used for the checkbox column.
            rowFieldItemCheckersTable.getDefaultEditor(Boolean.class).addCellEditorListener(cellEditorListener);
            dataFieldCheckersTable.getDefaultEditor(Boolean.class).addCellEditorListener(cellEditorListener);
            
            // Both checker tables use the small row height; their rows stay level with the
            // neighbouring items only while the item tables use the same height.
            rowFieldItemCheckersTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            dataFieldCheckersTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape close the dialog while focus is
            // anywhere inside mainPanel.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            
            // Draws the first chart; the bar button is selected in initComponents, so this is a
            // bar chart.
            updateChart();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Redraws using the selected toggle button. The ButtonGroup allows at most one selection; with
     * none selected nothing is redrawn.
     */
    private void updateChart() {
        if (barToggleButton.isSelected()) {
            updateCategoryChart(TYPE_BAR_CHART);
        } else if (lineToggleButton.isSelected()) {
            updateCategoryChart(TYPE_LINE_CHART);
        } else if (pieToggleButton.isSelected()) {
            updateCategoryChart(TYPE_MULTIPLE_PIE_CHART);
        }
    }

    /**
     * Rebuilds the chart shown in chartContainerPanel for the given type code. Titles come from
     * getRowTitle and getColumnTitle, values from getCategoryDataset. Fonts, label positions and
     * pie labels are then adjusted before a new ChartPanel replaces the old one. Errors are logged
     * and shown instead of being thrown.
     */
    private void updateCategoryChart(int type) {
        try {
            
            // Clearing and repainting first means an early return below leaves an empty area
            // rather than the previous chart.
            chartContainerPanel.removeAll();
            chartContainerPanel.revalidate();
            chartContainerPanel.repaint();
            
            /*
             * Setup dataset.
             */

            CategoryDataset categoryDataset = getCategoryDataset();

            // Null means no row item or no data field is ticked, or building the dataset failed;
            // the cleared area stays empty.
            if (categoryDataset == null) {
                return;
            }

            // The chart title joins both parts with " / ". For example, ticked data fields Sales
            // and Cost with column fields Region and Channel give "Sales, Cost / Region.Channel".
            String rowTitle = getRowTitle();
            String columnTitle = getColumnTitle();
            
            /*
             * Create chart.
             */
            
            JFreeChart chart;

            if (type == TYPE_BAR_CHART) {
                // The column title labels the category (domain) axis and the row title labels the
                // value axis. The three booleans turn on the legend and tooltips and turn off
                // URLs.
                chart = ChartFactory.createBarChart3D(
                        rowTitle + " / " + columnTitle, 
                        columnTitle, rowTitle, categoryDataset, 
                        PlotOrientation.VERTICAL, true, true, false);
            } else if (type == TYPE_LINE_CHART) {
                chart = ChartFactory.createLineChart3D(
                        rowTitle + " / " + columnTitle, 
                        columnTitle, rowTitle, categoryDataset, 
                        PlotOrientation.VERTICAL, true, true, false);
            } else if (type == TYPE_MULTIPLE_PIE_CHART) {
                // TableOrder.BY_ROW draws one pie per row key (item combination plus data field);
                // each column key becomes one section of every pie.
                chart = ChartFactory.createMultiplePieChart(
                        rowTitle + " / " + columnTitle, categoryDataset, TableOrder.BY_ROW, 
                        true, true, false);
            } else {
                chart = null;
            }
            
            /*
             * Setup chart.
             */
            
            chart.getTitle().setFont(font);
            // The legend exists because every branch above passes true for the legend flag.
            chart.getLegend().setItemFont(font);
            
            if (type == TYPE_BAR_CHART || type == TYPE_LINE_CHART) {
                
                chart.getCategoryPlot().getRangeAxis().setLabelFont(font);
                // Axis labels keep the bold font, while tick labels use a plain version of it.
                chart.getCategoryPlot().getRangeAxis().setTickLabelFont(font.deriveFont(Font.PLAIN));

                chart.getCategoryPlot().getDomainAxis().setLabelFont(font);
                chart.getCategoryPlot().getDomainAxis().setTickLabelFont(font.deriveFont(Font.PLAIN));

                // Rotates category labels by 45 degrees so long dotted column keys overlap less.
                chart.getCategoryPlot().getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);

                if (type == TYPE_BAR_CHART) {
                    // The cast works because the 3D bar chart renderer is a BarRenderer subclass.
                    // An item margin of 0 places the bars of one category side by side with no
                    // gap.
                    BarRenderer barRenderer = (BarRenderer) chart.getCategoryPlot().getRenderer();
                    barRenderer.setItemMargin(0d);
                }
            } else if (type == TYPE_MULTIPLE_PIE_CHART) {

                // Alpha 0.5 on the outer plot and on the shared pie makes the pies half
                // transparent.
                chart.getPlot().setForegroundAlpha(0.5f);
                
                MultiplePiePlot multiplePiePlot = (MultiplePiePlot) chart.getPlot();
                
                // MultiplePiePlot draws every pie from this one template chart, so fonts and
                // labels set here apply to all pies.
                JFreeChart pieChart = multiplePiePlot.getPieChart();
                pieChart.getTitle().setFont(font);
                
                PiePlot piePlot = (PiePlot) pieChart.getPlot();

                piePlot.setLabelFont(font.deriveFont(Font.PLAIN));
                piePlot.setForegroundAlpha(0.5f);

                // Section labels show key = value (percent). A section of 1200 out of 4800 reads
                // "East = 1,200 (25.00%)", with the value formatted in the default locale.
                piePlot.setLabelGenerator(
                        new StandardPieSectionLabelGenerator(
                        "{0} = {1} ({2})", NumberFormat.getNumberInstance(), new DecimalFormat("0.00%")));
            }

            // The true argument makes the ChartPanel draw through an off-screen buffer.
            ChartPanel chartPanel = new ChartPanel(chart, true);
            
            /*
             * Show chart.
             */
            
            chartContainerPanel.add(chartPanel, BorderLayout.CENTER);
            // Revalidation is needed because a component was added to a container that is already
            // shown; repaint then draws the new chart.
            chartContainerPanel.revalidate();
            chartContainerPanel.repaint();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Joins the display values of ticked data fields with ", ". With Sales, Cost and Qty where
     * Sales and Qty are ticked, the result is "Sales, Qty". Index i addresses both lists because
     * postInit adds one Checker per data field in order. Returns null after showing an error.
     */
    private String getRowTitle() {
        try {
            StringBuilder rowTitleBuilder = new StringBuilder();

            for (int i = 0; i < pivotTableModel.getDataFields().size(); i++) {
                DataField dataField = (DataField) pivotTableModel.getDataFields().get(i);
                Checker checker = dataFieldCheckersList.get(i);
                if (checker.isChecked()) {
                    rowTitleBuilder.append((rowTitleBuilder.length() == 0) ? "" : ", ");
                    rowTitleBuilder.append(dataField.getDisplayValue());
                }
            }

            return rowTitleBuilder.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Joins the display values of every column field with ".", whatever is ticked. Column fields
     * Region and Channel give "Region.Channel"; with no column fields the result is an empty
     * string. Returns null after showing an error.
     */
    private String getColumnTitle() {
        try {
            StringBuilder columnTitleBuilder = new StringBuilder();

            for (AnalysisField analysisField : pivotTableModel.getColumnFields()) {
                columnTitleBuilder.append((columnTitleBuilder.length() == 0) ? "" : ".");
                columnTitleBuilder.append(analysisField.getDisplayValue());
            }

            return columnTitleBuilder.toString();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Builds the chart data from the ticked row-item rows and data fields. It returns null when
     * either selection is empty or an error occurs. Each value cell that matches becomes one
     * dataset entry: its row key is the item combination plus the data field, and its column key
     * is the column item path.
     */
    private CategoryDataset getCategoryDataset() {
        try {
            
            List<Integer> selectedRowFieldItemIndexes = new ArrayList<>();
            
            // Index i is both the checker position and the row index in rowFieldItemsTable,
            // because postInit adds them in pairs.
            for (int i = 0; i < rowFieldItemsCheckersList.size(); i++) {
                Checker checker = rowFieldItemsCheckersList.get(i);
                if (checker.isChecked()) {
                    selectedRowFieldItemIndexes.add(i);
                }
            }
            
            if (selectedRowFieldItemIndexes.size() == 0) {
                return null;
            }
            
            List<Integer> selectedDataFieldIndexes = new ArrayList<>();
            
            for (int i = 0; i < dataFieldCheckersList.size(); i++) {
                Checker checker = dataFieldCheckersList.get(i);
                if (checker.isChecked()) {
                    selectedDataFieldIndexes.add(i);
                }
            }
            
            // This guard also ensures dataFields.size() is non-zero when it is used as the divisor
            // in the column cycle below.
            if (selectedDataFieldIndexes.size() == 0) {
                return null;
            }
            
            DefaultCategoryDataset defaultCategoryDataset = new DefaultCategoryDataset();
            
            // Each ticked row contributes its own set of matching value cells; keys are built
            // independently for each cell.
            for (int selectedRowFieldItemIndex : selectedRowFieldItemIndexes) {

                /*
                 * Index out the selected row field item.
                 */                
                
                Vector<Item> rowFieldItems = new Vector<>();

                // Collects the items of the ticked row, one per column of the items table, in
                // row-field order.
                for (int i = 0; i < rowFieldItemsTable.getColumnCount(); i++) {
                    Item item = (Item) rowFieldItemsTable.getValueAt(selectedRowFieldItemIndex, i);
                    rowFieldItems.add(item);
                }
                
                /*
                 * Look for all the values with rowfields composed of the selected row field item(s).
                 */                
                
                for (int i = selectedRowFieldItemIndex; i < pivotTableModel.getRowCount(); i++) {
                    boolean found = true;
                    for (int j = 0; j < rowFieldItems.size(); j++) {
                        Object object = pivotTableModel.getValueAt(i, j);
                        // The comparison is by identity, not equals. A pivot row matches only if
                        // it holds the very same Item instances that were read from the items
                        // table for the ticked row.
                        if (object != rowFieldItems.get(j)) {
                            found = false;
                            break;
                        }
                    }
                    if (found) {
                        // Value columns start after the row field columns. With 2 row fields and 3
                        // data fields, columns 2, 3, 4, 5 map to data fields 0, 1, 2, 0; only
                        // columns whose data field is ticked are read.
                        for (int j = rowFieldItems.size(); j < pivotTableModel.getColumnCount(); j++) {
                            
                            // value columns cycle through the data fields in order
                            int mod = (j - rowFieldItems.size()) % pivotTableModel.getDataFields().size();
                            
                            boolean foundInSelectedDataFieldIndexes = false;
                            
                            for (int selectedDataFieldIndex : selectedDataFieldIndexes) {
                                if (selectedDataFieldIndex == mod) {
                                    foundInSelectedDataFieldIndexes = true;
                                    break;
                                }
                            }
                            
                            if (foundInSelectedDataFieldIndexes) {
                                Object object = pivotTableModel.getValueAt(i, j);
                                if (object instanceof NumberWrapper) {
                                    NumberWrapper numberWrapper = (NumberWrapper) object;

                                    // A value cell is used only if it carries a number, both
                                    // header vectors and its data field; any other cell is skipped
                                    // without error.
                                    if ((numberWrapper.getNumber() != null)
                                            && (numberWrapper.getRowFieldsHeadersVector() != null)
                                            && (numberWrapper.getColumnFieldsHeadersVector() != null)
                                            && (numberWrapper.getDataField() != null)) {
                                        Object number = numberWrapper.getNumber();

                                        // Non-numeric values are skipped because the dataset only
                                        // accepts Number.
                                        if ((number != null) && (number instanceof Number)) {

                                            StringBuilder rowKeyBuilder = new StringBuilder();

                                            // The row key is each row item's post-query text
                                            // followed by ".", then the data field name. Items
                                            // North and Shop A with data field Sales give
                                            // "North.Shop A.Sales".
                                            for (Item item : numberWrapper.getRowFieldsHeadersVector()) {
                                                String itemPostQueryResult = pivotTableModel.getItemPostQueryResult(item);
                                                rowKeyBuilder.append(itemPostQueryResult);
                                                rowKeyBuilder.append(".");
                                            }

                                            rowKeyBuilder.append(numberWrapper.getDataField().getDisplayValue());

                                            StringBuilder columnKeyBuilder = new StringBuilder();

                                            // The column key joins column item texts with "." and
                                            // no trailing dot, for example "East.Retail"; it is an
                                            // empty string when there are no column fields.
                                            for (Item item : numberWrapper.getColumnFieldsHeadersVector()) {
                                                columnKeyBuilder.append((columnKeyBuilder.length() == 0) ? "" : ".");
                                                String itemPostQueryResult = pivotTableModel.getItemPostQueryResult(item);
                                                columnKeyBuilder.append(itemPostQueryResult);
                                            }

                                            // DefaultCategoryDataset replaces the value when the
                                            // same row and column key pair is added again, so a
                                            // later matching cell with identical keys overwrites
                                            // an earlier one.
                                            defaultCategoryDataset.addValue((Number) number, rowKeyBuilder.toString(), columnKeyBuilder.toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            return defaultCategoryDataset;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Holds the application context that preInit fills and postInit uses for the title and UI
     * properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Source pivot model; this class only reads it, through getters, getValueAt and
     * getItemPostQueryResult.
     */
    private final PivotTableModel pivotTableModel;
    /**
     * When true, every kept row item starts ticked; otherwise only the first candidate row does.
     */
    private final boolean selectAll;
    /**
     * Bold font for chart titles, legend items and axis labels; tick and pie labels use
     * deriveFont(Font.PLAIN) of it.
     */
    private final Font font = new Font("SanSerif", Font.BOLD, 11);
    
    /**
     * Opens modally over the parent dialog. The order preInit, initComponents, postInit is
     * required: postInit fills components that initComponents creates, and preInit runs before
     * them.
     */
    public ChartDialog(JDialog parentJDialog, PivotTableModel pivotTableModel, boolean selectAll) {
        super(parentJDialog, true);
        this.pivotTableModel = pivotTableModel;
        this.selectAll = selectAll;
        preInit();
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Groups the two table bindings so a single bind call at the end activates both.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        // Observable lists let the JTableBindings see the Checker objects that postInit adds after
        // binding; each added Checker shows up as a checkbox row.
        rowFieldItemsCheckersList = org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList<Checker>());
        columnFieldItemCheckersList = org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList<Checker>());
        dataFieldCheckersList = org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList<Checker>());
        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        fieldsControlPanel = new javax.swing.JPanel();
        rowFieldItemsPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        rowFieldItemsLabel = new javax.swing.JLabel();
        rowFieldItemCheckersScrollPane = new javax.swing.JScrollPane();
        rowFieldItemCheckersTable = new javax.swing.JTable();
        rowFieldItemsScrollPane = new javax.swing.JScrollPane();
        rowFieldItemsTable = new javax.swing.JTable();
        dataFieldsPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        dataFieldsLabel = new javax.swing.JLabel();
        dataFieldsScrollPane = new javax.swing.JScrollPane();
        dataFieldsTable = new javax.swing.JTable();
        dataFieldCheckersScrollPane = new javax.swing.JScrollPane();
        dataFieldCheckersTable = new javax.swing.JTable();
        chartControlPanel = new javax.swing.JPanel();
        dualLabe4 = new javax.swing.JLabel();
        barToggleButton = new javax.swing.JToggleButton();
        lineToggleButton = new javax.swing.JToggleButton();
        pieToggleButton = new javax.swing.JToggleButton();
        chartContainerPanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Chart");

        mainPanel.setName("mainPanel"); // NOI18N

        splitPane.setBorder(null);
        splitPane.setDividerLocation(250);
        splitPane.setDividerSize(4);
        splitPane.setName("splitPane"); // NOI18N

        fieldsControlPanel.setName("fieldsControlPanel"); // NOI18N

        rowFieldItemsPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        rowFieldItemsPanel.setName("rowFieldItemsPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        rowFieldItemsLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rowFieldItemsLabel.setText("Row Fields Items");
        rowFieldItemsLabel.setName("rowFieldItemsLabel"); // NOI18N

        rowFieldItemCheckersScrollPane.setName("rowFieldItemCheckersScrollPane"); // NOI18N

        rowFieldItemCheckersTable.setColumnSelectionAllowed(true);
        rowFieldItemCheckersTable.setName("rowFieldItemCheckersTable"); // NOI18N
        rowFieldItemCheckersTable.getTableHeader().setReorderingAllowed(false);

        // READ_WRITE makes a checkbox edit write back to the Checker's checked property through
        // the ${checked} expression, which is what getCategoryDataset later reads.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, rowFieldItemsCheckersList, rowFieldItemCheckersTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${checked}"));
        columnBinding.setColumnName(" ");
        // A Boolean column class gives checkbox rendering and editing; postInit attaches its
        // redraw listener to this Boolean editor.
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        rowFieldItemCheckersScrollPane.setViewportView(rowFieldItemCheckersTable);
        rowFieldItemCheckersTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Fixing the column at 20 pixels matches the 20-pixel width the layout gives the checker
        // scroll pane.
        rowFieldItemCheckersTable.getColumnModel().getColumn(0).setMinWidth(20);
        rowFieldItemCheckersTable.getColumnModel().getColumn(0).setPreferredWidth(20);
        rowFieldItemCheckersTable.getColumnModel().getColumn(0).setMaxWidth(20);

        rowFieldItemsScrollPane.setName("rowFieldItemsScrollPane"); // NOI18N

        // postInit casts this table's model to PivotTableModel after calling intrudeTable on it,
        // so that call must leave a PivotTableModel here.
        rowFieldItemsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        rowFieldItemsTable.setName("rowFieldItemsTable"); // NOI18N
        rowFieldItemsScrollPane.setViewportView(rowFieldItemsTable);

        javax.swing.GroupLayout rowFieldItemsPanelLayout = new javax.swing.GroupLayout(rowFieldItemsPanel);
        rowFieldItemsPanel.setLayout(rowFieldItemsPanelLayout);
        rowFieldItemsPanelLayout.setHorizontalGroup(
            rowFieldItemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addGroup(rowFieldItemsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rowFieldItemsLabel)
                .addContainerGap(140, Short.MAX_VALUE))
            .addGroup(rowFieldItemsPanelLayout.createSequentialGroup()
                .addComponent(rowFieldItemCheckersScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(rowFieldItemsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
        );
        rowFieldItemsPanelLayout.setVerticalGroup(
            rowFieldItemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rowFieldItemsPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addComponent(rowFieldItemsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(rowFieldItemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rowFieldItemsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
                    .addComponent(rowFieldItemCheckersScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)))
        );

        dataFieldsPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        dataFieldsPanel.setName("dataFieldsPanel"); // NOI18N

        dualLabel3.setName("dualLabel3"); // NOI18N

        dataFieldsLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsLabel.setText("Data Fields Items");
        dataFieldsLabel.setName("dataFieldsLabel"); // NOI18N

        dataFieldsScrollPane.setName("dataFieldsScrollPane"); // NOI18N

        dataFieldsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        dataFieldsTable.setName("dataFieldsTable"); // NOI18N
        dataFieldsScrollPane.setViewportView(dataFieldsTable);

        dataFieldCheckersScrollPane.setName("dataFieldCheckersScrollPane"); // NOI18N

        dataFieldCheckersTable.setName("dataFieldCheckersTable"); // NOI18N
        dataFieldCheckersTable.getTableHeader().setReorderingAllowed(false);

        // Same READ_WRITE checked binding as for the row checkers, here tied to the data field
        // Checker list.
        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dataFieldCheckersList, dataFieldCheckersTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${checked}"));
        columnBinding.setColumnName(" ");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        dataFieldCheckersScrollPane.setViewportView(dataFieldCheckersTable);
        dataFieldCheckersTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        dataFieldCheckersTable.getColumnModel().getColumn(0).setMinWidth(20);
        dataFieldCheckersTable.getColumnModel().getColumn(0).setPreferredWidth(20);
        dataFieldCheckersTable.getColumnModel().getColumn(0).setMaxWidth(20);

        javax.swing.GroupLayout dataFieldsPanelLayout = new javax.swing.GroupLayout(dataFieldsPanel);
        dataFieldsPanel.setLayout(dataFieldsPanelLayout);
        dataFieldsPanelLayout.setHorizontalGroup(
            dataFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
            .addGroup(dataFieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(dataFieldsLabel)
                .addContainerGap(139, Short.MAX_VALUE))
            .addGroup(dataFieldsPanelLayout.createSequentialGroup()
                .addComponent(dataFieldCheckersScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(dataFieldsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
        );
        dataFieldsPanelLayout.setVerticalGroup(
            dataFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(dataFieldsPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(2, 2, 2)
                .addComponent(dataFieldsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(dataFieldsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dataFieldsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                    .addComponent(dataFieldCheckersScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)))
        );

        javax.swing.GroupLayout fieldsControlPanelLayout = new javax.swing.GroupLayout(fieldsControlPanel);
        fieldsControlPanel.setLayout(fieldsControlPanelLayout);
        fieldsControlPanelLayout.setHorizontalGroup(
            fieldsControlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dataFieldsPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rowFieldItemsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        fieldsControlPanelLayout.setVerticalGroup(
            fieldsControlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(fieldsControlPanelLayout.createSequentialGroup()
                .addComponent(rowFieldItemsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(dataFieldsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        splitPane.setLeftComponent(fieldsControlPanel);

        chartControlPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        chartControlPanel.setName("chartControlPanel"); // NOI18N

        dualLabe4.setName("dualLabe4"); // NOI18N

        // The ButtonGroup makes the three chart buttons mutually exclusive, which updateChart
        // depends on to choose one type.
        buttonGroup.add(barToggleButton);
        barToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        barToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/bar.png"))); // NOI18N
        // Bar is selected at start, so the first chart drawn by postInit is a bar chart.
        barToggleButton.setSelected(true);
        barToggleButton.setText("Bar Chart");
        // Non-focusable buttons leave keyboard focus where it was, for example in a table.
        barToggleButton.setFocusable(false);
        barToggleButton.setName("barToggleButton"); // NOI18N
        barToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barToggleButtonActionPerformed(evt);
            }
        });

        buttonGroup.add(lineToggleButton);
        lineToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/line.png"))); // NOI18N
        lineToggleButton.setText("Line Chart");
        lineToggleButton.setFocusable(false);
        lineToggleButton.setName("lineToggleButton"); // NOI18N
        lineToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lineToggleButtonActionPerformed(evt);
            }
        });

        buttonGroup.add(pieToggleButton);
        pieToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pieToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/pie.png"))); // NOI18N
        pieToggleButton.setText("Pie Chart");
        pieToggleButton.setFocusable(false);
        pieToggleButton.setName("pieToggleButton"); // NOI18N
        pieToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pieToggleButtonActionPerformed(evt);
            }
        });

        chartContainerPanel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(204, 204, 204), 2, true));
        chartContainerPanel.setFocusable(false);
        chartContainerPanel.setName("chartContainerPanel"); // NOI18N
        // BorderLayout lets the ChartPanel, added at CENTER, fill the whole container.
        chartContainerPanel.setLayout(new java.awt.BorderLayout());

        dualLabel7.setName("dualLabel7"); // NOI18N

        javax.swing.GroupLayout chartControlPanelLayout = new javax.swing.GroupLayout(chartControlPanel);
        chartControlPanel.setLayout(chartControlPanelLayout);
        chartControlPanelLayout.setHorizontalGroup(
            chartControlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 642, Short.MAX_VALUE)
            .addComponent(dualLabe4, javax.swing.GroupLayout.DEFAULT_SIZE, 642, Short.MAX_VALUE)
            .addGroup(chartControlPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(barToggleButton)
                .addGap(2, 2, 2)
                .addComponent(lineToggleButton)
                .addGap(2, 2, 2)
                .addComponent(pieToggleButton)
                .addContainerGap(305, Short.MAX_VALUE))
            .addGroup(chartControlPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(chartContainerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 622, Short.MAX_VALUE)
                .addContainerGap())
        );
        chartControlPanelLayout.setVerticalGroup(
            chartControlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, chartControlPanelLayout.createSequentialGroup()
                .addComponent(dualLabe4)
                .addGap(4, 4, 4)
                .addGroup(chartControlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(barToggleButton)
                    .addComponent(lineToggleButton)
                    .addComponent(pieToggleButton))
                .addGap(4, 4, 4)
                .addComponent(chartContainerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 607, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel7))
        );

        splitPane.setRightComponent(chartControlPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(splitPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates every binding in the group after the layout is built.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Redraws as a bar chart straight away instead of going through updateChart; the toggle is
     * already selected when this runs.
     */
    private void barToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_barToggleButtonActionPerformed
        updateCategoryChart(TYPE_BAR_CHART);
    }//GEN-LAST:event_barToggleButtonActionPerformed

    private void lineToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_lineToggleButtonActionPerformed
        updateCategoryChart(TYPE_LINE_CHART);
    }//GEN-LAST:event_lineToggleButtonActionPerformed

    private void pieToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pieToggleButtonActionPerformed
        updateCategoryChart(TYPE_MULTIPLE_PIE_CHART);
    }//GEN-LAST:event_pieToggleButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JToggleButton barToggleButton;
    /**
     * Groups the chart toggle buttons so that at most one is selected.
     */
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JPanel chartContainerPanel;
    public javax.swing.JPanel chartControlPanel;
    private java.util.List<Checker> columnFieldItemCheckersList;
    /**
     * One Checker per data field, in pivot model order; index i is the checkbox of data field i.
     */
    private java.util.List<Checker> dataFieldCheckersList;
    public javax.swing.JScrollPane dataFieldCheckersScrollPane;
    public javax.swing.JTable dataFieldCheckersTable;
    public javax.swing.JLabel dataFieldsLabel;
    public javax.swing.JPanel dataFieldsPanel;
    public javax.swing.JScrollPane dataFieldsScrollPane;
    public javax.swing.JTable dataFieldsTable;
    public javax.swing.JLabel dualLabe4;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JPanel fieldsControlPanel;
    public javax.swing.JToggleButton lineToggleButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JToggleButton pieToggleButton;
    public javax.swing.JScrollPane rowFieldItemCheckersScrollPane;
    public javax.swing.JTable rowFieldItemCheckersTable;
    /**
     * One Checker per kept row-item row, in the same order as the rows of rowFieldItemsTable.
     */
    private java.util.List<Checker> rowFieldItemsCheckersList;
    public javax.swing.JLabel rowFieldItemsLabel;
    public javax.swing.JPanel rowFieldItemsPanel;
    public javax.swing.JScrollPane rowFieldItemsScrollPane;
    public javax.swing.JTable rowFieldItemsTable;
    public javax.swing.JSplitPane splitPane;
    /**
     * Holds the two checker table bindings; it is bound once at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
