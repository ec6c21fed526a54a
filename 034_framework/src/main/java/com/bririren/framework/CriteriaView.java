/*
 * Builds the search-criteria panel, which has two layouts: a compact bar with a text field, a
 * single-entry toggle and a search button, and a form with two side-by-side criteria tables under
 * a tools bar. Every model, renderer, editor, action and transfer handler comes from the injected
 * CriteriaPM, so the view only arranges and wires them. The view listens to the presentation
 * model's property changes, which switch layouts, drag support and keyword-column visibility, and
 * to both table models, whose row changes trigger column resizing. The constructor must run the
 * generated initComponents before postInit, because postInit dereferences every component that
 * initComponents creates.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.DropMode;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as both a PropertyChangeListener and a TableModelListener; postInit registers this instance
 * with criteriaPM and with both criteria table models.
 */
class CriteriaView extends View implements PropertyChangeListener, TableModelListener {

    /**
     * Releases only the tools bar and the presentation model, delegating to each in that order.
     */
    @Override
    public void cleanup() {
        installationBar.cleanup();
        criteriaPM.cleanup();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The event's new value is unboxed directly, so each handled property must carry a
        // non-null Boolean; names other than the three checked here are ignored.
        if ("keywordVisible".equals(evt.getPropertyName())) {                   //NOI18N
            adjustColumnWidths((Boolean) evt.getNewValue());
        }
        else if ("dragEnabled".equals(evt.getPropertyName())) {                 //NOI18N
            // The tables are changed first; the widths are then recomputed from the model's
            // current keyword flag, because this event carries only the drag flag.
            final boolean dragEnabled = (Boolean) evt.getNewValue();
            criteriaItemsTable1.setDragEnabled(dragEnabled);
            criteriaItemsTable2.setDragEnabled(dragEnabled);
            adjustColumnWidths(criteriaPM.isKeywordVisible());
        }
        else if ("genericSearch".equals(evt.getPropertyName())) {               //NOI18N
            // When generic is true, the fillers and the text bar are shown and the tools bar,
            // separator and form are hidden; false reverses all six, while the toggle and search
            // toolbars keep their visibility in both modes.
            final boolean genericSearch = (Boolean) evt.getNewValue();
            topFiller.setVisible(genericSearch);
            textToolBar.setVisible(genericSearch);
            bottomFiller.setVisible(genericSearch);
            installationBar.setVisible(!genericSearch);
            separator.setVisible(!genericSearch);
            formPanel.setVisible(!genericSearch);
        }
    }

    @Override
    public void tableChanged(final TableModelEvent e) {
        // Resizes only on structural changes: inserted or deleted rows, or a whole-table UPDATE
        // such as fireTableDataChanged sends with ALL_COLUMNS; a single-cell update names a column
        // and is skipped.
        if (TableModelEvent.INSERT == e.getType() ||
            TableModelEvent.DELETE == e.getType() ||
            (
                TableModelEvent.UPDATE == e.getType() &&
                e.getColumn() == TableModelEvent.ALL_COLUMNS
            )
        ) {
            adjustColumnWidths(criteriaPM.isKeywordVisible());
        }
    }

    /**
     * Generic mode ignores the argument and sums the fixed strips. Form mode shows min(suggested,
     * larger model row count) rows: a suggestion of 5 with models of 3 and 7 rows gives 5 × row
     * height plus toolbar, separator and the 2-pixel intercell height. When both models are empty,
     * only the strips and the 2 pixels remain.
     */
    public int getPreferredHeight(
        final int suggestingRowCount
    ) {
        if (criteriaPM.isGenericSearch()) {
            return topFiller.getPreferredSize().height +
                toggleGenericSearchToolBar.getPreferredSize().height +
                bottomFiller.getPreferredSize().height;
        }
        else {
            final int actualRowCount = Math.max(
                criteriaPM.getCriteriaItemsTableModel1().getRowCount(),
                criteriaPM.getCriteriaItemsTableModel2().getRowCount()
            );
            final int practicalRowCount = Math.min(suggestingRowCount, actualRowCount);
            return
                toggleGenericSearchToolBar.getPreferredSize().height +
                separator.getPreferredSize().height +
                practicalRowCount * UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.height;
        }
    }

