package com.solrolin.app.epsyslang.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpLang;
import com.bririren.pst.entity.EpMsg;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.epsyslang.internal.ExtendedBisetup;
import com.solrolin.app.epsyslang.internal.ExtendedEpApp;
import com.solrolin.app.epsyslang.internal.ExtendedEpAppPack;
import com.solrolin.app.epsyslang.internal.ExtendedEpAppPrivilege;
import com.solrolin.app.epsyslang.internal.ExtendedEpAppSetting;
import com.solrolin.app.epsyslang.internal.ExtendedEpDefMsg;
import com.solrolin.app.epsyslang.internal.ExtendedEpSmsSetting;
import com.solrolin.app.epsyslang.internal.ExtendedEpSysConstant;
import com.solrolin.app.epsyslang.internal.ExtendedEpSysLov;
import com.solrolin.app.epsyslang.internal.ExtendedEpSysLovItem;
import com.solrolin.app.epsyslang.internal.ExtendedEpSysSetting;
import com.solrolin.app.epsyslang.internal.ExtendedEpWizardSetting;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * System language maintenance: the names the system itself shows (applications, application
 * packs, privileges, application settings, BI set-up, messages, system constants, system lists of
 * values and their items, system, SMS and wizard settings), each beside its translation in a
 * chosen language (charset). A tab lists the rows of one table with the translation from its
 * language table (..._LANG, or EP_MSG for the messages); the translations are edited in the table
 * or by find and replace, and saving writes the changed translation rows.
 */
public class EPSYSLANG extends javax.swing.JInternalFrame implements EpbApplication {

    public static final String MSG_ID_1 = "Please choose a language first";
    public static final String MSG_ID_2 = "There are unsaved changes. Discard them?";
    public static final String MSG_ID_3 = "Nothing to save";
    public static final String MSG_ID_4 = "Saved";
    public static final String MSG_ID_5 = "Rows changed:";
    public static final String MSG_ID_6 = "Find and replace is not available for this tab";

    private static final String CHARSET = "charset";
    private static final String ENTITY_PACKAGE = "com.bririren.pst.entity.";
    private static final String KEY_SEPARATOR = "\u0001";

    @Override
    public String getAppCode() {
        return "EPSYSLANG";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    @Override
    public java.awt.Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    public EPSYSLANG() {
        this(null);
    }

    public EPSYSLANG(ApplicationHomeVariable applicationHomeVariable) {
        super();
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
    }

    private void postInit() {
        loadCharsets();
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
    }

    private void postSetParameters() {
        Object charset = parameterMap.get("CHARSET");
        if (charset != null) {
            selectCharset(charset.toString());
        }
    }

    /**
     * The languages of EP_LANG; the home charset is chosen first.
     */
    private void loadCharsets() {
        try {
            final List<?> epLangs = EpbApplicationUtility.getEntityBeanResultList(EpLang.class, "SELECT * FROM EP_LANG ORDER BY CHARSET", Collections.emptyList());
            final DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
            for (Object object : epLangs) {
                final EpLang epLang = (EpLang) object;
                if (epLang.getCharset() != null) {
                    model.addElement(epLang.getCharset());
                }
            }
            charsetComboBox.setModel(model);
            selectCharset(applicationHomeVariable.getHomeCharset());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void selectCharset(String charset) {
        if (charset == null) {
            return;
        }
        final DefaultComboBoxModel<String> model = (DefaultComboBoxModel<String>) charsetComboBox.getModel();
        if (model.getIndexOf(charset) < 0) {
            model.addElement(charset);
        }
        charsetComboBox.setSelectedItem(charset);
    }

    private String getSelectedCharset() {
        final Object selected = charsetComboBox.getSelectedItem();
        return selected == null || selected.toString().trim().length() == 0 ? null : selected.toString().trim();
    }

    private LangTab getCurrentTab() {
        final int index = tabbedPane.getSelectedIndex();
        return index < 0 ? null : langTabs.get(index);
    }

    private void showMessage(String msgId, String defaultMsg, String suffix) {
        final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), EPSYSLANG.class.getSimpleName(), msgId, defaultMsg, null);
        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + (suffix == null ? "" : " " + suffix), epMsg.getMsgTitle());
    }

