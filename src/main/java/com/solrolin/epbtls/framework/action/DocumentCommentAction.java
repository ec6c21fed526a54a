/*
 * Works on one bean at a time. furtherCheckEnabled decides whether the action is offered and act
 * does the work, and both read the record key through getRecKey. The action's display name comes
 * from the epbtls bundle during construction. Every error is logged rather than thrown, so a
 * failed comment never breaks the caller.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbtls.internal.DocumentCommentView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds a comment to the selected document: opens the comment editor for the document's record
 * key, which sends the comment to the server, and then selects the document again so its comment
 * lines are reloaded.
 */
public class DocumentCommentAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(DocumentCommentAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    @Override
    public void act(final Object beanCopyToActOn) {
        try {
            final ApplicationHome applicationHome = this.getApplicationHome();
            final BigDecimal recKey = getRecKey(beanCopyToActOn);
            // Without a home to open the dialog from, or a record key to attach the comment to,
            // the action quietly does nothing.
            if (applicationHome == null || recKey == null) {
                return;
            }
            final boolean cancelled = DocumentCommentView.showDialog(applicationHome, recKey);
            // Reselecting only after a confirmed comment avoids a needless reload when the user
            // cancels.
            if (!cancelled) {
                this.reselect();
            }
        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }

    /**
     * Only a saved document (record key zero or more) can take a comment.
     */
    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            final BigDecimal recKey = getRecKey(bean);
            return recKey != null && recKey.compareTo(BigDecimal.ZERO) >= 0;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private BigDecimal getRecKey(final Object bean) throws Exception {
        if (bean == null) {
            return null;
        }
        // Throws when the bean has no recKey property; act then logs the error, and
        // furtherCheckEnabled answers false.
        final Object recKey = PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
        if (recKey instanceof BigInteger) {
            return new BigDecimal((BigInteger) recKey);
        } else if (recKey instanceof BigDecimal) {
            return (BigDecimal) recKey;
        } else if (recKey instanceof Number) {
            // Other number types go through their text form: a Long 42 becomes "42" and then
            // BigDecimal 42. Any non-number, including null, gives null.
            return new BigDecimal(recKey.toString());
        }
        return null;
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_DOCUMENT_COMMENT"));
    }

    public DocumentCommentAction(final View compoundView, final Block block) {
        super(compoundView, block);
        // bundle is already set here, because field initializers run before the constructor body
        // continues after super.
        this.postInit();
    }
}
