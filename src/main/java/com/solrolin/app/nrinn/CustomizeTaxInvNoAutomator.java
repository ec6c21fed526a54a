/*
 * An automator triggered by the tax invoice number field that finds the matching invoice book row
 * and stores its key in oinvRecKey. initialize caches the ApplicationHome that supplies the
 * organisation filter. action opens the shared connection and runs one parameterised query. Its
 * finally block closes the result set, statement and connection on every path. Writes to the
 * target are guarded by describe(), so a bean without oinvRecKey is left untouched.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the tax invoice number changes, links the tax line to the official invoice number book
 * (OINVMAS: prefix, start and stop numbers of the organisation) whose range holds that number; the
 * printed invoice takes its tax period from that book.
 */
class CustomizeTaxInvNoAutomator implements Automator {

	private static final Log LOG = LogFactory.getLog(CustomizeTaxInvNoAutomator.class);
	private static final String SOURCE_FIELD_NAME = "taxInvNo";
	private ApplicationHome applicationHome;

	@Override
	public String getSourceFieldName() {
		return SOURCE_FIELD_NAME;
	}

	@Override
	public String[] getTargetFieldNames() {
		return new String[]{"oinvRecKey"};
	}

	@Override
	public void initialize(ValueContext[] valueContexts) {
		applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
	}

	@Override
	public void action(Object bean, ValueContext[] valueContexts) {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// describe() lists the bean's readable properties, and its keys are used only to check
			// that oinvRecKey exists before it is written.
			Map properties = PropertyUtils.describe(bean);
			Object sourceValue = PropertyUtils.getProperty(bean, SOURCE_FIELD_NAME);
			// A blank number cannot belong to any book, so the link is cleared and no connection
			// is opened.
			if (sourceValue == null || sourceValue.toString().length() == 0) {
				if (properties.containsKey("oinvRecKey")) {
					PropertyUtils.setProperty(bean, "oinvRecKey", null);
				}
				return;
			}
			connection = LocalPersistence.getSharedConnection();
			// the number is the book's prefix followed by a number of the book's length between its
			// start and stop numbers
			String taxInvNo = sourceValue.toString();
			// For example, take a book with prefix "INV", START_NO "0001" and STOP_NO "0999".
			// "INV0050" matches because it starts with INV, its length 7 equals 3 + 4, and "0050"
			// lies between the start and stop numbers. "INV50" fails the length test.
			statement = connection.prepareStatement("SELECT REC_KEY FROM OINVMAS WHERE ORG_ID = ?"
					+ " AND SUBSTR(?, 1, LENGTH(NVL(OINV_PREFIX, ''))) = NVL(OINV_PREFIX, '')"
					+ " AND LENGTH(?) = LENGTH(NVL(OINV_PREFIX, '')) + LENGTH(START_NO)"
					+ " AND SUBSTR(?, LENGTH(NVL(OINV_PREFIX, '')) + 1) BETWEEN START_NO AND STOP_NO"
					+ " ORDER BY DATE_FROM DESC, REC_KEY DESC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			// A missing home binds a null ORG_ID, which never equals any row under SQL comparison,
			// so the number is treated as unknown.
			statement.setObject(1, applicationHome == null ? null : applicationHome.getOrgId());
			// The same number is bound three times, once for each placeholder that tests it.
			statement.setString(2, taxInvNo);
			statement.setString(3, taxInvNo);
			statement.setString(4, taxInvNo);
			resultSet = statement.executeQuery();
			// An unknown value leaves the targets as they are.
			if (!resultSet.next()) {
				return;
			}
			// Only the first row is used, which by the ORDER BY is the book with the latest
			// DATE_FROM and, on a tie, the highest REC_KEY.
			if (properties.containsKey("oinvRecKey")) {
				// BeanUtils.setProperty, unlike PropertyUtils, converts the database value to the
				// property's declared type.
				BeanUtils.setProperty(bean, "oinvRecKey", resultSet.getObject("REC_KEY"));
			}
		} catch (Throwable throwable) {
			// Errors are only logged, and the bean's oinvRecKey keeps the value it had before the
			// failed step.
			LOG.error("error in action", throwable);
		} finally {
			LocalPersistence.closeResultSet(resultSet);
			LocalPersistence.closeStatement(statement);
			LocalPersistence.closeConnection(connection);
		}
	}

	@Override
	public void cleanup() {
	}
}
