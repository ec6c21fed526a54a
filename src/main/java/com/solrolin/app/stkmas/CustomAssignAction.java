/*
 * Lets a user pick, from a list-of-values dialog, which records to assign to one referencing
 * record. It then replaces that record's existing assignment rows with the picked set, first
 * remotely and then in local persistence. act drives the flow: it queries the current assignment
 * rows so they can be pre-ticked, shows the multi-select dialog, and hands the picks to
 * persistAssignment on a worker thread behind a modal progress dialog. Each new assigning entity
 * takes the referencing fields from the referencing object, and its assigning fields either
 * straight from the pick or from a looked-up list-of-values row. The view is reselected only when
 * both the remote push and the local swap succeed.
 */
package com.solrolin.app.stkmas;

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
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomAssignAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(CustomAssignAction.class);
    private static final String CONNECTOR = " ";
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "'";
    /**
     * Used by wrap to double every single quote inside a value, so O'Neil becomes 'O''Neil'.
     */
    private static final String DOUBLE_QUOTES = "''";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Preferred pixel size of the indeterminate progress bar shown while the assignment is being
     * saved.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;    
    /**
     * Supplies the ACTION_ASSIGN label that postInit joins with the block description to form the
     * action name.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("stkmas", BundleControl.getLibBundleControl());    //NOI18N
    
    /**
     * Description of the assigning block, read once in the constructor and used only in the action
     * name.
     */
    private final String assigningTemplateDescription;
    private final Properties clientConfig;
    private final Class assigningTemplateClass;
    /**
     * Fields that identify the referencing record. Each one is copied onto every new assigning
     * entity, filters the existing assignment rows and forms one term of the remote delete clause.
     * The first entry is also matched against the list-of-values template in getLOVRecord.
     */
    private final String[] referecingFieldNames;
    /**
     * Fields filled on each new assigning entity. The first entry's value is the key used to
     * pre-tick rows. When it is the only entry and equals the list-of-values output field, picks
     * are stored into it directly.
     */
    private final String[] assigningFieldNames;
    private final LOVBean lovBean;
    
    public CustomAssignAction(View compoundView,
            int blockViewIndex, Properties clientConfig, 
            Class assigningTemplateClass,
            String[] referecingFieldNames,
            String[] assigningFieldNames,
            LOVBean lovBean) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.referecingFieldNames = referecingFieldNames;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        // The description is looked up by the template class's simple name, in the client config
        // when one is given and otherwise in a freshly loaded common config, which is cleared once
        // it has been read.
        String blockName = this.assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            this.assigningTemplateDescription = 
                    PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            final Properties commonConfig = ConfigUtility.loadCommonConfig();
            this.assigningTemplateDescription = 
                    PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        // Runs last because the action name needs the description set above.
        postInit();
    }
    
    /**
     * Must be given the record whose assignments are edited; its referencing field values drive
     * the pre-ticking query, the new entities and the delete clause.
     */
    public final void act(final Object referencingObject) {
        final ValueContext[] valueContexts = super.getValueContexts();
        // These keys pre-tick rows that are already assigned. If the lookup fails this is null,
        // and nothing is pre-ticked.
        final Object[] recoveringSelectionKeys = getRecoveringSelectionKeysFromReferencingObject(referencingObject);
        // Opens the dialog in multi-select mode, titled with the action name; it returns the
        // picked output values, or null when the user cancels, in which case nothing is saved.
        final Object[] selectedObjects = 
                LOVViewBuilder.showLOVDialog(
                (String) getValue(Action.NAME),
                this.lovBean,
                valueContexts,
                true,
                null,
                recoveringSelectionKeys);
        // The contexts and keys are not needed once the dialog has returned, so their slots are
        // cleared.
        java.util.Arrays.fill(valueContexts, null);
        if (recoveringSelectionKeys != null) {
            java.util.Arrays.fill(recoveringSelectionKeys, null);
        }
        if (selectedObjects == null) {
            return;
        } else {
            // The progress dialog is modal and its close button does nothing, so the user stays on
            // it until the worker thread disposes it.
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final JDialog progressDialog = new JDialog((Frame) null, (String) getValue(Action.NAME), true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            // The worker saves the picks and reselects the view only when persistAssignment
            // reports success. The finally block disposes the dialog even when saving throws,
            // which releases the blocking setVisible call below.
            final Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        final boolean persisted = persistAssignment(referencingObject, selectedObjects);
                        java.util.Arrays.fill(selectedObjects, null);
                        if (persisted) {
                            CustomAssignAction.super.reselect();
                        }
                    } finally {
                        progressDialog.dispose();
                    }
                }
            });
            // the work starts only once the modal dialog is showing
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            // Because the dialog is modal, this call blocks until the worker disposes it.
            progressDialog.setVisible(true);
        }
    }
    
    private void postInit() {
        // The name serves both as the action's text and as the title of the list-of-values and
        // progress dialogs.
        this.putValue(Action.NAME, this.bundle.getString("ACTION_ASSIGN") + CONNECTOR + this.assigningTemplateDescription);    //NOI18N
        this.putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));    //NOI18N
    }
    
    /**
     * Finds the current assignment rows of the referencing record. It matches the assigning table
     * on the referencing field values and selects the assigning fields. It then replaces each row
     * in the result array with the value of the first assigning field. Any failure is logged and
     * gives null.
     */
    private Object[] getRecoveringSelectionKeysFromReferencingObject(
            Object referencingObject) {
        try {
            List<Object> feedBackParameters = new ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = getCriteriaItems(referencingObject, this.referecingFieldNames);
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(this.assigningTemplateClass, this.assigningFieldNames, clause);
            List assignedObjects =
                    EpbApplicationUtility.getEntityBeanResultList(this.assigningTemplateClass, sql, feedBackParameters);
            feedBackParameters.clear();
            java.util.Arrays.fill(criteriaItemsArray, null);
            // The result array is reused in place, with row i becoming key i, so there is one key
            // per existing row.
            Object[] assignedObjectArray = assignedObjects.toArray();
            assignedObjects.clear();
            for (int i = 0; i < assignedObjectArray.length; i++) {
                Object assignedObject = assignedObjectArray[i];
                Object recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, this.assigningFieldNames[0]);
                assignedObjectArray[i] = recoveringSelectionKey;
            }
            return assignedObjectArray;
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection keys from referencing object", throwable);    //NOI18N
            return null;
        }
    }
    
    /**
     * Looks up the list-of-values row whose first referencing field equals the referencing
     * record's value and whose output field equals the picked value. Only an exact single match is
     * returned; zero or several matches give null, and so does any failure, which is logged.
     */
    private Object getLOVRecord(Object referencingObject, String lovOutputFieldName, Object lovOutputValue) {
        try {
            // Both criteria are built as String-typed equality tests and joined with AND.
            CriteriaItem referencingCriteriaItem = new CriteriaItem(this.referecingFieldNames[0], String.class);
            referencingCriteriaItem.setKeyWord("=");    //NOI18N
            referencingCriteriaItem.setValue(PropertyUtils.getProperty(referencingObject, this.referecingFieldNames[0]));
            CriteriaItem criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
            criteriaItem.setKeyWord("=");    //NOI18N
            criteriaItem.setValue(lovOutputValue);
            List<Object> feedBackParameters = new ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = {referencingCriteriaItem, criteriaItem};
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(this.lovBean.getTemplateClass(), null, clause);
            List lovRecords =
                    EpbApplicationUtility.getEntityBeanResultList(this.lovBean.getTemplateClass(), sql, feedBackParameters);
            Object singleRecord = (lovRecords.size() == 1) ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            java.util.Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord;
        } catch (Throwable throwable) {
            LOG.error("error getting LOV record", throwable);    //NOI18N
            return null;
        }
    }
    
    /**
     * Replaces the referencing record's assignments with one new entity per pick. It returns true
     * only when the remote push gets a positive reply and the local remove-and-persist succeeds.
     * Any exception is logged and gives false.
     */
    private boolean persistAssignment(Object referencingObject, Object[] selectedObjects) {
        try {
            // When the bean names no output field, the first selecting field is used instead.
            String lovOutputFieldName = 
                    (this.lovBean.getOutputFieldName() != null) ? this.lovBean.getOutputFieldName() : this.lovBean.getSelectingFieldNames()[0];
            long now = System.currentTimeMillis();
            List<Object> entitiesToPersist = new ArrayList<Object>();
            for (Object selectedObject : selectedObjects) {
                Object entityToPersist = this.assigningTemplateClass.newInstance();
                // Each entity gets a temporary negative rec key made from the clock and its
                // position in the list. For example, now 1000 gives -1000, then -1001, so keys
                // within one call are distinct and can later be swapped for the remote ones.
                PropertyUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, new BigDecimal(-(now + entitiesToPersist.size())));
                for (String referencingFieldName : this.referecingFieldNames) {
                    BeanUtils.setProperty(entityToPersist, referencingFieldName, PropertyUtils.getProperty(referencingObject, referencingFieldName));
                }
                // When there is exactly one assigning field and it equals the output field, the
                // picked value is stored as is. Otherwise the matching list-of-values row is
                // fetched for each pick and every assigning field is copied from it. If no single
                // row matches, reading from the null record throws, and the whole call returns
                // false.
                if ((this.assigningFieldNames.length == 1) && (this.assigningFieldNames[0].equals(lovOutputFieldName))) {
                    BeanUtils.setProperty(entityToPersist, this.assigningFieldNames[0], selectedObject);
                } else {
                    Object lovRecord = getLOVRecord(referencingObject, lovOutputFieldName, selectedObject);
                    for (String assigningFieldName : this.assigningFieldNames) {
                        Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                        BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                    }
                }
                entitiesToPersist.add(entityToPersist);
            }
            // Builds one column = 'value' term per referencing field, joined with AND. Column
            // names come from StyleConvertor, and values are quoted by wrap.
            StringBuilder stringBuilder = new StringBuilder();
            for (String referencingFieldName : this.referecingFieldNames) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND "); // NOI18N
                }
                stringBuilder.append(StyleConvertor.toDatabaseStyle(referencingFieldName));
                stringBuilder.append(" = "); // NOI18N
                stringBuilder.append(wrap(PropertyUtils.getProperty(referencingObject, referencingFieldName)));
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            // The table name is derived from the template class's simple name with the same
            // converter as the columns.
            String deletingTable = StyleConvertor.toDatabaseStyle(this.assigningTemplateClass.getSimpleName());
            String deletingSQLWhereClause = stringBuilder.toString();
            // Pushes the new entities together with the table name and delete clause built above.
            final Properties responseProperties = 
                    EPBRemoteFunctionCall.pushFlatEntities(
                    applicationHome.getCharset(),
                    applicationHome.getAppCode(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    entitiesToPersist,
                    deletingTable,
                    deletingSQLWhereClause);
            // Local changes happen only after a responsive, positive reply; otherwise the built
            // entities are discarded and false is returned.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties, true)
                    && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                // the response maps each temporary rec key to the one assigned remotely
                for (Object entityToPersist : entitiesToPersist) {
                    // The temporary key is read as a string, such as -1000, so that it can serve
                    // as a key into the response properties.
                    String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                    String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                    BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
                }
                // Only the rec keys of the local rows that currently match the referencing fields
                // are read. Those rows are removed, and the new entities, now carrying the remote
                // keys, are persisted in their place.
                List<Object> feedBackParameters = new ArrayList<Object>();
                CriteriaItem[] criteriaItemsArray = getCriteriaItems(referencingObject, this.referecingFieldNames);
                String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
                String sql = SQLUtility.toSQL(this.assigningTemplateClass, new String[] {PROPERTY_REC_KEY}, clause);
                List entitiesToRemove =
                        EpbApplicationUtility.getEntityBeanResultList(this.assigningTemplateClass, sql, feedBackParameters);
                boolean locallyPersisted = 
                        EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(
                        entitiesToRemove, entitiesToPersist);
                feedBackParameters.clear();
                java.util.Arrays.fill(criteriaItemsArray, null);
                entitiesToPersist.clear();
                entitiesToRemove.clear();
                if (locallyPersisted) {
                    return true;
                } else {
                    // DO NOTHING
                }
            } else {
                entitiesToPersist.clear();
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error persisting assignment", throwable);    //NOI18N
            return false;
        }
    }
    
    /**
     * Makes one equality criterion for each given field name that is a bean property of the
     * record's class, typed by that property and valued from the record. Names with no such
     * property are skipped, so the array can be shorter than fieldNames. Any failure is logged and
     * gives null.
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String[] fieldNames) {
        try {
            final Class referencingTemplateClass = recordObject.getClass();
            final Map<String,PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String,PropertyDescriptor>();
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
                    criteriaItem.setKeyWord("=");    //NOI18N
                    criteriaItem.setValue(value);
                    criteriaItems.add(criteriaItem);
                }
            }
            final CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[] {});
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);    //NOI18N
            return null;
        }
    }
    
    /**
     * Quotes a value for the delete clause and doubles any single quote inside it; null becomes a
     * pair of quotes.
     */
    private String wrap(Object objectToWrap) {
        if (objectToWrap == null) {
            return SINGLE_QUOTE + SINGLE_QUOTE;
        } else {
            return SINGLE_QUOTE + objectToWrap.toString().replace(SINGLE_QUOTE, DOUBLE_QUOTES) + SINGLE_QUOTE;
        }
    }
}
