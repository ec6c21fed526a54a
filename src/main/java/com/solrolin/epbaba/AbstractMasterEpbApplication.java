/*
 * Lists the records of one entity in a Swing internal frame and opens a detail application to
 * view, edit or add them. The subclass supplies the entity class, table model, default conditions,
 * ordering and search text, and query() builds a parameterised SELECT from them. preInit fills the
 * shared home variable from the session before the form is built, and postInit wires the table's
 * double click and the frame's closing once the model exists. doView, doEdit and doAdd all go
 * through openDetail, which hands the listed rows, the home and the send-out values to a new
 * detail instance and re-queries when it reports a save. doDelete removes the selected record by
 * its key and re-queries.
 */
package com.solrolin.epbaba;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.RecordNavigationToolBar.RecordNavigationToolBarActionState;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Transient;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

/**
 * An old-face master file application: a window listing the records of an entity (through the
 * subclass's EpbTableModel) with a search; its records are viewed, added, edited and deleted in
 * the detail dialog of the subclass (getFactualDetailEpbApplicationClass).
 */
public abstract class AbstractMasterEpbApplication extends JInternalFrame implements EpbApplication, com.bririren.framework.ValueContext {

    private static final long serialVersionUID = 1L;

    /**
     * The order of an order by column.
     */
    public enum Ordering {
        ASC, DESC
    }

    /**
     * Filled by preInit, replaced field by field through overWriteApplicationHomeVariable, passed
     * to every detail opened here and read back by getContextValue.
     */
    protected final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Only handed out by getOutputs; this class itself never puts anything into it.
     */
    private final Map<String, Object> outputs = new HashMap<String, Object>();
    /**
     * setParameters swaps this map for an empty one when given null, so getParameters never
     * returns null.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();

    public abstract String getFactualAppCode();

    public abstract JXTable getFactualTable();

    public abstract BindingGroup getFactualBindingGroup();

    public abstract List getFactualEntityInstanceList();

    public abstract Class getFactualEntityClass();

    public abstract com.solrolin.epbmft.ui.MasterFileToolBar getFactualMasterFileToolBar();

    public abstract Class getFactualDetailEpbApplicationClass();

    public abstract String[] getFactualAssembledWhereClauseColumnNames();

    public abstract String[] getFactualAssembledWhereClauseColumnValues();

    /**
     * Fields (names) and values every new record gets.
     */
    protected abstract String[] getFactualSendOutColumnNames();

    /**
     * Parallel to getFactualSendOutColumnNames: the value at index i belongs to the name at index
     * i.
     */
    protected abstract Object[] getFactualSendOutColumnValues();

    protected abstract String[] getFactualOrderByClauseColumnNames();

    /**
     * Parallel to the order-by names; a missing or shorter array makes the unmatched columns
     * ascending.
     */
    protected abstract Ordering[] getFactualOrderByClauseColumnOrderings();

    protected abstract String[] getFactualDefaultWhereClauseColumnNames();

    protected abstract Object[] getFactualDefaultWhereClauseColumnValues();

    /**
     * A true entry lets null and empty-string values also match that column; a missing or shorter
     * array counts as false.
     */
    protected abstract boolean[] getFactualDefaultWhereClauseColumnNullabilities();

    /**
     * The model of the table listing the records.
     */
    protected abstract EpbTableModel getEpbTableModel();

    /**
     * The text of the search field.
     */
    protected abstract String getSearchText();

