/*
 * Recalls the selected sent mails as a multi-select action. act keeps only the user's own sent
 * rows that have a send date and a key, asks for confirmation, then calls recall once per mail and
 * counts the outcomes. recall finds the recipient copies on the server, deletes the unopened ones,
 * and turns the sender's row into a draft when no copy had been opened. If anything was recalled
 * the compound view is queried again, and a closing message reports how many mails could not be
 * recalled.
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

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Takes back sent mails of the current user: the recipients' copies that nobody has opened yet
 * (status 'N') are removed, and a mail whose copies were all still unopened goes back to the
 * sender's drafts (status 'U') so it can be changed and sent again. The copies of a sent mail are
 * the rows from the same sender with the same send time.
 */
@SuppressWarnings("serial")
class RecallMailAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(RecallMailAction.class);
    private static final Character STATUS_FLG_NEW = 'N';
    private static final Character STATUS_FLG_UNSENT = 'U';
    private static final Character STATUS_FLG_SENT = 'S';
    private static final String COMMA = ",";
    /**
     * Copies share the sender and the send time; the last parameter leaves out the sender's own
     * row by its record key.
     */
    private static final String COPIES_SQL = "SELECT * FROM EP_MAIL WHERE FROM_USER_ID = ? AND SEND_DATE = ? AND REC_KEY <> ?";

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());

    RecallMailAction(View compoundView, Block block) {
        super(compoundView, block, null);
        putValue(Action.NAME, bundle.getString("ACTION_RECALL_MAIL"));
        putValue(Action.SHORT_DESCRIPTION, bundle.getString("ACTION_RECALL_MAIL"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/start/resource/recall16_3.png")));
    }

    @Override
    public void act(List<Object> beansToAct) {
        // An empty selection only shows a hint and changes nothing.
        if (beansToAct == null || beansToAct.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_MAIL_TO_RECALL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        String userId = applicationHome.getUserId();
        // Only the user's own sent mails can be recalled.
        List<EpMail> recallingEpMails = new ArrayList<EpMail>();
        for (Object beanToAct : beansToAct) {
            // Rows without a send date or record key are dropped here, because recall needs both
            // to find the copies.
            EpMail epMail = (EpMail) beanToAct;
            if (STATUS_FLG_SENT.equals(epMail.getStatusFlg()) && userId != null && userId.equals(epMail.getFromUserId())
                    && epMail.getSendDate() != null && epMail.getRecKey() != null) {
                recallingEpMails.add(epMail);
            }
        }
        if (recallingEpMails.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_SENT_MAIL_TO_RECALL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Any answer other than Yes, including closing the dialog, stops before the server is
        // called.
        int choice = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_RECALL"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != choice) {
            return;
        }
        int recalledCount = 0;
        int notRecalledCount = 0;
        for (EpMail epMail : recallingEpMails) {
            if (recall(applicationHome, epMail)) {
                recalledCount++;
            } else {
                notRecalledCount++;
            }
        }
        recallingEpMails.clear();
        if (recalledCount != 0) {
            // The view is queried again, with an empty criteria set, only when at least one mail
            // was recalled.
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, new HashSet<>());
        }
        // Example: three mails with one not recalled give the nothing-to-recall message followed
        // by " (1/3)".
        String message = notRecalledCount == 0
                ? bundle.getString("MESSAGE_MAIL_RECALLED")
                : bundle.getString("MESSAGE_NOTHING_TO_RECALL") + " (" + notRecalledCount + "/" + (recalledCount + notRecalledCount) + ")";
        JOptionPane.showMessageDialog(null, message, (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * False when every copy was opened already (nothing to take back) or the server refused.
     */
    private boolean recall(ApplicationHome applicationHome, EpMail epMail) {
        try {
            List<Object> copies = EPBRemoteFunctionCall.pullEntities(COPIES_SQL,
                    new Object[]{epMail.getFromUserId(), new Timestamp(epMail.getSendDate().getTime()), epMail.getRecKey()}, EpMail.class);
            // A null result from the pull counts as not recalled.
            if (copies == null) {
                return false;
            }
            StringBuilder unreadRecKeys = new StringBuilder();
            int openedCount = 0;
            // Each copy is sorted by its status: 'N' joins the unread keys, 'U' and 'S' are
            // ignored, and any other status counts as opened. Example: copies 101 'N', 102 'N' and
            // 103 'R' give "101,102" with openedCount 1.
            for (Object copy : copies) {
                EpMail copyEpMail = (EpMail) copy;
                if (STATUS_FLG_NEW.equals(copyEpMail.getStatusFlg())) {
                    if (unreadRecKeys.length() != 0) {
                        unreadRecKeys.append(COMMA);
                    }
                    unreadRecKeys.append(copyEpMail.getRecKey().toPlainString());
                } else if (!STATUS_FLG_UNSENT.equals(copyEpMail.getStatusFlg()) && !STATUS_FLG_SENT.equals(copyEpMail.getStatusFlg())) {
                    openedCount++;
                }
            }
            copies.clear();
            // With no unread copy there is nothing to delete, so the mail counts as not recalled.
            if (unreadRecKeys.length() == 0) {
                return false;
            }
            // The keys are the numbers just read, joined as the IN list of the deleting clause.
            Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    new ArrayList<>(), StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()), "REC_KEY IN (" + unreadRecKeys + ")");
            // A missing or negative reply leaves every row as it was and counts as not recalled.
            if (!(EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties))) {
                return false;
            }
            // The sender's row becomes a draft only when no copy was opened. In the example above
            // openedCount is 1, so the two copies are removed but the mail stays sent.
            if (openedCount == 0) {
                // The server is sent an updated clone, and the selected bean changes only after a
                // positive reply. The method returns true once the delete is accepted, whatever
                // the result of this update.
                EpMail epMailCopy = (EpMail) BeanUtils.cloneBean(epMail);
                epMailCopy.setStatusFlg(STATUS_FLG_UNSENT);
                responseProperties = EPBRemoteFunctionCall.importEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                        StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()), new String[0], Arrays.<Object>asList(epMailCopy));
                if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    epMail.setStatusFlg(STATUS_FLG_UNSENT);
                }
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error recalling mail", throwable);
            return false;
        }
    }
}