    private boolean confirmDiscard() {
        boolean changed = false;
        for (LangTab langTab : langTabs) {
            changed = changed || !langTab.getChangedRows().isEmpty();
        }
        if (!changed) {
            return true;
        }
        final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), EPSYSLANG.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
        return EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * Loads the current tab in the chosen language; the other tabs load again when they are shown.
     */
    private void doQueryButtonActionPerformed() {
        try {
            final String charset = getSelectedCharset();
            if (charset == null) {
                showMessage("MSG_ID_1", MSG_ID_1, null);
                return;
            }
            if (!confirmDiscard()) {
                return;
            }
            for (LangTab langTab : langTabs) {
                langTab.clear();
            }
            final LangTab langTab = getCurrentTab();
            if (langTab != null) {
                langTab.load(charset);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doTabbedPaneStateChanged() {
        try {
            final LangTab langTab = getCurrentTab();
            final String charset = getSelectedCharset();
            if (langTab == null) {
                return;
            }
            replaceButton.setEnabled(langTab.replaceKind != REPLACE_NONE);
            if (charset != null && !charset.equals(langTab.loadedCharset) && langTab.getChangedRows().isEmpty()) {
                langTab.load(charset);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the find and replace dialog of the current tab and applies it to the rows shown.
     */
    private void doReplaceButtonActionPerformed() {
        try {
            final LangTab langTab = getCurrentTab();
            if (langTab == null || langTab.loadedCharset == null) {
                return;
            }
            int count = 0;
            switch (langTab.replaceKind) {
                case REPLACE_APP_NAME: {
                    final AppPackReplaceDialog dialog = new AppPackReplaceDialog(applicationHomeVariable);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        count = langTab.replace(null, null, "appNameLang", dialog.getFindingAppNameLangText(), dialog.getReplacingAppNameLangText());
                    }
                    break;
                }
                case REPLACE_SET_NAME: {
                    final SysSettingReplaceDialog dialog = new SysSettingReplaceDialog(applicationHomeVariable);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        count = langTab.replace(null, null, "setNameLang", dialog.getFindingSetNameLangText(), dialog.getReplacingSetNameLangText());
                    }
                    break;
                }
                case REPLACE_TOOLTIP: {
                    final BisetupReplaceDialog2 dialog = new BisetupReplaceDialog2(applicationHomeVariable);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        count = langTab.replace("tooltip", dialog.getFindingToolTipText(), "tooltipLang", dialog.getFindingToolTipLangText(), dialog.getReplacingToolTipLangText());
                    }
                    break;
                }
                case REPLACE_MSG: {
                    final MsgReplaceDialog dialog = new MsgReplaceDialog(applicationHomeVariable);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        // each pair is applied only when both of its texts are given
                        if (dialog.getFindingMsgLangText().length() != 0 && dialog.getReplacingMsgLangText().length() != 0) {
                            count += langTab.replace(null, null, "msgLang", dialog.getFindingMsgLangText(), dialog.getReplacingMsgLangText());
                        }
                        if (dialog.getFindingMsgTitleLangText().length() != 0 && dialog.getReplacingMsgTitleLangText().length() != 0) {
                            count += langTab.replace(null, null, "msgTitleLang", dialog.getFindingMsgTitleLangText(), dialog.getReplacingMsgTitleLangText());
                        }
                    }
                    break;
                }
                case REPLACE_LOV_NAME: {
                    final SysLovReplaceDialog dialog = new SysLovReplaceDialog(applicationHomeVariable);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        count = langTab.replace(null, null, "lovNameLang", dialog.getFindingLovNameLangText(), dialog.getReplacingLovNameLangText());
                    }
                    break;
                }
                case REPLACE_ITEM_NAME: {
                    final SysLovItemReplaceDialog dialog = new SysLovItemReplaceDialog(applicationHomeVariable);
                    dialog.setLocationRelativeTo(this);
                    dialog.setVisible(true);
                    if (!dialog.isCancelled()) {
                        count = langTab.replace("itemName", dialog.getFindingItemNameText(), "itemNameLang", dialog.getFindingItemNameLangText(), dialog.getReplacingItemNameLangText());
                    }
                    break;
                }
                default:
                    showMessage("MSG_ID_6", MSG_ID_6, null);
                    return;
            }
            if (count > 0) {
                langTab.refresh();
                showMessage("MSG_ID_5", MSG_ID_5, String.valueOf(count));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Writes the changed translations of every loaded tab, then loads those tabs again.
     */
    private void doSaveButtonActionPerformed() {
        try {
            final List<Object> entitiesToPush = new ArrayList<Object>();
            final Map<Object, String> entitiesToDelete = new IdentityHashMap<Object, String>();
            final List<LangTab> changedTabs = new ArrayList<LangTab>();
            for (LangTab langTab : langTabs) {
                final List<Object> deletingLangEntities = new ArrayList<Object>();
                final List<Object> langEntities = langTab.buildChangedLangEntities(deletingLangEntities);
                for (Object deletingLangEntity : deletingLangEntities) {
                    entitiesToDelete.put(deletingLangEntity, langTab.langTable);
                }
                if (!langEntities.isEmpty() || !deletingLangEntities.isEmpty()) {
                    entitiesToPush.addAll(langEntities);
                    changedTabs.add(langTab);
                }
            }
            if (entitiesToPush.isEmpty() && entitiesToDelete.isEmpty()) {
                showMessage("MSG_ID_3", MSG_ID_3, null);
                return;
            }
            if (!entitiesToPush.isEmpty()) {
                final Properties resultProp = EPBRemoteFunctionCall.pushEntities(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entitiesToPush);
                if (!EPBRemoteFunctionCall.isResponsive(resultProp, true) || !EPBRemoteFunctionCall.isPositiveResponse(resultProp, true)) {
                    return;
                }
            }
            // a cleared translation removes its language row, as the program removes a row
            for (Map.Entry<Object, String> entry : entitiesToDelete.entrySet()) {
                final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDelete(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(),
                        entry.getValue(), EpbBeansUtility.parseRecKey(entry.getKey()), EpbBeansUtility.parseTimeStamp(entry.getKey()));
                if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)
                        || !EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(entry.getKey()))) {
                    return;
                }
            }
            for (LangTab langTab : changedTabs) {
                langTab.load(langTab.loadedCharset);
            }
            showMessage("MSG_ID_4", MSG_ID_4, null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doExitButtonActionPerformed() {
        if (!confirmDiscard()) {
            return;
        }
        dispose();
    }

    private void initComponents() {
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("System Language");

        final Font labelFont = new Font("SansSerif", Font.BOLD, 12);
        final JPanel toolPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        charsetLabel = new JLabel();
        charsetLabel.setFont(labelFont);
        charsetLabel.setText("Language:");
        charsetComboBox = new JComboBox<String>(new DefaultComboBoxModel<String>());
        charsetComboBox.setEditable(false);
        charsetComboBox.setPrototypeDisplayValue("XXXXXXXXXX");
        queryButton = new JButton();
        queryButton.setFont(labelFont);
        queryButton.setText("Query");
        queryButton.addActionListener(evt -> doQueryButtonActionPerformed());
        replaceButton = new JButton();
        replaceButton.setFont(labelFont);
        replaceButton.setText("Find And Replace");
        replaceButton.addActionListener(evt -> doReplaceButtonActionPerformed());
        saveButton = new JButton();
        saveButton.setFont(labelFont);
        saveButton.setText("Save");
        saveButton.addActionListener(evt -> doSaveButtonActionPerformed());
        exitButton = new JButton();
        exitButton.setFont(labelFont);
        exitButton.setText("Exit");
        exitButton.addActionListener(evt -> doExitButtonActionPerformed());
        toolPanel.add(charsetLabel);
        toolPanel.add(charsetComboBox);
        toolPanel.add(queryButton);
        toolPanel.add(replaceButton);
        toolPanel.add(saveButton);
        toolPanel.add(exitButton);

        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(new Font("SansSerif", Font.PLAIN, 12));

        langTabs.add(new LangTab("Application", ExtendedEpApp.class, "EP_APP", "EpAppLang", "EP_APP_LANG",
                new String[]{"appId"}, new String[]{"appName"}, new String[]{"appNameLang"},
                new String[]{"appCode", "appId", "appName"}, REPLACE_APP_NAME));
        langTabs.add(new LangTab("Application Pack", ExtendedEpAppPack.class, "EP_APP_PACK", "EpAppPackLang", "EP_APP_PACK_LANG",
                new String[]{"packId", "appId"}, new String[]{"appName"}, new String[]{"appNameLang"},
                new String[]{"packId", "appId", "appCode", "appName"}, REPLACE_APP_NAME));
        langTabs.add(new LangTab("Privilege", ExtendedEpAppPrivilege.class, "EP_APP_PRIVILEGE", "EpAppPrivilegeLang", "EP_APP_PRIVILEGE_LANG",
                new String[]{"appCode", "priId"}, new String[]{"priName"}, new String[]{"priNameLang"},
                new String[]{"appCode", "priId", "priName"}, REPLACE_NONE));
        langTabs.add(new LangTab("Application Setting", ExtendedEpAppSetting.class, "EP_APP_SETTING", "EpAppSettingLang", "EP_APP_SETTING_LANG",
                new String[]{"appCode", "setId"}, new String[]{"setName", "tooltip"}, new String[]{"setNameLang", "tooltipLang"},
                new String[]{"appCode", "setId", "setName"}, REPLACE_SET_NAME));
        langTabs.add(new LangTab("BI Setup", ExtendedBisetup.class, "BISETUP", "BisetupLang", "BISETUP_LANG",
                new String[]{"appCode", "sortNum"}, new String[]{"dispName", "tooltip"}, new String[]{"dispNameLang", "tooltipLang"},
                new String[]{"appCode", "sortNum", "dispName", "tooltip"}, REPLACE_TOOLTIP));
        langTabs.add(new LangTab("Message", ExtendedEpDefMsg.class, "EP_DEF_MSG", "EpMsg", "EP_MSG",
                new String[]{"appCode", "className", "msgId"}, new String[]{"msg", "msgTitle"}, new String[]{"msgLang", "msgTitleLang"},
                new String[]{"appCode", "className", "msgId", "msg"}, REPLACE_MSG));
        langTabs.add(new LangTab("System Constant", ExtendedEpSysConstant.class, "EP_SYS_CONSTANT", "EpSysConstantLang", "EP_SYS_CONSTANT_LANG",
                new String[]{"tableName", "colName", "value"}, new String[]{"valueName"}, new String[]{"valueNameLang"},
                new String[]{"tableName", "colName", "value", "valueName"}, REPLACE_NONE));
        langTabs.add(new LangTab("System LOV", ExtendedEpSysLov.class, "EP_SYS_LOV", "EpSysLovLang", "EP_SYS_LOV_LANG",
                new String[]{"lovId"}, new String[]{"lovName"}, new String[]{"lovNameLang"},
                new String[]{"lovId", "lovName"}, REPLACE_LOV_NAME));
        langTabs.add(new LangTab("System LOV Item", ExtendedEpSysLovItem.class, "EP_SYS_LOV_ITEM", "EpSysLovItemLang", "EP_SYS_LOV_ITEM_LANG",
                new String[]{"lovId", "itemId"}, new String[]{"itemName"}, new String[]{"itemNameLang"},
                new String[]{"lovId", "itemId", "itemName"}, REPLACE_ITEM_NAME));
        langTabs.add(new LangTab("System Setting", ExtendedEpSysSetting.class, "EP_SYS_SETTING", "EpSysSettingLang", "EP_SYS_SETTING_LANG",
                new String[]{"setId"}, new String[]{"setName"}, new String[]{"setNameLang"},
                new String[]{"setId", "setName", "setString"}, REPLACE_SET_NAME));
        langTabs.add(new LangTab("SMS Setting", ExtendedEpSmsSetting.class, "EP_SMS_SETTING", "EpSmsSettingLang", "EP_SMS_SETTING_LANG",
                new String[]{"setId"}, new String[]{"setName"}, new String[]{"setNameLang"},
                new String[]{"setId", "setName"}, REPLACE_SET_NAME));
        langTabs.add(new LangTab("Wizard Setting", ExtendedEpWizardSetting.class, "EP_WIZARD_SETTING", "EpWizardSettingLang", "EP_WIZARD_SETTING_LANG",
                new String[]{"setId"}, new String[]{"setName"}, new String[]{"setNameLang"},
                new String[]{"setId", "setName"}, REPLACE_SET_NAME));
        for (LangTab langTab : langTabs) {
            tabbedPane.addTab(langTab.title, langTab.scrollPane);
        }
        tabbedPane.addChangeListener(evt -> doTabbedPaneStateChanged());
        replaceButton.setEnabled(langTabs.get(0).replaceKind != REPLACE_NONE);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolPanel, BorderLayout.NORTH);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        bindingGroup.bind();
        setSize(900, 600);
    }

    private static final int REPLACE_NONE = 0;
    private static final int REPLACE_APP_NAME = 1;
    private static final int REPLACE_SET_NAME = 2;
    private static final int REPLACE_TOOLTIP = 3;
    private static final int REPLACE_MSG = 4;
    private static final int REPLACE_LOV_NAME = 5;
    private static final int REPLACE_ITEM_NAME = 6;

    /**
     * One tab: the rows of a base table (row class: an Extended* bean that adds the translated
     * properties) and their translations from a language table keyed by the same key properties
     * plus CHARSET. The language entity class is named, since a language table is a plain entity
     * of com.bririren.pst.entity.
     */
    private final class LangTab {

        private final String title;
        private final Class<?> rowClass;
        private final String baseTable;
        private final String langEntityName;
        private final String langTable;
        private final String[] keyProperties;
        private final String[] langProperties;
        private final String[] rowLangProperties;
        private final String[] shownProperties;
        private final int replaceKind;
        private final List<Object> rows = ObservableCollections.observableList(new ArrayList<Object>());
        private final Map<String, Object> langEntities = new HashMap<String, Object>();
        private final Map<Object, String[]> originalValues = new IdentityHashMap<Object, String[]>();
        private final JXTable table = new JXTable();
        private final JScrollPane scrollPane = new JScrollPane();
        private String loadedCharset;

        private LangTab(String title, Class<?> rowClass, String baseTable, String langEntityName, String langTable,
                String[] keyProperties, String[] langProperties, String[] rowLangProperties, String[] shownProperties, int replaceKind) {
            this.title = title;
            this.rowClass = rowClass;
            this.baseTable = baseTable;
            this.langEntityName = langEntityName;
            this.langTable = langTable;
            this.keyProperties = keyProperties;
            this.langProperties = langProperties;
            this.rowLangProperties = rowLangProperties;
            this.shownProperties = shownProperties;
            this.replaceKind = replaceKind;

            final JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, rows, table);
            for (String property : shownProperties) {
                final JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${" + property + "}"));
                columnBinding.setColumnName(toColumnTitle(property));
                columnBinding.setColumnClass(String.class);
                columnBinding.setEditable(false);
            }
            for (String property : rowLangProperties) {
                final JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${" + property + "}"));
                columnBinding.setColumnName(toColumnTitle(property));
                columnBinding.setColumnClass(String.class);
                columnBinding.setEditable(true);
            }
            bindingGroup.addBinding(jTableBinding);
            table.setColumnControlVisible(true);
            table.setHorizontalScrollEnabled(true);
            table.setSortable(true);
            scrollPane.setViewportView(table);
        }

        private Class<?> getLangEntityClass() throws ClassNotFoundException {
            return Class.forName(ENTITY_PACKAGE + langEntityName);
        }

        private String toKey(Object bean) {
            final StringBuilder key = new StringBuilder();
            for (String keyProperty : keyProperties) {
                final Object value = EpbBeansUtility.parse(bean, keyProperty, false);
                key.append(value == null ? "" : value.toString()).append(KEY_SEPARATOR);
            }
            return key.toString();
        }

        private String toText(Object value) {
            return value == null ? null : value.toString();
        }

        private void clear() {
            rows.clear();
            langEntities.clear();
            originalValues.clear();
            loadedCharset = null;
        }

        /**
         * The base rows in key order, each with the translation of the charset (none when the
         * language table has no row for it).
         */
        private void load(String charset) throws ClassNotFoundException {
            if (table.isEditing() && table.getCellEditor() != null) {
                table.getCellEditor().cancelCellEditing();
            }
            clear();
            final StringBuilder orderBy = new StringBuilder();
            for (String keyProperty : keyProperties) {
                orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ", ").append(com.bririren.persistence.StyleConvertor.toDatabaseStyle(keyProperty));
            }
            final List<?> baseRows = EpbApplicationUtility.getEntityBeanResultList(rowClass, "SELECT * FROM " + baseTable + orderBy, Collections.emptyList());
            final List<?> langRows = EpbApplicationUtility.getEntityBeanResultList(getLangEntityClass(), "SELECT * FROM " + langTable + " WHERE CHARSET = ?", Arrays.asList(new Object[]{charset}));
            for (Object langRow : langRows) {
                langEntities.put(toKey(langRow), langRow);
            }
            for (Object row : baseRows) {
                final Object langRow = langEntities.get(toKey(row));
                final String[] values = new String[rowLangProperties.length];
                for (int i = 0; i < rowLangProperties.length; i++) {
                    values[i] = langRow == null ? null : toText(EpbBeansUtility.parse(langRow, langProperties[i], false));
                    EpbBeansUtility.inject(row, rowLangProperties[i], values[i], false);
                }
                originalValues.put(row, values);
            }
            rows.addAll(baseRows);
            loadedCharset = charset;
            table.packAll();
        }

        private void refresh() {
            table.repaint();
        }

        private List<Object> getChangedRows() {
            final List<Object> changedRows = new ArrayList<Object>();
            for (Object row : rows) {
                final String[] values = originalValues.get(row);
                for (int i = 0; values != null && i < rowLangProperties.length; i++) {
                    final String value = toText(EpbBeansUtility.parse(row, rowLangProperties[i], false));
                    if (!same(values[i], value)) {
                        changedRows.add(row);
                        break;
                    }
                }
            }
            return changedRows;
        }

        private boolean same(String original, String current) {
            final String left = original == null ? "" : original;
            final String right = current == null ? "" : current;
            return left.equals(right);
        }

        /**
         * A language row for each changed row: the one read at loading (updated in place), or a
         * new one carrying the key properties and the charset (the server gives it its rec key).
         * A row whose translations are all cleared has no language row: the one read at loading
         * goes to deletingLangEntities, and none is made.
         */
        private List<Object> buildChangedLangEntities(List<Object> deletingLangEntities) throws Exception {
            final List<Object> result = new ArrayList<Object>();
            if (loadedCharset == null) {
                return result;
            }
            if (table.isEditing() && table.getCellEditor() != null) {
                table.getCellEditor().stopCellEditing();
            }
            for (Object row : getChangedRows()) {
                Object langEntity = langEntities.get(toKey(row));
                if (isCleared(row)) {
                    if (langEntity != null) {
                        deletingLangEntities.add(langEntity);
                    }
                    continue;
                }
                if (langEntity == null) {
                    langEntity = getLangEntityClass().getDeclaredConstructor().newInstance();
                    for (String keyProperty : keyProperties) {
                        EpbBeansUtility.inject(langEntity, keyProperty, EpbBeansUtility.parse(row, keyProperty, false), false);
                    }
                    EpbBeansUtility.inject(langEntity, CHARSET, loadedCharset, false);
                }
                for (int i = 0; i < rowLangProperties.length; i++) {
                    EpbBeansUtility.inject(langEntity, langProperties[i], EpbBeansUtility.parse(row, rowLangProperties[i], false), false);
                }
                result.add(langEntity);
            }
            return result;
        }

        private boolean isCleared(Object row) {
            for (String rowLangProperty : rowLangProperties) {
                if (!same(null, toText(EpbBeansUtility.parse(row, rowLangProperty, false)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Find and replace in one translated property of the rows shown. A row is taken when its
         * base property (when one is named and its finding text given) contains the finding text
         * and its translation (when a finding text is given for it) contains that text. In the
         * translation, the found text is replaced; with no translation finding text, the
         * translation starts from the base text (when there is no translation yet) and the base
         * finding text is replaced. Returns the number of rows changed.
         */
        private int replace(String baseProperty, String findingBaseText, String rowLangProperty, String findingLangText, String replacingLangText) {
            final boolean byBase = baseProperty != null && findingBaseText != null && findingBaseText.length() != 0;
            final boolean byLang = findingLangText != null && findingLangText.length() != 0;
            if ((!byBase && !byLang) || replacingLangText == null) {
                return 0;
            }
            if (table.isEditing() && table.getCellEditor() != null) {
                table.getCellEditor().stopCellEditing();
            }
            int count = 0;
            for (Object row : rows) {
                final String baseText = byBase ? toText(EpbBeansUtility.parse(row, baseProperty, false)) : null;
                if (byBase && (baseText == null || !baseText.contains(findingBaseText))) {
                    continue;
                }
                final String langText = toText(EpbBeansUtility.parse(row, rowLangProperty, false));
                final String newLangText;
                if (byLang) {
                    if (langText == null || !langText.contains(findingLangText)) {
                        continue;
                    }
                    newLangText = langText.replace(findingLangText, replacingLangText);
                } else {
                    newLangText = (langText == null || langText.length() == 0 ? baseText : langText).replace(findingBaseText, replacingLangText);
                }
                if (!same(langText, newLangText)) {
                    EpbBeansUtility.inject(row, rowLangProperty, newLangText, false);
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * "appNameLang" gives "App Name Lang".
     */
    private static String toColumnTitle(String property) {
        final StringBuilder title = new StringBuilder();
        for (int i = 0; i < property.length(); i++) {
            final char c = property.charAt(i);
            if (i == 0) {
                title.append(Character.toUpperCase(c));
            } else {
                if (Character.isUpperCase(c)) {
                    title.append(' ');
                }
                title.append(c);
            }
        }
        return title.toString();
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final BindingGroup bindingGroup = new BindingGroup();
    private final List<LangTab> langTabs = new ArrayList<LangTab>();

    public JLabel charsetLabel;
    public JComboBox<String> charsetComboBox;
    public JButton queryButton;
    public JButton replaceButton;
    public JButton saveButton;
    public JButton exitButton;
    public JTabbedPane tabbedPane;
}
