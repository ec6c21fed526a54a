package com.solrolin.epbtls;

import com.bririren.ap.TreeUploadData;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailSetting;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbtls.internal.AssembledQueryPackage;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.internal.WhereClauseCollector;
import com.solrolin.epbtls.module.CascadingModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Static facade over the helper classes of this package. Every method builds a fresh helper for
 * its single call, so no state is kept between calls and the class holds no fields of its own.
 * Overloads differ only in which arguments they fill with null, false or -1 before handing off.
 */
public class EpbApplicationUtility {
    
    /**
     * Sets the title of a container, built from an application home variable.
     * @param container The container whose title is to be set.
     * @param applicationHomeVariable The application home variable to build the title from.
     */
    public static void setApplicationTitle(final Container container, final ApplicationHomeVariable applicationHomeVariable) {
        // Delegates the title building and the setting to ApplicationTitleSetter.
        new ApplicationTitleSetter().setApplicationTitle(container, applicationHomeVariable);
    }
    
    
    /**
     * Assembles the application title from an application home variable and returns it.
     * @param applicationHomeVariable The application home variable to build the title from.
     * @return Returns the application title.
     */
    public static String buildApplicationTitleString(final ApplicationHomeVariable applicationHomeVariable) {
        // Returns the title string only. No container is touched.
        return new ApplicationTitleSetter().buildApplicationTitleString(applicationHomeVariable);
    }
    
    
    /**
     * Refreshes the binding targets in the group from the source object.
     */
    public static void refreshBeansBindingTarget(final Object sourceObject, final BindingGroup bindingGroup) {
        new BeansBindingTargetRefresher().refreshBeansBindingTarget(sourceObject, bindingGroup);
    }
    
    
    /**
     * Writes the binding target values back to the source object.
     */
    public static void saveBeansBindingSource(final Object sourceObject, final BindingGroup bindingGroup) {
        new BeansBindingSourceSaver().saveBeansBindingSource(sourceObject, bindingGroup);
    }
    
    
    /**
     * Assembles a task pane and a panel together.
     * @param taskPane The task pane.
     * @param panel The panel that wants to assemble into a task pane together.
     */
    public static void assembleTaskPaneAndPanel(final JXTaskPane taskPane, final JPanel panel) {
        // Puts the panel into the task pane through TaskPaneAndPanelAssembler.
        new TaskPaneAndPanelAssembler().assembleTaskPaneAndPanel(taskPane, panel);
    }
    
    
    /**
     * Copies from source into target. The argument order matters.
     */
    public static void copyApplicationHomeVariable(final ApplicationHomeVariable source, final ApplicationHomeVariable target) {
        new ApplicationHomeVariableCopier().copyApplicationHomeVariable(source, target);
    }
    
    
    /**
     * Copies the entries of source into target.
     */
    public static void copyParameters(final Map<String, Object> source, final Map<String, Object> target) {
        new ParametersCopier().copyParameters(source, target);
    }
    
    
    @Deprecated
    public static EpbApplication callEpbApplication(final String appCode, final Map<String, Object> parameterMap) {
        // The defaults are deferSettingParameters true, presentAsDialog false and no application
        // home variable. With true, the caller has to set the parameter map on the returned
        // application itself.
        return callEpbApplication(appCode, parameterMap, true, false, null);
    }
    
    
    public static EpbApplication callEpbApplication(final String appCode, final Map<String, Object> parameterMap, final ApplicationHomeVariable applicationHomeVariable) {
        // Deferral is on and dialog mode is off. Only the home variable is forwarded.
        return callEpbApplication(appCode, parameterMap, true, false, applicationHomeVariable);
    }
    
    
    @Deprecated
    public static EpbApplication callEpbApplication(final String appCode, final Map<String, Object> parameterMap, final boolean deferSettingParameters) {
        // Dialog mode is off and the home variable is null.
        return callEpbApplication(appCode, parameterMap, deferSettingParameters, false, null);
    }
    
    
    public static EpbApplication callEpbApplication(final String appCode, final Map<String, Object> parameterMap, final boolean deferSettingParameters, final ApplicationHomeVariable applicationHomeVariable) {
        // Dialog mode is off. The caller's deferral choice and home variable are forwarded.
        return callEpbApplication(appCode, parameterMap, deferSettingParameters, false, applicationHomeVariable);
    }
    
    
    @Deprecated
    public static EpbApplication callEpbApplication(final String appCode, final Map<String, Object> parameterMap, final boolean deferSettingParameters, final boolean presentAsDialog) {
        // The home variable is null. Use the overload with an ApplicationHomeVariable to supply
        // one.
        return callEpbApplication(appCode, parameterMap, deferSettingParameters, presentAsDialog, null);
    }
    
    
    /**
     * Opens a new EPB application.
     * @param appCode
     * The code of the application to open.
     * @param parameterMap
     * Parameter denotes the parameter map to pass to the new window.
     * @param deferSettingParameters
     * If true, it will be the responsibility of the caller to call
     * {@link EpbApplication#setParameterMap(java.util.Map) } to set the parameter map of the
     * new application.
     * If false, the new application will automatically get its parameter map set after initialization.
     * @param presentAsDialog
     * Whether the new application is presented as a dialog.
     * @param applicationHomeVariable
     * The application home variable to use for the new application.
     * @return 
     * Returns the newly opened EPB application.
     */
    public static EpbApplication callEpbApplication(final String appCode, final Map<String, Object> parameterMap, final boolean deferSettingParameters, final boolean presentAsDialog, final ApplicationHomeVariable applicationHomeVariable) {
        // All the other callEpbApplication overloads end here.
        return new EpbApplicationInvoker().invokeEpbApplication(appCode, parameterMap, deferSettingParameters, presentAsDialog, applicationHomeVariable);
    }
    
    
    /**
     * Retrieves the epb application stored in an internal frame.
     * @param internalFrame The internal frame holding the application.
     * @return 
     * Returns the epb application retrieved from the internal frame.
     */
    @Deprecated
    public static EpbApplication retrieveEpbApplication(final JInternalFrame internalFrame) {
        // Gets the application held by the given internal frame.
        return new EpbApplicationInvoker().retrieveEpbApplication(internalFrame);
    }
    
    
    public static boolean runTransferServiceChannel2(final String userId) {
        // Returns the runner's success flag.
        return new TransferServiceChannel2Runner().runTransferServiceChannel2(userId);
    }
    
    
    public static boolean runTransferServiceChannel3(final String userId, final String bigTaskKey, final int estimatedNumberOfTasks, final boolean silent) {
        // The silent flag is forwarded unchanged.
        return new TransferServiceChannel3Runner().runTransferServiceChannel3(userId, bigTaskKey, estimatedNumberOfTasks, silent);
    }
    
    
    public static boolean runTransferServiceChannel3(final String userId, final String bigTaskKey, final int estimatedNumberOfTasks) {
        // Defaults silent to false.
        return new TransferServiceChannel3Runner().runTransferServiceChannel3(userId, bigTaskKey, estimatedNumberOfTasks, false);
    }
    
    
    @Deprecated
    public static void exportTable(final JTable table, final String userId, final String appCode, final String charset) {
        // The cached query, its parameters and the entity list are all null here, so only the
        // table itself is available to the exporter.
        new TableExporter().exportTable(null, null, null, table, userId, appCode, charset);
    }
    
    
    @Deprecated
    public static void exportTable(final String cachedJpqlQueryString, final List cachedParameterList, final List entityInstanceList, final JTable table, final String userId, final String appCode, final String charset) {
        // Forwards the cached query data so the exporter can use it.
        new TableExporter().exportTable(cachedJpqlQueryString, cachedParameterList, entityInstanceList, table, userId, appCode, charset);
    }
    
    
    public static void exportFullTableFromLocal(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String jpqlQueryString, final List parameterList) {
        // Exports using the local JPQL query and its parameters.
        new FullTableExporter().exportFullTableFromLocal(table, tableBinding, entityClass, applicationHomeVariable, jpqlQueryString, parameterList);
    }
    
    
    public static void exportFullTableFromServer(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities, final String[] nvlValues, final String[] orderByColumnNames, final boolean[] orderByColumnSortings) {
        // The server export takes either the column-based criteria or a complete embedded SQL
        // string. This overload supplies the arrays and leaves the SQL null.
        new FullTableExporter().exportFullTableFromServer(table, tableBinding, entityClass, applicationHomeVariable, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, null);
    }
    
    
    public static void exportFullTableFromServer(final JXTable table, final JTableBinding tableBinding, final Class entityClass, final ApplicationHomeVariable applicationHomeVariable, final String completeEmbeddedSqlForOracle) {
        // This overload supplies only the complete SQL. Every criteria and ordering array is
        // passed as null.
        new FullTableExporter().exportFullTableFromServer(table, tableBinding, entityClass, applicationHomeVariable, null, null, null, null, null, null, null, completeEmbeddedSqlForOracle);
    }
    
    
    public static AssembledQueryPackage getAssembledQueryPackage(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities) {
        // The ORDER BY arrays are null, so the assembled query carries no sorting.
        return new QueryPackageAssembler().getAssembledQueryPackage(entityClass, columnNames, operators, columnValues, nullities, null, null);
    }
    
    
    /**
     * Assembles the information for a jpql query of given the entity class,
     * column names, column values, operators, nullities and sort information.
     * 
     * @param entityClass
     * The entity class to query.
     * 
     * @param whereColumnNames 
     * A string array representing the entity instance variable names
     * used in the WHERE clause.
     * 
     * @param whereClauseOperators
     * A string array representing the operator for each querying instance variable.
     * 
     * @param whereClauseColumnValues
     * An object array representing the value for each instance variable.
     * 
     * @param nullities
     * A boolean array indicating which value is null and which value is not null.
     * 
     * @param orderByClauseColumnNames
     * A string array representing the sortable columns.
     * 
     * @param orderByClauseOrderings
     * A boolean array representing the ordering of each sortable column.
     * 
     * @return 
     * Returns an AssembledQueryPackage holding the jpql command
     * and its parameter values.
     */
    public static AssembledQueryPackage getAssembledQueryPackage(final Class entityClass, final String[] whereColumnNames, final String[] whereClauseOperators, final Object[] whereClauseColumnValues, final boolean[] nullities, final String[] orderByClauseColumnNames, final boolean[] orderByClauseOrderings) {
        // The where-clause arrays are matched by index. The ordering arrays are matched by index
        // with each other.
        return new QueryPackageAssembler().getAssembledQueryPackage(entityClass, whereColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, orderByClauseColumnNames, orderByClauseOrderings);
    }
    
    
    public static void applyUiProperties(final String userId, final Translatable translatable) {
        // The bundle returned by the applier is discarded. Use applyAndGetUiProperties to keep it.
        new UiPropertiesApplier2().applyUiProperties(userId, translatable);
    }
    
    
    public static ResourceBundle applyAndGetUiProperties(final String userId, final Translatable translatable) {
        // Makes the same call as applyUiProperties but returns the resulting bundle.
        return new UiPropertiesApplier2().applyUiProperties(userId, translatable);
    }
    
    
    public static void applyUiProperties(final String userId, final EpbApplication epbApplication) {
        // The bundle returned for the application is discarded here.
        new UiPropertiesApplier2().applyUiProperties(userId, epbApplication);
    }
    
    
    public static ResourceBundle applyAndGetUiProperties(final String userId, final EpbApplication epbApplication) {
        // Makes the same call as the void overload and returns the bundle.
        return new UiPropertiesApplier2().applyUiProperties(userId, epbApplication);
    }
    
    
    public static ResourceBundle getUiProperties(final String appCode, final String windowId, final String charset, final String userId) {
        // Only appCode, charset and userId reach the applier.
        return new UiPropertiesApplier2().getUiProperties(appCode, charset, userId);
    }
    
    
    public static void setCustomizedColumnControl(final JXTable customizingTable) {
        // No application is given, so the column control is set up from the table alone.
        new CustomizedColumnControlSetter().setCustomizedColumnControl(null, customizingTable);
    }
    
    
    public static void setCustomizedColumnControl(final EpbApplication epbApplication, final JXTable customizingTable) {
        // The application is forwarded along with the table.
        new CustomizedColumnControlSetter().setCustomizedColumnControl(epbApplication, customizingTable);
    }
    
    
    /**
     * Asks the database for new rec keys and fills them in.
     * 
     * @param charset
     * The charset.
     * 
     * @param topmostCascadingModules
     * An array of cascading modules to compute rec keys for
     * them and any of their contained children recursively.
     * 
     * @param referenceObject
     * The reference object to set the rec keys for.
     * 
     * @return 
     * Returns true on success.
     */
    public static boolean replenishRecKey(final String charset, final CascadingModule[] topmostCascadingModules, final Object referenceObject) {
        // Walks the given top-level modules and their children, and reports success as a boolean.
        return new RecKeyReplenisher().replenishRecKey(charset, topmostCascadingModules, referenceObject);
    }
    
