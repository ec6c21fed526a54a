/*
 * Builds a read-only enquiry over MPOSMAS documents, with a workflow-status sub-block nested under
 * the document block. The ApplicationHome, made from the shared session values, is added to the
 * enquiry as a value context. MposmasDBT reads it from there to limit rows to the home
 * organisation and to DOCUMENT_APP_CODE. The view is built from the app config and then gets a
 * document function panel and transition menu items. Closing only cleans up that view.
 */
package com.solrolin.app.mpos;

import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Mposmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Mobile POS viewer (MPOS): finds the mobile POS documents (MPOSN) (MPOSMAS of app code MPOSN in the home
 * organisation) and shows their approval status; the documents are edited in MPOSN.
 */
public class MPOS extends AbstractApplication {

	/**
	 * Used only by close, to record a failed cleanup.
	 */
	private static final Log LOG = LogFactory.getLog(MPOS.class);
	/** The application whose documents are shown. */
	static final String DOCUMENT_APP_CODE = "MPOSN";
	/**
	 * Built once, when the field is initialised, from the charset, location, organisation and user
	 * held in EpbSharedObjects.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(MPOS.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block mposmasBlock;
	private final Block wfStatusBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public MPOS() {
		mposmasBlock = createMposmasBlock();
		wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
		// Nests the workflow-status block under the document block, so WfStatusDBT runs as a child
		// of MPOSMAS.
		mposmasBlock.addSubBlock(wfStatusBlock);
		enquiry = new Enquiry(mposmasBlock);
		// Without this value context, MposmasDBT finds no application home and returns from setup
		// without building any SQL.
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		// The config must be loaded first, because buildEnquiryView takes it as input.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		// The set is handed over empty, so the search starts with no preloaded criteria.
		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, mposmasBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		documentStandardFunctionPanel.setFunctionAvailable(1, false);
		EnquiryViewBuilder.installComponent(enquiryView, mposmasBlock, documentStandardFunctionPanel);

		// The transition actions are installed as menu items of the document block rather than as
		// a panel component.
		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, mposmasBlock, documentTransitionFunctionGroup.getActions());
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
		// Lists the parent block first, then its sub-block.
		return new Block[]{mposmasBlock, wfStatusBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		// closeCondition is never read. Catching Throwable means even errors become the return
		// value 1 instead of escaping close.
		try {
			enquiryView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			LOG.error(this, throwable);
			return 1;
		}
	}

	private Block createMposmasBlock() {
		final Block block = new Block(Mposmas.class, MposmasDBT.class);
		// Docstatus_StatusFlg is the only transform registered on the document block.
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		return block;
	}
}
