/*
 * Deletes the mails selected in a view block after asking for confirmation, and the way it deletes
 * them depends on the first selected mail. Mails not yet flagged are marked with the deleted
 * status and sent back through importEntities. Mails already flagged are removed through
 * pushFlatEntities with a REC_KEY IN filter. Both constructors end with postInit, which sets the
 * action's name and icon from the start bundle. A positive remote answer makes the compound view
 * query again, so the list shows the change.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpMail;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
class DeleteMailAction extends MultiSelectAction {
	
	private static final Log LOG = LogFactory.getLog(DeleteMailAction.class);
		
	
	/**
	 * Status value that marks a mail as deleted; it picks the branch in act and is also written
	 * onto mails being soft-deleted.
	 */
	private static final Character STATUS_FLG_DELETED = new Character('D');
	private static final String COMMA = ",";
		
	private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
	
	DeleteMailAction(View compoundView, Block block) {
		super(compoundView, block, null);
		postInit();
	}

	// For MailFunctionPanel, which names the view's block by index (-1: the top block).
	DeleteMailAction(View compoundView, int blockViewIndex) {
		super(compoundView, blockViewIndex, null);
		postInit();
	}

	@Override
	public void act(List<Object> beansToAct) {	
		// An empty or missing selection only shows a hint and sends nothing to the server.
		if(beansToAct == null || beansToAct.isEmpty()) {
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_MAIL_TO_DELETE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
			return;
		}	
					
		int choice = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DELETE"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if(JOptionPane.YES_OPTION != choice) {
			return;
		}
					
		ApplicationHome applicationHome = super.getApplicationHome();
					
		Properties responseProperties;
		// mails already flagged as deleted are removed for good, others are only flagged
		if(STATUS_FLG_DELETED.equals(((EpMail)beansToAct.get(0)).getStatusFlg())) {
			// Only the first mail's status is tested, so a mixed selection follows that mail's
			// branch. Keys are joined without spaces: keys 5 and 7 give the filter REC_KEY IN
			// (5,7).
			StringBuilder stringBuilder = new StringBuilder();
			for(Object beanToAct : beansToAct) {
				if(0 != stringBuilder.length()) {
					stringBuilder.append(COMMA);
				}
				stringBuilder.append(((EpMail)beanToAct).getRecKey().toString());
			}
			responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), new ArrayList<>(), StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()), "REC_KEY IN (" + stringBuilder.toString() + ")");
		} else {
			for(Object beanToAct : beansToAct) {
				((EpMail)beanToAct).setStatusFlg(STATUS_FLG_DELETED);
			}
		
			// The beans are changed in place before the call, and the whole list is sent in one
			// import.
			responseProperties = EPBRemoteFunctionCall.importEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()), new String[] {}, beansToAct);
		}
		
		// The view is queried again only when there is a response and it is positive; otherwise
		// the list stays as it was.
		if(EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
			EnquiryViewBuilder.queryWithPreloaded(super.compoundView, new HashSet<>());
		}
	}
	
	private void postInit() {
		putValue(Action.NAME, bundle.getString("ACTION_DELETE_MAIL"));
		putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png")));
	}
}
