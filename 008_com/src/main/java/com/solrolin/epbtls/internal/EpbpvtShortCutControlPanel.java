/*
 * A Swing panel that pairs a saved-query combo box with a button and, when a query is selected,
 * loads that query's stored pivot layout from the database. The layout becomes lists of column,
 * row, page and data fields, plus grand-total flags and link-relative settings, which callers read
 * through the getters. postInit fills the combo and attaches a listener, and each selection runs
 * reloadConditions. That method clears the lists, reads the BISETUP rows, applies localized names,
 * drops rows that fail a privilege check, then maps each BIQUERY_CONDITION row by its type letter
 * to a field. Errors are logged and shown in a message, not thrown to the caller.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class EpbpvtShortCutControlPanel extends javax.swing.JPanel {

    public EpbpvtShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable) {
        // A null alternative code makes the privilege checks in reloadConditions use the home app
        // code.
        this(applicationHomeVariable, null);
    }

    /**
     * alternativePrivilegeControlAppCode = null: Using the application code in applicationHomeVariable
     * to be the privilege control app code.
     */
    public EpbpvtShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, String alternativePrivilegeControlAppCode) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        // initComponents must run first because postInit uses biqueryComboBox, which is only
        // created there; reversing the two calls would give a NullPointerException.
        initComponents();
        postInit();
    }

    /**
     * Returns the live list, not a copy; it is cleared and refilled in place on every query
     * selection, and it holds the blank placeholder column when the query defines no column
     * fields.
     */
    public final List<AnalysisField> getSelectedColumnFields() {
        return selectedColumnFields;
    }

    public final List<DataField> getSelectedDataFields() {
        return selectedDataFields;
    }

    public final List<PageField> getSelectedPageFields() {
        return selectedPageFields;
    }

    public final List<AnalysisField> getSelectedRowFields() {
        return selectedRowFields;
    }

    /**
     * False until a query whose column grand-total flag is 'Y' has been loaded.
     */
    public boolean isColumnGrandTotalRequired() {
        return columnGrandTotalRequired;
    }

    /**
     * True before any query is loaded, then true only if the loaded query's row flag is 'Y'.
     */
    public boolean isRowGrandTotalRequired() {
        return rowGrandTotalRequired;
    }

    public PivotTableModel.LinkRelativeMode getLinkRelativeMode() {
        return linkRelativeMode;
    }

    public PivotTableModel.LinkRelativeType getLinkRelativeType() {
        return linkRelativeType;
    }

    /**
     * Each entry is a fresh Bisetup carrying only a BI column name, in the order of the query's
     * comma list.
     */
    public List<Bisetup> getLinkRelativeSources() {
        return linkRelativeSources;
    }

    /**
     * Null until a Biquery item has been selected; it stays set even if loading its setup rows
     * returns early.
     */
    public Biquery getSelectedQuery() {
        return selectedQuery;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the two child components are toggled; super.setEnabled is not called, so the
        // panel's own enabled property keeps its previous value.
        biqueryComboBox.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * Runs on every button click and does nothing unless a subclass overrides it.
     */
    public void doButtonActionPerformed() {
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String alternativePrivilegeControlAppCode;
    /**
     * The four field lists are final and are cleared and refilled in place, so list references
     * already handed out by the getters stay current.
     */
    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();
    private final List<DataField> selectedDataFields = new ArrayList<DataField>();
    private boolean rowGrandTotalRequired = true;
    private boolean columnGrandTotalRequired = false;
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    /**
     * Rebuilt on each Biquery selection from the query's link-relative source string.
     */
    private final List<Bisetup> linkRelativeSources = new ArrayList<Bisetup>();
    private Biquery selectedQuery = null;

    private void postInit() {
        try {
            // The listener is attached only after loading, so selection events fired while the
            // combo is being filled are not handled.
            biqueryComboBox.load(applicationHomeVariable);
            biqueryComboBox.addItemListener(new java.awt.event.ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    try {
                        // A query switch fires DESELECTED for the old item and SELECTED for the
                        // new one; ignoring DESELECTED means a switch reloads only once.
                        if (e.getStateChange() == ItemEvent.DESELECTED) {
                            return;
                        } else if (!(e.getItem() instanceof Biquery)) {
                            // A selected item that is not a Biquery empties only the four field
                            // lists; selectedQuery, the totals, the link settings and
                            // linkRelativeSources keep their old values.
                            selectedColumnFields.clear();
                            selectedRowFields.clear();
                            selectedPageFields.clear();
                            selectedDataFields.clear();
                        } else {
                            reloadConditions((Biquery) e.getItem());
                        }
                    } catch (Throwable throwable) {
                        // Throwable is caught so no failure escapes into the Swing event thread;
                        // it is logged at the global level and shown to the user.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void reloadConditions(Biquery biquery) {
        try {
            // The lists are cleared before any lookup, so an early return below leaves them empty.
            // It also leaves the totals and link settings unchanged and adds no placeholder
            // column.
            selectedColumnFields.clear();
            selectedRowFields.clear();
            selectedPageFields.clear();
            selectedDataFields.clear();
            linkRelativeSources.clear();
            selectedQuery = biquery;
            /* Select BISETUP */
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? ", Arrays.asList(applicationHomeVariable.getHomeAppCode()));
            // With no setup rows, no fields are built at all.
            if (bisetups == null || bisetups.size() == 0) {
                return;
            }
            /* Select BISETUP_LANG */
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class,
                    "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()));
            if (bisetupLangs != null && bisetupLangs.size() != 0) {
                /* Match correct language disp name */
                for (Bisetup bisetup : bisetups) {
                    // Each language row is removed once it is used, so it names at most one setup
                    // row, and the first row with an equal SORT_NUM wins. The iterator is needed
                    // because removing inside a for-each would throw
                    // ConcurrentModificationException.
                    Iterator iterator = bisetupLangs.iterator();
                    while (iterator.hasNext()) {
                        BisetupLang bisetupLang = (BisetupLang) iterator.next();
                        if (bisetupLang.getSortNum() != null && bisetup.getSortNum() != null && bisetupLang.getSortNum().equals(bisetup.getSortNum())) {
                            bisetup.setDispName(bisetupLang.getDispName());
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            /* Filter by Privilege */
            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            // The alternative code, when given, replaces the home app code only for the privilege
            // check.
            String privilegeControlAppCode = (this.alternativePrivilegeControlAppCode == null) ? applicationHomeVariable.getHomeAppCode() : this.alternativePrivilegeControlAppCode;
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            for (Bisetup bisetup : bisetups) {
                String privilegeCol = bisetup.getPrivilegeCol();
                // A null or empty privilege column means the setup row is kept without any check.
                if (privilegeCol != null && privilegeCol.length() != 0) {
                    boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }
            // Denied rows are gathered first and removed after the loop, because removing from the
            // list during the for-each would throw.
            if (removingBisetups.size() != 0) {
                bisetups.removeAll(removingBisetups);
            }

            // Rows come ordered by TYPE and then LINE_NO, so each field list keeps the query's
            // line order. The record key is converted to BigInteger for the bind parameter.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(
                    BiqueryCondition.class,
                    "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO",
                    Arrays.asList(biquery.getRecKey().toBigInteger()));
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                Bisetup targetBisetup = null;
                // Nulls are turned into "" on both sides, so a null column name on the condition
                // matches a null one on the setup row.
                String biColName = (biqueryCondition.getBiColName() == null) ? "" : biqueryCondition.getBiColName();
                String oriColName = (biqueryCondition.getOriColName() == null) ? "" : biqueryCondition.getOriColName();
                // The loop has no break, so if several setup rows match, the last one is used. A
                // row removed by the privilege filter cannot match, so its condition still becomes
                // a field but with blank table names and a blank display value.
                for (Bisetup bisetup : bisetups) {
                    String biColumnName = (bisetup.getBiColumnName() == null) ? "" : bisetup.getBiColumnName();
                    String oriColumnName = (bisetup.getOriColumnName() == null) ? "" : bisetup.getOriColumnName();
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        targetBisetup = bisetup;
                    }
                }

                // The raw names are passed on here and may be null, unlike the normalized copies
                // used for matching.
                String biColumnName = biqueryCondition.getBiColName();
                String biTableName = (targetBisetup == null) ? "" : targetBisetup.getBiTableName();
                String oriColumnName = biqueryCondition.getOriColName();
                String condition = biqueryCondition.getColCon();
                String columnValue = biqueryCondition.getColVal();
                String oriTableName = (targetBisetup == null) ? "" : targetBisetup.getOriTableName();
                String oriWhere = (targetBisetup == null) ? "" : targetBisetup.getOriWhere();
                String orisortColumn = (targetBisetup == null) ? "" : targetBisetup.getOriSortColumnName();
                // Declared final so the anonymous field subclasses below can capture it.
                final String displayValue = (targetBisetup == null) ? "" : targetBisetup.getDispName();
                // Empty when there is no matching setup row or its data type is null; otherwise
                // the type's string form.
                String dataType = (targetBisetup == null) ? "" : (targetBisetup.getDataType() == null) ? "" : targetBisetup.getDataType().toString();
                // Only 'Y' turns subtotals on; null or any other letter leaves them off.
                boolean subtotalRequired = new Character('Y').equals(biqueryCondition.getSubTotalFlg()) ? true : false;
                // Types 'C' and 'R' build the same kind of AnalysisField and differ only in which
                // list receives it. Type letters other than C, R, P and D are skipped.
                if (new Character('C').equals(biqueryCondition.getType()) || new Character('R').equals(biqueryCondition.getType())) {
                    AnalysisField analysisField = new AnalysisField(biColumnName, oriColumnName, oriTableName, oriWhere, orisortColumn, subtotalRequired, dataType) {

                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    if (new Character('C').equals(biqueryCondition.getType())) {
                        selectedColumnFields.add(analysisField);
                    } else if (new Character('R').equals(biqueryCondition.getType())) {
                        selectedRowFields.add(analysisField);
                    }
                } else if (new Character('P').equals(biqueryCondition.getType())) {
                    // A page field takes its condition operator and value from the query row, not
                    // from the setup row.
                    PageField pageField = new PageField(biColumnName, condition, columnValue) {

                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    selectedPageFields.add(pageField);
                } else if (new Character('D').equals(biqueryCondition.getType())) {
                    boolean isCustomDesigned = new Character('Y').equals(biqueryCondition.getCustomFlg());
                    // When a setup row matched, its total flag overrides the condition's own flag.
                    // Example: setup 'N' and condition 'Y' gives false.
                    boolean isTotalApplicable = (targetBisetup == null) ? new Character('Y').equals(biqueryCondition.getTotalFlg()) : new Character('Y').equals(targetBisetup.getTotalFlg());
                    DataField dataField;
                    if (isCustomDesigned) {
                        final String customFormula = biqueryCondition.getCustomFormula();
                        final String customName = biqueryCondition.getCustomName();
                        // A custom field passes its formula where a column name goes, "-" as the
                        // function, subquery false and custom true. It shows the custom name
                        // rather than the setup display name.
                        dataField = new DataField(customFormula, biTableName, "-", dataType, false, true, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return customName;
                            }
                        };
                    } else {
                        // A null function value defaults to SUM.
                        String function = (biqueryCondition.getFuncVal() == null) ? "SUM" : biqueryCondition.getFuncVal();
                        // Only a matched setup row can make the field a subquery, so targetBisetup
                        // is never null inside the branch below.
                        boolean isSubQuery = (targetBisetup == null) ? false : new Character('Y').equals(targetBisetup.getSubQueryFlg());
                        dataField = new DataField(biColumnName, biTableName, function, dataType, isSubQuery, false, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                        if (isSubQuery) {
                            // Sub-setup rows are loaded by the setup row's app code and SORT_NUM
                            // and added in REC_KEY order.
                            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(
                                    BisetupSub.class,
                                    "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY",
                                    Arrays.asList(targetBisetup.getAppCode(), targetBisetup.getSortNum()));
                            if (bisetupSubs != null && bisetupSubs.size() != 0) {
                                for (BisetupSub bisetupSub : bisetupSubs) {
                                    dataField.addBisetupSub(bisetupSub);
                                }
                            }
                        }
                    }
                    selectedDataFields.add(dataField);
                }
            }

            /* If no column field is selected, add a blank placeholder column field */
            if (selectedColumnFields.size() == 0) {
                // If no condition produced a column field, a constant "' '" column with an empty
                // display name is added, so after a full load the column list is never empty.
                AnalysisField analysisField = new AnalysisField("' '", "", "", "", "", false, "") {

                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(analysisField);
            }

            // Only 'Y' enables a grand total, so a null flag turns it off.
            rowGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            columnGrandTotalRequired = new Character('Y').equals(biquery.getColGrantTotal());
            // Letters A to F map to the enum constant of the same name; null or any other letter
            // falls back to A. Example: 'D' gives D, 'x' gives A.
            linkRelativeType = (new Character('A').equals(biquery.getLinkRelativeType())) ? PivotTableModel.LinkRelativeType.A : (new Character('B').equals(biquery.getLinkRelativeType())) ? PivotTableModel.LinkRelativeType.B : (new Character('C').equals(biquery.getLinkRelativeType())) ? PivotTableModel.LinkRelativeType.C : (new Character('D').equals(biquery.getLinkRelativeType())) ? PivotTableModel.LinkRelativeType.D : (new Character('E').equals(biquery.getLinkRelativeType())) ? PivotTableModel.LinkRelativeType.E : (new Character('F').equals(biquery.getLinkRelativeType())) ? PivotTableModel.LinkRelativeType.F : PivotTableModel.LinkRelativeType.A;
            // 'S' selects mode S; anything else, including null, gives C.
            linkRelativeMode = (new Character('C').equals(biquery.getLinkRelativeMode())) ? PivotTableModel.LinkRelativeMode.C : (new Character('S').equals(biquery.getLinkRelativeMode())) ? PivotTableModel.LinkRelativeMode.S : PivotTableModel.LinkRelativeMode.C;
            // Null and empty strings are treated the same, meaning no link-relative sources.
            String linkRelativeSourcesString = (biquery.getLinkRelativeSources() == null) || (biquery.getLinkRelativeSources().length() == 0) ? null : biquery.getLinkRelativeSources();
            if (linkRelativeSourcesString != null) {
                // Tokens are not trimmed, so for "QTY, AMT" the second token " AMT" will not match
                // a data field named AMT. Unmatched tokens are dropped, and a repeated token adds
                // a repeated entry.
                String[] sources = linkRelativeSourcesString.split(",");
                for (String source : sources) {
                    DataField matchingDataField = null;
                    for (DataField dataField : selectedDataFields) {
                        String dataFieldColumnName = dataField.getColumnName();
                        if (source.equals(dataFieldColumnName)) {
                            matchingDataField = dataField;
                            break;
                        }
                    }
                    if (matchingDataField != null) {
                        // The source is rebuilt as a bare Bisetup that holds only the matched
                        // column name.
                        Bisetup bisetup = new Bisetup();
                        bisetup.setBiColumnName(matchingDataField.getColumnName());
                        linkRelativeSources.add(bisetup);
                    }
                }
            }
        } catch (Throwable throwable) {
            // A failure partway through leaves the lists partly filled and later settings at their
            // previous values.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    //GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Created here and used by postInit and setEnabled, so it exists before the constructor
        // calls postInit.
        biqueryComboBox = new com.solrolin.epbrui.BiqueryComboBox();
        button = new javax.swing.JButton();

        button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif"))); // NOI18N
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Every click is routed through doButtonActionPerformed.
                buttonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Across the panel, the combo stretches from 195 pixels up, followed by a 2-pixel gap and
        // a button 23 pixels wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(biqueryComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // Both controls default to 23 pixels high and are centred on one vertical line.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(biqueryComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addComponent(button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, Short.MAX_VALUE))
        );
    }// </editor-fold>
    //GEN-END:initComponents

    private void buttonActionPerformed(java.awt.event.ActionEvent evt) {
        //GEN-FIRST:event_buttonActionPerformed
        doButtonActionPerformed();
    }//GEN-LAST:event_buttonActionPerformed
    //GEN-BEGIN:variables
    // Variables declaration
    private com.solrolin.epbrui.BiqueryComboBox biqueryComboBox;
    private javax.swing.JButton button;
    // End of variables declaration//GEN-END:variables
}
