/*
 * Lets the user pick values from a list-of-values dialog and stores each pick as a child row
 * linked to a referencing record. act first rebuilds the keys of rows already linked, through
 * getRecoveringSelectionKeysFromReferencingObject, getCriteriaItems and
 * getRecoveringSelectionKeyFromAssignedObject, so the dialog opens with them preselected. It then
 * runs persistAssignment on a worker thread behind a modal progress dialog. persistAssignment
 * builds new entities with temporary negative keys, pushes them to the server with a delete clause
 * for the old rows, maps the server keys back and, unless the table is online, replaces the local
 * copies. act sets the shared applicationHome field, which the helpers read, so it must run before
 * them.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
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
 * T: the assigning template class (some callers name it, e.g. PbAssignAction&lt;PosMcScope&gt;).
 */
public class PbAssignAction<T> extends SingleSelectAction {

    /**
     * Ends silently when there is no application home or when the dialog returns null. Otherwise
     * it persists the chosen values off the event thread while a modal, indeterminate progress
     * dialog blocks the user, and reselects the view only when persistence succeeded.
     */
    public final void act(final Object referencingObject) {
        //check Application Home
        applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        //LOV dialog is shown at first
        final ValueContext[] valueContexts = super.getValueContexts();
        // A failed lookup yields null rather than an exception, so the dialog still opens, just
        // with nothing preselected.
        final Object[] recoveringSelectionKeys = getRecoveringSelectionKeysFromReferencingObject(referencingObject);
        //SELECTED_OBJECTS are the values of lovBean.getOutputFieldName
        final Object[] selectedObjects = LOVViewBuilder.showLOVDialog((String) getValue(AbstractAction.NAME), lovBean, valueContexts, true, null, recoveringSelectionKeys);
        // These arrays are cleared after the dialog has read them. If recovering keys failed, the
        // array is null here and there is nothing to clear.
        Arrays.fill(valueContexts, null);
        if (recoveringSelectionKeys != null) {
            Arrays.fill(recoveringSelectionKeys, null);
        }
        // A null result ends the action before any progress dialog is built, so nothing is
        // written.
        if (selectedObjects == null) {
            return;
        }
        final JProgressBar progressBar = new JProgressBar();
        progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        progressBar.setIndeterminate(true);
        // Modal with no owner: setVisible below blocks the caller until the worker disposes the
        // dialog.
        final JDialog progressDialog = new JDialog((Frame) null, (String) getValue(AbstractAction.NAME), true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog while the worker runs; the finally block in the worker
        // is the only place that disposes it.
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Persistence runs on its own thread so remote and local I/O never freeze the Swing event
        // thread.
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    boolean persisted = persistAssignment(referencingObject, selectedObjects);
                    Arrays.fill(selectedObjects, null);
                    if (persisted) {
                        // The view refresh is queued back onto the event thread, and it is queued
                        // only when both the server push and the local sync reported success.
                        SwingUtilities.invokeLater(new Runnable() {

                            public void run() {
                                PbAssignAction.super.reselect();
                            }
                        });
                    }
                } finally {
                    // Disposing in finally ensures the modal dialog closes, and act returns, even
                    // if anything in the try block throws.
                    progressDialog.dispose();
                }
            }


        });
        // The worker starts only once the dialog has opened. If it finished before the dialog
        // appeared, its dispose would come too early and the modal dialog shown afterwards would
        // never close.
        progressDialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent e) {
                thread.start();
            }


        });
        // Blocks here until the worker's finally block disposes the dialog.
        progressDialog.setVisible(true);
    }


    /**
     * The action name is the bundle's ACTION_ASSIGN text, a space, then the block description.
     * Each constructor calls this last because it reads assigningTemplateDescription.
     */
    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_ASSIGN") + CONNECTOR + assigningTemplateDescription);
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/assign16.png")));
    }


    /**
     * Loads the rows of the assigning table whose masRecKey equals the referencing object's
     * recKey, plus orgId when that property exists. Each row is then turned into the value the LOV
     * dialog outputs, so existing assignments appear selected. The result array is reused in
     * place, and its entries may be null. Any failure is logged and returns null.
     */
    private Object[] getRecoveringSelectionKeysFromReferencingObject(Object referencingObject) {
        try {
            List<Object> feedBackParameters;
            String clause;
            //prepare criteria
            CriteriaItem[] criteriaItemsArray = getCriteriaItems(referencingObject, PROPERTY_REC_KEY, PROPERTY_MAS_REC_KEY);
            feedBackParameters = new ArrayList<Object>();
            clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            //assign
            String sql = SQLUtility.toSQL(assigningTemplateClass, assigningFieldNames, clause);
            List assignedObjects = EPBRemoteFunctionCall.pullEntities(sql, feedBackParameters.toArray(), assigningTemplateClass);
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            //transform to selection key
            Object[] assignedObjectArray = assignedObjects.toArray();
            assignedObjects.clear();
            // Falls back to the first selecting field when the LOV bean has no output field name.
            // persistAssignment uses the same rule, so both sides compare the same field.
            String lovOutputFieldName = (lovBean.getOutputFieldName() != null) ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
            for (int i = 0; i < assignedObjectArray.length; ++i) {
                Object assignedObject = assignedObjectArray[i];
                Object recoveringSelectionKey;
                // When the single assigning field is the LOV output field, the stored value is
                // already the key. Example: assigning {"shopId"} with output "shopId" takes shopId
                // directly; any other mix needs a LOV table lookup.
                if (!(assigningFieldNames.length == 1 && assigningFieldNames[0].equals(lovOutputFieldName))) {
                    recoveringSelectionKey = getRecoveringSelectionKeyFromAssignedObject(assignedObject, lovOutputFieldName);
                } else {
                    recoveringSelectionKey = PropertyUtils.getProperty(assignedObject, assigningFieldNames[0]);
                }
                // The entry is overwritten in place; it is null when the lookup found zero or
                // several LOV rows.
                assignedObjectArray[i] = recoveringSelectionKey;
            }
            return assignedObjectArray;
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection keys from referencing object", throwable);
            return null;
        }
    }


    /**
     * Looks up the LOV template table with equality on every assigning field the assigned object
     * has, selecting only the output field. It returns that field's value when exactly one row
     * matches, and null for no match, several matches or any error.
     */
    private Object getRecoveringSelectionKeyFromAssignedObject(Object assignedObject, String lovOutputFieldName) {
        try {
            //proceed criteria
            List<Object> feedBackParameters;
            CriteriaItem[] criteriaItemsArray = getCriteriaItems(assignedObject, assigningFieldNames);
            feedBackParameters = new ArrayList<Object>();
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            //obtain the LOV object
            String sql = SQLUtility.toSQL(lovBean.getTemplateClass(), new String[]{lovOutputFieldName}, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(lovBean.getTemplateClass(), sql, feedBackParameters);
            // Zero or several matches count as unresolvable, not as an error.
            Object singleRecord = (lovRecords.size() == 1) ? lovRecords.get(0) : null;
            feedBackParameters.clear();
            Arrays.fill(criteriaItemsArray, null);
            lovRecords.clear();
            //convert to important output field
            return (singleRecord == null) ? null : PropertyUtils.getProperty(singleRecord, lovOutputFieldName);
        } catch (Throwable throwable) {
            LOG.error("error getting recovering selection key from assigned object", throwable);
            return null;
        }
    }


    /**
     * Fetches the full LOV row whose output field equals the selected value, so persistAssignment
     * can copy the assigning fields from it. The criterion is typed String whatever the value's
     * class. It returns null unless exactly one row matches.
     */
    private Object getLOVRecord(String lovOutputFieldName, Object lovOutputValue) {
        try {
            //criteria
            CriteriaItem criteriaItem = new CriteriaItem(lovOutputFieldName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(lovOutputValue);
            List<Object> feedBackParameters = new ArrayList<Object>();
            CriteriaItem[] criteriaItemsArray = new CriteriaItem[]{criteriaItem};
            String clause = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            //query
            String sql = SQLUtility.toSQL(lovBean.getTemplateClass(), null, clause);
            List lovRecords = EpbApplicationUtility.getEntityBeanResultList(lovBean.getTemplateClass(), sql, feedBackParameters);
            Object singleRecord = (lovRecords.size() == 1) ? lovRecords.get(0) : null;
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
     * Replaces every assignment of the referencing record with the selected values. It returns
     * true only when the server accepted the batch and, for tables that are not online, the local
     * store was updated. Every failure is logged and returns false.
     */
    private boolean persistAssignment(Object referencingObject, Object[] selectedObjects) {
        try {
            //STEP A1: obtain the target lovBeans
            //lovBean.getOutputFieldName() sometimes is null; the following statement is a trick to solve this problem
            String lovOutputFieldName = (lovBean.getOutputFieldName() != null) ? lovBean.getOutputFieldName() : lovBean.getSelectingFieldNames()[0];
            // STEP A2: deal with individually distinct REC_KEY
            final long now = System.currentTimeMillis();
            //STEP A3: prepare the list of entities to be persisted
            final List<Object> entitiesToPersist = new ArrayList<Object>();
            //STEP A4: transform them
            for (Object selectedObject : selectedObjects) {
                // The assigning class needs a public no-arg constructor. Its temporary recKey is
                // -(now + index), so with now = 1000 three selections get -1000, -1001 and -1002.
                // These negative keys are distinct within the batch and are later matched to
                // server keys.
                Object entityToPersist = assigningTemplateClass.newInstance();
                //note the negative value of REC_KEY
                PropertyUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, new BigDecimal(- (now + entitiesToPersist.size())));
                //assign MAS_REC_KEY: REC_KEY of referencingObject 
                BeanUtils.setProperty(entityToPersist, PROPERTY_MAS_REC_KEY, PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY));
                //assign mainRecKey: REC_KEY of referencingObject as well as masRecKey
                BeanUtils.setProperty(entityToPersist, PROPERTY_MAIN_REC_KEY, PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY));
                //note whether orgId is needed
                Map meta = PropertyUtils.describe(entityToPersist);
                // orgId is set only on template classes that expose that property, so the same
                // code serves tables with and without it.
                if (meta.containsKey(PROPERTY_ORG_ID)) {
                    BeanUtils.setProperty(entityToPersist, PROPERTY_ORG_ID, applicationHome.getOrgId());
                }
                //assign other fields
                if (assigningFieldNames.length == 1 && assigningFieldNames[0].equals(lovOutputFieldName)) {
                    //selectedObject is the expected object
                    BeanUtils.setProperty(entityToPersist, assigningFieldNames[0], selectedObject);
                } else {
                    //selectedObject is the key to another lov record
                    Object lovRecord = getLOVRecord(lovOutputFieldName, selectedObject);
                    //copy properties
                    for (String assigningFieldName : assigningFieldNames) {
                        // A null lovRecord, meaning the value did not resolve to exactly one row,
                        // makes this read throw. The whole assignment then returns false instead
                        // of storing a partial row.
                        Object propertyValue = PropertyUtils.getProperty(lovRecord, assigningFieldName);
                        BeanUtils.setProperty(entityToPersist, assigningFieldName, propertyValue);
                    }
                }
                //add entity to the local list
                entitiesToPersist.add(entityToPersist);
            }
            //STEP A5: obtain the existing entities (for future removal) and save them
            //build master and branch sql statement
            final StringBuilder stringBuilder = new StringBuilder();
            //master
            if (stringBuilder.length() != 0) {
                stringBuilder.append(AND);
            }
            // The delete clause targets every old row of this referencing record. For recKey 123
            // it reads as the database column name for masRecKey, " = ", then '123', with the
            // value quoted by wrap.
            stringBuilder.append(StyleConvertor.toDatabaseStyle(PROPERTY_MAS_REC_KEY));
            stringBuilder.append(EQUAL_TO);
            stringBuilder.append(wrap(PropertyUtils.getProperty(referencingObject, PROPERTY_REC_KEY)));
            //branch
            Map meta = PropertyUtils.describe(assigningTemplateClass.newInstance());
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                stringBuilder.append(AND);
                stringBuilder.append(StyleConvertor.toDatabaseStyle(PROPERTY_ORG_ID));
                stringBuilder.append(EQUAL_TO);
                // The org id is appended unquoted, unlike the masRecKey value above.
                stringBuilder.append(applicationHome.getOrgId());
            }
            //write the entities to server and delete the old entities by criteria
            final ApplicationHome home = super.getApplicationHome();
            final String deletingTable = StyleConvertor.toDatabaseStyle(assigningTemplateClass.getSimpleName());
            final String deletingSQLWhereClause = stringBuilder.toString();
            // One call sends the new entities together with the table and where clause, so the
            // server both inserts the new rows and removes the old ones.
            final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(home.getCharset(), home.getAppCode(), home.getOrgId(), home.getLocId(), home.getUserId(), entitiesToPersist, deletingTable, deletingSQLWhereClause);
            // If the server is unreachable or answers negatively, the method returns false before
            // touching the local store.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                entitiesToPersist.clear();
                return false;
            }
            //sync key generated by server with entities with temporary REC_KEY
            for (Object entityToPersist : entitiesToPersist) {
                // The response maps each temporary key string, such as "-1000", to the key the
                // server assigned. A key missing from the response leaves newRecKeyString null.
                String oldRecKeyString = BeanUtils.getProperty(entityToPersist, PROPERTY_REC_KEY);
                String newRecKeyString = responseProperties.getProperty(oldRecKeyString);
                BeanUtils.setProperty(entityToPersist, PROPERTY_REC_KEY, newRecKeyString);
            }
            //try to sync the local entity store
            String sql = "SELECT * FROM " + deletingTable + " WHERE " + deletingSQLWhereClause;
            // Online tables have no local copy, so nothing is read or removed. Otherwise the local
            // rows matching the same where clause are replaced by the newly keyed entities.
            List entitiesToRemove = (assigningTableIsOnline) ? Collections.EMPTY_LIST : EpbApplicationUtility.getEntityBeanResultList(assigningTemplateClass, sql, Collections.EMPTY_LIST);
            boolean locallyPersisted = (assigningTableIsOnline) ? true : EpbApplicationUtility.removeAndPersistEntityBeanWithRecKey(entitiesToRemove, entitiesToPersist);
            entitiesToPersist.clear();
            entitiesToRemove.clear();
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
     * Builds one equality criterion for each requested field that exists as a bean property on the
     * record, typed by that property's type. Names the record lacks are skipped. Any error is
     * logged and returns null.
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String[] fieldNames) {
        try {
            Class referencingTemplateClass = recordObject.getClass();
            //prepare Map<String, PropertyDescriptor>
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(referencingTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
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
            CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }
    }


    /**
     * Builds a criterion on transformedFieldName using the value and type of boundFieldName.
     * Example: recKey 123 on the referencing object gives masRecKey = 123. It adds a raw "ORG_ID =
     * ?" item bound to the current org id when the assigning class has orgId, and returns null on
     * any error.
     */
    private CriteriaItem[] getCriteriaItems(Object recordObject, String boundFieldName, String transformedFieldName) {
        try {
            Class referencingTemplateClass = recordObject.getClass();
            //prepare Map<String, PropertyDescriptor>
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(referencingTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            if (fieldNameToPropertyDescriptor.containsKey(boundFieldName)) {
                //criteria on transformedFieldName with the value of boundFieldName
                Class type = fieldNameToPropertyDescriptor.get(boundFieldName).getPropertyType();
                Object value = PropertyUtils.getProperty(recordObject, boundFieldName);
                CriteriaItem criteriaItem = new CriteriaItem(transformedFieldName, type);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(value);
                criteriaItems.add(criteriaItem);
            }
            //restrict to the current organization if the assigning table has orgId
            Object entityToPersist = assigningTemplateClass.newInstance();
            Map meta = PropertyUtils.describe(entityToPersist);
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
                orgIdCriteriaItem.addValue(applicationHome.getOrgId());
                criteriaItems.add(orgIdCriteriaItem);
            }
            CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
            fieldNameToPropertyDescriptor.clear();
            criteriaItems.clear();
            return criteriaItemArray;
        } catch (Throwable throwable) {
            LOG.error("error getting criteria items", throwable);
            return null;
        }
    }


    /**
     * Quotes a value as a SQL literal and doubles any embedded single quotes: O'Hara becomes
     * 'O''Hara', and null becomes ''.
     */
    private String wrap(Object objectToWrap) {
        if (objectToWrap == null) {
            return SINGLE_QUOTE + SINGLE_QUOTE;
        }
        return SINGLE_QUOTE + objectToWrap.toString().replace(SINGLE_QUOTE, DOUBLE_QUOTES) + SINGLE_QUOTE;
    }


    /**
     * Takes the block by index instead of a Block object. Like the next constructor, it treats the
     * assigning table as not online, so persistAssignment also syncs the local store.
     */
    @Deprecated
    public PbAssignAction(View compoundView, int blockViewIndex, Properties clientConfig, Class assigningTemplateClass, String[] assigningFieldNames, LOVBean lovBean) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        this.assigningTableIsOnline = false;
        //resolve block description
        String blockName = assigningTemplateClass.getSimpleName();
        // The block description comes from the client config when one is given. Otherwise it comes
        // from the common config, which is loaded for this lookup and cleared afterwards.
        if (this.clientConfig != null) {
            assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        postInit();
    }


    /**
     * Same setup as the deprecated constructor, but it takes the Block directly; the assigning
     * table again counts as not online.
     */
    public PbAssignAction(View compoundView, Block block, Properties clientConfig, Class assigningTemplateClass, String[] assigningFieldNames, LOVBean lovBean) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        this.assigningTableIsOnline = false;
        //resolve block description
        String blockName = assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        postInit();
    }


    /**
     * When assigningTableIsOnline is true, persistAssignment writes only through the server and
     * skips the local store.
     */
    public PbAssignAction(View compoundView, Block block, Properties clientConfig, Class assigningTemplateClass, String[] assigningFieldNames, LOVBean lovBean, boolean assigningTableIsOnline) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        this.assigningTemplateClass = assigningTemplateClass;
        this.assigningFieldNames = assigningFieldNames;
        this.lovBean = lovBean;
        this.assigningTableIsOnline = assigningTableIsOnline;
        //resolve block description
        String blockName = assigningTemplateClass.getSimpleName();
        if (this.clientConfig != null) {
            assigningTemplateDescription = PropertyUtility.getBlockDescription(this.clientConfig, blockName);
        } else {
            Properties commonConfig = ConfigUtility.loadCommonConfig();
            assigningTemplateDescription = PropertyUtility.getBlockDescription(commonConfig, blockName);
            commonConfig.clear();
        }
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(PbAssignAction.class);
    //***********************
    //constant START
    //***********************
    private static final String CONNECTOR = " ";
    private static final String EMPTY_STRING = "";
    private static final String SINGLE_QUOTE = "'";
    /**
     * Two single quotes, the SQL escape wrap uses for a quote inside a literal.
     */
    private static final String DOUBLE_QUOTES = "''";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Preferred size in pixels of the progress bar, which in turn sizes the packed progress
     * dialog.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private static final String AND = " AND ";
    private static final String EQUAL_TO = " = ";
    //***********************
    //constant END
    //***********************
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Resolved once in the constructor and used as the suffix of the action name.
     */
    private final String assigningTemplateDescription;
    private final Properties clientConfig;
    private final Class assigningTemplateClass;
    /**
     * Properties copied into each new entity. When it is a single name equal to the LOV output
     * field, the selected value is stored directly; otherwise the values are copied from a LOV
     * row.
     */
    private final String[] assigningFieldNames;
    private final LOVBean lovBean;
    private final boolean assigningTableIsOnline;
    /**
     * Set at the start of each act call and read by persistAssignment and getCriteriaItems for the
     * org id, so those helpers depend on act having run first.
     */
    private ApplicationHome applicationHome;
}
