/*
 * Shows a modal dialog where the user picks a delivery date on a calendar, then a delivery
 * timeslot, and sees the documents already booked into that timeslot on that date. showDialog
 * builds the view. The constructor creates the components and two table models, reads the default
 * date from the bean, and runs postInit, whose calendar setup fires the first timeslot query.
 * Picking a timeslot row calls lineSelectedChanged, which queries the documents for that row. OK
 * copies the row's date and timeslot id into fields and cancel only sets the cancelled flag;
 * showDialog reads these fields once the modal dialog closes.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.epbtable.pq.CTblPQMarks;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXMonthView;

/**
 * Read-only view: updateAllowed refuses every edit, so the only table callback that does anything
 * is the row-selection change.
 */
public class SelectTimeslotView extends View implements EpbCTblChangedListener {

    /**
     * Returns CANCELLED as "Y" or "N", plus DLY_DATE and TIMESLOT_ID. Those two start null and
     * only doOK assigns them, so after a cancel both come back null.
     */
    public static Map<String, Object> showDialog(ApplicationHome applicationHome, Object beanCopyToUpdate, Properties appProperties, Properties uiProperties) {
        final SelectTimeslotView newView = new SelectTimeslotView(applicationHome, beanCopyToUpdate, appProperties, uiProperties);
        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        String title = bundle.getString("ACTION_SELECT_TIMESLOT");
        JDialog dialog = new JDialog((Frame) null, title, true);
        // Closing the window does nothing by itself, so the close button goes through doCancel and
        // takes the same path as the Cancel action.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                newView.doCancel();
            }

        });

        dialog.getContentPane().add(newView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so setVisible blocks here until the view disposes its container;
        // the result map below is only built after the user has finished.
        dialog.setVisible(true);
        Map<String, Object> mapping = new HashMap<>();
        mapping.put("CANCELLED", newView.cancelled ? "Y" : "N");
        mapping.put("DLY_DATE", newView.getDlyDate());
        mapping.put("TIMESLOT_ID", newView.getTimeslot());
        return mapping;
    }

    private static final Log LOG = LogFactory.getLog(SelectTimeslotView.class);
    private final ApplicationHome applicationHome;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private EpbCTblModel deliveryTimeslotTableModel;
    private EpbCTblModel docTableModel;
    /**
     * Starts as today. The constructor replaces it with the bean's dlyDate, which may be null;
     * setupListeners falls back to today in that case.
     */
    private Date defDlyDate = BusinessUtility.today();
    /**
     * True by default, so any exit except a successful doOK reports the dialog as cancelled.
     */
    private boolean cancelled = true;
    private String dlyDate = null;
    private String timeslot = null;

    public SelectTimeslotView(ApplicationHome applicationHome, Object beanCopyToUpdate,
            Properties appProperties, Properties uiProperties) {
        this.applicationHome = applicationHome;
        // Must run before the models are built, because each EpbCTblModel is bound to a JTable
        // that initComponents creates.
        initComponents();

        // Any failure in this block is logged and not rethrown, and construction carries on. If
        // only the dlyDate read fails, both models are already built and defDlyDate keeps today's
        // date.
        try {
            deliveryTimeslotTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), deliveryTimeslotTable, DeliveryTimeslot.class, appProperties, uiProperties, false, false);
            docTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), docTable, DeliveryDocmas.class, appProperties, uiProperties, false, false);
            // Attaches the CTblPQMarks entries to the userName and empName columns of the document
            // table.
            docTableModel.registeredPQ("userName", CTblPQMarks.EpUser_UserName());
            docTableModel.registeredPQ("empName", CTblPQMarks.EpEmp_EpmName());
            docTableModel.registeredConstant("statusFlg", "DOCSTATUSLOCKQC", "STATUS_FLG");
            // Reads the bean's dlyDate through its getter. The bean must expose a readable dlyDate
            // holding a Date, or the lookup or cast throws into the catch below.
            defDlyDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, "dlyDate");
        } catch (Throwable ex) {
            LOG.error("Failed to init EpbCTblModel", ex);
        }

        deliveryTimeslotCTblToolBar.registerEpbCTblModel(deliveryTimeslotTableModel);
        // Only the timeslot model gets this view as its listener, so lineSelectedChanged reacts to
        // selection changes in the timeslot table.
        deliveryTimeslotTableModel.setChangedListener(this);

        docCTblToolBar.registerEpbCTblModel(docTableModel);

        // The actions are created after the models and before postInit, because postInit binds
        // these final fields to the buttons and key strokes.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }

        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }

        };

        // postInit also runs the first timeslot query for the default date. setUI then restores
        // the saved divider positions over the designed defaults.
        postInit();
        setUI();
    }

    @Override
    public void cleanup() {
        deliveryTimeslotTableModel.persistTableProperties();
        docTableModel.persistTableProperties();
        deliveryTimeslotTableModel.setChangedListener(null);
        persistUI();
    }

    @Override
    public void columnUpdated(String tableName, String columnName, int row, Object oldValue, Object newValue) {
    }

    @Override
    public boolean updateAllowed(String tableName, String columnName, int row, Object newValue) {
        return false;
    }

    @Override
    public void lineSelectedChanged(String tableName, int selectedRow) {
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedRow);
        // A negative row means the selection was cleared; the document table then keeps whatever
        // it last showed.
        if (selectedRow < 0) {
            return;
        }

        if ("DeliveryTimeslot".equals(tableName)) {
            // The row index is used directly as a position in the model's data list, and the row's
            // date and timeslot id drive the document query.
            Object object = deliveryTimeslotTableModel.getDataList().get(selectedRow);
            if (object != null) {
                refreshDetails(((DeliveryTimeslot) object).getDlyDate(), ((DeliveryTimeslot) object).getTimeslotId());
            }
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getDlyDate() {
        return dlyDate;
    }

    public String getTimeslot() {
        return timeslot;
    }

    /**
     * Binds the buttons to the actions. Enter triggers OK and Escape triggers Cancel anywhere in
     * the view, using the key-stroke constants inherited from View.
     */
    private void postInit() {
        try {
            okButton.setAction(okAction);
            cancelButton.setAction(cancelAction);
            // Failures here are logged and swallowed, so the dialog still opens even if the key
            // bindings or calendar setup fail.
            this.getInputMap().put(KEY_STROKE_ENTER, "enter");
            this.getActionMap().put("enter", okAction);
            this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
            this.getActionMap().put("escape", cancelAction);
            setupListeners();
        } catch (Throwable ex) {
            LOG.error("Failed to postInit", ex);
        }
    }

    private void setupListeners() {
        try {
            // Produces a four-digit year, two-digit month and two-digit day joined by hyphens.
            // That is the same pattern refreshDetails compares against with TO_CHAR(DLY_DATE,
            // 'yyyy-MM-dd'), so the string carried through the timeslot rows matches the
            // documents' dates.
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // initComponents runs earlier, so this bold 12-point font replaces the 14-point font
            // set there.
            monthView.setFont(new Font("Sanserif", Font.BOLD, 12));
            monthView.setZoomable(true);
            monthView.setBoxPaddingX(0);
            monthView.setTraversable(true);
            // Every calendar action re-runs the timeslot query for the selected date, which also
            // clears the document table.
            monthView.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Date selectedDate = monthView.getSelectionDate();
                    String selectedDateString = yyyyMMddSimpleDateFormat.format(selectedDate);
                    LOG.info("selectedDate:" + selectedDateString);
                    refreshTimeslot(applicationHome.getOrgId(), selectedDateString);
                }
            });
            // Selecting the date programmatically does not rely on the listener. The query is
            // called directly so the tables are filled as soon as the dialog opens.
            if (defDlyDate == null) {
                monthView.setSelectionDate(BusinessUtility.today());
                refreshTimeslot(applicationHome.getOrgId(), yyyyMMddSimpleDateFormat.format(BusinessUtility.today()));
            } else {
                monthView.setSelectionDate(defDlyDate);
                refreshTimeslot(applicationHome.getOrgId(), yyyyMMddSimpleDateFormat.format(defDlyDate));
            }

        } catch (Throwable ex) {
            LOG.error("Failed to setupListeners", ex);
        }
    }

    // doubles single quotes so a value cannot break out of an SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Clears both tables first, so documents from an earlier timeslot are not left beside the new
     * timeslot list.
     */
    private void refreshTimeslot(String orgId, String dlyDateString) {
        try {
            docTableModel.cleanup();
            deliveryTimeslotTableModel.cleanup();

            // The date is not a filter. It is selected as a literal DLY_DATE column, so every
            // timeslot row carries the chosen date string for refreshDetails and doOK to read
            // back. Zones match when their ORG_ID is null, empty or equal to the current org. The
            // result is sorted by zone, then by timeslot.
            String sql = "SELECT DLY_ZONE_ID, TIMESLOT_ID, TIMEFRAME, MAX_LOAD, "
                    + "REMARK, REC_KEY, '" + escapeSql(dlyDateString) + "' "
                    + "AS DLY_DATE,"
                    + "ORG_ID FROM DELIVERY_TIMESLOT "
                    + "WHERE DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE  ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + escapeSql(orgId) + "') "
                    + "ORDER BY DLY_ZONE_ID, TIMESLOT_ID ASC";
            System.out.println("SQL:" + sql);
            deliveryTimeslotTableModel.query(sql);
        } catch (Throwable ex) {
            LOG.error("Failed to refreshTimeslot", ex);
        }
    }

    /**
     * Builds the document query for one timeslot on one date, choosing the source table from the
     * application code.
     */
    private void refreshDetails(String dlyDate, String timeslotId) {
        try {
            String appCode = applicationHome.getAppCode();
            StringBuilder sb = new StringBuilder();
            // DelveryDocment
            if ("SAN".equals(appCode) || "SACHGN".equals(appCode)) {
                sb.append("SELECT DOC_DATE, DOC_ID, STATUS_FLG, CUST_ID, NAME, USER_ID, EMP_ID, ORG_ID, LOC_ID, CREATE_DATE, LASTUPDATE ");
                if ("SACHGN".equals(appCode)) {
                    sb.append("FROM SACHGMAS WHERE ");
                } else {
                    sb.append("FROM SAMAS WHERE ");
                }
                // Both branches keep only rows for the current org whose STATUS_FLG is not 'B',
                // with the given timeslot id and a DLY_DATE that formats to the exact date string.
                // The rows are ordered by document date, then document id.
                sb.append("ORG_ID = '").append(escapeSql(applicationHome.getOrgId())).append("' AND STATUS_FLG != 'B'")
                        .append(" AND TIMESLOT_ID = '").append(escapeSql(timeslotId)).append("' AND TO_CHAR(DLY_DATE, 'yyyy-MM-dd') = '").append(escapeSql(dlyDate)).append("' ")
                        .append("ORDER BY DOC_DATE, DOC_ID ASC");
            } else {
                // VIP_ID and VIP_NAME are aliased to CUST_ID and NAME so this result fills the
                // same DeliveryDocmas columns as the other two tables.
                sb.append("SELECT DOC_DATE, DOC_ID, STATUS_FLG, VIP_ID AS CUST_ID, VIP_NAME NAME, USER_ID, EMP_ID, ORG_ID, LOC_ID, CREATE_DATE, LASTUPDATE ");
                sb.append("FROM ECORDERMAS WHERE ");
                sb.append("ORG_ID = '").append(escapeSql(applicationHome.getOrgId())).append("' AND STATUS_FLG != 'B'")
                        .append(" AND TIMESLOT_ID = '").append(escapeSql(timeslotId)).append("' AND TO_CHAR(DLY_DATE, 'yyyy-MM-dd') = '").append(escapeSql(dlyDate)).append("' ")
                        .append("ORDER BY DOC_DATE, DOC_ID ASC");
            }
            String sql = sb.toString();
            System.out.println("SQL:" + sql);
            docTableModel.query(sql);
        } catch (Throwable ex) {
            LOG.error("Failed to refreshTimeslot", ex);
        }
    }

    /**
     * Accepts the highlighted timeslot. With no selection, or an index outside the data list, it
     * returns without closing, so the dialog stays open.
     */
    private void doOK() {
        try {
            int selectedRow = deliveryTimeslotTableModel.getModelIndex();
            List<Object> dataList = deliveryTimeslotTableModel.getDataList();
            if (selectedRow < 0 || selectedRow >= dataList.size()) {
                return;
            }
            Object object = dataList.get(selectedRow);
            // Both result fields and the flag are set before the container is disposed, because
            // showDialog reads them as soon as the modal dialog stops blocking.
            dlyDate = ((DeliveryTimeslot) object).getDlyDate();
            timeslot = ((DeliveryTimeslot) object).getTimeslotId();
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            LOG.error("Failed to doOK", ex);
        }
    }

    /**
     * Only sets the flag. Any dlyDate or timeslot value keeps whatever doOK set, which is null
     * unless OK already ran.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Saves both divider positions as strings under fixed keys, stored per application code and
     * user id. setUI reads the same keys back.
     */
    private void persistUI() {
        int verticalSplitPaneDividerLocation = verticalSplitPane.getDividerLocation();
        int splitPaneDividerLocation = splitPane.getDividerLocation();
        Properties uiProperties = new Properties();
        uiProperties.setProperty("verticalSplitPane.DividerLocation", verticalSplitPaneDividerLocation + "");
        uiProperties.setProperty("splitPane.DividerLocation", splitPaneDividerLocation + "");
        EpbCtblCommonUtility.persistProperties(applicationHome.getAppCode(), applicationHome.getUserId(), uiProperties);
    }

    /**
     * A missing or empty key leaves the designed default in place: 220 for the vertical divider
     * and 400 for the horizontal one.
     */
    private void setUI() {
        Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile(applicationHome.getAppCode(), applicationHome.getUserId());
        String verticalSplitPaneLocation = uiProperties.getProperty("verticalSplitPane.DividerLocation");
        String splitPaneLocation = uiProperties.getProperty("splitPane.DividerLocation");
        // The two values are already copied out, so the loaded properties are no longer needed.
        uiProperties.clear();
        if (verticalSplitPaneLocation != null && verticalSplitPaneLocation.length() != 0) {
            int dividerLocation = Integer.parseInt(verticalSplitPaneLocation);
            verticalSplitPane.setDividerLocation(dividerLocation);
        }
        if (splitPaneLocation != null && splitPaneLocation.length() != 0) {
            int dividerLocation = Integer.parseInt(splitPaneLocation);
            splitPane.setDividerLocation(dividerLocation);
        }
    }

    /**
     * Builds the layout. A vertical split has the calendar in its top half; its bottom half holds
     * a left-right split of the timeslot table and the document table, with the button bar
     * underneath. The preferred size of the whole view is 800 by 640.
     */
    private void initComponents() {
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        monthView = new JXMonthView();
        lowerPanel = new JPanel();
        splitPane = new JSplitPane();
        leftPanel = new JPanel();
        deliveryTimeslotCTblToolBar = new EpbCTblToolBar();
        deliveryTimeslotScrollPane = new JScrollPane();
        deliveryTimeslotTable = new JTable();
        rightPanel = new JPanel();
        docCTblToolBar = new EpbCTblToolBar();
        docScrollPane = new JScrollPane();
        docTable = new JTable();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        // Both fillers can stretch to any width, so they share the spare width of the button bar
        // and keep OK and Cancel near its centre.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        setPreferredSize(new Dimension(800, 640));

        verticalSplitPane.setBorder(null);
        // Default height of the calendar area; setUI may replace it with the user's saved
        // position.
        verticalSplitPane.setDividerLocation(220);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new Dimension(800, 35 + 2));

        queryJScrollPane.setPreferredSize(new Dimension(780, 30 + 2));

        queryJPanel.setPreferredSize(new Dimension(780, 30 + 2));
        queryJPanel.setRequestFocusEnabled(false);

        monthView.setFont(new Font("SansSerif", 0, 14));

        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        // The calendar keeps a fixed width of 347 and the trailing gap takes the rest, so widening
        // the dialog does not stretch the calendar.
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(monthView, GroupLayout.PREFERRED_SIZE, 347, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(451, Short.MAX_VALUE))
        );
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(monthView, GroupLayout.DEFAULT_SIZE, 188, Short.MAX_VALUE)
                .addGap(30, 30, 30))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel");
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        splitPane.setBorder(null);
        // Default width of the timeslot side. The thin 4-pixel divider separates it from the
        // document table.
        splitPane.setDividerLocation(400);
        splitPane.setDividerSize(4);

        leftPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        leftPanel.setName("leftPanel");

        deliveryTimeslotScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray,2));
        deliveryTimeslotScrollPane.setOpaque(false);

        deliveryTimeslotTable.setFont(new Font("Microsoft YaHei", 0, 14));
        deliveryTimeslotScrollPane.setViewportView(deliveryTimeslotTable);

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 396, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(leftPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(deliveryTimeslotScrollPane, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                        .addComponent(deliveryTimeslotCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 367 + 2, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(leftPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(deliveryTimeslotCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(deliveryTimeslotScrollPane, GroupLayout.DEFAULT_SIZE, 340 + 2, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        splitPane.setLeftComponent(leftPanel);

        rightPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        rightPanel.setName("leftPanel");

        docScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray,2));
        docScrollPane.setOpaque(false);

        docTable.setFont(new Font("Microsoft YaHei", 0, 14));
        docScrollPane.setViewportView(docTable);

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 388, Short.MAX_VALUE)
            .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rightPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(docScrollPane, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                        .addComponent(docCTblToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 367 + 2, Short.MAX_VALUE)
            .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rightPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(docCTblToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(docScrollPane, GroupLayout.DEFAULT_SIZE, 340 + 2, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        splitPane.setRightComponent(rightPanel);

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel");

        // These texts are placeholders; postInit sets the actions, which replace them with the
        // labels from the resource bundle.
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(filler1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(filler2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(19, 19, 19))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addGap(4, 4, 4))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(splitPane)
                    .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The split pane takes all the spare height and the button bar keeps its preferred height
        // at the bottom.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addComponent(splitPane)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
    }

    /**
     * The panels and split panes are public fields. persistUI and setUI read and set the two split
     * panes' divider positions through them.
     */
    public JPanel buttonPanel;
    private JButton cancelButton;
    private EpbCTblToolBar deliveryTimeslotCTblToolBar;
    private JScrollPane deliveryTimeslotScrollPane;
    private JTable deliveryTimeslotTable;
    private EpbCTblToolBar docCTblToolBar;
    private JScrollPane docScrollPane;
    private JTable docTable;
    private Box.Filler filler1;
    private Box.Filler filler2;
    public JPanel leftPanel;
    public JPanel lowerPanel;
    private JXMonthView monthView;
    private JButton okButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;
    public JPanel rightPanel;
    public JSplitPane splitPane;
    public JSplitPane verticalSplitPane;
}
