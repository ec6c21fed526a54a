package com.solrolin.epbpvt.ui;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.Bisetup;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

/**
 * Modal dialog for laying out a pivot table with column, row, page and data fields, totals and
 * link relative settings, plus saving and loading queries. Callers should check isCancelled before
 * reading the selected field lists.
 */
public class PivotTableSetupDialog
        extends javax.swing.JDialog
        implements Translatable {

    private static final Log LOG = LogFactory.getLog(PivotTableSetupDialog.class);
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final String alternativePrivilegeControlAppCode;
    private final List<PageField> selectedPageFields = new ArrayList<PageField>();
    private final List<AnalysisField> selectedColumnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> selectedRowFields = new ArrayList<AnalysisField>();
    private final List<DataField> selectedDataFields = new ArrayList<DataField>();
    // add link relative
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
    private final List<Bisetup> fullBisetups = new ArrayList<Bisetup>();
    private String biAppCode;
    private String biTableName;

    // add link relative
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    private final ToolTipRenderer toolTipRenderer = new ToolTipRenderer();
    private final BooleanRenderer booleanRenderer = new BooleanRenderer();
    private final ButtonRenderer buttonRenderer = new ButtonRenderer();
    private final HavingButtonRenderer havingButtonRenderer = new HavingButtonRenderer();
    private final AvailableAnalysisFieldEditor availableAnalysisFieldEditor = new AvailableAnalysisFieldEditor();
    private final SelectedFieldEditor selectedFieldEditor = new SelectedFieldEditor();
    private final AvailableDataFieldEditor availableDataFieldEditor = new AvailableDataFieldEditor();
    private final PageFieldEditor pageFieldEditor = new PageFieldEditor();
    private final DataFieldEditor dataFieldEditor = new DataFieldEditor();
    private final CustomItemListener customItemListener = new CustomItemListener();

    // alternative bi table name
    private final String altBiTableName;

    /**
     * Starts true, so closing the dialog by any path other than the code that clears this flag
     * counts as a cancel.
     */
    private boolean cancelled = true;
    //for save query
    private Biquery selectedQuery = null;
    //Custom Formula
    private final List<Bisetup> removingBisetups = new ArrayList<Bisetup>();
    private final Map<String, String> dynamicTitles = new HashMap<String, String>();
    /**
     * Empty string, never null, until a having condition is set.
     */
    private String havingConditions = "";

    /**
     * Uses no alternative privilege app code.
     */
    public PivotTableSetupDialog(final ApplicationHomeVariable applicationHomeVariable) {
        this(applicationHomeVariable, null);
    }

    public PivotTableSetupDialog(final ApplicationHomeVariable applicationHomeVariable,
            final String alternativePrivilegeControlAppCode) {
        // modal dialog
        super(EpbSharedObjects.getShellFrame(), true);
        this.alternativePrivilegeControlAppCode = alternativePrivilegeControlAppCode;
        // preInit must run first: it sets biAppCode, which the alternative table name lookup below
        // reads.
        preInit(applicationHomeVariable);
        // set up alternative bi table name
        this.altBiTableName = BusinessUtility.getBiTableName(biAppCode);
        // Components are built after the fields they bind to are ready, and postInit runs last on
        // the built components.
        initComponents();
        postInit();
    }

    /**
     * True unless the dialog was confirmed; see the field default.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the live list, not a copy; callers see later changes and can change it.
     */
    public List<AnalysisField> getSelectedColumnFields() {
        return selectedColumnFields;
    }

    public List<DataField> getSelectedDataFields() {
        return selectedDataFields;
    }

    public List<PageField> getSelectedPageFields() {
        return selectedPageFields;
    }

    public List<AnalysisField> getSelectedRowFields() {
        return selectedRowFields;
    }

    public List<ExtendedBisetup> getLinkRelativeSources() {
        return linkRelativeSources;
    }

    public String getBiTableName() {
        return biTableName;
    }

    public ButtonGroup getAggregateFunctionsButtonGroup() {
        return aggregateFunctionsButtonGroup;
    }

    /**
     * @return the selectedQuery
     */
    public Biquery getSelectedQuery() {
        return selectedQuery;
    }

    /**
     * @return havingConditions
     */
    public String getHavingCondition() {
        return havingConditions;
    }

    /**
     * Every cell gets the same shared button, so it only paints the icon; clicks have to be
     * handled by the table or an editor.
     */
    private final class ButtonRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return button;
        }
        private final JButton button = new JButton(new javax.swing.ImageIcon(
                getClass().getResource("/com/bririren/epbresource/ui/resources/percentage16.png")));
    }

    /**
     * Same shared-button approach as ButtonRenderer, drawing the filter icon for having
     * conditions.
     */
    private final class HavingButtonRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return havingButton;
        }
        private final JButton havingButton = new JButton(new javax.swing.ImageIcon(
                getClass().getResource("/com/bririren/epbresource/ui/resources/filter16.png")));
    }

    /**
     * Reloads the dialog when a different saved query is chosen in the combo box.
     */
    private final class CustomItemListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent e) {
            try {
                // Combo boxes fire a DESELECTED event for the old item as well; only the SELECTED
                // event reloads, so the reset below runs once per change.
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                // reset search fields
                analysisFilterField.setText(EMPTY);
                dataFilterField.setText(EMPTY);
                // Flags are cleared on both available lists so that no field stays marked as
                // placed after the selected lists are emptied. The set call writes the same
                // element back into its slot.
                for (int i = 0; i < availableAnalysisFields.size(); i++) {
                    ExtendedBisetup extendedBisetup = availableAnalysisFields.get(i);
                    if ((extendedBisetup.isAsColumnField() || extendedBisetup.isAsRowField() || extendedBisetup.isAsPageField() || extendedBisetup.isAsDataField())) {
                        extendedBisetup.setAsColumnField(false);
                        extendedBisetup.setAsRowField(false);
                        extendedBisetup.setAsPageField(false);
                        extendedBisetup.setAsDataField(false);
                        availableAnalysisFields.set(i, extendedBisetup);
                    }
                }
                // reset the selections of the available data fields
                for (int i = 0; i < availableDataFields.size(); i++) {
                    ExtendedBisetup extendedBisetup = (ExtendedBisetup) availableDataFields.get(i);
                    if ((extendedBisetup.isAsColumnField() || extendedBisetup.isAsRowField() || extendedBisetup.isAsPageField() || extendedBisetup.isAsDataField())) {
                        extendedBisetup.setAsColumnField(false);
                        extendedBisetup.setAsRowField(false);
                        extendedBisetup.setAsPageField(false);
                        extendedBisetup.setAsDataField(false);
                        availableDataFields.set(i, extendedBisetup);
                    }
                }
                columnFields.clear();
                rowFields.clear();
                pageFields.clear();
                dataFields.clear();
                //add link relative fields
                linkRelativeSources.clear();
                sharedCheckBox.setSelected(false);
                linkRelativeType = PivotTableModel.LinkRelativeType.A;
                linkRelativeMode = PivotTableModel.LinkRelativeMode.C;

                // An item that is not a saved query, such as a blank entry, ends with the layout
                // just cleared.
                if (!(e.getItem() instanceof Biquery)) {
                    return;
                }
                Biquery biquery = (Biquery) e.getItem();
                List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(
                        BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ORDER BY TYPE, LINE_NO ", Arrays.asList(
                                new Object[]{biquery.getRecKey().toBigInteger()}));
                // The selected query is recorded before the conditions are applied, so it stays
                // set even if a later step throws.
                selectedQuery = biquery;
                List<ExtendedBisetup> columnFields = new ArrayList<ExtendedBisetup>();
                List<ExtendedBisetup> rowFields = new ArrayList<ExtendedBisetup>();
                List<ExtendedBisetup> pageFields = new ArrayList<ExtendedBisetup>();
                List<ExtendedBisetup> dataFields = new ArrayList<ExtendedBisetup>();
                // Conditions arrive ordered by TYPE then LINE_NO, so within each of the C, R, P
                // and D groups the fields keep their saved line order; rows of any other type are
                // dropped.
                for (BiqueryCondition biqueryCondition : biqueryConditions) {
                    if (new Character('C').equals(biqueryCondition.getType())) {
                        ExtendedBisetup columnField = new ExtendedBisetup();
                        columnField.setBiColumnName(biqueryCondition.getBiColName());
                        columnField.setOriColumnName(biqueryCondition.getOriColName());
                        columnField.setSubtotalRequired(new Character('Y').equals(biqueryCondition.getSubTotalFlg()));
                        columnFields.add(columnField);
                    } else if (new Character('R').equals(biqueryCondition.getType())) {
                        ExtendedBisetup rowField = new ExtendedBisetup();
                        rowField.setBiColumnName(biqueryCondition.getBiColName());
                        rowField.setOriColumnName(biqueryCondition.getOriColName());
                        rowField.setSubtotalRequired(new Character('Y').equals(biqueryCondition.getSubTotalFlg()));
                        rowFields.add(rowField);
                    } else if (new Character('P').equals(biqueryCondition.getType())) {
                        ExtendedBisetup pageField = new ExtendedBisetup();
                        pageField.setBiColumnName(biqueryCondition.getBiColName());
                        pageField.setOriColumnName(biqueryCondition.getOriColName());
                        pageField.setCondition(biqueryCondition.getColCon());
                        pageField.setValue(biqueryCondition.getColVal());
                        pageFields.add(pageField);
                    } else if (new Character('D').equals(biqueryCondition.getType())) {
                        // here ignore the line if it is custom formula, 
                        // and its columnField is not in any one of the selected original bi fields
                        if (new Character('Y').equals(biqueryCondition.getCustomFlg())) {
                            String biColName = biqueryCondition.getBiColName();
                            String customFormula = biqueryCondition.getCustomFormula();
                            final String SPACE = " ";
                            boolean isDisplay = true;
                            // A custom formula line is dropped when some removed setup has a blank
                            // original column name and the formula contains that setup's bi column
                            // name padded by a space on each side. A formula that starts or ends
                            // with that name, with no padding space there, is kept.
                            for (Bisetup bisetup : removingBisetups) {
                                final String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();

                                // The test reads only when the condition line has no bi column
                                // name of its own, which is how a custom formula line is stored.
                                if ((bisetup.getOriColumnName() == null || bisetup.getOriColumnName().trim().length() == 0) && (biColName == null || biColName.trim().length() == 0)) {
                                    if (customFormula != null && customFormula.trim().length() != 0 && customFormula.contains(SPACE + biColumnName + SPACE)) {
                                        isDisplay = false;
                                        break;//only if one condition disagree, exclude the formula 
                                    }
                                }
                            }
                            if (!isDisplay) //when condition does not agree then skip and go for next line
                            {
                                continue;
                            }
                        }
                        ExtendedBisetup dataField = new ExtendedBisetup();
                        dataField.setBiColumnName(biqueryCondition.getBiColName());
                        dataField.setOriColumnName(biqueryCondition.getOriColName());
                        // A data line saved without an aggregate function falls back to SUM.
                        dataField.setFuncVal(biqueryCondition.getFuncVal() == null ? "SUM" : biqueryCondition.getFuncVal());
                        dataField.setOccupiedRequired(new Character('Y').equals(biqueryCondition.getOccupiedFlg()));
                        dataField.setLinkCalculateType(biqueryCondition.getLinkCalculateType());
                        dataField.setLinkCalculateSources(biqueryCondition.getLinkCalculateSources());
                        dataField.setHavingCondition(biqueryCondition.getHavingCondition());
                        String sourcesString = biqueryCondition.getOccupiedSources();
                        if (sourcesString != null && sourcesString.length() != 0) {
                            List<ExtendedBisetup> occupiedSources = new ArrayList<ExtendedBisetup>();
                            // Occupied sources are stored as caret-separated entries, each
                            // "biColumn:oriColumn:oriTable". Missing trailing parts become empty
                            // strings, so "AMT:AMOUNT" yields table name "". The caret is escaped
                            // because split takes a regular expression.
                            String[] sources = sourcesString.split(SPLIT_CARET);
                            for (String source : sources) {
                                String[] tokens = source.split(":");
                                String biColumnName = tokens.length > 0 ? tokens[0] : "";
                                String oriColumnName = tokens.length > 1 ? tokens[1] : "";
                                String oriTableName = tokens.length > 2 ? tokens[2] : "";
                                ExtendedBisetup occupiedSource = new ExtendedBisetup();
                                occupiedSource.setBiColumnName(biColumnName);
                                occupiedSource.setOriColumnName(oriColumnName);
                                occupiedSource.setOriTableName(oriTableName);
                                occupiedSources.add(occupiedSource);
                            }
                            dataField.setOccupiedSources(occupiedSources);

                        }
                        // custom defined formula
                        dataField.setCustomDesigned(new Character('Y').equals(biqueryCondition.getCustomFlg()));
                        dataField.setCustomFormula(biqueryCondition.getCustomFormula());
                        dataField.setCustomName(biqueryCondition.getCustomName());
                        dataField.setTotalFlg(biqueryCondition.getTotalFlg());
                        //Apply the data type of the original bi field to the custom formula
                        for (Bisetup bisetup : fullBisetups) {
                            // A setup with a null bi column name is treated as an empty name, and
                            // an empty name is contained in every formula.
                            final String biColumnName = bisetup.getBiColumnName() == null ? EMPTY : bisetup.getBiColumnName();
                            if (new Character('D').equals(biqueryCondition.getType()) && (biqueryCondition.getBiColName() == null || biqueryCondition.getBiColName().trim().length() == 0)
                                    && (biqueryCondition.getCustomFormula() != null && biqueryCondition.getCustomFormula().trim().length() != 0)
                                    && biqueryCondition.getCustomFormula().contains(biColumnName)) {
                                dataField.setDataType(bisetup.getDataType());
                                if (bisetup.getDataType() != null && !QUANTITY.equals(bisetup.getDataType())) {
                                    dataField.setDataType(bisetup.getDataType());
                                    break;
                                }
                            }
                        }
                        dataFields.add(dataField);
                    }
                }
                // The predefined setters take the freshly built lists; the dialog's own lists were
                // cleared above, before the item check, so a non-query selection leaves every
                // table empty.
                setPredefinedColumnFields(columnFields);
                setPredefinedRowFields(rowFields);
                setPredefinedPageFields(pageFields);
                setPredefinedDataFields(dataFields);

                sharedCheckBox.setSelected(new Character('Y').equals(biquery.getShareFlg()));
                final boolean rsFlg = new Character('Y').equals(biquery.getRowGrantTotal());
                final boolean csFlg = new Character('Y').equals(biquery.getColGrantTotal());
                rowCheckBox.setSelected(rsFlg);
                columnCheckBox.setSelected(csFlg);
                // Codes A to F map to the link relative type of the same letter; null or any other
                // code falls back to A, the same default as the reset above.
                linkRelativeType = new Character('A').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.A : (new Character('B').equals(
                        biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.B : (new Character('C').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.C : (new Character('D').equals(
                                biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.D : (new Character(
                                        'E').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.E : (new Character('F').equals(biquery.getLinkRelativeType()) ? PivotTableModel.LinkRelativeType.F : PivotTableModel.LinkRelativeType.A)))));
                // Only 'S' selects mode S; null or any other code falls back to C.
                linkRelativeMode = new Character('C').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.C : (new Character(
                        'S').equals(biquery.getLinkRelativeMode()) ? PivotTableModel.LinkRelativeMode.S : PivotTableModel.LinkRelativeMode.C);
                // set link relative sources
                String linkRelativeSources = biquery.getLinkRelativeSources() != null && biquery.getLinkRelativeSources().length() != 0 ? biquery.getLinkRelativeSources() : null;
                if (linkRelativeSources != null) {
                    String[] sources = linkRelativeSources.split(SPLIT_CARET);
                    for (String source : sources) {
                        // skip empty sources
                        if (source == null || source.trim().length() == 0) {
                            continue;
                        }
                        ExtendedBisetup matchingExtendedBisetup = null;
                        // Sources are matched against the dialog's own data fields after
                        // setPredefinedDataFields has run, not against the local list of the same
                        // name. A data field is keyed by its bi column name, or by its custom
                        // formula when that name is blank. A source with no matching data field is
                        // skipped.
                        for (ExtendedBisetup dataField : PivotTableSetupDialog.this.dataFields) {
                            String dataFieldBiColumnName = dataField.getBiColumnName() != null && dataField.getBiColumnName().trim().length() != 0
                                    ? dataField.getBiColumnName() : dataField.getCustomFormula();
                            if (source.equals(dataFieldBiColumnName)) {
                                matchingExtendedBisetup = dataField;
                                break;
                            }
                        }
                        if (matchingExtendedBisetup != null) {
                            ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                            // Each source gets its own copy, so later edits to the data field row
                            // do not change the stored link relative source.
                            EpbBeansUtility.tryToCopyContent(matchingExtendedBisetup, extendedBisetup, true);
                            PivotTableSetupDialog.this.linkRelativeSources.add(extendedBisetup);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Data type code that only wins a formula's type when no other type matches.
     */
    private static final Character QUANTITY = new Character('Q');
    private static final String KW_IS_NULL = "IS NULL", KW_IS_NOT_NULL = "IS NOT NULL",
            KW_NOT_IN_OR_IS_NULL = "NOT IN OR IS NULL", KW_NOT_LIKE_OR_IS_NULL = "NOT LIKE OR IS NULL";
    /**
     * SPLIT_CARET is the regex form of CARET, for use with String.split.
     */
    private static final String CARET = "^", SPLIT_CARET = "\\^", EMPTY = "", AND = " AND ";
    private static final String OK = "OK";
    private ButtonGroup aggregateFunctionsButtonGroup;
    private JTextField analysisFilterField;
    private List<ExtendedBisetup> availableAnalysisFields;
    public JLabel availableAnalysisFieldsLabel;
    public JScrollPane availableAnalysisFieldsScrollPane;
    public JXTable availableAnalysisFieldsTable;
    private List<ExtendedBisetup> availableDataFields;
    public JLabel availableDataFieldsLabel;
    public JScrollPane availableDataFieldsScrollPane;
    public JXTable availableDataFieldsTable;
    public JPanel buttonPanel;
    public JButton cancelButton;
    public JCheckBox columnCheckBox;
    private List<ExtendedBisetup> columnFields;
    public JButton columnFieldsDownButton;
    public JLabel columnFieldsLabel;
    public JLabel columnFieldsLegendLabel;
    public JScrollPane columnFieldsScrollPane;
    public JXTable columnFieldsTable;
    public JButton columnFieldsUpButton;
    private List<ExtendedBisetup> dataFields;
    public JButton dataFieldsAddFormulaButton;
    public JButton dataFieldsDownButton;
    public JButton dataFieldsEditCalculateFormulaButton;
    public JLabel dataFieldsLabel;
    public JLabel dataFieldsLegendLabel;
    public JScrollPane dataFieldsScrollPane;
    public JXTable dataFieldsTable;
    public JButton dataFieldsUpButton;
    public JButton dataFieldsViewFormulaButton;
    private JTextField dataFilterField;
    public JButton deleteButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public JLabel grandTotalLabel;
    public JPanel leftPanel;
    public JButton linkRelativeButton;
    public JPanel mainPanel;
    public JButton okButton;
    private List<ExtendedBisetup> pageFields;
    public JLabel pageFieldsLabel;
    public JLabel pageFieldsLegendLabel;
    public JScrollPane pageFieldsScrollPane;
    public JXTable pageFieldsTable;
    private List<ExtendedBisetup> reloadAvailableAnalysisFields;
    private List<ExtendedBisetup> reloadAvailableDataFields;
    public JPanel rightPanel;
    public JCheckBox rowCheckBox;
    private List<ExtendedBisetup> rowFields;
    public JButton rowFieldsDownButton;
    public JLabel rowFieldsLabel;
    public JLabel rowFieldsLegendLabel;
    public JScrollPane rowFieldsScrollPane;
    public JXTable rowFieldsTable;
    public JButton rowFieldsUpButton;
    public JButton saveButton;
    public JComboBox savedQueryComboBox;
    public JSeparator separator2;
    public JCheckBox sharedCheckBox;
    private List<ExtendedBisetup> tempAvailableAnalysisFields;
    private List<ExtendedBisetup> tempAvailableDataFields;
    public JPanel totalsPanel;
    private BindingGroup bindingGroup;
}
