/*
 * Sets up DefaultTransferAction to move TrnFromCogsaccu rows, read by TrnFromNonstkcogsaccuDBT,
 * from NONSTKCOGSACCU into JVN. Source, organisation, department and customer codes are each
 * paired with a name transform and a value list.
 */
package com.solrolin.app.jvn;

import com.bririren.beans.TrnFromCogsaccu;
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
 * Transfers TrnFromCogsaccu rows from NONSTKCOGSACCU into JVN.
 */
class TransferFromNonstkcogsaccuAction extends DefaultTransferAction {

	private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());

	public TransferFromNonstkcogsaccuAction(View compoundView, Properties clientConfig) {
		super(compoundView, clientConfig, TrnFromCogsaccu.class, TrnFromNonstkcogsaccuDBT.class, "NONSTKCOGSACCU", "JVN");
		// The display name comes from the ACTION_TRANSFER_FROM_NONSTKCOGS key of the jvn bundle.
		// If that key is missing, construction stops with MissingResourceException.
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_NONSTKCOGS"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// No search fields are preloaded; an empty set is returned, not null.
		return new HashSet<CriteriaItem>();
	}

	@Override
	public List<TransformSupport> setupTransformSupports() {
		List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
		transformSupports.add(PQMarks.Epappcharset_SrcCodeName());
		transformSupports.add(PQMarks.EpOrg_Name());
		transformSupports.add(PQMarks.EpDept_Name());
		transformSupports.add(PQMarks.Customer_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		// Keys are property names of the row bean. srcCode, orgId, deptId and custId each get the
		// LOV that matches one of the transforms above.
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		lovBeans.put("srcCode", LOVBeanMarks.EPAPP());
		lovBeans.put("orgId", LOVBeanMarks.ORGSELF());
		lovBeans.put("deptId", LOVBeanMarks.DEPT());
		lovBeans.put("custId", LOVBeanMarks.CUSTOMER());
		return lovBeans;
	}
}
