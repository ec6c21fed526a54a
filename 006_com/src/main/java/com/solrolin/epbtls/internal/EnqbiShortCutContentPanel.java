/*
 * Builds a pivot table, or a bar chart in its place, from one saved BI query and shows it under a
 * small toolbar. The constructor stores its inputs, looks up the alternative BI table name and the
 * export privilege, builds the components, then calls postInit. postInit reads the BISETUP,
 * BISETUP_LANG and BIQUERY_CONDITION rows, drops setups the user may not see, turns each condition
 * into a column, row, page or data field, loads them into a PivotTableModel and hands its building
 * thread to build. The progress listener set up in build re-enables the toolbar and clears the
 * working flag when the thread finishes, and in display mode 1 it fills the chart container. The
 * column-width methods do nothing while that flag is set, and the export, switch and chart actions
 * turn freezing off before they touch the table.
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
import com.solrolin.epbpvt.control.LinkRelativeCalcutorDataField;
import com.solrolin.epbpvt.control.OccupiedDataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeMode;
import com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeType;
import com.solrolin.epbpvt.model.ProgressThread;
import com.solrolin.epbpvt.model.ProgressThreadEvent;
import com.solrolin.epbpvt.model.ProgressThreadListener;
import com.solrolin.epbpvt.utl.PivotTableExporter;
import com.solrolin.epbpvt.utl.PivotTableFreezer;
import com.solrolin.epbpvt.utl.PivotTablePresenter;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * A panel that is filled once: every final field is set in the constructor, and the table and
 * chart are built only from postInit.
 */
public class EnqbiShortCutContentPanel extends JPanel {
    
    //<editor-fold defaultstate="collapsed" desc="Defined Variables">
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * May be null, in which case getFreeLanceSql yields the always-true clause " 1 = 1 "; it is
     * also passed as is to the exporter.
     */
    private final WhereClauseCollector whereClauseCollector;
    /**
     * When null, privilege columns of BISETUP rows are checked against the home application code
     * instead.
     */
    private final String alternativePrivilegeControlAppCode;
    /**
     * Its record key selects the BIQUERY_CONDITION rows, and its grand-total and link-relative
     * settings configure the model; the model also keeps it as the query it is based on.
     */
    private final Biquery biquery;
    /**
     * Only the value 1 matters: it swaps the table panel for the chart container and makes the
     * finished build draw a bar chart; any other value shows the table.
     */
    private final int displayMode;
    //</editor-fold>
    
    
    
