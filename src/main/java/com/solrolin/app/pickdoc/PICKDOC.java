/*
 * Sets up the pick-document enquiry. It has one block of Pickdoc rows loaded by PickdocDBT, an
 * enquiry bound to the application home, and a view with a fixed search style, multiple selection
 * and extra actions. The constructor builds the block before the enquiry that wraps it, and the
 * view before anything is installed into it. The framework then reads the home, the view and the
 * blocks, and calls close to release the view.
 */
package com.solrolin.app.pickdoc;

import com.bririren.beans.Pickdoc;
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
 * Picking documents (PICKDOC): finds the documents waiting to be picked and prints the chosen ones in one batch.
 */
public class PICKDOC extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(PICKDOC.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("pickdoc", BundleControl.getAppBundleControl());
	/**
	 * Built once from the shared session values; its location also seeds the location criterion of
	 * the search.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(PICKDOC.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block pickdocBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public PICKDOC() {
		pickdocBlock = createPickdocBlock();

		// The home is added as a value context. PickdocDBT.setup looks the home up and builds no
		// query when it finds none.
		enquiry = new Enquiry(pickdocBlock);
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		// The search style is fixed, and the control for switching styles is hidden.
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// locId is preloaded with "=" and the home's location, so the first search is limited to
		// the location the user works in.
		final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
		locIdCriteriaItem.setKeyWord("=");
		locIdCriteriaItem.setValue(applicationHome.getLocId());
		preloadedCriteriaItems.add(locIdCriteriaItem);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		// Multiple selection lets several documents be chosen for one batch print.
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, pickdocBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		documentStandardFunctionPanel.setFunctionAvailable(1, false);
		EnquiryViewBuilder.installComponent(enquiryView, pickdocBlock, documentStandardFunctionPanel);

		// The transition functions offered are set by this index list and appear as menu items for
		// the block.
		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, pickdocBlock, documentTransitionFunctionGroup.getActions());
		// One attachment action is installed both as a component and as a menu item, so the two
		// share its enabled state.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, pickdocBlock);
		EnquiryViewBuilder.installComponent(enquiryView, pickdocBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, pickdocBlock, new Action[]{showAttachmentAction});
		// Batch printing is installed as a component only, with no menu item.
		EnquiryViewBuilder.installComponent(enquiryView, pickdocBlock, new BatchPrintAction(enquiryView, -1));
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
		return new Block[]{pickdocBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		// Catching Throwable also covers Errors, so a failing cleanup returns 1 instead of
		// escaping close.
		try {
			enquiryView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			LOG.error(this, throwable);
			return 1;
		}
	}

	/**
	 * Package-private, so only classes of this package reach the "pickdoc" bundle through it.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createPickdocBlock() {
		// PickdocDBT is given as the block's loader. The transform supports and the lists of
		// values for locId, orgId and custId are registered before the block is returned, so the
		// enquiry built on it sees all of them.
		final Block block = new Block(Pickdoc.class, PickdocDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.Customer_Name());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		return block;
	}
}
