package com.solrolin.epbpvt.ui;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbpvt.internal.ExtendedBisetup;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.ObjectProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXTable;

/**
 * Dialog for choosing pivot table fields. Four analysis-side lists (row, column, page) and one
 * data list are each shown in their own bound table. Totals, link and saved query controls sit in
 * the panels below. The public component fields allow outside code to reach these widgets
 * directly.
 */
public class PivotTableSetupDialog extends JDialog implements Translatable {

    /**
     * Each renderer and editor is created once and shared by every table and column it is set on.
     * Any state one of them keeps is therefore seen by all those cells.
     */
    private final ToolTipRenderer toolTipRenderer = new ToolTipRenderer();
    private final BooleanRenderer booleanRenderer = new BooleanRenderer();
    private final ButtonRenderer buttonRenderer = new ButtonRenderer();
    private final HavingButtonRenderer havingButtonRenderer = new HavingButtonRenderer();
    private final AvailableAnalysisFieldEditor availableAnalysisFieldEditor = new AvailableAnalysisFieldEditor();
    private final SelectedFieldEditor selectedFieldEditor = new SelectedFieldEditor();
    private final AvailableDataFieldEditor availableDataFieldEditor = new AvailableDataFieldEditor();
    private final PageFieldEditor pageFieldEditor = new PageFieldEditor();
    private final DataFieldEditor dataFieldEditor = new DataFieldEditor();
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

