/*
 * Assembles a read-only enquiry screen over transit transfer documents. The constructor builds a
 * header block over the transit view and a line sub-block. It wraps them in an enquiry that
 * carries the application home and a security control, then builds the view from the app
 * configuration. Next it presets search criteria and installs document functions, transition menu
 * items and an attachment action. The framework reaches the view, blocks and home through the
 * overridden getters, and close() cleans up the view.
 */
package com.solrolin.app.invtrnt;

import com.bririren.beans.InvtrntmasView;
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
import com.bririren.pst.entity.Invtrntline;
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
 * Transit viewer (INVTRNT): finds transfers in transit and shows their lines; a new one can be copied from a transfer in.
 */
public class INVTRNT extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INVTRNT.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnt", BundleControl.getAppBundleControl());
	/**
	 * Built once from the shared session values, with the class's simple name as the application
	 * code; the constructor adds it to the enquiry's value context.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(INVTRNT.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	/**
	 * Both blocks are created in the constructor and returned by getBlocks() with the header first
	 * and the line block second.
	 */
	private final Block invtrntmasViewBlock;
	private final Block invtrntlineBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public INVTRNT() {
		invtrntmasViewBlock = createInvtrntmasViewBlock();
		invtrntlineBlock = createInvtrntlineBlock();
		// The line block is attached under the header block before the enquiry is created over the
		// header, so the enquiry reaches both through one root block.
		invtrntmasViewBlock.addSubBlock(invtrntlineBlock);
		enquiry = new Enquiry(invtrntmasViewBlock);
		enquiry.addValueContext(applicationHome);
		// The application home and the security control are set on the enquiry before the view is
		// built from it.
		enquiry.setSecurityControl(new DefaultSecurityControl());

		// The same loaded configuration is used to build the view and to construct the copy action
		// below, so both read the same settings.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		// Two criteria are preloaded. The location is fixed by equality to the user's home
		// location, and the document id uses LIKE with no value set here.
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
		// Multi-selection is turned on for the header block only.
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, invtrntmasViewBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		// The copy action gets the view and the same configuration. InvtrnimasViewDBT in this
		// package reads its genericMode from the copy-action context.
		documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromInvtrniAction(enquiryView, appConfig));
		EnquiryViewBuilder.installComponent(enquiryView, invtrntmasViewBlock, documentStandardFunctionPanel);

		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, invtrntmasViewBlock, documentTransitionFunctionGroup.getActions());
		// One attachment action instance is installed both as a component and as a menu item, so
		// the two entries share the same action object.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, invtrntmasViewBlock);
		EnquiryViewBuilder.installComponent(enquiryView, invtrntmasViewBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, invtrntmasViewBlock, new Action[]{showAttachmentAction});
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
		// Returns a new array on each call, with the header block first.
		return new Block[]{invtrntmasViewBlock, invtrntlineBlock};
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
			// Throwable is caught, so a failure in cleanup still yields a status code instead of
			// propagating out of close.
			LOG.error(this, throwable);
			return 1;
		}
	}

	/**
	 * Package-private, so only classes in this package can reach the bundle.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createInvtrntmasViewBlock() {
		// The header block pairs the transit view bean with InvtrntmasViewDBT, which supplies its
		// query; the transform supports and LOV beans below are registered on this block alone.
		final Block block = new Block(InvtrntmasView.class, InvtrntmasViewDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.Projmas_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
		block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
		return block;
	}

	private Block createInvtrntlineBlock() {
		// The line block pairs Invtrntline with InvtrntlineDBT, which loads only the lines whose
		// parent key equals the given recKey.
		return new Block(Invtrntline.class, InvtrntlineDBT.class);
	}
}
