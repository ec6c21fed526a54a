/*
 * Gives client code one static entry point for server calls: each call method builds a new stub of
 * the matching kind, passes its arguments through unchanged and returns what the stub returns,
 * whether a Properties response, a DataHandler stream, a JasperPrint, a list of RowSets or
 * entities, or nothing when rows go to a listener. Callers that get Properties back can pass them
 * to isResponsive and then to isPositiveResponse, which check for null, then compare the
 * "response" key with "ok" and show ErrorView dialogs when verbose. The PROPERTY_ and CONSTANT_
 * fields name the keys and values inside those Properties. The call methods are static
 * synchronized, so calls from separate threads queue on the class lock, while the two check
 * methods take no lock.
 */
package com.bririren.rfc;

import com.bririren.framework.ErrorView;
import com.bririren.rfc.event.PullRowSetListener;
import com.bririren.rfc.stub.CalculateTotalsStub;
import com.bririren.rfc.stub.CheckInStub;
import com.bririren.rfc.stub.CheckOutStub;
import com.bririren.rfc.stub.CopyMasterStub;
import com.bririren.rfc.stub.CustomPushEntitiesStub;
import com.bririren.rfc.stub.GetNostkIdStub;
import com.bririren.rfc.stub.ImportEntitiesStub;
import com.bririren.rfc.stub.LogEmailOrFaxStub;
import com.bririren.rfc.stub.PrepareReportStub;
import com.bririren.rfc.stub.PullJasperPrintStub;
import com.bririren.rfc.stub.PullReportStub;
import com.bririren.rfc.stub.PullRowSetStub;
import com.bririren.rfc.stub.PushDocumentEntitiesStub;
import com.bririren.rfc.stub.PushEntitiesStub;
import com.bririren.rfc.stub.PushFlatEntitiesStub;
import com.bririren.rfc.stub.RecallEpMailStub;
import com.bririren.rfc.stub.RectifyRecordStub;
import com.bririren.rfc.stub.TraceStub;
import com.bririren.rfc.stub.UpdatePrintFlgStub;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.sql.RowSet;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Static facade over the remote-call stubs; every call builds a fresh stub and every method is
 * synchronized on this class, so only one remote call from this class runs at a time.
 */
public class EPBRemoteFunctionCall {
	
	// PROPERTIES
	
