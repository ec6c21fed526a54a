/*
 * Gives callers one static entry point for each helper operation of the package. Each method
 * builds a new helper object, makes one call on it, and returns that call's result unchanged. The
 * class has no fields, so nothing carries over from one call to the next except values the caller
 * passes back in, such as the map that turnOffUiTriggers returns and turnOnUiTriggers takes. Many
 * overloads only fill in defaults (null, false, true or -1) and then call a fuller overload or the
 * same helper method, so shorter forms and longer forms reach the same code.
 */
package com.solrolin.epbtls;

import com.bririren.ap.TreeUploadData;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailSetting;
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
 * Static facade delegating to the individual helper classes of this package.
 */
public class EpbApplicationUtility {

    /**
     * Each call builds its own ApplicationTitleSetter and then discards it, so no title state
     * stays in the facade between calls.
     */
    public static void setApplicationTitle(Container applicationShellOrDialog, ApplicationHomeVariable applicationHomeVariable) {
        new ApplicationTitleSetter().setApplicationTitle(applicationShellOrDialog, applicationHomeVariable);
    }

    /**
     * Uses the same helper as setApplicationTitle but returns the string instead of applying it to
     * a container, so a caller can build a title without touching any component.
     */
    public static String buildApplicationTitleString(ApplicationHomeVariable applicationHomeVariable) {
        return new ApplicationTitleSetter().buildApplicationTitleString(applicationHomeVariable);
    }

    /**
     * Counterpart of saveBeansBindingSource below: both take the same source object and binding
     * group, but each one uses its own helper class.
     */
    public static void refreshBeansBindingTarget(Object sourceObject, BindingGroup bindingGroup) {
        new BeansBindingTargetRefresher().refreshBeansBindingTarget(sourceObject, bindingGroup);
    }

    public static void saveBeansBindingSource(Object sourceObject, BindingGroup bindingGroup) {
        new BeansBindingSourceSaver().saveBeansBindingSource(sourceObject, bindingGroup);
    }

    public static void assembleTaskPaneAndPanel(JXTaskPane taskPane, JPanel panel) {
        new TaskPaneAndPanelAssembler().assembleTaskPaneAndPanel(taskPane, panel);
    }

    public static void copyApplicationHomeVariable(ApplicationHomeVariable originalApplicationHomeVariable, ApplicationHomeVariable copiedApplicationHomeVariable) {
        new ApplicationHomeVariableCopier().copyApplicationHomeVariable(originalApplicationHomeVariable, copiedApplicationHomeVariable);
    }

    /**
     * Passes both maps to ParametersCopier as given; the facade checks neither one for null.
     */
    public static void copyParameters(Map<String, Object> originalParameters, Map<String, Object> copiedParameters) {
        new ParametersCopier().copyParameters(originalParameters, copiedParameters);
    }

