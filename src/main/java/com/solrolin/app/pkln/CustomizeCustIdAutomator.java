/*
 * When a bean's custId changes, looks up that customer and copies its address, contact and
 * location ids onto the bean. initialize must run first to capture the application home, whose org
 * id scopes the query. action then reads custId and queries CUSTOMER for a row matching it and
 * either the current org or no org. It sets each target only if the bean has that property. Errors
 * are logged and not rethrown.
 */
package com.solrolin.app.pkln;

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
 * When the customer of the packing list changes, takes over the customer's address and contact.
 */
class CustomizeCustIdAutomator implements Automator {

	private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
	private static final String SOURCE_FIELD_NAME = "custId";
	private ApplicationHome applicationHome;

	@Override
	public String getSourceFieldName() {
		return SOURCE_FIELD_NAME;
	}

	@Override
	public String[] getTargetFieldNames() {
		// Each name here has a matching guarded copy in action, so adding a target means adding
		// both.
		return new String[]{"address1", "address2", "address3", "address4", "attnTo", "phone", "fax", "postalcode", "cityId", "stateId", "countryId", "zoneId"};
	}

	@Override
	public void initialize(ValueContext[] valueContexts) {
		// If no application home is found, action binds a null org id, and the query then matches
		// only rows whose ORG_ID is null.
		applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
	}

	@Override
	public void action(Object bean, ValueContext[] valueContexts) {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			// describe runs before the lookup so that each target below is set only when this bean
			// type exposes that property.
			Map properties = PropertyUtils.describe(bean);
			Object sourceValue = PropertyUtils.getProperty(bean, SOURCE_FIELD_NAME);
			// A null or empty custId returns before any connection is opened, leaving the targets
			// unchanged.
			if (sourceValue == null || sourceValue.toString().length() == 0) {
				return;
			}
			connection = LocalPersistence.getSharedConnection();
			// There is no ORDER BY, so if a shared row and an org row both exist, the row read
			// first is the one copied.
			statement = connection.prepareStatement("SELECT ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, ATTN_TO, PHONE, FAX, POSTALCODE, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID FROM CUSTOMER WHERE CUST_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			statement.setObject(1, PropertyUtils.getProperty(bean, "custId"));
			statement.setObject(2, applicationHome == null ? null : applicationHome.getOrgId());
			resultSet = statement.executeQuery();
			// An unknown value leaves the targets as they are.
			if (!resultSet.next()) {
				return;
			}
			if (properties.containsKey("address1")) {
				// BeanUtils.setProperty converts the column value to the property's declared type.
				BeanUtils.setProperty(bean, "address1", resultSet.getObject("ADDRESS1"));
			}
			if (properties.containsKey("address2")) {
				BeanUtils.setProperty(bean, "address2", resultSet.getObject("ADDRESS2"));
			}
			if (properties.containsKey("address3")) {
				BeanUtils.setProperty(bean, "address3", resultSet.getObject("ADDRESS3"));
			}
			if (properties.containsKey("address4")) {
				BeanUtils.setProperty(bean, "address4", resultSet.getObject("ADDRESS4"));
			}
			if (properties.containsKey("attnTo")) {
				BeanUtils.setProperty(bean, "attnTo", resultSet.getObject("ATTN_TO"));
			}
			if (properties.containsKey("phone")) {
				BeanUtils.setProperty(bean, "phone", resultSet.getObject("PHONE"));
			}
			if (properties.containsKey("fax")) {
				BeanUtils.setProperty(bean, "fax", resultSet.getObject("FAX"));
			}
			if (properties.containsKey("postalcode")) {
				BeanUtils.setProperty(bean, "postalcode", resultSet.getObject("POSTALCODE"));
			}
			if (properties.containsKey("cityId")) {
				BeanUtils.setProperty(bean, "cityId", resultSet.getObject("CITY_ID"));
			}
			if (properties.containsKey("stateId")) {
				BeanUtils.setProperty(bean, "stateId", resultSet.getObject("STATE_ID"));
			}
			if (properties.containsKey("countryId")) {
				BeanUtils.setProperty(bean, "countryId", resultSet.getObject("COUNTRY_ID"));
			}
			if (properties.containsKey("zoneId")) {
				BeanUtils.setProperty(bean, "zoneId", resultSet.getObject("ZONE_ID"));
			}
		} catch (Throwable throwable) {
			// A failure midway leaves the targets already set in place, so the bean can end up
			// partly updated.
			LOG.error("error in action", throwable);
		} finally {
			// Resources are released in reverse order of opening, including after the early
			// returns.
			LocalPersistence.closeResultSet(resultSet);
			LocalPersistence.closeStatement(statement);
			LocalPersistence.closeConnection(connection);
		}
	}

	@Override
	public void cleanup() {
	}
}
