/*
 * Builds the parameterised SELECT for the mail list block, choosing rows by the mail box type held
 * in the mail panel context and by the current user. A status clause and a user clause form the
 * mandatory part, which is ANDed with the block's own criteria; those criteria are joined by OR
 * instead of AND when the enquiry is in generic mode. Each clause builder appends its values to
 * one shared parameter list in the order the clauses appear in the SQL, and that list becomes the
 * prepared statement parameters. When the block has no order items, rows are ordered by a
 * type-specific date, then subject, message and record key.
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

    /**
     * Set up sql and sql parameters.
     */
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object mailType = super.findValueIn("mailType", MailBoxPanel.CONTEXT_NAME_MAIL_PANEL, false);//NOI18N
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);//NOI18N
        // Without an application home or a mail type nothing is prepared, leaving the inherited
        // SQL and parameters as they were.
        if (applicationHome == null || mailType == null) {
            return;
        }
        //parameters list
        final List<Object> feedBackParameters = new ArrayList<Object>();
        //clause for status flag
        final String defaultOrderBy;
        final String mandatoryStatusClause;
        {
            final List<CriteriaItem> items = new ArrayList<CriteriaItem>();
            // Branches compare by reference with the boxed value Integer.valueOf returns, so
            // mailType must be that same Integer object to match; any other value falls to the
            // last branch.
            if (Integer.valueOf(0) == mailType) {
                //inbox
                //STATUS_FLG in STATUS_NEW, STATUS_READ
                final CriteriaItem statusItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
                statusItem.setKeyWord(" IN ");//NOI18N
                statusItem.addValue(new Character(STATUS_NEW));
                statusItem.addValue(new Character(STATUS_READ));
                items.add(statusItem);
                //order by receive date
                defaultOrderBy = PROPERTY_RECEIVE_DATE;
            } else if (Integer.valueOf(1) == mailType) {
                //unsent
                //STATUS_FLG = STATUS_UNSENT
                final CriteriaItem statusItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
                statusItem.setKeyWord("=");//NOI18N
                statusItem.setValue(new Character(STATUS_UNSENT));
                items.add(statusItem);
                //order by create date
                defaultOrderBy = PROPERTY_CREATE_DATE;
            } else if (Integer.valueOf(2) == mailType) {
                //sent
                //STATUS_FLG = STATUS_SENT
                final CriteriaItem statusItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
                statusItem.setKeyWord("=");//NOI18N
                statusItem.setValue(new Character(STATUS_SENT));
                items.add(statusItem);
                //order by create date
                defaultOrderBy = PROPERTY_CREATE_DATE;
            } else if (Integer.valueOf(3) == mailType) {
                //deleted
                //STATUS_FLG = STATUS_DELETED
                final CriteriaItem statusItem = new CriteriaItem(PROPERTY_STATUS_FLG, Character.class);
                statusItem.setKeyWord("=");//NOI18N
                statusItem.setValue(new Character(STATUS_DELETED));
                items.add(statusItem);
                //order by create date
                defaultOrderBy = PROPERTY_CREATE_DATE;
            } else {
                //never true
                items.add(CriteriaItem.NEVER_TRUE);
                //order by create date
                defaultOrderBy = PROPERTY_CREATE_DATE;
            }
            // An unknown type reaches this point with the NEVER_TRUE item in place of a status
            // test. The status values are appended to feedBackParameters first, matching the
            // status clause's first place in the final SQL.
            mandatoryStatusClause = SQLUtility.toClauseWithAnds(
                    items.toArray(new CriteriaItem[0]), feedBackParameters);
            items.clear();
        }
        //clause for user id
        final String mandatoryUserClause;
        final String userId = applicationHome.getUserId();
        // Inbox mails are matched by recipient; unsent, sent and unknown types are matched by
        // sender instead.
        if (Integer.valueOf(0) == mailType) {
            //inbox
            final CriteriaItem toUserIdItem = new CriteriaItem(PROPERTY_TO_USER_ID, String.class);
            toUserIdItem.setKeyWord("=");//NOI18N
            toUserIdItem.setValue(userId);
            //TO_USER_ID = $USER_ID
            mandatoryUserClause = SQLUtility.toClauseWithOrs(
                    new CriteriaItem[]{toUserIdItem},
                    feedBackParameters);
        } else if (Integer.valueOf(3) == mailType) {
            //deleted
            final String deletedClause;
            {
                // Besides mails addressed to the user, the deleted box lists the user's own mails
                // that have no recipient.
                final CriteriaItem fromUserIdItem = new CriteriaItem(PROPERTY_FROM_USER_ID, String.class);
                fromUserIdItem.setKeyWord("=");//NOI18N
                fromUserIdItem.setValue(userId);
                //FROM_USER_ID = $USER_ID AND
                //(TO_USER_ID = '' OR TO_USER_ID IS NULL)
                deletedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                            fromUserIdItem,
                            new CriteriaItem("(TO_USER_ID = '' OR TO_USER_ID IS NULL)")//NOI18N
                        }, feedBackParameters);
            }
            // deletedClause already appended its userId before this item's value is appended, the
            // reverse of their order in the SQL text; both values are userId, so the parameter
            // list still lines up.
            final CriteriaItem toUserIdItem = new CriteriaItem(PROPERTY_TO_USER_ID, String.class);
            toUserIdItem.setKeyWord("=");//NOI18N
            toUserIdItem.setValue(userId);
            // (TO_USER_ID = $USER_ID OR FROM_USER_ID = $USER_ID AND (TO_USER_ID = '' OR TO_USER_ID IS NULL))
            mandatoryUserClause = SQLUtility.toClauseWithOrs(new CriteriaItem[]{
                        toUserIdItem,
                        new CriteriaItem("(" + deletedClause + ")")//NOI18N
                    }, feedBackParameters);
        } else {
            final CriteriaItem fromUserIdItem = new CriteriaItem(PROPERTY_FROM_USER_ID, String.class);
            fromUserIdItem.setKeyWord("=");//NOI18N
            fromUserIdItem.setValue(userId);
            // FROM_USER_ID = $USER_ID
            mandatoryUserClause = SQLUtility.toClauseWithOrs(
                    new CriteriaItem[]{fromUserIdItem},
                    feedBackParameters);
        }
        //complete mandatory clause
        final String mandatoryClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryStatusClause,
                    mandatoryUserClause
                });
        //preloaded clause
        //if generic mode, '&' should be replaced by '|'
        final String preloadedClause;
        // A missing genericMode is treated as false, giving AND between the block criteria.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        //complete clause
        //mandatory clause + preloaded clause
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause});
        super.local = false;
        //prepare sql
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                        new String[]{defaultOrderBy, PROPERTY_SUBJECT, PROPERTY_MESSAGE, PROPERTY_REC_KEY},
                        new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        //prepare parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        //housekeeping
        feedBackParameters.clear();
    }
    
    /**
     * The 'D' value must stay equal to DeleteMailAction's deleted flag, or mails it moves would
     * not appear in the deleted box.
     */
    private static final Character STATUS_NEW = 'N';
    private static final Character STATUS_READ = 'R';
    private static final Character STATUS_UNSENT = 'U';
    private static final Character STATUS_SENT = 'S';
    private static final Character STATUS_DELETED = 'D';
    
    /**
     * Property name constants.
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";//NOI18N
    private static final String PROPERTY_FROM_USER_ID = "fromUserId";//NOI18N
    private static final String PROPERTY_TO_USER_ID = "toUserId";//NOI18N
    private static final String PROPERTY_CREATE_DATE = "createDate";//NOI18N
    private static final String PROPERTY_SUBJECT = "subject";//NOI18N
    private static final String PROPERTY_MESSAGE = "message";//NOI18N
    private static final String PROPERTY_REC_KEY = "recKey";//NOI18N
    private static final String PROPERTY_RECEIVE_DATE = "receiveDate";//NOI18N

    /**
     * Constructs DBT with given block.
     *
     * @param block provided block.
     */
    public EpMailDBT(Block block) {
        super(block);
    }
}