    /**
     * Every callEpbApplication overload ends in the five-argument form below. This one supplies
     * deferSettingParameters true, presentAsDialog false and a null ApplicationHomeVariable.
     */
    @Deprecated
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap) {
        return callEpbApplication(appCode, parameterMap, true, false, null);
    }

    /**
     * Uses the same defaults as the deprecated two-argument form, but passes a caller-supplied
     * ApplicationHomeVariable on to the invoker instead of null.
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, ApplicationHomeVariable applicationHomeVariable) {
        return callEpbApplication(appCode, parameterMap, true, false, applicationHomeVariable);
    }

    /**
     * Keeps the caller's deferSettingParameters flag but fixes presentAsDialog to false and the
     * home variable to null.
     */
    @Deprecated
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean deferSettingParameters) {
        return callEpbApplication(appCode, parameterMap, deferSettingParameters, false, null);
    }

    /**
     * Non-deprecated version of the overload above: the same fixed presentAsDialog false, with the
     * caller's ApplicationHomeVariable passed through.
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean deferSettingParameters, ApplicationHomeVariable applicationHomeVariable) {
        return callEpbApplication(appCode, parameterMap, deferSettingParameters, false, applicationHomeVariable);
    }

    /**
     * The only deprecated overload that lets the caller choose dialog presentation; it still
     * passes a null ApplicationHomeVariable.
     */
    @Deprecated
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean deferSettingParameters, boolean presentAsDialog) {
        return callEpbApplication(appCode, parameterMap, deferSettingParameters, presentAsDialog, null);
    }

    /**
     * Final overload of the chain: it hands all five values unchanged to a new
     * EpbApplicationInvoker and returns whatever EpbApplication the invoker produces.
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean deferSettingParameters, boolean presentAsDialog, ApplicationHomeVariable applicationHomeVariable) {
        return (new EpbApplicationInvoker()).invokeEpbApplication(appCode, parameterMap, deferSettingParameters, presentAsDialog, applicationHomeVariable);
    }

    /**
     * Runs transfer service channel 2.
     */
    public static boolean runTransferServiceChannel2(String userId) {
        // Returns the runner's boolean directly; the facade adds no retry and no error handling
        // around it.
        return (new TransferServiceChannel2Runner()).runTransferServiceChannel2(userId);
    }

    /**
     * Runs transfer service channel 3.
     */
    public static boolean runTransferServiceChannel3(String userId, String bigTaskKey, int estimatedNumberOfTasks, boolean silent) {
        // Passes all four arguments, including the caller's silent flag, to a new
        // TransferServiceChannel3Runner.
        return (new TransferServiceChannel3Runner()).runTransferServiceChannel3(userId, bigTaskKey, estimatedNumberOfTasks, silent);
    }

    public static boolean runTransferServiceChannel3(String userId, String bigTaskKey, int estimatedNumberOfTasks) {
        // Leaves out the silent flag and passes false, so callers of this overload get the same
        // result as the four-argument form with silent set to false.
        return (new TransferServiceChannel3Runner()).runTransferServiceChannel3(userId, bigTaskKey, estimatedNumberOfTasks, false);
    }

    @Deprecated
    public static void exportTable(JTable table, String userId, String appCode, String charset) {
        // Passes null for the cached JPQL string, its parameter list and the entity list, so the
        // exporter receives only the JTable and the user, app code and charset values.
        new TableExporter().exportTable(null, null, null, table, userId, appCode, charset);
    }

    @Deprecated
    public static void exportTable(String cachedJpqlQueryString, List cachedParameterList, List entityInstanceList, JTable table, String userId, String appCode, String charset) {
        // Forwards the cached query, its parameters and the entity list together with the table to
        // the same TableExporter method as the overload above.
        new TableExporter().exportTable(cachedJpqlQueryString, cachedParameterList, entityInstanceList, table, userId, appCode, charset);
    }

    public static void exportFullTableFromLocal(JXTable table, JTableBinding tableBinding, Class entityClass, ApplicationHomeVariable applicationHomeVariable, String cachedJpqlQueryString, List cachedParameterList) {
        // The local variant passes the cached JPQL string and its parameters. The two server
        // variants below pass column criteria or one complete SQL string instead.
        new FullTableExporter().exportFullTableFromLocal(table, tableBinding, entityClass, applicationHomeVariable, cachedJpqlQueryString, cachedParameterList);
    }

    public static void exportFullTableFromServer(JXTable table, JTableBinding tableBinding, Class entityClass, ApplicationHomeVariable applicationHomeVariable, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullities, String[] nvlValues, String[] orderByColumnNames, boolean[] orderByColumnSortings) {
        // Criteria-based server export: the where and order-by arrays go to the exporter as given,
        // and the final embedded-SQL argument is null.
        new FullTableExporter().exportFullTableFromServer(table, tableBinding, entityClass, applicationHomeVariable, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, null);
    }

    public static void exportFullTableFromServer(JXTable table, JTableBinding tableBinding, Class entityClass, ApplicationHomeVariable applicationHomeVariable, String completeEmbeddedSqlForOracle) {
        // Reverse of the overload above: all seven criteria and ordering arrays are null and only
        // the complete SQL string is supplied. Between the two overloads, the exporter receives
        // one of the two query forms per call.
        new FullTableExporter().exportFullTableFromServer(table, tableBinding, entityClass, applicationHomeVariable, null, null, null, null, null, null, null, completeEmbeddedSqlForOracle);    
    }

    public static AssembledQueryPackage getAssembledQueryPackage(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullities) {
        // Passes null for both ORDER BY arrays; use the seven-argument overload below when the
        // query must be ordered.
        return new QueryPackageAssembler().getAssembledQueryPackage(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, null, null);
    }

    public static AssembledQueryPackage getAssembledQueryPackage(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullities, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings) {
        // Passes the where-clause arrays and the order-by arrays to the same QueryPackageAssembler
        // method as the five-argument form.
        return new QueryPackageAssembler().getAssembledQueryPackage(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, orderByClauseColumnNames, orderByClauseOrderings);    
    }

    /**
     * Discards the ResourceBundle that the applier returns; applyAndGetUiProperties below makes
     * the same call and hands the bundle back.
     */
    public static void applyUiProperties(String userId, Translatable translatable) {
        (new UiPropertiesApplier2()).applyUiProperties(userId, translatable);
    }

    /**
     * Same call as applyUiProperties above, but the ResourceBundle it produces is returned to the
     * caller.
     */
    public static ResourceBundle applyAndGetUiProperties(String userId, Translatable translatable) {
        return (new UiPropertiesApplier2()).applyUiProperties(userId, translatable);
    }

    /**
     * EpbApplication version of the Translatable pair above; this form ignores the returned
     * bundle.
     */
    public static void applyUiProperties(String userId, EpbApplication epbApplication) {
        (new UiPropertiesApplier2()).applyUiProperties(userId, epbApplication);
    }

    /**
     * Returns the bundle from the EpbApplication form of the applier call.
     */
    public static ResourceBundle applyAndGetUiProperties(String userId, EpbApplication epbApplication) {
        return (new UiPropertiesApplier2()).applyUiProperties(userId, epbApplication);
    }

    /**
     * The window id is not used for the lookup.
     */
    public static ResourceBundle getUiProperties(String appCode, String windowId, String charset, String userId) {
        // Only appCode, charset and userId reach the applier, in that order, which differs from
        // the parameter order of this method.
        return (new UiPropertiesApplier2()).getUiProperties(appCode, charset, userId);
    }

    /**
     * Works on the given table in place and returns nothing, so any effect is visible only on the
     * table.
     */
    public static void setCustomizedColumnControl(JXTable customizingTable) {
        (new CustomizedColumnControlSetter()).setCustomizedColumnControl(customizingTable);
    }

    /**
     * @param charset        the data charset
     * @param topLevelCascadingModules        the module tree roots
     * @param referenceObject        the reference object
     */
    public static boolean replenishRecKey(String charset, CascadingModule[] topLevelCascadingModules, Object referenceObject) {
        // Returns the boolean from RecKeyReplenisher as is; the charset, module roots and
        // reference object go through unchanged.
        return (new RecKeyReplenisher()).replenishRecKey(charset, topLevelCascadingModules, referenceObject);
    }

    /**
     * @param entityBeanInstance        the header entity instance
     * @param topLevelCascadingModules        the module tree roots
     * @param referenceObject        the reference object
     */
    public static List<TreeUploadData> assembleTreeUploadData(Object entityBeanInstance, CascadingModule[] topLevelCascadingModules, Object referenceObject) {
        // CascadingModule version: the module tree is paired with a single reference object of any
        // type.
        return (new TreeUploadDataAssembler()).assembleTreeUploadData(entityBeanInstance, topLevelCascadingModules, referenceObject);
    }
 
    /**
     * @param entityBeanInstance        the header entity instance
     * @param topLevelOnlineCascadingModules        the module tree roots
     * @param referenceColumnToValueMapping        the reference column values
     */
    public static List<TreeUploadData> assembleTreeUploadData(Object entityBeanInstance, OnlineCascadingModule[] topLevelOnlineCascadingModules, Map<String, Object> referenceColumnToValueMapping) {
        // OnlineCascadingModule version: this one takes a map from column names to values instead
        // of a single reference object, and calls a different overload on the same assembler
        // class.
        return (new TreeUploadDataAssembler()).assembleTreeUploadData(entityBeanInstance, topLevelOnlineCascadingModules, referenceColumnToValueMapping);
    }
    
    /**
     * Works on the given binding group in the context of the given application and returns
     * nothing.
     */
    public static void applyLazyBindingBehaviour(EpbApplication epbApplication, BindingGroup bindingGroup) {
        (new LazyBindingBehaviourApplier()).applyLazyBindingBehaviour(epbApplication, bindingGroup);
    }

    /**
     * Returns whatever Binding the finder finds for the target object in the group; the facade
     * does nothing extra when no binding is found.
     */
    public static Binding findBinding(Object targetObject, BindingGroup bindingGroup) {
        return (new BindingFinder()).findBinding(targetObject, bindingGroup);
    }

    /**
     * Checks the privilege against the shared location id.
     */
    @Deprecated
    public static boolean checkPrivilege(String userId, String appCode, String priId) {
        // Reads the location id from EpbSharedObjects at the moment of the call, so the result
        // follows whichever location is shared at that time. The four-argument overload below
        // takes the location explicitly.
        return (new PrivilegeChecker()).checkPrivilege(userId, EpbSharedObjects.getLocId(), appCode, priId);
    }

    public static boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        // Passes the caller's location id straight to PrivilegeChecker, so the result does not
        // depend on the shared location.
        return (new PrivilegeChecker()).checkPrivilege(userId, locId, appCode, priId);
    }

    public static BigDecimal fillAndGetDocumentLineNo(List entityInstances) {
        // Line numbers and item numbers use one routine: this method passes true, and
        // fillAndGetDocumentItemNo below passes false with the same list.
        return (new DocumentLineNoManipulator()).fillAndGetDocumentLineNo(entityInstances, true);
    }

    public static BigDecimal fillAndGetDocumentItemNo(List entityInstances) {
        // Same DocumentLineNoManipulator call as fillAndGetDocumentLineNo, with the flag set to
        // false.
        return (new DocumentLineNoManipulator()).fillAndGetDocumentLineNo(entityInstances, false);
    }

    /**
     * Turn off UI triggers in a {@code BindingGroup}.
     * @param bindingGroup i/p parameter representing {@code BindingGroup}
     * @param originator i/p parameter representing {@code Originator}
     * @return map of {@code Binding} and related {@code UiTriggerBindingListener} list
     */
    public static Map<Binding, List<UiTriggerBindingListener>> turnOffUiTriggers (BindingGroup bindingGroup, Object originator) {
        // Each switch call uses a new UiTriggersSwitcher, so the returned map is the only record
        // of the affected bindings and listeners. The caller must keep it and pass it to
        // turnOnUiTriggers later.
        return new UiTriggersSwitcher().turnOffUiTriggers(bindingGroup, originator);
    }
    
    /**
     * Turn on UI triggers in the map of {@code Binding} to {@code UiTriggerBindingListener} list.
     * @param bindingToListenersMapping map obtained from {@code turnOffUiTriggers}
     */
    public static void turnOnUiTriggers (Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping) {
        // The facade does nothing to pair these two calls; the map passed here is the only link to
        // the earlier turnOffUiTriggers call.
        new UiTriggersSwitcher().turnOnUiTriggers(bindingToListenersMapping);
    }
    
    /**
     * Duplicates the document of the current application.
     * @param applicationHomeVariable representing {@code ApplicationHomeVariable}
     * @param entityInstanceList list of entity beans backing the table
     * @param table representing {@code JXTable}
     * @param bindingGroup representing {@code BindingGroup}
     */
    public static void duplicateDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, BindingGroup bindingGroup) {
        // Table-bound form: it works through the entity list, the table and the binding group, and
        // returns nothing.
        new DocumentDuplicator().duplicateDocument(applicationHomeVariable, entityInstanceList, table, bindingGroup);
    }
    
    /**
     * Duplicates the document of the current application.
     * @param applicationHomeVariable representing {@code ApplicationHomeVariable}
     * @param tableName the table name
     * @param epbTableModel of the table designated by the table name
     */
    public static String duplicateDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        // Table-name form: it returns the String that DocumentDuplicator produces for the given
        // table name and table model.
        return new DocumentDuplicator().duplicateDocument(applicationHomeVariable, tableName, epbTableModel);
    }

    /**
     * Copies the document of the current application.
     * @param applicationHomeVariable representing {@code ApplicationHomeVariable}
     * @param entityInstanceList list of entity instances use in constructing the {@code table}
     * @param table representing {@code JXTable}
     * @param entityClass {@code Class} of the entity of the current application
     * @param bindingGroup representing {@code BindingGroup}
     */
    public static void copyDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, Class entityClass, BindingGroup bindingGroup) {
        // Unlike the duplicate form, the table-bound copy also needs the entity class of the
        // current application, which goes to DocumentCopier unchanged.
        new DocumentCopier().copyDocument(applicationHomeVariable, entityInstanceList, table, entityClass, bindingGroup);
    }

    /**
     * Copies the document of the current application.
     * @param applicationHomeVariable representing {@code ApplicationHomeVariable}
     * @param tableName the table name
     * @param epbTableModel of the table designated by the table name
     */
    public static String copyDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        // Table-name form of copyDocument; it returns the copier's String result.
        return new DocumentCopier().copyDocument(applicationHomeVariable, tableName, epbTableModel);
    }
    
    /**
     * Applies the change to the given table using the entity list and the entity class, and
     * returns nothing.
     */
    public static void applyScalabilityToTable(JXTable table, List entityInstanceList, Class entityClass) {
        (new TableScalabilityApplier()).applyScalabilityToTable(table, entityInstanceList, entityClass);
    }

    /**
     * Entity-list form; the overload below takes a table name and an EpbTableModel instead of a
     * list.
     */
    public static void printDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList) {
        (new DocumentPrinter()).printDocument(applicationHomeVariable, entityInstanceList);
    } 
    
    /**
     * Table-model form of printDocument; it uses the same DocumentPrinter class as the list form.
     */
    public static void printDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        (new DocumentPrinter()).printDocument(applicationHomeVariable, tableName, epbTableModel);
    } 

    /**
     * Uses LogDocumentPrinter rather than DocumentPrinter, and takes a home variable and a table
     * model for the log.
     */
    public static void printDocumentFromLog(ApplicationHomeVariable logApplicationHomeVariable, EpbTableModel logTableModel) {
        (new LogDocumentPrinter()).printDocumentFromLog(logApplicationHomeVariable, logTableModel);
    } 
    
    /**
     * Triggers the table programmatically.
     */
    public static void forceTriggerTable(JXTable table, List entityInstanceList) {
        // Passes the table and its backing entity list to a new TableTriggerer.
        new TableTriggerer().forceTriggerTable(table, entityInstanceList);
    }

    /**
     * Retrieves the related information of a document line.
     */
    public static void getRelatedInformationForDocumentLine(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, Object detailEntityInstance, EpbApplication callerEpbApplication) {
        // Passes the master instance and the detail instance together with the caller's
        // application to the line helper.
        new DocumentLineRelatedInformationGetter().getRelatedInformationForDocumentLine(applicationHomeVariable, masterEntityInstance, detailEntityInstance, callerEpbApplication);
    }

    public static void getRelatedInformationForDocumentHead(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, EpbApplication callerEpbApplication) {
        // Supplies a null popType to the four-argument overload below.
        getRelatedInformationForDocumentHead(applicationHomeVariable, masterEntityInstance, callerEpbApplication, null);
    }

    /**
     * The four-argument form is the only one that reaches DocumentHeadRelatedInformationGetter, so
     * both head overloads end here.
     */
    public static void getRelatedInformationForDocumentHead(ApplicationHomeVariable applicationHomeVariable, Object masterEntityInstance, EpbApplication callerEpbApplication, String popType) {
        (new DocumentHeadRelatedInformationGetter()).getRelatedInformationForDocumentHead(applicationHomeVariable, masterEntityInstance, callerEpbApplication, popType);
    }

    /**
     * Takes a VIP id string instead of an entity instance and uses its own getter class.
     */
    public static void getRelatedInformationForVip(ApplicationHomeVariable applicationHomeVariable, String vipId, EpbApplication callerEpbApplication) {
        (new VipRelatedInformationGetter()).getRelatedInformationForVip(applicationHomeVariable, vipId, callerEpbApplication);
    }

    /**
     * @param originalPassword the plain password
     * @return the encoded password
     */
    public static String getEncodedPassword(String originalPassword) {
        // Delegates entirely to PasswordEncoder; the facade does no checks on the input and does
        // not change the output.
        return (new PasswordEncoder()).getEncodedPassword(originalPassword);
    }
    
    /**
     * Sends a formatted message to the wizard.
     * @param formattedMessage i/p parameter representing the message to be sent
     * @param callerEpbApplication i/p representing the {@code EpbApplication} of the calling container
     */
    public static void sendFormattedMessageToWizard(Map<String, Object> formattedMessage, EpbApplication callerEpbApplication) {
        (new WizardFormattedMessageSender()).sendFormattedMessageToWizard(formattedMessage, callerEpbApplication);
    }
    
    /**
     * Gets the stock image sized for the containing label.
     * @param stkId i/p parameter representing the stock id
     * @param stkImageJlabel i/p parameter representing the {@code JLabel}
     * @return {@code Icon} resized for the {@code JLabel}
     */
    public static Icon getScaledStockImage(String stkId, JLabel stkImageJlabel) {
        // All three stock image methods use ScaledStockImageGetter. This one sizes the image to
        // the label, the deprecated one to a given width and height, and getStockImage passes no
        // size at all.
        return (new ScaledStockImageGetter()).getStockImage(stkId, stkImageJlabel);
    }

    @Deprecated
    public static Icon getScaledStockImage(String stkId, int proposedWidth, int proposedHeight) {
        // Passes the proposed width and height as given; the facade does not check their range.
        return (new ScaledStockImageGetter()).getStockImage(stkId, proposedWidth, proposedHeight);
    }

    public static Icon getStockImage(String stkId) {
        // Passes only the stock id, so the image is returned without a size.
        return (new ScaledStockImageGetter()).getStockImage(stkId);
    }

    /**
     * Works on the given binding group in place and returns nothing.
     */
    public static void adjustNumberToStringConvertorSourceType(BindingGroup bindingGroup) {
        (new NumberToStringConvertorSourceTypeAdjuster()).adjustNumberToStringConvertorSourceType(bindingGroup);
    }
    
    /**
     * @param applicationHomeVariable representing {@code ApplicationHomeVariable}
     * @param orgId representing the originating orgId
     * @param locId representing the originating locId
     * @param charset representing the originating charset
     * @param userId representing the originating userId
     * @param appCode representing the application code
     */
    public static void initializeApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable, String orgId, String locId, String charset, String userId, String appCode) {
        (new ApplicationHomeVariableInitializer()).initializeApplicationHomeVariable(applicationHomeVariable, orgId, locId, charset, userId, appCode);
    }
    
    public static TableCellRenderer getAccurateTimeRenderer() {
        // Returns a new AccurateTimeRenderer on every call, so each table that asks for one gets
        // its own instance, not a shared one.
        return new AccurateTimeRenderer();
    }
    
    /**
     * Return the SQL statement for Oracle.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues) {
        // The entity-class Oracle overloads set every argument the caller does not give to null,
        // and pass -1 as pageIndex when there is none. This overload sends only the four criteria
        // arrays.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, null, null, null, -1);
    }

    /**
     * Return the SQL statement for Oracle.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullities) {
        // Adds nullities; nvlValues and both ordering arrays stay null, and pageIndex is -1.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, null, null, null, -1);
    }

    /**
     * Return the SQL statement for Oracle.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, String[] nvlValues) {
        // Adds nvlValues; nullities stays null, and ordering and pageIndex use the same defaults
        // as above.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, nvlValues, null, null, -1);
    }

    /**
     * Return the SQL statement for Oracle.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullities, String[] nvlValues) {
        // Passes both nullities and nvlValues, still with no ordering and pageIndex -1.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, nvlValues, null, null, -1);
    }

    /**
     * Return the SQL statement for Oracle.
     */    
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, String[] orderByColumnNames, boolean[] orderByColumnSortings, int pageIndex) {
        // First overload with ordering and a pageIndex chosen by the caller; nullities and
        // nvlValues are null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, null, orderByColumnNames, orderByColumnSortings, pageIndex);
    }

    /**
     * Return the SQL statement for Oracle.
     */    
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullities, String[] orderByColumnNames, boolean[] orderByColumnSortings, int pageIndex) {
        // Ordering and paging with nullities; nvlValues is null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, null, orderByColumnNames, orderByColumnSortings, pageIndex);
    }

    /**
     * Return the SQL statement for Oracle.
     */    
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, String[] nvlValues, String[] orderByColumnNames, boolean[] orderByColumnSortings, int pageIndex) {
        // Ordering and paging with nvlValues; nullities is null.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, null, nvlValues, orderByColumnNames, orderByColumnSortings, pageIndex);
    }

    /**
     * Return the SQL statement for Oracle.
     */    
    public static String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullities, String[] nvlValues, String[] orderByColumnNames, boolean[] orderByColumnSortings, int pageIndex) {
        // Full form: every other entity-class overload above is this same call with some arguments
        // replaced by null or -1.
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, columnNames, operators, columnValues, nullities, nvlValues, orderByColumnNames, orderByColumnSortings, pageIndex);
    }

    /**
     * Return the SQL statement for Oracle.
     */
    public static String getAssembledSqlForOracle(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullities, String[] whereClauseNvlValues, String[] orderByClauseColumnNames, boolean[] orderByClauseColumnSortings) {
        // Table-name variant: it takes explicit select columns instead of an entity class and has
        // no pageIndex, and it calls a different OracleSqlAssembler method.
        return new OracleSqlAssembler().getAssembledSqlForOracle(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, whereClauseNvlValues, orderByClauseColumnNames, orderByClauseColumnSortings);
    }
    
    /**
     * Delegates to {@code getAssembledSql}.
     */    
    @Deprecated
    public static String getAssembledSqlForPostgres(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullities, String[] whereClauseNvlValues, String[] orderByClauseColumnNames, boolean[] orderByClauseColumnSortings) {
        // Calls getAssembledSql, which calls the same Oracle assembler method as the table-name
        // overload above, so for the same arguments all three methods return the same string.
        return getAssembledSql(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, whereClauseNvlValues, orderByClauseColumnNames, orderByClauseColumnSortings);
    }
    
    /**
     * Return the SQL statement assembled by the Oracle assembler.
     */    
    @Deprecated
    public static String getAssembledSql(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullities, String[] whereClauseNvlValues, String[] orderByClauseColumnNames, boolean[] orderByClauseColumnSortings) {
        // Same call as the table-name getAssembledSqlForOracle overload, with every argument
        // passed in the same order.
        return new OracleSqlAssembler().getAssembledSqlForOracle(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNullities, whereClauseNvlValues, orderByClauseColumnNames, orderByClauseColumnSortings);
    }

    @Deprecated
    public static List makeEntitiesFromRowSet(OracleCachedRowSet oracleCachedRowSet, Class prototype) {
        // Returns the converter's raw List; the facade does not check the element type against the
        // given class.
        return (new RowSetToEntitiesConverter()).makeEntitiesFromRowSet(oracleCachedRowSet, prototype);
    }

    /**
     * Get opening balance to reflect live bank balance.
     */
    public static BigDecimal getLiveBankOpeningBalance(String orgId, String accId, Date date) {
        // Passes the organisation id, the account id and the date straight to a new
        // LiveBankOpeningBalanceGetter and returns its BigDecimal.
        return (new LiveBankOpeningBalanceGetter()).getLiveBankOpeningBalance(orgId, accId, date);
    }
    
    /**
     * Send external email.
     */
    public static void sendExternalEmail(EpMail epMail, EpMailSetting epMailSetting) {
        (new ExternalEmailSender()).sendExternalEmail(epMail, epMailSetting);
    }

    public static List getOnlineEnquiryResultList(String sqlForOracle, Class entityClass) {
        // Sends the given SQL and entity class to OnlineEnquiryResultListGetter; because the List
        // is raw, checking element types is left to the caller.
        return (new OnlineEnquiryResultListGetter()).getOnlineEnquiryResultList(sqlForOracle, entityClass);
    }
 
    public static JPanel getEnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        // Unlike the launch-button methods below, this form calls the getter's own two-argument
        // overload instead of passing a null alternative code.
        return (new EnqsumShortCutControlPanelGetter()).getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector);
    }
    
    public static JPanel getEnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        // Passes the alternative app code used for privilege control to the three-argument getter
        // overload.
        return (new EnqsumShortCutControlPanelGetter()).getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
    }

    public static JButton getEnqsumLaunchButton(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        // Passes null for alternativePrivilegeControlAppCode, so both launch-button forms reach
        // the same getter method.
        return (new EnqsumLaunchButtonGetter()).getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector, null);
    }

    public static JButton getEnqsumLaunchButton(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        return (new EnqsumLaunchButtonGetter()).getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
    }
    
    public static JButton getEnqbiLaunchButton(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        // Same pattern as getEnqsumLaunchButton: the two-argument form passes a null alternative
        // code to EnqbiLaunchButtonGetter.
        return (new EnqbiLaunchButtonGetter()).getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector, null);
    }

    public static JButton getEnqbiLaunchButton(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        return (new EnqbiLaunchButtonGetter()).getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
    }
    
    public static JButton getAddDocumentButton() {
        // Document buttons are chosen by an index from 0 to 9: add 0, edit 1, view 2, duplicate 3,
        // copy 4, print 5, save 6, delete 7, cancel edit 8, import 9. A new button must use an
        // index that DocumentFunctionButtonGetter accepts.
        return (new DocumentFunctionButtonGetter()).getButton(0);
    }
    
    public static JButton getEditDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(1);
    }

    public static JButton getViewDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(2);
    }

    public static JButton getDuplicateDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(3);
    }

    public static JButton getCopyDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(4);
    }

    public static JButton getPrintDocumentButton() {
        // Index 5 selects the print button; changing the number here changes which button callers
        // receive.
        return (new DocumentFunctionButtonGetter()).getButton(5);
    }

    public static JButton getSaveDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(6);
    }

    public static JButton getDeleteDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(7);
    }

    public static JButton getCancelEditDocumentButton() {
        return (new DocumentFunctionButtonGetter()).getButton(8);
    }
    
    public static JButton getImportDocumentButton() {
        // Import is the highest document index, 9.
        return (new DocumentFunctionButtonGetter()).getButton(9);
    }

    public static JButton getAddMasterButton() {
        // Master buttons use a separate getter with its own index range from 0 to 4: add 0, edit
        // 1, view 2, delete 3, import 4.
        return (new MasterFunctionButtonGetter()).getButton(0);
    }
     
    public static JButton getEditMasterButton() {
        return (new MasterFunctionButtonGetter()).getButton(1);
    }

    public static JButton getViewMasterButton() {
        return (new MasterFunctionButtonGetter()).getButton(2);
    }
    
    public static JButton getDeleteMasterButton() {
        // Delete is index 3 here but index 7 among the document buttons, because the two getters
        // number their buttons separately.
        return (new MasterFunctionButtonGetter()).getButton(3);
    }
    
    public static JButton getImportMasterButton() {
        return (new MasterFunctionButtonGetter()).getButton(4);
    }

    public static boolean downloadDocument(ApplicationHomeVariable applicationHomeVariable, String tableNameForLegacySupport, Map<String, Object> columnToValueMapping) {
        // Single-mapping form; the overload below takes a list of mappings and uses the same
        // DocumentDownloader class.
        return (new DocumentDownloader()).downloadDocument(applicationHomeVariable, tableNameForLegacySupport, columnToValueMapping);
    }
    
    public static boolean downloadDocument(ApplicationHomeVariable applicationHomeVariable, String tableNameForLegacySupport, List<Map<String, Object>> columnToValueMappings) {
        // Returns the downloader's boolean for the whole list, not one result per mapping.
        return (new DocumentDownloader()).downloadDocument(applicationHomeVariable, tableNameForLegacySupport, columnToValueMappings);
    }

    public static boolean synchronizeTable(String tableName, String whereClause) {
        // Single-table form: one table name with one where-clause string.
        return (new TableSynchronizer()).synchronizeTable(tableName, whereClause);
    }
    
    public static boolean synchronizeTable(List<String> tableNames, List<String> whereClauses) {
        // Takes table names and where clauses as two separate lists; matching each name to a
        // clause is left to TableSynchronizer.
        return (new TableSynchronizer()).synchronizeTable(tableNames, whereClauses);
    }

    public static String getUserAccessControlCompatibleSql(String originalSql, ApplicationHomeVariable applicationHomeVariable) {
        // Returns the SQL string that UserAccessControlCompatibleSqlGetter builds from the
        // original SQL and the home variable.
        return (new UserAccessControlCompatibleSqlGetter()).getUserAccessControlCompatibleSql(originalSql, applicationHomeVariable);
    }

    public static Map<Component, Component> customizeSplitPane(JSplitPane targetSplitPane) {
        // Returns the Component-to-Component map that SplitPaneCustomizer produces for the given
        // split pane.
        return (new SplitPaneCustomizer()).customizeSplitPane(targetSplitPane);
    }

    /**
     * Passes only the file name of the audio clip to a new SoundPlayer and returns nothing.
     */
    public static void playSound(String audioClipFileName) {
        (new SoundPlayer()).playSound(audioClipFileName);
    }
       
    public static Object findEntityBeanWithRecKey(Class entityBeanClass, Object recKey) {
        // Looks up one entity bean by class and record key through a new DatabaseUtility.
        return (new DatabaseUtility()).findEntityBeanWithRecKey(entityBeanClass, recKey);
    }

    /**
     * Fetches without a limit.
     */
    public static List getEntityBeanResultList(Class entityBeanClass, String jpqlQueryString, List<Object> jpqlQueryParameterList) {
        // Passes -1 as maxFetch for an unlimited fetch.
        return new DatabaseUtility().getEntityBeanResultList(entityBeanClass, jpqlQueryString, jpqlQueryParameterList, -1);
    }

    public static List getEntityBeanResultList(Class entityBeanClass, String jpqlQueryString, List<Object> jpqlQueryParameterList, int maxFetch) {
        // Passes the caller's maxFetch unchanged; with -1 this overload behaves like the
        // three-argument form above.
        return new DatabaseUtility().getEntityBeanResultList(entityBeanClass, jpqlQueryString, jpqlQueryParameterList, maxFetch);
    }

    public static Object getSingleEntityBeanResult(Class entityBeanClass, String jpqlQueryString, List<Object> jpqlQueryParameterList) {
        // Runs the JPQL query with its parameter list through DatabaseUtility and returns the
        // single result as a plain Object.
        return new DatabaseUtility().getSingleEntityBeanResult(entityBeanClass, jpqlQueryString, jpqlQueryParameterList);
    }

    public static boolean removeEntityBeanWithRecKey(List entityBeansToRemove) {
        // Passes a null Connection; the overload below lets the caller supply a Connection for the
        // removal to use.
        return new DatabaseUtility().removeEntityBeanWithRecKey(entityBeansToRemove, null);
    }

    public static boolean removeEntityBeanWithRecKey(List entityBeansToRemove, Connection argumentConnection) {
        return new DatabaseUtility().removeEntityBeanWithRecKey(entityBeansToRemove, argumentConnection);
    }

    public static boolean mergeOrPersistEntityBeanWithRecKey(List entityBeansToMergeOrPersist) {
        // mergeOrPersistEntityBeanWithRecKey takes the list, a Connection and the field names to
        // skip, in that order; this overload sets both of the last two to null.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMergeOrPersist, null, null);
    }

    public static boolean mergeOrPersistEntityBeanWithRecKey(List entityBeansToMergeOrPersist, String[] skipMergingFieldNames) {
        // Passes the skip-field names with a null Connection.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMergeOrPersist, null, skipMergingFieldNames);
    }

    public static boolean mergeOrPersistEntityBeanWithRecKey(List entityBeansToMergeOrPersist, Connection argumentConnection) {
        // Passes the caller's Connection with no skip-field names.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMergeOrPersist, argumentConnection, null);
    }

    public static boolean mergeEntityBeanWithRecKey(List entityBeansToMerge) {
        // The merge-only and persist-only overloads below make the same
        // mergeOrPersistEntityBeanWithRecKey call as the combined form, with the same null or
        // caller-supplied arguments.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMerge, null, null);
    }

    public static boolean mergeEntityBeanWithRecKey(List entityBeansToMerge, Connection argumentConnection) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToMerge, argumentConnection, null);
    }
    
    public static boolean persistEntityBeanWithRecKey(List entityBeansToPersist) {
        // Same call and same arguments as mergeOrPersistEntityBeanWithRecKey(List).
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToPersist, null, null);
    }
    
    public static boolean persistEntityBeanWithRecKey(List entityBeansToPersist, Connection argumentConnection) {
        // Same call as the connection-taking merge overloads, with a null skip-field list.
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityBeansToPersist, argumentConnection, null);
    }
    
    public static boolean removeAndPersistEntityBeanWithRecKey(List entityBeansToRemove, List entityBeansToPersist) {
        // Passes the list to remove and the list to persist to one DatabaseUtility call in a
        // single step.
        return new DatabaseUtility().removeAndPersistEntityBeanWithRecKey(entityBeansToRemove, entityBeansToPersist);
    }

    /**
     * Fetches without a limit.
     */
    public static List<Vector> getResultList(String sql, List<Object> parameters) {
        // Passes -1 as maxFetch for an unlimited fetch; each row comes back as a Vector.
        return new DatabaseUtility().getResultList(sql, parameters, -1);
    }

    public static List<Vector> getResultList(String sql, List<Object> parameters, int maxFetch) {
        // Passes the caller's maxFetch to DatabaseUtility unchanged.
        return new DatabaseUtility().getResultList(sql, parameters, maxFetch);
    }

    public static Vector getSingleResult(String sql, List<Object> parameters) {
        // Returns one row as a Vector from the same DatabaseUtility class as getResultList.
        return new DatabaseUtility().getSingleResult(sql, parameters);
    }

    public static boolean execute(String sql, List<Object> parameters) {
        // Passes a null Connection, like the other overloads that take no connection.
        return new DatabaseUtility().execute(sql, parameters, null);
    }

    public static boolean execute(String sql, List<Object> parameters, Connection argumentConnection) {
        // Passes the caller's Connection so that the statement runs on it.
        return new DatabaseUtility().execute(sql, parameters, argumentConnection);
    }
    
    /**
     * Disallowed construction
     */
    private EpbApplicationUtility() {
    }
}
