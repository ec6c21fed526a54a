/*
 * Shows a list-of-values picker: a filter toolbar over a paged table of beans, with buttons to
 * check, create, accept or cancel. The constructor builds a Block from the LOVBean and the
 * caller's value contexts, loads the saved config, and wraps the block in a BlockTablePM and
 * BlockTableView. postInit then wires actions, key bindings and the advanced search fields, and
 * runs the first search. Each edit to a filter field runs doFilter, which rebuilds the block's
 * criteria items and reloads its data. OK, double-click and create store the chosen values and
 * dispose the container; the caller then reads getSelectedValues and isCancelled, and cleanup
 * saves column layout and size.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to blockTablePM for the multi-selection property and to the documents of the filter
 * field and every advanced search component, so every edit reaches doFilter.
 */
class LOVView extends View implements PropertyChangeListener, DocumentListener {

    /**
     * Saves layout before the optional delete, so a confirmed factory reset removes even the
     * config written a moment earlier. Then releases the table view, its model and the block, in
     * that order.
     */
    @Override
    public void cleanup() {
        persistCurrentConfig();
        if (restoreFactorySettings) {
            deleteLovConfig();
        }
        blockTableView.cleanup();
        blockTablePM.cleanup();
        block.cleanup();
        // Only the internal array is wiped; arrays already handed out by getSelectedValues are
        // clones and keep their contents.
        if (selectedValues != null) {
            Arrays.fill(selectedValues, null);
            selectedValues = null;
        }
        advancedSearchComponents.clear();
        if (LOG.isDebugEnabled()) {
            LOG.debug("cleaned up");
        }
    }

    /**
     * Only "multiSelectionEnabled" is handled; the toggle action supplied by blockTablePM changes
     * it, and the buttons below must follow.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        if ("multiSelectionEnabled".equals(evt.getPropertyName())) {
            adjustMultiSelectionControls();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="<DocumentListener>">
    @Override
    public void insertUpdate(final DocumentEvent e) {
        // Each insertion reruns the search, so typing one character triggers one criteria rebuild
        // and one data load.
        doFilter();
    }

    /**
     * Deleting text, including setText(null) from doReset, also reruns the search.
     */
    @Override
    public void removeUpdate(final DocumentEvent e) {
        doFilter();
    }

    /**
     * Attribute changes are treated like edits, so the search runs for those too.
     */
    @Override
    public void changedUpdate(final DocumentEvent e) {
        doFilter();
    }
    // </editor-fold><!-- DocumentListener -->

