/*
 * Configures a transfer dialog that offers TrnFromRfidCart rows, loaded by TrnFromRfidCartDBT from
 * the invoutpn package, for transfer from RFID into INVTAKEN. The base transfer action does the
 * work. This class gives it the title, three LIKE search fields, one name lookup and one value
 * list through the setup methods.
 */
package com.solrolin.app.invtaken;

import com.bririren.beans.TrnFromRfidCart;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.app.invoutpn.TrnFromRfidCartDBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Transfers TrnFromRfidCart rows from RFID into INVTAKEN.
 */
public class TransferFromRfidAction extends DefaultTransferAction {

	/**
	 * Initialised after the super constructor returns, so it can be used in the constructor body
	 * but not inside the super call. A missing key in the invtaken bundle throws
	 * MissingResourceException.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getAppBundleControl());

	public TransferFromRfidAction(View compoundView, Properties clientConfig) {
		super(compoundView, clientConfig, TrnFromRfidCart.class, TrnFromRfidCartDBT.class, "RFID", "INVTAKEN");
		putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_RFID"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		// The three criteria go into a HashSet, which gives them no fixed order. Each one compares
		// with LIKE, so the entered text is matched as a pattern.
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem pluIdCriteriaItem = new CriteriaItem("pluId", String.class);
		pluIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(pluIdCriteriaItem);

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
		// Only the organisation name is looked up here.
		transformSupports.add(PQMarks.EpOrg_Name());
		return transformSupports;
	}

	@Override
	public Map<String, LOVBean> setupLOVBeans() {
		// Only stkId gets a value list; pluId and name have none.
		Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
		lovBeans.put("stkId", LOVBeanMarks.STKMAS());
		return lovBeans;
	}
}
