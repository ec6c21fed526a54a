package com.solrolin.epbpvt.ui;

import com.bririren.framework.BundleControl;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.jdesktop.swingx.JXTable;

public class PivotTableSetupDialog extends JDialog implements Translatable {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final String alternativePrivilegeControlAppCode;
    private final List<Bisetup> fullBisetups = new ArrayList<>();
    private String biAppCode;
    private String biTableName;
    private final String altBiTableName;
    private final List<Bisetup> removingBisetups = new ArrayList<>();
    private final Map<String, String> dynamicTitles = new HashMap<>();
    private JTextField analysisFilterField;
    private List<ExtendedBisetup> availableAnalysisFields;
    private List<ExtendedBisetup> availableDataFields;
    private List<ExtendedBisetup> columnFields;
    public JXTable columnFieldsTable;
    private List<ExtendedBisetup> dataFields;
    public JXTable dataFieldsTable;
    private JTextField dataFilterField;
    private List<ExtendedBisetup> reloadAvailableAnalysisFields;
    private List<ExtendedBisetup> reloadAvailableDataFields;
    private List<ExtendedBisetup> rowFields;
    public JXTable rowFieldsTable;
    public JComboBox savedQueryComboBox;
    private List<ExtendedBisetup> tempAvailableAnalysisFields;
    private List<ExtendedBisetup> tempAvailableDataFields;

    private void setupTriggers() {
        this.analysisFilterField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                // Only an emptied filter reloads on edits; any other text waits for Enter.
                if ("".equals(analysisFilterField.getText()) || analysisFilterField.getText() == null) {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if ("".equals(analysisFilterField.getText()) || analysisFilterField.getText() == null) {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }

            public void changedUpdate(DocumentEvent e) {
                if ("".equals(analysisFilterField.getText()) || analysisFilterField.getText() == null) {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }
        });
        this.dataFilterField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                if (dataFilterField.getText() == null || "".equals(dataFilterField.getText())) {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if (dataFilterField.getText() == null || "".equals(dataFilterField.getText())) {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }

            public void changedUpdate(DocumentEvent e) {
                if (dataFilterField.getText() == null || "".equals(dataFilterField.getText())) {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }
        });
        this.analysisFilterField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent event) {
            }

            public void keyPressed(KeyEvent event) {
                // Enter is caught on key press here but on key typed for the data field below;
                // both reload from the full list.
                if (event.getKeyChar() == '\n') {
                    reloadAnalysis();
                    reloadAvailableAnalysisFields.clear();
                }
            }

