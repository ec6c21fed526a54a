/*
 * Keeps one PostQueryEngine per table column, keyed by model index, together with the names of
 * fields on the row's entity instance whose values narrow that lookup. loadPostQueryResult reads
 * those fields from the row object by reflection, sets them as the engine's where clause values
 * and looks up the key under a lock on the engine. The renderer path only looks up columns
 * registered with no such fields, since it has no row object.
 */
package com.solrolin.epbpqr.core;

import com.solrolin.epbglb.EpbGlobalSetting;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer of a table of entity instances in which several columns show display values
 * looked up by key (post queries). Each column (by model index) has its own lookup; the further
 * conditions of a lookup take their values from fields of the row's entity instance (such as
 * orgId).
 */
public class MultipleColumnEntityInstancePostQueryEngine extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * Keyed by model column index, so a column keeps its lookup after the user reorders the view.
     */
    private final Map<Integer, PostQueryEngine> postQueryEngines = new HashMap<Integer, PostQueryEngine>();
    /**
     * Parallel to postQueryEngines: registerPostQuery always puts an entry at the same index here,
     * empty when no fields were given, and loadPostQueryResult and the renderer rely on that.
     */
    private final Map<Integer, String[]> additionalFieldNames = new HashMap<Integer, String[]>();

    /**
     * The lookup of a column: entity, key field, field shown, and the fields of the row's entity
     * instance that further narrow it.
     */
    public void registerPostQuery(int columnModelIndex, String entityName, String keyFieldName, String displayFieldName, String... entityInstanceFieldNames) {
        PostQueryEngine postQueryEngine = new PostQueryEngine(entityName, keyFieldName, displayFieldName);
        postQueryEngine.setAdditionalWhereClauseColumnNames(entityInstanceFieldNames);
        // Registering an index again replaces both its engine and its field names, and the old
        // engine's cache goes with it.
        postQueryEngines.put(columnModelIndex, postQueryEngine);
        additionalFieldNames.put(columnModelIndex, entityInstanceFieldNames == null ? new String[0] : entityInstanceFieldNames);
    }

    /**
     * The display value of the column's lookup for the value, the value itself for a column
     * without a lookup.
     */
    public String loadPostQueryResult(Object entityInstance, Object value, int columnModelIndex) {
        if (value == null) {
            return "";
        }
        PostQueryEngine postQueryEngine = postQueryEngines.get(columnModelIndex);
        if (postQueryEngine == null) {
            return value.toString();
        }
        try {
            String[] fieldNames = additionalFieldNames.get(columnModelIndex);
            // Values are built in the order of the names, matching the engine's positional
            // pairing; for example fields {"orgId"} on a row whose getOrgId() returns "01" give
            // {"01"}, and a null row object gives {null}, which the engine turns into IS NULL.
            Object[] values = new Object[fieldNames.length];
            for (int i = 0; i < fieldNames.length; i++) {
                values[i] = readProperty(entityInstance, fieldNames[i]);
            }
            // The engine is shared by every row of the column, so setting the values and the
            // lookup run under one lock; otherwise another thread could swap the values between
            // the two calls.
            synchronized (postQueryEngine) {
                postQueryEngine.setAdditionalWhereClauseColumnValues(values);
                return postQueryEngine.loadConvertedValue(value.toString());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // On any failure, including a missing getter, the raw value is shown instead of the
            // display text.
            return value.toString();
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The view index is turned into the model index because registrations are keyed by model
        // index.
        PostQueryEngine postQueryEngine = postQueryEngines.get(table.convertColumnIndexToModel(column));
        // Columns narrowed by row fields keep the raw text set by super; their display value has
        // to come from loadPostQueryResult, which needs the row object.
        if (postQueryEngine != null && value != null && additionalFieldNames.get(table.convertColumnIndexToModel(column)).length == 0) {
            setText(postQueryEngine.loadConvertedValue(value.toString()));
        }
        return component;
    }

    private static Object readProperty(Object bean, String fieldName) throws Exception {
        if (bean == null || fieldName == null) {
            return null;
        }
        // "orgId" becomes "OrgId"; an empty name throws here, and the caller catches it.
        String suffix = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        Method getter;
        try {
            getter = bean.getClass().getMethod("get" + suffix);
        } catch (NoSuchMethodException ex) {
            // getOrgId is tried first, then isOrgId; if neither exists the second
            // NoSuchMethodException reaches the caller.
            getter = bean.getClass().getMethod("is" + suffix);
        }
        return getter.invoke(bean);
    }
}
