/*
 * Builds a Swing panel that turns one saved BI query into a pivot table for the home application
 * and shows it as a table or a bar chart. The constructor checks the export privilege, loads
 * dynamic segment titles into dynamicTitles, creates the components and then runs postInit.
 * postInit reads the setup rows and drops those hidden by PDPA masking or by privilege. It
 * converts the query's conditions into column, row, page and data fields, configures the
 * PivotTableModel installed on pivotTableCandidate, and starts its build thread through build. The
 * progress listener clears the working flag and re-enables the toolbar when the build ends, and
 * each toolbar action turns freezing off before touching the model.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.BundleControl;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupLang;
import com.bririren.pst.entity.BisetupSub;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.LinkRelativeCalcutorDataField;
import com.solrolin.epbpvt.control.OccupiedDataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.model.ProgressThread;
import com.solrolin.epbpvt.model.ProgressThreadEvent;
import com.solrolin.epbpvt.model.ProgressThreadListener;
import com.solrolin.epbpvt.utl.PivotTableExporter;
import com.solrolin.epbpvt.utl.PivotTableFreezer;
import com.solrolin.epbpvt.utl.PivotTablePresenter;
import com.solrolin.epbpvt.utl.PivotTableXlsxExporter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel that loads a saved pivot query (Biquery) for the home application, builds a pivot table
 * from it and shows the table or, when displayMode is 1, a bar chart. Construction runs the query
 * build at once on a ProgressThread; isWorking reports whether that build is still running.
 */
public class EnqbiShortCutContentPanel extends JPanel {