    /**
     * Assembles a list of tree upload data from a list of cascading modules and
     * a reference object. The reference object is used as values for the reference
     * columns of the cascading modules.
     * 
     * @param headerEntityInstance
     * An entity instance the header of this tree upload data.
     * 
     * @param topmostCascadingModules
     * An array of cascading modules to process.
     * 
     * @param referenceOject
     * The reference object to use as reference values in the
     * cascading modules.
     * 
     * @return 
     * Returns a list of assembled tree upload data.
     */
    public static List<TreeUploadData> assembleTreeUploadData(final Object headerEntityInstance, final CascadingModule[] topmostCascadingModules, final Object referenceOject) {
        // The reference object supplies the values for the modules' reference columns.
        return new TreeUploadDataAssembler().assembleTreeUploadData(headerEntityInstance, topmostCascadingModules, referenceOject);
    }
    
    /**
     * Assembles a list of tree upload data from a list of cascading modules and
     * a map of reference column to value mapping.
     * 
     * @param headerEntityInstance
     * An entity instance the header of this tree upload data.
     * 
     * @param topmostOnlineCascadingModules
     * An array of cascading modules to process.
     * 
     * @param referenceColumnToValueMapping
     * A map of reference column to value mapping.
     * 
     * @return 
     * Returns a list of assembled tree upload data.
     */
    public static List<TreeUploadData> assembleTreeUploadData(final Object headerEntityInstance, final OnlineCascadingModule[] topmostOnlineCascadingModules, final Map<String, Object> referenceColumnToValueMapping) {
        // The map supplies the reference column values for the online modules.
        return new TreeUploadDataAssembler().assembleTreeUploadData(headerEntityInstance, topmostOnlineCascadingModules, referenceColumnToValueMapping);
    }
    
    
    public static void applyLazyBindingBehaviour(final EpbApplication application, final BindingGroup bindingGroup) {
        // Applies the lazy binding behaviour to the group for the given application.
        new LazyBindingBehaviourApplier().applyLazyBindingBehaviour(application, bindingGroup);
    }
    
    
    public static Binding findBinding(final Object targetObject, final BindingGroup bindingGroup) {
        // Looks up the binding whose target is the given object.
        return new BindingFinder().findBinding(targetObject, bindingGroup);
    }
    
    
    /**
     * Checks whether a user is privileged to a privilege of a certain application
     * at the current active location.
     * @param userId
     * The user whose privilege is to be checked.
     * @param appCode
     * The application code.
     * @param priId
     * The privilege id.
     * @return 
     * Returns true if the user has the privilege.
     */
    @Deprecated
    public static boolean checkPrivilege(final String userId, final String appCode, final String priId) {
        // The location comes from EpbSharedObjects.getLocId() at the moment of the call, so the
        // answer follows whichever location is active then.
        return BusinessUtility.checkPrivilege(userId, EpbSharedObjects.getLocId(), appCode, priId);
    }
    
    
    /**
     * Checks whether a user is privileged to a privilege of a certain application
     * at the specified location id.
     * @param userId
     * The user whose privilege is to be checked.
     * @param locId
     * The location id.
     * @param appCode
     * The application code.
     * @param priId
     * The privilege id.
     * @return 
     * Returns true if the user has the privilege.
     */
    @Deprecated
    public static boolean checkPrivilege(final String userId, final String locId, final String appCode, final String priId) {
        // Checks against the location given by the caller, not the current active one.
        return BusinessUtility.checkPrivilege(userId, locId, appCode, priId);
    }
    
    
    /**
     * Fills and returns a next available line number for a list of document detail
     * entity instances that resemble a document tail.
     * @param entityInstanceList A list of document detail entity instances representing
     * a document tail.
     * @return Returns a next available line number.
     */
    public static BigDecimal fillAndGetDocumentLineNo(final List entityInstanceList) {
        // Passing true fills line numbers. fillAndGetDocumentItemNo uses the same helper with
        // false to fill item numbers instead.
        return new DocumentLineNoManipulator().fillAndGetDocumentLineNo(entityInstanceList, true);
    }
    
    
    /**
     * Fills and returns a next available item number for a list of document detail
     * entity instances that resemble a document tail.
     * @param entityInstanceList A list of document detail entity instances representing
     * a document tail.
     * @return Returns a next available item number.
     */
    public static BigDecimal fillAndGetDocumentItemNo(final List entityInstanceList) {
        // Passing false selects item numbers. The list handling is otherwise the same as for line
        // numbers.
        return new DocumentLineNoManipulator().fillAndGetDocumentLineNo(entityInstanceList, false);
    }
    
    
    /**
     * Returns the listeners that were detached, keyed by binding. Keep this map and give it to
     * turnOnUiTriggers to reattach them. Without it, the triggers stay off.
     */
    public static Map<Binding, List<UiTriggerBindingListener>> turnOffUiTriggers(final BindingGroup bindingGroup, final Object originator) {
        return new UiTriggersSwitcher().turnOffUiTriggers(bindingGroup, originator);
    }
    
    
    /**
     * Expects the map returned by turnOffUiTriggers for the same binding group.
     */
    public static void turnOnUiTriggers(final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping) {
        new UiTriggersSwitcher().turnOnUiTriggers(bindingToListenersMapping);
    }
    
    
    /**
     * Duplicates a document identified by the first entity instance in
     * a document tail list.
     * @param applicationHomeVariable A library class instance carrying
     * values for any variables like orgId, locId, userId, appId, charset.
     * @param entityInstanceList A list of entities to represent a document
     * tail, that is, each element in the list resembles an item of the tail.
     * @param table The table for display of the document tail.
     * @param bindingGroup The binding group that bridges the JXTable with its
     * table binding.
     */
    public static void duplicateDocument(final ApplicationHomeVariable applicationHomeVariable, final List entityInstanceList, final JXTable table, final BindingGroup bindingGroup) {
        // Works from the first element of the list, as the documentation above describes.
        new DocumentDuplicator().duplicateDocument(applicationHomeVariable, entityInstanceList, table, bindingGroup);
    }
    
    
    public static String duplicateDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableName, final EpbTableModel epbTableModel) {
        // Returns the string produced by the duplicator.
        return new DocumentDuplicator().duplicateDocument(applicationHomeVariable, tableName, epbTableModel);
    }
    
    
    public static String duplicateDocument(final ApplicationHomeVariable applicationHomeVariable, final String srcDocId, final String recKeyString, final Date duplicateDate) {
        // Duplicates the source document identified by its id and rec key string onto the given
        // date.
        return new DocumentDuplicator().duplicateDocument(applicationHomeVariable, srcDocId, recKeyString, duplicateDate);
    }
    
    
    /**
     * Copies a document identified by the first entity instance in
     * a document tail list.
     * @param applicationHomeVariable A library class instance carrying
     * values for any variables like orgId, locId, userId, appId, charset.
     * @param entityInstanceList A list of entities to represent a document
     * tail, that is, each element in the list resembles an item of the tail.
     * @param table The table for display of the document tail.
     * @param entityClass The class to which the entity instances belong.
     * @param bindingGroup The binding group that bridges the JXTable with its
     * table binding.
     */
    public static void copyDocument(final ApplicationHomeVariable applicationHomeVariable, final List entityInstanceList, final JXTable table, final Class entityClass, final BindingGroup bindingGroup) {
        // Works from the first element of the list, as the documentation above describes.
        new DocumentCopier().copyDocument(applicationHomeVariable, entityInstanceList, table, entityClass, bindingGroup);
    }
    
    
    public static String copyDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableName, final EpbTableModel epbTableModel) {
        // Returns the string produced by the copier.
        return new DocumentCopier().copyDocument(applicationHomeVariable, tableName, epbTableModel);
    }
    
    
    /**
     * Applies scalability to a table.
     * @param table The table to scale.
     * @param entityInstanceList The list of entity instances that fill
     * the table.
     * @param entityClass The class to which the list of entity instances belong.
     */
    public static void applyScalabilityToTable(final JXTable table, final List entityInstanceList, final Class entityClass) {
        // Scales the table using the entity list and class given.
        new TableScalabilityApplier().applyScalabilityToTable(table, entityInstanceList, entityClass);
    }
    
    
    public static void printDocument(final ApplicationHomeVariable applicationHomeVariable, final List entityInstanceList) {
        // Prints from the entity list.
        new DocumentPrinter().printDocument(applicationHomeVariable, entityInstanceList);
    }
    
    
    public static void printDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableName, final EpbTableModel epbTableModel) {
        // Prints from the named table and its model.
        new DocumentPrinter().printDocument(applicationHomeVariable, tableName, epbTableModel);
    }
    
    
    public static void printDocumentFromLog(final ApplicationHomeVariable logApplicationHomeVariable, final EpbTableModel logTableModel) {
        // Prints using the log variable and the log table model.
        new LogDocumentPrinter().printDocumentFromLog(logApplicationHomeVariable, logTableModel);
    }
    
    
    /**
     * Forces a triggering of the data in an incoming table.
     * 
     * @param table 
     * The table to trigger.
     * 
     * @param entityInstanceList
     * The list of entity instances that will be used
     * to manipulate rows in the table during the triggering action.
     */
    public static void forceTriggerTable(final JXTable table, final List entityInstanceList) {
        // Uses the entity list to manipulate the table rows while triggering.
        new TableTriggerer().forceTriggerTable(table, entityInstanceList);
    }
    
    
    /**
     * Gets necessary information from other tables for one document line.
     * @param applicationHomeVariable The application home variable.
     * @param masterEntityInstance The document master entity instance.
     * @param detailEntityInstance The document line entity instance.
     * @param callerEpbApplication The calling application.
     */
    public static void getRelatedInformationForDocumentLine(final ApplicationHomeVariable applicationHomeVariable, final Object masterEntityInstance, final Object detailEntityInstance, final EpbApplication callerEpbApplication) {
        // Fills the related fields for one line, with the master given as context.
        new DocumentLineRelatedInformationGetter().getRelatedInformationForDocumentLine(applicationHomeVariable, masterEntityInstance, detailEntityInstance, callerEpbApplication);
    }
    
    
    public static void getRelatedInformationForDocumentHead(final ApplicationHomeVariable applicationHomeVariable, final Object masterEntityInstance, final EpbApplication callerEpbApplication) {
        // Both popType and popMessage are null.
        new DocumentHeadRelatedInformationGetter().getRelatedInformationForDocumentHead(applicationHomeVariable, masterEntityInstance, callerEpbApplication, null, null);
    }
    
    
    public static void getRelatedInformationForDocumentHead(final ApplicationHomeVariable applicationHomeVariable, final Object masterEntityInstance, final EpbApplication callerEpbApplication, final String popType) {
        // popMessage is null. Only popType is forwarded.
        new DocumentHeadRelatedInformationGetter().getRelatedInformationForDocumentHead(applicationHomeVariable, masterEntityInstance, callerEpbApplication, popType, null);
    }
    
    
    public static void getRelatedInformationForDocumentHead(final ApplicationHomeVariable applicationHomeVariable, final Object masterEntityInstance, final EpbApplication callerEpbApplication, final String popType, final String popMessage) {
        // Forwards both popType and popMessage.
        new DocumentHeadRelatedInformationGetter().getRelatedInformationForDocumentHead(applicationHomeVariable, masterEntityInstance, callerEpbApplication, popType, popMessage);
    }
    
    
    public static void getRelatedInformationForVip(final ApplicationHomeVariable applicationHomeVariable, final String vipId, final EpbApplication callerEpbApplication) {
        // Fetches the related information for the VIP id given.
        new VipRelatedInformationGetter().getRelatedInformationForVip(applicationHomeVariable, vipId, callerEpbApplication);
    }
    
    
    public static String getEncodedPassword(final String originalPassword) {
        // Returns the encoder's result for the password.
        return new PasswordEncoder().getEncodedPassword(originalPassword);
    }
    
    
    /**
     * Sends a formatted message for an EPB wizard.
     * @param formattedMessage A formatted message that complies to the general
     * data template for an EPB wizard.
     * @param callerEpbApplication The caller of this method.
     */
    public static void sendFormattedMessageToWizard(final Map<String, Object> formattedMessage, final EpbApplication callerEpbApplication) {
        // Sends the message to the wizard on behalf of the calling application.
        new WizardFormattedMessageSender().sendFormattedMessageToWizard(formattedMessage, callerEpbApplication);
    }
    
    
    public static Icon getScaledStockImage(final String stkId, final JLabel containingLabel) {
        // The image is sized for the label that will hold it.
        return new ScaledStockImageGetter().getStockImage(stkId, containingLabel);
    }
    
    
    public static Icon getScaledSkuStockImage(final String skuId, final String stkId, final JLabel containingLabel) {
        // Looks the image up by SKU id and stock id.
        return new ScaledStockImageGetter().getSkuStockImage(skuId, stkId, containingLabel);
    }
    
    
    public static Icon getScaledSkuStockImage(final String skuId, final String pluId, final String stkId, final JLabel containingLabel) {
        // Adds the PLU id to the lookup key.
        return new ScaledStockImageGetter().getSkuStockImage(skuId, pluId, stkId, containingLabel);
    }
    
    
    public static Icon getScaledVipImage(final String vipId, final JLabel containingLabel) {
        // The image is sized for the label given.
        return new ScaledVipImageGetter().getVipImage(vipId, containingLabel);
    }
    
    
    public static String getStockImageFilePath(final String stkId) {
        // Returns a path, not an image.
        return new ScaledStockImageGetter().getStockImageFilePath(stkId);
    }
    
    
    public static String getStockImageFilePath(final String pluId, final String stkId, final String stkattr1, final String stkattr2) {
        // Returns a path by PLU id, stock id and the two stock attributes.
        return new ScaledStockImageGetter().getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
    }
    
    
    public static String getSkuStockImageFilePath(final String skuId, final String stkId) {
        // Returns a path by SKU id and stock id.
        return new ScaledStockImageGetter().getStockImageFilePath(skuId, stkId);
    }
    
    
    public static String getSkuStockImageFilePath(final String skuId, final String pluId, final String stkId) {
        // Returns a path by SKU, PLU and stock id.
        return new ScaledStockImageGetter().getStockImageFilePath(skuId, pluId, stkId);
    }
    
    
    public static String getVipImageFilePath(final String vipId) {
        // Returns a path, not an image.
        return new ScaledVipImageGetter().getVipImageFilePath(vipId);
    }
    
    
    /**
     * Gets a stock image with respect to a specific width and a specific height.
     * @param stkId The stock id.
     * @param proposedWidth The proposed width.
     * @param proposedHeight The proposed height.
     * @return 
     * Returns an Icon whose size adheres to the proposed width and height in the 
     * parameters.
     */
    @Deprecated
    public static Icon getScaledStockImage(final String stkId, final int proposedWidth, final int proposedHeight) {
        // The image is sized to the given width and height, not to a label.
        return new ScaledStockImageGetter().getStockImage(stkId, proposedWidth, proposedHeight);
    }
    
    
    /**
     * Gets a stock image.
     * @param stkId The stock id.
     * @return 
     * Returns the Icon of the stock.
     */
    public static Icon getStockImage(final String stkId) {
        // The stock image is not scaled to a label.
        return new ScaledStockImageGetter().getStockImage(stkId);
    }
    
    
    public static Icon getVipImage(final String vipId) {
        // The VIP image is not scaled to a label.
        return new ScaledVipImageGetter().getVipImage(vipId);
    }
    
    
    /**
     * Adjusts the source type of given number to string convertors.
     * It loops through all bindings in the binding group bound to a number property.
     * @param bindingGroup The binding group to manipulate.
     */
    public static void adjustNumberToStringConvertorSourceType(final BindingGroup bindingGroup) {
        // Adjusts only the bindings bound to number properties.
        new NumberToStringConvertorSourceTypeAdjuster().adjustNumberToStringConvertorSourceType(bindingGroup);
    }
    
    
    /**
     * Fills the bean fields of a given ApplicationHomeVariable.
     * @param applicationHomeVariable The application home variable to fill.
     * @param orgId The organization id.
     * @param locId The location id.
     * @param charset The charset.
     * @param userId The user id.
     * @param appCode The application code.
     */
    public static void initializeApplicationHomeVariable(final ApplicationHomeVariable applicationHomeVariable, final String orgId, final String locId, final String charset, final String userId, final String appCode) {
        // Writes the given ids into the variable passed in.
        new ApplicationHomeVariableInitializer().initializeApplicationHomeVariable(applicationHomeVariable, orgId, locId, charset, userId, appCode);
    }
    
    
    public static TableCellRenderer getAccurateTimeRenderer() {
        // Each call returns a new renderer instance.
        return new AccurateTimeRenderer();
    }
    
    
    /**
     * A pageIndex of -1 is passed wherever the caller gives none. The null arrays leave out
     * nullities, nvl values and ordering.
     */
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, null, null, null, -1);
    }
    
    
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities) {
        // Nullities are forwarded. The nvl values and ordering are null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, null, null, null, -1);
    }
    
    
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final String[] nvlValues) {
        // Nvl values are forwarded. The nullities and ordering are null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, nvlValues, null, null, -1);
    }
    
    
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities, final String[] nvlValues) {
        // Both nullities and nvl values are forwarded with no ordering.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, nvlValues, null, null, -1);
    }
    
    
    /**
     * This passes both nullities and nvl values as null and only forwards the ordering and paging
     * arguments.
     */
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final String[] orderByColumnNames, final boolean[] orderByColumnSortings, final int pageIndex) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, null, orderByColumnNames, orderByColumnSortings, pageIndex);
    }
    
    
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities, final String[] orderByColumnNames, final boolean[] orderByColumnSortings, final int pageIndex) {
        // The nvl values are null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, null, orderByColumnNames, orderByColumnSortings, pageIndex);
    }
    
    
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final String[] nvlValues, final String[] orderByColumnNames, final boolean[] orderByColumnSortings, final int pageIndex) {
        // The nullities are null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, nvlValues, orderByColumnNames, orderByColumnSortings, pageIndex);
    }
    
    
    public static String getAssembledSqlForOracle(final Class entityClass, final String[] columnNames, final String[] operators, final Object[] columnValues, final boolean[] nullities, final String[] nvlValues, final String[] orderByColumnNames, final boolean[] orderByColumnSortings, final int pageIndex) {
        // Every argument is forwarded.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, pageIndex);
    }
    
    
    public static String getAssembledSqlForOracle(final String tableName, final String[] selectClauseColumnNames, final String[] whereClauseColumnNames, final String[] whereClauseOperators, final Object[] whereClauseColumnValues, final boolean[] whereClauseNullities, final String[] whereClauseNvlValues, final String[] orderByClauseColumnNames, final boolean[] orderByClauseColumnSortings) {
        // This table-name form takes explicit SELECT columns instead of an entity class.
        return new OracleSqlAssembler().getAssembledSqlForOracle(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, whereClauseNvlValues, orderByClauseColumnNames, orderByClauseColumnSortings);
    }
    
    
    /**
     * This builds its SQL through getAssembledSql, which calls the Oracle assembler. The result is
     * identical to the table-name overload of getAssembledSqlForOracle.
     */
    @Deprecated
    public static String getAssembledSqlForPostgres(final String tableName, final String[] selectClauseColumnNames, final String[] whereClauseColumnNames, final String[] whereClauseOperators, final Object[] whereClauseColumnValues, final boolean[] whereClauseNullities, final String[] whereClauseNvlValues, final String[] orderByClauseColumnNames, final boolean[] orderByClauseColumnSortings) {
        return getAssembledSql(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, whereClauseNvlValues, orderByClauseColumnNames, orderByClauseColumnSortings);
    }
    
    
    /**
     * This produces the same string as getAssembledSqlForOracle with the same arguments.
     */
    @Deprecated
    public static String getAssembledSql(final String tableName, final String[] selectClauseColumnNames, final String[] whereClauseColumnNames, final String[] whereClauseOperators, final Object[] whereClauseColumnValues, final boolean[] whereClauseNullities, final String[] whereClauseNvlValues, final String[] orderByClauseColumnNames, final boolean[] orderByClauseColumnSortings) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, whereClauseNvlValues, orderByClauseColumnNames, orderByClauseColumnSortings);
    }
    
    
    @Deprecated
    public static List makeEntitiesFromRowSet(final OracleCachedRowSet oracleCachedRowSet, final Class prototype) {
        // Builds entities of the prototype class from the rows of the row set.
        return new RowSetToEntitiesConverter().makeEntitiesFromRowSet(oracleCachedRowSet, prototype);
    }
    
    
    /**
     * Gets the live opening balance of a certain account identified by
     * both an organization id and an account id.
     * @param orgId The organization id.
     * @param accId The account id.
     * @param date The date of the opening balance.
     * @return 
     * Returns the opening balance.
     */
    public static BigDecimal getLiveBankOpeningBalance(final String orgId, final String accId, final Date date) {
        // The balance is for the given organization, account and date.
        return new LiveBankOpeningBalanceGetter().getLiveBankOpeningBalance(orgId, accId, date);
    }
    
    
    /**
     * Sends an external email via a means other than the email wizard.
     * @param epMail The mail to send.
     * @param epMailSetting The mail setting to use.
     */
    public static void sendExternalEmail(final EpMail epMail, final EpMailSetting epMailSetting) {
        // Sends the mail with the given setting, without going through the email wizard.
        new ExternalEmailSender().sendExternalEmail(epMail, epMailSetting);
    }
    
    
    @Deprecated
    public static List getOnlineEnquiryResultList(final String sqlForOracle, final Class entityClass) {
        // Runs the Oracle SQL and maps the results to the entity class.
        return new OnlineEnquiryResultListGetter().getOnlineEnquiryResultList(sqlForOracle, entityClass);
    }
    
    
    public static JPanel getEnqsumShortCutControlPanel(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector) {
        // No backup where-clause collector is given.
        return new EnqsumShortCutControlPanelGetter().getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, null);
    }
    
    
    public static JPanel getEnqsumShortCutControlPanel(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final WhereClauseCollector backupWhereClauseCollector) {
        // The backup collector is forwarded, and the alternative app code is null.
        return new EnqsumShortCutControlPanelGetter().getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector);
    }
    
    
    public static JPanel getEnqsumShortCutControlPanel(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final WhereClauseCollector backupWhereClauseCollector, final String alternativePrivilegeControlAppCode) {
        // The alternative app code takes over privilege checking from the one in the home variable
        // when given; it is forwarded unchanged.
        return new EnqsumShortCutControlPanelGetter().getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector, alternativePrivilegeControlAppCode);
    }
    
    
    public static JButton getEnqsumLaunchButton(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector) {
        // The alternative privilege control app code is null.
        return new EnqsumLaunchButtonGetter().getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector, null);
    }
    
    
    public static JButton getEnqsumLaunchButton(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final String alternativePrivilegeControlAppCode) {
        // Forwards the alternative app code.
        return new EnqsumLaunchButtonGetter().getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
    }
    
    
    public static JButton getEnqbiLaunchButton(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector) {
        // Both the backup collector and the alternative app code are null.
        return new EnqbiLaunchButtonGetter().getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector, null, null);
    }
    
    
    public static JButton getEnqbiLaunchButton(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final WhereClauseCollector backupWhereClauseCollector) {
        // The alternative privilege control app code is null.
        return new EnqbiLaunchButtonGetter().getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector, null);
    }
    
    
    public static JButton getEnqbiLaunchButton(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final WhereClauseCollector backupWhereClauseCollector, final String alternativePrivilegeControlAppCode) {
        // Forwards both the backup collector and the alternative app code.
        return new EnqbiLaunchButtonGetter().getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector, alternativePrivilegeControlAppCode);
    }
    
    
    /**
     * Document function buttons are picked by position. Indices 0 to 9 are used in the order add,
     * edit, view, duplicate, copy, print, save, delete, cancel edit, import. Changing an index
     * here changes which button every caller gets.
     */
    public static JButton getAddDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(0);
    }
    
    
    public static JButton getEditDocumentButton() {
        // Index 1 is the edit button.
        return new DocumentFunctionButtonGetter().getButton(1);
    }
    
    
    public static JButton getViewDocumentButton() {
        // Index 2 is the view button.
        return new DocumentFunctionButtonGetter().getButton(2);
    }
    
    
    public static JButton getDuplicateDocumentButton() {
        // Index 3 is the duplicate button.
        return new DocumentFunctionButtonGetter().getButton(3);
    }
    
    
    public static JButton getCopyDocumentButton() {
        // Index 4 is the copy button.
        return new DocumentFunctionButtonGetter().getButton(4);
    }
    
    
    public static JButton getPrintDocumentButton() {
        // Index 5 is the print button.
        return new DocumentFunctionButtonGetter().getButton(5);
    }
    
    
    public static JButton getSaveDocumentButton() {
        // Index 6 is the save button.
        return new DocumentFunctionButtonGetter().getButton(6);
    }
    
    
    public static JButton getDeleteDocumentButton() {
        // Index 7 is the delete button.
        return new DocumentFunctionButtonGetter().getButton(7);
    }
    
    
    public static JButton getCancelEditDocumentButton() {
        // Index 8 is the cancel edit button.
        return new DocumentFunctionButtonGetter().getButton(8);
    }
    
    
    public static JButton getImportDocumentButton() {
        // Index 9 is the import button.
        return new DocumentFunctionButtonGetter().getButton(9);
    }
    
    
    /**
     * Master function buttons use their own index range from 0 to 4: add, edit, view, delete,
     * import. These indices do not line up with the document button indices.
     */
    public static JButton getAddMasterButton() {
        return new MasterFunctionButtonGetter().getButton(0);
    }
    
    
    public static JButton getEditMasterButton() {
        // Index 1 is the edit button.
        return new MasterFunctionButtonGetter().getButton(1);
    }
    
    
    public static JButton getViewMasterButton() {
        // Index 2 is the view button.
        return new MasterFunctionButtonGetter().getButton(2);
    }
    
    
    public static JButton getDeleteMasterButton() {
        // Index 3 is the delete button.
        return new MasterFunctionButtonGetter().getButton(3);
    }
    
    
    public static JButton getImportMasterButton() {
        // Index 4 is the import button.
        return new MasterFunctionButtonGetter().getButton(4);
    }
    
    
    public static boolean downloadDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, final Map<String, Object> columnToValueMapping) {
        // Downloads using a single column-to-value mapping.
        return new DocumentDownloader().downloadDocument(applicationHomeVariable, tableNameForLegacySupport, columnToValueMapping);
    }
    
    
    public static boolean downloadDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, final List<Map<String, Object>> columnToValueMappings) {
        // Downloads using a list of mappings.
        return new DocumentDownloader().downloadDocument(applicationHomeVariable, tableNameForLegacySupport, columnToValueMappings);
    }
    
    
    public static boolean synchronizeTable(final String tableName, final String whereClause) {
        // Synchronizes one table with one where clause.
        return new TableSynchronizer().synchronizeTable(tableName, whereClause);
    }
    
    
    public static boolean synchronizeTable(final List<String> tableNames, final List<String> whereClauses) {
        // The table names and where clauses are given as two lists.
        return new TableSynchronizer().synchronizeTable(tableNames, whereClauses);
    }
    
    
    /**
     * Supplies the user access control compatible sql and returns it.
     * @param originalSql The original sql.
     * @param applicationHomeVariable The application home variable.
     * @return
     * Returns the user access control compatible sql.
     */
    public static String getUserAccessControlCompatibleSql(final String originalSql, final ApplicationHomeVariable applicationHomeVariable) {
        // Returns the SQL adjusted for user access control.
        return new UserAccessControlCompatibleSqlGetter().getUserAccessControlCompatibleSql(originalSql, applicationHomeVariable);
    }
    
    
    public static Map<Component, Component> customizeSplitPane(final JSplitPane splitPane) {
        // Returns the component map produced by the customizer.
        return new SplitPaneCustomizer().customizeSplitPane(splitPane);
    }
    
    
    public static void playSound(final String audioClipFileName) {
        // Plays the named audio clip file.
        new SoundPlayer().playSound(audioClipFileName);
    }
    
    
    /**
     * Finds an entity bean with a given entity bean class and a rec key.
     * @param entityBeanClass The entity bean class.
     * @param recKey The rec key.
     * @return 
     * Returns the entity bean found, or null otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findEntityBeanWithRecKey(final Class<T> entityBeanClass, final Object recKey) {
        // Returns null when no bean is found, as the documentation above states.
        return (T) new DatabaseUtility().findEntityBeanWithRecKey(entityBeanClass, recKey);
    }
    
    
    /**
     * Gets a list of results from a query with given jpql command
     * and parameter list.
     * 
     * @param entityBeanClass
     * The entity bean class for which the resulting list will be built upon.
     * 
     * @param queryString
     * The jpql command to execute.
     * 
     * @param parameterList
     * A List of (prepared) parameter values to pass in the query.
     * 
     * @return 
     * Returns a List of entity beans of the given entity bean class.
     */
    public static List getEntityBeanResultList(final Class entityBeanClass, final String queryString, final List<Object> parameterList) {
        // A maxFetch of -1 is passed when the caller sets no limit.
        return new DatabaseUtility().getEntityBeanResultList(entityBeanClass, queryString, parameterList, -1);
    }
    
    
    public static List getEntityBeanResultList(final Class entityBeanClass, final String queryString, final List<Object> parameterList, final int maxFetch) {
        // The caller sets the fetch limit.
        return new DatabaseUtility().getEntityBeanResultList(entityBeanClass, queryString, parameterList, maxFetch);
    }
    
    
    @SuppressWarnings("unchecked")
    public static <T> T getSingleEntityBeanResult(final Class<T> entityBeanClass, final String queryString, final List<Object> parameterList) {
        // Returns a single bean for the query.
        return (T) new DatabaseUtility().getSingleEntityBeanResult(entityBeanClass, queryString, parameterList);
    }
    
    
    public static boolean removeEntityBeanWithRecKey(final List entityBeansToRemove) {
        // A null connection is passed, leaving the helper to obtain its own.
        return new DatabaseUtility().removeEntityBeanWithRecKey(entityBeansToRemove, null);
    }
    
    
    public static boolean removeEntityBeanWithRecKey(final List entityBeansToRemove, final Connection argumentConnection) {
        // Passes the caller's connection so the removal can share it.
        return new DatabaseUtility().removeEntityBeanWithRecKey(entityBeansToRemove, argumentConnection);
    }
    
    
    public static boolean mergeOrPersistEntityBeanWithRecKey(final List entityBeansToMergeOrPersist) {
        // Both the connection and the skips array are null.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMergeOrPersist, null, null);
    }
    
    
    public static boolean mergeOrPersistEntityBeanWithRecKey(final List entityBeansToMergeOrPersist, final String[] skipsArray) {
        // The connection is null. Only the skips array is forwarded.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMergeOrPersist, null, skipsArray);
    }
    
    
    public static boolean mergeOrPersistEntityBeanWithRecKey(final List entityBeansToMergeOrPersist, final Connection argumentConnection) {
        // The skips array is null. The caller's connection is forwarded.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMergeOrPersist, argumentConnection, null);
    }
    
    
    /**
     * This is the same call as mergeOrPersistEntityBeanWithRecKey. The method name does not limit
     * the beans to merging; each bean still goes through the merge-or-persist path.
     */
    public static boolean mergeEntityBeanWithRecKey(final List entityBeansToMerge) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMerge, null, null);
    }
    
    
    public static boolean mergeEntityBeanWithRecKey(final List entityBeansToMerge, final Connection argumentConnection) {
        // Forwards the connection, and the skips array is null.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMerge, argumentConnection, null);
    }
    
    
    /**
     * This is the same call as mergeOrPersistEntityBeanWithRecKey. The method name does not limit
     * the beans to persisting; each bean still goes through the merge-or-persist path.
     */
    public static boolean persistEntityBeanWithRecKey(final List entityBeansToPersist) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToPersist, null, null);
    }
    
    
    public static boolean persistEntityBeanWithRecKey(final List entityBeansToPersist, final Connection argumentConnection) {
        // Forwards the connection, and the skips array is null.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToPersist, argumentConnection, null);
    }
    
    
    public static boolean removeAndPersistEntityBeanWithRecKey(final List entityBeansToRemove, final List entityBeansToPersist) {
        // Removes the first list and persists the second, both in the same helper call.
        return new DatabaseUtility().removeAndPersistEntityBeanWithRecKey(entityBeansToRemove, entityBeansToPersist);
    }
    
    
    public static List<Vector> getResultList(final String queryString, final List<Object> parameterList) {
        // A maxFetch of -1 is passed when the caller sets no limit.
        return new DatabaseUtility().getResultList(queryString, parameterList, -1);
    }
    
    
    public static List<Vector> getResultList(final String queryString, final List<Object> parameterList, final int maxFetch) {
        // The caller sets the fetch limit.
        return new DatabaseUtility().getResultList(queryString, parameterList, maxFetch);
    }
    
    
    public static Vector getSingleResult(final String queryString, final List<Object> parameterList) {
        // Returns one row as a Vector.
        return new DatabaseUtility().getSingleResult(queryString, parameterList);
    }
    
    
    public static boolean execute(final String dml, final List<Object> parameterList) {
        // A null connection is passed, leaving the helper to obtain its own.
        return new DatabaseUtility().execute(dml, parameterList, null);
    }
    
    
    public static boolean execute(final String dml, final List<Object> parameterList, final Connection argumentConnection) {
        // Runs the DML on the caller's connection.
        return new DatabaseUtility().execute(dml, parameterList, argumentConnection);
    }
    
    
    /**
     * Static utility class; not to be instantiated.
     */
    private EpbApplicationUtility() {}
}
