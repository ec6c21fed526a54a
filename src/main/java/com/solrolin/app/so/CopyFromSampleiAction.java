/*
 * Sets up a copy from a SAMPLEIN document into a new SON document by giving DefaultCopyAction
 * three things: the criteria the search starts with, a head block that loads Sampleimas rows
 * through SampleimasDBT, and a line block that loads Sampleiline rows through SampleilineDBT. The
 * line loader selects lines by the "recKey" criterion, so the lines it loads follow the chosen
 * head.
 */
package com.solrolin.app.so;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Sampleiline;
import com.bririren.pst.entity.Sampleimas;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

/**
 * Copies an active SAMPLEIN document with its lines into a new SON document.
 */
public class CopyFromSampleiAction extends DefaultCopyAction {

    /**
     * Field initialisers run after super() returns and before the rest of the constructor body, so
     * the bundle is ready when the action name is read from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("so", BundleControl.getAppBundleControl());

    public CopyFromSampleiAction(final View clientEnquiryView, final Properties clientConfig) {
        // SAMPLEIN is the source app code and SON the target; SampleimasDBT uses the same SAMPLEIN
        // code for its access and location filters.
        super(clientEnquiryView, clientConfig, "SAMPLEIN", "SON");
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_SAMPLEI"));
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // docId gets only the LIKE keyword here and no value.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        // Only active documents can be copied.
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // The status is fixed at 'A', so the set always holds a docId item with no value and this
        // statusFlg item.
        statusFlgCriteriaItem.setValue(Character.valueOf('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // SampleimasDBT adds the organisation and location limits to these criteria when the head
        // rows are loaded.
        final Block block = new Block(Sampleimas.class, SampleimasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // The locId field draws its list of values from LOCASSIGN.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // SampleilineDBT turns the head's recKey into a masRecKey match, so only that head's lines
        // are loaded.
        return new Block(Sampleiline.class, SampleilineDBT.class);
    }
}
