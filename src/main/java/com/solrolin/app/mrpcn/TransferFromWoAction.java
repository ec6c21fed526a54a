/*
 * A transfer action that copies TrnFromWofgr rows from WON into MRPCN, fetching them through
 * TrnFromWofgrDBT. The only search criterion is stkId. The setup methods also add the org name
 * transform and a stock list of values for stkId.
 */
package com.solrolin.app.mrpcn;

import com.bririren.beans.TrnFromWofgr;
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
 * Transfers TrnFromWofgr rows from WON into MRPCN.
 */
class TransferFromWoAction extends DefaultTransferAction {

	/**
	 * Ready before the constructor body, which reads the action name from it.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("mrpcn", BundleControl.getAppBundleControl());

	public TransferFromWoAction(View compoundView, Block block, Properties clientConfig) {
		// Source app WON, destination app MRPCN. TrnFromWofgrDBT loads the candidate rows.
		super(compoundView, block, clientConfig, TrnFromWofgr.class, TrnFromWofgrDBT.class, "WON", "MRPCN");
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_WO"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// Unlike the SO and sampler transfers, this one offers no docId or name criterion, only
		// stkId with LIKE.
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
		stkIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(stkIdCriteriaItem);
		return preloadedCriteriaItems;
	}

	@Override
	public List<TransformSupport> setupTransformSupports() {
		List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
		// The only transform supplied is the organisation name.
		transformSupports.add(PQMarks.EpOrg_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		// The stock list of values is keyed to the stkId criterion.
		lovBeans.put("stkId", LOVBeanMarks.STKMAS());
		return lovBeans;
	}
}
