/*
 * Static facade over this toolkit's helpers. It covers window titles, beans-binding sync,
 * launching other applications, transfer-service runs, table export, JPQL and Oracle SQL assembly,
 * UI property bundles, document duplicate, copy and print, stock images, enquiry and function
 * buttons, and direct database access. Every public method builds a new helper object and forwards
 * its arguments, so this class keeps no state between calls; any state lives in the helpers or in
 * EpbSharedObjects. Overloads differ only in which arguments they fill with fixed defaults (null,
 * true, false or -1) before reaching the fullest form of the same helper method.
 */
package com.solrolin.epbtls;

import com.bririren.ap.TreeUploadData;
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

public class EpbApplicationUtility {
    
    /**
     * The helper receives the container that asks for the title along with the home variable it
     * reads from, so the title goes onto whichever container is passed in.
     */
    public static void setApplicationTitle(Container requestingContainer, ApplicationHomeVariable ahv) {
        new ApplicationTitleSetter().setApplicationTitle(requestingContainer, ahv);
    }

    /**
     * Uses the same helper class as setApplicationTitle but takes no container, so use it when
     * only the text is needed.
     */
    public static String buildApplicationTitleString(ApplicationHomeVariable ahv) {
        return new ApplicationTitleSetter().buildApplicationTitleString(ahv);
    }

    /**
     * Works on the given binding group only, in the target direction; saveBeansBindingSource below
     * is the source-direction counterpart, and the two take their arguments in the same order.
     */
    public static void refreshBeansBindingTarget(Object targetObject, BindingGroup bindingGroup) {
        new BeansBindingTargetRefresher().refreshBeansBindingTarget(targetObject, bindingGroup);
    }

    /**
     * Counterpart of refreshBeansBindingTarget for the source side, again scoped to one
     * BindingGroup; each call creates its own saver, so nothing from an earlier refresh is reused.
     */
    public static void saveBeansBindingSource(Object sourceObject, BindingGroup bindingGroup) {
        new BeansBindingSourceSaver().saveBeansBindingSource(sourceObject, bindingGroup);
    }

    /**
     * Hands the task pane and the panel to TaskPaneAndPanelAssembler together; the pane comes
     * first and the panel second.
     */
    public static void assembleTaskPaneAndPanel(JXTaskPane jxtp, JPanel jp) {
        new TaskPaneAndPanelAssembler().assembleTaskPaneAndPanel(jxtp, jp);
    }

    /**
     * Argument order is source first and destination second; swapping them makes the destination's
     * values flow into the variable you meant to keep.
     */
    public static void copyApplicationHomeVariable(ApplicationHomeVariable srcUserVariable, ApplicationHomeVariable destUserVariable) {
        new ApplicationHomeVariableCopier().copyApplicationHomeVariable(srcUserVariable, destUserVariable);
    }

    /**
     * Same source-then-destination order as copyApplicationHomeVariable, applied to two parameter
     * maps of String to Object.
     */
    public static void copyParameters(Map<String, Object> srcParameterMap, Map<String, Object> destParameterMap) {
        new ParametersCopier().copyParameters(srcParameterMap, destParameterMap);
    }

