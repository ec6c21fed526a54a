/*
 * Builds and shows a pivot table for one saved query. At construction it lays out a toolbar above
 * an empty table, then reads the field setup rows for the home app code, applies display names for
 * the home charset, and drops fields the user lacks privilege for. It then turns each stored
 * condition of the query into a column, row, page or data field. Those fields, the grand total
 * flags, the link-relative settings and a where clause from the collector go into the
 * PivotTableModel attached to the table, and the model's building thread is started. The working
 * flag is true while that thread runs and blocks reading or applying column widths; export, switch
 * and chart also switch freezing off first.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.model.ProgressThread;
import com.solrolin.epbpvt.model.ProgressThreadEvent;
import com.solrolin.epbpvt.model.ProgressThreadListener;
import com.solrolin.epbpvt.utl.PivotTableExporter;
import com.solrolin.epbpvt.utl.PivotTableFreezer;
import com.solrolin.epbpvt.utl.PivotTablePresenter;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * A panel whose layout stacks a 25-pixel toolbar over a table panel that takes the remaining
 * height; all loading and building happens once, from the constructor.
 */
public class EnqbiShortCutContentPanel extends JPanel {

    /**
     * Supplies the app code, charset, user id and location id used by the queries and privilege
     * checks, and is also handed to the table setup and the exporter.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * May be null, in which case no user conditions apply and the free-lance where clause is " 1 =
     * 1 ".
     */
    private final WhereClauseCollector whereClauseCollector;
    /**
     * When null, privileges are checked against the home app code instead.
     */
    private final String alternativePrivilegeControlAppCode;
    /**
     * The saved query: its rec key selects the BIQUERY_CONDITION rows, and its flags set the grand
     * totals and link-relative options.
     */
    private final Biquery biquery;
    /**
     * Set to true just before the building thread starts and back to false when a thread event
     * reports done; it stays false if postInit returns before building.
     */
    private boolean working;

