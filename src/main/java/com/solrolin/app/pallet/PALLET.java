/*
 * Builds a pallet enquiry. A Palletmas block loaded by PalletmasDBT holds a WfStatus sub-block
 * loaded by WfStatusDBT of this package, and both sit in an Enquiry with the session's application
 * home and default security. The enquiry view is built from the app config and then gets a fixed
 * search style, no preloaded criteria, multi-selection, a standard function panel with two
 * functions turned off, transition menu items, and an attachment action.
 */
package com.solrolin.app.pallet;

import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Palletmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Pallet viewer (PALLET): finds pallets and shows their approval status.
 */
public class PALLET extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(PALLET.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("pallet", BundleControl.getAppBundleControl());
	/**
	 * It is taken from the session once at construction; unlike OUTR3PLN, no constructor accepts
	 * another home.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(PALLET.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block palletmasBlock;
	private final Block wfStatusBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public PALLET() {
		palletmasBlock = createPalletmasBlock();
		wfStatusBlock = createWfStatusBlock();
		// The status block becomes a sub-block, so its rows are tied to the pallet rows.
		palletmasBlock.addSubBlock(wfStatusBlock);
		enquiry = new Enquiry(palletmasBlock);
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		// The search style is fixed and its switch hidden, so users cannot change it.
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// No preloaded criteria are given; clearing the set afterwards empties a set that holds
		// nothing.
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		// Multi-selection lets the actions installed below work on several pallets at once.
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, palletmasBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		documentStandardFunctionPanel.setFunctionAvailable(1, false);
		EnquiryViewBuilder.installComponent(enquiryView, palletmasBlock, documentStandardFunctionPanel);

		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, palletmasBlock, documentTransitionFunctionGroup.getActions());
		// One action instance serves both the component and the menu item, so they share its
		// enabled state.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, palletmasBlock);
		EnquiryViewBuilder.installComponent(enquiryView, palletmasBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, palletmasBlock, new Action[]{showAttachmentAction});
	}

	@Override
	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	@Override
	public View getApplicationView() {
		return enquiryView;
	}

	@Override
	public Block[] getBlocks() {
		// Each call returns a new array, pallet block first, then the status sub-block.
		return new Block[]{palletmasBlock, wfStatusBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		try {
			enquiryView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			LOG.error(this, throwable);
			return 1;
		}
	}

	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createPalletmasBlock() {
		final Block block = new Block(Palletmas.class, PalletmasDBT.class);
		// The status flag is shown through its docstatus system constant.
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		return block;
	}

	private Block createWfStatusBlock() {
		// Status rows need no transforms or validators; the enquiry only displays them.
		return new Block(WfStatus.class, WfStatusDBT.class);
	}
}
