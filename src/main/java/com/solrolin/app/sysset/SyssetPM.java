/*
 * Drives a settings editor for Swing views: an application tree, a main settings table for the
 * selected tree node, and a per-location table for the selected main setting. Selecting a tree
 * node runs reloadMainSettings, which always ends by emptying the location table. Selecting a
 * main-table row then runs reloadLocationSettings. Cell edits go into two modified-bean sets,
 * which switch the save and discard actions on and off. Three filter documents prune the tree or
 * re-run the row filters. Saving pushes new entities through EPBRemoteFunctionCall, swaps in the
 * record keys it returns, then removes the matching local rows and persists the new ones.
 */
package com.solrolin.app.sysset;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CheckBoxCellEditor;
import com.bririren.framework.CheckBoxTableCellRenderer;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppSetting;
import com.bririren.pst.entity.EpAppSettingLang;
import com.bririren.pst.entity.EpAppSettingLoc;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpSysSettingLang;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to its own tree selection model and its own main-table selection model; postInit
 * registers both, and each callback checks its source before reloading.
 */
class SyssetPM implements TreeSelectionListener, ListSelectionListener {

    /**
     * Property name fired by setLocationSettingApplicable whenever the flag flips; views subscribe
     * through addPropertyChangeListener.
     */
    public static final String PROP_LOCATIONSETTINGAPPLICABLE = "locationSettingApplicable";
    /**
     * Column indices into the main settings model; getMainSettingTableValueAt answers index 3 too,
     * although getColumnCount reports 3, and setupColumns adds that column only when DISPSETID is
     * "Y".
     */
    public static final int MAIN_SETTING_TABLE_COLUMN_ICON = 0;
    public static final int MAIN_SETTING_TABLE_COLUMN_SETTING_NAME = 1;
    public static final int MAIN_SETTING_TABLE_COLUMN_SETTING_VALUE = 2;
    public static final int MAIN_SETTING_TABLE_COLUMN_SETTING_ID = 3;    

    /**
     * Column indices into the location settings model, matching the four columns built in
     * setupColumns and the count reported by its getColumnCount.
     */
    public static final int LOCATION_SETTING_TABLE_COLUMN_LOCATION_ID = 0;
    public static final int LOCATION_SETTING_TABLE_COLUMN_LOCATION_NAME = 1;
    public static final int LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING_ENABLED = 2;
    public static final int LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING = 3;
    private static final Log LOG = LogFactory.getLog(SyssetPM.class);
    /**
     * Used where a null or empty part must add nothing, both in app descriptions and in the setId
     * plus setNo keys.
     */
    private static final String EMPTY_STRING = "";
    /**
     * Separator in app descriptions, e.g. "100 - Sales - SO".
     */
    private static final String DASH = " - ";

    /**
     * Returned by getColumnCount of the anonymous main model, so the row sorter sees only indices
     * 0 to 2.
     */
    private static final int MAIN_SETTING_TABLE_COLUMN_COUNT = 3;
    private static final int LOCATION_SETTING_TABLE_COLUMN_COUNT = 4;


    /**
     * Used as min, max and preferred width at once, so the icon column cannot be resized.
     */
    private static final int WIDTH_ICON = 30;
    private static final int WIDTH_LOCATION_SETTING_ENABLED = 100;
    /**
     * Property names read by PropertyUtils from both the language rows and the setting rows, which
     * are different entity classes for system and app settings.
     */
    private static final String PROPERTY_SET_NO = "setNo";
    private static final String PROPERTY_SET_ID = "setId";
    private static final String PROPERTY_SET_NAME = "setName";
    /**
     * Compared with getGrpFlg; settings flagged this way get their value set to null so no value
     * shows on those rows.
     */
    private static final Character CHARACTER_Y = new Character('Y');

    /**
     * Privilege id passed to EpbApplicationUtility.checkPrivilege for non-admin users.
     */
    private static final String PRI_ID_SETTING = "SETTING";


    /**
     * Fires with this presentation model as the event source; only PROP_LOCATIONSETTINGAPPLICABLE
     * is fired.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


    /**
     * Supplies the user, location, organisation, charset and app code used by every query and
     * remote call.
     */
    private final ApplicationHome clientApplicationHome;
    /**
     * Worked out once in the constructor; it picks the tree shape and the app and setting queries,
     * while checkPrivilege asks again on each call.
     */
    private final boolean isAdmin;
    /**
     * Holds every label, header and message key read here; a missing key makes getString throw
     * during construction.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("sysset", BundleControl.getAppBundleControl());
    private final Icon fileIcon =
            new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/file16_2.png"));

    private final Icon folderIcon =
            new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/folder16.png"));


    /**
     * Rows of the main table, in the parent-then-child order built by reloadMainSettings; the
     * model row index is the index into this list.
     */
    private final List<MainSettingBean> mainSettingBeanList = new ArrayList<>();
    /**
     * Rows of the location table, one per location of the organisation, filled by
     * reloadLocationSettings.
     */
    private final List<LocationSettingBean> locationSettingBeanList = new ArrayList<>();
    /**
     * Every node created by loadAppBeans, including appsNode and the system node; clearTree walks
     * it and gotoApplication searches it.
     */
    private final List<DefaultMutableTreeNode> allNodes = new ArrayList<>();
    /**
     * App nodes the app filter has detached from appsNode; they come back through searchAndSwap or
     * recoverFromFilter.
     */
    private final List<DefaultMutableTreeNode> filteredNodes = new ArrayList<>();
    /**
     * Main-table rows edited since the last load; a non-empty set enables save and discard, and
     * reloadMainSettings empties it, so it only ever holds beans of the selected node.
     */
    private final Set<MainSettingBean> modifiedMainSettingBeans
            = new HashSet<MainSettingBean>();
    /**
     * Location rows whose enabled flag or value changed since the last load; emptied by every
     * location reload or clear.
     */
    private final Set<LocationSettingBean> modifiedLocationSettingBeans
            = new HashSet<LocationSettingBean>();

    /**
     * Filter texts bound to the views; one shared DocumentListener routes each change through
     * filter.
     */
    private final Document appFilterDocument = new PlainDocument();
    private final Document settingFilterDocument = new PlainDocument();
    private final Document locationFilterDocument = new PlainDocument();




    /**
     * Anonymous models built in the constructor that forward every call to the private accessors
     * below.
     */
    private final AbstractTableModel mainSettingTableModel;
    private final DefaultTableColumnModel mainSettingTableColumnModel = new DefaultTableColumnModel();
    /**
     * Single selection, set in postInit; a settled change reloads the location table.
     */
    private final DefaultListSelectionModel mainSettingTableSelectionModel = new DefaultListSelectionModel();
    /**
     * Sorting is switched off, so this sorter only applies includeMainSettingBean as a row filter.
     */
    private final TableRowSorter mainSettingTableRowSorter;
    private final MainSettingTableCellRenderer mainSettingTableCellRenderer =
            new MainSettingTableCellRenderer(this);
    private final SettingTableCellEditor mainSettingTableCellEditor =
            new SettingTableCellEditor();

    private final AbstractTableModel locationSettingTableModel;
    private final DefaultTableColumnModel locationSettingTableColumnModel = new DefaultTableColumnModel();
    private final TableRowSorter locationSettingTableRowSorter;
    private final LocationSettingTableCellRenderer locationSettingTableCellRenderer =
            new LocationSettingTableCellRenderer(this);
    private final CheckBoxTableCellRenderer locationSettingCheckBoxTableCellRenderer =
            new CheckBoxTableCellRenderer();
    private final SettingTableCellEditor locationSettingTableCellEditor =
            new SettingTableCellEditor();
    private final CheckBoxCellEditor locationSettingCheckBoxCellEditor =
            new CheckBoxCellEditor();


    /**
     * The root node is kept for the life of this object; clearTree and loadAppBeans only replace
     * its user object and children.
     */
    private final DefaultTreeModel appTreeModel =
            new DefaultTreeModel(new DefaultMutableTreeNode());
    private final DefaultTreeSelectionModel appTreeSelectionModel =
            new DefaultTreeSelectionModel();
    /**
     * Subclass of DefaultTreeCellRenderer built in the constructor and styled in postInit.
     */
    private final TreeCellRenderer treeCellRenderer;


    private final Action clearAppFilterAction;
    private final Action clearSettingFilterAction;
    private final Action saveMainSettingAction;
    private final Action discardMainSettingAction;
    private final Action clearLocationFilterAction;
    private final Action saveLocationSettingAction;
    private final Action discardLocationSettingAction;


    /**
     * Localised labels for the root node, the system-settings node and the applications folder
     * node.
     */
    private final String stringSetting;
    private final String stringSystemSetting;
    private final String stringAppSetting;

