package com.solrolin.epbpvt.ui;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.bririren.pst.entity.BisetupSub;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.LinkRelativeCalcutorDataField;
import com.solrolin.epbpvt.control.OccupiedDataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class PivotTableSetupDialog extends JDialog implements Translatable {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();
    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
    private final List<DataField> selectedDataFields = new ArrayList<DataField>();
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
    private final List<Bisetup> fullBisetups = new ArrayList<Bisetup>();
    private String biAppCode;
    private String biTableName;
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    private final AvailableAnalysisFieldEditor availableAnalysisFieldEditor = new AvailableAnalysisFieldEditor();
    private final SelectedFieldEditor selectedFieldEditor = new SelectedFieldEditor();
    private final AvailableDataFieldEditor availableDataFieldEditor = new AvailableDataFieldEditor();
    private final PageFieldEditor pageFieldEditor = new PageFieldEditor();
    private final DataFieldEditor dataFieldEditor = new DataFieldEditor();
    private final CustomItemListener customItemListener = new CustomItemListener();
    private final String altBiTableName;
    private boolean cancelled = true;
    private final List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
    private String havingConditions = "";
    private JTextField analysisFilterField;
    public JCheckBox columnCheckBox;
    private List<ExtendedBisetup> columnFields;
    private List<ExtendedBisetup> dataFields;
    private JTextField dataFilterField;
    private List<ExtendedBisetup> pageFields;
    private List<ExtendedBisetup> reloadAvailableAnalysisFields;
    private List<ExtendedBisetup> reloadAvailableDataFields;
    public JCheckBox rowCheckBox;
    private List<ExtendedBisetup> rowFields;
    public JComboBox savedQueryComboBox;
    public JCheckBox sharedCheckBox;

    private boolean checkAvailability() {
        try {
            availableAnalysisFieldEditor.stopCellEditing();
            selectedFieldEditor.stopCellEditing();
            availableDataFieldEditor.stopCellEditing();
            pageFieldEditor.stopCellEditing();
            dataFieldEditor.stopCellEditing();

            if (rowFields.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("Please specify some row fields");
                return false;
            }
            for (ExtendedBisetup pageField : pageFields) {
                if (pageField.getValue() == null && !"IS NOT NULL".equals(pageField.getCondition()) && !"IS NULL".equals(pageField.getCondition())) {
                    EpbSimpleMessenger.showSimpleMessage("Page field not valid");
                    return false;
                }
                if (pageField.getValue() != null && pageField.getValue().toString().length() != 0 && ("IS NOT NULL".equals(pageField.getCondition()) || "IS NULL".equals(pageField.getCondition()))) {
                    EpbSimpleMessenger.showSimpleMessage("Page field not valid");
                    return false;
                }
            }
            if (dataFields.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("Please specify a data field");
                return false;
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    private void cleanUp() {
        try {
            fullBisetups.clear();
            removingBisetups.clear();
        } catch (Throwable ex) {
            System.out.println("ex:" + ex.getMessage());
        }
    }

    private void doOkButtonActionPerformed() {
        try {
            dataFilterField.setText(null);
            reloadData();
            reloadAvailableDataFields.clear();
            analysisFilterField.setText(null);
            reloadAnalysis();
            reloadAvailableAnalysisFields.clear();
            if (checkAvailability() == false) {
                return;
            }
            selectedColumnFields.clear();
            selectedRowFields.clear();
            selectedPageFields.clear();
            selectedDataFields.clear();

            for (final ExtendedBisetup eb : columnFields) {
                final String displayValue = eb.getDispName();
                AnalysisField af = new AnalysisField(
                        eb.getBiColumnName(),
                        eb.getOriColumnName(),
                        eb.getOriTableName(),
                        eb.getOriWhere(),
                        eb.getOriSortColumnName(),
                        eb.isSubtotalRequired(),
                        eb.getDataType() + "",
                        eb.getConstantFlg() + ""
                ) {

                    @Override
                    public String getDisplayValue() {
                        return displayValue;
                    }
                };
                selectedColumnFields.add(af);
            }
            if (selectedColumnFields.isEmpty()) {
                AnalysisField af = new AnalysisField("' '", "", "", "", "", false, "", "") {

                    @Override
                    public String getDisplayValue() {
                        return "";
                    }
                };
                selectedColumnFields.add(af);
            }
            for (final ExtendedBisetup eb : rowFields) {
                final String displayValue = eb.getDispName();
                AnalysisField af = new AnalysisField(
                        eb.getBiColumnName(),
                        eb.getOriColumnName(),
                        eb.getOriTableName(),
                        eb.getOriWhere(),
                        eb.getOriSortColumnName(),
                        eb.isSubtotalRequired(),
                        eb.getDataType() + "",
                        eb.getConstantFlg() + ""
                ) {

                    @Override
                    public String getDisplayValue() {
                        return displayValue;
                    }
                };
                selectedRowFields.add(af);
            }
            for (final ExtendedBisetup eb : pageFields) {
                final String displayValue = eb.getDispName();
                PageField pf = new PageField(
                        eb.getBiColumnName(),
                        eb.getCondition(),
                        eb.getValue()
                ) {

                    @Override
                    public String getDisplayValue() {
                        return displayValue;
                    }
                };
                selectedPageFields.add(pf);
            }
            List<BiqueryCondition> calculatorBiqueryConditions = new ArrayList<BiqueryCondition>();
            havingConditions = "";
            for (final ExtendedBisetup eb : dataFields) {
                final String actualTableName = (altBiTableName == null || altBiTableName.length() == 0 || new Character('Y').equals(eb.getSubQueryFlg())) ? eb.getBiTableName() : altBiTableName;
                final String dataType = eb.getDataType() == null ? "" : eb.getDataType().toString();
                final boolean subQueryFlg = new Character('Y').equals(eb.getSubQueryFlg());
                final String funcVal = eb.getFuncVal() == null ? "SUM" : eb.getFuncVal();
                final String columnName = eb.getBiColumnName();
                String condidion = eb.getHavingCondition();
                final boolean asIsFlag = eb.isCustomDesigned() || new Character('Y').equals(eb.getAsIsFlg());
                final boolean totalFlag = new Character('Y').equals(eb.getTotalFlg());
                String actualColumn;
                String actualName;

                if (eb.isCustomDesigned()) {
                    if (eb.getLinkCalculateType() != null && eb.getLinkCalculateSources() != null && eb.getLinkCalculateSources().trim().length() != 0) {
                        BiqueryCondition lr = new BiqueryCondition();
                        lr.setCustomFlg(new Character('Y'));
                        lr.setCustomName(eb.getCustomName());
                        lr.setCustomFormula(eb.getCustomFormula());
                        lr.setLinkCalculateType(eb.getLinkCalculateType());
                        lr.setLinkCalculateSources(eb.getLinkCalculateSources());
                        calculatorBiqueryConditions.add(lr);
                        continue;
                    }
                } else {
                    if (condidion != null && condidion.trim().length() != 0 && funcVal != null && funcVal.trim().length() != 0) {
                        if (!"-".equals(funcVal)) {
                            // the having condition holds the operator and the value separated by '^'
                            int iloc = condidion.indexOf("^");
                            int len = condidion.length();
                            if (iloc > 0) {
                                String substring1 = condidion.substring(0, iloc);
                                String substring2 = condidion.substring(iloc + 1, len);
                                if ("".equals(havingConditions)) {
                                    havingConditions = funcVal + "(" + columnName + ")" + substring1 + substring2;
                                } else {
                                    havingConditions += " AND " + funcVal + "(" + columnName + ")" + substring1 + substring2;
                                }
                            }
                        }
                    }
                }
                if (!asIsFlag) {
                    actualColumn = eb.getBiColumnName();
                    actualName = eb.getDispName();
                } else if (eb.isCustomDesigned()) {
                    actualColumn = eb.getCustomFormula();
                    actualName = eb.getCustomName();
                } else {
                    actualColumn = eb.getBiColumnName();
                    actualName = eb.getDispName();
                }
                DataField df = new DataField(actualColumn, actualTableName, funcVal, dataType, subQueryFlg, asIsFlag, totalFlag) {

                    @Override
                    public String getDisplayValue() {
                        return actualName;
                    }
                };
                if (subQueryFlg) {
                    List<BisetupSub> bisetupSubs = EpbApplicationUtility.getEntityBeanResultList(
                            BisetupSub.class,
                            "SELECT * FROM BISETUP_SUB WHERE APP_CODE = ? AND SORT_NUM = ? ORDER BY REC_KEY ", Arrays.asList(new Object[]{eb.getAppCode(), eb.getSortNum()}));
                    if (bisetupSubs != null) {
                        for (BisetupSub sub : bisetupSubs) {
                            df.addBisetupSub(sub);
                        }
                    }
                }
                selectedDataFields.add(df);
                if (eb.isOccupiedRequired()) {
                    if (eb.getOccupiedSources() == null || eb.getOccupiedSources().isEmpty()) {
                        OccupiedDataField odf = new OccupiedDataField(actualColumn, actualTableName, funcVal, dataType, subQueryFlg, asIsFlag, null) {

                            @Override
                            public String getDisplayValue() {
                                return actualName + " (%)";
                            }
                        };
                        if (subQueryFlg) {
                            for (BisetupSub sub : df.getBisetupSubs()) {
                                odf.addBisetupSub(sub);
                            }
                        }
                        selectedDataFields.add(odf);
                    } else {
                        // only occupied sources that are also used as row fields get a percentage field
                        for (final ExtendedBisetup eb2 : eb.getOccupiedSources()) {
                            final String biColumnName2 = eb2.getBiColumnName() + "";
                            final String oriColumnName2 = eb2.getOriColumnName() + "";
                            final String oriTableName2 = eb2.getOriTableName() + "";
                            boolean occured = false;
                            for (ExtendedBisetup eb3 : rowFields) {
                                String biColumnName3 = eb3.getBiColumnName() + "";
                                String oriColumnName3 = eb3.getOriColumnName() + "";
                                String oriTableName3 = eb3.getOriTableName() + "";
                                if (biColumnName2.equals(biColumnName3) && oriColumnName2.equals(oriColumnName3) && oriTableName2.equals(oriTableName3)) {
                                    occured = true;
                                    break;
                                }
                            }
                            if (occured) {
                                AnalysisField dualAnalysisField = new AnalysisField(eb2.getBiColumnName(), eb2.getOriColumnName(), eb2.getOriTableName(), eb2.getOriWhere(), eb2.getOriSortColumnName(), false, eb2.getDataType() + "", eb2.getConstantFlg() + "") {

                                    @Override
                                    public String getDisplayValue() {
                                        return eb2.getDispName();
                                    }
                                };
                                OccupiedDataField odf = new OccupiedDataField(actualColumn, actualTableName, funcVal, dataType, subQueryFlg, asIsFlag, dualAnalysisField) {

                                    @Override
                                    public String getDisplayValue() {
                                        return actualName + " (% " + eb2.getDispName() + ")";
                                    }
                                };
                                if (subQueryFlg) {
                                    for (BisetupSub sub : df.getBisetupSubs()) {
                                        odf.addBisetupSub(sub);
                                    }
                                }
                                selectedDataFields.add(odf);
                            }
                        }
                    }
                }
            }
            if (!calculatorBiqueryConditions.isEmpty()) {
                for (BiqueryCondition bc : calculatorBiqueryConditions) {
                    String[] ss = bc.getLinkCalculateSources().split("\\^");
                    String newBiTable = null;
                    List<DataField> mins = new ArrayList<DataField>();
                    for (String s : ss) {
                        for (DataField currDf1 : selectedDataFields) {
                            String currDfColumn1 = currDf1.getColumnName();
                            if (s.equals(currDfColumn1)) {
                                mins.add(currDf1);
                                newBiTable = currDf1.getTableName();
                            }
                        }
                    }
                    if (mins.size() != 2) {
                        continue;
                    }
                    final String name = bc.getCustomName();
                    LinkRelativeCalcutorDataField lrcdf = new LinkRelativeCalcutorDataField(bc.getCustomFormula(), newBiTable, bc.getCustomFormula(), "A", false, bc.getLinkCalculateType(), mins) {

                        @Override
                        public String getDisplayValue() {
                            return name;
                        }
                    };
                    selectedDataFields.add(lrcdf);
                }
            }
            for (final Iterator<ExtendedBisetup> iterator = this.linkRelativeSources.iterator(); iterator.hasNext();) {
                ExtendedBisetup eb = iterator.next();
                final String biColumnName1 = eb.getBiColumnName();
                String smoothedBiColumnName = (biColumnName1 == null || biColumnName1.trim().length() == 0) ? (eb.getCustomFormula() == null ? "" : eb.getCustomFormula()) : biColumnName1.trim().toUpperCase();
                boolean foundFlag = false;
                if (smoothedBiColumnName != null && smoothedBiColumnName.trim().length() != 0) {
                    for (DataField df1 : this.selectedDataFields) {
                        String biColumnName2 = (df1.getColumnName() == null || df1.getColumnName().trim().length() == 0) ? df1.getFunction() : df1.getColumnName();
                        String smoothedBiColumnName2 = biColumnName2 == null ? "" : biColumnName2.trim().toUpperCase();
                        if (smoothedBiColumnName.equals(smoothedBiColumnName2)) {
                            foundFlag = true;
                            break;
                        }
                    }
                    if (!foundFlag) {
                        iterator.remove();
                    }
                }
            }
            cleanUp();
            this.cancelled = false;
            this.dispose();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doCancelButtonActionPerformed() {
        cleanUp();
        this.cancelled = true;
        this.dispose();
    }

    private void doSaveButtonActionPerformed() {
        try {
            dataFilterField.setText(null);
            reloadData();
            reloadAvailableDataFields.clear();
            analysisFilterField.setText(null);
            reloadAnalysis();
            reloadAvailableAnalysisFields.clear();
            if (checkAvailability() == false) {
                return;
            }
            final String userId = applicationHomeVariable.getHomeUserId();
            final String locId = applicationHomeVariable.getHomeLocId();
            final String appCode = biAppCode;
            String priId = "SAVERPT";
            boolean result = BusinessUtility.checkPrivilege(userId, locId, appCode, priId);
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("You don't have privilege to save report");
                return;
            }
            Biquery existingBiquery = savedQueryComboBox.getSelectedItem() instanceof Biquery ? (Biquery) savedQueryComboBox.getSelectedItem() : null;
            boolean rowGrandTotal = rowCheckBox.isSelected();
            boolean colGrandTotal = columnCheckBox.isSelected();
            SaveQueryDialog saveQueryDialog = new SaveQueryDialog(this, applicationHomeVariable, existingBiquery, biAppCode, rowGrandTotal, colGrandTotal, sharedCheckBox.isSelected(), columnFields, rowFields, pageFields, dataFields, linkRelativeType, linkRelativeMode, linkRelativeSources);
            saveQueryDialog.setLocationRelativeTo(null);
            saveQueryDialog.setVisible(true);
            if (saveQueryDialog.getSavedBiquery() == null) {
                return;
            }
            savedQueryComboBox.removeItemListener(customItemListener);
            reloadComboBoxContent(saveQueryDialog.getSavedBiquery());
            savedQueryComboBox.addItemListener(customItemListener);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
