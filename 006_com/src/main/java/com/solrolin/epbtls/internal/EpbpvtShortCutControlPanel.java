/*
 * A Swing panel pairs a saved-query combo box with a button and turns the chosen query into
 * pivot-table settings. Selecting a query reads its condition rows from the database and matches
 * each to a setup row. From these it builds column, row, page and data field lists, plus
 * grand-total and link-relative options, which callers read through the getters. The lists are
 * final, cleared and refilled on each selection, so callers holding them see the new contents. The
 * button runs doButtonActionPerformed, which is empty here and can be overridden to act on the
 * current selection.
 */
package com.solrolin.epbtls.internal;

import com.bririren.persistence.utl.BusinessUtility;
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
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbrui.BiqueryComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class EpbpvtShortCutControlPanel extends JPanel {

    /**
     * Supplies the app code, charset, user and location used to fill the combo box, query the
     * setup tables and check privileges.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * When non-null, privilege checks use this app code in place of the home app code.
     */
    private final String alternativePrivilegeControlAppCode;

    /**
     * Only the two child controls are switched; super.setEnabled is not called, so the panel's own
     * enabled flag keeps its value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        biqueryComboBox.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * Empty hook called from the button's listener; a subclass can override it and read the
     * selected-field getters.
     */
    public void doButtonActionPerformed() {
    }

    /**
     * Errors are logged and shown rather than thrown, so the constructor still completes when
     * loading the combo box fails.
     */
    private void postInit() {
        try {
            biqueryComboBox.load(applicationHomeVariable);
            biqueryComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    try {
                        // ItemEvents arrive as a DESELECTED event for the old item and a SELECTED
                        // event for the new one; ignoring DESELECTED makes the reload run once per
                        // change.
                        if (e.getStateChange() == ItemEvent.DESELECTED) {
                            return;
                        }

                        // A non-Biquery item empties the four field lists, but selectedQuery,
                        // linkRelativeSources and the total and link-relative settings keep their
                        // previous values.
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
     * Rebuilds all selection state for one query: it loads visible setup rows and applies display
     * names and privilege filtering. It then maps each condition row to a field object and finally
     * reads the query's total and link-relative settings.
     */
    private void reloadConditions(Biquery biquery) {
        try {
            selectedColumnFields.clear();
            selectedRowFields.clear();
            selectedPageFields.clear();
            selectedDataFields.clear();
            linkRelativeSources.clear();
            // selectedQuery is set before any database read, so it points at the new query even
            // when a later step returns early or fails.
            selectedQuery = biquery;

            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class,
                    "SELECT * FROM BISETUP WHERE APP_CODE = ?  AND DISPLAY_FLG = 'Y' ",
                    Arrays.asList(applicationHomeVariable.getHomeAppCode()));
            // With no displayable setup rows the method returns with the lists empty and the total
            // and link-relative settings left from the previous query.
            if (bisetups == null || bisetups.size() == 0) {
                return;
            }

            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class,
                    "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ",
                    Arrays.asList(applicationHomeVariable.getHomeAppCode(),
                    applicationHomeVariable.getHomeCharset()));
            // Each setup takes the display name of the first language row with an equal, non-null
            // sort number. The matched language row is removed, so it cannot serve a second setup.
            // Example: setups sorted 1,2 and language rows 2,1; setup 1 skips row 2 and takes row
            // 1, then setup 2 finds row 2.
            if (bisetupLangs != null && bisetupLangs.size() != 0) {
                for (Bisetup bisetup : bisetups) {
                    for (Iterator<BisetupLang> iterator = bisetupLangs.iterator(); iterator.hasNext();) {
                        BisetupLang bisetupLang = iterator.next();
                        if (bisetupLang.getSortNum() == null || bisetup.getSortNum() == null) {
                            continue;
                        }
                        if (bisetupLang.getSortNum().equals(bisetup.getSortNum())) {
                            bisetup.setDispName(bisetupLang.getDispName());
                            iterator.remove();
                            break;
                        }
                    }
                }
            }

            // Denied setups are collected first and removed after the loop, since removing from
            // bisetups while iterating over it would throw ConcurrentModificationException.
            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            {
                final String privilegeControlAppCode = alternativePrivilegeControlAppCode == null ? applicationHomeVariable.getHomeAppCode() : alternativePrivilegeControlAppCode;
                final String userId = applicationHomeVariable.getHomeUserId();
                final String locId = applicationHomeVariable.getHomeLocId();
                for (Bisetup bisetup : bisetups) {
                    // Only an explicit 'N' flag triggers the swap to altBiTableName, and only when
                    // that name is non-empty; a null flag leaves the table name unchanged.
                    if (new Character('N').equals(bisetup.getSubQueryFlg())) {
                        bisetup.setBiTableName(altBiTableName != null && altBiTableName.length() != 0 ? altBiTableName : bisetup.getBiTableName());
                    }

                    final String privilegeCol = bisetup.getPrivilegeCol();
                    // Setups with no privilege column are kept without any check.
                    if (privilegeCol == null || privilegeCol.length() == 0) {
                        continue;
                    }
                    boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }
            if (removingBisetups.size() != 0) {
                bisetups.removeAll(removingBisetups);
            }

            // Ordering by TYPE then LINE_NO makes fields within each list appear in the query's
            // line order.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class,
                    "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO",
                    Arrays.asList(biquery.getRecKey().toBigInteger()));
            for (BiqueryCondition biqueryCondition : biqueryConditions) {

                Bisetup targetBisetup = null;

                // Nulls become empty strings so a null name on one side matches an empty name on
                // the other in the equals tests below.
                String biColName = biqueryCondition.getBiColName() == null ? "" : biqueryCondition.getBiColName();
                String oriColName = biqueryCondition.getOriColName() == null ? "" : biqueryCondition.getOriColName();
                final String customFormula = biqueryCondition.getCustomFormula() == null ? "" : biqueryCondition.getCustomFormula();
                for (Bisetup bisetup : bisetups) {
                    final String biColumnName = bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName();
                    final String oriColumnName = bisetup.getOriColumnName() == null ? "" : bisetup.getOriColumnName();
                    // An exact match on both the BI and the original column name wins and ends the
                    // scan.
                    if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                        targetBisetup = bisetup;
                        break;
                    } else if (new Character('D').equals(biqueryCondition.getType()) && (biColName == null || biColName.trim().length() == 0) &&
                            customFormula != null && customFormula.trim().length() != 0 && customFormula.contains(biColumnName)) {
                        // custom data fields are matched by the columns used in their formula
                        targetBisetup = bisetup;
                        // For a formula-matched custom field, a setup whose data type is null or
                        // QUANTITY is only provisional, and scanning continues so a later match
                        // can replace it. Example: formula QTY*PRICE with setups QTY (type Q) then
                        // PRICE (another type): QTY is taken, then PRICE replaces it and stops the
                        // scan.
                        if (targetBisetup.getDataType() != null && !QUANTITY.equals(targetBisetup.getDataType())) {
                            break;
                        }
                    }
                }

                final String biColumnName = biqueryCondition.getBiColName();
                // When no setup matched, the table, where-clause, sort column, display name and
                // data type fall back to empty strings and the constant flag to "N".
                final String biTableName = targetBisetup == null ? "" : targetBisetup.getBiTableName();
                final String oriColumnName = biqueryCondition.getOriColName();
                final String condition = biqueryCondition.getColCon();
                final String columnValue = biqueryCondition.getColVal();
                final String oriTableName = targetBisetup == null ? "" : targetBisetup.getOriTableName();
                final String oriWhere = targetBisetup == null ? "" : targetBisetup.getOriWhere();
                final String orisortColumn = targetBisetup == null ? "" : targetBisetup.getOriSortColumnName();
                final String displayValue = targetBisetup == null ? "" : targetBisetup.getDispName();
                final String dataType = targetBisetup == null || targetBisetup.getDataType() == null ? "" : targetBisetup.getDataType().toString();
                final String constantFlg = targetBisetup == null || targetBisetup.getDataType() == null ? "N" : targetBisetup.getConstantFlg().toString();
                // Subtotals are on only for an explicit 'Y'.
                boolean subtotalRequired = new Character('Y').equals(biqueryCondition.getSubTotalFlg());
                // Type codes decide the target list: C column, R row, P page, D data; a condition
                // with any other type produces no field.
                if (new Character('C').equals(biqueryCondition.getType()) || new Character('R').equals(biqueryCondition.getType())) {
                    // The anonymous subclass fixes the caption to the matched setup's display
                    // name, captured at build time.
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
                    // A page field carries the condition's operator and value, which filter the
                    // pivot data.
                    PageField pageField = new PageField(biColumnName, condition, columnValue) {

                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    selectedPageFields.add(pageField);
                } else if (new Character('D').equals(biqueryCondition.getType())) {
                    DataField dataField;
                    boolean isCustomDesigned = new Character('Y').equals(biqueryCondition.getCustomFlg());
                    // The total flag comes from the matched setup when there is one, otherwise
                    // from the condition row itself.
                    boolean isTotalApplicable = targetBisetup == null ? new Character('Y').equals(biqueryCondition.getTotalFlg()) : new Character('Y').equals(targetBisetup.getTotalFlg());
                    if (isCustomDesigned) {
                        final String customName = biqueryCondition.getCustomName();
                        // A custom field uses its formula as the column expression and "-" as the
                        // function. It is never a sub-query, and its caption is the condition's
                        // custom name.
                        dataField = new DataField(customFormula, biTableName, "-", dataType, false, true, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return customName;
                            }
                        };
                    } else {
                        // A missing aggregate function defaults to SUM.
                        final String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();
                        boolean isSubQuery = targetBisetup != null && new Character('Y').equals(targetBisetup.getSubQueryFlg());
                        dataField = new DataField(biColumnName, biTableName, function, dataType, isSubQuery, false, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                        // Sub-query data fields get the setup's sub rows for the same app code and
                        // sort number, added in REC_KEY order.
                        if (isSubQuery) {
                            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(BisetupSub.class,
                                    "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY",
                                    Arrays.asList(targetBisetup.getAppCode(),
                                    targetBisetup.getSortNum()));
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

            // When no column field is selected, a single placeholder column with the literal
            // expression "' '" and an empty caption is added. This means the column list is never
            // empty after a successful reload.
            if (selectedColumnFields.size() == 0) {
                AnalysisField analysisField = new AnalysisField("' '", "", "", "", "", false, "") {

                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(analysisField);
            }

            // Only 'Y' turns a grand total on; these assignments replace the field defaults once a
            // query has reached this point.
            rowGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            columnGrandTotalRequired = new Character('Y').equals(biquery.getColGrantTotal());

            // Codes A to F map to the matching LinkRelativeType; null or any other code falls back
            // to A.
            linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.A : new Character('B').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.B : new Character('C').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.C : new Character('D').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.D : new Character('E').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.E : new Character('F').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.F : PivotTableModel.LinkRelativeType.A;
            // Codes C and S map to the matching mode; anything else falls back to C.
            linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.C : new Character('S').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.S : PivotTableModel.LinkRelativeMode.C;

            // The sources string is a comma-separated list of data-field column names. Each name
            // equal to a selected data field's column name becomes a stub Bisetup holding only
            // that column name, and other names are dropped. Example: "AMT,XYZ" with a data field
            // AMT yields one entry. Names are not trimmed, so " AMT" would not match.
            final String linkRelativeSourcesString = biquery.getLinkRelativeSources() == null || biquery.getLinkRelativeSources().length() == 0 ? null : biquery.getLinkRelativeSources();
            if (linkRelativeSourcesString != null) {
                String[] sources = linkRelativeSourcesString.split(",");
                for (String source : sources) {
                    DataField matchingDataField = null;
                    for (DataField dataField : selectedDataFields) {
                        final String dataFieldColumnName = dataField.getColumnName();
                        if (source.equals(dataFieldColumnName)) {
                            matchingDataField = dataField;
                            break;
                        }
                    }
                    if (matchingDataField != null) {
                        Bisetup bisetup = new Bisetup();
                        bisetup.setBiColumnName(matchingDataField.getColumnName());
                        linkRelativeSources.add(bisetup);
                    }
                }
            }

        } catch (Throwable throwable) {
            // A failure part-way leaves the lists holding whatever was added before it.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The getters hand out these same list objects, so a caller's reference reflects every later
     * reload.
     */
    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();
    private final List<DataField> selectedDataFields = new ArrayList<DataField>();
    /**
     * Defaults in effect until a query with setup rows is selected.
     */
    private boolean rowGrandTotalRequired = true;
    private boolean columnGrandTotalRequired = false;
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    private final List<Bisetup> linkRelativeSources = new ArrayList<Bisetup>();
    private Biquery selectedQuery = null;
    /**
     * Computed once in the constructor from the home app code; reloadConditions applies it to
     * setups whose sub-query flag is 'N'.
     */
    private final String altBiTableName;
    /**
     * Data type code whose formula matches stay provisional during custom-field matching.
     */
    private final static Character QUANTITY = new Character('Q');

    /** Creates new form EpbpvtShortCutControlPanel */
    public EpbpvtShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable) {
        // No alternative app code, so privileges are checked against the home app code.
        this(applicationHomeVariable, null);
    }

    public EpbpvtShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, String alternativePrivilegeControlAppCode) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        // The final fields are assigned before initComponents and postInit, since postInit loads
        // the combo box from applicationHomeVariable.
        this.altBiTableName = BusinessUtility.getBiTableName(this.applicationHomeVariable.getHomeAppCode());
        initComponents();
        postInit();
    }

    /**
     * Returns the live list rather than a copy; changes made by the caller affect this panel's
     * state.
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

    public boolean isColumnGrandTotalRequired() {
        return columnGrandTotalRequired;
    }

    public boolean isRowGrandTotalRequired() {
        return rowGrandTotalRequired;
    }

    public PivotTableModel.LinkRelativeMode getLinkRelativeMode() {
        return linkRelativeMode;
    }

    public PivotTableModel.LinkRelativeType getLinkRelativeType() {
        return linkRelativeType;
    }

    public List<Bisetup> getLinkRelativeSources() {
        return linkRelativeSources;
    }

    /**
     * Null until the first Biquery item is selected.
     */
    public Biquery getSelectedQuery() {
        return selectedQuery;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Both controls must exist before postInit runs, which is why the constructor calls
        // initComponents first.
        biqueryComboBox = new BiqueryComboBox();
        button = new JButton();

        // The icon is read from the classpath relative to this class's package resources.
        button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif")));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The combo box stretches from 195 pixels to fill the width, and the button stays at 23
        // pixels to its right, with a 2 pixel gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(biqueryComboBox, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(button, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        // Both controls share one row, centred vertically, with 23 pixels as the default height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(biqueryComboBox, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addComponent(button, GroupLayout.PREFERRED_SIZE, 23, Short.MAX_VALUE))
        );
    }

    /**
     * Forwards every click to the overridable hook so subclasses need not touch the listener.
     */
    private void buttonActionPerformed(ActionEvent evt) {
        doButtonActionPerformed();
    }
    /**
     * Assigned in initComponents; setEnabled and postInit depend on it being non-null.
     */
    private BiqueryComboBox biqueryComboBox;
    private JButton button;
}
