/*
 * Lets the user pick a PON document and its lines to copy into a GRN document. The overrides
 * supply the parts of the copy dialog: the preloaded search criteria, a header block of PomasView
 * rows loaded by PomasViewDBT, and a line block of Poline rows loaded by PolineDBT.
 * checkAllLineSelectionMode reports the selection flag fixed at construction.
 */
package com.solrolin.app.gr;

import com.bririren.beans.PomasView;
import com.bririren.pst.entity.Poline;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies a PON document into a new GRN document: lists the source documents and their lines to pick from.
 */
public class CopyFromPoAction extends DefaultCopyAction {

	/**
	 * The label comes from the "gr" bundle through the app's bundle control. A missing
	 * ACTION_COPY_FROM_PO key makes the constructor throw MissingResourceException.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("gr", BundleControl.getAppBundleControl());

	private final boolean selectAllLines;

	public CopyFromPoAction(View clientEnquiryView, Properties clientConfig, boolean selectAllLines) {
		// The two codes passed to the superclass name the source and destination document types.
		super(clientEnquiryView, clientConfig, "PON", "GRN");
		this.selectAllLines = selectAllLines;
		putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_PO"));
	}

	/**
	 * With the COPYSELECTALL setting other than "N", every line of the picked document starts selected.
	 */
	@Override
	protected boolean checkAllLineSelectionMode() {
		// The flag cannot change after construction; a different mode needs a new action.
		return selectAllLines;
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// docId gets a LIKE test but no value here.
		CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);
		// Only documents with status 'A' can be picked as copy sources.
		CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
		statusFlgCriteriaItem.setKeyWord("=");
		statusFlgCriteriaItem.setValue(Character.valueOf('A'));
		preloadedCriteriaItems.add(statusFlgCriteriaItem);
		return preloadedCriteriaItems;
	}

	@Override
	public Block setupHeadBlock() {
		// The header rows gain the location and organisation names through the transform supports,
		// and locId gets the LOCASSIGN lookup.
		Block block = new Block(PomasView.class, PomasViewDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		return block;
	}

	@Override
	public Block setupLineBlock() {
		// The line block registers no transforms or lookups.
		return new Block(Poline.class, PolineDBT.class);
	}
}
