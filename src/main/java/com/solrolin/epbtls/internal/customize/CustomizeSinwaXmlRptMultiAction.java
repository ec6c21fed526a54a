/*
 * Adds a multi-select action that passes each selected bean, in order, to SinwaXmlRpt.emailXml
 * with the flag true. It stops at the first bean for which emailXml returns false. It collects the
 * docId of each successful bean into a comma-separated list. A dialog with that list is shown only
 * when the last call succeeded, which means every bean succeeded. A null selection shows a prompt
 * to pick a document, and any exception is logged.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeSinwaXmlRptMultiAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(CustomizeSinwaXmlRptMultiAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    /**
     * Constructor.
     *
     * @param view The owner view.
     * @param block The owner block. 
     */
    public CustomizeSinwaXmlRptMultiAction(View view, Block block)  {
        // The third superclass argument is passed as null.
        super(view, block, null);
        postInit();
    }

    /**
     * To act with the multiple select beans.
     * @param beans the beans.
     */
    public void act(List<Object> beans) {
        try {
            // Only a null list shows the prompt. An empty list skips the loop and shows nothing.
            if (beans == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_EMAIL"));
                return;
            }
            
            // Get the application home
            ApplicationHome h = super.getApplicationHome();
            if (h == null) {
                return;
            }
            
            // Starting at false means an empty list never reaches the success dialog.
            boolean isSuccess = false;
            String docIdList = "";
            // Iterate all the beans.
            for (Object bean : beans) {
                // After a failure the loop breaks. Beans already handled stay processed, but no
                // summary is shown for them.
                isSuccess = SinwaXmlRpt.emailXml(h, bean, true);
                if(!isSuccess) {
                    break;
                } else {
                    // Builds the list as docIds joined by commas, so "A" then "B" gives "A,B". The
                    // docId property must be a String, or the cast fails and is caught below.
                    docIdList = (docIdList==null||docIdList.length()==0) ?  (String)PropertyUtils.getProperty(bean, "docId"): docIdList + ","+(String)PropertyUtils.getProperty(bean, "docId");
                }
            }
            
            // isSuccess holds only the last result, which is true only if no bean failed and at
            // least one was processed.
            if(isSuccess) {
                JOptionPane.showMessageDialog(null, "Email successfully, list as below:\b\n"+docIdList);
            }
	} catch (Throwable throwable) {
            // Fail to print.
            LOG.error("error printing", throwable);
	}        
    }

    /**
     * Post initialization.
     */
    private void postInit() {
        final String name = bundle.getString("ACTION_SINWA_EMAIL_XML");
        Icon icon = new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/email16.png")); // NOI18N        
        
        // Setup properties of this action.
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));        
        this.putValue(Action.SMALL_ICON, icon);
    }
}
