/*
 * Adds a toolbar to an enquiry or master view that lists the saved BI queries for the current
 * application and passes the view's search conditions on to summary and BI screens. The
 * constructor builds four actions, binds them to the buttons and fills the query combo box from
 * the BIQUERY table; for non-admin users that list is narrowed by owner, sharing, user, group and
 * location. Each run gathers criteria items from the view and from the mandatory-items context. It
 * flattens them into four parallel lists of column, display text, operator and value, and wraps
 * those lists in WhereClauseCollector objects. Quick view opens the collectors in a modal dialog
 * for the chosen query. Summary and BI first pass a privilege check, then hand the collectors, the
 * caller's home values and a parameter string to the ENQSUM or ENQBI application; items are read
 * afresh from the view on every build, and the collections they came from are cleared once copied.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.EnqbiShortCutContentPanel;
import com.solrolin.epbtls.internal.EnqsumShortCutContentPanel;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A visual component to support integration of BI to any Epb application.
 */
public class BIShortCutPanel extends javax.swing.JPanel {

    /**
     * Key under which the context given to the constructor holds a List of CriteriaItem that the
     * main collector must always include; that list is emptied once its items are taken.
     */
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";
    /**
     * A backspace character. It marks column entries that are complete SQL fragments rather than
     * plain column names, and it separates the joined values of IN and NOT IN conditions.
     */
    private static final String ESCAPE_PREFIX = "\b";
    /**
     * A regular expression for a literal question mark, as replaceFirst needs; a bare ? would be
     * read as a quantifier.
     */
    private static final String QUESTION_MARK = "\\?";
    private static final String EMPTY = "";
    private static final String SINGLE_QUOTE = "\'";
    /**
     * Used to double embedded quotes when values are inlined, so O'Brien becomes 'O''Brien'.
     */
    private static final String TWO_QUOTES = "\'\'";
    /**
     * Added before or after LIKE values, according to the two wildcard settings.
     */
    private static final String WILDCARD = "%";
    /**
     * The value a system setting must equal to count as on; any other value, including null,
     * counts as off.
     */
    private static final String YES = "Y";
    /**
     * UPPER, LEFT_P and RIGHT_P together build the UPPER(column) form used for case-insensitive
     * LIKE rows.
     */
    public static final String UPPER = "UPPER";
    public static final String LEFT_P = "(";
    public static final String RIGHT_P = ")";
    /**
     * When this setting is Y, Summary and BI require the user to hold the SAVERPT privilege.
     */
    private static final String EDITBI = "EDITBI";
    private static final String SAVERPT = "SAVERPT";
    /**
     * Supplies the action names and the no-privilege message; it is loaded once per instance with
     * the library bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Names of the three system settings that shape LIKE conditions; they are read afresh on each
     * collector build.
     */
    private static final String IGNORE_LETTER_CASE = "IGNORE_LETTER_CASE";
    private static final String INSERT_PRECEDING_WILDCARD = "INSERT_PRECEDING_WILDCARD";
    private static final String APPEND_TRAILING_WILDCARD = "APPEND_TRAILING_WILDCARD";
    /**
     * Database-style column name that gets special handling: ranges, lists and single dates on it
     * are placed at the front of the collector lists.
     */
    private static final String DOC_DATE = "DOC_DATE";

    /**
     * Constructs an instance.
     */
    public BIShortCutPanel(View compoundView, ValueContext mandatoryCriteriaItemsValueContext) {
        // Delegates with excludePreloadedCriteriaItems false, so the view's own criteria go into
        // the main where-clause collector and the backup collector stays empty.
        this(compoundView, mandatoryCriteriaItemsValueContext, false);

    }

