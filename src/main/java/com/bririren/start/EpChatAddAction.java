/*
 * Opens a dialog for entering a new chat. When the dialog is not cancelled, it resets the enquiry
 * view's search and runs the query again so the new chat can appear. Any exception on the way is
 * logged and not rethrown.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class EpChatAddAction extends AbstractAction {
	
	private static final Log LOG = LogFactory.getLog(EpChatAddAction.class);
		
	private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
	
	private final ApplicationHome clientApplicationHome;
	private final View clientEnquiryView;

	public EpChatAddAction(final View clientEnquiryView, final ApplicationHome clientApplicationHome) {
		super();
		this.clientEnquiryView = clientEnquiryView;
		this.clientApplicationHome = clientApplicationHome;
		postInit();
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		try {
			// Without an application home the edit view can't be built, so the action does
			// nothing.
			if(clientApplicationHome == null) {
				return;
			}

			EpChatEditView epChatEditView = new EpChatEditView(clientApplicationHome, null);
			View.showDialog(epChatEditView, (String)getValue(AbstractAction.NAME));
			if(epChatEditView.isCancelled()) {
				return;
			}

			// Search style 0 and a reset generic search are applied before the query, so the
			// refresh does not reuse the last search the user ran.
			EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 0);
			EnquiryViewBuilder.resetGenericSearch(clientEnquiryView);
			EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, new HashSet<>());
		} catch(Exception ex) {
			LOG.error("error adding", ex);
		}
	}
	
	private void postInit() {
		putValue(AbstractAction.NAME, bundle.getString("ACTION_ADD"));
	}
}
