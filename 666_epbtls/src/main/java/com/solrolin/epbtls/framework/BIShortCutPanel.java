/*
 * Provides a toolbar for picking a saved BI query and opening it, either as a quick-view dialog or
 * by launching the summary or BI application. On construction it reads the current user and
 * application from the surrounding compound view's value contexts. It then loads the queries that
 * user may see into the combo box. When an action fires, two sets of criteria are combined: those
 * currently applied in the view and any mandatory ones held in the supplied value context. They
 * are flattened into four parallel lists, wrapped in a WhereClauseCollector, and passed on with
 * the caller's home details. Both the application-home lookup and the preloaded criteria depend on
 * the compound view being an enquiry or master view; otherwise no queries load and no preloaded
 * criteria are used.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel which supports shortcuts to BI queries.
 * 
 * 
 */
public class BIShortCutPanel extends javax.swing.JPanel {

    /**
     * Prefix put in front of a column-name entry when that entry already holds a complete SQL
     * condition; such entries are always added with a null operator and a null value.
     */
    private static final String ESCAPE_PREFIX = "\010";
    /**
     * Regex for a literal question mark, used by replaceFirst to find the next placeholder in
     * composed SQL; the backslash is needed because a bare ? is a regex quantifier.
     */
    private static final String QUESTION_MARK = "\\?";
    private static final String EMPTY = "";
    /**
     * A single quote inside a value is written as two quotes so the quoted SQL literal stays
     * closed.
     */
    private static final String SINGLE_QUOTE = "'";
    private static final String TWO_QUOTES = "''";
    /**
     * Value ID of the collection of mandatory criteria items.
     */
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS
            = "mandatoryCriteriaItems";
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the actions
     * below read their localized names.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View compoundView;
    /**
     * Source of mandatory criteria, read under VALUE_ID_MANDATORY_CRITERIA_ITEMS each time a
     * where-clause collector is built.
     */
    private final ValueContext mandatoryCriteriaItemsValueContext;
    private final AbstractAction quickViewAction;
    private final AbstractAction bulletinAction;
    private final AbstractAction summaryAction;
    private final AbstractAction biAction;

