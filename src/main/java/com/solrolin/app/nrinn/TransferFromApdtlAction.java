/*
 * Configures a DefaultTransferAction that copies TrnFromApdtl rows from APDTL into NRINN. The
 * constructor passes the bean class, its loader class and the source and target codes. The three
 * setup hooks supply the preloaded criteria, the name transforms shown beside ids, and the value
 * lists for id fields. All transfer behaviour beyond this configuration lives in the base class.
 */
package com.solrolin.app.nrinn;

import com.bririren.beans.TrnFromApdtl;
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
 * Transfers TrnFromApdtl rows from APDTL into NRINN.
 */
class TransferFromApdtlAction extends DefaultTransferAction {

	private final ResourceBundle bundle = ResourceBundle.getBundle("nrinn", BundleControl.getAppBundleControl());

	public TransferFromApdtlAction(View compoundView, Properties clientConfig) {
		// The bean class and its loader class must belong together; "APDTL" and "NRINN" identify
		// the source and the target.
		super(compoundView, clientConfig, TrnFromApdtl.class, TrnFromApdtlDBT.class, "APDTL", "NRINN");
		// The name uses the inherited NAME key and is read from the bundle field, which is set
		// before the constructor body runs.
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_APDTL"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// A new set is built on every call, so nothing is shared between calls.
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		// Each criterion uses LIKE, so a partial value with SQL wildcards such as % can be
		// entered.
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);

		CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
		custIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(custIdCriteriaItem);

		CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
		suppIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(suppIdCriteriaItem);
		return preloadedCriteriaItems;
	}

	@Override
	public List<TransformSupport> setupTransformSupports() {
		List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
		// Adds the organisation, supplier and currency names for display alongside their ids.
		transformSupports.add(PQMarks.EpOrg_Name());
		transformSupports.add(PQMarks.Supplier_Name());
		transformSupports.add(PQMarks.EpCurr_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		// Keys are bean property names; only suppId and currId get a value list.
		lovBeans.put("suppId", LOVBeanMarks.SUPPLIER());
		lovBeans.put("currId", LOVBeanMarks.CURR());
		return lovBeans;
	}
}