    /**
     * Parent of all app nodes and the only node the app filter changes; it stays null when no
     * application is loaded.
     */
    private DefaultMutableTreeNode appsNode;
    /**
     * True only while the selected tree node is an app with a non-empty code; views read it
     * through property change events.
     */
    private boolean locationSettingApplicable = false;


    /**
     * Only events from appTreeSelectionModel count; any tree selection change rebuilds the main
     * table, and the location table with it.
     */
    @Override
    public void valueChanged(TreeSelectionEvent e) {
        if (e.getSource() != appTreeSelectionModel) {
            return;
        }
        reloadMainSettings();
    }


    /**
     * Skips adjusting events, so a drag over rows reloads the location table once, after the
     * selection settles.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }

        if (e.getSource() == mainSettingTableSelectionModel) {
            reloadLocationSettings();
            return;
        }

    }

    /**
     * Empties the tree, bean lists and modified sets and reloads the tree model; the table models
     * are not told, so views must not repaint rows from the old lists.
     */
    public void cleanup() {
        clearTree();
        appTreeModel.reload();

        mainSettingBeanList.clear();
        locationSettingBeanList.clear();

        modifiedMainSettingBeans.clear();
        modifiedLocationSettingBeans.clear();
    }



    /**
     * Selects the tree node for an app code after redirecting it. "PR" becomes "PRNN". Any other
     * code gets "N" appended if EP_APP has that code, e.g. "AB" becomes "ABN" when an ABN row
     * exists, and stays "AB" otherwise. The code is then typed into the app filter. Selecting the
     * node fires valueChanged, which loads its settings. Null or empty codes and unknown codes
     * leave the selection as it is.
     */
    public void gotoApplication(String appCode) {
        try {
            if (appCode == null || appCode.isEmpty()) {
                return;
            }
            final String redirectedAppCode;
            if ("PR".equals(appCode)) {
                redirectedAppCode = "PRNN";
            } else {
                String redirectedAppCodeCandidate = appCode + "N";
                @SuppressWarnings({"unchecked", "rawtypes"})
                List<Object> epAppResultList = LocalPersistence.getResultList(EpApp.class,
                        "SELECT * FROM EP_APP WHERE APP_CODE = ?", new Object[]{redirectedAppCodeCandidate});
                // A null or empty result keeps the caller's code; the result lists are cleared
                // after use.
                if (epAppResultList == null) {
                    redirectedAppCode = appCode;
                } else if (epAppResultList.isEmpty()) {
                    redirectedAppCode = appCode;
                    epAppResultList.clear();
                } else {
                    redirectedAppCode = redirectedAppCodeCandidate;
                    epAppResultList.clear();
                }
            }
            // Removing and inserting fire two document events, so the tree is first restored and
            // then filtered by the new code; the target's code contains that text, so its node
            // stays attached under appsNode.
            appFilterDocument.remove(0, appFilterDocument.getLength());
            appFilterDocument.insertString(0, redirectedAppCode, null);



            DefaultMutableTreeNode targetNode = null;
            // Only AppBean nodes are compared; the system node has a null code and can never
            // match.
            for (DefaultMutableTreeNode defaultMutableTreeNode : allNodes) {
                Object userObject = defaultMutableTreeNode.getUserObject();
                if (!(userObject instanceof AppBean)) {
                    continue;
                }

                if (redirectedAppCode.equals(
                        ((AppBean) userObject).getAppCode())) {
                    targetNode = defaultMutableTreeNode;
                    break;
                }
            }
            if (targetNode == null) {
                return;
            }

            // The path runs from the root down to the node, and setting it fires valueChanged,
            // which reloads the main settings.
            TreeNode[] pathToRoot = appTreeModel.getPathToRoot(targetNode);
            final TreePath treePath = new TreePath(pathToRoot);
            appTreeSelectionModel.setSelectionPath(treePath);
        } catch (Throwable throwable) {
            LOG.error("error going to application", throwable);
        }
    }

    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Membership tests on the modified sets; a true result means the row has unsaved changes.
     */
    public boolean isModifiedLocationSettingBean(LocationSettingBean locationSettingBean) {
        return modifiedLocationSettingBeans.contains(locationSettingBean);
    }

    public boolean isModifiedMainSettingBean(MainSettingBean mainSettingBean) {
        return modifiedMainSettingBeans.contains(mainSettingBean);
    }

    /**
     * Field initialisers run first, so bundle, icons, renderers and editors exist before the body.
     * The body reads labels, builds the models, sorters and renderer, then creates the actions.
     * postInit comes last because it needs the sorters, actions and isAdmin, and it loads the
     * tree.
     */
    public SyssetPM(ApplicationHome clientApplicationHome) {
        this.clientApplicationHome = clientApplicationHome;
        this.isAdmin = BusinessUtility.isAdmin(this.clientApplicationHome.getUserId());
        stringSetting = bundle.getString("STRING_SETTING");
        stringSystemSetting = bundle.getString("STRING_SYSTEM_SETTING");
        stringAppSetting = bundle.getString("STRING_APP_SETTING");

        // Row count follows mainSettingBeanList, so every list change must be followed by
        // fireTableDataChanged.
        mainSettingTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return mainSettingBeanList.size();
            }