    /**
     * Deprecated form that passes runInQueue true, runOnBottom false and a null parent variable;
     * for example, callEpbApplication("X", map) reaches the invoker as ("X", map, true, false,
     * null).
     */
    @Deprecated
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap) {
        return callEpbApplication(appCode, parameterMap, true, false, null);
    }

    /**
     * Preferred two-flag-default form: runInQueue true and runOnBottom false as above, but the
     * caller's parent ApplicationHomeVariable is forwarded instead of null.
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, ApplicationHomeVariable parentUserVariable) {
        return callEpbApplication(appCode, parameterMap, true, false, parentUserVariable);
    }

    /**
     * Deprecated because it cannot pass a parent variable; it forwards the caller's runInQueue,
     * with runOnBottom false and a null parent.
     */
    @Deprecated
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean runInQueue) {
        return callEpbApplication(appCode, parameterMap, runInQueue, false, null);
    }

    /**
     * Lets the caller choose queueing while keeping runOnBottom false; the parent variable is
     * passed through unchanged.
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean runInQueue, ApplicationHomeVariable parentUserVariable) {
        return callEpbApplication(appCode, parameterMap, runInQueue, false, parentUserVariable);
    }

    /**
     * Deprecated full-flag form with no parent variable, so the invoker always receives null for
     * it.
     */
    @Deprecated
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean runInQueue, boolean runOnBottom) {
        return callEpbApplication(appCode, parameterMap, runInQueue, runOnBottom, null);
    }

    /**
     * Every callEpbApplication overload ends here; this is the only one that reaches
     * EpbApplicationInvoker, with all five arguments exactly as given.
     */
    public static EpbApplication callEpbApplication(String appCode, Map<String, Object> parameterMap, boolean runInQueue, boolean runOnBottom, ApplicationHomeVariable parentUserVariable) {
        return new EpbApplicationInvoker().invokeEpbApplication(appCode, parameterMap, runInQueue, runOnBottom, parentUserVariable);
    }

    /**
     * Deprecated lookup of the application behind an internal frame; it uses the same invoker
     * class as callEpbApplication, in a new instance.
     */
    @Deprecated
    public static EpbApplication retrieveEpbApplication(JInternalFrame jif) {
        return new EpbApplicationInvoker().retrieveEpbApplication(jif);
    }

    /**
     * Returns the helper's boolean unchanged; the prefix string is passed as given, and how it is
     * used in messages is decided by the helper.
     */
    public static boolean runTransferServiceChannel2(String errorMessagePrefix) {
        return new TransferServiceChannel2Runner().runTransferServiceChannel2(errorMessagePrefix);
    }

    /**
     * Full form of the channel 3 run, where the caller decides whether a dialog is shown.
     */
    public static boolean runTransferServiceChannel3(String appCode, String dataVersion, int numberOfPageRecords, boolean showDialog) {
        return new TransferServiceChannel3Runner().runTransferServiceChannel3(appCode, dataVersion, numberOfPageRecords, showDialog);
    }

    /**
     * Same run as the four-argument form with showDialog fixed at false.
     */
    public static boolean runTransferServiceChannel3(String appCode, String dataVersion, int numberOfPageRecords) {
        return new TransferServiceChannel3Runner().runTransferServiceChannel3(appCode, dataVersion, numberOfPageRecords, false);
    }

    /**
     * Deprecated table-only export: queryString, parameterList and list are all passed as null, so
     * only the JTable, file name, report path and font reach the exporter.
     */
    @Deprecated
    public static void exportTable(JTable jtable, String filename, String reportPath, String fontName) {
        new TableExporter().exportTable(null, null, null, jtable, filename, reportPath, fontName);
    }

    /**
     * Deprecated export that also carries a query string, its parameter list and a data list
     * alongside the JTable.
     */
    @Deprecated
    public static void exportTable(String queryString, List parameterList, List list, JTable jtable, String filename, String reportPath, String fontName) {
        new TableExporter().exportTable(queryString, parameterList, list, jtable, filename, reportPath, fontName);
    }

    /**
     * Exports through a JPQL string with its ordered parameter values, while FullTableExporter
     * also receives the table, its binding and the entity class.
     */
    public static void exportFullTableFromLocal(JXTable jxTable, JTableBinding jtableBinding, Class entityClass, ApplicationHomeVariable parentUserVariable, String jpqlString, List orderedParameterValueList) {
        new FullTableExporter().exportFullTableFromLocal(jxTable, jtableBinding, entityClass, parentUserVariable, jpqlString, orderedParameterValueList);
    }

    /**
     * Column-array form of the server export: the final SQL argument is null, so the exporter
     * receives only the parallel where and order-by arrays.
     */
    public static void exportFullTableFromServer(JXTable jxTable, JTableBinding jtableBinding, Class entityClass, ApplicationHomeVariable parentUserVariable, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nvlList, String[] nvlValues, String[] orderByColumnNames, boolean[] ascendingFlags) {
        new FullTableExporter().exportFullTableFromServer(jxTable, jtableBinding, entityClass, parentUserVariable, columnNames, operators, columnValues, nvlList, nvlValues, orderByColumnNames, ascendingFlags, null);
    }

    /**
     * SQL-string form of the server export: every array argument is null and only the prepared
     * Oracle SQL is passed, so exactly one of the two filter styles reaches the helper per call.
     */
    public static void exportFullTableFromServer(JXTable jxTable, JTableBinding jtableBinding, Class entityClass, ApplicationHomeVariable parentUserVariable, String completeEmbeddedSqlForOracle) {
        new FullTableExporter().exportFullTableFromServer(jxTable, jtableBinding, entityClass, parentUserVariable, null, null, null, null, null, null, null, completeEmbeddedSqlForOracle);
    }

    /**
     * Where-clause-only form; the order-by names and orderings go to the assembler as null.
     */
    public static AssembledQueryPackage getAssembledQueryPackage(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] nullities) {
        return new QueryPackageAssembler().getAssembledQueryPackage(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, null, null);
    }

    /**
     * Full form with order-by arrays; orderByClauseOrderings is a boolean per name in
     * orderByClauseColumnNames.
     */
    public static AssembledQueryPackage getAssembledQueryPackage(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] nullities, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings) {
        return new QueryPackageAssembler().getAssembledQueryPackage(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, orderByClauseColumnNames, orderByClauseOrderings);
    }

    /**
     * Calls the same bundle-returning helper as applyAndGetUiProperties and discards the
     * ResourceBundle it returns.
     */
    public static void applyUiProperties(String appCode, Translatable translatable) {
        new UiPropertiesApplier2().applyUiProperties(appCode, translatable);
    }

    /**
     * Same call as the void overload above, but the ResourceBundle is returned so the caller can
     * look up further keys without loading it again.
     */
    public static ResourceBundle applyAndGetUiProperties(String appCode, Translatable translatable) {
        return new UiPropertiesApplier2().applyUiProperties(appCode, translatable);
    }

    /**
     * EpbApplication variant of the void apply; the helper's return value is dropped as in the
     * Translatable version.
     */
    public static void applyUiProperties(String appCode, EpbApplication epbApplication) {
        new UiPropertiesApplier2().applyUiProperties(appCode, epbApplication);
    }

    /**
     * Returns the bundle produced while the properties are applied to the given application.
     */
    public static ResourceBundle applyAndGetUiProperties(String appCode, EpbApplication epbApplication) {
        return new UiPropertiesApplier2().applyUiProperties(appCode, epbApplication);
    }

    public static ResourceBundle getUiProperties(String appCode, String propertyFileName, String fontName, String localeLanguage) {
        return new UiPropertiesApplier2().getUiProperties(appCode, fontName, localeLanguage);
    }

    /**
     * Passes a null EpbApplication, so the column control is set up from the table alone.
     */
    public static void setCustomizedColumnControl(JXTable jxTable) {
        new CustomizedColumnControlSetter().setCustomizedColumnControl(null, jxTable);
    }

    /**
     * Same setter as the one-argument form, with an owning application supplied.
     */
    public static void setCustomizedColumnControl(EpbApplication epbApplication, JXTable jxTable) {
        new CustomizedColumnControlSetter().setCustomizedColumnControl(epbApplication, jxTable);
    }

    /**
     * The boolean result comes straight from RecKeyReplenisher; the organisation id and the
     * cascading module array are forwarded unchanged for the given entity.
     */
    public static boolean replenishRecKey(String orgId, CascadingModule[] cascadingModuleArr, Object entityInstance) {
        return new RecKeyReplenisher().replenishRecKey(orgId, cascadingModuleArr, entityInstance);
    }

    /**
     * Offline form: builds the upload tree from a head entity, CascadingModule definitions and one
     * entity instance.
     */
    public static List<TreeUploadData> assembleTreeUploadData(Object headEntity, CascadingModule[] cascadingModuleArr, Object entityInstance) {
        return new TreeUploadDataAssembler().assembleTreeUploadData(headEntity, cascadingModuleArr, entityInstance);
    }

    /**
     * Online form: same result type as the offline overload, but it takes OnlineCascadingModule
     * definitions and a reference map instead of an entity instance.
     */
    public static List<TreeUploadData> assembleTreeUploadData(Object headEntity, OnlineCascadingModule[] onlineCascadingModuleArr, Map<String, Object> referenceMap) {
        return new TreeUploadDataAssembler().assembleTreeUploadData(headEntity, onlineCascadingModuleArr, referenceMap);
    }

    /**
     * Applies to every binding in the given group on behalf of one application, through a new
     * LazyBindingBehaviourApplier.
     */
    public static void applyLazyBindingBehaviour(EpbApplication epbApplication, BindingGroup bindingGroup) {
        new LazyBindingBehaviourApplier().applyLazyBindingBehaviour(epbApplication, bindingGroup);
    }

    /**
     * Looks up a Binding in the group by its target object; the result comes directly from
     * BindingFinder.
     */
    public static Binding findBinding(Object target, BindingGroup bindingGroup) {
        return new BindingFinder().findBinding(target, bindingGroup);
    }

    /**
     * Deprecated because the location is not passed: EpbSharedObjects.getLocId() is read at call
     * time, so the result follows whatever location is shared at that moment.
     */
    @Deprecated
    public static boolean checkPrivilege(String userId, String appId, String privilege) {
        return new PrivilegeChecker().checkPrivilege(userId, EpbSharedObjects.getLocId(), appId, privilege);
    }

    /**
     * Explicit-location check; prefer this when the location may differ from the shared one.
     */
    public static boolean checkPrivilege(String userId, String locId, String appId, String privilege) {
        return new PrivilegeChecker().checkPrivilege(userId, locId, appId, privilege);
    }

    /**
     * Line numbers and item numbers share one helper method; this overload passes true, and
     * fillAndGetDocumentItemNo passes false.
     */
    public static BigDecimal fillAndGetDocumentLineNo(List entityList) {
        return new DocumentLineNoManipulator().fillAndGetDocumentLineNo(entityList, true);
    }

    /**
     * Same numbering pass as fillAndGetDocumentLineNo with the flag set to false.
     */
    public static BigDecimal fillAndGetDocumentItemNo(List entityList) {
        return new DocumentLineNoManipulator().fillAndGetDocumentLineNo(entityList, false);
    }

    /**
     * Returns the listeners that were detached, keyed by Binding; keep this map, because
     * turnOnUiTriggers takes nothing else and cannot restore triggers without it.
     */
    public static Map<Binding, List<UiTriggerBindingListener>> turnOffUiTriggers(BindingGroup bindingGroup, Object target) {
        return new UiTriggersSwitcher().turnOffUiTriggers(bindingGroup, target);
    }

    /**
     * Must receive the map returned by an earlier turnOffUiTriggers call; the intended order is to
     * turn triggers off, make changes, then turn them back on with that map.
     */
    public static void turnOnUiTriggers(Map<Binding, List<UiTriggerBindingListener>> bindingToUiTriggerBindingListenerListMap) {
        new UiTriggersSwitcher().turnOnUiTriggers(bindingToUiTriggerBindingListenerListMap);
    }

    /**
     * List-and-table form of duplication: works on the entity list shown in the JXTable, with the
     * binding group passed along, and returns nothing.
     */
    public static void duplicateDocument(ApplicationHomeVariable ahv, List entityList, JXTable jxTable, BindingGroup bindingGroup) {
        new DocumentDuplicator().duplicateDocument(ahv, entityList, jxTable, bindingGroup);
    }

    /**
     * Table-model form; it returns the helper's String result instead of updating a list.
     */
    public static String duplicateDocument(ApplicationHomeVariable ahv, String entityClassName, EpbTableModel baseTableModel) {
        return new DocumentDuplicator().duplicateDocument(ahv, entityClassName, baseTableModel);
    }

    /**
     * Table-name form that identifies documents by the named document-id field rather than by an
     * entity class.
     */
    public static String duplicateDocument(ApplicationHomeVariable ahv, String tableName, String docIdFieldName) {
        return new DocumentDuplicator().duplicateDocument(ahv, tableName, docIdFieldName);
    }

    /**
     * Copy counterpart of the list-and-table duplicate; it also needs the entity class of the
     * list.
     */
    public static void copyDocument(ApplicationHomeVariable ahv, List entityList, JXTable jxTable, Class entityClass, BindingGroup bindingGroup) {
        new DocumentCopier().copyDocument(ahv, entityList, jxTable, entityClass, bindingGroup);
    }

    /**
     * Table-model copy form, with the same argument shape as the table-model duplicateDocument.
     */
    public static String copyDocument(ApplicationHomeVariable ahv, String entityClassName, EpbTableModel baseTableModel) {
        return new DocumentCopier().copyDocument(ahv, entityClassName, baseTableModel);
    }

    /**
     * Hands the table, the bound entity list and the entity class to TableScalabilityApplier in
     * one call.
     */
    public static void applyScalabilityToTable(JXTable jxTable, List entityList, Class entityClass) {
        new TableScalabilityApplier().applyScalabilityToTable(jxTable, entityList, entityClass);
    }

    /**
     * List-based print of the entities in entityList.
     */
    public static void printDocument(ApplicationHomeVariable ahv, List entityList) {
        new DocumentPrinter().printDocument(ahv, entityList);
    }

    /**
     * Table-model print; the entity class is named by a String rather than passed as a Class.
     */
    public static void printDocument(ApplicationHomeVariable ahv, String entityClassName, EpbTableModel baseTableModel) {
        new DocumentPrinter().printDocument(ahv, entityClassName, baseTableModel);
    }

    /**
     * Uses LogDocumentPrinter, a different helper from printDocument, and takes only the table
     * model.
     */
    public static void printDocumentFromLog(ApplicationHomeVariable ahv, EpbTableModel baseTableModel) {
        new LogDocumentPrinter().printDocumentFromLog(ahv, baseTableModel);
    }

    /**
     * Hands the table and its entity list to TableTriggerer together.
     */
    public static void forceTriggerTable(JXTable jxTable, List entityList) {
        new TableTriggerer().forceTriggerTable(jxTable, entityList);
    }

    /**
     * Line-level lookup: takes the line entity, a recap instance and the owning application.
     */
    public static void getRelatedInformationForDocumentLine(ApplicationHomeVariable ahv, Object entityInstance, Object recapInstance, EpbApplication epbApplication) {
        new DocumentLineRelatedInformationGetter().getRelatedInformationForDocumentLine(ahv, entityInstance, recapInstance, epbApplication);
    }

    /**
     * Passes null for both the single property and the retrieve type, leaving the helper to use
     * its own defaults for both.
     */
    public static void getRelatedInformationForDocumentHead(ApplicationHomeVariable ahv, Object entityInstance, EpbApplication epbApplication) {
        new DocumentHeadRelatedInformationGetter().getRelatedInformationForDocumentHead(ahv, entityInstance, epbApplication, null, null);
    }

    /**
     * Limits the lookup to one property string while the retrieve type stays null.
     */
    public static void getRelatedInformationForDocumentHead(ApplicationHomeVariable ahv, Object entityInstance, EpbApplication epbApplication, String singlePropertyString) {
        new DocumentHeadRelatedInformationGetter().getRelatedInformationForDocumentHead(ahv, entityInstance, epbApplication, singlePropertyString, null);
    }

    /**
     * Full form; every other head overload reaches this helper method with nulls in place of the
     * missing strings.
     */
    public static void getRelatedInformationForDocumentHead(ApplicationHomeVariable ahv, Object entityInstance, EpbApplication epbApplication, String singlePropertyString, String retrieveTypeString) {
        new DocumentHeadRelatedInformationGetter().getRelatedInformationForDocumentHead(ahv, entityInstance, epbApplication, singlePropertyString, retrieveTypeString);
    }

    /**
     * VIP lookup keyed by vipId; the application is passed so the helper has somewhere to put the
     * results.
     */
    public static void getRelatedInformationForVip(ApplicationHomeVariable ahv, String vipId, EpbApplication epbApplication) {
        new VipRelatedInformationGetter().getRelatedInformationForVip(ahv, vipId, epbApplication);
    }

    /**
     * Returns PasswordEncoder's output for the given plain text; this class adds no processing of
     * its own.
     */
    public static String getEncodedPassword(String plainTextPassword) {
        return new PasswordEncoder().getEncodedPassword(plainTextPassword);
    }

    /**
     * Forwards the message map and target application to WizardFormattedMessageSender unchanged.
     */
    public static void sendFormattedMessageToWizard(Map<String, Object> messageMap, EpbApplication epbApplication) {
        new WizardFormattedMessageSender().sendFormattedMessageToWizard(messageMap, epbApplication);
    }

    /**
     * Stock-code key; the JLabel is passed through to the helper in place of explicit dimensions.
     */
    public static Icon getScaledStockImage(String stockCode, JLabel jlabel) {
        return new ScaledStockImageGetter().getStockImage(stockCode, jlabel);
    }

    /**
     * Product-and-store key with the same label-based sizing input.
     */
    public static Icon getScaledStockImage(String productCode, String storeCode, JLabel jlabel) {
        return new ScaledStockImageGetter().getStockImage(productCode, storeCode, jlabel);
    }

    /**
     * Widest key of the label-based overloads: product, store and two property values.
     */
    public static Icon getScaledStockImage(String productCode, String storeCode, String property1, String property2, JLabel jlabel) {
        return new ScaledStockImageGetter().getStockImage(productCode, storeCode, property1, property2, jlabel);
    }

    /**
     * Path lookup for the same stock-code key as the one-code image overloads.
     */
    public static String getStockImageFilePath(String stockCode) {
        return new ScaledStockImageGetter().getStockImageFilePath(stockCode);
    }

    /**
     * Path lookup for the four-part key used by the five-argument image overload.
     */
    public static String getStockImageFilePath(String productCode, String storeCode, String property1, String property2) {
        return new ScaledStockImageGetter().getStockImageFilePath(productCode, storeCode, property1, property2);
    }

    /**
     * Deprecated because it takes minimum width and height as numbers instead of a label.
     */
    @Deprecated
    public static Icon getScaledStockImage(String stockCode, int minWidth, int minHeight) {
        return new ScaledStockImageGetter().getStockImage(stockCode, minWidth, minHeight);
    }

    /**
     * Takes the stock code only: no label and no dimensions are passed to the helper.
     */
    public static Icon getStockImage(String stockCode) {
        return new ScaledStockImageGetter().getStockImage(stockCode);
    }

    /**
     * Works over the whole binding group through NumberToStringConvertorSourceTypeAdjuster.
     */
    public static void adjustNumberToStringConvertorSourceType(BindingGroup bindingGroup) {
        new NumberToStringConvertorSourceTypeAdjuster().adjustNumberToStringConvertorSourceType(bindingGroup);
    }

    /**
     * Fills the given home variable from the five id and font strings, in the order they are
     * listed here.
     */
    public static void initializeApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable, String orgId, String locId, String fontName, String userId, String appId) {
        new ApplicationHomeVariableInitializer().initializeApplicationHomeVariable(applicationHomeVariable, orgId, locId, fontName, userId, appId);
    }

    /**
     * Returns a new AccurateTimeRenderer on each call, so two tables never share one renderer
     * instance.
     */
    public static TableCellRenderer getAccurateTimeRenderer() {
        return new AccurateTimeRenderer();
    }

    /**
     * Every entity-class overload ends in one nine-argument helper call; this one passes null
     * nullities, nvl and order-by arrays and -1 as nextValue.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, null, null, null, null, -1);
    }

    /**
     * Adds nullities only. A call with a bare null fifth argument does not compile, because it
     * matches both this boolean[] overload and the String[] nvl overload; cast the null to pick
     * one.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] nullities) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, null, null, null, -1);
    }

    /**
     * nvl-only form: nullities and order-by are null and nextValue is -1, so the helper receives
     * (..., null, nvl, null, null, -1).
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, String[] nvl) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, null, nvl, null, null, -1);
    }

    /**
     * Supplies both nullities and nvl, leaving order-by null and nextValue at -1.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] nullities, String[] nvl) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, nvl, null, null, -1);
    }

    /**
     * Order-by form with a caller-supplied nextValue; nullities and nvl are both passed as null.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings, int nextValue) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, null, null, orderByClauseColumnNames, orderByClauseOrderings, nextValue);
    }

    /**
     * Nullities with order-by; only nvl is null here.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] nullities, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings, int nextValue) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, null, orderByClauseColumnNames, orderByClauseOrderings, nextValue);
    }

    /**
     * nvl with order-by; only nullities is null here.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, String[] nvl, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings, int nextValue) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, null, nvl, orderByClauseColumnNames, orderByClauseOrderings, nextValue);
    }

    /**
     * Fullest entity-class form, which passes every argument through unchanged.
     */
    public static String getAssembledSqlForOracle(Class entityClass, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] nullities, String[] nvl, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings, int nextValue) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(entityClass, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, nullities, nvl, orderByClauseColumnNames, orderByClauseOrderings, nextValue);
    }

    /**
     * Table-name form: builds from explicit select columns, their nick names and per-column where
     * negations instead of an entity class.
     */
    public static String getAssembledSqlForOracle(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNegations, String[] selectClauseColumnNickNames, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNegations, selectClauseColumnNickNames, orderByClauseColumnNames, orderByClauseOrderings);
    }

    /**
     * Deprecated; forwards unchanged to getAssembledSql, which calls the same table-name Oracle
     * assembler as the overload above.
     */
    @Deprecated
    public static String getAssembledSqlForPostgres(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNegations, String[] selectClauseColumnNickNames, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings) {
        return getAssembledSql(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNegations, selectClauseColumnNickNames, orderByClauseColumnNames, orderByClauseOrderings);
    }

    /**
     * Deprecated alias whose body matches the table-name getAssembledSqlForOracle call.
     */
    @Deprecated
    public static String getAssembledSql(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNegations, String[] selectClauseColumnNickNames, String[] orderByClauseColumnNames, boolean[] orderByClauseOrderings) {
        return new OracleSqlAssembler().getAssembledSqlForOracle(tableName, selectClauseColumnNames, whereClauseColumnNames, whereClauseOperators, whereClauseColumnValues, whereClauseNegations, selectClauseColumnNickNames, orderByClauseColumnNames, orderByClauseOrderings);
    }

    /**
     * Deprecated conversion of an OracleCachedRowSet into a list of instances of entityClass.
     */
    @Deprecated
    public static List makeEntitiesFromRowSet(OracleCachedRowSet oracleCachedRowSet, Class entityClass) {
        return new RowSetToEntitiesConverter().makeEntitiesFromRowSet(oracleCachedRowSet, entityClass);
    }

    /**
     * Opening balance for one account on the given date, scoped by organisation.
     */
    public static BigDecimal getLiveBankOpeningBalance(String orgId, String accId, Date date) {
        return new LiveBankOpeningBalanceGetter().getLiveBankOpeningBalance(orgId, accId, date);
    }

    /**
     * Hands the mail together with its mail settings to ExternalEmailSender.
     */
    public static void sendExternalEmail(EpMail epMail, EpMailSetting epMailSetting) {
        new ExternalEmailSender().sendExternalEmail(epMail, epMailSetting);
    }

    /**
     * Deprecated; runs the given Oracle SQL and returns whatever list
     * OnlineEnquiryResultListGetter builds for viewClass.
     */
    @Deprecated
    public static List getOnlineEnquiryResultList(String onlineEnquiryOracleSql, Class viewClass) {
        return new OnlineEnquiryResultListGetter().getOnlineEnquiryResultList(onlineEnquiryOracleSql, viewClass);
    }

    /**
     * Two-argument form that goes to the helper's own two-argument overload rather than passing a
     * null hotkey code.
     */
    public static JPanel getEnqsumShortCutControlPanel(ApplicationHomeVariable ahv, WhereClauseCollector whereClauseCollector) {
        return new EnqsumShortCutControlPanelGetter().getEnqsumShortCutControlPanel(ahv, whereClauseCollector);
    }

    /**
     * Adds a hotkey application code for the shortcut panel.
     */
    public static JPanel getEnqsumShortCutControlPanel(ApplicationHomeVariable ahv, WhereClauseCollector whereClauseCollector, String hotkeyAppCode) {
        return new EnqsumShortCutControlPanelGetter().getEnqsumShortCutControlPanel(ahv, whereClauseCollector, hotkeyAppCode);
    }

    /**
     * Passes a null hotkeyAppCode to the three-argument helper method.
     */
    public static JButton getEnqsumLaunchButton(ApplicationHomeVariable ahv, WhereClauseCollector whereClauseCollector) {
        return new EnqsumLaunchButtonGetter().getEnqsumLaunchButton(ahv, whereClauseCollector, null);
    }

    /**
     * Full form with a caller-supplied hotkey application code.
     */
    public static JButton getEnqsumLaunchButton(ApplicationHomeVariable ahv, WhereClauseCollector whereClauseCollector, String hotkeyAppCode) {
        return new EnqsumLaunchButtonGetter().getEnqsumLaunchButton(ahv, whereClauseCollector, hotkeyAppCode);
    }

    /**
     * Same null-hotkey default as getEnqsumLaunchButton, but through EnqbiLaunchButtonGetter.
     */
    public static JButton getEnqbiLaunchButton(ApplicationHomeVariable ahv, WhereClauseCollector whereClauseCollector) {
        return new EnqbiLaunchButtonGetter().getEnqbiLaunchButton(ahv, whereClauseCollector, null);
    }

    /**
     * Full form of the enqbi button.
     */
    public static JButton getEnqbiLaunchButton(ApplicationHomeVariable ahv, WhereClauseCollector whereClauseCollector, String hotkeyAppCode) {
        return new EnqbiLaunchButtonGetter().getEnqbiLaunchButton(ahv, whereClauseCollector, hotkeyAppCode);
    }

    /**
     * Document buttons are chosen by index, 0 through 9, passed to DocumentFunctionButtonGetter;
     * this one passes 0. The index-to-button mapping lives in that helper, so keep these getters
     * in step with it.
     */
    public static JButton getAddDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(0);
    }

    /**
     * Index 1 of the document button set.
     */
    public static JButton getEditDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(1);
    }

    /**
     * Index 2 of the document button set.
     */
    public static JButton getViewDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(2);
    }

    /**
     * Index 3 of the document button set; MasterFunctionButtonGetter maps the same index to the
     * delete button, so indexes are not shared across the two getters.
     */
    public static JButton getDuplicateDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(3);
    }

    /**
     * Index 4 of the document button set.
     */
    public static JButton getCopyDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(4);
    }

    /**
     * Index 5 of the document button set.
     */
    public static JButton getPrintDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(5);
    }

    /**
     * Index 6 of the document button set.
     */
    public static JButton getSaveDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(6);
    }

    /**
     * Index 7 of the document button set.
     */
    public static JButton getDeleteDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(7);
    }

    /**
     * Index 8 of the document button set.
     */
    public static JButton getCancelEditDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(8);
    }

    /**
     * Index 9, the highest index used for document buttons.
     */
    public static JButton getImportDocumentButton() {
        return new DocumentFunctionButtonGetter().getButton(9);
    }

    /**
     * Master buttons use their own index range, 0 through 4, on MasterFunctionButtonGetter; this
     * is index 0.
     */
    public static JButton getAddMasterButton() {
        return new MasterFunctionButtonGetter().getButton(0);
    }

    /**
     * Index 1 of the master button set.
     */
    public static JButton getEditMasterButton() {
        return new MasterFunctionButtonGetter().getButton(1);
    }

    /**
     * Index 2 of the master button set.
     */
    public static JButton getViewMasterButton() {
        return new MasterFunctionButtonGetter().getButton(2);
    }

    /**
     * Index 3 of the master button set.
     */
    public static JButton getDeleteMasterButton() {
        return new MasterFunctionButtonGetter().getButton(3);
    }

    /**
     * Index 4, the highest index used for master buttons.
     */
    public static JButton getImportMasterButton() {
        return new MasterFunctionButtonGetter().getButton(4);
    }

    /**
     * Single-filter form: one map of column to value whose entries describe equality conditions.
     */
    public static boolean downloadDocument(ApplicationHomeVariable ahv, String docId, Map<String, Object> whereClauseEqualsColumnToValueMap) {
        return new DocumentDownloader().downloadDocument(ahv, docId, whereClauseEqualsColumnToValueMap);
    }

    /**
     * Multi-filter form that takes a list of such column-to-value maps for the same document id.
     */
    public static boolean downloadDocument(ApplicationHomeVariable ahv, String docId, List<Map<String, Object>> listOfWhereClauseEqualsColumnToValueMapList) {
        return new DocumentDownloader().downloadDocument(ahv, docId, listOfWhereClauseEqualsColumnToValueMapList);
    }

    /**
     * One table with one where clause; the boolean comes from TableSynchronizer.
     */
    public static boolean synchronizeTable(String tableName, String whereClause) {
        return new TableSynchronizer().synchronizeTable(tableName, whereClause);
    }

    /**
     * List form that hands table names and where clauses to the helper as two lists.
     */
    public static boolean synchronizeTable(List<String> tableNames, List<String> whereClauses) {
        return new TableSynchronizer().synchronizeTable(tableNames, whereClauses);
    }

    /**
     * Returns SQL derived from originalSql for the given home variable; the input string is passed
     * as given.
     */
    public static String getUserAccessControlCompatibleSql(String originalSql, ApplicationHomeVariable ahv) {
        return new UserAccessControlCompatibleSqlGetter().getUserAccessControlCompatibleSql(originalSql, ahv);
    }

    /**
     * Returns a Component-to-Component map from the helper for the given split pane.
     */
    public static Map<Component, Component> customizeSplitPane(JSplitPane jsp) {
        return new SplitPaneCustomizer().customizeSplitPane(jsp);
    }

    /**
     * Plays the named sound file through SoundPlayer.
     */
    public static void playSound(String soundFileName) {
        new SoundPlayer().playSound(soundFileName);
    }

    /**
     * Accepts either a primary key or a rec key in one parameter; telling them apart is left to
     * DatabaseUtility.
     */
    public static Object findEntityBeanWithRecKey(Class entityClass, Object primaryKeyOrRecKey) {
        return new DatabaseUtility().findEntityBeanWithRecKey(entityClass, primaryKeyOrRecKey);
    }

    /**
     * Passes -1 as maxResults; use the four-argument overload to set a limit.
     */
    public static List getEntityBeanResultList(Class entityClass, String jpql, List<Object> orderedParameterValueList) {
        return new DatabaseUtility().getEntityBeanResultList(entityClass, jpql, orderedParameterValueList, -1);
    }

    public static List getEntityBeanResultList(Class entityClass, String jpql, List<Object> orderedParameterValueList, int maxResults) {
        return new DatabaseUtility().getEntityBeanResultList(entityClass, jpql, orderedParameterValueList, maxResults);
    }

    /**
     * Single-result counterpart of getEntityBeanResultList, with no maxResults argument.
     */
    public static Object getSingleEntityBeanResult(Class entityClass, String jpql, List<Object> orderedParameterValueList) {
        return new DatabaseUtility().getSingleEntityBeanResult(entityClass, jpql, orderedParameterValueList);
    }

    /**
     * Passes a null connection; the two-argument form lets the removal run on a connection the
     * caller supplies.
     */
    public static boolean removeEntityBeanWithRecKey(List entityInstanceList) {
        return new DatabaseUtility().removeEntityBeanWithRecKey(entityInstanceList, null);
    }

    public static boolean removeEntityBeanWithRecKey(List entityInstanceList, Connection externalConnection) {
        return new DatabaseUtility().removeEntityBeanWithRecKey(entityInstanceList, externalConnection);
    }

    /**
     * Passes null for both the external connection and resetNullableFields.
     */
    public static boolean mergeOrPersistEntityBeanWithRecKey(List entityInstanceList) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, null, null);
    }

    /**
     * Names fields to reset; the connection is still null.
     */
    public static boolean mergeOrPersistEntityBeanWithRecKey(List entityInstanceList, String[] resetNullableFields) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, null, resetNullableFields);
    }

    /**
     * Caller-supplied connection, with resetNullableFields null.
     */
    public static boolean mergeOrPersistEntityBeanWithRecKey(List entityInstanceList, Connection externalConnection) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, externalConnection, null);
    }

    /**
     * Makes the same helper call with the same arguments as
     * mergeOrPersistEntityBeanWithRecKey(List), so it behaves identically.
     */
    public static boolean mergeEntityBeanWithRecKey(List entityInstanceList) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, null, null);
    }

    /**
     * Same call as the mergeOrPersist overload that takes a connection.
     */
    public static boolean mergeEntityBeanWithRecKey(List entityInstanceList, Connection externalConnection) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, externalConnection, null);
    }

    /**
     * Also routes to the mergeOrPersist helper with nulls, the same as
     * mergeEntityBeanWithRecKey(List).
     */
    public static boolean persistEntityBeanWithRecKey(List entityInstanceList) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, null, null);
    }

    /**
     * Same call as the mergeOrPersist overload that takes a connection.
     */
    public static boolean persistEntityBeanWithRecKey(List entityInstanceList, Connection externalConnection) {
        return new DatabaseUtility().mergeOrPersistEntityBeanWithRecKey(entityInstanceList, externalConnection, null);
    }

    /**
     * Takes one list of entities to remove and another to persist, both handed to DatabaseUtility
     * in a single call.
     */
    public static boolean removeAndPersistEntityBeanWithRecKey(List entityInstanceToRemoveList, List entityInstanceToPersistList) {
        return new DatabaseUtility().removeAndPersistEntityBeanWithRecKey(entityInstanceToRemoveList, entityInstanceToPersistList);
    }

    /**
     * Rows come back as a list of Vector; maxResults is passed as -1.
     */
    public static List<Vector> getResultList(String sql, List<Object> orderedParameterValueList) {
        return new DatabaseUtility().getResultList(sql, orderedParameterValueList, -1);
    }

    public static List<Vector> getResultList(String sql, List<Object> orderedParameterValueList, int maxResults) {
        return new DatabaseUtility().getResultList(sql, orderedParameterValueList, maxResults);
    }

    /**
     * Single-row form, returned as one Vector.
     */
    public static Vector getSingleResult(String sql, List<Object> orderedParameterValueList) {
        return new DatabaseUtility().getSingleResult(sql, orderedParameterValueList);
    }

    /**
     * Passes a null external connection; the three-argument form takes one from the caller.
     */
    public static boolean execute(String dml, List<Object> orderedParameterValueList) {
        return new DatabaseUtility().execute(dml, orderedParameterValueList, null);
    }

    public static boolean execute(String dml, List<Object> orderedParameterValueList, Connection externalConnection) {
        return new DatabaseUtility().execute(dml, orderedParameterValueList, externalConnection);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private EpbApplicationUtility() {
    }
}
