/*
 * Provides a toolbar with a combo box of saved BI queries and buttons that open a chosen query, or
 * launch the summary and BI applications, filtered by the criteria of the surrounding enquiry or
 * master view. On construction it builds the widgets, wraps each button's behaviour in an action,
 * and loads the queries visible to the current user from the application home found in the view's
 * value contexts. Each action merges mandatory criteria from a value context with the view's
 * current criteria and flattens them into four index-aligned lists of column names, display names,
 * operators and values, exposed through a WhereClauseCollector. Quick view shows the selected
 * query in a modal dialog, while summary and BI first pass a privilege check and then call a
 * separate application with the collector and the caller's home details.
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
import java.awt.Dimension;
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
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * BI shortcut panel
 */
public class BIShortCutPanel extends JPanel {

    /**
     * Key under which the mandatory criteria are read from the value context given to the
     * constructor; the value is cast to a list of CriteriaItem.
     */
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";
    /**
     * Marker character put in front of a column entry that already holds a complete SQL condition
     * with no separate operator or value, and also placed between the values joined into one IN
     * string.
     */
    private static final String ESCAPE_PREFIX = "\b";
    /**
     * Regular expression for a literal '?', used with replaceFirst so that each bind placeholder
     * is substituted in turn, from left to right.
     */
    private static final String QUESTION_MARK = "\\?";
    private static final String EMPTY = "";
    private static final String SINGLE_QUOTE = "'";
    /**
     * A single quote inside a value is doubled when the value is inlined as an SQL string literal,
     * so O'Neil becomes 'O''Neil'.
     */
    private static final String TWO_QUOTES = "''";
    private static final String WILDCARD = "%";
    /**
     * Settings count as on only when they equal this exact value; any other value, including null,
     * counts as off.
     */
    private static final String YES = "Y";
    /**
     * Pieces used to wrap a column as UPPER(column) when LIKE criteria ignore letter case.
     */
    public static final String UPPER = "UPPER";
    public static final String LEFT_P = "(";
    public static final String RIGHT_P = ")";
    /**
     * When this setting is on, summary and BI need the user to hold the SAVERPT privilege.
     */
    private static final String EDITBI = "EDITBI";
    private static final String SAVERPT = "SAVERPT";
    /**
     * Names of system settings that are read again on every collector build; they control case
     * folding and the wildcards placed around LIKE values.
     */
    private static final String IGNORE_LETTER_CASE = "IGNORE_LETTER_CASE";
    private static final String INSERT_PRECEDING_WILDCARD = "INSERT_PRECEDING_WILDCARD";
    private static final String APPEND_TRAILING_WILDCARD = "APPEND_TRAILING_WILDCARD";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Source of both the current criteria and the value contexts that hold the application home;
     * only enquiry and master views yield either.
     */
    private final View compoundView;
    /**
     * Holds the mandatory criteria list under VALUE_ID_MANDATORY_CRITERIA_ITEMS; that list is
     * emptied each time a collector is built.
     */
    private final ValueContext mandatoryCriteriaItemsValueContext;
    private final AbstractAction quickViewAction;
    private final AbstractAction bulletinAction;
    private final AbstractAction summaryAction;
    private final AbstractAction biAction;
    private JButton biButton;
    private JButton bulletinButton;
    private Box.Filler filler1;
    /**
     * Holds a leading null entry followed by Biquery objects, or stays empty when no query is
     * visible.
     */
    private JComboBox queriesComboBox;
    private JButton quickViewButton;
    private JToolBar.Separator separator;
    private JToolBar.Separator separator1;
    private JButton summaryButton;
    private JToolBar toolBar;

    /**
     * Constructor.
     */
    public BIShortCutPanel(View compoundView, ValueContext mandatoryCriteriaItemsValueContext) {
        // The buttons must exist before postInit attaches the actions, and the actions must exist
        // before postInit runs, so this order cannot change.
        initComponents();
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext = mandatoryCriteriaItemsValueContext;
        // Each action takes its name from the resource bundle and only forwards to a private
        // handler, so buttons and any other holder of the action behave the same.
        quickViewAction = new AbstractAction(bundle.getString("ACTION_QUICK_VIEW"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doQuickView();
            }
        };
        bulletinAction = new AbstractAction(bundle.getString("ACTION_SHOW_BULLETIN"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doBulletin();
            }
        };
        summaryAction = new AbstractAction(bundle.getString("ACTION_SHOW_SUMMARY"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/sum16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSummary();
            }
        };
        biAction = new AbstractAction(bundle.getString("ACTION_SHOW_BI"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doBI();
            }
        };
        postInit();
    }

