/*
 * Fills mallgrpName from the MALLGRP table whenever mallgrpId changes. It clears the name when the
 * id is empty and leaves it as it is when no group matches. initialize stores the home, whose
 * organisation narrows the lookup. Errors are logged, and the statement resources are released in
 * finally.
 */
package com.solrolin.app.mallsetn;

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
 * When the mall group changes, shows its name.
 */
class CustomizeMallgrpIdAutomator implements Automator {

	private static final Log LOG = LogFactory.getLog(CustomizeMallgrpIdAutomator.class);
	private static final String SOURCE_FIELD_NAME = "mallgrpId";
	private ApplicationHome applicationHome;

	@Override
	public String getSourceFieldName() {
		return SOURCE_FIELD_NAME;
	}

	@Override
	public String[] getTargetFieldNames() {
		// The only target, written only on beans that have this property.
		return new String[]{"mallgrpName"};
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
			Map properties = PropertyUtils.describe(bean);
			Object sourceValue = PropertyUtils.getProperty(bean, SOURCE_FIELD_NAME);
			// An empty or null id clears the name rather than leaving a stale one.
			if (sourceValue == null || sourceValue.toString().length() == 0) {
				if (properties.containsKey("mallgrpName")) {
					PropertyUtils.setProperty(bean, "mallgrpName", null);
				}
				return;
			}
			connection = LocalPersistence.getSharedConnection();
			// A group matches when it belongs to the organisation or has no organisation; if both
			// kinds exist, whichever row the database returns first is used.
			statement = connection.prepareStatement("SELECT NAME FROM MALLGRP WHERE MALLGRP_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			statement.setObject(1, PropertyUtils.getProperty(bean, "mallgrpId"));
			// Without a home the organisation is bound as null, and since ORG_ID = NULL is never
			// true in SQL, only groups without an organisation match.
			statement.setObject(2, applicationHome == null ? null : applicationHome.getOrgId());
			resultSet = statement.executeQuery();
			// An unknown value leaves the targets as they are.
			if (!resultSet.next()) {
				return;
			}
			if (properties.containsKey("mallgrpName")) {
				// BeanUtils converts the NAME value to the property's type, unlike the
				// PropertyUtils calls above.
				BeanUtils.setProperty(bean, "mallgrpName", resultSet.getObject("NAME"));
			}
		} catch (Throwable throwable) {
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
