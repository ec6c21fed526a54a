/*
 * A Swing action that runs a scan on the selected row's bean, but only while the document view is
 * editing and has no uncommitted changes. Each run builds a fresh scan view from the subclass's
 * scan block and info blocks plus a recovering sample block, and shows it in a dialog. It then
 * passes the scanned positive and negative objects to the subclass's confirmScan and reports the
 * result. While scanning, the action also serves as a value context, exposing the destination bean
 * and the scan view's current selection.
 */
package com.bririren.framework;

import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ScanAction extends SingleSelectAction implements ValueContext, Scanner {

	/**
	 * The recovering sample block is looked up by this view index on every act call, so it is
	 * whatever block sits at that index when the scan starts.
	 */
	public ScanAction(final View clientDocumentView, final int clientRecoveringSampleBlockViewIndex, final Properties clientConfig) {
		super(clientDocumentView, -1);

		this.clientRecoveringSampleBlockViewIndex = clientRecoveringSampleBlockViewIndex;
		this.clientRecoveringSampleBlock = null;
		this.clientConfig = clientConfig;

		postInit();
	}

	/**
	 * The action works on the top block of the document; the rows of the recovering sample block
	 * are shown first in the scan view.
	 */
	public ScanAction(final View clientDocumentView, final Block clientRecoveringSampleBlock, final Properties clientConfig) {
		super(clientDocumentView, -1);

		this.clientRecoveringSampleBlockViewIndex = -1;
		this.clientRecoveringSampleBlock = clientRecoveringSampleBlock;
		this.clientConfig = clientConfig;

		postInit();
	}

	/**
	 * The action works on the rows of the picking block; the rows of the recovering sample block
	 * are shown first in the scan view.
	 */
	public ScanAction(final View clientDocumentView, final Block clientPickingBlock, final Block clientRecoveringSampleBlock, final Properties clientConfig) {
		super(clientDocumentView, clientPickingBlock);

		this.clientRecoveringSampleBlockViewIndex = -1;
		this.clientRecoveringSampleBlock = clientRecoveringSampleBlock;
		this.clientConfig = clientConfig;

		postInit();
	}

	/**
	 * Called on every act call, because a new scan view is built each time.
	 */
	public abstract Block setupScanBlock();

	public abstract List<Block> setupInfoBlocks();

	/**
	 * Receives the bean cached at the start of act. The returned boolean chooses between the
	 * success and failure dialogs. Both lists are cleared after this returns, so any reference
	 * kept to them ends up empty.
	 */
	public abstract boolean confirmScan(final Object bean, final List<Object> positiveObjects, final List<Object> nagativeObjects);

	@Override
	public final void act(final Object beanCopyToActOn) {

		// The cast to DocumentView assumes the wrapped view is one; any other view type fails with
		// a ClassCastException here.
		final View clientDocumentView = compoundView;

		if (!((DocumentView) clientDocumentView).isEditing()) {
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_SCAN"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		if (((DocumentView) clientDocumentView).hasUncommittedChanges()) {
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_SCAN"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		// Cached before the dialog opens so getContextValue can return this bean to the scan view
		// while scanning.
		cachedBeanCopyToUpdateReference = beanCopyToActOn;

		// An explicitly given block takes priority; the view index is used only when no block was
		// passed.
		final Block clientRecoveringSampleBlock = this.clientRecoveringSampleBlock != null ? this.clientRecoveringSampleBlock : ((DocumentView) clientDocumentView).getBlock(clientRecoveringSampleBlockViewIndex);
		cachedScanView = ScanView.createScanView(clientConfig, clientRecoveringSampleBlock, setupScanBlock(), setupInfoBlocks(), this);
		ScanView.showScanDialog((String) getValue(Action.NAME), cachedScanView);

		final List<Object> positiveObjects = cachedScanView.getPositiveObjects();
		final List<Object> nagativeObjects = cachedScanView.getNegativeObjects();

		// When nothing was scanned, act returns without confirming, without a message and without
		// reselecting.
		if (positiveObjects.isEmpty() && nagativeObjects.isEmpty()) {
			return;
		}

		final boolean scanSucceeded = confirmScan(cachedBeanCopyToUpdateReference, positiveObjects, nagativeObjects);

		if (scanSucceeded) {
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SCAN_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
		} else {
			JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SCAN_FAILED"), (String) getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
		}

		positiveObjects.clear();
		nagativeObjects.clear();

		// Reselects after the lists are cleared, so the selection reflects whatever confirmScan
		// changed.
		super.reselect();

	}

	@Override
	public final String getConextName() {
		return CONTEXT_NAME_SCAN_ACTION;
	}

	@Override
	public final Object getContextValue(final String valueId) {
		// Both values are null until act first runs. After a scan they keep pointing at the last
		// bean and scan view until the next act call.
		if (VALUE_ID_DESTINATION_BEAN.equals(valueId)) {
			return cachedBeanCopyToUpdateReference;
		} else if (VALUE_ID_SELECTED_BEAN.equals(valueId)) {
			return cachedScanView != null ? cachedScanView.getSelectedBean() : null;
		} else {
			return null;
		}
	}

	/**
	 * Called by the scan view for every scanned row before it is added; returning false rejects
	 * the row. The scanned rows so far are given. By default every row is accepted.
	 */
	public boolean afterScan(final Object scannedBean, final List<Object> scannedBeans) {
		return true;
	}

	@Override
	public boolean furtherCheckEnabled(final Object bean) {
		// For example, docId "D1" with statusFlg "L" gives true, while an empty docId gives false
		// whatever the status is. Any reflection failure is logged and treated as false.
		try {
			final String docId = BeanUtils.getProperty(bean, PROPERTY_DOC_ID);
			if (docId == null || docId.isEmpty()) {
				return false;
			} else {
				final String statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
				return STATUS_ACTIVE.equals(statusFlg) || STATUS_LOCKING.equals(statusFlg);
			}
		} catch (Throwable throwable) {
			LOG.error("error further checking enabled", throwable);
			return false;
		}
	}

	/**
	 * Copies the inherited contexts and appends this action last. For example, two inherited
	 * contexts give an array of three, with this action at index 2.
	 */
	protected ValueContext[] getScanActionValueContexts() {
		final ValueContext[] currentValueContexts = super.getValueContexts();
		final ValueContext[] scanActionValueContexts = new ValueContext[currentValueContexts.length + 1];
		System.arraycopy(currentValueContexts, 0, scanActionValueContexts, 0, currentValueContexts.length);
		scanActionValueContexts[scanActionValueContexts.length - 1] = this;
		return scanActionValueContexts;
	}

	/**
	 * Runs at the end of each constructor; the bundle field is already initialised by then,
	 * because field initialisers run before the constructor body.
	 */
	private void postInit() {
		putValue(Action.NAME, bundle.getString("ACTION_SCAN"));
		putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/scan16.png")));
	}

	private static final Log LOG = LogFactory.getLog(ScanAction.class);

	private static final String PROPERTY_DOC_ID = "docId";
	private static final String PROPERTY_STATUS_FLG = "statusFlg";
	private static final String STATUS_ACTIVE = "A";
	private static final String STATUS_LOCKING = "L";

	public static final String CONTEXT_NAME_SCAN_ACTION = ScanAction.class.getName();
	public static final String VALUE_ID_DESTINATION_BEAN = "destinationBean";
	public static final String VALUE_ID_SELECTED_BEAN = "selectedBean";

	private final ResourceBundle bundle = BundleGetter.getBundle();

	private final int clientRecoveringSampleBlockViewIndex;
	private final Block clientRecoveringSampleBlock;
	private final Properties clientConfig;

	/**
	 * Overwritten by every act call and never reset afterwards.
	 */
	private Object cachedBeanCopyToUpdateReference;
	private ScanView cachedScanView;

}