    private void postInit() {
        queriesComboBox.setRenderer(new CustomRenderer());
        bulletinButton.setVisible(false);

        // Tooltips are set before the actions are installed, so the buttons pick them up.
        putActionValues(quickViewAction);
        putActionValues(bulletinAction);
        putActionValues(summaryAction);
        putActionValues(biAction);

        // Installing an action replaces the text and icon set in initComponents with the action's
        // own name and icon.
        quickViewButton.setAction(quickViewAction);
        bulletinButton.setAction(bulletinAction);
        summaryButton.setAction(summaryAction);
        biButton.setAction(biAction);

        // Runs last because it needs compoundView, which is assigned in the constructor before
        // this method is called.
        fillQueries();
    }

    /**
     * Reloads the combo box from the BIQUERY table for the current application; without an
     * application home the box stays empty.
     */
    private void fillQueries() {
        queriesComboBox.removeAllItems();
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        String userId = applicationHome.getUserId();
        String appCode = applicationHome.getAppCode();
        String locId = applicationHome.getLocId();
        List<Biquery> biqueries;
        // Administrators see every query of the application, sorted by sequence number and then by
        // name.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            biqueries = EpbApplicationUtility.getEntityBeanResultList(Biquery.class, "SELECT * FROM BIQUERY WHERE APP_CODE = ? ORDER BY SEQ_NO,NAME ", Arrays.asList(appCode));
        } else {
            // Other users see their own queries, plus shared ones that are either open to all
            // users or granted to them or to one of their groups, and that are either open to all
            // locations or granted to the current location; the seven parameters follow the
            // placeholder order.
            biqueries = EpbApplicationUtility.getEntityBeanResultList(Biquery.class,
                    "SELECT * FROM BIQUERY WHERE APP_CODE = ? AND (CREATE_USER_ID = ? OR (SHARE_FLG = 'Y' AND (USER_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_USER WHERE APP_CODE = ? AND (USER_ID = ? OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = ?))))) AND (LOC_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_LOC WHERE APP_CODE = ? AND LOC_ID = ?))))) ORDER BY BIQUERY.SEQ_NO,BIQUERY.NAME ASC",
                    Arrays.asList(appCode, userId, appCode, userId, userId, appCode, locId));
        }
        // With no rows, not even the blank leading entry is added.
        if (biqueries == null || biqueries.isEmpty()) {
            return;
        }
        // leading empty entry means no query selected
        queriesComboBox.addItem(null);
        for (Biquery biquery : biqueries) {
            queriesComboBox.addItem(biquery);
        }
    }

    /**
     * Uses the action's name as both its tooltip and its long description.
     */
    private void putActionValues(Action action) {
        action.putValue(AbstractAction.SHORT_DESCRIPTION, action.getValue(AbstractAction.NAME));
        action.putValue(AbstractAction.LONG_DESCRIPTION, action.getValue(AbstractAction.NAME));
    }

    /**
     * Keys of the parameter map handed to the called application; the alternative privilege app
     * code is put in explicitly as null.
     */
    private Map<String, Object> buildParameters() {
        Map<String, Object> parameterMap = new HashMap();
        parameterMap.put("WHERE_CLAUSE_COLLECTOR", buildWhereClauseCollector());
        parameterMap.put("CALLER_HOME_VARIABLE", buildCallerApplicationHomeVariable());
        parameterMap.put("ALTERNATIVE_PRIVILEGE_CONTROL_APP_CODE", null);
        return parameterMap;
    }

    /**
     * Merges mandatory and view criteria into one set and translates each item into one or two
     * parallel entries of column, display, operator and value.
     */
    private WhereClauseCollector buildWhereClauseCollector() {
        String ignoreLetterCaseSysSetting = BusinessUtility.getSetting(IGNORE_LETTER_CASE);
        String insertPrecedingWildcardSysSetting = BusinessUtility.getSetting(INSERT_PRECEDING_WILDCARD);
        String appendTrailingWildcardSysSetting = BusinessUtility.getSetting(APPEND_TRAILING_WILDCARD);
        // Being a HashSet, the merged criteria lose their order, so the entry order in the
        // collector follows hash iteration, and items equal by equals collapse into one.
        Set<CriteriaItem> criteriaItems = new HashSet();
        // mandatory criteria written against the enquiry table are redirected to the BI table
        String biTableName = EMPTY;
        String enqTableName = EMPTY;
        // Only the first row is used; with no row both names stay empty and no redirection
        // happens.
        List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT BI_TABLE_NAME, ENQ_TABLE_NAME FROM ENQ_TABLE WHERE APP_CODE = ?", Arrays.asList(getApplicationHome().getAppCode()));
        if (resultList != null && !resultList.isEmpty()) {
            biTableName = (String) resultList.get(0).get(0);
            enqTableName = (String) resultList.get(0).get(1);
        }

        List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) mandatoryCriteriaItemsValueContext.getContextValue(VALUE_ID_MANDATORY_CRITERIA_ITEMS);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {

            // Redirection needs two non-empty table names that differ; otherwise every mandatory
            // item is added unchanged.
            if (null != biTableName && biTableName.length() != 0 && null != enqTableName && enqTableName.length() != 0 && !biTableName.equals(enqTableName)) {
                for (CriteriaItem criteriaItem : mandatoryCriteriaItems) {

                    String enqTableNameCondition = enqTableName + '.';
                    String biTableNameCondition = biTableName + '.';
                    // For example, with enquiry table ENQ_X and BI table BI_X, the composed SQL
                    // "ENQ_X.CODE = ?" becomes "BI_X.CODE = ?", while an item without that prefix
                    // is added as it is.
                    if (null != criteriaItem.getComposedSQL() && criteriaItem.getComposedSQL().length() != 0 && criteriaItem.getComposedSQL().contains(enqTableNameCondition)) {

                        // The prefix, including its '.', is matched literally. The replacement
                        // applies to every occurrence of the
                        // prefix in the SQL. The values are copied across so the new item binds
                        // the same parameters as the original.
                        CriteriaItem altCriteriaItem = new CriteriaItem(criteriaItem.getComposedSQL().replace(enqTableNameCondition, biTableNameCondition));
                        if (criteriaItem.getValuesCopy() != null && criteriaItem.getValuesCopy().length > 0) {
                            for (int i = 0; i < criteriaItem.getValuesCopy().length; i++) {
                                altCriteriaItem.addValue(criteriaItem.getValuesCopy()[i]);
                            }
                        }
                        criteriaItems.add(altCriteriaItem);
                    } else {
                        criteriaItems.add(criteriaItem);
                    }
                }
                // The list taken from the value context is emptied once its items have been
                // collected, on both branches.
                mandatoryCriteriaItems.clear();
            } else {
                criteriaItems.addAll(mandatoryCriteriaItems);
                mandatoryCriteriaItems.clear();
            }

        }

        Set<CriteriaItem> preloadedCriteriaItems;
        // The view's current criteria come from whichever builder recognises the view; any other
        // view adds nothing.
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            preloadedCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
        } else {
            preloadedCriteriaItems = null;
        }
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            criteriaItems.addAll(preloadedCriteriaItems);
            // The set returned by the builder is emptied after its items are copied.
            preloadedCriteriaItems.clear();
        }
        // These four lists stay index-aligned because every branch below appends to all four
        // together; the receiver pairs them by position.
        final List<String> whereClauseColumnNames = new ArrayList();
        final List<String> whereClauseColumnDisplays = new ArrayList();
        final List<String> whereClauseColumnOperators = new ArrayList();
        final List<Object> whereClauseColumnValues = new ArrayList();
        // Used for IN criteria on dates so that values match the column formatted through TO_CHAR
        // with 'YYYY-MM-DD'.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        for (CriteriaItem criteriaItem : criteriaItems) {
            // A composed item becomes one inlined SQL condition behind the marker, with null
            // operator and null value, since its parameters are already substituted.
            if (criteriaItem.isComposed()) {
                whereClauseColumnNames.add(ESCAPE_PREFIX + convertComposedSQLToPlainSQL(criteriaItem));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
                Object[] valuesCopy = criteriaItem.getValuesCopy();
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                whereClauseColumnOperators.add(">=");
                whereClauseColumnValues.add(valuesCopy[0]);
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                whereClauseColumnOperators.add("<=");
                whereClauseColumnValues.add(valuesCopy[1]);
                Arrays.fill(valuesCopy, null);
            } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                // String and character IN values are joined into one string with the marker
                // between them, so values a, b and c give "a", marker, "b", marker, "c".
                if (String.class.isAssignableFrom(criteriaItem.getType()) || Character.class.isAssignableFrom(criteriaItem.getType())) {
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
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                } else if (Date.class.isAssignableFrom(criteriaItem.getType())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object value : valuesCopy) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append(ESCAPE_PREFIX);
                        }
                        stringBuilder.append(yyyyMMddSimpleDateFormat.format(value));
                    }
                    Arrays.fill(valuesCopy, null);
                    // The column is wrapped in TO_CHAR with the matching pattern so the comparison
                    // works on text.
                    whereClauseColumnNames.add("TO_CHAR(" + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + ",'YYYY-MM-DD')");
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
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
                    whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                    whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                }
            } else if (" IS NULL ".equals(criteriaItem.getKeyWord()) || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) {
                // IS NULL and IS NOT NULL become one complete condition behind the marker, such as
                // the column followed by " IS NULL ", with no operator or value.
                whereClauseColumnNames.add(ESCAPE_PREFIX + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()) + criteriaItem.getKeyWord());
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" LIKE ".equals(criteriaItem.getKeyWord())) {
                // The column name is always upper-cased, and it is also wrapped in UPPER(...) when
                // letter case is ignored.
                whereClauseColumnNames.add(YES.equals(ignoreLetterCaseSysSetting) ? (UPPER + LEFT_P + StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase() + RIGHT_P) : (StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()).toUpperCase()));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                // For example, value "ab" with all three settings on gives "%AB%"; with only the
                // trailing wildcard on, it gives "ab%".
                whereClauseColumnValues.add((YES.equals(insertPrecedingWildcardSysSetting) ? WILDCARD : EMPTY) + (YES.equals(ignoreLetterCaseSysSetting) ? criteriaItem.getValue().toString().toUpperCase() : criteriaItem.getValue().toString()) + (YES.equals(appendTrailingWildcardSysSetting) ? WILDCARD : EMPTY));
            } else {
                // Any other keyword passes through with the item's single value unchanged.
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                whereClauseColumnDisplays.add(criteriaItem.getDisplayName());
                whereClauseColumnOperators.add(criteriaItem.getKeyWord());
                whereClauseColumnValues.add(criteriaItem.getValue());
            }
        }
        // The lists remain owned by the anonymous collector, which copies them into new arrays on
        // every call.
        criteriaItems.clear();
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
     * Without an application home, the returned variable has none of its fields set.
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
     * Inlines the values as quoted literals in placeholder order; for example, "A = ? AND B = ?"
     * with values 5 and O'Neil gives "A = '5' AND B = 'O''Neil'".
     */
    private String convertComposedSQLToPlainSQL(CriteriaItem criteriaItem) {
        String sql = criteriaItem.getComposedSQL();
        Object[] valuesCopy = criteriaItem.getValuesCopy();
        for (Object value : valuesCopy) {
            // A null value replaces its placeholder with nothing, and every non-null value is
            // quoted as a string, numbers included.
            String quotedStringValue = (value == null ? EMPTY : (SINGLE_QUOTE + value.toString().replace(SINGLE_QUOTE, TWO_QUOTES) + SINGLE_QUOTE));
            // quoteReplacement keeps any '$' or '\' in a value from being read as a group
            // reference by replaceFirst.
            sql = sql.replaceFirst(QUESTION_MARK, Matcher.quoteReplacement(quotedStringValue));
        }
        Arrays.fill(valuesCopy, null);
        return sql;
    }

    /**
     * Finds the application home in the view's value contexts and returns null when the view is of
     * another kind or has no contexts.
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
            // The first context that is an ApplicationHome, or that carries the application-home
            // context name, wins; a named context is rebuilt from its five values.
            if (valueContext instanceof ApplicationHome) {
                applicationHome = (ApplicationHome) valueContext;
                break;
            } else if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                applicationHome = new ApplicationHome(
                        (String) valueContext.getContextValue("appCode"),
                        (String) valueContext.getContextValue("charset"),
                        (String) valueContext.getContextValue("locId"),
                        (String) valueContext.getContextValue("orgId"),
                        (String) valueContext.getContextValue("userId"));
                break;
            }
        }
        // The array returned by the builder is nulled out after the search.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * Wraps the panel in a modal dialog owned by the shell frame, centred on screen and disposed
     * when closed.
     */
    private void showDialog(JPanel panel, String title) {
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setTitle(title);
        dialog.setLocationRelativeTo(null);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Showing a modal dialog blocks until it closes, so deferring it lets the current event
        // handler return first.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Does nothing unless a real query is selected, which rules out the blank leading entry.
     */
    private void doQuickView() {
        Object selectedItem = queriesComboBox.getSelectedItem();
        if (!(selectedItem instanceof Biquery)) {
            return;
        }
        Biquery biquery = (Biquery) selectedItem;
        // Type 'S' opens a summary content panel, type 'B' opens a BI content panel, and any other
        // type is ignored; either way a new collector is built from the current criteria.
        if ((new Character('S')).equals(biquery.getType())) {
            showDialog(new EnqsumShortCutContentPanel(
                    buildCallerApplicationHomeVariable(),
                    buildWhereClauseCollector(),
                    biquery), biquery.getName());
        } else if ((new Character('B')).equals(biquery.getType())) {
            showDialog(new EnqbiShortCutContentPanel(
                    buildCallerApplicationHomeVariable(),
                    buildWhereClauseCollector(),
                    null,
                    biquery,
                    0), biquery.getName());
        }
    }

    private void doBulletin() {
    }

    /**
     * Launches the ENQSUM application with the collector and caller details once the basic check
     * passes.
     */
    private void doSummary() {
        if (!doBasicCheck(summaryAction)) {
            return;
        }
        EpbApplicationUtility.callEpbApplication("ENQSUM", buildParameters(), null);
    }

    /**
     * Same as doSummary, but launches the ENQBI application.
     */
    private void doBI() {
        if (!doBasicCheck(biAction)) {
            return;
        }
        EpbApplicationUtility.callEpbApplication("ENQBI", buildParameters(), null);
    }

    /**
     * Returns false without a message when no application home is found.
     */
    private boolean doBasicCheck(AbstractAction action) {
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return false;
        }
        // When EDITBI is on and the user lacks SAVERPT for this location and application, an
        // information dialog titled with the action's name explains the refusal.
        if (YES.equals(BusinessUtility.getSetting(EDITBI))
                && !BusinessUtility.checkPrivilege(applicationHome.getUserId(),
                        applicationHome.getLocId(),
                        applicationHome.getAppCode(),
                        SAVERPT)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_EDIT_BI"), (String) action.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Shows a query by its name; the blank leading entry keeps the default rendering.
     */
    private class CustomRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof Biquery) {
                setText(((Biquery) value).getName());
            }
            return this;
        }
    }

    /**
     * Builds the toolbar layout; the texts and icons set here are replaced when postInit installs
     * the actions.
     */
    private void initComponents() {

        toolBar = new JToolBar();
        queriesComboBox = new JComboBox();
        // A fixed two-pixel gap between the combo box and the first button.
        filler1 = new Box.Filler(new Dimension(2, 0), new Dimension(2, 0), new Dimension(2, 32767));
        quickViewButton = new JButton();
        separator = new JToolBar.Separator();
        bulletinButton = new JButton();
        summaryButton = new JButton();
        biButton = new JButton();
        separator1 = new JToolBar.Separator();

        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        queriesComboBox.setBorder(null);
        queriesComboBox.setFocusable(false);
        toolBar.add(queriesComboBox);
        toolBar.add(filler1);

        quickViewButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png"))); // NOI18N
        quickViewButton.setText("Quick View");
        quickViewButton.setFocusable(false);
        quickViewButton.setOpaque(false);
        toolBar.add(quickViewButton);
        toolBar.add(separator);

        bulletinButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))); // NOI18N
        bulletinButton.setText("Bulletin");
        bulletinButton.setFocusable(false);
        bulletinButton.setOpaque(false);
        toolBar.add(bulletinButton);

        summaryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/sum16.png"))); // NOI18N
        summaryButton.setText("Summary");
        summaryButton.setFocusable(false);
        summaryButton.setOpaque(false);
        toolBar.add(summaryButton);

        biButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart16.png"))); // NOI18N
        biButton.setText("BI");
        biButton.setFocusable(false);
        biButton.setOpaque(false);
        toolBar.add(biButton);
        toolBar.add(separator1);

        // The toolbar fills the panel, with a preferred width of 272 and room to stretch in both
        // directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
}
