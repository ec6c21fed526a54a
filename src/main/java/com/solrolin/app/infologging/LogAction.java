/*
 * Swing action that writes one LoggingInfo row to the server for the application code held in a
 * parameter map. On click it first checks for an application code, then asks for confirmation. It
 * then fills the row from the map, falling back to the application home's org and location, and
 * sends it with EPBRemoteFunctionCall.pushEntities. A dialog reports the result. The map is only
 * read, so its contents at click time decide what is logged.
 */
package com.solrolin.app.infologging;

import com.bririren.beans.LoggingInfo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Records one logging-info row for the keys of the last jump into the enquiry (organisation,
 * location, application, shop, customer, supplier, VIP and employee, keyed by column name in the
 * parameter map), stamped with the current user, and stores it on the application server.
 */
public class LogAction extends AbstractAction {

	private static final Log LOG = LogFactory.getLog(LogAction.class);

	private final ResourceBundle bundle = ResourceBundle.getBundle("infologging", BundleControl.getAppBundleControl());
	private final View compoundView;
	private final int blockViewIndex;
	private final ApplicationHome applicationHome;
	private final Map<String, Object> parameterMap;

	public LogAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome, Map<String, Object> parameterMap) {
		this.compoundView = compoundView;
		this.blockViewIndex = blockViewIndex;
		this.applicationHome = applicationHome;
		// Replacing a null map with an empty one means later lookups never throw. A null map then
		// always leads to the nothing-to-log message.
		this.parameterMap = parameterMap == null ? new HashMap<String, Object>() : parameterMap;
		putValue(NAME, bundle.getString("ACTION_LOG"));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final String appCode = (String) parameterMap.get("APP_CODE");
		// An absent or empty APP_CODE stops here, before any confirmation or remote call.
		if (appCode == null || appCode.length() == 0) {
			JOptionPane.showMessageDialog(compoundView, bundle.getString("MESSAGE_NOTHING_TO_LOG"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		final int decision = JOptionPane.showConfirmDialog(compoundView, bundle.getString("MESSAGE_ASK_LOG"), (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Any answer other than Yes, including closing the dialog, cancels without logging.
		if (decision != JOptionPane.YES_OPTION) {
			return;
		}
		try {
			final LoggingInfo loggingInfo = new LoggingInfo();
			loggingInfo.setAppCode(appCode);
			// Only ORG_ID and LOC_ID fall back to the application home; the other ids fall back to
			// null. For example, a map with no SHOP_ID leaves shopId null.
			loggingInfo.setOrgId(text("ORG_ID", applicationHome.getOrgId()));
			loggingInfo.setLocId(text("LOC_ID", applicationHome.getLocId()));
			loggingInfo.setShopId(text("SHOP_ID", null));
			loggingInfo.setCustId(text("CUST_ID", null));
			loggingInfo.setSuppId(text("SUPP_ID", null));
			loggingInfo.setVipId(text("VIP_ID", null));
			loggingInfo.setEmpId(text("EMP_ID", null));
			loggingInfo.setCreateUserId(applicationHome.getUserId());
			final List<Object> entities = new ArrayList<Object>();
			entities.add(loggingInfo);
			// The call itself carries the application home's own charset, app code, org, location
			// and user. Only the row's fields come from the map.
			final Properties properties = EPBRemoteFunctionCall.pushEntities(
					applicationHome.getCharset(),
					applicationHome.getAppCode(),
					applicationHome.getOrgId(),
					applicationHome.getLocId(),
					applicationHome.getUserId(),
					entities);
			// Success needs both a response and a positive one. If either test is false,
			// MESSAGE_LOG_FAILED is shown.
			final boolean done = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
			JOptionPane.showMessageDialog(compoundView, bundle.getString(done ? "MESSAGE_LOGGED" : "MESSAGE_LOG_FAILED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
		} catch (Throwable throwable) {
			LOG.error("error logging", throwable);
		}
	}

	/**
	 * Returns the index given at construction; actionPerformed does not use it.
	 */
	public int getBlockViewIndex() {
		return blockViewIndex;
	}

	/**
	 * Returns the map value's text, or the fallback when the key is absent or its text is empty.
	 * For example, an ORG_ID of "" yields the home org id.
	 */
	private String text(String key, String fallback) {
		final Object value = parameterMap.get(key);
		return value == null || value.toString().length() == 0 ? fallback : value.toString();
	}
}
