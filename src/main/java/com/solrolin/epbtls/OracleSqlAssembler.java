/*
 * Builds Oracle SELECT text with each filter value written in as a quoted literal, in two forms.
 * One form starts from an entity class, maps its property names to table and column names, and can
 * wrap the query for row-number paging; the other starts from a table name and raw column names.
 * Both walk parallel arrays of column, operator and value, add one bracketed AND condition per
 * non-empty value, then append ORDER BY. The result is printed to standard output. Any failure is
 * logged and shown to the user, and the method returns null.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

class OracleSqlAssembler {

	/**
	 * A backspace character. It marks raw SQL conditions in column names and separates list items
	 * inside string values.
	 */
	private final static String LITERATURE_MARK = "\b";
	private final static String EMPTY_STRING = "";

	/**
	 * The operators and columnValues arrays must be at least as long as columnNames. nullabilities
	 * and nvlValues may be null as a whole, which means no null check and no NVL for any column. A
	 * pageIndex below zero returns the plain query; zero or more returns that page.
	 */
	String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullabilities, String[] nvlValues, String[] orderByColumnNames, boolean[] orderByColumnSortings, int pageIndex) {//get SQL for Oracle
		try {//try to get SQL for Oracle
			//construct WHERE clause
			StringBuilder whereClauseStringBuilder = new StringBuilder();//string builder for constructing WHERE clause
			for (int i = 0; i < columnNames.length; i++) {//loop for all column names
				String columnName = columnNames[i];//column name
				String operator = operators[i];//operator
				Object columnValue = columnValues[i];//column value
				boolean nullability = (nullabilities == null) ? false : nullabilities[i];//nullability
				String nvlValue = (nvlValues == null) ? null : nvlValues[i];//NVL value
				final String nativeColumnName;//native column name
				// The raw condition is added even when the value is null, and the mark is removed
				// wherever it appears. For example, the mark followed by QTY > 0 becomes " WHERE
				// (QTY > 0) ".
				if (columnName.startsWith(LITERATURE_MARK)) {//if the column name starts with literature mark
					whereClauseStringBuilder.append((whereClauseStringBuilder.length() == 0) ? " WHERE (" : " AND (").append(columnName.replace(LITERATURE_MARK, EMPTY_STRING)).append(") ");//add column name to WHERE clause
					continue;//continue
				} else {//if the column name does not start with literature mark
					nativeColumnName = EpbBeansUtility.parseColumnAnnotation(entityClass, columnName);//get native column name
				}
				// Null and empty-string values add no condition at all, so a blank filter leaves
				// its column unfiltered. Non-string values such as 0 are kept.
				if ((columnValue != null) && ((!(columnValue instanceof String)) || (((String) columnValue).length() != 0))) {//if column value is not empty
					final String editedNativeColumnName;//edited native column name
					final String columnValueString;//column value string
					//add parts to WHERE clause
					if (columnValue instanceof Date) {//if column value is date
						// Dates compare as text. TO_CHAR turns the column into 'YYYY-MM-DD' and
						// DATE_FORMAT gives the value the same form, so only the day counts and
						// the operator compares strings that sort in date order.
						editedNativeColumnName = toChar(nativeColumnName);//convert to character
						columnValueString = quote((Date) columnValue);//add quotes to column value
					} else if ((columnValue instanceof Number) || (columnValue instanceof Character) || (columnValue instanceof String)) {//if column value is number, character or string
						// With an NVL value, nulls in the column compare as that value.
						editedNativeColumnName = (nvlValue == null) ? nativeColumnName : nvl(nativeColumnName, nvlValue);//convert to NVL
						// For example, a value A, mark, B with operator IN gives STK_ID IN
						// ('A','B'). split keeps trailing empty parts, so a value ending with the
						// mark adds ''. The operator is written as given.
						if ((columnValue instanceof String) && (((String) columnValue).contains(LITERATURE_MARK))) {//if column value is string and contains literature mark
							//separate column value and quote separately and imposing 'IN '
							String[] tokens = ((String) columnValue).split(LITERATURE_MARK, -1);//tokens
							StringBuilder stringBuilder = new StringBuilder();//string builder for column value
							for (String token : tokens) {//loop for all tokens
								stringBuilder.append((stringBuilder.length() == 0) ? EMPTY_STRING : ",").append(quote(smooth(token)));//add token to column value
							}
							columnValueString = bracket(stringBuilder.toString());//bracket column value
						} else {//if column value is not string or does not contains literature mark
							// Numbers and Characters are quoted like strings, so 5 becomes '5'. A
							// quote inside a value is doubled, so it's becomes 'it''s'.
							columnValueString = quote(smooth(columnValue.toString()));//add quotes to column value
						}
					} else {//if column value is not catered
						// This is caught below, so an unsupported type such as a List ends in a
						// shown message and a null result.
						throw new RuntimeException("Data type not catered: " + columnValue.getClass());//throw runtime exception
					}
					whereClauseStringBuilder.append((whereClauseStringBuilder.length() == 0) ? " WHERE (" : " AND (").append(editedNativeColumnName).append(" ").append(operator).append(" ").append(columnValueString);//add parts to WHERE clause
					if (nullability) {//if nullability is TRUE
						// The null checks use the bare column, not its NVL form.
						whereClauseStringBuilder.append(" OR ").append(nativeColumnName).append(" IS NULL").append(" OR ").append(nativeColumnName).append(" = ''");//add IS NULL and empty string checker to WHERE clause
						if ("ORG_ID".equalsIgnoreCase(nativeColumnName)) {//if native column name is ORG_ID
							// For ORG_ID, rows of the master organization (MAS_ORG_ID) of the
							// given org also match. For example, '03' adds OR ORG_ID IN (SELECT
							// MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '03'), and a bracketed list of
							// orgs switches the subquery to IN.
							String subQueryClause = "SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID" + (columnValueString.startsWith("(") ? " IN " : " = ") + columnValueString;//sub-query to search master ORG_ID
							whereClauseStringBuilder.append(" OR ORG_ID IN (").append(subQueryClause).append(")");//add sub-query to WHERE clause
						}
					}
					whereClauseStringBuilder.append(") ");//close parenthesis of bracket
				}
			}
			//construct ORDER BY clause
			StringBuilder orderByClauseStringBuilder = new StringBuilder();//string builder for constructing ORDER BY clause
			// Sorting is added only when both arrays are present and of equal length; otherwise
			// none is added, with no error. true gives ASC and false gives DESC.
			if ((orderByColumnNames != null) && (orderByColumnSortings != null) && (orderByColumnNames.length == orderByColumnSortings.length)) {//if there are sortings
				for (int i = 0; i < orderByColumnNames.length; i++) {//loop for all sortings
					String columnName = orderByColumnNames[i];//column name
					String nativeColumnName = EpbBeansUtility.parseColumnAnnotation(entityClass, columnName);//native column name
					orderByClauseStringBuilder.append((orderByClauseStringBuilder.length() == 0) ? " ORDER BY " : ",").append(nativeColumnName).append(orderByColumnSortings[i] ? " ASC" : " DESC");//add sorting part
				}
			}
			//construct main SQL
			final String sqlForOracle;//SQL for Oracle
			final StringBuilder selectClauseStringBuilder = new StringBuilder();//string builder for constructing SELECT clause
			if (pageIndex < 0) {//if it is not paginating
				selectClauseStringBuilder.append("SELECT * FROM ").append(EpbBeansUtility.parseTableAnnotation(entityClass)).append(" ");//add main query to string builder
				sqlForOracle = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString() + orderByClauseStringBuilder.toString();//add WHERE and ORDER BY clause
			} else {//if it is paginating
				//add columns
				Field[] fields = entityClass.getDeclaredFields();//declared fields
				// The page query lists the columns of the class's declared fields, skipping fields
				// with no mapped column. It then numbers the rows as R, over the requested order,
				// or over REC_KEY when no order was given.
				selectClauseStringBuilder.append("SELECT ");//add SELECT keyword
				for (Field field : fields) {//loop for all fields
					String columnName = EpbBeansUtility.parseColumnAnnotation(entityClass, field.getName());//column name
					if (columnName != null) {//if column name is not empty
						selectClauseStringBuilder.append(columnName).append(",");//add column name
					}
				}
				// Here the ORDER BY text goes inside OVER (...), so the row numbers follow the
				// requested sort and the inner query itself has no ORDER BY.
				selectClauseStringBuilder.append("ROW_NUMBER() OVER (").append((orderByClauseStringBuilder.length() == 0) ? "ORDER BY REC_KEY" : orderByClauseStringBuilder.toString()).append(") R FROM ").append(EpbBeansUtility.parseTableAnnotation(entityClass)).append(" ");//add main query to string builder
				String innerSql = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString();//construct inner SQL
				// Pages count from zero and both bounds are inclusive. For example, with 50 lines
				// per page, page 1 keeps R from 51 to 100.
				int lowerBound = pageIndex * EpbSharedObjects.getMaxLineNumberForPage() + 1;//lower bound of page
				int upperBound = (pageIndex + 1) * EpbSharedObjects.getMaxLineNumberForPage();//upper bound of page
				// The outer ORDER BY R restores the requested order.
				sqlForOracle = "SELECT * FROM (" + innerSql + ") WHERE R >= " + lowerBound + " AND R <= " + upperBound + " ORDER BY R";//construct outer sql
			}
			//log SQL for debugging
			System.out.println("** SQL FOR ORACLE: \n" + sqlForOracle);//log SQL
			//return SQL for Oracle
			return sqlForOracle;//return SQL for Oracle
		} catch (Throwable throwable) {//if there is throwable
			Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);//log exception
			EpbExceptionMessenger.showExceptionMessage(throwable);//show exception message
			return null;//return null
		}
	}

	/**
	 * In this form, tableName and the column names go into the SQL as given, with no class mapping
	 * and no paging. The WHERE arrays follow the same length rules as in the first form.
	 */
	String getAssembledSqlForOracle(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullabilities, String[] whereClauseNvlValues, String[] orderByClauseColumnNames, boolean[] orderByClauseColumnSortings) {//get assembled native SQL
		try {//try to get assembled native SQL
			//contruct SELECT clause
			StringBuilder selectClauseStringBuilder = new StringBuilder();//string builder for constructing SELECT clause
			for (String selectClauseColumnName : selectClauseColumnNames) {//loop for all select clause column names
				selectClauseStringBuilder.append((selectClauseStringBuilder.length() == 0) ? "" : ", ").append(selectClauseColumnName);//append column name
			}
			// For example, STKMAS with REC_KEY and STK_ID gives SELECT REC_KEY, STK_ID FROM
			// STKMAS.
			selectClauseStringBuilder.insert(0, "SELECT ").append(" FROM ").append(tableName);//insert SELECT into the beginning and add table name
			//construct WHERE clause
			StringBuilder whereClauseStringBuilder = new StringBuilder(128);//string builder for constructing WHERE clause
			for (int i = 0; i < whereClauseColumnNames.length; i++) {//loop for all column names and values
				String whereClauseColumnName = whereClauseColumnNames[i];//column name
				String whereClauseOperator = whereClauseOperators[i];//operator
				Object whereClauseColumnValue = whereClauseColumnValues[i];//column value
				boolean nullability = (whereClauseNullabilities == null) ? false : whereClauseNullabilities[i];//nullability
				String nvlValue = (whereClauseNvlValues == null) ? null : whereClauseNvlValues[i];//NVL value
				if (whereClauseColumnName.startsWith(LITERATURE_MARK)) {//if column name starts with literature mark
					whereClauseStringBuilder.append((whereClauseStringBuilder.length() == 0) ? " WHERE (" : " AND (").append(whereClauseColumnName.replace(LITERATURE_MARK, EMPTY_STRING)).append(") ");//add literature to WHERE clause
					continue;//continue
				}
				if ((whereClauseColumnValue != null) && ((!(whereClauseColumnValue instanceof String)) || (((String) whereClauseColumnValue).length() != 0))) {//if where clause column value is not empty
					final String editedWhereClauseColumnName;//edited where clause column name
					final String whereClauseColumnValueString;//where clause column value string
					// Only a column named exactly DOC_DATE compares as a date. Its value is
					// wrapped in TO_DATE, so the column itself is not turned into text.
					if ((whereClauseColumnValue instanceof Date) && DOC_DATE.equals(whereClauseColumnName)) {//if where clause column value is date
						//edited where clause column name is same as original
						//where clause column value is in the format of Oracle field
						editedWhereClauseColumnName = whereClauseColumnName;
						whereClauseColumnValueString = "TO_DATE('" + DATE_FORMAT.format(whereClauseColumnValue) + "', 'yyyy-MM-dd')";
					} else if ((whereClauseColumnValue instanceof List) && DOC_DATE.equals(whereClauseColumnName)) {//if where clause column value is list, we put them in brackets and separated by commas
						//edited where clause column name is same as original
						//where clause column value is in the format of Oracle field
						editedWhereClauseColumnName = whereClauseColumnName;
						// A List is accepted only for DOC_DATE. Each element is formatted by
						// DATE_FORMAT and wrapped in TO_DATE, which gives a bracketed list such as
						// (TO_DATE(...),TO_DATE(...)) for use with an IN operator.
						StringBuilder stringBuilder = new StringBuilder();
						stringBuilder.append("(");							
						for (Object value : (List) whereClauseColumnValue) {
							// Before the first element only the opening bracket is present, so no
							// comma is added for it.
							if(stringBuilder.length() > 1)
								stringBuilder.append(",");
							stringBuilder.append("TO_DATE('");
							stringBuilder.append(DATE_FORMAT.format(value));
							stringBuilder.append("', 'yyyy-MM-dd')");
						}
						stringBuilder.append(")");
						whereClauseColumnValueString = stringBuilder.toString();
					} else if (whereClauseColumnValue instanceof Date) {//if where clause column value is date
						editedWhereClauseColumnName = toChar(whereClauseColumnName);
						whereClauseColumnValueString = quote((Date) whereClauseColumnValue);
					} else if ((whereClauseColumnValue instanceof Number) || (whereClauseColumnValue instanceof Character) || (whereClauseColumnValue instanceof String)) {
						editedWhereClauseColumnName = (nvlValue == null) ? whereClauseColumnName : nvl(whereClauseColumnName, nvlValue);//edited where clause column name
						if ((whereClauseColumnValue instanceof String) && (((String) whereClauseColumnValue).contains(LITERATURE_MARK))) {//if where clause column value is string and contains literature mark
							//separate where clause column value and quote separately and imposing 'IN '
							String[] tokens = ((String) whereClauseColumnValue).split(LITERATURE_MARK, -1);//split where clause column value
							StringBuilder stringBuilder = new StringBuilder();//string builder for constructing where clause column value
							for (String token : tokens) {//loop for all split tokens
								stringBuilder.append((stringBuilder.length() == 0) ? EMPTY_STRING : ",").append(quote(smooth(token)));//append token value
							}
							whereClauseColumnValueString = bracket(stringBuilder.toString());//bracket where clause column value
						} else {//if where clause column value is string and does not contain literature mark
							whereClauseColumnValueString = quote(smooth(whereClauseColumnValue.toString()));//quote where clause column value
						}
					} else {//if where clause column value cannot be catered
						// A List for any column other than DOC_DATE ends here, giving a shown
						// message and a null result.
						throw new RuntimeException("Data type not catered: " + whereClauseColumnValue.getClass());//throw runtime exception
					}
					whereClauseStringBuilder.append((whereClauseStringBuilder.length() == 0) ? " WHERE (" : " AND (").append(editedWhereClauseColumnName).append(" ").append(whereClauseOperator).append(" ").append(whereClauseColumnValueString);//append condition
					if (nullability) {//if nullability is TRUE
						// The null and empty checks, and the ORG_ID master subquery, work as in
						// the first form.
						whereClauseStringBuilder.append(" OR ").append(whereClauseColumnName).append(" IS NULL").append(" OR ").append(whereClauseColumnName).append(" = ''");//append checking for empty string
						if ("ORG_ID".equalsIgnoreCase(whereClauseColumnName)) {//if where clause column name is ORG_ID
							String subQueryClause = "SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID" + (whereClauseColumnValueString.startsWith("(") ? " IN " : " = ") + whereClauseColumnValueString;//master ORG_ID
							whereClauseStringBuilder.append(" OR ORG_ID IN (").append(subQueryClause).append(")");//append master organisations
						}
					}
					whereClauseStringBuilder.append(") ");//append closing bracket
				}
			}
			//construct ORDER BY clause
			StringBuilder orderByClauseStringBuilder = new StringBuilder();
			if ((orderByClauseColumnNames != null) && (orderByClauseColumnSortings != null) && (orderByClauseColumnNames.length == orderByClauseColumnSortings.length)) {
				for (int i = 0; i < orderByClauseColumnNames.length; i++) {
					String orderByClauseColumnName = orderByClauseColumnNames[i];
					// Unlike the first form, ascending adds nothing and relies on the default, and
					// the names are written as given.
					orderByClauseStringBuilder.append((orderByClauseStringBuilder.length() == 0) ? " ORDER BY " : ",").append(orderByClauseColumnName).append(orderByClauseColumnSortings[i]  ? "" : " DESC");
				}
			}
			//get final SQL
			String sqlForOracle = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString() + orderByClauseStringBuilder.toString();//final SQL
			//logging for debugging
			System.out.println("** SQL FOR ORACLE: \n" + sqlForOracle);//logging for debugging
			//return SQL for Oracle
			return sqlForOracle;//return SQL for Oracle
		} catch (Throwable throwable) {//if there is throwables
			Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);//log throwable
			EpbExceptionMessenger.showExceptionMessage(throwable);//show user that exception occurs
			return null;//return null
		}
	}

	/**
	 * Doubles single quotes so that a quote in the value stays inside its literal, and doubles
	 * backslashes. Null becomes empty, which quote turns into ''.
	 */
	private String smooth(String text) {//edited text
		if (text == null) {//if text is null
			return EMPTY_STRING;//return empty string
		} else {//if text is not null
			return text.replace("'", "''").replace("\\", "\\\\");//smooth single quote and backslash
		}
	}

	private String quote(String text) {//quoted text
		return "'" + text + "'";//return quoted text
	}

	/**
	 * Uses the same 'yyyy-MM-dd' text that toChar asks of the column, so both sides compare as
	 * strings of equal length.
	 */
	private String quote(Date date) {//date string
		return quote(DATE_FORMAT.format(date));//convert date to string and quote the date
	}

	private String bracket(String content) {//edited text with bracket
		return "(" + content + ")";//return edited text with bracket
	}

	private String toChar(String nativeColumnName) {//TO_CHAR version of column
		return "TO_CHAR(" + nativeColumnName + ", 'YYYY-MM-DD')";//return TO_CHAR version of column
	}

	private String nvl(String nativeColumnName, String nvlValue) {//NVL version of column
		// The NVL value is quoted with its single quotes doubled, for example NVL(COL, 'x').
		return "NVL(" + nativeColumnName + ", '" + nvlValue.replace("'", "''") + "')";//return NVL version of column
	}

	//variables
	private final static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");//date format
	private final static String DOC_DATE = "DOC_DATE";

	/**
	 * Prints the SQL of both forms for a sample entity and table. The first call asks for page 1,
	 * sorted by stkId ascending and then by name descending.
	 */
	public static void main(String[] args) {
		new OracleSqlAssembler().getAssembledSqlForOracle(Stkmas.class, new String[]{"stkId"}, new String[]{">"}, new String[]{"0"}, null, null, new String[]{"stkId", "name"}, new boolean[]{true, false}, 1);
		// The second call marks ORG_ID nullable, so its condition also takes null, empty and
		// master-organization rows.
		new OracleSqlAssembler().getAssembledSqlForOracle("STKMAS", new String[]{"REC_KEY", "STK_ID", "ORG_ID"}, new String[]{"REC_KEY", "ORG_ID"}, new String[]{">", "="}, new Object[]{"0", "03"}, new boolean[]{false, true}, null, new String[]{"ORG_ID", "STK_ID", "NAME"}, new boolean[]{true, true, false});
	}
}
