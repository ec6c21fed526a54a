/*
 * Sets up the generic copy action to copy an FGRRN return document into a new FGRN document. The
 * constructor hands both document ids to DefaultCopyAction and sets the label. The preloaded
 * criteria give a docId LIKE filter and fix statusFlg to 'A'. The head and line blocks list
 * Fgrrmas and Fgrrline rows through FgrrmasDBT and FgrrlineDBT, and add name lookups for location,
 * organisation and unit of measure.
 */
package com.solrolin.app.fgr;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Fgrrline;
import com.bririren.pst.entity.Fgrrmas;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Copies a finished goods receipt return (FGRRN) into a new finished goods receipt (FGRN): lists
 * the active return documents and their lines to pick from.
 */
public class CopyFromFgrrAction extends DefaultCopyAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("fgr", BundleControl.getAppBundleControl());

    public CopyFromFgrrAction(View clientEnquiryView, Properties clientConfig) {
        super(clientEnquiryView, clientConfig, "FGRRN", "FGRN");
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_FGRR"));
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A HashSet keeps no order, so the criteria come out in no fixed sequence.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // This criterion gets no value here and is left for the user to fill in with a pattern.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        // Only active return documents can be picked as copy sources.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(Character.valueOf('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        Block block = new Block(Fgrrmas.class, FgrrmasDBT.class);
        // The transform supports add display names for the location and organisation codes of each
        // return header.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        return block;
    }

    @Override
    public Block setupLineBlock() {
        Block block = new Block(Fgrrline.class, FgrrlineDBT.class);
        // Each line gets both unit of measure name lookups.
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        return block;
    }
}
