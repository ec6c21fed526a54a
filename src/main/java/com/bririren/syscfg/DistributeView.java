/*
 * Asks which languages to publish the chosen configs in, then writes them as SYSCFG rows.
 * showDistributeDialog builds this panel, shows it in an OK/Cancel dialog, turns the selected
 * EpLang entries into locales and calls distribute. distribute loads each config's properties for
 * every chosen locale through loadProperties. It inserts one row per non-empty property in a
 * single transaction, numbering the keys on from the table's current maximum, and the result is
 * shown in a message and returned.
 */
package com.bririren.syscfg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.LocaleAdapter;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpLang;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ComboBoxModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Publishes the chosen configs of a package, in the languages the user picks, to the SYSCFG
 * table: one row a property (DIRS = package/kind folder, FILE_NAME, KEY, VALUE). Every client
 * writes those rows into its config folder at its next start (ConfigRebuilder).
 */
class DistributeView extends JPanel {

    private static final Log LOG = LogFactory.getLog(DistributeView.class);
    private static final String SLASH = "/";
    /**
     * COALESCE makes the first key 1 on an empty table; a current maximum of 41 starts the batch
     * at 42.
     */
    private static final String SQL_NEXT_REC_KEY = "SELECT COALESCE(MAX(REC_KEY), 0) + 1 FROM SYSCFG";
    private static final String SQL_INSERT = "INSERT INTO SYSCFG (REC_KEY, DIRS, FILE_NAME, KEY, VALUE) VALUES (?, ?, ?, ?, ?)";

    private final ResourceBundle bundle = ResourceBundle.getBundle("syscfg", BundleControl.getAppBundleControl(ConfigUtility.getPackageName()));
    /**
     * Filled once in the constructor and read back by showDistributeDialog after the dialog
     * closes.
     */
    private final DefaultListModel languageListModel = new DefaultListModel();
    private final JList languageList = new JList(languageListModel);