    /**
     * Calling validate re-lays out the panel, so the table panel takes over or gives back the
     * toolbar's 25 pixels. Errors are logged and shown rather than thrown.
     */
    public void showToolbar(boolean show) {
        try {
            pivotTableToolBar.setVisible(show);
            validate();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns null while the table is still being built, so a caller never saves widths of a
     * half-built table. Widths are read in column model order, and a table with no columns gives
     * an empty array.
     */
    public int[] getCurrentColumnWidths() {
        if (isWorking()) {
            return null;
        }
        int[] columnWidths = new int[pivotTableCandidate.getColumnCount()];
        for (int i = 0; i < columnWidths.length; i++) {
            columnWidths[i] = pivotTableCandidate.getColumnModel().getColumn(i).getPreferredWidth();
        }
        return columnWidths;
    }

    /**
     * Does nothing while building, on null, or when the count differs from the table's column
     * count. For example, widths saved for 5 columns are dropped entirely when the table now has
     * 6; nothing is applied partially.
     */
    public void applyPreferredColumnWidths(int[] preferredColumnWidths) {
        try {
            if (isWorking()) {
                return;
            }
            if (preferredColumnWidths == null) {
                return;
            }
            if (preferredColumnWidths.length != pivotTableCandidate.getColumnCount()) {
                return;
            }
            for (int i = 0; i < preferredColumnWidths.length; i++) {
                int preferredColumnWidth = preferredColumnWidths[i];
                TableColumn tableColumn = pivotTableCandidate.getColumnModel().getColumn(i);
                // Setting both the preferred width and the current width makes the new size show
                // at once rather than only on the next layout.
                tableColumn.setPreferredWidth(preferredColumnWidth);
                tableColumn.setWidth(preferredColumnWidth);
            }
            validate();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reads setup, language and condition rows, builds the field lists for each pivot area, loads
     * them into the table's model and starts the build. It returns early, leaving the empty
     * placeholder table, when there are no setup rows or no data fields. Any failure on the way is
     * logged and shown, and the table is then left as it was.
     */
    private void postInit() {
        try {
            List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
            List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
            List<PageField> selectedPageFields = new ArrayList<PageField>();
            List<DataField> selectedDataFields = new ArrayList<DataField>();
            // These defaults are always replaced from the query's own flags further down.
            boolean rowGrandTotalRequired = true;
            boolean columnGrandTotalRequired = false;
            PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
            PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
            List<Bisetup> linkRelativeSources = new ArrayList<Bisetup>();
            // With no setup rows for this app code there is nothing to show, so no table is built
            // and the buttons stay enabled.
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(//列出所有的BISETUP的资料
                    Bisetup.class,
                    "SELECT * FROM BISETUP WHERE APP_CODE = ? ",
                    Arrays.asList(new Object[]{
                            applicationHomeVariable.getHomeAppCode()}));
            if (bisetups == null || bisetups.size() == 0) {
                return;
            }
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(//列出所有的BISETUP_LANG资料
                    BisetupLang.class,
                    "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ",
                    Arrays.asList(new Object[]{
                            applicationHomeVariable.getHomeAppCode(),
                            applicationHomeVariable.getHomeCharset()}));
            // Each setup row takes the display name of the first language row with the same sort
            // number. That language row is removed so it cannot match again, and rows with a null
            // sort number on either side never match. For example, a setup row with sort number 3
            // takes the name from the language row numbered 3.
            if (bisetupLangs != null && bisetupLangs.size() != 0) {
                for (Bisetup bisetup : bisetups) {
                    for (Iterator iterator = bisetupLangs.iterator(); iterator.hasNext();) {
                        BisetupLang bisetupLang = (BisetupLang) iterator.next();
                        if (bisetupLang.getSortNum() == null || bisetup.getSortNum() == null) {
                            continue;
                        }
                        if (bisetupLang.getSortNum().equals(bisetup.getSortNum())) {
                            bisetup.setDispName(bisetupLang.getDispName());
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // Rows to drop are collected first and removed afterwards, so the list is not changed
            // while it is being iterated.
            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            String privilegeControlAppCode = null;
            if (alternativePrivilegeControlAppCode == null) {
                privilegeControlAppCode = applicationHomeVariable.getHomeAppCode();
            } else {
                privilegeControlAppCode = alternativePrivilegeControlAppCode;
            }
            String userId = applicationHomeVariable.getHomeUserId();//得到当前用户的ID
            String locId = applicationHomeVariable.getHomeLocId();//得到当前用户的位置ID
            for (Bisetup bisetup : bisetups) {
                String privilegeCol = bisetup.getPrivilegeCol();
                // A setup row with no privilege column is open to every user and is never removed.
                if (privilegeCol == null || privilegeCol.length() == 0) {
                    continue;
                }
                boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                if (!result) {
                    removingBisetups.add(bisetup);
                }
            }
            if (removingBisetups.size() != 0) {
                bisetups.removeAll(removingBisetups);
            }
            // Ordering by TYPE then LINE_NO keeps the fields of each area in their stored line
            // order when they are appended below.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(//列出所有的BIQUERY_CONDITION资料
                    BiqueryCondition.class,
                    "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO",
                    Arrays.asList(new Object[]{
                            biquery.getRecKey().toBigInteger()}));

            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                // A condition is tied to a setup row when both names are equal, with null treated
                // as "" on both sides. The loop does not break, so the last matching row wins. A
                // condition whose setup row was removed for lack of privilege still becomes a
                // field, but with "" for every value that comes from the setup row.
                Bisetup targetBisetup = null;
                String biColName = (biqueryCondition.getBiColName() == null ? "" : biqueryCondition.getBiColName());
                String oriColName = (biqueryCondition.getOriColName() == null ? "" : biqueryCondition.getOriColName());
                for (Bisetup bisetup : bisetups) {
                    String biColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                    String oriColumnName = (bisetup.getOriColumnName() == null ? "" : bisetup.getOriColumnName());
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        targetBisetup = bisetup;
                    }
                }
                // Unlike the copies used for matching above, these names are taken as stored and
                // may be null.
                String biColumnName = (biqueryCondition.getBiColName());
                String biTableName = (targetBisetup == null ? "" : targetBisetup.getBiTableName());
                String oriColumnName = (biqueryCondition.getOriColName());
                String condition = (biqueryCondition.getColCon());
                String columnValue = (biqueryCondition.getColVal());
                String oriTableName = (targetBisetup == null ? "" : targetBisetup.getOriTableName());
                String oriWhere = (targetBisetup == null ? "" : targetBisetup.getOriWhere());
                String orisortColumn = (targetBisetup == null ? "" : targetBisetup.getOriSortColumnName());
                String displayValue = (targetBisetup == null ? "" : targetBisetup.getDispName());
                String dataType = (targetBisetup == null || targetBisetup.getDataType() == null ? "" : targetBisetup.getDataType().toString());
                // Only the flag 'Y' turns on subtotals; null or any other value leaves them off.
                boolean subtotalRequired = new Character('Y').equals(biqueryCondition.getSubTotalFlg());
                // Types 'C' and 'R' build the same kind of field and differ only in the list it
                // joins. Types other than C, R, P and D add no field at all.
                if (new Character('C').equals(biqueryCondition.getType()) || new Character('R').equals(biqueryCondition.getType())) {
                    // The anonymous subclass makes the field show the setup row's display name,
                    // which may be the language name applied above.
                    AnalysisField analysisField = new AnalysisField(biColumnName, oriColumnName, oriTableName, oriWhere, orisortColumn, subtotalRequired, dataType) {

                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    if (new Character('C').equals(biqueryCondition.getType())) {
                        selectedColumnFields.add(analysisField);
                    } else if (new Character('R').equals(biqueryCondition.getType())) {
                        selectedRowFields.add(analysisField);
                    }
                } else if (new Character('P').equals(biqueryCondition.getType())) {
                    // A page field carries the condition's operator and value, so it filters the
                    // data instead of grouping it.
                    PageField pageField = new PageField(biColumnName, condition, columnValue) {

                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    selectedPageFields.add(pageField);
                } else if (new Character('D').equals(biqueryCondition.getType())) {
                    boolean isCustomDesigned = new Character('Y').equals(biqueryCondition.getCustomFlg());
                    // With a matched setup row, the setup row's total flag decides; otherwise the
                    // condition's own flag does.
                    boolean isTotalApplicable = targetBisetup == null ? new Character('Y').equals(biqueryCondition.getTotalFlg()) : new Character('Y').equals(targetBisetup.getTotalFlg());
                    DataField dataField = null;
                    if (isCustomDesigned) {
                        final String customFormula = biqueryCondition.getCustomFormula();
                        final String customName = biqueryCondition.getCustomName();
                        // For a custom field, the formula takes the place a column name has for a
                        // plain field, "-" takes the place of the function, and the field shows
                        // the custom name instead of a setup row's display name.
                        dataField = new DataField(customFormula,
                                biTableName,
                                "-",
                                dataType,
                                false,
                                true,
                                isTotalApplicable) {

                            public String getDisplayValue() {
                                return customName;
                            }
                        };
                    } else {
                        // A condition with no function aggregates with SUM.
                        String function = (biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal());
                        // Only a matched setup row flagged 'Y' makes a sub-query field; without a
                        // setup row it is never one.
                        boolean isSubQuery = targetBisetup != null && new Character('Y').equals(targetBisetup.getSubQueryFlg());
                        dataField = new DataField(biColumnName,//根据当前数据生成一个PivotTable中合适的DataField,主要用于创建一个PivotTable的各个区域的数据..
                                biTableName,
                                function,
                                dataType,
                                isSubQuery,
                                false, isTotalApplicable) {

                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                        if (isSubQuery) {
                            // The sub rows are looked up by the matched setup row's app code and
                            // sort number and are added in rec key order.
                            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(
                                    BisetupSub.class,
                                    "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY",
                                    Arrays.asList(new Object[]{
                                            targetBisetup.getAppCode(),
                                            targetBisetup.getSortNum()}));
                            if (bisetupSubs != null && bisetupSubs.size() != 0) {
                                for (BisetupSub bisetupSub : bisetupSubs) {
                                    dataField.addBisetupSub(bisetupSub);
                                }
                            }
                        }
                    }
                    selectedDataFields.add(dataField);
                }
            }
            // Because this fills an empty column list, the check further down returns only when
            // there are no data fields.
            if (selectedColumnFields.size() == 0) {// blank placeholder column when no column field is configured
                AnalysisField analysisField = new AnalysisField(
                        "' '",//biColumnName
                        "",//orisource
                        "",//oritable
                        "",//oriwhere
                        "",//oriOrderBy
                        false,//subtotal
                        "") {//datatype

                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(analysisField);
            }
            // Only 'Y' turns a grand total on, so a null flag turns off the row total that
            // defaults to on.
            rowGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            columnGrandTotalRequired = new Character('Y').equals(biquery.getColGrantTotal());
            // Letters A to F pick the enum constant of the same name; null or any other value
            // falls back to A.
            linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType())
                    ? PivotTableModel.LinkRelativeType.A
                    : new Character('B').equals(biquery.getLinkRelativeType())
                    ? PivotTableModel.LinkRelativeType.B
                    : new Character('C').equals(biquery.getLinkRelativeType())
                    ? PivotTableModel.LinkRelativeType.C
                    : new Character('D').equals(biquery.getLinkRelativeType())
                    ? PivotTableModel.LinkRelativeType.D
                    : new Character('E').equals(biquery.getLinkRelativeType())
                    ? PivotTableModel.LinkRelativeType.E
                    : new Character('F').equals(biquery.getLinkRelativeType())
                    ? PivotTableModel.LinkRelativeType.F
                    : PivotTableModel.LinkRelativeType.A;
            // 'C' and 'S' pick their constants; null or any other value falls back to C.
            linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode())
                    ? PivotTableModel.LinkRelativeMode.C
                    : new Character('S').equals(biquery.getLinkRelativeMode())
                    ? PivotTableModel.LinkRelativeMode.S
                    : PivotTableModel.LinkRelativeMode.C;
            // The sources are a comma-separated list of data field column names. Each name is
            // compared exactly, without trimming, and the first equal data field is used; names
            // without a match are dropped. For example, "AMT,QTY" with only an AMT data field
            // yields one source, a new setup row that holds just the name AMT.
            String linkRelativeSourcesString = biquery.getLinkRelativeSources() != null && biquery.getLinkRelativeSources().length() != 0
                    ? biquery.getLinkRelativeSources()
                    : null;
            if (linkRelativeSourcesString != null) {
                String[] sources = linkRelativeSourcesString.split(",");
                for (String source : sources) {
                    DataField matchingDataField = null;
                    for (DataField dataField : selectedDataFields) {
                        String dataFieldColumnName = dataField.getColumnName();
                        if (source.equals(dataFieldColumnName)) {
                            matchingDataField = dataField;
                            break;
                        }
                    }
                    if (matchingDataField != null) {
                        Bisetup bisetup = new Bisetup();
                        bisetup.setBiColumnName(matchingDataField.getColumnName());
                        linkRelativeSources.add(bisetup);
                    }
                }
            }
            if (selectedColumnFields.isEmpty() && selectedRowFields.isEmpty() || selectedDataFields.isEmpty()) {
                return;
            }
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            // The first data field's table name is passed. After this call the table's model must
            // be a PivotTableModel, because the cast below relies on it.
            PivotTableModel.intrudeTable(
                    selectedDataFields.get(0).getTableName(),
                    applicationHomeVariable,
                    pivotTableCandidate,
                    false);
            // Only margin changes, that is column width drags, are recorded: each one stores the
            // current time in lastTimeAdjusted.
            pivotTableCandidate.getColumnModel().addColumnModelListener(new TableColumnModelListener() {

                public void columnAdded(TableColumnModelEvent e) {
                }

                public void columnRemoved(TableColumnModelEvent e) {
                }

                public void columnMoved(TableColumnModelEvent e) {
                }

                public void columnSelectionChanged(ListSelectionEvent e) {
                }

                public void columnMarginChanged(ChangeEvent e) {
                    lastTimeAdjusted = System.currentTimeMillis();
                }
            });
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // The model is cleared before the fields are added in column, row, page, data order,
            // so nothing is left over from an earlier setup.
            pivotTableModel.reset();
            for (AnalysisField analysisField : selectedColumnFields) {
                pivotTableModel.addColumnField(analysisField);
            }
            for (AnalysisField analysisField : selectedRowFields) {
                pivotTableModel.addRowField(analysisField);
            }
            for (PageField pageField : selectedPageFields) {
                pivotTableModel.addPageField(pageField);
            }
            for (DataField dataField : selectedDataFields) {
                pivotTableModel.addDataField(dataField);
            }
            pivotTableModel.setShowRowGrandTotal(rowGrandTotalRequired);
            pivotTableModel.setShowColumnGrandTotal(columnGrandTotalRequired);
            pivotTableModel.setLinkRelativeMode(linkRelativeMode);
            pivotTableModel.setLinkRelativeType(linkRelativeType);
            for (Bisetup linkRelativeSource : linkRelativeSources) {
                pivotTableModel.addLinkRelativeSource(linkRelativeSource);
            }
            // The query and the free-lance where clause are set before the building thread is
            // fetched.
            pivotTableModel.setBasedOnQuery(biquery);
            pivotTableModel.setFreeLanceConditions(getFreeLanceSql());//获取自由查询的Where子句
            ProgressThread progressThread = pivotTableModel.getBuildingThread();
            build(progressThread);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds a throwaway SELECT on DUAL from the collector's column names, operators and values,
     * and keeps only what follows the first " WHERE "; 7 is the length of that marker. For
     * example, if the assembled text were "SELECT * FROM DUAL WHERE A = 1", the result would be "A
     * = 1". With no collector, no WHERE in the text, or a failure, it returns " 1 = 1 ", which
     * holds for every row.
     */
    private String getFreeLanceSql() {
        try {
            if (whereClauseCollector == null) {
                return " 1 = 1 ";
            }
            String tempSql = EpbApplicationUtility.getAssembledSqlForOracle("DUAL",
                    new String[]{"*"},
                    whereClauseCollector.getWhereClauseColumnNames(),
                    whereClauseCollector.getWhereClauseColumnOperators(),
                    whereClauseCollector.getWhereClauseColumnValues(),
                    null, null,
                    new String[]{},
                    new boolean[]{});
            String whereClause = tempSql.contains(" WHERE ") ? tempSql.substring(tempSql.indexOf(" WHERE ") + 7) : " 1 = 1 ";
            return whereClause;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return " 1 = 1 ";
    }

    /**
     * Disables the four action buttons, then lets thread events decide their state. The listener
     * is added before the thread starts, so no event is missed. Working is set before start, so a
     * thread that finishes quickly cannot clear the flag before it is set and leave it stuck at
     * true.
     */
    private void build(ProgressThread progressThread) {
        try {
            exportButton.setEnabled(false);
            switchToggleButton.setEnabled(false);
            freezeToggleButton.setEnabled(false);
            chartButton.setEnabled(false);
            progressThread.addProgressThreadEventListener(new ProgressThreadListener() {

                // On each event the buttons are enabled only once the thread is done. The bar
                // paints its text only in determinate stages, where the text is the stage text
                // followed by the stage value and "%" (a value of 40 ends in "40%"). Once done,
                // the text is empty and the bar is no longer indeterminate.
                public void progressThreadEventReceived(ProgressThreadEvent progressThreadEvent) {
                    ProgressThread thread = (ProgressThread) progressThreadEvent.getSource();
                    exportButton.setEnabled(thread.isDone());
                    switchToggleButton.setEnabled(thread.isDone());
                    freezeToggleButton.setEnabled(thread.isDone());
                    chartButton.setEnabled(thread.isDone());
                    progressBar.setStringPainted(!thread.isIndeterminate());
                    progressBar.setIndeterminate(thread.isDone() ? false : thread.isIndeterminate());
                    progressBar.setString(thread.isDone() ? "" : (thread.isIndeterminate() ? thread.getStageText() : thread.getStageText() + thread.getStageValue() + "%"));
                    if (thread.isDone()) {
                        working = false;
                    }
                }
            });
            working = true;
            progressThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * -1 means no column has been resized yet; otherwise it holds the time in milliseconds of the
     * latest margin change.
     */
    private long lastTimeAdjusted = -1;


    /**
     * initComponents must run before postInit, because postInit uses the table, the table panel
     * and the buttons it creates. The pivot build therefore starts as soon as the panel is
     * constructed.
     */
    public EnqbiShortCutContentPanel(ApplicationHomeVariable applicationHomeVariable,
            WhereClauseCollector whereClauseCollector,
            String alternativePrivilegeControlAppCode,
            Biquery biquery) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        this.biquery = biquery;
        initComponents();
        postInit();
    }

    public boolean isWorking() {
        return working;
    }

    /**
     * Switches freezing off first, then exports the table through the shared application settings.
     */
    private void doExportButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            new PivotTableExporter().exportPivotTable(pivotTableCandidate, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs on both selection and deselection, so every click of the toggle flips the model's mode
     * once; freezing is switched off first.
     */
    private void doSwitchToggleButtonItemStateChanged(ItemEvent evt) {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            pivotTableModel.switchMode();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each state change of the toggle flips freezing on the table panel, whatever its current
     * state.
     */
    private void doFreezeToggleButtonItemStateChanged(ItemEvent evt) {
        try {
            PivotTableFreezer.switchFreezing(pivotTablePanel);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Switches freezing off, then presents the model that is already built; nothing is rebuilt
     * here.
     */
    private void doChartButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            PivotTablePresenter.present(pivotTableModel);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public JButton chartButton;
    public JButton exportButton;
    private JToggleButton freezeToggleButton;
    private JTextField glue;
    /**
     * Starts with an empty DefaultTableModel; postInit replaces that model with a PivotTableModel.
     */
    private JTable pivotTableCandidate;
    /**
     * The freezer acts on this panel, which holds the scroll pane around the table.
     */
    private JPanel pivotTablePanel;
    private JToolBar pivotTableToolBar;
    private JProgressBar progressBar;
    private JScrollPane scrollPane;
    private JToggleButton switchToggleButton;

    /**
     * Creates the toolbar with export, switch, freeze and chart, then a borderless read-only text
     * field and a progress bar fixed at 200 by 23. It also sets up the table inside a scroll pane
     * and the group layouts that place everything.
     */
    private void initComponents() {


        pivotTableToolBar = new JToolBar();
        exportButton = new JButton();
        switchToggleButton = new JToggleButton();
        freezeToggleButton = new JToggleButton();
        chartButton = new JButton();
        glue = new JTextField();
        progressBar = new JProgressBar();
        pivotTablePanel = new JPanel();
        scrollPane = new JScrollPane();
        pivotTableCandidate = new JTable();

        pivotTableToolBar.setFloatable(false);
        pivotTableToolBar.setRollover(true);

        // Style 1 is Font.BOLD.
        exportButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exportButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/export.png"))); // NOI18N
        exportButton.setToolTipText("Export");
        exportButton.setFocusable(false);
        exportButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exportButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        exportButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        pivotTableToolBar.add(exportButton);

        switchToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/switch.png"))); // NOI18N
        switchToggleButton.setFocusable(false);
        switchToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        switchToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        switchToggleButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                switchToggleButtonItemStateChanged(evt);
            }
        });
        pivotTableToolBar.add(switchToggleButton);

        freezeToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/freeze.png"))); // NOI18N
        freezeToggleButton.setFocusable(false);
        freezeToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        freezeToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        freezeToggleButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                freezeToggleButtonItemStateChanged(evt);
            }
        });
        pivotTableToolBar.add(freezeToggleButton);

        chartButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        chartButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart.png"))); // NOI18N
        chartButton.setToolTipText("Chart");
        chartButton.setFocusable(false);
        chartButton.setHorizontalTextPosition(SwingConstants.CENTER);
        chartButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        chartButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chartButtonActionPerformed(evt);
            }
        });
        pivotTableToolBar.add(chartButton);

        // The field is neither editable nor bordered and only sits between the chart button and
        // the progress bar.
        glue.setEditable(false);
        glue.setBorder(null);
        pivotTableToolBar.add(glue);

        progressBar.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        progressBar.setForeground(new Color(0, 0, 0));
        progressBar.setMaximumSize(new Dimension(200, 23));
        progressBar.setMinimumSize(new Dimension(200, 23));
        progressBar.setPreferredSize(new Dimension(200, 23));
        pivotTableToolBar.add(progressBar);

        // Placeholder with no rows or columns; it stays in place when postInit returns before
        // building.
        pivotTableCandidate.setModel(new DefaultTableModel(new Object[][]{}, new String[]{}));
        scrollPane.setViewportView(pivotTableCandidate);

        GroupLayout pivotTablePanelLayout = new GroupLayout(pivotTablePanel);
        pivotTablePanel.setLayout(pivotTablePanelLayout);
        pivotTablePanelLayout.setHorizontalGroup(
                pivotTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE));
        pivotTablePanelLayout.setVerticalGroup(
                pivotTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE));


        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1000, Short.MAX_VALUE).addComponent(pivotTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE).addComponent(pivotTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Vertically the toolbar has a fixed height of 25, with no gap above the table panel,
        // which takes all the remaining height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 700, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(pivotTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(pivotTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * Each of these handlers passes straight to its do method, where the work and the error
     * handling are done.
     */
    private void exportButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed    
        doExportButtonActionPerformed();
    }//GEN-LAST:event_exportButtonActionPerformed

    private void switchToggleButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_switchToggleButtonItemStateChanged    
        doSwitchToggleButtonItemStateChanged(evt);
    }//GEN-LAST:event_switchToggleButtonItemStateChanged

    private void freezeToggleButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_freezeToggleButtonItemStateChanged    
        doFreezeToggleButtonItemStateChanged(evt);
    }//GEN-LAST:event_freezeToggleButtonItemStateChanged

    private void chartButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chartButtonActionPerformed    
        doChartButtonActionPerformed();
    }//GEN-LAST:event_chartButtonActionPerformed
}