	public static final String PROPERTY_DB_ID = "dbId";
	/**
	 * The PROPERTY_ names below are keys into the Properties objects exchanged with the server;
	 * their string values must match what the server reads and writes.
	 */
	public static final String PROPERTY_TIME_ZONE_ID = "timeZoneId";
	public static final String PROPERTY_CHARSET = "charset";
	public static final String PROPERTY_APP_CODE = "appCode";
	public static final String PROPERTY_ORG_ID = "orgId";
	public static final String PROPERTY_LOC_ID = "locId";
	public static final String PROPERTY_SITE_NUM = "siteNum";
	public static final String PROPERTY_USER_ID = "userId";
	public static final String PROPERTY_DOC_TYPE = "docType";
	public static final String PROPERTY_DOC_INTERVAL = "docInterval";
	public static final String PROPERTY_DOC_DATE = "docDate";
	public static final String PROPERTY_DOC_ID = "docId";
	public static final String PROPERTY_PDPA = "pdpa";
	public static final String PROPERTY_PREPARED_STATEMENT_SQL = "preparedStatementSQL";
	public static final String PROPERTY_PREPARED_STATEMENT_PARAMETERS = "preparedStatementParameters";
	public static final String PROPERTY_REPORT_CODE = "reportCode";
	public static final String PROPERTY_REPORT_DOCUMENT_REC_KEYS = "reportDocumentRecKeys";
	public static final String PROPERTY_REPORT_WHERE_CLAUSE_SQL = "reportWhereClauseSQL";
	public static final String PROPERTY_REPORT_WHERE_CLAUSE_PARAMETERS = "reportWhereClauseParameters";
	public static final String PROPERTY_REPORT_PARAMETER_NAMES = "reportDynamicParameterNames";
	public static final String PROPERTY_REPORT_PARAMETER_VALUES = "reportDynamicParameterValues";
	public static final String PROPERTY_TABLE_NAME = "tableName";
	public static final String PROPERTY_WHERE_CLAUSE = "whereClause";
	public static final String PROPERTY_ADDITIONAL_CLAUSE = "additionalClause";
	/**
	 * Of these keys, this class itself reads only response, businessResponseCode,
	 * businessResponseMessage, exceptionMessage and exceptionTrace, all inside isPositiveResponse.
	 */
	public static final String PROPERTY_RESPONSE = "response";
	public static final String PROPERTY_BUSINESS_RESPONSE_CODE = "businessResponseCode";
	public static final String PROPERTY_BUSINESS_RESPONSE_MESSAGE = "businessResponseMessage";
	/**
	 * The constant name says MASSAGE but the key is "exceptionMessage"; isPositiveResponse reads
	 * it under this name.
	 */
	public static final String PROPERTY_EXCEPTION_MASSAGE = "exceptionMessage";
	/**
	 * Read with exceptionMessage; a failed response that holds either one gets the exception
	 * dialog.
	 */
	public static final String PROPERTY_EXCEPTION_TRACE = "exceptionTrace";
	public static final String PROPERTY_SKIPS = "skips";
	public static final String PROPERTY_INDEX = "index";
	public static final String PROPERTY_RESULT_START_INDEX = "resultStartIndex";
	public static final String PROPERTY_RESULT_END_INDEX = "resultEndIndex";
	// CONSTANTS

	public static final int CONSTANT_PAGE_SIZE = 100;
	
	/**
	 * Empty string used as an end mark; its handling lies in code that uses it.
	 */
	public static final String CONSTANT_END_MARK = "";

	/**
	 * Value of the "response" property that isPositiveResponse treats as success; the comparison
	 * is case-sensitive.
	 */
	public static final String CONSTANT_RESPONSE_OK = "ok";

	/**
	 * This value is not the key isPositiveResponse looks up; it reads
	 * PROPERTY_BUSINESS_RESPONSE_CODE ("businessResponseCode"), so the two must not be swapped.
	 */
	public static final String CONSTANT_BUSINESS_RESPONSE_CODE = "V_ERR_CODE";

	/**
	 * Likewise distinct from PROPERTY_BUSINESS_RESPONSE_MESSAGE ("businessResponseMessage"), the
	 * key isPositiveResponse reads.
	 */
	public static final String CONSTANT_BUSINESS_RESPONSE_MESSAGE = "V_ERR_MSG";

	/**
	 * Upper-case "OK" differs from CONSTANT_RESPONSE_OK ("ok"), so the two must not be swapped.
	 */
	public static final String CONSTANT_BUSINESS_RESPONSE_OK = "OK";

	/**
	 * The three DML marks are one-letter strings, not chars, so compare them with equals.
	 */
	public static final String CONSTANT_DML_MARK_INSERT = "I";

	public static final String CONSTANT_DML_MARK_UPDATE = "U";

	public static final String CONSTANT_DML_MARK_DELETE = "D";

	// STATIC METHODS
	public static boolean isResponsive(Properties responseProperties) {
		// Defaults verbose to true, so a null response shows an error dialog.
		return isResponsive(responseProperties, true);
	}

	/**
	 * A null Properties means the call did not get a response; only that case is rejected, and the
	 * contents are not checked here.
	 */
	public static boolean isResponsive(Properties responseProperties,
			boolean verbose) {
		// Only a null reference fails; an empty Properties object still passes.
		if (responseProperties == null) {
			if (verbose) {
				// Passes null, the fixed text and an empty string to the dialog; no detail from
				// the failed call is shown.
				ErrorView.showErrorDialog(null, "Error Talking To Web Service", "");
			}
			return false;
		}
		// True says only that something came back; success still needs isPositiveResponse.
		return true;
	}

