/*
 * Builds and runs a Swing picking screen: the user searches a filter block, picks or overwrites
 * rows into an editable input block, and sees related info blocks and an optional quantity matrix
 * for whichever filter or input row is selected. The private constructor merges block and client
 * configuration, builds a presentation model and view for each block, nests them into cascading
 * views, creates the actions, and then calls initComponents and postInit to wire listeners,
 * toolbars and divider positions. A single selection in the filter or input table becomes the
 * trigger that loadInfos and loadMatrix read. Edits from the matrix, pick, overwrite and custom
 * actions all go into inputBlock, and most pass through markUpdates with the input listeners
 * detached. Confirming sorts the input rows into positiveObjects and negativeObjects for the
 * caller; cleanup saves the layout configuration before tearing everything down.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance listens to criteria property changes, to table selection changes in every block, to
 * activation of the tabbed info section and to matrix edits, and tells the sources apart by
 * comparing object identity.
 */
class InputView extends View implements PropertyChangeListener,
        ListSelectionListener, CascadingViewListener,
        MatrixView.MatrixViewListener {

    /**
     * The constructor is private, so this is the way to get an instance; it does all wiring,
     * including initComponents and postInit, so the returned view is ready to be put into a
     * container.
     */
    static synchronized View createInputView(final boolean forEditing, final boolean isAction,
            final Properties clientConfig, final Set<CriteriaItem> preloadedCriteriaItems,
            final Block clientRecoveringSampleBlock, final Block filterBlock,
            final Block inputBlock, final LinkedHashMap<Block, Boolean> infoBlocks,
            final MatrixAdapter matrixAdapter, final InputAdapter inputAdapter) {
        final InputView inputView = new InputView(forEditing, isAction, clientConfig, preloadedCriteriaItems, clientRecoveringSampleBlock, filterBlock,
                inputBlock, infoBlocks, matrixAdapter, inputAdapter);
        return inputView;
    }

    /**
     * Wraps the view in a modal dialog with no owner frame and fills the largest usable screen
     * area with it.
     */
    static synchronized void showInputDialog(final String suggestedTitle,
            final InputView inputView) {
        final JDialog dialog = new JDialog((Frame) null, true);
        // The close button does nothing on its own; windowClosing sends it through doExitInput,
        // which asks for confirmation before the container is disposed.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                inputView.doExitInput();
            }
        });
        dialog.getContentPane().add(inputView);
        // pack and setLocationRelativeTo are done first, and setBounds then replaces both size and
        // position with the maximum window bounds of the local graphics environment.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        dialog.setBounds(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        // The dialog is modal, so this call blocks the calling thread until the dialog is closed.
        dialog.setVisible(true);
    }

    /**
     * Saves the configuration first, because it reads the root divider location and asks each
     * presentation model to persist, and both are cleaned up further down.
     */
    @Override
    public void cleanup() {
        persisteCurrentConfigsToClient();

        selfMaintainedConfig.clear();
        loadedInfoIndexes.clear();
        pickFromInfoActions.clear();
        overwriteFromInfoActions.clear();
        filterBlock.cleanup();
        inputBlock.cleanup();
        // Takes from the front until the list is empty, so each info block is cleaned once and the
        // list ends empty; the same pattern is used for the info presentation models and views
        // below.
        while (!infoBlocks.isEmpty()) {
            infoBlocks.remove(0).cleanup();
        }
        cellTriggeredBlocks.clear();

        filterCriteriaPM.cleanup();
        filterBlockFullPM.cleanup();
        inputBlockFullPM.cleanup();
        while (!infoBlockFullPMs.isEmpty()) {
            infoBlockFullPMs.remove(0).cleanup();
        }

        filterCriteriaView.cleanup();
        filterBlockFullView.cleanup();
        filterMatrixView.cleanup();
        filterHorizontalSplitView.cleanup();
        inputBlockFullView.cleanup();
        inputBlockContainingView.cleanup();
        while (!infoBlockFullViews.isEmpty()) {
            infoBlockFullViews.remove(0).cleanup();
        }
        for (ImageView imageView : imageViews) {
            imageView.cleanup();
        }
        imageViews.clear();
        leftMainCascadingView.cleanup();
        // rightMainCascadingView is null when no info blocks were supplied.
        if (rightMainCascadingView != null) {
            rightMainCascadingView.cleanup();
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Switching between generic and field search changes the criteria view's height, so the
        // left main view is resized to fit CRITERIA_VIEW_ROW_COUNT rows of it.
        if ("genericSearch".equals(evt.getPropertyName())) {
            leftMainCascadingView.setMainViewPreferredHeight(filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }

    /**
     * Shared listener for the filter and input tables, which postInit registers, and for each info
     * table that has a pick-from-info or overwrite-from-info action.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Only the final event of a drag or range change is handled.
        if (e.getValueIsAdjusting()) {
            return;
        }
        // Any selection change can change which actions apply and which bean is reported as
        // selected, whatever table it came from.
        resetEnablements();
        updateLastSelectedBean((ListSelectionModel) e.getSource());
        // Only a change in the filter or input table counts as a new trigger; info table
        // selections never reload infos or the matrix.
        if ((e.getSource() == filterBlockFullPM.getBlockTablePM().getListSelectionModel())
                || (e.getSource() == inputBlockFullPM.getBlockTablePM().getListSelectionModel())) {
            // Emptying every info block and forgetting which were loaded makes loadInfos query all
            // eligible blocks again for the new row.
            for (Block infoBlock : infoBlocks) {
                infoBlock.clear();
            }
            loadedInfoIndexes.clear();
            // Remembered so that loadInfos, loadMatrix and later tab activations work from the
            // table the user last clicked.
            triggeringListSelectionModel = (ListSelectionModel) e.getSource();
            loadInfos();
            loadMatrix();
            // Only one of the filter and input tables keeps a selection. The listener is detached
            // while the other table is cleared, so clearing it does not call this method again and
            // overwrite triggeringListSelectionModel with the table that was just cleared.
            final ListSelectionModel theOtherListSelectionModel = triggeringListSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() ? inputBlockFullPM.getBlockTablePM().getListSelectionModel() : filterBlockFullPM.getBlockTablePM().getListSelectionModel();
            theOtherListSelectionModel.removeListSelectionListener(this);
            theOtherListSelectionModel.clearSelection();
            theOtherListSelectionModel.addListSelectionListener(this);
        }
    }

    /**
     * Registered only on the cascading view that holds info blocks from index INFO_SECTION_COUNT -
     * 1 onward, so adding 2 turns the cascaded position into an infoBlocks index; position 1
     * becomes info block 3.
     */
    @Override
    public void cascadedViewActivated(View mainView, View cascadedView, int indexOfCascadedView) {
        activateTabbedInfoBlock(indexOfCascadedView + INFO_SECTION_COUNT - 1);
    }

    /**
     * Applies a confirmed matrix to the input block in three passes: cells that existed and
     * changed update matching rows, new cells append rows, and cells that disappeared remove their
     * matching rows. picking is set and the selection and block listeners are detached so that
     * each row change does not run valueChanged or doInputBlockModified, which would rebuild the
     * matrix in the middle of the edit; the finally block restores all three.
     */
    @Override
    public void matrixViewConfirmed(String stkId, List<MatrixSection> rowSections, List<MatrixSection> columnSections, Map<Point, BigDecimal> oldMatrixValues, Map<Point, BigDecimal> newMatrixValues) {
        try {
            picking = true;
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
            inputBlock.removeBlockListener(inputBlockListener);
            // The adapter's mapping for this stock id is read once and passed to every updateBean
            // call below.
            final Map<String, String> mapping = matrixAdapter.getRelateMapping(stkId);
            for (Point newPoint : newMatrixValues.keySet()) {
                // Point.x indexes rowSections and Point.y indexes columnSections; when an axis has
                // no sections its key is null, so the matrix has one dimension.
                final String rowSectionKey = rowSections.isEmpty() ? null : rowSections.get(newPoint.x).getSectionKey();
                final String columnSectionKey = columnSections.isEmpty() ? null : columnSections.get(newPoint.y).getSectionKey();
                final BigDecimal newValue = newMatrixValues.get(newPoint);

                // Only cells present before the edit with a different value are handled here; new
                // cells are handled by the insert passes below.
                if (oldMatrixValues.containsKey(newPoint)) {
                    final BigDecimal oldValue = oldMatrixValues.get(newPoint);
                    if (!oldValue.equals(newValue)) {
                        final List<Integer> matchingIndexList = findMatchingIndexList(stkId, rowSectionKey, columnSectionKey);
                        if (!matchingIndexList.isEmpty()) {
                            // The change is written into the last matching row.
                            final int index = matchingIndexList.get(matchingIndexList.size() - 1);
                            final Object rowObject = inputBlock.readObjectNow(index, null);
                            final Object beanCopy = BeanUtils.cloneBean(rowObject);
                            // loadMatrix shows the sum of all matching rows in a cell, so with
                            // several matches only the difference is added to the last row, and a
                            // null row value counts as zero. Rows holding 6 and 4 show 10;
                            // changing the cell to 12 sets the last row to 4 + (12 - 10) = 6.
                            if (matchingIndexList.size() > 1) {
                                BigDecimal currentMatrixValue = matrixAdapter.toMatrixValue(rowObject);
                                currentMatrixValue = (currentMatrixValue == null ? ZERO : currentMatrixValue).add(newValue.subtract(oldValue));
                                matrixAdapter.updateBean(beanCopy, rowSectionKey, columnSectionKey, mapping, currentMatrixValue);
                            } else {
                                // With one matching row the cell value equals that row's value, so
                                // the new value is written as it is.
                                matrixAdapter.updateBean(beanCopy, rowSectionKey, columnSectionKey, mapping, newValue);
                            }
                            // markUpdates compares the edited clone with the stored row and writes
                            // only properties that changed, here without bypassing security
                            // control.
                            markUpdates(index, rowObject, beanCopy, false);
                        }
                        matchingIndexList.clear();
                    }
                }
            }
            // With one axis, the outer loop over sections makes the appended rows come out in
            // section order rather than in the key order of the new-values map.
            if (rowSections.isEmpty() || columnSections.isEmpty()) {
                final boolean isRowSection = !rowSections.isEmpty();
                for (MatrixSection section : isRowSection ? rowSections : columnSections) {
                    for (Point newPoint : newMatrixValues.keySet()) {
                        final String sectionKey = isRowSection ? rowSections.get(newPoint.x).getSectionKey() : columnSections.get(newPoint.y).getSectionKey();
                        final BigDecimal newValue = newMatrixValues.get(newPoint);
                        if (!oldMatrixValues.containsKey(newPoint) && (isRowSection ? section.equals(rowSections.get(newPoint.x)) : section.equals(columnSections.get(newPoint.y)))) {
                            // A blank row is inserted after the last row; Math.max keeps the
                            // position at 0 for an empty block. The index passed to markUpdates
                            // below assumes the new row is now the last one.
                            final Object insertedObject = inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
                            final Object beanCopy = BeanUtils.cloneBean(insertedObject);
                            // Only the key of the axis in use is set; the other key is passed as
                            // null.
                            matrixAdapter.updateBean(beanCopy, isRowSection ? sectionKey : null, isRowSection ? null : sectionKey, mapping, newValue);
                            markUpdates(inputBlock.getBlockSize() - 1, insertedObject, beanCopy, false);
                        }
                    }
                }
            } else {
                // With both axes, new cells are appended ordered by row section and then by column
                // section, and each row gets both keys.
                for (MatrixSection rowSection : rowSections) {
                    for (MatrixSection columnSection : columnSections) {
                        for (Point newPoint : newMatrixValues.keySet()) {
                            final String rowSectionKey = rowSections.isEmpty() ? null : rowSections.get(newPoint.x).getSectionKey();
                            final String columnSectionKey = columnSections.isEmpty() ? null : columnSections.get(newPoint.y).getSectionKey();
                            final BigDecimal newValue = newMatrixValues.get(newPoint);
                            if (!oldMatrixValues.containsKey(newPoint) && rowSection.equals(rowSections.get(newPoint.x)) && columnSection.equals(columnSections.get(newPoint.y))) {
                                final Object insertedObject = inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
                                final Object beanCopy = BeanUtils.cloneBean(insertedObject);
                                matrixAdapter.updateBean(beanCopy, rowSectionKey, columnSectionKey, mapping, newValue);
                                markUpdates(inputBlock.getBlockSize() - 1, insertedObject, beanCopy, false);
                            }
                        }
                    }
                }
            }
            // A cell present before but missing now removes every input row that matches its stock
            // id and section keys.
            for (Point oldPoint : oldMatrixValues.keySet()) {
                if (!newMatrixValues.containsKey(oldPoint)) {
                    final String rowSectionKey = rowSections.isEmpty() ? null : rowSections.get(oldPoint.x).getSectionKey();
                    final String columnSectionKey = columnSections.isEmpty() ? null : columnSections.get(oldPoint.y).getSectionKey();
                    final List<Integer> matchingIndexList = findMatchingIndexList(stkId, rowSectionKey, columnSectionKey);
                    for (int index : matchingIndexList) {
                        inputBlock.removeAt(index);
                    }
                    matchingIndexList.clear();
                }
            }
            // The edits above may enable confirmation or other actions.
            resetEnablements();
        } catch (Throwable throwable) {
            // An exception is logged and not rethrown; rows already changed before it stay
            // changed, and the finally block still restores the listeners.
            LOG.error("error confirming matrix", throwable);
        } finally {
            picking = false;
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
            inputBlock.addBlockListener(inputBlockListener);
        }
    }

    @Override
    public void matrixCellSelected(MatrixSection rowSection, MatrixSection columnSection) {
        // Without a matrix adapter a cell click does nothing.
        if (matrixAdapter == null) {
            return;
        }
        // Every info block, including a tabbed one that is not active, is reloaded by the adapter
        // for the clicked row and column section.
        for (Block infoBlock : infoBlocks) {
            matrixAdapter.reloadInfoBlockBasedOnMatrix(infoBlock, rowSection, columnSection);
        }
    }

    public boolean isGenericMode() {
        return filterCriteriaPM.isGenericSearch();
    }

    /**
     * Returns null unless exactly one filter row is selected, since getSelectedIndex reports -1
     * for an empty or multi-row selection.
     */
    public Object getSelectedFilterBean() {
        final ListSelectionModel filterListSelectionModel = filterBlockFullPM.getBlockTablePM().getListSelectionModel();
        final int filterSelectedIndex = getSelectedIndex(filterListSelectionModel);
        if (filterSelectedIndex < 0) {
            return null;
        }
        return filterBlock.readObjectNow(filterSelectedIndex, null);
    }

    /**
     * Returns the bean of the last single-row selection in any table, which doPick and doOverwrite
     * also set from their source table; it is null after an empty or multi-row selection.
     */
    public Object getSelectedBean() {
        return lastSelectedBean;
    }

    /**
     * The custom view goes into the container that also holds the input block's view.
     */
    public void installCustomView(View customView) {
        inputBlockContainingView.installCustomView(customView);
    }

    /**
     * block must be the filter, input or one of the info blocks; for any other block
     * findBlockFullView returns null and this call throws a NullPointerException. The same rule
     * holds for the installing methods below.
     */
    public void installComponent(Block block, Action action, boolean shared) {
        if (shared) {
            findBlockFullView(block).installToSharedFunctionMenu(action);
        } else {
            findBlockFullView(block).installComponent(action);
        }
    }

    public void installComponent(Block block, JComponent component) {
        findBlockFullView(block).installComponent(component);
    }

    public void installMenuItem(Block block, Action... actions) {
        findBlockFullView(block).installMenuItem(actions);
    }

    public void setMultiSelectionVisible(Block block, boolean multiSelectionVisible) {
        findBlockFullView(block).setMultiSelectionVisible(multiSelectionVisible);
    }

    public void expandAggregations(Block block) {
        findBlockFullView(block).expandAggregations();
    }

    /**
     * Makes a cell selection in masterBlock reload detailBlock. The pair is recorded so that
     * loadInfos leaves detailBlock alone when the trigger row changes.
     */
    public void setupCellTrigger(final Block masterBlock, final Block detailBlock) {
        cellTriggeredBlocks.put(masterBlock, detailBlock);

        final BlockFullPM masterBlockFullPM = findBlockFullPM(masterBlock);
        final BlockTablePM masterBlockTablePM = masterBlockFullPM.getBlockTablePM();
        final TableColumnModel masterTableColumnModel = masterBlockTablePM.getBlockTableColumnModel();
        final ListSelectionModel horizontalMasterListSelectionModel = masterBlockTablePM.getListSelectionModel();
        // The column model's selection tracks the selected column; listening to it as well as the
        // row model makes a click on another cell in the same row reload the detail too.
        final ListSelectionModel verticalMasterListSelectionModel = masterTableColumnModel.getSelectionModel();
        final ListSelectionListener listSelectionListener = new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                try {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // If either no row or no column is selected, the detail block is emptied and
                    // not queried.
                    if (horizontalMasterListSelectionModel.isSelectionEmpty() || verticalMasterListSelectionModel.isSelectionEmpty()) {
                        detailBlock.clear();
                        return;
                    }
                    // The first selected column is turned from its view position into its model
                    // index, so column reordering does not change which name is used.
                    int viewIndex = verticalMasterListSelectionModel.getMinSelectionIndex();
                    TableColumn tableColumn = masterTableColumnModel.getColumn(viewIndex);
                    int modelIndex = tableColumn.getModelIndex();
                    String selectedColumnName = masterBlockTablePM.getEffectiveColumnName(modelIndex);

                    // A multi-row selection gives -1 and leaves the detail block as it is.
                    int selectedIndex = getSelectedIndex(horizontalMasterListSelectionModel);
                    if (selectedIndex < 0) {
                        return;
                    }
                    Object object = masterBlock.readObjectNow(selectedIndex, null);
                    if (object != null) {
                        // Each readable property of the master row becomes an "=" criterion;
                        // "class" is skipped because describe also reports getClass.
                        Map map = PropertyUtils.describe(object);
                        Set<CriteriaItem> criteriaItems = new HashSet<>();
                        for (Object key : map.keySet()) {
                            if (SKIPPING_PROPERTY.equals(key)) {
                                continue;
                            }
                            String fieldName = (String) key;
                            Class type = PropertyUtils.getPropertyType(object, fieldName);
                            CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                            criteriaItem.setKeyWord("=");
                            criteriaItem.setValue(map.get(key));
                            criteriaItems.add(criteriaItem);
                        }
                        // An extra criterion that is not a bean property passes the selected
                        // column's name to the detail block.
                        CriteriaItem virtualCriteriaItem = new CriteriaItem("selectedColumnName", String.class);
                        virtualCriteriaItem.setKeyWord("=");
                        virtualCriteriaItem.setValue(selectedColumnName);
                        criteriaItems.add(virtualCriteriaItem);
                        // Earlier criteria are cleared so that each reload filters only by the
                        // current row and column.
                        detailBlock.getCriteria().clearCriteriaItems();
                        detailBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[]{}));
                        detailBlock.loadData();
                    }
                } catch (Throwable throwable) {
                    // Failures are logged and swallowed so that a bad row does not break selection
                    // handling.
                    LOG.error("error", throwable);
                }
            }
        };

        horizontalMasterListSelectionModel.addListSelectionListener(listSelectionListener);
        verticalMasterListSelectionModel.addListSelectionListener(listSelectionListener);
    }

    /**
     * Only info blocks are accepted; another block is ignored.
     */
    public void setDoubleClickTriggeredAction(Block block, final Action action) {
        if (!infoBlocks.contains(block)) {
            return;
        }
        final int index = infoBlocks.indexOf(block);
        // An info table with a pick-from-info action already picks on double-click through
        // sharedMouseListener, so no second double-click action is added there.
        if (pickFromInfoActions.containsKey(index)) {
            return;
        }
        findBlockFullView(block).getBlockTableView().addBlockTableMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Popup triggers and single clicks are ignored, so only a double-click runs the
                // action.
                if (e.isPopupTrigger() || e.getClickCount() < 2) {
                    return;
                }
                // A disabled action is not run; it receives a null event.
                if (action.isEnabled()) {
                    action.actionPerformed(null);
                }
            }
        });
    }

    /**
     * Forgetting the loaded indexes makes loadInfos query every eligible info block again for the
     * current trigger row.
     */
    public void reloadInfos() {
        loadedInfoIndexes.clear();
        loadInfos();
    }

    public void hideInputArea() {
        inputBlockContainingView.removeAll();
        // The filter split view's parent must be a JSplitPane. Its contents are replaced by the
        // filter split view alone with a zero-size divider at 0, so the filter area takes all the
        // space.
        final JSplitPane splitPane = (JSplitPane) filterHorizontalSplitView.getParent();
        splitPane.removeAll();
        splitPane.setDividerSize(0);
        splitPane.setDividerLocation(0);
        splitPane.setBottomComponent(filterHorizontalSplitView);
    }

    public void setPreloadedCriteriaItems(Set<CriteriaItem> criteriaItems) {
        // Null or empty sets are ignored. Unlike the constructor, this switches the criteria view
        // to field search rather than generic search.
        if ((criteriaItems == null) || criteriaItems.isEmpty()) {
            return;
        }
        filterCriteriaPM.requestPreloadCriteriaItems(criteriaItems);
        filterCriteriaPM.requestGenericSearch(false);
    }

    /**
     * Bypasses the criteria view: the filter block's criteria are replaced with the given items
     * and the block is queried at once; criteriaItems must not be null.
     */
    public void queryWithPreloaded(final Set<CriteriaItem> criteriaItems) {
        filterBlock.getCriteria().clearCriteriaItems();
        for (CriteriaItem criteriaItem : criteriaItems) {
            filterBlock.getCriteria().addCriteriaItem(criteriaItem);
        }
        filterBlock.loadData();
    }

    public void setSwitchingSearchStyleVisible(boolean visible) {
        filterCriteriaView.setSwitchingSearchStyleVisible(visible);
    }

    public void requestGenericSearch(boolean generic) {
        filterCriteriaPM.requestGenericSearch(generic);
    }

    public void addKeyWordLimit(String fieldName, String... keyWords) {
        filterCriteriaPM.addKeyWordLimit(fieldName, keyWords);
    }

    public void setKeyWordVisible(boolean visible) {
        filterCriteriaPM.setKeyWordVisible(visible);
    }

    /**
     * Like the other lookups, this throws a NullPointerException for a block this view does not
     * hold.
     */
    ListSelectionModel getSelectionModel(final Block block) {
        return findBlockFullPM(block).getBlockTablePM().getListSelectionModel();
    }

    /**
     * Returns null for a block this view does not hold.
     */
    BlockFullPM getBlockFullPM(final Block block) {
        return findBlockFullPM(block);
    }

    ValueContext[] getValueContexts() {
        return filterBlock.getValueContexts();
    }

    /**
     * Runs after initComponents, because it swaps the placeholder labels and reads the split pane
     * that initComponents creates.
     */
    private void postInit() {
        filterBlock.getCriteria().setContentMaintained(true);

        // Pick, duplicate, insert, remove, revert and confirm are put on the toolbars only in
        // editing mode; resetEnablements also keeps them disabled otherwise.
        if (forEditing) {
            filterBlockFullView.installComponent(pickAction);
            filterBlockFullView.installComponent(new JToolBar.Separator());

            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getDuplicateAction());
            inputBlockFullView.installComponent(new JToolBar.Separator());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getInsertAction());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getRemoveAction());
            inputBlockFullView.installComponent(inputBlockFullPM.getBlockTablePM().getRevertAction());
            inputBlockFullView.installComponent(new JToolBar.Separator());
            inputBlockFullView.installComponent(confirmInputAction);
            inputBlockFullView.installComponent(new JToolBar.Separator());
        }
        // The exit button, and the Escape binding below, are added only when the view runs as an
        // action.
        if (isAction) {
            inputBlockFullView.installComponent(exitInputAction);
        }
        // Each custom action shows only when the input adapter declares support for it.
        if (inputAdapter != null) {
            if (inputAdapter.isCustomInsertSupported()) {
                inputBlockFullView.installComponent(new JToolBar.Separator());
                inputBlockFullView.installComponent(customInsertAction);
            }
            if (inputAdapter.isCustomUpdateSupported()) {
                inputBlockFullView.installComponent(new JToolBar.Separator());
                inputBlockFullView.installComponent(customUpdateAction);
            }
            if (inputAdapter.isCustomPurge()) {
                inputBlockFullView.installComponent(purgeInputAction);
            }
        }
        filterCriteriaView.setSearchAction(searchAction);

        // The filter and input selection models get this view as listener, and the filter table
        // gets the double-click pick listener.
        filterBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        filterBlockFullView.getBlockTableView().addBlockTableMouseListener(sharedMouseListener);
        filterMatrixView.addMatrixViewListener(this);
        inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        inputBlock.addBlockListener(inputBlockListener);
        // With info blocks, the cascading views replace the placeholder labels in both split pane
        // halves. Without them the split pane is emptied and the left cascading view takes its
        // place in this panel, sized to the split pane's preferred size.
        if (rightMainCascadingView != null) {
            ((GroupLayout) (leftPanel.getLayout())).replace(leftMainCascadingViewPlaceHolder, leftMainCascadingView);
            ((GroupLayout) (rightPanel.getLayout())).replace(rightMainCascadingViewPlaceHolder, rightMainCascadingView);
        } else {
            final Dimension preferredSize = rootSplitPane.getPreferredSize();
            rootSplitPane.removeAll();
            leftMainCascadingView.setPreferredSize(preferredSize);
            ((GroupLayout) (getLayout())).replace(rootSplitPane, leftMainCascadingView);
        }

        if (isAction) {
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape reach the exit action from any
            // focused child.
            getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
            getActionMap().put("escape", exitInputAction);
        }
        resetEnablements();

        // A negative persisted location means none was saved, and the divider then goes to two
        // thirds of the preferred width: 900 pixels give 600.
        final int persistedRootSplitPaneDividerLocation = PropertyUtility.getDividerLocation(selfMaintainedConfig, inputBlock.getEffectiveName());
        final int rootSplitPaneDividerLocation = persistedRootSplitPaneDividerLocation < 0 ? getPreferredSize().width * 2 / 3 : persistedRootSplitPaneDividerLocation;
        rootSplitPane.setDividerLocation(rootSplitPaneDividerLocation);

        // The filter table and matrix split starts at half the root divider location: 600 gives
        // 300.
        final int horizontalSplitViewPreferredDividerLocation = rootSplitPaneDividerLocation / 2;
        filterHorizontalSplitView.setPreferredDividerLocation(horizontalSplitViewPreferredDividerLocation);
    }

    /**
     * Each action is enabled only in editing mode. Pick needs one selected filter row; each
     * pick-from-info action needs one selected row in its info table; each overwrite action needs
     * one selected, not removed, input row and one selected info row; custom update needs one
     * input row that is not removed; confirm needs uncommitted changes; purge needs at least one
     * row in the input table.
     */
    private void resetEnablements() {
        final ListSelectionModel filterListSelectionModel = filterBlockFullPM.getBlockTablePM().getListSelectionModel();
        final int filterSelectedIndex = getSelectedIndex(filterListSelectionModel);
        pickAction.setEnabled((filterSelectedIndex >= 0) && forEditing);

        for (Integer infoIndex : pickFromInfoActions.keySet()) {
            ListSelectionModel infoListSelectionModel = infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel();
            int infoSelectedIndex = getSelectedIndex(infoListSelectionModel);
            Action pickFromInfoAction = pickFromInfoActions.get(infoIndex);
            pickFromInfoAction.setEnabled((infoSelectedIndex >= 0) && forEditing);
        }

        final ListSelectionModel inputListSelectionModel = inputBlockFullPM.getBlockTablePM().getListSelectionModel();
        final int inputSelectedIndex = getSelectedIndex(inputListSelectionModel);
        for (Integer infoIndex : overwriteFromInfoActions.keySet()) {
            ListSelectionModel infoListSelectionModel = infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel();
            int infoSelectedIndex = getSelectedIndex(infoListSelectionModel);
            Action overwriteFromInfoAction = overwriteFromInfoActions.get(infoIndex);
            overwriteFromInfoAction.setEnabled((inputSelectedIndex >= 0) && !inputBlock.isRemovedRow(inputSelectedIndex) && (infoSelectedIndex >= 0) && forEditing);
        }

        customUpdateAction.setEnabled((inputSelectedIndex >= 0) && !inputBlock.isRemovedRow(inputSelectedIndex) && forEditing);
        customInsertAction.setEnabled(forEditing);
        confirmInputAction.setEnabled(inputBlock.hasUncommittedChanges() && forEditing);
        purgeInputAction.setEnabled((inputBlockFullPM.getBlockTablePM().getBlockTableModel().getRowCount() > 0) && forEditing);
        inputBlockFullPM.getBlockTablePM().getInsertAction().setEnabled(forEditing);
    }

    /**
     * Adds at most one pick action per info index. The action picks from that info table's
     * selection; it starts disabled and resetEnablements enables it. It is placed on the toolbar
     * and in the menu, and the table gets this view as selection listener and the shared
     * double-click listener. The constructor calls this only after sharedMouseListener has been
     * created.
     */
    private void enablePickFromInfoAction(final int infoIndex) {
        if (pickFromInfoActions.containsKey(infoIndex)) {
            return;
        }
        Action pickFromInfoAction = new AbstractAction(bundle.getString("ACTION_PICK"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/pick16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPick(infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel());
            }
        };
        pickFromInfoAction.setEnabled(false);
        pickFromInfoActions.put(infoIndex, pickFromInfoAction);
        infoBlockFullViews.get(infoIndex).installComponent(pickFromInfoAction);
        infoBlockFullViews.get(infoIndex).installComponent(new JToolBar.Separator());
        infoBlockFullViews.get(infoIndex).installMenuItem(pickFromInfoAction);
        infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        infoBlockFullViews.get(infoIndex).getBlockTableView().addBlockTableMouseListener(sharedMouseListener);
    }

    /**
     * Adds at most one overwrite action per info index. It overwrites the selected input row from
     * that info table's selection, and the selection listener keeps its enablement current.
     */
    private void enableOverwriteFromInfoAction(final int infoIndex) {
        if (overwriteFromInfoActions.containsKey(infoIndex)) {
            return;
        }
        Action overwriteFromInfoAction = new AbstractAction(bundle.getString("ACTION_OVERWRITE"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/replace16_3.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOverwrite(infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel());
            }
        };
        overwriteFromInfoAction.setEnabled(false);
        overwriteFromInfoActions.put(infoIndex, overwriteFromInfoAction);
        infoBlockFullViews.get(infoIndex).installComponent(overwriteFromInfoAction);
        infoBlockFullViews.get(infoIndex).installMenuItem(overwriteFromInfoAction);
        infoBlockFullPMs.get(infoIndex).getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
    }

    /**
     * Returns the selected row only when exactly one row is selected; a null model, an empty
     * selection or several rows give -1. Rows 2 to 4 give -1, row 3 alone gives 3.
     */
    private int getSelectedIndex(final ListSelectionModel listSelectionModel) {
        return ((listSelectionModel == null) || listSelectionModel.isSelectionEmpty() || (listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex())) ? -1 : listSelectionModel.getMinSelectionIndex();
    }

    /**
     * Finds the block that owns the selection model by identity. Info models are matched by
     * position, which relies on infoBlockFullPMs and infoBlocks sharing the same order. An unknown
     * model or a missing selection leaves null.
     */
    private void updateLastSelectedBean(final ListSelectionModel listSelectionModel) {
        int selectedIndex = getSelectedIndex(listSelectionModel);
        if (selectedIndex < 0) {
            lastSelectedBean = null;
        } else {
            Block block = null;
            if (listSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel()) {
                block = filterBlock;
            } else if (listSelectionModel == (inputBlockFullPM.getBlockTablePM().getListSelectionModel())) {
                block = inputBlock;
            } else {
                for (int i = 0; i < infoBlockFullPMs.size(); i++) {
                    if (listSelectionModel == infoBlockFullPMs.get(i).getBlockTablePM().getListSelectionModel()) {
                        block = infoBlocks.get(i);
                        break;
                    }
                }
            }
            lastSelectedBean = block == null ? null : block.readObjectNow(selectedIndex, null);
        }
    }

    /**
     * Ignores an index outside the info blocks or one that is already active. The new index is
     * eligible in loadInfos, and an index already in loadedInfoIndexes is not queried again.
     */
    private void activateTabbedInfoBlock(int tabbedInfoBlockIndex) {
        if ((tabbedInfoBlockIndex < 0) || (tabbedInfoBlockIndex >= infoBlocks.size()) || (tabbedInfoBlockIndex == activatedTabbedInfoBlockIndex)) {
            return;
        }
        activatedTabbedInfoBlockIndex = tabbedInfoBlockIndex;
        loadInfos();
    }

    /**
     * Uses every property of the trigger row as an "=" criterion for the info blocks that are
     * eligible. A block is skipped if it is a cell-triggered detail or already loaded, and
     * otherwise loaded when its index is below 2, when it is index 2 and exactly three info blocks
     * exist, or when it is the active tab. With five info blocks and tab 3 active, blocks 0, 1 and
     * 3 load.
     */
    private void loadInfos() {
        try {
            if (infoBlocks.isEmpty() || (triggeringListSelectionModel == null)) {
                return;
            }
            // Only the filter and input tables can be triggers; any other model loads nothing.
            Block block = triggeringListSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() ? filterBlock : triggeringListSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel() ? inputBlock : null;
            if (block == null) {
                return;
            }
            // Without a single selected row nothing is loaded, and loadedInfoIndexes stays empty
            // until a later trigger.
            int selectedIndex = getSelectedIndex(triggeringListSelectionModel);
            if (selectedIndex < 0) {
                return;
            }
            Object object = block.readObjectNow(selectedIndex, null);
            if (object == null) {
                return;
            }
            Map map = PropertyUtils.describe(object);
            Set<CriteriaItem> criteriaItems = new HashSet<>();
            for (Object key : map.keySet()) {
                if (SKIPPING_PROPERTY.equals(key)) {
                    continue;
                }
                String fieldName = (String) key;
                Class type = PropertyUtils.getPropertyType(object, fieldName);
                CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(map.get(key));
                criteriaItems.add(criteriaItem);
            }
            for (int i = 0; i < infoBlocks.size(); i++) {
                Block infoBlock = infoBlocks.get(i);
                if (!cellTriggeredBlocks.containsValue(infoBlock)
                        && !loadedInfoIndexes.contains(i)
                        && ((i < INFO_SECTION_COUNT - 1)
                        || (i == INFO_SECTION_COUNT - 1) && (infoBlocks.size() == INFO_SECTION_COUNT)
                        || (i == activatedTabbedInfoBlockIndex))) {
                    infoBlock.getCriteria().clearCriteriaItems();
                    infoBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[]{}));
                    infoBlock.loadData();
                    // Recording the index keeps a later tab activation from loading the same block
                    // again for this row.
                    loadedInfoIndexes.add(i);
                }
            }
            map.clear();
            criteriaItems.clear();
        } catch (Exception ex) {
            LOG.error("error loading infos", ex);
        }
    }

    /**
     * Shows the matrix for the trigger row's stock id and fills it with the input block's current
     * quantities. Every early exit hides the matrix: no adapter, no trigger, an unknown trigger,
     * no single selection, no row, an adapter that declines the row, or no sections on either
     * axis.
     */
    private void loadMatrix() {
        try {
            if ((matrixAdapter == null) || (triggeringListSelectionModel == null)) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            Block block = triggeringListSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel() ? filterBlock : triggeringListSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel() ? inputBlock : null;
            if (block == null) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            int selectedIndex = getSelectedIndex(triggeringListSelectionModel);
            if (selectedIndex < 0) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            Object rowObject = block.readObjectNow(selectedIndex, null);
            if (rowObject == null) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            // The adapter's checks and section setup get a clone, not the block's own row object.
            Object beanCopy = BeanUtils.cloneBean(rowObject);
            if (!matrixAdapter.isMatrixApplicable(beanCopy)) {
                filterHorizontalSplitView.hideRightView();
                return;
            }
            final List<MatrixSection> rowSections = matrixAdapter.setupRowSections(beanCopy);
            final List<MatrixSection> columnSections = matrixAdapter.setupColumnSections(beanCopy);
            if (rowSections.isEmpty() && columnSections.isEmpty()) {
                filterHorizontalSplitView.hideRightView();
                return;
            }

            List<String> rowSectionKeys = new ArrayList<>();
            for (MatrixSection rowSection : rowSections) {
                rowSectionKeys.add(rowSection.getSectionKey());
            }
            List<String> columnSectionKeys = new ArrayList<>();
            for (MatrixSection columnSection : columnSections) {
                columnSectionKeys.add(columnSection.getSectionKey());
            }

            // The row's stock id property must be a String; each input row is compared with it.
            final String selectedStkId = (String) BeanUtils.getProperty(beanCopy, PROPERTY_STK_ID);
            final Map<Point, BigDecimal> recoveringMatrixValues = new HashMap<>();
            List<Object> inputBlockRows = getInputBlockRowObjects();
            for (int i = 0; i < inputBlockRows.size(); i++) {
                // Removed rows are left out, so rows already marked for removal do not count in
                // the matrix.
                if (inputBlock.isRemovedRow(i)) {
                    continue;
                }
                final Object inputBlockRow = inputBlockRows.get(i);
                final String inputBlockRowStkId = (String) BeanUtils.getProperty(inputBlockRow, PROPERTY_STK_ID);
                if (selectedStkId.equals(inputBlockRowStkId)) {
                    final BigDecimal matrixValue = matrixAdapter.toMatrixValue(inputBlockRow);
                    if (matrixValue != null) {
                        final String rowSectionKey = matrixAdapter.toRowSectionKey(inputBlockRow);
                        final String columnSectionKey = matrixAdapter.toColumnSectionKey(inputBlockRow);
                        // Rows with neither a row nor a column section key add nothing.
                        if ((rowSectionKey != null) || (columnSectionKey != null)) {
                            // With no row sections, a null or "*" key maps to position 0 and any
                            // other key is dropped; with sections, null is dropped and any other
                            // key maps to its position, or -1 when unknown. Keys [S, M, L] put "M"
                            // at 1; an empty list puts "*" at 0. The column index works the same
                            // way.
                            final int rowIndex = rowSectionKeys.isEmpty() ? ((rowSectionKey == null) || rowSectionKey.equals(STAR)) ? 0 : -1 : rowSectionKey == null ? -1 : rowSectionKeys.indexOf(rowSectionKey);
                            final int columnIndex = columnSectionKeys.isEmpty() ? ((columnSectionKey == null) || columnSectionKey.equals(STAR)) ? 0 : -1 : columnSectionKey == null ? -1 : columnSectionKeys.indexOf(columnSectionKey);
                            if ((rowIndex >= 0) && (columnIndex >= 0)) {
                                Point p = new Point(rowIndex, columnIndex);
                                // Rows in the same cell are summed: values 3 and 4 at (1, 0) show
                                // 7. matrixViewConfirmed relies on this sum when it applies only
                                // the difference to one row.
                                if (recoveringMatrixValues.containsKey(p)) {
                                    recoveringMatrixValues.put(p, matrixValue.add(recoveringMatrixValues.get(p)));
                                } else {
                                    recoveringMatrixValues.put(p, matrixValue);
                                }
                            }
                        }
                    }
                }
            }

            filterMatrixView.setup(selectedStkId, rowSections, columnSections, recoveringMatrixValues);

            rowSections.clear();
            columnSections.clear();
            rowSectionKeys.clear();
            columnSectionKeys.clear();
            recoveringMatrixValues.clear();
            inputBlockRows.clear();
            // The matrix is shown only when setup succeeded; after an exception the right view
            // keeps its previous visibility.
            filterHorizontalSplitView.showRightView();
        } catch (Throwable throwable) {
            LOG.error("error loading matrix", throwable);
        }
    }

    /**
     * Reads every input row in one call. The TreeSet asks for indexes 0 to size - 1 in ascending
     * order, and callers treat list position i as block index i.
     */
    private List<Object> getInputBlockRowObjects() {
        final int blockSize = inputBlock.getBlockSize();
        final TreeSet<Integer> indexSet = new TreeSet<>();
        for (int i = 0; i < blockSize; i++) {
            indexSet.add(i);
        }
        List<Object> rowObjects = inputBlock.readObjectsNow(indexSet, null);
        indexSet.clear();
        return rowObjects;
    }

    /**
     * Returns, in ascending order, the input rows with the given stock id whose section keys match
     * one of three shapes: column-only (both row keys null, column keys equal), row-only (both
     * column keys null, row keys equal), or both keys equal. A null stkId or any other exception
     * is logged and gives an empty list.
     */
    private List<Integer> findMatchingIndexList(final String stkId, final String rowSectionKey, final String columnSectionKey) {
        try {
            final List<Integer> indexList = new ArrayList<>();
            List<Object> inputBlockRows = getInputBlockRowObjects();
            for (int i = 0; i < inputBlockRows.size(); i++) {
                final Object inputBlockRow = inputBlockRows.get(i);
                final String aStkId = (String) BeanUtils.getProperty(inputBlockRow, PROPERTY_STK_ID);
                if (stkId.equals(aStkId)) {
                    final String aRowSectionKey = matrixAdapter.toRowSectionKey(inputBlockRow);
                    final String aColumnSectionKey = matrixAdapter.toColumnSectionKey(inputBlockRow);
                    if (((rowSectionKey == null) && (aRowSectionKey == null) && (columnSectionKey != null) && columnSectionKey.equals(aColumnSectionKey))
                            || ((columnSectionKey == null) && (aColumnSectionKey == null) && (rowSectionKey != null) && rowSectionKey.equals(aRowSectionKey))
                            || ((rowSectionKey != null) && (columnSectionKey != null) && rowSectionKey.equals(aRowSectionKey) && columnSectionKey.equals(aColumnSectionKey))) {
                        indexList.add(i);
                    }
                }
            }
            inputBlockRows.clear();
            return indexList;
        } catch (Throwable throwable) {
            LOG.error("error finding matching index list", throwable);
            return new ArrayList<>();
        }
    }

    /**
     * Writes into row index, through updateAt, every property where newBean differs from oldBean.
     * BeanUtils.describe turns values into strings, so the comparison is on their string forms,
     * and equal descriptions write nothing.
     */
    private void markUpdates(int index, Object oldBean, Object newBean, boolean byPassSecurityControl) {
        try {
            Map oldBeanDescription = BeanUtils.describe(oldBean);
            Map newBeanDescription = BeanUtils.describe(newBean);
            if (oldBeanDescription.equals(newBeanDescription)) {
                return;
            }
            final String blockName = inputBlock.getEffectiveName();
            // Properties missing from the configured column sequence are written first; the
            // sequence's properties are then written in the sequence's order.
            final String[] blockColumnSequence = PropertyUtility.getColumnSequence(selfMaintainedConfig, blockName);
            final List<String> blockColumnSequenceList = Arrays.asList(blockColumnSequence);
            for (Object key : oldBeanDescription.keySet()) {
                if (blockColumnSequenceList.contains((String) key)) {
                    continue;
                }
                Object oldValue = oldBeanDescription.get(key);
                Object newValue = newBeanDescription.get(key);
                // A property counts as changed when exactly one side is null or both are non-null
                // and unequal; two nulls count as unchanged.
                if (((oldValue == null) && (newValue != null))
                        || ((oldValue != null) && (newValue == null))
                        || ((oldValue != null) && (newValue != null) && (!oldValue.equals(newValue)))) {
                    inputBlock.updateAt(index, (String) key, newBean, byPassSecurityControl);
                }
            }
            for (String key : blockColumnSequence) {
                // Sequence entries that are not properties of both beans are skipped.
                if (!oldBeanDescription.containsKey(key) || !newBeanDescription.containsKey(key)) {
                    continue;
                }
                Object oldValue = oldBeanDescription.get(key);
                Object newValue = newBeanDescription.get(key);
                if (((oldValue == null) && (newValue != null))
                        || ((oldValue != null) && (newValue == null))
                        || ((oldValue != null) && (newValue != null) && (!oldValue.equals(newValue)))) {
                    inputBlock.updateAt(index, key, newBean, byPassSecurityControl);
                }
            }
        } catch (Throwable throwable) {
            // Errors are logged; properties written before the failure stay written.
            LOG.error("error marking updates", throwable);
        }
    }

    /**
     * Finds the first input row with the same stock id and both attributes as lastSelectedBean, or
     * -1. A missing stock id property counts as an empty string, and a missing, null or empty
     * attribute counts as "*", so a row with stkattr1 null matches one with stkattr1 empty.
     * Exceptions give -1.
     */
    private Integer findMatchingIndex() {
        try {
            if (lastSelectedBean == null) {
                return -1;
            }
            final Map meta = PropertyUtils.describe(lastSelectedBean);
            final String selectedStkId = meta.containsKey(PROPERTY_STK_ID) ? (String) BeanUtils.getProperty(lastSelectedBean, PROPERTY_STK_ID) : EMPTY;
            final String selectedStkattr1 = meta.containsKey(PROPERTY_STKATTR1) ? (String) BeanUtils.getProperty(lastSelectedBean, PROPERTY_STKATTR1) : STAR;
            final String selectedStkattr2 = meta.containsKey(PROPERTY_STKATTR2) ? (String) BeanUtils.getProperty(lastSelectedBean, PROPERTY_STKATTR2) : STAR;

            int matchIndex = -1;
            List<Object> inputBlockRows = getInputBlockRowObjects();
            for (int i = 0; i < inputBlockRows.size(); i++) {
                final Object inputBlockRow = inputBlockRows.get(i);
                final Map meta2 = PropertyUtils.describe(inputBlockRow);
                final String aStkId = meta2.containsKey(PROPERTY_STK_ID) ? (String) BeanUtils.getProperty(inputBlockRow, PROPERTY_STK_ID) : EMPTY;
                final String aStkattr1 = meta2.containsKey(PROPERTY_STKATTR1) ? (String) BeanUtils.getProperty(inputBlockRow, PROPERTY_STKATTR1) : STAR;
                final String aStkattr2 = meta2.containsKey(PROPERTY_STKATTR2) ? (String) BeanUtils.getProperty(inputBlockRow, PROPERTY_STKATTR2) : STAR;
                meta2.clear();
                // A null selected stock id is compared as an empty string; a row's null stock id
                // is not normalized and matches nothing.
                if ((selectedStkId == null ? EMPTY : selectedStkId).equals(aStkId)
                        && ((selectedStkattr1 == null || selectedStkattr1.isEmpty()) ? STAR : selectedStkattr1).equals((aStkattr1 == null || aStkattr1.isEmpty()) ? STAR : aStkattr1)
                        && ((selectedStkattr2 == null || selectedStkattr2.isEmpty()) ? STAR : selectedStkattr2).equals((aStkattr2 == null || aStkattr2.isEmpty()) ? STAR : aStkattr2)) {
                    matchIndex = i;
                    break;
                }
            }
            inputBlockRows.clear();
            meta.clear();
            return matchIndex;
        } catch (Throwable throwable) {
            LOG.error("error finding matching index", throwable);
            return -1;
        }
    }

    /**
     * The root divider location is stored under the input block's name, each presentation model is
     * told to persist, and everything is then copied into the caller's properties when they were
     * given.
     */
    private void persisteCurrentConfigsToClient() {
        PropertyUtility.updateDividerLocation(selfMaintainedConfig, inputBlock.getEffectiveName(), rootSplitPane.getDividerLocation());
        filterBlockFullPM.persistCurrentConfig();
        inputBlockFullPM.persistCurrentConfig();
        for (BlockFullPM infoBlockFullPM : infoBlockFullPMs) {
            infoBlockFullPM.persistCurrentConfig();
        }
        if (clientConfig != null) {
            clientConfig.putAll(selfMaintainedConfig);
        }
    }

    /**
     * A double-click in the filter table or in an info table with a pick action picks that table's
     * selected row; clicks from other tables do nothing.
     */
    private void doMouseClicked(MouseEvent e) {
        if (e.isPopupTrigger() || e.getClickCount() < 2) {
            return;
        }
        ListSelectionModel listSelectionModel = null;
        if (filterBlockFullView.getBlockTableView().getBlockTable() == e.getSource()) {
            listSelectionModel = filterBlockFullPM.getBlockTablePM().getListSelectionModel();
        } else {
            for (int i = 0; i < infoBlockFullViews.size(); i++) {
                BlockFullView infoBlockFullView = infoBlockFullViews.get(i);
                if (infoBlockFullView.getBlockTableView().getBlockTable() == e.getSource()) {
                    listSelectionModel = infoBlockFullPMs.get(i).getBlockTablePM().getListSelectionModel();
                    break;
                }
            }
        }
        if (listSelectionModel == null) {
            return;
        }
        doPick(listSelectionModel);
    }

    /**
     * Only events from inputBlock count. Types 1 and 5 rebuild the matrix, since quantities may
     * have changed, and refresh enablements; type 2 only refreshes enablements; other types are
     * ignored.
     */
    private void doInputBlockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        if (inputBlock == source && (1 == modifiedType || 5 == modifiedType)) {
            loadMatrix();
            resetEnablements();
        } else if (inputBlock == source && 2 == modifiedType) {
            resetEnablements();
        }
    }

    private void doSearch() {
        // Editing stops first so that a value still being typed becomes part of the criteria.
        filterCriteriaPM.stopEditingAndBuildCriteriaItems();
        filterBlock.loadData();
    }

    /**
     * The input selection listener is detached before the first check and restored in finally, so
     * every return keeps them balanced and the selection change from the insert does not reload
     * infos and the matrix or clear the filter selection.
     */
    private void doPick(final ListSelectionModel listSelectionModel) {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
            if (!forEditing) {
                return;
            }
            final int selectedIndex = getSelectedIndex(listSelectionModel);
            if (selectedIndex < 0) {
                return;
            }
            // When the matrix is showing, a filter row is not picked directly; the user is told to
            // enter quantities in the matrix.
            if (filterBlockFullPM.getBlockTablePM().getListSelectionModel() == listSelectionModel && filterHorizontalSplitView.isRightViewVisible()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_USE_MATRIX"), (String) pickAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The source row becomes lastSelectedBean, which findMatchingIndex and getSelectedBean
            // read.
            updateLastSelectedBean(listSelectionModel);
            final int matchIndex = findMatchingIndex();
            // With the "Y" setting that disallows repeated picks, an existing matching row is
            // selected instead of adding a second one.
            if (STRING_YES.equals(UISetting.getDisallowMultiPickGinput()) && (matchIndex >= 0)) {
                inputBlockFullPM.getBlockTablePM().getListSelectionModel().setSelectionInterval(matchIndex, matchIndex);
                return;
            }
            // picking stays true only while the blank row is inserted at the end; the finally
            // block clears it.
            picking = true;
            inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error picking", throwable);
        } finally {
            picking = false;
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        }
    }

    /**
     * Editing in the input table is cancelled first, so a half-typed value is not written over the
     * overwritten row.
     */
    private void doOverwrite(final ListSelectionModel listSelectionModel) {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
            inputBlockFullPM.getBlockTablePM().cancelEditing();
            if (!forEditing) {
                return;
            }
            // Only info tables can be the source; the filter or input table, or a missing input
            // adapter, does nothing.
            if (inputAdapter == null
                    || listSelectionModel == filterBlockFullPM.getBlockTablePM().getListSelectionModel()
                    || listSelectionModel == inputBlockFullPM.getBlockTablePM().getListSelectionModel()) {
                return;
            }
            final int inputBlockSelectedIndex = getSelectedIndex(inputBlockFullPM.getBlockTablePM().getListSelectionModel());
            final int infoBlockSelectedIndex = getSelectedIndex(listSelectionModel);
            if ((inputBlockSelectedIndex < 0) || (infoBlockSelectedIndex < 0) || inputBlock.isRemovedRow(inputBlockSelectedIndex)) {
                return;
            }
            // The info row becomes lastSelectedBean and serves as the source bean for the adapter.
            updateLastSelectedBean(listSelectionModel);
            final Object inputBlockBean = inputBlock.readObjectNow(inputBlockSelectedIndex, null);
            final Object infoBlockBean = lastSelectedBean;
            // The adapter works on clones; markUpdates then compares the input clone with the
            // stored row and writes the changes, bypassing security control.
            final Object inputBlockBeanCopy = BeanUtils.cloneBean(inputBlockBean);
            final Object infoBlockBeanCopy = BeanUtils.cloneBean(infoBlockBean);
            inputAdapter.overwriteValues(inputBlockBeanCopy, infoBlockBeanCopy);
            markUpdates(inputBlockSelectedIndex, inputBlockBean, inputBlockBeanCopy, true);
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error overwriting", throwable);
        } finally {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        }
    }

    /**
     * Asks for confirmation, then sorts the input rows. The removed check comes first, so a row
     * that was inserted and then removed goes only to negativeObjects; inserted or updated rows go
     * to positiveObjects, and unchanged rows to neither.
     */
    private void doConfirmInput() {
        if (!inputBlock.hasUncommittedChanges()) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NOTHING_TO_CONFIRM"), (String) confirmInputAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_SUBMIT_INPUT"), (String) confirmInputAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // The lists are fields reused on every confirmation, so they are emptied before being
        // filled.
        negativeObjects.clear();
        positiveObjects.clear();
        final int blockSize = inputBlock.getBlockSize();
        for (int i = 0; i < blockSize; i++) {
            if (inputBlock.isRemovedRow(i)) {
                negativeObjects.add(inputBlock.readObjectNow(i, null));
            } else if (inputBlock.isInsertedRow(i) || inputBlock.isUpdatedRow(i)) {
                positiveObjects.add(inputBlock.readObjectNow(i, null));
            }
        }
        // A custom confirm can veto by returning false, which leaves the view open with the lists
        // filled. When it returns true the changes are merged and the view stays open; without a
        // custom confirm the container is disposed and the caller reads the two lists.
        if (inputAdapter != null && inputAdapter.isCustomConfirm()) {
            if (!inputAdapter.customConfirm(negativeObjects, positiveObjects)) {
                return;
            }
            inputBlock.mergeModificationToFile();
            resetEnablements();
        } else {
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Purging does anything only when the input adapter does its own purge. A false result leaves
     * the input block as it is; otherwise the block is reloaded.
     */
    private void doPurgeInput() {
        final int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_PURGE"), (String) exitInputAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        if (inputAdapter != null && inputAdapter.isCustomPurge()) {
            if (!inputAdapter.customPurge()) {
                return;
            }
            inputBlock.loadData();
        }
    }

    /**
     * Asks first; on yes the container is disposed without touching positiveObjects or
     * negativeObjects.
     */
    private void doExitInput() {
        final int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_EXIT_INPUT"), (String) exitInputAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Appends one row for each object the adapter creates. Both input listeners are detached so
     * each insert does not rebuild the matrix, and enablements are reset once at the end; the
     * finally block restores the listeners on every path, early returns included.
     */
    private void doCustomInsert() {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
            inputBlock.removeBlockListener(inputBlockListener);
            if (inputAdapter == null || !inputAdapter.isCustomInsertSupported()) {
                return;
            }
            final List<Object> customInsertObjects = inputAdapter.createCustomInsertObjects();
            if (customInsertObjects == null || customInsertObjects.isEmpty()) {
                return;
            }
            for (Object customInsertObject : customInsertObjects) {
                final Object insertedObject = inputBlock.insertAfter(Math.max(0, inputBlock.getBlockSize() - 1), false);
                final Object beanCopy = BeanUtils.cloneBean(insertedObject);
                // Each blank row's recKey is kept aside and put back after copyProperties, so the
                // custom object's values fill the row but the row keeps its own key.
                final String recKeyString = (String) BeanUtils.getProperty(beanCopy, PROPERTY_REC_KEY);
                BeanUtils.copyProperties(beanCopy, customInsertObject);
                BeanUtils.setProperty(beanCopy, PROPERTY_REC_KEY, recKeyString);
                markUpdates(inputBlock.getBlockSize() - 1, insertedObject, beanCopy, true);
            }
            customInsertObjects.clear();
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error in custom insert", throwable);
        } finally {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
            inputBlock.addBlockListener(inputBlockListener);
        }
    }

    /**
     * Lets the input adapter change a clone of the selected input row, then writes the differences
     * with markUpdates, bypassing security control. Both input listeners are detached for the
     * duration and restored in finally.
     */
    private void doCustomUpdate() {
        try {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
            inputBlock.removeBlockListener(inputBlockListener);
            if (inputAdapter == null || !inputAdapter.isCustomUpdateSupported()) {
                return;
            }
            final int inputBlockSize = inputBlock.getBlockSize();
            final int inputBlockSelectedIndex = getSelectedIndex(inputBlockFullPM.getBlockTablePM().getListSelectionModel());
            // The index must be a single selection inside the current block size.
            if ((inputBlockSelectedIndex < 0) || (inputBlockSelectedIndex >= inputBlockSize)) {
                return;
            }
            final Object inputBlockBean = inputBlock.readObjectNow(inputBlockSelectedIndex, null);
            final Object inputBlockBeanCopy = BeanUtils.cloneBean(inputBlockBean);
            // An input row the adapter declines produces an information message and no change.
            if (!inputAdapter.isCustomUpdateApplicable(inputBlockBeanCopy)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOM_UPDATE_NOT_APPLICABLE"), (String) customUpdateAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            inputAdapter.customUpdate(inputBlockBeanCopy);
            markUpdates(inputBlockSelectedIndex, inputBlockBean, inputBlockBeanCopy, true);
            resetEnablements();
        } catch (Throwable throwable) {
            LOG.error("error in custom update", throwable);
        } finally {
            inputBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
            inputBlock.addBlockListener(inputBlockListener);
        }
    }

    /**
     * Matches blocks by identity. Info blocks resolve by position in the parallel view list; any
     * other block gives null.
     */
    private BlockFullView findBlockFullView(Block block) {
        if (block == filterBlock) {
            return (filterBlockFullView);
        }
        if (block == inputBlock) {
            return (inputBlockFullView);
        }
        for (int i = 0; i < infoBlocks.size(); i++) {
            if (block == infoBlocks.get(i)) {
                return (infoBlockFullViews.get(i));
            }
        }
        return (null);
    }

    /**
     * Matches blocks by identity like findBlockFullView; any other block gives null.
     */
    private BlockFullPM findBlockFullPM(Block block) {
        if (block == filterBlock) {
            return (filterBlockFullPM);
        }
        if (block == inputBlock) {
            return (inputBlockFullPM);
        }
        for (int i = 0; i < infoBlocks.size(); i++) {
            if (block == infoBlocks.get(i)) {
                return (infoBlockFullPMs.get(i));
            }
        }
        return (null);
    }

    private static final Log LOG = LogFactory.getLog(InputView.class);
    /**
     * Info blocks 0 and 1 get their own cascading sections; blocks from index 2 onward share the
     * last section, where only the active one is loaded when there are more than three.
     */
    private static final int INFO_SECTION_COUNT = 3;
    /**
     * Number of criteria rows the criteria view is sized for.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    /**
     * The filter table is sized for 15 rows and each info table for 10.
     */
    private static final int TABLE_VIEW_ROW_COUNT_BIG = 15;
    private static final int TABLE_VIEW_ROW_COUNT_SMALL = 10;
    /**
     * Separator between the search label and the filter block's description in the left title.
     */
    private static final String SPACE = " - ";
    /**
     * Key meaning "no section": accepted as position 0 when an axis has no sections, and the value
     * missing or empty attributes are normalized to.
     */
    private static final String STAR = "*";
    /**
     * PropertyUtils.describe also reports getClass, so "class" is excluded when rows become
     * criteria.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Bean property names read and written through reflection in the matrix, matching and custom
     * insert code.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String EMPTY = "";
    /**
     * Value of the setting that disallows repeated picks of the same item.
     */
    private static final String STRING_YES = "Y";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Properties owned by the caller, possibly null; cleanup copies the saved layout into it.
     */
    private final Properties clientConfig;
    /**
     * Configuration merged from the filter, input and info block configs and then the client
     * properties; a key loaded later replaces an earlier one.
     */
    private final Properties selfMaintainedConfig;
    private final boolean forEditing;
    private final boolean isAction;
    private final Block filterBlock;
    private final Block inputBlock;
    /**
     * Info blocks in the caller's map order; position i also indexes infoBlockFullPMs,
     * infoBlockFullViews and the keys of both action maps.
     */
    private final List<Block> infoBlocks = new ArrayList<>();
    /**
     * Master to detail pairs from setupCellTrigger; the detail blocks are never loaded by
     * loadInfos.
     */
    private final Map<Block, Block> cellTriggeredBlocks = new HashMap<>();
    private final MatrixAdapter matrixAdapter;
    private final InputAdapter inputAdapter;
    private final CriteriaPM filterCriteriaPM;
    private final BlockFullPM filterBlockFullPM;
    private final BlockFullPM inputBlockFullPM;
    private final List<BlockFullPM> infoBlockFullPMs = new ArrayList<>();
    private final CriteriaView filterCriteriaView;
    private final BlockFullView filterBlockFullView;
    private final MatrixView filterMatrixView;
    private final HorizontalSplitView filterHorizontalSplitView;
    private final InputViewInputBlockContainingView inputBlockContainingView;
    private final BlockFullView inputBlockFullView;
    private final List<BlockFullView> infoBlockFullViews = new ArrayList<>();
    private final Set<ImageView> imageViews = new HashSet<>();
    private final CascadingView leftMainCascadingView;
    /**
     * Null when no info blocks were supplied.
     */
    private final CascadingView rightMainCascadingView;
    private final MouseListener sharedMouseListener;
    private final BlockListener inputBlockListener;
    private final Action searchAction;
    private final Action pickAction;
    private final Action confirmInputAction;
    private final Action purgeInputAction;
    private final Action exitInputAction;
    private final Action customInsertAction;
    private final Action customUpdateAction;
    /**
     * Actions keyed by info block index; at most one of each kind per index.
     */
    private final Map<Integer, Action> pickFromInfoActions = new HashMap<>();
    private final Map<Integer, Action> overwriteFromInfoActions = new HashMap<>();
    /**
     * Info indexes already queried for the current trigger row; emptied when the trigger changes
     * or reloadInfos runs.
     */
    private final Set<Integer> loadedInfoIndexes = new HashSet<>();
    /**
     * Filled by doConfirmInput and returned as they are by the getters below.
     */
    private final List<Object> positiveObjects = new ArrayList<>();
    private final List<Object> negativeObjects = new ArrayList<>();
    /**
     * Stays -1 unless at least three info blocks exist, in which case the constructor sets it to
     * 2.
     */
    private int activatedTabbedInfoBlockIndex = -1;
    private Object lastSelectedBean = null;
    /**
     * The filter or input selection model that last changed; null until the first such change.
     */
    private ListSelectionModel triggeringListSelectionModel = null;
    /**
     * Read through isPicking; true only while doPick inserts or matrixViewConfirmed applies edits.
     */
    private boolean picking = false;

    /**
     * Order matters: configuration is merged before the presentation models read it, the views are
     * built and nested before the actions, and sharedMouseListener exists before
     * enablePickFromInfoAction installs it. initComponents and postInit run last.
     */
    private InputView(final boolean forEditing, final boolean isAction,
            final Properties clientConfig, final Set<CriteriaItem> preloadedCriteriaItems,
            final Block clientRecoveringSampleBlock, final Block filterBlock,
            final Block inputBlock, final LinkedHashMap<Block, Boolean> infoBlocks,
            final MatrixAdapter matrixAdapter, final InputAdapter inputAdapter) {
        super();
        this.forEditing = forEditing;
        this.isAction = isAction;
        this.clientConfig = clientConfig;
        this.filterBlock = filterBlock;
        this.inputBlock = inputBlock;
        // The keys keep the LinkedHashMap's order, which fixes each info block's index.
        this.infoBlocks.addAll(infoBlocks.keySet());
        this.matrixAdapter = matrixAdapter;
        this.inputAdapter = inputAdapter;
        selfMaintainedConfig = new Properties();
        // Later putAll calls replace earlier keys, so client properties override block defaults.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.filterBlock));
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(this.inputBlock));
        for (Block infoBlock : this.infoBlocks) {
            selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(infoBlock));
        }
        if (this.clientConfig != null) {
            selfMaintainedConfig.putAll(this.clientConfig);
        }

        // The input block works in document mode and accepts edits only in editing mode.
        this.inputBlock.setDocumentMode(true);
        this.inputBlock.enableModification(this.forEditing);
        this.filterCriteriaPM = new CriteriaPM(this.filterBlock.getCriteria(), selfMaintainedConfig);
        this.filterCriteriaPM.addPropertyChangeListener(this);
        this.filterBlockFullPM = new BlockFullPM(this.filterBlock, selfMaintainedConfig, false);
        this.filterBlockFullPM.setStandardModificationEnabled(false);
        this.inputBlockFullPM = new BlockFullPM(this.inputBlock, selfMaintainedConfig, false);
        this.inputBlockFullPM.getBlockTablePM().setDocumentModificationEnabled(true);
        this.inputBlockFullPM.getBlockTablePM().setOrderByEnabled(false);
        // The full model's own insert and commit actions are turned off; postInit instead puts the
        // table model's insert action and the confirm action on the toolbar.
        this.inputBlockFullPM.setInsertActionAvailable(false);
        this.inputBlockFullPM.setCommitActionAvailable(false);

        this.filterBlockFullView = new BlockFullView(this.filterBlockFullPM);
        this.filterCriteriaPM.setView(this);
        // Without a matrix adapter the matrix view is given section display mode 1.
        this.filterMatrixView = new MatrixView(this.forEditing, this.matrixAdapter == null ? 1 : this.matrixAdapter.getSectionDisplayMode());
        // Filter table on the left and matrix on the right of one split view; loadMatrix shows or
        // hides the right side.
        this.filterHorizontalSplitView = new HorizontalSplitView(this.filterBlockFullView, this.filterMatrixView, true);
        final CascadingView leftInnerCascadingView = new CascadingView(this.filterHorizontalSplitView, this.filterBlockFullView.getDescription(), this.filterBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT_BIG), false);

        this.inputBlockFullView = new BlockFullView(this.inputBlockFullPM);
        this.inputBlockFullPM.setView(this);
        this.inputBlockFullView.setStandardModificationVisible(false);
        this.inputBlockContainingView = new InputViewInputBlockContainingView(this.inputBlockFullView);

        // The input block's container is cascaded under the filter table section on the left.
        leftInnerCascadingView.addCascadedView(this.inputBlockContainingView, bundle.getString("STRING_PICKED_ITEMS"));

        this.filterCriteriaView = new CriteriaView(this.filterCriteriaPM) {
            @Override
            protected boolean genericAutoSearch() {
                return true;
            }
        };
        this.leftMainCascadingView = new CascadingView(this.filterCriteriaView, bundle.getString("STRING_SEARCH")
                + InputView.SPACE + this.filterBlockFullView.getDescription(), this.filterCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        this.leftMainCascadingView.addCascadedView(leftInnerCascadingView, this.filterBlockFullView.getDescription());

        // Info block 0 heads the right side. Block 1 gets its own wrapping cascading view under
        // it, and blocks from index 2 on are cascaded under block 1's view, with this view
        // listening for which one is activated. With four info blocks: 0 contains 1, and 1 holds 2
        // and 3.
        if (!this.infoBlocks.isEmpty()) {
            final Block firstInfoBlock = this.infoBlocks.get(0);
            final BlockFullPM firstInfoBlockFullPM = new BlockFullPM(firstInfoBlock, selfMaintainedConfig, false);
            final BlockFullView firstInfoBlockFullView = new BlockFullView(firstInfoBlockFullPM);
            firstInfoBlockFullPM.setView(this);
            this.infoBlockFullPMs.add(firstInfoBlockFullPM);
            this.infoBlockFullViews.add(firstInfoBlockFullView);
            firstInfoBlockFullPM.setStandardModificationEnabled(false);
            // An image virtual block is shown through an ImageView, but its table model and view
            // are still built and used for the title and size.
            final ImageView firstImageView = ImageVirtualBlock.isImageVirtualBlock(firstInfoBlock) ? new ImageView(firstInfoBlock) : null;
            if (firstImageView != null) {
                imageViews.add(firstImageView);
            }
            this.rightMainCascadingView = new CascadingView(firstImageView != null ? firstImageView : firstInfoBlockFullView, firstInfoBlockFullView.getDescription(), firstInfoBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT_SMALL), true);
            CascadingView parentCascadingView = this.rightMainCascadingView;

            for (int i = 1; i < this.infoBlocks.size(); i++) {
                final Block infoBlock = this.infoBlocks.get(i);
                final BlockFullPM infoBlockFullPM = new BlockFullPM(infoBlock, selfMaintainedConfig, false);
                final BlockFullView infoBlockFullView = new BlockFullView(infoBlockFullPM);
                infoBlockFullPM.setView(this);
                this.infoBlockFullPMs.add(infoBlockFullPM);
                this.infoBlockFullViews.add(infoBlockFullView);
                infoBlockFullPM.setStandardModificationEnabled(false);
                final ImageView imageView = ImageVirtualBlock.isImageVirtualBlock(infoBlock) ? new ImageView(infoBlock) : null;
                if (imageView != null) {
                    imageViews.add(imageView);
                }
                if (i < INFO_SECTION_COUNT - 1) {
                    final CascadingView wrappingCascadingView = new CascadingView(imageView != null ? imageView : infoBlockFullView, infoBlockFullView.getDescription(), infoBlockFullView.getPreferredHeight(TABLE_VIEW_ROW_COUNT_SMALL), false);
                    parentCascadingView.addCascadedView(wrappingCascadingView, infoBlockFullView.getDescription());
                    parentCascadingView = wrappingCascadingView;
                    continue;
                }
                parentCascadingView.addCascadedView(imageView != null ? imageView : infoBlockFullView,
                        infoBlockFullView.getDescription());
                // The listener is added once, when block 2 is reached, and block 2 starts as the
                // active tab.
                if (i == INFO_SECTION_COUNT - 1) {
                    parentCascadingView.addCascadingViewListener(this);
                    activatedTabbedInfoBlockIndex = i;
                }
            }
        } else {
            rightMainCascadingView = null;
        }

        this.inputBlock.cloneBlock(clientRecoveringSampleBlock);

        this.sharedMouseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doMouseClicked(e);
            }
        };
        this.inputBlockListener = new BlockAdapter() {
            @Override
            public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
                doInputBlockModified(source, index, modifiedType, modifiedObject);
            }
        };
        this.searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSearch();
            }
        };
        this.pickAction = new AbstractAction(bundle.getString("ACTION_PICK"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/pick16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPick(filterBlockFullPM.getBlockTablePM().getListSelectionModel());
            }
        };
        this.confirmInputAction = new AbstractAction(bundle.getString("ACTION_CONFIRM_INPUT"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doConfirmInput();
            }
        };
        this.purgeInputAction = new AbstractAction(bundle.getString("ACTION_PURGE_INPUT"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/purge16_3.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPurgeInput();
            }
        };
        this.exitInputAction = new AbstractAction(bundle.getString("ACTION_EXIT_INPUT"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doExitInput();
            }
        };
        this.customInsertAction = new AbstractAction(bundle.getString("ACTION_CUSTOM_INSERT"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/source16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCustomInsert();
            }
        };
        this.customUpdateAction = new AbstractAction(bundle.getString("ACTION_CUSTOM_UPDATE"), new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/source16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCustomUpdate();
            }
        };

        // Walks the map in the same order as infoBlocks, so infoIndex matches the info block
        // index; each value is unboxed and must not be null.
        int infoIndex = 0;
        for (Iterator<Block> iterator = infoBlocks.keySet().iterator(); iterator.hasNext();) {
            Block infoBlock = iterator.next();
            final boolean enablingPickFromInfoAction = infoBlocks.get(infoBlock);
            if (enablingPickFromInfoAction) {
                enablePickFromInfoAction(infoIndex);
            }
            infoIndex++;
        }
        // Overwrite actions appear only for info blocks the input adapter supports.
        if (this.inputAdapter != null) {
            for (int i = 0; i < this.infoBlocks.size(); i++) {
                Block infoBlock = this.infoBlocks.get(i);
                if (this.inputAdapter.isOverwriteValuesSupported(infoBlock)) {
                    enableOverwriteFromInfoAction(i);
                }
            }
        }

        // Preloaded items fill the criteria view and switch it to generic search, unlike
        // setPreloadedCriteriaItems.
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            filterCriteriaPM.requestPreloadCriteriaItems(preloadedCriteriaItems);
            filterCriteriaPM.requestGenericSearch(true);
        }

        // initComponents creates the split pane and placeholders that postInit replaces, so it
        // must run first.
        initComponents();
        postInit();
    }

    public boolean isPicking() {
        return picking;
    }

    /**
     * Returns the live list, not a copy; it holds what the last confirmation collected.
     */
    public List<Object> getPositiveObjects() {
        return positiveObjects;
    }

    /**
     * Returns the live list of rows marked removed at the last confirmation.
     */
    public List<Object> getNegativeObjects() {
        return negativeObjects;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The placeholder labels only hold the places that postInit fills with the cascading
        // views.
        rootSplitPane = new javax.swing.JSplitPane();
        leftPanel = new javax.swing.JPanel();
        leftMainCascadingViewPlaceHolder = new javax.swing.JLabel();
        rightPanel = new javax.swing.JPanel();
        rightMainCascadingViewPlaceHolder = new javax.swing.JLabel();

        rootSplitPane.setBorder(null);
        // Starting divider location only; postInit replaces it with the saved or computed one.
        rootSplitPane.setDividerLocation(600);
        rootSplitPane.setDividerSize(6);
        rootSplitPane.setOneTouchExpandable(true);
        rootSplitPane.setOpaque(false);
        // With no info blocks, postInit gives this preferred size to the left cascading view that
        // replaces the split pane.
        rootSplitPane.setPreferredSize(new java.awt.Dimension(900, 650));

        leftPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 1, 1, 0));
        leftPanel.setOpaque(false);

        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        // The placeholder fills the left panel, so the view that GroupLayout.replace puts in its
        // place takes the whole panel.
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(leftMainCascadingViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(leftMainCascadingViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE)
        );

        rootSplitPane.setLeftComponent(leftPanel);

        rightPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 1, 1, 0));
        rightPanel.setOpaque(false);

        javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        // The right panel's placeholder also stretches in both directions, so the right cascading
        // view fills its half.
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(rightMainCascadingViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 293, Short.MAX_VALUE)
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(rightMainCascadingViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE)
        );

        rootSplitPane.setRightComponent(rightPanel);

        // The panel holds only the split pane, or, with no info blocks, the left cascading view
        // that replaces it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(rootSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(rootSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents
// Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel leftPanel;
    /**
     * Swapped for leftMainCascadingView in postInit when info blocks exist.
     */
    private javax.swing.JLabel leftMainCascadingViewPlaceHolder;
    private javax.swing.JPanel rightPanel;
    /**
     * Swapped for rightMainCascadingView in postInit when info blocks exist.
     */
    private javax.swing.JLabel rightMainCascadingViewPlaceHolder;
    /**
     * Removed from this panel by postInit when no info blocks exist; cleanup still reads its
     * divider location.
     */
    private javax.swing.JSplitPane rootSplitPane;
    // End of variables declaration//GEN-END:variables
}
