/*
 * Assigns predefined records picked from a LOV to the currently selected record. act shows the LOV
 * with the already-assigned values passed as keys to recover. It then builds one new assigning
 * entity per picked value and stores them. Existing assignments are found by matching their
 * masRecKey column to the selected record's recKey, plus ORG_ID when the assigning template has an
 * orgId property. Persisting runs on a worker thread behind a modal progress dialog: first a
 * remote push that replaces the assigning rows for that master key and returns real keys, then a
 * local remove-and-persist.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This action helps to prepare assigning records.
 * It doesn't involve data entry as the user is assigning a pre-defined item.
 * The pre-defined entry is fetched by a LOV, and the LOV's filtering criteria are independent of the
 * filtering criteria of the enquiry view.
 * 
 * After the user makes a selection, this class will persist multiple assigning records into database so that
 * they belong to the selected record.
 */
public class PbAssignAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(PbAssignAction.class);
    private static final String CONNECTOR = " ";
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "'";
    private static final String DOUBLE_QUOTES = "'";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
        
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); // NOI18N
    /**
     * Display name of the assigning block, appended to the action name in postInit.
     */
    private final String assigningTemplateDescription;
    
    private final Properties clientConfig;
    private final Class assigningTemplateClass;
    /**
     * Properties copied from the LOV record into each new assigning entity; also the columns read
     * back when recovering existing selections.
     */
    private final String[] assigningFieldNames;
    private final LOVBean lovBean;
    /**
     * Set on each act call and read later for the org id in persistAssignment and in the org
     * criterion of getCriteriaItems, so those only work after act has run.
     */
    private ApplicationHome applicationHome;
    
    /**
     * Create a PbAssignAction
     * @param compoundView  view instance whose compound component will own the PbAssignAction
     * @param blockViewIndex index of compound component's block view for which the PbAssignAction is created
     * @param clientConfig  client config passed from form model plugin
     * @param assigningTemplateClass  template class of the assigning records
     * @param assigningFieldNames existing as database columns and fields of assigningTemplateClass
     * @param lovBean LOV bean to launch
     */
    public PbAssignAction(View compoundView, int blockViewIndex, Properties clientConfig, Class assigningTemplateClass, String[] assigningFieldNames, LOVBean lovBean) {
        super(compoundView, blockViewIndex);
        // original fields
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        // assigning description
        final String blockName = assigningTemplateClass.getSimpleName();
        // The block description comes from the client config when one was given; otherwise the
        // common config is loaded just for this lookup and cleared afterwards.
        if (this.clientConfig != null) {
            assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName); // NOI18N
        } else {
            final Properties commonConfig = ConfigUtility.loadCommonConfig();
            assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName); 
            commonConfig.clear();
        }
        // finish
        postInit();
    }
    
    @Override
    public final void act(final Object object) {
        applicationHome = super.getApplicationHome();
        // Without an application home there is no org id or user for the queries and the push, so
        // the action stops here.
        if (applicationHome == null) {
            return;
        } else {
        }
        // lookup
        final ValueContext[] valueContexts = super.getValueContexts();
        // Keys of the records already assigned to the referencing object, handed to the LOV dialog
        // as the keys to recover; null if that lookup failed.
        final Object[] recoveringSelectionKeys = getRecoveringSelectionKeysFromReferencingObject(object);
        final Object[] selectedObjects = LOVViewBuilder.showLOVDialog((String) getValue(Action.NAME), lovBean, valueContexts, true, null, recoveringSelectionKeys);
        // Contexts and keys are only needed by the dialog, so they are cleared as soon as it
        // returns.
        Arrays.fill(valueContexts, null);
        if (recoveringSelectionKeys != null) {
            Arrays.fill(recoveringSelectionKeys, null);
        }
        // A null result from the dialog ends the action without writing anything.
        if (selectedObjects == null) {
            return;
        } else {
        }
        // persist
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        // Modal dialog with no owner frame; setVisible below blocks until the dialog is disposed.
        final JDialog progressDialog = new JDialog((Frame) null, (String) getValue(Action.NAME), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog while the worker is still writing.
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // The worker thread keeps the remote push and database calls off the event thread while
        // the modal dialog is up.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final boolean persisted = persistAssignment(object, selectedObjects);
                    Arrays.fill(selectedObjects, null);
                    if (persisted) {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                // Back on the event thread, the lowest selected row is cleared and
                                // selected again, so the same row goes through a fresh selection
                                // change.
                                final int index = selectionModel.getMinSelectionIndex();
                                selectionModel.clearSelection();
                                selectionModel.addSelectionInterval(index, index);
                            }
                        });
                    } else {
                    }
                } finally {
                    // Disposing in finally closes the dialog and releases the blocked setVisible
                    // call, even when persisting throws.
                    progressDialog.dispose();
                }
            }
        });
        progressDialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(final WindowEvent e) {
                // The thread starts only once the dialog is open. If it finished and disposed
                // first, the later setVisible(true) would show a dialog that nothing closes.
                thread.start();
            }
        });
        progressDialog.setVisible(true);
    }
    
    private void postInit() {
        // The name reads as the localized assign label, a space, and the block description.
        putValue(Action.NAME, bundle.getString("ACTION_ASSIGN") + CONNECTOR + assigningTemplateDescription);
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png"))); // NOI18N
    }
    
    /**
     * Queries the assigning rows whose masRecKey equals the referencing record's recKey, plus
     * ORG_ID when present. Each row is then turned into the LOV output value that identifies it.
     * Any failure is logged and yields null instead of an array.
     */
    private Object[] getRecoveringSelectionKeysFromReferencingObject(final Object referencingObject) {
        try {
            // logic
            final List<Object> parameters = new ArrayList<Object>();
            final CriteriaItem[] criteriaItems = getCriteriaItems(referencingObject, PROPERTY_REC_KEY, PROPERTY_MAS_REC_KEY);
            final String clause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            final String sql = SQLUtility.toSQL(assigningTemplateClass, assigningFieldNames, clause);
            final List assignedObjects = EpbApplicationUtility.getEntityBeanResultList(assigningTemplateClass, sql, parameters);
            parameters.clear();
            Arrays.fill(criteriaItems, null);
            // dig key
            final Object[] assignedObjectArray = assignedObjects.toArray();
            assignedObjects.clear();
            // The LOV's output field is used, or its first selecting field when no output field is
            // set; persistAssignment treats each selected value as this field's value.
            final String lovOutputFieldName = lovBean.getOutputFieldName() != null ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
            for (int i = 0; i < assignedObjectArray.length; i++) {
                final Object assignedObject = assignedObjectArray[i];
                final Object recoveringSelectionKey;
                // When the only assigning field is the LOV output field, the stored value is
                // already the key. Otherwise the LOV table is searched by all assigning fields.
                if (assigningFieldNames.length == 1 && assigningFieldNames[0].equals(lovOutputFieldName)) {
                    recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, assigningFieldNames[0]);
                } else {
                    recoveringSelectionKey = getRecoveringSelectionKeyFromAssignedObject(assignedObject, lovOutputFieldName);
                }
                // The array is reused in place: each row is replaced by its key, which may be null
                // when no single LOV record matched.
                assignedObjectArray[i] = recoveringSelectionKey;
            }
            return assignedObjectArray;
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection keys from referencing object", throwable);
            return null;
        }
    }
    
    /**
     * Queries the LOV table with one equality per assigning field present on the assigned row,
     * selecting only the output column. The output value is returned only when exactly one record
     * matches; zero or several matches, or any error, give null.
     */
    private Object getRecoveringSelectionKeyFromAssignedObject(final Object assignedObject, final String lovOutputFieldName) {
        try {
            // logic
            final List<Object> parameters = new ArrayList<Object>();
            final CriteriaItem[] criteriaItems = getCriteriaItems(assignedObject, assigningFieldNames);
            final String clause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            final String sql = SQLUtility.toSQL(lovBean.getTemplateClass(), new String[] {lovOutputFieldName}, clause);
            final List lovRecords = EpbApplicationUtility.getEntityBeanResultList(lovBean.getTemplateClass(), sql, parameters);
            final Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            parameters.clear();
            Arrays.fill(criteriaItems, null);
            lovRecords.clear();
            // return
            return singleRecord == null ? null : PropertyUtils.getProperty(singleRecord, lovOutputFieldName);
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection key from assigned object", throwable);
            return null;
        }
    }
    
    /**
     * Reverse of the lookup above: fetches the whole LOV record whose output field equals the
     * selected value, with the criterion typed as String. Exactly one match is returned; otherwise
     * null.
     */
    private Object getLOVRecord(final String lovOutputFieldName, final Object lovOutputValue) {
        try {
            // logic
            final CriteriaItem criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(lovOutputValue);
            final List<Object> parameters = new ArrayList<Object>();
            final CriteriaItem[] criteriaItems = new CriteriaItem[] {criteriaItem};
            final String clause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            final String sql = SQLUtility.toSQL(lovBean.getTemplateClass(), null, clause);
            final List lovRecords = EpbApplicationUtility.getEntityBeanResultList(lovBean.getTemplateClass(), sql, parameters);
            final Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            parameters.clear();
            Arrays.fill(criteriaItems, null);
            lovRecords.clear();
            // return
            return singleRecord;
        } catch (Throwable throwable) {
            LOG.error("error getting LOV record", throwable);
            return null;
        }
    }
    
    /**
     * Builds one entity per selected value, pushes them to the remote side, then mirrors the
     * result locally. Returns true only if the remote reply is responsive and positive and the
     * local remove-and-persist succeeds; every exception is logged and gives false.
     */
    private boolean persistAssignment(final Object referencingObject, final Object[] selectedObjects) {
        try {
            // construct entities for persisting
            final String lovOutputFieldName = lovBean.getOutputFieldName() != null ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
            final long now = System.currentTimeMillis();
            final List<Object> entitiesToPersist = new ArrayList<Object>();
            for (Object selectedObject : selectedObjects) {
                final Object entityToPersist = assigningTemplateClass.newInstance();
                // Temporary negative keys are unique within the batch. With now = 1000, three
                // entities get -1000, -1001 and -1002. The push response maps these key strings to
                // real keys.
                PropertyUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, new BigDecimal(-(now + entitiesToPersist.size())));
                // BeanUtils converts the referencing recKey to each target property's type; both
                // masRecKey and mainRecKey point at the referencing record.
                BeanUtils.setProperty(entityToPersist, PROPERTY_MAS_REC_KEY, PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY));
                BeanUtils.setProperty(entityToPersist, PROPERTY_MAIN_REC_KEY, PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY));
                // describe lists the entity's readable properties, so orgId is filled only for
                // templates that have it.
                final Map meta = PropertyUtils.describe(entityToPersist);
                if (meta.containsKey(PROPERTY_ORG_ID)) {
                    BeanUtils.setProperty(entityToPersist, PROPERTY_ORG_ID, this.applicationHome.getOrgId());
                } else {
                    // do nothing
                }
                if (assigningFieldNames.length == 1 && assigningFieldNames[0].equals(lovOutputFieldName)) {
                    BeanUtils.setProperty(entityToPersist, assigningFieldNames[0], selectedObject);
                } else {
                    // If no single LOV record matches, lovRecord is null and reading from it
                    // throws, so the whole call ends with false.
                    final Object lovRecord = getLOVRecord(lovOutputFieldName, selectedObject);
                    for (final String assigningFieldName : assigningFieldNames) {
                        final Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                        BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                    }
                }
                entitiesToPersist.add(entityToPersist);
            }
            // temporarily create new records in target table
            final StringBuilder stringBuilder = new StringBuilder();
            if (stringBuilder.length() != 0) {
                stringBuilder.append(" AND ");
            } else {
                // do nothing
            }
            // The where clause sent with the push selects this master record's assigning rows: the
            // masRecKey column equals the referencing recKey as a quoted literal.
            stringBuilder.append(StyleConvertor.toDatabaseStyle(PROPERTY_MAS_REC_KEY));
            stringBuilder.append(" = ");
            stringBuilder.append(wrap(PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY)));
            final ApplicationHome applicationHome = super.getApplicationHome();
            // The table name is the database-style form of the template class's simple name.
            final String deletingTable = StyleConvertor.toDatabaseStyle(assigningTemplateClass.getSimpleName());
            final String deletingSQLWhereClause = stringBuilder.toString();
            final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause);
            // On success each temporary key is replaced by the value the response stores under
            // that key's string form. A non-responsive or negative reply returns false before any
            // local change.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties, true) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                for (final Object entityToPersist : entitiesToPersist) {
                    final String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                    final String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                    BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
                }
            } else {
                entitiesToPersist.clear();
                return false;
            }
            // commit
            final List<Object> parameters = new ArrayList<Object>();
            // Local rows to drop are found with the same master-key and org criteria used for
            // recovery, selecting only recKey. They are removed while the pushed entities are
            // persisted with their new keys.
            final CriteriaItem[] criteriaItems = getCriteriaItems(referencingObject, PROPERTY_REC_KEY, PROPERTY_MAS_REC_KEY);
            final String clause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            final String sql = SQLUtility.toSQL(assigningTemplateClass, new String[] {PROPERTY_REC_KEY}, clause);
            final List entitiesToRemove = EpbApplicationUtility.getEntityBeanResultList(assigningTemplateClass, sql, parameters);
            final boolean locallyPersisted = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);
            parameters.clear();
            Arrays.fill(criteriaItems, null);
            entitiesToPersist.clear();
            entitiesToRemove.clear();
            // return
            if (locallyPersisted) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error persisting assignment", throwable);
            return false;
        }
    }
    
    /**
     * Builds an equality criterion for each listed field that the object has as a bean property,
     * using the property's declared type and current value. Names it lacks are skipped, so the
     * array may be empty; errors give null.
     */
    private CriteriaItem[] getCriteriaItems(final Object object, final String[] fieldNames) {
        try {
            // make property descriptor map
            final Class theClass = object.getClass();
            final Map<String, PropertyDescriptor> propertyDescriptorMap = new HashMap<String, PropertyDescriptor>();
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(theClass);
            for (final PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                propertyDescriptorMap.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            // find fields and construct criteria items
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            for (final String fieldName : fieldNames) {
                if (propertyDescriptorMap.containsKey(fieldName)) {
                    // fetch
                    final Class type = propertyDescriptorMap.get(fieldName).getPropertyType();
                    final Object value = PropertyUtils.getProperty(object, fieldName);
                    // create
                    final CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(value);
                    criteriaItems.add(criteriaItem);
                } else {
                    // do nothing
                }
            }
            // finish
            final CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            propertyDescriptorMap.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }
    }
    
    /**
     * Reads boundFieldName from the object but puts the criterion on transformedFieldName, so the
     * referencing record's recKey matches the masRecKey of assigning rows. Adds an ORG_ID = ?
     * criterion with the current org when the assigning template has orgId; this relies on the
     * applicationHome field set by act.
     */
    private CriteriaItem[] getCriteriaItems(final Object object, final String boundFieldName, final String transformedFieldName) {
        try {
            // make property descriptor map
            final Class theClass = object.getClass();
            final Map<String, PropertyDescriptor> propertyDescriptorMap = new HashMap<String, PropertyDescriptor>();
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(theClass);
            for (final PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                propertyDescriptorMap.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            // find fields and construct criteria items
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // bounded field
            if (propertyDescriptorMap.containsKey(boundFieldName)) {
                // fetch
                final Class type = propertyDescriptorMap.get(boundFieldName).getPropertyType();
                final Object value = PropertyUtils.getProperty(object, boundFieldName);
                // create
                final CriteriaItem criteriaItem = new CriteriaItem(transformedFieldName, type);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(value);
                criteriaItems.add(criteriaItem);
            } else {
                // do nothing
            }
            // org
            final Object entityToPersist = assigningTemplateClass.newInstance();
            final Map meta = PropertyUtils.describe(entityToPersist);
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
                orgIdCriteriaItem.addValue(applicationHome.getOrgId());
                criteriaItems.add(orgIdCriteriaItem);
            } else {
                // do nothing;
            }
            // finish
            final CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            propertyDescriptorMap.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }
    }
    
    /**
     * Quotes a value as an SQL string literal, doubling embedded single quotes: a'b becomes
     * 'a''b'. Null becomes the empty literal ''.
     */
    private String wrap(final Object objectToWrap) {
        if (objectToWrap == null) {
            return "''"; // NOI18N
        } else {
            // do nothing
        }
        // escape single quotes for the SQL literal
        return "'" + objectToWrap.toString().replace(SINGLE_QUOTE, "''") + "'";
    }

}
