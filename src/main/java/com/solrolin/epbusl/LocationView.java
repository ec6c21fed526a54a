/*
 * Presents a modal list of active locations for the current user and stores the chosen location
 * and organization in the shared session objects. The static entry point wraps a new LocationView
 * in a modal JDialog and blocks in setVisible until doOK or doCancel disposes it, then reports the
 * cancelled flag those methods set. The constructor wires a table model over the locations list, a
 * row sorter whose filter reads the filter text document, and the OK, Cancel and Switch User
 * actions. initComponents then builds the layout, and postInit swaps the placeholder label for the
 * real table, loads rows and restores the last selection. Each edit to the filter text re-sorts
 * the table, which runs includeLocation again for every row.
 */
package com.solrolin.epbusl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpLoc;
import com.bririren.tls.util.Preference;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocationView extends View {

    /**
     * Delegates with user switching off, so a user with a single location gets it accepted
     * automatically as the dialog opens.
     */
    public static synchronized boolean showLocationDialog(Frame parentFrame) {
        return showLocationDialog(parentFrame, false);
    }

    /**
     * Returns true only when doOK completed; closing the window, pressing Escape or the Cancel
     * action all go through doCancel and yield false.
     */
    public static synchronized boolean showLocationDialog(Frame parentFrame, boolean allowSwitchingUser) {
        final LocationView locationView = new LocationView(allowSwitchingUser);

        WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent e) {
                // With exactly one loaded location and no switching allowed, the first row is
                // selected and accepted with no user input, so the dialog closes right after it
                // opens.
                if (locationView.locations.size() == 1 && !allowSwitchingUser) {
                    locationView.locationSelectionModel.setSelectionInterval(0, 0);
                    locationView.doOK();
                }
            }

            @Override
            public void windowClosing(WindowEvent e) {
                locationView.doCancel();
            }
        };

        JDialog dialog = new JDialog(parentFrame, true);
        // Close-button clicks must reach windowClosing, which calls doCancel so the saved user and
        // charset are restored instead of the window just hiding.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(windowListener);
        dialog.getContentPane().add(locationView);
        dialog.pack();
        dialog.setLocationRelativeTo(null); // will center on current screen

        ResourceBundle resourceBundle = ResourceBundle.getBundle("epbusl", BundleControl.getLibBundleControl());
        String initialTitle = resourceBundle.getString("STRING_CHOOSE_LOCATION");
        dialog.setTitle(initialTitle);

        // The dialog is modal, so this call blocks until doOK or doCancel disposes it; everything
        // below runs only after a choice was made.
        dialog.setVisible(true);
        dialog.removeAll();
        dialog.removeWindowListener(windowListener);

        return !locationView.cancelled;
    }

    private static final Log LOG = LogFactory.getLog(LocationView.class);

    private static final String EMPTY_STRING = "";

    /**
     * These are model column indexes shared by setupColumns and getLocationTableValueAt;
     * COLUMN_COUNT must stay one more than the highest index.
     */
    private static final int COLUMN_COUNT = 5;
    private static final int COLUMN_LOC_ID = 0;
    private static final int COLUMN_LOC_NAME = 1;
    private static final int COLUMN_ORG_ID = 2;
    private static final int COLUMN_ORG_NAME = 3;
    private static final int COLUMN_TIME_ZONE = 4;

    /**
     * Bound on the filter field so the arrow keys move the table selection while the user keeps
     * typing.
     */
    private static final KeyStroke KEY_STROKE_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    private static final KeyStroke KEY_STROKE_DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);

    private static final String ACTION_MAP_KEY_UP = "up";
    private static final String ACTION_MAP_KEY_DOWN = "down";

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbusl", BundleControl.getLibBundleControl());
    /**
     * Captured at construction, before any switch, so doCancel can put the session back to the
     * user and charset that opened the dialog.
     */
    private final String oldUserId = EpbSharedObjects.getUserId();
    private final String oldCharset = EpbSharedObjects.getCharset();
    private final boolean allowSwitchingUser;
    /**
     * Backing list for the table model; a model row index is an index into this list, while view
     * indexes differ once the filter hides rows.
     */
    private final List<EpLoc> locations = new ArrayList<>();
    private final PlainDocument filterDocument = new PlainDocument();
    private final AbstractTableModel locationTableModel;
    private final DefaultTableColumnModel locationColumnModel = new DefaultTableColumnModel();
    private final DefaultListSelectionModel locationSelectionModel = new DefaultListSelectionModel();
    private final TableRowSorter locationRowSorter;
    private final View locationTableView;
    private final AbstractAction okAction;
    private final AbstractAction cancelAction;
    private final AbstractAction switchUserAction;
    /**
     * Starts true so that every way of closing other than doOK counts as cancelled.
     */
    private boolean cancelled = true;

    private LocationView(boolean allowSwitchingUser) {
        this.allowSwitchingUser = allowSwitchingUser;
        this.locationTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return locations.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getLocationTableValueAt(rowIndex, columnIndex);
            }
        };
        this.locationRowSorter = new TableRowSorter(locationTableModel);
        // The filter is evaluated when the sorter sorts, which the filter document listener
        // triggers on every edit.
        this.locationRowSorter.setRowFilter(new RowFilter() {

            @Override
            public boolean include(RowFilter.Entry entry) {
                return includeLocation(entry);
            }
        });
        // Combines the table, column, selection and sorter models into one view; postInit puts it
        // in the place of the placeholder label.
        this.locationTableView = TableViewBuilder.buildTableView(
                locationTableModel,
                locationColumnModel,
                locationSelectionModel,
                locationRowSorter);
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        this.switchUserAction = new AbstractAction(bundle.getString("ACTION_SWITCH_USER")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSwitchUser();
            }
        };

        // initComponents must come first, because postInit sets text on filterLabel, actions on
        // the buttons and replaces the placeholder it creates.
        initComponents();
        postInit();
    }

    @Override
    public void cleanup() {
        locations.clear();
        locationTableView.cleanup();
    }

    /**
     * recoverSelection must follow loadLocations because it searches the freshly loaded list;
     * setupColumns turns auto-resize off, but the call below leaves the final mode at last-column
     * resizing.
     */
    private void postInit() {
        filterLabel.setText(bundle.getString("STRING_FILTER"));
        setupColumns();
        loadLocations();
        recoverSelection();
        locationSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableViewBuilder.setAutoResizeMode(locationTableView, JTable.AUTO_RESIZE_LAST_COLUMN);
        switchUserButton.setVisible(allowSwitchingUser);
        switchUserBalanceHolder.setVisible(allowSwitchingUser);
        ((GroupLayout) getLayout()).replace(locationTableViewPlaceHolder, locationTableView);
        ((GroupLayout) getLayout()).setHonorsVisibility(false);
        // The field edits filterDocument directly, so includeLocation can read the current text
        // without going through the text field.
        filterTextField.setDocument(filterDocument);

        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        switchUserButton.setAction(switchUserAction);

        filterDocument.addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                filterLocation(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                filterLocation(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                filterLocation(e);
            }

            private void filterLocation(DocumentEvent e) {
                // Re-sorting reapplies the row filter; the event contents are not needed because
                // the filter rereads the whole document.
                locationRowSorter.sort();
            }
        });

        // Enter accepts and Escape cancels from anywhere in the window that has no closer binding
        // for those keys.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // A focused text field's own Enter binding is checked before window-level bindings, so
        // Enter is mapped to OK on the field itself as well.
        filterTextField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_ENTER, "enter");
        filterTextField.getActionMap().put("enter", okAction);
        filterTextField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        filterTextField.getActionMap().put(ACTION_MAP_KEY_UP,
                TableViewBuilder.createSelectPreviousRowForwardAction(locationTableView));
        filterTextField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        filterTextField.getActionMap().put(ACTION_MAP_KEY_DOWN,
                TableViewBuilder.createSelectNextRowForwardAction((locationTableView)));
        // The table likewise gets its own Enter binding so that, while it has focus, Enter accepts
        // the selection.
        TableViewBuilder.registerHotKey(locationTableView, JComponent.WHEN_FOCUSED, KEY_STROKE_ENTER, "enter", okAction);
    }

    /**
     * Each TableColumn takes its model index and a preferred width in pixels; view order follows
     * the order of addColumn calls.
     */
    private void setupColumns() {
        final int smallerWeight = 80;
        final int standardWeight = 90;
        final int largeWeight = 240;
        final int largerWeight = 300;
        TableColumn tableColumn;

        tableColumn = new TableColumn(COLUMN_LOC_ID, standardWeight);
        tableColumn.setHeaderValue(bundle.getString("STRING_LOC_ID"));
        locationColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_LOC_NAME, largerWeight);
        tableColumn.setHeaderValue(bundle.getString("STRING_LOC_NAME"));
        locationColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_ORG_ID, standardWeight);
        tableColumn.setHeaderValue(bundle.getString("STRING_ORG_ID"));
        locationColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_ORG_NAME, largeWeight);
        tableColumn.setHeaderValue(bundle.getString("STRING_ORG_NAME"));
        locationColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_TIME_ZONE, smallerWeight);
        tableColumn.setHeaderValue(bundle.getString("STRING_TIME_ZONE"));
        locationColumnModel.addColumn(tableColumn);

        TableViewBuilder.setAutoResizeMode(locationTableView, JTable.AUTO_RESIZE_OFF);
    }

    private void loadLocations() {
        try {
            // Clearing the filter first means the reloaded list is shown unfiltered; the removal
            // also fires the document listener and re-sorts.
            filterDocument.remove(0, filterDocument.getLength());
            locations.clear();

            String userId = EpbSharedObjects.getUserId();

            // Loads active locations joined to their organization; non-admin users only see
            // locations linked to them with login allowed, and rows sort by SORT_NUM with missing
            // values treated as 999, then by LOC_ID. The organization name is aliased LOC_NAME and
            // is read back through getLocName for the org-name column.
            List epLocResultList = LocalPersistence.getResultList(
                    EpLoc.class,
                    "SELECT LOC_ID, EP_LOC.NAME, EP_LOC.ORG_ID, EP_ORG.NAME AS LOC_NAME, TIMEZONE FROM EP_LOC, EP_ORG " +
                    "WHERE EP_LOC.ORG_ID = EP_ORG.ORG_ID AND STATUS_FLG = 'A' " +
                    (BusinessUtility.isAdmin(userId) ? "" : "AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ? AND LOGIN_FLG = 'Y') ") +
                    "ORDER BY (CASE WHEN SORT_NUM IS NULL THEN 999 ELSE SORT_NUM END) ASC, LOC_ID ASC",
                    BusinessUtility.isAdmin(userId) ? new Object[]{} : new Object[]{userId});

            if (epLocResultList != null && !epLocResultList.isEmpty()) {
                for (Object epLoc : epLocResultList) {
                    locations.add((EpLoc) epLoc);
                }
            }

            // Tells the table the whole row set changed; on any failure above the error is only
            // logged and this notification is skipped.
            locationTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error loading locations", throwable);
        }
    }

    /**
     * Reselects the row whose location id equals the user's saved "lastLocation" preference; no
     * saved value or no matching id leaves nothing selected.
     */
    private void recoverSelection() {
        Preference preference = Preference.getNewInstance();
        Properties properties = preference.getPreference(EpbSharedObjects.getUserId());
        String lastLocation = properties.getProperty("lastLocation");

        if (lastLocation == null) {
            return;
        }

        int index = -1;

        for (int i = 0; i < locations.size(); i++) {
            EpLoc epLoc = locations.get(i);

            if (lastLocation.equals(epLoc.getLocId())) {
                index = i;
                break;
            }
        }

        if (index < 0) {
            return;
        }

        // The list index is a model index but is used as a view row; they coincide here because
        // loadLocations just emptied the filter.
        TableViewBuilder.changeSelection(locationTableView, index, 0, false, false);
    }

    private void doOK() {
        // With nothing selected the user gets a prompt and the dialog stays open.
        if (locationSelectionModel.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CHOOSE_LOCATION"), bundle.getString("STRING_CHOOSE_LOCATION"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Single selection mode means the minimum index is the one selected view row; it is
        // converted to a model index because filtering changes row positions.
        int viewIndex = locationSelectionModel.getMinSelectionIndex();
        int modelIndex = locationRowSorter.convertRowIndexToModel(viewIndex);
        EpLoc epLoc = locations.get(modelIndex);
        String locId = epLoc.getLocId();
        String orgId = epLoc.getOrgId();
        LOG.debug("locId: " + locId);
        LOG.debug("orgId: " + orgId);
        EpbSharedObjects.setLocId(locId);
        EpbSharedObjects.setOrgId(orgId);
        // The location and organization just stored are also used to build the application context
        // from which the package id is looked up.
        ApplicationHome applicationHome = new ApplicationHome("SHELL", EpbSharedObjects.getCharset(), locId, orgId, EpbSharedObjects.getUserId());

        String packId = BusinessUtility.getPackId(applicationHome);
        // A null or empty package id leaves the current package name in place.
        if (packId != null && !packId.isEmpty()) {
            ConfigUtility.setPackageName(packId);
        }

        LOG.debug("package is: " + ConfigUtility.getPackageName());

        String pdpaSetting = BusinessUtility.getSetting("PDPA");
        // PDPA control is enabled only when the setting is "Y" or "X" and the user lacks the PDPA
        // privilege at this location. Example: setting "X" with no privilege turns PDPA on and not
        // editable; setting "Y" with no privilege turns it on and leaves the editable flag as it
        // was; any other setting, or holding the privilege, turns it off.
        if (!"Y".equals(pdpaSetting) && !"X".equals(pdpaSetting)) {
            UISetting.setPdpa(false);
            LOG.debug("Disable PDPA control");
        } else if (!BusinessUtility.checkPrivilege(EpbSharedObjects.getUserId(), EpbSharedObjects.getLocId(), "PDPA", "PDPA")) {
            UISetting.setPdpa(true);
            if ("X".equals(pdpaSetting)) {
                UISetting.setPdpaEditable(false);
                LOG.debug("Enable PDPA(Noneditable) control");
            } else {
                LOG.debug("Enable PDPA(Editable) control");
            }
        } else {
            UISetting.setPdpa(false);
            LOG.debug("Disable PDPA control");
        }

        // Set before disposing so that the static method, which resumes once the dialog is gone,
        // reports success.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Only a dialog that allows switching can have changed the session user and charset
        // through doSwitchUser, so only then are the saved values restored.
        if (allowSwitchingUser) {
            EpbSharedObjects.setUserId(oldUserId);
            EpbSharedObjects.setCharset(oldCharset);
        }

        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private void doSwitchUser() {
        Container container = this;
        JDialog parentDialog = null;

        // Walks up the parent chain to find the enclosing JDialog to own the login dialog; if none
        // is found the owner stays null.
        while (true) {
            container = container == null ? null : container.getParent();

            if (container == null) {
                break;
            }

            if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }

        // Remembered before login so the font can be reset when the user leaves the "km" charset.
        String lastCharset = EpbSharedObjects.getCharset();

        // If the login dialog is cancelled, nothing here changes and the current list stays.
        if (!LoginView.showLoginDialog(parentDialog, true)) {
            return;
        }

        // Switching into "km" selects the Leelawadee font, switching out of it restores the
        // default font, and any other change leaves fonts alone.
        if ("km".equals(EpbSharedObjects.getCharset())) {
            UISetting.setLeelawadeeFont();
        } else if ("km".equals(lastCharset)) {
            UISetting.setDefaultFont();
        }

        // The new user may see a different set of locations; the saved selection is not restored
        // here.
        loadLocations();

        // A single remaining location is accepted at once, which closes the dialog.
        if (locations.size() == 1) {
            locationSelectionModel.setSelectionInterval(0, 0);
            doOK();
        }
    }

    private Object getLocationTableValueAt(int rowIndex, int columnIndex) {
        // Out-of-range rows yield null rather than throwing.
        if (rowIndex < 0 || rowIndex >= locations.size()) {
            return null;
        }

        EpLoc epLoc = locations.get(rowIndex);

        if (COLUMN_LOC_ID == columnIndex) {
            return epLoc.getLocId();
        }

        if (COLUMN_LOC_NAME == columnIndex) {
            return epLoc.getName();
        }

        if (COLUMN_ORG_ID == columnIndex) {
            return epLoc.getOrgId();
        }

        if (COLUMN_ORG_NAME == columnIndex) {
            return epLoc.getLocName();
        }

        if (COLUMN_TIME_ZONE == columnIndex) {
            return epLoc.getTimezone();
        }

        // A column index outside the five known ones returns the whole EpLoc.
        return epLoc;
    }

    private boolean includeLocation(RowFilter.Entry entry) {
        try {
            String filterText = filterDocument.getText(0, filterDocument.getLength());

            // A blank or whitespace-only filter shows every row.
            if (filterText == null || filterText.trim().isEmpty()) {
                return true;
            }

            // For a TableRowSorter entry the identifier is the model row index, so it indexes the
            // locations list directly.
            Integer index = (Integer) entry.getIdentifier();
            EpLoc epLoc = locations.get(index);
            // Concatenating EMPTY_STRING turns a null field into the text "null", so the
            // toLowerCase calls below never meet null.
            String locId = epLoc.getLocId() + EMPTY_STRING;
            String locName = epLoc.getName() + EMPTY_STRING;
            String orgId = epLoc.getOrgId() + EMPTY_STRING;
            String orgName = epLoc.getLocName() + EMPTY_STRING;
            filterText = filterText.trim().toLowerCase();

            // Case-insensitive substring match on id, name, organization id and organization name;
            // time zone is not searched. Example: filter " HK " trims and lowers to "hk", which
            // matches a location id "HK01".
            return locId.toLowerCase().contains(filterText) || locName.toLowerCase().contains(filterText) ||
                    orgId.toLowerCase().contains(filterText) || orgName.toLowerCase().contains(filterText);
        } catch (Throwable throwable) {
            LOG.error("error including location", throwable);
            // Any failure while reading the filter hides the row instead of breaking the sort.
            return false;
        }
    }

    /**
     * The literal texts set here are replaced by bundle strings in postInit, and the placeholder
     * label is later swapped for the table view.
     */
    private void initComponents() {
        toolBar = new JToolBar();
        // Fixed 4-pixel horizontal spacers that pad the filter label inside the toolbar.
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        filterLabel = new JLabel();
        filler2 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        filterTextField = new JTextField();
        separator1 = new JSeparator();
        locationTableViewPlaceHolder = new JLabel();
        separator2 = new JSeparator();
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        dummyLabel3 = new JLabel();
        switchUserButton = new JButton();
        switchUserBalanceHolder = new JLabel();

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);
        toolBar.add(filler1);

        filterLabel.setText("Filter");
        toolBar.add(filterLabel);
        toolBar.add(filler2);
        toolBar.add(filterTextField);

        locationTableViewPlaceHolder.setText("[LOCATION TABLE VIEW PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        switchUserButton.setText("Switch User");
        switchUserButton.setFocusPainted(false);
        switchUserButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // In the bottom row the two dummy labels stretch equally, which keeps OK and Cancel
        // centered between the balance holder on the left and the switch-user button on the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator1)
                .addComponent(locationTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator2)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(switchUserBalanceHolder, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(switchUserButton)
                .addContainerGap())
                .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );

        // OK and Cancel are given the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        // The balance holder mirrors the switch-user button's width, so the stretch space on both
        // sides of OK and Cancel stays even.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{switchUserBalanceHolder, switchUserButton});

        // The toolbar keeps a fixed 25-pixel height while the table slot grows vertically to fill
        // the rest.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(locationTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton)
                .addComponent(dummyLabel1)
                .addComponent(dummyLabel2)
                .addComponent(switchUserButton)
                .addComponent(switchUserBalanceHolder))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel3))
                );

        // Every component in the button row takes the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, dummyLabel1, dummyLabel2, okButton, switchUserBalanceHolder, switchUserButton});

    }

    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel dummyLabel3;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel filterLabel;
    private JTextField filterTextField;
    private JLabel locationTableViewPlaceHolder;
    private JButton okButton;
    private JSeparator separator1;
    private JSeparator separator2;
    /**
     * Empty label with no text, used only to occupy space equal to the switch-user button on the
     * opposite side.
     */
    private JLabel switchUserBalanceHolder;
    private JButton switchUserButton;
    private JToolBar toolBar;
}