    @SuppressWarnings("unchecked")
    private DistributeView(ComboBoxModel languageComboBoxModel, ListCellRenderer listCellRenderer, List<ConfigBean> configBeans, String packageName) {
        int selectedIndex = -1;
        // The list copies every combo entry and preselects the combo's selected item, matched by
        // identity; with no match nothing is selected.
        for (int i = 0; i < languageComboBoxModel.getSize(); i++) {
            Object element = languageComboBoxModel.getElementAt(i);
            languageListModel.addElement(element);
            if (element == languageComboBoxModel.getSelectedItem()) {
                selectedIndex = i;
            }
        }
        languageList.setCellRenderer(listCellRenderer);
        // Several languages can be picked at once, including separate ranges.
        languageList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        if (selectedIndex >= 0) {
            languageList.setSelectedIndex(selectedIndex);
        }
        // The label shows the package name followed by the number of configs in brackets.
        JLabel configLabel = new JLabel(bundle.getString("LABEL_PACKAGE") + ": " + packageName + " (" + configBeans.size() + ")");
        JLabel languageLabel = new JLabel(bundle.getString("LABEL_DISTRIBUTE_LANGUAGES"));
        JScrollPane scrollPane = new JScrollPane(languageList);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(configLabel)
            .addComponent(languageLabel)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addComponent(configLabel)
            .addComponent(languageLabel)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE));
    }

    /**
     * True when the rows were written.
     */
    static boolean showDistributeDialog(ApplicationHome applicationHome, ComboBoxModel languageComboBoxModel, ListCellRenderer listCellRenderer,
            List<ConfigBean> configBeans, String packageName, String actionName) {
        // With nothing to publish it returns false without showing a dialog.
        if (configBeans == null || configBeans.isEmpty()) {
            return false;
        }
        DistributeView distributeView = new DistributeView(languageComboBoxModel, listCellRenderer, configBeans, packageName);
        int decision = JOptionPane.showConfirmDialog(null, distributeView, actionName, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (JOptionPane.OK_OPTION != decision) {
            return false;
        }
        List<Locale> locales = new ArrayList<Locale>();
        // Only EpLang entries count, and each one becomes a locale built from its charset.
        for (Object selected : distributeView.languageList.getSelectedValuesList()) {
            if (selected instanceof EpLang) {
                locales.add(LocaleAdapter.toLocale(((EpLang) selected).getCharset()));
            }
        }
        // OK with no language chosen shows a hint and writes nothing.
        if (locales.isEmpty()) {
            JOptionPane.showMessageDialog(null, distributeView.bundle.getString("MESSAGE_SELECT_LANGUAGES"), actionName, JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        boolean distributed = distribute(configBeans, packageName, locales);
        JOptionPane.showMessageDialog(null, distributeView.bundle.getString(distributed ? "MESSAGE_DISTRIBUTE_SUCCEEDED" : "MESSAGE_DISTRIBUTE_FAILED"),
                actionName, distributed ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
        return distributed;
    }

    private static boolean distribute(List<ConfigBean> configBeans, String packageName, List<Locale> locales) {
        Connection connection = null;
        PreparedStatement nextRecKeyStatement = null;
        PreparedStatement insertStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getNewConnection();
            // Autocommit is off, so either all inserts land together or, after any failure, all
            // are rolled back.
            connection.setAutoCommit(false);
            nextRecKeyStatement = connection.prepareStatement(SQL_NEXT_REC_KEY);
            resultSet = nextRecKeyStatement.executeQuery();
            // An empty result or a null maximum falls back to 1.
            BigDecimal recKey = resultSet.next() && resultSet.getBigDecimal(1) != null ? resultSet.getBigDecimal(1) : BigDecimal.ONE;
            LocalPersistence.closeResultSet(resultSet);
            // It is set to null after closing, so the finally block gets null rather than the
            // closed set.
            resultSet = null;
            insertStatement = connection.prepareStatement(SQL_INSERT);
            // DIRS is this trimmed, lower-cased package name, a slash and the kind's folder; a
            // package of " POS " gives "pos/" followed by that folder name.
            String packageFolderName = packageName.trim().toLowerCase();
            // The loops go config by config and then locale by locale, so two configs in three
            // languages load six property sets.
            for (ConfigBean configBean : configBeans) {
                for (Locale locale : locales) {
                    Properties properties = loadProperties(configBean, packageName, locale);
                    String dirs = packageFolderName + SLASH + configBean.getFolderName();
                    String fileName = ConfigUtility.buildFileName(configBean.getFileBaseName(), locale);
                    for (String key : properties.stringPropertyNames()) {
                        String value = properties.getProperty(key);
                        // Empty keys and empty values are skipped and use up no record key.
                        if (key.isEmpty() || value == null || value.isEmpty()) {
                            continue;
                        }
                        insertStatement.setBigDecimal(1, recKey);
                        insertStatement.setString(2, dirs);
                        insertStatement.setString(3, fileName);
                        insertStatement.setString(4, key);
                        insertStatement.setString(5, value);
                        insertStatement.addBatch();
                        // Each queued row takes the next key, so the keys run without gaps within
                        // the batch.
                        recKey = recKey.add(BigDecimal.ONE);
                    }
                    properties.clear();
                }
            }
            // The loops only queue rows; all of them are sent in one batch and committed together.
            insertStatement.executeBatch();
            connection.commit();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error distributing configs", throwable);
            // Any error, from loading properties to the insert, undoes the whole batch and reports
            // failure.
            LocalPersistence.rollbackConnection(connection);
            return false;
        } finally {
            // The result set, both statements and the connection are closed here on both the
            // success and failure paths.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(nextRecKeyStatement);
            LocalPersistence.closeStatement(insertStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Picks the loader by the node's kind, and applications use their app-only config. Any other
     * kind yields an empty set and so adds no rows.
     */
    private static Properties loadProperties(ConfigBean configBean, String packageName, Locale locale) {
        if (configBean instanceof CommonConfigBean) {
            return ConfigUtility.loadCommonConfig(packageName, locale);
        } else if (configBean instanceof LibConfigBean) {
            return ConfigUtility.loadLibConfig(((LibConfigBean) configBean).getBaseName(), packageName, locale);
        } else if (configBean instanceof AppConfigBean) {
            return ConfigUtility.loadAppOnlyConfig(((AppConfigBean) configBean).getAppCode(), packageName, locale);
        }
        return new Properties();
    }
}