            @Override
            public int getColumnCount() {
                return MAIN_SETTING_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getMainSettingTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isMainSettingTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setMainSettingTableValueAt(aValue, rowIndex, columnIndex);
            }
        };

        locationSettingTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return locationSettingBeanList.size();
            }

            @Override
            public int getColumnCount() {
                return LOCATION_SETTING_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getLocationSettingTableValueAt(rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isLocationSettingTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setLocationSettingTableValueAt(aValue, rowIndex, columnIndex);
            }
        };

        // isSortable returns false for every column, so header clicks do nothing; sort() is still
        // called by filter to re-run the row filter.
        mainSettingTableRowSorter = new TableRowSorter(mainSettingTableModel) {
            @Override
            public boolean isSortable(int column) {
                return false;
            }
        };
        locationSettingTableRowSorter = new TableRowSorter(locationSettingTableModel) {
            @Override
            public boolean isSortable(int column) {
                return false;
            }
        };

        // The super call sets the default text and leaf or folder icon. The applications folder
        // node is then forced to the folder icon, even when it has no children. App nodes show
        // their built description instead of the bean's toString. Every node value must be a
        // DefaultMutableTreeNode or the cast fails.
        treeCellRenderer = new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                if (value == appsNode) {
                    this.setIcon(folderIcon);
                }
                if (((DefaultMutableTreeNode) value).getUserObject() instanceof AppBean) {
                    final String description = ((AppBean) ((DefaultMutableTreeNode) value).getUserObject()).getDescription();
                    this.setText(description);
                }
                return this;
            }
        };

        // Each clear action empties its document, and the document listener then re-filters the
        // matching view.
        clearAppFilterAction = new AbstractAction(bundle.getString("ACTION_CLEAR_APPLICATION_FILTER"),
                new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/bin16.gif"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                clearFilter(appFilterDocument);
            }
        };

        clearSettingFilterAction = new AbstractAction(bundle.getString("ACTION_CLEAR_SETTING_FILTER"),
                new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/bin16.gif"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                clearFilter(settingFilterDocument);
            }
        };

        // Save and discard actions start disabled; resetEnablements turns them on once the
        // matching modified set has entries.
        saveMainSettingAction = new AbstractAction(bundle.getString("ACTION_SAVE_MAIN_SETTING")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSaveMainSetting();
            }
        };

        discardMainSettingAction = new AbstractAction(bundle.getString("ACTION_DISCARD_MAIN_SETTING")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDiscardMainSetting();
            }
        };

        clearLocationFilterAction = new AbstractAction(bundle.getString("ACTION_CLEAR_LOCATION_FILTER"),
                new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/bin16.gif"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                clearFilter(locationFilterDocument);
            }
        };


        saveLocationSettingAction = new AbstractAction(bundle.getString("ACTION_SAVE_LOCATION_SETTING")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSaveLocationSetting();
            }
        };

        discardLocationSettingAction = new AbstractAction(bundle.getString("ACTION_DISCARD_LOCATION_SETTING")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDiscardLocationSetting();
            }
        };


        // Must run after every final field above is assigned, since it registers listeners on them
        // and loads data.
        postInit();
    }

    public DefaultTreeModel getAppTreeModel() {
        return appTreeModel;
    }

    public DefaultTreeSelectionModel getAppTreeSelectionModel() {
        return appTreeSelectionModel;
    }

    public TreeCellRenderer getTreeCellRenderer() {
        return treeCellRenderer;
    }

    public AbstractTableModel getMainSettingTableModel() {
        return mainSettingTableModel;
    }

    public DefaultTableColumnModel getMainSettingTableColumnModel() {
        return mainSettingTableColumnModel;
    }

    public DefaultListSelectionModel getMainSettingTableSelectionModel() {
        return mainSettingTableSelectionModel;
    }

    public TableRowSorter getMainSettingTableRowSorter() {
        return mainSettingTableRowSorter;
    }

    public AbstractTableModel getLocationSettingTableModel() {
        return locationSettingTableModel;
    }

    public DefaultTableColumnModel getLocationSettingTableColumnModel() {
        return locationSettingTableColumnModel;
    }

    public TableRowSorter getLocationSettingTableRowSorter() {
        return locationSettingTableRowSorter;
    }

    public Document getAppFilterDocument() {
        return appFilterDocument;
    }

    public Document getSettingFilterDocument() {
        return settingFilterDocument;
    }

    public Document getLocationFilterDocument() {
        return locationFilterDocument;
    }

    public Action getClearAppFilterAction() {
        return clearAppFilterAction;
    }

    public Action getClearSettingFilterAction() {
        return clearSettingFilterAction;
    }

    public Action getSaveMainSettingAction() {
        return saveMainSettingAction;
    }

    public Action getDiscardMainSettingAction() {
        return discardMainSettingAction;
    }

    public Action getClearLocationFilterAction() {
        return clearLocationFilterAction;
    }

    public Action getSaveLocationSettingAction() {
        return saveLocationSettingAction;
    }

    public Action getDiscardLocationSettingAction() {
        return discardLocationSettingAction;
    }

    /**
     * Builds the columns and then attaches the row filters, so the sorters know the filter
     * callbacks before any data arrives. It then registers the listeners and styles the renderer.
     * loadAppBeans and resetEnablements run last, so the listeners are already active while the
     * tree is filled.
     */
    private void postInit() {
        setupColumns();

        mainSettingTableRowSorter.setRowFilter(new RowFilter() {
            @Override
            public boolean include(RowFilter.Entry entry) {
                return includeMainSettingBean(entry);
            }
        });
        locationSettingTableRowSorter.setRowFilter(new RowFilter() {
            @Override
            public boolean include(RowFilter.Entry entry) {
                return includeLocationSettingBean(entry);
            }
        });

        // One listener serves all three documents; filter tells them apart by reference.
        DocumentListener documentListener = new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                filter(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                filter(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                filter(e);
            }
        };
        appFilterDocument.addDocumentListener(documentListener);
        settingFilterDocument.addDocumentListener(documentListener);
        locationFilterDocument.addDocumentListener(documentListener);

        appTreeSelectionModel.addTreeSelectionListener(this);
        mainSettingTableSelectionModel.addListSelectionListener(this);

        // Copies each clear action's name into its tooltip, so icon-only buttons still show a
        // hint.
        clearAppFilterAction.putValue(Action.SHORT_DESCRIPTION, clearAppFilterAction.getValue(Action.NAME));
        clearSettingFilterAction.putValue(Action.SHORT_DESCRIPTION, clearSettingFilterAction.getValue(Action.NAME));
        clearLocationFilterAction.putValue(Action.SHORT_DESCRIPTION, clearLocationFilterAction.getValue(Action.NAME));

        ((DefaultTreeCellRenderer) treeCellRenderer).setOpaque(false);
        ((DefaultTreeCellRenderer) treeCellRenderer).setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));
        ((DefaultTreeCellRenderer) treeCellRenderer).setLeafIcon(fileIcon);

        ((DefaultTreeCellRenderer) treeCellRenderer).setOpenIcon(folderIcon);
        ((DefaultTreeCellRenderer) treeCellRenderer).setClosedIcon(folderIcon);

        // Single selection matches the readers: reloadMainSettings uses the one selection path and
        // reloadLocationSettings uses the minimum selected row.
        appTreeSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        mainSettingTableSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

        // Loads the tree before resetEnablements, so the actions start disabled while both
        // modified sets are empty.
        loadAppBeans();
        resetEnablements();
    }

    /**
     * Builds the column models. The main table gets a fixed icon column, a name column and an
     * editable value column, plus a setting id column when the DISPSETID setting equals "Y". The
     * location table gets id, name, a fixed checkbox column and an editable value column. Each
     * TableColumn names its model index, so column order here is display order.
     */
    private void setupColumns() {
        TableColumn tableColumn = new TableColumn(MAIN_SETTING_TABLE_COLUMN_ICON, WIDTH_ICON);
        tableColumn.setCellRenderer(mainSettingTableCellRenderer);
        tableColumn.setMaxWidth(WIDTH_ICON);
        tableColumn.setMinWidth(WIDTH_ICON);
        tableColumn.setPreferredWidth(WIDTH_ICON);
        tableColumn.setHeaderValue(null);
        mainSettingTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(MAIN_SETTING_TABLE_COLUMN_SETTING_NAME);
        tableColumn.setCellRenderer(mainSettingTableCellRenderer);
        tableColumn.setHeaderValue(bundle.getString("STRING_SETTING_NAME"));
        mainSettingTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(MAIN_SETTING_TABLE_COLUMN_SETTING_VALUE);
        tableColumn.setCellRenderer(mainSettingTableCellRenderer);
        tableColumn.setCellEditor(mainSettingTableCellEditor);
        tableColumn.setHeaderValue(bundle.getString("STRING_SETTING_VALUE"));
        mainSettingTableColumnModel.addColumn(tableColumn);
        
         // The setting is read once here, so changing DISPSETID later has no effect until a new
         // instance is built.
         String dispSetIdSetting = BusinessUtility.getSetting("DISPSETID");
        if ("Y".equals(dispSetIdSetting)) {
            tableColumn = new TableColumn(MAIN_SETTING_TABLE_COLUMN_SETTING_ID);
            tableColumn.setCellRenderer(mainSettingTableCellRenderer);
            tableColumn.setPreferredWidth(50);
            tableColumn.setHeaderValue("Setting ID");
            mainSettingTableColumnModel.addColumn(tableColumn);
        }        

        // The location id and name columns use the JTable default renderer and have no editor.
        tableColumn = new TableColumn(LOCATION_SETTING_TABLE_COLUMN_LOCATION_ID);
        tableColumn.setHeaderValue(bundle.getString("STRING_LOC_ID"));
        locationSettingTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(LOCATION_SETTING_TABLE_COLUMN_LOCATION_NAME);
        tableColumn.setHeaderValue(bundle.getString("STRING_LOC_NAME"));
        locationSettingTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING_ENABLED, WIDTH_LOCATION_SETTING_ENABLED);
        tableColumn.setMaxWidth(WIDTH_LOCATION_SETTING_ENABLED);
        tableColumn.setMinWidth(WIDTH_LOCATION_SETTING_ENABLED);
        tableColumn.setPreferredWidth(WIDTH_LOCATION_SETTING_ENABLED);
        tableColumn.setHeaderValue(bundle.getString("STRING_ENABLE_LOCATION_SETTING"));
        tableColumn.setCellRenderer(locationSettingCheckBoxTableCellRenderer);
        tableColumn.setCellEditor(locationSettingCheckBoxCellEditor);
        locationSettingTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING);
        tableColumn.setHeaderValue(bundle.getString("STRING_SETTING_VALUE"));
        tableColumn.setCellRenderer(locationSettingTableCellRenderer);
        tableColumn.setCellEditor(locationSettingTableCellEditor);
        locationSettingTableColumnModel.addColumn(tableColumn);
    }

    /**
     * Rebuilds the tree from the database. Admins get a labelled root with a system-settings node
     * whose AppBean has no code. Enabled apps of type J that have at least one EP_APP_SETTING row
     * go under appsNode in APP_ID order. For non-admins the query also limits apps through the
     * roles held at the current location, and its two parameters are bound as locId then userId.
     * The model is reloaded in finally, so the view matches even after a failure.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadAppBeans() {
        try {
            clearTree();

            // Clears the app filter so no stale text is applied to the fresh nodes, while
            // filteredNodes was already emptied by clearTree.
            clearFilter(appFilterDocument);

            final DefaultMutableTreeNode root = (DefaultMutableTreeNode) appTreeModel.getRoot();
            final String userId = clientApplicationHome.getUserId();
            final String locId = clientApplicationHome.getLocId();
            // For non-admins the root keeps a null user object and no system node is added.
            if (isAdmin) {
                root.setUserObject(stringSetting);
                AppBean sysBean = new AppBean();
                sysBean.setDescription(stringSystemSetting);
                DefaultMutableTreeNode sysBeanNode = new DefaultMutableTreeNode(sysBean);
                root.add(sysBeanNode);
                allNodes.add(sysBeanNode);
            }
            // Language names for the user's charset, keyed by APP_ID; apps with no row here fall
            // back to APP_NAME.
            List<EpAppLang> epAppLangs = EpbApplicationUtility.getEntityBeanResultList(EpAppLang.class,
                    "SELECT APP_ID, APP_NAME FROM EP_APP_LANG WHERE CHARSET = ?", Arrays.asList(new Object[]{clientApplicationHome.getCharset()}));
            Map<String, String> idToLangName = new HashMap<String, String>();
            for (EpAppLang epAppLang : epAppLangs) {
                idToLangName.put(epAppLang.getAppId(), epAppLang.getAppName());
            }
            epAppLangs.clear();
            // non-admin users only see applications they hold the setting privilege for
            List<EpApp> epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class,
                    "SELECT APP_ID, APP_CODE, APP_NAME FROM EP_APP WHERE EXISTS(SELECT REC_KEY FROM EP_APP_SETTING WHERE EP_APP_SETTING.APP_CODE = EP_APP.APP_CODE) AND APP_TYPE= 'J' AND APP_ENABLE = 'Y' "
                    + (isAdmin ? EMPTY_STRING : "AND APP_CODE IN (SELECT CASE WHEN A.APP_CODE = 'PR' THEN 'PRNN' WHEN B.APP_CODE IS NOT NULL THEN B.APP_CODE || 'N' ELSE A.APP_CODE END APP_CODE FROM EP_ROLE_APP A LEFT JOIN DOC_TABLE B ON (A.APP_CODE = B.APP_CODE) WHERE A.ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE LOC_ID = ? AND USER_ID = ?) AND (NOT EXISTS (SELECT 1 FROM EP_APP_PRIVILEGE WHERE APP_CODE = A.APP_CODE AND PRI_ID = 'SETTING') OR EXISTS (SELECT 1 FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = A.APP_CODE AND PRI_ID = 'SETTING' AND ROLE_ID = A.ROLE_ID))) ")
                    + "ORDER BY APP_ID", isAdmin ? Collections.EMPTY_LIST : Arrays.asList(new Object[]{locId, userId}));
            // appsNode is only replaced when at least one app is returned; otherwise it keeps its
            // old, now detached, node.
            if (!epApps.isEmpty()) {
                appsNode = new DefaultMutableTreeNode(stringAppSetting);
                root.add(appsNode);
                allNodes.add(appsNode);
                for (EpApp epApp : epApps) {
                    final AppBean appBean = new AppBean();
                    // copyProperties fills the AppBean from the same-named readable properties of
                    // the entity, e.g. appId, appCode and appName.
                    PropertyUtils.copyProperties(appBean, epApp);
                    // remove hands back the language name, or null, and drops the entry so the map
                    // shrinks as apps are processed.
                    appBean.setAppNameLang(idToLangName.remove(epApp.getAppId()));
                    appBean.setDescription(getAppDescription(appBean));
                    final DefaultMutableTreeNode appBeanNode = new DefaultMutableTreeNode(appBean);
                    appsNode.add(appBeanNode);
                    allNodes.add(appBeanNode);
                }
            }
            idToLangName.clear();
            epApps.clear();
        } catch (Throwable throwable) {
            LOG.error("error loading app bean", throwable);
        } finally {
            appTreeModel.reload();
        }
    }

    /**
     * Joins id, name and code with DASH, leaving out an empty id or code and preferring the
     * language name. For example, id "100", language name "Sales", code "SO" gives "100 - Sales -
     * SO"; an empty id and no language name gives "Sales - SO" when APP_NAME is "Sales".
     */
    private String getAppDescription(AppBean appBean) {
        String appId = appBean.getAppId();
        String appCode = appBean.getAppCode();
        String appName = appBean.getAppName();
        String appNameLang = appBean.getAppNameLang();

        StringBuilder description = new StringBuilder();
        description.append(
                appId == null || appId.isEmpty() ? EMPTY_STRING
                : appId + DASH);
        description.append(
                appNameLang == null || appNameLang.isEmpty() ? appName : appNameLang);
        description.append(
                appCode == null || appCode.isEmpty() ? EMPTY_STRING
                : DASH + appCode);

        return description.toString();
    }

    /**
     * Save and discard are enabled together for each table, exactly when that table's modified set
     * is non-empty.
     */
    private void resetEnablements() {
        saveMainSettingAction.setEnabled(!modifiedMainSettingBeans.isEmpty());
        discardMainSettingAction.setEnabled(!modifiedMainSettingBeans.isEmpty());

        saveLocationSettingAction.setEnabled(!modifiedLocationSettingBeans.isEmpty());
        discardLocationSettingAction.setEnabled(!modifiedLocationSettingBeans.isEmpty());
    }

    /**
     * Rebuilds the main table for the selected node. It always clears first. A missing selection,
     * or a node without an AppBean such as the root or the folder, leaves the table empty. A null
     * app code means system settings. The finally block refreshes the table and the actions and
     * clears the location table on every path, the failed ones included.
     */
    private void reloadMainSettings() {
        try {
            clearMainSettings();

            final TreePath treePath = appTreeSelectionModel.getSelectionPath();
            if (treePath == null) {
                return;
            }
            final DefaultMutableTreeNode node =
                    (DefaultMutableTreeNode) treePath.getLastPathComponent();
            Object userObject = node.getUserObject();
            final AppBean appBean =
                    userObject instanceof AppBean ? (AppBean) userObject : null;
            if (appBean == null) {
                return;
            }

            // Only app nodes reach this line, so the flag is true for them and false only for the
            // system node; PropertyChangeSupport fires nothing when the value does not change.
            setLocationSettingApplicable(appBean != null
                    && appBean.getAppCode() != null
                    && !appBean.getAppCode().isEmpty());

            List<?> settingLangs;
            List<?> settings;

            // For system settings, admins see rows whose ADMIN_FLG is not "S" and other users only
            // rows flagged "N". For app settings, values come from EP_APP_SETTING_ORG for the
            // current organisation, joined when SET_NO values are equal or both null.
            if (appBean.getAppCode() == null) {
                settingLangs = EpbApplicationUtility.getEntityBeanResultList(EpSysSettingLang.class,
                        "SELECT SET_ID, SET_NAME FROM EP_SYS_SETTING_LANG WHERE CHARSET = ?", Arrays.asList(new Object[]{clientApplicationHome.getCharset()}));
                if (isAdmin) {
                    settings = EpbApplicationUtility.getEntityBeanResultList(EpSysSetting.class,
                            "SELECT * FROM EP_SYS_SETTING WHERE ADMIN_FLG NOT LIKE ? ORDER BY SET_ID", Arrays.asList(new Object[]{"S"}));
                } else {
                    settings = EpbApplicationUtility.getEntityBeanResultList(EpSysSetting.class,
                            "SELECT * FROM EP_SYS_SETTING WHERE ADMIN_FLG LIKE ? ORDER BY SET_ID", Arrays.asList(new Object[]{"N"}));
                }
            } else {
                settingLangs = EpbApplicationUtility.getEntityBeanResultList(EpAppSettingLang.class,
                        "SELECT SET_ID, SET_NAME, SET_NO FROM EP_APP_SETTING_LANG WHERE APP_CODE = ? AND CHARSET = ?",
                        Arrays.asList(new Object[]{appBean.getAppCode(), clientApplicationHome.getCharset()}));
                settings = EpbApplicationUtility.getEntityBeanResultList(EpAppSetting.class,
                        "SELECT A.REC_KEY, A.APP_CODE, A.SET_ID, A.SET_NAME, A.REF_SET_ID, A.SET_NO, A.SET_FLG, B.SET_STRING "
                        + "FROM EP_APP_SETTING A, EP_APP_SETTING_ORG B "
                        + "WHERE A.APP_CODE = B.APP_CODE AND A.SET_ID = B.SET_ID "
                        + "AND ((A.SET_NO IS NOT NULL AND B.SET_NO IS NOT NULL AND A.SET_NO = B.SET_NO) OR (A.SET_NO IS NULL AND B.SET_NO IS NULL)) "
                        + "AND B.APP_CODE = ? AND B.ORG_ID = ? ORDER BY A.SET_ID, A.SET_NO",
                        Arrays.asList(new Object[]{appBean.getAppCode(), clientApplicationHome.getOrgId()}));
            }
            // Keys are SET_ID for system settings and SET_ID followed by SET_NO for app settings,
            // e.g. "PRICE" with set no 2 gives "PRICE2" and with no set no gives "PRICE"; setting
            // rows below build the same keys, so names line up.
            final Map<String, String> setIdToSetName = new HashMap<String, String>();
            for (Iterator settingLangIterator = settingLangs.iterator(); settingLangIterator.hasNext();) {
                final Object settingLang = settingLangIterator.next();
                final String setId =
                        appBean.getAppCode() == null
                        ? (String) PropertyUtils.getProperty(settingLang, PROPERTY_SET_ID) :
                        (String) PropertyUtils.getProperty(settingLang, PROPERTY_SET_ID)
                        + (PropertyUtils.getProperty(settingLang, PROPERTY_SET_NO) == null
                        ? EMPTY_STRING : PropertyUtils.getProperty(settingLang, PROPERTY_SET_NO)
                        );
                final String setName =
                        (String) PropertyUtils.getProperty(settingLang, PROPERTY_SET_NAME);
                setIdToSetName.put(setId, setName);
                // Removing through the iterator empties the loaded list as it is read.
                settingLangIterator.remove();
            }

            final List<MainSettingBean> settingBeans = new ArrayList<MainSettingBean>();
            final Map<String, MainSettingBean> setIdToSettingBean = new HashMap<String, MainSettingBean>();
            for (Iterator settingIterator = settings.iterator(); settingIterator.hasNext();) {
                final Object setting = settingIterator.next();
                final String setId =
                        appBean.getAppCode() == null
                        ? (String) PropertyUtils.getProperty(setting, PROPERTY_SET_ID) :
                        (String) PropertyUtils.getProperty(setting, PROPERTY_SET_ID)
                        + (PropertyUtils.getProperty(setting, PROPERTY_SET_NO) == null
                        ? EMPTY_STRING : PropertyUtils.getProperty(setting, PROPERTY_SET_NO)
                        );
                final String setNameLang = setIdToSetName.get(setId);
                // The language name goes in through the constructor, then copyProperties fills the
                // rest from the setting row.
                final MainSettingBean mainSettingBean = new MainSettingBean(setNameLang);
                PropertyUtils.copyProperties(mainSettingBean, setting);
                if (CHARACTER_Y.equals(mainSettingBean.getGrpFlg())) {
                    mainSettingBean.setSetString(null);
                }
                settingIterator.remove();
                settingBeans.add(mainSettingBean);
                // refSetId is looked up in this map, so a reference must equal the same composite
                // key, set number included.
                setIdToSettingBean.put(setId, mainSettingBean);
            }
            setIdToSetName.clear();

            // place each setting right after the setting it refers to, repeating until all are placed
            while (!settingBeans.isEmpty()) {
                // Each pass appends rows with no refSetId in load order, puts rows whose refSetId
                // matches no loaded key at the front, and inserts a row right after its parent
                // once the parent is placed; rows whose parent is not yet placed wait for a later
                // pass. Siblings therefore end up in reverse order: with parent P placed and
                // children A then B, A goes to P+1 and B to P+1, giving P, B, A.
                for (Iterator<MainSettingBean> settingBeanIterator = settingBeans.iterator();
                        settingBeanIterator.hasNext();) {

                    final MainSettingBean settingBean = settingBeanIterator.next();
                    final String refSetId = settingBean.getRefSetId();
                    if (refSetId == null || refSetId.isEmpty()) {
                        mainSettingBeanList.add(settingBean);
                        settingBeanIterator.remove();
                    } else {
                        // A reference to a key not in this load cannot be resolved, so the row is
                        // treated as a top-level entry at the head of the list.
                        if (!setIdToSettingBean.containsKey(refSetId)) {
                            mainSettingBeanList.add(0, settingBean);
                            settingBeanIterator.remove();
                            continue;
                        }

                        final MainSettingBean mappedSettingBean = setIdToSettingBean.get(refSetId);
                        // The parent is loaded but not placed yet; leaving this row in
                        // settingBeans keeps it for the next pass of the while loop.
                        if (!mainSettingBeanList.contains(mappedSettingBean)) {
                            continue;
                        }

                        final int index = mainSettingBeanList.indexOf(mappedSettingBean);
                        mainSettingBeanList.add(index + 1, settingBean);
                        settingBeanIterator.remove();
                    }

                }
            }
            setIdToSettingBean.clear();
            settingBeans.clear();
        } catch (Exception ex) {
            LOG.error("error reloading main setting beans", ex);
        } finally {
            // Refreshes the table whatever happened above and empties the location table, since
            // its rows belonged to the old selection.
            mainSettingTableModel.fireTableDataChanged();
            resetEnablements();

            clearLocationSettings();
        }
    }

    /**
     * Clearing the filter document fires the listener, which re-sorts while the list is already
     * empty.
     */
    private void clearMainSettings() {
        mainSettingBeanList.clear();
        modifiedMainSettingBeans.clear();

        clearFilter(settingFilterDocument);

        mainSettingTableModel.fireTableDataChanged();
        resetEnablements();
    }

    /**
     * Builds one row per location of the organisation for the selected main setting. The view
     * index is mapped to the model through the sorter, because the row filter can hide rows. Only
     * app settings with a non-empty refSetId get location rows; system settings and top-level rows
     * leave the table empty. Locations with a stored non-empty override start enabled with it, and
     * the rest show the main value.
     */
    private void reloadLocationSettings() {
        try {
            clearLocationSettings();

            int index = mainSettingTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                return;
            }
            // With the row filter active, view row 0 may be model row 5, so the list must be
            // indexed by the converted value.
            final int modelIndex = mainSettingTableRowSorter.convertRowIndexToModel(index);
            if (modelIndex < 0 || modelIndex >= mainSettingBeanList.size()) {
                return;
            }
            final MainSettingBean mainSettingBean = mainSettingBeanList.get(modelIndex);
            if (mainSettingBean == null
                    || mainSettingBean.getAppCode() == null
                    || mainSettingBean.getAppCode().isEmpty()
                    || mainSettingBean.getRefSetId() == null
                    || mainSettingBean.getRefSetId().isEmpty()) {

                return;
            }


            // Two query forms are needed because SET_NO = ? with a null parameter matches no row
            // in SQL.
            final List<?> epAppSettingLocs =
                    EpbApplicationUtility.getEntityBeanResultList(EpAppSettingLoc.class,
                    mainSettingBean.getSetNo() == null
                    ? "SELECT * FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND SET_ID = ? AND SET_NO IS NULL"
                    : "SELECT * FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND SET_ID = ? AND SET_NO = ?",
                    mainSettingBean.getSetNo() == null
                    ? Arrays.asList(new Object[]{mainSettingBean.getAppCode(), mainSettingBean.getSetId()})
                    : Arrays.asList(new Object[]{mainSettingBean.getAppCode(), mainSettingBean.getSetId(), mainSettingBean.getSetNo()}));
            final Map<String, String> locIdToSetString = new HashMap<String, String>();
            for (Iterator<?> epAppSettingLocIterator = epAppSettingLocs.iterator(); epAppSettingLocIterator.hasNext();) {
                final EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) epAppSettingLocIterator.next();
                final String locId = epAppSettingLoc.getLocId();
                final String setString = epAppSettingLoc.getSetString();
                // Overrides with an empty or null string are dropped, so those locations show as
                // not enabled.
                if (setString != null && !setString.isEmpty()) {
                    locIdToSetString.put(locId, setString);
                }
                epAppSettingLocIterator.remove();
            }

            final List<?> epLocs =
                    EpbApplicationUtility.getEntityBeanResultList(EpLoc.class,
                    "SELECT * FROM EP_LOC WHERE ORG_ID = ? ORDER BY LOC_ID",
                    Arrays.asList(new Object[]{clientApplicationHome.getOrgId()}));
            for (Iterator<?> epLocIterator = epLocs.iterator(); epLocIterator.hasNext();) {
                final EpLoc epLoc = (EpLoc) epLocIterator.next();
                final String locId = epLoc.getLocId();
                final LocationSettingBean locationSettingBean =
                        new LocationSettingBean(locId, epLoc.getName());
                // Copies the main bean's readable properties, such as app code, set id, set number
                // and value, into the location bean before its own fields are set.
                PropertyUtils.copyProperties(locationSettingBean, mainSettingBean);
                // Offsets the copied record key by the row position, e.g. base 500 gives 500, 501,
                // 502 for the first three locations, so rows of one setting carry distinct keys.
                locationSettingBean.setRecKey(locationSettingBean.getRecKey().add(new BigDecimal(locationSettingBeanList.size())));
                if (locIdToSetString.containsKey(locId)) {
                    locationSettingBean.setLocationSettingEnabled(true);
                    locationSettingBean.setLocationSetting(locIdToSetString.remove(locId));
                } else {
                    locationSettingBean.setLocationSettingEnabled(false);
                    // Uses the main bean's current value, which may be an unsaved edit, since
                    // editing the main value reloads this table.
                    locationSettingBean.setLocationSetting(mainSettingBean.getSetString());
                }
                locationSettingBeanList.add(locationSettingBean);
                epLocIterator.remove();
            }
            epAppSettingLocs.clear();
            locIdToSetString.clear();

            epLocs.clear();
        } catch (Throwable throwable) {
            LOG.error("error reloading location setting beans", throwable);
        } finally {
            // Always refreshes the location table and the action states, even when the load
            // stopped early or failed.
            locationSettingTableModel.fireTableDataChanged();
            resetEnablements();
        }
    }

    /**
     * Empties the location table and its pending edits; the filter is cleared too, so the next
     * setting starts unfiltered.
     */
    private void clearLocationSettings() {
        locationSettingBeanList.clear();
        modifiedLocationSettingBeans.clear();

        clearFilter(locationFilterDocument);

        locationSettingTableModel.fireTableDataChanged();
        resetEnablements();

    }

    /**
     * Detaches children and user objects from every tracked node, then from the root. Hidden nodes
     * are in allNodes as well, so they are cleaned even though they are no longer in the tree.
     */
    private void clearTree() {
        for (DefaultMutableTreeNode node : allNodes) {
            node.removeAllChildren();
            node.setUserObject(null);
        }
        allNodes.clear();
        filteredNodes.clear();

        ((DefaultMutableTreeNode) appTreeModel.getRoot()).setUserObject(null);
        ((DefaultMutableTreeNode) appTreeModel.getRoot()).removeAllChildren();
    }

    /**
     * Removes the whole text; a non-empty document fires removeUpdate and so re-filters its view.
     */
    private void clearFilter(Document document) {
        try {
            document.remove(0, document.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error clearing filter", ex);
        }
    }

    /**
     * sort() re-runs the row filter, which reads the document text again for every row.
     */
    private void filter(DocumentEvent e) {
        if (e.getDocument() == appFilterDocument) {
            filterApps();
        } else if (e.getDocument() == settingFilterDocument) {
            mainSettingTableRowSorter.sort();
        } else if (e.getDocument() == locationFilterDocument) {
            locationSettingTableRowSorter.sort();
        }
    }

    /**
     * Blank or whitespace-only text puts every hidden app back; any other text hides non-matching
     * apps. The tree model is reloaded either way, so expansion state under the root resets.
     */
    private void filterApps() {
        String text;
        try {
            text = appFilterDocument.getText(0, appFilterDocument.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting app filter text", ex);
            return;
        }
        if (text == null || text.trim().length() == 0) {
            recoverFromFilter(appsNode, filteredNodes);
        } else {
            searchAndSwap(text, appsNode, filteredNodes);
        }
        appTreeModel.reload();
    }

    /**
     * Walks the list from the end, so remove(i) never shifts an entry still to be visited, and
     * puts each node back at its APP_ID position.
     */
    private void recoverFromFilter(final DefaultMutableTreeNode parentNode, final List<DefaultMutableTreeNode> filteredNodes) {
        for (int i = filteredNodes.size() - 1; i >= 0; i--) {
            DefaultMutableTreeNode node = filteredNodes.get(i);
            parentNode.insert(node, calculateIndex(parentNode, node));
            filteredNodes.remove(i);
        }
    }

    /**
     * The first pass detaches children that do not match and appends them after the entries hidden
     * earlier; walking down keeps the remaining child indices valid. The second pass rechecks only
     * entries hidden before this call, below oldSize, because the rest just failed, and reattaches
     * those that now match. For example, narrowing "SA" to "S" brings back apps that contain "S"
     * but not "SA". Matching is case-insensitive on id, code, name and description.
     */
    private void searchAndSwap(final String text, final DefaultMutableTreeNode parentNode, final List<DefaultMutableTreeNode> filteredNodes) {
        String trimmedUpperText = text.trim().toUpperCase();
        final int oldSize = filteredNodes.size();
        for (int i = parentNode.getChildCount() - 1; i >= 0; i--) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            AppBean appBean = (AppBean) node.getUserObject();
            if (appBean.getAppId().toUpperCase().contains(trimmedUpperText)
                    || appBean.getAppCode().toUpperCase().contains(trimmedUpperText)
                    || appBean.getAppName().toUpperCase().contains(trimmedUpperText)
                    || appBean.getDescription().toUpperCase().contains(trimmedUpperText)) {
                continue;
            } else {
                filteredNodes.add(node);
                parentNode.remove(i);
            }
        }
        for (int i = oldSize - 1; i >= 0; i--) {
            DefaultMutableTreeNode node = filteredNodes.get(i);
            AppBean appBean = (AppBean) node.getUserObject();
            if (appBean.getAppId().toUpperCase().contains(trimmedUpperText)
                    || appBean.getAppCode().toUpperCase().contains(trimmedUpperText)
                    || appBean.getAppName().toUpperCase().contains(trimmedUpperText)
                    || appBean.getDescription().toUpperCase().contains(trimmedUpperText)) {
                parentNode.insert(node, calculateIndex(parentNode, node));
                filteredNodes.remove(i);
            }
        }
    }

    /**
     * Returns the first child whose APP_ID sorts at or after the node's, keeping the APP_ID order
     * that the load query set. For example, children 10 and 30 give index 1 for 20. String order
     * is used, so "100" sorts before "20".
     */
    private int calculateIndex(final DefaultMutableTreeNode parentNode, final DefaultMutableTreeNode node) {
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            AppBean configBean = (AppBean) ((DefaultMutableTreeNode) parentNode.getChildAt(i)).getUserObject();
            if (configBean.getAppId().compareTo(((AppBean) node.getUserObject()).getAppId()) >= 0) {
                return i;
            }
        }
        return parentNode.getChildCount();
    }

    /**
     * Keeps every row while the filter is blank. Otherwise rows without refSetId are always kept,
     * so top-level rows stay visible, and others match case-insensitively on set id, name, value
     * or language name. Column -1 falls through to the bean itself in getMainSettingTableValueAt.
     * A text read failure hides the row.
     */
    private boolean includeMainSettingBean(RowFilter.Entry entry) {
        String text;
        try {
            text = settingFilterDocument.getText(0, settingFilterDocument.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting setting filter text", ex);
            return false;
        }
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String lowerCasedSmoothedText = text.trim().toLowerCase();

        TableModel tableModel = (TableModel) entry.getModel();
        Integer row = (Integer) entry.getIdentifier();
        MainSettingBean mainSettingBean = (MainSettingBean) tableModel.getValueAt(row, -1);
        final String refSetId = mainSettingBean.getRefSetId();
        if (refSetId == null || refSetId.isEmpty()) {
            return true;
        }

        String lowerCasedSetId = mainSettingBean.getSetId() == null ? EMPTY_STRING : mainSettingBean.getSetId().toLowerCase();
        String lowerCasedSetName = mainSettingBean.getSetName() == null ? EMPTY_STRING : mainSettingBean.getSetName().toLowerCase();
        String lowerCasedSetString = mainSettingBean.getSetString() == null ? EMPTY_STRING : mainSettingBean.getSetString().toLowerCase();
        String lowerCasedSetNameLang = mainSettingBean.getSetNameLang() == null ? EMPTY_STRING : mainSettingBean.getSetNameLang().toLowerCase();
        return lowerCasedSetId.contains(lowerCasedSmoothedText)
                || lowerCasedSetName.contains(lowerCasedSmoothedText)
                || lowerCasedSetString.contains(lowerCasedSmoothedText)
                || lowerCasedSetNameLang.contains(lowerCasedSmoothedText);
    }

    /**
     * Same rule as the main filter but over location id, name and current value; the enabled flag
     * is not searched and every row is a candidate.
     */
    private boolean includeLocationSettingBean(RowFilter.Entry entry) {
        String text;
        try {
            text = locationFilterDocument.getText(0, locationFilterDocument.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting location filter text", ex);
            return false;
        }
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String lowerCasedSmoothedText = text.trim().toLowerCase();

        TableModel tableModel = (TableModel) entry.getModel();
        Integer row = (Integer) entry.getIdentifier();
        LocationSettingBean locationSettingBean = (LocationSettingBean) tableModel.getValueAt(row, -1);
        String lowerCasedLocationId = locationSettingBean.getLocationId() == null ? EMPTY_STRING : locationSettingBean.getLocationId().toLowerCase();
        String lowerCasedLocationName = locationSettingBean.getLocationName() == null ? EMPTY_STRING : locationSettingBean.getLocationName().toLowerCase();
        String lowerCasedLocationSetting = locationSettingBean.getLocationSetting() == null ? EMPTY_STRING : locationSettingBean.getLocationSetting().toLowerCase();
        return lowerCasedLocationId.contains(lowerCasedSmoothedText)
                || lowerCasedLocationName.contains(lowerCasedSmoothedText)
                || lowerCasedLocationSetting.contains(lowerCasedSmoothedText);
    }

    /**
     * Out-of-range rows give null. Any unlisted column, such as the -1 used by the row filters,
     * returns the whole bean. The icon column gives null because its renderer draws from the row
     * bean.
     */
    private Object getMainSettingTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= mainSettingBeanList.size()) {
            return null;
        }
        MainSettingBean mainSettingBean = mainSettingBeanList.get(rowIndex);
        if (MAIN_SETTING_TABLE_COLUMN_ICON == columnIndex) {
            return null;
        } else if (MAIN_SETTING_TABLE_COLUMN_SETTING_NAME == columnIndex) {
            return mainSettingBean.getSetNameLang() != null ? mainSettingBean.getSetNameLang() : mainSettingBean.getSetName();
        } else if (MAIN_SETTING_TABLE_COLUMN_SETTING_VALUE == columnIndex) {
            return mainSettingBean.getSetString();
        } else if ( MAIN_SETTING_TABLE_COLUMN_SETTING_ID == columnIndex) {
            return mainSettingBean.getSetId();
        }
        return mainSettingBean;
    }

    /**
     * Only the value column of rows with a refSetId can be edited, and only with the setting
     * privilege, which checkPrivilege tests on each call.
     */
    private boolean isMainSettingTableCellEditable(int rowIndex, int columnIndex) {
        if (MAIN_SETTING_TABLE_COLUMN_SETTING_VALUE != columnIndex) {
            return false;
        }

        final MainSettingBean mainSettingBean = mainSettingBeanList.get(rowIndex);
        final String refSetId = mainSettingBean.getRefSetId();
        return refSetId != null && !refSetId.isEmpty() && checkPrivilege();
    }

    /**
     * Ignores other columns, non-string values and unchanged text; a null stored value always
     * counts as changed. A real change marks the row and reloads the location table so unset
     * locations show the new value, which also drops any unsaved location edits.
     */
    private void setMainSettingTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (MAIN_SETTING_TABLE_COLUMN_SETTING_VALUE != columnIndex) {
            return;
        }
        if (!(aValue instanceof String)) {
            return;
        }
        final MainSettingBean mainSettingBean = mainSettingBeanList.get(rowIndex);
        final String oldSetString = mainSettingBean.getSetString();
        final String newSetString = (String) aValue;
        if (newSetString.equals(oldSetString)) {
            return;
        } else {
            modifiedMainSettingBeans.add(mainSettingBean);
            mainSettingBean.setSetString(newSetString);
            resetEnablements();
            reloadLocationSettings();
        }
    }

    /**
     * Returns a Boolean for the checkbox column; out-of-range rows give null and unlisted columns,
     * such as -1, return the bean.
     */
    private Object getLocationSettingTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= locationSettingBeanList.size()) {
            return null;
        }
        final LocationSettingBean locationSettingBean = locationSettingBeanList.get(rowIndex);
        if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_ID == columnIndex) {
            return locationSettingBean.getLocationId();
        } else if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_NAME == columnIndex) {
            return locationSettingBean.getLocationName();
        } else if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING_ENABLED == columnIndex) {
            return locationSettingBean.isLocationSettingEnabled();
        } else if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING == columnIndex) {
            return locationSettingBean.getLocationSetting();
        }
        return locationSettingBean;
    }

    /**
     * The checkbox needs only the privilege, while the value cell also needs the row's override to
     * be enabled.
     */
    private boolean isLocationSettingTableCellEditable(int rowIndex, int columnIndex) {
        if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING_ENABLED == columnIndex) {
            return checkPrivilege();
        } else if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING == columnIndex) {
            final LocationSettingBean locationSettingBean = locationSettingBeanList.get(rowIndex);
            return locationSettingBean.isLocationSettingEnabled() && checkPrivilege();
        }
        return false;
    }

    /**
     * Toggling the checkbox either way resets the value to the main value, so with main "5" and
     * override "7", unchecking shows "5" and checking again still shows "5". The toggle counts as
     * a change even if it ends where it began. Text edits count only when the text differs.
     * rowIndex is a model index, which is what fireTableRowsUpdated expects.
     */
    private void setLocationSettingTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING_ENABLED != columnIndex
                && LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING != columnIndex) {
            return;
        }

        final LocationSettingBean locationSettingBean = locationSettingBeanList.get(rowIndex);
        if (LOCATION_SETTING_TABLE_COLUMN_LOCATION_SETTING_ENABLED == columnIndex) {
            if (!(aValue instanceof Boolean)) {
                return;
            }
            locationSettingBean.setLocationSettingEnabled((Boolean) aValue);
            locationSettingBean.setLocationSetting(locationSettingBean.getSetString());
        } else {
            if (!(aValue instanceof String)) {
                return;
            }
            final String oldLocationSetting = locationSettingBean.getLocationSetting();
            final String newLocationSetting = (String) aValue;
            if (newLocationSetting.equals(oldLocationSetting)) {
                return;
            }
            locationSettingBean.setLocationSetting(newLocationSetting);
        }
        modifiedLocationSettingBeans.add(locationSettingBean);
        resetEnablements();
        locationSettingTableModel.fireTableRowsUpdated(rowIndex, rowIndex);
    }

    /**
     * Stores the flag first, then fires; the fire is skipped when the old and new values are
     * equal.
     */
    private void setLocationSettingApplicable(boolean locationSettingApplicable) {
        final boolean oldLocationSettingApplicable = this.locationSettingApplicable;
        this.locationSettingApplicable = locationSettingApplicable;
        propertyChangeSupport.firePropertyChange(PROP_LOCATIONSETTINGAPPLICABLE, oldLocationSettingApplicable, locationSettingApplicable);
    }

    /**
     * Admins pass at once. Everyone else needs a selected app node with a non-null code and the
     * SETTING privilege for their user and current location, so the system node never allows edits
     * for non-admins.
     */
    private boolean checkPrivilege() {
        if(EpbCommonQueryUtility.isAdmin(clientApplicationHome.getUserId())){
            return true;
        } else {
            final TreePath treePath = appTreeSelectionModel.getSelectionPath();
            if (treePath == null) {
                return false;
            }
            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            Object userObject = node.getUserObject();
            final AppBean appBean = userObject instanceof AppBean ? (AppBean) userObject : null;
            if (appBean == null) {
                return false;
            }

            final String appCode = appBean.getAppCode();
            if (appCode == null) {
                return false;
            } else if (!EpbApplicationUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), appCode, PRI_ID_SETTING)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * After a yes (0 is YES_OPTION), builds one entity per modified bean with a temporary key and
     * a WHERE clause for the rows it replaces. System rows give SET_ID IN ('A', 'B'). App rows
     * give ORG_ID = 'o' AND APP_CODE = 'c' AND ((SET_ID = 'A' AND SET_NO IS NULL) OR (SET_ID = 'B'
     * AND SET_NO = 2)). A single app code fits all rows because every reload empties the modified
     * set. The clause and entities are pushed remotely, the returned keys replace the temporary
     * ones, then the matching local rows are swapped for the new ones.
     */
    private void doSaveMainSetting() {
        final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_SAVE_MAIN_SETTING_CHANGES"), (String) saveMainSettingAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (0 != decision) {
            return;
        }

        try {
            List<Object> toPersist = new ArrayList<Object>();
            StringBuilder deletingSQLWhereClauseBuilder = new StringBuilder();
            // temporary negative rec keys, replaced by the ones returned from the server
            BigDecimal negativeRecKey = new BigDecimal(-1L * System.currentTimeMillis());

            for (MainSettingBean mainSettingBean : modifiedMainSettingBeans) {
                final String appCode = mainSettingBean.getAppCode();
                // A null app code marks a system setting, stored as an EpSysSetting; the others
                // become organisation rows.
                if (appCode == null) {
                    if (deletingSQLWhereClauseBuilder.length() == 0) {
                        deletingSQLWhereClauseBuilder.append("SET_ID IN (");
                    } else {
                        deletingSQLWhereClauseBuilder.append(", ");
                    }
                    final String setId = mainSettingBean.getSetId();
                    deletingSQLWhereClauseBuilder.append("'").append(setId).append("'");

                    final EpSysSetting epSysSetting = new EpSysSetting();
                    PropertyUtils.copyProperties(epSysSetting, mainSettingBean);
                    epSysSetting.setRecKey(
                            negativeRecKey = negativeRecKey.subtract(BigDecimal.ONE));
                    toPersist.add(epSysSetting);
                } else {
                    final String orgId = clientApplicationHome.getOrgId();
                    if (deletingSQLWhereClauseBuilder.length() == 0) {
                        // The organisation id has single quotes doubled before it is embedded; the
                        // app code and set ids are embedded as they are.
                        deletingSQLWhereClauseBuilder.append("ORG_ID = '").append(orgId.replace("'", "''")).append("'");
                        deletingSQLWhereClauseBuilder.append(" AND ").append("APP_CODE = '").append(appCode).append("'");
                        deletingSQLWhereClauseBuilder.append(" AND (");
                    } else {
                        deletingSQLWhereClauseBuilder.append(" OR ");
                    }
                    final String setId = mainSettingBean.getSetId();
                    final Short setNo = mainSettingBean.getSetNo();
                    deletingSQLWhereClauseBuilder.append("(");
                    deletingSQLWhereClauseBuilder.append("SET_ID = '").append(setId).append("'");
                    if (setNo == null) {
                        deletingSQLWhereClauseBuilder.append(" AND SET_NO IS NULL");
                    } else {
                        deletingSQLWhereClauseBuilder.append(" AND SET_NO = ").append(setNo);
                    }
                    deletingSQLWhereClauseBuilder.append(")");
                    final EpAppSettingOrg epAppSettingOrg = new EpAppSettingOrg();
                    PropertyUtils.copyProperties(epAppSettingOrg, mainSettingBean);
                    // Keys count down from the negative time, e.g. 1000 ms gives -1001, -1002, so
                    // each entity's key is unique within this save.
                    epAppSettingOrg.setRecKey(
                            negativeRecKey = negativeRecKey.subtract(BigDecimal.ONE));
                    epAppSettingOrg.setOrgId(orgId);

                    toPersist.add(epAppSettingOrg);
                }
            }
            // Closes either the SET_ID IN list or the group opened after APP_CODE, whichever the
            // first bean started.
            deletingSQLWhereClauseBuilder.append(")");

            // The first entity decides the table for the whole save, which holds because every
            // entity in one save has the same kind.
            final Object sampleEntity = toPersist.get(0);
            final String deletingTableName = sampleEntity instanceof EpSysSetting
                    ? StyleConvertor.toDatabaseStyle(EpSysSetting.class.getSimpleName())
                    : StyleConvertor.toDatabaseStyle(EpAppSettingOrg.class.getSimpleName());
            // Sends the new entities, the target table and the delete clause to the server; the
            // returned properties map each temporary key to its stored key.
            final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                    EpbSharedObjects.getCharset(),
                    clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(),
                    toPersist, deletingTableName, deletingSQLWhereClauseBuilder.toString());
            // A non-responsive or negative reply ends the save with local data and the pending
            // edits left as they were.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)
                    || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return;
            }

            // Looks up each temporary key as a string in the reply, so the local copies get the
            // server's record keys.
            for (Object object : toPersist) {
                if (object instanceof EpSysSetting) {
                    EpSysSetting epSysSetting = (EpSysSetting) object;
                    epSysSetting.setRecKey(
                            new BigDecimal(
                            responseProperties.getProperty(epSysSetting.getRecKey().toString())));
                } else {
                    EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) object;
                    epAppSettingOrg.setRecKey(
                            new BigDecimal(
                            responseProperties.getProperty(epAppSettingOrg.getRecKey().toString())));
                }
            }

            // Reads the local rows the same clause matches, so the same set is removed locally as
            // on the server.
            final List<Object> toRemove = sampleEntity instanceof EpSysSetting
                    ? EpbApplicationUtility.getEntityBeanResultList(EpSysSetting.class,
                    "SELECT * FROM EP_SYS_SETTING WHERE " + deletingSQLWhereClauseBuilder.toString(),
                    Collections.EMPTY_LIST)
                    : EpbApplicationUtility.getEntityBeanResultList(EpAppSettingOrg.class,
                    "SELECT * FROM EP_APP_SETTING_ORG WHERE " + deletingSQLWhereClauseBuilder.toString(),
                    Collections.EMPTY_LIST);
            // On success the reload drops the modified set and shows the stored values; on failure
            // the edits stay pending.
            boolean succeeded = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(toRemove, toPersist);
            if (succeeded) {
                reloadMainSettings();
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_MAIN_SETTING_SUCCEEDED"), (String) saveMainSettingAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_MAIN_SETTING_FAILED"), (String) saveMainSettingAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            }
        } catch (Throwable throwable) {
            LOG.error("error saving main setting", throwable);
        }
    }

    /**
     * Discarding simply reloads from the database, which empties the modified set and the location
     * table.
     */
    private void doDiscardMainSetting() {
        final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DISCARD_MAIN_SETTING_CHANGES"), (String) discardMainSettingAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (0 != decision) {
            return;
        }

        reloadMainSettings();
    }

    /**
     * After a yes, writes a new EpAppSettingLoc for every enabled row, modified or not. The delete
     * clause covers all locations of the organisation for this app, set id and set number, so
     * unchecked locations lose their stored override. The reply's keys replace the temporary ones
     * before the local remove-and-persist.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void doSaveLocationSetting() {
        final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_SAVE_LOCATION_SETTING_CHANGES"), (String) saveLocationSettingAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (0 != decision) {
            return;
        }

        try {
            List<Object> toPersist = new ArrayList<Object>();
            // temporary negative rec keys, replaced by the ones returned from the server
            BigDecimal negativeRecKey = new BigDecimal(-1L * System.currentTimeMillis());

            // Disabled rows produce no entity, and the delete clause then removes their stored
            // row.
            for (LocationSettingBean locationSettingBean : locationSettingBeanList) {
                if (!locationSettingBean.isLocationSettingEnabled()) {
                    continue;
                }

                final EpAppSettingLoc epAppSettingLoc = new EpAppSettingLoc();
                PropertyUtils.copyProperties(epAppSettingLoc, locationSettingBean);
                epAppSettingLoc.setRecKey(
                        negativeRecKey = negativeRecKey.subtract(BigDecimal.ONE));
                // The location id and the row's current value override the copied main-bean
                // values, so each stored row carries its own location and string.
                epAppSettingLoc.setLocId(locationSettingBean.getLocationId());
                epAppSettingLoc.setSetString(locationSettingBean.getLocationSetting());

                toPersist.add(epAppSettingLoc);
            }


            StringBuilder deletingSQLWhereClauseBuilder = new StringBuilder();

            // Every row was copied from the same main bean, so the first row's app code, set id
            // and set number describe them all.
            final LocationSettingBean locationSettingBean = locationSettingBeanList.get(0);
            final String appCode = locationSettingBean.getAppCode();
            final String setId = locationSettingBean.getSetId();
            final Short setNo = locationSettingBean.getSetNo();

            // Limits the delete to locations of the current organisation, matching the EP_LOC
            // query that built the rows.
            deletingSQLWhereClauseBuilder.append("LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = '").append(clientApplicationHome.getOrgId()).append("')");
            deletingSQLWhereClauseBuilder.append(" AND APP_CODE = '").append(appCode).append("'");
            deletingSQLWhereClauseBuilder.append(" AND ").append("SET_ID = '").append(setId).append("'");
            if (setNo == null) {
                deletingSQLWhereClauseBuilder.append(" AND ").append("SET_NO IS NULL");
            } else {
                deletingSQLWhereClauseBuilder.append(" AND ").append("SET_NO = ").append(setNo);
            }

            // The target table name comes from the entity class through StyleConvertor, as in the
            // main save.
            final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                    EpbSharedObjects.getCharset(),
                    clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(),
                    toPersist, StyleConvertor.toDatabaseStyle(EpAppSettingLoc.class.getSimpleName()), deletingSQLWhereClauseBuilder.toString());
            // Any failed reply leaves the location edits pending and unsaved.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)
                    || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return;
            }

            // Every entity here is an EpAppSettingLoc, so each temporary key is swapped for the
            // one the server returned.
            for (Object object : toPersist) {
                EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) object;
                epAppSettingLoc.setRecKey(
                        new BigDecimal(
                        responseProperties.getProperty(epAppSettingLoc.getRecKey().toString())));
            }

            // Fetches the local rows the delete clause matches, so the local store mirrors the
            // server's replacement.
            final List<Object> toRemove = EpbApplicationUtility.getEntityBeanResultList(
                    EpAppSettingLoc.class,
                    "SELECT * FROM EP_APP_SETTING_LOC WHERE " + deletingSQLWhereClauseBuilder.toString(),
                    Collections.EMPTY_LIST);
            // On success the table is reloaded, which rebuilds the rows and clears the modified
            // set; on failure the edits stay pending.
            boolean succeeded = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(toRemove, toPersist);
            if (succeeded) {
                reloadLocationSettings();
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_LOCATION_SETTING_SUCCEEDED"), (String) saveLocationSettingAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_LOCATION_SETTING_FAILED"), (String) saveLocationSettingAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            }
        } catch (Throwable throwable) {
            LOG.error("error saving location setting", throwable);
        }
    }

    /**
     * After a yes, reloads the rows for the selected main setting, dropping every pending location
     * edit.
     */
    private void doDiscardLocationSetting() {
        final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DISCARD_LOCATION_SETTING_CHANGES"), (String) discardLocationSettingAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (0 != decision) {
            return;
        }

        reloadLocationSettings();
    }
}