    /**
     * Creates new form BIShortCut
     */
    public BIShortCutPanel(final View compoundView, final ValueContext mandatoryCriteriaItemsValueContext) {
        // Must run first, because postInit attaches the actions to buttons and fills the combo box
        // that are created here.
        initComponents();
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext = mandatoryCriteriaItemsValueContext;
        quickViewAction = new AbstractAction(bundle.getString("ACTION_QUICK_VIEW"),
                new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16.png"))) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doQuickView();
                    }
                };
        bulletinAction = new AbstractAction(bundle.getString("ACTION_SHOW_BULLETIN"),
                new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/fullscreen.png"))) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doBulletin();
                    }
                };
        summaryAction = new AbstractAction(bundle.getString("ACTION_SHOW_SUMMARY"),
                new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/sum16.png"))) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doSummary();
                    }
                };
        biAction = new AbstractAction(bundle.getString("ACTION_SHOW_BI"),
                new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/chart16.png"))) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doBI();
                    }
                };
        // Runs last because it installs the four actions created above; it also needs
        // compoundView, which is assigned earlier in the constructor.
        postInit();
    }

    private void postInit() {
        // Shows each query by name; the leading null entry added by fillQueries renders as blank.
        queriesComboBox.setRenderer(new CustomRenderer());
        bulletinButton.setVisible(false);
        putActionValues(quickViewAction);
        putActionValues(bulletinAction);
        putActionValues(summaryAction);
        putActionValues(biAction);
        // setAction replaces the text and icon set in initComponents with the action's localized
        // name and icon, plus the tooltip copied in putActionValues.
        quickViewButton.setAction(quickViewAction);
        bulletinButton.setAction(bulletinAction);
        summaryButton.setAction(summaryAction);
        biButton.setAction(biAction);
        fillQueries();
    }

    private void fillQueries() {
        // Cleared first so the box never keeps entries from an earlier load; with no application
        // home it stays empty.
        queriesComboBox.removeAllItems();
        final ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final List<Biquery> biqueries;
        final String userId = applicationHome.getUserId();
        final String appCode
                = applicationHome.getAppCode();
        // Admins get every query of the application, ordered by sequence number and then name.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            biqueries
                    = (List<Biquery>) EpbApplicationUtility.getEntityBeanResultList(
                            Biquery.class,
                            "SELECT * FROM BIQUERY "
                            + "WHERE APP_CODE = ? "
                            + "ORDER BY SEQ_NO,NAME ",
                            Arrays.asList(appCode));
        } else {
            // Other users get their own queries, plus shared queries whose USER_FLG is 'N' or that
            // are listed in BIQUERY_USER for the user or for a user group linked to the user in
            // EP_USER_GROUP_DTL. The parameter list must follow the placeholder order: app code,
            // creator, app code, user, user.
            biqueries
                    = (List<Biquery>) EpbApplicationUtility.getEntityBeanResultList(
                            Biquery.class,
                            "SELECT * FROM BIQUERY "
                            + "WHERE APP_CODE = ? "
                            + "AND (CREATE_USER_ID = ? "
                            + "OR (SHARE_FLG = 'Y' AND (USER_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_USER WHERE APP_CODE = ? AND (USER_ID = ? OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = ?)))))))"
                            + " ORDER BY BIQUERY.SEQ_NO,BIQUERY.NAME ASC",
                            Arrays.asList(appCode, userId, appCode, userId, userId));
        }
        if (biqueries != null && !biqueries.isEmpty()) {
            // A null first entry gives a blank choice, which doQuickView ignores because it is not
            // a Biquery; when no query is found, nothing is added, not even the blank entry.
            queriesComboBox.addItem(null);
            for (Biquery biquery : biqueries) {
                queriesComboBox.addItem(biquery);
            }
        }
    }

    private void putActionValues(final Action action) {
        // Both the tooltip and the long description reuse the action's name, so each button's
        // tooltip equals its label.
        action.putValue(Action.SHORT_DESCRIPTION,
                action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION,
                action.getValue(Action.NAME));
    }

    /**
     * Builds the parameters for the launched application: the criteria collector, the caller's
     * home details, and an explicitly null alternative privilege app code. A new collector is
     * built on each call.
     */
    private Map<String, Object> buildParameters() {
        final Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("WHERE_CLAUSE_COLLECTOR",
                buildWhereClauseCollector());
        parameterMap.put("CALLER_HOME_VARIABLE",
                buildCallerApplicationHomeVariable());
        parameterMap.put("ALTERNATIVE_PRIVILEGE_CONTROL_APP_CODE",
                null);
        return parameterMap;
    }

    private WhereClauseCollector buildWhereClauseCollector() {
        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // Unchecked cast: the context must hold a List of CriteriaItem under this ID, or null.
        final List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) mandatoryCriteriaItemsValueContext.getContextValue(VALUE_ID_MANDATORY_CRITERIA_ITEMS);
        // Items are copied into a set, so an item that is both mandatory and preloaded is kept
        // once when CriteriaItem equality treats them as equal; the source list is cleared after
        // copying.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            criteriaItems.addAll(mandatoryCriteriaItems);
            mandatoryCriteriaItems.clear();
        }
        final Set<CriteriaItem> preloadedCriteriaItems;
        // The view's current criteria come from whichever builder owns the view; any other kind of
        // view contributes none.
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
        // Four parallel lists: index i of each describes the same condition, and every branch
        // below adds to all four together, so they stay the same length.
        final List<String> whereClauseColumnNames = new ArrayList<String>();
        final List<String> whereClauseColumnDisplays = new ArrayList<String>();
        final List<String> whereClauseColumnOperators = new ArrayList<String>();
        final List<Object> whereClauseColumnValues = new ArrayList<Object>();
        // The HashSet's iteration order is not defined, so the order of conditions in the
        // collector is not fixed.
        for (CriteriaItem ci : criteriaItems) {
            if (ci.isComposed()) {
                // A composed item becomes one full condition: its composed SQL with the values
                // inlined, marked with the escape prefix.
                whereClauseColumnNames.add(ESCAPE_PREFIX + convertComposedSQLToPlainSQL(ci));
                whereClauseColumnDisplays.add(ci.getDisplayName());
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else if (" BETWEEN ".equals(ci.getKeyWord())) {
                final Object[] valuesCopy = ci.getValuesCopy();
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(ci.getFieldName()));
                whereClauseColumnDisplays.add(ci.getDisplayName());
                whereClauseColumnOperators.add(">=");
                whereClauseColumnValues.add(valuesCopy[0]);
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(ci.getFieldName()));
                whereClauseColumnDisplays.add(ci.getDisplayName());
                whereClauseColumnOperators.add("<=");
                whereClauseColumnValues.add(valuesCopy[1]);
                Arrays.fill(valuesCopy, null);
            } else if (" IN ".equals(ci.getKeyWord())
                    || " NOT IN ".equals(ci.getKeyWord())) {
                // Only String or Character items are handled: their values are joined into one
                // string with a backspace separator, so {"A","B","C"} gives "A\bB\bC". IN or NOT
                // IN items of any other type add no condition.
                if (String.class.isAssignableFrom(ci.getType()) || Character.class.isAssignableFrom(ci.getType())) {
                    final StringBuilder stringBuilder = new StringBuilder();
                    final Object[] valuesCopy = ci.getValuesCopy();
                    for (Object value : valuesCopy) {
                        // The separator goes before every value except the first.
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append("\b");
                        }
                        stringBuilder.append(value);
                    }
                    Arrays.fill(valuesCopy, null);
                    whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(ci.getFieldName()));
                    whereClauseColumnDisplays.add(ci.getDisplayName());
                    whereClauseColumnOperators.add(ci.getKeyWord());
                    whereClauseColumnValues.add(stringBuilder.toString());
                }
            } else if (" IS NULL ".equals(ci.getKeyWord())
                    || " IS NOT NULL ".equals(ci.getKeyWord())) {
                // Null tests carry no value, so the converted column name followed by the keyword,
                // such as " IS NULL ", forms the whole condition.
                whereClauseColumnNames.add(ESCAPE_PREFIX + StyleConvertor.toDatabaseStyle(ci.getFieldName()) + ci.getKeyWord());
                whereClauseColumnDisplays.add(ci.getDisplayName());
                whereClauseColumnOperators.add(null);
                whereClauseColumnValues.add(null);
            } else {
                whereClauseColumnNames.add(StyleConvertor.toDatabaseStyle(ci.getFieldName()));
                whereClauseColumnDisplays.add(ci.getDisplayName());
                whereClauseColumnOperators.add(ci.getKeyWord());
                whereClauseColumnValues.add(ci.getValue());
            }
        }
        // Only the local set is cleared; the lists captured below keep the conditions.
        criteriaItems.clear();

        // The anonymous collector captures the four lists; each getter returns a new array, so
        // callers cannot change the stored lists through it.
        final WhereClauseCollector whereClauseCollector = new WhereClauseCollector() {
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
     * Always returns a non-null object; when no application home is found, its fields keep
     * whatever the no-argument constructor sets.
     */
    private ApplicationHomeVariable buildCallerApplicationHomeVariable() {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        final ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return applicationHomeVariable;
        } else {
            applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
            applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
        }
        return applicationHomeVariable;
    }

    /*
     * Replaces each placeholder of the composed SQL with the matching value,
     * quoted and with single quotes doubled
     */
    private String convertComposedSQLToPlainSQL(final CriteriaItem criteriaItem) {
        // Each value replaces the next ? in turn. For composed SQL "A = ? OR B = ?" and values
        // {"O'Neil", null}, the result is "A = 'O''Neil' OR B = ". Placeholders beyond the number
        // of values stay as ?.
        String sql = criteriaItem.getComposedSQL();
        final Object[] valuesCopy = criteriaItem.getValuesCopy();
        for (Object value : valuesCopy) {
            String quotedStringValue
                    = value == null
                    ? EMPTY
                    : SINGLE_QUOTE + value.toString().replace(SINGLE_QUOTE, TWO_QUOTES) + SINGLE_QUOTE;
            // quoteReplacement keeps any $ or \ in the value literal instead of having them read
            // as group references.
            sql = sql.replaceFirst(QUESTION_MARK, Matcher.quoteReplacement(quotedStringValue));
        }
        Arrays.fill(valuesCopy, null);
        return sql;
    }

    /**
     * Returns the first value context that either is an ApplicationHome (returned as is) or
     * carries its context name (rebuilt from its five string values). Returns null when the view
     * is neither an enquiry nor a master view, has no contexts, or has no matching context.
     */
    private ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts;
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
        for (ValueContext vc : valueContexts) {
            if (vc instanceof ApplicationHome) {
                applicationHome = (ApplicationHome) vc;
                break;
            } else if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(vc.getConextName())) {
                // Values are read by ID and cast to String; a context storing another type under
                // these IDs throws ClassCastException here.
                applicationHome = new ApplicationHome(
                        (String) vc.getContextValue("appCode"),
                        (String) vc.getContextValue("charset"),
                        (String) vc.getContextValue("locId"),
                        (String) vc.getContextValue("orgId"),
                        (String) vc.getContextValue("userId"));
                break;
            }
        }
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * Shows the panel in a modal dialog owned by the shell frame, centred on screen and disposed
     * when closed.
     */
    private void showDialog(final JPanel panel, final String title) {
        final JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), true);
        dialog.getContentPane().add(panel);
        dialog.pack();
        dialog.setTitle(title);
        dialog.setLocationRelativeTo(null);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Deferring setVisible lets the current action handler return before the modal dialog
        // starts blocking.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                dialog.setVisible(true);
            }
        });
    }

    private void doQuickView() {
        // Only a real query proceeds; the blank null entry or an empty box does nothing.
        final Object selectedItem = queriesComboBox.getSelectedItem();
        if (!(selectedItem instanceof Biquery)) {
            return;
        }
        final Biquery biquery = (Biquery) selectedItem;
        // Type 'S' opens the summary content panel and 'B' the BI panel, each given fresh home
        // details and criteria; any other type does nothing. Calling equals on the constant keeps
        // a null type from throwing.
        if (new Character('S').equals(biquery.getType())) {
            showDialog(new EnqsumShortCutContentPanel(
                    buildCallerApplicationHomeVariable(), buildWhereClauseCollector(), biquery), biquery.getName());
        } else if (new Character('B').equals(biquery.getType())) {
            showDialog(new EnqbiShortCutContentPanel(
                    buildCallerApplicationHomeVariable(), buildWhereClauseCollector(), null, biquery, 0), biquery.getName());
        }
    }

    private void doBulletin() {
        // not implemented
    }

    /**
     * Launches the ENQSUM application with the current criteria and caller details, rather than
     * showing a dialog.
     */
    private void doSummary() {
        EpbApplicationUtility.callEpbApplication(
                "ENQSUM",
                buildParameters(),
                null);
    }

    /**
     * Same as doSummary, but launches ENQBI.
     */
    private void doBI() {
        EpbApplicationUtility.callEpbApplication(
                "ENQBI",
                buildParameters(),
                null);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new javax.swing.JToolBar();
        queriesComboBox = new javax.swing.JComboBox();
        // Fixed 2-pixel gap between the combo box and the first button.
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

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The toolbar fills the panel, with a preferred width of 272, and may grow horizontally
        // and vertically.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton biButton;
    private javax.swing.JButton bulletinButton;
    private javax.swing.Box.Filler filler1;
    /**
     * Holds either nothing or a leading null entry followed by Biquery objects.
     */
    private javax.swing.JComboBox queriesComboBox;
    private javax.swing.JButton quickViewButton;
    private javax.swing.JToolBar.Separator separator;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JButton summaryButton;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables

    private class CustomRenderer extends DefaultListCellRenderer {
        /**
         * Shows a query's name instead of its toString; non-Biquery values, including null, keep
         * the default rendering.
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (value instanceof Biquery) {
                setText(((Biquery)value).getName());
            }
            return this;
        }
    }

}
