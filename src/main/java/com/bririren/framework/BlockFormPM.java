/*
 * Turns one row of a Block into a Swing table form and keeps that form in step with the block.
 * rebuildLayout turns the config's form sequences, or else the visible fields, into lines held in
 * the parallel lists layout and layoutGroupIds. rebuildFormItems then builds a FormItem or
 * PairItem for each primary field against valuesBean, and FormTableModel serves cells from both
 * structures. Block events, the Actions and link() move linkedIndex, rebuild the items, rewrite
 * the position text and recompute enablements, while PROP_* property change events tell the view
 * what to show, mark or focus. Layout changes from the config dialog or from a drop are written to
 * the user config and applied through reConfig, which rebuilds the layout before the items.
 */
package com.bririren.framework;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Presentation model of the form style of a block: one row (the linked row) shown as a form of
 * labelled items, two items a line. The items follow the form sequence of the config (group by
 * group, each group under its title) or, by default, every visible field; a registered pair shows
 * two fields in one item. The model offers the standard modification actions, moving to the
 * previous and next row, refreshing the row, rearranging the items by drag and drop and the form
 * configuration.
 */
class BlockFormPM extends TransferHandler implements BlockListener, ValueContext {

    private static final Log LOG = LogFactory.getLog(BlockFormPM.class);

    /**
     * Property names fired through propertyChangeSupport. PROP_LINKED_INDEX is often fired with a
     * null old value, which PropertyChangeSupport always delivers, so listeners hear of a relink
     * even when the index stays the same.
     */
    public static final String PROP_LINKED_INDEX = "linkedIndex";
    public static final String PROP_STANDARD_MODIFICATION_ENABLED = "standardModificationEnabled";
    public static final String PROP_DRAG_ENABLED = "dragEnabled";
    /**
     * The value is a Point whose x is the table row and whose y is the item column, as built by
     * findCell; the old value is always null so that repeated firings for the same cell still
     * reach listeners.
     */
    public static final String PROP_PROBLEM_CELL = "problemCell";
    public static final String PROP_REQUEST_FOCUS_CELL = "requestFocusCell";

    /**
     * Items per layout line; the table has twice as many columns, because each item takes a label
     * column and a value column.
     */
    static final int ITEMS_PER_LINE = 2;
    /**
     * Key of the single group built from the block's visible fields when the config has no form
     * sequence; a group with this id gets no title line in rebuildLayout.
     */
    private static final String DEFAULT_GROUP_ID = "";
    /**
     * Tooltip config keys are formed as blockName, PropertyUtility.SEPARATOR, the field name, then
     * this suffix.
     */
    private static final String TOOLTIP_SUFFIX = ".tooltip";
    /**
     * Joins the one-based linked position and the block size in the position text, for example "3
     * / 12".
     */
    private static final String POSITION_SEPARATOR = " / ";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    private final Properties config;
    private final String blockName;
    /**
     * layout and layoutGroupIds always have the same size and are indexed together: a non-null
     * group id marks a title line, whose String[] holds only nulls, and a null id marks a line of
     * field names.
     */
    private final List<String[]> layout = new ArrayList<String[]>();
    private final List<String> layoutGroupIds = new ArrayList<String>();
    /**
     * Keyed by the primary field name in layout order; a pair is stored only under its primary
     * field, so a secondary field never has an entry of its own.
     */
    private final Map<String, FormItem> formItems = new LinkedHashMap<String, FormItem>();
    /**
     * Filled from the config in postInit and replaced by setVisibleFormItemsAndRequiredFields or
     * restoreVisibleFormItemsAndRequiredFields; performValidationCheck and createFormItem read it.
     */
    private final TreeSet<String> requiredFieldNames = new TreeSet<String>();
    private final FormTableModel formTableModel = new FormTableModel();
    /**
     * Both selection models are set to single selection in postInit; doCopySelectedValue reads the
     * minimum index of each as the selected cell.
     */
    private final DefaultListSelectionModel selectionModel = new DefaultListSelectionModel();
    private final DefaultListSelectionModel columnSelectionModel = new DefaultListSelectionModel();
    /**
     * Holds only the position text, which updatePosition replaces whole.
     */
    private final PlainDocument positionModel = new PlainDocument();
    private final BlockFormViewRenderer blockFormViewRenderer;
    private final BlockFormViewEditor blockFormViewEditor;
    private final MouseListener doubleClickMouseListener;

    private final Action duplicateAction;
    private final Action insertAction;
    private final Action lockAction;
    private final Action removeAction;
    private final Action commitAction;
    private final Action revertAction;
    private final Action previousAction;
    private final Action nextAction;
    private final Action refreshAction;
    private final Action toggleDNDAction;
    private final Action configFormAction;
    private final Action copySelectedValueAction;

    /**
     * Parent of the dialogs and of the form configuration dialog; it stays null until setView is
     * called, and JOptionPane then uses its default frame.
     */
    private View view;
    /**
     * Bean the form items read: the linked row as readRow returned it, or a new template instance
     * when nothing is linked; refresh compares it by identity with the block's current row object.
     */
    private Object valuesBean;
    /**
     * -1 means no row is linked; link() keeps the value within 0..size-1 while the block has rows.
     */
    private int linkedIndex = -1;
    /**
     * Remembered so that relink and doMove load the same sub-block for the new row.
     */
    private int activatedSubBlockIndex = -1;
    /**
     * The availability flags are set from outside and are only combined with the block state in
     * resetEnablements; changing one takes effect at once.
     */
    private boolean duplicateActionAvailable = true;
    private boolean insertActionAvailable = true;
    private boolean removeActionAvailable = true;
    private boolean lockActionAvailable = true;
    private boolean commitActionAvailable = true;
    private boolean revertActionAvailable = true;
    /**
     * When set, it turns off both insert and duplicate, whatever their availability flags say.
     */
    private boolean insertActionSuspended;
    private boolean standardModificationEnabled = true;
    /**
     * While it is true, no cell is editable and the TransferHandler offers MOVE; otherwise
     * dragging is off.
     */
    private boolean dragEnabled;

