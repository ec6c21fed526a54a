/*
 * Assembles an enquiry application over InvtrnimasView heads, with two sub-blocks: Invtrniline
 * lines and EpAttach attachments. The constructor links the blocks before building the Enquiry and
 * view, then attaches the search fields, function panel, transition menu and attachment action to
 * the head. The search opens with the session's location already filled in as an exact match. The
 * panel offers two copy sources. The getters hand the same blocks and view to the framework, and
 * close releases the view.
 */
package com.solrolin.app.invtrni;

import com.bririren.beans.InvtrnimasView;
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
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Invtrniline;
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
 * Transfer-in viewer (INVTRNI): finds transfers in and shows their lines and attachments; a new transfer in can be copied from a transfer request or a transfer pick.
 */
public class INVTRNI extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INVTRNI.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("invtrni", BundleControl.getAppBundleControl());
	/**
	 * The session values are read from EpbSharedObjects once, at construction. The locId criterion
	 * below uses the location captured here.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(INVTRNI.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block invtrnimasViewBlock;
	private final Block invtrnilineBlock;
	private final Block epAttachBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	public INVTRNI() {
		invtrnimasViewBlock = createInvtrnimasViewBlock();
		invtrnilineBlock = createInvtrnilineBlock();
		epAttachBlock = createEpAttachBlock();
		// Lines and attachments are both children of the head block and siblings of each other,
		// not nested.
		invtrnimasViewBlock.addSubBlock(invtrnilineBlock);
		invtrnimasViewBlock.addSubBlock(epAttachBlock);
		enquiry = new Enquiry(invtrnimasViewBlock);
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
		locIdCriteriaItem.setKeyWord("=");
		// The search starts with locId = the home location. For example, a session at location L
		// finds only rows whose locId is L, unless the user changes the value.
		locIdCriteriaItem.setValue(applicationHome.getLocId());
		preloadedCriteriaItems.add(locIdCriteriaItem);
		final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		// docId is matched by LIKE, so a pattern finds several documents.
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, invtrnimasViewBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		// Two copy actions from this package are added to the same panel, in this order.
		documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromInvtrnrAction(enquiryView, appConfig));
		documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromInvtrnpAction(enquiryView, appConfig));
		EnquiryViewBuilder.installComponent(enquiryView, invtrnimasViewBlock, documentStandardFunctionPanel);

		// The transition actions for the listed function codes go into the head block's menu.
		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, invtrnimasViewBlock, documentTransitionFunctionGroup.getActions());
		// The same Action object backs the button and the menu item, so they share label and
		// enabled state.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, invtrnimasViewBlock);
		EnquiryViewBuilder.installComponent(enquiryView, invtrnimasViewBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, invtrnimasViewBlock, new Action[]{showAttachmentAction});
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
		// The head comes first, then lines, then attachments, matching the order of the
		// addSubBlock calls.
		return new Block[]{invtrnimasViewBlock, invtrnilineBlock, epAttachBlock};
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
			// Any Throwable from cleanup, including an Error, is logged and reported as 1.
			LOG.error(this, throwable);
			return 1;
		}
	}

	/**
	 * Package-private access to the invtrni bundle loaded above.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	/**
	 * The head block looks up names for location, organisation, user, employee, department and
	 * project, and shows status from the flag. Six code fields get value lists.
	 */
	private Block createInvtrnimasViewBlock() {
		final Block block = new Block(InvtrnimasView.class, InvtrnimasViewDBT.class);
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

	private Block createInvtrnilineBlock() {
		return new Block(Invtrniline.class, InvtrnilineDBT.class);
	}

	private Block createEpAttachBlock() {
		return new Block(EpAttach.class, EpAttachDBT.class);
	}
}
