/*
 * Runs a transfer for the one row selected in the current document view, opening a modal dialog
 * and passing the rows the user picks there to the subclass. act first finds the row index, reads
 * the destination header bean from the block at that index and caches it together with the bean it
 * was given. It then appends this object as an extra value context, so the dialog's block can look
 * up both cached beans. Subclasses supply the dialog's configuration through the setup methods,
 * and most of the collections these return are cleared once the dialog closes. transfer runs only
 * when the user has picked rows, and afterwards a message reports success or failure and the view
 * is refreshed.
 */
package com.bririren.framework;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class			TransferMasterAction
						extends	SingleSelectAction
						implements		ValueContext {

	/**
	 * Name under which this action is found as a value context; the two ids below are the keys
	 * that getContextValue answers.
	 */
	public static final String CONTEXT_NAME_TRANSFER_ACTION        = TransferMasterAction.class.getName();
	public static final String VALUE_ID_DESTINATION_BEAN           = "destinationBean";
    public static final String VALUE_ID_DESTINATION_LINE_BEAN      = "destinationLineBean";

	private static final Log LOG = LogFactory.getLog(TransferMasterAction.class);

	/**
	 * Bean property read from the header row; furtherCheckEnabled enables the action only when it
	 * is positive.
	 */
	private static final String PROPERTY_REC_KEY = "recKey";

	private final ResourceBundle bundle	= BundleGetter.getBundle();

	private final Block		block;
	private final Properties	clientConfig;
	private final Class		transferTemplateClass;
	private final Class		transferBufferingThreadClass;
	private final String		transferEditingFieldName;
	private final String		sourceAppCode;
    private final String		destinationAppCode;
	/**
	 * Replaced on every act; before the first act both cached beans are null, so getContextValue
	 * returns null for them.
	 */
	private Object		cachedDestinationBean;
    private Object		cachedDestinationLineBean;
    private TransferAdapter     transferAdapter;

	// template methods
	public abstract boolean		transfer	(
								String sourceAppCode,
			String destinationAppCode,
			Object	destinationBean,
            Object	destinationLineBean,
			List<Object>	selectedObjects
			);

	/**
	 * Each setup method is called once per act, before the dialog opens, and may return null:
	 * TransferView skips null settings and act skips null collections when clearing.
	 */
	public abstract Set<CriteriaItem>
					setupPreloadedCriteriaItems
						();

	public abstract List<TransformSupport>
					setupTransformSupports
						();

	public abstract Map<String, LOVBean>
					setupLOVBeans
						();

	public abstract SelectionControl
					setupSelectionControl
						();

	public abstract List<Calculator>
					setupCalculators
						();

	public abstract Map<String, RendererDelegate>
					setupRendererDelegates
						();

	public abstract IndicationSwitch
					setupIndicationSwitch
						();

	public abstract SecurityControl
					setupSecurityControl
						();

	public abstract CriteriaReformer
					setupCriteriaReformer
						();

	// disable override
	@Override
	public final void		act		(
						Object	beanCopyToActOn
						) {
		int	linkedIndex;
		if ( compoundView instanceof EnquiryView ) {
			// BlockTablePM
			final ListSelectionModel listSelectionModel = ((EnquiryView) compoundView).getBlockFullPM(-1).getBlockTablePM()
							.getListSelectionModel();
			// Anything other than a single selected row ends act silently; for example, rows 3 to
			// 5 selected gives a minimum of 3 and a maximum of 5, so nothing happens.
			if ( listSelectionModel.isSelectionEmpty() || ( listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex() ) ) {
				return;
			}
			final int selectionIndex	= listSelectionModel.getMinSelectionIndex();
			if ( selectionIndex < 0 ) {
				return;
			}
			linkedIndex			= selectionIndex;
		}
		else {
			if ( compoundView instanceof MasterView ) {
				// BlockFormPM
				linkedIndex		= ((MasterView) compoundView ).getBlockFullPM(Integer.valueOf(-1)).getBlockFormPM().getLinkedIndex();
			}
			else {
				linkedIndex	= ((EnquiryView) compoundView ).getBlockFullPM(Integer.valueOf(-1)).getBlockTablePM().getActivatedSubBlockIndex();
			}
		}
        LOG.info("linkedIndex:" + linkedIndex);
        LOG.info("block:" + block.getEffectiveName());
        // The header bean may come back null; this is only logged, and the null is still cached
        // and passed on to the dialog and to transfer.
        Object blockObj = block.readObjectNow(linkedIndex, null);
        cachedDestinationBean	= blockObj;
        if (cachedDestinationBean == null) {
            LOG.info("cachedDestinationBean is null");
        }

        // The bean given to act is cached as the line bean and can be read through
        // VALUE_ID_DESTINATION_LINE_BEAN.
        cachedDestinationLineBean	= beanCopyToActOn;
		// value context
		final ValueContext[]	currentValueContexts		= super.getValueContexts();
		final ValueContext[]	transferValueContexts		= new ValueContext[currentValueContexts.length + 1];
		System.arraycopy(currentValueContexts, 0, transferValueContexts, 0, currentValueContexts.length);
		transferValueContexts[transferValueContexts.length-1]	= this;
		// template methods
		final List<TransformSupport>
						transferTransformSupports	= setupTransformSupports();
		final Map<String, LOVBean>	transferLOVBeans		= setupLOVBeans();
		final SelectionControl	transferSelectionControl	= setupSelectionControl();
		final Set<CriteriaItem>		transferCriteriaItems		= setupPreloadedCriteriaItems();
		final List<Calculator>	transferCalculators		= setupCalculators();
		final Map<String, RendererDelegate>
						transferRendererDelegates	= setupRendererDelegates();
		final IndicationSwitch	transferIndicationSwitch	= setupIndicationSwitch();
		final SecurityControl	securityControl			= setupSecurityControl();
		// show transfer dialog
		final List<Object>	selectedObjects			= TransferView.showTransferDialog(
								(String) getValue("Name"),
				clientConfig,
				transferTemplateClass,
				transferBufferingThreadClass,
				transferEditingFieldName,
				transferTransformSupports,
				transferLOVBeans,
				securityControl,
				transferSelectionControl,
				transferValueContexts,
				transferCriteriaItems,
				setupCriteriaReformer(),
				transferCalculators,
				transferRendererDelegates,
				transferIndicationSwitch,
				allowAutoQuery(),
                transferAdapter,
                this.sourceAppCode,
                this.destinationAppCode,
                cachedDestinationBean,
                cachedDestinationLineBean
								);
		//  clear templates after transfer
		if ( transferTransformSupports != null ) {
			// The modal dialog has returned by now, so the returned collections are emptied; the
			// selection control, security control and indication switch are not collections and
			// are left as they are.
			transferTransformSupports.clear();
		}
		if ( transferLOVBeans != null ) {
			transferLOVBeans.clear();
		}
		if ( transferCriteriaItems != null ) {
			transferCriteriaItems.clear();
		}
		if ( transferCalculators != null ) {
			transferCalculators.clear();
		}
		if ( transferRendererDelegates != null ) {
			transferRendererDelegates.clear();
		}
		// check transfer
		if ( ( selectedObjects == null ) || selectedObjects.isEmpty() ) {
			// TransferView fills the list only on its default execute path, so an exit, or a
			// transfer handled by an adapter, ends here with no message.
			return;
		}
		// do final transfer
		final boolean		transferSucceeded		= transfer(
								sourceAppCode,
                                destinationAppCode,
                                cachedDestinationBean,
                                cachedDestinationLineBean,
								selectedObjects
								);
		// The boolean from the subclass decides between the information and error messages, both
		// titled with the action name.
		if ( transferSucceeded ) {
			JOptionPane.showMessageDialog(
								null,
								bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"),
								(String) getValue("Name"),
								JOptionPane.INFORMATION_MESSAGE
								);
		}
		else {
			JOptionPane.showMessageDialog(
								null,
								bundle.getString("MESSAGE_TRANSFER_FAILED"),
								(String) getValue("Name"),
								JOptionPane.ERROR_MESSAGE
								);
		}
		// clear
		selectedObjects.clear();
		// refresh
		if ( replaceTopBlock() ) {
            // The cached header bean is written back at the index it was read from, and then the
            // lock action of the form or table is fired.
            block.replaceAt(linkedIndex, cachedDestinationBean, true);
			if ( compoundView instanceof MasterView ) {
				((MasterView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLockAction().actionPerformed(null);
			}
			else {
				((EnquiryView) compoundView).getBlockFullPM(-1).getBlockTablePM().getLockAction().actionPerformed(null);
			}
		}
		else {
			// When a subclass returns false from replaceTopBlock, the superclass reselect runs
			// instead of the write-back.
			super.reselect();
		}
	}

	/**
	 * Returns the fixed context name; the method name is spelled as the ValueContext interface
	 * declares it.
	 */
	@Override
	public final String	getConextName	() {
		return CONTEXT_NAME_TRANSFER_ACTION;
	}

	/**
	 * Returns whatever the last act cached, and null for any other id.
	 */
	@Override
	public final Object	getContextValue	(
					String valueId
					) {
		if ( VALUE_ID_DESTINATION_BEAN.equals(valueId) ) {
            return cachedDestinationBean;
		}
		else if ( VALUE_ID_DESTINATION_LINE_BEAN.equals(valueId) ) {
			return cachedDestinationLineBean;
		}
		else {
			return null;
		}
	}

	/**
	 * Reads the header row at the current index the same way act does; for example, a recKey of
	 * "12" enables the action, while "0" or "-5" disable it.
	 */
	@Override
	public boolean		furtherCheckEnabled
					(
								Object bean
								) {
		// Any failure, such as a null header, a missing property or a value that is not a number,
		// is logged and disables the action.
		try {
			final Object documentHead	= ( compoundView instanceof MasterView )
							? block.readObjectNow(((MasterView) compoundView).getBlockFullPM(-1).getBlockFormPM().getLinkedIndex(), null)
							: block.readObjectNow(((EnquiryView) compoundView).getBlockFullPM(-1).getBlockTablePM().getActivatedSubBlockIndex(), null);
			final BigDecimal recKey	= new BigDecimal(BeanUtils.getProperty(documentHead, PROPERTY_REC_KEY));
			return ( ( recKey != null ) && ( recKey.compareTo(BigDecimal.ZERO) > 0 ) );
		}
		catch ( Throwable th ) {
			LOG.error("error further checking enabled", th);
			return false;
		}
	}

	// new template methods
	protected boolean	allowAutoQuery	() {
		// Default false: the dialog opens without searching; returning true makes TransferView
		// call search on its master as soon as it opens.
		return false;
	}

	protected boolean	replaceTopBlock	() {
		// Default true: after a transfer, act writes the header back and fires the lock action.
		return true;
	}

	// constructor
	public TransferMasterAction(
			View documentView,
			Block block,
			Properties clientConfig,
			Class transferTemplateClass,
			Class transferBufferingThreadClass,
			String transferEditingFieldName,
			String sourceAppCode,
			String destinationAppCode
								) {
		// The superclass receives the view and block; the block is also kept here because act and
		// furtherCheckEnabled read rows from it.
		super(documentView, block);
		// model
		this.block					= block;
		this.clientConfig				= clientConfig;
		this.transferTemplateClass			= transferTemplateClass;
		this.transferBufferingThreadClass		= transferBufferingThreadClass;
		this.transferEditingFieldName			= transferEditingFieldName;
		this.sourceAppCode				= sourceAppCode;
    	this.destinationAppCode			= destinationAppCode;
		// post
		postInit();
	}

	/**
	 * Sets the action name, which act also uses as the dialog title and the title of its result
	 * messages.
	 */
	private void		postInit	() {
		// initialize properties
		putValue(
				Action.NAME,
				bundle.getString("ACTION_TRANSFER")
			);
	}

}
