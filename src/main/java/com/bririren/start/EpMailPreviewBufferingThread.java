/*
 * Builds the single row of the mail card's preview block on a buffering thread. The mail is taken
 * from the parent block's current row, captured at construction, or else fetched through
 * EPBRemoteFunctionCall by the "recKey" criteria value. It is copied into an EpMailPreview, the
 * sender's name is resolved, and a one-element buffer is fired. No buffer is fired when the mail
 * is missing, when an exit is scheduled, or when any step throws; a throw is only logged.
 */
package com.bririren.start;

import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMail;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the preview of the mail card: one EpMailPreview for the mail selected in the mail list.
 * The mail is the parent block's current row; when there is none, it is read by the record key
 * the parent hands down as the "recKey" criteria item.
 */
public class EpMailPreviewBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(EpMailPreviewBufferingThread.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    private final Object parentRow;

    public EpMailPreviewBufferingThread(Block coupledBlock) {
        super(coupledBlock);
        // Taken now, on the thread that starts the load, so a later selection does not change
        // what this run shows.
        Block parentBlock = coupledBlock.getParentBlock();
        this.parentRow = parentBlock == null ? null : parentBlock.getCurrentObject();
    }

    @Override
    public void doHeavyJob() {
        try {
            EpMail epMail = findEpMail();
            // Checked after the lookup, which may be a remote call, so a run that has been told to
            // stop fires nothing.
            if (epMail == null || super.isScheduledExit()) {
                return;
            }
            EpMailPreview epMailPreview = new EpMailPreview();
            // Fills the preview's like-named properties from the entity; the sender's name is set
            // separately below.
            BeanUtils.copyProperties(epMailPreview, epMail);
            String fromUserId = epMail.getFromUserId();
            // The user lookup runs only for a non-empty sender id; otherwise fromUserName keeps
            // whatever the copy left.
            if (fromUserId != null && !fromUserId.isEmpty()) {
                epMailPreview.setFromUserName(BusinessUtility.getUserName(fromUserId));
            }
            super.fireBufferLoaded(new Object[]{epMailPreview});
        } catch (Throwable throwable) {
            LOG.error("error loading mail preview", throwable);
        }
    }

    @Override
    public void cleanup() {
    }

    private EpMail findEpMail() {
        // A parent row of type EpMail is used directly; a null or different row falls back to the
        // criteria.
        if (parentRow instanceof EpMail) {
            return (EpMail) parentRow;
        }
        Object recKey = null;
        // The first "recKey" criteria item wins; without one the method returns null and nothing
        // is loaded.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                recKey = criteriaItem.getValue();
                break;
            }
        }
        if (recKey == null) {
            return null;
        }
        // Mails are read through the application server, as the mail list reads them.
        List<Object> epMails = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_MAIL WHERE REC_KEY = ?", new Object[]{new BigDecimal(recKey.toString())}, EpMail.class);
        // Only the first returned mail is used; a null or empty list gives null.
        return epMails == null || epMails.isEmpty() ? null : (EpMail) epMails.get(0);
    }
}