    /**
     * Shows or hides the pivot toolbar. validate then lays the panel out again, so the table
     * panel's share of the outer GroupLayout is recalculated at once. GroupLayout leaves out
     * invisible components by default, so a hidden toolbar gives its 25 pixels to the panel below
     * it.
     */
    public void showToolbar(boolean flag) {
        try {
            this.pivotTableToolBar.setVisible(flag);
            this.validate();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns null while a build is running, because the column model is about to be replaced.
     * Otherwise it returns one preferred width per current table column.
     */
    public int[] getCurrentColumnWidths() {
        int[] preferredColumnWidths;
        if (isWorking()) {
            return null;
        } else {
            // The array is sized from the column count at the moment of the call. Before any build
            // has replaced the empty starting model, this gives an empty array, not null. For
            // example, three columns still at the Swing default width give {75, 75, 75}. That
            // array is exactly what applyPreferredColumnWidths accepts back for the same layout.
            preferredColumnWidths = new int[pivotTableCandidate.getColumnCount()];
            for (int i = 0; i < preferredColumnWidths.length; i++) {
                preferredColumnWidths[i] = pivotTableCandidate.getColumnModel().getColumn(i).getPreferredWidth();
            }
        }
        return preferredColumnWidths;
    }

    /**
     * Ignored while a build runs, when the array is null, or when its length differs from the
     * current column count. Widths saved for a different pivot layout are therefore never applied
     * to the wrong columns.
     */
    public void applyPreferredColumnWidths(int[] preferredColumnWidths) {
        try {
            if (isWorking()) {
                return;
            } else {
                if (preferredColumnWidths == null) {
                    return;
                }
                // For example, widths saved from a layout with 4 columns are ignored when the
                // rebuilt table has 5 columns, and no column changes width.
                if (preferredColumnWidths.length != pivotTableCandidate.getColumnCount()) {
                    return;
                }
                for (int i = 0; i < preferredColumnWidths.length; i++) {
                    int preferredColumnWidth = preferredColumnWidths[i];
                    TableColumn column = pivotTableCandidate.getColumnModel().getColumn(i);
                    column.setPreferredWidth(preferredColumnWidth);
                    // Both preferred and actual width are set, so the change shows at once instead
                    // of waiting for the next layout pass.
                    column.setWidth(preferredColumnWidth);
                }
            }
            // validate runs only after the loop has finished. Each early return above leaves the
            // layout untouched.
            this.validate();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reads BISETUP, BISETUP_LANG and BIQUERY_CONDITION and turns the query's conditions into
     * column, row, page and data fields. It then configures the pivot model and starts the build
     * thread. It returns early without building when no displayable setup exists or when no
     * row/column or data field results. All failures are logged and shown, never rethrown.
     */
    private void postInit() {
        try {
            // The row height comes from the small table-row setting. It is set on the JTable
            // itself, before intrudeTable below replaces the table's model.
            pivotTableCandidate.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // BorderLayout lets the bar chart panel, which the progress listener adds at CENTER,
            // fill the whole chart container.
            chartContainerPanel.setLayout(new BorderLayout());
            // display mode 1 shows the chart instead of the table
            if (1 == displayMode) {
                // The chart container takes the table panel's slot in the outer GroupLayout. This
                // needs initComponents to have installed that layout first.
                GroupLayout layout = (GroupLayout) this.getLayout();
                layout.replace(pivotTablePanel, chartContainerPanel);
            }
            // These lists collect the fields in the order the conditions arrive. They are added to
            // the pivot model only after every condition and calculator has been processed.
            List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
            List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
            List<PageField> selectedPageFields = new ArrayList<PageField>();
            List<DataField> selectedDataFields = new ArrayList<DataField>();
            // These starting values for grand totals and link-relative settings are always
            // overwritten from biquery further down, before the model reads them.
            boolean rowGrandTotalRequired = true;
            boolean columnGrandTotalRequired = false;
            PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
            PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
            List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
            String selectedBiTableName = null;
            // Only setups flagged for display in the home application are read. When none exist,
            // the method returns before a build starts, so isWorking stays false and the table
            // keeps its empty starting model.
            List<Bisetup> bisetups = EpbApplicationUtility.getEntityBeanResultList(Bisetup.class, "SELECT * FROM BISETUP WHERE APP_CODE = ? AND DISPLAY_FLG = 'Y' ", Arrays.asList(applicationHomeVariable.getHomeAppCode()));
            if (bisetups == null || bisetups.isEmpty()) {
                return;
            }
            // Without an alternative table, the pivot's table comes from the first setup that is
            // not a subquery. If none qualifies, selectedBiTableName stays null.
            if (altBiTableName == null || altBiTableName.length() == 0) {
                for (Bisetup bisetup : bisetups) {
                    // add bisetup table name into selected 
                    if (new Character('N').equals(bisetup.getSubQueryFlg())) {
                        selectedBiTableName = bisetup.getBiTableName();
                        break;
                    }
                }
            } else {
                selectedBiTableName = altBiTableName;
            }

            // Language rows are limited to the home charset and arrive ordered by SORT_NUM. The
            // nested loop below matches them to setups by that number.
            List<BisetupLang> bisetupLangs = EpbApplicationUtility.getEntityBeanResultList(BisetupLang.class, "SELECT * FROM BISETUP_LANG WHERE APP_CODE = ? AND CHARSET = ? ORDER BY SORT_NUM ", Arrays.asList(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()));
            if (bisetupLangs == null || bisetupLangs.isEmpty()) {
            } else {
                // Language rows are matched to setups by SORT_NUM. Only a non-empty display name
                // causes an override. The tooltip is replaced only together with a display name,
                // and the first matching language row wins.
                for (Bisetup bisetup : bisetups) {
                    for (BisetupLang bisetupLang : bisetupLangs) {
                        // A row with no SORT_NUM on either side can never match, so it is skipped
                        // before shortValue is called on a null.
                        if (bisetupLang.getSortNum() == null || bisetup.getSortNum() == null) {
                            continue;
                        }
                        // The sort numbers are compared as short values. For example, a language
                        // row with SORT_NUM 10 is applied to the setup with SORT_NUM 10 and to no
                        // other.
                        if (Short.compare(bisetupLang.getSortNum().shortValue(), bisetup.getSortNum().shortValue()) == 0) {
                            if (bisetupLang.getDispName() != null && bisetupLang.getDispName().length() != 0) {
                                bisetup.setDispName(bisetupLang.getDispName());
                                // add for tooltip language
                                if (bisetupLang.getTooltip() != null && bisetupLang.getTooltip().trim().length() != 0) {
                                    bisetup.setTooltip(bisetupLang.getTooltip());
                                }
                                // The break sits inside the display-name check. A matching row
                                // with a blank name therefore does not stop the search, and a
                                // later row with the same SORT_NUM can still supply the name.
                                break;
                            }
                        }
                    }
                }
            }

            // Definitions
            List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
            // Privileges are checked against the alternative app code when one is given, otherwise
            // against the home app code.
            String privilegeControlAppCode = alternativePrivilegeControlAppCode == null ? applicationHomeVariable.getHomeAppCode() : alternativePrivilegeControlAppCode;
            String userId = applicationHomeVariable.getHomeUserId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Each visible setup goes through three steps in this order: the PDPA drop,
            // redirection to the alternative table, and the privilege check. A setup dropped by
            // PDPA never reaches the later two steps.
            for (Bisetup bisetup : bisetups) {

                // add for pdpa
                if (UISetting.boolPdpa()) {
                    // When PDPA is enabled, a column whose mask format contains "*" is dropped
                    // entirely, as if the user lacked the privilege. The dropped setup is also
                    // kept in removingBisetups so custom formulas that use it can be hidden later.
                    List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND COL_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{bisetup.getBiTableName(), bisetup.getBiColumnName()});
                    // Only the first EP_PDPA row returned for the table and column is inspected. A
                    // masked column whose format has no "*" stays visible.
                    if (!entities.isEmpty() && ((EpPdpa) entities.get(0)).getMaskFormat().indexOf("*") >= 0) {
                        removingBisetups.add(bisetup);
                        continue;
                    }
                }

                // Only non-subquery setups are redirected to the alternative table. Subquery
                // setups keep their own table name.
                if (Character.valueOf('N').equals(bisetup.getSubQueryFlg())) {
                    // The setup object is changed in place. The copies made into rowFields and the
                    // target lookups later in this method therefore see the alternative table
                    // name, not the stored one.
                    bisetup.setBiTableName(altBiTableName == null || altBiTableName.length() == 0 ? bisetup.getBiTableName() : altBiTableName);
                }
                String privilegeCol = bisetup.getPrivilegeCol();
                // A setup with no privilege column is always visible to the user.
                if (privilegeCol == null || privilegeCol.length() == 0) {
                    continue;
                }
                // The setup's privilege column is passed as the privilege to test, together with
                // the home user and location. A false result queues the setup for removal, just
                // like a PDPA drop.
                boolean result = BusinessUtility.checkPrivilege(userId, locId, privilegeControlAppCode, privilegeCol);
                if (!result) {
                    removingBisetups.add(bisetup);
                }
            }
            if (!removingBisetups.isEmpty()) {
                // Removal happens after the loop, so the list is not modified while it is being
                // iterated.
                bisetups.removeAll(removingBisetups);
            }

            // Titles are applied only after removal, so only setups still visible are renamed. The
            // keys are BI column names, matched exactly.
            for (Bisetup bisetup : bisetups) {
                // Segment titles loaded by customizeDynamicTitle replace the display name of
                // matching columns, for example AGE3 or CURR_AGE3.
                if (dynamicTitles.containsKey(bisetup.getBiColumnName())) {
                    bisetup.setDispName(dynamicTitles.get(bisetup.getBiColumnName()));
                    continue;
                }
            }
            // Conditions are ordered by TYPE and then LINE_NO. Fields of each type are therefore
            // added to the model in line order.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO", Arrays.asList(biquery.getRecKey().toBigInteger()));
            // get rowFields and include custom field
            List<ExtendedBisetup> rowFields = new ArrayList<ExtendedBisetup>(); //for all
            // rowFields ends up holding a copy of every visible setup, not only the row fields.
            // Occupied sources are later checked against it to decide which ones still exist.
            List<ExtendedBisetup> dataFields = new ArrayList<ExtendedBisetup>(); // for total grand
            // First pass: builds an ExtendedBisetup for every data ('D') condition. Custom
            // formulas that reference a removed column, matched as " NAME " with spaces on both
            // sides, are skipped.
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                // add for total grand
                if (new Character('D').equals(biqueryCondition.getType())) {
                    // for no use column
                    if (YES.equals(biqueryCondition.getCustomFlg())) {
                        String biColName = biqueryCondition.getBiColName();
                        String customFormula = biqueryCondition.getCustomFormula();
                        boolean isDisplay = true;
                        for (Bisetup bisetup : removingBisetups) {
                            String biColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                            // The removal check applies only to pure custom formulas, meaning no
                            // BI column name and a non-blank formula, and only against removed
                            // setups that have no original column.
                            if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().trim().length() == 0) && (biColName == null || biColName.trim().length() == 0) && customFormula != null && customFormula.trim().length() != 0) {
                                if (customFormula.contains(SPACE + biColumnName + SPACE)) {
                                    isDisplay = false;
                                    break;
                                }
                            }
                        }
                        if (!isDisplay) {
                            continue;
                        }
                    }
                    ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                    extendedBisetup.setBiColumnName(biqueryCondition.getBiColName());
                    extendedBisetup.setOriColumnName(biqueryCondition.getOriColName());
                    // A null function defaults to SUM. The same default is used wherever a
                    // condition's function is read below, except for the overall occupied field.
                    extendedBisetup.setFuncVal(biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal());
                    extendedBisetup.setOccupiedRequired(YES.equals(biqueryCondition.getOccupiedFlg()));
                    // add for Custom
                    extendedBisetup.setLinkCalculateType(biqueryCondition.getLinkCalculateType());
                    extendedBisetup.setLinkCalculateSources(biqueryCondition.getLinkCalculateSources());
                    extendedBisetup.setHavingCondition(biqueryCondition.getHavingCondition());
                    String sourcesString = biqueryCondition.getOccupiedSources();
                    if (sourcesString != null && sourcesString.length() != 0) {
                        List<ExtendedBisetup> occupiedSources = new ArrayList<ExtendedBisetup>();
                        // Occupied sources are written as "bi:ori:table" entries joined by '^'.
                        // Missing trailing parts become empty strings. For example, "AMT:NET_AMT"
                        // gives an empty table name.
                        String[] sources = sourcesString.split(SPLIT_CARET);
                        for (String source : sources) {
                            String[] tokens = source.split(":");
                            String biColumnName = tokens.length > 0 ? tokens[0] : EMPTY;
                            String oriColumnName = tokens.length > 1 ? tokens[1] : EMPTY;
                            String oriTableName = tokens.length > 2 ? tokens[2] : EMPTY;
                            ExtendedBisetup occupiedSource = new ExtendedBisetup();
                            occupiedSource.setBiColumnName(biColumnName);
                            occupiedSource.setOriColumnName(oriColumnName);
                            occupiedSource.setOriTableName(oriTableName);
                            occupiedSources.add(occupiedSource);
                        }
                        extendedBisetup.setOccupiedSources(occupiedSources);
                    }
                    extendedBisetup.setCustomDesigned(new Character('Y').equals(biqueryCondition.getCustomFlg()));
                    extendedBisetup.setCustomFormula(biqueryCondition.getCustomFormula());
                    extendedBisetup.setCustomName(biqueryCondition.getCustomName());
                    extendedBisetup.setTotalFlg(biqueryCondition.getTotalFlg());
                    // add datatype
                    for (Bisetup bisetup : bisetups) {
                        String biColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                        // For a pure custom data formula, each setup whose BI column name occurs
                        // anywhere in the formula, with no surrounding spaces required, sets the
                        // data type. The scan stops at the first match whose type is not 'Q'. Say
                        // QTY has type 'Q' and comes before AMT, whose type is not 'Q', and both
                        // appear in the formula: QTY sets 'Q', then AMT overrides it and ends the
                        // scan.
                        if ((new Character('D').equals(biqueryCondition.getType())) && ((biqueryCondition.getBiColName() == null || biqueryCondition.getBiColName().trim().length() == 0) && (biqueryCondition.getCustomFormula() != null && biqueryCondition.getCustomFormula().trim().length() != 0))) {
                            if (biqueryCondition.getCustomFormula().contains(biColumnName)) {
                                extendedBisetup.setDataType(bisetup.getDataType());
                                if (bisetup.getDataType() != null && !QUANTITY.equals(bisetup.getDataType())) {
                                    extendedBisetup.setDataType(bisetup.getDataType());
                                    break;
                                }
                            }
                        }
                    }
                    // add for data field
                    dataFields.add(extendedBisetup);
                }
            }
            // add for all
            for (Bisetup bisetup : bisetups) {
                ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                // The setup's content is copied into a fresh ExtendedBisetup. The null original
                // names, table, where clause and sort column are then turned into empty strings,
                // so the three-part equality checks on occupied sources below need no null
                // handling on the rowFields side.
                EpbBeansUtility.tryToCopyContent(bisetup, extendedBisetup, true);
                extendedBisetup.setOriColumnName(extendedBisetup.getOriColumnName() == null ? EMPTY : extendedBisetup.getOriColumnName());
                extendedBisetup.setOriTableName(extendedBisetup.getOriTableName() == null ? EMPTY : extendedBisetup.getOriTableName());
                extendedBisetup.setOriWhere(extendedBisetup.getOriWhere() == null ? EMPTY : extendedBisetup.getOriWhere());
                extendedBisetup.setOriSortColumnName(extendedBisetup.getOriSortColumnName() == null ? EMPTY : extendedBisetup.getOriSortColumnName());
                extendedBisetup.setFuncVal(extendedBisetup.getFuncVal() == null ? "SUM" : extendedBisetup.getFuncVal());

                rowFields.add(extendedBisetup);
            }

            List<BiqueryCondition> calculatorBiqueryConditions = new ArrayList<BiqueryCondition>();
            // An empty string marks that no having clause has been added yet. The first clause is
            // written without the AND prefix.
            String havingConditions = "";
            // Second pass: turns each condition into a pivot field. Custom conditions that carry
            // link-calculate sources are set aside in calculatorBiqueryConditions and built after
            // all data fields exist, since they refer to those fields.
            for (BiqueryCondition biqueryCondition : biqueryConditions) {
                Bisetup targetBisetup = null;
                // Null BI, original and formula values become empty strings here, so the equals
                // calls on them in the matching below cannot fail on null.
                String biColName = biqueryCondition.getBiColName() == null ? EMPTY : biqueryCondition.getBiColName();
                String oriColName = biqueryCondition.getOriColName() == null ? EMPTY : biqueryCondition.getOriColName();
                String customFormula = biqueryCondition.getCustomFormula() == null ? EMPTY : biqueryCondition.getCustomFormula();
                String conditionFuncton = biqueryCondition.getFuncVal();
                String conditionBiColumnName = biqueryCondition.getBiColName();
                String havingCondition = biqueryCondition.getHavingCondition();
                // special decides two things further down: the column expression becomes the
                // custom formula, and the caption becomes the custom name.
                boolean special = new Character('Y').equals(biqueryCondition.getCustomFlg());
                boolean isDisplay = false;
                // A custom field is shown unless its formula references a removed column. A plain
                // field is shown only if its BI column still exists among the visible setups.
                if (new Character('Y').equals(biqueryCondition.getCustomFlg())) {
                    // exclude linkRelativeCalcutor
                    if (biqueryCondition.getLinkCalculateType() != null && biqueryCondition.getLinkCalculateSources() != null && biqueryCondition.getLinkCalculateSources().trim().length() != 0) {
                        calculatorBiqueryConditions.add(biqueryCondition);
                        continue;
                    }
                    isDisplay = true;
                    // This finds the setup that a custom data field takes its table and data type
                    // from. It uses the same substring rule as the data-type scan in the first
                    // pass, preferring the first match whose type is not 'Q'.
                    for (Bisetup bisetup : bisetups) {
                        String biColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                        if ((new Character('D').equals(biqueryCondition.getType())) && (biColName == null || biColName.trim().length() == 0) && (customFormula != null && customFormula.trim().length() != 0)) {
                                if(customFormula.contains(biColumnName)){
                                    targetBisetup = bisetup;
                                    if (targetBisetup.getDataType() != null && !QUANTITY.equals(targetBisetup.getDataType())) {                                    
                                        break;
                                    }
                                }
                            }
                    }
                    for (Bisetup bisetup : removingBisetups) {
                        String biColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());

                        if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().trim().length() == 0) && (biColName == null || biColName.trim().length() == 0) && customFormula != null && customFormula.trim().length() != 0) {
                            if (customFormula.contains(SPACE + biColumnName + SPACE)) {
                                isDisplay = false;
                                break;
                            }
                        }
                    }
                } else {
                    // The having clause is stored as "operator^value" and needs a caret at a
                    // position above 0. The function "-" is skipped. For example, function SUM on
                    // AMT with ">^100" gives "SUM(AMT)>100", and further conditions are joined
                    // with " AND ".
                    if (havingCondition != null && havingCondition.trim().length() != 0 && conditionFuncton != null && conditionFuncton.trim().length() != 0 && !"-".equals(conditionFuncton)) {
                        // Every plain condition type can add a having clause, not only data
                        // fields. A value such as "^100", with the caret at position 0, or one
                        // with no caret at all (position -1), adds nothing.
                        int position = havingCondition.indexOf(CARET);
                        int length = havingCondition.length();
                        if (position > 0) {
                            String conditon = havingCondition.substring(0, position);
                            String value = havingCondition.substring((position + 1), length);
                            if ("".equals(havingConditions)) {
                                havingConditions = conditionFuncton + "(" + conditionBiColumnName + ")" + conditon + value;
                            } else {
                                havingConditions += AND + conditionFuncton + "(" + conditionBiColumnName + ")" + conditon + value;
                            }
                        }
                    }
                    for (Bisetup bisetup : bisetups) {
                        String biColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                        String oriColumnName = bisetup.getOriColumnName() == null ? "" : bisetup.getOriColumnName();
                        // A plain condition binds to the setup with the same BI and original
                        // column names. When several match, the last one wins, because this branch
                        // does not break.
                        if (biColName.equals(biColumnName) && oriColName.equals(oriColumnName)) {
                            targetBisetup = bisetup;
                            // for custom fields, add datatype
                        } else if ((new Character('D').equals(biqueryCondition.getType())) && ((biqueryCondition.getBiColName() == null || biqueryCondition.getBiColName().trim().length() == 0) && (biqueryCondition.getCustomFormula() != null && biqueryCondition.getCustomFormula().trim().length() != 0))) {
                            if (customFormula.contains(biColumnName)) {

                                targetBisetup = bisetup;
                                if (targetBisetup.getDataType() != null && !QUANTITY.equals(targetBisetup.getDataType())) {
                                     break;
                                }

                            }
                        }
                        // Display depends on the BI column name alone. A condition AMT/X next to a
                        // single setup AMT/Y is still shown, but with no target, so its table,
                        // caption and data type come out empty.
                        if (biColName.equals(biColumnName)) {
                            isDisplay = true;
                        }
                    }
                }
                if (!isDisplay) {
                    continue;
                }
                // For custom fields the formula itself serves as the column expression, and the
                // custom name is used as the caption.
                String biColumnName = special ? biqueryCondition.getCustomFormula() : biqueryCondition.getBiColName();
                // The alternative table applies only when a target setup exists and is not a
                // subquery. Otherwise the target's own table is used, or empty when there is no
                // target.
                String biTableName = altBiTableName != null && altBiTableName.length() != 0 && targetBisetup != null && !new Character('Y').equals(targetBisetup.getSubQueryFlg()) ? altBiTableName : (targetBisetup == null ? EMPTY : targetBisetup.getBiTableName());
                String oriColumnName = biqueryCondition.getOriColName();
                String condition = biqueryCondition.getColCon();
                String columnValue = biqueryCondition.getColVal();
                String oriTableName = targetBisetup == null ? EMPTY : targetBisetup.getOriTableName();
                String oriWhere = targetBisetup == null ? EMPTY : targetBisetup.getOriWhere();
                String orisortColumn = targetBisetup == null ? EMPTY : targetBisetup.getOriSortColumnName();
                String displayValue = special ? biqueryCondition.getCustomName() : (targetBisetup == null ? EMPTY : targetBisetup.getDispName());
                // The data type and constant flag are passed on as strings. The data type is empty
                // and the constant flag is "N" when there is no target or the value is null.
                String dataType = (targetBisetup == null || targetBisetup.getDataType() == null) ? EMPTY : targetBisetup.getDataType().toString();
                String constantFlg = (targetBisetup == null || targetBisetup.getConstantFlg() == null) ? "N" : targetBisetup.getConstantFlg().toString();
                boolean subtotalRequired = new Character('Y').equals(biqueryCondition.getSubTotalFlg());
                // for using in grand total
                boolean totalApplication = new Character('Y').equals(biqueryCondition.getTotalFlg());