	public static boolean isPositiveResponse(Properties responseProperties) {
		// Defaults verbose to true, so a failure shows whatever dialogs its fields allow.
		return isPositiveResponse(responseProperties, true);
	}

	/**
	 * Any response value other than "ok", including a missing one, counts as failure;
	 * responseProperties must not be null, so call isResponsive first.
	 */
	public static boolean isPositiveResponse(Properties responseProperties,
			boolean verbose) {
		// Calling equals on the constant copes with a missing key: getProperty gives null, equals
		// gives false and the failure branch runs instead of throwing; a value such as "Ok" takes
		// the same branch.
		if (CONSTANT_RESPONSE_OK.equals(responseProperties
				.getProperty(PROPERTY_RESPONSE))) {
			return true;
		} else {
			if (verbose) {
				// Fields are read only when verbose, so a silent call just computes the boolean.
				String businessResponseCode = responseProperties
						.getProperty(PROPERTY_BUSINESS_RESPONSE_CODE);
				String businessResponseMessage = responseProperties
						.getProperty(PROPERTY_BUSINESS_RESPONSE_MESSAGE);
				// A dialog is shown only if code or message is present, so a failure with neither
				// shows nothing for this pair.
				if (businessResponseCode != null
						|| businessResponseMessage != null) {
				    	// Code goes second and message third; either may be null here, since only
				    	// one of them has to be present.
				    	ErrorView.showErrorDialog(null, businessResponseCode,
                                            businessResponseMessage);
				}
				// Read under the "exceptionMessage" key.
				String exceptionMessage = responseProperties
						.getProperty(PROPERTY_EXCEPTION_MASSAGE);
				String exceptionTrace = responseProperties
						.getProperty(PROPERTY_EXCEPTION_TRACE);
				// Exception details get their own dialog, so a response carrying business and
				// exception fields shows two dialogs in turn.
				if (exceptionMessage != null
						|| exceptionTrace != null) {
				    // Message goes second and trace third, in the same pattern as the business
				    // dialog.
				    ErrorView.showErrorDialog(null, exceptionMessage,
                                            exceptionTrace);
				}
			}
			// False is returned whether or not a dialog was shown.
			return false;
		}
	}

	/**
	 * Returns the stub's Properties unchanged; para is passed through as one string.
	 */
	public static synchronized Properties prepareReport(String charset, String appCode,
			String orgId, String locId, String userId, String para) {
		return new PrepareReportStub().prepareReport(charset, appCode, orgId, locId, userId, para);
	}

	/**
	 * Same arguments as the pullJasperPrint overload that takes documentRecKeys, but returns the
	 * stub's DataHandler stream instead of a JasperPrint object.
	 */
	public static synchronized DataHandler pullJasperPrintStream(String charset, String appCode,
			String orgId, String locId, String userId, String reportCode,
			String[] documentRecKeys) {
		return new PullJasperPrintStub().pullJasperPrintStream(charset, appCode, orgId, locId, userId,
				reportCode, documentRecKeys);
	}

	/**
	 * Stream form of the overload that fills the report from the preparation string, the where
	 * clause with its parameters and the parameter map.
	 */
	public static synchronized DataHandler pullJasperPrintStream(String charset, String appCode,
			String orgId, String locId, String userId, String reportCode,
			String reportPreparationProcedureParameterString,
			String reportWhereClauseSQL, Object[] reportWhereClauseParameters,
			Map<String, Object> reportParameterMap) {
		return new PullJasperPrintStub().pullJasperPrintStream(charset, appCode, orgId, locId, userId,
				reportCode, reportPreparationProcedureParameterString,
				reportWhereClauseSQL, reportWhereClauseParameters,
				reportParameterMap);
	}

