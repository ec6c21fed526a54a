/*
 * Builds a Swing screen for planning truck deliveries. The top half lists documents from three
 * source tables that are not yet in TRUCKPLAN, and the bottom half shows the TRUCKPLAN rows, a
 * per-driver summary and a per-zone summary of unplanned documents. The Assign, Remove and
 * Generate buttons send the selected rows to web service actions, then reload the affected tables
 * from the database. The search fields feed getQuerySQL, and each ID field also fetches a display
 * name as it is edited. A background timer reloads the plan and flags new documents, and cleanup
 * stops it and saves the table and divider settings.
 */
package com.solrolin.app.truckplan;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Truckplan;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Transport;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.truckplan.beans.Enqdoc;
import com.solrolin.app.truckplan.beans.TruckplanSummary;
import com.solrolin.app.truckplan.beans.UnassignDocSummary;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Four threads touch the shared state: the Swing event thread, doQuery's worker, the
 * unassign-summary worker and timerThread. They share the four table models, lastquerydate and the
 * query action's icon. Of the three EpbCTblChangedListener callbacks, two only log and the third
 * allows everything, so the listener role adds no behaviour beyond logging.
 */
public class TruckplanView extends View implements EpbCTblChangedListener {

    /**
     * Package-level factory that only runs the constructor. The constructor does all setup,
     * including starting timerThread through postInit, so each call starts one more timer thread.
     * Because the method is static synchronized, concurrent calls are serialised on the class
     * lock.
     */
    static synchronized View createTruckplanView(final ApplicationHome applicationHome, final Properties clientConfig, final Properties uiProperties) {
        final TruckplanView inputView = new TruckplanView(applicationHome, clientConfig, uiProperties);
        return inputView;
    }

    @Override
    public void lineSelectedChanged(final String tableName, final int selectedIndex) {
        // Only writes a log line. Selecting a row in the document table does not update any other
        // part of the screen.
        LOG.info("tableName:" + tableName + ",selectedIndex:" + selectedIndex);
    }

    @Override
    public void columnUpdated(final String tableName, final String columnName, final int rowIndex, final Object originalValue, final Object editedValue) {
        // Logs the old and new value and nothing more. No value is written back, checked or sent
        // anywhere from here.
        LOG.info("tableName:" + tableName + ",columnName:" + columnName + ",rowIndex:" + rowIndex + ",originalValue:" + originalValue + ",editedValue:" + editedValue);
    }

    @Override
    public boolean updateAllowed(final String tableName, final String columnName, final int rowIndex, final Object editingValue) {
        // Returning true here lets every edit that the table model asks about go ahead, whatever
        // the table, column, row or value.
        return true;
    }

    /**
     * Saves the column settings of all four tables and the divider positions, then interrupts the
     * timer thread. The interrupt wakes its sleep and ends the loop.
     */
    @Override
    public void cleanup() {
        try {
            // All four models save their settings before the dividers are saved and the timer is
            // stopped. An exception from any step jumps to the catch, so the steps after it,
            // including the interrupt, do not run.
            enqdocTableModel.persistTableProperties();
            truckplanTableModel.persistTableProperties();
            truckplanSumTableModel.persistTableProperties();
            zoneSumTableModel.persistTableProperties();

            persistUI();

            // The null test guards the interrupt. The field is final and is assigned in the
            // constructor before postInit starts the thread.
            if (timerThread != null) {
                // The interrupt makes a pending Thread.sleep throw InterruptedException, which the
                // loop logs at debug level. If the thread is inside checkNewData at that moment,
                // the interrupt flag stays set unless something clears it, and the next sleep
                // throws at once.
                timerThread.interrupt();
            }
        } catch (Throwable throwable) {
            LOG.error("error cleanup", throwable);
            // The Throwable itself is passed as the dialog message, so the dialog shows its
            // toString text: the class name followed by the message.
            JOptionPane.showMessageDialog(this, throwable);
        }
    }

    /**
     * timerThread must already be built when this runs, because it is started here. The first plan
     * load runs before the timer starts.
     */
    private void postInit() {
        try {
            // bind LOV
            queryButton.setAction(queryAction);
            // setAction copies each action's icon and enabled state onto its button and sends
            // clicks to the action. The find buttons hide the action's text, so only the icon
            // shows. The query button keeps following queryAction afterwards, which is how
            // refreshButton's icon swap reaches the screen.
            selectCustIdButton.setAction(selectCustIdAction);
            selectDzoneIdButton.setAction(selectDzoneIdAction);
            selectEmpIdButton.setAction(selectEmpIdAction);
            selectUserIdButton.setAction(selectUserIdAction);
            selectLocIdButton.setAction(selectLocIdAction);
            selectTransportIdButton.setAction(selectTransportIdAction);
            selectOrgIdButton.setAction(selectOrgIdAction);
            selectTimeslotButton.setAction(selectTimeslotAction);

            // The delivery-date filter starts at today's date, so the first query uses it unless
            // the user clears the picker.
            dlyDateDatePicker.setDate(BusinessUtility.today());
            // Must come after initComponents, because it recolours panels, changes the fonts of
            // components built there and renames the two tabs by their index.
            customizeUI();
            // From here on, every edit of an ID field runs a database lookup for its name on the
            // thread that makes the edit.
            setupTriggers();
            // Only the plan and its summary load at startup. The document list stays empty, and
            // lastquerydate stays null until the user presses Query, so the timer's new-document
            // check does nothing until then.
            refreshTruckplan();
            // The thread runs its first checkNewData immediately. With no plan row selected, that
            // calls refreshTruckplan again right after the call above, so the plan loads twice at
            // startup.
            timerThread.start();
        } catch (Throwable throwable) {
            LOG.error("error postInit", throwable);
            JOptionPane.showMessageDialog(this, throwable);
        }
    }

    private void customizeUI() {
        // Replaces the 240/243/251 background that initComponents gives searchPanel, and also
        // paints the two tab panels in the same colour.
        final Color color = new Color(242, 246, 252);
        searchPanel.setBackground(color);

        truckplanSumPanel.setBackground(color);
        unassignZoneSumPanel.setBackground(color);
        // Indices 0 and 1 follow the addTab order in initComponents: the Assign Summary panel is
        // added first and the Unassign Summary panel second. The bundle keys must exist, or
        // getString throws MissingResourceException.
        infoTabbedPane.setTitleAt(0, bundle.getString("STRING_ASSIGN_SUMMARY"));
        infoTabbedPane.setTitleAt(1, bundle.getString("STRING_UNASSIGN_SUMMARY"));
        // Replaces the bold SansSerif 12 that initComponents set on the tabbed pane with the
        // look-and-feel tab font.
        infoTabbedPane.setFont((Font) UIManager.getDefaults().get("TabbedPane.font"));

        // Goes through searchPanel (0), leftPanel (1) and enqdocPanel (2). Their direct JLabel and
        // JTextField children get the look-and-feel label font. Nested components are not changed.
        for (int i = 0; i <= 2; i++) {
            // The nested conditional picks the panel for i: 2 gives enqdocPanel, 1 gives leftPanel
            // and 0 gives searchPanel. The two count labels and count fields are direct children
            // of enqdocPanel and leftPanel, so they are included.
            final Component[] list = (i == 2 ? enqdocPanel : (i == 1 ? leftPanel : searchPanel)).getComponents();
            for (Component component : list) {
                if (component instanceof JLabel || component instanceof JTextField) {
                    // Overrides the per-component SansSerif fonts that initComponents set,
                    // including the bold ones on labels and on the yellow count fields.
                    component.setFont((Font) UIManager.getDefaults().get("Label.font"));
                }
            }
        }
    }

    /**
     * Every edit of an ID field looks up the matching name or description at once, on the thread
     * that fires the document event.
     */
    private void setupTriggers() {
        // Each insert and each remove fires an event, so typing "C12" runs three CUSTOMER queries,
        // one per keystroke. setText on a field that already holds text fires a remove and then an
        // insert, so it gives two lookups.
        custIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getCustomerName();
            }

            public void removeUpdate(DocumentEvent e) {
                getCustomerName();
            }

