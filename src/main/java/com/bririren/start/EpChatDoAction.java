/*
 * Runs one chat workflow step on the selected chat, chosen by the doActionType fixed at
 * construction. Assign, acknowledge, resolve, close and reopen change the chat's status or
 * assignee; add user and add me insert chat user rows; add note opens a text dialog. update first
 * reloads the chat and stops if its status differs from the selected copy. It then applies the
 * step remotely, copies the saved row back into the bean copy and reselects. furtherCheckEnabled
 * uses the same type and the chat's status to decide when the action is offered.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpChat;
import com.bririren.pst.entity.EpChatUser;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class EpChatDoAction extends SingleSelectUpdateAction {
	
	private static final Log LOG = LogFactory.getLog(EpChatDoAction.class);
	
	private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
	
	/**
	 * Bean property skipped when copying fetched columns back, since the class property from
	 * describe has no column.
	 */
	private static final String SKIPPING_PROPERTY = "class";
	
	/**
	 * One of the TYPE_ constants below; it drives the label, the enabling rule and the branch
	 * taken in update.
	 */
	private final int doActionType;
	private static final int TYPE_ASSIGN = 0;
	private static final int TYPE_ACKNOWLEDGED = 1;
	private static final int TYPE_RESOLVED = 2;
	private static final int TYPE_CLOSED = 3;
	private static final int TYPE_REOPEN = 4;
	private static final int TYPE_ADDNOTE = 5;
	private static final int TYPE_ADDUSER = 6;
	private static final int TYPE_ADDME = 7;
	
	private static final Character STATUS_NEW = new Character('A');
	private static final Character STATUS_ASSIGNED = new Character('B');
	private static final Character STATUS_ACKNOWLEDGED = new Character('C');
	private static final Character STATUS_RESOLVED = new Character('D');	
	private static final Character STATUS_CLOSED = new Character('E');
	
	public EpChatDoAction(View compoundView, Block block, int doActionType) {
		super(compoundView, block);
		this.doActionType = doActionType;
		postInit();
	}

	@Override
	public void update(Object beanCopyToUpdate) {
		try {
			if(beanCopyToUpdate == null) {
				return;
			}
						
			ApplicationHome applicationHome = super.getApplicationHome();
			if(applicationHome == null) {
				return;
			}
			
			// Key and status are read from the selected copy before the reload; a copy without a
			// key can't be matched, so it is ignored.
			BigDecimal chatKey = ((EpChat)beanCopyToUpdate).getRecKey();			
			Character originalStatusFlg = ((EpChat)beanCopyToUpdate).getStatusFlg();
			if(chatKey == null) {
				return;				
			}

			// abort if the chat was changed by someone else in the meantime
			List<Object> beansToMerge = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_CHAT WHERE REC_KEY = ?", new Object[] {chatKey}, EpChat.class);
			if(beansToMerge == null || beansToMerge.isEmpty() || !originalStatusFlg.equals(((EpChat)beansToMerge.get(0)).getStatusFlg())) {
				return;
			}
			
			// A note only opens the text editor on the freshly loaded chat; nothing is pushed
			// here, and cancelling stops before the refresh.
			if(doActionType == TYPE_ADDNOTE) {
				EpChatTxtEditView view = new EpChatTxtEditView(applicationHome, (EpChat)beansToMerge.get(0));
				View.showDialog(view, (String)getValue(AbstractAction.NAME));
				if(view.isCancelled()) {
					return;
				}
			} else if(doActionType == TYPE_ADDUSER || doActionType == TYPE_ADDME) {
				List<String> toUserIds;
				// Add user lets several users be picked from the list; add me uses only the
				// logged-in user id.
				if(doActionType == TYPE_ADDUSER) {
					toUserIds = getToUserId(applicationHome, null, true);
				} else {
					toUserIds = new ArrayList<>();
					toUserIds.add(applicationHome.getUserId());
				}
				if(toUserIds == null || toUserIds.isEmpty()) {
					return;
				}
				
				List<Object> beansToImport = new ArrayList<>();
				
				// New chat user rows get negative temporary keys that count up from the current
				// time. At 1000 ms, two users get -1000 and -1001, so the keys within one batch
				// differ.
				Long chatUserKey = System.currentTimeMillis();
				for(String toUserId : toUserIds) {
					EpChatUser chatUser = new EpChatUser();
					chatUser.setMasRecKey(chatKey.toBigInteger());
					chatUser.setRecKey(new BigDecimal(-1L * chatUserKey));
					chatUser.setUserId(toUserId);
					beansToImport.add(chatUser);
					chatUserKey++;
				}
				
				Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), beansToImport);
				
				beansToImport.clear();
				
				if(!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
					return;
				}
			} else {
				// Only the first of the four slots is filled; it names the EP_CHAT.USER_ID column
				// in the list handed to customPushEntities.
				String[] skippingProperties = new String[4];
				skippingProperties[0] = "EP_CHAT.USER_ID";
				
				if(doActionType == TYPE_ASSIGN) {
					// Assigning pre-selects the current assignee and allows a single pick; only
					// the first returned id is used.
					List<String> toUserIds = getToUserId(applicationHome, ((EpChat)beansToMerge.get(0)).getToUserId(), false);
					if(toUserIds == null || toUserIds.isEmpty()) {
						return;
					}
					
					String toUserId = toUserIds.get(0);
					// Only a new chat moves to assigned. Reassigning an acknowledged chat changes
					// the assignee and keeps its status.
					if(STATUS_NEW.equals(originalStatusFlg)) {
						((EpChat)beansToMerge.get(0)).setStatusFlg(STATUS_ASSIGNED);
					}
					
					((EpChat)beansToMerge.get(0)).setToUserId(toUserId);
				} else if(doActionType == TYPE_ACKNOWLEDGED) {
					((EpChat)beansToMerge.get(0)).setStatusFlg(STATUS_ACKNOWLEDGED);
					((EpChat)beansToMerge.get(0)).setToUserId(applicationHome.getUserId());
				} else if(doActionType == TYPE_RESOLVED) {
					((EpChat)beansToMerge.get(0)).setStatusFlg(STATUS_RESOLVED);
				} else if(doActionType == TYPE_CLOSED) {
					((EpChat)beansToMerge.get(0)).setStatusFlg(STATUS_CLOSED);
				} else if(doActionType == TYPE_REOPEN) {
					((EpChat)beansToMerge.get(0)).setStatusFlg(STATUS_ASSIGNED);
				}
				
				// The status branches above change the reloaded bean, not the selected copy, and
				// only that reloaded bean is pushed. Reopening returns a chat to assigned, not to
				// new.
				Properties responseProperties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), beansToMerge, skippingProperties);
				
				if(!EPBRemoteFunctionCall.isResponsive(responseProperties, false) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
					return;
				}
			}
			
			// After a successful step the row is read again by key. Each bean property except
			// class is set from the column whose name StyleConvertor gives for it, so the selected
			// copy shows the saved state before reselect.
			String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
			
			String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + chatKey;
			List<RowSet> fetchedRowSets = EPBRemoteFunctionCall.pullRowSet(sql);
			
			// The copy is updated only when there is exactly one row set and it holds a row;
			// otherwise the copy is left as it was and only reselect runs.
			if(fetchedRowSets != null && fetchedRowSets.size() == 1 && fetchedRowSets.get(0).next()) {
				Map<?, ?> beanDescription = PropertyUtils.describe(beanCopyToUpdate);
						
				for(Object propertyNameObject : beanDescription.keySet()) {
					String propertyName = (String)propertyNameObject;
					if((SKIPPING_PROPERTY.equals(propertyName))) {
						continue;
					}
					
					String fieldName = StyleConvertor.toDatabaseStyle(propertyName);
					Object valueObject = fetchedRowSets.get(0).getObject(fieldName);
				
					BeanUtils.setProperty(beanCopyToUpdate, propertyName, valueObject);
				}
				
				fetchedRowSets.clear();
			}			
			
			super.reselect();
			
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
		} catch(Exception ex) {
			// Any failure, remote or reflective, is logged here and the done message is not shown.
			LOG.error("error updating", ex);
		}
	}
	
	@Override
	public boolean furtherCheckEnabled(Object beanInEffect) {
		boolean enabledSoFar = super.furtherCheckEnabled(beanInEffect);
		if(!enabledSoFar) {
			return false;
		}
		
		Character statusFlg = ((EpChat)beanInEffect).getStatusFlg();
		
		// Example: a resolved chat disables assign, acknowledge and resolve but still allows close
		// and the add actions; a closed chat allows only reopen.
		if(doActionType == TYPE_ASSIGN || doActionType == TYPE_ACKNOWLEDGED || doActionType == TYPE_RESOLVED) {
			if(STATUS_RESOLVED.equals(statusFlg) || STATUS_CLOSED.equals(statusFlg)) {
				return false;
			}
		} else if(doActionType == TYPE_CLOSED) {
			if(STATUS_CLOSED.equals(statusFlg)) {
				return false;
			}
		} else if(doActionType == TYPE_REOPEN) {
			if(!STATUS_CLOSED.equals(statusFlg)) {
				return false;
			}
		} else if(doActionType == TYPE_ADDUSER || doActionType == TYPE_ADDME) {			
			if(STATUS_CLOSED.equals(statusFlg)) {
				return false;
			}
		} else if(doActionType == TYPE_ADDNOTE) {
			if(STATUS_CLOSED.equals(statusFlg)) {
				return false;
			}
		} 
		
		// A type not named above is enabled whenever the superclass allows it.
		return true;
	}
	
	private void postInit() {
		// Any type not matched, TYPE_ADDNOTE included, gets the add-note label.
		putValue(AbstractAction.NAME, 
							(doActionType == TYPE_ASSIGN? bundle.getString("ACTION_ASSIGN") :
							 doActionType == TYPE_ACKNOWLEDGED? bundle.getString("ACTION_ACKNOWLEDGED") :
							 doActionType == TYPE_REOPEN? bundle.getString("ACTION_REOPEN") :
							 doActionType == TYPE_RESOLVED? bundle.getString("ACTION_RESOLVED") :
							 doActionType == TYPE_CLOSED? bundle.getString("ACTION_CLOSED") :
							 doActionType == TYPE_ADDUSER? bundle.getString("ACTION_ADDUSER") :
							 doActionType == TYPE_ADDME? bundle.getString("ACTION_ADDME") :
								bundle.getString("ACTION_ADDNOTE")));
	}
	
	/**
	 * Opens the user list of values and returns the picked ids as strings. When curUserId is
	 * given, it is pre-selected and used as the initial filter. A null dialog result is returned
	 * as null, and callers treat that like an empty pick and abort.
	 */
	private List<String> getToUserId(ApplicationHome applicationHome, String curUserId, boolean isMultipleSelection) {		
		List<String> currentSelectedKeys = new ArrayList<>();
		if(curUserId != null && curUserId.length() != 0) {
			currentSelectedKeys.add(curUserId);
		}

		String initialFilterString = curUserId;
		Object[] recoveringSelectionKeys = currentSelectedKeys.toArray();
		
		Object[] selectedKeysObjects = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USERGRPVIEW(), new ValueContext[] {applicationHome}, isMultipleSelection, initialFilterString, recoveringSelectionKeys);
		if(selectedKeysObjects == null) {
			return null;
		}
		
		List<String> selectedKeys = new ArrayList<>();
			  
		for(Object keyObject : selectedKeysObjects) {
			selectedKeys.add((String)keyObject);
		}
		
		return selectedKeys;
	}
}