	/**
	 * Fills the report from the document record keys alone.
	 */
	public static synchronized JasperPrint pullJasperPrint(String charset, String appCode,
			String orgId, String locId, String userId, String reportCode,
			String[] documentRecKeys) {
		return new PullJasperPrintStub().pullJasperPrint(charset, appCode, orgId, locId, userId,
				reportCode, documentRecKeys);
	}

	/**
	 * No document keys: the report is built from the preparation string, the where clause with its
	 * parameter array and the named report parameters in the map.
	 */
	public static synchronized JasperPrint pullJasperPrint(String charset, String appCode,
			String orgId, String locId, String userId, String reportCode,
			String reportPreparationProcedureParameterString,
			String reportWhereClauseSQL, Object[] reportWhereClauseParameters,
			Map<String, Object> reportParameterMap) {
		return new PullJasperPrintStub().pullJasperPrint(charset, appCode, orgId, locId, userId,
				reportCode, reportPreparationProcedureParameterString,
				reportWhereClauseSQL, reportWhereClauseParameters,
				reportParameterMap);
	}

	/**
	 * The report filled by the document record keys, with the client's preparation parameters,
	 * where clause and report parameters sent along.
	 */
	public static synchronized JasperPrint pullJasperPrint(String charset, String appCode,
			String orgId, String locId, String userId, String reportCode,
			String[] documentRecKeys,
			String reportPreparationProcedureParameterString,
			String reportWhereClauseSQL, Object[] reportWhereClauseParameters,
			Map<String, Object> reportParameterMap) {
		return new PullJasperPrintStub().pullJasperPrint(charset, appCode, orgId, locId, userId,
				reportCode, documentRecKeys, reportPreparationProcedureParameterString,
				reportWhereClauseSQL, reportWhereClauseParameters,
				reportParameterMap);
	}

	/**
	 * Like pullJasperPrint, but the server fills the report with the where clause as given and
	 * adds none of its own.
	 */
	public static synchronized JasperPrint pullJasperPrintNoInjectClause(String charset, String appCode,
			String orgId, String locId, String userId, String reportCode,
			String reportPreparationProcedureParameterString,
			String reportWhereClauseSQL, Object[] reportWhereClauseParameters,
			Map<String, Object> reportParameterMap) {
		return new PullJasperPrintStub().pullJasperPrintNoInjectClause(charset, appCode, orgId, locId, userId,
				reportCode, reportPreparationProcedureParameterString,
				reportWhereClauseSQL, reportWhereClauseParameters,
				reportParameterMap);
	}

	/**
	 * Delegates to PullReportStub.pullReport despite the Stream name here, and returns its
	 * DataHandler; para and the prepared statement with its parameters are sent together.
	 */
	public static synchronized DataHandler pullReportStream(String charset, String appCode,
                            String orgId, String locId, String userId,
			String para, String preparedStatementSQL,
			Object[] preparedStatementParameters) {
		return new PullReportStub().pullReport(charset, appCode, orgId, locId, userId, para,
				preparedStatementSQL, preparedStatementParameters);
	}

	/**
	 * SQL with no parameters; the result comes back as a DataHandler stream rather than a list.
	 */
	public static synchronized DataHandler pullRowSetStream(String preparedStatementSQL) {
		return new PullRowSetStub().pullRowSetStream(preparedStatementSQL);
	}

	/**
	 * The parameter array goes to the stub as given, alongside the SQL.
	 */
	public static synchronized DataHandler pullRowSetStream(
			String preparedStatementSQL, Object[] preparedStatementParameters) {
		return new PullRowSetStub().pullRowSetStream(preparedStatementSQL,
				preparedStatementParameters);
	}

