/*
 * Lets the user pick records from a list-of-values dialog and stores them as assignment rows of
 * the assigning template under the record currently selected in the block. act opens the dialog
 * with the existing assignments preselected. Those keys are read back from assigning rows whose
 * masRecKey equals the selected record's recKey, and they are mapped to the dialog's output field.
 * After a selection, persistAssignment builds one new entity per chosen value on a background
 * thread while a modal progress dialog blocks the window. It pushes the entities together with a
 * delete condition on masRecKey, and the block is reselected on the event thread after a positive
 * response. When the only assigning field equals the dialog's output field, values are copied
 * directly; otherwise each value is resolved through a lookup in the dialog's template.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action class for menu item "Assign ..."
 */
public class AssignDoclineAction extends SingleSelectAction {

    /**
     * Context name under which the selected record is offered to the dialog through the anonymous
     * value context in act.
     */
    public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";

    /**
     * referencingObject is the record the assignments belong to; its recKey and mainRecKey become
     * masRecKey and mainRecKey of every new row.
     */
    public final void act(final Object referencingObject) {
        // Stored in the field because the two-name getCriteriaItems reads its org id later; that
        // method fails before act has set it.
        applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        ValueContext valueContext = new ValueContext() {

            public String getConextName() {
                return VALUE_ID_SELECTED_BEAN;
            }

            // Returns the referencing object for any requested name.
            public Object getContextValue(String name) {
                return referencingObject;
            }
        };
        ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext};
        // Null when the lookup failed; it is passed through to the dialog as is.
        Object[] recoveringSelectionKeys = getRecoveringSelectionKeysFromReferencingObject(referencingObject);
        final Object[] selectedObjects = LOVViewBuilder.showLOVDialog((String) getValue("Name"), lovBean, valueContexts, true, null, recoveringSelectionKeys);
        Arrays.fill(valueContexts, null);
        if (recoveringSelectionKeys != null) {
            Arrays.fill(recoveringSelectionKeys, null);
        }
        // Without a result nothing is written and no progress dialog appears.
        if (selectedObjects == null) {
            return;
        }
        JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        // Modal with no owner, so setVisible below blocks the calling thread until the worker
        // disposes the dialog.
        final JDialog progressDialog = new JDialog((Frame) null, (String) getValue("Name"), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog; only the worker's dispose in its finally block ends
        // it.
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    boolean persisted = persistAssignment(referencingObject, selectedObjects);
                    Arrays.fill(selectedObjects, null);
                    if (persisted) {
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {
                                // Runs on the event dispatch thread because the block is Swing
                                // state; it is skipped when persisting failed.
                                AssignDoclineAction.super.reselect();
                            }
                        });
                    }
                } finally {
                    // In finally so the dialog closes, and setVisible returns, even when
                    // persisting throws.
                    progressDialog.dispose();
                }
            }
        });
        progressDialog.addWindowListener(new WindowAdapter() {

            // Starting the worker only once the dialog is open keeps it from disposing the dialog
            // before setVisible, which would leave a modal dialog with nothing left to close it.
            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }
        });
        progressDialog.setVisible(true);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_ASSIGN") + " " + assigningTemplateDescription);
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }

    /**
     * Queries the assigning template's assigningFieldNames for rows whose masRecKey equals the
     * referencing recKey, plus an org id condition when the template has orgId. For example, a
     * referencing recKey 42 gives masRecKey = 42. Each row is then turned into the value the
     * dialog would output; any failure is logged and gives null.
     */
    private Object[] getRecoveringSelectionKeysFromReferencingObject(Object referencingObject) {
        try {
            List<Object> feedBackParameters = new ArrayList();
            CriteriaItem[] criteriaItemsArray = getCriteriaItems(referencingObject, PROPERTY_REC_KEY, PROPERTY_MAS_REC_KEY);
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(assigningTemplateClass, assigningFieldNames, clause);
            List assignedObjects = EPBRemoteFunctionCall.pullEntities(sql, feedBackParameters.toArray(), assigningTemplateClass);
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            Object[] assignedObjectArray = assignedObjects.toArray();
            assignedObjects.clear();
            // The dialog's output field falls back to its first selecting field when none is set;
            // persistAssignment uses the same rule.
            final String lovOutputFieldName = lovBean.getOutputFieldName() != null ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
            for (int i = 0; i < assignedObjectArray.length; i++) {
                Object assignedObject = assignedObjectArray[i];
                Object recoveringSelectionKey;
                // With a single assigning field that is itself the output field, the stored value
                // is already the dialog key and needs no second query.
                if (assigningFieldNames.length == 1 && assigningFieldNames[0].equals(lovOutputFieldName)) {
                    recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, assigningFieldNames[0]);
                } else {
                    recoveringSelectionKey = getRecoveringSelectionKeyFromAssignedObject(assignedObject, lovOutputFieldName);
                }
                // Overwrites the row in place, so the returned array holds keys, not entities; an
                // unresolved row leaves null in its slot.
                assignedObjectArray[i] = recoveringSelectionKey;
            }
            return assignedObjectArray;
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection keys from referencing object", throwable);
            return null;
        }
    }

    /**
     * Finds the dialog record whose fields equal the assigned row's assigning fields and selects
     * only the output field. The result is null unless exactly one record matches, so zero or
     * several matches give no key.
     */
    private Object getRecoveringSelectionKeyFromAssignedObject(Object assignedObject, String lovOutputFieldName) {
        try {
            List<Object> feedBackParameters = new ArrayList();
            CriteriaItem[] criteriaItemsArray = getCriteriaItems(assignedObject, assigningFieldNames);
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(lovBean.getTemplateClass(), new String[]{lovOutputFieldName}, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(lovBean.getTemplateClass(), sql, feedBackParameters);
            Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord == null ? null : PropertyUtils.getProperty(singleRecord, lovOutputFieldName);
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection key from assigned object", throwable);
            return null;
        }
    }

    /**
     * Loads the whole dialog record whose output field equals the chosen value, typing the
     * criterion as String whatever the value's type. Null unless exactly one record matches.
     */
    private Object getLOVRecord(String lovOutputFieldName, Object lovOutputValue) {
        try {
            CriteriaItem criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(lovOutputValue);
            List<Object> feedBackParameters = new ArrayList();
            CriteriaItem[] criteriaItemsArray = new CriteriaItem[]{criteriaItem};
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(lovBean.getTemplateClass(), null, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(lovBean.getTemplateClass(), sql, feedBackParameters);
            Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord;
        } catch (Throwable throwable) {
            LOG.error("error getting LOV record", throwable);
            return null;
        }
    }

    /**
     * Returns true only for a responsive and positive push. Any throwable, including a null dialog
     * record reaching PropertyUtils.getProperty, is logged and gives false.
     */
    private boolean persistAssignment(Object referencingObject, Object[] selectedObjects) {
        try {
            final String lovOutputFieldName = lovBean.getOutputFieldName() != null ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
            long now = System.currentTimeMillis();
            List<Object> entitiesToPersist = new ArrayList();
            for (Object selectedObject : selectedObjects) {
                Object entityToPersist = assigningTemplateClass.newInstance();
                // Temporary keys are negative and distinct within the batch: with now = 1000,
                // three rows get -1000, -1001 and -1002.
                PropertyUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, new BigDecimal(-(now + entitiesToPersist.size())));
                // BeanUtils converts the copied keys to the target property types, unlike
                // PropertyUtils used for recKey.
                BeanUtils.setProperty(entityToPersist, PROPERTY_MAS_REC_KEY, PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY));
                BeanUtils.setProperty(entityToPersist, PROPERTY_MAIN_REC_KEY, PropertyUtils.getProperty(referencingObject, PROPERTY_MAIN_REC_KEY));
                if (assigningFieldNames.length == 1 && assigningFieldNames[0].equals(lovOutputFieldName)) {
                    BeanUtils.setProperty(entityToPersist, assigningFieldNames[0], selectedObject);
                } else {
                    // Each assigning field is copied from the matching dialog record looked up by
                    // the chosen value.
                    Object lovRecord = getLOVRecord(lovOutputFieldName, selectedObject);
                    for (String assigningFieldName : assigningFieldNames) {
                        Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                        BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                    }
                }
                entitiesToPersist.add(entityToPersist);
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (stringBuilder.length() != 0) {
                stringBuilder.append(AND);
            }
            // Produces a clause such as "<column for masRecKey> = 42", using the same style
            // conversion as the table name below.
            stringBuilder.append(StyleConvertor.toDatabaseStyle(PROPERTY_MAS_REC_KEY));
            stringBuilder.append(EQUAL_TO);
            stringBuilder.append(wrap(PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY)));
            // Taken again from the superclass rather than from the field; its charset, app code,
            // org, location and user are sent with the push.
            ApplicationHome home = super.getApplicationHome();
            // The delete target table name comes from the assigning template's simple class name.
            String deletingTable = StyleConvertor.toDatabaseStyle(assigningTemplateClass.getSimpleName());
            String deletingSQLWhereClause = stringBuilder.toString();
            Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(home.getCharset(), home.getAppCode(), home.getOrgId(), home.getLocId(), home.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause);
            if (EPBRemoteFunctionCall.isResponsive(responseProperties, true) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return true;
            } else {
                // The built entities are discarded when the server does not answer or answers
                // negatively.
                entitiesToPersist.clear();
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error persisting assignment", throwable);
            return false;
        }
    }

    /**
     * Builds equality criteria only for names that are bean properties of the record's class;
     * others are skipped, so no matches give an empty array. Errors are logged and give null.
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String[] fieldNames) {
        try {
            Class referencingTemplateClass = recordObject.getClass();
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(referencingTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            List<CriteriaItem> criteriaItems = new ArrayList();
            for (String referencingFieldName : fieldNames) {
                if (fieldNameToPropertyDescriptor.containsKey(referencingFieldName)) {
                    Class type = fieldNameToPropertyDescriptor.get(referencingFieldName).getPropertyType();
                    Object value = PropertyUtils.getProperty(recordObject, referencingFieldName);
                    CriteriaItem criteriaItem = new CriteriaItem(referencingFieldName, type);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(value);
                    criteriaItems.add(criteriaItem);
                }
            }
            CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[]{});
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }
    }

    /**
     * Compares the record's boundFieldName value against the transformedFieldName column, so
     * recKey of the selected record becomes a masRecKey condition. Errors are logged and give
     * null.
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String boundFieldName, String transformedFieldName) {
        try {
            Class referencingTemplateClass = recordObject.getClass();
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(referencingTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            List<CriteriaItem> criteriaItems = new ArrayList();
            if (fieldNameToPropertyDescriptor.containsKey(boundFieldName)) {
                Class type = fieldNameToPropertyDescriptor.get(boundFieldName).getPropertyType();
                Object value = PropertyUtils.getProperty(recordObject, boundFieldName);
                CriteriaItem criteriaItem = new CriteriaItem(transformedFieldName, type);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(value);
                criteriaItems.add(criteriaItem);
            }
            // A throwaway instance of the assigning template is described only to learn whether it
            // has an orgId property.
            Object entityToPersist = assigningTemplateClass.newInstance();
            Map meta = PropertyUtils.describe(entityToPersist);
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                // A raw clause with one bound value, the org id of the home stored by act.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
                orgIdCriteriaItem.addValue(applicationHome.getOrgId());
                criteriaItems.add(orgIdCriteriaItem);
            }
            CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[]{});
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }
    }

    /**
     * Renders a value as an SQL literal for the delete clause: null becomes '' and the four
     * integer and decimal types are left unquoted. Anything else is quoted, so it's becomes
     * 'it''s'.
     */
    private String wrap(Object objectToWrap) {
        if (objectToWrap == null) {
            return SINGLE_QUOTE + SINGLE_QUOTE;
        } else if (objectToWrap instanceof BigDecimal || objectToWrap instanceof BigInteger || objectToWrap instanceof Integer || objectToWrap instanceof Long) {
            return objectToWrap.toString().replace(SINGLE_QUOTE, SINGLE_QUOTE);
        } else {
            // embedded single quotes are doubled so the literal stays closed
            return SINGLE_QUOTE + objectToWrap.toString().replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE) + DOUBLE_QUOTES;
        }
    }
    private static final Log LOG = LogFactory.getLog(AssignDoclineAction.class);
    private static final String CONNECTOR = " ";
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "'";
    /**
     * Despite its name this holds one single quote and closes quoted literals in wrap.
     */
    private static final String DOUBLE_QUOTES = "'";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Preferred size in pixels of the indeterminate progress bar.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private static final String AND = " AND ";
    private static final String EQUAL_TO = " = ";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String assigningTemplateDescription;
    private final Properties clientConfig;
    private final Class assigningTemplateClass;
    private final String[] assigningFieldNames;
    private final LOVBean lovBean;
    private final boolean assigningTableIsOnline;
    private ApplicationHome applicationHome;

    /**
     * The menu label is the localized "assign" text followed by the block description found for
     * the template's simple class name. The description comes from clientConfig when given,
     * otherwise from the common configuration, which is cleared after the lookup.
     */
    public AssignDoclineAction(View compoundView, Block block, Properties clientConfig, Class assigningTemplateClass, String[] assigningFieldNames, LOVBean lovBean, boolean assigningTableIsOnline) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        this.assigningTableIsOnline = assigningTableIsOnline;
        String blockName = assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        postInit();
    }
}