    public BlockFormPM(Block block, Properties config) {
        this.block = block;
        // A null config makes the model load the block's config itself.
        this.config = config == null ? ConfigUtility.loadBlockConfig(block) : config;
        this.blockName = block.getEffectiveName();
        this.blockFormViewRenderer = new BlockFormViewRenderer(block);
        this.blockFormViewEditor = new BlockFormViewEditor(block);
        // Receives every click; doDoubleClick filters out everything but a left double click.
        this.doubleClickMouseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDoubleClick(e);
            }
        };
        duplicateAction = createAction("ACTION_DUPLICATE", "/com/bririren/framework/resource/duplicate16.png", new Runnable() {
            public void run() {
                doDuplicate();
            }
        });
        insertAction = createAction("ACTION_INSERT", "/com/bririren/framework/resource/add16.png", new Runnable() {
            public void run() {
                doInsert();
            }
        });
        lockAction = createAction("ACTION_LOCK", "/com/bririren/framework/resource/edit16_2.png", new Runnable() {
            public void run() {
                doLock();
            }
        });
        removeAction = createAction("ACTION_REMOVE", "/com/bririren/framework/resource/remove16_5.png", new Runnable() {
            public void run() {
                doRemove();
            }
        });
        commitAction = createAction("ACTION_COMMIT", "/com/bririren/framework/resource/all16.png", new Runnable() {
            public void run() {
                commitChanges(true);
            }
        });
        revertAction = createAction("ACTION_REVERT", "/com/bririren/framework/resource/revert16_4.png", new Runnable() {
            public void run() {
                doRevert();
            }
        });
        previousAction = createAction("ACTION_PREVIOUS", "/com/bririren/framework/resource/previous16.png", new Runnable() {
            public void run() {
                doMove(-1);
            }
        });
        nextAction = createAction("ACTION_NEXT", "/com/bririren/framework/resource/next16.png", new Runnable() {
            public void run() {
                doMove(1);
            }
        });
        refreshAction = createAction("ACTION_REFRESH", "/com/bririren/framework/resource/refresh16.png", new Runnable() {
            public void run() {
                doRefresh();
            }
        });
        toggleDNDAction = createAction("ACTION_TOGGLE_DND", "/com/bririren/framework/resource/drag16_3.png", new Runnable() {
            public void run() {
                setDragEnabled(!dragEnabled);
            }
        });
        configFormAction = createAction("ACTION_CONFIG_FORM", "/com/bririren/framework/resource/config16.png", new Runnable() {
            public void run() {
                // The dialog gets this model and the shared config object, so the settings it
                // changes are the ones this model reads.
                FormConfigView.showFormConfigDialog(view, block, BlockFormPM.this.config, BlockFormPM.this);
            }
        });
        // The copy action has no icon; createAction skips the ImageIcon for a null path.
        copySelectedValueAction = createAction("ACTION_COPY", null, new Runnable() {
            public void run() {
                doCopySelectedValue();
            }
        });
        // Must come last: resetEnablements and configFormAction.setEnabled, both reached from
        // postInit, touch every action field, so all of them have to exist first.
        postInit();
    }

    private Action createAction(String nameKey, String iconPath, final Runnable runnable) {
        // The action name comes from the bundle key; the icon is loaded as a class resource
        // relative to this class.
        final Action action = new AbstractAction(bundle.getString(nameKey),
                iconPath == null ? null : new ImageIcon(BlockFormPM.class.getResource(iconPath))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Any Throwable from the runnable is logged under the action's name and stops
                // there, so a failing action never reaches the Swing event dispatch thread.
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    LOG.error("error performing " + getValue(Action.NAME), throwable);
                }
            }
        };
        // The tooltip repeats the action name.
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        return action;
    }

    private void postInit() {
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        columnSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Required fields are loaded before the form items are built, because createFormItem marks
        // items from this set.
        requiredFieldNames.addAll(PropertyUtility.getRequiredFields(config, blockName));
        // From here on, block events reach this model until cleanup removes it as a listener.
        block.addBlockListener(this);
        // The layout has to exist before the items, because rebuildFormItems creates items by
        // walking the layout lines.
        rebuildLayout();
        rebuildFormItems();
        configFormAction.setEnabled(ConfigUtility.isConfigAllowed());
        updatePosition();
        resetEnablements();
    }

    //<editor-fold defaultstate="collapsed" desc="layout">

    /**
     * Lays the fields out from the form sequences of the config: each group starts a line with its
     * title, its fields follow ITEMS_PER_LINE a line (an empty name leaves its place empty). The
     * secondary field of a pair goes with its primary field.
     */
    private void rebuildLayout() {
        // Both lists are cleared together so that they stay the same size.
        layout.clear();
        layoutGroupIds.clear();
        final Map<String, String> formPairs = block.getFormPairsCopy();
        // Fields that are the secondary of a pair get no place of their own; they appear inside
        // their primary field's PairItem.
        final List<String> secondaryFieldNames = new ArrayList<String>(formPairs.values());
        TreeMap<String, List<String>> formSequences = PropertyUtility.getFormSequences(config, blockName);
        // With no form sequence in the config, one untitled group lists the visible fields in the
        // block's order.
        if (formSequences.isEmpty()) {
            formSequences = new TreeMap<String, List<String>>();
            formSequences.put(DEFAULT_GROUP_ID, new ArrayList<String>(Arrays.asList(block.getVisibleFieldNames())));
        }
        final Map<String, String> formGroups = block.getFormGroupsCopy();
        // The TreeMap yields the groups in ascending key order, and that is the order in which
        // they appear on the form.
        for (Map.Entry<String, List<String>> entry : formSequences.entrySet()) {
            final String groupId = entry.getKey();
            final List<String> fieldNames = new ArrayList<String>();
            for (String fieldName : entry.getValue()) {
                // A null or empty name is kept as a null placeholder, which leaves an empty slot
                // in its line.
                if (fieldName == null || fieldName.isEmpty()) {
                    fieldNames.add(null);
                } else if (!secondaryFieldNames.contains(fieldName) && !block.isInvisibleFieldName(fieldName) && isBeanProperty(fieldName)) {
                    fieldNames.add(fieldName);
                }
            }
            // A group that kept no entry at all, not even a placeholder, gets neither a title line
            // nor field lines.
            if (fieldNames.isEmpty()) {
                continue;
            }
            // A titled group starts with an all-null line whose layoutGroupIds entry holds the
            // title from the form groups, or the group id itself when no title is mapped.
            if (!DEFAULT_GROUP_ID.equals(groupId)) {
                layout.add(new String[ITEMS_PER_LINE]);
                layoutGroupIds.add(formGroups.containsKey(groupId) && formGroups.get(groupId) != null ? formGroups.get(groupId) : groupId);
            }
            // Example: group "g" with fields a, b, c gives the lines [null, null], [a, b], [c,
            // null], with group ids ["title of g", null, null].
            String[] line = null;
            int position = 0;
            for (String fieldName : fieldNames) {
                // A new line starts for the first field of each group and whenever the current
                // line already holds ITEMS_PER_LINE names, so no two groups ever share a line.
                if (line == null || position == ITEMS_PER_LINE) {
                    line = new String[ITEMS_PER_LINE];
                    layout.add(line);
                    layoutGroupIds.add(null);
                    position = 0;
                }
                line[position++] = fieldName;
            }
        }
    }

    private boolean isBeanProperty(String fieldName) {
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass())) {
            // A property counts only when it has a read method; a write-only property is rejected.
            if (propertyDescriptor.getName().equals(fieldName) && propertyDescriptor.getReadMethod() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the form items for the linked row (or an empty row when none is linked).
     */
    private void rebuildFormItems() {
        formItems.clear();
        // The row is read fresh from the block. An unlinked form, or a null read, falls back to a
        // new template bean so that the items still have a bean to show.
        valuesBean = linkedIndex >= 0 ? block.readRow(linkedIndex) : null;
        if (valuesBean == null) {
            try {
                // Requires a no-argument constructor on the template class; when that fails,
                // formItems stays empty and valuesBean stays null, so every field cell is empty.
                valuesBean = block.getEffectiveTemplateClass().getDeclaredConstructor().newInstance();
            } catch (Exception ex) {
                LOG.error("error creating empty row", ex);
                return;
            }
        }
        final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(config, blockName);
        final Map<String, String> formPairs = block.getFormPairsCopy();
        for (String[] line : layout) {
            for (String fieldName : line) {
                // Placeholders are skipped, and a field listed more than once gets a single item;
                // getCellValue shows that same item in each place.
                if (fieldName == null || formItems.containsKey(fieldName)) {
                    continue;
                }
                final FormItem primaryFormItem = createFormItem(fieldName, columnTitles);
                if (primaryFormItem == null) {
                    continue;
                }
                // The pair map goes from primary field name to secondary field name.
                final String secondaryFieldName = formPairs.get(fieldName);
                final FormItem secondaryFormItem = secondaryFieldName == null ? null : createFormItem(secondaryFieldName, columnTitles);
                // When the secondary item cannot be built, the primary is shown alone rather than
                // as a pair.
                formItems.put(fieldName, secondaryFormItem == null ? primaryFormItem : new PairItem(primaryFormItem, secondaryFormItem));
            }
        }
    }

    private FormItem createFormItem(String fieldName, Map<String, String> columnTitles) {
        try {
            // The descriptor is looked up on the actual bean; a null result means the field has no
            // property there, and no item is created.
            final PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(valuesBean, fieldName);
            if (propertyDescriptor == null) {
                return null;
            }
            // A non-post-query transform support takes precedence; the support of a bound field is
            // used only when there is none.
            TransformSupport transformSupport = block.getNonPostQueryTransformSupport(fieldName);
            if (transformSupport == null) {
                transformSupport = block.getTransformSupportOfBoundField(fieldName);
            }
            final FormItem formItem = new FormItem(valuesBean, propertyDescriptor, transformSupport, block.getLOVBean(fieldName));
            // The configured column title labels the item; without one, the raw field name is
            // shown.
            formItem.setDisplayName(columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName);
            formItem.setRequired(requiredFieldNames.contains(fieldName));
            // Config.getProperty returns null when no tooltip key is set.
            formItem.setTooltip(config.getProperty(blockName + PropertyUtility.SEPARATOR + fieldName + TOOLTIP_SUFFIX));
            formItem.setExtendConstant(block.isExtendConstantFieldName(fieldName));
            return formItem;
        } catch (Exception ex) {
            LOG.error("error creating form item " + fieldName, ex);
            return null;
        }
    }

    private Object getCellValue(int row, int column) {
        // Indexes outside the table give null; this covers the -1 that an empty selection model
        // returns.
        if (row < 0 || row >= layout.size() || column < 0 || column >= ITEMS_PER_LINE * 2) {
            return null;
        }
        // Every column of a title line yields a new GroupItem holding the title.
        if (layoutGroupIds.get(row) != null) {
            return new GroupItem(layoutGroupIds.get(row));
        }
        final String fieldName = layout.get(row)[column / 2];
        return fieldName == null ? null : formItems.get(fieldName);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="models">

    public AbstractTableModel getFormTableModel() {
        return formTableModel;
    }

    public ListSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public ListSelectionModel getColumnSelectionModel() {
        return columnSelectionModel;
    }

    public javax.swing.text.Document getPositionModel() {
        return positionModel;
    }

    public BlockFormViewRenderer getBlockFormViewRenderer() {
        return blockFormViewRenderer;
    }

    public BlockFormViewEditor getBlockFormViewEditor() {
        return blockFormViewEditor;
    }

    public MouseListener getDoubleClickMouseListener() {
        return doubleClickMouseListener;
    }

    /**
     * Used as the parent of every dialog this model opens, including the form configuration
     * dialog.
     */
    public void setView(View view) {
        this.view = view;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public int getLinkedIndex() {
        return linkedIndex;
    }

    public int getActivatedSubBlockIndex() {
        return activatedSubBlockIndex;
    }

    public boolean isStandardModificationEnabled() {
        return standardModificationEnabled;
    }

    /**
     * Stores the flag, recomputes the enablements and tells listeners of the change.
     */
    public void setStandardModificationEnabled(boolean standardModificationEnabled) {
        final boolean oldValue = this.standardModificationEnabled;
        this.standardModificationEnabled = standardModificationEnabled;
        resetEnablements();
        propertyChangeSupport.firePropertyChange(PROP_STANDARD_MODIFICATION_ENABLED, oldValue, standardModificationEnabled);
    }

    public void setDuplicateActionAvailable(boolean duplicateActionAvailable) {
        this.duplicateActionAvailable = duplicateActionAvailable;
        resetEnablements();
    }

    public void setInsertActionAvailable(boolean insertActionAvailable) {
        this.insertActionAvailable = insertActionAvailable;
        resetEnablements();
    }

    public void setRemoveActionAvailable(boolean removeActionAvailable) {
        this.removeActionAvailable = removeActionAvailable;
        resetEnablements();
    }

    public void setLockActionAvailable(boolean lockActionAvailable) {
        this.lockActionAvailable = lockActionAvailable;
        resetEnablements();
    }

    public void setCommitActionAvailable(boolean commitActionAvailable) {
        this.commitActionAvailable = commitActionAvailable;
        resetEnablements();
    }

    public void setRevertActionAvailable(boolean revertActionAvailable) {
        this.revertActionAvailable = revertActionAvailable;
        resetEnablements();
    }

    /**
     * Takes effect at once through resetEnablements, like each of the availability setters above.
     */
    public void setInsertActionSuspended(boolean insertActionSuspended) {
        this.insertActionSuspended = insertActionSuspended;
        resetEnablements();
    }

    /**
     * Shows the row in the form; when activateSubBlocks is set, the row becomes the block's
     * current row and the sub-block at the index is loaded for it. A negative index shows the
     * first row, if any.
     */
    public void link(int recordIndex, int activatingSubBlockIndex, boolean activateSubBlocks) {
        activatedSubBlockIndex = activatingSubBlockIndex;
        final int size = block.getBlockSize();
        // The index is clamped into the block. For size 5: 7 gives 4, -3 gives 0 and 2 stays 2;
        // for size 0 every index gives -1.
        final int index = recordIndex < 0 || recordIndex >= size ? (size > 0 ? Math.max(0, Math.min(recordIndex, size - 1)) : -1) : recordIndex;
        // The old index is captured before setLinkedIndexQuietly overwrites it.
        final Integer oldLinkedIndex = linkedIndex;
        setLinkedIndexQuietly(index);
        // Even without activateSubBlocks, the block's current row is moved when it differs, so the
        // block and the form never point at different rows after a link.
        if (activateSubBlocks || block.getCurrentIndex() != index) {
            block.setCurrentIndex(index);
            block.activateSubBlocks(activatedSubBlockIndex);
        }
        // When the index is unchanged, the old value is passed as null so that the event is still
        // delivered; listeners are told of every link.
        propertyChangeSupport.firePropertyChange(PROP_LINKED_INDEX, oldLinkedIndex.intValue() == index ? null : oldLinkedIndex, Integer.valueOf(index));
    }

    /**
     * Makes the sub-block at the index the one that follows the linked row, and loads it.
     */
    public void activateSub(int index) {
        activatedSubBlockIndex = index;
        // Sub-blocks follow the block's current row, so they are loaded only when that row is the
        // linked one; otherwise the index just waits for the next link.
        if (linkedIndex >= 0 && block.getCurrentIndex() == linkedIndex) {
            block.activateSubBlocks(activatedSubBlockIndex);
        }
    }

    private void setLinkedIndexQuietly(int index) {
        // An open editor is cancelled before the items change, so its text is not written into the
        // new row.
        blockFormViewEditor.cancelCellEditing();
        linkedIndex = index;
        // New items are built for the new row, the whole table is repainted, and then the position
        // text and enablements are brought up to date; no property event is fired here, because
        // the callers do that.
        rebuildFormItems();
        formTableModel.fireTableDataChanged();
        updatePosition();
        resetEnablements();
    }

    /**
     * Relinks while keeping the remembered sub-block index.
     */
    private void relink(int index, boolean activateSubBlocks) {
        link(index, activatedSubBlockIndex, activateSubBlocks);
    }

    /**
     * Replaces the row (as an action left it); the actions on the linked row check it again. An
     * editor left open holds the old text: it is closed without writing it over the new row.
     */
    public void replaceRow(int rowIndex, Object newRowObject, boolean byPassRecordControl) {
        blockFormViewEditor.cancelCellEditing();
        block.replaceAt(rowIndex, newRowObject, byPassRecordControl);
        // The index is unchanged, so a null old value makes the event reach listeners of the
        // linked row anyway.
        if (rowIndex == linkedIndex) {
            propertyChangeSupport.firePropertyChange(PROP_LINKED_INDEX, null, Integer.valueOf(linkedIndex));
        }
    }

    /**
     * The value of a field of the linked row.
     */
    @Override
    public String getConextName() {
        // The context is named by the fully qualified name of the template class.
        return block.getEffectiveTemplateClass().getName();
    }

    /**
     * Reads the named property of the linked row as the block currently holds it, not through
     * valuesBean; no linked row, a null id, an unknown property or any failure in reading gives
     * null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if (linkedIndex < 0 || valueId == null) {
            return null;
        }
        final Object row = block.readRow(linkedIndex);
        if (row == null) {
            return null;
        }
        try {
            return PropertyUtils.getPropertyDescriptor(row, valueId) == null ? null : PropertyUtils.getProperty(row, valueId);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Editing is cancelled first, then the layout and the items are rebuilt in that order; the
     * table structure is reported as changed because the number of lines can differ.
     */
    public void reConfig() {
        blockFormViewEditor.cancelCellEditing();
        rebuildLayout();
        rebuildFormItems();
        formTableModel.fireTableStructureChanged();
    }

    /**
     * Applies the fields and required fields chosen in the form configuration and stores them in
     * the user config: fields no longer shown leave their groups, new ones join the last group.
     */
    public void setVisibleFormItemsAndRequiredFields(TreeSet<String> visibleFieldNames, TreeSet<String> requiredFields) {
        // The current sequences, or the single default group, are edited in place and then stored.
        TreeMap<String, List<String>> formSequences = PropertyUtility.getFormSequences(config, blockName);
        if (formSequences.isEmpty()) {
            formSequences = new TreeMap<String, List<String>>();
            formSequences.put(DEFAULT_GROUP_ID, new ArrayList<String>(Arrays.asList(block.getVisibleFieldNames())));
        }
        final List<String> placed = new ArrayList<String>();
        for (List<String> fieldNames : formSequences.values()) {
            // Each group keeps only the names found in visibleFieldNames and keeps their order;
            // the names kept are noted so that the new ones can be found.
            fieldNames.retainAll(visibleFieldNames);
            placed.addAll(fieldNames);
        }
        // Newly shown fields are appended to the group with the greatest key, in the sorted order
        // of the set. For example, with groups "a" and "b", a new field "x" ends up last in "b".
        final String lastGroupId = formSequences.lastKey();
        for (String visibleFieldName : visibleFieldNames) {
            if (!placed.contains(visibleFieldName)) {
                formSequences.get(lastGroupId).add(visibleFieldName);
            }
        }
        PropertyUtility.updateFormSequences(config, blockName, formSequences);
        requiredFieldNames.clear();
        // A null set clears the required fields.
        if (requiredFields != null) {
            requiredFieldNames.addAll(requiredFields);
        }
        PropertyUtility.updateRequiredFields(config, blockName, requiredFieldNames);
        // The sequences and required fields are written into config first; the user config is then
        // saved and the form rebuilt from it.
        ConfigUtility.updateUserConfig(block, config);
        reConfig();
    }

    /**
     * Goes back to the form sequence and required fields of the application's config.
     */
    public void restoreVisibleFormItemsAndRequiredFields() {
        // A freshly loaded copy of the block's config, read but not kept.
        final Properties factoryConfig = ConfigUtility.loadBlockConfig(block);
        final TreeMap<String, List<String>> formSequences = PropertyUtility.getFormSequences(factoryConfig, blockName);
        // When the application config has no form sequence, the user's own entry is removed, so
        // rebuildLayout falls back to the visible fields.
        if (formSequences.isEmpty()) {
            PropertyUtility.removeFormSequence(config, blockName);
        } else {
            PropertyUtility.updateFormSequences(config, blockName, formSequences);
        }
        requiredFieldNames.clear();
        requiredFieldNames.addAll(PropertyUtility.getRequiredFields(factoryConfig, blockName));
        // In the same way, an empty set of required fields removes the user's entry instead of
        // storing an empty list.
        if (requiredFieldNames.isEmpty()) {
            PropertyUtility.removeRequiredFields(config, blockName);
        } else {
            PropertyUtility.updateRequiredFields(config, blockName, requiredFieldNames);
        }
        factoryConfig.clear();
        ConfigUtility.updateUserConfig(block, config);
        reConfig();
    }

    public void cleanup() {
        blockFormViewEditor.cancelCellEditing();
        // After this call, block events no longer reach the model; the renderer, the editor and
        // the items are released after it.
        block.removeBlockListener(this);
        blockFormViewRenderer.cleanup();
        blockFormViewEditor.cleanup();
        formItems.clear();
        valuesBean = null;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="block events">

    @Override
    public void blockInitiated(Block source) {
        // A reinitialised block leaves nothing linked; the position shows "0 / size" and listeners
        // are told -1.
        setLinkedIndexQuietly(-1);
        propertyChangeSupport.firePropertyChange(PROP_LINKED_INDEX, null, Integer.valueOf(-1));
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // The first rows to arrive get linked automatically; with a row already linked, only the
        // size part of the position and the enablements change.
        if (linkedIndex < 0 && block.getBlockSize() > 0) {
            setLinkedIndexQuietly(0);
            propertyChangeSupport.firePropertyChange(PROP_LINKED_INDEX, null, Integer.valueOf(0));
        } else {
            updatePosition();
            resetEnablements();
        }
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
        // Only a realized range that includes the linked row, bounds included, makes the items get
        // rebuilt from the new row data.
        if (linkedIndex >= sIndex && linkedIndex <= eIndex) {
            rebuildFormItems();
            // Every line is reported as updated; an empty layout reports the range 0 to 0.
            formTableModel.fireTableRowsUpdated(0, Math.max(0, layout.size() - 1));
        }
    }

    @Override
    public void blockDataExhausted(Block source) {
        // The block size is now final, so the position text and the next action are brought up to
        // date.
        updatePosition();
        resetEnablements();
    }

    @Override
    public void blockDataTruncated(Block source) {
        blockDataExhausted(source);
    }

    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        // Each case moves or refreshes the form to match the change; whatever the case, the
        // enablements are recomputed at the end.
        switch (modifiedType) {
            // A newly inserted or locked row becomes the linked row and the block's current one,
            // and the block's requested focus field is then offered to the view.
            case Block.MODIFIED_TYPE_INSERTED:
            case Block.MODIFIED_TYPE_LOCKED:
                relink(index, true);
                requestFocusField();
                break;
            // The block moved its focus, and the form follows it.
            case Block.MODIFIED_TYPE_FOCUSED:
                relink(index, true);
                break;
            case Block.MODIFIED_TYPE_REMOVED:
                // If index is now past the end, or the block holds a different object at index,
                // the row has left the block, and the form links its old position clamped to the
                // new size (linked 4 with size now 4 gives 3; size 0 gives -1). Otherwise the row
                // is still there and is refreshed if linked.
                if (index >= block.getBlockSize() || modifiedObject != block.peekRow(index)) {
                    relink(Math.min(linkedIndex, block.getBlockSize() - 1), true);
                } else if (index == linkedIndex) {
                    refresh();
                }
                break;
            case Block.MODIFIED_TYPE_COMMITTED:
            case Block.MODIFIED_TYPE_REVERTED:
                // After a commit or revert, the form follows the block's current row when it
                // differs or when the linked index fell off the end; without a current row, it
                // clamps the old index into the block.
                if (linkedIndex >= block.getBlockSize() || block.getCurrentIndex() != linkedIndex) {
                    relink(block.getCurrentIndex() >= 0 ? block.getCurrentIndex() : Math.min(linkedIndex, block.getBlockSize() - 1), true);
                } else {
                    refresh();
                }
                break;
            default:
                // An index below zero stands for a change to the whole block, so it refreshes the
                // form like a change to the linked row.
                if (index < 0 || index == linkedIndex) {
                    refresh();
                }
                break;
        }
        resetEnablements();
    }

    @Override
    public void blockCleared(Block source) {
        // Handled like blockInitiated: nothing is linked and listeners are told -1.
        setLinkedIndexQuietly(-1);
        propertyChangeSupport.firePropertyChange(PROP_LINKED_INDEX, null, Integer.valueOf(-1));
    }

    private void refresh() {
        final Object row = linkedIndex >= 0 ? block.readRow(linkedIndex) : null;
        // The items are rebuilt only when the block returns another object than the one they read;
        // for the same object a repaint is enough. An unlinked form reads null here, which differs
        // from the template bean, so it gets new items.
        if (row != valuesBean) {
            rebuildFormItems();
        }
        // Unlike setLinkedIndexQuietly, this does not recompute the enablements; blockModified
        // does that after it.
        formTableModel.fireTableRowsUpdated(0, Math.max(0, layout.size() - 1));
        updatePosition();
    }

    private void requestFocusField() {
        // The block names the field to focus; with none, or when the field is not on the form, no
        // event is fired.
        final String requestFocusFieldName = block.getRequestFocusFieldName();
        if (requestFocusFieldName == null) {
            return;
        }
        final Point cell = findCell(requestFocusFieldName);
        if (cell != null) {
            propertyChangeSupport.firePropertyChange(PROP_REQUEST_FOCUS_CELL, null, cell);
        }
    }

    /**
     * The item cell (row, column) of the field, or null.
     */
    private Point findCell(String fieldName) {
        // Title lines are skipped; a field matches by its own name or as the secondary of the
        // primary field at that position, so a pair's secondary finds its pair's cell.
        for (int row = 0; row < layout.size(); row++) {
            if (layoutGroupIds.get(row) != null) {
                continue;
            }
            final String[] line = layout.get(row);
            for (int position = 0; position < line.length; position++) {
                if (fieldName.equals(line[position]) || fieldName.equals(block.getFormPairsCopy().get(line[position]))) {
                    return new Point(row, position * 2 + 1);
                }
            }
        }
        return null;
    }

    private void updatePosition() {
        try {
            // The whole text is replaced. Unlinked shows "0 / size", and linked index 0 in 12 rows
            // shows "1 / 12".
            positionModel.remove(0, positionModel.getLength());
            final int size = block.getBlockSize();
            positionModel.insertString(0, (linkedIndex < 0 ? 0 : linkedIndex + 1) + POSITION_SEPARATOR + size, null);
        } catch (BadLocationException ex) {
            LOG.error("error updating position", ex);
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="actions">

    public Action getDuplicateAction() {
        return duplicateAction;
    }

    public Action getInsertAction() {
        return insertAction;
    }

    public Action getLockAction() {
        return lockAction;
    }

    public Action getRemoveAction() {
        return removeAction;
    }

    public Action getCommitAction() {
        return commitAction;
    }

    public Action getRevertAction() {
        return revertAction;
    }

    public Action getPreviousAction() {
        return previousAction;
    }

    public Action getNextAction() {
        return nextAction;
    }

    public Action getRefreshAction() {
        return refreshAction;
    }

    public Action getToggleDNDAction() {
        return toggleDNDAction;
    }

    public Action getConfigFormAction() {
        return configFormAction;
    }

    public Action getCopySelectedValueAction() {
        return copySelectedValueAction;
    }

    private void resetEnablements() {
        // Every action is disabled while the block is loading.
        final boolean idle = !block.isLoading();
        final boolean modifiable = block.isModificationEnabled() && idle;
        // True only for an index inside the block, so a stale index past the end counts as not
        // linked.
        final boolean linked = linkedIndex >= 0 && linkedIndex < block.getBlockSize();
        // Insert needs no linked row; doInsert appends after the last row when nothing is linked.
        insertAction.setEnabled(modifiable && insertActionAvailable && !insertActionSuspended && block.isInsertAllowed());
        // Duplicate also needs a linked row that is not marked as removed.
        duplicateAction.setEnabled(modifiable && duplicateActionAvailable && !insertActionSuspended && block.isInsertAllowed()
                && linked && !block.isRemovedRow(linkedIndex));
        // Lock is offered only for a linked row that is not already locked, not newly inserted and
        // open to update.
        lockAction.setEnabled(modifiable && lockActionAvailable && linked && !block.isLockedRow(linkedIndex)
                && !block.isInsertedRow(linkedIndex) && block.isUpdateAllowed(linkedIndex));
        removeAction.setEnabled(modifiable && removeActionAvailable && linked && block.isRemoveAllowed(linkedIndex));
        // Commit and revert share one condition: modification enabled, idle, available, and either
        // block modifications or, in document mode, uncommitted changes.
        commitAction.setEnabled(block.isModificationEnabled() && idle && commitActionAvailable
                && (block.isModified() || (block.isDocumentMode() && block.hasUncommittedChanges())));
        revertAction.setEnabled(block.isModificationEnabled() && idle && revertActionAvailable
                && (block.isModified() || (block.isDocumentMode() && block.hasUncommittedChanges())));
        // Moving to the previous or next row stays off while the block has modifications or
        // uncommitted changes; each needs a neighbour within the block.
        previousAction.setEnabled(idle && linked && linkedIndex > 0 && !block.isModified() && !block.hasUncommittedChanges());
        nextAction.setEnabled(idle && linked && linkedIndex < block.getBlockSize() - 1 && !block.isModified() && !block.hasUncommittedChanges());
        // Refresh needs an unmodified block and a linked row that is not newly inserted.
        refreshAction.setEnabled(idle && linked && !block.isModified() && !block.isInsertedRow(linkedIndex));
    }

    /**
     * Ends an edit in progress, keeping its value; false when the value is refused.
     */
    private boolean stopEditing() {
        // An editor with no registered CellEditorListener is taken to have no edit in progress;
        // otherwise the editor is asked to stop, and a refused value makes the caller give up.
        return blockFormViewEditor.getCellEditorListeners().length == 0 || blockFormViewEditor.stopCellEditing();
    }

    private void doInsert() {
        // The enabled state is checked again because the method also runs through the action
        // object; stopping the edit first writes a pending value before the insert.
        if (!insertAction.isEnabled() || !stopEditing()) {
            return;
        }
        final int size = block.getBlockSize();
        // The new row goes after the linked row, or after the last row when nothing is linked
        // (after -1 in an empty block). When the block then reports MODIFIED_TYPE_INSERTED,
        // blockModified links the new row.
        block.insertAfter(linkedIndex < 0 ? size - 1 : linkedIndex, false);
    }

    private void doDuplicate() {
        if (!duplicateAction.isEnabled() || !stopEditing()) {
            return;
        }
        // Same checks as doInsert; only the second argument to insertAfter differs, and the linked
        // row is always the anchor here.
        block.insertAfter(linkedIndex, true);
    }

    private void doLock() {
        if (!lockAction.isEnabled() || !stopEditing()) {
            return;
        }
        // A failed lock is reported in a warning dialog titled with the lock action's name.
        if (!block.lockAt(linkedIndex)) {
            JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_LOCK_FAILED"), (String) lockAction.getValue(Action.NAME),
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    private void doRemove() {
        // Removing cancels an open edit instead of stopping it, so a pending value is dropped and
        // never written to the row about to be removed.
        if (!removeAction.isEnabled()) {
            return;
        }
        blockFormViewEditor.cancelCellEditing();
        final int decision = JOptionPane.showConfirmDialog(view, bundle.getString("MESSAGE_CONFIRM_REMOVE"),
                (String) removeAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Only an explicit Yes removes; No or closing the dialog keeps the row.
        if (JOptionPane.YES_OPTION == decision) {
            block.removeAt(linkedIndex);
        }
    }

    /**
     * Saves the changes of the block (in document mode, of the whole document) after checking the
     * rows to be saved; with showMessage, a failure is reported. Returns whether they were saved.
     */
    public boolean commitChanges(boolean showMessage) {
        // Stopping the edit writes a pending value into the block before the rows are checked; a
        // value the editor refuses aborts the commit.
        if (!stopEditing()) {
            return false;
        }
        // Validation can link another row and show dialogs; a refused or failed check leaves the
        // changes uncommitted.
        if (!performValidationCheck()) {
            return false;
        }
        final boolean committed = block.commit();
        if (!committed && showMessage) {
            JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_COMMIT_FAILED"), (String) commitAction.getValue(Action.NAME),
                    JOptionPane.ERROR_MESSAGE);
        }
        // Recomputed whether or not the commit worked, because a failure can still change the
        // block state.
        resetEnablements();
        return committed;
    }

    private void doRevert() {
        if (!revertAction.isEnabled()) {
            return;
        }
        blockFormViewEditor.cancelCellEditing();
        final int decision = JOptionPane.showConfirmDialog(view, bundle.getString("MESSAGE_CONFIRM_REVERT"),
                (String) revertAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION == decision) {
            block.revert();
        }
    }

    /**
     * Unlike the action's enabled state, this only checks the bounds: linked 0 with step -1 gives
     * -1 and nothing happens.
     */
    private void doMove(int step) {
        if (!stopEditing()) {
            return;
        }
        final int index = linkedIndex + step;
        if (index >= 0 && index < block.getBlockSize()) {
            // Navigation always loads the sub-blocks for the new row.
            link(index, activatedSubBlockIndex, true);
        }
    }

    private void doRefresh() {
        if (!refreshAction.isEnabled()) {
            return;
        }
        // The row read from the block is passed back to replaceAt at its own index; a null read
        // does nothing.
        final Object row = block.readRow(linkedIndex);
        if (row != null) {
            block.replaceAt(linkedIndex, row, false);
        }
    }

    private void doDoubleClick(MouseEvent e) {
        // Single clicks and other buttons are ignored; a left double click locks the linked row
        // when locking is allowed.
        if (e.getClickCount() < 2 || !SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        if (lockAction.isEnabled()) {
            doLock();
        }
    }

    private void setDragEnabled(boolean dragEnabled) {
        final boolean oldValue = this.dragEnabled;
        this.dragEnabled = dragEnabled;
        // SELECTED_KEY lets buttons bound to the action show the drag state.
        toggleDNDAction.putValue(Action.SELECTED_KEY, dragEnabled);
        // Editing is cancelled because isCellEditable returns false while dragging.
        blockFormViewEditor.cancelCellEditing();
        propertyChangeSupport.firePropertyChange(PROP_DRAG_ENABLED, oldValue, dragEnabled);
    }

    private void doCopySelectedValue() {
        // With an empty selection both indexes are -1, and getCellValue then yields null, so
        // nothing is copied.
        final int row = selectionModel.getMinSelectionIndex();
        final int column = columnSelectionModel.getMinSelectionIndex();
        final Object cell = getCellValue(row, column);
        // Title lines and empty slots are skipped; a label column copies the value of its item
        // just like the value column.
        if (!(cell instanceof FormItem) || cell instanceof GroupItem) {
            return;
        }
        // For a pair, only the primary field's value is copied.
        final FormItem formItem = cell instanceof PairItem ? ((PairItem) cell).getPrimaryFormItem() : (FormItem) cell;
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            // A field the block does not allow to be viewed copies as an empty string, as does a
            // null value.
            final Object value = block.isViewFieldAllowed(fieldName) ? PropertyUtils.getProperty(formItem.getValuesBean(), fieldName) : null;
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(value == null ? "" : value.toString()), null);
        } catch (Exception ex) {
            LOG.error("error copying value", ex);
        }
    }

    /**
     * Checks the inserted and updated rows: required fields first, then the validators; the first
     * problem is shown and its item focused. Then the first warning of a new row is shown, and the
     * user confirms to go past it.
     */
    private boolean performValidationCheck() {
        // Only the first warning found on an inserted row is kept, with its row index; errors in
        // later rows are still checked before that warning is shown.
        int warningIndex = -1;
        Validation warning = null;
        final int size = block.getBlockSize();
        for (int i = 0; i < size; i++) {
            // Removed rows, and rows that are neither inserted nor updated, are not checked.
            if (block.isRemovedRow(i) || !(block.isInsertedRow(i) || block.isUpdatedRow(i))) {
                continue;
            }
            final Object row = block.readRow(i);
            for (String requiredFieldName : requiredFieldNames) {
                try {
                    // A required field that the row's bean does not have is skipped.
                    if (PropertyUtils.getPropertyDescriptor(row, requiredFieldName) == null) {
                        continue;
                    }
                    final Object value = PropertyUtils.getProperty(row, requiredFieldName);
                    // Null or a string that is blank after trimming counts as missing; the first
                    // missing field stops the whole check.
                    if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
                        showProblem(i, requiredFieldName, bundle.getString("MESSAGE_VALUE_REQUIRED"));
                        return false;
                    }
                } catch (Exception ex) {
                    // A failure in reading the field is logged at debug level, and that field is
                    // skipped.
                    LOG.debug("no required field " + requiredFieldName);
                }
            }
            for (Validation validation : block.validate(row)) {
                // The first result at error level or above stops the check, showing the result and
                // the validator's description on separate lines.
                if (validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR) {
                    showProblem(i, findValidatorFieldName(validation), validation.getResultDescription()
                            + (validation.getValidatorDescription() == null ? "" : "\n" + validation.getValidatorDescription()));
                    return false;
                }
                if (warning == null && block.isInsertedRow(i) && validation.getResultLevel() == Validation.RESULT_LEVEL_WARNING) {
                    warningIndex = i;
                    warning = validation;
                }
            }
        }
        // Without a warning, the rows pass.
        if (warning == null) {
            return true;
        }
        // The warning's row is shown before the question is asked; sub-blocks are not explicitly
        // activated, although link still moves the block's current row when it differs.
        if (warningIndex != linkedIndex) {
            link(warningIndex, activatedSubBlockIndex, false);
        }
        // Only Yes lets the commit go on past the warning.
        return JOptionPane.showConfirmDialog(view, warning.getResultDescription()
                + (warning.getValidatorDescription() == null ? "" : "\n" + warning.getValidatorDescription())
                + "\n" + bundle.getString("MESSAGE_CONFIRM_IGNORE_WARNINGS"), bundle.getString("STRING_VALIDATION"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /**
     * The validator behind a result is found by equal description; the first of its associated
     * fields is the one focused, and with no match, no description or no fields the result is
     * null.
     */
    private String findValidatorFieldName(Validation validation) {
        for (Validator validator : block.getValidators()) {
            if (validator.getDescription() != null && validator.getDescription().equals(validation.getValidatorDescription())) {
                final String[] associatedFieldNames = validator.getAssociatedFieldNames();
                return associatedFieldNames == null || associatedFieldNames.length == 0 ? null : associatedFieldNames[0];
            }
        }
        return null;
    }

    private void showProblem(int index, String fieldName, String message) {
        // The failing row is linked first so that the dialog speaks about the row being shown.
        if (index != linkedIndex) {
            link(index, activatedSubBlockIndex, false);
        }
        JOptionPane.showMessageDialog(view, message, bundle.getString("STRING_VALIDATION"), JOptionPane.WARNING_MESSAGE);
        // The problem cell is reported after the dialog closes; a field without a cell on the form
        // gets no event.
        final Point cell = fieldName == null ? null : findCell(fieldName);
        if (cell != null) {
            propertyChangeSupport.firePropertyChange(PROP_PROBLEM_CELL, null, cell);
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="drag and drop">

    @Override
    public int getSourceActions(JComponent c) {
        // Dragging is offered only while drag mode is on, and only as a move.
        return dragEnabled ? MOVE : NONE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        // Only a selected cell holding a field item starts a drag; for any other cell null is
        // returned, and nothing is exported.
        final JTable table = (JTable) c;
        final Object cell = getCellValue(table.getSelectedRow(), table.getSelectedColumn());
        if (!(cell instanceof FormItem) || cell instanceof GroupItem) {
            return null;
        }
        final FormItem formItem = cell instanceof PairItem ? ((PairItem) cell).getPrimaryFormItem() : (FormItem) cell;
        // The dragged data is the primary field's name as a string, which importData reads back.
        return new StringSelection(formItem.getPropertyDescriptor().getName());
    }

    @Override
    public boolean canImport(TransferSupport support) {
        // Only real drops of string data are accepted, and only in drag mode.
        return dragEnabled && support.isDrop() && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    /**
     * Moves the dragged field in front of the line it is dropped on (into that line's group) and
     * keeps the new order in the user config.
     */
    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            final String fieldName = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
            // The table row the field was dropped on; Math.max below turns a negative row into 0.
            final int dropRow = ((JTable.DropLocation) support.getDropLocation()).getRow();
            // With no stored sequence, the default group is built and then stored, so the first
            // drop saves the whole visible order.
            TreeMap<String, List<String>> formSequences = PropertyUtility.getFormSequences(config, blockName);
            if (formSequences.isEmpty()) {
                formSequences = new TreeMap<String, List<String>>();
                formSequences.put(DEFAULT_GROUP_ID, new ArrayList<String>(Arrays.asList(block.getVisibleFieldNames())));
            }
            String targetField = null;
            // The target is the first field, other than the dragged one, found on the drop line or
            // any field line below it; title lines are passed over, so a drop on a title lands in
            // front of that group's first field.
            for (int row = Math.max(0, dropRow); row < layout.size() && targetField == null; row++) {
                if (layoutGroupIds.get(row) == null) {
                    for (String candidate : layout.get(row)) {
                        if (candidate != null && !candidate.equals(fieldName)) {
                            targetField = candidate;
                            break;
                        }
                    }
                }
            }
            // The dragged name is taken out of every group before it is inserted again, so it
            // appears once.
            for (List<String> fieldNames : formSequences.values()) {
                fieldNames.remove(fieldName);
            }
            boolean placed = false;
            if (targetField != null) {
                for (List<String> fieldNames : formSequences.values()) {
                    final int targetIndex = fieldNames.indexOf(targetField);
                    if (targetIndex >= 0) {
                        fieldNames.add(targetIndex, fieldName);
                        placed = true;
                        break;
                    }
                }
            }
            // Without a target in the sequences, such as a drop below the last line, the field
            // goes to the end of the group with the greatest key.
            if (!placed) {
                formSequences.get(formSequences.lastKey()).add(fieldName);
            }
            PropertyUtility.updateFormSequences(config, blockName, formSequences);
            ConfigUtility.updateUserConfig(block, config);
            // The new order is saved to the user config and the form rebuilt from it.
            reConfig();
            return true;
        } catch (Exception ex) {
            LOG.error("error dropping form item", ex);
            return false;
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="table model">

    /**
     * Two table columns per item: the label (even column) and the item (odd column); both hold the
     * form item. A group line holds the group item in every column.
     */
    private final class FormTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return layout.size();
        }

        @Override
        public int getColumnCount() {
            return ITEMS_PER_LINE * 2;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return getCellValue(rowIndex, columnIndex);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only value columns of a linked row can be edited, and never in drag mode.
            if (columnIndex % 2 != 1 || dragEnabled || linkedIndex < 0) {
                return false;
            }
            final Object cell = getCellValue(rowIndex, columnIndex);
            if (!(cell instanceof FormItem) || cell instanceof GroupItem) {
                return false;
            }
            // The block's rule for the whole row comes before the per-field checks.
            if (!block.isEditableRow(linkedIndex)) {
                return false;
            }
            // A pair is editable when either of its fields is; setValueAt then writes only the
            // editable parts.
            if (cell instanceof PairItem) {
                return isFieldEditable(((PairItem) cell).getPrimaryFormItem()) || isFieldEditable(((PairItem) cell).getSecondaryFormItem());
            }
            return isFieldEditable((FormItem) cell);
        }

        private boolean isFieldEditable(FormItem formItem) {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            // A field needs update permission for the linked row, view permission and a write
            // method.
            return block.isUpdateFieldAllowed(linkedIndex, fieldName) && block.isViewFieldAllowed(fieldName)
                    && formItem.getPropertyDescriptor().getWriteMethod() != null;
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Rechecked because a table can call setValueAt directly.
            if (!isCellEditable(rowIndex, columnIndex)) {
                return;
            }
            final Object cell = getCellValue(rowIndex, columnIndex);
            if (cell instanceof PairItem) {
                // A pair editor may hand back a List of primary and secondary values; any other
                // value is taken as the primary alone with a null secondary, and an empty list
                // gives a null primary.
                final List values = value instanceof List ? (List) value : Arrays.asList(value, null);
                final PairItem pairItem = (PairItem) cell;
                // the secondary is written only when the user changed it: an automator of the
                // primary fills it (a supplier's name, a currency's rate)
                final Object shownSecondaryValue = readField(pairItem.getSecondaryFormItem());
                if (isFieldEditable(pairItem.getPrimaryFormItem())) {
                    updateField(pairItem.getPrimaryFormItem(), values.isEmpty() ? null : values.get(0));
                }
                // Block.sameValue compares against the value read before the primary was written;
                // for example, an editor returning [p, s] with s equal to the shown value writes
                // only p.
                if (isFieldEditable(pairItem.getSecondaryFormItem()) && !Block.sameValue(shownSecondaryValue, values.size() < 2 ? null : values.get(1))) {
                    updateField(pairItem.getSecondaryFormItem(), values.size() < 2 ? null : values.get(1));
                }
            } else {
                updateField((FormItem) cell, value);
            }
        }

        private Object readField(FormItem formItem) {
            try {
                // Reads the block's row at the linked index, not valuesBean; any failure gives
                // null.
                return PropertyUtils.getProperty(block.readRow(linkedIndex), formItem.getPropertyDescriptor().getName());
            } catch (Exception ex) {
                return null;
            }
        }

        private void updateField(FormItem formItem, Object value) {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            // Without a row at the linked index, nothing is written.
            final Object row = block.readRow(linkedIndex);
            if (row == null) {
                return;
            }
            try {
                // The change is made on a clone and offered to the block through updateAt, so the
                // row held by the block is never set directly.
                final Object newBean = Block.cloneBean(row);
                Object newValue = value;
                // For a property that is not a String, text is trimmed and blank text becomes
                // null: " 12 " becomes "12" and "   " becomes null; String properties keep the
                // text as given.
                if (newValue instanceof String && !String.class.equals(formItem.getPropertyDescriptor().getPropertyType())) {
                    newValue = ((String) newValue).trim().isEmpty() ? null : ((String) newValue).trim();
                }
                // Null goes through PropertyUtils, which does no conversion; other values go
                // through BeanUtils, which converts strings to the property's type, so "12"
                // becomes 12 for an Integer property.
                if (newValue == null) {
                    PropertyUtils.setProperty(newBean, fieldName, null);
                } else {
                    BeanUtils.setProperty(newBean, fieldName, newValue);
                }
                // A refused update only beeps; the row stays as it was.
                if (!block.updateAt(linkedIndex, fieldName, newBean, false)) {
                    Toolkit.getDefaultToolkit().beep();
                }
            } catch (Exception ex) {
                LOG.error("error setting value of " + fieldName, ex);
            }
        }
    }

    //</editor-fold>
}