            public void changedUpdate(DocumentEvent e) {
                // changedUpdate reports attribute changes. It is routed to the same lookup so that
                // every kind of event is handled alike.
                getCustomerName();
            }
        });
        // Zone names are looked up without an organisation filter, unlike customer and employee
        // names.
        dzoneIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getDzoneName();
            }

            public void removeUpdate(DocumentEvent e) {
                getDzoneName();
            }

            public void changedUpdate(DocumentEvent e) {
                getDzoneName();
            }
        });
        // Like the customer lookup, the employee lookup is limited to the organisation of
        // applicationHome.
        empIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getEmpName();
            }

            public void removeUpdate(DocumentEvent e) {
                getEmpName();
            }

            public void changedUpdate(DocumentEvent e) {
                getEmpName();
            }
        });
        // Location, user, transport and organisation lookups below match on the ID alone.
        locIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getLocName();
            }

            public void removeUpdate(DocumentEvent e) {
                getLocName();
            }

            public void changedUpdate(DocumentEvent e) {
                getLocName();
            }
        });
        // The user name comes from EP_USER, with no organisation filter.
        userIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getUserName();
            }

            public void removeUpdate(DocumentEvent e) {
                getUserName();
            }

            public void changedUpdate(DocumentEvent e) {
                getUserName();
            }
        });
        // The transport name comes from TRANSPORT and is keyed only by TRANSPORT_ID.
        transportIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getTransportName();
            }

            public void removeUpdate(DocumentEvent e) {
                getTransportName();
            }

            public void changedUpdate(DocumentEvent e) {
                getTransportName();
            }
        });
        // The organisation lookup uses the text of the organisation filter field, not
        // applicationHome's organisation.
        orgIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getOrgName();
            }

            public void removeUpdate(DocumentEvent e) {
                getOrgName();
            }

            public void changedUpdate(DocumentEvent e) {
                getOrgName();
            }
        });
        // The timeslot description is looked up by zone and timeslot together. It is refreshed
        // only when the timeslot field changes.
        timeslotTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                getTimeslotDesc();
            }

            public void removeUpdate(DocumentEvent e) {
                getTimeslotDesc();
            }

            public void changedUpdate(DocumentEvent e) {
                getTimeslotDesc();
            }
        });

    }

    /**
     * Sends the selected documents to the "ASSIGNDRIVERID" web service action, with the driver and
     * truck chosen in TruckplanEditView. Whatever the outcome, the finally block reloads the
     * assigned plan.
     */
    private void doAssignDriver() {
        try {
            // Progress messages in this method go to standard output, not to LOG.
            System.out.println("doAssignDriver");
            // The rows ticked in the document table. They are Enqdoc beans because
            // enqdocTableModel was built with Enqdoc.class in the constructor.
            final List<Object> list = enqdocTableModel.getSelectedList();
            if (list == null || list.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_REMIND_SELECTION"), "Error");
                return;
            }

            // The dialog reports its outcome under "CANCELLED". Anything other than "N", including
            // a missing key, stops here without assigning.
            final Map<String, String> mapping = TruckplanEditView.showDialog(applicationHome, new HashMap<String, Object>());
            if (!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }

            // The driver and truck IDs are read only from the dialog's result. Nothing is taken
            // from the selected documents.
            String driverId = mapping.get("DRIVER_ID");
            // With no truck chosen, truckId is null, and the string concatenation below writes it
            // as the four letters null.
            String truckId = mapping.get("TRUCK_ID");
            // A driver is required. The truck ID is sent as it is, even when null.
            if (driverId == null || driverId.length() == 0) {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_NO_DRIVER"), "Error");
                return;
            }

            // docList grows by appending. The emptiness test decides whether a "|" goes in front
            // of the next entry, so the first entry has no leading separator.
            String docList = "";
            // docList has the form "TYPE,REC_KEY|TYPE,REC_KEY". For example, two selected delivery
            // notes with keys 11 and 12 give "DNN,11|DNN,12".
            for (Object entity : list) {
                // getType and getRecKey hold the TYPE tag and REC_KEY that the document query
                // loaded. Together they identify the source row in DOMAS, RNCMAS or SAMPLEIMAS.
                Enqdoc enddoc = (Enqdoc) entity;
                if (docList == null || docList.length() == 0) {
                    docList = enddoc.getType() + "," + enddoc.getRecKey();
                } else {
                    docList = docList + "|" + enddoc.getType() + "," + enddoc.getRecKey();
                }
            }

            // Parameters are sent as name^=^value pairs joined with "^", for example
            // "DRIVER_ID^=^D1^TRUCK_ID^=^T1^DOC_LIST^=^DNN,11".
            final String params = "DRIVER_ID^=^" + driverId + "^TRUCK_ID^=^" + truckId + "^DOC_LIST^=^" + docList;
            // The whole parameter string, with driver, truck and documents, is printed before the
            // call.
            System.out.println("doAssignDriver params:" + params);

            // A new consumer is made for each call. Charset, site, organisation, location and user
            // come from EpbSharedObjects. The call goes to "commonWsAction" with action
            // "ASSIGNDRIVERID" under "TRUCKPLAN", and the arguments after params are null.
            EpbWebServiceConsumer serviceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = serviceConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction",
                    "ASSIGNDRIVERID", "TRUCKPLAN", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);

            // A null manager means the call gave no reply. The user sees a fixed English message
            // here rather than a bundle text.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                return;
            }
            // Only a message ID of "OK" counts as success. Otherwise the server's message is shown
            // and the document list is not queried again.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                return;
            }
            // Queries the document list again so that newly assigned documents, which are now in
            // TRUCKPLAN, drop out of it.
            doQuery();
        } finally {
            // doQuery only starts a worker and returns, so this plan reload runs on the event
            // thread while the document query may still be running.
            refreshTruckplan();
        }
    }

    /**
     * Removes the selected plan rows through the "UNDOASSIGNDRIVERID" action. The plan summary is
     * reloaded in every case.
     */
    private void undoAssign() {
        try {
            System.out.println("undoAssign");
            // Plan rows, cast to Truckplan because truckplanTableModel was built with
            // Truckplan.class. An empty selection returns without any message, unlike
            // doAssignDriver, which warns.
            final List<Object> list = truckplanTableModel.getSelectedList();
            if (list == null || list.isEmpty()) {
                return;
            }
            // The confirm dialog has no parent component and takes its title from the Remove
            // action's label.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_REMOVE"), (String) removeAction.getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes ahead with the removal; No or closing the dialog cancels.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            String docList = "";
            for (Object entity : list) {
                Truckplan truckplan = (Truckplan) entity;
                // Rows that already have a truck note document ID are left out of the list. Only
                // plan rows with no truck note yet are sent for unassigning.
                if (truckplan.getTrucknoteDocId() == null || truckplan.getTrucknoteDocId().length() == 0) {
                    if (docList == null || docList.length() == 0) {
                        // Entries have the same "code,key" form joined by "|" as in
                        // doAssignDriver, here built from getSrcCode and getSrcRecKey. Two rows
                        // give, for example, "DNN,11|RNCN,7".
                        docList = truckplan.getSrcCode() + "," + truckplan.getSrcRecKey();
                    } else {
                        docList = docList + "|" + truckplan.getSrcCode() + "," + truckplan.getSrcRecKey();
                    }
                }
            }

            // Only the document list is sent. This call passes no driver or truck.
            final String params = "DOC_LIST^=^" + docList;
            System.out.println("undoAssign params:" + params);

            EpbWebServiceConsumer serviceConsumer = new EpbWebServiceConsumer();
            // Same call shape as doAssignDriver, with the action "UNDOASSIGNDRIVERID".
            ReturnValueManager returnValueManager = serviceConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction",
                    "UNDOASSIGNDRIVERID", "TRUCKPLAN", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                return;
            }
            // The plan is reloaded and the documents are queried again, so that unassigned
            // documents show up again in the document list.
            refreshTruckplan();
            // Runs on success only. The documents that were just unassigned satisfy the NOT EXISTS
            // test again and come back into the list.
            doQuery();
        } finally {
            // Runs on every exit, including an empty selection or a No answer. On success the
            // summary loads twice, once inside refreshTruckplan and once here.
            refreshTruckplanSum();
        }
    }

    private void doRemove() {
        // The Remove action on the plan toolbar goes straight to undoAssign.
        undoAssign();
    }

    /**
     * Sends the selected summary rows to the "PLANGENERATE" action. Each entry is a
     * "DRIVER_ID,DZONE_ID" pair, joined with "|", for example "D1,Z1|D2,Z1".
     */
    private void doGenerate() {
        try {

            System.out.println("doGenerate");
            // The rows come from the grouped summary table, so each selected row stands for one
            // driver, zone and truck note group rather than one document.
            final List<Object> list = truckplanSumTableModel.getSelectedList();
            if (list == null || list.isEmpty()) {
                return;
            }

            // As in undoAssign, only an explicit Yes continues. No, or closing the dialog,
            // returns, and the finally block still reloads the summary.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_GENERATE"), (String) removeAction.getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            String docList = "";
            for (Object entity : list) {
                TruckplanSummary truckplanSummary = (TruckplanSummary) entity;
                // Summary rows that already have a truck note document ID are skipped, so only
                // groups without a truck note are sent.
                if (truckplanSummary.getTrucknoteDocId() == null || truckplanSummary.getTrucknoteDocId().length() == 0) {
                    if (docList == null || docList.length() == 0) {
                        // The summary groups by TRUCKNOTE_DOC_ID as well, so driver D1 in zone Z1
                        // can show as two rows, one with a truck note and one without. Only the
                        // row without a note adds "D1,Z1" here.
                        docList = truckplanSummary.getDriverId() + "," + truckplanSummary.getDzoneId();
                    } else {
                        docList = docList + "|" + truckplanSummary.getDriverId() + "," + truckplanSummary.getDzoneId();
                    }
                }
            }

            final String params = "DOC_LIST^=^" + docList;
            System.out.println("doGenerate params:" + params);

            EpbWebServiceConsumer serviceConsumer = new EpbWebServiceConsumer();
            // Action "PLANGENERATE", with the same session values and null trailing arguments as
            // the other two calls.
            ReturnValueManager returnValueManager = serviceConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction",
                    "PLANGENERATE", "TRUCKPLAN", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);

            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                return;
            }
            // On success the plan reloads so that changes made by the action show.
            // refreshTruckplan reloads the summary itself, and the finally block then does it
            // again.
            refreshTruckplan();
        } finally {
            refreshTruckplanSum();
        }
    }

    /**
     * Runs the document query on a new thread so the UI stays responsive. The table model is
     * emptied first, so the table shows no rows while the query runs.
     */
    private void doQuery() {
        // Each call starts a new worker thread and returns before the query runs, so callers
        // cannot rely on the list being loaded when doQuery returns.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    enqdocTableModel.cleanup();

                    // The document toolbar is disabled while the query runs. It is enabled again
                    // in finally, so it comes back even when the query throws.
                    enqdocCTblToolBar.resetEnablements(false);
                    // The SQL is built from the search fields as they stand when the worker runs.
                    // It reads the Swing fields from this worker thread.
                    final String sql = getQuerySQL();
                    LOG.info("sql:" + sql);
                    // query runs the statement and loads the resulting Enqdoc rows into the model
                    // behind enqdocTable.
                    enqdocTableModel.query(sql);
                } finally {
                    // The timestamp is taken when the query finishes, whether or not it succeeded.
                    // checkNewData compares LASTUPDATE against it.
                    lastquerydate = new Date();
                    enqdocCTblToolBar.resetEnablements(true);
                    // Must come after the query because the summary is computed from the rows just
                    // loaded. It also clears the warning icon and updates the document count.
                    refreshUnassignSummary();
                    refreshButton(false);
                    // The count is the model's row count after loading, written as text. For
                    // example, twelve documents give "12". The field is set from the worker
                    // thread.
                    docCountTextField.setText(enqdocTableModel.getRowCount() + "");
                }
            }
        });
        thread.start();
    }

    /**
     * Builds the query for documents waiting to be planned. Delivery notes (DOMAS), RNCMAS and
     * SAMPLEIMAS rows are merged into one derived table A, each tagged with a TYPE of 'DNN',
     * 'RNCN' or 'SAMPLEIN'. Every filter and sort column is then written against A, so all three
     * selects must keep the same column list in the same order.
     */
    private String getQuerySQL() {
        // Every filter value is written into the statement as an inline literal. The statement has
        // no "?" placeholders.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ");
        // UNION, not UNION ALL, so rows that are identical in every column collapse into one. The
        // TYPE literal keeps rows from different tables apart, so only exact repeats within one
        // table could merge.
        sb.append("(SELECT TRANSPORT_ID, DZONE_ID, REF2, REMARK, 'DNN' AS TYPE, DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, EMP_ID, CUST_ID, NAME, ");
        // For 'DNN' rows the delivery date is DO_DATE, falling back to DOC_DATE when DO_DATE is
        // null. The other two sources give their own date column under the same DLY_DATE alias, so
        // the date filter treats all three the same way.
        sb.append("ATTN_TO, DEPT_ID, CURR_ID, CUST_REF, OUR_REF, TERM_ID, NVL(DO_DATE, DOC_DATE) DLY_DATE, SALESCAT1_ID, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, ");
        sb.append("STATE_ID, POSTALCODE, PHONE, FAX, ZONE_ID, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DSTATE_ID, DPOSTALCODE, DPHONE, ");
        sb.append("REF1, REF3, REF4, ANA_ID1, ANA_ID2, ANA_ID3, CREATE_DATE, CREATE_USER_ID, LASTUPDATE, LASTUPDATE_USER_ID, EMP_ID2, HOME_TOTAL_NET, ORG_ID, LOC_ID, REC_KEY, TT_COMPLET_FLG,TIMESLOT_ID ");
        // First branch: DOMAS rows, tagged 'DNN', with their real TIMESLOT_ID.
        sb.append("FROM DOMAS ");
        sb.append("UNION SELECT TRANSPORT_ID, DZONE_ID, REF2, REMARK, 'RNCN' AS TYPE, DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, EMP_ID, CUST_ID, NAME, ");
        sb.append("ATTN_TO, DEPT_ID, CURR_ID, CUST_REF, OUR_REF, TERM_ID, DLY_DATE, SALESCAT1_ID, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, ");
        sb.append("STATE_ID, POSTALCODE, PHONE, FAX, ZONE_ID, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DSTATE_ID, DPOSTALCODE, DPHONE, ");
        // Only DOMAS has a timeslot. The other sources give NULL here, so any timeslot filter
        // leaves out every 'RNCN' and 'SAMPLEIN' row.
        sb.append("REF1, REF3, REF4, ANA_ID1, ANA_ID2, ANA_ID3, CREATE_DATE, CREATE_USER_ID, LASTUPDATE, LASTUPDATE_USER_ID, EMP_ID2, HOME_TOTAL_NET, ORG_ID, LOC_ID, REC_KEY, TT_COMPLET_FLG, NULL AS TIMESLOT_ID ");
        // Second branch: RNCMAS rows, tagged 'RNCN'. Their own DLY_DATE column is used without
        // change.
        sb.append("FROM RNCMAS ");
        sb.append("UNION SELECT TRANSPORT_ID, DZONE_ID, REF2, REMARK, 'SAMPLEIN' AS TYPE, DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, EMP_ID, CUST_ID, NAME, ");
        // For 'SAMPLEIN' rows DUE_DATE plays the part of the delivery date.
        sb.append("ATTN_TO, DEPT_ID, CURR_ID, CUST_REF, OUR_REF, TERM_ID, DUE_DATE AS DLY_DATE, SALESCAT1_ID, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, ");
        sb.append("STATE_ID, POSTALCODE, PHONE, FAX, ZONE_ID, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DSTATE_ID, DPOSTALCODE, DPHONE, ");
        sb.append("REF1, REF3, REF4, ANA_ID1, ANA_ID2, ANA_ID3, CREATE_DATE, CREATE_USER_ID, LASTUPDATE, LASTUPDATE_USER_ID, EMP_ID2, HOME_TOTAL_NET, ORG_ID, LOC_ID, REC_KEY, TT_COMPLET_FLG, NULL AS TIMESLOT_ID ");
        // Third branch: SAMPLEIMAS rows, tagged 'SAMPLEIN'. The alias A closes the derived table,
        // and every later filter and the ORDER BY refer to it.
        sb.append("FROM SAMPLEIMAS) A ");
        // A null TT_COMPLET_FLG counts as 'N', so only rows flagged 'Y' are dropped as completed.
        sb.append("WHERE NVL(A.TT_COMPLET_FLG, 'N') != 'Y' ");
        // Only rows with status 'E' are listed. Rows whose REC_KEY is already a SRC_REC_KEY in
        // TRUCKPLAN are left out, so a document drops off this list as soon as it is assigned and
        // comes back once it is unassigned.
        sb.append(" AND A.STATUS_FLG = 'E' AND NOT EXISTS (SELECT 1 FROM TRUCKPLAN WHERE SRC_REC_KEY = A.REC_KEY)");
        // A cleared date picker returns null, and the whole date condition is left out, so
        // documents of every date are listed.
        if (dlyDateDatePicker.getDate() != null) {
            // The operator comes straight from dlyDateComboBox, which offers only "=", ">=" and
            // "<=". It sits between the column and TO_DATE, giving for example "A.DLY_DATE
            // >=TO_DATE('…', 'YYYY-MM-DD')".
            sb.append(" AND A.DLY_DATE ");
            // The combo box item is appended through its toString. For these string entries that
            // is the operator text itself.
            sb.append(dlyDateComboBox.getSelectedItem());
            sb.append("TO_DATE('");
            // DATEFORMAT writes yyyy-MM-dd, and that must match the 'YYYY-MM-DD' mask passed to
            // TO_DATE.
            sb.append(DATEFORMAT.format(dlyDateDatePicker.getDate()));
            sb.append("', 'YYYY-MM-DD')");
        }
        // Each ID filter is added only when its field is non-empty. The text is not trimmed, so a
        // field holding only spaces still adds an IN clause with those spaces as the key.
        if (custIdTextField.getText() != null && custIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            // A field holding "C1 / C2" turns into "A.CUST_ID IN ('C1','C2')". See getSQLClause.
            sb.append(getSQLClause("A.CUST_ID", custIdTextField.getText()));
        }
        // Zones chosen together in the LOV arrive as "Z1 / Z2" and become one IN list, ANDed with
        // the other filters.
        if (dzoneIdTextField.getText() != null && dzoneIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            sb.append(getSQLClause("A.DZONE_ID", dzoneIdTextField.getText()));
        }
        if (empIdTextField.getText() != null && empIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            sb.append(getSQLClause("A.EMP_ID", empIdTextField.getText()));
        }
        // Organisation, location, user and transport follow the same pattern: one IN clause per
        // filled field.
        if (orgIdTextField.getText() != null && orgIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            sb.append(getSQLClause("A.ORG_ID", orgIdTextField.getText()));
        }
        if (locIdTextField.getText() != null && locIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            sb.append(getSQLClause("A.LOC_ID", locIdTextField.getText()));
        }
        if (userIdTextField.getText() != null && userIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            sb.append(getSQLClause("A.USER_ID", userIdTextField.getText()));
        }
        if (transportIdTextField.getText() != null && transportIdTextField.getText().length() != 0) {
            sb.append(" AND ");
            sb.append(getSQLClause("A.TRANSPORT_ID", transportIdTextField.getText()));
        }
        if (docIdTextField.getText() != null && docIdTextField.getText().length() != 0) {
            // The document ID is matched anywhere in DOC_ID. Single quotes are doubled so the text
            // stays one SQL literal.
            sb.append(" AND A.DOC_ID LIKE ");
            sb.append("'%");
            sb.append(docIdTextField.getText().replace("'", "''"));
            sb.append("%'");
        }
        // The first entry of typeComboBox is "%". Used with LIKE, it matches every TYPE, so that
        // choice does not narrow the list.
        if (typeComboBox.getSelectedItem() != null) {
            sb.append(" AND A.TYPE LIKE ");
            sb.append("'");
            // The selected entry goes between quotes as it is. The four fixed entries contain no
            // quote characters.
            sb.append(typeComboBox.getSelectedItem());
            sb.append("'");
        }
        // The remark is matched anywhere in REMARK, with single quotes doubled as for the document
        // ID.
        if (remarkTextField.getText() != null && remarkTextField.getText().length() != 0) {
            sb.append(" AND A.REMARK LIKE ");
            sb.append("'%");
            sb.append(remarkTextField.getText().replace("'", "''"));
            sb.append("%'");
        }
        // The timeslot is compared with "=" against the whole field text rather than through
        // getSQLClause, so a field of several joined timeslots is compared as one string.
        if (timeslotTextField.getText() != null && timeslotTextField.getText().length() != 0) {
            sb.append(" AND A.TIMESLOT_ID = ");
            sb.append("'");
            sb.append(timeslotTextField.getText().replace("'", "''"));
            sb.append("'");
        }
        // The delivery postal code must match exactly. No wildcards are added.
        if (dpostalCodeTextField.getText() != null && dpostalCodeTextField.getText().length() != 0) {
            sb.append(" AND A.DPOSTALCODE = ");
            sb.append("'");
            sb.append(dpostalCodeTextField.getText().replace("'", "''"));
            sb.append("'");
        }
        // The table model's sort columns become the ORDER BY, in the order the model holds them.
        // True means ASC and false means DESC. Each name is converted to database style and
        // prefixed with "A." because the columns belong to the derived table.
        LinkedHashMap<String, Boolean> columnSortings = enqdocTableModel.getColumnSortings();
        // With no sort columns, no ORDER BY is written and the database returns rows in no set
        // order.
        if (!columnSortings.isEmpty()) {
            sb.append(" ORDER BY ");
            int index = 0;
            // For sort columns docDate ascending and then docId descending, the clause reads
            // "ORDER BY A.<first> ASC,A.<second> DESC", with each name converted by
            // StyleConvertor.
            for (String fieldName : columnSortings.keySet()) {
                if (index != 0) {
                    sb.append(",");
                }
                index++;
                String colName = StyleConvertor.toDatabaseStyle(fieldName);
                sb.append("A.");
                sb.append(colName);
                // The Boolean taken from the map is unboxed here, so each sort column must map to
                // true or false.
                sb.append(columnSortings.get(fieldName) ? " ASC" : " DESC");
            }
        }
        return sb.toString();
    }

    /**
     * Reloads every TRUCKPLAN row, sorted by the table model's sort columns. It also reloads the
     * summary and updates the row count, even when the query fails.
     */
    private void refreshTruckplan() {
        // Runs on whichever thread calls it: the event thread from the buttons and postInit, and
        // timerThread from checkNewData.
        try {
            truckplanCTblToolBar.resetEnablements(false);
            truckplanTableModel.cleanup();

            StringBuilder sb = new StringBuilder();
            // No WHERE clause: every TRUCKPLAN row is loaded, whatever the search fields hold.
            sb.append("SELECT * FROM TRUCKPLAN");
            LinkedHashMap<String, Boolean> columnSortings = truckplanTableModel.getColumnSortings();
            if (!columnSortings.isEmpty()) {
                sb.append(" ORDER BY ");
                int index = 0;
                for (String fieldName : columnSortings.keySet()) {
                    if (index != 0) {
                        sb.append(",");
                    }
                    index++;
                    String colName = StyleConvertor.toDatabaseStyle(fieldName);
                    // Unlike getQuerySQL, there is no "A." prefix, because TRUCKPLAN is queried
                    // directly.
                    sb.append(colName);
                    sb.append(columnSortings.get(fieldName) ? " ASC" : " DESC");
                }
            }

            truckplanTableModel.query(sb.toString());
        } finally {
            truckplanCTblToolBar.resetEnablements(true);
            refreshTruckplanSum();
            // The count is the size of the model's data list as it stands after the query attempt.
            // It is written as text, for example "0" for an empty plan.
            countTextField.setText(truckplanTableModel.getDataList().size() + "");
        }
    }

    /**
     * Groups the plan by driver, zone and truck note document. For each group it counts distinct
     * delivery postal codes, distinct acc_id values and documents.
     */
    private void refreshTruckplanSum() {
        try {
            // The summary toolbar is disabled while the summary loads and enabled again in
            // finally.
            truckplanSumCTblToolBar.resetEnablements(false);
            truckplanSumTableModel.cleanup();
            // The grouping includes TRUCKNOTE_DOC_ID, so a driver and zone pair splits into one
            // row per truck note and one row for plan rows without a note. Example: D1/Z1 with
            // three rows and no note, two at postal code P1 and one at P2, gives one row with
            // NO_OF_POSTALCODE 2 and NO_OF_DOC 3. count(rec_key) skips null REC_KEY values.
            truckplanSumTableModel.query("SELECT DRIVER_ID, DZONE_ID, TRUCKNOTE_DOC_ID, count(distinct DPOSTALCODE) AS NO_OF_POSTALCODE, count(distinct acc_id) AS NO_OF_CUSTOMER_TO_DELIVER, count(rec_key) AS NO_OF_DOC FROM TRUCKPLAN GROUP BY DRIVER_ID, DZONE_ID, TRUCKNOTE_DOC_ID ORDER BY DRIVER_ID, DZONE_ID ASC");
        } finally {
            truckplanSumCTblToolBar.resetEnablements(true);
        }
    }

    /**
     * Rebuilds the "Unassign Summary" tab from the rows already loaded into enqdocTableModel. It
     * does not run a query of its own, so it must run after doQuery has filled that model. The
     * work runs on its own thread.
     */
    private void refreshUnassignSummary() {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Empties the zone summary model before the new rows are built, so its table
                    // is blank while they are computed.
                    zoneSumTableModel.cleanup();

                    // "\b" joins zone and value into one key. For example, zone "Z1" with customer
                    // "C1" becomes "Z1\bC1". Each set then keeps one entry per distinct pair, and
                    // a zone's count is the number of keys that start with that zone plus the
                    // separator.
                    String token = "\b";
                    // The rows that doQuery's worker has just loaded. This method starts from the
                    // end of that worker's finally block, so the data list is complete by then.
                    List<Object> list = enqdocTableModel.getDataList();
                    // Receives one UnassignDocSummary per distinct zone.
                    List<Object> unassignDocSummaryList = new ArrayList<Object>();
                    // dzoneList holds each zone once. The three sets below hold zone-plus-value
                    // keys, so repeated pairs collapse into one entry.
                    Set<String> dzoneList = new HashSet<String>();
                    Set<String> dzoneAndCustList = new HashSet<String>();
                    Set<String> dzoneAndPostalcodeList = new HashSet<String>();
                    Set<String> dzoneAndRecKeyList = new HashSet<String>();

                    // Prints how many documents the summary is built from.
                    System.out.println("size:" + list.size());
                    for (Object obj : list) {
                        // A null delivery zone is grouped under "". A null customer or postal code
                        // is concatenated as the text "null" and counts as one distinct value.
                        String dzoneId = ((Enqdoc) obj).getDzoneId() == null ? "" : ((Enqdoc) obj).getDzoneId();
                        String custId = ((Enqdoc) obj).getCustId();
                        String postalcode = ((Enqdoc) obj).getPostalcode();

                        dzoneList.add(dzoneId);
                        dzoneAndCustList.add(dzoneId + token + custId);
                        dzoneAndPostalcodeList.add(dzoneId + token + postalcode);
                        // Keying on REC_KEY counts each document once per zone, even if the same
                        // key appears on more than one loaded row.
                        dzoneAndRecKeyList.add(dzoneId + token + ((Enqdoc) obj).getRecKey());
                    }
                    // Worked example: zone Z1 has three documents, two for customer C1 and one for
                    // C2, all with postal code P1. That gives 2 customers, 1 postal code and 3
                    // documents. Documents are counted by distinct REC_KEY.
                    for (String dz : dzoneList) {
                        // HashSet has no defined iteration order, so the zone rows reach the table
                        // in hash order, not sorted by zone.
                        UnassignDocSummary unassignDocSummary = new UnassignDocSummary();
                        unassignDocSummary.setDzoneId(dz);

                        // Each of the three counts scans its whole key set once per zone, so the
                        // work grows with the number of zones times the number of documents.
                        int count = 0;
                        for (String dc : dzoneAndCustList) {
                            // The separator keeps zones apart. Zone "Z" matches "Z\bC1" but not
                            // "Z1\bC1", because the character after "Z" must be the separator.
                            // Zone "" matches only keys that start with the separator.
                            if (dc.startsWith(dz + token))
                                count++;
                        }
                        // The setter takes a short, so the int count is narrowed. Counts keep
                        // their value only up to 32767.
                        unassignDocSummary.setNoOfCustomerToDeliver((short) count);

                        count = 0;
                        for (String dp : dzoneAndPostalcodeList) {
                            if (dp.startsWith(dz + token))
                                count++;
                        }
                        unassignDocSummary.setNoOfPostalcode((short) count);

                        count = 0;
                        for (String dr : dzoneAndRecKeyList) {
                            if (dr.startsWith(dz + token))
                                count++;
                        }
                        unassignDocSummary.setNoOfDoc((short) count);
                        unassignDocSummaryList.add(unassignDocSummary);
                    }

                    // restore hands the computed list to the model instead of running SQL, because
                    // this summary has no query of its own.
                    zoneSumTableModel.restore(unassignDocSummaryList);
                } finally {
                }
            }
        });
        thread.start();
    }

    /**
     * Runs on the timer thread. The assigned-plan table is reloaded only while nothing is selected
     * in it, so a selection the user is working on is not cleared.
     */
    private void checkNewData() {
        // An empty selection lets the reload go ahead. While any plan row is selected, the table
        // is left as it is until a later tick finds nothing selected.
        if (truckplanTableModel.getSelectedList().isEmpty()) {
            refreshTruckplan();
        }

        // Before the first query there is no timestamp to compare against, so the check for new
        // documents is skipped.
        if (lastquerydate == null) {
            return;
        }

        // Looks for any status-'E' document in the three sources that changed after the last
        // query. The same timestamp is bound to all three placeholders.
        final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT 'DNN' AS TYPE, REC_KEY FROM DOMAS WHERE STATUS_FLG = 'E' AND LASTUPDATE > ? " +
                "UNION SELECT 'RNCN' AS TYPE, REC_KEY FROM RNCMAS WHERE STATUS_FLG = 'E' AND LASTUPDATE > ? " +
                "UNION SELECT 'SAMPLEIN' AS TYPE, REC_KEY FROM SAMPLEIMAS WHERE STATUS_FLG = 'E' AND LASTUPDATE > ?", new Object[]{lastquerydate, lastquerydate, lastquerydate}, Domas.class);

        // New data only switches the query icon to the warning image. The document list itself is
        // reloaded only when the user runs the query again.
        if (!entities.isEmpty()) {
            // The check is not limited by the search fields or by TRUCKPLAN. A change to any
            // status-'E' document, even one already planned or filtered out, turns the warning on.
            // The rows are requested as Domas, and only their count matters. The warning stays
            // until doQuery's finally block calls refreshButton(false). Later checks that find
            // nothing do not clear it.
            refreshButton(true);
        }
    }

    /**
     * Called from background threads, so the icon change is posted to the Swing event thread. true
     * shows the warning icon and false restores the normal query icon.
     */
    private void refreshButton(final boolean newDataFound) {
        // invokeLater queues the change and returns at once. The icon changes when the event
        // thread runs the task.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Inside this Runnable, getClass() is the anonymous class, but both paths start
                // with "/", so they resolve from the classpath root all the same. A new ImageIcon
                // is built on every call.
                queryAction.putValue(Action.SMALL_ICON, newDataFound ? new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/warnning16.png")) : new ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/query.gif")));
            }
        });
    }

    /**
     * The current text is split on TOKEN so that the LOV dialog opens with those IDs preselected.
     * A null result means the dialog was cancelled, and the field keep its old text. Several
     * choices are joined with " / ", which is what getSQLClause splits on. The other select
     * methods follow the same pattern.
     */
    private void selectCustId() {
        // The current text is the starting selection. An empty field splits into one empty string,
        // so the dialog gets a single blank key to preselect.
        final String custId = custIdTextField.getText();
        // TOKEN has no regular-expression metacharacters, so split treats " / " literally. "C1 /
        // C2" gives ["C1", "C2"], and the limit of -1 keeps a trailing empty piece.
        final String[] custList = custId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (custList != null && custList.length > 0) {
            for (String key : custList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        // Opens the customer LOV with an empty filter and the current IDs to preselect.
        // applicationHome is passed as the dialog's value context.
        final Object[] selections = LOVViewBuilder.showLOVDialog("Customer", LOVBeanMarks.CUSTOMER(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        // A selection array that is empty but not null leaves custIds as "", and setting that
        // clears the field.
        String custIds = "";
        // A single choice is taken with toString(). With several choices each one is cast to
        // String.
        if (selections.length == 1) {
            custIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (custIds == null || custIds.length() == 0) {
                    // With several choices, each one is cast to String, so the LOV must return
                    // strings in that case. Two choices give "C1 / C2".
                    custIds = (String) id;
                } else {
                    custIds = custIds + TOKEN + (String) id;
                }
            }
        }
        // setText fires the listener from setupTriggers, which runs getCustomerName again on the
        // new text.
        custIdTextField.setText(custIds);
    }

    /**
     * Same flow as selectCustId, over the zone LOV. The chosen zones also act as the zone for the
     * timeslot description lookup.
     */
    private void selectDzoneId() {
        final String dzoneId = dzoneIdTextField.getText();
        final String[] dzoneList = dzoneId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (dzoneList != null && dzoneList.length > 0) {
            for (String key : dzoneList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        // Zone LOV, multi-select, with the current zones preselected.
        final Object[] selections = LOVViewBuilder.showLOVDialog("Dzone", LOVBeanMarks.ZONE(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String dzoneIds = "";
        if (selections.length == 1) {
            dzoneIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (dzoneIds == null || dzoneIds.length() == 0) {
                    dzoneIds = (String) id;
                } else {
                    dzoneIds = dzoneIds + TOKEN + (String) id;
                }
            }
        }
        dzoneIdTextField.setText(dzoneIds);
    }

    /**
     * The employee version of the same pattern. The resulting text filters A.EMP_ID in
     * getQuerySQL.
     */
    private void selectEmpId() {
        final String empId = empIdTextField.getText();
        final String[] empList = empId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (empList != null && empList.length > 0) {
            for (String key : empList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog("Emp", LOVBeanMarks.EMP(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String empIds = "";
        if (selections.length == 1) {
            empIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (empIds == null || empIds.length() == 0) {
                    empIds = (String) id;
                } else {
                    empIds = empIds + TOKEN + (String) id;
                }
            }
        }
        // Setting the text makes the employee-name lookup run through its document listener.
        empIdTextField.setText(empIds);

    }

    /**
     * The location version. The result filters A.LOC_ID, and the name lookup runs on EP_LOC.
     */
    private void selectLocId() {
        final String locId = locIdTextField.getText();
        final String[] locList = locId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (locList != null && locList.length > 0) {
            for (String key : locList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog("Location", LOVBeanMarks.LOC(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String locIds = "";
        if (selections.length == 1) {
            locIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (locIds == null || locIds.length() == 0) {
                    locIds = (String) id;
                } else {
                    locIds = locIds + TOKEN + (String) id;
                }
            }
        }
        locIdTextField.setText(locIds);
    }

    /**
     * The organisation version. The result filters A.ORG_ID, and the name is looked up by ORG_ID
     * alone.
     */
    private void selectOrgId() {
        final String orgId = orgIdTextField.getText();
        final String[] orgList = orgId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (orgList != null && orgList.length > 0) {
            for (String key : orgList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog("Organization", LOVBeanMarks.ORG(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String orgIds = "";
        if (selections.length == 1) {
            orgIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (orgIds == null || orgIds.length() == 0) {
                    orgIds = (String) id;
                } else {
                    orgIds = orgIds + TOKEN + (String) id;
                }
            }
        }
        orgIdTextField.setText(orgIds);
    }

    /**
     * The user version. The result filters A.USER_ID, and the name comes from EP_USER.
     */
    private void selectUserId() {
        final String userId = userIdTextField.getText();
        final String[] userList = userId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (userList != null && userList.length > 0) {
            for (String key : userList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USER(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String userIds = "";
        if (selections.length == 1) {
            userIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (userIds == null || userIds.length() == 0) {
                    userIds = (String) id;
                } else {
                    userIds = userIds + TOKEN + (String) id;
                }
            }
        }
        userIdTextField.setText(userIds);
    }

    /**
     * The transport version. The result filters A.TRANSPORT_ID, and the name comes from TRANSPORT.
     */
    private void selectTransportId() {
        final String transportId = transportIdTextField.getText();
        final String[] transportList = transportId.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (transportList != null && transportList.length > 0) {
            for (String key : transportList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        final Object[] selections = LOVViewBuilder.showLOVDialog("Transport", LOVBeanMarks.TRANSPORT(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String transportIds = "";
        if (selections.length == 1) {
            transportIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (transportIds == null || transportIds.length() == 0) {
                    transportIds = (String) id;
                } else {
                    transportIds = transportIds + TOKEN + (String) id;
                }
            }
        }
        transportIdTextField.setText(transportIds);
    }

    /**
     * The timeslot version. getQuerySQL does not split this field but compares its whole text with
     * "=".
     */
    private void selectTimeslot() {
        final String timeslot = timeslotTextField.getText();
        final String[] timeslotList = timeslot.split(TOKEN, -1);

        List<String> codes = new ArrayList<String>();
        if (timeslotList != null && timeslotList.length > 0) {
            for (String key : timeslotList) {
                codes.add(key);
            }
        }
        final String initialFilterString = EMPTY;
        Object[] recoveringSelectionKeys = codes.toArray();
        // The timeslot LOV gets only applicationHome as context, so its list is not narrowed by
        // the zone field here.
        final Object[] selections = LOVViewBuilder.showLOVDialog("Timeslot", LOVBeanMarks.TIMESLOT(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        String timeslotIds = "";
        if (selections.length == 1) {
            timeslotIds = selections[0].toString();
        } else {
            for (Object id : selections) {
                if (timeslotIds == null || timeslotIds.length() == 0) {
                    timeslotIds = (String) id;
                } else {
                    timeslotIds = timeslotIds + TOKEN + (String) id;
                }
            }
        }
        timeslotTextField.setText(timeslotIds);
    }

    /**
     * The customer name is scoped to the current organisation, and the first row found is used. A
     * blank ID or no match clears the name field. A field holding several " / "-joined IDs matches
     * no row, so the name stays empty.
     */
    private void getCustomerName() {
        final String custId = custIdTextField.getText();
        // trim is used only for the blank test. The untrimmed text goes to the query, so " C1" is
        // looked up as " C1".
        if (custId == null || custId.trim().length() == 0) {
            custNameTextField.setText("");
            return;
        }
        // A parameterised query that selects only NAME. The first row, mapped to Customer,
        // supplies the text.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(Customer.class, "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, applicationHome.getOrgId()});
        // No match gives an empty name, so a mistyped ID simply blanks the name field.
        custNameTextField.setText(entities.isEmpty() ? "" : ((Customer) entities.get(0)).getName());
    }

    private void getDzoneName() {
        final String dzoneId = dzoneIdTextField.getText();
        if (dzoneId == null || dzoneId.trim().length() == 0) {
            dzoneNameTextField.setText("");
            return;
        }
        // The zone name comes from EP_ZONE by ZONE_ID, whatever organisation is current.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(EpZone.class, "SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?", new Object[]{dzoneId});
        dzoneNameTextField.setText(entities.isEmpty() ? "" : ((EpZone) entities.get(0)).getName());
    }

    private void getEmpName() {
        final String empId = empIdTextField.getText();
        if (empId == null || empId.trim().length() == 0) {
            empNameTextField.setText("");
            return;
        }
        // Limited to applicationHome's organisation, so an ID that exists only in another
        // organisation gives an empty name.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(EpEmp.class, "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, applicationHome.getOrgId()});
        empNameTextField.setText(entities.isEmpty() ? "" : ((EpEmp) entities.get(0)).getName());
    }

    private void getUserName() {
        final String userId = userIdTextField.getText();
        if (userId == null || userId.trim().length() == 0) {
            userNameTextField.setText("");
            return;
        }
        // The user name comes from EP_USER by USER_ID only.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
        userNameTextField.setText(entities.isEmpty() ? "" : ((EpUser) entities.get(0)).getName());
    }

    private void getLocName() {
        final String locId = locIdTextField.getText();
        if (locId == null || locId.trim().length() == 0) {
            locNameTextField.setText("");
            return;
        }
        // The location name comes from EP_LOC by LOC_ID only.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
        locNameTextField.setText(entities.isEmpty() ? "" : ((EpLoc) entities.get(0)).getName());
    }

    private void getOrgName() {
        final String orgId = orgIdTextField.getText();
        if (orgId == null || orgId.trim().length() == 0) {
            orgNameTextField.setText("");
            return;
        }
        // The organisation name comes from EP_ORG by ORG_ID.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(EpOrg.class, "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?", new Object[]{orgId});
        orgNameTextField.setText(entities.isEmpty() ? "" : ((EpOrg) entities.get(0)).getName());
    }

    /**
     * Needs both a zone and a timeslot. If either is blank, the description is cleared.
     */
    private void getTimeslotDesc() {
        final String timeslot = timeslotTextField.getText();
        final String dzoneId = dzoneIdTextField.getText();
        // Because a blank zone clears the description, editing the timeslot while the zone field
        // is empty always leaves the description blank.
        if (timeslot == null || timeslot.trim().length() == 0 || dzoneId == null || dzoneId.trim().length() == 0) {
            timeslotDescTextField.setText("");
            return;
        }
        // DELIVERY_TIMESLOT is looked up by DLY_ZONE_ID and TIMESLOT_ID, and its TIMEFRAME fills
        // the description field.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(DeliveryTimeslot.class, "SELECT TIMEFRAME FROM DELIVERY_TIMESLOT WHERE DLY_ZONE_ID = ? AND TIMESLOT_ID = ?", new Object[]{dzoneId, timeslot});
        timeslotDescTextField.setText(entities.isEmpty() ? "" : ((DeliveryTimeslot) entities.get(0)).getTimeframe());
    }

    private void getTransportName() {
        final String transportId = transportIdTextField.getText();
        if (transportId == null || transportId.trim().length() == 0) {
            transportNameTextField.setText("");
            return;
        }
        // The transport name comes from TRANSPORT by TRANSPORT_ID.
        final List<Object> entities = (List<Object>) LocalPersistence.getResultList(Transport.class, "SELECT NAME FROM TRANSPORT WHERE TRANSPORT_ID = ?", new Object[]{transportId});
        transportNameTextField.setText(entities.isEmpty() ? "" : ((Transport) entities.get(0)).getName());
    }

    /**
     * Turns a TOKEN-joined list into an IN clause. For example, column A.DZONE_ID with value "Z1 /
     * Z2" gives "A.DZONE_ID IN ('Z1','Z2')". A null or empty value or column gives "" instead.
     */
    private String getSQLClause(String column, String value) {
        if (value == null || value.length() == 0 || column == null || column.length() == 0) {
            return "";
        }
        // The limit of -1 keeps trailing empty pieces, so "Z1 / " gives ('Z1',''). Single quotes
        // inside a key are doubled.
        final String[] keyList = value.split(TOKEN, -1);
        StringBuilder sb = new StringBuilder();
        sb.append(column);
        sb.append(" IN (");
        int index = 0;
        // Trace: the value "C1 / O'B" gives keys C1 and O'B, and the clause A.CUST_ID IN
        // ('C1','O''B').
        for (String key : keyList) {
            if (index > 0) {
                sb.append(",");
            }
            sb.append("'");
            sb.append(key.replace("'", "''"));
            sb.append("'");
            index++;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Saves the three divider positions under keys that setUI reads back. The key names in both
     * methods must match.
     */
    private void persistUI() {
        // Reads the dividers' current pixel positions at the moment cleanup runs.
        int mainDZ = mainSplitPane.getDividerLocation();
        int filterDZ = filterSplitPane.getDividerLocation();
        int lowerDZ = lowerSplitPane.getDividerLocation();
        // A fresh Properties object that holds only the three divider keys.
        final Properties uiProperties = new Properties();
        uiProperties.setProperty("mainSplitPane.DividerLocation", mainDZ+"");
        uiProperties.setProperty("filterSplitPane.DividerLocation", filterDZ+"");
        uiProperties.setProperty("lowerSplitPane.DividerLocation", lowerDZ+"");
        // Saved under "TRUCKPLAN" and the current user ID, so each user gets their own divider
        // layout back.
        EpbCtblCommonUtility.persistProperties("TRUCKPLAN", applicationHome.getUserId(), uiProperties);
    }

    /**
     * Runs after postInit, so the saved divider positions override the defaults set in
     * initComponents. Any parse error is only logged, and the dividers not yet restored keep their
     * defaults.
     */
    private void setUI() {
        try {
            // Loads the same "TRUCKPLAN" store for the current user that persistUI writes.
            final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("TRUCKPLAN", applicationHome.getUserId());
            String mainDZ = uiProperties.getProperty("mainSplitPane.DividerLocation");
            String filterDZ = uiProperties.getProperty("filterSplitPane.DividerLocation");
            String lowerDZ = uiProperties.getProperty("lowerSplitPane.DividerLocation");
            // Empties the loaded Properties object once the three values have been read.
            uiProperties.clear();

            int dz;
            if (mainDZ != null && mainDZ.length() != 0) {
                // The value must be a plain integer. "125" puts the main divider 125 pixels from
                // the top of this vertical split.
                dz = Integer.parseInt(mainDZ);
                mainSplitPane.setDividerLocation(dz);
            }
            if (filterDZ != null && filterDZ.length() != 0) {
                dz = Integer.parseInt(filterDZ);
                filterSplitPane.setDividerLocation(dz);
            }
            // lowerSplitPane is a horizontal split, so its value is a distance from the left edge.
            if (lowerDZ != null && lowerDZ.length() != 0) {
                dz = Integer.parseInt(lowerDZ);
                lowerSplitPane.setDividerLocation(dz);
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * A single static logger shared by all instances.
     */
    private static final Log LOG = LogFactory.getLog(TruckplanView.class);
    /**
     * Texts come from the "truckplan" bundle, loaded through the application's bundle control.
     * Every key read from it must exist, or getString throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("truckplan", BundleControl.getAppBundleControl());
    /**
     * Session context. Organisation, location, user and app code are read from it, and the LOV
     * dialogs receive it as their value context.
     */
    private final ApplicationHome applicationHome;

    /**
     * Backs enqdocTable, the documents still waiting for a plan. doQuery fills it, and
     * refreshUnassignSummary reads it.
     */
    private EpbCTblModel enqdocTableModel;
    /**
     * Backs truckplanTable, every TRUCKPLAN row. refreshTruckplan fills it.
     */
    private EpbCTblModel truckplanTableModel;
    /**
     * Backs truckplanSumTable, the grouped plan counts. refreshTruckplanSum fills it.
     */
    private EpbCTblModel truckplanSumTableModel;
    /**
     * Backs zoneSumTable, the per-zone counts that refreshUnassignSummary computes in memory.
     */
    private EpbCTblModel zoneSumTableModel;

    /**
     * The empty name of the select actions and the initial filter passed to every LOV dialog.
     */
    private static final String EMPTY = "";
    /**
     * Separator for multi-value ID fields. It is used both to split and to join, so the LOV
     * selection code and getSQLClause must use the same value.
     */
    private static final String TOKEN = " / ";

    /**
     * SimpleDateFormat is not thread-safe. Here it is used only while building the query.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The query button's action. refreshButton swaps its SMALL_ICON to flag new documents.
     */
    private final AbstractAction queryAction;
    /**
     * Placed on the document toolbar, and runs doAssignDriver.
     */
    private final AbstractAction assignAction;
    /**
     * Placed on the plan toolbar. Its label is also the title of the confirm dialogs in undoAssign
     * and doGenerate.
     */
    private final AbstractAction removeAction;
    /**
     * Placed on the summary toolbar, and runs doGenerate.
     */
    private final AbstractAction generateAction;

    /**
     * The select actions open the LOV dialogs. postInit binds them to the find buttons.
     */
    private final Action selectCustIdAction;
    private final Action selectDzoneIdAction;
    private final Action selectEmpIdAction;
    private final Action selectTransportIdAction;
    private final Action selectUserIdAction;
    private final Action selectLocIdAction;
    private final Action selectOrgIdAction;
    private final Action selectTimeslotAction;

    /**
     * Background loop that calls checkNewData and then sleeps for the refresh interval. postInit
     * starts it and cleanup interrupts it.
     */
    private final Thread timerThread;
    /**
     * When the last document query finished, or null before the first one. doQuery's worker writes
     * it and timerThread reads it.
     */
    private Date lastquerydate = null;
    /**
     * Interval between two new-data checks. The constructor replaces this default with the
     * TIMERMIN setting.
     */
    private int refreshInvertalInMilliSeconds = 2 * 60 * 1000;

    /**
     * Creates new form TruckplanView
     */
    public TruckplanView(final ApplicationHome applicationHome, final Properties appProperties, final Properties uiProperties) {
        // Set first, because the table models, actions and timer setting below all read
        // applicationHome.
        this.applicationHome = applicationHome;
        // Must run before the models, which wrap the JTables that initComponents creates.
        initComponents();
        try {
            // The table models must exist before the toolbars below are registered with them.
            this.enqdocTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), enqdocTable, Enqdoc.class, appProperties, uiProperties, false, true);
            enqdocTableModel.registeredConstant("statusFlg", "DOCSTATUS", "STATUS_FLG");
            this.truckplanTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), truckplanTable, Truckplan.class, appProperties, uiProperties, false, true);
            this.truckplanSumTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), truckplanSumTable, TruckplanSummary.class, appProperties, uiProperties, false, true);
            // Built like the other three but with the last flag false. It is filled through
            // restore, not through SQL.
            this.zoneSumTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), zoneSumTable, UnassignDocSummary.class, appProperties, uiProperties, false, false);
        } catch (Throwable throwable) {
            // A failure is only logged. Construction goes on with whatever models were created
            // before the error.
            LOG.error("Failed to init EpbCTblModel", throwable);
        }
        this.enqdocCTblToolBar.registerEpbCTblModel(enqdocTableModel);
        // Only the document model reports to this view's three EpbCTblChangedListener methods.
        this.enqdocTableModel.setChangedListener(this);
        this.truckplanCTblToolBar.registerEpbCTblModel(truckplanTableModel);
        // The plan table gets a column indication switch for how its columns are shown.
        this.truckplanTableModel.registeredColumnIndicationSwitch(new TruckplanColumnIndicationSwitch());
        this.truckplanSumCTblToolBar.registerEpbCTblModel(truckplanSumTableModel);
        this.zoneSumCTblToolBar.registerEpbCTblModel(zoneSumTableModel);

        // The query button both queries the documents again and reloads the assigned plan.
        queryAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/query.gif"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doQuery();
                // doQuery returns at once, so this plan reload runs on the event thread while the
                // document query may still be running.
                refreshTruckplan();
            }
        };
        assignAction = new AbstractAction(bundle.getString("ACTION_ASSIGN"), new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/all16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doAssignDriver();
            }
        };
        // Assign sits on the document toolbar because it acts on the selected documents.
        enqdocCTblToolBar.addLeftToolbarFunction(assignAction);
        removeAction = new AbstractAction(bundle.getString("ACTION_REMOVE"), new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/remove16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doRemove();
            }
        };
        // Remove sits on the plan toolbar and acts on the selected plan rows.
        this.truckplanCTblToolBar.addLeftToolbarFunction(removeAction);
        generateAction = new AbstractAction(bundle.getString("ACTION_GEN"), new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/confirm16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doGenerate();
            }
        };
        // All eight select actions share the find icon and an empty name. Their buttons hide
        // action text, so only the icon shows.
        selectCustIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectCustId();
            }
        };
        selectDzoneIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectDzoneId();
            }
        };
        selectEmpIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectEmpId();
            }
        };
        selectLocIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectLocId();
            }
        };
        selectOrgIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectOrgId();
            }
        };
        selectUserIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectUserId();
            }
        };
        selectTransportIdAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectTransportId();
            }
        };
        selectTimeslotAction = new AbstractAction(EMPTY, new ImageIcon(this.getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                selectTimeslot();
            }
        };

        // TIMERMIN is in minutes. Blank gives 2, text that cannot be parsed gives 2, and values
        // below 1 are raised to 1. For example, "3" gives 3 × 60 × 1000 = 180000 ms.
        String timerMin = BusinessUtility.getAppSetting("START", applicationHome.getLocId(), applicationHome.getOrgId(), "TIMERMIN");
        // Reads TIMERMIN under "START" for the current location and organisation.
        if (timerMin == null || timerMin.trim().isEmpty()) {
            timerMin = "2";
        }
        int t = 0;
        try {
            // The text is trimmed before parsing, so " 5 " gives 5. "1.5" throws, and the catch
            // falls back to 2.
            t = Integer.parseInt(timerMin.trim());
        } catch (Throwable throwable) {
            LOG.error("Failed to get Auto-refresh timer", throwable);
            t = 2;
        }
        // Math.max keeps the interval at one minute or more: "0" or "-4" both give 60000 ms.
        refreshInvertalInMilliSeconds = Math.max(1, t) * 60 * 1000;

        // The check runs first and then sleeps, so the first check happens as soon as the thread
        // starts. Only an interrupt, or an error thrown from checkNewData, ends the loop.
        timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        checkNewData();
                        // With TIMERMIN at 2, each pass waits 120000 ms, so checks are two minutes
                        // apart plus however long the check itself takes.
                        Thread.sleep(refreshInvertalInMilliSeconds);
                    }
                } catch (Throwable throwable) {
                    // An interrupt from cleanup arrives as InterruptedException and is logged only
                    // at debug level. Any other error ends the loop with an error log.
                    if (throwable instanceof InterruptedException) {
                        LOG.debug("timer thread interrupted");
                    } else {
                        LOG.error("error in timer thread", throwable);
                    }
                } finally {
                    LOG.debug("timer thread terminated");
                }
            }
        });
        // Generate sits on the summary toolbar because it acts on the selected summary rows.
        this.truckplanSumCTblToolBar.addLeftToolbarFunction(generateAction);

        // The labels take their text from the bundle, replacing the English text set in
        // initComponents.
        this.dlyDateLabel.setText(bundle.getString("STRING_DLY_DATE"));
        this.custIdLabel.setText(bundle.getString("STRING_CUST_ID"));
        this.dzoneIdLabel.setText(bundle.getString("STRING_DZONE_ID"));
        this.empIdLabel.setText(bundle.getString("STRING_EMP_ID"));
        this.timeslotLabel.setText(bundle.getString("STRING_TIMESLOT"));
        this.userIdLabel.setText(bundle.getString("STRING_USER_ID"));
        this.transportIdLabel.setText(bundle.getString("STRING_TRANSPORT_ID"));
        this.locIdLabel.setText(bundle.getString("STRING_LOC_ID"));
        this.typeLabel.setText(bundle.getString("STRING_TYPE"));
        this.orgIdLabel.setText(bundle.getString("STRING_ORG_ID"));
        this.docIdLabel.setText(bundle.getString("STRING_DOC_ID"));
        this.dpostalCodeLabel.setText(bundle.getString("STRING_DPOSTALCODE"));
        this.remarkLabel.setText(bundle.getString("STRING_REMARK"));
        this.countLabel.setText(bundle.getString("STRING_COUNT"));
        // Both count labels use the same STRING_COUNT text.
        this.docCountLabel.setText(bundle.getString("STRING_COUNT"));

        // postInit starts timerThread, so it must come after the thread has been built above.
        // setUI runs last so that the saved divider positions are applied after setup.
        postInit();
        // Runs after postInit, once the first loads have been started.
        setUI();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Layout tree: mainSplitPane has the search panel on top and filterPanel below.
        // filterSplitPane splits the document list from lowerPanel, and lowerSplitPane splits the
        // plan table from the summary tabs.
        mainPanel = new javax.swing.JPanel();
        mainSplitPane = new javax.swing.JSplitPane();
        searchScrollPane = new javax.swing.JScrollPane();
        searchPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dlyDateLabel = new javax.swing.JLabel();
        // A SwingX date picker. getDate returns null once it is cleared, which drops the date
        // filter.
        dlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        // Gets no icon here. Its icon comes from queryAction when postInit binds the action.
        queryButton = new javax.swing.JButton();
        dzoneIdLabel = new javax.swing.JLabel();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneNameTextField = new javax.swing.JTextField();
        selectDzoneIdButton = new javax.swing.JButton();
        timeslotLabel = new javax.swing.JLabel();
        timeslotTextField = new javax.swing.JTextField();
        timeslotDescTextField = new javax.swing.JTextField();
        selectTimeslotButton = new javax.swing.JButton();
        transportIdLabel = new javax.swing.JLabel();
        transportIdTextField = new javax.swing.JTextField();
        transportNameTextField = new javax.swing.JTextField();
        selectTransportIdButton = new javax.swing.JButton();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkTextField = new javax.swing.JTextField();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        selectEmpIdButton = new javax.swing.JButton();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        selectCustIdButton = new javax.swing.JButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        selectUserIdButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        dpostalCodeLabel = new javax.swing.JLabel();
        dpostalCodeTextField = new javax.swing.JTextField();
        locIdLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        selectLocIdButton = new javax.swing.JButton();
        dlyDateComboBox = new javax.swing.JComboBox<>();
        typeLabel = new javax.swing.JLabel();
        typeComboBox = new javax.swing.JComboBox<>();
        orgIdLabel = new javax.swing.JLabel();
        orgIdTextField = new javax.swing.JTextField();
        orgNameTextField = new javax.swing.JTextField();
        selectOrgIdButton = new javax.swing.JButton();
        filterPanel = new javax.swing.JPanel();
        filterSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        enqdocPanel = new javax.swing.JPanel();
        enqdocCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        enqdocScrollPane = new javax.swing.JScrollPane();
        enqdocTable = new javax.swing.JTable();
        docCountLabel = new javax.swing.JLabel();
        docCountTextField = new javax.swing.JTextField();
        lowerPanel = new javax.swing.JPanel();
        lowerSplitPane = new javax.swing.JSplitPane();
        leftPanel = new javax.swing.JPanel();
        truckplanCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        truckplanScrollPane = new javax.swing.JScrollPane();
        truckplanTable = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        countTextField = new javax.swing.JTextField();
        rightPanel = new javax.swing.JPanel();
        infoTabbedPane = new javax.swing.JTabbedPane();
        truckplanSumPanel = new javax.swing.JPanel();
        truckplanSumCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        truckplanSumScrollPane = new javax.swing.JScrollPane();
        truckplanSumTable = new javax.swing.JTable();
        unassignZoneSumPanel = new javax.swing.JPanel();
        zoneSumCTblToolBar = new com.bririren.epbtable.view.EpbCTblToolBar();
        zoneSumScrollPane = new javax.swing.JScrollPane();
        zoneSumTable = new javax.swing.JTable();

        // The preferred size of the whole view is 1000 by 650 pixels.
        setPreferredSize(new java.awt.Dimension(1000, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new java.awt.Dimension(1000, 650));

        mainSplitPane.setBorder(null);
        // Starting divider positions: 125 here, 300 for filterSplitPane and 500 for
        // lowerSplitPane. setUI replaces them with saved values where saved values exist.
        mainSplitPane.setDividerLocation(125);
        mainSplitPane.setDividerSize(2);
        // A vertical split: the search panel above and everything else below.
        mainSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setOpaque(false);

        searchScrollPane.setOpaque(false);

        // customizeUI later replaces this background colour.
        searchPanel.setBackground(new java.awt.Color(240, 243, 251));

        // customizeUI replaces the fonts of searchPanel's direct labels and text fields, so these
        // per-component fonts do not last past startup.
        dlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dlyDateLabel.setText("Dly Date:");
        dlyDateLabel.setName("dlyDateLabel"); // NOI18N

        dlyDateDatePicker.setName("dlyDateDatePicker"); // NOI18N

        queryButton.setFocusable(false);

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Dzone ID:");

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // Name and description fields are read-only. The lookup methods fill them.
        dzoneNameTextField.setEditable(false);
        dzoneNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        dzoneNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        dzoneNameTextField.setName("docId2TextField"); // NOI18N
        dzoneNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectDzoneIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectDzoneIdButton.setFocusPainted(false);
        selectDzoneIdButton.setFocusable(false);
        // Hiding action text keeps the button icon-only once postInit binds its action.
        selectDzoneIdButton.setHideActionText(true);
        selectDzoneIdButton.setOpaque(false);

        timeslotLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeslotLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeslotLabel.setText("Timeslot:");

        timeslotTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        timeslotDescTextField.setEditable(false);
        timeslotDescTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeslotDescTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        timeslotDescTextField.setName("docId2TextField"); // NOI18N
        timeslotDescTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectTimeslotButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectTimeslotButton.setFocusPainted(false);
        selectTimeslotButton.setFocusable(false);
        selectTimeslotButton.setHideActionText(true);
        selectTimeslotButton.setOpaque(false);

        transportIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transportIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        transportIdLabel.setText("Transport ID:");

        transportIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        transportNameTextField.setEditable(false);
        transportNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        transportNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        transportNameTextField.setName("docId2TextField"); // NOI18N
        transportNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectTransportIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectTransportIdButton.setFocusPainted(false);
        selectTransportIdButton.setFocusable(false);
        selectTransportIdButton.setHideActionText(true);
        selectTransportIdButton.setOpaque(false);

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");

        remarkTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Emp ID:");

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        empNameTextField.setName("docId2TextField"); // NOI18N
        empNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectEmpIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectEmpIdButton.setFocusPainted(false);
        selectEmpIdButton.setFocusable(false);
        selectEmpIdButton.setHideActionText(true);
        selectEmpIdButton.setOpaque(false);

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Cust ID:");

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        custNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        custNameTextField.setName("docId2TextField"); // NOI18N
        custNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectCustIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectCustIdButton.setFocusPainted(false);
        selectCustIdButton.setFocusable(false);
        selectCustIdButton.setHideActionText(true);
        selectCustIdButton.setOpaque(false);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User ID:");

        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        userNameTextField.setName("docId2TextField"); // NOI18N
        userNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectUserIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectUserIdButton.setFocusPainted(false);
        selectUserIdButton.setFocusable(false);
        selectUserIdButton.setHideActionText(true);
        selectUserIdButton.setOpaque(false);

        dpostalCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dpostalCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalCodeLabel.setText("Dpostalcode:");

        dpostalCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Loc ID:");

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        locNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        locNameTextField.setName("docId2TextField"); // NOI18N
        locNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectLocIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectLocIdButton.setFocusPainted(false);
        selectLocIdButton.setFocusable(false);
        selectLocIdButton.setHideActionText(true);
        selectLocIdButton.setOpaque(false);

        // These three operators are put into the SQL as they are by getQuerySQL.
        dlyDateComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "=", ">=", "<=" }));
        dlyDateComboBox.setName("dlyDateComboBox"); // NOI18N

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        typeLabel.setText("Type:");

        // "%" is the match-all choice for the LIKE filter on TYPE. The other entries are the TYPE
        // labels from the union query.
        typeComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "%", "DNN", "RNCN", "SAMPLEIN" }));
        typeComboBox.setName("dlyDateComboBox"); // NOI18N

        orgIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        orgIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        orgIdLabel.setText("Org ID:");

        orgIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        orgNameTextField.setEditable(false);
        orgNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        orgNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        orgNameTextField.setName("docId2TextField"); // NOI18N
        orgNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        selectOrgIdButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/truckplan/resources/find16_2.png"))); // NOI18N
        selectOrgIdButton.setFocusPainted(false);
        selectOrgIdButton.setFocusable(false);
        selectOrgIdButton.setHideActionText(true);
        selectOrgIdButton.setOpaque(false);

        // Two blocks of label, ID field, name field and find button. Labels are 100 pixels wide,
        // ID fields 120, and the name fields stretch.
        javax.swing.GroupLayout searchPanelLayout = new javax.swing.GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
                searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(searchPanelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dzoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(timeslotLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(transportIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addComponent(timeslotTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(timeslotDescTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                                                        .addComponent(remarkTextField)
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addComponent(dlyDateComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(1, 1, 1)
                                                                .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(dzoneNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                                                        .addComponent(typeComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addComponent(transportIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(transportNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                        .addComponent(docIdTextField))
                                                .addGap(2, 2, 2)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectDzoneIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectTransportIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectTimeslotButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(18, 18, 18)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(orgIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dpostalCodeLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(locIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(userIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(empIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(custIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGap(2, 2, 2)
                                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, searchPanelLayout.createSequentialGroup()
                                                                                .addComponent(custNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(selectCustIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, searchPanelLayout.createSequentialGroup()
                                                                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(selectEmpIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                                .addComponent(locNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(selectLocIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                                .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addGap(2, 2, 2)
                                                                                .addComponent(selectUserIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addComponent(orgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(orgNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(selectOrgIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                                .addComponent(dpostalCodeTextField)
                                                                .addGap(24, 24, 24))))))
                        .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 984, Short.MAX_VALUE))
        );
        // Rows stack 23 to 25 pixels high with 2-pixel gaps. The postal-code row sits beside the
        // main block, aligned to its bottom edge.
        searchPanelLayout.setVerticalGroup(
                searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(searchPanelLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(searchPanelLayout.createSequentialGroup()
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(dlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(custIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(custIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dlyDateComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(custNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectCustIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(dzoneIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dzoneIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dzoneNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectDzoneIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectEmpIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(timeslotTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(timeslotLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectUserIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(timeslotDescTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectTimeslotButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectLocIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(transportIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(transportIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(transportNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(selectTransportIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(orgIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(orgIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(orgNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(selectOrgIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                .addGap(2, 2, 2)
                                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(docIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(docIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                .addComponent(dpostalCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(dpostalCodeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(4, 4, 4)
                                .addComponent(dualLabel2))
                        .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(searchPanelLayout.createSequentialGroup()
                                        .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 195, Short.MAX_VALUE)))
        );

        // The search panel sits in a scroll pane, so it scrolls when the top of mainSplitPane is
        // smaller than the panel.
        searchScrollPane.setViewportView(searchPanel);

        mainSplitPane.setTopComponent(searchScrollPane);
        searchScrollPane.getAccessibleContext().setAccessibleParent(mainSplitPane);

        filterPanel.setOpaque(false);

        filterSplitPane.setBorder(null);
        // The document list sits above the divider at 300 pixels, and the plan area sits below it.
        filterSplitPane.setDividerLocation(300);
        filterSplitPane.setDividerSize(2);
        filterSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        filterSplitPane.setOpaque(false);
        filterSplitPane.setPreferredSize(new java.awt.Dimension(800, 600));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        enqdocPanel.setOpaque(false);

        // A light grey 2-pixel border. The plan and both summary tables use the same border.
        enqdocScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        enqdocScrollPane.setOpaque(false);

        // A named 14-point face is requested. If it is not installed, Java substitutes a default
        // font.
        enqdocTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        enqdocTable.setOpaque(false);
        enqdocScrollPane.setViewportView(enqdocTable);

        docCountLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docCountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docCountLabel.setText("Count:");

        docCountTextField.setEditable(false);
        // Both count fields are yellow. doQuery fills this one, and refreshTruckplan fills
        // countTextField.
        docCountTextField.setBackground(new java.awt.Color(255, 255, 0));
        docCountTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docCountTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        // The toolbar sits above the table, and the count label and count field sit at the bottom
        // right.
        javax.swing.GroupLayout enqdocPanelLayout = new javax.swing.GroupLayout(enqdocPanel);
        enqdocPanel.setLayout(enqdocPanelLayout);
        enqdocPanelLayout.setHorizontalGroup(
                enqdocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(enqdocScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                        .addComponent(enqdocCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, enqdocPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(docCountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docCountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        enqdocPanelLayout.setVerticalGroup(
                enqdocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, enqdocPanelLayout.createSequentialGroup()
                                .addComponent(enqdocCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(enqdocScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addGroup(enqdocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(docCountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docCountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
                upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(enqdocPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );
        upperPanelLayout.setVerticalGroup(
                upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(enqdocPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        filterSplitPane.setTopComponent(upperPanel);
        upperPanel.getAccessibleContext().setAccessibleParent(filterSplitPane);

        lowerPanel.setOpaque(false);

        lowerSplitPane.setBorder(null);
        // Keeps JSplitPane's default horizontal orientation: plan table on the left, summary tabs
        // on the right, with the divider 500 pixels from the left.
        lowerSplitPane.setDividerLocation(500);
        lowerSplitPane.setDividerSize(2);
        lowerSplitPane.setOpaque(false);
        lowerSplitPane.setPreferredSize(new java.awt.Dimension(800, 600));

        leftPanel.setOpaque(false);
        leftPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        truckplanScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        truckplanScrollPane.setOpaque(false);

        truckplanTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        truckplanTable.setOpaque(false);
        truckplanScrollPane.setViewportView(truckplanTable);

        countLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        countLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        countLabel.setText("Count:");

        // Read-only, set to the plan row count by refreshTruckplan.
        countTextField.setEditable(false);
        countTextField.setBackground(new java.awt.Color(255, 255, 0));
        countTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        countTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
                leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(truckplanCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(truckplanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, leftPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(countLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(countTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        leftPanelLayout.setVerticalGroup(
                leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(leftPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(truckplanCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(truckplanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(countLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        lowerSplitPane.setLeftComponent(leftPanel);

        rightPanel.setOpaque(false);

        infoTabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        truckplanSumPanel.setPreferredSize(new java.awt.Dimension(800, 295));

        truckplanSumScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        truckplanSumScrollPane.setOpaque(false);

        truckplanSumTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        truckplanSumTable.setOpaque(false);
        truckplanSumScrollPane.setViewportView(truckplanSumTable);

        javax.swing.GroupLayout truckplanSumPanelLayout = new javax.swing.GroupLayout(truckplanSumPanel);
        truckplanSumPanel.setLayout(truckplanSumPanelLayout);
        truckplanSumPanelLayout.setHorizontalGroup(
                truckplanSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(truckplanSumCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(truckplanSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
        );
        truckplanSumPanelLayout.setVerticalGroup(
                truckplanSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(truckplanSumPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(truckplanSumCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(truckplanSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        // Tab index 0. customizeUI renames it from the bundle.
        infoTabbedPane.addTab("Assign Summary", truckplanSumPanel);

        // Sets a minimum height of 150 pixels for the unassign summary panel.
        unassignZoneSumPanel.setMinimumSize(new java.awt.Dimension(0, 150));

        zoneSumScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        zoneSumScrollPane.setOpaque(false);

        zoneSumTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        zoneSumTable.setOpaque(false);
        zoneSumScrollPane.setViewportView(zoneSumTable);

        javax.swing.GroupLayout unassignZoneSumPanelLayout = new javax.swing.GroupLayout(unassignZoneSumPanel);
        unassignZoneSumPanel.setLayout(unassignZoneSumPanelLayout);
        unassignZoneSumPanelLayout.setHorizontalGroup(
                unassignZoneSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(zoneSumCTblToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(zoneSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
        );
        unassignZoneSumPanelLayout.setVerticalGroup(
                unassignZoneSumPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(unassignZoneSumPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(zoneSumCTblToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(zoneSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        // Tab index 1. customizeUI renames it from the bundle.
        infoTabbedPane.addTab("Unassign Summary", unassignZoneSumPanel);

        javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
                rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(infoTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );
        rightPanelLayout.setVerticalGroup(
                rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(rightPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(infoTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        infoTabbedPane.getAccessibleContext().setAccessibleName("Assign");

        lowerSplitPane.setBottomComponent(rightPanel);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
                lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(lowerPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(lowerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
                lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(lowerPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(lowerSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        filterSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout filterPanelLayout = new javax.swing.GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
                filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 1000, Short.MAX_VALUE)
                        .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(filterPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(filterSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                                        .addGap(0, 0, 0)))
        );
        filterPanelLayout.setVerticalGroup(
                filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 523, Short.MAX_VALUE)
                        .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(filterPanelLayout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(filterSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 523, Short.MAX_VALUE)
                                        .addGap(0, 0, 0)))
        );

        // filterPanel fills the bottom half of mainSplitPane.
        mainSplitPane.setBottomComponent(filterPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(mainSplitPane)
                                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(mainSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
        );

        // The view itself uses GroupLayout, and mainPanel fills all of it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel countLabel;
    /**
     * Shows the number of plan rows after each refreshTruckplan.
     */
    public javax.swing.JTextField countTextField;
    public javax.swing.JLabel custIdLabel;
    /**
     * The customer filter. It may hold several IDs joined with " / ".
     */
    public javax.swing.JTextField custIdTextField;
    public javax.swing.JTextField custNameTextField;
    /**
     * The date operator, one of "=", ">=" or "<=", placed into the SQL as it is.
     */
    public javax.swing.JComboBox dlyDateComboBox;
    /**
     * The delivery-date filter. postInit sets it to today's date.
     */
    public org.jdesktop.swingx.JXDatePicker dlyDateDatePicker;
    public javax.swing.JLabel dlyDateLabel;
    public javax.swing.JLabel docCountLabel;
    /**
     * Shows the number of loaded documents after each doQuery.
     */
    public javax.swing.JTextField docCountTextField;
    public javax.swing.JLabel docIdLabel;
    /**
     * Partial-match filter on DOC_ID.
     */
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dpostalCodeLabel;
    /**
     * Exact-match filter on the delivery postal code.
     */
    public javax.swing.JTextField dpostalCodeTextField;
    /**
     * dualLabel1 and dualLabel2 get no text and only take up space in the search layout.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dzoneIdLabel;
    /**
     * The delivery-zone filter. It is also the zone used by the timeslot description lookup.
     */
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField dzoneNameTextField;
    public javax.swing.JLabel empIdLabel;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    /**
     * Tied to the document model. It holds the Assign action.
     */
    private com.bririren.epbtable.view.EpbCTblToolBar enqdocCTblToolBar;
    private javax.swing.JPanel enqdocPanel;
    private javax.swing.JScrollPane enqdocScrollPane;
    private javax.swing.JTable enqdocTable;
    public javax.swing.JPanel filterPanel;
    /**
     * Its divider position is saved by persistUI and restored by setUI.
     */
    private javax.swing.JSplitPane filterSplitPane;
    /**
     * Holds the Assign Summary and Unassign Summary tabs.
     */
    private javax.swing.JTabbedPane infoTabbedPane;
    private javax.swing.JPanel leftPanel;
    public javax.swing.JLabel locIdLabel;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JTextField locNameTextField;
    public javax.swing.JPanel lowerPanel;
    private javax.swing.JSplitPane lowerSplitPane;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JSplitPane mainSplitPane;
    public javax.swing.JLabel orgIdLabel;
    public javax.swing.JTextField orgIdTextField;
    public javax.swing.JTextField orgNameTextField;
    /**
     * Bound to queryAction. Its icon shows whether new documents have been seen since the last
     * query.
     */
    public javax.swing.JButton queryButton;
    public javax.swing.JLabel remarkLabel;
    /**
     * Partial-match filter on REMARK.
     */
    public javax.swing.JTextField remarkTextField;
    public javax.swing.JPanel rightPanel;
    private javax.swing.JPanel searchPanel;
    private javax.swing.JScrollPane searchScrollPane;
    private javax.swing.JButton selectCustIdButton;
    private javax.swing.JButton selectDzoneIdButton;
    private javax.swing.JButton selectEmpIdButton;
    private javax.swing.JButton selectLocIdButton;
    private javax.swing.JButton selectOrgIdButton;
    private javax.swing.JButton selectTimeslotButton;
    private javax.swing.JButton selectTransportIdButton;
    private javax.swing.JButton selectUserIdButton;
    public javax.swing.JTextField timeslotDescTextField;
    public javax.swing.JLabel timeslotLabel;
    /**
     * The timeslot filter, matched only against DOMAS rows.
     */
    public javax.swing.JTextField timeslotTextField;
    public javax.swing.JLabel transportIdLabel;
    public javax.swing.JTextField transportIdTextField;
    public javax.swing.JTextField transportNameTextField;
    /**
     * Tied to the plan model. It holds the Remove action.
     */
    private com.bririren.epbtable.view.EpbCTblToolBar truckplanCTblToolBar;
    private javax.swing.JScrollPane truckplanScrollPane;
    /**
     * Tied to the summary model. It holds the Generate action.
     */
    private com.bririren.epbtable.view.EpbCTblToolBar truckplanSumCTblToolBar;
    private javax.swing.JPanel truckplanSumPanel;
    private javax.swing.JScrollPane truckplanSumScrollPane;
    private javax.swing.JTable truckplanSumTable;
    private javax.swing.JTable truckplanTable;
    /**
     * Holds "%" or one of the three TYPE tags used by the document query.
     */
    public javax.swing.JComboBox typeComboBox;
    public javax.swing.JLabel typeLabel;
    public javax.swing.JPanel unassignZoneSumPanel;
    private javax.swing.JPanel upperPanel;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    /**
     * Tied to the zone summary model. No extra actions are added to it.
     */
    private com.bririren.epbtable.view.EpbCTblToolBar zoneSumCTblToolBar;
    private javax.swing.JScrollPane zoneSumScrollPane;
    private javax.swing.JTable zoneSumTable;
    // End of variables declaration//GEN-END:variables
}