	/**
	 * startIndex and endIndex are passed through unchanged to pull a window of the result.
	 */
	public static synchronized DataHandler pullRowSetStream(
			String preparedStatementSQL, Object[] preparedStatementParameters,
			int startIndex, int endIndex) {
		return new PullRowSetStub().pullRowSetStream(preparedStatementSQL, preparedStatementParameters, startIndex, endIndex);
	}

	/**
	 * Rows go to the listener instead of being returned; this synchronized call holds the class
	 * lock for its whole duration.
	 */
	public static synchronized void pullRowSet(String preparedStatementSQL, PullRowSetListener pullRowSetListener) {
		new PullRowSetStub().pullRowSet(preparedStatementSQL, pullRowSetListener);
	}

	/**
	 * Listener form for SQL with parameters; the class lock is held until the stub call returns.
	 */
	public static synchronized void pullRowSet(
			String preparedStatementSQL, Object[] preparedStatementParameters, PullRowSetListener pullRowSetListener) {
		new PullRowSetStub().pullRowSet(
			preparedStatementSQL,
			preparedStatementParameters,
			pullRowSetListener
		);
	}

	/**
	 * Returns the rows as a List of RowSet instead of using a listener, so the class lock is held
	 * until the whole list is built.
	 */
	public static synchronized List<RowSet> pullRowSet(String preparedStatementSQL) {
		return new PullRowSetStub().pullRowSet(preparedStatementSQL);
	}

	/**
	 * List form with a parameter array.
	 */
	public static synchronized List<RowSet> pullRowSet(
			String preparedStatementSQL, Object[] preparedStatementParameters) {
		return new PullRowSetStub().pullRowSet(preparedStatementSQL,
				preparedStatementParameters);
	}

	/**
	 * Goes through PullRowSetStub with a raw Class; the List holds Object, so callers cast each
	 * element.
	 */
	public static synchronized List<Object> pullEntities(String preparedStatementSQL,
			Class templateClass) {
		return new PullRowSetStub().pullEntities(preparedStatementSQL, templateClass);
	}

	/**
	 * Same as above with a parameter array for the SQL.
	 */
	public static synchronized List<Object> pullEntities(
			String preparedStatementSQL, Object[] preparedStatementParameters,
			Class templateClass) {
		return new PullRowSetStub().pullEntities(preparedStatementSQL,
				preparedStatementParameters, templateClass);
	}

	/**
	 * Sends entities already packed in the client's DataHandler; the list form is pushEntities.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Properties pushEntitiesStream(String charset, String appCode, String orgId, String locId,
			String userId, DataHandler clientDataHandler) {
		return new PushEntitiesStub().pushEntitiesStream(charset, appCode, orgId, locId, userId, clientDataHandler);
	}

	/**
	 * List form of pushEntitiesStream with the same identity arguments.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Properties pushEntities(String charset, String appCode,
			String orgId, String locId, String userId, List<Object> entities) {
		return new PushEntitiesStub().pushEntities(charset, appCode, orgId, locId, userId, entities);
	}

	/**
	 * Stream import into the named table; skipsArray is passed with the data as given.
	 */
	public static synchronized Properties importEntitiesStream(String charset, String appCode, String orgId,
			String locId, String userId, String tableName, String[] skipsArray,
			DataHandler clientDataHandler) {
		return new ImportEntitiesStub().importEntitiesStream(charset, appCode, orgId, locId, userId, tableName, skipsArray,
				clientDataHandler);
	}

	/**
	 * List form of importEntitiesStream, same tableName and skipsArray handling.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Properties importEntities(String charset, String appCode,
			String orgId, String locId, String userId, String tableName,
			String[] skipsArray, List<Object> entities) {
		return new ImportEntitiesStub().importEntities(charset, appCode, orgId, locId, userId,
				tableName, skipsArray, entities);
	}


	/**
	 * deletingTable and deletingSqlWhereClause travel with the stream to the stub.
	 */
	public static synchronized Properties pushFlatEntitiesStream(String charset, String appCode,
			String orgId, String locId, String userId, String deletingTable,
			String deletingSqlWhereClause, DataHandler clientDataHandler) {
		// The additional clause is always null here; use pushFlatEntities with a List to supply
		// one.
		return new PushFlatEntitiesStub().pushFlatEntitiesStream(charset, appCode, orgId, locId, userId, deletingTable,
				deletingSqlWhereClause, null, clientDataHandler);
	}

