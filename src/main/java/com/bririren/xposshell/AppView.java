/*
 * Shows a browsable, searchable list of applications and opens the one the user picks. A
 * background thread reads the enabled applications once, resolves their display names in the
 * client's charset and files them into a tree keyed by parent id. While it runs, a label stands in
 * for the content, and once it finishes the list starts at the root level. Entering a group,
 * clicking a path button, the root or favorites button, or typing in the search field all rebuild
 * the shared row list and refresh the table, and the path bar is kept in step with the group the
 * user is in. The view also listens to the application pool and reselects the row of any
 * application that opens, closes or is activated.
 */
package com.bririren.xposshell;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.ApplicationPoolListener;
import com.bririren.framework.BundleControl;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpRoleApp;
import com.solrolin.epbtls.framework.DefaultApplicationBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Swing panel holding the path bar, search field and application table. It is its own pool
 * listener and also serves as the comparator that orders the rows.
 */
class AppView extends JPanel implements ApplicationPoolListener, Comparator<EpApp> {
    
    private static final Log LOG = LogFactory.getLog(AppView.class);
    /**
     * Icon of the buttons appended to the path bar as the user descends into groups.
     */
    private static final Icon PATH_ICON = new ImageIcon(AppView.class.getResource("/com/bririren/xposshell/resource/forward16.png"));
    /**
     * No horizontal gap between cells and one pixel between rows, so with vertical lines turned
     * off only thin row separators show.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(0, 1);
    /**
     * App type that marks a group: a row that holds other apps instead of opening one, handled
     * separately by sorting, pruning, popups and Enter.
     */
    private static final Character APP_TYPE_G = new Character('G');
    /**
     * Keys of JTable's own built-in actions, run after every reload to reset the table's lead row
     * and selection.
     */
    private static final String TABLE_ACTION_MAP_KEY_SELECT_FIRST_ROW = "selectFirstRow";
    private static final String TABLE_ACTION_MAP_KEY_CLEAR_SELECTION = "clearSelection";
    private static final String EMPTY_STRING = "";
    private static final String TAB = "\t";
    private static final String LINE_FEED = "\n";
    /**
     * Up, Down and Enter are rebound to the wrapping navigation and open actions below. Ctrl+C
     * copies the selected row's id, code and name.
     */
    private static final KeyStroke KEY_STROKE_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    private static final KeyStroke KEY_STROKE_DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    private static final KeyStroke KEY_STROKE_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    private static final KeyStroke KEY_STROKE_CTRL_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
    private static final String ACTION_MAP_KEY_UP = "up";
    private static final String ACTION_MAP_KEY_DOWN = "down";
    private static final String ACTION_MAP_KEY_ENTER = "enter";
    private static final String ACTION_MAP_KEY_CTRL_C = "ctrlC";
    private final ResourceBundle bundle = ResourceBundle.getBundle("xposshell", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    /**
     * Pack id of the client. When it is null or empty, apps are read from EP_APP alone and
     * favorites cannot be listed or changed.
     */
    private final String packId;
    /**
     * Admins skip all role filtering: every enabled app is listed and only childless groups are
     * hidden.
     */
    private final boolean isAdmin;
    private final AppCellView appCellView;
    /**
     * Shown in place of the content panel while prepare runs; prepare changes its text as it moves
     * through the loading steps.
     */
    private final JLabel preparingLabel = new JLabel(bundle.getString("STRING_PREPARING"));
    /**
     * Apps grouped by parent. The key is the parent's app id, with "" for apps without a parent,
     * so the root level is the list stored under "".
     */
    private final Map<String, List<EpApp>> appTree = new HashMap<>();
    /**
     * App codes granted through the user's roles at the current location. It is filled only for
     * non-admins and stays empty for admins.
     */
    private final Set<String> accessibleAppCodes = new HashSet<>();
    /**
     * Table rows in display order. The model reads this list directly and no sorter is installed,
     * so a row index is also an index into this list.
     */
    private final List<EpApp> epApps = new ArrayList<>();
    /**
     * Path buttons after the root button, keyed by group app id, in the order the user descended.
     * Their insertion order mirrors the trailing toolbar buttons, which is what loadApps relies on
     * when it trims the path from the end.
     */
    private final LinkedHashMap<String, Action> pathActions = new LinkedHashMap<>();
    /**
     * The group entries of the path, kept under the same keys as pathActions and cleared together
     * with it.
     */
    private final LinkedHashMap<String, EpApp> pathEpApps = new LinkedHashMap<>();
    /**
     * Single-selection model shared by the table and every handler that reads the current row
     * through getMinSelectionIndex.
     */
    private final DefaultListSelectionModel appTableSelectionModel = new DefaultListSelectionModel();
    /**
     * Backing text of the search field. Every edit triggers a search, except while code clears the
     * text with the listener detached.
     */
    private final PlainDocument searchDocument = new PlainDocument();
    private final AbstractTableModel appTableModel;
    private final DefaultTableCellRenderer appTableCellRenderer;
    private final MouseListener appTableMouseListener;
    private final DocumentListener searchDocumentListener;
    private final Action favoriteAction;
    private final Action rootAction;
    private final Action addToFavoriteAction;
    private final Action removeFromFavoriteAction;
    private final Action gotoSettingsAction;
    private final Action gotoConfigsAction;
    private final Action upAction;
    private final Action downAction;
    private final Action enterAction;
    private final Action copyCellValueAction;
    /**
     * JTable's built-in row actions, fetched after the table exists. The wrapping up and down
     * actions delegate to them.
     */
    private final Action selectPreviousRowAction;
    private final Action selectNextRowAction;
    private final Action selectFirstRowAction;
    private final Action selectLastRowAction;
    private JTable appTable;
    private JPanel contentPanel;
    private JButton favoriteButton;
    private JToolBar pathToolBar;
    private JButton rootButton;
    private JScrollPane scrollPane;
    private JTextField searchTextField;
    private JToolBar.Separator separator;
    
    /**
     * Builds the actions and listeners first, then the components, then captures the table's
     * built-in actions and finally wires everything in postInit. The order matters: the built-in
     * actions exist only once initComponents has created the table, and postInit uses every field
     * set before it.
     */
    AppView(final ApplicationHome clientApplicationHome) {
        this.clientApplicationHome = clientApplicationHome;
        this.packId = BusinessUtility.getPackId(this.clientApplicationHome);
        this.isAdmin = BusinessUtility.isAdmin(this.clientApplicationHome.getUserId());
        this.appCellView = new AppCellView(this.clientApplicationHome);
        // One column whose value is the whole EpApp, so the renderer gets id, code, name and type
        // from a single object.
        this.appTableModel = new AbstractTableModel(){
            @Override
            public int getRowCount() {
                return epApps.size();
            }
            @Override
            public int getColumnCount() {
                return 1;
            }
            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return epApps.get(rowIndex);
            }
        };
        // One shared AppCellView is reconfigured for each cell and returned as the stamp.
        // Reporting not opaque lets the transparent table and viewport show through.
        this.appTableCellRenderer = new DefaultTableCellRenderer(){
            @Override
            public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
                appCellView.setup((EpApp) value, isSelected);
                return appCellView;
            }
            @Override
            public boolean isOpaque() {
                return false;
            }
        };
        // A double click opens the row. Both press and release are checked for the popup trigger,
        // because platforms raise it on different ones.
        this.appTableMouseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                doAppTableMouseClicked(e);
            }
            @Override
            public void mousePressed(final MouseEvent e) {
                doShowPopup(e);
            }
            @Override
            public void mouseReleased(final MouseEvent e) {
                doShowPopup(e);
            }
        };
        // Every kind of text change reruns the search over the whole tree, so the list follows
        // each keystroke.
        this.searchDocumentListener = new DocumentListener(){
            @Override
            public void insertUpdate(final DocumentEvent e) {
                doSearch();
            }
            @Override
            public void removeUpdate(final DocumentEvent e) {
                doSearch();
            }
            @Override
            public void changedUpdate(final DocumentEvent e) {
                doSearch();
            }
        };
        this.favoriteAction = new AbstractAction(bundle.getString("ACTION_FAVORITE"), new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/fav16.png"))){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doFavorite();
            }
        };
        this.rootAction = new AbstractAction(bundle.getString("ACTION_ROOT"), new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/root16_3.png"))){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doRoot();
            }
        };
        this.addToFavoriteAction = new AbstractAction(bundle.getString("ACTION_ADD_TO_FAVORITE"), new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/fav16.png"))){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doUpdateFavorite(true);
            }
        };
        this.removeFromFavoriteAction = new AbstractAction(bundle.getString("ACTION_REMOVE_FROM_FAVORITE"), new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/remove16.png"))){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doUpdateFavorite(false);
            }
        };
        this.gotoSettingsAction = new AbstractAction(bundle.getString("ACTION_GOTO_SETTINGS")){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doGotoSettingsOrConfigs(true);
            }
        };
        this.gotoConfigsAction = new AbstractAction(bundle.getString("ACTION_GOTO_CONFIGS")){
            @Override
            public void actionPerformed(final ActionEvent e) {
                doGotoSettingsOrConfigs(false);
            }
        };
        this.upAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doUp(e);
            }
        };
        this.downAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doDown(e);
            }
        };
        this.enterAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doEnter();
            }
        };
        this.copyCellValueAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCopyCellValue();
            }
        };
        initComponents();
        this.selectPreviousRowAction = appTable.getActionMap().get("selectPreviousRow");
        this.selectNextRowAction = appTable.getActionMap().get("selectNextRow");
        this.selectFirstRowAction = appTable.getActionMap().get("selectFirstRow");
        this.selectLastRowAction = appTable.getActionMap().get("selectLastRow");
        postInit();
    }
    
    /**
     * Each pool event refreshes the rows and reselects the affected application if it is in the
     * current list.
     */
    @Override
    public void applicationOpened(final Application application) {
        updateTableAndMakeSelection(application);
    }
    
    @Override
    public void applicationClosed(final Application application) {
        updateTableAndMakeSelection(application);
    }
    
    @Override
    public void applicationActivated(final Application application) {
        updateTableAndMakeSelection(application);
    }
    
    /**
     * When both types are set and differ, the first app sorts first only if it is a group;
     * otherwise apps are ordered by plain string comparison of app id. For example, group Z1 comes
     * before app A1, and app B10 comes before app B2 because the character 1 sorts before 2.
     */
    @Override
    public int compare(final EpApp epApp1, final EpApp epApp2) {
        final Character appType1 = epApp1.getAppType();
        final Character appType2 = epApp2.getAppType();
        if (appType1 != null && appType2 != null && !appType1.equals(appType2)) {
            if (APP_TYPE_G.equals(appType1)) {
                return -1;
            }
            else {
                return 1;
            }
        }
        else {
            final String appId1 = epApp1.getAppId();
            final String appId2 = epApp2.getAppId();
            return appId1.compareTo(appId2);
        }
    }
    
    /**
     * Empties the cached tree, role codes, rows, cell view state and path maps held by this view.
     */
    public void cleanup() {
        this.appTree.clear();
        this.accessibleAppCodes.clear();
        this.epApps.clear();
        this.appCellView.cleanup();
        this.pathActions.clear();
        this.pathEpApps.clear();
    }
    
    /**
     * Final wiring once the components exist. startPreparing runs last, so every listener and key
     * binding is in place before the loaded list appears.
     */
    private void postInit() {
        // The preparing text is bold and three points larger than the label's default font.
        preparingLabel.setFont(preparingLabel.getFont().deriveFont(Font.BOLD, preparingLabel.getFont().getSize() + 3));
        preparingLabel.setHorizontalAlignment(SwingConstants.CENTER);
        preparingLabel.setForeground(Color.DARK_GRAY);
        putActionValues(favoriteAction);
        putActionValues(rootAction);
        // Installs the model and selection model before any load fires table events against them.
        customizeTable();
        customizeScrollPane();
        favoriteButton.setAction(favoriteAction);
        rootButton.setAction(rootAction);
        searchTextField.setDocument(searchDocument);
        appTable.addMouseListener(appTableMouseListener);
        searchDocument.addDocumentListener(searchDocumentListener);
        // Registers with the pool singleton so that application open, close and activate events
        // reach the three callbacks above.
        ApplicationPool.getInstance().addApplicationPoolListener(this);
        setHotKey(KEY_STROKE_UP, ACTION_MAP_KEY_UP, upAction);
        setHotKey(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN, downAction);
        setHotKey(KEY_STROKE_ENTER, ACTION_MAP_KEY_ENTER, enterAction);
        // Ctrl+C is bound only in the table's focused map, so it takes precedence over the table's
        // default binding for that key while the table has focus.
        appTable.getInputMap(JTable.WHEN_FOCUSED).put(KEY_STROKE_CTRL_C, ACTION_MAP_KEY_CTRL_C);
        appTable.getActionMap().put(ACTION_MAP_KEY_CTRL_C, copyCellValueAction);
        startPreparing();
    }
    
    /**
     * Row height is the cell view's preferred height plus two, for example 40 gives 42. Because
     * there is no row sorter, view rows index epApps directly, which doShowPopup and the other
     * handlers rely on. The header is removed and only one row can be selected at a time.
     */
    private void customizeTable() {
        this.appTable.setDefaultRenderer(Object.class, appTableCellRenderer);
        this.appTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        this.appTable.setRowHeight(appCellView.getPreferredSize().height + 2);
        this.appTable.setIntercellSpacing(INTERCELL_SPACE);
        this.appTable.setShowVerticalLines(false);
        this.appTable.setAutoCreateRowSorter(false);
        this.appTable.setAutoCreateColumnsFromModel(true);
        this.appTable.setGridColor(UISetting.getTableGridColor());
        this.appTable.setOpaque(UISetting.isTableOpaque());
        this.appTable.setModel(appTableModel);
        this.appTable.setSelectionModel(appTableSelectionModel);
        this.appTable.setTableHeader(null);
        this.appTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    
    /**
     * The viewport is made transparent and a horizontal scroll bar never shows; with
     * AUTO_RESIZE_ALL_COLUMNS the single column is sized to the visible width.
     */
    private void customizeScrollPane() {
        this.scrollPane.getViewport().setOpaque(false);
        this.scrollPane.setOpaque(false);
        this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }
    
    /**
     * Tooltip and long description repeat the action name, because the toolbar buttons hide their
     * text and show only the icon.
     */
    private void putActionValues(final Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }
    
    /**
     * Binds the key twice: on the panel's ancestor map, so it works while focus is anywhere
     * inside, such as the search field, and on the table's focused map, so the same action
     * replaces the table's own handling of that key.
     */
    private void setHotKey(final KeyStroke keyStroke, final Object actionMapKey, final Action action) {
        this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, actionMapKey);
        this.getActionMap().put(actionMapKey, action);
        this.appTable.getInputMap(JTable.WHEN_FOCUSED).put(keyStroke, actionMapKey);
        this.appTable.getActionMap().put(actionMapKey, action);
    }
    
    /**
     * Clears the search text with the listener detached. Otherwise doSearch would first reload the
     * root level and reset the path bar before the wanted level loads. The listener is attached
     * again before loading, and any error is logged instead of thrown.
     */
    private void clearFilterAndLoadApps(final EpApp referenceEpApp) {
        try {
            searchDocument.removeDocumentListener(searchDocumentListener);
            searchDocument.remove(0, searchDocument.getLength());
            searchDocument.addDocumentListener(searchDocumentListener);
            loadApps(referenceEpApp, null);
        } catch (Throwable throwable) {
            LOG.error("error clearing filter and loading apps", throwable);
        }
    }
    
    /**
     * Same silent clearing of the search text, followed by loading favorites instead of a tree
     * level.
     */
    private void clearFilterAndLoadFavorites() {
        try {
            searchDocument.removeDocumentListener(searchDocumentListener);
            searchDocument.remove(0, searchDocument.getLength());
            searchDocument.addDocumentListener(searchDocumentListener);
            loadFavorites();
        } catch (Throwable throwable) {
            LOG.error("error clearing filter and loading apps", throwable);
        }
    }
    
    /**
     * Replaces the content panel with the preparing label in the outer layout, then runs prepare
     * on a new thread so the event thread stays free.
     */
    private void startPreparing() {
        ((GroupLayout) this.getLayout()).replace(this.contentPanel, this.preparingLabel);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    prepare();
                } finally {
                    // The first table load runs on the event thread right after the content panel
                    // is swapped back in; both steps still run even when prepare throws, so the
                    // view never stays on the preparing label.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            ((GroupLayout) getLayout()).replace(preparingLabel, contentPanel);
                            clearFilterAndLoadApps(null);
                        }
                    });
                }
            }
        }).start();
    }
    
    /**
     * Fills appTree and, for non-admins, accessibleAppCodes. It runs on the background thread
     * started by startPreparing, and both collections are cleared first so a rerun rebuilds them
     * from scratch.
     */
    private void prepare() {
        this.appTree.clear();
        this.accessibleAppCodes.clear();
        this.preparingLabel.setText(bundle.getString("STRING_LOADING_APPS"));
        final List<Object> epAppResultList;
        // With a pack id, rows come from the pack's own entries joined to EP_APP, so ids and
        // parents are the pack's; without one they come straight from EP_APP. Both queries keep
        // only non-internal, enabled rows with app code XPOS and an epb_type other than H or W.
        if (this.packId != null && !this.packId.isEmpty()) {
            epAppResultList = LocalPersistence.getResultList(EpApp.class,
                    "SELECT EP_APP_PACK.APP_ID, EP_APP_PACK.REF_APP_ID, EP_APP_PACK.APP_CODE, APP_TYPE, APP_URL, IMG_URL "
                            + "FROM EP_APP_PACK, EP_APP WHERE EP_APP_PACK.APP_CODE = EP_APP.APP_CODE AND PACK_ID = ? "
                            + "AND INTERNAL = 'N' AND EP_APP_PACK.APP_ENABLE = 'Y' "
                            + "AND EP_APP.APP_CODE = 'XPOS' AND EP_APP.epb_type not in ('H','W')", new Object[]{packId});
        } else {
            epAppResultList = LocalPersistence.getResultList(EpApp.class,
                    "SELECT APP_ID, REF_APP_ID, APP_CODE, APP_TYPE, APP_URL, IMG_URL "
                            + "FROM EP_APP WHERE INTERNAL = 'N' AND APP_ENABLE = 'Y' "
                            + "AND APP_CODE = 'XPOS' AND epb_type not in ('H','W')", new Object[0]);
        }
        // Names are resolved before the tree is built, so searching and path tooltips can see
        // them.
        applyApplicationNames(epAppResultList);
        final String userId = clientApplicationHome.getUserId();
        // Collects the app codes of every role the user holds at the current location; admins skip
        // this step.
        if (!isAdmin) {
            final List<Object> epRoleAppResultList = LocalPersistence.getResultList(EpRoleApp.class,
                    "SELECT APP_CODE FROM EP_ROLE_APP WHERE ROLE_ID IN "
                            + "(SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)", new Object[]{userId, clientApplicationHome.getLocId()});
            for (final Object epRoleAppObject : epRoleAppResultList) {
                accessibleAppCodes.add(((EpRoleApp) epRoleAppObject).getAppCode());
            }
            epRoleAppResultList.clear();
        }
        this.preparingLabel.setText(bundle.getString("STRING_MAPPING_APPS"));
        for (final Object epAppObject : epAppResultList) {
            final EpApp epApp = (EpApp) epAppObject;
            // Apps with no parent are filed under "", the key loadApps uses for the root level.
            // For example, parent null is shown at the root, while parent G1 is shown inside the
            // group whose app id is G1.
            final String refAppId = epApp.getRefAppId() == null ? "" : epApp.getRefAppId();
            if (!appTree.containsKey(refAppId)) {
                appTree.put(refAppId, new ArrayList<EpApp>());
            }
            appTree.get(refAppId).add(epApp);
        }
        epAppResultList.clear();
    }
    
    /**
     * Sets each app's display name through a chain of lookups. Four prepared statements are reused
     * over one shared connection, each result set is closed before the variable is reused for the
     * next query, and the finally block closes whatever is still open.
     */
    private void applyApplicationNames(final List<Object> epAppResultList) {
        Connection connection = null;
        PreparedStatement packStatement = null;
        PreparedStatement basicStatement = null;
        PreparedStatement basicLangStatement = null;
        PreparedStatement packLangStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            packStatement = connection.prepareStatement("SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            basicStatement = connection.prepareStatement("SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            basicLangStatement = connection.prepareStatement("SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            packLangStatement = connection.prepareStatement("SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            final String charset = clientApplicationHome.getCharset();
            for (final Object object : epAppResultList) {
                final EpApp epApp = (EpApp) object;
                final String appCode = epApp.getAppCode();
                final String appName;
                // When the pack has an entry for the code, the name is the pack's translation for
                // that entry's id in the client charset, else the basic translation for the same
                // id, else the pack's own name. For example, a pack row named Pack with no
                // translation rows gives Pack.
                packStatement.setObject(1, packId);
                packStatement.setObject(2, appCode);
                resultSet = packStatement.executeQuery();
                if (resultSet.next()) {
                    final String packAppId = resultSet.getString("APP_ID");
                    final String packAppName = resultSet.getString("APP_NAME");
                    packLangStatement.setObject(1, packId);
                    packLangStatement.setObject(2, packAppId);
                    packLangStatement.setObject(3, charset);
                    LocalPersistence.closeResultSet(resultSet);
                    resultSet = packLangStatement.executeQuery();
                    if (resultSet.next()) {
                        appName = resultSet.getString("APP_NAME");
                    } else {
                        basicLangStatement.setObject(1, packAppId);
                        basicLangStatement.setObject(2, charset);
                        LocalPersistence.closeResultSet(resultSet);
                        resultSet = basicLangStatement.executeQuery();
                        if (resultSet.next()) {
                            appName = resultSet.getString("APP_NAME");
                        } else {
                            appName = packAppName;
                        }
                    }
                    LocalPersistence.closeResultSet(resultSet);
                } else {
                    // Without a pack entry, the EP_APP row for the code is used: its translation
                    // in the client charset, else its name. If there is no EP_APP row at all, the
                    // app code itself becomes the name.
                    basicStatement.setObject(1, appCode);
                    LocalPersistence.closeResultSet(resultSet);
                    resultSet = basicStatement.executeQuery();
                    if (resultSet.next()) {
                        final String basicAppId = resultSet.getString("APP_ID");
                        final String basicAppName = resultSet.getString("APP_NAME");
                        basicLangStatement.setObject(1, basicAppId);
                        basicLangStatement.setObject(2, charset);
                        LocalPersistence.closeResultSet(resultSet);
                        resultSet = basicLangStatement.executeQuery();
                        if (resultSet.next()) {
                            appName = resultSet.getString("APP_NAME");
                        } else {
                            appName = basicAppName;
                        }
                        LocalPersistence.closeResultSet(resultSet);
                    } else {
                        LocalPersistence.closeResultSet(resultSet);
                        appName = appCode;
                    }
                }
                epApp.setAppName(appName);
            }
        } catch (Throwable throwable) {
            // An error stops the loop, so apps not yet reached keep the name they already had.
            LOG.error("error getting appId to appName mapping", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(packStatement);
            LocalPersistence.closeStatement(basicStatement);
            LocalPersistence.closeStatement(basicLangStatement);
            LocalPersistence.closeStatement(packLangStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    /**
     * Rebuilds the rows either for one level or for a search. With a blank filter it takes the
     * children of the reference group, or of the root when the reference is null; otherwise it
     * matches the text case-insensitively against id, code and name across every level. It then
     * prunes inaccessible rows, sorts them and updates the path bar.
     */
    private void loadApps(final EpApp referenceEpApp, final String filterText) {
        try {
            epApps.clear();
            final List<EpApp> matchedEpApps = new ArrayList<>();
            if (filterText == null || filterText.trim().isEmpty()) {
                final String refAppId = referenceEpApp == null ? "" : referenceEpApp.getAppId();
                if (appTree.containsKey(refAppId)) {
                    matchedEpApps.addAll(appTree.get(refAppId));
                }
            }
            else {
                final String smoothedFilterText = filterText.trim().toLowerCase();
                for (final List<EpApp> innerEpApps : appTree.values()) {
                    for (final EpApp epApp : innerEpApps) {
                        // Concatenating with an empty string turns a null field into the text null
                        // instead of throwing.
                        final String smoothedAppId = (epApp.getAppId() + "").trim().toLowerCase();
                        final String smoothedAppCode = (epApp.getAppCode() + "").trim().toLowerCase();
                        final String smoothedAppName = (epApp.getAppName() + "").trim().toLowerCase();
                        if (smoothedAppId.contains(smoothedFilterText) || smoothedAppCode.contains(smoothedFilterText) || smoothedAppName.contains(smoothedFilterText)) {
                            matchedEpApps.add(epApp);
                        }
                    }
                }
            }
            // A group is dropped when isDeadGroup says nothing reachable is inside it. For a
            // non-admin, a non-group row is dropped when its app code is not among the granted
            // codes.
            for (final Iterator<EpApp> iterator = matchedEpApps.iterator(); iterator.hasNext();) {
                final EpApp epApp = iterator.next();
                if (APP_TYPE_G.equals(epApp.getAppType())) {
                    if (isDeadGroup(epApp)) {
                        iterator.remove();
                    }
                }
                else if (!isAdmin && !accessibleAppCodes.contains(epApp.getAppCode())) {
                    iterator.remove();
                }
            }
            Collections.sort(matchedEpApps, this);
            epApps.addAll(matchedEpApps);
            // A null reference, which covers the root level and every search, resets the path bar
            // to its three fixed components.
            if (referenceEpApp == null) {
                resetPathBar();
            }
            else {
                final String refAppId = referenceEpApp.getAppId();
                // If the reference is already on the path, every entry after it is dropped along
                // with one trailing toolbar button each. For example, with path G1, G2, G3,
                // returning to G1 removes G2 and G3 and the last two buttons.
                if (pathActions.containsKey(refAppId)) {
                    boolean remove = false;
                    for (final Iterator<String> iterator = pathActions.keySet().iterator(); iterator.hasNext();) {
                        final String key = iterator.next();
                        if (remove) {
                            iterator.remove();
                            pathToolBar.remove(pathToolBar.getComponentCount() - 1);
                        }
                        else {
                            remove = key.equals(refAppId);
                        }
                    }
                }
                else {
                    // A group not yet on the path gets a new button appended at the end of the
                    // bar.
                    final Action pathAction = createPathAction(referenceEpApp);
                    final JButton pathButton = createPathButton(pathAction);
                    pathActions.put(refAppId, pathAction);
                    pathEpApps.put(refAppId, referenceEpApp);
                    pathToolBar.add(pathButton);
                }
            }
        } finally {
            // Runs even if building the rows fails, so the table and path bar always reflect the
            // current lists.
            appTableModel.fireTableDataChanged();
            pathToolBar.repaint();
            // Moves the lead to the first row and then clears the selection, leaving nothing
            // selected; the next Down then picks the first row and the next Up the last.
            appTable.getActionMap().get(TABLE_ACTION_MAP_KEY_SELECT_FIRST_ROW).actionPerformed(new ActionEvent(appTable, 0, null));
            appTable.getActionMap().get(TABLE_ACTION_MAP_KEY_CLEAR_SELECTION).actionPerformed(new ActionEvent(appTable, 0, null));
        }
    }
    
    /**
     * A group is dead when it has no children, or, for a non-admin, when none of its direct apps
     * is granted and none of its subgroups is alive; subgroups are checked recursively and the
     * first live one ends the check. For admins, any group with at least one child is alive. For
     * example, G1 holding only an empty G2 and an ungranted app is dead for a non-admin.
     */
    private boolean isDeadGroup(final EpApp sampleEpApp) {
        final List<EpApp> innerEpApps = appTree.get(sampleEpApp.getAppId());
        if (innerEpApps == null || innerEpApps.isEmpty()) {
            return true;
        }
        int accessibleAppCount = 0;
        for (final EpApp epApp : innerEpApps) {
            if (APP_TYPE_G.equals(epApp.getAppType())) {
                final boolean isDeadGroup = isDeadGroup(epApp);
                if (!isDeadGroup) {
                    return false;
                }
            }
            else if (accessibleAppCodes.contains(epApp.getAppCode())) {
                accessibleAppCount++;
            }
        }
        return !isAdmin && accessibleAppCount == 0;
    }
    
    /**
     * Lists the user's favorites in the pack: only type J rows, limited to role-granted codes
     * unless the user is admin, ordered by type and then by app id.
     */
    private void loadFavorites() {
        try {
            epApps.clear();
            // With no pack id the rows are emptied and the path bar is left as it was.
            if (packId == null || packId.isEmpty()) {
                LOG.debug("no pack id defined");
            } else {
                final List<Object> preparedStatementParameters = new ArrayList<>();
                final String preparedStatementSQL
                        = "SELECT EP_APP_PACK.APP_ID, EP_APP_PACK.REF_APP_ID, EP_APP_PACK.APP_CODE, APP_TYPE, APP_URL, IMG_URL "
                        + "FROM EP_APP_PACK, EP_APP WHERE EP_APP_PACK.APP_CODE = EP_APP.APP_CODE AND INTERNAL = 'N' AND APP_TYPE = 'J' "
                        + "AND EP_APP_PACK.APP_ENABLE = 'Y' AND EP_APP_PACK.APP_ID IN (SELECT APP_ID FROM EP_APP_PACK_FAV WHERE PACK_ID = ? AND USER_ID = ?) AND PACK_ID = ? "
                        + (isAdmin ? EMPTY_STRING : "AND EP_APP_PACK.APP_CODE IN (SELECT APP_CODE FROM EP_ROLE_APP WHERE ROLE_ID IN "
                                + "(SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?))")
                        + "ORDER BY APP_TYPE, EP_APP_PACK.APP_ID";
                // The parameters follow the placeholders in order: pack id and user id for the
                // favorites subquery, pack id for the outer condition, then user id and location
                // for the role subquery when the user is not an admin.
                preparedStatementParameters.add(packId);
                preparedStatementParameters.add(clientApplicationHome.getUserId());
                preparedStatementParameters.add(packId);
                if (!isAdmin) {
                    preparedStatementParameters.add(clientApplicationHome.getUserId());
                    preparedStatementParameters.add(clientApplicationHome.getLocId());
                }
                LOG.debug(preparedStatementSQL);
                LOG.debug(preparedStatementParameters);
                final List<Object> resultList = LocalPersistence.getResultList(EpApp.class, preparedStatementSQL, preparedStatementParameters.toArray());
                if (resultList != null && !resultList.isEmpty()) {
                    // Names are resolved only when the query returned rows.
                    applyApplicationNames(resultList);
                    for (final Object result : resultList) {
                        epApps.add((EpApp) result);
                    }
                    resultList.clear();
                }
                // Favorites form a flat list, so the path bar goes back to its fixed components.
                resetPathBar();
            }
        } finally {
            appTableModel.fireTableDataChanged();
            pathToolBar.repaint();
            appTable.getActionMap().get(TABLE_ACTION_MAP_KEY_SELECT_FIRST_ROW).actionPerformed(new ActionEvent(appTable, 0, null));
            appTable.getActionMap().get(TABLE_ACTION_MAP_KEY_CLEAR_SELECTION).actionPerformed(new ActionEvent(appTable, 0, null));
        }
    }
    
    /**
     * Restores the three fixed components: favorites button, separator and root button. loadApps
     * trims path buttons only from the end, so these three always stay first.
     */
    private void resetPathBar() {
        pathActions.clear();
        pathEpApps.clear();
        pathToolBar.removeAll();
        pathToolBar.add(favoriteButton);
        pathToolBar.add(separator);
        pathToolBar.add(rootButton);
    }
    
    /**
     * The button's label is the group's app id and its tooltip the group's name. Clicking it
     * clears the filter and reloads that group's level, which also trims the path after it. The
     * bean clone gives the button its own copy of the entry; on failure the error is logged and
     * null is returned.
     */
    private Action createPathAction(final EpApp refEpApp) {
        try {
            final EpApp refEpAppCopy = (EpApp) BeanUtils.cloneBean(refEpApp);
            final String refAppId = refEpAppCopy.getAppId();
            final String refAppName = refEpAppCopy.getAppName();
            final Action pathAction = new AbstractAction(refAppId, PATH_ICON) {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    clearFilterAndLoadApps(refEpAppCopy);
                }
            };
            pathAction.putValue(Action.SHORT_DESCRIPTION, refAppName);
            return pathAction;
        } catch (Throwable throwable) {
            LOG.error("error creating path action", throwable);
            return null;
        }
    }
    
    private JButton createPathButton(final Action pathAction) {
        // The button is not focusable, so clicking it leaves focus in the table or the search
        // field.
        final JButton pathButton = new JButton(pathAction);
        pathButton.setOpaque(false);
        pathButton.setFocusable(false);
        pathButton.setFocusPainted(false);
        return pathButton;
    }
    
    /**
     * Fires a full data change, then selects the first row whose app code matches the
     * application's code. If no row matches, no row is picked here.
     */
    private void updateTableAndMakeSelection(final Application application) {
        appTableModel.fireTableDataChanged();
        final String appCode = application.getApplicationHome().getAppCode();
        for (int i = 0; i < epApps.size(); i++) {
            final EpApp epApp = epApps.get(i);
            if (appCode.equals(epApp.getAppCode())) {
                appTableSelectionModel.setSelectionInterval(i, i);
                break;
            }
        }
    }
    
    private void doAppTableMouseClicked(final MouseEvent mouseEvent) {
        // Single clicks do nothing here; only a double click opens the row, as Enter does.
        if (mouseEvent.getClickCount() < 2) {
            return;
        }
        doEnter();
    }
    
    private void doShowPopup(final MouseEvent mouseEvent) {
        // Group rows get no menu. The row under the pointer is selected first, so the menu's
        // actions act on that row.
        if (!mouseEvent.isPopupTrigger()) {
            return;
        }
        final int row = appTable.rowAtPoint(mouseEvent.getPoint());
        if (row < 0) {
            return;
        }
        final EpApp epApp = epApps.get(row);
        if (APP_TYPE_G.equals(epApp.getAppType())) {
            return;
        }
        appTableSelectionModel.setSelectionInterval(row, row);
        final JPopupMenu popupMenu = new JPopupMenu();
        // A single entry toggles the favorite state, chosen from whether the app is a favorite
        // right now.
        popupMenu.add(ShellUtility.getInstance().isFavoriteApp(packId, epApp, clientApplicationHome.getUserId()) ? removeFromFavoriteAction : addToFavoriteAction);
        popupMenu.add(new JPopupMenu.Separator());
        popupMenu.add(gotoSettingsAction);
        popupMenu.add(gotoConfigsAction);
        popupMenu.show(appTable, mouseEvent.getX(), mouseEvent.getY());
    }
    
    private void doSearch() {
        try {
            // The search text is trimmed and lowercased; blank text makes loadApps show the root
            // level again.
            final String searchText = searchDocument.getText(0, searchDocument.getLength()).trim().toLowerCase();
            loadApps(null, searchText);
        } catch (Throwable throwable) {
            LOG.error("error searching", throwable);
        }
    }
    
    private void doFavorite() {
        clearFilterAndLoadFavorites();
    }
    
    private void doRoot() {
        clearFilterAndLoadApps(null);
    }
    
    private void doUpdateFavorite(final boolean addToFavorite) {
        // Requires a pack id and ignores group rows. After a successful change, only the affected
        // row is repainted.
        if (packId == null || packId.isEmpty()) {
            LOG.debug("no pack id defined");
        } else {
            final int selectionIndex = appTableSelectionModel.getMinSelectionIndex();
            if (selectionIndex >= 0 && selectionIndex < epApps.size()) {
                final EpApp epApp = epApps.get(selectionIndex);
                if (APP_TYPE_G.equals(epApp.getAppType())) {
                    return;
                }
                if (ShellUtility.getInstance().updateFavorite(packId, epApp.getAppId(), clientApplicationHome.getUserId(), addToFavorite)) {
                    appTableModel.fireTableRowsUpdated(selectionIndex, selectionIndex);
                }
            }
        }
    }
    
    /**
     * Opens SYSSET or SYSCFG, handing it a home built from the selected app's code with the
     * client's charset, location, organisation and user, so the opened application receives the
     * selected app's code. Group rows are ignored.
     */
    private void doGotoSettingsOrConfigs(final boolean gotoSettings) {
        final int selectionIndex = appTableSelectionModel.getMinSelectionIndex();
        if (selectionIndex >= 0 && selectionIndex < epApps.size()) {
            final EpApp epApp = epApps.get(selectionIndex);
            if (APP_TYPE_G.equals(epApp.getAppType())) {
                return;
            }
            final ApplicationHome mockupApplicationHome = new ApplicationHome(
                    epApp.getAppCode(),
                    clientApplicationHome.getCharset(),
                    clientApplicationHome.getLocId(),
                    clientApplicationHome.getOrgId(),
                    clientApplicationHome.getUserId());
            ApplicationPool.getInstance().openApplication(gotoSettings ? "SYSSET" : "SYSCFG", clientApplicationHome, mockupApplicationHome);
        }
    }
    
    private void doUp(final ActionEvent e) {
        // The event is re-sourced to the table because the table's built-in actions take the table
        // from the event source, while the key may have been caught by the panel. Up on the first
        // row, or with nothing selected, wraps to the last row.
        final ActionEvent convertedActionEvent = new ActionEvent(appTable, e.getID(), e.getActionCommand());
        if (!appTableSelectionModel.isSelectionEmpty() && appTableSelectionModel.getMinSelectionIndex() != 0) {
            selectPreviousRowAction.actionPerformed(convertedActionEvent);
        } else {
            selectLastRowAction.actionPerformed(convertedActionEvent);
        }
    }
    
    private void doDown(final ActionEvent e) {
        // Down on the last row, or with nothing selected, wraps to the first row. For example,
        // with five rows and row 4 selected, it goes to row 0.
        final ActionEvent convertedActionEvent = new ActionEvent(appTable, e.getID(), e.getActionCommand());
        if (!appTableSelectionModel.isSelectionEmpty() && appTableSelectionModel.getMinSelectionIndex() != appTable.getRowCount() - 1) {
            selectNextRowAction.actionPerformed(convertedActionEvent);
        } else {
            selectFirstRowAction.actionPerformed(convertedActionEvent);
        }
    }
    
    /**
     * Opening a group descends into it. For an app already open, declining the dialog activates
     * the existing instance, while answering yes opens another one. An app opens as one called
     * with no parameters: an old face takes its (empty) parameters, a new face ignores them.
     */
    private void doEnter() {
        final int selectionIndex = appTableSelectionModel.getMinSelectionIndex();
        if (selectionIndex >= 0 && selectionIndex < epApps.size()) {
            final EpApp epApp = epApps.get(selectionIndex);
            if (APP_TYPE_G.equals(epApp.getAppType())) {
                clearFilterAndLoadApps(epApp);
            } else {
                final String appCode = epApp.getAppCode();
                if (ApplicationPool.getInstance().containsApplication(appCode)) {
                    if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_APPLICATION_EXISTS"), bundle.getString("STRING_OPEN_APPLICATION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                        ApplicationPool.getInstance().activateApplication(appCode);
                    } else {
                        ApplicationPool.getInstance().openApplication(appCode, clientApplicationHome, new DefaultApplicationBuilder.ParameterMapWrapperValueContext(null));
                    }
                } else {
                    ApplicationPool.getInstance().openApplication(appCode, clientApplicationHome, new DefaultApplicationBuilder.ParameterMapWrapperValueContext(null));
                }
            }
        }
    }
    
    private void doCopyCellValue() {
        // Copies the id, a tab, the code, a line feed and the name. The code is left blank when it
        // is null or equal to the id. For example, id A1, code XPOS and name Sales give A1, tab,
        // XPOS, line feed, Sales, while code A1 gives A1, tab, line feed, Sales.
        final int selectionIndex = appTableSelectionModel.getMinSelectionIndex();
        if (selectionIndex >= 0 && selectionIndex < epApps.size()) {
            final EpApp epApp = epApps.get(selectionIndex);
            final String appId = epApp.getAppId();
            final String appCode = epApp.getAppCode();
            final String appName = epApp.getAppName();
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(appId);
            stringBuilder.append(stringBuilder.length() == 0 ? EMPTY_STRING: TAB).append(appCode == null || appCode.equals(appId) ? EMPTY_STRING: appCode);
            stringBuilder.append(stringBuilder.length() == 0 ? EMPTY_STRING: LINE_FEED).append(appName);
            final StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
        }
    }
    
    /**
     * Builds the components and two nested GroupLayouts. The outer layout holds only contentPanel,
     * which is why startPreparing can swap it with the label through replace.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        pathToolBar = new JToolBar();
        favoriteButton = new JButton();
        separator = new javax.swing.JToolBar.Separator();
        rootButton = new JButton();
        searchTextField = new JTextField();
        scrollPane = new JScrollPane();
        appTable = new JTable();
        setOpaque(false);
        contentPanel.setOpaque(false);
        pathToolBar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        pathToolBar.setFloatable(false);
        pathToolBar.setRollover(true);
        pathToolBar.setOpaque(false);
        favoriteButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/fav16.png"))); // NOI18N
        favoriteButton.setFocusPainted(false);
        favoriteButton.setFocusable(false);
        favoriteButton.setHideActionText(true);
        favoriteButton.setOpaque(false);
        // The favorites button, separator and root button are the bar's fixed first three
        // components; path buttons are appended after them.
        pathToolBar.add(favoriteButton);
        pathToolBar.add(separator);
        rootButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/xposshell/resource/root16_3.png"))); // NOI18N
        rootButton.setFocusPainted(false);
        rootButton.setFocusable(false);
        rootButton.setHideActionText(true);
        rootButton.setOpaque(false);
        pathToolBar.add(rootButton);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        scrollPane.setOpaque(false);
        appTable.setOpaque(false);
        scrollPane.setViewportView(appTable);
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Path bar, search field and table are stacked with no gaps, and the scroll pane takes all
        // extra height and width.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(pathToolBar, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addComponent(searchTextField))
                .addGap(0, 0, 0))
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(pathToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE))
        );
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
    
}
