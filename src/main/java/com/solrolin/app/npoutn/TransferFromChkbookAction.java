/*
 * Configures the dialog that copies TrnFromChkbook rows, loaded by TrnFromChkbookDBT, from CHKBOOK
 * into NPOUTN. The constructor passes the bean type, loader and both document codes to
 * DefaultTransferAction and names the action from the npoutn bundle. The setup methods give three
 * LIKE search fields, one organisation-name transform, and no lookup lists, so every criterion is
 * typed in by hand.
 */
package com.solrolin.app.npoutn;

import com.bririren.beans.TrnFromChkbook;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Transfers TrnFromChkbook rows from CHKBOOK into NPOUTN.
 */
class TransferFromChkbookAction extends DefaultTransferAction {

	private final ResourceBundle bundle = ResourceBundle.getBundle("npoutn", BundleControl.getAppBundleControl());

	public TransferFromChkbookAction(View compoundView, Properties clientConfig) {
		super(compoundView, clientConfig, TrnFromChkbook.class, TrnFromChkbookDBT.class, "CHKBOOK", "NPOUTN");
		// The name comes from the npoutn bundle, which field initialisation has already loaded; a
		// missing key throws MissingResourceException.
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_CHKBOOK"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// A new set is made on each call; docId, stkId and name all start empty and are matched
		// with LIKE.
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);

		CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
		stkIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(stkIdCriteriaItem);

		CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
		nameCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(nameCriteriaItem);
		return preloadedCriteriaItems;
	}

	@Override
	public List<TransformSupport> setupTransformSupports() {
		List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
		// Only the organisation id is shown with its name.
		transformSupports.add(PQMarks.EpOrg_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		// An empty map, not null, is returned, so no field gets a lookup list.
		return new HashMap<String, LOVBean>();
	}
}