	@SuppressWarnings("unchecked")
	public static synchronized Properties pushFlatEntities(String charset, String appCode,
			String orgId, String locId, String userId, List<Object> entities,
			String deletingTable, String deletingSqlWhereClause) {
		// Same as the overload below with additionalClause set to null.
		return new PushFlatEntitiesStub().pushFlatEntities(charset, appCode, orgId, locId, userId, entities,
				deletingTable, deletingSqlWhereClause, null);
	}

	/**
	 * Full form: additionalClause is passed as given, while the other two pushFlat methods pass
	 * null in its place.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Properties pushFlatEntities(String charset, String appCode,
			String orgId, String locId, String userId, List<Object> entities,
			String deletingTable, String deletingSqlWhereClause, List<String> additionalClause) {
		return new PushFlatEntitiesStub().pushFlatEntities(charset, appCode, orgId, locId, userId, entities,
				deletingTable, deletingSqlWhereClause, additionalClause);
	}

	/**
	 * Document push by stream, with docType and docInterval sent beside the data.
	 */
	public static synchronized Properties pushDocumentEntitiesStream(String charset, String appCode,
			String orgId, String locId, String userId, String docType,
			String docInterval, DataHandler clientDataHandler) {
		return new PushDocumentEntitiesStub().pushDocumentEntitiesStream(charset, appCode, orgId, locId,
				userId, docType, docInterval, clientDataHandler);
	}

	/**
	 * List push with a skipsArray but no table name, unlike importEntities.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Properties customPushEntities(String charset, String appCode,
			String orgId, String locId, String userId, List<Object> entities,
			String[] skipsArray) {
		return new CustomPushEntitiesStub().customPushEntities(charset, appCode, orgId, locId, userId,
				entities, skipsArray);
	}
	/**
	 * Takes only charset, user, table, record key and timeStamp; no appCode, org or location is
	 * sent.
	 */
	public static synchronized Properties checkIn(String charset, String userId, String recTable, String recKey, String timeStamp) {
		return new CheckInStub().checkIn(charset, userId, recTable, recKey, timeStamp);
	}
	/**
	 * Same arguments as checkIn, sent through CheckOutStub.
	 */
	public static synchronized Properties checkOut(String charset, String userId, String recTable, String recKey, String timeStamp) {
		return new CheckOutStub().checkOut(charset, userId, recTable, recKey, timeStamp);
	}
	/**
	 * Copies from srcRecKey in tableName; para goes through as one string.
	 */
	public static synchronized Properties copyMaster(String charset, String userId, String srcRecKey, String tableName, String para) {
		return new CopyMasterStub().copyMaster(charset, userId, srcRecKey, tableName, para);
	}

	/**
	 * Keyed by appCode and recKey for the given user.
	 */
	public static synchronized Properties traceQtydtl(String charset, String userId, String appCode, String recKey) {
		return new TraceStub().traceQtydtl(charset, userId, appCode, recKey);
	}

	/**
	 * Sends no charset; oldValue and newValue go as strings for one column of one record.
	 */
	public static synchronized Properties rectifyRecord(
			String appCode,
			String tableName,
			String columnName,
			String recKey,
			String userId,
			String oldValue,
			String newValue
	) {
		return new RectifyRecordStub().rectifyRecord(appCode, tableName, columnName, recKey, userId, oldValue, newValue);
	}

