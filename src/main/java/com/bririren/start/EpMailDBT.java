/*
 * Builds the query behind a mailbox view, choosing rows by the folder type found in the mail panel
 * context and by the current user. setup builds a status condition and a user condition, ANDs
 * them, and then adds the block's own criteria. Those criteria are ORed together in generic mode
 * and ANDed otherwise. Every SQLUtility call appends its bound values to one shared list, so the
 * order of the calls sets the order of the parameters. Rows are ordered by the block's order
 * items, or by date, subject, message and key.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpMailDBT extends DatabaseBufferingThread {
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_FROM_USER_ID = "fromUserId";
    private static final String PROPERTY_TO_USER_ID = "toUserId";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_SUBJECT = "subject";
    private static final String PROPERTY_MESSAGE = "message";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_RECEIVE_DATE = "receiveDate";

    public void setup() {

        // Get the application home:
        ApplicationHome applicationHome = super.findApplicationHome();
        // mailType comes from the mail panel's context and genericMode from the enquiry context.
        Object mailType = super.findValueIn("mailType", MailBoxPanel.CONTEXT_NAME_MAIL_PANEL, false);
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        // Without an application home or a mail type, setup returns before setting any SQL or
        // parameters.
        if (applicationHome == null || mailType == null) {
            return;
        }

        // Initialize the prepared statement parameters feedback list:
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Any type other than 0 to 3 falls to the last branch and adds the NEVER_TRUE item to the
        // status condition.
        List<CriteriaItem> statusCriteriaItems = new ArrayList<CriteriaItem>();

        if (Integer.valueOf(0) == mailType) {  // INBOX:
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
            criteriaItem.setKeyWord(" IN ");
            criteriaItem.addValue(new Character(STATUS_NEW));
            criteriaItem.addValue(new Character(STATUS_READ));
            statusCriteriaItems.add(criteriaItem);
        } else if (Integer.valueOf(1) == mailType) {  // OUTBOX:
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character(STATUS_UNSENT));
            statusCriteriaItems.add(criteriaItem);
        } else if (Integer.valueOf(2) == mailType) {  // SENT ITEMS:
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character(STATUS_SENT));
            statusCriteriaItems.add(criteriaItem);
        } else if (Integer.valueOf(3) == mailType) {  // DELETED ITEMS:
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character(STATUS_DELETED));
            statusCriteriaItems.add(criteriaItem);
        } else { // All invalid criteria:
            statusCriteriaItems.add(CriteriaItem.NEVER_TRUE);
        }
        // The status values are appended to feedBackParameters first, matching the status clause's
        // place at the front of the final WHERE text.
        String statusClause = SQLUtility.toClauseWithAnds(statusCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
        statusCriteriaItems.clear();

        String userId = applicationHome.getUserId();
        String userClause = null;
        // The inbox shows mail addressed to the user; the deleted folder uses the branch below;
        // every other type shows mail sent by the user.
        if (Integer.valueOf(0) == mailType) {  // INBOX:
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_TO_USER_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(userId);
            userClause = SQLUtility.toClauseWithOrs(new CriteriaItem[]{criteriaItem}, feedBackParameters);
        } else if (Integer.valueOf(3) == mailType) { // EMPTY & DELETED ITEMS:
            // Deleted mail is shown when it was addressed to the user, or when the user sent it
            // and it has no recipient, meaning an empty or null TO_USER_ID.
            CriteriaItem criteriaItem1 = new CriteriaItem(PROPERTY_FROM_USER_ID, String.class);
            criteriaItem1.setKeyWord("=");
            criteriaItem1.setValue(userId);
            // The raw SQL item adds no parameter, so this sub-clause contributes only the sender's
            // user id.
            String subClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{criteriaItem1, new CriteriaItem("(TO_USER_ID = '' OR TO_USER_ID IS NULL)")}, feedBackParameters);

            CriteriaItem criteriaItem2 = new CriteriaItem(PROPERTY_TO_USER_ID, String.class);
            criteriaItem2.setKeyWord("=");
            criteriaItem2.setValue(userId);
            // The sub-clause is already SQL text, so it is wrapped in parentheses and passed as a
            // raw item; its parameter is already in the list. It comes after the recipient
            // parameter, although the recipient test comes first in the OR, so the relative order
            // of these two must be kept in mind when changing either.
            userClause = SQLUtility.toClauseWithOrs(new CriteriaItem[]{criteriaItem2, new CriteriaItem("(" + subClause + ")")}, feedBackParameters);
        } else { // NO-INBOX ITEMS:
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_FROM_USER_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(userId);
            userClause = SQLUtility.toClauseWithOrs(new CriteriaItem[]{criteriaItem}, feedBackParameters);
        }

        // Because the status clause comes before the user clause here, their parameters follow the
        // same order in which they were appended.
        String mandatoryClause = SQLUtility.connectClausesWithAnds(new String[]{statusClause, userClause});

        String preloadedClause = null;
        // A null genericMode counts as false, so the block's criteria are ANDed.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // The block's criteria follow the mandatory conditions, and their parameters were added to
        // the list last, so the order still matches.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no order items, the default order is createDate, subject, message, then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CREATE_DATE, PROPERTY_SUBJECT, PROPERTY_MESSAGE, PROPERTY_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Status codes: N (new) and R (read) make up the inbox, U the outbox, S sent items and D
     * deleted items.
     */
    private static final Character STATUS_NEW = 'N';
    private static final Character STATUS_READ = 'R';
    private static final Character STATUS_UNSENT = 'U';
    private static final Character STATUS_SENT = 'S';
    private static final Character STATUS_DELETED = 'D';

    public EpMailDBT(Block block) {
        super(block);
    }
}