    private void postInit() {
        // prepare action field setup
        putActionValues(toggleSingleEntryAction);
        // Tooltips and long descriptions reuse each action's name, because the toolbar buttons
        // hide their text.
        putActionValues(resetFilterAction);
        putActionValues(toggleAdvancedSearchAction);
        putActionValues(restoreFactorySetAction);

        // The toggle flips singleEntryOn from false to true and searches once. This runs before
        // the document listener is attached, and before the action is set on the button; the
        // button and the action's SELECTED_KEY are both set so the toggle shows as pressed.
        if (Criteria.isSingleEntrySearchByDefault()) {
            doToggleSingleEntry();
            singleEntryToggleButton.setSelected(true);
            toggleSingleEntryAction.putValue(Action.SELECTED_KEY, Boolean.TRUE);
        }

        // setAction replaces the text set in initComponents with each action's NAME. The
        // multi-selection, check-all and uncheck-all actions come from blockTablePM, not from this
        // class.
        multiSelectionToggleButton.setAction(blockTablePM.getToggleMultiSelectionAction());
        singleEntryToggleButton.setAction(toggleSingleEntryAction);
        resetFilterButton.setAction(resetFilterAction);
        checkAllButton.setAction(blockTablePM.getCheckAllAction());
        uncheckAllButton.setAction(blockTablePM.getUncheckAllAction());
        createButton.setAction(createAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        advancedSearchToggleButton.setAction(toggleAdvancedSearchAction);
        restoreFactorySetToggleButton.setAction(restoreFactorySetAction);

        // From here on, multi-selection changes call propertyChange; the call at the end of
        // postInit sets the first state.
        blockTablePM.addPropertyChangeListener(this);
        // Clears any icon the actions may have put on these two buttons, so they show text only.
        checkAllButton.setIcon(null);
        uncheckAllButton.setIcon(null);

        // Create is offered only when the bean names a creator application; doCreate also returns
        // at once without one. The next step swaps the placeholder label from initComponents for
        // the table view inside the GroupLayout.
        createButton.setVisible(creatorAppCode != null);
        ((GroupLayout) getLayout()).replace(placeHolderLabel, blockTableView);

        // assign basic key actions
        blockTableView.registerHotkey(KEY_STROKE_ENTER, "enter", okAction);

        // Enter and Escape are bound at window level, so OK and Cancel fire whichever child has
        // focus. The table also registers its own Enter binding for okAction.
        LOVView.this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(KEY_STROKE_ENTER, "enter");
        LOVView.this.getActionMap().put("enter", okAction);

        LOVView.this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(KEY_STROKE_ESCAPE, "escape");
        LOVView.this.getActionMap().put("escape", cancelAction);

        // Up, Down, Page Up and Page Down move the table selection even while the filter text
        // field has focus.
        forward(KEY_STROKE_SELECT_PREVIOUS_ROW, ACTION_MAP_KEY_SELECT_PREVIOUS_ROW);
        forward(KEY_STROKE_SELECT_NEXT_ROW, ACTION_MAP_KEY_SELECT_NEXT_ROW);
        forward(KEY_STROKE_SCROLL_UP_CHANGE_SELECTION, ACTION_MAP_KEY_SCROLL_UP_CHANGE_SELECTION);
        forward(KEY_STROKE_SCROLL_DOWN_CHANGE_SELECTION, ACTION_MAP_KEY_SCROLL_DOWN_CHANGE_SELECTION);

        // assemble on-demand fields
        final Map<String, Class> fieldNameToType = new HashMap<String, Class>();
        // Maps each bean property of the template class to its type. Table column names are looked
        // up against these names below.
        for (final PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
            final String fieldName = propertyDescriptor.getName();
            final Class type = propertyDescriptor.getPropertyType();
            fieldNameToType.put(fieldName, type);
        }
        // Fields produced by a TransformSupport are kept out of the advanced search.
        final TransformSupport[] transformSupports = block.getTransformSupports();
        final Set<String> transformedFieldNames = new HashSet<String>();
        for (final TransformSupport transformSupport : transformSupports) {
            transformedFieldNames.add(transformSupport.getTransformedFieldName());
        }

        // Makes one advanced search field per column whose property is a String and not
        // transformed, titled with the column header. Example: columns name (String), code
        // (String, transformed) and qty (Integer) give one field, for name. A column with no
        // matching property gets a null type and no field.
        for (int i = 0; i < blockTablePM.getBlockTableModel().getColumnCount(); i++) {
            final String fieldName = blockTablePM.getBlockTableModel().getColumnName(i);
            final Class type = fieldNameToType.get(fieldName);
            if (type == String.class && !transformedFieldNames.contains(fieldName)) {
                final String title = (String) blockTablePM.getBlockTableColumnModel().getColumn(i).getHeaderValue();
                final LOVAdvancedSearchComponent advancedSearchComponent =
                        new LOVAdvancedSearchComponent(fieldName, title);
                advancedSearchComponent.addDocumentListener(this);
                advancedSearchComponents.add(advancedSearchComponent);
            }
        }
        // With no eligible column the advanced toggle stays disabled, which keeps
        // switchToAdvancedSearch from reading the first element of an empty list.
        toggleAdvancedSearchAction.setEnabled(!advancedSearchComponents.isEmpty());
        // The lookup collections are only needed during setup.
        fieldNameToType.clear();
        transformedFieldNames.clear();

        // The listener is attached before the initial text is set, so setting that text runs the
        // search through insertUpdate.
        filterTextField.getDocument().addDocumentListener(this);
        blockTableView.addBlockTableMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                doMouseClicked(e);
            }
        });

        // A non-empty initial string goes into the field and searches through the listener;
        // otherwise the first search is started directly.
        if (initialFilterString != null && initialFilterString.length() != 0) {
            filterTextField.setText(initialFilterString);
        } else {
            doFilter();
        }

        // The constructor may already have switched to multi-selection to show preselected keys,
        // so the controls are synced last.
        adjustMultiSelectionControls();
    }

    /**
     * Both descriptions are copied from NAME, so an action with no name gets null descriptions.
     */
    private void putActionValues(final Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    /**
     * Check All and Uncheck All appear only when multi-selection is both allowed and active. The
     * toggle appears whenever it is allowed, and filler5 is hidden with it so no empty gap is
     * left.
     */
    private void adjustMultiSelectionControls() {
        final boolean isMultiSelectionMode = blockTablePM.isMultiSelectionMode();
        checkAllButton.setEnabled(isMultiSelectionMode && allowMultiSelection);
        checkAllButton.setVisible(isMultiSelectionMode && allowMultiSelection);
        uncheckAllButton.setEnabled(isMultiSelectionMode && allowMultiSelection);
        uncheckAllButton.setVisible(isMultiSelectionMode && allowMultiSelection);
        multiSelectionToggleButton.setEnabled(allowMultiSelection);
        multiSelectionToggleButton.setVisible(allowMultiSelection);
        multiSelectionToggleButton.setSelected(isMultiSelectionMode);
        filler5.setVisible(allowMultiSelection);
    }

    /**
     * Binds the key at window level and also in the text field's focused input map. Swing checks a
     * focused component's own map before window-level bindings, so the field's entry is found
     * first while it has focus.
     */
    private void forward(final KeyStroke keyStroke, final Object actionMapKey) {
        final Action forwardAction = blockTableView.createTableForwardAction(actionMapKey);
        LOVView.this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
                put(keyStroke, actionMapKey);
        LOVView.this.getActionMap().put(actionMapKey, forwardAction);
        filterTextField.getInputMap().put(keyStroke, actionMapKey);
        filterTextField.getActionMap().put(actionMapKey, forwardAction);
    }

    /**
     * Reads outputFieldName from the bean through PropertyUtils. Any failure is logged and turned
     * into null, which doOk and doCreate treat as nothing chosen, leaving the dialog open.
     */
    private Object getOutputProperty(final Object bean) {
        try {
            return PropertyUtils.getProperty(bean, outputFieldName);
        } catch (Exception ex) {
            LOG.error("error getting property value", ex);
            return null;
        }
    }

    /**
     * null, "" and "   " are not meaningful; " a " is.
     */
    private boolean isMeaningfulString(final String string) {
        return string != null && !string.trim().isEmpty();
    }

    /**
     * Copies the table's current column order and widths, stored under the block's name, into
     * lovConfig, adds the view's size at this moment, and saves the result. The constructor reads
     * that size back into the preferred size.
     */
    private void persistCurrentConfig() {
        final String blockName = block.getEffectiveName();

        final Properties currentConfig = blockTablePM.getCurrentConfig();

        final String[] columnSequence = PropertyUtility.getColumnSequence(currentConfig, blockName);
        final Map<String, Integer> columnWidths = PropertyUtility.getColumnWidths(currentConfig, blockName);

        PropertyUtility.updateColumnSequence(lovConfig, blockName, columnSequence);
        PropertyUtility.updateColumnWidths(lovConfig, blockName, columnWidths);
        PropertyUtility.updateLOVSize(lovConfig, blockName, getSize());

        ConfigUtility.updateLOVConfig(block, lovId, lovConfig);
    }

    /**
     * Removes the stored config for this LOV id, so the next LOV built with this id starts from
     * the defaults.
     */
    private void deleteLovConfig() {
        LOG.info("Restore Factory Settings:" + lovId);
        ConfigUtility.deleteLOVConfig(lovId);
    }

    /**
     * Puts the advanced components at the filter field's old toolbar position, in list order.
     * Example: field at index 2 with three components leaves them at 2, 3 and 4. Single-entry mode
     * does not apply to per-field input, so its action is disabled. The first field gets focus,
     * and the search reruns in the new mode.
     */
    private void switchToAdvancedSearch() {
        final int index = toolBar.getComponentIndex(filterTextField);
        toolBar.remove(index);
        for (int i = 0; i < advancedSearchComponents.size(); i++) {
            toolBar.add(advancedSearchComponents.get(i), index + i);
        }
        toggleSingleEntryAction.setEnabled(false);
        toolBar.revalidate();
        advancedSearchComponents.get(0).requestFocusInWindow();
        doFilter();
    }

    /**
     * Finds the first advanced component. Removing at that index once per component works because
     * each removal shifts the next one into the same index, which relies on switchToAdvancedSearch
     * having inserted them side by side. The text field then returns to that slot.
     */
    private void switchToGenericSearch() {
        int index = -1;
        for (int i = 0; i < toolBar.getComponentCount(); i++) {
            if (toolBar.getComponent(i) instanceof LOVAdvancedSearchComponent) {
                index = i;
                break;
            }
        }
        for (int i = 0; i < advancedSearchComponents.size(); i++) {
            toolBar.remove(index);
        }
        toolBar.add(filterTextField, index);
        toggleSingleEntryAction.setEnabled(true);
        toolBar.revalidate();
        filterTextField.requestFocusInWindow();
        doFilter();
    }

    /**
     * Clears every criteria item first, so each run starts from scratch. The finally block loads
     * data even if building criteria throws, unless exact mode has cleared loadData; the exception
     * still propagates.
     */
    private void doFilter() {
        boolean loadData = true;
        try {
            block.getCriteria().clearCriteriaItems();
            if (lovContext.isAdvancedSearch()) {
                // In exact mode nothing is loaded until at least one field has text. loadData
                // becomes true for any non-blank field, even one that filterFieldNames then
                // excludes.
                if (isAccurate) {
                    loadData = false;
                }
                for (final LOVAdvancedSearchComponent advancedSearchComponent : advancedSearchComponents) {
                    final String fieldName = advancedSearchComponent.getFieldName();
                    final String value = advancedSearchComponent.getValue();
                    if (isMeaningfulString(value)) {
                        if (isAccurate) {
                            loadData = true;
                        }
                        // A null or empty filterFieldNames allows every field; otherwise only the
                        // named ones add criteria.
                        if (filterFieldNames == null || filterFieldNames.isEmpty()
                                || filterFieldNames.contains(fieldName)) {
                            final CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
                            // Exact mode matches with "=" and otherwise with " LIKE ", each time
                            // on the trimmed value.
                            if (isAccurate) {
                                criteriaItem.setKeyWord("=");
                            } else {
                                criteriaItem.setKeyWord(" LIKE ");
                            }
                            criteriaItem.setValue(value.trim());
                            block.getCriteria().addCriteriaItem(criteriaItem);
                        }
                    }
                }
            } else {
                // The generic field searches every String property of the template class, not only
                // the visible columns.
                final String text = filterTextField.getText();
                if (isMeaningfulString(text)) {
                    for (final PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
                        if (propertyDescriptor.getPropertyType() == String.class) {
                            // Single-entry mode treats the whole trimmed text as one value and
                            // adds one item per allowed property.
                            if (singleEntryOn) {
                                if (filterFieldNames == null || filterFieldNames.isEmpty()
                                        || filterFieldNames.contains(propertyDescriptor.getName())) {
                                    final CriteriaItem criteriaItem = new CriteriaItem(
                                            propertyDescriptor.getName(),
                                            propertyDescriptor.getPropertyType());
                                    if (isAccurate) {
                                        criteriaItem.setKeyWord("=");
                                    } else {
                                        criteriaItem.setKeyWord(" LIKE ");
                                    }
                                    criteriaItem.setValue(text.trim());
                                    block.getCriteria().addCriteriaItem(criteriaItem);
                                }
                            } else {
                                // Splits on each single space with limit -1, so runs of spaces and
                                // trailing spaces give empty tokens, which are skipped. Example:
                                // "ab  cd" over properties name and code gives four items: name
                                // ab, name cd, code ab, code cd.
                                final String[] tokens = text.split(SEPARATOR, -1);
                                for (final String token : tokens) {
                                    if (isMeaningfulString(token)
                                            && (filterFieldNames == null || filterFieldNames.isEmpty()
                                            || filterFieldNames.contains(propertyDescriptor.getName()))) {
                                        final CriteriaItem criteriaItem = new CriteriaItem(
                                                propertyDescriptor.getName(),
                                                propertyDescriptor.getPropertyType());
                                        if (isAccurate) {
                                            criteriaItem.setKeyWord("=");
                                        } else {
                                            criteriaItem.setKeyWord(" LIKE ");
                                        }
                                        criteriaItem.setValue(token.trim());
                                        block.getCriteria().addCriteriaItem(criteriaItem);
                                    }
                                }
                                Arrays.fill(tokens, null);
                            }
                        }
                    }
                } else {
                    // Blank generic text loads nothing in exact mode. Otherwise the block reloads
                    // with no criteria items at all.
                    if (isAccurate) {
                        loadData = false;
                    }
                }
            }
        } finally {
            if (loadData) {
                block.loadData();
            }
        }
    }

    /**
     * A double or higher click that is not a popup trigger accepts the row, but only in
     * single-selection mode; in multi-selection mode clicks are left to the table.
     */
    private void doMouseClicked(final MouseEvent e) {
        if (!e.isPopupTrigger() && e.getClickCount() >= 2 && !blockTablePM.isMultiSelectionMode()) {
            doOk();
        }
    }

    /**
     * Flipping the flag alone would not refresh the rows, so the search reruns at once.
     */
    private void doToggleSingleEntry() {
        singleEntryOn = !singleEntryOn;
        doFilter();
    }

    /**
     * In advanced mode each component is reset with its listener detached, so resetting N fields
     * does not cause N searches. One search then runs, and only if any field had text. In generic
     * mode setText(null) searches through removeUpdate, but only when there was text to remove.
     */
    private void doReset() {
        if (lovContext.isAdvancedSearch()) {
            boolean hadMeaningfulStrings = false;
            for (final LOVAdvancedSearchComponent advancedSearchComponent : advancedSearchComponents) {
                hadMeaningfulStrings |= isMeaningfulString(advancedSearchComponent.getValue());
                advancedSearchComponent.removeDocumentListener(this);
                advancedSearchComponent.reset();
                advancedSearchComponent.addDocumentListener(this);
            }
            if (hadMeaningfulStrings) {
                doFilter();
            }
            advancedSearchComponents.get(0).requestFocusInWindow();
        } else {
            filterTextField.setText(null);
            filterTextField.requestFocusInWindow();
        }
    }

    /**
     * Opens the creator application's dialog with a block wired to this LOV's contexts. If an
     * object comes back whose output property is non-null, that value becomes the only selection
     * and the LOV closes as not cancelled. Once obtained, the creator application is closed on
     * every path.
     */
    private void doCreate() {
        Application creatorApplication = null;
        try {
            if (creatorAppCode == null) {
                return;
            }

            final ValueContext[] valueContexts = block.getValueContexts();
            final ApplicationHome currentApplicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            creatorApplication = ApplicationPool.getInstance().getCreatorApplication(creatorAppCode, currentApplicationHome, null);
            if (creatorApplication == null) {
                return;
            }
            final Block creatorBlock = ((Creator) creatorApplication).getCreatorBlock();
            // The creator block loses its own application home and takes the current one instead.
            // The other contexts are added after, skipping both homes by identity so neither is
            // added twice.
            creatorBlock.removeValueContext(creatorApplication.getApplicationHome());
            creatorBlock.addValueContext(currentApplicationHome);
            for (final ValueContext valueContext : valueContexts) {
                if (valueContext != creatorApplication.getApplicationHome() &&
                        valueContext != currentApplicationHome) {
                    creatorBlock.addValueContext(valueContext);
                }
            }
            final Properties creatorAppConfig =
                    ConfigUtility.loadAppConfig(creatorApplication, false);
            final Properties currentAppUserConfig =
                    ConfigUtility.loadAppUserConfig(
                    currentApplicationHome.getAppCode(),
                    currentApplicationHome.getUserId());
            // The current user's config is added second, so on a shared key it overrides the
            // creator application's config.
            final Properties config = new Properties();
            config.putAll(creatorAppConfig);
            config.putAll(currentAppUserConfig);
            creatorAppConfig.clear();
            currentAppUserConfig.clear();

            final Object createdObject = CreatorView.showCreatorDialog(LOVView.this,
                    (String) createAction.getValue(Action.NAME), creatorBlock, config);
            config.clear();
            // A null result from the dialog leaves the LOV open with nothing selected.
            if (createdObject == null) {
                return;
            }
            final Object selectedValue = getOutputProperty(createdObject);
            if (selectedValue == null) {
                return;
            }
            this.selectedValues = new Object[]{selectedValue};
            cancelled = false;
            LOVView.super.disposeContainer();
        } finally {
            if (creatorApplication != null) {
                creatorApplication.close(0);
            }
        }
    }

    /**
     * In multi-selection mode the checked identifications, which are output-field values as
     * strings (set as the record key in the constructor), become the result. None checked gives an
     * empty array and still closes. In single mode the lowest selected row is used; a row outside
     * the model, a null row or a null output value returns early and keeps the dialog open.
     */
    private void doOk() {
        if (blockTablePM.isMultiSelectionMode()) {
            final Set<String> selectedObjects = blockTablePM.getMultiSelectionIdentificationsCopy();
            // Example: checked {"A7", "B2"} gives a two-element array; an empty or null set gives
            // new Object[0], not null.
            selectedValues = selectedObjects != null && !selectedObjects.isEmpty() ? selectedObjects.toArray() : new Object[0];
            if (selectedObjects != null) {
                selectedObjects.clear();
            }
        } else {
            final int selectedIndex = blockTablePM.getListSelectionModel().getMinSelectionIndex();
            if (selectedIndex >= 0 && selectedIndex < blockTablePM.getBlockTableModel().getRowCount()) {
                // Column -1 is used here to fetch the whole row bean, whose output property is
                // then read.
                final Object rowObject = blockTablePM.getBlockTableModel().getValueAt(selectedIndex, -1);
                if (rowObject != null) {
                    final Object selectedValue = getOutputProperty(rowObject);
                    if (selectedValue != null) {
                        this.selectedValues = new Object[]{selectedValue};
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        cancelled = false;
        LOVView.super.disposeContainer();
    }

    /**
     * Sets cancelled back to true even after an earlier OK, so a later cancel reports the view as
     * cancelled; selectedValues is left as it was.
     */
    private void doCancel() {
        cancelled = true;
        LOVView.super.disposeContainer();
    }

    /**
     * The context flag is flipped before the toolbar is swapped, because the swap ends in
     * doFilter, which reads the new flag.
     */
    private void doToggleAdvancedSearch() {
        final boolean oldAdvancedSearch = lovContext.isAdvancedSearch();
        lovContext.setAdvancedSearch(!oldAdvancedSearch);
        if (oldAdvancedSearch) {
            switchToGenericSearch();
        } else {
            switchToAdvancedSearch();
        }
    }

    /**
     * The reset only sets a flag, applied in cleanup after the layout is saved. Nothing in this
     * class sets it back to false, so one confirmation holds for the rest of the view's life.
     */
    private void doToggleRestoreFactorySettings() {
        final int decision = JOptionPane.showConfirmDialog(this,
                bundle.getString("MESSAGE_CONFIRM_RESET_LOV_CONFIG"), (String) restoreFactorySetAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        restoreFactorySettings = true;
    }

    private static final Log LOG = LogFactory.getLog(LOVView.class);
    /**
     * Used as a regular expression by String.split; every single space is a separator.
     */
    private static final String SEPARATOR = " ";
    /**
     * Names passed to createTableForwardAction for the table action each key is forwarded to. They
     * match the standard JTable action map keys.
     */
    private static final String ACTION_MAP_KEY_SELECT_PREVIOUS_ROW = "selectPreviousRow";
    private static final String ACTION_MAP_KEY_SELECT_NEXT_ROW = "selectNextRow";
    private static final String ACTION_MAP_KEY_SCROLL_UP_CHANGE_SELECTION = "scrollUpChangeSelection";
    private static final String ACTION_MAP_KEY_SCROLL_DOWN_CHANGE_SELECTION = "scrollDownChangeSelection";
    /**
     * Plain keys with no modifiers; see forward for how they reach the table.
     */
    private static final KeyStroke KEY_STROKE_SELECT_PREVIOUS_ROW = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    private static final KeyStroke KEY_STROKE_SELECT_NEXT_ROW = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    private static final KeyStroke KEY_STROKE_SCROLL_UP_CHANGE_SELECTION = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
    private static final KeyStroke KEY_STROKE_SCROLL_DOWN_CHANGE_SELECTION = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Identifies this LOV both for its stored config and in lovContext.
     */
    private final String lovId;
    private final Block block;
    private final Properties lovConfig;
    private final BlockTablePM blockTablePM;
    private final BlockTableView blockTableView;
    private final String[] selectingFieldNames;
    /**
     * Property read from the chosen bean to form the result. It falls back to the first selecting
     * field name, and it is also the record key for multi-selection.
     */
    private final String outputFieldName;
    private final boolean allowMultiSelection;
    /**
     * Null when the bean asks to ignore the caller's initial string.
     */
    private final String initialFilterString;
    private final String creatorAppCode;
    /**
     * Exact mode: criteria use "=", and blank input loads nothing.
     */
    private final boolean isAccurate;
    /**
     * Null or empty means every String field may be searched.
     */
    private final Set<String> filterFieldNames;
    private final AbstractAction toggleSingleEntryAction;
    private final AbstractAction resetFilterAction;
    private final AbstractAction createAction;
    private final AbstractAction okAction;
    private final AbstractAction cancelAction;
    private final AbstractAction toggleAdvancedSearchAction;
    private final AbstractAction restoreFactorySetAction;
    /**
     * Added to the block's value contexts; it holds the LOV id and whether advanced search is on.
     */
    private final LOVContext lovContext = new LOVContext();
    /**
     * In table column order; filled once in postInit and never changed until cleanup clears it.
     */
    private final List<LOVAdvancedSearchComponent> advancedSearchComponents =
            new ArrayList<LOVAdvancedSearchComponent>();
    /**
     * Null until OK or create succeeds, and after cleanup.
     */
    private Object[] selectedValues;
    private boolean singleEntryOn = false;
    /**
     * Starts true, so a dialog closed any way other than OK or create reports cancellation.
     */
    private boolean cancelled = true;
    /**
     * Set only after the user confirms; read in cleanup.
     */
    private boolean restoreFactorySettings = false;

    /**
     * As below; with autoClearFilterWhenPostInit the initial filter text is searched with and then
     * taken out of the filter field, so the user starts typing in an empty field.
     */
    public LOVView(final LOVBean lovBean, final ValueContext[] valueContexts, final boolean allowMultiSelection,
            final String initialFilterString, final Object[] recoveringSelectionKeys,
            final boolean isAccurate, final Set<String> filterFieldNames, final boolean autoClearFilterWhenPostInit) {
        // The delegated constructor has already run postInit and the first search. The check reads
        // the field rather than the parameter, so an initial string the bean ignores leaves
        // nothing to clear.
        this(lovBean, valueContexts, allowMultiSelection, initialFilterString, recoveringSelectionKeys, isAccurate, filterFieldNames);
        if (autoClearFilterWhenPostInit && filterTextField.getText() != null && filterTextField.getText().length() != 0) {
            // the listener is detached so clearing the text does not search again
            filterTextField.getDocument().removeDocumentListener(this);
            filterTextField.setText(null);
            filterTextField.getDocument().addDocumentListener(this);
        }
    }

    /**
     * initComponents must run first, because everything below uses its fields. Every action must
     * exist before postInit, which attaches them and binds keys to them.
     */
    public LOVView(final LOVBean lovBean, final ValueContext[] valueContexts, final boolean allowMultiSelection,
            final String initialFilterString, final Object[] recoveringSelectionKeys,
            final boolean isAccurate, final Set<String> filterFieldNames) {
        initComponents();

        selectingFieldNames = lovBean.getSelectingFieldNames();
        // With no output field name, the selecting field names must have at least one element.
        outputFieldName = lovBean.getOutputFieldName() != null ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
        this.allowMultiSelection = allowMultiSelection;
        this.initialFilterString = lovBean.isIgnoreInitialFilterString() ? null : initialFilterString;
        creatorAppCode = lovBean.getCreatorAppCode();
        this.isAccurate = isAccurate;
        this.filterFieldNames = filterFieldNames;

        lovId = lovBean.getLovId();
        // lovContext gets the LOV id before being added to the block below.
        lovContext.setEpbLovId(lovId);

        block = new Block(lovBean.getTemplateClass(), lovBean.getBufferingThreadClass());
        // A caller's context with the LOV context name is skipped, so the block holds only this
        // view's own lovContext, added next.
        if (valueContexts != null) {
            final ValueContext[] vcArray = valueContexts;
            for (final ValueContext valueContext : vcArray) {
                if (!LOVContext.CONTEXT_NAME_LOV_CONTEXT.equals(valueContext.getConextName())) {
                    block.addValueContext(valueContext);
                }
            }
        }

        block.addValueContext(lovContext);
        block.setPaginationAllowed(true);

        // The config must be loaded before the table model, which is built from it.
        lovConfig = ConfigUtility.loadLOVConfig(block, lovBean);

        blockTablePM = new BlockTablePM(block, lovConfig);
        blockTablePM.setStandardModificationEnabled(false);
        blockTableView = new BlockTableView(blockTablePM);

        // Restores the size saved by persistCurrentConfig on an earlier close.
        setPreferredSize(PropertyUtility.getLOVSize(lovConfig, block.getEffectiveName()));

        // Multi-selection identifies rows by the output field, so recovered keys compare against
        // the same values doOk returns. Keys become strings, with null kept as null. The toggle
        // action is then fired once, with a null event, so the preselection shows in
        // multi-selection mode.
        if (this.allowMultiSelection) {
            blockTablePM.setRecordIdentificationKey(outputFieldName);
            if (recoveringSelectionKeys != null) {
                final Set<String> selectionIdentificationSet = new HashSet<String>();
                for (final Object recoveringSelectionKey : recoveringSelectionKeys) {
                    selectionIdentificationSet.add(recoveringSelectionKey == null ? null : recoveringSelectionKey.toString());
                }
                blockTablePM.setupPreselection(selectionIdentificationSet);
                blockTablePM.getToggleMultiSelectionAction().actionPerformed(null);
            }
        }
        // Transforms must be on the block before postInit, which reads them back to leave
        // transformed fields out of the advanced search.
        final TransformSupport[] transformSupports = lovBean.getTransformSupports();
        if (transformSupports != null) {
            for (final TransformSupport transformSupport : transformSupports) {
                block.addTransformSupport(transformSupport);
            }
        }

        // Each action only delegates to its do* method; the icon here is the one the toggle button
        // shows after setAction.
        toggleSingleEntryAction = new AbstractAction(
                bundle.getString("ACTION_TOGGLE_SINGLE_ENTRY"), new ImageIcon(
                getClass().getResource("/com/bririren/framework/resource/combine16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleSingleEntry();
            }
        };

        // Clears whichever filter input is showing; see doReset.
        resetFilterAction = new AbstractAction(bundle.getString("ACTION_RESET_FILTER"), new ImageIcon(
                getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doReset();
            }
        };

        // Its name is also used as the creator dialog's title in doCreate.
        createAction = new AbstractAction(bundle.getString("ACTION_CREATE")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doCreate();
            }
        };

        // Reached by the OK button, Enter in the window or the table, and double-click.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doOk();
            }
        };

        // Reached by the Cancel button and Escape, and exposed through getCancelAction.
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doCancel();
            }
        };

        // Enabled in postInit only when at least one advanced search field exists.
        toggleAdvancedSearchAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_ADVANCED_SEARCH"), new ImageIcon(
                getClass().getResource("/com/bririren/framework/resource/advancedsearch16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleAdvancedSearch();
            }
        };

        // Only asks for confirmation; the stored config is removed in cleanup.
        restoreFactorySetAction = new AbstractAction(
                bundle.getString("ACTION_TOGGLE_RESTORE_SET"), new ImageIcon(
                getClass().getResource("/com/bririren/framework/resource/factoryset16.png"))) {


            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleRestoreFactorySettings();
            }
        };

        // Runs last, once every final field is assigned.
        postInit();
    }

    /**
     * Returns a copy, so callers cannot change the stored result. It is null after a cancel with
     * no earlier OK, and an empty array after a multi-selection OK with nothing checked.
     */
    public Object[] getSelectedValues() {
        return this.selectedValues == null ? null : this.selectedValues.clone();
    }

    /**
     * True unless doOk or doCreate closed the view as the last action.
     */
    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Exposed so a hosting container can trigger the same cancel path.
     */
    public AbstractAction getCancelAction() {
        return this.cancelAction;
    }

    /**
     * Builds the toolbar from left to right as: advanced toggle, filter field, reset, single
     * entry, multi-selection and factory reset, with fillers between them. The placeholder label
     * is swapped for the table in postInit, and the button texts here are replaced by action
     * names.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        toolBar = new JToolBar();
        advancedSearchToggleButton = new JToggleButton();
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(2, 0), new Dimension(4, 23));
        filterTextField = new JTextField();
        filler2 = new Box.Filler(new Dimension(4, 0), new Dimension(2, 0), new Dimension(4, 23));
        resetFilterButton = new JButton();
        filler3 = new Box.Filler(new Dimension(4, 0), new Dimension(2, 0), new Dimension(4, 23));
        singleEntryToggleButton = new JToggleButton();
        filler4 = new Box.Filler(new Dimension(4, 0), new Dimension(2, 0), new Dimension(4, 23));
        multiSelectionToggleButton = new JToggleButton();
        filler5 = new Box.Filler(new Dimension(4, 0), new Dimension(2, 0), new Dimension(4, 23));
        restoreFactorySetToggleButton = new JToggleButton();
        filler6 = new Box.Filler(new Dimension(4, 0), new Dimension(2, 0), new Dimension(4, 23));
        separator1 = new JSeparator();
        placeHolderLabel = new JLabel();
        separator2 = new JSeparator();
        checkAllButton = new JButton();
        uncheckAllButton = new JButton();
        createButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();

        setBackground(new Color(255, 204, 204));

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setName("toolBar"); // NOI18N
        toolBar.setOpaque(false);

        advancedSearchToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/advancedsearch16.png"))); // NOI18N
        advancedSearchToggleButton.setFocusPainted(false);
        advancedSearchToggleButton.setFocusable(false);
        advancedSearchToggleButton.setHideActionText(true);
        advancedSearchToggleButton.setName("advancedSearchToggleButton"); // NOI18N
        advancedSearchToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolBar.add(advancedSearchToggleButton);

        filler1.setName("filler1"); // NOI18N
        toolBar.add(filler1);

        // Unlimited width with a fixed height of 23 lets the field take spare toolbar width
        // without growing taller.
        filterTextField.setMaximumSize(new Dimension(2147483647, 23));
        filterTextField.setName("filterTextField"); // NOI18N
        toolBar.add(filterTextField);

        filler2.setName("filler2"); // NOI18N
        toolBar.add(filler2);

        resetFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))); // NOI18N
        resetFilterButton.setFocusable(false);
        resetFilterButton.setHideActionText(true);
        resetFilterButton.setHorizontalTextPosition(SwingConstants.CENTER);
        resetFilterButton.setName("resetFilterButton"); // NOI18N
        resetFilterButton.setOpaque(false);
        resetFilterButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        toolBar.add(resetFilterButton);

        filler3.setName("filler3"); // NOI18N
        toolBar.add(filler3);

        singleEntryToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/combine16.png"))); // NOI18N
        singleEntryToggleButton.setFocusable(false);
        singleEntryToggleButton.setHideActionText(true);
        singleEntryToggleButton.setName("singleEntryToggleButton"); // NOI18N
        toolBar.add(singleEntryToggleButton);

        filler4.setName("filler4"); // NOI18N
        toolBar.add(filler4);

        multiSelectionToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/multi16.png"))); // NOI18N
        multiSelectionToggleButton.setFocusable(false);
        multiSelectionToggleButton.setHideActionText(true);
        // The fixed 23 by 23 size stops the toolbar from stretching this icon-only toggle.
        multiSelectionToggleButton.setMaximumSize(new Dimension(23, 23));
        multiSelectionToggleButton.setMinimumSize(new Dimension(23, 23));
        multiSelectionToggleButton.setName("multiSelectionToggleButton"); // NOI18N
        multiSelectionToggleButton.setPreferredSize(new Dimension(23, 23));
        toolBar.add(multiSelectionToggleButton);

        filler5.setName("filler5"); // NOI18N
        toolBar.add(filler5);

        restoreFactorySetToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/factoryset16.png"))); // NOI18N
        restoreFactorySetToggleButton.setFocusable(false);
        restoreFactorySetToggleButton.setHideActionText(true);
        restoreFactorySetToggleButton.setHorizontalTextPosition(SwingConstants.CENTER);
        restoreFactorySetToggleButton.setMaximumSize(new Dimension(23, 23));
        restoreFactorySetToggleButton.setMinimumSize(new Dimension(23, 23));
        restoreFactorySetToggleButton.setName("restoreFactorySetToggleButton"); // NOI18N
        restoreFactorySetToggleButton.setPreferredSize(new Dimension(23, 23));
        toolBar.add(restoreFactorySetToggleButton);

        filler6.setName("filler6"); // NOI18N
        toolBar.add(filler6);

        separator1.setName("separator1"); // NOI18N

        // This text is never seen, because postInit replaces the label with the table view.
        placeHolderLabel.setText("PLACE HOLDER LABEL");
        placeHolderLabel.setName("placeHolderLabel"); // NOI18N

        separator2.setName("separator2"); // NOI18N

        checkAllButton.setText("Check All");
        checkAllButton.setFocusPainted(false);
        checkAllButton.setName("checkAllButton"); // NOI18N

        uncheckAllButton.setText("Un-check All");
        uncheckAllButton.setFocusPainted(false);
        uncheckAllButton.setName("uncheckAllButton"); // NOI18N

        createButton.setText("Create");
        createButton.setFocusPainted(false);
        createButton.setName("createButton"); // NOI18N

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        // Horizontally, the button row is check, uncheck, create, then a stretchable gap, then OK
        // and cancel at the trailing edge, and every other component spans the full width.
        // Vertically, the rows are toolbar, separator, table area (337 preferred, able to grow),
        // separator, buttons and dualLabel1.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(8, 8, 8)
                .addComponent(checkAllButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(uncheckAllButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(createButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 104, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
                .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator1)
                .addComponent(separator2)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(placeHolderLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Cancel, Create and OK share one width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, createButton, okButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(placeHolderLabel, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton)
                .addComponent(createButton)
                .addComponent(uncheckAllButton)
                .addComponent(checkAllButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1)));
        // All five bottom buttons share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, checkAllButton, createButton, okButton, uncheckAllButton});
    }

    private JToggleButton advancedSearchToggleButton;
    private JButton cancelButton;
    /**
     * Package-private, unlike most of the other components.
     */
    JButton checkAllButton;
    private JButton createButton;
    private JLabel dualLabel1;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private Box.Filler filler5;
    private Box.Filler filler6;
    private JTextField filterTextField;
    private JToggleButton multiSelectionToggleButton;
    private JButton okButton;
    private JLabel placeHolderLabel;
    private JButton resetFilterButton;
    private JToggleButton restoreFactorySetToggleButton;
    private JSeparator separator1;
    private JSeparator separator2;
    private JToggleButton singleEntryToggleButton;
    private JToolBar toolBar;
    JButton uncheckAllButton;
}
