/*
 * Runs the server-side "GENMATI" document action on each selected WomasView record, one web
 * service call at a time. The loop stops at the first record whose call cannot reach the service
 * or returns a message ID other than "OK". The keys of records that succeeded before that point
 * are then used to requery the compound view, and a done message follows. The caller's bean list
 * is drained during the loop and is empty when the method returns.
 */
package com.solrolin.app.wo;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.WomasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

public class WoGenerateMatiGenerateAction extends com.bririren.framework.MultiSelectAction {
    
    @Override
    public void act(final List<Object> beans) {
        // A null list returns silently, while an empty list shows a "nothing to generate" message.
        if (beans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NOTHING_TO_GEN"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A set, so a record selected twice appears only once in the refresh query.
        Set<BigDecimal> recKeyList = new HashSet<BigDecimal>();
        for (Iterator it = beans.iterator(); it.hasNext();) {
            WomasView womasView = (WomasView) it.next();
            // Each bean is removed from the caller's list before its call, which needs a list
            // whose iterator supports remove.
            it.remove();
            EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
            // The record key is turned into a string by appending EMPTY; the record's time stamp
            // goes with it.
            ReturnValueManager returnValueManager =
                    webServiceConsumer.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), womasView.getRecKey() + EMPTY,
                    womasView.getTimeStamp(), applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "GENMATI", null, null,
                    null);
            // A null result means the service could not be reached; break skips the remaining
            // beans, but keys that already succeeded are still requeried below.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                break;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                break;
            } else {
                recKeyList.add(womasView.getRecKey());
            }
        }
        beans.clear();
        if (!recKeyList.isEmpty()) {
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // One IN criterion carries every succeeded key; with keys 10 and 12 it filters recKey
            // IN (10, 12).
            final CriteriaItem criteriaItem = new CriteriaItem(PROPERTIES_REC_KEY, BigDecimal.class);
            criteriaItem.setKeyWord(" IN ");
            for (BigDecimal key : recKeyList) {
                criteriaItem.addValue(key);
            }
            criteriaItems.add(criteriaItem);
            // Reloads the compound view with only the records that were generated.
            EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
            criteriaItems.clear();
            recKeyList.clear();
            // Shown only when at least one record succeeded; a failure on the first record leaves
            // only the error message.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
    private void postInit() {
        // Sets the action's display name from the "wo" bundle.
        putValue("Name", bundle.getString("ACTION_GEN_MATI"));
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("wo", BundleControl.getAppBundleControl());
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String PROPERTIES_REC_KEY = "recKey";
    
    public WoGenerateMatiGenerateAction(final View compoundView, final Block block) {
        super(compoundView, block, null);
        postInit();
    }
}
