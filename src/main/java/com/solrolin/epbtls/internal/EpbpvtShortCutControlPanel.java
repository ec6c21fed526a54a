/*
 * A Swing panel with a query combo box and a button that turns the chosen query's stored
 * conditions into pivot settings for callers to read. The constructor runs initComponents to
 * create the widgets, then postInit to fill the combo box and attach a selection listener. Each
 * selected query goes to reloadConditions. That method reads the application's setups, localizes
 * and privilege-filters them, and matches each stored condition to a setup. It then rebuilds the
 * column, row, page and data field lists, the grand total flags and the link-relative settings in
 * place. The getters hand out these live lists, and the button only calls the empty
 * doButtonActionPerformed hook.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeMode;
import com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeType;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class EpbpvtShortCutControlPanel extends javax.swing.JPanel {

    /**
     * Only the combo box and the button change state; super.setEnabled is not called, so the
     * panel's own enabled property stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        biqueryComboBox.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * Hook run by buttonActionPerformed on each button click; its body is empty in this class.
     */
    public void doButtonActionPerformed() {
    }

    /**
     * Runs once from the constructor after initComponents, because it uses the combo box created
     * there.
     */
    private void postInit() {
        try {
            // The listener is attached only after load returns, so any item events fired while
            // loading reach no listener and build no fields.
            biqueryComboBox.load(applicationHomeVariable);
            biqueryComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    try {
                        // A change of selection fires a DESELECTED event for the old item and a
                        // SELECTED event for the new one; ignoring the first means the lists are
                        // rebuilt once, from the new item.
                        if (e.getStateChange() == ItemEvent.DESELECTED) {
                            return;
                        }
                        // A non-query item empties only the four field lists; selectedQuery,
                        // linkRelativeSources and the total and link settings keep their previous
                        // values.
                        if (!(e.getItem() instanceof Biquery)) {
                            selectedColumnFields.clear();
                            selectedRowFields.clear();
                            selectedPageFields.clear();
                            selectedDataFields.clear();
                            return;
                        }
                        reloadConditions((Biquery) e.getItem());
                    } catch (Throwable throwable) {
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

    /**
     * Rebuilds all selection state from one query. It loads the app's setups and overwrites their
     * display names from the rows for the home charset. It drops setups whose privilege column the
     * user fails, then turns each condition (C, R, P or D) into a field backed by its matching
     * setup. Query-level totals and link-relative settings come last.
     */
    private void reloadConditions(Biquery biquery) {
        try {
            selectedColumnFields.clear();
            selectedRowFields.clear();
            selectedPageFields.clear();
            selectedDataFields.clear();
            linkRelativeSources.clear();
            // The query is recorded before any lookup, so it stays set even when the method
            // returns early or fails.
            selectedQuery = biquery;
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeAppCode()}));
            // With no setups the method returns with every list empty: no placeholder column is
            // added and the totals and link settings keep their previous values.
            if ((bisetups == null) || (bisetups.size() == 0)) {
                return;
            }
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class, "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()}));
            if ((bisetupLangs != null) && (bisetupLangs.size() != 0)) {
                for (Bisetup bisetup : bisetups) {
                    // For each setup the first language row with an equal, non-null sort number
                    // supplies the display name. The matched row is removed so it is used at most
                    // once. Example: setups with sort numbers 1 and 2 and language rows ordered 2,
                    // 1 give setup 1 the second row and setup 2 the first.
                    for (Iterator it = bisetupLangs.iterator(); it.hasNext();) {
                        BisetupLang bisetupLang = (BisetupLang) it.next();
                        if ((bisetupLang.getSortNum() != null) && (bisetup.getSortNum() != null) && (bisetupLang.getSortNum().equals(bisetup.getSortNum()))) {
                            bisetup.setDispName(bisetupLang.getDispName());
                            it.remove();
                            break;
                        }
                    }
                }
            }
            //filter bisetups
            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            // Privileges are checked against the alternative app code when one was given,
            // otherwise against the home app code.
            String privilegeControlAppCode = this.alternativePrivilegeControlAppCode == null ? applicationHomeVariable.getHomeAppCode() : this.alternativePrivilegeControlAppCode;
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            for (Bisetup bisetup : bisetups) {
                String privilegeCol = bisetup.getPrivilegeCol();
                // A setup with a null or empty privilege column is always kept.
                if ((privilegeCol != null) && (privilegeCol.length() != 0)) {
                    boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }
            // Setups the user lacks privilege for are removed before the conditions are matched. A
            // condition that points only at a removed setup is skipped and builds no field.
            if (removingBisetups.size() != 0) {
                bisetups.removeAll(removingBisetups);
            }

            // Ordering by TYPE then LINE_NO makes each field list follow the conditions' line
            // order.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO", Arrays.asList(new Object[]{biquery.getRecKey().toBigInteger()}));
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                //search corresponding setup
                Bisetup targetBisetup = null;
                // Nulls on both sides compare as empty strings, so a condition with null names
                // matches a setup whose names are null or empty.
                String biColName = biqueryCondition.getBiColName() == null ? "" : biqueryCondition.getBiColName();
                String oriColName = biqueryCondition.getOriColName() == null ? "" : biqueryCondition.getOriColName();
                // The scan does not stop at a match, so when several setups carry the same pair of
                // names the last one wins.
                for (Bisetup bisetup : bisetups) {
                    String biColumnName = bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName();
                    String oriColumnName = bisetup.getOriColumnName() == null ? "" : bisetup.getOriColumnName();
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        targetBisetup = bisetup;
                    }
                }
                // A condition that matches no kept setup and no removed one still builds a field,
                // with empty table, where and sort values.
                if (targetBisetup == null) {
                    boolean privilegeRemoved = false;
                    for (Bisetup bisetup : removingBisetups) {
                        String removedBiColumnName = bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName();
                        String removedOriColumnName = bisetup.getOriColumnName() == null ? "" : bisetup.getOriColumnName();
                        if (biColName.equals(removedBiColumnName) && oriColName.equals(removedOriColumnName)) {
                            privilegeRemoved = true;
                        }
                    }
                    if (privilegeRemoved) {
                        continue;
                    }
                }

                // Unlike the matching keys above, these names are passed on as stored, so they may
                // be null.
                String biColumnName = biqueryCondition.getBiColName();
                String biTableName = targetBisetup == null ? "" : targetBisetup.getBiTableName();
                String oriColumnName = biqueryCondition.getOriColName();
                String condition = biqueryCondition.getColCon();
                String columnValue = biqueryCondition.getColVal();
                String oriTableName = targetBisetup == null ? "" : targetBisetup.getOriTableName();
                String oriWhere = targetBisetup == null ? "" : targetBisetup.getOriWhere();
                String orisortColumn = targetBisetup == null ? "" : targetBisetup.getOriSortColumnName();
                String displayValue = targetBisetup == null ? "" : targetBisetup.getDispName();
                String dataType = targetBisetup == null ? "" : (targetBisetup.getDataType() == null ? "" : targetBisetup.getDataType().toString());
                // A missing setup or a null constant flag reads as "N".
                String constantFlg = targetBisetup == null ? "N" : (targetBisetup.getConstantFlg() == null ? "N" : targetBisetup.getConstantFlg().toString());
                boolean subtotalRequired = new Character('Y').equals(biqueryCondition.getSubTotalFlg());
                // Types C and R build analysis fields, P builds page fields, D builds data fields;
                // any other type builds nothing.
                if (new Character('C').equals(biqueryCondition.getType()) || new Character('R').equals(biqueryCondition.getType())) {
                    //column & row
                    AnalysisField analysisField = new AnalysisField(biColumnName, oriColumnName, oriTableName, oriWhere, orisortColumn, subtotalRequired, dataType, constantFlg) {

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
                    //pages
                    PageField pageField = new PageField(biColumnName, condition, columnValue) {

                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    selectedPageFields.add(pageField);
                } else if (new Character('D').equals(biqueryCondition.getType())) {
                    //data
                    boolean isCustomDesigned = new Character('Y').equals(biqueryCondition.getCustomFlg());
                    // The total flag comes from the matched setup; only an unmatched condition
                    // uses its own flag.
                    boolean isTotalApplicable = (targetBisetup == null) ? new Character('Y').equals(biqueryCondition.getTotalFlg()) : new Character('Y').equals(targetBisetup.getTotalFlg());
                    DataField dataField = null;
                    if (isCustomDesigned) {
                        String customFormula = biqueryCondition.getCustomFormula();
                        final String customName = biqueryCondition.getCustomName();
                        // Compared with the plain branch, the formula takes the column-name
                        // position and "-" the function position, with false and true swapped in
                        // the next two arguments; the label is the condition's custom name.
                        dataField = new DataField(customFormula, biTableName, "-", dataType, false, true, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return customName;
                            }
                        };
                    } else {
                        // A condition without a function value defaults to SUM.
                        String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();
                        boolean isSubQuery = targetBisetup == null ? false : new Character('Y').equals(targetBisetup.getSubQueryFlg());
                        dataField = new DataField(biColumnName, biTableName, function, dataType, isSubQuery, false, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                        if (isSubQuery) {
                            // isSubQuery is only true when a setup matched, so targetBisetup is
                            // non-null here; sub rows with its app code and sort number are added
                            // in REC_KEY order.
                            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(BisetupSub.class, "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY", Arrays.asList(new Object[]{targetBisetup.getAppCode(), targetBisetup.getSortNum()}));
                            if ((bisetupSubs != null) && (bisetupSubs.size() != 0)) {
                                for (BisetupSub bisetupSub : bisetupSubs) {
                                    dataField.addBisetupSub(bisetupSub);
                                }
                            }
                        }
                    }
                    selectedDataFields.add(dataField);
                }
            }

            // When no condition produced a column, a single column with the literal expression "'
            // '" and an empty label is added, so callers get at least one column after a full
            // reload.
            if (this.selectedColumnFields.size() == 0) {
                AnalysisField analysisField = new AnalysisField("' '", "", "", "", "", false, "") {

                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                this.selectedColumnFields.add(analysisField);
            }
            // Both grand totals are on only for 'Y'; any other value, including null, turns them
            // off.
            this.rowGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            this.columnGrandTotalRequired = new Character('Y').equals(biquery.getColGrantTotal());
            // A null or unknown link-relative type falls back to A, and a null or unknown mode
            // falls back to C on the next line.
            this.linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType()) ? LinkRelativeType.A
                    : (new Character('B').equals(biquery.getLinkRelativeType()) ? LinkRelativeType.B
                    : (new Character('C').equals(biquery.getLinkRelativeType()) ? LinkRelativeType.C
                    : (new Character('D').equals(biquery.getLinkRelativeType()) ? LinkRelativeType.D
                    : (new Character('E').equals(biquery.getLinkRelativeType()) ? LinkRelativeType.E
                    : (new Character('F').equals(biquery.getLinkRelativeType()) ? LinkRelativeType.F : LinkRelativeType.A)))));
            this.linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode()) ? LinkRelativeMode.C
                    : (new Character('S').equals(biquery.getLinkRelativeMode()) ? LinkRelativeMode.S : LinkRelativeMode.C);
            // The sources are comma-separated column names, split without trimming, and each is
            // matched exactly against the data fields' column names. Example: "AMT,QTY" with data
            // fields AMT and CNT yields one entry, for AMT; "AMT, QTY" would look for " QTY". A
            // repeated name yields a repeated entry.
            String linkRelativeSourcesString = (biquery.getLinkRelativeSources() != null) && (biquery.getLinkRelativeSources().length() != 0) ? biquery.getLinkRelativeSources() : null;
            if (linkRelativeSourcesString != null) {
                String[] sources = linkRelativeSourcesString.split(",");
                for (String source : sources) {
                    DataField matchingDataField = null;
                    for (DataField dataField : this.selectedDataFields) {
                        String dataFieldColumnName = dataField.getColumnName();
                        if (source.equals(dataFieldColumnName)) {
                            matchingDataField = dataField;
                            break;
                        }
                    }
                    if (matchingDataField != null) {
                        // The entry is a fresh setup holding only the matched column name; no
                        // other setup value is copied.
                        Bisetup bisetup = new Bisetup();
                        bisetup.setBiColumnName(matchingDataField.getColumnName());
                        this.linkRelativeSources.add(bisetup);
                    }
                }
            }
        } catch (Throwable throwable) {
            // On failure the lists keep whatever was added before the error was thrown.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable
                    .getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Source of the home app code, charset, user id and location id used by every lookup.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Null means privileges are checked against the home app code.
     */
    private final String alternativePrivilegeControlAppCode;
    /**
     * These four lists are cleared and refilled in place, so a reference taken earlier from a
     * getter sees each reload.
     */
    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();
    private final List<DataField> selectedDataFields = new ArrayList<DataField>();
    /**
     * Defaults that hold until a query is fully loaded: row grand total on, column grand total
     * off, link type A, mode C.
     */
    private boolean rowGrandTotalRequired = true;
    private boolean columnGrandTotalRequired = false;
    private LinkRelativeType linkRelativeType = LinkRelativeType.A;
    private LinkRelativeMode linkRelativeMode = LinkRelativeMode.C;
    private final List<Bisetup> linkRelativeSources = new ArrayList<Bisetup>();
    private Biquery selectedQuery = null;

    public EpbpvtShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable) {
        this(applicationHomeVariable, null);
    }

    /**
     * initComponents must run before postInit, since postInit loads and listens to the combo box
     * it creates.
     */
    public EpbpvtShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, String alternativePrivilegeControlAppCode) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        initComponents();
        postInit();
    }

    /**
     * Each of these getters returns the panel's own list, so changes made by the caller alter the
     * panel's state.
     */
    public final List<AnalysisField> getSelectedColumnFields() {
        return this.selectedColumnFields;
    }

    public final List<DataField> getSelectedDataFields() {
        return this.selectedDataFields;
    }

    public final List<PageField> getSelectedPageFields() {
        return this.selectedPageFields;
    }

    public final List<AnalysisField> getSelectedRowFields() {
        return this.selectedRowFields;
    }

    public boolean isColumnGrandTotalRequired() {
        return this.columnGrandTotalRequired;
    }

    public boolean isRowGrandTotalRequired() {
        return this.rowGrandTotalRequired;
    }

    public LinkRelativeMode getLinkRelativeMode() {
        return linkRelativeMode;
    }

    public LinkRelativeType getLinkRelativeType() {
        return linkRelativeType;
    }

    public List<Bisetup> getLinkRelativeSources() {
        return linkRelativeSources;
    }

    public Biquery getSelectedQuery() {
        return selectedQuery;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {

        biqueryComboBox = new com.solrolin.epbrui.BiqueryComboBox();
        button = new javax.swing.JButton();

        button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif"))); // NOI18N
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The combo box stretches from a default width of 195, and the button keeps a fixed
        // 23-pixel width after a 2-pixel gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(biqueryComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(biqueryComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addComponent(button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

/**
 * Forwards the click to doButtonActionPerformed.
 */
private void buttonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonActionPerformed
    doButtonActionPerformed();
}//GEN-LAST:event_buttonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.solrolin.epbrui.BiqueryComboBox biqueryComboBox;
    private javax.swing.JButton button;
    // End of variables declaration//GEN-END:variables
}
