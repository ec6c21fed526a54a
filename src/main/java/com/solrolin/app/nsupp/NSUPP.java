/*
 * Builds a read-only enquiry over new-supplier records (Nsuppmas) with their attachments and
 * document comments as sub-blocks. Each block is loaded by its own DBT class. The enquiry holds
 * the application home as a value context, and the view built from it gets preset criteria, the
 * document function panel, transition menu items and an attachment action. The framework then
 * reads the home, view and blocks through the getters and calls close to release the view.
 */
package com.solrolin.app.nsupp;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.Nsuppmas;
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
 * New supplier viewer (NSUPP): finds new-supplier applications and shows their attachments and comments.
 */
public class NSUPP extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(NSUPP.class);
	/**
	 * Looked up once per instance with the framework's bundle control and handed out through the
	 * package-private getBundle.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("nsupp", BundleControl.getAppBundleControl());
	/**
	 * Built once from the shared session values; the same instance goes into the enquiry's value
	 * context and is returned by getApplicationHome.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(NSUPP.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block nsuppmasBlock;
	private final Block epAttachBlock;
	private final Block docCommentBlock;
	private final Enquiry enquiry;
	private final View enquiryView;

	/**
	 * The order matters: blocks must exist before they are linked, the enquiry before the view is
	 * built from it, and the view before anything is installed on it.
	 */
	public NSUPP() {
		nsuppmasBlock = createNsuppmasBlock();
		epAttachBlock = createEpAttachBlock();
		docCommentBlock = createDocCommentBlock();
		// Both sub-blocks hang under the master block, so the enquiry is built from the master
		// alone.
		nsuppmasBlock.addSubBlock(epAttachBlock);
		nsuppmasBlock.addSubBlock(docCommentBlock);
		enquiry = new Enquiry(nsuppmasBlock);
		// NsuppmasDBT takes the org and user from the application home it finds, and loads nothing
		// when it finds none.
		enquiry.addValueContext(applicationHome);
		enquiry.setSecurityControl(new DefaultSecurityControl());

		// Per-application settings that shape the view built on the next line.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		// Preset search fields: locId is prefilled with the home location using "=", while docId
		// and remark use LIKE and start without a value.
		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
		locIdCriteriaItem.setKeyWord("=");
		locIdCriteriaItem.setValue(applicationHome.getLocId());
		preloadedCriteriaItems.add(locIdCriteriaItem);
		final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);
		final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
		remarkCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(remarkCriteriaItem);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();
		// Lets the user select several master rows at once.
		EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, nsuppmasBlock, true);

		// The standard document functions; new documents are made in the editing application.
		final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
		documentStandardFunctionPanel.setFunctionAvailable(0, false);
		documentStandardFunctionPanel.setFunctionAvailable(1, false);
		EnquiryViewBuilder.installComponent(enquiryView, nsuppmasBlock, documentStandardFunctionPanel);

		// The codes in the array choose which transitions the group offers; its actions become
		// menu items on the master block.
		final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
		EnquiryViewBuilder.installMenuItem(enquiryView, nsuppmasBlock, documentTransitionFunctionGroup.getActions());
		// One Action instance backs both the component and the menu item, so both share its
		// enabled state and trigger the same behaviour.
		final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, nsuppmasBlock);
		EnquiryViewBuilder.installComponent(enquiryView, nsuppmasBlock, showAttachmentAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, nsuppmasBlock, new Action[]{showAttachmentAction});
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
		// A new array on every call, with the master block first and then the sub-blocks in the
		// order they were added.
		return new Block[]{nsuppmasBlock, epAttachBlock, docCommentBlock};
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

	/**
	 * Registers display transforms for the location, org, user, employee, department, customer,
	 * supplier and currency ids and the status flag. Each id field also gets an LOV bean for
	 * picking values.
	 */
	private Block createNsuppmasBlock() {
		final Block block = new Block(Nsuppmas.class, NsuppmasDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.Customer_Name());
		block.addTransformSupport(PQMarks.Supplier_Name());
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		return block;
	}

	/**
	 * The child blocks need no transforms or LOV beans; their rows come from EpAttachDBT and
	 * DocCommentDBT.
	 */
	private Block createEpAttachBlock() {
		return new Block(EpAttach.class, EpAttachDBT.class);
	}

	private Block createDocCommentBlock() {
		return new Block(DocComment.class, DocCommentDBT.class);
	}
}
