/*
 * Assembles an enquiry screen over NrinmasView records, with Samas and Saline blocks attached
 * beneath the main block. The constructor builds and links the three blocks and wraps the main
 * block in an Enquiry that carries an ApplicationHome built from EpbSharedObjects. It then builds
 * the view from the loaded app config, presets location and document filters, and installs the
 * standard function panel, the transition menu items and an attachment action. The overridden
 * getters give the framework the home, the view and the blocks, and close cleans up the view.
 */
package com.solrolin.app.nrin;

import com.bririren.beans.NrinmasView;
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
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.Samas;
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
 * Non-trade receipt viewer (NRIN): finds receipts and shows the sales agreements and lines they settle.
 */
public class NRIN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(NRIN.class);
	/**
	 * Exposed to this package through getBundle.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("nrin", BundleControl.getAppBundleControl());
	/**
	 * Built once when the instance is created, from the charset, location, organisation and user
	 * held in EpbSharedObjects.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(NRIN.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block nrinmasViewBlock;
	private final Block samasBlock;
	private final Block salineBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public NRIN() {
		nrinmasViewBlock = createNrinmasViewBlock();
		samasBlock = createSamasBlock();
		salineBlock = createSalineBlock();
		nrinmasViewBlock.addSubBlock(samasBlock);
		nrinmasViewBlock.addSubBlock(salineBlock);
		// Only the main block is passed; the two sub-blocks are reached through the links made
		// just above.
		enquiry = new Enquiry(nrinmasViewBlock);
		// Adding the home as a value context is what lets loaders find it, as the transfer loaders
		// in this codebase do through findApplicationHome.
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		// Location starts as an exact match on the home's location; docId starts as an empty LIKE
		// filter for the user to fill.
		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
		locIdCriteriaItem.setKeyWord("=");
		locIdCriteriaItem.setValue(applicationHome.getLocId());
		preloadedCriteriaItems.add(locIdCriteriaItem);
		final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, nrinmasViewBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		documentStandardFunctionPanel.setFunctionAvailable(1, false);
		EnquiryViewBuilder.installComponent(enquiryView, nrinmasViewBlock, documentStandardFunctionPanel);

		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, nrinmasViewBlock, documentTransitionFunctionGroup.getActions());
		// The same action instance is installed both as a component and as a menu item on the main
		// block.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, nrinmasViewBlock);
		EnquiryViewBuilder.installComponent(enquiryView, nrinmasViewBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, nrinmasViewBlock, new Action[]{showAttachmentAction});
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
		// Returns a new array on each call, with the main block first and then Samas and Saline in
		// the order they were attached.
		return new Block[]{nrinmasViewBlock, samasBlock, salineBlock};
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

	/**
	 * Package-private accessor so that other classes in this package can read the nrin bundle.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createNrinmasViewBlock() {
		// Only the main block gets transforms and lookups; locId uses the LOCASSIGN list, not the
		// LOC or LOCOFORG lists used elsewhere.
		final Block block = new Block(NrinmasView.class, NrinmasViewDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		return block;
	}

	/**
	 * No transforms or lookup lists are registered for either sub-block.
	 */
	private Block createSamasBlock() {
		return new Block(Samas.class, SamasDBT.class);
	}

	private Block createSalineBlock() {
		return new Block(Saline.class, SalineDBT.class);
	}
}
