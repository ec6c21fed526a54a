/*
 * Configures a DefaultCopyAction from INVTRNR into INVTRN with a head block and a line block for
 * picking what to copy. The head lists InvtrnrmasView rows loaded by InvtrnrmasDBT, with location,
 * organisation and both store names looked up. The lines show Invtrnrline rows loaded by
 * InvtrnrlineDBT with unit names. The class is package-private, and INVTRN creates it with its
 * enquiry view and app config.
 */
package com.solrolin.app.invtrn;

import com.bririren.beans.InvtrnrmasView;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Invtrnrline;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies a stock transfer request (INVTRNR) into a new stock transfer: the posted requests of
 * InvtrnrmasDBT and their lines (InvtrnrlineDBT) to pick from.
 */
class CopyFromInvtrnrAction extends DefaultCopyAction {

	private final ResourceBundle bundle = ResourceBundle.getBundle("invtrn", BundleControl.getAppBundleControl());

	CopyFromInvtrnrAction(View clientEnquiryView, Properties clientConfig) {
		super(clientEnquiryView, clientConfig, "INVTRNR", "INVTRN");
		// Action.NAME is the text Swing shows on the button or menu entry. A missing
		// ACTION_COPY_FROM_INVTRNR key makes getString throw here.
		putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_INVTRNR"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// docId, ourRef and remark each get their own LIKE criterion, so requests can be searched
		// by pattern on any of them.
		for (String fieldName : new String[]{"docId", "ourRef", "remark"}) {
			final CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
			criteriaItem.setKeyWord(" LIKE ");
			preloadedCriteriaItems.add(criteriaItem);
		}
		return preloadedCriteriaItems;
	}

	@Override
	public Block setupHeadBlock() {
		final Block block = new Block(InvtrnrmasView.class, InvtrnrmasDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.Storemas_StoreName1());
		block.addTransformSupport(PQMarks.Storemas_StoreName2());
		// storeId1 and storeId2 draw from different value lists, STOREVIEWOUTPUT and
		// STOREVIEWINPUT.
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWOUTPUT());
		block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWINPUT());
		return block;
	}

	@Override
	public Block setupLineBlock() {
		// The line block holds the Invtrnrline entity itself, while the head uses the
		// InvtrnrmasView bean.
		final Block block = new Block(Invtrnrline.class, InvtrnrlineDBT.class);
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		block.addTransformSupport(PQMarks.Stkuom_UomIdName());
		return block;
	}
}
