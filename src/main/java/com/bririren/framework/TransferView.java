/*
 * Shows a modal dialog in which the user multi-selects rows of a template bean class and hands
 * them back to the caller. showTransferDialog builds the view, places it in a JDialog sized to the
 * screen minus fixed margins, and blocks until the dialog is disposed; it then returns
 * selectedObjects. That list is filled only when a transfer is confirmed and there is no adapter,
 * or the adapter asks to exit after the transfer. An adapter that does not exit performs each
 * transfer itself while the dialog stays open, so the caller gets an empty list. The constructor
 * builds a Block, Master and MasterView from the template class, with every property except the
 * editing field read-only. The window close button, Escape and the exit action all go through the
 * same exit confirmation.
 */
package com.bririren.framework;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferView	extends View {

	private static final Log LOG = LogFactory.getLog(TransferView.class);

	private final ResourceBundle bundle = BundleGetter.getBundle();

	private final Properties clientConfig;
	/**
	 * Block config with the client config laid over it; cleanup copies it back into the caller's
	 * client config.
	 */
	private final Properties selfMaintainedConfig;
	private final Master master;
	private final View masterView;
	private final AbstractAction executeTransferAction;
	private final AbstractAction fulfillQuantitiesAction;
	private final AbstractAction exitTransferAction;

	/**
	 * Returned to the caller after the dialog closes; it stays empty unless doExecuteTransfer
	 * takes its default path.
	 */
	private final List<Object> selectedObjects			= new ArrayList<>();

	private final boolean autoQuery;

	private final TransferAdapter transferAdapter;
	private final String sourceAppCode;
    private final String destinationAppCode;
	private final Object cachedDestinationBean;
    private final Object cachedDestinationLineBean;

	/**
	 * Shown only until postInit swaps the master view into its place in the layout.
	 */
	private JLabel masterViewPlaceHolder;

	/**
	 * As below, without a criteria reformer.
	 */
	static
	synchronized
	List<Object>	showTransferDialog
					(
						String suggestedTitle,
						Properties clientConfig,
						Class transferTemplateClass,
						Class transferBufferingThreadClass,
						String transferEditingFieldName,
						List<TransformSupport> transferTransformSupports,
						Map<String, LOVBean> transferLOVBeans,
						SecurityControl transferSecurityControl,
						SelectionControl transferSelectionControl,
						ValueContext[] transferValueContexts,
						Set<CriteriaItem> transferPreloadedCriteriaItems,
						List<Calculator> transferCalculators,
						Map<String, RendererDelegate> transferRendererDelegates,
						IndicationSwitch transferIndicationSwitch,
						boolean autoQuery,
						TransferAdapter transferAdapter,
                        String sourceAppCode,
						String destinationAppCode,
                        Object cachedDestinationBean,
                        Object cachedDestinationLineBean
						) {
		// Same as the full overload, with null for the criteria reformer, which the constructor
		// then skips.
		return showTransferDialog(suggestedTitle, clientConfig, transferTemplateClass, transferBufferingThreadClass,
				transferEditingFieldName, transferTransformSupports, transferLOVBeans, transferSecurityControl,
				transferSelectionControl, transferValueContexts, transferPreloadedCriteriaItems, null,
				transferCalculators, transferRendererDelegates, transferIndicationSwitch, autoQuery, transferAdapter,
				sourceAppCode, destinationAppCode, cachedDestinationBean, cachedDestinationLineBean);
	}

	/**
	 * setVisible on a modal dialog blocks, so this static synchronized method holds the class lock
	 * while the dialog is open. A call from another thread waits for it, while the same thread may
	 * enter again because the lock is reentrant.
	 */
	static
	synchronized
	List<Object>	showTransferDialog
					(
						String suggestedTitle,
						Properties clientConfig,
						Class transferTemplateClass,
						Class transferBufferingThreadClass,
						String transferEditingFieldName,
						List<TransformSupport> transferTransformSupports,
						Map<String, LOVBean> transferLOVBeans,
						SecurityControl transferSecurityControl,
						SelectionControl transferSelectionControl,
						ValueContext[] transferValueContexts,
						Set<CriteriaItem> transferPreloadedCriteriaItems,
						CriteriaReformer criteriaReformer,
						List<Calculator> transferCalculators,
						Map<String, RendererDelegate> transferRendererDelegates,
						IndicationSwitch transferIndicationSwitch,
						boolean autoQuery,
						TransferAdapter transferAdapter,
                        String sourceAppCode,
						String destinationAppCode,
                        Object cachedDestinationBean,
                        Object cachedDestinationLineBean
						) {
		final TransferView transferView	= new TransferView(
								clientConfig,
								transferTemplateClass,
								transferBufferingThreadClass,
								transferEditingFieldName,
								transferTransformSupports,
								transferLOVBeans,
								transferSecurityControl,
								transferSelectionControl,
								transferValueContexts,
								transferPreloadedCriteriaItems,
								criteriaReformer,
								transferCalculators,
								transferRendererDelegates,
								transferIndicationSwitch,
								autoQuery,
                                transferAdapter,
								sourceAppCode,
								destinationAppCode,
                                cachedDestinationBean,
                                cachedDestinationLineBean
							);
		// show dialog
		final JDialog dialog = new JDialog((Frame) null, true);
		// Closing the window itself does nothing, so the close button goes through doExitTransfer
		// and its confirmation instead of closing the dialog at once.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {
										@Override
										public void windowClosing
										(
											WindowEvent e
										) {
											transferView.doExitTransfer();
										}
									});
		dialog.getContentPane().add(transferView);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setTitle(suggestedTitle);
		// These bounds replace the earlier centring; for example, maximum bounds of 0, 0, 1920,
		// 1040 give a dialog at 80, 30 of size 1760 by 980.
		final Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		dialog.setBounds(new Rectangle(r.x + 80, r.y + 30, r.width - 160, r.height - 60));
		// Returns only when cleanUpAndDisposeContainer disposes the dialog, from either execute or
		// exit.
		dialog.setVisible(true);
		// return selected objects
		return transferView.selectedObjects;
	}

	/**
	 * Without a client config, nothing is persisted or copied back; the master view is cleaned up
	 * in every case.
	 */
	@Override
	public void	cleanup	() {
		if ( clientConfig != null ) {
			// save client config
			((MasterView) masterView).getBlockFullPM(-1).persistCurrentConfig();
			// Copies every merged entry into the caller's Properties, so settings changed in the
			// dialog reach the caller's object.
			clientConfig.putAll(selfMaintainedConfig);
		}
		masterView.cleanup();
	}

	// initialization
	private void	postInit	() {
		// install master view
		((GroupLayout) getLayout()).replace(masterViewPlaceHolder, masterView);
		// Installs the execute and exit actions, with a null between them, on the master view for
		// the template block.
		MasterViewBuilder.installComponents(
							masterView,
							master.getTopBlock(),
							new Action[] { executeTransferAction, null, exitTransferAction },
							false
							);
		// Escape triggers the same exit action, so it also asks for confirmation.
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
		getActionMap().put("escape", exitTransferAction);
		// With autoQuery set, rows are searched for as soon as the dialog is built, before it is
		// shown.
		if ( autoQuery ) {
			master.search();
		}
	}

	private void	doExecuteTransfer	() {
		// check
		final List<Object> multiSelectedObjects = ((MasterView) masterView).getMultiSelectedObjects(-1, null);
		// With nothing checked, a message is shown and the dialog stays open.
		if ( ( multiSelectedObjects == null ) || multiSelectedObjects.isEmpty() ) {
			JOptionPane.showMessageDialog(
								this,
								bundle.getString("MESSAGE_NOTHING_TO_TRANSFER"),
								(String) executeTransferAction.getValue(Action.NAME),
								JOptionPane.INFORMATION_MESSAGE
								);
		} else {
			// confirm
			final int decision = JOptionPane.showConfirmDialog(
								this,
								bundle.getString("MESSAGE_CONFIRM_EXECUTE_TRANSFER"),
								(String) executeTransferAction.getValue(Action.NAME),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE
								);
			// Any answer except yes, including closing the confirm box, leaves the dialog open
			// with nothing done.
			if ( JOptionPane.YES_OPTION != decision ) {
				return;
			}
			// An adapter that does not exit after transfer does the work itself with the app codes
			// and cached beans, and the dialog stays open for further transfers. On failure the
			// checked rows stay as they are; on success they may be unchecked. selectedObjects
			// stays empty either way.
			if ( this.transferAdapter != null && !this.transferAdapter.exitAfterTransfer() ) {
				if ( !this.transferAdapter.doTransfer(this.sourceAppCode, this.destinationAppCode, this.cachedDestinationBean, this.cachedDestinationLineBean, multiSelectedObjects) ) {
					return;
				}
				if ( this.transferAdapter.undoCheckAfterTransfer() ) {
					((MasterView) this.masterView).getBlockFullPM(-1).getBlockTablePM().getUncheckAllAction().actionPerformed(null);
				}
				return;
			}
			// Default path: the checked rows are copied into the list the caller gets back, then
			// the dialog is disposed, which releases the blocked setVisible.
			selectedObjects.addAll(multiSelectedObjects);
			// exit
			super.cleanUpAndDisposeContainer();
		}
	}

	private void	doFulfillQuantities	() {
		// confirm
		final int decision = JOptionPane.showConfirmDialog(
								this,
								bundle.getString("MESSAGE_CONFIRM_FULFILL_QUANTITIES"),
								(String) fulfillQuantitiesAction.getValue(Action.NAME),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE
								);
		if ( JOptionPane.YES_OPTION != decision ) {
			return;
		}
		LOG.debug("TODO");
	}

	/**
	 * On yes, the dialog is disposed without touching selectedObjects, so the caller gets an empty
	 * list and transfers nothing.
	 */
	private void	doExitTransfer	() {
		// confirm
		final int decision = JOptionPane.showConfirmDialog(
								this,
								bundle.getString("MESSAGE_CONFIRM_EXIT_TRANSFER"),
								(String) exitTransferAction.getValue(Action.NAME),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE
								);
		if ( JOptionPane.YES_OPTION != decision ) {
			return;
		}
		// exit
		super.cleanUpAndDisposeContainer();
	}

	// constructor
	private	TransferView	(
					Properties clientConfig,
					Class transferTemplateClass,
					Class transferBufferingThreadClass,
					String transferEditingFieldName,
					List<TransformSupport> transferTransformSupports,
					Map<String, LOVBean> transferLOVBeans,
					SecurityControl transferSecurityControl,
					SelectionControl transferSelectionControl,
					ValueContext[] transferValueContexts,
					Set<CriteriaItem> transferPreloadedCriteriaItems,
					CriteriaReformer criteriaReformer,
					List<Calculator> transferCalculators,
					Map<String, RendererDelegate> transferRendererDelegates,
					IndicationSwitch transferIndicationSwitch,
					boolean autoQuery,
                    TransferAdapter transferAdapter,
					String sourceAppCode,
					String destinationAppCode,
                    Object cachedDestinationBean,
                    Object cachedDestinationLineBean
					) {
		// api
		this.clientConfig				= clientConfig;
		this.autoQuery					= autoQuery;
		this.transferAdapter            = transferAdapter;
		this.sourceAppCode				= sourceAppCode;
		this.destinationAppCode			= destinationAppCode;
        this.cachedDestinationBean       = cachedDestinationBean;
        this.cachedDestinationLineBean   = cachedDestinationLineBean;
		// model
		selfMaintainedConfig			= new Properties();
		// A new block of the template class, with its buffering thread class, holds the rows
		// offered for transfer.
		final Block	transferBlock		= new Block(
								transferTemplateClass,
								transferBufferingThreadClass
								);
		// every field except the editing field is read-only
		final PropertyDescriptor[] propertyDescriptors	= PropertyUtils.getPropertyDescriptors(transferTemplateClass);
		// Properties other than the editing field are made read-only; for example, with properties
		// recKey, qty and remark and the editing field qty, recKey and remark become read-only. A
		// null editing field name makes every property read-only.
		for ( PropertyDescriptor propertyDescriptor : propertyDescriptors ) {
			final String	fieldName	= propertyDescriptor.getName();
			if ( !fieldName.equals(transferEditingFieldName) ) {
				transferBlock.registerReadOnlyFieldName(fieldName);
			}
		}
		if ( ( transferTransformSupports != null ) && !transferTransformSupports.isEmpty() ) {
			for ( TransformSupport transformSupport : transferTransformSupports ) {
				transferBlock.addTransformSupport(transformSupport);
			}
		}
		if ( ( transferLOVBeans != null ) && !transferLOVBeans.isEmpty() ) {
			for ( String fieldName : transferLOVBeans.keySet() ) {
				transferBlock.registerLOVBean(fieldName, transferLOVBeans.get(fieldName));
			}
		}
		if ( transferSecurityControl != null ) {
			transferBlock.setSecurityControl(transferSecurityControl);
		}
		if ( transferSelectionControl != null ) {
			transferBlock.setSelectionControl(transferSelectionControl);
		}
		// Value contexts are added in array order, so a TransferMasterAction caller's own context
		// comes last.
		if ( transferValueContexts != null ) {
			for ( ValueContext transferValueContext : transferValueContexts ) {
				transferBlock.addValueContext(transferValueContext);
			}
		}
		if ( transferCalculators != null ) {
			for ( Calculator transferCalculator : transferCalculators ) {
				transferBlock.addCalculator(transferCalculator);
			}
		}
		if ( transferRendererDelegates != null ) {
			for ( String fieldName : transferRendererDelegates.keySet() ) {
				transferBlock.registerRendererDelegate(fieldName, transferRendererDelegates.get(fieldName));
			}
		}
		if ( transferIndicationSwitch != null ) {
			transferBlock.setIndicationSwitch(transferIndicationSwitch);
		}
		// Importing is turned off for the transfer block.
		transferBlock.setImportAllowed(false);
		master	= new Master(transferBlock);
		// block config first, then client config on top
		selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(transferBlock));
		if ( this.clientConfig != null ) {
			selfMaintainedConfig.putAll(this.clientConfig);
		}
		// The presentation model works on the merged copy and never on the caller's Properties
		// directly; cleanup writes the result back.
		final MasterPM masterPM	= new MasterPM(master, selfMaintainedConfig);
		masterPM.setView(this);
		masterView	= new MasterView(masterPM, true);
		// Preloaded criteria are requested only when the set is non-empty.
		if ( ( transferPreloadedCriteriaItems != null ) && !transferPreloadedCriteriaItems.isEmpty() ) {
			((MasterView) masterView).requestPreloadCriteriaItems(transferPreloadedCriteriaItems);
		}
		if ( criteriaReformer != null ) {
			MasterViewBuilder.installCriteriaReformer(masterView, criteriaReformer);
		}
		// Each action calls its private handler; the execute and exit handlers can dispose the
		// dialog.
		executeTransferAction			= new AbstractAction(
								bundle.getString("ACTION_EXECUTE_TRANSFER"),
								new ImageIcon(getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))
								) {
									@Override
									public void actionPerformed(ActionEvent e) {
										doExecuteTransfer();
									}
								};
		fulfillQuantitiesAction			= new AbstractAction(
								bundle.getString("ACTION_FULFILL_QUANTITIES"),
								new ImageIcon(getClass().getResource("/com/bririren/framework/resource/fulfill16_2.png"))
								) {
									@Override
									public void actionPerformed(ActionEvent e) {
										doFulfillQuantities();
									}
								};
		exitTransferAction			= new AbstractAction(
								bundle.getString("ACTION_EXIT_TRANSFER"),
								new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))
								) {
									@Override
									public void actionPerformed(ActionEvent e) {
										doExitTransfer();
									}
								};
		// layout
		initComponents();
		// Has to follow initComponents, because it swaps the master view in for the placeholder in
		// the GroupLayout set up there.
		postInit();
	}

	/**
	 * The placeholder asks for a preferred size of 850 by 650 and may grow without limit. It is
	 * swapped out in postInit, and showTransferDialog sets the final size with setBounds.
	 */
	private void	initComponents	() {
		// instantiate components
		masterViewPlaceHolder = new javax.swing.JLabel();
		// initialize component attributes
		masterViewPlaceHolder.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		masterViewPlaceHolder.setText("MAIN CASCADING VIEW PLACE HOLDER");
		// layout master
		final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(masterViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(masterViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
		);
	}

}
