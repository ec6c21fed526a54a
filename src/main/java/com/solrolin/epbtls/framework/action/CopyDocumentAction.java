/*
 * Creates a new document as a copy through EpbApplicationUtility.copyDocument and reloads the
 * enquiry view from the returned key onward. actionPerformed finds the application home in the
 * view's value contexts and checks the user's NEW privilege for that app and location. It then
 * asks for the copy and queries recKey >= the new key. Nothing happens when the view is not an
 * enquiry view, when the copy returns null, or on an error, which is only logged.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CopyDocumentAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(CopyDocumentAction.class);
    /**
     * Privilege code the user must hold for this app and location; without it only a message is
     * shown.
     */
    private static final String PRIVILEGE_NEW = "NEW";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Source of the application home and also the view that is requeried after the copy.
     */
    private final View compoundView;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public CopyDocumentAction(View compoundView) {
        this.compoundView = compoundView;
        this.postInit();
    }//CopyDocumentAction

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            ApplicationHome applicationHome = this.getApplicationHome();
            if (applicationHome == null) {
                LOG.debug("no application home found");
                return;
            }//end if
            //CHECK PRIVILEGE                    
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
            if (!privilegeCheckResult) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }//end if                    
            // Returns the new recKey as a string; null ends the action quietly.
            String newRecKeyString = EpbApplicationUtility.copyDocument(new ApplicationHomeVariable(applicationHome), null, null);
            if (newRecKeyString == null) {
                return;
            }//end if
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            // Using >= rather than = loads the new key and any larger ones; a new key of 5000
            // loads records from 5000 up.
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(new BigDecimal(newRecKeyString));
            criteriaItems.add(criteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(this.compoundView, criteriaItems);
            criteriaItems.clear();
        } catch (Throwable throwable) {
            LOG.error("error duplicating document", throwable);
        }//end try...catch
    }//actionPerformed

    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_COPY_DOCUMENT"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/copy16.png")));
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }//postInit

    /**
     * Returns null unless the view is an enquiry view. Otherwise it finds the home in the view's
     * value contexts and clears the context array before returning.
     */
    private ApplicationHome getApplicationHome() {
        ValueContext[] valueContexts = null;
        if (!EnquiryViewBuilder.isEnquiryView(this.compoundView)) {
            return null;
        }//end if
        valueContexts = EnquiryViewBuilder.getValueContexts(this.compoundView);
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }//getApplicationHome
}