    /**
     * Binds one action three ways: the button, Enter while the text field has focus, and F8
     * anywhere inside this view; a second call overwrites all three bindings because it reuses the
     * same keys.
     */
    public void setSearchAction(final Action searchAction) {
        searchButton.setAction(searchAction);
        searchTextField.getInputMap().put(KEY_STROKE_ENTER, "enter");           //NOI18N
        searchTextField.getActionMap().put("enter", searchAction);              //NOI18N
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            KEY_STROKE_SEARCH, ACTION_MAP_KEY_SEARCH
        );
        getActionMap().put(ACTION_MAP_KEY_SEARCH, searchAction);
    }

    public void setSwitchingSearchStyleVisible(final boolean visible) {
        toggleGenericSearchToolBar.setVisible(visible);
    }

    /**
     * Inserting at the search button's current index pushes that button right, so it stays last
     * and successive installs appear in call order.
     */
    public void installComponent(final JComponent component) {
        searchToolBar.add(component, searchToolBar.getComponentIndex(searchButton));
    }

    /**
     * Fills a missing tooltip or long description from the action's NAME and a missing icon from a
     * bundled default; these values are written into the caller's Action object itself.
     */
    public void installComponent(final Action action) {
        if (action.getValue(Action.SHORT_DESCRIPTION) == null) {
            action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        }
        if (action.getValue(Action.LONG_DESCRIPTION) == null) {
            action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
        }
        if (action.getValue(Action.SMALL_ICON) == null) {
            action.putValue(
                Action.SMALL_ICON,
                new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/defaultaction16.png"))
            );
        }
        // The button is not focusable, so clicking it leaves keyboard focus where it was.
        final JButton button = new JButton();
        button.setFocusable(false);
        button.setFocusPainted(false);
        button.setOpaque(false);
        button.setAction(action);
        searchToolBar.add(button, searchToolBar.getComponentIndex(searchButton));
    }

    /** Creates new form CriteriaView */
    public CriteriaView(
        final CriteriaPM criteriaPM
    ) {
        this.criteriaPM = criteriaPM;
        // Field initializers such as bundle and installationBar have already run at this point, so
        // postInit can use them together with the components created here.
        initComponents();
        postInit();
    }

    /**
     * Order matters here: the tables are styled and given their models before this view registers
     * as a listener and sizes the columns, because adjustColumnWidths reads rows through the
     * tables.
     */
    private void postInit() {
        customizeTables();
        searchTextField.setDocument(criteriaPM.getSearchTextModel());
        criteriaItemsTable1.setModel(criteriaPM.getCriteriaItemsTableModel1());
        criteriaItemsTable2.setModel(criteriaPM.getCriteriaItemsTableModel2());
        criteriaItemsTable1.setSelectionModel(criteriaPM.getCriteriaItemsTableSelectionModel1());
        criteriaItemsTable2.setSelectionModel(criteriaPM.getCriteriaItemsTableSelectionModel2());
        // With cell selection enabled, this limits the selection to one column at a time; the row
        // selection mode comes from the model's own selection models.
        criteriaItemsTable1.getColumnModel().getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION
        );
        criteriaItemsTable2.getColumnModel().getSelectionModel().setSelectionMode(
            ListSelectionModel.SINGLE_SELECTION
        );
        // Both tables share one renderer but get separate editors, one for each table.
        criteriaItemsTable1.setDefaultRenderer(
            Object.class, criteriaPM.getCriteriaViewRenderer()
        );
        criteriaItemsTable2.setDefaultRenderer(
            Object.class, criteriaPM.getCriteriaViewRenderer()
        );
        criteriaItemsTable1.setDefaultEditor(
            Object.class, criteriaPM.getCriteriaViewEditor1()
        );
        criteriaItemsTable2.setDefaultEditor(
            Object.class, criteriaPM.getCriteriaViewEditor2()
        );
        toggleGenericSearchButton.setAction(criteriaPM.getToggleGenericSearchAction());
        singleEntryToggleButton.setAction(criteriaPM.getToggleSingleEntryAction());
        // The tools menu groups three model actions under a localized label and icon.
        installationBar.installMenu(
            bundle.getString("STRING_TOOLS"),
            new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/tools16_2.png")),
            criteriaPM.getToggleKeywordVisibleAction(),
            criteriaPM.getToggleDragEnabledAction(),
            criteriaPM.getConfigAction()
        );
        // The bar is aligned first and then put into the layout slot that the generated code
        // reserves with the placeholder label; replace keeps the slot's constraints, which stretch
        // horizontally from a preferred 252 and hold a height of 24.
        installationBar.setAlignment(FlowLayout.RIGHT);
        ((GroupLayout) this.getLayout()).replace(installationBarPlaceHolder, installationBar);
        singleEntryToggleButton.setHideActionText(true);
        criteriaPM.addPropertyChangeListener(this);
        criteriaPM.getCriteriaItemsTableModel1().addTableModelListener(this);
        criteriaPM.getCriteriaItemsTableModel2().addTableModelListener(this);
        // The initial sizing always assumes the keyword column is shown, whatever
        // criteriaPM.isKeywordVisible() returns; later property events pass the real flag.
        adjustColumnWidths(true);
        // A single adapter serves both tables, and the handler finds the pressed table through the
        // event source.
        final MouseAdapter mouseAdapter = new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                doCriteriaItemTableMousePressed(e);
            }
        };
        criteriaItemsTable1.addMouseListener(mouseAdapter);
        criteriaItemsTable2.addMouseListener(mouseAdapter);
        // INSERT_ROWS places drops between rows, and the model itself is the transfer handler that
        // receives them.
        criteriaItemsTable1.setDropMode(DropMode.INSERT_ROWS);
        criteriaItemsTable2.setDropMode(DropMode.INSERT_ROWS);
        criteriaItemsTable1.setTransferHandler(criteriaPM);
        criteriaItemsTable2.setTransferHandler(criteriaPM);
        // The view starts with the tools bar, separator and form hidden, matching the layout that
        // a genericSearch value of true produces, until a property event says otherwise.
        installationBar.setVisible(false);
        separator.setVisible(false);
        formPanel.setVisible(false);
    }

    /**
     * Both tables share one look: transparent, so the panel background shows through; gridless and
     * headerless; and using the same row height that getPreferredHeight multiplies by. Automatic
     * sorters are disabled, so view row indices equal model indices; the mouse handler and the
     * width measurement both depend on that.
     */
    private void customizeTables() {
        //Here, we try to synchronize them.
        criteriaItemsScrollPane1.getVerticalScrollBar().setModel(
            criteriaItemsScrollPane2.getVerticalScrollBar().getModel()
        );
        // The first table's now-shared scroll bar is collapsed to zero size, so only the second
        // table's bar is visible and it scrolls both tables.
        final Dimension size = new Dimension();
        criteriaItemsScrollPane1.getVerticalScrollBar().setPreferredSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setMinimumSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setMaximumSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setSize(size);
        criteriaItemsTable1.setOpaque(false);
        criteriaItemsTable2.setOpaque(false);
        criteriaItemsScrollPane1.setOpaque(false);
        criteriaItemsScrollPane2.setOpaque(false);
        criteriaItemsScrollPane1.getViewport().setOpaque(false);
        criteriaItemsScrollPane2.getViewport().setOpaque(false);
        criteriaItemsTable1.setShowGrid(false);
        criteriaItemsTable2.setShowGrid(false);
        criteriaItemsTable1.setTableHeader(null);
        criteriaItemsTable2.setTableHeader(null);
        criteriaItemsTable1.setRowHeight(UISetting.getTableRowHeightBigValue());
        criteriaItemsTable2.setRowHeight(UISetting.getTableRowHeightBigValue());
        criteriaItemsTable1.setIntercellSpacing(INTERCELL_SPACE);
        criteriaItemsTable2.setIntercellSpacing(INTERCELL_SPACE);
        criteriaItemsTable1.setCellSelectionEnabled(true);
        criteriaItemsTable2.setCellSelectionEnabled(true);
        criteriaItemsTable1.setAutoCreateRowSorter(false);
        criteriaItemsTable2.setAutoCreateRowSorter(false);
    }

    /**
     * Column 0 is pinned to a single width in both tables, so their first columns line up; min,
     * max and preferred are all set because setting only preferred would let resizing override it.
     * Column 1 gets at least 90 plus padding when the keyword is visible and exactly 0 otherwise,
     * which hides it. Both table models must have at least two columns.
     */
    private void adjustColumnWidths(
        final boolean isKeywordVisible
    ) {
        int maxCellWidth = calculateMaxCellWidth(0, 0);
        criteriaItemsTable1.getColumnModel().getColumn(0).setMinWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(0).setMaxWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(0).setPreferredWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(0).setMinWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(0).setMaxWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(0).setPreferredWidth(maxCellWidth);

        //The second column.
        maxCellWidth =
            isKeywordVisible ?
            calculateMaxCellWidth(1, COLUMN_KEY_WORD_WIDTH) :
            0;
        criteriaItemsTable1.getColumnModel().getColumn(1).setMinWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(1).setMaxWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(1).setPreferredWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(1).setMinWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(1).setMaxWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(1).setPreferredWidth(maxCellWidth);
    }

    /**
     * Renders every row of the given column in both tables through the shared renderer and keeps
     * the widest preferred width, starting from the limit. Eight pixels are then added for
     * intercell spacing on both sides, so empty tables yield limit + 8, for example 8 for column
     * 0.
     */
    private int calculateMaxCellWidth(
        final int columnIndex,
        final int limit
    ) {
        int maxCellWidth = limit;
        Component component;
        final TableCellRenderer tableCellRenderer = criteriaPM.getCriteriaViewRenderer();
        //Here, we don't consider selected and has focused.
        int rowCount = criteriaItemsTable1.getRowCount();
        for (int i = 0; i < rowCount; ++i) {
            // Cells are measured as unselected and unfocused, so a wider selected or focused
            // rendering is not taken into account.
            component = tableCellRenderer.getTableCellRendererComponent(
                criteriaItemsTable1,
                criteriaItemsTable1.getValueAt(i, columnIndex),
                false,
                false,
                i,
                columnIndex
            );
            maxCellWidth = Math.max(maxCellWidth, component.getPreferredSize().width);
        }
        rowCount = criteriaItemsTable2.getRowCount();
        for (int i = 0; i < rowCount; ++i) {
            component = tableCellRenderer.getTableCellRendererComponent(
                criteriaItemsTable2,
                criteriaItemsTable2.getValueAt(i, columnIndex),
                false,
                false,
                i,
                columnIndex
            );
            maxCellWidth = Math.max(maxCellWidth, component.getPreferredSize().width);
        }
        maxCellWidth += 2 * INTERCELL_SPACE.width;
        return maxCellWidth;
    }

    private void doCriteriaItemTableMousePressed(
        final MouseEvent e
    ) {
        // One listener serves both tables, so the event source tells which table's model to edit.
        final JTable table = (JTable) e.getSource();
        final Point point = e.getPoint();
        final int column = table.columnAtPoint(point);
        // Only the value column opens the multiple values editor
        if (2 != column) {
            return;
        }
        // The table's model and view row index are passed together; this is valid because both
        // tables have no sorter.
        final int row = table.rowAtPoint(point);
        criteriaPM.editMultipleValuesAt(table.getModel(), row);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        topFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 6), new java.awt.Dimension(0, 6), new java.awt.Dimension(32767, 6));
        toggleGenericSearchToolBar = new javax.swing.JToolBar();
        toggleGenericSearchButton = new javax.swing.JButton();
        // Each separator filler declares a preferred width of 2 between a minimum and maximum of
        // 4.
        filler5 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(2, 0), new java.awt.Dimension(4, 32767));
        separator2 = new javax.swing.JToolBar.Separator();
        textToolBar = new javax.swing.JToolBar();
        searchTextField = new javax.swing.JTextField();
        filler6 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        singleEntryToggleButton = new javax.swing.JToggleButton();
        filler4 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(2, 0), new java.awt.Dimension(4, 32767));
        searchToolBar = new javax.swing.JToolBar();
        searchButton = new javax.swing.JButton();
        installationBarPlaceHolder = new javax.swing.JLabel();
        bottomFiller = new javax.swing.Box.Filler(new java.awt.Dimension(0, 6), new java.awt.Dimension(0, 6), new java.awt.Dimension(32767, 6));
        separator = new javax.swing.JSeparator();
        formPanel = new javax.swing.JPanel();
        criteriaItemsScrollPane1 = new javax.swing.JScrollPane();
        criteriaItemsTable1 = new javax.swing.JTable();
        criteriaItemsScrollPane2 = new javax.swing.JScrollPane();
        criteriaItemsTable2 = new javax.swing.JTable();

        // This background only shows in the areas that the transparent toolbars, panel and tables
        // do not cover.
        setBackground(new java.awt.Color(153, 255, 153));

        toggleGenericSearchToolBar.setFloatable(false);
        toggleGenericSearchToolBar.setRollover(true);
        toggleGenericSearchToolBar.setOpaque(false);

        toggleGenericSearchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/checkall16_2.png"))); // NOI18N
        toggleGenericSearchButton.setText("Generic Mode");
        toggleGenericSearchButton.setFocusable(false);
        toggleGenericSearchButton.setOpaque(false);
        toggleGenericSearchToolBar.add(toggleGenericSearchButton);
        toggleGenericSearchToolBar.add(filler5);
        toggleGenericSearchToolBar.add(separator2);

        textToolBar.setFloatable(false);
        textToolBar.setRollover(true);
        textToolBar.setOpaque(false);

        // The field is capped at 200 pixels wide, so the toolbars after it keep their natural
        // width.
        searchTextField.setMaximumSize(new java.awt.Dimension(200, 22));
        searchTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        textToolBar.add(searchTextField);
        textToolBar.add(filler6);

        singleEntryToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/combine16.png"))); // NOI18N
        singleEntryToggleButton.setFocusPainted(false);
        singleEntryToggleButton.setFocusable(false);
        textToolBar.add(singleEntryToggleButton);
        textToolBar.add(filler4);

        searchToolBar.setFloatable(false);
        searchToolBar.setRollover(true);
        searchToolBar.setOpaque(false);

        searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))); // NOI18N
        searchButton.setText("Search");
        searchButton.setFocusable(false);
        searchButton.setOpaque(false);
        searchToolBar.add(searchButton);

        formPanel.setOpaque(false);

        criteriaItemsScrollPane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // There is never a horizontal scroll bar; the last column absorbs the width instead.
        criteriaItemsScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Columns 0 and 1 have fixed widths, so the last column takes all the remaining width.
        criteriaItemsTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
        criteriaItemsTable1.setColumnSelectionAllowed(true);
        // Header reordering is disabled here, even though customizeTables later removes the header
        // entirely.
        criteriaItemsTable1.getTableHeader().setReorderingAllowed(false);
        criteriaItemsScrollPane1.setViewportView(criteriaItemsTable1);

        criteriaItemsScrollPane2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        criteriaItemsScrollPane2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        criteriaItemsTable2.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
        criteriaItemsTable2.setColumnSelectionAllowed(true);
        criteriaItemsTable2.getTableHeader().setReorderingAllowed(false);
        criteriaItemsScrollPane2.setViewportView(criteriaItemsTable2);

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // The two scroll panes sit side by side with an 18-pixel gap and may shrink to zero width.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(criteriaItemsScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(criteriaItemsScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(criteriaItemsScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
            .addComponent(criteriaItemsScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The toolbars sit left to right with no gaps: toggle, text, search, then the placeholder,
        // which stretches to fill the row.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(separator, javax.swing.GroupLayout.Alignment.TRAILING)
            .addComponent(formPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(topFiller, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(bottomFiller, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toggleGenericSearchToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(textToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(searchToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(installationBarPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE))
        );
        // The vertical stack runs top filler (6), the toolbar row (24), bottom filler, separator
        // and form; the form takes any extra height, and getPreferredHeight adds up parts of this
        // stack.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(topFiller, javax.swing.GroupLayout.PREFERRED_SIZE, 6, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(textToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(searchToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toggleGenericSearchToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(installationBarPlaceHolder, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(bottomFiller, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.Box.Filler bottomFiller;
    /**
     * Only the second pane's scroll bar is visible; the first pane shares its model.
     */
    private javax.swing.JScrollPane criteriaItemsScrollPane1;
    private javax.swing.JScrollPane criteriaItemsScrollPane2;
    private javax.swing.JTable criteriaItemsTable1;
    private javax.swing.JTable criteriaItemsTable2;
    private javax.swing.Box.Filler filler4;
    private javax.swing.Box.Filler filler5;
    private javax.swing.Box.Filler filler6;
    private javax.swing.JPanel formPanel;
    /**
     * This label only reserves a layout slot; postInit replaces it with installationBar.
     */
    private javax.swing.JLabel installationBarPlaceHolder;
    private javax.swing.JButton searchButton;
    private javax.swing.JTextField searchTextField;
    private javax.swing.JToolBar searchToolBar;
    private javax.swing.JSeparator separator;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToggleButton singleEntryToggleButton;
    private javax.swing.JToolBar textToolBar;
    private javax.swing.JButton toggleGenericSearchButton;
    private javax.swing.JToolBar toggleGenericSearchToolBar;
    private javax.swing.Box.Filler topFiller;
    // End of variables declaration//GEN-END:variables

    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Created when this object is built, filled in postInit and released in cleanup.
     */
    private final InstallationBar installationBar = new InstallationBar();
    private final CriteriaPM criteriaPM;
    private static final Log LOG = LogFactory.getLog(CriteriaView.class);
    /**
     * The 4-pixel width pads each measured cell twice; the 2-pixel height is added once to the
     * form's preferred height.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
    /**
     * Lower bound for the keyword column while it is visible.
     */
    private static final int COLUMN_KEY_WORD_WIDTH = 90;
    /**
     * F8 with no modifiers, active whenever focus is anywhere inside this view.
     */
    private static final KeyStroke KEY_STROKE_SEARCH =
        KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0);
    /**
     * The same key links the input map entry to the action map entry.
     */
    private static final String ACTION_MAP_KEY_SEARCH = "search";           //NOI18N
}
