/*
 * Driven by the suppId source field, this automator looks up the matching SUPPLIER row for the
 * current organisation and copies its currency, payment and term ids onto the form bean, along
 * with a currency rate and a due date derived from them. The framework's initialize call must come
 * first, since it captures the application home whose organisation id action relies on. Action
 * reads suppId and docDate through bean properties, queries over the shared connection, and writes
 * currency, rate, payment and term only to properties the bean exposes. Failures are logged, not
 * rethrown, and the result set, statement and connection are closed afterward.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills currency, rate, payment, term and due date from the selected supplier.
 */
class CustomizeSuppIdAutomator implements Automator {

	private final static Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
	
	private final String suppIdFieldName = "suppId";
	private final String docDateFieldName = "docDate";
	private final String currIdFieldName = "currId";
	private final String payIdFieldName = "payId";
	private final String termIdFieldName = "termId";
	private final String dueDateFieldName = "dueDate";
	private final String currRateFieldName = "currRate";

	
	/**
	 * Set by initialize; action dereferences it for the organisation id, so calling action first
	 * would throw and the error would only be logged.
	 */
	private ApplicationHome applicationHome;

	

	@Override
	public String getSourceFieldName() {
		return suppIdFieldName;
	}

	@Override
	public String[] getTargetFieldNames() {
		// Fields this automator may overwrite; dueDate is written whenever the supplier has a term
		// id.
		return new String[] {
            currIdFieldName
        , 
            currRateFieldName
        , payIdFieldName, termIdFieldName, dueDateFieldName};
	}

	@Override
	public void initialize(ValueContext[] valueContexts) {
		applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
	}

	@Override
	public void action(final Object target, final ValueContext[] valueContexts) {
        
        Connection connection = null;
        PreparedStatement dockPrepareStatement = null;
        ResultSet dockResultSet = null;
		
		try {
			// gather information from main form
			final String orgId = applicationHome.getOrgId();
			final String suppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
			final Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);

            // A null or empty supplier id leaves the bean untouched, and the finally block's close
            // calls receive nulls.
            if (suppId == null || suppId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            dockPrepareStatement = connection.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            dockPrepareStatement.setObject(1, suppId);
            dockPrepareStatement.setObject(2, orgId);
            dockResultSet = dockPrepareStatement.executeQuery();
            // No supplier row for this organisation means no field changes.
            if (!dockResultSet.next()) {
                return;
            }
            
            
            // Maps property names of the bean, so the containsKey checks below skip fields the
            // bean lacks.
            final Map propertyDescriptorMap = PropertyUtils.describe(target);

			// update some fields of main form
            
            String currId = dockResultSet.getString("CURR_ID");
			if (propertyDescriptorMap.containsKey(currIdFieldName)) {
				PropertyUtils.setProperty(target, currIdFieldName, currId);
			}

			if (propertyDescriptorMap.containsKey(currRateFieldName)) {
                // The rate is taken for the document date, or for now when docDate is null; a null
                // CURR_ID from the row is still passed on.
                BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, currId, (docDate == null) ? (new Date()) : docDate, new Character('%'));
				PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
			}

            String payId = dockResultSet.getString("PAY_ID");
			if (propertyDescriptorMap.containsKey(payIdFieldName)) {
				PropertyUtils.setProperty(target, payIdFieldName, payId);
			}

            final String termId = dockResultSet.getString("TERM_ID");
			
			if (propertyDescriptorMap.containsKey(termIdFieldName)) {
				PropertyUtils.setProperty(target, termIdFieldName, termId);
			}

			if (!(termId == null || termId.length() == 0)) {
				// the due date is only computed when the supplier has a term id
				TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(
						orgId,
						"S", suppId, termId, docDate);

				// No containsKey check here, so a bean without dueDate throws after currency,
				// payment and term are already written.
				PropertyUtils.setProperty(target, dueDateFieldName,
						termsInfoBean.getDueDate());
			}

		} catch (final Throwable ex) {
			// Fields set before the failure stay on the bean.
			LOG.error("error in action", ex);
		} finally {
			// Closed in reverse order of opening.
			LocalPersistence.closeResultSet(dockResultSet);
			LocalPersistence.closeStatement(dockPrepareStatement);
			LocalPersistence.closeConnection(connection);
        }
        
	}

	/**
	 * Each action call opens and closes its own resources, so nothing remains to release.
	 */
	@Override
	public void cleanup() {
	}
}
