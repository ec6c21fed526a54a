/*
 * Builds the single row of the bulletin card's preview block on a buffering thread. The
 * constructor captures the parent block's current row. doHeavyJob then resolves the bulletin,
 * either from that row or from the local database by the "recKey" criteria value. It copies the
 * bulletin into a BulletinPreview, looks up the organisation and creator names, and fires a
 * one-element buffer. Nothing is fired when no bulletin is found, when an exit is scheduled, or
 * when any step throws; the failure is only logged.
 */
package com.bririren.start;

import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bulletin;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the preview of the bulletin card: one BulletinPreview for the bulletin selected in the
 * bulletin list. The bulletin is the parent block's current row; when there is none, it is read
 * by the record key the parent hands down as the "recKey" criteria item.
 */
public class BulletinPreviewBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(BulletinPreviewBufferingThread.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    private final Object parentRow;

    public BulletinPreviewBufferingThread(Block coupledBlock) {
        super(coupledBlock);
        Block parentBlock = coupledBlock.getParentBlock();
        // The selected row is read once, at construction, so this run always previews the row that
        // was current when the load was created; with no parent block it stays null and the
        // criteria path is used.
        this.parentRow = parentBlock == null ? null : parentBlock.getCurrentObject();
    }

    @Override
    public void doHeavyJob() {
        try {
            Bulletin bulletin = findBulletin();
            // The lookup may have gone to the database, so the exit flag is checked after it,
            // before any further work or firing.
            if (bulletin == null || super.isScheduledExit()) {
                return;
            }
            BulletinPreview bulletinPreview = new BulletinPreview();
            // Copies the fields of the same name (subject, content, type, org, creator, dates).
            BeanUtils.copyProperties(bulletinPreview, bulletin);
            // Names are looked up only for non-empty ids; a null or empty id leaves the name null,
            // and the view then shows the id alone.
            String orgId = bulletinPreview.getOrgId();
            if (orgId != null && !orgId.isEmpty()) {
                bulletinPreview.setOrgName(BusinessUtility.getOrgName(orgId));
            }
            String createUserId = bulletinPreview.getCreateUserId();
            if (createUserId != null && !createUserId.isEmpty()) {
                bulletinPreview.setCreateUserName(BusinessUtility.getUserName(createUserId));
            }
            super.fireBufferLoaded(new Object[]{bulletinPreview});
        } catch (Throwable throwable) {
            LOG.error("error loading bulletin preview", throwable);
        }
    }

    @Override
    public void cleanup() {
    }

    private Bulletin findBulletin() {
        // A Bulletin parent row wins over the criteria; instanceof is also false for a null row,
        // which falls through to the key lookup.
        if (parentRow instanceof Bulletin) {
            return (Bulletin) parentRow;
        }
        Object recKey = null;
        // The first criteria item named "recKey" is used; later duplicates are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                recKey = criteriaItem.getValue();
                break;
            }
        }
        if (recKey == null) {
            return null;
        }
        // Bulletins are read from the local database, as the bulletin list reads them.
        List<Object> bulletins = LocalPersistence.getResultList(Bulletin.class, "SELECT * FROM BULLETIN WHERE REC_KEY = ?", new BigDecimal(recKey.toString()));
        // Only the first matching row is previewed; a null or empty result gives null, and nothing
        // is fired.
        return bulletins == null || bulletins.isEmpty() ? null : (Bulletin) bulletins.get(0);
    }
}
