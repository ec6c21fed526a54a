/*
 * Shows a modal dialog for picking a delivery timeslot on a chosen date and hands the choice back
 * to the caller. The constructor runs preInit, initComponents and postInit in that order. Picking
 * a date in the month view runs doQuery, which fills the left table with the organisation's
 * timeslots, each with a count of SAMAS documents already booked on that date. Selecting one
 * timeslot runs refreshDetails, which lists those documents on the right. Ok copies the row's
 * timeslot id and date string into fields and clears the cancelled flag before disposing; the
 * caller reads them through the getters once the modal dialog returns.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PosTimeslotDialog extends JDialog implements EpbApplication {

    /**
     * Holds this dialog's own copy of the session context. preInit fills it, and
     * registerParameters, doQuery and refreshDetails read org, location, charset, user and app
     * code from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, and only doOkButtonActionPerformed sets it to false, so the window close box,
     * Exit or an Ok that fails part way all report a cancel.
     */
    private boolean cancelled = true;
    /**
     * Stays empty unless Ok succeeds, because it is assigned only in doOkButtonActionPerformed.
     */
    private String trnTimeslotId = "";
    /**
     * Holds the yyyy-MM-dd string taken from the selected row's DLY_DATE_STR column, not a Date,
     * so callers get the same text that was used in the queries.
     */
    private String trnDateString = "";
    /**
     * A single instance is registered for both the USER_NAME and EMP_NAME columns of the detail
     * table.
     */
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();

    @Override
    public String getAppCode() {
        // The simple name of POSN serves as this dialog's app code; preInit stores it as the home
        // app code and registerParameters passes it to both tables.
        return POSN.class.getSimpleName();
    }

    @Override
    public void setParameters(Map<String, Object> map) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * With no context given, it builds one from the shared session values; otherwise it copies the
     * given one. Failures are logged and shown rather than thrown, so the constructor still goes
     * on to build the UI. It must run before postInit, which reads the filled-in values.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // Runs after the copy, because copyContent would otherwise leave the caller's app
                // code in place; the dialog always presents itself under its own code.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Must run after initComponents, because every table, tool bar and split pane it touches is
     * still null before that call. Any failure is reported and the remaining setup steps are
     * skipped.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // The casts below rely on these calls having replaced the placeholder
            // DefaultTableModel from initComponents with an EpbTableModel. Reordering them would
            // make getModel return the wrong type.
            EpbTableModel.intrudeTableWithOnlineDataModel(deliveryTimeslotTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(enqsaTable);
            EpbTableModel deliveryTimeslotEpbTableModel = (EpbTableModel) deliveryTimeslotTable.getModel();
            EpbTableModel enqsaEpbTableModel = (EpbTableModel) enqsaTable.getModel();
            // Each tool bar is tied to the model of the table it sits above.
            deliveryTimeslotEpbTableToolBar.registerEpbTableModel(deliveryTimeslotEpbTableModel);
            enqsaEpbTableToolBar.registerEpbTableModel(enqsaEpbTableModel);
            // The load and record-key columns are shown in line-number format rather than as raw
            // numbers.
            deliveryTimeslotEpbTableModel.registerRenderingConvertor("MAX_LOAD", lineNumberFormattingRenderingConvertor);
            deliveryTimeslotEpbTableModel.registerRenderingConvertor("LOAD_COUNT", lineNumberFormattingRenderingConvertor);
            deliveryTimeslotEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // The status flag is shown through the system-constant lookup keyed by INVMAS and
            // STATUS_FLG.
            enqsaEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("INVMAS", "STATUS_FLG"));
            // In the refreshDetails query, USER_NAME and EMP_NAME are aliases of USER_ID and
            // EMP_ID, so this convertor receives id values for these columns.
            enqsaEpbTableModel.registerRenderingConvertor("USER_NAME", poslineRenderingConvertor);
            enqsaEpbTableModel.registerRenderingConvertor("EMP_NAME", poslineRenderingConvertor);
            enqsaEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);

            // highlight timeslots by load
            TimeslotEpbTableCellRenderer customEpbTableCellRenderer = new TimeslotEpbTableCellRenderer(deliveryTimeslotEpbTableModel);
            deliveryTimeslotTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            deliveryTimeslotTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            deliveryTimeslotTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            deliveryTimeslotTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            deliveryTimeslotTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            deliveryTimeslotTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            deliveryTimeslotTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);

            // Both tables get the same session parameters, so their queries run under the same
            // organisation, location, user and app code.
            registerParameters(deliveryTimeslotEpbTableModel);
            registerParameters(enqsaEpbTableModel);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Listeners are attached only here, after the models are installed, because their
            // handlers cast getModel to EpbTableModel.
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Registers five named values on a table model, all taken from applicationHomeVariable; errors
     * are reported without being rethrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private void setupListeners() {
        try {
            // Adjusting events are skipped so that only a settled selection triggers a query. The
            // detail table is cleared first, so when refreshDetails returns early because zero or
            // several rows are selected, no documents from the previous timeslot are left on
            // screen.
            deliveryTimeslotTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) enqsaTable.getModel()).cleanUp();
                    refreshDetails();
                }
            });

            // These settings override what initComponents set on the month view, including a bold
            // font. Traversable lets the user page to other months.
            monthView.setFont(new Font("Sanserif", Font.BOLD, 12));
            monthView.setZoomable(true);
            monthView.setBoxPaddingX(0);

            monthView.setTraversable(true);
            // The month view fires this action when a date is picked. The date is formatted as
            // yyyy-MM-dd, the same pattern doQuery compares against TO_CHAR(DLY_DATE,
            // 'yyyy-MM-dd').
            monthView.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    Date selectedDate = monthView.getSelectionDate();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String selectedDateString = yyyyMMddSimpleDateFormat.format(selectedDate);
                    System.out.println("----selectedDate is " + selectedDateString);
                    doQuery(selectedDateString);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Paints the MAX_LOAD and LOAD_COUNT cells of the timeslot table red when a slot is full,
     * green when it is partly booked, and leaves every other cell as the base renderer drew it.
     */
    private final class TimeslotEpbTableCellRenderer extends EpbTableCellRenderer {

        /**
         * Reused for every colored cell. Each call copies text, colors, border, font and alignment
         * onto it again, so nothing carries over from one cell to the next.
         */
        private final JLabel coloredLabel;
        private final Color colorRed;
        private final Color colorGreen;

        public TimeslotEpbTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel = new JLabel();
            coloredLabel.setOpaque(true);
            colorRed = Color.RED;
            colorGreen = Color.GREEN;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base renderer runs first, so formatting and the registered convertors are
            // applied. Every early exit below returns its result unchanged.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // The first view column is never colored, and selected rows keep their selection
                // colors.
                if (column == 0) {
                    return defaultComponent;
                }
                if (isSelected) {
                    return defaultComponent;
                }
                // Only a JLabel can be copied onto coloredLabel, so any other component is passed
                // through.
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                // Reads from the table's current model, not the one given to the constructor. The
                // row is converted to model space so sorting cannot make it read another row's
                // loads.
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                // The view column is converted to a model index before its name is read, so moving
                // columns around does not break the name match.
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = getColumnName(epbTableModel, modelIndexColumn);
                if (columnName == null) {
                    return defaultComponent;
                }
                // Only the two load columns are colored. Both still take their values from the
                // whole row, so both cells of a row always get the same color.
                if (!(columnName.equals("MAX_LOAD") || columnName.equals("LOAD_COUNT"))) {
                    return defaultComponent;
                }
                // A missing value counts as zero, and any value is parsed from its text;
                // non-numeric text throws and ends in the catch. For example, MAX_LOAD 5 with
                // LOAD_COUNT 5 gives red, 3 gives green, and 0 gives the default look. A null
                // MAX_LOAD with LOAD_COUNT 0 gives red, because 0 >= 0.
                BigDecimal maxLoad = columnToValueMapping.get("MAX_LOAD") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("MAX_LOAD").toString());
                BigDecimal loadCount = columnToValueMapping.get("LOAD_COUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LOAD_COUNT").toString());

                if (loadCount.compareTo(maxLoad) >= 0) {
                    // Every visible property except the background is copied from the base label,
                    // so only the background color differs from a normal cell.
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else if (loadCount.compareTo(BigDecimal.ZERO) > 0) {
                    JLabel defaultLabel = (JLabel) defaultComponent;
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else {
                    return defaultComponent;
                }
            } catch (Throwable t) {
                // After any failure is reported, the method falls through and returns the base
                // component, so the cell is still painted.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            return defaultComponent;
        }
    }
    /**
     * Returns null for -1, which convertColumnIndexToModel returns for an unknown column, and for
     * an index past the end. A null name becomes an empty string, and other names are trimmed and
     * upper-cased, so " max_load " matches "MAX_LOAD". Any exception is swallowed and also returns
     * null, and the renderer then shows the default cell.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1) {
                return null;
            }
            if (indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return smoothedColumnName;
        } catch (Throwable t) {
            //do nothing
        }
        return null;
    }
    /**
     * Clears the table before building the query, so the previous date's rows are gone even if the
     * new query fails.
     */
    private void doQuery(String dlyDateString) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) deliveryTimeslotTable.getModel();
            epbTableModel.cleanUp();
            StringBuilder sqlBuilder = new StringBuilder();
            // For each of the organisation's timeslots, a correlated subquery counts the SAMAS
            // rows with the same TIMESLOT_ID whose DLY_DATE formats to the given string, giving
            // LOAD_COUNT. The count matches on timeslot id and date only. The date string is also
            // returned as a literal DLY_DATE_STR column, so the selection and Ok handlers can read
            // back which date each row was loaded for. Rows are ordered by zone, then by timeslot.
            sqlBuilder.append("SELECT DLY_ZONE_ID, TIMESLOT_ID, TIMEFRAME, MAX_LOAD, (SELECT COUNT(REC_KEY) FROM SAMAS WHERE TIMESLOT_ID = DELIVERY_TIMESLOT.TIMESLOT_ID AND TO_CHAR(DLY_DATE, 'yyyy-MM-dd') = '").append(dlyDateString).append("') ").
                    append("AS LOAD_COUNT, ").
                    append("REMARK, ").
                    append("REC_KEY, ").append("'").append(dlyDateString).append("' AS DLY_DATE_STR,").
                    append("ORG_ID ").
                    append("FROM DELIVERY_TIMESLOT ").
                    append("WHERE ORG_ID = '").append(applicationHomeVariable.getHomeOrgId()).append("' ").
                    append("ORDER BY DLY_ZONE_ID, TIMESLOT_ID ASC");
            String sql = sqlBuilder.toString();
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Runs only when exactly one timeslot row is selected; with none or several, it returns and
     * the listener has already emptied the detail table.
     */
    private void refreshDetails() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) deliveryTimeslotTable.getModel();
            if (deliveryTimeslotTable.getSelectedRows() == null || deliveryTimeslotTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = deliveryTimeslotTable.getSelectedRows()[0];
            // The selected view row is converted to a model row before its values are read,
            // because sorting the table changes view order.
            int modelIndex = deliveryTimeslotTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // A missing or null TIMESLOT_ID or DLY_DATE_STR makes toString throw, and the catch
            // reports the error without querying.
            String timeslotId = columnToValueMapping.get("TIMESLOT_ID").toString();
            String dlyDateString = columnToValueMapping.get("DLY_DATE_STR").toString();
            EpbTableModel enqsaEpbTableModel = (EpbTableModel) enqsaTable.getModel();
            // The three where-arrays are parallel: organisation, timeslot id and the formatted
            // delivery date are each compared with "=" against the matching value. The selected
            // columns include USER_ID and EMP_ID twice, once under the aliases USER_NAME and
            // EMP_NAME that the convertors render. Results are ordered by DOC_DATE and then
            // DOC_ID, each paired with a true flag.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SAMAS",
                    new String[]{"DOC_DATE", "DOC_ID", "STATUS_FLG", "CUST_ID", "NAME", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "ORG_ID"},
                    new String[]{"ORG_ID", "TIMESLOT_ID", "TO_CHAR(DLY_DATE, 'yyyy-MM-dd')"},
                    new String[]{"=", "=", "="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), timeslotId, dlyDateString},
                    null, null, new String[]{"DOC_DATE", "DOC_ID"}, new boolean[]{true, true});
            enqsaEpbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Uses the same single-row rule as refreshDetails. With zero or several rows selected, Ok does
     * nothing and the dialog stays open.
     */
    private void doOkButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) deliveryTimeslotTable.getModel();
            if (deliveryTimeslotTable.getSelectedRows() == null || deliveryTimeslotTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = deliveryTimeslotTable.getSelectedRows()[0];
            int modelIndex = deliveryTimeslotTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            String timeslotId = columnToValueMapping.get("TIMESLOT_ID").toString();
            String dlyDateString = columnToValueMapping.get("DLY_DATE_STR").toString();
            // Both results and the flag are set before dispose. The modal setVisible call returns
            // after dispose, so the caller then sees the final values.
            trnTimeslotId = timeslotId;
            trnDateString = dlyDateString;
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Shared by the window close box and the Exit button. It marks the dialog cancelled and leaves
     * the timeslot and date fields empty, as they are only set on the Ok path.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
         dispose();
    }

    /**
     * The same dialog opened from another dialog.
     */
    public PosTimeslotDialog(javax.swing.JDialog parent, ApplicationHomeVariable applicationHomeVariable) {
        // The parent argument is not used; this constructor behaves exactly like the one-argument
        // constructor.
        this(applicationHomeVariable);
    }

    public PosTimeslotDialog(ApplicationHomeVariable applicationHomeVariable) {
         // The dialog is modal and owned by the shell frame. The three steps after it depend on
         // each other: preInit fills the context, initComponents creates the widgets, and postInit
         // wires them using both.
         super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
        
    }
    /**
     * Read this after the dialog has closed; it is false only if Ok succeeded.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    /**
     * Returns the chosen timeslot id, or an empty string if the dialog was cancelled.
     */
    public String getTimeslotId() {
        return trnTimeslotId;
    }
    /**
     * Returns the chosen delivery date as a yyyy-MM-dd string, or an empty string if the dialog
     * was cancelled.
     */
    public String getDlyDateStr() {
        return trnDateString;
    }
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        monthView = new org.jdesktop.swingx.JXMonthView();
        lowerPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        leftPanel = new javax.swing.JPanel();
        deliveryTimeslotEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        deliveryTimeslotScrollPane = new javax.swing.JScrollPane();
        deliveryTimeslotTable = new javax.swing.JTable();
        rightPanel = new javax.swing.JPanel();
        enqsaEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        enqsaScrollPane = new javax.swing.JScrollPane();
        enqsaTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();

        // Closing the window does nothing by default; the listener below routes the close to
        // formWindowClosing, which marks the dialog cancelled and disposes it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer Option");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The top pane holding the month view starts 180 pixels tall, with the two tables below
        // it.
        verticalSplitPane.setDividerLocation(180);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        monthView.setFont(new java.awt.Font("SansSerif", 0, 12));

        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(monthView, javax.swing.GroupLayout.PREFERRED_SIZE, 347, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(651, Short.MAX_VALUE))
        );
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(monthView, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addGap(30, 30, 30))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel");
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        splitPane.setBorder(null);
        // The timeslot table starts 500 pixels wide, with the document table to its right.
        splitPane.setDividerLocation(500);
        splitPane.setDividerSize(4);

        leftPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        leftPanel.setName("leftPanel");

        // An empty placeholder model; postInit replaces it before any query runs.
        deliveryTimeslotTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        deliveryTimeslotScrollPane.setViewportView(deliveryTimeslotTable);

        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(deliveryTimeslotScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE)
                    .addComponent(deliveryTimeslotEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE)))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(deliveryTimeslotEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(deliveryTimeslotScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE))
        );

        splitPane.setLeftComponent(leftPanel);
        leftPanel.getAccessibleContext().setAccessibleParent(splitPane);

        rightPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        rightPanel.setName("leftPanel");

        // An empty placeholder model for the document table, also replaced in postInit.
        enqsaTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        enqsaScrollPane.setViewportView(enqsaTable);

        javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(enqsaScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 558, Short.MAX_VALUE)
                    .addComponent(enqsaEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 558, Short.MAX_VALUE)))
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(enqsaEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(enqsaScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE))
        );

        splitPane.setRightComponent(rightPanel);

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel");

        dualLabel3.setName("dualLabel1");

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("Ok");
        okButton.setToolTipText("Ok");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Forwards to doOkButtonActionPerformed through okButtonActionPerformed.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Exit takes the same path as the window close box, so it also reports a cancel.
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2");

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 992, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 992, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(800, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(lowerPanelLayout.createSequentialGroup()
                        .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
                        .addGap(0, 0, 0))
                    .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                .addGap(0, 0, 0))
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

        // Sizes the dialog from the preferred sizes set above.
        pack();
    }

    /**
     * Forwards the close-box event to the shared cancel handler.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    /**
     * Forwards to the Ok logic; the event itself is not used.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    /**
     * Exit reuses the close handler, so cancelling by button and by window close behave the same.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doformWindowClosingActionPerformed();
    }




    // Variables declaration - do not modify
    public javax.swing.JPanel buttonPanel;
    /**
     * Tool bar bound to the timeslot table's model in postInit.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar deliveryTimeslotEpbTableToolBar;
    public javax.swing.JScrollPane deliveryTimeslotScrollPane;
    /**
     * Shows one row per timeslot for the picked date; its selection drives refreshDetails and Ok.
     */
    public javax.swing.JTable deliveryTimeslotTable;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    /**
     * Tool bar bound to the document table's model in postInit.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar enqsaEpbTableToolBar;
    public javax.swing.JScrollPane enqsaScrollPane;
    /**
     * Lists the SAMAS documents booked on the selected timeslot and date; it is cleared on each
     * selection change.
     */
    public javax.swing.JTable enqsaTable;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    /**
     * Picking a date here fires the action listener that runs doQuery.
     */
    private org.jdesktop.swingx.JXMonthView monthView;
    public javax.swing.JButton okButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    public javax.swing.JPanel rightPanel;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JSplitPane verticalSplitPane;
    // End of variables declaration

}