                // Column and row conditions build the same AnalysisField. Only the list it joins
                // differs. The anonymous subclass returns the displayValue captured from this
                // iteration as its caption.
                if (new Character('C').equals(biqueryCondition.getType()) || new Character('R').equals(biqueryCondition.getType())) {
                    AnalysisField analysisField = new AnalysisField(biColumnName == null ? EMPTY : biColumnName, oriColumnName == null ? EMPTY : oriColumnName, oriTableName == null ? EMPTY : oriTableName, oriWhere == null ? EMPTY : oriWhere, orisortColumn == null ? EMPTY : orisortColumn, subtotalRequired, dataType == null ? EMPTY : dataType, constantFlg == null ? EMPTY : constantFlg, totalApplication) {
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
                    // A page field carries only the column, its operator and its value. It gets no
                    // table or original-column details.
                    PageField pageField = new PageField(biColumnName, condition, columnValue) {
                        @Override
                        public String getDisplayValue() {
                            return displayValue;
                        }
                    };
                    selectedPageFields.add(pageField);
                } else if (new Character('D').equals(biqueryCondition.getType())) {
                    boolean isCustomDesigned = new Character('Y').equals(biqueryCondition.getCustomFlg());
                    boolean isTotalApplicable = new Character('Y').equals(biqueryCondition.getTotalFlg());
                    DataField dataField;
                    if (isCustomDesigned) {
                        // Custom data fields use "-" as their aggregate function and are never
                        // subqueries.
                        dataField = new DataField(biColumnName, biTableName, "-", dataType, false, true, isTotalApplicable) {

                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                    } else {
                        String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();

                        // Without a target a field is never treated as a subquery, so no
                        // BISETUP_SUB rows are loaded for it.
                        boolean isSubQuery = targetBisetup == null ? false : new Character('Y').equals(targetBisetup.getSubQueryFlg());
                        dataField = new DataField(biColumnName, biTableName, function, dataType, isSubQuery, false, isTotalApplicable) {
                            @Override
                            public String getDisplayValue() {
                                return displayValue;
                            }
                        };
                        // Subquery data fields carry their BISETUP_SUB rows in REC_KEY order.
                        // Occupied fields derived from them below copy these rows.
                        if (isSubQuery) {
                            // Sub rows are looked up by the target's app code and sort number, so
                            // they belong to that one setup row.
                            List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(BisetupSub.class, "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY", Arrays.asList(targetBisetup.getAppCode(), targetBisetup.getSortNum()));
                            if (bisetupSubs != null && bisetupSubs.size() != 0) {
                                for (BisetupSub bisetupSub : bisetupSubs) {
                                    dataField.addBisetupSub(bisetupSub);
                                }
                            }
                        }
                    }
                    selectedDataFields.add(dataField);
                    // add for datafield
                    boolean xIsDisplay = true;
                    // This repeats the removed-column check for the occupied-percentage companion
                    // fields. xIsDisplay false means no ExtendedBisetup is built, so no per-source
                    // percentage fields are added.
                    if (new Character('Y').equals(biqueryCondition.getCustomFlg())) {
                        // This local constant hides the class-level SPACE inside this block. Both
                        // hold a single space.
                        final String SPACE = " ";
                        for (Bisetup bisetup : removingBisetups) {
                            String xBiColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                            if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().trim().length() == 0) && (biColName == null || biColName.trim().length() == 0) && customFormula != null && customFormula.trim().length() != 0) {
                                if (customFormula.contains(SPACE + xBiColumnName + SPACE)) {
                                    isDisplay = false;
                                    break;
                                }
                            }
                        }

                        if (!isDisplay) {
                            xIsDisplay = isDisplay;
                        }
                    }
                    // It stays null when hidden. The per-source occupied branch below tests for
                    // null before reading its sources.
                    ExtendedBisetup extendedBisetup = null;
                    if (xIsDisplay) {
                        extendedBisetup = new ExtendedBisetup();
                        extendedBisetup.setBiColumnName(biqueryCondition.getBiColName());
                        extendedBisetup.setOriColumnName(biqueryCondition.getOriColName());
                        extendedBisetup.setFuncVal(biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal());
                        extendedBisetup.setOccupiedRequired(YES.equals(biqueryCondition.getOccupiedFlg()));
                        // add for Custom
                        extendedBisetup.setLinkCalculateType(biqueryCondition.getLinkCalculateType());
                        extendedBisetup.setLinkCalculateSources(biqueryCondition.getLinkCalculateSources());
                        extendedBisetup.setHavingCondition(biqueryCondition.getHavingCondition());
                        String sourcesString = biqueryCondition.getOccupiedSources();
                        if (sourcesString != null && sourcesString.length() != 0) {
                            List<ExtendedBisetup> occupiedSources = new ArrayList<ExtendedBisetup>();
                            String[] sources = sourcesString.split(SPLIT_CARET);
                            for (String source : sources) {
                                String[] tokens = source.split(":");
                                String xBiColumnName = tokens.length > 0 ? tokens[0] : EMPTY;
                                String xOriColumnName = tokens.length > 1 ? tokens[1] : EMPTY;
                                String xOriTableName = tokens.length > 2 ? tokens[2] : EMPTY;
                                ExtendedBisetup occupiedSource = new ExtendedBisetup();
                                occupiedSource.setBiColumnName(xBiColumnName);
                                occupiedSource.setOriColumnName(xOriColumnName);
                                occupiedSource.setOriTableName(xOriTableName);
                                occupiedSources.add(occupiedSource);
                            }
                            extendedBisetup.setOccupiedSources(occupiedSources);
                        }
                        extendedBisetup.setCustomDesigned(new Character('Y').equals(biqueryCondition.getCustomFlg()));
                        extendedBisetup.setCustomFormula(biqueryCondition.getCustomFormula());
                        extendedBisetup.setCustomName(biqueryCondition.getCustomName());
                        extendedBisetup.setTotalFlg(biqueryCondition.getTotalFlg());
                        // add datatype
                        for (Bisetup bisetup : bisetups) {
                            String xBiColumnName = (bisetup.getBiColumnName() == null ? "" : bisetup.getBiColumnName());
                            if ((new Character('D').equals(biqueryCondition.getType())) && ((biqueryCondition.getBiColName() == null || biqueryCondition.getBiColName().trim().length() == 0) && (biqueryCondition.getCustomFormula() != null && biqueryCondition.getCustomFormula().trim().length() != 0))) {
                                if (biqueryCondition.getCustomFormula().contains(xBiColumnName)) {
                                    extendedBisetup.setDataType(bisetup.getDataType());
                                    if (bisetup.getDataType() != null && !QUANTITY.equals(bisetup.getDataType())) {
                                        extendedBisetup.setDataType(bisetup.getDataType());
                                        break;
                                    }
                                }
                            }
                        }
                        // Occupied sources that do not match a visible setup are dropped, and the
                        // ones kept take the setup's display name.
                        if (extendedBisetup.getOccupiedSources() != null) {
                            // A source is kept only if bi column, original column and original
                            // table all equal those of some visible setup. For example,
                            // "AMT:NET_AMT" matches only a setup whose original table is empty.
                            List<ExtendedBisetup> filteredOccupiedSources = new ArrayList<ExtendedBisetup>();
                            for (ExtendedBisetup occupiedSource : extendedBisetup.getOccupiedSources()) {

                                String occupiedSourceBiColumnName = occupiedSource.getBiColumnName() == null ? "" : occupiedSource.getBiColumnName();
                                String occupiedSourceOriColumnName = occupiedSource.getOriColumnName() == null ? "" : occupiedSource.getOriColumnName();
                                String occupiedSourceOriTableName = occupiedSource.getOriTableName() == null ? "" : occupiedSource.getOriTableName();
                                ExtendedBisetup source = null;
                                for (ExtendedBisetup rowField : rowFields) {
                                    String rowFieldBiColumnName = rowField.getBiColumnName() == null ? "" : rowField.getBiColumnName();
                                    String rowFieldOriColumnName = rowField.getOriColumnName() == null ? "" : rowField.getOriColumnName();
                                    String rowFieldOriTableName = rowField.getOriTableName() == null ? "" : rowField.getOriTableName();
                                    if (occupiedSourceBiColumnName.equals(rowFieldBiColumnName) && occupiedSourceOriColumnName.equals(rowFieldOriColumnName) && occupiedSourceOriTableName.equals(rowFieldOriTableName)) {
                                        source = rowField;
                                        break;
                                    }
                                }
                                if (source != null) {
                                    // The kept source takes the setup's display name. The
                                    // per-source percentage caption below shows that name.
                                    occupiedSource.setDispName(source.getDispName());
                                    filteredOccupiedSources.add(occupiedSource);
                                }
                            }
                            extendedBisetup.setOccupiedSources(filteredOccupiedSources);
                        }
                    }
                    // A blank source list adds one overall percentage field. Otherwise one
                    // percentage field is added per source still present in rowFields, each
                    // measured against that source as its analysis field.
                    if (YES.equals(biqueryCondition.getOccupiedFlg())) {
                        // With no sources listed, one overall percentage field is added. It has no
                        // analysis field and is neither a subquery nor custom.
                        if (biqueryCondition.getOccupiedSources() == null || biqueryCondition.getOccupiedSources().trim().length() == 0) {
                            OccupiedDataField occupiedDataField = new OccupiedDataField(biColumnName, biTableName, biqueryCondition.getFuncVal(), dataType, false, false, null) {
                                @Override
                                public String getDisplayValue() {
                                    return displayValue + " (%)";
                                }
                            };
                            selectedDataFields.add(occupiedDataField);
                        } else {
                            if (extendedBisetup != null) {
                                String function = biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal();
                                boolean isSubQuery = targetBisetup == null ? false : new Character('Y').equals(targetBisetup.getSubQueryFlg());
                                // The sources here have already been filtered against rowFields
                                // above. Repeating the same three-part match therefore lets every
                                // one of them through.
                                for (ExtendedBisetup occupiedSource : extendedBisetup.getOccupiedSources()) {
                                    String occupiedSourceBiColumnName = occupiedSource.getBiColumnName() == null ? "" : occupiedSource.getBiColumnName();
                                    String occupiedSourceOriColumnName = occupiedSource.getOriColumnName() == null ? "" : occupiedSource.getOriColumnName();
                                    String occupiedSourceOriTableName = occupiedSource.getOriTableName() == null ? "" : occupiedSource.getOriTableName();
                                    boolean sourceOccurred = false;
                                    for (ExtendedBisetup rowField : rowFields) {
                                        String rowFieldBiColumnName = rowField.getBiColumnName() == null ? "" : rowField.getBiColumnName();
                                        String rowFieldOriColumnName = rowField.getOriColumnName() == null ? "" : rowField.getOriColumnName();
                                        String rowFieldOriTableName = rowField.getOriTableName() == null ? "" : rowField.getOriTableName();
                                        if (occupiedSourceBiColumnName.equals(rowFieldBiColumnName) && occupiedSourceOriColumnName.equals(rowFieldOriColumnName) && occupiedSourceOriTableName.equals(rowFieldOriTableName)) {
                                            sourceOccurred = true;
                                            break;
                                        }
                                    }
                                    if (sourceOccurred) {
                                        // The companion analysis field is built from the occupied
                                        // source, which only carries BI column, original column,
                                        // original table and display name. Its caption is the
                                        // source's display name.
                                        AnalysisField dualAnalysisField = new AnalysisField(occupiedSource.getBiColumnName(), occupiedSource.getOriColumnName(), occupiedSource.getOriTableName(), occupiedSource.getOriWhere(), occupiedSource.getOriSortColumnName(), false, occupiedSource.getDataType() + "", occupiedSource.getConstantFlg() + "", true) {
                                            @Override
                                            public String getDisplayValue() {
                                                return occupiedSource.getDispName();
                                            }
                                        };
                                        // The caption joins the data field's caption and the
                                        // source name. For example, "Sales" with source "Region"
                                        // gives "Sales (% Region)".
                                        OccupiedDataField occupiedDataField = new OccupiedDataField(biColumnName, biTableName, function, dataType, isSubQuery, special, dualAnalysisField) {
                                            @Override
                                            public String getDisplayValue() {
                                                return displayValue + " (% " + occupiedSource.getDispName() + ")";
                                            }
                                        };
                                        // The occupied field copies the sub rows already loaded
                                        // onto its parent data field, so BISETUP_SUB is not
                                        // queried again.
                                        if (isSubQuery) {
                                            for (BisetupSub bisetupSub : dataField.getBisetupSubs()) {
                                                occupiedDataField.addBisetupSub(bisetupSub);
                                            }
                                        }
                                        selectedDataFields.add(occupiedDataField);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Calculators come after all data fields, occupied ones included, so they can
            // reference any of them by column name. For custom fields that name is the formula
            // text.
            if (!calculatorBiqueryConditions.isEmpty()) {
                for (BiqueryCondition calculatorBiqueryCondition : calculatorBiqueryConditions) {
                    // A link calculator needs exactly two referenced data fields. Any other count,
                    // including a source name that matches several fields, skips the calculator.
                    // It takes the table of the last matched field.
                    String[] sources = calculatorBiqueryCondition.getLinkCalculateSources().split(SPLIT_CARET);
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
                    // For example, sources "A^B" that each match one data field give two
                    // references and the calculator is built. "A" alone gives one, and "A^A"
                    // matching a single field gives two.
                    if (referenceDataFields.size() != 2) {
                        continue;
                    }
                    final String name = calculatorBiqueryCondition.getCustomName();
                    // Both the column name and the expression come from the custom formula, and
                    // the caption is the custom name.
                    LinkRelativeCalcutorDataField linkRelativeCalcutorDataField = new LinkRelativeCalcutorDataField(calculatorBiqueryCondition.getCustomFormula(), biTableName, calculatorBiqueryCondition.getCustomFormula(), "A", false, calculatorBiqueryCondition.getLinkCalculateType(), referenceDataFields) {
                        @Override
                        public String getDisplayValue() {
                            return name;
                        }
                    };
                    selectedDataFields.add(linkRelativeCalcutorDataField);
                }
            }
            // The pivot model needs at least one column field, so a blank constant column "' '"
            // with an empty caption stands in.
            if (selectedColumnFields.isEmpty()) {
                AnalysisField analysisField = new AnalysisField("' '", EMPTY, EMPTY, EMPTY, EMPTY, false, EMPTY, true) {
                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(analysisField);
            }

            // Only 'Y' switches a grand total on. A null or any other value leaves it off.
            rowGrandTotalRequired = new Character('Y').equals(biquery.getRowGrantTotal());
            columnGrandTotalRequired = new Character('Y').equals(biquery.getColGrantTotal());
            // Unknown or null codes fall back to type A and mode C.
            linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.A : (new Character('B').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.B : (new Character('C').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.C : (new Character('D').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.D : (new Character('E').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.E : (new Character('F').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.F : PivotTableModel.LinkRelativeType.A)))));
            linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.C : (new Character('S').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.S : PivotTableModel.LinkRelativeMode.C);
            // An empty source string is treated like null, so no link-relative sources are added.
            String linkRelativeSourcesString = (biquery.getLinkRelativeSources() == null || biquery.getLinkRelativeSources().length() == 0) ? null : biquery.getLinkRelativeSources();

            // Only link-relative sources that name an already selected data field are passed on.
            // The first field with that column name is used.
            if (linkRelativeSourcesString != null) {
                String[] sources = linkRelativeSourcesString.split(SPLIT_CARET);
                for (String source : sources) {
                    DataField dataField = null;
                    for (DataField currDataField : selectedDataFields) {
                        String dataFieldColumnName = currDataField.getColumnName();
                        if (source.equals(dataFieldColumnName)) {
                            dataField = currDataField;
                            break;
                        }
                    }
                    if (dataField != null) {
                        ExtendedBisetup bisetup = new ExtendedBisetup();
                        bisetup.setBiColumnName(dataField.getColumnName());
                        linkRelativeSources.add(bisetup);
                    }
                }
            }
            if ((selectedColumnFields.isEmpty() && selectedRowFields.isEmpty()) || selectedDataFields.isEmpty()) {
                return;
            }
            // Freezing is switched off before the table model is replaced. The same is done before
            // export, switch and chart.
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            // This is expected to install a PivotTableModel on the table. The cast on the next
            // line depends on it.
            PivotTableModel.intrudeTable(selectedBiTableName, applicationHomeVariable, pivotTableCandidate, false);
            final PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // The model is reset before any field is added. Fields then go in column, row, page
            // and data order, each in list order.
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
            // The extra conditions come from the where-clause collector through getFreeLanceSql,
            // which may return the true or false filler clause.
            pivotTableModel.setFreeLanceConditions(getFreeLanceSql());
            pivotTableModel.setHavingConditions(havingConditions);
            pivotTableModel.setQueryParameters(queryParameters);
            // The building thread comes from the fully configured model and is started only by
            // build, which first disables the toolbar.
            ProgressThread progressThread = pivotTableModel.getBuildingThread();
            build(progressThread);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Extracts the text after " WHERE " from SQL assembled against DUAL, so only the collected
     * conditions remain. With no collector or no WHERE it returns the always-true " 1 = 1 "; an
     * error gives the never-true " 1 = 0 ", so a failed collector lists nothing.
     */
    private String getFreeLanceSql() {
        try {
            if (whereClauseCollector == null) {
                return " 1 = 1 ";
            } else {
                // The SQL is assembled only so the where clause can be cut out of it. DUAL, "*"
                // and the empty sort arrays just fill the remaining arguments.
                String tempSql = EpbApplicationUtility.getAssembledSqlForOracle("DUAL", new String[]{"*"}, whereClauseCollector.getWhereClauseColumnNames(), whereClauseCollector.getWhereClauseColumnOperators(), whereClauseCollector.getWhereClauseColumnValues(), null, null, new String[0], new boolean[0]);
                final String whereClause;
                if (tempSql.contains(" WHERE ")) {
                    // The offset 7 is the length of " WHERE ".
                    whereClause = tempSql.substring(tempSql.indexOf(" WHERE ") + 7);
                } else {
                    whereClause = " 1 = 1 ";
                }
                return whereClause;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // The error has already been logged and shown, and the pivot model receives the filler
            // clause instead.
            return " 1 = 0 ";
        }
    }

    /**
     * Disables the toolbar actions until the thread reports done. working is set just before start
     * so listeners cannot clear it first. In chart mode the finished model is rendered into the
     * chart container.
     */
    private void build(ProgressThread progressThread) {
        try {
            // All four actions are disabled before the listener is added and the thread starts.
            // Export, switch, freeze and chart therefore cannot act on a model that is still being
            // built.
            exportButton.setEnabled(false);
            switchToggleButton.setEnabled(false);
            freezeToggleButton.setEnabled(false);
            chartButton.setEnabled(false);
            progressThread.addProgressThreadEventListener(new ProgressThreadListener() {
                @Override
                public void progressThreadEventReceived(ProgressThreadEvent progressThreadEvent) {
                    ProgressThread thread = (ProgressThread) progressThreadEvent.getSource();
                    // Export is re-enabled only when the build is done and doExport holds. The
                    // other three buttons need only the done state.
                    exportButton.setEnabled(thread.isDone() && doExport);
                    switchToggleButton.setEnabled(thread.isDone());
                    freezeToggleButton.setEnabled(thread.isDone());
                    chartButton.setEnabled(thread.isDone());
                    // Text is painted only in determinate stages. Indeterminate stages show the
                    // animation instead of a percentage.
                    progressBar.setStringPainted((!thread.isIndeterminate()));
                    // A finished thread always stops the indeterminate animation. A determinate
                    // stage shows text such as "Loading 40%".
                    progressBar.setIndeterminate((thread.isDone() ? false : thread.isIndeterminate()));
                    progressBar.setString(thread.isDone() ? "" : (thread.isIndeterminate() ? thread.getStageText() : thread.getStageText() + thread.getStageValue() + "%"));
                    // Intermediate progress events stop here. Only the final event clears working
                    // and renders the chart.
                    if (!thread.isDone()) {
                        return;
                    }
                    working = false;
                    if (1 != displayMode) {
                        return;
                    }
                    // In chart mode the bar chart is built from the model that has just finished.
                    // A null panel leaves the container as it was.
                    JPanel chartPanel = PivotTablePresenter.getBarChartPanel((PivotTableModel) pivotTableCandidate.getModel());
                    if (chartPanel == null) {
                        return;
                    }
                    // The container is emptied before the chart is added, so it never holds more
                    // than one chart.
                    chartContainerPanel.removeAll();
                    chartContainerPanel.revalidate();
                    chartContainerPanel.repaint();
                    chartContainerPanel.add(chartPanel, BorderLayout.CENTER);
                    chartContainerPanel.revalidate();
                    chartContainerPanel.repaint();
                }
            });
            working = true;
            progressThread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doExportButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            // The XLS exporter is used when the configured row limit fits the 65536-row XLS sheet
            // limit. Larger limits use XLSX.
            if (ROWS_LIMIT < MAX_ROWS_XLS2003) {
                (new PivotTableExporter()).exportPivotTable(pivotTableCandidate, applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector);
            } else {
                (new PivotTableXlsxExporter()).exportPivotTable(pivotTableCandidate, applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Swing fires this for both selection and deselection. Every click therefore calls switchMode
     * once, keeping the model's mode in step with the button's toggling.
     */
    private void doSwitchToggleButtonItemStateChanged(ItemEvent evt) {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            pivotTableModel.switchMode();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Each item change flips freezing on the table panel, whichever way the button moved.
     */
    private void doFreezeToggleButtonItemStateChanged(ItemEvent evt) {
        try {
            PivotTableFreezer.switchFreezing(pivotTablePanel);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doChartButtonActionPerformed() {
        try {
            if (PivotTableFreezer.isFreezed(pivotTablePanel)) {
                PivotTableFreezer.switchFreezing(pivotTablePanel);
            }
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTableCandidate.getModel();
            // The current model is handed to the presenter, after freezing has been turned off.
            PivotTablePresenter.present(pivotTableModel);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Customize dynamic titles of age segment columns
    private void customizeDynamicTitle() {
        try {
            // The map is emptied first, so an app code with no segment rows leaves no titles from
            // an earlier call.
            dynamicTitles.clear();
            String userId = applicationHomeVariable.getHomeUserId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The resource bundle is named after the lower-cased app code. For example, "ARAGE"
            // loads bundle "arage" through the app bundle control.
            ResourceBundle oriBundle = ResourceBundle.getBundle(appCode.toLowerCase(), BundleControl.getAppBundleControl());
            List<RowSet> rowSets = null;
            // Receivable codes read CAGE_SEG and payable codes read SAGE_SEG, both filtered by
            // site, user and app code. Any other app code leaves rowSets null and the method
            // returns.
            if ("ARSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM CAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("ARAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM CAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APAGE".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM SAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("APSTAT".equals(appCode)) {
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM SAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, appCode});
            } else if ("STOREAGEENQ".equals(appCode)) {
                // for age sum use INV_AGE_SUM_SEG table
                rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM INV_AGE_SUM_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ?  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), userId, orgId});
            }
            if (rowSets == null || rowSets.isEmpty()) {
                return;
            }
            if ("STOREAGEENQ".equals(appCode)) {
                // for age qty/value
                String qtyPrefix = "(" + oriBundle.getString("LABEL_QTY") + ") ";
                String valPrefix = "(" + oriBundle.getString("LABEL_VAL") + ") ";
                // The segment index keeps counting across all row sets, so the keys run AGE_QTY1,
                // AGE_QTY2 and so on in SEG order.
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        // For example, segments "0-30" and "31-60" give AGE_QTY1, AGE_VAL1,
                        // AGE_QTY2 and AGE_VAL2, each name behind its quantity or value prefix.
                        i++;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        dynamicTitles.put("AGE_QTY" + i, qtyPrefix + title);
                        dynamicTitles.put("AGE_VAL" + i, valPrefix + title);
                    }
                }
            } else {
                // for curr
                String currPrefix = "(" + oriBundle.getString("LABEL_CURR") + ") ";
                int i = 0;
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        i++;
                        String title = (String) rowSet.getObject("SEG_NAME");
                        // The plain AGE key gets the bare name, while CURR_AGE gets the currency
                        // prefix. For example, SEG_NAME "0-30" gives "(Curr) 0-30" when the
                        // LABEL_CURR bundle text is "Curr".
                        dynamicTitles.put("AGE" + i, title);
                        dynamicTitles.put("CURR_AGE" + i, currPrefix + title);
                    }
                }
            }
            // Clears only the list of row sets, after all rows have been read into dynamicTitles.
            rowSets.clear();
        } catch (Throwable ex) {
        }
    }

    private static final Log LOG = LogFactory.getLog(EnqbiShortCutContentPanel.class);
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the column names, operators and values that make up the free-lance where clause. It
     * is also passed to both exporters.
     */
    private final WhereClauseCollector whereClauseCollector;
    /**
     * Used only by the exporters, alongside the main collector.
     */
    private final WhereClauseCollector backupWhereClauseCollector;
    /**
     * When null, privileges are checked against the home app code.
     */
    private final String alternativePrivilegeControlAppCode;
    /**
     * Passed unchanged to the pivot model.
     */
    private final String queryParameters;
    private final Biquery biquery;
    /**
     * 1 puts the chart container in the table panel's place and renders a bar chart when the build
     * ends. Any other value shows the table.
     */
    private final int displayMode;
    private final JPanel chartContainerPanel = new JPanel();
    /**
     * Set to true in build just before the thread starts, and set to false by the listener on the
     * final event. The column-width methods read it to stay out of a running build.
     */
    private boolean working;

    /**
     * Computed once from the home app code. An empty or null value leaves every setup on its own
     * table.
     */
    private final String altBiTableName;
    /**
     * Maps BI column names such as AGE1 or CURR_AGE1 to segment titles. It is filled by
     * customizeDynamicTitle and read by postInit.
     */
    private final Map<String, String> dynamicTitles = new HashMap<String, String>();
    /**
     * Marks quantity data types. The custom-formula type lookups skip past it looking for any
     * other type.
     */
    private static final Character QUANTITY = new Character('Q');
    private static final Character YES = new Character('Y');
    private static final String SPACE = " ";
    private static final String EMPTY = "";
    private static final String CARET = "^";
    /**
     * The escaped form is for String.split, which takes a regular expression. CARET is for the
     * plain indexOf in the having-clause parsing.
     */
    private static final String SPLIT_CARET = "\\^";
    private static final String AND = " AND ";
    private static final String EXPORT = "EXPORT";
    /**
     * Read from the UI setting once, when the class loads, and compared with the XLS row limit on
     * each export.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    private static final int MAX_ROWS_XLS2003 = 65536;
    /**
     * Holds the export privilege, checked once when the panel is built.
     */
    private final boolean doExport;

    /**
     * Order matters: customizeDynamicTitle must fill dynamicTitles before postInit reads them, and
     * initComponents must create the Swing components before postInit lays them out and uses them.
     */
    public EnqbiShortCutContentPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, WhereClauseCollector backupWhereClauseCollector, String alternativePrivilegeControlAppCode, String queryParameters, Biquery biquery, int displayMode) {
        // The stored values are final, so every later call works with this one query, collector
        // pair and display mode.
        this.applicationHomeVariable = applicationHomeVariable;
        this.whereClauseCollector = whereClauseCollector;
        this.backupWhereClauseCollector = backupWhereClauseCollector;
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        this.queryParameters = queryParameters;
        this.biquery = biquery;
        this.displayMode = displayMode;
        // altBiTableName may be null or empty. In that case each setup keeps its own BI table
        // name, and postInit picks the first non-subquery setup's table.
        this.altBiTableName = BusinessUtility.getBiTableName(this.applicationHomeVariable.getHomeAppCode());
        
        // The export privilege is checked once here. The export button is enabled only when the
        // build has finished and this flag is true.
        doExport = BusinessUtility.checkPrivilege(this.applicationHomeVariable.getHomeUserId(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeAppCode(), EXPORT);
        
        customizeDynamicTitle();
        initComponents();
        postInit();
    }

    /**
     * True from the start of a build until its thread reports done. It is set from the progress
     * listener.
     */
    public boolean isWorking() {
        return working;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pivotTableToolBar = new JToolBar();
        exportButton = new JButton();
        switchToggleButton = new JToggleButton();
        freezeToggleButton = new JToggleButton();
        chartButton = new JButton();
        // The non-editable, borderless text field fills the toolbar width between the buttons and
        // the progress bar.
        glue = new JTextField();
        progressBar = new JProgressBar();
        pivotTablePanel = new JPanel();
        scrollPane = new JScrollPane();
        pivotTableCandidate = new JTable();

        pivotTableToolBar.setFloatable(false);
        pivotTableToolBar.setRollover(true);

        exportButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exportButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/export.png"))); // NOI18N
        exportButton.setToolTipText("Export");
        exportButton.setFocusable(false);
        exportButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exportButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        pivotTableToolBar.add(exportButton);

        switchToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/switch.png"))); // NOI18N
        switchToggleButton.setFocusable(false);
        switchToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        switchToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        switchToggleButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                switchToggleButtonItemStateChanged(evt);
            }
        });
        pivotTableToolBar.add(switchToggleButton);

        freezeToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/freeze.png"))); // NOI18N
        freezeToggleButton.setFocusable(false);
        freezeToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        freezeToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        freezeToggleButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                freezeToggleButtonItemStateChanged(evt);
            }
        });
        pivotTableToolBar.add(freezeToggleButton);

        chartButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        chartButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart.png"))); // NOI18N
        chartButton.setToolTipText("Chart");
        chartButton.setFocusable(false);
        chartButton.setHorizontalTextPosition(SwingConstants.CENTER);
        chartButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        chartButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chartButtonActionPerformed(evt);
            }
        });
        pivotTableToolBar.add(chartButton);

