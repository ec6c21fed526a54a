/*
 * Backs a Swing screen for browsing and editing configuration properties. It owns the package and
 * language combo models, a tree of config entries, three filter documents, and a property table
 * with its sorter and row filter, plus the actions a view binds to. Picking a package or language
 * rebuilds the tree from database rows, and selecting one tree node loads that entry's properties
 * into the table, adding default width and tooltip rows for each title key. Table edits collect in
 * a modified set that save, discard, import and export work from, and application properties are
 * read and written on a worker thread behind a modal progress dialog. Tree checkboxes, kept apart
 * from the tree selection, mark entries for distribution.
 */
package com.bririren.syscfg;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.LocaleAdapter;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpLang;
import com.bririren.pst.entity.EpPack;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as its own item listener for combo events, tree selection listener, document listener for
 * all three filter documents, and comparator for property rows. postInit registers the selection
 * and document listeners. Whatever wires the combo boxes must register itemStateChanged.
 */
class ConfigPM implements ItemListener, TreeSelectionListener, DocumentListener, Comparator<PropertyBean>{
    /**
     * Paints each tree row as a checkbox followed by the normal tree label, inside a transparent
     * left-aligned panel. The checkbox shows membership in selectedNodes, not the JTree selection,
     * so ticking and selecting are independent.
     */
    private class CheckBoxTreeCellRenderer implements TreeCellRenderer {

