/*
 * Sets up a DefaultCopyAction whose source app code is "PON". It names the action from a resource
 * bundle, preloads the search criteria, and supplies a head block of PomasView rows and a line
 * block of Poline rows, both loaded by the gr package's buffering threads. The public constructor
 * targets "SSN" with the "ss" bundle, and subclasses pass another destination and bundle to reuse
 * the same source setup. Copying the chosen head and its lines is handled by DefaultCopyAction.
 */
package com.solrolin.app.ss;

import com.bririren.beans.PomasView;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Poline;
import com.solrolin.app.gr.PolineDBT;
import com.solrolin.app.gr.PomasViewDBT;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies an active purchase order (PON) with its lines into a new shipment document (SSN).
 */
public class CopyFromPoAction extends DefaultCopyAction {

    public CopyFromPoAction(final View clientEnquiryView, final Properties clientConfig) {
        this(clientEnquiryView, clientConfig, "SSN", "ss");
    }

    /**
     * For another destination: the app code of the document the copy opens and the bundle that
     * names the action.
     */
    protected CopyFromPoAction(final View clientEnquiryView, final Properties clientConfig, final String destinationAppCode, final String bundleName) {
        super(clientEnquiryView, clientConfig, "PON", destinationAppCode);
        final ResourceBundle bundle = ResourceBundle.getBundle(bundleName, BundleControl.getAppBundleControl());
        // A missing ACTION_COPY_FROM_PO key throws MissingResourceException from the constructor.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_PO"));
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The docId criterion is added with the LIKE keyword but no value.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        // Only active orders can be copied.
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // The status value is fixed as 'A' here, unlike docId, which is added without a value.
        statusFlgCriteriaItem.setValue(Character.valueOf('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        final Block block = new Block(PomasView.class, PomasViewDBT.class);
        // Head rows get location and organization name transforms, and locId offers the LOCASSIGN
        // list of values.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // Lines are loaded by PolineDBT; no transforms or lists of values are registered for them.
        return new Block(Poline.class, PolineDBT.class);
    }
}