    //<editor-fold defaultstate="collapsed" desc="Getters and Setters">
    public void showToolbar(boolean aFlg) {
        try {
            pivotTableToolBar.setVisible(aFlg);
            // GroupLayout skips invisible components by default, so after validate the pivot area
            // takes over the toolbar's height, or gives it back.
            validate();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public int[] getCurrentColumnWidths() {
        // Returns null while a build runs, because the table's columns may still change;
        // afterwards it returns one preferred width per current column, e.g. an array of length 3
        // for a three-column table.
        if (isWorking()) {
            return null;
        }
        int[] columnWidths = new int[pivotTableCandidate.getColumnCount()];
        for (int i = 0; i < columnWidths.length; i++) {
            columnWidths[i] = pivotTableCandidate.getColumnModel().getColumn(i).getPreferredWidth();
        }
        return columnWidths;
    }

    public void applyPreferredColumnWidths(int[] aPreferredColumnWidths) {
        try {
            // Saved widths are ignored while building and also when their count differs from the
            // current column count, e.g. four widths for a table that now has five columns.
            if (isWorking()) {
                return;
            }
            if (aPreferredColumnWidths == null || aPreferredColumnWidths.length != pivotTableCandidate.getColumnCount()) {
                return;
            }
            for (int i = 0; i < aPreferredColumnWidths.length; i++) {
                int preferredColumnWidth = aPreferredColumnWidths[i];
                TableColumn tableColumn = pivotTableCandidate.getColumnModel().getColumn(i);
                // Setting both the preferred and the actual width makes the change show at once
                // instead of waiting for the next column layout.
                tableColumn.setPreferredWidth(preferredColumnWidth);
                tableColumn.setWidth(preferredColumnWidth);
            }
            validate();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //</editor-fold>
    
    
    //<editor-fold defaultstate="collapsed" desc="Post Initialization">
    private void postInit() {
        try {
            // BorderLayout is needed because the build listener adds the finished chart at CENTER.
            chartContainerPanel.setLayout(new BorderLayout());
            // display mode 1 shows the chart in place of the pivot table
            if (1 == displayMode) {
                GroupLayout layout = (GroupLayout) getLayout();
                // The table itself stays in place as the holder of the PivotTableModel that the
                // chart is later drawn from.
                layout.replace(pivotTablePanel, chartContainerPanel);
            }
            List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
            List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
            List<PageField> selectedPageFields = new ArrayList<PageField>();
            List<DataField> selectedDataFields = new ArrayList<DataField>();
            // These defaults are always replaced from the biquery before the model is configured;
            // they only stand until then.
            boolean rowGrandTotalRequired = true;
            boolean columnGrandTotalRequired = false;
            LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
            LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
            List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
            //find the Bisetup Table Content
            String selectedBiTableName = null;
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(
                    Bisetup.class,
                    "SELECT * FROM BISETUP WHERE APP_CODE = ? AND DISPLAY_FLG = 'Y' ",
                    Arrays.asList((Object)applicationHomeVariable.getHomeAppCode())
            );
            // With no displayable setups the method stops here and the table keeps its empty
            // initial model.
            if (bisetups == null || bisetups.isEmpty()) {
                return;
            }
            // Without an alternative name, the first setup that is not a subquery supplies the
            // table; if every setup is a subquery, the name stays null.
            if (altBiTableName == null || altBiTableName.length() == 0) {
                for (Bisetup bisetup : bisetups) {
                    if (bisetup.getSubQueryFlg().equals(new Character('N'))) {
                        selectedBiTableName = bisetup.getBiTableName();
                        break;
                    }
                }
            } else {
                selectedBiTableName = altBiTableName;
            }
            //apply display names of the home charset
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(
                    BisetupLang.class, 
                    "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ", 
                    Arrays.asList((Object)applicationHomeVariable.getHomeAppCode(), (Object)applicationHomeVariable.getHomeCharset())
            );
            // Names are matched by sort number; each matched language row is removed so it renames
            // at most one setup. For example, with setups numbered 1 and 2 and a single language
            // row numbered 2, only setup 2 gets a new name and setup 1 keeps its own.
            if (bisetupLangs != null && bisetupLangs.size() != 0) {
                for (Bisetup bisetup : bisetups) {
                    for (Iterator<BisetupLang> iterator = bisetupLangs.iterator(); iterator.hasNext();) {
                        BisetupLang bisetupLang = iterator.next();
                        if (bisetupLang.getSortNum() != null && bisetup.getSortNum() != null && bisetupLang.getSortNum().equals(bisetup.getSortNum())) {
                            bisetup.setDispName(bisetupLang.getDispName());
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            //find the unprivileged parts
            final List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            final String privilegeControlAppCode = alternativePrivilegeControlAppCode == null
                    ? applicationHomeVariable.getHomeAppCode()
                    : alternativePrivilegeControlAppCode ;
            final String userId = applicationHomeVariable.getHomeUserId();
            final String locId = applicationHomeVariable.getHomeLocId();
            for (Bisetup bisetup : bisetups) {
                //try to assign table names
                if (bisetup.getSubQueryFlg().equals(new Character('N'))) {
                    bisetup.setBiTableName(altBiTableName != null && altBiTableName.length() != 0 ? altBiTableName : bisetup.getBiTableName());
                }
                //try to asses privilege
                String privilegeCol = bisetup.getPrivilegeCol();
                // Setups with a blank privilege column are always kept; the others are removed
                // only when the check fails, and they are remembered so custom formulas that use
                // them can be hidden below.
                if (privilegeCol != null && privilegeCol.length() != 0) {
                    boolean result = EpbApplicationUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                    if (!result) {
                        removingBisetups.add(bisetup);
                    }
                }
            }
            if (removingBisetups.size() != 0) {
                bisetups.removeAll(removingBisetups);
            }
            //find and differentiate the auxiliary elements
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(
                    BiqueryCondition.class,
                    "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO",
                    Arrays.asList((Object)biquery.getRecKey().toBigInteger())
            );
            // Link-calculated conditions are set aside and handled after the loop, because their
            // sources name data fields that must exist first.
            List<BiqueryCondition> calculatorBiqueryConditions = new ArrayList<BiqueryCondition>();
            // Collects every HAVING term, joined with AND; it stays empty when no condition has
            // both a function and a having condition.
            String havingConditions = EMPTY;
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                Bisetup targetBisetup = null;
                String biColName = biqueryCondition.getBiColName() == null ? EMPTY : biqueryCondition.getBiColName();
                String oriColName = (biqueryCondition.getOriColName() == null ? EMPTY : biqueryCondition.getOriColName());
                String customFormula = biqueryCondition.getCustomFormula() == null ? EMPTY : biqueryCondition.getCustomFormula();
                String conditionFuncton = biqueryCondition.getFuncVal();
                String conditionBiColumnName = biqueryCondition.getBiColName();
                String havingCondition = biqueryCondition.getHavingCondition();
                // For custom rows the custom formula stands in for the column name and the custom
                // name for the display name.
                boolean special = new Character('Y').equals(biqueryCondition.getCustomFlg());
                boolean isDisplay = false;
                if (new Character('Y').equals(biqueryCondition.getCustomFlg())) {
                    // A custom row with a calculation type and non-blank sources is only queued
                    // here; no field is made for it in this loop.
                    if (biqueryCondition.getLinkCalculateType() != null && biqueryCondition.getLinkCalculateSources() != null && biqueryCondition.getLinkCalculateSources().trim().length() != 0) {
                        calculatorBiqueryConditions.add(biqueryCondition);
                        continue;
                    }
                    isDisplay = true;
                    // Among setups whose column name occurs in the formula (a plain substring
                    // test), the first one with a data type other than Q wins; if every match is Q
                    // or has no type, the last match stays. For example, a formula naming A (type
                    // Q) then B (another type) targets B.
                    for (Bisetup bisetup : bisetups) {
                        String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                        if (new Character('D').equals(biqueryCondition.getType())
                                && (biColName == null || biColName.trim().length() == 0)
                                && customFormula != null && customFormula.trim().length() != 0 
                                && customFormula.contains(biColumnName)) {
                            targetBisetup = bisetup;
                            if (targetBisetup.getDataType() != null && !QUANTITY.equals(targetBisetup.getDataType())) {
                                break;
                            }
                        }

                    }
                    // The formula is hidden when it mentions a removed setup's column with a space
                    // on each side, so the column name must be padded by spaces in the formula to
                    // count.
                    for (Bisetup bisetup : removingBisetups) {
                        String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                        if ((biColName == null || biColName.trim().length() == 0)
                                && customFormula != null && customFormula.trim().length() != 0
                                && customFormula.contains(SPACE + biColumnName + SPACE)) {
                            isDisplay = false;
                            break;
                        }
                    }
                } else {
                    // The having condition holds an operator and a value split at the first comma.
                    // For example, function SUM, column AMT and ">,100" give "SUM(AMT)>100", and a
                    // second row "COUNT(QTY)<5" is appended after " AND ". A missing or leading
                    // comma, or the function "-", adds nothing. The term is recorded even if the
                    // row is hidden below.
                    if (havingCondition != null && havingCondition.trim().length() != 0
                            && conditionFuncton != null && conditionFuncton.trim().length() != 0 && !"-".equals(conditionFuncton)) {
                        int position = havingCondition.indexOf(COMMA);
                        int length = havingCondition.length();
                        if (position > 0) {
                            String conditon = havingCondition.substring(0, position);
                            String value = havingCondition.substring(position + 1, length);
                            if (EMPTY.equals(havingConditions)) {
                                havingConditions = conditionFuncton + "(" + conditionBiColumnName + ")" + conditon + value;
                            } else {
                                havingConditions += AND + conditionFuncton + "(" + conditionBiColumnName + ")" + conditon + value;
                            }
                        }
                    }
                    // The target is the last setup matching both the BI and original column names,
                    // unless the data-type rule above breaks out first; the row is shown only if
                    // some remaining, privileged setup has its BI column name.
                    for (Bisetup bisetup : bisetups) {
                        String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                        String oriColumnName = bisetup.getOriColumnName() == null ? EMPTY : bisetup.getOriColumnName();
                        if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                            targetBisetup = bisetup;
                        } else if (new Character('D').equals(biqueryCondition.getType())
                                && (biColName == null || biColName.trim().length() == 0)
                                && customFormula != null && customFormula.trim().length() != 0 
                                && customFormula.contains(biColumnName)) {
                            targetBisetup = bisetup;
                            if (targetBisetup.getDataType() != null && !QUANTITY.equals(targetBisetup.getDataType())) {
                                break;
                            }
                        }
                        if (biColName.equals(biColumnName)) {
                            isDisplay = true;
                        }
                    }
                }
                // Hidden rows create no field, so conditions on removed setups vanish from the
                // table.
                if (!isDisplay) {
                    continue;
                }
                final String biColumnName = special ? biqueryCondition.getCustomFormula() : biqueryCondition.getBiColName();
                // The alternative table applies only when a target exists and is not a subquery;
                // otherwise the target's own table is used, or an empty name when there is no
                // target.
                final String biTableName = altBiTableName != null && altBiTableName.length() != 0 && targetBisetup != null && !targetBisetup.getSubQueryFlg().equals(new Character('Y'))
                        ? altBiTableName
                        : targetBisetup == null ? EMPTY : targetBisetup.getBiTableName();
                final String oriColumnName = biqueryCondition.getOriColName();
                final String condition = biqueryCondition.getColCon();
                final String columnValue = biqueryCondition.getColVal();
                final String oriTableName = targetBisetup == null ? EMPTY : targetBisetup.getOriTableName();
                final String oriWhere = targetBisetup == null ? EMPTY : targetBisetup.getOriWhere();
                final String orisortColumn = targetBisetup == null ? EMPTY : targetBisetup.getOriSortColumnName();
                final String displayValue = special ? biqueryCondition.getCustomName() : targetBisetup == null ? EMPTY : targetBisetup.getDispName();
                final String dataType = targetBisetup != null && targetBisetup.getDataType() != null ? targetBisetup.getDataType().toString() : EMPTY;
                // Without a target or a constant flag the field is treated as not constant ("N").
                final String constantFlg = targetBisetup != null && targetBisetup.getConstantFlg() != null ? targetBisetup.getConstantFlg().toString() : "N";
                final boolean subtotalRequired = new Character('Y').equals(biqueryCondition.getSubTotalFlg());
                // Types C and R both become analysis fields and differ only in which list they
                // join; each anonymous subclass freezes the display name resolved above.
                if (new Character('C').equals(biqueryCondition.getType()) || new Character('R').equals(biqueryCondition.getType())) {
                    AnalysisField analysisField = new AnalysisField(
                            biColumnName, 
                            oriColumnName, 
                            oriTableName, 
                            oriWhere, 
                            orisortColumn, 
                            subtotalRequired,
                            dataType,
                            constantFlg
                    ) {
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
                    PageField pageField = new PageField(
                            biColumnName, 
                            condition, 
                            columnValue
                    ) {
                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    selectedPageFields.add(pageField);
                } else if (new Character('D').equals(biqueryCondition.getType())) {
                    boolean isCustomDesigned = new Character('Y').equals(biqueryCondition.getCustomFlg());
                    // The setup's total flag wins; the condition's own flag is used only when no
                    // setup was found.
                    final boolean isTotalApplicable = targetBisetup == null 
                            ? new Character('Y').equals(biqueryCondition.getTotalFlg())
                            : new Character('Y').equals(targetBisetup.getTotalFlg())
                            ;
                    DataField dataField;
                    if (isCustomDesigned) {
                        // Custom data fields use the formula as the column, "-" as the function
                        // and are flagged as custom, so they are never treated as subqueries.
                        dataField = new DataField(
                                biColumnName, 
                                biTableName, 
                                "-", 
                                dataType,
                                false,
                                true,
                                isTotalApplicable
                        ) {
                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                    } else {
                        // A missing function defaults to SUM.
                        final String function = biqueryCondition.getFuncVal() == null 
                                ? "SUM"
                                : biqueryCondition.getFuncVal();
                        final boolean isSubQuery = targetBisetup != null 
                                && new Character('Y').equals(targetBisetup.getSubQueryFlg())
                                ;
                        dataField = new DataField(
                                biColumnName, 
                                biTableName, 
                                function, 
                                dataType,
                                isSubQuery,
                                false,
                                isTotalApplicable
                        ) {
                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                        // A subquery field gets all BISETUP_SUB rows of its setup, in record-key
                        // order, before it joins the list.
                        if (isSubQuery) {
                            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(
                                    BisetupSub.class, 
                                    "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY", 
                                    Arrays.asList((Object)targetBisetup.getAppCode(), (Object)targetBisetup.getSortNum())
                            );
                            if (bisetupSubs != null && bisetupSubs.size() != 0) {
                                for (BisetupSub bisetupSub : bisetupSubs) {
                                    dataField.addBisetupSub(bisetupSub);
                                }
                            }
                        }
                    }
                    selectedDataFields.add(dataField);
                    // An occupied row with no sources gets a second field on the same column,
                    // shown with " (%)" appended, placed right after its data field.
                    if (YES.equals(biqueryCondition.getOccupiedFlg())) {
                        if (biqueryCondition.getOccupiedSources() == null || biqueryCondition.getOccupiedSources().trim().length() == 0) {
                            OccupiedDataField occupiedDataField = new OccupiedDataField(
                                    biColumnName, 
                                    biTableName, 
                                    biqueryCondition.getFuncVal(), 
                                    dataType,
                                    false,
                                    false,
                                    null
                            ) {
                                @Override
                                public String getDisplayValue() {
                                    return displayValue + " (%)";
                                }
                            };
                            selectedDataFields.add(occupiedDataField);
                        }
                    }
                }
            }
            if (!calculatorBiqueryConditions.isEmpty()) {
                for (BiqueryCondition calculatorBiqueryCondition : calculatorBiqueryConditions) {
                    // Each source must equal a data field's column name exactly, with no trimming,
                    // so "AMT, QTY" will not match QTY. Every matching field counts, including an
                    // occupied field that shares its column name.
                    final String[] sources = calculatorBiqueryCondition.getLinkCalculateSources().split(COMMA);
                    String biTableName = null;
                    List<DataField> referenceDataFields = new ArrayList<DataField>();
                    for (String source : sources) {
                        for (DataField currDataField : selectedDataFields) {
                            String dataFieldColumnName = currDataField.getColumnName();
                            if (source.equals(dataFieldColumnName)) {
                                referenceDataFields.add(currDataField);
                                biTableName = currDataField.getTableName();
                            }
                        }
                    }
                    // Exactly two references are needed: "AMT,QTY" matching one field each is
                    // used, while "AMT" alone, or "AMT,QTY" where AMT also has an occupied field
                    // (three matches), is skipped.
                    if (referenceDataFields.size() != 2) {
                        continue;
                    }
                    final String name = calculatorBiqueryCondition.getCustomName();
                    // The table name comes from the last matched field, and the custom formula
                    // serves as both column name and formula.
                    LinkRelativeCalcutorDataField linkRelativeCalcutorDataField = new LinkRelativeCalcutorDataField(
                            calculatorBiqueryCondition.getCustomFormula(), 
                            biTableName, 
                            calculatorBiqueryCondition.getCustomFormula(),
                            "A",
                            false,
                            calculatorBiqueryCondition.getLinkCalculateType(), 
                            referenceDataFields
                    ) {
                        @Override
                        public String getDisplayValue() {
                            return name;
                        }
                    };
                    selectedDataFields.add(linkRelativeCalcutorDataField);
                }
            }
            // With no column fields a single placeholder on the SQL literal ' ' with a blank
            // heading is added. Because of it, the emptiness check below can only stop the build
            // when there are no data fields.
            if (selectedColumnFields.isEmpty()) {
                AnalysisField analysisField = new AnalysisField(
                        "' '", 
                        "", 
                        "", 
                        "", 
                        "", 
                        false,
                        ""
                ) {
                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(analysisField);
            }
            rowGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            columnGrandTotalRequired = new Character('Y').equals(biquery.getColGrantTotal());
            // Unknown or null settings fall back to type A and mode C, the same as the defaults.
            linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType()) 
                    ? LinkRelativeType.A
                    : new Character('B').equals(biquery.getLinkRelativeType())
                    ? LinkRelativeType.B
                    : new Character('C').equals(biquery.getLinkRelativeType())
                    ? LinkRelativeType.C
                    : new Character('D').equals(biquery.getLinkRelativeType())
                    ? LinkRelativeType.D
                    : new Character('E').equals(biquery.getLinkRelativeType())
                    ? LinkRelativeType.E
                    : new Character('F').equals(biquery.getLinkRelativeType())
                    ? LinkRelativeType.F
                    : LinkRelativeType.A;
            linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode()) 
                    ? LinkRelativeMode.C
                    : new Character('S').equals(biquery.getLinkRelativeMode())
                    ? LinkRelativeMode.S
                    : LinkRelativeMode.C;
            final String linkRelativeSourcesString = biquery.getLinkRelativeSources() != null && biquery.getLinkRelativeSources().length() != 0
                    ? biquery.getLinkRelativeSources()
                    : null;
            // Each source maps to the first data field with that exact column name; unmatched
            // sources are dropped, and only the column name is carried into the ExtendedBisetup.
            if (linkRelativeSourcesString != null) {
                String[] sources = linkRelativeSourcesString.split(COMMA);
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
                        ExtendedBisetup bisetup = new ExtendedBisetup();
                        bisetup.setBiColumnName(matchingDataField.getColumnName());
                        linkRelativeSources.add(bisetup);
                    }
                }
            }
            if (selectedColumnFields.isEmpty() && selectedRowFields.isEmpty() || selectedDataFields.isEmpty()) {
                return;
            }
            // Freezing is switched off first so the table model is replaced on the unfrozen panel.
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            // The cast that follows relies on intrudeTable having set a PivotTableModel on the
            // table.
            PivotTableModel.intrudeTable(selectedBiTableName, applicationHomeVariable, pivotTableCandidate, false);
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // reset clears the fields of any earlier build before the new ones are added in
            // column, row, page, data order.
            pivotTableModel.reset();
            for (AnalysisField analysisField : selectedColumnFields) {
                pivotTableModel.addColumnField(analysisField);
            }
            for (AnalysisField analysisField : selectedRowFields) {
                pivotTableModel.addRowField(analysisField);
            }
            for (PageField pageField : selectedPageFields) {
                pivotTableModel.addPageField(pageField);
            }
            for (DataField dataField : selectedDataFields) {
                pivotTableModel.addDataField(dataField);
            }
            pivotTableModel.setShowRowGrandTotal(rowGrandTotalRequired);
            pivotTableModel.setShowColumnGrandTotal(columnGrandTotalRequired);
            pivotTableModel.setLinkRelativeMode(linkRelativeMode);
            pivotTableModel.setLinkRelativeType(linkRelativeType);
            for (ExtendedBisetup linkRelativeSource : linkRelativeSources) {
                pivotTableModel.addLinkRelativeSource(linkRelativeSource);
            }
            pivotTableModel.setBasedOnQuery(biquery);
            // The collector's where clause narrows the data; the having terms gathered above
            // filter the grouped results.
            pivotTableModel.setFreeLanceConditions(getFreeLanceSql());
            pivotTableModel.setHavingConditions(havingConditions);
            // build attaches the listener and sets the working flag before the thread starts.
            ProgressThread progressThread = pivotTableModel.getBuildingThread();
            build(progressThread);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Assembles a full query on DUAL from the collector's columns, operators and values and keeps
     * only the text after the first " WHERE " (7 characters). For example, assembled text ending
     * in " WHERE A = 1" gives "A = 1". A null collector, text without " WHERE ", or any error
     * gives the always-true " 1 = 1 ".
     */
    private String getFreeLanceSql() {
        try {
            if (whereClauseCollector == null) {
                return " 1 = 1 ";
            }
            String tempSql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "DUAL", 
                    new String[]{"*"}, 
                    whereClauseCollector.getWhereClauseColumnNames(), 
                    whereClauseCollector.getWhereClauseColumnOperators(), 
                    whereClauseCollector.getWhereClauseColumnValues(), 
                    null, 
                    null, 
                    new String[0], 
                    new boolean[0]
            );
            String whereClause = tempSql.contains(" WHERE ") 
                    ? tempSql.substring(tempSql.indexOf(" WHERE ") + 7)
                    : " 1 = 1 ";
            return whereClause;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return " 1 = 1 ";
        }
    }
    
    private void build(ProgressThread progressThread) {
        try {
            // The toolbar actions stay disabled until the listener sees the thread finish.
            exportButton.setEnabled(false);
            switchToggleButton.setEnabled(false);
            freezeToggleButton.setEnabled(false);
            chartButton.setEnabled(false);
            progressThread.addProgressThreadEventListener(new ProgressThreadListener() {
                @Override
                public void progressThreadEventReceived(ProgressThreadEvent progressThreadEvent) {
                    final ProgressThread thread = (ProgressThread) progressThreadEvent.getSource();
                    // Export comes back only if the user holds the EXPORT privilege, even after
                    // the build is done.
                    exportButton.setEnabled(thread.isDone() && doExport);
                    switchToggleButton.setEnabled(thread.isDone());
                    freezeToggleButton.setEnabled(thread.isDone());
                    chartButton.setEnabled(thread.isDone());
                    progressBar.setStringPainted(!thread.isIndeterminate());
                    progressBar.setIndeterminate(thread.isDone() ? false : thread.isIndeterminate());
                    // When done the text is cleared; an indeterminate stage shows only its text;
                    // otherwise the value and a percent sign are appended, e.g. stage text T at 40
                    // shows "T40%".
                    progressBar.setString(thread.isDone() ? "" : thread.isIndeterminate() ? thread.getStageText() : thread.getStageText() + thread.getStageValue() + "%");
                    if (!thread.isDone()) {
                        return;
                    }
                    // Only a finished build clears the flag, so getCurrentColumnWidths and
                    // applyPreferredColumnWidths stay blocked until then.
                    working = false;
                    if (1 != displayMode) {
                        return;
                    }
                    JPanel chartPanel = PivotTablePresenter.getBarChartPanel((PivotTableModel) pivotTableCandidate.getModel());
                    // If no chart can be made, the container keeps whatever it showed before.
                    if (chartPanel == null) {
                        return;
                    }
                    // The previous chart is removed and the container redrawn before the new chart
                    // is added, so an old chart is never shown alongside the new one.
                    chartContainerPanel.removeAll();
                    chartContainerPanel.revalidate();
                    chartContainerPanel.repaint();
                    chartContainerPanel.add(chartPanel, BorderLayout.CENTER);
                    chartContainerPanel.revalidate();
                    chartContainerPanel.repaint();
                }
            });
            // Set before start so the flag is already true when the thread's first event can
            // arrive.
            working = true;
            progressThread.start();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doExportButtonActionPerformed() {
        try {
            // Export works on the unfrozen table, so freezing is switched off first.
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            // The same collector that narrowed the data is passed on to the exporter.
            new PivotTableExporter().exportPivotTable(pivotTableCandidate, applicationHomeVariable, whereClauseCollector);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doSwitchToggleButtonItemStateChanged(ItemEvent evt) {
        try {
            // The listener fires on both select and deselect, so every click switches the model's
            // mode once.
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            pivotTableModel.switchMode();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFreezeToggleButtonItemStateChanged(ItemEvent evt) {
        try {
            // Each state change toggles freezing, so the button's selected state and the freeze
            // can drift apart if something else switches freezing.
            PivotTableFreezer.switchFreezing(pivotTablePanel);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doChartButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // The chart is presented from the model's current contents, so in switched mode it
            // reflects that layout.
            PivotTablePresenter.present(pivotTableModel);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //</editor-fold>
    
    
    /**
     * Creates new form EnqbiShortCutContentPanel
     */
    public EnqbiShortCutContentPanel(
            ApplicationHomeVariable applicationHomeVariable, 
            WhereClauseCollector whereClauseCollector,
            String alternativePrivilegeControlAppCode,
            Biquery biquery,
            int displayMode
    ) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        this.biquery = biquery;
        this.displayMode = displayMode;
        // postInit reads this name; when it is null or empty, each setup keeps its own table name.
        this.altBiTableName = BusinessUtility.getBiTableName(this.applicationHomeVariable.getHomeAppCode());
        //check privilege
        this.doExport = BusinessUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), EXPORT);
        //initialize display
        initComponents();
        //post-set
        postInit();
    }

    /**
     * True from the start of a build until its thread reports done; it stays false if postInit
     * stopped early.
     */
    public boolean isWorking() {
        return working;
    }
    
    
    //<editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        pivotTableToolBar = new JToolBar();
        exportButton = new JButton();
        switchToggleButton = new JToggleButton();
        freezeToggleButton = new JToggleButton();
        chartButton = new JButton();
        glue = new JTextField();
        progressBar = new JProgressBar();
        pivotTablePanel = new JPanel();
        scrollPane = new JScrollPane();
        // Starts with an empty default model; postInit replaces it through intrudeTable.
        pivotTableCandidate = new JTable();

        pivotTableToolBar.setFloatable(false);
        pivotTableToolBar.setRollover(true);

        exportButton.setFont(new Font("SansSerif", 1, 12));
        exportButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/export.png")));
        exportButton.setToolTipText("Export");
        exportButton.setFocusable(false);
        exportButton.setHorizontalTextPosition(JButton.CENTER);
        exportButton.setVerticalTextPosition(JButton.BOTTOM);
        // The generated listeners only forward to the do methods, which catch and report every
        // error.
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        pivotTableToolBar.add(exportButton);

        switchToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/switch.png")));
        switchToggleButton.setFocusable(false);
        switchToggleButton.setHorizontalTextPosition(JButton.CENTER);
        switchToggleButton.setVerticalTextPosition(JButton.BOTTOM);
        switchToggleButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                switchToggleButtonItemStateChanged(evt);
            }
        });
        pivotTableToolBar.add(switchToggleButton);

        freezeToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/freeze.png")));
        freezeToggleButton.setFocusable(false);
        freezeToggleButton.setHorizontalTextPosition(JButton.CENTER);
        freezeToggleButton.setVerticalTextPosition(JButton.BOTTOM);
        freezeToggleButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                freezeToggleButtonItemStateChanged(evt);
            }
        });
        pivotTableToolBar.add(freezeToggleButton);

        chartButton.setFont(new Font("SansSerif", 1, 12));
        chartButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart.png")));
        chartButton.setToolTipText("Chart");
        chartButton.setFocusable(false);
        chartButton.setHorizontalTextPosition(JButton.CENTER);
        chartButton.setVerticalTextPosition(JButton.BOTTOM);
        chartButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chartButtonActionPerformed(evt);
            }
        });
        pivotTableToolBar.add(chartButton);

        // A borderless, read-only text field fills the free toolbar space, keeping the progress
        // bar at the right end.
        glue.setEditable(false);
        glue.setBorder(null);
        pivotTableToolBar.add(glue);

        progressBar.setFont(new Font("SansSerif", 1, 12));
        progressBar.setForeground(new Color(0, 0, 0));
        // Minimum, preferred and maximum sizes are equal, so the bar stays 200 by 23 pixels
        // whatever the toolbar width.
        progressBar.setMaximumSize(new Dimension(200, 23));
        progressBar.setMinimumSize(new Dimension(200, 23));
        progressBar.setPreferredSize(new Dimension(200, 23));
        pivotTableToolBar.add(progressBar);

        // The empty model keeps the table valid until a build installs a pivot model.
        pivotTableCandidate.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        scrollPane.setViewportView(pivotTableCandidate);

        GroupLayout pivotTablePanelLayout = new GroupLayout(pivotTablePanel);
        pivotTablePanel.setLayout(pivotTablePanelLayout);
        pivotTablePanelLayout.setHorizontalGroup(
            pivotTablePanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(scrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        pivotTablePanelLayout.setVerticalGroup(
            pivotTablePanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
            .addComponent(pivotTableToolBar, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(pivotTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred 25-pixel height with no gap, and the pivot panel, or the
        // chart container in display mode 1, takes the rest.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 700, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(pivotTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pivotTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );
    }// </editor-fold>                        

    private void exportButtonActionPerformed(ActionEvent evt) {                                             
        // Forwards to the handler that unfreezes the table and exports it.
        doExportButtonActionPerformed();
    }                                            

    private void switchToggleButtonItemStateChanged(ItemEvent evt) {                                                    
        // Forwards to the handler that switches the model's mode.
        doSwitchToggleButtonItemStateChanged(evt);
    }                                                   

    private void freezeToggleButtonItemStateChanged(ItemEvent evt) {                                                    
        // Forwards to the handler that toggles freezing.
        doFreezeToggleButtonItemStateChanged(evt);
    }                                                   

    private void chartButtonActionPerformed(ActionEvent evt) {                                            
        // Forwards to the handler that unfreezes the table and presents its chart.
        doChartButtonActionPerformed();
    }                                           

    // Variables declaration
    public JButton chartButton;
    /**
     * Public like the chart button, so code outside the panel can reach it; the build listener
     * still resets its enabled state on each event.
     */
    public JButton exportButton;
    private JToggleButton freezeToggleButton;
    private JTextField glue;
    private JTable pivotTableCandidate;
    private JPanel pivotTablePanel;
    private JToolBar pivotTableToolBar;
    private JProgressBar progressBar;
    private JScrollPane scrollPane;
    private JToggleButton switchToggleButton;

    /**
     * Filled only in display mode 1, after the build finishes; otherwise it is never placed in the
     * layout.
     */
    private final JPanel chartContainerPanel = new JPanel();
    /**
     * Written by the build listener when the thread reports done and read through isWorking.
     */
    private boolean working;
    /**
     * Fixed at construction from the home application code; null or empty means no alternative
     * table.
     */
    private final String altBiTableName;

    /**
     * Setups of this data type are passed over when another match exists for a custom formula.
     */
    private static final Character QUANTITY = new Character('Q');
    /**
     * Compared with a condition's occupied flag to decide whether a percentage field is added.
     */
    private static final Character YES = new Character('Y');
    private static final String SPACE = " ";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String AND = " AND ";
    private static final String EXPORT = "EXPORT";

    /**
     * Decided once at construction; the build listener combines it with completion to enable
     * export.
     */
    private final boolean doExport;

    
}