    /**
     * Builds every component, binds the ten field lists to their tables and lays out the dialog.
     * The step order matters: each list must exist before its table binding is made, and each
     * table binding must be bound before that table's columns are looked up by index.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();
        aggregateFunctionsButtonGroup = new ButtonGroup();

        // At design time the lists are empty immutable lists, so a form editor can show the dialog
        // without any data. At run time they are mutable ArrayLists wrapped as observable lists,
        // so adding, removing or replacing an element updates the bound table rows without a
        // manual refresh.
        availableAnalysisFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        availableDataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        columnFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        rowFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        pageFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        dataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        reloadAvailableAnalysisFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        tempAvailableAnalysisFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        reloadAvailableDataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        tempAvailableDataFields = ObservableCollections.observableList(Beans.isDesignTime()?Collections.emptyList():new ArrayList<ExtendedBisetup>());
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        dualLabel3 = new JLabel();
        availableAnalysisFieldsLabel = new JLabel();
        availableAnalysisFieldsScrollPane = new JScrollPane();
        availableAnalysisFieldsTable = new JXTable();
        availableDataFieldsLabel = new JLabel();
        availableDataFieldsScrollPane = new JScrollPane();
        availableDataFieldsTable = new JXTable();
        analysisFilterField = new JTextField();
        dataFilterField = new JTextField();
        rightPanel = new JPanel();
        dualLabel5 = new JLabel();
        rowFieldsLegendLabel = new JLabel();
        rowFieldsLabel = new JLabel();
        rowFieldsUpButton = new JButton();
        rowFieldsDownButton = new JButton();
        rowFieldsScrollPane = new JScrollPane();
        rowFieldsTable = new JXTable();
        columnFieldsLegendLabel = new JLabel();
        columnFieldsLabel = new JLabel();
        columnFieldsUpButton = new JButton();
        columnFieldsDownButton = new JButton();
        columnFieldsScrollPane = new JScrollPane();
        columnFieldsTable = new JXTable();
        dataFieldsLegendLabel = new JLabel();
        dataFieldsLabel = new JLabel();
        dataFieldsAddFormulaButton = new JButton();
        dataFieldsViewFormulaButton = new JButton();
        dataFieldsUpButton = new JButton();
        dataFieldsDownButton = new JButton();
        dataFieldsScrollPane = new JScrollPane();
        dataFieldsTable = new JXTable();
        pageFieldsLegendLabel = new JLabel();
        pageFieldsLabel = new JLabel();
        pageFieldsScrollPane = new JScrollPane();
        pageFieldsTable = new JXTable();
        dataFieldsEditCalculateFormulaButton = new JButton();
        totalsPanel = new JPanel();
        dualLabel6 = new JLabel();
        grandTotalLabel = new JLabel();
        rowCheckBox = new JCheckBox();
        columnCheckBox = new JCheckBox();
        separator2 = new JSeparator();
        linkRelativeButton = new JButton();
        dualLabel7 = new JLabel();
        buttonPanel = new JPanel();
        dualLabel1 = new JLabel();
        savedQueryComboBox = new JComboBox<>();
        sharedCheckBox = new JCheckBox();
        saveButton = new JButton();
        deleteButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // Closing the window from its title bar does nothing by itself. The windowClosing listener
        // below passes the event to formWindowClosing, so that method alone decides whether and
        // how the dialog goes away.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Setup");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        // Font style 1 is Font.BOLD. All captions and buttons in this dialog use bold 12 pt
        // SansSerif.
        availableAnalysisFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        availableAnalysisFieldsLabel.setText("Available Analysis Fields");

        // Column dragging is turned off so the on-screen order stays the order bound above. The
        // fixed narrow columns then stay beside the name column they describe.
        availableAnalysisFieldsTable.getTableHeader().setReorderingAllowed(false);

        // READ_WRITE means a cell edited in the table is written back to the matching property of
        // the ExtendedBisetup element. Changes made through the observable list show up as rows.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, availableAnalysisFields, availableAnalysisFieldsTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asRowField}"));
        columnBinding.setColumnName("R");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asColumnField}"));
        columnBinding.setColumnName("C");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asPageField}"));
        columnBinding.setColumnName("P");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        // Columns are created only when the binding is bound. The getColumn(0..3) calls below
        // would fail on an empty column model if this bind() came after them. Column indices
        // follow the order of the addColumnBinding calls: 0 name, 1 R, 2 C, 3 P.
        jTableBinding.bind();

        // Binds the reloadAvailableAnalysisFields list, as a single value, to the table's
        // selectedElement property. This binding is only added to the group here. It goes live
        // when bindingGroup.bind() runs at the end of this method, not at this point.
        Binding binding_8 = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                reloadAvailableAnalysisFields, ObjectProperty.create(),
                availableAnalysisFieldsTable, BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding_8);
        availableAnalysisFieldsScrollPane.setViewportView(availableAnalysisFieldsTable);
        availableAnalysisFieldsTable.getColumnModel().getColumn(0).setCellRenderer(toolTipRenderer);
        // Equal min, preferred and max widths pin the checkbox column at 23 px, so resizing the
        // table only widens the name column. The one-letter header is short enough to fit that
        // width.
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setMinWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setPreferredWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setMaxWidth(23);
        // The same editor instance serves the R, C and P columns (1 to 3). Any logic in it has to
        // tell these columns apart by the column index it is given.
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setCellEditor(availableAnalysisFieldEditor);
        availableAnalysisFieldsTable.getColumnModel().getColumn(1).setCellRenderer(booleanRenderer);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setMinWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setMaxWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setCellEditor(availableAnalysisFieldEditor);
        availableAnalysisFieldsTable.getColumnModel().getColumn(2).setCellRenderer(booleanRenderer);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setMinWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setPreferredWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setMaxWidth(23);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setCellEditor(availableAnalysisFieldEditor);
        availableAnalysisFieldsTable.getColumnModel().getColumn(3).setCellRenderer(booleanRenderer);

        availableDataFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        availableDataFieldsLabel.setText("Available Data Fields");

        availableDataFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Here the indices are 0 for the name and 1 for D. Only column 1 gets the narrow width and
        // the editor.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, availableDataFields, availableDataFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asDataField}"));
        columnBinding.setColumnName("D");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        availableDataFieldsScrollPane.setViewportView(availableDataFieldsTable);
        availableDataFieldsTable.getColumnModel().getColumn(0).setCellRenderer(toolTipRenderer);
        availableDataFieldsTable.getColumnModel().getColumn(1).setMinWidth(23);
        availableDataFieldsTable.getColumnModel().getColumn(1).setPreferredWidth(23);
        availableDataFieldsTable.getColumnModel().getColumn(1).setMaxWidth(23);
        availableDataFieldsTable.getColumnModel().getColumn(1).setCellEditor(availableDataFieldEditor);
        availableDataFieldsTable.getColumnModel().getColumn(1).setCellRenderer(booleanRenderer);

        // Pressing Enter in the analysis filter field calls analysisFilterFieldActionPerformed. No
        // listener is attached to dataFilterField in this method.
        analysisFilterField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                analysisFilterFieldActionPerformed(evt);
            }
        });

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        // All three full-width rows start at 307 px and may stretch without limit. The two
        // label-and-filter rows are inset by the container gaps, and each filter field fills what
        // its label leaves over.
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
            .addComponent(availableAnalysisFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
            .addComponent(availableDataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 307, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(leftPanelLayout.createSequentialGroup()
                        .addComponent(availableDataFieldsLabel)
                        .addGap(43, 43, 43)
                        .addComponent(dataFilterField))
                    .addGroup(leftPanelLayout.createSequentialGroup()
                        .addComponent(availableAnalysisFieldsLabel)
                        .addGap(18, 18, 18)
                        .addComponent(analysisFilterField)))
                .addContainerGap())
        );
        // The analysis table is held at 306 px high, while the data table below starts at 261 px
        // and takes any extra height. Making the dialog taller therefore grows only the available
        // data fields list.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(analysisFilterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableAnalysisFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(availableAnalysisFieldsScrollPane, GroupLayout.PREFERRED_SIZE, 306, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dataFilterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(availableDataFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(availableDataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 261, Short.MAX_VALUE))
        );

        rightPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        rowFieldsLegendLabel.setBackground(new Color(0, 162, 232));
        rowFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // A JLabel paints no background unless it is opaque. Without this line the blue legend
        // swatch would be invisible.
        rowFieldsLegendLabel.setOpaque(true);

        rowFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsLabel.setText("Row Fields");

        rowFieldsUpButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsUpButton.setText("↑");
        rowFieldsUpButton.setToolTipText("Upward");
        // Not focusable, so a click leaves keyboard focus where it was, for example in a table,
        // rather than moving it to the button.
        rowFieldsUpButton.setFocusable(false);
        // Small margins let the arrow glyph fit inside a 23 px square button. The 1 px top inset
        // on the down buttons nudges the arrow lower than on the up buttons.
        rowFieldsUpButton.setMargin(new Insets(0, 1, 0, 0));
        rowFieldsUpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rowFieldsUpButtonActionPerformed(evt);
            }
        });

        rowFieldsDownButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        rowFieldsDownButton.setText("↓");
        rowFieldsDownButton.setToolTipText("Downward");
        rowFieldsDownButton.setFocusable(false);
        rowFieldsDownButton.setMargin(new Insets(1, 1, 0, 0));
        rowFieldsDownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rowFieldsDownButtonActionPerformed(evt);
            }
        });

        rowFieldsTable.getTableHeader().setReorderingAllowed(false);

        // In the row table the checkbox comes first: 0 is R, 1 is the name, 2 is Σ. The
        // index-based settings below depend on this order.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, rowFields, rowFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asRowField}"));
        columnBinding.setColumnName("R");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subtotalRequired}"));
        columnBinding.setColumnName("Σ");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        rowFieldsScrollPane.setViewportView(rowFieldsTable);
        rowFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        rowFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        rowFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        // Only column 0 gets selectedFieldEditor. Column 2 (Σ) is given a renderer but no custom
        // editor here, so it is edited by the table's default Boolean editor.
        rowFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        rowFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        rowFieldsTable.getColumnModel().getColumn(2).setMinWidth(23);
        rowFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(23);
        rowFieldsTable.getColumnModel().getColumn(2).setMaxWidth(23);
        rowFieldsTable.getColumnModel().getColumn(2).setCellRenderer(booleanRenderer);

        columnFieldsLegendLabel.setBackground(new Color(255, 201, 14));
        columnFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Opaque for the same reason as the row legend; the colour marks column fields.
        columnFieldsLegendLabel.setOpaque(true);

        columnFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsLabel.setText("Column Fields");

        columnFieldsUpButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsUpButton.setText("↑");
        columnFieldsUpButton.setToolTipText("Upward");
        columnFieldsUpButton.setFocusable(false);
        columnFieldsUpButton.setMargin(new Insets(0, 1, 0, 0));
        columnFieldsUpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                columnFieldsUpButtonActionPerformed(evt);
            }
        });

        columnFieldsDownButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnFieldsDownButton.setText("↓");
        columnFieldsDownButton.setToolTipText("Downward");
        columnFieldsDownButton.setFocusable(false);
        columnFieldsDownButton.setMargin(new Insets(1, 1, 0, 0));
        columnFieldsDownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                columnFieldsDownButtonActionPerformed(evt);
            }
        });

        columnFieldsTable.getTableHeader().setReorderingAllowed(false);

        // The column table uses the same layout as the row table: 0 is C, 1 is the name, 2 is Σ.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, columnFields, columnFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asColumnField}"));
        columnBinding.setColumnName("C");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subtotalRequired}"));
        columnBinding.setColumnName("Σ");
        columnBinding.setColumnClass(Boolean.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        columnFieldsScrollPane.setViewportView(columnFieldsTable);
        columnFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        columnFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        columnFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        columnFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        columnFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        columnFieldsTable.getColumnModel().getColumn(2).setMinWidth(23);
        columnFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(23);
        columnFieldsTable.getColumnModel().getColumn(2).setMaxWidth(23);
        columnFieldsTable.getColumnModel().getColumn(2).setCellRenderer(booleanRenderer);

        dataFieldsLegendLabel.setBackground(new Color(163, 73, 164));
        dataFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Opaque so the purple data legend swatch is painted.
        dataFieldsLegendLabel.setOpaque(true);

        dataFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsLabel.setText("Data Fields");

        dataFieldsAddFormulaButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsAddFormulaButton.setText("+");
        dataFieldsAddFormulaButton.setToolTipText("Add Formula");
        dataFieldsAddFormulaButton.setFocusable(false);
        dataFieldsAddFormulaButton.setMargin(new Insets(0, 0, 0, 0));
        dataFieldsAddFormulaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsAddFormulaButtonActionPerformed(evt);
            }
        });

        dataFieldsViewFormulaButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsViewFormulaButton.setText("?");
        dataFieldsViewFormulaButton.setToolTipText("View Formula");
        dataFieldsViewFormulaButton.setFocusable(false);
        dataFieldsViewFormulaButton.setMargin(new Insets(0, 0, 0, 0));
        dataFieldsViewFormulaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsViewFormulaButtonActionPerformed(evt);
            }
        });

        dataFieldsUpButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsUpButton.setText("↑");
        dataFieldsUpButton.setToolTipText("Upward");
        dataFieldsUpButton.setFocusable(false);
        dataFieldsUpButton.setMargin(new Insets(0, 1, 0, 0));
        dataFieldsUpButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsUpButtonActionPerformed(evt);
            }
        });

        dataFieldsDownButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dataFieldsDownButton.setText("↓");
        dataFieldsDownButton.setToolTipText("Downward");
        dataFieldsDownButton.setFocusable(false);
        dataFieldsDownButton.setMargin(new Insets(1, 1, 0, 0));
        dataFieldsDownButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsDownButtonActionPerformed(evt);
            }
        });

        dataFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Data field columns: 0 D, 1 name, 2 Function, 3 %, 4 dualValue1, 5 dualValue2. Columns 4
        // and 5 have no header text and no column class, so they hold whatever those properties
        // return. They are drawn by buttonRenderer and havingButtonRenderer rather than as text.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, dataFields, dataFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asDataField}"));
        columnBinding.setColumnName("D");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${funcVal}"));
        columnBinding.setColumnName("Function");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${occupiedRequired}"));
        columnBinding.setColumnName("%");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dualValue1}"));
        columnBinding.setColumnName("");
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dualValue2}"));
        columnBinding.setColumnName("");
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        dataFieldsScrollPane.setViewportView(dataFieldsTable);
        dataFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        dataFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        dataFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        dataFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        // Function is fixed at 80 px; the % column is fixed at 23 px and the two button columns at
        // 20 px. The name column takes all remaining width.
        dataFieldsTable.getColumnModel().getColumn(2).setMinWidth(80);
        dataFieldsTable.getColumnModel().getColumn(2).setPreferredWidth(80);
        dataFieldsTable.getColumnModel().getColumn(2).setMaxWidth(80);
        // dataFieldEditor is shared by columns 2, 3, 4 and 5. It must choose its behaviour by
        // column, and the index order above must not change without it.
        dataFieldsTable.getColumnModel().getColumn(2).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(3).setMinWidth(23);
        dataFieldsTable.getColumnModel().getColumn(3).setPreferredWidth(23);
        dataFieldsTable.getColumnModel().getColumn(3).setMaxWidth(23);
        dataFieldsTable.getColumnModel().getColumn(3).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(3).setCellRenderer(booleanRenderer);
        dataFieldsTable.getColumnModel().getColumn(4).setMinWidth(20);
        dataFieldsTable.getColumnModel().getColumn(4).setPreferredWidth(20);
        dataFieldsTable.getColumnModel().getColumn(4).setMaxWidth(20);
        dataFieldsTable.getColumnModel().getColumn(4).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(4).setCellRenderer(buttonRenderer);
        dataFieldsTable.getColumnModel().getColumn(5).setMinWidth(20);
        dataFieldsTable.getColumnModel().getColumn(5).setPreferredWidth(20);
        dataFieldsTable.getColumnModel().getColumn(5).setMaxWidth(20);
        dataFieldsTable.getColumnModel().getColumn(5).setCellEditor(dataFieldEditor);
        dataFieldsTable.getColumnModel().getColumn(5).setCellRenderer(havingButtonRenderer);

        pageFieldsLegendLabel.setBackground(new Color(237, 28, 36));
        pageFieldsLegendLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Opaque so the red page legend swatch is painted.
        pageFieldsLegendLabel.setOpaque(true);

        pageFieldsLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pageFieldsLabel.setText("Page Fields");

        pageFieldsTable.getTableHeader().setReorderingAllowed(false);

        // Page field columns: 0 P, 1 name, 2 Condition, 3 Value. Value has no column class set.
        // Both Condition and Value are edited through pageFieldEditor.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, pageFields, pageFieldsTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${asPageField}"));
        columnBinding.setColumnName("P");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dispName}"));
        columnBinding.setColumnName("Disp Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${condition}"));
        columnBinding.setColumnName("Condition");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${value}"));
        columnBinding.setColumnName("Value");
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        pageFieldsScrollPane.setViewportView(pageFieldsTable);
        pageFieldsTable.getColumnModel().getColumn(0).setMinWidth(23);
        pageFieldsTable.getColumnModel().getColumn(0).setPreferredWidth(23);
        pageFieldsTable.getColumnModel().getColumn(0).setMaxWidth(23);
        pageFieldsTable.getColumnModel().getColumn(0).setCellEditor(selectedFieldEditor);
        pageFieldsTable.getColumnModel().getColumn(0).setCellRenderer(booleanRenderer);
        // Columns 2 and 3 keep their default widths and renderers. Only their editor is replaced.
        pageFieldsTable.getColumnModel().getColumn(2).setCellEditor(pageFieldEditor);
        pageFieldsTable.getColumnModel().getColumn(3).setCellEditor(pageFieldEditor);

        dataFieldsEditCalculateFormulaButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // The one-letter captions "+", "?" and "f" fit 23 px buttons because of the zero margins.
        // The tooltips carry the full meaning.
        dataFieldsEditCalculateFormulaButton.setText("f");
        dataFieldsEditCalculateFormulaButton.setToolTipText("Formula");
        dataFieldsEditCalculateFormulaButton.setFocusable(false);
        dataFieldsEditCalculateFormulaButton.setMargin(new Insets(0, 0, 0, 0));
        dataFieldsEditCalculateFormulaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dataFieldsEditCalculateFormulaButtonActionPerformed(evt);
            }
        });

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        // In each header row a stretchable gap (93, 167, 185 px minimum) pushes the buttons to the
        // right edge. The page header has no buttons and ends in a container gap instead, so page
        // fields offer no up/down reordering here.
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(rowFieldsScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(columnFieldsScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(dataFieldsScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addComponent(pageFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(rightPanelLayout.createSequentialGroup()
                        .addComponent(dataFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dataFieldsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 93, Short.MAX_VALUE)
                        .addComponent(dataFieldsAddFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dataFieldsViewFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dataFieldsEditCalculateFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(dataFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dataFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                        .addComponent(columnFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(columnFieldsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                        .addComponent(columnFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(columnFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(rightPanelLayout.createSequentialGroup()
                        .addComponent(rowFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rowFieldsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 185, Short.MAX_VALUE)
                        .addComponent(rowFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(rowFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(rightPanelLayout.createSequentialGroup()
                        .addComponent(pageFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pageFieldsLabel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(211, Short.MAX_VALUE))))
        );
        // The row and column tables are fixed at 140 px high. The data and page tables both start
        // at 117 px and share any extra height, so only those two grow when the dialog is resized.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(rowFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rowFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rowFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rowFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(rowFieldsScrollPane, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(columnFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1)
                .addComponent(columnFieldsScrollPane, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dataFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsAddFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsViewFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsUpButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsDownButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dataFieldsEditCalculateFormulaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dataFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(pageFieldsLegendLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pageFieldsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(pageFieldsScrollPane, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
        );

        totalsPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        grandTotalLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grandTotalLabel.setText("Grand Total:");

        rowCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Row grand total starts ticked and column grand total starts unticked. This method does
        // not bind either checkbox to any list, so their state has to be read by code elsewhere.
        rowCheckBox.setSelected(true);
        rowCheckBox.setText("Row");
        rowCheckBox.setFocusable(false);

        columnCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        columnCheckBox.setText("Column");
        columnCheckBox.setFocusable(false);

        separator2.setOrientation(SwingConstants.VERTICAL);

        linkRelativeButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        linkRelativeButton.setText("Link Relative");
        linkRelativeButton.setFocusable(false);
        // Link Relative delegates to linkRelativeButtonActionPerformed. Like the other buttons it
        // is not focusable.
        linkRelativeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                linkRelativeButtonActionPerformed(evt);
            }
        });

        GroupLayout totalsPanelLayout = new GroupLayout(totalsPanel);
        totalsPanel.setLayout(totalsPanelLayout);
        // The totals row is a single line: label, Row, Column, a vertical separator, then Link
        // Relative. A trailing gap of at least 333 px absorbs extra width, so the controls stay to
        // the left.
        totalsPanelLayout.setHorizontalGroup(
            totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(grandTotalLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rowCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(columnCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(linkRelativeButton)
                .addContainerGap(333, Short.MAX_VALUE))
            .addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
        );
        totalsPanelLayout.setVerticalGroup(
            totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addComponent(dualLabel6)
                .addGap(4, 4, 4)
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(rowCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(columnCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(separator2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(linkRelativeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grandTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel7))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        savedQueryComboBox.setFocusable(false);

        // The shared checkbox has no text, only a tooltip, so that it fits the 23 px slot beside
        // the query combo box.
        sharedCheckBox.setToolTipText("Shared");
        sharedCheckBox.setFocusable(false);

        saveButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // getResource returns null when the image is not on the classpath under this path, and
        // constructing an ImageIcon from a null URL throws. The dialog then fails to build. The
        // same applies to the delete icon.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/savequery.png"))); // NOI18N
        saveButton.setFocusable(false);
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/deletequery.png"))); // NOI18N
        deleteButton.setFocusable(false);
        deleteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusable(false);
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The saved query combo box is the only stretchable item, starting at 375 px. The 23 px
        // icon buttons and the 80 px OK and Cancel buttons keep their sizes.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(savedQueryComboBox, 0, 375, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(sharedCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(savedQueryComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sharedCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The left and right panels sit side by side with a 2 px gap and share any extra width.
        // The totals and button panels span the full width beneath them.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(totalsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The totals and button panels are held at their preferred heights. The left and right
        // panels, which are aligned in parallel, take all remaining height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(totalsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Binds every binding in the group, which is when binding_8 first takes effect. Any
        // binding added after this line would need its own bind() call.
        bindingGroup.bind();

        // Sizes the dialog from the preferred sizes set above. It must come after all layouts are
        // installed, or the packed size would ignore them.
        pack();
    }
}