    /**
     * Constructs an instance.
     */
    public BIShortCutPanel(View compoundView, ValueContext mandatoryCriteriaItemsValueContext, boolean excludePreloadedCriteriaItems) {
        // The widgets must exist before postInit binds the actions to them and fills the combo
        // box.
        initComponents();
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext = mandatoryCriteriaItemsValueContext;
        this.excludePreloadedCriteriaItems = excludePreloadedCriteriaItems;
        // Each action takes its label from the bundle and the same icon resource as its button.
        // Once an action is bound in postInit, its name and icon replace the text and icon set in
        // initComponents.
        this.quickViewAction = new AbstractAction(
                bundle.getString("ACTION_QUICK_VIEW"),
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doQuickView();
            }
        };
        this.bulletinAction = new AbstractAction(
                bundle.getString("ACTION_SHOW_BULLETIN"),
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doBulletin();
            }
        };
        // Summary and BI both go through doBasicCheck before they launch their applications; quick
        // view does not.
        this.summaryAction = new AbstractAction(
                bundle.getString("ACTION_SHOW_SUMMARY"),
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/sum16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSummary();
            }
        };
        this.biAction = new AbstractAction(
                bundle.getString("ACTION_SHOW_BI"),
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doBI();
            }
        };
        // Runs last because it needs the four actions assigned above.
        postInit();
    }

    /**
     * Wires the actions into the toolbar and loads the query list; only the main constructor calls
     * it.
     */
    private void postInit() {
        // Shows each Biquery by its name instead of its toString text.
        queriesComboBox.setRenderer(new CustomRenderer());
        bulletinButton.setVisible(false);
        // Set before binding, so each button's tooltip repeats its label from the start.
        putActionValues(quickViewAction);
        putActionValues(bulletinAction);
        putActionValues(summaryAction);
        putActionValues(biAction);
        quickViewButton.setAction(quickViewAction);
        bulletinButton.setAction(bulletinAction);
        summaryButton.setAction(summaryAction);
        biButton.setAction(biAction);
        fillQueries();
    }

    /**
     * Replaces the combo box content with the BIQUERY rows for the current application, ordered by
     * sequence number and then name. Without an application home the box is left empty. Admins get
     * every query of the app. Other users get the queries they created, plus shared ones that are
     * open to all users or list them directly or through a group, and that are open to all
     * locations or list the current location.
     */
    private void fillQueries() {
        queriesComboBox.removeAllItems();
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // These three home values drive both queries; locId only matters for non-admin users.
        String userId = applicationHome.getUserId();
        String appCode = applicationHome.getAppCode();
        String locId = applicationHome.getLocId();
        List<Biquery> biqueries;
        // Admin status is decided from the user id alone.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            biqueries = EpbApplicationUtility.getEntityBeanResultList(
                    Biquery.class, "SELECT * FROM BIQUERY WHERE APP_CODE = ? ORDER BY SEQ_NO,NAME ",
                    Arrays.asList(new Object[]{appCode}));
        } else {
            // The seven parameters follow the placeholders in order: app code, creator, then app
            // code and user for BIQUERY_USER, the user again for the group lookup, and finally app
            // code and location for BIQUERY_LOC.
            biqueries = EpbApplicationUtility.getEntityBeanResultList(
                    Biquery.class, "SELECT * FROM BIQUERY WHERE APP_CODE = ? AND (CREATE_USER_ID = ? OR (SHARE_FLG = 'Y' AND (USER_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_USER WHERE APP_CODE = ? AND (USER_ID = ? OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = ?))))) AND (LOC_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_LOC WHERE APP_CODE = ? AND LOC_ID = ?))))) ORDER BY BIQUERY.SEQ_NO,BIQUERY.NAME ASC",
                    Arrays.asList(new Object[]{appCode, userId, appCode, userId, userId, appCode, locId}));
        }
        // A null or empty result keeps the box empty, without even the blank entry.
        if (biqueries == null || biqueries.isEmpty()) {
            return;
        }
        // The leading null entry means no query is chosen at first; doQuickView ignores it because
        // it is not a Biquery.
        queriesComboBox.addItem(null);
        for (Biquery biquery : biqueries) {
            queriesComboBox.addItem(biquery);
        }

    }

    /**
     * Copies the action name into both descriptions, so tooltips match the button labels.
     */
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    /**
     * Rebuilds each item as a new CriteriaItem and returns them as an array for the parameter
     * string builder. Each new item carries the same SQL or field and type, display name, null
     * flag, keyword, single value and value list. The input set itself is not changed.
     */
    private CriteriaItem[] getConvertedCriteriaItems(Set<CriteriaItem> criteriaItems) {
        List<CriteriaItem> convertedCriteriaItems = new ArrayList<>();
        for (CriteriaItem criteriaItem : criteriaItems) {
            CriteriaItem convertedCriteriaItem;
            // A composed item keeps only its SQL; a plain item is rebuilt from its field name and
            // type.
            if (criteriaItem.isComposed()) {
                convertedCriteriaItem = new CriteriaItem(criteriaItem.getComposedSQL());
            } else {
                convertedCriteriaItem = new CriteriaItem(criteriaItem.getFieldName(), criteriaItem.getType());
            }
            convertedCriteriaItem.setDisplayName(criteriaItem.getDisplayName());
            convertedCriteriaItem.setIncludingNull(criteriaItem.isIncludingNull());
            convertedCriteriaItem.setKeyWord(criteriaItem.getKeyWord());
            convertedCriteriaItem.setValue(criteriaItem.getValue());
            Object[] valuesCopy = criteriaItem.getValuesCopy();
            if (valuesCopy != null) {
                for (Object copy : valuesCopy) {
                    convertedCriteriaItem.addValue(copy);
                }
            }
            Arrays.fill(valuesCopy, null);
            convertedCriteriaItems.add(convertedCriteriaItem);
        }
        return convertedCriteriaItems.toArray(new CriteriaItem[0]);
    }

    /**
     * Builds the QUERY_PARAMETERS string from the view's current criteria only. Mandatory items
     * play no part, and excludePreloadedCriteriaItems has no effect here. A view that is neither
     * an enquiry nor a master view yields the string for an empty array.
     */
    private String getQueryParameters() {
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        Set<CriteriaItem> preloadedCriteriaItems;
        // Enquiry views are tested first, so a view that passes both tests is read through
        // EnquiryViewBuilder.
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            preloadedCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
        } else {
            preloadedCriteriaItems = null;
        }
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            criteriaItems.addAll(preloadedCriteriaItems);
            // The set returned by the builder is emptied after its items are copied into the local
            // set.
            preloadedCriteriaItems.clear();
        }
        // Items are converted before being handed to ParameterStringBuilder, so the builder
        // receives new CriteriaItem objects rather than the view's own.
        String queryParameterString = ParameterStringBuilder.buildParameterString(getConvertedCriteriaItems(criteriaItems));
        return queryParameterString;
    }

    /**
     * Assembles the argument map read by ENQSUM and ENQBI. Each call rebuilds both collectors and
     * the parameter string from the view's current state.
     */
    private Map<String, Object> buildParameters() {
        Map<String, Object> parameterMap = new HashMap<>();
        // The main collector holds the mandatory items plus, unless they are excluded, the view's
        // criteria.
        parameterMap.put("WHERE_CLAUSE_COLLECTOR", buildWhereClauseCollector());
        // The backup collector holds the view's criteria only when they are excluded from the main
        // collector.
        parameterMap.put("BACKUP_WHERE_CLAUSE_COLLECTOR", buildBackupWhereClauseCollector());
        parameterMap.put("CALLER_HOME_VARIABLE", buildCallerApplicationHomeVariable());
        // Stored with a null value so that the key is present in the map; HashMap accepts null
        // values.
        parameterMap.put("ALTERNATIVE_PRIVILEGE_CONTROL_APP_CODE", null);
        parameterMap.put("QUERY_PARAMETERS", getQueryParameters());
        return parameterMap;
    }

    /**
     * Builds the main collector from the mandatory items plus, unless excluded, the view's current
     * criteria. Each item becomes one or more rows across four parallel lists, so index i in every
     * list describes the same condition. DOC_DATE rows are inserted at the front and all other
     * rows appended. Appended rows follow HashSet iteration order, not the order in which the
     * items were supplied.
     */
    private WhereClauseCollector buildWhereClauseCollector() {
        // Read once per build, so every LIKE row in this call uses the same settings.
        final String ignoreLetterCaseSysSetting = BusinessUtility.getSetting(IGNORE_LETTER_CASE);
        final String insertPrecedingWildcardSysSetting = BusinessUtility.getSetting(INSERT_PRECEDING_WILDCARD);
        final String appendTrailingWildcardSysSetting = BusinessUtility.getSetting(APPEND_TRAILING_WILDCARD);

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();

        // These stay empty when ENQ_TABLE has no row for the app; mandatory items are then taken
        // unchanged.
        String biTableName = "";
        String enqTableName = "";

        // Maps the app to its BI table and enquiry table; together the two names decide whether
        // mandatory SQL needs its table prefix rewritten.
        List<Vector> resultList = EpbApplicationUtility.getResultList(
                "SELECT BI_TABLE_NAME, ENQ_TABLE_NAME FROM ENQ_TABLE WHERE APP_CODE = ?",
                Arrays.asList(new Object[]{getApplicationHome().getAppCode()}));
        // Only the first row is used if several match.
        if (resultList != null && !resultList.isEmpty()) {
            biTableName = (String) resultList.get(0).get(0);
            enqTableName = (String) resultList.get(0).get(1);
        }

        @SuppressWarnings("unchecked")
        List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) mandatoryCriteriaItemsValueContext.getContextValue(VALUE_ID_MANDATORY_CRITERIA_ITEMS);
        // When both table names are known and differ, composed mandatory items that mention the
        // enquiry table are rewritten to the BI table. When the names match, or either one is
        // missing, all items are taken unchanged.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            if (biTableName != null && biTableName.length() != 0 && enqTableName != null && enqTableName.length() != 0) {
                if (biTableName.equals(enqTableName)) {
                    criteriaItems.addAll(mandatoryCriteriaItems);
                    // The list obtained from the context is emptied after its items are copied.
                    mandatoryCriteriaItems.clear();
                } else {
                    // Each item is handled on its own, so one list can end up mixing rewritten and
                    // untouched items.
                    for (CriteriaItem criteriaItem : mandatoryCriteriaItems) {
                        String enqTableNameCondition = enqTableName + ".";
                        String biTableNameCondition = biTableName + ".";
                        if (criteriaItem.getComposedSQL() != null
                                && criteriaItem.getComposedSQL().length() != 0
                                && criteriaItem.getComposedSQL().contains(enqTableNameCondition)) {
                            // The prefix, including its ".", is matched literally. ENQ_T.DOC_NO
                            // becomes BI_T.DOC_NO. Only the SQL and the values are carried over to
                            // the new item; display name, keyword and the including-null flag are
                            // not.
                            CriteriaItem altCriteriaItem = new CriteriaItem(criteriaItem.getComposedSQL().replace(enqTableNameCondition, biTableNameCondition));
                            if (criteriaItem.getValuesCopy() != null
                                    && criteriaItem.getValuesCopy().length > 0) {
                                for (int i = 0; i < criteriaItem.getValuesCopy().length; i++) {
                                    altCriteriaItem.addValue(criteriaItem.getValuesCopy()[i]);
                                }
                            }
                            criteriaItems.add(altCriteriaItem);
                        } else {
                            // Items with no composed SQL, or with SQL that lacks the enquiry
                            // prefix, pass through unchanged.
                            criteriaItems.add(criteriaItem);
                        }
                    }
                    // Emptied here, as in the other two branches.
                    mandatoryCriteriaItems.clear();
                }
            } else {
                criteriaItems.addAll(mandatoryCriteriaItems);
                mandatoryCriteriaItems.clear();
            }
        }

        // Uses the same flag as the backup collector but tests it the other way, so the view's
        // criteria land in exactly one of the two collectors.
        if (!excludePreloadedCriteriaItems) {
            Set<CriteriaItem> preloadedCriteriaItems;
            if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
                preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
            } else if (MasterViewBuilder.isMasterView(compoundView)) {
                preloadedCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
            } else {
                preloadedCriteriaItems = null;
            }
            // A null or empty set adds nothing.
            if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
                criteriaItems.addAll(preloadedCriteriaItems);
                preloadedCriteriaItems.clear();
            }
        }
        // Four lists kept in step: column or SQL text, label for display, operator, and value.
        // Every branch below adds to all four at the same index.
        final List<String> whereClauseColumnNames = new ArrayList<String>();
        final List<String> whereClauseColumnDisplays = new ArrayList<>();
        final List<String> whereClauseColumnOperators = new ArrayList<String>();
        final List<Object> whereClauseColumnValues = new ArrayList<Object>();
        // Formats dates in IN lists on columns other than DOC_DATE, to match the
        // TO_CHAR(...,'YYYY-MM-DD') column form.
        final SimpleDateFormat yyyyMMddSimpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd"); //NOI18N
        // Branches are tried in order. A composed item is therefore never handled by its keyword,
        // and the keyword tests run before the DOC_DATE type test.
        for (CriteriaItem criteriaItem : criteriaItems) {
            // A composed item becomes one row whose name is the backspace prefix plus its SQL with
            // the values inlined. Operator and value stay null because the values are already in
            // the text.
            if (criteriaItem.isComposed()) {
                whereClauseColumnNames.add(ESCAPE_PREFIX + convertComposedSQLToPlainSQL(criteriaItem));
                // Without a display name, the label is the same prefixed SQL text.
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : ESCAPE_PREFIX + convertComposedSQLToPlainSQL(criteriaItem));
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" BETWEEN ".equals(criteriaItem.getKeyWord())) { //NOI18N

                // A BETWEEN item yields two rows: the first value with >= and the second with <=.
                Object[] valuesCopy = criteriaItem.getValuesCopy();
                // For DOC_DATE with a Date lower bound, the pair goes to positions 0 and 1.
                // Example: DOC_DATE between d1 and d2 gives row 0 DOC_DATE >= d1 and row 1
                // DOC_DATE <= d2, ahead of every row added so far.
                if (DOC_DATE.equals(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName())) && valuesCopy[0] instanceof Date) {
                    //create 2 slots in the where clause collector
                    //first slot
                    whereClauseColumnNames.add(0, StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(0, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(0, ">=");//$NON-NLS-1$
                    whereClauseColumnValues.add(0, valuesCopy[0]);
                    //second slot
                    whereClauseColumnNames.add(1, StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(1, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(1, "<="); //$NON-NLS-1$
                    whereClauseColumnValues.add(1, valuesCopy[1]);
                    Arrays.fill(valuesCopy, null);
                } else {
                    // Other BETWEEN items append the same two rows at the end.
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(">=");//$NON-NLS-1$
                    whereClauseColumnValues.add(valuesCopy[0]);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add("<="); //$NON-NLS-1$
                    whereClauseColumnValues.add(valuesCopy[1]);
                    Arrays.fill(valuesCopy, null);

                }
            } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) { //NOI18N

                // String and Character lists are joined into one value with the backspace
                // separator, and the operator stays IN or NOT IN. Example: A, B, C gives A\bB\bC.
                if (String.class.isAssignableFrom(criteriaItem.getType())
                        || Character.class.isAssignableFrom(criteriaItem.getType())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        stringBuilder.append(value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                } else if (Date.class.isAssignableFrom(criteriaItem.getType()) && DOC_DATE.equals(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()))) {
                    //when criteria item is IN DOC_DATE
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    // DOC_DATE dates stay Date objects in a list, placed as one row at the front
                    // under the name DOC_DATE.
                    List<Date> dateList = new ArrayList<Date>();
                    for (Object value : valuesCopy) {
                        dateList.add((Date) value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(0, DOC_DATE);
                    whereClauseColumnDisplays.add(0, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : DOC_DATE);
                    whereClauseColumnOperators.add(0, criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(0, dateList);
                } else if (Date.class.isAssignableFrom(criteriaItem.getType())) {
                    // Other date columns are compared as text. Each value is formatted as
                    // yyyy-MM-dd and joined with the separator, and the column is wrapped in
                    // TO_CHAR with the matching pattern.
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        if (value instanceof Date) {
                            stringBuilder.append(yyyyMMddSimpleDateFormat.format(value));
                        } else {
                            stringBuilder.append(yyyyMMddSimpleDateFormat.format(value));
                        }
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add("TO_CHAR(" + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + ",'YYYY-MM-DD')"); //NOI18N
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : "TO_CHAR(" + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + ",'YYYY-MM-DD')"); //NOI18N
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                } else if (Number.class.isAssignableFrom(criteriaItem.getType())) {
                    // Numbers are joined through their text form; for example, 10 and 20 give
                    // 10\b20. Items of types matching none of these four branches add no row at
                    // all.
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        stringBuilder.append((Number) value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                }

            } else if (" IS NULL ".equals(criteriaItem.getKeyWord()) || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) { //NOI18N
                // The whole test goes into the name: the backspace prefix, the database column,
                // then the keyword with its spaces, as in prefix plus QTY IS NULL. Operator and
                // value are therefore null.
                whereClauseColumnNames.add(ESCAPE_PREFIX + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + criteriaItem.getKeyWord());
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : ESCAPE_PREFIX + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + criteriaItem.getKeyWord());
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" LIKE ".equals(criteriaItem.getKeyWord())) { //NOI18N

                // The column is always upper-cased. With IGNORE_LETTER_CASE set to Y, it is also
                // wrapped as UPPER(...) and the value is upper-cased too.
                whereClauseColumnNames.add(YES.equals(ignoreLetterCaseSysSetting) ? UPPER + LEFT_P + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase() + RIGHT_P : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase());
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : YES.equals(ignoreLetterCaseSysSetting) ? UPPER + LEFT_P + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase() + RIGHT_P : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase());
                whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                // Example: value abc, with case ignored, no preceding wildcard and a trailing one,
                // gives ABC%; with all three settings off it stays abc.
                whereClauseColumnValues.add((YES.equals(insertPrecedingWildcardSysSetting) ? WILDCARD : EMPTY) + (YES.equals(ignoreLetterCaseSysSetting) ? criteriaItem.getValue().toString().toUpperCase() : criteriaItem.getValue().toString()) + (YES.equals(appendTrailingWildcardSysSetting) ? WILDCARD : EMPTY));

            } else if (Date.class.isAssignableFrom(criteriaItem.getType()) && DOC_DATE.equals(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()))) {
                //this is a DOC_DATE of the Date type
                whereClauseColumnNames.add(0, StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                // A single-value condition on a Date DOC_DATE column also goes to the front,
                // keeping its own keyword as the operator.
                whereClauseColumnDisplays.add(0, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnOperators.add(0, criteriaItem.getKeyWord());
                whereClauseColumnValues.add(0, criteriaItem.getValue());


            } else {
                // All remaining items become one appended row, with their keyword as the operator
                // and their single value.
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                whereClauseColumnValues.add(criteriaItem.getValue());
            }
        }

        // Only the local set is emptied; the built lists stay referenced by the collector below.
        criteriaItems.clear();

        // Each getter returns a new array made from the captured lists, so callers cannot change
        // the lists through it.
        WhereClauseCollector whereClauseCollector = new WhereClauseCollector() {
            @Override
            public String[] getWhereClauseColumnNames() {
                return whereClauseColumnNames.toArray(new String[0]);
            }

            @Override
            public String[] getWhereClauseColumnDisplays() {
                return whereClauseColumnDisplays.toArray(new String[0]);
            }

            @Override
            public String[] getWhereClauseColumnOperators() {
                return whereClauseColumnOperators.toArray(new String[0]);
            }

            @Override
            public Object[] getWhereClauseColumnValues() {
                return whereClauseColumnValues.toArray(new Object[0]);
            }
        };


        return whereClauseCollector;
    }

    /**
     * Builds the second collector, which holds the view's current criteria only when
     * excludePreloadedCriteriaItems is true and is empty otherwise. Mandatory items never appear
     * here. Rows follow the same rules and ordering as in the main collector.
     */
    private WhereClauseCollector buildBackupWhereClauseCollector() {
        final String ignoreLetterCaseSysSetting = BusinessUtility.getSetting(IGNORE_LETTER_CASE);
        final String insertPrecedingWildcardSysSetting = BusinessUtility.getSetting(INSERT_PRECEDING_WILDCARD);
        final String appendTrailingWildcardSysSetting = BusinessUtility.getSetting(APPEND_TRAILING_WILDCARD);

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // Tests the flag the opposite way from the main collector.
        if (excludePreloadedCriteriaItems) {
            Set<CriteriaItem> preloadedCriteriaItems;
            if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
                preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
            } else if (MasterViewBuilder.isMasterView(compoundView)) {
                preloadedCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
            } else {
                preloadedCriteriaItems = null;
            }
            if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
                criteriaItems.addAll(preloadedCriteriaItems);
                preloadedCriteriaItems.clear();
            }
        }
        //<editor-fold defaultstate="collapsed" desc="criteria items clause builder">
        final List<String> whereClauseColumnNames = new ArrayList<String>();
        final List<String> whereClauseColumnDisplays = new ArrayList<String>();
        final List<String> whereClauseColumnOperators = new ArrayList<String>();
        final List<Object> whereClauseColumnValues = new ArrayList<Object>();
        final SimpleDateFormat yyyyMMddSimpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd"); //NOI18N
        System.out.println("criteriaItems size:" + criteriaItems.size());
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (criteriaItem.isComposed()) {
                whereClauseColumnNames.add(ESCAPE_PREFIX + convertComposedSQLToPlainSQL(criteriaItem));
                // Unlike the main collector, a composed item without a display name is labelled
                // with its field name in database style rather than its SQL text.
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" BETWEEN ".equals(criteriaItem.getKeyWord())) { //NOI18N

                Object[] valuesCopy = criteriaItem.getValuesCopy();
                if (DOC_DATE.equals(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName())) && valuesCopy[0] instanceof Date) {
                    //create 2 slots in the where clause collector
                    //first slot
                    whereClauseColumnNames.add(0, StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(0, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(0, ">=");//$NON-NLS-1$
                    whereClauseColumnValues.add(0, valuesCopy[0]);
                    //second slot
                    whereClauseColumnNames.add(1, StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(1, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(1, "<="); //$NON-NLS-1$
                    whereClauseColumnValues.add(1, valuesCopy[1]);
                    Arrays.fill(valuesCopy, null);
                } else {
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(">=");//$NON-NLS-1$
                    whereClauseColumnValues.add(valuesCopy[0]);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add("<="); //$NON-NLS-1$
                    whereClauseColumnValues.add(valuesCopy[1]);
                    Arrays.fill(valuesCopy, null);

                }
            } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) { //NOI18N

                if (String.class.isAssignableFrom(criteriaItem.getType())
                        || Character.class.isAssignableFrom(criteriaItem.getType())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        stringBuilder.append(value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                } else if (Date.class.isAssignableFrom(criteriaItem.getType()) && DOC_DATE.equals(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()))) {
                    //when criteria item is IN DOC_DATE
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    List<Date> dateList = new ArrayList<Date>();
                    for (Object value : valuesCopy) {
                        dateList.add((Date) value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(0, DOC_DATE);
                    whereClauseColumnDisplays.add(0, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : DOC_DATE);
                    whereClauseColumnOperators.add(0, criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(0, dateList);
                } else if (Date.class.isAssignableFrom(criteriaItem.getType())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        if (value instanceof Date) {
                            stringBuilder.append(yyyyMMddSimpleDateFormat.format(value));
                        } else {
                            stringBuilder.append(yyyyMMddSimpleDateFormat.format(value));
                        }
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add("TO_CHAR(" + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + ",'YYYY-MM-DD')"); //NOI18N
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : "TO_CHAR(" + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + ",'YYYY-MM-DD')"); //NOI18N
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                } else if (Number.class.isAssignableFrom(criteriaItem.getType())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        stringBuilder.append((Number) value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                }

            } else if (" IS NULL ".equals(criteriaItem.getKeyWord()) || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) { //NOI18N
                whereClauseColumnNames.add(ESCAPE_PREFIX + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + criteriaItem.getKeyWord());
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : ESCAPE_PREFIX + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + criteriaItem.getKeyWord());
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" LIKE ".equals(criteriaItem.getKeyWord())) { //NOI18N

                whereClauseColumnNames.add(YES.equals(ignoreLetterCaseSysSetting) ? UPPER + LEFT_P + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase() + RIGHT_P : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase());
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : YES.equals(ignoreLetterCaseSysSetting) ? UPPER + LEFT_P + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase() + RIGHT_P : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase());
                whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                whereClauseColumnValues.add((YES.equals(insertPrecedingWildcardSysSetting) ? WILDCARD : EMPTY) + (YES.equals(ignoreLetterCaseSysSetting) ? criteriaItem.getValue().toString().toUpperCase() : criteriaItem.getValue().toString()) + (YES.equals(appendTrailingWildcardSysSetting) ? WILDCARD : EMPTY));

            } else if (Date.class.isAssignableFrom(criteriaItem.getType()) && DOC_DATE.equals(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()))) {
                //this is a DOC_DATE of the Date type
                whereClauseColumnNames.add(0, StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnDisplays.add(0, criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnOperators.add(0, criteriaItem.getKeyWord());
                whereClauseColumnValues.add(0, criteriaItem.getValue());


            } else {
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName() != null && criteriaItem.getDisplayName().length() != 0 ? criteriaItem.getDisplayName() : StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                whereClauseColumnValues.add(criteriaItem.getValue());
            }
        }
        //</editor-fold>
        criteriaItems.clear();

        // Same getter shape as the main collector; the two collectors share no lists.
        WhereClauseCollector whereClauseCollector = new WhereClauseCollector() {
            @Override
            public String[] getWhereClauseColumnNames() {
                return whereClauseColumnNames.toArray(new String[0]);
            }

            @Override
            public String[] getWhereClauseColumnDisplays() {
                return whereClauseColumnDisplays.toArray(new String[0]);
            }

            @Override
            public String[] getWhereClauseColumnOperators() {
                return whereClauseColumnOperators.toArray(new String[0]);
            }

            @Override
            public Object[] getWhereClauseColumnValues() {
                return whereClauseColumnValues.toArray(new Object[0]);
            }
        };


        return whereClauseCollector;
    }

    /**
     * Copies the five home values into a fresh bean; without an application home, the bean is
     * returned with nothing set.
     */
    private ApplicationHomeVariable buildCallerApplicationHomeVariable() {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return applicationHomeVariable;
        }
        applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
        return applicationHomeVariable;
    }

    /**
     * Inlines each value into the first remaining ? of the composed SQL, in order. Values are
     * wrapped in single quotes with inner quotes doubled, and a null value becomes nothing at all.
     * Example: A.X = ? AND A.Y = ? with O'Brien and null gives A.X = 'O''Brien' AND A.Y = .
     * Surplus values find no ? and change nothing; with fewer values, the remaining ? stay in the
     * text.
     */
    private String convertComposedSQLToPlainSQL(CriteriaItem criteriaItem) {
        String sql = criteriaItem.getComposedSQL();
        Object[] valuesCopy = criteriaItem.getValuesCopy();
        for (Object value : valuesCopy) {
            String quotedStringValue = value == null ? EMPTY : SINGLE_QUOTE + value.toString().replace(SINGLE_QUOTE, TWO_QUOTES) + SINGLE_QUOTE;
            // quoteReplacement keeps $ and backslash in values literal; replaceFirst would
            // otherwise read them as group references or escapes.
            sql = sql.replaceFirst(QUESTION_MARK, Matcher.quoteReplacement(quotedStringValue));
        }
        Arrays.fill(valuesCopy, null);
        return sql;
    }

    /**
     * Finds the application home among the view's value contexts. The first context that is an
     * ApplicationHome wins, or else the first one named as the application-home context, rebuilt
     * into a new ApplicationHome from its five string values. Returns null for views that are
     * neither enquiry nor master, for a null context array, or when nothing matches.
     */
    private ApplicationHome getApplicationHome() {
        ValueContext[] valueContexts;
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            valueContexts = EnquiryViewBuilder.getValueContexts(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            valueContexts = MasterViewBuilder.getValueContexts(compoundView);
        } else {
            return null;
        }
        if (valueContexts == null) {
            return null;
        }
        ApplicationHome applicationHome = null;
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ApplicationHome) {
                applicationHome = (ApplicationHome) valueContext;
                break;
            } else if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                applicationHome = new ApplicationHome((String) valueContext.getContextValue("appCode"), (String) valueContext.getContextValue("charset"), (String) valueContext.getContextValue("locId"), (String) valueContext.getContextValue("orgId"), (String) valueContext.getContextValue("userId"));
                break;
            }
        }
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * Labels Biquery entries by name; the leading null entry keeps the default rendering.
     */
    private class CustomRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof Biquery) {
                this.setText(((Biquery) value).getName());
            }
            return this;
        }
    }

    /**
     * Shows the panel in a modal dialog owned by the shell frame, centred on the screen and
     * disposed when closed.
     */
    private void showDialog(JPanel panel, final String title) {
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setTitle(title);
        dialog.setLocationRelativeTo(null);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Showing is deferred to a later event, so the current action handler returns before the
        // modal dialog starts blocking.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Opens the chosen query in a dialog titled with its name. Type S gets the summary content
     * panel, type B the BI content panel, and any other type or the blank entry does nothing. Both
     * panels receive freshly built home values, collectors and parameter string. Unlike Summary
     * and BI, no privilege check runs here.
     */
    private void doQuickView() {
        Object selectedItem = queriesComboBox.getSelectedItem();
        if (!(selectedItem instanceof Biquery)) {
            return;
        }
        Biquery biquery = (Biquery) selectedItem;
        // The type is compared as a Character value, so only an exact S or B match opens a panel.
        if (new Character('S').equals(biquery.getType())) {
            showDialog(new EnqsumShortCutContentPanel(
                    buildCallerApplicationHomeVariable(),
                    buildWhereClauseCollector(),
                    buildBackupWhereClauseCollector(),
                    getQueryParameters(),
                    biquery),
                    biquery.getName());
        } else if (new Character('B').equals(biquery.getType())) {
            showDialog(new EnqbiShortCutContentPanel(
                    buildCallerApplicationHomeVariable(),
                    buildWhereClauseCollector(),
                    buildBackupWhereClauseCollector(),
                    null,
                    getQueryParameters(),
                    biquery,
                    0),
                    biquery.getName());
        }
    }

    private void doBulletin() {
    }

    /**
     * Launches ENQSUM with a freshly built argument map, but only if the basic check passes.
     */
    private void doSummary() {
        if (!doBasicCheck(summaryAction)) {
            return;
        }
        EpbApplicationUtility.callEpbApplication("ENQSUM", buildParameters(), null);
    }

    /**
     * Same flow as doSummary, but launches ENQBI.
     */
    private void doBI() {
        if (!doBasicCheck(biAction)) {
            return;
        }
        EpbApplicationUtility.callEpbApplication("ENQBI", buildParameters(), null);
    }

    /**
     * Returns false without any message when there is no application home. When EDITBI is Y, the
     * user must hold SAVERPT for the current location and app; otherwise a message titled with the
     * action's name is shown and false is returned. With EDITBI off, no privilege is checked.
     */
    private boolean doBasicCheck(AbstractAction action) {
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return false;
        }
        if (YES.equals(BusinessUtility.getSetting(EDITBI)) && !BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), SAVERPT)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_EDIT_BI"), ((String) action.getValue(AbstractAction.NAME)), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }
    /**
     * Source of the current criteria and value contexts; on each use it is tested to see whether
     * it is an enquiry or a master view.
     */
    private final View compoundView;
    /**
     * Read only for the value under VALUE_ID_MANDATORY_CRITERIA_ITEMS.
     */
    private final ValueContext mandatoryCriteriaItemsValueContext;
    private final AbstractAction quickViewAction;
    private final AbstractAction bulletinAction;
    private final AbstractAction summaryAction;
    private final AbstractAction biAction;
    /**
     * True routes the view's current criteria into the backup collector instead of the main one.
     */
    private final boolean excludePreloadedCriteriaItems;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Generated layout. The button texts and icons set here are replaced when postInit binds
        // the actions.
        toolBar = new javax.swing.JToolBar();
        queriesComboBox = new javax.swing.JComboBox();
        // A fixed two-pixel gap between the combo box and the Quick View button, which can stretch
        // only in height.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(2, 0), new java.awt.Dimension(2, 0), new java.awt.Dimension(2, 32767));
        quickViewButton = new javax.swing.JButton();
        separator = new javax.swing.JToolBar.Separator();
        bulletinButton = new javax.swing.JButton();
        summaryButton = new javax.swing.JButton();
        biButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();

        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        queriesComboBox.setBorder(null);
        queriesComboBox.setFocusable(false);
        toolBar.add(queriesComboBox);
        toolBar.add(filler1);

        quickViewButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png"))); // NOI18N
        quickViewButton.setText("Quick View");
        quickViewButton.setFocusable(false);
        quickViewButton.setOpaque(false);
        toolBar.add(quickViewButton);
        toolBar.add(separator);

        bulletinButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))); // NOI18N
        bulletinButton.setText("Bulletin");
        bulletinButton.setFocusable(false);
        bulletinButton.setOpaque(false);
        toolBar.add(bulletinButton);

        summaryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/sum16.png"))); // NOI18N
        summaryButton.setText("Summary");
        summaryButton.setFocusable(false);
        summaryButton.setOpaque(false);
        toolBar.add(summaryButton);

        biButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart16.png"))); // NOI18N
        biButton.setText("BI");
        biButton.setFocusable(false);
        biButton.setOpaque(false);
        toolBar.add(biButton);
        toolBar.add(separator1);

        // The toolbar fills the panel, 272 pixels wide by default and free to grow without limit.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
    private javax.swing.JButton biButton;
    private javax.swing.JButton bulletinButton;
    private javax.swing.Box.Filler filler1;
    /**
     * Holds a leading null entry followed by Biquery rows, or nothing at all.
     */
    private javax.swing.JComboBox queriesComboBox;
    private javax.swing.JButton quickViewButton;
    private javax.swing.JToolBar.Separator separator;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JButton summaryButton;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
}
