/*
 * Builds a read-only enquiry screen over invoice headers (InvmasView rows loaded by
 * InvmasViewDBT), with their Invline rows as a sub-block loaded by InvlineDBT. The constructor
 * works in a fixed order. It creates the blocks, then the enquiry with the application home as a
 * value context, then the view from the app config. Last come the preloaded criteria and the
 * installed actions, which all need the view to exist. The framework reads the home, the view and
 * the blocks through the overridden getters, and calls close to tear the view down.
 */
package com.solrolin.app.inv;

import com.bririren.beans.InvmasView;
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
import com.bririren.pst.entity.Invline;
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
 * Invoice viewer (INV): finds invoices and shows their lines; a new invoice can be copied from a delivery note.
 */
public class INV extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INV.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("inv", BundleControl.getAppBundleControl());
	/**
	 * Built once per instance from the session's shared values. InvmasViewDBT reads the
	 * organisation id from it when it builds its SQL.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(INV.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block invmasViewBlock;
	private final Block invlineBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public INV() {
		invmasViewBlock = createInvmasViewBlock();
		invlineBlock = createInvlineBlock();
		// The line block becomes a sub-block of the header block. InvlineDBT then expects the
		// header's key as a "recKey" criterion.
		invmasViewBlock.addSubBlock(invlineBlock);
		enquiry = new Enquiry(invmasViewBlock);
		// InvmasViewDBT returns without building any SQL when it finds no application home, so the
		// home is registered here as a value context of the enquiry.
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		// The config is loaded once and shared by the view builder and by CopyFromDnAction below.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		// Two criteria are preloaded. locId is fixed to the home location with "=". docId uses "
		// LIKE " and is given no value here.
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
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, invmasViewBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		// The copy action gets the same view and config that the enquiry screen was built from.
		documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromDnAction(enquiryView, appConfig));
		EnquiryViewBuilder.installComponent(enquiryView, invmasViewBlock, documentStandardFunctionPanel);

		// The index list chooses which transition actions the group offers. They are installed as
		// menu items of the header block.
		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, invmasViewBlock, documentTransitionFunctionGroup.getActions());
		// One Action instance backs both the component and the menu item, so Swing keeps their
		// enabled state and name in step.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, invmasViewBlock);
		EnquiryViewBuilder.installComponent(enquiryView, invmasViewBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, invmasViewBlock, new Action[]{showAttachmentAction});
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
		// Header block first, then line block, the same order as the parent/child link made in the
		// constructor.
		return new Block[]{invmasViewBlock, invlineBlock};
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
			// Throwable is caught, so no failure in cleanup ever escapes close.
			LOG.error(this, throwable);
			return 1;
		}
	}

	/**
	 * Package-private, so other classes in this package can share the "inv" bundle.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createInvmasViewBlock() {
		// The second argument names the loader class that fetches this block's rows.
		final Block block = new Block(InvmasView.class, InvmasViewDBT.class);
		// Display transforms for location, organisation and document status are added first, then
		// pick lists for the four id fields.
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		return block;
	}

	private Block createInvlineBlock() {
		// No transforms, pick lists or validators are added, so line rows are only shown.
		return new Block(Invline.class, InvlineDBT.class);
	}
}
