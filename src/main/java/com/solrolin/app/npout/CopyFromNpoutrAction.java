/*
 * Configures a copy action whose search lists NpoutrmasView heads loaded through NpoutrmasViewDBT,
 * and for a chosen head its Npoutrline rows loaded through NpoutrlineDBT. No criteria are
 * preloaded, so the search starts empty.
 */
package com.solrolin.app.npout;

import com.bririren.beans.NpoutrmasView;
import com.bririren.pst.entity.Npoutrline;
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
 * Copies a NPOUTRN document into a new NPOUTN document: lists the source documents and their lines to pick from.
 */
public class CopyFromNpoutrAction extends DefaultCopyAction {

	/**
	 * Instance initialisers run right after the superclass constructor returns, so the bundle is
	 * ready when the constructor body reads the action name from it.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("npout", BundleControl.getAppBundleControl());

	public CopyFromNpoutrAction(View clientEnquiryView, Properties clientConfig) {
		super(clientEnquiryView, clientConfig, "NPOUTRN", "NPOUTN");
		putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_NPOUTR"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		return new HashSet<CriteriaItem>();
	}

	@Override
	public Block setupHeadBlock() {
		Block block = new Block(NpoutrmasView.class, NpoutrmasViewDBT.class);
		// Head rows get location and organisation name lookups.
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		return block;
	}

	@Override
	public Block setupLineBlock() {
		// The line block adds no display support of its own.
		return new Block(Npoutrline.class, NpoutrlineDBT.class);
	}
}
