/*
 * Copy action that takes a MATIRBN document as source and MATIBN as destination, the two codes
 * passed to DefaultCopyAction. Its overrides supply no preloaded criteria, a head block of
 * MatirbmasView rows loaded by MatirbmasViewDBT, and a line block of Matirbline rows loaded by
 * MatirblineDBT.
 */
package com.solrolin.app.matib;

import com.bririren.beans.MatirbmasView;
import com.bririren.pst.entity.Matirbline;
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
 * Copies a MATIRBN document into a new MATIBN document: lists the source documents and their lines to pick from.
 */
public class CopyFromMatirbAction extends DefaultCopyAction {

	/**
	 * The bundle is initialised before the constructor body runs, so the action name can be read
	 * from it there.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("matib", BundleControl.getAppBundleControl());

	public CopyFromMatirbAction(View clientEnquiryView, Properties clientConfig) {
		super(clientEnquiryView, clientConfig, "MATIRBN", "MATIBN");
		putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_MATIRB"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// The set is empty and mutable, so no search criteria are filled in ahead of time.
		return new HashSet<CriteriaItem>();
	}

	@Override
	public Block setupHeadBlock() {
		Block block = new Block(MatirbmasView.class, MatirbmasViewDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		return block;
	}

	@Override
	public Block setupLineBlock() {
		return new Block(Matirbline.class, MatirblineDBT.class);
	}
}
