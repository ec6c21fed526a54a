/*
 * Sets up a copy action that lists OSPBN documents and their lines, so the user can pick what to
 * copy into a new OSPBCHGN document. Head rows load through OspbmasViewDBT, which limits them to
 * the home organisation. Line rows load through OspblineDBT, which returns only the lines of the
 * chosen head.
 */
package com.solrolin.app.ospbchg;

import com.bririren.beans.OspbmasView;
import com.bririren.pst.entity.Ospbline;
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
 * Copies a OSPBN document into a new OSPBCHGN document: lists the source documents and their lines to pick from.
 */
public class CopyFromOspbAction extends DefaultCopyAction {

	private final ResourceBundle bundle = ResourceBundle.getBundle("ospbchg", BundleControl.getAppBundleControl());

	/**
	 * Fixed in the constructor and returned as is by checkAllLineSelectionMode, so the creator of
	 * the action decides once whether lines start selected.
	 */
	private final boolean selectAllLines;

	public CopyFromOspbAction(View clientEnquiryView, Properties clientConfig, boolean selectAllLines) {
		super(clientEnquiryView, clientConfig, "OSPBN", "OSPBCHGN");
		this.selectAllLines = selectAllLines;
		putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_OSPB"));
	}

	/**
	 * With the COPYSELECTALL setting other than "N", every line of the picked document starts selected.
	 */
	@Override
	protected boolean checkAllLineSelectionMode() {
		return selectAllLines;
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// An empty set: no search fields are preloaded, unlike the transfer action that preloads
		// stkId and name.
		return new HashSet<CriteriaItem>();
	}

	@Override
	public Block setupHeadBlock() {
		Block block = new Block(OspbmasView.class, OspbmasViewDBT.class);
		// Location and organisation ids in the head rows are shown together with their names.
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		return block;
	}

	@Override
	public Block setupLineBlock() {
		// Lines need no transforms; OspblineDBT filters them by the picked head's recKey.
		return new Block(Ospbline.class, OspblineDBT.class);
	}
}
