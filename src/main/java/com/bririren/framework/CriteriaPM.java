/*
 * Holds the state behind the criteria view. That state is two lists of criteria items backing two
 * table models, a search text document, toggle actions, and the keyword limits, hidden fields and
 * reformers that shape the items. rebuildCriteriaItems lays out the tables from the config and the
 * block's bean properties, and it reruns after every change to visibility, sequence or preloaded
 * items. Edits reach the items through CriteriaTableModel.setValueAt. Most public requests call
 * stopEditing first, so a value still in a cell editor is committed before the items are read or
 * rebuilt. The model is also the TransferHandler of both tables: it moves items by field name and
 * stores the new order in the user config.
 */
package com.bririren.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Presentation model of the criteria view of a block. In advanced search the user fills criteria
 * items (one per field, shown in two tables: field, keyword, value) whose sequence comes from the
 * config; in generic search one text is looked up in the block's default hint fields (or every text
 * field) and the block's buffering thread joins those criteria with OR. stopEditingAndBuildCriteriaItems
 * hands the entered criteria to the block, after the installed criteria reformers had their say.
 * <p>
 * As a value context (named after the block's template class) the model gives the values entered
 * so far, so LOVs of the criteria can depend on each other.
 */
public class CriteriaPM extends TransferHandler implements ValueContext {

    private static final Log LOG = LogFactory.getLog(CriteriaPM.class);

    /**
     * Names of the bound properties fired to listeners added with addPropertyChangeListener when
     * the matching flag changes.
     */
    public static final String PROP_GENERIC_SEARCH = "genericSearch";
    public static final String PROP_KEYWORD_VISIBLE = "keywordVisible";
    public static final String PROP_DRAG_ENABLED = "dragEnabled";

    /**
     * JavaBeans introspection reports getClass as a property named class, so isAccessible keeps
     * that name out of the criteria.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Splits on runs of whitespace. The text is trimmed first, so several spaces or tabs never
     * produce empty tokens.
     */
    private static final String WHITE_SPACE_REGEX = "\\s+";
    /**
     * Column indexes used by CriteriaTableModel. Column -1 is handled apart and gives the row's
     * item itself.
     */
    private static final int COLUMN_DISPLAY_NAME = 0;
    private static final int COLUMN_KEY_WORD = 1;
    private static final int COLUMN_VALUE = 2;

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Criteria criteria;
    private final Block block;
    private final Properties config;
    private final String blockName;
    /**
     * The items of the two tables. Each list is read directly by its table model, so every change
     * must be followed by a change event on that model, or on both models when items move.
     */
    private final List<CriteriaItem> criteriaItems1 = new ArrayList<CriteriaItem>();
    private final List<CriteriaItem> criteriaItems2 = new ArrayList<CriteriaItem>();
    /**
     * Filled by requestPreloadCriteriaItems. Insertion order decides where the items land in the
     * default layout, and they survive rebuilds until cleanup.
     */
    private final Map<String, CriteriaItem> escapedCriteriaItems = new LinkedHashMap<String, CriteriaItem>();
    /**
     * Allowed keywords per field, the first being the default. A single entry makes the keyword
     * cell read-only.
     */
    private final Map<String, String[]> keyWordLimits = new HashMap<String, String[]>();
    /**
     * Fields hidden through requestCriteriaItemsAccessibility; isAccessible checks this set.
     */
    private final Set<String> inaccessibleFieldNames = new HashSet<String>();
    /**
     * Field name to column title for every bean property read in the last rebuild, falling back to
     * the field name.
     */
    private final Map<String, String> titles = new LinkedHashMap<String, String>();
    /**
     * Run in install order by stopEditingAndBuildCriteriaItems.
     */
    private final List<CriteriaReformer> criteriaReformers = new ArrayList<CriteriaReformer>();
    private final CriteriaTableModel criteriaItemsTableModel1 = new CriteriaTableModel(criteriaItems1);
    private final CriteriaTableModel criteriaItemsTableModel2 = new CriteriaTableModel(criteriaItems2);
    /**
     * Set to single selection in postInit, so createTransferable drags exactly the one selected
     * row.
     */
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel1 = new DefaultListSelectionModel();
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel2 = new DefaultListSelectionModel();
    /**
     * Text of the generic search field, read again each time the criteria are built.
     */
    private final PlainDocument searchTextModel = new PlainDocument();
    private final CriteriaViewRenderer criteriaViewRenderer;
    /**
     * One editor per table, so stopEditing can stop whichever table is editing.
     */
    private final CriteriaViewEditor criteriaViewEditor1;
    private final CriteriaViewEditor criteriaViewEditor2;

    private final Action toggleGenericSearchAction;
    private final Action toggleSingleEntryAction;
    private final Action toggleKeywordVisibleAction;
    private final Action toggleDragEnabledAction;
    private final Action configAction;

    /**
     * Parent of the config and values dialogs; it is null until setView is called.
     */
    private View view;
    /**
     * Starts in generic search with keywords shown; single entry and drag mode start off.
     */
    private boolean genericSearch = true;
    /**
     * When true, the whole trimmed search text is one token instead of being split on whitespace.
     */
    private boolean singleEntry;
    private boolean keywordVisible = true;
    private boolean dragEnabled;

    public CriteriaPM(Criteria criteria, Properties config) {
        this.criteria = criteria;
        this.block = criteria.getBlock();
        // A null config loads the block's own config. setVisibleCriteriaItems,
        // restoreVisibleCriteriaItems and drag and drop later write into this same Properties and
        // save it as the user config.
        this.config = config == null ? ConfigUtility.loadBlockConfig(block) : config;
        this.blockName = block.getEffectiveName();
        this.criteriaViewRenderer = new CriteriaViewRenderer(criteria, this);
        this.criteriaViewEditor1 = new CriteriaViewEditor(null, criteria, this);
        this.criteriaViewEditor2 = new CriteriaViewEditor(null, criteria, this);
        // Each toggle flips the current flag through the setter, which fires the property change
        // and keeps the action's selected state in step.
        toggleGenericSearchAction = createAction("ACTION_TOGGLE_GENERIC_SEARCH", "/com/bririren/framework/resource/find16.png", new Runnable() {
            public void run() {
                requestGenericSearch(!genericSearch);
            }
        });
        toggleSingleEntryAction = createAction("ACTION_TOGGLE_SINGLE_ENTRY", "/com/bririren/framework/resource/single16.png", new Runnable() {
            public void run() {
                // Single entry fires no property change; it only changes how
                // getCurrentCriteriaItems splits the search text.
                singleEntry = !singleEntry;
                toggleSingleEntryAction.putValue(Action.SELECTED_KEY, singleEntry);
            }
        });
        toggleKeywordVisibleAction = createAction("ACTION_TOGGLE_KEYWORD_VISIBLE", null, new Runnable() {
            public void run() {
                setKeyWordVisible(!keywordVisible);
            }
        });
        toggleDragEnabledAction = createAction("ACTION_TOGGLE_DND", "/com/bririren/framework/resource/drag16_3.png", new Runnable() {
            public void run() {
                setDragEnabled(!dragEnabled);
            }
        });
        configAction = createAction("ACTION_CONFIG_CRITERIA", "/com/bririren/framework/resource/config16.png", new Runnable() {
            public void run() {
                // Commits any cell edit before the config dialog reads or changes the items.
                stopEditing();
                CriteriaConfigView.showCriteriaConfigDialog(view, CriteriaPM.this.criteria, CriteriaPM.this.config, CriteriaPM.this);
            }
        });
        // Runs last, once every action and model exists, because it sets the actions' state and
        // rebuildCriteriaItems fires events through the models.
        postInit();
    }

    private Action createAction(String nameKey, String iconPath, final Runnable runnable) {
        // Names the action from the bundle and adds the icon only when a path is given. A
        // Throwable from the runnable is logged under the action's name rather than thrown into
        // the event thread.
        final Action action = new AbstractAction(bundle.getString(nameKey),
                iconPath == null ? null : new ImageIcon(CriteriaPM.class.getResource(iconPath))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    LOG.error("error performing " + getValue(Action.NAME), throwable);
                }
            }
        };
        // The tooltip repeats the action's name.
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        return action;
    }

    private void postInit() {
        criteriaItemsTableSelectionModel1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTableSelectionModel2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        toggleGenericSearchAction.putValue(Action.SELECTED_KEY, genericSearch);
        toggleKeywordVisibleAction.putValue(Action.SELECTED_KEY, keywordVisible);
        // The config action is disabled unless ConfigUtility allows configuration.
        configAction.setEnabled(ConfigUtility.isConfigAllowed());
        rebuildCriteriaItems();
    }

    //<editor-fold defaultstate="collapsed" desc="criteria items">

    /**
     * Builds the items of the two tables from the criteria sequence of the config, or by default
     * from every accessible field split over the two tables. Values already entered are kept.
     */
    private void rebuildCriteriaItems() {
        // Remembers the current items by field name, so a rebuild keeps the keyword and values
        // already entered for fields that stay shown.
        final Map<String, CriteriaItem> oldItems = new HashMap<String, CriteriaItem>();
        for (CriteriaItem criteriaItem : criteriaItems1) {
            oldItems.put(criteriaItem.getFieldName(), criteriaItem);
        }
        for (CriteriaItem criteriaItem : criteriaItems2) {
            oldItems.put(criteriaItem.getFieldName(), criteriaItem);
        }
        criteriaItems1.clear();
        criteriaItems2.clear();
        titles.clear();
        final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(config, blockName);
        final Map<String, Class> propertyTypes = new LinkedHashMap<String, Class>();
        for (String fieldName : Block.getDeclaredPropertyNames(block.getEffectiveTemplateClass())) {
            try {
                // Reads each declared property's type from a fresh instance of the template class,
                // so the class needs a no-argument constructor. A property that fails is logged
                // and left out of the criteria.
                final PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(block.getEffectiveTemplateClass().getDeclaredConstructor().newInstance(), fieldName);
                if (propertyDescriptor != null) {
                    propertyTypes.put(fieldName, propertyDescriptor.getPropertyType());
                }
            } catch (Exception ex) {
                LOG.error("error reading field " + fieldName, ex);
            }
        }
        for (Map.Entry<String, Class> entry : propertyTypes.entrySet()) {
            // Titles cover every property read, whether accessible or not.
            titles.put(entry.getKey(), columnTitles.containsKey(entry.getKey()) ? columnTitles.get(entry.getKey()) : entry.getKey());
        }
        final String[][] criteriaSequence = PropertyUtility.getCriteriaSequence(config, blockName);
        final List<List<String>> groups = new ArrayList<List<String>>();
        // With no sequence configured, every accessible property in declaration order, followed by
        // the escaped items, is split in halves. For 5 names half is (5 + 1) / 2 = 3, so the first
        // table gets 3 and the second gets 2.
        if (criteriaSequence.length == 0) {
            final List<String> accessibleFieldNames = new ArrayList<String>();
            for (String fieldName : propertyTypes.keySet()) {
                if (isAccessible(fieldName)) {
                    accessibleFieldNames.add(fieldName);
                }
            }
            accessibleFieldNames.addAll(escapedCriteriaItems.keySet());
            final int half = (accessibleFieldNames.size() + 1) / 2;
            groups.add(new ArrayList<String>(accessibleFieldNames.subList(0, half)));
            groups.add(new ArrayList<String>(accessibleFieldNames.subList(half, accessibleFieldNames.size())));
        } else {
            // A configured sequence gives one group per entry. Groups alternate between the tables
            // by index, so a third group is appended to the first table after the first group.
            for (String[] group : criteriaSequence) {
                groups.add(new ArrayList<String>(Arrays.asList(group)));
            }
            while (groups.size() < 2) {
                groups.add(new ArrayList<String>());
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            final List<CriteriaItem> target = i % 2 == 0 ? criteriaItems1 : criteriaItems2;
            for (String fieldName : groups.get(i)) {
                // Blank names are skipped, and a name already placed keeps its first place, so a
                // field listed twice shows only once.
                if (fieldName == null || fieldName.isEmpty() || containsField(fieldName)) {
                    continue;
                }
                final CriteriaItem criteriaItem;
                // Priority order: the existing item with its entered values, then an escaped item,
                // then a new item for an accessible property with its default keyword. Any other
                // name, such as an unknown field, is skipped.
                if (oldItems.containsKey(fieldName)) {
                    criteriaItem = oldItems.get(fieldName);
                } else if (escapedCriteriaItems.containsKey(fieldName)) {
                    criteriaItem = escapedCriteriaItems.get(fieldName);
                } else if (propertyTypes.containsKey(fieldName) && isAccessible(fieldName)) {
                    criteriaItem = new CriteriaItem(fieldName, propertyTypes.get(fieldName));
                    criteriaItem.setKeyWord(getDefaultKeyWord(fieldName, propertyTypes.get(fieldName)));
                } else {
                    continue;
                }
                // Drops a kept old item whose field has become inaccessible. Escaped items pass
                // even though they are not bean properties of the block.
                if (!isAccessible(fieldName) && !escapedCriteriaItems.containsKey(fieldName)) {
                    continue;
                }
                // The title is set again on every rebuild, so a changed config title also reaches
                // kept items.
                criteriaItem.setDisplayName(columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName);
                target.add(criteriaItem);
            }
        }
        // Both lists were refilled, so both models fire a full data change.
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
    }

    private boolean containsField(String fieldName) {
        // A linear search of both tables; during a rebuild it sees the partly refilled lists,
        // which is how duplicates are caught.
        for (CriteriaItem criteriaItem : criteriaItems1) {
            if (fieldName.equals(criteriaItem.getFieldName())) {
                return true;
            }
        }
        for (CriteriaItem criteriaItem : criteriaItems2) {
            if (fieldName.equals(criteriaItem.getFieldName())) {
                return true;
            }
        }
        return false;
    }

    private String getDefaultKeyWord(String fieldName, Class type) {
        // Uses the first allowed keyword when the field has a limit. Otherwise String fields get
        // KW_LIKE and every other type gets KW_EQUALS_TO, so a Date field without a limit starts
        // with KW_EQUALS_TO.
        final String[] limits = keyWordLimits.get(fieldName);
        if (limits != null && limits.length != 0) {
            return limits[0];
        }
        return String.class.equals(type) ? CriteriaItem.KW_LIKE : CriteriaItem.KW_EQUALS_TO;
    }

    private List<CriteriaItem> getAllCriteriaItems() {
        // A fresh list with table one's items first, so callers can change it without touching the
        // tables.
        final List<CriteriaItem> allCriteriaItems = new ArrayList<CriteriaItem>(criteriaItems1);
        allCriteriaItems.addAll(criteriaItems2);
        return allCriteriaItems;
    }

    private CriteriaItem findCriteriaItem(String fieldName) {
        // Returns the first item of either table with that field name, or null. Items without a
        // field name never match.
        for (CriteriaItem criteriaItem : getAllCriteriaItems()) {
            if (criteriaItem.getFieldName() != null && criteriaItem.getFieldName().equals(fieldName)) {
                return criteriaItem;
            }
        }
        return null;
    }

    /**
     * Whether an item holds something to search for.
     */
    private static boolean isFilled(CriteriaItem criteriaItem) {
        final String keyWord = criteriaItem.getKeyWord();
        // KW_IS_NULL and KW_IS_NOT_NULL need no value, so such items always count as filled.
        if (CriteriaItem.KW_IS_NULL.equals(keyWord) || CriteriaItem.KW_IS_NOT_NULL.equals(keyWord)) {
            return true;
        }
        // The multiple keywords look only at the values list, so an IN item with value 5 but an
        // empty list is not filled.
        if (CriteriaItem.KW_IN.equals(keyWord) || CriteriaItem.KW_NOT_IN.equals(keyWord) || CriteriaItem.KW_BETWEEN.equals(keyWord)) {
            return criteriaItem.getValuesCopy().length != 0;
        }
        final Object value = criteriaItem.getValue();
        // Any other keyword needs a value, and a blank String such as "  " counts as empty.
        return value != null && !(value instanceof String && ((String) value).trim().isEmpty());
    }

    private static CriteriaItem copyOf(CriteriaItem criteriaItem) {
        // A copy lets the search and the reformers work on their own objects, so the tables' items
        // stay as entered. A composed item keeps only its SQL and values.
        if (criteriaItem.isComposed()) {
            final CriteriaItem copy = new CriteriaItem(criteriaItem.getComposedSQL());
            copy.addValues(Arrays.asList(criteriaItem.getValuesCopy()));
            return copy;
        }
        final CriteriaItem copy = new CriteriaItem(criteriaItem.getFieldName(), criteriaItem.getType());
        copy.setKeyWord(criteriaItem.getKeyWord());
        copy.setValue(criteriaItem.getValue());
        copy.addValues(Arrays.asList(criteriaItem.getValuesCopy()));
        copy.setDisplayName(criteriaItem.getDisplayName());
        copy.setIncludingNull(criteriaItem.isIncludingNull());
        return copy;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="search">

    /**
     * Ends editing and puts the entered criteria into the block's criteria. A reformer gets a list
     * of its own holding the same items (it takes its trigger item out and clears the others);
     * the items it left with nothing to search for are not searched.
     */
    public void stopEditingAndBuildCriteriaItems() {
        // Commits a value still in a cell editor before the items are read.
        stopEditing();
        // In advanced search these are copies of the filled items, and in generic search they are
        // new LIKE items, so reformers never change the items shown in the tables.
        final List<CriteriaItem> builtCriteriaItems = new ArrayList<CriteriaItem>(getCurrentCriteriaItems());
        final ValueContext[] valueContexts = block.getValueContexts();
        for (CriteriaReformer criteriaReformer : criteriaReformers) {
            final String triggerFieldName = criteriaReformer.getTriggerFieldName();
            // A reformer without a trigger field always runs. Otherwise it runs only when a filled
            // item of its trigger field is present.
            boolean triggered = triggerFieldName == null;
            for (CriteriaItem criteriaItem : builtCriteriaItems) {
                if (triggerFieldName != null && triggerFieldName.equals(criteriaItem.getFieldName())) {
                    triggered = true;
                    break;
                }
            }
            if (triggered) {
                try {
                    // Each reformer gets its own list, so removing an item there leaves it in
                    // builtCriteriaItems. Reformers do see changes earlier reformers made to the
                    // shared items. A failing reformer is logged and the next one still runs.
                    criteriaReformer.reform(new ArrayList<CriteriaItem>(builtCriteriaItems), valueContexts);
                } catch (Throwable throwable) {
                    LOG.error("error reforming criteria", throwable);
                }
            }
        }
        Arrays.fill(valueContexts, null);
        // This filter runs after the reformers, so items a reformer emptied are dropped here.
        for (Iterator<CriteriaItem> iterator = builtCriteriaItems.iterator(); iterator.hasNext();) {
            if (!isFilled(iterator.next())) {
                iterator.remove();
            }
        }
        // The block's criteria are replaced wholesale: the old items are cleared before the new
        // ones are added.
        criteria.clearCriteriaItems();
        criteria.addCriteriaItems(builtCriteriaItems.toArray(new CriteriaItem[0]));
        builtCriteriaItems.clear();
    }

    /**
     * The criteria as entered now (copies): in generic search the search text in the hint fields,
     * otherwise every filled item, a value still in the editor included (the views' search buttons
     * take no focus, so the editor is not stopped before they read the criteria).
     */
    public Set<CriteriaItem> getCurrentCriteriaItems() {
        // Insertion order keeps fields, and the tokens within each field, in the order they were
        // produced.
        final Set<CriteriaItem> currentCriteriaItems = new LinkedHashSet<CriteriaItem>();
        if (genericSearch) {
            final String text = getSearchText();
            // No text, or whitespace only, gives an empty set. getSearchText also gives null when
            // the document cannot be read.
            if (text == null || text.trim().isEmpty()) {
                return currentCriteriaItems;
            }
            // Example: text " red  car " with fields name and note gives name LIKE red, name LIKE
            // car, note LIKE red and note LIKE car. With single entry it gives name LIKE "red
            // car" and note LIKE "red  car", keeping the inner spaces.
            final String[] tokens = singleEntry ? new String[]{text.trim()} : text.trim().split(WHITE_SPACE_REGEX);
            for (String fieldName : getGenericSearchFieldNames()) {
                for (String token : tokens) {
                    final CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
                    criteriaItem.setKeyWord(CriteriaItem.KW_LIKE);
                    criteriaItem.setValue(token);
                    currentCriteriaItems.add(criteriaItem);
                }
            }
            return currentCriteriaItems;
        }
        // Only the advanced path stops editing here; the generic path reads only the search
        // document.
        stopEditing();
        for (CriteriaItem criteriaItem : getAllCriteriaItems()) {
            if (isFilled(criteriaItem)) {
                currentCriteriaItems.add(copyOf(criteriaItem));
            }
        }
        return currentCriteriaItems;
    }

    /**
     * The fields a generic search looks in: the block's default hints when hints are enabled, or
     * else every accessible text field shown in the criteria.
     */
    private List<String> getGenericSearchFieldNames() {
        final List<String> fieldNames = new ArrayList<String>();
        // When hints are enabled and the block has any, the default hints are used as they are.
        if (Enquiry.isDefaultHintsEnabled() && block.getDefaultHints().length != 0) {
            fieldNames.addAll(Arrays.asList(block.getDefaultHints()));
            return fieldNames;
        }
        for (CriteriaItem criteriaItem : getAllCriteriaItems()) {
            // Fallback: String items in either table that are accessible and have no
            // non-post-query transform support, in table order. Escaped items placed in the tables
            // count too.
            if (String.class.equals(criteriaItem.getType()) && isAccessible(criteriaItem.getFieldName())
                    && block.getNonPostQueryTransformSupport(criteriaItem.getFieldName()) == null) {
                fieldNames.add(criteriaItem.getFieldName());
            }
        }
        return fieldNames;
    }

    private String getSearchText() {
        try {
            // Reads from offset 0 over the whole length. A BadLocationException gives null, which
            // callers treat as no text.
            return searchTextModel.getText(0, searchTextModel.getLength());
        } catch (BadLocationException ex) {
            return null;
        }
    }

    /**
     * The criteria items not belonging to a field of the block (preloaded for fields the buffering
     * thread handles itself), by field name.
     */
    public Map<String, CriteriaItem> getEscapedCriteriaItems() {
        return escapedCriteriaItems;
    }

    public boolean isGenericSearch() {
        return genericSearch;
    }

    public void requestGenericSearch(boolean genericSearch) {
        // Stops editing first, so a value being typed is kept before the view switches.
        stopEditing();
        final boolean oldGenericSearch = this.genericSearch;
        this.genericSearch = genericSearch;
        toggleGenericSearchAction.putValue(Action.SELECTED_KEY, genericSearch);
        // PropertyChangeSupport fires nothing when the old and new flag are equal, so asking for
        // the current mode notifies no one.
        propertyChangeSupport.firePropertyChange(PROP_GENERIC_SEARCH, oldGenericSearch, genericSearch);
    }

    /**
     * Clears the search text and every entered value.
     */
    public void requestResetGenericSearch() {
        stopEditing();
        try {
            searchTextModel.remove(0, searchTextModel.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error clearing search text", ex);
        }
        // Every item returns to no value, an empty values list and its default keyword, so a
        // keyword limit still applies.
        for (CriteriaItem criteriaItem : getAllCriteriaItems()) {
            criteriaItem.setValue(null);
            criteriaItem.clearValues();
            criteriaItem.setKeyWord(getDefaultKeyWord(criteriaItem.getFieldName(), criteriaItem.getType()));
        }
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
    }

    /**
     * Shows the given criteria in the criteria items (switching to advanced search); criteria of
     * fields not shown are kept as escaped items.
     */
    public void requestPreloadCriteriaItems(Set<CriteriaItem> preloadedCriteriaItems) {
        stopEditing();
        // A null set only commits editing.
        if (preloadedCriteriaItems == null) {
            return;
        }
        boolean escapedChanged = false;
        for (CriteriaItem preloadedCriteriaItem : preloadedCriteriaItems) {
            // Null and composed items are skipped.
            if (preloadedCriteriaItem == null || preloadedCriteriaItem.isComposed()) {
                continue;
            }
            final CriteriaItem criteriaItem = findCriteriaItem(preloadedCriteriaItem.getFieldName());
            // A shown field that is not escaped takes over the keyword, the value, the values list
            // and the null flag. The list is cleared first so earlier values do not mix in.
            if (criteriaItem != null && !escapedCriteriaItems.containsKey(preloadedCriteriaItem.getFieldName())) {
                criteriaItem.setKeyWord(preloadedCriteriaItem.getKeyWord());
                criteriaItem.setValue(preloadedCriteriaItem.getValue());
                criteriaItem.clearValues();
                criteriaItem.addValues(Arrays.asList(preloadedCriteriaItem.getValuesCopy()));
                criteriaItem.setIncludingNull(preloadedCriteriaItem.isIncludingNull());
            } else {
                // Otherwise, for an unshown field or one already escaped, a copy is stored under
                // its field name, replacing any earlier escaped item of that name.
                final CriteriaItem escapedCriteriaItem = copyOf(preloadedCriteriaItem);
                escapedCriteriaItems.put(preloadedCriteriaItem.getFieldName(), escapedCriteriaItem);
                escapedChanged = true;
            }
        }
        // Only a new escaped item can change which items exist, so only then are the tables
        // rebuilt; otherwise a data change on both models is enough.
        if (escapedChanged) {
            rebuildCriteriaItems();
        } else {
            criteriaItemsTableModel1.fireTableDataChanged();
            criteriaItemsTableModel2.fireTableDataChanged();
        }
        // Preloaded values live in the advanced items, so generic search is left in order to show
        // them.
        if (genericSearch) {
            requestGenericSearch(false);
        }
    }

    /**
     * Hides (or shows again) the criteria of the fields.
     */
    public void requestCriteriaItemsAccessibility(boolean accessible, String... fieldNames) {
        stopEditing();
        // A null array only commits editing. Names are not checked against the bean.
        if (fieldNames == null) {
            return;
        }
        for (String fieldName : fieldNames) {
            // Hiding clears the item's value and values before the rebuild takes it out of the
            // tables. Showing the field again starts from a new item, unless it is an escaped
            // item.
            if (accessible) {
                inaccessibleFieldNames.remove(fieldName);
            } else {
                inaccessibleFieldNames.add(fieldName);
                final CriteriaItem criteriaItem = findCriteriaItem(fieldName);
                if (criteriaItem != null) {
                    criteriaItem.setValue(null);
                    criteriaItem.clearValues();
                }
            }
        }
        rebuildCriteriaItems();
    }

    /**
     * Whether the field can be searched: it is shown, the user may see it and it was not hidden.
     */
    public boolean isAccessible(String fieldName) {
        // Besides the hidden set, the block decides through isInvisibleFieldName and
        // isViewFieldAllowed, so the result can change with the block's state.
        return fieldName != null && !SKIPPING_PROPERTY.equals(fieldName) && !inaccessibleFieldNames.contains(fieldName)
                && !block.isInvisibleFieldName(fieldName) && block.isViewFieldAllowed(fieldName);
    }

    /**
     * Allows only the given keywords for the field; the first is its default.
     */
    public void addKeyWordLimit(String fieldName, String... keyWords) {
        // A null field, or null or empty keywords, are ignored. The array is copied, so later
        // changes by the caller do not reach the limit.
        if (fieldName == null || keyWords == null || keyWords.length == 0) {
            return;
        }
        keyWordLimits.put(fieldName, Arrays.copyOf(keyWords, keyWords.length));
        final CriteriaItem criteriaItem = findCriteriaItem(fieldName);
        // An item whose keyword is not allowed moves to the first allowed one. For example, limits
        // KW_IN and KW_NOT_IN on an item set to KW_LIKE make it KW_IN. Its value and values are
        // left as they are.
        if (criteriaItem != null && !Arrays.asList(keyWords).contains(criteriaItem.getKeyWord())) {
            criteriaItem.setKeyWord(keyWords[0]);
            criteriaItemsTableModel1.fireTableDataChanged();
            criteriaItemsTableModel2.fireTableDataChanged();
        }
    }

    public void installCriteriaReformer(CriteriaReformer criteriaReformer) {
        // A reformer already installed, as judged by equals, is not added twice, so it runs once
        // per build.
        if (criteriaReformer != null && !criteriaReformers.contains(criteriaReformer)) {
            criteriaReformers.add(criteriaReformer);
        }
    }

    /**
     * The titles of the criteria fields, by field name: a copy the caller may clear, as the
     * current criteria items are.
     */
    public Map<String, String> getTitles() {
        return new LinkedHashMap<String, String>(titles);
    }

    /**
     * The transform support showing a name beside the field's value (initialized, as the block's
     * criteria may be shown before or without a load of the block), or null.
     */
    public TransformSupport getTransformSupport(String fieldName) {
        block.initializeTransformSupports();
        return block.getTransformSupportOfBoundField(fieldName);
    }

    /**
     * A row of the block's kind holding the values entered so far, for transform supports that
     * need a row.
     */
    public Object getBeanPresentation() {
        try {
            // If no instance of the template class can be made, the result is null.
            final Object bean = block.getEffectiveTemplateClass().getDeclaredConstructor().newInstance();
            for (CriteriaItem criteriaItem : getAllCriteriaItems()) {
                if (criteriaItem.getFieldName() == null || criteriaItem.getValue() == null) {
                    continue;
                }
                try {
                    final PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(bean, criteriaItem.getFieldName());
                    // A value is set only when the property is writable and the value is an
                    // instance of its type, so a String typed into an Integer field is skipped.
                    // Only each item's single value is carried, never its values list. A field
                    // that fails is logged at debug level and the rest still go in.
                    if (propertyDescriptor != null && propertyDescriptor.getWriteMethod() != null
                            && propertyDescriptor.getPropertyType().isInstance(criteriaItem.getValue())) {
                        PropertyUtils.setProperty(bean, criteriaItem.getFieldName(), criteriaItem.getValue());
                    }
                } catch (Exception ex) {
                    LOG.debug("criteria value not set on bean: " + criteriaItem.getFieldName());
                }
            }
            return bean;
        } catch (Exception ex) {
            LOG.error("error presenting criteria as bean", ex);
            return null;
        }
    }

    @Override
    public String getConextName() {
        return block.getEffectiveTemplateClass().getName();
    }

    /**
     * The single value entered for the field, or null.
     */
    @Override
    public Object getContextValue(String valueId) {
        final CriteriaItem criteriaItem = findCriteriaItem(valueId);
        if (criteriaItem == null) {
            return null;
        }
        final String keyWord = criteriaItem.getKeyWord();
        // Only KW_EQUALS_TO and KW_LIKE items give their value. A KW_IN or KW_BETWEEN item gives
        // null even when it has values, and so does an unknown field.
        if (CriteriaItem.KW_EQUALS_TO.equals(keyWord) || CriteriaItem.KW_LIKE.equals(keyWord)) {
            return criteriaItem.getValue();
        }
        return null;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="view state">

    public void setView(View view) {
        this.view = view;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public boolean isKeywordVisible() {
        return keywordVisible;
    }

    public void setKeyWordVisible(boolean keywordVisible) {
        // Unlike the other setters this does not stop editing, and it notifies only when the flag
        // changes.
        final boolean oldKeywordVisible = this.keywordVisible;
        this.keywordVisible = keywordVisible;
        toggleKeywordVisibleAction.putValue(Action.SELECTED_KEY, keywordVisible);
        propertyChangeSupport.firePropertyChange(PROP_KEYWORD_VISIBLE, oldKeywordVisible, keywordVisible);
    }

    private void setDragEnabled(boolean dragEnabled) {
        // Editing is committed first because drag mode makes every cell read-only.
        stopEditing();
        final boolean oldDragEnabled = this.dragEnabled;
        this.dragEnabled = dragEnabled;
        toggleDragEnabledAction.putValue(Action.SELECTED_KEY, dragEnabled);
        propertyChangeSupport.firePropertyChange(PROP_DRAG_ENABLED, oldDragEnabled, dragEnabled);
    }

    public AbstractTableModel getCriteriaItemsTableModel1() {
        return criteriaItemsTableModel1;
    }

    public AbstractTableModel getCriteriaItemsTableModel2() {
        return criteriaItemsTableModel2;
    }

    public ListSelectionModel getCriteriaItemsTableSelectionModel1() {
        return criteriaItemsTableSelectionModel1;
    }

    public ListSelectionModel getCriteriaItemsTableSelectionModel2() {
        return criteriaItemsTableSelectionModel2;
    }

    public CriteriaViewRenderer getCriteriaViewRenderer() {
        return criteriaViewRenderer;
    }

    public CriteriaViewEditor getCriteriaViewEditor1() {
        return criteriaViewEditor1;
    }

    public CriteriaViewEditor getCriteriaViewEditor2() {
        return criteriaViewEditor2;
    }

    public javax.swing.text.Document getSearchTextModel() {
        return searchTextModel;
    }

    public Action getToggleGenericSearchAction() {
        return toggleGenericSearchAction;
    }

    public Action getToggleSingleEntryAction() {
        return toggleSingleEntryAction;
    }

    public Action getToggleKeywordVisibleAction() {
        return toggleKeywordVisibleAction;
    }

    public Action getToggleDragEnabledAction() {
        return toggleDragEnabledAction;
    }

    public Action getConfigAction() {
        return configAction;
    }

    /**
     * Opens the dialog for the several values of the item of the row (IN, NOT IN, BETWEEN).
     */
    public void editMultipleValuesAt(TableModel tableModel, int row) {
        // Rows outside the model are ignored.
        if (row < 0 || row >= tableModel.getRowCount()) {
            return;
        }
        // Column -1 asks the model for the row's item, and anything other than a CriteriaItem ends
        // the call.
        final Object value = tableModel.getValueAt(row, -1);
        if (!(value instanceof CriteriaItem)) {
            return;
        }
        final CriteriaItem criteriaItem = (CriteriaItem) value;
        final String keyWord = criteriaItem.getKeyWord();
        // Single-value keywords have no values dialog, so the call then does nothing.
        if (!(CriteriaItem.KW_IN.equals(keyWord) || CriteriaItem.KW_NOT_IN.equals(keyWord) || CriteriaItem.KW_BETWEEN.equals(keyWord))) {
            return;
        }
        stopEditing();
        CriteriaItemValuesView.showCriteriaItemValuesDialog(view, criteria, this, criteriaItem);
        // Once the dialog call returns, the row is refreshed so the table shows the item's changed
        // values.
        if (tableModel instanceof AbstractTableModel) {
            ((AbstractTableModel) tableModel).fireTableRowsUpdated(row, row);
        }
    }

    /**
     * Shows the chosen criteria items (from the criteria configuration) and stores their sequence
     * in the user config; the items keep the table they were in, new ones are spread evenly.
     */
    public void setVisibleCriteriaItems(HashSet<CriteriaItem> visibleCriteriaItems) {
        stopEditing();
        // Field names follow the iteration order of the given HashSet, which is undefined, so new
        // fields may come in any order.
        final Set<String> visibleFieldNames = new LinkedHashSet<String>();
        for (CriteriaItem criteriaItem : visibleCriteriaItems) {
            visibleFieldNames.add(criteriaItem.getFieldName());
        }
        final List<String> group1 = new ArrayList<String>();
        final List<String> group2 = new ArrayList<String>();
        // Each kept field stays in its table and its place. The remove call also means a name is
        // placed only once.
        for (CriteriaItem criteriaItem : criteriaItems1) {
            if (visibleFieldNames.remove(criteriaItem.getFieldName())) {
                group1.add(criteriaItem.getFieldName());
            }
        }
        for (CriteriaItem criteriaItem : criteriaItems2) {
            if (visibleFieldNames.remove(criteriaItem.getFieldName())) {
                group2.add(criteriaItem.getFieldName());
            }
        }
        // New fields go to the shorter group, with ties going to the first. For example, tables
        // [a, b] and [c] with a, c, d and e chosen give [a, d] and [c, e].
        for (String fieldName : visibleFieldNames) {
            (group1.size() <= group2.size() ? group1 : group2).add(fieldName);
        }
        // The sequence is stored before the rebuild, which reads it back from the same config.
        // Fields not chosen are no longer listed, so they disappear.
        PropertyUtility.updateCriteriaSequence(config, blockName, new String[][]{group1.toArray(new String[0]), group2.toArray(new String[0])});
        ConfigUtility.updateUserConfig(block, config);
        rebuildCriteriaItems();
    }

    /**
     * Goes back to the criteria sequence of the application's config.
     */
    public void restoreVisibleCriteriaItems() {
        stopEditing();
        // Loads the application's block config afresh. With no sequence there, the user's sequence
        // is removed so the default even split applies again.
        final Properties factoryConfig = ConfigUtility.loadBlockConfig(block);
        final String[][] criteriaSequence = PropertyUtility.getCriteriaSequence(factoryConfig, blockName);
        if (criteriaSequence.length == 0) {
            PropertyUtility.removeCriteriaSequence(config, blockName);
        } else {
            PropertyUtility.updateCriteriaSequence(config, blockName, criteriaSequence);
        }
        factoryConfig.clear();
        ConfigUtility.updateUserConfig(block, config);
        rebuildCriteriaItems();
    }

    private void stopEditing() {
        // JTable registers itself as a CellEditorListener only while it edits with that editor. A
        // listener therefore means an edit is in progress, and stopCellEditing commits it.
        if (criteriaViewEditor1.getCellEditorListeners().length != 0) {
            criteriaViewEditor1.stopCellEditing();
        }
        if (criteriaViewEditor2.getCellEditorListeners().length != 0) {
            criteriaViewEditor2.stopCellEditing();
        }
    }

    public void cleanup() {
        // Releases the renderer and forgets reformers, limits and escaped items. The tables' items
        // stay in place.
        stopEditing();
        criteriaViewRenderer.cleanup();
        criteriaReformers.clear();
        keyWordLimits.clear();
        escapedCriteriaItems.clear();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="drag and drop">

    @Override
    public int getSourceActions(JComponent c) {
        // Drags can start only in drag mode, and only as a move.
        return dragEnabled ? MOVE : NONE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        // The drag carries just the field name of the selected row, as plain text, and importData
        // finds the item again by that name.
        final JTable table = (JTable) c;
        final int row = table.getSelectedRow();
        if (row < 0) {
            return null;
        }
        final Object value = table.getModel().getValueAt(row, -1);
        return value instanceof CriteriaItem ? new StringSelection(((CriteriaItem) value).getFieldName()) : null;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        // Only drops of string data are accepted, and only in drag mode; paste is refused.
        return dragEnabled && support.isDrop() && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    /**
     * Moves the dragged item to the place it is dropped on, in either table, and keeps the new
     * sequence in the user config.
     */
    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            final String fieldName = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
            final JTable table = (JTable) support.getComponent();
            // The target is the list behind the table dropped on. Any model other than the first
            // counts as the second table.
            final List<CriteriaItem> target = table.getModel() == criteriaItemsTableModel1 ? criteriaItems1 : criteriaItems2;
            final CriteriaItem criteriaItem = findCriteriaItem(fieldName);
            // A name matching no shown item, such as text dragged in from elsewhere, is refused.
            if (criteriaItem == null) {
                return false;
            }
            int dropRow = ((JTable.DropLocation) support.getDropLocation()).getRow();
            // The index is taken before removal. Within the same table, moving down shifts the
            // later rows up, so the drop row drops by one: moving index 1 to drop row 3 inserts at
            // 2, just before the row that was at 3. From the other table the index is -1 and
            // nothing shifts.
            final int oldIndex = target.indexOf(criteriaItem);
            criteriaItems1.remove(criteriaItem);
            criteriaItems2.remove(criteriaItem);
            if (oldIndex >= 0 && oldIndex < dropRow) {
                dropRow--;
            }
            // Clamped to the list, so an index past the end appends.
            target.add(Math.max(0, Math.min(dropRow, target.size())), criteriaItem);
            // Writes the new order of both tables as the criteria sequence and saves it as the
            // user config, as setVisibleCriteriaItems does.
            final String[] group1 = new String[criteriaItems1.size()];
            for (int i = 0; i < group1.length; i++) {
                group1[i] = criteriaItems1.get(i).getFieldName();
            }
            final String[] group2 = new String[criteriaItems2.size()];
            for (int i = 0; i < group2.length; i++) {
                group2[i] = criteriaItems2.get(i).getFieldName();
            }
            PropertyUtility.updateCriteriaSequence(config, blockName, new String[][]{group1, group2});
            ConfigUtility.updateUserConfig(block, config);
            criteriaItemsTableModel1.fireTableDataChanged();
            criteriaItemsTableModel2.fireTableDataChanged();
            return true;
        } catch (Exception ex) {
            // Any failure, such as unsupported data, is logged and the drop is refused.
            LOG.error("error dropping criteria item", ex);
            return false;
        }
    }

    //</editor-fold>

    /**
     * Rows are criteria items: the title, the keyword and the value; column -1 gives the item.
     */
    private final class CriteriaTableModel extends AbstractTableModel {

        /**
         * The same list object CriteriaPM fills. The model never copies it, so CriteriaPM must
         * fire the change events.
         */
        private final List<CriteriaItem> items;

        private CriteriaTableModel(List<CriteriaItem> items) {
            this.items = items;
        }

        @Override
        public int getRowCount() {
            return items.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Rows out of range give null instead of throwing.
            if (rowIndex < 0 || rowIndex >= items.size()) {
                return null;
            }
            final CriteriaItem criteriaItem = items.get(rowIndex);
            switch (columnIndex) {
                case -1:
                    return criteriaItem;
                case COLUMN_DISPLAY_NAME:
                    // Falls back to the field name while no title is set.
                    return criteriaItem.getDisplayName() == null ? criteriaItem.getFieldName() : criteriaItem.getDisplayName();
                case COLUMN_KEY_WORD:
                    return criteriaItem.getKeyWord();
                case COLUMN_VALUE:
                    return criteriaItem.getValue();
                default:
                    return null;
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Nothing is editable in drag mode, so mouse presses start drags instead of edits.
            if (dragEnabled || rowIndex < 0 || rowIndex >= items.size()) {
                return false;
            }
            if (columnIndex == COLUMN_KEY_WORD) {
                final String[] limits = keyWordLimits.get(items.get(rowIndex).getFieldName());
                // The keyword cell is editable unless the field is limited to a single keyword.
                // Titles are never editable.
                return limits == null || limits.length > 1;
            }
            return columnIndex == COLUMN_VALUE;
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            if (rowIndex < 0 || rowIndex >= items.size()) {
                return;
            }
            final CriteriaItem criteriaItem = items.get(rowIndex);
            if (columnIndex == COLUMN_KEY_WORD) {
                // A null keyword, or one outside the field's limits, is ignored and no event is
                // fired.
                final String keyWord = value == null ? null : value.toString();
                final String[] limits = keyWordLimits.get(criteriaItem.getFieldName());
                if (keyWord == null || (limits != null && !Arrays.asList(limits).contains(keyWord))) {
                    return;
                }
                // Switching from a single to a multiple keyword seeds the values list with the
                // current value: KW_EQUALS_TO with 5 changed to KW_IN gives values [5]. Switching
                // between multiple keywords keeps the list.
                final boolean wasMultiple = isMultipleKeyWord(criteriaItem.getKeyWord());
                criteriaItem.setKeyWord(keyWord);
                if (isMultipleKeyWord(keyWord) && !wasMultiple) {
                    criteriaItem.clearValues();
                    if (criteriaItem.getValue() != null) {
                        criteriaItem.addValue(criteriaItem.getValue());
                    }
                }
            } else if (columnIndex == COLUMN_VALUE) {
                // A blank String is stored as null, so isFilled treats the cell as empty.
                if (value instanceof String && ((String) value).trim().isEmpty()) {
                    criteriaItem.setValue(null);
                } else {
                    criteriaItem.setValue(value);
                }
                // With a single-value keyword the values list is cleared, so a list left from an
                // earlier IN does not linger.
                if (!isMultipleKeyWord(criteriaItem.getKeyWord())) {
                    criteriaItem.clearValues();
                }
            }
            // Fires for any row in range that was not rejected above, even when nothing actually
            // changed.
            fireTableRowsUpdated(rowIndex, rowIndex);
        }

        private boolean isMultipleKeyWord(String keyWord) {
            return CriteriaItem.KW_IN.equals(keyWord) || CriteriaItem.KW_NOT_IN.equals(keyWord) || CriteriaItem.KW_BETWEEN.equals(keyWord);
        }
    }
}