	public static synchronized Properties logEmail(String charset, String rptCode, String appCode, String docId, String recKey, String orgId, String locId, String recipient, String userId) {
		// The final true selects the email log; logFax passes false to the same stub call.
		return new LogEmailOrFaxStub().logEmailOrFax(charset, rptCode, appCode, docId, recKey, orgId, locId, recipient, userId, true);
	}

	/**
	 * Same call as logEmail with the final flag false.
	 */
	public static synchronized Properties logFax(String charset, String rptCode, String appCode, String docId, String recKey, String orgId, String locId, String recipient, String userId) {
		return new LogEmailOrFaxStub().logEmailOrFax(charset, rptCode, appCode, docId, recKey, orgId, locId, recipient, userId, false);
	}

	/**
	 * Only the record key and the sending user identify what is recalled.
	 */
	public static synchronized Properties recallEpMail(String charset, String recKey, String fromUserId) {
		return new RecallEpMailStub().recallEpMail(charset, recKey, fromUserId);
	}

	/**
	 * The SQL, calculator names and fixed values are each passed as one string, not as lists.
	 */
	public static synchronized Properties calculateTotals(
			String charset, String appCode,
			String orgId, String locId, String userId,
			String oracleSqlString, String calculatorNamesString, String calculatorFixedValuesString) {
		return new CalculateTotalsStub().calculateTotals(charset, appCode, orgId, locId, userId,
				oracleSqlString, calculatorNamesString, calculatorFixedValuesString);
	}

	/**
	 * No charset, app or user is sent; brandId and the eight category ids go in order cat1Id to
	 * cat8Id.
	 */
	public static synchronized Properties getNostkId(
			String orgId, String locId, String brandId,
			String cat1Id, String cat2Id, String cat3Id, String cat4Id,
			String cat5Id, String cat6Id, String cat7Id, String cat8Id) {
		return new GetNostkIdStub().getNostkId(orgId, locId, brandId, cat1Id, cat2Id, cat3Id, cat4Id,
											cat5Id, cat6Id, cat7Id, cat8Id);
	}

	public static synchronized Properties updatePrintFlg(
			String charset, String siteNum, String appCode,
			String userId, String reportCode, List reportDocumentRecKeys) {
		// reportDocumentRecKeys is a raw List, so element types are not checked at compile time.
		return new UpdatePrintFlgStub().updatePrintFlg(charset, siteNum, appCode, userId, reportCode, reportDocumentRecKeys);
	}

	/**
	 * As above, for documents of the given location.
	 */
	public static synchronized Properties updatePrintFlg(
			String charset, String siteNum, String appCode, String locId,
			String userId, String reportCode, List reportDocumentRecKeys) {
		// Same as the overload above with locId placed between appCode and userId.
		return new UpdatePrintFlgStub().updatePrintFlg(charset, siteNum, appCode, locId, userId, reportCode, reportDocumentRecKeys);
	}

	/**
	 * As below, for the given location.
	 */
	public static synchronized Properties updateEnqReportFlag(
			String charset, String siteNum, String appCode, String locId,
			String userId, String reportCode, String updateReportWhereClauseSql) {
		// Same where-clause marking as the overload below, with locId added between appCode and
		// userId.
		return new UpdatePrintFlgStub().updateEnqReportFlag(charset, siteNum, appCode, locId, userId, reportCode, updateReportWhereClauseSql);
	}

	public static synchronized Properties updateEnqReportFlag(
			String charset,
			String siteNum,
			String appCode,
			String userId,
			String reportCode,
			String updateReportWhereClauseSql
	) {
		// Uses the same stub as updatePrintFlg but marks rows through a where clause rather than a
		// list of keys.
		return new UpdatePrintFlgStub().updateEnqReportFlag(charset, siteNum, appCode, userId, reportCode, updateReportWhereClauseSql);
	}

	/**
	 * Private constructor: the class holds only static members and is never instantiated.
	 */
	private EPBRemoteFunctionCall() {
	}
}