            public void keyReleased(KeyEvent event) {
            }
        });
        this.dataFilterField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent event) {
                if (event.getKeyChar() == '\n') {
                    reloadData();
                    reloadAvailableDataFields.clear();
                }
            }

            public void keyPressed(KeyEvent event) {
            }

            public void keyReleased(KeyEvent event) {
            }
        });
    }

    /**
     * Reads the visible setups for the app, removes masked and unprivileged ones, applies
     * translations and dynamic titles, and splits them into analysis and data fields. Any failure
     * is logged and shown, leaving the lists partly filled.
     */
    private void loadData() {
        try {
            String orderByString = "ORDER BY TYPE, SORT_NUM";
            String biSetupQuery = "SELECT * FROM BISETUP " +
                    "WHERE APP_CODE = ? " +
                    " AND DISPLAY_FLG = 'Y' " +
                    orderByString;
            List biSetupList = Arrays.asList(new Object[]{biAppCode});
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, biSetupQuery, biSetupList);

            if (bisetups == null || bisetups.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("No bisetup data found");
                return;
            }
            this.fullBisetups.addAll(bisetups);

            String privilegeControlAppCode = alternativePrivilegeControlAppCode == null ? biAppCode : alternativePrivilegeControlAppCode;
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            for (Bisetup bisetup : bisetups) {
                if (UISetting.boolPdpa()) {
                    // With PDPA on, a column whose mask format contains "*" is dropped from the
                    // setup entirely and skips the privilege check; only the first matching
                    // EP_PDPA row is examined.
                    List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND COL_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{bisetup.getBiTableName(), bisetup.getBiColumnName()});
                    if (!entities.isEmpty() && ((EpPdpa) entities.get(0)).getMaskFormat().indexOf("*") >= 0) {
                        this.removingBisetups.add(bisetup);
                        continue;
                    }
                }
                // Only rows explicitly flagged 'N' are redirected to the alternative table; a null
                // sub-query flag keeps its own table name.
                if (Character.valueOf('N').equals(bisetup.getSubQueryFlg())) {
                    bisetup.setBiTableName(this.altBiTableName == null || this.altBiTableName.length() == 0 ? bisetup.getBiTableName() : this.altBiTableName);
                }
                String privilegeCol = bisetup.getPrivilegeCol();
                if (privilegeCol != null && privilegeCol.length() != 0) {
                    boolean result = BusinessUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }

            if (!removingBisetups.isEmpty()) {
                // Removal happens after the loop because the list is being iterated above;
                // removeAll drops every equal element, so duplicates of a removed setup go too.
                bisetups.removeAll(removingBisetups);
            }

            // All setups may have been filtered out by masking or privileges, which is reported
            // separately from the empty-query case above.
            if (bisetups == null || bisetups.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("No settings found (privilege control applied)");
                return;
            }

            String biSetupLangQuery = "SELECT * "
                    + "FROM BISETUP_LANG "
                    + "WHERE APP_CODE = ? "
                    + "AND CHARSET = ? "
                    + "ORDER BY SORT_NUM ";
            List biSetupLangList = Arrays.asList(new Object[]{biAppCode, applicationHomeVariable.getHomeCharset()});
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class, biSetupLangQuery, biSetupLangList);
            if (bisetupLangs != null && !bisetupLangs.isEmpty()) {
                for (Bisetup bisetup : bisetups) {
                    for (BisetupLang bisetupLang : bisetupLangs) {
                        // Translations are matched to setups by SORT_NUM, not by column name, so
                        // both tables must share sort numbers for the same field.
                        if (bisetup.getSortNum() != null && bisetupLang.getSortNum() != null && bisetup.getSortNum().equals(bisetupLang.getSortNum())) {
                            // A translation with an empty display name is ignored and the search
                            // continues; the tooltip is only replaced when a name is also taken,
                            // and a blank tooltip keeps the original.
                            if (bisetupLang.getDispName() != null && bisetupLang.getDispName().length() != 0) {
                                bisetup.setDispName(bisetupLang.getDispName());
                                if (bisetupLang.getTooltip() != null && bisetupLang.getTooltip().trim().length() != 0) {
                                    bisetup.setTooltip(bisetupLang.getTooltip());
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // The table name comes from the first setup in the list, not from the first
            // non-sub-query one found; the loop only decides whether any non-sub-query setup
            // exists. If every setup is a sub-query, biTableName keeps its previous value.
            for (Bisetup bisetup : bisetups) {
                if (!new Character('Y').equals(bisetup.getSubQueryFlg())) {
                    this.biTableName = altBiTableName == null || altBiTableName.length() == 0 ? bisetups.get(0).getBiTableName() : altBiTableName;
                    break;
                }
            }
            for (Bisetup bisetup : bisetups) {

                // Dynamic titles must be built before this runs, since they override both the
                // setup's own and the translated display name.
                if (this.dynamicTitles.containsKey(bisetup.getBiColumnName())) {
                    bisetup.setDispName(this.dynamicTitles.get(bisetup.getBiColumnName()));
                }

                ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                EpbBeansUtility.tryToCopyContent(bisetup, extendedBisetup, true);
                // Null originals become empty strings and a null function becomes "SUM", so later
                // code can read these without null checks.
                extendedBisetup.setOriColumnName(extendedBisetup.getOriColumnName() == null ? "" : extendedBisetup.getOriColumnName());
                extendedBisetup.setOriTableName(extendedBisetup.getOriTableName() == null ? "" : extendedBisetup.getOriTableName());
                extendedBisetup.setOriWhere(extendedBisetup.getOriWhere() == null ? "" : extendedBisetup.getOriWhere());
                extendedBisetup.setOriSortColumnName(extendedBisetup.getOriSortColumnName() == null ? "" : extendedBisetup.getOriSortColumnName());
                extendedBisetup.setFuncVal(extendedBisetup.getFuncVal() == null ? "SUM" : extendedBisetup.getFuncVal());
                // Setups of any type other than 'A' or 'D' are converted but land in neither list.
                if (new Character('A').equals(bisetup.getType())) {
                    this.availableAnalysisFields.add(extendedBisetup);
                } else if (new Character('D').equals(bisetup.getType())) {
                    this.availableDataFields.add(extendedBisetup);
                }
            }
            // The temp lists hold the full unfiltered set that the filter fields search against;
            // they must be filled after the available lists are complete.
            this.tempAvailableAnalysisFields.addAll(availableAnalysisFields);
            this.tempAvailableDataFields.addAll(availableDataFields);
        } catch (Throwable throwable) {
            Logger.getLogger(
                    this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds column-name to title overrides from the user's ageing segments; apps other than the
     * five listed get none. Any failure is swallowed, leaving the map possibly partly filled.
     */
    private void customizeDynamicTitle() {
        try {
            this.dynamicTitles.clear();
            String userId = this.applicationHomeVariable.getHomeUserId();
            String appCode = this.biAppCode;
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            List<RowSet> rowSets = null;
            ResourceBundle oriBundle = ResourceBundle.getBundle(appCode.toLowerCase(), BundleControl.getAppBundleControl());
            if ("ARSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM CAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("ARAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM CAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM SAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM SAGE_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND APP_CODE = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("STOREAGEENQ".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet(
                        "SELECT SEG, SEG_NAME "
                        + "FROM INV_AGE_SUM_SEG "
                        + "WHERE SITE_NUM = ? "
                        + "AND USER_ID = ? "
                        + "AND ORG_ID = ? "
                        + " ORDER BY TO_NUMBER(SEG) ASC",
                        new Object[]{EpbSharedObjects.getSiteNum(), userId, orgId});
            }
            if (rowSets == null || rowSets.isEmpty()) {
                return;
            }
            if ("STOREAGEENQ".equals(appCode)) {
                String qtyPrefix = "(" + oriBundle.getString("LABEL_QTY") + ") ";
                String valPrefix = "(" + oriBundle.getString("LABEL_VAL") + ") ";
                // The counter runs across all row sets, so the third segment row maps to AGE_QTY3
                // and AGE_VAL3, each titled with its quantity or value prefix.
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i++;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        this.dynamicTitles.put("AGE_QTY" + i, qtyPrefix + title);
                        this.dynamicTitles.put("AGE_VAL" + i, valPrefix + title);
                    }
                }
            } else {
                String currPrefix = "(" + oriBundle.getString("LABEL_CURR") + ") ";
                // For example the second segment named "31-60" yields AGE2 = "31-60" and CURR_AGE2
                // = currency prefix plus "31-60".
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i++;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        this.dynamicTitles.put("AGE" + i, title);
                        this.dynamicTitles.put("CURR_AGE" + i, currPrefix + title);
                    }
                }
            }
            rowSets.clear();
        } catch (Throwable th) {
        }
    }

    /**
     * Rebuilds the visible analysis list from the full set, keeping fields whose display name
     * contains the filter text, ignoring case. An empty filter keeps every field. A null display
     * name throws here.
     */
    private void reloadAnalysis() {
        String filterString = this.analysisFilterField.getText();
        // The reload list is appended to, not replaced; callers clear it afterwards, otherwise
        // repeated calls would add each field again.
        reloadAvailableAnalysisFields.addAll(tempAvailableAnalysisFields);
        availableAnalysisFields.clear();
        for (int i = 0; i < reloadAvailableAnalysisFields.size(); i++) {
            if (reloadAvailableAnalysisFields.get(i).getDispName().toLowerCase().indexOf(filterString.toLowerCase()) != -1) {
                availableAnalysisFields.add(reloadAvailableAnalysisFields.get(i));
            }
        }
    }

    /**
     * Same as the analysis filter, applied to the data fields.
     */
    private void reloadData() {
        String filterString = this.dataFilterField.getText();
        reloadAvailableDataFields.addAll(tempAvailableDataFields);
        availableDataFields.clear();
        for (int i = 0; i < reloadAvailableDataFields.size(); i++) {
            if (reloadAvailableDataFields.get(i).getDispName().toLowerCase().indexOf(filterString.toLowerCase()) != -1) {
                availableDataFields.add(reloadAvailableDataFields.get(i));
            }
        }
    }

    /**
     * Refills the saved-query list with a leading blank entry. Administrators see every type 'B'
     * query of the app; other users see their own plus shared ones open to them by user, user
     * group and location.
     */
    private void reloadComboBoxContent(Biquery selectedBiquery) {
        try {
            savedQueryComboBox.removeAllItems();
            savedQueryComboBox.addItem("");
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            List<Biquery> biqueries;
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                String biQueryQuery = "SELECT * "
                        + "FROM BIQUERY "
                        + "WHERE APP_CODE = ? "
                        + "AND TYPE = ? "
                        + "ORDER BY SEQ_NO,NAME";
                List biQueryList = Arrays.asList(new Object[]{this.biAppCode, new Character('B')});
                biqueries = EpbApplicationUtility.getEntityBeanResultList(Biquery.class, biQueryQuery, biQueryList);
            } else {
                String biQueryQuery = "SELECT * "
                        + "FROM BIQUERY "
                        + "WHERE APP_CODE = ? "
                        + "AND TYPE = ? "
                        + "AND (CREATE_USER_ID = ? "
                        + "OR (SHARE_FLG = 'Y' "
                        + "AND (USER_FLG = 'N' "
                        + "OR (NAME IN (SELECT NAME FROM BIQUERY_USER WHERE APP_CODE = ? AND (USER_ID = ? OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = ?))))) "
                        + "AND (LOC_FLG = 'N' "
                        + "OR (NAME IN (SELECT NAME FROM BIQUERY_LOC WHERE APP_CODE = ? AND LOC_ID = ?))))) "
                        + "ORDER BY SEQ_NO,NAME ASC";
                // Parameters follow the placeholder order: app, type, creator, then app and user
                // twice for the user/group subquery, then app and location.
                List biQueryList = Arrays.asList(new Object[]{this.biAppCode, new Character('B'), userId, this.biAppCode, userId, userId, this.biAppCode, locId});
                biqueries = EpbApplicationUtility.getEntityBeanResultList(Biquery.class, biQueryQuery, biQueryList);
            }
            // With no queries only the blank entry remains and the previous selection is not
            // restored.
            if (biqueries == null || biqueries.isEmpty()) {
                return;
            }
            for (Biquery biquery : biqueries) {
                this.savedQueryComboBox.addItem(biquery);
                // The selection is swapped for the freshly loaded instance with the same app code
                // and name, so the combo box can find it; if none matches, the old object is
                // passed as is.
                if (selectedBiquery != null && biquery.getAppCode().equals(selectedBiquery.getAppCode()) && biquery.getName().equals(selectedBiquery.getName())) {
                    selectedBiquery = biquery;
                }
            }
            this.savedQueryComboBox.setSelectedItem(selectedBiquery);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Swaps the selected row of the named field table with its neighbour and moves the selection
     * along. An unknown type does nothing; the top row cannot move up and the bottom row cannot
     * move down.
     */
    private void moveField(String type, boolean up) {

        try {
            List<ExtendedBisetup> extendedBisetups
                    = "COLUMN".equals(type) ? this.columnFields
                            : "ROW".equals(type) ? this.rowFields
                                    : "DATA".equals(type) ? this.dataFields : null;

            if (extendedBisetups == null) {
                return;
            }

            int currentRow
                    = "COLUMN".equals(type) ? this.columnFieldsTable.getSelectedRow()
                            : "ROW".equals(type) ? this.rowFieldsTable.getSelectedRow()
                                    : "DATA".equals(type) ? this.dataFieldsTable.getSelectedRow() : -1;
            if (currentRow == -1) {
                String message
                        = "COLUMN".equals(type) ? "Please select a column field"
                                : "ROW".equals(type) ? "Please select a row field"
                                        : "DATA".equals(type) ? "Please select a data field" : null;
                EpbSimpleMessenger.showSimpleMessage(message);
                return;
            }

            int toRow = up ? currentRow - 1 : currentRow + 1;
            int rowCount
                    = "COLUMN".equals(type) ? this.columnFieldsTable.getRowCount()
                            : "ROW".equals(type) ? this.rowFieldsTable.getRowCount()
                                    : "DATA".equals(type) ? this.dataFieldsTable.getRowCount() : -1;
            if (toRow < 0 || toRow >= rowCount) {
                return;
            }

            // Table row indices are used directly as list indices, so this assumes the table shows
            // the list unsorted and unfiltered.
            ExtendedBisetup currentExtendedBisetup = extendedBisetups.get(currentRow);
            ExtendedBisetup toExtendedBisetup = extendedBisetups.get(toRow);

            extendedBisetups.set(toRow, currentExtendedBisetup);
            extendedBisetups.set(currentRow, toExtendedBisetup);

            JXTable table
                    = "COLUMN".equals(type) ? this.columnFieldsTable
                            : "ROW".equals(type) ? this.rowFieldsTable
                                    : "DATA".equals(type) ? this.dataFieldsTable : null;
            if (table == null) {
                return;
            }
            table.getSelectionModel().setSelectionInterval(toRow, toRow);
        } catch (Throwable throwable) {
            Logger.getLogger(
                    this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
