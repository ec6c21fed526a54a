/*
 * Runs one board-wide operation, chosen by an integer action type, as a Swing action. The
 * constructor stores the type and calls postInit, which names the action from the soboard bundle;
 * that name later becomes the title of every dialog the action shows. When fired, actionPerformed
 * checks the user's privilege for the type and maps the type to an action word. It sends that word
 * to the common web service as DOACTION on SOBOARD, and reports the outcome in a dialog or
 * message.
 */
package com.solrolin.app.soboard;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SoboardActionAction extends AbstractAction {

    /**
     * Each of the five types has its own privilege code, ACT4 through ACT8 in type order 0 to 4. A
     * denied check shows the no-privilege message and stops before any web service call. The
     * privilege is checked against the user, location and application code of the ApplicationHome
     * given to the constructor, while the service call below uses the ids from EpbSharedObjects.
     */
    public void actionPerformed(ActionEvent ae) {
        try {
            if (ACTION_PICKING_ISSUE == actionType) {
                boolean hasAccess = true;
                hasAccess = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "ACT4");
                if (!hasAccess) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            if (ACTION_MACHINING_RETURN == actionType) {
                boolean hasAccess = true;
                hasAccess = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "ACT5");
                if (!hasAccess) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            if (ACTION_STAGING_RETURN == actionType) {
                boolean hasAccess = true;
                hasAccess = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "ACT6");
                if (!hasAccess) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            if (ACTION_MACHINING_TO_STAGING == actionType) {
                boolean hasAccess = true;
                hasAccess = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "ACT7");
                if (!hasAccess) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            if (ACTION_STAGING_TO_MACHINING == actionType) {
                boolean hasAccess = true;
                hasAccess = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "ACT8");
                if (!hasAccess) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
            String charset = this.applicationHome.getCharset();
            ReturnValueManager rvm;
            // The service receives a word, not the number: for example type 3 sends
            // MACHININGTOSTAGING. A type outside 0 to 4 matches none of the privilege checks above
            // and leaves this string empty, and the empty string is still sent.
            String actionString = "";
            if (ACTION_PICKING_ISSUE == actionType) {
                actionString = "PICKING";
            } else if (ACTION_MACHINING_RETURN == actionType) {
                actionString = "MACHINING";
            } else if (ACTION_STAGING_RETURN == actionType) {
                actionString = "STAGING";
            } else if (ACTION_MACHINING_TO_STAGING == actionType) {
                actionString = "MACHININGTOSTAGING";
            } else if (ACTION_STAGING_TO_MACHINING == actionType) {
                actionString = "STAGINGTOMACHINING";
            }
            // Only the action string carries the operation; the nine trailing arguments are all
            // null.
            rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(charset, "commonWsAction", "DOACTION", "SOBOARD", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), actionString, null, null, null, null, null, null, null, null, null);
            String msg = "";
            // A null result gets a fixed English text, while a reply whose message id is not OK is
            // shown as formatted from the ReturnValueManager itself. Both paths return without the
            // done message.
            if (rvm == null) {
                msg = "Error talking to web service";
                EpbSimpleMessenger.showSimpleMessage(msg);
                return;
            } else if (!OK.equals(rvm.getMsgID())) {
                msg = ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm);
                EpbSimpleMessenger.showSimpleMessage(msg);
                return;
            } else {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable t) {
            // Any throwable, including a missing bundle key, is only logged, so the user sees no
            // message in that case.
            LOG.error("error acting", t);
        }
    }

    public void initialize(ValueContext[] vca) {
    }

    public void cleanup() {
    }

    /**
     * Sets the display name from the bundle key that matches the action type, for example
     * ACTION_STAGING_RETURN for type 2. With any other type no name is put, so NAME stays unset.
     */
    private void postInit() {
        if (ACTION_PICKING_ISSUE == actionType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_PICKING_ISSUE"));
        } else if (ACTION_MACHINING_RETURN == actionType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_MACHINING_RETURN"));
        } else if (ACTION_STAGING_RETURN == actionType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_STAGING_RETURN"));
        } else if (ACTION_MACHINING_TO_STAGING == actionType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_MACHINING_TO_STAGING"));
        } else if (ACTION_STAGING_TO_MACHINING == actionType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_STAGING_TO_MACHINING"));
        }
        // Both description texts copy the name, so they must be set after it; for an unknown type
        // they copy a null.
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }
    /**
     * Integer codes passed to the constructor as actionType. Each selects a privilege code, a
     * service action word and a bundle key for the name.
     */
    public static final int ACTION_PICKING_ISSUE = 0;
    public static final int ACTION_MACHINING_RETURN = 1;
    public static final int ACTION_STAGING_RETURN = 2;
    public static final int ACTION_MACHINING_TO_STAGING = 3;
    public static final int ACTION_STAGING_TO_MACHINING = 4;
    /**
     * Field initialisers run before the constructor body, so the bundle is already available when
     * the constructor calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard", BundleControl.getAppBundleControl());
    private final Block block;
    private final int actionType;
    private final ApplicationHome applicationHome;
    private static final Log LOG = LogFactory.getLog(SoboardActionAction.class);
    private static final String OK = "OK";

    /**
     * postInit is called only after actionType is assigned, because it reads that field to pick
     * the name.
     */
    public SoboardActionAction(final View view, final Block block, final ApplicationHome applicationHome, final int actionType) {
        this.block = block;
        this.actionType = actionType;
        this.applicationHome = applicationHome;
        this.postInit();
    }
}
