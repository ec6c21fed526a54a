/*
 * Configures a DefaultTransferAction that copies TrnFromArdtl rows from ARDTL into NRINN. The
 * constructor passes the bean class, its loader class and the source and target codes. The setup
 * hooks supply one preloaded criterion, the name transforms and the value lists for customer and
 * currency. All transfer behaviour beyond this configuration lives in the base class.
 */
package com.solrolin.app.nrinn;

import com.bririren.beans.TrnFromArdtl;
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
 * Transfers TrnFromArdtl rows from ARDTL into NRINN.
 */
class TransferFromArdtlAction extends DefaultTransferAction {

	private final ResourceBundle bundle = ResourceBundle.getBundle("nrinn", BundleControl.getAppBundleControl());

	public TransferFromArdtlAction(View compoundView, Properties clientConfig) {
		// The bean class and its loader class must belong together; "ARDTL" and "NRINN" identify
		// the source and the target.
		super(compoundView, clientConfig, TrnFromArdtl.class, TrnFromArdtlDBT.class, "ARDTL", "NRINN");
		// The name is read from the bundle field, which is already set when the constructor body
		// runs.
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_ARDTL"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		// Only docId is preloaded, and LIKE lets a partial value with SQL wildcards such as %
		// match.
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);
		return preloadedCriteriaItems;
	}

	@Override
	public List<TransformSupport> setupTransformSupports() {
		List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
		transformSupports.add(PQMarks.EpOrg_Name());
		// Adds customer names rather than supplier names, along with organisation and currency
		// names.
		transformSupports.add(PQMarks.Customer_Name());
		transformSupports.add(PQMarks.EpCurr_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		// Keys are bean property names; custId and currId each get a value list.
		lovBeans.put("custId", LOVBeanMarks.CUSTOMER());
		lovBeans.put("currId", LOVBeanMarks.CURR());
		return lovBeans;
	}
}
