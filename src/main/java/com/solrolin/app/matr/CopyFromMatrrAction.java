/*
 * Sets up a copy action that takes MATRRN documents as the source and MATRN documents as the
 * target. The constructor passes both codes to DefaultCopyAction. The three overrides supply the
 * preset search criteria, a head block of MatrrmasView rows loaded by MatrrmasViewDBT, and a line
 * block of Matrrline rows loaded by MatrrlineDBT.
 */
package com.solrolin.app.matr;

import com.bririren.beans.MatrrmasView;
import com.bririren.pst.entity.Matrrline;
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
 * Copies a MATRRN document into a new MATRN document: lists the source documents and their lines to pick from.
 */
public class CopyFromMatrrAction extends DefaultCopyAction {

	/**
	 * Resolved once per action from the "matr" bundle, using the application's bundle control. Its
	 * only use here is the action's display name.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("matr", BundleControl.getAppBundleControl());

	public CopyFromMatrrAction(View clientEnquiryView, Properties clientConfig) {
		super(clientEnquiryView, clientConfig, "MATRRN", "MATRN");
		// The Swing NAME value is the label on any button or menu item bound to this action. If
		// the key is missing, getString throws MissingResourceException and construction fails.
		putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_MATRR"));
	}

	@Override
	public Set<CriteriaItem> setupPreloadedCriteriaItems() {
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
		// The docId item is preset with no value and the LIKE keyword, so any value given to it
		// later is compared with LIKE rather than with equality.
		CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
		docIdCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(docIdCriteriaItem);
		// Only documents with status 'A' can be picked as copy sources.
		CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
		statusFlgCriteriaItem.setKeyWord("=");
		statusFlgCriteriaItem.setValue(Character.valueOf('A'));
		preloadedCriteriaItems.add(statusFlgCriteriaItem);
		// The items sit in a HashSet, so callers get no guaranteed order between them.
		return preloadedCriteriaItems;
	}

	@Override
	public Block setupHeadBlock() {
		// The head block pairs the MatrrmasView bean with MatrrmasViewDBT, which builds the
		// filtered head query. Location and organisation name transforms are then added to that
		// block.
		Block block = new Block(MatrrmasView.class, MatrrmasViewDBT.class);
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		return block;
	}

	@Override
	public Block setupLineBlock() {
		// Lines are loaded by MatrrlineDBT, which returns only rows whose masRecKey equals the
		// recKey criterion and otherwise returns nothing.
		return new Block(Matrrline.class, MatrrlineDBT.class);
	}
}
