package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides value for opening document
 *
 */
public class OpenDocumentActionValueContext implements ValueContext {

    /**
     * Context name
     */
    public static final String CONTEXT_NAME_OPEN_DOCUMENT_ACTION = OpenDocumentActionValueContext.class.getName();
    /**
     * Value id for source compound view
     */
    public static final String VALUE_ID_SOURCE_COMPOUND_VIEW = "sourceCompoundView";
    /**
     * Value id for source sample beans
     */
    public static final String VALUE_ID_SOURCE_SAMPLE_BEANS = "sourceSampleBeans";
    /**
     * Value id for source position
     */
    public static final String VALUE_ID_SOURCE_POSITION = "sourcePosition";
    /**
     * Value id for open for edit
     */
    public static final String VALUE_ID_OPEN_FOR_EDIT = "openForEdit";
    /**
     * Value id for open todo type
     */
    public static final String VALUE_ID_OPEN_TODO_TYPE = "todoType";
    private static final Log LOG = LogFactory.getLog(OpenDocumentActionValueContext.class);

    /**
     * Stores the parameters to be passed to legacy objects
     *
     * @param legacyParametersToSetup
     * @param documentApplicationAppCode
     * @param documentHeadRecKeyString
     * @param openForEdit
     */
    public static synchronized void setupLegacyParameters(final Map<String, Object> legacyParametersToSetup, final String documentApplicationAppCode, final String documentHeadRecKeyString, final boolean openForEdit) {
        // Fails with NumberFormatException if the key string is not numeric, and with
        // NullPointerException if it is null. Either happens before anything is put in the map.
        final OpenDocumentActionValueContext context = new OpenDocumentActionValueContext(documentApplicationAppCode, new BigDecimal(documentHeadRecKeyString), openForEdit);
        // The context is stored under the ValueContext class name. Any context already under that
        // key is replaced.
        legacyParametersToSetup.put(ValueContext.class.getName(), context);
    }

    /**
     * Stores the parameters to be passed to legacy objects, including the todo
     * type
     *
     * @param legacyParametersToSetup
     * @param documentApplicationAppCode
     * @param documentHeadRecKeyString
     * @param openForEdit
     * @param todoType
     */
    public static synchronized void setupLegacyParameters(final Map<String, Object> legacyParametersToSetup, final String documentApplicationAppCode, final String documentHeadRecKeyString, final boolean openForEdit, final Character todoType) {
        final OpenDocumentActionValueContext context = new OpenDocumentActionValueContext(documentApplicationAppCode, new BigDecimal(documentHeadRecKeyString), openForEdit, todoType);
        legacyParametersToSetup.put(ValueContext.class.getName(), context);
    }

    @Override
    public String getConextName() {
        return OpenDocumentActionValueContext.CONTEXT_NAME_OPEN_DOCUMENT_ACTION;
    }

    /**
     * Returns null for an unknown or null value id. The openForEdit and sourcePosition values come
     * back boxed.
     */
    @Override
    public Object getContextValue(String valueId) {
        if (OpenDocumentActionValueContext.VALUE_ID_SOURCE_COMPOUND_VIEW.equals(valueId)) {
            return this.sourceCompoundView;
        } else if (OpenDocumentActionValueContext.VALUE_ID_SOURCE_SAMPLE_BEANS.equals(valueId)) {
            return this.sourceSampleBeans;
        } else if (OpenDocumentActionValueContext.VALUE_ID_SOURCE_POSITION.equals(valueId)) {
            return this.sourcePosition;
        } else if (OpenDocumentActionValueContext.VALUE_ID_OPEN_FOR_EDIT.equals(valueId)) {
            return this.openForEdit;
        } else if (OpenDocumentActionValueContext.VALUE_ID_OPEN_TODO_TYPE.equals(valueId)) {
            return this.todoType;
        }
        return null;
    }
    /**
     * PropertyUtils.describe reports getClass() as the "class" property. It has no matching column
     * and cannot be set.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private final View sourceCompoundView;
    private final List<Object> sourceSampleBeans;
    private final int sourcePosition;
    private final boolean openForEdit;
    private final Character todoType;

    /**
     * Constructs an instance of <code>OpenDocumentActionValueContext</code>
     * with the given parameters
     *
     * @param sourceCompoundView
     * @param sourcePosition
     * @param openForEdit
     */
    public OpenDocumentActionValueContext(final View sourceCompoundView, final int sourcePosition, final boolean openForEdit) {
        // This form reads rows from a view. The sample bean list stays null, so readers must check
        // which source is set.
        this.sourceCompoundView = sourceCompoundView;
        this.sourceSampleBeans = null;
        this.sourcePosition = sourcePosition;
        this.openForEdit = openForEdit;
        todoType = null;
    }

    /**
     * Constructs an instance of <code>OpenDocumentActionValueContext</code>
     * with the given parameters
     *
     * @param sourceSampleBeans
     * @param sourcePosition
     * @param openForEdit
     */
    public OpenDocumentActionValueContext(final List<Object> sourceSampleBeans, final int sourcePosition, final boolean openForEdit) {
        // This form reads the given beans. The compound view stays null.
        this.sourceCompoundView = null;
        this.sourceSampleBeans = sourceSampleBeans;
        this.sourcePosition = sourcePosition;
        this.openForEdit = openForEdit;
        todoType = null;
    }

