/*
 * Lets a user pick, from a list-of-values dialog, which records are linked to the current record,
 * and then replaces that record's whole set of links with the picked ones. act first looks up the
 * links already stored and turns them into LOV output values, so the dialog opens with them
 * preselected. After a choice, act runs persistAssignment on a worker thread behind a modal
 * progress dialog. persistAssignment builds new rows of the assigning template class with
 * temporary negative recKeys, pushes them with a delete clause through the remote function call,
 * swaps in the recKeys returned by the server, and then repeats the remove-and-persist in the
 * client-side store. The referencing and assigning field name arrays drive every query and copy
 * step, so their names must be bean properties of the classes they are read from.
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
 * The object given to act is treated as the referencing record: its referencingFieldNames values
 * select the rows of the assigning template class that belong to it.
 */
public class AssignAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(AssignAction.class);
    private static final String CONNECTOR = " ";
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "\'";
    private static final String DOUBLE_QUOTES = "\'";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Preferred size of the indeterminate progress bar in pixels, 200 by 25.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Block description looked up by the simple name of the assigning template class; postInit
     * puts it after the localized assign label.
     */
    private final String assigningTemplateDescription;
    private final Properties clientConfig;
    /**
     * Entity class of the link rows. Its simple name is the block name used for the description
     * and, in database style, the table named in the remote delete.
     */
    private final Class assigningTemplateClass;
    /**
     * Fields copied from the referencing record into each new link row. They are also the equality
     * criteria used to find the link rows already stored for that record.
     */
    private final String[] referecingFieldNames;
    /**
     * Fields of a link row that carry the assigned value. When there is one such field and it
     * equals the LOV output field, the selected value is stored directly; otherwise the values are
     * read from the matching LOV record.
     */
    private final String[] assigningFieldNames;
    /**
     * Describes the LOV dialog: its template class, output field and selecting fields. The output
     * field falls back to the first selecting field when none is set.
     */
    private final LOVBean lovBean;

    public AssignAction(View compoundView, int blockViewIndex, Properties clientConfig, Class assigningTemplateClass, String[] referencingFieldNames, String[] assigningFieldNames, LOVBean lovBean) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.referecingFieldNames = referencingFieldNames;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        String blockName = assigningTemplateClass.getSimpleName();
        // A supplied client config is used as is. Otherwise the common config is loaded only for
        // this lookup and cleared right after; only the description string is kept.
        if (this.clientConfig != null) {
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            this.assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }//end if...else
        // Must run after assigningTemplateDescription is set, because the action name is built
        // from it.
        this.postInit();
    }//AssignAction

    /**
     * Runs on the event thread. It shows the LOV dialog with the current links preselected, then
     * blocks in a modal progress dialog until the worker thread has finished persisting. It
     * returns without change when the dialog yields null. An empty but non-null selection still
     * goes on to persist, which sends the delete clause with no new rows.
     */
    public final void act(Object object) {
        //(1) prepare LOV data
        ValueContext[] valueContexts = super.getValueContexts();
        // Null when the lookup throws; it is passed on to the dialog as is.
        Object[] recoveringSelectionKeys = this.getRecoveringSelectionKeysFromReferencingObject(object);
        Object[] selectedObjects = LOVViewBuilder.showLOVDialog(
                (String) this.getValue(Action.NAME),
                lovBean,
                valueContexts,
                true,
                null,
                recoveringSelectionKeys
        );
        //(2) scrap sensitive data
        Arrays.fill(valueContexts, null);
        // The key array is null after a failed lookup, so it is cleared only when present.
        if (recoveringSelectionKeys != null) {
            Arrays.fill(recoveringSelectionKeys, null);
        }
        //(3) if no LOV data selected (i.e. no record intended to assign), then return immediately
        if (selectedObjects == null) {
            return;
        }//end if
        //(4) prepare a dialog with progress bar to display progress
        //(4.1) progress bar
        JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        //(4.2) dialog
        final JDialog progressDialog = new JDialog((Frame) null, (String) this.getValue(Action.NAME), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog. Only the worker's finally block ends it, so act never
        // returns while the persist is still running.
        progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        //(4.3) thread to perform time-consuming work
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Runs off the event thread. persistAssignment does the remote and local store
                    // work and reports false on any failure instead of throwing.
                    boolean persisted = AssignAction.this.persistAssignment(object, selectedObjects);
                    Arrays.fill(selectedObjects, null);
                    if (persisted) {
                        // Selection changes must happen on the event thread, hence invokeLater.
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                // Clearing the selection and re-adding the same lowest selected
                                // index makes the selection model fire change events again for the
                                // unchanged row. This happens only after a successful persist.
                                int index = AssignAction.this.selectionModel.getMinSelectionIndex();
                                AssignAction.this.selectionModel.clearSelection();
                                AssignAction.this.selectionModel.addSelectionInterval(index, index);
                            }
                        });
                    }//end if (persisted)
                } finally {
                    // Always disposed, even on an unexpected runtime error, which releases the
                    // blocked setVisible call in act.
                    progressDialog.dispose();
                }//end try...finally
            }
        });
        //(5) wait for progress dialog to opened and then get the thread start
        progressDialog.addWindowListener(
                new WindowAdapter() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                        // Starting the worker only once the dialog is open means dispose cannot
                        // run before setVisible. A dispose issued earlier would let the modal
                        // dialog open afterwards and block with nothing left to close it.
                        thread.start();
                    }
                }
        );
        //(6) display the progress dialog
        progressDialog.setVisible(true);
    }//act

    private void postInit() {
        // The name is the localized assign label, one space, then the block description.
        this.putValue(Action.NAME, this.bundle.getString("ACTION_ASSIGN") + CONNECTOR + this.assigningTemplateDescription);
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }//postInit

    /**
     * Finds the link rows already stored for the referencing record and converts each into the LOV
     * output value that identifies it in the dialog. The result holds one key per stored row, in
     * query order, with null entries where no single LOV record matched. The whole result is null
     * if anything throws.
     */
    private Object[] getRecoveringSelectionKeysFromReferencingObject(Object referencingObject) {
        try {
            List<Object> feedBackParameters = new ArrayList<Object>();
            // Equality criteria on the referencing fields restrict the query to rows holding the
            // same values as the referencing record.
            CriteriaItem[] criteriaItemsArray = this.getCriteriaItems(referencingObject, this.referecingFieldNames);
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // Only the assigning fields are selected, since the key conversion below reads nothing
            // else.
            String sql = SQLUtility.toSQL(this.assigningTemplateClass, this.assigningFieldNames, clause);
            List assignedObjects = EpbApplicationUtility.getEntityBeanResultList(this.assigningTemplateClass, sql, feedBackParameters);
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            Object[] assignedObjectArray = assignedObjects.toArray();
            assignedObjects.clear();
            // The LOV identifies records by its output field, or by its first selecting field when
            // no output field is set.
            String lovOutputFieldName = this.lovBean.getOutputFieldName() != null ? this.lovBean.getOutputFieldName() : this.lovBean.getSelectingFieldNames()[0];
            for (int i = 0; i < assignedObjectArray.length; i++) {
                Object assignedObject = assignedObjectArray[i];
                Object recoveringSelectionKey = null;
                // Fast path: when the single assigning field is the LOV output field, the stored
                // value already is the dialog key and no second query is needed.
                if (this.assigningFieldNames.length == 1 && this.assigningFieldNames[0].equals(lovOutputFieldName)) {
                    recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, this.assigningFieldNames[0]);
                } else {
                    recoveringSelectionKey = this.getRecoveringSelectionKeyFromAssignedObject(assignedObject, lovOutputFieldName);
                }//end if...else
                // The array is reused in place, so each stored row is replaced by its key.
                assignedObjectArray[i] = recoveringSelectionKey;
            }//end for
            return assignedObjectArray;
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection keys from referencing object", throwable);
            return null;
        }//end try...catch
    }//getRecoveringSelectionKeysFromReferencingObject 

    /**
     * Looks up the LOV record whose fields equal the assigning field values of one stored link row
     * and returns its output field value. Returns null when zero or several LOV records match, or
     * on any error.
     */
    private Object getRecoveringSelectionKeyFromAssignedObject(Object assignedObject, String lovOutputFieldName) {
        try {
            List<Object> feedBackParameters = new ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = this.getCriteriaItems(assignedObject, this.assigningFieldNames);
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // The query runs against the LOV template class and selects only the output field.
            String sql = SQLUtility.toSQL(this.lovBean.getTemplateClass(), new String[]{lovOutputFieldName}, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(this.lovBean.getTemplateClass(), sql, feedBackParameters);
            // Requiring exactly one match avoids taking an arbitrary record when the assigning
            // fields do not identify a single LOV entry.
            Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord == null ? null : PropertyUtils.getProperty(singleRecord, lovOutputFieldName);
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection key from assigned object", throwable);
            return null;
        }
    }//getRecoveringSelectionKeyFromAssignedObject

    /**
     * Fetches the whole LOV record whose output field equals one selected value, so
     * persistAssignment can copy several assigning fields from it. Returns null for zero or
     * multiple matches or on error.
     */
    private Object getLOVRecord(String lovOutputFieldName, Object lovOutputValue) {
        try {
            // The criterion is typed as String, whatever the actual type of the value.
            CriteriaItem criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(lovOutputValue);
            List<Object> feedBackParameters = new ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = {criteriaItem};
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(this.lovBean.getTemplateClass(), null, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(this.lovBean.getTemplateClass(), sql, feedBackParameters);
            Object singleRecord = lovRecords.size() == 1 ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            return singleRecord;
        } catch (Throwable throwable) {
            LOG.error("error getting LOV record", throwable);
            return null;
        }
    }//getLOVRecord

    /**
     * Replaces all links of the referencing record with one new row per selected value, first on
     * the server and then in the client store. Returns true only when the server accepted the push
     * and the local remove-and-persist succeeded; every exception ends in false.
     */
    private boolean persistAssignment(Object referencingObject, Object[] selectedObjects) {
        try {
            String lovOutputFieldName = this.lovBean.getOutputFieldName() != null ? this.lovBean.getOutputFieldName() : this.lovBean.getSelectingFieldNames()[0];
            // One timestamp serves the whole batch, and each row gets a distinct negative key
            // derived from it.
            long now = System.currentTimeMillis();
            List<Object> entitiesToPersist = new ArrayList<Object>();
            for (Object selectedObject : selectedObjects) {
                //(1) prepare entity bean to persist
                Object entityToPersist = this.assigningTemplateClass.newInstance();
                // Example: with now = 1700 and three selections, the rows get -1700, -1701 and
                // -1702, because size() grows by one after each add. The server response later
                // maps each temporary key to its real key.
                PropertyUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, new BigDecimal(-(now + entitiesToPersist.size()))); //use negative time (i.e. milliseconds from now, minus offset) as temporary recKey for assignment
                //(2) referencing fields
                for (String referencingFieldName : this.referecingFieldNames) {
                    // BeanUtils.setProperty converts the value to the target property type, so the
                    // field may have a different but convertible type on the assigning class.
                    BeanUtils.setProperty(entityToPersist, referencingFieldName, PropertyUtils.getProperty(referencingObject, referencingFieldName));
                }//end for
                //(3) assigning fields
                if (this.assigningFieldNames.length == 1 && this.assigningFieldNames[0].equals(lovOutputFieldName)) {
                    BeanUtils.setProperty(entityToPersist, this.assigningFieldNames[0], selectedObject);
                } else {
                    // If no single LOV record matches, lovRecord is null and
                    // PropertyUtils.getProperty throws. The method then returns false before
                    // anything is pushed.
                    Object lovRecord = this.getLOVRecord(lovOutputFieldName, selectedObject);
                    for (String assigningFieldName : this.assigningFieldNames) {
                        Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                        BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                    }//end for
                }//end if...else
                entitiesToPersist.add(entityToPersist);
            }//end for
            //find records to delete (in the whole database, not only records on client side!)
            StringBuilder stringBuilder = new StringBuilder();
            for (String referencingFieldName : this.referecingFieldNames) {
                // The AND separator is added only from the second field on.
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }//end if
                stringBuilder.append(StyleConvertor.toDatabaseStyle(referencingFieldName));
                stringBuilder.append(" = ");
                stringBuilder.append(this.wrap(PropertyUtils.getProperty(referencingObject, referencingFieldName)));
            }//end for
            ApplicationHome applicationHome = super.getApplicationHome();
            // The table name is the database style of the assigning class's simple name.
            String deletingTable = StyleConvertor.toDatabaseStyle(this.assigningTemplateClass.getSimpleName());
            String deletingSQLWhereClause = stringBuilder.toString();
            // The new rows and the delete clause travel in one call, so the server gets the
            // removal and the inserts for this referencing record as a single request.
            Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                    applicationHome.getCharset(),
                    applicationHome.getAppCode(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    entitiesToPersist,
                    deletingTable,
                    deletingSQLWhereClause
            );
            // A missing or negative response stops here, with nothing changed on the client side.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                entitiesToPersist.clear();
                return false;
            }//end if                    
            //retrieve proper recKey from response and then apply to entities
            for (Object entityToPersist : entitiesToPersist) {
                // The temporary key is read as a string, for example "-1700". That string is the
                // lookup key into the response properties, which return the key the server
                // assigned.
                String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
            }//end for
            //(6) create entity beans for removal at client side
            List<Object> feedBackParameters = new ArrayList<Object>();
            // Reads the recKeys of the rows held locally for this referencing record, so they can
            // be removed before the new rows are stored.
            CriteriaItem[] criteriaItemsArray = this.getCriteriaItems(referencingObject, this.referecingFieldNames);
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            String sql = SQLUtility.toSQL(this.assigningTemplateClass, new String[]{PROPERTY_REC_KEY}, clause);
            List entitiesToRemove = EpbApplicationUtility.getEntityBeanResultList(this.assigningTemplateClass, sql, feedBackParameters);
            //(7) persist at client side
            boolean locallyPersisted = EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            entitiesToPersist.clear();
            entitiesToRemove.clear();
            if (locallyPersisted) {
                return true;
            } else {
                return false;
            }//end if...else
        } catch (Throwable throwable) {
            LOG.error("error persisting assignment", throwable);
            return false;
        }//end try...catch
    }//persistAssignment

    /**
     * Builds one equality criterion per field name that is a bean property of the record's class,
     * typed by that property and valued from the record. Names that are not properties are skipped
     * silently. Returns null if introspection or a getter throws.
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String[] fieldNames) {
        try {
            Class referencingTemplateClass = recordObject.getClass();
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(referencingTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }//end for
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            for (String referencingFieldName : fieldNames) {
                // A name missing on this class adds no condition, which widens the match rather
                // than failing.
                if (fieldNameToPropertyDescriptor.containsKey(referencingFieldName)) {
                    Class type = fieldNameToPropertyDescriptor.get(referencingFieldName).getPropertyType();
                    Object value = PropertyUtils.getProperty(recordObject, referencingFieldName);
                    CriteriaItem criteriaItem = new CriteriaItem(referencingFieldName, type);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(value);
                    criteriaItems.add(criteriaItem);
                }//end if
            }//end for
            CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }//end try...catch
    }//getCriteriaItems

    /**
     * Quotes a value as an SQL string literal for the delete clause, doubling any embedded single
     * quote: O'Brien becomes 'O''Brien', and null becomes the empty literal ''.
     */
    private String wrap(Object objectToWrap) {
        if (objectToWrap == null) {
            return SINGLE_QUOTE + SINGLE_QUOTE;
        } else {
            return SINGLE_QUOTE + objectToWrap.toString().replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE) + SINGLE_QUOTE;
        }//end if...else
    }//wrap
}
