/*
 * Sets up a transfer of TrnInvoutFromInvoutr records, with TrnInvoutFromInvoutrDBT, from the
 * INVOUTRN source into MRPCN. Its label comes from the mrpcn bundle, and its setup hooks supply
 * three LIKE criteria, one transform and one value list keyed by stkId.
 */
package com.solrolin.app.mrpcn;

import com.bririren.beans.TrnInvoutFromInvoutr;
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
 * Transfers TrnInvoutFromInvoutr rows from INVOUTRN into MRPCN.
 */
class TransferFromInvoutrAction extends DefaultTransferAction {

	/**
	 * The bundle is loaded per instance, before the constructor body runs, so it is ready when
	 * putValue reads the label.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("mrpcn", BundleControl.getAppBundleControl());

	public TransferFromInvoutrAction(View compoundView, Block block, Properties clientConfig) {
		super(compoundView, block, clientConfig, TrnInvoutFromInvoutr.class, TrnInvoutFromInvoutrDBT.class, "INVOUTRN", "MRPCN");
		// A missing ACTION_TRANSFER_FROM_INVOUTR key makes getString throw a
		// MissingResourceException and the action is not created.
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_INVOUTR"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// A HashSet keeps no order, so the criteria have no fixed sequence.
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		// The keyword carries its own spaces so it sits between field and value.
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
		// This is the only transform added.
		transformSupports.add(PQMarks.EpOrg_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		// The key matches the stkId criterion above, so that field gets the STKMAS value list.
		lovBeans.put("stkId", LOVBeanMarks.STKMAS());
		return lovBeans;
	}
}