    /**
     * Constructs an instance of <code>OpenDocumentActionValueContext</code>
     * with the given parameters, loading the document head bean by its record
     * key
     *
     * @param documentAppCode
     * @param documentRecKey
     * @param openForEdit
     */
    public OpenDocumentActionValueContext(final String documentAppCode, final BigDecimal documentRecKey, final boolean openForEdit) {
        // The list is created before the try block. If the lookup fails, callers get an empty list
        // instead of null, and the position is 0.
        this.sourceCompoundView = null;
        this.sourceSampleBeans = new ArrayList<Object>();
        this.sourcePosition = 0;
        this.openForEdit = openForEdit;
        todoType = null;

        try {
            //legacy doc appcode is one more character longer than the doctable app codes
            final String shorterAppCode = "PRNN".equals(documentAppCode)?"PR":documentAppCode.substring(0, documentAppCode.length() - 1);
            
            final List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(shorterAppCode, "Y"));
            // Returning here leaves sourceSampleBeans empty, without a bean.
            if (resultList == null || resultList.isEmpty()) {
                return;
            }
            // Only the first matching main table is used.
            final String tableName = (String) resultList.remove(0).get(0);
            final String javaStyleName = StyleConvertor.toJavaStyle(tableName);
            // Turns the table name into its entity class name by converting it to Java style and
            // capitalising the first letter.
            final String templateClassName = "com.bririren.pst.entity." + javaStyleName.substring(0, 1).toUpperCase() + javaStyleName.substring(1);
            Class templateClass = Class.forName(templateClassName);

            final Object bean = templateClass.newInstance();
            // The record key is joined straight into the SQL text. It is a BigDecimal, and a null
            // key prints as "null".
            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + documentRecKey;
            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Properties are only filled when exactly one row set comes back and it has a row.
            // Otherwise a blank bean is still added below.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                final Map description = PropertyUtils.describe(bean);
                for (final Object key : description.keySet()) {
                    final String fieldName = (String) key;
                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        // Each bean property must have a column of the matching database-style
                        // name. A missing column throws, and the whole load is abandoned after
                        // logging.
                        final Object value = rowSets.get(0).getObject(columnName);
                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                }
                rowSets.clear();
            }
            // This is reached only when loading got this far without an error. A failure above
            // leaves the list empty.
            this.sourceSampleBeans.add(bean);
        } catch (Throwable throwable) {
            LOG.error("error filling parameters for next generation document application", throwable);
        }
    }

    /**
     * Constructs an instance of <code>OpenDocumentActionValueContext</code>
     * with the given parameters, loading the document head bean by its record
     * key
     *
     * @param documentAppCode
     * @param documentRecKey
     * @param openForEdit
     * @param todoType
     */
    public OpenDocumentActionValueContext(final String documentAppCode, final BigDecimal documentRecKey, final boolean openForEdit, final Character todoType) {
        this.sourceCompoundView = null;
        this.sourceSampleBeans = new ArrayList<Object>();
        this.sourcePosition = 0;
        this.openForEdit = openForEdit;
        this.todoType = todoType;

        try {
            //legacy doc appcode is one more character longer than the doctable app codes
            final String shorterAppCode = "PRNN".equals(documentAppCode)?"PR":documentAppCode.substring(0, documentAppCode.length() - 1);
            final List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(shorterAppCode, "Y"));
            if (resultList == null || resultList.isEmpty()) {
                return;
            }
            final String tableName = (String) resultList.remove(0).get(0);
            final String javaStyleName = StyleConvertor.toJavaStyle(tableName);
            final String templateClassName = "com.bririren.pst.entity." + javaStyleName.substring(0, 1).toUpperCase() + javaStyleName.substring(1);
            Class templateClass = Class.forName(templateClassName);
            final Object bean = templateClass.newInstance();
            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + documentRecKey;
            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                final Map description = PropertyUtils.describe(bean);
                for (final Object key : description.keySet()) {
                    final String fieldName = (String) key;
                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        final Object value = rowSets.get(0).getObject(columnName);
                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                }
                rowSets.clear();
            }
            this.sourceSampleBeans.add(bean);
        } catch (Throwable throwable) {
            LOG.error("error filling parameters for next generation document application", throwable);
        }
    }

    /**
     * Gets the source compound view
     *
     * @return
     */
    public View getSourceCompoundView() {
        return this.sourceCompoundView;
    }

    /**
     * Gets the source sample beans
     *
     * @return
     */
    public List<Object> getSourceSampleBeans() {
        // Returns the stored list itself, so changes made by the caller show up in this context.
        return this.sourceSampleBeans;
    }

    /**
     * Gets the source position
     *
     * @return
     */
    public int getSourcePosition() {
        return this.sourcePosition;
    }

    /**
     * Returns whether to open for edit
     *
     * @return
     */
    public boolean isOpenForEdit() {
        return this.openForEdit;
    }

    /**
     * Returns todo type
     *
     * @return
     */
    public Character getTodoType() {
        return todoType;
    }
}
