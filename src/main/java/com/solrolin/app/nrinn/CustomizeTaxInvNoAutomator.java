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
 * When the tax invoice number changes, links the tax line to that output invoice and takes over its date.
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
		return new String[]{"oinvRecKey", "refDate"};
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
			if (sourceValue == null || sourceValue.toString().length() == 0) {
				if (properties.containsKey("oinvRecKey")) {
					PropertyUtils.setProperty(bean, "oinvRecKey", null);
				}
				if (properties.containsKey("refDate")) {
					PropertyUtils.setProperty(bean, "refDate", null);
				}
				return;
			}
			connection = LocalPersistence.getSharedConnection();
			statement = connection.prepareStatement("SELECT REC_KEY, DOC_DATE FROM OINVMAS WHERE TAX_INV_NO = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			statement.setObject(1, PropertyUtils.getProperty(bean, "taxInvNo"));
			statement.setObject(2, applicationHome == null ? null : applicationHome.getOrgId());
			resultSet = statement.executeQuery();
			// An unknown value leaves the targets as they are.
			if (!resultSet.next()) {
				return;
			}
			if (properties.containsKey("oinvRecKey")) {
				BeanUtils.setProperty(bean, "oinvRecKey", resultSet.getObject("REC_KEY"));
			}
			if (properties.containsKey("refDate")) {
				BeanUtils.setProperty(bean, "refDate", resultSet.getObject("DOC_DATE"));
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
