/*
 * Builds parameterized SQL SELECT text from criteria items, field names and order items. toClause
 * turns each CriteriaItem into a fragment with ? placeholders and appends the values to bind to
 * the caller's feedBackParameters list, in the same order as the placeholders. toSQL wraps such a
 * clause in SELECT ... FROM ... WHERE, and toOrderBy builds the ORDER BY suffix. Field and entity
 * names pass through StyleConvertor.toDatabaseStyle. LIKE handling reads the global Criteria
 * flags. Every public method is static synchronized, so calls from all threads run one at a time
 * on the class lock.
 */
package com.bririren.persistence;

import com.bririren.framework.Criteria;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.OrderItem;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class SQLUtility {

	public static final String SELECT = "SELECT ";
	public static final String FROM = " FROM ";
	public static final String WHERE = " WHERE ";
	public static final String AND = " AND ";
	public static final String OR = " OR ";
	public static final String COMMA = ", ";
	public static final String QUESTION_MARK = "?";
	public static final String ASTERIST_MARK = "*";
	public static final String UPPER = "UPPER";
	public static final String LEFT_P = "(";
	public static final String RIGHT_P = ")";
	public static final String ORDER_BY = " ORDER BY ";
	public static final String ASC = " ASC";
	public static final String DESC = " DESC";
	/**
	 * SQL literal for an empty string: two single quotes.
	 */
	public static final String SINGLE_QUOTES = "''";
	/**
	 * Emitted for CriteriaItem.NEVER_TRUE, so that item matches no row.
	 */
	private static final String NEVER_TRUE_TOKEN = " 1=2 ";
	private static final String EMPTY_STRING = "";
	private static final String WILDCARD = "%";
	private static final String WHITE_SPACE = " ";

	/**
	 * Skips null or blank clauses and wraps each kept one in parentheses, with the connector only
	 * between kept ones. Example with AND: {"a=1", null, " ", "b=2"} gives "(a=1) AND (b=2)". An
	 * empty or all-blank array gives "".
	 */
	private static synchronized String connectClauses(String connector, String[] clauses) {
		StringBuilder stringBuilder = new StringBuilder();
		for (String clause : clauses) {
			if (clause != null && clause.trim().length() != 0) {
				if (stringBuilder.length() != 0) {
					stringBuilder.append(connector);
				}
				stringBuilder.append(SQLUtility.LEFT_P);
				stringBuilder.append(clause);
				stringBuilder.append(SQLUtility.RIGHT_P);
			}
		}
		return stringBuilder.toString();
	}

	public static synchronized String connectClausesWithAnds(String[] clauses) {
		return connectClauses(SQLUtility.AND, clauses);
	}

	public static synchronized String connectClausesWithOrs(String[] clauses) {
		return connectClauses(SQLUtility.OR, clauses);
	}

	/**
	 * Null items are skipped. Every non-null item appends text, so the connector goes before each
	 * item after the first that was written. Values are added to feedBackParameters as their
	 * placeholders are written, which keeps binding order correct. The list must be non-null
	 * whenever an item binds a value.
	 */
	private static synchronized String toClause(String connector, CriteriaItem[] criteriaItems, List<Object> feedBackParameters) {
		StringBuilder stringBuilder = new StringBuilder();
		
		for (CriteriaItem criteriaItem : criteriaItems) {
			if (criteriaItem != null) {
				if (stringBuilder.length() != 0) {
					stringBuilder.append(connector);
				}

				// Identity comparison: only the shared NEVER_TRUE instance takes this branch.
				if (CriteriaItem.NEVER_TRUE == criteriaItem) {
					stringBuilder.append(NEVER_TRUE_TOKEN);
				} else if (criteriaItem.isComposed() && criteriaItem.getComposedSQL().trim().length() != 0) {
					stringBuilder.append(criteriaItem.getComposedSQL());
					Object[] valuesCopy = criteriaItem.getValuesCopy();
					if (valuesCopy.length != 0) {
						for (Object value : valuesCopy) {
							feedBackParameters.add(value);
						}
					}
					// Only the local copy is cleared; the references already added to
					// feedBackParameters stay.
					Arrays.fill(valuesCopy, null);
				} else {
					// Marks where this item's text begins, so the IS NULL and includingNull
					// branches can insert an opening parenthesis before the field name afterwards.
					int startInedx = stringBuilder.length();

					// When comparisons are case-insensitive, the column becomes UPPER(<column>),
					// matching the value, which is upper-cased further down.
					if (" LIKE ".equals(criteriaItem.getKeyWord())) {

						boolean isCaseSensitive = Criteria.isCaseSensitive();

						stringBuilder.append(isCaseSensitive ? EMPTY_STRING : UPPER);
						stringBuilder.append(isCaseSensitive ? EMPTY_STRING : SQLUtility.LEFT_P);
						stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
						stringBuilder.append(isCaseSensitive ? EMPTY_STRING : SQLUtility.RIGHT_P);
					} else {
						stringBuilder.append(
							StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
						}

					// The keyword strings carry their own surrounding spaces, as the comparisons
					// below show.
					stringBuilder.append(criteriaItem.getKeyWord());

					Object[] valuesCopy = criteriaItem.getValuesCopy();

					// IS NOT NULL binds nothing and adds no further text.
					if (" IS NOT NULL ".equals(criteriaItem.getKeyWord())) {
						// no parameter to bind
					} else if (" IS NULL ".equals(criteriaItem.getKeyWord())) {
						// An empty string is treated the same as NULL. The result is "(col IS NULL
						// OR col='')", and the parentheses keep the OR from leaking into the outer
						// AND. Only a text column can hold an empty string (a number or date column
						// cannot be compared with '' on PostgreSQL), so other types keep the plain
						// IS NULL.
						if (isText(criteriaItem)) {
							stringBuilder.insert(startInedx, SQLUtility.LEFT_P);
							stringBuilder.append(SQLUtility.OR);
							stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
							stringBuilder.append("=");
							stringBuilder.append(SINGLE_QUOTES);
							stringBuilder.append(SQLUtility.RIGHT_P);
						}
					} else if (" BETWEEN ".equals(criteriaItem.getKeyWord())
								&& valuesCopy.length == 2) {
						// Only with exactly two values: "<col> BETWEEN ? AND ?", binding low and
						// then high. Any other count falls to the last branch, which binds
						// getValue() to a single ?.
						stringBuilder.append(QUESTION_MARK);
						stringBuilder.append(AND);
						stringBuilder.append(QUESTION_MARK);
						feedBackParameters.add(valuesCopy[0]);
						feedBackParameters.add(valuesCopy[1]);
					} else if ((" IN ".equals(criteriaItem.getKeyWord())
								|| " NOT IN ".equals(criteriaItem.getKeyWord()))
								&& valuesCopy.length >= 1) {
							// n values give "(?, ?, ..., ?)" with n parameters. For example, three
							// values give "(?, ?, ?)". With no values the last branch handles the
							// item instead.
							stringBuilder.append(SQLUtility.LEFT_P);
							for (int i = 0; i < valuesCopy.length; i++) {
								if (i > 0) {
								stringBuilder.append(COMMA);
							}
							stringBuilder.append(QUESTION_MARK);
							feedBackParameters.add(valuesCopy[i]);
							}
							stringBuilder.append(SQLUtility.RIGHT_P);
					} else if (" LIKE ".equals(criteriaItem.getKeyWord())) {
						// The value is trimmed and upper-cased if case-insensitive. Inner spaces
						// become %, then optional leading and trailing % are added. Example with
						// all flags on and case-insensitive: "  red shoe " becomes "RED SHOE",
						// then "RED%SHOE", then "%RED%SHOE%". A null value is bound as null.
						stringBuilder.append(QUESTION_MARK);
						String stringValue;
						if (criteriaItem.getValue() == null) {
							stringValue = null;
						} else {
							stringValue = criteriaItem.getValue().toString();

							stringValue = stringValue.trim();

							if (!Criteria.isCaseSensitive()) {
								stringValue = stringValue.toUpperCase();
							}

							// Runs after trim, so outer spaces never turn into wildcards.
							if (Criteria.isAutoConvertWhiteSpaceToWildcardEnabled()) {
								stringValue = stringValue.replace(WHITE_SPACE, WILDCARD);
							}
							if (Criteria.isAutoInsertPrecedingWildcardEnabled()) {
								stringValue = WILDCARD + stringValue;
							}
							if (Criteria.isAutoAppendTrailingWildcardEnabled()) {
								stringValue = stringValue + WILDCARD;
							}
						}
						feedBackParameters.add(stringValue);
					} else {
						// One ? bound to getValue(). With includingNull the result becomes
						// "(<col><op>? OR <col> IS NULL )", and for text columns it also gets " OR
						// <col>=''" before the closing parenthesis.
						stringBuilder.append(QUESTION_MARK);
						feedBackParameters.add(criteriaItem.getValue());
						if (criteriaItem.isIncludingNull()) {
							stringBuilder.insert(startInedx, SQLUtility.LEFT_P);
							stringBuilder.append(SQLUtility.OR);
							stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
							stringBuilder.append(" IS NULL ");
							if (isText(criteriaItem)) {
								stringBuilder.append(SQLUtility.OR);
								stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
								stringBuilder.append("=");
								stringBuilder.append(SINGLE_QUOTES);
							}
							stringBuilder.append(SQLUtility.RIGHT_P);
						}
					}
					Arrays.fill(valuesCopy, null);
				}
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * The returned fragment has no WHERE; pass it to toSQL or combine it with connectClauses.
	 */
	public static synchronized String toClauseWithAnds(CriteriaItem[] criteriaItems, List<Object> feedBackParameters) {
		return toClause(SQLUtility.AND, criteriaItems, feedBackParameters);
	}

	public static synchronized String toClauseWithOrs(CriteriaItem[] criteriaItems, List<Object> feedBackParameters) {
		return toClause(SQLUtility.OR, criteriaItems, feedBackParameters);
	}

	/**
	 * The clause is built first, so feedBackParameters is filled before the SELECT is assembled.
	 * If no item produces text, the query has no WHERE.
	 */
	public static synchronized String toSQLWithAnds(Class entityClass, String[] fieldNames, CriteriaItem[] criteriaItems, List<Object> feedBackParameters) {
		return toSQL(entityClass, fieldNames,
								toClauseWithAnds(criteriaItems, feedBackParameters));
	}

	public static synchronized String toSQLWithOrs(Class entityClass, String[] fieldNames, CriteriaItem[] criteriaItems, List<Object> feedBackParameters) {
		return toSQL(entityClass, fieldNames,
								toClauseWithOrs(criteriaItems, feedBackParameters));
	}

	/**
	 * A null or empty fieldNames gives SELECT *. The table name is derived from the entity class's
	 * simple name. A null or blank clause omits WHERE, giving "SELECT <c1>, <c2> FROM <table>".
	 */
	public static synchronized String toSQL(Class entityClass, String[] fieldNames, String clause) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(SELECT);

		if (fieldNames == null || fieldNames.length == 0) {
			stringBuilder.append(ASTERIST_MARK);
		} else {
			for (int i = 0; i < fieldNames.length; i++) {
				if (i > 0) {
					stringBuilder.append(COMMA);
				}
				stringBuilder.append(StyleConvertor.toDatabaseStyle(fieldNames[i]));
			}
		}
		stringBuilder.append(FROM);
		stringBuilder.append(StyleConvertor.toDatabaseStyle(entityClass.getSimpleName()));
		if (clause != null && clause.trim().length() != 0) {
			stringBuilder.append(WHERE);
			stringBuilder.append(clause);
		}
		return stringBuilder.toString();
	}

	/**
	 * Converts values for JDBC binding. Character becomes String, java.util.Date or any subclass
	 * becomes a Timestamp with the same milliseconds, XMLGregorianCalendar becomes a Timestamp via
	 * GregorianCalendar, and BigInteger becomes BigDecimal. Anything else, null included, is
	 * returned unchanged.
	 */
	public static synchronized Object toProperParameter(Object parameter) {
		if (parameter instanceof Character) {
			return parameter.toString();
		} else if (parameter instanceof Date) {
			return new Timestamp(((Date) parameter).getTime());
		} else if (parameter instanceof XMLGregorianCalendar) {
			return new Timestamp(((XMLGregorianCalendar) parameter).toGregorianCalendar().getTimeInMillis());
		} else if (parameter instanceof BigInteger) {
			return new BigDecimal((BigInteger) parameter);
		} else {
			return parameter;
		}

	}

	/**
	 * Copies names and directions into parallel arrays for the other overload. A null array or a
	 * null element throws NullPointerException.
	 */
	public static synchronized String toOrderBy(OrderItem[] orderItems) {
		String[] fieldNames = new String[orderItems.length];
		boolean[] ascendings = new boolean[orderItems.length];

		for (int i = 0; i < orderItems.length; i++) {
			fieldNames[i] = orderItems[i].getFieldName();
			ascendings[i] = orderItems[i].isAscending();
		}
		return toOrderBy(fieldNames, ascendings);
	}

	/**
	 * Returns "" for no fields, so callers can append the result unconditionally.
	 */
	public static synchronized String toOrderBy(String[] fieldNames,
								boolean... ascendings) {
		if (fieldNames.length == 0) {
			return EMPTY_STRING;
		} else {
			StringBuilder stringBuilder = new StringBuilder(SQLUtility.ORDER_BY);

			for (int i = 0; i < fieldNames.length; i++) {

				if (i != 0) {
					stringBuilder.append(SQLUtility.COMMA);
				}

				stringBuilder.append(StyleConvertor.toDatabaseStyle(fieldNames[i]));
				// A null or short ascendings array defaults the rest to ASC. Example: fields {a,
				// b, c} with ascendings {false} gives " ORDER BY <a> DESC, <b> ASC, <c> ASC".
				stringBuilder.append((ascendings == null || i >= ascendings.length) ? SQLUtility.ASC
									: ascendings[i] ? SQLUtility.ASC : SQLUtility.DESC);// Default is ascending.
			}
			return stringBuilder.toString();
		}
	}

	/**
	 * Whether the criteria item is on a text column (String or Character, or no type given), the
	 * only kind that can hold an empty string.
	 */
	private static boolean isText(CriteriaItem criteriaItem) {
		Class type = criteriaItem.getType();
		return type == null || CharSequence.class.isAssignableFrom(type) || Character.class.equals(type);
	}
}
