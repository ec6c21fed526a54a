/*
 * Assigns a chosen user to several selected cart rows and saves them remotely. act asks for a user
 * through a list-of-values dialog, stamps that user as the from-user on each selected EpCart, and
 * sends the rows to the EP_CART entity through a remote import. The block's data is reloaded only
 * when the remote response is both received and positive; the application home given at
 * construction supplies the charset, app code, organisation, location and user for the call.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpCart;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class EpCartAssignUserAction extends MultiSelectAction{
    private final ResourceBundle bundle = ResourceBundle.getBundle("sastx", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;

    public EpCartAssignUserAction(View compoundView, Block block,ApplicationHome applicationHome) {
        super(compoundView, block, null);
        this.applicationHome = applicationHome;
        postInit();
    }

    public void act(List<Object> beans) {
        // A null list only logs to the console, while an empty list tells the user to select rows
        // first.
        if (beans == null){
            System.out.println("empty");
            return;
        }else if (beans.isEmpty()){
            JOptionPane.showMessageDialog(null, 
                bundle.getString("MESSAGE_REMIND_SELECTION"), 
                (String) this.getValue(this.NAME), 
                JOptionPane.INFORMATION_MESSAGE);
        }else{
            // When selectUserId returns null the action ends before any row is changed.
            String assignUserId = selectUserId(applicationHome);
            if(assignUserId==null){
                System.out.println("assignUserId is null");
                return;
            }
            List<Object> list = new ArrayList();
            Iterator iterator = beans.iterator();
            while (iterator.hasNext()){
                // Each selected bean must be an EpCart; any other type throws ClassCastException
                // here.
                EpCart epCart = (EpCart) iterator.next();
                epCart.setFromUserId(assignUserId);
                System.out.println("epCart stk ID:"+epCart.getStkId()+",user ID:"+assignUserId);
                list.add(epCart);
            }
            // Clears the caller's selection list; the rows copied into list are what gets sent.
            beans.clear();
            Properties responseProperties = EPBRemoteFunctionCall.importEntities(applicationHome.getCharset(), 
                applicationHome.getAppCode(), applicationHome.getOrgId(), 
                applicationHome.getLocId(), applicationHome.getUserId(), 
                "EP_CART",  new String[0], list);
            list.clear();
            // On a missing or negative response no message is shown and the block is not reloaded,
            // though the beans already carry the new user id.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), 
                    (String) this.getValue(this.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);
                reLoadCurrentBlockData();
                return;
            }
        }
    }

    private void postInit(){
        this.putValue(this.NAME, bundle.getString("ACTION_ASSIGN_USER"));
    }
    
    private String selectUserId(ApplicationHome applicationHome) {
        List<String> codes = new ArrayList();
        String filterString = "";
        codes.add("");
        Object[] recoveringSelectionKeys = codes.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USER(), 
            new ValueContext[]{applicationHome}, false, filterString, recoveringSelectionKeys);
        // Only the first selection is used, with single selection requested above, and its string
        // form becomes the user id.
        if (selections == null) {
            return null;
        }else if (selections.length > 0) {
                return selections[0].toString(); }
        else {
            return null;
        }
    }
}
