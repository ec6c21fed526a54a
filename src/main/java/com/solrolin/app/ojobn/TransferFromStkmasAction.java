/*
 * Configures a transfer action that lets the user search stock master rows and carry the picked
 * ones into an OJOBN document. The constructor gives the superclass the row bean, its loader class
 * and the source and target codes, then sets the label. The framework then calls the three setup
 * methods to get the search fields offered up front, the id-to-name transforms shown beside id
 * columns, and the pick lists attached to id fields.
 */
package com.solrolin.app.ojobn;

import com.bririren.beans.TrnSalesFromStkmas;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.app.invtaken2.TrnSalesFromStkmasDBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Transfers TrnSalesFromStkmas rows from STKMAS into OJOBN.
 */
public class TransferFromStkmasAction extends DefaultTransferAction {

	/**
	 * The "ojobn" bundle is resolved through the application bundle control; the constructor reads
	 * ACTION_TRANSFER_FROM_STKMAS from it, so a missing key throws MissingResourceException while
	 * the action is built.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("ojobn", BundleControl.getAppBundleControl());

	public TransferFromStkmasAction(View compoundView, Properties clientConfig) {
		super(compoundView, clientConfig, TrnSalesFromStkmas.class, TrnSalesFromStkmasDBT.class, "STKMAS", "OJOBN");
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_STKMAS"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		// Both preloaded criteria use " LIKE " rather than equality, so the user's text for stock
		// id or name is matched as a pattern.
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
		// Each transform shows a name for an id column: organisation, unit of measure, brand and
		// the three stock categories.
		transformSupports.add(PQMarks.EpOrg_Name());
		transformSupports.add(PQMarks.Stkuom_Name());
		transformSupports.add(PQMarks.Stkbrand_Name());
		transformSupports.add(PQMarks.Stkcat1_Name());
		transformSupports.add(PQMarks.Stkcat2_Name());
		transformSupports.add(PQMarks.Stkcat3_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		// Keys are the bean field names, and each field gets the pick list of its own master
		// table, so the six id fields are all chosen from lists rather than typed blind.
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		lovBeans.put("stkId", LOVBeanMarks.STKMAS());
		lovBeans.put("brandId", LOVBeanMarks.STKBRAND());
		lovBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
		lovBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
		lovBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
		lovBeans.put("uomId", LOVBeanMarks.STKUOM());
		return lovBeans;
	}
}
