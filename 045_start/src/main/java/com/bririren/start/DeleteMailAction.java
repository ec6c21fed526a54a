/*
 * Deletes the mails selected in a block view in two stages, after a yes/no confirmation. Mails not
 * yet flagged 'D' get that flag and are sent back through importEntities. Mails already flagged
 * 'D' are passed to pushFlatEntities with a REC_KEY IN condition. The first selected mail's flag
 * decides which stage applies to the whole selection, and on a responsive, positive reply the
 * compound view is queried again.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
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

class DeleteMailAction extends MultiSelectAction {
    
    private static final Log LOG = LogFactory.getLog(DeleteMailAction.class);
    
    /**
     * Must match the deleted status EpMailDBT filters on, so mails flagged here show up in its
     * deleted box.
     */
    private static final Character STATUS_FLG_DELETED = 'D';
    private static final String COMMA = ",";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl()); //NOI18N
    
    DeleteMailAction(final View compoundView, 
            final int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        // Sets the action name, which act later uses as the confirmation dialog title, so it has
        // to run during construction.
        postInit();
    }
    
    @Override
    public void act(final List<Object> list) {
        // A null or empty selection shows no dialog and does nothing; list.get(0) below relies on
        // this.
        if (list == null || list.isEmpty()) {
            return;
        }
        
        final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DELETE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Properties responseProperties;
        // Only the first element's flag is tested: a 'D' mail followed by an unflagged one sends
        // the whole selection down the permanent path.
        if (STATUS_FLG_DELETED.equals(((EpMail) list.get(0)).getStatusFlg())) {
            // already in the deleted box, remove permanently
            final StringBuilder builder = new StringBuilder();
            // Joins record keys with commas, e.g. keys 5 and 7 give "5,7" and the condition
            // REC_KEY IN (5,7).
            for (final Object object : list) {
                if (builder.length() != 0) {
                    builder.append(COMMA);
                }
                builder.append(((EpMail) object).getRecKey().toString());
            }
            responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                    applicationHome.getCharset(),
                    applicationHome.getAppCode(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    new ArrayList<String>(),
                    StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()),
                    "REC_KEY IN (" + builder.toString() + ")");
        } else {
            // move to the deleted box
            for (final Object object : list) {
                ((EpMail) object).setStatusFlg(STATUS_FLG_DELETED);
            }
            // The flags were set on the selected objects themselves before this call, so they stay
            // 'D' in memory whatever the reply is.
            responseProperties = EPBRemoteFunctionCall.importEntities(
                    applicationHome.getCharset(),
                    applicationHome.getAppCode(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(),
                    applicationHome.getUserId(),
                    StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()),
                    new String[0],
                    list);
        }
        
        // The view is reloaded only when the reply is both responsive and positive; otherwise
        // nothing is refreshed and no message is shown.
        if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, new HashSet<String>());
        }
    }
    
    private void postInit() {
        //name
        putValue(Action.NAME, bundle.getString("ACTION_DELETE_MAIL"));
        //icon
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png")));//NOI18N
    }
}
