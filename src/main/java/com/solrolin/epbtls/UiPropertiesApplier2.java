/*
 * Reads per-screen UI settings from a properties bundle and applies them to the public Swing
 * component fields of a Translatable object. applyUiProperties first calls applyFont, then loads
 * the bundle through getUiProperties, which finds files in a lang folder under the launch
 * directory by way of a custom class loader. It then walks the object's public fields, builds keys
 * as "<runtime class name>.<field name>.<suffix>", and sets tab titles, divider locations, table
 * headers, widths and column order, labels, tooltips, and for fields marked not-null a coloured
 * border and an input verifier. Text fields, date pickers and combo boxes also get a Ctrl+P
 * binding that starts the USERDEFINE application for administrators. Errors are logged, and shown
 * only when the SHOWTERMERR setting is "Y".
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpUser;
import com.bririren.tls.util.Preference;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.ColumnOrderAndVisibilityCustomizer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Holds no state, so every call reflects over the given object again and reloads the bundle; the
 * two methods that do the work are package-private and have no ordering rule beyond what
 * applyUiProperties does itself.
 */
class UiPropertiesApplier2 {

    /**
     * Returns the loaded bundle, or null after any failure. userId is not checked here: the Ctrl+P
     * listeners capture it and look the user up each time the key is pressed, so a user who
     * becomes an administrator later passes the check without the screen being set up again.
     */
    ResourceBundle applyUiProperties(final String userId, Translatable uiPropertieable) {
        // Read once per call. Only the exact string "Y" turns on error dialogs; any other value,
        // null included, leaves errors in the log only.
        boolean showTermErr = "Y".equals(EpbCommonQueryUtility.getSetting("SHOWTERMERR"));
        try {
            // Fonts are changed before the bundle is loaded, so they stay changed even when a
            // later step fails and the method returns null.
            applyFont(uiPropertieable);
            String appCode = uiPropertieable.getAppCode();
            // The runtime class name is used, so a subclass of a screen looks up keys under its
            // own full name, for example "com.acme.OrderScreen.txtName.text", and not under its
            // parent's name.
            String className = uiPropertieable.getClass().getName();
            String charset = EpbSharedObjects.getCharset();
            // An empty user id is passed on purpose; getUiProperties does not use it.
            ResourceBundle uiProperties = getUiProperties(appCode, charset, "");
            // getUiProperties returns an empty bundle on failure, not null, so the loop normally
            // runs even when no file exists and just finds no keys.
            if (uiProperties == null) {
                return null;
            }
            // getFields already returns only public fields, including inherited ones, so the
            // modifier check never skips anything.
            for (Field field : uiPropertieable.getClass().getFields()) {
                if (!Modifier.isPublic(field.getModifiers())) {
                    continue;
                }
                Object fieldInstance;
                try {
                    // The field's current value is read, so components must already be built when
                    // this runs; a field that is still null fails the JComponent test below and is
                    // skipped.
                    fieldInstance = field.get(uiPropertieable);
                } catch (Exception ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    if (showTermErr) {
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    }
                    // A field that cannot be read is skipped and the loop goes on with the
                    // remaining fields.
                    continue;
                }
                // Only Swing components are handled; other public fields such as strings or models
                // are ignored.
                if (!(fieldInstance instanceof JComponent)) {
                    continue;
                }

                //無論什麼Text Field都加上事件
                if (fieldInstance instanceof JTextComponent) {
                    final JTextComponent component = (JTextComponent) fieldInstance;
                    ActionListener actionListener = new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            try {
                                //用USER_ID在EP_USER中找出他的相關資訊
                                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                                        "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
                                // The user is looked up on each key press. An id missing from
                                // EP_USER produces a message and no exception.
                                if (epUser == null) {
                                    EpbSimpleMessenger.showSimpleMessage("Can not find this user: " + userId);
                                } else if (!new Character('Y').equals(epUser.getAdminFlg())) {
                                    EpbSimpleMessenger.showSimpleMessage("This function is only available to administrator.");
                                } else {
                                    //執行User Define程式
                                    Map<String, Object> parameters = new HashMap<>();
                                    parameters.put("COMPONENT", component);
                                    EpbApplicationUtility.callEpbApplication("USERDEFINE", parameters, null);
                                }
                            } catch (Exception ex) {
                                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                EpbExceptionMessenger.showExceptionMessage(ex);
                            }
                        }
                    };
                    // The third argument false makes the binding fire when Ctrl+P is pressed, not
                    // when it is released.
                    KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, false);
                    ((JTextComponent) fieldInstance).registerKeyboardAction(actionListener, keyStroke, JPanel.WHEN_FOCUSED);
                } else if (fieldInstance instanceof JXDatePicker) {
                    final JXDatePicker component = (JXDatePicker) fieldInstance;
                    ActionListener actionListener = new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            try {
                                //用USER_ID在EP_USER中找出他的相關資訊
                                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                                        "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
                                if (epUser == null) {
                                    EpbSimpleMessenger.showSimpleMessage("Can not find this user: " + userId);
                                } else if (!new Character('Y').equals(epUser.getAdminFlg())) {
                                    EpbSimpleMessenger.showSimpleMessage("This function is only available to administrator.");
                                } else {
                                    //執行User Define程式
                                    Map<String, Object> parameters = new HashMap<>();
                                    parameters.put("COMPONENT", component);
                                    EpbApplicationUtility.callEpbApplication("USERDEFINE", parameters, null);
                                }
                            } catch (Exception ex) {
                                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                EpbExceptionMessenger.showExceptionMessage(ex);
                            }
                        }
                    };
                    KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, false);
                    ((JXDatePicker) fieldInstance).registerKeyboardAction(actionListener, keyStroke, JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                } else if (fieldInstance instanceof JComboBox) {
                    final JComboBox component = (JComboBox) fieldInstance;
                    ActionListener actionListener = new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            try {
                                //用USER_ID在EP_USER中找出他的相關資訊
                                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                                        "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
                                if (epUser == null) {
                                    EpbSimpleMessenger.showSimpleMessage("Can not find this user: " + userId);
                                } else if (!new Character('Y').equals(epUser.getAdminFlg())) {
                                    EpbSimpleMessenger.showSimpleMessage("This function is only available to administrator.");
                                } else {
                                    //執行User Define程式
                                    Map<String, Object> parameters = new HashMap<>();
                                    parameters.put("COMPONENT", component);
                                    EpbApplicationUtility.callEpbApplication("USERDEFINE", parameters, null);
                                }
                            } catch (Exception ex) {
                                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                EpbExceptionMessenger.showExceptionMessage(ex);
                            }
                        }
                    };
                    KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, false);
                    ((JComboBox) fieldInstance).registerKeyboardAction(actionListener, keyStroke, JPanel.WHEN_FOCUSED);
                }

                //取出Components名稱(field name)
                String componentId = field.getName();
                //如果Component為TabbedPane則設定其下各頁的標題
                if (fieldInstance instanceof JTabbedPane) {
                    // Tab keys are numbered by position, so "Cls.tabs.0.text" sets the first tab's
                    // title; indexes past the tab count are never looked up.
                    for (int i = 0; i < ((JTabbedPane) fieldInstance).getTabCount(); i++) {
                        String textKey = className + "." + componentId + "." + i + ".text";
                        if (uiProperties.containsKey(textKey)) {
                            String text = uiProperties.getString(textKey);
                            ((JTabbedPane) fieldInstance).setTitleAt(i, text);
                        }
                    }
                } //如果Component為SplitPane則設定其Divider Location
                else if (fieldInstance instanceof JSplitPane) {
                    // The value is read as a whole number of pixels, for example
                    // "Cls.split.dividerLocation=250" puts the divider at 250.
                    String dividerLocationKey = className + "." + componentId + "." + "dividerLocation";
                    if (uiProperties.containsKey(dividerLocationKey)) {
                        String dividerLocation = uiProperties.getString(dividerLocationKey);
                        // A bad divider value is printed and ignored, leaving the current location
                        // in place.
                        try {
                            ((JSplitPane) fieldInstance).setDividerLocation(Integer.parseInt(dividerLocation));
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                } else {
                    //如果是JXTable
                    if (fieldInstance instanceof JXTable) {
                        // A JXTable is also a JTable, so it passes through this block and then the
                        // JTable block below; the column model is set here and the table model
                        // registrations follow.
                        Set<String> columnTextKeys = new HashSet<>();
                        Set<String> columnWidthKeys = new HashSet<>();

                        // With class "Cls" and field "tbl" the prefix is "Cls.tbl.", so
                        // "Cls.tbl.3.text" and "Cls.tbl.3.width" both belong to this table.
                        String columnTextKeyPrefix = className + "." + componentId + ".";
                        String columnTextKeySuffix = ".text";
                        String columnWidthKeyPrefix = className + "." + componentId + ".";
                        String columnWidthKeySuffix = ".width";

                        // Text and width keys share one prefix, so a key is sorted only by its
                        // suffix; a key ending in ".text" is never also counted as a width key.
                        for (String key : uiProperties.keySet()) {
                            // The indexOf test keeps the table's own "Cls.tbl.text" key out: its
                            // ".text" starts at 7 while the prefix is 8 long, so only keys with
                            // something between the prefix and ".text" count as column keys.
                            if (key.startsWith(columnTextKeyPrefix) && key.endsWith(columnTextKeySuffix) && key.indexOf(columnTextKeySuffix) >= columnTextKeyPrefix.length()) {
                                columnTextKeys.add(key);
                            } else if (key.startsWith(columnWidthKeyPrefix) && key.endsWith(columnWidthKeySuffix)) {
                                columnWidthKeys.add(key);
                            }
                        }

                        // A header text that is already in use gets a trailing space appended.
                        Set<String> existingColumnTexts = new HashSet<>();
                        for (String columnTextKey : columnTextKeys) {
                            String columnText = uiProperties.getString(columnTextKey);
                            // The index is the text between the prefix and the first ".text", so
                            // "Cls.tbl.3.text" gives "3"; a non-numeric label such as
                            // "Cls.tbl.code.text" fails to parse and the key is ignored for a
                            // JXTable.
                            String columnModelIndexString = columnTextKey.substring(columnTextKeyPrefix.length(), columnTextKey.indexOf(columnTextKeySuffix));
                            int columnModelIndex;
                            try {
                                columnModelIndex = Integer.parseInt(columnModelIndexString);
                            } catch (Throwable throwable) {
                                // -1 marks a label that is not a number, and the test below then
                                // skips the key.
                                columnModelIndex = -1;
                            }
                            // Indexes at or past the column count are skipped, so keys for columns
                            // the table does not have are harmless. A negative number other than
                            // -1 would still reach getColumn.
                            if (columnModelIndex != -1 && columnModelIndex < ((JXTable) fieldInstance).getColumnModel().getColumnCount()) {
                                // The number is used as a position in the column model, so it
                                // picks whichever column currently sits at that position.
                                TableColumn tableColumn = ((JXTable) fieldInstance).getColumnModel().getColumn(columnModelIndex);
                                // Only one space is added, so a third duplicate header gets the
                                // same text as the second. The result also depends on HashSet
                                // iteration order, so which column gets the space is not fixed.
                                String compromisedColumnText = (existingColumnTexts.contains(columnText)) ? columnText + " " : columnText;
                                existingColumnTexts.add(compromisedColumnText);
                                tableColumn.setHeaderValue(compromisedColumnText);
                            }
                        }
                        // For example "Cls.tbl.2.width=120" gives column 2 a preferred width of
                        // 120, and "Cls.tbl.2.width=wide" gives it 75.
                        for (String columnWidthKey : columnWidthKeys) {
                            String columnWidthString = uiProperties.getString(columnWidthKey);
                            int columnWidth;
                            try {
                                columnWidth = Integer.parseInt(columnWidthString);
                            } catch (Throwable throwable) {
                                // A width that is not an integer falls back to 75 instead of
                                // skipping the column.
                                columnWidth = 75;
                            }
                            // Same index rule as for text keys: the text between the prefix and
                            // the first ".width", so "Cls.tbl.2.width" gives "2".
                            String columnModelIndexString = columnWidthKey.substring(columnWidthKeyPrefix.length(), columnWidthKey.indexOf(columnWidthKeySuffix));
                            int columnModelIndex;
                            try {
                                columnModelIndex = Integer.parseInt(columnModelIndexString);
                            } catch (Throwable throwable) {
                                columnModelIndex = -1;
                            }
                            if (columnModelIndex != -1 && columnModelIndex < ((JXTable) fieldInstance).getColumnModel().getColumnCount()) {
                                TableColumn tableColumn = ((JXTable) fieldInstance).getColumnModel().getColumn(columnModelIndex);
                                tableColumn.setPreferredWidth(columnWidth);
                            }
                        }
                        //Adjust the column order
                        String sequenceKey = className + "." + componentId + ".sequence";
                        if (uiProperties.containsKey(sequenceKey)) {
                            String sequence = uiProperties.getString(sequenceKey);
                            if (sequence != null && sequence.length() != 0) {
                                ColumnOrderAndVisibilityCustomizer.applyColumnOrderAndVisibilityProperty((org.jdesktop.swingx.JXTable) fieldInstance, sequence);
                            }
                        }
                    }
                    //如果是JTable
                    if (fieldInstance instanceof JTable) {
                        // Runs for every JTable, including a JXTable that has just been through
                        // the block above; here the keys are registered with the table model, not
                        // with the column model.
                        JTable table = (JTable) fieldInstance;
                        Set<String> columnTextKeys = new HashSet<>();
                        Set<String> columnWidthKeys = new HashSet<>();

                        String columnTextKeyPrefix = className + "." + componentId + ".";
                        String columnTextKeySuffix = ".text";
                        String columnWidthKeyPrefix = className + "." + componentId + ".";
                        String columnWidthKeySuffix = ".width";

                        for (String key : uiProperties.keySet()) {
                            if (key.startsWith(columnTextKeyPrefix) && key.endsWith(columnTextKeySuffix) && key.indexOf(columnTextKeySuffix) >= columnTextKeyPrefix.length()) {
                                columnTextKeys.add(key);
                            } else if (key.startsWith(columnWidthKeyPrefix) && key.endsWith(columnWidthKeySuffix)) {
                                columnWidthKeys.add(key);
                            }
                        }
                        //因為不確定模式，所以分成EpbTableModel NG TableModel 幾種。
                        if (table.getModel() instanceof EpbTableModel) {
                            EpbTableModel epbTableModel = ((EpbTableModel) ((JTable) fieldInstance).getModel());
                            for (String columnTextKey : columnTextKeys) {
                                String columnText = uiProperties.getString(columnTextKey);

                                String label = columnTextKey.substring(columnTextKeyPrefix.length(), columnTextKey.indexOf(columnTextKeySuffix));
                                // The label is parsed twice, once to test and once to use; a
                                // numeric label registers by position, anything else registers by
                                // column name.
                                boolean labelIsActuallyIndex = true;
                                try {
                                    int index = Integer.parseInt(label);
                                } catch (Throwable throwable) {
                                    labelIsActuallyIndex = false;
                                }
                                if (labelIsActuallyIndex) {
                                    int index = Integer.parseInt(label);
                                    // For example "Cls.tbl.0.text=Code" calls
                                    // registerColumnName(0, "Code"), while
                                    // "Cls.tbl.CUST_ID.text=Customer" calls
                                    // registerColumnName("CUST_ID", "Customer").
                                    epbTableModel.registerColumnName(index, columnText);
                                } else {
                                    epbTableModel.registerColumnName(label, columnText);
                                }
                            }
                            // Widths follow the same rule as names: an unparsable width becomes
                            // 75, a numeric label registers by index and any other label by name.
                            for (String columnWidthKey : columnWidthKeys) {
                                String columnWidthString = uiProperties.getString(columnWidthKey);
                                int columnWidth;
                                try {
                                    columnWidth = Integer.parseInt(columnWidthString);
                                } catch (Throwable throwable) {
                                    columnWidth = 75;
                                }

                                String label = columnWidthKey.substring(columnWidthKeyPrefix.length(), columnWidthKey.indexOf(columnWidthKeySuffix));

                                boolean labelIsActuallyIndex = true;
                                try {
                                    int index = Integer.parseInt(label);
                                } catch (Throwable throwable) {
                                    labelIsActuallyIndex = false;
                                }

                                if (labelIsActuallyIndex) {
                                    int index = Integer.parseInt(label);
                                    epbTableModel.registerColumnWidth(index, columnWidth);
                                } else {
                                    epbTableModel.registerColumnWidth(label, columnWidth);
                                }
                            }
                            //Adjust the column order
                            String sequenceKey = className + "." + componentId + ".sequence";
                            if (uiProperties.containsKey(sequenceKey)) {
                                String sequence = uiProperties.getString(sequenceKey);
                                if (sequence != null && sequence.length() != 0) {
                                    // The sequence is passed as raw comma-separated tokens, with
                                    // no trimming of spaces around them.
                                    epbTableModel.registerColumnSequence(sequence.split(","));
                                }
                            }
                        } else if (table.getModel() instanceof InfoTableModel) {
                            InfoTableModel infoTableModel = ((InfoTableModel) ((JTable) fieldInstance).getModel());

                            for (String columnTextKey : columnTextKeys) {
                                String columnText = uiProperties.getString(columnTextKey);
                                String label = columnTextKey.substring(columnTextKeyPrefix.length(), columnTextKey.indexOf(columnTextKeySuffix));
                                // InfoTableModel registers every label as a name, even a numeric
                                // one.
                                infoTableModel.registerColumnName(label, columnText);
                            }

                            for (String columnWidthKey : columnWidthKeys) {
                                String columnWidthString = uiProperties.getString(columnWidthKey);
                                int columnWidth;
                                try {
                                    columnWidth = Integer.parseInt(columnWidthString);
                                } catch (Throwable throwable) {
                                    columnWidth = 75;
                                }
                                String label = columnWidthKey.substring(columnWidthKeyPrefix.length(), columnWidthKey.indexOf(columnWidthKeySuffix));

                                // As with names, the width is registered under the label string
                                // whether or not it is numeric.
                                infoTableModel.registerColumnWidth(label, columnWidth);
                            }
                            String sequenceKey = className + "." + componentId + ".sequence";
                            if (uiProperties.containsKey(sequenceKey)) {
                                String sequence = uiProperties.getString(sequenceKey);
                                if (sequence != null && sequence.length() != 0) {
                                    // "2,0,1" becomes ["2", "0", "1"]; String.split drops trailing
                                    // empty tokens, so "2,0,1," gives the same three entries.
                                    infoTableModel.registerColumnSequence(sequence.split(","));
                                }
                            }
                        }
                    }

                    // Text and tooltip are read for every component that reaches here, tables
                    // included; only the types below use the text.
                    String textKey = className + "." + componentId + ".text";
                    // containsKey is checked first because getString throws
                    // MissingResourceException for a key that is absent.
                    String text = uiProperties.containsKey(textKey) ? uiProperties.getString(textKey) : null;
                    String tooltipKey = className + "." + componentId + ".tooltip";
                    String tooltip = uiProperties.containsKey(tooltipKey) ? uiProperties.getString(tooltipKey) : null;
                    // An empty tooltip value leaves the component's existing tooltip as it is; the
                    // text checks below work the same way.
                    if (tooltip != null && tooltip.length() != 0) {
                        ((JComponent) fieldInstance).setToolTipText(tooltip);
                    }
                    // The branches are tried in order and only the first match runs. A text
                    // field's ".text" key is never applied, because text components only reach the
                    // not-null handling.
                    if (fieldInstance instanceof JLabel) {
                        if (text != null && text.length() != 0) {
                            ((JLabel) fieldInstance).setText(text);
                        }
                    } else if (fieldInstance instanceof JXTaskPane) {
                        if (text != null && text.length() != 0) {
                            ((JXTaskPane) fieldInstance).setTitle(text);
                        }
                    } else if (fieldInstance instanceof AbstractButton) {
                        if (text != null && text.length() != 0) {
                            ((AbstractButton) fieldInstance).setText(text);
                        }
                    } else if (fieldInstance instanceof JTextComponent) {
                        // Only the exact value "N" marks the field as required; "n", "Y" or any
                        // other value leaves border and verifier unchanged.
                        String nullableKey = className + "." + componentId + ".nullable";
                        if (uiProperties.containsKey(nullableKey)) {
                            String nullable = uiProperties.getString(nullableKey);
                            if ("N".equals(nullable)) {
                                // The colour setting is read again for each required field, not
                                // once per call.
                                String colorValue = EpbCommonQueryUtility.getSetting("CWS_NOTNULLCOLOR");
                                Color color;
                                try {
                                    // CWS_NOTNULLCOLOR must hold three comma-separated integers,
                                    // such as " 255, 200, 200 " giving (255,200,200). A missing
                                    // comma, a null setting or a value outside 0-255 ends in the
                                    // catch.
                                    int r = Integer.parseInt(colorValue.substring(0, colorValue.indexOf(",")).trim());
                                    int g = Integer.parseInt(colorValue.substring(colorValue.indexOf(",") + 1, colorValue.indexOf(",", colorValue.indexOf(",") + 1)).trim());
                                    int b = Integer.parseInt(colorValue.substring(colorValue.indexOf(",", colorValue.indexOf(",") + 1) + 1).trim());
                                    color = new Color(r, g, b);
                                } catch (Throwable throwable) {
                                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                    if (showTermErr) {
                                        EpbExceptionMessenger.showExceptionMessage(throwable);
                                    }
                                    // On a bad colour setting, continue jumps to the next field,
                                    // so this component gets neither the border nor the verifier.
                                    continue;
                                }
                                Border defaultBorder = ((JTextComponent) fieldInstance).getBorder();
                                // The 2-pixel coloured line is the outer border and the
                                // component's original border sits inside it.
                                Border compoundBorder = new CompoundBorder(BorderFactory.createLineBorder(color, 2), defaultBorder);
                                // A border that is already a CompoundBorder is left alone, so
                                // applying properties twice does not stack a second coloured line.
                                if (!(((JTextComponent) fieldInstance).getBorder() instanceof CompoundBorder)) {
                                    ((JTextComponent) fieldInstance).setBorder(compoundBorder);
                                }

                                // The current verifier, of any InputVerifier type, is kept and
                                // run before the not-null check.
                                InputVerifier existingVerifier = ((JComponent) fieldInstance).getInputVerifier();
                                ((JComponent) fieldInstance).setInputVerifier(new AllInOneInputVerifierWrapper(existingVerifier) {
                                    @Override
                                    public boolean selfishVerify(JComponent component) {
                                        // Newlines and tabs are removed before trimming, so " \n\t
                                        // " counts as empty and fails, while "a\nb" passes.
                                        if (((JTextComponent) component).getText() == null
                                                || ((JTextComponent) component).getText().replaceAll("\n", "").replaceAll("\t", "").trim().length() == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }

                                    @Override
                                    public boolean shouldYieldFocus(JComponent component) {
                                        // Returning true lets focus leave the field whatever
                                        // selfishVerify returns.
                                        return true;
                                    }

                                });
                            }
                        }
                    } else if (fieldInstance instanceof JComboBox) {
                        // Same not-null handling as for text fields, with the colour read from
                        // CWS_NOTNULLCOLOR and a bad value skipping to the next field.
                        String nullableKey = className + "." + componentId + ".nullable";
                        if (uiProperties.containsKey(nullableKey)) {
                            String nullable = uiProperties.getString(nullableKey);
                            if ("N".equals(nullable)) {
                                String colorValue = EpbCommonQueryUtility.getSetting("CWS_NOTNULLCOLOR");
                                Color color;
                                try {
                                    int r = Integer.parseInt(colorValue.substring(0, colorValue.indexOf(",")).trim());
                                    int g = Integer.parseInt(colorValue.substring(colorValue.indexOf(",") + 1, colorValue.indexOf(",", colorValue.indexOf(",") + 1)).trim());
                                    int b = Integer.parseInt(colorValue.substring(colorValue.indexOf(",", colorValue.indexOf(",") + 1) + 1).trim());
                                    color = new Color(r, g, b);
                                } catch (Throwable throwable) {
                                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                    if (showTermErr) {
                                        EpbExceptionMessenger.showExceptionMessage(throwable);
                                    }
                                    continue;
                                }

                                Border defaultBorder = ((JComboBox) fieldInstance).getBorder();
                                Border compoundBorder = new CompoundBorder(BorderFactory.createLineBorder(color, 2), defaultBorder);
                                if (!(((JComboBox) fieldInstance).getBorder() instanceof CompoundBorder)) {
                                    ((JComboBox) fieldInstance).setBorder(compoundBorder);
                                }

                                InputVerifier existingVerifier = ((JComponent) fieldInstance).getInputVerifier();
                                ((JComponent) fieldInstance).setInputVerifier(new AllInOneInputVerifierWrapper(existingVerifier) {
                                    @Override
                                    public boolean selfishVerify(JComponent component) {
                                        // Fails when nothing is selected or when the selected
                                        // item's toString is the empty string.
                                        if (((JComboBox) component).getSelectedItem() == null
                                                || ((JComboBox) component).getSelectedItem().toString().length() == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }

                                    @Override
                                    public boolean shouldYieldFocus(JComponent component) {
                                        return true;
                                    }

                                });
                            }
                        }
                    } else if (fieldInstance instanceof JXDatePicker) {
                        // Same not-null handling again, this time for date pickers.
                        String nullableKey = className + "." + componentId + ".nullable";
                        if (uiProperties.containsKey(nullableKey)) {
                            String nullable = uiProperties.getString(nullableKey);
                            if ("N".equals(nullable)) {
                                String colorValue = EpbCommonQueryUtility.getSetting("CWS_NOTNULLCOLOR");
                                Color color;
                                try {
                                    int r = Integer.parseInt(colorValue.substring(0, colorValue.indexOf(",")).trim());
                                    int g = Integer.parseInt(colorValue.substring(colorValue.indexOf(",") + 1, colorValue.indexOf(",", colorValue.indexOf(",") + 1)).trim());
                                    int b = Integer.parseInt(colorValue.substring(colorValue.indexOf(",", colorValue.indexOf(",") + 1) + 1).trim());
                                    color = new Color(r, g, b);
                                } catch (Throwable throwable) {
                                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                    if (showTermErr) {
                                        EpbExceptionMessenger.showExceptionMessage(throwable);
                                    }
                                    continue;
                                }

                                Border defaultBorder = ((JXDatePicker) fieldInstance).getBorder();
                                Border compoundBorder = new CompoundBorder(BorderFactory.createLineBorder(color, 2), defaultBorder);
                                if (!(((JXDatePicker) fieldInstance).getBorder() instanceof CompoundBorder)) {
                                    ((JXDatePicker) fieldInstance).setBorder(compoundBorder);
                                }

                                InputVerifier existingVerifier = ((JComponent) fieldInstance).getInputVerifier();
                                ((JComponent) fieldInstance).setInputVerifier(new AllInOneInputVerifierWrapper(existingVerifier) {
                                    @Override
                                    public boolean selfishVerify(JComponent component) {
                                        // Fails when no date is set.
                                        if (((JXDatePicker) component).getDate() == null
                                                || ((JXDatePicker) component).getDate().toString().length() == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }

                                    @Override
                                    public boolean shouldYieldFocus(JComponent component) {
                                        return true;
                                    }

                                });
                            }
                        }
                    }
                }
            }
            // The bundle is returned so the caller can look up further keys for the same screen.
            return uiProperties;
        } catch (Throwable throwable) {
            // Any failure after the setting was read lands here, including errors from the table
            // models or the column customizer; changes made to earlier fields stay in place.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            if (showTermErr) {
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            // Any failure while applying properties returns null, the same result as when no
            // bundle is found.
            return null;
        }
    }

    /** 讀取啟動目錄下 lang 資料夾中以 appCode_lang(zh_TW) 等來命名的檔案
     * @param appCode "MRPRMM010"
     * @param charset "zh" / "zh_TW" / "en"
     */
    ResourceBundle getUiProperties(String appCode, String charset, String userId) {
        // The bundle is built by ResourceBundle.getBundle with a class loader that reads from the
        // lang folder. A new loader is made on each call, so bundles cached for an earlier loader
        // are not reused.
        try {
            // The app code is lower-cased, so "MRPRMM010" looks for files starting with
            // "mrprmm010".
            String baseName = (appCode == null) ? "" : appCode.trim().toLowerCase();
            // The whole charset becomes the locale language, so "zh_TW" becomes "zh_tw" and the
            // language file searched for is "mrprmm010_zh_tw.properties".
            String smoothedCharset = (charset == null) ? "" : charset.trim().toLowerCase();
            // The "admin" variant makes the bundle lookup try names with "_admin" in them, which
            // the loader below strips back out.
            Locale locale = new Locale(smoothedCharset, "", "admin");
            ClassLoader customClassLoader = new ClassLoader() {
                @Override
                public URL getResource(String name) {

                    try {
                        // For "mrprmm010_zh_admin.properties", the text up to the first "_" plus
                        // the text from the last "_" gives "mrprmm010_admin.properties"; this
                        // relies on the app code holding no underscore.
                        if (name.contains("_admin")) { // 移除中碼 admin
                            name = name.substring(0, name.indexOf("_")) + name.substring(name.lastIndexOf("_"));
                        }
                        // Files are looked up against the current launch path on every resource
                        // request.
                        File launchDir = EpbSharedObjects.getApplicationLaunchPath();
                        String absoluteDirPath = launchDir.getAbsolutePath();
                        // Files are read only from the lang folder under the launch directory,
                        // never from the classpath.
                        String absoluteFilePath = absoluteDirPath + System.getProperty("file.separator") + "lang" + System.getProperty("file.separator") + name;
                        File file = new File(absoluteFilePath);
                        if (file.exists()) {
                            // Returning a file URL lets getBundle open and parse the properties
                            // file itself.
                            return file.toURI().toURL();
                        } else {
                            return null;
                        }
                    } catch (Throwable throwable) {
                        // Any lookup failure counts as a missing file, so getBundle goes on to the
                        // next candidate name.
                        return null;
                    }
                }
            };

            // If no candidate file exists, getBundle throws MissingResourceException, which the
            // catch below turns into an empty bundle without a message.
            ResourceBundle resourceBundle = ResourceBundle.getBundle(baseName, locale, customClassLoader);

            return resourceBundle;
        } catch (Throwable throwable) {
            // A missing bundle is normal and is not reported; other errors are logged and shown.
            if (!(throwable instanceof MissingResourceException)) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            // An empty bundle is returned instead of null, so callers can call containsKey without
            // a null check.
            return new ListResourceBundle() {//此處應為一空的ResourceBundle 以下為'empty'的慣例寫法
                @Override
                protected Object[][] getContents() {
                    return (new Object[0][]);
                }
            };
        }
    }

    private void applyFont(Translatable uiPropertieable) {
        // The font family comes from the system preferences, read again on each call.
        Properties properties = Preference.getNewInstance().getSystemPreference();
        String fontName = null;
        // Thai uses its own font preference; every other charset uses the generic one, and both
        // fall back to SansSerif.
        if ("th".equals(EpbSharedObjects.getCharset())) {
            String thaiFontNamePreference = properties.getProperty("thaiFontName");
            fontName = (thaiFontNamePreference == null) ? "SansSerif" : thaiFontNamePreference;
            // The chosen Thai font name is also printed to standard output.
            System.out.println("thaiFontName: " + fontName);
        } else {
            String genericFontNamePreference = properties.getProperty("genericFontName");
            fontName = (genericFontNamePreference == null) ? "SansSerif" : genericFontNamePreference;
        }
        // Same reflection walk as in applyUiProperties, but a field that cannot be read is skipped
        // without logging.
        for (Field field : uiPropertieable.getClass().getFields()) {
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            Object fieldInstance;
            try {
                fieldInstance = field.get(uiPropertieable);
            } catch (Exception ex) {
                continue;
            }
            // Only JComponent fields get a new font, with the same style and size as before.
            if (!(fieldInstance instanceof JComponent)) {
                continue;
            }
            // The font family is applied to every component, not only for Thai, whatever the
            // variable name suggests; a component with a null font would throw here.
            Font thaiFont = new Font(
                    fontName,
                    ((JComponent) fieldInstance).getFont().getStyle(),
                    ((JComponent) fieldInstance).getFont().getSize());
            ((JComponent) fieldInstance).setFont(thaiFont);
        }
    }
}