    /**
     * Sets the home of the application from the session; called before the form is built.
     */
    public void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // The app code comes from the subclass, not the session, so each application keeps its own
        // code.
        applicationHomeVariable.setHomeAppCode(getFactualAppCode());
    }

    /**
     * Sets the title, opens a record on a double click and releases the model on closing; called
     * by the subclass once its table has its EpbTableModel.
     */
    public void postInit() {
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            String appName = EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            // Falls back to the app code when the application name lookup gives null or an empty
            // string.
            setTitle(appName == null || appName.length() == 0 ? applicationHomeVariable.getHomeAppCode() : appName);
            final EpbTableModel epbTableModel = getEpbTableModel();
            // The double-click listener can only be attached once the subclass has set the model
            // and its table, which is why postInit must follow that step.
            if (epbTableModel != null && epbTableModel.getTable() != null) {
                epbTableModel.getTable().addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // A click count of two or more opens the record, so a triple click opens
                        // it too; events already consumed by another listener are skipped.
                        if (e.getClickCount() >= 2 && !e.isConsumed()) {
                            doView();
                        }
                    }
                });
            }
            // The model is captured when postInit runs, so cleanUp is called on that model even if
            // getEpbTableModel later returns another.
            addInternalFrameListener(new InternalFrameAdapter() {

                @Override
                public void internalFrameClosed(InternalFrameEvent e) {
                    if (epbTableModel != null) {
                        epbTableModel.cleanUp();
                    }
                }
            });
        } catch (Throwable throwable) {
            // Failures are logged and shown to the user rather than thrown, so the frame still
            // opens even if its title or listeners could not be set.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Lists the records of the default conditions that match the search text.
     */
    public void query() {
        try {
            EpbTableModel epbTableModel = getEpbTableModel();
            Class entityClass = getFactualEntityClass();
            // Without a model or an entity class the list is left as it is.
            if (epbTableModel == null || entityClass == null) {
                return;
            }
            List<Object> sqlParameters = new ArrayList<Object>();
            // "WHERE 1 = 1" lets every later condition start with " AND", whether or not any
            // default condition exists.
            StringBuilder sql = new StringBuilder("SELECT * FROM ").append(EpbBeansUtility.parseTableAnnotation(entityClass)).append(" WHERE 1 = 1");
            String[] names = getFactualDefaultWhereClauseColumnNames();
            Object[] values = getFactualDefaultWhereClauseColumnValues();
            boolean[] nullabilities = getFactualDefaultWhereClauseColumnNullabilities();
            // The names array drives the loop; a values entry that is missing gives null, which
            // turns into an IS NULL test.
            for (int i = 0; names != null && i < names.length; i++) {
                String column = EpbBeansUtility.parseColumnAnnotation(entityClass, names[i]);
                Object value = values != null && i < values.length ? values[i] : null;
                boolean nullable = nullabilities != null && i < nullabilities.length && nullabilities[i];
                // A null value produces IS NULL whatever its nullability and binds no parameter.
                if (value == null) {
                    sql.append(" AND ").append(column).append(" IS NULL");
                } else if (nullable) {
                    // For column C with value "A" this gives "(C IS NULL OR C = '' OR C = ?)" with
                    // "A" bound.
                    sql.append(" AND (").append(column).append(" IS NULL OR ").append(column).append(" = '' OR ").append(column).append(" = ?)");
                    // Characters are bound as one-letter Strings.
                    sqlParameters.add(value instanceof Character ? value.toString() : value);
                } else {
                    sql.append(" AND ").append(column).append(" = ?");
                    sqlParameters.add(value instanceof Character ? value.toString() : value);
                }
            }
            // Both wildcard options are on here: the text "ab cd" is trimmed, upper-cased, its
            // space turned into % and wrapped, giving "%AB%CD%".
            String searchPattern = getSearchPattern(true, true);
            if (searchPattern != null) {
                List<String> columns = getSearchableColumns();
                for (int i = 0; i < columns.size(); i++) {
                    // The same pattern is bound once for each searchable column and the tests are
                    // joined with OR inside one parenthesis, so a match in any column is enough.
                    sql.append(i == 0 ? " AND (" : " OR ").append("UPPER(").append(columns.get(i)).append(") LIKE ?");
                    sqlParameters.add(searchPattern);
                }
                // Closes the parenthesis only if the loop opened one; with no searchable columns
                // the search text is ignored.
                if (!columns.isEmpty()) {
                    sql.append(")");
                }
            }
            String[] orderByNames = getFactualOrderByClauseColumnNames();
            Ordering[] orderings = getFactualOrderByClauseColumnOrderings();
            for (int i = 0; orderByNames != null && i < orderByNames.length; i++) {
                sql.append(i == 0 ? " ORDER BY " : ", ").append(EpbBeansUtility.parseColumnAnnotation(entityClass, orderByNames[i]));
                sql.append(orderings != null && i < orderings.length && orderings[i] == Ordering.DESC ? " DESC" : " ASC");
            }
            // Parameters were added in placeholder order, default conditions first and search
            // columns after, which the ? marks in the SQL rely on.
            epbTableModel.query(sql.toString(), sqlParameters.toArray());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Whether the list reads the application server's database (the ONLINEQUERY setting of the
     * application); in this installation both read the home database.
     */
    protected boolean isOnlineQueryEnabled() {
        try {
            // Only the exact value "Y" enables it; any failure of the lookup counts as disabled.
            return "Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ONLINEQUERY"));
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * A condition on the text columns of the entity for the search text: every word (with
     * spaceAsWildCard) must occur in one of them, any case; with autoAppendWildCard the text may
     * occur anywhere, otherwise it must start the value. An empty text gives an empty string.
     */
    protected String getSearchClause(boolean spaceAsWildCard, boolean autoAppendWildCard) {
        String pattern = getSearchPattern(spaceAsWildCard, autoAppendWildCard);
        List<String> columns = getSearchableColumns();
        if (pattern == null || columns.isEmpty()) {
            return "";
        }
        // The pattern is embedded as a literal with single quotes doubled; with both options off,
        // the text "o'neil" gives 'O''NEIL%'.
        String literal = "'" + pattern.replace("'", "''") + "'";
        StringBuilder clause = new StringBuilder("(");
        for (int i = 0; i < columns.size(); i++) {
            // Unlike query, no leading AND is added, so the caller decides how to join the clause.
            clause.append(i == 0 ? "" : " OR ").append("UPPER(").append(columns.get(i)).append(") LIKE ").append(literal);
        }
        return clause.append(")").toString();
    }

    /**
     * The LIKE pattern (upper case) of the search text, or null when there is no search text.
     */
    private String getSearchPattern(boolean spaceAsWildCard, boolean autoAppendWildCard) {
        String searchText = getSearchText();
        if (searchText == null || searchText.trim().length() == 0) {
            return null;
        }
        String pattern = searchText.trim().toUpperCase();
        if (spaceAsWildCard) {
            pattern = pattern.replaceAll("\\s+", "%");
        }
        // A leading % is added only with autoAppendWildCard; a trailing % is added with it or
        // whenever the pattern does not already end with %. With it off, "ab" gives "AB%" and
        // "ab%" stays "AB%"; with it on, "ab" gives "%AB%".
        return (autoAppendWildCard ? "%" : "") + pattern + (autoAppendWildCard || !pattern.endsWith("%") ? "%" : "");
    }

    /**
     * Collects the column names of non-static, non-transient String fields of the entity and its
     * superclasses; a null entity class gives an empty list.
     */
    private List<String> getSearchableColumns() {
        List<String> columns = new ArrayList<String>();
        Class entityClass = getFactualEntityClass();
        for (Class c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Transient.class) || field.getType() != String.class) {
                    continue;
                }
                String name = field.getName();
                // Timestamp, organisation, location and user-id fields are left out of the text
                // search.
                if ("timeStamp".equals(name) || "orgId".equals(name) || "locId".equals(name) || name.endsWith("UserId")) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                // An explicit @Column name is used upper-cased; otherwise the name comes from
                // EpbBeansUtility.parseColumnAnnotation.
                columns.add(column != null && column.name().length() != 0 ? column.name().toUpperCase() : EpbBeansUtility.parseColumnAnnotation(entityClass, name));
            }
        }
        return columns;
    }

    protected void doView() {
        openDetail(RecordNavigationToolBarActionState.VIEW);
    }

    protected void doEdit() {
        openDetail(RecordNavigationToolBarActionState.EDIT);
    }

    protected void doAdd() {
        openDetail(RecordNavigationToolBarActionState.NEW);
    }

    /**
     * Deletes the selected record after asking.
     */
    protected void doDelete() {
        try {
            EpbTableModel epbTableModel = getEpbTableModel();
            JTable table = epbTableModel == null ? null : epbTableModel.getTable();
            // Nothing happens unless exactly one row is selected.
            if (table == null || table.getSelectedRowCount() != 1) {
                return;
            }
            // The view index is converted to a model index because the table may be sorted or
            // filtered.
            Map<String, Object> row = epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(table.getSelectedRow()));
            if (JOptionPane.showConfirmDialog(this, "Delete this record?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                return;
            }
            // The record is deleted by the REC_KEY value of its row, then the list is read again
            // so the deleted row disappears.
            EntityPersister.delete(getFactualEntityClass(), row.get("REC_KEY"));
            query();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the detail dialog on the listed records (in the table's order), at the selected one.
     */
    private void openDetail(RecordNavigationToolBarActionState actionState) {
        try {
            Class detailClass = getFactualDetailEpbApplicationClass();
            EpbTableModel epbTableModel = getEpbTableModel();
            if (detailClass == null || epbTableModel == null) {
                return;
            }
            JTable table = epbTableModel.getTable();
            List<Object> entityInstances = new ArrayList<Object>();
            int position = -1;
            if (table != null) {
                // Builds one entity instance per visible row in view order, so the detail's
                // navigation follows the table's current sorting.
                for (int viewRow = 0; viewRow < table.getRowCount(); viewRow++) {
                    Map<String, Object> row = epbTableModel.getColumnToValueMapping(table.convertRowIndexToModel(viewRow));
                    entityInstances.add(EpbBeansUtility.buildEntityInstance(getFactualEntityClass(), row));
                }
                // The selected view row is also the record's index in entityInstances, since the
                // list was built in view order; it is -1 when nothing is selected.
                position = table.getSelectedRow();
            }
            // Only NEW may open without a selected row; without a table the list is empty and
            // position is -1, so only NEW gets through.
            if (actionState != RecordNavigationToolBarActionState.NEW && position < 0) {
                return;
            }
            // The detail class needs a no-argument constructor and must extend
            // AbstractDetailEpbApplication; otherwise the exception is reported through the catch
            // below.
            AbstractDetailEpbApplication detail = (AbstractDetailEpbApplication) detailClass.getDeclaredConstructor().newInstance();
            // The detail receives this application's home and the values every new record gets
            // before it is prepared.
            detail.overWriteApplicationHomeVariable(applicationHomeVariable);
            detail.setSendOutValues(getFactualSendOutColumnNames(), getFactualSendOutColumnValues());
            detail.prepare(getFactualEntityClass(), entityInstances, position, actionState, null);
            detail.pack();
            detail.setLocationRelativeTo(null);
            detail.setVisible(true);
            // The list is re-queried only when the detail reports its content saved.
            if (detail.isContentSaved()) {
                query();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // ---------------------------------------------------------------- ValueContext

    /**
     * The application stands for its home (the framework's application home context): the
     * framework parts it uses (an importer's validators and transforms) find its org, location,
     * user, charset and app code there.
     */
    @Override
    public String getConextName() {
        return com.bririren.framework.ApplicationHome.CONTEXT_NAME_APPLICATION_HOME;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Each known value id maps to one field of the home; any other id gives null.
        if (com.bririren.framework.ApplicationHome.VALUE_ID_APP_CODE.equals(valueId)) {
            return applicationHomeVariable.getHomeAppCode();
        } else if (com.bririren.framework.ApplicationHome.VALUE_ID_CHARSET.equals(valueId)) {
            return applicationHomeVariable.getHomeCharset();
        } else if (com.bririren.framework.ApplicationHome.VALUE_ID_LOC_ID.equals(valueId)) {
            return applicationHomeVariable.getHomeLocId();
        } else if (com.bririren.framework.ApplicationHome.VALUE_ID_ORG_ID.equals(valueId)) {
            return applicationHomeVariable.getHomeOrgId();
        } else if (com.bririren.framework.ApplicationHome.VALUE_ID_USER_ID.equals(valueId)) {
            return applicationHomeVariable.getHomeUserId();
        }
        return null;
    }

    // ---------------------------------------------------------------- EpbApplication

    @Override
    public String getAppCode() {
        return getFactualAppCode();
    }

    @Override
    public Container getApplicationView() {
        // The frame itself is the view the framework shows.
        return this;
    }

    @Override
    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters == null ? new HashMap<String, Object>() : parameters;
    }

    protected Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputs;
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // A null home leaves the current one unchanged.
        if (applicationHomeVariable != null) {
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, this.applicationHomeVariable);
            // After copying, the app code is reset so it stays this application's own even if the
            // copied home carried another code.
            this.applicationHomeVariable.setHomeAppCode(getFactualAppCode());
        }
    }
}
