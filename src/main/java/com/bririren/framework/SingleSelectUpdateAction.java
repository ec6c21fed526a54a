package com.bririren.framework;

import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SingleSelectUpdateAction is a simplfied convenient way to take action on selected row of a specific block within an EnquiryView, MasterView, or DocumentView. Indeed, it is only
 * enabled during a single row is selected within that referred view. It also defines an abstract method <i>update(Object o)</i>, will be called when SingleSelectUpdateAction is fired.
 */
public abstract class SingleSelectUpdateAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(SingleSelectUpdateAction.class);
    
    private final ResourceBundle bundle = BundleGetter.getBundle();

    /**
     * Subclasses set this to pass record control on to replaceRow.
     */
    protected boolean byPassRecordControl = false;

    /**
     * Constructor of SingleSelectUpdateAction is the same as SingleSelectAction.
     * @param compoundView compoundView.
     * @param blockViewIndex blockViewIndex.
     */
    public SingleSelectUpdateAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
    }

    /**
     * Constructor of SingleSelectUpdateAction is the same as SingleSelectAction.
     * @param compoundView compoundView.
     * @param block the block whose selected row is updated.
     */
    public SingleSelectUpdateAction(View compoundView, Block block) {
        super(compoundView, block);
    }

    /**
     * The block given to the constructor, or else its view index.
     */
    private Object getIndexOrBlock() {
        return blockViewIndex == Integer.MAX_VALUE ? (Object) block : (Object) Integer.valueOf(blockViewIndex);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void act(Object beanCopyToActOn) {
        try {
            if (beanCopyToActOn == null) {
                return;
            }
            // The row the copy came from: actionPerformed cloned the selected row just before
            // calling act, and update may show a dialog while the selection changes.
            int rowIndex = super.getSelectionIndex();
            boolean isWorking;
            if (compoundView instanceof EnquiryView) {
                isWorking = ((EnquiryView) compoundView).isWorking(getIndexOrBlock());
            } else if (compoundView instanceof MasterView) {
                isWorking = ((MasterView) compoundView).isWorking(getIndexOrBlock());
            } else if (compoundView instanceof DocumentView) {
                isWorking = ((DocumentView) compoundView).isWorking(getIndexOrBlock());
            } else {
                return;
            }
            // A block still busy with other work cannot be updated, so the user is told and
            // nothing changes.
            if (isWorking) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_BLOCK_WORKING"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
			Object bean = beanCopyToActOn;
			// update works on a second clone so its result can be compared with the untouched
			// copy.
			Object beanCopy = BeanUtils.cloneBean(bean);
			update(beanCopy);
			Map oldDescription = PropertyUtils.describe(beanCopyToActOn);
			Map newDescription = PropertyUtils.describe(beanCopy);

            // When update changes no property the row is not replaced, which avoids marking it as
            // updated.
            if (oldDescription.equals(newDescription)) {
                return;
            }
            if (compoundView instanceof EnquiryView) {
                ((EnquiryView) compoundView).replaceRow(getIndexOrBlock(), rowIndex, beanCopy, byPassRecordControl);
            } else if (compoundView instanceof MasterView) {
                ((MasterView) compoundView).replaceRow(getIndexOrBlock(), rowIndex, beanCopy, byPassRecordControl);
            } else if (compoundView instanceof DocumentView) {
                ((DocumentView) compoundView).replaceRow(getIndexOrBlock(), rowIndex, beanCopy, byPassRecordControl);
            }
        } catch (Throwable t) {
            LOG.error("error taking action", t);
        }
    }

    /**
     * Implement this method to perform you update on a bean.
     * @param bean copy of the selected bean to update.
     */
    public abstract void update(Object bean);
}
