package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssignAction extends SingleSelectAction {

    public final void act(final Object object) {
        // get the value context before launching the dialog
        final ValueContext[] valueContexts = super.getValueContexts();
        // Keys of rows already assigned to the object are passed in so the dialog can preselect
        // them.
        final Object[] recoveringSelectionKeys = this.getRecoveringSelectionKeysFromReferencingObject(object);
        final Object[] selectedObjects = LOVViewBuilder.showLOVDialog((String) this.getValue(Action.NAME), this.lovBean, valueContexts, true, null, recoveringSelectionKeys);
        // The contexts and keys are cleared once the dialog returns because they are not needed
        // afterwards; recoveringSelectionKeys is null when key lookup failed, so it is cleared
        // only when present.
        Arrays.fill(valueContexts, null);
        if (recoveringSelectionKeys != null) {
            Arrays.fill(recoveringSelectionKeys, null);
        }
        // A null result means the dialog was cancelled, so nothing is persisted.
        if (selectedObjects == null) {
            return;
        }
        // create GUI widgits
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        final JDialog progressDialog = new JDialog((Frame) null, (String) this.getValue(Action.NAME), true); // create a modal dialog (the last boolean argument)
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null); // center the dialog
        // The user cannot close the dialog; only the worker thread ends it.
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); // to prevent user from closing the dialog
        // persist the assignment in a separate thread while the progress dialog is shown
        final Thread thread = new Thread(
                new Runnable() {
            public void run() {
                // persist, reselect on success and close the progress dialog
                try {
                    final boolean persisted = persistAssignment(object, selectedObjects);
                    Arrays.fill(selectedObjects, null);
                    if (persisted) {
                        // Reselect only on success, so a failed assignment leaves the current view
                        // untouched.
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {
                                AssignAction.super.reselect();
                            }
                        });
                    }
                } finally {
                    // Dispose runs in finally so the dialog, which cannot be closed by the user,
                    // goes away even when persisting throws.
                    progressDialog.dispose();
                }
            }
        });
        // make use of a window opened event to trigger the start of the thread just before this thread enter sleep mode
        progressDialog.addWindowListener(new WindowAdapter() {

            public void windowOpened(WindowEvent e) {
                // Starting the worker from windowOpened guarantees the modal dialog is already
                // showing, so its dispose in the worker's finally cannot run before setVisible and
                // leave the dialog open forever.
                thread.start();
            }
        });
        // This call blocks the event thread until the worker disposes the dialog, because the
        // dialog is modal.
        progressDialog.setVisible(true);
    }

    /**
     * Set the name and icon of the action
     */
    private void postInit() {
        // set NAME of the action
        this.putValue(Action.NAME, this.bundle.getString("ACTION_ASSIGN") + " " + this.assigningTemplateDescription);
        // set SMALL_ICON
        this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }

    /**
     * To get a set of recordIds that should be recovered upon reselect
     *
     * @param referencingObject
     * @return a set of recordIds that should be recovered upon reselect, <tt>null</tt> if fail to get
     */
    private Object[] getRecoveringSelectionKeysFromReferencingObject(Object referencingObject) {
        // get current assigned objects for recovering
        try {
            // Builds a query on the assigning table filtered by the referencing object's key
            // fields.
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            // create criteria item for assigning table query
            // retrieve the key value which are used to join JPA definition table with JPA association table
            CriteriaItem[] criteriaItemsArray = this.getCriteriaItems(referencingObject, this.referecingFieldNames);
            // get the where clause string
            String clause = com.bririren.persistence.SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // prepared the SQL string for getting the records
            String sql = com.bririren.persistence.SQLUtility.toSQL(this.assigningTemplateClass, this.assigningFieldNames, clause);
            List assignedObjects = EpbApplicationUtility.getEntityBeanResultList(this.assigningTemplateClass, sql, feedBackParameters);
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            Object[] assignedObjectArray = assignedObjects.toArray();
            assignedObjects.clear();
            // With relative fields, the first assigning field is taken directly as the selection
            // key instead of resolving it through the LOV.
            if (this.relativeFieldNames != null && relativeFieldNames.length > 0) {
                for (int i = 0; i < assignedObjectArray.length; i++) {
                    final Object assignedObject = assignedObjectArray[i];
                    // retrieve the key value to be used for the recovering selection
                    Object recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, this.assigningFieldNames[0]);
                    assignedObjectArray[i] = recoveringSelectionKey;
                }
            } else {
                // get the finalized output field name
                String lovOutputFieldName = this.lovBean.getOutputFieldName() != null ? this.lovBean.getOutputFieldName() : this.lovBean.getSelectingFieldNames()[0];
                // go loop for every assigned objects found
                for (int i = 0; i < assignedObjectArray.length; i++) {
                    final Object assignedObject = assignedObjectArray[i];
                    final Object recoveringSelectionKey;
                    // When the only assigning field is the LOV output field, the stored value
                    // already is the selection key and no extra query is needed.
                    if (this.assigningFieldNames.length == 1 && this.assigningFieldNames[0].equals(lovOutputFieldName)) {
                        // immediate recovering selection as the only assigning field is the lov output field
                        recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, this.assigningFieldNames[0]);
                    } else {
                        // try to find key id for the recovering selection based on the criteria items from the assignedObject and the output field name from the lovBean
                        recoveringSelectionKey = this.getRecoveringSelectionKeyFromAssignedObject(assignedObject, lovOutputFieldName);
                    }
                    assignedObjectArray[i] = recoveringSelectionKey;
                }
            }
            // Entries may be null where no single matching LOV record was found.
            return assignedObjectArray;
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection keys from referencing object", throwable);
        }
        // Null is returned on any failure, which the caller must tolerate.
        return null;
    }

    /**
     * To get a recovering selection base on an assigned object and the output field name from the lovBean
     *
     * @param assignedObject
     * @param lovOutputFieldName the output field name of the lovBean
     * @return the lov output field value of the single lov record matching the assignedObject, <tt>null</tt> if fail to get
     */
    private Object getRecoveringSelectionKeyFromAssignedObject(
            Object assignedObject,
            String lovOutputFieldName) {
        try {
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = this.getCriteriaItems(assignedObject, this.assigningFieldNames);
            // get the where clause string
            String clause = com.bririren.persistence.SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // prepared the SQL string for getting the records
            String sql = com.bririren.persistence.SQLUtility.toSQL(this.lovBean.getTemplateClass(), new String[]{lovOutputFieldName}, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(this.lovBean.getTemplateClass(), sql, feedBackParameters);
            // Zero or several matching records both count as no match, so only an unambiguous
            // record yields a key.
            final Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord == null ? null : PropertyUtils.getProperty(singleRecord, lovOutputFieldName);
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection key from assigned object", throwable);
        }
        return null;
    }

    /**
     * To get the lovRecord base on the field name and field value from the selectedObject
     *
     * @param lovOutputFieldName the name of the field of selectedObject's type that we wish to check
     * @param lovOutputValue a valid value of the field in lovField
     * @return a lov Record that has the same field value in field, <tt>null</tt> if fail to get
     */
    private Object getLOVRecord(String lovOutputFieldName, Object lovOutputValue) {
        try {
            // construct criteria items to check if user selected object exist as the input criteria items may not be exactly the same as the assigning fields
            final CriteriaItem criteriaItem;
            // use the bigDecimal or the String as there will only be one field for the query by design
            final String parameterType = this.lovBean.getTemplateClass().getDeclaredField(lovOutputFieldName).getType().getSimpleName();
            // All numeric wrapper types are queried as BigDecimal, built from the value's string
            // form; a value whose text is not a number throws and the method returns null.
            if ("BigDecimal".equals(parameterType) ||
                    "BigInteger".equals(parameterType) ||
                    "Integer".equals(parameterType) ||
                    "Long".equals(parameterType) ||
                    "Short".equals(parameterType) ||
                    "Float".equals(parameterType) ||
                    "Double".equals(parameterType)) {
                criteriaItem = new CriteriaItem(lovOutputFieldName, BigDecimal.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(lovOutputValue == null ? null : new BigDecimal(lovOutputValue + ""));

            } else {
                criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(lovOutputValue);
            }
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = new CriteriaItem[]{criteriaItem};
            // get the where clause string
            final String clause = com.bririren.persistence.SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // prepared the SQL string for getting the records
            final String sql = com.bririren.persistence.SQLUtility.toSQL(this.lovBean.getTemplateClass(), null, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(this.lovBean.getTemplateClass(), sql, feedBackParameters);
            // Only a single hit is returned; none or several give null.
            final Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord;
        } catch (Throwable throwable) {
            LOG.error("error getting LOV record", throwable);
        }
        return null;
    }

    /**
     * Get a lovRecord base on the fieldName and fieldValue field from the selectedObject
     *
     * @param referencingObject the parent object of the user selected object, a lovRecord with the same referecingFieldNames value of the referencing object will return
     * @param lovOutputFieldName the name of the field of selectedObject's type that we wish to check
     * @param lovOutputValue a valid value of the field in lovField
     * @return a lov Record that has the same field value in field to the lovField and the referecingFieldNames of referencingObject, <tt>null</tt> if fail to get
     */
    private Object getLOVRecord(Object referencingObject, String lovOutputFieldName, Object lovOutputValue) {
        try {
            // construct criteria items to check if user selected object exist as the input criteria items may not be exactly the same as the assigning fields
            CriteriaItem criteriaItem;
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Each referencing field adds an equality on the referencing object's value, always
            // typed as String.
            CriteriaItem priorBuildCriteriaItem = CriteriaItem.ALWAYS_TRUE;
            for (String referecingFieldName : this.referecingFieldNames) {
                priorBuildCriteriaItem = new CriteriaItem(referecingFieldName, String.class);
                priorBuildCriteriaItem.setKeyWord("=");
                priorBuildCriteriaItem.setValue(PropertyUtils.getProperty(referencingObject, referecingFieldName));
                criteriaItems.add(priorBuildCriteriaItem);

            }
            criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(lovOutputValue);
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = new CriteriaItem[]{criteriaItem};
            // The array is grown so the output-field criterion stays first and the referencing
            // criteria follow in list order; with two referencing fields the result is output,
            // ref1, ref2.
            criteriaItemsArray = Arrays.copyOf(criteriaItemsArray, criteriaItemsArray.length + criteriaItems.size());
            int index = criteriaItems.size();
            for (CriteriaItem currCriteriaItem : criteriaItems) {
                criteriaItemsArray[criteriaItemsArray.length - index] = currCriteriaItem;
                index--;
            }

            // get the where clause string
            String clause = com.bririren.persistence.SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // prepared the SQL string for getting the records
            String sql = com.bririren.persistence.SQLUtility.toSQL(this.lovBean.getTemplateClass(), null, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(this.lovBean.getTemplateClass(), sql, feedBackParameters);
            // Only an exact single match counts; otherwise the caller falls back to the selected
            // object's own values.
            final Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord;
        } catch (Throwable throwable) {
            LOG.error("error getting LOV record", throwable);
        }
        return null;
    }

    /**
     * Persists the new assignment rows on the server, then mirrors the change locally; returns
     * true only when both succeed.
     */
    private boolean persistAssignment(final Object referencingObject, final Object[] selectedObjects) {
        try {
            // get the finalized output field name
            final String lovOutputFieldName = this.lovBean.getOutputFieldName() != null ?
                    this.lovBean.getOutputFieldName() :
                    this.lovBean.getSelectingFieldNames()[0];
            final ApplicationHome applicationHome = super.getApplicationHome();
            final long now = System.currentTimeMillis();
            final List<Object> entitiesToPersist = new ArrayList<Object>();
            for (Object selectedObject : selectedObjects) {
                // create an associating entity object
                final Object entityToPersist = this.assigningTemplateClass.newInstance();
                // assign a unique temporary negative recKey, later mapped to the real one from the server response
                PropertyUtils.setProperty(entityToPersist, AssignAction.PROPERTY_REC_KEY, new BigDecimal(-(now + entitiesToPersist.size())));
                // use for copying the properties of referecingFieldNames of referencingObject to the entities to be persisted from the assigning table
                for (String referencingFieldName : this.referecingFieldNames) {
                    BeanUtils.setProperty(entityToPersist, referencingFieldName, PropertyUtils.getProperty(referencingObject, referencingFieldName));
                }
                // if assigningFieldNames can be directly resolved to the selectedObjects
                if (this.assigningFieldNames.length == 1 && this.assigningFieldNames[0].equals(lovOutputFieldName)) {
                    BeanUtils.setProperty(entityToPersist, this.assigningFieldNames[0], selectedObject);
                } else if (this.relativeFieldNames != null && relativeFieldNames.length > 0) {
                    // otherwise, consider if the property value needed is shown in the lov output field
                    final Object lovRecord = this.getLOVRecord(referencingObject, lovOutputFieldName, selectedObject);
                    // Without a matching LOV record the assigning values are read from the
                    // selected object itself.
                    if (lovRecord == null) { // if the referecingFieldNames of referencingObject is not in the lov, we should take the other fields as is
                        for (String assigningFieldName : this.assigningFieldNames) {
                            Object propertyValue = PropertyUtils.getProperty(selectedObject, assigningFieldName);
                            BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                        }
                    } else { // take the assigning field values from the matching lov record
                        for (String assigningFieldName : this.assigningFieldNames) {
                            Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                            BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                        }
                    }
                } else {
                    // otherwise, consider if the property value needed is shown in the lov output field
                    final Object lovRecord = this.getLOVRecord(lovOutputFieldName, selectedObject);
                    for (String assigningFieldName : this.assigningFieldNames) {
                        Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                        BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                    }
                }
                // set the create user and create date
                @SuppressWarnings("unchecked")
                final Map<String, Object> meta = PropertyUtils.describe(entityToPersist);
                if (meta.containsKey(AssignAction.PROPERTY_CREATE_USER_ID)) {
                    BeanUtils.setProperty(entityToPersist, AssignAction.PROPERTY_CREATE_USER_ID, applicationHome.getUserId());
                }
                if (meta.containsKey(AssignAction.PROPERTY_CREATE_DATE)) {
                    BeanUtils.setProperty(entityToPersist, AssignAction.PROPERTY_CREATE_DATE, new Date());
                }
                // add to the entityToPersist entities
                entitiesToPersist.add(entityToPersist);
            }

            // pass the entities to the EPB server for delete/persist and get the old id mapped to the new ids as response, if the response or delete/persist fails, return false
            // create the SQL where clause to delete the existing records of the referencing object
            final StringBuilder stringBuilder = new StringBuilder();
            for (String referencingFieldName : this.referecingFieldNames) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND "); // join the conditions only when the builder is not empty
                }
                stringBuilder.append(StyleConvertor.toDatabaseStyle(referencingFieldName)); // START: build the and clauses for eliminating the flat entities
                stringBuilder.append(AssignAction.CONNECTOR);
                // The separator comes from CONNECTOR on both sides of "=", so each condition reads
                // "column = 'value'" and several are joined by " AND ".
                stringBuilder.append("=");
                stringBuilder.append(AssignAction.CONNECTOR);
                // Values are embedded as literals, not bound, because the clause travels to the
                // server as a plain string; wrap doubles any single quote, so O'Neil becomes
                // 'O''Neil', and a null becomes the empty literal ''.
                stringBuilder.append(this.wrap(PropertyUtils.getProperty(referencingObject, referencingFieldName))); // uses the wrap to handle any inserted single quote in the SQL
            }
            // The table name is derived from the entity class name in database style.
            final String deletingTable = StyleConvertor.toDatabaseStyle(this.assigningTemplateClass.getSimpleName()); // the deleting table
            final String deletingSQLWhereClause = stringBuilder.toString(); // the deleting condition
            final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause);
            // check if the function can be executed successfully
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                entitiesToPersist.clear();
                return false;
            }
            // loop through the entities to replace the temporary row keys with the real row keys in the response
            for (Object entityToPersist : entitiesToPersist) {
                // The old key is read back as a string so it matches the property names in the
                // server response; an entity whose key is absent from the response gets a null
                // key.
                final String oldRecKeyString = BeanUtils.getProperty(entityToPersist, AssignAction.PROPERTY_REC_KEY);
                final String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                BeanUtils.setProperty(entityToPersist, AssignAction.PROPERTY_REC_KEY, newRecKeyString);
            }

            // try to delete the old records and insert the new records
            // delete old records
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            // create criteria item for assigning table query
            // retrieve the key value which are used to join JPA definition table with JPA association table
            CriteriaItem[] criteriaItemsArray = this.getCriteriaItems(referencingObject, this.referecingFieldNames);
            // get the where clause string
            String clause = com.bririren.persistence.SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // prepared the SQL string for getting the records
            String sql = com.bririren.persistence.SQLUtility.toSQL(this.assigningTemplateClass, new String[]{AssignAction.PROPERTY_REC_KEY}, clause);
            final List entitiesToRemove = EpbApplicationUtility.getEntityBeanResultList(this.assigningTemplateClass, sql, feedBackParameters);
            // Existing local rows of the referencing object are removed and the new entities
            // stored in one call; only its result decides whether reselect runs.
            final boolean locallyPersisted = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            entitiesToPersist.clear();
            entitiesToRemove.clear();
            // return the status of the local persisting
            if (locallyPersisted) {
                // Any other outcome, including exceptions, reports failure.
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error("error persisting assignment", throwable);
        }
        return false;
    }

    /**
     *
     * @param recordObject a sample object that fields corresponds values to the criteria items generated
     * @param fieldNames the names of the fields to retrieve criteria items from
     * @return a list of criteria items for the fields declared, <tt>null</tt> if fail to get
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String[] fieldNames) {
        try {
            // Criteria are built from bean properties of the object's runtime class; names without
            // a matching property are skipped silently, so the result can be shorter than
            // fieldNames.
            final Class referencingTemplateClass = recordObject.getClass();
            // this set of code enables quick mapping from the field name to the field's property descriptor
            final Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(referencingTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            for (String referencingFieldName : fieldNames) {
                if (fieldNameToPropertyDescriptor.containsKey(referencingFieldName)) {
                    final Class type = fieldNameToPropertyDescriptor.get(referencingFieldName).getPropertyType();
                    final Object value = PropertyUtils.getProperty(recordObject, referencingFieldName);
                    final CriteriaItem criteriaItem = new CriteriaItem(referencingFieldName, type);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(value);
                    criteriaItems.add(criteriaItem);
                }
            }
            // Returns null on failure, so callers building a clause from it end up in their own
            // catch.
            final CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
        }
        return null;
    }

    /**
     * Wrap a string with single quotes
     *
     * @param objectToWrap the object to wrap
     * @return a wrapped string
     */
    private String wrap(Object objectToWrap) {
        // Null becomes an empty quoted literal rather than SQL NULL.
        if (objectToWrap == null) {
            return AssignAction.SINGLE_QUOTE + AssignAction.SINGLE_QUOTE;
        }
        // Single quotes are doubled as SQL escaping requires.
        return AssignAction.SINGLE_QUOTE + objectToWrap.toString().replace(AssignAction.SINGLE_QUOTE, "''") + AssignAction.SINGLE_QUOTE;
    }
    private static final Log LOG = LogFactory.getLog(AssignAction.class);
    private static final String CONNECTOR = " ";
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "'";
    private static final String DOUBLE_QUOTES = "'";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", com.bririren.framework.BundleControl.getLibBundleControl());
    private final String assigningTemplateDescription;
    private final Properties clientConfig;
    private final Class assigningTemplateClass;
    private final String[] referecingFieldNames;
    private String[] assigningFieldNames;
    private final String[] relativeFieldNames;
    private final LOVBean lovBean;

    /**
     * Construct an AssignAction
     *
     * @param compoundView the containing compoundView
     * @param blockViewIndex the index of the blockView to retrieve the selected objects from
     * @param clientConfig the clientConfig for getting descriptions
     * @param assigningTemplateClass the class type of the assigning templates. The assigning objects will in turns set the value for the repsective referencing fields, key attribute must represent the recKey property
     * @param referencingFieldNames the field names in the selectedObject for referencing referecingFieldNames, these variables should always be the primary keys of the super entity in an association entity
     * @param assigningFieldNames the assigning field names in the selected objects to set to the referencingFieldNames of the assigning selected objects
     * @param lovBean the lovBean for selecting the objects
     */
    @Deprecated
    public AssignAction(View compoundView, int blockViewIndex, Properties clientConfig, Class assigningTemplateClass, String[] referencingFieldNames, String[] assigningFieldNames, LOVBean lovBean) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.referecingFieldNames = referencingFieldNames;
        this.assigningFieldNames = assigningFieldNames;
        this.relativeFieldNames = null;
        this.lovBean = lovBean;
        // The block description used in the action name is looked up by the assigning class's
        // simple name, from the client config when given, otherwise from the common config.
        final String blockName = assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        // postInit needs the description, so it must run after it is set.
        this.postInit();
    }

    /**
     * Construct an AssignAction
     *
     * @param compoundView the containing compoundView
     * @param block the block to retrieve the selected objects from
     * @param clientConfig the clientConfig for getting descriptions
     * @param assigningTemplateClass the class type of the assigning objects. The assigning objects will in turns set the value for the repsective referencing fields, key attribute must represent the recKey property
     * @param referencingFieldNames the field names in the selectedObject for referencing referecingFieldNames, these variables should always be the primary keys of the super entity in an association entity
     * @param assigningFieldNames the assigning field names in the selected objects to set to the referencingFieldNames of the assigning selected objects
     * @param lovBean the lovBean for selecting the objects
     */
    public AssignAction(View compoundView, Block block, Properties clientConfig, Class assigningTemplateClass, String[] referencingFieldNames, String[] assigningFieldNames, LOVBean lovBean) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.referecingFieldNames = referencingFieldNames;
        this.assigningFieldNames = assigningFieldNames;
        this.relativeFieldNames = null;
        this.lovBean = lovBean;
        final String blockName = assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        this.postInit();
    }

    /**
     *
     * Construct an AssignAction
     *
     * @param compoundView the containing compoundView
     * @param block the block to retrieve the selected objects from
     * @param clientConfig the clientConfig for getting descriptions
     * @param assigningTemplateClass the class type of the assigning templates. The assigning objects will in turns set the value for the repsective referencing fields, key attribute must represent the recKey property
     * @param referencingFieldNames the field names in the selectedObject for referencing referecingFieldNames, these variables should always be the primary keys of the super entity in an association entity
     * @param assigningFieldNames the assigning field names in the selected objects to set to the referencingFieldNames of the assigning selected objects
     * @param relativeFieldNames field names appended to the assigning field names, whose values are taken from the lov records matching the referencing object
     * @param lovBean the lovBean for selecting the objects
     */
    public AssignAction(View compoundView, Block block, Properties clientConfig, Class assigningTemplateClass, String[] referencingFieldNames, String[] assigningFieldNames, String[] relativeFieldNames, LOVBean lovBean) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.referecingFieldNames = referencingFieldNames;
        this.relativeFieldNames = relativeFieldNames;
        this.lovBean = lovBean;
        if (relativeFieldNames != null && relativeFieldNames.length > 0) {
            // Relative field names are appended after the assigning names in reverse order; with
            // assigning a, b and relative x, y the result is a, b, y, x.
            this.assigningFieldNames = Arrays.copyOf(assigningFieldNames, assigningFieldNames.length + relativeFieldNames.length);
            for (int i = 0; i < relativeFieldNames.length; i++) {
                this.assigningFieldNames[this.assigningFieldNames.length - (i + 1)] = relativeFieldNames[i];
            }
        } else {
            this.assigningFieldNames = assigningFieldNames;
        }
        final String blockName = assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        this.postInit();
    }
}