        glue.setEditable(false);
        glue.setBorder(null);
        pivotTableToolBar.add(glue);

        progressBar.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        progressBar.setForeground(new Color(0, 0, 0));
        // Equal minimum, maximum and preferred sizes hold the bar at 200 by 23 pixels however wide
        // the toolbar is.
        progressBar.setMaximumSize(new Dimension(200, 23));
        progressBar.setMinimumSize(new Dimension(200, 23));
        progressBar.setPreferredSize(new Dimension(200, 23));
        pivotTableToolBar.add(progressBar);

        // Starts as an empty default model. postInit replaces it with a PivotTableModel only when
        // a build actually runs.
        pivotTableCandidate.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table sits in a scroll pane so wide or long pivots scroll rather than stretch the
        // panel.
        scrollPane.setViewportView(pivotTableCandidate);

        GroupLayout pivotTablePanelLayout = new GroupLayout(pivotTablePanel);
        pivotTablePanel.setLayout(pivotTablePanelLayout);
        pivotTablePanelLayout.setHorizontalGroup(
            pivotTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        pivotTablePanelLayout.setVerticalGroup(
            pivotTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
        );

        // The outer GroupLayout stacks a 25-pixel toolbar above the table panel. postInit casts
        // this layout and swaps the table panel for the chart container in chart mode.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
            .addComponent(pivotTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(pivotTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 700, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(pivotTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pivotTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The generated handlers only delegate. The do* methods add the unfreeze step and the logging
     * and error dialog.
     */
    private void exportButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed
        doExportButtonActionPerformed();
    }//GEN-LAST:event_exportButtonActionPerformed

    private void switchToggleButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_switchToggleButtonItemStateChanged
        doSwitchToggleButtonItemStateChanged(evt);
    }//GEN-LAST:event_switchToggleButtonItemStateChanged

    private void freezeToggleButtonItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_freezeToggleButtonItemStateChanged
        doFreezeToggleButtonItemStateChanged(evt);
    }//GEN-LAST:event_freezeToggleButtonItemStateChanged

    private void chartButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chartButtonActionPerformed
        doChartButtonActionPerformed();
    }//GEN-LAST:event_chartButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton chartButton;
    public JButton exportButton;
    private JToggleButton freezeToggleButton;
    private JTextField glue;
    private JTable pivotTableCandidate;
    private JPanel pivotTablePanel;
    private JToolBar pivotTableToolBar;
    private JProgressBar progressBar;
    private JScrollPane scrollPane;
    private JToggleButton switchToggleButton;
    // End of variables declaration//GEN-END:variables
}
