/*
 * Runs a modal editor in which the user builds a list of GenerationBean pairs, each joining a
 * sample key to a picking key, and returns that list on confirm or null on exit. Four tables read
 * from shared lists: samples chosen through a LOV dialog, the fixed picking list, the pair list,
 * and an info table over the same pairs. All four get their cells from getTableValueAt and are
 * filtered by one RowFilter that hands off to includeEntry. Selecting a sample drives the picking
 * check boxes and narrows the generation table, and selecting a picking narrows the info table.
 * Every edit changes generationList first and then fires data-changed events so the sorters and
 * views re-read it. The constructor builds the models, initComponents creates the layout, and
 * postInit then swaps the placeholders for table views and wires the listeners, in that order.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;

/**
 * Swing panel holding the four linked tables and their toolbars. It listens to the sample, picking
 * and generation selection models itself, so a selection change in one table re-filters and
 * re-enables the parts that depend on it.
 */
class GenerationView extends View implements ListSelectionListener {

    /**
     * Builds the view, shows it in a modal dialog with no owner and waits until the dialog closes.
     * It then returns the view's confirmed pair list, or null when the view was not confirmed. The
     * caller's maps, sets and lists are copied into the view, so the cleanup at the end clears
     * only the view's own collections. The transform support objects themselves are shared, and
     * cleanup is called on the sample-side ones.
     */
    static List<GenerationBean> showGenerationDialog(
            String title,
            ValueContext[] clientValueContexts,
            LOVBean sampleLOVBean,
            LinkedHashMap<String, String> sampleTableColumnMapping,
            Set<TransformSupport> sampleTableTransformSupports,
            String pickingKeyFieldName,
            LinkedHashMap<String, String> pickingTableColumnMapping,
            Set<TransformSupport> pickingTableTransformSupports,
            List<Object> initialPickingList,
            List<GenerationBean> recoveringGenerationList
    ) {
        // The constructor runs initComponents and postInit, so the panel is fully wired and holds
        // the recovered pairs before it is added to the dialog.
        final GenerationView generationView = new GenerationView(
                clientValueContexts,
                sampleLOVBean,
                sampleTableColumnMapping,
                sampleTableTransformSupports,
                pickingKeyFieldName,
                pickingTableColumnMapping,
                pickingTableTransformSupports,
                initialPickingList,
                recoveringGenerationList
        );
        // A null owner with modal set to true makes setVisible below block the calling thread
        // until the dialog is hidden.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        dialog.getContentPane().add(generationView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The default close is suppressed so that closing the window cannot skip the confirmation.
        // windowClosing routes to doExitGeneration instead, and answering No there leaves the
        // dialog open.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                generationView.doExitGeneration();
            }

        };
        dialog.addWindowListener(windowListener);
        // pack has already laid out the content. The bounds are then set to the usable screen
        // area, which overrides the packed size.
        dialog.setBounds(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        // Blocks while the user works. Control comes back here once the dialog is no longer
        // visible.
        dialog.setVisible(true);
        // cancelled starts true and only doConfirmGeneration clears it, so any way of closing
        // without a confirm yields null.
        List<GenerationBean> confirmedGenerationList = generationView.isCancelled() ? null : generationView.getConfirmedGenerationList();
        // The listener and view are detached only after the result has been read. cleanup empties
        // generationList and the mappings but not confirmedGenerationList, so the returned list
        // keeps its contents.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        generationView.cleanup();
        return confirmedGenerationList;
    }

    /**
     * Empties every working list and both column mappings. It calls cleanup on each sample-side
     * transform support before dropping both transform sets. The confirmed list is left as it is
     * so the caller can still read it.
     */
    @Override
    public void cleanup() {
        sampleList.clear();
        pickingList.clear();
        generationList.clear();
        recoveringGenerationListCopy.clear();
        sampleTableColumnMapping.clear();
        pickingTableColumnMapping.clear();
        for (TransformSupport transformSupport : sampleTableTransformSupports) {
            transformSupport.cleanup();
        }
        sampleTableTransformSupports.clear();
        pickingTableTransformSupports.clear();
    }

    /**
     * Acts according to which selection model fired. Events sent while a selection is still
     * adjusting are skipped, so the re-sorts run once per settled selection.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        // A new sample changes which pickings are checked and which pairs the generation filter
        // admits. The picking cells are repainted, and the generation sorter re-runs includeEntry
        // before its data-changed event.
        if (e.getSource() == sampleListSelectionModel) {
            resetEnablements();
            pickingTableModel.fireTableDataChanged(); // update picking check box flags
            generationRowSorter.sort();
            generationTableModel.fireTableDataChanged(); // show filtered generation
        } else if (e.getSource() == pickingListSelectionModel) {
            resetEnablements();
            infoRowSorter.sort();
            infoTableModel.fireTableDataChanged(); // show filtered info
        } else if (e.getSource() == generationListSelectionModel) {
            resetEnablements();
        }
    }

    /**
     * Holds the pairs copied by doConfirmGeneration and stays empty until that runs.
     */
    public List<GenerationBean> getConfirmedGenerationList() {
        return confirmedGenerationList;
    }

    /**
     * True unless doConfirmGeneration has run.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Second construction phase. It needs the components from initComponents and the models from
     * the constructor, and it ends by calling reset so the recovered pairs load last. Only the
     * sample-side transform supports receive the client value contexts here.
     */
    private void postInit() {
        // Initialize transform support.
        for (TransformSupport transformSupport : sampleTableTransformSupports) {
            // Each sample-side support is initialised once, with the same client contexts that are
            // later passed to transform.
            transformSupport.initialize(clientValueContexts);
        }
        // Initialize actions and buttons.
        addSampleButton.setAction(addSampleAction);
        // Binding an action replaces the button text and icon set in initComponents with the
        // action's name and icon. It also ties the button's enabled state to the action, which
        // resetEnablements toggles.
        removeSampleButton.setAction(removeSampleAction);
        clearSamplesButton.setAction(clearSamplesAction);
        sampleClearFilterButton.setAction(clearSampleFilterAction);
        checkAllPickingsButton.setAction(checkAllPickingsAction);
        uncheckAllPickingsButton.setAction(uncheckAllPickingsAction);
        uncheckAllInfosButton.setAction(uncheckAllInfosAction);
        pickingClearFilterButton.setAction(clearPickingFilterAction);
        infoClearFilterButton.setAction(clearInfoFilterAction);
        removeGenerationButton.setAction(removeGenerationAction);
        clearGenerationsButton.setAction(clearGenerationsAction);
        showAllGenerationsButton.setAction(showAllGenerationsAction);
        revertGenerationButton.setAction(revertGenerationAction);
        confirmGenerationButton.setAction(confirmGenerationAction);
        exitGenerationButton.setAction(exitGenerationAction);
        // Set up filter text fields.
        sampleFilterTextField.setDocument(sampleFilterDocument);
        // Each text field edits the shared document that includeEntry reads. Typing therefore
        // filters the table without any listener on the field itself.
        pickingFilterTextField.setDocument(pickingFilterDocument);
        infoFilterTextField.setDocument(infoFilterDocument);
        // Set up table views.
        ((GroupLayout) samplePanel.getLayout()).replace(sampleTableViewPlaceHolder, sampleTableView);
        ((GroupLayout) pickingPanel.getLayout()).replace(pickingTableViewPlaceHolder, pickingTableView);
        ((GroupLayout) infoPanel.getLayout()).replace(infoTableViewPlaceHolder, infoTableView);
        ((GroupLayout) generationPanel.getLayout()).replace(generationTableViewPlaceHolder, generationTableView);
        // The placeholders from initComponents have just been replaced by the real table views.
        // The picking and generation tables keep fixed column widths, while the sample and info
        // tables stretch their last column.
        TableViewBuilder.setAutoResizeMode(sampleTableView, JTable.AUTO_RESIZE_LAST_COLUMN);
        TableViewBuilder.setAutoResizeMode(pickingTableView, JTable.AUTO_RESIZE_OFF);
        TableViewBuilder.setAutoResizeMode(infoTableView, JTable.AUTO_RESIZE_LAST_COLUMN);
        TableViewBuilder.setAutoResizeMode(generationTableView, JTable.AUTO_RESIZE_OFF);
        // Initialize table models.
        for (String key : sampleTableColumnMapping.keySet()) {
            // Each column's model index equals the column count before it is added. The column
            // order therefore follows the mapping's insertion order, and getTableValueAt can find
            // the field by walking the keys.
            TableColumn tableColumn = new TableColumn(sampleTableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(sampleTableColumnMapping.get(key));
            sampleTableColumnModel.addColumn(tableColumn);
        }
        // Column 0 of the picking table is a fixed-width check box at model index 0, which
        // getTableValueAt and setPickingTableValueAt treat as the pair flag. The mapped picking
        // fields follow from index 1.
        final TableColumn pickingCheckBoxTableColumn = new TableColumn(0);
        pickingCheckBoxTableColumn.setMaxWidth(CHECK_BOX_WIDTH);
        pickingCheckBoxTableColumn.setMinWidth(CHECK_BOX_WIDTH);
        pickingCheckBoxTableColumn.setPreferredWidth(CHECK_BOX_WIDTH);
        pickingCheckBoxTableColumn.setCellRenderer(new CheckBoxTableCellRenderer());
        pickingCheckBoxTableColumn.setCellEditor(new CheckBoxCellEditor());
        pickingTableColumnModel.addColumn(pickingCheckBoxTableColumn);
        for (String key : pickingTableColumnMapping.keySet()) {
            TableColumn tableColumn = new TableColumn(pickingTableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(pickingTableColumnMapping.get(key));
            pickingTableColumnModel.addColumn(tableColumn);
        }
        // The info table repeats the picking table's layout, but its data columns come from the
        // sample mapping.
        final TableColumn infoCheckBoxTableColumn = new TableColumn(0);
        infoCheckBoxTableColumn.setMaxWidth(CHECK_BOX_WIDTH);
        infoCheckBoxTableColumn.setMinWidth(CHECK_BOX_WIDTH);
        infoCheckBoxTableColumn.setPreferredWidth(CHECK_BOX_WIDTH);
        infoCheckBoxTableColumn.setCellRenderer(new CheckBoxTableCellRenderer());
        infoCheckBoxTableColumn.setCellEditor(new CheckBoxCellEditor());
        infoTableColumnModel.addColumn(infoCheckBoxTableColumn);
        for (String key : sampleTableColumnMapping.keySet()) {
            TableColumn tableColumn = new TableColumn(infoTableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(sampleTableColumnMapping.get(key));
            infoTableColumnModel.addColumn(tableColumn);
        }
        // Generation columns are the sample columns followed by the picking columns. With 2 sample
        // keys and 3 picking keys, model indexes 0 to 1 show sample fields and 2 to 4 show picking
        // fields.
        for (String key : sampleTableColumnMapping.keySet()) {
            TableColumn tableColumn = new TableColumn(generationTableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(sampleTableColumnMapping.get(key));
            generationTableColumnModel.addColumn(tableColumn);
        }
        for (String key : pickingTableColumnMapping.keySet()) {
            TableColumn tableColumn = new TableColumn(generationTableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(pickingTableColumnMapping.get(key));
            generationTableColumnModel.addColumn(tableColumn);
        }
        // Initialize selection models.
        sampleListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // All four tables allow only single selection, so getMinSelectionIndex elsewhere returns
        // the one selected view row.
        pickingListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        infoListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        generationListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Initialize row sorters.
        sampleRowSorter.setRowFilter(rowFilter);
        // One filter instance serves all four sorters, and includeEntry tells them apart by the
        // entry's model.
        pickingRowSorter.setRowFilter(rowFilter);
        infoRowSorter.setRowFilter(rowFilter);
        generationRowSorter.setRowFilter(rowFilter);
        // Add listeners.
        sampleListSelectionModel.addListSelectionListener(this);
        // The info selection model gets no listener, since nothing depends on which pair is
        // selected in that table.
        pickingListSelectionModel.addListSelectionListener(this);
        generationListSelectionModel.addListSelectionListener(this);
        // One listener covers all three filter documents. Any insert, remove or attribute change
        // re-sorts the matching table so its filter sees the new text.
        DocumentListener documentListener = new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                triggered(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                triggered(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                triggered(e);
            }

            // Documents are compared by identity, so a document other than these three is ignored.
            private void triggered(DocumentEvent e) {
                if (e.getDocument() == sampleFilterDocument) {
                    sampleRowSorter.sort();
                } else if (e.getDocument() == pickingFilterDocument) {
                    pickingRowSorter.sort();
                } else if (e.getDocument() == infoFilterDocument) {
                    infoRowSorter.sort();
                }
            }

        };
        sampleFilterDocument.addDocumentListener(documentListener);
        pickingFilterDocument.addDocumentListener(documentListener);
        infoFilterDocument.addDocumentListener(documentListener);
        // Set up container size.
        final Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        // The preferred size is the usable screen area less 50 pixels in each direction. pack uses
        // it before showGenerationDialog overrides the bounds.
        setPreferredSize(new Dimension(bounds.width - 50, bounds.height - 50));
        // Recover generation list.
        reset();
    }

    /**
     * Rebuilds the sample list from the distinct sample keys in the recovery copy, so every
     * restored pair has a sample row to select. The pickings are not touched. With recovered pairs
     * (A,x), (A,y), (B,x), the sample list becomes two new template objects keyed A and B, in
     * first-seen order. Any exception is logged, and the lists keep whatever state they had
     * reached.
     */
    private void reset() { // Set up enablement and recover previous generation list.
        try {
            sampleList.clear();
            generationList.clear();
            // Restores the pairs passed in at construction and discards every add and remove made
            // since.
            generationList.addAll(recoveringGenerationListCopy);
            Set<String> sampleKeys = new HashSet<String>();
            for (GenerationBean generationBean : generationList) {
                String sampleKey = generationBean.getSampleKey();
                if (!sampleKeys.contains(sampleKey)) {
                    // Samples are recreated as fresh template instances with only the key set on
                    // the output field. Their other properties hold whatever the no-argument
                    // constructor leaves.
                    Object sampleObject = sampleLOVBean.getTemplateClass().newInstance();
                    BeanUtils.setProperty(sampleObject, sampleLOVBean.getOutputFieldName(), sampleKey);
                    sampleList.add(sampleObject);
                    sampleKeys.add(sampleKey);
                }
            }
            sampleKeys.clear();
            // All four models are refreshed because every backing list may have changed.
            sampleTableModel.fireTableDataChanged();
            pickingTableModel.fireTableDataChanged();
            generationTableModel.fireTableDataChanged();
            infoTableModel.fireTableDataChanged();
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error reseting", throwable);
        }
    }

    /**
     * Add is always enabled, and each of the other actions here follows the selection it works on.
     * Clear, revert, confirm and exit are not touched here. The handlers still recheck the
     * selection themselves.
     */
    private void resetEnablements() {
        addSampleAction.setEnabled(true);
        // Removing a sample needs a selected sample, and so do both check actions, because they
        // act on that sample's pairs.
        removeSampleAction.setEnabled(!sampleListSelectionModel.isSelectionEmpty());
        checkAllPickingsAction.setEnabled(!sampleListSelectionModel.isSelectionEmpty());
        uncheckAllPickingsAction.setEnabled(!sampleListSelectionModel.isSelectionEmpty());
        // Uncheck-all-infos depends on the picking selection, as the info rows do.
        uncheckAllInfosAction.setEnabled(!pickingListSelectionModel.isSelectionEmpty());
        removeGenerationAction.setEnabled(!generationListSelectionModel.isSelectionEmpty());
    }

    /**
     * Shared getValueAt for all four models. The list argument identifies the table, the column
     * index selects a field name from the matching mapping, and the row index selects the bean.
     * The property is then read by reflection and passed through a matching transform support when
     * one exists. Returns null for an unknown list, for a generation or info row whose sample or
     * picking is no longer present, and on any exception, which is logged.
     */
    private Object getTableValueAt(List list, int rowIndex, int columnIndex) {
        try {
            // Identity is required because infoList and generationList always hold the same
            // elements and would compare equal.
            if (list != sampleList && list != pickingList && list != infoList && list != generationList) {
                return null;
            }
            // The check box value is computed rather than stored: it is true when a pair exists
            // for the selected sample and this picking.
            if (list == pickingList && columnIndex == 0) { // Picking check box flag column.
                // With no selected sample, or no pairs at all, nothing can be checked.
                if (sampleListSelectionModel.isSelectionEmpty() || generationList.isEmpty()) {
                    return false;
                }
                // Find the currently selected sample object.
                int sampleSelectionIndex = sampleListSelectionModel.getMinSelectionIndex();
                // The selection is a view row of the possibly filtered sample table, so it must be
                // converted before indexing sampleList.
                int sampleModelIndex = sampleRowSorter.convertRowIndexToModel(sampleSelectionIndex);
                // A stale index yields an unchecked box instead of an exception.
                if (sampleModelIndex < 0 || sampleModelIndex >= sampleList.size()) {
                    return false;
                }
                Object sampleObject = sampleList.get(sampleModelIndex);
                // BeanUtils returns the property as a String, so keys are compared as text.
                String sampleKey = BeanUtils.getProperty(sampleObject, sampleLOVBean.getOutputFieldName());
                // Find the current picking object.
                Object pickingObject = pickingList.get(rowIndex);
                // rowIndex is already a model index here, since JTable converts view rows before
                // calling the model.
                String pickingKey = BeanUtils.getProperty(pickingObject, pickingKeyFieldName);
                if (pickingKey == null) {
                    return false;
                }
                // Find matching generation object.
                for (GenerationBean generationObject : generationList) {
                    // This is a linear scan for each cell, so painting the column costs the number
                    // of pickings times the number of pairs in comparisons.
                    if (sampleKey.equals(generationObject.getSampleKey())) {
                        if (pickingKey.equals(generationObject.getPickingKey())) {
                            return true;
                        }
                    }
                }
                // Not found.
                return false;
            } else if (list == infoList && columnIndex == 0) { // Info check box flag column.
                // Every row in the info table is an existing pair, so its box is always shown
                // checked. Unchecking it is handled by setInfoTableValueAt.
                return true;
            }
            // Determine the column and transform support to be used.
            LinkedHashMap<String, String> tableColumnMapping =
                    list == sampleList ? sampleTableColumnMapping
                    : list == pickingList ? pickingTableColumnMapping
                    : list == infoList ? sampleTableColumnMapping
                    : columnIndex < sampleTableColumnMapping.size() ? sampleTableColumnMapping : pickingTableColumnMapping;
            // The mapping and the transform set follow the table. The info table uses the sample
            // side. The generation table uses the sample side for column indexes below the sample
            // column count and the picking side from there on.
            Set<TransformSupport> transformSupports =
                    list == sampleList ? sampleTableTransformSupports
                    : list == pickingList ? pickingTableTransformSupports
                    : list == infoList ? sampleTableTransformSupports
                    : columnIndex < sampleTableColumnMapping.size() ? sampleTableTransformSupports : pickingTableTransformSupports;
            // i starts at the model index of the first mapped column, so the loop below matches
            // keys by position. Example with sample keys (code, name) and picking keys (id, desc):
            // generation column 3 starts i at 2, passes id at 2 and picks desc at 3. Picking
            // column 1 starts i at 1 and picks id.
            int i = list == sampleList ? 0
                    : list == pickingList || list == infoList ? 1
                    : columnIndex < sampleTableColumnMapping.size() ? 0 : sampleTableColumnMapping.size();
            String fieldName = null;
            for (String key : tableColumnMapping.keySet()) {
                if (i == columnIndex) {
                    fieldName = key;
                    break;
                }
                i++;
            }
            // Find the row object.
            Object rowObject;
            // Sample and picking rows are the beans themselves. Generation and info rows are
            // pairs, so the bean to display is found by key.
            if (list == sampleList || list == pickingList) {
                rowObject = list.get(rowIndex);
            } else { // Generation and info.
                Object rowObjectCandidate = null;
                // Every info column is a sample column, so info rows always resolve to their
                // sample.
                if (list == infoList || columnIndex < sampleTableColumnMapping.size()) {
                    // Find sample.
                    String sampleKey = ((GenerationBean) list.get(rowIndex)).getSampleKey();
                    // The first sample whose output-field value matches wins. The scan is linear
                    // in the sample list.
                    for (Object sampleObject : sampleList) {
                        if (sampleKey.equals(BeanUtils.getProperty(sampleObject, sampleLOVBean.getOutputFieldName()))) {
                            rowObjectCandidate = sampleObject;
                            break;
                        }
                    }
                } else {
                    // Find picking.
                    String pickingKey = ((GenerationBean) list.get(rowIndex)).getPickingKey();
                    // The picking is looked up by its key field in the full, unfiltered picking
                    // list.
                    for (Object pickingObject : pickingList) {
                        if (pickingKey.equals(BeanUtils.getProperty(pickingObject, pickingKeyFieldName))) {
                            rowObjectCandidate = pickingObject;
                            break;
                        }
                    }
                }
                // A pair whose sample or picking is missing from the current lists shows an empty
                // cell instead of failing.
                if (rowObjectCandidate == null) {
                    return null;
                }
                rowObject = rowObjectCandidate;
            }
            // describe maps each readable property name to its value, and only names in this map
            // are read directly.
            Map description = PropertyUtils.describe(rowObject);
            Object cellValue;
            // A field name that is not a bean property is treated as computed. Its value comes
            // from a transform support whose transformed name is this field and whose bound field
            // exists on the bean.
            if (!description.containsKey(fieldName)) {
                // First search for a matching transform support.
                TransformSupport transformSupport = null;
                for (TransformSupport candidate : transformSupports) {
                    if (candidate.getTransformedFieldName().equals(fieldName)
                            && description.containsKey(candidate.getBoundFieldName())) {
                        transformSupport = candidate;
                        break;
                    }
                }
                if (transformSupport != null) {
                    // Transform the cell value.
                    final Object value = description.get(transformSupport.getBoundFieldName());
                    // A null bound value short-circuits to null without calling the transform.
                    cellValue = value == null ? null : transformSupport.transform(value, rowObject, clientValueContexts);
                } else {
                    cellValue = rowObject; // rowObject for calculated field.
                }
            } else {
                // A real property is transformed only by a support that is bound to and produces
                // the same field name. Supports for other fields are ignored in this branch.
                Object value = description.get(fieldName);
                if (value != null) {
                    // First search for a matching transform support.
                    TransformSupport transformSupport = null;
                    for (TransformSupport candidate : transformSupports) {
                        if (candidate.getBoundFieldName().equals(fieldName)
                                && candidate.getTransformedFieldName().equals(fieldName)) {
                            transformSupport = candidate;
                            break;
                        }
                    }
                    if (transformSupport != null) {
                        // Transform the cell value.
                        cellValue = transformSupport.transform(value, rowObject, clientValueContexts);
                    } else {
                        cellValue = value;
                    }
                } else {
                    cellValue = value;
                }
            }
            description.clear();
            return cellValue;
        } catch (Throwable throwable) {
            LOG.error("error getting table value", throwable);
            return null;
        }
    }

    /**
     * Turns a check box edit in the picking table into adding or removing the pair formed by the
     * selected sample and the edited picking. It then refreshes the generation and info tables.
     * The edit is ignored unless a sample is selected, the column is 0 and the value is a Boolean.
     * Errors are logged.
     */
    private void setPickingTableValueAt(Object picked, int rowIndex, int columnIndex) {
        try {
            if (sampleListSelectionModel.isSelectionEmpty() || columnIndex != 0 || !(picked instanceof Boolean)) {
                return;
            }
            // Find the currently selected sample object.
            int sampleSelectionIndex = sampleListSelectionModel.getMinSelectionIndex();
            // The sample selection is a view index into the filtered table and is converted before
            // use. An out-of-range result abandons the edit.
            int sampleModelIndex = sampleRowSorter.convertRowIndexToModel(sampleSelectionIndex);
            if (sampleModelIndex < 0 || sampleModelIndex >= sampleList.size()) {
                return;
            }
            Object sampleObject = sampleList.get(sampleModelIndex);
            String sampleKey = BeanUtils.getProperty(sampleObject, sampleLOVBean.getOutputFieldName());
            // Find the current picking object.
            final Object pickingObject = pickingList.get(rowIndex);
            // A picking with no key cannot form a pair. This matches getTableValueAt, which shows
            // such rows unchecked.
            final String pickingKey = BeanUtils.getProperty(pickingObject, pickingKeyFieldName);
            if (pickingKey == null) {
                return;
            }
            // Find a matching generation object.
            int mathingIndex = -1;
            // At most one matching pair is located, and its index drives both branches below.
            for (int i = 0; i < generationList.size(); i++) {
                GenerationBean generationBean = generationList.get(i);
                if (sampleKey.equals(generationBean.getSampleKey())
                        && pickingKey.equals(generationBean.getPickingKey())) {
                    mathingIndex = i;
                    break;
                }
            }
            // Add or remove the generation object.
            if ((Boolean) picked) {
                // Checking a picking that is already paired changes nothing, so this path never
                // adds a duplicate. Example: with sample A selected and picking x unpaired, (A,x)
                // is appended; unchecking x later finds it and removes it by index.
                if (mathingIndex >= 0) {
                    LOG.debug("ignored the item that has already been picked");
                    return;
                }
                GenerationBean generationBean = new GenerationBean();
                generationBean.setSampleKey(sampleKey);
                generationBean.setPickingKey(pickingKey);
                generationList.add(generationBean);
            } else {
                if (mathingIndex < 0) {
                    LOG.debug("can not find matching generation object");
                    return;
                }
                // Removal is by position, so only the first pair matching both keys is removed.
                generationList.remove(mathingIndex);
            }
            // The generation and info tables are refreshed so the new or removed pair shows at
            // once.
            generationTableModel.fireTableDataChanged();
            infoTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error setting picking table value", throwable);
        }
    }

    /**
     * Handles unchecking a box in the info table. The pair in that row is removed, the info table
     * is re-filtered, the matching picking's flag is repainted and the generation table is
     * refreshed. Checking (true) is ignored, as is any edit made without a selected picking or
     * outside column 0.
     */
    private void setInfoTableValueAt(Object picked, int rowIndex, int columnIndex) {
        try {
            // Only an unchecked Boolean in column 0, with a picking selected, goes further.
            if (pickingListSelectionModel.isSelectionEmpty() || columnIndex != 0
                    || !(picked instanceof Boolean) || (Boolean) picked) {
                return;
            }
            // Find the picked info object.
            final GenerationBean infoObject = infoList.get(rowIndex);
            // Remove it from generation list.
            infoRowSorter.setRowFilter(null);
            // infoList is a read-only view of generationList, so the row is removed through the
            // backing list; removal uses equals and takes out the first equal pair. The info
            // sorter's filter was detached just above. It is put back after the removal, and sort
            // then runs the filter over the shorter list.
            generationList.remove(infoObject);
            infoRowSorter.setRowFilter(rowFilter);
            infoRowSorter.sort();
            infoTableModel.fireTableDataChanged();
            // Reset picking check box flag column.
            for (int i = 0; i < pickingList.size(); i++) {
                // Only the first picking with the pair's picking key has its check box cell
                // repainted.
                Object pickingObject = pickingList.get(i);
                String pickingKey = BeanUtils.getProperty(pickingObject, pickingKeyFieldName);
                if (pickingKey.equals(infoObject.getPickingKey())) {
                    pickingTableModel.fireTableCellUpdated(i, 0);
                    break;
                }
            }
            // The generation table drops the removed pair.
            generationTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error setting info table value", throwable);
        }
    }

    /**
     * Row filter shared by the four sorters. entry.getModel() identifies the table, and
     * entry.getIdentifier() is the model row index. The generation table is filtered only by the
     * selected sample. The info table is filtered first by the selected picking and then by text.
     * The sample and picking tables are filtered only by their text. Any exception is logged and
     * the row is shown.
     */
    private boolean includeEntry(RowFilter.Entry<? extends TableModel, ? extends Integer> entry) {
        try {
            if (entry.getModel() == generationTableModel) {
                // With no sample selected every pair is shown, which is what doShowAllGeneration
                // relies on.
                if (sampleListSelectionModel.isSelectionEmpty()) {
                    return true;
                }
                // The selected view row is converted through the sample sorter, because the sample
                // table itself may be filtered.
                int sampleSelectionIndex = sampleListSelectionModel.getMinSelectionIndex();
                int sampleModelIndex = sampleRowSorter.convertRowIndexToModel(sampleSelectionIndex);
                if (sampleModelIndex < 0 || sampleModelIndex >= sampleList.size()) {
                    return true;
                }
                Object sampleObject = sampleList.get(sampleModelIndex);
                String sampleKey = BeanUtils.getProperty(sampleObject, sampleLOVBean.getOutputFieldName());
                // The identifier is a model index, so it indexes generationList directly.
                int index = entry.getIdentifier();
                GenerationBean generationBean = generationList.get(index);
                return generationBean.getSampleKey().equals(sampleKey);
            }
            // The document, list and mapping are chosen together for each model. A model other
            // than these three yields nulls, and the row is kept.
            Document document =
                    entry.getModel() == sampleTableModel ? sampleFilterDocument
                    : entry.getModel() == pickingTableModel ? pickingFilterDocument
                    : entry.getModel() == infoTableModel ? infoFilterDocument
                    : null;
            List list =
                    entry.getModel() == sampleTableModel ? sampleList
                    : entry.getModel() == pickingTableModel ? pickingList
                    : entry.getModel() == infoTableModel ? infoList
                    : null;
            LinkedHashMap<String, String> tableColumnMapping =
                    entry.getModel() == sampleTableModel ? sampleTableColumnMapping
                    : entry.getModel() == pickingTableModel ? pickingTableColumnMapping
                    : entry.getModel() == infoTableModel ? sampleTableColumnMapping
                    : null;
            if (document == null || list == null || tableColumnMapping == null) {
                return true;
            }
            if (entry.getModel() == infoTableModel) {
                // Unlike the generation table, the info table shows no rows until a picking is
                // selected.
                if (pickingListSelectionModel.isSelectionEmpty()) {
                    return false;
                }
                // The selected picking row is converted through the picking sorter before indexing
                // pickingList.
                int pickingSelectionIndex = pickingListSelectionModel.getMinSelectionIndex();
                int pickingModelIndex = pickingRowSorter.convertRowIndexToModel(pickingSelectionIndex);
                if (pickingModelIndex < 0 || pickingModelIndex >= pickingList.size()) {
                    return false;
                }
                Object pickingObject = pickingList.get(pickingModelIndex);
                String pickingKey = BeanUtils.getProperty(pickingObject, pickingKeyFieldName);
                int index = entry.getIdentifier();
                GenerationBean generationBean = generationList.get(index);
                // Pairs for other pickings are dropped before the text test.
                if (!generationBean.getPickingKey().equals(pickingKey)) {
                    return false;
                }
            }
            // The filter text is trimmed and lower-cased for each row. Text made only of
            // whitespace shows every row.
            String smoothedFilterText = document.getText(0, document.getLength()).trim().toLowerCase();
            if (smoothedFilterText.trim().isEmpty()) {
                return true;
            }
            int index = entry.getIdentifier();
            Object object = list.get(index);
            // The text is built from the raw property values of the mapped fields, not from
            // transformed cell values. Fields missing from describe, or null, are skipped. For the
            // info table the described object is the pair bean itself.
            Map description = PropertyUtils.describe(object);
            StringBuilder stringBuilder = new StringBuilder();
            // Each value is followed by a backspace, so a filter cannot match across two fields
            // unless it contains that character. Example: values "Ab12" and "Cd" give "ab12",
            // backspace, "cd", backspace. The filter " B1 " becomes "b1" and matches, while "12cd"
            // does not.
            final char backspace = '\b';
            for (String key : tableColumnMapping.keySet()) {
                Object value = description.get(key);
                if (value != null) {
                    stringBuilder.append(value.toString().toLowerCase());
                    stringBuilder.append(backspace);
                }
            }
            description.clear();
            // This is a containment test, so any substring of any mapped field admits the row.
            return stringBuilder.toString().toLowerCase().contains(smoothedFilterText);
        } catch (Throwable throwable) {
            // A failure while filtering keeps the row visible.
            LOG.error("error filtering", throwable);
            return true;
        }
    }

    /**
     * Lets the user choose sample keys through a LOV dialog titled with the action's name. It adds
     * a new template bean for each key not already present, then refreshes the sample table.
     * Existing pairs are not touched, and any exception is logged.
     */
    private void doAddSample() {
        try {
            // Pop up a LOV dialog with multiple selection.
            Object[] selectedValues = LOVViewBuilder.showLOVDialog(
                    (String) addSampleAction.getValue(Action.NAME),
                    sampleLOVBean,
                    clientValueContexts,
                    true,
                    null,
                    null
            );
            // A null or empty result leaves every list unchanged.
            if (selectedValues == null || selectedValues.length == 0) {
                return;
            }
            // The current keys are collected first, so a key is added only once, whether it
            // repeats an existing sample or repeats within the selection. Example: with A existing
            // and a selection of [A, B, B], only B is added.
            Set<Object> currentSampleIdentifications = new HashSet<Object>();
            for (Object sample : sampleList) {
                currentSampleIdentifications.add(BeanUtils.getProperty(sample, sampleLOVBean.getOutputFieldName()));
            }
            // Add newly selected samples to the sample list.
            for (Object selectedValue : selectedValues) {
                if (!currentSampleIdentifications.contains(selectedValue)) {
                    // The key goes into the template's output field, the same field reset and the
                    // lookups read.
                    final Object sampleObject = sampleLOVBean.getTemplateClass().newInstance();
                    BeanUtils.setProperty(sampleObject, sampleLOVBean.getOutputFieldName(), selectedValue);
                    sampleList.add(sampleObject);
                    currentSampleIdentifications.add(selectedValue);
                }
            }
            currentSampleIdentifications.clear();
            sampleTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error adding sample", throwable);
        }
    }

    /**
     * After confirmation, removes the selected sample and every pair with its key, then refreshes
     * the generation, picking-flag and info tables. Nothing changes without a selection, with an
     * out-of-range model index, or on any answer but Yes.
     */
    private void doRemoveSample() {
        try {
            if (sampleListSelectionModel.isSelectionEmpty()) {
                return;
            }
            int selectionIndex = sampleListSelectionModel.getMinSelectionIndex();
            // The view row must be converted to a model index because the sample table may be
            // filtered or sorted.
            int modelIndex = sampleRowSorter.convertRowIndexToModel(selectionIndex);
            if (modelIndex < 0 || modelIndex >= sampleList.size()) {
                return;
            }
            // The user is asked first because the removal also discards pairs.
            int decision = JOptionPane.showConfirmDialog(
                    this,
                    "Removing the sample will also remove the related generated data. Are you sure to remove the selected sample?",
                    (String) removeSampleAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
            );
            // Any answer but Yes, including closing the message box, aborts.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // Remove the sample.
            Object sampleObject = sampleList.remove(modelIndex);
            // The key is read from the removed bean itself, so the pair cleanup below still works
            // after its row is gone.
            sampleTableModel.fireTableDataChanged();
            // Remove related generated items.
            String sampleKey = BeanUtils.getProperty(sampleObject, sampleLOVBean.getOutputFieldName());
            // The iterator's remove drops pairs during the walk without shifting indexes under the
            // loop.
            for (Iterator<GenerationBean> iterator = generationList.iterator(); iterator.hasNext();) {
                GenerationBean generationBean = iterator.next();
                if (sampleKey.equals(generationBean.getSampleKey())) {
                    iterator.remove();
                }
            }
            generationTableModel.fireTableDataChanged();
            pickingTableModel.fireTableDataChanged(); // Update picking check box flag.
            infoTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error removing sample", throwable);
        }
    }

    /**
     * After confirmation, empties the sample list and every pair, so no pair is left without a
     * sample row. Does nothing when the list is already empty or the answer is not Yes.
     */
    private void doClearSamples() {
        if (sampleList.isEmpty()) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(
                this,
                "Clearing the samples will also clear the generated data. Are you sure to clear the sample list?",
                (String) clearSamplesAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE
        );
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        sampleList.clear();
        sampleTableModel.fireTableDataChanged();
        generationList.clear();
        generationTableModel.fireTableDataChanged();
        pickingTableModel.fireTableDataChanged();
    }

    /**
     * Resets the selected sample's pairs, after confirmation, to either every picking with a key
     * (check true) or none (false). The sample's existing pairs are always removed first, so
     * checking all never duplicates a pair already present.
     */
    private void doCheckAllPickings(boolean check) {
        try {
            // With no selected sample or no pickings there is nothing to change, and no message
            // box appears.
            if (sampleListSelectionModel.isSelectionEmpty() || pickingList.isEmpty()) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(
                    this,
                    check ? "Are you sure check all the picking items?" : "Are you sure to uncheck all the picking items?",
                    check ? (String) checkAllPickingsAction.getValue(Action.NAME) : (String) uncheckAllPickingsAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
            );
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // Find the currently selected sample object.
            int sampleSelectionIndex = sampleListSelectionModel.getMinSelectionIndex();
            int sampleModelIndex = sampleRowSorter.convertRowIndexToModel(sampleSelectionIndex);
            if (sampleModelIndex < 0 || sampleModelIndex >= sampleList.size()) {
                return;
            }
            Object sampleObject = sampleList.get(sampleModelIndex);
            String sampleKey = BeanUtils.getProperty(sampleObject, sampleLOVBean.getOutputFieldName());
            // Remove all generated items of the current sample.
            for (Iterator<GenerationBean> iterator = generationList.iterator(); iterator.hasNext();) {
                // Pairs of other samples are kept.
                GenerationBean generationObject = iterator.next();
                if (sampleKey.equals(generationObject.getSampleKey())) {
                    iterator.remove();
                }
            }
            // When unchecking, the removal above is the whole operation.
            if (check) {
                // Add all pickings to generated list.
                for (Object pickingObject : pickingList) {
                    // Every picking is paired, including rows hidden by the picking filter, and
                    // pickings without a key are skipped. Example: pickings x, y and one with no
                    // key give pairs (A,x) and (A,y).
                    String pickingKey = BeanUtils.getProperty(pickingObject, pickingKeyFieldName);
                    if (pickingKey != null) {
                        GenerationBean generationBean = new GenerationBean();
                        generationBean.setSampleKey(sampleKey);
                        generationBean.setPickingKey(pickingKey);
                        generationList.add(generationBean);
                    }
                }
            }
            // All three tables that depend on the pair list re-read it: the flags, the info rows
            // and the generation rows.
            pickingTableModel.fireTableDataChanged();
            infoTableModel.fireTableDataChanged();
            generationTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error checking or unchecking all pickings", throwable);
        }
    }

    /**
     * After confirmation, removes every pair whose picking key matches the selected picking,
     * across all samples, which empties the info table for that picking. Does nothing without a
     * selected picking, with no pairs at all, or on any answer but Yes.
     */
    private void doUncheckAllInfos() {
        try {
            // infoList.isEmpty tests the whole pair list, since infoList is a view of it, not only
            // the rows shown in the info table.
            if (pickingListSelectionModel.isSelectionEmpty() || infoList.isEmpty()) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(
                    this,
                    "Are you sure to uncheck all the info items?",
                    (String) uncheckAllInfosAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE
            );
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // Find the currently selected picking object.
            int pickingSelectionIndex = pickingListSelectionModel.getMinSelectionIndex();
            int pickingModelIndex = pickingRowSorter.convertRowIndexToModel(pickingSelectionIndex);
            if (pickingModelIndex < 0 || pickingModelIndex >= pickingList.size()) {
                return;
            }
            Object pickingObject = pickingList.get(pickingModelIndex);
            String pickingKey = BeanUtils.getProperty(pickingObject, pickingKeyFieldName);
            // Remove all generated items of the current picking.
            for (Iterator<GenerationBean> iterator = generationList.iterator(); iterator.hasNext();) {
                // Pairs are matched on the picking key alone, whatever sample they belong to.
                GenerationBean generationObject = iterator.next();
                if (pickingKey.equals(generationObject.getPickingKey())) {
                    iterator.remove();
                }
            }
            // The picking flags are refreshed because the selected sample may have lost its pair
            // with this picking.
            pickingTableModel.fireTableDataChanged(); // Show checked picking.
            infoTableModel.fireTableDataChanged();
            generationTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error checking or unchecking all infos", throwable);
        }
    }

    /**
     * The three clear-filter actions share this handler and tell the buttons apart by the event
     * source. Emptying a document fires removeUpdate, and the listener added in postInit then
     * re-sorts that table, so no explicit sort is needed here.
     */
    private void doClearFilter(ActionEvent actionEvent) {
        try {
            if (actionEvent.getSource() == sampleClearFilterButton) {
                // Removing the whole length empties the document, and an empty filter shows every
                // row.
                sampleFilterDocument.remove(0, sampleFilterDocument.getLength());
            } else if (actionEvent.getSource() == pickingClearFilterButton) {
                pickingFilterDocument.remove(0, pickingFilterDocument.getLength());
            } else if (actionEvent.getSource() == infoClearFilterButton) {
                infoFilterDocument.remove(0, infoFilterDocument.getLength());
            }
        } catch (Throwable throwable) {
            LOG.error("error clearing filter", throwable);
        }
    }

    /**
     * After confirmation, removes the selected pair, then refreshes the generation, info and
     * picking tables so the matching check box clears.
     */
    private void doRemoveGeneration() {
        if (generationListSelectionModel.isSelectionEmpty()) {
            return;
        }
        int selectionIndex = generationListSelectionModel.getMinSelectionIndex();
        // The selected view row maps to a generationList index through the generation sorter,
        // which filters by the selected sample.
        int modelIndex = generationRowSorter.convertRowIndexToModel(selectionIndex);
        if (modelIndex < 0 || modelIndex >= generationList.size()) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(
                this,
                "Are you sure to remove the selected generated item?",
                (String) removeGenerationAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE
        );
        // Any answer but Yes leaves the pair in place.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        generationList.remove(modelIndex);
        generationTableModel.fireTableDataChanged();
        infoTableModel.fireTableDataChanged();
        pickingTableModel.fireTableDataChanged();
    }

    /**
     * After confirmation, removes every pair but keeps the samples and pickings. Does nothing when
     * there are no pairs.
     */
    private void doClearGeneration() {
        if (generationList.isEmpty()) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(
                this,
                "Are you sure to clear the generation list?",
                (String) clearGenerationsAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE
        );
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // The picking flags are refreshed because every box is now unchecked.
        generationList.clear();
        generationTableModel.fireTableDataChanged();
        pickingTableModel.fireTableDataChanged();
    }

    /**
     * Clearing the sample selection fires valueChanged, which re-sorts the generation table, and
     * includeEntry then admits every pair. It also disables the sample-dependent actions and shows
     * every picking flag unchecked.
     */
    private void doShowAllGeneration() {
        sampleListSelectionModel.clearSelection();
    }

    /**
     * After confirmation, calls reset to restore the samples and pairs passed in at construction.
     */
    private void doRevertGeneration() {
        int decision = JOptionPane.showConfirmDialog(
                this,
                "Are you sure to revert the changes and restore to the initial state?",
                (String) revertGenerationAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE
        );
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // reset rebuilds the sample list from the recovered pairs only, so samples added since
        // construction disappear.
        reset();
    }

    /**
     * After confirmation, copies the pair list into confirmedGenerationList, marks the view as not
     * cancelled and calls cleanUpAndDisposeContainer.
     */
    private void doConfirmGeneration() {
        int decision = JOptionPane.showConfirmDialog(
                this,
                "Are you sure to confirm this generation?",
                (String) confirmGenerationAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE
        );
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // Copy generation list and close dialog.
        confirmedGenerationList.clear();
        // The copy is needed because cleanup later empties generationList, while
        // confirmedGenerationList is not cleared.
        confirmedGenerationList.addAll(generationList);
        // showGenerationDialog returns the list only when this flag is false.
        cancelled = false;
        cleanUpAndDisposeContainer();
    }

    /**
     * After confirmation, marks the view as cancelled and calls cleanUpAndDisposeContainer. Both
     * the window-closing handler and the Exit action arrive here, so answering No keeps the editor
     * open either way.
     */
    private void doExitGeneration() {
        int decision = JOptionPane.showConfirmDialog(
                this,
                "Are you sure to discard the changes and cancel the generation?",
                (String) exitGenerationAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE
        );
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        cancelled = true;
        cleanUpAndDisposeContainer();
    }
    // <editor-fold defaultstate="collapsed" desc="Variable Definitions">                  
    private static final Log LOG = LogFactory.getLog(GenerationView.class);
    /**
     * Pixel width used as the minimum, maximum and preferred width, which fixes the check box
     * columns at 30.
     */
    private static final int CHECK_BOX_WIDTH = 30;
    /**
     * Supplies the action names. ResourceBundle.getString throws MissingResourceException for a
     * missing key, which would fail construction.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Name of the picking bean property that holds the key stored in each pair. It is read with
     * BeanUtils.
     */
    private final String pickingKeyFieldName;
    /**
     * Passed to the LOV dialog, to transform support initialisation and to every transform call.
     */
    private final ValueContext[] clientValueContexts;
    /**
     * Supplies the template class for new samples and the name of the output field that holds each
     * sample key.
     */
    private final LOVBean sampleLOVBean;
    /**
     * Ordered map from bean property name to column header. Its order fixes the data column order
     * of the sample, info and generation tables.
     */
    private final LinkedHashMap<String, String> sampleTableColumnMapping = new LinkedHashMap<String, String>();
    /**
     * Transforms for sample-side cells, matched by bound and transformed field name.
     */
    private final Set<TransformSupport> sampleTableTransformSupports = new HashSet<TransformSupport>();
    private final LinkedHashMap<String, String> pickingTableColumnMapping = new LinkedHashMap<String, String>();
    /**
     * Transforms for picking-side cells. They take part in cell lookup but are not initialised in
     * postInit.
     */
    private final Set<TransformSupport> pickingTableTransformSupports = new HashSet<TransformSupport>();
    /**
     * The chosen samples. Each row is a template instance whose output field holds the key.
     */
    private final List<Object> sampleList = new ArrayList<Object>();
    /**
     * The pickings given at construction. Only the constructor and cleanup change this list.
     */
    private final List<Object> pickingList = new ArrayList<Object>();
    /**
     * The pairs being edited. Every action changes this list and then fires events on the models
     * that read from it.
     */
    private final List<GenerationBean> generationList = new ArrayList<GenerationBean>();
    /**
     * Read-only view over generationList. The info model and filter therefore see the same rows
     * and indexes, and every write must go through generationList.
     */
    private final List<GenerationBean> infoList = Collections.unmodifiableList(generationList);
    /**
     * Restore point for reset and doRevertGeneration.
     */
    private final List<GenerationBean> recoveringGenerationListCopy = new ArrayList<GenerationBean>();
    /**
     * Result handed back by showGenerationDialog. cleanup leaves it intact.
     */
    private final List<GenerationBean> confirmedGenerationList = new ArrayList<GenerationBean>();
    // Sample
    private final AbstractTableModel sampleTableModel;
    /**
     * Columns are added in postInit, and the anonymous sample model reports this column model's
     * count as its own.
     */
    private final DefaultTableColumnModel sampleTableColumnModel = new DefaultTableColumnModel();
    private final DefaultListSelectionModel sampleListSelectionModel = new DefaultListSelectionModel();
    /**
     * Converts sample view rows to sampleList indexes in every method that reads the sample
     * selection.
     */
    private final TableRowSorter sampleRowSorter;
    /**
     * The single filter for all four sorters. It hands each entry to includeEntry.
     */
    private final RowFilter rowFilter;
    /**
     * Built from the model, columns, selection and sorter, then put into samplePanel in postInit.
     */
    private final View sampleTableView;
    /**
     * The document behind the sample filter field, read by includeEntry.
     */
    private final Document sampleFilterDocument = new PlainDocument();
    // Picking
    private final AbstractTableModel pickingTableModel;
    private final DefaultTableColumnModel pickingTableColumnModel = new DefaultTableColumnModel();
    /**
     * Drives the info filter, the info check box editability and the uncheck-all-infos action.
     */
    private final DefaultListSelectionModel pickingListSelectionModel = new DefaultListSelectionModel();
    private final TableRowSorter pickingRowSorter;
    private final View pickingTableView;
    private final Document pickingFilterDocument = new PlainDocument();
    // Info
    private final AbstractTableModel infoTableModel;
    private final DefaultTableColumnModel infoTableColumnModel = new DefaultTableColumnModel();
    private final DefaultListSelectionModel infoListSelectionModel = new DefaultListSelectionModel();
    private final TableRowSorter infoRowSorter;
    private final View infoTableView;
    private final Document infoFilterDocument = new PlainDocument();
    // Generation
    private final AbstractTableModel generationTableModel;
    private final DefaultTableColumnModel generationTableColumnModel = new DefaultTableColumnModel();
    /**
     * Its selection only decides whether removeGenerationAction is enabled.
     */
    private final DefaultListSelectionModel generationListSelectionModel = new DefaultListSelectionModel();
    private final TableRowSorter generationRowSorter;
    private final View generationTableView;
    // Actions
    private final AbstractAction addSampleAction = new AbstractAction(
            bundle.getString("ACTION_ADD_SAMPLE"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doAddSample();
                }

            };
    /**
     * Each action takes its name from the bundle and its icon from a class-path resource. Buttons
     * take on both when bound in postInit.
     */
    private final AbstractAction removeSampleAction = new AbstractAction(
            bundle.getString("ACTION_REMOVE_SAMPLE"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_2.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doRemoveSample();
                }

            };
    private final AbstractAction clearSamplesAction = new AbstractAction(
            bundle.getString("ACTION_CLEAR_SAMPLES"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doClearSamples();
                }

            };
    /**
     * Icon-only action: the null name leaves its button with no text.
     */
    private final AbstractAction clearSampleFilterAction = new AbstractAction(
            null,
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doClearFilter(e);
                }

            };
    /**
     * The check and uncheck actions share doCheckAllPickings and differ only in the flag passed.
     */
    private final AbstractAction checkAllPickingsAction = new AbstractAction(
            bundle.getString("ACTION_CHECK_ALL_PICKINGS"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/checkall16_3.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doCheckAllPickings(true);
                }

            };
    private final AbstractAction uncheckAllPickingsAction = new AbstractAction(
            bundle.getString("ACTION_UNCHECK_ALL_PICKINGS"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16_2.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doCheckAllPickings(false);
                }

            };
    /**
     * Bound to a button in the info toolbar and enabled only while a picking is selected.
     */
    private final AbstractAction uncheckAllInfosAction = new AbstractAction(
            bundle.getString("ACTION_UNCHECK_ALL_INFOS"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16_2.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doUncheckAllInfos();
                }

            };
    private final AbstractAction clearPickingFilterAction = new AbstractAction(
            null,
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doClearFilter(e);
                }

            };
    private final AbstractAction clearInfoFilterAction = new AbstractAction(
            null,
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doClearFilter(e);
                }

            };
    private final AbstractAction removeGenerationAction = new AbstractAction(
            bundle.getString("ACTION_REMOVE_GENERATION"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_2.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doRemoveGeneration();
                }

            };
    private final AbstractAction clearGenerationsAction = new AbstractAction(
            bundle.getString("ACTION_CLEAR_GENERATIONS"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doClearGeneration();
                }

            };
    private final AbstractAction showAllGenerationsAction = new AbstractAction(
            bundle.getString("ACTION_SHOW_ALL_GENERATIONS"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/tableview16.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doShowAllGeneration();
                }

            };
    private final AbstractAction revertGenerationAction = new AbstractAction(
            bundle.getString("ACTION_REVERT_GENERATION"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doRevertGeneration();
                }

            };
    private final AbstractAction confirmGenerationAction = new AbstractAction(
            bundle.getString("ACTION_CONFIRM_GENERATION"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doConfirmGeneration();
                }

            };
    private final AbstractAction exitGenerationAction = new AbstractAction(
            bundle.getString("ACTION_EXIT_GENERATION"),
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doExitGeneration();
                }

            };
    /**
     * Package-visible, and true until a confirm, so any way of closing other than
     * doConfirmGeneration counts as cancelled.
     */
    boolean cancelled = true;
    // </editor-fold>                        
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                  
    // Variables declaration - do not modify
    private JButton addSampleButton;
    private JButton checkAllPickingsButton;
    private JButton clearGenerationsButton;
    private JButton clearSamplesButton;
    private JButton confirmGenerationButton;
    private JButton exitGenerationButton;
    private Box.Filler generationFiller1;
    private Box.Filler generationFiller2;
    private JLabel generationLabel;
    private JPanel generationPanel;
    private JSeparator generationSeparator;
    private JToolBar.Separator generationSeparator1;
    private JToolBar.Separator generationSeparator2;
    private JToolBar.Separator generationSeparator3;
    private JToolBar.Separator generationSeparator4;
    private JToolBar.Separator generationSeparator5;
    /**
     * The label placeholders hold the layout slots until postInit replaces them with the table
     * views.
     */
    private JLabel generationTableViewPlaceHolder;
    private JToolBar generationToolBar;
    private JButton infoClearFilterButton;
    private Box.Filler infoFiller;
    private Box.Filler infoFiller2;
    private JTextField infoFilterTextField;
    private JLabel infoLabel;
    private JPanel infoPanel;
    private JSeparator infoSeparator1;
    private JSeparator infoSeparator2;
    private JLabel infoTableViewPlaceHolder;
    private JToolBar infoToolBar1;
    private JToolBar infoToolBar2;
    /**
     * The split panes nest: the vertical split separates the upper tables from the generation
     * table, the outer split separates the inner pair from info, and the inner split separates
     * sample from picking.
     */
    private JSplitPane innerHorizontalSplitPane;
    private JSplitPane outterHorizontalSplitPane;
    private JButton pickingClearFilterButton;
    private Box.Filler pickingFiller1;
    private Box.Filler pickingFiller2;
    private JTextField pickingFilterTextField;
    private JLabel pickingLabel;
    private JPanel pickingPanel;
    private JSeparator pickingSeparator1;
    private JSeparator pickingSeparator2;
    private JToolBar.Separator pickingSeparator3;
    private JLabel pickingTableViewPlaceHolder;
    private JToolBar pickingToolBar1;
    private JToolBar pickingToolBar2;
    private JButton removeGenerationButton;
    private JButton removeSampleButton;
    private JButton revertGenerationButton;
    private JButton sampleClearFilterButton;
    private Box.Filler sampleFiller1;
    private Box.Filler sampleFiller2;
    private JTextField sampleFilterTextField;
    private JLabel sampleLabel;
    private JPanel samplePanel;
    private JSeparator sampleSeparator1;
    private JSeparator sampleSeparator2;
    private JToolBar.Separator sampleSeparator3;
    private JLabel sampleTableViewPlaceHolder;
    private JToolBar sampleToolBar1;
    private JToolBar sampleToolBar2;
    private JButton showAllGenerationsButton;
    private JButton uncheckAllInfosButton;
    private JButton uncheckAllPickingsButton;
    private JPanel upperPanel;
    private JSplitPane verticalSplitPane;
    // End of variables declaration
    
    /**
     * Creates new form GenerationView
     */
    public GenerationView(
            ValueContext[] clientValueContexts,
            LOVBean sampleLOVBean,
            LinkedHashMap<String, String> sampleTableColumnMapping,
            Set<TransformSupport> sampleTableTransformSupports,
            String pickingKeyFieldName,
            LinkedHashMap<String, String> pickingTableColumnMapping,
            Set<TransformSupport> pickingTableTransformSupports,
            List<Object> initialPickingList,
            List<GenerationBean> recoveringGenerationList
    ) {
        // Stores references to the contexts and the sample bean, and copies the mappings,
        // transform sets and lists into the view's own collections. It then builds the models,
        // sorters, filter and table views before calling initComponents and postInit. That order
        // is required: the table views need the models and sorters, and postInit needs both the
        // views and the components.
        this.clientValueContexts = clientValueContexts;
        this.sampleLOVBean = sampleLOVBean;
        // Entries are copied, so later changes to the caller's map do not reach the tables.
        this.sampleTableColumnMapping.putAll(sampleTableColumnMapping);
        this.sampleTableTransformSupports.addAll(sampleTableTransformSupports);
        this.pickingKeyFieldName = pickingKeyFieldName;
        this.pickingTableColumnMapping.putAll(pickingTableColumnMapping);
        this.pickingTableTransformSupports.addAll(pickingTableTransformSupports);
        // The initial pickings and the recovery pairs are copied into new lists, so the caller's
        // lists are not modified here.
        pickingList.addAll(initialPickingList);
        recoveringGenerationListCopy.addAll(recoveringGenerationList);
        // Sample model.
        sampleTableModel = new AbstractTableModel() {

            // Row counts read the backing lists live, so a data-changed event is enough to show
            // additions and removals.
            @Override
            public int getRowCount() {
                return sampleList.size();
            }

            // The column count follows the column model that postInit fills, so the model reports
            // no columns until then.
            @Override
            public int getColumnCount() {
                return sampleTableColumnModel.getColumnCount();
            }

            // Every cell read goes through getTableValueAt, with the list identifying the table.
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return GenerationView.this.getTableValueAt(sampleList, rowIndex, columnIndex);
            }

        };
        // Picking model.
        pickingTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return pickingList.size();
            }

            @Override
            public int getColumnCount() {
                return pickingTableColumnModel.getColumnCount();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return GenerationView.this.getTableValueAt(pickingList, rowIndex, columnIndex);
            }

            // Edits of the check box column become pair changes. No other column is editable.
            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                GenerationView.this.setPickingTableValueAt(aValue, rowIndex, columnIndex);
            }

            // Boxes are editable only while a sample is selected, because each flag belongs to
            // that sample.
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 0 && !sampleListSelectionModel.isSelectionEmpty();
            }

        };
        // Info model.
        infoTableModel = new AbstractTableModel() {

            // infoList is always the same size as generationList, and the info filter hides pairs
            // of other pickings.
            @Override
            public int getRowCount() {
                return infoList.size();
            }

            @Override
            public int getColumnCount() {
                return infoTableColumnModel.getColumnCount();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return GenerationView.this.getTableValueAt(infoList, rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                GenerationView.this.setInfoTableValueAt(aValue, rowIndex, columnIndex);
            }

            // Info boxes are editable only while a picking is selected, matching the filter that
            // shows no rows otherwise.
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 0 && !pickingListSelectionModel.isSelectionEmpty();
            }

        };
        // Generation model.
        generationTableModel = new AbstractTableModel() {

            // The generation row count includes every pair, and the generation sorter then narrows
            // it to the selected sample.
            @Override
            public int getRowCount() {
                return generationList.size();
            }

            @Override
            public int getColumnCount() {
                return generationTableColumnModel.getColumnCount();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return GenerationView.this.getTableValueAt(generationList, rowIndex, columnIndex);
            }

        };
        // Row sorters.
        sampleRowSorter = new TableRowSorter<TableModel>(sampleTableModel);
        // Each sorter wraps its model. The filter is attached in postInit, not here.
        pickingRowSorter = new TableRowSorter<TableModel>(pickingTableModel);
        infoRowSorter = new TableRowSorter<TableModel>(infoTableModel);
        generationRowSorter = new TableRowSorter<TableModel>(generationTableModel);
        // Row filter.
        rowFilter = new RowFilter<TableModel, Integer>() {

            // Hands off to includeEntry so the filter logic can use the view's fields and models
            // directly.
            @Override
            public boolean include(RowFilter.Entry<? extends TableModel, ? extends Integer> entry) {
                return GenerationView.this.includeEntry(entry);
            }

        };
        // Table views.
        sampleTableView = TableViewBuilder.buildTableView(
                sampleTableModel,
                sampleTableColumnModel,
                sampleListSelectionModel,
                sampleRowSorter
        );
        // The views are built here but placed into the layout only in postInit.
        pickingTableView = TableViewBuilder.buildTableView(
                pickingTableModel,
                pickingTableColumnModel,
                pickingListSelectionModel,
                pickingRowSorter
        );
        infoTableView = TableViewBuilder.buildTableView(
                infoTableModel,
                infoTableColumnModel,
                infoListSelectionModel,
                infoRowSorter
        );
        generationTableView = TableViewBuilder.buildTableView(
                generationTableModel,
                generationTableColumnModel,
                generationListSelectionModel,
                generationRowSorter
        );
        // Initialize components.
        initComponents();
        // Must follow initComponents, which creates the panels whose placeholders postInit
        // replaces.
        postInit();
    }

    /**
     * Creates the panels, toolbars, split panes and placeholder labels and lays them out with
     * GroupLayout. The button texts and icons set here are replaced when postInit binds the
     * actions, and the placeholders keep slots for the table views.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        verticalSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        outterHorizontalSplitPane = new javax.swing.JSplitPane();
        innerHorizontalSplitPane = new javax.swing.JSplitPane();
        samplePanel = new javax.swing.JPanel();
        sampleToolBar1 = new javax.swing.JToolBar();
        // Fixed 4-pixel gap before the label, stretchable only vertically.
        sampleFiller1 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        sampleLabel = new javax.swing.JLabel();
        // Filler that can grow horizontally up to 32767 pixels, pushing the buttons after it to
        // the right end of the toolbar.
        sampleFiller2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        addSampleButton = new javax.swing.JButton();
        removeSampleButton = new javax.swing.JButton();
        sampleSeparator3 = new javax.swing.JToolBar.Separator();
        clearSamplesButton = new javax.swing.JButton();
        sampleSeparator1 = new javax.swing.JSeparator();
        sampleToolBar2 = new javax.swing.JToolBar();
        sampleFilterTextField = new javax.swing.JTextField();
        sampleClearFilterButton = new javax.swing.JButton();
        sampleSeparator2 = new javax.swing.JSeparator();
        sampleTableViewPlaceHolder = new javax.swing.JLabel();
        pickingPanel = new javax.swing.JPanel();
        pickingToolBar1 = new javax.swing.JToolBar();
        pickingFiller1 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        pickingLabel = new javax.swing.JLabel();
        pickingFiller2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        checkAllPickingsButton = new javax.swing.JButton();
        pickingSeparator3 = new javax.swing.JToolBar.Separator();
        uncheckAllPickingsButton = new javax.swing.JButton();
        pickingSeparator1 = new javax.swing.JSeparator();
        pickingToolBar2 = new javax.swing.JToolBar();
        pickingFilterTextField = new javax.swing.JTextField();
        pickingClearFilterButton = new javax.swing.JButton();
        pickingSeparator2 = new javax.swing.JSeparator();
        pickingTableViewPlaceHolder = new javax.swing.JLabel();
        infoPanel = new javax.swing.JPanel();
        infoToolBar1 = new javax.swing.JToolBar();
        infoFiller = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        infoLabel = new javax.swing.JLabel();
        infoFiller2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        uncheckAllInfosButton = new javax.swing.JButton();
        infoSeparator1 = new javax.swing.JSeparator();
        infoToolBar2 = new javax.swing.JToolBar();
        infoFilterTextField = new javax.swing.JTextField();
        infoClearFilterButton = new javax.swing.JButton();
        infoSeparator2 = new javax.swing.JSeparator();
        infoTableViewPlaceHolder = new javax.swing.JLabel();
        generationPanel = new javax.swing.JPanel();
        generationToolBar = new javax.swing.JToolBar();
        generationFiller1 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        generationLabel = new javax.swing.JLabel();
        generationFiller2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        removeGenerationButton = new javax.swing.JButton();
        generationSeparator4 = new javax.swing.JToolBar.Separator();
        clearGenerationsButton = new javax.swing.JButton();
        generationSeparator5 = new javax.swing.JToolBar.Separator();
        showAllGenerationsButton = new javax.swing.JButton();
        generationSeparator3 = new javax.swing.JToolBar.Separator();
        revertGenerationButton = new javax.swing.JButton();
        generationSeparator2 = new javax.swing.JToolBar.Separator();
        confirmGenerationButton = new javax.swing.JButton();
        generationSeparator1 = new javax.swing.JToolBar.Separator();
        exitGenerationButton = new javax.swing.JButton();
        generationSeparator = new javax.swing.JSeparator();
        generationTableViewPlaceHolder = new javax.swing.JLabel();

        // This background shows through the panels, split panes and toolbars set non-opaque below.
        setBackground(new java.awt.Color(255, 204, 204));

        verticalSplitPane.setBorder(null);
        // The divider sits at three fifths of the usable screen height. It is computed in integer
        // arithmetic with the multiplication first, so a height of 1040 pixels gives 624.
        verticalSplitPane.setDividerLocation(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height*3/5);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        verticalSplitPane.setOpaque(false);

        upperPanel.setOpaque(false);

        outterHorizontalSplitPane.setBorder(null);
        // The outer divider sits at three quarters of the usable width, so 1440 of 1920 pixels go
        // to the sample and picking tables and the rest to info.
        outterHorizontalSplitPane.setDividerLocation(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().width*3/4);
        outterHorizontalSplitPane.setOpaque(false);

        innerHorizontalSplitPane.setBorder(null);
        // The inner divider sits at a quarter of the usable width, 480 of 1920 pixels for the
        // sample table, measured within the outer split's left side.
        innerHorizontalSplitPane.setDividerLocation(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().width*1/4);
        innerHorizontalSplitPane.setOpaque(false);

        samplePanel.setOpaque(false);

        // Toolbars are fixed in place and transparent so the panel background shows through.
        sampleToolBar1.setFloatable(false);
        sampleToolBar1.setRollover(true);
        sampleToolBar1.setOpaque(false);
        sampleToolBar1.add(sampleFiller1);

        sampleLabel.setText("Sample");
        sampleToolBar1.add(sampleLabel);
        sampleToolBar1.add(sampleFiller2);

        // Placeholder icon and text; postInit's setAction replaces both with the action's values.
        addSampleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/add16.png"))); // NOI18N
        addSampleButton.setText("Add");
        addSampleButton.setFocusable(false);
        addSampleButton.setOpaque(false);
        sampleToolBar1.add(addSampleButton);

        removeSampleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_2.png"))); // NOI18N
        removeSampleButton.setText("Remove");
        removeSampleButton.setFocusable(false);
        removeSampleButton.setOpaque(false);
        sampleToolBar1.add(removeSampleButton);
        sampleToolBar1.add(sampleSeparator3);

        clearSamplesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))); // NOI18N
        clearSamplesButton.setText("Clear");
        clearSamplesButton.setFocusable(false);
        clearSamplesButton.setOpaque(false);
        sampleToolBar1.add(clearSamplesButton);

        sampleToolBar2.setFloatable(false);
        sampleToolBar2.setRollover(true);
        sampleToolBar2.setOpaque(false);
        sampleToolBar2.add(sampleFilterTextField);

        sampleClearFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        sampleClearFilterButton.setFocusable(false);
        sampleClearFilterButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        sampleClearFilterButton.setOpaque(false);
        sampleClearFilterButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        sampleToolBar2.add(sampleClearFilterButton);

        // Stands in for the sample table view until postInit calls replace on this panel's layout.
        sampleTableViewPlaceHolder.setText("[SAMPLE TABLE VIEW PLACE HOLDER]");

        // Horizontally every child spans the panel width, with 250 as the toolbar's preferred
        // width.
        org.jdesktop.layout.GroupLayout samplePanelLayout = new org.jdesktop.layout.GroupLayout(samplePanel);
        samplePanel.setLayout(samplePanelLayout);
        samplePanelLayout.setHorizontalGroup(
            samplePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(sampleToolBar1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
            .add(sampleSeparator1)
            .add(sampleTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(sampleToolBar2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, sampleSeparator2)
        );
        // Vertically the toolbar is fixed at 25 pixels, the separators and the filter bar keep
        // their preferred heights with no gaps, and only the placeholder stretches.
        samplePanelLayout.setVerticalGroup(
            samplePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(samplePanelLayout.createSequentialGroup()
                .add(sampleToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(sampleSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(sampleToolBar2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(sampleSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(sampleTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE))
        );

        innerHorizontalSplitPane.setLeftComponent(samplePanel);

        pickingPanel.setOpaque(false);

        pickingToolBar1.setFloatable(false);
        pickingToolBar1.setRollover(true);
        pickingToolBar1.setOpaque(false);
        pickingToolBar1.add(pickingFiller1);

        pickingLabel.setText("Picking List");
        pickingToolBar1.add(pickingLabel);
        pickingToolBar1.add(pickingFiller2);

        checkAllPickingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/checkall16_3.png"))); // NOI18N
        checkAllPickingsButton.setText("All");
        checkAllPickingsButton.setFocusable(false);
        checkAllPickingsButton.setOpaque(false);
        pickingToolBar1.add(checkAllPickingsButton);
        pickingToolBar1.add(pickingSeparator3);

        uncheckAllPickingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16_2.png"))); // NOI18N
        uncheckAllPickingsButton.setText("None");
        uncheckAllPickingsButton.setFocusable(false);
        uncheckAllPickingsButton.setOpaque(false);
        pickingToolBar1.add(uncheckAllPickingsButton);

        pickingToolBar2.setFloatable(false);
        pickingToolBar2.setRollover(true);
        pickingToolBar2.setOpaque(false);
        pickingToolBar2.add(pickingFilterTextField);

        pickingClearFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        pickingClearFilterButton.setFocusable(false);
        pickingClearFilterButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pickingClearFilterButton.setOpaque(false);
        pickingClearFilterButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        pickingToolBar2.add(pickingClearFilterButton);

        pickingTableViewPlaceHolder.setText("[PICKING TABLE VIEW PLACE HOLDER]");

        // Same arrangement as the sample panel, with a preferred toolbar width of 395 pixels.
        org.jdesktop.layout.GroupLayout pickingPanelLayout = new org.jdesktop.layout.GroupLayout(pickingPanel);
        pickingPanel.setLayout(pickingPanelLayout);
        pickingPanelLayout.setHorizontalGroup(
            pickingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pickingToolBar1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
            .add(pickingSeparator1)
            .add(pickingTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(pickingToolBar2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(pickingSeparator2)
        );
        pickingPanelLayout.setVerticalGroup(
            pickingPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pickingPanelLayout.createSequentialGroup()
                .add(pickingToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(pickingSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(pickingToolBar2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(pickingSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(pickingTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE))
        );

        innerHorizontalSplitPane.setRightComponent(pickingPanel);

        // The inner split becomes the left side of the outer split, and info goes on its right.
        outterHorizontalSplitPane.setLeftComponent(innerHorizontalSplitPane);

        infoPanel.setOpaque(false);

        infoToolBar1.setFloatable(false);
        infoToolBar1.setRollover(true);
        infoToolBar1.setOpaque(false);
        infoToolBar1.add(infoFiller);

        infoLabel.setText("Information");
        infoToolBar1.add(infoLabel);
        infoToolBar1.add(infoFiller2);

        uncheckAllInfosButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16_2.png"))); // NOI18N
        uncheckAllInfosButton.setText("None");
        uncheckAllInfosButton.setFocusable(false);
        uncheckAllInfosButton.setOpaque(false);
        infoToolBar1.add(uncheckAllInfosButton);

        infoToolBar2.setFloatable(false);
        infoToolBar2.setRollover(true);
        infoToolBar2.setOpaque(false);
        infoToolBar2.add(infoFilterTextField);

        infoClearFilterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        infoClearFilterButton.setFocusable(false);
        infoClearFilterButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        infoClearFilterButton.setOpaque(false);
        infoClearFilterButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        infoToolBar2.add(infoClearFilterButton);

        infoTableViewPlaceHolder.setText("[INFO TABLE VIEW PLACE HOLDER]");

        // Same arrangement again, with the info placeholder preferring a width of 245 pixels.
        org.jdesktop.layout.GroupLayout infoPanelLayout = new org.jdesktop.layout.GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
            infoPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(infoToolBar1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(infoSeparator1)
            .add(infoTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, infoToolBar2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, infoSeparator2)
        );
        infoPanelLayout.setVerticalGroup(
            infoPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(infoPanelLayout.createSequentialGroup()
                .add(infoToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(infoSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(infoToolBar2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(infoSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(infoTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE))
        );

        outterHorizontalSplitPane.setRightComponent(infoPanel);

        // The upper panel only wraps the outer split so it fills the top part of the vertical
        // split.
        org.jdesktop.layout.GroupLayout upperPanelLayout = new org.jdesktop.layout.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(outterHorizontalSplitPane)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(outterHorizontalSplitPane)
        );

        // The three upper tables sit above the generation table in the vertical split.
        verticalSplitPane.setTopComponent(upperPanel);

        generationPanel.setOpaque(false);

        generationToolBar.setFloatable(false);
        generationToolBar.setRollover(true);
        generationToolBar.setOpaque(false);
        generationToolBar.add(generationFiller1);

        generationLabel.setText("Generated");
        generationToolBar.add(generationLabel);
        generationToolBar.add(generationFiller2);

        removeGenerationButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_2.png"))); // NOI18N
        removeGenerationButton.setText("Remove");
        removeGenerationButton.setFocusable(false);
        removeGenerationButton.setOpaque(false);
        generationToolBar.add(removeGenerationButton);
        generationToolBar.add(generationSeparator4);

        clearGenerationsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))); // NOI18N
        clearGenerationsButton.setText("Clear");
        clearGenerationsButton.setFocusable(false);
        clearGenerationsButton.setOpaque(false);
        generationToolBar.add(clearGenerationsButton);
        generationToolBar.add(generationSeparator5);

        showAllGenerationsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/tableview16.png"))); // NOI18N
        showAllGenerationsButton.setText("Show All");
        showAllGenerationsButton.setFocusable(false);
        showAllGenerationsButton.setOpaque(false);
        generationToolBar.add(showAllGenerationsButton);
        generationToolBar.add(generationSeparator3);

        revertGenerationButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))); // NOI18N
        revertGenerationButton.setText("Revert");
        revertGenerationButton.setFocusable(false);
        revertGenerationButton.setOpaque(false);
        generationToolBar.add(revertGenerationButton);
        generationToolBar.add(generationSeparator2);

        confirmGenerationButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))); // NOI18N
        confirmGenerationButton.setText("Confirm");
        confirmGenerationButton.setFocusable(false);
        confirmGenerationButton.setOpaque(false);
        generationToolBar.add(confirmGenerationButton);
        generationToolBar.add(generationSeparator1);

        exitGenerationButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))); // NOI18N
        exitGenerationButton.setText("Exit");
        exitGenerationButton.setFocusable(false);
        exitGenerationButton.setOpaque(false);
        generationToolBar.add(exitGenerationButton);

        generationTableViewPlaceHolder.setText("[GENERATION TABLE VIEW PLACE HOLDER]");

        // The placeholder's preferred width of 900 pixels sets the generation panel's base width.
        org.jdesktop.layout.GroupLayout generationPanelLayout = new org.jdesktop.layout.GroupLayout(generationPanel);
        generationPanel.setLayout(generationPanelLayout);
        generationPanelLayout.setHorizontalGroup(
            generationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(generationToolBar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, generationSeparator)
            .add(generationTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
        );
        // The generation panel has no filter bar, and only its table stretches, from a preferred
        // height of 218 pixels.
        generationPanelLayout.setVerticalGroup(
            generationPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(generationPanelLayout.createSequentialGroup()
                .add(generationToolBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(generationSeparator, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(generationTableViewPlaceHolder, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE))
        );

        // On a vertical split, setRightComponent places the generation panel at the bottom.
        verticalSplitPane.setRightComponent(generationPanel);

        // The whole view is the vertical split, filling the panel in both directions.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(verticalSplitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(verticalSplitPane)
        );
    }// </editor-fold>//GEN-END:initComponents
}