        private final JCheckBox checkBox = new JCheckBox();
        private final DefaultTreeCellRenderer defaultTreeCellRenderer = new DefaultTreeCellRenderer();
        private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        /**
         * Making the checkbox, label and panel non-opaque, with a fully transparent non-selection
         * background, lets the tree's own background show through unselected rows. A non-focusable
         * checkbox does not take keyboard focus from the tree.
         */
        public CheckBoxTreeCellRenderer() {
            panel.add(checkBox); 
            panel.add(defaultTreeCellRenderer);
            checkBox.setOpaque(false);
            checkBox.setFocusable(false);
            
            defaultTreeCellRenderer.setOpaque(false);
            defaultTreeCellRenderer.setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));
            // Leaves get the file icon, and expanded or collapsed branches get the folder icon.
            defaultTreeCellRenderer.setLeafIcon(fileIcon);
            defaultTreeCellRenderer.setOpenIcon(folderIcon);
            defaultTreeCellRenderer.setClosedIcon(folderIcon);
            panel.setBorder(null);
            panel.setOpaque(false);
        }        
        
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, 
                boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // The shared default renderer is configured first for every value, so its text, icon
            // and selection colours are reset before the overrides below.
            defaultTreeCellRenderer.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            // The two group nodes can have no children and would then be drawn as leaves with the
            // file icon, so they are forced to the folder icon.
            if (value == appsNode || value == libsNode){
                defaultTreeCellRenderer.setIcon(folderIcon);
            }
            DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode) value;
            // Config entries show their description. The root and group nodes hold plain strings
            // and keep the default toString text.
            if (defaultMutableTreeNode.getUserObject() instanceof ConfigBean){                
                ConfigBean configBean = (ConfigBean) defaultMutableTreeNode.getUserObject();
                defaultTreeCellRenderer.setText(configBean.getDescription());                
            }
            // The checkbox state is recomputed on every paint because one panel instance is reused
            // for all rows.
            checkBox.setSelected(selectedNodes.contains(defaultMutableTreeNode));
            // Revalidating lets the FlowLayout resize the reused panel to the new label width
            // before it is returned.
            panel.revalidate();
            return panel;
        }        
        
    }
        
    /**
     * Edits a tree row by showing the same checkbox-plus-label panel. A click on the checkbox
     * toggles that node in selectedNodes and ends editing straight away, so no edit value is ever
     * committed.
     */
    private class CheckBoxTreeCellEditor extends AbstractCellEditor implements TreeCellEditor, ActionListener {

        /**
         * Has its own renderer instance so the live editor component is not the panel that paints
         * the other rows.
         */
        private final CheckBoxTreeCellRenderer dedicatedRenderer = new CheckBoxTreeCellRenderer();

        private DefaultMutableTreeNode editingNode;

        public CheckBoxTreeCellEditor() {
            // Clicks on the editor's checkbox arrive in actionPerformed below.
            dedicatedRenderer.checkBox.addActionListener(this);
        }
        
        @Override
        public Component getTreeCellEditorComponent(JTree tree, Object value, 
                boolean isSelected, boolean expanded, boolean leaf, int row) {
            // The node under edit is remembered for actionPerformed, which has no other way to
            // know which row was clicked.
            editingNode = (DefaultMutableTreeNode) value;
            // Drawn as selected and focused because the editor sits on the row the user is
            // interacting with.
            return dedicatedRenderer.getTreeCellRendererComponent(tree, value, true, expanded, leaf, row, true);
        }                
        
        @Override
        public Object getCellEditorValue() {
            // Nothing is committed through the editor value; the whole effect happens in
            // actionPerformed.
            return null;
        }        
        
        /**
         * Toggles the edited node and cascades the new state down two levels, repainting only the
         * nodes whose membership actually changed.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // Nodes hidden by the config filter are detached and have no parent, so the
                // cascade below would miss them. Ticking the root or a group is therefore refused
                // while anything is filtered out.
                if (editingNode==configBeanTreeModel.getRoot() || editingNode==appsNode || editingNode==libsNode){
                    if (!filteredAppConfigNodes.isEmpty() || !filteredLibConfigNodes.isEmpty()){
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NOT_APPLICABLE_IN_FILTERED_MODE"), 
                                bundle.getString("LABEL_CONFIG_FILTER"), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                // Flips membership: a ticked node is unticked and an unticked node is ticked.
                if (selectedNodes.contains(editingNode)){ 
                    selectedNodes.remove(editingNode);                
                }else{
                    selectedNodes.add(editingNode);
                }
                boolean shouldInclude = selectedNodes.contains(editingNode);
                // The tree is root, then common and the two groups, then app or library nodes, so
                // children plus grandchildren reach every node. Example: ticking the root adds
                // common, apps and libs (their parent is the root) and every app and lib node
                // (their grandparent is the root).
                for (DefaultMutableTreeNode node : allNodes) {
                    if (node.getParent()==editingNode || (node.getParent()!=null && node.getParent().getParent()==editingNode)){
                        // Set.add and Set.remove return true only when membership changed, so
                        // already-matching nodes are not repainted.
                        boolean changed = (shouldInclude) ? (selectedNodes.add(node)) : (selectedNodes.remove(node));
                        if (changed){
                            configBeanTreeModel.nodeChanged(node);
                        }
                    }
                }                
            } finally {
                // Editing is cancelled in finally, including after the filtered-mode message
                // returns early, so the tree goes back to renderer painting.
                super.cancelCellEditing();
            }
        }  
        
    }
    
    /**
     * A combo change fires DESELECTED for the old item and SELECTED for the new one. Reacting only
     * to SELECTED rebuilds once per change, and the table is emptied because no entry is selected
     * in the new tree.
     */
    @Override
    public void itemStateChanged(final ItemEvent e) {
        if (ItemEvent.DESELECTED == e.getStateChange()){
            return;
        }
        reloadConfigBeans();
        reloadProperties(null);
    }    
    
    /**
     * Properties load only when exactly one node is selected. The root and group nodes hold
     * strings, so they map to null and leave the table empty, as does a cleared selection.
     */
    @Override
    public void valueChanged(final TreeSelectionEvent e) {
        int count = configBeanSelectionModel.getSelectionCount();
        if (count!=1){
            reloadProperties(null);
        }else{
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) configBeanSelectionModel.getSelectionPath().getLastPathComponent();
            Object userObject = node.getUserObject();
            reloadProperties((userObject instanceof ConfigBean) ? ((ConfigBean) userObject) : (null));
        }
    }
        
    /**
     * All three document callbacks go to doFilter, which tells the config filter apart from the
     * two property filters by document.
     */
    @Override
    public void insertUpdate(final DocumentEvent e) {
        doFilter(e);
    }    
    
    @Override
    public void removeUpdate(final DocumentEvent e) {
        doFilter(e);
    }
    
    @Override
    public void changedUpdate(final DocumentEvent e) {
        doFilter(e);
    }    
    
    /**
     * Orders rows by key using case-sensitive String order, so for example "B.title" sorts before
     * "a.title".
     */
    @Override
    public int compare(final PropertyBean propertyBean1, final PropertyBean propertyBean2) {
        return propertyBean1.getKey().compareTo(propertyBean2.getKey());
    }        
    
    /**
     * Listeners receive showTitles, showTooltips, showWidths and showBlocks changes fired by the
     * setters below.
     */
    public void addPropertyChangeListener(final PropertyChangeListener listener){
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(final PropertyChangeListener listener){
        propertyChangeSupport.removePropertyChangeListener(listener);        
    }
    
    /**
     * Drops all loaded state. Editing is cancelled before reload so the editor does not keep a
     * detached node, and the reload makes the tree show its now-empty root.
     */
    public void cleanup(){
        clearTree();        
        appCodeToTemplates.clear();
        treeCellEditor.cancelCellEditing();
        configBeanTreeModel.reload();
        filteredAppConfigNodes.clear();
        filteredLibConfigNodes.clear();        
        packageComboBoxModel.removeAllElements();
        languageComboBoxModel.removeAllElements();     
        propertyBeans.clear();
        modifiedPropertyBeans.clear();
    }
    
    /**
     * Typing the code into the config filter triggers filterConfigs through this object's document
     * listener, so the tree narrows to entries containing the code. The entry whose app code
     * equals it exactly is then selected, which loads its properties through valueChanged. Null or
     * empty codes do nothing, and any error is logged rather than thrown.
     */
    public void gotoApplication(final String appCode){
        try {
            if (appCode==null || appCode.isEmpty()){
                return;
            }
            // Replacing the text fires a removeUpdate, which restores all hidden nodes, and then
            // an insertUpdate, which applies the new filter.
            configFilterTextModel.remove(0, configFilterTextModel.getLength());
            configFilterTextModel.insertString(0, appCode, null);
            DefaultMutableTreeNode targetNode = null;
            
            // Searches allNodes, so the match is found whether or not it is attached. A node whose
            // app code equals the filter text always passes the substring filter, so it stays
            // visible.
            for (DefaultMutableTreeNode defaultMutableTreeNode : allNodes) {
                Object userObject = defaultMutableTreeNode.getUserObject();
                if (userObject instanceof AppConfigBean && appCode.equals(((AppConfigBean) userObject).getAppCode())){
                    targetNode = defaultMutableTreeNode;
                    break;
                }
            }
            
            if (targetNode==null){
                return;
            }
            // The path is built from the node's parent chain up to the root, which is what the
            // selection model needs.
            TreeNode[] pathToRoot = configBeanTreeModel.getPathToRoot(targetNode);
            TreePath treePath = new TreePath(pathToRoot);
            configBeanSelectionModel.setSelectionPath(treePath);            
        }catch (Throwable throwable){
            LOG.error("error going to application", throwable);
        }
    }
    
    /**
     * Reports whether a row has unsaved edits; null gives false.
     */
    public boolean isModifiedPropertyBean(final PropertyBean propertyBean){
        return propertyBean!=null && (modifiedPropertyBeans.contains(propertyBean));        
    }
    
    /**
     * Runs at the end of the constructor, once every final field is set. Privileges are read
     * before the first tree build, because reloadConfigBeans ends in resetEnablements. Packages
     * and languages are loaded first because the tree build needs their selections. Listeners are
     * added last, so the initial loads and filter clearing raise no callbacks.
     */
    private void postInit(){
        TableColumn tableColumn;
        
        // Column model indexes 0 and 1 map to the key and the value in
        // getPropertyBeanTableValueAt.
        tableColumn = new TableColumn(COLUMN_KEY);
        tableColumn.setHeaderValue(stringPropertyName);
        propertyBeanTableColumnModel.addColumn(tableColumn);
        
        tableColumn = new TableColumn(COLUMN_VALUE);
        tableColumn.setHeaderValue(stringPropertyValue);
        // The value renderer is given this object, which exposes isModifiedPropertyBean.
        tableColumn.setCellRenderer(new PropertyValueTableCellRenderer(this));
        tableColumn.setCellEditor(new PropertyValueTableCellEditor());
        propertyBeanTableColumnModel.addColumn(tableColumn);        
        
        // The row filter runs whenever the sorter sorts, which is how text filters and show flags
        // take effect.
        propertyBeanTableRowSorter.setRowFilter(propertyBeanTableRowFilter);
        getApplicationPrivilege();
        loadPackages();  
        loadLanguages();        
        reloadConfigBeans();        
        
        configBeanSelectionModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
        configBeanSelectionModel.addTreeSelectionListener(this);
        
        configFilterTextModel.addDocumentListener(this);
        propertyNameFilterTextModel.addDocumentListener(this);
        propertyValueFilterTextModel.addDocumentListener(this);
    }
    
    /**
     * The standard package is read-only here, so reset, save, discard and distribute are all
     * disabled for it. Save and discard also need pending edits, and each action needs its
     * privilege. Export and import are not touched.
     */
    private void resetEnablements(){
        boolean isDefaultPackage = isDefaultPackage((EpPack) packageComboBoxModel.getSelectedItem());
        
        resetPackageAction.setEnabled(!isDefaultPackage && doRresetPrivilege);
        
        saveAction.setEnabled(!isDefaultPackage && !modifiedPropertyBeans.isEmpty() && doSavePrivilege);
        discardAction.setEnabled(!isDefaultPackage && !modifiedPropertyBeans.isEmpty() && doSavePrivilege);
        
        distributeAction.setEnabled(!isDefaultPackage && doDistributePrivilege);

    }
    
    /**
     * Each flag is a separate privilege check for the current user, location and this screen's app
     * code. The flags stay false unless the check grants them.
     */
    private void getApplicationPrivilege(){
        doRresetPrivilege = BusinessUtility.checkPrivilege(applicationHome.getUserId(),
            applicationHome.getLocId(), applicationHome.getAppCode(), "RESET");
        doDistributePrivilege = BusinessUtility.checkPrivilege(applicationHome.getUserId(),
            applicationHome.getLocId(), applicationHome.getAppCode(), "DISTRIBUTE");
        doSavePrivilege = BusinessUtility.checkPrivilege(applicationHome.getUserId(),
            applicationHome.getLocId(), applicationHome.getAppCode(), "SAVE");
    }
    
    /**
     * A package counts as the default only when its id equals "standard" ignoring case; a null
     * package or id gives false.
     */
    private boolean isDefaultPackage(final EpPack epPack){
        return (epPack!=null && (epPack.getPackId()!=null) && (epPack.getPackId().equalsIgnoreCase("standard")));
    }
    
    /**
     * The query sorts names descending and the loop takes from the end, so the combo receives
     * packages in ascending name order. Example: rows C, B, A are added as A, B, C.
     */
    private void loadPackages(){
        packageComboBoxModel.removeAllElements();
        String currentPackage = ConfigUtility.getPackageName();
        List<EpPack> epPacks = EpbApplicationUtility.getEntityBeanResultList(EpPack.class,
                "SELECT * FROM EP_PACK ORDER BY PACK_NAME DESC", Collections.<Object>emptyList());
        EpPack inUsedPackageCandidate = null;
        
        while (!epPacks.isEmpty()){
            EpPack epPack = epPacks.remove(epPacks.size()-1);
            // The first package whose id matches the running package name, ignoring case, is kept
            // for selection.
            if ((inUsedPackageCandidate==null) && (epPack.getPackId().equalsIgnoreCase(currentPackage))){
                inUsedPackageCandidate = epPack;
            }
            packageComboBoxModel.addElement(epPack);
        }
        // Without a match, DefaultComboBoxModel keeps the element it auto-selected when the first
        // item was added to the empty model.
        if (inUsedPackageCandidate!=null){
            packageComboBoxModel.setSelectedItem(inUsedPackageCandidate);
        }
    }

    /**
     * Same descending-then-pop pattern as loadPackages, giving ascending description order. The
     * first language whose charset equals the application's charset is preselected; otherwise the
     * first added item stays selected.
     */
    private void loadLanguages(){
        languageComboBoxModel.removeAllElements();
        List<EpLang> epLangs = EpbApplicationUtility.getEntityBeanResultList(EpLang.class,
                "SELECT * FROM EP_LANG ORDER BY DESCRIPTION DESC", Collections.<Object>emptyList());                
        EpLang inUsedEpLang = null;
        
        while (!epLangs.isEmpty()){
            EpLang epLang = epLangs.remove(epLangs.size()-1);
            if ((inUsedEpLang==null) && (epLang.getCharset().equals(applicationHome.getCharset()))){
                inUsedEpLang = epLang;
            }
            languageComboBoxModel.addElement(epLang); 
        }
        if (inUsedEpLang!=null){
            languageComboBoxModel.setSelectedItem(inUsedEpLang);
        }
    }
    
    /**
     * Rebuilds the tree: the root labelled as system config, then a common entry, then application
     * and library groups. Apps with a URL go under applications and the rest under libraries,
     * named in the chosen language where a translation exists.
     */
    private void reloadConfigBeans(){        
        DefaultMutableTreeNode root;
        DefaultMutableTreeNode commonConfigBeanNode;
        Map<String, String> idToLangName;
        List<EpAppLang> epAppLangs;
        List<EpApp> epApps;
        
        try{
            // The filtered lists are cleared before the filter text. Clearing the text can fire
            // filterConfigs, which would otherwise reinsert old hidden nodes into the discarded
            // groups.
            clearTree();
            filteredAppConfigNodes.clear();
            filteredLibConfigNodes.clear();            
            clearFilter(configFilterTextModel);
            
            // Without a package or language the tree stays empty, but the finally block still
            // reloads it and resets actions.
            EpPack epPack = (EpPack) packageComboBoxModel.getSelectedItem();
            if (epPack==null){
                return;
            }
            EpLang epLang = (EpLang) languageComboBoxModel.getSelectedItem();
            if (epLang==null){
                return;
            }
            
            root = (DefaultMutableTreeNode) configBeanTreeModel.getRoot();
            root.setUserObject(stringSystemConfig);
            
            // The common entry is always the first child of the root.
            ConfigBean commonConfigBean = new CommonConfigBean(stringCommonConfig);
            commonConfigBeanNode = new DefaultMutableTreeNode(commonConfigBean);
            root.add(commonConfigBeanNode);
            allNodes.add(commonConfigBeanNode);
            
            // Maps app id to its name in the selected language's charset, for use in place of the
            // base name.
            epAppLangs = EpbApplicationUtility.getEntityBeanResultList(EpAppLang.class,
                "SELECT APP_ID, APP_NAME FROM EP_APP_LANG WHERE CHARSET = ?", Arrays.<Object>asList(epLang.getCharset()));
            idToLangName = new HashMap<String, String>();
            for (EpAppLang epAppLang : epAppLangs) {
                idToLangName.put(epAppLang.getAppId(), epAppLang.getAppName());
            }
            epAppLangs.clear();  
            
            // Only apps with type J that are enabled are shown. The APP_ID ordering is the child
            // order calculateIndex restores when filtered nodes come back.
            epApps = EpbApplicationUtility.getEntityBeanResultList(EpApp.class,
                "SELECT APP_ID, APP_CODE, APP_NAME, APP_URL FROM EP_APP WHERE APP_TYPE= 'J' AND APP_ENABLE = 'Y' ORDER BY APP_ID", Collections.<Object>emptyList());
            // The group nodes are created only when the query returns rows. The library group is
            // created even if every app turns out to have a URL.
            if (!epApps.isEmpty()){
                appsNode = new DefaultMutableTreeNode(stringApplicationConfig);
                root.add(appsNode);
                allNodes.add(appsNode);
                libsNode = new DefaultMutableTreeNode(stringLibraryConfig);
                root.add(libsNode);
                allNodes.add(libsNode);
                
                for (EpApp epApp : epApps) {
                    // A translated name wins over the base name. remove takes the entry out of the
                    // map as it is used.
                    String appName = (idToLangName.containsKey(epApp.getAppId())) ? (idToLangName.remove(epApp.getAppId())) : (epApp.getAppName());
                    // The description reads id - name - code, for example "A01 - Sales - SAL", and
                    // is what the tree shows and the filter searches.
                    String description = getApplicationDescription(epApp.getAppId(), epApp.getAppCode(), appName);
                    String appURL = epApp.getAppUrl();
                    // A non-empty URL makes the row an application entry; a null or empty URL
                    // makes it a library entry.
                    if (appURL!=null && !appURL.isEmpty()){
                        ConfigBean appConfigBean = new AppConfigBean(epApp.getAppId(), epApp.getAppCode(), appName, appURL, description);
                        DefaultMutableTreeNode appConfigBeanNode = new DefaultMutableTreeNode(appConfigBean);
                        appsNode.add(appConfigBeanNode);
                        allNodes.add(appConfigBeanNode);                        
                    }else{
                        ConfigBean libConfigBean = new LibConfigBean(epApp.getAppId(), epApp.getAppCode(), description);
                        DefaultMutableTreeNode libConfigBeanNode = new DefaultMutableTreeNode(libConfigBean);
                        libsNode.add(libConfigBeanNode);
                        allNodes.add(libConfigBeanNode);
                    }
                }                     
            }
            idToLangName.clear();
            epApps.clear();
            
        }finally{
            // Runs even on early return. Cancelling the edit drops any reference to a removed
            // node, reload tells the JTree the whole structure changed, and resetEnablements
            // follows the selected package.
            treeCellEditor.cancelCellEditing();
            configBeanTreeModel.reload();         
            resetEnablements();
        }
    }
    
    /**
     * Replaces the table content with the properties of the given entry. Rows come from the loader
     * that matches the entry type, title keys get default width and tooltip companions, and the
     * rows are sorted by key. Null or group entries leave the table empty, and pending edits are
     * always dropped.
     */
    private void reloadProperties(final ConfigBean configBean){
        Properties properties;
        
        try{
            // Clearing the modified set here keeps every pending edit tied to the entry currently
            // shown, which doSave and doDiscard rely on.
            propertyBeans.clear();
            modifiedPropertyBeans.clear(); 
            synthesizedWidthKeys.clear();
            // Clearing the property filters fires document events that re-sort the table; the rows
            // are already empty at that point.
            clearFilter(propertyNameFilterTextModel);
            clearFilter(propertyValueFilterTextModel);
            
            EpPack epPack = (EpPack) packageComboBoxModel.getSelectedItem();
            if (epPack==null){
                return;
            }
            EpLang epLang = (EpLang) languageComboBoxModel.getSelectedItem();
            if (epLang==null){
                return;
            } 

            // Clears the JDK ResourceBundle cache before loading, so bundles looked up during this
            // call are read again rather than reused from earlier lookups.
            ResourceBundle.clearCache();

            String packageName = epPack.getPackId();
            String charset = epLang.getCharset();
            // The language's charset code is turned into the Locale passed to every loader.
            Locale locale = LocaleAdapter.toLocale(charset);
            
            if (configBean instanceof CommonConfigBean){
                properties = ConfigUtility.loadCommonConfig(packageName, locale);            
            }else if (configBean instanceof LibConfigBean){
                properties = ConfigUtility.loadLibConfig(((LibConfigBean) configBean).getBaseName(), packageName, locale);
            }else if (configBean instanceof AppConfigBean){
                properties = getApplicationProperties((AppConfigBean) configBean, packageName, locale);
            }else{
                return;
            }

            // stringPropertyNames has no defined order, which is why the list is sorted at the
            // end.
            for (String key : properties.stringPropertyNames()) {
                PropertyBean propertyBean = new PropertyBean();
                propertyBean.setKey(key);
                propertyBean.setValue(properties.getProperty(key));
                propertyBean.setConfigBean(configBean);

                propertyBeans.add(propertyBean);
                
                // Example: key "grid.c1.title" with no "grid.c1.width" gets a width row of 75,
                // recorded as synthesized. lastIndexOf strips only the final suffix, so
                // "a.title.title" yields "a.title.width".
                if (key.endsWith(TITLE_SUFFIX)){
                    String widthKey = key.substring(0, key.lastIndexOf(TITLE_SUFFIX))+WIDTH_SUFFIX;
                    if (!properties.containsKey(widthKey)){
                        PropertyBean widthPropertyBean = new PropertyBean();
                        widthPropertyBean.setKey(widthKey);
                        widthPropertyBean.setValue(Integer.toString(75));
                        widthPropertyBean.setConfigBean(configBean);
                        propertyBeans.add(widthPropertyBean);
                        synthesizedWidthKeys.add(widthKey);
                    }
                    // A missing tooltip gets an empty row. These rows, like synthesized widths,
                    // reach storage only if edited, because doSave sends only modified rows.
                    String tooltipKey = key.substring(0, key.lastIndexOf(TITLE_SUFFIX))+TOOLTIP_SUFFIX;
                    if (!properties.containsKey(tooltipKey)){
                        PropertyBean tooltipPropertyBean = new PropertyBean();
                        tooltipPropertyBean.setKey(tooltipKey);
                        tooltipPropertyBean.setValue(EMPTY_STRING);
                        tooltipPropertyBean.setConfigBean(configBean);
                        propertyBeans.add(tooltipPropertyBean);
                    }                    
                }
            }
            properties.clear();                    

            // Sorted with this object's compare, so rows appear in key order.
            Collections.sort(propertyBeans, this);
            
        }finally{
            // In finally, the table is refreshed and actions re-evaluated even when loading
            // stopped early. The cache is cleared again afterwards.
            propertyBeanTableModel.fireTableDataChanged();
            resetEnablements();            
            
            ResourceBundle.clearCache();            
        }
    }
    
    /**
     * Detaches every tracked node and drops its user object, then does the same for the root,
     * which is not in allNodes. Ticks are cleared because their nodes are gone.
     */
    private void clearTree(){
        for (DefaultMutableTreeNode node : allNodes) {
            node.removeAllChildren();
            node.setUserObject(null);
        }
        allNodes.clear();
        selectedNodes.clear();
        ((DefaultMutableTreeNode) configBeanTreeModel.getRoot()).setUserObject(null);
        ((DefaultMutableTreeNode) configBeanTreeModel.getRoot()).removeAllChildren();
    }
    
    /**
     * Reads the config filter text. Blank text restores every hidden node; otherwise each group is
     * narrowed or widened to entries containing the text. A failed read logs and leaves the tree
     * as it was.
     */
    private void filterConfigs(){
        String text;

        try {
            text = configFilterTextModel.getText(0, configFilterTextModel.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return;
        }        

        if (text==null || text.trim().length()==0){
            recoverFromFilter(appsNode, filteredAppConfigNodes);            
            recoverFromFilter(libsNode, filteredLibConfigNodes);
        }else{
            searchAndSwap(text, appsNode, filteredAppConfigNodes);
            searchAndSwap(text, libsNode, filteredLibConfigNodes);
            
        }
        
        // Nodes were moved without per-node model events, so editing is cancelled and the whole
        // model reloaded for the JTree to see the change.
        treeCellEditor.cancelCellEditing();
        configBeanTreeModel.reload();        
    }

    /**
     * Each hidden node is reinserted at its id-ordered position, so the order of the list does not
     * matter. Removing from the end keeps the remaining indexes valid.
     */
    private void recoverFromFilter(final DefaultMutableTreeNode parentNode, final List<DefaultMutableTreeNode> filteredNodes) {
        DefaultMutableTreeNode node;
        for (int i = filteredNodes.size() - 1; i >= 0; i--) {
            node = filteredNodes.get(i);                    
            parentNode.insert(node, calculateIndex(parentNode, node));
            filteredNodes.remove(i);
        }         
    }

    /**
     * Matching is a case-insensitive substring test on the trimmed text. Apps are tested on id,
     * code, name and description; libraries on base name and description. Example: filter " sal "
     * becomes "SAL" and keeps an app whose code is "sal01".
     */
    private void searchAndSwap(final String text, final DefaultMutableTreeNode parentNode, final List<DefaultMutableTreeNode> filteredNodes) {
        DefaultMutableTreeNode node;
        ConfigBean configBean;
        String trimmedUpperText = text.trim().toUpperCase();
        int oldSize = filteredNodes.size();

        // Pass one walks visible children backwards so remove(i) never shifts a child not yet
        // visited. Non-matching children are appended to the hidden list.
        for (int i = parentNode.getChildCount() - 1; i >= 0; i--) {
            node = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            configBean = (ConfigBean) node.getUserObject();
            if (configBean instanceof AppConfigBean) {
                if ((!((AppConfigBean) configBean).getAppId().toUpperCase().contains(trimmedUpperText))
                        && (!((AppConfigBean) configBean).getAppCode().toUpperCase().contains(trimmedUpperText))
                        && (!((AppConfigBean) configBean).getAppName().toUpperCase().contains(trimmedUpperText))
                        && (!((AppConfigBean) configBean).getDescription().toUpperCase().contains(trimmedUpperText))) {
                    filteredNodes.add(node);
                    parentNode.remove(i);
                }
            } else if (configBean instanceof LibConfigBean) {
                if ((!((LibConfigBean) configBean).getBaseName().toUpperCase().contains(trimmedUpperText))
                        && (!((LibConfigBean) configBean).getDescription().toUpperCase().contains(trimmedUpperText))) {
                    filteredNodes.add(node);
                    parentNode.remove(i);
                }
            }
        }

        // Pass two looks only at the entries hidden before this call, since those appended above
        // just failed the test. Walking backwards keeps the unvisited indexes valid as matches are
        // reinserted. This is how deleting characters widens the tree again.
        for (int i = oldSize - 1; i >= 0; i--) {
            node = filteredNodes.get(i);
            configBean = (ConfigBean) node.getUserObject();
            if (configBean instanceof AppConfigBean) {
                if ((((AppConfigBean) configBean).getAppId().toUpperCase().contains(trimmedUpperText))
                        || (((AppConfigBean) configBean).getAppCode().toUpperCase().contains(trimmedUpperText))
                        || (((AppConfigBean) configBean).getAppName().toUpperCase().contains(trimmedUpperText))
                        || (((AppConfigBean) configBean).getDescription().toUpperCase().contains(trimmedUpperText))) {
                    parentNode.insert(node, calculateIndex(parentNode, node));
                    filteredNodes.remove(i);
                }
            } else if (configBean instanceof LibConfigBean) {
                if (((LibConfigBean) configBean).getBaseName().toUpperCase().contains(trimmedUpperText)
                        || ((LibConfigBean) configBean).getDescription().toUpperCase().contains(trimmedUpperText)) {
                    parentNode.insert(node, calculateIndex(parentNode, node));
                    filteredNodes.remove(i);
                }
            }
        }
    }

    /**
     * Returns the first child position whose id is greater than or equal to the node's id, keeping
     * children in ascending id order. Example: children A01 and A03 with A02 inserted gives 1. No
     * children gives 0, and a larger id or a non-app, non-library child gives the end.
     */
    private int calculateIndex(final DefaultMutableTreeNode parentNode, final DefaultMutableTreeNode node) {
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            ConfigBean configBean = (ConfigBean) ((DefaultMutableTreeNode)parentNode.getChildAt(i)).getUserObject();
            if (configBean instanceof AppConfigBean) {
                if (((AppConfigBean) configBean).getAppId().compareTo(((AppConfigBean) node.getUserObject()).getAppId()) >= 0) {
                    return i;
                }
            } else if (configBean instanceof LibConfigBean) {
                if (((LibConfigBean) configBean).getLibId().compareTo(((LibConfigBean) node.getUserObject()).getLibId()) >= 0) {
                    return i;
                }
            } else {
                return parentNode.getChildCount();
            }
        }
        return parentNode.getChildCount();
    }

    /**
     * Removing all text fires removeUpdate when the document was not empty, so the matching filter
     * is re-applied through doFilter.
     */
    private void clearFilter(final PlainDocument plainDocument) {
        try {
            plainDocument.remove(0, plainDocument.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error clearing filter", ex);
        }        
    }       
    
    /**
     * Row filter for the property table. The entry identifier is the model row, and column -1
     * returns the whole bean. Rows whose key ends in a hidden category suffix are dropped first.
     * With both texts blank every other row passes; otherwise the key must contain the name text
     * and the value must contain the value text, both ignoring case. A blank text trims to "",
     * which every string contains.
     */
    private boolean includePropertyBean(final RowFilter.Entry entry){
        PropertyBean propertyBean = (PropertyBean) ((TableModel) entry.getModel()).getValueAt((Integer)entry.getIdentifier(), -1);
        String key = propertyBean.getKey();
        String value = propertyBean.getValue();
        
        if ((key.endsWith(TITLE_SUFFIX) && !showTitles) ||
            (key.endsWith(TOOLTIP_SUFFIX) && !showTooltips) ||
            (key.endsWith(WIDTH_SUFFIX) && !showWidths) ||
            (key.endsWith(BLOCK_SUFFIX) && !showBlocks)){
            return false;
        }
        
        String nameText;
        String valueText;

        try {
            nameText = propertyNameFilterTextModel.getText(0, propertyNameFilterTextModel.getLength());
            valueText = propertyValueFilterTextModel.getText(0, propertyValueFilterTextModel.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return false;
        }    
        // Example: name text "col" with blank value text keeps any key containing "COL" in any
        // case. A row with a null value is then excluded, because the value test needs a non-null
        // value.
        if ((nameText==null || nameText.trim().length()==0) && (valueText==null || valueText.trim().length()==0)){
            return true;
        }else{
            String trimmedUpperNameText = nameText.trim().toUpperCase(); 
            String trimmedUpperValueText = valueText.trim().toUpperCase();            
            boolean include = (key!=null && key.toUpperCase().contains(trimmedUpperNameText))
                    && (value!=null && value.toUpperCase().contains(trimmedUpperValueText));
            return include;
        }
    }        
    
    private String getApplicationDescription(String appId, String appCode, String appName) {
        return appId + DASH + appName + DASH + appCode;
    }
    
    /**
     * Gives "name (id) " for the package combo, trailing space included.
     */
    private String getPackageDescription(final EpPack epPack) {
        return epPack.getPackName() + LEFT_P + epPack.getPackId() + RIGHT_P;
    }
    
    /**
     * Gives "description (charset) " for the language combo.
     */
    private String getLanguageDescription(final EpLang epLang) {
        return epLang.getDescription() + LEFT_P + epLang.getCharset() + RIGHT_P;
    }
    
    /**
     * Resolves the application class from its URL with ".ui." collapsed to ".". If that fails, "2"
     * is appended to the package part and the class is tried again. Example: "com.x.ui.Foo"
     * becomes "com.x.Foo" and then "com.x2.Foo". If both fail, or the URL has no dot, the result
     * is null.
     */
    @SuppressWarnings({"BroadCatchBlock", "TooBroadCatch", "UseSpecificCatch"})
    private Class getApplicationClass(final AppConfigBean appConfigBean){
        try {
            String appURL = appConfigBean.getAppURL();
            String adjustedAppURL = appURL.replace(".ui.", ".");
            Class applicationClass;
            
            try{
                applicationClass = Class.forName(adjustedAppURL);
            }catch (Throwable throwable){
                LOG.debug("failed getting application class (first try): "+throwable.getMessage());
                int index = adjustedAppURL.lastIndexOf('.');
                String migratingAppURL = adjustedAppURL.substring(0, index) + 
                        "2" + adjustedAppURL.substring(index);
                applicationClass = Class.forName(migratingAppURL);
            }
            return applicationClass;
        } catch (Throwable throwable){
            LOG.debug("failed getting application class (second try): "+throwable.getMessage());
            return null;
        }
    }
    
    /**
     * Returns an empty Properties when the class cannot be resolved or loading fails. The caller
     * cannot tell that apart from an entry with no keys.
     */
    @SuppressWarnings({"CallToThreadDumpStack", "UseSpecificCatch", "BroadCatchBlock", "TooBroadCatch"})
    private Properties getApplicationProperties(final AppConfigBean appConfigBean, final String packageName, final Locale locale){
        final Properties applicationProperties = new Properties();
        final Class applicationClass = getApplicationClass(appConfigBean);
        if (applicationClass==null){
            return applicationProperties;
        }
        
        // loads the properties in a background thread while a modal progress dialog is shown
        final JDialog progressDialog = createProgressDialog(bundle.getString("MESSAGE_GETTING_PROPERTIES"));
        // XPOS and ZPOS load by app code and current user id without creating the class. Other
        // apps are created through their no-argument constructor, loaded through that instance,
        // and closed with close(0) afterwards.
        final Thread thread = new Thread(new Runnable() {

            @Override
            @SuppressWarnings({"CallToThreadDumpStack", "UseSpecificCatch", "BroadCatchBlock", "TooBroadCatch"})
            public void run() {
                Application dummyApplication = null;
                
                try {
                    if (XPOS.equals(appConfigBean.getAppCode()) ||
                        ZPOS.equals(appConfigBean.getAppCode())){
                        String appCode = appConfigBean.getAppCode();
                        String userId = applicationHome.getUserId();
                        Properties properties = ConfigUtility.loadAppConfig(appCode, userId, true, packageName, locale);
                        applicationProperties.putAll(properties);
                    }else{
                        dummyApplication = (Application) applicationClass.newInstance();
                        applicationProperties.putAll(ConfigUtility.loadAppConfig(dummyApplication, true, packageName, locale));                        
                    }
                } catch (Throwable throwable) {
                    LOG.error("error creating dummy application", throwable);
                }finally{
                    // Disposing in finally means a failure still closes the dialog and releases
                    // the caller blocked in setVisible.
                    progressDialog.dispose();    
                    
                    // close the dummy application if it is in memory
                    if (dummyApplication!=null){ 
                        dummyApplication.close(0);
                        LOG.debug("dummy application closed");
                    }
                }
            }
        });        
        // The worker starts only once the dialog is open. Otherwise it could finish and dispose
        // first, and the later setVisible would show a dialog that nothing closes, since the user
        // cannot close it.
        progressDialog.addWindowListener(new WindowAdapter() {
            
            @Override
            public void windowOpened(final WindowEvent e) {
                thread.start();
            }
            
        });        
        // setVisible blocks here because the dialog is modal, until the worker disposes it. By
        // then putAll has finished, so the returned Properties is complete.
        progressDialog.setVisible(true);   
        
        return applicationProperties;
    }
    
    /**
     * Saves through a newly created instance of the application class, with the same dialog and
     * worker handshake as getApplicationProperties. It returns false when the class is missing or
     * creation or update fails.
     */
    @SuppressWarnings({"UseSpecificCatch", "BroadCatchBlock", "TooBroadCatch"})
    private boolean updateApplicationProperties(final AppConfigBean appConfigBean, final Properties newProperties, final String packageName, final Locale locale){
        final Class applicationClass = getApplicationClass(appConfigBean);
        if (applicationClass==null){
            return false;
        }
        
        // A one-element array lets the anonymous Runnable write the result back, since it can only
        // capture final locals.
        final boolean[] saved = new boolean[1];
        
        // saves through a dummy application in a background thread while a modal progress dialog is shown
        final JDialog progressDialog = createProgressDialog(bundle.getString("MESSAGE_SAVING_PROPERTIES"));
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Application dummyApplication = null;
                
                try {
                    dummyApplication = (Application) applicationClass.newInstance();
                    saved[0] = ConfigUtility.updateAppConfig(dummyApplication, newProperties, packageName, locale);
                } catch (Throwable throwable) {
                    LOG.error("error creating dummy application", throwable);
                }finally{
                    progressDialog.dispose();    
                    
                    // close the dummy application if it is in memory
                    if (dummyApplication!=null){ 
                        dummyApplication.close(0);
                        LOG.debug("dummy application closed");
                    }
                }
            }
        });
        progressDialog.addWindowListener(new WindowAdapter() {
            
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
            
        });
        progressDialog.setVisible(true);
        
        return saved[0];
    }
    
    /**
     * Save path for XPOS and ZPOS, keyed by app code and user id with no application instance. It
     * returns false if the update throws.
     */
    private boolean updateApplicationProperties(final String appCode, final String userId, final Properties newProperties, final String packageName, final Locale locale){
        final boolean[] saved = new boolean[1];
        
        // saves in a background thread while a modal progress dialog is shown
        final JDialog progressDialog = createProgressDialog(bundle.getString("MESSAGE_SAVING_PROPERTIES"));
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    saved[0] = ConfigUtility.updateAppConfig(appCode, userId, newProperties, packageName, locale); 
                } catch (Throwable throwable) {
                    LOG.error("error creating dummy application", throwable);
                }finally{
                    progressDialog.dispose();    
                }
            }
        });
        progressDialog.addWindowListener(new WindowAdapter() {
            
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
            
        });
        progressDialog.setVisible(true);
        
        return saved[0];
    }
    
    private int getPropertyBeanTableRowCount(){        
        return propertyBeans.size();
    }
    
    private int getPropertyBeanTableColumnCount(){
        return COLUMN_COUNT;
    }
    
    /**
     * Column 0 gives the key and column 1 the value. Any other column, such as -1 used by
     * includePropertyBean, gives the bean itself. Rows out of range give null.
     */
    private Object getPropertyBeanTableValueAt(final int rowIndex, final int columnIndex){
        if (rowIndex<0 || rowIndex>=propertyBeans.size()){
            return null;
        }
        if (COLUMN_KEY == columnIndex) {
            return propertyBeans.get(rowIndex).getKey();
        } else if (COLUMN_VALUE == columnIndex) {
            return propertyBeans.get(rowIndex).getValue();
        }else{
            return propertyBeans.get(rowIndex);
        }
    }
    
    /**
     * Only the value column is editable, and only for a non-standard package with save privilege,
     * matching resetEnablements.
     */
    private boolean isPropertyBeanTableCellEditable(final int rowIndex, final int columnIndex){
        return COLUMN_VALUE == columnIndex && !isDefaultPackage((EpPack) packageComboBoxModel.getSelectedItem()) && doSavePrivilege;
    }
    
    /**
     * Equal values, both null included, are ignored, so re-entering the same text does not mark a
     * row. A changed value marks the bean modified; reverting by hand later still leaves it
     * marked. The cell is repainted and save and discard re-evaluated.
     */
    private void setPropertyBeanTableValueAt(final Object aValue, final int rowIndex, final int columnIndex){
        String oldValue = propertyBeans.get(rowIndex).getValue();
        String newValue = (String) aValue;
        
        if ((oldValue==null && newValue==null) ||
             oldValue!=null && newValue!=null && oldValue.equals(newValue)){
            return;
        }
        propertyBeans.get(rowIndex).setValue(newValue);
        modifiedPropertyBeans.add(propertyBeans.get(rowIndex));
        propertyBeanTableModel.fireTableCellUpdated(rowIndex, columnIndex);
        resetEnablements();        
    }
    
    /**
     * The setters fire a change event with old and new values. The toggle methods always pass the
     * opposite value, so an event is always sent.
     */
    private void setShowTitles(final boolean showTitles) {
        boolean oldShowTitles = this.showTitles;
        this.showTitles = showTitles;
        propertyChangeSupport.firePropertyChange(PROP_SHOWTITLES, oldShowTitles, showTitles);
    }
    
    private void setShowTooltips(final boolean showTooltips) {
        boolean oldShowTooltips = this.showTooltips;
        this.showTooltips = showTooltips;
        propertyChangeSupport.firePropertyChange(PROP_SHOWTOOLTIPS, oldShowTooltips, showTooltips);
    }
    
    private void setShowWidths(final boolean showWidths) {
        boolean oldShowWidths = this.showWidths;
        this.showWidths = showWidths;
        propertyChangeSupport.firePropertyChange(PROP_SHOWWIDTHS, oldShowWidths, showWidths);
    }
    
    private void setShowBlocks(final boolean showBlocks) {
        boolean oldShowBlocks = this.showBlocks;
        this.showBlocks = showBlocks;
        propertyChangeSupport.firePropertyChange(PROP_SHOWBLOCKS, oldShowBlocks, showBlocks);
    }    
       
    /**
     * Ownerless modal dialog with an indeterminate bar of 200 by 25 pixels, centred on screen.
     * Because closing is disabled, only the worker's dispose can close it.
     */
    private JDialog createProgressDialog(final String title){
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        progressBar.setIndeterminate(true);
        
        final JDialog progressDialog = new JDialog((Frame)null, title, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        return progressDialog;
    }
    
    /**
     * Refuses the standard package, asks for confirmation, then passes the package id, the combo
     * model and the shared renderer to ResetView.
     */
    private void doResetPackage() {
        EpPack epPack = (EpPack)packageComboBoxModel.getSelectedItem();
        if (isDefaultPackage(epPack)) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_CONFIRM_RESET"),
                (String)resetPackageAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        String resettingPackageName = epPack.getPackId();
        String actionName = (String)resetPackageAction.getValue(Action.NAME);
        ResetView.showResetDialog(packageComboBoxModel, listCellRenderer,
                resettingPackageName, actionName);
    }   
    
    /**
     * Saves the pending edits of the entry on screen after checking package, language and user
     * confirmation. The save goes through the writer for the entry type, and XPOS and ZPOS use the
     * app-code path.
     */
    private void doSave(){
        if (modifiedPropertyBeans.isEmpty()){
            return;
        }
        EpPack epPack = (EpPack) packageComboBoxModel.getSelectedItem();
        if (epPack==null){
            return;
        }
        EpLang epLang = (EpLang) languageComboBoxModel.getSelectedItem();
        if (epLang==null){
            return;
        } 
        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_SAVE"), 
                (String) saveAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION!=decision){
            return;
        }
        
        // Any modified bean identifies the entry, because reloadProperties empties the set
        // whenever another entry is loaded.
        ConfigBean configBean = modifiedPropertyBeans.iterator().next().getConfigBean();
        
        String packageName = epPack.getPackId();
        String charset = epLang.getCharset();
        Locale locale = LocaleAdapter.toLocale(charset);        
        boolean saved;
        Properties newProperties = new Properties();
        
        // newProperties holds only edited keys, so untouched keys are not passed to the update
        // call. Example: a synthesized width edited from 75 to 80 and back to 75 stays marked but
        // is skipped below.
        for (PropertyBean propertyBean : modifiedPropertyBeans) {
            String key = propertyBean.getKey();
            String value = propertyBean.getValue();
            // A synthesized ".width" value equal to the default of 75 is skipped, so defaults that
            // reloadProperties filled in are never persisted as if they had been edited.
            if ((key.endsWith(WIDTH_SUFFIX)) && synthesizedWidthKeys.contains(key) && Integer.toString(75).equals(value)){
                continue;
            }
            newProperties.setProperty(key, value);
        }
        
        if (configBean instanceof CommonConfigBean){
            saved = ConfigUtility.updateCommonConfig(newProperties, packageName, locale);            
        }else if (configBean instanceof LibConfigBean){
            saved = ConfigUtility.updateLibConfig(((LibConfigBean) configBean).getBaseName(), newProperties, packageName, locale);
        }else if (configBean instanceof AppConfigBean){
            if (XPOS.equals(((AppConfigBean) configBean).getAppCode()) ||
                ZPOS.equals(((AppConfigBean) configBean).getAppCode())){
                String appCode = ((AppConfigBean) configBean).getAppCode();
                String userId = applicationHome.getUserId();
                saved = updateApplicationProperties(appCode, userId, newProperties, packageName, locale);
            }else{
                saved = updateApplicationProperties((AppConfigBean) configBean, newProperties, packageName, locale);
            }
        }else{
            return;
        }

        // Success reloads from storage, which clears the edits and shows the saved values. Failure
        // keeps the edits so the user can retry or discard.
        if (saved){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_SUCCEEDED"), 
                    (String) saveAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            reloadProperties(configBean);
        }else{
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_FAILED"), 
                    (String) saveAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Writes one bordered 8-point Arial text cell. A failure is shown to the user and does not
     * stop the caller's loop.
     */
    private void writeStringCell(final WritableSheet sheet, final int col, final int row, final String value){
        Label label;
        
        try {
            WritableCellFormat stringCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false));
            stringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            label = new Label(col, row, value, stringCellFormat);
            
            sheet.addCell(label);            
        }catch (Throwable throwable){
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Exports the single selected entry to an .xls file with key and value columns. Properties are
     * read again through the loaders, so unsaved table edits are not included. The workbook and
     * then the stream are closed in finally, and any other failure is logged.
     */
    private  void doExport(){
        WritableWorkbook book = null;
        BufferedOutputStream bos = null;
        try {
            EpPack epPack = (EpPack) packageComboBoxModel.getSelectedItem();
            if (epPack == null) {
                return;
            }
            EpLang epLang = (EpLang) languageComboBoxModel.getSelectedItem();
            if (epLang == null) {
                return;
            }
            // Export needs exactly one selected tree node holding a config entry; group nodes and
            // the root are ignored.
            int count = configBeanSelectionModel.getSelectionCount();
            if (count != 1) {
                return;
            }
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) configBeanSelectionModel.getSelectionPath().getLastPathComponent();
            Object userObject = node.getUserObject();
            ConfigBean configBean = (userObject instanceof ConfigBean) ? ((ConfigBean) userObject) : (null);
            if (configBean == null) {
                return;
            }
            String desciprtion = configBean.getDescription();
            Properties properties;
            String packageName = epPack.getPackId();
            String charset = epLang.getCharset();
            Locale locale = LocaleAdapter.toLocale(charset);
            if (configBean instanceof CommonConfigBean) {
                properties = ConfigUtility.loadCommonConfig(packageName, locale);
            } else if (configBean instanceof LibConfigBean) {
                properties = ConfigUtility.loadLibConfig(((LibConfigBean) configBean).getBaseName(), packageName, locale);
            } else if (configBean instanceof AppConfigBean) {
                properties = getApplicationProperties((AppConfigBean) configBean, packageName, locale);
            } else {
                return;
            }
            // The name notes which categories are shown. Example: titles and blocks on and
            // tooltips off give "Desc(TitleBlock)". Widths are never named because width keys are
            // always left out of the export.
            desciprtion += "(" + ((showTitles) ? ("Title") : ("")) + ((showTooltips) ? ("Tooltip") : ("")) + ((showBlocks) ? ("Block") : ("")) + ")";
            JFileChooser fileChooser = new JFileChooser();
            // The default file name is that text plus "_" and the charset, for example
            // "Desc(TitleBlock)_eng.xls".
            String defaultFileName = desciprtion + "_" + epLang.getCharset() + ".xls";
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter(new FileNameExtensionFilter("xls File (*.xls)", "xls"));
            fileChooser.setDialogTitle("Save Text");
            int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File file = fileChooser.getSelectedFile();
            // While the chosen file exists, Yes keeps it for overwriting, No reopens the chooser,
            // and cancelling the chooser ends the export.
            while (file.exists()) {
                int decision = EpbSimpleMessenger.showSimpleConfirmation(null, bundle.getString("MESSAGE_OVERWRITE_FILE"), "Please Confirm", JOptionPane.YES_NO_OPTION);
                if (JOptionPane.YES_OPTION == decision) {
                    break;
                }
                userSelection = fileChooser.showSaveDialog(null);
                if (userSelection != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                file = fileChooser.getSelectedFile();
            }
            // jxl settings: a temporary file is used while writing, with a 10 * 1024 * 1024 =
            // 10485760 byte initial size.
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setArrayGrowSize(0);
            workbookSettings.setInitialFileSize(10 * 1024 * 1024);
            workbookSettings.setUseTemporaryFileDuringWrite(true);
            bos = new BufferedOutputStream(new FileOutputStream(file.getPath()));
            book = Workbook.createWorkbook(bos,workbookSettings);
            final WritableSheet sheet = book.createSheet(desciprtion + "_" + epLang.getCharset(), 0);
            int i = 0;
            // Keys come in stringPropertyNames order, not the sorted order of the table.
            for (String key : properties.stringPropertyNames()) {
                // The header row is written just before the first key, so a config with no
                // properties leaves the sheet empty. The first data row is then 1.
                if (i == 0) {
                    writeStringCell(sheet, 0, i, bundle.getString("STRING_PROPERTY_NAME"));
                    writeStringCell(sheet, 1, i, bundle.getString("STRING_PROPERTY_VALUE"));
                    i++;
                }
                String value = properties.getProperty(key);
                // && binds tighter than ||, so each show flag hides only its own suffix, while
                // width, form, required, sortings, sequence, calculations, criterias and
                // criteriaTemplates keys are always left out.
                if ((key.endsWith(TITLE_SUFFIX)) && !showTitles
                        || (key.endsWith(TOOLTIP_SUFFIX)) && !showTooltips
                        || (key.endsWith(BLOCK_SUFFIX)) && !showBlocks
                        || (key.endsWith(WIDTH_SUFFIX))
                        || (key.endsWith(FORM_SUFFIX))
                        || (key.endsWith(REQUIRED_SUFFIX))
                        || (key.endsWith(SORTINGS_SUFFIX))
                        || (key.endsWith(SEQUENCE_SUFFIX))
                        || (key.endsWith(CALCULATIONS_SUFFIX))
                        || (key.endsWith(CRITERIAS_SUFFIX))
                        || (key.endsWith(CRITERIA_TEMPLATES_SUFFIX))) {
                    continue;
                }
                writeStringCell(sheet, 0, i, key);
                writeStringCell(sheet, 1, i, value);
                i++;
            }
            book.write();
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
        } finally {
            // The workbook is closed before the stream it writes through.
            try{
                if (book!=null){
                    book.close();
                }
                if (bos!=null){
                    bos.close();
                }
            }catch(Throwable throwable){
                throwable.printStackTrace();
            }
        }
    }    

    /**
     * After confirmation, a modal ImportView dialog collects name and value pairs. Closing its
     * window goes through importView.doExit, and a cancelled import changes nothing. Each pair
     * updates the matching loaded row through the same setter as a manual edit, so unchanged
     * values stay unmarked and unknown names are ignored. Saving is still a separate step, and
     * errors are logged.
     */
    private void doImport() {        
        try {
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, bundle.getString("MESSAGE_IMPORT"),
                    "Please Confirm", JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION!=decision){
                return;
            }                
            
            final ImportView importView = new ImportView();
            JDialog dialog = new JDialog((Frame)null, "Import", true);
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter(){
                @Override
                public void windowClosing(WindowEvent e) {
                    importView.doExit();
                }    
            });
            dialog.getContentPane().add(importView);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (importView.isCancelled()) {
                importView.clearImportPropertyBeans();
                return;
            }
            List<ImportPropertyBean> importPropertyBeans = new ArrayList<ImportPropertyBean>();
            importPropertyBeans.addAll(importView.getImportPropertyBeans());
            importView.clearImportPropertyBeans();
            // A name that appears twice keeps the value read last.
            Map<String, String> keyToValueMapping = new HashMap<String, String>();
            for (ImportPropertyBean importPropertyBean : importPropertyBeans) {
                keyToValueMapping.put(importPropertyBean.getPropertyName(), importPropertyBean.getPropertyValue());
            }
            importPropertyBeans.clear();
            if (keyToValueMapping.isEmpty()) {
                return;
            }
            // Rows are walked by model index, so rows hidden by the filters or show flags are
            // updated too. Each cell of a row is compared with the key.
            for (String key : keyToValueMapping.keySet()) {
                for (int rowIndex = 0; rowIndex < propertyBeanTableModel.getRowCount(); rowIndex++) {
                    for (int columnIndex = 0; columnIndex < propertyBeanTableModel.getColumnCount(); columnIndex++) {
                        String oriKey = (String) propertyBeanTableModel.getValueAt(rowIndex, columnIndex);
                        if (key.equals(oriKey)) {
                            String value = keyToValueMapping.get(key);
                            setPropertyBeanTableValueAt(value, rowIndex, columnIndex);
                        }
                    }
                }
            }
            keyToValueMapping.clear();
            // The whole table is refreshed and save and discard re-evaluated after the batch.
            propertyBeanTableModel.fireTableDataChanged();
            resetEnablements();
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) exportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable ex) {
            LOG.error("error importing", ex);
        }
    }   
    
    /**
     * After confirmation, reloads the entry the edits belong to, which drops every edit and
     * restores stored values.
     */
    private void doDiscard(){
        if (modifiedPropertyBeans.isEmpty()){
            return;
        }
        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DISCARD"), 
                (String) discardAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION!=decision){
            return;
        }    
        
        ConfigBean configBean = modifiedPropertyBeans.iterator().next().getConfigBean();                
        
        reloadProperties(configBean);
    }
    
    /**
     * Distribution needs a non-standard package, no unsaved edits and at least one ticked node.
     * The ticked config entries go to DistributeView, and after a successful distribution the
     * ticks are cleared and the tree rebuilt.
     */
    private void doDistribute(){
        EpPack epPack = (EpPack) packageComboBoxModel.getSelectedItem();
        if (isDefaultPackage(epPack)){
            return;
        }        
        if (!modifiedPropertyBeans.isEmpty()){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_OR_DISCARD_CHANGES_BEFORE_DISTRIBUTION"),
                    (String) distributeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }        
        if (selectedNodes.isEmpty()){
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_FOR_DISTRIBUTION"),
                    (String) distributeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }        
        List<ConfigBean> configBeans = new ArrayList<ConfigBean>();
        // Ticked root and group nodes hold strings and are left out, so only real config entries
        // are sent.
        for (DefaultMutableTreeNode node : selectedNodes) {
            Object userObject = node.getUserObject();
            if (userObject instanceof ConfigBean){
                configBeans.add((ConfigBean) userObject);
            }
        }
        String distributePackageName = epPack.getPackId();
        String actionName = (String) distributeAction.getValue(Action.NAME);
        boolean distributed = DistributeView.showDistributeDialog(applicationHome, languageComboBoxModel,
                listCellRenderer, configBeans, distributePackageName, actionName);        
        configBeans.clear();
        if (distributed){
            selectedNodes.clear();
            reloadConfigBeans();
        }
    }
    
    /**
     * The config filter restructures the tree. The two property filters only need the sorter to
     * run the row filter again, which reads both documents.
     */
    private void doFilter(final DocumentEvent e) {
        if (e.getDocument() == configFilterTextModel) {
            filterConfigs();
        } else {
            propertyBeanTableRowSorter.sort();
        }
    }    
    
    /**
     * Each toggle flips its flag, fires the change, and re-sorts so the row filter hides or shows
     * that suffix category.
     */
    private void doToggleShowTitles(){
        setShowTitles(!showTitles);
        propertyBeanTableRowSorter.sort();
    }    
    
    private void doToggleShowTooltips(){
        setShowTooltips(!showTooltips);
        propertyBeanTableRowSorter.sort();
    }
    
    private void doToggleShowWidths(){
        setShowWidths(!showWidths);
        propertyBeanTableRowSorter.sort();
    }
    
    private void doToggleShowBlocks(){
        setShowBlocks(!showBlocks);
        propertyBeanTableRowSorter.sort();
    }
    
    private static final Log LOG = LogFactory.getLog(ConfigPM.class);
            
    /**
     * Size in pixels of the progress bar inside the progress dialog.
     */
    private static final int DIALOG_WIDTH = 200;    
    private static final int DIALOG_HEIGHT = 25;    
    private static final String EMPTY_STRING = "";
    private static final String DASH = " - ";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ") ";    
    private static final String COMMA = ",";
    private static final String LINE_BREAK = "\r\n";    
    /**
     * Only two columns are shown; any other column index returns the whole bean.
     */
    private static final int COLUMN_COUNT = 2;
    private static final int COLUMN_KEY = 0;
    private static final int COLUMN_VALUE = 1;    
    /**
     * App codes whose config is loaded and saved by app code and user id instead of through an
     * application instance.
     */
    private static final String XPOS = "XPOS";
    private static final String ZPOS = "ZPOS";    
    
    /**
     * Property names fired to change listeners when a show flag changes.
     */
    static final String PROP_SHOWTITLES = "showTitles";
    static final String PROP_SHOWTOOLTIPS = "showTooltips";
    static final String PROP_SHOWWIDTHS = "showWidths"; 
    static final String PROP_SHOWBLOCKS = "showBlocks";
    /**
     * The title, tooltip, width and block suffixes drive the show flags. The remaining suffixes
     * are used only to leave keys out of exports.
     */
    static final String TITLE_SUFFIX = ".title";
    static final String TOOLTIP_SUFFIX = ".tooltip";
    static final String WIDTH_SUFFIX = ".width";
    static final String BLOCK_SUFFIX = ".block";
    static final String FORM_SUFFIX = ".form";
    static final String REQUIRED_SUFFIX = ".required";
    static final String SEQUENCE_SUFFIX = ".sequence";
    static final String SORTINGS_SUFFIX = ".sortings";
    static final String CALCULATIONS_SUFFIX = ".calculations";
    static final String CRITERIAS_SUFFIX = ".criterias";
    static final String CRITERIA_TEMPLATES_SUFFIX = ".criteriaTemplates";    
        
    /**
     * Supplies the user id, location id, app code and charset used for privileges, language
     * preselection and the app-code save path.
     */
    private final ApplicationHome applicationHome;
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Localized labels and messages for this screen, looked up with a control built for the
     * running package name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("syscfg", 
            BundleControl.getAppBundleControl(ConfigUtility.getPackageName()));
    /**
     * Every node created under the root, root excluded, including nodes hidden by the filter;
     * clearTree empties it.
     */
    private final List<DefaultMutableTreeNode> allNodes = new ArrayList<DefaultMutableTreeNode>();
    /**
     * Nodes ticked in the tree, used for distribution and separate from the selection model.
     */
    private final Set<DefaultMutableTreeNode> selectedNodes = new HashSet<DefaultMutableTreeNode>();    
    /**
     * Table rows in key order; its size is the table row count.
     */
    private final List<PropertyBean> propertyBeans = new ArrayList<PropertyBean>();
    /**
     * Rows edited since the last load, all belonging to the entry on screen.
     */
    private final Set<PropertyBean> modifiedPropertyBeans = new HashSet<PropertyBean>();    
    /**
     * Width keys that reloadProperties filled with 75 because the stored config lacked them.
     */
    private final Set<String> synthesizedWidthKeys = new HashSet<String>();
    /**
     * Nodes detached from the application or library group by the config filter; while detached
     * their parent is null.
     */
    private final List<DefaultMutableTreeNode> filteredAppConfigNodes = new ArrayList<DefaultMutableTreeNode>();          
    private final List<DefaultMutableTreeNode> filteredLibConfigNodes = new ArrayList<DefaultMutableTreeNode>();
    /**
     * Cleared by cleanup; nothing else shown here reads or fills it.
     */
    private final Map<String, Class[]> appCodeToTemplates = new HashMap<String, Class[]>();    
    private final Icon fileIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/file16_2.png"));
    private final Icon folderIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/folder16.png"));    
    private final Icon chinaIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/china16.png"));    
    private final Icon taiwanIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/taiwan16.png"));    
    private final Icon vietnamIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/vietnam16.png"));    
    private final Icon thailandIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/thailand16.png"));
    private final Icon usIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/us16.png"));
    private final Icon southkoreaIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/southkorea16.png"));
    private final Icon japanIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/japan16.png"));
    private final Icon cambodiaIcon = new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/cambodia16.png"));     
    /**
     * The root's user object is set to the system label on each rebuild and cleared by clearTree.
     */
    private final DefaultTreeModel configBeanTreeModel = new DefaultTreeModel(new DefaultMutableTreeNode());    
    /**
     * Set to single selection in postInit, which valueChanged assumes.
     */
    private final DefaultTreeSelectionModel configBeanSelectionModel = new DefaultTreeSelectionModel();
    private final DefaultComboBoxModel packageComboBoxModel = new DefaultComboBoxModel();
    private final DefaultComboBoxModel languageComboBoxModel = new DefaultComboBoxModel();    
    private final PlainDocument configFilterTextModel = new PlainDocument();
    private final PlainDocument propertyNameFilterTextModel = new PlainDocument();
    private final PlainDocument propertyValueFilterTextModel = new PlainDocument();    
    /**
     * Delegates every call to the private propertyBean table methods of this class.
     */
    private final AbstractTableModel propertyBeanTableModel;
    private final DefaultTableColumnModel propertyBeanTableColumnModel = new DefaultTableColumnModel();
    /**
     * Carries the row filter below, so every sort re-applies text filters and show flags.
     */
    private final TableRowSorter propertyBeanTableRowSorter;
    private final RowFilter propertyBeanTableRowFilter;
    private final ListCellRenderer listCellRenderer;    
    private final TreeCellRenderer treeCellRenderer;
    private final TreeCellEditor treeCellEditor;
    private final Action resetPackageAction;
    private final Action clearConfigFilterAction;
    private final Action clearPropertyNameFilterAction;
    private final Action clearPropertyValueFilterAction;
    private final Action toggleShowTitlesAction;
    private final Action toggleShowTooltipsAction;
    private final Action toggleShowWidthsAction;    
    private final Action toggleShowBlocksAction;
    private final Action saveAction;
    private final Action exportAction;
    private final Action importAction;
    private final Action discardAction;
    private final Action distributeAction;
    private final String stringSystemConfig;
    private final String stringCommonConfig;
    private final String stringApplicationConfig;
    private final String stringLibraryConfig;
    private final String stringPropertyName;
    private final String stringPropertyValue;    
   
    /**
     * Group nodes replaced on each rebuild with apps; the renderer, editor and filter compare
     * against them.
     */
    private DefaultMutableTreeNode appsNode;
    private DefaultMutableTreeNode libsNode;
    /**
     * Titles start visible and the other categories start hidden.
     */
    private boolean showTitles = true;
    private boolean showTooltips;
    private boolean showWidths;
    private boolean showBlocks;
    /**
     * Filled once by getApplicationPrivilege; false until then.
     */
    private boolean doRresetPrivilege = false;
    private boolean doDistributePrivilege = false;
    private boolean doSavePrivilege = false;
    
    /**
     * Reads the bundle labels, builds the table model, sorter, filter, renderers, editor and
     * actions, then calls postInit. postInit comes last because it uses the column model, sorter,
     * editor and actions assigned here.
     */
    public ConfigPM(final ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        stringSystemConfig = bundle.getString("STRING_SYSTEM_CONFIG");
        stringCommonConfig = bundle.getString("STRING_COMMON");
        stringApplicationConfig = bundle.getString("STRING_APPLICATION");
        stringLibraryConfig = bundle.getString("STRING_LIBRARY");   
        stringPropertyName = bundle.getString("STRING_PROPERTY_NAME");
        stringPropertyValue = bundle.getString("STRING_PROPERTY_VALUE");
        propertyBeanTableModel = new AbstractTableModel() {
            
            @Override
            public int getRowCount() {
                return getPropertyBeanTableRowCount();
            }
            
            @Override
            public int getColumnCount() {
                return getPropertyBeanTableColumnCount();
            }
            
            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getPropertyBeanTableValueAt(rowIndex, columnIndex);
            }
            
            @Override
            public boolean isCellEditable(final int rowIndex, final int columnIndex) {
                return isPropertyBeanTableCellEditable(rowIndex, columnIndex);
            }
            
            @Override
            public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
                setPropertyBeanTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        propertyBeanTableRowSorter = new TableRowSorter(propertyBeanTableModel);
        propertyBeanTableRowFilter = new RowFilter() {
            
            @Override
            public boolean include(final RowFilter.Entry e) {
                return includePropertyBean(e);
            }
        };
        // Shared by both combos and passed to ResetView and DistributeView. Languages show
        // "description (charset) " with a flag icon for each known charset code and none
        // otherwise. Packages show "name (id) " without an icon, and other values keep the default
        // text.
        listCellRenderer = new BasicComboBoxRenderer() {
            
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof EpLang) {
                    setText(getLanguageDescription((EpLang) value));
                    if ("eng".equals(((EpLang) value).getCharset())) {
                        setIcon(usIcon);
                    } else if ("ja".equals(((EpLang) value).getCharset())) {
                        setIcon(japanIcon);
                    } else if ("ko".equals(((EpLang) value).getCharset())) {
                        setIcon(southkoreaIcon);
                    } else if ("th".equals(((EpLang) value).getCharset())) {
                        setIcon(thailandIcon);
                    } else if ("vn".equals(((EpLang) value).getCharset())) {
                        setIcon(vietnamIcon);
                    } else if ("zhs".equals(((EpLang) value).getCharset())) {
                        setIcon(chinaIcon);
                    } else if ("zht".equals(((EpLang) value).getCharset())) {
                        setIcon(taiwanIcon);
                    } else if ("km".equals(((EpLang) value).getCharset())) {
                        setIcon(cambodiaIcon);
                    } else {
                        setIcon(null);
                    }
                } else if (value instanceof EpPack) {
                    setText(getPackageDescription((EpPack) value));
                    setIcon(null);
                }
                return this;
            }
        };
        treeCellRenderer = new CheckBoxTreeCellRenderer();
        treeCellEditor = new CheckBoxTreeCellEditor();
        
        // Each action only forwards to its do method; resetEnablements sets which are enabled.
        resetPackageAction = new AbstractAction(bundle.getString("ACTION_RESET")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doResetPackage();
            }
            
        };
        saveAction = new AbstractAction(bundle.getString("ACTION_SAVE")) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSave();
            }
            
        };    
        exportAction = new AbstractAction(bundle.getString("ACTION_EXPORT")) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                doExport();
            }
            
        };
        importAction = new AbstractAction(bundle.getString("ACTION_IMPORT")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doImport();
            }
            
        };
        discardAction = new AbstractAction(bundle.getString("ACTION_DISCARD")) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                doDiscard();
            }
            
        };
        distributeAction = new AbstractAction(bundle.getString("ACTION_DISTRIBUTE")) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                doDistribute();
            }
            
        };     
        // The three clear actions have an icon and no text. Clearing a document re-applies its
        // filter through the document listener.
        clearConfigFilterAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/bin16_2.png"))) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                clearFilter(configFilterTextModel);
            }
            
        };     
        clearPropertyNameFilterAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/bin16_2.png"))) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                clearFilter(propertyNameFilterTextModel);
            }
            
        };      
        clearPropertyValueFilterAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/bin16_2.png"))) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                clearFilter(propertyValueFilterTextModel);
            }
            
        };
        toggleShowTitlesAction = new AbstractAction(bundle.getString("ACTION_SHOW_TITLES")) {
          
            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleShowTitles();
            }
            
        };
        toggleShowTooltipsAction = new AbstractAction(bundle.getString("ACTION_SHOW_TOOLTIPS")) {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleShowTooltips();
            }
            
        };
        toggleShowWidthsAction = new AbstractAction(bundle.getString("ACTION_SHOW_WIDTHS")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleShowWidths();
            }
            
        };        
        toggleShowBlocksAction = new AbstractAction(bundle.getString("ACTION_SHOW_BLOCKS")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleShowBlocks();
            }
            
        };
        // Loads privileges, packages, languages and the first tree, and registers listeners.
        postInit();
    }

    public DefaultComboBoxModel getPackageComboBoxModel() {
        return packageComboBoxModel;
    }
        
    public DefaultComboBoxModel getLanguageComboBoxModel() {
        return languageComboBoxModel;
    }    

    /**
     * This object already listens to this model, so a tree using it drives property loading
     * through valueChanged.
     */
    public DefaultTreeSelectionModel getConfigBeanSelectionModel() {
        return configBeanSelectionModel;
    }

    public DefaultTreeModel getConfigBeanTreeModel() {
        return configBeanTreeModel;
    }

    public DefaultTableColumnModel getPropertyBeanTableColumnModel() {
        return propertyBeanTableColumnModel;
    }

    /**
     * The text filters and show flags only take effect in a table that uses this sorter, because
     * they are applied through its row filter.
     */
    public TableRowSorter getPropertyBeanTableRowSorter() {
        return propertyBeanTableRowSorter;
    }

    public ListCellRenderer getListCellRenderer() {
        return listCellRenderer;
    }

    public TreeCellRenderer getTreeCellRenderer() {
        return treeCellRenderer;
    }

    /**
     * The tree must be editable for checkbox clicks to reach this editor and change selectedNodes.
     */
    public TreeCellEditor getTreeCellEditor() {
        return treeCellEditor;
    }

    public PlainDocument getConfigFilterTextModel() {
        return configFilterTextModel;
    }

    public PlainDocument getPropertyNameFilterTextModel() {
        return propertyNameFilterTextModel;
    }

    public PlainDocument getPropertyValueFilterTextModel() {
        return propertyValueFilterTextModel;
    }

    public AbstractTableModel getPropertyBeanTableModel() {
        return propertyBeanTableModel;
    }

    public Action getResetPackageAction() {
        return resetPackageAction;
    }
    
    public Action getDiscardAction() {
        return discardAction;
    }

    public Action getDistributeAction() {
        return distributeAction;
    }    
    
    public Action getSaveAction() {
        return saveAction;
    }

    public Action getExportAction() {
        return exportAction;
    }
    
    public Action getImportAction() {
        return importAction;
    }

    public Action getClearConfigFilterAction() {
        return clearConfigFilterAction;
    }

    public Action getClearPropertyNameFilterAction() {
        return clearPropertyNameFilterAction;
    }

    public Action getClearPropertyValueFilterAction() {
        return clearPropertyValueFilterAction;
    }

    public Action getToggleShowTitlesAction() {
        return toggleShowTitlesAction;
    }

    public Action getToggleShowTooltipsAction() {
        return toggleShowTooltipsAction;
    }

    public Action getToggleShowWidthsAction() {
        return toggleShowWidthsAction;
    }

    public Action getToggleShowBlocksAction() {
        return toggleShowBlocksAction;
    }
    
    
}
